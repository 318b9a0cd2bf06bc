/*
 * Serves as the common JAXB base for the document and export results, carrying only a message and
 * a StatusPadrao status. Subclasses add their own fields, which JAXB places after msg and status
 * in the XML.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retPadrao", propOrder = {
    "msg",
    "status"
})
@XmlSeeAlso({
    // Listing the subclasses makes a JAXB context built from RetPadrao alone know them too, so
    // unmarshalling can pick one from an xsi:type attribute.
    RetDocumentoPDF.class,
    RetExportacaoXML.class,
    RetDocumentoXML.class
})
public class RetPadrao {

    protected String msg;
    protected StatusPadrao status;

    
    public String getMsg() {
        return msg;
    }

    public void setMsg(String value) {
        this.msg = value;
    }

    public StatusPadrao getStatus() {
        return status;
    }

    public void setStatus(StatusPadrao value) {
        this.status = value;
    }

}
