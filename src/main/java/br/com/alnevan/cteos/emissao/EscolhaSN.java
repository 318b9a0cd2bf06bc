package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="escolhaSN">
 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 &lt;enumeration value="NAO"/>
 &lt;enumeration value="SIM"/>
 &lt;/restriction>
 &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "escolhaSN")
@XmlEnum
public enum EscolhaSN {

	/**
	 * The XML value equals the constant name, so renaming a constant changes the wire format.
	 */
	NAO,
	SIM;

	public String value() {
		return name();
	}

	public static EscolhaSN fromValue(String v) {
		// valueOf throws IllegalArgumentException for unknown text, for example "nao", and
		// NullPointerException for null.
		return valueOf(v);
	}

}
