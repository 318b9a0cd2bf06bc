/*
 * Wraps the query result in a single field bound to an element named return. Since return is a
 * Java keyword, the field is _return and the accessors are getReturn and setReturn.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consultarResponse", propOrder = {
    "_return"
})
public class ConsultarResponse {

    @XmlElement(name = "return")
    protected RetConsultaCTe _return;

    public RetConsultaCTe getReturn() {
        return _return;
    }

    public void setReturn(RetConsultaCTe value) {
        this._return = value;
    }

}
