/*
 * Service endpoint interface for WSAdmin, whose proxies come from Servicenfe.getWSAdminPort. Each
 * method is one SOAP operation in wrapped style: the runtime packs the parameters into the
 * RequestWrapper class and unpacks the result from the ResponseWrapper class. The wrapper elements
 * live in the nfe namespace, while the parameter and result elements have an empty namespace and
 * so are unqualified. @Action fixes the action URI sent for each request and response. @XmlSeeAlso
 * registers ObjectFactory so JAXB knows the wrapper and data types.
 */
package br.com.alnevan.nfe.admin;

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
 * Interface do serviço WSAdmin.
 */
@WebService(name = "WSAdmin", targetNamespace = "http://www.alnevan.com.br/nfe")
@XmlSeeAlso({ ObjectFactory.class })
public interface WSAdmin
{
    // Sends a message with a subject to a list of recipients. The answer comes back as a RetPadrao
    // read from the unqualified return element.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "enviarNotificacao", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.admin.EnviarNotificacao")
    @ResponseWrapper(localName = "enviarNotificacaoResponse", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.admin.EnviarNotificacaoResponse")
    @Action(input = "http://www.alnevan.com.br/nfe/WSAdmin/enviarNotificacaoRequest", output = "http://www.alnevan.com.br/nfe/WSAdmin/enviarNotificacaoResponse")
    public RetPadrao enviarNotificacao(@WebParam(name = "mensagem", targetNamespace = "") String mensagem,
                                       @WebParam(name = "assunto", targetNamespace = "") String assunto,
                                       @WebParam(name = "destinatarios", targetNamespace = "") List<EnvInfoDestinatario> destinatarios);

    // Even with a void result this is a request-response operation, not a one-way one, because a
    // response wrapper is declared and there is no @Oneway. The caller waits for the reply or gets
    // a fault. Boxed Integer and Short let a caller pass null.
    @WebMethod
    @RequestWrapper(localName = "gerarLogErroEnvio", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.admin.GerarLogErroEnvio")
    @ResponseWrapper(localName = "gerarLogErroEnvioResponse", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.admin.GerarLogErroEnvioResponse")
    @Action(input = "http://www.alnevan.com.br/nfe/WSAdmin/gerarLogErroEnvioRequest", output = "http://www.alnevan.com.br/nfe/WSAdmin/gerarLogErroEnvioResponse")
    public void gerarLogErroEnvio(@WebParam(name = "nrCnpj", targetNamespace = "") String nrCnpj,
                                  @WebParam(name = "nrDocumentoFiscal", targetNamespace = "") Integer nrDocumentoFiscal,
                                  @WebParam(name = "nrSerie", targetNamespace = "") Short nrSerie,
                                  @WebParam(name = "nrReferencia", targetNamespace = "") String nrReferencia,
                                  @WebParam(name = "msg", targetNamespace = "") String msg);

    // Takes the same parameters as gerarLogErroEnvio, but its wrapper element and action URI
    // differ, so the server tells the two apart by operation, not by payload.
    @WebMethod
    @RequestWrapper(localName = "gerarLogErroCancelamento", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.admin.GerarLogErroCancelamento")
    @ResponseWrapper(localName = "gerarLogErroCancelamentoResponse", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.admin.GerarLogErroCancelamentoResponse")
    @Action(input = "http://www.alnevan.com.br/nfe/WSAdmin/gerarLogErroCancelamentoRequest", output = "http://www.alnevan.com.br/nfe/WSAdmin/gerarLogErroCancelamentoResponse")
    public void gerarLogErroCancelamento(@WebParam(name = "nrCnpj", targetNamespace = "") String nrCnpj,
                                         @WebParam(name = "nrDocumentoFiscal", targetNamespace = "") Integer nrDocumentoFiscal,
                                         @WebParam(name = "nrSerie", targetNamespace = "") Short nrSerie,
                                         @WebParam(name = "nrReferencia", targetNamespace = "") String nrReferencia,
                                         @WebParam(name = "msg", targetNamespace = "") String msg);

    // This log operation takes only the CNPJ and the message, with no document number, series or
    // reference.
    @WebMethod
    @RequestWrapper(localName = "gerarLogErroInutilizacao", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.admin.GerarLogErroInutilizacao")
    @ResponseWrapper(localName = "gerarLogErroInutilizacaoResponse", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.admin.GerarLogErroInutilizacaoResponse")
    @Action(input = "http://www.alnevan.com.br/nfe/WSAdmin/gerarLogErroInutilizacaoRequest", output = "http://www.alnevan.com.br/nfe/WSAdmin/gerarLogErroInutilizacaoResponse")
    public void gerarLogErroInutilizacao(@WebParam(name = "nrCnpj", targetNamespace = "") String nrCnpj,
                                         @WebParam(name = "msg", targetNamespace = "") String msg);

    // Works like enviarNotificacao plus an attachment list. It needs a distinct method name
    // because JAX-WS takes the operation name from the method name, so an overload would clash.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "enviarNotificacaoAnexos", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.admin.EnviarNotificacaoAnexos")
    @ResponseWrapper(localName = "enviarNotificacaoAnexosResponse", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.admin.EnviarNotificacaoAnexosResponse")
    @Action(input = "http://www.alnevan.com.br/nfe/WSAdmin/enviarNotificacaoAnexosRequest", output = "http://www.alnevan.com.br/nfe/WSAdmin/enviarNotificacaoAnexosResponse")
    public RetPadrao enviarNotificacaoAnexos(@WebParam(name = "mensagem", targetNamespace = "") String mensagem,
                                             @WebParam(name = "assunto", targetNamespace = "") String assunto,
                                             @WebParam(name = "destinatarios", targetNamespace = "") List<EnvInfoDestinatario> destinatarios,
                                             @WebParam(name = "anexos", targetNamespace = "") List<EnvInfoAnexo> anexos);

    // JAXB maps byte[] to xs:base64Binary. The content is therefore sent base64-encoded inside the
    // SOAP body, and the whole payload is held in memory.
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "importarXML", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.admin.ImportarXML")
    @ResponseWrapper(localName = "importarXMLResponse", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.admin.ImportarXMLResponse")
    @Action(input = "http://www.alnevan.com.br/nfe/WSAdmin/importarXMLRequest", output = "http://www.alnevan.com.br/nfe/WSAdmin/importarXMLResponse")
    public RetPadrao importarXML(@WebParam(name = "dados", targetNamespace = "") byte[] dados);
}
