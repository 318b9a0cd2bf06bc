/*
 * JAXB enum in which each constant stores its own XML text; value() returns that text and
 * fromValue searches for it.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "tipoDocumentoNF")
@XmlEnum
public enum TipoDocumentoNF {

    /**
     * The Java name differs from the XML text NF_1A_AVULSA, so the annotation and the constructor
     * argument supply the XML form.
     */
    @XmlEnumValue("NF_1A_AVULSA")
    NF_1_A_AVULSA("NF_1A_AVULSA"),
    NF_PRODUTOR("NF_PRODUTOR");
    private final String value;

    TipoDocumentoNF(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear scan over the stored strings: "NF_1A_AVULSA" returns NF_1_A_AVULSA, while
     * "NF_1_A_AVULSA" or null matches nothing and throws IllegalArgumentException.
     */
    public static TipoDocumentoNF fromValue(String v) {
        for (TipoDocumentoNF c: TipoDocumentoNF.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
