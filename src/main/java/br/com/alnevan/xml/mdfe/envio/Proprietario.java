package br.com.alnevan.xml.mdfe.envio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Proprietário do veículo, quando diferente do emitente.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "proprietario", propOrder = {"tipoProprietario", "cnpj", "cpf", "ie", "nome", "rntrc", "uf"})
public class Proprietario {

	// Fields are written in propOrder order. cnpj and cpf are separate optional elements, and
	// nothing here stops both, or neither, from being set.
	protected String tipoProprietario;
	protected String cnpj;
	protected String cpf;
	// Every field is an optional String, stored as given and omitted from the XML when null.
	protected String ie;
	protected String nome;
	protected String rntrc;
	protected String uf;

	/**
	 * Obtém o valor da propriedade tipoProprietario.
	 */
	public String getTipoProprietario() {
		return tipoProprietario;
	}

	/**
	 * Define o valor da propriedade tipoProprietario.
	 */
	public void setTipoProprietario(String value) {
		this.tipoProprietario = value;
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
	 * Obtém o valor da propriedade cpf.
	 */
	public String getCpf() {
		return cpf;
	}

	/**
	 * Define o valor da propriedade cpf.
	 */
	public void setCpf(String value) {
		this.cpf = value;
	}

	/**
	 * Obtém o valor da propriedade ie.
	 */
	public String getIe() {
		return ie;
	}

	/**
	 * Define o valor da propriedade ie.
	 */
	public void setIe(String value) {
		this.ie = value;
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
	 * Obtém o valor da propriedade rntrc.
	 */
	public String getRntrc() {
		return rntrc;
	}

	/**
	 * Define o valor da propriedade rntrc.
	 */
	public void setRntrc(String value) {
		this.rntrc = value;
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
}
