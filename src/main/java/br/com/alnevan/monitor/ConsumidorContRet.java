/*
 * Runs an endless polling loop that takes submission receipts from a shared buffer and asks the
 * matching service for the outcome of each NF-e, CT-e, MDF-e or NFS-e. While an outcome is still
 * pending or in contingency, the receipt is serialized to a .RCO file in the input folder. Once it
 * is final, a return file is written as TXT or XML, or for NF-e sent to SAP through a JCo function
 * call, and the receipt's control files are then removed. The Gera* methods only produce output,
 * the Delete* and CriarContFile methods only touch the input folder, and run() decides which of
 * them apply and in what order.
 */
package br.com.alnevan.monitor;

import br.com.alnevan.cte.emissao.RetConsultaEnvioCTe;
import br.com.alnevan.cte.emissao.WSEmissao;
import br.com.alnevan.enumerations.TipoIntegracao;
import br.com.alnevan.enumerations.TipoOBJ;
import br.com.alnevan.interfaces.MDFeInterface;
import br.com.alnevan.interfaces.NFSeInterface;
import br.com.alnevan.nfe.RetConsultaEnvioNFe;
import br.com.alnevan.nfe.StatusConsultaEnvio;
import br.com.alnevan.nfe.WSSaidaNF;
import br.com.alnevan.retorno.ReciboEnvio;
import br.com.alnevan.retorno.RetornoCTE;
import br.com.alnevan.retorno.RetornoMDFE;
import br.com.alnevan.retorno.RetornoNFE;
import br.com.alnevan.retorno.RetornoNFSE;
import br.com.alnevan.sap.model.FunctionFactory;
import br.com.alnevan.util.Parametros;
import br.com.alnevan.xml.mdfe.consulta.RetConsultaMDFE;
import br.com.alnevan.xml.nfse.consulta.v100.RetConsultaNfse;

import com.sap.mw.jco.IRepository;
import com.sap.mw.jco.JCO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.logging.Logger;

/**
 * Meant to run on its own thread, since run() never returns; all state is set in a constructor and
 * only read afterwards.
 */
public class ConsumidorContRet implements Runnable {
    //region Variaveis

    private String dirSaida;
    /**
     * Folder holding the per-receipt control files (.RCO, .REC, .TMX, .TMP, .BDK) that this class
     * creates and deletes; dirSaida is where TXT and XML returns are written.
     */
    private String dirEntrada;
    /**
     * Used only for receipts of type NFE, while portWsCTE serves CTE; both are queried by the
     * receipt's ID.
     */
    public WSSaidaNF portWsNFE;
    public WSEmissao portWsCTE;
    /**
     * Source of ReciboEnvio items; each Get() result is cast to ReciboEnvio, so any other object
     * type fails the cast and is logged by run()'s generic catch.
     */
    private BufferDB bRetorno;
    /**
     * Pause in milliseconds after each item, passed to Thread.sleep; zero skips the pause, so the
     * loop polls the buffer back to back.
     */
    private Integer tRetorno;
    /**
     * Supplies the archive mode (the string "2" enables a second copy of returns), the archive
     * folder, the SAP connection data and the flag deciding whether ERRO_GERAL produces a return.
     */
    private Parametros paramProperties;
    private MDFeInterface ifaceMdfe;
    private NFSeInterface ifaceNfse;
    // endregion

    // region Métodos
    private String RetornaNomeSemExtensao(String nomeFile) {
        // Cuts at the last dot, so "nfi001.txt" gives "nfi001" and "a.b.xml" gives "a.b"; a name
        // without any dot makes lastIndexOf return -1 and substring throw.
        return nomeFile.substring(0, nomeFile.lastIndexOf("."));
    }
    // endregion

    // region Construtores

    public ConsumidorContRet(BufferDB bufferRetorno, String entrada, String saida,
            WSSaidaNF portNFE, WSEmissao portCTE, Integer tempoRetorno, Parametros param) {
        // This constructor leaves ifaceMdfe and ifaceNfse null, so it only suits buffers carrying
        // NFE and CTE receipts; an MDFE or NFSE item would throw on the null interface in run()
        // and only be logged.
        this.dirEntrada = entrada;
        this.dirSaida = saida;
        this.portWsNFE = portNFE;
        this.portWsCTE = portCTE;
        this.bRetorno = bufferRetorno;
        this.tRetorno = tempoRetorno;
        this.paramProperties = param;
    }

    /**
     * Same as the NF-e/CT-e constructor but also sets the MDF-e interface; ifaceNfse stays null,
     * so NFSE items are not supported by this instance.
     */
    public ConsumidorContRet(BufferDB bufferRetorno, String entrada, String saida,
            WSSaidaNF portNFE, WSEmissao portCTE, Integer tempoRetorno, Parametros param, MDFeInterface ifaceMdfe) {
        this.dirEntrada = entrada;
        this.dirSaida = saida;
        this.portWsNFE = portNFE;
        this.portWsCTE = portCTE;
        this.bRetorno = bufferRetorno;
        this.tRetorno = tempoRetorno;
        this.paramProperties = param;
        this.ifaceMdfe = ifaceMdfe;
    }

    /**
     * Same as the NF-e/CT-e constructor but also sets the NFS-e interface; ifaceMdfe stays null,
     * so MDFE items are not supported by this instance.
     */
    public ConsumidorContRet(BufferDB bufferRetorno, String entrada, String saida,
            WSSaidaNF portNFE, WSEmissao portCTE, Integer tempoRetorno, Parametros param, NFSeInterface ifaceNfse) {
        this.dirEntrada = entrada;
        this.dirSaida = saida;
        this.portWsNFE = portNFE;
        this.portWsCTE = portCTE;
        this.bRetorno = bufferRetorno;
        this.tRetorno = tempoRetorno;
        this.paramProperties = param;
        this.ifaceNfse = ifaceNfse;
    }
    // endregion

    // region Delete

    private void DeleteRcoFile(String nomeFile) throws IOException {
        // Each Delete* method builds "<dirEntrada>/<base>.<EXT>" from the receipt's file name;
        // File.delete reports a missing file only through its ignored boolean, so deleting an
        // absent file neither throws nor stops the rest of the cleanup.
        String nomeFilein = nomeFile.substring(0, nomeFile.lastIndexOf("."));
        File file = new File(dirEntrada + "/" + nomeFilein + ".RCO");
        file.delete();
    }

    private void DeleteRecFile(String nomeFile) throws IOException {
        String nomeFilein = nomeFile.substring(0, nomeFile.lastIndexOf("."));
        File file = new File(dirEntrada + "/" + nomeFilein + ".REC");
        file.delete();
    }

    /**
     * Serializes the whole receipt with Java serialization into "<dirEntrada>/<base>.RCO",
     * overwriting any earlier file with that name; if ReciboEnvio is not serializable the
     * resulting IOException reaches run()'s IOException handler.
     */
    private void CriarContFile(ReciboEnvio obj) throws IOException {
        String nomeFilein = obj.getNomeArquivo();
        nomeFilein = nomeFilein.substring(0, nomeFilein.lastIndexOf("."));
        FileOutputStream fo = new FileOutputStream(dirEntrada + "/" + nomeFilein + ".RCO");
        ObjectOutputStream oo = new ObjectOutputStream(fo);
        oo.writeObject(obj);
        oo.close();
    }

    private void DeleteTmxFile(String nomeFile) throws IOException {
        String nomeFilein = nomeFile.substring(0, nomeFile.lastIndexOf("."));
        File file = new File(dirEntrada + "/" + nomeFilein + ".TMX");
        file.delete();

    }

    private void DeleteTmpFile(String nomeFile) throws IOException {
        String nomeFilein = nomeFile.substring(0, nomeFile.lastIndexOf("."));
        File file = new File(dirEntrada + "/" + nomeFilein + ".TMP");
        file.delete();
    }

    private void DeleteBdkFile(String nomeFile) throws IOException {
        String nomeFilein = nomeFile.substring(0, nomeFile.lastIndexOf("."));
        File file = new File(dirEntrada + "/" + nomeFilein + ".BDK");
        file.delete();
    }
    // endregion

    // region Escrever retorno
    private void GeraRetornoNFE(RetConsultaEnvioNFe result, ReciboEnvio itemBuffer) throws IOException {
        // Only the branches matching the receipt's integration type produce output; any other type
        // writes nothing and returns normally, so run() still deletes the control files.
        Logger logger = Logger.getLogger(this.getClass().getName());
        if (itemBuffer.getTpIntegracao() == TipoIntegracao.TXT) {
            logger.info("ID: " + itemBuffer.getId().toString() + " - " + result.getStatus().toString() + " - " + result.getMsg());
            // Output name comes from the uppercased input name with every 'I' turned into 'O',
            // then the extension is stripped: "nfi001.txt" becomes "NFI001.TXT", then
            // "NFO001.TXT", then "NFO001" plus ".TXT".
            RetornoNFE.gerarTXT(dirSaida, this.RetornaNomeSemExtensao(itemBuffer.getNomeArquivo().toUpperCase().replace('I', 'O')) + ".TXT",
                    result);
            // Archive mode "2" writes a second identical copy to the archive folder; any other
            // value writes only the primary copy.
            if (paramProperties.getTipoArmazenamentoRet().equals("2")) {
                RetornoNFE.gerarTXT(paramProperties.getPastaArmazenamentoRet(), this.RetornaNomeSemExtensao(itemBuffer.getNomeArquivo().toUpperCase().replace('I', 'O')) + ".TXT",
                        result);
            }
        }

        if (itemBuffer.getTpIntegracao() == TipoIntegracao.XML || itemBuffer.getTpIntegracao() == TipoIntegracao.XML_SEFAZ) {
            logger.info("ID: " + itemBuffer.getId().toString() + " - " + result.getStatus().toString() + " - " + result.getMsg());
            if (itemBuffer.getTpIntegracao() == TipoIntegracao.XML) {
                // XML names are not uppercased before the swap, so only capital 'I' becomes 'O':
                // "NFI001.xml" gives "NFO001.XML" but "nfi001.xml" keeps its lowercase i.
                RetornoNFE.gerarXML_Integra(dirSaida, this.RetornaNomeSemExtensao(itemBuffer.getNomeArquivo().replace('I', 'O')) + ".XML",
                        result, null, result.getChaveAcesso());
            }
            if (itemBuffer.getTpIntegracao() == TipoIntegracao.XML_SEFAZ) {
                // SEFAZ-format returns go to the configured DataOut folder rather than dirSaida,
                // unlike the TXT and XML_Integra returns.
                RetornoNFE.gerarXML_SEFAZ(paramProperties.getDataOut(), this.RetornaNomeSemExtensao(itemBuffer.getNomeArquivo().replace('I', 'O')) + ".XML",
                        result, null, null);
            }
            if (paramProperties.getTipoArmazenamentoRet().equals("2")) {
                if (itemBuffer.getTpIntegracao() == TipoIntegracao.XML) {
                    RetornoNFE.gerarXML_Integra(paramProperties.getPastaArmazenamentoRet(), this.RetornaNomeSemExtensao(itemBuffer.getNomeArquivo().replace('I', 'O')) + ".XML",
                            result, null, result.getChaveAcesso());
                }
                if (itemBuffer.getTpIntegracao() == TipoIntegracao.XML_SEFAZ) {
                    RetornoNFE.gerarXML_SEFAZ(paramProperties.getPastaArmazenamentoRet(), this.RetornaNomeSemExtensao(itemBuffer.getNomeArquivo().replace('I', 'O')) + ".XML",
                            result, null, null);
                }
            }
        }

        if (itemBuffer.getTpIntegracao() == TipoIntegracao.SAP) {
            // A new SAP client is created and connected for each return; the finally below
            // disconnects it even when the call fails.
            JCO.Client client = JCO.createClient(paramProperties.getSapClient(), paramProperties.getSapUser(), paramProperties.getSapPassword(),
                    paramProperties.getSapLanguage(), paramProperties.getSapHost(), paramProperties.getSapNumProg());
            try {
                client.connect();
                logger.info(paramProperties.getVersaoIntegrador() + " - " + "ID: " + itemBuffer.getId().toString() + " - " + result.getStatus().toString() + " - " + result.getMsg());
                logger.info(paramProperties.getVersaoIntegrador() + " - " + "Conectado ao SAP");
                // Instancia um repositório com metadados do ABAP
                IRepository repository = JCO.createRepository("REP", client);
                // Obtém o objeto Function da BAPI existente no ABAP na SAP
                JCO.Function function = FunctionFactory.createFunctionRetornoNFE(repository);
                // Obtém a tabela de parâmetros a ser preenchida
                JCO.Table input = function.getTableParameterList().getTable("CH_XMLTAB");
                // -- Insere a linha --
                idoc:
                {
                    input.appendRow();
                    // The access key is split by fixed positions into the table fields: 2 region,
                    // 2 year, 2 month, 14 for I_STCD1, 2 model, 3 series, 9 number, 9 for
                    // I_DOCNUM9 and 1 check digit, 44 characters in all; a shorter key makes
                    // substring throw, which the catch below absorbs.
                    String chaveAcesso = result.getChaveAcesso();
                    input.setValue(itemBuffer.getNrReferencia(), "I_DOCNUM");
                    input.setValue(chaveAcesso.substring(0, 2), "I_REGIO");
                    input.setValue(chaveAcesso.substring(2, 4), "I_NFYEAR");
                    input.setValue(chaveAcesso.substring(4, 6), "I_NFMONTH");
                    input.setValue(chaveAcesso.substring(6, 20), "I_STCD1");
                    input.setValue(chaveAcesso.substring(20, 22), "I_MODEL");
                    input.setValue(chaveAcesso.substring(22, 25), "I_SERIE");
                    input.setValue(chaveAcesso.substring(25, 34), "I_NFNUM9");
                    input.setValue(chaveAcesso.substring(34, 43), "I_DOCNUM9");
                    input.setValue(chaveAcesso.substring(43, 44), "I_CDV");
                    input.setValue(String.valueOf(result.getNrMsg()), "I_CODE");
                    // The protocol number is sent as I_AUTHCODE only for authorized notes; other
                    // statuses leave the field unset on the appended row.
                    if (result.getStatus() == StatusConsultaEnvio.AUTORIZADA) {
                        input.setValue(result.getNrProtocolo(), "I_AUTHCODE");
                    }
                    // Maps status to message type: AUTORIZADA gives "1", DENEGADA gives "3", and
                    // REJEITADA as well as every other status gives "2".
                    switch (result.getStatus()) {
                        case AUTORIZADA:
                            input.setValue("1", "I_MSGTYP");
                            break;
                        case REJEITADA:
                            input.setValue("2", "I_MSGTYP");
                            break;
                        case DENEGADA:
                            input.setValue("3", "I_MSGTYP");
                            break;
                        default:
                            input.setValue("2", "I_MSGTYP");
                            break;
                    }
                    // -- Execução da BAPI --
                    client.execute(function);
                }
                logger.info(paramProperties.getVersaoIntegrador() + " - " + "Nota Enviada ao SAP.");
            } catch (Exception ex) {
                // Any SAP failure, including connect errors, is printed and swallowed, so
                // GeraRetornoNFE still returns normally and run() goes on to delete the control
                // files as if the return had been delivered.
                ex.printStackTrace();
            } finally {
                client.disconnect();
            }
        }
    }

    /**
     * CT-e returns keep the input name as is, without the I-to-O swap or uppercasing used for
     * NF-e, and only TXT and XML_SEFAZ produce output; XML_SEFAZ writes to dirSaida and, in
     * archive mode "2", also to the archive folder.
     */
    private void GeraRetornoCTE(RetConsultaEnvioCTe result, ReciboEnvio itemBuffer) throws IOException {
        Logger logger = Logger.getLogger(this.getClass().getName());
        if (itemBuffer.getTpIntegracao() == TipoIntegracao.TXT) {
            logger.info("ID: " + itemBuffer.getId().toString() + " - " + result.getStatus().toString() + " - " + result.getMsg());
            RetornoCTE.gerarTxtEnvio(dirSaida, RetornaNomeSemExtensao(itemBuffer.getNomeArquivo()) + ".TXT", result);
        }
        if (itemBuffer.getTpIntegracao() == TipoIntegracao.XML_SEFAZ) {
            logger.info("ID: " + itemBuffer.getId().toString() + " - " + result.getStatus().toString() + " - " + result.getMsg());
            RetornoCTE.gerarXML_SEFAZ(dirSaida, RetornaNomeSemExtensao(itemBuffer.getNomeArquivo()) + ".XML", null, result);
            if (paramProperties.getTipoArmazenamentoRet().equals("2")) {
                RetornoCTE.gerarXML_SEFAZ(paramProperties.getPastaArmazenamentoRet(), RetornaNomeSemExtensao(itemBuffer.getNomeArquivo()) + ".XML", null, result);
            }
        }
    }

    private void GeraRetornoMDFE(RetConsultaMDFE result, ReciboEnvio itemBuffer) throws IOException {
        Logger logger = Logger.getLogger(this.getClass().getName());
        if (itemBuffer.getTpIntegracao() == TipoIntegracao.TXT) {
            logger.info("ID: " + itemBuffer.getId().toString() + " - " + result.getStatus().toString() + " - " + result.getMensagem());
            // Only TXT integration yields an MDF-e return; the name comes from
            // Util.gerarNomeArquivo applied to the uppercased input name, with its extension then
            // stripped and ".TXT" appended.
            RetornoMDFE.gerarRetornoEnvio(dirSaida, this.RetornaNomeSemExtensao(br.com.alnevan.util.cte.Util.gerarNomeArquivo(itemBuffer.getNomeArquivo().toUpperCase())) + ".TXT", result);
        }
    }

    /**
     * Mirrors GeraRetornoMDFE for NFS-e, with the status being converted through String.valueOf,
     * so only TXT integration writes a file.
     */
    private void GeraRetornoNFSE(RetConsultaNfse result, ReciboEnvio itemBuffer) throws IOException {
        Logger logger = Logger.getLogger(this.getClass().getName());
        if (itemBuffer.getTpIntegracao() == TipoIntegracao.TXT) {
            logger.info("ID: " + itemBuffer.getId().toString() + " - " + String.valueOf(result.getStatus()) + " - " + result.getMensagem());
            RetornoNFSE.gerarRetornoEnvio(dirSaida, this.RetornaNomeSemExtensao(br.com.alnevan.util.cte.Util.gerarNomeArquivo(itemBuffer.getNomeArquivo().toUpperCase())) + ".TXT", result);
        }
    }
    // endregion

    // region run()
    @Override
    public void run() {
        Logger logger = Logger.getLogger(this.getClass().getName());
        // Each pass handles exactly one receipt and then sleeps; exceptions are caught inside the
        // pass, so one failing receipt never ends the loop.
        while (true) {
            ReciboEnvio itemBuffer = null;
            try {
                // Get() supplies the next receipt; statusWS starts empty, so a receipt whose type
                // matches none of the four checks falls through to the final else, writes no
                // return and has its control files deleted.
                itemBuffer = (ReciboEnvio) bRetorno.Get();
                Object result = null;
                String statusWS = "";
                String msgRet = "";

                // The four type checks are independent ifs, but a receipt has one TipoOBJ, so at
                // most one service is queried per pass.
                if (itemBuffer.getTpOBJ() == TipoOBJ.NFE) {
                    result = portWsNFE.obterRetornoEnvio(itemBuffer.getId().toString());
                    statusWS = ((RetConsultaEnvioNFe) result).getStatus().toString();
                    msgRet = ((RetConsultaEnvioNFe) result).getMsg();
                }
                if (itemBuffer.getTpOBJ() == TipoOBJ.CTE) {
                    result = portWsCTE.obterRetornoEnvio(itemBuffer.getId().toString());
                    statusWS = ((RetConsultaEnvioCTe) result).getStatus().toString();
                    msgRet = ((RetConsultaEnvioCTe) result).getMsg();
                }
                // MDF-e and NFS-e are queried by CNPJ, number and series, while NF-e and CT-e are
                // queried by ID.
                if (itemBuffer.getTpOBJ() == TipoOBJ.MDFE) {
                    result = ifaceMdfe.retornoConsultaMdfe(itemBuffer.getCnpj(), itemBuffer.getNumero(), itemBuffer.getSerie());
                    statusWS = ((RetConsultaMDFE) result).getStatus().toString();
                    msgRet = ((RetConsultaMDFE) result).getMensagem();
                }
                if (itemBuffer.getTpOBJ() == TipoOBJ.NFSE) {
                    result = ifaceNfse.retornoConsultaNfse(itemBuffer.getCnpj(), itemBuffer.getNumero(), itemBuffer.getSerie());
                    statusWS = String.valueOf(((RetConsultaNfse) result).getStatus());
                    msgRet = ((RetConsultaNfse) result).getMensagem();
                }
                // The numeric codes sit beside the named statuses because the NFS-e result status
                // is turned into text with String.valueOf, while the other types use enum names;
                // every non-final status rewrites the .RCO file and leaves the other control files
                // in place.
                if (statusWS.equals("EM_PROCESSAMENTO") || statusWS.equals("501")) {
                    logger.info("ID: " + itemBuffer.getId().toString() + " - " + statusWS + " - " + msgRet);
                    this.CriarContFile(itemBuffer);

                } else if (statusWS.equals("CONTINGENCIA_ENVIO") || statusWS.equals("502")) {
                    this.CriarContFile(itemBuffer);
                    logger.info("ID: " + itemBuffer.getId() + " - " + statusWS + " - " + msgRet);

                } else if (statusWS.equals("CONTINGENCIA_RETORNO")) {
                    this.CriarContFile(itemBuffer);
                    logger.info("ID: " + itemBuffer.getId() + " - " + statusWS + " - " + msgRet);

                } else if (statusWS.equals("EM_CONTINGENCIA_RETORNO")) {
                    this.CriarContFile(itemBuffer);
                    logger.info("ID: " + itemBuffer.getId() + " - " + statusWS + " - " + msgRet);

                } else if (statusWS.equals("EM_CONTINGENCIA_ENVIO")) {
                    this.CriarContFile(itemBuffer);
                    logger.info("ID: " + itemBuffer.getId() + " - " + statusWS + " - " + msgRet);

                } else if (statusWS.equals("ERRO_GERAL") || statusWS.equals("999")) {
                    // With getGeraErroRetorno false, a general error is treated like a pending
                    // status and only the .RCO is rewritten; with it true, the error is published
                    // as a final return and the files are cleaned up.
                    if (!paramProperties.getGeraErroRetorno()) {
                        this.CriarContFile(itemBuffer);
                    } else {
                        if (itemBuffer.getTpOBJ() == TipoOBJ.NFE) {
                            this.GeraRetornoNFE((RetConsultaEnvioNFe) result, itemBuffer);
                        }
                        if (itemBuffer.getTpOBJ() == TipoOBJ.CTE) {
                            this.GeraRetornoCTE((RetConsultaEnvioCTe) result, itemBuffer);
                        }
                        if (itemBuffer.getTpOBJ() == TipoOBJ.MDFE) {
                            this.GeraRetornoMDFE((RetConsultaMDFE) result, itemBuffer);
                        }
                        if (itemBuffer.getTpOBJ() == TipoOBJ.NFSE) {
                            this.GeraRetornoNFSE((RetConsultaNfse) result, itemBuffer);
                        }
                        // The control file removed depends on the input extension, compared in
                        // lowercase: .xml pairs with .TMX, .txt with .TMP and .bd with .BDK.
                        if (itemBuffer.getNomeArquivo().toLowerCase().endsWith(".xml")) {
                            this.DeleteTmxFile(itemBuffer.getNomeArquivo());
                        }
                        if (itemBuffer.getNomeArquivo().toLowerCase().endsWith(".txt")) {
                            this.DeleteTmpFile(itemBuffer.getNomeArquivo());
                        }
                        if (itemBuffer.getNomeArquivo().toLowerCase().endsWith(".bd")) {
                            this.DeleteBdkFile(itemBuffer.getNomeArquivo());
                        }
                        // The .RCO and .REC files are removed for every final outcome, after the
                        // return has been written, so a failure while writing the return leaves
                        // them in place.
                        this.DeleteRcoFile(itemBuffer.getNomeArquivo());
                        this.DeleteRecFile(itemBuffer.getNomeArquivo());
                        logger.info(paramProperties.getVersaoIntegrador() + " - " + "ID: " + itemBuffer.getId().toString() + " apagado.");
                    }
                } else {
                    // Final statuses such as authorized or rejected take this path: write the
                    // type-specific return, then remove the control files in the same order as the
                    // error branch.
                    if (itemBuffer.getTpOBJ() == TipoOBJ.NFE) {
                        this.GeraRetornoNFE((RetConsultaEnvioNFe) result, itemBuffer);
                    }
                    if (itemBuffer.getTpOBJ() == TipoOBJ.CTE) {
                        this.GeraRetornoCTE((RetConsultaEnvioCTe) result, itemBuffer);
                    }
                    if (itemBuffer.getTpOBJ() == TipoOBJ.MDFE) {
                        this.GeraRetornoMDFE((RetConsultaMDFE) result, itemBuffer);
                    }
                    if (itemBuffer.getTpOBJ() == TipoOBJ.NFSE) {
                        this.GeraRetornoNFSE((RetConsultaNfse) result, itemBuffer);
                    }
                    if (itemBuffer.getNomeArquivo().toLowerCase().endsWith(".xml")) {
                        this.DeleteTmxFile(itemBuffer.getNomeArquivo());
                    }
                    if (itemBuffer.getNomeArquivo().toLowerCase().endsWith(".txt")) {
                        this.DeleteTmpFile(itemBuffer.getNomeArquivo());
                    }
                    if (itemBuffer.getNomeArquivo().toLowerCase().endsWith(".bd")) {
                        this.DeleteBdkFile(itemBuffer.getNomeArquivo());
                    }
                    this.DeleteRcoFile(itemBuffer.getNomeArquivo());
                    this.DeleteRecFile(itemBuffer.getNomeArquivo());
                }
            } catch (IOException ex) {
                // Any IOException from writing a return, serializing the .RCO or deleting lands
                // here, so the message about deletion also covers write failures.
                logger.severe("Não foi possível apagar o ID " + itemBuffer.getId().toString() + " Erro: " + ex.getMessage());
            } catch (Exception ex) {
                logger.severe("Não foi possível obter o retorno do ID: " + itemBuffer.getId().toString() + " Erro: " + ex.getMessage());
            }

            try {
                // tRetorno is unboxed here, so a null value throws inside this try and is silently
                // ignored, which means no pause happens.
                if (tRetorno != 0) {
                    Thread.sleep(tRetorno);
                }
            } catch (Exception ex) {
            }
        }
    }
    // endregion
}
