/*
 * Maps an NF-e layout version string to the singleton parser for that layout, passing the
 * delimiter character along; the chosen parser then turns raw XML bytes into an Nf through parse.
 */
package br.com.alnevan.parse.xml.nfe.factory;

import br.com.alnevan.nfe.Nf;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.xml.nfe.v1.ParseXMLEnvioNFE;
import br.com.alnevan.parse.xml.nfe.v2.ParseXMLEnvioNFEv200;
import br.com.alnevan.parse.xml.nfe.v3.ParseXMLEnvioNFEv310;
import br.com.alnevan.parse.xml.nfe.v4.ParseXMLEnvioNFEv400;

import javax.xml.bind.JAXBContext;

public abstract class ParseXMLFactory {

	public static ParseXMLFactory getFactory(String versao, String caractereDelimitador)
	{
        switch (versao)
        {
            case "2.00":return ParseXMLEnvioNFEv200.getInstance(caractereDelimitador);
            case "3.10":return ParseXMLEnvioNFEv310.getInstance(caractereDelimitador);
            case "4.00":return ParseXMLEnvioNFEv400.getInstance(caractereDelimitador);
            // Any value other than the three listed falls to the v1 parser; a null versao throws
            // NullPointerException from the String switch.
            default:return ParseXMLEnvioNFE.getInstance(caractereDelimitador);
        }
	}

	abstract public Nf parse(JAXBContext ctx, byte[] arquivo) throws ParseException;
}
