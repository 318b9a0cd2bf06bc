/*
 * Registry that JAXB reads when a context is built for this package, with one factory method per
 * payload type. Its no-argument methods make empty beans. Its overloads taking a bean wrap it in a
 * JAXBElement that carries the top-level element name, so the bean can be marshalled or
 * unmarshalled as a message body. Each element name has a request form and a matching "Response"
 * form, and the two forms are tied together only by the QName constants below.
 */
package br.com.alnevan.cte.evento;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _ObterXMLResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "obterXMLResponse");
    private final static QName _RegistrarCartaCorrecaoResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "registrarCartaCorrecaoResponse");
    private final static QName _RegistrarCancelamentoResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "registrarCancelamentoResponse");
    private final static QName _RegistrarCancelamento_QNAME = new QName("http://www.alnevan.com.br/cte", "registrarCancelamento");
    private final static QName _RegistrarCartaCorrecao_QNAME = new QName("http://www.alnevan.com.br/cte", "registrarCartaCorrecao");
    private final static QName _RegistrarMultiModal_QNAME = new QName("http://www.alnevan.com.br/cte", "registrarMultiModal");
    private final static QName _RegistrarMultiModalResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "registrarMultiModalResponse");
    private final static QName _ObterXML_QNAME = new QName("http://www.alnevan.com.br/cte", "obterXML");

    public ObjectFactory() {
    }

    /**
     * Plain constructors with no setup. Callers fill the bean through its setters before wrapping
     * or sending it.
     */
    public RegistrarMultiModalResponse createRegistrarMultiModalResponse() {
        return new RegistrarMultiModalResponse();
    }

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

    public RegistrarMultiModal createRegistrarMultiModal() {
        return new RegistrarMultiModal();
    }

    public RegistrarCartaCorrecaoResponse createRegistrarCartaCorrecaoResponse() {
        return new RegistrarCartaCorrecaoResponse();
    }

    public ObterXMLResponse createObterXMLResponse() {
        return new ObterXMLResponse();
    }

    /**
     * RetPadrao, Elemento, RetEvento and RetEventoXML have no element declaration here, so they
     * only appear nested inside the request and response types, never as a message root.
     */
    public RetPadrao createRetPadrao() {
        return new RetPadrao();
    }

    public Elemento createElemento() {
        return new Elemento();
    }

    public RetEvento createRetEvento() {
        return new RetEvento();
    }

    public RetEventoXML createRetEventoXML() {
        return new RetEventoXML();
    }

    /**
     * Each wrapper passes a null scope, which makes the element global. For example,
     * createRegistrarCancelamento(req) marshals to a root registrarCancelamento element whose
     * children follow that class's propOrder: cnpj, chaveAcesso, justificativa, usuario.
     */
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

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "registrarMultiModal")
    public JAXBElement<RegistrarMultiModal> createRegistrarMultiModal(RegistrarMultiModal value) {
        return new JAXBElement<RegistrarMultiModal>(_RegistrarMultiModal_QNAME, RegistrarMultiModal.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "registrarMultiModalResponse")
    public JAXBElement<RegistrarMultiModalResponse> createRegistrarMultiModalResponse(RegistrarMultiModalResponse value) {
        return new JAXBElement<RegistrarMultiModalResponse>(_RegistrarMultiModalResponse_QNAME, RegistrarMultiModalResponse.class, null, value);
    }

    /**
     * Overloads createObterXML(); the argument decides which one runs. Passing a bean returns the
     * wrapped element, while the no-argument form returns a new empty bean.
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "obterXML")
    public JAXBElement<ObterXML> createObterXML(ObterXML value) {
        return new JAXBElement<ObterXML>(_ObterXML_QNAME, ObterXML.class, null, value);
    }

}
