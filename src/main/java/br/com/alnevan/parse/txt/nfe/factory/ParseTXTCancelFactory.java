/*
 * Chooses the cancellation text parser by layout version. Exactly "{2.00}" selects the v2.00
 * singleton, and any other value, including an unknown one, gets the original parser. versao must
 * be non-null because equals is called on it, and the delimiter argument plays no part in the
 * choice.
 */
package br.com.alnevan.parse.txt.nfe.factory;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.nfe.ParseTXTCancelamentoNFE;
import br.com.alnevan.parse.txt.nfe.v2.ParseTXTCancelamentoNFEv200;
import br.com.alnevan.util.nfe.Util;

import java.io.InputStream;

public abstract class ParseTXTCancelFactory {
    
    public static ParseTXTCancelFactory getFactory(String versao, String caractereDelimitador) {
        if (versao.equals("{2.00}")) {
            return ParseTXTCancelamentoNFEv200.getInstance();
        }
        return ParseTXTCancelamentoNFE.getInstance();
    }
    
    public abstract Util.EnvCancelamento parse(InputStream in) throws ParseException;
}
