/*
 * Selects the NFS-e event text parser singleton for a version tag in braces; each parser reads an
 * input stream into an EventoNFSE.
 */
package br.com.alnevan.parse.txt.nfse.factory;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.nfse.v1.ParseTXTEventoNFSEv100;
import br.com.alnevan.parse.txt.nfse.v1.ParseTXTEventoNFSEv101;
import br.com.alnevan.xml.nfse.evento.EventoNFSE;

import java.io.InputStream;

public abstract class ParseTXTEventoNFSEFactory {

    /**
     * Only "{1.00}" and "{1.01}" are known, and any other tag returns null. A null tag makes the
     * switch throw NullPointerException.
     */
    public static ParseTXTEventoNFSEFactory getFactory(String versao) {
        switch (versao) {
            case "{1.00}":
                return ParseTXTEventoNFSEv100.getInstance();
            case "{1.01}":
                return ParseTXTEventoNFSEv101.getInstance();
            default:
                return null;
        }
    }

    public abstract EventoNFSE parse(final InputStream file) throws ParseException;
}
