/*
 * Reply body to registrarCartaCorrecao. It wraps one RetEvento under the element named return.
 */
package br.com.alnevan.cte.evento;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "registrarCartaCorrecaoResponse", propOrder = {
    "_return"
})
public class RegistrarCartaCorrecaoResponse {

    // Maps to element "return", because return is reserved in Java.
    @XmlElement(name = "return")
    protected RetEvento _return;

    public RetEvento getReturn() {
        return _return;
    }

    public void setReturn(RetEvento value) {
        this._return = value;
    }

}
