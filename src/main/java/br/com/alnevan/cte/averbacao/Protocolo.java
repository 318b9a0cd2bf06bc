package br.com.alnevan.cte.averbacao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Classe Java de protocolo complex type.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="protocolo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="dataProtocolo" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="nrProtocolo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "protocolo", propOrder = {
    "dataProtocolo",
    "nrProtocolo"
})
public class Protocolo {

    // Forces xs:dateTime on the wire, so the value carries both date and time; null omits the
    // element.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataProtocolo;
    // Protocol number is kept as text, so leading zeros and non-digit characters survive a round
    // trip.
    protected String nrProtocolo;

    /**
     * Recupera o valor da propriedade dataProtocolo.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getDataProtocolo() {
        return dataProtocolo;
    }

    /**
     * Define o valor da propriedade dataProtocolo.
     * 
     * @param value allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setDataProtocolo(XMLGregorianCalendar value) {
        this.dataProtocolo = value;
    }

    /**
     * Recupera o valor da propriedade nrProtocolo.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNrProtocolo() {
        return nrProtocolo;
    }

    /**
     * Define o valor da propriedade nrProtocolo.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setNrProtocolo(String value) {
        this.nrProtocolo = value;
    }

}
