/*
 * Reads an event request text stream into a Util.EnvEvento101. parse skips the first line, then
 * lerLinha dispatches each later line, with a bar appended, on the two digits after its first
 * character. ID 1 goes to InfoEvento, which reads six fields in file order. It derives
 * tpManifestacao from tpEvento unless tpEvento is "0", and converts the description with the
 * line-break character held by the instance. obj and that character both live in the single shared
 * instance, and obj is replaced on each parse.
 */
package br.com.alnevan.integracao.parse.nfe.txt.v1;

import br.com.alnevan.integracao.parse.nfe.txt.factory.ParseTXTEventoFactory;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.nfe.Util;

import java.io.InputStream;
import java.util.Scanner;

public class ParseTXTEventoNFEv101 extends ParseTXTEventoFactory {

    protected Util.EnvEvento101 obj = null;

    private static ParseTXTEventoNFEv101 instance;
    /**
     * Kept from the first getInstance call only. Later arguments are ignored once the instance
     * exists.
     */
    private String caracQuebraLinha;

    public static ParseTXTEventoNFEv101 getInstance(String charQuebraLinha) {
        if (instance == null) {
            instance = new ParseTXTEventoNFEv101(charQuebraLinha);
        }
        return instance;
    }

    public ParseTXTEventoNFEv101(String charQuebraLinha) {
        caracQuebraLinha = charQuebraLinha;
    }

    /**
     * método principal que faz a leitura do txt com as informações de NFe
     *
     * @param in
     * @return Object
     * @throws ParseException
     */
    @Override
    public Util.EnvEvento101 parse(InputStream in) throws ParseException {
        Scanner scanner = null;

        try {
            obj = new Util.EnvEvento101();
            scanner = new Scanner(in);

            scanner.useDelimiter("\\|");
            // The first line is skipped unread, and an empty stream throws NoSuchElementException
            // here.
            scanner.nextLine();

            while (scanner.hasNextLine()) {
                lerLinha(scanner.nextLine() + "|");
            }
        } finally {
            scanner.close();
        }

        return obj;
    }

    /**
     * Lê a linha de modo geral
     *
     * @param aLine
     * @throws ParseException
     */
    protected void lerLinha(String aLine) throws ParseException {
        // The ID comes from indices 1 and 2, so "001|..." gives 1.
        Integer ID = Integer.parseInt(aLine.substring(1, 3));

        switch (ID) {
            case 1:
                InfoEvento(aLine);
                break;
            default:
                throw new ParseException("O identificador '" + ID + "'"
                        + "da linha informado não foi encontrado.");
        }
    }

    //<editor-fold defaultstate="collapsed" desc="Linha 001 - Consultar Evento">
    protected void InfoEvento(String aLine) throws ParseException {
        final String REGEX_DELIMITER = "\\|";

        try (Scanner scanner = new Scanner(aLine)) {
            scanner.useDelimiter(REGEX_DELIMITER);

            // For example, "001|a|b|c|d|e|f" has seven bars after appending, and minus one gives
            // 6.
            Integer qtdCampos = Util.GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 6) {
                throw new ParseException("A linha 001 possui: " + qtdCampos.toString()
                        + " campos, " + "mas é esperado 6 campos.");
            }

            while (scanner.hasNext()) {
                // Discards the ID token before the six data fields.
                scanner.next();

                obj.cnpjEmitente = scanner.next();
                obj.ieEmitente = scanner.next();
                obj.chaveAcesso = scanner.next();
                obj.tpEvento = scanner.next();
                
                // For tpEvento "0", tpManifestacao is not assigned and keeps whatever a new
                // EnvEvento101 starts with. Any other value goes through valueToTipoManifestacao,
                // and an exception from it is wrapped below.
                if(!obj.tpEvento.equals("0"))
                    obj.tpManifestacao = Util.valueToTipoManifestacao(obj.tpEvento);
                
                // trim runs on the converted text, so whitespace at either end of the result is
                // dropped.
                obj.dsDescricao = br.com.alnevan.util.Util.adicionarQuebraLinha(scanner.next(), caracQuebraLinha).trim();
                obj.usuario = scanner.next();
            }
        } catch (Exception ex) {
            // The partly filled obj is passed along with the message. So a failure after, say,
            // tpEvento still carries cnpjEmitente, ieEmitente and chaveAcesso.
            throw new ParseException("Ocorreu um erro ao ler a "
                    + "linha ID = 1." + ex.getMessage(), obj);
        }
    }
    //</editor-fold>
}
