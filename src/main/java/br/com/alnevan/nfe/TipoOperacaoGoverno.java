/*
 * JAXB enum with two coded values, "1" and "2". Each code is kept in @XmlEnumValue for JAXB and in
 * the value field for value() and fromValue().
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Type of government operation (tpOperGov); each constant carries its code.
 */
@XmlType(name = "tipoOperacaoGoverno")
@XmlEnum
public enum TipoOperacaoGoverno {

    @XmlEnumValue("1")
    FORNECIMENTO("1"),
    @XmlEnumValue("2")
    RECEBIMENTO_PAGAMENTO("2");

    private final String value;

    TipoOperacaoGoverno(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans both constants: fromValue("2") returns RECEBIMENTO_PAGAMENTO, and any other input,
     * null included, throws IllegalArgumentException.
     */
    public static TipoOperacaoGoverno fromValue(String v) {
        for (TipoOperacaoGoverno c : TipoOperacaoGoverno.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
