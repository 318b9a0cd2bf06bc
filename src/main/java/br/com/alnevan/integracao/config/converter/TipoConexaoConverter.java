package br.com.alnevan.integracao.config.converter;

import org.jdesktop.beansbinding.Converter;

/**
 * Converter para tratamento do campo entre o código e a descrição do tipo de conexão
 */
public class TipoConexaoConverter extends Converter<String, String> {

    @Override
    public String convertForward(String value) {
        // Code "1" is the local JDBC connection and "0" the application server, the reverse of the
        // numeric order used by the other converters.
        if (value.equals("1")) {
            return "JDBC Local";
        } else if (value.equals("0")) {
            return "Servidor Aplicação";
        } else {
            return null;
        }
    }

    @Override
    public String convertReverse(String value) {
        // Only the two exact labels are recognised; anything else maps to null, and a null value
        // throws.
        if (value.equals("JDBC Local")) {
            return "1";
        } else if (value.equals("Servidor Aplicação")) {
            return "0";
        } else {
            return null;
        }
    }
}
