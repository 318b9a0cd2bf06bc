/*
 * Holds the data of one CT-e as a JAXB bean bound field by field, in the element order given by
 * propOrder. It covers numbering and key, issue, start and end municipalities, parties, values and
 * components, taxes, modal, and a type-specific information group. Most accessors only read or
 * write a field; the componentePrestacao and informacaoCTeComplemento getters create their lists
 * on first call and return them live. getInfoCte and setInfoCte treat the normal, substituto,
 * complemento and anulação group fields as a single slot. Reading returns the first non-null one
 * in a fixed order; writing clears all four before setting the one whose class matches.
 */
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
 * With FIELD access every non-static, non-transient field is bound, and propOrder has to name each
 * of them exactly once; a new field left out of this list makes JAXB reject the class when the
 * context is created.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cTe", propOrder = {
    "nrCFOP",
    "naturezaOperacao",
    "formaPagamento",
    "nrSerie",
    "nrConhecimento",
    "nrReferencia",
    "usuarioEmitente",
    "dataEmissao",
    "nrChaveAcesso",
    "nrAleatorio",
    "digitoVerificador",
    "nrChaveAcessoRef",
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
    "retira",
    "detalheRetira",
    "indicadorGlobalizado",
    "informacaoAdicional",
    "emitente",
    "tomador",
    "remetente",
    "destinatario",
    "expedidor",
    "recebedor",
    "valorTotalPrestacao",
    "valorReceber",
    "componentePrestacao",
    "impostos",
    "tipo",
    "tipoModal",
    "informacaoCTeNormal",
    "informacaoCTeSubstituto",
    "cteComplemento",
    "informacaoCTeComplemento",
    "informacaoCTeAnulacao",
    "observacao",
    "permitidos"
})
public class CTe {

    // Fields use boxed types, so null stands for no value and JAXB omits the element when
    // marshalling, unlike a primitive that would always write 0 or false.
    protected Short nrCFOP;
    protected String naturezaOperacao;
    protected FormaPagamento formaPagamento;
    protected Short nrSerie;
    protected Integer nrConhecimento;
    protected String nrReferencia;
    protected String usuarioEmitente;
    // Declared as xs:dateTime in the schema JAXB derives for this type.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataEmissao;
    // Held as a string, so digits such as leading zeros survive as written; this class does no
    // length or check-digit validation.
    protected String nrChaveAcesso;
    protected String nrAleatorio;
    protected Short digitoVerificador;
    protected String nrChaveAcessoRef;
    protected TipoServico tipoServico;
    // Each place (emissão, início, fim) is three independent fields: numeric code, name and UF;
    // nothing in this class keeps them consistent.
    protected Integer nrMunicipioEmissao;
    protected String municipioEmissao;
    protected String ufEmissao;
    protected Integer nrMunicipioInicio;
    protected String municipioInicio;
    protected String ufInicio;
    protected Integer nrMunicipioFim;
    protected String municipioFim;
    protected String ufFim;
    protected EscolhaSN retira;
    protected String detalheRetira;
    protected Boolean indicadorGlobalizado;
    protected InformacaoAdicional informacaoAdicional;
    protected Emitente emitente;
    protected Tomador tomador;
    protected Remetente remetente;
    protected Destinatario destinatario;
    protected Expedidor expedidor;
    protected Recebedor recebedor;
    protected Double valorTotalPrestacao;
    protected Double valorReceber;
    // nillable lets a null entry in the list marshal as an element carrying xsi:nil instead of
    // being dropped.
    @XmlElement(nillable = true)
    protected List<ComponentePrestacao> componentePrestacao;
    protected Impostos impostos;
    protected TipoConhecimento tipo;
    protected TipoModal tipoModal;
    // These four fields back the getInfoCte/setInfoCte slot. Their own setters do not clear the
    // others, so more than one can be non-null; getInfoCte then returns only the one ranked first.
    protected CTeNormal informacaoCTeNormal;
    protected CTeSubstituto informacaoCTeSubstituto;
    protected CTeComplemento cteComplemento;
    // A list separate from cteComplemento above; getInfoCte and setInfoCte never read or change
    // it.
    @XmlElement(nillable = true)
    protected List<CTeComplemento> informacaoCTeComplemento;
    protected CTeAnulacao informacaoCTeAnulacao;
    protected String observacao;
    protected PermissaoDownload permitidos;

    // From here on the getters and setters read and assign the field directly, with no copying or
    // checks; a getter returns null for anything never set.
    public Short getNrCFOP() {
        return nrCFOP;
    }

    public void setNrCFOP(Short value) {
        this.nrCFOP = value;
    }

    public String getNaturezaOperacao() {
        return naturezaOperacao;
    }

    public void setNaturezaOperacao(String value) {
        this.naturezaOperacao = value;
    }

    public FormaPagamento getFormaPagamento() {
        return formaPagamento;
    }

    public void setFormaPagamento(FormaPagamento value) {
        this.formaPagamento = value;
    }

    public Short getNrSerie() {
        return nrSerie;
    }

    public void setNrSerie(Short value) {
        this.nrSerie = value;
    }

    public Integer getNrConhecimento() {
        return nrConhecimento;
    }

    public void setNrConhecimento(Integer value) {
        this.nrConhecimento = value;
    }

    public String getNrReferencia() {
        return nrReferencia;
    }

    public void setNrReferencia(String value) {
        this.nrReferencia = value;
    }

    public String getUsuarioEmitente() {
        return usuarioEmitente;
    }

    public void setUsuarioEmitente(String value) {
        this.usuarioEmitente = value;
    }

    public XMLGregorianCalendar getDataEmissao() {
        return dataEmissao;
    }

    public void setDataEmissao(XMLGregorianCalendar value) {
        this.dataEmissao = value;
    }

    public String getNrChaveAcesso() {
        return nrChaveAcesso;
    }

    public void setNrChaveAcesso(String value) {
        this.nrChaveAcesso = value;
    }

    public String getNrAleatorio() {
        return nrAleatorio;
    }

    public void setNrAleatorio(String value) {
        this.nrAleatorio = value;
    }

    public Short getDigitoVerificador() {
        return digitoVerificador;
    }

    public void setDigitoVerificador(Short value) {
        this.digitoVerificador = value;
    }

    public String getNrChaveAcessoRef() {
        return nrChaveAcessoRef;
    }

    public void setNrChaveAcessoRef(String value) {
        this.nrChaveAcessoRef = value;
    }

    public TipoServico getTipoServico() {
        return tipoServico;
    }

    public void setTipoServico(TipoServico value) {
        this.tipoServico = value;
    }

    public Integer getNrMunicipioEmissao() {
        return nrMunicipioEmissao;
    }

    public void setNrMunicipioEmissao(Integer value) {
        this.nrMunicipioEmissao = value;
    }

    public String getMunicipioEmissao() {
        return municipioEmissao;
    }

    public void setMunicipioEmissao(String value) {
        this.municipioEmissao = value;
    }

    public String getUfEmissao() {
        return ufEmissao;
    }

    public void setUfEmissao(String value) {
        this.ufEmissao = value;
    }

    public Integer getNrMunicipioInicio() {
        return nrMunicipioInicio;
    }

    public void setNrMunicipioInicio(Integer value) {
        this.nrMunicipioInicio = value;
    }

    public String getMunicipioInicio() {
        return municipioInicio;
    }

    public void setMunicipioInicio(String value) {
        this.municipioInicio = value;
    }

    public String getUfInicio() {
        return ufInicio;
    }

    public void setUfInicio(String value) {
        this.ufInicio = value;
    }

    public Integer getNrMunicipioFim() {
        return nrMunicipioFim;
    }

    public void setNrMunicipioFim(Integer value) {
        this.nrMunicipioFim = value;
    }

    public String getMunicipioFim() {
        return municipioFim;
    }

    public void setMunicipioFim(String value) {
        this.municipioFim = value;
    }

    public String getUfFim() {
        return ufFim;
    }

    public void setUfFim(String value) {
        this.ufFim = value;
    }

    public EscolhaSN getRetira() {
        return retira;
    }

    public void setRetira(EscolhaSN value) {
        this.retira = value;
    }

    public String getDetalheRetira() {
        return detalheRetira;
    }

    public void setDetalheRetira(String value) {
        this.detalheRetira = value;
    }

    // Named is... but returns a boxed Boolean, which may be null; unboxing it in a condition
    // without a null check throws NullPointerException.
    public Boolean isIndicadorGlobalizado() {
        return indicadorGlobalizado;
    }

    public void setIndicadorGlobalizado(Boolean value) {
        this.indicadorGlobalizado = value;
    }

    public InformacaoAdicional getInformacaoAdicional() {
        return informacaoAdicional;
    }

    public void setInformacaoAdicional(InformacaoAdicional value) {
        this.informacaoAdicional = value;
    }

    public Emitente getEmitente() {
        return emitente;
    }

    public void setEmitente(Emitente value) {
        this.emitente = value;
    }

    public Tomador getTomador() {
        return tomador;
    }

    public void setTomador(Tomador value) {
        this.tomador = value;
    }

    public Remetente getRemetente() {
        return remetente;
    }

    public void setRemetente(Remetente value) {
        this.remetente = value;
    }

    public Destinatario getDestinatario() {
        return destinatario;
    }

    public void setDestinatario(Destinatario value) {
        this.destinatario = value;
    }

    public Expedidor getExpedidor() {
        return expedidor;
    }

    public void setExpedidor(Expedidor value) {
        this.expedidor = value;
    }

    public Recebedor getRecebedor() {
        return recebedor;
    }

    public void setRecebedor(Recebedor value) {
        this.recebedor = value;
    }

    public Double getValorTotalPrestacao() {
        return valorTotalPrestacao;
    }

    public void setValorTotalPrestacao(Double value) {
        this.valorTotalPrestacao = value;
    }

    public Double getValorReceber() {
        return valorReceber;
    }

    public void setValorReceber(Double value) {
        this.valorReceber = value;
    }

    // Creates the list on first call and returns the same live instance afterwards, so there is no
    // setter: add, remove or clear through the returned list. If this getter is never called the
    // field stays null and no componentePrestacao elements are written.
    public List<ComponentePrestacao> getComponentePrestacao() {
        if (componentePrestacao == null) {
            componentePrestacao = new ArrayList<ComponentePrestacao>();
        }
        return this.componentePrestacao;
    }

    public Impostos getImpostos() {
        return impostos;
    }

    public void setImpostos(Impostos value) {
        this.impostos = value;
    }

    public TipoConhecimento getTipo() {
        return tipo;
    }

    public void setTipo(TipoConhecimento value) {
        this.tipo = value;
    }

    public TipoModal getTipoModal() {
        return tipoModal;
    }

    public void setTipoModal(TipoModal value) {
        this.tipoModal = value;
    }

    public CTeNormal getInformacaoCTeNormal() {
        return informacaoCTeNormal;
    }

    public void setInformacaoCTeNormal(CTeNormal value) {
        this.informacaoCTeNormal = value;
    }

    public CTeSubstituto getInformacaoCTeSubstituto() {
        return informacaoCTeSubstituto;
    }

    public void setInformacaoCTeSubstituto(CTeSubstituto value) {
        this.informacaoCTeSubstituto = value;
    }

    public CTeComplemento getCteComplemento() {
        return cteComplemento;
    }

    public void setCteComplemento(CTeComplemento value) {
        this.cteComplemento = value;
    }

    // Same lazy, live-list pattern as getComponentePrestacao; this list is independent of the
    // single cteComplemento group.
    public List<CTeComplemento> getInformacaoCTeComplemento() {
        if (informacaoCTeComplemento == null) {
            informacaoCTeComplemento = new ArrayList<CTeComplemento>();
        }
        return this.informacaoCTeComplemento;
    }

    public CTeAnulacao getInformacaoCTeAnulacao() {
        return informacaoCTeAnulacao;
    }

    public void setInformacaoCTeAnulacao(CTeAnulacao value) {
        this.informacaoCTeAnulacao = value;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String value) {
        this.observacao = value;
    }

    public PermissaoDownload getPermitidos() {
        return permitidos;
    }

    public void setPermitidos(PermissaoDownload value) {
        this.permitidos = value;
    }

    /**
     * The info group of the CT-e's type as the 4.00 and 5.00 parsers hold it: the substituto,
     * normal, complemento or anulação group, whichever is set.
     */
    public Object getInfoCte() {
        // Substituto is checked before normal, so with both set, e.g. after calling both setters,
        // the substituto group is returned and the normal one is ignored.
        if (informacaoCTeSubstituto != null) {
            return informacaoCTeSubstituto;
        }
        if (informacaoCTeNormal != null) {
            return informacaoCTeNormal;
        }
        if (cteComplemento != null) {
            return cteComplemento;
        }
        // Reached when the first three are null; returns the anulação group, or null when nothing
        // is set, so callers must handle a null result.
        return informacaoCTeAnulacao;
    }

    /**
     * Sets the group that matches the value's class and clears the others.
     */
    public void setInfoCte(Object value) {
        // Clearing all four first keeps at most one group set after the call. A null value or an
        // object of another class leaves every group null, so getInfoCte then returns null.
        informacaoCTeNormal = null;
        informacaoCTeSubstituto = null;
        cteComplemento = null;
        informacaoCTeAnulacao = null;
        // The first matching instanceof branch wins, checked in the same order getInfoCte reads
        // the fields.
        if (value instanceof CTeSubstituto) {
            informacaoCTeSubstituto = (CTeSubstituto) value;
        } else if (value instanceof CTeNormal) {
            informacaoCTeNormal = (CTeNormal) value;
        } else if (value instanceof CTeComplemento) {
            cteComplemento = (CTeComplemento) value;
        } else if (value instanceof CTeAnulacao) {
            informacaoCTeAnulacao = (CTeAnulacao) value;
        }
    }

}
