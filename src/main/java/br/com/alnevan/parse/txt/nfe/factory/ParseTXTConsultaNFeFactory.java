/*
 * Returns the consulta parser singleton only for layout "{1.00}" and null for any other version.
 * Callers must check the result before calling parse, which reads a text stream into an
 * EnvioConsulta.
 */
package br.com.alnevan.parse.txt.nfe.factory;

import br.com.alnevan.monitor.EnvioConsulta;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.nfe.ParseTXTConsultaNFE;

import java.io.InputStream;

public abstract class ParseTXTConsultaNFeFactory {
    
    public static ParseTXTConsultaNFeFactory getFactory(String versao, String caractereDelimitador) {
        if (versao.equals("{1.00}")) {
            return ParseTXTConsultaNFE.getInstance();
        }
        else {
            return null;
        }
    }
    
    /**Lê o arquivo TXT */
    public abstract EnvioConsulta parse(InputStream in) throws ParseException;
}
