/*
 * Five codes for the XML type tipoTomador, each read and written by JAXB under its exact constant
 * name.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "tipoTomador")
@XmlEnum
public enum TipoTomador {

    REMETENTE,
    EXPEDIDOR,
    RECEBEDOR,
    DESTINATARIO,
    OUTROS;

    public String value() {
        return name();
    }

    public static TipoTomador fromValue(String v) {
        return valueOf(v);
    }

}
