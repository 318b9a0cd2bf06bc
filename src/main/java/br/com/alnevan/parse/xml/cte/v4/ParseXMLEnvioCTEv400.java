package br.com.alnevan.parse.xml.cte.v4;

import br.com.alnevan.enumerations.SituacaoTributariaIBSCBS;
import br.com.alnevan.cte.emissao.Aquaviario;
import br.com.alnevan.cte.emissao.Balsa;
import br.com.alnevan.cte.emissao.CTe;
import br.com.alnevan.cte.emissao.CTeAnulacao;
import br.com.alnevan.cte.emissao.CTeComplemento;
import br.com.alnevan.cte.emissao.CTeNormal;
import br.com.alnevan.cte.emissao.CTeSubstituto;
import br.com.alnevan.cte.emissao.ComponentePrestacao;
import br.com.alnevan.cte.emissao.Destinatario;
import br.com.alnevan.cte.emissao.Documento;
import br.com.alnevan.cte.emissao.DocumentoCTe;
import br.com.alnevan.cte.emissao.DocumentoDCe;
import br.com.alnevan.cte.emissao.DocumentoNF;
import br.com.alnevan.cte.emissao.DocumentoNFe;
import br.com.alnevan.cte.emissao.DocumentoOutro;
import br.com.alnevan.cte.emissao.DocumentoPapel;
import br.com.alnevan.cte.emissao.Duplicata;
import br.com.alnevan.cte.emissao.Emitente;
import br.com.alnevan.cte.emissao.EmitenteDocAnterior;
import br.com.alnevan.cte.emissao.Entrega;
import br.com.alnevan.cte.emissao.EscolhaSN;
import br.com.alnevan.cte.emissao.Expedidor;
import br.com.alnevan.cte.emissao.Fatura;
import br.com.alnevan.cte.emissao.FluxoCarga;
import br.com.alnevan.cte.emissao.IBSCBS;
import br.com.alnevan.cte.emissao.Icms;
import br.com.alnevan.cte.emissao.Icmsn00;
import br.com.alnevan.cte.emissao.Icmsn20;
import br.com.alnevan.cte.emissao.Icmsn40;
import br.com.alnevan.cte.emissao.Icmsn41;
import br.com.alnevan.cte.emissao.Icmsn51;
import br.com.alnevan.cte.emissao.Icmsn60;
import br.com.alnevan.cte.emissao.Icmsn90;
import br.com.alnevan.cte.emissao.IcmsOutraUF;
import br.com.alnevan.cte.emissao.Icmssn;
import br.com.alnevan.cte.emissao.IcmsufDestino;
import br.com.alnevan.cte.emissao.Impostos;
import br.com.alnevan.cte.emissao.InfoContribuinte;
import br.com.alnevan.cte.emissao.InfoFisco;
import br.com.alnevan.cte.emissao.InformacaoAdicional;
import br.com.alnevan.cte.emissao.InformacaoCarga;
import br.com.alnevan.cte.emissao.Lacre;
import br.com.alnevan.cte.emissao.ManuseioCarga;
import br.com.alnevan.cte.emissao.MultiModal;
import br.com.alnevan.cte.emissao.NaturezaCarga;
import br.com.alnevan.cte.emissao.OrdemColeta;
import br.com.alnevan.cte.emissao.PermissaoDownload;
import br.com.alnevan.cte.emissao.PontoPassagem;
import br.com.alnevan.cte.emissao.ProdutoPerigosoAereo;
import br.com.alnevan.cte.emissao.QuantidadeCarga;
import br.com.alnevan.cte.emissao.Recebedor;
import br.com.alnevan.cte.emissao.Remetente;
import br.com.alnevan.cte.emissao.Rodoviario;
import br.com.alnevan.cte.emissao.SeguroMultimodal;
import br.com.alnevan.cte.emissao.Tarifa;
import br.com.alnevan.cte.emissao.TipoConhecimento;
import br.com.alnevan.cte.emissao.TipoICMSTomador;
import br.com.alnevan.cte.emissao.TipoTomador;
import br.com.alnevan.cte.emissao.Tomador;
import br.com.alnevan.cte.emissao.UnidadeCarga;
import br.com.alnevan.cte.emissao.UnidadeProdutoPerigoso;
import br.com.alnevan.cte.emissao.UnidadeTransporte;
import br.com.alnevan.cte.emissao.VeiculoNovo;
import br.com.alnevan.nfe.LocalDateSerializer;
import br.com.alnevan.nfe.LocalDateTimeSerializer;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.xml.cte.factory.ParseXMLFactoryCTe;
import br.com.alnevan.util.cte.Util;
import br.com.alnevan.xml.cte.v400.Aereo;
import br.com.alnevan.xml.cte.v400.Aquav;
import br.com.alnevan.xml.cte.v400.Multimodal;
import br.com.alnevan.xml.cte.v400.Rodo;
import br.com.alnevan.xml.cte.v400.TCIBS;
import br.com.alnevan.xml.cte.v400.TCTe;
import br.com.alnevan.xml.cte.v400.TDevTrib;
import br.com.alnevan.xml.cte.v400.TRed;
import br.com.alnevan.xml.cte.v400.TTribCTe;
import br.com.alnevan.xml.cte.v400.TUnidCarga;
import br.com.alnevan.xml.cte.v400.TUnidadeTransp;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Parser for the version 4.00 CT-e send XML. It binds the infCte group through JAXB and maps it
 * onto the CTe DTO. The result is kept in the instance field obj, which each call to parse
 * replaces.
 */
public class ParseXMLEnvioCTEv400 extends ParseXMLFactoryCTe {

	private CTe obj = null;

	public ParseXMLEnvioCTEv400(String charQuebraLinha) {
		super();
	}

	private static ParseXMLEnvioCTEv400 instance;

	/**
	 * Returns one shared instance, created on the first call. The argument only matters on that
	 * first call; later calls return the same object whatever value they pass.
	 */
	public static ParseXMLEnvioCTEv400 getInstance(String charQuebraLinha) {
		if (instance == null) {
			instance = new ParseXMLEnvioCTEv400(charQuebraLinha);
		}

		return instance;
	}

	// Extrai apenas o grupo infCte e o envolve num elemento CTe
	private InputStream GetInputStream(byte[] xml) {
		// If the tags are missing or the substring fails, the exception is swallowed and this
		// stays empty. The empty stream then makes unmarshalling fail, so the error surfaces as a
		// JAXBException in parse.
		String retorno = "";
		try {
			// Decodes as UTF-8, and the bytes are re-encoded as UTF-8 on return, the encoding the
			// parser assumes once the original declaration is gone.
			String arquivoXML = new String(xml, StandardCharsets.UTF_8);
			Integer inicio = arquivoXML.indexOf("<infCte ", 0);
			// Adding 9, the length of "</infCte>", makes the substring end just after the closing
			// tag.
			Integer fim = arquivoXML.indexOf("</infCte>", 0) + 9;
			// Anything outside infCte, such as a signature, is dropped, and the group is rewrapped
			// in a bare CTe root so it unmarshals as TCTe.
			retorno = "<CTe>" + arquivoXML.substring(inicio, fim) + "</CTe>";
		} catch (Exception ex) {

		}
		return new ByteArrayInputStream(retorno.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Removes every dot before conversion, so "1234.56" reaches Util as "123456". The number of
	 * decimal places is passed separately in casasDecimais. A whole value without a dot, such as
	 * "1500", gets casasDecimais zeros appended instead. A null value throws
	 * NullPointerException here.
	 */
	private Double StringToDouble(String valor, int casasDecimais) throws ParseException {
		//Tratamento para Double americanizado
		return Util.StringToDouble(valor.contains(".") || valor.isBlank() ? valor.replaceAll("\\.", "") : valor + "0".repeat(casasDecimais), casasDecimais);
	}

	/**
	 * Same conversion as StringToDouble, but a null or blank value gives null instead of throwing.
	 * Use it for optional amounts.
	 */
	private Double StringToDoubleIfNotBlank(String valor, int casasDecimais) throws ParseException {
		if (valor != null && !valor.isBlank()) {
			return StringToDouble(valor, casasDecimais);
		}
		return null;
	}

	private XMLGregorianCalendar StringToDate(String valor) throws ParseException {
		// Strips the separators, so a value shaped yyyy-MM-ddTHH:mm:ss reaches Util as
		// yyyyMMddHHmmss.
		return Util.StringToDate(valor.replaceAll("-", "").replaceAll("T", "").replaceAll(":", ""));
	}

	@Override
	public CTe parse(JAXBContext ctx, byte[] xml) throws ParseException {
		// The stream covers only the rewrapped infCte group.
		InputStream in = GetInputStream(xml);
		try {
			// These defaults are created before unmarshalling so that obj is never null when a
			// failure is wrapped in ParseException with this.obj. The later mapping steps also
			// write into these nested objects without creating them.
			this.obj = new CTe();
			this.obj.setInformacaoAdicional(new InformacaoAdicional());
			this.obj.getInformacaoAdicional().setFluxoCarga(new FluxoCarga());
			this.obj.setImpostos(new Impostos());
			// CTeNormal is the default; infoCTe swaps it for the subclass matching tpCTe, and
			// complemento may replace it again.
			this.obj.setInfoCte(new CTeNormal()); // Default
			this.obj.setTipo(TipoConhecimento.NORMAL); // Default

			Unmarshaller um = ctx.createUnmarshaller();
			TCTe objXMLCTe = (TCTe) um.unmarshal(in);
			TCTe.InfCte objXML = objXMLCTe.getInfCte();
			// The Id must be "CTe" followed by the 44-digit key, 47 characters in all.
			// substring(3, 47) keeps exactly those 44 characters. An Id of any other length leaves
			// the key unset.
			if (objXMLCTe.getInfCte().getId().toLowerCase().startsWith("cte") && objXMLCTe.getInfCte().getId().length() == 47) {
				obj.setNrChaveAcesso(objXMLCTe.getInfCte().getId().substring(3, 47));
			}
			
			// This must run first. The tipo and the infoCte subclass it sets decide where every
			// later section is stored, and which cast succeeds.
			infoCTe(objXML.getIde());
			if (objXML.getCompl() != null) {
				infoAdicional(objXML.getCompl());
			}
			// tomador reads the remetente, expedidor, recebedor or destinatario directly from the
			// XML, so it does not depend on the later calls that fill those parties.
			tomador(objXML);
			emitente(objXML.getEmit());
			// This must come after emitente(), which creates the Emitente object that this line
			// writes into.
			this.obj.getEmitente().setNrUF(Short.valueOf(objXML.getIde().getCUF()));
			if (objXML.getRem() != null) {
				remetente(objXML.getRem());
			}
			valores(objXML.getVPrest());
			imposto(objXML.getImp());
			
			// Modal, cargo, documents, billing and linked keys exist only inside infCTeNorm. Each
			// section below is stored only when tipo is NORMAL or SUBSTITUTO.
			if (objXML.getInfCTeNorm() != null) {
				if (objXML.getInfCTeNorm().getInfModal().getRodo() != null) {
					modalRodoviario(objXML.getInfCTeNorm().getInfModal().getRodo());
				}
				if (objXML.getInfCTeNorm().getInfModal().getMulti() != null) {
					modalMultiModal(objXML.getInfCTeNorm().getInfModal().getMulti());
				}
				if (objXML.getInfCTeNorm().getInfModal().getAquav() != null) {
					modalAquaviario(objXML.getInfCTeNorm().getInfModal().getAquav());
				}
				if (objXML.getInfCTeNorm().getInfModal().getAereo() != null) {
					modalAereo(objXML.getInfCTeNorm().getInfModal().getAereo());
				}
				infoCarga(objXML.getInfCTeNorm().getInfCarga());
				// substituicao forces tipo to SUBSTITUTO and casts infoCte to CTeSubstituto. The
				// cast only succeeds if tpCTe already produced a CTeSubstituto in infoCTe.
				if (objXML.getInfCTeNorm().getInfCteSub() != null) {
					substituicao(objXML.getInfCTeNorm().getInfCteSub());
			   	}
			    if (objXML.getInfCTeNorm().getInfDoc() != null) {
			    	if (objXML.getInfCTeNorm().getInfDoc().getInfNF() !=  null &&!objXML.getInfCTeNorm().getInfDoc().getInfNF().isEmpty()) {
						for ( TCTe.InfCte.InfCTeNorm.InfDoc.InfNF objDoc : objXML.getInfCTeNorm().getInfDoc().getInfNF()) {
							docNF(objDoc);
						}
		    		}
		    		if (objXML.getInfCTeNorm().getInfDoc().getInfNFe() != null && !objXML.getInfCTeNorm().getInfDoc().getInfNFe().isEmpty()) {
		    			for ( TCTe.InfCte.InfCTeNorm.InfDoc.InfNFe objDoc : objXML.getInfCTeNorm().getInfDoc().getInfNFe()) {
		    				docNFe(objDoc);
		    			}
		    		}
		    		if (objXML.getInfCTeNorm().getInfDoc().getInfOutros() != null && !objXML.getInfCTeNorm().getInfDoc().getInfOutros().isEmpty()) {
		    			for (TCTe.InfCte.InfCTeNorm.InfDoc.InfOutros objDoc : objXML.getInfCTeNorm().getInfDoc().getInfOutros()) {
		    				docOutros(objDoc);
		    			}
		    		}	
			    	if (objXML.getInfCTeNorm().getInfDoc().getInfDCe() != null && !objXML.getInfCTeNorm().getInfDoc().getInfDCe().isEmpty()) {
		    			for (TCTe.InfCte.InfCTeNorm.InfDoc.InfDCe objDoc : objXML.getInfCTeNorm().getInfDoc().getInfDCe()) {
		    				docDCe(objDoc);
		    			}
		    		}
			    	
				}
				if (objXML.getInfCTeNorm().getDocAnt() != null) {
					for ( TCTe.InfCte.InfCTeNorm.DocAnt.EmiDocAnt objX : objXML.getInfCTeNorm().getDocAnt().getEmiDocAnt()) {
						emitenteAnterior(objX);
					}
				}
				if (objXML.getInfCTeNorm().getVeicNovos() != null && !objXML.getInfCTeNorm().getVeicNovos().isEmpty()) {
					for (TCTe.InfCte.InfCTeNorm.VeicNovos objX : objXML.getInfCTeNorm().getVeicNovos()){
						veiculoNovo(objX);
					}
				}
				if (objXML.getInfCTeNorm().getCobr() != null) {
					if (objXML.getInfCTeNorm().getCobr().getFat() != null) {
						cobranca(objXML.getInfCTeNorm().getCobr().getFat());
					}
					if (objXML.getInfCTeNorm().getCobr().getDup() != null && !objXML.getInfCTeNorm().getCobr().getDup().isEmpty()) {
						for (TCTe.InfCte.InfCTeNorm.Cobr.Dup objX : objXML.getInfCTeNorm().getCobr().getDup()) {
							duplicata(objX);
						}
					}
				}
				if (objXML.getInfCTeNorm().getInfGlobalizado() != null) {
					informacoesCteGlobalizado(objXML);
				}
				if (objXML.getInfCTeNorm().getInfServVinc() != null) {
					chaveAcessoVinculadaMultimodal(objXML);
			    }
			}
			 
			if (objXML.getExped() != null) {
				expedidor(objXML.getExped());
			}
			if (objXML.getReceb() != null) {
				recebedor(objXML.getReceb());
			}
			if (objXML.getDest() != null) {
				destinatario(objXML.getDest());
			}
			  // CTe de Complemento
			if (objXML.getInfCteComp() != null && !objXML.getInfCteComp().isEmpty()) {
				complemento(objXML.getInfCteComp());
			}
			if (objXML.getAutXML() != null) {
				// The permission holder is created once, before the loop; autorizacaoXML only
				// appends to it.
				this.obj.setPermitidos(new PermissaoDownload());
				for ( TCTe.InfCte.AutXML objX : objXML.getAutXML()) {
					autorizacaoXML(objX);
				}
			}

			// The stream is closed on success here and on failure in the catch block.
			in.close();

		} catch (JAXBException | ParseException | NumberFormatException  | IOException ex) {
			// The first ParseException carries the partially filled obj. The messages without obj
			// are used only when closing the stream itself fails.
			try {
				in.close();
				throw new ParseException(ex.getMessage(), this.obj);
			} catch (IOException e) {
				if (ex.getCause() != null) {
					throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ CTe " + ex.getMessage()
							+ ex.getCause().getMessage());
				}
				throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ CTe " + ex.getMessage());
			}
		}
		return this.obj;
	}
	
	/**
	 * Reads the ide group. All numeric conversions here use Util; a NumberFormatException becomes
	 * a ParseException with a basic-information message.
	 */
	private void infoCTe(TCTe.InfCte.Ide objXML) throws ParseException {
		try {
			if (objXML.getCDV() != null && !objXML.getCDV().isEmpty()) {
				// cDV is optional; an empty or null value leaves the check digit unset.
				this.obj.setDigitoVerificador(Short.valueOf(objXML.getCDV()));
			}
			if (objXML.getCCT() != null && !objXML.getCCT().isEmpty()) {
				this.obj.setNrAleatorio(objXML.getCCT());
			}

			this.obj.setNrCFOP(Util.StringToShort(objXML.getCFOP()));
			this.obj.setNaturezaOperacao(objXML.getNatOp());
			this.obj.setNrSerie(Util.StringToShort(objXML.getSerie()));
			this.obj.setNrConhecimento(Util.StringToInteger(objXML.getNCT()));
            this.obj.setDataEmissao(LocalDateTimeSerializer.parseDateTimeXML(objXML.getDhEmi()));
            // Only the literal "1" marks the CT-e as globalized; any other value leaves the flag
            // unset.
            if ("1".equals(objXML.getIndGlobalizado())) {
            	this.obj.setIndicadorGlobalizado(Boolean.TRUE);
            }
			// The infoCte subclass must follow tpCTe, because later steps cast infoCte according
			// to tipo. Any other type keeps the CTeNormal default.
			this.obj.setTipo(Util.valueToTipoConhecimento(objXML.getTpCTe()));
			if (this.obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
				this.obj.setInfoCte(new CTeSubstituto());
			}
			if (this.obj.getTipo().equals(TipoConhecimento.ANULACAO_VALORES)) {
				this.obj.setInfoCte(new CTeAnulacao());
			}
			if (this.obj.getTipo().equals(TipoConhecimento.COMPLEMENTO_VALOR)) {
				this.obj.setInfoCte(new CTeComplemento());
			}
			this.obj.setNrMunicipioEmissao(Util.StringToInteger(objXML.getCMunEnv()));
			this.obj.setMunicipioEmissao(objXML.getXMunEnv());
			this.obj.setUfEmissao(objXML.getUFEnv().value());
			this.obj.setTipoModal(Util.valueToTipoModalSefaz(objXML.getModal()));
			this.obj.setTipoServico(Util.valueToTipoServico(objXML.getTpServ()));
			this.obj.setNrMunicipioInicio(Util.StringToInteger(objXML.getCMunIni()));
			this.obj.setMunicipioInicio(objXML.getXMunIni());
			this.obj.setUfInicio(objXML.getUFIni().value());
			this.obj.setNrMunicipioFim(Util.StringToInteger(objXML.getCMunFim()));
			this.obj.setMunicipioFim(objXML.getXMunFim());
			this.obj.setUfFim(objXML.getUFFim().value());
			this.obj.setRetira(Util.valueEscolhaSN(objXML.getRetira()));
			this.obj.setDetalheRetira(objXML.getXDetRetira());
		} catch (NumberFormatException ex) {
			throw new ParseException("Ocorreu um erro ao ler as informações básicas do Ct-e " + ex.getMessage());
		}
	}

	/**
	 * Reads the compl group into InfoAdicional, FluxoCarga and the free-text observations. Any
	 * failure becomes a single ParseException.
	 */
	private void infoAdicional(TCTe.InfCte.Compl objXML) throws ParseException {
		try {
            this.obj.getInformacaoAdicional().setCaracteristicaTransporte(objXML.getXCaracAd());
            this.obj.getInformacaoAdicional().setCaracteristicaServico(objXML.getXCaracSer());
            this.obj.setUsuarioEmitente(objXML.getXEmi());
           	if(objXML.getFluxo() !=null) {
           		this.obj.getInformacaoAdicional().getFluxoCarga().setOrigem(objXML.getFluxo().getXOrig());
           		this.obj.getInformacaoAdicional().getFluxoCarga().setDestino(objXML.getFluxo().getXDest());
           		this.obj.getInformacaoAdicional().getFluxoCarga().setRota(objXML.getFluxo().getXRota());
           		// Each pass entry becomes one PontoPassagem, appended in document order.
           		if (objXML.getFluxo().getPass() != null) {
            		for (TCTe.InfCte.Compl.Fluxo.Pass pass : objXML.getFluxo().getPass()) {
                		PontoPassagem ponto = new PontoPassagem();
		                ponto.setIdentificacao(pass.getXPass());
		                this.obj.getInformacaoAdicional().getFluxoCarga().getPontoPassagem().add(ponto);
            		}
           		}
           	}
            this.obj.getInformacaoAdicional().setOrigemCalc(objXML.getOrigCalc());
            this.obj.getInformacaoAdicional().setDestinoCalc(objXML.getDestCalc());
            this.obj.setObservacao(objXML.getXObs());
			if (objXML.getObsCont() != null) {
				for ( TCTe.InfCte.Compl.ObsCont objX : objXML.getObsCont()) {
					infoContribuinte(objX);
				}
			}
			if (objXML.getObsFisco() != null) {
				for ( TCTe.InfCte.Compl.ObsFisco objX : objXML.getObsFisco()) {
					infoFisco(objX);
				}
			}
			// The Entrega built here receives a period type from whichever delivery groups are
			// present; when more than one is present, the last one checked wins.
			if (objXML.getEntrega() != null){
				Entrega entrega = new Entrega();
				if (objXML.getEntrega().getSemData() != null){
					String grpTipoOper = objXML.getEntrega().getSemData().getTpPer();
					// The tpPer value is assumed to be non-null; an empty string skips the
					// mapping.
					if (!grpTipoOper.equals("")) {
						entrega.setTipoPeriodo(Util.valueToTipoPeriodoData(grpTipoOper));
					}
				}
				if (objXML.getEntrega().getComData() != null) {
					String grp2TipoOper = objXML.getEntrega().getComData().getTpPer();
					String grp2Dprog = objXML.getEntrega().getComData().getDProg();
					if (!grp2Dprog.equals("")) { 
						entrega.setTipoPeriodo(Util.valueToTipoPeriodoData(grp2TipoOper));
					}
				}
				if (objXML.getEntrega().getNoPeriodo() != null) {
					 String grp3TipoOper = objXML.getEntrega().getNoPeriodo().getTpPer();
					 objXML.getEntrega().getNoPeriodo().getDIni();
					 objXML.getEntrega().getNoPeriodo().getDFim();
					 if (!grp3TipoOper.equals("")) {
						entrega.setTipoPeriodo(Util.valueToTipoPeriodoData(grp3TipoOper));
					}
				}
				if (objXML.getEntrega().getSemHora() != null) {
					String grp4TipoOper = objXML.getEntrega().getSemHora().getTpHor();
					if (!grp4TipoOper.equals("")) { 
						entrega.setTipoPeriodo(Util.valueToTipoPeriodoHora(grp4TipoOper));
					}
				}
				if (objXML.getEntrega().getComHora() != null) {
					String grp5TipoOper = objXML.getEntrega().getComHora().getTpHor();
					objXML.getEntrega().getComHora().getHProg();
					if (!grp5TipoOper.equals("")) { 
						entrega.setTipoPeriodo(Util.valueToTipoPeriodoHora(grp5TipoOper));
					}
				}
				if (objXML.getEntrega().getNoInter() != null) {
					String grp6TipoOper = objXML.getEntrega().getNoInter().getTpHor();
					objXML.getEntrega().getNoInter().getHIni();
					objXML.getEntrega().getNoInter().getHFim();
					if (!grp6TipoOper.equals("")) { 
						entrega.setTipoPeriodo(Util.valueToTipoPeriodoHora(grp6TipoOper));
					}
				}
				this.obj.getInformacaoAdicional().setEntrega(entrega);
			}
		}catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler as informações complementares do Ct-e " + ex.getMessage());
		}	
	}
	
	/**
	 * Contributor observations are appended to camposAdicionais in document order.
	 */
	private void infoContribuinte(TCTe.InfCte.Compl.ObsCont objXML) throws ParseException {
		try {
			InfoContribuinte info = new InfoContribuinte();
			info.setCampo(objXML.getXCampo());
			info.setDescricao(objXML.getXTexto());

			this.obj.getInformacaoAdicional().getInformacaoComplementar().add(info);
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler as informações do Contribuinte do Ct-e " + ex.getMessage());
		}
		
	}
	
	/**
	 * Tax-authority observations go into the same camposAdicionais list as contributor ones; only
	 * the element type, InfoFisco, tells them apart.
	 */
	private void infoFisco(TCTe.InfCte.Compl.ObsFisco objXML) throws ParseException {
		try {
			InfoFisco info = new InfoFisco();
			info.setCampo(objXML.getXCampo());
			info.setDescricao(objXML.getXTexto());

			this.obj.getInformacaoAdicional().getInformacaoComplementar().add(info);
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler as informações do Contribuinte do Ct-e " + ex.getMessage());
		}
	}

	/**
	 * Works out who pays for the service. toma4 carries a third party's full data. toma3 only
	 * points to one of the other parties, and that party's data is copied from its own group.
	 */
	private void tomador(TCTe.InfCte objXML) throws ParseException {
		try {
			Tomador tomador = new Tomador();

			// indIEToma codes: "1" contributor, "2" exempt, "9" non-contributor. Any other value
			// leaves the ICMS type unset.
			switch (objXML.getIde().getIndIEToma()) {
            case "1":
                tomador.setTipoIcmsTomador(TipoICMSTomador.CONTRIBUINTE);
            	break;
            case "2":
            	tomador.setTipoIcmsTomador(TipoICMSTomador.ISENTO);
            	break;
            case "9":
            	tomador.setTipoIcmsTomador(TipoICMSTomador.NAO_CONTRIBUINTE);
            	break;
            default:
                break;
			}
			if (objXML.getIde().getToma4() != null) {
				tomador.setTipo(TipoTomador.OUTROS);

				// CNPJ takes precedence; CPF is used only when CNPJ is absent.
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
			} else if (objXML.getIde().getToma3() != null) {
				// toma3 codes: "0" remetente, "1" expedidor, "2" recebedor, "3" destinatario. The
				// referenced group must be present, or the null dereference becomes a
				// ParseException. Any other code leaves the tomador unset.
				switch (objXML.getIde().getToma3().getToma()) {
				case "0": {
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
					break;
				}
				case "1": {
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
					break;
				}
				case "2": {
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
					break;
				}
				case "3": {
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
					break;
				}
				default:
					break;
				}
			}
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler o tomador do Ct-e " + ex.getMessage());
		}
	}

	/**
	 * Maps the issuer. The UF number is set afterwards by parse, from ide.cUF.
	 */
	private void emitente(TCTe.InfCte.Emit objXML) throws ParseException {
		try {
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

	private void remetente(TCTe.InfCte.Rem objXML) throws ParseException {
		try {
			Remetente remetente = new Remetente();

				// Both checks run, so if both CNPJ and CPF were present, CPF would win. The same
				// pattern is used for the expedidor, recebedor, destinatario and previous issuer.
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
	
	/**
	 * Totals and components use two decimal places. A missing vTPrest or vRec throws and aborts
	 * the parse.
	 */
	private void valores(TCTe.InfCte.VPrest objXML) throws ParseException {
		try {
			obj.setValorTotalPrestacao(StringToDouble(objXML.getVTPrest(), Util.ST_FMT_DOIS_DECIMAIS));
			obj.setValorReceber(StringToDouble(objXML.getVRec(), Util.ST_FMT_DOIS_DECIMAIS));
			if (objXML.getComp() != null) {
				for (TCTe.InfCte.VPrest.Comp comp : objXML.getComp()) {
					ComponentePrestacao compObj = new ComponentePrestacao();
					compObj.setDescricao(comp.getXNome());
					compObj.setValor(StringToDouble(comp.getVComp(), Util.ST_FMT_DOIS_DECIMAIS));
					obj.getComponentePrestacao().add(compObj);
				}
			}
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler os valores do Ct-e " + ex.getMessage());
		}
	}
	
	/**
	 * Maps the ICMS group. Each variant is created only when its key value is non-empty. Because
	 * icms is reassigned, the last non-null group checked wins.
	 */
	private void imposto(TCTe.InfCte.Imp objXML) throws ParseException {
		try {
			this.obj.getImpostos().setObservacaoFisco(objXML.getInfAdFisco());
			Icms icms = null;
			if ( objXML.getICMS().getICMS00() != null) {
				String grp00vlBcIcms = objXML.getICMS().getICMS00().getVBC();
				String grp00vlAliqIcms =  objXML.getICMS().getICMS00().getPICMS();
				String grp00vlIcms =  objXML.getICMS().getICMS00().getVICMS();
				if (!grp00vlIcms.equals("")) {
				    icms = new Icmsn00();
					((Icmsn00) icms).setValorBC(StringToDouble(grp00vlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
		            ((Icmsn00) icms).setAliquota(StringToDouble(grp00vlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn00) icms).setValor(StringToDouble(grp00vlIcms, Util.ST_FMT_DOIS_DECIMAIS));
		        }
			}
			if ( objXML.getICMS().getICMS20() != null) {
				String grp20vlRedBCIcms =  objXML.getICMS().getICMS20().getPRedBC();
				String grp20vlBcIcms = objXML.getICMS().getICMS20().getVBC();
				String grp20vlAliqIcms =  objXML.getICMS().getICMS20().getPICMS();
				String grp20vlIcms =  objXML.getICMS().getICMS20().getVICMS();
				String grgrp20vlIcmsDesen =  objXML.getICMS().getICMS20().getVICMSDeson();
				String grgrp20CodBenef =  objXML.getICMS().getICMS20().getCBenef();
				if (!grp20vlIcms.equals("")) {
				    icms = new Icmsn20();
					((Icmsn20) icms).setReducaoBC(StringToDouble(grp20vlRedBCIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn20) icms).setValorBC(StringToDouble(grp20vlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
		            ((Icmsn20) icms).setAliquota(StringToDouble(grp20vlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn20) icms).setValor(StringToDouble(grp20vlIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn20) icms).setValorDesonerado(StringToDoubleIfNotBlank(grgrp20vlIcmsDesen, Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn20) icms).setCodigoBeneficio(grgrp20CodBenef);
		        }
			}
			// The ICMS45 group covers CST "40", "41" and "51". Any other CST leaves icms
			// unchanged.
			if (objXML.getICMS().getICMS45() != null) {
				String grp40situacaoTrib = objXML.getICMS().getICMS45().getCST();
				if (!grp40situacaoTrib.equals("")) {
 					if (grp40situacaoTrib.equals("40")){
						icms = new Icmsn40();
						((Icmsn40) icms).setValorDesonerado(StringToDoubleIfNotBlank(objXML.getICMS().getICMS45().getVICMSDeson(), Util.ST_FMT_DOIS_DECIMAIS));
						((Icmsn40) icms).setCodigoBeneficio(objXML.getICMS().getICMS45().getCBenef());
					}
					if (grp40situacaoTrib.equals("41")){
						icms = new Icmsn41();
						((Icmsn41) icms).setValorDesonerado(StringToDoubleIfNotBlank(objXML.getICMS().getICMS45().getVICMSDeson(), Util.ST_FMT_DOIS_DECIMAIS));
						((Icmsn41) icms).setCodigoBeneficio(objXML.getICMS().getICMS45().getCBenef());
					}
					if (grp40situacaoTrib.equals("51")){
						icms = new Icmsn51();
						((Icmsn51) icms).setValorDesonerado(StringToDoubleIfNotBlank(objXML.getICMS().getICMS45().getVICMSDeson(), Util.ST_FMT_DOIS_DECIMAIS));
						((Icmsn51) icms).setCodigoBeneficio(objXML.getICMS().getICMS45().getCBenef());
					}
				}
			}
			if ( objXML.getICMS().getICMS60() != null) {
					String grp60vlBcRetIcms = objXML.getICMS().getICMS60().getVBCSTRet();
					String grp60vlRetIcms = objXML.getICMS().getICMS60().getVICMSSTRet();
					String grp60vlAliqRetIcms =  objXML.getICMS().getICMS60().getPICMSSTRet();
					String grp60vlCredRetIcms =  objXML.getICMS().getICMS60().getVCred();
					String grp60vlIcmsDeson =  objXML.getICMS().getICMS60().getVICMSDeson();
					String grp60CodBenef =  objXML.getICMS().getICMS60().getCBenef();
				if (!grp60vlRetIcms.equals("")) {
				    icms = new Icmsn60();
					((Icmsn60) icms).setValorBC(StringToDouble(grp60vlBcRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
		            ((Icmsn60) icms).setAliquota(StringToDouble(grp60vlAliqRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn60) icms).setValor(StringToDouble(grp60vlRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
			        // vCred is optional here; it is converted only when present.
			        if(grp60vlCredRetIcms != null) {
			            ((Icmsn60) icms).setValorCredito(StringToDouble(grp60vlCredRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
			        }
			        ((Icmsn60) icms).setValorDesonerado(StringToDoubleIfNotBlank(grp60vlIcmsDeson, Util.ST_FMT_DOIS_DECIMAIS));
			        ((Icmsn60) icms).setCodigoBeneficio(grp60CodBenef);
			    }
			}
			if (objXML.getICMS().getICMS90() != null ) {
				String grp90vlBcRedIcms = objXML.getICMS().getICMS90().getPRedBC();
				String grp90vlBcIcms = objXML.getICMS().getICMS90().getVBC();
				String grp90vlAliqIcms =  objXML.getICMS().getICMS90().getPICMS();
				String grp90vlIcms =  objXML.getICMS().getICMS90().getVICMS();
				String grp90vlCtedIcms =  objXML.getICMS().getICMS90().getVCred();
				String grp90vlIcmsDeson =  objXML.getICMS().getICMS90().getVICMSDeson();
				String grp90CodBenef =  objXML.getICMS().getICMS90().getCBenef();	
				if (!grp90vlIcms.equals("")) {
				    icms = new Icmsn90();
					((Icmsn90) icms).setReducaoBC(StringToDoubleIfNotBlank(grp90vlBcRedIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn90) icms).setValorBC(StringToDouble(grp90vlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
		            ((Icmsn90) icms).setAliquota(StringToDouble(grp90vlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn90) icms).setValor(StringToDouble(grp90vlIcms, Util.ST_FMT_DOIS_DECIMAIS));
		            ((Icmsn90) icms).setValorCredito(StringToDoubleIfNotBlank(grp90vlCtedIcms, Util.ST_FMT_DOIS_DECIMAIS));
		            ((Icmsn90) icms).setValorDesonerado(StringToDoubleIfNotBlank(grp90vlIcmsDeson, Util.ST_FMT_DOIS_DECIMAIS));
		            ((Icmsn90) icms).setCodigoBeneficio(grp90CodBenef);
				}	
			}
			if ( objXML.getICMS().getICMSOutraUF() != null) {	
				String grpOutrasUFvlBcRedIcms =  objXML.getICMS().getICMSOutraUF().getPRedBCOutraUF();
				String grpOutrasUFvlBcIcms = objXML.getICMS().getICMSOutraUF().getVBCOutraUF();
				String grpOutrasUFvlAliqIcms = objXML.getICMS().getICMSOutraUF().getPICMSOutraUF();
				String grpOutrasUFvlIcms =  objXML.getICMS().getICMSOutraUF().getVICMSOutraUF();
				String grpOutrasUFvlIcmsDeson =  objXML.getICMS().getICMSOutraUF().getVICMSDeson();
				String grpOutrasUFCodBenef =  objXML.getICMS().getICMSOutraUF().getCBenef();
				if (!grpOutrasUFvlIcms.equals("")) {
					icms = new IcmsOutraUF();
					((IcmsOutraUF) icms).setReducaoBC(StringToDouble(grpOutrasUFvlBcRedIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((IcmsOutraUF) icms).setValorBC(StringToDouble(grpOutrasUFvlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((IcmsOutraUF) icms).setAliquota(StringToDouble(grpOutrasUFvlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((IcmsOutraUF) icms).setValor(StringToDouble(grpOutrasUFvlIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((IcmsOutraUF) icms).setValorDesonerado(StringToDoubleIfNotBlank(grpOutrasUFvlIcmsDeson, Util.ST_FMT_DOIS_DECIMAIS));
					((IcmsOutraUF) icms).setCodigoBeneficio(grpOutrasUFCodBenef);
				}
			}
			if ( objXML.getICMS().getICMSSN() != null) {
				String grpIndSN = objXML.getICMS().getICMSSN().getIndSN();
				// Only indSN "1" produces an ICMSSN. It carries no values, just the type.
				if (grpIndSN.equals("1")) { // ICMSSN
					 icms = new Icmssn();
				}
			}
			
			// vTotTrib is optional; a null or empty value leaves the total unset.
			if (objXML.getVTotTrib() != null && !objXML.getVTotTrib().isEmpty()) {
				this.obj.getImpostos().setValorTotalTributos(StringToDouble(objXML.getVTotTrib(), Util.ST_FMT_DOIS_DECIMAIS));
			}
			
			if (objXML.getICMSUFFim() != null) {
				IcmsufDestino icmsufdestino = new IcmsufDestino();
				icmsufdestino.setBaseCalculoDest(StringToDouble(objXML.getICMSUFFim().getVBCUFFim(), Util.ST_FMT_DOIS_DECIMAIS));
				icmsufdestino.setPercentualFCP(StringToDouble(objXML.getICMSUFFim().getPFCPUFFim(), Util.ST_FMT_DOIS_DECIMAIS));
				icmsufdestino.setAliquotaInterna(StringToDouble(objXML.getICMSUFFim().getPICMSUFFim(), Util.ST_FMT_DOIS_DECIMAIS));
				icmsufdestino.setAliquotaInterestadual(StringToDouble(objXML.getICMSUFFim().getPICMSInter(), Util.ST_FMT_DOIS_DECIMAIS));
				icmsufdestino.setValorFCPDest(StringToDouble(objXML.getICMSUFFim().getVFCPUFFim(), Util.ST_FMT_DOIS_DECIMAIS));
				icmsufdestino.setValorICMSDest(StringToDouble(objXML.getICMSUFFim().getVICMSUFFim(), Util.ST_FMT_DOIS_DECIMAIS));
				icmsufdestino.setValorICMSRem(StringToDouble(objXML.getICMSUFFim().getVICMSUFIni(), Util.ST_FMT_DOIS_DECIMAIS));
				this.obj.getImpostos().setIcmsufdestino(icmsufdestino);
			}
			// This is set even when no group matched, in which case the ICMS is null.
			this.obj.getImpostos().setIcms(icms);
			
			if (objXML.getIBSCBS() != null) {
				comporIbsCbs(this.obj.getImpostos(), objXML.getIBSCBS());
				// vTotDFe is read only when the IBSCBS group is present, and it must then be
				// non-null.
				this.obj.getImpostos().setValorTotalDfe(StringToDouble(objXML.getVTotDFe(), Util.ST_FMT_DOIS_DECIMAIS));
			}
			
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler os impostos do Ct-e " + ex.getMessage());
		}
	}
	
	/**
	 * Maps CST, cClassTrib and the optional gIBSCBS group into impostos. Any failure is rewrapped
	 * with an IBSCBS message.
	 */
	private void comporIbsCbs(Impostos impostos, TTribCTe imp) throws ParseException {
		try {
			if (imp != null) {
 				impostos.setSituacaoTributaria((SituacaoTributariaIBSCBS) br.com.alnevan.util.Util.valueToEnum(SituacaoTributariaIBSCBS.class, imp.getCST()));
				impostos.setClassificacaoTributaria(imp.getCClassTrib());
				if (imp.getGIBSCBS() != null) {
					TCIBS tcibs = imp.getGIBSCBS();
					IBSCBS ibsCbs = new IBSCBS();
					ibsCbs.setBaseCalculo(StringToDouble(tcibs.getVBC(), Util.ST_FMT_DOIS_DECIMAIS));
					if (tcibs.getGIBSUF() != null) {
						IBSCBS.IBS uf = new IBSCBS.IBS();
						uf.setAliquota(StringToDouble(tcibs.getGIBSUF().getPIBSUF(), Util.ST_FMT_DOIS_DECIMAIS));
						comporDevolucao(uf, tcibs.getGIBSUF().getGDevTrib());
						comporReducao(uf, tcibs.getGIBSUF().getGRed());
						uf.setValor(StringToDouble(tcibs.getGIBSUF().getVIBSUF(), Util.ST_FMT_DOIS_DECIMAIS));
						ibsCbs.setUf(uf);
					}
					if (tcibs.getGIBSMun() != null) {
						IBSCBS.IBS mun = new IBSCBS.IBS();
						mun.setAliquota(StringToDouble(tcibs.getGIBSMun().getPIBSMun(), Util.ST_FMT_DOIS_DECIMAIS));
						comporDevolucao(mun, tcibs.getGIBSMun().getGDevTrib());
						comporReducao(mun, tcibs.getGIBSMun().getGRed());
						mun.setValor(StringToDouble(tcibs.getGIBSMun().getVIBSMun(), Util.ST_FMT_DOIS_DECIMAIS));
						ibsCbs.setMunicipal(mun);
					}
					// The total IBS is read only when both the state and municipal groups are
					// present.
					if (tcibs.getGIBSUF() != null && tcibs.getGIBSMun() != null) {
						ibsCbs.setValorTotalIbs(StringToDouble(tcibs.getVIBS(), Util.ST_FMT_DOIS_DECIMAIS));
					}
					if (tcibs.getGCBS() != null) {
						IBSCBS.CBS cbs = new IBSCBS.CBS();
						cbs.setAliquota(StringToDouble(tcibs.getGCBS().getPCBS() , Util.ST_FMT_DOIS_DECIMAIS));
						if (tcibs.getGCBS().getGDevTrib()!= null) {
							cbs.setDevolucao(StringToDouble(tcibs.getGCBS().getGDevTrib().getVDevTrib(), Util.ST_FMT_DOIS_DECIMAIS));	
						}
						if (tcibs.getGCBS().getGRed() != null) {
							cbs.setPercentualReducao(StringToDouble(tcibs.getGCBS().getGRed().getPRedAliq(), Util.ST_FMT_DOIS_DECIMAIS));
							cbs.setAliquotaEfetiva(StringToDouble(tcibs.getGCBS().getGRed().getPAliqEfet(), Util.ST_FMT_DOIS_DECIMAIS));
						}
						cbs.setValor(StringToDouble(tcibs.getGCBS().getVCBS(), Util.ST_FMT_DOIS_DECIMAIS));
						ibsCbs.setFederal(cbs);
					}
					impostos.setIbsCbs(ibsCbs);
				}
			}
		} catch (Exception e) {
			throw new ParseException("Ocorreu um erro ao compor IBSCBS " + e.getMessage());
		}
	}
	
	/**
	 * The return group is optional; a null gDevTrib leaves the return value unset.
	 */
	private void comporDevolucao(IBSCBS.IBS ibs, TDevTrib gDevTrib) throws ParseException {
		try {
			if (gDevTrib != null) {
				ibs.setDevolucao(StringToDouble(gDevTrib.getVDevTrib(), Util.ST_FMT_DOIS_DECIMAIS));
			}
		} catch (Exception e) {
			throw new ParseException("Ocorreu um erro ao compor Devolução " + e.getMessage());
		}
	}
	
	/**
	 * Reduction is optional. When present, both the percentage and the effective rate are read.
	 */
	private void comporReducao(IBSCBS.IBS ibs, TRed gRed) throws ParseException {
		try {
			if (gRed != null) {
				ibs.setPercentualReducao(StringToDouble(gRed.getPRedAliq(), Util.ST_FMT_DOIS_DECIMAIS));
				ibs.setAliquotaEfetiva(StringToDouble(gRed.getPAliqEfet(), Util.ST_FMT_DOIS_DECIMAIS));
			}
		} catch (Exception e) {
			throw new ParseException("Ocorreu um erro ao compor Redução " + e.getMessage());
		}
	}
	
	/**
	 * The modal is attached before its fields are filled, so setting the RNTRC and adding OCC
	 * entries affects the stored object. Types other than NORMAL or SUBSTITUTO discard it.
	 */
	private void modalRodoviario(Rodo objXML) throws ParseException {
		try {
			Rodoviario rod = new Rodoviario();
			
			if (this.obj.getTipo().equals(TipoConhecimento.NORMAL))
	            ((CTeNormal) this.obj.getInfoCte()).setModal(rod);
			
			if (this.obj.getTipo().equals(TipoConhecimento.SUBSTITUTO))
	            ((CTeSubstituto) this.obj.getInfoCte()).setModal(rod);
			rod.setNrRNTRC(objXML.getRNTRC());
			
			
	      	if (objXML.getOcc() != null) {
	    		for ( Rodo.Occ objX : objXML.getOcc()) {
	    			ordemColeta(objX);
	    		}
	    	}

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler as informações do modal rodoviário do Ct-e " + ex.getMessage());
		}
	}

	/**
	 * Relies on modalRodoviario having attached a Rodoviario to infoCte. dEmi has its dashes
	 * removed before parsing.
	 */
	private void ordemColeta(Rodo.Occ objXML) throws ParseException {
		try {
            OrdemColeta ordem = new OrdemColeta();
            ordem.setNrSerie(objXML.getSerie());
            ordem.setNrOrdem(Util.StringToInteger(objXML.getNOcc()));
            ordem.setDataEmissao(LocalDateSerializer.parseDate((objXML.getDEmi()).replaceAll("-","")));
			if (objXML.getEmiOcc() != null) {
	            	ordem.setCnpj(objXML.getEmiOcc().getCNPJ());
	            	ordem.setNrInterno(objXML.getEmiOcc().getCInt());
	            	ordem.setNrIE(objXML.getEmiOcc().getIE());
	            	ordem.setUf(objXML.getEmiOcc().getUF().value());
	            	ordem.setTelefone(objXML.getEmiOcc().getFone());
			}
            if (this.obj.getTipo().equals(TipoConhecimento.NORMAL))
            	((Rodoviario) ((CTeNormal) this.obj.getInfoCte()).getModal()).getOrdemColeta().add(ordem);

            if (this.obj.getTipo().equals(TipoConhecimento.SUBSTITUTO))
            	((Rodoviario) ((CTeSubstituto) this.obj.getInfoCte()).getModal()).getOrdemColeta().add(ordem);
           
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler as informações de OCC do Ct-e " + ex.getMessage());
		}
	}

	/**
	 * Maps the multimodal group. The insurance is set only when seg is present, and then infSeg
	 * must be present too.
	 */
	private void modalMultiModal(Multimodal objXML) throws ParseException {
		try {
			MultiModal multi = new MultiModal();
			multi.setCOTM(objXML.getCOTM());
			multi.setIndicadorNegociavel(Util.valueToIndicadorNegociavel(objXML.getIndNegociavel()));
			if (objXML.getSeg() != null) {
				SeguroMultimodal seguroMultimodal = new SeguroMultimodal();
				seguroMultimodal.setCnpjSeguradora(objXML.getSeg().getInfSeg().getCNPJ());
				seguroMultimodal.setNomeSeguradora(objXML.getSeg().getInfSeg().getXSeg());
				seguroMultimodal.setNumeroApolice(objXML.getSeg().getNApol());
				seguroMultimodal.setNumeroAverbacao(objXML.getSeg().getNAver());
				multi.setSeguro(seguroMultimodal);
	       }
            if (this.obj.getTipo().equals(TipoConhecimento.NORMAL))
            	((CTeNormal) this.obj.getInfoCte()).setModal(multi);

            if (this.obj.getTipo().equals(TipoConhecimento.SUBSTITUTO))
            	((CTeSubstituto) this.obj.getInfoCte()).setModal(multi);
			

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler as informações do multimodal do Ct-e " + ex.getMessage());
		}
	}

	/**
	 * Maps the waterway group. vPrest and vAFRMM are required; nViag is copied only when
	 * non-empty.
	 */
	private void modalAquaviario(Aquav objXML) throws ParseException {
		try {
			Aquaviario aqua = new Aquaviario();
             aqua.setValorPrestacao(StringToDouble(objXML.getVPrest(), Util.ST_FMT_DOIS_DECIMAIS));
             aqua.setValorAFRMM(StringToDouble(objXML.getVAFRMM(),Util.ST_FMT_DOIS_DECIMAIS));
             aqua.setDescricaoNavio(objXML.getXNavio());
			if (objXML.getBalsa() != null && !objXML.getBalsa().isEmpty()) {
				for (Aquav.Balsa balsa : objXML.getBalsa()) {
					 Balsa b = new Balsa();
	                 b.setDescricaoBalsa(balsa.getXBalsa());
	                 aqua.getBalsas().add(b);
				}
             }
            if (objXML.getNViag() != null && !objXML.getNViag().isEmpty()) {
            	aqua.setNViagem(objXML.getNViag());
            }
            aqua.setTipoDirecaoViagem(Util.valueToTipoDirecaoViagem(objXML.getDirec()));
            aqua.setIrin(objXML.getIrin());
            
            if (this.obj.getTipo().equals(TipoConhecimento.NORMAL))
            	((CTeNormal) this.obj.getInfoCte()).setModal(aqua);

            if (this.obj.getTipo().equals(TipoConhecimento.SUBSTITUTO))
            	((CTeSubstituto) this.obj.getInfoCte()).setModal(aqua);
			

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler as informações do modal aquaviario do Ct-e " + ex.getMessage());
		}
	}

	private void modalAereo(Aereo objXML) throws ParseException {
		try {
			br.com.alnevan.cte.emissao.Aereo aereo = new br.com.alnevan.cte.emissao.Aereo(); 
            if (objXML.getNMinu() != null && !objXML.getNMinu().isEmpty()) {
            	aereo.setNMinu(objXML.getNMinu());
            }
            
            if (objXML.getNOCA() != null && !objXML.getNOCA().isEmpty()) {
            	aereo.setNOCA(objXML.getNOCA());
            }
            
            aereo.setDataPrevista(LocalDateSerializer.parseDate(objXML.getDPrevAereo().replaceAll("-", "")));
            if (objXML.getTarifa() != null) {
            	Tarifa tarifa = new Tarifa();
            	tarifa.setClasseTarifa(Util.valueToTipoClasseTarifa(objXML.getTarifa().getCL()));
                if (objXML.getTarifa().getCTar() != null && !objXML.getTarifa().getCTar().isEmpty()) {
                	tarifa.setCodigoTarifa(objXML.getTarifa().getCTar());
                }
                tarifa.setValorTarifa(StringToDouble(objXML.getTarifa().getVTar(), Util.ST_FMT_DOIS_DECIMAIS));
                aereo.setTarifa(tarifa);
            }
            if (objXML.getNatCarga() != null) {
            	NaturezaCarga naturezaCarga = new NaturezaCarga();
                if (objXML.getNatCarga().getXDime() != null && !objXML.getNatCarga().getXDime().isEmpty()) {
                	naturezaCarga.setDimensao(objXML.getNatCarga().getXDime());
                }
                if (objXML.getNatCarga().getCInfManu() != null && !objXML.getNatCarga().getCInfManu().isEmpty()) {
                 	for ( String m : objXML.getNatCarga().getCInfManu()) {
                 		ManuseioCarga manuseio = new ManuseioCarga();
                        manuseio.setTipoManuseio(Util.valueToTipoManuseioCarga(m));      	           	
    					naturezaCarga.getManuseioCarga().add(manuseio);
                 	}
                }
                aereo.setNaturezaCarga(naturezaCarga);
            }
            if (objXML.getPeri() != null && !objXML.getPeri().isEmpty()) {
            	for (Aereo.Peri peri : objXML.getPeri()) {
            		ProdutoPerigosoAereo perigosoAereo = new ProdutoPerigosoAereo();
                	perigosoAereo.setNrOnu(peri.getNONU());
                	perigosoAereo.setQuantidadeEmbalagem(peri.getQTotEmb());
                	// The total quantity keeps four decimal places. uniAP codes "1" to "5" map to
                	// units; any other code leaves the unit unset.
                	perigosoAereo.setQuantidadeTotal(StringToDouble(peri.getInfTotAP().getQTotProd(), Util.ST_FMT_QUATRO_DECIMAIS));
                	switch (peri.getInfTotAP().getUniAP()) {
                		case "1":
                			perigosoAereo.setUnidadeMedida(UnidadeProdutoPerigoso.KG);
                			break;
                		case "2":
                			perigosoAereo.setUnidadeMedida(UnidadeProdutoPerigoso.KG_G);	
                			break;
                		case "3":
                			perigosoAereo.setUnidadeMedida(UnidadeProdutoPerigoso.LITROS);	
                			break;
                		case "4":
                			perigosoAereo.setUnidadeMedida(UnidadeProdutoPerigoso.TI);	
                			break;
                		case "5":
                			perigosoAereo.setUnidadeMedida(UnidadeProdutoPerigoso.UN);	
                			break;
                	}
                	aereo.getProdutoPerigoso().add(perigosoAereo);
            	}
            }

            if (this.obj.getTipo().equals(TipoConhecimento.NORMAL))
            	((CTeNormal) this.obj.getInfoCte()).setModal(aereo);

            if (this.obj.getTipo().equals(TipoConhecimento.SUBSTITUTO))
            	((CTeSubstituto) this.obj.getInfoCte()).setModal(aereo);

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler as informações do modal aéreo do Ct-e " + ex.getMessage());
		}
	}

	/**
	 * vCarga is required, while vCargaAverb is optional and may be blank. The result is stored
	 * only for NORMAL or SUBSTITUTO.
	 */
	private void infoCarga(TCTe.InfCte.InfCTeNorm.InfCarga objXML) throws ParseException {
		try {
			InformacaoCarga info = new InformacaoCarga();
			info.setValorTotalCarga(StringToDouble(objXML.getVCarga(), Util.ST_FMT_DOIS_DECIMAIS));
            info.setProdutoPredominante(objXML.getProPred());
            info.setOutraCaracteristica(objXML.getXOutCat());
            if (objXML.getVCargaAverb() != null && !objXML.getVCargaAverb().trim().isEmpty()) {
	            	info.setValorAverbacao(StringToDouble(objXML.getVCargaAverb(), Util.ST_FMT_DOIS_DECIMAIS));
            }
            
    		if (objXML.getInfQ() != null) {
                for (TCTe.InfCte.InfCTeNorm.InfCarga.InfQ objX : objXML.getInfQ()) {
                	infoQCarga(info, objX);
                }
            }
    		
    		if (this.obj.getTipo().equals(TipoConhecimento.NORMAL))
                ((CTeNormal) this.obj.getInfoCte()).setInformacaoCarga(info);

            if (this.obj.getTipo().equals(TipoConhecimento.SUBSTITUTO))
                ((CTeSubstituto) this.obj.getInfoCte()).setInformacaoCarga(info);
            

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a informação da carga do Ct-e " + ex.getMessage());
		}
	}

	private void infoQCarga(InformacaoCarga infoCarga, TCTe.InfCte.InfCTeNorm.InfCarga.InfQ objXML) throws ParseException {
		try {
            QuantidadeCarga qtde = new QuantidadeCarga();
            qtde.setNrUM(Util.valueToUnidadeMedida(objXML.getCUnid()));
            qtde.setDescricaoUN(objXML.getTpMed());
            // Quantities use four decimal places, unlike monetary values, which use two.
            qtde.setQuantidade(StringToDouble(objXML.getQCarga(), Util.ST_FMT_QUATRO_DECIMAIS));

            infoCarga.getQuantidadeCarga().add(qtde);
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a informação da QTD carga do Ct-e " + ex.getMessage());
		}
	}
	
	/**
	 * Forces tipo to SUBSTITUTO even if tpCTe said otherwise, so later sections are stored in
	 * CTeSubstituto. Only indAlteraToma "1" sets the tomador-change flag.
	 */
	private void substituicao(TCTe.InfCte.InfCTeNorm.InfCteSub objXML) throws ParseException {
		try {
			this.obj.setTipo(TipoConhecimento.SUBSTITUTO);
			((CTeSubstituto) this.obj.getInfoCte()).setNrChaveAcesso(objXML.getChCte());
			if( "1".equals(objXML.getIndAlteraToma())) {
				((CTeSubstituto) this.obj.getInfoCte()).setAlteracaoTomador(EscolhaSN.SIM);
			}
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler as informações de Anulação do Ct-e " + ex.getMessage());
		}
	}
	
	/**
	 * An empty nDoc leaves the DocumentoNF fields blank, but the transport and cargo units are
	 * still attached and the document is still stored.
	 */
	private void docNF(TCTe.InfCte.InfCTeNorm.InfDoc.InfNF objXML) throws ParseException {
		try {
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
			String grpNFpeso = objXML.getNPeso(); //opcional
			String grpNFsuframa = objXML.getPIN(); //opcional
			String grpNFDataPrevista = objXML.getDPrev(); //opcional

			if (!grpNFnrDocumento.equals("")) {
				((DocumentoNF) doc).setNrRomaneo(grpNFromaneo);
				((DocumentoNF) doc).setNrPedido(grpNFnrPedido);
				((DocumentoNF) doc).setModelo(Util.valueToTipoDocNF(grpMod));
				((DocumentoNF) doc).setNrSerie(grpNFnrSerie);
				((DocumentoNF) doc).setNrDocumento(grpNFnrDocumento);
				((DocumentoNF) doc).setDataEmissao(LocalDateSerializer.parseDate((grpNFdtEmissao).replaceAll("-","")));
				((DocumentoNF) doc).setBaseCalculo(StringToDouble(grpNFvlBC, Util.ST_FMT_DOIS_DECIMAIS));
				((DocumentoNF) doc).setValorICMS(StringToDouble(grpNFvlICMS, Util.ST_FMT_DOIS_DECIMAIS));
				((DocumentoNF) doc).setBaseCalculoST(StringToDouble(grpNFvlBCST, Util.ST_FMT_DOIS_DECIMAIS));
				((DocumentoNF) doc).setValorICMSST(StringToDouble(grpNFvlST, Util.ST_FMT_DOIS_DECIMAIS));
				((DocumentoNF) doc).setValorTotalProduto(StringToDouble(grpNFvlProd, Util.ST_FMT_DOIS_DECIMAIS));
				((DocumentoNF) doc).setValorTotal(StringToDouble(grpNFvlNF, Util.ST_FMT_DOIS_DECIMAIS));
				((DocumentoNF) doc).setCfopPredomina(Util.StringToShort(grpNFnrCFOP));
				// Weight uses three decimal places and is optional.
				if (grpNFpeso != null && !grpNFpeso.isEmpty()) {
					((DocumentoNF) doc).setNrPeso(StringToDouble(grpNFpeso, Util.ST_FMT_TRES_DECIMAIS));
				}
				((DocumentoNF) doc).setNrPIN(grpNFsuframa);
		    	if (grpNFDataPrevista != null && !grpNFDataPrevista.isEmpty()) {
		    		((DocumentoNF) doc).setDataPrevista(LocalDateSerializer.parseDate((grpNFDataPrevista).replaceAll("-","")));
				}                
			}	
			// Every unit of transport, with its seals and nested cargo units, is appended in
			// document order. docNFe and docOutros repeat the same structure.
			if (objXML.getInfUnidTransp() != null && !objXML.getInfUnidTransp().isEmpty()) {
				for (TUnidadeTransp ut : objXML.getInfUnidTransp()) {
					UnidadeTransporte unidadeTransporte = new UnidadeTransporte();
					unidadeTransporte.setTipo(Util.valueToTipoUnidadeTransporte(ut.getTpUnidTransp()));
					unidadeTransporte.setIdentificacao(ut.getIdUnidTransp());
					if (ut.getLacUnidTransp() != null && !ut.getLacUnidTransp().isEmpty()) {
						 for (TUnidadeTransp.LacUnidTransp l : ut.getLacUnidTransp()) {
							 Lacre lacre = new Lacre();
							 lacre.setNrLacre(l.getNLacre());

							 unidadeTransporte.getLacres().add(lacre);
						 }
					}
					if (ut.getInfUnidCarga() != null && !ut.getInfUnidCarga().isEmpty()) {
						for ( TUnidCarga uc : ut.getInfUnidCarga()) {
							UnidadeCarga unidadeCarga = new UnidadeCarga();
							unidadeCarga.setTipo(Util.valueToTipoUnidadeCarga(uc.getTpUnidCarga()));
							unidadeCarga.setIdentificacao(uc.getIdUnidCarga());
							  if (uc.getLacUnidCarga() !=null && !uc.getLacUnidCarga().isEmpty()) {
		          				  for (TUnidCarga.LacUnidCarga l : uc.getLacUnidCarga()) {
		          					  Lacre lacre = new Lacre();
		          					  lacre.setNrLacre(l.getNLacre());

		          					  unidadeCarga.getLacres().add(lacre);
		          				  }
		          			  }
		          			  if (uc.getQtdRat() != null && !uc.getQtdRat().isEmpty()) {
		          		            unidadeCarga.setQuantidadeRateada(StringToDouble(uc.getQtdRat(),  Util.ST_FMT_DOIS_DECIMAIS));
		          		      }
		          			  unidadeTransporte.getUnidadeCarga().add(unidadeCarga);
						}
					}
					  if (ut.getQtdRat() != null && !ut.getQtdRat().isEmpty()) { 
				            unidadeTransporte.setQuantidadeRateada(StringToDouble(ut.getQtdRat(), Util.ST_FMT_DOIS_DECIMAIS));
					  }
					doc.getUnidadesTransporte().add(unidadeTransporte);
					}
			}
		   if (objXML.getInfUnidCarga() != null && !objXML.getInfUnidCarga().isEmpty()) {
			   for (TUnidCarga uc : objXML.getInfUnidCarga()) {
					UnidadeCarga unidadeCarga = new UnidadeCarga();
					unidadeCarga.setTipo(Util.valueToTipoUnidadeCarga(uc.getTpUnidCarga()));
					unidadeCarga.setIdentificacao(uc.getIdUnidCarga());
					 if (uc.getLacUnidCarga() !=null && !uc.getLacUnidCarga().isEmpty()) {
        				  for (TUnidCarga.LacUnidCarga l : uc.getLacUnidCarga()) {
        					  Lacre lacre = new Lacre();
        					  lacre.setNrLacre(l.getNLacre());

        					  unidadeCarga.getLacres().add(lacre);
        				  }
        			  }
        			  if (uc.getQtdRat() != null && !uc.getQtdRat().isEmpty()) {
        		            unidadeCarga.setQuantidadeRateada(StringToDouble(uc.getQtdRat(),  Util.ST_FMT_DOIS_DECIMAIS));
        		      }
        			doc.getUnidadesCarga().add(unidadeCarga);
		   		}
			}
     	if (doc != null) {
            if (this.obj.getTipo().equals(TipoConhecimento.NORMAL))
        	 	((CTeNormal) this.obj.getInfoCte()).getDocumentos().add(doc);
            if (this.obj.getTipo().equals(TipoConhecimento.SUBSTITUTO))
            	((CTeSubstituto) this.obj.getInfoCte()).getDocumentos().add(doc);
            }
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler o infNF do Ct-e " + ex.getMessage());
		}
	}
	
	/**
	 * Only a non-empty access key produces a stored document. When the key is empty, neither the
	 * units nor the document itself are kept.
	 */
	private void docNFe(TCTe.InfCte.InfCTeNorm.InfDoc.InfNFe objXML) throws ParseException {
		try {
			Documento doc = new DocumentoNFe();
			String grpNFeChaveAcesso = objXML.getChave();
			String grpNFeSuframa = objXML.getPIN(); //opcional
			String grpNFeDataPrevista = objXML.getDPrev(); //opcional

			if (!grpNFeChaveAcesso.equals("")) {
				doc = new DocumentoNFe();
				((DocumentoNFe) doc).setChaveAcesso(grpNFeChaveAcesso);
				((DocumentoNFe) doc).setNrPIN(grpNFeSuframa);
                if (grpNFeDataPrevista != null && !grpNFeDataPrevista.isEmpty()) {
                    ((DocumentoNFe) doc).setDataPrevista(LocalDateSerializer.parseDate((grpNFeDataPrevista).replaceAll("-","")));
                }
                
	    		if (objXML.getInfUnidTransp() != null && !objXML.getInfUnidTransp().isEmpty()) {
					for (TUnidadeTransp ut : objXML.getInfUnidTransp()) {
						UnidadeTransporte unidadeTransporte = new UnidadeTransporte();
						unidadeTransporte.setTipo(Util.valueToTipoUnidadeTransporte(ut.getTpUnidTransp()));
						unidadeTransporte.setIdentificacao(ut.getIdUnidTransp());
						if (ut.getLacUnidTransp() != null && !ut.getLacUnidTransp().isEmpty()) {
							 for (TUnidadeTransp.LacUnidTransp l : ut.getLacUnidTransp()) {
								 Lacre lacre = new Lacre();
								 lacre.setNrLacre(l.getNLacre());
								 unidadeTransporte.getLacres().add(lacre);
							 }
						}
						if (ut.getInfUnidCarga() !=null && !ut.getInfUnidCarga().isEmpty()) {
							for ( TUnidCarga uc : ut.getInfUnidCarga()) {
								UnidadeCarga unidadeCarga = new UnidadeCarga();
								unidadeCarga.setTipo(Util.valueToTipoUnidadeCarga(uc.getTpUnidCarga()));
								unidadeCarga.setIdentificacao(uc.getIdUnidCarga());
          				  		if (uc.getLacUnidCarga() !=null && !uc.getLacUnidCarga().isEmpty()) {
          				  			for (TUnidCarga.LacUnidCarga l : uc.getLacUnidCarga()) {
          				  				Lacre lacre = new Lacre();
          				  				lacre.setNrLacre(l.getNLacre());
          				  				unidadeCarga.getLacres().add(lacre);
	          				  		}
          				  		}
          				  		if (uc.getQtdRat() != null && !uc.getQtdRat().isEmpty()) {
          				  			unidadeCarga.setQuantidadeRateada(StringToDouble(uc.getQtdRat(),  Util.ST_FMT_DOIS_DECIMAIS));
          				  		}
          				  	unidadeTransporte.getUnidadeCarga().add(unidadeCarga);
							}
						}
						if (ut.getQtdRat() != null && !ut.getQtdRat().isEmpty()) { 
				            unidadeTransporte.setQuantidadeRateada(StringToDouble(ut.getQtdRat(), Util.ST_FMT_DOIS_DECIMAIS));
						}
						doc.getUnidadesTransporte().add(unidadeTransporte);
		  			}
				}
				if (objXML.getInfUnidCarga() != null && !objXML.getInfUnidCarga().isEmpty()) {
		  		  	for (TUnidCarga uc : objXML.getInfUnidCarga()) {
		  				UnidadeCarga unidadeCarga = new UnidadeCarga();
		  				unidadeCarga.setTipo(Util.valueToTipoUnidadeCarga(uc.getTpUnidCarga()));
        				unidadeCarga.setIdentificacao(uc.getIdUnidCarga());
        				if (uc.getLacUnidCarga() !=null && !uc.getLacUnidCarga().isEmpty()) {
        					for (TUnidCarga.LacUnidCarga l : uc.getLacUnidCarga()) {
        					  Lacre lacre = new Lacre();
        					  lacre.setNrLacre(l.getNLacre());
        					  unidadeCarga.getLacres().add(lacre);
        					}
        				}
         			  if (uc.getQtdRat() != null && !uc.getQtdRat().isEmpty()) {
         		            unidadeCarga.setQuantidadeRateada(StringToDouble(uc.getQtdRat(),  Util.ST_FMT_DOIS_DECIMAIS));
         		      }
         			doc.getUnidadesCarga().add(unidadeCarga);
		  		  	}
		   		}
			   	if (doc != null) {
		            if (this.obj.getTipo().equals(TipoConhecimento.NORMAL))
		        	 	((CTeNormal) this.obj.getInfoCte()).getDocumentos().add(doc);
		            if (this.obj.getTipo().equals(TipoConhecimento.SUBSTITUTO))
		            	((CTeSubstituto) this.obj.getInfoCte()).getDocumentos().add(doc);
		        }
			}

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler o infNFe do Ct-e " + ex.getMessage());
		}
	}
	
	/**
	 * An empty tpDoc leaves the DocumentoOutro fields blank, but the units are still attached and
	 * the document is still stored.
	 */
	private void docOutros(TCTe.InfCte.InfCTeNorm.InfDoc.InfOutros objXML) throws ParseException {
		try {
			Documento doc = new DocumentoOutro();
			String grpOutrosTipoDoc = objXML.getTpDoc();
			String grpOutrosDescOutro = objXML.getDescOutros();
			String grpOutrosNdoc = objXML.getNDoc();
			String grpOutrosDemi = objXML.getDEmi();
			String grpOutrosVdoFisc = objXML.getVDocFisc();
			String grpOutrosDataPrevista = objXML.getDPrev(); //opcional
			
			if (!grpOutrosTipoDoc.equals("")) {
				doc = new DocumentoOutro();
				((DocumentoOutro) doc).setTipo(Util.valueToTipoDocumentoOutro(grpOutrosTipoDoc));
				((DocumentoOutro) doc).setDescricao(grpOutrosDescOutro);
				((DocumentoOutro) doc).setNrDocumento(grpOutrosNdoc);
			    if (grpOutrosDemi != null && !grpOutrosDemi.isEmpty()) {
			    	((DocumentoOutro) doc).setDataEmissao(LocalDateSerializer.parseDate((grpOutrosDemi).replaceAll("-","")));
				}
				if (grpOutrosVdoFisc != null && !grpOutrosVdoFisc.isEmpty()) {
					((DocumentoOutro) doc).setValor(StringToDouble(grpOutrosVdoFisc, Util.ST_FMT_DOIS_DECIMAIS));
				}
			    // Unlike the other optional dates here, this one is checked only for null; an
			    // empty string goes on to the parser.
			    if (grpOutrosDataPrevista != null) {
			    	((DocumentoOutro) doc).setDataPrevista(LocalDateSerializer.parseDate((grpOutrosDataPrevista).replaceAll("-","")));
			    }
			}
            if (objXML.getInfUnidTransp() != null && !objXML.getInfUnidTransp().isEmpty()) {
				  for (TUnidadeTransp ut : objXML.getInfUnidTransp()) {
					UnidadeTransporte unidadeTransporte = new UnidadeTransporte();
					unidadeTransporte.setTipo(Util.valueToTipoUnidadeTransporte(ut.getTpUnidTransp()));
					unidadeTransporte.setIdentificacao(ut.getIdUnidTransp());
					if (ut.getLacUnidTransp() != null && !ut.getLacUnidTransp().isEmpty()) {
						 for (TUnidadeTransp.LacUnidTransp l : ut.getLacUnidTransp()) {
							 Lacre lacre = new Lacre();
							 lacre.setNrLacre(l.getNLacre());
							 unidadeTransporte.getLacres().add(lacre);
						 }
					}
					if (ut.getInfUnidCarga() !=null && !ut.getInfUnidCarga().isEmpty()) {
						for ( TUnidCarga uc : ut.getInfUnidCarga()) {
							UnidadeCarga unidadeCarga = new UnidadeCarga();
							unidadeCarga.setTipo(Util.valueToTipoUnidadeCarga(uc.getTpUnidCarga()));
							unidadeCarga.setIdentificacao(uc.getIdUnidCarga());
          				  	if (uc.getLacUnidCarga() !=null && !uc.getLacUnidCarga().isEmpty()) {
          				  		for (TUnidCarga.LacUnidCarga l : uc.getLacUnidCarga()) {
          				  			Lacre lacre = new Lacre();
          				  			lacre.setNrLacre(l.getNLacre());
          				  			unidadeCarga.getLacres().add(lacre);
	          				  	}
          				  	}
          				  	if (uc.getQtdRat() != null && !uc.getQtdRat().isEmpty()) {
          				  		unidadeCarga.setQuantidadeRateada(StringToDouble(uc.getQtdRat(),  Util.ST_FMT_DOIS_DECIMAIS));
          				  	}
          				  	unidadeTransporte.getUnidadeCarga().add(unidadeCarga);
						  }
		  				}
					  if (ut.getQtdRat() != null && !ut.getQtdRat().isEmpty()) { 
				          	unidadeTransporte.setQuantidadeRateada(StringToDouble(ut.getQtdRat(),  Util.ST_FMT_DOIS_DECIMAIS));
					  }
						doc.getUnidadesTransporte().add(unidadeTransporte);
		  			  }
				}
            if (objXML.getInfUnidCarga() != null && !objXML.getInfUnidCarga().isEmpty()) {
            	for (TUnidCarga uc : objXML.getInfUnidCarga()) {
            		UnidadeCarga unidadeCarga = new UnidadeCarga();
            		unidadeCarga.setTipo(Util.valueToTipoUnidadeCarga(uc.getTpUnidCarga()));
				  	unidadeCarga.setIdentificacao(uc.getIdUnidCarga());
				  	if (uc.getLacUnidCarga() !=null && !uc.getLacUnidCarga().isEmpty()) {
        				  for (TUnidCarga.LacUnidCarga l : uc.getLacUnidCarga()) {
        					  Lacre lacre = new Lacre();
        					  lacre.setNrLacre(l.getNLacre());
        					  unidadeCarga.getLacres().add(lacre);
        				  }
        			  }
				  	if (uc.getQtdRat() != null && !uc.getQtdRat().isEmpty()) {
				  		unidadeCarga.setQuantidadeRateada(StringToDouble(uc.getQtdRat(),  Util.ST_FMT_DOIS_DECIMAIS));
				  	}
				  	doc.getUnidadesCarga().add(unidadeCarga);
				}
            }
	     	if (doc != null) {
	            if (this.obj.getTipo().equals(TipoConhecimento.NORMAL))
	        	 	((CTeNormal) this.obj.getInfoCte()).getDocumentos().add(doc);
	            if (this.obj.getTipo().equals(TipoConhecimento.SUBSTITUTO))
	            	((CTeSubstituto) this.obj.getInfoCte()).getDocumentos().add(doc);
	        }

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler o infOutros do Ct-e " + ex.getMessage());
		}
	}
	
	/**
	 * A DCe document is stored only when the key is non-empty and tipo is NORMAL.
	 */
	private void docDCe(TCTe.InfCte.InfCTeNorm.InfDoc.InfDCe objXML) throws ParseException {
		try {
			Documento docDce = new DocumentoDCe();
			if (!objXML.getChave().equals("")) {
				docDce = new DocumentoDCe();
				((DocumentoDCe) docDce).setChaveAcesso(objXML.getChave());
				if (docDce != null && this.obj.getTipo().equals(TipoConhecimento.NORMAL)) {
					((CTeNormal) this.obj.getInfoCte()).getDocumentos().add(docDce);
				}
			}
		} catch (Exception e) {
			throw new ParseException("Ocorreu um erro ao ler o infDCe do Ct-e " + e.getMessage());
		}
	}
	
	/**
	 * Each previous issuer collects its electronic and paper documents before being stored in
	 * infoCte.
	 */
	private void emitenteAnterior(TCTe.InfCte.InfCTeNorm.DocAnt.EmiDocAnt objXML) throws ParseException {
		try {
			EmitenteDocAnterior emitenteAnterior = new EmitenteDocAnterior();
				if (objXML.getCNPJ() != null) {
					emitenteAnterior.setCnpjCpf(objXML.getCNPJ());
				}
			
				if (objXML.getCPF() != null) {
					emitenteAnterior.setCnpjCpf(objXML.getCPF());
				}
				emitenteAnterior.setInscricaoEstadual(objXML.getIE());
				emitenteAnterior.setUf(objXML.getUF().value());
				emitenteAnterior.setNome(objXML.getXNome());
				
				if (objXML.getIdDocAnt() != null) {
					for ( TCTe.InfCte.InfCTeNorm.DocAnt.EmiDocAnt.IdDocAnt objX : objXML.getIdDocAnt()) {
		      			docAnterior(emitenteAnterior, objX);
		      		}
		      	}
			
			if (this.obj.getTipo().equals(TipoConhecimento.NORMAL))
                ((CTeNormal) this.obj.getInfoCte()).getEmitenteDocumentoAnterior().add(emitenteAnterior);
			
			if (this.obj.getTipo().equals(TipoConhecimento.SUBSTITUTO))
                ((CTeSubstituto) this.obj.getInfoCte()).getEmitenteDocumentoAnterior().add(emitenteAnterior);

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler o emitente anterior do Ct-e " + ex.getMessage());
		}
	}
	
	private void docAnterior(EmitenteDocAnterior emitenteAnterior, TCTe.InfCte.InfCTeNorm.DocAnt.EmiDocAnt.IdDocAnt objXML) throws ParseException {
		try {
			if (objXML.getIdDocAntEle() != null) {
				for ( TCTe.InfCte.InfCTeNorm.DocAnt.EmiDocAnt.IdDocAnt.IdDocAntEle objX : objXML.getIdDocAntEle()) {
      			docAnteriorEletronico(emitenteAnterior , objX);
      		}
      	}
			if (objXML.getIdDocAntPap() != null) {
				for ( TCTe.InfCte.InfCTeNorm.DocAnt.EmiDocAnt.IdDocAnt.IdDocAntPap objX : objXML.getIdDocAntPap()) {
					docAnteriorPapel(emitenteAnterior , objX);
				}
			}
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler o documento anterior do Ct-e " + ex.getMessage());
		}
	}
	
	/**
	 * Electronic previous documents are kept as DocumentoCTe holding only the access key.
	 */
	private void docAnteriorEletronico(EmitenteDocAnterior emitenteAnterior, TCTe.InfCte.InfCTeNorm.DocAnt.EmiDocAnt.IdDocAnt.IdDocAntEle objXML) throws ParseException {
		try {
			Documento documentoAnterior = null;
				documentoAnterior = new DocumentoCTe();
				((DocumentoCTe) documentoAnterior).setChaveAcesso(objXML.getChCTe());
				emitenteAnterior.getDocumentos().add(documentoAnterior);

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler o documento anterior (eletrônico) do Ct-e " + ex.getMessage());
		}
	}
	
	private void docAnteriorPapel(EmitenteDocAnterior emitenteAnterior, TCTe.InfCte.InfCTeNorm.DocAnt.EmiDocAnt.IdDocAnt.IdDocAntPap objXML) throws ParseException {
		try {
			Documento documentoAnterior = null;
			documentoAnterior = new DocumentoPapel();
			((DocumentoPapel) documentoAnterior).setTipo(Util.valueToTipoDocumento(objXML.getTpDoc()));
			((DocumentoPapel) documentoAnterior).setNrSerie(objXML.getSerie());
			((DocumentoPapel) documentoAnterior).setNrSubSerie(objXML.getSubser());
			((DocumentoPapel) documentoAnterior).setNrDocumento(objXML.getNDoc());
			((DocumentoPapel) documentoAnterior).setDataEmissao(LocalDateSerializer.parseDate((objXML.getDEmi()).replaceAll("-","")));

			emitenteAnterior.getDocumentos().add(documentoAnterior);


		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler o documento anterior (Papel) do Ct-e " + ex.getMessage());
		}
	}
	
	private void veiculoNovo(TCTe.InfCte.InfCTeNorm.VeicNovos objXML) throws ParseException {
		try {
			VeiculoNovo veiculoNovo = new VeiculoNovo();
			veiculoNovo.setChassi(objXML.getChassi()); 
			veiculoNovo.setNrCor(objXML.getCCor());
			veiculoNovo.setDescCor(objXML.getXCor());
			veiculoNovo.setModelo(objXML.getCMod());
			veiculoNovo.setValorUnitario(StringToDouble(objXML.getVUnit(), Util.ST_FMT_DOIS_DECIMAIS));
			veiculoNovo.setValorFrete(StringToDouble(objXML.getVFrete(), Util.ST_FMT_DOIS_DECIMAIS));
			
			if (this.obj.getTipo().equals(TipoConhecimento.NORMAL))
				((CTeNormal) this.obj.getInfoCte()).getVeiculoNovo().add(veiculoNovo);
			
			if (this.obj.getTipo().equals(TipoConhecimento.SUBSTITUTO))
				((CTeSubstituto) this.obj.getInfoCte()).getVeiculoNovo().add(veiculoNovo);
			
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler os veículos novos do Ct-e " + ex.getMessage());
		}	
	}
	
	/**
	 * Each amount is optional and converted only when present. The invoice is stored only for
	 * NORMAL or SUBSTITUTO.
	 */
	private void cobranca(TCTe.InfCte.InfCTeNorm.Cobr.Fat objXML) throws ParseException {
		try {
            Fatura fatura = new Fatura();
            fatura.setNrFatura(objXML.getNFat());
            if (objXML.getVOrig() != null) {
              	fatura.setValorOriginal(StringToDouble(objXML.getVOrig(), Util.ST_FMT_DOIS_DECIMAIS));
            }
            if (objXML.getVDesc() != null) {
              	fatura.setValorDesconto(StringToDouble(objXML.getVDesc(), Util.ST_FMT_DOIS_DECIMAIS));	
            }
            if (objXML.getVLiq() != null) {
              	fatura.setValorLiquido(StringToDouble(objXML.getVLiq(), Util.ST_FMT_DOIS_DECIMAIS));
            }

            if (this.obj.getTipo().equals(TipoConhecimento.NORMAL))
            	((CTeNormal) this.obj.getInfoCte()).setFatura(fatura);			
        
            if (this.obj.getTipo().equals(TipoConhecimento.SUBSTITUTO))
                ((CTeSubstituto) this.obj.getInfoCte()).setFatura(fatura);


		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler as informações de cobrança do Ct-e " + ex.getMessage());
		}	
	}
	
	
	/**
	 * dVenc and vDup are required. Duplicates are appended in document order.
	 */
	private void duplicata(TCTe.InfCte.InfCTeNorm.Cobr.Dup objXML) throws ParseException {
		try {
            Duplicata duplicata = new Duplicata();
            duplicata.setNumero(objXML.getNDup());
            duplicata.setData(LocalDateSerializer.parseDate(objXML.getDVenc().replaceAll("-", "")));
            duplicata.setValor(StringToDouble(objXML.getVDup(), Util.ST_FMT_DOIS_DECIMAIS));
            
            if (this.obj.getTipo().equals(TipoConhecimento.NORMAL))
            	((CTeNormal) this.obj.getInfoCte()).getDuplicatas().add(duplicata);
            
            if (this.obj.getTipo().equals(TipoConhecimento.SUBSTITUTO))
            	((CTeSubstituto) this.obj.getInfoCte()).getDuplicatas().add(duplicata);

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler as informações de duplicata do Ct-e " + ex.getMessage());
		}	
	}
	
	private void informacoesCteGlobalizado(TCTe.InfCte objXML) {
		String observacoesGlobalizado = objXML.getInfCTeNorm().getInfGlobalizado().getXObs();

		if (this.obj.getTipo().equals(TipoConhecimento.NORMAL))
			((CTeNormal) this.obj.getInfoCte()).setInfoGlobalizado(observacoesGlobalizado);
		
		if (this.obj.getTipo().equals(TipoConhecimento.SUBSTITUTO))
			((CTeSubstituto) this.obj.getInfoCte()).setInfoGlobalizado(observacoesGlobalizado);
	}

	/**
	 * Linked multimodal keys are appended in document order. Only NORMAL and SUBSTITUTO keep them.
	 */
	private void chaveAcessoVinculadaMultimodal(TCTe.InfCte objXML) {
		for (TCTe.InfCte.InfCTeNorm.InfServVinc.InfCTeMultimodal infCTeMultimodal: objXML.getInfCTeNorm().getInfServVinc().getInfCTeMultimodal()) {
			if (this.obj.getTipo().equals(TipoConhecimento.NORMAL))
				((CTeNormal) this.obj.getInfoCte()).getChaveAcessoMultimodal().add(infCTeMultimodal.getChCTeMultimodal());

			if (this.obj.getTipo().equals(TipoConhecimento.SUBSTITUTO))
				((CTeSubstituto) this.obj.getInfoCte()).getChaveAcessoMultimodal().add(infCTeMultimodal.getChCTeMultimodal());
		}
	}

	private void recebedor(TCTe.InfCte.Receb objXML) throws ParseException {
		try {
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
	
	private void expedidor(TCTe.InfCte.Exped objXML) throws ParseException {
		try {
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
	
	private void destinatario(TCTe.InfCte.Dest objXML) throws ParseException {
		try {
			Destinatario destinatario = new Destinatario();
				if (objXML.getCNPJ() != null) {
					destinatario.setCnpjCpf(objXML.getCNPJ());
				}
				if (objXML.getCPF() != null) {
					destinatario.setCnpjCpf(objXML.getCPF());
				}
				destinatario.setInscricaoEstadual(objXML.getIE());
				destinatario.setRazaoSocial(objXML.getXNome());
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
	
	/**
	 * Null or empty identifiers are skipped. CNPJ and CPF share one list.
	 */
	private void autorizacaoXML(TCTe.InfCte.AutXML objXML) throws ParseException {
		try {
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
	
	/**
	 * Keeps the keys in document order. More than 10 keys raises an error, which the catch rewraps
	 * with the complement message.
	 */
	private void complemento(List<TCTe.InfCte.InfCteComp> objXML) throws ParseException {
		try {
			this.obj.setTipo(TipoConhecimento.COMPLEMENTO_VALOR);
			CTeComplemento c = new CTeComplemento();
			objXML.forEach(cteComp -> c.getChaves().add(cteComp.getChCTe()));

			if (c.getChaves().size() >10) {
				throw new ParseException("Limite de chaves de acesso complementado = 10");
			}
			this.obj.setInfoCte(c);
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler as informações do CT-e de Complemento " + ex.getMessage());
		}
	}
}
