/*
 * Maps an SAP JCo function call to a Util.EnvCancelamento. parse stores the function, then reads
 * the emitter, document number and series from the XML_IN import structure, and the user,
 * justification and reference from the XML_EXT2 import table. Each private getter looks its
 * parameter up once and caches it in a field. Any failure ends as a ParseException, including a
 * lookup that gives null and then a NullPointerException.
 */
package br.com.alnevan.parse.sap;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.nfe.Util;

import com.sap.mw.jco.JCO;

public class ParseSAPCancelNFE
{
    //<editor-fold defaultstate="collapsed" desc="Attributes">
    private Util.EnvCancelamento obj = null;
    private JCO.Function objSap = null;
    private JCO.Structure xmlIn = null;
    private JCO.Table xmlExt2 = null;
    //</editor-fold>

    public ParseSAPCancelNFE() {}
    
    //<editor-fold defaultstate="collapsed" desc="Methods">
    public Util.EnvCancelamento parse(JCO.Function objSap) throws ParseException
    {
        try{
            this.objSap = objSap;

            obj = new Util.EnvCancelamento();

            //XML_IN - Dados iniciais
            String chaveAcesso = getXmlIn().getString("ID");
            obj.cnpjEmitente = getXmlIn().getString("C_CNPJ");
            // The document number is the nine characters at indexes 25 to 33 of ID; an ID shorter
            // than 34 characters throws StringIndexOutOfBoundsException, which is reported as
            // ParseException.
            obj.nrDocumento = chaveAcesso.substring(25, 34);
            obj.nrSerie = getXmlIn().getString("SERIE");
            
            // XML_EXT2
            if((getXmlExt2() != null) && (!getXmlExt2().isEmpty())){
                // Rows are key/value pairs: FIELD names the entry and VALUE carries it, and a
                // later row with the same FIELD overwrites an earlier one.
                getXmlExt2().firstRow();
                do{ 
                    if(getXmlExt2().getString("FIELD").equals("USUARIO")){
                        obj.usuario = getXmlExt2().getString("VALUE");
                    }
                    
                    if(getXmlExt2().getString("FIELD").equals("XJUST")){
                        obj.justificativa = getXmlExt2().getString("VALUE");
                        // The XJUST row also supplies the reference number, taken from its DOCNUM
                        // column.
                        obj.nrReferente = getXmlExt2().getString("DOCNUM");
                    }
                }while(getXmlExt2().nextRow());
            }

            return obj;
        }
        catch(Exception ex){
            // When a cause exists, its message is appended directly after the exception's own
            // message with no separator.
            if(ex.getCause() != null)
                throw new ParseException("Ocorreu um erro ao fazer o "
                         +"bind do XML para o OBJ EnvCancelamento "+ex.getMessage()+ex.getCause().getMessage());
            else
                throw new ParseException("Ocorreu um erro ao fazer o "
                         +"bind do XML para o OBJ EnvCancelamento "+ex.getMessage());
        }
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Getters & Setters">
    private JCO.Structure getXmlIn()
    {
        // The lookup runs only while the field is null; a failed lookup returns null without
        // caching, so the next call tries again.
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
