/*
 * Calls an MDF-e web service over HTTPS, sending and receiving XML through JAXB. The constructor
 * derives a manifest endpoint and an event endpoint from one base URL. Every request sets connect
 * and read timeouts from timeOut, in seconds, and sends the token in an x-access-token header.
 * escolherEvento routes an event by type: cancellation and closing go as query-string requests,
 * and payment is posted as XML. The JAXB contexts are built once per class and shared by all
 * instances.
 */
package br.com.alnevan.interfaces;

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
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

public class MDFeInterface
{
    private String wsManifesto = "";
    private String wsEvento    = "";
    private String token       = "";
    /**
     * Seconds; each request multiplies it by 1000 for the connection timeouts, and a null value
     * fails with NullPointerException when unboxed.
     */
    private Integer timeOut    = 5;
    
    /**
     * Built once when the class loads; if creation fails, the error is logged and the field stays
     * null, so the first request that uses it fails with NullPointerException.
     */
    static final JAXBContext jaxbContextMdfe                = iniciarContextoMdfe();
    static final JAXBContext jaxbContextRetEnvioMdfe        = iniciarContextoRetEnvioMdfe();
    static final JAXBContext jaxbContextEventoPagamento     = iniciarContextoEventoPagamentoMdfe();
    static final JAXBContext jaxbContextRetEnvioEvento      = iniciarContextoRetEnvioEvento();
    static final JAXBContext jaxbContextRetConsultaMdfe     = iniciarContextoRetConsultaMdfe();       
    
    /**
     * For a base B, requests go to B/mdfe/service/manifesto and B/mdfe/service/evento, so B must
     * have no trailing slash.
     */
    public MDFeInterface(String wsManifesto, String token, Integer timeOutp)
    {
        this.wsManifesto    = wsManifesto + "/mdfe/service/manifesto";
        this.wsEvento       = wsManifesto + "/mdfe/service/evento";
        this.token          = token;
        this.timeOut        = timeOutp;
    }
    
    /**
     * Logs a JAXBException and returns null instead of failing class initialisation; the four
     * methods below follow the same pattern.
     */
    private static JAXBContext iniciarContextoMdfe()
    {
        try 
        {
            return JAXBContext.newInstance(Mdfe.class);
        } 
        catch (JAXBException ex) 
        {
            Logger.getLogger(MDFeInterface.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }
    
    private static JAXBContext iniciarContextoRetEnvioMdfe()
    {
        try 
        {
            return JAXBContext.newInstance(RetEnvioMdfe.class);
        } 
        catch (JAXBException ex) 
        {
            Logger.getLogger(MDFeInterface.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }
    
    private static JAXBContext iniciarContextoEventoPagamentoMdfe()
    {
        try 
        {
            return JAXBContext.newInstance(EventoPagamento.class);
        } 
        catch (JAXBException ex) 
        {
            Logger.getLogger(MDFeInterface.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }
    
    private static JAXBContext iniciarContextoRetEnvioEvento()
    {
        try 
        {
            return JAXBContext.newInstance(RetEnvioEventoMDFE.class);
        } 
        catch (JAXBException ex) 
        {
            Logger.getLogger(MDFeInterface.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }
    
    private static JAXBContext iniciarContextoRetConsultaMdfe()
    {
        try 
        {
            return JAXBContext.newInstance(RetConsultaMDFE.class);
        } 
        catch (JAXBException ex) 
        {
            Logger.getLogger(MDFeInterface.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }    
    
    /**
     * Returns the service reply, or null when the request threw (the exception is only logged) or
     * when the type matches none of the three cases.
     */
    public RetEnvioEventoMDFE escolherEvento(EventoMDFE evento)
    {
        switch(evento.getTipoEvento())
        {
            case CANCELAMENTO:
                try 
                {
                    // The justification is appended as is; Util.stringToUrl encodes spaces and
                    // accents, but an "&" in it still changes the query.
                    String complemento = "/" + evento.getChaveAcesso() + "/cancelar?justificativa=" + evento.getJustificativa();
                    
                    RetEnvioEventoMDFE retornoEvento = enviarEvento(Util.stringToUrl(wsEvento + complemento));
                    return retornoEvento;
                } 
                catch (Exception ex) 
                {
                    Logger.getLogger(MDFeInterface.class.getName()).log(Level.SEVERE, null, ex);
                }break;
            case ENCERRAMENTO:
                 try 
                 {
                    // The date is formatted with Util.FMTYYYYMMDD, and the IBGE code, municipality
                    // and state are appended unencoded as query parameters.
                    String complemento = "/"+evento.getChaveAcesso()+"/encerrar?data="+Util.formataData(evento.getDataEncerramento(),Util.FMTYYYYMMDD)+"&ibge="+evento.getNrIbge()+"&municipio="+evento.getMunicipio()+"&uf="+evento.getUf();
                    
                    RetEnvioEventoMDFE retornoEvento = enviarEvento(Util.stringToUrl(wsEvento + complemento));
                    return retornoEvento;
                 } 
                 catch (Exception ex) 
                 {
                     Logger.getLogger(MDFeInterface.class.getName()).log(Level.SEVERE, null, ex);
                 }break;
            case PAGAMENTO:
                 try 
                 {
                    // evento.getEvento() must be an EventoPagamento; otherwise the
                    // ClassCastException is logged and null is returned.
                    RetEnvioEventoMDFE retornoEvento = enviarEventoPagamento((EventoPagamento)evento.getEvento());
                    return retornoEvento;
                 } 
                 catch (Exception ex) 
                 {
                     Logger.getLogger(MDFeInterface.class.getName()).log(Level.SEVERE, null, ex);
                 }break;               
        }
        return null;
    }
    
    /**
     * Sends a GET with the same timeouts as the POST methods.
     */
    private RetEnvioEventoMDFE enviarEvento(URL url) throws Exception
    {
        // The cast fails with ClassCastException for a URL that is not https.
        HttpsURLConnection conn = (HttpsURLConnection)url.openConnection();
        conn.setConnectTimeout(this.getTimeOut() *1000);
        conn.setReadTimeout(this.getTimeOut() * 1000);
        
        conn.setRequestProperty("x-access-token",token);       

        Unmarshaller jaxbUnmarshaller = jaxbContextRetEnvioEvento.createUnmarshaller();
        // No request method is set before getInputStream connects; an error status makes
        // getInputStream throw IOException to the caller, before disconnect.
        RetEnvioEventoMDFE retEvento = (RetEnvioEventoMDFE) jaxbUnmarshaller.unmarshal(conn.getInputStream());    
        conn.disconnect();
        return retEvento;
    }
    
    public RetEnvioEventoMDFE enviarEventoPagamento(EventoPagamento evento) throws Exception
    {
        // Posts the payment event to the event endpoint plus /pagamento and parses the reply as a
        // RetEnvioEventoMDFE.
        URL url = Util.stringToUrl(wsEvento+"/pagamento");
    
        HttpsURLConnection conn = (HttpsURLConnection)url.openConnection();
        
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type","application/xml");
        conn.setRequestProperty("x-access-token",token);       
        
        conn.setConnectTimeout(this.getTimeOut() *1000);
        conn.setReadTimeout(this.getTimeOut() * 1000);
        // Method, headers, timeouts and setDoOutput must all be set before getOutputStream, which
        // opens the connection.
        conn.setDoOutput(true);
        DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
                
        Marshaller jaxbMarshaller = jaxbContextEventoPagamento.createMarshaller();
        jaxbMarshaller.marshal(evento, wr);
        
        wr.flush();
        // Closing the body stream ends the request, so the reply is read only afterwards.
        wr.close();
        
        Unmarshaller jaxbUnmarshaller = jaxbContextRetEnvioEvento.createUnmarshaller();
        RetEnvioEventoMDFE retEvento = (RetEnvioEventoMDFE) jaxbUnmarshaller.unmarshal(conn.getInputStream());   
        conn.disconnect();
        return retEvento;
    }
    
    /**
     * Posts the marshalled manifest to the manifest endpoint and returns the parsed RetEnvioMdfe
     * reply.
     */
    public RetEnvioMdfe enviarManifesto(Mdfe mdfe) throws Exception
    {
        URL url = Util.stringToUrl(wsManifesto);
    
        HttpsURLConnection conn = (HttpsURLConnection)url.openConnection();
        
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type","application/xml");
        conn.setRequestProperty("x-access-token",token);       
        
        conn.setConnectTimeout(this.getTimeOut() *1000);
        conn.setReadTimeout(this.getTimeOut() * 1000);
        conn.setDoOutput(true);
        DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
                
        Marshaller jaxbMarshaller = jaxbContextMdfe.createMarshaller();
        jaxbMarshaller.marshal(mdfe, wr);
        
        wr.flush();
        wr.close();
        
        return retornoEnvioMdfe(conn);
    }

    /**
     * Reads the reply of an already-sent request and disconnects only after a successful
     * unmarshal.
     */
    private RetEnvioMdfe retornoEnvioMdfe(HttpsURLConnection conn) throws Exception
    {
        Unmarshaller jaxbUnmarshaller = jaxbContextRetEnvioMdfe.createUnmarshaller();
        RetEnvioMdfe retMdfe = (RetEnvioMdfe) jaxbUnmarshaller.unmarshal(conn.getInputStream());
        conn.disconnect();
        return retMdfe;
    }
    
    /**
     * Looks up one manifest by access key through a GET on the manifest endpoint plus "/" and the
     * key.
     */
    public RetConsultaMDFE retornoConsultaMdfe(String chaveAcesso) throws Exception
    {
        URL url = Util.stringToUrl(wsManifesto+"/"+chaveAcesso);
        
        HttpsURLConnection conn = (HttpsURLConnection)url.openConnection();
        conn.setConnectTimeout(this.getTimeOut() *1000);
        conn.setReadTimeout(this.getTimeOut() * 1000);
        
        conn.setRequestProperty("x-access-token",token);      
        
        Unmarshaller jaxbUnmarshaller = jaxbContextRetConsultaMdfe.createUnmarshaller();
        RetConsultaMDFE retConsulta = (RetConsultaMDFE) jaxbUnmarshaller.unmarshal(conn.getInputStream());
        conn.disconnect();
        return retConsulta;
    }
    
    /**
     * Looks up a manifest by issuer CNPJ, number and series given as query parameters.
     */
    public RetConsultaMDFE retornoConsultaMdfe(String cnpj, String numero, String serie) throws Exception
    {
        // Query values are concatenated as they are; Util.stringToUrl encodes what a URL cannot
        // carry.
        URL url = Util.stringToUrl(wsManifesto+"?cnpj="+cnpj+"&numero="+numero+"&serie="+serie);
        
        HttpsURLConnection conn = (HttpsURLConnection)url.openConnection();
        conn.setConnectTimeout(this.getTimeOut() *1000);
        conn.setReadTimeout(this.getTimeOut() * 1000);
        
        conn.setRequestProperty("x-access-token",token);      
        
        Unmarshaller jaxbUnmarshaller = jaxbContextRetConsultaMdfe.createUnmarshaller();
        RetConsultaMDFE retConsulta = (RetConsultaMDFE) jaxbUnmarshaller.unmarshal(conn.getInputStream());
        conn.disconnect();
        return retConsulta;
    }

    /**
     * Read by every request method when it sets the connect and read timeouts.
     */
    public Integer getTimeOut() 
    {
        return timeOut;
    }

    /**
     * Affects only requests started after the call, because each method reads the value when it
     * opens its connection.
     */
    public void setTimeOut(Integer timeOut) 
    {
        this.timeOut = timeOut;
    }
}
