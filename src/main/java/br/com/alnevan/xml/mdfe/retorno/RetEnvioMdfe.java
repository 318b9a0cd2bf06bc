package br.com.alnevan.xml.mdfe.retorno;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Retorno do envio do manifesto; numero é o id do recibo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retEnvioMdfe", propOrder = {"status", "mensagem", "numero"})
@XmlRootElement(name = "retEnvioMdfe")
public class RetEnvioMdfe {

	protected String status;
	protected String mensagem;
	// numero is a primitive int, so a response without this element leaves it at 0, which cannot
	// be told apart from a real 0. It is also always written when marshalled.
	protected int numero;

	/**
	 * Obtém o valor da propriedade status.
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * Define o valor da propriedade status.
	 */
	public void setStatus(String value) {
		this.status = value;
	}

	/**
	 * Obtém o valor da propriedade mensagem.
	 */
	public String getMensagem() {
		return mensagem;
	}

	/**
	 * Define o valor da propriedade mensagem.
	 */
	public void setMensagem(String value) {
		this.mensagem = value;
	}

	/**
	 * Obtém o valor da propriedade numero.
	 */
	public int getNumero() {
		return numero;
	}

	/**
	 * Define o valor da propriedade numero.
	 */
	public void setNumero(int value) {
		this.numero = value;
	}
}
