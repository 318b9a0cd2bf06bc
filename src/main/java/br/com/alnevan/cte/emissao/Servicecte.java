/*
 * Builds client proxies for the WSEmissao web service on top of the JAX-WS Service class. The
 * static block parses the fixed WSDL address once, at class load, and keeps either the URL or the
 * parse failure. Constructors that take no URL read that address through __getWsdlLocation, so a
 * bad address surfaces as a WebServiceException when an instance is constructed, not at class
 * load. Constructors that take a URL never touch the stored address. getWSEmissaoPort then returns
 * a proxy bound to the WSEmissaoPort port.
 */
package br.com.alnevan.cte.emissao;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "servicecte", wsdlLocation = "https://cte-homologacao.example/servicecte/WSEmissao?wsdl", targetNamespace = "http://www.alnevan.com.br/cte")
public class Servicecte
    extends Service
{

    /**
     * After class initialization exactly one of this field and SERVICECTE_EXCEPTION is non-null.
     */
    private final static URL SERVICECTE_WSDL_LOCATION;
    private final static WebServiceException SERVICECTE_EXCEPTION;
    private final static QName SERVICECTE_QNAME = new QName("http://www.alnevan.com.br/cte", "servicecte");

    static {
        URL url = null;
        WebServiceException e = null;
        try {
            url = new URL("https://cte-homologacao.example/servicecte/WSEmissao?wsdl");
        } catch (MalformedURLException ex) {
            // The malformed-address error is wrapped and kept rather than thrown, so class loading
            // still succeeds and __getWsdlLocation rethrows it later.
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
     * Keeps the default service QName and replaces only the WSDL location.
     */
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
     *     returns WSEmissao
     */
    @WebEndpoint(name = "WSEmissaoPort")
    public WSEmissao getWSEmissaoPort() {
        return super.getPort(new QName("http://www.alnevan.com.br/cte", "WSEmissaoPort"), WSEmissao.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns WSEmissao
     */
    @WebEndpoint(name = "WSEmissaoPort")
    public WSEmissao getWSEmissaoPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.alnevan.com.br/cte", "WSEmissaoPort"), WSEmissao.class, features);
    }

    /**
     * Rethrows the stored exception on every call if parsing failed; otherwise returns the parsed
     * URL.
     */
    private static URL __getWsdlLocation() {
        if (SERVICECTE_EXCEPTION!= null) {
            throw SERVICECTE_EXCEPTION;
        }
        return SERVICECTE_WSDL_LOCATION;
    }

}
