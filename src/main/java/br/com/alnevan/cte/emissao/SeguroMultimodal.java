package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access lets JAXB bind these fields directly, without the getters. propOrder fixes the
 * order of the elements in the XML. Renaming a field or reordering this list changes the wire
 * format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "seguroMultimodal", propOrder = {
    "cnpjSeguradora",
    "nomeSeguradora",
    "numeroApolice",
    "numeroAverbacao"
})
public class SeguroMultimodal {

    // Each field stays null when its element is absent. No format or length is checked here, so
    // the CNPJ and the policy numbers are kept as given.
    protected String cnpjSeguradora;
    protected String nomeSeguradora;
    protected String numeroApolice;
    protected String numeroAverbacao;

    /**
     * Obtém o valor da propriedade cnpjSeguradora.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCnpjSeguradora() {
        return cnpjSeguradora;
    }

    /**
     * Define o valor da propriedade cnpjSeguradora.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCnpjSeguradora(String value) {
        // The value is stored as is, without trimming or validation, and null clears the property.
        this.cnpjSeguradora = value;
    }

    /**
     * Obtém o valor da propriedade nomeSeguradora.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNomeSeguradora() {
        return nomeSeguradora;
    }

    /**
     * Define o valor da propriedade nomeSeguradora.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNomeSeguradora(String value) {
        this.nomeSeguradora = value;
    }

    /**
     * Obtém o valor da propriedade numeroApolice.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumeroApolice() {
        return numeroApolice;
    }

    /**
     * Define o valor da propriedade numeroApolice.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumeroApolice(String value) {
        this.numeroApolice = value;
    }

    /**
     * Obtém o valor da propriedade numeroAverbacao.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumeroAverbacao() {
        return numeroAverbacao;
    }

    /**
     * Define o valor da propriedade numeroAverbacao.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumeroAverbacao(String value) {
        this.numeroAverbacao = value;
    }

}
