package br.com.alnevan.parse.txt.mdfe.v2;

/**
 * Parser for MDF-e TXT layout 2.02; reads every line as layout 2.01 does.
 */
public class ParseTXTEnvioMDFEv202 extends ParseTXTEnvioMDFEv201 {

    private static ParseTXTEnvioMDFEv202 instance;

    public static ParseTXTEnvioMDFEv202 getInstance() {
        if (instance == null) {
            instance = new ParseTXTEnvioMDFEv202();
        }
        return instance;
    }
}
