package br.com.alnevan.xmlV110;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * &lt;p&gt;Classe Java de envCancNFeXML complex type.
 *
 * &lt;p&gt;O seguinte fragmento do esquema especifica o conteúdo contido nesta classe.
 *
 * &lt;pre&gt;
 * &amp;lt;complexType name="envCancNFeXML"&amp;gt;
 *   &amp;lt;complexContent&amp;gt;
 *     &amp;lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&amp;gt;
 *       &amp;lt;sequence&amp;gt;
 *         &amp;lt;element name="cnpj_emitente" type="{http://www.w3.org/2001/XMLSchema}string"/&amp;gt;
 *         &amp;lt;element name="nrrefsis" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&amp;gt;
 *         &amp;lt;element name="nr_documento" type="{http://www.w3.org/2001/XMLSchema}string"/&amp;gt;
 *         &amp;lt;element name="nr_serie" type="{http://www.w3.org/2001/XMLSchema}string"/&amp;gt;
 *         &amp;lt;element name="justificativa" type="{http://www.w3.org/2001/XMLSchema}string"/&amp;gt;
 *         &amp;lt;element name="usuario" type="{http://www.w3.org/2001/XMLSchema}string"/&amp;gt;
 *       &amp;lt;/sequence&amp;gt;
 *     &amp;lt;/restriction&amp;gt;
 *   &amp;lt;/complexContent&amp;gt;
 * &amp;lt;/complexType&amp;gt;
 * &lt;/pre&gt;
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"cnpjEmitente", "nrrefsis", "nrDocumento", "nrSerie", "justificativa", "usuario"})
@XmlRootElement(name = "envCancNFeXML")
public class EnvCancNFeXML {

	// The XML name uses an underscore, while the Java field is camelCase; the propOrder entries
	// refer to the Java names.
	@XmlElement(name = "cnpj_emitente", required = true)
	protected String cnpjEmitente;
	// nrrefsis is the only optional element here and is left out when null.
	protected String nrrefsis;
	// Document number and series are strings, so leading zeros stay exactly as given.
	@XmlElement(name = "nr_documento", required = true)
	protected String nrDocumento;
	@XmlElement(name = "nr_serie", required = true)
	protected String nrSerie;
	@XmlElement(required = true)
	protected String justificativa;
	@XmlElement(required = true)
	protected String usuario;

	/**
	 * Obtém o valor da propriedade cnpjEmitente.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getCnpjEmitente() {
		return cnpjEmitente;
	}

	/**
	 * Define o valor da propriedade cnpjEmitente.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setCnpjEmitente(String value) {
		this.cnpjEmitente = value;
	}

	/**
	 * Obtém o valor da propriedade nrrefsis.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getNrrefsis() {
		return nrrefsis;
	}

	/**
	 * Define o valor da propriedade nrrefsis.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setNrrefsis(String value) {
		this.nrrefsis = value;
	}

	/**
	 * Obtém o valor da propriedade nrDocumento.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getNrDocumento() {
		return nrDocumento;
	}

	/**
	 * Define o valor da propriedade nrDocumento.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setNrDocumento(String value) {
		this.nrDocumento = value;
	}

	/**
	 * Obtém o valor da propriedade nrSerie.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getNrSerie() {
		return nrSerie;
	}

	/**
	 * Define o valor da propriedade nrSerie.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setNrSerie(String value) {
		this.nrSerie = value;
	}

	/**
	 * Obtém o valor da propriedade justificativa.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getJustificativa() {
		return justificativa;
	}

	/**
	 * Define o valor da propriedade justificativa.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setJustificativa(String value) {
		this.justificativa = value;
	}

	// usuario is required; a null value drops the element, which the schema rejects.
	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String value) {
		this.usuario = value;
	}

}
