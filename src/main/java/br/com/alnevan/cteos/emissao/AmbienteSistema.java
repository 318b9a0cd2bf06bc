/*
 * Two-valued JAXB enum whose XML text is exactly its constant name.
 */
package br.com.alnevan.cteos.emissao;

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

    /**
     * valueOf throws IllegalArgumentException on unknown text and NullPointerException on null.
     */
    public static AmbienteSistema fromValue(String v) {
        return valueOf(v);
    }

}
