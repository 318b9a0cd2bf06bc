package br.com.alnevan.cteos.emissao;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de informacaoAdicional complex type.</p>
 * <p>O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.</p>
 * <pre>
 * &lt;complexType name="informacaoAdicional"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="caracteristicaServico" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="caracteristicaTransporte" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="informacaoComplementar" type="info" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "informacaoAdicional", propOrder = {
    "caracteristicaServico",
    "caracteristicaTransporte",
    "informacaoComplementar"
})
public class InformacaoAdicional {

    // Null strings are left out of the output; no check here enforces the schema's required
    // elements.
    protected String caracteristicaServico;
    protected String caracteristicaTransporte;
    // nillable makes a null entry in the list come out as an element with xsi:nil="true" instead
    // of being dropped, so list positions survive a round trip.
    @XmlElement(nillable = true)
    protected List<Info> informacaoComplementar;

    /**
     * Recupera o valor da propriedade caracteristicaServico.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCaracteristicaServico() {
        return caracteristicaServico;
    }

    /**
     * Define o valor da propriedade caracteristicaServico.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCaracteristicaServico(String value) {
        this.caracteristicaServico = value;
    }

    /**
     * Recupera o valor da propriedade caracteristicaTransporte.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCaracteristicaTransporte() {
        return caracteristicaTransporte;
    }

    /**
     * Define o valor da propriedade caracteristicaTransporte.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCaracteristicaTransporte(String value) {
        this.caracteristicaTransporte = value;
    }

    /**
     * Gets the value of the informacaoComplementar property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the informacaoComplementar property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getInformacaoComplementar().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Info }
     * 
     * 
     */
    public List<Info> getInformacaoComplementar() {
        // The list is created lazily, so a freshly built or unmarshalled object with no entries
        // still returns an empty list, never null.
        if (informacaoComplementar == null) {
            informacaoComplementar = new ArrayList<Info>();
        }
        // The caller gets the live list: adding to it is the only way to fill this property, as
        // there is no setter. Entries must be InfoContribuinte or InfoFisco, since Info is
        // abstract.
        return this.informacaoComplementar;
    }

    /**
     * Alias of getInformacaoComplementar, as the TXT parsers call it.
     */
    public List<Info> getCamposAdicionais() {
        return getInformacaoComplementar();
    }

}
