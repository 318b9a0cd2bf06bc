/*
 * Lists the constants bound to the XML type presencaComprador, and each one is written as its own
 * name.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "presencaComprador")
@XmlEnum
public enum PresencaComprador {

    NAO_APLICAVEL,
    PRESENCIAL,
    INTERNET,
    TELEATENDIMENTO,
    NFCE_ENTREGA_DOMICILIO,
    PRESENCIAL_FORA_ESTABELECIMENTO,
    NAO_PRESENCIAL_OUTROS;

    public String value() {
        return name();
    }

    /**
     * Matching is exact and case-sensitive, so unknown text throws IllegalArgumentException.
     */
    public static PresencaComprador fromValue(String v) {
        return valueOf(v);
    }

}
