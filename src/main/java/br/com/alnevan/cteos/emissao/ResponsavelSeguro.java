/*
 * Two-constant enum bound to the responsavelSeguro XML type, whose text form is the constant name
 * itself.
 */
package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "responsavelSeguro")
@XmlEnum
public enum ResponsavelSeguro {

    EMITENTE,
    TOMADOR;

    public String value() {
        return name();
    }

    /**
     * Matching is case-sensitive: "TOMADOR" gives TOMADOR, while "tomador" throws
     * IllegalArgumentException.
     */
    public static ResponsavelSeguro fromValue(String v) {
        return valueOf(v);
    }

}
