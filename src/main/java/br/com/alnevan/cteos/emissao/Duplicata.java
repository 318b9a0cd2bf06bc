package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * 
 * Uma CT-e pode ser composta de várias Faturas e Duplicatas.
 * Quando fatura=[1] as duplicatas devem ser enviadas aqui.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "duplicata", propOrder = { "data", "numero", "valor" })
public class Duplicata {

	// Issue date of the duplicate, written as xsd:dateTime.
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar data;
	// Duplicate number is a String, so any leading zeros are kept.
	protected String numero;
	// Null leaves the element out of the XML; it is not the same as a zero amount.
	protected Double valor;

	/**
	 * Data de emissão
	 *
	 * @return possible object is
	 *         {@link XMLGregorianCalendar }
	 *
	 */
	public XMLGregorianCalendar getData() {
		return data;
	}

	/**
	 * Define o valor da propriedade data.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link XMLGregorianCalendar }
	 *
	 */
	public void setData(XMLGregorianCalendar value) {
		this.data = value;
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
	 * Obtém o valor da propriedade valor.
	 *
	 * @return possible object is
	 *         {@link Double }
	 *
	 */
	public Double getValor() {
		return valor;
	}

	/**
	 * Define o valor da propriedade valor.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Double }
	 *
	 */
	public void setValor(Double value) {
		this.valor = value;
	}

}
