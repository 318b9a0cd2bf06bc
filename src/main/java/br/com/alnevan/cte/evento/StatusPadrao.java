/*
 * Three-value outcome used by RetPadrao replies. It converts to and from XML text by constant
 * name, and an unknown name throws IllegalArgumentException.
 */
package br.com.alnevan.cte.evento;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "statusPadrao")
@XmlEnum
public enum StatusPadrao {
    SUCESSO,
    ERRO_VALIDACAO,
    ERRO_GERAL;

    public String value() {
        return name();
    }

    public static StatusPadrao fromValue(String v) {
        return valueOf(v);
    }
}
