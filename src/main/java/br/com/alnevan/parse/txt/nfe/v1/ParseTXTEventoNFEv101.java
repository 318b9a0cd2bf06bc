/*
 * Reads a plain-text event request in its longer six-field layout into a Util.EnvEvento101. As in
 * the four-field parser, parse creates obj, skips the first line and sends each following line,
 * with '|' appended, to lerLinha, which accepts only identifier 1. InfoEvento reads six fields and
 * derives the manifestation type from the event type. It adds line breaks to the description using
 * the string given at construction. On failure the partly filled obj travels with the
 * ParseException.
 */
package br.com.alnevan.parse.txt.nfe.v1;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.nfe.factory.ParseTXTEventoFactory;
import br.com.alnevan.util.nfe.Util;

import java.io.InputStream;
import java.util.Scanner;

public class ParseTXTEventoNFEv101 extends ParseTXTEventoFactory {

    protected Util.EnvEvento101 obj = null;
    private static ParseTXTEventoNFEv101 instance;
    private String caracQuebraLinha;

    /**
     * The first caller's line-break string is kept for the life of the shared instance.
     */
    public static ParseTXTEventoNFEv101 getInstance(String charQuebraLinha) {
        if (instance == null) {
            instance = new ParseTXTEventoNFEv101(charQuebraLinha);
        }
        return instance;
    }

    public ParseTXTEventoNFEv101(String charQuebraLinha) {
        this.caracQuebraLinha = charQuebraLinha;
    }

    @Override
    public Util.EnvEvento101 parse(InputStream in) throws ParseException {
        Scanner scanner = null;
        int totalLinha = 1;

        try {
            obj = new Util.EnvEvento101();
            scanner = new Scanner(in);
            scanner.useDelimiter("\\|");

            // The header line is skipped; it must exist or nextLine throws.
            scanner.nextLine();

            while (scanner.hasNextLine()) {
                lerLinha(scanner.nextLine() + "|");
                totalLinha++;
            }
        }
        finally {
            scanner.close();
        }

        return obj;
    }

    protected void lerLinha(String aLine) throws ParseException {
        // Characters 1 and 2 hold the ID, so "001|..." maps to 1.
        Integer ID = Integer.parseInt(aLine.substring(1, 3));

        switch (ID) {
            case 1: {
                InfoEvento(aLine);
                break;
            }

            default: {
                throw new ParseException("O identificador '" + ID + "'da linha informado não foi " +
                        "encontrado.");
            }
        }
    }

    protected void InfoEvento(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = Util.GetQtdDelimiter(aLine, "|") - 1;
            // Six fields must follow the identifier: CNPJ, IE, access key, event type, description
            // and user.
            if (qtdCampos != 6) {
                throw new ParseException("A linha 001 possui: " + qtdCampos.toString() + " campos, mas é esperado 6 campos.");
            }
            while (scanner.hasNext()){
                scanner.next();

                obj.cnpjEmitente = scanner.next();
                obj.ieEmitente = scanner.next();
                obj.chaveAcesso = scanner.next();
                obj.tpEvento = scanner.next();
                // Event type "0" leaves tpManifestacao untouched. Any other value is converted
                // through Util.valueToTipoManifestacao, and a failure there is wrapped below.
                if (!obj.tpEvento.equals("0"))
                    obj.tpManifestacao = Util.valueToTipoManifestacao(obj.tpEvento);
                String dsDescricao = scanner.next();
                obj.dsDescricao = br.com.alnevan.util.Util.adicionarQuebraLinha(dsDescricao, caracQuebraLinha).trim();
                obj.usuario = scanner.next();
            }
            scanner.close();
        }
        catch (Exception ex) {
            // obj is attached here, unlike in the other parsers, so callers can inspect what was
            // read before the error.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 1." + ex.getMessage(), obj);
        }
    }
}
