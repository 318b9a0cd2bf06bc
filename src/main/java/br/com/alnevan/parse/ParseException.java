/*
 * Checked exception for parse failures; the third constructor also keeps the object read so far in
 * the public obj field for callers.
 */
package br.com.alnevan.parse;

public class ParseException extends Exception
{
    //<editor-fold defaultstate="collapsed" desc="Attributes">
    public Object obj;
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Constructors">
    public ParseException() {}

    public ParseException(String msg) { super(msg); }

    public ParseException(String msg, Object objLido)
    { 
        super(msg);
        obj = objLido;
    }
}
//</editor-fold>
