package br.com.alnevan.xml.mdfe.envio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * CIOT e CNPJ/CPF do responsável.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "infoCIOT", propOrder = {"ciot", "cnpjCpf"})
public class InfoCIOT {

	protected String ciot;
	// One field holds either a CNPJ or a CPF. Nothing here tells them apart; the text is written
	// as given.
	protected String cnpjCpf;

	/**
	 * Obtém o valor da propriedade ciot.
	 */
	public String getCiot() {
		return ciot;
	}

	/**
	 * Define o valor da propriedade ciot.
	 */
	public void setCiot(String value) {
		this.ciot = value;
	}

	/**
	 * Obtém o valor da propriedade cnpjCpf.
	 */
	public String getCnpjCpf() {
		return cnpjCpf;
	}

	/**
	 * Define o valor da propriedade cnpjCpf.
	 */
	public void setCnpjCpf(String value) {
		this.cnpjCpf = value;
	}
}
