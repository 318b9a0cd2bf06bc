package br.com.alnevan.enumerations;

/**
 * How documents come in and go out. The order is that of the codes "0" to "5" of
 * tipoEntrada and tipoSaida.
 */
public enum TipoIntegracao {

	/**
	 * Order matters: TXT stands for code "0" and XML_SEFAZ for code "5".
	 */
	TXT,
	XML,
	BANCO,
	SAP,
	TXT_SEFAZ,
	XML_SEFAZ;
}
