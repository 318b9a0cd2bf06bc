/*
 * Runs as a worker thread that takes queued EnvioIntegracao items from sharedLocation and calls a
 * web service inutilizar operation with an issuer CNPJ, year, series and a start-to-end number
 * range. run() loops forever and picks the NF-e or CT-e path from the runtime type of the item's
 * payload. It calls the matching port and hands the response to GeraRetornoNFE or GeraRetornoCTE.
 * Those write the return in the item's output format (TXT, XML, XML_SEFAZ or an SAP RFC call) and
 * then remove the item's temporary files through DeleteTmpFile. NF-e responses other than a real
 * success are also reported through GeraLogInutNFE. An error on one item is logged, and the loop
 * moves on to the next.
 */
package br.com.alnevan.monitor;

import br.com.alnevan.cte.emissao.WSEmissao;
import br.com.alnevan.cteos.emissao.WSEmissaoOs;
import br.com.alnevan.enumerations.TipoIntegracao;
import br.com.alnevan.nfe.RetInutilizacao;
import br.com.alnevan.nfe.StatusInutilizacao;
import br.com.alnevan.nfe.WSSaidaNF;
import br.com.alnevan.nfe.admin.WSAdmin;
import br.com.alnevan.retorno.RetRecepcaoInutilizacaoNFE;
import br.com.alnevan.retorno.RetornoCTE;
import br.com.alnevan.sap.model.FunctionFactory;
import br.com.alnevan.status.StatusInutilizacaoNFE;
import br.com.alnevan.util.Parametros;
import br.com.alnevan.util.nfe.Util;

import com.sap.mw.jco.IRepository;
import com.sap.mw.jco.JCO;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Logger;

import javax.xml.ws.WebServiceException;

public class ConsumidorInutilizacao implements Runnable {

   
    private BufferDB sharedLocation;
    private BufferDB bGravacao;
    private String dirSaida;
    private String dirEntrada;
    /**
     * Which of these ports are set depends on the constructor used; run() reads portWsCTEOS first
     * to choose between the two CT-e ports.
     */
    public WSSaidaNF portWsNFE;
    public WSAdmin portWsAdmin;
    public WSEmissaoOs portWsCTEOS; 
    public WSEmissao portWsCTE;
    public Parametros paramProperties;
    

    /**
     * Sets only the CT-e OS port, leaving portWsNFE, portWsCTE and portWsAdmin null; because
     * portWsCTEOS is non-null, every CT-e item from this instance goes through the CT-e OS branch
     * of run().
     */
    public ConsumidorInutilizacao(BufferDB sharedLocation, BufferDB bGravacao, String dirSaida, String dirEntrada, WSEmissaoOs portWsCTEOS, Parametros paramProperties) {
        this.sharedLocation = sharedLocation;
        this.bGravacao = bGravacao;
        this.dirSaida = dirSaida;
        this.dirEntrada = dirEntrada;
        this.portWsCTEOS = portWsCTEOS;
        this.paramProperties = paramProperties;


    }
    
    /**
     * Sets the NF-e, CT-e and admin ports and leaves portWsCTEOS null, so CT-e items from this
     * instance are sent through portWsCTE.
     */
    public ConsumidorInutilizacao(BufferDB shared,BufferDB bufferGravacao,String diretorioSaida,String diretorioEntrada, WSAdmin portAdmin, WSSaidaNF portNFE, WSEmissao portCTE, Parametros param) {
        this.sharedLocation = shared;        
        this.dirSaida = diretorioSaida;               
        this.dirEntrada = diretorioEntrada;
        this.portWsNFE = portNFE;
        this.portWsCTE = portCTE;
        this.portWsAdmin = portAdmin;
        this.paramProperties = param;
        this.bGravacao = bufferGravacao;
        


    }
    
    
    /**
     * Reports an NF-e error message for a CNPJ to the admin service. Both kinds of failure are
     * caught and only logged, so the caller always goes on to write the return file.
     */
    public void GeraLogInutNFE(String nrCnpj,String msg) {
        Logger logger = Logger.getLogger(this.getClass().getName());
        try {
            portWsAdmin.gerarLogErroInutilizacao(nrCnpj, msg);
        } catch (WebServiceException e) {
            logger.severe(paramProperties.getVersaoIntegrador()+" - "+"Erro de conexão com o WebService: " + " - " + e.getMessage());
        } catch (Exception ex) {
            logger.severe(paramProperties.getVersaoIntegrador()+" - "+"Erro geral no envio: " + " - " + ex.getMessage() + " " + ex.getCause());
        }
    }
    
    /**
     * Removes the temporary companions of the input file chosen by the input integration type. It
     * keeps the path up to the last dot and swaps in fixed extensions: "IN001.TXT" becomes
     * "IN001", then "IN001.TMP" and "IN001.TMX" are deleted. A path with no dot makes lastIndexOf
     * return -1, and substring then throws. The boolean returned by delete() is ignored, so a
     * missing file is skipped silently. An input type that matches none of the branches leaves
     * everything in place.
     */
    private void DeleteTmpFile(EnvioIntegracao objEnvio) throws IOException {
        String nomeFilein = objEnvio.getPathFileArquivo();
        nomeFilein = nomeFilein.substring(0, nomeFilein.lastIndexOf("."));

        if (objEnvio.getTpIntegraEntrada() == TipoIntegracao.XML || objEnvio.getTpIntegraEntrada() == TipoIntegracao.XML_SEFAZ) {
            File file = new File(nomeFilein + ".TMX");
            file.delete();
        }
        if (objEnvio.getTpIntegraEntrada() == TipoIntegracao.TXT) {
            File file = new File(nomeFilein + ".TMP");
            file.delete();
            
            
            File file2 = new File(nomeFilein + ".TMX");
            file2.delete();
            
            
        }
        if (objEnvio.getTpIntegraEntrada() == TipoIntegracao.BANCO) {
            File file = new File(nomeFilein + ".BD");
            file.delete();
            File file2 = new File(nomeFilein + ".BDK");
            file2.delete();
        }
        if (objEnvio.getTpIntegraEntrada() == TipoIntegracao.SAP) {
            File file = new File(nomeFilein + ".SAP1");
            file.delete();
        }
    }
    
    /**
     * Writes the NF-e result in the item's output format and then deletes the temporary files.
     * nrMsgEnvio is only read in the SAP branch, where it fills I_CODE.
     */
    private void GeraRetornoNFE(br.com.alnevan.nfe.RetInutilizacao result, EnvioIntegracao objEnvio,String nrMsgEnvio) throws IOException {
        Logger logger = Logger.getLogger(this.getClass().getName());
        
        Util.EnvInutilizacao objEnv = (Util.EnvInutilizacao) objEnvio.getObjEnvio();
        if (objEnvio.getTpIntegraSaida() == TipoIntegracao.TXT) {
            RetRecepcaoInutilizacaoNFE ret = new RetRecepcaoInutilizacaoNFE();
            ret.setNrCNPJEmitente(result.getCnpjEmitente());
            // nrAno comes from the request, not the response, and must parse as an integer, or
            // NumberFormatException reaches run()'s general catch before any file is written.
            ret.setAno(Integer.parseInt(objEnv.nrAno));
            ret.setNrSerie(result.getNrSerie());
            ret.setNrInicial(result.getNrIni());
            ret.setNrFinal(result.getNrFinal());

            // Converts the response status into the return's own status type by looking it up with
            // the status's value() string.
            ret.setStatus(StatusInutilizacaoNFE.valueOf(result.getStatus().value()));
            ret.setMsg(result.getMsg());

            if (result.getStatus() == StatusInutilizacao.SUCESSO) {

                logger.info(result.getStatus().toString() + " - " + result.getMsg());
                if (result.getAmbienteSistema() != null) {
                    ret.setAmbiente(Util.statusAmbienteSistemaToValue(result.getAmbienteSistema()));
                } else {
                    ret.setAmbiente("Desconhecido");
                }

                ret.setNrProtocolo(result.getNrProtocolo());
                if (result.getDataInutilizacao() != null) {
                    ret.setDataInutilizacao(result.getDataInutilizacao().toGregorianCalendar().getTime());
                }
            } else {
                logger.severe(result.getStatus().toString() + " - " + result.getMsg());
            }
            // The output name is upper-cased, and then every 'I' is replaced by 'O', so
            // "inut1.txt" becomes "INUT1.TXT" and then "ONUT1.TXT".
            ret.gerarTXT(dirSaida, objEnvio.getNomeArquivo().toUpperCase().replace('I', 'O'), objEnvio.getObjEnvio());
            // With return-storage type "2", a second identical copy is written to the storage
            // folder.
            if (paramProperties.getTipoArmazenamentoRet().equals("2")) {
                ret.gerarTXT(paramProperties.getPastaArmazenamentoRet(), objEnvio.getNomeArquivo().toUpperCase().replace('I', 'O'), objEnvio.getObjEnvio());
            }

        }

        if (objEnvio.getTpIntegraSaida() == TipoIntegracao.XML || objEnvio.getTpIntegraSaida() == TipoIntegracao.XML_SEFAZ) {

            RetRecepcaoInutilizacaoNFE ret = new RetRecepcaoInutilizacaoNFE();
            ret.setNrCNPJEmitente(result.getCnpjEmitente());
            ret.setAno(Integer.parseInt(objEnv.nrAno));
            ret.setNrSerie(result.getNrSerie());
            ret.setNrInicial(result.getNrIni());
            ret.setNrFinal(result.getNrFinal());

            ret.setStatus(StatusInutilizacaoNFE.valueOf(result.getStatus().value()));
            // Unlike the TXT branch, the message is passed through Util.retiraCaracteres before it
            // goes into the XML.
            ret.setMsg(Util.retiraCaracteres(result.getMsg()));

            if (result.getStatus() == StatusInutilizacao.SUCESSO) {
                logger.info(result.getStatus().toString() + " - " + result.getMsg());
                if (result.getAmbienteSistema() != null) {
                    // The XML branch uses the ambiente enum's value() directly, while TXT maps it
                    // through Util.statusAmbienteSistemaToValue.
                    ret.setAmbiente(result.getAmbienteSistema().value());
                } else {
                    ret.setAmbiente("Desconhecido");
                }


                ret.setNrProtocolo(result.getNrProtocolo());
                if (result.getDataInutilizacao() != null) {
                    ret.setDataInutilizacao(result.getDataInutilizacao().toGregorianCalendar().getTime());
                }

            } else {
                logger.severe(result.getStatus().toString() + " - " + result.getMsg());
                Util.EnvInutilizacao objParsed = (Util.EnvInutilizacao) objEnvio.getObjEnvio();
                // On failure the XML return still gets an ambiente, taken from the request; the
                // TXT branch leaves it unset in that case.
                ret.setAmbiente(objParsed.ambiente);
            }

            if (objEnvio.getTpIntegraSaida() == TipoIntegracao.XML) {
                // The XML names are not upper-cased, so only uppercase 'I' characters are swapped:
                // "inutI.xml" becomes "inutO.xml".
                ret.gerarXML(dirSaida, objEnvio.getNomeArquivo().replace('I', 'O'));
            }

            if (objEnvio.getTpIntegraSaida() == TipoIntegracao.XML_SEFAZ) {
                ret.gerarXML_SEFAZ(dirSaida, objEnvio.getNomeArquivo().replace('I', 'O'));
            }
            
            if (paramProperties.getTipoArmazenamentoRet().equals("2")) {
                if (objEnvio.getTpIntegraSaida() == TipoIntegracao.XML) {
                    ret.gerarXML(paramProperties.getPastaArmazenamentoRet(), objEnvio.getNomeArquivo().replace('I', 'O'));
                }

                if (objEnvio.getTpIntegraSaida() == TipoIntegracao.XML_SEFAZ) {
                    ret.gerarXML_SEFAZ(paramProperties.getPastaArmazenamentoRet(), objEnvio.getNomeArquivo().replace('I', 'O'));
                }

            }
            


        }

        if (objEnvio.getTpIntegraSaida() == TipoIntegracao.SAP) {
            // A new SAP client is created and connected on every call, using the connection
            // settings held in Parametros, and it is disconnected in the finally block.
            JCO.Client client = JCO.createClient(paramProperties.getSapClient(), // SAP client 
                    paramProperties.getSapUser(), // userid 
                    paramProperties.getSapPassword(), // password 
                    paramProperties.getSapLanguage(), // language 
                    paramProperties.getSapHost(), // application server host name 
                    paramProperties.getSapNumProg()); // system number            

            try {
                client.connect();
                logger.info(paramProperties.getVersaoIntegrador()+" - "+"Conectado ao SAP");
                logger.info(paramProperties.getVersaoIntegrador()+" - "+result.getMsg());
                IRepository repository = JCO.createRepository("REP", client);
                JCO.Function function = FunctionFactory.createFunctionRetornoNFE(repository);

                // The RFC gets exactly one row in the CH_XMLTAB table.
                JCO.Table input = function.getTableParameterList().getTable("CH_XMLTAB");
                input.appendRow();

                String chaveAcesso = objEnvio.getNrChaveAcesso();
                input.setValue(objEnvio.getIdObj(), "I_DOCNUM");
                // A null protocol is sent as a fixed 15-digit placeholder so that I_AUTHCODE is
                // never left empty.
                if (result.getNrProtocolo() != null) {
                    input.setValue(result.getNrProtocolo(), "I_AUTHCODE");                                        
                } else {
                    input.setValue("000000000000000", "I_AUTHCODE");
                }
                // The access key is sliced by fixed positions and needs at least 44 characters;
                // for example, characters 6 to 19 (14 of them) go to I_STCD1, and the single
                // character at index 43 goes to I_CDV. A shorter key throws, the catch below only
                // prints the trace, and the RFC is not executed.
                input.setValue(chaveAcesso.substring(0, 2), "I_REGIO");
                input.setValue(chaveAcesso.substring(2, 4), "I_NFYEAR");
                input.setValue(chaveAcesso.substring(4, 6), "I_NFMONTH");
                input.setValue(chaveAcesso.substring(6, 20), "I_STCD1");
                input.setValue(chaveAcesso.substring(20, 22), "I_MODEL");
                input.setValue(chaveAcesso.substring(22, 25), "I_SERIE");
                input.setValue(chaveAcesso.substring(25, 34), "I_NFNUM9");
                input.setValue(chaveAcesso.substring(34, 43), "I_DOCNUM9");
                input.setValue(chaveAcesso.substring(43, 44), "I_CDV");
                // run() passes "102" or "999" here; a null still gets "999".
                if (nrMsgEnvio != null) {
                    input.setValue(String.valueOf(nrMsgEnvio), "I_CODE");
                } else {
                    input.setValue("999", "I_CODE");
                }
                input.setValue("", "E_ERROR");
                // SUCESSO is sent as "5"; every other status, including any not listed, falls to
                // "7".
                switch(result.getStatus()){
                   case SUCESSO:
                     input.setValue("5", "I_MSGTYP");                      
                      break;
                   case ERRO_INUTILIZACAO:
                      input.setValue("7", "I_MSGTYP");
                      break;
                   case ERRO_GERAL :
                     input.setValue("7", "I_MSGTYP"); 
                      break;
                   case ERRO_VALIDACAO:
                      input.setValue("7", "I_MSGTYP");
                      break;
                 default: 
                      input.setValue("7", "I_MSGTYP");
                }
               
                // Exportando para XML
                try {
                    // This export uses getTipoArmazenamento and getPastaArmazenamento, which are
                    // separate from the return-storage settings used by the TXT and XML branches.
                    if (paramProperties.getTipoArmazenamento().equals("2")) {

                        PrintWriter writer = null;
                        try {
                            // The file name is a 14-digit timestamp of the current time followed
                            // by RFCRET.xml, joined to the folder with a backslash separator.
                            writer = new PrintWriter(paramProperties.getPastaArmazenamento() + "\\" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + "RFCRET.xml");
                            writer.println(input.toXML());

                        } finally {
                            if (writer != null) {
                                writer.close();
                            }
                        }
                        logger.info("Arquivo de retorno armazenado em: " + paramProperties.getPastaArmazenamento());

                    }
                } catch (Exception ex) {
                    logger.info("Erro ao exportar estrutura XML-SAP (retorno): " + ex.getMessage());
                }
                
                
                // The RFC runs after the export attempt, so a failed export, which is only logged,
                // does not stop it.
                client.execute(function);
                logger.info(paramProperties.getVersaoIntegrador()+" - "+"Nota Enviada ao SAP.");


            } catch (Exception ex) {
                // Every SAP failure (connect, repository lookup, key slicing or execute) is
                // printed and swallowed, so the method still goes on to delete the temporary
                // files.
                ex.printStackTrace();
            } finally {
                client.disconnect();
            }
        }
        // This runs only after every branch has finished; an IOException from a TXT or XML writer
        // skips it and leaves the temporary files in place.
        DeleteTmpFile(objEnvio);
    }
    
    /**
     * Writes the CT-e result only for TXT or XML_SEFAZ output, deleting the temporary files after
     * each. Any other output type writes no file and deletes nothing, but the status is still
     * logged.
     */
    private void GeraRetornoCTE(br.com.alnevan.cte.emissao.RetInutilizacao result, EnvioIntegracao objEnvio) throws IOException {
        Logger logger = Logger.getLogger(this.getClass().getName());
        if (objEnvio.getTpIntegraSaida() == TipoIntegracao.TXT) {            
                RetornoCTE.gerarTxtInutilizacao(dirSaida, objEnvio.getNomeArquivo(), result);
                DeleteTmpFile(objEnvio);
            
        }
        if (objEnvio.getTpIntegraSaida() == TipoIntegracao.XML_SEFAZ) {
         
                RetornoCTE.gerarXML_INUT_SEFAZ(dirSaida, objEnvio.getNomeArquivo(), objEnvio, result);
                DeleteTmpFile(objEnvio);
            
        }

        logger.info(result.getStatus().toString() + " - " + result.getMsg());
    }

    @Override
    public void run() {
        Logger logger = Logger.getLogger(this.getClass().getName());
        // Declared outside the loop so that the catch blocks can name the file of the item that
        // failed.
        String nomeFile = "";
        String pathFile = "";
        while (true) {
            try {

                EnvioIntegracao objEnvio = new EnvioIntegracao();

                objEnvio = (EnvioIntegracao) sharedLocation.Get();
                nomeFile = objEnvio.getNomeArquivo();
                pathFile = objEnvio.getPathFileArquivo();


                logger.info("Inutilizando arquivo " + objEnvio.getNomeArquivo());
                

                // Holds the web service response; the CT-e OS path keeps its own local variable
                // instead.
                Object result = null;
                // Executa a inutilização na SEFAZ se for Inutilização                        
                if (objEnvio.getObjEnvio() instanceof Util.EnvInutilizacao) {

                    // A request with no user is given the default user from Parametros, which
                    // changes the queued payload itself.
                    if (((Util.EnvInutilizacao) objEnvio.getObjEnvio()).usuario == null) {
                        logger.info(paramProperties.getVersaoIntegrador()+" - "+"Setando usuário padrão...");
                        ((Util.EnvInutilizacao) objEnvio.getObjEnvio()).usuario = paramProperties.getUsuarioPadraoGeral();
                    }
                                        
                    Util.EnvInutilizacao objEnv = (Util.EnvInutilizacao) objEnvio.getObjEnvio();
                    
                    // The V200 request type additionally sends nrIe through inutilizar2. Year,
                    // series and range are parsed here, so a non-numeric field throws before any
                    // call and is logged by the general catch.
                    if (objEnv instanceof Util.EnvInutilizacaoV200) {
                        result = portWsNFE.inutilizar2(objEnv.cnpjEmitente, ((Util.EnvInutilizacaoV200) objEnv).nrIe, Integer.parseInt(objEnv.nrAno), Short.parseShort(objEnv.nrSerie),
                                Integer.parseInt(objEnv.nrIni), Integer.parseInt(objEnv.nrFim), objEnv.justificativa, objEnv.usuario);
                    } else {
                        result = portWsNFE.inutilizar(objEnv.cnpjEmitente, Integer.parseInt(objEnv.nrAno), Short.parseShort(objEnv.nrSerie),
                                Integer.parseInt(objEnv.nrIni), Integer.parseInt(objEnv.nrFim), objEnv.justificativa, objEnv.usuario);
                    }
                    
                    br.com.alnevan.nfe.RetInutilizacao retWs = (br.com.alnevan.nfe.RetInutilizacao) result;
                    // Only SUCESSO skips this block; every other status is either rewritten as
                    // success or logged and written as a failure.
                    if ((retWs.getStatus().equals(StatusInutilizacao.SUCESSO)) == false) {
                        // Se a faixa já estiver inutilizada, simula o SUCESSO                        
                        if (retWs.getStatus().equals(StatusInutilizacao.ERRO_FAIXA_JA_INUTILIZADA)) {
                            Util.EnvInutilizacao objInut = (Util.EnvInutilizacao) objEnvio.getObjEnvio();
                            retWs.setCnpjEmitente(objInut.cnpjEmitente);
                            // The range counts as voided: the status becomes SUCESSO and its
                            // return is written here, not by the success branch below.
                            retWs.setNrProtocolo("000000000000000");
                            retWs.setStatus(StatusInutilizacao.SUCESSO);
                            // The admin log is written even though the status was just changed to
                            // SUCESSO, and "102" is passed on for the SAP I_CODE.
                            this.GeraLogInutNFE(objInut.cnpjEmitente, retWs.getMsg());
                            this.GeraRetornoNFE(retWs, objEnvio,"102");
                        }else{
                          Util.EnvInutilizacao objInut = (Util.EnvInutilizacao) objEnvio.getObjEnvio();                          
                          this.GeraLogInutNFE(objInut.cnpjEmitente, retWs.getMsg());  
                          // Every other failure status is logged through the admin service and
                          // written with "999".
                          this.GeraRetornoNFE(retWs, objEnvio,"999"); 
                        }                                                
                    } else {
                        // Only a real success reaches this point. A range already invalidated was
                        // turned into SUCESSO above, and its return is written there only.
                        GeraRetornoNFE(retWs, objEnvio,"102");
                    }

                }

                
                // Executa a inutilização do CT-e se for Inutilização                                        
                if (objEnvio.getObjEnvio() instanceof br.com.alnevan.util.cte.Util.EnvInutilizacao) {
                                        
                   // The CT-e payload type is checked independently of the NF-e one, so a payload
                   // that matches neither type is only logged as "Inutilizando" and then dropped.
                   br.com.alnevan.util.cte.Util.EnvInutilizacao env = (br.com.alnevan.util.cte.Util.EnvInutilizacao) objEnvio.getObjEnvio();
                   
                    if (env.usuario == null) {
                        logger.info(paramProperties.getVersaoIntegrador()+" - "+"Setando usuário padrão...");
                        env.usuario = paramProperties.getUsuarioPadraoGeral();
                    }
                    // The CT-e OS response always goes to the TXT writer, whatever the item's
                    // output type, and is followed by temporary-file deletion.
                    if (portWsCTEOS != null) {
                        br.com.alnevan.cteos.emissao.RetInutilizacao retOs = portWsCTEOS.inutilizar(env.cnpjEmitente, Util.StringToInteger(env.nrAno),
                                Util.StringToShort(env.nrSerie), Util.StringToInteger(env.nrIni), Util.StringToInteger(env.nrFim), env.justificativa, env.usuario);
                        RetornoCTE.gerarTxtInutilizacao(dirSaida, objEnvio.getNomeArquivo(), retOs);
                        DeleteTmpFile(objEnvio);
                        // Ends this item here so that the portWsCTE call below is not also made.
                        continue;
                    }
                    // Reached only when portWsCTEOS is null, which is the case for instances built
                    // with the NF-e/CT-e constructor.
                    result = portWsCTE.inutilizar(env.cnpjEmitente, Util.StringToInteger(env.nrAno),
                                Util.StringToShort(env.nrSerie), Util.StringToInteger(env.nrIni), Util.StringToInteger(env.nrFim), env.justificativa, env.usuario);                    
                    GeraRetornoCTE((br.com.alnevan.cte.emissao.RetInutilizacao) result, objEnvio);
                }                
                                            
            } catch (IOException exIO) {
                // IOException, mostly from writing the return files, is logged with the file name.
                // The item is not requeued, and its temporary files may remain.
                logger.severe("Erro ao gerar o arquivo: " + nomeFile + " - " + exIO.getMessage());
            } catch (Exception ex) {
                logger.severe("Erro geral no envio: " + nomeFile + " - " + ex.getMessage());
            }
        }
    }
    
}
