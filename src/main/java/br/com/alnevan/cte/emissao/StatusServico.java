/*
 * Service state codes for JAXB; value() and fromValue map constants to and from their exact names
 * and reject anything else.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "statusServico")
@XmlEnum
public enum StatusServico {

    SERVICO_OPERACIONAL,
    SERVICO_PARALISADO_M,
    SERVICO_PARALISADO_SP,
    ERRO_GERAL;

    public String value() {
        return name();
    }

    public static StatusServico fromValue(String v) {
        return valueOf(v);
    }

}
