/*
 * Picks the CT-e emission parser for a layout version and defines the parse contract those parsers
 * implement. getFactory hands back a per-version shared instance, and parse turns the raw XML
 * bytes into a CTe using a JAXBContext the caller supplies. The context must know the JAXB classes
 * of the chosen version's layout.
 */
package br.com.alnevan.parse.xml.cte.factory;

import br.com.alnevan.cte.emissao.CTe;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.xml.cte.v1.ParseXMLEnvioCTEv104;
import br.com.alnevan.parse.xml.cte.v2.ParseXMLEnvioCTEv200;
import br.com.alnevan.parse.xml.cte.v3.ParseXMLEnvioCTEv300;
import br.com.alnevan.parse.xml.cte.v4.ParseXMLEnvioCTEv400;

import javax.xml.bind.JAXBContext;

public abstract class ParseXMLFactoryCTe {

    /**
     * Returns null for versions other than "1.04", "2.00", "3.00" and "4.00"; the delimiter is
     * passed only when a version's singleton is first created.
     */
    public static ParseXMLFactoryCTe getFactory(String versao, String caractereDelimitador) {
        // A null version throws NullPointerException here. A later call with a different delimiter
        // for the same version still returns the instance built with the first one.
        if (versao.equals("1.04")) {
            return ParseXMLEnvioCTEv104.getInstance(caractereDelimitador);
        }
        if (versao.equals("2.00")) {
            return ParseXMLEnvioCTEv200.getInstance(caractereDelimitador);
        }
        if (versao.equals("3.00")) {
            return ParseXMLEnvioCTEv300.getInstance(caractereDelimitador);
        }
        if (versao.equals("4.00")) {
            return ParseXMLEnvioCTEv400.getInstance(caractereDelimitador);
        }
        return null;
    }

    /**
     * The caller owns the context and can reuse it across calls; the parser only creates an
     * Unmarshaller from it.
     */
    public abstract CTe parse(JAXBContext ctx, byte[] arquivo) throws ParseException;
}
