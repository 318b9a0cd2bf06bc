package br.com.alnevan.standin;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.xml.ws.Endpoint;

import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpPrincipal;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

/**
 * STAND-IN FOR THE VENDOR'S WEB SERVICES, NOT THE REAL SERVER. The real services cannot be had here; this small
 * replacement lets the integrator run and be tested on one machine. It keeps everything in memory and is lost
 * when it stops.
 * <p>
 * SOAP (plain HTTP, on the port given): the program's own SEI interfaces published with javax.xml.ws.Endpoint,
 * WSDL at each address + "?wsdl":
 * <ul>
 * <li>http://localhost:PORT/servicenfe/WSSaidaNF, /servicenfe/WSAdmin, /servicenfe/WSEvento (NF-e)</li>
 * <li>http://localhost:PORT/servicecte/WSEmissao, /servicecte/WSAdmin, /servicecte/WSEvento, /servicecte/WSAverbacao (CT-e)</li>
 * <li>http://localhost:PORT/servicecte/WSEmissaoOs, /servicecte/WSEventoOs (CT-e OS)</li>
 * </ul>
 * HTTPS (on PORT + 1), the addresses MDFeInterface and NFSeInterface call: https://localhost:PORT+1/mdfe/manifesto/,
 * /mdfe/evento, /nfse/ and /nfse/evento/. Its certificate (CN=localhost, SAN localhost and 127.0.0.1) is made with
 * keytool at the first start into the PKCS12 file standin.p12 of the working folder (or -Dstandin.keystore=FILE),
 * password "standin"; a client trusts it with -Djavax.net.ssl.trustStore=FILE -Djavax.net.ssl.trustStorePassword=standin.
 * <p>
 * Users: java br.com.alnevan.standin.StandIn PORT [USER PASSWORD]. With a user, SOAP calls must carry it as HTTP basic
 * authentication and HTTPS calls in the X-Alnevan-User/X-Alnevan-Password headers (base64); without one, any user passes.
 */
public class StandIn {

    public static final String SENHA_KEYSTORE = "standin";

    private final Repositorio repositorio = new Repositorio();
    private final List<Endpoint> endpoints = new ArrayList<Endpoint>();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private HttpServer http;
    private HttpsServer https;
    private String usuario;
    private String senha;

    public static void main(String[] args) throws Exception {
        if (args.length != 1 && args.length != 3) {
            System.err.println("uso: StandIn PORTA [USUARIO SENHA]   (SOAP em PORTA, HTTPS do MDF-e/NFS-e em PORTA+1)");
            System.exit(2);
        }
        int porta = Integer.parseInt(args[0]);
        File keystore = new File(System.getProperty("standin.keystore", "standin.p12"));
        StandIn s = iniciar(porta, porta + 1, args.length == 3 ? args[1] : null, args.length == 3 ? args[2] : null, keystore);
        System.out.println("Stand-in (not the vendor's server) up: SOAP http://localhost:" + s.getPorta()
                + "/servicenfe/... and /servicecte/..., HTTPS https://localhost:" + s.getPortaHttps()
                + "/mdfe/... and /nfse/... (certificate " + keystore.getAbsolutePath() + ")");
    }

    /**
     * Starts the services; a port 0 takes a free one. user null accepts any user. The keystore file is made
     * when it does not exist yet, before any port opens.
     */
    public static StandIn iniciar(int porta, int portaHttps, String usuario, String senha, File keystore) throws Exception {
        StandIn s = new StandIn();
        s.usuario = usuario;
        s.senha = senha;
        HttpsConfigurator tls = new HttpsConfigurator(contextoServidor(keystore));
        InetAddress local = InetAddress.getLoopbackAddress();
        s.http = HttpServer.create(new InetSocketAddress(local, porta), 0);
        s.http.setExecutor(s.executor);
        s.publicar("/servicenfe/WSSaidaNF", new NFeSaida(s.repositorio));
        s.publicar("/servicenfe/WSAdmin", new NFeAdmin(s.repositorio));
        s.publicar("/servicenfe/WSEvento", new NFeEvento(s.repositorio));
        s.publicar("/servicecte/WSEmissao", new CTeEmissao(s.repositorio));
        s.publicar("/servicecte/WSAdmin", new CTeAdmin(s.repositorio));
        s.publicar("/servicecte/WSEvento", new CTeEvento(s.repositorio));
        s.publicar("/servicecte/WSAverbacao", new CTeAverbacao(s.repositorio));
        s.publicar("/servicecte/WSEmissaoOs", new CTeOsEmissao(s.repositorio));
        s.publicar("/servicecte/WSEventoOs", new CTeOsEvento(s.repositorio));
        s.http.start();
        s.https = HttpsServer.create(new InetSocketAddress(local, portaHttps), 0);
        s.https.setHttpsConfigurator(tls);
        s.https.setExecutor(s.executor);
        s.https.createContext("/mdfe/", new MDFeHttps(s.repositorio, usuario, senha));
        s.https.createContext("/nfse/", new NFSeHttps(s.repositorio, usuario, senha));
        s.https.start();
        return s;
    }

    private void publicar(String caminho, Object implementacao) {
        HttpContext contexto = http.createContext(caminho);
        if (usuario != null) {
            contexto.setAuthenticator(new BasicAuthenticator("stand-in") {
                @Override
                public Result authenticate(HttpExchange troca) {
                    // the client reads the WSDL before it sets its user, so reading is free
                    if ("GET".equals(troca.getRequestMethod())) {
                        return new Success(new HttpPrincipal("wsdl", "stand-in"));
                    }
                    return super.authenticate(troca);
                }

                @Override
                public boolean checkCredentials(String u, String p) {
                    return usuario.equals(u) && senha.equals(p);
                }
            });
        }
        Endpoint endpoint = Endpoint.create(implementacao);
        endpoint.publish(contexto);
        endpoints.add(endpoint);
    }

    /** The keystore of the HTTPS side, made with the JDK's keytool when the file does not exist. */
    public static KeyStore keystore(File arquivo) throws Exception {
        if (!arquivo.exists()) {
            String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048",
                    "-validity", "3650", "-dname", "CN=localhost, O=stand-in", "-ext", "SAN=dns:localhost,ip:127.0.0.1",
                    "-storetype", "PKCS12", "-keystore", arquivo.getAbsolutePath(),
                    "-storepass", SENHA_KEYSTORE, "-keypass", SENHA_KEYSTORE).inheritIO().start();
            if (p.waitFor() != 0 || !arquivo.exists()) {
                throw new IllegalStateException("keytool could not make " + arquivo);
            }
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(arquivo)) {
            ks.load(in, SENHA_KEYSTORE.toCharArray());
        }
        return ks;
    }

    /** An SSL context that trusts the stand-in's certificate (for a client that does not install its own). */
    public static SSLContext contextoCliente(File arquivo) throws Exception {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keystore(arquivo));
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(null, tmf.getTrustManagers(), null);
        return ctx;
    }

    static SSLContext contextoServidor(File arquivo) throws Exception {
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keystore(arquivo), SENHA_KEYSTORE.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    public void parar() {
        for (Endpoint e : endpoints) {
            e.stop();
        }
        if (http != null) {
            http.stop(0);
        }
        if (https != null) {
            https.stop(0);
        }
        executor.shutdownNow();
    }

    public int getPorta() {
        return http.getAddress().getPort();
    }

    public int getPortaHttps() {
        return https.getAddress().getPort();
    }

    public Repositorio getRepositorio() {
        return repositorio;
    }
}
