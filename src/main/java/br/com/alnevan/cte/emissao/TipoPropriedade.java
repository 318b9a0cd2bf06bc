/*
 * Two codes, PROPRIO and TERCEIRO, serialized by JAXB as their names and parsed back with valueOf.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "tipoPropriedade")
@XmlEnum
public enum TipoPropriedade {

    PROPRIO,
    TERCEIRO;

    public String value() {
        return name();
    }

    public static TipoPropriedade fromValue(String v) {
        return valueOf(v);
    }

}
