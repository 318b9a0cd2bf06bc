package br.com.alnevan.standin;

import javax.jws.WebService;
import javax.xml.datatype.XMLGregorianCalendar;

import br.com.alnevan.nfe.AmbienteSistema;
import br.com.alnevan.nfe.Nf;
import br.com.alnevan.nfe.Protocolo;
import br.com.alnevan.nfe.RetCancelamentoNFe;
import br.com.alnevan.nfe.RetConsultaEnvioNFe;
import br.com.alnevan.nfe.RetConsultaNFe;
import br.com.alnevan.nfe.RetDocumentoPDF;
import br.com.alnevan.nfe.RetDocumentoXML;
import br.com.alnevan.nfe.RetEnvioNFe;
import br.com.alnevan.nfe.RetExportacaoXML;
import br.com.alnevan.nfe.RetInutilizacao;
import br.com.alnevan.nfe.RetPadrao;
import br.com.alnevan.nfe.RetStatusServico;
import br.com.alnevan.nfe.StatusCancelamento;
import br.com.alnevan.nfe.StatusConsulta;
import br.com.alnevan.nfe.StatusConsultaEnvio;
import br.com.alnevan.nfe.StatusEnvio;
import br.com.alnevan.nfe.StatusInutilizacao;
import br.com.alnevan.nfe.StatusServico;
import br.com.alnevan.nfe.WSSaidaNF;
import br.com.alnevan.standin.Repositorio.Documento;

/**
 * STAND-IN, NOT THE VENDOR'S SERVER: NF-e issuing (WSSaidaNF, model 55). A note sent is stored under a receipt
 * id and authorised when its receipt is polled after the first "in process" answer.
 */
@WebService(endpointInterface = "br.com.alnevan.nfe.WSSaidaNF", serviceName = "servicenfe",
        portName = "WSSaidaNFPort", targetNamespace = "http://www.alnevan.com.br/nfe")
public class NFeSaida implements WSSaidaNF {

    static final String MODELO = NFeEvento.MODELO;
    private final Repositorio repositorio;

    public NFeSaida(Repositorio repositorio) {
        this.repositorio = repositorio;
    }

    @Override
    public RetEnvioNFe enviar(Nf obj) {
        RetEnvioNFe ret = new RetEnvioNFe();
        // Every reply here reports the homologation environment as a fixed value, whereas a real
        // NF-e service reports the environment it is running in.
        ret.setAmbienteSistema(AmbienteSistema.HOMOLOGACAO);
        String erro = validar(obj);
        if (erro != null) {
            ret.setStatus(StatusEnvio.ERRO_VALIDACAO);
            ret.setMsg(erro);
            return ret;
        }
        String cnpj = obj.getEmitente().getNrCnpj();
        ret.setCnpjEmitente(cnpj);
        ret.setNrDocumento(obj.getNumeroDocumentoFiscal().toString());
        ret.setNrSerie(obj.getSerie());
        ret.setNrDocumentoReferente(obj.getNrReferencia());
        synchronized (repositorio) {
            Documento doc = repositorio.buscar(MODELO, cnpj, obj.getSerie(), obj.getNumeroDocumentoFiscal());
            if (doc != null) {
                ret.setStatus(StatusEnvio.ERRO_NF_JA_AUTORIZADA);
                ret.setMsg("Rejeição: Duplicidade de NF-e");
                ret.setId(String.valueOf(doc.id));
                return ret;
            }
            if (repositorio.inutilizado(MODELO, cnpj, obj.getSerie(), obj.getNumeroDocumentoFiscal())) {
                ret.setStatus(StatusEnvio.ERRO_VALIDACAO);
                ret.setMsg("Rejeição: Numeração inutilizada");
                return ret;
            }
            doc = repositorio.registrar(MODELO, cnpj, obj.getSerie(), obj.getNumeroDocumentoFiscal(),
                    Repositorio.codigoUF(obj.getEmitente().getNrIbgeUf(), obj.getEmitente().getUf()),
                    obj.getDataEmissao(), obj.getNrAleatorio(), obj.getNrReferencia(), obj);
            ret.setId(String.valueOf(doc.id));
        }
        ret.setStatus(StatusEnvio.SUCESSO);
        ret.setMsg("Lote recebido com sucesso");
        return ret;
    }

    private static String validar(Nf obj) {
        if (obj == null) {
            return "NF-e não informada";
        }
        if (obj.getEmitente() == null || !Repositorio.cnpjValido(obj.getEmitente().getNrCnpj())) {
            return "CNPJ do emitente inválido";
        }
        if (Repositorio.codigoUF(obj.getEmitente().getNrIbgeUf(), obj.getEmitente().getUf()) == null) {
            return "UF do emitente não informada";
        }
        if (obj.getNumeroDocumentoFiscal() == null || obj.getNumeroDocumentoFiscal() <= 0) {
            return "Número da NF-e inválido";
        }
        if (obj.getSerie() == null) {
            return "Série não informada";
        }
        if (obj.getItens() == null || obj.getItens().isEmpty()) {
            return "NF-e sem itens";
        }
        if (obj.getTotais() == null) {
            return "Totais da NF-e não informados";
        }
        return null;
    }

    @Override
    public RetConsultaEnvioNFe obterRetornoEnvio(String id) {
        RetConsultaEnvioNFe ret = new RetConsultaEnvioNFe();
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
            ret.setNrDocumentoReferente(doc.referencia);
            // Authorisation here depends only on polling, not on the note's content. With
            // CONSULTAS_EM_PROCESSAMENTO at 1, the first poll of a receipt answers 105 and the
            // second authorises; a real service decides from its own validation.
            if (!repositorio.consultarRecibo(doc)) {
                ret.setStatus(StatusConsultaEnvio.EM_PROCESSAMENTO);
                ret.setNrMsg(105);
                ret.setMsg("Lote em processamento");
                return ret;
            }
            ret.setStatus(StatusConsultaEnvio.AUTORIZADA);
            ret.setNrMsg(100);
            ret.setMsg("Autorizado o uso da NF-e");
            ret.setChaveAcesso(doc.chave);
            ret.setNrProtocolo(doc.protocolo);
            ret.setDataAutorizacao(doc.dataAutorizacao);
        }
        return ret;
    }

    @Override
    public RetConsultaNFe consultar(String cnpjEmitente, String nrDocumento, short nrSerie) {
        RetConsultaNFe ret = new RetConsultaNFe();
        ret.setAmbiente(AmbienteSistema.HOMOLOGACAO);
        ret.setCnpjEmitente(cnpjEmitente);
        ret.setNrDocumento(nrDocumento);
        ret.setNrSerie(nrSerie);
        synchronized (repositorio) {
            Documento doc = repositorio.buscar(MODELO, cnpjEmitente, nrSerie, nrDocumento);
            if (doc == null) {
                if (inutilizado(cnpjEmitente, nrSerie, nrDocumento)) {
                    ret.setStatus(StatusConsulta.INUTILIZADA);
                    ret.setNrMsg(102);
                    ret.setMsg("Numeração inutilizada");
                } else {
                    ret.setStatus(StatusConsulta.NAO_ENCONTRADO);
                    ret.setNrMsg(217);
                    ret.setMsg("NF-e não consta na base de dados");
                }
                return ret;
            }
            ret.setNrDocumentoReferente(doc.referencia);
            if (doc.estado == null) {
                ret.setStatus(StatusConsulta.EM_PROCESSAMENTO);
                ret.setNrMsg(105);
                ret.setMsg("Lote em processamento");
                return ret;
            }
            ret.setChaveAcesso(doc.chave);
            ret.setAutorizacao(protocolo(doc.protocolo, doc.dataAutorizacao));
            if (Repositorio.CANCELADO.equals(doc.estado)) {
                ret.setStatus(StatusConsulta.CANCELADA);
                ret.setNrMsg(101);
                ret.setMsg("Cancelamento de NF-e homologado");
                ret.setCancelamento(protocolo(doc.protocoloCancelamento, doc.dataCancelamento));
            } else {
                ret.setStatus(StatusConsulta.AUTORIZADA);
                ret.setNrMsg(100);
                ret.setMsg("Autorizado o uso da NF-e");
            }
        }
        return ret;
    }

    @Override
    public RetConsultaNFe consultar2(String cnpjEmitente, String ieEmitente, String nrDocumento, short nrSerie) {
        RetConsultaNFe ret = consultar(cnpjEmitente, nrDocumento, nrSerie);
        ret.setIeEmitente(ieEmitente);
        return ret;
    }

    private boolean inutilizado(String cnpj, short serie, String numero) {
        try {
            return repositorio.inutilizado(MODELO, cnpj, serie, Long.parseLong(numero.trim()));
        } catch (RuntimeException ex) {
            return false;
        }
    }

    private static Protocolo protocolo(String numero, XMLGregorianCalendar data) {
        Protocolo p = new Protocolo();
        p.setNrProtocolo(numero);
        p.setData(data);
        return p;
    }

    @Override
    public RetCancelamentoNFe cancelar(String cnpjEmitente, String nrDocumento, short nrSerie, String justificativa, String usuario) {
        RetCancelamentoNFe ret = new RetCancelamentoNFe();
        ret.setAmbienteSistema(AmbienteSistema.HOMOLOGACAO);
        ret.setCnpjEmitente(cnpjEmitente);
        ret.setNrDocumento(nrDocumento);
        ret.setNrSerie(nrSerie);
        synchronized (repositorio) {
            Documento doc = repositorio.buscar(MODELO, cnpjEmitente, nrSerie, nrDocumento);
            if (doc == null || justificativa == null || justificativa.trim().length() < 15) {
                ret.setStatus(StatusCancelamento.ERRO_VALIDACAO);
                ret.setNrMsg(999);
                ret.setMsg("NF-e desconhecida ou justificativa com menos de 15 caracteres");
                return ret;
            }
            ret.setNrDocumentoReferente(doc.referencia);
            ret.setChaveAcesso(doc.chave);
            if (Repositorio.CANCELADO.equals(doc.estado)) {
                ret.setStatus(StatusCancelamento.ERRO_NF_JA_CANCELADA);
                ret.setNrMsg(218);
                ret.setMsg("Rejeição: NF-e já está cancelada");
                return ret;
            }
            if (!doc.isAutorizado()) {
                ret.setStatus(StatusCancelamento.ERRO_CANCELAMENTO);
                ret.setNrMsg(999);
                ret.setMsg("Rejeição: NF-e ainda não autorizada");
                return ret;
            }
            repositorio.cancelar(doc, justificativa);
            repositorio.proximoEvento(doc, "110111");
            ret.setStatus(StatusCancelamento.SUCESSO);
            ret.setNrMsg(101);
            ret.setMsg("Cancelamento de NF-e homologado");
            ret.setNrProtocolo(doc.protocoloCancelamento);
            ret.setDataCancelamento(doc.dataCancelamento);
        }
        return ret;
    }

    @Override
    public RetCancelamentoNFe cancelar2(String cnpjEmitente, String ieEmitente, String nrDocumento, short nrSerie, String justificativa, String usuario) {
        return cancelar(cnpjEmitente, nrDocumento, nrSerie, justificativa, usuario);
    }

    @Override
    public RetInutilizacao inutilizar(String cnpjEmitente, int ano, short nrSerie, int nrInicial, int nrFinal, String justificativa, String usuario) {
        RetInutilizacao ret = new RetInutilizacao();
        ret.setAmbienteSistema(AmbienteSistema.HOMOLOGACAO);
        ret.setCnpjEmitente(cnpjEmitente);
        ret.setNrSerie(nrSerie);
        ret.setNrIni(nrInicial);
        ret.setNrFinal(nrFinal);
        synchronized (repositorio) {
            if (!Repositorio.cnpjValido(cnpjEmitente) || nrInicial <= 0 || nrInicial > nrFinal
                    || justificativa == null || justificativa.trim().length() < 15) {
                ret.setStatus(StatusInutilizacao.ERRO_VALIDACAO);
                ret.setNrMsg(999);
                ret.setMsg("CNPJ, faixa ou justificativa (mínimo 15 caracteres) inválidos");
            } else if (repositorio.faixaSobreposta(MODELO, cnpjEmitente, nrSerie, nrInicial, nrFinal) != null) {
                ret.setStatus(StatusInutilizacao.ERRO_FAIXA_JA_INUTILIZADA);
                ret.setNrMsg(256);
                ret.setMsg("Rejeição: Uma NF-e da faixa já está inutilizada na Base de dados da SEFAZ");
            } else if (repositorio.documentoNaFaixa(MODELO, cnpjEmitente, nrSerie, nrInicial, nrFinal) != null) {
                ret.setStatus(StatusInutilizacao.ERRO_INUTILIZACAO);
                ret.setNrMsg(241);
                ret.setMsg("Rejeição: Um número da faixa já foi utilizado");
            } else {
                ret.setNrProtocolo(repositorio.inutilizar(MODELO, cnpjEmitente, nrSerie, nrInicial, nrFinal));
                ret.setDataInutilizacao(Repositorio.agora());
                ret.setStatus(StatusInutilizacao.SUCESSO);
                ret.setNrMsg(102);
                ret.setMsg("Inutilização de número homologado");
            }
        }
        return ret;
    }

    @Override
    public RetInutilizacao inutilizar2(String cnpjEmitente, String ieEmitente, int ano, short nrSerie, int nrInicial, int nrFinal, String justificativa, String usuario) {
        return inutilizar(cnpjEmitente, ano, nrSerie, nrInicial, nrFinal, justificativa, usuario);
    }

    @Override
    public RetStatusServico consultarStatusServico(String cnpj, String ie) {
        RetStatusServico ret = new RetStatusServico();
        ret.setAmbienteSistema(AmbienteSistema.HOMOLOGACAO);
        ret.setCnpjEmitente(cnpj);
        ret.setIeEmitente(ie);
        ret.setData(Repositorio.agora());
        ret.setTempoMedio("1");
        ret.setStatus(StatusServico.SERVICO_OPERACIONAL);
        ret.setMsg("Serviço em Operação");
        return ret;
    }

    @Override
    public RetDocumentoPDF obterPDF(String chaveAcesso) {
        throw new UnsupportedOperationException("obterPDF: not implemented by the stand-in");
    }

    @Override
    public RetDocumentoXML obterXML(String chaveAcesso) {
        throw new UnsupportedOperationException("obterXML: not implemented by the stand-in");
    }

    @Override
    public RetPadrao enviarEmail(String chaveAcesso, String assunto, String mensagem, String destinatarios,
            boolean anexarPDF, boolean anexarAutorizacao, boolean anexarCancelamento) {
        throw new UnsupportedOperationException("enviarEmail: not implemented by the stand-in");
    }

    @Override
    public RetExportacaoXML exportarLoteXML(String cnpjEmitente, String ieEmitente, XMLGregorianCalendar dataInicial,
            XMLGregorianCalendar dataFinal, boolean autorizacao, boolean cancelamento, boolean inutilizacao,
            boolean denegacao, boolean evento, String cnpjDestinatario) {
        throw new UnsupportedOperationException("exportarLoteXML: not implemented by the stand-in");
    }
}
