package br.com.alnevan.monitor;

import br.com.alnevan.cte.emissao.CTe;
import br.com.alnevan.cte.emissao.RetEnvioCTe;
import br.com.alnevan.cte.emissao.WSEmissao;
import br.com.alnevan.cteos.emissao.CTeAnulacao;
import br.com.alnevan.cteos.emissao.CTeComplemento;
import br.com.alnevan.cteos.emissao.CTeNormal;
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
import br.com.alnevan.nfe.StatusEnvio;
import br.com.alnevan.nfe.WSSaidaNF;
import br.com.alnevan.nfe.admin.WSAdmin;
import br.com.alnevan.retorno.ReciboEnvio;
import br.com.alnevan.retorno.RetornoCTE;
import br.com.alnevan.retorno.RetornoMDFE;
import br.com.alnevan.retorno.RetornoNFE;
import br.com.alnevan.retorno.RetornoNFSE;
import br.com.alnevan.sap.model.FunctionFactory;
import br.com.alnevan.util.Parametros;
import br.com.alnevan.util.nfe.Util;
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
 * Consumidor de arquivos
 * 
 */
public class ConsumidorEnvio implements Runnable {
	private BufferDB sharedLocation;
	private String dirSaida;
	private String dirEntrada;
	public WSSaidaNF portWsNFE;
	public WSAdmin portWSAdmin;
	public br.com.alnevan.cte.admin.WSAdmin portWSAdminCte;
	public WSEmissao portWsCTE;
	public WSEmissaoOs emissaoOs;
	public BufferDB bRetorno;
	private TipoIntegracao tipoSaida;
	private BufferDB bReenvio;
	private Boolean usaContingencia;
	private BufferDB bImpContingencia;
	private Parametros paramProperties;
	private BufferDB bConsulta;
	private MDFeInterface ifaceMdfe;
	private NFSeInterface ifaceNfse;

	/**
	 * Construtor para o consumidor do buffer
	 * 
	 * @param shared
	 *            - Shared buffer to take characters from
	 * @param saida
	 *            - Diretorio de saida
	 * @param entrada
	 *            - Diretorio de entrada
	 * @param portNFE
	 *            - Porta do WS de NF-e
	 * @param portAdmin
	 *            - Porta do WS de Admin
	 * @param portCTE
	 *            - Porta do WS de CT-e
	 * @param bufferRetorno
	 *            - Relacao do ID de retorno com o arquivo
	 * @param tpSaida
	 *            - Determina que tipo de retorno sera gerado
	 * @param bufferReenvio
	 *            - Relacao dos arquivo que podem ser reenviados
	 * @param impContingencia
	 *            - Se para gerar contingencia
	 * @param bufferImpressao
	 *            - Relacao de objetos que devem ser impressos em contingencia
	 * @param param
	 *            - Seta os parametros para o consumidor
	 * @param portAdminCte
	 *            - Porta do WS de Admin de CT-e
	 * @param bufferConsulta
	 *            - Relacao de objetos que devem ser consultados
	 */
	public ConsumidorEnvio(BufferDB shared, String saida, String entrada, WSSaidaNF portNFE, WSAdmin portAdmin, WSEmissao portCTE, BufferDB bufferRetorno, TipoIntegracao tpSaida, 
			BufferDB bufferReenvio, Boolean impContingencia, BufferDB bufferImpressao, Parametros param,
			br.com.alnevan.cte.admin.WSAdmin portAdminCte, BufferDB bufferConsulta) {
		sharedLocation = shared;
		dirSaida = saida;
		dirEntrada = entrada;
		portWsNFE = portNFE;
		portWsCTE = portCTE;
		portWSAdmin = portAdmin;
		bRetorno = bufferRetorno;
		tipoSaida = tpSaida;
		bReenvio = bufferReenvio;
		usaContingencia = impContingencia;
		bImpContingencia = bufferImpressao;
		paramProperties = param;
		portWSAdminCte = portAdminCte;
		bConsulta = bufferConsulta;
	}
	
	/**
	 * Construtor para o consumidor do buffer
	 * 
	 * @param shared
	 *            - Shared buffer to take characters from
	 * @param saida
	 *            - Diretorio de saida
	 * @param entrada
	 *            - Diretorio de entrada
	 * @param portNFE
	 *            - Porta do WS de NF-e
	 * @param portAdmin
	 *            - Porta do WS de Admin
	 * @param portCTE
	 *            - Porta do WS de CT-e
	 * @param bufferRetorno
	 *            - Relacao do ID de retorno com o arquivo
	 * @param tpSaida
	 *            - Determina que tipo de retorno sera gerado
	 * @param bufferReenvio
	 *            - Relacao dos arquivo que podem ser reenviados
	 * @param impContingencia
	 *            - Se para gerar contingencia
	 * @param bufferImpressao
	 *            - Relacao de objetos que devem ser impressos em contingencia
	 * @param param
	 *            - Seta os parametros para o consumidor
	 * @param portAdminCte
	 *            - Porta do WS de Admin de CT-e
	 * @param bufferConsulta
	 *            - Relacao de objetos que devem ser consultados
	 * @param ifaceMdfe
	 *            - Interface de envio de MDF-e
	 */
	public ConsumidorEnvio(BufferDB shared, String saida, String entrada, WSSaidaNF portNFE, WSAdmin portAdmin, WSEmissao portCTE, BufferDB bufferRetorno, TipoIntegracao tpSaida, 
			BufferDB bufferReenvio, Boolean impContingencia, BufferDB bufferImpressao, Parametros param,
			br.com.alnevan.cte.admin.WSAdmin portAdminCte, BufferDB bufferConsulta,			
			MDFeInterface ifaceMdfe) {
		sharedLocation = shared;
		dirSaida = saida;
		dirEntrada = entrada;
		portWsNFE = portNFE;
		portWsCTE = portCTE;
		portWSAdmin = portAdmin;
		bRetorno = bufferRetorno;
		tipoSaida = tpSaida;
		bReenvio = bufferReenvio;
		usaContingencia = impContingencia;
		bImpContingencia = bufferImpressao;
		paramProperties = param;
		portWSAdminCte = portAdminCte;
		bConsulta = bufferConsulta;
		this.ifaceMdfe = ifaceMdfe;
	}
	
	/**
	 * Construtor para o consumidor do buffer
	 * 
	 * @param shared
	 *            - Shared buffer to take characters from
	 * @param saida
	 *            - Diretorio de saida
	 * @param entrada
	 *            - Diretorio de entrada
	 * @param portNFE
	 *            - Porta do WS de NF-e
	 * @param portAdmin
	 *            - Porta do WS de Admin
	 * @param portCTE
	 *            - Porta do WS de CT-e
	 * @param bufferRetorno
	 *            - Relacao do ID de retorno com o arquivo
	 * @param tpSaida
	 *            - Determina que tipo de retorno sera gerado
	 * @param bufferReenvio
	 *            - Relacao dos arquivo que podem ser reenviados
	 * @param impContingencia
	 *            - Se para gerar contingencia
	 * @param bufferImpressao
	 *            - Relacao de objetos que devem ser impressos em contingencia
	 * @param param
	 *            - Seta os parametros para o consumidor
	 * @param portAdminCte
	 *            - Porta do WS de Admin de CT-e
	 * @param bufferConsulta
	 *            - Relacao de objetos que devem ser consultados
	 * @param ifaceNfse
	 *            - Interface de envio de NFS-e
	 */
	public ConsumidorEnvio(BufferDB shared, String saida, String entrada, WSSaidaNF portNFE, WSAdmin portAdmin, WSEmissao portCTE, BufferDB bufferRetorno, TipoIntegracao tpSaida, 
			BufferDB bufferReenvio, Boolean impContingencia, BufferDB bufferImpressao, Parametros param,
			br.com.alnevan.cte.admin.WSAdmin portAdminCte, BufferDB bufferConsulta,			
			NFSeInterface ifaceNfse) {
		sharedLocation = shared;
		dirSaida = saida;
		dirEntrada = entrada;
		portWsNFE = portNFE;
		portWsCTE = portCTE;
		portWSAdmin = portAdmin;
		bRetorno = bufferRetorno;
		tipoSaida = tpSaida;
		bReenvio = bufferReenvio;
		usaContingencia = impContingencia;
		bImpContingencia = bufferImpressao;
		paramProperties = param;
		portWSAdminCte = portAdminCte;
		bConsulta = bufferConsulta;
		this.ifaceNfse = ifaceNfse;
	}
	
	/**
	 * CTE-OS - Construtor para o consumidor do buffer
	 * 
	 * @param sharedLocation
	 *            - Shared buffer to take characters from
	 * @param dirSaida
	 *            - Diretorio de saida
	 * @param dirEntrada
	 *            - Diretorio de entrada
	 * @param portWSAdminCte
	 *            - Porta do WS de Admin de CT-e
	 * @param emissaoOs
	 *            - Porta do WS de emissao de CT-e OS
	 * @param bRetorno
	 *            - Relacao do ID de retorno com o arquivo
	 * @param tipoSaida
	 *            - Determina que tipo de retorno sera gerado
	 * @param bReenvio
	 *            - Relacao dos arquivo que podem ser reenviados
	 * @param usaContingencia
	 *            - Se para gerar contingencia
	 * @param bImpContingencia
	 *            - Relacao de objetos que devem ser impressos em contingencia
	 * @param paramProperties
	 *            - Seta os parametros para o consumidor
	 * @param bConsulta
	 *            - Relacao de objetos que devem ser consultados
	 */
	public ConsumidorEnvio(BufferDB sharedLocation, String dirSaida, String dirEntrada, br.com.alnevan.cte.admin.WSAdmin portWSAdminCte,
			WSEmissaoOs emissaoOs, BufferDB bRetorno, TipoIntegracao tipoSaida, BufferDB bReenvio, Boolean usaContingencia,
			BufferDB bImpContingencia, Parametros paramProperties, BufferDB bConsulta) {
		this.sharedLocation = sharedLocation;
		this.dirSaida = dirSaida;
		this.dirEntrada = dirEntrada;
		this.portWSAdminCte = portWSAdminCte;
		this.emissaoOs = emissaoOs;
		this.bRetorno = bRetorno;
		this.tipoSaida = tipoSaida;
		this.bReenvio = bReenvio;
		this.usaContingencia = usaContingencia;
		this.bImpContingencia = bImpContingencia;
		this.paramProperties = paramProperties;
		this.bConsulta = bConsulta;
	}
	
	/**
	 * Retorna um nome de arquivo sem sua extensao
	 * 
	 * @param nomeFile
	 *            - nome do arquivo
	 * @return
	 */
	private String RetornaNomeSemExtensao(String nomeFile) {
		// The name must contain a dot. Without one, lastIndexOf returns -1 and substring throws
		// StringIndexOutOfBoundsException.
		return nomeFile.substring(0, nomeFile.lastIndexOf("."));
	}

	/**
	 * Registra no WS de Admin o log de erro do envio da NF-e
	 * 
	 * @param nrCnpj
	 * @param nrDocumentoFiscal
	 * @param nrSerie
	 * @param nrReferencia
	 * @param msg
	 */
	public void GeraLogEnvioNFE(String nrCnpj, Integer nrDocumentoFiscal, Short nrSerie, String nrReferencia, String msg ) {
		Logger logger = Logger.getLogger(this.getClass().getName());
		try {
			portWSAdmin.gerarLogErroEnvio(nrCnpj, nrDocumentoFiscal, nrSerie, nrReferencia, msg);
		// Erro de conexao com o WS
		} catch (WebServiceException e) {
			logger.severe(paramProperties.getVersaoIntegrador() + " - " + "Erro de conexão com o WebService: " + " - " + e.getMessage());
		} catch (Exception ex) {
			logger.severe(paramProperties.getVersaoIntegrador() + " - " + "Erro geral no envio: " + " - " + ex.getMessage() + " " + ex.getCause());
		}
		
	}
	
	/**
	 * Deleta arquivos temporarios
	 * 
	 * @param objEnvio
	 *            - Objeto para o envio
	 * @throws IOException
	 */
	private void DeleteTmpFile(EnvioIntegracao objEnvio) throws IOException {
		String nomeFilein = objEnvio.getPathFileArquivo();
		nomeFilein = nomeFilein.substring(0, nomeFilein.lastIndexOf("."));
		if (objEnvio.getTpIntegraEntrada() == TipoIntegracao.XML || objEnvio.getTpIntegraEntrada() == TipoIntegracao.XML_SEFAZ) {
			File file = new File(nomeFilein + ".TMX");
			file.delete();
		}
		if (objEnvio.getTpIntegraEntrada() == TipoIntegracao.TXT || objEnvio.getTpIntegraEntrada() == TipoIntegracao.TXT_SEFAZ) {
			File file = new File(nomeFilein + ".TMP");
			// For TXT input, deletion is attempted if the file still exists. A file that cannot
			// be deleted, for example because it is locked, is left in place.
			if (file.exists()) {
				file.delete();
			}

			File file2 = new File(nomeFilein + ".TMX");
			file2.delete();
		}
		// Database input leaves both a .BD file and a .BDK file, and both are removed.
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
	 * Faz a serializacao do objeto de recibo
	 * 
	 * @param obj
	 * @throws IOException
	 */
	private void SerializeObjectRecibo(ReciboEnvio obj) throws IOException {
		String nomeFilein = obj.getNomeArquivo();
		nomeFilein = nomeFilein.substring(0, nomeFilein.lastIndexOf("."));
		// The .REC file is written in dirEntrada, under the input file name with its extension
		// swapped.
		FileOutputStream fo = new FileOutputStream(dirEntrada + "/" + nomeFilein + ".REC");
		ObjectOutputStream oo = new ObjectOutputStream(fo);
		oo.writeObject(obj);
		oo.close();
	}

	/**
	 * Grava arquivo REE que e refente aos envios em contingencia
	 * 
	 * @param obj
	 *            - Objeto para o envio
	 * @throws IOException
	 */
	private void CriarREEFile(EnvioIntegracao obj) throws IOException {
		String nomeFilein = obj.getNomeArquivo();
		nomeFilein = nomeFilein.substring(0, nomeFilein.lastIndexOf("."));
		FileOutputStream fo = new FileOutputStream(dirEntrada + "/" + nomeFilein + ".REE");
		ObjectOutputStream oo = new ObjectOutputStream(fo);
		oo.writeObject(obj);
		oo.close();
	}

	/**
	 * Coloca o objeto como contingencia
	 * 
	 * @param obj
	 *            - Objeto para o envio
	 * @throws IOException
	 */
	private void AcionaContingencia(EnvioIntegracao obj) throws IOException {
		// The .REE file is always written, whether or not contingency is enabled. Only the flags
		// and the print buffer depend on usaContingencia.
		CriarREEFile(obj);
		if (usaContingencia) {
			// These casts set the payload back to itself and do not change the object. They only
			// fail if the runtime type differs from the one tested.
			if (obj.getObjEnvio() instanceof Nf) {
				Nf objNf = (Nf) obj.getObjEnvio();
				obj.setObjEnvio(objNf);
			}
			if (obj.getObjEnvio() instanceof CTe) {
				CTe objCt = (CTe) obj.getObjEnvio();
				obj.setObjEnvio(objCt);
			}
			if (obj.getObjEnvio() instanceof Mdfe) {
				Mdfe objMdfe = (Mdfe) obj.getObjEnvio();
				obj.setObjEnvio(objMdfe);
			}
			
			// The object goes into the print buffer before its flags are set, so the queued item
			// is the same instance and sees those flags only through the shared reference.
			bImpContingencia.Set(obj);
			obj.setObjEmContingencia(true);
			obj.setObjImpresso(true);
			bReenvio.Set(obj);
		} else {
			obj.setObjEmContingencia(false);
			obj.setObjImpresso(false);
			bReenvio.Set(obj);
		}
	}

	/**
	 * Gera o retorno para a Nota Fiscal de saida no SGI
	 * 
	 * @param result
	 *            - Retorno do envio
	 * @param resultConsulta
	 *            - Retorno este da consulta da Nota com a SEFAZ, este objeto so
	 *            sera retornado se ao analisar a NF no envio ja estiver
	 *            autorizada na SEFAZ
	 * @param objEnvio
	 *            - Objeto para o envio
	 * @throws IOException
	 */
	private void GeraRetornoNFE(RetEnvioNFe result, RetConsultaEnvioNFe resultConsulta, EnvioIntegracao objEnvio, String nrMsgEnvio) throws IOException {
		Logger logger = Logger.getLogger(this.getClass().getName());
		Nf objNF = (Nf) objEnvio.getObjEnvio();		
		result.setNrDocumentoReferente(objNF.getNrReferencia());
		result.setCnpjEmitente(objNF.getEmitente().getNrCnpj());
		result.setNrDocumento(objNF.getNumeroDocumentoFiscal().toString());
		result.setNrSerie(objNF.getSerie());
		// TXT
		if (objEnvio.getTpIntegraSaida() == TipoIntegracao.TXT) {
			// The output name is the upper-cased input name with every 'I' turned into 'O', so,
			// for example, "NFI001.TXT" becomes "NFO001.TXT". The XML branch below swaps only an
			// upper-case 'I', because it does not upper-case the name first.
			RetornoNFE.gerarTXT(dirSaida, RetornaNomeSemExtensao(objEnvio.getNomeArquivo().toUpperCase().replace('I', 'O')) + ".TXT", result);
			if(paramProperties.getTipoArmazenamentoRet().equals("2")) {
				RetornoNFE.gerarTXT(paramProperties.getPastaArmazenamentoRet(), RetornaNomeSemExtensao(objEnvio.getNomeArquivo().toUpperCase().replace('I', 'O')) + ".TXT", result);
			}
			logger.severe(paramProperties.getVersaoIntegrador() + " - " + result.getStatus().toString() + " - " + result.getMsg());
		}
		// XML
		if (objEnvio.getTpIntegraSaida() == TipoIntegracao.XML || objEnvio.getTpIntegraSaida() == TipoIntegracao.XML_SEFAZ) {
			if (objEnvio.getTpIntegraSaida() == TipoIntegracao.XML) {
				RetornoNFE.gerarXML_Integra(dirSaida, RetornaNomeSemExtensao(objEnvio.getNomeArquivo().replace('I', 'O')) + ".XML", resultConsulta, result, objEnvio.getNrChaveAcesso());	
			}
			if (objEnvio.getTpIntegraSaida() == TipoIntegracao.XML_SEFAZ) {
				// In XML_SEFAZ mode, a validation error whose message starts with "Rejeição" turns
				// into a query: the item is placed in bConsulta, and no XML is written in this
				// call.
				if (result.getStatus().equals(StatusEnvio.ERRO_VALIDACAO) && result.getMsg().startsWith("Rejeição")) {
					EnvioConsulta objEnv = new EnvioConsulta();				
					Nf objLido = (Nf) objEnvio.getObjEnvio();				
					objEnv.setNrCnpj(objLido.getEmitente().getNrCnpj());
					objEnv.setNrDocumento(objLido.getNumeroDocumentoFiscal());
					objEnv.setNrIe(objLido.getEmitente().getIe());
					objEnv.setNrSerie(objLido.getSerie());
					objEnv.setUsuario(objLido.getUsuarioEmitente());
					objEnvio.setObjEnvio(objEnv);
					bConsulta.Set(objEnvio);
				} else {
					RetornoNFE.gerarXML_SEFAZ(paramProperties.getDataOut(), RetornaNomeSemExtensao(objEnvio.getNomeArquivo().replace('I', 'O')) + ".XML", resultConsulta, result, objEnvio);
				}
			}
			// Storage type "2" keeps a second copy of the return in the storage folder. In
			// XML_SEFAZ mode this copy is written even when the item was sent for a query above.
			if(paramProperties.getTipoArmazenamentoRet().equals("2")) {
				if (objEnvio.getTpIntegraSaida() == TipoIntegracao.XML) {
					RetornoNFE.gerarXML_Integra(paramProperties.getPastaArmazenamentoRet(), RetornaNomeSemExtensao(objEnvio.getNomeArquivo().replace('I', 'O')) + ".XML", resultConsulta, result, objEnvio.getNrChaveAcesso());
				}
				if (objEnvio.getTpIntegraSaida() == TipoIntegracao.XML_SEFAZ) {
					RetornoNFE.gerarXML_SEFAZ(paramProperties.getPastaArmazenamentoRet(), RetornaNomeSemExtensao(objEnvio.getNomeArquivo().replace('I', 'O')) + ".XML", resultConsulta, result, objEnvio);
				}
			}
			logger.severe(paramProperties.getVersaoIntegrador() + " - " + result.getStatus().toString() + " - " + result.getMsg());
		}
		// SAP
		if (objEnvio.getTpIntegraSaida() == TipoIntegracao.SAP) {
			// An error about a missing issuing user is never sent back to SAP.
			if (paramProperties.getSapGeraRetSapErros() && result.getMsg().indexOf("O usuário emitente não foi informado") == -1) {
				JCO.Client client = JCO.createClient(
						paramProperties.getSapClient(), paramProperties.getSapUser(), paramProperties.getSapPassword(), 
						paramProperties.getSapLanguage(), paramProperties.getSapHost(), paramProperties.getSapNumProg());
				try {
					client.connect();
					logger.info("Conectado ao SAP");		
					IRepository repository = JCO.createRepository("REP", client);
					JCO.Function function = FunctionFactory.createFunctionRetornoNFE(repository);
					JCO.Table input = function.getTableParameterList().getTable("CH_XMLTAB");
					input.appendRow();
					String chaveAcesso = objEnvio.getNrChaveAcesso();
					Nf objNf = (Nf) objEnvio.getObjEnvio();
					input.setValue(objNf.getNrReferencia(), "I_DOCNUM");
					// Splits the 44-digit access key by fixed positions, for example 0–2 is the
					// region and 43–44 is the check digit. A key shorter than 44 characters throws
					// StringIndexOutOfBoundsException, which the catch below only prints.
					input.setValue(chaveAcesso.substring(0, 2), "I_REGIO");
					input.setValue(chaveAcesso.substring(2, 4), "I_NFYEAR");
					input.setValue(chaveAcesso.substring(4, 6), "I_NFMONTH");
					input.setValue(chaveAcesso.substring(6, 20), "I_STCD1");
					input.setValue(chaveAcesso.substring(20, 22), "I_MODEL");
					input.setValue(chaveAcesso.substring(22, 25), "I_SERIE");
					input.setValue(chaveAcesso.substring(25, 34), "I_NFNUM9");
					input.setValue(chaveAcesso.substring(34, 43), "I_DOCNUM9");
					input.setValue(chaveAcesso.substring(43, 44), "I_CDV");
					if (nrMsgEnvio != null) {
						input.setValue(String.valueOf(nrMsgEnvio), "I_CODE");
					}
					input.setValue("000000000000000", "I_AUTHCODE");
					input.setValue("2", "I_MSGTYP");					
					// A failure while exporting the debug XML is only logged, so the RFC still
					// runs.
					try {
						if (paramProperties.getTipoArmazenamento().equals("2")) {
							PrintWriter writer = null;
							try {
								writer = new PrintWriter(paramProperties.getPastaArmazenamento() + "\\" + (new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())) + "RFCRET.xml");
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
					client.execute(function);
					logger.info("Nota Enviada ao SAP.");
				} catch (Exception ex) {
					ex.printStackTrace();
				} finally {
					// Disconnects even when connect or execute fails, so the SAP session never
					// stays open.
					client.disconnect();
				}
			}
		}
	}
	
	/**
	 * Gera o retorno para o CT-e de saida
	 * 
	 * @param result
	 *            - Retorno do WS de CT-e
	 * @param objEnvio
	 *            - Objeto para o envio
	 * @throws IOException
	 */
	private void GeraRetornoCTE(RetEnvioCTe result, EnvioIntegracao objEnvio) throws IOException {
		Logger logger = Logger.getLogger(this.getClass().getName());
		// TXT
		if (objEnvio.getTpIntegraSaida() == TipoIntegracao.TXT) {
			// CT-e and CT-e OS errors go to the CT-e admin service only when the status is not
			// SUCESSO. The return file is always written.
			RetornoCTE.gerarTxtEnvio(dirSaida, objEnvio.getNomeArquivo(), result);
			if (!result.getStatus().equals(br.com.alnevan.cte.emissao.StatusEnvio.SUCESSO)) {
				br.com.alnevan.util.cte.Util.GeraLogEnvioCTE(portWSAdminCte, result.getCnpjEmitente(), Util.StringToInteger(result.getNrDocumento()), result.getNrSerie(), result.getNrReferencia(), "INTEGRADOR: " + objEnvio.getNomeArquivo() + ". Mensagem: "
						+ result.getMsg());
			}
			logger.severe(paramProperties.getVersaoIntegrador() + " - " + result.getStatus().toString() + " - " + result.getMsg());
		}
		// XML
		if (objEnvio.getTpIntegraSaida() == TipoIntegracao.XML_SEFAZ) {
			RetornoCTE.gerarXML_SEFAZ(dirSaida, objEnvio.getNomeArquivo(), objEnvio, result);
			if (!result.getStatus().equals(br.com.alnevan.cte.emissao.StatusEnvio.SUCESSO)) {
				br.com.alnevan.util.cte.Util.GeraLogEnvioCTE(portWSAdminCte, result.getCnpjEmitente(), Util.StringToInteger(result.getNrDocumento()), result.getNrSerie(), result.getNrReferencia(), "INTEGRADOR: " + objEnvio.getNomeArquivo() + ". Mensagem: "
						+ result.getMsg());
			}
			logger.severe(paramProperties.getVersaoIntegrador() + " - " + result.getStatus().toString() + " - " + result.getMsg());
		}
	}
	
	/**
	 * Gera o retorno para o CT-e OS de saida
	 * 
	 * @param result
	 *            - Retorno do WS de CT-e OS
	 * @param objEnvio
	 *            - Objeto para o envio
	 * @throws IOException
	 */
	private void GeraRetornoCTEOS(RetEnvioCTeOS result, EnvioIntegracao objEnvio) throws IOException {
		Logger logger = Logger.getLogger(this.getClass().getName());
		// TXT
		if (objEnvio.getTpIntegraSaida() == TipoIntegracao.TXT) {
			RetornoCTE.gerarTxtEnvio(dirSaida, objEnvio.getNomeArquivo(), result);
			
			if (!result.getStatus().equals(br.com.alnevan.cteos.emissao.StatusEnvio.AUTORIZADO)) {
				br.com.alnevan.util.cte.Util.GeraLogEnvioCTE(portWSAdminCte, result.getCnpjEmitente(), Util.StringToInteger(result.getNrDocumento()), result.getNrSerie(), result.getNrReferencia(), "INTEGRADOR: " + objEnvio.getNomeArquivo() + ". Mensagem: "
						+ result.getMsg());
			}
			logger.severe(paramProperties.getVersaoIntegrador() + " - " + result.getStatus().toString() + " - " + result.getMsg());
		}
		// XML
		if (objEnvio.getTpIntegraSaida() == TipoIntegracao.XML_SEFAZ) {
			RetornoCTE.gerarXML_SEFAZ(dirSaida, objEnvio.getNomeArquivo(), objEnvio, result);
			if (!result.getStatus().equals(br.com.alnevan.cteos.emissao.StatusEnvio.AUTORIZADO)) {
				br.com.alnevan.util.cte.Util.GeraLogEnvioCTE(portWSAdminCte, result.getCnpjEmitente(), Util.StringToInteger(result.getNrDocumento()), result.getNrSerie(), result.getNrReferencia(), "INTEGRADOR: " + objEnvio.getNomeArquivo() + ". Mensagem: "
						+ result.getMsg());
			}
			logger.severe(paramProperties.getVersaoIntegrador() + " - " + result.getStatus().toString() + " - " + result.getMsg());
		}
	}

	/**
	 * Gera o retorno para o MDF-e de saida
	 * 
	 * @param result
	 *            - Retorno do WS de MDF-e
	 * @param objEnvio
	 *            - Objeto para o envio
	 * @throws IOException
	 */
	private void GeraRetornoMDFE(RetEnvioMdfe result, EnvioIntegracao objEnvio) throws IOException {
		Logger logger = Logger.getLogger(this.getClass().getName());
		// TXT
		if (objEnvio.getTpIntegraSaida() == TipoIntegracao.TXT) {
			RetornoMDFE.gerarRetornoEnvio(dirSaida, br.com.alnevan.util.cte.Util.gerarNomeArquivo(objEnvio.getNomeArquivo().toUpperCase()), result);
			logger.severe(paramProperties.getVersaoIntegrador() + " - " + result.getStatus().toString() + " - " + result.getMensagem());
		}
	}
	
	/**
	 * Gera o retorno para o NFSE de saida
	 * 
	 * @param result
	 *            - Retorno do WS de NFSE
	 * @param objEnvio
	 *            - Objeto para o envio
	 * @throws IOException
	 */
	private void GeraRetornoNFSE(RetEnvioRps result, EnvioIntegracao objEnvio) throws IOException {
		Logger logger = Logger.getLogger(this.getClass().getName());
		// TXT
		if (objEnvio.getTpIntegraSaida() == TipoIntegracao.TXT) {
			RetornoNFSE.gerarRetornoEnvio(dirSaida, br.com.alnevan.util.cte.Util.gerarNomeArquivo(objEnvio.getNomeArquivo().toUpperCase()), result);
			logger.severe(paramProperties.getVersaoIntegrador() + " - " + result.getStatus() + " - " + result.getMensagem());
		}
	}
	

	@Override
	public void run() {
		Logger logger = Logger.getLogger(this.getClass().getName());
		String nomeFile = "";
		String statusWS = "";
		// Never returns: each pass takes one EnvioIntegracao from sharedLocation, sends it by the
		// type of its payload, then routes the outcome to the receipt, query or return buffers.
		// Any exception ends only the current item, never the loop.
		while (true) {
			// A fresh instance is made before Get so the catch blocks always have a non-null
			// object to hand to AcionaContingencia. If Get itself throws, contingency runs on this
			// empty object and not on a real item.
			EnvioIntegracao objEnvio = new EnvioIntegracao();			
			try {
				objEnvio = (EnvioIntegracao) sharedLocation.Get();
				nomeFile = objEnvio.getNomeArquivo();
				logger.info(paramProperties.getVersaoIntegrador() + " - " + "Enviando arquivo " + objEnvio.getNomeArquivo());
				Object result = null;
				String idRecibo = "";
				String msgRet = "";				
				TipoOBJ tpOBJ = null;
				if (objEnvio.getObjEnvio() instanceof Nf) {	
					if (paramProperties.getValidaCaracteres() == true) {
						logger.info(paramProperties.getVersaoIntegrador() + " - " + "Retirando caracteres especiais...");
						Util.retiraCaracteres((Nf) objEnvio.getObjEnvio(), paramProperties.getCaracteresPermitidos());
					}					
					// A missing issuing user is filled with the default user before sending. MDF-e
					// and RPS get no such default.
					if (((Nf) objEnvio.getObjEnvio()).getUsuarioEmitente() == null) {
						logger.info(paramProperties.getVersaoIntegrador() + " - " + "Setando usuário padrão...");
						((Nf) objEnvio.getObjEnvio()).setUsuarioEmitente(paramProperties.getUsuarioPadraoGeral());						
					}
					logger.info(paramProperties.getVersaoIntegrador() + " - " + "Comunicando com o WebService...");
					result = portWsNFE.enviar((Nf) objEnvio.getObjEnvio());
					statusWS = ((RetEnvioNFe) result).getStatus().toString();
					msgRet = ((RetEnvioNFe) result).getMsg();
					tpOBJ = TipoOBJ.NFE;
				}

				if (objEnvio.getObjEnvio() instanceof CTe) {
					if (paramProperties.getValidaCaracteres() == true) {
						logger.info(paramProperties.getVersaoIntegrador() + " - " + "Retirando caracteres especiais...");
						Util.retiraCaracteres((CTe) objEnvio.getObjEnvio(), paramProperties.getCaracteresPermitidos());
					}
					if (((CTe) objEnvio.getObjEnvio()).getUsuarioEmitente() == null) {
						logger.info(paramProperties.getVersaoIntegrador() + " - " + "Setando usuário padrão...");
						((CTe) objEnvio.getObjEnvio()).setUsuarioEmitente(paramProperties.getUsuarioPadraoGeral());						
					}
					logger.info(paramProperties.getVersaoIntegrador() + " - " + "Comunicando com o WebService...");
					result = portWsCTE.enviar((CTe) objEnvio.getObjEnvio());
					statusWS = ((RetEnvioCTe) result).getStatus().toString();
					msgRet = ((RetEnvioCTe) result).getMsg();
					tpOBJ = TipoOBJ.CTE;
				}
				
				if (objEnvio.getObjEnvio() instanceof CTeNormal && !(objEnvio.getObjEnvio() instanceof CTeSubstituto)) {
					if (paramProperties.getValidaCaracteres() == true) {
						logger.info(paramProperties.getVersaoIntegrador() + " - " + "Retirando caracteres especiais...");
						Util.retiraCaracteres((CTeNormal) objEnvio.getObjEnvio(), paramProperties.getCaracteresPermitidos());
					}
					if (((CTeNormal) objEnvio.getObjEnvio()).getUsuarioEmitente() == null) {
						logger.info(paramProperties.getVersaoIntegrador() + " - " + "Setando usuário padrão...");
						((CTeNormal) objEnvio.getObjEnvio()).setUsuarioEmitente(paramProperties.getUsuarioPadraoGeral());						
					}
					logger.info(paramProperties.getVersaoIntegrador() + " - " + "Comunicando com o WebService...");
					result = emissaoOs.registrarCteOsNormal((CTeNormal) objEnvio.getObjEnvio());
					statusWS = ((RetEnvioCTeOS) result).getStatus().toString();
					msgRet = ((RetEnvioCTeOS) result).getMsg();
					tpOBJ = TipoOBJ.CTEOS;
				}
				
				if (objEnvio.getObjEnvio() instanceof CTeSubstituto) {
					if (paramProperties.getValidaCaracteres() == true) {
						logger.info(paramProperties.getVersaoIntegrador() + " - " + "Retirando caracteres especiais...");
						Util.retiraCaracteres((CTeSubstituto) objEnvio.getObjEnvio(), paramProperties.getCaracteresPermitidos());
					}
					if (((CTeSubstituto) objEnvio.getObjEnvio()).getUsuarioEmitente() == null) {
						logger.info(paramProperties.getVersaoIntegrador() + " - " + "Setando usuário padrão...");
						((CTeSubstituto) objEnvio.getObjEnvio()).setUsuarioEmitente(paramProperties.getUsuarioPadraoGeral());						
					}
					logger.info(paramProperties.getVersaoIntegrador() + " - " + "Comunicando com o WebService...");
					result = emissaoOs.registrarCteOsSubstituto((CTeSubstituto) objEnvio.getObjEnvio());
					statusWS = ((RetEnvioCTeOS) result).getStatus().toString();
					msgRet = ((RetEnvioCTeOS) result).getMsg();
					tpOBJ = TipoOBJ.CTEOS;
				}
				
				if (objEnvio.getObjEnvio() instanceof CTeAnulacao) {
					if (paramProperties.getValidaCaracteres() == true) {
						logger.info(paramProperties.getVersaoIntegrador() + " - " + "Retirando caracteres especiais...");
						Util.retiraCaracteres((CTeAnulacao) objEnvio.getObjEnvio(), paramProperties.getCaracteresPermitidos());
					}
					if (((CTeAnulacao) objEnvio.getObjEnvio()).getUsuarioEmitente() == null) {
						logger.info(paramProperties.getVersaoIntegrador() + " - " + "Setando usuário padrão...");
						((CTeAnulacao) objEnvio.getObjEnvio()).setUsuarioEmitente(paramProperties.getUsuarioPadraoGeral());						
					}
					logger.info(paramProperties.getVersaoIntegrador() + " - " + "Comunicando com o WebService...");
					result = emissaoOs.registrarCteOsAnulacao((CTeAnulacao) objEnvio.getObjEnvio());
					statusWS = ((RetEnvioCTeOS) result).getStatus().toString();
					msgRet = ((RetEnvioCTeOS) result).getMsg();
					tpOBJ = TipoOBJ.CTEOS;
				}
				
				if (objEnvio.getObjEnvio() instanceof CTeComplemento) {
					if (paramProperties.getValidaCaracteres() == true) {
						logger.info(paramProperties.getVersaoIntegrador() + " - " + "Retirando caracteres especiais...");
						Util.retiraCaracteres((CTeComplemento) objEnvio.getObjEnvio(), paramProperties.getCaracteresPermitidos());
					}
					if (((CTeComplemento) objEnvio.getObjEnvio()).getUsuarioEmitente() == null) {
						logger.info(paramProperties.getVersaoIntegrador() + " - " + "Setando usuário padrão...");
						((CTeComplemento) objEnvio.getObjEnvio()).setUsuarioEmitente(paramProperties.getUsuarioPadraoGeral());						
					}
					logger.info(paramProperties.getVersaoIntegrador() + " - " + "Comunicando com o WebService...");
					result = emissaoOs.registrarCteOsComplemento((CTeComplemento) objEnvio.getObjEnvio());
					statusWS = ((RetEnvioCTeOS) result).getStatus().toString();
					msgRet = ((RetEnvioCTeOS) result).getMsg();
					tpOBJ = TipoOBJ.CTEOS;
				}

				if (objEnvio.getObjEnvio() instanceof Mdfe) {
					if (paramProperties.getValidaCaracteres() == true) {
						logger.info(paramProperties.getVersaoIntegrador() + " - " + "Retirando caracteres especiais...");
						Util.retiraCaracteres((Mdfe) objEnvio.getObjEnvio(), paramProperties.getCaracteresPermitidos());
					}					
					logger.info(paramProperties.getVersaoIntegrador() + " - " + "Comunicando com o WebService...");
					// ifaceMdfe is set only by the MDF-e constructor. With any other constructor
					// it is null, and an Mdfe payload ends in a NullPointerException caught by the
					// general catch.
					result = ifaceMdfe.enviarManifesto((Mdfe) objEnvio.getObjEnvio());
					statusWS = ((RetEnvioMdfe) result).getStatus().toString();
					msgRet = ((RetEnvioMdfe) result).getMensagem();
					tpOBJ = TipoOBJ.MDFE;
				}
				
				if (objEnvio.getObjEnvio() instanceof Rps) {
					if (paramProperties.getValidaCaracteres() == true) {
						logger.info(paramProperties.getVersaoIntegrador() + " - " + "Retirando caracteres especiais...");
						Util.retiraCaracteres((Rps) objEnvio.getObjEnvio(), paramProperties.getCaracteresPermitidos());
					}
					logger.info(paramProperties.getVersaoIntegrador() + " - " + "Comunicando com o WebService...");
					// ifaceNfse is set only by the NFS-e constructor. With any other constructor
					// it is null, and an Rps payload ends in a NullPointerException caught by the
					// general catch.
					result = ifaceNfse.enviarRps((Rps) objEnvio.getObjEnvio());
					statusWS = String.valueOf(((RetEnvioRps) result).getStatus());
					msgRet = ((RetEnvioRps) result).getMensagem();
					tpOBJ = TipoOBJ.NFSE;
				}
				
				// Se teve sucesso
				if (statusWS.equals("SUCESSO") || 
						statusWS.equals("ERRO_NF_JA_AUTORIZADA") || 
						statusWS.equals("ERRO_CT_JA_AUTORIZADO") || 
						statusWS.equals("100") || 
						statusWS.equals("503")) {
					logger.info(paramProperties.getVersaoIntegrador() + " - " + "SUCESSO" + " - " + msgRet);
					if(tpOBJ == TipoOBJ.NFE) {
						idRecibo = ((RetEnvioNFe) result).getId().toString();
					}
					if(tpOBJ == TipoOBJ.CTE) {
						idRecibo = ((RetEnvioCTe) result).getId().toString();
					}
					
					if(tpOBJ == TipoOBJ.CTEOS) {
						idRecibo = ((RetEnvioCTeOS) result).getId().toString();
					}
					
					if(tpOBJ == TipoOBJ.MDFE) {
						idRecibo = String.valueOf(((RetEnvioMdfe) result).getNumero());
					}
					
					if(tpOBJ == TipoOBJ.NFSE) {
						idRecibo = String.valueOf(((RetEnvioRps) result).getNumero());
					}
					
					logger.info(paramProperties.getVersaoIntegrador() + " - " + "ID Envio: " + idRecibo);					
					// idRecibo must parse as an int. An id or number that is empty or too large
					// throws NumberFormatException, which falls to the general catch: no receipt
					// is written and the temporary files stay in place.
					ReciboEnvio objRec = new ReciboEnvio(Integer.parseInt(idRecibo), nomeFile);
					objRec.setTpOBJ(tpOBJ);
					objRec.setTpIntegracao(objEnvio.getTpIntegraSaida());
					objRec.setNrChaveAcesso(objEnvio.getNrChaveAcesso());					
					objRec.setNrReferencia(objEnvio.getIdObj());
					
					if (objEnvio.getObjEnvio() instanceof Nf) {
						Nf objLido = (Nf) objEnvio.getObjEnvio();
						// The NF-e series is stored as the receipt lock value.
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
					
					if (objEnvio.getObjEnvio() instanceof CTeNormal) {
						CTeNormal objLido = (CTeNormal) objEnvio.getObjEnvio();
						objRec.setCnpj(objLido.getEmitente().getCnpj());
						objRec.setNumero(String.valueOf(objLido.getNrConhecimento()));
						objRec.setSerie(String.valueOf(objLido.getNrSerie()));
					}
					
					if (objEnvio.getObjEnvio() instanceof CTeSubstituto) {
						CTeSubstituto objLido = (CTeSubstituto) objEnvio.getObjEnvio();
						objRec.setCnpj(objLido.getEmitente().getCnpj());
						objRec.setNumero(String.valueOf(objLido.getNrConhecimento()));
						objRec.setSerie(String.valueOf(objLido.getNrSerie()));
					}
					
					if (objEnvio.getObjEnvio() instanceof CTeAnulacao) {
						CTeAnulacao objLido = (CTeAnulacao) objEnvio.getObjEnvio();
						objRec.setCnpj(objLido.getEmitente().getCnpj());
						objRec.setNumero(String.valueOf(objLido.getNrConhecimento()));
						objRec.setSerie(String.valueOf(objLido.getNrSerie()));
					}
					
					if (objEnvio.getObjEnvio() instanceof CTeComplemento) {
						CTeComplemento objLido = (CTeComplemento) objEnvio.getObjEnvio();
						objRec.setCnpj(objLido.getEmitente().getCnpj());
						objRec.setNumero(String.valueOf(objLido.getNrConhecimento()));
						objRec.setSerie(String.valueOf(objLido.getNrSerie()));
					}	
					
					// The receipt is written to disk as .REC before it is queued in bRetorno, and
					// the temporary files are deleted only after both steps. If serialization
					// fails, the IOException catch moves the item into contingency.
					SerializeObjectRecibo(objRec);
					bRetorno.Set(objRec);
					DeleteTmpFile(objEnvio);
					logger.info(paramProperties.getVersaoIntegrador() + " - " + "ID armazenado");
				} else if (statusWS.equals("DENEGADA")) {
				
					EnvioConsulta objEnv = new EnvioConsulta();				
					Nf objLido = (Nf) objEnvio.getObjEnvio();				
					objEnv.setNrCnpj(objLido.getEmitente().getNrCnpj());
					objEnv.setNrDocumento(objLido.getNumeroDocumentoFiscal());
					objEnv.setNrIe(objLido.getEmitente().getIe());
					objEnv.setNrSerie(objLido.getSerie());
					objEnv.setUsuario(objLido.getUsuarioEmitente());					
					objEnvio.setObjEnvio(objEnv);										
					bConsulta.Set(objEnvio);
				
				} else {
					// On failure, the return file is produced only for the result type that
					// actually came back. If no branch above matched the payload, result stays
					// null, statusWS keeps the value from the previous pass, and nothing is
					// produced here.
					if (result instanceof RetEnvioNFe) {
						logger.info(paramProperties.getVersaoIntegrador() + " - " + ((RetEnvioNFe) result).getMsg());
						Nf objNf = (Nf) objEnvio.getObjEnvio();
						GeraLogEnvioNFE(objNf.getEmitente().getNrCnpj(), objNf.getNumeroDocumentoFiscal(), objNf.getSerie(), objNf.getNrReferencia(), ((RetEnvioNFe) result).getMsg());						
						// "999" is sent as the I_CODE message number in the SAP return.
						GeraRetornoNFE((RetEnvioNFe) result, null, objEnvio, "999");
						DeleteTmpFile(objEnvio);
					}
					if (result instanceof RetEnvioCTe) {
						GeraRetornoCTE((RetEnvioCTe) result, objEnvio);
						DeleteTmpFile(objEnvio);
					}
					if (result instanceof RetEnvioCTeOS) {
						GeraRetornoCTEOS((RetEnvioCTeOS) result, objEnvio);
						DeleteTmpFile(objEnvio);
					}
					if (result instanceof RetEnvioMdfe) {
						GeraRetornoMDFE((RetEnvioMdfe) result, objEnvio);
						DeleteTmpFile(objEnvio);
					}
					if (result instanceof RetEnvioRps) {
						GeraRetornoNFSE((RetEnvioRps) result, objEnvio);
						DeleteTmpFile(objEnvio);
					}
				}
			} catch (ConnectException e) {
				logger.severe(paramProperties.getVersaoIntegrador() + " - " + "Erro de conexão: " + " - " + e.getMessage());
				try {
					AcionaContingencia(objEnvio);
				} catch (IOException exClose) {
					logger.severe(paramProperties.getVersaoIntegrador() + " - " + "Erro ao acionar contingência. " + exClose.getMessage());
				}
			// Erro de conexao com o WS
			} catch (WebServiceException e) {
				logger.severe(paramProperties.getVersaoIntegrador() + " - " + "Erro de conexão com o WebService: " + " - " + e.getMessage());
				try {
					AcionaContingencia(objEnvio);
				} catch (IOException exClose) {
					logger.severe(paramProperties.getVersaoIntegrador() + " - " + "Erro ao acionar contingência. " + exClose.getMessage());
				}
			// Host desconhecido
			} catch (UnknownHostException e) {
				logger.severe(paramProperties.getVersaoIntegrador() + " - " + "Host desconhecido: " + " - " + e.getMessage());
				try {
					AcionaContingencia(objEnvio);
				} catch (IOException exClose) {
					logger.severe(paramProperties.getVersaoIntegrador() + " - " + "Erro ao acionar contingência. " + exClose.getMessage());
				}
				// Erro IO
			} catch (IOException e) {
				logger.severe(paramProperties.getVersaoIntegrador() + " - " + "Erro de I/O: " + " - " + e.getMessage());
				try {
					AcionaContingencia(objEnvio);
				} catch (IOException exClose) {
					logger.severe(paramProperties.getVersaoIntegrador() + " - " + "Erro ao acionar contingência. " + exClose.getMessage());
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				logger.severe(paramProperties.getVersaoIntegrador() + " - " + "Erro geral no envio: " + " - " + ex.getMessage() + " " + ex.getCause());
			}
		}
	}
}
