package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binds the four fields directly. The propOrder below fixes their XML order and must
 * list each field by its exact name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "armamento", propOrder = {
    "descricao",
    "nrSerie",
    "serieCano",
    "tipoArma"
})
public class Armamento {

    protected String descricao;
    // Integer wrappers stay null when the element is missing, and unboxing an absent number throws
    // NullPointerException.
    protected Integer nrSerie;
    protected Integer serieCano;
    // Holds a TipoArma constant, or null when the element is absent. A null field is left out on
    // marshal.
    protected TipoArma tipoArma;

    /**
     * Obtém o valor da propriedade descricao.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescricao() {
        return descricao;
    }

    /**
     * Define o valor da propriedade descricao.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescricao(String value) {
        this.descricao = value;
    }

    /**
     * Obtém o valor da propriedade nrSerie.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getNrSerie() {
        return nrSerie;
    }

    /**
     * Define o valor da propriedade nrSerie.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setNrSerie(Integer value) {
        this.nrSerie = value;
    }

    /**
     * Obtém o valor da propriedade serieCano.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getSerieCano() {
        return serieCano;
    }

    /**
     * Define o valor da propriedade serieCano.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setSerieCano(Integer value) {
        this.serieCano = value;
    }

    /**
     * Obtém o valor da propriedade tipoArma.
     * 
     * @return
     *     possible object is
     *     {@link TipoArma }
     *     
     */
    public TipoArma getTipoArma() {
        return tipoArma;
    }

    /**
     * Define o valor da propriedade tipoArma.
     * 
     * @param value
     *     allowed object is
     *     {@link TipoArma }
     *     
     */
    public void setTipoArma(TipoArma value) {
        this.tipoArma = value;
    }

}
