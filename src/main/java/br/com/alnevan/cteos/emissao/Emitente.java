package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * 
 * Bloco de elementos que identifica o Emitente
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "emitente", propOrder = { "bairro", "cep", "cnpj", "complemento", "email", "fantasia",
		"inscricaoEstadual", "inscricaoEstadualSt", "logradouro", "municipio", "nrMunicipio", "nrUF", "numero",
		"razaoSocial", "telefone", "uf" })
public class Emitente {

	// With FIELD access, JAXB maps these fields directly and skips the accessors, so any logic
	// added to a getter or setter never reaches the XML.
	protected String bairro;
	protected String cep;
	// CNPJ is held as text, so formatting and leading zeros stay as given; this class does no
	// validation.
	protected String cnpj;
	protected String complemento;
	protected String email;
	protected String fantasia;
	protected String inscricaoEstadual;
	// This is separate from inscricaoEstadual, and both are sent whenever they are set.
	protected String inscricaoEstadualSt;
	protected String logradouro;
	protected String municipio;
	// nrMunicipio and nrUF are numeric codes that sit next to the textual municipio and uf; this
	// class does not check that each pair agrees.
	protected Integer nrMunicipio;
	// Short covers up to 32767, and null leaves the element out.
	protected Short nrUF;
	protected String numero;
	protected String razaoSocial;
	protected String telefone;
	// Field names and propOrder must match exactly; renaming a field without updating propOrder
	// makes the JAXB context fail to build.
	protected String uf;

	/**
	 * Obtém o valor da propriedade bairro.
	 *
	 * @return possible object is
	 *         {@link String }
	 *
	 */
	public String getBairro() {
		return bairro;
	}

	/**
	 * Define o valor da propriedade bairro.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 *
	 */
	public void setBairro(String value) {
		this.bairro = value;
	}

	/**
	 * Obtém o valor da propriedade cep.
	 *
	 * @return possible object is
	 *         {@link String }
	 *
	 */
	public String getCep() {
		return cep;
	}

	/**
	 * Define o valor da propriedade cep.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 *
	 */
	public void setCep(String value) {
		this.cep = value;
	}

	/**
	 * Obtém o valor da propriedade cnpj.
	 *
	 * @return possible object is
	 *         {@link String }
	 *
	 */
	public String getCnpj() {
		return cnpj;
	}

	/**
	 * Define o valor da propriedade cnpj.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 *
	 */
	public void setCnpj(String value) {
		this.cnpj = value;
	}

	/**
	 * Obtém o valor da propriedade complemento.
	 *
	 * @return possible object is
	 *         {@link String }
	 *
	 */
	public String getComplemento() {
		return complemento;
	}

	/**
	 * Define o valor da propriedade complemento.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 *
	 */
	public void setComplemento(String value) {
		this.complemento = value;
	}

	/**
	 * Obtém o valor da propriedade email.
	 *
	 * @return possible object is
	 *         {@link String }
	 *
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * Define o valor da propriedade email.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 *
	 */
	public void setEmail(String value) {
		this.email = value;
	}

	/**
	 * Obtém o valor da propriedade fantasia.
	 *
	 * @return possible object is
	 *         {@link String }
	 *
	 */
	public String getFantasia() {
		return fantasia;
	}

	/**
	 * Define o valor da propriedade fantasia.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 *
	 */
	public void setFantasia(String value) {
		this.fantasia = value;
	}

	/**
	 * Obtém o valor da propriedade inscricaoEstadual.
	 *
	 * @return possible object is
	 *         {@link String }
	 *
	 */
	public String getInscricaoEstadual() {
		return inscricaoEstadual;
	}

	/**
	 * Define o valor da propriedade inscricaoEstadual.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 *
	 */
	public void setInscricaoEstadual(String value) {
		this.inscricaoEstadual = value;
	}

	/**
	 * Obtém o valor da propriedade inscricaoEstadualSt.
	 *
	 * @return possible object is
	 *         {@link String }
	 *
	 */
	public String getInscricaoEstadualSt() {
		return inscricaoEstadualSt;
	}

	/**
	 * Define o valor da propriedade inscricaoEstadualSt.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 *
	 */
	public void setInscricaoEstadualSt(String value) {
		this.inscricaoEstadualSt = value;
	}

	/**
	 * Obtém o valor da propriedade logradouro.
	 *
	 * @return possible object is
	 *         {@link String }
	 *
	 */
	public String getLogradouro() {
		return logradouro;
	}

	/**
	 * Define o valor da propriedade logradouro.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 *
	 */
	public void setLogradouro(String value) {
		this.logradouro = value;
	}

	/**
	 * Obtém o valor da propriedade municipio.
	 *
	 * @return possible object is
	 *         {@link String }
	 *
	 */
	public String getMunicipio() {
		return municipio;
	}

	/**
	 * Define o valor da propriedade municipio.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 *
	 */
	public void setMunicipio(String value) {
		this.municipio = value;
	}

	/**
	 * Obtém o valor da propriedade nrMunicipio.
	 *
	 * @return possible object is
	 *         {@link Integer }
	 *
	 */
	public Integer getNrMunicipio() {
		return nrMunicipio;
	}

	/**
	 * Define o valor da propriedade nrMunicipio.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Integer }
	 *
	 */
	public void setNrMunicipio(Integer value) {
		this.nrMunicipio = value;
	}

	/**
	 * Obtém o valor da propriedade nrUF.
	 *
	 * @return possible object is
	 *         {@link Short }
	 *
	 */
	public Short getNrUF() {
		return nrUF;
	}

	/**
	 * Define o valor da propriedade nrUF.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Short }
	 *
	 */
	public void setNrUF(Short value) {
		this.nrUF = value;
	}

	/**
	 * Obtém o valor da propriedade numero.
	 *
	 * @return possible object is
	 *         {@link String }
	 *
	 */
	public String getNumero() {
		return numero;
	}

	/**
	 * Define o valor da propriedade numero.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 *
	 */
	public void setNumero(String value) {
		this.numero = value;
	}

	/**
	 * Obtém o valor da propriedade razaoSocial.
	 *
	 * @return possible object is
	 *         {@link String }
	 *
	 */
	public String getRazaoSocial() {
		return razaoSocial;
	}

	/**
	 * Define o valor da propriedade razaoSocial.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 *
	 */
	public void setRazaoSocial(String value) {
		this.razaoSocial = value;
	}

	/**
	 * Obtém o valor da propriedade telefone.
	 *
	 * @return possible object is
	 *         {@link String }
	 *
	 */
	public String getTelefone() {
		return telefone;
	}

	/**
	 * Define o valor da propriedade telefone.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 *
	 */
	public void setTelefone(String value) {
		this.telefone = value;
	}

	/**
	 * Obtém o valor da propriedade uf.
	 *
	 * @return possible object is
	 *         {@link String }
	 *
	 */
	public String getUf() {
		return uf;
	}

	/**
	 * Define o valor da propriedade uf.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 *
	 */
	public void setUf(String value) {
		this.uf = value;
	}

}
