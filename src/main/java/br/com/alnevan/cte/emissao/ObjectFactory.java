/*
 * Supplies the JAXB runtime with ways to create the request, response and nested payload objects
 * of an XML service contract, and with the element names that wrap the top-level ones. Methods
 * without arguments return a fresh instance of a bound class. Thirty one-argument overloads wrap a
 * caller's object in a JAXBElement named by a matching static QName, and their @XmlElementDecl
 * annotations let the runtime map those same names back to classes when unmarshalling. The element
 * names form fifteen pairs: a request name, and the same name with a Response suffix. The only
 * fields are immutable QName constants, so one instance can be shared and its methods called in
 * any order.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _EnviarEmail_QNAME = new QName("http://www.alnevan.com.br/cte", "enviarEmail");
    private final static QName _CancelarResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "cancelarResponse");
    private final static QName _Consultar_QNAME = new QName("http://www.alnevan.com.br/cte", "consultar");
    private final static QName _EnviarResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "enviarResponse");
    private final static QName _ObterRetornoEnvioResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "obterRetornoEnvioResponse");
    private final static QName _ExportarXML3Response_QNAME = new QName("http://www.alnevan.com.br/cte", "exportarXML3Response");
    private final static QName _ObterXML_QNAME = new QName("http://www.alnevan.com.br/cte", "obterXML");
    private final static QName _ExportarXML2Response_QNAME = new QName("http://www.alnevan.com.br/cte", "exportarXML2Response");
    private final static QName _EnviarEmailResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "enviarEmailResponse");
    private final static QName _ObterRetornoEnvio_QNAME = new QName("http://www.alnevan.com.br/cte", "obterRetornoEnvio");
    /**
     * liberarEmissaoContingenciaEPEC and liberarEmissaoContingencia are separate names bound to
     * separate classes. QName equality compares the whole namespace and local part, so one name
     * being a prefix of the other never lets them match.
     */
    private final static QName _LiberarEmissaoContingenciaEPEC_QNAME = new QName("http://www.alnevan.com.br/cte", "liberarEmissaoContingenciaEPEC");
    private final static QName _ExportarXMLResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "exportarXMLResponse");
    private final static QName _LiberarEmissaoContingencia_QNAME = new QName("http://www.alnevan.com.br/cte", "liberarEmissaoContingencia");
    private final static QName _ExportarXML3_QNAME = new QName("http://www.alnevan.com.br/cte", "exportarXML3");
    private final static QName _ExportarXML2_QNAME = new QName("http://www.alnevan.com.br/cte", "exportarXML2");
    private final static QName _ObterPDF_QNAME = new QName("http://www.alnevan.com.br/cte", "obterPDF");
    private final static QName _Inutilizar_QNAME = new QName("http://www.alnevan.com.br/cte", "inutilizar");
    private final static QName _ConsultarStatusServico_QNAME = new QName("http://www.alnevan.com.br/cte", "consultarStatusServico");
    /**
     * enviar and enviarEmail are likewise unrelated names. Each has its own payload class, its own
     * Response partner and its own wrapper method.
     */
    private final static QName _Enviar_QNAME = new QName("http://www.alnevan.com.br/cte", "enviar");
    private final static QName _ConsultarResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "consultarResponse");
    private final static QName _LiberarEmissaoContingenciaEPECResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "liberarEmissaoContingenciaEPECResponse");
    private final static QName _ObterListaPDFResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "obterListaPDFResponse");
    private final static QName _ExportarXML_QNAME = new QName("http://www.alnevan.com.br/cte", "exportarXML");
    private final static QName _ObterPDFResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "obterPDFResponse");
    private final static QName _ObterXMLResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "obterXMLResponse");
    private final static QName _InutilizarResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "inutilizarResponse");
    private final static QName _ConsultarStatusServicoResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "consultarStatusServicoResponse");
    private final static QName _ObterListaPDF_QNAME = new QName("http://www.alnevan.com.br/cte", "obterListaPDF");
    private final static QName _Cancelar_QNAME = new QName("http://www.alnevan.com.br/cte", "cancelar");
    private final static QName _LiberarEmissaoContingenciaResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "liberarEmissaoContingenciaResponse");

    /**
     * The public no-argument constructor lets JAXB create the registry by reflection. No setup is
     * needed, because the QName constants are set once when the class loads and are never changed.
     */
    public ObjectFactory() {
    }

    /**
     * These plain factories cover the thirty classes that also have an element declaration at the
     * end of the class. Each call returns a new object with the class's defaults and shares
     * nothing with earlier calls. The caller fills it and then passes it to the one-argument
     * overload of the same name to get a marshallable root element.
     */
    public LiberarEmissaoContingenciaResponse createLiberarEmissaoContingenciaResponse() {
        return new LiberarEmissaoContingenciaResponse();
    }

    public Cancelar createCancelar() {
        return new Cancelar();
    }

    public ConsultarStatusServicoResponse createConsultarStatusServicoResponse() {
        return new ConsultarStatusServicoResponse();
    }

    public ObterListaPDF createObterListaPDF() {
        return new ObterListaPDF();
    }

    public ObterPDFResponse createObterPDFResponse() {
        return new ObterPDFResponse();
    }

    public InutilizarResponse createInutilizarResponse() {
        return new InutilizarResponse();
    }

    public ObterXMLResponse createObterXMLResponse() {
        return new ObterXMLResponse();
    }

    public ExportarXML createExportarXML() {
        return new ExportarXML();
    }

    public ConsultarResponse createConsultarResponse() {
        return new ConsultarResponse();
    }

    public LiberarEmissaoContingenciaEPECResponse createLiberarEmissaoContingenciaEPECResponse() {
        return new LiberarEmissaoContingenciaEPECResponse();
    }

    public ObterListaPDFResponse createObterListaPDFResponse() {
        return new ObterListaPDFResponse();
    }

    /**
     * There are two createEnviar methods. This one builds the payload, and the overload near the
     * end wraps it as the enviar element. Java chooses between them by argument count, so
     * createEnviar(null) still calls the wrapper and never this method.
     */
    public Enviar createEnviar() {
        return new Enviar();
    }

    public ConsultarStatusServico createConsultarStatusServico() {
        return new ConsultarStatusServico();
    }

    public Inutilizar createInutilizar() {
        return new Inutilizar();
    }

    public ObterPDF createObterPDF() {
        return new ObterPDF();
    }

    public ExportarXMLResponse createExportarXMLResponse() {
        return new ExportarXMLResponse();
    }

    public LiberarEmissaoContingencia createLiberarEmissaoContingencia() {
        return new LiberarEmissaoContingencia();
    }

    public LiberarEmissaoContingenciaEPEC createLiberarEmissaoContingenciaEPEC() {
        return new LiberarEmissaoContingenciaEPEC();
    }

    /**
     * exportarXML2 and exportarXML3 have their own classes, distinct from ExportarXML. This
     * factory creates them independently and does not relate their contents.
     */
    public ExportarXML2 createExportarXML2() {
        return new ExportarXML2();
    }

    public ExportarXML3 createExportarXML3() {
        return new ExportarXML3();
    }

    public EnviarEmailResponse createEnviarEmailResponse() {
        return new EnviarEmailResponse();
    }

    public ObterRetornoEnvio createObterRetornoEnvio() {
        return new ObterRetornoEnvio();
    }

    public ExportarXML2Response createExportarXML2Response() {
        return new ExportarXML2Response();
    }

    public ExportarXML3Response createExportarXML3Response() {
        return new ExportarXML3Response();
    }

    public ObterXML createObterXML() {
        return new ObterXML();
    }

    public EnviarResponse createEnviarResponse() {
        return new EnviarResponse();
    }

    public ObterRetornoEnvioResponse createObterRetornoEnvioResponse() {
        return new ObterRetornoEnvioResponse();
    }

    public CancelarResponse createCancelarResponse() {
        return new CancelarResponse();
    }

    public Consultar createConsultar() {
        return new Consultar();
    }

    public EnviarEmail createEnviarEmail() {
        return new EnviarEmail();
    }

    public RetPadrao createRetPadrao() {
        return new RetPadrao();
    }

    public LocalEntrega createLocalEntrega() {
        return new LocalEntrega();
    }

    public UnidadeTransporte createUnidadeTransporte() {
        return new UnidadeTransporte();
    }

    public LocalRetirada createLocalRetirada() {
        return new LocalRetirada();
    }

    public DocumentoNFConteiner createDocumentoNFConteiner() {
        return new DocumentoNFConteiner();
    }

    public IcmsOutraUF createIcmsOutraUF() {
        return new IcmsOutraUF();
    }

    public Recebedor createRecebedor() {
        return new Recebedor();
    }

    public IcmsufDestino createIcmsufDestino() {
        return new IcmsufDestino();
    }

    /**
     * CTeSubstituto, CTeNormal, CTeAnulacao and CTeComplemento each get their own factory. Nothing
     * in this registry ties them to CTe or chooses between them; that choice belongs to the code
     * that assembles the payload.
     */
    public CTeSubstituto createCTeSubstituto() {
        return new CTeSubstituto();
    }

    public Destinatario createDestinatario() {
        return new Destinatario();
    }

    public Fatura createFatura() {
        return new Fatura();
    }

    public DocumentoPapel createDocumentoPapel() {
        return new DocumentoPapel();
    }

    public InfoContribuinte createInfoContribuinte() {
        return new InfoContribuinte();
    }

    public CTe createCTe() {
        return new CTe();
    }

    public InformacaoAdicional createInformacaoAdicional() {
        return new InformacaoAdicional();
    }

    public ConteinerAquaviario createConteinerAquaviario() {
        return new ConteinerAquaviario();
    }

    public Conteiner createConteiner() {
        return new Conteiner();
    }

    /**
     * Icmsn00, Icmsn20, Icmsn40, Icmsn41, Icmsn51, Icmsn60, Icmsn90, Icmssn, IcmsOutraUF and
     * IcmsufDestino are distinct classes with distinct factories. The registry offers them side by
     * side and does not enforce which one a payload uses.
     */
    public Icmsn00 createIcmsn00() {
        return new Icmsn00();
    }

    public RetDocumentoPDF createRetDocumentoPDF() {
        return new RetDocumentoPDF();
    }

    public DocumentoNFe createDocumentoNFe() {
        return new DocumentoNFe();
    }

    public SeguroCarga createSeguroCarga() {
        return new SeguroCarga();
    }

    public RetCancelamentoCTe createRetCancelamentoCTe() {
        return new RetCancelamentoCTe();
    }

    public Icmssn createIcmssn() {
        return new Icmssn();
    }

    public DocumentoOutro createDocumentoOutro() {
        return new DocumentoOutro();
    }

    public ComponentePrestacao createComponentePrestacao() {
        return new ComponentePrestacao();
    }

    public Proprietario createProprietario() {
        return new Proprietario();
    }

    public Icmsn90 createIcmsn90() {
        return new Icmsn90();
    }

    public Lacre createLacre() {
        return new Lacre();
    }

    public DocumentoNF createDocumentoNF() {
        return new DocumentoNF();
    }

    public InformacaoCarga createInformacaoCarga() {
        return new InformacaoCarga();
    }

    public Veiculo createVeiculo() {
        return new Veiculo();
    }

    public Remetente createRemetente() {
        return new Remetente();
    }

    public ProdutoPerigosoAereo createProdutoPerigosoAereo() {
        return new ProdutoPerigosoAereo();
    }

    public Tarifa createTarifa() {
        return new Tarifa();
    }

    /**
     * The runtime locates these factories by reflection on their return types, not by their
     * position. The order of methods in this class has no effect, and a new factory can go
     * anywhere in it.
     */
    public UnidadeCarga createUnidadeCarga() {
        return new UnidadeCarga();
    }

    public RetExportacaoXML createRetExportacaoXML() {
        return new RetExportacaoXML();
    }

    public InfoFisco createInfoFisco() {
        return new InfoFisco();
    }

    public ProdutoPerigoso createProdutoPerigoso() {
        return new ProdutoPerigoso();
    }

    public Tomador createTomador() {
        return new Tomador();
    }

    public NaturezaCarga createNaturezaCarga() {
        return new NaturezaCarga();
    }

    public SeguroMultimodal createSeguroMultimodal() {
        return new SeguroMultimodal();
    }

    public Impostos createImpostos() {
        return new Impostos();
    }

    public Aereo createAereo() {
        return new Aereo();
    }

    public Icmsn20 createIcmsn20() {
        return new Icmsn20();
    }

    /**
     * RetConsultaEnvioCTe, like the other classes whose names start with Ret, is only created
     * here, never wrapped. When it appears in a document it does so as content of another bound
     * class, not as a root element declared by this registry.
     */
    public RetConsultaEnvioCTe createRetConsultaEnvioCTe() {
        return new RetConsultaEnvioCTe();
    }

    public Aquaviario createAquaviario() {
        return new Aquaviario();
    }

    public Balsa createBalsa() {
        return new Balsa();
    }

    public RetInutilizacao createRetInutilizacao() {
        return new RetInutilizacao();
    }

    public MultiModal createMultiModal() {
        return new MultiModal();
    }

    public Protocolo createProtocolo() {
        return new Protocolo();
    }

    public PermissaoDownload createPermissaoDownload() {
        return new PermissaoDownload();
    }

    public RetStatusServico createRetStatusServico() {
        return new RetStatusServico();
    }

    public FluxoCarga createFluxoCarga() {
        return new FluxoCarga();
    }

    public RetDocumentoXML createRetDocumentoXML() {
        return new RetDocumentoXML();
    }

    public Entrega createEntrega() {
        return new Entrega();
    }

    public OrdemColeta createOrdemColeta() {
        return new OrdemColeta();
    }

    public CTeNormal createCTeNormal() {
        return new CTeNormal();
    }

    public ManuseioCarga createManuseioCarga() {
        return new ManuseioCarga();
    }

    public VeiculoNovo createVeiculoNovo() {
        return new VeiculoNovo();
    }

    public Duplicata createDuplicata() {
        return new Duplicata();
    }

    public Rodoviario createRodoviario() {
        return new Rodoviario();
    }

    public Emitente createEmitente() {
        return new Emitente();
    }

    public Icmsn41 createIcmsn41() {
        return new Icmsn41();
    }

    public ValePedagio createValePedagio() {
        return new ValePedagio();
    }

    public Icmsn40 createIcmsn40() {
        return new Icmsn40();
    }

    public LocalColeta createLocalColeta() {
        return new LocalColeta();
    }

    public CTeAnulacao createCTeAnulacao() {
        return new CTeAnulacao();
    }

    public CargaEspecial createCargaEspecial() {
        return new CargaEspecial();
    }

    public DocumentoNFeConteiner createDocumentoNFeConteiner() {
        return new DocumentoNFeConteiner();
    }

    public RetConsultaCTe createRetConsultaCTe() {
        return new RetConsultaCTe();
    }

    public Icmsn51 createIcmsn51() {
        return new Icmsn51();
    }

    public DocumentoCTe createDocumentoCTe() {
        return new DocumentoCTe();
    }

    public RetContingencia createRetContingencia() {
        return new RetContingencia();
    }

    public PontoPassagem createPontoPassagem() {
        return new PontoPassagem();
    }

    public Expedidor createExpedidor() {
        return new Expedidor();
    }

    public CTeComplemento createCTeComplemento() {
        return new CTeComplemento();
    }

    public RetEnvioCTe createRetEnvioCTe() {
        return new RetEnvioCTe();
    }

    public EmitenteDocAnterior createEmitenteDocAnterior() {
        return new EmitenteDocAnterior();
    }

    public QuantidadeCarga createQuantidadeCarga() {
        return new QuantidadeCarga();
    }

    public Motorista createMotorista() {
        return new Motorista();
    }

    /**
     * This is the last plain factory. A class added to the package gets a method like this one so
     * the registry can create it. It needs a QName constant and a wrapper below only if it must
     * also be a top-level element.
     */
    public Icmsn60 createIcmsn60() {
        return new Icmsn60();
    }

    /**
     * Wraps a caller-built EnviarEmail as the enviarEmail element. Because the annotation and
     * _EnviarEmail_QNAME carry the same namespace and name, unmarshalling an enviarEmail root
     * returns a JAXBElement<EnviarEmail> whose getValue() is the payload.
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "enviarEmail")
    public JAXBElement<EnviarEmail> createEnviarEmail(EnviarEmail value) {
        // The third argument is the scope. Passing null gives the element global scope, so it is
        // valid as a document root rather than only inside a particular enclosing class. A null
        // value is accepted too; the result then reports isNil() as true.
        return new JAXBElement<EnviarEmail>(_EnviarEmail_QNAME, EnviarEmail.class, null, value);
    }

    /**
     * cancelarResponse is a different element from cancelar, which is declared near the end of the
     * class. Comparing getName() on elements built by the two methods distinguishes them, although
     * both use the same namespace.
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "cancelarResponse")
    public JAXBElement<CancelarResponse> createCancelarResponse(CancelarResponse value) {
        return new JAXBElement<CancelarResponse>(_CancelarResponse_QNAME, CancelarResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "consultar")
    public JAXBElement<Consultar> createConsultar(Consultar value) {
        return new JAXBElement<Consultar>(_Consultar_QNAME, Consultar.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "enviarResponse")
    public JAXBElement<EnviarResponse> createEnviarResponse(EnviarResponse value) {
        return new JAXBElement<EnviarResponse>(_EnviarResponse_QNAME, EnviarResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "obterRetornoEnvioResponse")
    public JAXBElement<ObterRetornoEnvioResponse> createObterRetornoEnvioResponse(ObterRetornoEnvioResponse value) {
        return new JAXBElement<ObterRetornoEnvioResponse>(_ObterRetornoEnvioResponse_QNAME, ObterRetornoEnvioResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "exportarXML3Response")
    public JAXBElement<ExportarXML3Response> createExportarXML3Response(ExportarXML3Response value) {
        return new JAXBElement<ExportarXML3Response>(_ExportarXML3Response_QNAME, ExportarXML3Response.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "obterXML")
    public JAXBElement<ObterXML> createObterXML(ObterXML value) {
        return new JAXBElement<ObterXML>(_ObterXML_QNAME, ObterXML.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "exportarXML2Response")
    public JAXBElement<ExportarXML2Response> createExportarXML2Response(ExportarXML2Response value) {
        return new JAXBElement<ExportarXML2Response>(_ExportarXML2Response_QNAME, ExportarXML2Response.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "enviarEmailResponse")
    public JAXBElement<EnviarEmailResponse> createEnviarEmailResponse(EnviarEmailResponse value) {
        return new JAXBElement<EnviarEmailResponse>(_EnviarEmailResponse_QNAME, EnviarEmailResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "obterRetornoEnvio")
    public JAXBElement<ObterRetornoEnvio> createObterRetornoEnvio(ObterRetornoEnvio value) {
        return new JAXBElement<ObterRetornoEnvio>(_ObterRetornoEnvio_QNAME, ObterRetornoEnvio.class, null, value);
    }

    /**
     * The EPEC request wrapper follows the same pattern as the others. The element name comes from
     * _LiberarEmissaoContingenciaEPEC_QNAME, and the declared type is
     * LiberarEmissaoContingenciaEPEC.class, not the plain contingency class.
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "liberarEmissaoContingenciaEPEC")
    public JAXBElement<LiberarEmissaoContingenciaEPEC> createLiberarEmissaoContingenciaEPEC(LiberarEmissaoContingenciaEPEC value) {
        return new JAXBElement<LiberarEmissaoContingenciaEPEC>(_LiberarEmissaoContingenciaEPEC_QNAME, LiberarEmissaoContingenciaEPEC.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "exportarXMLResponse")
    public JAXBElement<ExportarXMLResponse> createExportarXMLResponse(ExportarXMLResponse value) {
        return new JAXBElement<ExportarXMLResponse>(_ExportarXMLResponse_QNAME, ExportarXMLResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "liberarEmissaoContingencia")
    public JAXBElement<LiberarEmissaoContingencia> createLiberarEmissaoContingencia(LiberarEmissaoContingencia value) {
        return new JAXBElement<LiberarEmissaoContingencia>(_LiberarEmissaoContingencia_QNAME, LiberarEmissaoContingencia.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "exportarXML3")
    public JAXBElement<ExportarXML3> createExportarXML3(ExportarXML3 value) {
        return new JAXBElement<ExportarXML3>(_ExportarXML3_QNAME, ExportarXML3.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "exportarXML2")
    public JAXBElement<ExportarXML2> createExportarXML2(ExportarXML2 value) {
        return new JAXBElement<ExportarXML2>(_ExportarXML2_QNAME, ExportarXML2.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "obterPDF")
    public JAXBElement<ObterPDF> createObterPDF(ObterPDF value) {
        return new JAXBElement<ObterPDF>(_ObterPDF_QNAME, ObterPDF.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "inutilizar")
    public JAXBElement<Inutilizar> createInutilizar(Inutilizar value) {
        return new JAXBElement<Inutilizar>(_Inutilizar_QNAME, Inutilizar.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "consultarStatusServico")
    public JAXBElement<ConsultarStatusServico> createConsultarStatusServico(ConsultarStatusServico value) {
        return new JAXBElement<ConsultarStatusServico>(_ConsultarStatusServico_QNAME, ConsultarStatusServico.class, null, value);
    }

    /**
     * Example: createEnviar(createEnviar()) first builds an empty Enviar through the no-argument
     * overload. It then returns a JAXBElement whose name is enviar in the service namespace, whose
     * declared type is Enviar and whose value is that new object. Marshalling it writes an enviar
     * root element holding the payload's bound content.
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "enviar")
    public JAXBElement<Enviar> createEnviar(Enviar value) {
        // Enviar.class is the declared type the marshaller checks the value against. If the value
        // is a subclass of Enviar, JAXB adds an xsi:type attribute naming the actual type, so
        // readers can rebuild the subclass.
        return new JAXBElement<Enviar>(_Enviar_QNAME, Enviar.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "consultarResponse")
    public JAXBElement<ConsultarResponse> createConsultarResponse(ConsultarResponse value) {
        return new JAXBElement<ConsultarResponse>(_ConsultarResponse_QNAME, ConsultarResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "liberarEmissaoContingenciaEPECResponse")
    public JAXBElement<LiberarEmissaoContingenciaEPECResponse> createLiberarEmissaoContingenciaEPECResponse(LiberarEmissaoContingenciaEPECResponse value) {
        return new JAXBElement<LiberarEmissaoContingenciaEPECResponse>(_LiberarEmissaoContingenciaEPECResponse_QNAME, LiberarEmissaoContingenciaEPECResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "obterListaPDFResponse")
    public JAXBElement<ObterListaPDFResponse> createObterListaPDFResponse(ObterListaPDFResponse value) {
        return new JAXBElement<ObterListaPDFResponse>(_ObterListaPDFResponse_QNAME, ObterListaPDFResponse.class, null, value);
    }

    /**
     * exportarXML, exportarXML2 and exportarXML3 are three separate declarations, each with its
     * own Response partner. Picking the wrong wrapper produces a well-formed document under the
     * wrong element name rather than an error here.
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "exportarXML")
    public JAXBElement<ExportarXML> createExportarXML(ExportarXML value) {
        return new JAXBElement<ExportarXML>(_ExportarXML_QNAME, ExportarXML.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "obterPDFResponse")
    public JAXBElement<ObterPDFResponse> createObterPDFResponse(ObterPDFResponse value) {
        return new JAXBElement<ObterPDFResponse>(_ObterPDFResponse_QNAME, ObterPDFResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "obterXMLResponse")
    public JAXBElement<ObterXMLResponse> createObterXMLResponse(ObterXMLResponse value) {
        return new JAXBElement<ObterXMLResponse>(_ObterXMLResponse_QNAME, ObterXMLResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "inutilizarResponse")
    public JAXBElement<InutilizarResponse> createInutilizarResponse(InutilizarResponse value) {
        return new JAXBElement<InutilizarResponse>(_InutilizarResponse_QNAME, InutilizarResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "consultarStatusServicoResponse")
    public JAXBElement<ConsultarStatusServicoResponse> createConsultarStatusServicoResponse(ConsultarStatusServicoResponse value) {
        return new JAXBElement<ConsultarStatusServicoResponse>(_ConsultarStatusServicoResponse_QNAME, ConsultarStatusServicoResponse.class, null, value);
    }

    /**
     * obterListaPDF and obterPDF are separate requests with separate classes. Their responses are
     * wrapped by createObterListaPDFResponse and createObterPDFResponse, which are declared
     * earlier in the class.
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "obterListaPDF")
    public JAXBElement<ObterListaPDF> createObterListaPDF(ObterListaPDF value) {
        return new JAXBElement<ObterListaPDF>(_ObterListaPDF_QNAME, ObterListaPDF.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "cancelar")
    public JAXBElement<Cancelar> createCancelar(Cancelar value) {
        return new JAXBElement<Cancelar>(_Cancelar_QNAME, Cancelar.class, null, value);
    }

    /**
     * This is the last of the fifteen request and response pairs. Adding an operation means adding
     * two QName constants, two plain factories and two wrapper methods, keeping each annotation's
     * name identical to its constant's local part.
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "liberarEmissaoContingenciaResponse")
    public JAXBElement<LiberarEmissaoContingenciaResponse> createLiberarEmissaoContingenciaResponse(LiberarEmissaoContingenciaResponse value) {
        return new JAXBElement<LiberarEmissaoContingenciaResponse>(_LiberarEmissaoContingenciaResponse_QNAME, LiberarEmissaoContingenciaResponse.class, null, value);
    }

}
