package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * 
 * Uma fatura pode ser composta de vários documentos. Quando
 * outrosDocumentos=[1] deve ser enviado aqui os dados dos documentos que
 * compõem a fatura.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "documentoReferenciado", propOrder = { "dataEmissao", "numero", "serie", "subSerie",
		"valorTransportado" })
public class DocumentoReferenciado {

	// Dates are written as xsd:dateTime, so the calendar's time and timezone fields go out with
	// the value; a date-only calendar gives a shorter lexical form.
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar dataEmissao;
	// Kept as text, so leading zeros in document number, series and sub-series survive the round
	// trip.
	protected String numero;
	protected String serie;
	protected String subSerie;
	// Boxed Double: a null leaves the element out of the XML, while 0.0 is sent as a real zero
	// value.
	protected Double valorTransportado;

	/**
	 * Obtém o valor da propriedade dataEmissao.
	 *
	 * @return possible object is
	 *         {@link XMLGregorianCalendar }
	 *
	 */
	public XMLGregorianCalendar getDataEmissao() {
		// Returns the same calendar instance the object holds, so changing it changes what gets
		// marshalled.
		return dataEmissao;
	}

	/**
	 * Define o valor da propriedade dataEmissao.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link XMLGregorianCalendar }
	 *
	 */
	public void setDataEmissao(XMLGregorianCalendar value) {
		this.dataEmissao = value;
	}

	/**
	 * Obtém o valor da propriedade numero.
	 *
	 * @return possible object is
	 *         {@link String }
	 *
	 */
	public String getNumero() {
		return numero;
	}

	/**
	 * Define o valor da propriedade numero.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 *
	 */
	public void setNumero(String value) {
		this.numero = value;
	}

	/**
	 * Obtém o valor da propriedade serie.
	 *
	 * @return possible object is
	 *         {@link String }
	 *
	 */
	public String getSerie() {
		return serie;
	}

	/**
	 * Define o valor da propriedade serie.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 *
	 */
	public void setSerie(String value) {
		this.serie = value;
	}

	/**
	 * Obtém o valor da propriedade subSerie.
	 *
	 * @return possible object is
	 *         {@link String }
	 *
	 */
	public String getSubSerie() {
		return subSerie;
	}

	/**
	 * Define o valor da propriedade subSerie.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 *
	 */
	public void setSubSerie(String value) {
		this.subSerie = value;
	}

	/**
	 * Obtém o valor da propriedade valorTransportado.
	 *
	 * @return possible object is
	 *         {@link Double }
	 *
	 */
	public Double getValorTransportado() {
		return valorTransportado;
	}

	/**
	 * Define o valor da propriedade valorTransportado.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Double }
	 *
	 */
	public void setValorTransportado(Double value) {
		this.valorTransportado = value;
	}

}
