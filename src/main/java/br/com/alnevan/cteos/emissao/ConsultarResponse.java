package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper; its single child element is named return.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consultarResponse", propOrder = {
    "_return"
})
public class ConsultarResponse {

    // The field is named _return because return is a Java keyword; the XML element name is set
    // here.
    @XmlElement(name = "return")
    protected RetConsultaCTe _return;

    /**
     * Obtém o valor da propriedade return.
     *
     * @return possible object is {@link RetConsultaCTe }
     *
     */
    public RetConsultaCTe getReturn() {
        return _return;
    }

    /**
     * Define o valor da propriedade return.
     *
     * @param value allowed object is {@link RetConsultaCTe }
     *
     */
    public void setReturn(RetConsultaCTe value) {
        this._return = value;
    }

}
