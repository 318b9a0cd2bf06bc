package br.com.alnevan.nfe.evento;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the br.com.alnevan.nfe.evento package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Each QName must match both the element's namespace and local name in the schema exactly, or
     * JAXB cannot match the root element when unmarshalling.
     */
    private final static QName _RegistrarCartaCorrecao2_QNAME = new QName("http://www.alnevan.com.br/nfe",
            "registrarCartaCorrecao2");
    private final static QName _RegistrarCancelamentoResponse_QNAME = new QName("http://www.alnevan.com.br/nfe",
            "registrarCancelamentoResponse");
    private final static QName _RegistrarCancelamento_QNAME = new QName("http://www.alnevan.com.br/nfe",
            "registrarCancelamento");
    private final static QName _RegistrarCartaCorrecao_QNAME = new QName("http://www.alnevan.com.br/nfe",
            "registrarCartaCorrecao");
    private final static QName _RegistrarManifestacao_QNAME = new QName("http://www.alnevan.com.br/nfe",
            "registrarManifestacao");
    private final static QName _RegistrarManifestacaoResponse_QNAME = new QName("http://www.alnevan.com.br/nfe",
            "registrarManifestacaoResponse");
    private final static QName _ObterXMLEventoResponse_QNAME = new QName("http://www.alnevan.com.br/nfe",
            "obterXMLEventoResponse");
    private final static QName _RegistrarCartaCorrecao2Response_QNAME = new QName("http://www.alnevan.com.br/nfe",
            "registrarCartaCorrecao2Response");
    private final static QName _ObterPDFCCe_QNAME = new QName("http://www.alnevan.com.br/nfe", "obterPDFCCe");
    private final static QName _ObterXMLEvento_QNAME = new QName("http://www.alnevan.com.br/nfe", "obterXMLEvento");
    private final static QName _ObterPDFCCeResponse_QNAME = new QName("http://www.alnevan.com.br/nfe",
            "obterPDFCCeResponse");
    private final static QName _RegistrarCartaCorrecaoResponse_QNAME = new QName("http://www.alnevan.com.br/nfe",
            "registrarCartaCorrecaoResponse");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: br.com.alnevan.nfe.evento
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link RegistrarManifestacaoResponse }
     * 
     */
    public RegistrarManifestacaoResponse createRegistrarManifestacaoResponse() {
        return new RegistrarManifestacaoResponse();
    }

    /**
     * Create an instance of {@link RegistrarCartaCorrecao2 }
     * 
     */
    public RegistrarCartaCorrecao2 createRegistrarCartaCorrecao2() {
        return new RegistrarCartaCorrecao2();
    }

    /**
     * Create an instance of {@link RegistrarCancelamentoResponse }
     * 
     */
    public RegistrarCancelamentoResponse createRegistrarCancelamentoResponse() {
        return new RegistrarCancelamentoResponse();
    }

    /**
     * Create an instance of {@link RegistrarCancelamento }
     * 
     */
    public RegistrarCancelamento createRegistrarCancelamento() {
        return new RegistrarCancelamento();
    }

    /**
     * Create an instance of {@link RegistrarCartaCorrecao }
     * 
     */
    public RegistrarCartaCorrecao createRegistrarCartaCorrecao() {
        return new RegistrarCartaCorrecao();
    }

    /**
     * Create an instance of {@link RegistrarManifestacao }
     * 
     */
    public RegistrarManifestacao createRegistrarManifestacao() {
        return new RegistrarManifestacao();
    }

    /**
     * Create an instance of {@link RegistrarCartaCorrecao2Response }
     * 
     */
    public RegistrarCartaCorrecao2Response createRegistrarCartaCorrecao2Response() {
        return new RegistrarCartaCorrecao2Response();
    }

    /**
     * Create an instance of {@link ObterPDFCCe }
     * 
     */
    public ObterPDFCCe createObterPDFCCe() {
        return new ObterPDFCCe();
    }

    /**
     * Create an instance of {@link ObterXMLEvento }
     * 
     */
    public ObterXMLEvento createObterXMLEvento() {
        return new ObterXMLEvento();
    }

    /**
     * Create an instance of {@link ObterPDFCCeResponse }
     * 
     */
    public ObterPDFCCeResponse createObterPDFCCeResponse() {
        return new ObterPDFCCeResponse();
    }

    /**
     * Create an instance of {@link RegistrarCartaCorrecaoResponse }
     * 
     */
    public RegistrarCartaCorrecaoResponse createRegistrarCartaCorrecaoResponse() {
        return new RegistrarCartaCorrecaoResponse();
    }

    /**
     * Create an instance of {@link ObterXMLEventoResponse }
     * 
     */
    public ObterXMLEventoResponse createObterXMLEventoResponse() {
        return new ObterXMLEventoResponse();
    }

    /**
     * Create an instance of {@link RetPadrao }
     * 
     */
    public RetPadrao createRetPadrao() {
        return new RetPadrao();
    }

    /**
     * Create an instance of {@link RetDocumentoPDF }
     * 
     */
    public RetDocumentoPDF createRetDocumentoPDF() {
        return new RetDocumentoPDF();
    }

    /**
     * Create an instance of {@link RetDocumentoXML }
     * 
     */
    public RetDocumentoXML createRetDocumentoXML() {
        return new RetDocumentoXML();
    }

    /**
     * Create an instance of {@link RetEvento }
     * 
     */
    public RetEvento createRetEvento() {
        return new RetEvento();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link RegistrarCartaCorrecao2 }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "registrarCartaCorrecao2")
    public JAXBElement<RegistrarCartaCorrecao2> createRegistrarCartaCorrecao2(RegistrarCartaCorrecao2 value) {
        // The null scope argument declares this as a global element, not one that is local to some
        // other type.
        return new JAXBElement<RegistrarCartaCorrecao2>(_RegistrarCartaCorrecao2_QNAME,
                RegistrarCartaCorrecao2.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link RegistrarCancelamentoResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "registrarCancelamentoResponse")
    public JAXBElement<RegistrarCancelamentoResponse> createRegistrarCancelamentoResponse(
            RegistrarCancelamentoResponse value) {
        return new JAXBElement<RegistrarCancelamentoResponse>(_RegistrarCancelamentoResponse_QNAME,
                RegistrarCancelamentoResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link RegistrarCancelamento }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "registrarCancelamento")
    public JAXBElement<RegistrarCancelamento> createRegistrarCancelamento(RegistrarCancelamento value) {
        // The value is wrapped as given, with no copy or validation, and it may be null.
        return new JAXBElement<RegistrarCancelamento>(_RegistrarCancelamento_QNAME, RegistrarCancelamento.class,
                null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link RegistrarCartaCorrecao }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "registrarCartaCorrecao")
    public JAXBElement<RegistrarCartaCorrecao> createRegistrarCartaCorrecao(RegistrarCartaCorrecao value) {
        return new JAXBElement<RegistrarCartaCorrecao>(_RegistrarCartaCorrecao_QNAME, RegistrarCartaCorrecao.class,
                null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link RegistrarManifestacao }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "registrarManifestacao")
    public JAXBElement<RegistrarManifestacao> createRegistrarManifestacao(RegistrarManifestacao value) {
        return new JAXBElement<RegistrarManifestacao>(_RegistrarManifestacao_QNAME, RegistrarManifestacao.class,
                null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link RegistrarManifestacaoResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "registrarManifestacaoResponse")
    public JAXBElement<RegistrarManifestacaoResponse> createRegistrarManifestacaoResponse(
            RegistrarManifestacaoResponse value) {
        return new JAXBElement<RegistrarManifestacaoResponse>(_RegistrarManifestacaoResponse_QNAME,
                RegistrarManifestacaoResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ObterXMLEventoResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "obterXMLEventoResponse")
    public JAXBElement<ObterXMLEventoResponse> createObterXMLEventoResponse(ObterXMLEventoResponse value) {
        return new JAXBElement<ObterXMLEventoResponse>(_ObterXMLEventoResponse_QNAME, ObterXMLEventoResponse.class,
                null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link RegistrarCartaCorrecao2Response }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "registrarCartaCorrecao2Response")
    public JAXBElement<RegistrarCartaCorrecao2Response> createRegistrarCartaCorrecao2Response(
            RegistrarCartaCorrecao2Response value) {
        return new JAXBElement<RegistrarCartaCorrecao2Response>(_RegistrarCartaCorrecao2Response_QNAME,
                RegistrarCartaCorrecao2Response.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ObterPDFCCe
     * }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "obterPDFCCe")
    public JAXBElement<ObterPDFCCe> createObterPDFCCe(ObterPDFCCe value) {
        // Same pattern: the QName constant, the declared class, a global scope and the value
        // passed in unchanged.
        return new JAXBElement<ObterPDFCCe>(_ObterPDFCCe_QNAME, ObterPDFCCe.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ObterXMLEvento
     * }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "obterXMLEvento")
    public JAXBElement<ObterXMLEvento> createObterXMLEvento(ObterXMLEvento value) {
        return new JAXBElement<ObterXMLEvento>(_ObterXMLEvento_QNAME, ObterXMLEvento.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ObterPDFCCeResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "obterPDFCCeResponse")
    public JAXBElement<ObterPDFCCeResponse> createObterPDFCCeResponse(ObterPDFCCeResponse value) {
        return new JAXBElement<ObterPDFCCeResponse>(_ObterPDFCCeResponse_QNAME, ObterPDFCCeResponse.class, null,
                value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link RegistrarCartaCorrecaoResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "registrarCartaCorrecaoResponse")
    public JAXBElement<RegistrarCartaCorrecaoResponse> createRegistrarCartaCorrecaoResponse(
            RegistrarCartaCorrecaoResponse value) {
        return new JAXBElement<RegistrarCartaCorrecaoResponse>(_RegistrarCartaCorrecaoResponse_QNAME,
                RegistrarCartaCorrecaoResponse.class, null, value);
    }

}
