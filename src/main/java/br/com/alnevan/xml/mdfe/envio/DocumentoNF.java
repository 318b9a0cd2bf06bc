package br.com.alnevan.xml.mdfe.envio;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Nota fiscal (papel) vinculada ao manifesto.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "documentoNF", propOrder = {"cnpj", "uf", "numero", "serie", "dataEmissao", "valor", "pin", "unidadeTransporte"})
public class DocumentoNF {

	protected String cnpj;
	// Plain text, not TUf, so any string is accepted and written as given.
	protected String uf;
	// numero and serie are primitives. They are never null and are written as 0 when not set.
	protected int numero;
	protected short serie;
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar dataEmissao;
	// A null valor is left out. A set one uses Java's double text, so 15000000.0 appears as 1.5E7.
	protected Double valor;
	// Optional text; a null pin writes no element.
	protected String pin;
	protected List<UnidadeTransporte> unidadeTransporte;

	/**
	 * Obtém o valor da propriedade cnpj.
	 */
	public String getCnpj() {
		return cnpj;
	}

	/**
	 * Define o valor da propriedade cnpj.
	 */
	public void setCnpj(String value) {
		this.cnpj = value;
	}

	/**
	 * Obtém o valor da propriedade uf.
	 */
	public String getUf() {
		return uf;
	}

	/**
	 * Define o valor da propriedade uf.
	 */
	public void setUf(String value) {
		this.uf = value;
	}

	/**
	 * Obtém o valor da propriedade numero.
	 */
	public int getNumero() {
		return numero;
	}

	/**
	 * Define o valor da propriedade numero.
	 */
	public void setNumero(int value) {
		this.numero = value;
	}

	/**
	 * Obtém o valor da propriedade serie.
	 */
	public short getSerie() {
		return serie;
	}

	/**
	 * Define o valor da propriedade serie.
	 */
	public void setSerie(short value) {
		this.serie = value;
	}

	/**
	 * Obtém o valor da propriedade dataEmissao.
	 */
	public XMLGregorianCalendar getDataEmissao() {
		return dataEmissao;
	}

	/**
	 * Define o valor da propriedade dataEmissao.
	 */
	public void setDataEmissao(XMLGregorianCalendar value) {
		this.dataEmissao = value;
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

	/**
	 * Obtém o valor da propriedade pin.
	 */
	public String getPin() {
		return pin;
	}

	/**
	 * Define o valor da propriedade pin.
	 */
	public void setPin(String value) {
		this.pin = value;
	}

	/**
	 * Obtém a lista unidadeTransporte, criada na primeira chamada.
	 */
	public List<UnidadeTransporte> getUnidadeTransporte() {
		// Live list, created on the first call. Units added here are written in list order after
		// pin.
		if (unidadeTransporte == null) {
			unidadeTransporte = new ArrayList<UnidadeTransporte>();
		}
		return this.unidadeTransporte;
	}
}
