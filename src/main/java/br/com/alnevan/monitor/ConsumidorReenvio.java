/*
 * Resends documents taken from the bReenvio buffer to the web service for their type and records
 * each outcome. run loops forever: it takes one EnvioIntegracao and keeps retrying it until a send
 * attempt returns and the rest of the pass runs without an I/O or connection exception, pausing
 * tReenvio milliseconds after every attempt. An accepted status becomes a ReciboEnvio, which is
 * serialized to a .REC file in dirEntrada and handed to bRetorno. A rejected status is written out
 * as a return file by the GeraRetorno* method for that result type. Temporary, .REE and .ren files
 * sharing the input's base name are then deleted.
 */
package br.com.alnevan.monitor;

import br.com.alnevan.cte.emissao.CTe;
import br.com.alnevan.cte.emissao.RetEnvioCTe;
import br.com.alnevan.cte.emissao.WSEmissao;
import br.com.alnevan.cteos.emissao.CTeAnulacao;
import br.com.alnevan.cteos.emissao.CTeComplemento;
import br.com.alnevan.cteos.emissao.CTeNormal;
import br.com.alnevan.cteos.emissao.CTeOS;
import br.com.alnevan.cteos.emissao.CTeSubstituto;
import br.com.alnevan.cteos.emissao.RetEnvioCTeOS;
import br.com.alnevan.cteos.emissao.WSEmissaoOs;
import br.com.alnevan.enumerations.TipoIntegracao;
import br.com.alnevan.enumerations.TipoOBJ;
import br.com.alnevan.interfaces.MDFeInterface;
import br.com.alnevan.interfaces.NFSeInterface;
import br.com.alnevan.nfe.Nf;
import br.com.alnevan.nfe.RetConsultaEnvioNFe;
import br.com.alnevan.nfe.RetEnvioNFe;
import br.com.alnevan.nfe.WSSaidaNF;
import br.com.alnevan.nfe.admin.WSAdmin;
import br.com.alnevan.retorno.ReciboEnvio;
import br.com.alnevan.retorno.RetornoCTE;
import br.com.alnevan.retorno.RetornoMDFE;
import br.com.alnevan.retorno.RetornoNFE;
import br.com.alnevan.retorno.RetornoNFSE;
import br.com.alnevan.sap.model.FunctionFactory;
import br.com.alnevan.util.Parametros;
import br.com.alnevan.xml.mdfe.envio.Mdfe;
import br.com.alnevan.xml.mdfe.retorno.RetEnvioMdfe;
import br.com.alnevan.xml.nfse.envio.v100.Rps;
import br.com.alnevan.xml.nfse.retorno.v100.RetEnvioRps;

import com.sap.mw.jco.IRepository;
import com.sap.mw.jco.JCO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Logger;

import javax.xml.ws.WebServiceException;

/**
 * O Consumidor Reenvio foi concebido para que possamos enviar novamente os
 * arquivos obejto de reenvio através das integrações via Web-Service
 * 
 *
 */
public class ConsumidorReenvio implements Runnable {

	/**
	 * Source of EnvioIntegracao items that run takes one at a time.
	 */
	private BufferDB bReenvio;

	/**
	 * Folder for the return files of rejected sends; XML_SEFAZ NFe returns go to
	 * paramProperties.getDataOut() instead.
	 */
	private String dirSaida;

	/**
	 * Folder where SerializeObjectRecibo writes the .REC file of each accepted send.
	 */
	private String dirEntrada;

	public WSSaidaNF portWsNFE;

	public WSAdmin portWsAdmin;

	public WSEmissao portWsCTE;

	public WSEmissaoOs portWsCTEOS;

	/**
	 * Receives every ReciboEnvio built for an accepted send, after its .REC file is written.
	 */
	public BufferDB bRetorno;

	/**
	 * Loop flag of run's inner retry loop: false means the current item is attempted again, true
	 * lets run take the next one.
	 */
	private Boolean nextObject;

	/**
	 * Pause in milliseconds after every attempt, successful or not; zero means no pause.
	 */
	private Integer tReenvio;

	private Parametros paramProperties;

	private MDFeInterface ifaceMdfe;
	
	private NFSeInterface ifaceNfse;

	/**
	 * Only this constructor sets portWsCTEOS; it leaves the NFe, CTe, admin, MDFe and NFSe ports
	 * null, so it suits a buffer holding CTeOS documents.
	 */
	public ConsumidorReenvio(String dirSaida, String dirEntrada, WSEmissaoOs portWsCTE, BufferDB bRetorno, BufferDB bReenvio, Integer tReenvio, Parametros paramProperties) {

		this.dirSaida = dirSaida;

		this.dirEntrada = dirEntrada;

		this.portWsCTEOS = portWsCTE;

		this.bRetorno = bRetorno;

		this.bReenvio = bReenvio;

		this.tReenvio = tReenvio;

		this.paramProperties = paramProperties;
	}

	/**
	 * Sets the NFe, CTe and admin ports but neither ifaceMdfe, ifaceNfse nor portWsCTEOS.
	 */
	public ConsumidorReenvio(String saida, String entrada, WSAdmin portAdmin,
			WSSaidaNF portNFE, WSEmissao portCTE,
			BufferDB bufferRetorno, BufferDB bufferReenvio, Integer tempoEnvio, Parametros param) {
		this.dirSaida = saida;

		this.dirEntrada = entrada;

		this.portWsNFE = portNFE;

		this.portWsCTE = portCTE;

		this.portWsAdmin = portAdmin;

		this.bRetorno = bufferRetorno;

		this.bReenvio = bufferReenvio;

		nextObject = false;

		this.tReenvio = tempoEnvio;

		this.paramProperties = param;
	}

	/**
	 * Same as the previous constructor, and also sets ifaceMdfe so Mdfe items can be sent.
	 */
	public ConsumidorReenvio(String saida, String entrada, WSAdmin portAdmin,
			WSSaidaNF portNFE, WSEmissao portCTE,
			BufferDB bufferRetorno, BufferDB bufferReenvio, Integer tempoEnvio, Parametros param, MDFeInterface ifaceMdfe) {
		this.dirSaida = saida;

		this.dirEntrada = entrada;

		this.portWsNFE = portNFE;

		this.portWsCTE = portCTE;

		this.portWsAdmin = portAdmin;

		this.bRetorno = bufferRetorno;

		this.bReenvio = bufferReenvio;

		nextObject = false;

		this.tReenvio = tempoEnvio;

		this.paramProperties = param;

		this.ifaceMdfe = ifaceMdfe;
	}

	
	/**
	 * Same as the NFe/CTe constructor, and also sets ifaceNfse so Rps items can be sent.
	 */
	public ConsumidorReenvio(String saida, String entrada, WSAdmin portAdmin,
			WSSaidaNF portNFE, WSEmissao portCTE,
			BufferDB bufferRetorno, BufferDB bufferReenvio, Integer tempoEnvio, Parametros param, NFSeInterface ifaceNfse) {
		this.dirSaida = saida;

		this.dirEntrada = entrada;

		this.portWsNFE = portNFE;

		this.portWsCTE = portCTE;

		this.portWsAdmin = portAdmin;

		this.bRetorno = bufferRetorno;

		this.bReenvio = bufferReenvio;

		nextObject = false;

		this.tReenvio = tempoEnvio;

		this.paramProperties = param;

		this.ifaceNfse = ifaceNfse;
	}
	
	
	//Registra no WebService o log de erro de envio da NFe
	public void GeraLogEnvioNFE(String nrCnpj, Integer nrDocumentoFiscal,
			Short nrSerie, String nrReferencia, String msg) {
		
		Logger logger = Logger.getLogger(this.getClass().getName());
		
		// Every exception is caught and logged here, so a failed log call never interrupts the
		// resend in run.
		try {
			this.portWsAdmin.gerarLogErroEnvio(nrCnpj, nrDocumentoFiscal,
					nrSerie, nrReferencia, msg);
		} catch (WebServiceException e) {
			logger.severe(paramProperties.getVersaoIntegrador()+" - "
					+ "Erro de conexão com o WebService: " + " - " + e.getMessage());
		} catch (Exception ex) {
			logger.severe(paramProperties.getVersaoIntegrador()+" - "
					+ "Erro geral no envio: " + " - " + ex.getMessage() + ' '
					+ ex.getCause());
		}
	}

	//Método de Exclusão de arquivos temporários
	private void DeleteTmpFile(EnvioIntegracao objEnvio) throws IOException {

		// The extension is cut at the last dot of the full path, so a path without a dot throws
		// StringIndexOutOfBoundsException; e.g. C:/in/NF01.txt becomes C:/in/NF01.
		String nomeFilein = objEnvio.getPathFileArquivo();

		nomeFilein = nomeFilein.substring(0, nomeFilein.lastIndexOf("."));

		// Which companions are removed depends on the input integration type: XML and XML_SEFAZ
		// have .TMX, TXT has .TMP and .TMX, BANCO has .BD and .BDK; File.delete just returns false
		// when a file is absent.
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
	}
	
	//Método de Exclusão de arquivos de restart
	private void DeleteRenFile(String pathFile) throws IOException {

		String nomeFilein = pathFile;

		nomeFilein = nomeFilein.substring(0, nomeFilein.lastIndexOf("."));

		File file = new File(nomeFilein + ".ren");
		file.delete();
	}
	
	//Método de Exclusão de arquivos de reenvio
	private void DeleteReeFile(String pathFile) throws IOException {

		String nomeFilein = pathFile;

		nomeFilein = nomeFilein.substring(0, nomeFilein.lastIndexOf("."));

		File file = new File(nomeFilein + ".REE");
		file.delete();
	}

	/**
	 * Uses the bare file name, not the path, so NF01.txt is written as dirEntrada/NF01.REC with
	 * standard Java serialization; ReciboEnvio must therefore be Serializable.
	 */
	private void SerializeObjectRecibo(ReciboEnvio obj) throws IOException {

		String nomeFilein = obj.getNomeArquivo();

		nomeFilein = nomeFilein.substring(0, nomeFilein.lastIndexOf("."));

		FileOutputStream fo = new FileOutputStream(dirEntrada + '/'
				+ nomeFilein + ".REC");

		ObjectOutputStream oo = new ObjectOutputStream(fo);

		oo.writeObject(obj);

		oo.close();

	}

	/**
	 * Only resets nextObject, which makes run's inner loop try the same item again after the
	 * pause.
	 */
	private void InsereBufferReenvio(EnvioIntegracao obj) throws IOException {

		
		nextObject = false;
	}

	/**
	 * Cuts at the last dot; a name with no dot makes substring(0, -1) throw.
	 */
	private String RetornaNomeSemExtensao(String nomeFile) {

		return nomeFile.substring(0, nomeFile.lastIndexOf("."));

	}

	/**
	 * Called from run only for rejected NFe sends, with resultConsulta null and nrMsgEnvio "999";
	 * it completes the result from the Nf and writes it in the output format chosen by
	 * getTpIntegraSaida.
	 */
	private void GeraRetornoNFE(RetEnvioNFe result, RetConsultaEnvioNFe resultConsulta,
			EnvioIntegracao objEnvio, String nrMsgEnvio) throws IOException {
		
		Logger logger = Logger.getLogger(this.getClass().getName());
		
		Nf objNF = (Nf) objEnvio.getObjEnvio();
		
		// The Nf's reference, emitter CNPJ, number and series are copied into the result so the
		// return file identifies the document.
		result.setNrDocumentoReferente(objNF.getNrReferencia());
		result.setCnpjEmitente(objNF.getEmitente().getNrCnpj());
		result.setNrDocumento(objNF.getNumeroDocumentoFiscal().toString());
		result.setNrSerie(objNF.getSerie());

		
		// The TXT name is upper-cased before every 'I' becomes 'O': nfI01.txt gives NFO01.TXT,
		// then NFO01 plus .TXT.
		if (objEnvio.getTpIntegraSaida() == TipoIntegracao.TXT) {

			RetornoNFE.gerarTXT(dirSaida, RetornaNomeSemExtensao(objEnvio
					.getNomeArquivo().toUpperCase().replace('I', 'O'))
					+ ".TXT", result);

			// Storage type "2" writes a second copy of the same return into the configured storage
			// folder.
			if (paramProperties.getTipoArmazenamentoRet().equals("2")){
				
				RetornoNFE.gerarTXT(paramProperties.getPastaArmazenamentoRet(), RetornaNomeSemExtensao(objEnvio
						.getNomeArquivo().toUpperCase().replace('I', 'O'))
						+ ".TXT", result);
			}
			
			logger.severe(paramProperties.getVersaoIntegrador()+" - "
					+ result.getStatus().toString()+" - "+result.getMsg());
		}

		if (objEnvio.getTpIntegraSaida() == TipoIntegracao.XML          || 
				objEnvio.getTpIntegraSaida() == TipoIntegracao.XML_SEFAZ    ) {

			// The XML names are not upper-cased, so only capital 'I' turns into 'O': nfI01.xml
			// gives nfO01.xml and then nfO01.XML.
			if (objEnvio.getTpIntegraSaida() == TipoIntegracao.XML) {

				RetornoNFE.gerarXML_Integra(dirSaida, RetornaNomeSemExtensao(objEnvio
						.getNomeArquivo().replace('I', 'O'))
						+ ".XML", resultConsulta, result, objEnvio.getNrChaveAcesso());	
			}

			if (objEnvio.getTpIntegraSaida() == TipoIntegracao.XML_SEFAZ) {

				// XML_SEFAZ output goes to getDataOut() rather than dirSaida, and receives the
				// whole EnvioIntegracao instead of just the access key.
				RetornoNFE.gerarXML_SEFAZ(paramProperties.getDataOut(), RetornaNomeSemExtensao(objEnvio
						.getNomeArquivo().replace('I', 'O'))
						+ ".XML", resultConsulta, result, objEnvio);	
			}
			

			if (paramProperties.getTipoArmazenamentoRet().equals("2")){
	
				if (objEnvio.getTpIntegraSaida() == TipoIntegracao.XML) {

					RetornoNFE.gerarXML_Integra(paramProperties.getPastaArmazenamentoRet(), RetornaNomeSemExtensao(objEnvio
							.getNomeArquivo().replace('I', 'O'))
							+ ".XML", resultConsulta, result, objEnvio.getNrChaveAcesso());			
				}
				if (objEnvio.getTpIntegraSaida() == TipoIntegracao.XML_SEFAZ) {

					RetornoNFE.gerarXML_SEFAZ(paramProperties.getPastaArmazenamentoRet(), RetornaNomeSemExtensao(objEnvio
							.getNomeArquivo().replace('I', 'O'))
							+ ".XML", resultConsulta, result, objEnvio);			
				}

			}
		
			logger.severe(paramProperties.getVersaoIntegrador()+" - "
					+ result.getStatus().toString()+" - "+result.getMsg());
		}
		

		if (objEnvio.getTpIntegraSaida() == TipoIntegracao.SAP) {

			if (paramProperties.getSapGeraRetSapErros()) {
				// The SAP return is sent only when the SAP error return is enabled and the message
				// lacks the "emitente não foi informado" text; otherwise the SAP branch does
				// nothing.
				if (result.getMsg().indexOf("O usuário emitente não foi informado") == -1) {
	
					JCO.Client client = JCO.createClient(paramProperties
							.getSapClient(), paramProperties.getSapUser(),
							paramProperties.getSapPassword(), paramProperties
									.getSapLanguage(), paramProperties
									.getSapHost(), paramProperties
									.getSapNumProg());
	
					try {
						// Connect to SAP
						client.connect();
						logger.info("Conectado ao SAP");
	
						// Retrieve the ABAP Dictionary
						IRepository repository = JCO.createRepository("REP", client);
	
						// Seleciona a função no SAP
						JCO.Function function = FunctionFactory.createFunctionRetornoNFE(repository);
						
	
						// importar os valores e numeros a ser recebido via RFC para o SAP
						JCO.Table input = function.getTableParameterList().getTable
							("CH_XMLTAB");

						// One row in CH_XMLTAB carries the whole return for this document.
						input.appendRow();
						
						//pega a chave de acesso do objeto de envio
						String chaveAcesso = objEnvio.getNrChaveAcesso();
						
						Nf objNf = (Nf) objEnvio.getObjEnvio();
						
						input.setValue(objNf.getNrReferencia(), "I_DOCNUM");
						
						//Preenche os campos de chave de acesso
						input.setValue(chaveAcesso.substring(0, 2),"I_REGIO");
						// Slices the access key at fixed offsets whose widths add up to 44 (2, 2,
						// 2, 14, 2, 3, 9, 9, 1); a null or shorter key throws here and the outer
						// catch only prints it.
						input.setValue(chaveAcesso.substring(2, 4),"I_NFYEAR");
						input.setValue(chaveAcesso.substring(4, 6),"I_NFMONTH");
						input.setValue(chaveAcesso.substring(6, 20),"I_STCD1");
						input.setValue(chaveAcesso.substring(20, 22),"I_MODEL");
						input.setValue(chaveAcesso.substring(22, 25),"I_SERIE");
						input.setValue(chaveAcesso.substring(25, 34),"I_NFNUM9");
						input.setValue(chaveAcesso.substring(34, 43),"I_DOCNUM9");
						input.setValue(chaveAcesso.substring(43, 44),"I_CDV");
						
						// With a null nrMsgEnvio the I_CODE field stays unset; run always passes
						// "999".
						if (nrMsgEnvio != null){
						input.setValue(String.valueOf(nrMsgEnvio), "I_CODE");
						}
						
						input.setValue("000000000000000", "I_AUTHCODE");
						input.setValue("2", "I_MSGTYP");
	
						// Dumping the RFC table as XML is optional and its failure is only logged,
						// so client.execute still runs.
						try {
							if (paramProperties.getTipoArmazenamento().equals(
									"2")) {
								PrintWriter writer = null;
								try {
									writer = new PrintWriter(paramProperties
											.getPastaArmazenamento()
											+ "\\"
											+ new SimpleDateFormat("yyyyMMddHHmmss")
													.format(new Date())
											+ "RFCRET.xml");
									
									writer
											.println(input.toXML());
								} finally {
									if (writer != null) writer.close();
								}
								logger.info("Arquivo de retorno armazenado em: "
										+ paramProperties.getPastaArmazenamento());
							}
						} catch (Exception ex) {
							logger.info("Erro ao exportar estrutura XML-SAP (retorno): "
									+ ex.getMessage());
						}
	
						// Executa a função
						client.execute(function);
						logger.info("Nota Enviada ao SAP.");
	
	
					} catch (Exception ex) {
						// A connect or execute failure is printed and swallowed, so the caller
						// still deletes the temporary files; the finally always disconnects.
						ex.printStackTrace();
					} finally {
						// Disconnect from SAP
						client.disconnect();
					}
				}
			}
			
		}
	}
	

	/**
	 * Writes a return only for TXT output, with the input file name unchanged; other output types
	 * produce no file.
	 */
	private void GeraRetornoCTE(RetEnvioCTe result, EnvioIntegracao objEnvio)
			throws IOException {
		
		Logger logger = Logger.getLogger(this.getClass().getName());
		
		if (objEnvio.getTpIntegraSaida() == TipoIntegracao.TXT) {

			RetornoCTE.gerarTxtEnvio(dirSaida, objEnvio.getNomeArquivo(), result);

			logger.severe(paramProperties.getVersaoIntegrador()+" - "
					+ result.getStatus().toString()+" - "+result.getMsg());

		
		}
		
		
		
	}

	/**
	 * Same as GeraRetornoCTE but for a CTeOS result, also through RetornoCTE.gerarTxtEnvio.
	 */
	private void GeraRetornoCTEOS(RetEnvioCTeOS result, EnvioIntegracao objEnvio)
			throws IOException {
		
		Logger logger = Logger.getLogger(this.getClass().getName());
		
		if (objEnvio.getTpIntegraSaida() == TipoIntegracao.TXT) {

			RetornoCTE.gerarTxtEnvio(dirSaida, objEnvio.getNomeArquivo(), result);

			logger.severe(paramProperties.getVersaoIntegrador()+" - "
					+ result.getStatus().toString()+" - "+result.getMsg());
		
		}
		
		
	}

	
	/**
	 * Writes a TXT return only, naming it with Util.gerarNomeArquivo applied to the upper-cased
	 * input name.
	 */
	private void GeraRetornoMDFE(RetEnvioMdfe result, EnvioIntegracao objEnvio)
			throws IOException {
		
		Logger logger = Logger.getLogger(this.getClass().getName());
		
		if (objEnvio.getTpIntegraSaida() == TipoIntegracao.TXT) {

			RetornoMDFE.gerarRetornoEnvio(dirSaida, br.com.alnevan.util.cte.Util.gerarNomeArquivo(objEnvio.getNomeArquivo().toUpperCase()), result);

			logger.severe(paramProperties.getVersaoIntegrador()+" - "
					+ result.getStatus().toString()+" - "+result.getMensagem());
		
		}
		
		
	}
	
	
	/**
	 * Writes a TXT return only; the status is turned into text with String.valueOf rather than
	 * toString.
	 */
	private void GeraRetornoNFSE(RetEnvioRps result, EnvioIntegracao objEnvio)
			throws IOException {
		
		Logger logger = Logger.getLogger(this.getClass().getName());
		
		if (objEnvio.getTpIntegraSaida() == TipoIntegracao.TXT) {

			RetornoNFSE.gerarRetornoEnvio(dirSaida, br.com.alnevan.util.cte.Util.gerarNomeArquivo(objEnvio.getNomeArquivo().toUpperCase()), result);

			logger.severe(paramProperties.getVersaoIntegrador()+" - "
					+ result.getStatus()+" - "+result.getMensagem());
		
		}
		
		
	}
	
	
	/**
	 * Outer loop never ends; each pass handles one item, and the inner loop repeats it while
	 * nextObject is false.
	 */
	@Override
	public void run() {
		
		Logger logger = Logger.getLogger(this.getClass().getName());
		
		String nomeFile = "";
		
		while (true) {

			// The item stays in objEnvio for every retry, so each attempt resends the same
			// document.
			EnvioIntegracao objEnvio = (EnvioIntegracao) bReenvio.Get();

			nextObject = false;

			// enquanto estiver reprocessando automaticamente, insiste sempre no
			// mesmo objeto
			while (nextObject == false) {

				try {

					logger.info("Reenviando arquivo " +objEnvio.getNomeArquivo());

					Object result = null;

					String statusWS = "";
					
					String idRecibo = "";
					String msgRet = "";

					TipoOBJ tpOBJ = null;
					
					nomeFile = objEnvio.getNomeArquivo();
					
					// Each instanceof test picks the port for its document type; an object
					// matching none leaves result null and statusWS empty, so no return is written
					// but the markers are still deleted and the item is dropped.
					if (objEnvio.getObjEnvio() instanceof Nf) {

						result = portWsNFE.enviar((Nf) objEnvio
								.getObjEnvio());

						statusWS = ((RetEnvioNFe) result).getStatus().toString();
						msgRet = ((RetEnvioNFe) result).getMsg();
						tpOBJ = TipoOBJ.NFE;
					}
					
					if (objEnvio.getObjEnvio() instanceof CTe) {
						
						result = portWsCTE.enviar((CTe) objEnvio.getObjEnvio());
						
						statusWS = ((RetEnvioCTe) result).getStatus().toString();
						msgRet = ((RetEnvioCTe) result).getMsg();
						tpOBJ = TipoOBJ.CTE;
					}
					
					if (objEnvio.getObjEnvio() instanceof CTeOS) {
						
						
						// The exclusion keeps a CTeSubstituto that also passes the CTeNormal test
						// from being registered as normal as well as substitute.
						if (objEnvio.getObjEnvio() instanceof CTeNormal && !(objEnvio.getObjEnvio() instanceof CTeSubstituto)) {
						
						result = portWsCTEOS.registrarCteOsNormal((CTeNormal) objEnvio.getObjEnvio());

						statusWS = ((RetEnvioCTeOS) result).getStatus().toString();
						msgRet = ((RetEnvioCTeOS) result).getMsg();
						tpOBJ = TipoOBJ.CTEOS;
						}
						
						if (objEnvio.getObjEnvio() instanceof CTeSubstituto) {
						
							result = portWsCTEOS.registrarCteOsSubstituto((CTeSubstituto) objEnvio.getObjEnvio());

							statusWS = ((RetEnvioCTeOS) result).getStatus().toString();
							msgRet = ((RetEnvioCTeOS) result).getMsg();
							tpOBJ = TipoOBJ.CTEOS;
							}
						
						if (objEnvio.getObjEnvio() instanceof CTeAnulacao) {
							
							result = portWsCTEOS.registrarCteOsAnulacao((CTeAnulacao) objEnvio.getObjEnvio());

							statusWS = ((RetEnvioCTeOS) result).getStatus().toString();
							msgRet = ((RetEnvioCTeOS) result).getMsg();
							tpOBJ = TipoOBJ.CTEOS;
							}
						
						if (objEnvio.getObjEnvio() instanceof CTeComplemento) {
							
							result = portWsCTEOS.registrarCteOsComplemento((CTeComplemento) objEnvio.getObjEnvio());

							statusWS = ((RetEnvioCTeOS) result).getStatus().toString();
							msgRet = ((RetEnvioCTeOS) result).getMsg();
							tpOBJ = TipoOBJ.CTEOS;
							}
						
					}

					if (objEnvio.getObjEnvio() instanceof Mdfe) {

						result = ifaceMdfe.enviarManifesto((Mdfe) objEnvio.getObjEnvio());

						statusWS = ((RetEnvioMdfe) result).getStatus().toString();
						msgRet = ((RetEnvioMdfe) result).getMensagem();
						tpOBJ = TipoOBJ.MDFE;
					}
					
					if (objEnvio.getObjEnvio() instanceof Rps) {

						result = ifaceNfse.enviarRps((Rps) objEnvio.getObjEnvio());

						statusWS = String.valueOf(((RetEnvioRps) result).getStatus());
						msgRet = ((RetEnvioRps) result).getMensagem();
						tpOBJ = TipoOBJ.NFSE;
					}
					
					// Reached only when the send returned; any later IOException resets the flag
					// through InsereBufferReenvio, while other exceptions leave it true and the
					// item is not retried.
					nextObject = true;

					// These five status texts all count as accepted and produce a recibo; any
					// other text, including an empty one, goes to the rejection branch.
					if (statusWS.equals("SUCESSO") || statusWS.equals("ERRO_NF_JA_AUTORIZADA")
							|| statusWS.equals("ERRO_CT_JA_AUTORIZADO") || statusWS.equals("100")
							|| statusWS.equals("503")){
						
						logger.info("SUCESSO - " + msgRet);
						logger.info("ID Envio: " + idRecibo);
						
						if (tpOBJ == TipoOBJ.NFE) idRecibo = ((RetEnvioNFe) result).getId().toString();
						if (tpOBJ == TipoOBJ.CTE) idRecibo = ((RetEnvioCTe) result).getId().toString();
						if (tpOBJ == TipoOBJ.CTEOS) idRecibo = ((RetEnvioCTeOS) result).getId().toString();
						if (tpOBJ == TipoOBJ.MDFE) idRecibo = String.valueOf(((RetEnvioMdfe) result).getNumero());
						if (tpOBJ == TipoOBJ.NFSE) idRecibo = String.valueOf(((RetEnvioRps) result).getNumero());
						
						logger.info("ID Envio: " + idRecibo);
						
						// The receipt id must parse as an Integer; a non-numeric id throws here,
						// after nextObject was set, so the item is abandoned with its .REE and
						// .ren files still in place.
						ReciboEnvio objRec = new ReciboEnvio(Integer
								.parseInt(idRecibo), nomeFile);

						objRec.setTpOBJ(tpOBJ);

						objRec.setTpIntegracao(objEnvio.getTpIntegraSaida());

						objRec.setNrChaveAcesso(objEnvio.getNrChaveAcesso());
						
						objRec.setNrReferencia(objEnvio.getIdObj());
						
						// Extra recibo fields depend on the type: Nf sets lock from its series,
						// while Mdfe, Rps and CTeOS set CNPJ, number and series; a plain CTe gets
						// none.
						if (objEnvio.getObjEnvio() instanceof Nf) {
							Nf objLido = (Nf) objEnvio.getObjEnvio();
							objRec.setLock(Integer.parseInt(objLido.getSerie().toString()));
						}

						if (objEnvio.getObjEnvio() instanceof Mdfe) {
							Mdfe objLido = (Mdfe) objEnvio.getObjEnvio();
							
							objRec.setCnpj(objLido.getEmitente().getCnpj());
							objRec.setNumero(String.valueOf(objLido.getNumero()));
							objRec.setSerie(String.valueOf(objLido.getSerie()));
						
						}
						
						if (objEnvio.getObjEnvio() instanceof Rps) {
							Rps objLido = (Rps) objEnvio.getObjEnvio();
							
							objRec.setCnpj(objLido.getPrestador().getCnpj());
							objRec.setNumero(String.valueOf(objLido.getNumero()));
							objRec.setSerie(String.valueOf(objLido.getSerie()));
						
						}

						if (objEnvio.getObjEnvio() instanceof CTeOS) {
							CTeOS objLido = (CTeOS) objEnvio.getObjEnvio();
							objRec.setCnpj(objLido.getEmitente().getCnpj());
							objRec.setNumero(String.valueOf(objLido.getNrConhecimento()));
							objRec.setSerie(String.valueOf(objLido.getNrSerie()));
						}
						
						// The .REC file is written before the recibo enters bRetorno, and the
						// temporary files are deleted only after both succeed; an IOException here
						// makes the whole send repeat.
						SerializeObjectRecibo(objRec);

						bRetorno.Set(objRec);

						DeleteTmpFile(objEnvio);

						logger.info("ID armazenado");
							
					} else {

						// Somente grava log de reenvio para NFE

						if (result instanceof RetEnvioNFe) {
							
							logger.info(paramProperties.getVersaoIntegrador()+" - "
									+ ((RetEnvioNFe) result).getMsg());
							
							Nf objNf = (Nf) objEnvio.getObjEnvio();

							GeraLogEnvioNFE(objNf.getEmitente().getNrCnpj(),
									objNf.getNumeroDocumentoFiscal(), objNf
											.getSerie(), objNf.getNrReferencia(),
									((RetEnvioNFe) result).getMsg());

							// The "999" becomes I_CODE in the SAP return when SAP output is
							// configured.
							GeraRetornoNFE(((RetEnvioNFe) result), null, objEnvio, "999");
							
							DeleteTmpFile(objEnvio);
						}

						if (result instanceof RetEnvioCTe) {
							
							GeraRetornoCTE(((RetEnvioCTe) result), objEnvio);

							DeleteTmpFile(objEnvio);
						}

						if (result instanceof RetEnvioCTeOS) {
							
							GeraRetornoCTEOS(((RetEnvioCTeOS) result), objEnvio);

							DeleteTmpFile(objEnvio);
						}
						
						if (result instanceof RetEnvioMdfe) {
													
							GeraRetornoMDFE(((RetEnvioMdfe) result), objEnvio);

							DeleteTmpFile(objEnvio);
						}
						
						if (result instanceof RetEnvioRps) {
													
							GeraRetornoNFSE(((RetEnvioRps) result), objEnvio);

							DeleteTmpFile(objEnvio);
						}
					}
					
					// Both the .REE and .ren markers sharing the input file's base name are
					// removed only after a pass completes without an exception. After a failure
					// they stay in place while the item is retried.
					DeleteReeFile(objEnvio.getPathFileArquivo());
					DeleteRenFile(objEnvio.getPathFileArquivo());
					
				} catch (ConnectException e) {
					logger.severe("Erro de conexão: "+objEnvio.getNomeArquivo()+" - " + e.getMessage());
					try {
						// Connection, unknown-host and other I/O failures all reset nextObject, so
						// the same item is resent after the pause.
						InsereBufferReenvio(objEnvio);
					} catch (IOException ex) {
						logger.severe("Erro ao acionar contingência. "+ ex.getMessage());
					}
					
				} catch (UnknownHostException e) {
					logger.severe("Host desconhecido: "+objEnvio.getNomeArquivo()+" - " + e.getMessage());
					try {
						InsereBufferReenvio(objEnvio);
					} catch (IOException ex) {
						logger.severe("Erro ao acionar contingência. "+ ex.getMessage());
					}
					
				} catch (IOException e) {
					logger.severe("Erro de I/O: "+objEnvio.getNomeArquivo()+" - " + e.getMessage());
					try {
						InsereBufferReenvio(objEnvio);
					} catch (IOException ex) {
						logger.severe("Erro ao acionar contingência. "+ ex.getMessage());
					}
					
				} catch (Exception ex) {
					// Any other exception is only logged; whether the item is retried depends on
					// whether nextObject was already set to true before the failure.
					if (ex.getMessage() != null)
						logger.severe("Erro geral no envio: "+objEnvio.getNomeArquivo()+" - " + ex.getMessage());
					else
						logger.severe("Erro geral no envio (getCause): "+objEnvio.getNomeArquivo()+" - " + ex.getCause());
				}
				
				try {
					// Thread.sleep takes milliseconds, and any exception from the pause, such as
					// an interrupt, is ignored.
					if (tReenvio != 0) Thread.sleep(tReenvio);
				}
				catch (Exception ex){}
				
			}
		}
	}

	

}
