package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A set of fields taken together, and an unset one stays null and is omitted.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "refNF", propOrder = {
    "dataEmissao",
    "nrCnpj",
    "nrDocumento",
    "nrIbgeUf",
    "nrModelo",
    "nrSerie"
})
public class RefNF
    extends ChaveReferenciada
{

    // Bound as xs:dateTime, so a time and offset are written as well.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataEmissao;
    // Kept as a String so leading zeros are not lost.
    protected String nrCnpj;
    protected Integer nrDocumento;
    // A Short, and a null value omits the element.
    protected Short nrIbgeUf;
    protected String nrModelo;
    // A Short, so it is limited to 32767.
    protected Short nrSerie;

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
        this.dataEmissao = value;
    }

    /**
     * Gets the value of the nrCnpj property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNrCnpj() {
        return nrCnpj;
    }

    /**
     * Sets the value of the nrCnpj property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNrCnpj(String value) {
        this.nrCnpj = value;
    }

    /**
     * Gets the value of the nrDocumento property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getNrDocumento() {
        return nrDocumento;
    }

    /**
     * Sets the value of the nrDocumento property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setNrDocumento(Integer value) {
        this.nrDocumento = value;
    }

    /**
     * Gets the value of the nrIbgeUf property.
     * 
     * @return
     *     possible object is
     *     {@link Short }
     *     
     */
    public Short getNrIbgeUf() {
        return nrIbgeUf;
    }

    /**
     * Sets the value of the nrIbgeUf property.
     * 
     * @param value
     *     allowed object is
     *     {@link Short }
     *     
     */
    public void setNrIbgeUf(Short value) {
        this.nrIbgeUf = value;
    }

    /**
     * Gets the value of the nrModelo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNrModelo() {
        return nrModelo;
    }

    /**
     * Sets the value of the nrModelo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNrModelo(String value) {
        this.nrModelo = value;
    }

    /**
     * Gets the value of the nrSerie property.
     * 
     * @return
     *     possible object is
     *     {@link Short }
     *     
     */
    public Short getNrSerie() {
        return nrSerie;
    }

    /**
     * Sets the value of the nrSerie property.
     * 
     * @param value
     *     allowed object is
     *     {@link Short }
     *     
     */
    public void setNrSerie(Short value) {
        this.nrSerie = value;
    }

}
