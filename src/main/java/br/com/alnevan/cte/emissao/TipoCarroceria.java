/*
 * Constants of the XML type tipoCarroceria, including NAO_APLICAVEL as a value of its own; JAXB
 * reads and writes each by its exact name.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "tipoCarroceria")
@XmlEnum
public enum TipoCarroceria {

    NAO_APLICAVEL,
    ABERTA,
    BAU,
    GRANELERA,
    PORTA_CONTAINER,
    SIDER;

    public String value() {
        return name();
    }

    public static TipoCarroceria fromValue(String v) {
        return valueOf(v);
    }

}
