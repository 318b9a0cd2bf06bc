package br.com.alnevan.parse;

public class ParseEnvioException extends Exception
{
    //<editor-fold defaultstate="collapsed" desc="Attributes">
    public Object obj;
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Constructors">
    public ParseEnvioException() {}

    public ParseEnvioException(String msg) { super(msg); }

    /**
     * Same shape as ParseException; thrown by the TXT envio parsers (NF-e, CT-e, CT-e OS, MDF-e,
     * NFS-e), so they can be caught apart from the other parsers.
     */
    public ParseEnvioException(String msg, Object objLido) 
    { 
        super(msg);
        // obj holds the partly read object given by the thrower. With the other constructors it
        // stays null.
        obj = objLido;
    }
}
//</editor-fold>
