package br.com.alnevan.standin;

import javax.jws.WebService;

import br.com.alnevan.cte.averbacao.AmbienteSistema;
import br.com.alnevan.cte.averbacao.CfgProvedor;
import br.com.alnevan.cte.averbacao.Protocolo;
import br.com.alnevan.cte.averbacao.RetAverbacao;
import br.com.alnevan.cte.averbacao.Seguro;
import br.com.alnevan.cte.averbacao.StatusAverbacao;
import br.com.alnevan.cte.averbacao.WSAverbacao;
import br.com.alnevan.cte.emissao.CTe;
import br.com.alnevan.cte.emissao.SeguroCarga;
import br.com.alnevan.standin.Repositorio.Documento;

/**
 * STAND-IN, NOT THE VENDOR'S SERVER: insurance registration (WSAverbacao) of the authorised CT-e of CTeEmissao
 * and CT-e OS of CTeOsEmissao.
 */
@WebService(endpointInterface = "br.com.alnevan.cte.averbacao.WSAverbacao", serviceName = "servicecte",
        portName = "WSAverbacaoPort", targetNamespace = "http://www.alnevan.com.br/cte")
public class CTeAverbacao implements WSAverbacao {

    private final Repositorio repositorio;

    public CTeAverbacao(Repositorio repositorio) {
        this.repositorio = repositorio;
    }

    @Override
    public RetAverbacao averbar(String chaveAcesso) {
        synchronized (repositorio) {
            Documento doc = repositorio.buscarChave(chaveAcesso);
            RetAverbacao ret = novo(chaveAcesso);
            if (doc == null || !(doc.obj instanceof CTe || doc.obj instanceof br.com.alnevan.cteos.emissao.CTeOS) || !doc.isAutorizado()) {
                return erro(ret, "CT-e não autorizado");
            }
            if (doc.protocoloAverbacao == null) {
                doc.protocoloAverbacao = repositorio.protocolo(doc.chave);
                doc.dataAverbacao = Repositorio.agora();
            }
            // the seguro list of a CT-e (a CT-e OS gives none)
            CTe cte = doc.obj instanceof CTe ? (CTe) doc.obj : null;
            if (cte != null && cte.getInformacaoCTeNormal() != null) {
                for (SeguroCarga s : cte.getInformacaoCTeNormal().getSeguroCarga()) {
                    Seguro seguro = new Seguro();
                    seguro.setNomeSeguradora(s.getNomeSeguradora());
                    seguro.setNumeroApolice(s.getNrApolice());
                    seguro.setNumeroAverbacao(s.getNrAverbacao() != null ? s.getNrAverbacao() : doc.protocoloAverbacao);
                    seguro.setValorAverbado(s.getValorCarga());
                    ret.getSeguro().add(seguro);
                }
            }
            ret.setStatus(StatusAverbacao.AVERBADO);
            ret.setCodigoMensagem("1");
            ret.setMensagem("CT-e averbado");
            ret.setProtocolo(protocolo(doc));
            return ret;
        }
    }

    @Override
    public RetAverbacao cancelar(String chaveAcesso) {
        synchronized (repositorio) {
            Documento doc = repositorio.buscarChave(chaveAcesso);
            RetAverbacao ret = novo(chaveAcesso);
            if (doc == null || doc.protocoloAverbacao == null) {
                return erro(ret, "CT-e não averbado");
            }
            ret.setStatus(StatusAverbacao.CANCELADO);
            ret.setCodigoMensagem("1");
            ret.setMensagem("Averbação cancelada");
            ret.setProtocolo(protocolo(doc));
            doc.protocoloAverbacao = null;
            doc.dataAverbacao = null;
            return ret;
        }
    }

    @Override
    public RetAverbacao averbar2(String chaveAcesso, CfgProvedor provedor) {
        return averbar(chaveAcesso);
    }

    @Override
    public RetAverbacao cancelar2(String chaveAcesso, CfgProvedor provedor) {
        return cancelar(chaveAcesso);
    }

    private static RetAverbacao novo(String chaveAcesso) {
        RetAverbacao ret = new RetAverbacao();
        ret.setAmbiente(AmbienteSistema.HOMOLOGACAO);
        ret.setChaveAcesso(chaveAcesso);
        return ret;
    }

    private static RetAverbacao erro(RetAverbacao ret, String msg) {
        ret.setStatus(StatusAverbacao.ERRO_AVERBACAO);
        ret.setCodigoMensagem("999");
        ret.setMensagem(msg);
        return ret;
    }

    private static Protocolo protocolo(Documento doc) {
        Protocolo p = new Protocolo();
        p.setNrProtocolo(doc.protocoloAverbacao);
        p.setDataProtocolo(doc.dataAverbacao);
        return p;
    }
}
