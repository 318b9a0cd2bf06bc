/*
 * Chooses the event-file parser by layout version and provides the species-code mapping that the
 * 1.00 parser uses when it reads GTV species lines. Only "{1.00}" is recognised, and any other tag
 * gives null, so callers must check the result before calling parse.
 */
package br.com.alnevan.parse.txt.cteos;

import br.com.alnevan.cteos.evento.TipoEspecieGTV;
import br.com.alnevan.evento.cteos.dto.EventoCTEOS;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.cteos.v1.ParseTXTEventoCTEOSv100;

import java.io.InputStream;

public abstract class ParseTXTEventoCTEOSFactory {

    public static ParseTXTEventoCTEOSFactory getFactory(String versao, String caractereDelimitador) {
        if (versao.equals("{1.00}")) {
            return ParseTXTEventoCTEOSv100.getInstance();
        } else {
            return null;
        }
    }

    public abstract EventoCTEOS parse(InputStream is) throws ParseException;

    /**
     * Null or blank input gives null, and so does a non-numeric or unmapped code. The untrimmed
     * value is parsed, so " 2" also gives null. Example: "1" gives CHEQUE and "3" gives OUTROS.
     */
    protected static TipoEspecieGTV valueToTipoEspecieGtv(final String value) {
        if (value == null || value.trim().equals("")) {
            return null;
        }

        try {
            switch (Integer.parseInt(value)) {
                case 0:
                    return TipoEspecieGTV.NUMERARIO;
                case 1:
                    return TipoEspecieGTV.CHEQUE;
                case 2:
                    return TipoEspecieGTV.MOEDA;
                case 3:
                    return TipoEspecieGTV.OUTROS;
                default:
                    return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

}
