/*
 * Enum whose XML and string form is the exact constant name; fromValue throws on any other text,
 * including other letter case.
 */
package br.com.alnevan.cte.emissao;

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
