package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de veiculo complex type.
 *
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido
 * dentro desta classe.
 *
 * <pre>
 * &lt;complexType name="veiculo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="capacidadeKG" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="capacidadeM3" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="nrInterno" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="nrRenavan" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="placa" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="proprietario" type="proprietario" minOccurs="0"/>
 *         &lt;element name="tara" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="tipoCarroceria" type="tipoCarroceria" minOccurs="0"/>
 *         &lt;element name="tipoProp" type="tipoPropriedade" minOccurs="0"/>
 *         &lt;element name="tipoRodado" type="tipoRodado" minOccurs="0"/>
 *         &lt;element name="tipoVeic" type="tipoVeiculo" minOccurs="0"/>
 *         &lt;element name="ufLicencidado" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "veiculo", propOrder = {"capacidadeKG", "capacidadeM3", "nrInterno", "nrRenavan", "placa",
		"proprietario", "tara", "tipoCarroceria", "tipoProp", "tipoRodado", "tipoVeic", "ufLicencidado"})
public class Veiculo {

	// Boxed Integer so an unset capacity is null and left out, rather than marshalled as 0.
	protected Integer capacidadeKG;
	// Integer maps xs:int, so fractional cubic metres cannot be held; any fraction would have to
	// be rounded before it is set.
	protected Integer capacidadeM3;
	protected String nrInterno;
	// A String, not a number, so leading zeros and the exact text are kept.
	protected String nrRenavan;
	protected String placa;
	// A nested complex type marshalled as a child element; null means no proprietario element is
	// written.
	protected Proprietario proprietario;
	// Boxed like the capacities; null means no tara element is written, whereas 0 would be written
	// as a value.
	protected Integer tara;
	// These enum fields are each written through the enum's XML mapping; a value from incoming XML
	// that matches no constant cannot be read.
	protected TipoCarroceria tipoCarroceria;
	protected TipoPropriedade tipoProp;
	protected TipoRodado tipoRodado;
	protected TipoVeiculo tipoVeic;
	// The field name sets the XML element name, so its spelling must match the schema exactly;
	// correcting it here would change the element name.
	protected String ufLicencidado;

	/**
	 * Obtém o valor da propriedade capacidadeKG.
	 *
	 * @return possible object is {@link Integer }
	 *
	 */
	public Integer getCapacidadeKG() {
		return capacidadeKG;
	}

	/**
	 * Define o valor da propriedade capacidadeKG.
	 *
	 * @param value allowed object is {@link Integer }
	 *
	 */
	public void setCapacidadeKG(Integer value) {
		this.capacidadeKG = value;
	}

	/**
	 * Obtém o valor da propriedade capacidadeM3.
	 *
	 * @return possible object is {@link Integer }
	 *
	 */
	public Integer getCapacidadeM3() {
		return capacidadeM3;
	}

	/**
	 * Define o valor da propriedade capacidadeM3.
	 *
	 * @param value allowed object is {@link Integer }
	 *
	 */
	public void setCapacidadeM3(Integer value) {
		this.capacidadeM3 = value;
	}

	/**
	 * Obtém o valor da propriedade nrInterno.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getNrInterno() {
		return nrInterno;
	}

	/**
	 * Define o valor da propriedade nrInterno.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setNrInterno(String value) {
		this.nrInterno = value;
	}

	/**
	 * Obtém o valor da propriedade nrRenavan.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getNrRenavan() {
		return nrRenavan;
	}

	/**
	 * Define o valor da propriedade nrRenavan.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setNrRenavan(String value) {
		this.nrRenavan = value;
	}

	/**
	 * Obtém o valor da propriedade placa.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getPlaca() {
		return placa;
	}

	/**
	 * Define o valor da propriedade placa.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setPlaca(String value) {
		this.placa = value;
	}

	/**
	 * Obtém o valor da propriedade proprietario.
	 *
	 * @return possible object is {@link Proprietario }
	 *
	 */
	public Proprietario getProprietario() {
		return proprietario;
	}

	/**
	 * Define o valor da propriedade proprietario.
	 *
	 * @param value allowed object is {@link Proprietario }
	 *
	 */
	public void setProprietario(Proprietario value) {
		this.proprietario = value;
	}

	/**
	 * Obtém o valor da propriedade tara.
	 *
	 * @return possible object is {@link Integer }
	 *
	 */
	public Integer getTara() {
		return tara;
	}

	/**
	 * Define o valor da propriedade tara.
	 *
	 * @param value allowed object is {@link Integer }
	 *
	 */
	public void setTara(Integer value) {
		this.tara = value;
	}

	/**
	 * Obtém o valor da propriedade tipoCarroceria.
	 *
	 * @return possible object is {@link TipoCarroceria }
	 *
	 */
	public TipoCarroceria getTipoCarroceria() {
		return tipoCarroceria;
	}

	/**
	 * Define o valor da propriedade tipoCarroceria.
	 *
	 * @param value allowed object is {@link TipoCarroceria }
	 *
	 */
	public void setTipoCarroceria(TipoCarroceria value) {
		this.tipoCarroceria = value;
	}

	/**
	 * Obtém o valor da propriedade tipoProp.
	 *
	 * @return possible object is {@link TipoPropriedade }
	 *
	 */
	public TipoPropriedade getTipoProp() {
		return tipoProp;
	}

	/**
	 * Define o valor da propriedade tipoProp.
	 *
	 * @param value allowed object is {@link TipoPropriedade }
	 *
	 */
	public void setTipoProp(TipoPropriedade value) {
		this.tipoProp = value;
	}

	/**
	 * Obtém o valor da propriedade tipoRodado.
	 *
	 * @return possible object is {@link TipoRodado }
	 *
	 */
	public TipoRodado getTipoRodado() {
		return tipoRodado;
	}

	/**
	 * Define o valor da propriedade tipoRodado.
	 *
	 * @param value allowed object is {@link TipoRodado }
	 *
	 */
	public void setTipoRodado(TipoRodado value) {
		this.tipoRodado = value;
	}

	/**
	 * Obtém o valor da propriedade tipoVeic.
	 *
	 * @return possible object is {@link TipoVeiculo }
	 *
	 */
	public TipoVeiculo getTipoVeic() {
		return tipoVeic;
	}

	/**
	 * Define o valor da propriedade tipoVeic.
	 *
	 * @param value allowed object is {@link TipoVeiculo }
	 *
	 */
	public void setTipoVeic(TipoVeiculo value) {
		this.tipoVeic = value;
	}

	/**
	 * Obtém o valor da propriedade ufLicencidado.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getUfLicencidado() {
		return ufLicencidado;
	}

	/**
	 * Define o valor da propriedade ufLicencidado.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setUfLicencidado(String value) {
		this.ufLicencidado = value;
	}

}
