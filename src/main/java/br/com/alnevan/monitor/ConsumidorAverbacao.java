/*
 * Runs as a worker that endlessly takes queued integration items from a shared BufferDB and, for
 * AverbacaoCTE payloads, calls the registration web service and records its answer. Each item goes
 * through the same steps. Special characters are stripped if configured. averbar or cancelar is
 * called with the payload's access key, chosen by its tipo. A text return is written to the
 * data-out folder, plus a second copy when the storage type is "2". Finally the item's temporary
 * files are deleted. Any failure is logged and the loop moves on to the next item.
 */
package br.com.alnevan.monitor;

import br.com.alnevan.cte.admin.WSAdmin;
import br.com.alnevan.cte.averbacao.RetAverbacao;
import br.com.alnevan.cte.averbacao.WSAverbacao;
import br.com.alnevan.enumerations.TipoIntegracao;
import br.com.alnevan.retorno.RetornoCTE;
import br.com.alnevan.util.Parametros;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xml.cte.V200.AverbacaoCTE;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

public class ConsumidorAverbacao implements Runnable {

    private BufferDB sharedLocation;

    private String dirSaida;
    private String dirEntrada;

    public WSAverbacao portWsAverbacao;
    public WSAdmin portWsAdmin;

    private Parametros paramProperties;

    public ConsumidorAverbacao(BufferDB shared, String saida, String entrada, WSAdmin portAdmin, Parametros param, WSAverbacao portAverbacaoCTE) {
        this.sharedLocation = shared;
        this.dirSaida = saida;
        this.dirEntrada = entrada;
        this.portWsAdmin = portAdmin;
        this.portWsAverbacao = portAverbacaoCTE;
        this.paramProperties = param;
    }

    /**
     * Removes the working copies left beside the input file. The text after the last "." is cut,
     * so "/in/abc.xml" becomes "/in/abc", and XML input then deletes "/in/abc.TMX". TXT input
     * removes .TMP and .TMX, BANCO removes .BD and .BDK, and SAP removes .SAP1; any other type
     * deletes nothing. A path with no "." makes substring(0, -1) throw, which run logs as a
     * general error.
     */
    private void DeleteTmpFile(EnvioIntegracao objEnvio) throws IOException {

        String nomeFilein = objEnvio.getPathFileArquivo();
        nomeFilein = nomeFilein.substring(0, nomeFilein.lastIndexOf("."));

        File file;

        if (objEnvio.getTpIntegraEntrada() == TipoIntegracao.XML) {
            file = new File(nomeFilein + ".TMX");
            file.delete();
        }

        if (objEnvio.getTpIntegraEntrada() == TipoIntegracao.TXT) {
            file = new File(nomeFilein + ".TMP");
            file.delete();

            file = new File(nomeFilein + ".TMX");
            file.delete();
        }

        if (objEnvio.getTpIntegraEntrada() == TipoIntegracao.BANCO) {
            file = new File(nomeFilein + ".BD");
            file.delete();

            file = new File(nomeFilein + ".BDK");
            file.delete();
        }

        if (objEnvio.getTpIntegraEntrada() == TipoIntegracao.SAP) {
            file = new File(nomeFilein + ".SAP1");
            file.delete();
        }
    }

    @Override
    public void run() {

        Logger logger = Logger.getLogger(this.getClass().getName());
        String nomeFile = "";
        String pathFile = "";

        // Never exits; each pass handles one item, and the try sits inside the loop so one failing
        // item does not stop the worker.
        while (true) {
            EnvioIntegracao objEnvio = new EnvioIntegracao();

            objEnvio = (EnvioIntegracao) sharedLocation.Get();

            try {

                nomeFile = objEnvio.getNomeArquivo();
                pathFile = objEnvio.getPathFileArquivo();

                Object result = null;

                // Items with any other payload type are taken off the buffer and dropped, with no
                // web service call, no output and no temp-file deletion.
                if (objEnvio.getObjEnvio() instanceof br.com.alnevan.xml.cte.V200.AverbacaoCTE) {

                    logger.info("Enviando arquivo " + nomeFile);

                    if (paramProperties.getValidaCaracteres()) {
                        logger.info(paramProperties.getVersaoIntegrador() + " - " + "Retirando caracteres especiais...");
                        Util.retiraCaracteres((br.com.alnevan.xml.cte.V200.AverbacaoCTE) objEnvio.getObjEnvio(), paramProperties.getCaracteresPermitidos());
                    }

                    br.com.alnevan.xml.cte.V200.AverbacaoCTE obj = (br.com.alnevan.xml.cte.V200.AverbacaoCTE) objEnvio.getObjEnvio();
                    logger.info(paramProperties.getVersaoIntegrador() + " - " + "Comunicando com o webservice...");
                    RetAverbacao retWS = null;

                    // A tipo other than AVERBAR or CANCELAR leaves retWS null, which the check
                    // below turns into an exception.
                    switch (obj.getTipo()) {
                        case AVERBAR:
                            result = portWsAverbacao.averbar(((br.com.alnevan.xml.cte.V200.AverbacaoCTE) obj).getChaveAcesso());
                            retWS = (RetAverbacao) result;
                            break;
                        case CANCELAR:
                            result = portWsAverbacao.cancelar(((br.com.alnevan.xml.cte.V200.AverbacaoCTE) obj).getChaveAcesso());
                            retWS = (RetAverbacao) result;
                            break;
                    }

                    if (retWS == null) {
                        throw new Exception("Erro ao obter retorno do WS de Averbação");
                    }

                    logger.info(paramProperties.getVersaoIntegrador() + " - " + retWS.getMensagem());

                    // The return is written before the temp files are removed, so if writing fails
                    // the IOException skips the deletion and the temp files remain.
                    RetornoCTE.gerarTxtAverbacao(paramProperties.getDataOut(), objEnvio.getNomeArquivo(), retWS);

                    // Storage type "2" sends a second copy of the same return to the storage
                    // folder.
                    if (paramProperties.getTipoArmazenamentoRet().equals("2")) {
                        RetornoCTE.gerarTxtAverbacao(paramProperties.getPastaArmazenamentoRet(), objEnvio.getNomeArquivo(), retWS);
                    }

                    DeleteTmpFile(objEnvio);

                    logger.info(paramProperties.getVersaoIntegrador() + " - " + objEnvio.getNomeArquivo() + " apagado.");

                }
            } catch (IOException exIO) {
                // nomeFile lives outside the try so both handlers can name the item; neither
                // handler puts the item back, so it is not retried.
                logger.severe("Erro ao gerar o arquivo: " + nomeFile + " - " + exIO.getMessage());
            } catch (Exception ex) {
                logger.severe("Erro geral no registro de averbação: " + nomeFile + " - " + ex.getMessage());
            }
        }
    }
}
