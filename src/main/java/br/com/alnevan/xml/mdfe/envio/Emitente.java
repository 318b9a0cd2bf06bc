package br.com.alnevan.xml.mdfe.envio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Identificação do emitente do manifesto.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "emitente", propOrder = {"tipoEmitente", "cnpj", "inscricaoEstadual", "razaoSocial", "fantasia", "logradouro", "numero", "complemento", "bairro", "nrIbgeMunicipio", "municipio", "cep", "uf", "nrIbgeUf", "telefone", "email"})
public class Emitente {

	protected String tipoEmitente;
	protected String cnpj;
	protected String inscricaoEstadual;
	protected String razaoSocial;
	protected String fantasia;
	protected String logradouro;
	protected String numero;
	protected String complemento;
	protected String bairro;
	protected int nrIbgeMunicipio;
	protected String municipio;
	protected String cep;
	protected String uf;
	protected short nrIbgeUf;
	protected String telefone;
	protected String email;

	/**
	 * Obtém o valor da propriedade tipoEmitente.
	 */
	public String getTipoEmitente() {
		return tipoEmitente;
	}

	/**
	 * Define o valor da propriedade tipoEmitente.
	 */
	public void setTipoEmitente(String value) {
		this.tipoEmitente = value;
	}

	/**
	 * Obtém o valor da propriedade cnpj.
	 */
	public String getCnpj() {
		return cnpj;
	}

	/**
	 * Define o valor da propriedade cnpj.
	 */
	public void setCnpj(String value) {
		this.cnpj = value;
	}

	/**
	 * Obtém o valor da propriedade inscricaoEstadual.
	 */
	public String getInscricaoEstadual() {
		return inscricaoEstadual;
	}

	/**
	 * Define o valor da propriedade inscricaoEstadual.
	 */
	public void setInscricaoEstadual(String value) {
		this.inscricaoEstadual = value;
	}

	/**
	 * Obtém o valor da propriedade razaoSocial.
	 */
	public String getRazaoSocial() {
		return razaoSocial;
	}

	/**
	 * Define o valor da propriedade razaoSocial.
	 */
	public void setRazaoSocial(String value) {
		this.razaoSocial = value;
	}

	/**
	 * Obtém o valor da propriedade fantasia.
	 */
	public String getFantasia() {
		return fantasia;
	}

	/**
	 * Define o valor da propriedade fantasia.
	 */
	public void setFantasia(String value) {
		this.fantasia = value;
	}

	/**
	 * Obtém o valor da propriedade logradouro.
	 */
	public String getLogradouro() {
		return logradouro;
	}

	/**
	 * Define o valor da propriedade logradouro.
	 */
	public void setLogradouro(String value) {
		this.logradouro = value;
	}

	/**
	 * Obtém o valor da propriedade numero.
	 */
	public String getNumero() {
		return numero;
	}

	/**
	 * Define o valor da propriedade numero.
	 */
	public void setNumero(String value) {
		this.numero = value;
	}

	/**
	 * Obtém o valor da propriedade complemento.
	 */
	public String getComplemento() {
		return complemento;
	}

	/**
	 * Define o valor da propriedade complemento.
	 */
	public void setComplemento(String value) {
		this.complemento = value;
	}

	/**
	 * Obtém o valor da propriedade bairro.
	 */
	public String getBairro() {
		return bairro;
	}

	/**
	 * Define o valor da propriedade bairro.
	 */
	public void setBairro(String value) {
		this.bairro = value;
	}

	/**
	 * Obtém o valor da propriedade nrIbgeMunicipio.
	 */
	public int getNrIbgeMunicipio() {
		return nrIbgeMunicipio;
	}

	/**
	 * Define o valor da propriedade nrIbgeMunicipio.
	 */
	public void setNrIbgeMunicipio(int value) {
		this.nrIbgeMunicipio = value;
	}

	/**
	 * Obtém o valor da propriedade municipio.
	 */
	public String getMunicipio() {
		return municipio;
	}

	/**
	 * Define o valor da propriedade municipio.
	 */
	public void setMunicipio(String value) {
		this.municipio = value;
	}

	/**
	 * Obtém o valor da propriedade cep.
	 */
	public String getCep() {
		return cep;
	}

	/**
	 * Define o valor da propriedade cep.
	 */
	public void setCep(String value) {
		this.cep = value;
	}

	/**
	 * Obtém o valor da propriedade uf.
	 */
	public String getUf() {
		return uf;
	}

	/**
	 * Define o valor da propriedade uf.
	 */
	public void setUf(String value) {
		this.uf = value;
	}

	/**
	 * Obtém o valor da propriedade nrIbgeUf.
	 */
	public short getNrIbgeUf() {
		return nrIbgeUf;
	}

	/**
	 * Define o valor da propriedade nrIbgeUf.
	 */
	public void setNrIbgeUf(short value) {
		this.nrIbgeUf = value;
	}

	/**
	 * Obtém o valor da propriedade telefone.
	 */
	public String getTelefone() {
		return telefone;
	}

	/**
	 * Define o valor da propriedade telefone.
	 */
	public void setTelefone(String value) {
		this.telefone = value;
	}

	/**
	 * Obtém o valor da propriedade email.
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * Define o valor da propriedade email.
	 */
	public void setEmail(String value) {
		this.email = value;
	}
}
