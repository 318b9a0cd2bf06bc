package br.com.alnevan.nfe;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * 
 *          Duplicatas.
 *       
 * 
 * <p>Classe Java de duplicata complex type.
 * 
 * <p>O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="duplicata"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="dtVencimento" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
 *         &lt;element name="nrDuplicata" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="vlDuplicata" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "duplicata", propOrder = {
    "dtVencimento",
    "nrDuplicata",
    "vlDuplicata"
})
public class Duplicata {

    // Serialized as xs:dateTime; a calendar with only a date set produces only the fields it
    // holds.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dtVencimento;
    protected String nrDuplicata;
    // A wrapper type, so that null (absent) can be told apart from a zero amount.
    protected Double vlDuplicata;

    /**
     * Obtém o valor da propriedade dtVencimento.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDtVencimento() {
        // May be null when no due date was given.
        return dtVencimento;
    }

    /**
     * Define o valor da propriedade dtVencimento.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDtVencimento(XMLGregorianCalendar value) {
        this.dtVencimento = value;
    }

    /**
     * Obtém o valor da propriedade nrDuplicata.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNrDuplicata() {
        return nrDuplicata;
    }

    /**
     * Define o valor da propriedade nrDuplicata.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNrDuplicata(String value) {
        this.nrDuplicata = value;
    }

    /**
     * Obtém o valor da propriedade vlDuplicata.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getVlDuplicata() {
        // May be null; check before unboxing.
        return vlDuplicata;
    }

    /**
     * Define o valor da propriedade vlDuplicata.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setVlDuplicata(Double value) {
        this.vlDuplicata = value;
    }

    /**
     * The XML parsers pass this date as a java.util.Date.
     */
    public void setDtVencimento(Date value) {
        this.dtVencimento = LocalDateSerializer.fromDate(value);
    }

}
