/*
 * JAX-WS client factory for the WSEvento port. The static block parses the default WSDL URL once,
 * at class load, and stores either the URL or the wrapped parse error instead of throwing. Only
 * the constructors that omit a location reach that default, through __getWsdlLocation, so a bad
 * default URL fails there and not when the class loads. Constructors given a URL never touch the
 * default. getWSEventoPort asks the base Service for a proxy typed as WSEvento.
 */
package br.com.alnevan.nfe.evento;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "servicenfe", 
                  wsdlLocation = "https://ws.nfe-provider.example/servicenfe/WSEvento?wsdl",
                  targetNamespace = "http://www.alnevan.com.br/nfe") 
public class Servicenfe extends Service {

    private final static URL SERVICENFE_WSDL_LOCATION;
    private final static WebServiceException SERVICENFE_EXCEPTION;

    private final static QName SERVICENFE_QNAME = new QName("http://www.alnevan.com.br/nfe", "servicenfe");
    static {
        // Locals let each static final be assigned exactly once, whether parsing succeeds or
        // fails.
        URL url = null;
        WebServiceException e = null;
        try {
            url = new URL("https://ws.nfe-provider.example/servicenfe/WSEvento?wsdl");
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        SERVICENFE_WSDL_LOCATION = url;
        SERVICENFE_EXCEPTION = e;
    }

    /**
     * Uses SERVICENFE_QNAME; the next constructor lets a caller name another service.
     */
    public Servicenfe(URL wsdlLocation) {
        super(wsdlLocation, SERVICENFE_QNAME);
    }

    public Servicenfe(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Throws the stored WebServiceException here if the default URL could not be parsed.
     */
    public Servicenfe() {
        super(__getWsdlLocation(), SERVICENFE_QNAME);
    }
    
    public Servicenfe(WebServiceFeature ... features) {
        super(__getWsdlLocation(), SERVICENFE_QNAME, features);
    }

    public Servicenfe(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, SERVICENFE_QNAME, features);
    }

    public Servicenfe(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     *
     * @return
     *     returns WSEvento
     */
    @WebEndpoint(name = "WSEventoPort")
    public WSEvento getWSEventoPort() {
        // The port QName must match a port in the loaded WSDL, or getPort raises a
        // WebServiceException.
        return super.getPort(new QName("http://www.alnevan.com.br/nfe", "WSEventoPort"), WSEvento.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns WSEvento
     */
    @WebEndpoint(name = "WSEventoPort")
    public WSEvento getWSEventoPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.alnevan.com.br/nfe", "WSEventoPort"), WSEvento.class, features);
    }

    // Rethrows the error from parsing the default WSDL URL, if there was one.
    private static URL __getWsdlLocation() {
        if (SERVICENFE_EXCEPTION != null) {
            throw SERVICENFE_EXCEPTION;
        }
        return SERVICENFE_WSDL_LOCATION;
    }

}
