package br.com.alnevan.standin;

import java.util.List;

import javax.jws.WebService;

import br.com.alnevan.nfe.admin.EnvInfoAnexo;
import br.com.alnevan.nfe.admin.EnvInfoDestinatario;
import br.com.alnevan.nfe.admin.RetPadrao;
import br.com.alnevan.nfe.admin.WSAdmin;

/**
 * STAND-IN, NOT THE VENDOR'S SERVER: NF-e administration (WSAdmin): error logs kept in the stand-in's log.
 */
@WebService(endpointInterface = "br.com.alnevan.nfe.admin.WSAdmin", serviceName = "servicenfe",
        portName = "WSAdminPort", targetNamespace = "http://www.alnevan.com.br/nfe")
public class NFeAdmin implements WSAdmin {

    private final Repositorio repositorio;

    public NFeAdmin(Repositorio repositorio) {
        this.repositorio = repositorio;
    }

    @Override
    public void gerarLogErroEnvio(String nrCnpj, Integer nrDocumentoFiscal, Short nrSerie, String nrReferencia, String msg) {
        repositorio.registrarLog("NF-e erro envio " + nrCnpj + " " + nrSerie + "/" + nrDocumentoFiscal + " ref " + nrReferencia + ": " + msg);
    }

    @Override
    public void gerarLogErroCancelamento(String nrCnpj, Integer nrDocumentoFiscal, Short nrSerie, String nrReferencia, String msg) {
        repositorio.registrarLog("NF-e erro cancelamento " + nrCnpj + " " + nrSerie + "/" + nrDocumentoFiscal + " ref " + nrReferencia + ": " + msg);
    }

    @Override
    public void gerarLogErroInutilizacao(String nrCnpj, String msg) {
        repositorio.registrarLog("NF-e erro inutilização " + nrCnpj + ": " + msg);
    }

    @Override
    public RetPadrao enviarNotificacao(String mensagem, String assunto, List<EnvInfoDestinatario> destinatarios) {
        // This method and the two below it throw instead of returning the RetPadrao their
        // signatures declare, so notifications and XML import are not available here.
        throw new UnsupportedOperationException("enviarNotificacao: not implemented by the stand-in");
    }

    @Override
    public RetPadrao enviarNotificacaoAnexos(String mensagem, String assunto, List<EnvInfoDestinatario> destinatarios, List<EnvInfoAnexo> anexos) {
        throw new UnsupportedOperationException("enviarNotificacaoAnexos: not implemented by the stand-in");
    }

    @Override
    public RetPadrao importarXML(byte[] dados) {
        throw new UnsupportedOperationException("importarXML: not implemented by the stand-in");
    }
}
