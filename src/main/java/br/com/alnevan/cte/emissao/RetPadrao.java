/*
 * Base reply that holds only a message and a StatusPadrao. @XmlSeeAlso registers the three
 * subclasses, so a JAXB context built from this class can also read and write them, and their own
 * elements follow msg and status.
 */
package br.com.alnevan.cte.emissao;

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
