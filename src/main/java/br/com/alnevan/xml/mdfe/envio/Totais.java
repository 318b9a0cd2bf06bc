package br.com.alnevan.xml.mdfe.envio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Totais da carga.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "totais", propOrder = {"pesoBruto", "unidadeMedida", "valorTotalCarga"})
public class Totais {

	protected Double pesoBruto;
	protected String unidadeMedida;
	protected Double valorTotalCarga;

	/**
	 * Obtém o valor da propriedade pesoBruto.
	 */
	public Double getPesoBruto() {
		return pesoBruto;
	}

	/**
	 * Define o valor da propriedade pesoBruto.
	 */
	public void setPesoBruto(Double value) {
		this.pesoBruto = value;
	}

	/**
	 * Obtém o valor da propriedade unidadeMedida.
	 */
	public String getUnidadeMedida() {
		return unidadeMedida;
	}

	/**
	 * Define o valor da propriedade unidadeMedida.
	 */
	public void setUnidadeMedida(String value) {
		this.unidadeMedida = value;
	}

	/**
	 * Obtém o valor da propriedade valorTotalCarga.
	 */
	public Double getValorTotalCarga() {
		return valorTotalCarga;
	}

	/**
	 * Define o valor da propriedade valorTotalCarga.
	 */
	public void setValorTotalCarga(Double value) {
		this.valorTotalCarga = value;
	}
}
