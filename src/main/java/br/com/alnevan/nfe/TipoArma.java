/*
 * JAXB enum of two constants, USO_PERMITIDO and USO_RESTRITO, serialized by name; any other text
 * fails in fromValue.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "tipoArma")
@XmlEnum
public enum TipoArma {

    USO_PERMITIDO,
    USO_RESTRITO;

    public String value() {
        return name();
    }

    public static TipoArma fromValue(String v) {
        return valueOf(v);
    }

}
