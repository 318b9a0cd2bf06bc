/*
 * Reads an MDF-e event TXT file into an EventoMDFE. parse skips the header line and hands each
 * later line to lerLinhaEvento with a pipe appended. Only record 000 is accepted, and dadosEvento
 * turns it into a cancellation or a closing. The event is kept in obj, which parse clears first,
 * so the result is the event from the last 000 record read, or null when the file has none.
 */
package br.com.alnevan.parse.txt.mdfe.v1;

import br.com.alnevan.enumerations.TipoEvento;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xml.mdfe.evento.EventoMDFE;

import java.io.InputStream;
import java.util.Scanner;

/**
 * Parser for version 1.01 event TXT files (cancellation or closing); record 000 has 7 fields, the
 * closing also carries municipality and UF.
 */
public class ParseTXTEventoMDFEv101 extends ParseTXTEventoMDFEv100 {

    /**
     * Holds the event while parsing. It is separate from any field of the parent class, and only
     * parse and dadosEvento touch it.
     */
    private EventoMDFE obj = null;

    private static ParseTXTEventoMDFEv101 instance = null;

    public static ParseTXTEventoMDFEv101 getInstance() {
        if (instance == null) {
            instance = new ParseTXTEventoMDFEv101();
        }
        return instance;
    }

    @Override
    public EventoMDFE parse(InputStream is) throws ParseException {
        // Clearing obj first stops the reused singleton from returning the previous file's event
        // when this file has no 000 record.
        obj = null;
        Scanner scanner = null;
        try {
            scanner = new Scanner(is);

            // Pula a primeira linha
            scanner.nextLine();

            while (scanner.hasNextLine()) {
                String linha = scanner.nextLine();
                lerLinhaEvento(linha + "|");
            }
        } finally {
            scanner.close();
        }
        return obj;
    }

    private void lerLinhaEvento(String linha) throws ParseException {
        // Characters 1 and 2 give the record number, so "000|..." yields 0. Any other number
        // throws at once and ends the whole parse; later lines are not read.
        Integer ID = Integer.parseInt(linha.substring(1, 3));

        switch (ID) {
            case 0:
                dadosEvento(linha);
                break;
            default:
                throw new ParseException("O identificador '" + ID.toString() + "'da linha informado não foi encontrado.");
        }
    }

    protected void dadosEvento(String linha) throws ParseException {
        try (Scanner scanner = new Scanner(linha)) {
            scanner.useDelimiter("\\|");

            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|") - 1;

            // The seven fields are the event type plus six more. For example, "000|1|K|J|a|b|c|d"
            // has seven pipes, eight with the appended one, and minus one that gives 7.
            if (qtdCampos != 7)
                throw new ParseException("A linha 000 possui: " + qtdCampos.toString() + " campos, mas é esperado 7 campos.");

            obj = new EventoMDFE();

            while (scanner.hasNext()) {
                scanner.next();

                var tipoEvento = scanner.next();

                // Type 1 reads key and justification and skips the four remaining fields. Type 2
                // reads the key, skips one field, then reads closing date, IBGE code, municipality
                // and UF. Both paths consume exactly seven fields.
                if (tipoEvento.equals("1")) {
                    obj.setTipoEvento(TipoEvento.CANCELAMENTO);
                    obj.setChaveAcesso(scanner.next());
                    obj.setJustificativa(scanner.next());
                    // campos restantes nao usados no cancelamento
                    scanner.next();
                    scanner.next();
                    scanner.next();
                    scanner.next();
                } else if (tipoEvento.equals("2")) {
                    obj.setTipoEvento(TipoEvento.ENCERRAMENTO);
                    obj.setChaveAcesso(scanner.next());
                    scanner.next();
                    obj.setDataEncerramento(br.com.alnevan.util.Util.parseData(scanner.next(), br.com.alnevan.util.Util.FMTYYYYMMDD_2));
                    obj.setNrIbge(scanner.next());
                    obj.setMunicipio(scanner.next());
                    obj.setUf(scanner.next());
                } else {
                    throw new ParseException("Não foi informado o tipo de evento.");
                }
            }
        } catch (Exception ex) {
            // Every failure, including an unknown event type, is rewrapped with the 000 prefix,
            // and the inner message follows it.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 000: " + ex.getMessage());
        }
    }
}
