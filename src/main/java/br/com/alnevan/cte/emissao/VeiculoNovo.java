package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de veiculoNovo complex type.
 *
 * <p>
 * O seguinte fragmento do esquema especifica o conte√∫do esperado contido
 * dentro desta classe.
 *
 * <pre>
 * &lt;complexType name="veiculoNovo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="chassi" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="descCor" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="modelo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="nrCor" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="valorFrete" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="valorUnitario" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "veiculoNovo", propOrder = {"chassi", "descCor", "modelo", "nrCor", "valorFrete", "valorUnitario"})
public class VeiculoNovo {

	// Each field is optional in the schema and is null when not set; a null is left out of the
	// XML.
	protected String chassi;
	protected String descCor;
	protected String modelo;
	// A String in the schema even though the name suggests a number, so any formatting such as
	// leading zeros is kept as given.
	protected String nrCor;
	// Boxed Double so an absent value is null rather than 0.0. Binary doubles do not hold most
	// cent amounts exactly, so round the value before comparing or adding it.
	protected Double valorFrete;
	// Same as valorFrete: null when absent, and a binary double, so rounding applies before
	// arithmetic or comparison.
	protected Double valorUnitario;

	/**
	 * Obt√©m o valor da propriedade chassi.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getChassi() {
		return chassi;
	}

	/**
	 * Define o valor da propriedade chassi.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setChassi(String value) {
		this.chassi = value;
	}

	/**
	 * Obt√©m o valor da propriedade descCor.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getDescCor() {
		return descCor;
	}

	/**
	 * Define o valor da propriedade descCor.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setDescCor(String value) {
		this.descCor = value;
	}

	/**
	 * Obt√©m o valor da propriedade modelo.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getModelo() {
		return modelo;
	}

	/**
	 * Define o valor da propriedade modelo.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setModelo(String value) {
		this.modelo = value;
	}

	/**
	 * Obt√©m o valor da propriedade nrCor.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getNrCor() {
		return nrCor;
	}

	/**
	 * Define o valor da propriedade nrCor.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setNrCor(String value) {
		this.nrCor = value;
	}

	/**
	 * Obt√©m o valor da propriedade valorFrete.
	 *
	 * @return possible object is {@link Double }
	 *
	 */
	public Double getValorFrete() {
		return valorFrete;
	}

	/**
	 * Define o valor da propriedade valorFrete.
	 *
	 * @param value allowed object is {@link Double }
	 *
	 */
	public void setValorFrete(Double value) {
		this.valorFrete = value;
	}

	/**
	 * Obt√©m o valor da propriedade valorUnitario.
	 *
	 * @return possible object is {@link Double }
	 *
	 */
	public Double getValorUnitario() {
		return valorUnitario;
	}

	/**
	 * Define o valor da propriedade valorUnitario.
	 *
	 * @param value allowed object is {@link Double }
	 *
	 */
	public void setValorUnitario(Double value) {
		this.valorUnitario = value;
	}

}
