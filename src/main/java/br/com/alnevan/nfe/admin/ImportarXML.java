package br.com.alnevan.nfe.admin;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de importarXML complex type.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conte√∫do esperado contido dentro
 * desta classe.
 * 
 * <pre>
 * &lt;complexType name="importarXML"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="dados" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "importarXML", propOrder = {
    "dados"
})
public class ImportarXML {

    // The field uses JAXBElement through XmlElementRef so that a missing dados element, which
    // gives a null field, can be told apart from an element that is present but empty.
    @XmlElementRef(name = "dados", type = JAXBElement.class, required = false)
    protected JAXBElement<byte[]> dados;

    /**
     * Obt√©m o valor da propriedade dados.
     * 
     * @return possible object is {@link byte[]{@code >}
     */
    public JAXBElement<byte[]> getDados() {
        // Null means dados was absent. When it is present, getValue holds the decoded base64
        // bytes.
        return dados;
    }

    /**
     * Define o valor da propriedade dados.
     * 
     * @param value allowed object is {@link byte[]{@code >}
     */
    public void setDados(JAXBElement<byte[]> value) {
        // Build the value with ObjectFactory.createImportarXMLDados so that it carries the
        // unqualified dados name scoped to ImportarXML.
        this.dados = value;
    }

}
