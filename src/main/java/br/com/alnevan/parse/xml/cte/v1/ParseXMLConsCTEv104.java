/*
 * Turns a version 1.04 consultation request into an EnvioConsulta tagged as a CT-e query. parse
 * unmarshals the bytes with the caller's JAXBContext into EnvioConsultaXML, copies the CNPJ, and
 * converts document number and series to numbers. One shared instance is handed out by
 * getInstance, and its obj field holds the object being built by the latest call.
 */
package br.com.alnevan.parse.xml.cte.v1;

import br.com.alnevan.enumerations.TipoOBJ;
import br.com.alnevan.monitor.EnvioConsulta;
import br.com.alnevan.monitor.EnvioConsultaXML;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.xml.cte.factory.ParseXMLFactoryConsCTe;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

public class ParseXMLConsCTEv104 extends ParseXMLFactoryConsCTe {

    private EnvioConsulta obj = null;

    private String caracQuebraLinha;

    private static ParseXMLConsCTEv104 instance;
    
    public ParseXMLConsCTEv104(String charQuebraLinha) {
        this.caracQuebraLinha = charQuebraLinha;
    }

    /**
     * Lazily creates the shared instance; only the first caller's line-break character is stored.
     */
    public static ParseXMLConsCTEv104 getInstance(String charQuebraLinha) {
        if (instance == null) {
            instance = new ParseXMLConsCTEv104(charQuebraLinha);
        }
        return instance;
    }

    private InputStream GetInputStream(byte[] xml){
        String retorno = "";

        try {
            String arquivoXML = new String(xml);
            Integer inicio = arquivoXML.indexOf("<consSitCTe ", 0);
            Integer fim = arquivoXML.indexOf("</consSitCTe>", 0) + 10;
            retorno = "<consSitCTe>" + arquivoXML.substring(inicio, fim) + "</consSitCTe>";
        } catch (Exception ex) {

        }

        return new ByteArrayInputStream(retorno.getBytes());
    }

    @Override
    public EnvioConsulta parse(JAXBContext ctx, byte[] xml) throws ParseException {
        // The whole payload is unmarshalled as given, so its root element must map to
        // EnvioConsultaXML in the supplied context.
        ByteArrayInputStream bais = new ByteArrayInputStream(xml);

        // Replaced on every call; on failure this partly filled object is attached to the
        // ParseException.
        obj = new EnvioConsulta();

        try {

            Unmarshaller jaxb = ctx.createUnmarshaller();

            EnvioConsultaXML consulta = (EnvioConsultaXML) jaxb.unmarshal(bais);
            obj.setNrCnpj(consulta.getNrCnpj());
            // Integer.valueOf and Short.valueOf throw NumberFormatException for null, non-numeric
            // or out-of-range text (a series above 32767, for example). The catch below reports it
            // as ParseException.
            obj.setNrDocumento(Integer.valueOf(consulta.getNrDocumento()));
            obj.setNrSerie(Short.valueOf(consulta.getNrSerie()));
            obj.setTipo(TipoOBJ.CTE);

            bais.close();
            return obj;
        } catch (Exception ex) {
            // Closes the stream, then rethrows with the original message and the partial object.
            // If close throws IOException, a prefixed message is built, with the cause's message
            // appended when present.
            try {
                bais.close();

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
