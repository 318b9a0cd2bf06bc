package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Documento em papel
 * 
 * <p>Java class for documentoPapel complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="documentoPapel">
 *   &lt;complexContent>
 *     &lt;extension base="documento">
 *       &lt;sequence>
 *         &lt;element name="dataEmissao" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="nrDocumento" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="nrSerie" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="nrSubSerie" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="tipo" type="tipoDocumentoPapel" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "documentoPapel", propOrder = {
    "dataEmissao",
    "nrDocumento",
    "nrSerie",
    "nrSubSerie",
    "tipo"
})
public class DocumentoPapel
    extends Documento
{

    // Marshalled as xs:dateTime, keeping the time part and any offset of the calendar.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataEmissao;
    // The number, series and subseries are Strings, so leading zeros are kept as supplied.
    protected String nrDocumento;
    protected String nrSerie;
    protected String nrSubSerie;
    // An XML value not defined in TipoDocumentoPapel normally becomes null here when
    // unmarshalling.
    protected TipoDocumentoPapel tipo;

    /**
     * Gets the value of the dataEmissao property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataEmissao() {
        return dataEmissao;
    }

    /**
     * Sets the value of the dataEmissao property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataEmissao(XMLGregorianCalendar value) {
        // The mutable calendar is stored by reference and not copied.
        this.dataEmissao = value;
    }

    /**
     * Gets the value of the nrDocumento property.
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
     * Sets the value of the nrDocumento property.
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
     * Gets the value of the nrSerie property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNrSerie() {
        return nrSerie;
    }

    /**
     * Sets the value of the nrSerie property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNrSerie(String value) {
        this.nrSerie = value;
    }

    /**
     * Gets the value of the nrSubSerie property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNrSubSerie() {
        return nrSubSerie;
    }

    /**
     * Sets the value of the nrSubSerie property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNrSubSerie(String value) {
        this.nrSubSerie = value;
    }

    /**
     * Gets the value of the tipo property.
     * 
     * @return
     *     possible object is
     *     {@link TipoDocumentoPapel }
     *     
     */
    public TipoDocumentoPapel getTipo() {
        return tipo;
    }

    /**
     * Sets the value of the tipo property.
     * 
     * @param value
     *     allowed object is
     *     {@link TipoDocumentoPapel }
     *     
     */
    public void setTipo(TipoDocumentoPapel value) {
        this.tipo = value;
    }

}
