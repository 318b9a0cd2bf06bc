package br.com.alnevan.parse.txt.mdfe.v2;

/**
 * Parser for MDF-e TXT layout 2.03; reads every line as layout 2.02 does.
 */
public class ParseTXTEnvioMDFEv203 extends ParseTXTEnvioMDFEv202 {

    private static ParseTXTEnvioMDFEv203 instance;

    public static ParseTXTEnvioMDFEv203 getInstance() {
        if (instance == null) {
            instance = new ParseTXTEnvioMDFEv203();
        }
        return instance;
    }
}
