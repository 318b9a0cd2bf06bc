/*
 * Declares a JAX-WS service endpoint interface with four SOAP operations, each returning a
 * RetAverbacao. averbar and cancelar take only an access-key string. averbar2 and cancelar2 also
 * take a CfgProvedor, which is sent as the element arg1. Each call is wrapped in the request bean
 * and answered through the response bean named in its wrapper annotations. A JAX-WS runtime builds
 * a proxy or endpoint from this interface and marshals arguments and results through JAXB, so
 * callers just invoke the methods.
 */
package br.com.alnevan.cte.averbacao;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Action;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(name = "WSAverbacao", targetNamespace = "http://www.alnevan.com.br/cte")
@XmlSeeAlso({ObjectFactory.class})
public interface WSAverbacao {


    /**
     * 
     * @param chaveAcesso
     * @return
     *     returns br.com.alnevan.cte.averbacao.RetAverbacao
     */
    @WebMethod(action = "averbar")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "averbar", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.averbacao.Averbar")
    @ResponseWrapper(localName = "averbarResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.averbacao.AverbarResponse")
    @Action(input = "averbar", output = "http://www.alnevan.com.br/cte/WSAverbacao/averbarResponse")
    public RetAverbacao averbar(
        @WebParam(name = "chaveAcesso", targetNamespace = "")
        String chaveAcesso);

    /**
     * 
     * @param arg1
     * @param chaveAcesso
     * @return
     *     returns br.com.alnevan.cte.averbacao.RetAverbacao
     */
    @WebMethod(action = "averbar2")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "averbar2", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.averbacao.Averbar2")
    @ResponseWrapper(localName = "averbar2Response", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.averbacao.Averbar2Response")
    @Action(input = "averbar2", output = "http://www.alnevan.com.br/cte/WSAverbacao/averbar2Response")
    public RetAverbacao averbar2(
        @WebParam(name = "chaveAcesso", targetNamespace = "")
        String chaveAcesso,
        @WebParam(name = "arg1", targetNamespace = "")
        CfgProvedor arg1);

    /**
     * 
     * @param arg1
     * @param chaveAcesso
     * @return
     *     returns br.com.alnevan.cte.averbacao.RetAverbacao
     */
    @WebMethod(action = "cancelar2")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "cancelar2", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.averbacao.Cancelar2")
    @ResponseWrapper(localName = "cancelar2Response", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.averbacao.Cancelar2Response")
    @Action(input = "cancelar2", output = "http://www.alnevan.com.br/cte/WSAverbacao/cancelar2Response")
    public RetAverbacao cancelar2(
        @WebParam(name = "chaveAcesso", targetNamespace = "")
        String chaveAcesso,
        @WebParam(name = "arg1", targetNamespace = "")
        CfgProvedor arg1);

    /**
     * 
     * @param chaveAcesso
     * @return
     *     returns br.com.alnevan.cte.averbacao.RetAverbacao
     */
    @WebMethod(action = "cancelar")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "cancelar", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.averbacao.Cancelar")
    @ResponseWrapper(localName = "cancelarResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.averbacao.CancelarResponse")
    @Action(input = "cancelar", output = "http://www.alnevan.com.br/cte/WSAverbacao/cancelarResponse")
    public RetAverbacao cancelar(
        @WebParam(name = "chaveAcesso", targetNamespace = "")
        String chaveAcesso);
}
