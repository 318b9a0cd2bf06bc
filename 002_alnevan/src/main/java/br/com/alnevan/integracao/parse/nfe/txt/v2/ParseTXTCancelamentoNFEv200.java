/*
 * Parses a pipe-delimited text cancellation request into a Util.EnvCancelamentoV200. parse puts a
 * fresh object in the inherited field obj, skips the first line, and passes each later line, with
 * a "|" appended, to the inherited lerLinha. InfoCancelamento, overridden here, reads the line of
 * seven values after the id and replaces obj with the filled object. Because obj belongs to the
 * one shared instance, each call to parse overwrites the result of the previous one.
 */
package br.com.alnevan.integracao.parse.nfe.txt.v2;

import br.com.alnevan.integracao.parse.nfe.txt.ParseTXTCancelamentoNFE;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.nfe.Util;

import java.io.InputStream;
import java.util.Scanner;

public class ParseTXTCancelamentoNFEv200 extends ParseTXTCancelamentoNFE 
{
  private static ParseTXTCancelamentoNFEv200 instance;

  /**
   * Lazily creates one instance on the first call and returns that same instance on every later
   * call.
   */
  public static ParseTXTCancelamentoNFEv200 getInstance()
  {
      if (ParseTXTCancelamentoNFEv200.instance == null)
          ParseTXTCancelamentoNFEv200.instance = new ParseTXTCancelamentoNFEv200();

      return ParseTXTCancelamentoNFEv200.instance;
   }

    @Override
    public Util.EnvCancelamento parse(InputStream in) throws ParseException 
    {
        Scanner scanner = null;
        try 
        {
            obj = new Util.EnvCancelamentoV200();
            scanner = new Scanner(in);
            // the first line is a header and is skipped
            scanner.nextLine();

            while (scanner.hasNextLine())
            {
                lerLinha(scanner.nextLine() + "|");
            }
        } 
        finally 
        {
            // Closing the Scanner also closes the caller's InputStream, because Scanner closes a
            // Closeable source.
            scanner.close();
        }
        return obj;        
    }
        
   @Override
   protected void InfoCancelamento(String aLine) throws ParseException 
   {
      try (Scanner scanner = new Scanner(aLine))  
      {
         Util.EnvCancelamentoV200 obj2 = new Util.EnvCancelamentoV200();
         scanner.useDelimiter("\\|");
         // qtdCampos must equal the seven values read after the line id, so a well-formed line has
         // eight tokens.
         Integer qtdCampos = Util.GetQtdDelimiter(aLine, "|")-1;

            if (qtdCampos != 7) 
            {
                throw new br.com.alnevan.parse.ParseException("A linha 001 possui: " + qtdCampos.toString() + " campos, mas é esperado 7 campos.");
            } 
            else 
            {
                // With exactly eight tokens the loop body runs once, reading the id and then the
                // seven fields in order.
                while (scanner.hasNext()) 
                {
                    // skip the line id
                    scanner.next();
                    obj2.cnpjEmitente         = scanner.next();
                    obj2.nrReferente          = scanner.next();
                    obj2.nrDocumento          = scanner.next();
                    obj2.nrSerie              = scanner.next();
                    obj2.justificativa        = scanner.next();
                    obj2.usuario              = scanner.next();
                    obj2.nrIE                 = scanner.next();
                    // Replaces the object created in parse, so the returned result is the one
                    // filled from this line.
                    ParseTXTCancelamentoNFEv200.this.obj = obj2;
                }
            }
             
        } 
        catch (Exception ex) 
        {
            // Every failure, including the field-count ParseException above, is rethrown as a
            // line-1 error with the cause's message appended.
            throw new br.com.alnevan.parse.ParseException("Ocorreu um erro ao ler a linha ID = 1." + ex.getMessage());
        }
    }

}
