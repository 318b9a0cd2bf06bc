package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * 
 * Uma CT-e pode ser composta de várias Faturas e Duplicatas.
 * Quando documentos=[1] os dados da fatura devem ser enviados aqui.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "fatura", propOrder = { "nrFatura", "valorDesconto", "valorLiquido", "valorOriginal" })
public class Fatura {

	// Invoice number is kept as text.
	protected String nrFatura;
	// Nothing here ties the values together: valorLiquido is stored as given, not worked out from
	// valorOriginal minus valorDesconto. For example, 100.0 and 10.0 would normally go with 90.0,
	// but nothing enforces that.
	protected Double valorDesconto;
	protected Double valorLiquido;
	// Any null amount leaves its element out of the XML.
	protected Double valorOriginal;

	/**
	 * Obtém o valor da propriedade nrFatura.
	 *
	 * @return possible object is
	 *         {@link String }
	 *
	 */
	public String getNrFatura() {
		return nrFatura;
	}

	/**
	 * Define o valor da propriedade nrFatura.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 *
	 */
	public void setNrFatura(String value) {
		this.nrFatura = value;
	}

	/**
	 * Obtém o valor da propriedade valorDesconto.
	 *
	 * @return possible object is
	 *         {@link Double }
	 *
	 */
	public Double getValorDesconto() {
		return valorDesconto;
	}

	/**
	 * Define o valor da propriedade valorDesconto.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Double }
	 *
	 */
	public void setValorDesconto(Double value) {
		this.valorDesconto = value;
	}

	/**
	 * Obtém o valor da propriedade valorLiquido.
	 *
	 * @return possible object is
	 *         {@link Double }
	 *
	 */
	public Double getValorLiquido() {
		return valorLiquido;
	}

	/**
	 * Define o valor da propriedade valorLiquido.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Double }
	 *
	 */
	public void setValorLiquido(Double value) {
		this.valorLiquido = value;
	}

	/**
	 * Obtém o valor da propriedade valorOriginal.
	 *
	 * @return possible object is
	 *         {@link Double }
	 *
	 */
	public Double getValorOriginal() {
		return valorOriginal;
	}

	/**
	 * Define o valor da propriedade valorOriginal.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Double }
	 *
	 */
	public void setValorOriginal(Double value) {
		this.valorOriginal = value;
	}

}
