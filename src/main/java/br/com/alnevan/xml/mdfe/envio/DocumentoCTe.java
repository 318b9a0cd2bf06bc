package br.com.alnevan.xml.mdfe.envio;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * CT-e vinculado ao manifesto.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "documentoCTe", propOrder = {"chaveAcesso", "chaveAcessoContingencia", "reentrega", "unidadeTransporte", "produtoPerigoso"})
public class DocumentoCTe {

	protected String chaveAcesso;
	// Both keys are plain strings with no length or digit check here.
	protected String chaveAcessoContingencia;
	// Kept as text; nothing here checks its values.
	protected String reentrega;
	protected List<UnidadeTransporte> unidadeTransporte;
	protected List<ProdutoPerigoso> produtoPerigoso;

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

	/**
	 * Obtém o valor da propriedade chaveAcessoContingencia.
	 */
	public String getChaveAcessoContingencia() {
		return chaveAcessoContingencia;
	}

	/**
	 * Define o valor da propriedade chaveAcessoContingencia.
	 */
	public void setChaveAcessoContingencia(String value) {
		this.chaveAcessoContingencia = value;
	}

	/**
	 * Obtém o valor da propriedade reentrega.
	 */
	public String getReentrega() {
		return reentrega;
	}

	/**
	 * Define o valor da propriedade reentrega.
	 */
	public void setReentrega(String value) {
		this.reentrega = value;
	}

	/**
	 * Obtém a lista unidadeTransporte, criada na primeira chamada.
	 */
	public List<UnidadeTransporte> getUnidadeTransporte() {
		// Created on the first call and returned live. An empty list produces no unidadeTransporte
		// elements.
		if (unidadeTransporte == null) {
			unidadeTransporte = new ArrayList<UnidadeTransporte>();
		}
		return this.unidadeTransporte;
	}

	/**
	 * Obtém a lista produtoPerigoso, criada na primeira chamada.
	 */
	public List<ProdutoPerigoso> getProdutoPerigoso() {
		// Same rule: a live list, never null, and written in insertion order.
		if (produtoPerigoso == null) {
			produtoPerigoso = new ArrayList<ProdutoPerigoso>();
		}
		return this.produtoPerigoso;
	}
}
