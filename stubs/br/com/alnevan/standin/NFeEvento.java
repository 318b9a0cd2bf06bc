package br.com.alnevan.standin;

import javax.jws.WebService;

import br.com.alnevan.nfe.evento.AmbienteSistema;
import br.com.alnevan.nfe.evento.RetDocumentoPDF;
import br.com.alnevan.nfe.evento.RetDocumentoXML;
import br.com.alnevan.nfe.evento.RetEvento;
import br.com.alnevan.nfe.evento.StatusEvento;
import br.com.alnevan.nfe.evento.TipoEvento;
import br.com.alnevan.nfe.evento.TipoManifestacao;
import br.com.alnevan.nfe.evento.WSEvento;
import br.com.alnevan.standin.Repositorio.Documento;

/**
 * STAND-IN, NOT THE VENDOR'S SERVER: NF-e events (WSEvento) on the notes of NFeSaida.
 */
@WebService(endpointInterface = "br.com.alnevan.nfe.evento.WSEvento", serviceName = "servicenfe",
        portName = "WSEventoPort", targetNamespace = "http://www.alnevan.com.br/nfe")
public class NFeEvento implements WSEvento {

    static final String MODELO = "55";
    private final Repositorio repositorio;

    public NFeEvento(Repositorio repositorio) {
        this.repositorio = repositorio;
    }

    @Override
    public RetEvento registrarCancelamento(String cnpjEmitente, String ieEmitente, String chaveAcesso, String justificativa, String usuario) {
        synchronized (repositorio) {
            Documento doc = repositorio.buscarChave(chaveAcesso);
            RetEvento ret = novo(chaveAcesso);
            if (doc == null || !doc.modelo.equals(MODELO) || doc.estado == null || justificativa == null || justificativa.trim().length() < 15) {
                return erro(ret, StatusEvento.ERRO_VALIDACAO, "Rejeição: NF-e não autorizada ou justificativa com menos de 15 caracteres");
            }
            if (!doc.isAutorizado()) {
                return erro(ret, StatusEvento.ERRO_EVENTO_JA_REGISTRADO, "Rejeição: duplicidade de evento");
            }
            repositorio.cancelar(doc, justificativa);
            return sucesso(ret, "110111", doc.protocoloCancelamento, repositorio.proximoEvento(doc, "110111"), "Evento registrado e vinculado a NF-e");
        }
    }

    @Override
    public RetEvento registrarCartaCorrecao(String chaveAcesso, String descricao, String usuario) {
        synchronized (repositorio) {
            Documento doc = repositorio.buscarChave(chaveAcesso);
            RetEvento ret = novo(chaveAcesso);
            if (doc == null || !doc.modelo.equals(MODELO) || !doc.isAutorizado() || descricao == null || descricao.trim().length() < 15) {
                return erro(ret, StatusEvento.ERRO_VALIDACAO, "Rejeição: NF-e não autorizada ou correção com menos de 15 caracteres");
            }
            return sucesso(ret, "110110", repositorio.protocolo(doc.chave), repositorio.proximoEvento(doc, "110110"), "Evento registrado e vinculado a NF-e");
        }
    }

    @Override
    public RetEvento registrarCartaCorrecao2(String cnpjEmitente, String ieEmitente, String chaveAcesso, String descricao, String usuario) {
        return registrarCartaCorrecao(chaveAcesso, descricao, usuario);
    }

    /** The recipient's answer on a note of another emitter: the key needs only to be well formed. */
    @Override
    public RetEvento registrarManifestacao(String cnpjEmitente, String ieEmitente, String chaveAcesso, TipoManifestacao tipo, String descricao, String usuario) {
        synchronized (repositorio) {
            RetEvento ret = novo(chaveAcesso);
            if (chaveAcesso == null || !chaveAcesso.matches("\\d{44}") || Repositorio.digito(chaveAcesso.substring(0, 43)) != chaveAcesso.charAt(43) - '0' || tipo == null) {
                return erro(ret, StatusEvento.ERRO_VALIDACAO, "Rejeição: chave de acesso inválida ou tipo de manifestação não informado");
            }
            if (tipo == TipoManifestacao.OPERACAO_NAO_REALIZADA && (descricao == null || descricao.trim().length() < 15)) {
                return erro(ret, StatusEvento.ERRO_VALIDACAO, "Rejeição: justificativa com menos de 15 caracteres");
            }
            Documento doc = repositorio.buscarChave(chaveAcesso);
            short seq = doc == null ? 1 : repositorio.proximoEvento(doc, tipo.value());
            String codigo = new String[]{"210200", "210210", "210220", "210240"}[tipo.ordinal()];
            return sucesso(ret, codigo, repositorio.protocolo(chaveAcesso), seq, "Evento registrado e vinculado a NF-e");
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
        // Every rejection except a duplicate event gets cStat 999 here. The SEFAZ gives each
        // rejection reason its own cStat.
        ret.setNrMsg(status == StatusEvento.ERRO_EVENTO_JA_REGISTRADO ? 573 : 999);
        ret.setMsg(msg);
        return ret;
    }

    /** Also gives, as the service does, the XML of the registered event (retEvento of the SEFAZ layout). */
    private static RetEvento sucesso(RetEvento ret, String tpEvento, String protocolo, short sequencia, String msg) {
        ret.setStatus(StatusEvento.SUCESSO);
        ret.setNrMsg(135);
        ret.setNrProtocolo(protocolo);
        ret.setNrSequencial(sequencia);
        ret.setDataRegistro(Repositorio.agora());
        ret.setMsg(msg);
        String chave = ret.getChaveAcesso();
        // tpAmb is fixed at 2 and cOrgao is taken from the key's UF digits. The SEFAZ echoes the
        // request's environment and gives cOrgao 91 for manifestation events.
        ret.setXml(("<retEvento versao=\"1.00\" xmlns=\"http://www.portalfiscal.inf.br/nfe\"><infEvento Id=\"ID" + protocolo
                + "\"><tpAmb>2</tpAmb><verAplic>STANDIN</verAplic><cOrgao>" + chave.substring(0, 2) + "</cOrgao><cStat>135</cStat>"
                + "<xMotivo>" + msg + "</xMotivo><chNFe>" + chave + "</chNFe><tpEvento>" + tpEvento + "</tpEvento><nSeqEvento>"
                + sequencia + "</nSeqEvento><dhRegEvento>" + ret.getDataRegistro().toXMLFormat() + "</dhRegEvento><nProt>"
                + protocolo + "</nProt></infEvento></retEvento>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return ret;
    }

    @Override
    public RetDocumentoPDF obterPDFCCe(String chaveAcesso, TipoEvento tipoEvento, Short nrSequencial) {
        throw new UnsupportedOperationException("obterPDFCCe: not implemented by the stand-in");
    }

    @Override
    public RetDocumentoXML obterXMLEvento(String chaveAcesso, TipoEvento tipoEvento, Short nrSequencial) {
        throw new UnsupportedOperationException("obterXMLEvento: not implemented by the stand-in");
    }
}
