/*
 * Turns a storage-mode code "0", "1" or "2" into its Portuguese label for display, and turns the
 * label back into the code, so a bound component shows text while the property keeps the code.
 */
package br.com.alnevan.integracao.config.converter;

import org.jdesktop.beansbinding.Converter;

/**
 * Converter para tratamento do campo entre o código e a descrição do tipo de armazenamento
 */
public class TipoArmazenamentoConverter extends Converter<String, String> {

    @Override
    public String convertForward(String value) {
        // Calling equals on a null value throws NullPointerException; for example, "1" gives the
        // contingency-only label.
        if (value.equals("0")) {
            return "Não Armazenar";
        } else if (value.equals("1")) {
            return "Somente em caso de contingência";
        } else if (value.equals("2")) {
            return "Sempre";
        } else {
            // Codes other than these three become null.
            return null;
        }
    }

    @Override
    public String convertReverse(String value) {
        if (value.equals("Não Armazenar")) {
            return "0";
        } else if (value.equals("Somente em caso de contingência")) {
            return "1";
        } else if (value.equals("Sempre")) {
            return "2";
        } else {
            // A label not matched exactly, including differences in case or accents, becomes null.
            return null;
        }
    }
}
