package br.com.alnevan.integracao.parse.nfe.txt.v4;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Compras;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Destinatario;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Emitente;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Exportacao;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.LocalDateTimeSerializer;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.NF;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Totais;
import br.com.alnevan.integracao.parse.nfe.txt.factory.ParseTXTEnvioNFEFactory;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.ParseException2;
import br.com.alnevan.util.nfe.Util;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Parses the NF-e text layout: reads an input stream line by line and dispatches each line
 * by its record identifier.
 */
public class ParseTXTEnvioNFEv403  extends ParseTXTEnvioNFEFactory {

	private static ParseTXTEnvioNFEv403 instance;

	protected NF obj = null;
	private String caracQuebraLinha;
	
	public ParseTXTEnvioNFEv403() {
		
	}

	public ParseTXTEnvioNFEv403(String charQuebraLinha) {
		this.caracQuebraLinha = charQuebraLinha;
	}
	
	public static ParseTXTEnvioNFEv403 getInstance(String charQuebraLinha) {
		// The instance is created only on the first call; later calls return it and ignore their
		// argument, and obj is shared, so concurrent parse calls on it overwrite each other's
		// result.
		if (ParseTXTEnvioNFEv403.instance==null) {
			ParseTXTEnvioNFEv403.instance=new ParseTXTEnvioNFEv403(charQuebraLinha);
		}
		return ParseTXTEnvioNFEv403.instance;
	}
	
	/**
	 * Get The Quantity of delimiter in line
	 */
	protected Integer GetQtdDelimiter(String line, String delimiter){
		// Counts single-character matches only; a delimiter longer than one character always
		// yields 0.
		Integer qtdRetorno=0;
		char[] caracters=line.toCharArray();
		for(int i=0;i<caracters.length;i++){
			String charac=String.valueOf(caracters[i]);
			if(charac.equals(delimiter))
				qtdRetorno++;
		}
		return qtdRetorno;
	}
	
	@Override
	public NF parse(InputStream in) throws ParseException2 {
	    Scanner scanner = null;
	    // A fresh NF per call; records of one stream accumulate into it in file order.
	    obj = new NF();
	    
	    try {
	        // Records 0, 1, 6, 14 and 31 must each appear at least once or parse fails.
	        List<Integer> linhasObrigatorias=new ArrayList<Integer>();
	        linhasObrigatorias.add(0);
	        linhasObrigatorias.add(1);
	        linhasObrigatorias.add(6);
	        linhasObrigatorias.add(14);
	        linhasObrigatorias.add(31);
	        List<Integer> linhasErro=new ArrayList<Integer>();
	        List<Integer> linhasEncontradas=new ArrayList<Integer>();
	        scanner = new Scanner(in);
	        String linha;
		    // The first token is discarded before line reading starts, and the rest of that first
		    // line is then read as a line of its own, so the file must start with a header token
		    // ahead of the first record.
		    scanner.next();
		    while(scanner.hasNextLine()){
		    	linha=scanner.nextLine().trim();
		    	if(linha.length()>=3){
		    		// Characters 1-2 give the record ID, so "|01|..." or "001|..." both yield 1; a
		    		// non-numeric ID throws NumberFormatException out of parse rather than being
		    		// collected in linhasErro.
		    		Integer ID=Integer.parseInt(linha.substring(1, 3));
		    		linhasEncontradas.add(ID);
		    		try {
						// A trailing "|" is appended so the last field always ends with a
						// delimiter; the field-count checks subtract 1 for this.
						lerLinha(linha+"|");
					} catch (ParseException paex) {
						// Errors are collected per line rather than thrown at once, so one bad
						// line does not hide problems in later lines.
						linhasErro.add(ID);
					}
		    	}
		    }
			String msgException="";
			for(Object erro:linhasErro){
				// IDs are concatenated with no separator, so errors on lines 1 and 14 read "114".
				msgException=msgException+erro;
			}
			if(linhasErro.size()>0)
				throw new ParseException2("ERRO_LAYOUT: "+msgException,obj);
			// Required records are checked only after layout errors, so a file with both problems
			// reports the layout error first.
			for(Object idObrigatorio:linhasObrigatorias){
		    	Integer id=(Integer)idObrigatorio;
		    	if(!linhasEncontradas.contains(id))
		    		throw new ParseException2("Linha obrigatória: "+idObrigatorio.toString()+" não encontrada no arquivo texto.");
		    }
	    } finally {
	      if(scanner!=null) scanner.close();
	    }
	    return obj;
	  }

	/**
	 * Read one line of file and allocate to object
	 * @param aLine line with its record identifier at positions 1-2
	 */
	private void lerLinha(String aLine) throws ParseException {
		
		try {
			
			// Repeats the ID extraction from parse so this method can be called on any line that
			// keeps the ID at positions 1-2.
			Integer ID=Integer.parseInt(aLine.substring(1, 3));
			
			switch(ID) {
				case 	 0: infoNfe(aLine); break;
				case 	 1: emitente(aLine); break;
				case 	 2: destinatario(aLine); break;
				case 	 3: fatura(aLine); break;
				case 	 4: duplicata(aLine); break;
				case 	 5: local(aLine); break;
				case 	 6: transporte(aLine); break;
				case 	 7: reboque(aLine); break;
				case 	 8: volume(aLine); break;
				case 	 9: lacre(aLine); break;
				case     11: informacoesAdicionais(aLine); break;
				case     13: chaveReferenciada(aLine); break;
				case     14: item(aLine); break;
				case     15: veiculo(aLine); break;
				case     16: armamento(aLine); break;
				case     17: medicamento(aLine); break;
				case     18: combustivel(aLine); break;
				case     19: documentoImportacao(aLine); break;
				case     20: documentoAdicao(aLine); break;
				case     24: detalhamentoExportacaoItem(aLine); break;
				case     25: detalhamentoPapelImune(aLine); break;
				case     26: informacaoProcessoReferenciado(aLine); break;
				case     27: autorizacaoXml(aLine); break;
				case     28: informacaoPagamento(aLine); break;
				case     29: nve(aLine); break;
				case     30: rastreabilidade(aLine); break;
				case     31: intermediadorTransacao(aLine); break;
				default: 
					throw new ParseException("O identificador '" + ID + "'da linha informado não foi encontrado.");
			}
			
		}catch (NumberFormatException | ParseException ex){
			throw new ParseException(ex.getMessage());
		}
		
	}
	
	/**
	 * 000 - Description of NFE Document
	 * @param aLine
	 * @throws ParseException
	 */
	protected void infoNfe(String aLine) throws ParseException{
		try {
			Integer totalCampos=70;
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			// One "|" per field plus the leading one and the appended trailing one, minus one:
			// "|0|a|b|" has 4 delimiters, giving 3 counted fields including the ID.
			Integer qtdCampos=GetQtdDelimiter(aLine, "|")-1;
			// Any extra or missing field rejects the whole line, which keeps the fixed positional
			// reads below aligned.
			if(!qtdCampos.equals(totalCampos))
				throw new ParseException("A linha 000 possui: "+qtdCampos.toString()+" campos, mas é esperado "+totalCampos.toString()+" campos.");
			// The count check guarantees exactly one pass; each next() consumes one field in
			// layout order, so inserting or removing a read shifts every later field.
			while (scanner.hasNext()){
				scanner.next(); // IDENTIFICADOR inutilizado - '0'
				
				obj.setNrReferencia(scanner.next().trim());	// NRO_IDENTIFICACAO_NFE
				obj.setUsuarioEmitente(scanner.next().trim()); 			// USUARIO 
				
				// Record 001 may have arrived first and created the issuer, so it is reused rather
				// than replaced.
				if(obj.getEmitente()==null)
					 obj.setEmitente(new Emitente());
				 
				obj.getEmitente().setNrIbgeUf(Util.StringToShort(scanner.next().trim()));	// CODIGO_UF
				obj.setNaturezaOperacao(scanner.next().trim()); 			// NOTA FISCAL / PEDIDO DESC_OPERACAO_VENDA
				// Not trimmed, unlike its neighbours, so surrounding spaces reach the document
				// model.
				obj.setModeloDocumento(scanner.next()); 					// MODELO_DOCFISCAL
				obj.setSerie(Util.StringToShort(scanner.next().trim()));   	// SERIE_NOTA
				obj.setNumeroDocumentoFiscal(Util.StringToInteger(scanner.next().trim()));  // NR_NOTA
				obj.setDataEmissao(LocalDateTimeSerializer.parseDateTime(scanner.next().trim()));
				obj.setDataEntradaSaida(LocalDateTimeSerializer.parseDateTime(scanner.next().trim()));
				obj.setTipoDocumento(Util.valueToTipoDocumento(scanner.next().trim())); // TIPO_OPERACAO
				obj.setNrIbgeMunicipioFatoGerador(Util.StringToInteger(scanner.next().trim())); // MUNIC_FAT_GERADOR
				// Three fields of the layout are skipped here but still count toward the 70.
				scanner.next();
				scanner.next();
				scanner.next();
				obj.setFinalidadeEmissao(Util.valueToFinalidadeEmissao(scanner.next().trim()));
			
				// Totals are replaced each time a 000 record is read, so a second 000 line
				// discards the first one's totals.
				obj.setTotais(new Totais());
				obj.getTotais().setBaseCalculoICMS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorICMS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorICMSDesonerado(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setBaseCalculoICMSST(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorICMSST(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorProdutoServico(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorFrete(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorSeguro(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorDesconto(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorII(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorIPI(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorIPIDevolvido(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorPIS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorCOFINS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorOutros(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorICMSUFDestino(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorICMSUFRemetente(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorICMSFCP(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorFCP(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorFCPST(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorFCPSTRetido(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorNF(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				
				//atributos exclusivos para NFSE
				obj.getTotais().setValorServico(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
			
				obj.getTotais().setBaseCalculoISS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorISS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorPISISS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorCOFINSISS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setDataPrestacaoISS(br.com.alnevan.util.Util.parseData(scanner.next(),br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
				obj.getTotais().setValorDeducaoISS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorOutrosISS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorDescIncondicionalISS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorDescCondicionalISS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorISSRetido(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setTipoRegimeISS(Util.valueToRegimeEspecial(scanner.next()));
				obj.getTotais().setValorRetidoPIS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorRetidoCOFINS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorRetidoCSLL(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setBaseCalculoIRRPF(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorRetidoIRRF(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setBaseCalculoPrevidencia(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorRetidoPrevidencia(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				
				// FORMAT STRING CARACTER QUEBRA DE LINHA
				obj.setInfoFisco(br.com.alnevan.util.Util.adicionarQuebraLinha(scanner.next(),getCaracQuebraLinha()).trim());	// DESC_FISCO
				// FORMAT STRING CARACTER QUEBRA DE LINHA
				obj.setInfoContribuinte(br.com.alnevan.util.Util.adicionarQuebraLinha(scanner.next(),getCaracQuebraLinha()).trim()); // DESC_OBSERVACAO
				
				// EXPORTAÇÃO
				String cM000_DS_UF_EMBARQUE  = scanner.next();
				String cM000_DS_LOCAL_EMBARQUE  = scanner.next();
				String localDespacho = scanner.next();
				
				// Export data is created only when the boarding place is non-empty; the state
				// alone does not trigger it.
				if (!cM000_DS_LOCAL_EMBARQUE.equals("") ) {
					obj.setExportacao(new Exportacao());
					obj.getExportacao().setUfEmbarque(cM000_DS_UF_EMBARQUE);	// UF_EMBARQUE
					obj.getExportacao().setLocalEmbarque(cM000_DS_LOCAL_EMBARQUE);  // LOCAL_EMBARQUE
					// The dispatch place is optional inside the export group.
					if(localDespacho!=null && !localDespacho.isEmpty()){
						obj.getExportacao().setLocalDespacho(localDespacho);
					}
				} 
				
				
				// COMPRAS
				String cM000_DS_NF_EMPENHO  = scanner.next();
				String cM000_DS_PEDIDO      = scanner.next();
				String cM000_DS_CONTRATO    = scanner.next();
				// Any one of the three purchase fields being non-empty is enough to create the
				// group, and all three are stored as read.
				if (!cM000_DS_NF_EMPENHO.equals("") || !cM000_DS_PEDIDO.equals("") || !cM000_DS_CONTRATO.equals("") ) {
					obj.setCompras(new Compras());
					obj.getCompras().setNotaEmpenho(cM000_DS_NF_EMPENHO);        // NOTA_EMPENHO         
					obj.getCompras().setNumeroPedido(cM000_DS_PEDIDO);    		 // NUMERO_PEDIDO
					obj.getCompras().setNumeroContrato(cM000_DS_CONTRATO);  	 // NUMERO_CONTRATO
				}
				
				obj.setNrCarga(scanner.next().trim());  // NUM_CARGA
				// Must run after the totals object is set above, since it writes into it.
				obj.getTotais().setValorAproximadoTributo(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.setDestinoOperacao(Util.valueToDestinoOperacao(scanner.next()));
				obj.setConsumidorFinal(Util.valueToEscolhaSN(scanner.next()));
				obj.setPresencaComprador(Util.valueToPresencaComprador(scanner.next()));
				obj.setPossuiIntermediador(Util.valueToEscolhaSN(scanner.next()));
			}
            // Reached only on success; on an exception the scanner is left to the garbage
            // collector.
            scanner.close();
			
		} catch (Exception ex) {
			// Any failure, including running out of fields, is reported as a line 0 error with the
			// cause's message.
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 0. " + ex.getMessage());
		}
	}
	
	/**
	 * 001 - Description of Issuer NFE document
	 * @param aLine
	 * @throws ParseException
	 */
	protected void emitente(String aLine) throws ParseException{
		try {
			Integer totalCampos=19;
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			// Same counting rule as record 000: 19 data fields plus the ID.
			Integer qtdCampos=GetQtdDelimiter(aLine, "|")-1;
			if(!qtdCampos.equals(totalCampos))
				throw new ParseException("A linha 001 possui: "+qtdCampos.toString()+" campos, mas é esperado "+totalCampos.toString()+" campos.");
			while (scanner.hasNext()){
				scanner.next(); // IDENTIFICADOR inutilizado - '1'
				
				// INICIALIZA O OBJETO EMITENTE
				if(obj.getEmitente()==null)
					 obj.setEmitente(new Emitente());
				// Stored as read, whether CNPJ or other digits.
				obj.getEmitente().setNrCnpj(scanner.next().trim());  	// NRO_INSCRICAO_EMITENTE
				obj.getEmitente().setRazaoSocial(scanner.next().trim()); 		// NOME_RAZAO_SOCIAL_EMITENTE
				obj.getEmitente().setNomeFantasia(scanner.next().trim());		// NOME_FANTASIA_EMITENTE
				obj.getEmitente().setLogradouro(scanner.next().trim()); 		// NOME_LOGRADOURO_EMIT
				obj.getEmitente().setNumeroLogradouro(scanner.next().trim());        	// NUM_LOGRADOURO_EMITENTE
				obj.getEmitente().setComplemento(scanner.next().trim());		// DESC_COMPLEMENTA_EMITENT
				obj.getEmitente().setBairro(scanner.next().trim());			// DESC_BAIRRO_LOCAL_EMIT
				obj.getEmitente().setNrIbgeMunicipio(Util.StringToInteger(scanner.next().trim()));			// CODIGO_LOCALIDADE_EMITENT
				obj.getEmitente().setNomeMunicipio(scanner.next().trim());		// NOME_MUNICIPIO_EMITENTE
				obj.getEmitente().setUf(scanner.next().trim());		// SIGLA_UF_EMITENTE
				obj.getEmitente().setCep(scanner.next().trim());			// CODIGO_CEP_EMITENTE
				// A non-numeric country code fails the whole 001 line.
				obj.getEmitente().setNrPais(Util.StringToShort(scanner.next().trim()));            // Código Pais
				obj.getEmitente().setNomePais(scanner.next().trim());			//NOME_PAIS_EMITENTE
				obj.getEmitente().setTelefone(scanner.next().trim());			// NRO_TELEFONE_EMITENTE
				obj.getEmitente().setIe(scanner.next().trim());
				obj.getEmitente().setIeSt(scanner.next().trim());
				obj.getEmitente().setIm(scanner.next().trim());		// NRO_INSCRICAO_MUNICIPAL_EMIT
				obj.getEmitente().setCnae(scanner.next().trim());		// CODIGO_CNAE_EMIT
				// Last of the 19 fields; nothing after it is read.
				obj.getEmitente().setCrt(Util.valueToCrt(scanner.next().trim()));	
			}
			scanner.close();
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 1." + ex.getMessage());

		}
	}
	
	/**
	 * 002 - Description of Recipient NFE document
	 * @param aLine
	 * @throws ParseException
	 */
	protected void destinatario(String aLine) throws ParseException{
		try {
			// 21 data fields plus the ID, including the two ignored ones below.
			Integer totalCampos=21;
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos=GetQtdDelimiter(aLine, "|")-1;
			if(!qtdCampos.equals(totalCampos))
				throw new ParseException("A linha 002 possui: "+qtdCampos.toString()+" campos, mas é esperado "+totalCampos.toString()+" campos.");

			while (scanner.hasNext()){
				scanner.next(); // IDENTIFICADOR inutilizado - '2'

				// A new recipient per 002 line, so a later 002 line fully replaces an earlier one.
				obj.setDestinatario(new Destinatario());

				obj.getDestinatario().setNrCnpjCpf(scanner.next().trim()); 		// NRO_INSCRICAO_DEST
				obj.getDestinatario().setNomeDestino(scanner.next().trim()); 		// NOME_RAZAO_SOCIAL_DEST
				obj.getDestinatario().setLogradouro(scanner.next().trim()); 		// NOME_LOGRADOURO_DEST
				obj.getDestinatario().setNumeroLogradouro(scanner.next().trim());		// NUM_LOGRADOURO_DEST
				obj.getDestinatario().setComplemento(scanner.next().trim());		// DESC_COMPLEMENTA_DEST
				obj.getDestinatario().setBairro(scanner.next().trim());		// DESC_BAIRRO_LOCAL_DEST
				obj.getDestinatario().setNrIbgeMunicipio(Util.StringToInteger(scanner.next().trim()));		// CODIGO_LOCALIDADE_DEST
				obj.getDestinatario().setNomeMunicipio(scanner.next().trim());		// NOME_MUNICIPIO_DEST
				obj.getDestinatario().setUf(scanner.next().trim());		// SIGLA_UF_DEST
				obj.getDestinatario().setCep(scanner.next().trim());			// CODIGO_CEP_DEST
				obj.getDestinatario().setNrPais(Util.StringToShort(scanner.next().trim()));
				obj.getDestinatario().setNomePais(scanner.next().trim());
				obj.getDestinatario().setTelefone(scanner.next().trim());			// NRO_TELEFONE_DEST
				obj.getDestinatario().setIe(scanner.next().trim());
				obj.getDestinatario().setNrSuframa(scanner.next().trim());		// NRO_INSCR_SUFRAMA_DEST
				obj.getDestinatario().setEmail(scanner.next().trim());
				// campo ignorado
				scanner.next().trim();
				obj.getDestinatario().setNrCliente(scanner.next().trim());		// NRO_PEDIDO_DEST
				// campo ignorado
				scanner.next();
				obj.getDestinatario().setTipoInscricao(Util.valueToInscricaoDestinatario(scanner.next()));	// TIPO_INSCRICAO_DEST
				// Last of the 21 fields.
				obj.getDestinatario().setInscricaoMunicipal(scanner.next().trim());	// NRO_INSCRICAO_MUNICIPAL_DEST
			}
			scanner.close();
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 2." + ex.getMessage());
		}
	}
}
