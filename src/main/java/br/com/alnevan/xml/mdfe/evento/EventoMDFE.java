/*
 * Holds the data for one MDF-e event in mutable properties. The end date can arrive as a
 * java.util.Date or as an XMLGregorianCalendar, and both overloads store a Date. The other setters
 * store their arguments unchanged.
 */
package br.com.alnevan.xml.mdfe.evento;

import br.com.alnevan.enumerations.TipoEvento;

import java.util.Date;

import javax.xml.datatype.XMLGregorianCalendar;

public class EventoMDFE {

	private TipoEvento tipoEvento;
	private String chaveAcesso;

	private String justificativa;

	/**
	 * Always stored as a Date, whichever setter filled it, so getDataEncerramento never returns
	 * the calendar form.
	 */
	private Date dataEncerramento;
	private String nrIbge;
	private String municipio;
	private String uf;
	/**
	 * Dados do evento de pagamento (tipo PAGAMENTO); nulo nos demais tipos.
	 */
	private EventoPagamento evento;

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

	/**
	 * Stores the caller's Date reference, so a later change to that Date shows here. A bare null
	 * literal matches both overloads, so callers must cast it to pick one.
	 */
	public void setDataEncerramento(Date dataEncerramento) {
		this.dataEncerramento = dataEncerramento;
	}

	/**
	 * Recebe a data como lida do TXT (util.Util.parseData); nula fica nula.
	 */
	public void setDataEncerramento(XMLGregorianCalendar dataEncerramento) {
		// Converts through toGregorianCalendar().getTime(), which keeps only the instant. If the
		// calendar has no time zone set, the JVM default zone decides that instant.
		this.dataEncerramento = dataEncerramento == null ? null : dataEncerramento.toGregorianCalendar().getTime();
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

	public EventoPagamento getEvento() {
		return evento;
	}

	public void setEvento(EventoPagamento evento) {
		this.evento = evento;
	}

}
