/*
 * JAXB enum of four status values written by constant name. fromValue uses Enum.valueOf, which
 * throws IllegalArgumentException for unknown text.
 */
package br.com.alnevan.nfe;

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
