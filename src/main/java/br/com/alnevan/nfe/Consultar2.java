package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *          Parâmetros de consulta
 *       
 * 
 * <p>Classe Java de consultar2 complex type.
 * 
 * <p>O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="consultar2"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="cnpjEmitente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="ieEmitente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="nrDocumento" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="nrSerie" type="{http://www.w3.org/2001/XMLSchema}short"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consultar2", propOrder = {
    "cnpjEmitente",
    "ieEmitente",
    "nrDocumento",
    "nrSerie"
})
public class Consultar2 {

    // This has the same shape as Consultar plus ieEmitente, which sits second in propOrder and so
    // second in the element sequence.
    protected String cnpjEmitente;
    protected String ieEmitente;
    protected String nrDocumento;
    // This primitive is always marshalled and defaults to 0.
    protected short nrSerie;

    /**
     * Obtém o valor da propriedade cnpjEmitente.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCnpjEmitente() {
        return cnpjEmitente;
    }

    /**
     * Define o valor da propriedade cnpjEmitente.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCnpjEmitente(String value) {
        this.cnpjEmitente = value;
    }

    /**
     * Obtém o valor da propriedade ieEmitente.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIeEmitente() {
        return ieEmitente;
    }

    /**
     * Define o valor da propriedade ieEmitente.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIeEmitente(String value) {
        this.ieEmitente = value;
    }

    /**
     * Obtém o valor da propriedade nrDocumento.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNrDocumento() {
        return nrDocumento;
    }

    /**
     * Define o valor da propriedade nrDocumento.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNrDocumento(String value) {
        this.nrDocumento = value;
    }

    /**
     * Obtém o valor da propriedade nrSerie.
     * 
     */
    public short getNrSerie() {
        // Never null; it is 0 unless it was set or unmarshalled.
        return nrSerie;
    }

    /**
     * Define o valor da propriedade nrSerie.
     * 
     */
    public void setNrSerie(short value) {
        // Values outside the short range cannot be stored without a cast.
        this.nrSerie = value;
    }

}
