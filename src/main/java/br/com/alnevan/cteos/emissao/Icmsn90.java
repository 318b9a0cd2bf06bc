package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * 
 * Outros ICMS.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "icmsn90", propOrder = { "aliquota", "reducaoBC", "valor", "valorBC", "valorCredito" })
public class Icmsn90
	extends IcmsNormal
{

	// Same fields as IcmsOutraUF plus valorCredito; all are nullable and left out when null.
	protected Double aliquota;
	protected Double reducaoBC;
	protected Double valor;
	// No rule here links reducaoBC, valorBC, aliquota and valor; each one is sent as it was set.
	protected Double valorBC;
	// The credit amount is a separate field and is not taken off valor.
	protected Double valorCredito;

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
	 * Obtém o valor da propriedade reducaoBC.
	 *
	 * @return possible object is
	 *         {@link Double }
	 *
	 */
	public Double getReducaoBC() {
		return reducaoBC;
	}

	/**
	 * Define o valor da propriedade reducaoBC.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Double }
	 *
	 */
	public void setReducaoBC(Double value) {
		this.reducaoBC = value;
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

	/**
	 * Obtém o valor da propriedade valorCredito.
	 *
	 * @return possible object is
	 *         {@link Double }
	 *
	 */
	public Double getValorCredito() {
		return valorCredito;
	}

	/**
	 * Define o valor da propriedade valorCredito.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Double }
	 *
	 */
	public void setValorCredito(Double value) {
		this.valorCredito = value;
	}

}
