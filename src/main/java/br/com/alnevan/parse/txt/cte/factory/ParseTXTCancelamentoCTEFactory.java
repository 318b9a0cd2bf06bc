/*
 * Abstract base for cancellation CT-e text parsers. getFactory maps a braced version string to the
 * matching singleton, and each subclass implements parse to turn an input stream into a
 * Util.EnvCancelamento, reporting bad input as ParseException.
 */
package br.com.alnevan.parse.txt.cte.factory;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.cte.v2.ParseTXTCancelamentoCTEv200;
import br.com.alnevan.parse.txt.cte.v3.ParseTXTCancelamentoCTEv300;
import br.com.alnevan.parse.txt.cte.v4.ParseTXTCancelamentoCTEv400;
import br.com.alnevan.util.cte.Util;

import java.io.InputStream;

public abstract class ParseTXTCancelamentoCTEFactory {

    /**
     * Accepts only "{2.00}", "{3.00}" and "{4.00}"; anything else returns null, and a null version throws
     * NullPointerException from the switch.
     */
    public static ParseTXTCancelamentoCTEFactory getFactory(String versao) {
        // No delimiter is taken here, because each subclass getInstance is called without
        // arguments.
        switch (versao) {
            case "{2.00}":
                return ParseTXTCancelamentoCTEv200.getInstance();
            case "{3.00}":
                return ParseTXTCancelamentoCTEv300.getInstance();                
            case "{4.00}":
                return ParseTXTCancelamentoCTEv400.getInstance();
        }
        return null;
    }

    public abstract Util.EnvCancelamento parse(InputStream in) throws ParseException;
}
