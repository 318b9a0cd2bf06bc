package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de fatura complex type.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro
 * desta classe.
 * 
 * <pre>
 * &lt;complexType name="fatura">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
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
    "nrFatura",
    "valorDesconto",
    "valorLiquido",
    "valorOriginal"
})
public class Fatura {

    // All fields are boxed, so each can be null, and a null field is left out of the XML. Nothing
    // here checks that valorLiquido agrees with valorOriginal and valorDesconto.
    protected String nrFatura;
    // Double rather than double, so that "absent" stays distinct from 0.0.
    protected Double valorDesconto;
    protected Double valorLiquido;
    protected Double valorOriginal;

    /**
     * Obtém o valor da propriedade nrFatura.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNrFatura() {
        // Null when absent.
        return nrFatura;
    }

    /**
     * Define o valor da propriedade nrFatura.
     * 
     * @param value
     *     allowed object is {@link String }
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
        // Null when absent. Unboxing it without a check throws NullPointerException.
        return valorDesconto;
    }

    /**
     * Define o valor da propriedade valorDesconto.
     * 
     * @param value
     *     allowed object is {@link Double }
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
        // Null when absent. Guard before unboxing.
        return valorLiquido;
    }

    /**
     * Define o valor da propriedade valorLiquido.
     * 
     * @param value
     *     allowed object is {@link Double }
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
        // Null when absent. Guard before unboxing.
        return valorOriginal;
    }

    /**
     * Define o valor da propriedade valorOriginal.
     * 
     * @param value
     *     allowed object is {@link Double }
     * 
     */
    public void setValorOriginal(Double value) {
        this.valorOriginal = value;
    }

}
