/*
 * Registers with JAXB the classes and global elements of one XML namespace, so a JAXBContext built
 * for this package or this class can marshal and unmarshal them. Its no-argument create methods
 * return new, empty instances of the bound classes. Its one-argument overloads wrap an instance in
 * a JAXBElement named by one of the shared QName constants. A request is built with the
 * no-argument method, filled in, then wrapped by the matching overload before marshalling; an
 * incoming element such as obterPDFResponse unmarshals into a class whose getReturn holds the
 * result. The only state is static final QName values, so one instance can serve any number of
 * calls.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private static final QName _ConsultarStatusServico_QNAME = new QName("http://www.alnevan.com.br/nfe", "consultarStatusServico");
    private static final QName _ExportarLoteXML_QNAME = new QName("http://www.alnevan.com.br/nfe", "exportarLoteXML");
    /**
     * Response elements get their own constants, separate from the request constant with the same
     * stem, because each overload below names exactly one element: consultar and consultarResponse
     * are separate roots with separate classes.
     */
    private static final QName _ConsultarResponse_QNAME = new QName("http://www.alnevan.com.br/nfe", "consultarResponse");
    private static final QName _Enviar_QNAME = new QName("http://www.alnevan.com.br/nfe", "enviar");
    private static final QName _ObterPDF_QNAME = new QName("http://www.alnevan.com.br/nfe", "obterPDF");
    private static final QName _Inutilizar_QNAME = new QName("http://www.alnevan.com.br/nfe", "inutilizar");
    /**
     * As with every constant here, the local part must be spelled exactly as in the overload's
     * annotation, case included, because QName comparison is case-sensitive;
     * consultarStatusServicoResponse and consultarstatusservicoresponse would be different
     * elements.
     */
    private static final QName _ConsultarStatusServicoResponse_QNAME = new QName("http://www.alnevan.com.br/nfe", "consultarStatusServicoResponse");
    private static final QName _ExportarLoteXMLResponse_QNAME = new QName("http://www.alnevan.com.br/nfe", "exportarLoteXMLResponse");
    private static final QName _Cancelar_QNAME = new QName("http://www.alnevan.com.br/nfe", "cancelar");
    /**
     * cancelar2 is a separate element with its own class Cancelar2 and its own overload, not a
     * second name for Cancelar; consultar2 and inutilizar2 follow the same pattern.
     */
    private static final QName _Cancelar2_QNAME = new QName("http://www.alnevan.com.br/nfe", "cancelar2");
    private static final QName _ObterPDFResponse_QNAME = new QName("http://www.alnevan.com.br/nfe", "obterPDFResponse");
    private static final QName _InutilizarResponse_QNAME = new QName("http://www.alnevan.com.br/nfe", "inutilizarResponse");
    private static final QName _ObterXMLResponse_QNAME = new QName("http://www.alnevan.com.br/nfe", "obterXMLResponse");
    private static final QName _EnviarResponse_QNAME = new QName("http://www.alnevan.com.br/nfe", "enviarResponse");
    /**
     * This name wraps an ObterRetornoEnvioResponse, inside which the result sits in a child
     * element named return.
     */
    private static final QName _ObterRetornoEnvioResponse_QNAME = new QName("http://www.alnevan.com.br/nfe", "obterRetornoEnvioResponse");
    private static final QName _ObterXML_QNAME = new QName("http://www.alnevan.com.br/nfe", "obterXML");
    private static final QName _EnviarEmail_QNAME = new QName("http://www.alnevan.com.br/nfe", "enviarEmail");
    private static final QName _CancelarResponse_QNAME = new QName("http://www.alnevan.com.br/nfe", "cancelarResponse");
    private static final QName _Cancelar2Response_QNAME = new QName("http://www.alnevan.com.br/nfe", "cancelar2Response");
    private static final QName _Consultar_QNAME = new QName("http://www.alnevan.com.br/nfe", "consultar");
    private static final QName _Consultar2_QNAME = new QName("http://www.alnevan.com.br/nfe", "consultar2");
    private static final QName _Inutilizar2Response_QNAME = new QName("http://www.alnevan.com.br/nfe", "inutilizar2Response");
    private static final QName _Inutilizar2_QNAME = new QName("http://www.alnevan.com.br/nfe", "inutilizar2");
    private static final QName _EnviarEmailResponse_QNAME = new QName("http://www.alnevan.com.br/nfe", "enviarEmailResponse");
    private static final QName _ObterRetornoEnvio_QNAME = new QName("http://www.alnevan.com.br/nfe", "obterRetornoEnvio");
    /**
     * Each constant is read by exactly one overload below, and their order here has no effect,
     * since JAXB finds the elements through the annotated methods rather than through these
     * fields.
     */
    private static final QName _Consultar2Response_QNAME = new QName("http://www.alnevan.com.br/nfe", "consultar2Response");

    /**
     * JAXB creates the registry reflectively, so this public no-argument constructor has to
     * remain; there is no instance state to set up.
     */
    public ObjectFactory() {
    }

    /**
     * Each no-argument create method builds a new instance on every call, with nothing cached or
     * shared, so changes made to one result never show up in another.
     */
    public ExportarLoteXMLResponse createExportarLoteXMLResponse() {
        return new ExportarLoteXMLResponse();
    }

    /**
     * Cancelar has both this method and createCancelar(Cancelar), told apart only by parameter:
     * this one makes the object, the other names it as the cancelar element for marshalling.
     */
    public Cancelar createCancelar() {
        return new Cancelar();
    }

    public ConsultarStatusServicoResponse createConsultarStatusServicoResponse() {
        return new ConsultarStatusServicoResponse();
    }

    /**
     * An ObterPDFResponse made here returns null from getReturn until setReturn supplies a
     * RetDocumentoPDF.
     */
    public ObterPDFResponse createObterPDFResponse() {
        return new ObterPDFResponse();
    }

    public InutilizarResponse createInutilizarResponse() {
        return new InutilizarResponse();
    }

    public ObterXMLResponse createObterXMLResponse() {
        return new ObterXMLResponse();
    }

    public Cancelar2 createCancelar2() {
        return new Cancelar2();
    }

    public ConsultarResponse createConsultarResponse() {
        return new ConsultarResponse();
    }

    public Enviar createEnviar() {
        return new Enviar();
    }

    public ConsultarStatusServico createConsultarStatusServico() {
        return new ConsultarStatusServico();
    }

    public ExportarLoteXML createExportarLoteXML() {
        return new ExportarLoteXML();
    }

    public Inutilizar createInutilizar() {
        return new Inutilizar();
    }

    public ObterPDF createObterPDF() {
        return new ObterPDF();
    }

    public Inutilizar2Response createInutilizar2Response() {
        return new Inutilizar2Response();
    }

    public EnviarEmailResponse createEnviarEmailResponse() {
        return new EnviarEmailResponse();
    }

    /**
     * ObterRetornoEnvio carries a single id string; the matching response class,
     * ObterRetornoEnvioResponse, holds a RetConsultaEnvioNFe instead.
     */
    public ObterRetornoEnvio createObterRetornoEnvio() {
        return new ObterRetornoEnvio();
    }

    public Consultar2Response createConsultar2Response() {
        return new Consultar2Response();
    }

    public Inutilizar2 createInutilizar2() {
        return new Inutilizar2();
    }

    /**
     * ObterXML has the same single chaveAcesso field as ObterPDF, so the same key value fits
     * either request; they differ in class and element name, not in content.
     */
    public ObterXML createObterXML() {
        return new ObterXML();
    }

    public EnviarResponse createEnviarResponse() {
        return new EnviarResponse();
    }

    /**
     * An ObterRetornoEnvioResponse from here starts with a null return; unlike ObterRetornoEnvio,
     * whose id is a plain string, it holds a structured RetConsultaEnvioNFe.
     */
    public ObterRetornoEnvioResponse createObterRetornoEnvioResponse() {
        return new ObterRetornoEnvioResponse();
    }

    public CancelarResponse createCancelarResponse() {
        return new CancelarResponse();
    }

    public Cancelar2Response createCancelar2Response() {
        return new Cancelar2Response();
    }

    public Consultar createConsultar() {
        return new Consultar();
    }

    public Consultar2 createConsultar2() {
        return new Consultar2();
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

    public LocalRetirada createLocalRetirada() {
        return new LocalRetirada();
    }

    public Icmssn300 createIcmssn300() {
        return new Icmssn300();
    }

    public Cofinsnt createCofinsnt() {
        return new Cofinsnt();
    }

    public InfoPagamento createInfoPagamento() {
        return new InfoPagamento();
    }

    public Compras createCompras() {
        return new Compras();
    }

    public Icmsn70 createIcmsn70() {
        return new Icmsn70();
    }

    public Totais createTotais() {
        return new Totais();
    }

    public PisAliq createPisAliq() {
        return new PisAliq();
    }

    public Ii createIi() {
        return new Ii();
    }

    public Pisst createPisst() {
        return new Pisst();
    }

    public Item createItem() {
        return new Item();
    }

    public IpiTrib createIpiTrib() {
        return new IpiTrib();
    }

    public IcmsPartilha createIcmsPartilha() {
        return new IcmsPartilha();
    }

    public PisOutros createPisOutros() {
        return new PisOutros();
    }

    public RetCancelamentoNFe createRetCancelamentoNFe() {
        return new RetCancelamentoNFe();
    }

    public Destinatario createDestinatario() {
        return new Destinatario();
    }

    public Fatura createFatura() {
        return new Fatura();
    }

    public InfoContribuinte createInfoContribuinte() {
        return new InfoContribuinte();
    }

    public Rastreabilidade createRastreabilidade() {
        return new Rastreabilidade();
    }

    public Icmsn00 createIcmsn00() {
        return new Icmsn00();
    }

    /**
     * RetDocumentoPDF is the type of ObterPDFResponse's return field, so a response assembled by
     * hand needs an instance from here passed to setReturn.
     */
    public RetDocumentoPDF createRetDocumentoPDF() {
        return new RetDocumentoPDF();
    }

    public Icmssn400 createIcmssn400() {
        return new Icmssn400();
    }

    public FornecimentoDiario createFornecimentoDiario() {
        return new FornecimentoDiario();
    }

    public DeducaoCana createDeducaoCana() {
        return new DeducaoCana();
    }

    public CofinsQtde createCofinsQtde() {
        return new CofinsQtde();
    }

    public Adicao createAdicao() {
        return new Adicao();
    }

    public Icmsn90 createIcmsn90() {
        return new Icmsn90();
    }

    public RegistroCana createRegistroCana() {
        return new RegistroCana();
    }

    public InfoExportacao createInfoExportacao() {
        return new InfoExportacao();
    }

    public Medicamento createMedicamento() {
        return new Medicamento();
    }

    public Icmsn10 createIcmsn10() {
        return new Icmsn10();
    }

    public Lacre createLacre() {
        return new Lacre();
    }

    public Veiculo createVeiculo() {
        return new Veiculo();
    }

    public RefNFP createRefNFP() {
        return new RefNFP();
    }

    public Cofinsst createCofinsst() {
        return new Cofinsst();
    }

    /**
     * RetConsultaEnvioNFe is the type held by ObterRetornoEnvioResponse under return; it gets no
     * element declaration of its own here.
     */
    public RetConsultaEnvioNFe createRetConsultaEnvioNFe() {
        return new RetConsultaEnvioNFe();
    }

    public RetExportacaoXML createRetExportacaoXML() {
        return new RetExportacaoXML();
    }

    public InfoFisco createInfoFisco() {
        return new InfoFisco();
    }

    public Icmsst createIcmsst() {
        return new Icmsst();
    }

    public RetEnvioNFe createRetEnvioNFe() {
        return new RetEnvioNFe();
    }

    public Reboque createReboque() {
        return new Reboque();
    }

    public RefNFe createRefNFe() {
        return new RefNFe();
    }

    public RetConsultaNFe createRetConsultaNFe() {
        return new RetConsultaNFe();
    }

    public Icmsn20 createIcmsn20() {
        return new Icmsn20();
    }

    public Di createDi() {
        return new Di();
    }

    public Icmssn101 createIcmssn101() {
        return new Icmssn101();
    }

    public CofinsAliq createCofinsAliq() {
        return new CofinsAliq();
    }

    public Icmssn103 createIcmssn103() {
        return new Icmssn103();
    }

    public Icmssn102 createIcmssn102() {
        return new Icmssn102();
    }


    public Icmssn500 createIcmssn500() {
        return new Icmssn500();
    }

    public RetInutilizacao createRetInutilizacao() {
        return new RetInutilizacao();
    }

    public Icmssn900 createIcmssn900() {
        return new Icmssn900();
    }

    public Protocolo createProtocolo() {
        return new Protocolo();
    }

    public Ipint createIpint() {
        return new Ipint();
    }

    public RetStatusServico createRetStatusServico() {
        return new RetStatusServico();
    }

    public Icmsn30 createIcmsn30() {
        return new Icmsn30();
    }

    public RetDocumentoXML createRetDocumentoXML() {
        return new RetDocumentoXML();
    }

    public Issqn createIssqn() {
        return new Issqn();
    }

    public Armamento createArmamento() {
        return new Armamento();
    }

    public Combustivel createCombustivel() {
        return new Combustivel();
    }

    public Duplicata createDuplicata() {
        return new Duplicata();
    }

    public Devolucao createDevolucao() {
        return new Devolucao();
    }

    public Transportadora createTransportadora() {
        return new Transportadora();
    }

    public Emitente createEmitente() {
        return new Emitente();
    }

    public Volume createVolume() {
        return new Volume();
    }

    public RefECF createRefECF() {
        return new RefECF();
    }

    public Fisco createFisco() {
        return new Fisco();
    }

    public Icmsn41 createIcmsn41() {
        return new Icmsn41();
    }

    public Nf createNf() {
        return new Nf();
    }

    public Icmsn40 createIcmsn40() {
        return new Icmsn40();
    }

    public Pisnt createPisnt() {
        return new Pisnt();
    }

    public RetencaoTransporte createRetencaoTransporte() {
        return new RetencaoTransporte();
    }

    public Icmssn202 createIcmssn202() {
        return new Icmssn202();
    }

    public Icmssn201 createIcmssn201() {
        return new Icmssn201();
    }

    public CofinsOutros createCofinsOutros() {
        return new CofinsOutros();
    }

    public Icmssn203 createIcmssn203() {
        return new Icmssn203();
    }

    public VeiculoTransporte createVeiculoTransporte() {
        return new VeiculoTransporte();
    }

    public IcmsufDestinatario createIcmsufDestinatario() {
        return new IcmsufDestinatario();
    }

    public Icmsn51 createIcmsn51() {
        return new Icmsn51();
    }

    public Icmsn50 createIcmsn50() {
        return new Icmsn50();
    }

    public RefCTe createRefCTe() {
        return new RefCTe();
    }

    public AutorizacaoXML createAutorizacaoXML() {
        return new AutorizacaoXML();
    }

    public Exportacao createExportacao() {
        return new Exportacao();
    }

    public Icmsn60 createIcmsn60() {
        return new Icmsn60();
    }

    public ProcessoReferenciado createProcessoReferenciado() {
        return new ProcessoReferenciado();
    }

    public RefNF createRefNF() {
        return new RefNF();
    }

    public PisQtde createPisQtde() {
        return new PisQtde();
    }


    /**
     * Each annotated overload declares a global element and builds its JAXBElement from the shared
     * QName, the class literal as declared type, and a null scope, which JAXBElement treats as
     * global to match the annotation's default scope. The value is kept by reference, so changes
     * made to it before marshalling are still written; a null value gives an element whose isNil
     * reports true.
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "consultarStatusServico")
    public JAXBElement<ConsultarStatusServico> createConsultarStatusServico(ConsultarStatusServico value) {
        return new JAXBElement<ConsultarStatusServico>(_ConsultarStatusServico_QNAME, ConsultarStatusServico.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "exportarLoteXML")
    public JAXBElement<ExportarLoteXML> createExportarLoteXML(ExportarLoteXML value) {
        return new JAXBElement<ExportarLoteXML>(_ExportarLoteXML_QNAME, ExportarLoteXML.class, null, value);
    }

    /**
     * Unmarshalling a document whose root is consultarResponse yields a JAXBElement through this
     * declaration, and getValue on it returns the ConsultarResponse inside.
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "consultarResponse")
    public JAXBElement<ConsultarResponse> createConsultarResponse(ConsultarResponse value) {
        return new JAXBElement<ConsultarResponse>(_ConsultarResponse_QNAME, ConsultarResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "enviar")
    public JAXBElement<Enviar> createEnviar(Enviar value) {
        return new JAXBElement<Enviar>(_Enviar_QNAME, Enviar.class, null, value);
    }

    /**
     * Marshalling the element returned here writes the ObterPDF fields as its children, in the
     * order that class's propOrder fixes, which is just chaveAcesso.
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "obterPDF")
    public JAXBElement<ObterPDF> createObterPDF(ObterPDF value) {
        return new JAXBElement<ObterPDF>(_ObterPDF_QNAME, ObterPDF.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "inutilizar")
    public JAXBElement<Inutilizar> createInutilizar(Inutilizar value) {
        return new JAXBElement<Inutilizar>(_Inutilizar_QNAME, Inutilizar.class, null, value);
    }

    /**
     * The local name appears twice, once as annotation text and once through
     * _ConsultarStatusServicoResponse_QNAME, so renaming only one of them splits the element JAXB
     * reads from the one this method writes.
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "consultarStatusServicoResponse")
    public JAXBElement<ConsultarStatusServicoResponse> createConsultarStatusServicoResponse(ConsultarStatusServicoResponse value) {
        return new JAXBElement<ConsultarStatusServicoResponse>(_ConsultarStatusServicoResponse_QNAME, ConsultarStatusServicoResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "exportarLoteXMLResponse")
    public JAXBElement<ExportarLoteXMLResponse> createExportarLoteXMLResponse(ExportarLoteXMLResponse value) {
        return new JAXBElement<ExportarLoteXMLResponse>(_ExportarLoteXMLResponse_QNAME, ExportarLoteXMLResponse.class, null, value);
    }

    /**
     * Shares its name with the no-argument createCancelar; Java picks this one only when a
     * Cancelar is passed, so a call with no argument never produces an element.
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "cancelar")
    public JAXBElement<Cancelar> createCancelar(Cancelar value) {
        return new JAXBElement<Cancelar>(_Cancelar_QNAME, Cancelar.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "cancelar2")
    public JAXBElement<Cancelar2> createCancelar2(Cancelar2 value) {
        return new JAXBElement<Cancelar2>(_Cancelar2_QNAME, Cancelar2.class, null, value);
    }

    /**
     * The wrapped ObterPDFResponse writes its RetDocumentoPDF under a child named return, so the
     * result sits one level below obterPDFResponse, not directly in it.
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "obterPDFResponse")
    public JAXBElement<ObterPDFResponse> createObterPDFResponse(ObterPDFResponse value) {
        return new JAXBElement<ObterPDFResponse>(_ObterPDFResponse_QNAME, ObterPDFResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "inutilizarResponse")
    public JAXBElement<InutilizarResponse> createInutilizarResponse(InutilizarResponse value) {
        return new JAXBElement<InutilizarResponse>(_InutilizarResponse_QNAME, InutilizarResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "obterXMLResponse")
    public JAXBElement<ObterXMLResponse> createObterXMLResponse(ObterXMLResponse value) {
        return new JAXBElement<ObterXMLResponse>(_ObterXMLResponse_QNAME, ObterXMLResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "enviarResponse")
    public JAXBElement<EnviarResponse> createEnviarResponse(EnviarResponse value) {
        return new JAXBElement<EnviarResponse>(_EnviarResponse_QNAME, EnviarResponse.class, null, value);
    }

    /**
     * Same shape as obterPDFResponse: a single return child, here holding a RetConsultaEnvioNFe.
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "obterRetornoEnvioResponse")
    public JAXBElement<ObterRetornoEnvioResponse> createObterRetornoEnvioResponse(ObterRetornoEnvioResponse value) {
        return new JAXBElement<ObterRetornoEnvioResponse>(_ObterRetornoEnvioResponse_QNAME, ObterRetornoEnvioResponse.class, null, value);
    }

    /**
     * Pairs with createObterXML(): the object built there, with chaveAcesso set, is passed here to
     * become the obterXML root.
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "obterXML")
    public JAXBElement<ObterXML> createObterXML(ObterXML value) {
        return new JAXBElement<ObterXML>(_ObterXML_QNAME, ObterXML.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "enviarEmail")
    public JAXBElement<EnviarEmail> createEnviarEmail(EnviarEmail value) {
        return new JAXBElement<EnviarEmail>(_EnviarEmail_QNAME, EnviarEmail.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "cancelarResponse")
    public JAXBElement<CancelarResponse> createCancelarResponse(CancelarResponse value) {
        return new JAXBElement<CancelarResponse>(_CancelarResponse_QNAME, CancelarResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "cancelar2Response")
    public JAXBElement<Cancelar2Response> createCancelar2Response(Cancelar2Response value) {
        return new JAXBElement<Cancelar2Response>(_Cancelar2Response_QNAME, Cancelar2Response.class, null, value);
    }

    /**
     * consultar and consultar2 each map to their own class here; unmarshalling tells them apart by
     * root element name, so a document rooted at consultar2 yields a Consultar2, never a
     * Consultar.
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "consultar")
    public JAXBElement<Consultar> createConsultar(Consultar value) {
        return new JAXBElement<Consultar>(_Consultar_QNAME, Consultar.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "consultar2")
    public JAXBElement<Consultar2> createConsultar2(Consultar2 value) {
        return new JAXBElement<Consultar2>(_Consultar2_QNAME, Consultar2.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "inutilizar2Response")
    public JAXBElement<Inutilizar2Response> createInutilizar2Response(Inutilizar2Response value) {
        return new JAXBElement<Inutilizar2Response>(_Inutilizar2Response_QNAME, Inutilizar2Response.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "inutilizar2")
    public JAXBElement<Inutilizar2> createInutilizar2(Inutilizar2 value) {
        return new JAXBElement<Inutilizar2>(_Inutilizar2_QNAME, Inutilizar2.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "enviarEmailResponse")
    public JAXBElement<EnviarEmailResponse> createEnviarEmailResponse(EnviarEmailResponse value) {
        return new JAXBElement<EnviarEmailResponse>(_EnviarEmailResponse_QNAME, EnviarEmailResponse.class, null, value);
    }

    /**
     * The id set on ObterRetornoEnvio becomes the only child of the obterRetornoEnvio element
     * written from this wrapper.
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "obterRetornoEnvio")
    public JAXBElement<ObterRetornoEnvio> createObterRetornoEnvio(ObterRetornoEnvio value) {
        return new JAXBElement<ObterRetornoEnvio>(_ObterRetornoEnvio_QNAME, ObterRetornoEnvio.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "consultar2Response")
    public JAXBElement<Consultar2Response> createConsultar2Response(Consultar2Response value) {
        return new JAXBElement<Consultar2Response>(_Consultar2Response_QNAME, Consultar2Response.class, null, value);
    }

}
