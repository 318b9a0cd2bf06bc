package br.com.alnevan.util;

/**
 * Turns a source (P) into an object (T) and back.
 */
public interface Builder<T, P> {

    /**
     * Both directions may throw any exception, so callers must handle Exception.
     */
    T load(P source) throws Exception;

    P build(T obj) throws Exception;
}
