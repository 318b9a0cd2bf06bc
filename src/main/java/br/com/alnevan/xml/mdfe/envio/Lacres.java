package br.com.alnevan.xml.mdfe.envio;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Números de lacre.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "lacres", propOrder = {"nrLacre"})
public class Lacres {

	// Each number becomes one repeated element in list order. Duplicates are kept, and an empty
	// list writes none.
	protected List<String> nrLacre;

	/**
	 * Obtém a lista nrLacre, criada na primeira chamada.
	 */
	public List<String> getNrLacre() {
		if (nrLacre == null) {
			nrLacre = new ArrayList<String>();
		}
		return this.nrLacre;
	}
}
