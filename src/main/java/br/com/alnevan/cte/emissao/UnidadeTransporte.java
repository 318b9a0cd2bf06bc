package br.com.alnevan.cte.emissao;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de unidadeTransporte complex type.
 *
 * <p>
 * O seguinte fragmento do esquema especifica o conte√∫do esperado contido
 * dentro desta classe.
 *
 * <pre>
 * &lt;complexType name="unidadeTransporte">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="identificacao" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="lacres" type="lacre" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="quantidadeRateada" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="tipo" type="tipoUnidadeTransporte" minOccurs="0"/>
 *         &lt;element name="unidadeCarga" type="unidadeCarga" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "unidadeTransporte", propOrder = {"identificacao", "lacres", "quantidadeRateada", "tipo",
		"unidadeCarga"})
public class UnidadeTransporte {

	// Same layout as UnidadeCarga, with an added unidadeCarga list; the propOrder list must keep
	// both lists in step with these fields.
	protected String identificacao;
	// nillable lets a null entry be marshalled as an xsi:nil element instead of being skipped.
	@XmlElement(nillable = true)
	protected List<Lacre> lacres;
	// Boxed so a missing quantity is null, not 0.0.
	protected Double quantidadeRateada;
	protected TipoUnidadeTransporte tipo;
	// Each element of this list is marshalled as a repeated unidadeCarga element; a null entry
	// becomes an xsi:nil element.
	@XmlElement(nillable = true)
	protected List<UnidadeCarga> unidadeCarga;

	/**
	 * Obt√©m o valor da propriedade identificacao.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getIdentificacao() {
		return identificacao;
	}

	/**
	 * Define o valor da propriedade identificacao.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setIdentificacao(String value) {
		this.identificacao = value;
	}

	/**
	 * Gets the value of the lacres property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the lacres property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getLacres().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Lacre }
	 *
	 *
	 */
	public List<Lacre> getLacres() {
		// Created lazily so callers always get a list they can add to; it is never null after this
		// call.
		if (lacres == null) {
			lacres = new ArrayList<Lacre>();
		}
		return this.lacres;
	}

	/**
	 * Obt√©m o valor da propriedade quantidadeRateada.
	 *
	 * @return possible object is {@link Double }
	 *
	 */
	public Double getQuantidadeRateada() {
		return quantidadeRateada;
	}

	/**
	 * Define o valor da propriedade quantidadeRateada.
	 *
	 * @param value allowed object is {@link Double }
	 *
	 */
	public void setQuantidadeRateada(Double value) {
		this.quantidadeRateada = value;
	}

	/**
	 * Obt√©m o valor da propriedade tipo.
	 *
	 * @return possible object is {@link TipoUnidadeTransporte }
	 *
	 */
	public TipoUnidadeTransporte getTipo() {
		return tipo;
	}

	/**
	 * Define o valor da propriedade tipo.
	 *
	 * @param value allowed object is {@link TipoUnidadeTransporte }
	 *
	 */
	public void setTipo(TipoUnidadeTransporte value) {
		this.tipo = value;
	}

	/**
	 * Gets the value of the unidadeCarga property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the unidadeCarga property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getUnidadeCarga().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link UnidadeCarga }
	 *
	 *
	 */
	public List<UnidadeCarga> getUnidadeCarga() {
		// Same lazy creation as lacres: this is never null after the call, and the returned list
		// is the live field.
		if (unidadeCarga == null) {
			unidadeCarga = new ArrayList<UnidadeCarga>();
		}
		return this.unidadeCarga;
	}

}
