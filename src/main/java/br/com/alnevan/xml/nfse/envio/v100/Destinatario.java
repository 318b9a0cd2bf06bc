package br.com.alnevan.xml.nfse.envio.v100;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Destinatário do serviço, quando diferente do tomador.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "destinatario", propOrder = {"cpfCnpj", "nome", "logradouro", "numero", "complemento", "bairro", "municipio", "nrIbgeMunicipio", "uf", "cep", "telefone", "email"})
public class Destinatario {

	// Every field is bound directly through FIELD access, so the getters and setters play no part
	// in marshalling and each element name is the field name. Every field must also stay listed in
	// propOrder; a field left out of it, or a name in it with no matching field, makes JAXBContext
	// creation fail.
	protected String cpfCnpj;
	// None of these fields is marked required, so each one is simply left out when null. A
	// Destinatario with every field null still marshals as an empty destinatario element.
	protected String nome;
	protected String logradouro;
	protected String numero;
	// An empty string is not the same as null here: it writes an empty complemento element instead
	// of omitting it.
	protected String complemento;
	protected String bairro;
	protected String municipio;
	// These are plain Strings written as supplied. Nothing here checks that municipio,
	// nrIbgeMunicipio, uf and cep agree with one another.
	protected String nrIbgeMunicipio;
	protected String uf;
	protected String cep;
	protected String telefone;
	protected String email;

	/**
	 * Obtém o valor da propriedade cpfCnpj.
	 */
	public String getCpfCnpj() {
		return cpfCnpj;
	}

	/**
	 * Define o valor da propriedade cpfCnpj.
	 */
	public void setCpfCnpj(String value) {
		this.cpfCnpj = value;
	}

	/**
	 * Obtém o valor da propriedade nome.
	 */
	public String getNome() {
		return nome;
	}

	/**
	 * Define o valor da propriedade nome.
	 */
	public void setNome(String value) {
		this.nome = value;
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
	 * Obtém o valor da propriedade nrIbgeMunicipio.
	 */
	public String getNrIbgeMunicipio() {
		return nrIbgeMunicipio;
	}

	/**
	 * Define o valor da propriedade nrIbgeMunicipio.
	 */
	public void setNrIbgeMunicipio(String value) {
		this.nrIbgeMunicipio = value;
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
