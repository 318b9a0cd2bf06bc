/*
 * Declares the SOAP contract of a JAX-WS web service with four operations in this package's XML
 * namespace. Three of them take a CNPJ, an access key and a user plus operation-specific data, and
 * return a RetEvento. obterXML instead looks up by access key, event type and sequence number and
 * returns a RetEventoXML. Each call is marshalled into the request wrapper class named in its
 * annotations and read back from the named response wrapper, so those classes must exist in this
 * package with matching element names. The JAX-WS runtime builds a client proxy or endpoint from
 * this interface, and the interface holds no state between calls.
 */
package br.com.alnevan.cte.evento;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Action;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Registering ObjectFactory brings its element factories and the types it references into the JAXB
 * context, so types reached only through it can still be marshalled.
 */
@XmlSeeAlso(ObjectFactory.class)
@WebService(name = "WSEvento", targetNamespace = "http://www.alnevan.com.br/cte")
public interface WSEvento {

    /**
     * Wrapped call: cnpj, chaveAcesso, elementos and usuario become unqualified child elements of
     * a registrarCartaCorrecao element, and the elementos list repeats its element once per entry.
     * The input action is the bare operation name while the output action is a full URI, so both
     * must match the service description exactly.
     */
    @WebMethod(operationName = "registrarCartaCorrecao", action = "registrarCartaCorrecao")
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "registrarCartaCorrecao", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.evento.RegistrarCartaCorrecao")
    @ResponseWrapper(localName = "registrarCartaCorrecaoResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.evento.RegistrarCartaCorrecaoResponse")
    @Action(input = "registrarCartaCorrecao", output = "http://www.alnevan.com.br/cte/WSEvento/registrarCartaCorrecaoResponse")
    public RetEvento registrarCartaCorrecao(
        @WebParam(name = "cnpj", targetNamespace = "")
        String cnpj,
        @WebParam(name = "chaveAcesso", targetNamespace = "")
        String chaveAcesso,
        @WebParam(name = "elementos", targetNamespace = "")
        List<Elemento> elementos,
        @WebParam(name = "usuario", targetNamespace = "")
        String usuario
    );

    /**
     * Same wrapper pattern as registrarCartaCorrecao, but with two plain strings, descricao and
     * documento, in place of the element list.
     */
    @WebMethod(operationName = "registrarMultiModal", action = "registrarMultiModal")
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "registrarMultiModal", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.evento.RegistrarMultiModal")
    @ResponseWrapper(localName = "registrarMultiModalResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.evento.RegistrarMultiModalResponse")
    @Action(input = "registrarMultiModal", output = "http://www.alnevan.com.br/cte/WSEvento/registrarMultiModalResponse")
    public RetEvento registrarMultiModal(
            @WebParam(name = "cnpj", targetNamespace = "")
            String cnpj,
            @WebParam(name = "chaveAcesso", targetNamespace = "")
            String chaveAcesso,
            @WebParam(name = "descricao", targetNamespace = "")
            String descricao,
            @WebParam(name = "documento", targetNamespace = "")
            String documento,
            @WebParam(name = "usuario", targetNamespace = "")
            String usuario
    );

    /**
     * Unlike the other operations it takes no cnpj or usuario. nrSequencial is a boxed Short, so
     * it may be omitted and arrive as null, and the result type is RetEventoXML rather than
     * RetEvento.
     */
    @WebMethod(operationName = "obterXML", action = "obterXML")
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "obterXML", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.evento.ObterXML")
    @ResponseWrapper(localName = "obterXMLResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.evento.ObterXMLResponse")
    @Action(input = "obterXML", output = "http://www.alnevan.com.br/cte/WSEvento/obterXMLResponse")
    public RetEventoXML obterXML(
        @WebParam(name = "chaveAcesso", targetNamespace = "")
        String chaveAcesso,
        @WebParam(name = "tipoEvento", targetNamespace = "")
        String tipoEvento,
        @WebParam(name = "nrSequencial", targetNamespace = "")
        Short nrSequencial
    );

    /**
     * Takes a free-text justificativa alongside cnpj, chaveAcesso and usuario, and returns the
     * same RetEvento type as the other registrar operations.
     */
    @WebMethod(operationName = "registrarCancelamento", action = "registrarCancelamento")
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "registrarCancelamento", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.evento.RegistrarCancelamento")
    @ResponseWrapper(localName = "registrarCancelamentoResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.evento.RegistrarCancelamentoResponse")
    @Action(input = "registrarCancelamento", output = "http://www.alnevan.com.br/cte/WSEvento/registrarCancelamentoResponse")
    public RetEvento registrarCancelamento(
        @WebParam(name = "cnpj", targetNamespace = "")
        String cnpj,
        @WebParam(name = "chaveAcesso", targetNamespace = "")
        String chaveAcesso,
        @WebParam(name = "justificativa", targetNamespace = "")
        String justificativa,
        @WebParam(name = "usuario", targetNamespace = "")
        String usuario
    );

}
