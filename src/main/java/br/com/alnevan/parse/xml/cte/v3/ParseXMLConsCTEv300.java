/*
 * Turns a CTe status-query XML into an EnvioConsulta tagged as a CTe. parse unmarshals the whole
 * byte array with the caller's JAXBContext, which must map the root to EnvioConsultaXML. It then
 * copies the CNPJ, document number and series. Instances come from the public constructor or from
 * getInstance, which caches one shared instance.
 */
package br.com.alnevan.parse.xml.cte.v3;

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

public class ParseXMLConsCTEv300 extends ParseXMLFactoryConsCTe {
	private EnvioConsulta obj = null;
	private String caracQuebraLinha;
	
	//Construtor para a Classe publica 
	public ParseXMLConsCTEv300 (String charQuebraLinha){
		caracQuebraLinha = charQuebraLinha;
	}
	
	//Construtor para a classe singleton 
	private static ParseXMLConsCTEv300 instance;
	/**
	 * Only the first call creates the instance. Later calls return it unchanged, whatever
	 * line-break argument they pass.
	 */
	public static ParseXMLConsCTEv300 getInstance(String charQuebraLinha){
		if (instance == null){
			instance = new ParseXMLConsCTEv300(charQuebraLinha);
		}
		return instance;
	}
			
	/**
	 * Cuts the text from "<consSitCTe " onward and wraps it in a bare consSitCTe element. If
	 * either tag is missing, the substring exception is swallowed and an empty stream is returned.
	 */
	private InputStream GetInputStream(byte[] xml){
		String retorno = "";
		try{
			String arquivoXML = new String(xml);
			Integer inicio = arquivoXML.indexOf("<consSitCTe ", 0);
			Integer fim = arquivoXML.indexOf("</consSitCTe>", 0)+10;
			retorno = "<consSitCTe>"+arquivoXML.substring(inicio, fim)+"</consSitCTe>";
		}catch(Exception ex){ }
		return new ByteArrayInputStream(retorno.getBytes());		
	}	
		
	@Override
	public EnvioConsulta parse(JAXBContext ctx,byte[] xml) throws ParseException {
		ByteArrayInputStream bais = new ByteArrayInputStream(xml);
		obj = new EnvioConsulta();
		try{
			Unmarshaller jaxb = ctx.createUnmarshaller();
			EnvioConsultaXML consulta = (EnvioConsultaXML)jaxb.unmarshal(bais);
			
			obj.setNrCnpj(consulta.getNrCnpj());
			obj.setNrDocumento(Integer.valueOf(consulta.getNrDocumento()));
			obj.setNrSerie(Short.valueOf(consulta.getNrSerie()));
			obj.setTipo(TipoOBJ.CTE);
			
			bais.close();
			return obj;
		}catch(Exception ex){
			try {
				bais.close();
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
