/*
 * Parses a version 1.04 CT-e number-range voiding request into a Util.EnvInutilizacaoV104.
 * GetInputStream extracts the infInut element and wraps it in an inutCTe root. parse unmarshals
 * that as TInutCTe with the caller's JAXBContext and copies issuer, range, series, state, model,
 * environment and justification. The result is held in the shared instance's obj field and
 * returned or attached to the ParseException.
 */
package br.com.alnevan.parse.xml.cte.v1;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.xml.cte.factory.ParseXMLFactoryInutCTe;
import br.com.alnevan.util.cte.Util;
import br.com.alnevan.xml.cte.V104.TInutCTe;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

public class ParseXMLInutCTEv104 extends ParseXMLFactoryInutCTe {
    
    private Util.EnvInutilizacaoV104 obj = null;
    
    private String caracQuebraLinha;
    
    private static ParseXMLInutCTEv104 instance;
    
    public ParseXMLInutCTEv104(String charQuebraLinha) {
        this.caracQuebraLinha = charQuebraLinha;
    }
    
    /**
     * Lazily creates the single instance; later calls ignore their argument and return the first
     * one.
     */
    public static ParseXMLInutCTEv104 getInstance(String charQuebraLinha) {
        if (instance == null) {
            instance = new ParseXMLInutCTEv104(charQuebraLinha);
        }
        return instance;
    }
    
    /**
     * On a missing start or end tag the substring call throws, the catch keeps the empty default,
     * and parse then fails when it unmarshals an empty stream.
     */
    private InputStream GetInputStream(byte[] xml){
        String retorno = "";

        try {
            String arquivoXML = new String(xml);
            Integer inicio = arquivoXML.indexOf("<infInut ", 0);
            // Adding 10, the length of "</infInut>", makes the cut end just after the closing tag.
            // The opening search needs a space, so infInut must have an attribute.
            Integer fim = arquivoXML.indexOf("</infInut>", 0) + 10;
            retorno = "<inutCTe>" + arquivoXML.substring(inicio, fim) + "</inutCTe>";
        } catch (Exception ex) {
            
        }

        return new ByteArrayInputStream(retorno.getBytes());
    }
    
    @Override
    public Util.EnvInutilizacaoV104 parse(JAXBContext ctx, byte[] xml) throws ParseException {
        
        InputStream in = GetInputStream(xml);
        
        try {
            // A fresh object is stored on the shared instance each call, so a concurrent or later
            // call overwrites the previous one.
            obj =
                    new Util.EnvInutilizacaoV104();
            
            Unmarshaller um = ctx.createUnmarshaller();
            TInutCTe objXMLCTe = (TInutCTe)um.unmarshal(in);
            TInutCTe.InfInut objXML = objXMLCTe.getInfInut();
            obj.cnpjEmitente = objXML.getCNPJ();
         
            obj.justificativa = objXML.getXJust();
            // The two-digit year from the XML is prefixed with "20", so 15 becomes "2015".
            obj.nrAno = "20" + Short.toString(objXML.getAno());
            obj.nrIni = objXML.getNCTIni();
            obj.nrFim = objXML.getNCTFin();
            obj.nrSerie = objXML.getSerie();
            obj.nrCUF = objXML.getCUF();
            obj.nrMod = objXML.getMod();
            obj.tpAmb = objXML.getTpAmb();
            
            in.close();
            return obj;
        }
        catch (Exception ex) {
            // The stream is closed first. The ParseException keeps the message and whatever fields
            // were set before the failure. The IOException branch instead builds a prefixed
            // message, adding the cause's message when present.
            try {
                in.close();

                throw new ParseException (ex.getMessage(), obj);
            }
            catch (IOException ex1) {
                ex.printStackTrace();
                if (ex.getCause() != null) {
                    throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ CTe "
                            + ex.getMessage() + ex.getCause().getMessage());    
                }
                throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ CTe "
                        + ex.getMessage());                
            }
        }
    }
    
}
