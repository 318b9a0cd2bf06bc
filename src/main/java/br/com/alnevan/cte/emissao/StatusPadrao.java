/*
 * Three result codes bound to XML by JAXB; each constant is written and read back by its exact
 * name.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "statusPadrao")
@XmlEnum
public enum StatusPadrao {

    SUCESSO,
    ERRO_VALIDACAO,
    ERRO_GERAL;

    public String value() {
        return name();
    }

    public static StatusPadrao fromValue(String v) {
        return valueOf(v);
    }

}
