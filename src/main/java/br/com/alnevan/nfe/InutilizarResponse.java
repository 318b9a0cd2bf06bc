/*
 * Response wrapper for inutilizar holding one RetInutilizacao result.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "inutilizarResponse", propOrder = {
    "_return"
})
public class InutilizarResponse {

    // Maps _return to the XML element return, since return cannot be a Java identifier.
    @XmlElement(name = "return")
    protected RetInutilizacao _return;

    public RetInutilizacao getReturn() {
        return _return;
    }

    public void setReturn(RetInutilizacao value) {
        this._return = value;
    }

}
