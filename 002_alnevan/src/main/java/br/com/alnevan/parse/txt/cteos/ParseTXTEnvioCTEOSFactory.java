/*
 * Picks a text-layout parser for a CTe-OS emission by version string and supplies the code-to-enum
 * converters its subclasses share. getFactory maps the version to a subclass obtained through its
 * getInstance with the delimiter character. Callers then call parse on that subclass to turn an
 * InputStream into a CTeOS. The protected valueTo... helpers all follow one rule: a null, blank,
 * non-numeric or unmapped code yields null instead of an exception, so a bad code shows up as a
 * null field rather than a parse failure.
 */
package br.com.alnevan.parse.txt.cteos;

import br.com.alnevan.integracao.interfaces.cteos.dto.emissao.CTeOS;
import br.com.alnevan.integracao.interfaces.cteos.dto.emissao.ResponsavelSeguro;
import br.com.alnevan.integracao.interfaces.cteos.dto.emissao.TipoICMSTomador;
import br.com.alnevan.integracao.interfaces.cteos.dto.emissao.TipoModal;
import br.com.alnevan.integracao.interfaces.cteos.dto.emissao.TipoProprietario;
import br.com.alnevan.integracao.interfaces.cteos.dto.emissao.TipoServico;
import br.com.alnevan.parse.ParseEnvioException;
import br.com.alnevan.parse.txt.cteos.v1.ParseTXTEnvioCTEOSv100;
import br.com.alnevan.parse.txt.cteos.v1.ParseTXTEnvioCTEOSv101;

import java.io.InputStream;

/**
 *
 * Classe responsável por padronizar a interface e a implementação das classes
 * factory utilizadas na conversão de CTeOS.
 */
public abstract class ParseTXTEnvioCTEOSFactory {

    /**
     * The version must match exactly, braces included: "{1.00}" picks the 1.00 parser and "{1.01}"
     * the 1.01 parser. "1.00" without braces, or any other text, returns null, so callers must
     * check the result. A null versao throws NullPointerException, because a String switch
     * dereferences its argument.
     */
    public static ParseTXTEnvioCTEOSFactory getFactory(String versao, String caractereDelimitador) {

        switch (versao) {
            case "{1.00}": {
                return ParseTXTEnvioCTEOSv100.getInstance(caractereDelimitador);
            }
            case "{1.01}": {
                return ParseTXTEnvioCTEOSv101.getInstance(caractereDelimitador);
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Implemented per layout version; converts the whole stream into one CTeOS or reports the
     * problem as ParseEnvioException.
     */
    public abstract CTeOS parse(InputStream is) throws ParseEnvioException;

    /**
     * Maps a numeric modal code: "0" road, "1" water, "2" air, "3" rail. For example "2" gives
     * AEREO, while "4" falls to default and gives null.
     */
    protected static TipoModal valueToTipoModal(String valor) {
        if ((valor != null) && (!valor.trim().equals(""))) {
            // Integer.parseInt reads the untrimmed text, so anything it rejects, such as "1a",
            // lands in the catch and yields null, the same as an absent value.
            try {
                switch (Integer.parseInt(valor)) {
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
        } else {
            return null;
        }
    }

    /**
     * Service-type codes 0 to 2 map to EXCESSO_BAGAGEM, TRANSPORTE_PESSOAS and TRANSPORTE_VALORES
     * in that order; other numbers give null.
     */
    protected static TipoServico valueToTipoServico(String valor) {
        if ((valor != null) && (!valor.trim().equals(""))) {
            try {
                switch (Integer.parseInt(valor)) {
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
        } else {
            return null;
        }
    }

    /**
     * ICMS status of the tomador: "0" contributor, "1" exempt, "2" non-contributor, with the same
     * null rules as valueToTipoModal.
     */
    protected static TipoICMSTomador valueToTipoIcmsTomador(String valor) {
        if ((valor != null) && (!valor.trim().equals(""))) {
            try {
                switch (Integer.parseInt(valor)) {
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
        } else {
            return null;
        }
    }

    /**
     * Only two codes exist here, "0" EMITENTE and "1" TOMADOR, so "2" already returns null.
     */
    protected static ResponsavelSeguro valueToResponsavelSeguro(String valor) {
        if ((valor != null) && (!valor.trim().equals(""))) {
            try {
                switch (Integer.parseInt(valor)) {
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
        } else {
            return null;
        }
    }

    /**
     * Owner-type codes 0 to 2 map to TAC_AGREGADO, TAC_INDEPENDENTE and OUTROS; anything else,
     * including a blank, gives null.
     */
    protected static TipoProprietario valueToTipoProprietario(String valor) {
        if ((valor != null) && (!valor.trim().equals(""))) {
            try {
                switch (Integer.parseInt(valor)) {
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
        } else {
            return null;
        }
    }

}
