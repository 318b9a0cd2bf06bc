/*
 * Declares the remote administration operations that a JAX-WS client calls through a proxy
 * implementing this interface. Two operations send notifications to a list of recipients, one of
 * them with attachments as well, and return a RetPadrao. Three operations record a failure to
 * send, cancel or void a conhecimento and return nothing. Every call is carried as a wrapped
 * request element named after the operation and answered by a wrapped response element, both
 * mapped to JAXB classes in this package. Parameter elements use an empty namespace, so inside the
 * wrapper they are written unqualified.
 */
package br.com.alnevan.cte.admin;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Binds the interface to the cte namespace, which the request and response wrapper elements share.
 * None of the void log methods is marked one-way, so each still waits for its response wrapper,
 * and a failure on the server reaches the caller as an exception instead of being lost. The boxed
 * number parameters, Integer for the conhecimento number and Short for the series, accept null,
 * and a Java caller cannot pass a series outside -32768 to 32767. The Java parameter order is the
 * order of the arguments a caller passes, whatever order the javadoc lists them in.
 */
@WebService(name = "WSAdmin", targetNamespace = "http://www.alnevan.com.br/cte")
@XmlSeeAlso({
    // Pulls this package's ObjectFactory into the JAXB context built for the proxy, so the wrapper
    // classes and the parameter and result types such as EnvInfoDestinatario, EnvInfoAnexo and
    // RetPadrao can be marshalled and unmarshalled.
    ObjectFactory.class
})
public interface WSAdmin {


    /**
     * Envia notificacao aos destinatarios.
     * 
     * @param destinatarios
     * @param assunto
     * @param mensagem
     * @return
     *     returns br.com.alnevan.cte.admin.RetPadrao
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "enviarNotificacao", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.admin.EnviarNotificacao")
    @ResponseWrapper(localName = "enviarNotificacaoResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.admin.EnviarNotificacaoResponse")
    public RetPadrao enviarNotificacao(
        @WebParam(name = "mensagem", targetNamespace = "")
        String mensagem,
        @WebParam(name = "assunto", targetNamespace = "")
        String assunto,
        @WebParam(name = "destinatarios", targetNamespace = "")
        List<EnvInfoDestinatario> destinatarios);

    /**
     * Gera LOG da falha de envio do conhecimento.
     * 
     * @param msg
     * @param nrReferencia
     * @param nrSerie
     * @param nrConhecimento
     * @param nrCnpj
     */
    @WebMethod
    @RequestWrapper(localName = "geraLogErroEnvio", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.admin.GeraLogErroEnvio")
    @ResponseWrapper(localName = "geraLogErroEnvioResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.admin.GeraLogErroEnvioResponse")
    public void geraLogErroEnvio(
        @WebParam(name = "nrCnpj", targetNamespace = "")
        String nrCnpj,
        @WebParam(name = "nrConhecimento", targetNamespace = "")
        Integer nrConhecimento,
        @WebParam(name = "nrSerie", targetNamespace = "")
        Short nrSerie,
        @WebParam(name = "nrReferencia", targetNamespace = "")
        String nrReferencia,
        @WebParam(name = "msg", targetNamespace = "")
        String msg);

    /**
     * Gera LOG da falha de cancelamento do conhecimento.
     * 
     * @param msg
     * @param nrReferencia
     * @param nrSerie
     * @param nrConhecimento
     * @param nrCnpj
     */
    @WebMethod
    @RequestWrapper(localName = "geraLogErroCancelamento", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.admin.GeraLogErroCancelamento")
    @ResponseWrapper(localName = "geraLogErroCancelamentoResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.admin.GeraLogErroCancelamentoResponse")
    public void geraLogErroCancelamento(
        @WebParam(name = "nrCnpj", targetNamespace = "")
        String nrCnpj,
        @WebParam(name = "nrConhecimento", targetNamespace = "")
        Integer nrConhecimento,
        @WebParam(name = "nrSerie", targetNamespace = "")
        Short nrSerie,
        @WebParam(name = "nrReferencia", targetNamespace = "")
        String nrReferencia,
        @WebParam(name = "msg", targetNamespace = "")
        String msg);

    /**
     * Gera LOG da falha de inutilizacao do conhecimento.
     * 
     * @param msg
     * @param nrCnpj
     */
    @WebMethod
    @RequestWrapper(localName = "geraLogErroInutilizacao", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.admin.GeraLogErroInutilizacao")
    @ResponseWrapper(localName = "geraLogErroInutilizacaoResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.admin.GeraLogErroInutilizacaoResponse")
    public void geraLogErroInutilizacao(
        @WebParam(name = "nrCnpj", targetNamespace = "")
        String nrCnpj,
        @WebParam(name = "msg", targetNamespace = "")
        String msg);

    /**
     * Envia notificacao com anexos aos destinatarios.
     * 
     * @param destinatarios
     * @param assunto
     * @param mensagem
     * @param anexos
     * @return
     *     returns br.com.alnevan.cte.admin.RetPadrao
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "enviarNotificacaoAnexos", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.admin.EnviarNotificacaoAnexos")
    @ResponseWrapper(localName = "enviarNotificacaoAnexosResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.admin.EnviarNotificacaoAnexosResponse")
    public RetPadrao enviarNotificacaoAnexos(
        @WebParam(name = "mensagem", targetNamespace = "")
        String mensagem,
        @WebParam(name = "assunto", targetNamespace = "")
        String assunto,
        @WebParam(name = "destinatarios", targetNamespace = "")
        List<EnvInfoDestinatario> destinatarios,
        @WebParam(name = "anexos", targetNamespace = "")
        List<EnvInfoAnexo> anexos);

}
