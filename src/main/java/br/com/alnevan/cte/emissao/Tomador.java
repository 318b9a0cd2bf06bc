package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de tomador complex type.
 *
 * <p>
 * O seguinte fragmento do esquema especifica o conte√∫do esperado contido
 * dentro desta classe.
 *
 * <pre>
 * &lt;complexType name="tomador">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="bairro" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="cep" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="cnpjCpf" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="complemento" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="email" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="inscricaoEstadual" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="logradouro" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="municipio" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="nomeFantasia" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="nrMunicipio" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="nrPais" type="{http://www.w3.org/2001/XMLSchema}short" minOccurs="0"/>
 *         &lt;element name="numero" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="pais" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="razaoSocial" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="telefone" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="tipo" type="tipoTomador" minOccurs="0"/>
 *         &lt;element name="tipoIcmsTomador" type="tipoICMSTomador" minOccurs="0"/>
 *         &lt;element name="uf" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tomador", propOrder = {"bairro", "cep", "cnpjCpf", "complemento", "email", "inscricaoEstadual",
		"logradouro", "municipio", "nomeFantasia", "nrMunicipio", "nrPais", "numero", "pais", "razaoSocial", "telefone",
		"tipo", "tipoIcmsTomador", "uf"})
public class Tomador {

	// Field names double as XML element names under FIELD access, and every one must also appear
	// in the propOrder list above; renaming or adding a field without updating propOrder makes the
	// JAXB context fail to build.
	protected String bairro;
	protected String cep;
	protected String cnpjCpf;
	protected String complemento;
	protected String email;
	protected String inscricaoEstadual;
	protected String logradouro;
	protected String municipio;
	protected String nomeFantasia;
	// Boxed Integer rather than int so an absent element stays null instead of becoming 0, which
	// would be marshalled as a real value.
	protected Integer nrMunicipio;
	// Boxed Short maps xs:short, so values outside -32768..32767 cannot be held; an out-of-range
	// number in incoming XML will not fit this field.
	protected Short nrPais;
	protected String numero;
	protected String pais;
	protected String razaoSocial;
	protected String telefone;
	// Enum-typed fields are marshalled through the enum's XML mapping; a value in the XML that
	// matches no constant cannot be read into this field.
	protected TipoTomador tipo;
	protected TipoICMSTomador tipoIcmsTomador;
	protected String uf;

	/**
	 * Obt√©m o valor da propriedade bairro.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getBairro() {
		return bairro;
	}

	/**
	 * Define o valor da propriedade bairro.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setBairro(String value) {
		// Setters store the value as given, with no trimming, formatting or validation; the same
		// holds for every setter in this class.
		this.bairro = value;
	}

	/**
	 * Obt√©m o valor da propriedade cep.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getCep() {
		return cep;
	}

	/**
	 * Define o valor da propriedade cep.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setCep(String value) {
		this.cep = value;
	}

	/**
	 * Obt√©m o valor da propriedade cnpjCpf.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getCnpjCpf() {
		return cnpjCpf;
	}

	/**
	 * Define o valor da propriedade cnpjCpf.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setCnpjCpf(String value) {
		this.cnpjCpf = value;
	}

	/**
	 * Obt√©m o valor da propriedade complemento.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getComplemento() {
		return complemento;
	}

	/**
	 * Define o valor da propriedade complemento.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setComplemento(String value) {
		this.complemento = value;
	}

	/**
	 * Obt√©m o valor da propriedade email.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * Define o valor da propriedade email.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setEmail(String value) {
		this.email = value;
	}

	/**
	 * Obt√©m o valor da propriedade inscricaoEstadual.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getInscricaoEstadual() {
		return inscricaoEstadual;
	}

	/**
	 * Define o valor da propriedade inscricaoEstadual.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setInscricaoEstadual(String value) {
		this.inscricaoEstadual = value;
	}

	/**
	 * Obt√©m o valor da propriedade logradouro.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getLogradouro() {
		return logradouro;
	}

	/**
	 * Define o valor da propriedade logradouro.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setLogradouro(String value) {
		this.logradouro = value;
	}

	/**
	 * Obt√©m o valor da propriedade municipio.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getMunicipio() {
		return municipio;
	}

	/**
	 * Define o valor da propriedade municipio.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setMunicipio(String value) {
		this.municipio = value;
	}

	/**
	 * Obt√©m o valor da propriedade nomeFantasia.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getNomeFantasia() {
		return nomeFantasia;
	}

	/**
	 * Define o valor da propriedade nomeFantasia.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setNomeFantasia(String value) {
		this.nomeFantasia = value;
	}

	/**
	 * Obt√©m o valor da propriedade nrMunicipio.
	 *
	 * @return possible object is {@link Integer }
	 *
	 */
	public Integer getNrMunicipio() {
		return nrMunicipio;
	}

	/**
	 * Define o valor da propriedade nrMunicipio.
	 *
	 * @param value allowed object is {@link Integer }
	 *
	 */
	public void setNrMunicipio(Integer value) {
		this.nrMunicipio = value;
	}

	/**
	 * Obt√©m o valor da propriedade nrPais.
	 *
	 * @return possible object is {@link Short }
	 *
	 */
	public Short getNrPais() {
		return nrPais;
	}

	/**
	 * Define o valor da propriedade nrPais.
	 *
	 * @param value allowed object is {@link Short }
	 *
	 */
	public void setNrPais(Short value) {
		this.nrPais = value;
	}

	/**
	 * Obt√©m o valor da propriedade numero.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getNumero() {
		return numero;
	}

	/**
	 * Define o valor da propriedade numero.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setNumero(String value) {
		this.numero = value;
	}

	/**
	 * Obt√©m o valor da propriedade pais.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getPais() {
		return pais;
	}

	/**
	 * Define o valor da propriedade pais.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setPais(String value) {
		this.pais = value;
	}

	/**
	 * Obt√©m o valor da propriedade razaoSocial.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getRazaoSocial() {
		return razaoSocial;
	}

	/**
	 * Define o valor da propriedade razaoSocial.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setRazaoSocial(String value) {
		this.razaoSocial = value;
	}

	/**
	 * Obt√©m o valor da propriedade telefone.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getTelefone() {
		return telefone;
	}

	/**
	 * Define o valor da propriedade telefone.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setTelefone(String value) {
		this.telefone = value;
	}

	/**
	 * Obt√©m o valor da propriedade tipo.
	 *
	 * @return possible object is {@link TipoTomador }
	 *
	 */
	public TipoTomador getTipo() {
		return tipo;
	}

	/**
	 * Define o valor da propriedade tipo.
	 *
	 * @param value allowed object is {@link TipoTomador }
	 *
	 */
	public void setTipo(TipoTomador value) {
		this.tipo = value;
	}

	/**
	 * Obt√©m o valor da propriedade tipoIcmsTomador.
	 *
	 * @return possible object is {@link TipoICMSTomador }
	 *
	 */
	public TipoICMSTomador getTipoIcmsTomador() {
		return tipoIcmsTomador;
	}

	/**
	 * Define o valor da propriedade tipoIcmsTomador.
	 *
	 * @param value allowed object is {@link TipoICMSTomador }
	 *
	 */
	public void setTipoIcmsTomador(TipoICMSTomador value) {
		this.tipoIcmsTomador = value;
	}

	/**
	 * Obt√©m o valor da propriedade uf.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getUf() {
		return uf;
	}

	/**
	 * Define o valor da propriedade uf.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setUf(String value) {
		this.uf = value;
	}

}
