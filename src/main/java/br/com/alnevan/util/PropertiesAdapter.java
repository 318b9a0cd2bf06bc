package br.com.alnevan.util;

/**
 * Converts a value read from the properties file (unmarshal) and the value written to it (marshal).
 */
public interface PropertiesAdapter {

    /**
     * A failed conversion reaches the caller as a checked Exception, in either direction.
     */
    Object unmarshal(Object value) throws Exception;

    Object marshal(Object value) throws Exception;
}
