/*
 * Maps an SAP JCo function call to a Util.EnvInutilizacao. parse takes the emitter, the series and
 * the start and end numbers of the range from the XML_IN import structure. It takes the user and
 * justification from the XML_EXT2 import table, and the year from the system clock. Each parameter
 * is looked up once per instance and cached by its private getter. Any exception is rethrown as
 * ParseException carrying the original message plus its cause's message.
 */
package br.com.alnevan.parse.sap;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.nfe.Util;

import com.sap.mw.jco.JCO;

import java.util.Calendar;

public class ParseSAPInutlNFE
{
    //<editor-fold defaultstate="collapsed" desc="Attributes">
    private Util.EnvInutilizacao obj = null;
    private JCO.Function objSap = null;
    private JCO.Structure xmlIn;
    private JCO.Table xmlExt2;
    //</editor-fold>
    
    public ParseSAPInutlNFE() {}

    //<editor-fold defaultstate="collapsed" desc="Methods">
    public Util.EnvInutilizacao parse(JCO.Function objSap) throws ParseException
    {
        try{
            this.objSap = objSap;

            obj = new Util.EnvInutilizacao();

            //XML_IN - Dados iniciais
            obj.cnpjEmitente = getXmlIn().getString("C_CNPJ");

            // The year comes from the current date in the JVM default time zone, not from the
            // input.
            Calendar cal = Calendar.getInstance();
            int ano = cal.get(Calendar.YEAR);
            String chaveAcesso = getXmlIn().getString("ID");

            obj.nrAno = String.valueOf(ano);
            obj.nrSerie = getXmlIn().getString("SERIE");
            // The range start is the nine characters at indexes 25 to 33 of ID, while the range
            // end is taken unchanged from NNF.
            obj.nrIni = chaveAcesso.substring(25, 34);
            obj.nrFim = getXmlIn().getString("NNF");

            //XML_EXT2
            if((getXmlExt2() != null) && (!getXmlExt2().isEmpty())){
                // Only the FIELD values USUARIO and XJUST are used; other rows are skipped, and
                // repeated rows overwrite earlier values.
                getXmlExt2().firstRow();
                do{
                    if(getXmlExt2().getString("FIELD").equals("USUARIO"))
                        obj.usuario = getXmlExt2().getString("VALUE");
                    if(getXmlExt2().getString("FIELD").equals("XJUST"))
                        obj.justificativa = getXmlExt2().getString("VALUE");

                } while(getXmlExt2().nextRow());
            }
            
            return obj;
        }
        catch(Exception ex){
            if(ex.getCause() != null)
                throw new ParseException("Ocorreu um erro ao fazer o "
                         +"bind do XML para o OBJ EnvInutiliza "+ex.getMessage()+ex.getCause().getMessage());
            else
                throw new ParseException("Ocorreu um erro ao fazer o "
                         +"bind do XML para o OBJ EnvInutiliza "+ex.getMessage());
        }
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Getters & Setters">
    private JCO.Structure getXmlIn()
    {
        // A failed lookup returns null without caching it; the caller's next call on that null
        // throws NullPointerException, which parse wraps in ParseException.
        if(xmlIn == null){
            try{
               xmlIn = objSap.getImportParameterList().getStructure("XML_IN"); 
            }catch(Exception ex){
                return null;
            }
        }
        return xmlIn;
    }

    private JCO.Table getXmlExt2()
    {
        if(xmlExt2 == null){
            try{
                xmlExt2 = objSap.getImportParameterList().getTable("XML_EXT2"); 
            }catch(Exception ex){
                return null;
            }
        }
        return xmlExt2;
    }
    //</editor-fold>
}
