package br.com.alnevan.interfaces;

import br.com.alnevan.util.Util;
import br.com.alnevan.xml.nfse.consulta.v100.RetConsultaNfse;
import br.com.alnevan.xml.nfse.envio.v100.Rps;
import br.com.alnevan.xml.nfse.evento.EventoNFSE;
import br.com.alnevan.xml.nfse.evento.retorno.v100.RetEnvioCancelamentoNfse;
import br.com.alnevan.xml.nfse.retorno.v100.RetEnvioRps;

import java.io.DataOutputStream;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.HttpsURLConnection;
import javax.xml.bind.DatatypeConverter;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

/**
 * Interface para a integração com o webservice de NFS-e
 */
public class NFSeInterface {

    private String wsEvento = "";
    private String wsRps = "";
    private String usuario = "";
    private String senha = "";
    private Integer timeOut = 5;
    /**
     * Each context is built once when the class loads and stays null if JAXB fails, making the
     * methods that use it throw.
     */
    static final javax.xml.bind.JAXBContext jaxbContextRps = iniciarContextoRps();
    static final javax.xml.bind.JAXBContext jaxbContextRetEnvioRps = iniciarContextoRetEnvioRps();
    static final javax.xml.bind.JAXBContext jaxbContextRetEnvioEvento = iniciarContextoRetEnvioEvento();
    static final javax.xml.bind.JAXBContext jaxbContextRetConsultaNfse = iniciarContextoRetConsultaNfse();

    /**
     * Interface para a integração com o webservice de NFS-e
     *
     * @param wsManifesto endereço do webservice de envio e consulta de RPS
     * @param wsEvento endereço do webservice de eventos da NFS-e
     * @param user usuário
     * @param password senha
     * @param timeoutP tempo limite em segundos
     */
    public NFSeInterface(String wsManifesto, String wsEvento, String user, String password, Integer timeoutP) {
        this.wsRps = wsManifesto;
        this.wsEvento = wsEvento;
        // Credentials are Base64-encoded once here and resent in the custom headers on every
        // request.
        this.usuario = DatatypeConverter.printBase64Binary(user.getBytes());
        this.senha = DatatypeConverter.printBase64Binary(password.getBytes());
        this.timeOut = timeoutP;
    }

    /**
     * Inicia JAXBContext da classe do RPS
     */
    private static JAXBContext iniciarContextoRps() {
        try {
            return javax.xml.bind.JAXBContext.newInstance(Rps.class);
        } catch (JAXBException ex) {
            Logger.getLogger(NFSeInterface.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    /**
     * Inicia JAXBContext da classe do Retorno do RPS
     */
    private static JAXBContext iniciarContextoRetEnvioRps() {
        try {
            return javax.xml.bind.JAXBContext.newInstance(RetEnvioRps.class);
        } catch (JAXBException ex) {
            Logger.getLogger(NFSeInterface.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    /**
     * Inicia JAXBContext da classe do Retorno do cancelamento da NFS-e
     */
    private static JAXBContext iniciarContextoRetEnvioEvento() {
        try {
            return javax.xml.bind.JAXBContext.newInstance(RetEnvioCancelamentoNfse.class);
        } catch (JAXBException ex) {
            Logger.getLogger(NFSeInterface.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    /**
     * Inicia JAXBContext da classe do Retorno da Consulta NFS-e
     */
    private static JAXBContext iniciarContextoRetConsultaNfse() {
        try {
            return javax.xml.bind.JAXBContext.newInstance(RetConsultaNfse.class);
        } catch (JAXBException ex) {
            Logger.getLogger(NFSeInterface.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    /**
     * Enviar cancelamento para o webservice
     *
     * @param evento
     * @throws java.lang.Exception
     */
    public RetEnvioCancelamentoNfse enviarCancelamento(EventoNFSE evento) throws Exception {

        // The event address needs a trailing "/", since "cancelamento/" is appended directly; the
        // justification is encoded by Util.stringToUrl.
        String uri = wsEvento + "cancelamento/" + evento.getHash() + "?justificativa=" + evento.getJustificativa() + "&tipo=" + evento.getTipoCancelamento();
        URL url = Util.stringToUrl(uri);
        HttpsURLConnection conn;
        // The cast requires an https address; any other scheme throws ClassCastException.
        conn = (HttpsURLConnection) url.openConnection();
        conn.setConnectTimeout(this.getTimeOut() * 1000);
        conn.setReadTimeout(this.getTimeOut() * 1000);

        conn.setRequestProperty("X-Alnevan-User", usuario);
        conn.setRequestProperty("X-Alnevan-Password", senha);
        Unmarshaller jaxbUnmarshaller = jaxbContextRetEnvioEvento.createUnmarshaller();
        // Reading the response sends the GET; an HTTP error status throws and skips disconnect.
        RetEnvioCancelamentoNfse retCancelamento = (RetEnvioCancelamentoNfse) jaxbUnmarshaller.unmarshal(conn.getInputStream());
        conn.disconnect();
        return retCancelamento;
    }

    /**
     * Enviar RPS para o webservice
     *
     * @param rps
     * @throws java.lang.Exception
     */
    public RetEnvioRps enviarRps(Rps rps) throws Exception {
        // RPS submission uses the "recepcao/" path under the RPS address, which therefore has to
        // end with "/".
        URL url = Util.stringToUrl(wsRps + "recepcao/");

        HttpsURLConnection conn;
        conn = (HttpsURLConnection) url.openConnection();

        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "application/xml");
        conn.setRequestProperty("X-Alnevan-User", usuario);
        conn.setRequestProperty("X-Alnevan-Password", senha);
        // The timeout is in seconds; for example 5 gives 5000 ms for both the connect and read
        // limits.
        conn.setConnectTimeout(this.getTimeOut() * 1000);
        conn.setReadTimeout(this.getTimeOut() * 1000);
        conn.setDoOutput(true);
        DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
        Marshaller jaxbMarshaller = this.jaxbContextRps.createMarshaller();
        jaxbMarshaller.marshal(rps, wr);

        // The request body has to be finished and closed before the response stream is opened for
        // reading.
        wr.flush();
        wr.close();
        Unmarshaller jaxbUnmarshaller = jaxbContextRetEnvioRps.createUnmarshaller();
        RetEnvioRps retRps = (RetEnvioRps) jaxbUnmarshaller.unmarshal(conn.getInputStream());
        conn.disconnect();
        return retRps;
    }

    /**
     * Consultar a NFS-e no webservice
     *
     * @param hash
     * @throws java.lang.Exception
     */
    public RetConsultaNfse retornoConsultaNfse(String hash) throws Exception {
        // The hash becomes the last segment of the query path; Util.stringToUrl encodes it.
        URL url = Util.stringToUrl(wsRps + "consulta/" + hash);

        HttpsURLConnection conn;
        conn = (HttpsURLConnection) url.openConnection();
        conn.setConnectTimeout(this.getTimeOut() * 1000);
        conn.setReadTimeout(this.getTimeOut() * 1000);

        conn.setRequestProperty("X-Alnevan-User", usuario);
        conn.setRequestProperty("X-Alnevan-Password", senha);
        Unmarshaller jaxbUnmarshaller = jaxbContextRetConsultaNfse.createUnmarshaller();
        RetConsultaNfse retConsulta = (RetConsultaNfse) jaxbUnmarshaller.unmarshal(conn.getInputStream());
        conn.disconnect();
        return retConsulta;
    }

    /**
     * Consultar a NFS-e no webservice
     *
     * @param cnpj
     * @param numero
     * @param serie
     * @throws java.lang.Exception
     */
    public RetConsultaNfse retornoConsultaNfse(String cnpj, String numero, String serie) throws Exception {
        // The query string follows "consulta/" directly; Util.stringToUrl encodes the parameters.
        URL url = Util.stringToUrl(wsRps + "consulta/" + "?cnpj=" + cnpj + "&numero=" + numero + "&serie=" + serie);

        HttpsURLConnection conn;
        conn = (HttpsURLConnection) url.openConnection();
        conn.setConnectTimeout(this.getTimeOut() * 1000);
        conn.setReadTimeout(this.getTimeOut() * 1000);

        conn.setRequestProperty("X-Alnevan-User", usuario);
        conn.setRequestProperty("X-Alnevan-Password", senha);
        Unmarshaller jaxbUnmarshaller = jaxbContextRetConsultaNfse.createUnmarshaller();
        RetConsultaNfse retConsulta = (RetConsultaNfse) jaxbUnmarshaller.unmarshal(conn.getInputStream());
        conn.disconnect();
        return retConsulta;
    }

    public Integer getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(Integer timeOut) {
        this.timeOut = timeOut;
    }
}
