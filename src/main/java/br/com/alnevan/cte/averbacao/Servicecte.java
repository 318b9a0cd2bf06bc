/*
 * Builds JAX-WS client proxies for the averbacao service by pairing a WSDL location with the
 * servicecte service name and the WSAverbacaoPort port. The default location is a fixed file URL
 * parsed once when the class loads. A parse error is not thrown there but kept and thrown later by
 * each constructor that relies on that default. Constructors that take a URL skip the default
 * entirely.
 */
package br.com.alnevan.cte.averbacao;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "servicecte", targetNamespace = "http://www.alnevan.com.br/cte", wsdlLocation = "file:/C:/Alnevan/Projetos/Comum/Integracao/WSDL/CTE/WSAverbacao.wsdl")
public class Servicecte
    extends Service
{

    private final static URL SERVICECTE_WSDL_LOCATION;
    /**
     * Non-null exactly when the default URL failed to parse, in which case the location field
     * above is null.
     */
    private final static WebServiceException SERVICECTE_EXCEPTION;
    private final static QName SERVICECTE_QNAME = new QName("http://www.alnevan.com.br/cte", "servicecte");

    static {
        URL url = null;
        WebServiceException e = null;
        try {
            // Only checks URL syntax here; the WSDL file itself is read when a Service constructor
            // runs.
            url = new URL("file:/C:/Alnevan/Projetos/Comum/Integracao/WSDL/CTE/WSAverbacao.wsdl");
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        SERVICECTE_WSDL_LOCATION = url;
        SERVICECTE_EXCEPTION = e;
    }

    public Servicecte() {
        // Throws the stored parse error, if any, before the superclass tries to load the WSDL.
        super(__getWsdlLocation(), SERVICECTE_QNAME);
    }

    public Servicecte(WebServiceFeature... features) {
        super(__getWsdlLocation(), SERVICECTE_QNAME, features);
    }

    public Servicecte(URL wsdlLocation) {
        super(wsdlLocation, SERVICECTE_QNAME);
    }

    public Servicecte(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVICECTE_QNAME, features);
    }

    public Servicecte(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public Servicecte(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns WSAverbacao
     */
    @WebEndpoint(name = "WSAverbacaoPort")
    public WSAverbacao getWSAverbacaoPort() {
        // The port QName must match a port in the loaded WSDL, or getPort fails with a
        // WebServiceException.
        return super.getPort(new QName("http://www.alnevan.com.br/cte", "WSAverbacaoPort"), WSAverbacao.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy. Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns WSAverbacao
     */
    @WebEndpoint(name = "WSAverbacaoPort")
    public WSAverbacao getWSAverbacaoPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.alnevan.com.br/cte", "WSAverbacaoPort"), WSAverbacao.class, features);
    }

    /**
     * Lets a malformed default URL surface as a WebServiceException at construction time instead
     * of failing class initialisation.
     */
    private static URL __getWsdlLocation() {
        if (SERVICECTE_EXCEPTION!= null) {
            throw SERVICECTE_EXCEPTION;
        }
        return SERVICECTE_WSDL_LOCATION;
    }

}
