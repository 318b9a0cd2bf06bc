/*
 * Starts an embedded Spark HTTP server on the given port. It serves an HTML page, reads and
 * overwrites the JSON configuration file, reads per-product default files, and lists and returns
 * JSON log files, all under the process working directory. A before filter rejects every request
 * whose Basic credentials don't match the configured user and password. An after filter adds CORS
 * headers. Spark's static API configures one server per process, so startServer is meant to be
 * called once.
 */
package br.com.alnevan.integracao.admin;

import static spark.Spark.*;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.SequenceInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Server {

  /**
   * Used as the response transformer that turns the name list from /log/listar into a JSON array.
   */
  Gson gson = new Gson();

  public void startServer(Integer porta, String userConfig, String passwordConfig) {

    Logger logger = Logger.getLogger(getClass().getName());

    logger.log(Level.FINE, "Iniciando serviço de configuração...");

    // Spark requires the static-file location and the port to be set before the first route or
    // filter is mapped, so keep these calls above the mappings.
    staticFiles.location("/main/resources/public");
    // Reached only when the server fails to start, for example when the port is already taken.
    initExceptionHandler(e -> logger.log(Level.SEVERE, "Erro ao iniciar o serviço de configuração: " + e.getStackTrace()));
    port(porta);

    // Runs after the routes and allows calls from any origin, so a page served from another host
    // can use these endpoints.
    after((request, response) -> {

      response.header("Access-Control-Allow-Methods", "GET,PUT,POST,DELETE,OPTIONS");
      response.header("Access-Control-Allow-Origin", "*");
      response.header("Access-Control-Allow-Headers", "Access-Control-Allow-Origin, Accept, Content-Type");

    });

    before("*", (request, response) -> {

      // Set on every request, so a 401 from this filter or from /desconectado makes a browser ask
      // for Basic credentials.
      response.header("WWW-Authenticate", "Basic realm=\"Restricted\"");
      Boolean authenticated = false;

      String auth = request.headers("Authorization");

      /* Authorisation Header Standard/Basic */
      if (auth != null && auth.startsWith("Basic")) {
        // Everything after the word Basic, trimmed, is taken as the Base64 token. The decoded text
        // must equal user, colon, password exactly; for user u and password p that is u:p.
        String b64Credentials = auth.substring("Basic".length()).trim();
        String credentials = new String(Base64.getDecoder().decode(b64Credentials));
        if (credentials.equals(userConfig + ':' + passwordConfig)) {
          authenticated = true;
        }
      }

      if (!authenticated) {
        logger.log(Level.FINE, "Tentativa de acesso as configurações do sistema com status autenticação requerida");

        // halt ends the request here, so no route runs for a caller without matching credentials.
        halt(401, "<html>\n" + "<head>\n" + "  <title>401 Unauthorized</title>\n" + "</head>\n"
            + "<body bgcolor=\"ffffff\">\n" + "  <h2>401 - Não autorizado<h2>\n" + "  <p>\n"
            + "  Autorização requerida para a URL.\n" + "</body>\n" + "</html>");
      }
    });

    get("/desconectado", (req, res) -> {
      // Returns 401 even to a caller who just logged in. Together with the WWW-Authenticate
      // header, this makes a browser prompt for credentials again.
      halt(401);
      return res;
    });

    get("/", "text/html", (req, res) -> getClass().getResourceAsStream("/main/resources/index.html"));

    get("/popular", "application/javascript", (req, res) -> {

      // Streams the saved configuration unchanged. In Spark the route's type argument is matched
      // against the request Accept header; it is not used as the response type.
      File file = new File(System.getProperty("user.dir") + System.getProperty("file.separator") + "config"
          + System.getProperty("file.separator") + "config.json");

      return new FileInputStream(file);
    });

    get("/default", "application/json", (req, res) -> {

      String produto = req.queryParams("prod");
      if (produto != null) {
        // mantém apenas o nome, sem componentes de caminho
        produto = new File(produto).getName();
      }

      // The name is default followed by the product, so prod=pdv reads config/defaultpdv.json.
      File file = new File(System.getProperty("user.dir") + System.getProperty("file.separator") + "config"
          + System.getProperty("file.separator") + "default" + produto + ".json");

      return new FileInputStream(file);
    });

    get("/log", "text/xml", (req, res) -> {

      // A missing or empty arquivo is rejected with 400 before any file is opened.
      String arquivo = req.queryParams("arquivo");

      if (arquivo == null || arquivo.isEmpty()) {
        res.status(400);
        res.body("Conteudo é nulo");
        return res;
      }

      // The charset comes from the file.encoding system property rather than being fixed.
      res.header("Content-Type", "application/json;charset=" + System.getProperty("file.encoding"));

      // mantém apenas o nome, sem componentes de caminho
      File file = new File(System.getProperty("user.dir") + System.getProperty("file.separator") + "log"
          + System.getProperty("file.separator") + new File(arquivo).getName());

      // The log file holds comma-separated records after an opening {"data":[ and has no closing
      // bracket. Appending ]} makes the response one complete JSON object, e.g. {"data":[A,B
      // becomes {"data":[A,B]}.
      List<InputStream> streams = Arrays.asList(new FileInputStream(file), new ByteArrayInputStream("]}".getBytes()));

      // The file is read to its end, then the suffix; the file on disk is never changed.
      InputStream story = new SequenceInputStream(Collections.enumeration(streams));
      return story;
    });

    get("/log/listar", "application/json", (req, res) -> {
      res.type("application/json");
      List<String> ret = new ArrayList<String>();
      File[] files = new File(System.getProperty("user.dir") + System.getProperty("file.separator") + "log"
          + System.getProperty("file.separator")).listFiles(new FilenameFilter() {
            public boolean accept(File dir, String name) {
              // Accepts names such as LOG_1.json or LOG_abc.JSON. The result comes from listFiles,
              // whose order is not guaranteed, and is sent as e.g. ["LOG_1.json"].
              return name.matches("LOG_\\w*.(json|JSON)");
            }
          });
      for (File f : files) {
        ret.add(f.getName());
      }
      return ret;
    }, gson::toJson);

    post("/salvar", "application/json", (req, res) -> {
      FileWriter file = null;
      try {
        // A null body is rejected with 400 and the configuration file is left as it was.
        if (req.body() == null) {
          res.status(400);
          res.body("Conteudo é nulo");
          return res;
        }

        // Opening the FileWriter truncates config.json, and the body is then written as UTF-8.
        // try-with-resources flushes and closes the writer before the route returns.
        try (PrintWriter out = new PrintWriter(new FileWriter(System.getProperty("user.dir")
            + System.getProperty("file.separator") + "config" + System.getProperty("file.separator") + "config.json",
            StandardCharsets.UTF_8))) {
          out.write(req.body());
          logger.log(Level.FINE, "Alterações nas configurações do sistema aplicada com sucesso.");

        } catch (Exception e) {
          e.printStackTrace();
          // A failed write answers 500 with the exception message as the body.
          res.status(500);
          res.body(e.getMessage());
          return res;
        }
      } catch (Exception e) {
        res.body(e.getMessage());
        return res;
      } finally {

        if (file != null)
          file.close();
      }

      return res;
    });

    // Both messages are logged at FINE, so they appear only when the logger level allows FINE.
    logger.log(Level.FINE, "Serviço de configuração iniciado com sucesso...");
    logger.log(Level.FINE, "http://localhost:" + porta);

  }

}
