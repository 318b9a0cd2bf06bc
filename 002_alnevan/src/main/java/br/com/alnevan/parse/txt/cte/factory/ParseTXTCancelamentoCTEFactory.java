/*
 * Maps a cancelamento layout version ("{3.00}" or "{4.00}") to its shared parser, which turns the
 * text stream into a Util.EnvCancelamento. Any other version returns null, so callers must check
 * the result before calling parse.
 */
package br.com.alnevan.parse.txt.cte.factory;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.cte.v3.ParseTXTCancelamentoCTEv300;
import br.com.alnevan.parse.txt.cte.v4.ParseTXTCancelamentoCTEv400;
import br.com.alnevan.util.cte.Util;

import java.io.InputStream;

public abstract class ParseTXTCancelamentoCTEFactory {

    public static ParseTXTCancelamentoCTEFactory getFactory(String versao) {
        // A null versao throws NullPointerException at this String switch, not null.
        switch (versao) {
            case "{3.00}":
                return ParseTXTCancelamentoCTEv300.getInstance();
            case "{4.00}":
                return ParseTXTCancelamentoCTEv400.getInstance();
            default:
                return null;
        }
    }

    public abstract Util.EnvCancelamento parse(InputStream is) throws ParseException;

}
