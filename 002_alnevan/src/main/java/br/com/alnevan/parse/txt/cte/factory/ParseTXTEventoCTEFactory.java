/*
 * Selects the event parser for layout "{3.00}" or "{4.00}", which turns an event text stream into
 * an EventoCTE. Unmatched versions give null, and a null versao throws NullPointerException at the
 * String switch.
 */
package br.com.alnevan.parse.txt.cte.factory;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.cte.v3.ParseTXTEventoCTEv300;
import br.com.alnevan.parse.txt.cte.v4.ParseTXTEventoCTEv400;
import br.com.alnevan.xml.cte.V200.EventoCTE;

import java.io.InputStream;

public abstract class ParseTXTEventoCTEFactory {

    public static ParseTXTEventoCTEFactory getFactory(String versao, String caractereDelimitador) {
        switch (versao) {
            case "{3.00}":
                return ParseTXTEventoCTEv300.getInstance();
            case "{4.00}":
                return ParseTXTEventoCTEv400.getInstance();
            default:
                return null;
        }
    }

    public abstract EventoCTE parse(InputStream is) throws ParseException;

}
