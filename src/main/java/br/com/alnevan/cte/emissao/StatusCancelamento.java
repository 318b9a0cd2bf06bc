/*
 * Cancellation status codes bound to XML by JAXB; value() writes each constant's exact name and
 * fromValue reads it back through valueOf.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "statusCancelamento")
@XmlEnum
public enum StatusCancelamento {

    SUCESSO,
    ERRO_JA_CANCELADO,
    ERRO_VALIDACAO,
    ERRO_CANCELAMENTO,
    ERRO_GERAL;

    public String value() {
        return name();
    }

    public static StatusCancelamento fromValue(String v) {
        return valueOf(v);
    }

}
