/*
 * JAXB enum of four values written by constant name. value() and fromValue() convert exactly by
 * name and throw for any unlisted text.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "tipoOperacao")
@XmlEnum
public enum TipoOperacao {

    VENDA_CONCESSIONARIA,
    FATURA_DIRETA,
    VENDA_DIRETA,
    OUTROS;

    public String value() {
        return name();
    }

    public static TipoOperacao fromValue(String v) {
        return valueOf(v);
    }

}
