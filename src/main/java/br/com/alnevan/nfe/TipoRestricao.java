/*
 * JAXB enum of six values written by constant name. NAO_HA is an ordinary constant, so
 * fromValue(null) throws NullPointerException rather than returning it.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "tipoRestricao")
@XmlEnum
public enum TipoRestricao {

    NAO_HA,
    ALIENACAO_FIDUCIARIA,
    ARRENDAMENTO_MERCANTIL,
    RESERVA_DOMINIO,
    PENHOR_VEICULO,
    OUTRAS;

    public String value() {
        return name();
    }

    public static TipoRestricao fromValue(String v) {
        return valueOf(v);
    }

}
