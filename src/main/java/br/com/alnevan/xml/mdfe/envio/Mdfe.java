package br.com.alnevan.xml.mdfe.envio;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * 
 *         Declaração do Manifesto Eletrônico de Documentos Fiscais.
 *       
 * 
 * <p>
 * Classe Java de anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"numero",
		"serie",
		"dataEmissao",
		"tipoModal",
		"tipoTransportador",
		"ufIni",
		"ufFim",
		"inicioViagem",
		"participaCanalVerde",
		"nrReferencia",
		"emitente",
		"modal",
		"infoCarregamento",
		"infoPercurso",
		"infoDescarregamento",
		"seguro",
		"lacres",
		"totais",
		"infoAdicional",
		"permitidos",
		"infoProduto"
})
@XmlRootElement(name = "mdfe")
public class Mdfe {

	// Fields are bound directly because of XmlAccessType.FIELD, so renaming a field changes the
	// XML element name. Every name must also match an entry in propOrder. Because this is a
	// primitive int, it is always written; if never set, it is written as 0.
	protected int numero;
	// A short holds at most 32767. Larger series numbers cannot be set without a cast that wraps
	// the value.
	protected short serie;
	// The required flag affects the generated schema. JAXB does not stop a null here from being
	// marshalled, and it simply leaves the element out.
	@XmlElement(required = true)
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar dataEmissao;
	@XmlElement(required = true)
	protected String tipoModal;
	// Optional element. When the field is null, no element is written for it.
	protected String tipoTransportador;
	@XmlElement(required = true)
	protected String ufIni;
	@XmlElement(required = true)
	protected String ufFim;
	// Written with schema type "date", so only the date part goes to the XML, unlike dataEmissao,
	// which is written as a full dateTime.
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar inicioViagem;
	// Primitive boolean, so it can never be absent. If never set, it is written as false.
	protected boolean participaCanalVerde;
	protected String nrReferencia;
	@XmlElement(required = true)
	protected Emitente emitente;
	@XmlElement(required = true)
	protected InfoModal modal;
	@XmlElement(required = true)
	protected InfoCarregamento infoCarregamento;
	protected InfoPercurso infoPercurso;
	@XmlElement(required = true)
	protected InfoDescarregamento infoDescarregamento;
	// Repeated element with no wrapper. Each Seguro becomes one element, in list order. A null or
	// empty list writes none.
	protected List<Seguro> seguro;
	protected Lacres lacres;
	@XmlElement(required = true)
	protected Totais totais;
	protected InfoAdicional infoAdicional;
	protected Permitidos permitidos;
	protected InfoProduto infoProduto;

	/**
	 * Obtém o valor da propriedade numero.
	 * 
	 */
	public int getNumero() {
		return numero;
	}

	public void setNumero(int value) {
		this.numero = value;
	}

	/**
	 * Obtém o valor da propriedade serie.
	 * 
	 */
	public short getSerie() {
		return serie;
	}

	/**
	 * Define o valor da propriedade serie.
	 * 
	 */
	public void setSerie(short value) {
		this.serie = value;
	}

	/**
	 * Obtém o valor da propriedade dataEmissao.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getDataEmissao() {
		return dataEmissao;
	}

	/**
	 * Define o valor da propriedade dataEmissao.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setDataEmissao(XMLGregorianCalendar value) {
		this.dataEmissao = value;
	}

	/**
	 * Obtém o valor da propriedade tipoModal.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTipoModal() {
		return tipoModal;
	}

	/**
	 * Define o valor da propriedade tipoModal.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTipoModal(String value) {
		this.tipoModal = value;
	}

	/**
	 * Obtém o valor da propriedade tipoTransportador.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTipoTransportador() {
		return tipoTransportador;
	}

	/**
	 * Define o valor da propriedade tipoTransportador.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTipoTransportador(String value) {
		this.tipoTransportador = value;
	}

	/**
	 * Obtém o valor da propriedade ufIni.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUfIni() {
		return ufIni;
	}

	/**
	 * Define o valor da propriedade ufIni.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUfIni(String value) {
		this.ufIni = value;
	}

	/**
	 * Obtém o valor da propriedade ufFim.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUfFim() {
		return ufFim;
	}

	/**
	 * Define o valor da propriedade ufFim.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUfFim(String value) {
		this.ufFim = value;
	}

	/**
	 * Obtém o valor da propriedade inicioViagem.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getInicioViagem() {
		return inicioViagem;
	}

	/**
	 * Define o valor da propriedade inicioViagem.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setInicioViagem(XMLGregorianCalendar value) {
		this.inicioViagem = value;
	}

	/**
	 * Obtém o valor da propriedade participaCanalVerde.
	 * 
	 * @return possible object is {@link boolean }
	 * 
	 */
	public boolean isParticipaCanalVerde() {
		return participaCanalVerde;
	}

	/**
	 * Define o valor da propriedade participaCanalVerde.
	 * 
	 * @param value
	 *            allowed object is {@link boolean }
	 * 
	 */
	public void setParticipaCanalVerde(boolean value) {
		this.participaCanalVerde = value;
	}

	/**
	 * Obtém o valor da propriedade nrReferencia.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNrReferencia() {
		return nrReferencia;
	}

	/**
	 * Define o valor da propriedade nrReferencia.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNrReferencia(String value) {
		this.nrReferencia = value;
	}

	/**
	 * Obtém o valor da propriedade emitente.
	 * 
	 * @return possible object is {@link Emitente }
	 * 
	 */
	public Emitente getEmitente() {
		return emitente;
	}

	/**
	 * Define o valor da propriedade emitente.
	 * 
	 * @param value
	 *            allowed object is {@link Emitente }
	 * 
	 */
	public void setEmitente(Emitente value) {
		this.emitente = value;
	}

	/**
	 * Obtém o valor da propriedade modal.
	 * 
	 * @return possible object is {@link InfoModal }
	 * 
	 */
	public InfoModal getModal() {
		return modal;
	}

	/**
	 * Define o valor da propriedade modal.
	 * 
	 * @param value
	 *            allowed object is {@link InfoModal }
	 * 
	 */
	public void setModal(InfoModal value) {
		this.modal = value;
	}

	/**
	 * Obtém o valor da propriedade infoCarregamento.
	 * 
	 * @return possible object is {@link InfoCarregamento }
	 * 
	 */
	public InfoCarregamento getInfoCarregamento() {
		return infoCarregamento;
	}

	/**
	 * Define o valor da propriedade infoCarregamento.
	 * 
	 * @param value
	 *            allowed object is {@link InfoCarregamento }
	 * 
	 */
	public void setInfoCarregamento(InfoCarregamento value) {
		this.infoCarregamento = value;
	}

	/**
	 * Obtém o valor da propriedade infoPercurso.
	 * 
	 * @return possible object is {@link InfoPercurso }
	 * 
	 */
	public InfoPercurso getInfoPercurso() {
		return infoPercurso;
	}

	/**
	 * Define o valor da propriedade infoPercurso.
	 * 
	 * @param value
	 *            allowed object is {@link InfoPercurso }
	 * 
	 */
	public void setInfoPercurso(InfoPercurso value) {
		this.infoPercurso = value;
	}

	/**
	 * Obtém o valor da propriedade infoDescarregamento.
	 * 
	 * @return possible object is {@link InfoDescarregamento }
	 * 
	 */
	public InfoDescarregamento getInfoDescarregamento() {
		return infoDescarregamento;
	}

	/**
	 * Define o valor da propriedade infoDescarregamento.
	 * 
	 * @param value
	 *            allowed object is {@link InfoDescarregamento }
	 * 
	 */
	public void setInfoDescarregamento(InfoDescarregamento value) {
		this.infoDescarregamento = value;
	}

	/**
	 * Gets the value of the seguro property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the seguro property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getSeguro().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Seguro }
	 * 
	 * 
	 */
	public List<Seguro> getSeguro() {
		// The list is created lazily, so the getter never returns null. Since no setter exists,
		// items are added through the returned list.
		if (seguro == null) {
			seguro = new ArrayList<Seguro>();
		}
		return this.seguro;
	}

	/**
	 * Obtém o valor da propriedade lacres.
	 * 
	 * @return possible object is {@link Lacres }
	 * 
	 */
	public Lacres getLacres() {
		return lacres;
	}

	/**
	 * Define o valor da propriedade lacres.
	 * 
	 * @param value
	 *            allowed object is {@link Lacres }
	 * 
	 */
	public void setLacres(Lacres value) {
		this.lacres = value;
	}

	/**
	 * Obtém o valor da propriedade totais.
	 * 
	 * @return possible object is {@link Totais }
	 * 
	 */
	public Totais getTotais() {
		return totais;
	}

	/**
	 * Define o valor da propriedade totais.
	 * 
	 * @param value
	 *            allowed object is {@link Totais }
	 * 
	 */
	public void setTotais(Totais value) {
		this.totais = value;
	}

	/**
	 * Obtém o valor da propriedade infoAdicional.
	 * 
	 * @return possible object is {@link InfoAdicional }
	 * 
	 */
	public InfoAdicional getInfoAdicional() {
		return infoAdicional;
	}

	/**
	 * Define o valor da propriedade infoAdicional.
	 * 
	 * @param value
	 *            allowed object is {@link InfoAdicional }
	 * 
	 */
	public void setInfoAdicional(InfoAdicional value) {
		this.infoAdicional = value;
	}

	/**
	 * Obtém o valor da propriedade permitidos.
	 * 
	 * @return possible object is {@link Permitidos }
	 * 
	 */
	public Permitidos getPermitidos() {
		return permitidos;
	}

	/**
	 * Define o valor da propriedade permitidos.
	 * 
	 * @param value
	 *            allowed object is {@link Permitidos }
	 * 
	 */
	public void setPermitidos(Permitidos value) {
		this.permitidos = value;
	}

	/**
	 * Obtém o valor da propriedade infoProduto.
	 * 
	 * @return possible object is {@link InfoProduto }
	 * 
	 */
	public InfoProduto getInfoProduto() {
		return infoProduto;
	}

	/**
	 * Define o valor da propriedade infoProduto.
	 * 
	 * @param value
	 *            allowed object is {@link InfoProduto }
	 * 
	 */
	public void setInfoProduto(InfoProduto value) {
		this.infoProduto = value;
	}

}
