package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de unidadeMedida.
 *
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido
 * dentro desta classe.
 * <p>
 *
 * <pre>
 * &lt;simpleType name="unidadeMedida">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="M3"/>
 *     &lt;enumeration value="KG"/>
 *     &lt;enumeration value="TON"/>
 *     &lt;enumeration value="UNIDADE"/>
 *     &lt;enumeration value="LITROS"/>
 *     &lt;enumeration value="MMBTU"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "unidadeMedida")
@XmlEnum
public enum UnidadeMedida {

	/**
	 * The constant name M_3 differs from the XML text "M3", so the XmlEnumValue annotation is
	 * needed for the marshalled text to match the schema.
	 */
	@XmlEnumValue("M3")
	M_3("M3"), KG("KG"), TON("TON"), UNIDADE("UNIDADE"), LITROS("LITROS"), MMBTU("MMBTU");
	/**
	 * The XML text is kept separately because, for M_3, it cannot be taken from name().
	 */
	private final String value;

	UnidadeMedida(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Looks up by XML text, not constant name: "M3" gives M_3, while "M_3" matches nothing. An
	 * unknown value throws IllegalArgumentException, and null throws as well because v is compared
	 * against each entry.
	 */
	public static UnidadeMedida fromValue(String v) {
		for (UnidadeMedida c : UnidadeMedida.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
