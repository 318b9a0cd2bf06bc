/*
 * Holds the content of the obterRetornoEnvioResponse element: its child element return maps onto a
 * RetConsultaEnvioNFe field that JAXB reads and writes directly, bypassing the accessors.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "obterRetornoEnvioResponse", propOrder = {
    "_return"
})
public class ObterRetornoEnvioResponse {

    // return is reserved in Java, hence _return here and the explicit element name.
    @XmlElement(name = "return")
    protected RetConsultaEnvioNFe _return;

    public RetConsultaEnvioNFe getReturn() {
        return _return;
    }

    public void setReturn(RetConsultaEnvioNFe value) {
        this._return = value;
    }

}
