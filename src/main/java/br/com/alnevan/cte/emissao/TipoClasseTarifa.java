/*
 * Tariff class codes used by Tarifa.classeTarifa; JAXB writes each constant by name, and fromValue
 * maps the name back through valueOf.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "tipoClasseTarifa")
@XmlEnum
public enum TipoClasseTarifa {

    TARIFA_MINIMA,
    TARIFA_GERAL,
    TARIFA_ESPECIFICA;

    public String value() {
        return name();
    }

    public static TipoClasseTarifa fromValue(String v) {
        return valueOf(v);
    }

}
