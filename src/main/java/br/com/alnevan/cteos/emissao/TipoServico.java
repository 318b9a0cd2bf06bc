/*
 * JAXB enum of three service kinds, marshalled as each constant name.
 */
package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "tipoServico")
@XmlEnum
public enum TipoServico {

    TRANSPORTE_PESSOAS,
    TRANSPORTE_VALORES,
    EXCESSO_BAGAGEM;

    public String value() {
        return name();
    }

    /**
     * Text outside the three names makes valueOf throw.
     */
    public static TipoServico fromValue(String v) {
        return valueOf(v);
    }

}
