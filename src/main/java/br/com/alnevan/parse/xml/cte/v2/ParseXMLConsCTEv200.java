/*
 * Turns a version 2.00 consultation request into an EnvioConsulta marked as a CT-e query. parse
 * unmarshals the raw bytes into EnvioConsultaXML with the caller's JAXBContext, copies the CNPJ,
 * and parses document number and series into numeric types. getInstance returns one shared
 * instance whose obj field holds the latest result.
 */
package br.com.alnevan.parse.xml.cte.v2;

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

public class ParseXMLConsCTEv200 extends ParseXMLFactoryConsCTe {

    private EnvioConsulta obj = null;
    private String caracQuebraLinha;
    private static ParseXMLConsCTEv200 instance;

    public ParseXMLConsCTEv200(String charQuebraLinha) {
        this.caracQuebraLinha = charQuebraLinha;
    }

    /**
     * The line-break character from the first call is the only one ever stored.
     */
    public static ParseXMLConsCTEv200 getInstance(String charQuebraLinha) {
        if (instance == null) {
            instance = new ParseXMLConsCTEv200(charQuebraLinha);
        }
        return instance;
    }

    private InputStream GetInputStream(byte[] xml) {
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
        // The whole byte array is unmarshalled without trimming or cutting, so the document root
        // must be bound to EnvioConsultaXML in the context.
        ByteArrayInputStream bais = new ByteArrayInputStream(xml);

        // Created before the try, so even a failed unmarshal hands a non-null, empty EnvioConsulta
        // to the ParseException.
        obj = new EnvioConsulta();

        try {

            Unmarshaller jaxb = ctx.createUnmarshaller();

            EnvioConsultaXML consulta = (EnvioConsultaXML) jaxb.unmarshal(bais);
            obj.setNrCnpj(consulta.getNrCnpj());
            // A number that is not numeric or that overflows Integer or Short throws
            // NumberFormatException. For example, a series of "40000" exceeds Short's 32767 limit.
            // The catch rethrows it as ParseException.
            obj.setNrDocumento(Integer.valueOf(consulta.getNrDocumento()));
            obj.setNrSerie(Short.valueOf(consulta.getNrSerie()));
            obj.setTipo(TipoOBJ.CTE);

            bais.close();
            return obj;
        } catch (Exception ex) {
            // The ParseException thrown here carries the original message and the partial object.
            // The IOException branch prefixes the message and appends the cause's message if any.
            try {
                bais.close();

                throw new ParseException(ex.getMessage(), obj);
            } catch (IOException ex1) {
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
