package br.com.alnevan.parse.txt.mdfe.v2;

/**
 * Parser for MDF-e TXT layout 2.07; reads every line as layout 2.06 does.
 */
public class ParseTXTEnvioMDFEv207 extends ParseTXTEnvioMDFEv206 {

    private static ParseTXTEnvioMDFEv207 instance;

    public static ParseTXTEnvioMDFEv207 getInstance() {
        // Built on the first call and returned by every later one; this subclass declares no
        // fields of its own.
        if (instance == null) {
            instance = new ParseTXTEnvioMDFEv207();
        }
        return instance;
    }
}
