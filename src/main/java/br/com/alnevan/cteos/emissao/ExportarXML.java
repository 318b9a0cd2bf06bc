package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * 
 * Define os dados para exportação dos arquivos XML do CTe.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "exportarXML", propOrder = { "cnpjEmitente", "dtInicial", "dtFinal", "exportarAutorizacao",
		"exportarCancelamento", "exportarInutilizacao", "exportarEvento", "cnpj" })
public class ExportarXML {

	// There are two CNPJ fields here, cnpjEmitente and cnpj, and each is sent independently.
	protected String cnpjEmitente;
	// Start and end of the export period, written as xsd:dateTime; this class does not check that
	// dtInicial is not after dtFinal.
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar dtInicial;
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar dtFinal;
	// Primitive flags are always written and default to false, so a request with none of them set
	// still lists all four, each as false.
	protected boolean exportarAutorizacao;
	protected boolean exportarCancelamento;
	protected boolean exportarInutilizacao;
	protected boolean exportarEvento;
	// Its place at the end follows propOrder, so moving it changes the element order.
	protected String cnpj;

	/**
	 * Obtém o valor da propriedade cnpjEmitente.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getCnpjEmitente() {
		return cnpjEmitente;
	}

	/**
	 * Define o valor da propriedade cnpjEmitente.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 * 
	 */
	public void setCnpjEmitente(String value) {
		this.cnpjEmitente = value;
	}

	/**
	 * Obtém o valor da propriedade dtInicial.
	 * 
	 * @return possible object is
	 *         {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getDtInicial() {
		return dtInicial;
	}

	/**
	 * Define o valor da propriedade dtInicial.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link XMLGregorianCalendar }
	 * 
	 */
	public void setDtInicial(XMLGregorianCalendar value) {
		this.dtInicial = value;
	}

	/**
	 * Obtém o valor da propriedade dtFinal.
	 * 
	 * @return possible object is
	 *         {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getDtFinal() {
		return dtFinal;
	}

	/**
	 * Define o valor da propriedade dtFinal.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link XMLGregorianCalendar }
	 * 
	 */
	public void setDtFinal(XMLGregorianCalendar value) {
		this.dtFinal = value;
	}

	/**
	 * Obtém o valor da propriedade exportarAutorizacao.
	 * 
	 */
	public boolean isExportarAutorizacao() {
		return exportarAutorizacao;
	}

	/**
	 * Define o valor da propriedade exportarAutorizacao.
	 * 
	 */
	public void setExportarAutorizacao(boolean value) {
		this.exportarAutorizacao = value;
	}

	/**
	 * Obtém o valor da propriedade exportarCancelamento.
	 * 
	 */
	public boolean isExportarCancelamento() {
		return exportarCancelamento;
	}

	/**
	 * Define o valor da propriedade exportarCancelamento.
	 * 
	 */
	public void setExportarCancelamento(boolean value) {
		this.exportarCancelamento = value;
	}

	/**
	 * Obtém o valor da propriedade exportarInutilizacao.
	 * 
	 */
	public boolean isExportarInutilizacao() {
		return exportarInutilizacao;
	}

	/**
	 * Define o valor da propriedade exportarInutilizacao.
	 * 
	 */
	public void setExportarInutilizacao(boolean value) {
		this.exportarInutilizacao = value;
	}

	/**
	 * Obtém o valor da propriedade exportarEvento.
	 * 
	 */
	public boolean isExportarEvento() {
		return exportarEvento;
	}

	/**
	 * Define o valor da propriedade exportarEvento.
	 * 
	 */
	public void setExportarEvento(boolean value) {
		this.exportarEvento = value;
	}

	/**
	 * Obtém o valor da propriedade cnpj.
	 * 
	 * @return possible object is
	 *         {@link String }
	 * 
	 */
	public String getCnpj() {
		return cnpj;
	}

	/**
	 * Define o valor da propriedade cnpj.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 * 
	 */
	public void setCnpj(String value) {
		this.cnpj = value;
	}

}
