package br.com.alnevan.standin;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/**
 * STAND-IN, NOT THE VENDOR'S SERVER: what the HTTPS services of the stand-in share: the user check on the
 * X-Alnevan-User/X-Alnevan-Password headers (base64), reading and writing XML bodies, the query.
 */
abstract class ServicoHttps implements HttpHandler {

    protected final Repositorio repositorio;
    private final String usuario;
    private final String senha;

    ServicoHttps(Repositorio repositorio, String usuario, String senha) {
        this.repositorio = repositorio;
        this.usuario = usuario;
        this.senha = senha;
    }

    /** Answers one request: the path below the context, with repeated slashes made one. */
    protected abstract Object tratar(HttpExchange troca, String caminho, Map<String, String> query) throws Exception;

    @Override
    public void handle(HttpExchange troca) throws IOException {
        try {
            if (usuario != null && !(usuario.equals(decodificar(troca.getRequestHeaders().getFirst("X-Alnevan-User")))
                    && senha.equals(decodificar(troca.getRequestHeaders().getFirst("X-Alnevan-Password"))))) {
                responder(troca, 401, "usuário ou senha inválidos");
                return;
            }
            String caminho = troca.getRequestURI().getPath().substring(troca.getHttpContext().getPath().length()).replaceAll("/+", "/");
            Object ret = tratar(troca, caminho, query(troca.getRequestURI().getRawQuery()));
            if (ret == null) {
                responder(troca, 404, "não encontrado: " + troca.getRequestURI());
                return;
            }
            StringWriter xml = new StringWriter();
            JAXBContext.newInstance(ret.getClass()).createMarshaller().marshal(ret, xml);
            troca.getResponseHeaders().set("Content-Type", "application/xml");
            responder(troca, 200, xml.toString());
        } catch (Exception ex) {
            responder(troca, 500, String.valueOf(ex));
        }
    }

    protected Object ler(HttpExchange troca, Class<?> classe) throws Exception {
        return JAXBContext.newInstance(classe).createUnmarshaller().unmarshal(troca.getRequestBody());
    }

    private static String decodificar(String base64) {
        try {
            return base64 == null ? null : new String(Base64.getDecoder().decode(base64.trim()));
        } catch (IllegalArgumentException ex) {
            return null;
        }
    }

    private static Map<String, String> query(String bruta) throws IOException {
        Map<String, String> valores = new HashMap<String, String>();
        if (bruta != null) {
            for (String par : bruta.split("&")) {
                int i = par.indexOf('=');
                if (i > 0) {
                    valores.put(URLDecoder.decode(par.substring(0, i), "UTF-8"), URLDecoder.decode(par.substring(i + 1), "UTF-8"));
                }
            }
        }
        return valores;
    }

    private static void responder(HttpExchange troca, int codigo, String corpo) throws IOException {
        byte[] bytes = corpo.getBytes(StandardCharsets.UTF_8);
        troca.sendResponseHeaders(codigo, bytes.length);
        try (OutputStream out = troca.getResponseBody()) {
            out.write(bytes);
        }
    }
}
