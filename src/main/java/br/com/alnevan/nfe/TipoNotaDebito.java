/*
 * JAXB enum of seven debit-note types with two-digit codes "01" to "07". JAXB maps through
 * @XmlEnumValue, while value() and fromValue() use the stored field, so a new constant needs the
 * same code in both places.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Type of debit note (tpNFDebito); each constant carries its code, value() returns it.
 */
@XmlType(name = "tipoNotaDebito")
@XmlEnum
public enum TipoNotaDebito {

    @XmlEnumValue("01")
    TRANSFERENCIA_CREDITOS_COOPERATIVAS("01"),
    @XmlEnumValue("02")
    ANULACAO_CREDITO_SAIDAS_IMUNES_ISENTAS("02"),
    @XmlEnumValue("03")
    DEBITOS_NAO_PROCESSADOS_APURACAO("03"),
    @XmlEnumValue("04")
    MULTA_JUROS("04"),
    @XmlEnumValue("05")
    TRANSFERENCIA_CREDITO_SUCESSAO("05"),
    @XmlEnumValue("06")
    PAGAMENTO_ANTECIPADO("06"),
    @XmlEnumValue("07")
    PERDA_ESTOQUE("07");

    private final String value;

    TipoNotaDebito(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * fromValue("04") returns MULTA_JUROS, which shares its name but not its code with
     * TipoNotaCredito.MULTA_JUROS ("01"). Unknown or unpadded codes throw
     * IllegalArgumentException.
     */
    public static TipoNotaDebito fromValue(String v) {
        for (TipoNotaDebito c : TipoNotaDebito.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
