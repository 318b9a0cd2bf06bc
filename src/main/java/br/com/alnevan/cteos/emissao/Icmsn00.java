package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * 
 * Tributação normal do ICMS
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "icmsn00", propOrder = { "aliquota", "valor", "valorBC" })
public class Icmsn00
	extends IcmsNormal
{

	// All three amounts are independent, nullable fields; nothing checks that valor matches
	// aliquota applied to valorBC.
	protected Double aliquota;
	protected Double valor;
	// Element order follows propOrder, which here is alphabetical.
	protected Double valorBC;

	/**
	 * Obtém o valor da propriedade aliquota.
	 *
	 * @return possible object is
	 *         {@link Double }
	 *
	 */
	public Double getAliquota() {
		return aliquota;
	}

	/**
	 * Define o valor da propriedade aliquota.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Double }
	 *
	 */
	public void setAliquota(Double value) {
		this.aliquota = value;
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

	/**
	 * Obtém o valor da propriedade valorBC.
	 *
	 * @return possible object is
	 *         {@link Double }
	 *
	 */
	public Double getValorBC() {
		return valorBC;
	}

	/**
	 * Define o valor da propriedade valorBC.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Double }
	 *
	 */
	public void setValorBC(Double value) {
		this.valorBC = value;
	}

}
