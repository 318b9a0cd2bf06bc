/*
 * Send result codes that JAXB serializes as the constant names; fromValue rejects any text that is
 * not one of the six names.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "statusEnvio")
@XmlEnum
public enum StatusEnvio {

    SUCESSO,
    ERRO_CT_JA_AUTORIZADO,
    ERRO_VALIDACAO,
    ERRO_XML,
    ERRO_ASSINATURA,
    ERRO_GERAL;

    public String value() {
        return name();
    }

    public static StatusEnvio fromValue(String v) {
        return valueOf(v);
    }

}
