package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Elements are written in alphabetical order: nrProcesso, then tipo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "processoReferenciado", propOrder = {
    "nrProcesso",
    "tipo",
    "tipoAto"
})
public class ProcessoReferenciado {

    // Kept as a String, so leading zeros and formatting are preserved as given.
    protected String nrProcesso;
    // Serialized as the OrigemProcesso constant name.
    protected OrigemProcesso tipo;
    protected TipoAtoConcessionario tipoAto;

    /**
     * Gets the value of the nrProcesso property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNrProcesso() {
        return nrProcesso;
    }

    /**
     * Sets the value of the nrProcesso property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNrProcesso(String value) {
        this.nrProcesso = value;
    }

    /**
     * Gets the value of the tipo property.
     * 
     * @return
     *     possible object is
     *     {@link OrigemProcesso }
     *     
     */
    public OrigemProcesso getTipo() {
        return tipo;
    }

    /**
     * Sets the value of the tipo property.
     * 
     * @param value
     *     allowed object is
     *     {@link OrigemProcesso }
     *     
     */
    public void setTipo(OrigemProcesso value) {
        this.tipo = value;
    }

    public TipoAtoConcessionario getTipoAto() {
        return tipoAto;
    }

    public void setTipoAto(TipoAtoConcessionario value) {
        this.tipoAto = value;
    }

}
