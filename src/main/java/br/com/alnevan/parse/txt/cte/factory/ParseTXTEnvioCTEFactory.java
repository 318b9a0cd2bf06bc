/*
 * Base type for CT-e emission text parsers. getFactory maps a braced layout version to a parser
 * singleton built with the given field delimiter, and each subclass implements parse to build a
 * CTe from a stream, reporting bad input as ParseEnvioException. The v1 parsers chain by
 * inheritance (v105 extends v104, v106 extends v105), so each later version inherits the earlier
 * line handlers and overrides some of them.
 */
package br.com.alnevan.parse.txt.cte.factory;

import br.com.alnevan.cte.emissao.CTe;
import br.com.alnevan.parse.ParseEnvioException;
import br.com.alnevan.parse.txt.cte.v1.ParseTXTEnvioCTEv104;
import br.com.alnevan.parse.txt.cte.v1.ParseTXTEnvioCTEv105;
import br.com.alnevan.parse.txt.cte.v1.ParseTXTEnvioCTEv106;
import br.com.alnevan.parse.txt.cte.v1.ParseTXTEnvioCTEv107;
import br.com.alnevan.parse.txt.cte.v2.ParseTXTEnvioCTEv200;
import br.com.alnevan.parse.txt.cte.v2.ParseTXTEnvioCTEv201;
import br.com.alnevan.parse.txt.cte.v2.ParseTXTEnvioCTEv202;
import br.com.alnevan.parse.txt.cte.v3.ParseTXTEnvioCTEv300;
import br.com.alnevan.parse.txt.cte.v4.ParseTXTEnvioCTEv400;
import br.com.alnevan.parse.txt.cte.v5.ParseTXTEnvioCTEv500;

import java.io.InputStream;

public abstract class ParseTXTEnvioCTEFactory
{

    public static ParseTXTEnvioCTEFactory getFactory(String versao, String caractereDelimitador)
    {
    	// Version strings keep their braces, for example "{2.01}"; an unlisted version yields
    	// null, and a null version throws NullPointerException.
    	switch(versao)
    	{
    		case "{1.04}":
                    // For 1.05 and 1.06, getInstance builds the parser only on its first call, so
                    // a later call with another delimiter still gets the parser built with the
                    // first delimiter.
                    return ParseTXTEnvioCTEv104.getInstance(caractereDelimitador);
    		case "{1.05}":
    			return ParseTXTEnvioCTEv105.getInstance(caractereDelimitador);
    		case "{1.06}":
    			return ParseTXTEnvioCTEv106.getInstance(caractereDelimitador);
    		case "{1.07}":
    			return ParseTXTEnvioCTEv107.getInstance(caractereDelimitador);
    		case "{2.00}":
    			return ParseTXTEnvioCTEv200.getInstance(caractereDelimitador);
                case "{2.01}":
                    return ParseTXTEnvioCTEv201.getInstance(caractereDelimitador);
                case "{2.02}":
                    return ParseTXTEnvioCTEv202.getInstance(caractereDelimitador);
    		case "{3.00}":
    			return ParseTXTEnvioCTEv300.getInstance(caractereDelimitador);
    		case "{4.00}":
    			return ParseTXTEnvioCTEv400.getInstance(caractereDelimitador);
    		case "{5.00}":
    			return ParseTXTEnvioCTEv500.getInstance(caractereDelimitador);
    	}
    	return null;
    }

    public abstract CTe parse(InputStream in) throws ParseEnvioException;
}
