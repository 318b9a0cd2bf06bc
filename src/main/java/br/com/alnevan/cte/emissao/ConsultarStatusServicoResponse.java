/*
 * Carries the status query result in one element named return. That name is a Java keyword, so the
 * field is _return, reached through getReturn and setReturn.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consultarStatusServicoResponse", propOrder = {
    "_return"
})
public class ConsultarStatusServicoResponse {

    @XmlElement(name = "return")
    protected RetStatusServico _return;

    public RetStatusServico getReturn() {
        return _return;
    }

    public void setReturn(RetStatusServico value) {
        this._return = value;
    }

}
