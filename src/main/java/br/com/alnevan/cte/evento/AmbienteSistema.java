/*
 * Lists the two system environments a registration reply can report, written to and read from XML
 * by constant name.
 */
package br.com.alnevan.cte.evento;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ambienteSistema")
@XmlEnum
public enum AmbienteSistema {
    PRODUCAO,
    HOMOLOGACAO;

    public String value() {
        return this.name();
    }

    /**
     * Parses by exact constant name, so any other text throws IllegalArgumentException and null
     * throws NullPointerException.
     */
    public static AmbienteSistema fromValue(String v) {
        return valueOf(v);
    }
}
