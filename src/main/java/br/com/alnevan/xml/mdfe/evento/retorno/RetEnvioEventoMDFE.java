package br.com.alnevan.xml.mdfe.evento.retorno;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Retorno do envio de um evento do manifesto.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retEnvioEventoMDFE", propOrder = {"status", "mensagem", "chaveAcesso", "protocolo", "dataEvento"})
@XmlRootElement(name = "retEnvioEventoMDFE")
public class RetEnvioEventoMDFE {

	// status and protocolo are Strings, so the response text is kept exactly as received. Compare
	// them as text, not as numbers.
	protected String status;
	protected String mensagem;
	protected String chaveAcesso;
	protected String protocolo;
	// This is marshalled in xsd:dateTime form, and the time zone part is written only if the
	// calendar has one set.
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar dataEvento;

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
	 * Obtém o valor da propriedade dataEvento.
	 */
	public XMLGregorianCalendar getDataEvento() {
		// This returns the stored calendar itself. XMLGregorianCalendar is mutable, so changes
		// made through the returned object affect this one.
		return dataEvento;
	}

	/**
	 * Define o valor da propriedade dataEvento.
	 */
	public void setDataEvento(XMLGregorianCalendar value) {
		this.dataEvento = value;
	}
}
