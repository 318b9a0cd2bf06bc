package br.com.alnevan.xml.mdfe.envio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Informações do modal (rodoviário).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "infoModal", propOrder = {"rodoviario"})
public class InfoModal {

	// Only a road modal field exists. A null rodoviario writes no modal content.
	protected Rodoviario rodoviario;

	/**
	 * Obtém o valor da propriedade rodoviario.
	 */
	public Rodoviario getRodoviario() {
		return rodoviario;
	}

	/**
	 * Define o valor da propriedade rodoviario.
	 */
	public void setRodoviario(Rodoviario value) {
		this.rodoviario = value;
	}
}
