/*
 * Abstract base for SEFAZ CT-e text parsers. getFactory recognises only "1.04", written without
 * braces, and returns null otherwise. Subclasses parse a stream into a list and check a file with
 * consisteArquivo.
 */
package br.com.alnevan.parse.txt.cte.factory;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.cte.v1.ParseSEFAZEnvioCTEv104;

import java.io.InputStream;
import java.util.ArrayList;

public abstract class ParseTXTSefazFactoryCTE
{
    public static ParseTXTSefazFactoryCTE getFactory(String versao)
    {
    	if( versao.equals( "1.04" ) )
            return ParseSEFAZEnvioCTEv104.getInstance();
    	else
            return null;
    }

    public abstract ArrayList parse(InputStream in) throws ParseException;

    public abstract void consisteArquivo(InputStream in) throws ParseException;
}
