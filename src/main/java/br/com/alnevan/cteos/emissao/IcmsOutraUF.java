package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * 
 * Se o Imposto estiver dividido de forma que um tenha o valor retido por outra UF e outro tem o valor referente ao ICMS a recolher para a UF de origem da prestação, use esse elemento para o valor retido.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "icmsOutraUF", propOrder = { "aliquota", "reducaoBC", "valor", "valorBC" })
public class IcmsOutraUF
	extends Icms
{

	// Fields have no defaults, so every one of them is optional in the output.
	protected Double aliquota;
	// This is kept apart from valorBC; nothing here applies the reduction to the base.
	protected Double reducaoBC;
	// valor is stored as given and not worked out from aliquota times valorBC. For example, a 12.0
	// rate on a 1000.0 base would normally go with 120.0, but nothing here checks that.
	protected Double valor;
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

}
