package br.com.alnevan.xml.mdfe.envio;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Informações adicionais.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "infoAdicional", propOrder = {"infoContribuinte", "infoFisco", "infoCpl"})
public class InfoAdicional {

	// The infoContribuinte element is a single string. The InfoContribuinte type is used instead
	// for the infoCpl entries.
	protected String infoContribuinte;
	protected String infoFisco;
	protected List<InfoContribuinte> infoCpl;

	/**
	 * Obtém o valor da propriedade infoContribuinte.
	 */
	public String getInfoContribuinte() {
		return infoContribuinte;
	}

	/**
	 * Define o valor da propriedade infoContribuinte.
	 */
	public void setInfoContribuinte(String value) {
		this.infoContribuinte = value;
	}

	/**
	 * Obtém o valor da propriedade infoFisco.
	 */
	public String getInfoFisco() {
		return infoFisco;
	}

	/**
	 * Define o valor da propriedade infoFisco.
	 */
	public void setInfoFisco(String value) {
		this.infoFisco = value;
	}

	/**
	 * Obtém a lista infoCpl, criada na primeira chamada.
	 */
	public List<InfoContribuinte> getInfoCpl() {
		// Live list, created on the first call. Each added entry becomes one infoCpl element, in
		// list order.
		if (infoCpl == null) {
			infoCpl = new ArrayList<InfoContribuinte>();
		}
		return this.infoCpl;
	}
}
