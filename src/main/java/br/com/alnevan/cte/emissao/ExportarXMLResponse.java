package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de exportarXMLResponse complex type.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro
 * desta classe.
 * 
 * <pre>
 * &lt;complexType name="exportarXMLResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "exportarXMLResponse", propOrder = {
    "_return"
})
public class ExportarXMLResponse {

    // The leading underscore avoids the Java keyword, and the element is still named "return".
    // Null means the element is left out.
    @XmlElement(name = "return")
    protected RetExportacaoXML _return;

    /**
     * Obtém o valor da propriedade return.
     * 
     * @return possible object is {@link RetExportacaoXML }
     * 
     */
    public RetExportacaoXML getReturn() {
        // Null when the response had no return element.
        return _return;
    }

    /**
     * Define o valor da propriedade return.
     * 
     * @param value
     *     allowed object is {@link RetExportacaoXML }
     * 
     */
    public void setReturn(RetExportacaoXML value) {
        // Null removes the element from the output.
        this._return = value;
    }

}
