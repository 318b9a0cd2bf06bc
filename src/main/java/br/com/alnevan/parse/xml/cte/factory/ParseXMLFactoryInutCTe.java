/*
 * Selects the ParseXMLInutCTE parser for a layout version and gives the callers one parse method
 * that takes a JAXB context and the raw file bytes.
 */
package br.com.alnevan.parse.xml.cte.factory;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.xml.cte.v1.ParseXMLInutCTEv104;
import br.com.alnevan.parse.xml.cte.v2.ParseXMLInutCTEv200;
import br.com.alnevan.parse.xml.cte.v3.ParseXMLInutCTEv300;
import br.com.alnevan.util.cte.Util;

import javax.xml.bind.JAXBContext;

public abstract class ParseXMLFactoryInutCTe {

    /**
     * Returns null for versions other than "1.04", "2.00" and "3.00".
     */
    public static ParseXMLFactoryInutCTe getFactory(String versao, String caractereDelimitador) {
        // Exact string match, checked in the order 1.04, 2.00, 3.00; a null versao throws
        // NullPointerException.
        if (versao.equals("1.04")) {
            return ParseXMLInutCTEv104.getInstance(caractereDelimitador);
        }
        if (versao.equals("2.00")) {
            return ParseXMLInutCTEv200.getInstance(caractereDelimitador);
        }
        if (versao.equals("3.00")) {
            return ParseXMLInutCTEv300.getInstance(caractereDelimitador);
        }
        return null;
    }

    /**
     * The result type is Util.EnvInutilizacaoV104 for all three versions, so the 2.00 and 3.00
     * parsers also have to produce that type.
     */
    public abstract Util.EnvInutilizacaoV104 parse(JAXBContext ctx, byte[] arquivo) throws ParseException;
}
