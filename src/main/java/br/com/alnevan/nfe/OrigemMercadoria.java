/*
 * Lists the constants bound to the XML enumeration origemMercadoria, and each constant's name is
 * used as its XML text.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "origemMercadoria")
@XmlEnum
public enum OrigemMercadoria {

    NACIONAL,
    IMPORTACAO_DIRETA,
    ADQUIRIDA_MERCADO_INTERNO,
    NACIONAL_SUPERIOR_40,
    NACIONAL_PROCESSO_BASICO,
    NACIONAL_INFERIOR_40,
    IMPORTACAO_DIRETA_SEM_SIMILAR,
    ADQUIRIDA_MERCADO_INTERNO_SEM_SIMILAR,
    NACIONAL_CONTEUDO_IMPORTACAO;

    public String value() {
        return name();
    }

    /**
     * Text that matches no constant name throws IllegalArgumentException, and null throws
     * NullPointerException.
     */
    public static OrigemMercadoria fromValue(String v) {
        return valueOf(v);
    }

}
