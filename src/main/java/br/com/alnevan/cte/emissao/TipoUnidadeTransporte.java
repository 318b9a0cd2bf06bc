/*
 * Seven codes for the XML type tipoUnidadeTransporte, each written as its name; fromValue rejects
 * anything that is not exactly one of those seven names.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "tipoUnidadeTransporte")
@XmlEnum
public enum TipoUnidadeTransporte {

    RODOVIARIO_TRACAO,
    RODOVIARIO_REBOQUE,
    NAVIO,
    BALSA,
    AERONAVE,
    VAGAO,
    OUTROS;

    public String value() {
        return name();
    }

    public static TipoUnidadeTransporte fromValue(String v) {
        return valueOf(v);
    }

}
