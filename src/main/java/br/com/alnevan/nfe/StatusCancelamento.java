/*
 * JAXB enum of five status values, one SUCESSO and four ERRO_ variants, each written by constant
 * name. fromValue rejects any other text with IllegalArgumentException.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "statusCancelamento")
@XmlEnum
public enum StatusCancelamento {

    SUCESSO,
    ERRO_NF_JA_CANCELADA,
    ERRO_CANCELAMENTO,
    ERRO_VALIDACAO,
    ERRO_GERAL;

    public String value() {
        return name();
    }

    public static StatusCancelamento fromValue(String v) {
        return valueOf(v);
    }

}
