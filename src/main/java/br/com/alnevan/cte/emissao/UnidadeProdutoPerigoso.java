package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de unidadeProdutoPerigoso.
 *
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido
 * dentro desta classe.
 * <p>
 *
 * <pre>
 * &lt;simpleType name="unidadeProdutoPerigoso">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="KG"/>
 *     &lt;enumeration value="KG_G"/>
 *     &lt;enumeration value="LITROS"/>
 *     &lt;enumeration value="TI"/>
 *     &lt;enumeration value="UN"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "unidadeProdutoPerigoso")
@XmlEnum
public enum UnidadeProdutoPerigoso {

	/**
	 * Constant names are the XML values, so renaming any constant changes what is marshalled.
	 */
	KG, KG_G,
	LITROS, TI, UN;

	public String value() {
		return name();
	}

	/**
	 * valueOf is case-sensitive; an unknown name throws IllegalArgumentException and null throws
	 * NullPointerException.
	 */
	public static UnidadeProdutoPerigoso fromValue(String v) {
		return valueOf(v);
	}

}
