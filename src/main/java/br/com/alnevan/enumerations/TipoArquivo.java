package br.com.alnevan.enumerations;

/**
 * The kind of request an input file holds.
 */
public enum TipoArquivo {

	/**
	 * No code is attached to these constants. Each kind is identified by its name alone.
	 */
	ENVIO,
	CANCELAMENTO,
	INUTILIZACAO,
	EVENTO;
}
