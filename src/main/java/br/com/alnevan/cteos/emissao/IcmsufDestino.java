package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * 
 * Quando a UF do destino é diferente do emitente e o IE destinatário não é Isento (IN)
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "icmsufDestino", propOrder = { "aliquotaInterestadual", "aliquotaInterna", "baseCalculoDest", "percentualFCP", "percentualProvisorio", "valorFCPDest", "valorICMSDest", "valorICMSRem" })
public class IcmsufDestino {

	// All eight values are independent and nullable, and none is derived from another here.
	protected Double aliquotaInterestadual;
	protected Double aliquotaInterna;
	// baseCalculoDest is the base the rates would apply to; this class calculates nothing from it.
	protected Double baseCalculoDest;
	// Percentages are plain Doubles, so the scale used, 18.0 or 0.18, is whatever the caller sets.
	protected Double percentualFCP;
	protected Double percentualProvisorio;
	// These amounts are not checked against the base times the rates. For example, a 2.0 FCP rate
	// on a 1000.0 base would normally give 20.0, but that is not enforced.
	protected Double valorFCPDest;
	protected Double valorICMSDest;
	// Element order comes from propOrder, which here is alphabetical, not the order of
	// calculation.
	protected Double valorICMSRem;

	/**
	 * Obtém o valor da propriedade aliquotaInterestadual.
	 *
	 * @return possible object is
	 *         {@link Double }
	 *
	 */
	public Double getAliquotaInterestadual() {
		return aliquotaInterestadual;
	}

	/**
	 * Define o valor da propriedade aliquotaInterestadual.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Double }
	 *
	 */
	public void setAliquotaInterestadual(Double value) {
		this.aliquotaInterestadual = value;
	}

	/**
	 * Obtém o valor da propriedade aliquotaInterna.
	 *
	 * @return possible object is
	 *         {@link Double }
	 *
	 */
	public Double getAliquotaInterna() {
		return aliquotaInterna;
	}

	/**
	 * Define o valor da propriedade aliquotaInterna.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Double }
	 *
	 */
	public void setAliquotaInterna(Double value) {
		this.aliquotaInterna = value;
	}

	/**
	 * Obtém o valor da propriedade baseCalculoDest.
	 *
	 * @return possible object is
	 *         {@link Double }
	 *
	 */
	public Double getBaseCalculoDest() {
		return baseCalculoDest;
	}

	/**
	 * Define o valor da propriedade baseCalculoDest.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Double }
	 *
	 */
	public void setBaseCalculoDest(Double value) {
		this.baseCalculoDest = value;
	}

	/**
	 * Obtém o valor da propriedade percentualFCP.
	 *
	 * @return possible object is
	 *         {@link Double }
	 *
	 */
	public Double getPercentualFCP() {
		return percentualFCP;
	}

	/**
	 * Define o valor da propriedade percentualFCP.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Double }
	 *
	 */
	public void setPercentualFCP(Double value) {
		this.percentualFCP = value;
	}

	/**
	 * Obtém o valor da propriedade percentualProvisorio.
	 *
	 * @return possible object is
	 *         {@link Double }
	 *
	 */
	public Double getPercentualProvisorio() {
		return percentualProvisorio;
	}

	/**
	 * Define o valor da propriedade percentualProvisorio.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Double }
	 *
	 */
	public void setPercentualProvisorio(Double value) {
		this.percentualProvisorio = value;
	}

	/**
	 * Obtém o valor da propriedade valorFCPDest.
	 *
	 * @return possible object is
	 *         {@link Double }
	 *
	 */
	public Double getValorFCPDest() {
		return valorFCPDest;
	}

	/**
	 * Define o valor da propriedade valorFCPDest.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Double }
	 *
	 */
	public void setValorFCPDest(Double value) {
		this.valorFCPDest = value;
	}

	/**
	 * Obtém o valor da propriedade valorICMSDest.
	 *
	 * @return possible object is
	 *         {@link Double }
	 *
	 */
	public Double getValorICMSDest() {
		return valorICMSDest;
	}

	/**
	 * Define o valor da propriedade valorICMSDest.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Double }
	 *
	 */
	public void setValorICMSDest(Double value) {
		this.valorICMSDest = value;
	}

	/**
	 * Obtém o valor da propriedade valorICMSRem.
	 *
	 * @return possible object is
	 *         {@link Double }
	 *
	 */
	public Double getValorICMSRem() {
		return valorICMSRem;
	}

	/**
	 * Define o valor da propriedade valorICMSRem.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Double }
	 *
	 */
	public void setValorICMSRem(Double value) {
		this.valorICMSRem = value;
	}

}
