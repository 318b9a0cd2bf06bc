package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *          Dados de compras.
 *       
 * 
 * <p>Classe Java de compras complex type.
 * 
 * <p>O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="compras"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="notaEmpenho" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="numeroContrato" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="numeroPedido" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "compras", propOrder = {
    "notaEmpenho",
    "numeroContrato",
    "numeroPedido"
})
public class Compras {

    // All three fields are optional strings; null ones are omitted from the XML.
    protected String notaEmpenho;
    protected String numeroContrato;
    protected String numeroPedido;

    /**
     * Obtém o valor da propriedade notaEmpenho.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNotaEmpenho() {
        // Returns null when the element was absent.
        return notaEmpenho;
    }

    /**
     * Define o valor da propriedade notaEmpenho.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNotaEmpenho(String value) {
        // Stored as given, with no trimming or validation.
        this.notaEmpenho = value;
    }

    /**
     * Obtém o valor da propriedade numeroContrato.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumeroContrato() {
        return numeroContrato;
    }

    /**
     * Define o valor da propriedade numeroContrato.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumeroContrato(String value) {
        this.numeroContrato = value;
    }

    /**
     * Obtém o valor da propriedade numeroPedido.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumeroPedido() {
        return numeroPedido;
    }

    /**
     * Define o valor da propriedade numeroPedido.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumeroPedido(String value) {
        // Null removes the element on marshalling.
        this.numeroPedido = value;
    }

}
