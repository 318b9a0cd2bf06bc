/*
 * Holds the proof-of-delivery data as plain fields with no JAXB mapping. The NF-e key list is
 * created on first access, so getNfes never returns null, and adicionarNfe appends through it.
 */
package br.com.alnevan.evento.cte;

import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Data of a proof-of-delivery event (comprovante de entrega): who received, when, the optional
 * hash and position, and the keys of the NF-e delivered.
 */
public class CompEntrega {

	private String nDoc;
	private String xNome;
	private XMLGregorianCalendar dtEntrega;
	private String hash;
	private XMLGregorianCalendar dataHash;
	private Double lat;
	private Double longi;
	/**
	 * Null until getNfes or adicionarNfe first runs. There is no setter, so keys arrive only by
	 * appending.
	 */
	private List<String> nfes;

	public String getnDoc() {
		return nDoc;
	}

	public void setnDoc(String nDoc) {
		this.nDoc = nDoc;
	}

	public String getxNome() {
		return xNome;
	}

	public void setxNome(String xNome) {
		this.xNome = xNome;
	}

	public XMLGregorianCalendar getDtEntrega() {
		return dtEntrega;
	}

	public void setDtEntrega(XMLGregorianCalendar dtEntrega) {
		this.dtEntrega = dtEntrega;
	}

	public String getHash() {
		return hash;
	}

	public void setHash(String hash) {
		this.hash = hash;
	}

	public XMLGregorianCalendar getDataHash() {
		return dataHash;
	}

	public void setDataHash(XMLGregorianCalendar dataHash) {
		this.dataHash = dataHash;
	}

	public Double getLat() {
		return lat;
	}

	public void setLat(Double lat) {
		this.lat = lat;
	}

	public Double getLongi() {
		return longi;
	}

	public void setLongi(Double longi) {
		this.longi = longi;
	}

	public List<String> getNfes() {
		if (nfes == null) {
			nfes = new ArrayList<String>();
		}
		return nfes;
	}

	/**
	 * Appends without checking for null or duplicates. A key added twice appears twice, and keys
	 * keep the order in which they were added.
	 */
	public void adicionarNfe(String chave) {
		getNfes().add(chave);
	}

}
