package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Reply wrapper for exportarXML; the result travels under the element named "return".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "exportarXMLResponse", propOrder = { "_return" })
public class ExportarXMLResponse {

	// The underscore is there only because return is a Java keyword; the XML name stays "return".
	@XmlElement(name = "return")
	protected RetExportacaoXML _return;

	/**
	 * Obtém o valor da propriedade return.
	 * 
	 * @return possible object is
	 *         {@link RetExportacaoXML }
	 * 
	 */
	public RetExportacaoXML getReturn() {
		return _return;
	}

	/**
	 * Define o valor da propriedade return.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link RetExportacaoXML }
	 * 
	 */
	public void setReturn(RetExportacaoXML value) {
		this._return = value;
	}

}
