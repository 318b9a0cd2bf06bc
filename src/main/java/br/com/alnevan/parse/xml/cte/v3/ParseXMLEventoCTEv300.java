/*
 * Reads a CTe event XML into an EventoCTE and accepts only correction letters (110110) and
 * cancellations (110111). GetInputStream isolates the infEvento element so that a JAXB context
 * built for TEvento.InfEvento alone can unmarshal it. parse then copies the key and CNPJ, and
 * reads tpEvento straight from the raw text to choose the branch. Each call replaces the obj
 * field, and getInstance returns one cached instance.
 */
package br.com.alnevan.parse.xml.cte.v3;

import br.com.alnevan.cte.evento.Elemento;
import br.com.alnevan.enumerations.TipoEventoCTE;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.xml.cte.factory.ParseXMLEventoFactoryCTe;
import br.com.alnevan.xml.cte.V200.EventoCTE;
import br.com.alnevan.xml.cte.v300.EvCCeCTe;
import br.com.alnevan.xml.cte.v300.TEvento;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

/** Classe para realizar o parse dos XML de evento do CTe
 * 
 */
public class ParseXMLEventoCTEv300 extends ParseXMLEventoFactoryCTe {
	private EventoCTE obj = null;
	
	public static ParseXMLEventoCTEv300 getInstance(){
		if (instance == null){
			instance = new ParseXMLEventoCTEv300();
		}
		return instance;
	}
	
	private static ParseXMLEventoCTEv300 instance;
	
	//Metodo para pegar o Inputstream equivalente a String infEvento do XML
	private InputStream GetInputStream(String arquivoLido){
		String retorno = "";
		try{
			String arquivoXML = arquivoLido;
			Integer inicio = arquivoXML.indexOf("<infEvento", 0);
			Integer fim = arquivoXML.indexOf("</infEvento>", 0)+12;
			retorno = arquivoXML.substring(inicio, fim).trim();
		}catch(Exception ex){ }
		return new ByteArrayInputStream(retorno.getBytes());		
	}	
	
	@Override
	public EventoCTE parse(byte[] arquivo) throws ParseException {
		try {
			obj = new EventoCTE();
			String arquivoIntegracao = new String(arquivo);
			arquivoIntegracao = arquivoIntegracao.trim();
			
			JAXBContext ctx = JAXBContext.newInstance(TEvento.InfEvento.class);

			Unmarshaller um = ctx.createUnmarshaller();
			TEvento.InfEvento objXML = (TEvento.InfEvento)um.unmarshal(GetInputStream(arquivoIntegracao));
						
			obj.setChaveAcesso(objXML.getChCTe());
			obj.setCnpj(objXML.getCNPJ());
			obj.setUsuario(null);
			
			Integer idxIni = arquivoIntegracao.indexOf("<tpEvento>");
			if(idxIni == -1){
				throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ evento: tpEvento não encontrado no XML.");
			} 
			Integer idxFim = arquivoIntegracao.indexOf("</tpEvento>");
			// The +10 skips "<tpEvento>", so "<tpEvento>110110</tpEvento>" yields "110110". Only
			// the first occurrence in the file is read.
			String tpEvento = arquivoIntegracao.substring(idxIni+10, idxFim).trim();
			
			switch(tpEvento){
			
			case "110110":
				obj.setTipoEvento(TipoEventoCTE.CARTA_CORRECAO);

				// Each correction entry becomes one Elemento. The item number is set only when
				// present, and it must fit in a short.
				for(EvCCeCTe.InfCorrecao inf : objXML.getDetEvento().getEvCCeCTe().getInfCorrecao()){
					Elemento elemento = new Elemento();
					elemento.setGrupo(inf.getGrupoAlterado());
					elemento.setCampo(inf.getCampoAlterado());
					elemento.setValor(inf.getValorAlterado());
					if (inf.getNroItemAlterado() != null) {
						elemento.setPosicao(Short.parseShort(inf.getNroItemAlterado()));
					}
					obj.getElementos().add(elemento);
				}

				break;

			case "110111":
				obj.setTipoEvento(TipoEventoCTE.CANCELAMENTO);
				obj.setJustificativaCancelamento(objXML.getDetEvento().getEvCancCTe().getXJust());

				break;

			default:
				throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ evento: tpEvento inválido encontrado no XML");
			}
		}catch (JAXBException | ParseException ex) {
			if(ex.getCause() != null){
				throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ evento " + ex.getMessage() + ex.getCause().getMessage());				
			}else{
				throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ evento " + ex.getMessage());
			}				
		}
		return obj;
	}
}
