package br.com.alnevan.xml.mdfe.envio;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de rodoviario complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "rodoviario", propOrder = {
		"rntrc",
		"ciot",
		"cnpjCpfCiot",
		"veiculo",
		"reboque",
		"motorista",
		"valePedagio",
		"codAgenPorto",
		"nrLacre",
		"cnpjCpfContratante",
		"infoCiot",
		"infoContratante",
		"infoPagamento"
})
public class Rodoviario {

	protected String rntrc;
	protected String ciot;
	protected String cnpjCpfCiot;
	// Marked required, but a null value is only left out when marshalling, not rejected.
	@XmlElement(required = true)
	protected Veiculo veiculo;
	// Each list below is written as repeated sibling elements in list order, with no wrapper
	// element. When a list is null or empty, nothing is written for it.
	protected List<Reboque> reboque;
	// Required in the schema, yet it starts as null and is only created by getMotorista. An object
	// built without calling that getter writes no motorista elements.
	@XmlElement(required = true)
	protected List<Motorista> motorista;
	protected List<ValePedagio> valePedagio;
	protected String codAgenPorto;
	// Each String becomes its own element. Duplicates are kept as given.
	protected List<String> nrLacre;
	protected List<String> cnpjCpfContratante;
	protected List<InfoCIOT> infoCiot;
	protected List<InfoContratante> infoContratante;
	protected List<InfoPagamento> infoPagamento;

	/**
	 * Obtém o valor da propriedade rntrc.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRntrc() {
		return rntrc;
	}

	/**
	 * Define o valor da propriedade rntrc.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRntrc(String value) {
		this.rntrc = value;
	}

	/**
	 * Obtém o valor da propriedade ciot.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCiot() {
		return ciot;
	}

	/**
	 * Define o valor da propriedade ciot.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCiot(String value) {
		this.ciot = value;
	}

	/**
	 * Obtém o valor da propriedade cnpjCpfCiot.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCnpjCpfCiot() {
		return cnpjCpfCiot;
	}

	/**
	 * Define o valor da propriedade cnpjCpfCiot.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCnpjCpfCiot(String value) {
		this.cnpjCpfCiot = value;
	}

	/**
	 * Obtém o valor da propriedade veiculo.
	 * 
	 * @return possible object is {@link Veiculo }
	 * 
	 */
	public Veiculo getVeiculo() {
		return veiculo;
	}

	/**
	 * Define o valor da propriedade veiculo.
	 * 
	 * @param value
	 *            allowed object is {@link Veiculo }
	 * 
	 */
	public void setVeiculo(Veiculo value) {
		this.veiculo = value;
	}

	/**
	 * Gets the value of the reboque property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the reboque property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getReboque().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Reboque }
	 * 
	 * 
	 */
	public List<Reboque> getReboque() {
		// Lazy creation means the getter never returns null. Callers change the XML content by
		// changing the returned list.
		if (reboque == null) {
			reboque = new ArrayList<Reboque>();
		}
		return this.reboque;
	}

	/**
	 * Gets the value of the motorista property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the motorista property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getMotorista().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Motorista }
	 * 
	 * 
	 */
	public List<Motorista> getMotorista() {
		if (motorista == null) {
			motorista = new ArrayList<Motorista>();
		}
		return this.motorista;
	}

	/**
	 * Gets the value of the valePedagio property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the valePedagio property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getValePedagio().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link ValePedagio }
	 * 
	 * 
	 */
	public List<ValePedagio> getValePedagio() {
		if (valePedagio == null) {
			valePedagio = new ArrayList<ValePedagio>();
		}
		return this.valePedagio;
	}

	/**
	 * Obtém o valor da propriedade codAgenPorto.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCodAgenPorto() {
		return codAgenPorto;
	}

	/**
	 * Define o valor da propriedade codAgenPorto.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCodAgenPorto(String value) {
		this.codAgenPorto = value;
	}

	/**
	 * Gets the value of the nrLacre property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the nrLacre property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getNrLacre().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link String }
	 * 
	 * 
	 */
	public List<String> getNrLacre() {
		if (nrLacre == null) {
			nrLacre = new ArrayList<String>();
		}
		return this.nrLacre;
	}

	/**
	 * Gets the value of the cnpjCpfContratante property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the cnpjCpfContratante property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCnpjCpfContratante().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link String }
	 * 
	 * 
	 */
	public List<String> getCnpjCpfContratante() {
		if (cnpjCpfContratante == null) {
			cnpjCpfContratante = new ArrayList<String>();
		}
		return this.cnpjCpfContratante;
	}

	/**
	 * Gets the value of the infoCiot property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getInfoCiot().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link InfoCIOT }
	 * 
	 * 
	 */
	public List<InfoCIOT> getInfoCiot() {
		// Same lazy creation as the other lists. Unlike them, this list can also be replaced with
		// setInfoCiot.
		if (infoCiot == null) {
			infoCiot = new ArrayList<InfoCIOT>();
		}
		return this.infoCiot;
	}

	// The list passed in is stored as given, so later changes the caller makes to it show up in
	// the XML. A null here is turned into a new empty list by the next call to getInfoCiot.
	public void setInfoCiot(List<InfoCIOT> infoCiot) {
		this.infoCiot = infoCiot;
	}

	/**
	 * Gets the value of the infoContratante property (live list, created on first call).
	 * 
	 * <pre>
	 * getInfoContratante().add(newItem);
	 * </pre>
	 * 
	 */
	public List<InfoContratante> getInfoContratante() {
		if (infoContratante == null) {
			infoContratante = new ArrayList<InfoContratante>();
		}
		return this.infoContratante;
	}

	/**
	 * Gets the value of the infoPagamento property (live list, created on first call).
	 * 
	 * <pre>
	 * getInfoPagamento().add(newItem);
	 * </pre>
	 * 
	 */
	public List<InfoPagamento> getInfoPagamento() {
		if (infoPagamento == null) {
			infoPagamento = new ArrayList<InfoPagamento>();
		}
		return this.infoPagamento;
	}

}
