/*
 * Common reply shape of a message plus a three-value StatusPadrao outcome. It is extended by
 * RetEventoXML, and a subclass adds its own elements after these two.
 */
package br.com.alnevan.cte.evento;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retPadrao", propOrder = {
        "msg",
        "status"
})
@XmlSeeAlso({ RetEventoXML.class })
public class RetPadrao {

    protected String msg;
    // Nullable. It stays null when the reply has no status element.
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
