package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de valePedagio complex type.
 *
 * <p>
 * O seguinte fragmento do esquema especifica o conte√∫do esperado contido
 * dentro desta classe.
 *
 * <pre>
 * &lt;complexType name="valePedagio">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="cnpjFornecedor" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="cnpjRespPgto" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="nrComprovante" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="valorVale" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "valePedagio", propOrder = {"cnpjFornecedor", "cnpjRespPgto", "nrComprovante", "valorVale"})
public class ValePedagio {

	// Each field is optional in the schema and null when not set; nulls are left out of the XML.
	protected String cnpjFornecedor;
	protected String cnpjRespPgto;
	// Kept as a String even though it is a number, so leading zeros survive the round trip.
	protected String nrComprovante;
	// A double cannot hold most decimal money amounts exactly; for example, 0.1 + 0.2 gives
	// 0.30000000000000004, so round or format the value before comparing or adding it.
	protected Double valorVale;

	/**
	 * Obt√©m o valor da propriedade cnpjFornecedor.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getCnpjFornecedor() {
		return cnpjFornecedor;
	}

	/**
	 * Define o valor da propriedade cnpjFornecedor.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setCnpjFornecedor(String value) {
		this.cnpjFornecedor = value;
	}

	/**
	 * Obt√©m o valor da propriedade cnpjRespPgto.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getCnpjRespPgto() {
		return cnpjRespPgto;
	}

	/**
	 * Define o valor da propriedade cnpjRespPgto.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setCnpjRespPgto(String value) {
		this.cnpjRespPgto = value;
	}

	/**
	 * Obt√©m o valor da propriedade nrComprovante.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getNrComprovante() {
		return nrComprovante;
	}

	/**
	 * Define o valor da propriedade nrComprovante.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setNrComprovante(String value) {
		this.nrComprovante = value;
	}

	/**
	 * Obt√©m o valor da propriedade valorVale.
	 *
	 * @return possible object is {@link Double }
	 *
	 */
	public Double getValorVale() {
		return valorVale;
	}

	/**
	 * Define o valor da propriedade valorVale.
	 *
	 * @param value allowed object is {@link Double }
	 *
	 */
	public void setValorVale(Double value) {
		this.valorVale = value;
	}

}
