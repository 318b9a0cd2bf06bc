package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de exportarLoteXMLResponse complex type.
 *
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 *
 * <pre>
 * &lt;complexType name="exportarLoteXMLResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="retExportacaoXML" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "exportarLoteXMLResponse", propOrder = {
        "_return"
})
public class ExportarLoteXMLResponse {

    // The reserved word return forces the name _return; the XML element is still "return".
    @XmlElement(name = "return")
    protected RetExportacaoXML _return;

    /**
     * Obtém o valor da propriedade return.
     *
     * @return possible object is {@link RetExportacaoXML }
     *
     */
    public RetExportacaoXML getReturn() {
        // Returns null when the response had no return element.
        return _return;
    }

    /**
     * Define o valor da propriedade return.
     *
     * @param value allowed object is {@link RetExportacaoXML }
     *
     */
    public void setReturn(RetExportacaoXML value) {
        this._return = value;
    }

}
