/*
 * JAXB enum of ten status values serialized by constant name. value() and fromValue() round-trip
 * exactly, and fromValue(null) throws NullPointerException from Enum.valueOf.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "statusConsulta")
@XmlEnum
public enum StatusConsulta {

    AUTORIZADA,
    CANCELADA,
    DENEGADA,
    EM_CONTINGENCIA,
    EM_PROCESSAMENTO,
    INUTILIZADA,
    NAO_ENCONTRADO,
    REJEITADA,
    ERRO_PROCESSAMENTO,
    ERRO_GERAL;

    public String value() {
        return name();
    }

    public static StatusConsulta fromValue(String v) {
        return valueOf(v);
    }

}
