/*
 * Wraps the loading municipalities in one JAXB-bound list, which the getter creates on first use
 * and callers fill by adding to it.
 */
package br.com.alnevan.xml.mdfe.envio;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Municípios de carregamento.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "infoCarregamento", propOrder = {"municipio"})
public class InfoCarregamento {

	protected List<MunicipioCarregamento> municipio;

	/**
	 * Obtém a lista municipio, criada na primeira chamada.
	 */
	public List<MunicipioCarregamento> getMunicipio() {
		// Null until the first call; after that the same list is returned, so added items stay.
		if (municipio == null) {
			municipio = new ArrayList<MunicipioCarregamento>();
		}
		return this.municipio;
	}
}
