package br.com.alnevan.parse.xml.cte.factory;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.xml.cte.v2.ParseXMLEventoCTE;
import br.com.alnevan.xml.cte.V200.EventoCTE;

public abstract class ParseXMLEventoFactoryCTe {

    /**
     * Only "2.00" is recognised; any other version yields null, so callers must check the result
     * before calling parse.
     */
    public static ParseXMLEventoFactoryCTe getFactory(String versao) {
        if (versao.equals("2.00")) {
            return ParseXMLEventoCTE.getInstance();
        }
        return null;
    }
    
    public abstract EventoCTE parse(byte[] arquivo) throws ParseException;
    
}
