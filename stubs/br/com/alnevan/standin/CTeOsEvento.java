package br.com.alnevan.standin;

import java.util.List;

import javax.jws.WebService;

import br.com.alnevan.cteos.evento.AmbienteSistema;
import br.com.alnevan.cteos.evento.Elemento;
import br.com.alnevan.cteos.evento.InfoEspecie;
import br.com.alnevan.cteos.evento.InfoGTV;
import br.com.alnevan.cteos.evento.RetEventoOs;
import br.com.alnevan.cteos.evento.RetEventoXML;
import br.com.alnevan.cteos.evento.StatusEvento;
import br.com.alnevan.cteos.evento.WSEventoOs;
import br.com.alnevan.standin.Repositorio.Documento;

/**
 * STAND-IN, NOT THE VENDOR'S SERVER: CT-e OS events (WSEventoOs) on the documents of CTeOsEmissao.
 */
@WebService(endpointInterface = "br.com.alnevan.cteos.evento.WSEventoOs", serviceName = "servicecte",
        portName = "WSEventoOsPort", targetNamespace = "http://www.alnevan.com.br/cte")
public class CTeOsEvento implements WSEventoOs {

    private final Repositorio repositorio;

    public CTeOsEvento(Repositorio repositorio) {
        this.repositorio = repositorio;
    }

    @Override
    public RetEventoOs registrarCancelamento(String cnpj, String chaveAcesso, String justificativa, String usuario) {
        synchronized (repositorio) {
            Documento doc = repositorio.buscarChave(chaveAcesso);
            RetEventoOs ret = novo(chaveAcesso);
            if (doc == null || !doc.modelo.equals(CTeOsEmissao.MODELO) || justificativa == null || justificativa.trim().length() < 15) {
                return erro(ret, StatusEvento.ERRO_VALIDACAO, "Rejeição: chave desconhecida ou justificativa com menos de 15 caracteres");
            }
            if (!doc.isAutorizado()) {
                return erro(ret, StatusEvento.ERRO_DUPLICIDADE, "Rejeição: CT-e OS já cancelado");
            }
            repositorio.cancelar(doc, justificativa);
            return sucesso(ret, doc.protocoloCancelamento, repositorio.proximoEvento(doc, "110111"), "Evento de cancelamento registrado");
        }
    }

    @Override
    public RetEventoOs registrarCartaCorrecao(String cnpj, String chaveAcesso, List<Elemento> elementos, String usuario) {
        synchronized (repositorio) {
            Documento doc = repositorio.buscarChave(chaveAcesso);
            RetEventoOs ret = novo(chaveAcesso);
            if (doc == null || !doc.isAutorizado() || elementos == null || elementos.isEmpty()) {
                return erro(ret, StatusEvento.ERRO_VALIDACAO, "Rejeição: CT-e OS não autorizado ou correção sem elementos");
            }
            for (Elemento e : elementos) {
                if (e.getGrupo() == null || e.getCampo() == null || e.getValor() == null) {
                    return erro(ret, StatusEvento.ERRO_VALIDACAO, "Rejeição: elemento da correção sem grupo, campo ou valor");
                }
            }
            return sucesso(ret, repositorio.protocolo(doc.chave), repositorio.proximoEvento(doc, "110110"), "Carta de correção registrada");
        }
    }

    @Override
    public RetEventoOs registrarGtv(String cnpj, String chaveAcesso, List<InfoGTV> gtvs, String usuario) {
        synchronized (repositorio) {
            Documento doc = repositorio.buscarChave(chaveAcesso);
            RetEventoOs ret = novo(chaveAcesso);
            if (doc == null || !doc.isAutorizado() || gtvs == null || gtvs.isEmpty()) {
                return erro(ret, StatusEvento.ERRO_VALIDACAO, "Rejeição: CT-e OS não autorizado ou evento sem GTV");
            }
            for (InfoGTV gtv : gtvs) {
                List<InfoEspecie> especies = gtv.getInfoEspecie();
                if (especies == null || especies.isEmpty() || gtv.getRemetente() == null || gtv.getDestinatario() == null) {
                    return erro(ret, StatusEvento.ERRO_VALIDACAO, "Rejeição: GTV sem espécie, remetente ou destinatário");
                }
            }
            return sucesso(ret, repositorio.protocolo(doc.chave), repositorio.proximoEvento(doc, "110170"), "Evento de GTV registrado");
        }
    }

    private static RetEventoOs novo(String chaveAcesso) {
        RetEventoOs ret = new RetEventoOs();
        ret.setAmbienteSistema(AmbienteSistema.HOMOLOGACAO);
        ret.setChaveAcesso(chaveAcesso);
        return ret;
    }

    private static RetEventoOs erro(RetEventoOs ret, StatusEvento status, String msg) {
        ret.setStatus(status);
        ret.setMensagem(msg);
        return ret;
    }

    private static RetEventoOs sucesso(RetEventoOs ret, String protocolo, short sequencia, String msg) {
        ret.setStatus(StatusEvento.SUCESSO);
        ret.setProtocolo(protocolo);
        ret.setNrSequencial(sequencia);
        ret.setData(Repositorio.agora());
        ret.setMensagem(msg);
        return ret;
    }

    @Override
    public RetEventoXML obterXML(String chaveAcesso, String tipoEvento, Short nrSequencial) {
        throw new UnsupportedOperationException("obterXML: not implemented by the stand-in");
    }
}
