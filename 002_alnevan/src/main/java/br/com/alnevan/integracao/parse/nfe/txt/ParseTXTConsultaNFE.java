/*
 * Reads a query request text stream into an EnvioConsulta. parse discards the first line and hands
 * each later line, with a bar appended, to lerLinha. lerLinha dispatches on the two-digit ID after
 * the first character. ID 1 is the only one accepted, and InfoConsulta fills five fields through
 * the EnvioConsulta setters. The result lives in the obj field of the single shared instance and
 * is replaced at the start of each parse.
 */
package br.com.alnevan.integracao.parse.nfe.txt;

import br.com.alnevan.integracao.parse.nfe.txt.factory.ParseTXTConsultaNFeFactory;
import br.com.alnevan.monitor.EnvioConsulta;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.nfe.Util;

import java.io.InputStream;
import java.util.Scanner;

public class ParseTXTConsultaNFE extends ParseTXTConsultaNFeFactory {

    private EnvioConsulta obj = null;

    private static ParseTXTConsultaNFE instance;

    public static ParseTXTConsultaNFE getInstance() {
        if (instance == null) {
            instance = new ParseTXTConsultaNFE();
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
    public EnvioConsulta parse(InputStream in) throws ParseException {
        Scanner scanner = null;

        try {
            obj = new EnvioConsulta();
            scanner = new Scanner(in);

            scanner.useDelimiter("\\|");
            // The first line is skipped unread. The bar delimiter set just above does not affect
            // nextLine, which returns whole lines. An empty stream throws NoSuchElementException
            // here.
            scanner.nextLine();

            while (scanner.hasNextLine()) {
                // The appended bar ends the last field, so the count in InfoConsulta gets one bar
                // per field.
                lerLinha(scanner.nextLine() + "|");
            }
        } finally {
            // Closing the Scanner also closes the InputStream passed in.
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
    private void lerLinha(String aLine) throws ParseException {
        // The ID comes from indices 1 and 2, so "001|..." gives 1. Any other value, or a
        // non-numeric pair, ends the parse with an exception.
        Integer ID = Integer.parseInt(aLine.substring(1, 3));

        switch (ID) {
            case 1:
                InfoConsulta(aLine);
                break;
            default:
                throw new ParseException("O identificador '" + ID + "'"
                        + "da linha informado não foi encontrado.");
        }
    }

    //<editor-fold defaultstate="collapsed" desc="Linha 001 - Info NF">
    /**
     * Compor a linha 001 - Informacao NF
     *
     * @param aLine
     * @throws ParseException
     */
    private void InfoConsulta(String aLine) throws ParseException {
        final String REGEX_DELIMITER = "\\|";

        try (Scanner scanner = new Scanner(aLine)) {
            scanner.useDelimiter(REGEX_DELIMITER);

            // One less for the appended bar. For example, "001|a|b|c|d|e" carries six bars after
            // appending, which gives 5 fields.
            Integer qtdCampos = Util.GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 5) {
                throw new ParseException("A linha 001 possui: " + qtdCampos.toString()
                        + " campos, " + "mas é esperado 5 campos.");
            }

            while (scanner.hasNext()) {
                // Discards the ID token, so the next five tokens map to the setters in file order.
                scanner.next();

                obj.setNrCnpj(scanner.next());
                String nrDocumento = scanner.next();
                // The document number and series pass through Util converters, and any exception
                // they raise is wrapped by the catch below.
                obj.setNrDocumento(Util.StringToInteger(nrDocumento));
                obj.setNrSerie(Util.StringToShort(scanner.next()));
                obj.setNrIe(scanner.next());
                obj.setUsuario(scanner.next());
            }
        } catch (Exception ex) {
            // This also wraps the count-mismatch ParseException, so the caller always sees this
            // prefix.
            throw new ParseException("Ocorreu um erro ao ler a "
                    + "linha ID = 1." + ex.getMessage());
        }

    }
    //</editor-fold>

}
