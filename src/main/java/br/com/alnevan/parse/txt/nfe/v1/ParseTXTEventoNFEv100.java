/*
 * Reads a plain-text event request into a Util.EnvEvento. parse makes a new result in obj and
 * skips the first line. It passes each following line, with '|' appended, to lerLinha, which
 * dispatches on the identifier held in characters 1 and 2. InfoEvento fills the access key, event
 * type, description and user. It inserts line breaks into the description using the string given
 * at construction.
 */
package br.com.alnevan.parse.txt.nfe.v1;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.nfe.factory.ParseTXTEventoFactory;
import br.com.alnevan.util.nfe.Util;

import java.io.InputStream;
import java.util.Scanner;

public class ParseTXTEventoNFEv100 extends ParseTXTEventoFactory {

    protected Util.EnvEvento obj = null;
    private static ParseTXTEventoNFEv100 instance;
    private String caracQuebraLinha;

    /**
     * The line-break string only takes effect when the instance is first created; later calls
     * return the existing instance and ignore their argument.
     */
    public static ParseTXTEventoNFEv100 getInstance(String charQuebraLinha) {
        if (instance == null) {
            instance = new ParseTXTEventoNFEv100(charQuebraLinha);
        }
        return instance;
    }

    public ParseTXTEventoNFEv100(String charQuebraLinha) {
        this.caracQuebraLinha = charQuebraLinha;
    }

    @Override
    public Util.EnvEvento parse(InputStream in) throws ParseException {
        Scanner scanner = null;
        int totalLinha = 1;

        try {
            obj = new Util.EnvEvento();
            scanner = new Scanner(in);
            scanner.useDelimiter("\\|");

            // Skips the header line; an empty stream throws NoSuchElementException here.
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
        // For "001|..." the substring is "01", giving ID 1; any other ID is rejected below.
        Integer ID = Integer.parseInt(aLine.substring(1, 3));

        switch (ID) {
            case 1: {
                InfoEvento(aLine);
                break;
            }

            default: {
                throw new ParseException("O identificador '" + ID + "'da linha informado não foi " +
                        "encontrado.");
            }
        }
    }

    protected void InfoEvento(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = Util.GetQtdDelimiter(aLine, "|") - 1;
            // Exactly four fields must follow the identifier token, in the order they are read
            // below.
            if (qtdCampos != 4) {
                throw new ParseException("A linha 001 possui: " + qtdCampos.toString() + " campos, mas é esperado 4 campos.");
            }
            while (scanner.hasNext()){
                scanner.next();
                obj.chaveAcesso = scanner.next();
                obj.tpEvento = scanner.next();
                String dsDescricao = scanner.next();
                // The description goes through the general br.com.alnevan.util.Util, not the NFe
                // one, to insert caracQuebraLinha, and is then trimmed; the other fields are
                // stored as read.
                obj.dsDescricao = br.com.alnevan.util.Util.adicionarQuebraLinha(dsDescricao, caracQuebraLinha).trim();
                obj.usuario = scanner.next();
            }
            scanner.close();
        }
        catch (Exception ex) {
            // Any failure, including a short line running out of tokens, is rethrown as
            // ParseException with the cause's message appended.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 1." + ex.getMessage());
        }
    }
}
