/*
 * Reply body to obterXML. It holds a single RetEventoXML under the child element named return.
 */
package br.com.alnevan.cte.evento;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "obterXMLResponse", propOrder = {
    "_return"
})
public class ObterXMLResponse {

    // Named _return because return is a Java keyword. The annotation restores the element name
    // "return" on the wire.
    @XmlElement(name = "return")
    protected RetEventoXML _return;

    public RetEventoXML getReturn() {
        return _return;
    }

    public void setReturn(RetEventoXML value) {
        this._return = value;
    }

}
