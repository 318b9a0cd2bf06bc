package br.com.alnevan.xml.nfse.consulta.v100;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Retorno da consulta da NFS-e.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retConsultaNfse", propOrder = {"status", "mensagem", "prestador", "numero", "serie", "hash", "ambiente", "nfse", "cancelamento"})
@XmlRootElement(name = "retConsultaNfse")
public class RetConsultaNfse {

	// Unlike RetEnvioMdfe, status and numero here are Integer, so a missing element unmarshals as
	// null rather than 0.
	protected Integer status;
	protected String mensagem;
	protected String prestador;
	// The outer numero is an Integer while Nfse.numero is a String. They are separate elements and
	// nothing here keeps them in sync.
	protected Integer numero;
	protected String serie;
	protected String hash;
	protected String ambiente;
	// nfse and cancelamento are nested elements, and each stays null when its element is absent
	// from the response.
	protected Nfse nfse;
	protected Cancelamento cancelamento;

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
	 * Obtém o valor da propriedade nfse.
	 */
	public Nfse getNfse() {
		return nfse;
	}

	/**
	 * Define o valor da propriedade nfse.
	 */
	public void setNfse(Nfse value) {
		this.nfse = value;
	}

	/**
	 * Obtém o valor da propriedade cancelamento.
	 */
	public Cancelamento getCancelamento() {
		return cancelamento;
	}

	/**
	 * Define o valor da propriedade cancelamento.
	 */
	public void setCancelamento(Cancelamento value) {
		this.cancelamento = value;
	}

	/**
	 * NFS-e gerada.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "nfse", propOrder = {"numero", "codigoVerificacao", "data"})
	public static class Nfse {

		// The nested classes are static so JAXB can create them through their implicit no-arg
		// constructor without an instance of RetConsultaNfse. Their XmlType names must not clash
		// with other types in the same JAXB context.
		protected String numero;
		protected String codigoVerificacao;
		// This uses xsd:dateTime form, and the time zone is written only if the calendar has one.
		@XmlSchemaType(name = "dateTime")
		protected XMLGregorianCalendar data;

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
		 * Obtém o valor da propriedade codigoVerificacao.
		 */
		public String getCodigoVerificacao() {
			return codigoVerificacao;
		}

		/**
		 * Define o valor da propriedade codigoVerificacao.
		 */
		public void setCodigoVerificacao(String value) {
			this.codigoVerificacao = value;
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

	/**
	 * Cancelamento da NFS-e.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "cancelamento", propOrder = {"data"})
	public static class Cancelamento {

		// If a Cancelamento is set with a null data, marshalling writes an empty cancelamento
		// element.
		@XmlSchemaType(name = "dateTime")
		protected XMLGregorianCalendar data;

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
}
