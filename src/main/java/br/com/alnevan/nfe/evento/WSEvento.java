package br.com.alnevan.nfe.evento;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Action;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * WS DE EVENTOS
 * 
 */
@WebService(targetNamespace = "http://www.alnevan.com.br/nfe", name = "WSEvento")
@XmlSeeAlso({ObjectFactory.class})
public interface WSEvento {

    /**
     * Recupera o PDF da carta de correção
     * 
     * @param chaveAcesso chave de acesso do evento
     * @param tipoEvento tipo do evento
     * @param nrSequencial número sequencial do evento
     * @return  retorna o PDF da carta de correção
     */
    @WebMethod(action = "obterPDFCCe")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "obterPDFCCe", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.evento.ObterPDFCCe")
    @ResponseWrapper(localName = "obterPDFCCeResponse", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.evento.ObterPDFCCeResponse")
    @Action(input = "obterPDFCCe", output = "http://www.alnevan.com.br/nfe/WSEvento/obterPDFCCeResponse")
    public RetDocumentoPDF obterPDFCCe(
        @WebParam(name = "chaveAcesso", targetNamespace = "")
        java.lang.String chaveAcesso,
        @WebParam(name = "tipoEvento", targetNamespace = "")
        TipoEvento tipoEvento,
        @WebParam(name = "nrSequencial", targetNamespace = "")
        java.lang.Short nrSequencial
    );

    /**
     * Recupera o XML do evento.
     * 
     * @param chaveAcesso
     * @param tipoEvento
     * @param nrSequencial
     * @return  retorna o XML do documento
     */
    @WebMethod(action = "obterXMLEvento")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "obterXMLEvento", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.evento.ObterXMLEvento")
    @ResponseWrapper(localName = "obterXMLEventoResponse", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.evento.ObterXMLEventoResponse")
    @Action(input = "obterXMLEvento", output = "http://www.alnevan.com.br/nfe/WSEvento/obterXMLEventoResponse")
    public RetDocumentoXML obterXMLEvento(
        @WebParam(name = "chaveAcesso", targetNamespace = "")
        java.lang.String chaveAcesso,
        @WebParam(name = "tipoEvento", targetNamespace = "")
        TipoEvento tipoEvento,
        @WebParam(name = "nrSequencial", targetNamespace = "")
        java.lang.Short nrSequencial
    );

    /**
     * Registra o cancelamento na SEFAZ
     * 
     * @param cnpjEmitente  CNPJ do emitente
     * @param ieEmitente  inscrição estadual do emitente
     * @param chaveAcesso chave de acesso do DFe
     * @param justificativa  justificativa do cancelamento
     * @param usuario  código do usuário que solicitou o cancelamento
     * @return  retorna o resultado da transmissão do evento para a SEFAZ
     */
    @WebMethod(action = "registrarCancelamento")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "registrarCancelamento", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.evento.RegistrarCancelamento")
    @ResponseWrapper(localName = "registrarCancelamentoResponse", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.evento.RegistrarCancelamentoResponse")
    @Action(input = "registrarCancelamento", output = "http://www.alnevan.com.br/nfe/WSEvento/registrarCancelamentoResponse")
    public RetEvento registrarCancelamento(
        @WebParam(name = "cnpjEmitente", targetNamespace = "")
        java.lang.String cnpjEmitente,
        @WebParam(name = "ieEmitente", targetNamespace = "")
        java.lang.String ieEmitente,
        @WebParam(name = "chaveAcesso", targetNamespace = "")
        java.lang.String chaveAcesso,
        @WebParam(name = "justificativa", targetNamespace = "")
        java.lang.String justificativa,
        @WebParam(name = "usuario", targetNamespace = "")
        java.lang.String usuario
    );

    /**
     * Registra a carta de correção na SEFAZ
     * 
     * @param chaveAcesso chave de acesso do DFe
     * @param descricao  descrição da correção
     * @param usuario código do usuário que solicitou o registro da correção
     * @return retorna o resultado da transmissão do evento para a SEFAZ
     */
    @WebMethod(action = "registrarCartaCorrecao")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "registrarCartaCorrecao", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.evento.RegistrarCartaCorrecao")
    @ResponseWrapper(localName = "registrarCartaCorrecaoResponse", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.evento.RegistrarCartaCorrecaoResponse")
    @Action(input = "registrarCartaCorrecao", output = "http://www.alnevan.com.br/nfe/WSEvento/registrarCartaCorrecaoResponse")
    public RetEvento registrarCartaCorrecao(
        @WebParam(name = "chaveAcesso", targetNamespace = "")
        java.lang.String chaveAcesso,
        @WebParam(name = "descricao", targetNamespace = "")
        java.lang.String descricao,
        @WebParam(name = "usuario", targetNamespace = "")
        java.lang.String usuario
    );

    /**
     * Registra a manifestação pela pessoa interessada em uma NF-eModelo ou CT-eModelo de terceiros contra o emitente do  DFe.
     * 
     * @param cnpjEmitente CNPJ do emitente
     * @param ieEmitente inscrição estadual do emitente
     * @param chaveAcesso chave de acesso do DF-eModelo
     * @param tipo
     * @param descricao descrição da manisfestação
     * @param usuario código  do usuário que solicitou o regstro do manisfesto
     * @return retorna o resultado da transmissão do evento para a SEFAZ
     */
    @WebMethod(action = "registrarManifestacao")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "registrarManifestacao", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.evento.RegistrarManifestacao")
    @ResponseWrapper(localName = "registrarManifestacaoResponse", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.evento.RegistrarManifestacaoResponse")
    @Action(input = "registrarManifestacao", output = "http://www.alnevan.com.br/nfe/WSEvento/registrarManifestacaoResponse")
    public RetEvento registrarManifestacao(
        @WebParam(name = "cnpjEmitente", targetNamespace = "")
        java.lang.String cnpjEmitente,
        @WebParam(name = "ieEmitente", targetNamespace = "")
        java.lang.String ieEmitente,
        @WebParam(name = "chaveAcesso", targetNamespace = "")
        java.lang.String chaveAcesso,
        @WebParam(name = "tipo", targetNamespace = "")
        TipoManifestacao tipo,
        @WebParam(name = "descricao", targetNamespace = "")
        java.lang.String descricao,
        @WebParam(name = "usuario", targetNamespace = "")
        java.lang.String usuario
    );

    /**
     * Registra a carta de correção na SEFAZ
     * 
     * @return retorna o resultado da transmissão do evento para a SEFAZ
     */
    @WebMethod(action = "registrarCartaCorrecao2")
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "registrarCartaCorrecao2", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.evento.RegistrarCartaCorrecao2")
    @ResponseWrapper(localName = "registrarCartaCorrecao2Response", targetNamespace = "http://www.alnevan.com.br/nfe", className = "br.com.alnevan.nfe.evento.RegistrarCartaCorrecao2Response")
    @Action(input = "registrarCartaCorrecao2", output = "http://www.alnevan.com.br/nfe/WSEvento/registrarCartaCorrecao2Response")
    public RetEvento registrarCartaCorrecao2(
        @WebParam(name = "cnpjEmitente", targetNamespace = "")
        java.lang.String cnpjEmitente,
        @WebParam(name = "ieEmitente", targetNamespace = "")
        java.lang.String ieEmitente,
        @WebParam(name = "chaveAcesso", targetNamespace = "")
        java.lang.String chaveAcesso,
        @WebParam(name = "descricao", targetNamespace = "")
        java.lang.String descricao,
        @WebParam(name = "usuario", targetNamespace = "")
        java.lang.String usuario
    );
}
