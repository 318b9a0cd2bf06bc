/*
 * Reads a CT-e cancellation text file into a Util.EnvCancelamento. parse appends "|" to each line
 * and passes it to lerLinha, which dispatches on the record ID, and InfoCancelamento splits the
 * one supported record into fields. The result is held in the obj field, which parse replaces on
 * every call, so concurrent calls on one instance share and overwrite it.
 */
package br.com.alnevan.parse.txt.cte.v1;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.util.Scanner;
import br.com.alnevan.util.cte.Util;

import java.io.InputStream;

public class ParseTXTCancelamentoCTE
{
    // <editor-fold defaultstate="collapsed" desc="Attributes">
    private Util.EnvCancelamento obj = null;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Methods">
    public Util.EnvCancelamento parse(InputStream in) throws ParseException
    {
        Scanner scanner = null;
        int totalLinha = 1;
        try
        {
            obj = new Util.EnvCancelamento();

            scanner = new Scanner(in);

            while (scanner.hasNextLine())
            {
                lerLinha(scanner.nextLine() + "|");
                totalLinha++;
            }
            return obj;
        }
        finally{
            scanner.close();
        }
    }

    private void lerLinha(String aLine) throws ParseException
    {		
        // The characters at indexes 1 and 2 give the ID; for example, a line starting "001" yields
        // 1. A non-numeric ID throws NumberFormatException, and a line shorter than three
        // characters throws StringIndexOutOfBoundsException; both leave parse unwrapped.
        Integer ID = Integer.parseInt(aLine.substring(1, 3));
        switch(ID){
            case 1:
                InfoCancelamento(aLine);
                return;                
             default:
                 throw new ParseException("O identificador '" + ID + "'da linha informado não foi " + "encontrado.");
        }
    }

    private void InfoCancelamento(String aLine) throws ParseException		
    {		
        try		
        {		
            String[] bind;		
            Scanner scanner = new Scanner(aLine);		
            scanner.useDelimiter("\\|");		
            while(scanner.hasNext()){		
                // Each record is read as seven tokens: the ID, then the emitter CNPJ, reference
                // number, document number, series, justification and user. A missing token throws,
                // and the error is reported as ParseException for line ID 1.
                bind = new String[7];		
                bind[0] = scanner.next();		
                bind[1] = scanner.next();		
                bind[2] = scanner.next();		
                bind[3] = scanner.next();		
                bind[4] = scanner.next();		
                bind[5] = scanner.next();		
                bind[6] = scanner.next();	

                obj.cnpjEmitente = bind[1];
                obj.nrReferente = bind[2];
                obj.nrDocumento = bind[3];		
                obj.nrSerie = bind[4];
                obj.justificativa = bind[5];		
                obj.usuario = bind[6];
            }		
            scanner.close();		
        }		
        catch(Exception ex)		
        {		
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 1."+ex.getMessage());		
        }		
    }
}
