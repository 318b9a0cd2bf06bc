/*
 * JAXB enum of four modal kinds, each written to XML by its name.
 */
package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "tipoModal")
@XmlEnum
public enum TipoModal {

    RODOVIARIO,
    AEREO,
    AQUAVIARIO,
    FERROVIARIO;

    public String value() {
        return name();
    }

    /**
     * Unmatched or null text makes valueOf throw rather than return null.
     */
    public static TipoModal fromValue(String v) {
        return valueOf(v);
    }

}
