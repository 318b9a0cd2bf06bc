/*
 * Query status codes bound by JAXB, with the constant name as the XML text: fromValue("CANCELADO")
 * returns CANCELADO, and unknown text throws IllegalArgumentException.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "statusConsulta")
@XmlEnum
public enum StatusConsulta {

    AUTORIZADO,
    REJEITADO,
    DENEGADO,
    CANCELADO,
    INUTILIZADO,
    NAO_ENCONTRADO,
    EM_PROCESSAMENTO,
    EM_CONTINGENCIA,
    ERRO_GERAL;

    public String value() {
        return name();
    }

    public static StatusConsulta fromValue(String v) {
        return valueOf(v);
    }

}
