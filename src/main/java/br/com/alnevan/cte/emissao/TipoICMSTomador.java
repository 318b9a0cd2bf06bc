/*
 * Three codes for the XML type tipoICMSTomador, which JAXB maps in both directions through their
 * exact constant names.
 */
package br.com.alnevan.cte.emissao;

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

    public static TipoICMSTomador fromValue(String v) {
        return valueOf(v);
    }

}
