/*
 * JAXB enum of status values, marshalled as each constant's name unchanged.
 */
package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "statusInutilizacao")
@XmlEnum
public enum StatusInutilizacao {

    SUCESSO,
    ERRO_FAIXA_JA_INUTILIZADA,
    ERRO_INUTILIZACAO,
    ERRO_VALIDACAO,
    ERRO_GERAL;

    public String value() {
        return name();
    }

    /**
     * Unknown or null text makes valueOf throw instead of returning a default.
     */
    public static StatusInutilizacao fromValue(String v) {
        return valueOf(v);
    }

}
