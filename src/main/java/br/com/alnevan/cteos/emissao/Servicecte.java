/*
 * Builds JAX-WS client proxies typed as WSEmissaoOs by binding the service QName to a WSDL
 * location. The default location is parsed once in the static initializer. A parse failure is
 * stored and only thrown later by the constructors that rely on that default, so constructors
 * given an explicit URL still work. Callers create the service first, then call getWSEmissaoOsPort
 * to obtain a proxy for the remote operations.
 */
package br.com.alnevan.cteos.emissao;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "servicecte", targetNamespace = "http://www.alnevan.com.br/cte", wsdlLocation = "file:/alnevan/projetos/Comum/Integracao/WSDL/CTEOS/WSEmissaoOs.wsdl")
public class Servicecte
    extends Service
{

    private final static URL SERVICECTE_WSDL_LOCATION;
    private final static WebServiceException SERVICECTE_EXCEPTION;
    private final static QName SERVICECTE_QNAME = new QName("http://www.alnevan.com.br/cte", "servicecte");

    static {
        URL url = null;
        WebServiceException e = null;
        try {
            url = new URL("file:/alnevan/projetos/Comum/Integracao/WSDL/CTEOS/WSEmissaoOs.wsdl");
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

    @WebEndpoint(name = "WSEmissaoOsPort")
    public WSEmissaoOs getWSEmissaoOsPort() {
        // Builds a new QName on every call; the port name must match a port in the WSDL the
        // service was built from, or getPort fails.
        return super.getPort(new QName("http://www.alnevan.com.br/cte", "WSEmissaoOsPort"), WSEmissaoOs.class);
    }

    @WebEndpoint(name = "WSEmissaoOsPort")
    public WSEmissaoOs getWSEmissaoOsPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.alnevan.com.br/cte", "WSEmissaoOsPort"), WSEmissaoOs.class, features);
    }

    private static URL __getWsdlLocation() {
        // The same stored exception instance is rethrown on every call for as long as the default
        // URL could not be parsed.
        if (SERVICECTE_EXCEPTION!= null) {
            throw SERVICECTE_EXCEPTION;
        }
        return SERVICECTE_WSDL_LOCATION;
    }

}
