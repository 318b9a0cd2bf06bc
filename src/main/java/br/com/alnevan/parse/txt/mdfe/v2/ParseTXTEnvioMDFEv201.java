package br.com.alnevan.parse.txt.mdfe.v2;

/**
 * Parser for MDF-e TXT layout 2.01; reads every line as layout 2.00 does.
 */
public class ParseTXTEnvioMDFEv201 extends ParseTXTEnvioMDFEv200 {

    private static ParseTXTEnvioMDFEv201 instance;

    public static ParseTXTEnvioMDFEv201 getInstance() {
        if (instance == null) {
            instance = new ParseTXTEnvioMDFEv201();
        }
        return instance;
    }
}
