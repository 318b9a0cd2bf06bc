package br.com.alnevan.xml.mdfe.envio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Contratante do serviço de transporte.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "infoContratante", propOrder = {"cnpjCpf", "nome", "numeroContrato", "valorContrato"})
public class InfoContratante {

	protected String cnpjCpf;
	protected String nome;
	// Contract number is text, so leading zeros and letters are kept.
	protected String numeroContrato;
	// A null Double omits the element. Set values use Java's double text, so large amounts can
	// appear in exponent form such as 1.2E7.
	protected Double valorContrato;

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
	 * Obtém o valor da propriedade numeroContrato.
	 */
	public String getNumeroContrato() {
		return numeroContrato;
	}

	/**
	 * Define o valor da propriedade numeroContrato.
	 */
	public void setNumeroContrato(String value) {
		this.numeroContrato = value;
	}

	/**
	 * Obtém o valor da propriedade valorContrato.
	 */
	public Double getValorContrato() {
		return valorContrato;
	}

	/**
	 * Define o valor da propriedade valorContrato.
	 */
	public void setValorContrato(Double value) {
		this.valorContrato = value;
	}
}
