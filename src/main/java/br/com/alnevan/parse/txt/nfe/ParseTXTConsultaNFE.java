/*
 * Reads a consulta request from a pipe-separated text stream into one EnvioConsulta. parse
 * discards the first line, which carries the layout version. It then sends every later line, with
 * a pipe appended, to lerLinha. lerLinha accepts only record id 1 and passes it to InfoConsulta,
 * which fills obj through its setters. A single lazily created instance is reused, and obj is
 * renewed on each parse.
 */
package br.com.alnevan.parse.txt.nfe;

import br.com.alnevan.monitor.EnvioConsulta;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.nfe.factory.ParseTXTConsultaNFeFactory;
import br.com.alnevan.util.nfe.Util;

import java.io.InputStream;
import java.util.Scanner;

public class ParseTXTConsultaNFE extends ParseTXTConsultaNFeFactory {

    private EnvioConsulta obj = null;
    private static ParseTXTConsultaNFE instance;
    
    public static ParseTXTConsultaNFE getInstance() {
        if(instance == null) instance = new ParseTXTConsultaNFE();

        return instance;
    }
    
    
    @Override
    public EnvioConsulta parse(InputStream in) throws ParseException {

        Scanner scanner = null;
        int totalLinha = 1;
        try {
            obj = new EnvioConsulta();

            scanner = new Scanner(in);
            // This delimiter has no effect on nextLine, which is the only read made on this
            // scanner.
            scanner.useDelimiter("\\|");

            // On an empty stream this call throws NoSuchElementException before any line is
            // parsed.
            scanner.nextLine();     // Aqui é a versão do layout
            while (scanner.hasNextLine()) {
                lerLinha(scanner.nextLine() + "|");
                totalLinha++;
            }

        } finally {
            scanner.close();
        }

        return obj;
    }
    
    private void lerLinha(String aLine) throws ParseException {
        // Positions 1 and 2 of the line form the id, so "001|..." yields 1. Any other number
        // reaches the default branch.
        Integer ID = Integer.parseInt(aLine.substring(1, 3));
        switch (ID) {
            case 1:
                // Dados do emitente e do NFe
                InfoConsulta(aLine);
                break;
            default:
                throw new ParseException("O identificador '" + ID + "'da linha informado não foi " + "encontrado.");
        }
    }
    
    private void InfoConsulta(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(aLine, "|") - 1;
            // The count is checked before any setter runs, so a wrong count leaves obj unchanged.
            // The ParseException raised here is caught below and rewrapped with the generic
            // prefix.
            if(qtdCampos!=5) {
                throw new ParseException("A linha 001 possui: " + qtdCampos.toString() + " campos, mas é esperado 5 campos.");
            }
            
            // Each pass reads six tokens: the skipped id, then CNPJ, document number, series, IE
            // and user. The document number and series pass through the Util conversions before
            // they are stored.
            while (scanner.hasNext()) {
                scanner.next();
                obj.setNrCnpj(scanner.next());
                String nrDocumento = scanner.next();
                obj.setNrDocumento(Util.StringToInteger(nrDocumento));
                obj.setNrSerie(Util.StringToShort(scanner.next()));
                obj.setNrIe(scanner.next());
                obj.setUsuario(scanner.next());
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 1." + ex.getMessage());
        }
    }
}
