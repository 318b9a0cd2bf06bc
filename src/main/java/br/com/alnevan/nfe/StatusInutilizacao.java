/*
 * JAXB enum of five status values, SUCESSO and four ERRO_ variants, bound by name. fromValue
 * throws IllegalArgumentException for an unlisted name.
 */
package br.com.alnevan.nfe;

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
