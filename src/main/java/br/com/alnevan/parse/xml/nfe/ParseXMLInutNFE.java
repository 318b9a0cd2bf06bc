/*
 * Builds a Util.EnvInutilizacao from an NFe number-voiding file in either of two layouts. The
 * envInutNFeXML layout is unmarshalled whole; in the other layout only the infInut element is cut
 * out and unmarshalled. The caller must set the public in stream first, and parse reads it
 * completely, closes it and wraps any exception in a ParseException. The two checks are
 * independent, so in a file matching both, the infInut values overwrite the first ones.
 */
package br.com.alnevan.parse.xml.nfe;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xmlV110.EnvInutNFeXML;
import br.com.alnevan.xmlV110.TInutNFe;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

public class ParseXMLInutNFE {
	private Util.EnvInutilizacao obj = null;
	public InputStream in = null;
	
	//Metodo para pegar o Inputstream equivalente a String infInut do XML
	private InputStream GetInputStream(String arquivoLido){
		String retorno = "";
		try{
			String arquivoXML = new String(arquivoLido);
			Integer inicio = arquivoXML.indexOf("<infInut", 0);
			Integer fim = arquivoXML.indexOf("</infInut>", 0)+10;
			retorno = arquivoXML.substring(inicio, fim);
		}catch(Exception ex){ }
		return new ByteArrayInputStream(retorno.getBytes());		
	}	
	
	//Metodo para realizar o parse do XML
	public Util.EnvInutilizacao parse() throws ParseException {
		
		try {
			obj = new Util.EnvInutilizacao();
			String arquivoIntegracao = new String(Util.getBytesFromFile(in));
			
			if(arquivoIntegracao.indexOf("envInutNFeXML")>=0) {
				JAXBContext ctx = JAXBContext.newInstance(EnvInutNFeXML.class);
				
				Unmarshaller um = ctx.createUnmarshaller();
				//O stream original ja foi consumido na leitura acima
				EnvInutNFeXML objXML = (EnvInutNFeXML)um.unmarshal(new ByteArrayInputStream(arquivoIntegracao.getBytes()));
				
				// This layout supplies the user but not the environment, so ambiente stays unset
				// on this path.
				obj.cnpjEmitente = objXML.getCnpjEmitente(); /* CNPJ do emitente */
				obj.nrAno = objXML.getAno(); /* informar o ano da inutilização */
				obj.nrSerie = objXML.getNrSerie(); /* Número da série */
				obj.nrIni = objXML.getNrInicial(); /* Número do primeiro documento a ser inutilizado */
				obj.nrFim = objXML.getNrFinal(); /* Número do último documento a ser inutilizado */
				obj.justificativa = objXML.getJustificativa();
				obj.usuario = objXML.getUsuario();			
			}
			
			if(arquivoIntegracao.indexOf("infInut") >=0){

				JAXBContext ctx = JAXBContext.newInstance(TInutNFe.InfInut.class);
				Unmarshaller um = ctx.createUnmarshaller();
				TInutNFe.InfInut objXML = (TInutNFe.InfInut)um.unmarshal(GetInputStream(arquivoIntegracao));
				// This layout supplies the environment but no user. Its year has two digits, so
				// "20" is prefixed below.
				obj.cnpjEmitente = objXML.getCNPJ();
				obj.nrAno = "20" + objXML.getAno();
				obj.nrSerie = objXML.getSerie();
				obj.nrIni = objXML.getNNFIni();
				obj.nrFim = objXML.getNNFFin();
				obj.justificativa = objXML.getXJust();
				obj.ambiente = objXML.getTpAmb();
			}
			
			in.close();
			return obj;
		}catch(Exception ex){
			try {
				in.close();
			} catch (IOException ex1) { }
			
			if(ex.getCause() != null){
				throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ de inutilização " + ex.getMessage() + ex.getCause().getMessage());				
			} else {
				throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ de inutilização " + ex.getMessage());
			}
		}
	}
}
