package br.com.alnevan.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The key, without the document-type prefix, under which a field is stored in the properties file.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Propriedade {

    /**
     * RUNTIME retention keeps the key readable by reflection while the program runs.
     */
    String key();
}
