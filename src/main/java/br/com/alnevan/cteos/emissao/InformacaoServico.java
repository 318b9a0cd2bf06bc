package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de informacaoServico complex type.</p>
 * <p>O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.</p>
 * <pre>
 * &lt;complexType name="informacaoServico"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="descricao" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="quantidadeCarga" type="{http://www.w3.org/2001/XMLSchema}double"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "informacaoServico", propOrder = {
    "descricao",
    "quantidadeCarga"
})
public class InformacaoServico {

    // Element order in the output follows propOrder: descricao first, then quantidadeCarga.
    protected String descricao;
    // Boxed Double, so an unset quantity stays null and the element is omitted instead of being
    // written as 0.0.
    protected Double quantidadeCarga;

    /**
     * Recupera o valor da propriedade descricao.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescricao() {
        return descricao;
    }

    /**
     * Define o valor da propriedade descricao.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescricao(String value) {
        this.descricao = value;
    }

    /**
     * Recupera o valor da propriedade quantidadeCarga.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getQuantidadeCarga() {
        return quantidadeCarga;
    }

    /**
     * Define o valor da propriedade quantidadeCarga.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setQuantidadeCarga(Double value) {
        // Null is accepted and clears the value, which removes the element from the next
        // marshalled output.
        this.quantidadeCarga = value;
    }

}
