/*
 * Maps a layout version string to the single shared event parser for that version and declares the
 * one parse step each implements, from raw XML bytes to an EventoCTE.
 */
package br.com.alnevan.parse.xml.cte.factory;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.xml.cte.v2.ParseXMLEventoCTE;
import br.com.alnevan.parse.xml.cte.v3.ParseXMLEventoCTEv300;
import br.com.alnevan.parse.xml.cte.v4.ParseXMLEventoCTEv400;
import br.com.alnevan.xml.cte.V200.EventoCTE;

public abstract class ParseXMLEventoFactoryCTe {

    public static ParseXMLEventoFactoryCTe getFactory(String versao) {
        // Matching is exact text, so "2.0" falls to default, and a null versao makes the string
        // switch throw NullPointerException.
        switch (versao) {
            case "2.00":
                return ParseXMLEventoCTE.getInstance();
            case "3.00":
                return ParseXMLEventoCTEv300.getInstance();
            case "4.00":
                return ParseXMLEventoCTEv400.getInstance();
            default:
                // Unknown versions return null, not an exception, so callers must check before
                // calling parse.
                return null;
        }
    }

    public abstract EventoCTE parse(byte[] arquivo) throws ParseException;
}
