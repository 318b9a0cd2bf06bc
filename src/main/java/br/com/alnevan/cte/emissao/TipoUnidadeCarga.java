/*
 * Four cargo unit codes bound by JAXB and converted to and from XML text by their exact names.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "tipoUnidadeCarga")
@XmlEnum
public enum TipoUnidadeCarga {

    CONTAINER,
    ULD,
    PALLET,
    OUTROS;

    public String value() {
        return name();
    }

    public static TipoUnidadeCarga fromValue(String v) {
        return valueOf(v);
    }

}
