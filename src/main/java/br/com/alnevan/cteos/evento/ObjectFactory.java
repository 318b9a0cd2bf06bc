/*
 * The registry JAXB consults for this package. The no-argument methods build empty instances of
 * each bound class. The annotated one-argument overloads wrap a request or response object in a
 * JAXBElement named by a QName in the cte namespace. That wrapping lets the payloads of
 * registrarGtv, registrarCancelamento, registrarCartaCorrecao and obterXML, with their responses,
 * be written as root elements, since their classes carry only @XmlType. The static QName constants
 * are the only shared state, and they are read by those overloads.
 */
package br.com.alnevan.cteos.evento;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private static final QName _RegistrarGtvResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "registrarGtvResponse");
    private static final QName _RegistrarGtv_QNAME = new QName("http://www.alnevan.com.br/cte", "registrarGtv");
    private static final QName _ObterXMLResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "obterXMLResponse");
    private static final QName _RegistrarCartaCorrecaoResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "registrarCartaCorrecaoResponse");
    private static final QName _RegistrarCancelamentoResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "registrarCancelamentoResponse");
    private static final QName _RegistrarCancelamento_QNAME = new QName("http://www.alnevan.com.br/cte", "registrarCancelamento");
    private static final QName _RegistrarCartaCorrecao_QNAME = new QName("http://www.alnevan.com.br/cte", "registrarCartaCorrecao");
    private static final QName _ObterXML_QNAME = new QName("http://www.alnevan.com.br/cte", "obterXML");

    /**
     * This method is overloaded: this form returns a bare object, while createObterXML(ObterXML)
     * wraps one as an element.
     */
    public ObterXML createObterXML() {
        return new ObterXML();
    }

    public RegistrarCancelamentoResponse createRegistrarCancelamentoResponse() {
        return new RegistrarCancelamentoResponse();
    }

    public RegistrarCancelamento createRegistrarCancelamento() {
        return new RegistrarCancelamento();
    }

    public RegistrarCartaCorrecao createRegistrarCartaCorrecao() {
        return new RegistrarCartaCorrecao();
    }

    public RegistrarCartaCorrecaoResponse createRegistrarCartaCorrecaoResponse() {
        return new RegistrarCartaCorrecaoResponse();
    }

    public ObterXMLResponse createObterXMLResponse() {
        return new ObterXMLResponse();
    }

    public RegistrarGtvResponse createRegistrarGtvResponse() {
        return new RegistrarGtvResponse();
    }

    public RegistrarGtv createRegistrarGtv() {
        return new RegistrarGtv();
    }

    /**
     * Lists RetPadrao, the base class of RetEventoXML, among the types this registry can create.
     */
    public RetPadrao createRetPadrao() {
        return new RetPadrao();
    }

    /**
     * InfoEspecie, InfoGTV, Elemento, RemetenteGTV and DestinatarioGTV are nested inside the
     * request classes and get no element declaration of their own.
     */
    public InfoEspecie createInfoEspecie() {
        return new InfoEspecie();
    }

    public InfoGTV createInfoGTV() {
        return new InfoGTV();
    }

    public Elemento createElemento() {
        return new Elemento();
    }

    public RemetenteGTV createRemetenteGTV() {
        return new RemetenteGTV();
    }

    public DestinatarioGTV createDestinatarioGTV() {
        return new DestinatarioGTV();
    }

    public RetEventoOs createRetEventoOs() {
        return new RetEventoOs();
    }

    public RetEventoXML createRetEventoXML() {
        return new RetEventoXML();
    }

    /**
     * A null scope in the JAXBElement constructor marks a global element. The value is wrapped as
     * given, and a null value makes an element JAXB treats as nil.
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "registrarGtvResponse")
    public JAXBElement<RegistrarGtvResponse> createRegistrarGtvResponse(RegistrarGtvResponse value) {
        return new JAXBElement<RegistrarGtvResponse>(_RegistrarGtvResponse_QNAME, RegistrarGtvResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "registrarGtv")
    public JAXBElement<RegistrarGtv> createRegistrarGtv(RegistrarGtv value) {
        return new JAXBElement<RegistrarGtv>(_RegistrarGtv_QNAME, RegistrarGtv.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "obterXMLResponse")
    public JAXBElement<ObterXMLResponse> createObterXMLResponse(ObterXMLResponse value) {
        return new JAXBElement<ObterXMLResponse>(_ObterXMLResponse_QNAME, ObterXMLResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "registrarCartaCorrecaoResponse")
    public JAXBElement<RegistrarCartaCorrecaoResponse> createRegistrarCartaCorrecaoResponse(RegistrarCartaCorrecaoResponse value) {
        return new JAXBElement<RegistrarCartaCorrecaoResponse>(_RegistrarCartaCorrecaoResponse_QNAME, RegistrarCartaCorrecaoResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "registrarCancelamentoResponse")
    public JAXBElement<RegistrarCancelamentoResponse> createRegistrarCancelamentoResponse(RegistrarCancelamentoResponse value) {
        return new JAXBElement<RegistrarCancelamentoResponse>(_RegistrarCancelamentoResponse_QNAME, RegistrarCancelamentoResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "registrarCancelamento")
    public JAXBElement<RegistrarCancelamento> createRegistrarCancelamento(RegistrarCancelamento value) {
        return new JAXBElement<RegistrarCancelamento>(_RegistrarCancelamento_QNAME, RegistrarCancelamento.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "registrarCartaCorrecao")
    public JAXBElement<RegistrarCartaCorrecao> createRegistrarCartaCorrecao(RegistrarCartaCorrecao value) {
        return new JAXBElement<RegistrarCartaCorrecao>(_RegistrarCartaCorrecao_QNAME, RegistrarCartaCorrecao.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "obterXML")
    public JAXBElement<ObterXML> createObterXML(ObterXML value) {
        return new JAXBElement<ObterXML>(_ObterXML_QNAME, ObterXML.class, null, value);
    }

}
