package br.com.alnevan.xml.mdfe.envio;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * UFs de percurso.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "infoPercurso", propOrder = {"uf"})
public class InfoPercurso {

	// Each String is written as its own repeated element, in list order. A null or empty list
	// writes none.
	protected List<String> uf;

	/**
	 * Obtém a lista uf, criada na primeira chamada.
	 */
	public List<String> getUf() {
		if (uf == null) {
			uf = new ArrayList<String>();
		}
		return this.uf;
	}
}
