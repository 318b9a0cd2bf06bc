package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * propOrder must list every mapped field, and changing it changes the element order on output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "protocolo", propOrder = {
    "data",
    "nrProtocolo",
    "xml"
})
public class Protocolo {

    // Bound as xs:dateTime, so time and any timezone offset are kept, not only the date.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar data;
    protected String nrProtocolo;
    // A byte array is bound as base64 text in the XML.
    protected byte[] xml;

    /**
     * Gets the value of the data property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getData() {
        return data;
    }

    /**
     * Sets the value of the data property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setData(XMLGregorianCalendar value) {
        this.data = value;
    }

    /**
     * Gets the value of the nrProtocolo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNrProtocolo() {
        return nrProtocolo;
    }

    /**
     * Sets the value of the nrProtocolo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNrProtocolo(String value) {
        this.nrProtocolo = value;
    }

    /**
     * Gets the value of the xml property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getXml() {
        // Returns the stored array itself, so a caller that changes it also changes this object.
        return xml;
    }

    /**
     * Sets the value of the xml property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setXml(byte[] value) {
        this.xml = value;
    }

}
