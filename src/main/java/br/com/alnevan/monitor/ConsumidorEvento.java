/*
 * Runs as a worker thread that takes queued integration items from a shared BufferDB one at a time
 * and registers the fiscal event each carries with the matching web-service port or interface. The
 * branch is chosen by the runtime type of the carried object: NFe event, MDFe, NFSe, CTe or CTe
 * OS. Non-NFe branches then write the return file to the output folder, and a second copy to the
 * storage folder when configured, before deleting the input's marker files. Each constructor fills
 * a different set of ports, and the rest stay null, so the constructor must match the event types
 * the producer puts into the buffer. Any failure is logged per item and the loop moves on.
 */
package br.com.alnevan.monitor;

import br.com.alnevan.cte.emissao.WSEmissao;
import br.com.alnevan.cteos.emissao.WSEmissaoOs;
import br.com.alnevan.cteos.evento.RetEventoOs;
import br.com.alnevan.cteos.evento.WSEventoOs;
import br.com.alnevan.enumerations.TipoEventoCTE;
import br.com.alnevan.enumerations.TipoIntegracao;
import br.com.alnevan.enumerations.TipoOBJ;
import br.com.alnevan.evento.cteos.dto.EventoCTEOS;
import br.com.alnevan.interfaces.MDFeInterface;
import br.com.alnevan.interfaces.NFSeInterface;
import br.com.alnevan.nfe.RetConsultaNFe;
import br.com.alnevan.nfe.StatusConsulta;
import br.com.alnevan.nfe.WSSaidaNF;
import br.com.alnevan.nfe.admin.WSAdmin;
import br.com.alnevan.nfe.evento.RetEvento;
import br.com.alnevan.nfe.evento.StatusEvento;
import br.com.alnevan.nfe.evento.WSEvento;
import br.com.alnevan.retorno.RetornoCTE;
import br.com.alnevan.retorno.RetornoMDFE;
import br.com.alnevan.retorno.RetornoNFE;
import br.com.alnevan.retorno.RetornoNFSE;
import br.com.alnevan.util.Parametros;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xml.cte.V200.EventoCTE;
import br.com.alnevan.xml.mdfe.evento.EventoMDFE;
import br.com.alnevan.xml.mdfe.evento.retorno.RetEnvioEventoMDFE;
import br.com.alnevan.xml.nfse.evento.EventoNFSE;
import br.com.alnevan.xml.nfse.evento.retorno.v100.RetEnvioCancelamentoNfse;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

/**
 * Endless consumer of integration items; one instance per thread, reading from a buffer it shares
 * with whatever fills it.
 */
public class ConsumidorEvento implements Runnable {

    /**
     * Source of work items; run reads it once per iteration through Get and casts the result to
     * EnvioIntegracao.
     */
    private BufferDB sharedLocation;
    private String dirSaida;
    private String dirEntrada;
    /**
     * The public ports are filled only by the constructors that receive them, so a branch whose
     * port was not supplied reaches a null reference, and the general catch in run logs the
     * resulting exception.
     */
    public WSEvento portWsNFE;
    public WSAdmin portWsAdmin;
    public WSEmissao portWsCTE;
    public WSEmissaoOs portWsCTEOS;
    public WSSaidaNF portWsNFESaida;
    public br.com.alnevan.cte.evento.WSEvento portWsEventoCTE;
    public WSEventoOs portWsEventoCTEOS;
    private Parametros paramProperties;
    private MDFeInterface ifaceMdfe;
    private NFSeInterface ifaceNfse;

    /**
     * Supplies only the CTe OS emission and event ports, so only EventoCTEOS items can be
     * registered by an instance built this way.
     */
    public ConsumidorEvento(BufferDB sharedLocation, String dir,
            String dirEntrada, WSEmissaoOs portCTE, WSEventoOs portEve,
            Parametros param) {
        this.sharedLocation = sharedLocation;
        this.dirSaida = dir;
        this.dirEntrada = dirEntrada;
        this.portWsCTEOS = portCTE;
        this.portWsEventoCTEOS = portEve;
        this.paramProperties = param;
    }

    /// CONSTRUTORES DA CLASSE
    public ConsumidorEvento(BufferDB shared, String saida, String entrada,
            br.com.alnevan.nfe.evento.WSEvento portNFE,
            WSEmissao portCTE, WSAdmin portAdmin, Parametros param,
            WSSaidaNF portSaidaNF,
            br.com.alnevan.cte.evento.WSEvento portEventoCTE) {
        // Only this constructor sets portWsEventoCTE, which the EventoCTE branch of run calls; the
        // CTe OS ports and both interfaces stay null.
        sharedLocation = shared;
        dirSaida = saida;
        dirEntrada = entrada;
        portWsNFE = portNFE;
        portWsCTE = portCTE;
        portWsAdmin = portAdmin;
        portWsNFESaida = portSaidaNF;
        portWsEventoCTE = portEventoCTE;
        paramProperties = param;
    }

    public ConsumidorEvento(BufferDB shared, String saida, String entrada,
            br.com.alnevan.nfe.evento.WSEvento portNFE,
            WSEmissao portCTE, WSAdmin portAdmin, Parametros param,
            WSSaidaNF portSaidaNF) {
        // Same ports as the previous constructor minus the CTe event port, leaving EventoCTE,
        // MDFe, NFSe and CTe OS items without a target.
        sharedLocation = shared;
        dirSaida = saida;
        dirEntrada = entrada;
        portWsNFE = portNFE;
        portWsCTE = portCTE;
        portWsAdmin = portAdmin;
        portWsNFESaida = portSaidaNF;
        paramProperties = param;

    }

    public ConsumidorEvento(BufferDB shared, String saida, String entrada,
            br.com.alnevan.nfe.evento.WSEvento portNFE,WSEmissao portCTE, WSAdmin portAdmin, Parametros param,WSSaidaNF portSaidaNF, MDFeInterface ifaceMdfe) {
    	// Adds the MDFe interface used by the EventoMDFE branch; the NFSe interface and CTe event
    	// ports stay null.
    	sharedLocation = shared;
        dirSaida = saida;
        dirEntrada = entrada;
        portWsNFE = portNFE;
        portWsCTE = portCTE;
        portWsAdmin = portAdmin;
        portWsNFESaida = portSaidaNF;
        paramProperties = param;
        this.ifaceMdfe = ifaceMdfe;
    }
    
    public ConsumidorEvento(BufferDB shared, String saida, String entrada,
            br.com.alnevan.nfe.evento.WSEvento portNFE,WSEmissao portCTE, WSAdmin portAdmin, Parametros param,WSSaidaNF portSaidaNF, NFSeInterface ifaceNfse) {
    	// Adds the NFSe interface used by the EventoNFSE branch; the MDFe interface and CTe event
    	// ports stay null.
    	sharedLocation = shared;
        dirSaida = saida;
        dirEntrada = entrada;
        portWsNFE = portNFE;
        portWsCTE = portCTE;
        portWsAdmin = portAdmin;
        portWsNFESaida = portSaidaNF;
        paramProperties = param;
        this.ifaceNfse = ifaceNfse;
    }
    
    /**
     * Removes the marker files next to the input whose extension depends on the integration type:
     * XML and XML_SEFAZ get .TMX, TXT gets .TMP and .TMX, BANCO gets .BD and .BDK, SAP gets .SAP1; any other
     * type deletes nothing.
     */
    private void DeleteTmpFile(EnvioIntegracao objEnvio) throws IOException {
        // Strips the last extension, e.g. in/EVT01.TXT becomes in/EVT01 before a marker suffix is
        // appended; a path with no dot makes lastIndexOf return -1 and substring throw, which run
        // logs as a general error.
        String nomeFilein = objEnvio.getPathFileArquivo();
        nomeFilein = nomeFilein.substring(0, nomeFilein.lastIndexOf("."));
        // File.delete only reports failure through its boolean, which is ignored, so a marker that
        // is already gone is not an error here.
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

    @Override
    public void run() {
        // nomeFile and pathFile live outside the loop so the catch blocks can name the item being
        // processed.
        Logger logger = Logger.getLogger(this.getClass().getName());
        String nomeFile = "";
        String pathFile = "";
        // No exit condition: the thread handles one item per iteration for as long as it runs.
        while (true) {
            EnvioIntegracao objEnvio = new EnvioIntegracao();
            // This cast sits before the try, so an item that is not an EnvioIntegracao throws out
            // of run and ends the thread instead of being logged.
            objEnvio = (EnvioIntegracao) sharedLocation.Get();
            try {
                nomeFile = objEnvio.getNomeArquivo();
                pathFile = objEnvio.getPathFileArquivo();
                logger.info("Enviando arquivo " + nomeFile);
                // Instanciar CTE OU NFE
                Object result = null;
                TipoOBJ tpOBJ = null; 
                if (objEnvio.getObjEnvio() instanceof Util.EnvEvento) {
                    // Only a null user is replaced by the configured default here; an empty string
                    // is sent as is, unlike the CTe and CTe OS branches.
                    if (((Util.EnvEvento) objEnvio.getObjEnvio()).usuario == null) {
                        logger.info(paramProperties.getVersaoIntegrador() + " - "
                                + "Setando usuário padrão" + "...");
                        ((Util.EnvEvento) objEnvio.getObjEnvio()).usuario = paramProperties.getUsuarioPadraoGeral();
                    }  
                    logger.info(paramProperties.getVersaoIntegrador() + " - "
                            + "Comunicando com o webservice" + "...");
                    if (objEnvio.getObjEnvio() instanceof Util.EnvEvento101) {
                        Util.EnvEvento101 obj = (Util.EnvEvento101) objEnvio.getObjEnvio();
                        // Round-trips through parseInt to normalise the code, so "01" becomes "1"
                        // and "000" becomes "0"; a null or non-numeric code throws
                        // NumberFormatException, which the general catch logs.
                        obj.tpEvento = String.valueOf(Integer.parseInt(obj.tpEvento));
                        // Code 0 registers a correction letter with issuer CNPJ and IE, codes 1 to
                        // 4 a recipient manifestation, and 999 a cancellation; any other code
                        // leaves result null, and reading retWs below throws, so no return is
                        // generated.
                        if (obj.tpEvento.equals("0")) {
                            result = (RetEvento) portWsNFE.registrarCartaCorrecao2(obj.cnpjEmitente, obj.ieEmitente, obj.chaveAcesso, obj.dsDescricao, obj.usuario);
                        } else if (obj.tpEvento.equals("1") || obj.tpEvento.equals("2") || obj.tpEvento.equals("3") || obj.tpEvento.equals("4")) {
                            // Converts between the two manifestation enums by constant name, so a
                            // name missing in the web-service enum throws
                            // IllegalArgumentException.
                            result = (RetEvento) portWsNFE.registrarManifestacao(obj.cnpjEmitente, obj.ieEmitente,
                                    obj.chaveAcesso, br.com.alnevan.nfe.evento.TipoManifestacao.valueOf(obj.tpManifestacao.name()), obj.dsDescricao, obj.usuario);
                        } else if (obj.tpEvento.equals("999")) {
                        	result = (RetEvento) portWsNFE.registrarCancelamento(obj.cnpjEmitente, obj.ieEmitente, obj.chaveAcesso, obj.dsDescricao, obj.usuario);
                        	// A cancellation refused as already registered is recovered by
                        	// querying the note, so the return can still carry the existing
                        	// cancellation protocol.
                        	if (((RetEvento) result).getStatus().equals(StatusEvento.ERRO_EVENTO_JA_REGISTRADO)) {
                        		RetConsultaNFe retCons = null;
                            	// Uses the standard 44-digit access key layout: positions 22 to 24
                            	// hold the series and 25 to 33 the note number, so series "001"
                            	// becomes Short 1 for the query.
                            	String nrSerie = obj.chaveAcesso.substring(22, 25);
                                String nrDocumento = obj.chaveAcesso.substring(25, 34);
                                retCons = portWsNFESaida.consultar(obj.cnpjEmitente, nrDocumento, Short.valueOf(nrSerie));
                                // Only a query reporting CANCELADA rewrites the result as SUCCESS
                                // with the cancellation's protocol, date, message and XML;
                                // otherwise the already-registered error is returned unchanged.
                                if (retCons.getStatus().equals(StatusConsulta.CANCELADA)) {
                                	((RetEvento) result).setNrProtocolo(retCons.getCancelamento().getNrProtocolo());
                                	((RetEvento) result).setDataRegistro(retCons.getCancelamento().getData());
                                	((RetEvento) result).setMsg(retCons.getMsg());
                                	((RetEvento) result).setXml(retCons.getCancelamento().getXml());
                                	((RetEvento) result).setStatus(StatusEvento.SUCESSO);
                                }
                        	}
                        }
                    } else if (objEnvio.getObjEnvio() instanceof Util.EnvEvento) {
                        // An EnvEvento that is not an EnvEvento101 always goes to the older
                        // correction-letter call, which takes only key, description and user.
                        Util.EnvEvento obj = (Util.EnvEvento) objEnvio.getObjEnvio();
                        result = (RetEvento) portWsNFE.registrarCartaCorrecao(obj.chaveAcesso, obj.dsDescricao, obj.usuario);
                    }                    
                    tpOBJ = TipoOBJ.NFE;
                    RetEvento retWs = (RetEvento) result;
                    // The return is built from retWs.getNrMsg as text plus the item and
                    // parameters; this branch has no DeleteTmpFile call of its own.
                    RetornoNFE.GeraRetornoEvento(retWs, objEnvio, String.valueOf(retWs.getNrMsg()), paramProperties);
                }
                if (objEnvio.getObjEnvio() instanceof EventoMDFE) {
                    tpOBJ = TipoOBJ.MDFE;
                    // Character stripping changes the event object in place before it is sent, so
                    // the web service receives the filtered text.
                    if (paramProperties.getValidaCaracteres()) {
                        logger.info(paramProperties.getVersaoIntegrador() + " - "
                                + "Retirando caracteres especiais" + "...");
                        Util.retiraCaracteres((EventoMDFE) objEnvio.getObjEnvio(),
                                paramProperties.getCaracteresPermitidos());
                    }
                    EventoMDFE obj = (EventoMDFE) objEnvio.getObjEnvio();
                    logger.info(paramProperties.getVersaoIntegrador() + " - "
                            + "Comunicando com o webservice" + "...");
                    // ifaceMdfe is set only by the constructor that takes an MDFeInterface.
                    result = ifaceMdfe.escolherEvento(obj);
                    RetEnvioEventoMDFE retWS = (RetEnvioEventoMDFE) result;
                    logger.info(paramProperties.getVersaoIntegrador() + " - "
                            + retWS.getMensagem());
                    // The return name comes from the input name in upper case, passed through
                    // gerarNomeArquivo, and is written to the configured output folder.
                    RetornoMDFE.gerarRetornoEvento(paramProperties.getDataOut(),
                            br.com.alnevan.util.cte.Util.gerarNomeArquivo(objEnvio.getNomeArquivo().toUpperCase()), retWS);
                    // Storage type "2" writes a second identical return into the storage folder;
                    // any other value writes only the output copy.
                    if (paramProperties.getTipoArmazenamentoRet().equals("2")) {
                        RetornoMDFE.gerarRetornoEvento(paramProperties
                                .getPastaArmazenamentoRet(), br.com.alnevan.util.cte.Util.gerarNomeArquivo(objEnvio.getNomeArquivo().toUpperCase()), retWS);
                    }
                    // Markers are removed only after the returns are written; if sending or
                    // writing throws, this line is skipped and the markers stay on disk.
                    DeleteTmpFile(objEnvio);
                    logger.info(paramProperties.getVersaoIntegrador() + " - "
                            + objEnvio.getNomeArquivo() + " apagado.");
                }
                if (objEnvio.getObjEnvio() instanceof EventoNFSE) {
                    tpOBJ = TipoOBJ.NFSE;
                    if (paramProperties.getValidaCaracteres()) {
                        logger.info(paramProperties.getVersaoIntegrador() + " - "
                                + "Retirando caracteres especiais" + "...");
                        Util.retiraCaracteres((EventoNFSE) objEnvio.getObjEnvio(),
                                paramProperties.getCaracteresPermitidos());
                    }
                    EventoNFSE obj = (EventoNFSE) objEnvio.getObjEnvio();
                    logger.info(paramProperties.getVersaoIntegrador() + " - "
                            + "Comunicando com o webservice" + "...");
                    // Every NFSe event item is sent as a cancellation, whatever else it holds.
                    result = ifaceNfse.enviarCancelamento(obj);
                    RetEnvioCancelamentoNfse retWS = (RetEnvioCancelamentoNfse) result;
                    logger.info(paramProperties.getVersaoIntegrador() + " - "
                            + retWS.getMensagem());
                    RetornoNFSE.gerarRetornoEvento(paramProperties.getDataOut(),
                            br.com.alnevan.util.cte.Util.gerarNomeArquivo(objEnvio.getNomeArquivo().toUpperCase()), retWS);
                    if (paramProperties.getTipoArmazenamentoRet().equals("2")) {
                        RetornoNFSE.gerarRetornoEvento(paramProperties
                                .getPastaArmazenamentoRet(), br.com.alnevan.util.cte.Util.gerarNomeArquivo(objEnvio.getNomeArquivo().toUpperCase()), retWS);
                    }
                    // Same ordering as the MDFe branch: markers go only after both return copies
                    // have been written.
                    DeleteTmpFile(objEnvio);
                    logger.info(paramProperties.getVersaoIntegrador() + " - "
                            + objEnvio.getNomeArquivo() + " apagado.");
                }
                
				if (objEnvio.getObjEnvio() instanceof EventoCTE) {
                    tpOBJ = TipoOBJ.CTE;
                    if (paramProperties.getValidaCaracteres()) {
                        logger.info(paramProperties.getVersaoIntegrador() + " - "
                                + "Retirando caracteres especiais" + "...");
                        Util.retiraCaracteres((EventoCTE) objEnvio.getObjEnvio(),
                                paramProperties.getCaracteresPermitidos());
                    }
                    EventoCTE obj = (EventoCTE) objEnvio.getObjEnvio();
                    logger.info(paramProperties.getVersaoIntegrador() + " - "
                            + "Comunicando com o webservice" + "...");
                    // Unlike the NFe branch, an empty user also falls back to the configured
                    // default.
                    if (obj.getUsuario() == null || obj.getUsuario().isEmpty()) { 
	                	obj.setUsuario(paramProperties.getUsuarioPadraoGeral());
	                }
                    // Only multimodal, correction letter and cancellation are dispatched; any
                    // other event type leaves result null and the call to retWS.getMensagem below
                    // throws into the general catch.
                    if (obj.getTipoEvento() == TipoEventoCTE.MULTIMODAL) {
                        EventoCTE objMul = (EventoCTE) obj;
                        result = (br.com.alnevan.cte.evento.RetEvento) portWsEventoCTE.registrarMultiModal(objMul.getCnpj(),
                        		objMul.getChaveAcesso(), objMul.getDescricaoMultiModal(),
                        		objMul.getDocumento(), objMul.getUsuario());
                    }

                    if (obj.getTipoEvento() == TipoEventoCTE.CARTA_CORRECAO) {
                        result = (br.com.alnevan.cte.evento.RetEvento) portWsEventoCTE.registrarCartaCorrecao(obj.getCnpj(),
                                obj.getChaveAcesso(), obj.getElementos(), obj.getUsuario());
                    }

                    if (obj.getTipoEvento() == TipoEventoCTE.CANCELAMENTO) {
                        result = (br.com.alnevan.cte.evento.RetEvento) portWsEventoCTE.registrarCancelamento(obj.getCnpj(),
                                obj.getChaveAcesso(), obj.getJustificativaCancelamento(), obj.getUsuario());
                    }
                    
                    br.com.alnevan.cte.evento.RetEvento retWS = (br.com.alnevan.cte.evento.RetEvento) result;
                    logger.info(paramProperties.getVersaoIntegrador() + " - " + retWS.getMensagem());
                    // Output type "0" writes a TXT return, while "1" and "5" write an XML return
                    // that also receives the original event; other values write nothing, but the
                    // markers are still deleted.
                    switch (paramProperties.getTipoSaida()) {
                        case "0":
                            RetornoCTE.gerarTxtEvento(paramProperties.getDataOut(), objEnvio.getNomeArquivo(), retWS);
                            if (paramProperties.getTipoArmazenamentoRet().equals("2"))
                                RetornoCTE.gerarTxtEvento(paramProperties.getPastaArmazenamentoRet(), objEnvio.getNomeArquivo(), retWS);
                            break;
                        case "1":
                            RetornoCTE.gerarXMLEvento(paramProperties.getDataOut(), objEnvio.getNomeArquivo(), retWS, obj);
                            if (paramProperties.getTipoArmazenamentoRet().equals("2"))
                                RetornoCTE.gerarXMLEvento(paramProperties.getPastaArmazenamentoRet(), objEnvio.getNomeArquivo(), retWS, obj);
                            break;
                        case "5":
                            RetornoCTE.gerarXMLEvento(paramProperties.getDataOut(), objEnvio.getNomeArquivo(), retWS, obj);
                            if (paramProperties.getTipoArmazenamentoRet().equals("2")) {
                                RetornoCTE.gerarXMLEvento(paramProperties.getPastaArmazenamentoRet(), objEnvio.getNomeArquivo(), retWS, obj);
                            }
                            break;
                        default:
                            break;
                    }
                    // Runs regardless of output type, so markers disappear even when no return
                    // file was produced.
                    DeleteTmpFile(objEnvio);
                    logger.info(paramProperties.getVersaoIntegrador() + " - " + objEnvio.getNomeArquivo() + " apagado.");
                }

                if (objEnvio.getObjEnvio() instanceof EventoCTEOS) {
                    tpOBJ = TipoOBJ.CTEOS;
                    if (paramProperties.getValidaCaracteres()) {
                        logger.info(paramProperties.getVersaoIntegrador() + " - "
                                + "Retirando caracteres especiais" + "...");
                        Util.retiraCaracteres((EventoCTEOS) objEnvio.getObjEnvio(),
                                paramProperties.getCaracteresPermitidos());
                    }
                    EventoCTEOS obj = (EventoCTEOS) objEnvio.getObjEnvio();
                    logger.info(paramProperties.getVersaoIntegrador() + " - "
                            + "Comunicando com o webservice" + "...");
                    // Blank or missing user is replaced by the configured default before the port
                    // is called.
                    if (obj.getUsuario() == null || obj.getUsuario().isEmpty()) { 
                    	obj.setUsuario(paramProperties.getUsuarioPadraoGeral());
                    }

                    // CTe OS supports correction letter, cancellation and GTV; any other type
                    // leaves result null and fails on retWS.getMensagem.
                    if (obj.getTipoEvento() == TipoEventoCTE.CARTA_CORRECAO) {
                        result = (RetEventoOs) portWsEventoCTEOS.registrarCartaCorrecao(obj.getCnpj(),
                                obj.getChaveAcesso(), obj.getElementos(), obj.getUsuario());
                    }

                    if (obj.getTipoEvento() == TipoEventoCTE.CANCELAMENTO) {
                        result = (RetEventoOs) portWsEventoCTEOS.registrarCancelamento(obj.getCnpj(),
                                obj.getChaveAcesso(), obj.getJustificativaCancelamento(), obj.getUsuario());
                    }

                    if (obj.getTipoEvento() == TipoEventoCTE.GTV) {
                        result = (RetEventoOs) portWsEventoCTEOS.registrarGtv(obj.getCnpj(),
                                obj.getChaveAcesso(), obj.getInfoGtv(), obj.getUsuario());
                    }
                    RetEventoOs retWS = (RetEventoOs) result;

                    logger.info(paramProperties.getVersaoIntegrador() + " - " + retWS.getMensagem());
                    // Only output type "0" produces a TXT return for CTe OS; every other value
                    // writes no file, yet the markers below are still removed.
                    switch (paramProperties.getTipoSaida()) {
                        case "0":
                            RetornoCTE.gerarTxtEvento(paramProperties.getDataOut(), objEnvio.getNomeArquivo(), retWS);
                            if (paramProperties.getTipoArmazenamentoRet().equals("2"))
                                RetornoCTE.gerarTxtEvento(paramProperties.getPastaArmazenamentoRet(), objEnvio.getNomeArquivo(), retWS);
                            break;
                        default:
                            break;
                    }
                    DeleteTmpFile(objEnvio);
                    logger.info(paramProperties.getVersaoIntegrador() + " - " + objEnvio.getNomeArquivo() + " apagado.");
                }
            } catch (IOException exIO) {
                logger.severe("Erro ao gerar o arquivo: " + nomeFile + " - " + exIO.getMessage());
            } catch (Exception ex) {
                logger.severe("Erro geral no registro de evento: " + nomeFile + " - " + ex.getMessage());
            }
        }
    }
}
