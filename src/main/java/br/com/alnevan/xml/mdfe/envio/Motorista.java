package br.com.alnevan.xml.mdfe.envio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Condutor do veículo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "motorista", propOrder = {"nome", "cpf"})
public class Motorista {

	// Written as nome then cpf, per propOrder. Neither field is marked required, so either one is
	// omitted when null.
	protected String nome;
	protected String cpf;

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
}
