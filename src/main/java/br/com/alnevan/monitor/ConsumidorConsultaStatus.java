/*
 * Runs as a consumer thread that takes queued items from a BufferDB. For each NF-e service-status
 * request, it asks the NF-e web service for the service status using the emitter CNPJ and state
 * registration. It then hands the response to RetornoNFE.GeraRetornoConsultaStatusServico to write
 * the return. Other payload types are skipped, and any failure is logged so the loop moves on to
 * the next item.
 */
package br.com.alnevan.monitor;

import br.com.alnevan.enumerations.TipoOBJ;
import br.com.alnevan.nfe.RetStatusServico;
import br.com.alnevan.nfe.WSSaidaNF;
import br.com.alnevan.nfe.admin.WSAdmin;
import br.com.alnevan.retorno.RetornoNFE;
import br.com.alnevan.util.Parametros;
import br.com.alnevan.util.nfe.Util;

import java.io.IOException;
import java.util.logging.Logger;

public class ConsumidorConsultaStatus implements Runnable {

    private BufferDB sharedLocation;

    private String dirSaida;

    private String dirEntrada;

    public WSAdmin portWsAdmin;

    public WSSaidaNF portWsNFE;

    private Parametros paramProperties;

    public ConsumidorConsultaStatus(final BufferDB shared, final String saida, final String entrada, final WSSaidaNF portNFE, final WSAdmin portAdmin, final Parametros param) {

        this.sharedLocation = shared;
        this.dirSaida = saida;
        this.dirEntrada = entrada;
        this.portWsNFE = portNFE;
        this.portWsAdmin = portAdmin;
        this.paramProperties = param;
    }

    /**
     * Never returns; each item is processed inside its own try, so one failure does not stop the
     * thread.
     */
    public void run() {

        EnvioIntegracao objEnvio;
        Object result;

        Logger logger = Logger.getLogger(this.getClass().getName());
        String nomeFile = "";
        while (true) {
            result = null;
            objEnvio = new EnvioIntegracao();
            objEnvio = (EnvioIntegracao) this.sharedLocation.Get();

            try {
                nomeFile = objEnvio.getNomeArquivo();
                logger.info("Consulta de status: " + nomeFile);
                TipoOBJ tpOBJ = null;

                // Only Util.EnvConsultaStatus payloads are queried; any other item is passed over
                // after the log line above.
                if (objEnvio.getObjEnvio() instanceof Util.EnvConsultaStatus) {
                    logger.info(paramProperties.getVersaoIntegrador() + " - " + "Comunicando com o webservice...");
                    Util.EnvConsultaStatus obj = (Util.EnvConsultaStatus) objEnvio.getObjEnvio();
                    result = this.portWsNFE.consultarStatusServico(obj.cnpjEmitente, obj.nrIe);
                    tpOBJ = TipoOBJ.NFE;
                    RetStatusServico retStatusServico = (RetStatusServico) result;
                    RetornoNFE.GeraRetornoConsultaStatusServico(retStatusServico, objEnvio, paramProperties);
                }

            } catch (IOException exIO) {
                // IOException is logged as a file-generation error; web-service and other failures
                // fall to the general catch.
                logger.severe("Erro ao gerar o arquivo: " + nomeFile + " - " + exIO.getMessage());
            } catch (Exception ex) {
                logger.severe("Erro geral na consulta do status do servico: " + nomeFile + " - " + ex.getMessage());
            }
        }
    }
}
