package br.com.alnevan.enumerations;

/**
 * The document type a configuration, a buffer or a consumer works on.
 */
public enum TipoOBJ {

	/**
	 * No code is attached to these constants. Each document type is identified only by its name.
	 */
	NFE,
	CTE,
	CTEOS,
	MDFE,
	NFSE;
}
