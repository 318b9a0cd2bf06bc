package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Both dates are dateTime even where only a day is meaningful, so a time and offset may still be
 * written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "rastreabilidade", propOrder = {
    "codigoAgregacao",
    "dataFabricacao",
    "dataValidade",
    "numeroLote",
    "quantidadeLote"
})
public class Rastreabilidade {

    // Text fields are kept as given and not checked for length or format here.
    protected String codigoAgregacao;
    // Bound as xs:dateTime, and null omits the element.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataFabricacao;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataValidade;
    protected String numeroLote;
    // A Double, so fractional lot quantities are allowed.
    protected Double quantidadeLote;

    /**
     * Gets the value of the codigoAgregacao property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodigoAgregacao() {
        return codigoAgregacao;
    }

    /**
     * Sets the value of the codigoAgregacao property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodigoAgregacao(String value) {
        this.codigoAgregacao = value;
    }

    /**
     * Gets the value of the dataFabricacao property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataFabricacao() {
        return dataFabricacao;
    }

    /**
     * Sets the value of the dataFabricacao property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataFabricacao(XMLGregorianCalendar value) {
        this.dataFabricacao = value;
    }

    /**
     * Gets the value of the dataValidade property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataValidade() {
        return dataValidade;
    }

    /**
     * Sets the value of the dataValidade property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataValidade(XMLGregorianCalendar value) {
        this.dataValidade = value;
    }

    /**
     * Gets the value of the numeroLote property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumeroLote() {
        return numeroLote;
    }

    /**
     * Sets the value of the numeroLote property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumeroLote(String value) {
        this.numeroLote = value;
    }

    /**
     * Gets the value of the quantidadeLote property.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getQuantidadeLote() {
        return quantidadeLote;
    }

    /**
     * Sets the value of the quantidadeLote property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setQuantidadeLote(Double value) {
        this.quantidadeLote = value;
    }

}
