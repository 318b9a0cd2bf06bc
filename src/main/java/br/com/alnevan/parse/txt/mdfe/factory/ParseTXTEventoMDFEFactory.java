package br.com.alnevan.parse.txt.mdfe.factory;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.mdfe.v1.ParseTXTEventoMDFEv100;
import br.com.alnevan.parse.txt.mdfe.v1.ParseTXTEventoMDFEv101;
import br.com.alnevan.parse.txt.mdfe.v1.ParseTXTEventoMDFEv102;
import br.com.alnevan.xml.mdfe.evento.EventoMDFE;

import java.io.InputStream;

/**
 * Base for the versioned parsers that turn an MDF-e event TXT file into an EventoMDFE object; the
 * version tag picks the subclass.
 */
public abstract class ParseTXTEventoMDFEFactory {
    /**
     * Implementations come from getFactory's getInstance calls, so one object may serve every
     * caller of a version.
     */
    public abstract EventoMDFE parse(InputStream is) throws ParseException;

    /**
     * The key must match the whole tag, braces included, such as "{1.02}"; any unlisted tag
     * returns null.
     */
    public static ParseTXTEventoMDFEFactory getFactory(String versao) {

        // A null tag throws NullPointerException from the string switch.
        switch (versao) {
            case "{1.00}":
                return ParseTXTEventoMDFEv100.getInstance();
            case "{1.01}":
                return ParseTXTEventoMDFEv101.getInstance();
            case "{1.02}":
                return ParseTXTEventoMDFEv102.getInstance();

            default:
                return null;
        }
    }
}
