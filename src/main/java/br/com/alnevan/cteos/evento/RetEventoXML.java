/*
 * The reply of obterXML, adding XML bytes to the fields inherited from RetPadrao.
 */
package br.com.alnevan.cteos.evento;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retEventoXML", propOrder = {
    "xml"
})
public class RetEventoXML
    extends RetPadrao
{

    // JAXB writes the properties of RetPadrao before this one, and this byte[] travels as base64
    // text.
    protected byte[] xml;

    public byte[] getXml() {
        return xml;
    }

    public void setXml(byte[] value) {
        this.xml = value;
    }

}
