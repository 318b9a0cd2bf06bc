/*
 * Reads a plain-text cancellation request in layout 2.00. parse stores a new
 * Util.EnvCancelamentoV200 in the inherited obj field and skips the first line. It feeds each
 * following line, with '|' appended, to the inherited lerLinha. InfoCancelamento, overridden here,
 * reads seven fields into a separate object and only then publishes it as obj.
 */
package br.com.alnevan.parse.txt.nfe.v2;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.nfe.ParseTXTCancelamentoNFE;
import br.com.alnevan.util.nfe.Util;

import java.io.InputStream;
import java.util.Scanner;

public class ParseTXTCancelamentoNFEv200 extends ParseTXTCancelamentoNFE {

    private static ParseTXTCancelamentoNFEv200 instance;

    public static ParseTXTCancelamentoNFEv200 getInstance() {
        if (instance == null) {
            instance = new ParseTXTCancelamentoNFEv200();
        }
        return instance;
    }

    public ParseTXTCancelamentoNFEv200() {
        
    }

    @Override
    public Util.EnvCancelamento parse(InputStream in) throws ParseException {
        Scanner scanner = null;
        int totalLinha = 1;

        try {
            // The result is created before reading, so a file holding only the header line still
            // returns an empty V200 object.
            this.obj = new Util.EnvCancelamentoV200();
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
    protected void InfoCancelamento(String aLine) throws ParseException {
        try {
            // Fields go into a local object so that a failure midway leaves obj as it was.
            Util.EnvCancelamentoV200 obj2 = new Util.EnvCancelamentoV200();
            Scanner scanner = new Scanner(aLine);            
            scanner.useDelimiter("\\|");

            Integer qtdCampos = Util.GetQtdDelimiter(aLine, "|") - 1;
            // Exactly seven fields must follow the identifier token, matching the reads below.
            if (qtdCampos != 7) {
                throw new ParseException("A linha 001 possui: " + qtdCampos.toString() + " campos, mas é esperado 7 campos.");
            }
            while (scanner.hasNext()){
                scanner.next();
                obj2.cnpjEmitente = scanner.next();
                obj2.nrReferente = scanner.next();
                obj2.nrDocumento = scanner.next();
                obj2.nrSerie = scanner.next();
                obj2.justificativa = scanner.next();
                obj2.usuario = scanner.next();
                obj2.nrIE = scanner.next();
                // obj is replaced only after all seven reads have succeeded.
                obj = obj2;
            }
            scanner.close();
        }
        catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 1." + ex.getMessage());
        }
    }
}
