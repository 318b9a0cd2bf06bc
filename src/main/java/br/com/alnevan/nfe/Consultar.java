package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *          Parâmetros de consulta
 *       
 * 
 * <p>Classe Java de consultar complex type.
 * 
 * <p>O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="consultar"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="cnpjEmitente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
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
@XmlType(name = "consultar", propOrder = {
    "cnpjEmitente",
    "nrDocumento",
    "nrSerie"
})
public class Consultar {

    // The field order must stay in step with propOrder, which fixes the element sequence in the
    // XML.
    protected String cnpjEmitente;
    protected String nrDocumento;
    // nrSerie is a primitive short, matching the required schema element without minOccurs. It
    // therefore always appears in the XML and is 0 when never set.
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
        // Never null; 0 when the element was not set.
        return nrSerie;
    }

    /**
     * Define o valor da propriedade nrSerie.
     * 
     */
    public void setNrSerie(short value) {
        // Accepts only values from -32768 to 32767; a wider int needs an explicit cast, which
        // truncates.
        this.nrSerie = value;
    }

}
