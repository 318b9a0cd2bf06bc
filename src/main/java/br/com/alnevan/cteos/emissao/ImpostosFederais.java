package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * 
 * Valores de impostos federais, que podem ser retidos por Tomadores de serviços: PIS,COFINS,IR,INSS,CSSL
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "impostosFederais", propOrder = { "valorCofins", "valorCsll", "valorInss", "valorIr", "valorPis" })
public class ImpostosFederais {

	// Every tax amount is a nullable Double; null leaves its element out, while 0.0 sends an
	// explicit zero.
	protected Double valorCofins;
	protected Double valorCsll;
	protected Double valorInss;
	protected Double valorIr;
	// propOrder lists these alphabetically, which is not the order the class comment gives for the
	// taxes.
	protected Double valorPis;

	/**
	 * Obtém o valor da propriedade valorCofins.
	 *
	 * @return possible object is
	 *         {@link Double }
	 *
	 */
	public Double getValorCofins() {
		// Returns the stored value as is; nothing here rounds it or checks its sign.
		return valorCofins;
	}

	/**
	 * Define o valor da propriedade valorCofins.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Double }
	 *
	 */
	public void setValorCofins(Double value) {
		this.valorCofins = value;
	}

	/**
	 * Obtém o valor da propriedade valorCsll.
	 *
	 * @return possible object is
	 *         {@link Double }
	 *
	 */
	public Double getValorCsll() {
		return valorCsll;
	}

	/**
	 * Define o valor da propriedade valorCsll.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Double }
	 *
	 */
	public void setValorCsll(Double value) {
		this.valorCsll = value;
	}

	/**
	 * Obtém o valor da propriedade valorInss.
	 *
	 * @return possible object is
	 *         {@link Double }
	 *
	 */
	public Double getValorInss() {
		return valorInss;
	}

	/**
	 * Define o valor da propriedade valorInss.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Double }
	 *
	 */
	public void setValorInss(Double value) {
		this.valorInss = value;
	}

	/**
	 * Obtém o valor da propriedade valorIr.
	 *
	 * @return possible object is
	 *         {@link Double }
	 *
	 */
	public Double getValorIr() {
		return valorIr;
	}

	/**
	 * Define o valor da propriedade valorIr.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Double }
	 *
	 */
	public void setValorIr(Double value) {
		this.valorIr = value;
	}

	/**
	 * Obtém o valor da propriedade valorPis.
	 *
	 * @return possible object is
	 *         {@link Double }
	 *
	 */
	public Double getValorPis() {
		return valorPis;
	}

	/**
	 * Define o valor da propriedade valorPis.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Double }
	 *
	 */
	public void setValorPis(Double value) {
		this.valorPis = value;
	}

}
