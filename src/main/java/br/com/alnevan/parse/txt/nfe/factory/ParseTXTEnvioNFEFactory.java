/*
 * Maps a braced layout version string to the matching NF-e send parser singleton. The delimiter
 * character is passed through to each getInstance. Every subclass implements parse, which turns
 * the text stream into one Nf.
 */
package br.com.alnevan.parse.txt.nfe.factory;

import br.com.alnevan.nfe.Nf;
import br.com.alnevan.parse.ParseEnvioException;
import br.com.alnevan.parse.txt.nfe.v1.ParseTXTEnvioNFE;
import br.com.alnevan.parse.txt.nfe.v2.ParseTXTEnvioNFEv200;
import br.com.alnevan.parse.txt.nfe.v2.ParseTXTEnvioNFEv201;
import br.com.alnevan.parse.txt.nfe.v2.ParseTXTEnvioNFEv202;
import br.com.alnevan.parse.txt.nfe.v2.ParseTXTEnvioNFEv203;
import br.com.alnevan.parse.txt.nfe.v2.ParseTXTEnvioNFEv204;
import br.com.alnevan.parse.txt.nfe.v2.ParseTXTEnvioNFEv205;
import br.com.alnevan.parse.txt.nfe.v3.ParseTXTEnvioNFEv300;
import br.com.alnevan.parse.txt.nfe.v3.ParseTXTEnvioNFEv301;
import br.com.alnevan.parse.txt.nfe.v4.ParseTXTEnvioNFEv400;
import br.com.alnevan.parse.txt.nfe.v4.ParseTXTEnvioNFEv401;
import br.com.alnevan.parse.txt.nfe.v4.ParseTXTEnvioNFEv402;
import br.com.alnevan.parse.txt.nfe.v4.ParseTXTEnvioNFEv403;
import br.com.alnevan.parse.txt.nfe.v4.ParseTXTEnvioNFEv404;
import br.com.alnevan.parse.txt.nfe.v4.ParseTXTEnvioNFEv405;
import br.com.alnevan.parse.txt.nfe.v4.ParseTXTEnvioNFEv406;

import java.io.InputStream;

public abstract class ParseTXTEnvioNFEFactory {
    
    public static ParseTXTEnvioNFEFactory getFactory(String versao, String caractereDelimitador) {
        // Switching on a String throws NullPointerException when versao is null.
        switch(versao) {
            // The default label shares the 1.0x branch, so a version that is not listed, such as
            // "{9.99}", falls back to the version-1 parser instead of failing.
            default:
            case "{1.00}":case "{1.01}":case "{1.02}":case "{1.03}":case "{1.04}":
                return ParseTXTEnvioNFE.getInstance(caractereDelimitador);
            //versao 2
            case "{2.00}":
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
            //versao 3
            case "{3.00}":
                return ParseTXTEnvioNFEv300.getInstance(caractereDelimitador);
            case "{3.01}":
                return ParseTXTEnvioNFEv301.getInstance(caractereDelimitador);
            //versao 4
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
            // This is the newest listed layout. A new layout version needs its own case, because
            // otherwise it silently reaches the version-1 parser through default.
            case "{4.06}":
                return ParseTXTEnvioNFEv406.getInstance(caractereDelimitador);
        }
    }
    
    /**
     * Implementations report errors as ParseEnvioException, unlike the other factories here, which
     * use ParseException.
     */
    public abstract Nf parse(InputStream in) throws ParseEnvioException;
}
