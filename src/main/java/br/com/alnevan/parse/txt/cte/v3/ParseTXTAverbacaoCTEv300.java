/*
 * Reads a pipe-delimited text stream describing one CT-e endorsement request and builds an
 * AverbacaoCTE from it. parse skips the first line, appends a closing pipe to each remaining line
 * and hands it to lerLinhaAverbacao, which routes type 01 lines to dadosAverbacao. That method
 * replaces the shared obj field, which parse returns once the input ends. Any other line type
 * stops parsing with a ParseException.
 */
package br.com.alnevan.parse.txt.cte.v3;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.cte.factory.ParseTXTAverbacaoCTEFactory;
import br.com.alnevan.parse.util.Scanner;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xml.cte.V200.AverbacaoCTE;

import java.io.InputStream;

public class ParseTXTAverbacaoCTEv300 extends ParseTXTAverbacaoCTEFactory {

    private AverbacaoCTE obj;
    /**
     * Created lazily by getInstance without locking; every caller of getInstance gets this one
     * object and so shares its obj field between parse calls.
     */
    private static ParseTXTAverbacaoCTEv300 instance;

    public ParseTXTAverbacaoCTEv300() {
        obj = null;
    }

    public static ParseTXTAverbacaoCTEv300 getInstance() {
        if (instance == null) {
            instance = new ParseTXTAverbacaoCTEv300();
        }
        return instance;
    }

    @Override
    public AverbacaoCTE parse(InputStream is) throws ParseException {
        // Reset so that a stream with no 01 line returns null instead of the result of the
        // previous call.
        obj = null;
        Scanner scanner = null;
        try {
            scanner = new Scanner(is);
            scanner.nextLine();
            while (scanner.hasNextLine()) {
                String linha = null;

                linha = scanner.nextLine();
                // The appended pipe closes the last field so that it is counted and tokenized like
                // the others.
                lerLinhaAverbacao(linha + "|");
            }
        } finally {
            scanner.close();
        }
        return obj;
    }

    private void lerLinhaAverbacao(String linha) throws ParseException {

        // The type comes from the characters at indexes 1 and 2, so a line such as "|01|..."
        // yields 1; text that is not numeric there fails in parseInt with a NumberFormatException,
        // not a ParseException.
        Integer ID = Integer.parseInt(linha.substring(1, 3));
        switch (ID) {
            case 1:
                dadosAverbacao(linha);
                break;
            default:
                throw new ParseException("O identificador '" + ID + "'da linha informado não foi "
                        + "encontrado.");
        }
    }

    private void dadosAverbacao(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            // One is subtracted from the delimiter count before the check; the line must give
            // exactly two fields, the access key and the process type.
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|") - 1;
            if (qtdCampos != 2) {
                throw new ParseException("A linha 001 possui: " + qtdCampos.toString()
                        + " campos, mas é esperado 2 campos.");
            }

            // Built only after the count check passes, so a malformed line leaves obj as it was.
            obj = new AverbacaoCTE();

            while (scanner.hasNext()) {
                scanner.next(); // pula identificado da linha
                String chaveAcesso = scanner.next();
                String tipo = scanner.next();

                obj.setChaveAcesso(chaveAcesso);
                // "0" maps to AVERBAR and "1" to CANCELAR; any other code is rejected.
                switch (tipo) {
                    case "0":
                        obj.setTipo(AverbacaoCTE.TipoProcessoAverbacao.AVERBAR);
                        break;
                    case "1":
                        obj.setTipo(AverbacaoCTE.TipoProcessoAverbacao.CANCELAR);
                        break;
                    default:
                        throw new ParseException("Tipo de Processo de Averbação inválido.");
                }
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 001: " + ex.getMessage());
        }
    }
}
