/*
 * Reads a status-query text stream into a Util.EnvConsultaStatus. parse skips the first line and
 * passes each later line, with a bar appended, to lerLinha. lerLinha dispatches on the two digits
 * after the first character. Only ID 1 is handled, and InfoConsultaStatus stores cnpjEmitente with
 * its punctuation removed and nrIe with its dots removed. obj belongs to the one instance returned
 * by getInstance and is replaced at the start of each parse.
 */
package br.com.alnevan.integracao.parse.nfe.txt.v1;

import br.com.alnevan.integracao.parse.nfe.txt.factory.ParseTXTConsultaStatusFactory;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.nfe.Util;

import java.io.InputStream;
import java.util.Scanner;

public class ParseTXTConsultaStatusNFEv100 extends ParseTXTConsultaStatusFactory {

    protected Util.EnvConsultaStatus obj = null;

    private static ParseTXTConsultaStatusNFEv100 instance;

    public static ParseTXTConsultaStatusNFEv100 getInstance() {
        if (instance == null) {
            instance = new ParseTXTConsultaStatusNFEv100();
        }
        return instance;
    }

    /**
     * método principal que faz a leitura do txt com as informações de NFe
     *
     * @param in
     * @return Object
     * @throws ParseException
     */
    @Override
    public Util.EnvConsultaStatus parse(InputStream in) throws ParseException {
        Scanner scanner = null;

        try {
            obj = new Util.EnvConsultaStatus();
            scanner = new Scanner(in);

            // The first line is skipped unread, and an empty stream throws NoSuchElementException
            // here.
            scanner.nextLine();

            while (scanner.hasNextLine()) {
                lerLinha(scanner.nextLine() + "|");
            }
        } finally {
            // Closing the Scanner also closes the caller's InputStream.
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
                InfoConsultaStatus(aLine);
                break;
            default:
                throw new ParseException("O identificador '" + ID + "'"
                        + "da linha informado não foi encontrado.");
        }
    }

    //<editor-fold defaultstate="collapsed" desc="Linha 001 - InfoConsultaStatus">
    /**
     * Compor a linha 001 - Consulta de status
     *
     * @param aLine
     * @throws ParseException
     */
    protected void InfoConsultaStatus(String aLine) throws ParseException {
        final String REGEX_DELIMITER = "\\|";

        try (Scanner scanner = new Scanner(aLine)) {
            scanner.useDelimiter(REGEX_DELIMITER);

            // One less for the appended bar. For example, "001|a|b" becomes three bars, which
            // gives 2 fields.
            Integer qtdCampos = Util.GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 2) {
                throw new ParseException("A linha 001 possui: " + qtdCampos.toString()
                        + " campos, " + "mas é esperado 2 campos.");
            }

            while (scanner.hasNext()) {
                // Discards the ID token before the two data fields.
                scanner.next();

                // replaceAll takes regular expressions, hence the escaped dot. For example,
                // "12.345.678/0001-90" becomes "12345678000190".
                obj.cnpjEmitente = scanner.next().replaceAll("/", "").replaceAll("\\.", "").replaceAll("-", "");
                // Only dots are removed from nrIe, so slashes or dashes remain.
                obj.nrIe = scanner.next().replaceAll("\\.", "");
            }
        } catch (Exception ex) {
            // This also wraps the count-mismatch ParseException raised above.
            throw new ParseException("Ocorreu um erro ao ler a "
                    + "linha ID = 1." + ex.getMessage());
        }
    }
    //</editor-fold>
}
