package br.com.alnevan.cte.emissao;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de unidadeCarga complex type.
 *
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido
 * dentro desta classe.
 *
 * <pre>
 * &lt;complexType name="unidadeCarga">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="identificacao" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="lacres" type="lacre" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="quantidadeRateada" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="tipo" type="tipoUnidadeCarga" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "unidadeCarga", propOrder = {"identificacao", "lacres", "quantidadeRateada", "tipo"})
public class UnidadeCarga {

	// Elements are written in the propOrder sequence, so reordering fields here does not change
	// the XML, but the propOrder list must keep naming every field.
	protected String identificacao;
	// nillable lets a null list entry be written as an element marked xsi:nil instead of being
	// dropped.
	@XmlElement(nillable = true)
	protected List<Lacre> lacres;
	// Boxed Double so an absent quantity stays null rather than reading as 0.0.
	protected Double quantidadeRateada;
	protected TipoUnidadeCarga tipo;

	/**
	 * Obtém o valor da propriedade identificacao.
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
		// The list is created on first access, so this never returns null; an object read from XML
		// without lacres behaves the same as one with an empty list. No setter exists, so callers
		// change the contents through the returned list.
		if (lacres == null) {
			lacres = new ArrayList<Lacre>();
		}
		return this.lacres;
	}

	/**
	 * Obtém o valor da propriedade quantidadeRateada.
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
	 * Obtém o valor da propriedade tipo.
	 *
	 * @return possible object is {@link TipoUnidadeCarga }
	 *
	 */
	public TipoUnidadeCarga getTipo() {
		return tipo;
	}

	/**
	 * Define o valor da propriedade tipo.
	 *
	 * @param value allowed object is {@link TipoUnidadeCarga }
	 *
	 */
	public void setTipo(TipoUnidadeCarga value) {
		this.tipo = value;
	}

}
