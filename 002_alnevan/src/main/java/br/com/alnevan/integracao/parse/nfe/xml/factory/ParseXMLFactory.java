/*
 * Picks the XML NF-e parser for a layout version string and returns that version's shared
 * instance. Each returned class must extend this abstract type to satisfy the switch's return
 * type. Callers then call parse with a JAXBContext and the raw XML bytes.
 */
package br.com.alnevan.integracao.parse.nfe.xml.factory;

import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.NF;
import br.com.alnevan.integracao.parse.nfe.xml.v1.ParseXMLEnvioNFE;
import br.com.alnevan.integracao.parse.nfe.xml.v2.ParseXMLEnvioNFEv200;
import br.com.alnevan.integracao.parse.nfe.xml.v3.ParseXMLEnvioNFEv310;
import br.com.alnevan.integracao.parse.nfe.xml.v4.ParseXMLEnvioNFEv400;
import br.com.alnevan.parse.ParseException;

import javax.xml.bind.JAXBContext;

public abstract class ParseXMLFactory 
{
    /**
     * Matching is exact on the string: "3.10" gives the v3.10 parser, while "3.1" or any unlisted
     * version falls to the default parser, and a null versao throws NullPointerException.
     */
    public static ParseXMLFactory getFactory(String versao, String caractereDelimitador)
    {
        return switch (versao) 
               {
                        case "2.00" -> ParseXMLEnvioNFEv200.getInstance(caractereDelimitador);
                        case "3.10" -> ParseXMLEnvioNFEv310.getInstance(caractereDelimitador);
                        case "4.00" -> ParseXMLEnvioNFEv400.getInstance(caractereDelimitador);
                        default ->  ParseXMLEnvioNFE.getInstance(caractereDelimitador);
               };
    }
    
    /**
     * Turns the raw XML bytes into an NF using the JAXBContext supplied by the caller.
     */
    public abstract NF parse(JAXBContext catalog, byte[] arquivoXML) throws ParseException ;
    
}
