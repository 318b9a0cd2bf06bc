package br.com.alnevan.parse.xml.nfe;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xmlV110.TCancNFe;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

/** Classe para realizar o parse dos XML de cancelamento recebido na pasta de entrada
 * 
 */
public class ParseXMLCancelNFE {
	private Util.EnvCancelamento obj = null;
	/**
	 * Must be set by the caller before parse(); it is read to the end and closed on both success
	 * and failure.
	 */
	public InputStream in = null;
	
	//Metodo para pegar o Inputstream equivalente a String InfCanc do XML
	private InputStream GetInputStream(String arquivoLido){
		String retorno = "";
		try{
			String arquivoXML = arquivoLido;
			Integer inicio = arquivoXML.indexOf("<infCanc", 0);
			Integer fim = arquivoXML.indexOf("</infCanc>", 0)+10;
			retorno = arquivoXML.substring(inicio, fim).trim();
		}catch(Exception ex){ }
		return new ByteArrayInputStream(retorno.getBytes());		
	}	
	
	//Metodo para realizar o parse do XML
	public Util.EnvCancelamento parse() throws ParseException {
		
		try {
			obj = new Util.EnvCancelamento();
			String arquivoIntegracao = new String(Util.getBytesFromFile(in));
			arquivoIntegracao = arquivoIntegracao.trim();

			// The check "cancNFe" is case sensitive, so "envCancNFeXML" does not also match it.
			if(arquivoIntegracao.indexOf("envCancNFeXML")>=0) {
				// Each offset is the length of its opening tag, e.g. 15 for "<cnpj_emitente>". A
				// missing tag gives indexOf -1, so substring starts at the wrong place or throws.
				Integer idxInicial = arquivoIntegracao.indexOf("<cnpj_emitente>")+15; /* CNPJ do emitente */
				Integer idxFinal = arquivoIntegracao.indexOf("</cnpj_emitente>");
				String cnpjEmitente = arquivoIntegracao.substring(idxInicial, idxFinal);
				
				Integer idxInicial2 = arquivoIntegracao.indexOf("<nrrefsis>")+10;
				Integer idxFinal2 = arquivoIntegracao.indexOf("</nrrefsis>");
				String nrrefsis = arquivoIntegracao.substring(idxInicial2, idxFinal2);			
				
				Integer idxInicial3 = arquivoIntegracao.indexOf("<nr_documento>")+14;
				Integer idxFinal3 = arquivoIntegracao.indexOf("</nr_documento>");
				String nr_documento = arquivoIntegracao.substring(idxInicial3, idxFinal3);			
				
				Integer idxInicial4 = arquivoIntegracao.indexOf("<nr_serie>")+10;
				Integer idxFinal4 = arquivoIntegracao.indexOf("</nr_serie>");
				String nr_serie = arquivoIntegracao.substring(idxInicial4, idxFinal4);									

				Integer idxInicial5 = arquivoIntegracao.indexOf("<justificativa>")+15;
				Integer idxFinal5 = arquivoIntegracao.indexOf("</justificativa>");
				String justificativa = arquivoIntegracao.substring(idxInicial5, idxFinal5);									
				
				Integer idxInicial6 = arquivoIntegracao.indexOf("<usuario>")+9;
				Integer idxFinal6 = arquivoIntegracao.indexOf("</usuario>");
				String usuario = arquivoIntegracao.substring(idxInicial6, idxFinal6);									
				
				obj.cnpjEmitente = cnpjEmitente;			
				obj.nrReferente = nrrefsis; /* Numero da nota usado para o sistema */
				obj.nrDocumento = nr_documento; /* Numero do documento do cancelamento */			
				obj.nrSerie = nr_serie;					
				obj.justificativa = justificativa;
				obj.usuario = usuario;			
			}

			//Arquivo de cancelamento no layout cancNFe: dados extraidos da chave de acesso
			if(arquivoIntegracao.indexOf("cancNFe") >=0){

				JAXBContext ctx = JAXBContext.newInstance(TCancNFe.InfCanc.class);
				Unmarshaller um = ctx.createUnmarshaller();
				TCancNFe.InfCanc objXML = (TCancNFe.InfCanc)um.unmarshal(GetInputStream(arquivoIntegracao));
				
				String chaveAcesso = objXML.getChNFe();
				// Fixed positions in the 44-digit access key: characters 6 to 19 are the CNPJ, 22
				// to 24 the 3-digit series and 25 to 33 the 9-digit number.
				String cnpjEmitente = chaveAcesso.substring(6,20);
				String nrSerie = chaveAcesso.substring(22,25);
				String nrDocumento = chaveAcesso.substring(25,34);
				
				obj.cnpjEmitente = cnpjEmitente;
				obj.nrReferente = chaveAcesso;
				obj.nrDocumento = nrDocumento;
				obj.nrSerie = nrSerie;
				obj.justificativa = objXML.getXJust();
			}

			in.close();
			return obj;
		}catch(Exception ex){
			try {
				in.close();
			} catch (IOException ex1) { }
			
			if(ex.getCause() != null){
				throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ de cancelamento " + ex.getMessage() + ex.getCause().getMessage());				
			} else {
				throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ de cancelamento " + ex.getMessage());
			}
		}
	}
}
