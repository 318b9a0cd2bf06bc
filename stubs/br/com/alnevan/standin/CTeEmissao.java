package br.com.alnevan.standin;

import java.util.List;

import javax.jws.WebService;
import javax.xml.datatype.XMLGregorianCalendar;

import br.com.alnevan.cte.emissao.AmbienteSistema;
import br.com.alnevan.cte.emissao.CTe;
import br.com.alnevan.cte.emissao.ModeloDocumento;
import br.com.alnevan.cte.emissao.Protocolo;
import br.com.alnevan.cte.emissao.RetCancelamentoCTe;
import br.com.alnevan.cte.emissao.RetConsultaCTe;
import br.com.alnevan.cte.emissao.RetConsultaEnvioCTe;
import br.com.alnevan.cte.emissao.RetContingencia;
import br.com.alnevan.cte.emissao.RetDocumentoPDF;
import br.com.alnevan.cte.emissao.RetDocumentoXML;
import br.com.alnevan.cte.emissao.RetEnvioCTe;
import br.com.alnevan.cte.emissao.RetExportacaoXML;
import br.com.alnevan.cte.emissao.RetInutilizacao;
import br.com.alnevan.cte.emissao.RetPadrao;
import br.com.alnevan.cte.emissao.RetStatusServico;
import br.com.alnevan.cte.emissao.StatusCancelamento;
import br.com.alnevan.cte.emissao.StatusConsulta;
import br.com.alnevan.cte.emissao.StatusConsultaEnvio;
import br.com.alnevan.cte.emissao.StatusEnvio;
import br.com.alnevan.cte.emissao.StatusInutilizacao;
import br.com.alnevan.cte.emissao.WSEmissao;
import br.com.alnevan.standin.Repositorio.Documento;

/**
 * STAND-IN, NOT THE VENDOR'S SERVER: CT-e issuing (WSEmissao, model 57). A CT-e sent is stored under a receipt
 * id and authorised when its receipt is polled after the first "in process" answer.
 */
@WebService(endpointInterface = "br.com.alnevan.cte.emissao.WSEmissao", serviceName = "servicecte",
        portName = "WSEmissaoPort", targetNamespace = "http://www.alnevan.com.br/cte")
public class CTeEmissao implements WSEmissao {

    static final String MODELO = CTeEvento.MODELO;
    private final Repositorio repositorio;

    public CTeEmissao(Repositorio repositorio) {
        this.repositorio = repositorio;
    }

    @Override
    public RetEnvioCTe enviar(CTe obj) {
        RetEnvioCTe ret = new RetEnvioCTe();
        ret.setAmbienteSistema(AmbienteSistema.HOMOLOGACAO);
        String erro = validar(obj);
        if (erro != null) {
            ret.setStatus(StatusEnvio.ERRO_VALIDACAO);
            ret.setMsg(erro);
            if (obj != null) {
                ret.setNrReferencia(obj.getNrReferencia());
                ret.setCnpjEmitente(obj.getEmitente() == null ? null : obj.getEmitente().getCnpj());
                ret.setNrDocumento(String.valueOf(obj.getNrConhecimento()));
                ret.setNrSerie(obj.getNrSerie());
            }
            return ret;
        }
        String cnpj = obj.getEmitente().getCnpj();
        ret.setCnpjEmitente(cnpj);
        ret.setNrDocumento(obj.getNrConhecimento().toString());
        ret.setNrSerie(obj.getNrSerie());
        ret.setNrReferencia(obj.getNrReferencia());
        synchronized (repositorio) {
            Documento doc = repositorio.buscar(MODELO, cnpj, obj.getNrSerie(), obj.getNrConhecimento());
            if (doc != null) {
                ret.setStatus(StatusEnvio.ERRO_CT_JA_AUTORIZADO);
                ret.setMsg("Rejeição: Duplicidade de CT-e");
                ret.setId(String.valueOf(doc.id));
                return ret;
            }
            if (repositorio.inutilizado(MODELO, cnpj, obj.getNrSerie(), obj.getNrConhecimento())) {
                ret.setStatus(StatusEnvio.ERRO_VALIDACAO);
                ret.setMsg("Rejeição: Numeração inutilizada");
                return ret;
            }
            doc = repositorio.registrar(MODELO, cnpj, obj.getNrSerie(), obj.getNrConhecimento(),
                    Repositorio.codigoUF(obj.getEmitente().getNrUF(), obj.getEmitente().getUf()),
                    obj.getDataEmissao(), obj.getNrAleatorio(), obj.getNrReferencia(), obj);
            ret.setId(String.valueOf(doc.id));
        }
        ret.setStatus(StatusEnvio.SUCESSO);
        ret.setMsg("Lote recebido com sucesso");
        return ret;
    }

    private static String validar(CTe obj) {
        if (obj == null) {
            return "CT-e não informado";
        }
        if (obj.getEmitente() == null || !Repositorio.cnpjValido(obj.getEmitente().getCnpj())) {
            return "CNPJ do emitente inválido";
        }
        if (Repositorio.codigoUF(obj.getEmitente().getNrUF(), obj.getEmitente().getUf()) == null) {
            return "UF do emitente não informada";
        }
        if (obj.getNrSerie() == null) {
            return "Série não informada";
        }
        if (obj.getNrConhecimento() == null || obj.getNrConhecimento() <= 0) {
            return "Número do CT-e inválido";
        }
        return null;
    }

    @Override
    public RetConsultaEnvioCTe obterRetornoEnvio(String id) {
        RetConsultaEnvioCTe ret = new RetConsultaEnvioCTe();
        ret.setAmbienteSistema(AmbienteSistema.HOMOLOGACAO);
        ret.setId(id);
        synchronized (repositorio) {
            Documento doc = repositorio.buscarId(id);
            if (doc == null || !doc.modelo.equals(MODELO)) {
                ret.setStatus(StatusConsultaEnvio.NAO_ENCONTRADO);
                ret.setMsg("Recibo não encontrado");
                return ret;
            }
            ret.setCnpjEmitente(doc.cnpj);
            ret.setNrDocumento(String.valueOf(doc.numero));
            ret.setNrSerie((short) doc.serie);
            ret.setNrReferencia(doc.referencia);
            if (!repositorio.consultarRecibo(doc)) {
                ret.setStatus(StatusConsultaEnvio.EM_PROCESSAMENTO);
                ret.setNrMsg(105);
                ret.setMsg("Lote em processamento");
                return ret;
            }
            ret.setStatus(StatusConsultaEnvio.AUTORIZADA);
            ret.setNrMsg(100);
            ret.setMsg("Autorizado o uso do CT-e");
            ret.setChaveAcesso(doc.chave);
            ret.setNrProtocolo(doc.protocolo);
            ret.setDataAutorizacao(doc.dataAutorizacao);
        }
        return ret;
    }

    @Override
    public RetConsultaCTe consultar(String cnpj, String nrDocumento, short serie, ModeloDocumento modelo) {
        String mod = modelo == ModeloDocumento.CTEOS ? CTeOsEmissao.MODELO : MODELO;
        RetConsultaCTe ret = new RetConsultaCTe();
        ret.setAmbiente(AmbienteSistema.HOMOLOGACAO);
        ret.setCnpjEmitente(cnpj);
        ret.setNrDocumento(nrDocumento);
        ret.setNrSerie(serie);
        synchronized (repositorio) {
            Documento doc = repositorio.buscar(mod, cnpj, serie, nrDocumento);
            if (doc == null) {
                boolean inut;
                try {
                    inut = repositorio.inutilizado(mod, cnpj, serie, Long.parseLong(nrDocumento.trim()));
                } catch (RuntimeException ex) {
                    inut = false;
                }
                ret.setStatus(inut ? StatusConsulta.INUTILIZADO : StatusConsulta.NAO_ENCONTRADO);
                ret.setMsg(inut ? "Numeração inutilizada" : "CT-e não encontrado");
                return ret;
            }
            ret.setNrReferencia(doc.referencia);
            if (doc.estado == null) {
                ret.setStatus(StatusConsulta.EM_PROCESSAMENTO);
                ret.setNrMsg(105);
                ret.setMsg("Lote em processamento");
                return ret;
            }
            ret.setChaveAcesso(doc.chave);
            ret.setAutorizacao(protocolo(doc.protocolo, doc.dataAutorizacao));
            if (Repositorio.CANCELADO.equals(doc.estado)) {
                ret.setStatus(StatusConsulta.CANCELADO);
                ret.setNrMsg(101);
                ret.setMsg("Cancelamento de CT-e homologado");
                ret.setCancelamento(protocolo(doc.protocoloCancelamento, doc.dataCancelamento));
            } else {
                ret.setStatus(StatusConsulta.AUTORIZADO);
                ret.setNrMsg(100);
                ret.setMsg("Autorizado o uso do CT-e");
            }
        }
        return ret;
    }

    private static Protocolo protocolo(String numero, XMLGregorianCalendar data) {
        Protocolo p = new Protocolo();
        p.setNrProtocolo(numero);
        p.setData(data);
        return p;
    }

    @Override
    public RetCancelamentoCTe cancelar(String cnpj, String nrDocumento, short serie, String justificativa, String usuario) {
        RetCancelamentoCTe ret = new RetCancelamentoCTe();
        ret.setAmbienteSistema(AmbienteSistema.HOMOLOGACAO);
        ret.setCnpjEmitente(cnpj);
        ret.setNrDocumento(nrDocumento);
        ret.setNrSerie(serie);
        synchronized (repositorio) {
            Documento doc = repositorio.buscar(MODELO, cnpj, serie, nrDocumento);
            if (doc == null || doc.estado == null) {
                ret.setStatus(StatusCancelamento.ERRO_CANCELAMENTO);
                ret.setNrMsg(999);
                ret.setMsg("Rejeição: CT-e não autorizado");
                return ret;
            }
            ret.setNrReferencia(doc.referencia);
            ret.setChaveAcesso(doc.chave);
            if (Repositorio.CANCELADO.equals(doc.estado)) {
                ret.setStatus(StatusCancelamento.ERRO_JA_CANCELADO);
                ret.setNrMsg(218);
                ret.setMsg("Rejeição: CT-e já está cancelado");
                return ret;
            }
            if (justificativa == null || justificativa.trim().length() < 15) {
                ret.setStatus(StatusCancelamento.ERRO_VALIDACAO);
                ret.setNrMsg(999);
                ret.setMsg("Justificativa com menos de 15 caracteres");
                return ret;
            }
            repositorio.cancelar(doc, justificativa);
            repositorio.proximoEvento(doc, "110111");
            ret.setStatus(StatusCancelamento.SUCESSO);
            ret.setNrMsg(101);
            ret.setMsg("Cancelamento de CT-e homologado");
            ret.setNrProtocolo(doc.protocoloCancelamento);
            ret.setDataCancelamento(doc.dataCancelamento);
        }
        return ret;
    }

    @Override
    public RetInutilizacao inutilizar(String cnpj, int ano, short serie, int ini, int fim, String justificativa, String usuario) {
        RetInutilizacao ret = new RetInutilizacao();
        ret.setAmbienteSistema(AmbienteSistema.HOMOLOGACAO);
        ret.setCnpjEmitente(cnpj);
        ret.setAno(ano);
        ret.setNrSerie(serie);
        ret.setNrIni(ini);
        ret.setNrFinal(fim);
        synchronized (repositorio) {
            if (!Repositorio.cnpjValido(cnpj) || ini <= 0 || ini > fim || justificativa == null || justificativa.trim().length() < 15) {
                ret.setStatus(StatusInutilizacao.ERRO_VALIDACAO);
                ret.setNrMsg(999);
                ret.setMsg("CNPJ, faixa ou justificativa (mínimo 15 caracteres) inválidos");
            } else if (repositorio.faixaSobreposta(MODELO, cnpj, serie, ini, fim) != null) {
                ret.setStatus(StatusInutilizacao.ERRO_FAIXA_JA_INUTILIZADA);
                ret.setNrMsg(256);
                ret.setMsg("Rejeição: Um CT-e da faixa já está inutilizado");
            } else if (repositorio.documentoNaFaixa(MODELO, cnpj, serie, ini, fim) != null) {
                ret.setStatus(StatusInutilizacao.ERRO_INUTILIZACAO);
                ret.setNrMsg(241);
                ret.setMsg("Rejeição: Um número da faixa já foi utilizado");
            } else {
                ret.setNrProtocolo(repositorio.inutilizar(MODELO, cnpj, serie, ini, fim));
                ret.setDataInutilizacao(Repositorio.agora());
                ret.setStatus(StatusInutilizacao.SUCESSO);
                ret.setNrMsg(102);
                ret.setMsg("Inutilização de número homologado");
            }
        }
        return ret;
    }

    /**
     * From here to the end, every operation throws UnsupportedOperationException in this stub.
     * WSEmissao instead declares a result object for each of them: RetStatusServico,
     * RetContingencia, RetExportacaoXML, RetDocumentoXML, RetDocumentoPDF or RetPadrao.
     */
    @Override
    public RetStatusServico consultarStatusServico(String cnpj, String ie) {
        throw new UnsupportedOperationException("consultarStatusServico: not implemented by the stand-in");
    }

    @Override
    public RetContingencia liberarEmissaoContingencia(String cnpj, String nrDocumento, short serie, String justificativa, String usuario) {
        throw new UnsupportedOperationException("liberarEmissaoContingencia: not implemented by the stand-in");
    }

    @Override
    public RetContingencia liberarEmissaoContingenciaEPEC(String cnpj, String nrDocumento, short serie, String justificativa, String usuario) {
        throw new UnsupportedOperationException("liberarEmissaoContingenciaEPEC: not implemented by the stand-in");
    }

    @Override
    public RetExportacaoXML exportarXML(String cnpj, XMLGregorianCalendar dataInicial, XMLGregorianCalendar dataFinal,
            boolean autorizacao, boolean cancelamento, boolean inutilizacao) {
        throw new UnsupportedOperationException("exportarXML: not implemented by the stand-in");
    }

    @Override
    public RetExportacaoXML exportarXML2(String cnpj, XMLGregorianCalendar dataInicial, XMLGregorianCalendar dataFinal,
            boolean autorizacao, boolean cancelamento, boolean inutilizacao, String tomador) {
        throw new UnsupportedOperationException("exportarXML2: not implemented by the stand-in");
    }

    @Override
    public RetExportacaoXML exportarXML3(String cnpj, XMLGregorianCalendar dataInicial, XMLGregorianCalendar dataFinal,
            boolean autorizacao, boolean cancelamento, boolean inutilizacao, boolean evento, String tomador) {
        throw new UnsupportedOperationException("exportarXML3: not implemented by the stand-in");
    }

    @Override
    public RetDocumentoXML obterXML(String chaveAcesso) {
        throw new UnsupportedOperationException("obterXML: not implemented by the stand-in");
    }

    @Override
    public RetDocumentoPDF obterPDF(String chaveAcesso) {
        throw new UnsupportedOperationException("obterPDF: not implemented by the stand-in");
    }

    @Override
    public RetDocumentoPDF obterListaPDF(List<String> chaves, boolean agrupar) {
        throw new UnsupportedOperationException("obterListaPDF: not implemented by the stand-in");
    }

    @Override
    public RetPadrao enviarEmail(String chaveAcesso, String assunto, String mensagem, String destinatarios,
            boolean anexarPDF, boolean anexarAutorizacao, boolean anexarCancelamento) {
        throw new UnsupportedOperationException("enviarEmail: not implemented by the stand-in");
    }
}
