/*
 * Chooses a SEFAZ send parser. Exactly "2.00", written without the braces the other factories
 * expect, selects the v2.00 singleton, and anything else gets the default one. Subclasses supply
 * parse, which returns a raw ArrayList, and consisteArquivo, and both read from a stream.
 */
package br.com.alnevan.parse.txt.nfe.factory;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.nfe.ParseSEFAZEnvioNFE;
import br.com.alnevan.parse.txt.nfe.v2.ParseSEFAZEnvioNFEv200;

import java.io.InputStream;
import java.util.ArrayList;

public abstract class ParseTXTSefazFactory {
    
    public static ParseTXTSefazFactory getFactory(String versao) {
        if (versao.equals("2.00")) {
            return ParseSEFAZEnvioNFEv200.getInstance();
        } 
        return ParseSEFAZEnvioNFE.getInstance();
    }
    
    public abstract ArrayList parse(InputStream in) throws ParseException;
    public abstract void consisteArquivo(InputStream in) throws ParseException;
}
