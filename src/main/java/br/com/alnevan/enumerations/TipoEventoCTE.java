package br.com.alnevan.enumerations;

/**
 * Each constant carries a one-character code, from "0" to "5", returned by getValue.
 */
public enum TipoEventoCTE {

	MULTIMODAL("0"),
	CARTA_CORRECAO("1"),
	CANCELAMENTO("2"),
	GTV("3"),
	COMP_ENTREGA("4"),
	CANC_COMP_ENTREGA("5");
	
	private String value;
	
	TipoEventoCTE(String value) {
		this.value = value;
	}
	
	public String getValue(){
		return value;
	}
}
