/*
 * Maps between a Parametros object and a Properties table by reflection. Every declared field
 * marked with Propriedade matches the key prefix + its key(). load picks the document type from
 * the prefix, parses each present value into Integer, Boolean or String, then passes it through
 * the field's Adapter when there is one. build goes the other way: it writes String.valueOf of
 * each non-null field and replaces that entry with the adapter's marshal result when an adapter is
 * declared.
 */
package br.com.alnevan.util;

import br.com.alnevan.enumerations.TipoOBJ;

import java.lang.reflect.Field;
import java.util.Properties;

public class ParametrosBuilder implements Builder<Parametros, Properties> {

    /**
     * Already ends in a dot when set by the constructor, e.g. "cte" becomes "cte.", so keys read
     * as "cte.<key>". setPrefix stores its argument unchanged.
     */
    private String prefix;

    @Override
    public Parametros load(Properties properties) throws Exception {
        Parametros parametros = null;
        // The comparison is case-insensitive, but the prefix must be one of these five or
        // parametros stays null.
        if (getPrefix().toUpperCase().equals("NFE.")) {
            parametros = new Parametros(TipoOBJ.NFE);
        }
        if (getPrefix().toUpperCase().equals("CTE.")) {
            parametros = new Parametros(TipoOBJ.CTE);
        }
        if (getPrefix().toUpperCase().equals("MDFE.")) {
            parametros = new Parametros(TipoOBJ.MDFE);
        }
        if (getPrefix().toUpperCase().equals("NFSE.")) {
            parametros = new Parametros(TipoOBJ.NFSE);
        }
        if (getPrefix().toUpperCase().equals("CTEOS.")) {
            parametros = new Parametros(TipoOBJ.CTEOS);
        }
        try {
            // getDeclaredFields covers only fields declared directly on the concrete Parametros
            // class, not on its superclasses.
            Field[] fields = parametros.getClass().getDeclaredFields();
            for (Field f : fields) {
                f.setAccessible(true);
                if (f.isAnnotationPresent(Propriedade.class)) {
                    Propriedade propriedade = f.getAnnotation(Propriedade.class);
                    // A missing key leaves the field at whatever the Parametros constructor gave
                    // it.
                    String value = properties.getProperty(getPrefix() + propriedade.key());
                    if (value != null) {
                        if (f.getType().equals(Integer.class)) {
                            f.set(parametros, Integer.parseInt(value));
                        } else if (f.getType().equals(Boolean.class)) {
                            // Boolean.parseBoolean yields true only for "true" in any case.
                            // Anything else, such as "1" or "yes", becomes false.
                            f.set(parametros, Boolean.parseBoolean(value));
                        } else {
                            // Fields that are neither Integer nor Boolean receive the raw String,
                            // so their declared type must accept a String before any adapter runs.
                            f.set(parametros, value);
                        }
                        if (f.isAnnotationPresent(Adapter.class)) {
                            try {
                                Adapter adapter = f.getAnnotation(Adapter.class);
                                // The adapter is created through its no-arg constructor and
                                // unmarshals the value just stored in the field. That value is an
                                // already parsed Integer or Boolean, or a String.
                                Object obj = adapter.value().newInstance();
                                PropertiesAdapter prop = (PropertiesAdapter) obj;
                                f.set(parametros, prop.unmarshal(f.get(parametros)));
                            } catch (ClassCastException e) {
                                throw new IllegalArgumentException("Adaptador inválido!!");
                            }
                        }
                    }
                }
                // Accessibility is reset after every field, including fields without the
                // annotation.
                f.setAccessible(false);
            }
            return parametros;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public Properties build(Parametros obj) throws Exception {
        Properties properties = new Properties();
        try {
            Field[] fields = obj.getClass().getDeclaredFields();
            for (Field f : fields) {
                f.setAccessible(true);
                if (f.isAnnotationPresent(Propriedade.class)) {
                    Propriedade propriedade = f.getAnnotation(Propriedade.class);
                    Object value = f.get(obj);
                    if (value != null) {
                        // The plain string is written first and overwritten below by the
                        // marshalled form when an Adapter is present. Null fields produce no key
                        // at all.
                        properties.setProperty(getPrefix() + propriedade.key(), String.valueOf(value));
                        if (f.isAnnotationPresent(Adapter.class)) {
                            try {
                                Adapter adapter = f.getAnnotation(Adapter.class);
                                Object ad = adapter.value().newInstance();
                                PropertiesAdapter prop = (PropertiesAdapter) ad;
                                properties.setProperty(getPrefix() + propriedade.key(), String.valueOf(prop.marshal(value)));
                            } catch (ClassCastException e) {
                                throw new IllegalArgumentException("Adaptador inválido!!");
                            }
                        }
                    }
                }
                f.setAccessible(false);
            }
            return properties;
        } catch (Exception e) {
            throw e;
        }
    }

    public static ParametrosBuilder newInstance(String prefix) {
        // The prefix given here has the dot appended by the constructor, so callers pass "nfe",
        // not "nfe.".
        return new ParametrosBuilder(prefix);
    }

    public ParametrosBuilder(String prefix) {
        this.prefix = prefix;
        if (this.prefix != null) {
            this.prefix = this.prefix + ".";
        }
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
}
