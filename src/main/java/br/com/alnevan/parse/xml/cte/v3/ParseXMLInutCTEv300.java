/*
 * Converts a CTe number-voiding XML into a Util.EnvInutilizacaoV104. GetInputStream cuts out the
 * infInut element and wraps it in an inutCTe root. parse unmarshals that with the caller's
 * JAXBContext, which must map inutCTe to TInutCTe, and copies the CNPJ, justification, year,
 * number range, series, state, model and environment. getInstance caches one instance, whose
 * line-break argument is fixed by the first call.
 */
package br.com.alnevan.parse.xml.cte.v3;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.xml.cte.factory.ParseXMLFactoryInutCTe;
import br.com.alnevan.util.cte.Util;
import br.com.alnevan.xml.cte.v300.TInutCTe;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

public class ParseXMLInutCTEv300 extends ParseXMLFactoryInutCTe {
	private Util.EnvInutilizacaoV104 obj = null;
	
	private String caracQuebraLinha;
	
	//Construtor para a Classe publica 
	public ParseXMLInutCTEv300 (String charQuebraLinha){
		caracQuebraLinha = charQuebraLinha;
	}
	
	//Construtor para a classe singleton 
	private static ParseXMLInutCTEv300 instance;
	public static ParseXMLInutCTEv300 getInstance(String charQuebraLinha){
		if (instance == null){
			instance = new ParseXMLInutCTEv300(charQuebraLinha);
		}
		return instance;
	}
	
	/**
	 * The trailing space in "<infInut " matches the opening tag followed by attributes, and +10 is
	 * the length of "</infInut>". For example, "<infInut Id=..>..</infInut>" becomes
	 * "<inutCTe><infInut Id=..>..</infInut></inutCTe>". If a tag is missing, an empty stream is
	 * returned.
	 */
	private InputStream GetInputStream(byte[] xml){
		String retorno = "";
		try{
			String arquivoXML = new String(xml);
			Integer inicio = arquivoXML.indexOf("<infInut ", 0);
			Integer fim = arquivoXML.indexOf("</infInut>", 0)+10;
			retorno = "<inutCTe>"+arquivoXML.substring(inicio, fim)+"</inutCTe>";
		}catch(Exception ex){ }
		return new ByteArrayInputStream(retorno.getBytes());		
	}	
	
	@Override
	public Util.EnvInutilizacaoV104 parse(JAXBContext ctx,byte[] xml) throws ParseException {
		InputStream in = GetInputStream(xml);
		
		try {
			obj = new Util.EnvInutilizacaoV104();
			Unmarshaller um = ctx.createUnmarshaller();
			TInutCTe objXMLCTe = (TInutCTe)um.unmarshal(in);
			TInutCTe.InfInut objXML = objXMLCTe.getInfInut();
			obj.cnpjEmitente = objXML.getCNPJ();
			obj.justificativa = objXML.getXJust();
			// Prefixing "20" turns the two-digit year into a four-digit string.
			obj.nrAno = "20" + Short.toString(objXML.getAno());
			obj.nrIni = objXML.getNCTIni();
			obj.nrFim = objXML.getNCTFin();
			obj.nrSerie = objXML.getSerie();
			obj.nrCUF = objXML.getCUF();
			obj.nrMod = objXML.getMod();
			obj.tpAmb = objXML.getTpAmb();
			in.close();
			return obj;
		}catch(Exception ex){
			try {
				in.close();
				throw new ParseException(ex.getMessage(),obj);
			} catch (IOException ex1) {
				ex.printStackTrace();
				if (ex.getCause() != null){
					throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ CTe " + ex.getMessage() + ex.getCause().getMessage());
				}else{
					throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ CTe " + ex.getMessage());
				}				
			}
		}		
	}
}
