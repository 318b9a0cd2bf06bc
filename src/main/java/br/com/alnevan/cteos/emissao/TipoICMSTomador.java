/*
 * JAXB enum of three tomador categories, marshalled as the constant name.
 */
package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "tipoICMSTomador")
@XmlEnum
public enum TipoICMSTomador {

    CONTRIBUINTE,
    ISENTO,
    NAO_CONTRIBUINTE;

    public String value() {
        return name();
    }

    /**
     * Text must equal a constant name exactly, or valueOf throws.
     */
    public static TipoICMSTomador fromValue(String v) {
        return valueOf(v);
    }

}
