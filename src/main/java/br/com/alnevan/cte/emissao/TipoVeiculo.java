/*
 * Two codes, TRACAO and REBOQUE, bound by JAXB with their exact names as the XML text.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "tipoVeiculo")
@XmlEnum
public enum TipoVeiculo {

    TRACAO,
    REBOQUE;

    public String value() {
        return name();
    }

    public static TipoVeiculo fromValue(String v) {
        return valueOf(v);
    }

}
