package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for the enviarEmail operation's reply; the payload sits under the element name "return".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "enviarEmailResponse", propOrder = { "_return" })
public class EnviarEmailResponse {

	// The Java name needs a leading underscore because return is a reserved word; the XML name is
	// mapped back explicitly.
	@XmlElement(name = "return")
	protected RetPadrao _return;

	/**
	 * Obtém o valor da propriedade return.
	 * 
	 * @return possible object is
	 *         {@link RetPadrao }
	 * 
	 */
	public RetPadrao getReturn() {
		return _return;
	}

	/**
	 * Define o valor da propriedade return.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link RetPadrao }
	 * 
	 */
	public void setReturn(RetPadrao value) {
		this._return = value;
	}

}
