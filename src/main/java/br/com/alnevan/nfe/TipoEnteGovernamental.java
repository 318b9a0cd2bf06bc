/*
 * JAXB enum that maps four one-digit codes to named constants. Each code is written twice, in the
 * annotation and in the constructor argument, and the two must stay equal or the XML and
 * fromValue() disagree.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Government entity of a government purchase (tpEnteGov); each constant carries its code.
 */
@XmlType(name = "tipoEnteGovernamental")
@XmlEnum
public enum TipoEnteGovernamental {

    @XmlEnumValue("1")
    UNIAO("1"),
    @XmlEnumValue("2")
    ESTADO("2"),
    @XmlEnumValue("3")
    DISTRITO_FEDERAL("3"),
    @XmlEnumValue("4")
    MUNICIPIO("4");

    private final String value;

    TipoEnteGovernamental(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * fromValue("3") checks UNIAO and ESTADO, then matches DISTRITO_FEDERAL. "0" or null matches
     * nothing and throws IllegalArgumentException.
     */
    public static TipoEnteGovernamental fromValue(String v) {
        for (TipoEnteGovernamental c : TipoEnteGovernamental.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
