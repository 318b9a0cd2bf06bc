/*
 * Declares the JAX-WS service endpoint interface for the WSEmissao SOAP port, so a client proxy
 * (for example from Service.getPort(WSEmissao.class)) can call each operation as a plain Java
 * method. For every method, the runtime copies the arguments into the request wrapper class named
 * in @RequestWrapper, marshals it with JAXB, sends it, and unwraps the unqualified "return"
 * element of the @ResponseWrapper class into the declared return type. The interface holds no
 * state and enforces no order of calls; any dependency between operations rests with the service
 * behind it.
 */
package br.com.alnevan.cte.emissao;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.Action;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "http://www.alnevan.com.br/cte", name = "WSEmissao")
@XmlSeeAlso({ObjectFactory.class})
public interface WSEmissao {

    // Same parameter list as liberarEmissaoContingencia, but a separate operation with its own
    // wrappers, so the two cannot be swapped on the wire. The SOAPAction and the addressing input
    // action are both the bare operation name here, unlike operations that use the full
    // namespace/WSEmissao/...Request URI. Both strings must stay as the service expects. nrSerie
    // is a short, so series above 32767 cannot be sent.
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "liberarEmissaoContingenciaEPEC", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.emissao.LiberarEmissaoContingenciaEPEC")
    @ResponseWrapper(localName = "liberarEmissaoContingenciaEPECResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.emissao.LiberarEmissaoContingenciaEPECResponse")
    @WebMethod(operationName = "liberarEmissaoContingenciaEPEC", action = "liberarEmissaoContingenciaEPEC")
    @Action(input = "liberarEmissaoContingenciaEPEC", output = "http://www.alnevan.com.br/cte/WSEmissao/liberarEmissaoContingenciaEPECResponse")
    public RetContingencia liberarEmissaoContingenciaEPEC(
        @WebParam(name = "cnpjEmitente", targetNamespace = "")
        String cnpjEmitente,
        @WebParam(name = "nrDocumento", targetNamespace = "")
        String nrDocumento,
        @WebParam(name = "nrSerie", targetNamespace = "")
        short nrSerie,
        @WebParam(name = "motivo", targetNamespace = "")
        String motivo,
        @WebParam(name = "usuario", targetNamespace = "")
        String usuario
    );

    // A bare @WebMethod keeps the JAX-WS default empty SOAPAction, and the addressing input action
    // is the full URI. The single id string is sent as an unqualified "id" element inside the
    // wrapper.
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "obterRetornoEnvio", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.emissao.ObterRetornoEnvio")
    @ResponseWrapper(localName = "obterRetornoEnvioResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.emissao.ObterRetornoEnvioResponse")
    @WebMethod
    @Action(input = "http://www.alnevan.com.br/cte/WSEmissao/obterRetornoEnvioRequest", output = "http://www.alnevan.com.br/cte/WSEmissao/obterRetornoEnvioResponse")
    public RetConsultaEnvioCTe obterRetornoEnvio(
        @WebParam(name = "id", targetNamespace = "")
        String id
    );

    // Same as exportarXML2 plus exportarEvento. All three exportarXML variants return
    // RetExportacaoXML and are distinct operations, so a caller picks one by the flags it needs.
    // The dates are XMLGregorianCalendar values, usually built with DatatypeFactory. The flags are
    // primitive booleans, so every flag is always sent and a false cannot be told apart from an
    // omitted flag.
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "exportarXML3", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.emissao.ExportarXML3")
    @ResponseWrapper(localName = "exportarXML3Response", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.emissao.ExportarXML3Response")
    @WebMethod
    @Action(input = "http://www.alnevan.com.br/cte/WSEmissao/exportarXML3Request", output = "http://www.alnevan.com.br/cte/WSEmissao/exportarXML3Response")
    public RetExportacaoXML exportarXML3(
        @WebParam(name = "cnpjEmitente", targetNamespace = "")
        String cnpjEmitente,
        @WebParam(name = "dtInicial", targetNamespace = "")
        XMLGregorianCalendar dtInicial,
        @WebParam(name = "dtFinal", targetNamespace = "")
        XMLGregorianCalendar dtFinal,
        @WebParam(name = "exportarAutorizacao", targetNamespace = "")
        boolean exportarAutorizacao,
        @WebParam(name = "exportarCancelamento", targetNamespace = "")
        boolean exportarCancelamento,
        @WebParam(name = "exportarInutilizacao", targetNamespace = "")
        boolean exportarInutilizacao,
        @WebParam(name = "exportarEvento", targetNamespace = "")
        boolean exportarEvento,
        @WebParam(name = "cnpj", targetNamespace = "")
        String cnpj
    );

    // Same as exportarXML plus a trailing cnpj string, without the exportarEvento flag of
    // exportarXML3. Each @WebParam name binds to the wrapper property of the same name, so
    // renaming one breaks the mapping even though the Java parameter name does not matter.
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "exportarXML2", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.emissao.ExportarXML2")
    @ResponseWrapper(localName = "exportarXML2Response", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.emissao.ExportarXML2Response")
    @WebMethod
    @Action(input = "http://www.alnevan.com.br/cte/WSEmissao/exportarXML2Request", output = "http://www.alnevan.com.br/cte/WSEmissao/exportarXML2Response")
    public RetExportacaoXML exportarXML2(
        @WebParam(name = "cnpjEmitente", targetNamespace = "")
        String cnpjEmitente,
        @WebParam(name = "dtInicial", targetNamespace = "")
        XMLGregorianCalendar dtInicial,
        @WebParam(name = "dtFinal", targetNamespace = "")
        XMLGregorianCalendar dtFinal,
        @WebParam(name = "exportarAutorizacao", targetNamespace = "")
        boolean exportarAutorizacao,
        @WebParam(name = "exportarCancelamento", targetNamespace = "")
        boolean exportarCancelamento,
        @WebParam(name = "exportarInutilizacao", targetNamespace = "")
        boolean exportarInutilizacao,
        @WebParam(name = "cnpj", targetNamespace = "")
        String cnpj
    );

    // The narrowest export variant, with no cnpj and no event flag. Its date bounds and three
    // primitive flags marshal exactly as in exportarXML2 and exportarXML3.
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "exportarXML", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.emissao.ExportarXML")
    @ResponseWrapper(localName = "exportarXMLResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.emissao.ExportarXMLResponse")
    @WebMethod
    @Action(input = "http://www.alnevan.com.br/cte/WSEmissao/exportarXMLRequest", output = "http://www.alnevan.com.br/cte/WSEmissao/exportarXMLResponse")
    public RetExportacaoXML exportarXML(
        @WebParam(name = "cnpjEmitente", targetNamespace = "")
        String cnpjEmitente,
        @WebParam(name = "dtInicial", targetNamespace = "")
        XMLGregorianCalendar dtInicial,
        @WebParam(name = "dtFinal", targetNamespace = "")
        XMLGregorianCalendar dtFinal,
        @WebParam(name = "exportarAutorizacao", targetNamespace = "")
        boolean exportarAutorizacao,
        @WebParam(name = "exportarCancelamento", targetNamespace = "")
        boolean exportarCancelamento,
        @WebParam(name = "exportarInutilizacao", targetNamespace = "")
        boolean exportarInutilizacao
    );

    // The list is marshalled as repeated chavesAcesso elements, so an empty list sends none.
    // Unlike obterPDF, which takes one key, this returns a single RetDocumentoPDF for the whole
    // list. The second parameter goes on the wire under the element name arg1, and callers must
    // keep that exact name.
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "obterListaPDF", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.emissao.ObterListaPDF")
    @ResponseWrapper(localName = "obterListaPDFResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.emissao.ObterListaPDFResponse")
    @WebMethod(operationName = "obterListaPDF", action = "obterListaPDF")
    @Action(input = "obterListaPDF", output = "http://www.alnevan.com.br/cte/WSEmissao/obterListaPDFResponse")
    public RetDocumentoPDF obterListaPDF(
        @WebParam(name = "chavesAcesso", targetNamespace = "")
        List<String> chavesAcesso,
        @WebParam(name = "arg1", targetNamespace = "")
        boolean arg1
    );

    // Takes two strings, cnpj and ie, and returns RetStatusServico. As with other operations that
    // set action in @WebMethod, the bare name is used for both the SOAPAction and the addressing
    // input action.
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "consultarStatusServico", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.emissao.ConsultarStatusServico")
    @ResponseWrapper(localName = "consultarStatusServicoResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.emissao.ConsultarStatusServicoResponse")
    @WebMethod(operationName = "consultarStatusServico", action = "consultarStatusServico")
    @Action(input = "consultarStatusServico", output = "http://www.alnevan.com.br/cte/WSEmissao/consultarStatusServicoResponse")
    public RetStatusServico consultarStatusServico(
        @WebParam(name = "cnpj", targetNamespace = "")
        String cnpj,
        @WebParam(name = "ie", targetNamespace = "")
        String ie
    );

    // Shares its parameters and RetContingencia result with liberarEmissaoContingenciaEPEC but is
    // a different operation. The motivo and usuario strings are passed through unchanged, because
    // the interface does no checking of its arguments.
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "liberarEmissaoContingencia", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.emissao.LiberarEmissaoContingencia")
    @ResponseWrapper(localName = "liberarEmissaoContingenciaResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.emissao.LiberarEmissaoContingenciaResponse")
    @WebMethod(operationName = "liberarEmissaoContingencia", action = "liberarEmissaoContingencia")
    @Action(input = "liberarEmissaoContingencia", output = "http://www.alnevan.com.br/cte/WSEmissao/liberarEmissaoContingenciaResponse")
    public RetContingencia liberarEmissaoContingencia(
        @WebParam(name = "cnpjEmitente", targetNamespace = "")
        String cnpjEmitente,
        @WebParam(name = "nrDocumento", targetNamespace = "")
        String nrDocumento,
        @WebParam(name = "nrSerie", targetNamespace = "")
        short nrSerie,
        @WebParam(name = "motivo", targetNamespace = "")
        String motivo,
        @WebParam(name = "usuario", targetNamespace = "")
        String usuario
    );

    // ano, nrInicial and nrFinal are primitive ints and nrSerie a short, so all are always present
    // on the wire. The interface does not check that nrInicial is at most nrFinal; the values go
    // out as given. The justificativa and usuario strings follow the same unqualified-element rule
    // as the other parameters.
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "inutilizar", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.emissao.Inutilizar")
    @ResponseWrapper(localName = "inutilizarResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.emissao.InutilizarResponse")
    @WebMethod
    @Action(input = "http://www.alnevan.com.br/cte/WSEmissao/inutilizarRequest", output = "http://www.alnevan.com.br/cte/WSEmissao/inutilizarResponse")
    public RetInutilizacao inutilizar(
        @WebParam(name = "cnpjEmitente", targetNamespace = "")
        String cnpjEmitente,
        @WebParam(name = "ano", targetNamespace = "")
        int ano,
        @WebParam(name = "nrSerie", targetNamespace = "")
        short nrSerie,
        @WebParam(name = "nrInicial", targetNamespace = "")
        int nrInicial,
        @WebParam(name = "nrFinal", targetNamespace = "")
        int nrFinal,
        @WebParam(name = "justificativa", targetNamespace = "")
        String justificativa,
        @WebParam(name = "usuario", targetNamespace = "")
        String usuario
    );

    // Takes one chaveAcesso string and returns RetDocumentoXML. Action and SOAPAction are both the
    // bare name obterXML.
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "obterXML", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.emissao.ObterXML")
    @ResponseWrapper(localName = "obterXMLResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.emissao.ObterXMLResponse")
    @WebMethod(operationName = "obterXML", action = "obterXML")
    @Action(input = "obterXML", output = "http://www.alnevan.com.br/cte/WSEmissao/obterXMLResponse")
    public RetDocumentoXML obterXML(
        @WebParam(name = "chaveAcesso", targetNamespace = "")
        String chaveAcesso
    );

    // Single-key counterpart of obterListaPDF, returning the same RetDocumentoPDF type, with
    // action strings set to the bare name obterPDF.
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "obterPDF", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.emissao.ObterPDF")
    @ResponseWrapper(localName = "obterPDFResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.emissao.ObterPDFResponse")
    @WebMethod(operationName = "obterPDF", action = "obterPDF")
    @Action(input = "obterPDF", output = "http://www.alnevan.com.br/cte/WSEmissao/obterPDFResponse")
    public RetDocumentoPDF obterPDF(
        @WebParam(name = "chaveAcesso", targetNamespace = "")
        String chaveAcesso
    );

    // The whole CTe object is marshalled by JAXB as the unqualified "obj" element, so CTe must be
    // a JAXB-bindable type known to the context that ObjectFactory builds. obterRetornoEnvio is a
    // separate operation that takes an id string and returns RetConsultaEnvioCTe rather than
    // RetEnvioCTe.
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "enviar", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.emissao.Enviar")
    @ResponseWrapper(localName = "enviarResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.emissao.EnviarResponse")
    @WebMethod
    @Action(input = "http://www.alnevan.com.br/cte/WSEmissao/enviarRequest", output = "http://www.alnevan.com.br/cte/WSEmissao/enviarResponse")
    public RetEnvioCTe enviar(
        @WebParam(name = "obj", targetNamespace = "")
        CTe obj
    );

    // Identifies the document by the same cnpjEmitente, nrDocumento and short nrSerie triple that
    // consultar and the contingency operations use, and adds justificativa and usuario strings.
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "cancelar", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.emissao.Cancelar")
    @ResponseWrapper(localName = "cancelarResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.emissao.CancelarResponse")
    @WebMethod
    @Action(input = "http://www.alnevan.com.br/cte/WSEmissao/cancelarRequest", output = "http://www.alnevan.com.br/cte/WSEmissao/cancelarResponse")
    public RetCancelamentoCTe cancelar(
        @WebParam(name = "cnpjEmitente", targetNamespace = "")
        String cnpjEmitente,
        @WebParam(name = "nrDocumento", targetNamespace = "")
        String nrDocumento,
        @WebParam(name = "nrSerie", targetNamespace = "")
        short nrSerie,
        @WebParam(name = "justificativa", targetNamespace = "")
        String justificativa,
        @WebParam(name = "usuario", targetNamespace = "")
        String usuario
    );

    // destinatarios is a single string; how several recipients are packed into it is not defined
    // here. The three anexar flags are primitive booleans, so each is sent even when false. The
    // result is the general RetPadrao type rather than an operation-specific one.
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "enviarEmail", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.emissao.EnviarEmail")
    @ResponseWrapper(localName = "enviarEmailResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.emissao.EnviarEmailResponse")
    @WebMethod(operationName = "enviarEmail", action = "enviarEmail")
    @Action(input = "enviarEmail", output = "http://www.alnevan.com.br/cte/WSEmissao/enviarEmailResponse")
    public RetPadrao enviarEmail(
        @WebParam(name = "chaveAcesso", targetNamespace = "")
        String chaveAcesso,
        @WebParam(name = "assunto", targetNamespace = "")
        String assunto,
        @WebParam(name = "mensagem", targetNamespace = "")
        String mensagem,
        @WebParam(name = "destinatarios", targetNamespace = "")
        String destinatarios,
        @WebParam(name = "anexarPDF", targetNamespace = "")
        boolean anexarPDF,
        @WebParam(name = "anexarAutorizacao", targetNamespace = "")
        boolean anexarAutorizacao,
        @WebParam(name = "anexarCancelamento", targetNamespace = "")
        boolean anexarCancelamento
    );

    // Uses the same document triple as cancelar plus a ModeloDocumento value, which JAXB marshals
    // through its own binding. The result is RetConsultaCTe.
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "consultar", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.emissao.Consultar")
    @ResponseWrapper(localName = "consultarResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cte.emissao.ConsultarResponse")
    @WebMethod
    @Action(input = "http://www.alnevan.com.br/cte/WSEmissao/consultarRequest", output = "http://www.alnevan.com.br/cte/WSEmissao/consultarResponse")
    public RetConsultaCTe consultar(
        @WebParam(name = "cnpjEmitente", targetNamespace = "")
        String cnpjEmitente,
        @WebParam(name = "nrDocumento", targetNamespace = "")
        String nrDocumento,
        @WebParam(name = "nrSerie", targetNamespace = "")
        short nrSerie,
        @WebParam(name = "modeloDocumento", targetNamespace = "")
        ModeloDocumento modeloDocumento
    );
}
