package br.com.alnevan.xml.nfse.envio.v100;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Tributação do serviço.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tributos", propOrder = {"municipal", "federal", "ibsCbs", "tributosAproximados"})
public class Tributos {

	// Each part is optional: a null one is left out of the XML together with all of its children.
	protected Municipal municipal;
	protected Federal federal;
	// The element is named after the field, ibsCbs, not after the type IBSCBS. propOrder lists
	// field names, so it must use ibsCbs.
	protected IBSCBS ibsCbs;
	// Written as tributosAproximados, the field name, not as the Transparencia type name.
	protected Transparencia tributosAproximados;

	/**
	 * Obtém o valor da propriedade municipal.
	 */
	public Municipal getMunicipal() {
		return municipal;
	}

	/**
	 * Define o valor da propriedade municipal.
	 */
	public void setMunicipal(Municipal value) {
		this.municipal = value;
	}

	/**
	 * Obtém o valor da propriedade federal.
	 */
	public Federal getFederal() {
		return federal;
	}

	/**
	 * Define o valor da propriedade federal.
	 */
	public void setFederal(Federal value) {
		this.federal = value;
	}

	/**
	 * Obtém o valor da propriedade ibsCbs.
	 */
	public IBSCBS getIbsCbs() {
		return ibsCbs;
	}

	/**
	 * Define o valor da propriedade ibsCbs.
	 */
	public void setIbsCbs(IBSCBS value) {
		this.ibsCbs = value;
	}

	/**
	 * Obtém o valor da propriedade tributosAproximados.
	 */
	public Transparencia getTributosAproximados() {
		return tributosAproximados;
	}

	/**
	 * Define o valor da propriedade tributosAproximados.
	 */
	public void setTributosAproximados(Transparencia value) {
		this.tributosAproximados = value;
	}

	/**
	 * Tributação do ISSQN.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "tributosMunicipal", propOrder = {"tributacao", "imunidade", "retencao"})
	public static class Municipal {

		// Kept as Integer codes with no range check; each is written as given and omitted when
		// null.
		protected Integer tributacao;
		protected Integer imunidade;
		protected Integer retencao;

		/**
		 * Obtém o valor da propriedade tributacao.
		 */
		public Integer getTributacao() {
			return tributacao;
		}

		/**
		 * Define o valor da propriedade tributacao.
		 */
		public void setTributacao(Integer value) {
			this.tributacao = value;
		}

		/**
		 * Obtém o valor da propriedade imunidade.
		 */
		public Integer getImunidade() {
			return imunidade;
		}

		/**
		 * Define o valor da propriedade imunidade.
		 */
		public void setImunidade(Integer value) {
			this.imunidade = value;
		}

		/**
		 * Obtém o valor da propriedade retencao.
		 */
		public Integer getRetencao() {
			return retencao;
		}

		/**
		 * Define o valor da propriedade retencao.
		 */
		public void setRetencao(Integer value) {
			this.retencao = value;
		}
	}

	/**
	 * Tributos federais.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "tributosFederal", propOrder = {"valorInss", "valorIr", "valorCsll", "pisCofins"})
	public static class Federal {

		// These share names with amounts in Totais but are separate fields. Nothing here copies
		// one set to the other, so each must be filled where it is wanted.
		protected Double valorInss;
		protected Double valorIr;
		protected Double valorCsll;
		protected PisCofins pisCofins;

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
		 * Obtém o valor da propriedade pisCofins.
		 */
		public PisCofins getPisCofins() {
			return pisCofins;
		}

		/**
		 * Define o valor da propriedade pisCofins.
		 */
		public void setPisCofins(PisCofins value) {
			this.pisCofins = value;
		}
	}

	/**
	 * PIS e COFINS.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "tributosPisCofins", propOrder = {"situacaoPisCofins", "baseCalculoPisCofins", "aliquotaPis", "valorPis", "aliquotaCofins", "valorCofins", "pisCofinsRetido"})
	public static class PisCofins {

		// Kept as text, so the code is written exactly as set, including any leading zeros.
		protected String situacaoPisCofins;
		protected Double baseCalculoPisCofins;
		// Rates and amounts are independent. valorPis and valorCofins are not derived from
		// baseCalculoPisCofins and the rates.
		protected Double aliquotaPis;
		protected Double valorPis;
		protected Double aliquotaCofins;
		protected Double valorCofins;
		// An Integer flag in the same style as issRetido in Totais; null omits it.
		protected Integer pisCofinsRetido;

		/**
		 * Obtém o valor da propriedade situacaoPisCofins.
		 */
		public String getSituacaoPisCofins() {
			return situacaoPisCofins;
		}

		/**
		 * Define o valor da propriedade situacaoPisCofins.
		 */
		public void setSituacaoPisCofins(String value) {
			this.situacaoPisCofins = value;
		}

		/**
		 * Obtém o valor da propriedade baseCalculoPisCofins.
		 */
		public Double getBaseCalculoPisCofins() {
			return baseCalculoPisCofins;
		}

		/**
		 * Define o valor da propriedade baseCalculoPisCofins.
		 */
		public void setBaseCalculoPisCofins(Double value) {
			this.baseCalculoPisCofins = value;
		}

		/**
		 * Obtém o valor da propriedade aliquotaPis.
		 */
		public Double getAliquotaPis() {
			return aliquotaPis;
		}

		/**
		 * Define o valor da propriedade aliquotaPis.
		 */
		public void setAliquotaPis(Double value) {
			this.aliquotaPis = value;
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
		 * Obtém o valor da propriedade aliquotaCofins.
		 */
		public Double getAliquotaCofins() {
			return aliquotaCofins;
		}

		/**
		 * Define o valor da propriedade aliquotaCofins.
		 */
		public void setAliquotaCofins(Double value) {
			this.aliquotaCofins = value;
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
		 * Obtém o valor da propriedade pisCofinsRetido.
		 */
		public Integer getPisCofinsRetido() {
			return pisCofinsRetido;
		}

		/**
		 * Define o valor da propriedade pisCofinsRetido.
		 */
		public void setPisCofinsRetido(Integer value) {
			this.pisCofinsRetido = value;
		}
	}

	/**
	 * IBS e CBS.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "tributosIbsCbs", propOrder = {"situacaoTributaria", "classificacaoTributaria", "creditoPresumido", "consumoFinal", "codigoOperacao", "tipoOperacaoGoverno", "tipoEnteGoverno", "tributacaoRegular", "diferimento"})
	public static class IBSCBS {

		// TributacaoRegular has fields with the same two names. The pairs are independent, and
		// each is written only inside its own element.
		protected String situacaoTributaria;
		protected String classificacaoTributaria;
		// Held as a String and written as given; no numeric conversion happens here.
		protected String creditoPresumido;
		protected Integer consumoFinal;
		protected String codigoOperacao;
		// Integer codes with no range check. Null leaves the element out.
		protected Integer tipoOperacaoGoverno;
		protected Integer tipoEnteGoverno;
		// Nested optional groups: leaving either null omits that whole element.
		protected TributacaoRegular tributacaoRegular;
		protected Diferimento diferimento;

		/**
		 * Obtém o valor da propriedade situacaoTributaria.
		 */
		public String getSituacaoTributaria() {
			return situacaoTributaria;
		}

		/**
		 * Define o valor da propriedade situacaoTributaria.
		 */
		public void setSituacaoTributaria(String value) {
			this.situacaoTributaria = value;
		}

		/**
		 * Obtém o valor da propriedade classificacaoTributaria.
		 */
		public String getClassificacaoTributaria() {
			return classificacaoTributaria;
		}

		/**
		 * Define o valor da propriedade classificacaoTributaria.
		 */
		public void setClassificacaoTributaria(String value) {
			this.classificacaoTributaria = value;
		}

		/**
		 * Obtém o valor da propriedade creditoPresumido.
		 */
		public String getCreditoPresumido() {
			return creditoPresumido;
		}

		/**
		 * Define o valor da propriedade creditoPresumido.
		 */
		public void setCreditoPresumido(String value) {
			this.creditoPresumido = value;
		}

		/**
		 * Obtém o valor da propriedade consumoFinal.
		 */
		public Integer getConsumoFinal() {
			return consumoFinal;
		}

		/**
		 * Define o valor da propriedade consumoFinal.
		 */
		public void setConsumoFinal(Integer value) {
			this.consumoFinal = value;
		}

		/**
		 * Obtém o valor da propriedade codigoOperacao.
		 */
		public String getCodigoOperacao() {
			return codigoOperacao;
		}

		/**
		 * Define o valor da propriedade codigoOperacao.
		 */
		public void setCodigoOperacao(String value) {
			this.codigoOperacao = value;
		}

		/**
		 * Obtém o valor da propriedade tipoOperacaoGoverno.
		 */
		public Integer getTipoOperacaoGoverno() {
			return tipoOperacaoGoverno;
		}

		/**
		 * Define o valor da propriedade tipoOperacaoGoverno.
		 */
		public void setTipoOperacaoGoverno(Integer value) {
			this.tipoOperacaoGoverno = value;
		}

		/**
		 * Obtém o valor da propriedade tipoEnteGoverno.
		 */
		public Integer getTipoEnteGoverno() {
			return tipoEnteGoverno;
		}

		/**
		 * Define o valor da propriedade tipoEnteGoverno.
		 */
		public void setTipoEnteGoverno(Integer value) {
			this.tipoEnteGoverno = value;
		}

		/**
		 * Obtém o valor da propriedade tributacaoRegular.
		 */
		public TributacaoRegular getTributacaoRegular() {
			return tributacaoRegular;
		}

		/**
		 * Define o valor da propriedade tributacaoRegular.
		 */
		public void setTributacaoRegular(TributacaoRegular value) {
			this.tributacaoRegular = value;
		}

		/**
		 * Obtém o valor da propriedade diferimento.
		 */
		public Diferimento getDiferimento() {
			return diferimento;
		}

		/**
		 * Define o valor da propriedade diferimento.
		 */
		public void setDiferimento(Diferimento value) {
			this.diferimento = value;
		}
	}

	/**
	 * Tributação regular do IBS/CBS.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "tributosTributacaoRegular", propOrder = {"situacaoTributaria", "classificacaoTributaria"})
	public static class TributacaoRegular {

		protected String situacaoTributaria;
		protected String classificacaoTributaria;

		/**
		 * Obtém o valor da propriedade situacaoTributaria.
		 */
		public String getSituacaoTributaria() {
			return situacaoTributaria;
		}

		/**
		 * Define o valor da propriedade situacaoTributaria.
		 */
		public void setSituacaoTributaria(String value) {
			this.situacaoTributaria = value;
		}

		/**
		 * Obtém o valor da propriedade classificacaoTributaria.
		 */
		public String getClassificacaoTributaria() {
			return classificacaoTributaria;
		}

		/**
		 * Define o valor da propriedade classificacaoTributaria.
		 */
		public void setClassificacaoTributaria(String value) {
			this.classificacaoTributaria = value;
		}
	}

	/**
	 * Percentuais de diferimento do IBS/CBS.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "tributosDiferimento", propOrder = {"percentualEstadual", "percentualMunicipal", "percentualFederal"})
	public static class Diferimento {

		// Plain Doubles with no range check. Nothing here converts between fractions and
		// percentages, so the caller's scale is what gets sent.
		protected Double percentualEstadual;
		protected Double percentualMunicipal;
		protected Double percentualFederal;

		/**
		 * Obtém o valor da propriedade percentualEstadual.
		 */
		public Double getPercentualEstadual() {
			return percentualEstadual;
		}

		/**
		 * Define o valor da propriedade percentualEstadual.
		 */
		public void setPercentualEstadual(Double value) {
			this.percentualEstadual = value;
		}

		/**
		 * Obtém o valor da propriedade percentualMunicipal.
		 */
		public Double getPercentualMunicipal() {
			return percentualMunicipal;
		}

		/**
		 * Define o valor da propriedade percentualMunicipal.
		 */
		public void setPercentualMunicipal(Double value) {
			this.percentualMunicipal = value;
		}

		/**
		 * Obtém o valor da propriedade percentualFederal.
		 */
		public Double getPercentualFederal() {
			return percentualFederal;
		}

		/**
		 * Define o valor da propriedade percentualFederal.
		 */
		public void setPercentualFederal(Double value) {
			this.percentualFederal = value;
		}
	}

	/**
	 * Tributos aproximados (lei da transparência fiscal).
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "tributosTransparencia", propOrder = {"fonteTributacao", "valorTributacao", "valorTotalTributcao", "percentualTributacao", "porcentagemTotalTributacao", "percentualSimplesNacional"})
	public static class Transparencia {

		// Each of these is independent. The totals by sphere are not summed or checked against
		// valorTributacao or percentualTributacao.
		protected String fonteTributacao;
		protected Double valorTributacao;
		// The field name valorTotalTributcao is, as spelled, the XML element name, and propOrder
		// uses the same spelling. Changing only one of them breaks the JAXB context; changing both
		// changes the XML.
		protected VTotalTributo valorTotalTributcao;
		protected Double percentualTributacao;
		// Unlike the single percentualTributacao just above, this holds one percentage per sphere.
		// Either or both may be set.
		protected PTotalTributo porcentagemTotalTributacao;
		protected Double percentualSimplesNacional;

		/**
		 * Obtém o valor da propriedade fonteTributacao.
		 */
		public String getFonteTributacao() {
			return fonteTributacao;
		}

		/**
		 * Define o valor da propriedade fonteTributacao.
		 */
		public void setFonteTributacao(String value) {
			this.fonteTributacao = value;
		}

		/**
		 * Obtém o valor da propriedade valorTributacao.
		 */
		public Double getValorTributacao() {
			return valorTributacao;
		}

		/**
		 * Define o valor da propriedade valorTributacao.
		 */
		public void setValorTributacao(Double value) {
			this.valorTributacao = value;
		}

		/**
		 * Obtém o valor da propriedade valorTotalTributcao.
		 */
		public VTotalTributo getValorTotalTributcao() {
			return valorTotalTributcao;
		}

		/**
		 * Define o valor da propriedade valorTotalTributcao.
		 */
		public void setValorTotalTributcao(VTotalTributo value) {
			this.valorTotalTributcao = value;
		}

		/**
		 * Obtém o valor da propriedade percentualTributacao.
		 */
		public Double getPercentualTributacao() {
			return percentualTributacao;
		}

		/**
		 * Define o valor da propriedade percentualTributacao.
		 */
		public void setPercentualTributacao(Double value) {
			this.percentualTributacao = value;
		}

		/**
		 * Obtém o valor da propriedade porcentagemTotalTributacao.
		 */
		public PTotalTributo getPorcentagemTotalTributacao() {
			return porcentagemTotalTributacao;
		}

		/**
		 * Define o valor da propriedade porcentagemTotalTributacao.
		 */
		public void setPorcentagemTotalTributacao(PTotalTributo value) {
			this.porcentagemTotalTributacao = value;
		}

		/**
		 * Obtém o valor da propriedade percentualSimplesNacional.
		 */
		public Double getPercentualSimplesNacional() {
			return percentualSimplesNacional;
		}

		/**
		 * Define o valor da propriedade percentualSimplesNacional.
		 */
		public void setPercentualSimplesNacional(Double value) {
			this.percentualSimplesNacional = value;
		}
	}

	/**
	 * Valores aproximados por esfera.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "tributosVTotalTributo", propOrder = {"federal", "estadual", "municipal"})
	public static class VTotalTributo {

		// The type names tributosVTotalTributo and tributosPTotalTributo must stay distinct even
		// though the shapes match. Two classes with one type name in the same namespace make the
		// JAXB context fail.
		protected Double federal;
		protected Double estadual;
		protected Double municipal;

		/**
		 * Obtém o valor da propriedade federal.
		 */
		public Double getFederal() {
			return federal;
		}

		/**
		 * Define o valor da propriedade federal.
		 */
		public void setFederal(Double value) {
			this.federal = value;
		}

		/**
		 * Obtém o valor da propriedade estadual.
		 */
		public Double getEstadual() {
			return estadual;
		}

		/**
		 * Define o valor da propriedade estadual.
		 */
		public void setEstadual(Double value) {
			this.estadual = value;
		}

		/**
		 * Obtém o valor da propriedade municipal.
		 */
		public Double getMunicipal() {
			return municipal;
		}

		/**
		 * Define o valor da propriedade municipal.
		 */
		public void setMunicipal(Double value) {
			this.municipal = value;
		}
	}

	/**
	 * Percentuais aproximados por esfera.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "tributosPTotalTributo", propOrder = {"federal", "estadual", "municipal"})
	public static class PTotalTributo {

		// Percentages per sphere; nothing here ties them to the amounts in VTotalTributo.
		protected Double federal;
		protected Double estadual;
		protected Double municipal;

		/**
		 * Obtém o valor da propriedade federal.
		 */
		public Double getFederal() {
			return federal;
		}

		/**
		 * Define o valor da propriedade federal.
		 */
		public void setFederal(Double value) {
			this.federal = value;
		}

		/**
		 * Obtém o valor da propriedade estadual.
		 */
		public Double getEstadual() {
			return estadual;
		}

		/**
		 * Define o valor da propriedade estadual.
		 */
		public void setEstadual(Double value) {
			this.estadual = value;
		}

		/**
		 * Obtém o valor da propriedade municipal.
		 */
		public Double getMunicipal() {
			return municipal;
		}

		/**
		 * Define o valor da propriedade municipal.
		 */
		public void setMunicipal(Double value) {
			this.municipal = value;
		}
	}
}
