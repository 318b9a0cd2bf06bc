package br.com.alnevan.xml.mdfe.envio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Veículo de tração.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "veiculo", propOrder = {"nrInterno", "placa", "tara", "capacidadeKG", "capacidadeM3", "tipoRodado", "tipoCarroceria", "uf", "renavam", "proprietario"})
public class Veiculo {

	// propOrder lists all ten fields. A field added here without being added to propOrder makes
	// JAXB reject the class.
	protected String nrInterno;
	protected String placa;
	// tara is a primitive int, so it defaults to 0 and is always written, and an unset tara goes
	// out as 0. The capacities below are Integer, so a null capacity leaves its element out.
	protected int tara;
	protected Integer capacidadeKG;
	protected Integer capacidadeM3;
	protected String tipoRodado;
	protected String tipoCarroceria;
	protected String uf;
	// placa, uf and renavam are plain Strings, written exactly as set, with no format or length
	// check here.
	protected String renavam;
	// A null proprietario leaves the nested element out.
	protected Proprietario proprietario;

	/**
	 * Obtém o valor da propriedade nrInterno.
	 */
	public String getNrInterno() {
		return nrInterno;
	}

	/**
	 * Define o valor da propriedade nrInterno.
	 */
	public void setNrInterno(String value) {
		this.nrInterno = value;
	}

	/**
	 * Obtém o valor da propriedade placa.
	 */
	public String getPlaca() {
		return placa;
	}

	/**
	 * Define o valor da propriedade placa.
	 */
	public void setPlaca(String value) {
		this.placa = value;
	}

	/**
	 * Obtém o valor da propriedade tara.
	 */
	public int getTara() {
		return tara;
	}

	/**
	 * Define o valor da propriedade tara.
	 */
	public void setTara(int value) {
		this.tara = value;
	}

	/**
	 * Obtém o valor da propriedade capacidadeKG.
	 */
	public Integer getCapacidadeKG() {
		return capacidadeKG;
	}

	/**
	 * Define o valor da propriedade capacidadeKG.
	 */
	public void setCapacidadeKG(Integer value) {
		this.capacidadeKG = value;
	}

	/**
	 * Obtém o valor da propriedade capacidadeM3.
	 */
	public Integer getCapacidadeM3() {
		return capacidadeM3;
	}

	/**
	 * Define o valor da propriedade capacidadeM3.
	 */
	public void setCapacidadeM3(Integer value) {
		this.capacidadeM3 = value;
	}

	/**
	 * Obtém o valor da propriedade tipoRodado.
	 */
	public String getTipoRodado() {
		return tipoRodado;
	}

	/**
	 * Define o valor da propriedade tipoRodado.
	 */
	public void setTipoRodado(String value) {
		this.tipoRodado = value;
	}

	/**
	 * Obtém o valor da propriedade tipoCarroceria.
	 */
	public String getTipoCarroceria() {
		return tipoCarroceria;
	}

	/**
	 * Define o valor da propriedade tipoCarroceria.
	 */
	public void setTipoCarroceria(String value) {
		this.tipoCarroceria = value;
	}

	/**
	 * Obtém o valor da propriedade uf.
	 */
	public String getUf() {
		return uf;
	}

	/**
	 * Define o valor da propriedade uf.
	 */
	public void setUf(String value) {
		this.uf = value;
	}

	/**
	 * Obtém o valor da propriedade renavam.
	 */
	public String getRenavam() {
		return renavam;
	}

	/**
	 * Define o valor da propriedade renavam.
	 */
	public void setRenavam(String value) {
		this.renavam = value;
	}

	/**
	 * Obtém o valor da propriedade proprietario.
	 */
	public Proprietario getProprietario() {
		return proprietario;
	}

	/**
	 * Define o valor da propriedade proprietario.
	 */
	public void setProprietario(Proprietario value) {
		this.proprietario = value;
	}
}
