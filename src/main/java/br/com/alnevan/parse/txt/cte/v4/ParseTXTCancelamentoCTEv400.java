package br.com.alnevan.parse.txt.cte.v4;

import br.com.alnevan.parse.txt.cte.v3.ParseTXTCancelamentoCTEv300;

/**
 * The 4.00 cancellation TXT repeats the 3.00 layout: a header, then one line 01 with cnpj,
 * reference, number, series, justification and user.
 */
public class ParseTXTCancelamentoCTEv400 extends ParseTXTCancelamentoCTEv300 {

    /**
     * Declared here so getInstance returns a ParseTXTCancelamentoCTEv400. The layout and its
     * parsing come from the 3.00 parent.
     */
    private static ParseTXTCancelamentoCTEv400 instance;

    public static ParseTXTCancelamentoCTEv400 getInstance() {
        if (instance == null) {
            instance = new ParseTXTCancelamentoCTEv400();
        }
        return instance;
    }

}
