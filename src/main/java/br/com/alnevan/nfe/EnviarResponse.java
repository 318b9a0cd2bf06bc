package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de enviarResponse complex type.
 *
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 *
 * <pre>
 * &lt;complexType name="enviarResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="retEnvioNFe" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "enviarResponse", propOrder = {
        "_return"
})
public class EnviarResponse {

    // The underscore prefix is needed because return is a Java keyword; the XML element is still
    // named "return".
    @XmlElement(name = "return")
    protected RetEnvioNFe _return;

    /**
     * Obtém o valor da propriedade return.
     *
     * @return possible object is {@link RetEnvioNFe }
     *
     */
    public RetEnvioNFe getReturn() {
        // Returns null when the response had no return element; callers must check for this before
        // using it.
        return _return;
    }

    /**
     * Define o valor da propriedade return.
     *
     * @param value allowed object is {@link RetEnvioNFe }
     *
     */
    public void setReturn(RetEnvioNFe value) {
        this._return = value;
    }

}
