/*
 * Chooses the inutilização text parser. Exactly "{2.00}" selects the v2.00 singleton, and every
 * other version string falls back to the original parser. versao must be non-null, and the
 * delimiter argument is ignored.
 */
package br.com.alnevan.parse.txt.nfe.factory;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.nfe.ParseTXTInutilizacaoNFE;
import br.com.alnevan.parse.txt.nfe.v2.ParseTXTInutilizacaoNFEv200;
import br.com.alnevan.util.nfe.Util;

import java.io.InputStream;

public abstract class ParseTXTInutFactory {
    
    public static ParseTXTInutFactory getFactory(String versao, String caractereDelimitador) {
        if (versao.equals("{2.00}")) {
            return ParseTXTInutilizacaoNFEv200.getInstance();
        }
        return ParseTXTInutilizacaoNFE.getInstance();
    }
    
    public abstract Util.EnvInutilizacao parse(InputStream in) throws ParseException;
}
