package br.com.alnevan.integracao.config.converter;

import org.jdesktop.beansbinding.Converter;

/**
 * Converter para os campos de tempo: o parâmetro devolve milissegundos e recebe segundos, a tela
 * mostra e edita segundos
 */
public class TempoConverter extends Converter<Integer, Integer> {

    @Override
    public Integer convertForward(Integer value) {
        // Integer division drops the remainder, so 1500 ms shows as 1; null throws.
        return value / 1000;
    }

    @Override
    public Integer convertReverse(Integer value) {
        return value;
    }
}
