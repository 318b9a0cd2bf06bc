package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, so JAXB reads and writes them without calling the accessors, and
 * logic added to a getter or setter is skipped during marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "adicao", propOrder = {
    "fabricante",
    "nrAdicao",
    "nrDraw",
    "nrSeq",
    "valorDesconto"
})
public class Adicao {

    // propOrder fixes the element order in the XML and must name every field exactly. Renaming a
    // field without updating the list makes JAXB reject the class when the context is built.
    protected String fabricante;
    // Wrapper types leave a field null when its element is absent, so callers must check for null
    // before unboxing.
    protected Short nrAdicao;
    protected String nrDraw;
    protected Short nrSeq;
    protected Double valorDesconto;

    /**
     * Obtém o valor da propriedade fabricante.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFabricante() {
        return fabricante;
    }

    /**
     * Define o valor da propriedade fabricante.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFabricante(String value) {
        this.fabricante = value;
    }

    /**
     * Obtém o valor da propriedade nrAdicao.
     * 
     * @return
     *     possible object is
     *     {@link Short }
     *     
     */
    public Short getNrAdicao() {
        return nrAdicao;
    }

    /**
     * Define o valor da propriedade nrAdicao.
     * 
     * @param value
     *     allowed object is
     *     {@link Short }
     *     
     */
    public void setNrAdicao(Short value) {
        this.nrAdicao = value;
    }

    /**
     * Obtém o valor da propriedade nrDraw.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNrDraw() {
        return nrDraw;
    }

    /**
     * Define o valor da propriedade nrDraw.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNrDraw(String value) {
        this.nrDraw = value;
    }

    /**
     * Obtém o valor da propriedade nrSeq.
     * 
     * @return
     *     possible object is
     *     {@link Short }
     *     
     */
    public Short getNrSeq() {
        return nrSeq;
    }

    /**
     * Define o valor da propriedade nrSeq.
     * 
     * @param value
     *     allowed object is
     *     {@link Short }
     *     
     */
    public void setNrSeq(Short value) {
        this.nrSeq = value;
    }

    /**
     * Obtém o valor da propriedade valorDesconto.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorDesconto() {
        return valorDesconto;
    }

    /**
     * Define o valor da propriedade valorDesconto.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorDesconto(Double value) {
        this.valorDesconto = value;
    }

}
