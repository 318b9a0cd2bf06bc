package br.com.alnevan.parse.txt.mdfe.v2;

/**
 * Parser for MDF-e TXT layout 2.06; reads every line as layout 2.05 does.
 */
public class ParseTXTEnvioMDFEv206 extends ParseTXTEnvioMDFEv205 {

    private static ParseTXTEnvioMDFEv206 instance;

    public static ParseTXTEnvioMDFEv206 getInstance() {
        if (instance == null) {
            instance = new ParseTXTEnvioMDFEv206();
        }
        return instance;
    }
}
