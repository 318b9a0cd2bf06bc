/*
 * Reads a text stream into a Util.EnvInutilizacao, whose fields include a start and an end number.
 * parse creates a fresh result, skips a header token, and sends every line of at least three
 * characters to lerLinha with a pipe appended. lerLinha accepts only type 01, and InfoInutiliza
 * copies that line's fields onto the shared obj, so the last 01 line wins.
 */
package br.com.alnevan.parse.txt.cte.v3;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.cte.factory.ParseTXTInutilizacaoCTEFactory;
import br.com.alnevan.parse.util.Scanner;
import br.com.alnevan.util.cte.Util;

import java.io.InputStream;

public class ParseTXTInutilizacaoCTEv300 extends ParseTXTInutilizacaoCTEFactory {

    private Util.EnvInutilizacao obj;
    /**
     * Lazily created without locking; every caller of getInstance shares this object and its obj
     * field.
     */
    private static ParseTXTInutilizacaoCTEv300 instance;

    public ParseTXTInutilizacaoCTEv300() {
        obj = null;
    }

    public static ParseTXTInutilizacaoCTEv300 getInstance() {
        if (instance == null) {
            instance = new ParseTXTInutilizacaoCTEv300();
        }
        return instance;
    }

    @Override
    public Util.EnvInutilizacao parse(InputStream in) throws ParseException {
        Scanner scanner = null;
        try {
            // New on each call, so an input without a 01 line returns an empty object, not null or
            // the previous result.
            obj = new Util.EnvInutilizacao();
            scanner = new Scanner(in);
            scanner.next(); // pula Cabeçalho
            while (scanner.hasNextLine()) {
                String linha = scanner.nextLine();
                // Shorter lines, blank ones included, are skipped, which keeps the substring in
                // lerLinha within bounds.
                if (linha.length() >= 3) {
                    lerLinha(linha + "|");
                }
            }
        } finally {
            scanner.close();
        }
        return obj;
    }

    private void lerLinha(String aLine) throws ParseException {
        // The characters at indexes 1 and 2 give the type, e.g. "|01|" gives 1; non-digits there
        // raise a NumberFormatException.
        Integer ID = Integer.parseInt(aLine.substring(1, 3));
        switch (ID) {
            case 1:
                InfoInutiliza(aLine);
                break;
            default:
                throw new ParseException("O identificador '" + ID + "'da linha informado não foi "
                        + "encontrado.");
        }
    }

    /**
     * Este método tem o objetivo de ler o objeto Inutilizacao da Interface.
     *
     * @param aLine
     * @throws ParseException
     */
    private void InfoInutiliza(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            // No field count is checked. Each pass reads eight tokens: the identifier, emitter
            // CNPJ, year, series, first and last number, justification and user. Any exception
            // from a short line is reported through the ParseException below.
            while (scanner.hasNext()) {
                scanner.next(); // pula identificado da linha
                obj.cnpjEmitente = scanner.next();
                obj.nrAno = scanner.next();
                obj.nrSerie = scanner.next();
                obj.nrIni = scanner.next();
                obj.nrFim = scanner.next();
                obj.justificativa = scanner.next();
                obj.usuario = scanner.next();
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 1." + ex.getMessage());
        }
    }
}
