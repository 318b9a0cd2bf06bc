/*
 * Runs as an endless worker that takes pending send receipts (ReciboEnvio) from a shared BufferDB
 * and asks the matching service for each document's processing result, with one call path per
 * document type: NFE, CTE, CTEOS, MDFE and NFSE. For a final result it writes return TXT/XML files
 * (or calls an SAP function for NFE in SAP mode) and then deletes the input-side companion files.
 * Contingency results leave an .RCO marker instead. Still-processing or unreachable items are
 * offered back to the buffer, or serialized to an .LCK file if the buffer refuses them. Which
 * constructor is used decides which service ports are set, so only those document types can be
 * queried.
 */
package br.com.alnevan.monitor;

import br.com.alnevan.cte.emissao.RetConsultaEnvioCTe;
import br.com.alnevan.cteos.emissao.RetConsultaCTe;
import br.com.alnevan.enumerations.TipoIntegracao;
import br.com.alnevan.enumerations.TipoOBJ;
import br.com.alnevan.interfaces.MDFeInterface;
import br.com.alnevan.interfaces.NFSeInterface;
import br.com.alnevan.nfe.RetConsultaEnvioNFe;
import br.com.alnevan.nfe.StatusConsultaEnvio;
import br.com.alnevan.retorno.ReciboEnvio;
import br.com.alnevan.retorno.RetornoCTE;
import br.com.alnevan.retorno.RetornoMDFE;
import br.com.alnevan.retorno.RetornoNFE;
import br.com.alnevan.retorno.RetornoNFSE;
import br.com.alnevan.sap.model.FunctionFactory;
import br.com.alnevan.xml.mdfe.consulta.RetConsultaMDFE;
import br.com.alnevan.xml.nfse.consulta.v100.RetConsultaNfse;

import com.sap.mw.jco.IRepository;
import com.sap.mw.jco.JCO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.logging.Logger;

import javax.xml.ws.WebServiceException;

public class ConsumidorRetorno implements Runnable{
    /**
     * Folder that receives the TXT/XML return files built by the GeraRetorno* methods.
     */
    private String dirSaida;
    /**
     * Input folder where the companion files (.REC, .TMX, .TMP, .BDK, .SAP1/.SAP2) are deleted and
     * the .LCK and .RCO files are written.
     */
    private String dirEntrada;
    public br.com.alnevan.nfe.WSSaidaNF portWsNFE;
    public br.com.alnevan.cte.emissao.WSEmissao portWsCTE;
    public br.com.alnevan.cteos.emissao.WSEmissaoOs portWsCTEOS;
    /**
     * Read with Get at the top of each loop pass and written back with Offer when an item must be
     * retried, so it is both the source and the retry queue of this worker.
     */
    private BufferDB bRetorno;
    /**
     * Pause in milliseconds after every item, passed to Thread.sleep; 0 skips the pause.
     */
    private Integer tRetorno;
    private br.com.alnevan.enumerations.TipoIntegracao tipoSaida;
    /**
     * Supplies the storage-mode flags ("1" or "2"), storage folders, the version prefix used in
     * log lines and the SAP login data.
     */
    private br.com.alnevan.util.Parametros paramProperties;
    /**
     * Only set by the constructor that takes it; needed for MDFE items.
     */
    private MDFeInterface ifaceMdfe;
    /**
     * Only set by the constructor that takes it; needed for NFSE items.
     */
    private NFSeInterface ifaceNfse;

    /**
     * Sets only the CT-e OS port, so portWsNFE, portWsCTE and both interfaces stay null and only
     * CTEOS items can be queried. Unlike the other constructors, this one takes the output folder
     * first and the input folder second.
     */
    public ConsumidorRetorno(String dirSaida, String dirEntrada, br.com.alnevan.cteos.emissao.WSEmissaoOs portWsCTEOS,
            BufferDB bRetorno, Integer tRetorno, br.com.alnevan.enumerations.TipoIntegracao tipoSaida,
            br.com.alnevan.util.Parametros paramProperties) {
        this.dirSaida = dirSaida;
        this.dirEntrada = dirEntrada;
        this.portWsCTEOS = portWsCTEOS;
        this.bRetorno = bRetorno;
        this.tRetorno = tRetorno;
        this.tipoSaida = tipoSaida;
        this.paramProperties = paramProperties;
    }
    
    /**
     * Sets the NF-e and CT-e ports; the MDF-e and NFS-e interfaces stay null, as does the CT-e OS
     * port.
     */
    public ConsumidorRetorno(BufferDB bufferRetorno, String entrada, String saida, br.com.alnevan.nfe.WSSaidaNF portNFE,
            br.com.alnevan.cte.emissao.WSEmissao portCTE, Integer tempoRetorno, br.com.alnevan.enumerations.TipoIntegracao tpSaida,
            br.com.alnevan.util.Parametros param) {
        this.dirSaida = saida;
        this.dirEntrada = entrada;
        this.portWsNFE = portNFE;
        this.portWsCTE = portCTE;
        this.bRetorno = bufferRetorno;
        this.tRetorno = tempoRetorno;
        this.tipoSaida = tpSaida;
        this.paramProperties = param;
    }
    
    /**
     * Same wiring as the NF-e/CT-e constructor, plus the MDF-e interface used for MDFE items.
     */
    public ConsumidorRetorno(BufferDB bufferRetorno, String entrada, String saida, br.com.alnevan.nfe.WSSaidaNF portNFE,
            br.com.alnevan.cte.emissao.WSEmissao portCTE, Integer tempoRetorno, br.com.alnevan.enumerations.TipoIntegracao tpSaida,
            br.com.alnevan.util.Parametros param, MDFeInterface ifaceMdfe) {
        this.dirSaida = saida;
        this.dirEntrada = entrada;
        this.portWsNFE = portNFE;
        this.portWsCTE = portCTE;
        this.bRetorno = bufferRetorno;
        this.tRetorno = tempoRetorno;
        this.tipoSaida = tpSaida;
        this.paramProperties = param;
        this.ifaceMdfe = ifaceMdfe;
    }
    
    /**
     * Same wiring as the NF-e/CT-e constructor, plus the NFS-e interface used for NFSE items.
     */
    public ConsumidorRetorno(BufferDB bufferRetorno, String entrada, String saida, br.com.alnevan.nfe.WSSaidaNF portNFE, 
            br.com.alnevan.cte.emissao.WSEmissao portCTE, Integer tempoRetorno, br.com.alnevan.enumerations.TipoIntegracao tpSaida,
            br.com.alnevan.util.Parametros param, NFSeInterface ifaceNfse) {
        this.dirSaida = saida;
        this.dirEntrada = entrada;
        this.portWsNFE = portNFE;
        this.portWsCTE = portCTE;
        this.bRetorno = bufferRetorno;
        this.tRetorno = tempoRetorno;
        this.tipoSaida = tpSaida;
        this.paramProperties = param;
        this.ifaceNfse = ifaceNfse;
    }
    
    /**
     * Cuts at the last dot, so "NFI001.TXT" gives "NFI001". A name with no dot makes lastIndexOf
     * return -1, and substring then throws StringIndexOutOfBoundsException.
     */
    private String RetornaNomeSemExtensao(String nomeFile) {
        return nomeFile.substring(0, nomeFile.lastIndexOf("."));
    }
        
    /**
     * Deletes the receipt's .REC file in the input folder. File.delete returns false when the
     * uppercase name is absent, and the lowercase ".rec" name is then tried, which covers
     * case-sensitive file systems. The result of the second attempt is ignored, so a missing file
     * raises no error.
     */
    private void DeleteRecFile(String nomeFile) throws IOException {
        String nomeFilein = nomeFile.substring(0, nomeFile.lastIndexOf("."));
        File file = new File(dirEntrada + "/" + nomeFilein + ".REC");
        if (!file.delete()) {
            File file2 = new File(dirEntrada + "/" + nomeFilein +".rec");
            file2.delete();
        }
    }
    
    /**
     * Removes the .TMX companion kept for XML inputs, falling back to the lowercase ".tmx" name.
     */
    private void DeleteTmxFile(String nomeFile) throws IOException {
        String nomeFilein = nomeFile.substring(0, nomeFile.lastIndexOf("."));
        File file = new File(dirEntrada + "/" + nomeFilein + ".TMX");
        file.delete();
        if (!file.delete()) {
            File file2 = new File(dirEntrada + "/" + nomeFilein +".tmx");
            file2.delete();
        }
    }
    
    /**
     * Removes the .TMP companion kept for TXT inputs, falling back to the lowercase ".tmp" name.
     */
    private void DeleteTmpFile(String nomeFile) throws IOException {
        String nomeFilein = nomeFile.substring(0, nomeFile.lastIndexOf("."));
        File file = new File(dirEntrada + "/" + nomeFilein + ".TMP");
        boolean arquivoApagado = false;
        arquivoApagado = file.delete();
        if (!file.delete()) {
            File file2 = new File(dirEntrada + "/" + nomeFilein +".tmp");
            arquivoApagado = file2.delete();
        }
    }
    
    /**
     * Removes the .BDK companion kept for ".bd" inputs, falling back to the lowercase ".bdk" name.
     */
    private void DeleteBdkFile(String nomeFile) throws IOException {
        String nomeFilein = nomeFile.substring(0, nomeFile.lastIndexOf("."));
        File file = new File(dirEntrada + "/" + nomeFilein + ".BDK");
        file.delete();
        if (!file.delete()) {
            File file2 = new File(dirEntrada + "/" + nomeFilein +".bdk");
            file2.delete();
        }
    }
    
    /**
     * For ".sap1" inputs, deletes both the .SAP1 and .SAP2 files with the same base name; only
     * uppercase names are tried, and the results are ignored.
     */
    private void DeleteSapFile(String nomeFile) throws IOException {
        String nomeFilein = nomeFile.substring(0, nomeFile.lastIndexOf("."));
        File file = new File(dirEntrada + "/" + nomeFilein + ".SAP1");
        file.delete();
        File file2 = new File(dirEntrada + "/" + nomeFilein +".SAP2");
        file2.delete();        
    }
    
    /**
     * Persists a receipt that the buffer refused, using Java serialization of the whole
     * ReciboEnvio into the input folder. For example, "NFI001.TXT" becomes "NFI001.LCK". The
     * object must be serializable, or writeObject throws NotSerializableException, which is an
     * IOException.
     */
    private void CriarLCKFile(ReciboEnvio obj) throws IOException {
        String nomeFilein = obj.getNomeArquivo();
        nomeFilein = nomeFilein.substring(0, nomeFilein.lastIndexOf("."));
        FileOutputStream fo = new FileOutputStream(dirEntrada + "/" + nomeFilein + ".LCK");
        ObjectOutputStream oo = new ObjectOutputStream(fo);
        oo.writeObject(obj);
        oo.close();
    }
    
    /**
     * Archive copy of the receipt, written as .REC into the return storage folder; called only
     * from CriarConFile.
     */
    private void SerializeObjectRecibo(ReciboEnvio obj) throws IOException{
        String nomeFilein = obj.getNomeArquivo();
        nomeFilein = nomeFilein.substring(0, nomeFilein.lastIndexOf("."));
        FileOutputStream fo = new FileOutputStream(paramProperties.getPastaArmazenamentoRet() + "/" + nomeFilein + ".REC");
        ObjectOutputStream oo = new ObjectOutputStream(fo);
        oo.writeObject(obj);
        oo.close();            
    }
    
    /**
     * Writes the serialized receipt as .RCO in the input folder to mark a contingency result. When
     * the return storage mode is "1", it also archives a .REC copy. Mode "2" instead archives
     * copies of the return files in the GeraRetorno* methods.
     */
    private void CriarConFile(ReciboEnvio obj) throws IOException {
        String nomeFilein = obj.getNomeArquivo();
        nomeFilein = nomeFilein.substring(0, nomeFilein.lastIndexOf("."));
        FileOutputStream fo = new FileOutputStream(dirEntrada + "/" + nomeFilein + ".RCO");
        ObjectOutputStream oo = new ObjectOutputStream(fo);
        oo.writeObject(obj);
        oo.close();            
        if (paramProperties.getTipoArmazenamentoRet().equals("1")) {
            SerializeObjectRecibo(obj);
        }
    }
    
    /**
     * Writes the NF-e result according to the item's integration type, with TXT and XML/XML_SEFAZ
     * as separate branches, and sends it to SAP for the SAP type. The output name swaps every 'I'
     * for 'O'. For TXT the name is uppercased first, so "nfi001.txt" becomes "NFO001.TXT". Note
     * that every 'I' is swapped, so "NFIMP.TXT" gives "NFOMP.TXT". For XML the name is not
     * uppercased, so only uppercase 'I' characters change.
     */
    private void GeraRetornoNFE(RetConsultaEnvioNFe result, ReciboEnvio itemBuffer) throws IOException {
        Logger logger = Logger.getLogger(getClass().getName());
        if (itemBuffer.getTpIntegracao() == TipoIntegracao.TXT) {
            logger.info(paramProperties.getVersaoIntegrador() + " - "+"ID: " + itemBuffer.getId().toString() + " - " + result.getStatus().toString() + " - " + result.getMsg());
            // With return storage mode "2", a copy goes to the storage folder before the normal
            // output is written.
            if (paramProperties.getTipoArmazenamentoRet().equals("2")) {
                RetornoNFE.gerarTXT(paramProperties.getPastaArmazenamentoRet(), RetornaNomeSemExtensao(itemBuffer.getNomeArquivo().toUpperCase().replace('I', 'O')) + ".TXT", result);  
            }
            RetornoNFE.gerarTXT(dirSaida, RetornaNomeSemExtensao(itemBuffer.getNomeArquivo().toUpperCase().replace('I', 'O')) + ".TXT", result);            
        }
        if ((itemBuffer.getTpIntegracao() == TipoIntegracao.XML) || (itemBuffer.getTpIntegracao() == TipoIntegracao.XML_SEFAZ)) {
            logger.info(paramProperties.getVersaoIntegrador() + " - "+"ID: " + itemBuffer.getId().toString() + " - " + result.getStatus().toString() + " - " + result.getMsg());
            if (paramProperties.getTipoArmazenamentoRet().equals("2")) {
                if (itemBuffer.getTpIntegracao() == TipoIntegracao.XML) {
                    RetornoNFE.gerarXML_Integra(paramProperties.getPastaArmazenamentoRet(), RetornaNomeSemExtensao(itemBuffer.getNomeArquivo().replace('I', 'O')) + ".XML", result, null, result.getChaveAcesso());
                }
                if (itemBuffer.getTpIntegracao() == TipoIntegracao.XML_SEFAZ) {
                    RetornoNFE.gerarXML_SEFAZ(paramProperties.getPastaArmazenamentoRet(), RetornaNomeSemExtensao(itemBuffer.getNomeArquivo().replace('I', 'O')) + ".XML", result, null, null);
                }                
            }
            if (itemBuffer.getTpIntegracao() == TipoIntegracao.XML) {
                RetornoNFE.gerarXML_Integra(dirSaida, RetornaNomeSemExtensao(itemBuffer.getNomeArquivo().replace('I', 'O')) + ".XML", result, null, result.getChaveAcesso());
            }
            // XML_SEFAZ output goes to the folder from getDataOut rather than dirSaida, while its
            // storage copy still uses the storage folder.
            if (itemBuffer.getTpIntegracao() == TipoIntegracao.XML_SEFAZ) {
                RetornoNFE.gerarXML_SEFAZ(paramProperties.getDataOut(), RetornaNomeSemExtensao(itemBuffer.getNomeArquivo().replace('I', 'O')) + ".XML", result, null, null);
            }
        }
        String statusRet = result.getStatus().toString();
        if (itemBuffer.getTpIntegracao() == TipoIntegracao.SAP) {
            // Only the three final statuses are sent to SAP; any other status writes nothing for
            // SAP items. A new JCo client is created for each call and disconnected in the finally
            // block.
            if (statusRet.equals("AUTORIZADA") || statusRet.equals("REJEITADA") || statusRet.equals("DENEGADA")) {
                JCO.Client client = JCO.createClient(paramProperties.getSapClient(), paramProperties.getSapUser(), paramProperties.getSapPassword(), paramProperties.getSapLanguage(), paramProperties.getSapHost(), paramProperties.getSapNumProg());                  
                try{
                    client.connect();
                    logger.info(paramProperties.getVersaoIntegrador() + " - "+"ID: " + itemBuffer.getId().toString() + " - " + result.getStatus().toString() + " - " + result.getMsg());
                    logger.info(paramProperties.getVersaoIntegrador() + " - " + "Conectado ao SAP");
                    final IRepository repository = JCO.createRepository("REP", client);
                    final JCO.Function function = FunctionFactory.createFunctionRetornoNFE(repository);
                    // Fills a single row of the CH_XMLTAB table from the 44-character access key.
                    // The slice widths are 2, 2, 2, 14, 2, 3, 9, 9 and 1, which together cover
                    // characters 0 to 43 exactly. A key shorter than 44 characters throws
                    // StringIndexOutOfBoundsException, which is wrapped as an IOException below.
                    final JCO.Table input = function.getTableParameterList().getTable("CH_XMLTAB");
                    input.appendRow();
                    String chaveAcesso = itemBuffer.getNrChaveAcesso();                    
                    input.setValue(itemBuffer.getNrReferencia(),   "I_DOCNUM");
                    input.setValue(chaveAcesso.substring(0, 2),    "I_REGIO");
                    input.setValue(chaveAcesso.substring(2, 4),    "I_NFYEAR");
                    input.setValue(chaveAcesso.substring(4, 6),    "I_NFMONTH");
                    input.setValue(chaveAcesso.substring(6, 20),   "I_STCD1");
                    input.setValue(chaveAcesso.substring(20, 22),  "I_MODEL");
                    input.setValue(chaveAcesso.substring(22, 25),  "I_SERIE");
                    input.setValue(chaveAcesso.substring(25, 34),  "I_NFNUM9");
                    input.setValue(chaveAcesso.substring(34, 43),  "I_DOCNUM9");
                    input.setValue(chaveAcesso.substring(43, 44),  "I_CDV");            
                    // An authorized note sends its protocol number with code "100". Any other
                    // status sends fifteen zeros and the numeric message code from the result.
                    if (result.getStatus() == StatusConsultaEnvio.AUTORIZADA) {
                        input.setValue(result.getNrProtocolo(),    "I_AUTHCODE");
                        input.setValue("100",                      "I_CODE");
                    } else {
                        input.setValue("000000000000000",          "I_AUTHCODE");
                        input.setValue(String.valueOf(result.getNrMsg()),         "I_CODE");
                    }
                    // I_MSGTYP carries 1 for authorized, 2 for rejected and 3 for denied.
                    switch(result.getStatus()){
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
                    // When storage mode "2" is set, the filled table is dumped as XML before the
                    // RFC call, named with a yyyyMMddHHmmss timestamp followed by "RFCRET.xml".
                    // Any error here is only logged, so the dump can never block the SAP call.
                    try {
                        if (paramProperties.getTipoArmazenamento().equals("2")) {
                            PrintWriter writer = null;
                            try {
                                writer = new PrintWriter(paramProperties.getPastaArmazenamento() + "\\" + new SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + "RFCRET.xml");                
                                writer.println(input.toXML());
                            } finally {
                                if (writer != null) {writer.close();}
                            }
                            logger.info("Arquivo de retorno armazenado em: " + paramProperties.getPastaArmazenamento());      
                        } 
                    } catch(Exception ex) {
                        logger.info("Erro ao exportar estrutura XML-SAP (retorno): " + ex.getMessage());
                    }
                    // Runs only after the table is fully filled and the optional dump is done.
                    client.execute(function);
                    logger.info(paramProperties.getVersaoIntegrador() + " - "+"Nota Enviada ao SAP.");
                }catch(Exception ex) {
                    // Every SAP failure, including a failed connect, is turned into an
                    // IOException. run then logs it without re-queueing, and the companion files
                    // are not deleted because the cleanup comes after this call.
                    throw new IOException(ex.getMessage(), ex);
                }finally {
                    client.disconnect();
                }
            }
        }      
    }
    
    /**
     * CT-e output keeps the input base name unchanged (no 'I' to 'O' swap). The normal file is
     * written before the storage copy, and only the TXT and XML_SEFAZ types produce output.
     */
    private void GeraRetornoCTE(RetConsultaEnvioCTe result, ReciboEnvio itemBuffer) throws IOException {
        Logger logger = Logger.getLogger(getClass().getName());
        if (itemBuffer.getTpIntegracao() == TipoIntegracao.TXT) {
            logger.info("ID: " + itemBuffer.getId().toString() + " - " + result.getStatus().toString() + " - " + result.getMsg());   
            RetornoCTE.gerarTxtEnvio(dirSaida, RetornaNomeSemExtensao(itemBuffer.getNomeArquivo()) + ".TXT", result);
            if (paramProperties.getTipoArmazenamentoRet().equals("2")) {
                RetornoCTE.gerarTxtEnvio(paramProperties.getPastaArmazenamentoRet(), RetornaNomeSemExtensao(itemBuffer.getNomeArquivo()) + ".TXT", result);  
            }
        }
        if (itemBuffer.getTpIntegracao() == TipoIntegracao.XML_SEFAZ) {
            logger.info("ID: " + itemBuffer.getId().toString() + " - " + result.getStatus().toString() + " - " + result.getMsg());  
            RetornoCTE.gerarXML_SEFAZ(dirSaida, RetornaNomeSemExtensao(itemBuffer.getNomeArquivo()) + ".XML", null, result);
            if (paramProperties.getTipoArmazenamentoRet().equals("2")) {
                RetornoCTE.gerarXML_SEFAZ(paramProperties.getPastaArmazenamentoRet(), RetornaNomeSemExtensao(itemBuffer.getNomeArquivo()) + ".XML", null, result);
            }
        } 
    }
    
    /**
     * Same flow as GeraRetornoCTE, but fed with the CT-e OS query result; it relies on RetornoCTE
     * methods that accept RetConsultaCTe.
     */
    private void GeraRetornoCTEOS(RetConsultaCTe result, ReciboEnvio itemBuffer) throws IOException {
        Logger logger = Logger.getLogger(getClass().getName());
        if (itemBuffer.getTpIntegracao() == TipoIntegracao.TXT) {
            logger.info("ID: " + itemBuffer.getId().toString() + " - " + result.getStatus().toString() + " - " + result.getMsg());   
            RetornoCTE.gerarTxtEnvio(dirSaida, RetornaNomeSemExtensao(itemBuffer.getNomeArquivo()) + ".TXT", result);
            if (paramProperties.getTipoArmazenamentoRet().equals("2")) {
                RetornoCTE.gerarTxtEnvio(paramProperties.getPastaArmazenamentoRet(), RetornaNomeSemExtensao(itemBuffer.getNomeArquivo()) + ".TXT", result);  
            }
        }
        if (itemBuffer.getTpIntegracao() == TipoIntegracao.XML_SEFAZ) {
            logger.info("ID: " + itemBuffer.getId().toString() + " - " + result.getStatus().toString() + " - " + result.getMsg());  
            RetornoCTE.gerarXML_SEFAZ(dirSaida, RetornaNomeSemExtensao(itemBuffer.getNomeArquivo()) + ".XML", null, result);
            if (paramProperties.getTipoArmazenamentoRet().equals("2")) {
                RetornoCTE.gerarXML_SEFAZ(paramProperties.getPastaArmazenamentoRet(), RetornaNomeSemExtensao(itemBuffer.getNomeArquivo()) + ".XML", null, result);
            }
        }        
    }
    
    /**
     * MDF-e returns are written only for the TXT type. The uppercased input name goes through
     * Util.gerarNomeArquivo before the extension is stripped and ".TXT" is appended.
     */
    private void GeraRetornoMDFE(RetConsultaMDFE result, ReciboEnvio itemBuffer) throws IOException {
        Logger logger = Logger.getLogger(getClass().getName());
        if (itemBuffer.getTpIntegracao() == br.com.alnevan.enumerations.TipoIntegracao.TXT) {
            logger.info("ID: " + itemBuffer.getId().toString() + " - " + result.getStatus().toString() + " - " + result.getMensagem());   
            RetornoMDFE.gerarRetornoEnvio(dirSaida, RetornaNomeSemExtensao(br.com.alnevan.util.cte.Util.gerarNomeArquivo(itemBuffer.getNomeArquivo().toUpperCase())) + ".TXT", result);                
            if (paramProperties.getTipoArmazenamentoRet().equals("2")) {
                RetornoMDFE.gerarRetornoEnvio(paramProperties.getPastaArmazenamentoRet(), RetornaNomeSemExtensao(br.com.alnevan.util.cte.Util.gerarNomeArquivo(itemBuffer.getNomeArquivo().toUpperCase())) + ".TXT", result);  
            }
        }
    }
    
    /**
     * NFS-e counterpart of GeraRetornoMDFE, also limited to the TXT type and using the same name
     * derivation.
     */
    private void GeraRetornoNFSE(RetConsultaNfse result, ReciboEnvio itemBuffer) throws IOException
    {
        Logger logger = Logger.getLogger(getClass().getName());
        if(itemBuffer.getTpIntegracao() == br.com.alnevan.enumerations.TipoIntegracao.TXT)
        {
            // The status goes through String.valueOf, matching run, which compares the NFS-e
            // status as a text code such as "501".
            logger.info((new StringBuilder()).append("ID: ").append(itemBuffer.getId().toString()).append(" - ").append(String.valueOf(result.getStatus())).append(" - ").append(result.getMensagem()).toString());
            RetornoNFSE.gerarRetornoEnvio(dirSaida, (new StringBuilder()).append(RetornaNomeSemExtensao(br.com.alnevan.util.cte.Util.gerarNomeArquivo(itemBuffer.getNomeArquivo().toUpperCase()))).append(".TXT").toString(), result);
            if(paramProperties.getTipoArmazenamentoRet().equals("2"))
                RetornoNFSE.gerarRetornoEnvio(paramProperties.getPastaArmazenamentoRet(), (new StringBuilder()).append(RetornaNomeSemExtensao(br.com.alnevan.util.cte.Util.gerarNomeArquivo(itemBuffer.getNomeArquivo().toUpperCase()))).append(".TXT").toString(), result);
        }
    }
    
    /**
     * Each pass takes one receipt, queries its service, and then chooses one of three outcomes:
     * re-queue while pending, mark contingency, or write returns and clean up. It then sleeps for
     * tRetorno and repeats forever; no exception leaves the loop.
     */
    @Override
    public void run() {  
        Logger logger = Logger.getLogger(getClass().getName());  
        while (true) {
            ReciboEnvio itemBuffer = null;            
            try {                
                itemBuffer = (ReciboEnvio)bRetorno.Get();
                Object result = null;    
                String statusWS = "";
                String msgRet = "";
                // The type checks are independent ifs, and each one sets result, statusWS and
                // msgRet for its own service. A port or interface left null by the constructor
                // throws NullPointerException, which the final catch only logs.
                if (itemBuffer.getTpOBJ() == TipoOBJ.NFE) {                     
                    result = portWsNFE.obterRetornoEnvio(itemBuffer.getId().toString());
                    statusWS = ((RetConsultaEnvioNFe)result).getStatus().toString();
                    msgRet = ((RetConsultaEnvioNFe)result).getMsg();
                }
                if (itemBuffer.getTpOBJ() == TipoOBJ.CTE) {
                    result = portWsCTE.obterRetornoEnvio(itemBuffer.getId().toString());                    
                    statusWS = ((RetConsultaEnvioCTe)result).getStatus().toString();
                    msgRet = ((RetConsultaEnvioCTe)result).getMsg();                                    
                }
                if (itemBuffer.getTpOBJ() == TipoOBJ.CTEOS) {
                    // The series is parsed with Short.valueOf, so a non-numeric series throws
                    // NumberFormatException, which is logged by the generic catch; the receipt is
                    // not re-queued.
                    result = portWsCTEOS.consultar(itemBuffer.getCnpj(), 
                                                   itemBuffer.getNumero(), 
                                                   Short.valueOf(itemBuffer.getSerie())
                                                   );                    
                    statusWS = ((RetConsultaCTe)result).getStatus().toString();
                    msgRet = ((RetConsultaCTe)result).getMsg();
                }
                if (itemBuffer.getTpOBJ() == TipoOBJ.MDFE) {               
                    try {
                        result = ifaceMdfe.retornoConsultaMdfe(itemBuffer.getCnpj(), itemBuffer.getNumero(), itemBuffer.getSerie());
                    } catch (IOException ex) {
                        // the HTTPS service failing is what WebServiceException is for the SOAP ports:
                        // the receipt is kept, not dropped by the file-error catch below
                        throw new WebServiceException(ex);
                    }
                    statusWS = ((RetConsultaMDFE)result).getStatus().toString();
                    msgRet = ((RetConsultaMDFE)result).getMensagem();
                }
                // Same wrapping as for MDF-e, so an NFS-e service failure is also retried instead
                // of dropped.
                if (itemBuffer.getTpOBJ() == TipoOBJ.NFSE) {               
                    try {
                        result = ifaceNfse.retornoConsultaNfse(itemBuffer.getCnpj(), itemBuffer.getNumero(), itemBuffer.getSerie());
                    } catch (IOException ex) {
                        throw new WebServiceException(ex);
                    }
                    statusWS = String.valueOf(((RetConsultaNfse)result).getStatus());
                    msgRet = ((RetConsultaNfse)result).getMensagem();
                }
                // "EM_PROCESSAMENTO" is the pending value for the enum-based statuses and "501" is
                // the pending NFS-e code. Any other status counts as a result to process.
                if (!statusWS.equals("EM_PROCESSAMENTO") && !statusWS.equals("501")) {
                    // Return files are written before any cleanup, so if writing throws, the input
                    // companion files stay on disk.
                    if (itemBuffer.getTpOBJ() == TipoOBJ.NFE) {
                        GeraRetornoNFE((RetConsultaEnvioNFe)result, itemBuffer);                    
                    }
                    if (itemBuffer.getTpOBJ() == TipoOBJ.CTE) {
                        GeraRetornoCTE((RetConsultaEnvioCTe)result, itemBuffer);
                    }
                    if (itemBuffer.getTpOBJ() == TipoOBJ.CTEOS) {
                        GeraRetornoCTEOS((RetConsultaCTe)result, itemBuffer);
                    }
                    if (itemBuffer.getTpOBJ() == TipoOBJ.MDFE) {
                        GeraRetornoMDFE((RetConsultaMDFE)result, itemBuffer);
                    }
                    if (itemBuffer.getTpOBJ() == TipoOBJ.NFSE) {
                        GeraRetornoNFSE((RetConsultaNfse)result, itemBuffer);
                    }
                    // Contingency statuses, including the numeric "502", only write the .RCO
                    // marker and leave the input files in place.
                    if (statusWS.equals("CONTINGENCIA_ENVIO") || statusWS.equals("502")) {
                        CriarConFile(itemBuffer);
                    } else if (statusWS.equals("CONTINGENCIA_RETORNO")){
                        CriarConFile(itemBuffer);                    
                    } else if (statusWS.equals("EM_CONTINGENCIA_RETORNO")){
                        CriarConFile(itemBuffer);                    
                    } else if (statusWS.equals("EM_CONTINGENCIA_ENVIO")){
                        CriarConFile(itemBuffer);                    
                    } else if (statusWS.equals("ERRO_GERAL") || statusWS.equals("999")) {
                        if (!paramProperties.getGeraErroRetorno()) {
                            CriarConFile(itemBuffer);         
                        } else {
                            DeleteRecFile(itemBuffer.getNomeArquivo());
                            if (itemBuffer.getNomeArquivo().toLowerCase().endsWith(".xml")) {
                                DeleteTmxFile(itemBuffer.getNomeArquivo());
                            }
                            if (itemBuffer.getNomeArquivo().toLowerCase().endsWith(".txt")) {
                                DeleteTmpFile(itemBuffer.getNomeArquivo());
                            }
                            if (itemBuffer.getNomeArquivo().toLowerCase().endsWith(".bd")) {
                                DeleteBdkFile(itemBuffer.getNomeArquivo());
                            }
                            if (itemBuffer.getNomeArquivo().toLowerCase().endsWith(".sap1")){
                                DeleteSapFile(itemBuffer.getNomeArquivo());
                            }
                            logger.info(paramProperties.getVersaoIntegrador() + " - "+"ID: " + itemBuffer.getId().toString() + " apagado.");  
                        }
                    } else {
                        // Final cleanup always removes the .REC file, then the one companion
                        // chosen by the lowercased input extension: .xml maps to .TMX, .txt to
                        // .TMP, .bd to .BDK, and .sap1 to .SAP1/.SAP2.
                        DeleteRecFile(itemBuffer.getNomeArquivo());
                        if (itemBuffer.getNomeArquivo().toLowerCase().endsWith(".xml")) {
                            DeleteTmxFile(itemBuffer.getNomeArquivo());
                        }
                        if (itemBuffer.getNomeArquivo().toLowerCase().endsWith(".txt")) {
                            DeleteTmpFile(itemBuffer.getNomeArquivo());
                        }
                        if (itemBuffer.getNomeArquivo().toLowerCase().endsWith(".bd")) {
                            DeleteBdkFile(itemBuffer.getNomeArquivo());
                        }
                        if (itemBuffer.getNomeArquivo().toLowerCase().endsWith(".sap1")){
                            DeleteSapFile(itemBuffer.getNomeArquivo());
                        }
                        logger.info(paramProperties.getVersaoIntegrador() + " - "+"ID: " + itemBuffer.getId().toString() + " apagado.");  
                    }
                } else {
                    logger.info(paramProperties.getVersaoIntegrador() + " - "+"ID: " + itemBuffer.getId().toString() + " - " + statusWS + " - " + msgRet);  
                    // A pending item goes back into the buffer. If Offer returns false, it is
                    // saved as .LCK so it is not lost.
                    if(!bRetorno.Offer(itemBuffer)) {
                        CriarLCKFile(itemBuffer);                     
                    }
                }                
            } catch (IOException ex) {
                // I/O failures, including wrapped SAP errors, are only logged; the receipt is not
                // offered back.
                logger.severe(paramProperties.getVersaoIntegrador() + " - "+"Não foi possível apagar o ID "+itemBuffer.getId().toString()+" Erro: "+ex.getMessage());
            } catch (WebServiceException wex) {            
                logger.severe(paramProperties.getVersaoIntegrador() + " - "+"Erro ao obter o retorno do WebService: "+itemBuffer.getId().toString()+" Erro: "+wex.getMessage());
                // Service failures are retried through the buffer, falling back to an .LCK file.
                // Any error while writing that file is swallowed so the loop keeps running.
                if (!bRetorno.Offer(itemBuffer)) {
                    try {
                        CriarLCKFile(itemBuffer);
                    } catch (Exception ex){
                    }
                        
                }
            } catch (Exception ex){
                // Any other runtime failure, such as a cast or parse error, is logged and the
                // receipt is dropped from the queue.
                logger.severe(paramProperties.getVersaoIntegrador() + " - "+"Não foi possível obter o retorno do ID: " + itemBuffer.getId().toString() + " Erro: " + ex.getMessage());
            }
            try {
                // The sleep also runs after failures. An interruption is ignored, so the thread
                // does not stop when interrupted.
                if(tRetorno != 0) {
                    Thread.sleep(tRetorno);
                }
            } catch (Exception ex) {}         
        }
    }
}
