/*
 * Runs as a worker that endlessly takes cancellation requests from a shared BufferDB and sends
 * each to the NFe or CTe emission web service, chosen by the payload's class. A missing user is
 * filled with the configured default before the call. When the service answers that the document
 * is already cancelled, the code queries the document and, if the query confirms it, rewrites the
 * answer as a success carrying the queried data. NFe results go to RetornoNFE with code "101" on
 * success or "999" otherwise, and failures are also reported through the admin service. CTe
 * results go through GeraRetornoCTE. Errors are logged per item and the loop continues.
 */
package br.com.alnevan.monitor;

import br.com.alnevan.cte.emissao.ModeloDocumento;
import br.com.alnevan.cte.emissao.RetCancelamentoCTe;
import br.com.alnevan.cte.emissao.RetConsultaCTe;
import br.com.alnevan.cte.emissao.StatusConsulta;
import br.com.alnevan.cte.emissao.WSEmissao;
import br.com.alnevan.cte.evento.WSEvento;
import br.com.alnevan.enumerations.TipoIntegracao;
import br.com.alnevan.enumerations.TipoOBJ;
import br.com.alnevan.nfe.RetCancelamentoNFe;
import br.com.alnevan.nfe.RetConsultaNFe;
import br.com.alnevan.nfe.StatusCancelamento;
import br.com.alnevan.nfe.WSSaidaNF;
import br.com.alnevan.nfe.admin.WSAdmin;
import br.com.alnevan.retorno.RetornoCTE;
import br.com.alnevan.retorno.RetornoNFE;
import br.com.alnevan.util.Parametros;
import br.com.alnevan.util.nfe.Util;

import java.io.IOException;
import java.util.logging.Logger;

import javax.xml.ws.WebServiceException;

public class ConsumidorCancel implements Runnable {

    private BufferDB sharedLocation;

    private String dirSaida;
    private String dirEntrada;

    public WSSaidaNF portWsNFE;
    public WSAdmin portWsAdmin;
    public WSEmissao portWsCTE;
    public WSEvento portWsCTEEvento;

    private Parametros paramProperties;

    public ConsumidorCancel(BufferDB shared, String saida, String entrada, WSSaidaNF portNFE, WSEmissao portCTE, WSAdmin portAdmin, Parametros param) {
        this.sharedLocation = shared;
        this.dirSaida = saida;
        this.dirEntrada = entrada;
        this.portWsNFE = portNFE;
        this.portWsCTE = portCTE;
        this.portWsAdmin = portAdmin;
        this.paramProperties = param;
    }

    /**
     * Reports a failed NFe cancellation to the admin web service. Every exception is caught and
     * only logged, so a failed report never stops run from writing the error return file
     * afterwards.
     */
    public void GeraLogCancelNFE(String nrCnpj, Integer nrDocumentoFiscal, Short nrSerie, String nrReferencia, String msg) {
        Logger logger = Logger.getLogger(this.getClass().getName());

        try {
            portWsAdmin.gerarLogErroCancelamento(nrCnpj, nrDocumentoFiscal, nrSerie, nrReferencia, msg);
        } catch (WebServiceException e) {
            logger.severe(paramProperties.getVersaoIntegrador() + " - " + "Erro de conexão com o WebService: " + " - " + e.getMessage());

        } catch (Exception ex) {
            logger.severe(paramProperties.getVersaoIntegrador() + " - " + "Erro geral no envio: " + " - " + ex.getMessage() + " " + ex.getCause());
        }
    }

    /**
     * Writes the CTe cancellation return in the format named by the output integration type: TXT
     * through gerarTxtCancelamento and XML_SEFAZ through gerarXML_CANCEL_SEFAZ, while any other
     * type writes nothing. Temp files are deleted in every case, but an IOException from writing
     * skips the deletion and reaches run's handler.
     */
    private void GeraRetornoCTE(RetCancelamentoCTe result, EnvioIntegracao objEnvio) throws IOException {
        //Arquivo saida txt/xm_cliente
        Logger logger = Logger.getLogger(this.getClass().getName());

        if (objEnvio.getTpIntegraSaida() == TipoIntegracao.TXT) {
            RetornoCTE.gerarTxtCancelamento(dirSaida, objEnvio.getNomeArquivo(), result);
            logger.info(paramProperties.getVersaoIntegrador() + " - " + result.getStatus().toString() + " - " + result.getMsg());
        }

        if (objEnvio.getTpIntegraSaida() == TipoIntegracao.XML_SEFAZ) {
            RetornoCTE.gerarXML_CANCEL_SEFAZ(dirSaida, objEnvio.getNomeArquivo(), objEnvio, result);
            logger.info(paramProperties.getVersaoIntegrador() + " - " + result.getStatus().toString() + " - " + result.getMsg());
        }

        RetornoCTE.DeleteTmpFile(objEnvio);
    }

    @Override
    public void run() {

        Logger logger = Logger.getLogger(this.getClass().getName());
        String nomeFile = "";
        String pathFile = "";

        // The try is inside the loop, so a failing item is logged and the next one is taken.
        while (true) {
            EnvioIntegracao objEnvio = new EnvioIntegracao();
            objEnvio = (EnvioIntegracao) sharedLocation.Get();

            try {

                nomeFile = objEnvio.getNomeArquivo();
                pathFile = objEnvio.getPathFileArquivo();
                logger.info("Cancelando arquivo " + nomeFile);

                Object result = null;
                TipoOBJ tpOBJ = null;

                // The NFe and CTe checks are separate ifs. A payload matching neither is logged as
                // being cancelled but gets no service call and no output.
                if (objEnvio.getObjEnvio() instanceof br.com.alnevan.util.nfe.Util.EnvCancelamento) {

                    // The default user is set on the queued request itself, so the service call
                    // below passes it on.
                    if (((br.com.alnevan.util.nfe.Util.EnvCancelamento) objEnvio.getObjEnvio()).usuario == null) {
                        logger.info(paramProperties.getVersaoIntegrador() + " - " + "Setando usuário padrão...");
                        ((br.com.alnevan.util.nfe.Util.EnvCancelamento) objEnvio.getObjEnvio()).usuario = paramProperties.getUsuarioPadraoGeral();
                    }

                    logger.info(paramProperties.getVersaoIntegrador() + " - " + "Comunicando com o webservice...");

                    br.com.alnevan.util.nfe.Util.EnvCancelamento obj = (br.com.alnevan.util.nfe.Util.EnvCancelamento) objEnvio.getObjEnvio();

                    // The V200 variant also carries nrIE and uses cancelar2. The series string
                    // becomes a Short, so a non-numeric value or one above 32767 throws
                    // NumberFormatException, which is logged as a general error.
                    if (obj instanceof br.com.alnevan.util.nfe.Util.EnvCancelamentoV200) {
                        result = portWsNFE.cancelar2(obj.cnpjEmitente, ((br.com.alnevan.util.nfe.Util.EnvCancelamentoV200) obj).nrIE, obj.nrDocumento, Short.valueOf(obj.nrSerie), obj.justificativa, obj.usuario);
                    } else {
                        result = portWsNFE.cancelar(obj.cnpjEmitente, obj.nrDocumento, Short.valueOf(obj.nrSerie), obj.justificativa, obj.usuario);
                    }

                    tpOBJ = TipoOBJ.NFE;
                    // Both cancelar and cancelar2 results are read as RetCancelamentoNFe.
                    RetCancelamentoNFe retWs = (RetCancelamentoNFe) result;
                    /*
                     * TRATATIVA DE RETORNO QD O CANCELAMENTO NAO EH EFETUADO DEVIDO O MESMO JA ESTAR CANCELADO
                     */

                    if (retWs.getStatus().equals(StatusCancelamento.ERRO_NF_JA_CANCELADA)) {

                        // objEnv is the same request as obj; the query uses the same V200 split as
                        // the cancel call.
                        Util.EnvCancelamento objEnv = (Util.EnvCancelamento) objEnvio.getObjEnvio();
                        RetConsultaNFe retCons = null;
                        if (obj instanceof br.com.alnevan.util.nfe.Util.EnvCancelamentoV200) {
                            retCons = portWsNFE.consultar2(objEnv.cnpjEmitente, ((br.com.alnevan.util.nfe.Util.EnvCancelamentoV200) obj).nrIE, objEnv.nrDocumento, Short.valueOf(objEnv.nrSerie));
                        } else {
                            retCons = portWsNFE.consultar(objEnv.cnpjEmitente, objEnv.nrDocumento, Short.valueOf(objEnv.nrSerie));
                        }

                        // A null query result leaves the status as ERRO_NF_JA_CANCELADA, so the
                        // request falls into the 999 path. Otherwise the status is forced to
                        // SUCESSO, and each queried field overwrites the cancel answer only when
                        // present; nrSerie is copied unconditionally.
                        if (retCons != null) {
                            retWs.setStatus(StatusCancelamento.SUCESSO);

                            if (retCons.getAmbiente() != null) {
                                retWs.setAmbienteSistema(retCons.getAmbiente());
                            }
                            if (retCons.getCnpjEmitente() != null) {
                                retWs.setCnpjEmitente(retCons.getCnpjEmitente());
                            }
                            if (retCons.getCancelamento().getData() != null) {
                                retWs.setDataCancelamento(retCons.getCancelamento().getData());
                            }
                            if (retCons.getMsg() != null) {
                                retWs.setMsg(retCons.getMsg());
                            }
                            if (retCons.getNrDocumento() != null) {
                                retWs.setNrDocumento(retCons.getNrDocumento());
                            }
                            if (retCons.getNrDocumentoReferente() != null) {
                                retWs.setNrDocumentoReferente(retCons.getNrDocumentoReferente());
                            }
                            if (retCons.getCancelamento().getNrProtocolo() != null) {
                                retWs.setNrProtocolo(retCons.getCancelamento().getNrProtocolo());
                            }

                            retWs.setNrSerie(retCons.getNrSerie());
                        }
                    }
                    // On failure the admin log is sent first, then the return file is written with
                    // code 999.
                    if (!retWs.getStatus().equals(StatusCancelamento.SUCESSO)) {
                        Util.EnvCancelamento objCancel = (Util.EnvCancelamento) objEnvio.getObjEnvio();
                        GeraLogCancelNFE(objCancel.cnpjEmitente, Integer.valueOf(objCancel.nrDocumento), Short.valueOf(objCancel.nrSerie), objCancel.nrReferente, retWs.getMsg());
                        RetornoNFE.GeraRetornoCancelamento(retWs, objEnvio, "999", paramProperties);     // Gera arquivo de erro 999
                    }

                    // A success, whether direct or recovered from the already-cancelled case
                    // above, yields return code 101.
                    if (retWs.getStatus().equals(StatusCancelamento.SUCESSO)) {
                        RetornoNFE.GeraRetornoCancelamento(retWs, objEnvio, "101", paramProperties);
                    }                   //Arquivo saida txt/xm_cliente
                }

                if (objEnvio.getObjEnvio() instanceof br.com.alnevan.util.cte.Util.EnvCancelamento) {

                    if (((br.com.alnevan.util.cte.Util.EnvCancelamento) objEnvio.getObjEnvio()).usuario == null) {
                        logger.info(paramProperties.getVersaoIntegrador() + " - " + "Setando usuário padrão...");
                        ((br.com.alnevan.util.cte.Util.EnvCancelamento) objEnvio.getObjEnvio()).usuario = paramProperties.getUsuarioPadraoGeral();
                    }

                    br.com.alnevan.util.cte.Util.EnvCancelamento env = (br.com.alnevan.util.cte.Util.EnvCancelamento) objEnvio.getObjEnvio();
                    // Unlike the NFe branch, there is a single cancelar call with no V200 variant.
                    result = portWsCTE.cancelar(env.cnpjEmitente, env.nrDocumento, Util.StringToShort(env.nrSerie), env.justificativa, env.usuario);
                    tpOBJ = TipoOBJ.CTE;
                    /*
                     * TRATATIVA DE RETORNO QD O CANCELAMENTO NAO EH EFETUADO DEVIDO O MESMO JA ESTAR CANCELADO
                     */
                    if (((RetCancelamentoCTe)result).getStatus().equals(br.com.alnevan.cte.emissao.StatusCancelamento.ERRO_JA_CANCELADO)){
                        // Only a query status of CANCELADO turns the answer into SUCESSO, copying
                        // every field without null checks. Any other status leaves
                        // ERRO_JA_CANCELADO, which is written out as such.
                        RetConsultaCTe retCons = portWsCTE.consultar(env.cnpjEmitente, env.nrDocumento, Util.StringToShort(env.nrSerie), ModeloDocumento.CTE);
                        if (retCons.getStatus().equals(StatusConsulta.CANCELADO)){
                            ((RetCancelamentoCTe) result).setAmbienteSistema(retCons.getAmbiente());
                            ((RetCancelamentoCTe) result).setChaveAcesso(retCons.getChaveAcesso());
                            ((RetCancelamentoCTe) result).setCnpjEmitente(retCons.getCnpjEmitente());
                            ((RetCancelamentoCTe) result).setDataCancelamento(retCons.getCancelamento().getData());
                            ((RetCancelamentoCTe) result).setMsg(retCons.getMsg());
                            ((RetCancelamentoCTe) result).setNrDocumento(retCons.getNrDocumento());
                            ((RetCancelamentoCTe) result).setNrMsg(retCons.getNrMsg());
                            ((RetCancelamentoCTe) result).setNrProtocolo(retCons.getCancelamento().getNrProtocolo());
                            ((RetCancelamentoCTe) result).setNrReferencia(retCons.getNrReferencia());
                            ((RetCancelamentoCTe) result).setNrSerie(retCons.getNrSerie());
                            ((RetCancelamentoCTe) result).setStatus(br.com.alnevan.cte.emissao.StatusCancelamento.SUCESSO);
                        }
                    }

                    // The CTe return is written whatever the final status, and CTe failures send
                    // no admin error log.
                    GeraRetornoCTE(((RetCancelamentoCTe) result), objEnvio);
                }

            } catch (IOException exIO) {
                // Both handlers only log and do not put the item back, so a failed cancellation is
                // not retried.
                logger.severe("Erro ao gerar o arquivo: " + nomeFile + " - " + exIO.getMessage());
            } catch (Exception ex) {
                logger.severe("Erro geral no cancelamento: " + nomeFile + " - " + ex.getMessage());
            }
        }
    }
}
