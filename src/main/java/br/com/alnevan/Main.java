/*
 * Starts a file-driven integration service. For each document type whose properties file exists
 * under config in the working directory, it loads a Parametros object and opens that type's
 * web-service ports or interface object. It then tidies leftover work files in the input folder
 * and submits producer and consumer tasks to fixed thread pools that share BufferDB objects.
 * Producers are given the input folder and a file mask; consumers are given the output and input
 * folders, the ports and the shared buffers. main handles the types in the fixed order NFE, CTE,
 * MDFE, NFSE, CTEOS, and each type's parameters must be loaded before its monitors start, because
 * the monitor and port methods read the param fields.
 */
package br.com.alnevan;

import br.com.alnevan.cte.averbacao.WSAverbacao;
import br.com.alnevan.cte.emissao.Servicecte;
import br.com.alnevan.cte.emissao.WSEmissao;
import br.com.alnevan.cteos.emissao.WSEmissaoOs;
import br.com.alnevan.cteos.evento.WSEventoOs;
import br.com.alnevan.enumerations.TipoIntegracao;
import br.com.alnevan.enumerations.TipoOBJ;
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
import br.com.alnevan.monitor.ProdutorEnvioSAP;
import br.com.alnevan.monitor.ProdutorOverBuffer;
import br.com.alnevan.nfe.WSSaidaNF;
import br.com.alnevan.retorno.ReciboEnvio;
import br.com.alnevan.util.Builder;
import br.com.alnevan.util.Parametros;
import br.com.alnevan.util.ParametrosBuilder;
import br.com.alnevan.util.nfe.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.net.URL;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

/**
 * Holds one Parametros per document type as instance state. main builds a single Main and, for
 * each configured type, calls the carregarParametros method before the carregarMonitores method,
 * because the monitor and port methods read these fields rather than receiving them.
 */
public class Main {

    /**
     * Created when main runs new Main(), after java.util.logging.config.file has been set.
     * Provided no logger was created earlier in the JVM, the LogManager configuration chosen there
     * also governs these messages, including whether the FINE parameter dumps appear.
     */
    private Logger logger = Logger.getLogger(this.getClass().getName());
    /**
     * Default built from TipoOBJ.NFE. carregarParametrosNFE swaps in the builder's result and main
     * then sets the type again with setTpObj, so the NFE monitors always read the loaded object.
     */
    private Parametros paramNFE = new Parametros(TipoOBJ.NFE);
    private Parametros paramCTE = new Parametros(TipoOBJ.CTE);
    /**
     * paramCTEOS is also passed to carregaPortWS_CTE_ADMIN and carregaPortWS_CTE_AVERBACAO. Its
     * admin and averbação WSDLs, user and password are therefore used by those CTE-named builders
     * too.
     */
    private Parametros paramCTEOS = new Parametros(TipoOBJ.CTEOS);
    private Parametros paramMDFE = new Parametros(TipoOBJ.MDFE);
    private Parametros paramNFSE = new Parametros(TipoOBJ.NFSE);
    
    /**
     * Loads the NFE settings: it reads the properties file, turns it into a Parametros through the
     * builder keyed "nfe", stamps the integrator version and logs the main values at FINE. Any
     * failure along the way, such as a missing file or a builder error, is logged with its stack
     * trace and rethrown carrying only the original message. main's catch then reports it, and
     * every later type is skipped.
     */
    private void carregarParametrosNFE() throws Exception {
        try {
            // Built from the working directory and the platform separator. With user.dir
            // /srv/integ on a system using '/', this becomes
            // /srv/integ/config/integracaoNFE.properties. main checks the same path with
            // File.exists before calling this method.
            String path = System.getProperty("user.dir") + System.getProperty("file.separator") + "config" + System.getProperty("file.separator") + "integracaoNFE.properties";
            Properties props = new Properties();
            props.load(new FileInputStream(path));
            // ACESSA O BUILDER PARAMETROS, PASSANDO COMO PARAMETRO O TIPO DO OBJETO
            Builder<Parametros, Properties> builder = ParametrosBuilder.newInstance("nfe");
            // The builder's result replaces the field outright, so the object created by the field
            // initializer is dropped. This is why main calls setTpObj again after loading.
            paramNFE = builder.load(props);
            // Set after load so it overrides whatever the builder produced. ConsisteTmpFiles,
            // ConsisteRecFiles, ApagaArquivos and the monitor error messages put this value in
            // front of their log text.
            paramNFE.setVersaoIntegrador("4.12");
            logger.log(Level.FINE, "Path NFE = {0}", path);
            logger.log(Level.FINE, "DataIn NFE= {0}", paramNFE.getDataIn());
            logger.log(Level.FINE, "DataOut NFE = {0}", paramNFE.getDataOut());
            logger.log(Level.FINE, "WSDL NFE= {0}", paramNFE.getWSDL());
            // These thread counts are the same values the monitor methods use for pool sizes and
            // consumer loop counts. This FINE output therefore shows how many tasks each pool will
            // receive.
            logger.log(Level.FINE, "Theads Envio NFE = {0}", String.valueOf(paramNFE.getThreadsEnvio()));
            logger.log(Level.FINE, "Theads Retorno NFE = {0}", String.valueOf(paramNFE.getThreadsRetorno()));
            logger.log(Level.FINE, "Theads Cancelamento NFE = {0}", String.valueOf(paramNFE.getThreadsCancelamento()));
            logger.log(Level.FINE, "Theads Inutilizacao NFE = {0}", String.valueOf(paramNFE.getThreadsInutilizacao()));
            
        } catch (Exception ex) {
            logger.severe(Util.readStackTrace(ex));
            // Only this loader converts the failure to IOException; the other four throw plain
            // Exception, and main treats both alike since it catches Exception. The cause is not
            // chained, so the stack trace logged just above is the only record of where loading
            // failed.
            throw new IOException("Ocorreu um erro ao carregar os parâmetros. Erro: "+ex.getMessage());
        }
    }
    
    /**
     * Same steps as the NFE loader, with builder key "cte" and file integracaoCTE.properties. A
     * failure is rethrown as plain Exception.
     */
    private void carregarParametrosCTE() throws Exception {
        try {
            // CARREGA OS PARAMETROS DE ACESSO, CONEXAO E GERAIS DE CADA OBJETO
            String path = System.getProperty("user.dir") + System.getProperty("file.separator") + "config" + System.getProperty("file.separator") + "integracaoCTE.properties";
            Properties props = new Properties();
            props.load(new FileInputStream(path));

            // ACESSA O BUILDER PARAMETROS, PASSANDO COMO PARAMETRO O TIPO DO OBJETO
            Builder<Parametros, Properties> builder = ParametrosBuilder.newInstance("cte");
            paramCTE = builder.load(props);
            paramCTE.setVersaoIntegrador("4.12");
            logger.log(Level.FINE, "Path CTE = {0}", path);
            logger.log(Level.FINE, "DataIn CTE= {0}", paramCTE.getDataIn());
            logger.log(Level.FINE, "DataOut CTE = {0}", paramCTE.getDataOut());
            // carregaPortWS_CTE reads this WSDL from the paramCTE field rather than from its
            // argument. The field must therefore hold the loaded object before that port is built.
            logger.log(Level.FINE, "WSDL CTE= {0}", paramCTE.getWSDL());
            logger.log(Level.FINE, "Theads Envio CTE = {0}", String.valueOf(paramCTE.getThreadsEnvio()));
            logger.log(Level.FINE, "Theads Retorno CTE = {0}", String.valueOf(paramCTE.getThreadsRetorno()));
            logger.log(Level.FINE, "Theads Cancelamento CTE = {0}", String.valueOf(paramCTE.getThreadsCancelamento()));
            logger.log(Level.FINE, "Theads Inutilizacao CTE = {0}", String.valueOf(paramCTE.getThreadsInutilizacao()));
        } catch (Exception ex) {
            logger.severe(Util.readStackTrace(ex));
            throw new Exception("Ocorreu um erro ao carregar os parâmetros. Erro: "+ex.getMessage());
        }
    }

    /**
     * Loads the CTE OS settings with builder key "cteos" from integracaoCTEOS.properties. Its FINE
     * lines reuse the "CTE" labels of carregarParametrosCTE, so in a shared log only the printed
     * path tells the two apart.
     */
    private void carregarParametrosCTEOS() throws Exception {
        try {
            // CARREGA OS PARAMETROS DE ACESSO, CONEXAO E GERAIS DE CADA OBJETO
            String path = System.getProperty("user.dir") + System.getProperty("file.separator") + "config" + System.getProperty("file.separator") + "integracaoCTEOS.properties";
            Properties props = new Properties();
            props.load(new FileInputStream(path));

            // ACESSA O BUILDER PARAMETROS, PASSANDO COMO PARAMETRO O TIPO DO OBJETO
            Builder<Parametros, Properties> builder = ParametrosBuilder.newInstance("cteos");
            // carregarPortEmissaoOs reads its WSDL from this field instead of from its argument.
            // This assignment therefore has to happen before carregarMonitoresCTEOS runs, which
            // main's order ensures.
            paramCTEOS = builder.load(props);
            paramCTEOS.setVersaoIntegrador("4.12");
            logger.log(Level.FINE, "Path CTE = {0}", path);
            logger.log(Level.FINE, "DataIn CTE= {0}", paramCTEOS.getDataIn());
            logger.log(Level.FINE, "DataOut CTE = {0}", paramCTEOS.getDataOut());
            logger.log(Level.FINE, "WSDL CTE= {0}", paramCTEOS.getWSDL());
            logger.log(Level.FINE, "Theads Envio CTE = {0}", String.valueOf(paramCTEOS.getThreadsEnvio()));
            logger.log(Level.FINE, "Theads Retorno CTE = {0}", String.valueOf(paramCTEOS.getThreadsRetorno()));
            logger.log(Level.FINE, "Theads Cancelamento CTE = {0}", String.valueOf(paramCTEOS.getThreadsCancelamento()));
            logger.log(Level.FINE, "Theads Inutilizacao CTE = {0}", String.valueOf(paramCTEOS.getThreadsInutilizacao()));
        } catch (Exception ex) {
            logger.severe(Util.readStackTrace(ex));
            throw new Exception("Ocorreu um erro ao carregar os parâmetros. Erro: "+ex.getMessage());
        }
    }

    /**
     * Loads the MDFE settings with builder key "mdfe". The WSDL, event WSDL, user, password and
     * timeout read from this object are later handed to MDFeInterface, not to the JAX-WS port
     * builders.
     */
    private void carregarParametrosMDFE() throws Exception {
        try {
            // CARREGA OS PARAMETROS DE ACESSO, CONEXAO E GERAIS DE CADA OBJETO
            String path = System.getProperty("user.dir") + System.getProperty("file.separator") + "config" + System.getProperty("file.separator") + "integracaoMDFE.properties";
            Properties props = new Properties();
            props.load(new FileInputStream(path));

            // ACESSA O BUILDER PARAMETROS, PASSANDO COMO PARAMETRO O TIPO DO OBJETO
            Builder<Parametros, Properties> builder = ParametrosBuilder.newInstance("mdfe");
            paramMDFE = builder.load(props);
            paramMDFE.setVersaoIntegrador("4.12");
            logger.log(Level.FINE, "Path MDFE = {0}", path);
            logger.log(Level.FINE, "DataIn MDFE= {0}", paramMDFE.getDataIn());
            logger.log(Level.FINE, "DataOut MDFE = {0}", paramMDFE.getDataOut());
            logger.log(Level.FINE, "WSDL MDFE= {0}", paramMDFE.getWSDL());
            logger.log(Level.FINE, "Theads Envio MDFE = {0}", String.valueOf(paramMDFE.getThreadsEnvio()));
            logger.log(Level.FINE, "Theads Retorno MDFE = {0}", String.valueOf(paramMDFE.getThreadsRetorno()));
            logger.log(Level.FINE, "Theads Cancelamento MDFE = {0}", String.valueOf(paramMDFE.getThreadsCancelamento()));
            logger.log(Level.FINE, "Theads Inutilizacao MDFE = {0}", String.valueOf(paramMDFE.getThreadsInutilizacao()));
        } catch (Exception ex) {
            logger.severe(Util.readStackTrace(ex));
            throw new Exception("Ocorreu um erro ao carregar os parâmetros. Erro: "+ex.getMessage());
        }
    }

    /**
     * Loads the NFSE settings with builder key "nfse". As with MDFE, the connection values end up
     * in NFSeInterface rather than in a port builder.
     */
    private void carregarParametrosNFSE() throws Exception {
        try {
            String path = System.getProperty("user.dir") + System.getProperty("file.separator") + "config" + System.getProperty("file.separator") + "integracaoNFSE.properties";
            Properties props = new Properties();
            props.load(new FileInputStream(path));
            // ACESSA O BUILDER PARAMETROS, PASSANDO COMO PARAMETRO O TIPO DO OBJETO
            Builder<Parametros, Properties> builder = ParametrosBuilder.newInstance("nfse");
            paramNFSE = builder.load(props);
            paramNFSE.setVersaoIntegrador("4.12");
            logger.log(Level.FINE, "Path NFSE = {0}", path);
            logger.log(Level.FINE, "DataIn NFSE= {0}", paramNFSE.getDataIn());
            logger.log(Level.FINE, "DataOut NFSE = {0}", paramNFSE.getDataOut());
            logger.log(Level.FINE, "WSDL NFSE= {0}", paramNFSE.getWSDL());
            logger.log(Level.FINE, "Theads Envio NFSE = {0}", String.valueOf(paramNFSE.getThreadsEnvio()));
            logger.log(Level.FINE, "Theads Retorno NFSE = {0}", String.valueOf(paramNFSE.getThreadsRetorno()));
            logger.log(Level.FINE, "Theads Cancelamento NFSE = {0}", String.valueOf(paramNFSE.getThreadsCancelamento()));
            logger.log(Level.FINE, "Theads Inutilizacao NFSE = {0}", String.valueOf(paramNFSE.getThreadsInutilizacao()));

        } catch (Exception ex) {
            logger.severe(Util.readStackTrace(ex));
            throw new Exception("Ocorreu um erro ao carregar os parâmetros. Erro: "+ex.getMessage());
        }
    }

    /**
     * Drops everything from the last dot onward: "ENVIO.TXT" gives "ENVIO", and "A.B.TXT" gives
     * "A.B". A name with no dot makes lastIndexOf return -1, and substring(0, -1) then throws
     * StringIndexOutOfBoundsException, which aborts that type's monitor startup. Callers append a
     * new suffix such as ".TMP" or ".LCK" to the result.
     */
    private String RetornaNomeSemExtensao(String nomeFile) {
        return nomeFile.substring(0, nomeFile.lastIndexOf("."));
    }


    /**
     * Restores work files left in the input folder. Each file matching pattern is renamed to its
     * base name plus .txt or .xml, or simply removed when that target already exists. Errors are
     * caught per file, so one stuck file does not stop the rest, but an exception from
     * Util.listaArquivos itself propagates to the caller.
     */
    private void ConsisteTmpFiles(String pattern, Parametros param) throws Exception {
         File[] arquivos = Util.listaArquivos(param.getDataIn(), pattern);
        for (int idx = 0; idx < arquivos.length; idx++) {
                try {
                    String nomeFilein = arquivos[idx].getPath();
                    // Cuts the extension from the full path, so "in/ENVIO.TMP" becomes "in/ENVIO".
                    // The new extension is appended below, so the restored file stays in the same
                    // folder.
                    nomeFilein = nomeFilein.substring(0, nomeFilein.lastIndexOf("."));
                    String ext = "";
                    // The pattern is compared in lower case because callers build it with
                    // upper-case ".TMP" or ".TMX". A pattern ending in neither leaves ext empty,
                    // and the target becomes the bare name with no extension.
                    if (pattern.toLowerCase().endsWith(".tmp")) {
                        ext = ".txt";
                    }
                    if (pattern.toLowerCase().endsWith(".tmx")) {
                        ext = ".xml";
                    }
                    // Example: pattern "ENVIO.TMP" and file in/ENVIO.TMP give in/ENVIO.txt. With
                    // pattern "ENVIO.TMX", file in/ENVIO.TMX gives in/ENVIO.xml.
                    File tmpFile = new File(nomeFilein + ext);
                    // The short-circuit order matters: when the target already exists, no rename
                    // is tried, so an existing file is never replaced by its temp copy. renameTo
                    // reports failure by returning false, which is turned into an IOException so
                    // it reaches the per-file log.
                    if (!tmpFile.exists() && !arquivos[idx].renameTo(tmpFile)) {
                        throw new IOException("Nao foi possivel renomear o arquivo TMP para " + tmpFile.getPath());
                    }
                    // After a successful rename the old path no longer exists, so this delete only
                    // returns false. When the target already existed, it removes the leftover temp
                    // file instead.
                    arquivos[idx].delete();
                } catch (Exception ex) {
                    logger.severe(Util.readStackTrace(ex));
                    logger.log(Level.SEVERE, "{0}-Erro ao restaurar arquivo TMP. Arquivo = {1} MSG = {2}", new Object[]{param.getVersaoIntegrador(), arquivos[idx], ex.getMessage()});
                }
        }
    }

    /**
     * Reloads receipts stored as Java-serialized ReciboEnvio objects in files matching pattern.
     * Each one is pushed into bufferRetorno with Set; callers pass the same buffer object they
     * give to the retorno consumers and to the .LCK ProdutorOverBuffer. This method leaves the
     * files in place, and a file that cannot be read or cast is logged and skipped.
     */
    private void ConsisteRecFiles(BufferDB bufferRetorno, String pattern, Parametros param) throws Exception {
        File[] arquivos = Util.listaArquivos(param.getDataIn(), pattern);
        for (File arquivo : arquivos) {
            try {
                FileInputStream fi = new FileInputStream(arquivo.getPath());
                ObjectInputStream oi = new ObjectInputStream(fi);
                // readObject needs a ReciboEnvio class on the classpath that is
                // serialization-compatible with the one that wrote the file. A file holding
                // another type fails this cast with ClassCastException and lands in the catch.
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
     * Deletes each file in the input folder that matches pattern. Callers use it for the .LCK,
     * .RCO and .REE forms of a mask, so a new run starts without those files from an earlier one.
     */
    private void ApagaArquivos(String pattern, Parametros param) throws Exception {
        File[] arquivos = Util.listaArquivos(param.getDataIn(), pattern);
        for (File arquivo : arquivos) {
            try {
                // File.delete signals failure by returning false rather than by throwing. The
                // catch here is therefore reached only by runtime exceptions such as
                // SecurityException.
                arquivo.delete();
            } catch (Exception ex) {
                logger.severe(Util.readStackTrace(ex));
                logger.log(Level.SEVERE, "{0}-Erro ao apagar arquivo = {1} MSG = {2}", new Object[]{param.getVersaoIntegrador(),arquivo, ex.getMessage()});
            }
        }
    }


    /**
     * Builds the NFE send port and sets credentials and timeouts on its request context. On any
     * exception it logs, waits 20 seconds and calls itself again, so it returns only with a port
     * and the calling monitor method waits until the WSDL can be read. The INFO line prints
     * paramNFE.getWSDL() while the service uses param.getWSDL(); every call in this class passes
     * paramNFE, so both are the same value.
     */
    public WSSaidaNF carregaPortWS_NFE(Parametros param) {
        try {
            logger.log(Level.INFO, "{0} - Comunicando com {1}...", new Object[]{"4.12", paramNFE.getWSDL()});
            
            // CARREGA O SERVIÇO DE ENVIO
            br.com.alnevan.nfe.Servicenfe service = new br.com.alnevan.nfe.Servicenfe(new URL(param.getWSDL()), new QName("http://www.alnevan.com.br/nfe", "servicenfe"));
            // The port is configured right after creation: user and password go into the standard
            // BindingProvider properties. The two com.sun.xml.ws timeout keys, which the JAX-WS
            // reference implementation reads in milliseconds, receive the configured seconds times
            // 1000, so 30 becomes 30000.
            WSSaidaNF port = service.getWSSaidaNFPort();
            ((BindingProvider) port).getRequestContext().put(BindingProvider.USERNAME_PROPERTY, param.getUsuario());
            ((BindingProvider) port).getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, param.getSenha());
            ((BindingProvider) port).getRequestContext().put("com.sun.xml.ws.connect.timeout", param.getTimeOutWS() * 1000);
            ((BindingProvider) port).getRequestContext().put("com.sun.xml.ws.request.timeout", param.getRequestTimeOutWS() * 1000);
            return port;
        } catch (Exception ex) {
            logger.severe(Util.readStackTrace(ex));
            try {
                // A 20000 ms wait, that is 20 seconds, between attempts. An interrupt during the
                // sleep is swallowed, and the retry happens anyway.
                Thread.sleep(20000);
            } catch (Exception e) {
            }
            // Retries with the same param; the method returns only from an attempt that completes
            // without exception.
            return carregaPortWS_NFE(param);
        }
    
    }

    /**
     * Same build-and-retry pattern for the NFE event port, using getWSDLEvento. Only
     * carregarMonitoresNFE and carregarMonitoresNFEXML call it, both with paramNFE.
     */
    public br.com.alnevan.nfe.evento.WSEvento carregaPortWS_EVENTO(Parametros param) {
        try {
            logger.log(Level.INFO, "{0} - Comunicando com {1}...", new Object[]{"4.12", paramNFE.getWSDLEvento()});
            // CARREGA O SERVIÇO DE ENVIO DE EVENTOS
            br.com.alnevan.nfe.evento.Servicenfe service = new br.com.alnevan.nfe.evento.Servicenfe(new URL(param.getWSDLEvento()), new QName("http://www.alnevan.com.br/nfe", "servicenfe"));
            br.com.alnevan.nfe.evento.WSEvento port = service.getWSEventoPort();
            ((BindingProvider) port).getRequestContext().put(BindingProvider.USERNAME_PROPERTY, param.getUsuario());
            ((BindingProvider) port).getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, param.getSenha());
            ((BindingProvider) port).getRequestContext().put("com.sun.xml.ws.connect.timeout", param.getTimeOutWS() * 1000);
            ((BindingProvider) port).getRequestContext().put("com.sun.xml.ws.request.timeout", param.getRequestTimeOutWS() * 1000);
            return port;
        } catch (Exception ex) {
            logger.severe(Util.readStackTrace(ex));
            try {
                Thread.sleep(20000);
            } catch (Exception e) {
            }
            return carregaPortWS_EVENTO(param);
        }
    }

    /**
     * Admin port for NFE, built the same way from getWSDLAdmin. The NFE monitor methods hand this
     * one port to every producer and to most consumers.
     */
    public br.com.alnevan.nfe.admin.WSAdmin carregaPortWS_NFE_ADMIN(Parametros param) {
        try {
            logger.log(Level.INFO, "{0} - Comunicando com {1}...", new Object[]{"4.12", paramNFE.getWSDLAdmin()});
            // CARREGA O SERVIÇO ADMINISTRATIVO
            br.com.alnevan.nfe.admin.Servicenfe service = new br.com.alnevan.nfe.admin.Servicenfe(new URL(param.getWSDLAdmin()), new QName("http://www.alnevan.com.br/nfe", "servicenfe"));
            br.com.alnevan.nfe.admin.WSAdmin port = service.getWSAdminPort();
            ((BindingProvider) port).getRequestContext().put(BindingProvider.USERNAME_PROPERTY, param.getUsuario());
            ((BindingProvider) port).getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, param.getSenha());
            ((BindingProvider) port).getRequestContext().put("com.sun.xml.ws.connect.timeout", param.getTimeOutWS() * 1000);
            ((BindingProvider) port).getRequestContext().put("com.sun.xml.ws.request.timeout", param.getRequestTimeOutWS() * 1000);
            return port;
        } catch (Exception ex) {
            logger.severe(Util.readStackTrace(ex));
            try {
                Thread.sleep(20000);
            } catch (Exception e) {
            }
            return carregaPortWS_NFE_ADMIN(param);
        }
    }

    /**
     * CTE send port. Unlike the NFE builders, the WSDL URL comes from the paramCTE field, while
     * credentials and timeouts come from param; the only call passes paramCTE. Failures retry
     * every 20 seconds like the other builders.
     */
    public WSEmissao carregaPortWS_CTE(Parametros param) {
        try {
            logger.log(Level.INFO, "{0} - Comunicando WSCte...", "4.12");
            // CARREGA O SERVIÇO DE ENVIO
            Servicecte service = new Servicecte(new URL(paramCTE.getWSDL()), new QName("http://www.alnevan.com.br/cte", "servicecte"));
            WSEmissao port = service.getWSEmissaoPort();
            ((BindingProvider) port).getRequestContext().put(BindingProvider.USERNAME_PROPERTY, param.getUsuario());
            ((BindingProvider) port).getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, param.getSenha());
            ((BindingProvider) port).getRequestContext().put("com.sun.xml.ws.connect.timeout", param.getTimeOutWS() * 1000);
            ((BindingProvider) port).getRequestContext().put("com.sun.xml.ws.request.timeout", param.getRequestTimeOutWS() * 1000);
            return port;
        } catch (Exception ex) {
            logger.severe(Util.readStackTrace(ex));
            try {
                Thread.sleep(20000);
            } catch (Exception e) {
            }
            return carregaPortWS_CTE(param);
        }
    }

    /**
     * CTE OS send port, built like carregaPortWS_CTE but from the paramCTEOS field's WSDL and the
     * CTE OS service class. Credentials and timeouts come from param.
     */
    public WSEmissaoOs carregarPortEmissaoOs(Parametros param) {
        try {
            logger.log(Level.INFO, "{0} - Comunicando WSCte...", "4.12");
            // CARREGA O SERVIÇO DE ENVIO
            br.com.alnevan.cteos.emissao.Servicecte service = new br.com.alnevan.cteos.emissao.Servicecte(new URL(paramCTEOS.getWSDL()), new QName("http://www.alnevan.com.br/cte", "servicecte"));
            WSEmissaoOs port = service.getWSEmissaoOsPort();
            ((BindingProvider) port).getRequestContext().put(BindingProvider.USERNAME_PROPERTY, param.getUsuario());
            ((BindingProvider) port).getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, param.getSenha());
            ((BindingProvider) port).getRequestContext().put("com.sun.xml.ws.connect.timeout", param.getTimeOutWS() * 1000);
            ((BindingProvider) port).getRequestContext().put("com.sun.xml.ws.request.timeout", param.getRequestTimeOutWS() * 1000);
            return port;
        } catch (Exception ex) {
            logger.severe(Util.readStackTrace(ex));
            try {
                Thread.sleep(20000);
            } catch (Exception e) {
            }
            return carregarPortEmissaoOs(param);
        }
    }


    /**
     * CTE admin port built from param.getWSDLAdmin(). It is called with both paramCTE and
     * paramCTEOS; in the CTEOS case the INFO line still prints paramCTE's admin WSDL while the
     * port uses paramCTEOS's.
     */
    public br.com.alnevan.cte.admin.WSAdmin carregaPortWS_CTE_ADMIN(Parametros param) {
        try {
            logger.log(Level.INFO, "{0} - Comunicando com {1}...", new Object[]{"4.12", paramCTE.getWSDLAdmin()});
            // CARREGA O SERVIÇO ADMINISTRATIVO
            br.com.alnevan.cte.admin.Servicecte service = new br.com.alnevan.cte.admin.Servicecte(new URL(param.getWSDLAdmin()), new QName("http://www.alnevan.com.br/cte", "servicecte"));
            br.com.alnevan.cte.admin.WSAdmin port = service.getWSAdminPort();
            ((BindingProvider) port).getRequestContext().put(BindingProvider.USERNAME_PROPERTY, param.getUsuario());
            ((BindingProvider) port).getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, param.getSenha());
            ((BindingProvider) port).getRequestContext().put("com.sun.xml.ws.connect.timeout", param.getTimeOutWS() * 1000);
            ((BindingProvider) port).getRequestContext().put("com.sun.xml.ws.request.timeout", param.getRequestTimeOutWS() * 1000);
            return port;
        } catch (Exception ex) {
            logger.severe(Util.readStackTrace(ex));
            try {
                Thread.sleep(20000);
            } catch (Exception e) {
            }
            return carregaPortWS_CTE_ADMIN(param);
        }
    }

    /**
     * CTE event port built from param.getWSDLEvento(). carregarMonitoresCTE passes it to
     * ConsumidorEvento as the last argument.
     */
    public br.com.alnevan.cte.evento.WSEvento carregaPortWS_CTE_EVENTO(Parametros param) {
        try {
            logger.log(Level.INFO, "{0} - Comunicando com {1}...", new Object[]{"4.12", paramCTE.getWSDLEvento()});
            // CARREGA O SERVIÇO DE ENVIO DE EVENTOS
            br.com.alnevan.cte.evento.Servicecte service = new br.com.alnevan.cte.evento.Servicecte(new URL(param.getWSDLEvento()), new QName("http://www.alnevan.com.br/cte", "servicecte"));
            br.com.alnevan.cte.evento.WSEvento port = service.getWSEventoPort();
            ((BindingProvider) port).getRequestContext().put(BindingProvider.USERNAME_PROPERTY, param.getUsuario());
            ((BindingProvider) port).getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, param.getSenha());
            ((BindingProvider) port).getRequestContext().put("com.sun.xml.ws.connect.timeout", param.getTimeOutWS() * 1000);
            ((BindingProvider) port).getRequestContext().put("com.sun.xml.ws.request.timeout", param.getRequestTimeOutWS() * 1000);
            return port;
        } catch (Exception ex) {
            logger.severe(Util.readStackTrace(ex));
            try {
                Thread.sleep(20000);
            } catch (Exception e) {
            }
            return carregaPortWS_CTE_EVENTO(param);        
        }
    }

    /**
     * CTE OS event port. carregarMonitoresCTEOS gives it both to the event consumers and to the
     * cancel consumers.
     */
    public WSEventoOs carregarPortEventoOs(Parametros param) {
        try {
            logger.log(Level.INFO, "{0} - Comunicando com {1}...", new Object[]{"4.12", paramCTEOS.getWSDLEvento()});
            // CARREGA O SERVIÇO DE ENVIO DE EVENTOS
            br.com.alnevan.cteos.evento.Servicecte service = new br.com.alnevan.cteos.evento.Servicecte(new URL(param.getWSDLEvento()), new QName("http://www.alnevan.com.br/cte", "servicecte"));
            WSEventoOs port = service.getWSEventoOsPort();
            ((BindingProvider) port).getRequestContext().put(BindingProvider.USERNAME_PROPERTY, param.getUsuario());
            ((BindingProvider) port).getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, param.getSenha());
            ((BindingProvider) port).getRequestContext().put("com.sun.xml.ws.connect.timeout", param.getTimeOutWS() * 1000);
            ((BindingProvider) port).getRequestContext().put("com.sun.xml.ws.request.timeout", param.getRequestTimeOutWS() * 1000);
            return port;
        } catch (Exception ex) {
            logger.severe(Util.readStackTrace(ex));
            try {
                Thread.sleep(20000);
            } catch (Exception e) {
            }
            return carregarPortEventoOs(param);
        }
    }


    /**
     * Averbação port built from param.getWSDLAverbacao(), with the same 20-second retry. Both the
     * CTE and the CTEOS monitors call it with their own parameters.
     */
    public WSAverbacao carregaPortWS_CTE_AVERBACAO(Parametros param) {
        try {
            logger.log(Level.INFO, "{0} - Comunicando com {1}...", new Object[]{"4.12", paramCTE.getWSDLAverbacao()});
            // CARREGA O SERVIÇO DE AVERBACAO
            br.com.alnevan.cte.averbacao.Servicecte service = new br.com.alnevan.cte.averbacao.Servicecte(new URL(param.getWSDLAverbacao()), new QName("http://www.alnevan.com.br/cte", "servicecte"));
            WSAverbacao port = service.getWSAverbacaoPort();
            // SETA USUARIO E SENHA
            ((BindingProvider) port).getRequestContext().put(BindingProvider.USERNAME_PROPERTY, param.getUsuario());
            ((BindingProvider) port).getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, param.getSenha());
            ((BindingProvider) port).getRequestContext().put("com.sun.xml.ws.connect.timeout", param.getTimeOutWS() * 1000);
            ((BindingProvider) port).getRequestContext().put("com.sun.xml.ws.request.timeout", param.getRequestTimeOutWS() * 1000);
            return port;
        } catch (Exception ex) {
            logger.severe(Util.readStackTrace(ex));
            try {
                Thread.sleep(20000);
            } catch (Exception e) {
            }
            return carregaPortWS_CTE_AVERBACAO(param);
        }
    }


    /**
     * Starts the NFE text-mode pipeline. It creates the buffers and fixed pools and builds the
     * three NFE ports, waiting until they are reachable. It then restores .TMP files and removes
     * .LCK, .RCO and .REE leftovers, and only after that submits producers followed by consumers,
     * so no task starts before the cleanup. The pools are held only in local variables and are
     * never shut down; their non-daemon threads keep the JVM alive after main returns.
     */
    private void carregarMonitoresNFE() throws Exception {

        // INICIALIZA OS BUFFERS E EXECUTORES PARA CADA TIPO DE OPERACAO
        // OS PROCESSOS DENTRO DE CADA EXECUTOR SAO PRODUTORES/CONSUMIDORES 
        // VINCULADOS AOS BUFFERS 
        BufferDB bufferEnvio = new BufferDB(paramNFE.getBufferEnvio());
        BufferDB bufferCancel = new BufferDB(paramNFE.getBufferCancelamento());
        BufferDB bufferInutilizacao = new BufferDB(paramNFE.getBufferInutilizacao());

        BufferDB bufferRetorno = new BufferDB(paramNFE.getBufferRetorno());
        // bufferReenvio uses the two-argument constructor, which also takes the envio thread
        // count. The other buffers take only a size from the parameters.
        BufferDB bufferReenvio = new BufferDB(paramNFE.getBufferEnvio(), paramNFE.getThreadsEnvio());
        BufferDB bufferImpContingencia = new BufferDB(paramNFE.getBufferImpContingencia());
        // The contingency buffer is sized with getBufferRetorno, since there is no
        // contingency-specific setting. It is fed by the .RCO ProdutorOverBuffer and drained by
        // the ConsumidorContRet tasks.
        BufferDB bufferContingencia = new BufferDB(paramNFE.getBufferRetorno());
        BufferDB bufferConsulta = new BufferDB(paramNFE.getBufferConsulta());
        BufferDB bufferEvento = new BufferDB(paramNFE.getBufferEvento());
        BufferDB bufferConsultaStatus = new BufferDB(paramNFE.getBufferConsultaStatus());

        // Two extra threads cover the two producers submitted to this pool besides the consumers.
        // With getThreadsEnvio() = 4 the pool has 6 threads: ProdutorEnvioFile, the .LCK
        // ProdutorOverBuffer and 4 ConsumidorEnvio tasks. A fixed pool queues any task beyond its
        // size until a thread is free.
        ExecutorService executorEnvio = Executors.newFixedThreadPool(paramNFE.getThreadsEnvio() + 2);
        // The +1 in this and the following pools leaves room for the single producer submitted to
        // each. executorReenvio has no producer and gets no extra thread.
        ExecutorService executorCancelamento = Executors.newFixedThreadPool(paramNFE.getThreadsCancelamento() + 1);
        ExecutorService executorRetorno = Executors.newFixedThreadPool(paramNFE.getThreadsRetorno() + 1);
        ExecutorService executorInutilizacao = Executors.newFixedThreadPool(paramNFE.getThreadsInutilizacao() + 1);
        ExecutorService executorReenvio = Executors.newFixedThreadPool(paramNFE.getThreadsEnvio());
        ExecutorService executorContingencia = Executors.newFixedThreadPool(paramNFE.getThreadsRetorno() + 2);
        ExecutorService executorConsutla = Executors.newFixedThreadPool(paramNFE.getThreadsConsulta() + 1);
        ExecutorService executorEvento = Executors.newFixedThreadPool(paramNFE.getThreadsEvento() + 1);
        ExecutorService executorConsultaStatus = Executors.newFixedThreadPool(paramNFE.getThreadsConsultaStatus() + 1);

        // These calls sit outside the try because the builders retry internally and do not throw.
        // Execution simply waits here until all three ports exist.
        WSSaidaNF portWs = carregaPortWS_NFE(paramNFE);
        br.com.alnevan.nfe.admin.WSAdmin portWsAdmin = carregaPortWS_NFE_ADMIN(paramNFE);
        br.com.alnevan.nfe.evento.WSEvento portWsEvento = carregaPortWS_EVENTO(paramNFE);

        try {
            // INICIALIZA O PROCESSO, CRIANDO AS THREADS DOS EXECUTORES E SETANDO O NUMERO DE THREADS A SEREM CRIADAS 
            // NAS THREADS SAO VINCULADOS PRODUTORES/CONSUMIDORES, QUE RECEBEM OS WEBSERVICES DE COMUNICACAO
            
            //CONSISTE E APAGA ARQUIVOS TEMPORARIOS GERADOS NA INICIALIZACAO
            ConsisteTmpFiles(RetornaNomeSemExtensao(paramNFE.getMaskEnvio()) + ".TMP", paramNFE);
            // Each pattern swaps the mask's extension for .TMP; a mask such as ENVIO.TXT yields
            // ENVIO.TMP. Matching files are restored to .txt before any producer is submitted.
            ConsisteTmpFiles(RetornaNomeSemExtensao(paramNFE.getMaskCancelamento()) + ".TMP", paramNFE);
            ConsisteTmpFiles(RetornaNomeSemExtensao(paramNFE.getMaskInutilizacao()) + ".TMP", paramNFE);
            ConsisteTmpFiles(RetornaNomeSemExtensao(paramNFE.getMaskConsulta()) + ".TMP", paramNFE);
            ConsisteTmpFiles(RetornaNomeSemExtensao(paramNFE.getMaskEvento()) + ".TMP", paramNFE);
            ConsisteTmpFiles(RetornaNomeSemExtensao(paramNFE.getMaskConsultaStatus()) + ".TMP", paramNFE);
            // Lock, contingency and resend files from an earlier run are deleted before the
            // ProdutorOverBuffer tasks below start. Those tasks are given the .LCK and .RCO
            // patterns.
            ApagaArquivos(RetornaNomeSemExtensao(paramNFE.getMaskEnvio()) + ".LCK", paramNFE);
            ApagaArquivos(RetornaNomeSemExtensao(paramNFE.getMaskEnvio()) + ".RCO", paramNFE);
            ApagaArquivos(RetornaNomeSemExtensao(paramNFE.getMaskEnvio()) + ".REE", paramNFE);

            // CRIACAO DAS THREADS PRODUTORAS, AS MESMAS SAO DO TIPO ENVIO ARQUIVO, QUE PEGAM ARQUIVOS FISICOS 
            // DO DIRETORIO IN E TRANSFEREM AS INFORMACOES PARA OS BUFFERS DO TIPO BANCO DE DADOS
            executorEnvio.execute(new ProdutorEnvioFile(bufferEnvio, paramNFE, paramNFE.getMaskEnvio(), null, portWsAdmin));
            // This producer is given bufferRetorno, the .LCK form of the envio mask, the input
            // folder and getTempoRetorno. It shares executorEnvio with ProdutorEnvioFile.
            executorEnvio.execute(new ProdutorOverBuffer(bufferRetorno, RetornaNomeSemExtensao(paramNFE.getMaskEnvio())+ ".LCK", paramNFE.getDataIn(), paramNFE.getTempoRetorno()));
            // Every NFE producer gets null in the fourth argument and the NFE admin port in the
            // fifth. The CTE monitors fill those two slots the other way round.
            executorCancelamento.execute(new ProdutorEnvioFile(bufferCancel, paramNFE, paramNFE.getMaskCancelamento(), null, portWsAdmin));
            executorInutilizacao.execute(new ProdutorEnvioFile(bufferInutilizacao, paramNFE, paramNFE.getMaskInutilizacao(), null, portWsAdmin));
            executorContingencia.execute(new ProdutorOverBuffer(bufferContingencia, RetornaNomeSemExtensao(paramNFE.getMaskEnvio())+".RCO", paramNFE.getDataIn(), paramNFE.getTempoRetorno()));
            executorConsutla.execute(new ProdutorEnvioFile(bufferConsulta, paramNFE, paramNFE.getMaskConsulta(), null, portWsAdmin));
            executorEvento.execute(new ProdutorEnvioFile(bufferEvento, paramNFE, paramNFE.getMaskEvento(), null, portWsAdmin));
            executorConsultaStatus.execute(new ProdutorEnvioFile(bufferConsultaStatus, paramNFE, paramNFE.getMaskConsultaStatus(), null, portWsAdmin));

            // CRIACAO DA THREADS CONSUMIDORAS, AS MESMAS SAO DO TIPO ENVIO,RETORNO, CANCELAMENTO OU INUTILIZACAO 
            // QUE PEGAM INFORMACOES NOS BUFFERS DE DADOS E GERAM ARQUIVOS FISICOS PARA COMUNICACAO COM O ERP
            for (int count = 1; count <= paramNFE.getThreadsEnvio(); count++) {
                // In these calls the fourth to sixth arguments are the NFE send port, the NFE
                // admin port and a null CTE send-port slot. The same bufferRetorno, bufferReenvio,
                // bufferImpContingencia and bufferConsulta objects are handed to other tasks here.
                // Those shared objects are what link this consumer to the reenvio, retorno and
                // consulta tasks.
                executorEnvio.execute(new ConsumidorEnvio(bufferEnvio, paramNFE.getDataOut(), paramNFE.getDataIn(), portWs, portWsAdmin, null, bufferRetorno, TipoIntegracao.TXT, bufferReenvio, paramNFE.getImprimeContingencia(), bufferImpContingencia, paramNFE, null, bufferConsulta));
            }
            for (int count = 1; count <= paramNFE.getThreadsEnvio(); count++) {
                // Reenvio consumers have no producer in this method. They are given bufferReenvio,
                // which is also passed to ConsumidorEnvio, and bufferRetorno.
                executorReenvio.execute(new ConsumidorReenvio(paramNFE.getDataOut(), paramNFE.getDataIn(), portWsAdmin, portWs, null, bufferRetorno, bufferReenvio, paramNFE.getTempoEnvio(), paramNFE));
            }
            for (int count = 1; count <= paramNFE.getThreadsRetorno(); count++) {
                // One retorno consumer per getThreadsRetorno(), all on bufferRetorno with
                // TipoIntegracao.TXT. executorRetorno later also receives the same number of
                // ConsumidorContRet tasks.
                executorRetorno.execute(new ConsumidorRetorno(bufferRetorno, paramNFE.getDataIn(), paramNFE.getDataOut(), portWs, null, paramNFE.getTempoRetorno(), TipoIntegracao.TXT, paramNFE));
            }
            // Receipts saved in .REC files matching the envio mask re-enter bufferRetorno. This
            // happens after the retorno consumers on that buffer have been submitted.
            ConsisteRecFiles(bufferRetorno, RetornaNomeSemExtensao(paramNFE.getMaskEnvio()) + ".REC", paramNFE);
            for (int count = 1; count <= paramNFE.getThreadsRetorno(); count++) {
                // Contingency return consumers drain bufferContingencia, the buffer given to the
                // .RCO ProdutorOverBuffer above.
                executorRetorno.execute(new ConsumidorContRet(bufferContingencia, paramNFE.getDataIn(), paramNFE.getDataOut(), portWs, null, paramNFE.getTempoRetorno(), paramNFE));
            }
            for (int count = 1; count <= paramNFE.getThreadsCancelamento(); count++) {
                // Cancel consumers get the NFE send port, a null CTE slot and the admin port, and
                // work on bufferCancel, the buffer given to the cancel producer.
                executorCancelamento.execute(new ConsumidorCancel(bufferCancel, paramNFE.getDataOut(), paramNFE.getDataIn(), portWs, null, portWsAdmin,paramNFE));
            }
            for (int count = 1; count <= paramNFE.getThreadsInutilizacao(); count++) {
                // The second argument is a recording buffer. Only carregarMonitoresNFESAP passes
                // one; here it is null.
                executorInutilizacao.execute(new ConsumidorInutilizacao(bufferInutilizacao, null, paramNFE.getDataOut(), paramNFE.getDataIn(), portWsAdmin, portWs, null, paramNFE));
            }
            for (int count = 1; count <= paramNFE.getThreadsConsulta(); count++) {
                executorConsutla.execute(new ConsumidorConsulta(bufferConsulta, paramNFE.getDataOut(), paramNFE.getDataIn(), portWsAdmin, portWs, null, paramNFE));
            }
            for (int count = 1; count <= paramNFE.getThreadsEvento(); count++) {
                // Event consumers receive the event port as the first port argument and the NFE
                // send port as the last argument.
                executorEvento.execute(new ConsumidorEvento(bufferEvento, paramNFE.getDataOut(), paramNFE.getDataIn(), portWsEvento, null, portWsAdmin, paramNFE,portWs));
            }
            for (int count = 1; count <= paramNFE.getThreadsConsultaStatus(); count++) {
                // Status-query consumers exist only in this text mode. Neither the XML mode nor
                // any other type creates a ConsultaStatus buffer, pool or task.
                executorConsultaStatus.execute(new ConsumidorConsultaStatus(bufferConsultaStatus, paramNFE.getDataOut(), paramNFE.getDataIn(), portWs, portWsAdmin,paramNFE));
            }

        } catch (Exception ex) {
            logger.severe(Util.readStackTrace(ex));
            throw new Exception(paramNFE.getVersaoIntegrador()+"-"+"Ocorreu um erro ao iniciar o Executor. Erro: "+ex.getMessage());
        }

    }

    /**
     * Starts the NFE pipeline for XML input. The sequence matches carregarMonitoresNFE with four
     * differences: leftovers are restored from .TMX to .xml; no status-query buffer, pool or tasks
     * are created; the cancel producer also receives bufferEvento; and the .REC receipts are
     * reloaded before any consumer is submitted.
     */
    private void carregarMonitoresNFEXML() throws Exception {

        // INICIALIZA OS BUFFERS E EXECUTORES PARA CADA TIPO DE OPERACAO
        // OS PROCESSOS DENTRO DE CADA EXECUTOR SAO PRODUTORES/CONSUMIDORES 
        // VINCULADOS AOS BUFFERS 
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

        WSSaidaNF portWs = carregaPortWS_NFE(paramNFE);
        br.com.alnevan.nfe.admin.WSAdmin portWsAdmin = carregaPortWS_NFE_ADMIN(paramNFE);
        br.com.alnevan.nfe.evento.WSEvento portWsEvento = carregaPortWS_EVENTO(paramNFE);

        try {

            //CONSISTE ARQUIVOS TEMPORARIOS GERADOS NA INICIALIZACAO DA INTEGRACAO XML
            ConsisteTmpFiles(RetornaNomeSemExtensao(paramNFE.getMaskEnvio()) + ".TMX", paramNFE);
            // The .TMX suffix makes ConsisteTmpFiles choose .xml as the restored extension.
            ConsisteTmpFiles(RetornaNomeSemExtensao(paramNFE.getMaskCancelamento()) + ".TMX", paramNFE);
            ConsisteTmpFiles(RetornaNomeSemExtensao(paramNFE.getMaskInutilizacao()) + ".TMX", paramNFE);
            ConsisteTmpFiles(RetornaNomeSemExtensao(paramNFE.getMaskConsulta()) + ".TMX", paramNFE);
            ConsisteTmpFiles(RetornaNomeSemExtensao(paramNFE.getMaskEvento()) + ".TMX", paramNFE);

            //APAGA ARQUIVOS GERADOS PARA RETORNO UTILIZANDO O FORMATO XML
            ApagaArquivos(RetornaNomeSemExtensao(paramNFE.getMaskEnvio()) + ".LCK", paramNFE);
            ApagaArquivos(RetornaNomeSemExtensao(paramNFE.getMaskEnvio()) + ".RCO", paramNFE);
            ApagaArquivos(RetornaNomeSemExtensao(paramNFE.getMaskEnvio()) + ".REE", paramNFE);
            
            // CRIACAO DAS THREADS PRODUTORAS, AS MESMAS SAO DO TIPO ENVIO ARQUIVO, QUE PEGAM ARQUIVOS FISICOS 
            // DO DIRETORIO IN E TRANSFEREM AS INFORMACOES PARA OS BUFFERS DO TIPO BANCO DE DADOS
            executorEnvio.execute(new ProdutorEnvioFile(bufferEnvio, paramNFE, paramNFE.getMaskEnvio(), null, portWsAdmin));
            executorEnvio.execute(new ProdutorOverBuffer(bufferRetorno, RetornaNomeSemExtensao(paramNFE.getMaskEnvio())+".LCK", paramNFE.getDataIn(), paramNFE.getTempoRetorno()));
            // Only this cancel producer uses the form that also takes bufferEvento, the same
            // buffer given to the event consumers below.
            executorCancelamento.execute(new ProdutorEnvioFile(bufferCancel, bufferEvento, paramNFE, paramNFE.getMaskCancelamento(), null, portWsAdmin));
            executorInutilizacao.execute(new ProdutorEnvioFile(bufferInutilizacao, paramNFE, paramNFE.getMaskInutilizacao(), null, portWsAdmin));
            executorConsutla.execute(new ProdutorEnvioFile(bufferConsulta, paramNFE, paramNFE.getMaskConsulta(), null, portWsAdmin));
            executorContingencia.execute(new ProdutorOverBuffer(bufferContingencia, RetornaNomeSemExtensao(paramNFE.getMaskEnvio())+".RCO", paramNFE.getDataIn(), paramNFE.getTempoRetorno()));
            executorEvento.execute(new ProdutorEnvioFile(bufferEvento, paramNFE, paramNFE.getMaskEvento(), null, portWsAdmin));

            // CRIACAO DA THREADS CONSUMIDORAS, AS MESMAS SAO DO TIPO ENVIO,RETORNO, CANCELAMENTO OU INUTILIZACAO 
            // QUE PEGAM INFORMACOES NOS BUFFERS DE DADOS E GERAM ARQUIVOS FISICOS PARA COMUNICACAO COM O ERP
            ConsisteRecFiles(bufferRetorno, RetornaNomeSemExtensao(paramNFE.getMaskEnvio()) + ".REC", paramNFE);
            // The .REC receipts are already in bufferRetorno at this point, so they are waiting
            // when the retorno consumers are submitted.
            for (int count = 1; count <= paramNFE.getThreadsEnvio(); count++) {
                executorEnvio.execute(new ConsumidorEnvio(bufferEnvio, paramNFE.getDataOut(), paramNFE.getDataIn(), portWs, portWsAdmin, null, bufferRetorno, TipoIntegracao.TXT, bufferReenvio, paramNFE.getImprimeContingencia(), bufferImpContingencia, paramNFE, null, bufferConsulta));
            }
            for (int count = 1; count <= paramNFE.getThreadsEnvio(); count++) {
                executorReenvio.execute(new ConsumidorReenvio(paramNFE.getDataOut(), paramNFE.getDataIn(), portWsAdmin, portWs, null, bufferRetorno, bufferReenvio, paramNFE.getTempoEnvio(), paramNFE));
            }
            for (int count = 1; count <= paramNFE.getThreadsRetorno(); count++) {
                executorRetorno.execute(new ConsumidorRetorno(bufferRetorno, paramNFE.getDataIn(), paramNFE.getDataOut(), portWs, null, paramNFE.getTempoRetorno(), TipoIntegracao.TXT, paramNFE));
            }
            for (int count = 1; count <= paramNFE.getThreadsRetorno(); count++) {
                executorRetorno.execute(new ConsumidorContRet(bufferContingencia, paramNFE.getDataIn(), paramNFE.getDataOut(), portWs, null, paramNFE.getTempoRetorno(), paramNFE));
            }
            for (int count = 1; count <= paramNFE.getThreadsCancelamento(); count++) {
                executorCancelamento.execute(new ConsumidorCancel(bufferCancel, paramNFE.getDataOut(), paramNFE.getDataIn(), portWs, null, portWsAdmin, paramNFE));
            }
            for (int count = 1; count <= paramNFE.getThreadsInutilizacao(); count++) {
                executorInutilizacao.execute(new ConsumidorInutilizacao(bufferInutilizacao, null, paramNFE.getDataOut(), paramNFE.getDataIn(), portWsAdmin, portWs, null, paramNFE));
            }
            for (int count = 1; count <= paramNFE.getThreadsConsulta(); count++) {
                executorConsutla.execute(new ConsumidorConsulta(bufferConsulta, paramNFE.getDataOut(), paramNFE.getDataIn(), portWsAdmin, portWs, null, paramNFE));
            }
            for (int count = 1; count <= paramNFE.getThreadsEvento(); count++) {
                executorEvento.execute(new ConsumidorEvento(bufferEvento, paramNFE.getDataOut(), paramNFE.getDataIn(), portWsEvento, null, portWsAdmin, paramNFE,portWs));
            }

        } catch (Exception ex) {
            logger.severe(Util.readStackTrace(ex));
            throw new Exception(paramNFE.getVersaoIntegrador()+"-"+"Ocorreu um erro ao iniciar o Executor - XML. Erro: "+ex.getMessage());
        }

    }

    /**
     * Starts the CTE pipeline. Buffers and pools are created first; then, inside the try, the four
     * CTE ports are built, so their retry loops finish before any file is touched. Leftovers are
     * restored and cleared, producers are submitted and then consumers, with the .REC receipts
     * reloaded between the retorno and contingency consumers. An averbação buffer, pool and
     * consumers exist here and in CTEOS but not in the NFE monitors.
     */
    private void carregarMonitoresCTE() throws Exception {
        // INICIALIZA OS BUFFERS E EXECUTORES PARA CADA TIPO DE OPERACAO
        // OS PROCESSOS DENTRO DE CADA EXECUTOR SAO PRODUTORES/CONSUMIDORES 
        // VINCULADOS AOS BUFFERS 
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

        // getThreadsEnvio() + 3 threads host the two producers and the getThreadsEnvio() consumers
        // submitted below; with 2 consumers the pool has 5 threads.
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
            // The port builders catch their own failures and retry, so this try never sees them.
            // Each call waits here until its endpoint answers.
            WSEmissao portWs = carregaPortWS_CTE(paramCTE);
            br.com.alnevan.cte.admin.WSAdmin portWsAdminCte = carregaPortWS_CTE_ADMIN(paramCTE);
            br.com.alnevan.cte.evento.WSEvento portWsEvento = carregaPortWS_CTE_EVENTO(paramCTE);
            WSAverbacao portWsAverbacao = carregaPortWS_CTE_AVERBACAO(paramCTE);
            

            //CONSISTE E APAGA ARQUIVOS TEMPORARIOS GERADOS NA INICIALIZACAO
            ConsisteTmpFiles(RetornaNomeSemExtensao(paramCTE.getMaskEnvio()) + ".TMP", paramCTE);
            // Both temp forms are checked for envio, cancelamento and inutilização. Evento and
            // averbação get only .TMP, and consulta gets neither.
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

            // CRIACAO DAS THREADS PRODUTORAS, AS MESMAS SAO DO TIPO ENVIO ARQUIVO, QUE PEGAM ARQUIVOS FISICOS
            // DO DIRETORIO IN E TRANSFEREM AS INFORMACOES PARA OS BUFFERS DO TIPO BANCO DE DADOS
            executorEnvio.execute(new ProdutorEnvioFile(bufferEnvio, paramCTE, paramCTE.getMaskEnvio(), portWsAdminCte, null));
            // The CTE producers take the CTE admin port as the fourth argument and null as the
            // fifth, the reverse of the NFE producers.
            executorEnvio.execute(new ProdutorOverBuffer(bufferRetorno, RetornaNomeSemExtensao(paramCTE.getMaskEnvio())+".LCK", paramCTE.getDataIn(), paramCTE.getTempoRetorno()));
            executorCancelamento.execute(new ProdutorEnvioFile(bufferCancel, paramCTE, paramCTE.getMaskCancelamento(), portWsAdminCte, null));
            executorInutilizacao.execute(new ProdutorEnvioFile(bufferInutilizacao, paramCTE, paramCTE.getMaskInutilizacao(), portWsAdminCte, null));
            executorContingencia.execute(new ProdutorOverBuffer(bufferContingencia, RetornaNomeSemExtensao(paramCTE.getMaskEnvio())+".RCO", paramCTE.getDataIn(), paramCTE.getTempoRetorno()));
            executorConsulta.execute(new ProdutorEnvioFile(bufferConsulta, paramCTE, paramCTE.getMaskConsulta(), portWsAdminCte, null));
            executorEvento.execute(new ProdutorEnvioFile(bufferEvento, paramCTE, paramCTE.getMaskEvento(), portWsAdminCte, null));
            executorAverbacao.execute(new ProdutorEnvioFile(bufferAverbacao, paramCTE, paramCTE.getMaskAverbacao(), portWsAdminCte, null));

            // CRIACAO DA THREADS CONSUMIDORAS, AS MESMAS SAO DO TIPO ENVIO,RETORNO, CANCELAMENTO OU INUTILIZACAO
            // QUE PEGAM INFORMACOES NOS BUFFERS DE DADOS E GERAM ARQUIVOS FISICOS PARA COMUNICACAO COM O ERP
            for (int count = 1; count <= paramCTE.getThreadsEnvio(); count++) {
                // Here the NFE port slots are null and the CTE send port is the sixth argument.
                // The CTE admin port goes in the thirteenth slot, and the consulta buffer slot is
                // null, unlike in the NFE text mode.
                executorEnvio.execute(new ConsumidorEnvio(bufferEnvio, paramCTE.getDataOut(), paramCTE.getDataIn(), null, null, portWs, bufferRetorno, TipoIntegracao.TXT, bufferReenvio, paramCTE.getImprimeContingencia(), bufferImpContingencia, paramCTE, portWsAdminCte, null));
            }

            for (int count = 1; count <= paramCTE.getThreadsEnvio(); count++) {
                executorReenvio.execute(new ConsumidorReenvio(paramCTE.getDataOut(), paramCTE.getDataIn(), null, null, portWs, bufferRetorno, bufferReenvio, paramCTE.getTempoEnvio(), paramCTE));
            }

            for (int count = 1; count <= paramCTE.getThreadsRetorno(); count++) {
                // The CTE send port is the fifth argument, after the null NFE slot.
                executorRetorno.execute(new ConsumidorRetorno(bufferRetorno, paramCTE.getDataIn(), paramCTE.getDataOut(), null, portWs, paramCTE.getTempoRetorno(), TipoIntegracao.TXT, paramCTE));
            }

            // Reloaded after the retorno consumers are submitted, as in the NFE text mode.
            ConsisteRecFiles(bufferRetorno, RetornaNomeSemExtensao(paramCTE.getMaskEnvio()) + ".REC", paramCTE);

            for (int count = 1; count <= paramCTE.getThreadsRetorno(); count++) {
                executorRetorno.execute(new ConsumidorContRet(bufferContingencia, paramCTE.getDataIn(), paramCTE.getDataOut(), null, portWs, paramCTE.getTempoRetorno(), paramCTE));
            }

            for (int count = 1; count <= paramCTE.getThreadsCancelamento(); count++) {
                // Cancel consumers receive only the CTE send port; the NFE send and admin slots
                // are null.
                executorCancelamento.execute(new ConsumidorCancel(bufferCancel, paramCTE.getDataOut(), paramCTE.getDataIn(), null, portWs, null, paramCTE));
            }

            for (int count = 1; count <= paramCTE.getThreadsInutilizacao(); count++) {
                // Inutilização consumers get the CTE port in the seventh slot and no recording
                // buffer.
                executorInutilizacao.execute(new ConsumidorInutilizacao(bufferInutilizacao, null, paramCTE.getDataOut(), paramCTE.getDataIn(), null, null, portWs, paramCTE));
            }

            for (int count = 1; count <= paramCTE.getThreadsConsulta(); count++) {
                // Consulta consumers use a six-argument form with the CTE admin and send ports.
                executorConsulta.execute(new ConsumidorConsulta(bufferConsulta, paramCTE.getDataOut(), paramCTE.getDataIn(), portWsAdminCte, portWs, paramCTE));
            }

            for (int count = 1; count <= paramCTE.getThreadsEvento(); count++) {
                // The CTE event port is the last argument. The eighth slot, which holds the NFE
                // send port in the NFE modes, is null.
                executorEvento.execute(new ConsumidorEvento(bufferEvento, paramCTE.getDataOut(), paramCTE.getDataIn(), null, portWs, null, paramCTE, null, portWsEvento));
            }

            for (int count = 1; count <= paramCTE.getThreadsAverbacao(); count++) {
                // Averbação consumers take the CTE admin port and the averbação port and work on
                // bufferAverbacao, the buffer given to the averbação producer.
                executorAverbacao.execute(new ConsumidorAverbacao(bufferAverbacao, paramCTE.getDataOut(), paramCTE.getDataIn(), portWsAdminCte, paramCTE, portWsAverbacao));
            }
        } catch (Exception ex) {
            logger.severe(Util.readStackTrace(ex));
            throw new Exception(paramCTE.getVersaoIntegrador()+"-"+"Ocorreu um erro ao iniciar o Executor. Erro: "+ex.getMessage());
        }
    }

    /**
     * Starts the CTE OS pipeline with the same buffers, pools and cleanup as CTE. It uses the CTE
     * OS send and event ports, plus the CTE admin and averbação builders called with paramCTEOS.
     * Several consumers use shorter constructors. Contingency returns are handled by
     * ConsumidorRetorno tasks on executorContingencia, and the cancel buffer is drained by
     * ConsumidorEvento.
     */
    private void carregarMonitoresCTEOS() throws Exception {
        BufferDB bufferEnvio = new BufferDB(paramCTEOS.getBufferEnvio());
        BufferDB bufferRetorno = new BufferDB(paramCTEOS.getBufferRetorno());
        BufferDB bufferCancel = new BufferDB(paramCTEOS.getBufferCancelamento());
        BufferDB bufferInutilizacao = new BufferDB(paramCTEOS.getBufferInutilizacao());
        BufferDB bufferReenvio = new BufferDB(paramCTEOS.getBufferEnvio(), paramCTEOS.getThreadsEnvio());
        BufferDB bufferImpContingencia = new BufferDB(paramCTEOS.getBufferImpContingencia());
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
            // carregarPortEmissaoOs and carregarPortEventoOs wait with 20-second retries until
            // their endpoints are reachable, like the other builders.
            WSEmissaoOs portWs = carregarPortEmissaoOs(paramCTEOS);
            WSEventoOs portWsEvento = carregarPortEventoOs(paramCTEOS);
            // The CTE admin and averbação builders are reused with paramCTEOS, so these ports use
            // the CTE OS WSDLs and credentials.
            br.com.alnevan.cte.admin.WSAdmin portWsAdminCte = carregaPortWS_CTE_ADMIN(paramCTEOS);
            WSAverbacao portWsAverbacao = carregaPortWS_CTE_AVERBACAO(paramCTEOS);

            //CONSISTE E APAGA ARQUIVOS TEMPORARIOS GERADOS NA INICIALIZACAO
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

            // CRIACAO DAS THREADS PRODUTORAS, AS MESMAS SAO DO TIPO ENVIO ARQUIVO, QUE PEGAM ARQUIVOS FISICOS
            // DO DIRETORIO IN E TRANSFEREM AS INFORMACOES PARA OS BUFFERS DO TIPO BANCO DE DADOS
            executorEnvio.execute(new ProdutorEnvioFile(bufferEnvio, paramCTEOS, paramCTEOS.getMaskEnvio(), portWsAdminCte, null));
            // The producers mirror the CTE ones, with the admin port built from paramCTEOS in the
            // fourth slot.
            executorEnvio.execute(new ProdutorOverBuffer(bufferRetorno, RetornaNomeSemExtensao(paramCTEOS.getMaskEnvio())+".LCK", paramCTEOS.getDataIn(), paramCTEOS.getTempoRetorno()));
            executorCancelamento.execute(new ProdutorEnvioFile(bufferCancel, paramCTEOS, paramCTEOS.getMaskCancelamento(), portWsAdminCte, null));
            executorInutilizacao.execute(new ProdutorEnvioFile(bufferInutilizacao, paramCTEOS, paramCTEOS.getMaskInutilizacao(), portWsAdminCte, null));
            executorContingencia.execute(new ProdutorOverBuffer(bufferContingencia, RetornaNomeSemExtensao(paramCTEOS.getMaskEnvio())+".RCO", paramCTEOS.getDataIn(), paramCTEOS.getTempoRetorno()));
            executorConsulta.execute(new ProdutorEnvioFile(bufferConsulta, paramCTEOS, paramCTEOS.getMaskConsulta(), portWsAdminCte, null));
            executorEvento.execute(new ProdutorEnvioFile(bufferEvento, paramCTEOS, paramCTEOS.getMaskEvento(), portWsAdminCte, null));
            executorAverbacao.execute(new ProdutorEnvioFile(bufferAverbacao, paramCTEOS, paramCTEOS.getMaskAverbacao(), portWsAdminCte, null));

            // CRIACAO DA THREADS CONSUMIDORAS, AS MESMAS SAO DO TIPO ENVIO,RETORNO, CANCELAMENTO OU INUTILIZACAO
            // QUE PEGAM INFORMACOES NOS BUFFERS DE DADOS E GERAM ARQUIVOS FISICOS PARA COMUNICACAO COM O ERP
            for (int count = 1; count <= paramCTEOS.getThreadsEnvio(); count++) {
                // Twelve-argument form: the admin port and the CTE OS send port come right after
                // the folders. bufferConsulta is passed where the CTE mode passes null.
                executorEnvio.execute(new ConsumidorEnvio(bufferEnvio, paramCTEOS.getDataOut(), paramCTEOS.getDataIn(), portWsAdminCte, portWs, bufferRetorno, TipoIntegracao.TXT, bufferReenvio, paramCTEOS.getImprimeContingencia(), bufferImpContingencia, paramCTEOS, bufferConsulta));
            }
            for (int count = 1; count <= paramCTEOS.getThreadsEnvio(); count++) {
                // Reenvio consumers take only the CTE OS send port and the retorno and reenvio
                // buffers.
                executorReenvio.execute(new ConsumidorReenvio(paramCTEOS.getDataOut(), paramCTEOS.getDataIn(), portWs, bufferRetorno, bufferReenvio, paramCTEOS.getTempoEnvio(), paramCTEOS));
            }
            for (int count = 1; count <= paramCTEOS.getThreadsRetorno(); count++) {
                // This ConsumidorRetorno form takes the output folder first, then the input
                // folder, the port and the buffer. That is the reverse folder order of the NFE and
                // CTE calls.
                executorRetorno.execute(new ConsumidorRetorno(paramCTEOS.getDataOut(), paramCTEOS.getDataIn(), portWs, bufferRetorno, paramCTEOS.getTempoRetorno(), TipoIntegracao.TXT, paramCTEOS));
            }
            // Receipts are reloaded into bufferRetorno after its retorno consumers are submitted,
            // as in CTE.
            ConsisteRecFiles(bufferRetorno, RetornaNomeSemExtensao(paramCTEOS.getMaskEnvio()) + ".REC", paramCTEOS);
            for (int count = 1; count <= paramCTEOS.getThreadsRetorno(); count++) {
                // Contingency returns reuse ConsumidorRetorno on bufferContingencia. They run on
                // executorContingencia, whose getThreadsRetorno() + 2 threads also host the .RCO
                // ProdutorOverBuffer.
                executorContingencia.execute(new ConsumidorRetorno(paramCTEOS.getDataOut(), paramCTEOS.getDataIn(), portWs, bufferContingencia, paramCTEOS.getTempoRetorno(), TipoIntegracao.TXT, paramCTEOS));
            }
            for (int count = 1; count <= paramCTEOS.getThreadsInutilizacao(); count++) {
                // Six-argument inutilização form, with a null recording buffer and the CTE OS send
                // port.
                executorInutilizacao.execute(new ConsumidorInutilizacao(bufferInutilizacao, null, paramCTEOS.getDataOut(), paramCTEOS.getDataIn(), portWs, paramCTEOS));
            }
            for (int count = 1; count <= paramCTEOS.getThreadsConsulta(); count++) {
                executorConsulta.execute(new ConsumidorConsulta(bufferConsulta, paramCTEOS.getDataOut(), paramCTEOS.getDataIn(), portWsAdminCte, portWs, paramCTEOS));
            }
            for (int count = 1; count <= paramCTEOS.getThreadsEvento(); count++) {
                // Event consumers on bufferEvento receive both the send and the event port.
                executorEvento.execute(new ConsumidorEvento(bufferEvento, paramCTEOS.getDataOut(), paramCTEOS.getDataIn(), portWs, portWsEvento, paramCTEOS));
            }
            // CT-e OS cancels only by event: the cancel files hold the event layout (tipo 1)
            for (int count = 1; count <= paramCTEOS.getThreadsCancelamento(); count++) {
                executorCancelamento.execute(new ConsumidorEvento(bufferCancel, paramCTEOS.getDataOut(), paramCTEOS.getDataIn(), portWs, portWsEvento, paramCTEOS));
            }
            for (int count = 1; count <= paramCTEOS.getThreadsAverbacao(); count++) {
                // Averbação consumers get the admin and averbação ports built from paramCTEOS.
                executorAverbacao.execute(new ConsumidorAverbacao(bufferAverbacao, paramCTEOS.getDataOut(), paramCTEOS.getDataIn(), portWsAdminCte, paramCTEOS, portWsAverbacao));
            }
        } catch (Exception ex) {
            logger.severe(Util.readStackTrace(ex));
            throw new Exception(paramCTEOS.getVersaoIntegrador()+"-"+"Ocorreu um erro ao iniciar o Executor. Erro: "+ex.getMessage());
        }
    }

    /**
     * Starts the NFE pipeline for tipoEntrada "3". No temp files are restored, and the file
     * patterns are the fixed prefix NFE_ENVI_ followed by \d{10} rather than names derived from
     * getMaskEnvio. Consumers are submitted first and producers last: one ProdutorEnvioSAP filling
     * the envio, cancel and inutilização buffers, and two ProdutorOverBuffer tasks for .LCK and
     * .RCO. There are no consulta, evento or status buffers.
     */
    private void carregarMonitoresNFESAP() throws Exception {

        // INICIALIZA OS BUFFERS E EXECUTORES PARA CADA TIPO DE OPERACAO
        // OS PROCESSOS DENTRO DE CADA EXECUTOR SAO PRODUTORES/CONSUMIDORES 
        // VINCULADOS AOS BUFFERS 
        BufferDB bufferEnvio = new BufferDB(paramNFE.getBufferEnvio());
        BufferDB bufferCancel = new BufferDB(paramNFE.getBufferCancelamento());
        BufferDB bufferInutilizacao = new BufferDB(paramNFE.getBufferInutilizacao());
        BufferDB bufferRetorno = new BufferDB(paramNFE.getBufferRetorno());
        // bufferGravacao holds twice the envio buffer size, so 50 becomes 100. It is given only to
        // the inutilização consumers.
        BufferDB bufferGravacao = new BufferDB(paramNFE.getBufferEnvio() * 2);
        BufferDB bufferReenvio = new BufferDB(paramNFE.getBufferEnvio(), paramNFE.getThreadsEnvio());
        BufferDB bufferImpContingencia = new BufferDB(paramNFE.getBufferImpContingencia());
        BufferDB bufferContingencia = new BufferDB(paramNFE.getBufferRetorno());

        ExecutorService executorEnvio = Executors.newFixedThreadPool(paramNFE.getThreadsEnvio() + 2);
        ExecutorService executorReenvio = Executors.newFixedThreadPool(paramNFE.getThreadsEnvio());

        ExecutorService executorCancelamento = Executors.newFixedThreadPool(paramNFE.getThreadsCancelamento() + 1);
        ExecutorService executorRetorno = Executors.newFixedThreadPool(paramNFE.getThreadsRetorno() + 1);
        ExecutorService executorInutilizacao = Executors.newFixedThreadPool(paramNFE.getThreadsInutilizacao() + 1);
        ExecutorService executorContingencia = Executors.newFixedThreadPool(paramNFE.getThreadsRetorno() + 2);

        // No event port is built in this mode; only the send and admin ports are.
        WSSaidaNF portWs = carregaPortWS_NFE(paramNFE);
        br.com.alnevan.nfe.admin.WSAdmin portWsAdmin = carregaPortWS_NFE_ADMIN(paramNFE);

        try {
            // Only the .REE pattern is cleared in this mode, using the fixed NFE_ENVI_ prefix.
            ApagaArquivos("NFE_ENVI_" + "\\d{10}.REE", paramNFE);
            // REENVIO DE NOTAS SAP
            for (int count = 1; count <= paramNFE.getThreadsEnvio(); count++) {
                executorReenvio.execute(new ConsumidorReenvio(paramNFE.getDataOut(), paramNFE.getDataIn(), portWsAdmin, portWs, null, bufferRetorno, bufferReenvio, paramNFE.getTempoEnvio(), paramNFE));
            }
            // RETORNO DE NOTAS SAP
            for (int count = 1; count <= paramNFE.getThreadsRetorno(); count++) {
                // Retorno consumers here use TipoIntegracao.SAP directly. ConsumidorEnvio below
                // gets the value chosen from getTipoSaida.
                executorRetorno.execute(new ConsumidorRetorno(bufferRetorno, paramNFE.getDataIn(), paramNFE.getDataOut(), portWs, null, paramNFE.getTempoRetorno(), TipoIntegracao.SAP, paramNFE));
            }
            //CONSISTE RETORNO CONTINGENCIA
            for (int count = 1; count <= paramNFE.getThreadsRetorno(); count++) {
                executorRetorno.execute(new ConsumidorContRet(bufferContingencia, paramNFE.getDataIn(), paramNFE.getDataOut(), portWs, null, paramNFE.getTempoRetorno(), paramNFE));
            }
            // CANCELAMENTO NOTAS SAP
            for (int count = 1; count <= paramNFE.getThreadsCancelamento(); count++) {
                executorCancelamento.execute(new ConsumidorCancel(bufferCancel, paramNFE.getDataOut(), paramNFE.getDataIn(), portWs, null, portWsAdmin,paramNFE));
            }
            // INUTILIZACAO NOTAS SAP
            for (int count = 1; count <= paramNFE.getThreadsInutilizacao(); count++) {
                // This is the only place a recording buffer is passed: bufferGravacao, sized at
                // twice the envio buffer.
                executorInutilizacao.execute(new ConsumidorInutilizacao(bufferInutilizacao, bufferGravacao, paramNFE.getDataOut(), paramNFE.getDataIn(), portWsAdmin, portWs, null, paramNFE));
            }
            //CONSISTE RECIBOS SAP
            TipoIntegracao tpIntegra = TipoIntegracao.TXT;
            // getTipoSaida maps "0" to TXT, "1" to XML, "2" to BANCO and "3" to SAP; any other
            // value keeps the TXT default, so "7" yields TXT. A null value makes equals throw
            // NullPointerException, which the catch turns into a startup error.
            if (paramNFE.getTipoSaida().equals("0")) {
                tpIntegra = TipoIntegracao.TXT;
            }
            if (paramNFE.getTipoSaida().equals("1")) {
                tpIntegra = TipoIntegracao.XML;
            }
            if (paramNFE.getTipoSaida().equals("2")) {
                tpIntegra = TipoIntegracao.BANCO;
            }
            if (paramNFE.getTipoSaida().equals("3")) {
                tpIntegra = TipoIntegracao.SAP;
            }
            // .REC receipts matching the fixed prefix go back into bufferRetorno after the retorno
            // consumers have been submitted.
            ConsisteRecFiles(bufferRetorno, "NFE_ENVI_" + "\\d{10}.REC", paramNFE);
            // ENVIO
            for (int count = 1; count <= paramNFE.getThreadsEnvio(); count++) {
                // The thirteenth and fourteenth arguments, the CTE admin port and the consulta
                // buffer, are both null in this mode.
                executorEnvio.execute(new ConsumidorEnvio(bufferEnvio, paramNFE.getDataOut(), paramNFE.getDataIn(), portWs, portWsAdmin, null, bufferRetorno, tpIntegra, bufferReenvio, paramNFE.getImprimeContingencia(), bufferImpContingencia, paramNFE, null, null));
            }
            // A single ProdutorEnvioSAP is given three buffers plus the NFE send and admin ports.
            // Together with the .LCK ProdutorOverBuffer, it takes the two extra threads of
            // executorEnvio.
            executorEnvio.execute(new ProdutorEnvioSAP(bufferEnvio, bufferCancel, bufferInutilizacao, paramNFE, portWs, null, portWsAdmin));
            executorEnvio.execute(new ProdutorOverBuffer(bufferRetorno, "NFE_ENVI_"+"\\d{10}.LCK", paramNFE.getDataIn(), paramNFE.getTempoRetorno()));
            // The .RCO watcher is given the contingency buffer, which the ConsumidorContRet tasks
            // drain.
            executorContingencia.execute(new ProdutorOverBuffer(bufferContingencia, "NFE_ENVI_"+"\\d{10}.RCO", paramNFE.getDataIn(), paramNFE.getTempoRetorno()));
        } catch (Exception ex) {
            logger.severe(Util.readStackTrace(ex));
            throw new Exception(paramNFE.getVersaoIntegrador()+"-"+"Ocorreu um erro ao iniciar o Executor. Erro: "+ex.getMessage());
        }
    }

    /**
     * Starts the MDFE pipeline, for envio and evento only. Instead of JAX-WS ports it builds one
     * MDFeInterface and passes it as the trailing argument of every consumer, leaving all port
     * slots null; producers get null for both admin ports. Leftovers are restored and cleared for
     * both the envio and the evento masks before any task is submitted.
     */
    private void carregarMonitoresMDFE() throws Exception {

        // INICIALIZA OS BUFFERS E EXECUTORES PARA CADA TIPO DE OPERACAO
        // OS PROCESSOS DENTRO DE CADA EXECUTOR SAO PRODUTORES/CONSUMIDORES 
        // VINCULADOS AOS BUFFERS 
        BufferDB bufferEnvio = new BufferDB(paramMDFE.getBufferEnvio());
        BufferDB bufferEvento = new BufferDB(paramMDFE.getBufferEvento());
        BufferDB bufferRetorno = new BufferDB(paramMDFE.getBufferRetorno());
        BufferDB bufferReenvio = new BufferDB(paramMDFE.getBufferEnvio(), paramMDFE.getThreadsEnvio());
        BufferDB bufferImpContingencia = new BufferDB(paramMDFE.getBufferImpContingencia());
        BufferDB bufferContingencia = new BufferDB(paramMDFE.getBufferRetorno());

        // getThreadsEnvio() + 3 threads host the two producers and the envio consumers submitted
        // to this pool.
        ExecutorService executorEnvio = Executors.newFixedThreadPool(paramMDFE.getThreadsEnvio() + 3);
        ExecutorService executorEvento = Executors.newFixedThreadPool(paramMDFE.getThreadsEvento() + 1);
        ExecutorService executorReenvio = Executors.newFixedThreadPool(paramMDFE.getThreadsEnvio());
        ExecutorService executorRetorno = Executors.newFixedThreadPool(paramMDFE.getThreadsRetorno() + 1);
        ExecutorService executorContingencia = Executors.newFixedThreadPool(paramMDFE.getThreadsRetorno() + 2);

        try {
            // MDFeInterface receives getTimeOutWS() unscaled, unlike the port builders that
            // multiply it by 1000. It is created inside the try without a retry loop, so a failure
            // here ends startup for this type and for every later type.
            br.com.alnevan.interfaces.MDFeInterface iface = new br.com.alnevan.interfaces.MDFeInterface(paramMDFE.getWSDL(), paramMDFE.getWSDLEvento(), paramMDFE.getUsuario(), paramMDFE.getSenha(), paramMDFE.getTimeOutWS());
            // Logged after the interface is built, so these lines appear only when construction
            // succeeded.
            logger.log(Level.INFO, "{0} - Comunicando com {1}...", new Object[]{"4.12", paramMDFE.getWSDL()});
            logger.log(Level.INFO, "{0} - Comunicando com {1}...", new Object[]{"4.12", paramMDFE.getWSDLEvento()});

            //CONSISTE ARQUIVOS TEMPORARIOS
            ConsisteTmpFiles(RetornaNomeSemExtensao(paramMDFE.getMaskEnvio()) + ".TMP", paramMDFE);
            ApagaArquivos(RetornaNomeSemExtensao(paramMDFE.getMaskEnvio()) + ".LCK", paramMDFE);
            ApagaArquivos(RetornaNomeSemExtensao(paramMDFE.getMaskEnvio()) + ".RCO", paramMDFE);
            ApagaArquivos(RetornaNomeSemExtensao(paramMDFE.getMaskEnvio()) + ".REE", paramMDFE);
            // The .LCK, .RCO and .REE cleanup for the evento mask happens only in the MDFE and
            // NFSE monitors; the NFE and CTE monitors clear those files only for the envio mask.
            ConsisteTmpFiles(RetornaNomeSemExtensao(paramMDFE.getMaskEvento()) + ".TMP", paramMDFE);
            ApagaArquivos(RetornaNomeSemExtensao(paramMDFE.getMaskEvento()) + ".LCK", paramMDFE);
            ApagaArquivos(RetornaNomeSemExtensao(paramMDFE.getMaskEvento()) + ".RCO", paramMDFE);
            ApagaArquivos(RetornaNomeSemExtensao(paramMDFE.getMaskEvento()) + ".REE", paramMDFE);

            // CRIACAO DAS THREADS PRODUTORAS, AS MESMAS SAO DO TIPO ENVIO ARQUIVO, QUE PEGAM ARQUIVOS FISICOS 
            // DO DIRETORIO IN E TRANSFEREM AS INFORMACOES PARA OS BUFFERS DO TIPO BANCO DE DADOS
            executorEnvio.execute(new ProdutorEnvioFile(bufferEnvio, paramMDFE, paramMDFE.getMaskEnvio(), null, null));
            // The evento producer, like the envio one, gets null in both admin port slots.
            executorEvento.execute(new ProdutorEnvioFile(bufferEvento, paramMDFE, paramMDFE.getMaskEvento(), null, null));
            executorEnvio.execute(new ProdutorOverBuffer(bufferRetorno, RetornaNomeSemExtensao(paramMDFE.getMaskEnvio())+".LCK", paramMDFE.getDataIn(), paramMDFE.getTempoRetorno()));
            executorContingencia.execute(new ProdutorOverBuffer(bufferContingencia, RetornaNomeSemExtensao(paramMDFE.getMaskEnvio())+".RCO", paramMDFE.getDataIn(), paramMDFE.getTempoRetorno()));


            // CRIACAO DA THREADS CONSUMIDORAS, AS MESMAS SAO DO TIPO ENVIO,RETORNO, CANCELAMENTO OU INUTILIZACAO 
            // QUE PEGAM INFORMACOES NOS BUFFERS DE DADOS E GERAM ARQUIVOS FISICOS PARA COMUNICACAO COM O ERP
            for (int count = 1; count <= paramMDFE.getThreadsEnvio(); count++) {
                // Every port slot is null, and the MDFeInterface is appended as a fifteenth
                // argument.
                executorEnvio.execute(new ConsumidorEnvio(bufferEnvio, paramMDFE.getDataOut(), paramMDFE.getDataIn(), null, null, null, bufferRetorno, TipoIntegracao.TXT, bufferReenvio, paramMDFE.getImprimeContingencia(), bufferImpContingencia, paramMDFE, null, null, iface));
            }
            for (int count = 1; count <= paramMDFE.getThreadsEvento(); count++) {
                // Event consumers also get only the interface object, with all three port slots
                // null.
                executorEvento.execute(new ConsumidorEvento(bufferEvento, paramMDFE.getDataOut(), paramMDFE.getDataIn(), null, null, null, paramMDFE, null, iface));
            }

            for (int count = 1; count <= paramMDFE.getThreadsEnvio(); count++) {
                // Reenvio consumers receive the interface as an extra final argument, after
                // paramMDFE.
                executorReenvio.execute(new ConsumidorReenvio(paramMDFE.getDataOut(), paramMDFE.getDataIn(), null, null, null, bufferRetorno, bufferReenvio, paramMDFE.getTempoEnvio(), paramMDFE, iface));
            }

            for (int count = 1; count <= paramMDFE.getThreadsRetorno(); count++) {
                // Retorno consumers on bufferRetorno get the interface as their last argument,
                // with both port slots null.
                executorRetorno.execute(new ConsumidorRetorno(bufferRetorno, paramMDFE.getDataIn(), paramMDFE.getDataOut(), null, null, paramMDFE.getTempoRetorno(), TipoIntegracao.TXT, paramMDFE, iface));
            }

            // .REC receipts are reloaded after the retorno consumers are submitted.
            ConsisteRecFiles(bufferRetorno, RetornaNomeSemExtensao(paramMDFE.getMaskEnvio()) + ".REC", paramMDFE);

            for (int count = 1; count <= paramMDFE.getThreadsRetorno(); count++) {
                // Contingency return consumers drain bufferContingencia through the same interface
                // object.
                executorRetorno.execute(new ConsumidorContRet(bufferContingencia, paramMDFE.getDataIn(), paramMDFE.getDataOut(), null, null, paramMDFE.getTempoRetorno(), paramMDFE, iface));
            }

        } catch (Exception ex) {
            logger.severe(Util.readStackTrace(ex));
            throw new Exception(paramMDFE.getVersaoIntegrador()+"-"+"Ocorreu um erro ao iniciar o Executor. Erro: "+ex.getMessage());
        }
    }

    /**
     * Same sequence as carregarMonitoresMDFE, using the NFSE parameters and an NFSeInterface in
     * place of the MDFE one.
     */
    private void carregarMonitoresNFSE() throws Exception {

        // INICIALIZA OS BUFFERS E EXECUTORES PARA CADA TIPO DE OPERACAO
        // OS PROCESSOS DENTRO DE CADA EXECUTOR SAO PRODUTORES/CONSUMIDORES 
        // VINCULADOS AOS BUFFERS 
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
            // Built from the NFSE WSDL, event WSDL, credentials and unscaled timeout, and shared
            // by all NFSE consumers below.
            br.com.alnevan.interfaces.NFSeInterface iface = new br.com.alnevan.interfaces.NFSeInterface(paramNFSE.getWSDL(), paramNFSE.getWSDLEvento(), paramNFSE.getUsuario(), paramNFSE.getSenha(), paramNFSE.getTimeOutWS());
            logger.log(Level.INFO, "{0} - Comunicando com {1}...", new Object[]{"4.12", paramNFSE.getWSDL()});
            logger.log(Level.INFO, "{0} - Comunicando com {1}...", new Object[]{"4.12", paramNFSE.getWSDLEvento()});

            //CONSISTE ARQUIVOS TEMPORARIOS
            ConsisteTmpFiles(RetornaNomeSemExtensao(paramNFSE.getMaskEnvio()) + ".TMP", paramNFSE);
            // The envio and evento masks both get .TMP restore and .LCK, .RCO and .REE cleanup, as
            // in MDFE.
            ApagaArquivos(RetornaNomeSemExtensao(paramNFSE.getMaskEnvio()) + ".LCK", paramNFSE);
            ApagaArquivos(RetornaNomeSemExtensao(paramNFSE.getMaskEnvio()) + ".RCO", paramNFSE);
            ApagaArquivos(RetornaNomeSemExtensao(paramNFSE.getMaskEnvio()) + ".REE", paramNFSE);
            ConsisteTmpFiles(RetornaNomeSemExtensao(paramNFSE.getMaskEvento()) + ".TMP", paramNFSE);
            ApagaArquivos(RetornaNomeSemExtensao(paramNFSE.getMaskEvento()) + ".LCK", paramNFSE);
            ApagaArquivos(RetornaNomeSemExtensao(paramNFSE.getMaskEvento()) + ".RCO", paramNFSE);
            ApagaArquivos(RetornaNomeSemExtensao(paramNFSE.getMaskEvento()) + ".REE", paramNFSE);

            // CRIACAO DAS THREADS PRODUTORAS, AS MESMAS SAO DO TIPO ENVIO ARQUIVO, QUE PEGAM ARQUIVOS FISICOS 
            // DO DIRETORIO IN E TRANSFEREM AS INFORMACOES PARA OS BUFFERS DO TIPO BANCO DE DADOS
            executorEnvio.execute(new ProdutorEnvioFile(bufferEnvio, paramNFSE, paramNFSE.getMaskEnvio(), null, null));
            executorEvento.execute(new ProdutorEnvioFile(bufferEvento, paramNFSE, paramNFSE.getMaskEvento(), null, null));
            executorEnvio.execute(new ProdutorOverBuffer(bufferRetorno, RetornaNomeSemExtensao(paramNFSE.getMaskEnvio())+".LCK", paramNFSE.getDataIn(), paramNFSE.getTempoRetorno()));
            executorContingencia.execute(new ProdutorOverBuffer(bufferContingencia, RetornaNomeSemExtensao(paramNFSE.getMaskEnvio())+".RCO", paramNFSE.getDataIn(), paramNFSE.getTempoRetorno()));


            // CRIACAO DA THREADS CONSUMIDORAS, AS MESMAS SAO DO TIPO ENVIO,RETORNO, CANCELAMENTO OU INUTILIZACAO 
            // QUE PEGAM INFORMACOES NOS BUFFERS DE DADOS E GERAM ARQUIVOS FISICOS PARA COMUNICACAO COM O ERP
            for (int count = 1; count <= paramNFSE.getThreadsEnvio(); count++) {
                // Port slots are null, with the NFSeInterface as the trailing argument, as in the
                // MDFE monitor.
                executorEnvio.execute(new ConsumidorEnvio(bufferEnvio, paramNFSE.getDataOut(), paramNFSE.getDataIn(), null, null, null, bufferRetorno, TipoIntegracao.TXT, bufferReenvio, paramNFSE.getImprimeContingencia(), bufferImpContingencia, paramNFSE, null, null, iface));
            }
            for (int count = 1; count <= paramNFSE.getThreadsEvento(); count++) {
                executorEvento.execute(new ConsumidorEvento(bufferEvento, paramNFSE.getDataOut(), paramNFSE.getDataIn(), null, null, null, paramNFSE, null, iface));
            }

            for (int count = 1; count <= paramNFSE.getThreadsEnvio(); count++) {
                executorReenvio.execute(new ConsumidorReenvio(paramNFSE.getDataOut(), paramNFSE.getDataIn(), null, null, null, bufferRetorno, bufferReenvio, paramNFSE.getTempoEnvio(), paramNFSE, iface));
            }

            for (int count = 1; count <= paramNFSE.getThreadsRetorno(); count++) {
                executorRetorno.execute(new ConsumidorRetorno(bufferRetorno, paramNFSE.getDataIn(), paramNFSE.getDataOut(), null, null, paramNFSE.getTempoRetorno(), TipoIntegracao.TXT, paramNFSE, iface));
            }

            // Receipts are reloaded into bufferRetorno after its retorno consumers are submitted.
            ConsisteRecFiles(bufferRetorno, RetornaNomeSemExtensao(paramNFSE.getMaskEnvio()) + ".REC", paramNFSE);

            for (int count = 1; count <= paramNFSE.getThreadsRetorno(); count++) {
                executorRetorno.execute(new ConsumidorContRet(bufferContingencia, paramNFSE.getDataIn(), paramNFSE.getDataOut(), null, null, paramNFSE.getTempoRetorno(), paramNFSE, iface));
            }

        } catch (Exception ex) {
            logger.severe(Util.readStackTrace(ex));
            throw new Exception(paramNFSE.getVersaoIntegrador()+"-"+"Ocorreu um erro ao iniciar o Executor. Erro: "+ex.getMessage());
        }
    }

    
    /**
     * Entry point. It sets locale, timezone and logging properties, then, for each type whose
     * properties file exists, loads the parameters, sets the TipoOBJ and starts the monitors. All
     * types run in one try, so an exception in any type skips the later ones. Pools of types
     * already started keep running on their non-daemon threads.
     */
    public static void main(String[] args) {
        // Set before new Main() creates the first Logger, so LogManager can read
        // logging.properties, resolved against the working directory, when it initializes.
        System.setProperty("java.util.logging.config.file", "logging.properties");
        System.setProperty("user.country", "BR");
        System.setProperty("user.language", "pt");
        // TimeZone reads user.timezone when the default zone is first needed, so this must come
        // before any date handling. GMT-3 is a fixed offset with no daylight-saving rules.
        System.setProperty("user.timezone", "GMT-3");

        Main m = new Main();
        try {

            // The existence check decides whether NFE is configured at all. An absent file just
            // skips NFE; a present but unreadable one makes the loader throw and ends startup.
            String pathParamNfe = System.getProperty("user.dir") + System.getProperty("file.separator") + "config" + System.getProperty("file.separator") + "integracaoNFE.properties";
            File fileParamNFE = new File(pathParamNfe);
            if (fileParamNFE.exists()) {
                m.carregarParametrosNFE();
                // setTpObj is applied after loading because the loader replaced the object built
                // by the field initializer.
                m.paramNFE.setTpObj(TipoOBJ.NFE);

                // A missing line-break character defaults to "#". Only the NFE parameters get this
                // default.
                if (m.paramNFE.getCharQuebraLinha() == null) {
                    m.paramNFE.setCharQuebraLinha("#");
                }

                // Turns on SOAP message dumping through the JAX-WS reference implementation's
                // HttpTransportPipe property. It is a JVM-wide system property, so once any type
                // enables it, it stays on for all types.
                if (m.paramNFE.getLogSoap()) {
                    System.setProperty("com.sun.xml.ws.transport.http.client.HttpTransportPipe.dump", "true");
                }

                // tipoEntrada selects the pipeline: "0" and "4" start text mode, "1" and "5" XML
                // mode, and "3" carregarMonitoresNFESAP. Any other value, including "2", starts no
                // NFE tasks, yet the version lines below are still logged. A null value makes the
                // string switch throw NullPointerException.
                switch (m.paramNFE.getTipoEntrada()) {
                    case "0":
                    case "4":
                        m.carregarMonitoresNFE();
                        break;
                    case "1":
                    case "5":
                        m.carregarMonitoresNFEXML();
                        break;
                    case "3":
                        m.carregarMonitoresNFESAP();
                        break;
                    default:
                        break;
                }

                // These lines are logged once per configured type, so a host running several types
                // shows them several times.
                m.logger.log(Level.INFO, "Versão APP: {0}", "4.12");
                m.logger.log(Level.INFO, "Data Build APP: {0}", "15/07/2020");
            }

            String pathParamCte = System.getProperty("user.dir") + System.getProperty("file.separator") + "config" + System.getProperty("file.separator") + "integracaoCTE.properties";
            File fileParamCTE = new File(pathParamCte);
            // CTE starts after NFE. A loader or monitor failure here also skips MDFE, NFSE and
            // CTEOS.
            if (fileParamCTE.exists()) {
                m.carregarParametrosCTE();
                m.paramCTE.setTpObj(TipoOBJ.CTE);

                if (m.paramCTE.getLogSoap()) {
                    System.setProperty("com.sun.xml.ws.transport.http.client.HttpTransportPipe.dump", "true");
                }

                // CTE has a single pipeline, with no input-mode switch.
                m.carregarMonitoresCTE();

                m.logger.log(Level.INFO, "Versão APP: {0}", "4.12");
                m.logger.log(Level.INFO, "Data Build APP: {0}", "15/07/2020");
            }

            String pathParamMdfe = System.getProperty("user.dir") + System.getProperty("file.separator") + "config" + System.getProperty("file.separator") + "integracaoMDFE.properties";
            File fileParamMDFE = new File(pathParamMdfe);
            // MDFE needs only its own properties file; its monitors build an interface object
            // rather than calling the port builders.
            if (fileParamMDFE.exists()) {
                m.carregarParametrosMDFE();
                m.paramMDFE.setTpObj(TipoOBJ.MDFE);

                if (m.paramMDFE.getLogSoap()) {
                    System.setProperty("com.sun.xml.ws.transport.http.client.HttpTransportPipe.dump", "true");
                }

                m.carregarMonitoresMDFE();

                m.logger.log(Level.INFO, "Versão APP: {0}", "4.12");
                m.logger.log(Level.INFO, "Data Build APP: {0}", "15/07/2020");

            }

            String pathParamNfse = System.getProperty("user.dir") + System.getProperty("file.separator") + "config" + System.getProperty("file.separator") + "integracaoNFSE.properties";
            File fileParamNFSE = new File(pathParamNfse);
            // NFSE follows the same steps as MDFE, with its own file and NFSeInterface.
            if (fileParamNFSE.exists()) {
                m.carregarParametrosNFSE();
                m.paramNFSE.setTpObj(TipoOBJ.NFSE);
                if (m.paramNFSE.getLogSoap()) {
                    System.setProperty("com.sun.xml.ws.transport.http.client.HttpTransportPipe.dump", "true");
                }
                m.carregarMonitoresNFSE();

                m.logger.log(Level.INFO, "Versão APP: {0}", "4.12");
                m.logger.log(Level.INFO, "Data Build APP: {0}", "15/07/2020");
            }
            
            String pathParamCteos = System.getProperty("user.dir") + System.getProperty("file.separator") + "config" + System.getProperty("file.separator") + "integracaoCTEOS.properties";
            File fileParamCTEOS = new File(pathParamCteos);
            // CTEOS is checked last. Its monitors call the CTE admin and averbação builders with
            // paramCTEOS rather than paramCTE.
            if (fileParamCTEOS.exists()) {
                m.carregarParametrosCTEOS();
                m.paramCTEOS.setTpObj(TipoOBJ.CTEOS);

                if (m.paramCTEOS.getLogSoap()) {
                    System.setProperty("com.sun.xml.ws.transport.http.client.HttpTransportPipe.dump", "true");
                }

                m.carregarMonitoresCTEOS();

                m.logger.log(Level.INFO, "Versão APP: {0}", "4.12");
                m.logger.log(Level.INFO, "Data Build APP: {0}", "15/07/2020");
            }

        } catch (Exception ex) {
            // Logs the stack text as the parameter of a record with a null message, then logs the
            // exception itself. main then returns, and any pools already started keep the process
            // running.
            Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, Util.readStackTrace(ex));
            Logger.getLogger(Main.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

}
