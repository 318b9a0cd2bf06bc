package br.com.alnevan.xml.mdfe.envio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Produto predominante da carga.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "infoProduto", propOrder = {"tipoCarga", "produto", "ean", "ncm", "infoLotacao"})
public class InfoProduto {

	// Output order is tipoCarga, produto, ean, ncm, infoLotacao, as propOrder sets. Each null
	// field is left out.
	protected String tipoCarga;
	protected String produto;
	protected String ean;
	protected String ncm;
	// Optional nested element. When null, no infoLotacao element is written.
	protected InfoLotacao infoLotacao;

	/**
	 * Obtém o valor da propriedade tipoCarga.
	 */
	public String getTipoCarga() {
		return tipoCarga;
	}

	/**
	 * Define o valor da propriedade tipoCarga.
	 */
	public void setTipoCarga(String value) {
		this.tipoCarga = value;
	}

	/**
	 * Obtém o valor da propriedade produto.
	 */
	public String getProduto() {
		return produto;
	}

	/**
	 * Define o valor da propriedade produto.
	 */
	public void setProduto(String value) {
		this.produto = value;
	}

	/**
	 * Obtém o valor da propriedade ean.
	 */
	public String getEan() {
		return ean;
	}

	/**
	 * Define o valor da propriedade ean.
	 */
	public void setEan(String value) {
		this.ean = value;
	}

	/**
	 * Obtém o valor da propriedade ncm.
	 */
	public String getNcm() {
		return ncm;
	}

	/**
	 * Define o valor da propriedade ncm.
	 */
	public void setNcm(String value) {
		this.ncm = value;
	}

	/**
	 * Obtém o valor da propriedade infoLotacao.
	 */
	public InfoLotacao getInfoLotacao() {
		return infoLotacao;
	}

	/**
	 * Define o valor da propriedade infoLotacao.
	 */
	public void setInfoLotacao(InfoLotacao value) {
		// Holds a reference to the given object, so later changes to it appear in the XML.
		this.infoLotacao = value;
	}

	/**
	 * Locais de carregamento e descarregamento da carga lotação.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "infoLotacao", propOrder = {"carregamento", "descarregamento"})
	public static class InfoLotacao {

		// Both use InfoLocalizacao, so each is written with the same child order: cep, latitude,
		// longitude.
		protected InfoLocalizacao carregamento;
		protected InfoLocalizacao descarregamento;

		/**
		 * Obtém o valor da propriedade carregamento.
		 */
		public InfoLocalizacao getCarregamento() {
			return carregamento;
		}

		/**
		 * Define o valor da propriedade carregamento.
		 */
		public void setCarregamento(InfoLocalizacao value) {
			this.carregamento = value;
		}

		/**
		 * Obtém o valor da propriedade descarregamento.
		 */
		public InfoLocalizacao getDescarregamento() {
			return descarregamento;
		}

		/**
		 * Define o valor da propriedade descarregamento.
		 */
		public void setDescarregamento(InfoLocalizacao value) {
			this.descarregamento = value;
		}
	}

	/**
	 * CEP ou coordenadas de um local.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "infoLocalizacao", propOrder = {"cep", "latitude", "longitude"})
	public static class InfoLocalizacao {

		// Nothing here checks which of the three are set. Any null one is simply omitted.
		protected String cep;
		// Kept as Strings, so the coordinate text is written exactly as set, with no numeric
		// rounding or formatting.
		protected String latitude;
		protected String longitude;

		/**
		 * Obtém o valor da propriedade cep.
		 */
		public String getCep() {
			return cep;
		}

		/**
		 * Define o valor da propriedade cep.
		 */
		public void setCep(String value) {
			this.cep = value;
		}

		/**
		 * Obtém o valor da propriedade latitude.
		 */
		public String getLatitude() {
			return latitude;
		}

		/**
		 * Define o valor da propriedade latitude.
		 */
		public void setLatitude(String value) {
			this.latitude = value;
		}

		/**
		 * Obtém o valor da propriedade longitude.
		 */
		public String getLongitude() {
			return longitude;
		}

		/**
		 * Define o valor da propriedade longitude.
		 */
		public void setLongitude(String value) {
			this.longitude = value;
		}
	}
}
