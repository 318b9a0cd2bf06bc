package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * 
 * Define os dados para envio de email do CTe.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "enviarEmail", propOrder = { "chaveAcesso", "assunto", "mensagem", "destinatarios", "anexarPDF",
		"anexarAutorizacao", "anexarCancelamento" })
public class EnviarEmail {

	// Access key of the CT-e the e-mail is about, held as text.
	protected String chaveAcesso;
	protected String assunto;
	protected String mensagem;
	// A single String; this class does not split or validate multiple recipients.
	protected String destinatarios;
	// Primitive booleans cannot be null, so each flag is always written and defaults to false when
	// never set.
	protected boolean anexarPDF;
	protected boolean anexarAutorizacao;
	// The element order on the wire follows propOrder, not the order the fields are declared in.
	protected boolean anexarCancelamento;

	/**
	 * Obtém o valor da propriedade chaveAcesso.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getChaveAcesso() {
		return chaveAcesso;
	}

	/**
	 * Define o valor da propriedade chaveAcesso.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 * 
	 */
	public void setChaveAcesso(String value) {
		this.chaveAcesso = value;
	}

	/**
	 * Obtém o valor da propriedade assunto.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getAssunto() {
		return assunto;
	}

	/**
	 * Define o valor da propriedade assunto.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 * 
	 */
	public void setAssunto(String value) {
		this.assunto = value;
	}

	/**
	 * Obtém o valor da propriedade mensagem.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getMensagem() {
		return mensagem;
	}

	/**
	 * Define o valor da propriedade mensagem.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 * 
	 */
	public void setMensagem(String value) {
		this.mensagem = value;
	}

	/**
	 * Obtém o valor da propriedade destinatarios.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getDestinatarios() {
		return destinatarios;
	}

	/**
	 * Define o valor da propriedade destinatarios.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 * 
	 */
	public void setDestinatarios(String value) {
		this.destinatarios = value;
	}

	/**
	 * Obtém o valor da propriedade anexarPDF.
	 * 
	 */
	public boolean isAnexarPDF() {
		return anexarPDF;
	}

	/**
	 * Define o valor da propriedade anexarPDF.
	 * 
	 */
	public void setAnexarPDF(boolean value) {
		this.anexarPDF = value;
	}

	/**
	 * Obtém o valor da propriedade anexarAutorizacao.
	 * 
	 */
	public boolean isAnexarAutorizacao() {
		return anexarAutorizacao;
	}

	/**
	 * Define o valor da propriedade anexarAutorizacao.
	 * 
	 */
	public void setAnexarAutorizacao(boolean value) {
		this.anexarAutorizacao = value;
	}

	/**
	 * Obtém o valor da propriedade anexarCancelamento.
	 * 
	 */
	public boolean isAnexarCancelamento() {
		return anexarCancelamento;
	}

	/**
	 * Define o valor da propriedade anexarCancelamento.
	 * 
	 */
	public void setAnexarCancelamento(boolean value) {
		this.anexarCancelamento = value;
	}

}
