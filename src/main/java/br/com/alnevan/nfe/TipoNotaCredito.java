/*
 * JAXB enum of five credit-note types whose XML and value() text is a two-digit code from "01" to
 * "05". Each code appears both in @XmlEnumValue and in the constructor call, and the two copies
 * must match.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Type of credit note (tpNFCredito); each constant carries its code, value() returns it.
 */
@XmlType(name = "tipoNotaCredito")
@XmlEnum
public enum TipoNotaCredito {

    @XmlEnumValue("01")
    MULTA_JUROS("01"),
    @XmlEnumValue("02")
    APROPRIACAO_CREDITO_PRESUMIDO_ZFM("02"),
    @XmlEnumValue("03")
    RETORNO("03"),
    @XmlEnumValue("04")
    REDUCAO_VALORES("04"),
    @XmlEnumValue("05")
    TRANSFERENCIA_CREDITO_SUCESSAO("05");

    private final String value;

    TipoNotaCredito(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact string match: fromValue("03") gives RETORNO, but "3" throws IllegalArgumentException
     * because the codes keep their leading zero.
     */
    public static TipoNotaCredito fromValue(String v) {
        for (TipoNotaCredito c : TipoNotaCredito.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
