/*
 * Reply body to registrarCancelamento. It wraps one RetEvento under the element named return.
 */
package br.com.alnevan.cte.evento;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "registrarCancelamentoResponse", propOrder = {
    "_return"
})
public class RegistrarCancelamentoResponse {

    // Maps to element "return", because return cannot be used as a Java field name.
    @XmlElement(name = "return")
    protected RetEvento _return;

    public RetEvento getReturn() {
        return _return;
    }

    public void setReturn(RetEvento value) {
        this._return = value;
    }

}
