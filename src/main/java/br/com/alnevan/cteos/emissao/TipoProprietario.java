/*
 * JAXB enum of three owner kinds, with the constant name as the XML value.
 */
package br.com.alnevan.cteos.emissao;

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

    /**
     * Case-sensitive lookup; any other text makes valueOf throw.
     */
    public static TipoProprietario fromValue(String v) {
        return valueOf(v);
    }

}
