/*
 * Extracts the CNPJ, series and number for an NFe status query from the 44-digit access key in a
 * consSitNFe file. The caller must assign the public in stream before calling parse. parse reads
 * the stream whole, closes it on success or failure, and wraps any exception in a ParseException.
 */
package br.com.alnevan.parse.xml.nfe;

import br.com.alnevan.monitor.EnvioConsulta;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.nfe.Util;

import java.io.IOException;
import java.io.InputStream;

public class ParseXMLConsultaNFE {
	private EnvioConsulta obj = null;
	public InputStream in = null;
	
	//Metodo para realizar o parse do XML
	public EnvioConsulta parse() throws ParseException {
		
		try {
			obj = new EnvioConsulta();
			String arquivoIntegracao = new String(Util.getBytesFromFile(in));
			arquivoIntegracao = arquivoIntegracao.trim();

			if(arquivoIntegracao.indexOf("consSitNFe")>=0) {
				// The +7 skips "<chNFe>". Only the first chNFe element is read.
				Integer idxInicial = arquivoIntegracao.indexOf("<chNFe>")+7; /* CHAVE ACESSO DA NFE */
				Integer idxFinal = arquivoIntegracao.indexOf("</chNFe>");
				String chaveAcesso = arquivoIntegracao.substring(idxInicial, idxFinal);
				
				// Uses the same key offsets as the cancellation parser: CNPJ at 6 to 19, series 22
				// to 24, number 25 to 33.
				String cnpjEmitente = chaveAcesso.substring(6,20);
				String nrSerie = chaveAcesso.substring(22,25);
				String nrDocumento = chaveAcesso.substring(25,34);
				
				obj.setNrCnpj(cnpjEmitente);			
				obj.setNrDocumento(Util.StringToInteger(nrDocumento)); 
				obj.setNrSerie(Util.StringToShort(nrSerie));				
				
			}
			// When the text lacks consSitNFe, the EnvioConsulta is returned with no fields set.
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
