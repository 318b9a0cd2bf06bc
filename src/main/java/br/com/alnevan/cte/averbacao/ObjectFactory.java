package br.com.alnevan.cte.averbacao;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the br.com.alnevan.cte.averbacao package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups. Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Each QName pairs the service namespace with an element local name, and it must match the
     * name in the matching XmlElementDecl below or root elements will not bind.
     */
    private final static QName _Averbar_QNAME = new QName("http://www.alnevan.com.br/cte", "averbar");

    private final static QName _Averbar2Response_QNAME = new QName("http://www.alnevan.com.br/cte", "averbar2Response");

    private final static QName _Cancelar2_QNAME = new QName("http://www.alnevan.com.br/cte", "cancelar2");

    private final static QName _Averbar2_QNAME = new QName("http://www.alnevan.com.br/cte", "averbar2");

    private final static QName _Cancelar2Response_QNAME = new QName("http://www.alnevan.com.br/cte", "cancelar2Response");

    private final static QName _CancelarResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "cancelarResponse");

    private final static QName _AverbarResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "averbarResponse");

    /**
     * cfgProvedor is the only non-operation type that is also declared as a root element here.
     */
    private final static QName _CfgProvedor_QNAME = new QName("http://www.alnevan.com.br/cte", "cfgProvedor");

    private final static QName _Cancelar_QNAME = new QName("http://www.alnevan.com.br/cte", "cancelar");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: br.com.alnevan.cte.averbacao
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link CfgProvedor }
     * 
     */
    public CfgProvedor createCfgProvedor() {
        return new CfgProvedor();
    }

    /**
     * Create an instance of {@link CfgProvedor.Params }
     * 
     */
    public CfgProvedor.Params createCfgProvedorParams() {
        // Params is a nested type, so JAXB reaches it only through this factory and not as a
        // separate top-level class.
        return new CfgProvedor.Params();
    }

    /**
     * Create an instance of {@link Cancelar }
     * 
     */
    public Cancelar createCancelar() {
        return new Cancelar();
    }

    /**
     * Create an instance of {@link AverbarResponse }
     * 
     */
    public AverbarResponse createAverbarResponse() {
        return new AverbarResponse();
    }

    /**
     * Create an instance of {@link CancelarResponse }
     * 
     */
    public CancelarResponse createCancelarResponse() {
        return new CancelarResponse();
    }
    
    /**
     * Create an instance of {@link Cancelar2Response }
     * 
     */
    public Cancelar2Response createCancelar2Response() {
        return new Cancelar2Response();
    }
    
    /**
     * Create an instance of {@link Averbar2Response }
     * 
     */
    public Averbar2Response createAverbar2Response() {
        return new Averbar2Response();
    }
    
    /**
     * Create an instance of {@link Averbar }
     * 
     */
    public Averbar createAverbar() {
        return new Averbar();
    }

    /**
     * Create an instance of {@link Averbar2 }
     * 
     */
    public Averbar2 createAverbar2() {
        return new Averbar2();
    }
    
    /**
     * Create an instance of {@link Cancelar2 }
     * 
     */
    public Cancelar2 createCancelar2() {
        return new Cancelar2();
    }
    
    /**
     * Create an instance of {@link Seguro }
     * 
     */
    public Seguro createSeguro() {
        return new Seguro();
    }

    /**
     * Create an instance of {@link Protocolo }
     * 
     */
    public Protocolo createProtocolo() {
        return new Protocolo();
    }

    /**
     * Create an instance of {@link RetAverbacao }
     * 
     */
    public RetAverbacao createRetAverbacao() {
        return new RetAverbacao();
    }
    
    /**
     * Create an instance of {@link CfgProvedor.Params.Entry }
     * 
     */
    public CfgProvedor.Params.Entry createCfgProvedorParamsEntry() {
        // Entry is nested two levels deep; this method lets JAXB build entries while reading
        // params.
        return new CfgProvedor.Params.Entry();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Averbar }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "averbar")
    public JAXBElement<Averbar> createAverbar(Averbar value) {
        // The null scope makes this a global element rather than one local to a containing type.
        return new JAXBElement<Averbar>(_Averbar_QNAME, Averbar.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Averbar2Response }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "averbar2Response")
    public JAXBElement<Averbar2Response> createAverbar2Response(Averbar2Response value) {
        return new JAXBElement<Averbar2Response>(_Averbar2Response_QNAME, Averbar2Response.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Cancelar2 }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "cancelar2")
    public JAXBElement<Cancelar2> createCancelar2(Cancelar2 value) {
        // Every wrapper factory follows the same pattern: a fixed QName, the declared class,
        // global scope, and the given value, which may be null.
        return new JAXBElement<Cancelar2>(_Cancelar2_QNAME, Cancelar2 .class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Averbar2 }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "averbar2")
    public JAXBElement<Averbar2> createAverbar2(Averbar2 value) {
        return new JAXBElement<Averbar2>(_Averbar2_QNAME, Averbar2.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Cancelar2Response }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "cancelar2Response")
    public JAXBElement<Cancelar2Response> createCancelar2Response(Cancelar2Response value) {
        return new JAXBElement<Cancelar2Response>(_Cancelar2Response_QNAME, Cancelar2Response.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CancelarResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "cancelarResponse")
    public JAXBElement<CancelarResponse> createCancelarResponse(CancelarResponse value) {
        return new JAXBElement<CancelarResponse>(_CancelarResponse_QNAME, CancelarResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AverbarResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "averbarResponse")
    public JAXBElement<AverbarResponse> createAverbarResponse(AverbarResponse value) {
        return new JAXBElement<AverbarResponse>(_AverbarResponse_QNAME, AverbarResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CfgProvedor }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "cfgProvedor")
    public JAXBElement<CfgProvedor> createCfgProvedor(CfgProvedor value) {
        // Wraps a provider configuration so it can be marshalled as a standalone root element.
        return new JAXBElement<CfgProvedor>(_CfgProvedor_QNAME, CfgProvedor.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Cancelar }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "cancelar")
    public JAXBElement<Cancelar> createCancelar(Cancelar value) {
        return new JAXBElement<Cancelar>(_Cancelar_QNAME, Cancelar.class, null, value);
    }

}
