package br.com.alnevan.nfe.admin;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the br.com.alnevan.nfe.admin package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups.
 * Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Every root element uses the alnevan nfe namespace. These names must match the XmlElementDecl
     * annotations below, or marshalled roots will not resolve.
     */
    private final static QName _GerarLogErroCancelamento_QNAME = new QName("http://www.alnevan.com.br/nfe", "gerarLogErroCancelamento");
    private final static QName _EnviarNotificacao_QNAME = new QName("http://www.alnevan.com.br/nfe", "enviarNotificacao");
    private final static QName _EnviarNotificacaoAnexosResponse_QNAME = new QName("http://www.alnevan.com.br/nfe", "enviarNotificacaoAnexosResponse");
    private final static QName _EnviarNotificacaoAnexos_QNAME = new QName("http://www.alnevan.com.br/nfe", "enviarNotificacaoAnexos");
    private final static QName _EnviarNotificacaoResponse_QNAME = new QName("http://www.alnevan.com.br/nfe", "enviarNotificacaoResponse");
    private final static QName _GerarLogErroCancelamentoResponse_QNAME = new QName("http://www.alnevan.com.br/nfe", "gerarLogErroCancelamentoResponse");
    private final static QName _GerarLogErroEnvio_QNAME = new QName("http://www.alnevan.com.br/nfe", "gerarLogErroEnvio");
    private final static QName _ImportarXMLResponse_QNAME = new QName("http://www.alnevan.com.br/nfe", "importarXMLResponse");
    private final static QName _GerarLogErroEnvioResponse_QNAME = new QName("http://www.alnevan.com.br/nfe", "gerarLogErroEnvioResponse");
    private final static QName _GerarLogErroInutilizacaoResponse_QNAME = new QName("http://www.alnevan.com.br/nfe", "gerarLogErroInutilizacaoResponse");
    private final static QName _GerarLogErroInutilizacao_QNAME = new QName("http://www.alnevan.com.br/nfe", "gerarLogErroInutilizacao");
    private final static QName _ImportarXML_QNAME = new QName("http://www.alnevan.com.br/nfe", "importarXML");
    /**
     * An empty namespace marks dados as unqualified, which is why it uses a separate QName from
     * the root elements.
     */
    private final static QName _ImportarXMLDados_QNAME = new QName("", "dados");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: br.com.alnevan.nfe.admin
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link EnviarNotificacaoAnexosResponse }
     * 
     */
    public EnviarNotificacaoAnexosResponse createEnviarNotificacaoAnexosResponse() {
        // Each no-argument create method only calls the constructor. JAXB reads the XmlRegistry to
        // find the classes in this package.
        return new EnviarNotificacaoAnexosResponse();
    }

    /**
     * Create an instance of {@link EnviarNotificacaoAnexos }
     * 
     */
    public EnviarNotificacaoAnexos createEnviarNotificacaoAnexos() {
        return new EnviarNotificacaoAnexos();
    }

    /**
     * Create an instance of {@link EnviarNotificacaoResponse }
     * 
     */
    public EnviarNotificacaoResponse createEnviarNotificacaoResponse() {
        return new EnviarNotificacaoResponse();
    }

    /**
     * Create an instance of {@link GerarLogErroCancelamentoResponse }
     * 
     */
    public GerarLogErroCancelamentoResponse createGerarLogErroCancelamentoResponse() {
        return new GerarLogErroCancelamentoResponse();
    }

    /**
     * Create an instance of {@link GerarLogErroCancelamento }
     * 
     */
    public GerarLogErroCancelamento createGerarLogErroCancelamento() {
        return new GerarLogErroCancelamento();
    }

    /**
     * Create an instance of {@link EnviarNotificacao }
     * 
     */
    public EnviarNotificacao createEnviarNotificacao() {
        return new EnviarNotificacao();
    }

    /**
     * Create an instance of {@link GerarLogErroInutilizacao }
     * 
     */
    public GerarLogErroInutilizacao createGerarLogErroInutilizacao() {
        return new GerarLogErroInutilizacao();
    }

    /**
     * Create an instance of {@link ImportarXML }
     * 
     */
    public ImportarXML createImportarXML() {
        return new ImportarXML();
    }

    /**
     * Create an instance of {@link GerarLogErroEnvio }
     * 
     */
    public GerarLogErroEnvio createGerarLogErroEnvio() {
        return new GerarLogErroEnvio();
    }

    /**
     * Create an instance of {@link ImportarXMLResponse }
     * 
     */
    public ImportarXMLResponse createImportarXMLResponse() {
        return new ImportarXMLResponse();
    }

    /**
     * Create an instance of {@link GerarLogErroEnvioResponse }
     * 
     */
    public GerarLogErroEnvioResponse createGerarLogErroEnvioResponse() {
        return new GerarLogErroEnvioResponse();
    }

    /**
     * Create an instance of {@link GerarLogErroInutilizacaoResponse }
     * 
     */
    public GerarLogErroInutilizacaoResponse createGerarLogErroInutilizacaoResponse() {
        return new GerarLogErroInutilizacaoResponse();
    }

    /**
     * Create an instance of {@link EnvInfoDestinatario }
     * 
     */
    public EnvInfoDestinatario createEnvInfoDestinatario() {
        return new EnvInfoDestinatario();
    }

    /**
     * Create an instance of {@link RetPadrao }
     * 
     */
    public RetPadrao createRetPadrao() {
        return new RetPadrao();
    }

    /**
     * Create an instance of {@link EnvInfoAnexo }
     * 
     */
    public EnvInfoAnexo createEnvInfoAnexo() {
        return new EnvInfoAnexo();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GerarLogErroCancelamento }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "gerarLogErroCancelamento")
    public JAXBElement<GerarLogErroCancelamento> createGerarLogErroCancelamento(GerarLogErroCancelamento value) {
        // The null scope makes this a global element declaration. The value is wrapped so it can
        // be marshalled as a root element.
        return new JAXBElement<GerarLogErroCancelamento>(_GerarLogErroCancelamento_QNAME, GerarLogErroCancelamento.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EnviarNotificacao }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "enviarNotificacao")
    public JAXBElement<EnviarNotificacao> createEnviarNotificacao(EnviarNotificacao value) {
        // A global root element named enviarNotificacao in the nfe namespace.
        return new JAXBElement<EnviarNotificacao>(_EnviarNotificacao_QNAME, EnviarNotificacao.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EnviarNotificacaoAnexosResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "enviarNotificacaoAnexosResponse")
    public JAXBElement<EnviarNotificacaoAnexosResponse> createEnviarNotificacaoAnexosResponse(EnviarNotificacaoAnexosResponse value) {
        // Wraps the response as a root element. The scope is null, so the declaration is global.
        return new JAXBElement<EnviarNotificacaoAnexosResponse>(_EnviarNotificacaoAnexosResponse_QNAME, EnviarNotificacaoAnexosResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EnviarNotificacaoAnexos }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "enviarNotificacaoAnexos")
    public JAXBElement<EnviarNotificacaoAnexos> createEnviarNotificacaoAnexos(EnviarNotificacaoAnexos value) {
        // The root element for a notification with attachments.
        return new JAXBElement<EnviarNotificacaoAnexos>(_EnviarNotificacaoAnexos_QNAME, EnviarNotificacaoAnexos.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EnviarNotificacaoResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "enviarNotificacaoResponse")
    public JAXBElement<EnviarNotificacaoResponse> createEnviarNotificacaoResponse(EnviarNotificacaoResponse value) {
        // The root element for the response to a plain notification.
        return new JAXBElement<EnviarNotificacaoResponse>(_EnviarNotificacaoResponse_QNAME, EnviarNotificacaoResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GerarLogErroCancelamentoResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "gerarLogErroCancelamentoResponse")
    public JAXBElement<GerarLogErroCancelamentoResponse> createGerarLogErroCancelamentoResponse(GerarLogErroCancelamentoResponse value) {
        // The response type is empty, so marshalling gives an element with no children.
        return new JAXBElement<GerarLogErroCancelamentoResponse>(_GerarLogErroCancelamentoResponse_QNAME, GerarLogErroCancelamentoResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GerarLogErroEnvio }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "gerarLogErroEnvio")
    public JAXBElement<GerarLogErroEnvio> createGerarLogErroEnvio(GerarLogErroEnvio value) {
        // The root element for logging a send error.
        return new JAXBElement<GerarLogErroEnvio>(_GerarLogErroEnvio_QNAME, GerarLogErroEnvio.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ImportarXMLResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "importarXMLResponse")
    public JAXBElement<ImportarXMLResponse> createImportarXMLResponse(ImportarXMLResponse value) {
        // The root element for the import response.
        return new JAXBElement<ImportarXMLResponse>(_ImportarXMLResponse_QNAME, ImportarXMLResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GerarLogErroEnvioResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "gerarLogErroEnvioResponse")
    public JAXBElement<GerarLogErroEnvioResponse> createGerarLogErroEnvioResponse(GerarLogErroEnvioResponse value) {
        // Wraps the empty response type, which has no content to marshal.
        return new JAXBElement<GerarLogErroEnvioResponse>(_GerarLogErroEnvioResponse_QNAME, GerarLogErroEnvioResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GerarLogErroInutilizacaoResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "gerarLogErroInutilizacaoResponse")
    public JAXBElement<GerarLogErroInutilizacaoResponse> createGerarLogErroInutilizacaoResponse(GerarLogErroInutilizacaoResponse value) {
        // Wraps the empty response type for the inutilizacao log.
        return new JAXBElement<GerarLogErroInutilizacaoResponse>(_GerarLogErroInutilizacaoResponse_QNAME, GerarLogErroInutilizacaoResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GerarLogErroInutilizacao }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "gerarLogErroInutilizacao")
    public JAXBElement<GerarLogErroInutilizacao> createGerarLogErroInutilizacao(GerarLogErroInutilizacao value) {
        // The root element for logging an inutilizacao error.
        return new JAXBElement<GerarLogErroInutilizacao>(_GerarLogErroInutilizacao_QNAME, GerarLogErroInutilizacao.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ImportarXML }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/nfe", name = "importarXML")
    public JAXBElement<ImportarXML> createImportarXML(ImportarXML value) {
        // The root element for an XML import request.
        return new JAXBElement<ImportarXML>(_ImportarXML_QNAME, ImportarXML.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link byte[]{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "dados", scope = ImportarXML.class)
    public JAXBElement<byte[]> createImportarXMLDados(byte[] value) {
        // The scope ImportarXML.class limits this dados declaration to inside importarXML. The
        // value is carried as is and may be null.
        return new JAXBElement<byte[]>(_ImportarXMLDados_QNAME, byte[].class, ImportarXML.class, ((byte[]) value));
    }

}
