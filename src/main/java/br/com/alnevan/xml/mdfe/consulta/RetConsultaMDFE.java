package br.com.alnevan.xml.mdfe.consulta;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Retorno da consulta do manifesto.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retConsultaMDFE", propOrder = {"status", "mensagem", "cnpj", "numero", "serie", "chaveAcesso", "protocolo", "dataAutorizacao", "ambiente"})
@XmlRootElement(name = "retConsultaMDFE")
public class RetConsultaMDFE {

	// Status, ambiente and the other strings stay as plain text; no codes are checked or converted
	// here. A renamed field must also be renamed in propOrder, or creating the JAXB context fails.
	protected String status;
	protected String mensagem;
	protected String cnpj;
	// Integer rather than int, so a reply without numero leaves it null, and marshalling omits the
	// element instead of writing 0.
	protected Integer numero;
	protected String serie;
	protected String chaveAcesso;
	protected String protocolo;
	// Bound as xs:dateTime. It is null when the reply has no such element.
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar dataAutorizacao;
	protected String ambiente;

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
	 * Obtém o valor da propriedade numero.
	 */
	public Integer getNumero() {
		return numero;
	}

	/**
	 * Define o valor da propriedade numero.
	 */
	public void setNumero(Integer value) {
		this.numero = value;
	}

	/**
	 * Obtém o valor da propriedade serie.
	 */
	public String getSerie() {
		return serie;
	}

	/**
	 * Define o valor da propriedade serie.
	 */
	public void setSerie(String value) {
		this.serie = value;
	}

	/**
	 * Obtém o valor da propriedade chaveAcesso.
	 */
	public String getChaveAcesso() {
		return chaveAcesso;
	}

	/**
	 * Define o valor da propriedade chaveAcesso.
	 */
	public void setChaveAcesso(String value) {
		this.chaveAcesso = value;
	}

	/**
	 * Obtém o valor da propriedade protocolo.
	 */
	public String getProtocolo() {
		return protocolo;
	}

	/**
	 * Define o valor da propriedade protocolo.
	 */
	public void setProtocolo(String value) {
		this.protocolo = value;
	}

	/**
	 * Obtém o valor da propriedade dataAutorizacao.
	 */
	public XMLGregorianCalendar getDataAutorizacao() {
		return dataAutorizacao;
	}

	/**
	 * Define o valor da propriedade dataAutorizacao.
	 */
	public void setDataAutorizacao(XMLGregorianCalendar value) {
		this.dataAutorizacao = value;
	}

	/**
	 * Obtém o valor da propriedade ambiente.
	 */
	public String getAmbiente() {
		return ambiente;
	}

	/**
	 * Define o valor da propriedade ambiente.
	 */
	public void setAmbiente(String value) {
		this.ambiente = value;
	}
}
