/*
 * JAXB binding for the protocolo type: a timestamp, a number string and a raw byte payload.
 * RetConsultaCTe uses it twice, once for authorization and once for cancellation.
 */
package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "protocolo", propOrder = {
    "data",
    "nrProtocolo",
    "xml"
})
public class Protocolo {

    // Binding this field to xs:dateTime makes the value carry both date and time, plus a time zone
    // if one is set.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar data;
    protected String nrProtocolo;
    // JAXB writes byte[] as base64Binary text and decodes it back to bytes when reading.
    protected byte[] xml;

    public XMLGregorianCalendar getData() {
        return data;
    }

    public void setData(XMLGregorianCalendar value) {
        this.data = value;
    }

    public String getNrProtocolo() {
        return nrProtocolo;
    }

    public void setNrProtocolo(String value) {
        this.nrProtocolo = value;
    }

    // Returns the stored array itself, so any change the caller makes to it is visible to this
    // object.
    public byte[] getXml() {
        return xml;
    }

    public void setXml(byte[] value) {
        this.xml = value;
    }

}
