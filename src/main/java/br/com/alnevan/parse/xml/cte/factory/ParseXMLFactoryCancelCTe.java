/*
 * Selects the CT-e cancellation XML parser for a layout version; the caller then passes a JAXB
 * context and the raw file bytes to parse.
 */
package br.com.alnevan.parse.xml.cte.factory;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.xml.cte.v1.ParseXMLCancelCTEv104;
import br.com.alnevan.util.cte.Util;

import javax.xml.bind.JAXBContext;

public abstract class ParseXMLFactoryCancelCTe {

    /**
     * Only "1.04" has a cancellation XML parser; any other version returns null.
     */
    public static ParseXMLFactoryCancelCTe getFactory(String versao, String caractereDelimitador) {
        // The match is exact, so "1.4" returns null, and a null versao throws
        // NullPointerException.
        if (versao.equals("1.04")) {
            return ParseXMLCancelCTEv104.getInstance(caractereDelimitador);
        }
        return null;
    }

    public abstract Util.EnvCancelamento parse(JAXBContext ctx, byte[] arquivo) throws ParseException;
}
