/*
 * JAXB enum of 28 values written by constant name. fromValue does not fall back to OUTROS: an
 * unknown name throws IllegalArgumentException instead of mapping there.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "tipoBandeira")
@XmlEnum
public enum TipoBandeira {

    VISA,
    MASTERCARD,
    AMERICAN_EXPRESS,
    SOROCRED,
    DINERS,
    ELO,
    HIPERCARD,
    AURA,
    CABAL,
    ALELO,
    BANES_CARD,
    CALCARD,
    CREDZ,
    DISCOVER,
    GOODCARD,
    GREENCARD,
    HIPER,
    JCB,
    MAIS,
    MAXVAN,
    POLICARD,
    REDECOMPRAS,
    SOXDEXO,
    VALECARD,
    VEROCHEQUE,
    VR,
    TICKET,
    OUTROS;

    public String value() {
        return name();
    }

    public static TipoBandeira fromValue(String v) {
        return valueOf(v);
    }

}
