/*
 * Two codes, INTERIOR and CABOTAGEM, bound to XML by JAXB under their own names in both
 * directions.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "tipoNavegacao")
@XmlEnum
public enum TipoNavegacao {

    INTERIOR,
    CABOTAGEM;

    public String value() {
        return name();
    }

    public static TipoNavegacao fromValue(String v) {
        return valueOf(v);
    }

}
