package br.com.alnevan.nfe.evento;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Classe Java de obterPDFCCeResponse.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro
 * desta classe.
 * 
 * <pre>
 * &lt;complexType name="obterPDFCCeResponse"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="return" type="{http://www.alnevan.com.br/nfe}retDocumentoPDF" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "obterPDFCCeResponse", propOrder = { "_return" })
public class ObterPDFCCeResponse {

    // The field is named _return because return is a Java keyword; the annotation keeps the XML
    // element name as "return".
    @XmlElement(name = "return")
    protected RetDocumentoPDF _return;

    /**
     * Obtém o valor da propriedade return.
     * 
     * @return possible object is {@link RetDocumentoPDF }
     * 
     */
    public RetDocumentoPDF getReturn() {
        // Returns null when the response carried no return element, since minOccurs is 0.
        return _return;
    }

    /**
     * Define o valor da propriedade return.
     * 
     * @param value
     *            allowed object is {@link RetDocumentoPDF }
     * 
     */
    public void setReturn(RetDocumentoPDF value) {
        this._return = value;
    }
}
