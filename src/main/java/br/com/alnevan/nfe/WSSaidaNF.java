/*
 * Declares the SOAP contract, as a JAX-WS endpoint interface, through which callers submit an Nf
 * invoice and later track it, look documents up, cancel them, void number ranges, fetch rendered
 * or raw documents by access key, email them, export XML batches over a date range and check
 * service status. Each operation is document/literal wrapped: its arguments travel as children of
 * a request element named after the operation, and its result comes back inside an element named
 * after the operation plus Response, both mapped to JAXB classes in this package. Each operation
 * suffixed 2 takes the same arguments as its base operation plus ieEmitente, placed right after
 * cnpjEmitente. The interface imposes no call order; a JAX-WS runtime builds a proxy or endpoint
 * that marshals each call.
 */
package br.com.alnevan.nfe;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.Action;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Fixes the WSDL port type name and the namespace of the wrapper elements; peers built from the
 * same WSDL match on these exact strings, so changing either changes the wire contract. Inside the
 * wrappers every parameter and result is declared with an empty targetNamespace, so those child
 * elements are unqualified while the wrappers carry this namespace. Most operations send the bare
 * operation name as both SOAPAction and input action, but exportarLoteXML declares no SOAPAction
 * and a full URI as input action. Series, year, range bounds and flags are primitives, so they can
 * never be passed as null.
 */
@WebService(name = "WSSaidaNF", targetNamespace = "http://www.alnevan.com.br/nfe")
@XmlSeeAlso({
    // Adds ObjectFactory to the JAXB context built for this interface, so the classes it creates
    // are bound as well; without it, types reached only through the factory might be unknown to
    // JAXB and fail to marshal at runtime.
    ObjectFactory.class
})
public interface WSSaidaNF {


    /**
     * 
     * @param justificativa
     * @param nrSerie
     * @param ieEmitente
     * @param nrDocumento
     * @param cnpjEmitente
     * @param usuario
     * @return
     *     returns br.com.alnevan.nfe.RetCancelamentoNFe
     */
    @WebMethod(action = "cancelar2")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "cancelar2", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.Cancelar2")
    @ResponseWrapper(localName = "cancelar2Response", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.Cancelar2Response")
    @Action(input = "cancelar2", output = "http://www.alnevan.com.br/nfe/WSSaidaNF/cancelar2Response")
    public RetCancelamentoNFe cancelar2(
        @WebParam(name = "cnpjEmitente", targetNamespace = "")
        String cnpjEmitente,
        @WebParam(name = "ieEmitente", targetNamespace = "")
        String ieEmitente,
        @WebParam(name = "nrDocumento", targetNamespace = "")
        String nrDocumento,
        @WebParam(name = "nrSerie", targetNamespace = "")
        short nrSerie,
        @WebParam(name = "justificativa", targetNamespace = "")
        String justificativa,
        @WebParam(name = "usuario", targetNamespace = "")
        String usuario);

    /**
     * 
     * @param justificativa
     * @param nrSerie
     * @param nrFinal
     * @param nrInicial
     * @param cnpjEmitente
     * @param ano
     * @param usuario
     * @return
     *     returns br.com.alnevan.nfe.RetInutilizacao
     */
    @WebMethod(action = "inutilizar")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "inutilizar", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.Inutilizar")
    @ResponseWrapper(localName = "inutilizarResponse", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.InutilizarResponse")
    @Action(input = "inutilizar", output = "http://www.alnevan.com.br/nfe/WSSaidaNF/inutilizarResponse")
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
        String usuario);

    /**
     * 
     * @param justificativa
     * @param nrSerie
     * @param nrFinal
     * @param nrInicial
     * @param cnpjEmitente
     * @param ano
     * @param usuario
     * @param ieEmitente
     * @return
     *     returns br.com.alnevan.nfe.RetInutilizacao
     */
    @WebMethod(action = "inutilizar2")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "inutilizar2", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.Inutilizar2")
    @ResponseWrapper(localName = "inutilizar2Response", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.Inutilizar2Response")
    @Action(input = "inutilizar2", output = "http://www.alnevan.com.br/nfe/WSSaidaNF/inutilizar2Response")
    public RetInutilizacao inutilizar2(
        @WebParam(name = "cnpjEmitente", targetNamespace = "")
        String cnpjEmitente,
        @WebParam(name = "ieEmitente", targetNamespace = "")
        String ieEmitente,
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
        String usuario);

    /**
     * 
     * @param nrSerie
     * @param cnpjEmitente
     * @param nrDocumento
     * @return
     *     returns br.com.alnevan.nfe.RetConsultaNFe
     */
    @WebMethod(action = "consultar")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "consultar", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.Consultar")
    @ResponseWrapper(localName = "consultarResponse", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.ConsultarResponse")
    @Action(input = "consultar", output = "http://www.alnevan.com.br/nfe/WSSaidaNF/consultarResponse")
    public RetConsultaNFe consultar(
        @WebParam(name = "cnpjEmitente", targetNamespace = "")
        String cnpjEmitente,
        @WebParam(name = "nrDocumento", targetNamespace = "")
        String nrDocumento,
        @WebParam(name = "nrSerie", targetNamespace = "")
        short nrSerie);

    /**
     * 
     * @param nrSerie
     * @param cnpjEmitente
     * @param nrDocumento
     * @param ieEmitente
     * @return
     *     returns br.com.alnevan.nfe.RetConsultaNFe
     */
    @WebMethod(action = "consultar2")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "consultar2", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.Consultar2")
    @ResponseWrapper(localName = "consultar2Response", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.Consultar2Response")
    @Action(input = "consultar2", output = "http://www.alnevan.com.br/nfe/WSSaidaNF/consultar2Response")
    public RetConsultaNFe consultar2(
        @WebParam(name = "cnpjEmitente", targetNamespace = "")
        String cnpjEmitente,
        @WebParam(name = "ieEmitente", targetNamespace = "")
        String ieEmitente,
        @WebParam(name = "nrDocumento", targetNamespace = "")
        String nrDocumento,
        @WebParam(name = "nrSerie", targetNamespace = "")
        short nrSerie);

    /**
     * 
     * @param chaveAcesso
     * @return
     *     returns br.com.alnevan.nfe.RetDocumentoPDF
     */
    @WebMethod(action = "obterPDF")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "obterPDF", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.ObterPDF")
    @ResponseWrapper(localName = "obterPDFResponse", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.ObterPDFResponse")
    @Action(input = "obterPDF", output = "http://www.alnevan.com.br/nfe/WSSaidaNF/obterPDFResponse")
    public RetDocumentoPDF obterPDF(
        @WebParam(name = "chaveAcesso", targetNamespace = "")
        String chaveAcesso);

    /**
     * 
     * @param chaveAcesso
     * @return
     *     returns br.com.alnevan.nfe.RetDocumentoXML
     */
    @WebMethod(action = "obterXML")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "obterXML", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.ObterXML")
    @ResponseWrapper(localName = "obterXMLResponse", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.ObterXMLResponse")
    @Action(input = "obterXML", output = "http://www.alnevan.com.br/nfe/WSSaidaNF/obterXMLResponse")
    public RetDocumentoXML obterXML(
        @WebParam(name = "chaveAcesso", targetNamespace = "")
        String chaveAcesso);

    /**
     * 
     * @param obj
     * @return
     *     returns br.com.alnevan.nfe.RetEnvioNFe
     */
    @WebMethod(action = "enviar")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "enviar", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.Enviar")
    @ResponseWrapper(localName = "enviarResponse", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.EnviarResponse")
    @Action(input = "enviar", output = "http://www.alnevan.com.br/nfe/WSSaidaNF/enviarResponse")
    public RetEnvioNFe enviar(
        @WebParam(name = "obj", targetNamespace = "")
        Nf obj);

    /**
     * 
     * @param id
     * @return
     *     returns br.com.alnevan.nfe.RetConsultaEnvioNFe
     */
    @WebMethod(action = "obterRetornoEnvio")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "obterRetornoEnvio", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.ObterRetornoEnvio")
    @ResponseWrapper(localName = "obterRetornoEnvioResponse", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.ObterRetornoEnvioResponse")
    @Action(input = "obterRetornoEnvio", output = "http://www.alnevan.com.br/nfe/WSSaidaNF/obterRetornoEnvioResponse")
    public RetConsultaEnvioNFe obterRetornoEnvio(
        @WebParam(name = "id", targetNamespace = "")
        String id);

    /**
     * 
     * @param mensagem
     * @param chaveAcesso
     * @param assunto
     * @param destinatarios
     * @param anexarAutorizacao
     * @param anexarCancelamento
     * @param anexarPDF
     * @return
     *     returns br.com.alnevan.nfe.RetPadrao
     */
    @WebMethod(action = "enviarEmail")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "enviarEmail", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.EnviarEmail")
    @ResponseWrapper(localName = "enviarEmailResponse", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.EnviarEmailResponse")
    @Action(input = "enviarEmail", output = "http://www.alnevan.com.br/nfe/WSSaidaNF/enviarEmailResponse")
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
        boolean anexarCancelamento);

    /**
     * 
     * @param cancelamento
     * @param autorizacao
     * @param dataFinal
     * @param cnpjEmitente
     * @param evento
     * @param ieEmitente
     * @param denegacao
     * @param cnpjDestinatario
     * @param inutilizacao
     * @param dataInicial
     * @return
     *     returns br.com.alnevan.nfe.RetExportacaoXML
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "exportarLoteXML", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.ExportarLoteXML")
    @ResponseWrapper(localName = "exportarLoteXMLResponse", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.ExportarLoteXMLResponse")
    @Action(input = "http://www.alnevan.com.br/nfe/WSSaidaNF/exportarLoteXMLRequest", output = "http://www.alnevan.com.br/nfe/WSSaidaNF/exportarLoteXMLResponse")
    public RetExportacaoXML exportarLoteXML(
        @WebParam(name = "cnpjEmitente", targetNamespace = "")
        String cnpjEmitente,
        @WebParam(name = "ieEmitente", targetNamespace = "")
        String ieEmitente,
        @WebParam(name = "dataInicial", targetNamespace = "")
        XMLGregorianCalendar dataInicial,
        @WebParam(name = "dataFinal", targetNamespace = "")
        XMLGregorianCalendar dataFinal,
        @WebParam(name = "autorizacao", targetNamespace = "")
        boolean autorizacao,
        @WebParam(name = "cancelamento", targetNamespace = "")
        boolean cancelamento,
        @WebParam(name = "inutilizacao", targetNamespace = "")
        boolean inutilizacao,
        @WebParam(name = "denegacao", targetNamespace = "")
        boolean denegacao,
        @WebParam(name = "evento", targetNamespace = "")
        boolean evento,
        @WebParam(name = "cnpjDestinatario", targetNamespace = "")
        String cnpjDestinatario);

    /**
     * 
     * @param cnpj
     * @param ie
     * @return
     *     returns br.com.alnevan.nfe.RetStatusServico
     */
    @WebMethod(action = "consultarStatusServico")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "consultarStatusServico", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.ConsultarStatusServico")
    @ResponseWrapper(localName = "consultarStatusServicoResponse", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.ConsultarStatusServicoResponse")
    @Action(input = "consultarStatusServico", output = "http://www.alnevan.com.br/nfe/WSSaidaNF/consultarStatusServicoResponse")
    public RetStatusServico consultarStatusServico(
        @WebParam(name = "cnpj", targetNamespace = "")
        String cnpj,
        @WebParam(name = "ie", targetNamespace = "")
        String ie);

    /**
     * 
     * @param nrSerie
     * @param justificativa
     * @param cnpjEmitente
     * @param nrDocumento
     * @param usuario
     * @return
     *     returns br.com.alnevan.nfe.RetCancelamentoNFe
     */
    @WebMethod(action = "cancelar")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "cancelar", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.Cancelar")
    @ResponseWrapper(localName = "cancelarResponse", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.CancelarResponse")
    @Action(input = "cancelar", output = "http://www.alnevan.com.br/nfe/WSSaidaNF/cancelarResponse")
    public RetCancelamentoNFe cancelar(
        @WebParam(name = "cnpjEmitente", targetNamespace = "")
        String cnpjEmitente,
        @WebParam(name = "nrDocumento", targetNamespace = "")
        String nrDocumento,
        @WebParam(name = "nrSerie", targetNamespace = "")
        short nrSerie,
        @WebParam(name = "justificativa", targetNamespace = "")
        String justificativa,
        @WebParam(name = "usuario", targetNamespace = "")
        String usuario);

}
