package br.com.alnevan.xml.mdfe.envio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Produto perigoso transportado.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "produtoPerigoso", propOrder = {"numeroOnu", "nomeApropriado", "classeRisco", "grupoEmbalagem", "quantidadeTotal", "quantidadeVolume"})
public class ProdutoPerigoso {

	// All six fields are optional Strings. They are written in propOrder order and omitted when
	// null.
	protected String numeroOnu;
	protected String nomeApropriado;
	protected String classeRisco;
	protected String grupoEmbalagem;
	// Stored as Strings, so the quantity text goes out exactly as set. Any numeric formatting,
	// such as the decimal separator, is up to the caller.
	protected String quantidadeTotal;
	protected String quantidadeVolume;

	/**
	 * Obtém o valor da propriedade numeroOnu.
	 */
	public String getNumeroOnu() {
		return numeroOnu;
	}

	/**
	 * Define o valor da propriedade numeroOnu.
	 */
	public void setNumeroOnu(String value) {
		this.numeroOnu = value;
	}

	/**
	 * Obtém o valor da propriedade nomeApropriado.
	 */
	public String getNomeApropriado() {
		return nomeApropriado;
	}

	/**
	 * Define o valor da propriedade nomeApropriado.
	 */
	public void setNomeApropriado(String value) {
		this.nomeApropriado = value;
	}

	/**
	 * Obtém o valor da propriedade classeRisco.
	 */
	public String getClasseRisco() {
		return classeRisco;
	}

	/**
	 * Define o valor da propriedade classeRisco.
	 */
	public void setClasseRisco(String value) {
		this.classeRisco = value;
	}

	/**
	 * Obtém o valor da propriedade grupoEmbalagem.
	 */
	public String getGrupoEmbalagem() {
		return grupoEmbalagem;
	}

	/**
	 * Define o valor da propriedade grupoEmbalagem.
	 */
	public void setGrupoEmbalagem(String value) {
		this.grupoEmbalagem = value;
	}

	/**
	 * Obtém o valor da propriedade quantidadeTotal.
	 */
	public String getQuantidadeTotal() {
		return quantidadeTotal;
	}

	/**
	 * Define o valor da propriedade quantidadeTotal.
	 */
	public void setQuantidadeTotal(String value) {
		this.quantidadeTotal = value;
	}

	/**
	 * Obtém o valor da propriedade quantidadeVolume.
	 */
	public String getQuantidadeVolume() {
		return quantidadeVolume;
	}

	/**
	 * Define o valor da propriedade quantidadeVolume.
	 */
	public void setQuantidadeVolume(String value) {
		this.quantidadeVolume = value;
	}
}
