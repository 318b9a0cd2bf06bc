/*
 * Converts the raw bytes of a CT-e layout 3.00 XML into the CTe transfer object of the emission
 * DTO package. parse cuts out the infCte element and unmarshals it with the caller's JAXBContext
 * into the generated TCTe classes. It then passes each section to a private helper that builds the
 * matching DTO. Every helper writes into the shared obj field, and most read obj's tipo to choose
 * whether infoCte is cast to CTeNormal or CTeSubstituto, so infoCTe, which sets that type, runs
 * first. Helpers wrap the exceptions they catch in ParseException, and parse rethrows them with
 * the partly filled object attached.
 */
package br.com.alnevan.parse.xml.cte.v3;

import br.com.alnevan.integracao.interfaces.cte.dto.emissao.Aquaviario;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.Balsa;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.CTe;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.CTeAnulacao;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.CTeComplemento;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.CTeNormal;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.CTeSubstituto;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.ComponentePrestacao;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.Destinatario;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.Documento;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.DocumentoCTe;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.DocumentoNF;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.DocumentoNFe;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.DocumentoOutro;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.DocumentoPapel;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.Duplicata;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.Emitente;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.EmitenteDocAnterior;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.Entrega;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.EscolhaSN;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.Expedidor;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.Fatura;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.FluxoCarga;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.ICMS;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.ICMSN00;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.ICMSN20;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.ICMSN40;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.ICMSN41;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.ICMSN51;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.ICMSN60;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.ICMSN90;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.ICMSOutraUF;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.ICMSSN;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.ICMSUFDestino;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.Impostos;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.InfoContribuinte;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.InfoFisco;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.InformacaoAdicional;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.InformacaoCarga;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.Lacre;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.ManuseioCarga;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.MultiModal;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.NaturezaCarga;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.OrdemColeta;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.PermissaoDownload;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.PontoPassagem;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.ProdutoPerigosoAereo;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.QuantidadeCarga;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.Recebedor;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.Remetente;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.Rodoviario;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.SeguroMultimodal;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.Tarifa;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.TipoConhecimento;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.TipoICMSTomador;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.TipoTomador;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.Tomador;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.UnidadeCarga;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.UnidadeProdutoPerigoso;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.UnidadeTransporte;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.VeiculoNovo;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.LocalDateSerializer;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.LocalDateTimeSerializer;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.xml.cte.factory.ParseXMLFactoryCTe;
import br.com.alnevan.util.cte.Util;
import br.com.alnevan.xml.cte.v300.Aereo;
import br.com.alnevan.xml.cte.v300.Aquav;
import br.com.alnevan.xml.cte.v300.Multimodal;
import br.com.alnevan.xml.cte.v300.Rodo;
import br.com.alnevan.xml.cte.v300.TCTe;
import br.com.alnevan.xml.cte.v300.TUnidCarga;
import br.com.alnevan.xml.cte.v300.TUnidadeTransp;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Parser for the v300 CT-e layout, reached through getInstance and through parse, which overrides
 * a method of ParseXMLFactoryCTe. The object keeps the document being built in obj across helper
 * calls, so one instance serves one parse at a time. A second call starts by replacing obj, and
 * the object returned by the first call stays with its caller.
 */
public class ParseXMLEnvioCTEv300 extends ParseXMLFactoryCTe {
  //Instância do objeto principal
  private CTe obj = null;
  /**
   * Single shared parser handed out by getInstance; it stays null until the first call creates it
   * and then lives as long as the class.
   */
  private static ParseXMLEnvioCTEv300 instance = null;
    
  /**
   * Lazily creates the shared parser on first use and returns that same object on every later
   * call. The charQuebraLinha argument reaches the constructor only on that first call, and the
   * constructor does not keep it, so the value passed has no effect on the returned parser.
   */
  public static ParseXMLEnvioCTEv300 getInstance(String charQuebraLinha) {
    if (instance == null) {
      instance = new ParseXMLEnvioCTEv300(charQuebraLinha);
    }
    return instance;
  }
  
  /**
   * Empty body: charQuebraLinha is accepted but not stored, and obj stays null until parse assigns
   * it.
   */
  public ParseXMLEnvioCTEv300(String charQuebraLinha) {}
  
  //Pegar InputStream do XML CTe
  private InputStream GetInputStream(byte[] xml) {
    // Builds the stream that parse unmarshals: a copy of the infCte element only, wrapped in a
    // bare CTe root element. retorno starts empty, so when extraction fails the returned stream
    // holds no bytes and the unmarshal call in parse throws a JAXBException instead of returning
    // an object.
    String retorno = "";
    try {
      // The bytes are read as UTF-8 and re-encoded as UTF-8 on return, so accented text passes
      // through unchanged only when the input really is UTF-8.
      String arquivoXML = new String(xml, StandardCharsets.UTF_8);
      // The trailing space in the search text matches the opening tag only when it carries
      // attributes, as infCte does with the Id that parse reads; only the first occurrence counts.
      Integer inicio = arquivoXML.indexOf("<infCte ", 0);
      // Adding 9, the length of "</infCte>", moves fim past the closing tag so the substring keeps
      // it. When the closing tag is absent, indexOf gives -1 and fim becomes 8, so substring
      // throws for any start index above 8 and the empty catch leaves retorno empty.
      Integer fim = arquivoXML.indexOf("</infCte>", 0) + 9;
      // Everything outside infCte is dropped, such as an XML declaration, namespace declarations
      // on the original root or a signature block. parse casts the unmarshalled root to TCTe, so
      // the caller's context must map this CTe root to that class.
      retorno = "<CTe>" + arquivoXML.substring(inicio, fim) + "</CTe>";
    } catch (Exception e) {}
    return new ByteArrayInputStream(retorno.getBytes(StandardCharsets.UTF_8));
  }    
 
  /**
   * Strips every '.' before calling Util, and Util gets the expected number of decimal places. For
   * example, "1500.00" with two decimals reaches Util as "150000". A whole value without a dot,
   * such as "1500", gets casasDecimais zeros appended instead, so it too reaches Util as "150000".
   */
  private Double StringToDouble(String valor, int casasDecimais) throws ParseException {
    // Beyond the cases above, a blank string passes through the replace unchanged. A null valor
    // throws NullPointerException at contains, which is why callers such as cobranca and infoCarga
    // check optional fields first. The digits after a dot are not padded, so "12.5" reaches Util
    // as "125".
    return Util.StringToDouble(valor.contains(".") || valor.isBlank() ? valor.replaceAll("\\.", "") : valor + "0".repeat(casasDecimais), casasDecimais);
  }

  private XMLGregorianCalendar StringToDate(String valor) throws ParseException {
    return Util.StringToDate(valor.replaceAll("-", "").replaceAll("T", "").replaceAll(":", ""));
  }

  /**
   * Returns a new CTe filled from xml, or throws ParseException. The order of helper calls
   * matters. infoCTe fixes tipo and the infoCte subclass before any section helper casts infoCte.
   * emitente must precede the UF assignment that writes into the Emitente it creates. complemento,
   * which swaps infoCte out, runs after every helper that casts it.
   */
  @Override
  public CTe parse(JAXBContext ctx, byte[] xml) throws ParseException {
    //Variaveis de uso pessoal
    InputStream in = GetInputStream(xml);    
    try {
      //Efetua o Bind do XML no Objeto JAXB
      this.obj = new CTe();
      this.obj.setInfoAdicional(new InformacaoAdicional());
      this.obj.getInfoAdicional().setFluxoCarga(new FluxoCarga());
      this.obj.setImpostos(new Impostos());
      // These are defaults for a normal CT-e. infoCTe overwrites tipo from tpCTe and, for the
      // substitute, annulment and complement types, replaces this CTeNormal with the matching
      // subclass.
      this.obj.setInfoCte(new CTeNormal());
      this.obj.setTipo(TipoConhecimento.NORMAL);
      // A new Unmarshaller is made per call from the caller's context. The cast on the next line
      // needs that context to map the CTe root built by GetInputStream to TCTe.
      Unmarshaller um = ctx.createUnmarshaller();
      TCTe objXMLCTe = (TCTe) um.unmarshal(in);
      TCTe.InfCte objXML = objXMLCTe.getInfCte();

      //Chave de acesso
      if (objXMLCTe.getInfCte().getId().toLowerCase().startsWith("cte") && objXMLCTe.getInfCte().getId().length()==47){
        this.obj.setNrChaveAcesso(objXMLCTe.getInfCte().getId().substring(3, 47));
      }

      //Dados adicionais
      this.infoCTe(objXML.getIde());
      // compl is optional; infoAdicional runs only when the document has it.
      if (objXML.getCompl() != null) {
        this.infoAdicional(objXML.getCompl());
      }
      
      //Pegar o tomador do servico
      this.tomador(objXML);              
      
      //Dados do emitente
      this.emitente(objXML.getEmit());      
      // The emitter's UF number comes from cUF in ide, not from the emitter's address. It must
      // follow emitente, which creates the Emitente object this line writes to. A non-numeric cUF
      // throws NumberFormatException, which the catch below turns into ParseException.
      this.obj.getEmitente().setNrUF(Short.valueOf(objXML.getIde().getCUF()));      

      //Dados do remetente
      if (objXML.getRem() != null) {
        // rem is optional. tomador has already read rem straight from the XML, not from obj, so it
        // does not depend on this call; with toma set to "0" and no rem, tomador fails with its
        // own ParseException.
        this.remetente(objXML.getRem());
      }
      
      //Valor da prestacao
      this.valores(objXML.getVPrest());
      
      //Pegar os dados dos impostos
      this.imposto(objXML.getImp());
      
      //Informacoes normais do CT-e
      if (objXML.getInfCTeNorm() != null) {
        //Modal
        if(objXML.getInfCTeNorm().getInfModal().getRodo() != null){
          // Each modal helper stores its object as the modal of infoCte. When more than one modal
          // group is present, the last one in the order rodo, multi, aquav, aereo is the one kept,
          // and only the NORMAL and SUBSTITUTO types store a modal at all.
          this.modalRodoviario(objXML.getInfCTeNorm().getInfModal().getRodo());
        }
        if(objXML.getInfCTeNorm().getInfModal().getMulti() != null){
          this.modalMultiModal(objXML.getInfCTeNorm().getInfModal().getMulti());
        }
        if(objXML.getInfCTeNorm().getInfModal().getAquav() != null){
          this.modalAquaviario(objXML.getInfCTeNorm().getInfModal().getAquav());
        }
        if(objXML.getInfCTeNorm().getInfModal().getAereo() != null){
          this.modalAereo(objXML.getInfCTeNorm().getInfModal().getAereo());
        }
        
        //Carga
        infoCarga(objXML.getInfCTeNorm().getInfCarga());        

        //Substituicao
        if (objXML.getInfCTeNorm().getInfCteSub() != null) {
          // substituicao casts infoCte to CTeSubstituto, so it succeeds only when infoCTe already
          // created that subclass because tpCTe gave the substitute type; with the default
          // CTeNormal the ClassCastException becomes a ParseException. The modal and cargo helpers
          // above ran with the type set by infoCTe, so setting SUBSTITUTO again here changes
          // nothing for them.
          this.substituicao(objXML.getInfCTeNorm().getInfCteSub());
        }

        //Informacoes dos documentos (Notas Fiscais)
        if (objXML.getInfCTeNorm().getInfDoc() != null) {          
          //NF
          if (objXML.getInfCTeNorm().getInfDoc().getInfNF() != null && !objXML.getInfCTeNorm().getInfDoc().getInfNF().isEmpty()) {
            // Documents are appended to infoCte's list in three passes: all NF entries, then all
            // NFe, then all other documents. Their relative order in the XML is kept only within
            // each kind.
            for (TCTe.InfCte.InfCTeNorm.InfDoc.InfNF objDoc : objXML.getInfCTeNorm().getInfDoc().getInfNF()) {
              this.docNF(objDoc);
            }
          }
          //NFe
          if (objXML.getInfCTeNorm().getInfDoc().getInfNFe() != null && !objXML.getInfCTeNorm().getInfDoc().getInfNFe().isEmpty()) {
            for (TCTe.InfCte.InfCTeNorm.InfDoc.InfNFe objDoc : objXML.getInfCTeNorm().getInfDoc().getInfNFe()) {
              this.docNFe(objDoc);
            }
          }
          //Outros
          if (objXML.getInfCTeNorm().getInfDoc().getInfOutros() != null && !objXML.getInfCTeNorm().getInfDoc().getInfOutros().isEmpty()) {
            for (TCTe.InfCte.InfCTeNorm.InfDoc.InfOutros objDoc : objXML.getInfCTeNorm().getInfDoc().getInfOutros()) {
              this.docOutros(objDoc);
            }
          }
        }
        
        //Documentos anteriores
        if (objXML.getInfCTeNorm().getDocAnt() != null) {
          // Each emiDocAnt becomes one EmitenteDocAnterior carrying its own previous documents;
          // emitenteAnterior builds it and appends it.
          for (TCTe.InfCte.InfCTeNorm.DocAnt.EmiDocAnt objX : objXML.getInfCTeNorm().getDocAnt().getEmiDocAnt()) {
            this.emitenteAnterior(objX);
          }
        }
        
        //Veiculos novos
        if (objXML.getInfCTeNorm().getVeicNovos() != null && !objXML.getInfCTeNorm().getVeicNovos().isEmpty()) {
          // Each new-vehicle entry becomes one VeiculoNovo, appended in XML order.
          for (TCTe.InfCte.InfCTeNorm.VeicNovos objX : objXML.getInfCTeNorm().getVeicNovos()) {
            this.veiculoNovo(objX);
          }
        }
        
        //Cobranca/Faturas
        if (objXML.getInfCTeNorm().getCobr() != null) {          
          if (objXML.getInfCTeNorm().getCobr().getFat() != null) {
            // fat and dup are handled independently, so an invoice without duplicates, duplicates
            // without an invoice, or both are all accepted.
            this.cobranca(objXML.getInfCTeNorm().getCobr().getFat());
          }
          //Duplicatas
          if (objXML.getInfCTeNorm().getCobr().getDup() != null && !objXML.getInfCTeNorm().getCobr().getDup().isEmpty()) {
            for (TCTe.InfCte.InfCTeNorm.Cobr.Dup objX : objXML.getInfCTeNorm().getCobr().getDup()) {
              // Each duplicate is appended in XML order through dubplicata.
              this.dubplicata(objX);
            }
          }
        }
        
        //Informacoes Globalizado
        if (objXML.getInfCTeNorm().getInfGlobalizado() != null) {
          // The whole infCte is passed because the helper walks back down to infGlobalizado
          // itself.
          informacoesCteGlobalizado(objXML);            
        }

        //Chave de acesso CT-e Multimodal
        if (objXML.getInfCTeNorm().getInfServVinc() != null) {
          // As with the globalized data, the helper receives infCte and reads infServVinc from it.
          chaveAcessoVinculadaMultimodal(objXML);
        }        
        
      }
                      
      //Expedidor
      if (objXML.getExped() != null) {
        // Expedidor, recebedor and destinatario write only to obj's own fields, not to infoCte, so
        // they do not depend on the document type.
        this.expedidor(objXML.getExped());
      }
      
      //Recebedor
      if (objXML.getReceb() != null) {
        this.recebedor(objXML.getReceb());
      }
                  
      //Destinatario
      if (objXML.getDest() != null) {
        this.destinatario(objXML.getDest());
      }                  
      
      //Anulacao de Ct-e
      if (objXML.getInfCteAnu() != null) {
        // anulacao casts infoCte to CTeAnulacao, which exists only when infoCTe mapped tpCTe to
        // ANULACAO_VALORES; it then sets that type again.
        this.anulacao(objXML.getInfCteAnu());
      }            
      
      //Ct-e complemento
      if (objXML.getInfCteComp() != null) {
        // complemento replaces infoCte with a new CTeComplemento, so anything earlier helpers
        // stored on the previous infoCte object is dropped for a document that carries infCteComp.
        this.complemento(objXML.getInfCteComp());
      }                  
      
      //Autorizacao XML
      if (objXML.getAutXML() != null) {
        //Lista com as permissoes
        this.obj.setPermitidos(new PermissaoDownload());        
        // The holder is created once before the loop, so each autorizacaoXML call appends to the
        // same PermissaoDownload. Without autXML entries, setPermitidos is not called.
        for (TCTe.InfCte.AutXML objX : objXML.getAutXML()) {
          this.autorizacaoXML(objX);
        }
      }
      
      //Fechar o reader de XML e
      //Retonar o objeto CTe já populado com Dados
      in.close();
      // The stream was closed just above. obj stays referenced by this instance until the next
      // parse call replaces it.
      return this.obj;
    } catch (JAXBException | ParseException | NumberFormatException | IOException ex) {
      // Every caught exception is rewrapped into a new ParseException, including a ParseException
      // a helper already raised and worded. The new exception carries only the message text and
      // this.obj with whatever sections were filled before the failure. Runtime exceptions outside
      // this list, such as a NullPointerException outside a helper's try block, leave parse
      // unwrapped.
      try {
        in.close();
        throw new ParseException(ex.getMessage(), this.obj);
      } catch (IOException e) {
        if (ex.getCause() != null) {
          throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ CTe " + ex.getMessage() + ex.getCause().getMessage());
        } else {
          throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ CTe " + ex.getMessage());
        }
      }
    }    
  }

  /*Chave de acesso CT-e Multimodal*/
  private void chaveAcessoVinculadaMultimodal(TCTe.InfCte objXML) {
    // Appends each linked multimodal access key to the list of whichever infoCte subclass the type
    // selects. For annulment and complement types the keys are read but not stored.
    for (TCTe.InfCte.InfCTeNorm.InfServVinc.InfCTeMultimodal infCTeMultimodal : objXML.getInfCTeNorm().getInfServVinc().getInfCTeMultimodal()) {
      if (this.obj.getTipo().equals(TipoConhecimento.NORMAL)){
        ((CTeNormal)this.obj.getInfoCte()).getChaveAcessoMultimodal().add(infCTeMultimodal.getChCTeMultimodal());          
      }                            
      if (this.obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
        ((CTeSubstituto)this.obj.getInfoCte()).getChaveAcessoMultimodal().add(infCTeMultimodal.getChCTeMultimodal());          
      }                            
    }    
  }

  /*Informacoes Globalizado*/
  private void informacoesCteGlobalizado(TCTe.InfCte objXML) {
    // Stores the infGlobalizado observation text on CTeNormal or CTeSubstituto, chosen by obj's
    // type; other types drop it.
    String observacoesGlobalizado = objXML.getInfCTeNorm().getInfGlobalizado().getXObs();
    
    if (this.obj.getTipo().equals(TipoConhecimento.NORMAL)){
      ((CTeNormal)this.obj.getInfoCte()).setInfoGlobalizado(observacoesGlobalizado);          
    }                            
    if (this.obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
      ((CTeSubstituto)this.obj.getInfoCte()).setInfoGlobalizado(observacoesGlobalizado);          
    }                            
  }    

  /*Aereo*/
  private void modalAereo(Aereo objXML) throws ParseException {
    try {
      // The DTO class shares its simple name with the imported XML class Aereo, so it is written
      // fully qualified here.
      br.com.alnevan.integracao.interfaces.cte.dto.emissao.Aereo aereo = new br.com.alnevan.integracao.interfaces.cte.dto.emissao.Aereo();
      //Numero Minuta CT-e Aereo
      if(objXML.getNMinu() != null && !objXML.getNMinu().isEmpty()){
        aereo.setnMinu(objXML.getNMinu());
      }
      //Numero Operacional do CT-e
      if(objXML.getNOCA() != null && !objXML.getNOCA().isEmpty()){
        aereo.setnOCA(objXML.getNOCA());
      }
      //Data Prevista para entrega da Carga
      aereo.setDataPrevista(LocalDateSerializer.parseDate(objXML.getDPrevAereo().replaceAll("-", "")));
      
      //Tarifa
      if (objXML.getTarifa() != null) {
        // A tariff object exists only when the XML has a tarifa group. Its class code is mapped by
        // Util and its code is optional, while vTar is required because StringToDouble is called
        // on it without a null check.
        Tarifa tarifa = new Tarifa();
        //Classe da Tarifa
        tarifa.setClasseTarifa(Util.valueToTipoClasseTarifa(objXML.getTarifa().getCL()));
        //Codigo da Tarifa
        if (objXML.getTarifa().getCTar() != null && !objXML.getTarifa().getCTar().isEmpty()) {
          tarifa.setCodigoTarifa(objXML.getTarifa().getCTar());
        }
        tarifa.setValorTarifa(StringToDouble(objXML.getTarifa().getVTar(),Util.ST_FMT_DOIS_DECIMAIS));
        aereo.setTarifa(tarifa);
      }
      
      
      //Natureza de Carga
      if (objXML.getNatCarga() != null) {
        NaturezaCarga naturezaCarga = new NaturezaCarga();
        //Dimensao da carga
        if (objXML.getNatCarga().getXDime() != null && !objXML.getNatCarga().getXDime().isEmpty()) {
          naturezaCarga.setDimensao(objXML.getNatCarga().getXDime());
        }
        //Codigo das informacoes de manuseio da carga
        if (objXML.getNatCarga().getCInfManu() != null && !objXML.getNatCarga().getCInfManu().isEmpty()) {
          // Each manipulation code becomes its own ManuseioCarga, mapped through Util, in XML
          // order.
          for(String m: objXML.getNatCarga().getCInfManu()) {
            ManuseioCarga manuseio = new ManuseioCarga();
            manuseio.setTipoManuseio(Util.valueToTipoManuseioCarga(m));
            naturezaCarga.getManuseioCarga().add(manuseio);
          }
        }
        aereo.setNaturezaCarga(naturezaCarga);
      }
      
      
      //Informacoes de produto perigoso
      if (objXML.getPeri() != null && !objXML.getPeri().isEmpty()) {
        // One ProdutoPerigosoAereo is built per peri entry. infTotAP must be present, since both
        // its quantity and its unit are read without checks. The total quantity goes through
        // StringToDouble with ST_FMT_QUATRO_DECIMAIS rather than the constant used for money
        // fields.
        for(Aereo.Peri peri : objXML.getPeri()) {
          ProdutoPerigosoAereo perigosoAereo = new ProdutoPerigosoAereo();
          //Numero ONU/UN
          perigosoAereo.setNrOnu(peri.getNONU());
          //Quantidade e tipo de volumes por tipo de embalagem
          perigosoAereo.setQuantidadeEmbalagem(peri.getQTotEmb());
          //Total quantidade
          perigosoAereo.setQuantidadeTotal(StringToDouble(peri.getInfTotAP().getQTotProd(), Util.ST_FMT_QUATRO_DECIMAIS));
          //Total unidade
          //1-KG; 2-KG/G; 3-LITROS; 4-TI; 5-UN
          switch (peri.getInfTotAP().getUniAP()){
            // A uniAP outside "1" to "5" matches no case, so the unit stays unset without an
            // error; a null uniAP makes the switch throw NullPointerException, which is rewrapped
            // below.
            case "1": perigosoAereo.setUnidadeMedida(UnidadeProdutoPerigoso.KG); break;
            case "2": perigosoAereo.setUnidadeMedida(UnidadeProdutoPerigoso.KG_G); break;
            case "3": perigosoAereo.setUnidadeMedida(UnidadeProdutoPerigoso.LITROS); break;
            case "4": perigosoAereo.setUnidadeMedida(UnidadeProdutoPerigoso.TI); break;
            case "5": perigosoAereo.setUnidadeMedida(UnidadeProdutoPerigoso.UN); break;
          }          
          aereo.getProdutoPerigoso().add(perigosoAereo);
        }
      }
      
      // The aereo object is built for every type but stored only for NORMAL and SUBSTITUTO; any
      // other type discards it.
      if (this.obj.getTipo().equals(TipoConhecimento.NORMAL)){
        ((CTeNormal)this.obj.getInfoCte()).setModal(aereo);
      }
      if (this.obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
        ((CTeSubstituto)this.obj.getInfoCte()).setModal(aereo);
      }
    } catch (Exception ex) {
      // Any failure becomes a ParseException whose text names the section, including a
      // ParseException from StringToDouble. The helpers below repeat the same pattern.
      throw new ParseException("Ocorreu um erro ao ler as informações do modal aéreo do Ct-e " + ex.getMessage());
    }
  }
       
  /*Aquaviario*/
  private void modalAquaviario(Aquav objXML) throws ParseException {
    try {
      Aquaviario aqua = new Aquaviario();
      // vPrest and vAFRMM are both required here, since each is converted without a null check.
      aqua.setValorPrestacao(StringToDouble(objXML.getVPrest(), Util.ST_FMT_DOIS_DECIMAIS));                
      aqua.setValorAFRMM(StringToDouble(objXML.getVAFRMM(), Util.ST_FMT_DOIS_DECIMAIS));                        
      aqua.setDescricaoNavio(objXML.getXNavio());                      
      //Balsas
      if (objXML.getBalsa() != null && !objXML.getBalsa().isEmpty()) {
        // Each balsa entry adds one Balsa with its description, in XML order.
        for (Aquav.Balsa balsa : objXML.getBalsa()) {
          Balsa b = new Balsa();
          b.setDescricaoBalsa(balsa.getXBalsa());
          aqua.getBalsas().add(b);
        }
      }
      if (objXML.getNViag() != null && !objXML.getNViag().isEmpty()) {
        aqua.setnViagem(objXML.getNViag());             
      }      
      // direc is mapped through Util, while irin is copied as text.
      aqua.setTipoDirecaoViagem(Util.valueToTipoDirecaoViagem(objXML.getDirec()));
      aqua.setIrin(objXML.getIrin());      
      if (this.obj.getTipo().equals(TipoConhecimento.NORMAL)){
        ((CTeNormal)this.obj.getInfoCte()).setModal(aqua);
      }
      if (this.obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
        ((CTeSubstituto)this.obj.getInfoCte()).setModal(aqua);
      }
    } catch (Exception ex) {
      throw new ParseException("Ocorreu um erro ao ler as informações do modal aquaviario do Ct-e " + ex.getMessage());
    }
  }
  
  /*MultiModal*/
  private void modalMultiModal(Multimodal objXML) throws ParseException {
    try {
      MultiModal multi = new MultiModal();
      // cOTM is copied as text, and indNegociavel is mapped through Util to the DTO's indicator.
      multi.setCOTM(objXML.getCOTM());
      multi.setIndicadorNegociavel(Util.valueToIndicadorNegociavel(objXML.getIndNegociavel()));
      //Seguro Objeto
      if (objXML.getSeg() != null) {
        // When seg is present its infSeg must be too, since CNPJ and xSeg are read from it without
        // a check. The policy and endorsement numbers are copied as they are.
        SeguroMultimodal seguroMultimodal = new SeguroMultimodal();
        //CNPJ da Seguradora
        seguroMultimodal.setCnpjSeguradora(objXML.getSeg().getInfSeg().getCNPJ());
        //Nome da Seguradora
        seguroMultimodal.setNomeSeguradora(objXML.getSeg().getInfSeg().getXSeg());
        //Numero da Apolice de Seguro
        seguroMultimodal.setNumeroApolice(objXML.getSeg().getNApol());
        //Numero da Averbacao do Seguro
        seguroMultimodal.setNumeroAverbacao(objXML.getSeg().getNAver());
        
        multi.setSeguro(seguroMultimodal);
      }
      
      if (this.obj.getTipo().equals(TipoConhecimento.NORMAL)){
        ((CTeNormal)this.obj.getInfoCte()).setModal(multi);
      }
      if (this.obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
        ((CTeSubstituto)this.obj.getInfoCte()).setModal(multi);
      }
      
    } catch (Exception ex) {
      throw new ParseException("Ocorreu um erro ao ler as informações do multimodal do Ct-e " + ex.getMessage());
    }    
  }
  
  /*Autorizacao para download de XML do CT-e*/
  private void autorizacaoXML(TCTe.InfCte.AutXML objXML) throws ParseException {
    try {
      // CNPJ and CPF are checked separately, so an entry carrying both adds two values to the same
      // list; null or empty values are skipped.
      if (objXML.getCNPJ() != null && !objXML.getCNPJ().isEmpty()) {
        this.obj.getPermitidos().getCnpjCpf().add(objXML.getCNPJ());        
      }
      if (objXML.getCPF() != null && !objXML.getCPF().isEmpty()) {
        this.obj.getPermitidos().getCnpjCpf().add(objXML.getCPF());        
      }
    } catch (Exception ex) {
      throw new ParseException("Ocorreu um erro ao ler as informações da autorização de download do XML do Ct-e " + ex.getMessage());
    }        
  }  
  
  /*Informacoes do Fisco*/
  private void infoFisco(TCTe.InfCte.Compl.ObsFisco objXML) throws ParseException {
    try {
      // Fisco observations go into the same camposAdicionais list as contributor observations.
      // infoAdicional adds all contributor entries first, so fisco entries always follow them, and
      // only the object class tells the two kinds apart.
      InfoFisco info = new InfoFisco();
      //Identifica do Campo
      info.setCampo(objXML.getXCampo());
      //Conteudo do Campo
      info.setDescricao(objXML.getXTexto());
      this.obj.getInfoAdicional().getCamposAdicionais().add(info);
    } catch (Exception ex) {
      throw new ParseException("Ocorreu um erro ao ler as informações do Contribuinte do Ct-e " + ex.getMessage());
    }
  }    
  
  /*Informacoes do Contribuinte*/
  private void infoContribuinte(TCTe.InfCte.Compl.ObsCont objXML) throws ParseException {
    try {
      // Each contributor observation becomes one InfoContribuinte holding the field name and its
      // text.
      InfoContribuinte info = new InfoContribuinte();
      //Identifica do Campo
      info.setCampo(objXML.getXCampo());
      //Conteudo do Campo
      info.setDescricao(objXML.getXTexto());
      this.obj.getInfoAdicional().getCamposAdicionais().add(info);
    } catch (Exception ex) {
      throw new ParseException("Ocorreu um erro ao ler as informações do Contribuinte do Ct-e " + ex.getMessage());
    }
  }
  
  /*Informacoes do Modal Rodoviario*/
  private void modalRodoviario(Rodo objXML) throws ParseException {
    try {
      // The Rodoviario object is attached to infoCte before its fields are filled, because
      // ordemColeta reads the modal back from infoCte and casts it to Rodoviario. Attaching it
      // after the loop would make that lookup find no modal or another one.
      Rodoviario rod = new Rodoviario();
      if (this.obj.getTipo().equals(TipoConhecimento.NORMAL)){
        ((CTeNormal)this.obj.getInfoCte()).setModal(rod);
      }
      if (this.obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
        ((CTeSubstituto)this.obj.getInfoCte()).setModal(rod);
      }
      
      // RNTRC is written after attaching and still reaches the stored object, because infoCte
      // holds the same reference.
      rod.setNrRNTRC(objXML.getRNTRC());
      //Ordem coleta
      if (objXML.getOcc() != null) {
        for (Rodo.Occ objX : objXML.getOcc()) {
          // Each occ entry becomes an OrdemColeta appended to the modal's list.
          this.ordemColeta(objX);
        }
      }      
    } catch (Exception ex) {
      throw new ParseException("Ocorreu um erro ao ler as informações do modal rodoviário do Ct-e " + ex.getMessage());
    }
  }      
  
  /*Informacoes do CT-e de Complemento*/
  private void complemento(TCTe.InfCte.InfCteComp objXML) throws ParseException {
    try {
      // Sets the complement type and replaces infoCte outright rather than casting it, so this
      // step works whatever subclass infoCTe created.
      this.obj.setTipo(TipoConhecimento.COMPLEMENTO_VALOR);      
      
      CTeComplemento comp = new CTeComplemento();
      //Chave de acesso do CT-e complementado
      comp.setChaveAcesso(objXML.getChCTe());
      this.obj.setInfoCte(comp);      
    } catch (Exception ex) {
      throw new ParseException("Ocorreu um erro ao ler as informações do CT-e de Complemento " + ex.getMessage());
    }
  }    
  
  /*Informacoes da Ordem de Coleta*/
  private void ordemColeta(Rodo.Occ objXML) throws ParseException {
    try {
      OrdemColeta ordem = new OrdemColeta();
      ordem.setNrSerie(objXML.getSerie());
      // nOcc goes through Util.StringToInteger, and dEmi has its hyphens stripped before parsing;
      // both are required.
      ordem.setNrOrdem(Util.StringToInteger(objXML.getNOcc()));
      ordem.setDataEmissao(LocalDateSerializer.parseDate(objXML.getDEmi().replaceAll("-", "")));
      // emiOcc is optional; without it the issuer fields stay unset. When it is present its UF
      // must be present too, because value() is called on it.
      if (objXML.getEmiOcc() != null) {
        ordem.setCnpj(objXML.getEmiOcc().getCNPJ());
        ordem.setNrInterno(objXML.getEmiOcc().getCInt());
        ordem.setNrIE(objXML.getEmiOcc().getIE());
        ordem.setUf(objXML.getEmiOcc().getUF().value());
        ordem.setTelefone(objXML.getEmiOcc().getFone());
      }

      // The double cast relies on modalRodoviario having stored a Rodoviario as the modal. For
      // types other than NORMAL and SUBSTITUTO the order is built and then dropped.
      if (this.obj.getTipo().equals(TipoConhecimento.NORMAL)){
        ((Rodoviario)((CTeNormal)this.obj.getInfoCte()).getModal()).getOrdemColeta().add(ordem);
      }
      if (this.obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
        ((Rodoviario)((CTeSubstituto)this.obj.getInfoCte()).getModal()).getOrdemColeta().add(ordem);
      }
    } catch (Exception ex) {
      throw new ParseException("Ocorreu um erro ao ler as informações de OCC do Ct-e " + ex.getMessage());
    }
  }      

  /*Informacoes de Duplicatas*/
  private void dubplicata(TCTe.InfCte.InfCTeNorm.Cobr.Dup objXML) throws ParseException {
    try {
      Duplicata duplicata = new Duplicata();
      // nDup, dVenc and vDup are all read without a check, so a duplicate missing its due date or
      // value fails the whole parse with a ParseException.
      duplicata.setNumero(objXML.getNDup());              
      duplicata.setData(LocalDateSerializer.parseDate(objXML.getDVenc().replaceAll("-", "")));                          
      duplicata.setValor(StringToDouble(objXML.getVDup(), Util.ST_FMT_DOIS_DECIMAIS));                

      if (this.obj.getTipo().equals(TipoConhecimento.NORMAL)){
        ((CTeNormal)this.obj.getInfoCte()).getDuplicatas().add(duplicata);
      }
      if (this.obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
        ((CTeSubstituto)this.obj.getInfoCte()).getDuplicatas().add(duplicata);
      }
    } catch (Exception ex) {
      throw new ParseException("Ocorreu um erro ao ler as informações de duplicata do Ct-e " + ex.getMessage());
    }
  }      
  
  /*Informacoes de Faturas*/
  private void cobranca(TCTe.InfCte.InfCTeNorm.Cobr.Fat objXML) throws ParseException {
    try {
      Fatura fatura = new Fatura();
      // Only nFat is unconditional. Each of vOrig, vDesc and vLiq is converted only when present,
      // so absent amounts stay unset.
      fatura.setNumero(objXML.getNFat());      
      if (objXML.getVOrig() != null) {
        fatura.setValorOriginal(StringToDouble(objXML.getVOrig(), Util.ST_FMT_DOIS_DECIMAIS));
      }
      if (objXML.getVDesc() != null) {
        fatura.setValorDesconto(StringToDouble(objXML.getVDesc(), Util.ST_FMT_DOIS_DECIMAIS));
      }
      if (objXML.getVLiq() != null) {
        fatura.setValorLiquido(StringToDouble(objXML.getVLiq(), Util.ST_FMT_DOIS_DECIMAIS));
      }            
      
      if (this.obj.getTipo().equals(TipoConhecimento.NORMAL)){
        ((CTeNormal)this.obj.getInfoCte()).setFatura(fatura);
      }
      if (this.obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
        ((CTeSubstituto)this.obj.getInfoCte()).setFatura(fatura);
      }
    } catch (Exception ex) {
      throw new ParseException("Ocorreu um erro ao ler as informações de cobrança do Ct-e " + ex.getMessage());
    }
  }    
  
  /*Informacoes de Veiculos Novos*/
  private void veiculoNovo(TCTe.InfCte.InfCTeNorm.VeicNovos objXML) throws ParseException {
    try {
      VeiculoNovo veiculoNovo = new VeiculoNovo();
      // Chassis, colour code, colour description and model are copied as text, and the unit value
      // and freight are both required amounts.
      veiculoNovo.setChassi(objXML.getChassi());      
      veiculoNovo.setNrCor(objXML.getCCor());      
      veiculoNovo.setDescCor(objXML.getXCor());      
      veiculoNovo.setModelo(objXML.getCMod());      
      veiculoNovo.setValorUnitario(StringToDouble(objXML.getVUnit(), Util.ST_FMT_DOIS_DECIMAIS));
      veiculoNovo.setValorFrete(StringToDouble(objXML.getVFrete(), Util.ST_FMT_DOIS_DECIMAIS));
      if (this.obj.getTipo().equals(TipoConhecimento.NORMAL)){
        ((CTeNormal)this.obj.getInfoCte()).getVeiculoNovo().add(veiculoNovo);
      }
      if (this.obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
        ((CTeSubstituto)this.obj.getInfoCte()).getVeiculoNovo().add(veiculoNovo);
      }     
    } catch (Exception ex) {
      throw new ParseException("Ocorreu um erro ao ler os veículos novos do Ct-e " + ex.getMessage());
    }
  }    
  
  /*Infomraçoes do CT-e de Substituicao*/
  private void substituicao(TCTe.InfCte.InfCTeNorm.InfCteSub objXML) throws ParseException {
    try {
      // Marks the document as substitute, then casts infoCte, which must already be the
      // CTeSubstituto created by infoCTe. The alteration flag is set only when indAlteraToma is
      // exactly "1"; any other value leaves it unset.
      this.obj.setTipo(TipoConhecimento.SUBSTITUTO);
      ((CTeSubstituto)this.obj.getInfoCte()).setNrChaveAcesso(objXML.getChCte());
      //Toma ICMS
      if("1".equals(objXML.getIndAlteraToma())){
        ((CTeSubstituto)this.obj.getInfoCte()).setAlteracaoTomador(EscolhaSN.SIM);
      }
      // tomaICMS being present is enough to mark the taker as an ICMS contributor. refNFe, refCte
      // and refNF are then copied independently, so more than one can be recorded. If refCteAnu is
      // also present, the step after this block sets the flag to NAO, overriding the SIM set here.
      if (objXML.getTomaICMS() != null) {
        ((CTeSubstituto)this.obj.getInfoCte()).setTomadorContribuinteICMS(EscolhaSN.SIM);
        //Chave de Acesso da NF-e emitida em nome do tomador do Ct-e
        if (objXML.getTomaICMS().getRefNFe() != null) {
          ((CTeSubstituto)this.obj.getInfoCte()).setNrChaveAcessoRefNFeEmitida(objXML.getTomaICMS().getRefNFe());
        }
        //Chave de Acesso do Ct-e emitido em nome do tomador
        if (objXML.getTomaICMS().getRefCte() != null) {
          ((CTeSubstituto)this.obj.getInfoCte()).setNrChaveAcessoRefCteEmitido(objXML.getTomaICMS().getRefCte());
        }
        //Referencia NF emitido em nome do tomador
        if (objXML.getTomaICMS().getRefNF() != null) {
          // CNPJ is preferred. When it is null or empty, the CPF is stored in the same field, even
          // if the CPF is also absent.
          if (objXML.getTomaICMS().getRefNF().getCNPJ() != null && !objXML.getTomaICMS().getRefNF().getCNPJ().isEmpty()) {
            ((CTeSubstituto)this.obj.getInfoCte()).setCnpj(objXML.getTomaICMS().getRefNF().getCNPJ());
          } else {
            ((CTeSubstituto)this.obj.getInfoCte()).setCnpj(objXML.getTomaICMS().getRefNF().getCPF());
          }
          ((CTeSubstituto)this.obj.getInfoCte()).setModeloDocumento(objXML.getTomaICMS().getRefNF().getMod());
          ((CTeSubstituto)this.obj.getInfoCte()).setSerie(Util.StringToShort(objXML.getTomaICMS().getRefNF().getSerie()));              
          ((CTeSubstituto)this.obj.getInfoCte()).setSubSerie(Util.StringToShort(objXML.getTomaICMS().getRefNF().getSubserie()));
          ((CTeSubstituto)this.obj.getInfoCte()).setNrDocumento(objXML.getTomaICMS().getRefNF().getNro());
          ((CTeSubstituto)this.obj.getInfoCte()).setValor(StringToDouble(objXML.getTomaICMS().getRefNF().getValor(), Util.ST_FMT_DOIS_DECIMAIS));
          ((CTeSubstituto)this.obj.getInfoCte()).setDataEmissao(LocalDateSerializer.parseDate(objXML.getTomaICMS().getRefNF().getDEmi().replaceAll("-", "")));
        }
      }    
      //Referencia Cte Anulado
      if (objXML.getRefCteAnu() != null) {
        ((CTeSubstituto)this.obj.getInfoCte()).setTomadorContribuinteICMS(EscolhaSN.NAO);
        ((CTeSubstituto)this.obj.getInfoCte()).setRefCteAnulado(objXML.getRefCteAnu());
      }
    } catch (Exception ex) {
      throw new ParseException("Ocorreu um erro ao ler as informações de Anulação do Ct-e " + ex.getMessage());
    }
  }      
  
  /*Infomraçoes do CT-e de Anulacao*/
  private void anulacao(TCTe.InfCte.InfCteAnu objXML) throws ParseException {
    try {
      // Sets the annulment type and casts infoCte to CTeAnulacao, which infoCTe created only when
      // tpCTe mapped to ANULACAO_VALORES. chCte and the hyphen-stripped dEmi are both required.
      this.obj.setTipo(TipoConhecimento.ANULACAO_VALORES);
      ((CTeAnulacao)this.obj.getInfoCte()).setNrChaveAcesso(objXML.getChCte());
      ((CTeAnulacao)this.obj.getInfoCte()).setDataEmissao(LocalDateSerializer.parseDate(objXML.getDEmi().replaceAll("-", "")));
    } catch (Exception ex) {
      throw new ParseException("Ocorreu um erro ao ler as informações de Anulação do Ct-e " + ex.getMessage());
    }
  }    

  /*Emitente Anterior*/
  private void emitenteAnterior(TCTe.InfCte.InfCTeNorm.DocAnt.EmiDocAnt objXML) throws ParseException {
    try {
      // CPF is checked after CNPJ, so when both are present the CPF overwrites the CNPJ; tomador
      // uses the opposite order and lets the CNPJ win.
      EmitenteDocAnterior emitenteAnterior = new EmitenteDocAnterior();
      if (objXML.getCNPJ() != null) {
        emitenteAnterior.setCnpjCpf(objXML.getCNPJ());
      }
      if (objXML.getCPF() != null) {
        emitenteAnterior.setCnpjCpf(objXML.getCPF());
      }
      emitenteAnterior.setInscricaoEstadual(objXML.getIE());
      // UF is required, since value() is called on it directly.
      emitenteAnterior.setUf(objXML.getUF().value());
      emitenteAnterior.setNome(objXML.getXNome());
      
      //Documento Anterior
      if (objXML.getIdDocAnt() != null) {
        // Each idDocAnt group adds its documents to this issuer's list before the issuer itself is
        // stored on infoCte.
        for (TCTe.InfCte.InfCTeNorm.DocAnt.EmiDocAnt.IdDocAnt objX : objXML.getIdDocAnt()) {
          this.docAnterior(emitenteAnterior, objX);
        }
      }      
      
      if (this.obj.getTipo().equals(TipoConhecimento.NORMAL)){
        ((CTeNormal)this.obj.getInfoCte()).getEmitenteDocumentoAnterior().add(emitenteAnterior);
      }
      if (this.obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
        ((CTeSubstituto)this.obj.getInfoCte()).getEmitenteDocumentoAnterior().add(emitenteAnterior);
      }
    } catch (Exception ex) {
      throw new ParseException("Ocorreu um erro ao ler o emitente anterior do Ct-e " + ex.getMessage());
    }
  }  
  
  /*Documentos Anteriores*/
  private void docAnterior(EmitenteDocAnterior emitenteAnterior, TCTe.InfCte.InfCTeNorm.DocAnt.EmiDocAnt.IdDocAnt objXML) throws ParseException {
    try {
      //Eletronico
      if (objXML.getIdDocAntEle() != null) {
        // Within each idDocAnt group, electronic documents are added before paper ones, so the
        // issuer's list holds them in that order for each group.
        for (TCTe.InfCte.InfCTeNorm.DocAnt.EmiDocAnt.IdDocAnt.IdDocAntEle objX : objXML.getIdDocAntEle()) {
          this.docAnteriorEletronico(emitenteAnterior, objX);
        }
      } 
      //Papel
      if (objXML.getIdDocAntPap() != null) {
        for (TCTe.InfCte.InfCTeNorm.DocAnt.EmiDocAnt.IdDocAnt.IdDocAntPap objX : objXML.getIdDocAntPap()) {
          this.docAnteriorPapel(emitenteAnterior, objX);
        }
      }      
    } catch (Exception ex) {
      throw new ParseException("Ocorreu um erro ao ler o documento anterior do Ct-e " + ex.getMessage());
    }    
  }  
  
  /*Documentos Eletronicos Anteriores*/
  private void docAnteriorEletronico(EmitenteDocAnterior emitenteAnterior, TCTe.InfCte.InfCTeNorm.DocAnt.EmiDocAnt.IdDocAnt.IdDocAntEle objXML) throws ParseException {
    try {
      Documento documentoAnterior = null;
      // An electronic previous document is recorded only by its CT-e access key, as a
      // DocumentoCTe.
      documentoAnterior = new DocumentoCTe();
      ((DocumentoCTe)documentoAnterior).setChaveAcesso(objXML.getChCTe());
      emitenteAnterior.getDocumentos().add(documentoAnterior);
    } catch (Exception ex) {
      throw new ParseException("Ocorreu um erro ao ler o documento anterior (eletrônico) do Ct-e " + ex.getMessage());
    }    
  }
  
  /*Documentos Papel Anteriores*/
  private void docAnteriorPapel(EmitenteDocAnterior emitenteAnterior, TCTe.InfCte.InfCTeNorm.DocAnt.EmiDocAnt.IdDocAnt.IdDocAntPap objXML) throws ParseException {
    try {
      Documento documentoAnterior = null;
      // A paper previous document keeps its type, series, sub-series, number and issue date; dEmi
      // is required, and its hyphens are stripped before parsing.
      documentoAnterior = new DocumentoPapel();
      ((DocumentoPapel)documentoAnterior).setTipo(Util.valueToTipoDocumento(objXML.getTpDoc()));
      ((DocumentoPapel)documentoAnterior).setNrSerie(objXML.getSerie());
      ((DocumentoPapel)documentoAnterior).setNrSubSerie(objXML.getSubser());
      ((DocumentoPapel)documentoAnterior).setNrDocumento(objXML.getNDoc());
      ((DocumentoPapel)documentoAnterior).setDataEmissao(LocalDateSerializer.parseDate(objXML.getDEmi().replaceAll("-", "")));
      emitenteAnterior.getDocumentos().add(documentoAnterior);
    } catch (Exception ex) {
      throw new ParseException("Ocorreu um erro ao ler o documento anterior (Papel) do Ct-e " + ex.getMessage());
    }    
  }        

  /*Informacoes da Carga*/
  private void infoCarga(TCTe.InfCte.InfCTeNorm.InfCarga objXML) throws ParseException {
    try {
      InformacaoCarga info = new InformacaoCarga();
      // vCarga is required, while proPred and xOutCat are copied as text and may be null. parse
      // calls this helper without checking infCarga, so a normal CT-e lacking it fails here with a
      // wrapped NullPointerException.
      info.setValorTotalCarga(StringToDouble(objXML.getVCarga(), Util.ST_FMT_DOIS_DECIMAIS));
      info.setProdutoPredominante(objXML.getProPred());
      info.setOutraCaracteristica(objXML.getXOutCat());
      //Valor averbacao
      if (objXML.getVCargaAverb() != null && !objXML.getVCargaAverb().trim().isEmpty()) {
        info.setValorAverbacao(StringToDouble(objXML.getVCargaAverb(), Util.ST_FMT_DOIS_DECIMAIS));
      }             
      //Quantidade de carga
      if (objXML.getInfQ() != null) {
        // Each infQ entry becomes a QuantidadeCarga, which infoQCarga adds to this same info
        // object.
        for (TCTe.InfCte.InfCTeNorm.InfCarga.InfQ objX : objXML.getInfQ()) {
          this.infoQCarga(info, objX);
        }        
      }
      if (this.obj.getTipo().equals(TipoConhecimento.NORMAL)){
        ((CTeNormal)this.obj.getInfoCte()).setInformacaoCarga(info);
      }
      if (this.obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
        ((CTeSubstituto)this.obj.getInfoCte()).setInformacaoCarga(info);
      }      
    } catch (Exception ex) {
      throw new ParseException("Ocorreu um erro ao ler a informação da carga do Ct-e " + ex.getMessage());
    }    
  }
  
  /*Informacoes de Quantidade de Carga*/
  private void infoQCarga(InformacaoCarga infoCarga, TCTe.InfCte.InfCTeNorm.InfCarga.InfQ objXML) throws ParseException {
    try {
      QuantidadeCarga qtde = new QuantidadeCarga();
      // The unit code is mapped through Util and tpMed is kept as text. qCarga is converted with
      // ST_FMT_QUATRO_DECIMAIS, so a dotless quantity gets that many zeros appended before Util
      // sees it.
      qtde.setNrUM(Util.valueToUnidadeMedida(objXML.getCUnid()));
      qtde.setDescricaoUN(objXML.getTpMed());
      qtde.setQuantidade(StringToDouble(objXML.getQCarga(), Util.ST_FMT_QUATRO_DECIMAIS));                        
      infoCarga.getQuantidadeCarga().add(qtde);
    } catch (Exception ex) {
      throw new ParseException("Ocorreu um erro ao ler a informação da QTD carga do Ct-e " + ex.getMessage());
    }    
  }      
  
  /*Informacoes do Destinatario*/
  private void destinatario(TCTe.InfCte.Dest objXML) throws ParseException {
    try {
      Destinatario destinatario = new Destinatario();
      // When both identifiers are present, CPF overwrites CNPJ, as in remetente, recebedor and
      // expedidor.
      if (objXML.getCNPJ() != null) {
        destinatario.setCnpjCpf(objXML.getCNPJ());
      }
      if (objXML.getCPF() != null) {
        destinatario.setCnpjCpf(objXML.getCPF());
      }
      destinatario.setInscricaoEstadual(objXML.getIE());
      destinatario.setRazaoSocial(objXML.getXNome());
      // enderDest is required, since every address field is read from it without a check. cMun and
      // cPais go through Util's integer and short conversions, and the UF enum must be present for
      // value().
      destinatario.setLogradouro(objXML.getEnderDest().getXLgr());
      destinatario.setNumero(objXML.getEnderDest().getNro());
      destinatario.setComplemento(objXML.getEnderDest().getXCpl());
      destinatario.setBairro(objXML.getEnderDest().getXBairro());
      destinatario.setNrMunicipio(Util.StringToInteger(objXML.getEnderDest().getCMun()));
      destinatario.setMunicipio(objXML.getEnderDest().getXMun());
      destinatario.setCep(objXML.getEnderDest().getCEP());
      destinatario.setUf(objXML.getEnderDest().getUF().value());
      destinatario.setNrPais(Util.StringToShort(objXML.getEnderDest().getCPais()));
      destinatario.setPais(objXML.getEnderDest().getXPais());
      destinatario.setTelefone(objXML.getFone());
      destinatario.setInscricaoSuframa(objXML.getISUF());
      destinatario.setEmail(objXML.getEmail());
      this.obj.setDestinatario(destinatario);            
    } catch (Exception ex) {
      throw new ParseException("Ocorreu um erro ao ler o destinatario do Ct-e " + ex.getMessage());
    }
  }        

  /*Informacoes do Recebedor*/
  private void recebedor(TCTe.InfCte.Receb objXML) throws ParseException {
    try {
      // Same field mapping as destinatario, except that there is no SUFRAMA registration and the
      // address comes from enderReceb.
      Recebedor recebedor = new Recebedor();
      if (objXML.getCNPJ() != null) {
        recebedor.setCnpjCpf(objXML.getCNPJ());
      }
      if (objXML.getCPF() != null) {
        recebedor.setCnpjCpf(objXML.getCPF());
      }
      recebedor.setInscricaoEstadual(objXML.getIE());
      recebedor.setRazaoSocial(objXML.getXNome());
      recebedor.setLogradouro(objXML.getEnderReceb().getXLgr());
      recebedor.setNumero(objXML.getEnderReceb().getNro());
      recebedor.setComplemento(objXML.getEnderReceb().getXCpl());
      recebedor.setBairro(objXML.getEnderReceb().getXBairro());
      recebedor.setNrMunicipio(Util.StringToInteger(objXML.getEnderReceb().getCMun()));
      recebedor.setMunicipio(objXML.getEnderReceb().getXMun());
      recebedor.setCep(objXML.getEnderReceb().getCEP());
      recebedor.setUf(objXML.getEnderReceb().getUF().value());
      recebedor.setNrPais(Util.StringToShort(objXML.getEnderReceb().getCPais()));
      recebedor.setPais(objXML.getEnderReceb().getXPais());
      recebedor.setTelefone(objXML.getFone());
      recebedor.setEmail(objXML.getEmail());
      this.obj.setRecebedor(recebedor);            
    } catch (Exception ex) {
      throw new ParseException("Ocorreu um erro ao ler o recebedor do Ct-e " + ex.getMessage());
    }
  }        
  
  /*Informacoes do Expedidor*/
  private void expedidor(TCTe.InfCte.Exped objXML) throws ParseException {
    try {
      // Mirrors recebedor with the expedidor's own address group, and CPF again overwrites CNPJ
      // when both are present.
      Expedidor expedidor = new Expedidor();
      if (objXML.getCNPJ() != null) {
        expedidor.setCnpjCpf(objXML.getCNPJ());
      }
      if (objXML.getCPF() != null) {
        expedidor.setCnpjCpf(objXML.getCPF());
      }
      expedidor.setInscricaoEstadual(objXML.getIE());
      expedidor.setRazaoSocial(objXML.getXNome());
      expedidor.setLogradouro(objXML.getEnderExped().getXLgr());
      expedidor.setNumero(objXML.getEnderExped().getNro());
      expedidor.setComplemento(objXML.getEnderExped().getXCpl());
      expedidor.setBairro(objXML.getEnderExped().getXBairro());
      expedidor.setNrMunicipio(Util.StringToInteger(objXML.getEnderExped().getCMun()));
      expedidor.setMunicipio(objXML.getEnderExped().getXMun());
      expedidor.setCep(objXML.getEnderExped().getCEP());
      expedidor.setUf(objXML.getEnderExped().getUF().value());
      expedidor.setNrPais(Util.StringToShort(objXML.getEnderExped().getCPais()));
      expedidor.setPais(objXML.getEnderExped().getXPais());
      expedidor.setTelefone(objXML.getFone());
      expedidor.setEmail(objXML.getEmail());
      this.obj.setExpedidor(expedidor);            
    } catch (Exception ex) {
      throw new ParseException("Ocorreu um erro ao ler o expedidor do Ct-e " + ex.getMessage());
    }
  }        
  
  /*Informacoes de Impostos*/
  private void imposto(TCTe.InfCte.Imp objXML) throws ParseException {
    try {
      // Only one ICMS object survives. Each qualifying group below assigns a new object to icms,
      // so with several groups present the last qualifying one in the order 00, 20, 45, 60, 90,
      // OutraUF, SN wins. It is stored only at the end, and icms stays null when no group
      // qualifies.
      this.obj.getImpostos().setObservacaoFisco(objXML.getInfAdFisco());  
      //Icms
      ICMS icms = null;
      
      //grupo Icms 00
      if (objXML.getICMS().getICMS00() != null) {
        //vBC (xs:decimal)
        String grp00vlBcIcms = objXML.getICMS().getICMS00().getVBC();
        //pICMS (xs:decimal)
        String grp00vlAliqIcms = objXML.getICMS().getICMS00().getPICMS();
        //vICMS (N????v12.2 (xs:decimal))
        String grp00vlIcms = objXML.getICMS().getICMS00().getVICMS();
        // The group counts only when vICMS is non-empty. An empty value leaves icms as it was, and
        // a null one throws, since equals is called on it.
        if (!grp00vlIcms.equals("")) {
          icms = new ICMSN00();
          ((ICMSN00)icms).setValorBC(StringToDouble(grp00vlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
          ((ICMSN00)icms).setAliquota(StringToDouble(grp00vlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
          ((ICMSN00)icms).setValor(StringToDouble(grp00vlIcms, Util.ST_FMT_DOIS_DECIMAIS));
        }
      }
      
      //grupo Icms 20
      if (objXML.getICMS().getICMS20() != null) {
        //pRedBC (N????v12.2 (xs:decimal))
        String grp20vlRedBCIcms = objXML.getICMS().getICMS20().getPRedBC();
        //vBC (N????v12.2 (xs:decimal))
        String grp20vlBcIcms = objXML.getICMS().getICMS20().getVBC();
        //pICMS (N???3,2 (xs:decimal))
        String grp20vlAliqIcms = objXML.getICMS().getICMS20().getPICMS();
        //vICMS (N????v12.2 (xs:decimal))
        String grp20vlIcms = objXML.getICMS().getICMS20().getVICMS();
        
        // Group 20 follows the same rule and also carries the base reduction percentage, which is
        // required once vICMS is non-empty.
        if (!grp20vlIcms.equals("")){
          icms = new ICMSN20();
          ((ICMSN20)icms).setReducaoBC(StringToDouble(grp20vlRedBCIcms, Util.ST_FMT_DOIS_DECIMAIS));
          ((ICMSN20)icms).setValorBC(StringToDouble(grp20vlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
          ((ICMSN20)icms).setAliquota(StringToDouble(grp20vlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
          ((ICMSN20)icms).setValor(StringToDouble(grp20vlIcms, Util.ST_FMT_DOIS_DECIMAIS));
        }
      }

      //grupo Icms 45
      if (objXML.getICMS().getICMS45() != null) {
        //CST
        //Iseno
        //Nao tributado
        //Nao incidencia
        String grp40situacaoTrib = objXML.getICMS().getICMS45().getCST();
        
        // Group 45 carries no amounts, only the CST. "40", "41" and "51" each pick their own
        // class, and any other non-empty code leaves icms as an earlier group set it.
        if (!grp40situacaoTrib.equals("")){
          if (grp40situacaoTrib.equals("40")) {
            icms = new ICMSN40();
          }

          if (grp40situacaoTrib.equals("41")) {
            icms = new ICMSN41();
          }

          if (grp40situacaoTrib.equals("51")) {
            icms = new ICMSN51();
          }
        }
      }
      
      //grupo Icms 60
      if (objXML.getICMS().getICMS60() != null) {
        //vBCSTRet (N????v12.2 (xs:decimal))
        String grp60vlBcRetIcms = objXML.getICMS().getICMS60().getVBCSTRet();
        //vICMSSTRet (N????v12.2 (xs:decimal))
        String grp60vlRetIcms = objXML.getICMS().getICMS60().getVICMSSTRet();
        //pICMSSTRet (N????v12.2 (xs:decimal))
        String grp60vlAliqRetIcms = objXML.getICMS().getICMS60().getPICMSSTRet();
        //vCred (N????v12.2 (xs:decimal))
        String grp60vlCredRetIcms = objXML.getICMS().getICMS60().getVCred();
        // Group 60 keys on the retained ICMS value. Once that value is non-empty its base and rate
        // are required too, while vCred is optional.
        if (!grp60vlRetIcms.equals("")) {        
          icms = new ICMSN60();
          ((ICMSN60)icms).setValorBC(StringToDouble(grp60vlBcRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
          ((ICMSN60)icms).setAliquota(StringToDouble(grp60vlAliqRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
          ((ICMSN60)icms).setValor(StringToDouble(grp60vlRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
          if (grp60vlCredRetIcms != null) {
            ((ICMSN60)icms).setValorCredito(StringToDouble(grp60vlCredRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
          }
        }
      }    
      
      
      //grupo Icms 90
      if (objXML.getICMS().getICMS90() != null) {
        //Outras
        //pRedBC (N????v12.2 (xs:decimal))
        String grp90vlBcRedIcms = objXML.getICMS().getICMS90().getPRedBC();
        //vBC (N????v12.2 (xs:decimal))
        String grp90vlBcIcms = objXML.getICMS().getICMS90().getVBC();
        //pICMS (N???3,2 (xs:decimal))
        String grp90vlAliqIcms = objXML.getICMS().getICMS90().getPICMS();
        //vICMS (N????v12.2 (xs:decimal))
        String grp90vlIcms = objXML.getICMS().getICMS90().getVICMS();
        //Valor de Creedito ICMS
        String grp90vlCtedIcms = objXML.getICMS().getICMS90().getVCred();
        
        // pRedBC and vCred are optional; a null value leaves the field unset.
        if (!grp90vlIcms.equals("")){
          icms = new ICMSN90();
          if (grp90vlBcRedIcms != null) {
            ((ICMSN90)icms).setReducaoBC(StringToDouble(grp90vlBcRedIcms, Util.ST_FMT_DOIS_DECIMAIS));
          }
          ((ICMSN90)icms).setValorBC(StringToDouble(grp90vlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
          ((ICMSN90)icms).setAliquota(StringToDouble(grp90vlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
          ((ICMSN90)icms).setValor(StringToDouble(grp90vlIcms, Util.ST_FMT_DOIS_DECIMAIS));
          if (grp90vlCtedIcms != null) {
            ((ICMSN90)icms).setValorCredito(StringToDouble(grp90vlCtedIcms, Util.ST_FMT_DOIS_DECIMAIS));
          }
        }
      }        
      
      //grupo Icms Outrus Ufs
      if (objXML.getICMS().getICMSOutraUF() != null) {
        //pRedBCOutraUF  (N????v12.2 (xs:decimal))
        String grpOutrasUFvlBcRedIcms = objXML.getICMS().getICMSOutraUF().getPRedBCOutraUF();
        //vBCOutraUF (N????v12.2 (xs:decimal))
        String grpOutrasUFvlBcIcms = objXML.getICMS().getICMSOutraUF().getVBCOutraUF();
        //pICMSOutraUF  (N???3,2 (xs:decimal))
        String grpOutrasUFvlAliqIcms = objXML.getICMS().getICMSOutraUF().getPICMSOutraUF();
        //vICMSsOutraUF  (N????v12.2 (xs:decimal))
        String grpOutrasUFvlIcms = objXML.getICMS().getICMSOutraUF().getVICMSOutraUF();

        // The OutraUF group follows the same pattern with its own field names, and only the
        // reduction percentage is optional.
        if (!grpOutrasUFvlIcms.equals("")){
          icms = new ICMSOutraUF();
          if (grpOutrasUFvlBcRedIcms != null) {
            ((ICMSOutraUF)icms).setReducaoBC(StringToDouble(grpOutrasUFvlBcRedIcms, Util.ST_FMT_DOIS_DECIMAIS));
          }
          ((ICMSOutraUF)icms).setValorBC(StringToDouble(grpOutrasUFvlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
          ((ICMSOutraUF)icms).setAliquota(StringToDouble(grpOutrasUFvlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
          ((ICMSOutraUF)icms).setValor(StringToDouble(grpOutrasUFvlIcms, Util.ST_FMT_DOIS_DECIMAIS));
        }
      }
      
      
      //grupo Icms SN
      if (objXML.getICMS().getICMSSN() != null) {
        // This group yields an ICMSSN object only when indSN is "1"; it carries no amounts, and
        // any other indicator leaves icms unchanged.
        String grpIndSN = objXML.getICMS().getICMSSN().getIndSN();
        if (grpIndSN.equals("1")){
          icms = new ICMSSN();
        }
      }
      
      //Valor Total de Tributos
      if (objXML.getVTotTrib() != null && !objXML.getVTotTrib().isEmpty()) {
        // The total tax amount is set only when vTotTrib is non-empty.
        this.obj.getImpostos().setValorTotalTributos(StringToDouble(objXML.getVTotTrib(), Util.ST_FMT_DOIS_DECIMAIS));            
      }              
      
      //ICMS Partilhado
      if (objXML.getICMSUFFim() != null) {
        // All eight amounts of ICMSUFFim are converted without checks, so a group missing any of
        // them fails the tax section.
        ICMSUFDestino icmsufdestino = new ICMSUFDestino();
        icmsufdestino.setBaseCalculoDest(StringToDouble(objXML.getICMSUFFim().getVBCUFFim(), Util.ST_FMT_DOIS_DECIMAIS));
        icmsufdestino.setPercentualFCP(StringToDouble(objXML.getICMSUFFim().getPFCPUFFim(), Util.ST_FMT_DOIS_DECIMAIS));
        icmsufdestino.setAliquotaInterna(StringToDouble(objXML.getICMSUFFim().getPICMSUFFim(), Util.ST_FMT_DOIS_DECIMAIS));
        icmsufdestino.setAliquotaInterestadual(StringToDouble(objXML.getICMSUFFim().getPICMSInter(), Util.ST_FMT_DOIS_DECIMAIS));
        icmsufdestino.setPercentualProvisorio(StringToDouble(objXML.getICMSUFFim().getPICMSInterPart(), Util.ST_FMT_DOIS_DECIMAIS));
        icmsufdestino.setValorFCPDest(StringToDouble(objXML.getICMSUFFim().getVFCPUFFim(), Util.ST_FMT_DOIS_DECIMAIS));
        icmsufdestino.setValorICMSDest(StringToDouble(objXML.getICMSUFFim().getVICMSUFFim(), Util.ST_FMT_DOIS_DECIMAIS));
        icmsufdestino.setValorICMSRem(StringToDouble(objXML.getICMSUFFim().getVICMSUFIni(), Util.ST_FMT_DOIS_DECIMAIS));
        this.obj.getImpostos().setIcmsufdestino(icmsufdestino);
      }              
      


      // Written last, so what obj keeps is the final choice among the groups above; null here
      // means no group qualified.
      this.obj.getImpostos().setIcms(icms);
    } catch (Exception ex) {
      throw new ParseException("Ocorreu um erro ao ler os impostos do Ct-e " + ex.getMessage());
    }
  }         
  
  /*Informacoes de Valores*/
  private void valores(TCTe.InfCte.VPrest objXML) throws ParseException {
    // vTPrest and vRec are both required. Each comp entry becomes one ComponentePrestacao,
    // appended to obj's list in XML order.
    try {
      //Valor da prestacao de servico do CT-e
      this.obj.setValorTotalPrestacao(StringToDouble(objXML.getVTPrest(), Util.ST_FMT_DOIS_DECIMAIS));
      //Valor a Receber
      this.obj.setValorReceber(StringToDouble(objXML.getVRec(), Util.ST_FMT_DOIS_DECIMAIS));
      //Componentes
      if (objXML.getComp() != null) {
        for (TCTe.InfCte.VPrest.Comp comp : objXML.getComp()) {
          ComponentePrestacao compObj = new ComponentePrestacao();
          compObj.setDescricao(comp.getXNome());
          compObj.setValor(StringToDouble(comp.getVComp(),Util.ST_FMT_DOIS_DECIMAIS));
          this.obj.getComponentePrestacao().add(compObj);
        }
      }
    } catch (Exception ex) {
      throw new ParseException("Ocorreu um erro ao ler os valores do Ct-e " + ex.getMessage());
    }
  }         
  
  /*Informacoes do Remetente*/
  private void remetente(TCTe.InfCte.Rem objXML) throws ParseException {
    try {
      // As in destinatario, CPF overwrites CNPJ when both exist. The sender also keeps its trade
      // name, and its address comes from enderReme.
      Remetente remetente = new Remetente();
      if (objXML.getCNPJ() != null) {
        remetente.setCnpjCpf(objXML.getCNPJ());
      }
      if (objXML.getCPF() != null) {
        remetente.setCnpjCpf(objXML.getCPF());
      }
      remetente.setInscricaoEstadual(objXML.getIE());
      remetente.setRazaoSocial(objXML.getXNome());
      remetente.setNomeFantasia(objXML.getXFant());
      remetente.setLogradouro(objXML.getEnderReme().getXLgr());
      remetente.setNumero(objXML.getEnderReme().getNro());
      remetente.setComplemento(objXML.getEnderReme().getXCpl());
      remetente.setBairro(objXML.getEnderReme().getXBairro());
      remetente.setNrMunicipio(Util.StringToInteger(objXML.getEnderReme().getCMun()));
      remetente.setMunicipio(objXML.getEnderReme().getXMun());
      remetente.setCep(objXML.getEnderReme().getCEP());
      remetente.setUf(objXML.getEnderReme().getUF().value());
      remetente.setNrPais(Util.StringToShort(objXML.getEnderReme().getCPais()));
      remetente.setPais(objXML.getEnderReme().getXPais());
      remetente.setEmail(objXML.getEmail());
      remetente.setTelefone(objXML.getFone());
      this.obj.setRemetente(remetente);
    } catch (Exception ex) {
      throw new ParseException("Ocorreu um erro ao ler o remetente do Ct-e " + ex.getMessage());
    }
  }         
  
  /*Informacoes de Outros Documentos*/
  private void docOutros(TCTe.InfCte.InfCTeNorm.InfDoc.InfOutros objXML) throws ParseException {
    try {
      // doc starts as an empty DocumentoOutro, so unit lists can be attached even when tpDoc is
      // empty. In that case it is still added to infoCte, only without type, number, dates or
      // value.
      Documento doc = new DocumentoOutro();
      
      String grpOutrosTipoDoc = objXML.getTpDoc();
      String grpOutrosDescOutro = objXML.getDescOutros();
      String grpOutrosNdoc = objXML.getNDoc();
      String grpOutrosDemi = objXML.getDEmi();
      String grpOutrosVdoFisc = objXML.getVDocFisc();
      String grpOutrosDataPrevista = objXML.getDPrev();

      // tpDoc must be non-null, since equals is called on it. A non-empty tpDoc replaces doc with
      // a fresh DocumentoOutro before filling it, so this runs before any units are attached.
      if (!grpOutrosTipoDoc.equals("")){
        doc = new DocumentoOutro();
        
        //Tipo do Documento
        ((DocumentoOutro)doc).setTipo(Util.valueToTipoDocumentoOutro(grpOutrosTipoDoc));

        //Descricao do Documento
        ((DocumentoOutro)doc).setDescricao(grpOutrosDescOutro);

        //Numero do Documento
        ((DocumentoOutro)doc).setNrDocumento(grpOutrosNdoc);

        //Data Emissao do Documento
        if (grpOutrosDemi != null && !grpOutrosDemi.isEmpty()) {
          ((DocumentoOutro)doc).setDataEmissao(LocalDateSerializer.parseDate(grpOutrosDemi.replaceAll("-", "")));
        }
        
        //Valor do Documento
        if (grpOutrosVdoFisc != null && !grpOutrosVdoFisc.isEmpty()) {
          ((DocumentoOutro)doc).setValor(StringToDouble(grpOutrosVdoFisc, Util.ST_FMT_DOIS_DECIMAIS));
        }
        
        //Data prevista
        if (grpOutrosDataPrevista != null) {
          ((DocumentoOutro)doc).setDataPrevista(LocalDateSerializer.parseDate(grpOutrosDataPrevista.replaceAll("-", "")));
        }
      }
      
      
      //Unidade de transporte
      if (objXML.getInfUnidTransp() != null && !objXML.getInfUnidTransp().isEmpty()) {
        // Each transport unit collects its seals, its own cargo units and an optional apportioned
        // quantity, and is then added to this document's transport list.
        for (TUnidadeTransp ut : objXML.getInfUnidTransp()) {
          UnidadeTransporte unidadeTransporte = new UnidadeTransporte();
          //Tipo
          unidadeTransporte.setTipo(Util.valueToTipoUnidadeTransporte(ut.getTpUnidTransp()));
          //Identificacao
          unidadeTransporte.setIdentificacao(ut.getIdUnidTransp());
          //Lacres Unidade Transporte
          if (ut.getLacUnidTransp() != null && !ut.getLacUnidTransp().isEmpty()) {
            for (TUnidadeTransp.LacUnidTransp l : ut.getLacUnidTransp()) {
              Lacre lacre = new Lacre();
              lacre.setNrLacre(l.getNLacre());
              unidadeTransporte.getLacres().add(lacre);
            }
          }
          //Informacoes da Unidade de Carga
          if (ut.getInfUnidCarga() != null && !ut.getInfUnidCarga().isEmpty()) {
            // Cargo units nested in a transport unit belong to that unit, while the document-level
            // ones further down go to the document's own cargo list.
            for (TUnidCarga uc : ut.getInfUnidCarga()) {
              UnidadeCarga unidadeCarga = new UnidadeCarga();
              //Tipo
              unidadeCarga.setTipo(Util.valueToTipoUnidadeCarga(uc.getTpUnidCarga()));
              //Identificacao
              unidadeCarga.setIdentificacao(uc.getIdUnidCarga());
              //Lacres Unidade Carga
              if (uc.getLacUnidCarga() != null && !uc.getLacUnidCarga().isEmpty()) {
                for (TUnidCarga.LacUnidCarga l : uc.getLacUnidCarga()) {
                  Lacre lacre = new Lacre();
                  lacre.setNrLacre(l.getNLacre());
                  unidadeCarga.getLacres().add(lacre);
                }
              }
              //Quantidade Rateada
              if (uc.getQtdRat() != null && !uc.getQtdRat().isEmpty()) {
                unidadeCarga.setQuantidadeRateada(StringToDouble(uc.getQtdRat(), Util.ST_FMT_DOIS_DECIMAIS));
              }
              unidadeTransporte.getUnidadeCarga().add(unidadeCarga);
            }
          }
          //Quantidade Rateada
          if (ut.getQtdRat() != null && !ut.getQtdRat().isEmpty()){
            // The qtdRat of a transport unit is converted only when non-empty, with
            // ST_FMT_DOIS_DECIMAIS like the nested cargo units.
            unidadeTransporte.setQuantidadeRateada(StringToDouble(ut.getQtdRat(), Util.ST_FMT_DOIS_DECIMAIS));            
          }
          doc.getUnidadesTransporte().add(unidadeTransporte);
        }
      }
      
      //Informacoes da Unidade de Carga
      if (objXML.getInfUnidCarga() != null && !objXML.getInfUnidCarga().isEmpty()) {
        // Document-level cargo units are built exactly like the nested ones above but stored in
        // doc's own list.
        for (TUnidCarga uc : objXML.getInfUnidCarga()) {
          UnidadeCarga unidadeCarga = new UnidadeCarga();
          //Tipo
          unidadeCarga.setTipo(Util.valueToTipoUnidadeCarga(uc.getTpUnidCarga()));
          //Identificacao
          unidadeCarga.setIdentificacao(uc.getIdUnidCarga());
          //Lacres Unidade Carga
          if (uc.getLacUnidCarga() != null && !uc.getLacUnidCarga().isEmpty()) {
            for (TUnidCarga.LacUnidCarga l : uc.getLacUnidCarga()) {
              Lacre lacre = new Lacre();
              lacre.setNrLacre(l.getNLacre());
              unidadeCarga.getLacres().add(lacre);
            }
          }
          //Quantidade Rateada
          if (uc.getQtdRat() != null && !uc.getQtdRat().isEmpty()) {
            unidadeCarga.setQuantidadeRateada(StringToDouble(uc.getQtdRat(), Util.ST_FMT_DOIS_DECIMAIS));
          }
          doc.getUnidadesCarga().add(unidadeCarga);
        }
      }
      
      
      if (doc != null){        
        if (this.obj.getTipo().equals(TipoConhecimento.NORMAL)){
          ((CTeNormal)this.obj.getInfoCte()).getDocumentos().add(doc);
        }
        if (this.obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
          ((CTeSubstituto)this.obj.getInfoCte()).getDocumentos().add(doc);
        }
      }
    } catch (Exception ex) {
      throw new ParseException("Ocorreu um erro ao ler o infOutros do Ct-e " + ex.getMessage());
    }
  }     
  
  /*Informacoes de NFe*/
  private void docNFe(TCTe.InfCte.InfCTeNorm.InfDoc.InfNFe objXML) throws ParseException {
    try {
      // Unlike docNF and docOutros, everything here, units included, sits inside the check on the
      // access key, so an NFe entry with an empty chave adds nothing at all; a null chave throws
      // at equals.
      Documento doc = new DocumentoNFe();
      
      String grpNFeChaveAcesso = objXML.getChave();
      String grpNFeSuframa = objXML.getPIN();
      String grpNFeDataPrevista = objXML.getDPrev();
      
      if (!grpNFeChaveAcesso.equals("")){
        doc = new DocumentoNFe();                
        ((DocumentoNFe)doc).setChaveAcesso(grpNFeChaveAcesso);
        ((DocumentoNFe)doc).setNrPIN(grpNFeSuframa);        
        // dPrev is optional and parsed only when non-empty, while PIN is copied as it is and may
        // be null.
        if (grpNFeDataPrevista != null && !grpNFeDataPrevista.isEmpty()) {
          ((DocumentoNFe)doc).setDataPrevista(LocalDateSerializer.parseDate(grpNFeDataPrevista.replaceAll("-", "")));
        }                
        
        //Unidade de transporte
        if (objXML.getInfUnidTransp() != null && !objXML.getInfUnidTransp().isEmpty()) {
          // The transport and cargo unit blocks repeat those of docOutros and docNF line for line,
          // so a change to unit handling must be made in all three helpers.
          for (TUnidadeTransp ut : objXML.getInfUnidTransp()) {
            UnidadeTransporte unidadeTransporte = new UnidadeTransporte();
            //Tipo
            unidadeTransporte.setTipo(Util.valueToTipoUnidadeTransporte(ut.getTpUnidTransp()));
            //Identificacao
            unidadeTransporte.setIdentificacao(ut.getIdUnidTransp());
            //Lacres Unidade Transporte
            if (ut.getLacUnidTransp() != null && !ut.getLacUnidTransp().isEmpty()) {
              for (TUnidadeTransp.LacUnidTransp l : ut.getLacUnidTransp()) {
                Lacre lacre = new Lacre();
                lacre.setNrLacre(l.getNLacre());
                unidadeTransporte.getLacres().add(lacre);
              }
            }
            //Informacoes da Unidade de Carga
            if (ut.getInfUnidCarga() != null && !ut.getInfUnidCarga().isEmpty()) {
              for (TUnidCarga uc : ut.getInfUnidCarga()) {
                UnidadeCarga unidadeCarga = new UnidadeCarga();
                //Tipo
                unidadeCarga.setTipo(Util.valueToTipoUnidadeCarga(uc.getTpUnidCarga()));
                //Identificacao
                unidadeCarga.setIdentificacao(uc.getIdUnidCarga());
                //Lacres Unidade Carga
                if (uc.getLacUnidCarga() != null && !uc.getLacUnidCarga().isEmpty()) {
                  for (TUnidCarga.LacUnidCarga l : uc.getLacUnidCarga()) {
                    Lacre lacre = new Lacre();
                    lacre.setNrLacre(l.getNLacre());
                    unidadeCarga.getLacres().add(lacre);
                  }
                }
                //Quantidade Rateada
                if (uc.getQtdRat() != null && !uc.getQtdRat().isEmpty()) {
                  unidadeCarga.setQuantidadeRateada(StringToDouble(uc.getQtdRat(), Util.ST_FMT_DOIS_DECIMAIS));
                }
                unidadeTransporte.getUnidadeCarga().add(unidadeCarga);
              }
            }
            //Quantidade Rateada
            if (ut.getQtdRat() != null && !ut.getQtdRat().isEmpty()){
              unidadeTransporte.setQuantidadeRateada(StringToDouble(ut.getQtdRat(), Util.ST_FMT_DOIS_DECIMAIS));            
            }
            doc.getUnidadesTransporte().add(unidadeTransporte);
          }
        }

        //Informacoes da Unidade de Carga
        if (objXML.getInfUnidCarga() != null && !objXML.getInfUnidCarga().isEmpty()) {
          for (TUnidCarga uc : objXML.getInfUnidCarga()) {
            UnidadeCarga unidadeCarga = new UnidadeCarga();
            //Tipo
            unidadeCarga.setTipo(Util.valueToTipoUnidadeCarga(uc.getTpUnidCarga()));
            //Identificacao
            unidadeCarga.setIdentificacao(uc.getIdUnidCarga());
            //Lacres Unidade Carga
            if (uc.getLacUnidCarga() != null && !uc.getLacUnidCarga().isEmpty()) {
              for (TUnidCarga.LacUnidCarga l : uc.getLacUnidCarga()) {
                Lacre lacre = new Lacre();
                lacre.setNrLacre(l.getNLacre());
                unidadeCarga.getLacres().add(lacre);
              }
            }
            //Quantidade Rateada
            if (uc.getQtdRat() != null && !uc.getQtdRat().isEmpty()) {
              unidadeCarga.setQuantidadeRateada(StringToDouble(uc.getQtdRat(), Util.ST_FMT_DOIS_DECIMAIS));
            }
            doc.getUnidadesCarga().add(unidadeCarga);
          }
        }
        
        if (doc != null){
          if (this.obj.getTipo().equals(TipoConhecimento.NORMAL)){
            ((CTeNormal)this.obj.getInfoCte()).getDocumentos().add(doc);
          }
          if (this.obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
            ((CTeSubstituto)this.obj.getInfoCte()).getDocumentos().add(doc);
          }
        }            
      }
    } catch (Exception ex) {
      throw new ParseException("Ocorreu um erro ao ler o infNFe do Ct-e " + ex.getMessage());
    }
  }      
  
  /*Informacoes de NF*/
  private void docNF(TCTe.InfCte.InfCTeNorm.InfDoc.InfNF objXML) throws ParseException {
    try {
      // doc is created up front and added to infoCte even when nDoc is empty; in that case it
      // holds only the transport and cargo units read below.
      Documento doc = new DocumentoNF();
      
      String grpNFromaneo = objXML.getNRoma();
      String grpNFnrPedido = objXML.getNPed();
      String grpMod = objXML.getMod();
      String grpNFnrSerie = objXML.getSerie();
      String grpNFnrDocumento = objXML.getNDoc();
      String grpNFdtEmissao = objXML.getDEmi();
      String grpNFvlBC = objXML.getVBC();
      String grpNFvlICMS = objXML.getVICMS();
      String grpNFvlBCST = objXML.getVBCST();
      String grpNFvlST = objXML.getVST();
      String grpNFvlProd = objXML.getVProd();
      String grpNFvlNF = objXML.getVNF();
      String grpNFnrCFOP = objXML.getNCFOP();
      String grpNFpeso = objXML.getNPeso();
      String grpNFsuframa = objXML.getPIN();
      String grpNFDataPrevista = objXML.getDPrev();
      
      // With a non-empty nDoc, every amount, mod, series, dEmi and nCFOP are required, while peso,
      // PIN and dPrev are optional; a null nDoc throws at equals.
      if (!grpNFnrDocumento.equals("")){                
        ((DocumentoNF)doc).setNrRomaneo(grpNFromaneo);
        ((DocumentoNF)doc).setNrPedido(grpNFnrPedido);
        ((DocumentoNF)doc).setModelo(Util.valueToTipoDocNF(grpMod));
        ((DocumentoNF)doc).setNrSerie(grpNFnrSerie);
        ((DocumentoNF)doc).setNrDocumento(grpNFnrDocumento);
        ((DocumentoNF)doc).setDataEmissao(LocalDateSerializer.parseDate(grpNFdtEmissao.replaceAll("-", "")));
        ((DocumentoNF)doc).setBaseCalculo(StringToDouble(grpNFvlBC, Util.ST_FMT_DOIS_DECIMAIS));
        ((DocumentoNF)doc).setValorICMS(StringToDouble(grpNFvlICMS, Util.ST_FMT_DOIS_DECIMAIS));
        ((DocumentoNF)doc).setBaseCalculoST(StringToDouble(grpNFvlBCST, Util.ST_FMT_DOIS_DECIMAIS));
        ((DocumentoNF)doc).setValorICMSST(StringToDouble(grpNFvlST, Util.ST_FMT_DOIS_DECIMAIS));
        ((DocumentoNF)doc).setValorTotalProduto(StringToDouble(grpNFvlProd, Util.ST_FMT_DOIS_DECIMAIS));
        ((DocumentoNF)doc).setValorTotal(StringToDouble(grpNFvlNF, Util.ST_FMT_DOIS_DECIMAIS));
        ((DocumentoNF)doc).setCfopPredomina(Util.StringToShort(grpNFnrCFOP));        
        // Weight is converted with ST_FMT_TRES_DECIMAIS instead of ST_FMT_DOIS_DECIMAIS used for
        // the amounts above.
        if (grpNFpeso != null && !grpNFpeso.isEmpty()) {
          ((DocumentoNF)doc).setNrPeso(StringToDouble(grpNFpeso, Util.ST_FMT_TRES_DECIMAIS));
        }
        ((DocumentoNF)doc).setNrPIN(grpNFsuframa);        
        if (grpNFDataPrevista != null && !grpNFDataPrevista.isEmpty()) {
          ((DocumentoNF)doc).setDataPrevista(LocalDateSerializer.parseDate(grpNFDataPrevista.replaceAll("-", "")));
        }        
      }
        
      //Unidade de transporte
      if (objXML.getInfUnidTransp() != null && !objXML.getInfUnidTransp().isEmpty()) {
        for (TUnidadeTransp ut : objXML.getInfUnidTransp()) {
          UnidadeTransporte unidadeTransporte = new UnidadeTransporte();
          //Tipo
          unidadeTransporte.setTipo(Util.valueToTipoUnidadeTransporte(ut.getTpUnidTransp()));
          //Identificacao
          unidadeTransporte.setIdentificacao(ut.getIdUnidTransp());
          //Lacres Unidade Transporte
          if (ut.getLacUnidTransp() != null && !ut.getLacUnidTransp().isEmpty()) {
            for (TUnidadeTransp.LacUnidTransp l : ut.getLacUnidTransp()) {
              Lacre lacre = new Lacre();
              lacre.setNrLacre(l.getNLacre());
              unidadeTransporte.getLacres().add(lacre);
            }
          }
          //Informacoes da Unidade de Carga
          if (ut.getInfUnidCarga() != null && !ut.getInfUnidCarga().isEmpty()) {
            for (TUnidCarga uc : ut.getInfUnidCarga()) {
              UnidadeCarga unidadeCarga = new UnidadeCarga();
              //Tipo
              unidadeCarga.setTipo(Util.valueToTipoUnidadeCarga(uc.getTpUnidCarga()));
              //Identificacao
              unidadeCarga.setIdentificacao(uc.getIdUnidCarga());
              //Lacres Unidade Carga
              if (uc.getLacUnidCarga() != null && !uc.getLacUnidCarga().isEmpty()) {
                for (TUnidCarga.LacUnidCarga l : uc.getLacUnidCarga()) {
                  Lacre lacre = new Lacre();
                  lacre.setNrLacre(l.getNLacre());
                  unidadeCarga.getLacres().add(lacre);
                }
              }
              //Quantidade Rateada
              if (uc.getQtdRat() != null && !uc.getQtdRat().isEmpty()) {
                unidadeCarga.setQuantidadeRateada(StringToDouble(uc.getQtdRat(), Util.ST_FMT_DOIS_DECIMAIS));
              }
              unidadeTransporte.getUnidadeCarga().add(unidadeCarga);
            }
          }
          //Quantidade Rateada
          if (ut.getQtdRat() != null && !ut.getQtdRat().isEmpty()){
            unidadeTransporte.setQuantidadeRateada(StringToDouble(ut.getQtdRat(), Util.ST_FMT_DOIS_DECIMAIS));            
          }
          doc.getUnidadesTransporte().add(unidadeTransporte);
        }
      }
      
      //Informacoes da Unidade de Carga
      if (objXML.getInfUnidCarga() != null && !objXML.getInfUnidCarga().isEmpty()) {
        for (TUnidCarga uc : objXML.getInfUnidCarga()) {
          UnidadeCarga unidadeCarga = new UnidadeCarga();
          //Tipo
          unidadeCarga.setTipo(Util.valueToTipoUnidadeCarga(uc.getTpUnidCarga()));
          //Identificacao
          unidadeCarga.setIdentificacao(uc.getIdUnidCarga());
          //Lacres Unidade Carga
          if (uc.getLacUnidCarga() != null && !uc.getLacUnidCarga().isEmpty()) {
            for (TUnidCarga.LacUnidCarga l : uc.getLacUnidCarga()) {
              Lacre lacre = new Lacre();
              lacre.setNrLacre(l.getNLacre());
              unidadeCarga.getLacres().add(lacre);
            }
          }
          //Quantidade Rateada
          if (uc.getQtdRat() != null && !uc.getQtdRat().isEmpty()) {
            unidadeCarga.setQuantidadeRateada(StringToDouble(uc.getQtdRat(), Util.ST_FMT_DOIS_DECIMAIS));
          }
          doc.getUnidadesCarga().add(unidadeCarga);
        }
      }      
      
      
      if (doc != null){
        if (this.obj.getTipo().equals(TipoConhecimento.NORMAL)){
          ((CTeNormal)this.obj.getInfoCte()).getDocumentos().add(doc);
        }
        if (this.obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
          ((CTeSubstituto)this.obj.getInfoCte()).getDocumentos().add(doc);
        }
      }
    } catch (Exception ex) {
      throw new ParseException("Ocorreu um erro ao ler o infNF do Ct-e " + ex.getMessage());
    }
  }     
  
  /*Informacoes do Emitente*/
  private void emitente(TCTe.InfCte.Emit objXML) throws ParseException {
    try {
      // CNPJ is the only identifier kept for the issuer, and the telephone is read from the
      // address group enderEmit. obj's Emitente is set last, which parse relies on when it then
      // writes the UF code.
      Emitente emitente = new Emitente();
      emitente.setCnpj(objXML.getCNPJ());
      emitente.setInscricaoEstadual(objXML.getIE());
      emitente.setInscricaoEstadualSt(objXML.getIEST());
      emitente.setRazaoSocial(objXML.getXNome());
      emitente.setFantasia(objXML.getXFant());
      emitente.setLogradouro(objXML.getEnderEmit().getXLgr());
      emitente.setNumero(objXML.getEnderEmit().getNro());
      emitente.setComplemento(objXML.getEnderEmit().getXCpl());
      emitente.setBairro(objXML.getEnderEmit().getXBairro());
      emitente.setNrMunicipio(Util.StringToInteger(objXML.getEnderEmit().getCMun()));
      emitente.setMunicipio(objXML.getEnderEmit().getXMun());
      emitente.setCep(objXML.getEnderEmit().getCEP());
      emitente.setUf(objXML.getEnderEmit().getUF().value());
      emitente.setTelefone(objXML.getEnderEmit().getFone());
      this.obj.setEmitente(emitente);
    } catch (Exception ex) {
      throw new ParseException("Ocorreu um erro ao ler o emitente do Ct-e " + ex.getMessage());
    }
  }  

  /*Informacoes do CT-e*/
  private void infoCTe(TCTe.InfCte.Ide objXML) throws ParseException {
    try {
      // cDV and cCT are optional, each set only when present and non-empty; cDV must parse as a
      // short.
      if (objXML.getCDV() != null && !objXML.getCDV().isEmpty()) {
        this.obj.setDigitoVerificador(Short.valueOf(objXML.getCDV()));
      }
      if (objXML.getCCT() != null && !objXML.getCCT().isEmpty()) {
        this.obj.setNrAleatorio(objXML.getCCT());
      }
      // CFOP, series and number go through Util's short and integer conversions, and dhEmi is read
      // with LocalDateTimeSerializer.parseDateTimeXML.
      this.obj.setCfop(Util.StringToShort(objXML.getCFOP()));
      this.obj.setNaturezaOperacao(objXML.getNatOp());      
      this.obj.setSerie(Util.StringToShort(objXML.getSerie()));
      this.obj.setNumero(Util.StringToInteger(objXML.getNCT()));
      this.obj.setDataEmissao(LocalDateTimeSerializer.parseDateTimeXML(objXML.getDhEmi()));
      // Only the exact value "1" marks the CT-e as globalized; any other value leaves the
      // indicator as the new CTe object had it.
      if ("1".equals(objXML.getIndGlobalizado())) {
        this.obj.setIndicadorGlobalizado(Boolean.TRUE);
      }            
      // tpCTe decides both the type and the infoCte subclass that every later helper casts to.
      // Substitute, annulment and complement types get fresh objects here, and any other type
      // keeps the CTeNormal that parse created.
      this.obj.setTipo(Util.valueToTipoConhecimento(objXML.getTpCTe()));            
      if (this.obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
        this.obj.setInfoCte(new CTeSubstituto());
      }      
      if (this.obj.getTipo().equals(TipoConhecimento.ANULACAO_VALORES)){
        this.obj.setInfoCte(new CTeAnulacao());
      }
      if (this.obj.getTipo().equals(TipoConhecimento.COMPLEMENTO_VALOR)){
        this.obj.setInfoCte(new CTeComplemento());
      }
      // The issue, start and end municipalities each keep their numeric code, name and UF; the UF
      // enums must be present because value() is called on them.
      this.obj.setNrMunicipioEmissao(Util.StringToInteger(objXML.getCMunEnv()));
      this.obj.setMunicipioEmissao(objXML.getXMunEnv());
      this.obj.setUfEmissao(objXML.getUFEnv().value());
      // tipoModal is mapped from the modal code in ide, separately from the modal groups under
      // infModal that parse hands to the modal helpers.
      this.obj.setTipoModal(Util.valueToTipoModalSefaz(objXML.getModal()));

      this.obj.setTipoServico(Util.valueToTipoServico(objXML.getTpServ()));
      this.obj.setNrMunicipioInicio(Util.StringToInteger(objXML.getCMunIni()));
      this.obj.setMunicipioInicio(objXML.getXMunIni());
      this.obj.setUfInicio(objXML.getUFIni().value());
      this.obj.setNrMunicipioFim(Util.StringToInteger(objXML.getCMunFim()));
      this.obj.setMunicipioFim(objXML.getXMunFim());
      this.obj.setUfFim(objXML.getUFFim().value());
      
      //Retira
      this.obj.setRetira(Util.valueEscolhaSN(objXML.getRetira()));
      
      //Detalhe retira
      this.obj.setDetalheRetira(objXML.getXDetRetira());
      
      //Nrref sis
      this.obj.setReferencia(objXML.getNrrefsis());
    } catch (NumberFormatException ex) {
      // Only NumberFormatException is caught here. Other runtime exceptions, such as a
      // NullPointerException from a missing UF, leave this method unwrapped and are not among
      // those parse catches either.
      throw new ParseException("Ocorreu um erro ao ler as informações básicas do Ct-e " + ex.getMessage());
    }
  }

  /*Informacoes do adicionais*/
  private void infoAdicional(TCTe.InfCte.Compl objXML) throws ParseException {
    try {      
      // Writes into the InformacaoAdicional and FluxoCarga objects that parse created, so it never
      // creates them itself; the issuing user xEmi and the general observation go straight onto
      // obj.
      this.obj.getInfoAdicional().setCaracteristicaTransporte(objXML.getXCaracAd());
      this.obj.getInfoAdicional().setCaracteristicaServico(objXML.getXCaracSer());

      
      //Emitente Usuario
      this.obj.setUsuarioEmitente(objXML.getXEmi());
      //Fluxo
      if (objXML.getFluxo() != null) {
        // fluxo is optional, and its pass points are appended in XML order to the flow object
        // created by parse.
        this.obj.getInfoAdicional().getFluxoCarga().setOrigem(objXML.getFluxo().getXOrig());
        this.obj.getInfoAdicional().getFluxoCarga().setDestino(objXML.getFluxo().getXDest());
        this.obj.getInfoAdicional().getFluxoCarga().setRota(objXML.getFluxo().getXRota());
        
        //Pontos de passagem
        if (objXML.getFluxo().getPass() != null) {
          for(TCTe.InfCte.Compl.Fluxo.Pass pass : objXML.getFluxo().getPass()){
            PontoPassagem ponto = new PontoPassagem();
            ponto.setIdentificacao(pass.getXPass());
            this.obj.getInfoAdicional().getFluxoCarga().getPontoPassagem().add(ponto);
          }
        }
        
      }
      //Origem do Calculo
      this.obj.getInfoAdicional().setOrigemCalculo(objXML.getOrigCalc());
      //Destino do Calculo
      this.obj.getInfoAdicional().setDestinoCalculo(objXML.getDestCalc());
      //Observacao Geral
      this.obj.setObservacao(objXML.getXObs());
      
      //Lista de Observacoes de Contribuintes
      if (objXML.getObsCont() != null) {
        // All contributor observations are added before the fisco observations, both into the same
        // list.
        for (TCTe.InfCte.Compl.ObsCont objX : objXML.getObsCont()) {
          this.infoContribuinte(objX);
        }
      }
      
      //Lista de Observacoes de Fisco
      if (objXML.getObsFisco() != null) {
        for (TCTe.InfCte.Compl.ObsFisco objX : objXML.getObsFisco()) {
          this.infoFisco(objX);
        }
      }
      
      // ------> INFO ENTREGA <-----
      if (objXML.getEntrega() != null) {
        // Every qualifying sub-group overwrites tipoPeriodo on the same Entrega. With a date group
        // and an hour group both present, the hour group, checked later, decides the value. For
        // example, a comData with a non-empty dProg followed by a noInter with a non-empty tpHor
        // ends with the period mapped by valueToTipoPeriodoHora.
        Entrega entrega = new Entrega();
        
        if (objXML.getEntrega().getSemData() != null) {
          String grpTipoOper = objXML.getEntrega().getSemData().getTpPer();
          
          if (!grpTipoOper.equals("")){
            entrega.setTipoPeriodo(Util.valueToTipoPeriodoData(grpTipoOper));            
          }
        }
        
        if (objXML.getEntrega().getComData() != null) {
          String grp2TipoOper = objXML.getEntrega().getComData().getTpPer();
          String grp2Dprog = objXML.getEntrega().getComData().getDProg();
          
          // For comData the condition checks that dProg is non-empty, while the stored value is
          // mapped from tpPer.
          if (!grp2Dprog.equals("")){
            entrega.setTipoPeriodo(Util.valueToTipoPeriodoData(grp2TipoOper));            
          }
        }
        
        if (objXML.getEntrega().getNoPeriodo() != null) {
          String grp3TipoOper = objXML.getEntrega().getNoPeriodo().getTpPer();
          String grp3DIni = objXML.getEntrega().getNoPeriodo().getDIni();
          String grp3DFim = objXML.getEntrega().getNoPeriodo().getDFim();          
          
          if (!grp3TipoOper.equals("")){
            entrega.setTipoPeriodo(Util.valueToTipoPeriodoData(grp3TipoOper));            
          }
        }

        if (objXML.getEntrega().getSemHora() != null) {
          String grp4TipoOper = objXML.getEntrega().getSemHora().getTpHor();
          
          if (!grp4TipoOper.equals("")){
            entrega.setTipoPeriodo(Util.valueToTipoPeriodoHora(grp4TipoOper));           
          }
        }
        
        if (objXML.getEntrega().getComHora() != null) {
          String grp5TipoOper = objXML.getEntrega().getComHora().getTpHor();
          String grp5HProg = objXML.getEntrega().getComHora().getHProg();
          
          if (!grp5TipoOper.equals("")){
            entrega.setTipoPeriodo(Util.valueToTipoPeriodoHora(grp5TipoOper));          
          }
        }
          
        if (objXML.getEntrega().getNoInter() != null) {
          String grp6TipoOper = objXML.getEntrega().getNoInter().getTpHor();
          String grp6HIni = objXML.getEntrega().getNoInter().getHIni();
          String grp6DFim = objXML.getEntrega().getNoInter().getHFim();          
          
          if (!grp6TipoOper.equals("")){
            entrega.setTipoPeriodo(Util.valueToTipoPeriodoHora(grp6TipoOper));           
          }
        }
        // The Entrega is attached even when no sub-group qualified, in which case it has no period
        // set.
        this.obj.getInfoAdicional().setEntrega(entrega);
      }
      
        
    } catch (Exception ex) {
      throw new ParseException("Ocorreu um erro ao ler as informações complementares do Ct-e " + ex.getMessage());
    }
  }        

  /*Tomador do servico*/
  private void tomador(TCTe.InfCte objXML) throws ParseException {
    try {
      // indIEToma "1", "2" and "9" set the taker's ICMS status. Any other value leaves it unset,
      // and a null value throws at the switch.
      Tomador tomador = new Tomador();//Tipo ICMS do Tomador
      //1-Contribuinte ICMS; 2-Contribuinte isento;
      //9-Nao contribuinte
      switch (objXML.getIde().getIndIEToma()) {
        case "1": tomador.setTipoIcmsTomador(TipoICMSTomador.CONTRIBUINTE); break;
        case "2": tomador.setTipoIcmsTomador(TipoICMSTomador.ISENTO); break;
        case "9": tomador.setTipoIcmsTomador(TipoICMSTomador.NAO_CONTRIBUINTE); break;
      }
                  
      //Outro Tomador
      if (objXML.getIde().getToma4() != null){
        // toma4 takes precedence over toma3, and when neither is present no Tomador is stored on
        // obj.
        tomador.setTipo(TipoTomador.OUTROS);
        // For the taker, CNPJ wins over CPF; the party helpers above do the reverse and let CPF
        // overwrite.
        if (objXML.getIde().getToma4().getCNPJ() != null) {
          tomador.setCnpjCpf(objXML.getIde().getToma4().getCNPJ());
        } else if (objXML.getIde().getToma4().getCPF() != null) {
          tomador.setCnpjCpf(objXML.getIde().getToma4().getCPF());
        }
        tomador.setInscricaoEstadual(objXML.getIde().getToma4().getIE());
        tomador.setRazaoSocial(objXML.getIde().getToma4().getXNome());
        tomador.setNomeFantasia(objXML.getIde().getToma4().getXFant());
        tomador.setLogradouro(objXML.getIde().getToma4().getEnderToma().getXLgr());
        tomador.setNumero(objXML.getIde().getToma4().getEnderToma().getNro());
        tomador.setComplemento(objXML.getIde().getToma4().getEnderToma().getXCpl());
        tomador.setBairro(objXML.getIde().getToma4().getEnderToma().getXBairro());
        tomador.setNrMunicipio(Util.StringToInteger(objXML.getIde().getToma4().getEnderToma().getCMun()));
        tomador.setMunicipio(objXML.getIde().getToma4().getEnderToma().getXMun());
        tomador.setCep(objXML.getIde().getToma4().getEnderToma().getCEP());
        tomador.setUf(objXML.getIde().getToma4().getEnderToma().getUF().value());
        tomador.setNrPais(Util.StringToShort(objXML.getIde().getToma4().getEnderToma().getCPais()));
        tomador.setPais(objXML.getIde().getToma4().getEnderToma().getXPais());
        tomador.setEmail(objXML.getIde().getToma4().getEmail());
        tomador.setTelefone(objXML.getIde().getToma4().getFone());
        this.obj.setTomador(tomador);                  
      } else if (objXML.getIde().getToma3() != null){
        //0-Remetente; 1-Expedidor; 2-Recebedor; 3-Destinatario        
        switch (objXML.getIde().getToma3().getToma()) {
          // toma "0" copies the sender straight from the XML rem group, so rem must be present or
          // the NullPointerException is wrapped as a taker error. A toma code other than "0" to
          // "3" stores no Tomador.
          case "0":{
            tomador.setTipo(TipoTomador.REMETENTE);
            TCTe.InfCte.Rem objRem = objXML.getRem();
            if (objRem.getCNPJ() != null) {
              tomador.setCnpjCpf(objRem.getCNPJ());
            } else if (objRem.getCPF() != null) {
              tomador.setCnpjCpf(objRem.getCPF());
            }
            tomador.setInscricaoEstadual(objRem.getIE());
            tomador.setRazaoSocial(objRem.getXNome());
            tomador.setNomeFantasia(objRem.getXFant());
            tomador.setLogradouro(objRem.getEnderReme().getXLgr());
            tomador.setNumero(objRem.getEnderReme().getNro());
            tomador.setComplemento(objRem.getEnderReme().getXCpl());
            tomador.setBairro(objRem.getEnderReme().getXBairro());
            tomador.setNrMunicipio(Util.StringToInteger(objRem.getEnderReme().getCMun()));
            tomador.setMunicipio(objRem.getEnderReme().getXMun());
            tomador.setCep(objRem.getEnderReme().getCEP());
            tomador.setUf(objRem.getEnderReme().getUF().value());
            tomador.setNrPais(Util.StringToShort(objRem.getEnderReme().getCPais()));
            tomador.setPais(objRem.getEnderReme().getXPais());
            tomador.setEmail(objRem.getEmail());
            tomador.setTelefone(objRem.getFone());
            this.obj.setTomador(tomador);      
          } break;
          // The expedidor, recebedor and destinatario cases copy the same fields as the sender
          // case except the trade name, which only the sender and toma4 groups provide.
          case "1":{
            tomador.setTipo(TipoTomador.EXPEDIDOR);
            TCTe.InfCte.Exped objToma = objXML.getExped();

            if (objToma.getCNPJ() != null) {
              tomador.setCnpjCpf(objToma.getCNPJ());
            } else if (objToma.getCPF() != null) {
              tomador.setCnpjCpf(objToma.getCPF());
            }
            tomador.setInscricaoEstadual(objToma.getIE());
            tomador.setRazaoSocial(objToma.getXNome());
            tomador.setLogradouro(objToma.getEnderExped().getXLgr());
            tomador.setNumero(objToma.getEnderExped().getNro());
            tomador.setComplemento(objToma.getEnderExped().getXCpl());
            tomador.setBairro(objToma.getEnderExped().getXBairro());
            tomador.setNrMunicipio(Util.StringToInteger(objToma.getEnderExped().getCMun()));
            tomador.setMunicipio(objToma.getEnderExped().getXMun());
            tomador.setCep(objToma.getEnderExped().getCEP());
            tomador.setUf(objToma.getEnderExped().getUF().value());
            tomador.setNrPais(Util.StringToShort(objToma.getEnderExped().getCPais()));
            tomador.setPais(objToma.getEnderExped().getXPais());
            tomador.setEmail(objToma.getEmail());
            tomador.setTelefone(objToma.getFone());
            this.obj.setTomador(tomador);      
          } break;
          case "2":{
            tomador.setTipo(TipoTomador.RECEBEDOR);
            TCTe.InfCte.Receb objToma = objXML.getReceb();

            if (objToma.getCNPJ() != null) {
              tomador.setCnpjCpf(objToma.getCNPJ());
            } else if (objToma.getCPF() != null) {
              tomador.setCnpjCpf(objToma.getCPF());
            }
            tomador.setInscricaoEstadual(objToma.getIE());
            tomador.setRazaoSocial(objToma.getXNome());
            tomador.setLogradouro(objToma.getEnderReceb().getXLgr());
            tomador.setNumero(objToma.getEnderReceb().getNro());
            tomador.setComplemento(objToma.getEnderReceb().getXCpl());
            tomador.setBairro(objToma.getEnderReceb().getXBairro());
            tomador.setNrMunicipio(Util.StringToInteger(objToma.getEnderReceb().getCMun()));
            tomador.setMunicipio(objToma.getEnderReceb().getXMun());
            tomador.setCep(objToma.getEnderReceb().getCEP());
            tomador.setUf(objToma.getEnderReceb().getUF().value());
            tomador.setNrPais(Util.StringToShort(objToma.getEnderReceb().getCPais()));
            tomador.setPais(objToma.getEnderReceb().getXPais());
            tomador.setEmail(objToma.getEmail());
            tomador.setTelefone(objToma.getFone());
            this.obj.setTomador(tomador);      
          } break;
          case "3":{
            tomador.setTipo(TipoTomador.DESTINATARIO);
            TCTe.InfCte.Dest objToma = objXML.getDest();

            if (objToma.getCNPJ() != null) {
              tomador.setCnpjCpf(objToma.getCNPJ());
            } else if (objToma.getCPF() != null) {
              tomador.setCnpjCpf(objToma.getCPF());
            }
            tomador.setInscricaoEstadual(objToma.getIE());
            tomador.setRazaoSocial(objToma.getXNome());
            tomador.setLogradouro(objToma.getEnderDest().getXLgr());
            tomador.setNumero(objToma.getEnderDest().getNro());
            tomador.setComplemento(objToma.getEnderDest().getXCpl());
            tomador.setBairro(objToma.getEnderDest().getXBairro());
            tomador.setNrMunicipio(Util.StringToInteger(objToma.getEnderDest().getCMun()));
            tomador.setMunicipio(objToma.getEnderDest().getXMun());
            tomador.setCep(objToma.getEnderDest().getCEP());
            tomador.setUf(objToma.getEnderDest().getUF().value());
            tomador.setNrPais(Util.StringToShort(objToma.getEnderDest().getCPais()));
            tomador.setPais(objToma.getEnderDest().getXPais());
            tomador.setEmail(objToma.getEmail());
            tomador.setTelefone(objToma.getFone());
            this.obj.setTomador(tomador);      
          } break;
        }
      }
    } catch (Exception ex) {
      throw new ParseException("Ocorreu um erro ao ler o tomador do Ct-e " + ex.getMessage());
    }
  }    
  
}
