package br.com.alnevan.cteos.emissao;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Este objeto contém métodos de fábrica para cada interface do agrupamento em um esquema.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Every QName shares one namespace; it must match the service's schema exactly or the root
     * elements will not bind on unmarshal.
     */
    private final static QName _EnviarEmail_QNAME = new QName("http://www.alnevan.com.br/cte", "enviarEmail");
    private final static QName _ObterPDF_QNAME = new QName("http://www.alnevan.com.br/cte", "obterPDF");
    private final static QName _RegistrarCteOsSubstituto_QNAME = new QName("http://www.alnevan.com.br/cte", "registrarCteOsSubstituto");
    private final static QName _Consultar_QNAME = new QName("http://www.alnevan.com.br/cte", "consultar");
    private final static QName _Inutilizar_QNAME = new QName("http://www.alnevan.com.br/cte", "inutilizar");
    private final static QName _RegistrarCteOsComplementoResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "registrarCteOsComplementoResponse");
    private final static QName _RegistrarCteOsAnulacao_QNAME = new QName("http://www.alnevan.com.br/cte", "registrarCteOsAnulacao");
    private final static QName _ConsultarResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "consultarResponse");
    private final static QName _ObterListaPDFResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "obterListaPDFResponse");
    private final static QName _ObterXML_QNAME = new QName("http://www.alnevan.com.br/cte", "obterXML");
    private final static QName _ExportarXML_QNAME = new QName("http://www.alnevan.com.br/cte", "exportarXML");
    private final static QName _RegistrarCteOsSubstitutoResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "registrarCteOsSubstitutoResponse");
    private final static QName _RegistrarCteOsNormalResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "registrarCteOsNormalResponse");
    private final static QName _ObterPDFResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "obterPDFResponse");
    private final static QName _ObterXMLResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "obterXMLResponse");
    private final static QName _EnviarEmailResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "enviarEmailResponse");
    private final static QName _InutilizarResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "inutilizarResponse");
    private final static QName _ExportarXMLResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "exportarXMLResponse");
    private final static QName _RegistrarCteOsNormal_QNAME = new QName("http://www.alnevan.com.br/cte", "registrarCteOsNormal");
    private final static QName _ObterListaPDF_QNAME = new QName("http://www.alnevan.com.br/cte", "obterListaPDF");
    private final static QName _RegistrarCteOsAnulacaoResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "registrarCteOsAnulacaoResponse");
    private final static QName _RegistrarCteOsComplemento_QNAME = new QName("http://www.alnevan.com.br/cte", "registrarCteOsComplemento");

    /**
     * Cria uma nova instância de fábrica para que: {@link br.com.alnevan.cteos.emissao }
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Cria uma nova instância de: {@link RegistrarCteOsComplemento }
     * 
     */
    public RegistrarCteOsComplemento createRegistrarCteOsComplemento() {
        // The no-argument create methods just call the constructor; JAXB uses this registry to
        // find every class in the package while building its context.
        return new RegistrarCteOsComplemento();
    }

    /**
     * Cria uma nova instância de: {@link RegistrarCteOsAnulacaoResponse }
     * 
     */
    public RegistrarCteOsAnulacaoResponse createRegistrarCteOsAnulacaoResponse() {
        return new RegistrarCteOsAnulacaoResponse();
    }

    /**
     * Cria uma nova instância de: {@link ExportarXMLResponse }
     * 
     */
    public ExportarXMLResponse createExportarXMLResponse() {
        return new ExportarXMLResponse();
    }

    /**
     * Cria uma nova instância de: {@link RegistrarCteOsNormal }
     * 
     */
    public RegistrarCteOsNormal createRegistrarCteOsNormal() {
        return new RegistrarCteOsNormal();
    }

    /**
     * Cria uma nova instância de: {@link ObterListaPDF }
     * 
     */
    public ObterListaPDF createObterListaPDF() {
        return new ObterListaPDF();
    }

    /**
     * Cria uma nova instância de: {@link ObterPDFResponse }
     * 
     */
    public ObterPDFResponse createObterPDFResponse() {
        return new ObterPDFResponse();
    }

    /**
     * Cria uma nova instância de: {@link EnviarEmailResponse }
     * 
     */
    public EnviarEmailResponse createEnviarEmailResponse() {
        return new EnviarEmailResponse();
    }

    /**
     * Cria uma nova instância de: {@link InutilizarResponse }
     * 
     */
    public InutilizarResponse createInutilizarResponse() {
        return new InutilizarResponse();
    }

    /**
     * Cria uma nova instância de: {@link ObterXMLResponse }
     * 
     */
    public ObterXMLResponse createObterXMLResponse() {
        return new ObterXMLResponse();
    }

    /**
     * Cria uma nova instância de: {@link RegistrarCteOsNormalResponse }
     * 
     */
    public RegistrarCteOsNormalResponse createRegistrarCteOsNormalResponse() {
        return new RegistrarCteOsNormalResponse();
    }

    /**
     * Cria uma nova instância de: {@link ExportarXML }
     * 
     */
    public ExportarXML createExportarXML() {
        return new ExportarXML();
    }

    /**
     * Cria uma nova instância de: {@link RegistrarCteOsSubstitutoResponse }
     * 
     */
    public RegistrarCteOsSubstitutoResponse createRegistrarCteOsSubstitutoResponse() {
        return new RegistrarCteOsSubstitutoResponse();
    }

    /**
     * Cria uma nova instância de: {@link RegistrarCteOsAnulacao }
     * 
     */
    public RegistrarCteOsAnulacao createRegistrarCteOsAnulacao() {
        return new RegistrarCteOsAnulacao();
    }

    /**
     * Cria uma nova instância de: {@link ConsultarResponse }
     * 
     */
    public ConsultarResponse createConsultarResponse() {
        return new ConsultarResponse();
    }

    /**
     * Cria uma nova instância de: {@link ObterListaPDFResponse }
     * 
     */
    public ObterListaPDFResponse createObterListaPDFResponse() {
        return new ObterListaPDFResponse();
    }

    /**
     * Cria uma nova instância de: {@link ObterXML }
     * 
     */
    public ObterXML createObterXML() {
        return new ObterXML();
    }

    /**
     * Cria uma nova instância de: {@link RegistrarCteOsComplementoResponse }
     * 
     */
    public RegistrarCteOsComplementoResponse createRegistrarCteOsComplementoResponse() {
        return new RegistrarCteOsComplementoResponse();
    }

    /**
     * Cria uma nova instância de: {@link Consultar }
     * 
     */
    public Consultar createConsultar() {
        return new Consultar();
    }

    /**
     * Cria uma nova instância de: {@link Inutilizar }
     * 
     */
    public Inutilizar createInutilizar() {
        return new Inutilizar();
    }

    /**
     * Cria uma nova instância de: {@link EnviarEmail }
     * 
     */
    public EnviarEmail createEnviarEmail() {
        return new EnviarEmail();
    }

    /**
     * Cria uma nova instância de: {@link ObterPDF }
     * 
     */
    public ObterPDF createObterPDF() {
        return new ObterPDF();
    }

    /**
     * Cria uma nova instância de: {@link RegistrarCteOsSubstituto }
     * 
     */
    public RegistrarCteOsSubstituto createRegistrarCteOsSubstituto() {
        return new RegistrarCteOsSubstituto();
    }

    /**
     * Cria uma nova instância de: {@link Seguro }
     * 
     */
    public Seguro createSeguro() {
        return new Seguro();
    }

    /**
     * Cria uma nova instância de: {@link RetPadrao }
     * 
     */
    public RetPadrao createRetPadrao() {
        return new RetPadrao();
    }

    /**
     * Cria uma nova instância de: {@link RetInutilizacao }
     * 
     */
    public RetInutilizacao createRetInutilizacao() {
        return new RetInutilizacao();
    }

    /**
     * Cria uma nova instância de: {@link ImpostosFederais }
     * 
     */
    public ImpostosFederais createImpostosFederais() {
        return new ImpostosFederais();
    }

    /**
     * Cria uma nova instância de: {@link Protocolo }
     * 
     */
    public Protocolo createProtocolo() {
        return new Protocolo();
    }

    /**
     * Cria uma nova instância de: {@link PermissaoDownload }
     * 
     */
    public PermissaoDownload createPermissaoDownload() {
        return new PermissaoDownload();
    }

    /**
     * Cria uma nova instância de: {@link Autorizacao }
     * 
     */
    public Autorizacao createAutorizacao() {
        return new Autorizacao();
    }

    /**
     * Cria uma nova instância de: {@link RetDocumentoXML }
     * 
     */
    public RetDocumentoXML createRetDocumentoXML() {
        return new RetDocumentoXML();
    }

    /**
     * Cria uma nova instância de: {@link DocumentoReferenciado }
     * 
     */
    public DocumentoReferenciado createDocumentoReferenciado() {
        return new DocumentoReferenciado();
    }

    /**
     * Cria uma nova instância de: {@link CTeNormal }
     * 
     */
    public CTeNormal createCTeNormal() {
        return new CTeNormal();
    }

    /**
     * Cria uma nova instância de: {@link IcmsOutraUF }
     * 
     */
    public IcmsOutraUF createIcmsOutraUF() {
        return new IcmsOutraUF();
    }

    /**
     * Cria uma nova instância de: {@link Duplicata }
     * 
     */
    public Duplicata createDuplicata() {
        return new Duplicata();
    }

    /**
     * Cria uma nova instância de: {@link Rodoviario }
     * 
     */
    public Rodoviario createRodoviario() {
        return new Rodoviario();
    }

    /**
     * Cria uma nova instância de: {@link IcmsufDestino }
     * 
     */
    public IcmsufDestino createIcmsufDestino() {
        return new IcmsufDestino();
    }

    /**
     * Cria uma nova instância de: {@link CTeSubstituto }
     * 
     */
    public CTeSubstituto createCTeSubstituto() {
        return new CTeSubstituto();
    }

    /**
     * Cria uma nova instância de: {@link Emitente }
     * 
     */
    public Emitente createEmitente() {
        return new Emitente();
    }

    /**
     * Cria uma nova instância de: {@link Fatura }
     * 
     */
    public Fatura createFatura() {
        return new Fatura();
    }

    /**
     * Cria uma nova instância de: {@link InfoContribuinte }
     * 
     */
    public InfoContribuinte createInfoContribuinte() {
        return new InfoContribuinte();
    }

    /**
     * Cria uma nova instância de: {@link InformacaoAdicional }
     * 
     */
    public InformacaoAdicional createInformacaoAdicional() {
        return new InformacaoAdicional();
    }

    /**
     * Cria uma nova instância de: {@link Icmsn41 }
     * 
     */
    public Icmsn41 createIcmsn41() {
        return new Icmsn41();
    }

    /**
     * Cria uma nova instância de: {@link RetEnvioCTeOS }
     * 
     */
    public RetEnvioCTeOS createRetEnvioCTeOS() {
        return new RetEnvioCTeOS();
    }

    /**
     * Cria uma nova instância de: {@link Icmsn40 }
     * 
     */
    public Icmsn40 createIcmsn40() {
        return new Icmsn40();
    }

    /**
     * Cria uma nova instância de: {@link Icmsn00 }
     * 
     */
    public Icmsn00 createIcmsn00() {
        return new Icmsn00();
    }

    /**
     * Cria uma nova instância de: {@link InformacaoServico }
     * 
     */
    public InformacaoServico createInformacaoServico() {
        return new InformacaoServico();
    }

    /**
     * Cria uma nova instância de: {@link CTeAnulacao }
     * 
     */
    public CTeAnulacao createCTeAnulacao() {
        return new CTeAnulacao();
    }

    /**
     * Cria uma nova instância de: {@link RetDocumentoPDF }
     * 
     */
    public RetDocumentoPDF createRetDocumentoPDF() {
        return new RetDocumentoPDF();
    }

    /**
     * Cria uma nova instância de: {@link Icmssn }
     * 
     */
    public Icmssn createIcmssn() {
        return new Icmssn();
    }

    /**
     * Cria uma nova instância de: {@link ComponentePrestacao }
     * 
     */
    public ComponentePrestacao createComponentePrestacao() {
        return new ComponentePrestacao();
    }

    /**
     * Cria uma nova instância de: {@link RetConsultaCTe }
     * 
     */
    public RetConsultaCTe createRetConsultaCTe() {
        return new RetConsultaCTe();
    }

    /**
     * Cria uma nova instância de: {@link Icmsn90 }
     * 
     */
    public Icmsn90 createIcmsn90() {
        return new Icmsn90();
    }

    /**
     * Cria uma nova instância de: {@link Proprietario }
     * 
     */
    public Proprietario createProprietario() {
        return new Proprietario();
    }

    /**
     * Cria uma nova instância de: {@link Icmsn51 }
     * 
     */
    public Icmsn51 createIcmsn51() {
        return new Icmsn51();
    }

    /**
     * Cria uma nova instância de: {@link Veiculo }
     * 
     */
    public Veiculo createVeiculo() {
        return new Veiculo();
    }

    /**
     * Cria uma nova instância de: {@link RetExportacaoXML }
     * 
     */
    public RetExportacaoXML createRetExportacaoXML() {
        return new RetExportacaoXML();
    }

    /**
     * Cria uma nova instância de: {@link CTeComplemento }
     * 
     */
    public CTeComplemento createCTeComplemento() {
        return new CTeComplemento();
    }

    /**
     * Cria uma nova instância de: {@link InfoFisco }
     * 
     */
    public InfoFisco createInfoFisco() {
        return new InfoFisco();
    }

    /**
     * Cria uma nova instância de: {@link Tomador }
     * 
     */
    public Tomador createTomador() {
        return new Tomador();
    }

    /**
     * Cria uma nova instância de: {@link Impostos }
     * 
     */
    public Impostos createImpostos() {
        // Each create method returns a new, empty object with all fields at their defaults: null
        // references and zero primitives.
        return new Impostos();
    }

    /**
     * Cria uma instância de {@link JAXBElement }{@code <}{@link EnviarEmail }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "enviarEmail")
    public JAXBElement<EnviarEmail> createEnviarEmail(EnviarEmail value) {
        // The JAXBElement wrappers supply the root element name that the plain classes lack, since
        // none of them carry @XmlRootElement; marshal a wrapper rather than the bare object.
        return new JAXBElement<EnviarEmail>(_EnviarEmail_QNAME, EnviarEmail.class, null, value);
    }

    /**
     * Cria uma instância de {@link JAXBElement }{@code <}{@link ObterPDF }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "obterPDF")
    public JAXBElement<ObterPDF> createObterPDF(ObterPDF value) {
        // The null scope makes the declaration global, so the element is matched only at document
        // level and not inside a given parent type.
        return new JAXBElement<ObterPDF>(_ObterPDF_QNAME, ObterPDF.class, null, value);
    }

    /**
     * Cria uma instância de {@link JAXBElement }{@code <}{@link RegistrarCteOsSubstituto }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "registrarCteOsSubstituto")
    public JAXBElement<RegistrarCteOsSubstituto> createRegistrarCteOsSubstituto(RegistrarCteOsSubstituto value) {
        return new JAXBElement<RegistrarCteOsSubstituto>(_RegistrarCteOsSubstituto_QNAME, RegistrarCteOsSubstituto.class, null, value);
    }

    /**
     * Cria uma instância de {@link JAXBElement }{@code <}{@link Consultar }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "consultar")
    public JAXBElement<Consultar> createConsultar(Consultar value) {
        return new JAXBElement<Consultar>(_Consultar_QNAME, Consultar.class, null, value);
    }

    /**
     * Cria uma instância de {@link JAXBElement }{@code <}{@link Inutilizar }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "inutilizar")
    public JAXBElement<Inutilizar> createInutilizar(Inutilizar value) {
        // Passing null as value yields a wrapper with no content, which marshals as an element
        // marked nil.
        return new JAXBElement<Inutilizar>(_Inutilizar_QNAME, Inutilizar.class, null, value);
    }

    /**
     * Cria uma instância de {@link JAXBElement }{@code <}{@link RegistrarCteOsComplementoResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "registrarCteOsComplementoResponse")
    public JAXBElement<RegistrarCteOsComplementoResponse> createRegistrarCteOsComplementoResponse(RegistrarCteOsComplementoResponse value) {
        return new JAXBElement<RegistrarCteOsComplementoResponse>(_RegistrarCteOsComplementoResponse_QNAME, RegistrarCteOsComplementoResponse.class, null, value);
    }

    /**
     * Cria uma instância de {@link JAXBElement }{@code <}{@link RegistrarCteOsAnulacao }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "registrarCteOsAnulacao")
    public JAXBElement<RegistrarCteOsAnulacao> createRegistrarCteOsAnulacao(RegistrarCteOsAnulacao value) {
        return new JAXBElement<RegistrarCteOsAnulacao>(_RegistrarCteOsAnulacao_QNAME, RegistrarCteOsAnulacao.class, null, value);
    }

    /**
     * Cria uma instância de {@link JAXBElement }{@code <}{@link ConsultarResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "consultarResponse")
    public JAXBElement<ConsultarResponse> createConsultarResponse(ConsultarResponse value) {
        return new JAXBElement<ConsultarResponse>(_ConsultarResponse_QNAME, ConsultarResponse.class, null, value);
    }

    /**
     * Cria uma instância de {@link JAXBElement }{@code <}{@link ObterListaPDFResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "obterListaPDFResponse")
    public JAXBElement<ObterListaPDFResponse> createObterListaPDFResponse(ObterListaPDFResponse value) {
        return new JAXBElement<ObterListaPDFResponse>(_ObterListaPDFResponse_QNAME, ObterListaPDFResponse.class, null, value);
    }

    /**
     * Cria uma instância de {@link JAXBElement }{@code <}{@link ObterXML }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "obterXML")
    public JAXBElement<ObterXML> createObterXML(ObterXML value) {
        return new JAXBElement<ObterXML>(_ObterXML_QNAME, ObterXML.class, null, value);
    }

    /**
     * Cria uma instância de {@link JAXBElement }{@code <}{@link ExportarXML }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "exportarXML")
    public JAXBElement<ExportarXML> createExportarXML(ExportarXML value) {
        return new JAXBElement<ExportarXML>(_ExportarXML_QNAME, ExportarXML.class, null, value);
    }

    /**
     * Cria uma instância de {@link JAXBElement }{@code <}{@link RegistrarCteOsSubstitutoResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "registrarCteOsSubstitutoResponse")
    public JAXBElement<RegistrarCteOsSubstitutoResponse> createRegistrarCteOsSubstitutoResponse(RegistrarCteOsSubstitutoResponse value) {
        return new JAXBElement<RegistrarCteOsSubstitutoResponse>(_RegistrarCteOsSubstitutoResponse_QNAME, RegistrarCteOsSubstitutoResponse.class, null, value);
    }

    /**
     * Cria uma instância de {@link JAXBElement }{@code <}{@link RegistrarCteOsNormalResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "registrarCteOsNormalResponse")
    public JAXBElement<RegistrarCteOsNormalResponse> createRegistrarCteOsNormalResponse(RegistrarCteOsNormalResponse value) {
        return new JAXBElement<RegistrarCteOsNormalResponse>(_RegistrarCteOsNormalResponse_QNAME, RegistrarCteOsNormalResponse.class, null, value);
    }

    /**
     * Cria uma instância de {@link JAXBElement }{@code <}{@link ObterPDFResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "obterPDFResponse")
    public JAXBElement<ObterPDFResponse> createObterPDFResponse(ObterPDFResponse value) {
        return new JAXBElement<ObterPDFResponse>(_ObterPDFResponse_QNAME, ObterPDFResponse.class, null, value);
    }

    /**
     * Cria uma instância de {@link JAXBElement }{@code <}{@link ObterXMLResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "obterXMLResponse")
    public JAXBElement<ObterXMLResponse> createObterXMLResponse(ObterXMLResponse value) {
        return new JAXBElement<ObterXMLResponse>(_ObterXMLResponse_QNAME, ObterXMLResponse.class, null, value);
    }

    /**
     * Cria uma instância de {@link JAXBElement }{@code <}{@link EnviarEmailResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "enviarEmailResponse")
    public JAXBElement<EnviarEmailResponse> createEnviarEmailResponse(EnviarEmailResponse value) {
        return new JAXBElement<EnviarEmailResponse>(_EnviarEmailResponse_QNAME, EnviarEmailResponse.class, null, value);
    }

    /**
     * Cria uma instância de {@link JAXBElement }{@code <}{@link InutilizarResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "inutilizarResponse")
    public JAXBElement<InutilizarResponse> createInutilizarResponse(InutilizarResponse value) {
        // Response wrappers serve unmarshalling: the root name in the received body selects this
        // declared type.
        return new JAXBElement<InutilizarResponse>(_InutilizarResponse_QNAME, InutilizarResponse.class, null, value);
    }

    /**
     * Cria uma instância de {@link JAXBElement }{@code <}{@link ExportarXMLResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "exportarXMLResponse")
    public JAXBElement<ExportarXMLResponse> createExportarXMLResponse(ExportarXMLResponse value) {
        return new JAXBElement<ExportarXMLResponse>(_ExportarXMLResponse_QNAME, ExportarXMLResponse.class, null, value);
    }

    /**
     * Cria uma instância de {@link JAXBElement }{@code <}{@link RegistrarCteOsNormal }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "registrarCteOsNormal")
    public JAXBElement<RegistrarCteOsNormal> createRegistrarCteOsNormal(RegistrarCteOsNormal value) {
        return new JAXBElement<RegistrarCteOsNormal>(_RegistrarCteOsNormal_QNAME, RegistrarCteOsNormal.class, null, value);
    }

    /**
     * Cria uma instância de {@link JAXBElement }{@code <}{@link ObterListaPDF }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "obterListaPDF")
    public JAXBElement<ObterListaPDF> createObterListaPDF(ObterListaPDF value) {
        return new JAXBElement<ObterListaPDF>(_ObterListaPDF_QNAME, ObterListaPDF.class, null, value);
    }

    /**
     * Cria uma instância de {@link JAXBElement }{@code <}{@link RegistrarCteOsAnulacaoResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "registrarCteOsAnulacaoResponse")
    public JAXBElement<RegistrarCteOsAnulacaoResponse> createRegistrarCteOsAnulacaoResponse(RegistrarCteOsAnulacaoResponse value) {
        return new JAXBElement<RegistrarCteOsAnulacaoResponse>(_RegistrarCteOsAnulacaoResponse_QNAME, RegistrarCteOsAnulacaoResponse.class, null, value);
    }

    /**
     * Cria uma instância de {@link JAXBElement }{@code <}{@link RegistrarCteOsComplemento }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "registrarCteOsComplemento")
    public JAXBElement<RegistrarCteOsComplemento> createRegistrarCteOsComplemento(RegistrarCteOsComplemento value) {
        return new JAXBElement<RegistrarCteOsComplemento>(_RegistrarCteOsComplemento_QNAME, RegistrarCteOsComplemento.class, null, value);
    }

}
