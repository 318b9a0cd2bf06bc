/*
 * JAXB enum of query status values; the XML text of each value is exactly the constant's name.
 */
package br.com.alnevan.cteos.emissao;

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

    /**
     * valueOf throws IllegalArgumentException for text that matches no constant and
     * NullPointerException for null.
     */
    public static StatusConsulta fromValue(String v) {
        return valueOf(v);
    }

}
