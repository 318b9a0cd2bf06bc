/*
 * Wraps the cancel operation's result in one field bound to an element named return. Because
 * return is a Java keyword, the field is called _return while the accessors are getReturn and
 * setReturn.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cancelarResponse", propOrder = {
    "_return"
})
public class CancelarResponse {

    @XmlElement(name = "return")
    protected RetCancelamentoCTe _return;

    public RetCancelamentoCTe getReturn() {
        return _return;
    }

    public void setReturn(RetCancelamentoCTe value) {
        this._return = value;
    }

}
