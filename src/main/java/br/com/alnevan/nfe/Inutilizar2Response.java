/*
 * Response wrapper for inutilizar2 holding one RetInutilizacao result.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "inutilizar2Response", propOrder = {
    "_return"
})
public class Inutilizar2Response {

    // Maps the Java field _return to the XML element named return, a word Java reserves.
    @XmlElement(name = "return")
    protected RetInutilizacao _return;

    public RetInutilizacao getReturn() {
        return _return;
    }

    public void setReturn(RetInutilizacao value) {
        this._return = value;
    }

}
