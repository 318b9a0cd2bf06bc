/*
 * Reads a text event file into one EventoMDFE, which is either a cancellation or a closing. parse
 * skips the header line, appends a trailing pipe to each remaining line and passes it to
 * lerLinhaEvento. lerLinhaEvento accepts only record 000 and hands it to dadosEvento, which fills
 * the shared obj field that parse returns.
 */
package br.com.alnevan.parse.txt.mdfe.v1;

import br.com.alnevan.enumerations.TipoEvento;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.mdfe.factory.ParseTXTEventoMDFEFactory;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xml.mdfe.evento.EventoMDFE;

import java.io.InputStream;
import java.util.Scanner;

public class ParseTXTEventoMDFEv100 extends ParseTXTEventoMDFEFactory {

    /**
     * Only the last 000 line survives, because dadosEvento creates a new EventoMDFE each time. A
     * file with no event lines returns null.
     */
    private EventoMDFE obj = null;

    private static ParseTXTEventoMDFEv100 instance = null;

    public static ParseTXTEventoMDFEv100 getInstance() {
        if (instance == null) {
            instance = new ParseTXTEventoMDFEv100();
        }
        return instance;
    }

    /**
     * Setting obj to null first keeps the previous call's event out of this result, because the
     * instance is shared. An empty stream makes the header nextLine throw NoSuchElementException,
     * which is not wrapped.
     */
    public EventoMDFE parse(InputStream is) throws ParseException {
        obj = null;
        Scanner scanner = null;
        try {
            scanner = new Scanner(is);

            // Pula a primeira linha
            scanner.nextLine();

            while (scanner.hasNextLine()) {// Loop through each line
                String linha = null;
                linha = scanner.nextLine();

                lerLinhaEvento(linha + "|");
            }
        } finally {
            scanner.close();
        }
        return obj;
    }

    private void lerLinhaEvento(String linha) throws ParseException {
        // The ID is taken from the characters at indexes 1 and 2; for a line beginning "|00" it is
        // 0. Non-digits throw NumberFormatException. A blank line, which becomes just "|", throws
        // StringIndexOutOfBoundsException. Neither exception is wrapped.
        Integer ID = Integer.parseInt(linha.substring(1, 3));

        switch (ID){
            case 0:
                dadosEvento(linha);
                break;
            default:
                throw new ParseException("O identificador '" + ID.toString()+"'da linha informado não foi encontrado.");
        }

    }

    /**
     * Expects 5 fields: type, access key, justification, closing date and nrIbge. Type "1"
     * (cancellation) reads the key and the justification and skips the last two fields. Type "2"
     * (closing) reads the key, skips the justification, and reads the date and nrIbge. Any other
     * type is rewrapped by the catch with the ID 000 prefix.
     */
    private void dadosEvento(String linha) throws ParseException {
        try (Scanner scanner = new Scanner(linha)) {
            scanner.useDelimiter("\\|");

            Integer qtdCampos = Util.GetQtdDelimiter(linha,"|")-1;

            if (qtdCampos!=5)
                throw new ParseException("A linha 000 possui: " + qtdCampos.toString() + " campos, mas é esperado 5 campos.");


            obj = new EventoMDFE();

            while (scanner.hasNext()) {
                scanner.next();

                var tipoEvento = scanner.next();

                if (tipoEvento.equals("1")){
                    obj.setTipoEvento(TipoEvento.CANCELAMENTO);
                    obj.setChaveAcesso(scanner.next());
                    obj.setJustificativa(scanner.next());

                    scanner.next();
                    scanner.next();
                } else if(tipoEvento.equals("2")){
                    obj.setTipoEvento(TipoEvento.ENCERRAMENTO);
                    obj.setChaveAcesso(scanner.next());
                    scanner.next();
                    // The closing date is parsed with the FMTYYYYMMDD_2 pattern from
                    // br.com.alnevan.util.Util, which is a different Util class from the one
                    // imported.
                    obj.setDataEncerramento(br.com.alnevan.util.Util.parseData(scanner.next(), br.com.alnevan.util.Util.FMTYYYYMMDD_2));
                    obj.setNrIbge(scanner.next());

                } else {
                    throw new ParseException("Não foi informado o tipo de evento.");
                }
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 000: " + ex.getMessage());
        }
    }

}
