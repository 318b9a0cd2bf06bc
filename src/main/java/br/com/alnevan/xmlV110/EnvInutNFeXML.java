package br.com.alnevan.xmlV110;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * &lt;p&gt;Classe Java de envInutNFeXML complex type.
 *
 * &lt;p&gt;O seguinte fragmento do esquema especifica o conteúdo contido nesta classe.
 *
 * &lt;pre&gt;
 * &amp;lt;complexType name="envInutNFeXML"&amp;gt;
 *   &amp;lt;complexContent&amp;gt;
 *     &amp;lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&amp;gt;
 *       &amp;lt;sequence&amp;gt;
 *         &amp;lt;element name="cnpj_emitente" type="{http://www.w3.org/2001/XMLSchema}string"/&amp;gt;
 *         &amp;lt;element name="ano" type="{http://www.w3.org/2001/XMLSchema}string"/&amp;gt;
 *         &amp;lt;element name="nr_serie" type="{http://www.w3.org/2001/XMLSchema}string"/&amp;gt;
 *         &amp;lt;element name="nr_inicial" type="{http://www.w3.org/2001/XMLSchema}string"/&amp;gt;
 *         &amp;lt;element name="nr_final" type="{http://www.w3.org/2001/XMLSchema}string"/&amp;gt;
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
@XmlType(name = "", propOrder = {"cnpjEmitente", "ano", "nrSerie", "nrInicial", "nrFinal", "justificativa", "usuario"})
@XmlRootElement(name = "envInutNFeXML")
public class EnvInutNFeXML {

	// Every element in this message is required and mapped from camelCase fields to underscored
	// XML names.
	@XmlElement(name = "cnpj_emitente", required = true)
	protected String cnpjEmitente;
	@XmlElement(required = true)
	protected String ano;
	@XmlElement(name = "nr_serie", required = true)
	protected String nrSerie;
	// The range bounds are strings, so nothing here checks that nrInicial is not greater than
	// nrFinal or that either is numeric.
	@XmlElement(name = "nr_inicial", required = true)
	protected String nrInicial;
	@XmlElement(name = "nr_final", required = true)
	protected String nrFinal;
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
	 * Obtém o valor da propriedade ano.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getAno() {
		return ano;
	}

	/**
	 * Define o valor da propriedade ano.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setAno(String value) {
		this.ano = value;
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
	 * Obtém o valor da propriedade nrInicial.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getNrInicial() {
		return nrInicial;
	}

	/**
	 * Define o valor da propriedade nrInicial.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setNrInicial(String value) {
		this.nrInicial = value;
	}

	/**
	 * Obtém o valor da propriedade nrFinal.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getNrFinal() {
		return nrFinal;
	}

	/**
	 * Define o valor da propriedade nrFinal.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setNrFinal(String value) {
		this.nrFinal = value;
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

	// Like the other required strings, a null usuario drops the element from the output.
	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String value) {
		this.usuario = value;
	}

}
