package br.com.alnevan.xml.nfse.envio.v100;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Intermediário do serviço.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "intermediario", propOrder = {"razaoSocial", "cpfCnpj", "inscricaoMunicipal", "issRetido", "email"})
public class Intermediario {

	// The same binding rules apply as in the other types: fields are bound directly, and propOrder
	// fixes the order razaoSocial, cpfCnpj, inscricaoMunicipal, issRetido, email. Nothing is
	// marked required.
	protected String razaoSocial;
	protected String cpfCnpj;
	protected String inscricaoMunicipal;
	// This is a boxed Integer, so a null issRetido omits the element instead of writing 0.
	protected Integer issRetido;
	protected String email;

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
	 * Obtém o valor da propriedade inscricaoMunicipal.
	 */
	public String getInscricaoMunicipal() {
		return inscricaoMunicipal;
	}

	/**
	 * Define o valor da propriedade inscricaoMunicipal.
	 */
	public void setInscricaoMunicipal(String value) {
		this.inscricaoMunicipal = value;
	}

	/**
	 * Obtém o valor da propriedade issRetido.
	 */
	public Integer getIssRetido() {
		return issRetido;
	}

	/**
	 * Define o valor da propriedade issRetido.
	 */
	public void setIssRetido(Integer value) {
		this.issRetido = value;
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
