package br.com.alnevan.xml.mdfe.envio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Campo de uso livre do contribuinte.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "infoContribuinte", propOrder = {"campo", "descricao"})
public class InfoContribuinte {

	// Both fields are free text written as given. A null one is left out of its infoCpl entry.
	protected String campo;
	protected String descricao;

	/**
	 * Obtém o valor da propriedade campo.
	 */
	public String getCampo() {
		return campo;
	}

	/**
	 * Define o valor da propriedade campo.
	 */
	public void setCampo(String value) {
		this.campo = value;
	}

	/**
	 * Obtém o valor da propriedade descricao.
	 */
	public String getDescricao() {
		return descricao;
	}

	/**
	 * Define o valor da propriedade descricao.
	 */
	public void setDescricao(String value) {
		this.descricao = value;
	}
}
