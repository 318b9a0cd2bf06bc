/*
 * Lists transport routes for JAXB, with each constant's XML text equal to its name. fromValue uses
 * valueOf, so text matching no constant throws IllegalArgumentException.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "viaTransporte")
@XmlEnum
public enum ViaTransporte {

    MARITIMA,
    FLUVIAL,
    LACUSTRE,
    AEREA,
    POSTAL,
    FERROVIARIA,
    RODOVIARIA,
    CONDUTO_REDE_TRANSMISSAO,
    MEIOS_PROPRIOS,
    ENTRADA_SAIDA_FICTA,
    COURIER,
    EM_MAOS,
    POR_REBOQUE;

    public String value() {
        return name();
    }

    public static ViaTransporte fromValue(String v) {
        return valueOf(v);
    }
}
