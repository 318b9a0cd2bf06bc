package br.com.alnevan.nfe.evento;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Classe Java de obterXMLEventoResponse.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro
 * desta classe.
 * 
 * <pre>
 * &lt;complexType name="obterXMLEventoResponse"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="return" type="{http://www.alnevan.com.br/nfe}retDocumentoXML" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "obterXMLEventoResponse", propOrder = { "_return" })
public class ObterXMLEventoResponse {

    // The Java name _return avoids the keyword; the XML element is still named "return".
    @XmlElement(name = "return")
    protected RetDocumentoXML _return;

    /**
     * Obtém o valor da propriedade return.
     * 
     * @return possible object is {@link RetDocumentoXML }
     * 
     */
    public RetDocumentoXML getReturn() {
        // Null when the service returned no document, since the element is optional.
        return _return;
    }

    /**
     * Define o valor da propriedade return.
     * 
     * @param value
     *            allowed object is {@link RetDocumentoXML }
     * 
     */
    public void setReturn(RetDocumentoXML value) {
        this._return = value;
    }
}
