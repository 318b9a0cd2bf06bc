/*
 * Service endpoint interface that JAX-WS implements as a proxy returned by
 * Servicecte.getWSEmissaoOsPort. Each call packs its arguments into the request wrapper element
 * named in RequestWrapper and sends it as a SOAP message. The response wrapper is then unpacked
 * into the declared return type. The operations fall into groups: registering one of four document
 * kinds, all returning RetEnvioCTeOS; fetching XML or PDF by access key; querying by emitter,
 * number and series; voiding a number range; exporting over a date range with per-kind flags; and
 * mailing a document. The interface enforces no call order.
 */
package br.com.alnevan.cteos.emissao;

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

@WebService(name = "WSEmissaoOs", targetNamespace = "http://www.alnevan.com.br/cte")
@XmlSeeAlso({
    // @XmlSeeAlso adds ObjectFactory to the JAXB context built for this interface, so the types it
    // references are known during marshalling and unmarshalling even when no method signature
    // names them. A subtype such as Rodoviario, which extends Modal, can only be written with its
    // own fields if the context knows that class.
    ObjectFactory.class
})
public interface WSEmissaoOs {


    /**
     * 
     * @param chaveAcesso
     * @return
     *     returns br.com.alnevan.cteos.emissao.RetDocumentoXML
     */
    @WebMethod(action = "obterXML")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "obterXML", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cteos.emissao.ObterXML")
    @ResponseWrapper(localName = "obterXMLResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cteos.emissao.ObterXMLResponse")
    @Action(input = "obterXML", output = "http://www.alnevan.com.br/cte/WSEmissaoOs/obterXMLResponse")
    public RetDocumentoXML obterXML(
        @WebParam(name = "chaveAcesso", targetNamespace = "")
        String chaveAcesso);

    /**
     * 
     * @param obj
     * @return
     *     returns br.com.alnevan.cteos.emissao.RetEnvioCTeOS
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "registrarCteOsSubstituto", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cteos.emissao.RegistrarCteOsSubstituto")
    @ResponseWrapper(localName = "registrarCteOsSubstitutoResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cteos.emissao.RegistrarCteOsSubstitutoResponse")
    @Action(input = "http://www.alnevan.com.br/cte/WSEmissaoOs/registrarCteOsSubstitutoRequest", output = "http://www.alnevan.com.br/cte/WSEmissaoOs/registrarCteOsSubstitutoResponse")
    public RetEnvioCTeOS registrarCteOsSubstituto(
        @WebParam(name = "obj", targetNamespace = "")
        CTeSubstituto obj);

    /**
     * 
     * @param obj
     * @return
     *     returns br.com.alnevan.cteos.emissao.RetEnvioCTeOS
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "registrarCteOsAnulacao", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cteos.emissao.RegistrarCteOsAnulacao")
    @ResponseWrapper(localName = "registrarCteOsAnulacaoResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cteos.emissao.RegistrarCteOsAnulacaoResponse")
    @Action(input = "http://www.alnevan.com.br/cte/WSEmissaoOs/registrarCteOsAnulacaoRequest", output = "http://www.alnevan.com.br/cte/WSEmissaoOs/registrarCteOsAnulacaoResponse")
    public RetEnvioCTeOS registrarCteOsAnulacao(
        @WebParam(name = "obj", targetNamespace = "")
        CTeAnulacao obj);

    /**
     * 
     * @param obj
     * @return
     *     returns br.com.alnevan.cteos.emissao.RetEnvioCTeOS
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "registrarCteOsComplemento", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cteos.emissao.RegistrarCteOsComplemento")
    @ResponseWrapper(localName = "registrarCteOsComplementoResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cteos.emissao.RegistrarCteOsComplementoResponse")
    @Action(input = "http://www.alnevan.com.br/cte/WSEmissaoOs/registrarCteOsComplementoRequest", output = "http://www.alnevan.com.br/cte/WSEmissaoOs/registrarCteOsComplementoResponse")
    public RetEnvioCTeOS registrarCteOsComplemento(
        @WebParam(name = "obj", targetNamespace = "")
        CTeComplemento obj);

    /**
     * 
     * @param chaveAcesso
     * @return
     *     returns br.com.alnevan.cteos.emissao.RetDocumentoPDF
     */
    @WebMethod(action = "obterPDF")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "obterPDF", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cteos.emissao.ObterPDF")
    @ResponseWrapper(localName = "obterPDFResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cteos.emissao.ObterPDFResponse")
    @Action(input = "obterPDF", output = "http://www.alnevan.com.br/cte/WSEmissaoOs/obterPDFResponse")
    public RetDocumentoPDF obterPDF(
        @WebParam(name = "chaveAcesso", targetNamespace = "")
        String chaveAcesso);

    /**
     * 
     * @param obj
     * @return
     *     returns br.com.alnevan.cteos.emissao.RetEnvioCTeOS
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "registrarCteOsNormal", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cteos.emissao.RegistrarCteOsNormal")
    @ResponseWrapper(localName = "registrarCteOsNormalResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cteos.emissao.RegistrarCteOsNormalResponse")
    @Action(input = "http://www.alnevan.com.br/cte/WSEmissaoOs/registrarCteOsNormalRequest", output = "http://www.alnevan.com.br/cte/WSEmissaoOs/registrarCteOsNormalResponse")
    public RetEnvioCTeOS registrarCteOsNormal(
        @WebParam(name = "obj", targetNamespace = "")
        CTeNormal obj);

    /**
     * 
     * @param dtInicial
     * @param exportarAutorizacao
     * @param exportarEvento
     * @param exportarCancelamento
     * @param cnpj
     * @param exportarInutilizacao
     * @param cnpjEmitente
     * @param dtFinal
     * @return
     *     returns br.com.alnevan.cteos.emissao.RetExportacaoXML
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "exportarXML", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cteos.emissao.ExportarXML")
    @ResponseWrapper(localName = "exportarXMLResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cteos.emissao.ExportarXMLResponse")
    @Action(input = "http://www.alnevan.com.br/cte/WSEmissaoOs/exportarXMLRequest", output = "http://www.alnevan.com.br/cte/WSEmissaoOs/exportarXMLResponse")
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
        boolean exportarInutilizacao,
        @WebParam(name = "exportarEvento", targetNamespace = "")
        boolean exportarEvento,
        @WebParam(name = "cnpj", targetNamespace = "")
        String cnpj);

    /**
     * 
     * @param arg1
     * @param chavesAcesso
     * @return
     *     returns br.com.alnevan.cteos.emissao.RetDocumentoPDF
     */
    @WebMethod(action = "obterListaPDF")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "obterListaPDF", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cteos.emissao.ObterListaPDF")
    @ResponseWrapper(localName = "obterListaPDFResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cteos.emissao.ObterListaPDFResponse")
    @Action(input = "obterListaPDF", output = "http://www.alnevan.com.br/cte/WSEmissaoOs/obterListaPDFResponse")
    public RetDocumentoPDF obterListaPDF(
        @WebParam(name = "chavesAcesso", targetNamespace = "")
        List<String> chavesAcesso,
        @WebParam(name = "arg1", targetNamespace = "")
        boolean arg1);

    /**
     * 
     * @param nrInicial
     * @param usuario
     * @param nrFinal
     * @param nrSerie
     * @param cnpjEmitente
     * @param justificativa
     * @param ano
     * @return
     *     returns br.com.alnevan.cteos.emissao.RetInutilizacao
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "inutilizar", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cteos.emissao.Inutilizar")
    @ResponseWrapper(localName = "inutilizarResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cteos.emissao.InutilizarResponse")
    @Action(input = "http://www.alnevan.com.br/cte/WSEmissaoOs/inutilizarRequest", output = "http://www.alnevan.com.br/cte/WSEmissaoOs/inutilizarResponse")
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
     * @param chaveAcesso
     * @param assunto
     * @param mensagem
     * @param anexarPDF
     * @param anexarAutorizacao
     * @param anexarCancelamento
     * @param destinatarios
     * @return
     *     returns br.com.alnevan.cteos.emissao.RetPadrao
     */
    @WebMethod(action = "enviarEmail")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "enviarEmail", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cteos.emissao.EnviarEmail")
    @ResponseWrapper(localName = "enviarEmailResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cteos.emissao.EnviarEmailResponse")
    @Action(input = "enviarEmail", output = "http://www.alnevan.com.br/cte/WSEmissaoOs/enviarEmailResponse")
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
     * @param cnpjEmitente
     * @param nrDocumento
     * @param nrSerie
     * @return
     *     returns br.com.alnevan.cteos.emissao.RetConsultaCTe
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "consultar", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cteos.emissao.Consultar")
    @ResponseWrapper(localName = "consultarResponse", targetNamespace = "http://www.alnevan.com.br/cte", className = "br.com.alnevan.cteos.emissao.ConsultarResponse")
    @Action(input = "http://www.alnevan.com.br/cte/WSEmissaoOs/consultarRequest", output = "http://www.alnevan.com.br/cte/WSEmissaoOs/consultarResponse")
    public RetConsultaCTe consultar(
        @WebParam(name = "cnpjEmitente", targetNamespace = "")
        String cnpjEmitente,
        @WebParam(name = "nrDocumento", targetNamespace = "")
        String nrDocumento,
        @WebParam(name = "nrSerie", targetNamespace = "")
        short nrSerie);

}
