/*
 * Picks the CT-e event text parser singleton for a braced layout version; only {2.00}, {3.00} and
 * {4.00} are recognised.
 */
package br.com.alnevan.parse.txt.cte.factory;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.cte.v2.ParseTXTEventoCTEv200;
import br.com.alnevan.parse.txt.cte.v3.ParseTXTEventoCTEv300;
import br.com.alnevan.parse.txt.cte.v4.ParseTXTEventoCTEv400;
import br.com.alnevan.xml.cte.V200.EventoCTE;

import java.io.InputStream;

public abstract class ParseTXTEventoCTEFactory
{
    public static ParseTXTEventoCTEFactory getFactory(String versao, String caractereDelimitador)
    {
    	// The delimiter argument is ignored; an unknown version gives null, and a null version
    	// throws NullPointerException.
    	switch(versao)
    	{
    		case "{2.00}":
    			return ParseTXTEventoCTEv200.getInstance();
                case "{3.00}":
    			return ParseTXTEventoCTEv300.getInstance();
                case "{4.00}":
    			return ParseTXTEventoCTEv400.getInstance();
    	}
    	return null;
    }

    public abstract EventoCTE parse(InputStream in) throws ParseException;
}
