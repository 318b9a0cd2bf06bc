/*
 * Wraps the unloading municipalities, each with its document lists, in one JAXB-bound list that
 * the getter creates on first use and callers fill by adding to it.
 */
package br.com.alnevan.xml.mdfe.envio;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Municípios de descarregamento.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "infoDescarregamento", propOrder = {"municipio"})
public class InfoDescarregamento {

	protected List<MunicipioDescarregamento> municipio;

	/**
	 * Obtém a lista municipio, criada na primeira chamada.
	 */
	public List<MunicipioDescarregamento> getMunicipio() {
		// Null until the first call; after that the same list is returned, so added items stay.
		if (municipio == null) {
			municipio = new ArrayList<MunicipioDescarregamento>();
		}
		return this.municipio;
	}
}
