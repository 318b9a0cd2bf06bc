package br.com.alnevan.util.cte;

import br.com.alnevan.cte.admin.WSAdmin;
import br.com.alnevan.cte.averbacao.StatusAverbacao;
import br.com.alnevan.cte.emissao.AmbienteSistema;
import br.com.alnevan.cte.emissao.CRT;
import br.com.alnevan.cte.emissao.EscolhaSN;
import br.com.alnevan.cte.emissao.FormaPagamento;
import br.com.alnevan.cte.emissao.IndicadorNegociavel;
import br.com.alnevan.cte.emissao.ResponsavelPagamento;
import br.com.alnevan.cte.emissao.StatusCancelamento;
import br.com.alnevan.cte.emissao.StatusConsultaEnvio;
import br.com.alnevan.cte.emissao.StatusEnvio;
import br.com.alnevan.cte.emissao.StatusInutilizacao;
import br.com.alnevan.cte.emissao.TipoCarroceria;
import br.com.alnevan.cte.emissao.TipoClasseTarifa;
import br.com.alnevan.cte.emissao.TipoConhecimento;
import br.com.alnevan.cte.emissao.TipoDirecaoViagem;
import br.com.alnevan.cte.emissao.TipoDocumentoNF;
import br.com.alnevan.cte.emissao.TipoDocumentoOutro;
import br.com.alnevan.cte.emissao.TipoDocumentoPapel;
import br.com.alnevan.cte.emissao.TipoICMSTomador;
import br.com.alnevan.cte.emissao.TipoManuseioCarga;
import br.com.alnevan.cte.emissao.TipoModal;
import br.com.alnevan.cte.emissao.TipoNavegacao;
import br.com.alnevan.cte.emissao.TipoPeriodo;
import br.com.alnevan.cte.emissao.TipoPropriedade;
import br.com.alnevan.cte.emissao.TipoProprietario;
import br.com.alnevan.cte.emissao.TipoRodado;
import br.com.alnevan.cte.emissao.TipoServico;
import br.com.alnevan.cte.emissao.TipoTomador;
import br.com.alnevan.cte.emissao.TipoUnidadeCarga;
import br.com.alnevan.cte.emissao.TipoUnidadeTransporte;
import br.com.alnevan.cte.emissao.TipoVeiculo;
import br.com.alnevan.cte.emissao.UnidadeMedida;
import br.com.alnevan.cte.emissao.UnidadeProdutoPerigoso;
import br.com.alnevan.cte.evento.StatusEvento;
import br.com.alnevan.cteos.emissao.StatusConsulta;
import br.com.alnevan.parse.ParseException;

import com.sun.org.apache.xerces.internal.jaxp.datatype.XMLGregorianCalendarImpl;

import java.io.File;
import java.io.FilenameFilter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.XMLGregorianCalendar;

public class Util {

	public static String FMTYYYYMMDD = "yyyyMMdd";
	public static String FMTYYYYMMDDhhmmss = "yyyyMMddHHmmss";

	public static int ST_FMT_ZERO_DECIMAIS = 0;
	public static int ST_FMT_DOIS_DECIMAIS = 2;
	public static int ST_FMT_TRES_DECIMAIS = 3;	
	public static int ST_FMT_QUATRO_DECIMAIS = 4;

	public static class EnvCancelamento {
		public String cnpjEmitente;
		public String nrReferente;
		public String nrDocumento;
		public String nrSerie;
		public String justificativa;
		public String usuario;
	}

	public static class EnvInutilizacaoV104 extends EnvInutilizacao {
		public String nrCUF;
		public String nrMod;
		public String tpAmb;
	}

	public static class EnvInutilizacao {
		public String cnpjEmitente;
		public String nrAno;
		public String nrSerie;
		public String nrIni;
		public String nrFim;
		
		public String justificativa;
		public String usuario;
		
	}

	
	/**
	 * Throws if the name has no dot, because lastIndexOf returns -1 and substring rejects it.
	 */
	public static String RetornaNomeSemExtensao(String nomeFile){
		return nomeFile.substring(0,nomeFile.lastIndexOf("."));
	}
	
	/**
	 * Logging failures are swallowed so a log error never interrupts the caller's send flow.
	 */
	public static void GeraLogEnvioCTE(WSAdmin portWSAdmin,String nrCnpj, Integer nrDocumentoFiscal, Short nrSerie, String nrReferencia, String msg){
		try {
			portWSAdmin.geraLogErroEnvio(nrCnpj, nrDocumentoFiscal, nrSerie, nrReferencia, msg);
		} catch (Exception ex){}
	}
	
	public static Integer StringToInteger(String txt){
		try {
			return Integer.parseInt(txt);
		} catch (NumberFormatException e){
			return null;
		}
	}
	
	public static Short StringToShort(String txt){
		try {
			return Short.parseShort(txt);
		} catch (NumberFormatException e){
			return null;
		}
	}

	public static Byte StringToByte(String txt){
		try {
			return Byte.parseByte(txt);
		} catch (NumberFormatException e){
			return null;
		}
	}
	
	/**
	 * Returns null for a null input instead of propagating the exception.
	 */
	public static String IntegerToString(Integer num){
		try {
			return num.toString();
		} catch (NullPointerException e){
			return null;
		}
	}	
	
	public static String retiraCaracteres(String str) {
	
	    if (str != null) {
	        // Each entry is compared against a single character, so multi-character entries such
	        // as "#13" can never match; strTrocada must keep the same length and order as this
	        // array, since lookup is by shared index.
	        String[] strAcentuada = 
	        		{ 	"ç", "Ç", "á", "Á", "ã", "Ã", "é", "É", "í", "Í", "ó", "Ó", "ô", "Ô", 
	        			"õ", "Õ", "ú", "Ú", "º", "&", "#13", "ê", "Ê", "§", "ª", "Â", "Ä", "Ü",
	        			"´", "°", "¿", "â", "Ø", "`", "À", "Ñ", "ñ", "à", "€", "µ", "Å", "‡", "–",
	        			"¦", "ù", "Ù", "¯", "²", "³"
	        		};
	        List lsAcentuada = Arrays.asList(strAcentuada);
	
	        // substitutos na mesma posicao de strAcentuada
	        String[] strTrocada = 
	        		{ 	"c", "C", "a", "A", "a", "A", "e", "E", "i", "I", "o", "O", "o", "O", 
	        			"o", "O", "u", "U", ".", " ", " ", "e", "E", " ", " ", "A", "A", "U", " ",
	        			" ", " ", "a", "d", " ", "A", "N", "n", "a", " ", " ", "I", " ", " ", " ",
	        			"u", "U", " ", "2", "3"
	        		};
	        List lsTrocada = Arrays.asList(strTrocada);
	        String words = str;
	        for (int i = 0; i < words.length(); i++) {
	            char letra = words.charAt(i);
	            String sLetra = String.valueOf(letra);
	            if ( lsAcentuada.indexOf(sLetra) != -1 ) {
	                // The replacement can be longer than one char (never here) or equal length;
	                // each match rebuilds the string in place, so later indexes stay aligned only
	                // because every substitute in strTrocada is exactly one character.
	                words = words.substring(0, i) + lsTrocada.get(lsAcentuada.indexOf(sLetra)) + words.substring(i + 1, words.length());
	            }
	        }
	        return words.trim();
	    } else {
        	return str;
	    }
	}
	
	/**
	 * Parses a 14-character yyyyMMddHHmmss string; null or blank returns null, any other length or
	 * non-numeric part raises ParseException.
	 */
	public static XMLGregorianCalendar StringToDateTime(String txt) throws ParseException{
		/* valor - Formato YYYYMMDDHH24MISS */
		
		XMLGregorianCalendar cal = null;
		if ((txt == null) || (txt.trim().equals("")))
			return cal;
		try {
			if (txt.length() != 14)
				throw new ParseException("A data e hora informada está incorreta. Valor = " + txt);
			
			cal = XMLGregorianCalendarImpl.createDateTime( 
							Integer.parseInt(txt.substring(0, 4)), 
							Integer.parseInt(txt.substring(4, 6)), 
							Integer.parseInt(txt.substring(6, 8)), 
							Integer.parseInt(txt.substring(8,10)), 
							Integer.parseInt(txt.substring(10,12)), 
							Integer.parseInt(txt.substring(12,14)));
		} catch (Exception e){
			throw new ParseException("A data e hora informada está incorreta. Valor = " + txt);
		}
		return cal;
	}
	
	/**
	 * Parses an 8-character yyyyMMdd string into a date with time set to 00:00:00 and no timezone;
	 * null or blank returns null.
	 */
	public static XMLGregorianCalendar StringToDate(String txt) throws ParseException{
		/* valor - Formato YYYYMMDD */
		
		XMLGregorianCalendar cal = null;
		
		if ((txt == null) || (txt.trim().equals("")))
			return cal;
		try {
			if (txt.length() != 8)
				throw new ParseException("A data informada está incorreta. Valor = " + txt);
			
			cal = XMLGregorianCalendarImpl.createDate( 
							Integer.parseInt(txt.substring(0, 4)), 
							Integer.parseInt(txt.substring(4, 6)), 
							Integer.parseInt(txt.substring(6, 8)), DatatypeConstants.FIELD_UNDEFINED);
			// Time fields are set explicitly so the value carries midnight rather than leaving the
			// time undefined.
			cal.setTime( 0, 0, 0);
		} catch (Exception e){
			throw new ParseException("A data informada está incorreta. Valor = " + txt);
		}
		return cal;
	}
	
	public static Double StringToDouble(String txt, int casasDecimais) throws ParseException {
		Double ret = null;
		if ((txt == null) || (txt.trim().equals("")))
			return ret;
		try {
			String aux = txt.trim();
			// Length is taken after trimming so surrounding spaces do not shift the decimal point.
			int tam = txt.trim().length();
			
			// Treats txt as a digit string with an implied decimal point: "12345" with 2 decimals
			// becomes "123.45"; "5" with 2 decimals is padded to "0.05".
			if (tam <= casasDecimais) 
				aux = "0." + preencheZeroEsquerda(aux, casasDecimais);
			else
				aux = aux.substring(0,tam-casasDecimais) + "." + aux.substring(tam-casasDecimais, tam);
			
			return Double.parseDouble(aux); 
					
		} catch (NumberFormatException e){
			throw new ParseException("O valor " + txt + " informado está incorreto.");
		}
	} 
	
	public static Float StringToFloat(String txt, int casasDecimais) throws ParseException {
		Float ret = null;
		
		if ((txt == null) || (txt.trim().equals("")))
			return ret;
		try {
			String aux = txt.trim();
			int tam = txt.trim().length();
			
			// Same implied-decimal rule as StringToDouble: "123" with 3 decimals gives "0.123",
			// "1500" with 2 gives "15.00".
			if (tam <= casasDecimais) 
				aux = "0." + preencheZeroEsquerda(aux, casasDecimais);
			else
				aux = aux.substring(0,tam-casasDecimais) + "." + aux.substring(tam-casasDecimais, tam);
			
			return Float.parseFloat(aux); 
					
		} catch (NumberFormatException e){
			throw new ParseException("O valor " + txt + " informado está incorreto.");
		}
	} 	
		
	/**
	 * Calls a no-argument getValue on the enum by reflection; returns null if the enum has no such
	 * method, it is not an Integer, or e is null.
	 */
	public static Integer enumToInteger(Enum e) {
		try {
			Class<?> classe = Class.forName(e.getClass().getName());
			Class<?>[] Parametros = null;
			Method metodo = classe.getMethod("getValue", Parametros);
			Object valorEnum = metodo.invoke(e, (Object[]) Parametros);
			return (Integer) valorEnum;
		} catch (Exception ex) {
			return null;
		}			
	}
	
	/**
	 * Same reflective getValue call as enumToInteger, but expects a String result; any failure
	 * yields null.
	 */
	public static String enumToString(Enum e) {
		try {
			Class<?> classe = Class.forName(e.getClass().getName());
			Class<?>[] Parametros = null;
			Method metodo = classe.getMethod("getValue", Parametros);
			Object valorEnum = metodo.invoke(e, (Object[]) Parametros);
			return (String) valorEnum;
		} catch (Exception ex) {
			return null;
		}		
	}
	
	public static FormaPagamento valueToFormaPagamento(String valor) {
		if ((valor == null) || (valor.trim().equals(""))) 
			return null;
		try {
			switch (Integer.parseInt(valor)) {
				case 0 : return FormaPagamento.PAGO;
				case 1 : return FormaPagamento.A_PAGAR;
				case 2 : return FormaPagamento.OUTROS;
				default : return null;
			}				
		} catch (Exception e) {
			return null;
		}
	}
	
	public static TipoConhecimento valueToTipoConhecimento(String valor) {
		if ((valor == null) || (valor.trim().equals(""))) 
			return null;
		try {
			switch (Integer.parseInt(valor)) {
				case 0 : return TipoConhecimento.NORMAL;
				case 1 : return TipoConhecimento.COMPLEMENTO_VALOR;
				case 2 : return TipoConhecimento.ANULACAO_VALORES;
				case 3 : return TipoConhecimento.SUBSTITUTO;
				default : return null;
			}				
		} catch (Exception e) {
			return null;
		}		
	}
	
	public static TipoDocumentoOutro valueToTipoDocumentoOutro(String valor) {
		if ((valor == null) || (valor.trim().equals(""))) 
			return null;
		try {				
			switch (Integer.parseInt(valor)) {
				case 0 : return TipoDocumentoOutro.DECLARACAO;
				case 10: return TipoDocumentoOutro.DUTOVIARIO;
				case 99: return TipoDocumentoOutro.OUTROS;
				default : return null;
			}				
		} catch (Exception e) {
			return null;
		}			
	}
	
	public static TipoServico valueToTipoServico(String valor) {
		if ((valor == null) || (valor.trim().equals(""))) 
			return null;
		try {
			switch (Integer.parseInt(valor)) {
				case 0 : return TipoServico.NORMAL;
				case 1 : return TipoServico.SUBCONTRATACAO;
				case 2 : return TipoServico.REDESPACHO;
				case 3 : return TipoServico.REDESPACHO_INTERMEDIARIO;
				case 4 : return TipoServico.MULTIMODAL;
				default : return null;
			}				
		} catch (Exception e) {
			return null;
		}		
	}
	
	public static CRT valueToCRT(String valor) {
		if ((valor == null) || (valor.trim().equals(""))) 
			return null;
		try {
			switch (Integer.parseInt(valor)) {
				case 1 : return CRT.SIMPLES_NACIONAL;
				case 2 : return CRT.SIMPLES_NACIONAL_EXCESSO;
				case 3 : return CRT.REGIME_NORMAL;
				case 4 : return CRT.SIMPLES_NACIONAL_MEI;
				default : return null;
			}				
		} catch (Exception e) {
			return null;
		}						
	}
	
	public static TipoTomador valueToTipoTomador(String valor) {
		if ((valor == null) || (valor.trim().equals(""))) 
			return null;
		try {
			switch (Integer.parseInt(valor)) {
				case 0 : return TipoTomador.REMETENTE;
				case 1 : return TipoTomador.EXPEDIDOR;
				case 2 : return TipoTomador.RECEBEDOR;
				case 3 : return TipoTomador.DESTINATARIO;
				case 4 : return TipoTomador.OUTROS;
				default : return null;
			}				
		} catch (Exception e) {
			return null;
		}						
	}
	
	// M3, KG, TON, UNIDADE, LITROS, MMBTU
	public static UnidadeMedida valueToUnidadeMedida(String valor) {
		if ((valor == null) || (valor.trim().equals(""))) 
			return null;
		
		if (valor.equals("00"))
			return UnidadeMedida.M_3;
		if (valor.equals("01"))
			return UnidadeMedida.KG;
		if (valor.equals("02"))
			return UnidadeMedida.TON;				
		if (valor.equals("03"))
			return UnidadeMedida.UNIDADE;				
		if (valor.equals("04"))
			return UnidadeMedida.LITROS;
		if (valor.equals("05"))
			return UnidadeMedida.MMBTU;	
		
		return null;		
	}
	
	public static UnidadeProdutoPerigoso valueToUnidadeProdutoPerigoso(String valor) {
		if ((valor == null) || (valor.trim().equals("")))
			return null;
		
		// Compared as raw strings, so values with surrounding spaces return null.
		switch (valor) {
			case "1" : return UnidadeProdutoPerigoso.KG;
			case "2" : return UnidadeProdutoPerigoso.KG_G;
			case "3" : return UnidadeProdutoPerigoso.LITROS;
			case "4" : return  UnidadeProdutoPerigoso.TI;
			case "5" : return  UnidadeProdutoPerigoso.UN;
			default  : return null;
		}
	}
	
	public static ResponsavelPagamento valueToResponsavelPagamento(String valor) {
	    if ((valor == null) || (valor.trim().equals(""))) 
			return null;
	    
	    try {
	    	switch (Integer.parseInt(valor)) {
	    		case 0 : return ResponsavelPagamento.REMETENTE;
	    		case 1 : return ResponsavelPagamento.EXPEDIDOR;
	    		case 2 : return ResponsavelPagamento.RECEBEDOR;
	    		case 3 : return ResponsavelPagamento.DESTINATARIO;
	    		case 4 : return ResponsavelPagamento.EMITENTE;
	    		case 5 : return ResponsavelPagamento.TOMADOR;
	    		default : return null;		
	    	}
	    } catch (Exception e) {
	    	return null;
	    }
	}
	
	public static TipoPeriodo valueToTipoPeriodoData(String valor) { 
		if ((valor == null) || (valor.trim().equals(""))) 
			return null;
		
		try {
			switch (Integer.parseInt(valor)) {
				case 0: return TipoPeriodo.SEM_DATA;
				case 1: return TipoPeriodo.NA_DATA;
				case 2: return TipoPeriodo.ATE_DATA;
				case 3: return TipoPeriodo.A_PARTIR_DATA;
				case 4: return TipoPeriodo.NO_PERIODO;
				default : return null;	
			}
		} catch (Exception e) {
			return null;
		}						
	}
	
	public static TipoPeriodo valueToTipoPeriodoHora(String valor) { 
		if ((valor == null) || (valor.trim().equals(""))) 
			return null;
		
		try {
			switch (Integer.parseInt(valor)) {
				case 0 : return TipoPeriodo.SEM_HORA;
				case 1 : return TipoPeriodo.NO_HORARIO;
				case 2 : return TipoPeriodo.ATE_HORARIO;
				case 3 : return TipoPeriodo.A_PARTIR_HORARIO;
				case 4 : return TipoPeriodo.NO_INTERVALO;
				default : return null;
			}
		} catch (Exception e) {
			return null;
		}		
	}
	
	public static TipoDocumentoPapel valueToTipoDocumento(String valor) {
		if ((valor == null) || (valor.trim().equals(""))) 
			return null;
		
		try {
			switch (Integer.parseInt(valor)) {
				case 0 : return TipoDocumentoPapel.CTRC;
				case 1 : return TipoDocumentoPapel.CTAC;
				case 2 : return TipoDocumentoPapel.ACT;
				case 3 : return TipoDocumentoPapel.NF_MOD_7;
				case 4 : return TipoDocumentoPapel.NF_MOD_27;
				case 5 : return TipoDocumentoPapel.CONHECIMENTO_AEREO_NAC;
				case 6 : return TipoDocumentoPapel.CTMC;
				case 7 : return TipoDocumentoPapel.ATRE;
				case 8 : return TipoDocumentoPapel.DTA;
				case 9 : return TipoDocumentoPapel.CONHECIMENTO_AEREO_INT;
				case 10 : return TipoDocumentoPapel.CONHECIMENTO_CARTA_INT;
				case 11 : return TipoDocumentoPapel.CONHECIMENTO_AVULSO;
				case 12 : return TipoDocumentoPapel.TIF;
				case 13 : return TipoDocumentoPapel.OUTROS;
				default : return null;
			}
		} catch (Exception e) {
			return null;
		}				
	}
	
	public static AmbienteSistema valueToAmbienteSistema(String valor) {
		if ((valor == null) || (valor.trim().equals(""))) 
			return null;
		
		try {
			switch (Integer.parseInt(valor)) {
				case 1 : return AmbienteSistema.PRODUCAO;
				case 2 : return AmbienteSistema.HOMOLOGACAO;
				default : return null;
			}				
		} catch (Exception e) {
			return null;
		}		
	}
	
	public static TipoModal valueToTipoModal(String valor) {
	    if ((valor == null) || (valor.trim().equals(""))) 
			return null;
	    
	    try {
	    	switch (Integer.parseInt(valor)) {
	    		case 0 : return TipoModal.RODOVIARIO;
	    		case 1 : return TipoModal.AEREO;
	    		case 2 : return TipoModal.AQUAVIARIO;
	    		case 3 : return TipoModal.FERROVIARIO;
	    		case 4 : return TipoModal.DUTOVIARIO;
	    		case 5 : return TipoModal.MULTIMODAL;
	    		default : return null;
	    	}
	    } catch (Exception e) {
	    	return null;
	    }
	}
	
	/**
	 * Same TipoModal values as valueToTipoModal but with codes shifted by one, starting at 1.
	 */
	public static TipoModal valueToTipoModalSefaz(String valor) {
	    if ((valor == null) || (valor.trim().equals(""))) 
			return null;
	    
	    try {
	    	switch (Integer.parseInt(valor)) {
    		case 1 : return TipoModal.RODOVIARIO;
    		case 2 : return TipoModal.AEREO;
    		case 3 : return TipoModal.AQUAVIARIO;
    		case 4 : return TipoModal.FERROVIARIO;
    		case 5 : return TipoModal.DUTOVIARIO;
    		case 6 : return TipoModal.MULTIMODAL;
	    		default : return null;
	    	}
	    } catch (Exception e) {
	    	return null;
	    }
	}
	
	public static TipoDocumentoNF valueToTipoDocNF(String valor) {
		if ((valor == null) || (valor.trim().equals(""))) 
			return null;
		
		try {
			switch (Integer.parseInt(valor)) {
				case 1 : return TipoDocumentoNF.NF_1_A_AVULSA;
				case 4 : return TipoDocumentoNF.NF_PRODUTOR;
				default : return null;
			}
		} catch (Exception e) {
			return null;
		}		
	}	

	public static TipoVeiculo valueToTipoVeiculo(String valor) {
		if ((valor == null) || (valor.trim().equals(""))) 
			return null;
		
		try {
			switch (Integer.parseInt(valor)) {
				case 0 : return TipoVeiculo.TRACAO;
				case 1 : return TipoVeiculo.REBOQUE;
				default : return null;
			}				
		} catch (Exception e) {
			return null;
		}		
	}
	
	public static TipoRodado valueToTipoRodado(String valor) {
	    if ((valor == null) || (valor.trim().equals(""))) 
			return null;
	    
	    try {
	    	switch (Integer.parseInt(valor)) {
	    		case 0 : return TipoRodado.NAO_APLICAVEL;
	    		case 1 : return TipoRodado.TRUCK;
	    		case 2 : return TipoRodado.TOCO;
	    		case 3 : return TipoRodado.CAVALO_MECANICO;
	    		case 4 : return TipoRodado.VAN;
	    		case 5 : return TipoRodado.UTILITARIO;
	    		case 6 : return TipoRodado.OUTROS;
	    		default : return null;
	    	}
	    } catch (Exception e) {
	    	return null;
	    }
	}
	
	public static TipoCarroceria valueToTipoCarroceria(String valor) {
	    if ((valor == null) || (valor.trim().equals(""))) 
			return null;
	    
	    try {
	    	switch (Integer.parseInt(valor)) {
	    		case 0 : return TipoCarroceria.NAO_APLICAVEL;
	    		case 1 : return TipoCarroceria.ABERTA;
	    		case 2 : return TipoCarroceria.BAU;
	    		case 3 : return TipoCarroceria.GRANELERA;
	    		case 4 : return TipoCarroceria.PORTA_CONTAINER;
	    		case 5 : return TipoCarroceria.SIDER;
	    		default : return null;
	    	}
	    } catch (Exception e) {
	    	return null;
	    }
	}
	
	public static TipoPropriedade valueToTipoPropriedade(String valor) {
		if ((valor == null) || (valor.trim().equals(""))) 
			return null;
		
		try {		
			if (valor.trim().equals("P"))  
				return TipoPropriedade.PROPRIO;

			if (valor.trim().equals("T")) 
				return TipoPropriedade.TERCEIRO;
	
			return null;
		} catch (Exception e) {
			return null;
		}		
	}
	
	public static TipoProprietario valueToTipoProprietario(String valor) {
		if ((valor == null) || (valor.trim().equals(""))) 
			return null;
		
		try {
			if (valor.trim().equals("0")) 
				return TipoProprietario.TAC_AGREGADO;
			
			if (valor.trim().equals("1")) 
				return TipoProprietario.TAC_INDEPENDENTE; 
			
			if (valor.trim().equals("2")) 
				return TipoProprietario.OUTROS;	
			
			return null;
			} catch (Exception e) {
			return null;
		}		
	}
	
	public static TipoClasseTarifa valueToTipoClasseTarifa(String valor) {
		if ((valor == null) || (valor.trim().equals(""))) 
			return null;
		
		try {
			if (valor.trim().equals("M")) 
				return TipoClasseTarifa.TARIFA_MINIMA;
		
			if (valor.trim().equals("G")) 
				return TipoClasseTarifa.TARIFA_GERAL;
		
			if (valor.trim().equals("E")) 
				return TipoClasseTarifa.TARIFA_ESPECIFICA;
		
			return null;
		} catch (Exception e) {
			return null;
		}		
	}
	
	public static TipoDirecaoViagem valueToTipoDirecaoViagem(String valor) {
	    if ((valor == null) || (valor.trim().equals(""))) 
			return null;
	    
	    try {
		    if (valor.trim().equals("N")) 
		    	return TipoDirecaoViagem.NORTE;
		    
		    if (valor.trim().equals("L")) 
		    	return TipoDirecaoViagem.LESTE;
		    
		    if (valor.trim().equals("S")) 
		    	return TipoDirecaoViagem.SUL;
		    
		    if (valor.trim().equals("O")) 
		    	return TipoDirecaoViagem.OESTE;
		    
		    return null;
	    } catch (Exception e) {
	    	return null;
	    }
	}
	
	/**
	 * Code 0 maps to INTERIOR and code 1 to CABOTAGEM.
	 */
	public static TipoNavegacao valueToTipoNavegacao(String valor) {
	    if ((valor == null) || (valor.trim().equals(""))) 
			return null;
	    
	    try {
		    if (valor.trim().equals("0")) 
		    	return TipoNavegacao.INTERIOR;
		    
		    if (valor.trim().equals("1")) 
		    	return TipoNavegacao.CABOTAGEM;
		    
		    return null;
	    } catch (Exception e) {
	    	return null;
	    }		
	}
	
	public static TipoUnidadeTransporte valueToTipoUnidadeTransporte(String valor) {
	    if ((valor == null) || (valor.trim().equals(""))) 
			return null;
	    
	    try {	
	    	switch (Integer.parseInt(valor)) {
	    		case 1 : return TipoUnidadeTransporte.RODOVIARIO_TRACAO;
	    		case 2 : return TipoUnidadeTransporte.RODOVIARIO_REBOQUE;
	    		case 3 : return TipoUnidadeTransporte.NAVIO;
	    		case 4 : return TipoUnidadeTransporte.BALSA;
	    		case 5 : return TipoUnidadeTransporte.AERONAVE;
	    		case 6 : return TipoUnidadeTransporte.VAGAO;
	    		case 7 : return TipoUnidadeTransporte.OUTROS;
	    		default : return null;
	    	}
	    } catch (Exception e) {
	    	return null;
	    }								    	
	}
	
	public static IndicadorNegociavel valueToIndicadorNegociavel(String valor) {
	    if ((valor == null) || (valor.trim().equals(""))) 
			return null;
	    
	    try {
	    	switch (Integer.parseInt(valor)) {
	    		case 0 : return IndicadorNegociavel.NAO_NEGOCIAVEL;
	    		case 1 : return IndicadorNegociavel.NEGOCIAVEL;
	    		default : return null;
	    	}
	    } catch (Exception e) {
	    	return null;
	    }										      	
    }
    
    public static TipoUnidadeCarga valueToTipoUnidadeCarga(String valor) {
	    if ((valor == null) || (valor.trim().equals(""))) 
			return null;
	    
	    try {	    	
		    switch (Integer.parseInt(valor)) {
	    		case 1 : return TipoUnidadeCarga.CONTAINER;
	    		case 2 : return TipoUnidadeCarga.ULD;
	    		case 3 : return TipoUnidadeCarga.PALLET;
	    		case 4 : return TipoUnidadeCarga.OUTROS;
	    		default : return null;
	    	}
	    } catch (Exception e) {
	    	return null;
	    }										
	}
	
	public static TipoManuseioCarga valueToTipoManuseioCarga(String valor) {
	    if ((valor == null) || (valor.trim().equals(""))) 
			return null;
	    
	    try {		
		    if (valor.trim().equals("1")) 
		    	return TipoManuseioCarga.CETIFICADO_EXPEDIDOR_ANIMAL_VIVO;
		    
		    if (valor.trim().equals("2")) 
		    	return TipoManuseioCarga.ARTIGO_PERIGOSO_DECLARACAO_ANEXA;
		    
		    if (valor.trim().equals("3")) 
		    	return TipoManuseioCarga.SOMENTE_AERONAVE_CARGUEIRA;
		    
		    if (valor.trim().equals("4")) 
		    	return TipoManuseioCarga.ARTIGO_PERIGOSO_DECLARACAO_NAO_REQUERIDA;
		    
		    if (valor.trim().equals("5")) 
		    	return TipoManuseioCarga.ARTIGO_PERIGOSO_QUANTIDADE_ISENTA;
		    
		    if (valor.trim().equals("6")) 
		    	return TipoManuseioCarga.GELO_SECO_REFRIGERACAO;
		    
		    if (valor.trim().equals("7")) 
		    	return TipoManuseioCarga.NAO_RESTRITO;
		    
		    if (valor.trim().equals("8")) 
		    	return TipoManuseioCarga.ARTIGO_PERIGOSO_CARGA_CONSOLIDADA;
		    
		    if (valor.trim().equals("9")) 
		    	return TipoManuseioCarga.AUTORIZACAO_AUTORIDADE;
		    
		    if (valor.trim().equals("99")) 
		    	return TipoManuseioCarga.OUTRO;
		    
		    return null;			    	
	    } catch (Exception e) {
	    	return null;
	    }											
	}
	
	public static TipoICMSTomador valueToTipoIcmsTomador(String valor) {
	    if ((valor == null) || (valor.trim().isEmpty())) 
			return null;
	    
	    try {		
	    	switch (valor.trim()) {
	    		case "0" : return TipoICMSTomador.CONTRIBUINTE;
	    		case "1" : return TipoICMSTomador.ISENTO;
	    		case "2" : return TipoICMSTomador.NAO_CONTRIBUINTE;
	    		default  : return null;
	    	}
	    } catch (Exception e) {
	    	return null;
	    }											
	}
	
	/**
	 * Maps "0" to SIM and "1" to NAO; valueEscolhaSN2 uses the opposite mapping, so callers must
	 * pick the one matching their source.
	 */
	public static EscolhaSN valueEscolhaSN(String valor) {
	    if ((valor == null) || (valor.trim().equals(""))) 
			return null;
	    
	    try {
	    	if (valor.trim().equals("0")) 
	    		return EscolhaSN.SIM;
	    	
	    	if (valor.trim().equals("1")) 
		    	return EscolhaSN.NAO;
	    	
	    	return null;
	    } catch (Exception e) {
	    	return null;
	    }					
	}
	
	public static EscolhaSN valueEscolhaSN2(String valor) {
	    if ((valor == null) || (valor.trim().equals(""))) 
			return null;
	    
	    try {
	    	if (valor.trim().equals("0")) 
	    		return EscolhaSN.NAO;
	    	
	    	if (valor.trim().equals("1")) 
		    	return EscolhaSN.SIM;
	    	
	    	return null;
	    } catch (Exception e) {
	    	return null;
	    }					
	}
	
	public static String ambienteSistemaToValue(AmbienteSistema valor) {
		if (valor != null)
			switch (valor) {
				case PRODUCAO:return "1";
				case HOMOLOGACAO : return "2";
			} 
		
		return "";
	}
	
	/**
	 * Encodes PRODUCAO as "0" and HOMOLOGACAO as "1", unlike ambienteSistemaToValue, which uses
	 * "1" and "2".
	 */
	public static String ambienteSistemaCteToValue(AmbienteSistema valor) {
		if (valor != null)
			switch (valor) {
				case PRODUCAO:return "0";
				case HOMOLOGACAO : return "1";
			}
		
		return "";
	}
	
	
	
	public static String ambienteSistemaCteToValue(br.com.alnevan.cteos.emissao.AmbienteSistema valor) {
		if (valor != null)
			switch (valor) {
				case PRODUCAO:return "0";
				case HOMOLOGACAO : return "1";
			}
		
		return "";
	}
	
	public static String ambienteSistemaCteToValue(br.com.alnevan.cte.evento.AmbienteSistema valor) {
		if (valor != null)
			switch (valor) {
				case PRODUCAO:return "0";
				case HOMOLOGACAO : return "1";
			}
		
		return "";
	}

	public static String ambienteSistemaCteToValue(br.com.alnevan.cteos.evento.AmbienteSistema valor) {
		if (valor != null)
			switch (valor) {
				case PRODUCAO:return "0";
				case HOMOLOGACAO : return "1";
			}
		
		return "";
	}

	/**
	 * The averbacao overload uses "1" and "2", not the "0"/"1" used by the other overloads of this
	 * name.
	 */
	public static String ambienteSistemaCteToValue(br.com.alnevan.cte.averbacao.AmbienteSistema valor) {
		if (valor != null)
			switch (valor) {
				case PRODUCAO:return "1";
				case HOMOLOGACAO : return "2";
			}
		
		return "";
	}

	/**
	 * A null status is reported as "10"; both SUCESSO and ERRO_CT_JA_AUTORIZADO map to "1".
	 */
	public static String statusEnvioCteToValue(StatusEnvio valor) {
		if (valor == null) return "10";
		switch (valor) {
			case ERRO_ASSINATURA: return "13";
			case ERRO_CT_JA_AUTORIZADO: return "1";
			case ERRO_GERAL: return "99";
			case ERRO_VALIDACAO: return "11";
			case ERRO_XML: return "12";
			case SUCESSO: return "1";
		}
		
		return "";
	}

	public static String statusEnvioCteOsToValue(br.com.alnevan.cteos.emissao.StatusEnvio valor) {
		if (valor == null) return "10";
		switch (valor) {
			case ERRO_ASSINATURA: return "13";
			case ERRO_CT_JA_AUTORIZADO: return "1";
			case ERRO_GERAL: return "99";
			case ERRO_VALIDACAO: return "11";
			case ERRO_XML: return "12";
			case AUTORIZADO: return "1";
			case DENEGADO: return "2";
			case REJEITADO: return "3";
		}
	
		return "";
	}

	
	/**
	 * NAO_ENCONTRADO maps to an empty string, the same as an unmatched value.
	 */
	public static String statusConsultaCteOsToValue(StatusConsulta valor) {
		if (valor == null) return "10";
		switch (valor) {			
			case AUTORIZADO: return "1";			
			case DENEGADO: return "2";
			case EM_PROCESSAMENTO: return "22";
			case ERRO_GERAL: return "99";
			case NAO_ENCONTRADO: return "";							
			case REJEITADO:	return "3";
		}
		
		return "";
	}

	public static String statusRetornoCteToValue(StatusConsultaEnvio valor) {
		if (valor != null)
			switch (valor) {
				case AUTORIZADA: return "1";
				case CONTINGENCIA_ENVIO: return "23";
				case CONTINGENCIA_RETORNO: return "24";
				case DENEGADO: return "2";
				case EM_PROCESSAMENTO: return "22";
				case ERRO_GERAL: return "99";
				case ERRO_VALIDACAO: return "11";
				case NAO_ENCONTRADO: return "";
				case REJEITADO:	return "3";
			}
		
		return "";
	}
	
	/**
	 * SUCESSO and ERRO_JA_CANCELADO both produce "1".
	 */
	public static String statusCancelamentoCteToValue(StatusCancelamento valor) {
		if (valor != null)
			switch (valor) {
				case ERRO_CANCELAMENTO: return "12";
				case ERRO_GERAL: return "99";
				case ERRO_JA_CANCELADO: return "1";
				case ERRO_VALIDACAO: return "11";
				case SUCESSO: return "1";				
			}		
		return "";
	}
	
	public static String statusInutilizacaoCteToValue(StatusInutilizacao valor) {
		if (valor != null)
			switch (valor) {
				case ERRO_FAIXA_JA_INUTILIZADA: return "12";
				case ERRO_GERAL: return "99";
				case ERRO_INUTILIZACAO: return "11";
				case ERRO_VALIDACAO: return "13";				
				case SUCESSO: return "1";
			}		

		return "";
	}
	
	public static String statusInutilizacaoCteToValue(br.com.alnevan.cteos.emissao.StatusInutilizacao valor) {
		return valor == null ? "" : statusInutilizacaoCteToValue(StatusInutilizacao.valueOf(valor.name()));
	}

	public static String statusEventoCteToValue(StatusEvento valor) {
		if (valor != null)
			switch (valor) {
				case SUCESSO: return "0";
				case ERRO_VALIDACAO: return "1";
				case ERRO_DUPLICIDADE: return "2";
				case ERRO_REGISTRO: return "3";
				case ERRO_GERAL: return "9";				
			}		
		return "";
	}
	
	public static String statusEventoCteToValue(br.com.alnevan.cteos.evento.StatusEvento valor) {
		if (valor != null)
			switch (valor) {
				case SUCESSO: return "0";
				case ERRO_VALIDACAO: return "1";
				case ERRO_DUPLICIDADE: return "2";
				case ERRO_REGISTRO: return "3";
				case ERRO_GERAL: return "9";				
			}		
		return "";
	}

	
	public static String statusAverbacaoCteToValue(StatusAverbacao valor) {
		if (valor != null) {
			switch (valor) {
				case AVERBADO: return "0";
				case CANCELADO: return "1";
				case ERRO_AVERBACAO: return "2";
				case ERRO_GERAL: return "9";				
			}
		}		
		return "";
	}
	

	/**
	 * Pads on the left with zeros up to tamanho; a longer input is returned unchanged, never
	 * truncated.
	 */
	public static String preencheZeroEsquerda(String num, int tamanho) {
		if (num.length() == tamanho) return num;
		
		while (num.length() < tamanho)
			num = "0" + num;
		
		return num;
	}
	
	/**
	 * The filter is a regular expression matched against the upper-cased file name, so patterns
	 * must be written in upper case; listFiles returns null if dir is not a readable directory.
	 */
	public static File[] listaArquivos(String dir, final String filtro) {
		File directory = new File(dir);
		FilenameFilter filter = new FilenameFilter() {
			public boolean accept(File dir, String name) {
				return name.toUpperCase().matches(filtro);
			}
		};
		return directory.listFiles(filter);
	}
	
	/**
	 * A new SimpleDateFormat is built per call because instances are not thread-safe.
	 */
	public static String formataData(Date data, String formato) {
		SimpleDateFormat fmt = new SimpleDateFormat(formato);
		return fmt.format(data);
	}

	/**
	 * Returns null, not an empty string, for null or unmatched values.
	 */
	public static String statusAmbienteSistemaToValue(AmbienteSistema status) {
		if (status == null) {
			return null;
		}
		try {
			switch (status) {
				case PRODUCAO: return "0";
				case HOMOLOGACAO: return "1";			
			}		
			return null;
		} catch (Exception e) {
			return null;
		}
	}	

	public static String readStackTrace(Exception e) {
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		e.printStackTrace(pw);
		return sw.toString();
   }
	
	/**
	 * A null amount is formatted as zero, e.g. "R$ 0,00" in a Portuguese locale; separators follow
	 * the default locale.
	 */
	public static String formataMoeda(Double num){
		DecimalFormat fmtDecimal = new DecimalFormat("R$ #,##0.00");
		if (num == null)
			num = new Double(0);
		return fmtDecimal.format(num);
	}	
	
	/**
	 * Turns an input marker into its output counterpart, e.g. "X_ENVI_1.xml" becomes
	 * "X_ENVO_1.xml"; only the first matching marker, checked in this order, is replaced, and
	 * names without one are returned unchanged.
	 */
	public static String gerarNomeArquivo(String obj) {
		if (obj.contains("_ENVI_")) {
			return obj.replaceFirst("_ENVI_","_ENVO_");
		}
		if (obj.contains("_CANI_")) {
			return obj.replaceFirst("_CANI_","_CANO_");						
		}
		if (obj.contains("_INTI_")) {
			return obj.replaceFirst("_INTI_","_INTO_");						
		}		
		if (obj.contains("_CONSI_")) {
			return obj.replaceFirst("_CONSI_","_CONSO_");						
		}		
		if (obj.contains("_EVENI_")) {
			return obj.replaceFirst("_EVENI_","_EVENO_");						
		}		
		if (obj.contains("_AVERBI_")) {
			return obj.replaceFirst("_AVERBI_","_AVERBO_");						
		}		
		if (obj.contains("_EVTI_")) {
			return obj.replaceFirst("_EVTI_","_EVTO_");
		}

		return obj;
	}
	
	/**
	 * Fixed positions skip the separators: "2020-01-31T10:20:30-03:00" yields 2020, 01, 31, 10,
	 * 20, 30, and the offset after position 19 is dropped.
	 */
	public static XMLGregorianCalendar StringToDateTimeWithoutTz(String txt) throws ParseException{
		/* valor - Formato YYYY-MM-DDTHH:MM:SS+HH:MM (25 caracteres), o fuso e ignorado */
		
		XMLGregorianCalendar cal = null;
		if ((txt == null) || (txt.trim().equals("")))
			return cal;
		try {
			// Exactly 25 characters are required, so forms without an offset or with fractional
			// seconds are rejected.
			if (txt.length() != 25)
				throw new ParseException("A data e hora informada está incorreta. Valor = " + txt);
			
			cal = XMLGregorianCalendarImpl.createDateTime( 
							Integer.parseInt(txt.substring(0, 4)), 
							Integer.parseInt(txt.substring(5, 7)), 
							Integer.parseInt(txt.substring(8, 10)), 
							Integer.parseInt(txt.substring(11,13)), 
							Integer.parseInt(txt.substring(14,16)), 
							Integer.parseInt(txt.substring(17,19)));							
		} catch (Exception e){
			throw new ParseException("A data e hora informada está incorreta. Valor = " + txt);
		}
		return cal;
	}
	
}
