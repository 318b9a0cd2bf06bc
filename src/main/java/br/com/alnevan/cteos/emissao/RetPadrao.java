/*
 * Base result holding msg and a StatusPadrao status, which RetDocumentoXML, RetDocumentoPDF and
 * RetExportacaoXML extend. @XmlSeeAlso makes a JAXB context built from this class also know those
 * three subclasses, so a reply can be unmarshalled into the right subtype. Inherited msg and
 * status are written before each subclass's own fields.
 */
package br.com.alnevan.cteos.emissao;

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
    RetDocumentoXML.class,
    RetDocumentoPDF.class,
    RetExportacaoXML.class
})
public class RetPadrao {

    // msg and status are null until set, and null ones are omitted when the object is marshalled.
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
