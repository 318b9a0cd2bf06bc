/*
 * Turns a CT-e OS issuance text file into a CTeOS object, using a parser chosen by layout version.
 * Callers pass the version tag and field delimiter to getFactory, which returns an instance from
 * that version's getInstance, and then call parse with the input stream. The protected static
 * valueTo* helpers map numeric codes read from the text into enum constants for the version
 * parsers. Each helper returns null for a null, blank, non-numeric or unmapped code instead of
 * throwing, so a bad code leaves the target field unset.
 */
package br.com.alnevan.parse.txt.cteos;

import br.com.alnevan.cteos.emissao.CTeOS;
import br.com.alnevan.cteos.emissao.ResponsavelSeguro;
import br.com.alnevan.cteos.emissao.TipoICMSTomador;
import br.com.alnevan.cteos.emissao.TipoModal;
import br.com.alnevan.cteos.emissao.TipoProprietario;
import br.com.alnevan.cteos.emissao.TipoServico;
import br.com.alnevan.parse.ParseEnvioException;
import br.com.alnevan.parse.txt.cteos.v1.ParseTXTEnvioCTEOSv100;
import br.com.alnevan.parse.txt.cteos.v1.ParseTXTEnvioCTEOSv101;

import java.io.InputStream;

public abstract class ParseTXTEnvioCTEOSFactory {

    /**
     * The version must match exactly, braces included: "{1.00}" or "{1.01}". Any other tag, such
     * as "1.00", yields null, so callers must check the result before calling parse. The delimiter
     * is passed on only to the chosen version's getInstance.
     */
    public static ParseTXTEnvioCTEOSFactory getFactory(String versao, String caractereDelimitador) {
        switch (versao) {
            case "{1.00}":
                return ParseTXTEnvioCTEOSv100.getInstance(caractereDelimitador);
            case "{1.01}":
                return ParseTXTEnvioCTEOSv101.getInstance(caractereDelimitador);
            default:
                return null;
        }
    }

    /**
     * Implementations report failures through ParseEnvioException, the only checked exception this
     * signature allows.
     */
    public abstract CTeOS parse(InputStream is) throws ParseEnvioException;

    /**
     * The blank check uses trim, but Integer.parseInt gets the untrimmed value, so " 1" fails to
     * parse and is caught, giving null. Example: "3" gives FERROVIARIO, while "4" and "x" give
     * null.
     */
    protected static TipoModal valueToTipoModal(final String value) {
        if (value == null || value.trim().equals("")) {
            return null;
        }

        try {
            switch (Integer.parseInt(value)) {
                case 0:
                    return TipoModal.RODOVIARIO;
                case 1:
                    return TipoModal.AQUAVIARIO;
                case 2:
                    return TipoModal.AEREO;
                case 3:
                    return TipoModal.FERROVIARIO;
                default:
                    return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same null rules as valueToTipoModal. Only codes 0, 1 and 2 are mapped, so "3" gives null.
     */
    protected static TipoServico valueToTipoServico(final String value) {
        if (value == null || value.trim().equals("")) {
            return null;
        }

        try {
            switch (Integer.parseInt(value)) {
                case 0:
                    return TipoServico.EXCESSO_BAGAGEM;
                case 1:
                    return TipoServico.TRANSPORTE_PESSOAS;
                case 2:
                    return TipoServico.TRANSPORTE_VALORES;
                default:
                    return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same rules as the other helpers, with three codes; "2" maps to NAO_CONTRIBUINTE.
     */
    protected static TipoICMSTomador valueToTipoIcmsTomador(final String value) {
        if (value == null || value.trim().equals("")) {
            return null;
        }

        try {
            switch (Integer.parseInt(value)) {
                case 0:
                    return TipoICMSTomador.CONTRIBUINTE;
                case 1:
                    return TipoICMSTomador.ISENTO;
                case 2:
                    return TipoICMSTomador.NAO_CONTRIBUINTE;
                default:
                    return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Only two codes exist here: "0" gives EMITENTE, "1" gives TOMADOR, and anything else gives
     * null.
     */
    protected static ResponsavelSeguro valueToResponsavelSeguro(final String value) {
        if (value == null || value.trim().equals("")) {
            return null;
        }

        try {
            switch (Integer.parseInt(value)) {
                case 0:
                    return ResponsavelSeguro.EMITENTE;
                case 1:
                    return ResponsavelSeguro.TOMADOR;
                default:
                    return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same rules as the other helpers, for codes 0 to 2; "2" gives OUTROS.
     */
    protected static TipoProprietario valueToTipoProprietario(final String value) {
        if (value == null || value.trim().equals("")) {
            return null;
        }

        try {
            switch (Integer.parseInt(value)) {
                case 0:
                    return TipoProprietario.TAC_AGREGADO;
                case 1:
                    return TipoProprietario.TAC_INDEPENDENTE;
                case 2:
                    return TipoProprietario.OUTROS;
                default:
                    return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

}
