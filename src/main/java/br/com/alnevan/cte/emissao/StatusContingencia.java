/*
 * Contingency result codes for JAXB; value() returns name() and fromValue calls valueOf, so both
 * directions use the exact constant spelling.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "statusContingencia")
@XmlEnum
public enum StatusContingencia {

    SUCESSO,
    ERRO_JA_CONTINGENCIA_LIBERADA,
    ERRO_VALIDACAO,
    ERRO_GERAL;

    public String value() {
        return name();
    }

    public static StatusContingencia fromValue(String v) {
        return valueOf(v);
    }

}
