/*
 * Maps the responsavelPagamento XML enumeration to six constants whose XML text equals their Java
 * names.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "responsavelPagamento")
@XmlEnum
public enum ResponsavelPagamento {

    REMETENTE,
    EXPEDIDOR,
    RECEBEDOR,
    DESTINATARIO,
    EMITENTE,
    TOMADOR;

    public String value() {
        return name();
    }

    /**
     * valueOf is case-sensitive: fromValue("TOMADOR") gives TOMADOR, while "tomador" throws
     * IllegalArgumentException.
     */
    public static ResponsavelPagamento fromValue(String v) {
        return valueOf(v);
    }

}
