package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "modeloDocumento")
@XmlEnum
public enum ModeloDocumento {

    CTE,
    CTEOS;

    /**
     * Value of constant.
     */
    public String value() {
        // The XML value is the constant name itself, for example CTEOS.
        return name();
    }

    /**
     * Constant for the given value.
     *
     * @return ModeloDocumento
     */
    public static ModeloDocumento fromValue(String v) {
        // Uses valueOf, so an unknown name throws IllegalArgumentException and null throws
        // NullPointerException.
        return valueOf(v);
    }

}
