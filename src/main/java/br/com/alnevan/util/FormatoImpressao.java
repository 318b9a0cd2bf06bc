package br.com.alnevan.util;

/**
 * Print layout of the DANFE: 0 portrait, 1 landscape.
 */
public enum FormatoImpressao {

    /**
     * Reordering these constants changes the ordinals 0 and 1 named in the type comment.
     */
    RETRATO,
    PAISAGEM;
}
