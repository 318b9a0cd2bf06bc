/*
 * JAXB binding for the registrarCteOsSubstituto reply; its return element holds a RetEnvioCTeOS,
 * the same result type used by the other three registrar replies.
 */
package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "registrarCteOsSubstitutoResponse", propOrder = {
    "_return"
})
public class RegistrarCteOsSubstitutoResponse {

    // The annotation maps the _return field to the element named return, because return is a Java
    // keyword.
    @XmlElement(name = "return")
    protected RetEnvioCTeOS _return;

    public RetEnvioCTeOS getReturn() {
        return _return;
    }

    public void setReturn(RetEnvioCTeOS value) {
        this._return = value;
    }

}
