/*
 * Lists the constants bound to the XML type regimeEspecial, and renaming a constant changes its
 * XML text because value returns name.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "regimeEspecial")
@XmlEnum
public enum RegimeEspecial {

    MICROEMPRESA_MUNICIPAL,
    ESTIMATIVA,
    SOCIEDADE_PROFISSIONAIS,
    COOPERATIVA,
    MEI,
    ME_EPP;

    public String value() {
        return name();
    }

    public static RegimeEspecial fromValue(String v) {
        return valueOf(v);
    }

}
