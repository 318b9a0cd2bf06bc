/*
 * Lists the constants bound to the XML type origemProcesso, and value and fromValue convert by the
 * exact, case-sensitive constant name.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "origemProcesso")
@XmlEnum
public enum OrigemProcesso {

    SEFAZ,
    JUSTICA_FEDERAL,
    JUSTICA_ESTADUAL,
    SECEX_RFB,
    OUTROS,
    CONFAZ;

    public String value() {
        return name();
    }

    public static OrigemProcesso fromValue(String v) {
        return valueOf(v);
    }

}
