/*
 * Picks the TXT parser for an RPS send file by its layout version and declares the parse method
 * that every version implements. getFactory maps the exact version text, braces included, to a
 * per-version instance. The caller then passes the file's stream to parse on that instance and
 * gets the Rps back.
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
     * The match is exact and case-sensitive: "{1.04}" selects V104, but "1.04" without braces
     * matches nothing. A null versao makes the String switch throw NullPointerException.
     */
    public static ParseTXTEnvioNFSEFactory getFactory(String versao) {
        switch (versao) {
            case ("{1.00}"):
                return ParseTXTEnvioNFSEv100.getInstance();
            case ("{1.01}"):
                return ParseTXTEnvioNFSEV101.getInstance();
            case ("{1.02}"):
                return ParseTXTEnvioNFSEV102.getInstance();
            case ("{1.03}"):
                return ParseTXTEnvioNFSEV103.getInstance();
            case ("{1.04}"):
                return ParseTXTEnvioNFSEV104.getInstance();
            case ("{1.05}"):
                return ParseTXTEnvioNFSEV105.getInstance();
            case ("{1.06}"):
                return ParseTXTEnvioNFSEV106.getInstance();
        }
        // This is reached for any version not listed above, so callers must check for null before
        // calling parse.
        return null;
    }

    /**
     * Método utilizado para fazer o parse do TXT de envio_rps por versao de NFSE.
     * @param is InputStream com o conteudo
     * @return Rps criado
     * @throws ParseEnvioException Exceção de erro
     */
    public abstract Rps parse(InputStream is) throws ParseEnvioException;
}
