package br.com.alnevan.xml.mdfe.envio;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Conhecimento de transporte (papel) vinculado ao manifesto.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "documentoCT", propOrder = {"numero", "serie", "subserie", "dataEmissao", "valorCarga", "unidadeTransporte"})
public class DocumentoCT {

	// Primitive int and short default to 0 and are always written, so an unset numero or serie
	// goes out as 0.
	protected int numero;
	protected short serie;
	// A Short, unlike serie, so a null subserie is left out of the XML.
	protected Short subserie;
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar dataEmissao;
	// Null omits the element. Otherwise Java's double text form is used, so 12000000.0 appears as
	// 1.2E7.
	protected Double valorCarga;
	protected List<UnidadeTransporte> unidadeTransporte;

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
	 * Obtém o valor da propriedade subserie.
	 */
	public Short getSubserie() {
		return subserie;
	}

	/**
	 * Define o valor da propriedade subserie.
	 */
	public void setSubserie(Short value) {
		this.subserie = value;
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
	 * Obtém o valor da propriedade valorCarga.
	 */
	public Double getValorCarga() {
		return valorCarga;
	}

	/**
	 * Define o valor da propriedade valorCarga.
	 */
	public void setValorCarga(Double value) {
		this.valorCarga = value;
	}

	/**
	 * Obtém a lista unidadeTransporte, criada na primeira chamada.
	 */
	public List<UnidadeTransporte> getUnidadeTransporte() {
		// There is no setter; callers add units to this live list. Reading it on an unmarshalled
		// object leaves an empty list rather than null.
		if (unidadeTransporte == null) {
			unidadeTransporte = new ArrayList<UnidadeTransporte>();
		}
		return this.unidadeTransporte;
	}
}
