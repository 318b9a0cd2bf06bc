/*
 * Picks the event parser for a CT-e event layout version and defines the parse contract every such
 * parser implements. Callers get a shared instance from getFactory and then call parse on the raw
 * event XML bytes to get an EventoCTE.
 */
package br.com.alnevan.parse.xml.cte.factory;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.xml.cte.v2.ParseXMLEventoCTE;
import br.com.alnevan.parse.xml.cte.v3.ParseXMLEventoCTEv300;
import br.com.alnevan.parse.xml.cte.v4.ParseXMLEventoCTEv400;
import br.com.alnevan.xml.cte.V200.EventoCTE;

public abstract class ParseXMLEventoFactoryCTe {

    /**
     * Only "2.00", "3.00" and "4.00" are recognised; any other version yields null, so callers
     * must check the result before calling parse.
     */
    public static ParseXMLEventoFactoryCTe getFactory(String versao) {
        // A null version throws NullPointerException here, because equals is called on it.
        // Versions are matched exactly, so "2.0" or " 2.00" fall through to null.
        if (versao.equals("2.00")) {
            return ParseXMLEventoCTE.getInstance();
        }
        if (versao.equals("3.00")) {
            return ParseXMLEventoCTEv300.getInstance();
        }
        if (versao.equals("4.00")) {
            return ParseXMLEventoCTEv400.getInstance();
        }
        return null;
    }
    
    /**
     * Unlike the emission parser, no JAXBContext is passed in, so each implementation must build
     * its own. The 2.00 implementation creates a context on every call.
     */
    public abstract EventoCTE parse(byte[] arquivo) throws ParseException;
    
}
