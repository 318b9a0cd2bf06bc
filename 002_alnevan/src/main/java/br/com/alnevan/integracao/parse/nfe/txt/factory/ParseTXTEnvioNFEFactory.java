/*
 * Chooses the text-file parser for an outgoing document from a version tag. getFactory compares
 * the tag exactly, braces included, against fifteen known tags: six 2.x, two 3.x and seven 4.x. On
 * a match it returns that version's getInstance result, with the delimiter character passed
 * straight through. Any other tag gets the v1 ParseTXTEnvioNFE. Callers then call parse on the
 * returned object to turn an InputStream into an NF, and each version subclass supplies its own
 * parse.
 */
package br.com.alnevan.integracao.parse.nfe.txt.factory;

import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.NF;
import br.com.alnevan.integracao.parse.nfe.txt.v1.ParseTXTEnvioNFE;
import br.com.alnevan.integracao.parse.nfe.txt.v2.ParseTXTEnvioNFEv200;
import br.com.alnevan.integracao.parse.nfe.txt.v2.ParseTXTEnvioNFEv201;
import br.com.alnevan.integracao.parse.nfe.txt.v2.ParseTXTEnvioNFEv202;
import br.com.alnevan.integracao.parse.nfe.txt.v2.ParseTXTEnvioNFEv203;
import br.com.alnevan.integracao.parse.nfe.txt.v2.ParseTXTEnvioNFEv204;
import br.com.alnevan.integracao.parse.nfe.txt.v2.ParseTXTEnvioNFEv205;
import br.com.alnevan.integracao.parse.nfe.txt.v3.ParseTXTEnvioNFEv300;
import br.com.alnevan.integracao.parse.nfe.txt.v3.ParseTXTEnvioNFEv301;
import br.com.alnevan.integracao.parse.nfe.txt.v4.ParseTXTEnvioNFEv400;
import br.com.alnevan.integracao.parse.nfe.txt.v4.ParseTXTEnvioNFEv401;
import br.com.alnevan.integracao.parse.nfe.txt.v4.ParseTXTEnvioNFEv402;
import br.com.alnevan.integracao.parse.nfe.txt.v4.ParseTXTEnvioNFEv403;
import br.com.alnevan.integracao.parse.nfe.txt.v4.ParseTXTEnvioNFEv404;
import br.com.alnevan.integracao.parse.nfe.txt.v4.ParseTXTEnvioNFEv405;
import br.com.alnevan.integracao.parse.nfe.txt.v4.ParseTXTEnvioNFEv406;
import br.com.alnevan.parse.ParseEnvioException;

import java.io.InputStream;

/**
 *
 * classe abstract para instanciar o parse do arquivo txt de envio de NFe
 *
 */
public abstract class ParseTXTEnvioNFEFactory {

    /**
     * Retorna o parse correto para uma versão do txt
     *
     * @param versao
     * @param caractereDelimitador
     * @return
     */
    public static ParseTXTEnvioNFEFactory getFactory(String versao, String caractereDelimitador) {
        // A String switch compares with equals. So "4.00" without braces, or with surrounding
        // spaces, matches no case and falls through to the v1 parser. A null versao throws
        // NullPointerException from the switch itself.
        switch (versao) {
            case "{2.00}":
                // Each branch returns that version's getInstance result, and caractereDelimitador
                // is forwarded on every call.
                return ParseTXTEnvioNFEv200.getInstance(caractereDelimitador);

            case "{2.01}":
                return ParseTXTEnvioNFEv201.getInstance(caractereDelimitador);

            case "{2.02}":
                return ParseTXTEnvioNFEv202.getInstance(caractereDelimitador);

            case "{2.03}":
                return ParseTXTEnvioNFEv203.getInstance(caractereDelimitador);

            case "{2.04}":
                return ParseTXTEnvioNFEv204.getInstance(caractereDelimitador);

            case "{2.05}":
                return ParseTXTEnvioNFEv205.getInstance(caractereDelimitador);

            case "{3.00}":
                return ParseTXTEnvioNFEv300.getInstance(caractereDelimitador);

            case "{3.01}":
                return ParseTXTEnvioNFEv301.getInstance(caractereDelimitador);

            case "{4.00}":
                return ParseTXTEnvioNFEv400.getInstance(caractereDelimitador);

            case "{4.01}":
                return ParseTXTEnvioNFEv401.getInstance(caractereDelimitador);

            case "{4.02}":
                return ParseTXTEnvioNFEv402.getInstance(caractereDelimitador);

            case "{4.03}":
                return ParseTXTEnvioNFEv403.getInstance(caractereDelimitador);
            
            case "{4.04}":
                return ParseTXTEnvioNFEv404.getInstance(caractereDelimitador);

            case "{4.05}":
                return ParseTXTEnvioNFEv405.getInstance(caractereDelimitador);

            // A new version needs its own case here. Without one, its tag quietly reaches the v1
            // parser below.
            case "{4.06}":
                return ParseTXTEnvioNFEv406.getInstance(caractereDelimitador);
        }

        // Reached for every tag not listed above, so an unrecognised tag yields the v1 parser
        // instead of an error.
        return ParseTXTEnvioNFE.getInstance(caractereDelimitador);
    }

    /**
     * Faz a leitura do txt de envio de NFe
     *
     * @param in
     * @return
     * @throws ParseEnvioException
     */
    public abstract NF parse(InputStream in) throws ParseEnvioException;
}
