/*
 * JAXB wrapper for a response whose single child element, named return, carries a RetInutilizacao.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "inutilizarResponse", propOrder = {
    "_return"
})
public class InutilizarResponse {

    // The field is named _return because return is a Java keyword; the annotation restores the
    // element name, and getReturn/setReturn expose it.
    @XmlElement(name = "return")
    protected RetInutilizacao _return;

    public RetInutilizacao getReturn() {
        return _return;
    }

    public void setReturn(RetInutilizacao value) {
        this._return = value;
    }

}
