/*
 * JAXB enum of three values serialized by constant name, such as CONTA_ORDEM. fromValue delegates
 * to Enum.valueOf and is therefore case-sensitive.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "tipoIntermedio")
@XmlEnum
public enum TipoIntermedio {

    CONTA_PROPRIA,
    CONTA_ORDEM,
    ENCOMENDA;

    public String value() {
        return name();
    }

    public static TipoIntermedio fromValue(String v) {
        return valueOf(v);
    }

}
