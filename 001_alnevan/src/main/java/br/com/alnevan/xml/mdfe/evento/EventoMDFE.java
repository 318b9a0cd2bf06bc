package br.com.alnevan.xml.mdfe.evento;

import br.com.alnevan.enumerations.TipoEvento;

import java.util.Date;

/**
 * Plain holder for the data of one MDF-e event. It has no JAXB annotations and does no validation.
 */
public class EventoMDFE {

	private TipoEvento tipoEvento;
	private String chaveAcesso;

	private String justificativa;

	/**
	 * The caller's Date object is stored itself, not copied, so later changes to that Date also
	 * change this event.
	 */
	private Date dataEncerramento;
	private String nrIbge;
	private String municipio;
	private String uf;

	public TipoEvento getTipoEvento() {
		return tipoEvento;
	}

	public void setTipoEvento(TipoEvento tipoEvento) {
		this.tipoEvento = tipoEvento;
	}

	public String getChaveAcesso() {
		return chaveAcesso;
	}

	public void setChaveAcesso(String chaveAcesso) {
		this.chaveAcesso = chaveAcesso;
	}

	public String getJustificativa() {
		return justificativa;
	}

	public void setJustificativa(String justificativa) {
		this.justificativa = justificativa;
	}

	public Date getDataEncerramento() {
		return dataEncerramento;
	}

	public void setDataEncerramento(Date dataEncerramento) {
		this.dataEncerramento = dataEncerramento;
	}

	public String getNrIbge() {
		return nrIbge;
	}

	public void setNrIbge(String nrIbge) {
		this.nrIbge = nrIbge;
	}

	public String getMunicipio() {
		return municipio;
	}

	public void setMunicipio(String municipio) {
		this.municipio = municipio;
	}

	public String getUf() {
		return uf;
	}

	public void setUf(String uf) {
		this.uf = uf;
	}

}
