package br.com.alnevan.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The PropertiesAdapter that converts a field's stored value.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Adapter {

    /**
     * Runtime retention lets the adapter class be found by reflection on the field.
     */
    Class<?> value();
}
