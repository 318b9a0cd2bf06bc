/*
 * Reads a text stream for a CT-e cancellation request into a Util.EnvCancelamento. parse creates a
 * fresh result, skips a header token, and passes each line of at least three characters to
 * lerLinha with a pipe appended. Only type 01 is accepted, and InfoCancelamento copies its fields
 * straight onto the shared obj, so with several 01 lines the last one's values win.
 */
package br.com.alnevan.parse.txt.cte.v3;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.cte.factory.ParseTXTCancelamentoCTEFactory;
import br.com.alnevan.parse.util.Scanner;
import br.com.alnevan.util.cte.Util;

import java.io.InputStream;

public class ParseTXTCancelamentoCTEv300 extends ParseTXTCancelamentoCTEFactory {

    private Util.EnvCancelamento obj;
    /**
     * Lazily created without locking; all callers of getInstance share this object and its obj
     * field.
     */
    private static ParseTXTCancelamentoCTEv300 instance;

    public ParseTXTCancelamentoCTEv300() {
        this.obj = null;
    }

    public static ParseTXTCancelamentoCTEv300 getInstance() {
        if (instance == null) {
            instance = new ParseTXTCancelamentoCTEv300();
        }
        return instance;
    }

    @Override
    public Util.EnvCancelamento parse(InputStream in) throws ParseException {
        Scanner scanner = null;
        int totalLinha = 1;
        try {
            // A new object on each call, so fields from an earlier parse never carry over, and an
            // input with no 01 line returns an empty object rather than null.
            obj = new Util.EnvCancelamento();
            scanner = new Scanner(in);
            scanner.next(); //Cabeçalho
            while (scanner.hasNextLine()) {
                String linha = scanner.nextLine();
                // Shorter lines are skipped, which also keeps the substring in lerLinha within
                // bounds.
                if (linha.length() >= 3) {
                    lerLinha(linha + "|");
                }
                totalLinha++;
            }
        } finally {
            scanner.close();
        }
        return obj;
    }

    private void lerLinha(String aLine) throws ParseException {
        // The characters at indexes 1 and 2 give the type, e.g. "|01|" gives 1.
        Integer ID = Integer.parseInt(aLine.substring(1, 3));
        switch (ID) {
            case 1:
                InfoCancelamento(aLine);
                break;
            default:
                throw new ParseException("O identificador '" + ID + "'da linha informado não foi "
                        + "encontrado.");
        }
    }

    private void InfoCancelamento(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            // No field count is checked. Each pass takes seven tokens: the identifier, then the
            // emitter CNPJ, reference number, document number, series, justification and user. Any
            // exception from a short line surfaces as the ParseException below.
            while (scanner.hasNext()) {
                scanner.next(); //Pula identificador
                obj.cnpjEmitente = scanner.next();
                obj.nrReferente = scanner.next();
                obj.nrDocumento = scanner.next();
                obj.nrSerie = scanner.next();
                obj.justificativa = scanner.next();
                obj.usuario = scanner.next();
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 1." + ex.getMessage());
        }
    }

}
