package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * 
 * Bloco de elementos que identifica os impostos e tributos da CTE.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "impostos", propOrder = { "icms", "icmsufdestino", "impostosFederais", "observacaoFisco",
		"valorTotalTributos" })
public class Impostos {

	// The declared type is abstract, so the concrete subclass is written with xsi:type; setting a
	// class outside the XmlSeeAlso tree fails when marshalling.
	protected Icms icms;
	// The field name is lower-case "icmsufdestino" while its type is IcmsufDestino; propOrder uses
	// the field name.
	protected IcmsufDestino icmsufdestino;
	protected ImpostosFederais impostosFederais;
	protected String observacaoFisco;
	// This total is stored as given; it is not summed from the ICMS or federal values.
	protected Double valorTotalTributos;

	/**
	 * Obtém o valor da propriedade icms.
	 *
	 * @return possible object is
	 *         {@link Icms }
	 *
	 */
	public Icms getIcms() {
		return icms;
	}

	/**
	 * Define o valor da propriedade icms.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Icms }
	 *
	 */
	public void setIcms(Icms value) {
		this.icms = value;
	}

	/**
	 * Obtém o valor da propriedade icmsufdestino.
	 *
	 * @return possible object is
	 *         {@link IcmsufDestino }
	 *
	 */
	public IcmsufDestino getIcmsufdestino() {
		return icmsufdestino;
	}

	/**
	 * Define o valor da propriedade icmsufdestino.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link IcmsufDestino }
	 *
	 */
	public void setIcmsufdestino(IcmsufDestino value) {
		this.icmsufdestino = value;
	}

	/**
	 * Valores de impostos federais (PIS,COFINS,IR,INSS,CSSL).
	 *
	 * @return possible object is
	 *         {@link ImpostosFederais }
	 *
	 */
	public ImpostosFederais getImpostosFederais() {
		return impostosFederais;
	}

	/**
	 * Define o valor da propriedade impostosFederais.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link ImpostosFederais }
	 *
	 */
	public void setImpostosFederais(ImpostosFederais value) {
		this.impostosFederais = value;
	}

	/**
	 * Observações de interesse do Fisco.
	 *
	 * @return possible object is
	 *         {@link String }
	 *
	 */
	public String getObservacaoFisco() {
		return observacaoFisco;
	}

	/**
	 * Define o valor da propriedade observacaoFisco.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 *
	 */
	public void setObservacaoFisco(String value) {
		this.observacaoFisco = value;
	}

	/**
	 * Obtém o valor da propriedade valorTotalTributos.
	 *
	 * @return possible object is
	 *         {@link Double }
	 *
	 */
	public Double getValorTotalTributos() {
		return valorTotalTributos;
	}

	/**
	 * Define o valor da propriedade valorTotalTributos.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Double }
	 *
	 */
	public void setValorTotalTributos(Double value) {
		this.valorTotalTributos = value;
	}

}
