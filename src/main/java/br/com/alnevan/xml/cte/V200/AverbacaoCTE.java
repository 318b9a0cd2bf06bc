package br.com.alnevan.xml.cte.V200;

/**
 * Plain holder for one CT-e averbação request read from a file: the access key and whether it is
 * to be registered or cancelled.
 */
public class AverbacaoCTE {

	private String chaveAcesso;
	private TipoProcessoAverbacao tipo;

	public String getChaveAcesso() {
		return chaveAcesso;
	}

	public void setChaveAcesso(String chaveAcesso) {
		this.chaveAcesso = chaveAcesso;
	}

	public TipoProcessoAverbacao getTipo() {
		return tipo;
	}

	public void setTipo(TipoProcessoAverbacao tipo) {
		this.tipo = tipo;
	}

	/**
	 * Only these two kinds exist. tipo stays null until setTipo is called, so check it before
	 * branching on it.
	 */
	public enum TipoProcessoAverbacao {
		AVERBAR,
		CANCELAR
	}

}
