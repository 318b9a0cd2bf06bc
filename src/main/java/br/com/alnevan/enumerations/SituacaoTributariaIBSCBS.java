package br.com.alnevan.enumerations;

/**
 * CST of IBS/CBS; each constant carries its three-digit code, returned by getValue.
 */
public enum SituacaoTributariaIBSCBS {

	CST_000("000"),
	CST_010("010"),
	CST_011("011"),
	CST_200("200"),
	CST_210("210"),
	CST_220("220"),
	CST_221("221"),
	CST_222("222"),
	CST_400("400"),
	CST_410("410"),
	CST_510("510"),
	CST_550("550"),
	CST_620("620"),
	CST_800("800"),
	CST_810("810"),
	CST_820("820"),
	CST_830("830");

	/**
	 * The code is kept as text so leading zeros survive: CST_010 yields "010", not 10.
	 */
	private String value;

	SituacaoTributariaIBSCBS(String value) {
		this.value = value;
	}

	public String getValue(){
		return value;
	}
}
