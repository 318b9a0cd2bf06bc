/*
 * Chooses the inutilização text parser by layout version, "{2.00}" or "{3.00}", and declares that
 * it yields a Util.EnvInutilizacao. Other versions return null, and a null versao throws
 * NullPointerException at the String switch.
 */
package br.com.alnevan.parse.txt.cte.factory;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.cte.v2.ParseTXTInutilizacaoCTEv200;
import br.com.alnevan.parse.txt.cte.v3.ParseTXTInutilizacaoCTEv300;
import br.com.alnevan.util.cte.Util;

import java.io.InputStream;

public abstract class ParseTXTInutilizacaoCTEFactory {

    public static ParseTXTInutilizacaoCTEFactory getFactory(String versao) {
        switch (versao) {
            case "{2.00}":
                return ParseTXTInutilizacaoCTEv200.getInstance();
            case "{3.00}":
                return ParseTXTInutilizacaoCTEv300.getInstance();
            default:
                return null;
        }
    }

    public abstract Util.EnvInutilizacao parse(InputStream is) throws ParseException;

}
