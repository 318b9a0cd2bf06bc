/*
 * Parses a layout-3.00 averbação text file into an AverbacaoCTE. The header line is skipped, each
 * later line gets a closing "|" and is routed by its identifier at positions 1–2, and only
 * identifier 1 is valid. That line must carry two fields, the access key and a process type of "0"
 * (averbar) or "1" (cancelar). The result sits in obj on the shared instance returned by
 * getInstance.
 */
package br.com.alnevan.parse.txt.cte.v3;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.cte.factory.ParseTXTAverbacaoCTEFactory;
import br.com.alnevan.parse.util.Scanner;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xml.cte.V200.AverbacaoCTE;

import java.io.InputStream;

public class ParseTXTAverbacaoCTEv300 extends ParseTXTAverbacaoCTEFactory {

    /**
     * Kept between calls. parse does not reset it, so a file without an identifier-1 line returns
     * the previous call's result.
     */
    private AverbacaoCTE obj = null;
    private static ParseTXTAverbacaoCTEv300 instance;

    public static ParseTXTAverbacaoCTEv300 getInstance() {
        if (instance == null) {
            instance = new ParseTXTAverbacaoCTEv300();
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
                
                // The appended "|" terminates the last field. An empty line becomes "|" and fails
                // in the substring of lerLinhaAverbacao.
                lerLinhaAverbacao(linha + "|");

            }

        } finally {
            scanner.close();
        }
        
        return obj;
    }

    private void lerLinhaAverbacao(String linha) throws ParseException {
        // For "001…" this reads "01", which is 1. A non-numeric pair throws NumberFormatException,
        // which is not wrapped into ParseException.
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
            
            // A new object for every identifier-1 line, so only the last such line reaches the
            // caller.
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
            // Catches the count-mismatch ParseException too, so callers see it prefixed with this
            // text.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 001: " + ex.getMessage());
        }
    }
}
