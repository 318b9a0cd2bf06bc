/*
 * Enum of seven ISS indicator states bound to XML by constant name.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "indicadorISS")
@XmlEnum
public enum IndicadorISS {

    EXIGIVEL,
    NAO_INCIDENCIA,
    ISENCAO,
    EXPORTACAO,
    IMUNIDADE,
    EXIGIBILIDADE_SUSPENSA_DECISAO_JUDICIAL,
    EXIGIBILIDADE_SUSPENSA_PROCESSO_ADM;

    public String value() {
        return name();
    }

    /**
     * Uses valueOf, so input must match a constant name exactly, including case and underscores.
     */
    public static IndicadorISS fromValue(String v) {
        return valueOf(v);
    }

}
