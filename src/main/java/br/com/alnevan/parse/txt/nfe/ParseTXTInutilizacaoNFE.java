/*
 * Reads a number-range inutilização request from a pipe-separated text stream into one
 * Util.EnvInutilizacao. Each line gets a trailing pipe and is dispatched by lerLinha on its
 * two-digit id. Only id 1 is accepted, and InfoInutiliza copies its seven fields onto obj. One
 * lazily created instance is shared, with obj renewed on each parse.
 */
package br.com.alnevan.parse.txt.nfe;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.nfe.factory.ParseTXTInutFactory;
import br.com.alnevan.util.nfe.Util;

import java.io.InputStream;
import java.util.Scanner;

public class ParseTXTInutilizacaoNFE extends ParseTXTInutFactory {

    protected Util.EnvInutilizacao obj = null;
    private static ParseTXTInutilizacaoNFE instance;
    
    public static ParseTXTInutilizacaoNFE getInstance() {
        if(instance == null) instance = new ParseTXTInutilizacaoNFE();

        return instance;
    }
    
    
    @Override
    public Util.EnvInutilizacao parse(InputStream in) throws ParseException {

        Scanner scanner = null;
        int totalLinha = 1;
        try {
            obj = new Util.EnvInutilizacao();

            scanner = new Scanner(in);
            while (scanner.hasNextLine()) {
                // The trailing pipe makes the last field end with a delimiter.
                lerLinha(scanner.nextLine() + "|");
                totalLinha++;
            }

        } finally {
            scanner.close();
        }

        return obj;
    }
    
    protected void lerLinha(String aLine) throws ParseException {
        // Characters at positions 1 and 2 give the id, for example "001|" gives 1.
        Integer ID = Integer.parseInt(aLine.substring(1, 3));
        switch (ID) {
            case 1:
                // Dados do emitente e do NFe
                InfoInutiliza(aLine);
                break;

            default:
                throw new ParseException("O identificador '" + ID + "'da linha informado não foi " + "encontrado.");
        }
    }
    
    protected void InfoInutiliza(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            // No field count is checked first. Each pass takes eight tokens: the id plus seven
            // fields. A short line fails with NoSuchElementException, which is wrapped below. A
            // longer line repeats the pass and overwrites the fields.
            while (scanner.hasNext()) {
                scanner.next();
                obj.cnpjEmitente   = scanner.next();
                obj.nrAno          = scanner.next();
                obj.nrSerie        = scanner.next();
                obj.nrIni          = scanner.next();
                obj.nrFim          = scanner.next();
                obj.justificativa  = scanner.next();
                obj.usuario        = scanner.next();
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 3." + ex.getMessage());
        }
    }

}
