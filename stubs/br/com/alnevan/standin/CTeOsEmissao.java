package br.com.alnevan.standin;

import java.util.List;

import javax.jws.WebService;
import javax.xml.datatype.XMLGregorianCalendar;

import br.com.alnevan.cteos.emissao.AmbienteSistema;
import br.com.alnevan.cteos.emissao.Autorizacao;
import br.com.alnevan.cteos.emissao.CTeAnulacao;
import br.com.alnevan.cteos.emissao.CTeComplemento;
import br.com.alnevan.cteos.emissao.CTeNormal;
import br.com.alnevan.cteos.emissao.CTeOS;
import br.com.alnevan.cteos.emissao.CTeSubstituto;
import br.com.alnevan.cteos.emissao.Protocolo;
import br.com.alnevan.cteos.emissao.RetConsultaCTe;
import br.com.alnevan.cteos.emissao.RetDocumentoPDF;
import br.com.alnevan.cteos.emissao.RetDocumentoXML;
import br.com.alnevan.cteos.emissao.RetEnvioCTeOS;
import br.com.alnevan.cteos.emissao.RetExportacaoXML;
import br.com.alnevan.cteos.emissao.RetInutilizacao;
import br.com.alnevan.cteos.emissao.RetPadrao;
import br.com.alnevan.cteos.emissao.StatusConsulta;
import br.com.alnevan.cteos.emissao.StatusEnvio;
import br.com.alnevan.cteos.emissao.StatusInutilizacao;
import br.com.alnevan.cteos.emissao.WSEmissaoOs;
import br.com.alnevan.standin.Repositorio.Documento;

/**
 * STAND-IN, NOT THE VENDOR'S SERVER: CT-e OS issuing (WSEmissaoOs, model 67), authorised at once.
 */
@WebService(endpointInterface = "br.com.alnevan.cteos.emissao.WSEmissaoOs", serviceName = "servicecte",
        portName = "WSEmissaoOsPort", targetNamespace = "http://www.alnevan.com.br/cte")
public class CTeOsEmissao implements WSEmissaoOs {

    static final String MODELO = "67";
    private final Repositorio repositorio;

    public CTeOsEmissao(Repositorio repositorio) {
        this.repositorio = repositorio;
    }

    @Override
    public RetEnvioCTeOS registrarCteOsNormal(CTeNormal obj) {
        return registrar(obj, null);
    }

    @Override
    public RetEnvioCTeOS registrarCteOsSubstituto(CTeSubstituto obj) {
        return registrar(obj, obj == null ? null : obj.getNrChaveAcessoOriginal());
    }

    @Override
    public RetEnvioCTeOS registrarCteOsAnulacao(CTeAnulacao obj) {
        return registrar(obj, obj == null ? null : obj.getNrChaveAcessoAnulacao());
    }

    @Override
    public RetEnvioCTeOS registrarCteOsComplemento(CTeComplemento obj) {
        return registrar(obj, obj == null ? null : obj.getChaveAcessoComplemento());
    }

    private RetEnvioCTeOS registrar(CTeOS obj, String chaveReferenciada) {
        RetEnvioCTeOS ret = new RetEnvioCTeOS();
        ret.setAmbienteSistema(AmbienteSistema.HOMOLOGACAO);
        String erro = validar(obj, chaveReferenciada);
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
        ret.setNrDocumento(String.valueOf(obj.getNrConhecimento()));
        ret.setNrSerie(obj.getNrSerie());
        ret.setNrReferencia(obj.getNrReferencia());
        synchronized (repositorio) {
            Documento doc = repositorio.buscar(MODELO, cnpj, obj.getNrSerie(), obj.getNrConhecimento());
            if (doc != null) {
                ret.setStatus(StatusEnvio.ERRO_CT_JA_AUTORIZADO);
                ret.setMsg("Rejeição: CT-e OS já autorizado");
                ret.setId(String.valueOf(doc.id));
                ret.setChaveAcesso(doc.chave);
                return ret;
            }
            if (repositorio.inutilizado(MODELO, cnpj, obj.getNrSerie(), obj.getNrConhecimento())) {
                ret.setStatus(StatusEnvio.REJEITADO);
                ret.setMsg("Rejeição: numeração inutilizada");
                return ret;
            }
            String cUF = Repositorio.codigoUF(obj.getEmitente().getNrUF(), obj.getEmitente().getUf());
            doc = repositorio.registrar(MODELO, cnpj, obj.getNrSerie(), obj.getNrConhecimento(), cUF,
                    obj.getDataEmissao(), obj.getNrAleatorio(), obj.getNrReferencia(), obj);
            repositorio.autorizar(doc);
            ret.setStatus(StatusEnvio.AUTORIZADO);
            ret.setMsg("Autorizado o uso do CT-e");
            ret.setId(String.valueOf(doc.id));
            ret.setChaveAcesso(doc.chave);
            Autorizacao aut = new Autorizacao();
            aut.setNrProtocolo(doc.protocolo);
            aut.setDataAutorizacao(doc.dataAutorizacao);
            ret.setAutorizacao(aut);
        }
        return ret;
    }

    private String validar(CTeOS obj, String chaveReferenciada) {
        if (obj == null) {
            return "CT-e OS não informado";
        }
        if (obj.getEmitente() == null || !Repositorio.cnpjValido(obj.getEmitente().getCnpj())) {
            return "CNPJ do emitente inválido";
        }
        if (Repositorio.codigoUF(obj.getEmitente().getNrUF(), obj.getEmitente().getUf()) == null) {
            return "UF do emitente não informada";
        }
        if (obj.getNrConhecimento() == null || obj.getNrConhecimento() <= 0) {
            return "Número do CT-e OS inválido";
        }
        if (obj.getNrSerie() == null) {
            return "Série não informada";
        }
        if (obj.getDataEmissao() == null) {
            return "Data de emissão não informada";
        }
        if (obj.getTomador() == null || obj.getValorTotalPrestacao() == null) {
            return "Tomador ou valores da prestação não informados";
        }
        if (obj instanceof CTeSubstituto || obj instanceof CTeAnulacao || obj instanceof CTeComplemento) {
            Documento ref = repositorio.buscarChave(chaveReferenciada);
            if (ref == null || !ref.modelo.equals(MODELO)) {
                return "Rejeição: CT-e OS referenciado não encontrado";
            }
        }
        return null;
    }

    @Override
    public RetConsultaCTe consultar(String cnpj, String nrDocumento, short serie) {
        RetConsultaCTe ret = new RetConsultaCTe();
        ret.setAmbiente(AmbienteSistema.HOMOLOGACAO);
        ret.setCnpjEmitente(cnpj);
        ret.setNrDocumento(nrDocumento);
        ret.setNrSerie(serie);
        Documento doc = repositorio.buscar(MODELO, cnpj, serie, nrDocumento);
        if (doc == null) {
            boolean inut;
            try {
                inut = repositorio.inutilizado(MODELO, cnpj, serie, Long.parseLong(nrDocumento.trim()));
            } catch (RuntimeException ex) {
                inut = false;
            }
            ret.setStatus(inut ? StatusConsulta.INUTILIZADO : StatusConsulta.NAO_ENCONTRADO);
            ret.setMsg(inut ? "Numeração inutilizada" : "CT-e OS não encontrado");
            return ret;
        }
        synchronized (repositorio) {
            ret.setNrReferencia(doc.referencia);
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
                ret.setMsg("Rejeição: CNPJ, faixa ou justificativa (mínimo 15 caracteres) inválidos");
            } else if (repositorio.faixaSobreposta(MODELO, cnpj, serie, ini, fim) != null) {
                ret.setStatus(StatusInutilizacao.ERRO_FAIXA_JA_INUTILIZADA);
                ret.setMsg("Rejeição: faixa já inutilizada");
            } else if (repositorio.documentoNaFaixa(MODELO, cnpj, serie, ini, fim) != null) {
                ret.setStatus(StatusInutilizacao.ERRO_INUTILIZACAO);
                ret.setMsg("Rejeição: a faixa contém CT-e OS autorizado");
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
     * From here to the end, each operation throws UnsupportedOperationException in this stub,
     * whereas WSEmissaoOs declares a RetDocumentoXML, RetDocumentoPDF, RetExportacaoXML or
     * RetPadrao answer for each.
     */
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
    public RetExportacaoXML exportarXML(String cnpj, XMLGregorianCalendar dataInicial, XMLGregorianCalendar dataFinal,
            boolean autorizacao, boolean cancelamento, boolean inutilizacao, boolean evento, String destinatario) {
        throw new UnsupportedOperationException("exportarXML: not implemented by the stand-in");
    }

    @Override
    public RetPadrao enviarEmail(String chaveAcesso, String assunto, String mensagem, String destinatarios,
            boolean anexarPDF, boolean anexarAutorizacao, boolean anexarCancelamento) {
        throw new UnsupportedOperationException("enviarEmail: not implemented by the stand-in");
    }
}
