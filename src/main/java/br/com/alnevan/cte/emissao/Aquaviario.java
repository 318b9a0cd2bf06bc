package br.com.alnevan.cte.emissao;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field-level JAXB binding with propOrder fixing element order; each name must match a declared
 * field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "aquaviario", propOrder = {
    "balsas",
    "conteineres",
    "descricaoNavio",
    "irin",
    "portoDestino",
    "portoEmbarque",
    "portoTransbordo",
    "tipoDirecaoViagem",
    "tipoNavegacao",
    "valorAFRMM",
    "valorPrestacao",
    "nBooking",
    "nCtrl",
    "nViagem"
})
public class Aquaviario
    extends Modal
{

    // Nillable, so null entries in the list are sent as xsi:nil elements.
    @XmlElement(nillable = true)
    protected List<Balsa> balsas;
    // Nillable list; null containers are kept as nil elements rather than skipped.
    @XmlElement(nillable = true)
    protected List<ConteinerAquaviario> conteineres;
    protected String descricaoNavio;
    protected String irin;
    protected String portoDestino;
    protected String portoEmbarque;
    protected String portoTransbordo;
    protected TipoDirecaoViagem tipoDirecaoViagem;
    protected TipoNavegacao tipoNavegacao;
    // Boxed Double so that an absent value stays null and the element is left out, instead of
    // being sent as 0.0.
    protected Double valorAFRMM;
    // Boxed so an unset value is omitted from the XML rather than written as zero.
    protected Double valorPrestacao;
    protected String nBooking;
    protected String nCtrl;
    protected String nViagem;

    /**
     * Gets the value of the balsas property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the balsas property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getBalsas().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Balsa }
     * 
     * 
     */
    public List<Balsa> getBalsas() {
        // Created on first access; the list is live, so changes to the returned list change what
        // is marshalled.
        if (balsas == null) {
            balsas = new ArrayList<Balsa>();
        }
        return this.balsas;
    }

    /**
     * Gets the value of the conteineres property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the conteineres property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getConteineres().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ConteinerAquaviario }
     * 
     * 
     */
    public List<ConteinerAquaviario> getConteineres() {
        // Lazily created live list; there is no setter, so callers add items through it.
        if (conteineres == null) {
            conteineres = new ArrayList<ConteinerAquaviario>();
        }
        return this.conteineres;
    }

    /**
     * Obtém o valor da propriedade descricaoNavio.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescricaoNavio() {
        return descricaoNavio;
    }

    /**
     * Define o valor da propriedade descricaoNavio.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescricaoNavio(String value) {
        this.descricaoNavio = value;
    }

    /**
     * Obtém o valor da propriedade irin.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIrin() {
        return irin;
    }

    /**
     * Define o valor da propriedade irin.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIrin(String value) {
        this.irin = value;
    }

    /**
     * Obtém o valor da propriedade portoDestino.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPortoDestino() {
        return portoDestino;
    }

    /**
     * Define o valor da propriedade portoDestino.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPortoDestino(String value) {
        this.portoDestino = value;
    }

    /**
     * Obtém o valor da propriedade portoEmbarque.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPortoEmbarque() {
        return portoEmbarque;
    }

    /**
     * Define o valor da propriedade portoEmbarque.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPortoEmbarque(String value) {
        this.portoEmbarque = value;
    }

    /**
     * Obtém o valor da propriedade portoTransbordo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPortoTransbordo() {
        return portoTransbordo;
    }

    /**
     * Define o valor da propriedade portoTransbordo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPortoTransbordo(String value) {
        this.portoTransbordo = value;
    }

    /**
     * Obtém o valor da propriedade tipoDirecaoViagem.
     * 
     * @return
     *     possible object is
     *     {@link TipoDirecaoViagem }
     *     
     */
    public TipoDirecaoViagem getTipoDirecaoViagem() {
        return tipoDirecaoViagem;
    }

    /**
     * Define o valor da propriedade tipoDirecaoViagem.
     * 
     * @param value
     *     allowed object is
     *     {@link TipoDirecaoViagem }
     *     
     */
    public void setTipoDirecaoViagem(TipoDirecaoViagem value) {
        this.tipoDirecaoViagem = value;
    }

    /**
     * Obtém o valor da propriedade tipoNavegacao.
     * 
     * @return
     *     possible object is
     *     {@link TipoNavegacao }
     *     
     */
    public TipoNavegacao getTipoNavegacao() {
        return tipoNavegacao;
    }

    /**
     * Define o valor da propriedade tipoNavegacao.
     * 
     * @param value
     *     allowed object is
     *     {@link TipoNavegacao }
     *     
     */
    public void setTipoNavegacao(TipoNavegacao value) {
        this.tipoNavegacao = value;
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

    /**
     * Obtém o valor da propriedade valorPrestacao.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorPrestacao() {
        return valorPrestacao;
    }

    /**
     * Define o valor da propriedade valorPrestacao.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorPrestacao(Double value) {
        this.valorPrestacao = value;
    }

    /**
     * Obtém o valor da propriedade nBooking.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNBooking() {
        return nBooking;
    }

    /**
     * Define o valor da propriedade nBooking.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNBooking(String value) {
        this.nBooking = value;
    }

    /**
     * Obtém o valor da propriedade nCtrl.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNCtrl() {
        return nCtrl;
    }

    /**
     * Define o valor da propriedade nCtrl.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNCtrl(String value) {
        this.nCtrl = value;
    }

    /**
     * Obtém o valor da propriedade nViagem.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNViagem() {
        return nViagem;
    }

    /**
     * Define o valor da propriedade nViagem.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNViagem(String value) {
        this.nViagem = value;
    }

}
