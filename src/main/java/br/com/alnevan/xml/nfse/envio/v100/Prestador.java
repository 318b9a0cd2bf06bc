package br.com.alnevan.xml.nfse.envio.v100;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de prestador complex type.
 *
 * <p>O seguinte fragmento do esquema especifica o conteúdo contido nesta classe.
 *
 * <pre>
 * &lt;complexType name="prestador">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="cnpj" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="inscricaoMunicipal" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="regimeEspecial" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="optanteSimplesNacional" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="incentivadorCultural" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "prestador", propOrder = {"cnpj", "inscricaoMunicipal", "regimeEspecial",
		"optanteSimplesNacional", "incentivadorCultural", "opcaoSimplesNacional", "regimeSimplesNacional"})
public class Prestador {

	// Marked required, so the schema expects the element, but JAXB still writes nothing for a null
	// value; callers must set it before marshalling.
	@XmlElement(required = true)
	protected String cnpj;
	@XmlElement(required = true)
	protected String inscricaoMunicipal;
	// Boxed Integer so the optional element can be left out: a null value emits no regimeEspecial
	// element, unlike the primitive fields below.
	protected Integer regimeEspecial;
	// A primitive int always marshals, so an unset value goes out as 0 rather than being omitted.
	protected int optanteSimplesNacional;
	// Same rule as optanteSimplesNacional: never null, defaults to 0 when not set.
	protected int incentivadorCultural;
	protected String opcaoSimplesNacional;
	protected String regimeSimplesNacional;

	/**
	 * Obtém o valor da propriedade cnpj.
	 *
	 * @return possible object is {@link String }
	 */
	public String getCnpj() {
		return cnpj;
	}

	/**
	 * Define o valor da propriedade cnpj.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setCnpj(String value) {
		this.cnpj = value;
	}

	/**
	 * Obtém o valor da propriedade inscricaoMunicipal.
	 *
	 * @return possible object is {@link String }
	 */
	public String getInscricaoMunicipal() {
		return inscricaoMunicipal;
	}

	/**
	 * Define o valor da propriedade inscricaoMunicipal.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setInscricaoMunicipal(String value) {
		this.inscricaoMunicipal = value;
	}

	/**
	 * Obtém o valor da propriedade regimeEspecial.
	 *
	 * @return possible object is {@link Integer }
	 */
	public Integer getRegimeEspecial() {
		return regimeEspecial;
	}

	/**
	 * Define o valor da propriedade regimeEspecial.
	 *
	 * @param value allowed object is {@link Integer }
	 */
	public void setRegimeEspecial(Integer value) {
		this.regimeEspecial = value;
	}

	/**
	 * Obtém o valor da propriedade optanteSimplesNacional.
	 */
	public int getOptanteSimplesNacional() {
		return optanteSimplesNacional;
	}

	/**
	 * Define o valor da propriedade optanteSimplesNacional.
	 */
	public void setOptanteSimplesNacional(int value) {
		this.optanteSimplesNacional = value;
	}

	/**
	 * Obtém o valor da propriedade incentivadorCultural.
	 */
	public int getIncentivadorCultural() {
		return incentivadorCultural;
	}

	/**
	 * Define o valor da propriedade incentivadorCultural.
	 */
	public void setIncentivadorCultural(int value) {
		this.incentivadorCultural = value;
	}

	/**
	 * Obtém o valor da propriedade opcaoSimplesNacional.
	 */
	public String getOpcaoSimplesNacional() {
		return opcaoSimplesNacional;
	}

	/**
	 * Define o valor da propriedade opcaoSimplesNacional.
	 */
	public void setOpcaoSimplesNacional(String value) {
		this.opcaoSimplesNacional = value;
	}

	/**
	 * Obtém o valor da propriedade regimeSimplesNacional.
	 */
	public String getRegimeSimplesNacional() {
		return regimeSimplesNacional;
	}

	/**
	 * Define o valor da propriedade regimeSimplesNacional.
	 */
	public void setRegimeSimplesNacional(String value) {
		this.regimeSimplesNacional = value;
	}
}
