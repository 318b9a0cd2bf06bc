package br.com.alnevan.cte.admin;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the br.com.alnevan.cte.admin package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Each QName pairs the service namespace with a local name; it must match the WSDL exactly, or
	 * the element is not recognised on unmarshal.
	 */
	private final static QName _GeraLogErroCancelamento_QNAME = new QName("http://www.alnevan.com.br/cte", "geraLogErroCancelamento");
	private final static QName _GeraLogErroEnvioResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "geraLogErroEnvioResponse");
	private final static QName _GeraLogErroCancelamentoResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "geraLogErroCancelamentoResponse");
	private final static QName _GeraLogErroInutilizacao_QNAME = new QName("http://www.alnevan.com.br/cte", "geraLogErroInutilizacao");
	private final static QName _GeraLogErroEnvio_QNAME = new QName("http://www.alnevan.com.br/cte", "geraLogErroEnvio");
	private final static QName _GeraLogErroInutilizacaoResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "geraLogErroInutilizacaoResponse");
	private final static QName _EnviarNotificacao_QNAME = new QName("http://www.alnevan.com.br/cte", "enviarNotificacao");
	private final static QName _EnviarNotificacaoAnexos_QNAME = new QName("http://www.alnevan.com.br/cte", "enviarNotificacaoAnexos");
	private final static QName _EnviarNotificacaoResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "enviarNotificacaoResponse");
	/**
	 * All ten names share one namespace string, so changing it means updating every QName here and
	 * every XmlElementDecl below.
	 */
	private final static QName _EnviarNotificacaoAnexosResponse_QNAME = new QName("http://www.alnevan.com.br/cte", "enviarNotificacaoAnexosResponse");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package: br.com.alnevan.cte.admin
	 * 
	 */
	public ObjectFactory() {}

	/**
	 * Create an instance of {@link EnviarNotificacaoAnexosResponse }
	 * 
	 */
	public EnviarNotificacaoAnexosResponse createEnviarNotificacaoAnexosResponse() {
		// The no-argument creators return empty beans whose fields are all null and whose lists
		// are created lazily.
		return new EnviarNotificacaoAnexosResponse();
	}

	/**
	 * Create an instance of {@link EnviarNotificacaoAnexos }
	 * 
	 */
	public EnviarNotificacaoAnexos createEnviarNotificacaoAnexos() {
		return new EnviarNotificacaoAnexos();
	}

	/**
	 * Create an instance of {@link EnviarNotificacaoResponse }
	 * 
	 */
	public EnviarNotificacaoResponse createEnviarNotificacaoResponse() {
		return new EnviarNotificacaoResponse();
	}

	/**
	 * Create an instance of {@link GeraLogErroInutilizacao }
	 * 
	 */
	public GeraLogErroInutilizacao createGeraLogErroInutilizacao() {
		return new GeraLogErroInutilizacao();
	}

	/**
	 * Create an instance of {@link EnviarNotificacao }
	 * 
	 */
	public EnviarNotificacao createEnviarNotificacao() {
		return new EnviarNotificacao();
	}

	/**
	 * Create an instance of {@link GeraLogErroEnvio }
	 * 
	 */
	public GeraLogErroEnvio createGeraLogErroEnvio() {
		return new GeraLogErroEnvio();
	}

	/**
	 * Create an instance of {@link GeraLogErroInutilizacaoResponse }
	 * 
	 */
	public GeraLogErroInutilizacaoResponse createGeraLogErroInutilizacaoResponse() {
		return new GeraLogErroInutilizacaoResponse();
	}

	/**
	 * Create an instance of {@link GeraLogErroCancelamentoResponse }
	 * 
	 */
	public GeraLogErroCancelamentoResponse createGeraLogErroCancelamentoResponse() {
		return new GeraLogErroCancelamentoResponse();
	}

	/**
	 * Create an instance of {@link GeraLogErroCancelamento }
	 * 
	 */
	public GeraLogErroCancelamento createGeraLogErroCancelamento() {
		return new GeraLogErroCancelamento();
	}

	/**
	 * Create an instance of {@link GeraLogErroEnvioResponse }
	 * 
	 */
	public GeraLogErroEnvioResponse createGeraLogErroEnvioResponse() {
		return new GeraLogErroEnvioResponse();
	}

	/**
	 * Create an instance of {@link EnvInfoDestinatario }
	 * 
	 */
	public EnvInfoDestinatario createEnvInfoDestinatario() {
		return new EnvInfoDestinatario();
	}

	/**
	 * Create an instance of {@link RetPadrao }
	 * 
	 */
	public RetPadrao createRetPadrao() {
		return new RetPadrao();
	}

	/**
	 * Create an instance of {@link EnvInfoAnexo }
	 * 
	 */
	public EnvInfoAnexo createEnvInfoAnexo() {
		return new EnvInfoAnexo();
	}

	/**
	 * Create an instance of {@link JAXBElement
	 * }{@code <}{@link GeraLogErroCancelamento }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "geraLogErroCancelamento")
	public JAXBElement<GeraLogErroCancelamento> createGeraLogErroCancelamento(final GeraLogErroCancelamento value) {
		// The third argument, scope, is null, which makes this a global element declaration rather
		// than one local to a type.
		return new JAXBElement<GeraLogErroCancelamento>(_GeraLogErroCancelamento_QNAME, GeraLogErroCancelamento.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement
	 * }{@code <}{@link GeraLogErroEnvioResponse }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "geraLogErroEnvioResponse")
	public JAXBElement<GeraLogErroEnvioResponse> createGeraLogErroEnvioResponse(final GeraLogErroEnvioResponse value) {
		return new JAXBElement<GeraLogErroEnvioResponse>(_GeraLogErroEnvioResponse_QNAME, GeraLogErroEnvioResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement
	 * }{@code <}{@link GeraLogErroCancelamentoResponse }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "geraLogErroCancelamentoResponse")
	public JAXBElement<GeraLogErroCancelamentoResponse> createGeraLogErroCancelamentoResponse(final GeraLogErroCancelamentoResponse value) {
		return new JAXBElement<GeraLogErroCancelamentoResponse>(_GeraLogErroCancelamentoResponse_QNAME, GeraLogErroCancelamentoResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement
	 * }{@code <}{@link GeraLogErroInutilizacao }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "geraLogErroInutilizacao")
	public JAXBElement<GeraLogErroInutilizacao> createGeraLogErroInutilizacao(final GeraLogErroInutilizacao value) {
		return new JAXBElement<GeraLogErroInutilizacao>(_GeraLogErroInutilizacao_QNAME, GeraLogErroInutilizacao.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement
	 * }{@code <}{@link GeraLogErroEnvio }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "geraLogErroEnvio")
	public JAXBElement<GeraLogErroEnvio> createGeraLogErroEnvio(final GeraLogErroEnvio value) {
		return new JAXBElement<GeraLogErroEnvio>(_GeraLogErroEnvio_QNAME, GeraLogErroEnvio.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement
	 * }{@code <}{@link GeraLogErroInutilizacaoResponse }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "geraLogErroInutilizacaoResponse")
	public JAXBElement<GeraLogErroInutilizacaoResponse> createGeraLogErroInutilizacaoResponse(final GeraLogErroInutilizacaoResponse value) {
		return new JAXBElement<GeraLogErroInutilizacaoResponse>(_GeraLogErroInutilizacaoResponse_QNAME, GeraLogErroInutilizacaoResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement
	 * }{@code <}{@link EnviarNotificacao }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "enviarNotificacao")
	public JAXBElement<EnviarNotificacao> createEnviarNotificacao(final EnviarNotificacao value) {
		// Wrapping is needed because the bean classes carry no XmlRootElement, so they cannot be
		// marshalled as a root without a JAXBElement.
		return new JAXBElement<EnviarNotificacao>(_EnviarNotificacao_QNAME, EnviarNotificacao.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement
	 * }{@code <}{@link EnviarNotificacaoAnexos }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "enviarNotificacaoAnexos")
	public JAXBElement<EnviarNotificacaoAnexos> createEnviarNotificacaoAnexos(final EnviarNotificacaoAnexos value) {
		// Same pattern: the QName, the declared class and the annotation must all agree for the
		// round trip to work.
		return new JAXBElement<EnviarNotificacaoAnexos>(_EnviarNotificacaoAnexos_QNAME, EnviarNotificacaoAnexos.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement
	 * }{@code <}{@link EnviarNotificacaoResponse }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "enviarNotificacaoResponse")
	public JAXBElement<EnviarNotificacaoResponse> createEnviarNotificacaoResponse(final EnviarNotificacaoResponse value) {
		return new JAXBElement<EnviarNotificacaoResponse>(_EnviarNotificacaoResponse_QNAME, EnviarNotificacaoResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement
	 * }{@code <}{@link EnviarNotificacaoAnexosResponse }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.alnevan.com.br/cte", name = "enviarNotificacaoAnexosResponse")
	public JAXBElement<EnviarNotificacaoAnexosResponse> createEnviarNotificacaoAnexosResponse(final EnviarNotificacaoAnexosResponse value) {
		// The response wrappers use the same null scope, so they also resolve as global elements.
		return new JAXBElement<EnviarNotificacaoAnexosResponse>(_EnviarNotificacaoAnexosResponse_QNAME, EnviarNotificacaoAnexosResponse.class, null, value);
	}

}
