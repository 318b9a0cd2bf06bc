package br.com.alnevan.xml.nfse.envio.v100;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Dados da obra de construção civil.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "construcaoCivil", propOrder = {"codigoObra", "art", "cib", "logradouro", "numero", "complemento", "bairro", "cep"})
public class ConstrucaoCivil {

	// Every field is a String written exactly as set, so numero and cep keep any leading zeros or
	// letters. No format or length check is made here.
	protected String codigoObra;
	protected String art;
	protected String cib;
	protected String logradouro;
	protected String numero;
	protected String complemento;
	protected String bairro;
	// The XML order comes from propOrder, where cep is last. New fields must be added to that list
	// or JAXB rejects the class.
	protected String cep;

	/**
	 * Obtém o valor da propriedade codigoObra.
	 */
	public String getCodigoObra() {
		return codigoObra;
	}

	/**
	 * Define o valor da propriedade codigoObra.
	 */
	public void setCodigoObra(String value) {
		this.codigoObra = value;
	}

	/**
	 * Obtém o valor da propriedade art.
	 */
	public String getArt() {
		return art;
	}

	/**
	 * Define o valor da propriedade art.
	 */
	public void setArt(String value) {
		this.art = value;
	}

	/**
	 * Obtém o valor da propriedade cib.
	 */
	public String getCib() {
		return cib;
	}

	/**
	 * Define o valor da propriedade cib.
	 */
	public void setCib(String value) {
		this.cib = value;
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
}
