/*
 * Ten codes for the XML type tipoPeriodo; value() returns the constant name, and fromValue
 * resolves it with valueOf, which rejects any string outside the ten.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "tipoPeriodo")
@XmlEnum
public enum TipoPeriodo {

    SEM_HORA,
    NO_HORARIO,
    ATE_HORARIO,
    A_PARTIR_HORARIO,
    NO_INTERVALO,
    SEM_DATA,
    NA_DATA,
    ATE_DATA,
    A_PARTIR_DATA,
    NO_PERIODO;

    public String value() {
        return name();
    }

    public static TipoPeriodo fromValue(String v) {
        return valueOf(v);
    }

}
