package br.com.alnevan.cte.averbacao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de seguro complex type.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="seguro">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="cnpjSeguradora" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="nomeSeguradora" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="numeroApolice" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="numeroAverbacao" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="valorAverbado" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "seguro", propOrder = {
    "cnpjSeguradora",
    "nomeSeguradora",
    "numeroApolice",
    "numeroAverbacao",
    "valorAverbado"
})
public class Seguro {

    // All fields are optional per the schema and are null when absent from the response.
    protected String cnpjSeguradora;
    protected String nomeSeguradora;
    protected String numeroApolice;
    protected String numeroAverbacao;
    // Boxed Double so an absent amount stays null instead of defaulting to 0.0, keeping "not sent"
    // apart from zero.
    protected Double valorAverbado;

    /**
     * Recupera o valor da propriedade cnpjSeguradora.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCnpjSeguradora() {
        return cnpjSeguradora;
    }

    /**
     * Define o valor da propriedade cnpjSeguradora.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setCnpjSeguradora(String value) {
        this.cnpjSeguradora = value;
    }

    /**
     * Recupera o valor da propriedade nomeSeguradora.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNomeSeguradora() {
        return nomeSeguradora;
    }

    /**
     * Define o valor da propriedade nomeSeguradora.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setNomeSeguradora(String value) {
        this.nomeSeguradora = value;
    }

    /**
     * Recupera o valor da propriedade numeroApolice.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNumeroApolice() {
        return numeroApolice;
    }

    /**
     * Define o valor da propriedade numeroApolice.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setNumeroApolice(String value) {
        this.numeroApolice = value;
    }

    /**
     * Recupera o valor da propriedade numeroAverbacao.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNumeroAverbacao() {
        return numeroAverbacao;
    }

    /**
     * Define o valor da propriedade numeroAverbacao.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setNumeroAverbacao(String value) {
        this.numeroAverbacao = value;
    }

    /**
     * Recupera o valor da propriedade valorAverbado.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getValorAverbado() {
        return valorAverbado;
    }

    /**
     * Define o valor da propriedade valorAverbado.
     * 
     * @param value allowed object is {@link Double }
     * 
     */
    public void setValorAverbado(Double value) {
        this.valorAverbado = value;
    }

}
