/*
 * Codes for the XML type tipoRodado, NAO_APLICAVEL among them; JAXB and fromValue both use the
 * exact constant name as the XML text.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "tipoRodado")
@XmlEnum
public enum TipoRodado {

    NAO_APLICAVEL,
    TRUCK,
    TOCO,
    CAVALO_MECANICO,
    VAN,
    UTILITARIO,
    OUTROS;

    public String value() {
        return name();
    }

    public static TipoRodado fromValue(String v) {
        return valueOf(v);
    }

}
