/*
 * JAXB enum of five values written by constant name, e.g. TERMO_ACORDO. Renaming a constant
 * changes the XML text and breaks documents already written with the old name.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "tipoAtoConcessionario")
@XmlEnum
public enum TipoAtoConcessionario {

    TERMO_ACORDO,
    REGIME_ESPECIAL,
    AUTORIZACAO_ESPECIFICA,
    AJUSTE_SINIEF,
    CONVENIO_ICMS;

    public String value() {
        return name();
    }

    public static TipoAtoConcessionario fromValue(String v) {
        return valueOf(v);
    }

}
