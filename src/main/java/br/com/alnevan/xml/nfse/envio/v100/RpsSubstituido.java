package br.com.alnevan.xml.nfse.envio.v100;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de substituicao complex type.
 *
 * <p>O seguinte fragmento do esquema especifica o conteúdo contido nesta classe.
 *
 * <pre>
 * &lt;complexType name="substituicao">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="nrRps" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="serie" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="tipo" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "substituicao", propOrder = {
		"nrRps",
		"serie",
		"tipo", "chaveAcesso"
})
public class RpsSubstituido {

	// required on a primitive only affects schema generation; a long is always written and
	// defaults to 0.
	@XmlElement(required = true)
	protected long nrRps;
	@XmlElement(required = true)
	protected String serie;
	// Like nrRps, tipo is always emitted, as 0 if never set.
	@XmlElement(required = true)
	protected int tipo;
	protected String chaveAcesso;

	/**
	 * Obtém o valor da propriedade nrRps.
	 *
	 */
	public long getNrRps() {
		return nrRps;
	}

	/**
	 * Define o valor da propriedade nrRps.
	 *
	 */
	public void setNrRps(long value) {
		this.nrRps = value;
	}

	/**
	 * Obtém o valor da propriedade serie.
	 *
	 * @return possible object is
	 *         {@link String }
	 *
	 */
	public String getSerie() {
		return serie;
	}

	/**
	 * Define o valor da propriedade serie.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 *
	 */
	public void setSerie(String value) {
		this.serie = value;
	}

	/**
	 * Obtém o valor da propriedade tipo.
	 *
	 */
	public int getTipo() {
		return tipo;
	}

	/**
	 * Define o valor da propriedade tipo.
	 *
	 */
	public void setTipo(int value) {
		this.tipo = value;
	}

	/**
	 * Obtém o valor da propriedade chaveAcesso.
	 */
	public String getChaveAcesso() {
		return chaveAcesso;
	}

	/**
	 * Define o valor da propriedade chaveAcesso.
	 */
	public void setChaveAcesso(String value) {
		this.chaveAcesso = value;
	}
}
