/*
 * Chooses the parser for CT-e emission text by layout version and declares its contract: read an
 * InputStream and return a CTe, or throw ParseEnvioException. Versions "{3.00}", "{4.00}" and
 * "{5.00}" are recognised and any other returns null.
 */
package br.com.alnevan.parse.txt.cte.factory;

import br.com.alnevan.integracao.interfaces.cte.dto.emissao.CTe;
import br.com.alnevan.parse.ParseEnvioException;
import br.com.alnevan.parse.txt.cte.v3.ParseTXTEnvioCTEv300;
import br.com.alnevan.parse.txt.cte.v4.ParseTXTEnvioCTEv400;
import br.com.alnevan.parse.txt.cte.v5.ParseTXTEnvioCTEv500;

import java.io.InputStream;

public abstract class ParseTXTEnvioCTEFactory {

    public static ParseTXTEnvioCTEFactory getFactory(String versao, String caractereDelimitador) {
        // The delimiter character is passed to the chosen version's getInstance, so it is decided
        // when the parser is obtained, not per parse call.
        switch (versao) {
            case "{3.00}":
                return ParseTXTEnvioCTEv300.getInstance(caractereDelimitador);
            case "{4.00}":
                return ParseTXTEnvioCTEv400.getInstance(caractereDelimitador);
            case "{5.00}":
                return ParseTXTEnvioCTEv500.getInstance(caractereDelimitador);
            default:
                return null;
        }
    }

    public abstract CTe parse(InputStream is) throws ParseEnvioException;

}
