/*
 * Reads a layout-2.00 averbação text file into an AverbacaoCTE. parse skips the first line,
 * appends "|" to each later line and passes it to lerLinhaAverbacao, which dispatches on the
 * two-digit identifier at positions 1–2. Only identifier 1 is accepted. dadosAverbacao checks its
 * field count and stores the access key and process type in a new object held in the obj field of
 * the shared instance.
 */
package br.com.alnevan.parse.txt.cte.v2;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.cte.factory.ParseTXTAverbacaoCTEFactory;
import br.com.alnevan.parse.util.Scanner;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xml.cte.V200.AverbacaoCTE;

import java.io.InputStream;

public class ParseTXTAverbacaoCTEv200 extends ParseTXTAverbacaoCTEFactory {

    /**
     * Not cleared when parse starts. A stream holding only the header line therefore returns the
     * object left by the previous call on this shared instance.
     */
    private AverbacaoCTE obj = null;
    private static ParseTXTAverbacaoCTEv200 instance;

    public static ParseTXTAverbacaoCTEv200 getInstance() {
        if (instance == null) {
            instance = new ParseTXTAverbacaoCTEv200();
        }
        return instance;
    }

    @Override
    public AverbacaoCTE parse(InputStream is) throws ParseException {
        Scanner scanner = null;
        
        try {
            scanner = new Scanner(is);
            scanner.nextLine(); //pula cabecalho

            while (scanner.hasNextLine()) {
                String linha = null;

                linha = scanner.nextLine();
                
                // A blank line becomes just "|". That is too short for substring(1, 3), so it
                // throws StringIndexOutOfBoundsException.
                lerLinhaAverbacao(linha + "|");

            }

        } finally {
            scanner.close();
        }
        
        return obj;
    }

    private void lerLinhaAverbacao(String linha) throws ParseException {
        // A line starting "001" gives the substring "01", so ID is 1. Letters here throw
        // NumberFormatException, not ParseException.
        Integer ID = Integer.parseInt(linha.substring(1, 3));
        

        switch (ID) {
            case 1:
                dadosAverbacao(linha);
                break;
            default:
                throw new ParseException("O identificador '" + ID + "'da linha informado não foi encontrado.");
        }
    }

    private void dadosAverbacao(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|") - 1;
            if (qtdCampos != 2) {
                throw new ParseException("A linha 001 possui: " + qtdCampos.toString() + " campos," +
                                         " mas é esperado 2 campos.");
            }
            
            // Each identifier-1 line replaces obj, so with several such lines the last one wins.
            obj = new AverbacaoCTE();

            while (scanner.hasNext()) {
                scanner.next(); // despreza o id

                String chaveAcesso = scanner.next();
                String tipo = scanner.next();
                
                obj.setChaveAcesso(chaveAcesso);
                
                switch (tipo) {
                            case "0": obj.setTipo(AverbacaoCTE.TipoProcessoAverbacao.AVERBAR);
                                break;
                            case "1": obj.setTipo(AverbacaoCTE.TipoProcessoAverbacao.CANCELAR);
                                break;
                            default: throw new ParseException("Tipo de Processo de Averbação inválido.");
                        }
            }
            scanner.close();
        }
        catch (Exception ex) {
            // The field-count ParseException above is also caught and rewrapped, so its message
            // arrives behind this prefix.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 001: " + ex.getMessage());
        }
    }
}
