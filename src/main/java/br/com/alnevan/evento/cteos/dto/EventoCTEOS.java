/*
 * Plain mutable holder for one event request. Its fields line up with the WSEventoOs arguments
 * cnpj, chaveAcesso, usuario, justificativa, elementos and gtv. It also holds tipoEvento,
 * descricaoMultiModal and documento. No field is validated, and none is tied to another.
 */
package br.com.alnevan.evento.cteos.dto;

import br.com.alnevan.cteos.evento.Elemento;
import br.com.alnevan.cteos.evento.InfoGTV;
import br.com.alnevan.enumerations.TipoEventoCTE;

import java.util.ArrayList;
import java.util.List;

public class EventoCTEOS {

	private TipoEventoCTE tipoEvento;
	private String cnpj;
	private String chaveAcesso;
	private String usuario;
	private String descricaoMultiModal;
	private String justificativaCancelamento;
	private String documento;

	private List<Elemento> elementos;
	private List<InfoGTV> infoGtv;

	public String getCnpj() {
		return cnpj;
	}

	public void setCnpj(String cnpj) {
		this.cnpj = cnpj;
	}

	public String getChaveAcesso() {
		return chaveAcesso;
	}

	public void setChaveAcesso(String chaveAcesso) {
		this.chaveAcesso = chaveAcesso;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public String getDescricaoMultiModal() {
		return descricaoMultiModal;
	}

	public void setDescricaoMultiModal(String descricaoMultiModal) {
		this.descricaoMultiModal = descricaoMultiModal;
	}

	/**
	 * Creates an empty list on first access, so callers can add items directly; later calls return
	 * that same instance.
	 */
	public List<Elemento> getElementos() {
		if (this.elementos == null) {
			this.elementos = new ArrayList<Elemento>();
		}
		return this.elementos;
	}

	/**
	 * The list is kept by reference, so later changes to the caller's list show through
	 * getElementos. Passing null makes the next get create a fresh empty list.
	 */
	public void setElementos(List<Elemento> elementos) {
		this.elementos = elementos;
	}

	public TipoEventoCTE getTipoEvento() {
		return tipoEvento;
	}

	public void setTipoEvento(TipoEventoCTE tipoEvento) {
		this.tipoEvento = tipoEvento;
	}

	public String getDocumento() {
		return documento;
	}

	public void setDocumento(String documento) {
		this.documento = documento;
	}

	public String getJustificativaCancelamento() {
		return justificativaCancelamento;
	}

	public void setJustificativaCancelamento(String justificativaCancelamento) {
		this.justificativaCancelamento = justificativaCancelamento;
	}

	/**
	 * Same lazy creation as getElementos, applied to the GTV entries.
	 */
	public List<InfoGTV> getInfoGtv() {
		if (this.infoGtv == null) {
			this.infoGtv = new ArrayList<InfoGTV>();
		}
		return infoGtv;
	}

	public void setInfoGtv(List<InfoGTV> infoGtv) {
		this.infoGtv = infoGtv;
	}

}
