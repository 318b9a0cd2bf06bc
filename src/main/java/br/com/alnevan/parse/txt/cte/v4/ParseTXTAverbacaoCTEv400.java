/*
 * Reads a text stream of averbação records into one AverbacaoCTE. parse skips the header line and
 * passes each later line, with a closing "|" appended, to lerLinhaAverbacao, which reads the
 * record id and accepts only id 1. dadosAverbacao splits that line on "|" and stores a new
 * AverbacaoCTE in the obj field, which parse then returns.
 */
package br.com.alnevan.parse.txt.cte.v4;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.cte.factory.ParseTXTAverbacaoCTEFactory;
import br.com.alnevan.parse.txt.cte.v3.ParseTXTAverbacaoCTEv300;
import br.com.alnevan.parse.util.Scanner;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xml.cte.V200.AverbacaoCTE;

import java.io.InputStream;

public class ParseTXTAverbacaoCTEv400 extends ParseTXTAverbacaoCTEFactory{
    /**
     * Each 001 line replaces this object, so parse returns the one built from the last such line.
     */
    private AverbacaoCTE obj = null;
    private static ParseTXTAverbacaoCTEv300 instance;

    public static ParseTXTAverbacaoCTEv300 getInstance() {
        if (instance == null) {
            instance = new ParseTXTAverbacaoCTEv300();
        }
        return instance;
    }
    
    public ParseTXTAverbacaoCTEv400() {
    }
    
     @Override
    public AverbacaoCTE parse(InputStream is) throws ParseException {
         Scanner scanner = null;
         try{
             scanner = new Scanner(is);
             //DESCARTA A PRIMEIRA LINHA
             scanner.nextLine();
             while(scanner.hasNextLine()){
                 String linha = null;
                 linha = scanner.nextLine();
                 // The appended "|" closes the last field, so a line whose final field is empty
                 // still yields that field when split.
                 lerLinhaAverbacao(linha + "|");
             }
         } finally {
			scanner.close();
        }
        return obj;
    }
    
    private void lerLinhaAverbacao(String linha) throws ParseException {
        // Characters 1 and 2 hold the record id, so a line such as "A01|..." gives 1; shorter
        // lines or non-digits throw before any ParseException is built.
        Integer ID = Integer.parseInt(linha.substring(1, 3));
        
        switch (ID) {
            case 1:
                dadosAverbacao(linha);
                break;
            
            default:
                throw new ParseException("O identificador '" + ID + "'da linha informado não foi encontrado.");
        }
    }
    
    private void dadosAverbacao(String linha) throws ParseException{
        try {
            Scanner scanner;
            scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            // Two data fields follow the id: the access key and the process type.
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|") - 1;

            if(qtdCampos != 2)
                throw new ParseException("A linha 001 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campos.");
            obj = new AverbacaoCTE();
            while (scanner.hasNext()) {
                scanner.next(); //LEITURA DO ID PARA ANDAR NA LINHA
                String chaveAcesso = scanner.next();
                String tipo = scanner.next();
                obj.setChaveAcesso(chaveAcesso);
                // "0" maps to AVERBAR and "1" to CANCELAR; any other code fails the line.
                switch (tipo) {
                    case "0":
                        obj.setTipo(AverbacaoCTE.TipoProcessoAverbacao.AVERBAR);
                        break;
                    case "1":
                        obj.setTipo(AverbacaoCTE.TipoProcessoAverbacao.CANCELAR);
                        break;
                    default:
                        throw new ParseException("Tipo de Processo de Averbação inválido.");
                }
            }
            
            scanner.close();
            
        } catch (Exception ex) {
            // Every failure in this method, including the count and type checks, comes out as a
            // ParseException with the line-001 prefix.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 001: " + ex.getMessage());
        }
    }
}
