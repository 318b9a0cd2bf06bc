package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cancelarResponse", propOrder = {
    "_return"
})
public class CancelarResponse {

    // return is a reserved word in Java, so the field carries an underscore while the XML element
    // stays named return. The field is null when the element is absent.
    @XmlElement(name = "return")
    protected RetCancelamentoNFe _return;

    /**
     * Obtém o valor da propriedade return.
     * 
     * @return
     *     possible object is
     *     {@link RetCancelamentoNFe }
     *     
     */
    public RetCancelamentoNFe getReturn() {
        return _return;
    }

    /**
     * Define o valor da propriedade return.
     * 
     * @param value
     *     allowed object is
     *     {@link RetCancelamentoNFe }
     *     
     */
    public void setReturn(RetCancelamentoNFe value) {
        this._return = value;
    }

}
