/*
 * Picks the MDF-e text parser for a layout version tag and returns it as this abstract type. A
 * caller first calls getFactory with the tag, then calls parse on the result with the input
 * stream. Each listed version maps to its own class's getInstance result, and this class holds no
 * state.
 */
package br.com.alnevan.parse.txt.mdfe.factory;

import br.com.alnevan.parse.ParseEnvioException;
import br.com.alnevan.parse.txt.mdfe.v1.ParseTXTEnvioMDFEv100;
import br.com.alnevan.parse.txt.mdfe.v1.ParseTXTEnvioMDFEv101;
import br.com.alnevan.parse.txt.mdfe.v1.ParseTXTEnvioMDFEv102;
import br.com.alnevan.parse.txt.mdfe.v1.ParseTXTEnvioMDFEv103;
import br.com.alnevan.parse.txt.mdfe.v2.ParseTXTEnvioMDFEv200;
import br.com.alnevan.parse.txt.mdfe.v2.ParseTXTEnvioMDFEv201;
import br.com.alnevan.parse.txt.mdfe.v2.ParseTXTEnvioMDFEv202;
import br.com.alnevan.parse.txt.mdfe.v2.ParseTXTEnvioMDFEv203;
import br.com.alnevan.parse.txt.mdfe.v2.ParseTXTEnvioMDFEv204;
import br.com.alnevan.parse.txt.mdfe.v2.ParseTXTEnvioMDFEv205;
import br.com.alnevan.parse.txt.mdfe.v2.ParseTXTEnvioMDFEv206;
import br.com.alnevan.parse.txt.mdfe.v2.ParseTXTEnvioMDFEv207;
import br.com.alnevan.parse.txt.mdfe.v2.ParseTXTEnvioMDFEv208;
import br.com.alnevan.xml.mdfe.envio.Mdfe;

import java.io.InputStream;

/**
 * Subclasses supply parse; callers get an instance through getFactory.
 */
public abstract class ParseTXTEnvioMDFEFactory {

    /**
     * The tag must match exactly, braces included: "{2.08}" selects the 2.08 parser, while "2.08"
     * or "{2.8}" falls to default. A null tag throws NullPointerException from the string switch
     * instead of returning null.
     */
    public static ParseTXTEnvioMDFEFactory getFactory(String versao) {
        return switch (versao) {
            case "{1.00}" -> ParseTXTEnvioMDFEv100.getInstance();
            case "{1.01}" -> ParseTXTEnvioMDFEv101.getInstance();
            case "{1.02}" -> ParseTXTEnvioMDFEv102.getInstance();
            case "{1.03}" -> ParseTXTEnvioMDFEv103.getInstance();
            case "{2.00}" -> ParseTXTEnvioMDFEv200.getInstance();
            case "{2.01}" -> ParseTXTEnvioMDFEv201.getInstance();
            case "{2.02}" -> ParseTXTEnvioMDFEv202.getInstance();
            case "{2.03}" -> ParseTXTEnvioMDFEv203.getInstance();
            case "{2.04}" -> ParseTXTEnvioMDFEv204.getInstance();
            case "{2.05}" -> ParseTXTEnvioMDFEv205.getInstance();
            case "{2.06}" -> ParseTXTEnvioMDFEv206.getInstance();
            case "{2.07}" -> ParseTXTEnvioMDFEv207.getInstance();
            case "{2.08}" -> ParseTXTEnvioMDFEv208.getInstance();
            // An unrecognised tag returns null, so callers must check the result before calling
            // parse.
            default -> null;
        };
    }

    /**
     * Reads one MDF-e from the stream and reports layout problems as ParseEnvioException.
     */
    public abstract Mdfe parse(InputStream is) throws ParseEnvioException;
}
