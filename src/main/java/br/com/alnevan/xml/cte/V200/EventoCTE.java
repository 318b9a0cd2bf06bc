/*
 * Holds the data for one CT-e event as plain mutable properties. Every setter stores its argument
 * as given, with no checks and no copying. The one exception to simple get/set is the element
 * list, which is created on demand.
 */
package br.com.alnevan.xml.cte.V200;

import br.com.alnevan.cte.evento.Elemento;
import br.com.alnevan.enumerations.TipoEventoCTE;
import br.com.alnevan.evento.cte.CompEntrega;

import java.util.ArrayList;
import java.util.List;

public class EventoCTE {

	private TipoEventoCTE tipoEvento;
	private String cnpj;
	private String chaveAcesso;
	private String usuario;
	private String descricaoMultiModal;
	private String justificativaCancelamento;
	private String documento;
	/**
	 * Stays null until setElementos or getElementos runs. It is the only field whose getter fills
	 * in a default.
	 */
	private List<Elemento> elementos;
	private CompEntrega compEntrega;
	private String nProt;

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
	 * Returns the live list, so callers can add items straight to it. When the field is null,
	 * whether never set or passed null to setElementos, this call stores and returns a new empty
	 * ArrayList.
	 */
	public List<Elemento> getElementos() {
		if (elementos == null) {
			elementos = new ArrayList<Elemento>();
		}
		return elementos;
	}

	/**
	 * Keeps the caller's list itself, so later changes the caller makes to that list show up here
	 * too.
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

	public CompEntrega getCompEntrega() {
		return compEntrega;
	}

	/**
	 * Stores the reference as passed; a null simply leaves the property unset.
	 */
	public void setCompEntrega(CompEntrega compEntrega) {
		this.compEntrega = compEntrega;
	}

	public String getnProt() {
		return nProt;
	}

	public void setnProt(String nProt) {
		this.nProt = nProt;
	}

}
