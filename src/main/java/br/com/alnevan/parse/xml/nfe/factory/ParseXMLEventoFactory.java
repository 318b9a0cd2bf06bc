package br.com.alnevan.parse.xml.nfe.factory;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.xml.nfe.v1.ParseXMLEventoNFE;
import br.com.alnevan.util.nfe.Util;

/**
 * DESCRICAO: Faz o parse do conteúdo do XML do evento
 * RESPONSABILIDADE: Efetuar parse das informações do XML do evento para um
 * objeto da classe EnvEvento
 */
public abstract class ParseXMLEventoFactory {

    /**
     * Only version "1.00" has an event parser; any other value returns null, and a null versao
     * throws NullPointerException.
     */
    public static ParseXMLEventoFactory getFactory(String versao) {
        if (versao.equals("1.00"))
            return ParseXMLEventoNFE.getInstance();
        return null;
    }

    /**
     * @param arquivo - array de bytes correspondente ao conteudo do XML
     * @return - conteudo formatado para ser utilizado na integracao
     */
    abstract public Util.EnvEvento parse(byte[] arquivo) throws ParseException;
}
