/*
 * JAXB enum of seven status values read and written by constant name, so the XML shows, for
 * example, ERRO_ASSINATURA verbatim.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "statusEnvio")
@XmlEnum
public enum StatusEnvio {

    SUCESSO,
    ERRO_VALIDACAO,
    ERRO_XML,
    ERRO_ASSINATURA,
    ERRO_GERAL,
    ERRO_NF_JA_AUTORIZADA,
    DENEGADA;

    public String value() {
        return name();
    }

    public static StatusEnvio fromValue(String v) {
        return valueOf(v);
    }

}
