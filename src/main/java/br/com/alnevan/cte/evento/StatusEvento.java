/*
 * Outcome codes for an event registration: success plus four kinds of error. They are exchanged in
 * XML by constant name.
 */
package br.com.alnevan.cte.evento;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "statusEvento")
@XmlEnum
public enum StatusEvento {

    SUCESSO,
    ERRO_VALIDACAO,
    ERRO_DUPLICIDADE,
    ERRO_REGISTRO,
    ERRO_GERAL;

    public String value() {
        return name();
    }

    /**
     * Exact-name lookup: unknown text throws IllegalArgumentException and null throws
     * NullPointerException.
     */
    public static StatusEvento fromValue(String v) {
        return valueOf(v);
    }

}
