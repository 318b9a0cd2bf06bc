/*
 * Three codes for the XML type tipoProprietario, converted to and from XML text by exact constant
 * name.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "tipoProprietario")
@XmlEnum
public enum TipoProprietario {

    TAC_AGREGADO,
    TAC_INDEPENDENTE,
    OUTROS;

    public String value() {
        return name();
    }

    public static TipoProprietario fromValue(String v) {
        return valueOf(v);
    }

}
