package br.com.alnevan.integracao.parse.nfe.txt.v4;

import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.AutorizacaoXML;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Di;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.InfoIntermediario;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.InfoPagamento;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Item;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.NF;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Rastreabilidade;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Volume;
import br.com.alnevan.integracao.parse.nfe.txt.factory.ParseTXTEnvioNFEFactory;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.nfe.Util;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

public class ParseTXTEnvioNFEv403 extends ParseTXTEnvioNFEFactory
{
	protected NF obj = null;
	private String caracQuebraLinha;

	
	protected void autorizacaoXml(String aLine) throws ParseException
	{
		try 
		{
			// Valor esperado para este campo
			Integer totalCampos = 1;
			
			// Each line is one record. Its first token is the line ID, which the loop reads and
			// discards before the data fields.
			Scanner sc = new Scanner(aLine);
			sc.useDelimiter("\\|");
			
			// Pegando a quantidade de campos na string
			Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
			
			if(!qtdCampos.equals(totalCampos))
				throw new ParseException("A linha 027 possui: " + qtdCampos.toString() + " campos, mas é esperado "+ totalCampos.toString() + " campos.");

			// The container is created only once. Later 027 lines add to the same list, so several
			// authorized CNPJ/CPF values can build up across lines.
			if(obj.getAutorizados() == null)
				obj.setAutorizados(new AutorizacaoXML());
			
			while (sc.hasNext()) 
			{
				sc.next();
				
				String nrCnpjCpf = sc.next();

				obj.getAutorizados().getNrCnpjCpf().add(nrCnpjCpf);
			}
			sc.close();
		} 
		catch (Exception ex) 
		{
			// This catch also wraps the count-mismatch ParseException thrown above. The final
			// message is this prefix followed by the inner message.
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 27." + ex.getMessage());					
		}
	}
	
	protected void informacaoPagamento(String aLine) throws ParseException
	{
		try 
		{
			// Valor esperado para este campo
			Integer totalCampos = 8;
			
			Scanner sc = new Scanner(aLine);
			sc.useDelimiter("\\|");
			
			// Pegando a quantidade de campos na string
			Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
			
			// Eight data fields follow the ID, and the reads below take them in fixed order. Any
			// change to the layout must change both this count and the read order.
			if(!qtdCampos.equals(totalCampos))
				throw new ParseException("A linha 028 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
			
			while (sc.hasNext()) 
			{
				InfoPagamento info = new InfoPagamento();
				
				sc.next();
				
				String formaPagamento = sc.next();
				String tipoPagamento = sc.next();
				String valor = sc.next();
				String valorTroco = sc.next();
				String cnpj = sc.next();
				String tipoBandeira =sc.next();
				String nrAutorizacao = sc.next();				
				String tipoIntegracao = sc.next();
				
				// The payment form is optional. It is converted only when non-blank, so a blank
				// value is never passed to valueToFormaPagamento.
				if(formaPagamento != null && !formaPagamento.trim().isEmpty())
				{
					info.setFormaPagamento(Util.valueToFormaPagamento(formaPagamento));
				}
				
				info.setTipoPagamento(Util.valueToTipoPagamento(tipoPagamento));
				
				info.setValor(Util.StringToDouble(valor, Util.ST_FMT_DOIS_DECIMAIS));
				
				// Change is stored on the note totals, not on this payment. Each 028 line
				// overwrites it, so the last line read decides the value.
				obj.getTotais().setValorTroco(Util.StringToDouble(valorTroco, Util.ST_FMT_DOIS_DECIMAIS));
				
				if(cnpj != null && !cnpj.isEmpty())
					info.setCnpjCredenciadoraCartao(cnpj);
				
				if(tipoBandeira != null && !tipoBandeira.isEmpty())
					info.setTipoBandeira(Util.valueToTipoBandeira(tipoBandeira));
				
				if(nrAutorizacao != null && !nrAutorizacao.isEmpty())
					info.setNrAutorizacao(nrAutorizacao);
				
				if(tipoIntegracao != null && !tipoIntegracao.trim().isEmpty())
				{
					info.setTipoIntegracao(Util.valueToTipoIntegracao(tipoIntegracao));
				}
				
				// Every 028 line appends one payment entry, so several lines give several
				// payments.
				obj.getInfoPagamento().add(info);
			}
			
			sc.close();
		} 
		catch (Exception ex) 
		{
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 28." + ex.getMessage());					
		}
	}

	protected void nve(String aLine) throws ParseException
	{
		try 
		{
			// Valor esperado para este campo
			Integer totalCampos = 2;
			
			Scanner sc = new Scanner(aLine);
			sc.useDelimiter("\\|");
			
			// Pegando a quantidade de campos na string
			Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
			
			if(!qtdCampos.equals(totalCampos))
				throw new ParseException("A linha 029 possui: " + qtdCampos.toString() + " campos, mas é esperado "+ totalCampos.toString() + " campos.");
		
			Integer nrItem = 0;
			
			while (sc.hasNext()) 
			{
				sc.next();
				
				nrItem = Util.StringToInteger(sc.next().trim());				
				
				String nve = sc.next().trim();

				// GetItem returns null when no item has this number. The resulting exception is
				// reported as a line 29 error, so the item lines must be parsed before this one.
				this.GetItem(nrItem).getNve().add(nve);
			}
			
			sc.close();
		} 
		catch (Exception ex) 
		{
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 29." + ex.getMessage());					
		}
	}
	
	protected void rastreabilidade(String aLine) throws ParseException
	{
		try 
		{
			// Valor esperado para este campo
			Integer totalCampos = 6;
			
			Scanner sc = new Scanner(aLine);
			sc.useDelimiter("\\|");
			
			// Pegando a quantidade de campos na string
			Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
			
			if(!qtdCampos.equals(totalCampos))
				throw new ParseException("A linha 030 possui: " + qtdCampos.toString() + " campos, mas é esperado "+ totalCampos.toString() + " campos.");
				
			Integer nrItem = 0;
			
			// One Rastreabilidade is filled from the six fields of this line and attached to the
			// item named in the line.
			Rastreabilidade rastreabilidade = new Rastreabilidade(); 
			
			while (sc.hasNext()) 
			{
				sc.next();
				
				nrItem = Util.StringToInteger(sc.next().trim());				
				
				String nrLote = sc.next().trim();
				String quantidade = sc.next().trim();
				String dataFabricacao = sc.next().trim();
				String dataValidade = sc.next().trim();
				String codigoAgregacao = sc.next().trim();
				
				rastreabilidade.setNumeroLote(nrLote);
				// The lot quantity is read with three decimals. Payment values use two.
				rastreabilidade.setQuantidadeLote(Util.StringToDouble(quantidade, Util.ST_FMT_TRES_DECIMAIS));
				rastreabilidade.setDataFabricacao(Util.StringToXMLCalendar(dataFabricacao));
				rastreabilidade.setDataValidade(Util.StringToXMLCalendar(dataValidade));
				
				if(codigoAgregacao != null && !codigoAgregacao.trim().isEmpty())
					rastreabilidade.setCodigoAgregacao(codigoAgregacao);
				
				this.GetItem(nrItem).getRastreabilidade().add(rastreabilidade);
			}
			
			sc.close();
		} 
		catch (Exception ex) 
		{
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 30." + ex.getMessage());					
		}
	}
	
	protected void intermediadorTransacao(String aLine) throws ParseException
	{
		try 
		{
			// Valor esperado para este campo
			Integer totalCampos = 2;
			
			Scanner sc = new Scanner(aLine);
			sc.useDelimiter("\\|");
			
			// Pegando a quantidade de campos na string
			Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
			
			if(!qtdCampos.equals(totalCampos))
				throw new ParseException("A linha 031 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
				
			InfoIntermediario inf = new InfoIntermediario();
			
			while (sc.hasNext()) 
			{					
				sc.next();
				
				inf.setCnpj(sc.next().trim());
				inf.setIdentificador(sc.next().trim());				
			}
			
			// The intermediary is attached only when both CNPJ and identifier are non-empty after
			// trimming. Otherwise the note keeps whatever intermediary it already had.
			if(!(inf.getCnpj().isEmpty()) && !(inf.getIdentificador().isEmpty()))
				obj.setInfoIntermediario(inf);
			
			sc.close();
		} 
		catch (Exception ex) 
		{
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 31." + ex.getMessage());					
		}
	}
	
	/**
	 * This replaces characters one at a time through the two parallel arrays: the entry at index k
	 * of strAcentuada maps to the entry at index k of strTrocada. The arrays must stay the same
	 * length and in the same order. A null input is returned unchanged.
	 */
	protected static String retiraCaracteres2 (String str) 
	{
		if(str != null)
		{
			String[] strAcentuada = {"ç", "Ç", "á", "Á", "ã", "Ã", "é", "É", "í", "Í", "ó", "Ó", "ô", "Ô", "õ", "Õ", "ú", "Ú", "º", "&", "#13", "ê", "Ê", "§", "ª", "Â", "Ä", "Ü", "´", "°", "¿", "â", "Ø", "`", "À", "Ñ", "ñ", "à", "€", "µ", "Å", "‡", "–", "¦", "ù", "Ù", "¯", "²", "³"};
			List lsAcentuada = Arrays.asList(strAcentuada);		
			
			String[] strTrocada = {"c", "C", "a", "A", "a", "A", "e", "e", "i", "I", "o", "O", "o", "O", "o", "O", "u", "U", ".", " ", " ", "e", "E", " ", " ", "A", "A", "U", " ", " ", " ", "a", "d", " ", "A", "N", "n", "a", " ", " ", "I", " ", " ", " ", "u", "U", " ", "2", "3"};
			List lsTrocada = Arrays.asList(strTrocada);	
			
			String words = str;
			// Every replacement is a single character, so the string length never changes and i
			// stays aligned with the original text while it is rebuilt.
			for(int i = 0; i < words.length(); i++)
			{
				char letra = words.charAt(i);	
				String sLetra = String.valueOf(letra);
				
				if(lsAcentuada.indexOf(sLetra) != -1)
					words = (words.substring(0, i) + lsTrocada.get(lsAcentuada.indexOf(sLetra))  + words.substring(i + 1, words.length()));
			}			
					
			// Some characters map to a space, so trimming removes any that end up at the edges.
			return words.trim();
		}
		
	    return str;
	}
	
	/**
	 * Retorna item de acordo com com o nrItem informado
	 */
	protected Item GetItem(Integer nrItem)
	{
		// The first item whose number matches is returned. If none matches, the result is null.
		for(Item item : obj.getItens())
		{
			if(item.getNrItem().equals(nrItem))
				return item;
		}		
		// Não há este item
		return null;
	}

	/**
	 * Retorna Di de acordo com o item e o Nr informado
	 */
	private Di GetDi(Integer nrItem, String nrDi)
	{
		Item item = this.GetItem(nrItem);
		
		// If the item number is unknown, item is null and this loop throws. Document numbers are
		// compared with equals, which is case-sensitive.
		for(Di di : item.getDi())
		{
			if(di.getNrDocumento().equals(nrDi))
				return di;
		}
		
		// Não há esta Di
		return null;
	}
	
	/**
	 * Retorna volume de acordo com o identificador informado
	 */
	private Volume GetVolume(String nrVolume)
	{
		for(Volume volume : obj.getTransportadora().getVolume())
		{
			// Volumes are matched on their identification string. The first exact match wins.
			if(volume.getIdentificacao().equals(nrVolume))
				return volume;
		}
		
		// Não há este volume
		return null;
	}
	
	public String getCaracQuebraLinha() {
		return caracQuebraLinha;
	}
}
