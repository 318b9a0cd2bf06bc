/*
 * Maps a version tag written in braces, such as "{1.03}", to the singleton parser for that layout
 * of the NFS-e submission text. Each returned parser turns an input stream into an Rps through
 * parse.
 */
package br.com.alnevan.parse.txt.nfse.factory;

import br.com.alnevan.parse.ParseEnvioException;
import br.com.alnevan.parse.txt.nfse.v1.ParseTXTEnvioNFSEV101;
import br.com.alnevan.parse.txt.nfse.v1.ParseTXTEnvioNFSEV102;
import br.com.alnevan.parse.txt.nfse.v1.ParseTXTEnvioNFSEV103;
import br.com.alnevan.parse.txt.nfse.v1.ParseTXTEnvioNFSEV104;
import br.com.alnevan.parse.txt.nfse.v1.ParseTXTEnvioNFSEV105;
import br.com.alnevan.parse.txt.nfse.v1.ParseTXTEnvioNFSEV106;
import br.com.alnevan.parse.txt.nfse.v1.ParseTXTEnvioNFSEv100;
import br.com.alnevan.xml.nfse.envio.v100.Rps;

import java.io.InputStream;

public abstract class ParseTXTEnvioNFSEFactory {

    /**
     * The tag must match exactly, braces included. An unlisted tag gives null, so callers must
     * check for null before calling parse. A null versao makes the string switch throw
     * NullPointerException.
     */
    public static ParseTXTEnvioNFSEFactory getFactory(String versao) {
        switch (versao) {
            case "{1.00}":
                return ParseTXTEnvioNFSEv100.getInstance();
            case "{1.01}":
                return ParseTXTEnvioNFSEV101.getInstance();
            case "{1.02}":
                return ParseTXTEnvioNFSEV102.getInstance();
            case "{1.03}":
                return ParseTXTEnvioNFSEV103.getInstance();
            case "{1.04}":
                return ParseTXTEnvioNFSEV104.getInstance();
            case "{1.05}":
                return ParseTXTEnvioNFSEV105.getInstance();
            case "{1.06}":
                return ParseTXTEnvioNFSEV106.getInstance();
            default:
                return null;
        }
    }

    /**
     * Each version singleton implements this, and a read failure comes back as
     * ParseEnvioException.
     */
    public abstract Rps parse(final InputStream file) throws ParseEnvioException;
}
