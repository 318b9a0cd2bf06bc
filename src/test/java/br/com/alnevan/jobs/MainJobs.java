package br.com.alnevan.jobs;

import br.com.alnevan.Main;

import br.com.alnevan.standin.StandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Properties;
import javax.net.ssl.HttpsURLConnection;

/**
 * Test support: runs the program's own Main on a new working folder, against the vendor stand-in, and
 * waits for its return files. Main's threads are never stopped; each test takes its own folder.
 */
public final class MainJobs {

    public static final String USUARIO = "integracao";
    public static final String SENHA = "integracao";

    private static StandIn standIn;
    private static int porta;
    private static int portaHttps;

    private MainJobs() {
    }

    /** The stand-in shared by the tests of one run, started on free ports the first time. */
    public static synchronized StandIn standIn() throws Exception {
        if (standIn == null) {
            File keystore = new File("standin.p12");
            standIn = StandIn.iniciar(porta, portaHttps, USUARIO, SENHA, keystore);
            porta = standIn.getPorta();
            portaHttps = standIn.getPortaHttps();
            // the setting that makes the program trust the stand-in's certificate
            HttpsURLConnection.setDefaultSSLSocketFactory(StandIn.contextoCliente(keystore).getSocketFactory());
        }
        return standIn;
    }

    /** Stops the stand-in: the service is down until {@link #standIn()} starts it again on the same ports. */
    public static synchronized void pararStandIn() {
        if (standIn != null) {
            standIn.parar();
            // Nulled so the next standIn() starts a new one. Calling this twice is harmless.
            standIn = null;
        }
    }

    /**
     * The settings of one document type (keys without the "nfe."-like prefix) that point at the stand-in, read
     * TXT and write TXT, with the shortest pauses.
     */
    public static Properties configuracao(String tipo) throws Exception {
        standIn();
        String soap = "http://localhost:" + porta;
        String https = "https://localhost:" + portaHttps;
        Properties p = new Properties();
        p.setProperty("tipoEntrada", "0");
        p.setProperty("tipoSaida", "0");
        p.setProperty("ws.usuario", USUARIO);
        p.setProperty("ws.senha", SENHA);
        p.setProperty("armazenamento.tipo", "0");
        p.setProperty("armazenamentoRet.tipo", "0");
        for (String t : new String[]{"envio", "retorno", "cancelamento", "inutilizacao", "consulta", "contingencia",
                "evento", "averbacao", "consultaStatus"}) {
            // Every pause is "1", the shortest, so the jobs poll as often as they can.
            p.setProperty("tempo." + t, "1");
        }
        switch (tipo) {
            case "nfe":
                p.setProperty("url", soap + "/servicenfe/WSSaidaNF?wsdl");
                p.setProperty("urlAdmin", soap + "/servicenfe/WSAdmin?wsdl");
                p.setProperty("urlEvento", soap + "/servicenfe/WSEvento?wsdl");
                break;
            case "cte":
            case "cteos":
                p.setProperty("url", soap + (tipo.equals("cte") ? "/servicecte/WSEmissao?wsdl" : "/servicecte/WSEmissaoOs?wsdl"));
                p.setProperty("urlAdmin", soap + "/servicecte/WSAdmin?wsdl");
                p.setProperty("urlEvento", soap + (tipo.equals("cte") ? "/servicecte/WSEvento?wsdl" : "/servicecte/WSEventoOs?wsdl"));
                p.setProperty("urlAverbacao", soap + "/servicecte/WSAverbacao?wsdl");
                break;
            case "mdfe":
                p.setProperty("url", https + "/mdfe/manifesto/");
                p.setProperty("urlEvento", https + "/mdfe/evento");
                break;
            // Any other type, not only "nfse", gets the NFS-e URLs.
            default:
                p.setProperty("url", https + "/nfse/");
                p.setProperty("urlEvento", https + "/nfse/evento/");
        }
        return p;
    }

    /**
     * Writes config/integracao&lt;TIPO&gt;.properties with the given settings (and datain/dataout in the new
     * folder) and starts Main there, as the program starts. Returns the working folder.
     */
    public static File iniciarMain(String tipo, Properties configuracao) throws Exception {
        File dir = Files.createTempDirectory("integrador-" + tipo).toFile();
        File config = new File(dir, "config");
        config.mkdirs();
        new File(dir, "datain").mkdirs();
        new File(dir, "dataout").mkdirs();
        Properties props = new Properties();
        // Every key gets the type as its prefix. For example, "tempo.envio" for "nfe" is written
        // as "nfe.tempo.envio".
        props.setProperty(tipo + ".datain", new File(dir, "datain").getPath());
        props.setProperty(tipo + ".dataout", new File(dir, "dataout").getPath());
        for (String chave : configuracao.stringPropertyNames()) {
            props.setProperty(tipo + "." + chave, configuracao.getProperty(chave));
        }
        // The name is built from the type, so "mdfe" gives config/integracaoMDFE.properties.
        try (FileOutputStream out = new FileOutputStream(new File(config, "integracao" + tipo.toUpperCase() + ".properties"))) {
            props.store(out, null);
        }
        String userDir = System.getProperty("user.dir");
        // Main starts with user.dir at the new folder. It must read it before main returns,
        // because the old value is put back at once, even if Main throws.
        System.setProperty("user.dir", dir.getPath());
        try {
            Main.main(new String[0]);
        } finally {
            System.setProperty("user.dir", userDir);
        }
        return dir;
    }

    /** Drops a file in datain as an ERP would: written under another name, then renamed. */
    public static void colocar(File dir, String nome, String conteudo) throws Exception {
        // Written as .part and then moved atomically, so the producer never sees a half-written
        // file under the watched name.
        File tmp = new File(dir, "datain/" + nome + ".part");
        Files.write(tmp.toPath(), conteudo.getBytes(StandardCharsets.UTF_8));
        Files.move(tmp.toPath(), new File(dir, "datain/" + nome).toPath(), StandardCopyOption.ATOMIC_MOVE);
    }

    /** Drops a test resource in datain under the given name. */
    public static void colocarRecurso(File dir, String recurso, String nome) throws Exception {
        try (InputStream in = MainJobs.class.getResourceAsStream(recurso)) {
            colocar(dir, nome, new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Waits up to 30 s for a file of dataout and returns its text (null if it never comes). */
    public static String aguardarRetorno(File dir, String nome) throws Exception {
        File arquivo = new File(dir, "dataout/" + nome);
        // 300 pauses of 100 ms give the 30 s limit.
        for (int i = 0; i < 300 && !arquivo.exists(); i++) {
            Thread.sleep(100);
        }
        if (!arquivo.exists()) {
            return null;
        }
        // the writer may still be writing
        Thread.sleep(200);
        return new String(Files.readAllBytes(arquivo.toPath()), StandardCharsets.UTF_8);
    }
}
