/*
 * A JAX-WS service client that hands out proxies for the WSAdmin port. The static initializer
 * parses a fixed WSDL file URL once when the class loads. Constructors that take no URL read that
 * location through __getWsdlLocation. Constructors that take a URL pass it straight to the Service
 * base class.
 */
package br.com.alnevan.cte.admin;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "servicecte", targetNamespace = "http://www.alnevan.com.br/cte", wsdlLocation = "file:/C:/Alnevan/Projetos/Comum/Integracao/WSDL/CTE/WSAdmin.wsdl")
public class Servicecte extends Service {

    private final static URL SERVICECTE_WSDL_LOCATION;
    private final static WebServiceException SERVICECTE_EXCEPTION;
    /**
     * The default service name, used by every constructor that does not receive its own QName.
     */
    private final static QName SERVICECTE_QNAME = new QName("http://www.alnevan.com.br/cte", "servicecte");

    static {
        URL url = null;
        WebServiceException e = null;
        try {
			url = new URL("file:/C:/Alnevan/Projetos/Comum/Integracao/WSDL/CTE/WSAdmin.wsdl");
        } catch (final MalformedURLException ex) {
            // The parse error is stored instead of thrown, so class loading still succeeds. It
            // surfaces only when a default-location constructor runs.
            e = new WebServiceException(ex);
        }
        SERVICECTE_WSDL_LOCATION = url;
        SERVICECTE_EXCEPTION = e;
    }

    /**
     * Throws the stored WebServiceException here if the built-in URL failed to parse.
     */
    public Servicecte() {
        super(__getWsdlLocation(), SERVICECTE_QNAME);
    }

	public Servicecte(final WebServiceFeature... features) {
        super(__getWsdlLocation(), SERVICECTE_QNAME, features);
    }

	/**
	 * A caller-supplied WSDL URL bypasses the stored location and any parse error saved with it.
	 */
	public Servicecte(final URL wsdlLocation) {
        super(wsdlLocation, SERVICECTE_QNAME);
    }

	public Servicecte(final URL wsdlLocation, final WebServiceFeature... features) {
        super(wsdlLocation, SERVICECTE_QNAME, features);
    }

	public Servicecte(final URL wsdlLocation, final QName serviceName) {
        super(wsdlLocation, serviceName);
    }

	public Servicecte(final URL wsdlLocation, final QName serviceName, final WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     * 	 returns WSAdmin
     */
    @WebEndpoint(name = "WSAdminPort")
    public WSAdmin getWSAdminPort() {
        // Each call builds the port QName and asks the Service base class for a proxy implementing
        // WSAdmin.
        return super.getPort(new QName("http://www.alnevan.com.br/cte", "WSAdminPort"), WSAdmin.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     * 	 returns WSAdmin
     */
    @WebEndpoint(name = "WSAdminPort")
	public WSAdmin getWSAdminPort(final WebServiceFeature... features) {
        return super.getPort(new QName("http://www.alnevan.com.br/cte", "WSAdminPort"), WSAdmin.class, features);
    }

    private static URL __getWsdlLocation() {
        if (SERVICECTE_EXCEPTION != null) {
            throw SERVICECTE_EXCEPTION;
        }
        return SERVICECTE_WSDL_LOCATION;
    }

}
