/*
 * Four direction codes as a JAXB enum; the XML text is the constant name itself, so
 * fromValue("SUL") yields SUL.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "tipoDirecaoViagem")
@XmlEnum
public enum TipoDirecaoViagem {

    NORTE,
    LESTE,
    SUL,
    OESTE;

    public String value() {
        return name();
    }

    public static TipoDirecaoViagem fromValue(String v) {
        return valueOf(v);
    }

}
