package br.com.alnevan.xml.mdfe.envio;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Seguro da carga.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "seguro", propOrder = {"responsavelSeguro", "cnpjCpf", "nomeSeguradora", "cnpjSeguradora", "numeroApolice", "numeroAverbacao"})
public class Seguro {

	// With FIELD access JAXB reads and writes these fields directly and does not use the getters
	// and setters. Each field name must match an entry in propOrder, so renaming one without
	// updating propOrder stops the JAXB context from being built.
	protected String responsavelSeguro;
	protected String cnpjCpf;
	protected String nomeSeguradora;
	protected String cnpjSeguradora;
	protected String numeroApolice;
	protected List<String> numeroAverbacao;

	/**
	 * Obtém o valor da propriedade responsavelSeguro.
	 */
	public String getResponsavelSeguro() {
		return responsavelSeguro;
	}

	/**
	 * Define o valor da propriedade responsavelSeguro.
	 */
	public void setResponsavelSeguro(String value) {
		this.responsavelSeguro = value;
	}

	/**
	 * Obtém o valor da propriedade cnpjCpf.
	 */
	public String getCnpjCpf() {
		return cnpjCpf;
	}

	/**
	 * Define o valor da propriedade cnpjCpf.
	 */
	public void setCnpjCpf(String value) {
		this.cnpjCpf = value;
	}

	/**
	 * Obtém o valor da propriedade nomeSeguradora.
	 */
	public String getNomeSeguradora() {
		return nomeSeguradora;
	}

	/**
	 * Define o valor da propriedade nomeSeguradora.
	 */
	public void setNomeSeguradora(String value) {
		this.nomeSeguradora = value;
	}

	/**
	 * Obtém o valor da propriedade cnpjSeguradora.
	 */
	public String getCnpjSeguradora() {
		return cnpjSeguradora;
	}

	/**
	 * Define o valor da propriedade cnpjSeguradora.
	 */
	public void setCnpjSeguradora(String value) {
		this.cnpjSeguradora = value;
	}

	/**
	 * Obtém o valor da propriedade numeroApolice.
	 */
	public String getNumeroApolice() {
		return numeroApolice;
	}

	/**
	 * Define o valor da propriedade numeroApolice.
	 */
	public void setNumeroApolice(String value) {
		this.numeroApolice = value;
	}

	/**
	 * Obtém a lista numeroAverbacao, criada na primeira chamada.
	 */
	public List<String> getNumeroAverbacao() {
		// There is no setter, so callers add items to the returned live list. A null or empty list
		// writes no numeroAverbacao elements.
		if (numeroAverbacao == null) {
			numeroAverbacao = new ArrayList<String>();
		}
		return this.numeroAverbacao;
	}
}
