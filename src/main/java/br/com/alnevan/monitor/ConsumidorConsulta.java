/*
 * Runs as a consumer thread that keeps taking queued integration items from a BufferDB. For each
 * one it asks the matching web-service port for the status of a previously sent NF-e, CT-e or CT-e
 * OS document, writes the answer as a return file, then deletes the item's temporary file. The
 * constructor used decides which ports are set, and run picks the port from the document type, so
 * the queue must only carry types whose port was supplied. When the return-storage setting is "2",
 * a copy goes to the storage folder before the normal output folder. Failures are logged per item
 * and the loop goes on.
 */
package br.com.alnevan.monitor;

import br.com.alnevan.cte.emissao.RetConsultaCTe;
import br.com.alnevan.cteos.emissao.WSEmissaoOs;
import br.com.alnevan.enumerations.TipoIntegracao;
import br.com.alnevan.enumerations.TipoOBJ;
import br.com.alnevan.nfe.RetConsultaNFe;
import br.com.alnevan.nfe.WSSaidaNF;
import br.com.alnevan.retorno.RetornoCTE;
import br.com.alnevan.retorno.RetornoNFE;
import br.com.alnevan.util.Parametros;

import java.io.IOException;
import java.util.logging.Logger;

import javax.xml.ws.WebServiceException;

public class ConsumidorConsulta implements Runnable {

    /**
     * Buffer read by Get in run; each call yields the next EnvioIntegracao to process.
     */
    private BufferDB sharedLocation;

    /**
     * Folder given to gerarTxtEnvio for CT-e OS results; the NF-e and CT-e returns use the folders
     * from paramProperties instead.
     */
    private String dirSaida;

    private String dirEntrada;

    public WSSaidaNF portWsNFE;

    public br.com.alnevan.nfe.admin.WSAdmin portWsAdmin;

    public br.com.alnevan.cte.admin.WSAdmin portWsAdminCte;

    public br.com.alnevan.cte.emissao.WSEmissao portWsCTE;

    public br.com.alnevan.cteos.emissao.WSEmissaoOs portWsCTEOS;

    private Parametros paramProperties;

    /**
     * Builds a consumer for NF-e and CT-e queries; portWsCTEOS and portWsAdminCte stay null, so
     * CTEOS items must not reach it.
     */
    public ConsumidorConsulta(final BufferDB shared, final String saida, final String entrada, final br.com.alnevan.nfe.admin.WSAdmin portAdmin, final WSSaidaNF portNFE, final br.com.alnevan.cte.emissao.WSEmissao portCTE, final Parametros param) {

        this.sharedLocation = shared;
        this.dirSaida = saida;
        this.dirEntrada = entrada;
        this.portWsNFE = portNFE;
        this.portWsCTE = portCTE;
        this.portWsAdmin = portAdmin;
        this.paramProperties = param;
    }

    /**
     * Builds a consumer for CT-e OS queries only; portWsNFE, portWsCTE and portWsAdmin stay null,
     * so NF-e and CT-e items and GeraLogCancelNFE cannot be served.
     */
    public ConsumidorConsulta(final BufferDB shared, final String saida, final String entrada, final br.com.alnevan.cte.admin.WSAdmin portAdminCte, final WSEmissaoOs portCTEOS, final Parametros param) {

        this.sharedLocation = shared;
        this.dirSaida = saida;
        this.dirEntrada = entrada;
        this.portWsCTEOS = portCTEOS;
        this.portWsAdminCte = portAdminCte;
        this.paramProperties = param;
    }

    /**
     * Builds a consumer for CT-e queries; portWsNFE, portWsCTEOS and portWsAdmin stay null.
     */
    public ConsumidorConsulta(final BufferDB shared, final String saida, final String entrada, final br.com.alnevan.cte.admin.WSAdmin portAdminCte, final br.com.alnevan.cte.emissao.WSEmissao portCTE, final Parametros param) {

        this.sharedLocation = shared;
        this.dirSaida = saida;
        this.dirEntrada = entrada;
        this.portWsCTE = portCTE;
        this.portWsAdminCte = portAdminCte;
        this.paramProperties = param;
    }

    /**
     * Cuts at the last dot, so "A.B.TXT" gives "A.B"; a name with no dot makes lastIndexOf return
     * -1 and substring throws StringIndexOutOfBoundsException.
     */
    private String RetornaNomeSemExtensao(final String nomeFile) {
        return nomeFile.substring(0, nomeFile.lastIndexOf("."));
    }

    /**
     * Writes the NF-e return in the format chosen by getTpIntegraSaida; output types other than
     * TXT and XML_SEFAZ produce no file.
     */
    private void GeraRetornoNFE(final Object result, final EnvioIntegracao objEnvio) throws IOException {

        //GERANDO ARQUIVO RETORNO DADOS TXT
        if (objEnvio.getTpIntegraSaida() == TipoIntegracao.TXT) {
            if (paramProperties.getTipoArmazenamentoRet().equals("2")) {//GERAR RETORNO TAMBÉM NA PASTA DE ARMAZENAMENTO DE RETORNO.
                RetornoNFE.gerarTXT(paramProperties.getPastaArmazenamentoRet(), RetornaNomeSemExtensao(objEnvio.getNomeArquivo().toUpperCase().replace('I', 'O')) + ".TXT", result);
            }
            // Always written to the getDataOut folder, after the optional storage copy.
            RetornoNFE.gerarTXT(paramProperties.getDataOut(), RetornaNomeSemExtensao(objEnvio.getNomeArquivo().toUpperCase().replace('I', 'O')) + ".TXT", result);
        }

        //GERANDO ARQUIVO RETORNO DADOS NO PADRÃO SEFAZ
        if (objEnvio.getTpIntegraSaida() == TipoIntegracao.XML_SEFAZ) {
            // The ".TXT" name given here is written as ".XML": gerarXML_SEFAZ replaces the
            // extension.
            if (paramProperties.getTipoArmazenamentoRet().equals("2")) {//GERAR RETORNO TAMBÉM NA PASTA DE ARMAZENAMENTO DE RETORNO.
                RetornoNFE.gerarXML_SEFAZ(paramProperties.getPastaArmazenamentoRet(), RetornaNomeSemExtensao(objEnvio.getNomeArquivo().toUpperCase().replace('I', 'O')) + ".TXT", result, null, objEnvio);
            }
            RetornoNFE.gerarXML_SEFAZ(paramProperties.getDataOut(), RetornaNomeSemExtensao(objEnvio.getNomeArquivo().toUpperCase().replace('I', 'O')) + ".TXT", result, null, objEnvio);
        }
    }

    /**
     * Reports a cancellation error to the NF-e admin service; connection and other failures are
     * only logged, never thrown. portWsAdmin is set only by the first constructor.
     */
    public void GeraLogCancelNFE(final String nrCnpj, final Integer nrDocumentoFiscal, final Short nrSerie, final String nrReferencia, final String msg) {
        Logger logger = Logger.getLogger(this.getClass().getName());
        try {
            this.portWsAdmin.gerarLogErroCancelamento(nrCnpj, nrDocumentoFiscal, nrSerie, nrReferencia, msg);
        } catch (WebServiceException e) {
            logger.severe(paramProperties.getVersaoIntegrador() + " - " + "Erro de conexão com o WebService: " + " - " + e.getMessage());
        } catch (Exception ex) {
            logger.severe(paramProperties.getVersaoIntegrador() + " - " + "Erro geral no envio: " + " - " + ex.getMessage() + " " + ex.getCause());
        }
    }

    /**
     * Unlike GeraRetornoNFE, keeps the input name's case and letters and only swaps the extension
     * for ".XML", so "cte01.txt" gives "cte01.XML"; TXT output gets no file here.
     */
    private void GeraRetornoCTE(final Object result, final EnvioIntegracao objEnvio) throws IOException {

        //GERANDO ARQUIVO RETORNO DADOS NO PADRÃO SEFAZ
        if ((objEnvio.getTpIntegraSaida() == TipoIntegracao.XML_SEFAZ) || (objEnvio.getTpIntegraSaida() == TipoIntegracao.XML)) {
            if (paramProperties.getTipoArmazenamentoRet().equals("2")) {//GERAR RETORNO TAMBÉM NA PASTA DE ARMAZENAMENTO DE RETORNO.
                RetornoCTE.gerarXML_SEFAZ(paramProperties.getPastaArmazenamentoRet(), this.RetornaNomeSemExtensao(objEnvio.getNomeArquivo()) + ".XML", objEnvio, result);
            }
            RetornoCTE.gerarXML_SEFAZ(paramProperties.getDataOut(), this.RetornaNomeSemExtensao(objEnvio.getNomeArquivo()) + ".XML", objEnvio, result);
        }
    }

    /**
     * Loops forever; each item is handled inside its own try, so a failing query or write is
     * logged and the next item is taken.
     */
    public void run() {

        RetConsultaNFe RetCons = null;
        RetConsultaCTe retConsCte = null;
        EnvioIntegracao objEnvio;

        Logger logger = Logger.getLogger(this.getClass().getName());
        String nomeFile = "";
        while (true) {
            objEnvio = new EnvioIntegracao();
            objEnvio = (EnvioIntegracao) this.sharedLocation.Get();

            try {
                nomeFile = objEnvio.getNomeArquivo();
                logger.info("Consultando arquivo " + nomeFile);

                // Only EnvioConsulta payloads are handled; any other item is dropped after the log
                // line above, and its temporary file is not deleted.
                if (objEnvio.getObjEnvio() instanceof EnvioConsulta) {
                    EnvioConsulta objEnv = (EnvioConsulta) objEnvio.getObjEnvio();

                    //CASO O USUÁRIO SEJA NULO PASSA O USUÁRIO PADRÃO DOS PARÂMETROS.
                    if (((EnvioConsulta) objEnvio.getObjEnvio()).getUsuario() == null) {
                        ((EnvioConsulta) objEnvio.getObjEnvio()).setUsuario(paramProperties.getUsuarioPadraoGeral());
                    }

                    // Dispatch on document type: CTEOS, then CTE, and any other type falls to the
                    // NF-e branch.
                    if (objEnv.getTipo() == TipoOBJ.CTEOS) {
                        br.com.alnevan.cteos.emissao.RetConsultaCTe retConsCteOs = this.portWsCTEOS.consultar(objEnv.getNrCnpj(),
                                String.valueOf(objEnv.getNrDocumento()), objEnv.getNrSerie());
                        logger.info(paramProperties.getVersaoIntegrador() + " - " + retConsCteOs.getStatus().toString() + " - " + retConsCteOs.getMsg());
                        // CT-e OS gets no status branching: whatever status comes back is written
                        // to dirSaida under the input name.
                        RetornoCTE.gerarTxtEnvio(dirSaida, objEnvio.getNomeArquivo(), retConsCteOs);
                        // Reached only after a successful write; an exception above skips the
                        // deletion and the temporary file stays.
                        RetornoCTE.DeleteTmpFile(objEnvio);
                    } else if (objEnv.getTipo() == TipoOBJ.CTE) {
                        retConsCte = null;
                        retConsCte = this.portWsCTE.consultar(objEnv.getNrCnpj(), String.valueOf(objEnv.getNrDocumento()),
                                objEnv.getNrSerie(), br.com.alnevan.cte.emissao.ModeloDocumento.CTE);

                        //CASO ESTEJA AUTORIZADO OU DENEGADO
                        if (retConsCte.getStatus().equals(br.com.alnevan.cte.emissao.StatusConsulta.AUTORIZADO) || retConsCte.getStatus().equals(br.com.alnevan.cte.emissao.StatusConsulta.DENEGADO)) {
                            // The access key is stored on objEnvio before GeraRetornoCTE runs,
                            // since that method receives objEnvio along with the response.
                            objEnvio.setNrChaveAcesso(retConsCte.getChaveAcesso());
                            //GERAR ARQUIVO RETORNO COM AS INFORMAÇÕES DE AUTORIZAÇÃO    
                            logger.info(paramProperties.getVersaoIntegrador() + " - " + retConsCte.getStatus().toString() + " - " + retConsCte.getMsg());
                            GeraRetornoCTE(retConsCte, objEnvio);
                            //CASO ESTEJA CANCELADO
                        } else if (retConsCte.getStatus().equals(br.com.alnevan.cte.emissao.StatusConsulta.CANCELADO)) {
                            //GERAR ARQUIVO RETORNO COM AS INFORMAÇÕES DE CANCELAMENTO 
                            logger.info(paramProperties.getVersaoIntegrador() + " - " + retConsCte.getStatus().toString() + " - " + retConsCte.getMsg());
                            GeraRetornoCTE(retConsCte, objEnvio);
                            //CASO NÃO VEM RETORNADO UM PROTOCOLO VÁLIDO DA SEFAZ.                                                        
                        } else {
                            logger.info(paramProperties.getVersaoIntegrador() + " - " + retConsCte.getStatus().toString() + " - " + retConsCte.getMsg());
                            // For any other status, the request's number and series are copied
                            // into the response before it is written, so the rejection return
                            // carries the queried document's identity.
                            retConsCte.setNrDocumento(objEnv.getNrDocumento().toString());
                            retConsCte.setNrSerie(objEnv.getNrSerie());
                            //GERAR ARQUIVO RETORNO COM AS INFORMAÇÕES DA REJEIÇÃO
                            GeraRetornoCTE(retConsCte, objEnvio);
                        }

                        //DELETANDO ARQUIVO TEMPORÁRIO DA PASTA TEMPORARIA
                        RetornoCTE.DeleteTmpFile(objEnvio);

                    } else {
                        RetCons = null;
                        // The NF-e query also sends the state registration (getNrIe), which the
                        // CT-e queries do not.
                        RetCons = this.portWsNFE.consultar2(objEnv.getNrCnpj(), objEnv.getNrIe(), objEnv.getNrDocumento().toString(), objEnv.getNrSerie());

                        //Caso esteja autorizado ou denegado
                        if ((RetCons.getStatus().equals(br.com.alnevan.nfe.StatusConsulta.AUTORIZADA)) || (RetCons.getStatus().equals(br.com.alnevan.nfe.StatusConsulta.DENEGADA))) {
                            //GERA LOG E RETORNO DA AUTORIZAÇÃO
                            objEnvio.setNrChaveAcesso(RetCons.getChaveAcesso());
                            logger.info(paramProperties.getVersaoIntegrador() + " - " + RetCons.getStatus().toString() + " - " + RetCons.getMsg());
                            GeraRetornoNFE(RetCons, objEnvio);

                            //Caso esteja cancelada
                        } else if (RetCons.getStatus().equals(br.com.alnevan.nfe.StatusConsulta.CANCELADA)) {
                            //GERA RETORNO COM INFORMAÇÕES DO CANCELAMENTO
                            logger.info(paramProperties.getVersaoIntegrador() + " - " + RetCons.getStatus().toString() + " - " + RetCons.getMsg());
                            // Cancellations are written by RetornoNFE.GeraRetornoCancelamento,
                            // which takes paramProperties and the input name, instead of by
                            // GeraRetornoNFE.
                            RetornoNFE.GeraRetornoCancelamento(RetCons, objEnvio, nomeFile, paramProperties);

                            //CASO NÃO VEM RETORNADO UM PROTOCOLO VÁLIDO DA SEFAZ.                                                        
                        } else {
                            logger.info(paramProperties.getVersaoIntegrador() + " - " + RetCons.getStatus().toString() + " - " + RetCons.getMsg());
                            // As in the CT-e branch, the request's number and series are copied
                            // into the rejection response.
                            RetCons.setNrDocumento(objEnv.getNrDocumento().toString());
                            RetCons.setNrSerie(objEnv.getNrSerie());
                            // GERA RETORNO COM INFORMAÇÕES DA REJEIÇÃO
                            GeraRetornoNFE(RetCons, objEnvio);
                        }

                        //DELETANDO ARQUIVO TEMPORÁRIO DA PASTA TEMPORARIA
                        RetornoNFE.DeleteTmpFile(objEnvio);
                    }
                }
            } catch (IOException exIO) {
                // Raised while writing return files; the item's temporary file is not deleted in
                // this case.
                logger.severe("Erro ao gerar o arquivo: " + nomeFile + " - " + exIO.getMessage());
            } catch (Exception ex) {
                // Catches everything else, including WebServiceException from the ports and
                // NullPointerException when the needed port was not set by the constructor used.
                logger.severe("Erro geral no envio: " + nomeFile + " - " + ex.getMessage());
            }
        }
    }
}
