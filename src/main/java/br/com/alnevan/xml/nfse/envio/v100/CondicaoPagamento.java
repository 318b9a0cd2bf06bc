package br.com.alnevan.xml.nfse.envio.v100;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Parcela da condição de pagamento.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "condicaoPagamento", propOrder = {"tipo", "nrParcela", "quantidadeParcelas", "vencimento", "valor"})
public class CondicaoPagamento {

	// tipo, nrParcela and quantidadeParcelas are primitive ints, so they default to 0, are always
	// written, and unmarshal as 0 when missing. Nothing here relates nrParcela to
	// quantidadeParcelas.
	protected int tipo;
	protected int nrParcela;
	protected int quantidadeParcelas;
	// This is marshalled in xsd:dateTime form, and a time zone part appears only if the calendar
	// has one set.
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar vencimento;
	// A null valor leaves its element out.
	protected Double valor;

	/**
	 * Obtém o valor da propriedade tipo.
	 */
	public int getTipo() {
		return tipo;
	}

	/**
	 * Define o valor da propriedade tipo.
	 */
	public void setTipo(int value) {
		this.tipo = value;
	}

	/**
	 * Obtém o valor da propriedade nrParcela.
	 */
	public int getNrParcela() {
		return nrParcela;
	}

	/**
	 * Define o valor da propriedade nrParcela.
	 */
	public void setNrParcela(int value) {
		this.nrParcela = value;
	}

	/**
	 * Obtém o valor da propriedade quantidadeParcelas.
	 */
	public int getQuantidadeParcelas() {
		return quantidadeParcelas;
	}

	/**
	 * Define o valor da propriedade quantidadeParcelas.
	 */
	public void setQuantidadeParcelas(int value) {
		this.quantidadeParcelas = value;
	}

	/**
	 * Obtém o valor da propriedade vencimento.
	 */
	public XMLGregorianCalendar getVencimento() {
		return vencimento;
	}

	/**
	 * Define o valor da propriedade vencimento.
	 */
	public void setVencimento(XMLGregorianCalendar value) {
		this.vencimento = value;
	}

	/**
	 * Obtém o valor da propriedade valor.
	 */
	public Double getValor() {
		return valor;
	}

	/**
	 * Define o valor da propriedade valor.
	 */
	public void setValor(Double value) {
		this.valor = value;
	}
}
