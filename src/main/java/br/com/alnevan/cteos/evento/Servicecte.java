/*
 * Builds JAX-WS client proxies for the WSEventoOs port of the servicecte service. A static block
 * resolves the built-in WSDL location once, when the class loads. The no-argument and feature-only
 * constructors depend on that location, while the other constructors take a caller-supplied WSDL
 * URL and never touch it. Callers construct the service first and then call getWSEventoOsPort to
 * get a typed proxy whose methods are sent as SOAP operations.
 */
package br.com.alnevan.cteos.evento;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "servicecte", 
                  targetNamespace = "http://www.alnevan.com.br/cte", 
                  wsdlLocation = "file:/alnevan/projetos/Comum/Integracao/WSDL/CTEOS/WSEventoOs.wsdl") 
public class Servicecte extends Service {

    /**
     * Default WSDL URL, or null when the built-in location failed to parse; the static block sets
     * exactly one of this and WSDL_EXCEPTION.
     */
    private final static URL WSDL_LOCATION;
    private final static WebServiceException WSDL_EXCEPTION;

    /**
     * Service name used by each constructor that has no serviceName parameter.
     */
    private final static QName SERVICE = new QName("http://www.alnevan.com.br/cte", "servicecte");
    static {
        URL url = null;
        WebServiceException e = null;
        // A malformed URL is stored instead of thrown, so loading the class still succeeds and the
        // error appears only when a constructor needs the default location.
        try {
            url = new URL("file:/alnevan/projetos/Comum/Integracao/WSDL/CTEOS/WSEventoOs.wsdl");
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        WSDL_LOCATION = url;
        WSDL_EXCEPTION = e;
    }

    /**
     * Passing an explicit URL skips __getWsdlLocation, so this path works even if the built-in
     * location is malformed.
     */
    public Servicecte(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public Servicecte(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public Servicecte() {
        super(__getWsdlLocation(), SERVICE);
    }
    
    public Servicecte(WebServiceFeature ... features) {
        super(__getWsdlLocation(), SERVICE, features);
    }

    public Servicecte(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public Servicecte(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     *
     * @return
     *     returns WSEventoOs
     */
    @WebEndpoint(name = "WSEventoOsPort")
    public WSEventoOs getWSEventoOsPort() {
        // The port name must match a port in the WSDL the service was built from, and the class
        // argument decides which interface the proxy implements.
        return super.getPort(new QName("http://www.alnevan.com.br/cte", "WSEventoOsPort"), WSEventoOs.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns WSEventoOs
     */
    @WebEndpoint(name = "WSEventoOsPort")
    public WSEventoOs getWSEventoOsPort(WebServiceFeature... features) {
        // Same port as the overload above; the given features configure only the proxy returned
        // here.
        return super.getPort(new QName("http://www.alnevan.com.br/cte", "WSEventoOsPort"), WSEventoOs.class, features);
    }

    // Fails with the error from static initialization if the default WSDL URL was malformed
    private static URL __getWsdlLocation() {
        if (WSDL_EXCEPTION != null) {
            throw WSDL_EXCEPTION;
        }
        return WSDL_LOCATION;
    }

}
