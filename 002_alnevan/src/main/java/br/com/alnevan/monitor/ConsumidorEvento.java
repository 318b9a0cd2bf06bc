/*
 * Runs as a consumer thread that endlessly takes EnvioIntegracao items from a shared BufferDB and
 * dispatches on the payload type: NFe events, MDFe events, NFSe cancellations, CTe events and
 * CTe-OS events. Each branch may strip disallowed characters, fills in the default user where none
 * is set, calls the matching webservice and writes the reply as return files to the output folder
 * and, when storage is SEMPRE, to the storage folder, then deletes the input's temporary files.
 * Errors are caught per item and logged, so the loop continues.
 */
package br.com.alnevan.monitor;

import br.com.alnevan.enumerations.TipoEventoCTE;
import br.com.alnevan.enumerations.TipoIntegracao;
import br.com.alnevan.evento.cteos.dto.EventoCTEOS;
import br.com.alnevan.integracao.admin.config.Parametro;
import br.com.alnevan.integracao.admin.config.TipoArmazenamento;
import br.com.alnevan.integracao.cte.CteInterface;
import br.com.alnevan.integracao.interfaces.cte.dto.evento.EnvComprovante;
import br.com.alnevan.integracao.interfaces.nfe.NfeInterface;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.LocalDateTimeSerializer;
import br.com.alnevan.integracao.interfaces.nfe.dto.evento.RetEvento;
import br.com.alnevan.interfaces.MDFeInterface;
import br.com.alnevan.interfaces.NFSeInterface;
import br.com.alnevan.retorno.RetornoCTE;
import br.com.alnevan.retorno.RetornoMDFE;
import br.com.alnevan.retorno.RetornoNFE;
import br.com.alnevan.retorno.RetornoNFSE;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xml.cte.V200.EventoCTE;
import br.com.alnevan.xml.mdfe.evento.EventoMDFE;
import br.com.alnevan.xml.mdfe.evento.retorno.RetEnvioEventoMDFE;
import br.com.alnevan.xml.nfse.evento.EventoNFSE;
import br.com.alnevan.xml.nfse.evento.retorno.v100.RetEnvioCancelamentoNfse;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

public class ConsumidorEvento implements Runnable {
	private BufferDB sharedLocation;
	private Parametro paramProperties;
	private MDFeInterface ifaceMdfe;
	private NFSeInterface ifaceNfse;

	/**
	 * With this constructor neither interface is set, so only NFe, CTe and CTe-OS payloads can be
	 * sent; an MDFe or NFSe payload would fail on a null interface and be logged by the general
	 * catch.
	 */
	public ConsumidorEvento(BufferDB shared, Parametro param) {
		sharedLocation = shared;
		paramProperties = param;
	}
	/**
	 * Required for MDFe events, which are sent through ifaceMdfe.
	 */
	public ConsumidorEvento(BufferDB shared, Parametro param, MDFeInterface ifaceMdfe) {
		sharedLocation = shared;
		paramProperties = param;
		this.ifaceMdfe = ifaceMdfe;
	}
	/**
	 * Required for NFSe events, which are sent through ifaceNfse.
	 */
	public ConsumidorEvento(BufferDB shared, Parametro param, NFSeInterface ifaceNfse) {
		sharedLocation = shared;
		paramProperties = param;
		this.ifaceNfse = ifaceNfse;
	}

	/**
	 * Cuts the last extension from the input path and deletes the temporary files for its
	 * integration type, e.g. BANCO input /in/E1.TXT removes /in/E1.BD and /in/E1.BDK. A path with
	 * no dot makes substring throw.
	 */
	private void DeleteTmpFile(EnvioIntegracao objEnvio) throws IOException {
		String nomeFilein = objEnvio.getPathFileArquivo();
		nomeFilein = nomeFilein.substring(0, nomeFilein.lastIndexOf("."));
		if (objEnvio.getTpIntegraEntrada() == TipoIntegracao.XML) {
			File file = new File(nomeFilein + ".TMX");
			file.delete();
		}
		if (objEnvio.getTpIntegraEntrada() == TipoIntegracao.TXT) {
			File file = new File(nomeFilein + ".TMP");
			file.delete();
			file = new File(nomeFilein + ".TMX");
			file.delete();
		}
		if (objEnvio.getTpIntegraEntrada() == TipoIntegracao.BANCO) {
			File file = new File(nomeFilein + ".BD");
			file.delete();
			file = new File(nomeFilein + ".BDK");
			file.delete();
		}
		if (objEnvio.getTpIntegraEntrada() == TipoIntegracao.SAP) {
			File file = new File(nomeFilein + ".SAP1");
			file.delete();
		}
	}

	@Override
	public void run() {
		Logger logger = Logger.getLogger(this.getClass().getName());
		String nomeFile = "";
		// Never exits; Get blocks until an item is queued.
		while (true) {
			EnvioIntegracao objEnvio = new EnvioIntegracao();
			objEnvio = (EnvioIntegracao) sharedLocation.Get();

			try {
				nomeFile = objEnvio.getNomeArquivo();
				// Logged for every item before any type check; a payload matching none of the
				// independent if blocks below is logged and then dropped.
				logger.info("Enviando arquivo " + nomeFile);

				Object result = null;

				if (objEnvio.getObjEnvio() instanceof Util.EnvEvento) {

					// Fills in the default user only when usuario is null; an empty string is kept
					// as is.
					if (((Util.EnvEvento) objEnvio.getObjEnvio()).usuario == null) {
						logger.info(paramProperties.getVersaoIntegrador() + " - Setando usuário padrão...");
						((Util.EnvEvento) objEnvio.getObjEnvio()).usuario = paramProperties.getUsuarioPadraoGeral();
					}

					logger.info(paramProperties.getVersaoIntegrador() + " - Comunicando com o webservice...");
					// EnvEvento101 is tested here, inside the EnvEvento block, so those payloads
					// take the numeric event-type routing instead of the plain correction letter
					// path.
					if (objEnvio.getObjEnvio() instanceof Util.EnvEvento101) {
						Util.EnvEvento101 obj = (Util.EnvEvento101) objEnvio.getObjEnvio();

						// Normalises the type through an int so leading zeros drop, e.g. "004"
						// becomes "4" and "0999" becomes "999"; a non-numeric value throws
						// NumberFormatException, caught as a general error.
						obj.tpEvento = String.valueOf(Integer.parseInt(obj.tpEvento));

						// "0" registers a correction letter, "1" to "4" a manifestation using the
						// enum name of tpManifestacao, "999" a cancellation by access key; any
						// other value leaves result null.
						if (obj.tpEvento.equals("0")) {
							result = NfeInterface.registrarCartaCorrecao2(paramProperties.getUrlbase(),
									paramProperties.getToken(), obj.chaveAcesso, obj.dsDescricao);
						} else if (obj.tpEvento.equals("1") || obj.tpEvento.equals("2") || obj.tpEvento.equals("3")
								|| obj.tpEvento.equals("4")) {
							result = NfeInterface.registrarManifestacao(paramProperties.getUrlbase(),
									paramProperties.getToken(), obj.chaveAcesso, obj.cnpjEmitente,
									obj.tpManifestacao.name());
						} else if (obj.tpEvento.equals("999")) {
							result = NfeInterface.cancelarPorChaveAcesso(paramProperties.getUrlbase(),
									paramProperties.getToken(), obj.chaveAcesso, obj.dsDescricao);
						}
					} else if (objEnvio.getObjEnvio() instanceof Util.EnvEvento) {
						Util.EnvEvento obj = (Util.EnvEvento) objEnvio.getObjEnvio();
						result = NfeInterface.registrarCartaCorrecao2(paramProperties.getUrlbase(),
								paramProperties.getToken(), obj.chaveAcesso, obj.dsDescricao);
					}
					// NFe return handling is delegated to RetornoNFE.GeraRetornoEvento, which
					// receives the whole item and the parameters; this branch deletes no temporary
					// files itself.
					RetEvento retWs = (RetEvento) result;
					RetornoNFE.GeraRetornoEvento(retWs, objEnvio, paramProperties);
				}

				if (objEnvio.getObjEnvio() instanceof EventoMDFE) {
					if (paramProperties.getValidaCaracteres()) {
						logger.info(paramProperties.getVersaoIntegrador() + " - Retirando caracteres especiais...");
						Util.retiraCaracteres((EventoMDFE) objEnvio.getObjEnvio(),
								paramProperties.getCaracteresPermitidos());
					}
					EventoMDFE obj = (EventoMDFE) objEnvio.getObjEnvio();

					logger.info(paramProperties.getVersaoIntegrador() + " - Comunicando com o webservice...");
					result = ifaceMdfe.escolherEvento(obj);
					RetEnvioEventoMDFE retWS = (RetEnvioEventoMDFE) result;
					logger.info(paramProperties.getVersaoIntegrador() + " - " + retWS.getMensagem());
					RetornoMDFE.gerarRetornoEvento(paramProperties.getDataOut(),
							objEnvio.getNomeArquivo().toUpperCase().replace('I', 'O'), retWS);
					if (paramProperties.getTipoArmazenamentoRet().equals(TipoArmazenamento.SEMPRE))
						RetornoMDFE.gerarRetornoEvento(paramProperties.getPastaArmazenamentoRet(),
								objEnvio.getNomeArquivo().toUpperCase().replace('I', 'O'), retWS);
					DeleteTmpFile(objEnvio);
					logger.info(paramProperties.getVersaoIntegrador() + " - " + objEnvio.getNomeArquivo() + " apagado.");

				}

				if (objEnvio.getObjEnvio() instanceof EventoNFSE) {
					if (paramProperties.getValidaCaracteres()) {
						logger.info(paramProperties.getVersaoIntegrador() + " - Retirando caracteres especiais...");
						Util.retiraCaracteres((EventoNFSE) objEnvio.getObjEnvio(),
								paramProperties.getCaracteresPermitidos());
					}
					EventoNFSE obj = (EventoNFSE) objEnvio.getObjEnvio();

					logger.info(paramProperties.getVersaoIntegrador() + " - Comunicando com o webservice...");
					
					result = ifaceNfse.enviarCancelamento(obj);
					
					RetEnvioCancelamentoNfse retWS = (RetEnvioCancelamentoNfse) result;
					logger.info(paramProperties.getVersaoIntegrador() + " - " + retWS.getMensagem());
					RetornoNFSE.gerarRetornoEvento(paramProperties.getDataOut(),
							objEnvio.getNomeArquivo().replace('I', 'O'), retWS);
					if (paramProperties.getTipoArmazenamentoRet().equals(TipoArmazenamento.SEMPRE))
						RetornoNFSE.gerarRetornoEvento(paramProperties.getPastaArmazenamentoRet(),
								objEnvio.getNomeArquivo().replace('I', 'O'), retWS);
					DeleteTmpFile(objEnvio);
					logger.info(paramProperties.getVersaoIntegrador() + " - " + objEnvio.getNomeArquivo() + " apagado.");

				}

				if (objEnvio.getObjEnvio() instanceof EventoCTE) {
					if (paramProperties.getValidaCaracteres()) {
						logger.info(paramProperties.getVersaoIntegrador() + " - Retirando caracteres especiais...");
						Util.retiraCaracteres((EventoCTE) objEnvio.getObjEnvio(),
								paramProperties.getCaracteresPermitidos());
					}
					EventoCTE obj = (EventoCTE) objEnvio.getObjEnvio();

					logger.info(paramProperties.getVersaoIntegrador() + " - Comunicando com o webservice...");
					
					// Null or empty users both get the default, unlike the NFe branch, which
					// checks only null.
					if (obj.getUsuario() == null || obj.getUsuario().isEmpty()) {
						obj.setUsuario(paramProperties.getUsuarioPadraoGeral());
					}
					
					switch (obj.getTipoEvento()) {
					case MULTIMODAL:
						result = CteInterface.registrarMultimodal(paramProperties.getUrlbase(),
								paramProperties.getToken(), obj.getChaveAcesso(), obj.getDescricaoMultiModal(),
								obj.getDocumento());
						break;
					case CARTA_CORRECAO:
						result = CteInterface.registarCartaCorrecao(paramProperties.getUrlbase(),
								paramProperties.getToken(), obj.getChaveAcesso(), obj.getElementos());
						break;
					case CANCELAMENTO:
						result = CteInterface.cancelarPorChaveAcesso(paramProperties.getUrlbase(),
								paramProperties.getToken(), obj.getChaveAcesso(),
								obj.getJustificativaCancelamento());
						break;
					case COMP_ENTREGA:
						// If getCompEntrega is null an empty EnvComprovante is still sent; each
						// date is copied only when present.
						EnvComprovante env = new EnvComprovante();
						if (obj.getCompEntrega() != null) {
							env.setDocumentoRecebedor(obj.getCompEntrega().getnDoc());
							env.setNomeRecebedor(obj.getCompEntrega().getxNome());
							env.setLatitude(obj.getCompEntrega().getLat());
							env.setLongitude(obj.getCompEntrega().getLongi());
							env.setHash(obj.getCompEntrega().getHash());
							env.setNfes(obj.getCompEntrega().getNfes());
							// Converts the XML calendar to a Date, formats it with
							// FMTYYYYMMDDhhmmss and parses that text back into a date-time for the
							// request.
							if (obj.getCompEntrega().getDataHash() != null) {
								env.setDataHash(
										LocalDateTimeSerializer.parseDateTime(Util.formataData(obj.getCompEntrega().getDataHash()
												.toGregorianCalendar().getTime(), Util.FMTYYYYMMDDhhmmss)));
							}
							if (obj.getCompEntrega().getDtEntrega() != null) {
								env.setDataEntrega(LocalDateTimeSerializer.parseDateTime(Util.formataData(obj.getCompEntrega()
										.getDtEntrega().toGregorianCalendar().getTime(), Util.FMTYYYYMMDDhhmmss)));
							}
						}
						result = CteInterface.registarCompEntrega(paramProperties.getUrlbase(),
								paramProperties.getToken(), obj.getChaveAcesso(), env);
						break;
						
					case CANC_COMP_ENTREGA:
						result = CteInterface.registrarCancelamentoComprovanteEntrega(paramProperties.getUrlbase(), paramProperties.getToken(), obj.getChaveAcesso(), obj.getnProt());
						break;
					default:
						break;
					}

					// Cases not handled above leave result null, so getMensagem throws and the
					// general catch logs it; no return is written and temporary files remain.
					br.com.alnevan.integracao.interfaces.dto.RetEvento retWS = (br.com.alnevan.integracao.interfaces.dto.RetEvento) result;
					logger.info(paramProperties.getVersaoIntegrador() + " - " + retWS.getMensagem());

					// XML and XML_SEFAZ produce the same XML return, which also receives the URL,
					// token and original event; any other output type writes nothing, yet
					// temporary files are still deleted.
					switch (paramProperties.getTipoSaida()) {
					case TXT:
						RetornoCTE.gerarTxtEvento(paramProperties.getDataOut(), objEnvio.getNomeArquivo(), retWS);
						if (paramProperties.getTipoArmazenamentoRet().equals(TipoArmazenamento.SEMPRE))
							RetornoCTE.gerarTxtEvento(paramProperties.getPastaArmazenamentoRet(),
									objEnvio.getNomeArquivo(), retWS);
						break;
					case XML:
						RetornoCTE.gerarXMLEvento(paramProperties.getUrlbase(), paramProperties.getToken(),
								paramProperties.getDataOut(), objEnvio.getNomeArquivo(), retWS, obj);
						if (paramProperties.getTipoArmazenamentoRet().equals(TipoArmazenamento.SEMPRE))
							RetornoCTE.gerarXMLEvento(paramProperties.getUrlbase(), paramProperties.getToken(),
									paramProperties.getPastaArmazenamentoRet(), objEnvio.getNomeArquivo(), retWS, obj);
						break;
					case XML_SEFAZ:
						RetornoCTE.gerarXMLEvento(paramProperties.getUrlbase(), paramProperties.getToken(),
								paramProperties.getDataOut(), objEnvio.getNomeArquivo(), retWS, obj);
						if (paramProperties.getTipoArmazenamentoRet().equals(TipoArmazenamento.SEMPRE))
							RetornoCTE.gerarXMLEvento(paramProperties.getUrlbase(), paramProperties.getToken(),
									paramProperties.getPastaArmazenamentoRet(), objEnvio.getNomeArquivo(), retWS, obj);
						break;
					default:
						break;
					}
					DeleteTmpFile(objEnvio);
					logger.info(paramProperties.getVersaoIntegrador() + " - " + objEnvio.getNomeArquivo() + " apagado.");

				}

				if (objEnvio.getObjEnvio() instanceof EventoCTEOS) {
					if (paramProperties.getValidaCaracteres()) {
						logger.info(paramProperties.getVersaoIntegrador() + " - Retirando caracteres especiais...");
						Util.retiraCaracteres((EventoCTEOS) objEnvio.getObjEnvio(),
								paramProperties.getCaracteresPermitidos());
					}

					EventoCTEOS obj = (EventoCTEOS) objEnvio.getObjEnvio();

					logger.info(paramProperties.getVersaoIntegrador() + " - Comunicando com o webservice...");

					if (obj.getUsuario() == null || obj.getUsuario().isEmpty()) {
						obj.setUsuario(paramProperties.getUsuarioPadraoGeral());
					}

					// Only correction letters and cancellations set result; a GTV event or any
					// other type leaves it null, so the message call below throws and the item
					// ends in the general catch without output or deletion.
					if (obj.getTipoEvento() == TipoEventoCTE.CARTA_CORRECAO) {
						result = CteInterface.registarCartaCorrecao(paramProperties.getUrlbase(),
								paramProperties.getToken(), obj.getChaveAcesso(), obj.getElementos());
					}

					if (obj.getTipoEvento() == TipoEventoCTE.CANCELAMENTO) {
						result = CteInterface.cancelarPorChaveAcesso(paramProperties.getUrlbase(),
								paramProperties.getToken(), obj.getChaveAcesso(),
								obj.getJustificativaCancelamento());
					}

					if (obj.getTipoEvento() == TipoEventoCTE.GTV) {
					}

					br.com.alnevan.integracao.interfaces.dto.RetEvento retWS = (br.com.alnevan.integracao.interfaces.dto.RetEvento) result;
					logger.info(paramProperties.getVersaoIntegrador() + " - " + retWS.getMensagem());

					// CTe-OS replies are written only for TXT output.
					switch (paramProperties.getTipoSaida()) {
					case TXT:
						RetornoCTE.gerarTxtEvento(paramProperties.getDataOut(), objEnvio.getNomeArquivo(), retWS);
						if (paramProperties.getTipoArmazenamentoRet().equals(TipoArmazenamento.SEMPRE))
							RetornoCTE.gerarTxtEvento(paramProperties.getPastaArmazenamentoRet(),
									objEnvio.getNomeArquivo(), retWS);
						break;
					default:
						break;
					}
					DeleteTmpFile(objEnvio);
					logger.info(paramProperties.getVersaoIntegrador() + " - " + objEnvio.getNomeArquivo() + " apagado.");
				}

			} catch (IOException exIO) {
				// nomeFile is set at the start of each try, so the log names the item that failed.
				logger.severe("Erro ao gerar o arquivo: " + nomeFile + " - " + exIO.getMessage());
			} catch (Exception ex) {
				logger.severe("Erro geral no registro de evento: " + nomeFile + " - " + ex.getMessage());
			}
		}
	}
}
