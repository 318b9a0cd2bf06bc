package br.com.alnevan.cte.emissao;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Field-level JAXB binding: the fields, not the getters, are serialized, and propOrder fixes the
 * element order in the output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "aereo", propOrder = {
    "dataPrevista",
    "idT",
    "naturezaCarga",
    "produtoPerigoso",
    "tarifa",
    "nMinu",
    "noca",
    "xlAgEmi"
})
public class Aereo
    extends Modal
{

    // Marshalled as xs:dateTime, so time and offset are sent along with the date.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataPrevista;
    protected String idT;
    protected NaturezaCarga naturezaCarga;
    // Nillable, so null entries in the list are written as xsi:nil elements instead of being
    // dropped.
    @XmlElement(nillable = true)
    protected List<ProdutoPerigosoAereo> produtoPerigoso;
    protected Tarifa tarifa;
    protected String nMinu;
    // Element is named nOCA on the wire; renaming the field does not change the XML as long as
    // this annotation stays.
    @XmlElement(name = "nOCA")
    protected String noca;
    // Element is named xLAgEmi on the wire, whatever the field is called.
    @XmlElement(name = "xLAgEmi")
    protected String xlAgEmi;

    /**
     * Obtém o valor da propriedade dataPrevista.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataPrevista() {
        return dataPrevista;
    }

    /**
     * Define o valor da propriedade dataPrevista.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataPrevista(XMLGregorianCalendar value) {
        this.dataPrevista = value;
    }

    /**
     * Obtém o valor da propriedade idT.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdT() {
        return idT;
    }

    /**
     * Define o valor da propriedade idT.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdT(String value) {
        this.idT = value;
    }

    /**
     * Obtém o valor da propriedade naturezaCarga.
     * 
     * @return
     *     possible object is
     *     {@link NaturezaCarga }
     *     
     */
    public NaturezaCarga getNaturezaCarga() {
        return naturezaCarga;
    }

    /**
     * Define o valor da propriedade naturezaCarga.
     * 
     * @param value
     *     allowed object is
     *     {@link NaturezaCarga }
     *     
     */
    public void setNaturezaCarga(NaturezaCarga value) {
        this.naturezaCarga = value;
    }

    /**
     * Gets the value of the produtoPerigoso property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the produtoPerigoso property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getProdutoPerigoso().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ProdutoPerigosoAereo }
     * 
     * 
     */
    public List<ProdutoPerigosoAereo> getProdutoPerigoso() {
        // Created lazily, so callers always get a non-null list and add items through it; no
        // setter exists.
        if (produtoPerigoso == null) {
            produtoPerigoso = new ArrayList<ProdutoPerigosoAereo>();
        }
        return this.produtoPerigoso;
    }

    /**
     * Obtém o valor da propriedade tarifa.
     * 
     * @return
     *     possible object is
     *     {@link Tarifa }
     *     
     */
    public Tarifa getTarifa() {
        return tarifa;
    }

    /**
     * Define o valor da propriedade tarifa.
     * 
     * @param value
     *     allowed object is
     *     {@link Tarifa }
     *     
     */
    public void setTarifa(Tarifa value) {
        this.tarifa = value;
    }

    /**
     * Obtém o valor da propriedade nMinu.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNMinu() {
        return nMinu;
    }

    /**
     * Define o valor da propriedade nMinu.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNMinu(String value) {
        this.nMinu = value;
    }

    /**
     * Obtém o valor da propriedade noca.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNOCA() {
        return noca;
    }

    /**
     * Define o valor da propriedade noca.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNOCA(String value) {
        this.noca = value;
    }

    /**
     * Obtém o valor da propriedade xlAgEmi.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXLAgEmi() {
        return xlAgEmi;
    }

    /**
     * Define o valor da propriedade xlAgEmi.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXLAgEmi(String value) {
        this.xlAgEmi = value;
    }

}
