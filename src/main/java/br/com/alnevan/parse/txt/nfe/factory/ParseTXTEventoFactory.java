/*
 * Returns the event parser singleton for "{1.00}" or "{1.01}", each built with the given delimiter
 * character, and null for any other version. parse reads the text stream into one Util.EnvEvento.
 */
package br.com.alnevan.parse.txt.nfe.factory;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.nfe.v1.ParseTXTEventoNFEv100;
import br.com.alnevan.parse.txt.nfe.v1.ParseTXTEventoNFEv101;
import br.com.alnevan.util.nfe.Util;

import java.io.InputStream;

public abstract class ParseTXTEventoFactory {
    
    public static ParseTXTEventoFactory getFactory(String versao, String caractereDelimitador) {
        if(versao.equals("{1.00}")) {
            return ParseTXTEventoNFEv100.getInstance(caractereDelimitador);
        }
        else if(versao.equals("{1.01}")) {
            return ParseTXTEventoNFEv101.getInstance(caractereDelimitador);
        }
        return null;
    }
    
    public abstract Util.EnvEvento parse(InputStream in) throws ParseException;
}
