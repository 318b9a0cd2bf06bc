package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de exportacao complex type.
 *
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 *
 * <pre>
 * &lt;complexType name="exportacao">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="localDespacho" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="localEmbarque" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ufEmbarque" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "exportacao", propOrder = {
        "localDespacho",
        "localEmbarque",
        "ufEmbarque"
})
public class Exportacao {

    // All three fields are optional Strings; a null field leaves its element out.
    protected String    localDespacho;
    protected String    localEmbarque;
    // This is a free String with no check on its length or content.
    protected String    ufEmbarque;

    /**
     * Obtém o valor da propriedade localDespacho.
     *
     * @return possible object is {@link String }
     *
     */
    public String getLocalDespacho() {
        return localDespacho;
    }

    /**
     * Define o valor da propriedade localDespacho.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setLocalDespacho(String value) {
        this.localDespacho = value;
    }

    /**
     * Obtém o valor da propriedade localEmbarque.
     *
     * @return possible object is {@link String }
     *
     */
    public String getLocalEmbarque() {
        return localEmbarque;
    }

    /**
     * Define o valor da propriedade localEmbarque.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setLocalEmbarque(String value) {
        this.localEmbarque = value;
    }

    /**
     * Obtém o valor da propriedade ufEmbarque.
     *
     * @return possible object is {@link String }
     *
     */
    public String getUfEmbarque() {
        // Returns null when the element was absent.
        return ufEmbarque;
    }

    /**
     * Define o valor da propriedade ufEmbarque.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setUfEmbarque(String value) {
        this.ufEmbarque = value;
    }

}
