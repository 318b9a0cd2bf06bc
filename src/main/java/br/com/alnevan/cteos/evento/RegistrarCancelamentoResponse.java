/*
 * Wraps the RetEventoOs that registrarCancelamento returns.
 */
package br.com.alnevan.cteos.evento;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "registrarCancelamentoResponse", propOrder = {
    "_return"
})
public class RegistrarCancelamentoResponse {

    // Named _return because return is a reserved word. The annotation keeps return as the XML
    // element name.
    @XmlElement(name = "return")
    protected RetEventoOs _return;

    public RetEventoOs getReturn() {
        return _return;
    }

    public void setReturn(RetEventoOs value) {
        this._return = value;
    }

}
