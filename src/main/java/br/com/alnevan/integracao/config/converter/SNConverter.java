/*
 * Turns a Boolean property into the display text "Sim" or "Não" and back, so a bound field shows
 * words while the bean keeps a Boolean.
 */
package br.com.alnevan.integracao.config.converter;

import org.jdesktop.beansbinding.Converter;

/**
 * Converter para tratamento do campo entre Boolean e String
 */
public class SNConverter extends Converter<Boolean, String> {

    @Override
    public String convertForward(Boolean value) {
        // Unboxing a null value throws NullPointerException.
        if (value)
        {
            return "Sim";
        }
        else
        {
            return "Não";
        }
    }

    @Override
    public Boolean convertReverse(String value) {
        if (value.equals("Sim"))
        {
            return true;
        }
        else
        if (value.equals("Não"))
        {
            return false;
        }
        else
        {
            // Any other text, including "sim" in lower case, converts to null.
            return null;
        }
    }

}
