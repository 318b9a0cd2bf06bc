/*
 * Runs as a consumer thread that endlessly takes queued EnvioIntegracao items from a BufferDB
 * shared with producers and handles only those carrying an AverbacaoCTE. Each one optionally has
 * disallowed characters stripped, is sent through CteInterface.averbar or cancelarAverbacao with
 * its access key, and the reply becomes a text return file in the output folder and, when storage
 * is SEMPRE, also in the storage folder. The input's temporary files are deleted only after that,
 * and any failure is logged before moving on.
 */
package br.com.alnevan.monitor;

import br.com.alnevan.enumerations.TipoIntegracao;
import br.com.alnevan.integracao.admin.config.Parametro;
import br.com.alnevan.integracao.admin.config.TipoArmazenamento;
import br.com.alnevan.integracao.cte.CteInterface;
import br.com.alnevan.integracao.interfaces.averbacao.dto.RetAverbacao;
import br.com.alnevan.retorno.RetornoCTE;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xml.cte.V200.AverbacaoCTE;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

public class ConsumidorAverbacao implements Runnable {
	private BufferDB sharedLocation;
	private Parametro paramProperties;

	public ConsumidorAverbacao(BufferDB shared, Parametro param) {
		sharedLocation = shared;
		paramProperties = param;
	}

	/**
	 * Cuts the last extension from the input path and deletes the temporary companions for its
	 * integration type, e.g. TXT input C:/in/A1.TXT removes C:/in/A1.TMP and C:/in/A1.TMX. The
	 * path must contain a dot or substring throws; File.delete results are ignored, so absent
	 * files are skipped silently.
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
		// Never exits: Get blocks until a producer queues an item, and the try below keeps one bad
		// item from ending the thread.
		while (true) {
			EnvioIntegracao objEnvio = new EnvioIntegracao();
			objEnvio = (EnvioIntegracao) sharedLocation.Get();

			try {
				nomeFile = objEnvio.getNomeArquivo();
				Object result = null;
				if (objEnvio.getObjEnvio() instanceof AverbacaoCTE) {
					logger.info("Enviando arquivo " + nomeFile);
					if (paramProperties.getValidaCaracteres()) {
						logger.info(paramProperties.getVersaoIntegrador() + " - Retirando caracteres especiais...");
						Util.retiraCaracteres((AverbacaoCTE) (objEnvio.getObjEnvio()),
								paramProperties.getCaracteresPermitidos());
					}
					AverbacaoCTE obj = (AverbacaoCTE) objEnvio.getObjEnvio();

					logger.info(paramProperties.getVersaoIntegrador() + " - Comunicando com o webservice...");
					RetAverbacao retWS1 = null;

					// Any type other than AVERBAR or CANCELAR leaves result null, which the check
					// below turns into an exception, so nothing is written or deleted.
					switch (obj.getTipo()) {
					case AVERBAR:
						result = CteInterface.averbar(paramProperties.getUrlbase(), paramProperties.getToken(),
								obj.getChaveAcesso());
						break;
					case CANCELAR:
						result = CteInterface.cancelarAverbacao(paramProperties.getUrlbase(), paramProperties.getToken(),
								obj.getChaveAcesso());
						break;
					default:
						break;
					}

					retWS1 = (RetAverbacao) result;

					if (retWS1 == null)
						throw new Exception("Erro ao obter retorno do WS de Averbação");

					logger.info(paramProperties.getVersaoIntegrador() + " - " + retWS1.getMensagem());
					RetornoCTE.gerarTxtAverbacao(paramProperties.getDataOut(), objEnvio.getNomeArquivo(), retWS1);
					if (paramProperties.getTipoArmazenamentoRet().equals(TipoArmazenamento.SEMPRE))
						RetornoCTE.gerarTxtAverbacao(paramProperties.getPastaArmazenamentoRet(),
								objEnvio.getNomeArquivo(), retWS1);
					// Reached only after the return files are written, so an IOException while
					// writing keeps the input's temporary files in place.
					DeleteTmpFile(objEnvio);
					logger.info(paramProperties.getVersaoIntegrador() + " - " + objEnvio.getNomeArquivo() + " apagado.");

				}
			} catch (IOException exIO) {
				logger.severe("Erro ao gerar o arquivo: " + nomeFile + " - " + exIO.getMessage());
			} catch (Exception ex) {
				logger.severe("Erro geral no registro de averbação: " + nomeFile + " - " +ex.getMessage());
			}
		}
	}
}
