package br.com.alnevan.xml.nfse.envio.v100;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Valores e totais do RPS.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "totais", propOrder = {"valorServicos", "valorDeducoes", "valorPis", "valorCofins", "valorInss", "valorIr", "valorCsll", "issRetido", "valorIss", "valorIssRetido", "outrasRetencoes", "baseCalculo", "aliquota", "valorLiquidoNfse", "descontoIncondicionado", "descontoCondicionado"})
public class Totais {

	protected Double valorServicos;
	protected Double valorDeducoes;
	protected Double valorPis;
	protected Double valorCofins;
	protected Double valorInss;
	protected Double valorIr;
	protected Double valorCsll;
	protected Integer issRetido;
	protected Double valorIss;
	protected Double valorIssRetido;
	protected Double outrasRetencoes;
	protected Double baseCalculo;
	protected Double aliquota;
	protected Double valorLiquidoNfse;
	protected Double descontoIncondicionado;
	protected Double descontoCondicionado;

	/**
	 * Obtém o valor da propriedade valorServicos.
	 */
	public Double getValorServicos() {
		return valorServicos;
	}

	/**
	 * Define o valor da propriedade valorServicos.
	 */
	public void setValorServicos(Double value) {
		this.valorServicos = value;
	}

	/**
	 * Obtém o valor da propriedade valorDeducoes.
	 */
	public Double getValorDeducoes() {
		return valorDeducoes;
	}

	/**
	 * Define o valor da propriedade valorDeducoes.
	 */
	public void setValorDeducoes(Double value) {
		this.valorDeducoes = value;
	}

	/**
	 * Obtém o valor da propriedade valorPis.
	 */
	public Double getValorPis() {
		return valorPis;
	}

	/**
	 * Define o valor da propriedade valorPis.
	 */
	public void setValorPis(Double value) {
		this.valorPis = value;
	}

	/**
	 * Obtém o valor da propriedade valorCofins.
	 */
	public Double getValorCofins() {
		return valorCofins;
	}

	/**
	 * Define o valor da propriedade valorCofins.
	 */
	public void setValorCofins(Double value) {
		this.valorCofins = value;
	}

	/**
	 * Obtém o valor da propriedade valorInss.
	 */
	public Double getValorInss() {
		return valorInss;
	}

	/**
	 * Define o valor da propriedade valorInss.
	 */
	public void setValorInss(Double value) {
		this.valorInss = value;
	}

	/**
	 * Obtém o valor da propriedade valorIr.
	 */
	public Double getValorIr() {
		return valorIr;
	}

	/**
	 * Define o valor da propriedade valorIr.
	 */
	public void setValorIr(Double value) {
		this.valorIr = value;
	}

	/**
	 * Obtém o valor da propriedade valorCsll.
	 */
	public Double getValorCsll() {
		return valorCsll;
	}

	/**
	 * Define o valor da propriedade valorCsll.
	 */
	public void setValorCsll(Double value) {
		this.valorCsll = value;
	}

	/**
	 * Obtém o valor da propriedade issRetido.
	 */
	public Integer getIssRetido() {
		return issRetido;
	}

	/**
	 * Define o valor da propriedade issRetido.
	 */
	public void setIssRetido(Integer value) {
		this.issRetido = value;
	}

	/**
	 * Obtém o valor da propriedade valorIss.
	 */
	public Double getValorIss() {
		return valorIss;
	}

	/**
	 * Define o valor da propriedade valorIss.
	 */
	public void setValorIss(Double value) {
		this.valorIss = value;
	}

	/**
	 * Obtém o valor da propriedade valorIssRetido.
	 */
	public Double getValorIssRetido() {
		return valorIssRetido;
	}

	/**
	 * Define o valor da propriedade valorIssRetido.
	 */
	public void setValorIssRetido(Double value) {
		this.valorIssRetido = value;
	}

	/**
	 * Obtém o valor da propriedade outrasRetencoes.
	 */
	public Double getOutrasRetencoes() {
		return outrasRetencoes;
	}

	/**
	 * Define o valor da propriedade outrasRetencoes.
	 */
	public void setOutrasRetencoes(Double value) {
		this.outrasRetencoes = value;
	}

	/**
	 * Obtém o valor da propriedade baseCalculo.
	 */
	public Double getBaseCalculo() {
		return baseCalculo;
	}

	/**
	 * Define o valor da propriedade baseCalculo.
	 */
	public void setBaseCalculo(Double value) {
		this.baseCalculo = value;
	}

	/**
	 * Obtém o valor da propriedade aliquota.
	 */
	public Double getAliquota() {
		return aliquota;
	}

	/**
	 * Define o valor da propriedade aliquota.
	 */
	public void setAliquota(Double value) {
		this.aliquota = value;
	}

	/**
	 * Obtém o valor da propriedade valorLiquidoNfse.
	 */
	public Double getValorLiquidoNfse() {
		return valorLiquidoNfse;
	}

	/**
	 * Define o valor da propriedade valorLiquidoNfse.
	 */
	public void setValorLiquidoNfse(Double value) {
		this.valorLiquidoNfse = value;
	}

	/**
	 * Obtém o valor da propriedade descontoIncondicionado.
	 */
	public Double getDescontoIncondicionado() {
		return descontoIncondicionado;
	}

	/**
	 * Define o valor da propriedade descontoIncondicionado.
	 */
	public void setDescontoIncondicionado(Double value) {
		this.descontoIncondicionado = value;
	}

	/**
	 * Obtém o valor da propriedade descontoCondicionado.
	 */
	public Double getDescontoCondicionado() {
		return descontoCondicionado;
	}

	/**
	 * Define o valor da propriedade descontoCondicionado.
	 */
	public void setDescontoCondicionado(Double value) {
		this.descontoCondicionado = value;
	}
}
