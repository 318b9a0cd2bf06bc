package br.com.alnevan.xml.mdfe.envio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         Identificação do Fornecedor, número e valor do CPR do Vale Pedágio
 *       
 * 
 * <p>
 * Classe Java de valePedagio complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "valePedagio", propOrder = {
		"cnpjFornecedor",
		"nrComprovante",
		"cnpjRespPgto",
		"valor"
})
public class ValePedagio {

	// Required in the schema. The class itself does not check for null or for the format of the
	// CNPJ.
	@XmlElement(required = true)
	protected String cnpjFornecedor;
	protected String nrComprovante;
	@XmlElement(required = true)
	protected String cnpjRespPgto;
	// Boxed Double, so the element can be absent: null writes nothing, while 0.0 writes a zero
	// value. The value is binary floating point, so amounts such as 0.1 are not stored exactly.
	protected Double valor;

	/**
	 * Obtém o valor da propriedade cnpjFornecedor.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCnpjFornecedor() {
		return cnpjFornecedor;
	}

	/**
	 * Define o valor da propriedade cnpjFornecedor.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCnpjFornecedor(String value) {
		this.cnpjFornecedor = value;
	}

	/**
	 * Obtém o valor da propriedade nrComprovante.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNrComprovante() {
		return nrComprovante;
	}

	/**
	 * Define o valor da propriedade nrComprovante.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNrComprovante(String value) {
		this.nrComprovante = value;
	}

	/**
	 * Obtém o valor da propriedade cnpjRespPgto.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCnpjRespPgto() {
		return cnpjRespPgto;
	}

	/**
	 * Define o valor da propriedade cnpjRespPgto.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCnpjRespPgto(String value) {
		this.cnpjRespPgto = value;
	}

	/**
	 * Obtém o valor da propriedade valor.
	 * 
	 * @return possible object is {@link Double }
	 * 
	 */
	public Double getValor() {
		return valor;
	}

	/**
	 * Define o valor da propriedade valor.
	 * 
	 * @param value
	 *            allowed object is {@link Double }
	 * 
	 */
	public void setValor(Double value) {
		this.valor = value;
	}

}
