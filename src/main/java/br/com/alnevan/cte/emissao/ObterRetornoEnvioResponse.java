/*
 * Binds obterRetornoEnvioResponse, wrapping one RetConsultaEnvioCTe result in an element named
 * return.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "obterRetornoEnvioResponse", propOrder = {
        "_return"
})
public class ObterRetornoEnvioResponse {

    // Named _return because return is reserved in Java; a null value leaves the element out of the
    // output.
    @XmlElement(name = "return")
    protected RetConsultaEnvioCTe _return;

    public RetConsultaEnvioCTe getReturn() {
        return _return;
    }

    public void setReturn(RetConsultaEnvioCTe value) {
        this._return = value;
    }

}
