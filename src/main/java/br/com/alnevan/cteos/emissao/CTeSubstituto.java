package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Extends CTeNormal, so the XML holds the CTeOS elements first, then the CTeNormal ones, then
 * these in propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cTeSubstituto", propOrder = {
    "nrChaveAcessoOriginal",
    "tomadorContribuinteICMS",
    "nrChaveAcessoRefNFeEmitida",
    "cnpj",
    "modeloDocumento",
    "serie",
    "subSerie",
    "nrDocumento",
    "valor",
    "dataEmissaoSubstituto",
    "nrChaveAcessoRefCteEmitido",
    "refCteAnulado"
})
public class CTeSubstituto
        extends CTeNormal {

    protected String nrChaveAcessoOriginal;
    // EscolhaSN marshals as its enum value; a null leaves the element out.
    protected EscolhaSN tomadorContribuinteICMS;
    protected String nrChaveAcessoRefNFeEmitida;
    protected String cnpj;
    protected String modeloDocumento;
    // Boxed Short; an absent serie stays null rather than becoming 0.
    protected Short serie;
    protected Short subSerie;
    protected String nrDocumento;
    // Double, so the same floating point rounding as the other amounts applies.
    protected Double valor;
    // Written as xsd:dateTime from the calendar's own fields and time zone.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataEmissaoSubstituto;
    protected String nrChaveAcessoRefCteEmitido;
    protected String refCteAnulado;

    /**
     * Obtém o valor da propriedade nrChaveAcessoOriginal.
     *
     * @return possible object is {@link String }
     *
     */
    public String getNrChaveAcessoOriginal() {
        return nrChaveAcessoOriginal;
    }

    /**
     * Define o valor da propriedade nrChaveAcessoOriginal.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setNrChaveAcessoOriginal(String value) {
        this.nrChaveAcessoOriginal = value;
    }

    /**
     * Obtém o valor da propriedade tomadorContribuinteICMS.
     *
     * @return possible object is {@link EscolhaSN }
     *
     */
    public EscolhaSN getTomadorContribuinteICMS() {
        return tomadorContribuinteICMS;
    }

    /**
     * Define o valor da propriedade tomadorContribuinteICMS.
     *
     * @param value allowed object is {@link EscolhaSN }
     *
     */
    public void setTomadorContribuinteICMS(EscolhaSN value) {
        this.tomadorContribuinteICMS = value;
    }

    /**
     * Obtém o valor da propriedade nrChaveAcessoRefNFeEmitida.
     *
     * @return possible object is {@link String }
     *
     */
    public String getNrChaveAcessoRefNFeEmitida() {
        return nrChaveAcessoRefNFeEmitida;
    }

    /**
     * Define o valor da propriedade nrChaveAcessoRefNFeEmitida.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setNrChaveAcessoRefNFeEmitida(String value) {
        this.nrChaveAcessoRefNFeEmitida = value;
    }

    /**
     * Obtém o valor da propriedade cnpj.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCnpj() {
        return cnpj;
    }

    /**
     * Define o valor da propriedade cnpj.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setCnpj(String value) {
        this.cnpj = value;
    }

    /**
     * Obtém o valor da propriedade modeloDocumento.
     *
     * @return possible object is {@link String }
     *
     */
    public String getModeloDocumento() {
        return modeloDocumento;
    }

    /**
     * Define o valor da propriedade modeloDocumento.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setModeloDocumento(String value) {
        this.modeloDocumento = value;
    }

    /**
     * Obtém o valor da propriedade serie.
     *
     * @return possible object is {@link Short }
     *
     */
    public Short getSerie() {
        return serie;
    }

    /**
     * Define o valor da propriedade serie.
     *
     * @param value allowed object is {@link Short }
     *
     */
    public void setSerie(Short value) {
        this.serie = value;
    }

    /**
     * Obtém o valor da propriedade subSerie.
     *
     * @return possible object is {@link Short }
     *
     */
    public Short getSubSerie() {
        return subSerie;
    }

    /**
     * Define o valor da propriedade subSerie.
     *
     * @param value allowed object is {@link Short }
     *
     */
    public void setSubSerie(Short value) {
        this.subSerie = value;
    }

    /**
     * Obtém o valor da propriedade nrDocumento.
     *
     * @return possible object is {@link String }
     *
     */
    public String getNrDocumento() {
        return nrDocumento;
    }

    /**
     * Define o valor da propriedade nrDocumento.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setNrDocumento(String value) {
        this.nrDocumento = value;
    }

    /**
     * Obtém o valor da propriedade valor.
     *
     * @return possible object is {@link Double }
     *
     */
    public Double getValor() {
        return valor;
    }

    /**
     * Define o valor da propriedade valor.
     *
     * @param value allowed object is {@link Double }
     *
     */
    public void setValor(Double value) {
        this.valor = value;
    }

    /**
     * Obtém o valor da propriedade dataEmissaoSubstituto.
     *
     * @return possible object is {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getDataEmissaoSubstituto() {
        return dataEmissaoSubstituto;
    }

    /**
     * Define o valor da propriedade dataEmissaoSubstituto.
     *
     * @param value allowed object is {@link XMLGregorianCalendar }
     *
     */
    public void setDataEmissaoSubstituto(XMLGregorianCalendar value) {
        this.dataEmissaoSubstituto = value;
    }

    /**
     * Obtém o valor da propriedade nrChaveAcessoRefCteEmitido.
     *
     * @return possible object is {@link String }
     *
     */
    public String getNrChaveAcessoRefCteEmitido() {
        return nrChaveAcessoRefCteEmitido;
    }

    /**
     * Define o valor da propriedade nrChaveAcessoRefCteEmitido.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setNrChaveAcessoRefCteEmitido(String value) {
        this.nrChaveAcessoRefCteEmitido = value;
    }

    /**
     * Obtém o valor da propriedade refCteAnulado.
     *
     * @return possible object is {@link String }
     *
     */
    public String getRefCteAnulado() {
        return refCteAnulado;
    }

    /**
     * Define o valor da propriedade refCteAnulado.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setRefCteAnulado(String value) {
        this.refCteAnulado = value;
    }

}
