package br.com.alnevan.enumerations;

/**
 * The MDF-e events.
 */
public enum TipoEvento {

	/**
	 * Unlike TipoEventoCTE, these constants carry no code, only their names.
	 */
	CANCELAMENTO,
	ENCERRAMENTO,
	PAGAMENTO;
}
