/*
 * Binds protocolo: a dateTime, the nrProtocolo string and an XML payload held as raw bytes.
 */
package br.com.alnevan.cte.emissao;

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

    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar data;
    protected String nrProtocolo;
    // A byte[] field maps to xs:base64Binary, so the bytes are Base64-encoded on output and
    // decoded on input; the getter returns the array itself, not a copy.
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

    public byte[] getXml() {
        return xml;
    }

    public void setXml(byte[] value) {
        this.xml = value;
    }

}
