/*
 * Picks the averbação CT-e text parser singleton for a braced layout version such as "{3.00}";
 * only {2.00}, {3.00} and {4.00} are recognised.
 */
package br.com.alnevan.parse.txt.cte.factory;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.cte.v2.ParseTXTAverbacaoCTEv200;
import br.com.alnevan.parse.txt.cte.v3.ParseTXTAverbacaoCTEv300;
import br.com.alnevan.parse.txt.cte.v4.ParseTXTAverbacaoCTEv400;
import br.com.alnevan.xml.cte.V200.AverbacaoCTE;

import java.io.InputStream;

public abstract class ParseTXTAverbacaoCTEFactory
{
    public static ParseTXTAverbacaoCTEFactory getFactory(String versao, String caractereDelimitador)
    {
    	// The delimiter argument is not passed on; an unknown version gives null, and a null
    	// version throws NullPointerException.
    	switch(versao)
    	{
    		case "{2.00}":
    			return ParseTXTAverbacaoCTEv200.getInstance();
    		case "{3.00}":
    			return ParseTXTAverbacaoCTEv300.getInstance();
    		case "{4.00}":
    			return ParseTXTAverbacaoCTEv400.getInstance();
    	}
    	return null;
    }

    public abstract AverbacaoCTE parse(InputStream in) throws ParseException;

}
