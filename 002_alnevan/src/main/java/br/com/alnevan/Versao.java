/*
 * Holds the version number and release date as public string constants.
 */
package br.com.alnevan;

public class Versao {
	
	public final static String NUMERO = "5.23";
	public final static String DATA = "08/05/2026";

}
