package br.com.alnevan.standin;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import com.sun.net.httpserver.HttpExchange;

import br.com.alnevan.xml.nfse.consulta.v100.RetConsultaNfse;
import br.com.alnevan.xml.nfse.envio.v100.Rps;
import br.com.alnevan.xml.nfse.evento.retorno.v100.RetEnvioCancelamentoNfse;
import br.com.alnevan.xml.nfse.retorno.v100.RetEnvioRps;

/**
 * STAND-IN, NOT THE VENDOR'S SERVER: the NFS-e service NFSeInterface calls, under /nfse/: POST recepcao/ (an RPS;
 * 100 received, 503 already received), GET consulta/?cnpj=&numero=&serie= and consulta/HASH (501 on the first
 * poll, then 100 with the NFS-e; 999 unknown), GET evento/cancelamento/HASH?justificativa=&tipo= (100 or 999).
 */
class NFSeHttps extends ServicoHttps {

    static final String AMBIENTE = "2";

    /** One RPS received and the NFS-e it becomes. */
    static class Nota {
        String cnpj;
        String serie;
        int numero;
        String hash;
        int consultas;
        String nrNfse;
        String codigoVerificacao;
        XMLGregorianCalendar data;
        XMLGregorianCalendar cancelamento;
    }

    private final Map<String, Nota> porHash = new HashMap<String, Nota>();
    private int ultimaNfse = 0;

    NFSeHttps(Repositorio repositorio, String usuario, String senha) {
        super(repositorio, usuario, senha);
    }

    @Override
    protected Object tratar(HttpExchange troca, String caminho, Map<String, String> query) throws Exception {
        boolean post = "POST".equals(troca.getRequestMethod());
        if (post && caminho.equals("recepcao/")) {
            return receber((Rps) ler(troca, Rps.class));
        }
        if (!post && caminho.startsWith("consulta/")) {
            String hash = caminho.substring("consulta/".length());
            return consultar(hash.isEmpty() ? hash(query.get("cnpj"), query.get("serie"), query.get("numero")) : hash);
        }
        if (!post && caminho.startsWith("evento/cancelamento/")) {
            return cancelar(caminho.substring("evento/cancelamento/".length()), query.get("justificativa"));
        }
        return null;
    }

    private static String hash(String cnpj, String serie, Object numero) {
        try {
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest((cnpj + "|" + serie + "|" + numero).getBytes(StandardCharsets.UTF_8));
            return String.format("%040x", new BigInteger(1, sha1));
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    private RetEnvioRps receber(Rps rps) {
        RetEnvioRps ret = new RetEnvioRps();
        ret.setAmbiente(AMBIENTE);
        ret.setNumero(rps.getNumero());
        ret.setSerie(rps.getSerie());
        String cnpj = rps.getPrestador() == null ? null : rps.getPrestador().getCnpj();
        ret.setPrestador(cnpj);
        if (!Repositorio.cnpjValido(cnpj) || rps.getNumero() <= 0 || rps.getSerie() == null || rps.getSerie().trim().isEmpty()) {
            ret.setStatus(999);
            ret.setMensagem("CNPJ do prestador, número ou série do RPS inválidos");
            return ret;
        }
        synchronized (repositorio) {
            String hash = hash(cnpj, rps.getSerie(), rps.getNumero());
            ret.setHash(hash);
            if (porHash.containsKey(hash)) {
                ret.setStatus(503);
                ret.setMensagem("RPS já recebido");
                return ret;
            }
            Nota nota = new Nota();
            nota.cnpj = cnpj;
            nota.serie = rps.getSerie();
            nota.numero = rps.getNumero();
            nota.hash = hash;
            porHash.put(hash, nota);
        }
        ret.setStatus(100);
        ret.setMensagem("RPS recebido com sucesso");
        return ret;
    }

    private RetConsultaNfse consultar(String hash) {
        RetConsultaNfse ret = new RetConsultaNfse();
        ret.setAmbiente(AMBIENTE);
        ret.setHash(hash);
        synchronized (repositorio) {
            Nota nota = porHash.get(hash);
            if (nota == null) {
                ret.setStatus(999);
                ret.setMensagem("RPS não encontrado");
                return ret;
            }
            ret.setPrestador(nota.cnpj);
            ret.setNumero(nota.numero);
            ret.setSerie(nota.serie);
            if (nota.nrNfse == null && ++nota.consultas <= Repositorio.CONSULTAS_EM_PROCESSAMENTO) {
                ret.setStatus(501);
                ret.setMensagem("RPS em processamento");
                return ret;
            }
            if (nota.nrNfse == null) {
                nota.nrNfse = String.valueOf(++ultimaNfse);
                nota.codigoVerificacao = hash.substring(0, 8).toUpperCase();
                nota.data = Repositorio.agora();
            }
            ret.setStatus(100);
            ret.setMensagem(nota.cancelamento == null ? "NFS-e emitida" : "NFS-e cancelada");
            RetConsultaNfse.Nfse nfse = new RetConsultaNfse.Nfse();
            nfse.setNumero(nota.nrNfse);
            nfse.setCodigoVerificacao(nota.codigoVerificacao);
            nfse.setData(nota.data);
            ret.setNfse(nfse);
            if (nota.cancelamento != null) {
                RetConsultaNfse.Cancelamento cancelamento = new RetConsultaNfse.Cancelamento();
                cancelamento.setData(nota.cancelamento);
                ret.setCancelamento(cancelamento);
            }
        }
        return ret;
    }

    private RetEnvioCancelamentoNfse cancelar(String hash, String justificativa) {
        RetEnvioCancelamentoNfse ret = new RetEnvioCancelamentoNfse();
        ret.setAmbiente(AMBIENTE);
        ret.setHash(hash);
        synchronized (repositorio) {
            Nota nota = porHash.get(hash);
            if (nota == null || nota.nrNfse == null || nota.cancelamento != null || justificativa == null || justificativa.trim().length() < 15) {
                ret.setStatus(999);
                ret.setMensagem("NFS-e não emitida, já cancelada ou justificativa com menos de 15 caracteres");
                return ret;
            }
            nota.cancelamento = Repositorio.agora();
            ret.setPrestador(nota.cnpj);
            ret.setNumero(nota.numero);
            ret.setSerie(nota.serie);
            ret.setData(nota.cancelamento);
        }
        ret.setStatus(100);
        ret.setMensagem("Cancelamento da NFS-e homologado");
        return ret;
    }
}
