/*
 * JAXB enum of three status values, each written to XML under its own name.
 */
package br.com.alnevan.cteos.emissao;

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

    /**
     * Throws for any text outside those three names.
     */
    public static StatusPadrao fromValue(String v) {
        return valueOf(v);
    }

}
