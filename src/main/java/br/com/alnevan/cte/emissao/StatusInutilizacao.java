/*
 * Result codes for the XML type statusInutilizacao; text maps to and from the constant name
 * unchanged, and any other string makes fromValue throw.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "statusInutilizacao")
@XmlEnum
public enum StatusInutilizacao {

    SUCESSO,
    ERRO_FAIXA_JA_INUTILIZADA,
    ERRO_INUTILIZACAO,
    ERRO_VALIDACAO,
    ERRO_GERAL;

    public String value() {
        return name();
    }

    public static StatusInutilizacao fromValue(String v) {
        return valueOf(v);
    }

}
