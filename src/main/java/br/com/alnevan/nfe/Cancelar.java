package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access and propOrder put the elements in the order cnpjEmitente, nrDocumento, nrSerie,
 * justificativa, usuario. Field names must match this list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cancelar", propOrder = {
    "cnpjEmitente",
    "nrDocumento",
    "nrSerie",
    "justificativa",
    "usuario"
})
public class Cancelar {

    protected String cnpjEmitente;
    protected String nrDocumento;
    // This is a primitive short, unlike the wrapper fields elsewhere. An absent element leaves 0,
    // which cannot be told apart from an explicit zero, and the element is always written on
    // marshal.
    protected short nrSerie;
    protected String justificativa;
    protected String usuario;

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
        // Never null; returns 0 when nothing was set or read.
        return nrSerie;
    }

    /**
     * Define o valor da propriedade nrSerie.
     * 
     */
    public void setNrSerie(short value) {
        // Values above 32767 need an explicit cast, which wraps; for example, (short) 40000 is
        // -25536.
        this.nrSerie = value;
    }

    /**
     * Obtém o valor da propriedade justificativa.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJustificativa() {
        return justificativa;
    }

    /**
     * Define o valor da propriedade justificativa.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJustificativa(String value) {
        this.justificativa = value;
    }

    /**
     * Obtém o valor da propriedade usuario.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUsuario() {
        return usuario;
    }

    /**
     * Define o valor da propriedade usuario.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUsuario(String value) {
        this.usuario = value;
    }

}
