package br.com.alnevan.nfe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * 
 *          Declarações de importação.
 *       
 * 
 * <p>Classe Java de di complex type.
 * 
 * <p>O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="di"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="adicoes" type="adicao" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element name="cnpj" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="codigoExportador" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="dataDesembaraco" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
 *         &lt;element name="dataRegistro" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
 *         &lt;element name="localDesembaraco" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="nrDocumento" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="tipoIntermedio" type="tipoIntermedio" minOccurs="0"/&gt;
 *         &lt;element name="tipoVia" type="viaTransporte" minOccurs="0"/&gt;
 *         &lt;element name="uf" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="ufTerceiro" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="valorAFRMM" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "di", propOrder = {
    "adicoes",
    "cnpj",
    "codigoExportador",
    "dataDesembaraco",
    "dataRegistro",
    "localDesembaraco",
    "nrDocumento",
    "tipoIntermedio",
    "tipoVia",
    "uf",
    "ufTerceiro",
    "valorAFRMM",
    "cnpjCpf"
})
public class Di {

    // nillable=true lets null entries in the list be written as xsi:nil elements instead of being
    // dropped. The list has no setter; it is filled through getAdicoes().
    @XmlElement(nillable = true)
    protected List<Adicao> adicoes;
    protected String cnpj;
    protected String codigoExportador;
    // Mapped as xs:dateTime, so the time and timezone fields of the calendar are written when they
    // are set.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataDesembaraco;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataRegistro;
    protected String localDesembaraco;
    protected String nrDocumento;
    // Both enum fields are optional; a null one is omitted.
    protected TipoIntermedio tipoIntermedio;
    protected ViaTransporte tipoVia;
    protected String uf;
    protected String ufTerceiro;
    protected Double valorAFRMM;
    protected String cnpjCpf;

    /**
     * Gets the value of the adicoes property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the adicoes property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAdicoes().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Adicao }
     * 
     * 
     */
    public List<Adicao> getAdicoes() {
        // The list is created lazily, so this getter never returns null, even when no adicoes
        // element was present.
        if (adicoes == null) {
            adicoes = new ArrayList<Adicao>();
        }
        // Returns the live list; additions and removals change this object directly.
        return this.adicoes;
    }

    /**
     * Obtém o valor da propriedade cnpj.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCnpj() {
        return cnpj;
    }

    /**
     * Define o valor da propriedade cnpj.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCnpj(String value) {
        this.cnpj = value;
    }

    /**
     * Obtém o valor da propriedade codigoExportador.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodigoExportador() {
        return codigoExportador;
    }

    /**
     * Define o valor da propriedade codigoExportador.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodigoExportador(String value) {
        this.codigoExportador = value;
    }

    /**
     * Obtém o valor da propriedade dataDesembaraco.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataDesembaraco() {
        // May be null; values of this type are mutable, so a returned instance changed later
        // changes this field too.
        return dataDesembaraco;
    }

    /**
     * Define o valor da propriedade dataDesembaraco.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataDesembaraco(XMLGregorianCalendar value) {
        this.dataDesembaraco = value;
    }

    /**
     * Obtém o valor da propriedade dataRegistro.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataRegistro() {
        return dataRegistro;
    }

    /**
     * Define o valor da propriedade dataRegistro.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataRegistro(XMLGregorianCalendar value) {
        this.dataRegistro = value;
    }

    /**
     * Obtém o valor da propriedade localDesembaraco.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocalDesembaraco() {
        return localDesembaraco;
    }

    /**
     * Define o valor da propriedade localDesembaraco.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocalDesembaraco(String value) {
        this.localDesembaraco = value;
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
     * Obtém o valor da propriedade tipoIntermedio.
     * 
     * @return
     *     possible object is
     *     {@link TipoIntermedio }
     *     
     */
    public TipoIntermedio getTipoIntermedio() {
        return tipoIntermedio;
    }

    /**
     * Define o valor da propriedade tipoIntermedio.
     * 
     * @param value
     *     allowed object is
     *     {@link TipoIntermedio }
     *     
     */
    public void setTipoIntermedio(TipoIntermedio value) {
        this.tipoIntermedio = value;
    }

    /**
     * Obtém o valor da propriedade tipoVia.
     * 
     * @return
     *     possible object is
     *     {@link ViaTransporte }
     *     
     */
    public ViaTransporte getTipoVia() {
        return tipoVia;
    }

    /**
     * Define o valor da propriedade tipoVia.
     * 
     * @param value
     *     allowed object is
     *     {@link ViaTransporte }
     *     
     */
    public void setTipoVia(ViaTransporte value) {
        this.tipoVia = value;
    }

    /**
     * Obtém o valor da propriedade uf.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUf() {
        return uf;
    }

    /**
     * Define o valor da propriedade uf.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUf(String value) {
        this.uf = value;
    }

    /**
     * Obtém o valor da propriedade ufTerceiro.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUfTerceiro() {
        return ufTerceiro;
    }

    /**
     * Define o valor da propriedade ufTerceiro.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUfTerceiro(String value) {
        this.ufTerceiro = value;
    }

    /**
     * Obtém o valor da propriedade valorAFRMM.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorAFRMM() {
        // Null means absent rather than zero.
        return valorAFRMM;
    }

    /**
     * Define o valor da propriedade valorAFRMM.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorAFRMM(Double value) {
        this.valorAFRMM = value;
    }

    public String getCnpjCpf() {
        return cnpjCpf;
    }

    public void setCnpjCpf(String value) {
        this.cnpjCpf = value;
    }

    /**
     * The XML parsers pass this date as a java.util.Date.
     */
    public void setDataRegistro(Date value) {
        this.dataRegistro = LocalDateSerializer.fromDate(value);
    }

    /**
     * The XML parsers pass this date as a java.util.Date.
     */
    public void setDataDesembaraco(Date value) {
        this.dataDesembaraco = LocalDateSerializer.fromDate(value);
    }

}
