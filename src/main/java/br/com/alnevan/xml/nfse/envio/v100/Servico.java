package br.com.alnevan.xml.nfse.envio.v100;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de servico complex type.
 *
 * <p>O seguinte fragmento do esquema especifica o conteúdo contido nesta classe.
 *
 * <pre>
 * &lt;complexType name="servico">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="codigoServico" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="codigoCnae" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="codigoTributacaoMunicipio" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="descricao" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="municipio" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="nrIbgeMunicipio" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="uf" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "servico", propOrder = {"codigoServico", "codigoCnae", "codigoTributacaoMunicipio",
		"descricao", "municipio", "nrIbgeMunicipio", "uf", "nbs"})
public class Servico {

	// Field order must match propOrder, which fixes the element sequence in the output XML.
	@XmlElement(required = true)
	protected String codigoServico;
	// codigoCnae and codigoTributacaoMunicipio are optional and are left out when null.
	protected String codigoCnae;
	protected String codigoTributacaoMunicipio;
	@XmlElement(required = true)
	protected String descricao;
	// municipio, nrIbgeMunicipio and uf are all required strings; a null still just drops the
	// element, so the schema check is the only thing that catches it.
	@XmlElement(required = true)
	protected String municipio;
	@XmlElement(required = true)
	protected String nrIbgeMunicipio;
	@XmlElement(required = true)
	protected String uf;
	protected String nbs;

	/**
	 * Obtém o valor da propriedade codigoServico.
	 *
	 * @return possible object is {@link String }
	 */
	public String getCodigoServico() {
		return codigoServico;
	}

	/**
	 * Define o valor da propriedade codigoServico.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setCodigoServico(String value) {
		this.codigoServico = value;
	}

	/**
	 * Obtém o valor da propriedade codigoCnae.
	 *
	 * @return possible object is {@link String }
	 */
	public String getCodigoCnae() {
		return codigoCnae;
	}

	/**
	 * Define o valor da propriedade codigoCnae.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setCodigoCnae(String value) {
		this.codigoCnae = value;
	}

	/**
	 * Obtém o valor da propriedade codigoTributacaoMunicipio.
	 *
	 * @return possible object is {@link String }
	 */
	public String getCodigoTributacaoMunicipio() {
		return codigoTributacaoMunicipio;
	}

	/**
	 * Define o valor da propriedade codigoTributacaoMunicipio.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setCodigoTributacaoMunicipio(String value) {
		this.codigoTributacaoMunicipio = value;
	}

	/**
	 * Obtém o valor da propriedade descricao.
	 *
	 * @return possible object is {@link String }
	 */
	public String getDescricao() {
		return descricao;
	}

	/**
	 * Define o valor da propriedade descricao.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setDescricao(String value) {
		this.descricao = value;
	}

	/**
	 * Obtém o valor da propriedade municipio.
	 *
	 * @return possible object is {@link String }
	 */
	public String getMunicipio() {
		return municipio;
	}

	/**
	 * Define o valor da propriedade municipio.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setMunicipio(String value) {
		this.municipio = value;
	}

	/**
	 * Obtém o valor da propriedade nrIbgeMunicipio.
	 *
	 * @return possible object is {@link String }
	 */
	public String getNrIbgeMunicipio() {
		return nrIbgeMunicipio;
	}

	/**
	 * Define o valor da propriedade nrIbgeMunicipio.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setNrIbgeMunicipio(String value) {
		this.nrIbgeMunicipio = value;
	}

	/**
	 * Obtém o valor da propriedade uf.
	 *
	 * @return possible object is {@link String }
	 */
	public String getUf() {
		return uf;
	}

	/**
	 * Define o valor da propriedade uf.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setUf(String value) {
		this.uf = value;
	}

	/**
	 * Obtém o valor da propriedade nbs.
	 */
	public String getNbs() {
		return nbs;
	}

	/**
	 * Define o valor da propriedade nbs.
	 */
	public void setNbs(String value) {
		this.nbs = value;
	}
}
