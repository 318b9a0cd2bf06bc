/*
 * Three document kind codes for JAXB, each serialized as its exact constant name and parsed back
 * by valueOf.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "tipoDocumentoOutro")
@XmlEnum
public enum TipoDocumentoOutro {

    DECLARACAO,
    DUTOVIARIO,
    OUTROS;

    public String value() {
        return name();
    }

    public static TipoDocumentoOutro fromValue(String v) {
        return valueOf(v);
    }

}
