/*
 * Maps a layout version to its submission parser and passes the delimiter character to that
 * parser's getInstance; only "3.00" and "4.00" are mapped, and any other value returns null.
 */
package br.com.alnevan.parse.xml.cte.factory;

import br.com.alnevan.integracao.interfaces.cte.dto.emissao.CTe;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.xml.cte.v3.ParseXMLEnvioCTEv300;
import br.com.alnevan.parse.xml.cte.v4.ParseXMLEnvioCTEv400;

import javax.xml.bind.JAXBContext;

public abstract class ParseXMLFactoryCTe {

    public static ParseXMLFactoryCTe getFactory(String versao, String caractereDelimitador) {
        switch (versao) {
            case "3.00":
                return ParseXMLEnvioCTEv300.getInstance(caractereDelimitador);
            case "4.00":
                return ParseXMLEnvioCTEv400.getInstance(caractereDelimitador);
            default:
                return null;
        }
    }

    /**
     * Here the caller supplies the JAXBContext, while the event parsers build their own.
     */
    public abstract CTe parse(JAXBContext contexto, byte[] arquivo) throws ParseException;

}
