package br.com.alnevan.integracao.parse.nfe.txt.v4;

import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.AutorizacaoXML;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Di;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.InfoPagamento;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Item;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.NF;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.ProcessoReferenciado;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Rastreabilidade;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Volume;
import br.com.alnevan.integracao.parse.nfe.txt.factory.ParseTXTEnvioNFEFactory;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.nfe.Util;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

public class ParseTXTEnvioNFEv402 extends ParseTXTEnvioNFEFactory {
  
  protected NF obj=null;
  private String caracQuebraLinha;
  
  protected void informacaoProcessoReferenciado(String aLine) throws ParseException {
    try {
      Integer totalCampos=2;
      Scanner scanner = new Scanner(aLine);
      scanner.useDelimiter("\\|");
      // The first token is the line identifier, so it is excluded from the field count. The count
      // must match exactly before any data is read, which keeps a malformed line from leaving
      // partial state in the NF.
      Integer qtdCampos = GetQtdDelimiter(aLine,"|")-1; // Menos o HEAD
 
      if (!qtdCampos.equals(totalCampos)) {
        throw new ParseException("A linha 026 possui: "+qtdCampos.toString()+" campos, mas é esperado "+totalCampos.toString()+" campos.");
      }

      // Each pass consumes the identifier plus a fixed number of fields, so a line that passes the
      // count check runs this body once.
      while (scanner.hasNext()) {
        scanner.next();
        ProcessoReferenciado pr = new ProcessoReferenciado();
        pr.setNrProcesso(scanner.next());
        pr.setTipo(Util.valueToOrigemProcesso(scanner.next()));
        obj.getProcessos().add(pr);
      }
      scanner.close();
    } catch (Exception ex) {
      throw new ParseException("Ocorreu um erro ao ler a linha ID = 26."+ex.getMessage());
    }
  }
  
  protected void autorizacaoXml(String aLine) throws ParseException {
    try {
      Integer totalCampos=1;
      Scanner scanner = new Scanner(aLine);
      scanner.useDelimiter("\\|");
      Integer qtdCampos = GetQtdDelimiter(aLine,"|")-1; // Menos o HEAD
 
      if (!qtdCampos.equals(totalCampos)) {
        throw new ParseException("A linha 027 possui: "+qtdCampos.toString()+" campos, mas é esperado "+totalCampos.toString()+" campos.");
      }

      // The authorization holder is created on first use, so repeated 027 lines accumulate
      // CNPJ/CPF values into the same list.
      if (obj.getAutorizados() == null) {
        obj.setAutorizados(new AutorizacaoXML());
      }
    
      while (scanner.hasNext()) {
        scanner.next();
        obj.getAutorizados().getNrCnpjCpf().add(scanner.next());
      }
      scanner.close();
    } catch (Exception ex) {
      throw new ParseException("Ocorreu um erro ao ler a linha ID = 27."+ex.getMessage());
    }
  }

  protected void informacaoPagamento(String aLine) throws ParseException {
    try {
      Integer totalCampos=8;
      Scanner scanner = new Scanner(aLine);
      scanner.useDelimiter("\\|");
      Integer qtdCampos = GetQtdDelimiter(aLine,"|")-1; // Menos o HEAD
 
      if (!qtdCampos.equals(totalCampos)) {
        throw new ParseException("A linha 028 possui: "+qtdCampos.toString()+" campos, mas é esperado "+totalCampos.toString()+" campos.");
      }
      
      while (scanner.hasNext()) {
        InfoPagamento info = new InfoPagamento();
        scanner.next();
        String formaPagamento     = scanner.next();
        String tipoPagamento      = scanner.next();
        String valor              = scanner.next();
        String valorTroco         = scanner.next();
        String cnpj               = scanner.next();
        String tipoBandeira       = scanner.next();
        String nrAutorizacao      = scanner.next();
        String tipoIntegracao     = scanner.next();
        
        // The payment form is optional. It is converted only when it is not blank, while the
        // payment type and the amount are always converted.
        if (formaPagamento != null && !formaPagamento.trim().isEmpty()) {
          info.setFormaPagamento(Util.valueToFormaPagamento(formaPagamento));
        }
        
        info.setTipoPagamento(Util.valueToTipoPagamento(tipoPagamento));
        info.setValor(
                Util.StringToDouble(valor, Util.ST_FMT_DOIS_DECIMAIS));
        // The change amount is stored on the note totals rather than on the payment entry, so each
        // 028 line overwrites the value set by the previous one.
        obj.getTotais().setValorTroco(
                Util.StringToDouble(valorTroco, Util.ST_FMT_DOIS_DECIMAIS));
        
        // Empty optional fields leave the corresponding property unset instead of storing an empty
        // string.
        if (cnpj != null && !cnpj.isEmpty()) {
          info.setCnpjCredenciadoraCartao(cnpj);
        }
        
        if (tipoBandeira != null && !tipoBandeira.isEmpty()) {
          info.setTipoBandeira(Util.valueToTipoBandeira(tipoBandeira));
        }
        
        if (nrAutorizacao != null && !nrAutorizacao.isEmpty()) {
          info.setNrAutorizacao(nrAutorizacao);
        }

        if (tipoIntegracao != null && !tipoIntegracao.trim().isEmpty()) {
          info.setTipoIntegracao(Util.valueToTipoIntegracao(tipoIntegracao));
        }
        
        obj.getInfoPagamento().add(info);
      }      
      scanner.close();
    } catch (Exception ex) {
      throw new ParseException("Ocorreu um erro ao ler a linha ID = 28."+ex.getMessage());
    }
  }
  
  protected void nve(String aLine) throws ParseException {
    try {
      Integer totalCampos=2;
      Scanner scanner = new Scanner(aLine);
      scanner.useDelimiter("\\|");
      Integer qtdCampos = GetQtdDelimiter(aLine,"|")-1; // Menos o HEAD
 
      if (!qtdCampos.equals(totalCampos)) {
        throw new ParseException("A linha 029 possui: "+qtdCampos.toString()+" campos, mas é esperado "+totalCampos.toString()+" campos.");
      }
      
      Integer nrItem = 0;
      
      while (scanner.hasNext()) {
        scanner.next();                                // Linha
        // The item number must already exist in the NF. If it does not, GetItem returns null, and
        // the resulting failure is reported as a line 029 error.
        nrItem  = Util.StringToInteger(scanner.next().trim());
        String nve    = scanner.next().trim();            

        GetItem(nrItem).getNve().add(nve);
      }
      scanner.close();
    } catch (Exception ex) {
      throw new ParseException("Ocorreu um erro ao ler a linha ID = 29."+ex.getMessage());
    }
  }
  
  protected void rastreabilidade(String aLine) throws ParseException {
    try {
      Integer totalCampos=6;
      Scanner scanner = new Scanner(aLine);
      scanner.useDelimiter("\\|");
      Integer qtdCampos = GetQtdDelimiter(aLine,"|")-1; // Menos o HEAD
 
      if (!qtdCampos.equals(totalCampos)) {
        throw new ParseException("A linha 030 possui: "+qtdCampos.toString()+" campos, mas é esperado "+totalCampos.toString()+" campos.");
      }
      
      Integer nrItem = 0;
      Rastreabilidade rastreabilidade=new Rastreabilidade();
      
      while (scanner.hasNext()) {
        scanner.next();                                // Linha
        nrItem  = Util.StringToInteger(scanner.next().trim());
        String nrLote  = scanner.next().trim();
        String quantidade  = scanner.next().trim();
        String dataFabricacao  = scanner.next().trim();
        String dataValidade  = scanner.next().trim();
        String codigoAgregacao  = scanner.next().trim();
        
        rastreabilidade.setNumeroLote(nrLote);
        
        // The lot quantity is read with three decimal places, unlike payment amounts, which use
        // two.
        rastreabilidade.setQuantidadeLote(
                Util.StringToDouble(quantidade, Util.ST_FMT_TRES_DECIMAIS));
        
        rastreabilidade.setDataFabricacao(
                Util.StringToXMLCalendar(dataFabricacao));
        
        rastreabilidade.setDataValidade(
                Util.StringToXMLCalendar(dataValidade));
        
        // The aggregation code is optional and is only set when it is not blank.
        if (codigoAgregacao != null && !codigoAgregacao.trim().isEmpty()) {
          rastreabilidade.setCodigoAgregacao(codigoAgregacao);
        }
        
        // The item must already exist. If it does not, the null item causes the line 030 error.
        GetItem(nrItem).getRastreabilidade().add(rastreabilidade);
      }
      scanner.close();
    } catch (Exception ex) {
      throw new ParseException("Ocorreu um erro ao ler a linha ID = 30."+ex.getMessage());
    }
  }
  
  ///////////////////////////////////
  // Funções auxiliares
  ///////////////////////////////////
  protected static String retiraCaracteres2(String texto){
    if (texto != null) {
      String [] strAcentuada={"ç","Ç","á","Á","ã","Ã","é","É","í",
          "Í","ó","Ó","ô","Ô","õ","Õ","ú","Ú","º","&","#13","ê","Ê","§","ª","Â","Ä","Ü",
          "´","°","¿","â","Ø","`","À","Ñ","ñ","à","€","µ","Å","‡","–","¦","ù","Ù","¯","²","³"};
      List lsAcentuada =  Arrays.asList(strAcentuada);
      String [] strTrocada={"c","C","a","A","a","A","e","e","i","I","o","O","o","O","o","O","u","U",".", " "," ","e","E",
        " "," ","A","A","U"," "," "," ","a","d"," ","A","N","n","a"," "," ","I"," "," "," ","u","U", " ","2","3"};
      List lsTrocada =  Arrays.asList(strTrocada);
    
      String words = texto; 
      for (int i = 0; i<words.length(); i++) {
        char letra=words.charAt(i);
        String sLetra=String.valueOf(letra);
        // Each single character is looked up in the accented list and replaced by the entry at the
        // same index in the replacement list, so both arrays must stay aligned by position. For
        // example, "Ação" becomes "Acao".
        if ( lsAcentuada.indexOf(sLetra) != -1 )
          words = words.substring(0,i)+lsTrocada.get(lsAcentuada.indexOf(sLetra))+words.substring(i+1,words.length());
      }
      // Trimming runs after replacement, so characters mapped to a space at either end are also
      // removed.
      return words.trim();
    }
    else
      return texto;
  }
  
  /**
   * This is a linear search by item number that returns null when no item matches. Callers that
   * dereference the result directly depend on the item lines having been parsed first.
   */
  protected Item GetItem(Integer nrItem) {
    for (Item item : obj.getItens()) {
      if (item.getNrItem().equals(nrItem)) {
        return item;
      }
    }
    return null;
  }
  
  /**
   * This assumes the item exists. The document number is compared with equals, so a DI whose
   * number is null causes an exception instead of a non-match.
   */
  private Di GetDi(Integer nrItem, String nrDi) {
    Item item = GetItem(nrItem);
    for (Di di : item.getDi()) {
      if (di.getNrDocumento().equals(nrDi)) {
        return di;
      }
    }
    return null;
  }

  /**
   * Volumes are matched by their identification text, and the first match is returned. It returns
   * null when none matches.
   */
  private Volume GetVolume(String nrVolume) {
    for (Volume volume : obj.getTransportadora().getVolume()) {
      if (volume.getIdentificacao().equals(nrVolume)) {
        return volume;
      }
    }
    return null;
  }

  public String getCaracQuebraLinha() {
    return caracQuebraLinha;
  }
}
