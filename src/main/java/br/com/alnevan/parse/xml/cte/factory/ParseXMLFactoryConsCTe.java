/*
 * Selects the ParseXMLConsCTE parser for a layout version and returns that version's shared
 * instance. Its parse turns the raw file bytes into an EnvioConsulta using the caller's JAXB
 * context.
 */
package br.com.alnevan.parse.xml.cte.factory;

import br.com.alnevan.monitor.EnvioConsulta;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.xml.cte.v1.ParseXMLConsCTEv104;
import br.com.alnevan.parse.xml.cte.v2.ParseXMLConsCTEv200;
import br.com.alnevan.parse.xml.cte.v3.ParseXMLConsCTEv300;

import javax.xml.bind.JAXBContext;

public abstract class ParseXMLFactoryConsCTe {

    /**
     * Returns null for versions other than "1.04", "2.00" and "3.00".
     */
    public static ParseXMLFactoryConsCTe getFactory(String versao, String caractereDelimitador) {
        // Versions are matched as exact strings, checked in the order 1.04, 2.00, 3.00; a null
        // versao throws NullPointerException here.
        if (versao.equals("1.04")) {
            return ParseXMLConsCTEv104.getInstance(caractereDelimitador);
        }
        if (versao.equals("2.00")) {
            return ParseXMLConsCTEv200.getInstance(caractereDelimitador);
        }
        if (versao.equals("3.00")) {
            return ParseXMLConsCTEv300.getInstance(caractereDelimitador);
        }
        return null;
    }

    /**
     * Every version's parser returns the same EnvioConsulta type, so callers can handle the result
     * without knowing which version produced it.
     */
    public abstract EnvioConsulta parse(JAXBContext ctx, byte[] arquivo) throws ParseException;
}
