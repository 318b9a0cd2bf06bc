package br.com.alnevan.xml.mdfe.envio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Município de carregamento.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "municipioCarregamento", propOrder = {"nrMunicipio", "municipio"})
public class MunicipioCarregamento {

	// Primitive int, so nrMunicipio is always written, as 0 if never set. municipio, a String, is
	// omitted when null.
	protected int nrMunicipio;
	protected String municipio;

	/**
	 * Obtém o valor da propriedade nrMunicipio.
	 */
	public int getNrMunicipio() {
		return nrMunicipio;
	}

	/**
	 * Define o valor da propriedade nrMunicipio.
	 */
	public void setNrMunicipio(int value) {
		this.nrMunicipio = value;
	}

	/**
	 * Obtém o valor da propriedade municipio.
	 */
	public String getMunicipio() {
		return municipio;
	}

	/**
	 * Define o valor da propriedade municipio.
	 */
	public void setMunicipio(String value) {
		this.municipio = value;
	}
}
