package br.com.alnevan.cte.emissao;

import br.com.alnevan.enumerations.SituacaoTributariaIBSCBS;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de impostos complex type.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro
 * desta classe.
 * 
 * <pre>
 * &lt;complexType name="impostos">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="icms" type="icms" minOccurs="0"/>
 *         &lt;element name="icmsufdestino" type="icmsufDestino" minOccurs="0"/>
 *         &lt;element name="observacaoFisco" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="valorTotalTributos" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "impostos", propOrder = {
    "icms",
    "icmsufdestino",
    "observacaoFisco",
    "valorTotalTributos",
    "situacaoTributaria",
    "classificacaoTributaria",
    "ibsCbs",
    "valorTotalDfe"
})
public class Impostos {

    // Declared as the abstract Icms type. The concrete subclass is written through xsi:type and
    // restored from it on reading.
    protected Icms icms;
    // Optional. Null leaves the element out.
    protected IcmsufDestino icmsufdestino;
    // Optional free text. Null leaves it out.
    protected String observacaoFisco;
    // Nullable. It is not summed from the icms values here.
    protected Double valorTotalTributos;
    protected SituacaoTributariaIBSCBS situacaoTributaria;
    protected String classificacaoTributaria;
    protected IBSCBS ibsCbs;
    protected Double valorTotalDfe;

    /**
     * Obtém o valor da propriedade icms.
     * 
     * @return possible object is {@link Icms }
     * 
     */
    public Icms getIcms() {
        // Returns a subclass instance or null, and callers need instanceof checks to read the
        // fields.
        return icms;
    }

    /**
     * Define o valor da propriedade icms.
     * 
     * @param value
     *     allowed object is {@link Icms }
     * 
     */
    public void setIcms(Icms value) {
        this.icms = value;
    }

    /**
     * Obtém o valor da propriedade icmsufdestino.
     * 
     * @return possible object is {@link IcmsufDestino }
     * 
     */
    public IcmsufDestino getIcmsufdestino() {
        // Null when absent.
        return icmsufdestino;
    }

    /**
     * Define o valor da propriedade icmsufdestino.
     * 
     * @param value
     *     allowed object is {@link IcmsufDestino }
     * 
     */
    public void setIcmsufdestino(IcmsufDestino value) {
        this.icmsufdestino = value;
    }

    /**
     * Obtém o valor da propriedade observacaoFisco.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getObservacaoFisco() {
        // Null when absent.
        return observacaoFisco;
    }

    /**
     * Define o valor da propriedade observacaoFisco.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setObservacaoFisco(String value) {
        this.observacaoFisco = value;
    }

    /**
     * Obtém o valor da propriedade valorTotalTributos.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getValorTotalTributos() {
        // Null when absent. Check before unboxing.
        return valorTotalTributos;
    }

    /**
     * Define o valor da propriedade valorTotalTributos.
     * 
     * @param value
     *     allowed object is {@link Double }
     * 
     */
    public void setValorTotalTributos(Double value) {
        this.valorTotalTributos = value;
    }

    public SituacaoTributariaIBSCBS getSituacaoTributaria() {
        return situacaoTributaria;
    }

    public void setSituacaoTributaria(SituacaoTributariaIBSCBS value) {
        this.situacaoTributaria = value;
    }

    public String getClassificacaoTributaria() {
        return classificacaoTributaria;
    }

    public void setClassificacaoTributaria(String value) {
        this.classificacaoTributaria = value;
    }

    public IBSCBS getIbsCbs() {
        return ibsCbs;
    }

    public void setIbsCbs(IBSCBS value) {
        this.ibsCbs = value;
    }

    public Double getValorTotalDfe() {
        return valorTotalDfe;
    }

    public void setValorTotalDfe(Double value) {
        this.valorTotalDfe = value;
    }

}
