/*
 * Reads a plain-text status-query request into a Util.EnvConsultaStatus. parse creates a fresh
 * result in the shared obj field and skips the first line. It hands each later line, with a '|'
 * appended, to lerLinha, which picks a handler from the two-digit identifier. InfoConsultaStatus
 * then writes the emitter CNPJ and IE into obj, so it only works after parse has set obj.
 */
package br.com.alnevan.parse.txt.nfe.v1;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.nfe.factory.ParseTXTConsultaStatusFactory;
import br.com.alnevan.util.nfe.Util;

import java.io.InputStream;
import java.util.Scanner;

public class ParseTXTConsultaStatusNFEv100 extends ParseTXTConsultaStatusFactory {

    protected Util.EnvConsultaStatus obj = null;

    private static ParseTXTConsultaStatusNFEv100 instance;

    /**
     * Lazily creates a single shared parser, whose obj field every parse call replaces.
     */
    public static ParseTXTConsultaStatusNFEv100 getInstance() {
        if (instance == null) {
            instance = new ParseTXTConsultaStatusNFEv100();
        }
        return instance;
    }

    public ParseTXTConsultaStatusNFEv100() {

    }

    @Override
    public Util.EnvConsultaStatus parse(InputStream in) throws ParseException {
        Scanner scanner = null;
        int totalLinha = 1;

        try {
            this.obj = new Util.EnvConsultaStatus();
            scanner = new Scanner(in);

            // The first line is skipped as a header; an empty stream makes this throw
            // NoSuchElementException rather than ParseException.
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
        // The identifier sits in characters 1 and 2, so "001|..." gives "01" and ID 1. A
        // non-numeric or too-short line throws an unchecked exception that is not wrapped.
        Integer ID = Integer.parseInt(aLine.substring(1, 3));

        switch (ID) {
            case 1: {
                InfoConsultaStatus(aLine);
                break;
            }

            default: {
                throw new ParseException("O identificador '" + ID + "'da linha informado não foi " +
                        "encontrado.");
            }
        }
    }

    protected void InfoConsultaStatus(String aLine) throws ParseException {

        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = Util.GetQtdDelimiter(aLine, "|") - 1;
            // Exactly two data fields must follow the identifier token; any other count is
            // rejected before anything is read.
            if (qtdCampos != 2) {
                throw new ParseException("A linha 001 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campos.");
            }

            // A valid line passes through this loop once. A second ID 1 line overwrites both
            // fields.
            while (scanner.hasNext()){
                scanner.next();

                // Punctuation is stripped, so "12.345.678/0001-90" becomes "12345678000190"; the
                // IE only loses its dots.
                this.obj.cnpjEmitente = scanner.next().replaceAll("/", "").replaceAll("\\.", "").replaceAll("-", "");
                this.obj.nrIe = scanner.next().replaceAll("\\.","");
            }

            scanner.close();
        }
        catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 1." + ex.getMessage());
        }
    }
}
