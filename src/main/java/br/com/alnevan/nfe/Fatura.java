package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de fatura complex type.
 *
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 *
 * <pre>
 * &lt;complexType name="fatura">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="dsCpgto" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="dsFpgto" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="nrFatura" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="valorDesconto" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="valorLiquido" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="valorOriginal" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "fatura", propOrder = {
        "dsCpgto",
        "dsFpgto",
        "nrFatura",
        "valorDesconto",
        "valorLiquido",
        "valorOriginal"
})
public class Fatura {

    // The two String fields below are marshalled as given, with no formatting.
    protected String    dsCpgto;
    protected String    dsFpgto;
    protected String    nrFatura;
    // The amounts are Double, not BigDecimal, so decimal fractions may not be exact; for example,
    // 0.1 + 0.2 gives 0.30000000000000004.
    protected Double    valorDesconto;
    // Nothing here ties the amounts together; valorLiquido is not computed from valorOriginal
    // minus valorDesconto.
    protected Double    valorLiquido;
    protected Double    valorOriginal;

    /**
     * Obtém o valor da propriedade dsCpgto.
     *
     * @return possible object is {@link String }
     *
     */
    public String getDsCpgto() {
        return dsCpgto;
    }

    /**
     * Define o valor da propriedade dsCpgto.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setDsCpgto(String value) {
        this.dsCpgto = value;
    }

    /**
     * Obtém o valor da propriedade dsFpgto.
     *
     * @return possible object is {@link String }
     *
     */
    public String getDsFpgto() {
        return dsFpgto;
    }

    /**
     * Define o valor da propriedade dsFpgto.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setDsFpgto(String value) {
        this.dsFpgto = value;
    }

    /**
     * Obtém o valor da propriedade nrFatura.
     *
     * @return possible object is {@link String }
     *
     */
    public String getNrFatura() {
        return nrFatura;
    }

    /**
     * Define o valor da propriedade nrFatura.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setNrFatura(String value) {
        this.nrFatura = value;
    }

    /**
     * Obtém o valor da propriedade valorDesconto.
     *
     * @return possible object is {@link Double }
     *
     */
    public Double getValorDesconto() {
        // Returns null when the element was absent, so unboxing it without a check throws a
        // NullPointerException.
        return valorDesconto;
    }

    /**
     * Define o valor da propriedade valorDesconto.
     *
     * @param value allowed object is {@link Double }
     *
     */
    public void setValorDesconto(Double value) {
        this.valorDesconto = value;
    }

    /**
     * Obtém o valor da propriedade valorLiquido.
     *
     * @return possible object is {@link Double }
     *
     */
    public Double getValorLiquido() {
        return valorLiquido;
    }

    /**
     * Define o valor da propriedade valorLiquido.
     *
     * @param value allowed object is {@link Double }
     *
     */
    public void setValorLiquido(Double value) {
        this.valorLiquido = value;
    }

    /**
     * Obtém o valor da propriedade valorOriginal.
     *
     * @return possible object is {@link Double }
     *
     */
    public Double getValorOriginal() {
        return valorOriginal;
    }

    /**
     * Define o valor da propriedade valorOriginal.
     *
     * @param value allowed object is {@link Double }
     *
     */
    public void setValorOriginal(Double value) {
        this.valorOriginal = value;
    }

}
