package br.com.alnevan.xml.mdfe.envio;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * CNPJ/CPF autorizados a obter o XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "permitidos", propOrder = {"cnpjCpf"})
public class Permitidos {

	// Each entry is its own repeated element. Entries are written as given, with no removal of
	// duplicates and no format check.
	protected List<String> cnpjCpf;

	/**
	 * Obtém a lista cnpjCpf, criada na primeira chamada.
	 */
	public List<String> getCnpjCpf() {
		if (cnpjCpf == null) {
			cnpjCpf = new ArrayList<String>();
		}
		return this.cnpjCpf;
	}
}
