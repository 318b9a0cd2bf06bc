/*
 * Two-valued JAXB enum whose XML value is the constant's name; fromValue throws
 * IllegalArgumentException for any other string.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ambienteSistema")
@XmlEnum
public enum AmbienteSistema {

    PRODUCAO,
    HOMOLOGACAO;

    public String value() {
        return name();
    }

    public static AmbienteSistema fromValue(String v) {
        return valueOf(v);
    }

}
