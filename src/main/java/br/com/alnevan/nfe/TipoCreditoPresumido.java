/*
 * JAXB enum whose XML text is a one-digit code, not the constant name. @XmlEnumValue drives JAXB
 * while the value field drives value() and fromValue(), so the two copies of each code must match.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Type of presumed IBS credit of the Manaus free zone (tpCredPresIBSZFM); each constant carries its code.
 */
@XmlType(name = "tipoCreditoPresumido")
@XmlEnum
public enum TipoCreditoPresumido {

    @XmlEnumValue("0")
    SEM_CREDITO_PRESUMIDO("0"),
    @XmlEnumValue("1")
    BENS_CONSUMO_FINAL("1"),
    @XmlEnumValue("2")
    BENS_CAPITAL("2"),
    @XmlEnumValue("3")
    BENS_INTERMEDIARIOS("3"),
    @XmlEnumValue("4")
    BENS_INFORMATICA_OUTROS("4");

    private final String value;

    TipoCreditoPresumido(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear search over values(). fromValue("2") returns BENS_CAPITAL, while "02", an unknown
     * code or null falls through and throws IllegalArgumentException with the input as its
     * message.
     */
    public static TipoCreditoPresumido fromValue(String v) {
        for (TipoCreditoPresumido c : TipoCreditoPresumido.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
