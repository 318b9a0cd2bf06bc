/*
 * Starts a document integration service. It reads config/config.json into a Configuracoes, starts
 * the admin Server, and then starts one pipeline for each configured Parametro, chosen by its
 * document type. Each pipeline builds BufferDB queues and fixed thread pools. It first restores
 * leftover work files in the input folder and deletes stale .LCK, .RCO and .REE files. It then
 * queues producer tasks that fill the buffers and consumer tasks that are given those same
 * buffers, so one buffer instance links the stages. Thread counts, buffer sizes, masks and folders
 * all come from the Parametro, and the loaders keep no reference to the pools or buffers once they
 * return.
 */
package br.com.alnevan;

import br.com.alnevan.enumerations.TipoIntegracao;
import br.com.alnevan.integracao.admin.Server;
import br.com.alnevan.integracao.admin.config.Configuracoes;
import br.com.alnevan.integracao.admin.config.Parametro;
import br.com.alnevan.interfaces.MDFeInterface;
import br.com.alnevan.interfaces.NFSeInterface;
import br.com.alnevan.monitor.BufferDB;
import br.com.alnevan.monitor.ConsumidorAverbacao;
import br.com.alnevan.monitor.ConsumidorCancel;
import br.com.alnevan.monitor.ConsumidorConsulta;
import br.com.alnevan.monitor.ConsumidorConsultaStatus;
import br.com.alnevan.monitor.ConsumidorContRet;
import br.com.alnevan.monitor.ConsumidorEnvio;
import br.com.alnevan.monitor.ConsumidorEvento;
import br.com.alnevan.monitor.ConsumidorInutilizacao;
import br.com.alnevan.monitor.ConsumidorReenvio;
import br.com.alnevan.monitor.ConsumidorRetorno;
import br.com.alnevan.monitor.ProdutorEnvioFile;
import br.com.alnevan.monitor.ProdutorOverBuffer;
import br.com.alnevan.retorno.ReciboEnvio;
import br.com.alnevan.util.nfe.Util;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * main creates one instance and calls the private loaders on it. The instance holds the loaded
 * configuration and the admin server for the whole run.
 */
public class Main {

    /**
     * This logger is obtained when main constructs Main, which happens after main has set the
     * logging config property. That lets java.util.logging read config/logging.properties when its
     * LogManager first initializes.
     */
    public Logger logger = Logger.getLogger(this.getClass().getName());
    /**
     * The admin server is started in main, either with the port and credentials read from
     * config.json or with built-in values when that file is absent.
     */
    private Server server = new Server();
    /**
     * Filled by carregarParametros and null until then. main reads it only on the branch where the
     * config file exists.
     */
    private Configuracoes config;

    /**
     * Loads config.json and applies per-Parametro defaults in place. The same Parametro objects
     * are later passed unchanged to the loaders and their tasks, so the defaults set here reach
     * every producer and consumer.
     */
    private void carregarParametros() throws Exception {
        try {
            // The path is resolved against the working directory rather than the jar location, so
            // the process must start from the folder that contains config/. For example, a working
            // directory of /srv/app gives /srv/app/config/config.json on a Unix-like system.
            String path = System.getProperty("user.dir") + System.getProperty("file.separator") + "config" + System.getProperty("file.separator") + "config.json";
            InputStream resourceAsStream = new FileInputStream(new File(path));
            ObjectMapper mapper = new ObjectMapper();
            // Jackson binds the JSON onto Configuracoes. Malformed JSON or a type mismatch throws,
            // and the catch below rewraps it as an IOException.
            this.config = mapper.readValue(resourceAsStream, Configuracoes.class);
            // With a null or empty parametros list the method returns early, leaving config loaded
            // but no defaults applied and nothing logged per type.
            if (config.getParametros() == null || config.getParametros().isEmpty()) {
                return;
            }
            config.getParametros().forEach(param -> {

                logger.log(Level.FINE, "Parametros " + param.getTipo().name() + "...");
                logger.log(Level.FINE, "DataIn " + param.getTipo().name() + "= {0}", param.getDataIn());
                logger.log(Level.FINE, "DataOut " + param.getTipo().name() + "= {0}", param.getDataOut());
                logger.log(Level.FINE, "URL " + param.getTipo().name() + "= {0}", param.getUrlbase());
                // Defaults the line-break marker to '#' directly on the Parametro, so every task
                // that later receives this object sees '#' when the JSON left the field out.
                if (param.getCharQuebraLinha() == null) {
                    param.setCharQuebraLinha("#");
                }
                // This is a JVM-wide system property of the JAX-WS runtime. Enabling logSoap on
                // any one Parametro turns on SOAP message dumping for every JAX-WS client in the
                // process, not only for that document type.
                if (param.getLogSoap()) {
                    System.setProperty("com.sun.xml.ws.transport.http.client.HttpTransportPipe.dump", "true");
                }

                logger.log(Level.FINE, "Theads Envio " + param.getTipo().name() + "= {0}", String.valueOf(param.getThreadsEnvio()));
                logger.log(Level.FINE, "Theads Retorno " + param.getTipo().name() + "= {0}", String.valueOf(param.getThreadsRetorno()));
                logger.log(Level.FINE, "Theads Sincrono " + param.getTipo().name() + "= {0}", String.valueOf(param.getThreadsSincrono()));
            });
        } catch (Exception ex) {
            // Every failure, whether a missing file, a read error or a JSON error, is logged with
            // its full stack trace and rethrown as an IOException carrying only the original
            // message. Callers therefore see a single exception type.
            this.logger.severe(Util.readStackTrace(ex));
            throw new IOException("Ocorreu um erro ao carregar os parâmetros. Erro: " + ex.getMessage());
        }
    }

    /**
     * Cuts the name at its last dot, so 'NFE*.txt' gives 'NFE*' and 'a.b.txt' gives 'a.b'. A mask
     * with no dot makes lastIndexOf return -1 and substring throw StringIndexOutOfBoundsException.
     * Every call site sits inside a loader's try, so that exception is wrapped there.
     */
    private String RetornaNomeSemExtensao(String nomeFile) {
        return nomeFile.substring(0, nomeFile.lastIndexOf("."));
    }

    /**
     * Turns work files that still carry a .TMP or .TMX extension back into input files in
     * param.getDataIn(). The new extension is chosen from the pattern's ending,
     * case-insensitively, not from each file's own name. A failure on one file is logged and the
     * loop moves on to the next.
     */
    private void ConsisteTmpFiles(String pattern, Parametro param) throws Exception {
        File[] arquivos = Util.listaArquivos(param.getDataIn(), pattern);
        for (int idx = 0; idx < arquivos.length; idx++) {
            try {
                String nomeFilein = arquivos[idx].getPath();
                // Strips the matched file's own extension. For example, a match at in/NFE001.TMP
                // with a pattern ending in .TMP becomes the base in/NFE001 and then the target
                // in/NFE001.txt.
                nomeFilein = nomeFilein.substring(0, nomeFilein.lastIndexOf("."));
                String ext = "";
                // The two checks are independent. A pattern ending in neither .tmp nor .tmx leaves
                // ext empty, so the file would be renamed to its bare base name.
                if (pattern.toLowerCase().endsWith(".tmp")) {
                    ext = ".txt";
                }
                if (pattern.toLowerCase().endsWith(".tmx")) {
                    ext = ".xml";
                }
                File tmpFile = new File(nomeFilein + ext);
                // When a file with the target name already exists, the rename is skipped and the
                // work file is only deleted below, so the existing input file wins. When the
                // target is missing and renameTo returns false, the IOException is caught for this
                // file alone.
                if (!tmpFile.exists() && !arquivos[idx].renameTo(tmpFile)) {
                    throw new IOException("Nao foi possivel renomear o arquivo " + arquivos[idx].getPath());
                }
                // After a successful rename the old path no longer exists and this delete removes
                // nothing. It only takes effect when the target already existed and the rename was
                // skipped.
                arquivos[idx].delete();

            } catch (Exception ex) {
                logger.severe(Util.readStackTrace(ex));
                // Logs the integrator version, the file and the message, then continues, so one
                // bad work file does not stop the rest from being restored.
                logger.log(Level.SEVERE, "{0}-Erro ao restaurar arquivo TMP. Arquivo = {1} MSG = {2}", new Object[]{param.getVersaoIntegrador(), arquivos[idx], ex.getMessage()});
            }
        }
    }

    /**
     * Restores saved receipts. Each matching file is read as one Java-serialized ReciboEnvio and
     * pushed into bufferRetorno with Set, so the retorno consumers receive it alongside receipts
     * produced in this run. The files are only read here, not removed.
     */
    private void ConsisteRecFiles(BufferDB bufferRetorno, String pattern, Parametro param) throws Exception {
        File[] arquivos = Util.listaArquivos(param.getDataIn(), pattern);
        for (File arquivo : arquivos) {
            try {
                FileInputStream fi = new FileInputStream(arquivo.getPath());
                ObjectInputStream oi = new ObjectInputStream(fi);
                // An object of another type fails the cast, and a class mismatch during readObject
                // also throws. Either case ends in the catch below for that file only, and the
                // loop continues with the next one.
                ReciboEnvio obj = (ReciboEnvio) oi.readObject();
                bufferRetorno.Set(obj);
                oi.close();

            } catch (Exception ex) {
                logger.severe(Util.readStackTrace(ex));
                logger.log(Level.SEVERE, "{0}-Erro ao restaurar arquivo REC. Arquivo = {1} MSG = {2}", new Object[]{param.getVersaoIntegrador(), arquivo, ex.getMessage()});
            }

        }
    }

    /**
     * Deletes each file that Util.listaArquivos returns for the pattern in the input folder. An
     * exception on one file is logged and the remaining files are still processed.
     */
    private void ApagaArquivos(String pattern, Parametro param) throws Exception {
        File[] arquivos = Util.listaArquivos(param.getDataIn(), pattern);
        for (File arquivo : arquivos) {
            try {
                arquivo.delete();
            } catch (Exception ex) {
                logger.severe(Util.readStackTrace(ex));
                logger.log(Level.SEVERE, "{0}-Erro ao apagar arquivo = {1} MSG = {2}", new Object[]{param.getVersaoIntegrador(), arquivo, ex.getMessage()});
            }
        }
    }

    /**
     * Wires the text-input NF-e pipeline. It creates ten buffers and nine pools, restores .TMP
     * work files for the envio, cancelamento, inutilizacao, consulta, evento and consulta-status
     * masks, and clears stale envio markers. Only then does it queue producers and consumers. This
     * is the only loader with a consulta-status stage.
     */
    private void carregarMonitoresNFE(Parametro parametro) throws Exception {
        BufferDB bufferEnvio = new BufferDB(parametro.getBufferEnvio());
        BufferDB bufferCancel = new BufferDB(parametro.getBufferCancelamento());
        BufferDB bufferInutilizacao = new BufferDB(parametro.getBufferInutilizacao());
        BufferDB bufferRetorno = new BufferDB(parametro.getBufferRetorno());
        // Reenvio uses the same size setting as the envio buffer plus threadsEnvio as a second
        // argument. The other loaders build their reenvio buffer the same way.
        BufferDB bufferReenvio = new BufferDB(parametro.getBufferEnvio(), parametro.getThreadsEnvio());
        BufferDB bufferImpContingencia = new BufferDB(parametro.getBufferImpContingencia());
        // The contingency buffer takes its size from the retorno setting; no separate size is read
        // for it here.
        BufferDB bufferContingencia = new BufferDB(parametro.getBufferRetorno());
        BufferDB bufferConsulta = new BufferDB(parametro.getBufferConsulta());
        BufferDB bufferEvento = new BufferDB(parametro.getBufferEvento());
        BufferDB bufferConsultaStatus = new BufferDB(parametro.getBufferConsultaStatus());

        // Two threads beyond threadsEnvio: one for ProdutorEnvioFile and one for the .LCK
        // ProdutorOverBuffer. With threadsEnvio = 4 the pool has 6 threads for its 6 tasks.
        ExecutorService executorEnvio = Executors.newFixedThreadPool(parametro.getThreadsEnvio() + 2);
        ExecutorService executorCancelamento = Executors.newFixedThreadPool(parametro.getThreadsCancelamento() + 1);
        ExecutorService executorRetorno = Executors.newFixedThreadPool(parametro.getThreadsRetorno() + 1);
        ExecutorService executorInutilizacao = Executors.newFixedThreadPool(parametro.getThreadsInutilizacao() + 1);
        // Exactly threadsEnvio threads for the same number of ConsumidorReenvio tasks.
        // newFixedThreadPool throws IllegalArgumentException for a size of 0. These pools are
        // built before the try, so that exception reaches main unwrapped, where the per-type catch
        // logs it.
        ExecutorService executorReenvio = Executors.newFixedThreadPool(parametro.getThreadsEnvio());
        ExecutorService executorContingencia = Executors.newFixedThreadPool(parametro.getThreadsRetorno() + 2);
        ExecutorService executorConsutla = Executors.newFixedThreadPool(parametro.getThreadsConsulta() + 1);
        ExecutorService executorEvento = Executors.newFixedThreadPool(parametro.getThreadsEvento() + 1);

        ExecutorService executorConsultaStatus = Executors.newFixedThreadPool(parametro.getThreadsConsultaStatus() + 1);
        try {
            // Work files are restored before any producer is queued, so the renamed .txt files are
            // already in place when the ProdutorEnvioFile tasks start.
            ConsisteTmpFiles(RetornaNomeSemExtensao(parametro.getMaskEnvio()) + ".TMP", parametro);
            ConsisteTmpFiles(RetornaNomeSemExtensao(parametro.getMaskCancelamento()) + ".TMP", parametro);
            ConsisteTmpFiles(RetornaNomeSemExtensao(parametro.getMaskInutilizacao()) + ".TMP", parametro);
            ConsisteTmpFiles(RetornaNomeSemExtensao(parametro.getMaskConsulta()) + ".TMP", parametro);
            ConsisteTmpFiles(RetornaNomeSemExtensao(parametro.getMaskEvento()) + ".TMP", parametro);
            ConsisteTmpFiles(RetornaNomeSemExtensao(parametro.getMaskConsultaStatus()) + ".TMP", parametro);
            // Stale .LCK, .RCO and .REE files from an earlier run are removed before the
            // ProdutorOverBuffer tasks, which are given the .LCK and .RCO patterns, are started.
            ApagaArquivos(RetornaNomeSemExtensao(parametro.getMaskEnvio()) + ".LCK", parametro);
            ApagaArquivos(RetornaNomeSemExtensao(parametro.getMaskEnvio()) + ".RCO", parametro);
            ApagaArquivos(RetornaNomeSemExtensao(parametro.getMaskEnvio()) + ".REE", parametro);
            // Each ProdutorEnvioFile gets one buffer and one mask, which pairs a folder scan with
            // a stage: envio, cancelamento, inutilizacao, consulta, evento or consulta status.
            executorEnvio.execute(new ProdutorEnvioFile(bufferEnvio, parametro, parametro.getMaskEnvio()));
            // Shares bufferRetorno with the envio, reenvio and retorno consumers. It receives the
            // .LCK pattern derived from the envio mask, the input folder and tempoRetorno. For
            // example, the mask NFE*.txt gives NFE*.LCK.
            executorEnvio.execute(new ProdutorOverBuffer(bufferRetorno, RetornaNomeSemExtensao(parametro.getMaskEnvio()) + ".LCK", parametro.getDataIn(), parametro.getTempoRetorno()));
            executorCancelamento.execute(new ProdutorEnvioFile(bufferCancel, parametro, parametro.getMaskCancelamento()));
            executorInutilizacao.execute(new ProdutorEnvioFile(bufferInutilizacao, parametro, parametro.getMaskInutilizacao()));
            // Feeds bufferContingencia using the .RCO pattern. That buffer is handed only to the
            // ConsumidorContRet tasks queued further down.
            executorContingencia.execute(new ProdutorOverBuffer(bufferContingencia, RetornaNomeSemExtensao(parametro.getMaskEnvio()) + ".RCO", parametro.getDataIn(), parametro.getTempoRetorno()));
            executorConsutla.execute(new ProdutorEnvioFile(bufferConsulta, parametro, parametro.getMaskConsulta()));
            executorEvento.execute(new ProdutorEnvioFile(bufferEvento, parametro, parametro.getMaskEvento()));
            executorConsultaStatus.execute(new ProdutorEnvioFile(bufferConsultaStatus, parametro, parametro.getMaskConsultaStatus()));
            for (int count = 1; count <= parametro.getThreadsEnvio(); count++) {
                // Each envio consumer receives the envio queue together with the retorno, reenvio,
                // impContingencia and consulta buffers, which ties it to the later stages through
                // those shared instances.
                executorEnvio.execute(new ConsumidorEnvio(bufferEnvio, bufferRetorno, bufferReenvio, false, bufferImpContingencia, parametro, bufferConsulta));
            }
            for (int count = 1; count <= parametro.getThreadsEnvio(); count++) {
                // Reenvio consumers receive both bufferRetorno and bufferReenvio and run in their
                // own pool of exactly threadsEnvio threads.
                executorReenvio.execute(new ConsumidorReenvio(bufferRetorno, bufferReenvio, parametro));
            }
            for (int count = 1; count <= parametro.getThreadsRetorno(); count++) {
                executorRetorno.execute(new ConsumidorRetorno(bufferRetorno, parametro));
            }
            // Restored receipts go into bufferRetorno only after the ConsumidorRetorno tasks have
            // been submitted. In the XML loader this step runs before any consumer is queued.
            ConsisteRecFiles(bufferRetorno, RetornaNomeSemExtensao(parametro.getMaskEnvio()) + ".REC", parametro);
            for (int count = 1; count <= parametro.getThreadsRetorno(); count++) {
                // The ContRet tasks use the same retorno pool and threadsRetorno count as the
                // retorno consumers, but are given bufferContingencia.
                executorRetorno.execute(new ConsumidorContRet(bufferContingencia, parametro));
            }
            for (int count = 1; count <= parametro.getThreadsCancelamento(); count++) {
                executorCancelamento.execute(new ConsumidorCancel(bufferCancel, parametro));
            }
            for (int count = 1; count <= parametro.getThreadsInutilizacao(); count++) {
                executorInutilizacao.execute(new ConsumidorInutilizacao(bufferInutilizacao, parametro));
            }
            for (int count = 1; count <= parametro.getThreadsConsulta(); count++) {
                executorConsutla.execute(new ConsumidorConsulta(bufferConsulta, parametro));
            }
            for (int count = 1; count <= parametro.getThreadsEvento(); count++) {
                executorEvento.execute(new ConsumidorEvento(bufferEvento, parametro));
            }
            for (int count = 1; count <= parametro.getThreadsConsultaStatus(); count++) {
                // Consulta status exists only in this loader: a producer on its mask, its own
                // buffer and pool, and threadsConsultaStatus consumers.
                executorConsultaStatus.execute(new ConsumidorConsultaStatus(bufferConsultaStatus, parametro));
            }

        } catch (Exception ex) {
            // Any failure during cleanup or task submission is logged and rethrown with the
            // integrator version as a prefix. Tasks submitted before the failure have already been
            // handed to their pools.
            logger.severe(Util.readStackTrace(ex));
            throw new Exception(parametro.getVersaoIntegrador() + "-Ocorreu um erro ao iniciar o Executor. Erro: " + ex.getMessage());
        }

    }

    /**
     * XML-input NF-e pipeline with the same stages as the text loader except consulta status: nine
     * buffers and eight pools. Work files are restored from .TMX to .xml instead of .TMP to .txt.
     */
    private void carregarMonitoresNFEXML(Parametro paramNFE) throws Exception {
        BufferDB bufferEnvio = new BufferDB(paramNFE.getBufferEnvio());
        BufferDB bufferCancel = new BufferDB(paramNFE.getBufferCancelamento());
        BufferDB bufferInutilizacao = new BufferDB(paramNFE.getBufferInutilizacao());
        BufferDB bufferRetorno = new BufferDB(paramNFE.getBufferRetorno());
        BufferDB bufferReenvio = new BufferDB(paramNFE.getBufferEnvio(), paramNFE.getThreadsEnvio());
        BufferDB bufferImpContingencia = new BufferDB(paramNFE.getBufferImpContingencia());
        BufferDB bufferContingencia = new BufferDB(paramNFE.getBufferRetorno());
        BufferDB bufferConsulta = new BufferDB(paramNFE.getBufferConsulta());
        BufferDB bufferEvento = new BufferDB(paramNFE.getBufferEvento());

        ExecutorService executorEnvio = Executors.newFixedThreadPool(paramNFE.getThreadsEnvio() + 2);
        ExecutorService executorCancelamento = Executors.newFixedThreadPool(paramNFE.getThreadsCancelamento() + 1);
        ExecutorService executorRetorno = Executors.newFixedThreadPool(paramNFE.getThreadsRetorno() + 1);
        ExecutorService executorInutilizacao = Executors.newFixedThreadPool(paramNFE.getThreadsInutilizacao() + 1);
        ExecutorService executorReenvio = Executors.newFixedThreadPool(paramNFE.getThreadsEnvio());
        ExecutorService executorContingencia = Executors.newFixedThreadPool(paramNFE.getThreadsRetorno() + 2);
        ExecutorService executorConsutla = Executors.newFixedThreadPool(paramNFE.getThreadsConsulta() + 1);
        ExecutorService executorEvento = Executors.newFixedThreadPool(paramNFE.getThreadsEvento() + 1);

        try {
            // The .TMX pattern makes ConsisteTmpFiles rename matches to .xml. For example,
            // NFE001.TMX becomes NFE001.xml in the input folder.
            ConsisteTmpFiles(RetornaNomeSemExtensao(paramNFE.getMaskEnvio()) + ".TMX", paramNFE);
            ConsisteTmpFiles(RetornaNomeSemExtensao(paramNFE.getMaskCancelamento()) + ".TMX", paramNFE);
            ConsisteTmpFiles(RetornaNomeSemExtensao(paramNFE.getMaskInutilizacao()) + ".TMX", paramNFE);
            ConsisteTmpFiles(RetornaNomeSemExtensao(paramNFE.getMaskConsulta()) + ".TMX", paramNFE);
            ConsisteTmpFiles(RetornaNomeSemExtensao(paramNFE.getMaskEvento()) + ".TMX", paramNFE);
            ApagaArquivos(RetornaNomeSemExtensao(paramNFE.getMaskEnvio()) + ".LCK", paramNFE);
            ApagaArquivos(RetornaNomeSemExtensao(paramNFE.getMaskEnvio()) + ".RCO", paramNFE);
            ApagaArquivos(RetornaNomeSemExtensao(paramNFE.getMaskEnvio()) + ".REE", paramNFE);
            executorEnvio.execute(new ProdutorEnvioFile(bufferEnvio, paramNFE, paramNFE.getMaskEnvio()));
            executorEnvio.execute(new ProdutorOverBuffer(bufferRetorno, RetornaNomeSemExtensao(paramNFE.getMaskEnvio()) + ".LCK", paramNFE.getDataIn(), paramNFE.getTempoRetorno()));
            executorCancelamento.execute(new ProdutorEnvioFile(bufferCancel, paramNFE, paramNFE.getMaskCancelamento()));
            executorInutilizacao.execute(new ProdutorEnvioFile(bufferInutilizacao, paramNFE, paramNFE.getMaskInutilizacao()));
            executorConsutla.execute(new ProdutorEnvioFile(bufferConsulta, paramNFE, paramNFE.getMaskConsulta()));
            executorContingencia.execute(new ProdutorOverBuffer(bufferContingencia, RetornaNomeSemExtensao(paramNFE.getMaskEnvio()) + ".RCO", paramNFE.getDataIn(), paramNFE.getTempoRetorno()));
            executorEvento.execute(new ProdutorEnvioFile(bufferEvento, paramNFE, paramNFE.getMaskEvento()));
            // Here saved receipts are loaded into bufferRetorno before any consumer task is
            // queued, while both producers on bufferRetorno and bufferContingencia are already
            // submitted.
            ConsisteRecFiles(bufferRetorno, RetornaNomeSemExtensao(paramNFE.getMaskEnvio()) + ".REC", paramNFE);
            for (int count = 1; count <= paramNFE.getThreadsEnvio(); count++) {
                // Same arguments as in the text loader, so the XML envio consumers also get the
                // consulta buffer.
                executorEnvio.execute(new ConsumidorEnvio(bufferEnvio, bufferRetorno, bufferReenvio, false, bufferImpContingencia, paramNFE, bufferConsulta));
            }
            for (int count = 1; count <= paramNFE.getThreadsEnvio(); count++) {
                executorReenvio.execute(new ConsumidorReenvio(bufferRetorno, bufferReenvio, paramNFE));
            }
            for (int count = 1; count <= paramNFE.getThreadsRetorno(); count++) {
                executorRetorno.execute(new ConsumidorRetorno(bufferRetorno, paramNFE));
            }
            for (int count = 1; count <= paramNFE.getThreadsRetorno(); count++) {
                executorRetorno.execute(new ConsumidorContRet(bufferContingencia, paramNFE));
            }
            for (int count = 1; count <= paramNFE.getThreadsCancelamento(); count++) {
                executorCancelamento.execute(new ConsumidorCancel(bufferCancel, paramNFE));
            }
            for (int count = 1; count <= paramNFE.getThreadsInutilizacao(); count++) {
                executorInutilizacao.execute(new ConsumidorInutilizacao(bufferInutilizacao, paramNFE));
            }
            for (int count = 1; count <= paramNFE.getThreadsConsulta(); count++) {
                executorConsutla.execute(new ConsumidorConsulta(bufferConsulta, paramNFE));
            }
            for (int count = 1; count <= paramNFE.getThreadsEvento(); count++) {
                executorEvento.execute(new ConsumidorEvento(bufferEvento, paramNFE));
            }

        } catch (Exception ex) {
            logger.severe(Util.readStackTrace(ex));
            throw new Exception(paramNFE.getVersaoIntegrador() + "-Ocorreu um erro ao iniciar o Executor - XML. Erro: " + ex.getMessage());
        }

    }

    /**
     * CT-e pipeline. It adds an averbacao stage with its own buffer, pool, mask, producer and
     * ConsumidorAverbacao tasks. Both .TMP and .TMX work files are restored for the envio,
     * cancelamento and inutilizacao masks, and only .TMP for evento and averbacao.
     */
    private void carregarMonitoresCTE(Parametro paramCTE) throws Exception {
        BufferDB bufferEnvio = new BufferDB(paramCTE.getBufferEnvio());
        BufferDB bufferRetorno = new BufferDB(paramCTE.getBufferRetorno());
        BufferDB bufferCancel = new BufferDB(paramCTE.getBufferCancelamento());
        BufferDB bufferInutilizacao = new BufferDB(paramCTE.getBufferInutilizacao());
        BufferDB bufferReenvio = new BufferDB(paramCTE.getBufferEnvio(), paramCTE.getThreadsEnvio());
        BufferDB bufferImpContingencia = new BufferDB(paramCTE.getBufferImpContingencia());
        BufferDB bufferContingencia = new BufferDB(paramCTE.getBufferRetorno());
        BufferDB bufferConsulta = new BufferDB(paramCTE.getBufferConsulta());
        BufferDB bufferEvento = new BufferDB(paramCTE.getBufferEvento());
        BufferDB bufferAverbacao = new BufferDB(paramCTE.getBufferAverbacao());

        // threadsEnvio + 3 leaves one thread beyond the envio consumers and the two producers
        // submitted to this pool.
        ExecutorService executorEnvio = Executors.newFixedThreadPool(paramCTE.getThreadsEnvio() + 3);
        ExecutorService executorReenvio = Executors.newFixedThreadPool(paramCTE.getThreadsEnvio());
        ExecutorService executorRetorno = Executors.newFixedThreadPool(paramCTE.getThreadsRetorno() + 1);
        ExecutorService executorCancelamento = Executors.newFixedThreadPool(paramCTE.getThreadsCancelamento() + 1);
        ExecutorService executorInutilizacao = Executors.newFixedThreadPool(paramCTE.getThreadsInutilizacao() + 1);
        ExecutorService executorContingencia = Executors.newFixedThreadPool(paramCTE.getThreadsRetorno() + 2);
        ExecutorService executorConsulta = Executors.newFixedThreadPool(paramCTE.getThreadsConsulta() + 1);
        ExecutorService executorEvento = Executors.newFixedThreadPool(paramCTE.getThreadsEvento() + 1);
        ExecutorService executorAverbacao = Executors.newFixedThreadPool(paramCTE.getThreadsAverbacao() + 1);
        try {
            // Each mask is checked for both extensions, so a .TMP match comes back as .txt and a
            // .TMX match as .xml in the same input folder.
            ConsisteTmpFiles(RetornaNomeSemExtensao(paramCTE.getMaskEnvio()) + ".TMP", paramCTE);
            ConsisteTmpFiles(RetornaNomeSemExtensao(paramCTE.getMaskEnvio()) + ".TMX", paramCTE);
            ConsisteTmpFiles(RetornaNomeSemExtensao(paramCTE.getMaskCancelamento()) + ".TMP", paramCTE);
            ConsisteTmpFiles(RetornaNomeSemExtensao(paramCTE.getMaskCancelamento()) + ".TMX", paramCTE);
            ConsisteTmpFiles(RetornaNomeSemExtensao(paramCTE.getMaskInutilizacao()) + ".TMP", paramCTE);
            ConsisteTmpFiles(RetornaNomeSemExtensao(paramCTE.getMaskInutilizacao()) + ".TMX", paramCTE);
            ConsisteTmpFiles(RetornaNomeSemExtensao(paramCTE.getMaskEvento()) + ".TMP", paramCTE);
            ConsisteTmpFiles(RetornaNomeSemExtensao(paramCTE.getMaskAverbacao()) + ".TMP", paramCTE);
            ApagaArquivos(RetornaNomeSemExtensao(paramCTE.getMaskEnvio()) + ".LCK", paramCTE);
            ApagaArquivos(RetornaNomeSemExtensao(paramCTE.getMaskEnvio()) + ".RCO", paramCTE);
            ApagaArquivos(RetornaNomeSemExtensao(paramCTE.getMaskEnvio()) + ".REE", paramCTE);
            executorEnvio.execute(new ProdutorEnvioFile(bufferEnvio, paramCTE, paramCTE.getMaskEnvio()));
            executorEnvio.execute(new ProdutorOverBuffer(bufferRetorno, RetornaNomeSemExtensao(paramCTE.getMaskEnvio()) + ".LCK", paramCTE.getDataIn(), paramCTE.getTempoRetorno()));
            executorCancelamento.execute(new ProdutorEnvioFile(bufferCancel, paramCTE, paramCTE.getMaskCancelamento()));
            executorInutilizacao.execute(new ProdutorEnvioFile(bufferInutilizacao, paramCTE, paramCTE.getMaskInutilizacao()));
            executorContingencia.execute(new ProdutorOverBuffer(bufferContingencia, RetornaNomeSemExtensao(paramCTE.getMaskEnvio()) + ".RCO", paramCTE.getDataIn(), paramCTE.getTempoRetorno()));
            executorConsulta.execute(new ProdutorEnvioFile(bufferConsulta, paramCTE, paramCTE.getMaskConsulta()));
            executorEvento.execute(new ProdutorEnvioFile(bufferEvento, paramCTE, paramCTE.getMaskEvento()));
            executorAverbacao.execute(new ProdutorEnvioFile(bufferAverbacao, paramCTE, paramCTE.getMaskAverbacao()));
            for (int count = 1; count <= paramCTE.getThreadsEnvio(); count++) {
                // null takes the place where the NF-e loaders pass bufferConsulta, so the CT-e
                // envio consumers get no consulta buffer.
                executorEnvio.execute(new ConsumidorEnvio(bufferEnvio, bufferRetorno, bufferReenvio, false, bufferImpContingencia, paramCTE, null));
            }
            for (int count = 1; count <= paramCTE.getThreadsEnvio(); count++) {
                executorReenvio.execute(new ConsumidorReenvio(bufferRetorno, bufferReenvio, paramCTE));
            }
            for (int count = 1; count <= paramCTE.getThreadsRetorno(); count++) {
                executorRetorno.execute(new ConsumidorRetorno(bufferRetorno, paramCTE));
            }
            // As in the text NF-e loader, saved receipts are pushed after the retorno consumers
            // have been submitted.
            ConsisteRecFiles(bufferRetorno, RetornaNomeSemExtensao(paramCTE.getMaskEnvio()) + ".REC", paramCTE);
            for (int count = 1; count <= paramCTE.getThreadsRetorno(); count++) {
                executorRetorno.execute(new ConsumidorContRet(bufferContingencia, paramCTE));
            }
            for (int count = 1; count <= paramCTE.getThreadsCancelamento(); count++) {
                executorCancelamento.execute(new ConsumidorCancel(bufferCancel, paramCTE));
            }
            for (int count = 1; count <= paramCTE.getThreadsInutilizacao(); count++) {
                executorInutilizacao.execute(new ConsumidorInutilizacao(bufferInutilizacao, paramCTE));
            }
            for (int count = 1; count <= paramCTE.getThreadsConsulta(); count++) {
                executorConsulta.execute(new ConsumidorConsulta(bufferConsulta, paramCTE));
            }
            for (int count = 1; count <= paramCTE.getThreadsEvento(); count++) {
                executorEvento.execute(new ConsumidorEvento(bufferEvento, paramCTE));
            }
            for (int count = 1; count <= paramCTE.getThreadsAverbacao(); count++) {
                // Averbacao consumers are given only the averbacao buffer and the Parametro, like
                // the other single-buffer stages.
                executorAverbacao.execute(new ConsumidorAverbacao(bufferAverbacao, paramCTE));
            }

        } catch (Exception ex) {
            logger.severe(Util.readStackTrace(ex));
            throw new Exception(paramCTE.getVersaoIntegrador() + "-Ocorreu um erro ao iniciar o Executor. Erro: " + ex.getMessage());
        }

    }

    /**
     * CT-e OS pipeline with the CT-e stage layout, including averbacao. No impContingencia buffer
     * is created here, and the cancel pool runs event consumers over the cancel buffer.
     */
    private void carregarMonitoresCTEOS(Parametro paramCTEOS) throws Exception {
        BufferDB bufferEnvio = new BufferDB(paramCTEOS.getBufferEnvio());
        BufferDB bufferRetorno = new BufferDB(paramCTEOS.getBufferRetorno());
        BufferDB bufferCancel = new BufferDB(paramCTEOS.getBufferCancelamento());
        BufferDB bufferInutilizacao = new BufferDB(paramCTEOS.getBufferInutilizacao());
        BufferDB bufferReenvio = new BufferDB(paramCTEOS.getBufferEnvio(), paramCTEOS.getThreadsEnvio());
        BufferDB bufferContingencia = new BufferDB(paramCTEOS.getBufferRetorno());
        BufferDB bufferConsulta = new BufferDB(paramCTEOS.getBufferConsulta());
        BufferDB bufferEvento = new BufferDB(paramCTEOS.getBufferEvento());
        BufferDB bufferAverbacao = new BufferDB(paramCTEOS.getBufferAverbacao());

        ExecutorService executorEnvio = Executors.newFixedThreadPool(paramCTEOS.getThreadsEnvio() + 3);
        ExecutorService executorReenvio = Executors.newFixedThreadPool(paramCTEOS.getThreadsEnvio());
        ExecutorService executorRetorno = Executors.newFixedThreadPool(paramCTEOS.getThreadsRetorno() + 1);
        ExecutorService executorCancelamento = Executors.newFixedThreadPool(paramCTEOS.getThreadsCancelamento() + 1);
        ExecutorService executorInutilizacao = Executors.newFixedThreadPool(paramCTEOS.getThreadsInutilizacao() + 1);
        ExecutorService executorContingencia = Executors.newFixedThreadPool(paramCTEOS.getThreadsRetorno() + 2);
        ExecutorService executorConsulta = Executors.newFixedThreadPool(paramCTEOS.getThreadsConsulta() + 1);
        ExecutorService executorEvento = Executors.newFixedThreadPool(paramCTEOS.getThreadsEvento() + 1);
        ExecutorService executorAverbacao = Executors.newFixedThreadPool(paramCTEOS.getThreadsAverbacao() + 1);
        try {
            ConsisteTmpFiles(RetornaNomeSemExtensao(paramCTEOS.getMaskEnvio()) + ".TMP", paramCTEOS);
            ConsisteTmpFiles(RetornaNomeSemExtensao(paramCTEOS.getMaskEnvio()) + ".TMX", paramCTEOS);
            ConsisteTmpFiles(RetornaNomeSemExtensao(paramCTEOS.getMaskCancelamento()) + ".TMP", paramCTEOS);
            ConsisteTmpFiles(RetornaNomeSemExtensao(paramCTEOS.getMaskCancelamento()) + ".TMX", paramCTEOS);
            ConsisteTmpFiles(RetornaNomeSemExtensao(paramCTEOS.getMaskInutilizacao()) + ".TMP", paramCTEOS);
            ConsisteTmpFiles(RetornaNomeSemExtensao(paramCTEOS.getMaskInutilizacao()) + ".TMX", paramCTEOS);
            ConsisteTmpFiles(RetornaNomeSemExtensao(paramCTEOS.getMaskEvento()) + ".TMP", paramCTEOS);
            ConsisteTmpFiles(RetornaNomeSemExtensao(paramCTEOS.getMaskAverbacao()) + ".TMP", paramCTEOS);
            ApagaArquivos(RetornaNomeSemExtensao(paramCTEOS.getMaskEnvio()) + ".LCK", paramCTEOS);
            ApagaArquivos(RetornaNomeSemExtensao(paramCTEOS.getMaskEnvio()) + ".RCO", paramCTEOS);
            ApagaArquivos(RetornaNomeSemExtensao(paramCTEOS.getMaskEnvio()) + ".REE", paramCTEOS);
            executorEnvio.execute(new ProdutorEnvioFile(bufferEnvio, paramCTEOS, paramCTEOS.getMaskEnvio()));
            executorEnvio.execute(new ProdutorOverBuffer(bufferRetorno, RetornaNomeSemExtensao(paramCTEOS.getMaskEnvio()) + ".LCK", paramCTEOS.getDataIn(), paramCTEOS.getTempoRetorno()));
            executorCancelamento.execute(new ProdutorEnvioFile(bufferCancel, paramCTEOS, paramCTEOS.getMaskCancelamento()));
            executorInutilizacao.execute(new ProdutorEnvioFile(bufferInutilizacao, paramCTEOS, paramCTEOS.getMaskInutilizacao()));
            executorContingencia.execute(new ProdutorOverBuffer(bufferContingencia, RetornaNomeSemExtensao(paramCTEOS.getMaskEnvio()) + ".RCO", paramCTEOS.getDataIn(), paramCTEOS.getTempoRetorno()));
            executorConsulta.execute(new ProdutorEnvioFile(bufferConsulta, paramCTEOS, paramCTEOS.getMaskConsulta()));
            executorEvento.execute(new ProdutorEnvioFile(bufferEvento, paramCTEOS, paramCTEOS.getMaskEvento()));
            executorAverbacao.execute(new ProdutorEnvioFile(bufferAverbacao, paramCTEOS, paramCTEOS.getMaskAverbacao()));
            for (int count = 1; count <= paramCTEOS.getThreadsEnvio(); count++) {
                // null fills the impContingencia slot, since this loader builds no such buffer;
                // the consulta buffer is still passed.
                executorEnvio.execute(new ConsumidorEnvio(bufferEnvio, bufferRetorno, bufferReenvio, false, null, paramCTEOS, bufferConsulta));
            }
            for (int count = 1; count <= paramCTEOS.getThreadsEnvio(); count++) {
                executorReenvio.execute(new ConsumidorReenvio(bufferRetorno, bufferReenvio, paramCTEOS));
            }
            for (int count = 1; count <= paramCTEOS.getThreadsRetorno(); count++) {
                executorRetorno.execute(new ConsumidorRetorno(bufferRetorno, paramCTEOS));
            }
            ConsisteRecFiles(bufferRetorno, RetornaNomeSemExtensao(paramCTEOS.getMaskEnvio()) + ".REC", paramCTEOS);
            // CT-e OS cancels only by event: the cancel files hold the event layout (tipo 1)
            for (int count = 1; count <= paramCTEOS.getThreadsCancelamento(); count++) {
                executorCancelamento.execute(new ConsumidorEvento(bufferCancel, paramCTEOS));
            }
            for (int count = 1; count <= paramCTEOS.getThreadsInutilizacao(); count++) {
                executorInutilizacao.execute(new ConsumidorInutilizacao(bufferInutilizacao, paramCTEOS));
            }
            for (int count = 1; count <= paramCTEOS.getThreadsConsulta(); count++) {
                executorConsulta.execute(new ConsumidorConsulta(bufferConsulta, paramCTEOS));
            }
            for (int count = 1; count <= paramCTEOS.getThreadsEvento(); count++) {
                executorEvento.execute(new ConsumidorEvento(bufferEvento, paramCTEOS));
            }
            for (int count = 1; count <= paramCTEOS.getThreadsAverbacao(); count++) {
                executorAverbacao.execute(new ConsumidorAverbacao(bufferAverbacao, paramCTEOS));
            }

        } catch (Exception ex) {
            logger.severe(Util.readStackTrace(ex));
            throw new Exception(paramCTEOS.getVersaoIntegrador() + "-Ocorreu um erro ao iniciar o Executor. Erro: " + ex.getMessage());
        }

    }

    /**
     * MDF-e pipeline with only the envio, evento, reenvio, retorno and contingency stages. It
     * builds one MDFeInterface and uses the longer consumer constructors that take the folders,
     * TipoIntegracao.TXT and that interface explicitly. Leftover files are restored and cleared
     * for the evento mask as well as the envio mask.
     */
    private void carregarMonitoresMDFE(Parametro paramMDFE) throws Exception {
        BufferDB bufferEnvio = new BufferDB(paramMDFE.getBufferEnvio());
        BufferDB bufferEvento = new BufferDB(paramMDFE.getBufferEvento());
        BufferDB bufferRetorno = new BufferDB(paramMDFE.getBufferRetorno());
        BufferDB bufferReenvio = new BufferDB(paramMDFE.getBufferEnvio(), paramMDFE.getThreadsEnvio());
        BufferDB bufferImpContingencia = new BufferDB(paramMDFE.getBufferImpContingencia());
        BufferDB bufferContingencia = new BufferDB(paramMDFE.getBufferRetorno());
        ExecutorService executorEnvio = Executors.newFixedThreadPool(paramMDFE.getThreadsEnvio() + 3);
        ExecutorService executorEvento = Executors.newFixedThreadPool(paramMDFE.getThreadsEvento() + 1);
        ExecutorService executorReenvio = Executors.newFixedThreadPool(paramMDFE.getThreadsEnvio());
        ExecutorService executorRetorno = Executors.newFixedThreadPool(paramMDFE.getThreadsRetorno() + 1);
        ExecutorService executorContingencia = Executors.newFixedThreadPool(paramMDFE.getThreadsRetorno() + 2);
        try {                
            // The interface is built from urlbase, token and timeOutWS inside the try, so a
            // construction failure is wrapped like any other startup error. The same instance is
            // then passed to every consumer task below and is shared across their threads.
            MDFeInterface iface = new MDFeInterface(paramMDFE.getUrlbase(), paramMDFE.getToken(),paramMDFE.getTimeOutWS());
            ConsisteTmpFiles(RetornaNomeSemExtensao(paramMDFE.getMaskEnvio()) + ".TMP", paramMDFE);
            ApagaArquivos(RetornaNomeSemExtensao(paramMDFE.getMaskEnvio()) + ".LCK", paramMDFE);
            ApagaArquivos(RetornaNomeSemExtensao(paramMDFE.getMaskEnvio()) + ".RCO", paramMDFE);
            ApagaArquivos(RetornaNomeSemExtensao(paramMDFE.getMaskEnvio()) + ".REE", paramMDFE);
            // Evento work files get the same treatment as envio: .TMP restored to .txt, then .LCK,
            // .RCO and .REE removed for the evento mask.
            ConsisteTmpFiles(RetornaNomeSemExtensao(paramMDFE.getMaskEvento()) + ".TMP", paramMDFE);
            ApagaArquivos(RetornaNomeSemExtensao(paramMDFE.getMaskEvento()) + ".LCK", paramMDFE);
            ApagaArquivos(RetornaNomeSemExtensao(paramMDFE.getMaskEvento()) + ".RCO", paramMDFE);
            ApagaArquivos(RetornaNomeSemExtensao(paramMDFE.getMaskEvento()) + ".REE", paramMDFE);
            executorEnvio.execute(new ProdutorEnvioFile(bufferEnvio, paramMDFE, paramMDFE.getMaskEnvio()));
            executorEvento.execute(new ProdutorEnvioFile(bufferEvento, paramMDFE, paramMDFE.getMaskEvento()));
            executorEnvio.execute(new ProdutorOverBuffer(bufferRetorno, RetornaNomeSemExtensao(paramMDFE.getMaskEnvio()) + ".LCK", paramMDFE.getDataIn(), paramMDFE.getTempoRetorno()));
            executorContingencia.execute(new ProdutorOverBuffer(bufferContingencia, RetornaNomeSemExtensao(paramMDFE.getMaskEnvio()) + ".RCO", paramMDFE.getDataIn(), paramMDFE.getTempoRetorno()));
            for (int count = 1; count <= paramMDFE.getThreadsEnvio(); count++) {
                // This constructor takes dataOut before dataIn, while the retorno and ContRet
                // constructors below take dataIn first. Keep that order when changing the
                // arguments.
                executorEnvio.execute(new ConsumidorEnvio(bufferEnvio, paramMDFE.getDataOut(), paramMDFE.getDataIn(), null, null, bufferRetorno, TipoIntegracao.TXT, bufferReenvio, false, bufferImpContingencia, paramMDFE, null, iface));
            }
            for (int count = 1; count <= paramMDFE.getThreadsEvento(); count++) {
                // Evento consumers here get the shared MDFeInterface as a third argument, unlike
                // the two-argument form used by the NF-e and CT-e loaders.
                executorEvento.execute(new ConsumidorEvento(bufferEvento, paramMDFE, iface));
            }
            for (int count = 1; count <= paramMDFE.getThreadsEnvio(); count++) {
                // Reenvio receives tempoEnvio, whereas the retorno and ContRet consumers and both
                // ProdutorOverBuffer tasks receive tempoRetorno.
                executorReenvio.execute(new ConsumidorReenvio(paramMDFE.getDataOut(), paramMDFE.getDataIn(), null, null, bufferRetorno, bufferReenvio, paramMDFE.getTempoEnvio(), paramMDFE, iface));
            }
            for (int count = 1; count <= paramMDFE.getThreadsRetorno(); count++) {
                executorRetorno.execute(new ConsumidorRetorno(bufferRetorno, paramMDFE.getDataIn(), paramMDFE.getDataOut(), null, paramMDFE.getTempoRetorno(), TipoIntegracao.TXT, paramMDFE, iface));
            }
            // Saved receipts join bufferRetorno after the retorno consumers have been submitted
            // but before the ContRet consumers.
            ConsisteRecFiles(bufferRetorno, RetornaNomeSemExtensao(paramMDFE.getMaskEnvio()) + ".REC", paramMDFE);
            for (int count = 1; count <= paramMDFE.getThreadsRetorno(); count++) {
                executorRetorno.execute(new ConsumidorContRet(bufferContingencia, paramMDFE.getDataIn(), paramMDFE.getDataOut(), null, paramMDFE.getTempoRetorno(), paramMDFE, iface));
            }
        } catch (Exception ex) {
            logger.severe(Util.readStackTrace(ex));
            throw new Exception(paramMDFE.getVersaoIntegrador() + "-Ocorreu um erro ao iniciar o Executor. Erro: " + ex.getMessage());
        }
    }

    /**
     * NFS-e pipeline with the same stages, cleanup and constructor arguments as the MDF-e loader,
     * using an NFSeInterface in place of MDFeInterface.
     */
    private void carregarMonitoresNFSE(Parametro paramNFSE) throws Exception {
        BufferDB bufferEnvio = new BufferDB(paramNFSE.getBufferEnvio());
        BufferDB bufferEvento = new BufferDB(paramNFSE.getBufferEvento());
        BufferDB bufferRetorno = new BufferDB(paramNFSE.getBufferRetorno());
        BufferDB bufferReenvio = new BufferDB(paramNFSE.getBufferEnvio(), paramNFSE.getThreadsEnvio());
        BufferDB bufferImpContingencia = new BufferDB(paramNFSE.getBufferImpContingencia());
        BufferDB bufferContingencia = new BufferDB(paramNFSE.getBufferRetorno());
        ExecutorService executorEnvio = Executors.newFixedThreadPool(paramNFSE.getThreadsEnvio() + 3);
        ExecutorService executorEvento = Executors.newFixedThreadPool(paramNFSE.getThreadsEvento() + 1);
        ExecutorService executorReenvio = Executors.newFixedThreadPool(paramNFSE.getThreadsEnvio());
        ExecutorService executorRetorno = Executors.newFixedThreadPool(paramNFSE.getThreadsRetorno() + 1);
        ExecutorService executorContingencia = Executors.newFixedThreadPool(paramNFSE.getThreadsRetorno() + 2);
        try {
            // One NFSeInterface built from urlbase, token and timeOutWS is shared by every envio,
            // evento, reenvio, retorno and ContRet task of this Parametro.
            NFSeInterface iface = new NFSeInterface(paramNFSE.getUrlbase(), paramNFSE.getToken(),paramNFSE.getTimeOutWS());
            ConsisteTmpFiles(RetornaNomeSemExtensao(paramNFSE.getMaskEnvio()) + ".TMP", paramNFSE);
            ApagaArquivos(RetornaNomeSemExtensao(paramNFSE.getMaskEnvio()) + ".LCK", paramNFSE);
            ApagaArquivos(RetornaNomeSemExtensao(paramNFSE.getMaskEnvio()) + ".RCO", paramNFSE);
            ApagaArquivos(RetornaNomeSemExtensao(paramNFSE.getMaskEnvio()) + ".REE", paramNFSE);
            ConsisteTmpFiles(RetornaNomeSemExtensao(paramNFSE.getMaskEvento()) + ".TMP", paramNFSE);
            ApagaArquivos(RetornaNomeSemExtensao(paramNFSE.getMaskEvento()) + ".LCK", paramNFSE);
            ApagaArquivos(RetornaNomeSemExtensao(paramNFSE.getMaskEvento()) + ".RCO", paramNFSE);
            ApagaArquivos(RetornaNomeSemExtensao(paramNFSE.getMaskEvento()) + ".REE", paramNFSE);
            executorEnvio.execute(new ProdutorEnvioFile(bufferEnvio, paramNFSE, paramNFSE.getMaskEnvio()));
            executorEvento.execute(new ProdutorEnvioFile(bufferEvento, paramNFSE, paramNFSE.getMaskEvento()));
            executorEnvio.execute(new ProdutorOverBuffer(bufferRetorno, RetornaNomeSemExtensao(paramNFSE.getMaskEnvio()) + ".LCK", paramNFSE.getDataIn(), paramNFSE.getTempoRetorno()));
            executorContingencia.execute(new ProdutorOverBuffer(bufferContingencia, RetornaNomeSemExtensao(paramNFSE.getMaskEnvio()) + ".RCO", paramNFSE.getDataIn(), paramNFSE.getTempoRetorno()));
            for (int count = 1; count <= paramNFSE.getThreadsEnvio(); count++) {
                // The argument order matches the MDF-e loader: dataOut comes before dataIn, and
                // null is passed for consulta.
                executorEnvio.execute(new ConsumidorEnvio(bufferEnvio, paramNFSE.getDataOut(), paramNFSE.getDataIn(), null, null, bufferRetorno, TipoIntegracao.TXT, bufferReenvio, false, bufferImpContingencia, paramNFSE, null, iface));
            }
            for (int count = 1; count <= paramNFSE.getThreadsEvento(); count++) {
                executorEvento.execute(new ConsumidorEvento(bufferEvento, paramNFSE, iface));
            }
            for (int count = 1; count <= paramNFSE.getThreadsEnvio(); count++) {
                executorReenvio.execute(new ConsumidorReenvio(paramNFSE.getDataOut(), paramNFSE.getDataIn(), null, null, bufferRetorno, bufferReenvio, paramNFSE.getTempoEnvio(), paramNFSE, iface));
            }
            for (int count = 1; count <= paramNFSE.getThreadsRetorno(); count++) {
                executorRetorno.execute(new ConsumidorRetorno(bufferRetorno, paramNFSE.getDataIn(), paramNFSE.getDataOut(), null, paramNFSE.getTempoRetorno(), TipoIntegracao.TXT, paramNFSE, iface));
            }
            ConsisteRecFiles(bufferRetorno, RetornaNomeSemExtensao(paramNFSE.getMaskEnvio()) + ".REC", paramNFSE);
            for (int count = 1; count <= paramNFSE.getThreadsRetorno(); count++) {
                executorRetorno.execute(new ConsumidorContRet(bufferContingencia, paramNFSE.getDataIn(), paramNFSE.getDataOut(), null, paramNFSE.getTempoRetorno(), paramNFSE, iface));
            }

        } catch (Exception ex) {
            logger.severe(Util.readStackTrace(ex));
            throw new Exception(paramNFSE.getVersaoIntegrador() + "-Ocorreu um erro ao iniciar o Executor. Erro: " + ex.getMessage());
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {

        // Set before Main is constructed, because java.util.logging reads this file when its
        // LogManager first initializes. The relative path resolves against the working directory.
        System.setProperty("java.util.logging.config.file", "config/logging.properties");
        System.setProperty("user.country", "BR");
        System.setProperty("user.language", "pt");
        // TimeZone reads user.timezone only when the default zone is first needed, so this value
        // takes effect only if nothing has asked for it earlier. The zone in effect is logged just
        // below.
        System.setProperty("user.timezone", "GMT-3");

        Main m = new Main();
        try {
            // Level.ALL lets this logger pass FINE records. Handlers configured in
            // logging.properties still filter by their own levels.
            m.logger.setLevel(Level.ALL);
            m.logger.info("TimeZone: " + System.getProperty("user.timezone") + " Encoding: " + System.getProperty("file.encoding"));

            String pathConfig = System.getProperty("user.dir") + System.getProperty("file.separator") + "config" + System.getProperty("file.separator") + "config.json";
            File fileParam = new File(pathConfig);
            // With a config file, main loads it, starts the admin server and then starts each
            // configured type. Without the file, only the admin server is started.
            if (fileParam.exists()) {
                // Throws IOException on an unreadable or invalid file, which skips the server
                // start and every loader and lands in the outer catch.
                m.carregarParametros();
                // The server starts before any loader, so it is already running when a single
                // document type fails to start.
                m.server.startServer(m.config.getPortConfig(), m.config.getUserConfig(), m.config.getPasswordConfig());
                // Each Parametro is started on its own. An exception from one loader, including an
                // unwrapped pool-size error, is logged in the catch here and the loop moves on to
                // the next entry.
                m.config.getParametros().forEach(param -> {
                    try {
                        // Dispatch by document type. A tipo without a case here starts nothing and
                        // produces no log entry.
                        switch (param.getTipo()) {
                            case NFE:
                                // NF-e is the only type split by input format: TXT and TXT_SEFAZ
                                // use the text loader, XML and XML_SEFAZ use the XML loader, and
                                // any other tipoEntrada starts nothing.
                                switch (param.getTipoEntrada()) {
                                    case TXT:
                                    case TXT_SEFAZ:
                                        m.carregarMonitoresNFE(param);
                                        break;
                                    case XML:
                                    case XML_SEFAZ:
                                        m.carregarMonitoresNFEXML(param);
                                        break;
                                }
                                break;
                            case CTE:
                                // CT-e does not look at tipoEntrada; its loader restores both .TMP
                                // and .TMX work files regardless.
                                m.carregarMonitoresCTE(param);
                                break;
                            case MDFE:
                                m.carregarMonitoresMDFE(param);
                                break;
                            case NFSE:
                                m.carregarMonitoresNFSE(param);
                                break;
                            case CTEOS:
                                m.carregarMonitoresCTEOS(param);
                                break;
                        }
                    } catch (Exception ex1) {
                        Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, Util.readStackTrace(ex1));
                    }
                });
                // Logged after the loop has called every loader, whether or not each one
                // succeeded.
                m.logger.log(Level.FINE, "Versão APP: 5.23");
                m.logger.log(Level.FINE, "Data Build APP: 08/05/2026");
            } else {
                m.logger.log(Level.FINE, "5.23 - Arquivo de configuração não localizado");
                // The admin server still starts, on a fixed port with built-in credentials, when
                // no config.json is present.
                m.server.startServer(9988, "admin", "admin");
            }

        } catch (Exception ex) {
            // Covers failures in config loading and server start. Both the formatted trace and the
            // exception object are logged. main then returns, while any pool threads already
            // started are non-daemon and keep the JVM running.
            Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, Util.readStackTrace(ex));
            Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Ends the JVM with status 0 regardless of args. This stops every pool thread the loaders
     * started, since none of the pools is shut down individually.
     */
    public static void stop(String[] args) {
        System.exit(0);
    }
}
