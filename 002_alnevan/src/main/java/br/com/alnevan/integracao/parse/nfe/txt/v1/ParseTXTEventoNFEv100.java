/*
 * Reads an event request text stream into a Util.EnvEvento. parse skips the first line and sends
 * each later line, with a bar appended, to lerLinha, which dispatches on the two digits after the
 * first character. ID 1 goes to InfoEvento, which reads four fields. The description passes
 * through adicionarQuebraLinha with the character given at construction. The one shared instance
 * holds both that character and obj, and each parse replaces obj.
 */
package br.com.alnevan.integracao.parse.nfe.txt.v1;

import br.com.alnevan.integracao.parse.nfe.txt.factory.ParseTXTEventoFactory;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.nfe.Util;

import java.io.InputStream;
import java.util.Scanner;

public class ParseTXTEventoNFEv100 extends ParseTXTEventoFactory {

    protected Util.EnvEvento obj = null;

    private static ParseTXTEventoNFEv100 instance;
    /**
     * Set once in the constructor. getInstance uses its argument only when it creates the
     * instance, so later calls with another character still get the first one.
     */
    private String caracQuebraLinha;

    public static ParseTXTEventoNFEv100 getInstance(String charQuebraLinha) {
        if (instance == null) {
            instance = new ParseTXTEventoNFEv100(charQuebraLinha);
        }
        return instance;
    }

    /**
     * Being public, this constructor also lets callers build a separate instance with their own
     * character instead of the shared one.
     */
    public ParseTXTEventoNFEv100(String charQuebraLinha) {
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
    public Util.EnvEvento parse(InputStream in) throws ParseException {
        Scanner scanner = null;

        try {
            obj = new Util.EnvEvento();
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

            // For example, "001|a|b|c|d" has five bars with the appended one, and minus one gives
            // 4.
            Integer qtdCampos = Util.GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 4) {
                throw new ParseException("A linha 001 possui: " + qtdCampos.toString()
                        + " campos, " + "mas é esperado 4 campos.");
            }

            while (scanner.hasNext()) {
                // Discards the ID token, so the four reads below follow file order.
                scanner.next();

                obj.chaveAcesso = scanner.next();
                obj.tpEvento = scanner.next();
                // trim runs on the converted text, so whitespace at either end of the result is
                // removed.
                obj.dsDescricao = br.com.alnevan.util.Util.adicionarQuebraLinha(scanner.next(), caracQuebraLinha).trim();
                obj.usuario = scanner.next();
            }
        } catch (Exception ex) {
            // This also wraps the count-mismatch ParseException thrown above.
            throw new ParseException("Ocorreu um erro ao ler a "
                    + "linha ID = 1." + ex.getMessage());
        }
    }
    //</editor-fold>

}
