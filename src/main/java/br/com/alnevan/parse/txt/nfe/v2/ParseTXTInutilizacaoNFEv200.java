/*
 * Reads a plain-text inutilização request in layout 2.00. parse puts a new
 * Util.EnvInutilizacaoV200 in the inherited obj and skips the first line. It sends each later
 * line, with '|' appended, to the inherited lerLinha. The overridden InfoInutiliza reads eight
 * fields into a local object and then makes it obj.
 */
package br.com.alnevan.parse.txt.nfe.v2;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.nfe.ParseTXTInutilizacaoNFE;
import br.com.alnevan.util.nfe.Util;

import java.io.InputStream;
import java.util.Scanner;

public class ParseTXTInutilizacaoNFEv200 extends ParseTXTInutilizacaoNFE {

    private static ParseTXTInutilizacaoNFEv200 instance;

    public static ParseTXTInutilizacaoNFEv200 getInstance() {
        if (instance == null) {
            instance = new ParseTXTInutilizacaoNFEv200();
        }
        return instance;
    }


    public ParseTXTInutilizacaoNFEv200() {

    }

    @Override
    public Util.EnvInutilizacao parse(InputStream in) throws ParseException {
        Scanner scanner = null;
        int totalLinha = 1;

        try {
            // obj is set before reading, so a header-only file returns an empty V200 object.
            this.obj = new Util.EnvInutilizacaoV200();
            scanner = new Scanner(in);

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

    @Override
    protected void InfoInutiliza(String aLine) throws ParseException {
        try {
            Util.EnvInutilizacaoV200 obj2 = new Util.EnvInutilizacaoV200();
            Scanner scanner = new Scanner(aLine);

            // No field count is checked here. A line with too few fields makes next() throw
            // NoSuchElementException, which is reported below as a ParseException for ID 3.
            scanner.useDelimiter("\\|");


            while (scanner.hasNext()){
                scanner.next();
                obj2.cnpjEmitente = scanner.next();
                obj2.nrAno = scanner.next();
                obj2.nrSerie =scanner.next();
                obj2.nrIni = scanner.next();
                obj2.nrFim = scanner.next();
                obj2.justificativa = scanner.next();                
                obj2.usuario = scanner.next();
                obj2.nrIe = scanner.next();
                // obj is assigned only after all eight reads, so a failed line keeps the previous
                // obj.
                obj = obj2;
            }

            scanner.close();
        }
        catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 3." + ex.getMessage());
        }
    }

}
