/*
 * Modal codes bound by JAXB through their exact names: fromValue("AEREO") returns AEREO, and any
 * other string throws.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "tipoModal")
@XmlEnum
public enum TipoModal {

    RODOVIARIO,
    AEREO,
    AQUAVIARIO,
    FERROVIARIO,
    DUTOVIARIO,
    MULTIMODAL;

    public String value() {
        return name();
    }

    public static TipoModal fromValue(String v) {
        return valueOf(v);
    }

}
