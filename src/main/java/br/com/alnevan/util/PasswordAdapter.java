package br.com.alnevan.util;

/**
 * Adapter of the stored passwords. The cipher behind them is not part of this code, so the
 * configured text is handed on unchanged in both directions.
 */
public class PasswordAdapter implements PropertiesAdapter {

    @Override
    public Object unmarshal(Object value) throws Exception {
        // The text read from the file is returned as it is; no decoding takes place here.
        return value;
    }

    @Override
    public Object marshal(Object value) throws Exception {
        return value;
    }
}
