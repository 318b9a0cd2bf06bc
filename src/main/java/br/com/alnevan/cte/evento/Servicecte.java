/*
 * Client entry point for the event web service. A static block resolves the built-in WSDL location
 * once and stores either the URL or the failure. The constructors without a URL read that stored
 * result, while the others take the caller's URL and bypass it. getWSEventoPort then asks the
 * JAX-WS runtime for a WSEvento proxy bound to the WSEventoPort port.
 */
package br.com.alnevan.cte.evento;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "servicecte", targetNamespace = "http://www.alnevan.com.br/cte", wsdlLocation = "file:/C:/Alnevan/Projetos/Comum/Integracao/WSDL/CTE/WSEvento.wsdl")
public class Servicecte
    extends Service
{

    /**
     * These two fields are set together: exactly one of them is non-null after the static block
     * runs.
     */
    private final static URL SERVICECTE_WSDL_LOCATION;
    private final static WebServiceException SERVICECTE_EXCEPTION;
    private final static QName SERVICECTE_QNAME = new QName("http://www.alnevan.com.br/cte", "servicecte");

    static {
        // A malformed URL is caught and stored instead of thrown, so a bad built-in location
        // cannot break class loading. It only fails later, when a constructor that uses that
        // location is called.
        URL url = null;
        WebServiceException e = null;
        try {
            url = new URL("file:/C:/Alnevan/Projetos/Comum/Integracao/WSDL/CTE/WSEvento.wsdl");
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        SERVICECTE_WSDL_LOCATION = url;
        SERVICECTE_EXCEPTION = e;
    }

    public Servicecte() {
        super(__getWsdlLocation(), SERVICECTE_QNAME);
    }

    public Servicecte(WebServiceFeature... features) {
        super(__getWsdlLocation(), SERVICECTE_QNAME, features);
    }

    /**
     * Constructors that take a URL never read the stored location or exception. This lets callers
     * point the client at another WSDL copy.
     */
    public Servicecte(URL wsdlLocation) {
        super(wsdlLocation, SERVICECTE_QNAME);
    }

    public Servicecte(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICECTE_QNAME, features);
    }

    /**
     * Overrides the service QName as well. The name given must exist in the WSDL, or the Service
     * constructor fails.
     */
    public Servicecte(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public Servicecte(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns WSEvento
     */
    @WebEndpoint(name = "WSEventoPort")
    public WSEvento getWSEventoPort() {
        // Each call asks the runtime for a new proxy for the named port.
        return super.getPort(new QName("http://www.alnevan.com.br/cte", "WSEventoPort"), WSEvento.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.
     * @return
     *     returns WSEvento
     */
    @WebEndpoint(name = "WSEventoPort")
    public WSEvento getWSEventoPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.alnevan.com.br/cte", "WSEventoPort"), WSEvento.class, features);
    }

    /**
     * Rethrows the stored WebServiceException, if there is one, each time a constructor without a
     * URL runs. Otherwise it returns the URL built in the static block.
     */
    private static URL __getWsdlLocation() {
        if (SERVICECTE_EXCEPTION != null) {
            throw SERVICECTE_EXCEPTION;
        }
        return SERVICECTE_WSDL_LOCATION;
    }

}
