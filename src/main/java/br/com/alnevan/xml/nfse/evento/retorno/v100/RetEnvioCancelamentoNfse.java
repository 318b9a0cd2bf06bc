package br.com.alnevan.xml.nfse.evento.retorno.v100;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Retorno do cancelamento da NFS-e.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retEnvioCancelamentoNfse", propOrder = {"status", "mensagem", "prestador", "numero", "serie", "hash", "ambiente", "data"})
@XmlRootElement(name = "retEnvioCancelamentoNfse")
public class RetEnvioCancelamentoNfse {

	// Filled by unmarshalling the reply, and any absent element leaves its field null. Unboxing
	// status or numero without a null check throws NullPointerException.
	protected Integer status;
	protected String mensagem;
	protected String prestador;
	// Being an Integer, this cannot hold a number outside the int range.
	protected Integer numero;
	protected String serie;
	protected String hash;
	protected String ambiente;
	// As a dateTime it keeps the offset given in the reply. toGregorianCalendar() yields a
	// Calendar in that zone. Null when the element is missing.
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar data;

	/**
	 * Obtém o valor da propriedade status.
	 */
	public Integer getStatus() {
		return status;
	}

	/**
	 * Define o valor da propriedade status.
	 */
	public void setStatus(Integer value) {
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
	 * Obtém o valor da propriedade prestador.
	 */
	public String getPrestador() {
		return prestador;
	}

	/**
	 * Define o valor da propriedade prestador.
	 */
	public void setPrestador(String value) {
		this.prestador = value;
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
	 * Obtém o valor da propriedade hash.
	 */
	public String getHash() {
		return hash;
	}

	/**
	 * Define o valor da propriedade hash.
	 */
	public void setHash(String value) {
		this.hash = value;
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

	/**
	 * Obtém o valor da propriedade data.
	 */
	public XMLGregorianCalendar getData() {
		return data;
	}

	/**
	 * Define o valor da propriedade data.
	 */
	public void setData(XMLGregorianCalendar value) {
		this.data = value;
	}
}
