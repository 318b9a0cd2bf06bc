/*
 * Returns the status-query parser singleton only for layout "{1.00}" and null otherwise, so
 * callers must check for null. Each implementation's parse reads a text stream into one
 * Util.EnvConsultaStatus.
 */
package br.com.alnevan.parse.txt.nfe.factory;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.nfe.v1.ParseTXTConsultaStatusNFEv100;
import br.com.alnevan.util.nfe.Util;

import java.io.InputStream;

public abstract class ParseTXTConsultaStatusFactory {
    
    public static ParseTXTConsultaStatusFactory getFactory(String versao, String caractereDelimitador) {
        if (versao.equals("{1.00}")) {
            return ParseTXTConsultaStatusNFEv100.getInstance();
        }
        else {
            return null;
        }
    }
    
    public abstract Util.EnvConsultaStatus parse(InputStream in) throws ParseException;
}
