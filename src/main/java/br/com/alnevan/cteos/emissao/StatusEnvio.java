/*
 * JAXB enum of submission status values, written to XML as the bare constant name.
 */
package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "statusEnvio")
@XmlEnum
public enum StatusEnvio {

    AUTORIZADO,
    REJEITADO,
    DENEGADO,
    ERRO_CT_JA_AUTORIZADO,
    ERRO_VALIDACAO,
    ERRO_XML,
    ERRO_ASSINATURA,
    ERRO_GERAL;

    public String value() {
        return name();
    }

    /**
     * The text must match a constant exactly, case included, or valueOf throws.
     */
    public static StatusEnvio fromValue(String v) {
        return valueOf(v);
    }

}
