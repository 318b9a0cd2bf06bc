package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Field access means JAXB reads and writes the fields directly, so logic added to these accessors
 * is skipped during marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "autorizacao", propOrder = {
    "dataAutorizacao",
    "nrProtocolo"
})
public class Autorizacao {

    // Marshalled as xsd:dateTime; the time zone sent is whatever the calendar holds.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataAutorizacao;
    protected String nrProtocolo;

    /**
     * Gets the value of the dataAutorizacao property.
     *
     * @return possible object is {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getDataAutorizacao() {
        return dataAutorizacao;
    }

    /**
     * Sets the value of the dataAutorizacao property.
     *
     * @param value allowed object is {@link XMLGregorianCalendar }
     *
     */
    public void setDataAutorizacao(XMLGregorianCalendar value) {
        this.dataAutorizacao = value;
    }

    /**
     * Gets the value of the nrProtocolo property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getNrProtocolo() {
        return nrProtocolo;
    }

    /**
     * Sets the value of the nrProtocolo property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setNrProtocolo(String value) {
        this.nrProtocolo = value;
    }

}
