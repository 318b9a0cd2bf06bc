package br.com.alnevan.cteos.emissao;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Field access; every field must also appear in propOrder in the order it is written to XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cTeOS", propOrder = {
    "nrCFOP",
    "naturezaOperacao",
    "nrSerie",
    "nrConhecimento",
    "nrReferencia",
    "usuarioEmitente",
    "dataEmissao",
    "nrChaveAcesso",
    "nrAleatorio",
    "digitoVerificador",
    "tipoServico",
    "nrMunicipioEmissao",
    "municipioEmissao",
    "ufEmissao",
    "nrMunicipioInicio",
    "municipioInicio",
    "ufInicio",
    "nrMunicipioFim",
    "municipioFim",
    "ufFim",
    "ufPercurso",
    "tipoIcmsTomador",
    "tipoModal",
    "observacao",
    "informacaoAdicional",
    "emitente",
    "tomador",
    "valorTotalPrestacao",
    "valorReceber",
    "componentePrestacao",
    "impostos",
    "permitidos"
})
@XmlSeeAlso({
    CTeNormal.class,
    CTeAnulacao.class,
    CTeComplemento.class
})
public abstract class CTeOS {

    // Boxed types throughout, so an absent element stays null rather than taking a primitive
    // default of zero.
    protected Short nrCFOP;
    protected String naturezaOperacao;
    // A Short covers values up to 32767; a larger series number cannot be stored.
    protected Short nrSerie;
    protected Integer nrConhecimento;
    protected String nrReferencia;
    protected String usuarioEmitente;
    // Written as xsd:dateTime; the time zone comes from the calendar that was set.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataEmissao;
    // Kept as a String, so leading zeros in the key are preserved, which a numeric type would
    // drop.
    protected String nrChaveAcesso;
    // Also a String, so any leading zeros survive the round trip.
    protected String nrAleatorio;
    protected Short digitoVerificador;
    protected TipoServico tipoServico;
    protected Integer nrMunicipioEmissao;
    protected String municipioEmissao;
    protected String ufEmissao;
    protected Integer nrMunicipioInicio;
    protected String municipioInicio;
    protected String ufInicio;
    protected Integer nrMunicipioFim;
    protected String municipioFim;
    protected String ufFim;
    // nillable allows a null entry to be written as xsi:nil.
    @XmlElement(nillable = true)
    protected List<String> ufPercurso;
    protected TipoICMSTomador tipoIcmsTomador;
    protected TipoModal tipoModal;
    protected String observacao;
    protected InformacaoAdicional informacaoAdicional;
    protected Emitente emitente;
    protected Tomador tomador;
    // Money is held as Double, so binary floating point rounding applies; for example 0.1 + 0.2
    // gives 0.30000000000000004.
    protected Double valorTotalPrestacao;
    protected Double valorReceber;
    // nillable: a null component is written as xsi:nil instead of being skipped.
    @XmlElement(nillable = true)
    protected List<ComponentePrestacao> componentePrestacao;
    protected Impostos impostos;
    protected PermissaoDownload permitidos;

    /**
     * Obtém o valor da propriedade nrCFOP.
     *
     * @return possible object is {@link Short }
     *
     */
    public Short getNrCFOP() {
        return nrCFOP;
    }

    /**
     * Define o valor da propriedade nrCFOP.
     *
     * @param value allowed object is {@link Short }
     *
     */
    public void setNrCFOP(Short value) {
        this.nrCFOP = value;
    }

    /**
     * Obtém o valor da propriedade naturezaOperacao.
     *
     * @return possible object is {@link String }
     *
     */
    public String getNaturezaOperacao() {
        return naturezaOperacao;
    }

    /**
     * Define o valor da propriedade naturezaOperacao.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setNaturezaOperacao(String value) {
        this.naturezaOperacao = value;
    }

    /**
     * Obtém o valor da propriedade nrSerie.
     *
     * @return possible object is {@link Short }
     *
     */
    public Short getNrSerie() {
        return nrSerie;
    }

    /**
     * Define o valor da propriedade nrSerie.
     *
     * @param value allowed object is {@link Short }
     *
     */
    public void setNrSerie(Short value) {
        this.nrSerie = value;
    }

    /**
     * Obtém o valor da propriedade nrConhecimento.
     *
     * @return possible object is {@link Integer }
     *
     */
    public Integer getNrConhecimento() {
        return nrConhecimento;
    }

    /**
     * Define o valor da propriedade nrConhecimento.
     *
     * @param value allowed object is {@link Integer }
     *
     */
    public void setNrConhecimento(Integer value) {
        this.nrConhecimento = value;
    }

    /**
     * Obtém o valor da propriedade nrReferencia.
     *
     * @return possible object is {@link String }
     *
     */
    public String getNrReferencia() {
        return nrReferencia;
    }

    /**
     * Define o valor da propriedade nrReferencia.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setNrReferencia(String value) {
        this.nrReferencia = value;
    }

    /**
     * Alias of setNrReferencia, as the TXT parsers call it.
     */
    public void setReferencia(String value) {
        setNrReferencia(value);
    }

    /**
     * Alias of setNrConhecimento, as the TXT parsers call it.
     */
    public void setNumero(Integer value) {
        setNrConhecimento(value);
    }

    /**
     * Obtém o valor da propriedade usuarioEmitente.
     *
     * @return possible object is {@link String }
     *
     */
    public String getUsuarioEmitente() {
        return usuarioEmitente;
    }

    /**
     * Define o valor da propriedade usuarioEmitente.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setUsuarioEmitente(String value) {
        this.usuarioEmitente = value;
    }

    /**
     * Obtém o valor da propriedade dataEmissao.
     *
     * @return possible object is {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getDataEmissao() {
        return dataEmissao;
    }

    /**
     * Define o valor da propriedade dataEmissao.
     *
     * @param value allowed object is {@link XMLGregorianCalendar }
     *
     */
    public void setDataEmissao(XMLGregorianCalendar value) {
        this.dataEmissao = value;
    }

    /**
     * Obtém o valor da propriedade nrChaveAcesso.
     *
     * @return possible object is {@link String }
     *
     */
    public String getNrChaveAcesso() {
        return nrChaveAcesso;
    }

    /**
     * Define o valor da propriedade nrChaveAcesso.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setNrChaveAcesso(String value) {
        this.nrChaveAcesso = value;
    }

    /**
     * Obtém o valor da propriedade nrAleatorio.
     *
     * @return possible object is {@link String }
     *
     */
    public String getNrAleatorio() {
        return nrAleatorio;
    }

    /**
     * Define o valor da propriedade nrAleatorio.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setNrAleatorio(String value) {
        this.nrAleatorio = value;
    }

    /**
     * Obtém o valor da propriedade digitoVerificador.
     *
     * @return possible object is {@link Short }
     *
     */
    public Short getDigitoVerificador() {
        return digitoVerificador;
    }

    /**
     * Define o valor da propriedade digitoVerificador.
     *
     * @param value allowed object is {@link Short }
     *
     */
    public void setDigitoVerificador(Short value) {
        this.digitoVerificador = value;
    }

    /**
     * Obtém o valor da propriedade tipoServico.
     *
     * @return possible object is {@link TipoServico }
     *
     */
    public TipoServico getTipoServico() {
        return tipoServico;
    }

    /**
     * Define o valor da propriedade tipoServico.
     *
     * @param value allowed object is {@link TipoServico }
     *
     */
    public void setTipoServico(TipoServico value) {
        this.tipoServico = value;
    }

    /**
     * Obtém o valor da propriedade nrMunicipioEmissao.
     *
     * @return possible object is {@link Integer }
     *
     */
    public Integer getNrMunicipioEmissao() {
        return nrMunicipioEmissao;
    }

    /**
     * Define o valor da propriedade nrMunicipioEmissao.
     *
     * @param value allowed object is {@link Integer }
     *
     */
    public void setNrMunicipioEmissao(Integer value) {
        this.nrMunicipioEmissao = value;
    }

    /**
     * Obtém o valor da propriedade municipioEmissao.
     *
     * @return possible object is {@link String }
     *
     */
    public String getMunicipioEmissao() {
        return municipioEmissao;
    }

    /**
     * Define o valor da propriedade municipioEmissao.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setMunicipioEmissao(String value) {
        this.municipioEmissao = value;
    }

    /**
     * Obtém o valor da propriedade ufEmissao.
     *
     * @return possible object is {@link String }
     *
     */
    public String getUfEmissao() {
        return ufEmissao;
    }

    /**
     * Define o valor da propriedade ufEmissao.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setUfEmissao(String value) {
        this.ufEmissao = value;
    }

    /**
     * Obtém o valor da propriedade nrMunicipioInicio.
     *
     * @return possible object is {@link Integer }
     *
     */
    public Integer getNrMunicipioInicio() {
        return nrMunicipioInicio;
    }

    /**
     * Define o valor da propriedade nrMunicipioInicio.
     *
     * @param value allowed object is {@link Integer }
     *
     */
    public void setNrMunicipioInicio(Integer value) {
        this.nrMunicipioInicio = value;
    }

    /**
     * Obtém o valor da propriedade municipioInicio.
     *
     * @return possible object is {@link String }
     *
     */
    public String getMunicipioInicio() {
        return municipioInicio;
    }

    /**
     * Define o valor da propriedade municipioInicio.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setMunicipioInicio(String value) {
        this.municipioInicio = value;
    }

    /**
     * Obtém o valor da propriedade ufInicio.
     *
     * @return possible object is {@link String }
     *
     */
    public String getUfInicio() {
        return ufInicio;
    }

    /**
     * Define o valor da propriedade ufInicio.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setUfInicio(String value) {
        this.ufInicio = value;
    }

    /**
     * Obtém o valor da propriedade nrMunicipioFim.
     *
     * @return possible object is {@link Integer }
     *
     */
    public Integer getNrMunicipioFim() {
        return nrMunicipioFim;
    }

    /**
     * Define o valor da propriedade nrMunicipioFim.
     *
     * @param value allowed object is {@link Integer }
     *
     */
    public void setNrMunicipioFim(Integer value) {
        this.nrMunicipioFim = value;
    }

    /**
     * Obtém o valor da propriedade municipioFim.
     *
     * @return possible object is {@link String }
     *
     */
    public String getMunicipioFim() {
        return municipioFim;
    }

    /**
     * Define o valor da propriedade municipioFim.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setMunicipioFim(String value) {
        this.municipioFim = value;
    }

    /**
     * Obtém o valor da propriedade ufFim.
     *
     * @return possible object is {@link String }
     *
     */
    public String getUfFim() {
        return ufFim;
    }

    /**
     * Define o valor da propriedade ufFim.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setUfFim(String value) {
        this.ufFim = value;
    }

    /**
     * Gets the value of the ufPercurso property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is
     * why there is not a <CODE>set</CODE> method for the ufPercurso property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getUfPercurso().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     *
     *
     */
    public List<String> getUfPercurso() {
        // Lazy creation; the getter never returns null, and a list left empty produces no
        // ufPercurso elements.
        if (ufPercurso == null) {
            ufPercurso = new ArrayList<>();
        }
        return this.ufPercurso;
    }

    /**
     * Obtém o valor da propriedade tipoIcmsTomador.
     *
     * @return possible object is {@link TipoICMSTomador }
     *
     */
    public TipoICMSTomador getTipoIcmsTomador() {
        return tipoIcmsTomador;
    }

    /**
     * Define o valor da propriedade tipoIcmsTomador.
     *
     * @param value allowed object is {@link TipoICMSTomador }
     *
     */
    public void setTipoIcmsTomador(TipoICMSTomador value) {
        this.tipoIcmsTomador = value;
    }

    /**
     * Obtém o valor da propriedade tipoModal.
     *
     * @return possible object is {@link TipoModal }
     *
     */
    public TipoModal getTipoModal() {
        return tipoModal;
    }

    /**
     * Define o valor da propriedade tipoModal.
     *
     * @param value allowed object is {@link TipoModal }
     *
     */
    public void setTipoModal(TipoModal value) {
        this.tipoModal = value;
    }

    /**
     * Obtém o valor da propriedade observacao.
     *
     * @return possible object is {@link String }
     *
     */
    public String getObservacao() {
        return observacao;
    }

    /**
     * Define o valor da propriedade observacao.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setObservacao(String value) {
        this.observacao = value;
    }

    /**
     * Obtém o valor da propriedade informacaoAdicional.
     *
     * @return possible object is {@link InformacaoAdicional }
     *
     */
    public InformacaoAdicional getInformacaoAdicional() {
        return informacaoAdicional;
    }

    /**
     * Define o valor da propriedade informacaoAdicional.
     *
     * @param value allowed object is {@link InformacaoAdicional }
     *
     */
    public void setInformacaoAdicional(InformacaoAdicional value) {
        this.informacaoAdicional = value;
    }

    /**
     * Obtém o valor da propriedade emitente.
     *
     * @return possible object is {@link Emitente }
     *
     */
    public Emitente getEmitente() {
        return emitente;
    }

    /**
     * Define o valor da propriedade emitente.
     *
     * @param value allowed object is {@link Emitente }
     *
     */
    public void setEmitente(Emitente value) {
        this.emitente = value;
    }

    /**
     * Obtém o valor da propriedade tomador.
     *
     * @return possible object is {@link Tomador }
     *
     */
    public Tomador getTomador() {
        return tomador;
    }

    /**
     * Define o valor da propriedade tomador.
     *
     * @param value allowed object is {@link Tomador }
     *
     */
    public void setTomador(Tomador value) {
        this.tomador = value;
    }

    /**
     * Obtém o valor da propriedade valorTotalPrestacao.
     *
     * @return possible object is {@link Double }
     *
     */
    public Double getValorTotalPrestacao() {
        return valorTotalPrestacao;
    }

    /**
     * Define o valor da propriedade valorTotalPrestacao.
     *
     * @param value allowed object is {@link Double }
     *
     */
    public void setValorTotalPrestacao(Double value) {
        this.valorTotalPrestacao = value;
    }

    /**
     * Obtém o valor da propriedade valorReceber.
     *
     * @return possible object is {@link Double }
     *
     */
    public Double getValorReceber() {
        return valorReceber;
    }

    /**
     * Define o valor da propriedade valorReceber.
     *
     * @param value allowed object is {@link Double }
     *
     */
    public void setValorReceber(Double value) {
        this.valorReceber = value;
    }

    /**
     * Gets the value of the componentePrestacao property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is
     * why there is not a <CODE>set</CODE> method for the componentePrestacao property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getComponentePrestacao().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link ComponentePrestacao }
     *
     *
     */
    public List<ComponentePrestacao> getComponentePrestacao() {
        // Same lazy creation as the other list getters; add items through the returned list
        // because there is no setter.
        if (componentePrestacao == null) {
            componentePrestacao = new ArrayList<ComponentePrestacao>();
        }
        return this.componentePrestacao;
    }

    /**
     * Obtém o valor da propriedade impostos.
     *
     * @return possible object is {@link Impostos }
     *
     */
    public Impostos getImpostos() {
        return impostos;
    }

    /**
     * Define o valor da propriedade impostos.
     *
     * @param value allowed object is {@link Impostos }
     *
     */
    public void setImpostos(Impostos value) {
        this.impostos = value;
    }

    /**
     * Obtém o valor da propriedade permitidos.
     *
     * @return possible object is {@link PermissaoDownload }
     *
     */
    public PermissaoDownload getPermitidos() {
        return permitidos;
    }

    /**
     * Define o valor da propriedade permitidos.
     *
     * @param value allowed object is {@link PermissaoDownload }
     *
     */
    public void setPermitidos(PermissaoDownload value) {
        this.permitidos = value;
    }

}
