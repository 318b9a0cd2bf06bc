package br.com.alnevan.xml.mdfe.envio;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Município de descarregamento e seus documentos.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "municipioDescarregamento", propOrder = {"nrMunicipio", "municipio", "cte", "ct", "nfe", "nf"})
public class MunicipioDescarregamento {

	// Primitive int, so it is always written. An unset value appears as 0.
	protected int nrMunicipio;
	protected String municipio;
	// The four document lists are written in propOrder order, cte, ct, nfe, nf, as repeated
	// elements with no wrappers. All items of one list come before the next list starts.
	protected List<DocumentoCTe> cte;
	protected List<DocumentoCT> ct;
	protected List<DocumentoNFe> nfe;
	protected List<DocumentoNF> nf;

	/**
	 * Obtém o valor da propriedade nrMunicipio.
	 */
	public int getNrMunicipio() {
		return nrMunicipio;
	}

	/**
	 * Define o valor da propriedade nrMunicipio.
	 */
	public void setNrMunicipio(int value) {
		this.nrMunicipio = value;
	}

	/**
	 * Obtém o valor da propriedade municipio.
	 */
	public String getMunicipio() {
		return municipio;
	}

	/**
	 * Define o valor da propriedade municipio.
	 */
	public void setMunicipio(String value) {
		this.municipio = value;
	}

	/**
	 * Obtém a lista cte, criada na primeira chamada.
	 */
	public List<DocumentoCTe> getCte() {
		if (cte == null) {
			cte = new ArrayList<DocumentoCTe>();
		}
		return this.cte;
	}

	/**
	 * Obtém a lista ct, criada na primeira chamada.
	 */
	public List<DocumentoCT> getCt() {
		if (ct == null) {
			ct = new ArrayList<DocumentoCT>();
		}
		return this.ct;
	}

	/**
	 * Obtém a lista nfe, criada na primeira chamada.
	 */
	public List<DocumentoNFe> getNfe() {
		if (nfe == null) {
			nfe = new ArrayList<DocumentoNFe>();
		}
		return this.nfe;
	}

	/**
	 * Obtém a lista nf, criada na primeira chamada.
	 */
	public List<DocumentoNF> getNf() {
		if (nf == null) {
			nf = new ArrayList<DocumentoNF>();
		}
		return this.nf;
	}
}
