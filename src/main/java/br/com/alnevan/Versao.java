/*
 * Holds this program's version number and date as public constants.
 */
package br.com.alnevan;

public class Versao {
    public static final String NUMERO = "4.08";
    public static final String DATA = "21/03/2019";
}
