package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Código de regime tributário do emitente (TXT codes 1 to 4, in this order).
 */
@XmlType(name = "crt")
@XmlEnum
public enum CRT {

    SIMPLES_NACIONAL,
    SIMPLES_NACIONAL_EXCESSO,
    REGIME_NORMAL,
    SIMPLES_NACIONAL_MEI;

    public String value() {
        return name();
    }

    public static CRT fromValue(String v) {
        return valueOf(v);
    }

}
