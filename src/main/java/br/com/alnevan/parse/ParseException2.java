package br.com.alnevan.parse;

public class ParseException2 extends Exception
{
    //<editor-fold defaultstate="collapsed" desc="Attributes">
    public Object obj;
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Constructors">
    public ParseException2() {}

    public ParseException2(String msg) { super(msg); }

    /**
     * Same shape as ParseException; kept separate so the CTe send parser
     * (ParseTXTEnvioCTEFactory.parse) can be caught apart from the other parsers.
     */
    public ParseException2(String msg, Object objLido) 
    { 
        super(msg);
        obj = objLido;
    }
}
//</editor-fold>
