/*
 * Constants of the XML type tipoConhecimento, converted by exact name; fromValue throws
 * IllegalArgumentException for any other string.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "tipoConhecimento")
@XmlEnum
public enum TipoConhecimento {

    NORMAL,
    COMPLEMENTO_VALOR,
    ANULACAO_VALORES,
    SUBSTITUTO;

    public String value() {
        return name();
    }

    public static TipoConhecimento fromValue(String v) {
        return valueOf(v);
    }

}
