package br.com.alnevan.standin;

import java.util.List;

import javax.jws.WebService;

import br.com.alnevan.cte.evento.AmbienteSistema;
import br.com.alnevan.cte.evento.Elemento;
import br.com.alnevan.cte.evento.RetEvento;
import br.com.alnevan.cte.evento.RetEventoXML;
import br.com.alnevan.cte.evento.StatusEvento;
import br.com.alnevan.cte.evento.WSEvento;
import br.com.alnevan.standin.Repositorio.Documento;

/**
 * STAND-IN, NOT THE VENDOR'S SERVER: CT-e events (WSEvento) on the documents of CTeEmissao.
 */
@WebService(endpointInterface = "br.com.alnevan.cte.evento.WSEvento", serviceName = "servicecte",
        portName = "WSEventoPort", targetNamespace = "http://www.alnevan.com.br/cte")
public class CTeEvento implements WSEvento {

    static final String MODELO = "57";
    private final Repositorio repositorio;

    public CTeEvento(Repositorio repositorio) {
        this.repositorio = repositorio;
    }

    @Override
    public RetEvento registrarCancelamento(String cnpj, String chaveAcesso, String justificativa, String usuario) {
        synchronized (repositorio) {
            Documento doc = repositorio.buscarChave(chaveAcesso);
            RetEvento ret = novo(chaveAcesso);
            if (doc == null || !doc.modelo.equals(MODELO) || justificativa == null || justificativa.trim().length() < 15) {
                return erro(ret, StatusEvento.ERRO_VALIDACAO, "Rejeição: chave desconhecida ou justificativa com menos de 15 caracteres");
            }
            if (!doc.isAutorizado()) {
                return erro(ret, StatusEvento.ERRO_DUPLICIDADE, "Rejeição: CT-e já cancelado");
            }
            repositorio.cancelar(doc, justificativa);
            return sucesso(ret, "110111", doc.protocoloCancelamento, repositorio.proximoEvento(doc, "110111"), "Evento de cancelamento registrado");
        }
    }

    @Override
    public RetEvento registrarCartaCorrecao(String cnpj, String chaveAcesso, List<Elemento> elementos, String usuario) {
        synchronized (repositorio) {
            Documento doc = repositorio.buscarChave(chaveAcesso);
            RetEvento ret = novo(chaveAcesso);
            if (doc == null || !doc.modelo.equals(MODELO) || !doc.isAutorizado() || elementos == null || elementos.isEmpty()) {
                return erro(ret, StatusEvento.ERRO_VALIDACAO, "Rejeição: CT-e não autorizado ou correção sem elementos");
            }
            for (Elemento e : elementos) {
                if (e.getGrupo() == null || e.getCampo() == null || e.getValor() == null) {
                    return erro(ret, StatusEvento.ERRO_VALIDACAO, "Rejeição: elemento da correção sem grupo, campo ou valor");
                }
            }
            return sucesso(ret, "110110", repositorio.protocolo(doc.chave), repositorio.proximoEvento(doc, "110110"), "Carta de correção registrada");
        }
    }

    @Override
    public RetEvento registrarMultiModal(String cnpj, String chaveAcesso, String descricao, String documento, String usuario) {
        synchronized (repositorio) {
            Documento doc = repositorio.buscarChave(chaveAcesso);
            RetEvento ret = novo(chaveAcesso);
            if (doc == null || !doc.modelo.equals(MODELO) || !doc.isAutorizado() || descricao == null || descricao.trim().length() < 15) {
                return erro(ret, StatusEvento.ERRO_VALIDACAO, "Rejeição: CT-e não autorizado ou registro multimodal com menos de 15 caracteres");
            }
            return sucesso(ret, "110160", repositorio.protocolo(doc.chave), repositorio.proximoEvento(doc, "110160"), "Registro multimodal registrado");
        }
    }

    private static RetEvento novo(String chaveAcesso) {
        RetEvento ret = new RetEvento();
        ret.setAmbienteSistema(AmbienteSistema.HOMOLOGACAO);
        ret.setChaveAcesso(chaveAcesso);
        return ret;
    }

    private static RetEvento erro(RetEvento ret, StatusEvento status, String msg) {
        ret.setStatus(status);
        ret.setMensagem(msg);
        return ret;
    }

    /** Also gives, as the service does, the XML of the registered event (retEventoCTe of the SEFAZ layout). */
    private static RetEvento sucesso(RetEvento ret, String tpEvento, String protocolo, short sequencia, String msg) {
        ret.setStatus(StatusEvento.SUCESSO);
        ret.setProtocolo(protocolo);
        ret.setNrSequencial(sequencia);
        ret.setData(Repositorio.agora());
        ret.setMensagem(msg);
        String chave = ret.getChaveAcesso();
        ret.setXml(("<retEventoCTe versao=\"3.00\" xmlns=\"http://www.portalfiscal.inf.br/cte\"><infEvento Id=\"ID" + protocolo
                + "\"><tpAmb>2</tpAmb><verAplic>STANDIN</verAplic><cOrgao>" + chave.substring(0, 2) + "</cOrgao><cStat>135</cStat>"
                + "<xMotivo>" + msg + "</xMotivo><chCTe>" + chave + "</chCTe><tpEvento>" + tpEvento + "</tpEvento><nSeqEvento>"
                + sequencia + "</nSeqEvento><dhRegEvento>" + ret.getData().toXMLFormat() + "</dhRegEvento><nProt>"
                + protocolo + "</nProt></infEvento></retEventoCTe>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return ret;
    }

    /**
     * Throws UnsupportedOperationException in this stub, whereas WSEvento declares a RetEventoXML
     * answer for this call.
     */
    @Override
    public RetEventoXML obterXML(String chaveAcesso, String tipoEvento, Short nrSequencial) {
        throw new UnsupportedOperationException("obterXML: not implemented by the stand-in");
    }
}
