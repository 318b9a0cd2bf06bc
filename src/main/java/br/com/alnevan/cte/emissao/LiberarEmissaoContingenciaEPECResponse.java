/*
 * JAXB wrapper whose one return element holds a RetContingencia, the same type
 * LiberarEmissaoContingenciaResponse carries.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "liberarEmissaoContingenciaEPECResponse", propOrder = {
    "_return"
})
public class LiberarEmissaoContingenciaEPECResponse {

    // Named _return since return is a reserved word in Java; @XmlElement maps it back to the
    // return element.
    @XmlElement(name = "return")
    protected RetContingencia _return;

    public RetContingencia getReturn() {
        return _return;
    }

    public void setReturn(RetContingencia value) {
        this._return = value;
    }

}
