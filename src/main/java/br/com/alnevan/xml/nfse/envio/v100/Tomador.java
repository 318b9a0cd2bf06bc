package br.com.alnevan.xml.nfse.envio.v100;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Tipo que especifica tomador dos serviços prestados.
 *
 * <p>
 * Classe Java de tomador complex type.
 *
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo contido nesta classe.
 *
 * <pre>
 * &lt;complexType name="tomador">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="cpfCnpj" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="inscricaoMunicipal" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="inscricaoEstadual" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="nome" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="tipoLogradouro" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="logradouro" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="numero" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="complemento" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="bairro" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="municipio" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="nrIbgeMunicipio" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="uf" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="cep" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="telefone" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="email" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tomador", propOrder = {"cpfCnpj", "inscricaoMunicipal", "inscricaoEstadual",
		"nome", "tipoLogradouro", "logradouro", "numero", "complemento", "bairro", "municipio",
		"nrIbgeMunicipio", "uf", "cep", "telefone", "email", "destinatario"})
public class Tomador {

	// Holds either document kind as a single string; nothing here checks its length or format.
	@XmlElement(required = true)
	protected String cpfCnpj;
	// Optional fields in this class (inscricaoMunicipal, inscricaoEstadual, tipoLogradouro,
	// complemento, telefone, email) are left out when null.
	protected String inscricaoMunicipal;
	protected String inscricaoEstadual;
	@XmlElement(required = true)
	protected String nome;
	protected String tipoLogradouro;
	@XmlElement(required = true)
	protected String logradouro;
	// numero is a String here, unlike Rps.numero, so values that are not digits can be kept as
	// they are.
	@XmlElement(required = true)
	protected String numero;
	protected String complemento;
	@XmlElement(required = true)
	protected String bairro;
	@XmlElement(required = true)
	protected String municipio;
	@XmlElement(required = true)
	protected String nrIbgeMunicipio;
	@XmlElement(required = true)
	protected String uf;
	// cep is a plain string; no mask or padding is applied before it is written.
	@XmlElement(required = true)
	protected String cep;
	protected String telefone;
	protected String email;
	protected Integer destinatario;

	/**
	 * Obtém o valor da propriedade cpfCnpj.
	 *
	 * @return possible object is {@link String }
	 */
	public String getCpfCnpj() {
		return cpfCnpj;
	}

	/**
	 * Define o valor da propriedade cpfCnpj.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setCpfCnpj(String value) {
		this.cpfCnpj = value;
	}

	/**
	 * Obtém o valor da propriedade inscricaoMunicipal.
	 *
	 * @return possible object is {@link String }
	 */
	public String getInscricaoMunicipal() {
		return inscricaoMunicipal;
	}

	/**
	 * Define o valor da propriedade inscricaoMunicipal.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setInscricaoMunicipal(String value) {
		this.inscricaoMunicipal = value;
	}

	/**
	 * Obtém o valor da propriedade inscricaoEstadual.
	 *
	 * @return possible object is {@link String }
	 */
	public String getInscricaoEstadual() {
		return inscricaoEstadual;
	}

	/**
	 * Define o valor da propriedade inscricaoEstadual.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setInscricaoEstadual(String value) {
		this.inscricaoEstadual = value;
	}

	/**
	 * Obtém o valor da propriedade nome.
	 *
	 * @return possible object is {@link String }
	 */
	public String getNome() {
		return nome;
	}

	/**
	 * Define o valor da propriedade nome.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setNome(String value) {
		this.nome = value;
	}

	/**
	 * Obtém o valor da propriedade tipoLogradouro.
	 *
	 * @return possible object is {@link String }
	 */
	public String getTipoLogradouro() {
		return tipoLogradouro;
	}

	/**
	 * Define o valor da propriedade tipoLogradouro.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setTipoLogradouro(String value) {
		this.tipoLogradouro = value;
	}

	/**
	 * Obtém o valor da propriedade logradouro.
	 *
	 * @return possible object is {@link String }
	 */
	public String getLogradouro() {
		return logradouro;
	}

	/**
	 * Define o valor da propriedade logradouro.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setLogradouro(String value) {
		this.logradouro = value;
	}

	/**
	 * Obtém o valor da propriedade numero.
	 *
	 * @return possible object is {@link String }
	 */
	public String getNumero() {
		return numero;
	}

	/**
	 * Define o valor da propriedade numero.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setNumero(String value) {
		this.numero = value;
	}

	/**
	 * Obtém o valor da propriedade complemento.
	 *
	 * @return possible object is {@link String }
	 */
	public String getComplemento() {
		return complemento;
	}

	/**
	 * Define o valor da propriedade complemento.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setComplemento(String value) {
		this.complemento = value;
	}

	/**
	 * Obtém o valor da propriedade bairro.
	 *
	 * @return possible object is {@link String }
	 */
	public String getBairro() {
		return bairro;
	}

	/**
	 * Define o valor da propriedade bairro.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setBairro(String value) {
		this.bairro = value;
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
	 * Obtém o valor da propriedade cep.
	 *
	 * @return possible object is {@link String }
	 */
	public String getCep() {
		return cep;
	}

	/**
	 * Define o valor da propriedade cep.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setCep(String value) {
		this.cep = value;
	}

	/**
	 * Obtém o valor da propriedade telefone.
	 *
	 * @return possible object is {@link String }
	 */
	public String getTelefone() {
		return telefone;
	}

	/**
	 * Define o valor da propriedade telefone.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setTelefone(String value) {
		this.telefone = value;
	}

	/**
	 * Obtém o valor da propriedade email.
	 *
	 * @return possible object is {@link String }
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * Define o valor da propriedade email.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setEmail(String value) {
		this.email = value;
	}

	/**
	 * Obtém o valor da propriedade destinatario.
	 */
	public Integer getDestinatario() {
		return destinatario;
	}

	/**
	 * Define o valor da propriedade destinatario.
	 */
	public void setDestinatario(Integer value) {
		this.destinatario = value;
	}
}
