package br.com.alnevan.xml.nfse.evento;

/**
 * Plain holder for the data of one NFS-e cancellation; it is sent in the URL, not marshalled.
 */
public class EventoNFSE {

	/**
	 * This class has no JAXB annotations, and nothing in it checks for null or empty values before
	 * they are used.
	 */
	private String hash;
	private String justificativa;
	private String tipoCancelamento;

	public String getHash() {
		return hash;
	}

	public void setHash(String hash) {
		this.hash = hash;
	}

	public String getJustificativa() {
		return justificativa;
	}

	public void setJustificativa(String justificativa) {
		this.justificativa = justificativa;
	}

	public String getTipoCancelamento() {
		return tipoCancelamento;
	}

	public void setTipoCancelamento(String tipoCancelamento) {
		this.tipoCancelamento = tipoCancelamento;
	}

}
