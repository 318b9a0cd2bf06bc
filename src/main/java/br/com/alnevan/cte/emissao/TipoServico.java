/*
 * Eight codes for the XML type tipoServico; value() returns name() and fromValue uses valueOf, so
 * lookups are exact and case-sensitive, and unknown text throws IllegalArgumentException.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "tipoServico")
@XmlEnum
public enum TipoServico {

    NORMAL,
    SUBCONTRATACAO,
    REDESPACHO,
    REDESPACHO_INTERMEDIARIO,
    MULTIMODAL,
    TRANSPORTE_PESSOAS,
    TRANSPORTE_VALORES,
    EXCESSO_BAGAGEM;

    public String value() {
        return name();
    }

    public static TipoServico fromValue(String v) {
        return valueOf(v);
    }

}
