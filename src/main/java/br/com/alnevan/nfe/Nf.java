/*
 * Holds one document's data as a JAXB-bound bean. An unmarshaller fills the fields straight from
 * XML, and a marshaller writes them back out in the element order fixed by the propOrder list
 * below. Scalar and nested-object values go in and out through plain getter and setter pairs. Each
 * list field has only a getter, which creates an empty ArrayList on first call and returns that
 * same live list, so callers fill or clear it in place. A field left null is left out of the
 * output, and no method here checks values or whether fields agree with each other.
 */
package br.com.alnevan.nfe;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "nf", propOrder = { "modeloDocumento", "naturezaOperacao", "formaPagamento", "serie",
        "numeroDocumentoFiscal", "dataEmissao", "dataEntradaSaida", "tipoDocumento", "nrReferencia", "nrCarga",
        "usuarioEmitente", "nrChaveAcesso", "nrAleatorio", "nrDigitoVerificador", "nrIbgeMunicipioFatoGerador",
        "finalidadeEmissao", "emitente", "destinatario", "fisco", "locais", "transportadora", "fatura", "duplicatas",
        "chavesReferenciadas", "itens", "exportacao", "compras", "registroCana", "totais", "info", "infoFisco",
        "infoContribuinte", "destinoOperacao", "consumidorFinal", "presencaComprador", "infoPagamento", "autorizados",
        "processos",
        "infoIntermediario",
        "possuiIntermediador",
        "agropecuario",
        "compraGoverno",
        "tipoNotaDebito",
        "tipoNotaCredito",
        "nrIbgeMunicipioFatoGeradorIbsCbs",
        "dataPrevistaEntrega",
        "chavesAntecipacaoPgto"
})
public class Nf {

    // Strings are stored and written as given, with no length or format rule enforced. An empty
    // string still produces an empty element, while null drops the element.
    protected String modeloDocumento;
    protected String naturezaOperacao;
    protected FormaPagamento formaPagamento;
    // Numeric fields use boxed types so that null can mean absent. With a primitive, the element
    // would always be written, as zero when unset.
    protected Short serie;
    protected Integer numeroDocumentoFiscal;
    // The dateTime schema type makes the marshaller write both the date and the time parts. The
    // calendar is kept by reference, so changing the instance passed to the setter, or the one
    // returned by the getter, changes this document's value too.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataEmissao;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataEntradaSaida;
    protected TipoDocumento tipoDocumento;
    protected String nrReferencia;
    protected String nrCarga;
    protected String usuarioEmitente;
    protected String nrChaveAcesso;
    protected String nrAleatorio;
    protected Short nrDigitoVerificador;
    protected Integer nrIbgeMunicipioFatoGerador;
    protected FinalidadeEmissao finalidadeEmissao;
    protected Emitente emitente;
    protected Destinatario destinatario;
    protected Fisco fisco;
    // Because of nillable, a null entry inside this list is written as an empty element marked
    // xsi:nil rather than skipped, so list positions survive a round trip. An empty list writes no
    // elements at all.
    @XmlElement(nillable = true)
    protected List<Local> locais;
    protected Transportadora transportadora;
    protected Fatura fatura;
    @XmlElement(nillable = true)
    protected List<Duplicata> duplicatas;
    @XmlElement(nillable = true)
    protected List<ChaveReferenciada> chavesReferenciadas;
    @XmlElement(nillable = true)
    protected List<Item> itens;
    protected Exportacao exportacao;
    protected Compras compras;
    protected RegistroCana registroCana;
    protected Totais totais;
    @XmlElement(nillable = true)
    protected List<Info> info;
    protected String infoFisco;
    protected String infoContribuinte;
    protected DestinoOperacao destinoOperacao;
    // EscolhaSN is also the type of possuiIntermediador, and both are optional: null leaves the
    // element out.
    protected EscolhaSN consumidorFinal;
    protected PresencaComprador presencaComprador;
    @XmlElement(nillable = true)
    protected List<InfoPagamento> infoPagamento;
    protected AutorizacaoXML autorizados;
    @XmlElement(nillable = true)
    protected List<ProcessoReferenciado> processos;
    protected InfoIntermediario infoIntermediario;
    protected EscolhaSN possuiIntermediador;
    protected Agropecuario agropecuario;
    protected CompraGoverno compraGoverno;
    protected TipoNotaDebito tipoNotaDebito;
    protected TipoNotaCredito tipoNotaCredito;
    protected Integer nrIbgeMunicipioFatoGeradorIbsCbs;
    // Unlike the two dates above, this one has no @XmlSchemaType, so its lexical form comes from
    // whichever calendar fields are set. A calendar with only year, month and day is written as a
    // date; one that also has a time is written as a dateTime.
    protected XMLGregorianCalendar dataPrevistaEntrega;
    // This list has no nillable annotation, unlike the other lists. Each string becomes one
    // repeated element of this name, and there is no nil marking for entries.
    protected List<String> chavesAntecipacaoPgto;

    public String getModeloDocumento() {
        return modeloDocumento;
    }

    public void setModeloDocumento(String value) {
        this.modeloDocumento = value;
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

    public Short getSerie() {
        return serie;
    }

    public void setSerie(Short value) {
        this.serie = value;
    }

    public Integer getNumeroDocumentoFiscal() {
        return numeroDocumentoFiscal;
    }

    public void setNumeroDocumentoFiscal(Integer value) {
        this.numeroDocumentoFiscal = value;
    }

    public XMLGregorianCalendar getDataEmissao() {
        return dataEmissao;
    }

    public void setDataEmissao(XMLGregorianCalendar value) {
        this.dataEmissao = value;
    }

    public XMLGregorianCalendar getDataEntradaSaida() {
        return dataEntradaSaida;
    }

    public void setDataEntradaSaida(XMLGregorianCalendar value) {
        this.dataEntradaSaida = value;
    }

    public TipoDocumento getTipoDocumento() {
        return tipoDocumento;
    }

    public void setTipoDocumento(TipoDocumento value) {
        this.tipoDocumento = value;
    }

    public String getNrReferencia() {
        return nrReferencia;
    }

    public void setNrReferencia(String value) {
        this.nrReferencia = value;
    }

    public String getNrCarga() {
        return nrCarga;
    }

    public void setNrCarga(String value) {
        this.nrCarga = value;
    }

    public String getUsuarioEmitente() {
        return usuarioEmitente;
    }

    public void setUsuarioEmitente(String value) {
        this.usuarioEmitente = value;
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

    public Short getNrDigitoVerificador() {
        return nrDigitoVerificador;
    }

    public void setNrDigitoVerificador(Short value) {
        this.nrDigitoVerificador = value;
    }

    public Integer getNrIbgeMunicipioFatoGerador() {
        return nrIbgeMunicipioFatoGerador;
    }

    public void setNrIbgeMunicipioFatoGerador(Integer value) {
        this.nrIbgeMunicipioFatoGerador = value;
    }

    public FinalidadeEmissao getFinalidadeEmissao() {
        return finalidadeEmissao;
    }

    public void setFinalidadeEmissao(FinalidadeEmissao value) {
        this.finalidadeEmissao = value;
    }

    public Emitente getEmitente() {
        return emitente;
    }

    // Stores the reference as given, so the nested object is shared with the caller. Later changes
    // to the passed Emitente show up when this document is marshalled.
    public void setEmitente(Emitente value) {
        this.emitente = value;
    }

    public Destinatario getDestinatario() {
        return destinatario;
    }

    public void setDestinatario(Destinatario value) {
        this.destinatario = value;
    }

    public Fisco getFisco() {
        return fisco;
    }

    public void setFisco(Fisco value) {
        this.fisco = value;
    }

    // Returns the live backing list, never a copy and never null. For example, calling
    // getLocais().add(x) twice leaves locais holding two entries, and both are marshalled. With no
    // setter, replacing the content means clearing and refilling this list.
    public List<Local> getLocais() {
        // Thanks to lazy creation, a document built without touching this list keeps null until
        // the first call. The marshaller then writes nothing for it, exactly as for an empty list.
        if (locais == null) {
            locais = new ArrayList<Local>();
        }
        return this.locais;
    }

    public Transportadora getTransportadora() {
        return transportadora;
    }

    public void setTransportadora(Transportadora value) {
        this.transportadora = value;
    }

    public Fatura getFatura() {
        return fatura;
    }

    public void setFatura(Fatura value) {
        this.fatura = value;
    }

    // Entries keep insertion order, and that order becomes the order of the repeated elements in
    // the XML. Duplicates are kept as separate elements.
    public List<Duplicata> getDuplicatas() {
        if (duplicatas == null) {
            duplicatas = new ArrayList<Duplicata>();
        }
        return this.duplicatas;
    }

    public List<ChaveReferenciada> getChavesReferenciadas() {
        if (chavesReferenciadas == null) {
            chavesReferenciadas = new ArrayList<ChaveReferenciada>();
        }
        return this.chavesReferenciadas;
    }

    // Item order here is the output order of the item elements. Nothing renumbers or validates the
    // entries when items are added or removed.
    public List<Item> getItens() {
        if (itens == null) {
            itens = new ArrayList<Item>();
        }
        return this.itens;
    }

    public Exportacao getExportacao() {
        return exportacao;
    }

    public void setExportacao(Exportacao value) {
        this.exportacao = value;
    }

    public Compras getCompras() {
        return compras;
    }

    public void setCompras(Compras value) {
        this.compras = value;
    }

    public RegistroCana getRegistroCana() {
        return registroCana;
    }

    public void setRegistroCana(RegistroCana value) {
        this.registroCana = value;
    }

    public Totais getTotais() {
        return totais;
    }

    public void setTotais(Totais value) {
        this.totais = value;
    }

    // Calling this getter only to inspect info creates the list as a side effect. An empty list
    // marshals the same as null, so reading it does not change the XML.
    public List<Info> getInfo() {
        if (info == null) {
            info = new ArrayList<Info>();
        }
        return this.info;
    }

    public String getInfoFisco() {
        return infoFisco;
    }

    public void setInfoFisco(String value) {
        this.infoFisco = value;
    }

    public String getInfoContribuinte() {
        return infoContribuinte;
    }

    public void setInfoContribuinte(String value) {
        this.infoContribuinte = value;
    }

    public DestinoOperacao getDestinoOperacao() {
        return destinoOperacao;
    }

    public void setDestinoOperacao(DestinoOperacao value) {
        this.destinoOperacao = value;
    }

    public EscolhaSN getConsumidorFinal() {
        return consumidorFinal;
    }

    public void setConsumidorFinal(EscolhaSN value) {
        this.consumidorFinal = value;
    }

    public PresencaComprador getPresencaComprador() {
        return presencaComprador;
    }

    public void setPresencaComprador(PresencaComprador value) {
        this.presencaComprador = value;
    }

    // Same lazy pattern as the other lists. Whatever the caller adds is what the marshaller emits,
    // in the same order.
    public List<InfoPagamento> getInfoPagamento() {
        if (infoPagamento == null) {
            infoPagamento = new ArrayList<InfoPagamento>();
        }
        return this.infoPagamento;
    }

    public AutorizacaoXML getAutorizados() {
        return autorizados;
    }

    public void setAutorizados(AutorizacaoXML value) {
        this.autorizados = value;
    }

    // Like every list getter here, this one creates the list at most once per instance. Later
    // calls return the same object, so references held by callers stay valid.
    public List<ProcessoReferenciado> getProcessos() {
        if (processos == null) {
            processos = new ArrayList<ProcessoReferenciado>();
        }
        return this.processos;
    }

    public InfoIntermediario getInfoIntermediario() {
        return infoIntermediario;
    }

    public void setInfoIntermediario(InfoIntermediario value) {
        this.infoIntermediario = value;
    }

    public EscolhaSN getPossuiIntermediador() {
        return possuiIntermediador;
    }

    public void setPossuiIntermediador(EscolhaSN value) {
        this.possuiIntermediador = value;
    }

    public Agropecuario getAgropecuario() {
        return agropecuario;
    }

    public void setAgropecuario(Agropecuario value) {
        this.agropecuario = value;
    }

    public CompraGoverno getCompraGoverno() {
        return compraGoverno;
    }

    public void setCompraGoverno(CompraGoverno value) {
        this.compraGoverno = value;
    }

    public TipoNotaDebito getTipoNotaDebito() {
        return tipoNotaDebito;
    }

    public void setTipoNotaDebito(TipoNotaDebito value) {
        this.tipoNotaDebito = value;
    }

    public TipoNotaCredito getTipoNotaCredito() {
        return tipoNotaCredito;
    }

    public void setTipoNotaCredito(TipoNotaCredito value) {
        this.tipoNotaCredito = value;
    }

    public Integer getNrIbgeMunicipioFatoGeradorIbsCbs() {
        return nrIbgeMunicipioFatoGeradorIbsCbs;
    }

    // A separate Integer from nrIbgeMunicipioFatoGerador. Setting one does not set or check the
    // other, and each is written only when non-null.
    public void setNrIbgeMunicipioFatoGeradorIbsCbs(Integer value) {
        this.nrIbgeMunicipioFatoGeradorIbsCbs = value;
    }

    public XMLGregorianCalendar getDataPrevistaEntrega() {
        return dataPrevistaEntrega;
    }

    // Stored by reference like the other dates, so a later change to the passed calendar also
    // changes this field's marshalled value.
    public void setDataPrevistaEntrega(XMLGregorianCalendar value) {
        this.dataPrevistaEntrega = value;
    }

    // Never returns null. Strings added here are written in insertion order, one element per
    // entry.
    public List<String> getChavesAntecipacaoPgto() {
        if (chavesAntecipacaoPgto == null) {
            chavesAntecipacaoPgto = new ArrayList<String>();
        }
        return this.chavesAntecipacaoPgto;
    }

}
