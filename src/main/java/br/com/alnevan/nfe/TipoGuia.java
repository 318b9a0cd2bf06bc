/*
 * JAXB enum of seven guide types coded "1" to "7". JAXB uses the @XmlEnumValue code, and value()
 * and fromValue() read the same code from the field.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Type of transit guide (tpGuia); each constant carries its code.
 */
@XmlType(name = "tipoGuia")
@XmlEnum
public enum TipoGuia {

    @XmlEnumValue("1")
    GTA("1"),
    @XmlEnumValue("2")
    TTA("2"),
    @XmlEnumValue("3")
    DTA("3"),
    @XmlEnumValue("4")
    ATV("4"),
    @XmlEnumValue("5")
    PTV("5"),
    @XmlEnumValue("6")
    GTV("6"),
    @XmlEnumValue("7")
    GUIA_FLORESTAL("7");

    private final String value;

    TipoGuia(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The comparison uses equals, so "07" or " 7" does not match GUIA_FLORESTAL and throws; input
     * must already be trimmed and unpadded.
     */
    public static TipoGuia fromValue(String v) {
        for (TipoGuia c : TipoGuia.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
