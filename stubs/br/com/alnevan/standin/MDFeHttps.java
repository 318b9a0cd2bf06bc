package br.com.alnevan.standin;

import java.text.SimpleDateFormat;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;

import br.com.alnevan.standin.Repositorio.Documento;
import br.com.alnevan.xml.mdfe.consulta.RetConsultaMDFE;
import br.com.alnevan.xml.mdfe.envio.Mdfe;
import br.com.alnevan.xml.mdfe.envio.MunicipioDescarregamento;
import br.com.alnevan.xml.mdfe.evento.EventoPagamento;
import br.com.alnevan.xml.mdfe.evento.retorno.RetEnvioEventoMDFE;
import br.com.alnevan.xml.mdfe.retorno.RetEnvioMdfe;

/**
 * STAND-IN, NOT THE VENDOR'S SERVER: the MDF-e service MDFeInterface calls (model 58), under /mdfe/:
 * POST manifesto/ (send), GET manifesto/?cnpj=&numero=&serie= and manifesto/KEY (query, authorised after the first
 * "in process" answer), GET evento/KEY/cancelar?justificativa=, GET evento/KEY/encerrar?data=&ibge=&municipio=&uf=,
 * POST evento/pagamento.
 */
class MDFeHttps extends ServicoHttps {

    static final String MODELO = "58";
    static final String AMBIENTE = "2";

    MDFeHttps(Repositorio repositorio, String usuario, String senha) {
        super(repositorio, usuario, senha);
    }

    @Override
    protected Object tratar(HttpExchange troca, String caminho, Map<String, String> query) throws Exception {
        boolean post = "POST".equals(troca.getRequestMethod());
        if (caminho.startsWith("manifesto")) {
            String resto = caminho.substring("manifesto".length()).replace("/", "");
            if (post) {
                return enviar((Mdfe) ler(troca, Mdfe.class));
            }
            return consultar(resto.isEmpty() ? buscar(query) : repositorio.buscarChave(resto));
        }
        if (caminho.startsWith("evento/")) {
            String[] partes = caminho.substring("evento/".length()).split("/");
            if (post && partes.length == 1 && partes[0].equals("pagamento")) {
                return pagamento((EventoPagamento) ler(troca, EventoPagamento.class));
            }
            if (!post && partes.length == 2 && partes[1].equals("cancelar")) {
                return cancelar(partes[0], query.get("justificativa"));
            }
            if (!post && partes.length == 2 && partes[1].equals("encerrar")) {
                return encerrar(partes[0], query);
            }
        }
        return null;
    }

    private Documento buscar(Map<String, String> query) {
        try {
            return repositorio.buscar(MODELO, query.get("cnpj"), Integer.parseInt(query.get("serie")), query.get("numero"));
        } catch (RuntimeException ex) {
            return null;
        }
    }

    private RetEnvioMdfe enviar(Mdfe mdfe) {
        RetEnvioMdfe ret = new RetEnvioMdfe();
        String erro = validar(mdfe);
        if (erro != null) {
            ret.setStatus("REJEITADO");
            ret.setMensagem(erro);
            return ret;
        }
        synchronized (repositorio) {
            Documento doc = repositorio.buscar(MODELO, mdfe.getEmitente().getCnpj(), mdfe.getSerie(), mdfe.getNumero());
            if (doc != null) {
                ret.setStatus("ERRO_NF_JA_AUTORIZADA");
                ret.setMensagem("Rejeição: Duplicidade de MDF-e");
                ret.setNumero(doc.id);
                return ret;
            }
            doc = repositorio.registrar(MODELO, mdfe.getEmitente().getCnpj(), mdfe.getSerie(), mdfe.getNumero(),
                    Repositorio.codigoUF(mdfe.getEmitente().getNrIbgeUf(), mdfe.getEmitente().getUf()),
                    mdfe.getDataEmissao(), null, mdfe.getNrReferencia(), mdfe);
            ret.setStatus("SUCESSO");
            ret.setMensagem("Lote recebido com sucesso");
            ret.setNumero(doc.id);
        }
        return ret;
    }

    private static String validar(Mdfe mdfe) {
        if (mdfe.getEmitente() == null || !Repositorio.cnpjValido(mdfe.getEmitente().getCnpj())) {
            return "CNPJ do emitente inválido";
        }
        if (Repositorio.codigoUF(mdfe.getEmitente().getNrIbgeUf(), mdfe.getEmitente().getUf()) == null) {
            return "UF do emitente não informada";
        }
        if (mdfe.getNumero() <= 0) {
            return "Número do MDF-e inválido";
        }
        if (mdfe.getInfoDescarregamento() != null) {
            for (MunicipioDescarregamento m : mdfe.getInfoDescarregamento().getMunicipio()) {
                if (!m.getCte().isEmpty() || !m.getCt().isEmpty() || !m.getNfe().isEmpty() || !m.getNf().isEmpty()) {
                    return null;
                }
            }
        }
        return "MDF-e sem documento no descarregamento";
    }

    private RetConsultaMDFE consultar(Documento doc) {
        RetConsultaMDFE ret = new RetConsultaMDFE();
        ret.setAmbiente(AMBIENTE);
        if (doc == null || !doc.modelo.equals(MODELO)) {
            ret.setStatus("ERRO_GERAL");
            ret.setMensagem("MDF-e não encontrado");
            return ret;
        }
        synchronized (repositorio) {
            ret.setCnpj(doc.cnpj);
            ret.setNumero((int) doc.numero);
            ret.setSerie(String.valueOf(doc.serie));
            if (!repositorio.consultarRecibo(doc)) {
                ret.setStatus("EM_PROCESSAMENTO");
                ret.setMensagem("Lote em processamento");
                return ret;
            }
            ret.setStatus(doc.estado);
            ret.setMensagem(doc.isAutorizado() ? "Autorizado o uso do MDF-e" : "MDF-e " + doc.estado.toLowerCase());
            ret.setChaveAcesso(doc.chave);
            ret.setProtocolo(doc.protocolo);
            ret.setDataAutorizacao(doc.dataAutorizacao);
        }
        return ret;
    }

    private RetEnvioEventoMDFE cancelar(String chave, String justificativa) {
        synchronized (repositorio) {
            Documento doc = repositorio.buscarChave(chave);
            RetEnvioEventoMDFE ret = novo(chave);
            if (doc == null || !doc.modelo.equals(MODELO) || !doc.isAutorizado()) {
                return rejeitar(ret, "Rejeição: MDF-e não autorizado, já cancelado ou encerrado");
            }
            if (justificativa == null || justificativa.trim().length() < 15) {
                return rejeitar(ret, "Rejeição: justificativa com menos de 15 caracteres");
            }
            repositorio.cancelar(doc, justificativa);
            repositorio.proximoEvento(doc, "110111");
            return sucesso(ret, doc.protocoloCancelamento, "Evento de cancelamento registrado");
        }
    }

    private RetEnvioEventoMDFE encerrar(String chave, Map<String, String> query) {
        synchronized (repositorio) {
            Documento doc = repositorio.buscarChave(chave);
            RetEnvioEventoMDFE ret = novo(chave);
            if (doc == null || !doc.modelo.equals(MODELO) || !doc.isAutorizado()) {
                return rejeitar(ret, "Rejeição: MDF-e não autorizado, já cancelado ou encerrado");
            }
            try {
                SimpleDateFormat formato = new SimpleDateFormat("yyyyMMdd");
                formato.setLenient(false);
                formato.parse(query.get("data"));
                // This only checks that ibge parses as an integer, and it ignores municipio and
                // uf. The SEFAZ also rejects a closing whose municipality code is not a valid IBGE
                // code.
                Integer.parseInt(query.get("ibge"));
            } catch (Exception ex) {
                return rejeitar(ret, "Rejeição: data ou município do encerramento inválidos");
            }
            doc.estado = Repositorio.ENCERRADO;
            repositorio.proximoEvento(doc, "110112");
            return sucesso(ret, repositorio.protocolo(doc.chave), "Evento de encerramento registrado");
        }
    }

    private RetEnvioEventoMDFE pagamento(EventoPagamento evento) {
        synchronized (repositorio) {
            Documento doc = repositorio.buscarChave(evento.getChaveAcesso());
            RetEnvioEventoMDFE ret = novo(evento.getChaveAcesso());
            if (doc == null || !doc.modelo.equals(MODELO) || !doc.isAutorizado() || evento.getInfoPagamento().isEmpty()) {
                return rejeitar(ret, "Rejeição: MDF-e não autorizado ou pagamento sem informações");
            }
            repositorio.proximoEvento(doc, "110116");
            return sucesso(ret, repositorio.protocolo(doc.chave), "Evento de pagamento registrado");
        }
    }

    private static RetEnvioEventoMDFE novo(String chave) {
        RetEnvioEventoMDFE ret = new RetEnvioEventoMDFE();
        ret.setChaveAcesso(chave);
        return ret;
    }

    private static RetEnvioEventoMDFE rejeitar(RetEnvioEventoMDFE ret, String msg) {
        ret.setStatus("REJEITADO");
        ret.setMensagem(msg);
        return ret;
    }

    private static RetEnvioEventoMDFE sucesso(RetEnvioEventoMDFE ret, String protocolo, String msg) {
        ret.setStatus("SUCESSO");
        ret.setMensagem(msg);
        ret.setProtocolo(protocolo);
        ret.setDataEvento(Repositorio.agora());
        return ret;
    }
}
