package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *          Devolução.
 *       
 * 
 * <p>Classe Java de devolucao complex type.
 * 
 * <p>O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="devolucao"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="percentualMercadoria" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/&gt;
 *         &lt;element name="valorIPI" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "devolucao", propOrder = {
    "percentualMercadoria",
    "valorIPI"
})
public class Devolucao {

    // Both are optional Doubles; null leaves the element out instead of sending 0.
    protected Double percentualMercadoria;
    protected Double valorIPI;

    /**
     * Obtém o valor da propriedade percentualMercadoria.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getPercentualMercadoria() {
        // May be null; no range is enforced on the percentage.
        return percentualMercadoria;
    }

    /**
     * Define o valor da propriedade percentualMercadoria.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setPercentualMercadoria(Double value) {
        this.percentualMercadoria = value;
    }

    /**
     * Obtém o valor da propriedade valorIPI.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorIPI() {
        // May be null when not sent.
        return valorIPI;
    }

    /**
     * Define o valor da propriedade valorIPI.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorIPI(Double value) {
        this.valorIPI = value;
    }

}
