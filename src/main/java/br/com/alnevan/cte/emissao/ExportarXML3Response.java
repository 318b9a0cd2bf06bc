package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de exportarXML3Response complex type.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro
 * desta classe.
 * 
 * <pre>
 * &lt;complexType name="exportarXML3Response">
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
@XmlType(name = "exportarXML3Response", propOrder = {
    "_return"
})
public class ExportarXML3Response {

    // Maps the keyword-safe field to the element name "return". Null leaves the element out.
    @XmlElement(name = "return")
    protected RetExportacaoXML _return;

    /**
     * Obtém o valor da propriedade return.
     * 
     * @return possible object is {@link RetExportacaoXML }
     * 
     */
    public RetExportacaoXML getReturn() {
        // May be null if the response had no return element.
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
        // Passing null removes the element.
        this._return = value;
    }

}
