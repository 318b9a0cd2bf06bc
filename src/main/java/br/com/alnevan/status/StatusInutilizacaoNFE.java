package br.com.alnevan.status;

/**
 * Status of a number-range voiding as the return files write it. The constant names are those of
 * nfe.StatusInutilizacao (ConsumidorInutilizacao maps one to the other by name); getValue is the
 * code written in the return.
 */
public enum StatusInutilizacaoNFE {

	/**
	 * Only SUCESSO has its own code. All four error statuses write 999, so the code alone cannot
	 * tell them apart.
	 */
	SUCESSO(102),
	ERRO_FAIXA_JA_INUTILIZADA(999),
	ERRO_INUTILIZACAO(999),
	ERRO_VALIDACAO(999),
	ERRO_GERAL(999);

	private int value;

	StatusInutilizacaoNFE(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
