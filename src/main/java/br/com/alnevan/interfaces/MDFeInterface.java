package br.com.alnevan.interfaces;

import br.com.alnevan.enumerations.TipoEvento;
import br.com.alnevan.util.Util;
import br.com.alnevan.xml.mdfe.consulta.RetConsultaMDFE;
import br.com.alnevan.xml.mdfe.envio.Mdfe;
import br.com.alnevan.xml.mdfe.evento.EventoMDFE;
import br.com.alnevan.xml.mdfe.evento.EventoPagamento;
import br.com.alnevan.xml.mdfe.evento.retorno.RetEnvioEventoMDFE;
import br.com.alnevan.xml.mdfe.retorno.RetEnvioMdfe;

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
 * Interface para a integração com o webservice de MDF-e
 */
public class MDFeInterface {

    private String wsEvento = "";
    private String wsManifesto = "";
    private String usuario = "";
    private String senha = "";
    private Integer timeOut = 5;
    /**
     * Each context is built once when the class loads; if building fails it stays null and every
     * later call using it throws NullPointerException.
     */
    static final javax.xml.bind.JAXBContext jaxbContextMdfe = iniciarContextoMdfe();
    static final javax.xml.bind.JAXBContext jaxbContextRetEnvioMdfe = iniciarContextoRetEnvioMdfe();
    static final javax.xml.bind.JAXBContext jaxbContextEventoPagamento = iniciarContextoEventoPagamentoMdfe();
    static final javax.xml.bind.JAXBContext jaxbContextRetEnvioEvento = iniciarContextoRetEnvioEvento();
    static final javax.xml.bind.JAXBContext jaxbContextRetConsultaMdfe = iniciarContextoRetConsultaMdfe();

    /**
     * Interface para a integração com o webservice de MDF-e
     *
     * @param wsManifesto endereço do webservice de envio de manifesto eletrônico
     * @param wsEvento endereço do webservice de eventos do manifesto eletrônico
     * @param user usuário
     * @param password senha
     * @param timeOutp tempo limite em segundos
     */
    public MDFeInterface(String wsManifesto, String wsEvento, String user, String password, Integer timeOutp) {
        this.wsManifesto = wsManifesto;
        this.wsEvento = wsEvento;
        // User and password are sent as Base64 of the platform default encoding, so non-ASCII
        // characters depend on the JVM charset.
        this.usuario = DatatypeConverter.printBase64Binary(user.getBytes());
        this.senha = DatatypeConverter.printBase64Binary(password.getBytes());
        // The timeout is stored in seconds and multiplied by 1000 when used; a null value throws
        // when a POST is made.
        this.timeOut = timeOutp;
    }

    /**
     * Inicia JAXBContext da classe do MDFe
     */
    private static JAXBContext iniciarContextoMdfe() {
        try {
            return javax.xml.bind.JAXBContext.newInstance(br.com.alnevan.xml.mdfe.envio.Mdfe.class);
        } catch (JAXBException ex) {
            // The error is only logged so class loading does not fail; the null result is left for
            // callers to hit.
            Logger.getLogger(MDFeInterface.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    /**
     * Inicia JAXBContext da classe do Retorno do MDFe
     */
    private static JAXBContext iniciarContextoRetEnvioMdfe() {
        try {
            return javax.xml.bind.JAXBContext.newInstance(br.com.alnevan.xml.mdfe.retorno.RetEnvioMdfe.class);
        } catch (JAXBException ex) {
            Logger.getLogger(MDFeInterface.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    /**
     * Inicia JAXBContext da classe do evento de pagamento do MDFe
     */
    private static JAXBContext iniciarContextoEventoPagamentoMdfe() {
        try {
            return javax.xml.bind.JAXBContext.newInstance(EventoPagamento.class);
        } catch (JAXBException ex) {
            Logger.getLogger(MDFeInterface.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    /**
     * Inicia JAXBContext da classe do Retorno do evento MDFe
     */
    private static JAXBContext iniciarContextoRetEnvioEvento() {
        try {
            return javax.xml.bind.JAXBContext.newInstance(br.com.alnevan.xml.mdfe.evento.retorno.RetEnvioEventoMDFE.class);
        } catch (JAXBException ex) {
            Logger.getLogger(MDFeInterface.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    /**
     * Inicia JAXBContext da classe do Retorno da Consulta MDFe
     */
    private static JAXBContext iniciarContextoRetConsultaMdfe() {
        try {
            return javax.xml.bind.JAXBContext.newInstance(br.com.alnevan.xml.mdfe.consulta.RetConsultaMDFE.class);
        } catch (JAXBException ex) {
            Logger.getLogger(MDFeInterface.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    /**
     * Enviar evento para o webservice
     *
     * @param evento
     * @return retorno do evento, ou null em caso de erro ou tipo de evento não tratado
     */
    public RetEnvioEventoMDFE escolherEvento(EventoMDFE evento) {
        RetEnvioEventoMDFE retornoEvento = null;
        // Cancellation, closure and payment are handled; any other event type returns null without
        // contacting the webservice.
        if (evento.getTipoEvento() == TipoEvento.CANCELAMENTO) {
            try {
                // The justification is appended as is; Util.stringToUrl encodes spaces and accents,
                // but an "&" in it still changes the query.
                String complemento = "/" + evento.getChaveAcesso() + "/" + "cancelar" + "?justificativa=" + evento.getJustificativa();
                retornoEvento = enviarEvento(Util.stringToUrl(wsEvento + complemento));
                return retornoEvento;
            } catch (Exception ex) {
                Logger.getLogger(MDFeInterface.class.getName()).log(Level.SEVERE, null, ex);
                return null;
            }
        } else if (evento.getTipoEvento() == TipoEvento.ENCERRAMENTO) {
            try {
                // The closure date is formatted with Util.FMTYYYYMMDD and joined with the IBGE
                // code, municipality and state as query parameters, encoded by Util.stringToUrl.
                String complemento = "/" + evento.getChaveAcesso() + "/" + "encerrar" + "?data=" + Util.formataData(evento.getDataEncerramento(), Util.FMTYYYYMMDD) + "&ibge=" + evento.getNrIbge() + "&municipio=" + evento.getMunicipio() + "&uf=" + evento.getUf();
                retornoEvento = enviarEvento(Util.stringToUrl(wsEvento + complemento));
                return retornoEvento;
            } catch (Exception ex) {
                Logger.getLogger(MDFeInterface.class.getName()).log(Level.SEVERE, null, ex);
                return null;
            }
        } else if (evento.getTipoEvento() == TipoEvento.PAGAMENTO) {
            try {
                // Payment events must carry an EventoPagamento, otherwise the method returns null.
                retornoEvento = enviarEventoPagamento(evento.getEvento());
                return retornoEvento;
            } catch (Exception ex) {
                Logger.getLogger(MDFeInterface.class.getName()).log(Level.SEVERE, null, ex);
                return null;
            }
        } else {
            return null;
        }


    }

    /**
     * Enviar evento para o webservice
     *
     * @param url
     * @throws Exception
     */
    private RetEnvioEventoMDFE enviarEvento(URL url) throws Exception {
        HttpsURLConnection conn;
        // The cast requires the URL to use https; an http address throws ClassCastException.
        conn = (HttpsURLConnection) url.openConnection();
        conn.setConnectTimeout(this.getTimeOut() * 1000);
        conn.setReadTimeout(this.getTimeOut() * 1000);

        conn.setRequestProperty("X-Alnevan-User", usuario);
        conn.setRequestProperty("X-Alnevan-Password", senha);
        Unmarshaller jaxbUnmarshaller = jaxbContextRetEnvioEvento.createUnmarshaller();
        // Reading the input stream is what sends the GET request; an HTTP error status throws here
        // before disconnect runs.
        RetEnvioEventoMDFE retEvento = (RetEnvioEventoMDFE) jaxbUnmarshaller.unmarshal(conn.getInputStream());
        conn.disconnect();
        return retEvento;
    }

    /**
     * Enviar evento de pagamento para o webservice
     *
     * @param evento
     * @throws Exception
     */
    public RetEnvioEventoMDFE enviarEventoPagamento(EventoPagamento evento) throws Exception {
        URL url = Util.stringToUrl(wsEvento + "/pagamento");

        HttpsURLConnection conn;
        conn = (HttpsURLConnection) url.openConnection();

        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "application/xml");
        conn.setRequestProperty("X-Alnevan-User", usuario);
        conn.setRequestProperty("X-Alnevan-Password", senha);
        conn.setConnectTimeout(this.getTimeOut() * 1000);
        conn.setReadTimeout(this.getTimeOut() * 1000);
        conn.setDoOutput(true);
        DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
        Marshaller jaxbMarshaller = jaxbContextEventoPagamento.createMarshaller();
        jaxbMarshaller.marshal(evento, wr);

        wr.flush();
        wr.close();
        Unmarshaller jaxbUnmarshaller = jaxbContextRetEnvioEvento.createUnmarshaller();
        RetEnvioEventoMDFE retEvento = (RetEnvioEventoMDFE) jaxbUnmarshaller.unmarshal(conn.getInputStream());
        conn.disconnect();
        return retEvento;
    }

    /**
     * Enviar manifesto para o webservice
     *
     * @param mdfe
     * @throws Exception
     */
    public RetEnvioMdfe enviarManifesto(Mdfe mdfe) throws Exception {
        URL url = Util.stringToUrl(wsManifesto);

        HttpsURLConnection conn;
        conn = (HttpsURLConnection) url.openConnection();

        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "application/xml");
        conn.setRequestProperty("X-Alnevan-User", usuario);
        conn.setRequestProperty("X-Alnevan-Password", senha);
        // Seconds from the constructor become milliseconds; with the default of 5 both the connect
        // and read limits are 5000 ms.
        conn.setConnectTimeout(this.getTimeOut() * 1000);
        conn.setReadTimeout(this.getTimeOut() * 1000);
        // Output must be enabled before the stream is opened, otherwise the POST body cannot be
        // written.
        conn.setDoOutput(true);
        DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
        Marshaller jaxbMarshaller = this.jaxbContextMdfe.createMarshaller();
        jaxbMarshaller.marshal(mdfe, wr);

        // The body has to be fully written and closed before the response is read in
        // retornoEnvioMdfe.
        wr.flush();
        wr.close();
        return this.retornoEnvioMdfe(conn);
    }

    private RetEnvioMdfe retornoEnvioMdfe(HttpsURLConnection conn) throws Exception {
        Unmarshaller jaxbUnmarshaller = jaxbContextRetEnvioMdfe.createUnmarshaller();
        RetEnvioMdfe retMdfe = (RetEnvioMdfe) jaxbUnmarshaller.unmarshal(conn.getInputStream());
        conn.disconnect();
        return retMdfe;
    }

    /**
     * Consultar o manifesto no webservice
     *
     * @param chaveAcesso
     * @throws Exception
     */
    public RetConsultaMDFE retornoConsultaMdfe(String chaveAcesso) throws Exception {
        // The access key is a path segment of the manifest address; the default address has no
        // trailing separator, so one is added when missing.
        URL url = Util.stringToUrl(wsManifesto + (wsManifesto.endsWith("/") ? "" : "/") + chaveAcesso);

        HttpsURLConnection conn;
        conn = (HttpsURLConnection) url.openConnection();
        conn.setConnectTimeout(this.getTimeOut() * 1000);
        conn.setReadTimeout(this.getTimeOut() * 1000);

        conn.setRequestProperty("X-Alnevan-User", usuario);
        conn.setRequestProperty("X-Alnevan-Password", senha);
        Unmarshaller jaxbUnmarshaller = jaxbContextRetConsultaMdfe.createUnmarshaller();
        RetConsultaMDFE retConsulta = (RetConsultaMDFE) jaxbUnmarshaller.unmarshal(conn.getInputStream());
        conn.disconnect();
        return retConsulta;
    }

    /**
     * Consultar o manifesto no webservice
     *
     * @param cnpj
     * @param numero
     * @param serie
     * @throws Exception
     */
    public RetConsultaMDFE retornoConsultaMdfe(String cnpj, String numero, String serie) throws Exception {
        // The parameters are concatenated as they are; Util.stringToUrl encodes what a URL cannot
        // carry.
        URL url = Util.stringToUrl(wsManifesto + "?cnpj=" + cnpj + "&numero=" + numero + "&serie=" + serie);

        HttpsURLConnection conn;
        conn = (HttpsURLConnection) url.openConnection();
        conn.setConnectTimeout(this.getTimeOut() * 1000);
        conn.setReadTimeout(this.getTimeOut() * 1000);

        conn.setRequestProperty("X-Alnevan-User", usuario);
        conn.setRequestProperty("X-Alnevan-Password", senha);
        Unmarshaller jaxbUnmarshaller = jaxbContextRetConsultaMdfe.createUnmarshaller();
        RetConsultaMDFE retConsulta = (RetConsultaMDFE) jaxbUnmarshaller.unmarshal(conn.getInputStream());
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
