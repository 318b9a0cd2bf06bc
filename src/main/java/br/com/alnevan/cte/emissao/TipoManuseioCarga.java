/*
 * Ten cargo handling codes bound by JAXB; the XML text is each constant's Java name verbatim, and
 * fromValue passes it to valueOf, which throws IllegalArgumentException for unknown text.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "tipoManuseioCarga")
@XmlEnum
public enum TipoManuseioCarga {

    CETIFICADO_EXPEDIDOR_ANIMAL_VIVO,
    ARTIGO_PERIGOSO_DECLARACAO_ANEXA,
    SOMENTE_AERONAVE_CARGUEIRA,
    ARTIGO_PERIGOSO_DECLARACAO_NAO_REQUERIDA,
    ARTIGO_PERIGOSO_QUANTIDADE_ISENTA,
    GELO_SECO_REFRIGERACAO,
    NAO_RESTRITO,
    ARTIGO_PERIGOSO_CARGA_CONSOLIDADA,
    AUTORIZACAO_AUTORIDADE,
    OUTRO;

    public String value() {
        return name();
    }

    public static TipoManuseioCarga fromValue(String v) {
        return valueOf(v);
    }

}
