/*
 * Parses a version 1.04 CT-e cancellation request into a Util.EnvCancelamento. GetInputStream cuts
 * the infCanc element out of the raw bytes and wraps it in a cancCTe root. parse unmarshals that
 * with the caller's JAXBContext as TCancCTe and derives issuer CNPJ, series and number from the
 * access key. Every failure surfaces as ParseException.
 */
package br.com.alnevan.parse.xml.cte.v1;

import br.com.alnevan.cte.emissao.CTe;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.xml.cte.factory.ParseXMLFactoryCancelCTe;
import br.com.alnevan.util.cte.Util;
import br.com.alnevan.xml.cte.V104.TCancCTe;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

public class ParseXMLCancelCTEv104 extends ParseXMLFactoryCancelCTe{

    private CTe obj = null;
    
    private String caracQuebraLinha;
    
    private static ParseXMLCancelCTEv104 instance;
    
    public ParseXMLCancelCTEv104(String charQuebraLinha) {
        this.caracQuebraLinha = charQuebraLinha;
    }
    
    /**
     * Lazily creates one shared instance; the line-break character given on the first call is the
     * one kept for all later callers.
     */
    public static ParseXMLCancelCTEv104 getInstance(String charQuebraLinha) {
        if (instance == null) {
            instance = new ParseXMLCancelCTEv104(charQuebraLinha);
        }
        return instance;
    }
    
    /**
     * Never throws: if either tag is missing, substring fails, the catch swallows it, and an empty
     * stream is returned, which makes the unmarshal in parse fail instead.
     */
    private InputStream GetInputStream(byte[] xml){
        String retorno = "";

        try {
            String arquivoXML = new String(xml);
            // The trailing space means the opening tag must carry at least one attribute to be
            // found.
            Integer inicio = arquivoXML.indexOf("<infCanc ", 0);
            // Adding 10, the length of "</infCanc>", moves the end index just past the closing tag
            // so the element is copied whole.
            Integer fim = arquivoXML.indexOf("</infCanc>", 0) + 10;
            retorno = "<cancCTe>" + arquivoXML.substring(inicio, fim) + "</cancCTe>";
        } catch (Exception ex) {
            
        }

        return new ByteArrayInputStream(retorno.getBytes());
    }
    
    @Override
    public Util.EnvCancelamento parse(JAXBContext ctx, byte[] xml) throws ParseException {
        
        
        InputStream in = GetInputStream(xml);
        
        try {
            Util.EnvCancelamento obj = 
                    new Util.EnvCancelamento();
            
            Unmarshaller um = ctx.createUnmarshaller();
            TCancCTe objXMLCTe = (TCancCTe)um.unmarshal(in);
            TCancCTe.InfCanc objXML = objXMLCTe.getInfCanc();
            
            String chaveAcesso = objXML.getChCTe();
            
            // Slices the access key by position: characters 6 to 19 (14 chars) become the CNPJ, 22
            // to 24 (3 chars) the series, and 25 to 33 (9 chars) the number. A key shorter than 34
            // characters throws StringIndexOutOfBoundsException, which the catch below turns into
            // ParseException.
            obj.cnpjEmitente = chaveAcesso.substring(6, 20);
            obj.nrReferente = chaveAcesso;
            obj.nrDocumento = chaveAcesso.substring(25, 34);
            obj.nrSerie = chaveAcesso.substring(22, 25);
            obj.justificativa = objXML.getXJust();
            
            // A non-empty nrRefSis overrides the access key as the reference number; null or ""
            // keeps the key.
            if (objXML.getNrRefSis() != null 
                && !objXML.getNrRefSis().isEmpty()) {
                obj.nrReferente = objXML.getNrRefSis();
            }
            
            in.close();
            return obj;
        }
        catch (Exception ex) {
            // The stream is closed before rethrowing. The first ParseException carries the raw
            // message. The IOException branch builds a prefixed message and appends the cause's
            // message when there is one.
            try {
                in.close();

                throw new ParseException (ex.getMessage(), this.obj);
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
