package br.com.alnevan.standin;

import java.util.List;

import javax.jws.WebService;

import br.com.alnevan.cte.admin.EnvInfoAnexo;
import br.com.alnevan.cte.admin.EnvInfoDestinatario;
import br.com.alnevan.cte.admin.RetPadrao;
import br.com.alnevan.cte.admin.WSAdmin;

/**
 * STAND-IN, NOT THE VENDOR'S SERVER: CT-e administration (WSAdmin): error logs kept in the stand-in's log.
 */
@WebService(endpointInterface = "br.com.alnevan.cte.admin.WSAdmin", serviceName = "servicecte",
        portName = "WSAdminPort", targetNamespace = "http://www.alnevan.com.br/cte")
public class CTeAdmin implements WSAdmin {

    private final Repositorio repositorio;

    public CTeAdmin(Repositorio repositorio) {
        this.repositorio = repositorio;
    }

    @Override
    public void geraLogErroEnvio(String cnpj, Integer nrDocumento, Short nrSerie, String nrReferencia, String msg) {
        repositorio.registrarLog("CT-e erro envio " + cnpj + " " + nrSerie + "/" + nrDocumento + " ref " + nrReferencia + ": " + msg);
    }

    @Override
    public void geraLogErroCancelamento(String cnpj, Integer nrDocumento, Short nrSerie, String nrReferencia, String msg) {
        repositorio.registrarLog("CT-e erro cancelamento " + cnpj + " " + nrSerie + "/" + nrDocumento + " ref " + nrReferencia + ": " + msg);
    }

    @Override
    public void geraLogErroInutilizacao(String cnpj, String msg) {
        repositorio.registrarLog("CT-e erro inutilização " + cnpj + ": " + msg);
    }

    /**
     * Throws UnsupportedOperationException in this stub, as enviarNotificacaoAnexos below also
     * does, whereas WSAdmin declares a RetPadrao answer for both calls.
     */
    @Override
    public RetPadrao enviarNotificacao(String mensagem, String assunto, List<EnvInfoDestinatario> destinatarios) {
        throw new UnsupportedOperationException("enviarNotificacao: not implemented by the stand-in");
    }

    @Override
    public RetPadrao enviarNotificacaoAnexos(String mensagem, String assunto, List<EnvInfoDestinatario> destinatarios, List<EnvInfoAnexo> anexos) {
        throw new UnsupportedOperationException("enviarNotificacaoAnexos: not implemented by the stand-in");
    }
}
