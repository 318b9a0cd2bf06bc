/*
 * Reads a cancellation request text stream into a Util.EnvCancelamento, one line at a time. parse
 * creates a fresh result in the obj field and passes every line, with a bar appended, to lerLinha.
 * lerLinha picks the handler from the two digits after the first character. Only ID 1 is handled,
 * by InfoCancelamento, which splits the line on bars and writes six fields into obj. Because obj
 * belongs to the one instance handed out by getInstance, each parse call replaces the previous
 * result.
 */
package br.com.alnevan.integracao.parse.nfe.txt;

import br.com.alnevan.integracao.parse.nfe.txt.factory.ParseTXTCancelFactory;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.nfe.Util;

import java.io.InputStream;
import java.util.Scanner;

public class ParseTXTCancelamentoNFE extends ParseTXTCancelFactory {

    protected Util.EnvCancelamento obj = null;

    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static ParseTXTCancelamentoNFE instance;

    public static ParseTXTCancelamentoNFE getInstance() {
        if (instance == null) {
            instance = new ParseTXTCancelamentoNFE();
        }
        return instance;
    }

    /**
     * método principal que faz a leitura do txt integração
     *
     * @param in
     * @return Object
     * @throws ParseException
     */
    @Override
    public Util.EnvCancelamento parse(InputStream in) throws ParseException {
        Scanner scanner = null;

        try {
            // A new object on every call, so fields from an earlier parse never carry into this
            // result.
            obj = new Util.EnvCancelamento();
            scanner = new Scanner(in);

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
        // The characters at indices 1 and 2 form the ID, so "001|..." yields "01" and ID 1. A
        // non-numeric pair throws NumberFormatException. A line shorter than three characters,
        // counting the appended bar, throws StringIndexOutOfBoundsException.
        Integer ID = Integer.parseInt(aLine.substring(1, 3));

        switch (ID) {
            case 1:
                InfoCancelamento(aLine);
                break;
            default:
                throw new ParseException(
                        "O identificador '" + ID + "'"
                        + "da linha informado não foi encontrado.");
        }
    }

    //<editor-fold defaultstate="collapsed" desc="Linha 001 - Câncelar">
    /**
     * Compor a linha 001 -câncelar
     *
     * @param aLine
     * @throws ParseException
     */
    protected void InfoCancelamento(String aLine) throws ParseException {
        final String REGEX_DELIMITER = "\\|";

        try (Scanner scanner = new Scanner(aLine)) {
            scanner.useDelimiter(REGEX_DELIMITER);

            // One is subtracted for the bar that parse appended. For example, "001|a|b|c|d|e|f"
            // arrives with seven bars, which gives 6.
            Integer qtdCampos = Util.GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 6) {
                throw new ParseException("A linha 001 possui: "
                        + qtdCampos.toString() + " campos, "
                        + "mas é esperado 6 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next();
                obj.cnpjEmitente = scanner.next();
                obj.nrReferente = scanner.next();
                obj.nrDocumento = scanner.next();
                obj.nrSerie = scanner.next();
                obj.justificativa = scanner.next();
                obj.usuario = scanner.next();
            }
        } catch (Exception ex) {
            // The field-count ParseException above is caught here too, so every failure reaches
            // the caller with this prefix ahead of the original message.
            throw new ParseException("Ocorreu um erro ao ler a "
                    + "linha ID = 1." + ex.getMessage());
        }

    }
    //</editor-fold>
}
