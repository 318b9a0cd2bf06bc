package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Same layout as RefNF plus nrIe, with nrCnpjCpf in place of nrCnpj.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "refNFP", propOrder = {
    "dataEmissao",
    "nrCnpjCpf",
    "nrDocumento",
    "nrIbgeUf",
    "nrIe",
    "nrModelo",
    "nrSerie"
})
public class RefNFP
    extends ChaveReferenciada
{

    // Bound as xs:dateTime.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataEmissao;
    // A single String field is used for either document number, and nothing here checks which kind
    // it holds.
    protected String nrCnpjCpf;
    protected Integer nrDocumento;
    protected Short nrIbgeUf;
    protected String nrIe;
    protected String nrModelo;
    // A Short, so it is capped at 32767.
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
     * Gets the value of the nrCnpjCpf property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNrCnpjCpf() {
        return nrCnpjCpf;
    }

    /**
     * Sets the value of the nrCnpjCpf property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNrCnpjCpf(String value) {
        this.nrCnpjCpf = value;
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
     * Gets the value of the nrIe property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNrIe() {
        return nrIe;
    }

    /**
     * Sets the value of the nrIe property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNrIe(String value) {
        this.nrIe = value;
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
