/*
 * Chooses, from a layout version string, the parser that reads a text submission into an Mdfe
 * object. A caller gets a parser from getFactory and then calls parse on it with the input stream.
 * Each concrete subclass implements parse for its own version.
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

public abstract class ParseTXTEnvioMDFEFactory {
    public abstract Mdfe parse(InputStream is) throws ParseEnvioException;


    /**
     * The version must match a case label exactly, braces included, such as "{2.08}". Any other
     * text returns null, so callers must check the result before calling parse. A null versao
     * throws NullPointerException, as any switch on a null String does.
     */
    public static ParseTXTEnvioMDFEFactory getFactory(String versao) {

        switch (versao){
            case "{1.00}":
                return ParseTXTEnvioMDFEv100.getInstance();
            case "{1.01}":
                return ParseTXTEnvioMDFEv101.getInstance();
            case "{1.02}":
                return ParseTXTEnvioMDFEv102.getInstance();
            case "{1.03}":
                return ParseTXTEnvioMDFEv103.getInstance();
            case "{2.00}":
                return ParseTXTEnvioMDFEv200.getInstance();
            case "{2.01}":
                return ParseTXTEnvioMDFEv201.getInstance();
            case "{2.02}":
                return ParseTXTEnvioMDFEv202.getInstance();
            case "{2.03}":
                return ParseTXTEnvioMDFEv203.getInstance();
            case "{2.04}":
                return ParseTXTEnvioMDFEv204.getInstance();
            case "{2.05}":
                return  ParseTXTEnvioMDFEv205.getInstance();
            case "{2.06}":
                return ParseTXTEnvioMDFEv206.getInstance();
            case "{2.07}":
                return ParseTXTEnvioMDFEv207.getInstance();
            case "{2.08}":
                return ParseTXTEnvioMDFEv208.getInstance();

            default:
                return null;
        }

    }

}
