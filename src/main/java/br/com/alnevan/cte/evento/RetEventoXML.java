/*
 * Reply for the XML lookup. It adds the XML bytes to the message and status inherited from
 * RetPadrao. In the output, the parent's msg and status come before xml.
 */
package br.com.alnevan.cte.evento;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retEventoXML", propOrder = {
        "xml"
})
public class RetEventoXML extends RetPadrao {

    // Carried as base64Binary on the wire and decoded into raw bytes here.
    protected byte[] xml;

    public byte[] getXml() {
        return xml;
    }

    public void setXml(byte[] value) {
        this.xml = value;
    }

}
