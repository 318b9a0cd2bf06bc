/*
 * Declares the SOAP contract that the proxies from Servicecte implement. Each method is sent
 * wrapped in a request element named after the operation and returns a response wrapper. Three
 * operations register something for the document identified by cnpj and chaveAcesso and return
 * RetEventoOs: registrarGtv, registrarCancelamento and registrarCartaCorrecao. The fourth,
 * obterXML, fetches an event's XML as RetEventoXML.
 */
package br.com.alnevan.cteos.evento;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Action;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Listing ObjectFactory lets JAXB find the wrapper classes that the annotations below name only as
 * strings.
 */
@WebService(targetNamespace = "http://www.alnevan.com.br/cte", name = "WSEventoOs")
@XmlSeeAlso({ObjectFactory.class})
public interface WSEventoOs {

    // Parameters and result use the empty namespace, so they go out as unqualified children of the
    // namespaced wrapper element. The gtv list becomes one gtv element per entry. The input action
    // is the bare operation name, while the output action is a full URI under the service
    // namespace.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "registrarGtv", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cteos.evento.RegistrarGtv")
    @WebMethod(action = "registrarGtv")
    @ResponseWrapper(localName = "registrarGtvResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cteos.evento.RegistrarGtvResponse")
    @Action(input = "registrarGtv", output = "http://www.alnevan.com.br/cte/WSEventoOs/registrarGtvResponse")
    public RetEventoOs registrarGtv(
        @WebParam(name = "cnpj", targetNamespace = "")
        java.lang.String cnpj,
        @WebParam(name = "chaveAcesso", targetNamespace = "")
        java.lang.String chaveAcesso,
        @WebParam(name = "gtv", targetNamespace = "")
        java.util.List<InfoGTV> gtv,
        @WebParam(name = "usuario", targetNamespace = "")
        java.lang.String usuario
    );

    // Same argument layout as registrarGtv, but a single justificativa string takes the place of
    // the list.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "registrarCancelamento", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cteos.evento.RegistrarCancelamento")
    @WebMethod(action = "registrarCancelamento")
    @ResponseWrapper(localName = "registrarCancelamentoResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cteos.evento.RegistrarCancelamentoResponse")
    @Action(input = "registrarCancelamento", output = "http://www.alnevan.com.br/cte/WSEventoOs/registrarCancelamentoResponse")
    public RetEventoOs registrarCancelamento(
        @WebParam(name = "cnpj", targetNamespace = "")
        java.lang.String cnpj,
        @WebParam(name = "chaveAcesso", targetNamespace = "")
        java.lang.String chaveAcesso,
        @WebParam(name = "justificativa", targetNamespace = "")
        java.lang.String justificativa,
        @WebParam(name = "usuario", targetNamespace = "")
        java.lang.String usuario
    );

    // Unlike the other operations, this one takes no cnpj or usuario. nrSequencial is a boxed
    // Short, so a caller can pass null and numbers must fit in -32768 to 32767. tipoEvento is sent
    // as free text.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "obterXML", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cteos.evento.ObterXML")
    @WebMethod(action = "obterXML")
    @ResponseWrapper(localName = "obterXMLResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cteos.evento.ObterXMLResponse")
    @Action(input = "obterXML", output = "http://www.alnevan.com.br/cte/WSEventoOs/obterXMLResponse")
    public RetEventoXML obterXML(
        @WebParam(name = "chaveAcesso", targetNamespace = "")
        java.lang.String chaveAcesso,
        @WebParam(name = "tipoEvento", targetNamespace = "")
        java.lang.String tipoEvento,
        @WebParam(name = "nrSequencial", targetNamespace = "")
        java.lang.Short nrSequencial
    );

    // Each Elemento in elementos is sent as its own elementos child of the request wrapper, in
    // list order.
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "registrarCartaCorrecao", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cteos.evento.RegistrarCartaCorrecao")
    @WebMethod(action = "registrarCartaCorrecao")
    @ResponseWrapper(localName = "registrarCartaCorrecaoResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cteos.evento.RegistrarCartaCorrecaoResponse")
    @Action(input = "registrarCartaCorrecao", output = "http://www.alnevan.com.br/cte/WSEventoOs/registrarCartaCorrecaoResponse")
    public RetEventoOs registrarCartaCorrecao(
        @WebParam(name = "cnpj", targetNamespace = "")
        java.lang.String cnpj,
        @WebParam(name = "chaveAcesso", targetNamespace = "")
        java.lang.String chaveAcesso,
        @WebParam(name = "elementos", targetNamespace = "")
        java.util.List<Elemento> elementos,
        @WebParam(name = "usuario", targetNamespace = "")
        java.lang.String usuario
    );
}
