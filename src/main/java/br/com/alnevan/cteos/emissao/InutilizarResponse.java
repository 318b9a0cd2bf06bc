package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de inutilizarResponse complex type.</p>
 * <p>O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.</p>
 * <pre>
 * &lt;complexType name="inutilizarResponse"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="return" type="retInutilizacao"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "inutilizarResponse", propOrder = {
    "_return"
})
public class InutilizarResponse {

    // The Java field needs a leading underscore because return is a keyword; the annotation keeps
    // the XML element name "return".
    @XmlElement(name = "return")
    protected RetInutilizacao _return;

    /**
     * Recupera o valor da propriedade return.
     * 
     * @return
     *     possible object is
     *     {@link RetInutilizacao }
     *     
     */
    public RetInutilizacao getReturn() {
        // Null when the response carried no return element.
        return _return;
    }

    /**
     * Define o valor da propriedade return.
     * 
     * @param value
     *     allowed object is
     *     {@link RetInutilizacao }
     *     
     */
    public void setReturn(RetInutilizacao value) {
        this._return = value;
    }

}
