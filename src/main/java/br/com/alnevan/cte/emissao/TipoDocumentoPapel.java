/*
 * Fourteen codes for the XML type tipoDocumentoPapel, written as their names; fromValue accepts
 * only those exact names, so "NF_MOD_7" resolves but "NF MOD 7" throws.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "tipoDocumentoPapel")
@XmlEnum
public enum TipoDocumentoPapel {

    CTRC,
    CTAC,
    ACT,
    NF_MOD_7,
    NF_MOD_27,
    CONHECIMENTO_AEREO_NAC,
    CTMC,
    ATRE,
    DTA,
    CONHECIMENTO_AEREO_INT,
    CONHECIMENTO_CARTA_INT,
    CONHECIMENTO_AVULSO,
    TIF,
    OUTROS;

    public String value() {
        return name();
    }

    public static TipoDocumentoPapel fromValue(String v) {
        return valueOf(v);
    }

}
