/*
 * Acts as the JAX-WS client entry point for the WSSaidaNF endpoint. The no-argument and
 * feature-only constructors use a built-in WSDL location prepared once in the static block. The
 * other constructors take the caller's location instead, and the port getters then return proxies
 * typed as WSSaidaNF.
 */
package br.com.alnevan.nfe;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "servicenfe", 
                  targetNamespace = "http://www.alnevan.com.br/nfe", 
                  wsdlLocation = "https://nfe-service.example/servicenfe/WSSaidaNF?wsdl")
public class Servicenfe
    extends Service
{

    /**
     * Set once in the static block; it is null when the built-in address could not be parsed.
     */
    private final static URL SERVICENFE_WSDL_LOCATION;
    /**
     * Holds the parse failure, if any, so it can be thrown later instead of during class loading.
     */
    private final static WebServiceException SERVICENFE_EXCEPTION;
    private final static QName SERVICENFE_QNAME = new QName("http://www.alnevan.com.br/nfe", "servicenfe");

    static {
        // Any MalformedURLException is wrapped and stored here, so loading the class never fails
        // because of the address. Only constructors that rely on the built-in location see the
        // error.
        URL url = null;
        WebServiceException e = null;
        try {
            url = new URL("https://nfe-service.example/servicenfe/WSSaidaNF?wsdl");
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        SERVICENFE_WSDL_LOCATION = url;
        SERVICENFE_EXCEPTION = e;
    }

    /**
     * Goes through __getWsdlLocation, so it throws the stored WebServiceException if the built-in
     * address was malformed.
     */
    public Servicenfe() {
        super(__getWsdlLocation(), SERVICENFE_QNAME);
    }

    public Servicenfe(WebServiceFeature... features) {
        super(__getWsdlLocation(), SERVICENFE_QNAME, features);
    }

    /**
     * Uses the given location directly and skips the stored-error check, which lets a caller
     * bypass the built-in address.
     */
    public Servicenfe(URL wsdlLocation) {
        super(wsdlLocation, SERVICENFE_QNAME);
    }

    public Servicenfe(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICENFE_QNAME, features);
    }

    public Servicenfe(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public Servicenfe(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns WSSaidaNF
     */
    @WebEndpoint(name = "WSSaidaNFPort")
    public WSSaidaNF getWSSaidaNFPort() {
        // Each call asks Service.getPort for a new proxy bound to the WSSaidaNFPort port name.
        return super.getPort(new QName("http://www.alnevan.com.br/nfe", "WSSaidaNFPort"), WSSaidaNF.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns WSSaidaNF
     */
    @WebEndpoint(name = "WSSaidaNFPort")
    public WSSaidaNF getWSSaidaNFPort(WebServiceFeature... features) {
        // Same as the no-argument form, except that the given features are applied to the new
        // proxy.
        return super.getPort(new QName("http://www.alnevan.com.br/nfe", "WSSaidaNFPort"), WSSaidaNF.class, features);
    }

    /**
     * Rethrows the same stored exception instance on every call after a parse failure; otherwise
     * it returns the parsed location.
     */
    private static URL __getWsdlLocation() {
        if (SERVICENFE_EXCEPTION!= null) {
            throw SERVICENFE_EXCEPTION;
        }
        return SERVICENFE_WSDL_LOCATION;
    }

}
