/*
 * Parses a version 2.00 CT-e number-range voiding request into a Util.EnvInutilizacaoV104, the
 * same result type the 1.04 parser uses. GetInputStream isolates infInut under an inutCTe root.
 * parse unmarshals it as the 2.00 TInutCTe with the caller's JAXBContext and copies each range and
 * identification field. The object built is kept in the singleton's obj field and is returned or
 * attached to the ParseException.
 */
package br.com.alnevan.parse.xml.cte.v2;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.xml.cte.factory.ParseXMLFactoryInutCTe;
import br.com.alnevan.util.cte.Util;
import br.com.alnevan.xml.cte.V200.TInutCTe;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

public class ParseXMLInutCTEv200 extends ParseXMLFactoryInutCTe {

    private Util.EnvInutilizacaoV104 obj = null;
    private String caracQuebraLinha;
    private static ParseXMLInutCTEv200 instance;

    public ParseXMLInutCTEv200(String charQuebraLinha) {
        this.caracQuebraLinha = charQuebraLinha;
    }

    /**
     * Only the first caller's line-break character is kept; later calls share that instance.
     */
    public static ParseXMLInutCTEv200 getInstance(String charQuebraLinha) {
        if (instance == null) {
            instance = new ParseXMLInutCTEv200(charQuebraLinha);
        }
        return instance;
    }

    /**
     * Returns an empty stream when infInut cannot be located, because the substring exception is
     * swallowed. The unmarshal in parse then fails with a JAXB error.
     */
    private InputStream GetInputStream(byte[] xml) {
        String retorno = "";

        try {
            String arquivoXML = new String(xml);
            Integer inicio = arquivoXML.indexOf("<infInut ", 0);
            // Adding 10, the length of "</infInut>", includes the closing tag. The space in the
            // search string requires the opening tag to have attributes.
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
            // Assigned to the shared field so a failure below can still hand the partly filled
            // object to the exception.
            obj
                    = new Util.EnvInutilizacaoV104();

            Unmarshaller um = ctx.createUnmarshaller();
            TInutCTe objXMLCTe = (TInutCTe) um.unmarshal(in);
            TInutCTe.InfInut objXML = objXMLCTe.getInfInut();
            obj.cnpjEmitente = objXML.getCNPJ();

            obj.justificativa = objXML.getXJust();
            // Builds a four-digit year from the two-digit one: 18 becomes "2018".
            obj.nrAno = "20" + Short.toString(objXML.getAno());
            obj.nrIni = objXML.getNCTIni();
            obj.nrFim = objXML.getNCTFin();
            obj.nrSerie = objXML.getSerie();
            obj.nrCUF = objXML.getCUF();
            obj.nrMod = objXML.getMod();
            obj.tpAmb = objXML.getTpAmb();

            in.close();
            return obj;
        } catch (Exception ex) {
            // After closing the stream, the ParseException keeps the original message and the
            // partial object. An IOException on close instead leads to a prefixed message, with
            // the cause's message appended when present.
            try {
                in.close();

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
