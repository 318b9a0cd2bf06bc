/*
 * Reads a cancellation request from a pipe-separated text stream into one Util.EnvCancelamento.
 * parse reads the stream line by line and appends a pipe to each line. lerLinha then dispatches
 * each line on its two-digit record id, and InfoCancelamento copies the six fields of an id-1 line
 * onto obj. The class keeps one lazily created instance, and each parse call starts a new obj.
 */
package br.com.alnevan.parse.txt.nfe;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.nfe.factory.ParseTXTCancelFactory;
import br.com.alnevan.util.nfe.Util;

import java.io.InputStream;
import java.util.Scanner;

public class ParseTXTCancelamentoNFE extends ParseTXTCancelFactory {

    /**
     * Result under construction. It is replaced at the start of every parse and written by each
     * id-1 line, so a later id-1 line overwrites the values of an earlier one.
     */
    protected Util.EnvCancelamento obj = null;
    private static ParseTXTCancelamentoNFE instance;
    
    public static ParseTXTCancelamentoNFE getInstance() {
        if(instance == null) instance = new ParseTXTCancelamentoNFE();

        return instance;
    }
    
    
    @Override
    public Util.EnvCancelamento parse(InputStream in) throws ParseException {

        Scanner scanner = null;
        int totalLinha = 1;
        try {
            obj = new Util.EnvCancelamento();

            scanner = new Scanner(in);
            while (scanner.hasNextLine()) {
                // The appended pipe closes the last field, so it ends with a delimiter like every
                // other field.
                lerLinha(scanner.nextLine() + "|");
                totalLinha++;
            }

        } finally {
            scanner.close();
        }

        return obj;
    }
    
    protected void lerLinha(String aLine) throws ParseException {
        // The characters at zero-based positions 1 and 2 form the id, so a line beginning "001|"
        // gives 1. A non-numeric pair, or a line shorter than three characters, throws an
        // unchecked exception that is not wrapped in ParseException.
        Integer ID = Integer.parseInt(aLine.substring(1, 3));
        switch (ID) {
            case 1:
                // Dados do emitente e do NFe
                InfoCancelamento(aLine);
                break;
            default:
                throw new ParseException("O identificador '" + ID + "'da linha informado não foi " + "encontrado.");
        }
    }
    
    protected void InfoCancelamento(String aLine) throws ParseException {
        try {
            //|001|11111111111111|12345678|12345678000195|001|2248376412382|gerencia
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(aLine, "|") - 1;
            if(qtdCampos!=6) {
                throw new ParseException("A linha 001 possui: " + qtdCampos.toString() + " campos, mas é esperado 6 campos.");
            }
            
            // Each pass consumes seven tokens: the id, then six fields in fixed order. Too few
            // tokens raise NoSuchElementException, which is wrapped below. Extra tokens start
            // another pass that overwrites the fields.
            while (scanner.hasNext()) {
                scanner.next();
                obj.cnpjEmitente   = scanner.next();
                obj.nrReferente    = scanner.next();
                obj.nrDocumento    = scanner.next();
                obj.nrSerie        = scanner.next();
                obj.justificativa  = scanner.next();
                obj.usuario        = scanner.next();
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 1." + ex.getMessage());
        }
    }
    
    
}
