/*
 * JAX-WS client that resolves its built-in WSDL URL once, when the class loads, and hands out
 * WSAdmin proxies. A malformed URL does not fail class loading: the error is stored and thrown
 * only by the constructors that rely on the built-in location. Constructors that take their own
 * URL skip both the stored location and the stored error.
 */
package br.com.alnevan.nfe.admin;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

/**
 * Cliente do serviço WSAdmin.
 */
@WebServiceClient(name = "servicenfe", targetNamespace = "http://www.alnevan.com.br/nfe", wsdlLocation = "https://nfe-homologacao.example/servicenfe/WSAdmin?wsdl")
public class Servicenfe extends Service
{

    /**
     * Exactly one of this field and SERVICENFE_EXCEPTION is non-null after static initialization.
     */
    private final static URL SERVICENFE_WSDL_LOCATION;
    private final static WebServiceException SERVICENFE_EXCEPTION;
    private final static QName SERVICENFE_QNAME = new QName("http://www.alnevan.com.br/nfe", "servicenfe");

    /**
     * Locals are used because a static final cannot be assigned once in try and again in catch.
     */
    static
    {
        URL url = null;
        WebServiceException e = null;
        try
        {
            url = new URL("https://nfe-homologacao.example/servicenfe/WSAdmin?wsdl");
        }
        catch (final MalformedURLException ex)
        {
            // Wrapping defers the failure from class loading to the first constructor that calls
            // __getWsdlLocation.
            e = new WebServiceException(ex);
        }
        SERVICENFE_WSDL_LOCATION = url;
        SERVICENFE_EXCEPTION = e;
    }

    public Servicenfe()
    {
        // The argument is evaluated before Service runs, so a stored error is thrown before any
        // Service state exists.
        super(__getWsdlLocation(), SERVICENFE_QNAME);
    }

    public Servicenfe(WebServiceFeature... features)
    {
        super(__getWsdlLocation(), SERVICENFE_QNAME, features);
    }

    /**
     * An explicit URL works even when the built-in one failed to parse.
     */
    public Servicenfe(URL wsdlLocation)
    {
        super(wsdlLocation, SERVICENFE_QNAME);
    }

    public Servicenfe(URL wsdlLocation, WebServiceFeature... features)
    {
        super(wsdlLocation, SERVICENFE_QNAME, features);
    }

    /**
     * The service name is overridden too, so SERVICENFE_QNAME is not used.
     */
    public Servicenfe(URL wsdlLocation, QName serviceName)
    {
        super(wsdlLocation, serviceName);
    }

    public Servicenfe(URL wsdlLocation, QName serviceName, WebServiceFeature... features)
    {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * @return WSAdmin
     */
    @WebEndpoint(name = "WSAdminPort")
    public WSAdmin getWSAdminPort()
    {
        // Each call asks Service for a fresh proxy bound to the WSAdminPort port in the nfe
        // namespace.
        return super.getPort(new QName("http://www.alnevan.com.br/nfe", "WSAdminPort"), WSAdmin.class);
    }

    /**
     * @param features
     * @return WSAdmin
     */
    @WebEndpoint(name = "WSAdminPort")
    public WSAdmin getWSAdminPort(WebServiceFeature... features)
    {
        return super.getPort(new QName("http://www.alnevan.com.br/nfe", "WSAdminPort"), WSAdmin.class, features);
    }

    /**
     * Retorna a localização do WSDL ou lança a exceção gerada ao montá-la.
     *
     * @return URL
     */
    private static URL __getWsdlLocation()
    {
        // The same exception instance is thrown on every call, never a new one.
        if (Servicenfe.SERVICENFE_EXCEPTION != null)
        {
            throw Servicenfe.SERVICENFE_EXCEPTION;
        }
        return Servicenfe.SERVICENFE_WSDL_LOCATION;
    }
}
