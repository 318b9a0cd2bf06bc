package br.com.alnevan.xml.mdfe.envio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Unidade de carga de uma unidade de transporte.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "unidadeCarga", propOrder = {"tipo", "identificacao", "lacres", "quantidadeRateada"})
public class UnidadeCarga {

	// The XML follows propOrder, not the order of these declarations, and lacres sits between
	// identificacao and quantidadeRateada.
	protected String tipo;
	protected String identificacao;
	protected Lacres lacres;
	// A null quantidadeRateada leaves its element out. The value is stored as given and is not
	// checked against any total.
	protected Double quantidadeRateada;

	/**
	 * Obtém o valor da propriedade tipo.
	 */
	public String getTipo() {
		return tipo;
	}

	/**
	 * Define o valor da propriedade tipo.
	 */
	public void setTipo(String value) {
		this.tipo = value;
	}

	/**
	 * Obtém o valor da propriedade identificacao.
	 */
	public String getIdentificacao() {
		return identificacao;
	}

	/**
	 * Define o valor da propriedade identificacao.
	 */
	public void setIdentificacao(String value) {
		this.identificacao = value;
	}

	/**
	 * Obtém o valor da propriedade lacres.
	 */
	public Lacres getLacres() {
		return lacres;
	}

	/**
	 * Define o valor da propriedade lacres.
	 */
	public void setLacres(Lacres value) {
		this.lacres = value;
	}

	/**
	 * Obtém o valor da propriedade quantidadeRateada.
	 */
	public Double getQuantidadeRateada() {
		return quantidadeRateada;
	}

	/**
	 * Define o valor da propriedade quantidadeRateada.
	 */
	public void setQuantidadeRateada(Double value) {
		this.quantidadeRateada = value;
	}
}
