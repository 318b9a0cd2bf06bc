package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Informações da data e da hora de previsão de entrega.
 * 
 * 
 * <p>Java class for entrega complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="entrega">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="dataHoraFinal" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="dataHoraInicial" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="tipoPeriodo" type="tipoPeriodo" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "entrega", propOrder = {
    "dataHoraFinal",
    "dataHoraInicial",
    "tipoPeriodo"
})
public class Entrega {

    // Both dateTime fields keep the time of day and any offset; nothing here requires the initial
    // one to come before the final one.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataHoraFinal;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataHoraInicial;
    // An XML value that TipoPeriodo does not define normally unmarshals as null.
    protected TipoPeriodo tipoPeriodo;

    /**
     * Gets the value of the dataHoraFinal property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataHoraFinal() {
        return dataHoraFinal;
    }

    /**
     * Sets the value of the dataHoraFinal property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataHoraFinal(XMLGregorianCalendar value) {
        // The calendar is stored by reference, so later changes by the caller change this value
        // too.
        this.dataHoraFinal = value;
    }

    /**
     * Gets the value of the dataHoraInicial property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataHoraInicial() {
        return dataHoraInicial;
    }

    /**
     * Sets the value of the dataHoraInicial property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataHoraInicial(XMLGregorianCalendar value) {
        // Null is accepted and omits the element.
        this.dataHoraInicial = value;
    }

    /**
     * Gets the value of the tipoPeriodo property.
     * 
     * @return
     *     possible object is
     *     {@link TipoPeriodo }
     *     
     */
    public TipoPeriodo getTipoPeriodo() {
        return tipoPeriodo;
    }

    /**
     * Sets the value of the tipoPeriodo property.
     * 
     * @param value
     *     allowed object is
     *     {@link TipoPeriodo }
     *     
     */
    public void setTipoPeriodo(TipoPeriodo value) {
        this.tipoPeriodo = value;
    }

}
