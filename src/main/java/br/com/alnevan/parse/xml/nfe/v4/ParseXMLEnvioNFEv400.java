package br.com.alnevan.parse.xml.nfe.v4;

import br.com.alnevan.nfe.Adicao;
import br.com.alnevan.nfe.Agropecuario;
import br.com.alnevan.nfe.AutorizacaoXML;
import br.com.alnevan.nfe.ChaveReferenciada;
import br.com.alnevan.nfe.Cofins;
import br.com.alnevan.nfe.CofinsAliq;
import br.com.alnevan.nfe.CofinsOutros;
import br.com.alnevan.nfe.CofinsQtde;
import br.com.alnevan.nfe.Cofinsnt;
import br.com.alnevan.nfe.Cofinsst;
import br.com.alnevan.nfe.Combustivel;
import br.com.alnevan.nfe.CompraGoverno;
import br.com.alnevan.nfe.Compras;
import br.com.alnevan.nfe.CreditoPresumido;
import br.com.alnevan.nfe.Destinatario;
import br.com.alnevan.nfe.Devolucao;
import br.com.alnevan.nfe.Di;
import br.com.alnevan.nfe.Duplicata;
import br.com.alnevan.nfe.Emitente;
import br.com.alnevan.nfe.EscolhaSN;
import br.com.alnevan.nfe.Exportacao;
import br.com.alnevan.nfe.Fatura;
import br.com.alnevan.nfe.IBSCBS;
import br.com.alnevan.nfe.Icms;
import br.com.alnevan.nfe.IcmsPartilha;
import br.com.alnevan.nfe.Icmsn00;
import br.com.alnevan.nfe.Icmsn10;
import br.com.alnevan.nfe.Icmsn20;
import br.com.alnevan.nfe.Icmsn30;
import br.com.alnevan.nfe.Icmsn40;
import br.com.alnevan.nfe.Icmsn41;
import br.com.alnevan.nfe.Icmsn50;
import br.com.alnevan.nfe.Icmsn51;
import br.com.alnevan.nfe.Icmsn60;
import br.com.alnevan.nfe.Icmsn70;
import br.com.alnevan.nfe.Icmsn90;
import br.com.alnevan.nfe.Icmssn101;
import br.com.alnevan.nfe.Icmssn102;
import br.com.alnevan.nfe.Icmssn103;
import br.com.alnevan.nfe.Icmssn201;
import br.com.alnevan.nfe.Icmssn202;
import br.com.alnevan.nfe.Icmssn203;
import br.com.alnevan.nfe.Icmssn300;
import br.com.alnevan.nfe.Icmssn400;
import br.com.alnevan.nfe.Icmssn500;
import br.com.alnevan.nfe.Icmssn900;
import br.com.alnevan.nfe.Icmsst;
import br.com.alnevan.nfe.IcmsufDestinatario;
import br.com.alnevan.nfe.Ii;
import br.com.alnevan.nfe.ImpostoSeletivo;
import br.com.alnevan.nfe.Info;
import br.com.alnevan.nfe.InfoContribuinte;
import br.com.alnevan.nfe.InfoExportacao;
import br.com.alnevan.nfe.InfoFisco;
import br.com.alnevan.nfe.InfoIntermediario;
import br.com.alnevan.nfe.InfoPagamento;
import br.com.alnevan.nfe.Ipi;
import br.com.alnevan.nfe.IpiTrib;
import br.com.alnevan.nfe.Ipint;
import br.com.alnevan.nfe.Issqn;
import br.com.alnevan.nfe.Item;
import br.com.alnevan.nfe.ItemCompoeTotal;
import br.com.alnevan.nfe.Lacre;
import br.com.alnevan.nfe.LocalDateSerializer;
import br.com.alnevan.nfe.LocalDateTimeSerializer;
import br.com.alnevan.nfe.LocalEntrega;
import br.com.alnevan.nfe.LocalRetirada;
import br.com.alnevan.nfe.Nf;
import br.com.alnevan.nfe.Pis;
import br.com.alnevan.nfe.PisAliq;
import br.com.alnevan.nfe.PisOutros;
import br.com.alnevan.nfe.PisQtde;
import br.com.alnevan.nfe.Pisnt;
import br.com.alnevan.nfe.Pisst;
import br.com.alnevan.nfe.ProcessoReferenciado;
import br.com.alnevan.nfe.Rastreabilidade;
import br.com.alnevan.nfe.Reboque;
import br.com.alnevan.nfe.RefCTe;
import br.com.alnevan.nfe.RefDFe;
import br.com.alnevan.nfe.RefECF;
import br.com.alnevan.nfe.RefNF;
import br.com.alnevan.nfe.RefNFP;
import br.com.alnevan.nfe.RefNFe;
import br.com.alnevan.nfe.RetencaoTransporte;
import br.com.alnevan.nfe.SituacaoTributariaCFAliq;
import br.com.alnevan.nfe.SituacaoTributariaCFNT;
import br.com.alnevan.nfe.SituacaoTributariaCFOutros;
import br.com.alnevan.nfe.SituacaoTributariaCFQtde;
import br.com.alnevan.enumerations.SituacaoTributariaIBSCBS;
import br.com.alnevan.nfe.SituacaoTributariaICMSST;
import br.com.alnevan.nfe.SituacaoTributariaIPINT;
import br.com.alnevan.nfe.SituacaoTributariaIPITrib;
import br.com.alnevan.nfe.SituacaoTributariaPISAliq;
import br.com.alnevan.nfe.SituacaoTributariaPISNT;
import br.com.alnevan.nfe.SituacaoTributariaPISOutros;
import br.com.alnevan.nfe.SituacaoTributariaPISQtde;
import br.com.alnevan.nfe.TipoCreditoPresumido;
import br.com.alnevan.nfe.TipoEnteGovernamental;
import br.com.alnevan.nfe.TipoGuia;
import br.com.alnevan.nfe.TipoNotaCredito;
import br.com.alnevan.nfe.TipoNotaDebito;
import br.com.alnevan.nfe.TipoOperacaoGoverno;
import br.com.alnevan.nfe.TipoPagamento;
import br.com.alnevan.nfe.Totais;
import br.com.alnevan.nfe.Transportadora;
import br.com.alnevan.nfe.Tributos;
import br.com.alnevan.nfe.Veiculo;
import br.com.alnevan.nfe.VeiculoTransporte;
import br.com.alnevan.nfe.Volume;
import br.com.alnevan.parse.xml.nfe.factory.ParseXMLFactory;
import br.com.alnevan.parse.xml.nfe.v4.sefaz.TCIBS;
import br.com.alnevan.parse.xml.nfe.v4.sefaz.TNFe;
import br.com.alnevan.parse.xml.nfe.v4.sefaz.TVeiculo;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.nfe.FinalidadeEmissao;
import br.com.alnevan.parse.xml.nfe.v4.sefaz.TAjusteCompet;
import br.com.alnevan.parse.xml.nfe.v4.sefaz.TCredPres;
import br.com.alnevan.parse.xml.nfe.v4.sefaz.TCredPresOper;
import br.com.alnevan.parse.xml.nfe.v4.sefaz.TEstornoCred;
import br.com.alnevan.parse.xml.nfe.v4.sefaz.TTribCompraGov;
import br.com.alnevan.parse.xml.nfe.v4.sefaz.TTribRegular;
import br.com.alnevan.util.FormatoImpressao;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

/**
 * Builds an NF from an NF-e 4.00 XML. The document is cut down to its infNFe element before
 * unmarshalling, then each SEFAZ group is copied into the NF types. Values such as "1234.56" have
 * their point removed before Util.StringToDouble, so the format constant passed with them sets the
 * scale.
 */
public class ParseXMLEnvioNFEv400 extends ParseXMLFactory {

	/**
	 * Holds the NF being built. Each parse call replaces it, and the catch block hands it to
	 * ParseException, so a failed parse still carries whatever was filled in up to the failure.
	 */
	private Nf obj = null;
	/**
	 * Line-break marker passed to adicionarQuebraLinha for the free-text fields infAdFisco and
	 * infCpl.
	 */
	private final String caracQuebraLinha;
	/**
	 * Shared instance made by getInstance. The line-break argument of the first call is the one it
	 * keeps.
	 */
	private static ParseXMLEnvioNFEv400 instance;

	public ParseXMLEnvioNFEv400(String charQuebraLinha) {
		this.caracQuebraLinha = charQuebraLinha;
	}

	/**
	 * Returns the shared parser. Once it exists, later arguments are ignored, so callers needing a
	 * different line-break marker must use the constructor.
	 */
	public static ParseXMLEnvioNFEv400 getInstance (String charQuebraLinha) {
		if (instance == null) {
			instance = new ParseXMLEnvioNFEv400(charQuebraLinha);
		}

		return instance;
	}

	/**
	 * Cuts the text from "<infNFe " through "</infNFe>" and wraps it in a bare <NFe> element. This
	 * drops any outer envelope, namespace root or signature, so the JAXB context sees only the
	 * part it maps. The bytes are decoded and re-encoded as UTF-8.
	 */
	private InputStream GetInputStream(byte[] xml) {
		String retorno = "";
		try {
			String arquivoXML = new String(xml, StandardCharsets.UTF_8);
			// Searched with a trailing space so the match is the element's start tag and not a
			// longer name that begins with infNFe.
			Integer inicio = arquivoXML.indexOf("<infNFe ", 0);
			// Adding 9, the length of "</infNFe>", makes the end index include the closing tag. If
			// the tag is missing, indexOf gives -1 and the end becomes 8.
			Integer fim = arquivoXML.indexOf("</infNFe>", 0) + 9;
			// If either tag is missing, substring throws and the catch below leaves retorno empty.
			// The empty stream then fails in unmarshal, which raises the JAXBException reported by
			// parse.
			retorno = "<NFe>"
					+ arquivoXML.substring(inicio, fim)
					+ "</NFe>";
		} catch (Exception e) {
		}
		// Always returns a stream, never null, so parse can close it on every path.
		return new ByteArrayInputStream(retorno.getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public Nf parse (JAXBContext ctx, byte[] xml) throws ParseException {
		InputStream in = GetInputStream(xml);
		try {
			obj = new Nf();

			//Realiza a conversão do stream em Objeto
			Unmarshaller um = ctx.createUnmarshaller();
			// The cast holds because GetInputStream always wraps the content in an <NFe> root.
			TNFe objXMLNfe = (TNFe) um.unmarshal(in);

			//Obtem a NFe contida no XML
			TNFe.InfNFe objXML = objXMLNfe.getInfNFe();

            // Used only for rastro dates. They are formatted to this pattern and read back through
            // Util.StringToDateTime, which turns an XML calendar into the Date form that helper
            // produces.
            SimpleDateFormat formatDate = new SimpleDateFormat("yyyyMMddHHmmss");

			/*
			 * Início parse cabecalho da NFe
			 */
			if (objXML.getIde() == null) {
				// Ide is the only group whose absence is reported by name. Other missing mandatory
				// groups fail later in the method.
				throw new ParseException("Não foi encontrada a TAG IDE (Informações da NFe) ");
			}
            // From here on the header fields are read straight from ide. cNF, cDV, natOp, mod,
            // tpNF, idDest, cMunFG, finNFe, indFinal and indPres are expected to be present.
            obj.setNrAleatorio(objXML.getIde().getCNF());
			obj.setNrDigitoVerificador(Short.valueOf(objXML.getIde().getCDV()));
			// The emitente object is created before the emit block so that the header step can
			// store the UF code in it.
			if (obj.getEmitente() == null) {
				obj.setEmitente(new Emitente());
			}
			if (objXML.getEmit() != null) {
				// The emitente UF comes from ide.cUF, not from the emit address. It is set only
				// when an emit group exists.
				obj.getEmitente().setNrIbgeUf(Short.valueOf(objXML.getIde().getCUF()));
			}
			obj.setNaturezaOperacao(objXML.getIde().getNatOp());
			obj.setModeloDocumento(objXML.getIde().getMod());
			if (objXML.getIde().getSerie() != null) {
				obj.setSerie(Short.valueOf(objXML.getIde().getSerie()));
			}
			if (objXML.getIde().getNNF() != null) {
				// nNF goes through Util.StringToInteger, while serie uses Short.valueOf. A series
				// that does not fit a short throws NumberFormatException, which the catch turns
				// into a ParseException.
				obj.setNumeroDocumentoFiscal(Util.StringToInteger(objXML.getIde().getNNF()));
			}
			if (objXML.getIde().getDhEmi() != null) {
			    obj.setDataEmissao(LocalDateTimeSerializer.parseDateTimeXML(objXML.getIde().getDhEmi()));
            }
			if (objXML.getIde().getDhSaiEnt() != null) {
			    obj.setDataEntradaSaida(LocalDateTimeSerializer.parseDateTimeXML(objXML.getIde().getDhSaiEnt()));
			}
			obj.setTipoDocumento(Util.valueToTipoDocumento(objXML.getIde().getTpNF()));
			obj.setDestinoOperacao(Util.valueToDestinoOperacao(objXML.getIde().getIdDest()));
            // cMunFG is dereferenced without a null check, so the element is required here. An
            // empty value leaves the municipality unset.
            if (!objXML.getIde().getCMunFG().isEmpty()) {
                obj.setNrIbgeMunicipioFatoGerador(Util.StringToInteger(objXML.getIde().getCMunFG()));
            }
            if (objXML.getIde().getCMunFGIBS() != null) {
                obj.setNrIbgeMunicipioFatoGeradorIbsCbs(Util.StringToInteger(objXML.getIde().getCMunFGIBS()));
            }
            if (objXML.getIde().getDPrevEntrega() != null) {
                obj.setDataPrevistaEntrega(LocalDateSerializer.parseDateXML(objXML.getIde().getDPrevEntrega()));
            }
			obj.setUsuarioEmitente(objXML.getIde().getUsuario());
			// finNFe is mapped by valueToFinalidadeEmissao, which is inherited from
			// ParseXMLFactory.
			obj.setFinalidadeEmissao(valueToFinalidadeEmissao(objXML.getIde().getFinNFe()));
			// Only "0" means not final consumer. Every other value, including unexpected ones,
			// becomes SIM.
			obj.setConsumidorFinal(objXML.getIde().getIndFinal().equals("0") ? EscolhaSN.NAO : EscolhaSN.SIM);
			obj.setPresencaComprador(Util.valueToPresencaComprador(objXML.getIde().getIndPres()));
			obj.setPossuiIntermediador(Util.valueToEscolhaSN(objXML.getIde().getIndIntermed()));
			// nrrefsis seeds the reference number. An obsCont field named REFSIS, read later,
			// overwrites it.
			obj.setNrReferencia(objXML.getIde().getNrrefsis());
            // Debit and credit note types go through the generic valueToEnum and are cast to the
            // enum class they are looked up in.
            obj.setTipoNotaDebito((TipoNotaDebito) br.com.alnevan.util.Util.valueToEnum(TipoNotaDebito.class, objXML.getIde().getTpNFDebito()));
            obj.setTipoNotaCredito((TipoNotaCredito) br.com.alnevan.util.Util.valueToEnum(TipoNotaCredito.class, objXML.getIde().getTpNFCredito()));

			if (objXML.getIde().getGCompraGov() != null) {
			    CompraGoverno compraGov = new CompraGoverno();
			    compraGov.setTipoEnte((TipoEnteGovernamental) br.com.alnevan.util.Util.valueToEnum(TipoEnteGovernamental.class, objXML.getIde().getGCompraGov().getTpEnteGov()));
			    compraGov.setTipoOperacao((TipoOperacaoGoverno) br.com.alnevan.util.Util.valueToEnum(TipoOperacaoGoverno.class, objXML.getIde().getGCompraGov().getTpOperGov()));
			    // pRedutor is stored as given, without the point-stripping applied to monetary
			    // values.
			    compraGov.setPercentualReducao(objXML.getIde().getGCompraGov().getPRedutor());
			    obj.setCompraGoverno(compraGov);
            }

			// Chaves antecipação pagamento
            if (objXML.getIde().getGPagAntecipado() != null) {
                // The referenced keys are appended to the list the NF already holds, in document
                // order.
                obj.getChavesAntecipacaoPgto().addAll(objXML.getIde().getGPagAntecipado().getRefNFe());
            }

            /*
			 * Inicio parse totais da NFe
			 */
			if (objXML.getTotal().getICMSTot() != null) {
				obj.setTotais(new Totais());
				// Example of the decimal handling used throughout: "1500.00" loses its point and
				// becomes "150000", then goes to StringToDouble with ST_FMT_DOIS_DECIMAIS.
				obj.getTotais().setBaseCalculoICMS(Util.StringToDouble(objXML.getTotal().getICMSTot().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorICMS(Util.StringToDouble(objXML.getTotal().getICMSTot().getVICMS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorICMSDesonerado(Util.StringToDouble(objXML.getTotal().getICMSTot().getVICMSDeson().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				// FCP, ICMS UF destination and ICMS UF sender totals are optional. Null and blank
				// values both leave the field unset.
				if (objXML.getTotal().getICMSTot().getVFCPUFDest() != null && !objXML.getTotal().getICMSTot().getVFCPUFDest().trim().isEmpty()) {
					obj.getTotais().setValorICMSFCP(Util.StringToDouble(objXML.getTotal().getICMSTot().getVFCPUFDest().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				}
				if (objXML.getTotal().getICMSTot().getVICMSUFDest() != null && !objXML.getTotal().getICMSTot().getVICMSUFDest().trim().isEmpty()) {
				    obj.getTotais().setValorICMSUFDestino(Util.StringToDouble(objXML.getTotal().getICMSTot().getVICMSUFDest().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				}

			    if (objXML.getTotal().getICMSTot().getVICMSUFRemet() != null && !objXML.getTotal().getICMSTot().getVICMSUFRemet().trim().isEmpty()) {
                    obj.getTotais().setValorICMSUFRemetente(Util.StringToDouble(objXML.getTotal().getICMSTot().getVICMSUFRemet().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                }

				// From this point the ICMSTot values are read without null checks, so each of
				// these elements must be present.
				obj.getTotais().setValorFCP(Util.StringToDouble(objXML.getTotal().getICMSTot().getVFCP().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorFCPST(Util.StringToDouble(objXML.getTotal().getICMSTot().getVFCPST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorFCPSTRetido(Util.StringToDouble(objXML.getTotal().getICMSTot().getVFCPSTRet().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorIPIDevolvido(Util.StringToDouble(objXML.getTotal().getICMSTot().getVIPIDevol().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setBaseCalculoICMSST(Util.StringToDouble(objXML.getTotal().getICMSTot().getVBCST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorICMSST(Util.StringToDouble(objXML.getTotal().getICMSTot().getVST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorProdutoServico(Util.StringToDouble(objXML.getTotal().getICMSTot().getVProd().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorFrete(Util.StringToDouble(objXML.getTotal().getICMSTot().getVFrete().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorSeguro(Util.StringToDouble(objXML.getTotal().getICMSTot().getVSeg().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorDesconto(Util.StringToDouble(objXML.getTotal().getICMSTot().getVDesc().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorII(Util.StringToDouble(objXML.getTotal().getICMSTot().getVII().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorIPI(Util.StringToDouble(objXML.getTotal().getICMSTot().getVIPI().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorPIS(Util.StringToDouble(objXML.getTotal().getICMSTot().getVPIS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorCOFINS(Util.StringToDouble(objXML.getTotal().getICMSTot().getVCOFINS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorOutros(Util.StringToDouble(objXML.getTotal().getICMSTot().getVOutro().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorNF(Util.StringToDouble(objXML.getTotal().getICMSTot().getVNF().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

				// vTotTrib is optional. A blank value is treated the same as a missing one.
				if (objXML.getTotal().getICMSTot().getVTotTrib() != null && !objXML.getTotal().getICMSTot().getVTotTrib().trim().isEmpty()) {
					obj.getTotais().setValorAproximadoTributo(Util.StringToDouble(objXML.getTotal().getICMSTot().getVTotTrib().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				}
			}
			// Each ISSQN total is copied only when its own element is present.
			if (objXML.getTotal().getISSQNtot() != null) {
				if (objXML.getTotal().getISSQNtot().getVServ() != null) {
					obj.getTotais().setValorServico(Util.StringToDouble(objXML.getTotal().getISSQNtot().getVServ().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				}
				if (objXML.getTotal().getISSQNtot().getVBC() != null) {
					obj.getTotais().setBaseCalculoISS(Util.StringToDouble(objXML.getTotal().getISSQNtot().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				}
				if (objXML.getTotal().getISSQNtot().getVISS() != null) {
					obj.getTotais().setValorISS(Util.StringToDouble(objXML.getTotal().getISSQNtot().getVISS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				}
				if (objXML.getTotal().getISSQNtot().getVPIS() != null) {
					obj.getTotais().setValorPISISS(Util.StringToDouble(objXML.getTotal().getISSQNtot().getVPIS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				}
				if (objXML.getTotal().getISSQNtot().getVCOFINS() != null) {
					obj.getTotais().setValorCOFINSISS(Util.StringToDouble(objXML.getTotal().getISSQNtot().getVCOFINS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				}
				if (objXML.getTotal().getISSQNtot().getDCompet() != null) {
					// The dashes are removed so that a date in the form AAAA-MM-DD reaches
					// parseData as AAAAMMDD, with the fourteen-digit pattern constant.
					obj.getTotais().setDataPrestacaoISS(br.com.alnevan.util.Util.parseData(objXML.getTotal().getISSQNtot().getDCompet().replaceAll("-",""), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
				}
				if (objXML.getTotal().getISSQNtot().getVDeducao() != null) {
					obj.getTotais().setValorDeducaoISS(Util.StringToDouble(objXML.getTotal().getISSQNtot().getVDeducao().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				}
				if (objXML.getTotal().getISSQNtot().getVOutro() != null) {
					obj.getTotais().setValorOutrosISS(Util.StringToDouble(objXML.getTotal().getISSQNtot().getVOutro().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				}
				if (objXML.getTotal().getISSQNtot().getVDescIncond() != null) {
					obj.getTotais().setValorDescIncondicionalISS(Util.StringToDouble(objXML.getTotal().getISSQNtot().getVDescIncond().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				}
				if (objXML.getTotal().getISSQNtot().getVDescCond() != null) {
					obj.getTotais().setValorDescCondicionalISS(Util.StringToDouble(objXML.getTotal().getISSQNtot().getVDescCond().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				}
				if (objXML.getTotal().getISSQNtot().getVISSRet() != null) {
					obj.getTotais().setValorISSRetido(Util.StringToDouble(objXML.getTotal().getISSQNtot().getVISSRet().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				}
				if (objXML.getTotal().getISSQNtot().getCRegTrib() != null) {
					obj.getTotais().setTipoRegimeISS(Util.valueToRegimeEspecial(objXML.getTotal().getISSQNtot().getCRegTrib()));
				}
			}
			// vNFTot sits outside ICMSTot and fills the overall total.
			if (objXML.getTotal().getVNFTot() != null) {
				obj.getTotais().setValorTotal(Util.StringToDouble(objXML.getTotal().getVNFTot().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
			}

			// For IBS/CBS totals, the base and the UF and municipal values are read directly. GIBS
			// itself and GIBSMun are expected to be present whenever GIBSUF is.
			if (objXML.getTotal().getIBSCBSTot() != null) {
				Totais.TIBSCBS totaisIbsCbs = new Totais.TIBSCBS();
				totaisIbsCbs.setBaseCalculo(Util.StringToDouble(objXML.getTotal().getIBSCBSTot().getVBCIBSCBS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

				// The whole IBS total block depends on the UF subgroup. Without gIBSUF, the
				// municipal values and the credit fields are not read either.
				if (objXML.getTotal().getIBSCBSTot().getGIBS().getGIBSUF() != null) {
				    Totais.TIBS totalIbs = new Totais.TIBS();
				    totalIbs.setDiferimentoUf(Util.StringToDouble(objXML.getTotal().getIBSCBSTot().getGIBS().getGIBSUF().getVDif().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				    totalIbs.setDevolucaoUf(Util.StringToDouble(objXML.getTotal().getIBSCBSTot().getGIBS().getGIBSUF().getVDevTrib().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				    totalIbs.setValorIbsUf(Util.StringToDouble(objXML.getTotal().getIBSCBSTot().getGIBS().getGIBSUF().getVIBSUF().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                    totalIbs.setDiferimentoMunicipal(Util.StringToDouble(objXML.getTotal().getIBSCBSTot().getGIBS().getGIBSMun().getVDif().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                    totalIbs.setDevolucaoMunicipal(Util.StringToDouble(objXML.getTotal().getIBSCBSTot().getGIBS().getGIBSMun().getVDevTrib().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                    totalIbs.setValorIbsMunicipal(Util.StringToDouble(objXML.getTotal().getIBSCBSTot().getGIBS().getGIBSMun().getVIBSMun().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                    totalIbs.setValorIbs(Util.StringToDouble(objXML.getTotal().getIBSCBSTot().getGIBS().getVIBS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                    totalIbs.setValorCredPresumido(Util.StringToDouble(objXML.getTotal().getIBSCBSTot().getGIBS().getVCredPres().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                    totalIbs.setValorCredPresumidoSuspensivo(Util.StringToDouble(objXML.getTotal().getIBSCBSTot().getGIBS().getVCredPresCondSus().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

                    totaisIbsCbs.setIbs(totalIbs);
                }

				// The CBS, monophase and credit-reversal totals are each optional and read
				// independently.
				if (objXML.getTotal().getIBSCBSTot().getGCBS() != null) {
				   Totais.TCBS totalCbs = new Totais.TCBS();
				   totalCbs.setDiferimento(Util.StringToDouble(objXML.getTotal().getIBSCBSTot().getGCBS().getVDif().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				   totalCbs.setDevolucao(Util.StringToDouble(objXML.getTotal().getIBSCBSTot().getGCBS().getVDevTrib().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                   totalCbs.setValorCbs(Util.StringToDouble(objXML.getTotal().getIBSCBSTot().getGCBS().getVCBS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                   totalCbs.setValorCredPresumido(Util.StringToDouble(objXML.getTotal().getIBSCBSTot().getGCBS().getVCredPres().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                   totalCbs.setValorCredPresumidoSuspensivo(Util.StringToDouble(objXML.getTotal().getIBSCBSTot().getGCBS().getVCredPresCondSus().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                   totaisIbsCbs.setCbs(totalCbs);
                }

				if (objXML.getTotal().getIBSCBSTot().getGMono() != null) {
				   Totais.TMonofasica totalMonofasico = new Totais.TMonofasica();
				   totalMonofasico.setValorIbs(Util.StringToDouble(objXML.getTotal().getIBSCBSTot().getGMono().getVIBSMono().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				   totalMonofasico.setValorCbs(Util.StringToDouble(objXML.getTotal().getIBSCBSTot().getGMono().getVCBSMono().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                   totalMonofasico.setValorRetencaoIbs(Util.StringToDouble(objXML.getTotal().getIBSCBSTot().getGMono().getVIBSMonoReten().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                   totalMonofasico.setValorRetencaoCbs(Util.StringToDouble(objXML.getTotal().getIBSCBSTot().getGMono().getVCBSMonoReten().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                   totalMonofasico.setValorRetidoIbs(Util.StringToDouble(objXML.getTotal().getIBSCBSTot().getGMono().getVIBSMonoRet().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                   totalMonofasico.setValorRetidoCbs(Util.StringToDouble(objXML.getTotal().getIBSCBSTot().getGMono().getVCBSMonoRet().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                   totaisIbsCbs.setMonofasica(totalMonofasico);
                }

				// The reversal values are read into totalEstorno here.
				if (objXML.getTotal().getIBSCBSTot().getGEstornoCred() != null) {
				   Totais.TEstornoCredito totalEstorno = new Totais.TEstornoCredito();
				   totalEstorno.setValorEstornoIbs(Util.StringToDouble(objXML.getTotal().getIBSCBSTot().getGEstornoCred().getVIBSEstCred().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				   totalEstorno.setValorEstornoCbs(Util.StringToDouble(objXML.getTotal().getIBSCBSTot().getGEstornoCred().getVCBSEstCred().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				   totaisIbsCbs.setEstorno(totalEstorno);
                }

				// The IBS/CBS totals are attached even when none of their subgroups were present.
				// In that case only the base is filled.
				obj.getTotais().setIbsCbs(totaisIbsCbs);
            }

			if (objXML.getTotal().getISTot() != null) {
                // The selective tax total is a single value, vIS.
                obj.getTotais().setValorImpostoSeletivo(Util.StringToDouble(objXML.getTotal().getISTot().getVIS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
            }

            // Each withheld-tax total (PIS, COFINS, CSLL, IRRF and social security) is copied only
            // when present.
            if (objXML.getTotal().getRetTrib() != null) {
				if (objXML.getTotal().getRetTrib().getVRetPIS() != null) {
					obj.getTotais().setValorRetidoPIS(Util.StringToDouble(objXML.getTotal().getRetTrib().getVRetPIS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				}
				if (objXML.getTotal().getRetTrib().getVRetCOFINS() != null) {
					obj.getTotais().setValorRetidoCOFINS(Util.StringToDouble(objXML.getTotal().getRetTrib().getVRetCOFINS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				}
				if (objXML.getTotal().getRetTrib().getVRetCSLL() != null) {
					obj.getTotais().setValorRetidoCSLL(Util.StringToDouble(objXML.getTotal().getRetTrib().getVRetCSLL().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				}
				if (objXML.getTotal().getRetTrib().getVBCIRRF() != null) {
					obj.getTotais().setBaseCalculoIRRPF(Util.StringToDouble(objXML.getTotal().getRetTrib().getVBCIRRF().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				}
				if (objXML.getTotal().getRetTrib().getVIRRF() != null) {
					obj.getTotais().setValorRetidoIRRF(Util.StringToDouble(objXML.getTotal().getRetTrib().getVIRRF().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				}
				if (objXML.getTotal().getRetTrib().getVBCRetPrev() != null) {
					obj.getTotais().setBaseCalculoPrevidencia(Util.StringToDouble(objXML.getTotal().getRetTrib().getVBCRetPrev().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				}
				if (objXML.getTotal().getRetTrib().getVRetPrev() != null) {
					obj.getTotais().setValorRetidoPrevidencia(Util.StringToDouble(objXML.getTotal().getRetTrib().getVRetPrev().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				}
			}

			if (objXML.getInfAdic() != null) {
				// Line breaks are inserted with the marker given to the constructor. The
				// structured obsCont and obsFisco entries are handled further down.
				obj.setInfoFisco(br.com.alnevan.util.Util.adicionarQuebraLinha(objXML.getInfAdic().getInfAdFisco(), caracQuebraLinha));
				obj.setInfoContribuinte(br.com.alnevan.util.Util.adicionarQuebraLinha(objXML.getInfAdic().getInfCpl(), caracQuebraLinha));
			}

			if (objXML.getExporta() != null) {
				obj.setExportacao(new Exportacao());
				// UFSaidaPais and xLocExporta are required once exporta exists. xLocDespacho is
				// optional.
				obj.getExportacao().setUfEmbarque(objXML.getExporta().getUFSaidaPais().value());
				obj.getExportacao().setLocalEmbarque(objXML.getExporta().getXLocExporta());
				if (objXML.getExporta().getXLocDespacho() != null) {
					obj.getExportacao().setLocalDespacho(objXML.getExporta().getXLocDespacho());
				}
			}

			if (objXML.getCompra() != null) {
				obj.setCompras(new Compras());
				obj.getCompras().setNotaEmpenho(objXML.getCompra().getXNEmp());
				obj.getCompras().setNumeroPedido(objXML.getCompra().getXPed());
				obj.getCompras().setNumeroContrato(objXML.getCompra().getXCont());
			}

			// The agro group may carry pesticide entries, a transit guide, or both.
			if (objXML.getAgropecuario() != null) {
				Agropecuario agro = new Agropecuario();
				if (objXML.getAgropecuario().getDefensivo() != null) {
					objXML.getAgropecuario().getDefensivo().forEach(ag -> {
						Agropecuario.Defensivo def = new Agropecuario.Defensivo();
						def.setReceituario(ag.getNReceituario());
						def.setCpfResponsavel(ag.getCPFRespTec());
						agro.getDefensivos().add(def);
					});
				}
				if (objXML.getAgropecuario().getGuiaTransito() != null) {
					Agropecuario.GTA gta = new Agropecuario.GTA();
					gta.setTipo((TipoGuia) br.com.alnevan.util.Util.valueToEnum(TipoGuia.class, objXML.getAgropecuario().getGuiaTransito().getTpGuia()));
					gta.setNumero(objXML.getAgropecuario().getGuiaTransito().getNGuia());
					gta.setSerie(objXML.getAgropecuario().getGuiaTransito().getSerieGuia());
					// The guide UF is taken from the enum name(), while other UFs in this method
					// use value().
					gta.setUf(objXML.getAgropecuario().getGuiaTransito().getUFGuia().name());
					agro.setGta(gta);
				}

				obj.setAgropecuario(agro);
			}

			/*
			 * Inícia parser das Chaves referênciadas
			 */
			if (objXML.getIde().getNFref() != null) {
				// Each NFref produces one list entry. When several kinds are present in the same
				// NFref, the one checked last wins, in this order: refNF, refNFe, refNFP, refCTe,
				// refECF. An NFref with none of them adds null.
				for (TNFe.InfNFe.Ide.NFref chaveXML : objXML.getIde().getNFref()) {
					ChaveReferenciada chaveRef = null;

					if (chaveXML.getRefNF() != null) {
						RefNF refNf = new RefNF();
						refNf.setNrCnpj(chaveXML.getRefNF().getCNPJ());
						refNf.setNrModelo(chaveXML.getRefNF().getMod());
						refNf.setNrIbgeUf(Util.StringToShort(chaveXML.getRefNF().getCUF()));
						refNf.setNrSerie(Util.StringToShort(chaveXML.getRefNF().getSerie()));
						// AAMM becomes a first-of-month date by adding the century and the day.
						// For example, "2403" becomes "20240301".
						refNf.setDataEmissao(Util.StringToDate("20" + chaveXML.getRefNF().getAAMM() + "01"));
						// An empty nNF leaves the document number unset. A null one throws.
						if (!chaveXML.getRefNF().getNNF().equals("")) {
							refNf.setNrDocumento(Util.StringToInteger(chaveXML.getRefNF().getNNF()));
						}

						chaveRef = refNf;
					}

					if (chaveXML.getRefNFe() != null) {
						RefNFe refNfe = new RefNFe();
						refNfe.setChaveAcessoRef(chaveXML.getRefNFe());
						chaveRef = refNfe;
					}

					if (chaveXML.getRefNFP() != null) {
						RefNFP refNFp = new RefNFP();
						refNFp.setNrIbgeUf(Util.StringToShort(chaveXML.getRefNFP().getCUF()));
						refNFp.setDataEmissao(Util.StringToDate("20" + chaveXML.getRefNFP().getAAMM() + "01"));
						// CPF is checked after CNPJ and takes precedence when both are present.
						if (chaveXML.getRefNFP().getCNPJ() != null) {
							refNFp.setNrCnpjCpf(chaveXML.getRefNFP().getCNPJ());
						}
						if (chaveXML.getRefNFP().getCPF() != null) {
							refNFp.setNrCnpjCpf(chaveXML.getRefNFP().getCPF());
						}
						refNFp.setNrIe(chaveXML.getRefNFP().getIE());
						refNFp.setNrModelo(chaveXML.getRefNFP().getMod());
						refNFp.setNrSerie(Util.StringToShort(chaveXML.getRefNFP().getSerie()));
						refNFp.setNrDocumento(Util.StringToInteger(chaveXML.getRefNFP().getNNF()));
						chaveRef = refNFp;
					}

					if (chaveXML.getRefCTe() != null) {
						RefCTe refCTe = new RefCTe();
						refCTe.setChaveAcessoRefCte(chaveXML.getRefCTe());
						chaveRef = refCTe;
					}

					if (chaveXML.getRefECF() != null) {
						RefECF refEcf = new RefECF();
						refEcf.setNrModelo(chaveXML.getRefECF().getMod());
						refEcf.setNrSeqECF(Util.StringToShort(chaveXML.getRefECF().getNECF()));
						refEcf.setNrCOOECF(Util.StringToInteger(chaveXML.getRefECF().getNCOO()));

						chaveRef = refEcf;
					}

					obj.getChavesReferenciadas().add(chaveRef);
				}
			}
			/*
			 * Fim parse das Chaves referênciadas
			 */

			/*
			 * Inícia parse emitente
			 */
			if (objXML.getEmit() != null) {
				// The emit group fills the object created in the header step, so the UF code set
				// there is kept.
				obj.getEmitente().setNrCnpj(objXML.getEmit().getCNPJ());
				obj.getEmitente().setRazaoSocial(objXML.getEmit().getXNome());
				obj.getEmitente().setNomeFantasia(objXML.getEmit().getXFant());

				obj.getEmitente().setLogradouro(objXML.getEmit().getEnderEmit().getXLgr());
				obj.getEmitente().setNumeroLogradouro(objXML.getEmit().getEnderEmit().getNro());
				obj.getEmitente().setComplemento(objXML.getEmit().getEnderEmit().getXCpl());
				obj.getEmitente().setBairro(objXML.getEmit().getEnderEmit().getXBairro());
				// cMun and cPais are numeric codes. A non-numeric value surfaces as a
				// ParseException through the catch.
				obj.getEmitente().setNrIbgeMunicipio(Util.StringToInteger(objXML.getEmit().getEnderEmit().getCMun()));
				obj.getEmitente().setNomeMunicipio(objXML.getEmit().getEnderEmit().getXMun());
				obj.getEmitente().setUf(objXML.getEmit().getEnderEmit().getUF().value());
				obj.getEmitente().setCep(objXML.getEmit().getEnderEmit().getCEP());
				obj.getEmitente().setNrPais(Util.StringToShort(objXML.getEmit().getEnderEmit().getCPais()));
				obj.getEmitente().setNomePais(objXML.getEmit().getEnderEmit().getXPais());
				obj.getEmitente().setTelefone(objXML.getEmit().getEnderEmit().getFone());
				obj.getEmitente().setIe(objXML.getEmit().getIE());
				obj.getEmitente().setIeSt(objXML.getEmit().getIEST());
				obj.getEmitente().setIm(objXML.getEmit().getIM());
				obj.getEmitente().setCnae(objXML.getEmit().getCNAE());
				obj.getEmitente().setCrt(Util.valueToCrt(objXML.getEmit().getCRT()));
			}

			/*
			 * Inícia parse destinatario
			 */
			if (objXML.getDest() != null) {
				obj.setDestinatario(new Destinatario());

				// Identifier precedence is idEstrangeiro, then CPF, then CNPJ, because each later
				// non-null value overwrites the earlier one.
				if (objXML.getDest().getCNPJ() != null) {
					obj.getDestinatario().setNrCnpjCpf(objXML.getDest().getCNPJ());
				}
				if (objXML.getDest().getCPF() != null) {
					obj.getDestinatario().setNrCnpjCpf(objXML.getDest().getCPF());
				}
				if (objXML.getDest().getIdEstrangeiro() != null) {
					obj.getDestinatario().setNrCnpjCpf(objXML.getDest().getIdEstrangeiro());
				}
				obj.getDestinatario().setNomeDestino(objXML.getDest().getXNome());

				// enderDest is read without a check, so a dest group without an address raises
				// NullPointerException. That exception is not one of the types the catch converts.
				obj.getDestinatario().setLogradouro(objXML.getDest().getEnderDest().getXLgr());
				obj.getDestinatario().setNumeroLogradouro(objXML.getDest().getEnderDest().getNro());
				obj.getDestinatario().setComplemento(objXML.getDest().getEnderDest().getXCpl());
				obj.getDestinatario().setBairro(objXML.getDest().getEnderDest().getXBairro());
				obj.getDestinatario().setNrIbgeMunicipio(Util.StringToInteger(objXML.getDest().getEnderDest().getCMun()));
				obj.getDestinatario().setNomeMunicipio(objXML.getDest().getEnderDest().getXMun());
				obj.getDestinatario().setUf(objXML.getDest().getEnderDest().getUF().value());
				obj.getDestinatario().setCep(objXML.getDest().getEnderDest().getCEP());
				obj.getDestinatario().setNrPais(Util.StringToShort(objXML.getDest().getEnderDest().getCPais()));
				obj.getDestinatario().setNomePais(objXML.getDest().getEnderDest().getXPais());
				obj.getDestinatario().setTelefone(objXML.getDest().getEnderDest().getFone());
				obj.getDestinatario().setTipoInscricao(Util.valueToInscricaoDestinatario(objXML.getDest().getIndIEDest()));
				obj.getDestinatario().setIe(objXML.getDest().getIE());
				obj.getDestinatario().setNrSuframa(objXML.getDest().getISUF());
				obj.getDestinatario().setInscricaoMunicipal(objXML.getDest().getIM());
				obj.getDestinatario().setEmail(objXML.getDest().getEmail());
			}

			/*
			 * Inícia parse cobrança
			 */
			if (objXML.getCobr() != null) {
				// The invoice and the installments are independent. Either may appear without the
				// other.
				if (objXML.getCobr().getFat() != null) {
					Fatura fatura = new Fatura();
					fatura.setNrFatura(objXML.getCobr().getFat().getNFat());
					if (objXML.getCobr().getFat().getVOrig() != null) {
						fatura.setValorOriginal(Util.StringToDouble(objXML.getCobr().getFat().getVOrig().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
					}
					if (objXML.getCobr().getFat().getVDesc() != null) {
						fatura.setValorDesconto(Util.StringToDouble(objXML.getCobr().getFat().getVDesc().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
					}
					if (objXML.getCobr().getFat().getVLiq() != null) {
						fatura.setValorLiquido(Util.StringToDouble(objXML.getCobr().getFat().getVLiq().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
					}
					obj.setFatura(fatura);
				}
				if (objXML.getCobr().getDup() != null) {
					for (TNFe.InfNFe.Cobr.Dup dup : objXML.getCobr().getDup()) {
						Duplicata duplicata = new Duplicata();
						duplicata.setNrDuplicata(dup.getNDup());
						if (dup.getDVenc() != null) {
						    // The due date keeps the time zone of the XML calendar when it is
						    // converted to a Date.
						    duplicata.setDtVencimento(dup.getDVenc().toGregorianCalendar().getTime());
                        }
						if (dup.getVDup() != null) {
						    duplicata.setVlDuplicata(Util.StringToDouble(dup.getVDup().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        }
						obj.getDuplicatas().add(duplicata);
					}
				}
			}

			/*
			 * Inícia parse local de entrega
			 */
			if (objXML.getEntrega() != null) {

				// Delivery is added to getLocais() before pickup, so when both exist the list
				// order is delivery, then pickup.
				LocalEntrega local = new LocalEntrega();

				// Empty strings are skipped as well as nulls. CPF is stored through the same
				// setter and wins when both are present.
				if (objXML.getEntrega().getCNPJ() != null && !objXML.getEntrega().getCNPJ().isEmpty()) {
					local.setCnpj(objXML.getEntrega().getCNPJ());
				}

				if (objXML.getEntrega().getCPF() != null && !objXML.getEntrega().getCPF().isEmpty()) {
					local.setCnpj(objXML.getEntrega().getCPF());
				}

				local.setLogradouro(objXML.getEntrega().getXLgr());
				local.setNumero(objXML.getEntrega().getNro());
				local.setComplemento(objXML.getEntrega().getXCpl());
				local.setBairro(objXML.getEntrega().getXBairro());
				local.setNrIbgeMunicipio(Util.StringToInteger(objXML.getEntrega().getCMun()));
				local.setNomeMunicipio(objXML.getEntrega().getXMun());
				local.setUf(objXML.getEntrega().getUF().value());
				local.setRazaoSocial(objXML.getEntrega().getXNome());
				local.setCep(objXML.getEntrega().getCEP());
				local.setCodigoPais(objXML.getEntrega().getCPais());
				local.setNomePais(objXML.getEntrega().getXPais());
				local.setTelefone(objXML.getEntrega().getFone());
				local.setEmailExpedidor(objXML.getEntrega().getEmail());
				local.setIe(objXML.getEntrega().getIE());

				obj.getLocais().add(local);
			}

			/*
			 * Inícia parse local de RETIRADA
			 */
			if (objXML.getRetirada() != null) {

				LocalRetirada local = new LocalRetirada();

				// Same handling as the delivery place. The CPF, when present and not empty,
				// replaces the CNPJ.
				if (objXML.getRetirada().getCNPJ() != null && !objXML.getRetirada().getCNPJ().isEmpty()) {
					local.setCnpj(objXML.getRetirada().getCNPJ());
				}

				if (objXML.getRetirada().getCPF() != null && !objXML.getRetirada().getCPF().isEmpty()) {
					local.setCnpj(objXML.getRetirada().getCPF());
				}

				local.setLogradouro(objXML.getRetirada().getXLgr());
				local.setNumero(objXML.getRetirada().getNro());
				local.setComplemento(objXML.getRetirada().getXCpl());
				local.setBairro(objXML.getRetirada().getXBairro());
				local.setNrIbgeMunicipio(Util.StringToInteger(objXML.getRetirada().getCMun()));
				local.setNomeMunicipio(objXML.getRetirada().getXMun());
				local.setUf(objXML.getRetirada().getUF().value());
				local.setRazaoSocial(objXML.getRetirada().getXNome());
				local.setCep(objXML.getRetirada().getCEP());
				local.setCodigoPais(objXML.getRetirada().getCPais());
				local.setNomePais(objXML.getRetirada().getXPais());
				local.setTelefone(objXML.getRetirada().getFone());
				local.setEmailExpedidor(objXML.getRetirada().getEmail());
				local.setIe(objXML.getRetirada().getIE());

				obj.getLocais().add(local);
			}

			// An empty list creates no AutorizacaoXML, so getAutorizados() stays as the NF defines
			// it.
			if (objXML.getAutXML() != null && !objXML.getAutXML().isEmpty()) {
				obj.setAutorizados(new AutorizacaoXML());

				for (TNFe.InfNFe.AutXML aut : objXML.getAutXML()) {
					// One identifier per authorized party: CNPJ when present, otherwise CPF, even
					// if that is null.
					if (aut.getCNPJ() != null) {
						obj.getAutorizados().getNrCnpjCpf().add(aut.getCNPJ());
					} else {
						obj.getAutorizados().getNrCnpjCpf().add(aut.getCPF());
					}
				}
			}

			/*
			 * Inícia parse da transportadora
			 */
			if (objXML.getTransp() != null) {
				// The transportadora is created whenever transp exists. The reboque, volume and
				// EMAILTRANSPORTADOR steps below rely on it.
				Transportadora transportadora = new Transportadora();

				transportadora.setModalidadeFrete(Util.valueToModalidadeFrete(objXML.getTransp().getModFrete()));

				if (objXML.getTransp().getTransporta() != null) {
					// CPF, checked second, overwrites CNPJ.
					if (objXML.getTransp().getTransporta().getCNPJ() != null) {
						transportadora.setNrCnpjCpf(objXML.getTransp().getTransporta().getCNPJ());
					}
					if (objXML.getTransp().getTransporta().getCPF() != null) {
						transportadora.setNrCnpjCpf(objXML.getTransp().getTransporta().getCPF());
					}

					transportadora.setRazaoSocial(objXML.getTransp().getTransporta().getXNome());
					transportadora.setNrIe(objXML.getTransp().getTransporta().getIE());
					transportadora.setEndereco(objXML.getTransp().getTransporta().getXEnder());
					transportadora.setMunicipio(objXML.getTransp().getTransporta().getXMun());
					if (objXML.getTransp().getTransporta().getUF() != null) {
						transportadora.setUf(objXML.getTransp().getTransporta().getUF().value());
					}
				}

				if (objXML.getTransp().getRetTransp() != null) {
					transportadora.setRetencao(new RetencaoTransporte());
					// All retTransp values are required here. pICMSRet is parsed without point
					// removal, unlike the monetary fields.
					transportadora.getRetencao().setValorServico(Util.StringToDouble(objXML.getTransp().getRetTransp().getVServ().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
					transportadora.getRetencao().setBaseCalculoRetencaoICMS(Util.StringToDouble(objXML.getTransp().getRetTransp().getVBCRet().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
					transportadora.getRetencao().setAliquotaRetencao(Util.StringToDouble(objXML.getTransp().getRetTransp().getPICMSRet()));
					transportadora.getRetencao().setValorRetidoICMS(Util.StringToDouble(objXML.getTransp().getRetTransp().getVICMSRet().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
					transportadora.getRetencao().setNrCFOP(Util.StringToShort(objXML.getTransp().getRetTransp().getCFOP()));
					transportadora.getRetencao().setNrIbgeMunFg(Util.StringToInteger(objXML.getTransp().getRetTransp().getCMunFG()));
				}

				if (objXML.getTransp().getVeicTransp() != null) {
					transportadora.setVeiculoTransporte(new VeiculoTransporte());
					transportadora.getVeiculoTransporte().setPlacaVeiculo(objXML.getTransp().getVeicTransp().getPlaca());
					if (objXML.getTransp().getVeicTransp().getUF() != null) {
						transportadora.getVeiculoTransporte().setUfVeiculo(objXML.getTransp().getVeicTransp().getUF().value());
					}
					transportadora.getVeiculoTransporte().setNrRNTC(objXML.getTransp().getVeicTransp().getRNTC());
				}

				// Vagão and balsa are copied as plain strings.
				if (objXML.getTransp().getVagao() != null) {
					transportadora.setVagao(objXML.getTransp().getVagao());
				}
				if (objXML.getTransp().getBalsa() != null) {
					transportadora.setBalsa(objXML.getTransp().getBalsa());
				}

				obj.setTransportadora(transportadora);
			}

			/*
			 * Inicia parse dos reboques
			 */
			if (objXML.getTransp() != null && objXML.getTransp().getReboque() != null) {
				// Trailers are appended to the transportadora created above, in document order.
				for (TVeiculo reboqueXML : objXML.getTransp().getReboque()) {
					Reboque reboque = new Reboque();

					reboque.setPlaca(reboqueXML.getPlaca());
					if (reboqueXML.getUF() != null) {
						reboque.setUf(reboqueXML.getUF().value());
					}
					reboque.setNrRntc(reboqueXML.getRNTC());

					obj.getTransportadora().getReboques().add(reboque);
				}
			}

			/*
			 * Inicia parse dos volumes
			 */
			if (objXML.getTransp() != null) {
				// getVol() is iterated without a null check. As a JAXB list getter it is expected
				// to return an empty list rather than null.
				for (TNFe.InfNFe.Transp.Vol volumeDB : objXML.getTransp().getVol()) {
					Volume volume = new Volume();

					if (volumeDB.getQVol() != null) {
                        volume.setQuantidade(Util.StringToInteger(volumeDB.getQVol()));
                    }
					if (volumeDB.getEsp() != null) {
                        volume.setEspecie(volumeDB.getEsp());
                    }
					if (volumeDB.getMarca() != null) {
                        volume.setMarca(volumeDB.getMarca());
                    }
					if (volumeDB.getNVol() != null) {
                        volume.setIdentificacao(volumeDB.getNVol());
                    }
					if (volumeDB.getPesoL() != null) {
						// Weights are parsed with three decimals, unlike the money fields, which
						// use two.
						volume.setPesoLiquido(Util.StringToDouble(volumeDB.getPesoL().replace(".", ""), Util.ST_FMT_TRES_DECIMAIS));
					}
					if (volumeDB.getPesoB() != null) {
						volume.setPesoBruto(Util.StringToDouble(volumeDB.getPesoB().replace(".", ""), Util.ST_FMT_TRES_DECIMAIS));
					}

					// Seals belong to their own volume, not to the NF as a whole.
					for (TNFe.InfNFe.Transp.Vol.Lacres lacreDB : volumeDB.getLacres()) {
						Lacre lacre = new Lacre();

						lacre.setNrLacre(lacreDB.getNLacre());

						volume.getLacres().add(lacre);
					}

					obj.getTransportadora().getVolume().add(volume);
				}
			}

			/*
			 * Inícia parse da informação do intermediário
			 */
			if (objXML.getInfIntermed() != null) {
				InfoIntermediario inf = new InfoIntermediario();
				inf.setCnpj(objXML.getInfIntermed().getCNPJ());
				inf.setIdentificador(objXML.getInfIntermed().getIdCadIntTran());
				// The intermediary is kept only when both CNPJ and idCadIntTran are non-empty.
				// Partial data is dropped.
				if (!inf.getCnpj().isEmpty() && !inf.getIdentificador().isEmpty()){
					obj.setInfoIntermediario(inf);
				}
			}

			/*
			 * inicia parse Informacoes adicionais
			 */
			if (objXML.getInfAdic() != null) {

				if (objXML.getInfAdic().getObsCont() != null) {
					for (TNFe.InfNFe.InfAdic.ObsCont infoDB : objXML.getInfAdic().getObsCont()) {
						Info info = new InfoContribuinte();
						info.setCampo(infoDB.getXCampo());
						info.setDescricao(infoDB.getXTexto());
						// Contributor notes named REFSIS or USUARIO override the reference and
						// user taken from ide, because they are read later. The name check ignores
						// case and surrounding spaces.
						if (info.getCampo().trim().toUpperCase().equals("REFSIS")) {
							obj.setNrReferencia(info.getDescricao());
						}
						if (info.getCampo().trim().toUpperCase().equals("USUARIO")) {
							obj.setUsuarioEmitente(info.getDescricao());
						}
						// Writes into the transportadora created in the transp step, so this note
						// needs a transp group.
						if (info.getCampo().trim().toUpperCase().equals("EMAILTRANSPORTADOR")) {
							obj.getTransportadora().setEmail(info.getDescricao());
						}
						// Every obsCont entry is kept in the info list, including those already
						// used for REFSIS, USUARIO or EMAILTRANSPORTADOR.
						obj.getInfo().add(info);
					}
				}
				if (objXML.getInfAdic().getObsFisco() != null) {
					for (TNFe.InfNFe.InfAdic.ObsFisco infoDB : objXML.getInfAdic().getObsFisco()) {
						Info info = new InfoFisco();
						info.setCampo(infoDB.getXCampo());
						info.setDescricao(infoDB.getXTexto());

						obj.getInfo().add(info);
					}
				}
				// Each procRef gives one process, whether or not obsFisco is present.
				for (TNFe.InfNFe.InfAdic.ProcRef proc : objXML.getInfAdic().getProcRef()) {
				    ProcessoReferenciado pr = new ProcessoReferenciado();
				    pr.setNrProcesso(proc.getNProc());
				    pr.setTipo(Util.valueToOrigemProcesso(proc.getIndProc()));
				    pr.setTipoAto(Util.valueToTipoAtoConcessionario(proc.getTpAto()));

				    obj.getProcessos().add(pr);
				}
			}

			/*
			 * Inicia parse das formas de Pagamento
			 */
			if (objXML.getPag() != null) {
				if (objXML.getPag().getVTroco() != null) {
					// vTroco is stored in totais, so it depends on ICMSTot having created that
					// object.
					obj.getTotais().setValorTroco(Util.StringToDouble(objXML.getPag().getVTroco().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
				}
				for (TNFe.InfNFe.Pag.DetPag pagamento : objXML.getPag().getDetPag()) {
					InfoPagamento infoPagamento = new InfoPagamento();
					if (pagamento.getIndPag() != null) {
                        infoPagamento.setFormaPagamento(Util.valueToFormaPagamento(pagamento.getIndPag()));
                    }
					infoPagamento.setTipoPagamento(Util.valueToTipoPagamento(pagamento.getTPag()));
					// The free-text description is kept only for TipoPagamento.OUTROS. For other
					// types, xPag is ignored.
					if (infoPagamento.getTipoPagamento().equals(TipoPagamento.OUTROS)) {
                        infoPagamento.setDescricao(pagamento.getXPag());
                    }
					if (pagamento.getdPag() != null && !pagamento.getdPag().trim().isEmpty()) {
                        infoPagamento.setDataPagamento(LocalDateSerializer.parseDateXML(pagamento.getdPag()));
                    }
					if (pagamento.getCnpjPag() != null && !pagamento.getCnpjPag().trim().isEmpty()) {
                        infoPagamento.setCnpjPagamento(pagamento.getCnpjPag());
                    }
					if (pagamento.getUfPag() != null && !pagamento.getUfPag().trim().isEmpty()) {
                        infoPagamento.setUfPagamento(pagamento.getUfPag());
                    }
					// vPag is required for every detPag.
					infoPagamento.setValor(Util.StringToDouble(pagamento.getVPag().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

					if (pagamento.getCard() != null) {
					    // Card fields are copied one by one. Null and blank values are both
					    // skipped.
					    if (pagamento.getCard().getTpIntegra() != null && !pagamento.getCard().getTpIntegra().trim().isEmpty()) {
                            infoPagamento.setTipoIntegracao(Util.valueToTipoIntegracao(pagamento.getCard().getTpIntegra()));
                        }
					    if (pagamento.getCard().getCNPJ() != null && !pagamento.getCard().getCNPJ().trim().isEmpty()) {
                            infoPagamento.setCnpjCredenciadoraCartao(pagamento.getCard().getCNPJ());
                        }
					    if (pagamento.getCard().getTBand() != null && !pagamento.getCard().getTBand().trim().isEmpty()) {
                            infoPagamento.setTipoBandeira(Util.valueToTipoBandeira(pagamento.getCard().getTBand()));
                        }
					    if (pagamento.getCard().getCAut() != null && !pagamento.getCard().getCAut().trim().isEmpty()) {
                            infoPagamento.setNrAutorizacao(pagamento.getCard().getCAut());
                        }
					    if (pagamento.getCard().getIdTermPag() != null && !pagamento.getCard().getIdTermPag().trim().isEmpty()) {
                            infoPagamento.setIdentificacaoTerminal(pagamento.getCard().getIdTermPag());
                        }
					    if (pagamento.getCard().getCnpjReceb() != null && !pagamento.getCard().getCnpjReceb().trim().isEmpty()) {
                            infoPagamento.setCnpjBeneficiario(pagamento.getCard().getCnpjReceb());
                        }
					}
					obj.getInfoPagamento().add(infoPagamento);
				}
			}

			/*
			 * Inicia parse dos itens / Det
			 */
			if (objXML.getDet().size() > 0) {
				for (TNFe.InfNFe.Det itemDB : objXML.getDet()) {
					Item item = new Item();

					// An empty nItem leaves the item number unset instead of failing.
					if (!itemDB.getNItem().equals("")) {
						item.setNrItem(Util.StringToInteger(itemDB.getNItem()));
					}

					item.setCodigoProduto(itemDB.getProd().getCProd());
					item.setEan(itemDB.getProd().getCEAN());
					item.setCodigoBarras(itemDB.getProd().getCBarra());
					item.setNomeProduto(itemDB.getProd().getXProd());
					item.setNcm(itemDB.getProd().getNCM());
					for (String nve : itemDB.getProd().getNVE()) {
					    item.getNve().add(nve);
                    }
					item.setCest(itemDB.getProd().getCEST());
					// Only "S" maps to SIM. Any other non-blank value maps to NAO, and a missing
					// or blank value leaves the field unset.
					if (itemDB.getProd().getIndEscala() != null && !itemDB.getProd().getIndEscala().trim().isEmpty()) {
					    item.setProducaoEscala("S".equals(itemDB.getProd().getIndEscala()) ? EscolhaSN.SIM : EscolhaSN.NAO);
                    }
                    item.setCnpjProducaoEscala(itemDB.getProd().getCNPJFab());
                    item.setCodigoBeneficioFiscal(itemDB.getProd().getCBenef());
                    item.setExTIPI(itemDB.getProd().getEXTIPI());
					// The genre is the first two characters of the NCM. For an NCM of "84713012", it
					// is "84".
					if(!itemDB.getProd().getNCM().trim().equals("")) {
						item.setGenero(itemDB.getProd().getNCM().substring(0, 2));
					}
					item.setCfop(Util.StringToShort(itemDB.getProd().getCFOP()));
					item.setUnidadeComercial((itemDB.getProd().getUCom()));
					// Quantities and unit prices use Double.parseDouble with the point kept, so
					// they keep all the decimals the XML carries.
					item.setQuantidadeComercial(Double.parseDouble(itemDB.getProd().getQCom()));
					item.setValorUnitario(Double.parseDouble(itemDB.getProd().getVUnCom()));
					// The product value uses the two-decimal conversion with the point removed,
					// like the other money fields.
					item.setValorProduto(Util.StringToDouble(itemDB.getProd().getVProd().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
					item.setEanTrib(itemDB.getProd().getCEANTrib());
					item.setCodigoBarrasTrib(itemDB.getProd().getCBarraTrib());
					item.setUnidadeTributavel(itemDB.getProd().getUTrib());
					item.setQuantidadeTributavel(Double.parseDouble(itemDB.getProd().getQTrib()));
					item.setValorUnitarioTributacao(Double.parseDouble(itemDB.getProd().getVUnTrib()));

					if (itemDB.getVItem() != null) {
						item.setValorTotal(Util.StringToDouble(itemDB.getVItem().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
					}
					if (itemDB.getProd().getVFrete() != null) {
						item.setValorFrete(Util.StringToDouble(itemDB.getProd().getVFrete().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
					}
					if (itemDB.getProd().getVSeg() != null) {
						item.setValorSeguro(Util.StringToDouble(itemDB.getProd().getVSeg().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
					}
					if (itemDB.getProd().getVDesc() != null) {
						item.setValorDesconto(Util.StringToDouble(itemDB.getProd().getVDesc().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
					}
					if (itemDB.getProd().getVOutro() != null) {
						item.setValorOutros(Util.StringToDouble(itemDB.getProd().getVOutro().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
					}

					item.setItemCompoeTotal(Util.valueToCompoeTotal(itemDB.getProd().getIndTot()));
					if (itemDB.getProd().getXPed() != null) {
						item.setNrPedidoCompra(itemDB.getProd().getXPed());
					}
					if (itemDB.getProd().getNItemPed() != null) {
						item.setNrItemPedidoCompra(itemDB.getProd().getNItemPed());
					}
					if (itemDB.getProd().getNFCI() != null) {
						item.setnFCI(itemDB.getProd().getNFCI());
					}
					if (itemDB.getImposto().getvTotTrib() != null && !itemDB.getImposto().getvTotTrib().trim().isEmpty()) {
						item.setValorAproximadoTributo(Util.StringToDouble(itemDB.getImposto().getvTotTrib().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
					}
					for (TNFe.InfNFe.Det.Prod.GCred o : itemDB.getProd().getgCred()) {
					    CreditoPresumido c = new CreditoPresumido();
					    c.setCodigoBeneficio(o.getCCredPresumido());
					    // Both the percentage and the value go through the two-decimal conversion.
					    c.setPercentual(Util.StringToDouble(o.getPCredPresumido().replace(".",""), Util.ST_FMT_DOIS_DECIMAIS));
					    c.setValor(Util.StringToDouble(o.getVCredPresumido().replace(".",""), Util.ST_FMT_DOIS_DECIMAIS));
					    item.getCreditoPresumido().add(c);
                    }

                    if (itemDB.getDFeReferenciado() != null) {
                        RefDFe ref = new RefDFe();
                        ref.setChaveAcesso(itemDB.getDFeReferenciado().getChaveAcesso());
                        ref.setNrItem(itemDB.getDFeReferenciado().getNItem());
                        item.setRefDfe(ref);
                    }

                    // The item-level ZFM credit type and the gCredPresIBSZFM group under IBSCBS
                    // are stored separately.
                    if (itemDB.getProd().getTpCredPresIBSZFM() != null) {
                        item.setTipoCreditoPresumidoZFM((TipoCreditoPresumido) br.com.alnevan.util.Util.valueToEnum(TipoCreditoPresumido.class, itemDB.getProd().getTpCredPresIBSZFM()));
                    }

                    /*
					 * Início parse do icms
					 */
					Icms icms = null;
					// At most one ICMS variant is expected. If several were present, the last one
					// checked here wins. Any ICMSPart, ICMSST or ICMSSN group handled further down
					// replaces this value in turn.
					if (itemDB.getImposto().getICMS() != null) {
						if (itemDB.getImposto().getICMS().getICMS00() != null) {
							Icmsn00 icms00 = new Icmsn00();

							icms00.setOrigemMercadoria(Util.valueToOrigemMercadoria(itemDB.getImposto().getICMS().getICMS00().getOrig()));
							icms00.setModalidadeBC(Util.valueToModalidadeBCICMS(itemDB.getImposto().getICMS().getICMS00().getModBC()));
							icms00.setBaseCalculo(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS00().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
							icms00.setAliquota(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS00().getPICMS()));
							icms00.setValor(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS00().getVICMS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
							if (itemDB.getImposto().getICMS().getICMS00().getPFCP() != null && !itemDB.getImposto().getICMS().getICMS00().getPFCP().trim().isEmpty()) {
								// Percentages such as pFCP use four decimals. Money values use
								// two.
								icms00.setPercentualFCP(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS00().getPFCP().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
							}
                            if (itemDB.getImposto().getICMS().getICMS00().getVFCP() != null && !itemDB.getImposto().getICMS().getICMS00().getVFCP().trim().isEmpty()) {
                                icms00.setValorFCP(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS00().getVFCP().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
							icms = icms00;
						}
						if (itemDB.getImposto().getICMS().getICMS10() != null) {
							Icmsn10 icms10 = new Icmsn10();

							icms10.setOrigemMercadoria(Util.valueToOrigemMercadoria(itemDB.getImposto().getICMS().getICMS10().getOrig()));
							icms10.setModalidadeBC(Util.valueToModalidadeBCICMS(itemDB.getImposto().getICMS().getICMS10().getModBC()));
							icms10.setBaseCalculo(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS10().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
							icms10.setAliquota(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS10().getPICMS()));
							icms10.setValor(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS10().getVICMS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
							icms10.setModalidadeBCST(Util.valueToModalidadeBCICMSST(itemDB.getImposto().getICMS().getICMS10().getModBCST()));
                            if (itemDB.getImposto().getICMS().getICMS10().getPMVAST() != null) {
                                icms10.setPercentualMargem(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS10().getPMVAST()));
                            }
                            if (itemDB.getImposto().getICMS().getICMS10().getPRedBCST() != null) {
                                icms10.setPercentualReducaoBCST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS10().getPRedBCST()));
                            }
							icms10.setValorBCST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS10().getVBCST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
							icms10.setAliquotaST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS10().getPICMSST()));
							icms10.setValorST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS10().getVICMSST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
							if (itemDB.getImposto().getICMS().getICMS10().getVBCFCP() != null && !itemDB.getImposto().getICMS().getICMS10().getVBCFCP().trim().isEmpty()) {
								icms10.setValorBaseFCP(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS10().getVBCFCP().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
							}
							if (itemDB.getImposto().getICMS().getICMS10().getPFCP() != null && !itemDB.getImposto().getICMS().getICMS10().getPFCP().trim().isEmpty()) {
								icms10.setPercentualFCP(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS10().getPFCP().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
							}
							if (itemDB.getImposto().getICMS().getICMS10().getVFCP() != null && !itemDB.getImposto().getICMS().getICMS10().getVFCP().trim().isEmpty()) {
								icms10.setValorFCP(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS10().getVFCP().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
							}
							if (itemDB.getImposto().getICMS().getICMS10().getVBCFCPST() != null && !itemDB.getImposto().getICMS().getICMS10().getVBCFCPST().trim().isEmpty()) {
								icms10.setValorBaseFCPST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS10().getVBCFCPST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
							}
							if (itemDB.getImposto().getICMS().getICMS10().getPFCPST() != null && !itemDB.getImposto().getICMS().getICMS10().getPFCPST().trim().isEmpty()) {
								icms10.setPercentualFCPST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS10().getPFCPST().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
							}
							if (itemDB.getImposto().getICMS().getICMS10().getVFCPST() != null && !itemDB.getImposto().getICMS().getICMS10().getVFCPST().trim().isEmpty()) {
								icms10.setValorFCPST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS10().getVFCPST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
							}
							if (itemDB.getImposto().getICMS().getICMS10().getVICMSSTDeson() != null && !itemDB.getImposto().getICMS().getICMS10().getVICMSSTDeson().trim().isEmpty()) {
								icms10.setValorSTDesonerado(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS10().getVICMSSTDeson().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
							}
							if (itemDB.getImposto().getICMS().getICMS10().getMotDesICMSST() != null && !itemDB.getImposto().getICMS().getICMS10().getMotDesICMSST().trim().isEmpty()) {
								icms10.setMotivoDesoneracaoST(Util.valueToMotivoDesoneracao(itemDB.getImposto().getICMS().getICMS10().getMotDesICMSST()));
							}
							icms = icms10;
						}
						if (itemDB.getImposto().getICMS().getICMS20() != null) {
							Icmsn20 icms20 = new Icmsn20();

							icms20.setOrigemMercadoria(Util.valueToOrigemMercadoria(itemDB.getImposto().getICMS().getICMS20().getOrig()));
							icms20.setModalidadeBC(Util.valueToModalidadeBCICMS(itemDB.getImposto().getICMS().getICMS20().getModBC()));
							icms20.setBaseCalculo(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS20().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
							icms20.setAliquota(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS20().getPICMS()));
							icms20.setValor(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS20().getVICMS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
							icms20.setPercentualReducaoBC(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS20().getPRedBC()));
							if (itemDB.getImposto().getICMS().getICMS20().getVICMSDeson() != null) {
								icms20.setValorICMSDesonerado(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS20().getVICMSDeson().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
							}
							if (itemDB.getImposto().getICMS().getICMS20().getMotDesICMS() != null) {
								icms20.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(itemDB.getImposto().getICMS().getICMS20().getMotDesICMS()));
							}
                            if (itemDB.getImposto().getICMS().getICMS20().getIndDeduzDeson() != null && !itemDB.getImposto().getICMS().getICMS20().getIndDeduzDeson().trim().isEmpty()) {
                                icms20.setDeduzDesoneracao(Util.valueToEscolhaSN(itemDB.getImposto().getICMS().getICMS20().getIndDeduzDeson()));
                            }
							if (itemDB.getImposto().getICMS().getICMS20().getVBCFCP() != null && !itemDB.getImposto().getICMS().getICMS20().getVBCFCP().trim().isEmpty()) {
							    icms20.setValorBaseFCP(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS20().getVBCFCP().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
							if (itemDB.getImposto().getICMS().getICMS20().getPFCP() != null && !itemDB.getImposto().getICMS().getICMS20().getPFCP().trim().isEmpty()) {
							    icms20.setPercentualFCP(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS20().getPFCP().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                            }
							if (itemDB.getImposto().getICMS().getICMS20().getVFCP() != null && !itemDB.getImposto().getICMS().getICMS20().getVFCP().trim().isEmpty()) {
							    icms20.setValorFCP(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS20().getVFCP().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
							icms = icms20;
						}
						if (itemDB.getImposto().getICMS().getICMS30() != null) {
							Icmsn30 icms30 = new Icmsn30();

							icms30.setOrigemMercadoria(Util.valueToOrigemMercadoria(itemDB.getImposto().getICMS().getICMS30().getOrig()));
							icms30.setModalidadeBCST(Util.valueToModalidadeBCICMSST(itemDB.getImposto().getICMS().getICMS30().getModBCST()));
                            if (itemDB.getImposto().getICMS().getICMS30().getPMVAST() != null) {
                                icms30.setPercentualMargemST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS30().getPMVAST()));
                            }
							if (itemDB.getImposto().getICMS().getICMS30().getPRedBCST() != null) {
								icms30.setPercentualReducaoBCST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS30().getPRedBCST()));
							}
							icms30.setValorBCST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS30().getVBCST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
							icms30.setAliquotaST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS30().getPICMSST()));
							icms30.setValorST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS30().getVICMSST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
							if (itemDB.getImposto().getICMS().getICMS30().getVICMSDeson() != null) {
								icms30.setValorICMSDesonerado(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS30().getVICMSDeson().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
							}
							if (itemDB.getImposto().getICMS().getICMS30().getMotDesICMS() != null) {
								icms30.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(itemDB.getImposto().getICMS().getICMS30().getMotDesICMS()));
							}
                            if (itemDB.getImposto().getICMS().getICMS30().getIndDeduzDeson() != null && !itemDB.getImposto().getICMS().getICMS30().getIndDeduzDeson().trim().isEmpty()) {
                                icms30.setDeduzDesoneracao(Util.valueToEscolhaSN(itemDB.getImposto().getICMS().getICMS30().getIndDeduzDeson()));
                            }
                            if (itemDB.getImposto().getICMS().getICMS30().getVBCFCPST() != null && !itemDB.getImposto().getICMS().getICMS30().getVBCFCPST().trim().isEmpty()) {
                                icms30.setValorBaseFCPST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS30().getVBCFCPST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
                            if (itemDB.getImposto().getICMS().getICMS30().getPFCPST() != null && !itemDB.getImposto().getICMS().getICMS30().getPFCPST().trim().isEmpty()) {
                                icms30.setPercentualFCPST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS30().getPFCPST().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                            }
                            if (itemDB.getImposto().getICMS().getICMS30().getVFCPST() != null && !itemDB.getImposto().getICMS().getICMS30().getVFCPST().trim().isEmpty()) {
                                icms30.setValorFCPST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS30().getVFCPST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
							icms = icms30;
						}
						if (itemDB.getImposto().getICMS().getICMS40() != null) {
							// The ICMS40 group covers CST 40, 41 and 50. The CST decides which
							// class is built, and any other CST leaves icms as set by earlier
							// groups.
							if (itemDB.getImposto().getICMS().getICMS40().getCST().equals("41")) {
                                Icmsn41 icms41 = new Icmsn41();
                                icms41.setOrigemMercadoria(Util.valueToOrigemMercadoria(itemDB.getImposto().getICMS().getICMS40().getOrig()));
                                if (itemDB.getImposto().getICMS().getICMS40().getVICMSDeson() != null) {
                                    // For these CSTs only the relieved amount exists, so
                                    // vICMSDeson is stored as the value.
                                    icms41.setValor(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS40().getVICMSDeson().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                }
                                if (itemDB.getImposto().getICMS().getICMS40().getMotDesICMS() != null) {
                                    icms41.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(itemDB.getImposto().getICMS().getICMS40().getMotDesICMS()));
                                }
                                if (itemDB.getImposto().getICMS().getICMS40().getIndDeduzDeson() != null && !itemDB.getImposto().getICMS().getICMS40().getIndDeduzDeson().trim().isEmpty()) {
                                    icms41.setDeduzDesoneracao(Util.valueToEscolhaSN(itemDB.getImposto().getICMS().getICMS40().getIndDeduzDeson()));
                                }
                                icms = icms41;
                            }

                            if (itemDB.getImposto().getICMS().getICMS40().getCST().equals("40")) {
                                Icmsn40 icms40 = new Icmsn40();
                                icms40.setOrigemMercadoria(Util.valueToOrigemMercadoria(itemDB.getImposto().getICMS().getICMS40().getOrig()));
                                if (itemDB.getImposto().getICMS().getICMS40().getVICMSDeson() != null) {
                                    icms40.setValor(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS40().getVICMSDeson().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                }
                                if (itemDB.getImposto().getICMS().getICMS40().getMotDesICMS() != null) {
                                    icms40.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(itemDB.getImposto().getICMS().getICMS40().getMotDesICMS()));
                                }
                                if (itemDB.getImposto().getICMS().getICMS40().getIndDeduzDeson() != null && !itemDB.getImposto().getICMS().getICMS40().getIndDeduzDeson().trim().isEmpty()) {
                                    icms40.setDeduzDesoneracao(Util.valueToEscolhaSN(itemDB.getImposto().getICMS().getICMS40().getIndDeduzDeson()));
                                }
                                icms = icms40;
                            }

                            if (itemDB.getImposto().getICMS().getICMS40().getCST().equals("50")) {
                                Icmsn50 icms50 = new Icmsn50();
                                icms50.setOrigemMercadoria(Util.valueToOrigemMercadoria(itemDB.getImposto().getICMS().getICMS40().getOrig()));
                                if (itemDB.getImposto().getICMS().getICMS40().getVICMSDeson() != null) {
                                    icms50.setValor(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS40().getVICMSDeson().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                }
                                if (itemDB.getImposto().getICMS().getICMS40().getMotDesICMS() != null) {
                                    icms50.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(itemDB.getImposto().getICMS().getICMS40().getMotDesICMS()));
                                }
                                if (itemDB.getImposto().getICMS().getICMS40().getIndDeduzDeson() != null && !itemDB.getImposto().getICMS().getICMS40().getIndDeduzDeson().trim().isEmpty()) {
                                    icms50.setDeduzDesoneracao(Util.valueToEscolhaSN(itemDB.getImposto().getICMS().getICMS40().getIndDeduzDeson()));
                                }
                                icms = icms50;
                            }
						}
						if (itemDB.getImposto().getICMS().getICMS51() != null) {
							Icmsn51 icms51 = new Icmsn51();
							icms51.setOrigemMercadoria(Util.valueToOrigemMercadoria(itemDB.getImposto().getICMS().getICMS51().getOrig()));
							if (itemDB.getImposto().getICMS().getICMS51().getModBC() != null) {
                                icms51.setModalidadeBC(Util.valueToModalidadeBCICMS(itemDB.getImposto().getICMS().getICMS51().getModBC()));
                            }
							if (itemDB.getImposto().getICMS().getICMS51().getVBC() != null) {
								icms51.setBaseCalculo(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS51().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
							}
							if (itemDB.getImposto().getICMS().getICMS51().getPICMS() != null) {
								icms51.setAliquota(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS51().getPICMS()));
							}
							if (itemDB.getImposto().getICMS().getICMS51().getVICMSOp() != null) {
								icms51.setValorICMSOperacao(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS51().getVICMSOp().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
							}
							if (itemDB.getImposto().getICMS().getICMS51().getPDif() != null) {
								// pDif is passed through unchanged, without numeric conversion.
								icms51.setPercentualDiferimento(itemDB.getImposto().getICMS().getICMS51().getPDif());
							}
							if (itemDB.getImposto().getICMS().getICMS51().getVICMSDif() != null) {
								icms51.setValorICMSDiferido(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS51().getVICMSDif().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
							}
							if (itemDB.getImposto().getICMS().getICMS51().getVICMS() != null) {
								icms51.setValor(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS51().getVICMS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
							}
                            if (itemDB.getImposto().getICMS().getICMS51().getPRedBC() != null) {
                                icms51.setPercentualReducaoBC(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS51().getPRedBC()));
                            }
							if (itemDB.getImposto().getICMS().getICMS51().getVBCFCP() != null && !itemDB.getImposto().getICMS().getICMS51().getVBCFCP().trim().isEmpty()) {
                                icms51.setValorBaseFCP(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS51().getVBCFCP().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
							if (itemDB.getImposto().getICMS().getICMS51().getPFCP() != null && !itemDB.getImposto().getICMS().getICMS51().getPFCP().trim().isEmpty()) {
							    icms51.setPercentualFCP(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS51().getPFCP().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                            }
							if (itemDB.getImposto().getICMS().getICMS51().getVFCP() != null && !itemDB.getImposto().getICMS().getICMS51().getVFCP().trim().isEmpty()) {
							    icms51.setValorFCP(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS51().getVFCP().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
							if (itemDB.getImposto().getICMS().getICMS51().getPFCPDif() != null && !itemDB.getImposto().getICMS().getICMS51().getPFCPDif().trim().isEmpty()) {
							    icms51.setPercentualDifefimentoFCP(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS51().getPFCPDif().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                            }
							if (itemDB.getImposto().getICMS().getICMS51().getVFCPDif() != null && !itemDB.getImposto().getICMS().getICMS51().getVFCPDif().trim().isEmpty()) {
							    icms51.setValorFCPDiferido(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS51().getVFCPDif().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
                            if (itemDB.getImposto().getICMS().getICMS51().getVFCPEfet() != null && !itemDB.getImposto().getICMS().getICMS51().getVFCPEfet().trim().isEmpty()) {
                              icms51.setValorEfetivoFCP(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS51().getVFCPEfet().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
                            if (itemDB.getImposto().getICMS().getICMS51().getcBenefRBC() != null && !itemDB.getImposto().getICMS().getICMS51().getcBenefRBC().trim().isEmpty()) {
                              icms51.setCodigoBeneficioFiscal(itemDB.getImposto().getICMS().getICMS51().getcBenefRBC().trim());
                            }
                            icms = icms51;
						}
						if (itemDB.getImposto().getICMS().getICMS60() != null) {
							Icmsn60 icmsn60 = new Icmsn60();
							icmsn60.setOrigemMercadoria(Util.valueToOrigemMercadoria(itemDB.getImposto().getICMS().getICMS60().getOrig()));
                            if (itemDB.getImposto().getICMS().getICMS60().getVBCSTRet() != null) {
                                icmsn60.setValorBCST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS60().getVBCSTRet().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
                            if (itemDB.getImposto().getICMS().getICMS60().getVICMSSTRet() != null) {
                                icmsn60.setValorST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS60().getVICMSSTRet().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
							if (itemDB.getImposto().getICMS().getICMS60().getPST() != null && !itemDB.getImposto().getICMS().getICMS60().getPST().trim().isEmpty()) {
							    icmsn60.setAliquotaConsumidorFinalST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS60().getPST().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                            }
                            if (itemDB.getImposto().getICMS().getICMS60().getVICMSSubstituto() != null && !itemDB.getImposto().getICMS().getICMS60().getVICMSSubstituto().trim().isEmpty()) {
							    icmsn60.setValorIcmsSubstituto(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS60().getVICMSSubstituto().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
							if (itemDB.getImposto().getICMS().getICMS60().getVBCFCPSTRet() != null && !itemDB.getImposto().getICMS().getICMS60().getVBCFCPSTRet().trim().isEmpty()) {
							    icmsn60.setValorBaseFCPSTRetido(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS60().getVBCFCPSTRet().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
							if (itemDB.getImposto().getICMS().getICMS60().getPFCPSTRet() != null && !itemDB.getImposto().getICMS().getICMS60().getPFCPSTRet().trim().isEmpty()) {
							    icmsn60.setPercentualFCPSTRetido(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS60().getPFCPSTRet().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                            }
							if (itemDB.getImposto().getICMS().getICMS60().getVFCPSTRet() != null && !itemDB.getImposto().getICMS().getICMS60().getVFCPSTRet().trim().isEmpty()) {
                                icmsn60.setValorFCPSTRetido(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS60().getVFCPSTRet().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
                            if (itemDB.getImposto().getICMS().getICMS60().getPRedBCEfet() != null && !itemDB.getImposto().getICMS().getICMS60().getPRedBCEfet().trim().isEmpty()) {
                                icmsn60.setPercentualReducaoBCEfetiva(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS60().getPRedBCEfet().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                            }
                            if (itemDB.getImposto().getICMS().getICMS60().getVBCEfet() != null && !itemDB.getImposto().getICMS().getICMS60().getVBCEfet().trim().isEmpty()) {
                                icmsn60.setValorBCSTEfetiva(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS60().getVBCEfet().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
                            if (itemDB.getImposto().getICMS().getICMS60().getPICMSEfet() != null && !itemDB.getImposto().getICMS().getICMS60().getPICMSEfet().trim().isEmpty()) {
                                icmsn60.setAliquotaSTEfetiva(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS60().getPICMSEfet().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                            }
                            if (itemDB.getImposto().getICMS().getICMS60().getVICMSEfet() != null && !itemDB.getImposto().getICMS().getICMS60().getVICMSEfet().trim().isEmpty()) {
                                icmsn60.setValorICMSEfetivo(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS60().getVICMSEfet().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
							icms = icmsn60;
						}
						if (itemDB.getImposto().getICMS().getICMS70() != null) {
							Icmsn70 icms70 = new Icmsn70();

							icms70.setOrigemMercadoria(Util.valueToOrigemMercadoria(itemDB.getImposto().getICMS().getICMS70().getOrig()));
							icms70.setModalidadeBC(Util.valueToModalidadeBCICMS(itemDB.getImposto().getICMS().getICMS70().getModBC()));
							icms70.setPercentualReducaoBC(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS70().getPRedBC()));
							icms70.setBaseCalculo(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS70().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
							icms70.setAliquota(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS70().getPICMS()));
							icms70.setValor(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS70().getVICMS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
							icms70.setModalidadeBCST(Util.valueToModalidadeBCICMSST(itemDB.getImposto().getICMS().getICMS70().getModBCST()));
                            if (itemDB.getImposto().getICMS().getICMS70().getPMVAST() != null) {
                                icms70.setPercentualMargem(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS70().getPMVAST()));
                            }
							if (itemDB.getImposto().getICMS().getICMS70().getPRedBCST() != null) {
								icms70.setPercentualReducaoBCST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS70().getPRedBCST()));
							}
							icms70.setValorBCST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS70().getVBCST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
							icms70.setAliquotaST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS70().getPICMSST()));
							icms70.setValorST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS70().getVICMSST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
							if (itemDB.getImposto().getICMS().getICMS70().getVICMSDeson() != null) {
								icms70.setValorICMSDesonerado(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS70().getVICMSDeson().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
							}
							if (itemDB.getImposto().getICMS().getICMS70().getMotDesICMS() != null) {
								icms70.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(itemDB.getImposto().getICMS().getICMS70().getMotDesICMS()));
							}
                            if (itemDB.getImposto().getICMS().getICMS70().getIndDeduzDeson() != null && !itemDB.getImposto().getICMS().getICMS70().getIndDeduzDeson().trim().isEmpty()) {
                                icms70.setDeduzDesoneracao(Util.valueToEscolhaSN(itemDB.getImposto().getICMS().getICMS70().getIndDeduzDeson()));
                            }
							if (itemDB.getImposto().getICMS().getICMS70().getVBCFCP() != null && !itemDB.getImposto().getICMS().getICMS70().getVBCFCP().trim().isEmpty()) {
                                icms70.setValorBaseFCP(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS70().getVBCFCP().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
							if (itemDB.getImposto().getICMS().getICMS70().getPFCP() != null && !itemDB.getImposto().getICMS().getICMS70().getPFCP().trim().isEmpty()) {
                                icms70.setPercentualFCP(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS70().getPFCP().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                            }
							if (itemDB.getImposto().getICMS().getICMS70().getVFCP() != null && !itemDB.getImposto().getICMS().getICMS70().getVFCP().trim().isEmpty()) {
                                icms70.setValorFCP(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS70().getVFCP().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
							if (itemDB.getImposto().getICMS().getICMS70().getVBCFCPST() != null && !itemDB.getImposto().getICMS().getICMS70().getVBCFCPST().trim().isEmpty()) {
                                icms70.setValorBaseFCPST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS70().getVBCFCPST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
							if (itemDB.getImposto().getICMS().getICMS70().getPFCPST() != null && !itemDB.getImposto().getICMS().getICMS70().getPFCPST().trim().isEmpty()) {
                                icms70.setPercentualFCPST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS70().getPFCPST().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                            }
							if (itemDB.getImposto().getICMS().getICMS70().getVFCPST() != null && !itemDB.getImposto().getICMS().getICMS70().getVFCPST().trim().isEmpty()) {
                                icms70.setValorFCPST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS70().getVFCPST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
							if (itemDB.getImposto().getICMS().getICMS70().getVICMSSTDeson() != null && !itemDB.getImposto().getICMS().getICMS70().getVICMSSTDeson().trim().isEmpty()) {
                                icms70.setValorSTDesonerado(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS70().getVICMSSTDeson().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
							if (itemDB.getImposto().getICMS().getICMS70().getMotDesICMSST() != null && !itemDB.getImposto().getICMS().getICMS70().getMotDesICMSST().trim().isEmpty()) {
                                icms70.setMotivoDesoneracaoST(Util.valueToMotivoDesoneracao(itemDB.getImposto().getICMS().getICMS70().getMotDesICMSST()));
                            }
							icms = icms70;
						}
						if (itemDB.getImposto().getICMS().getICMS90() != null) {
							Icmsn90 icms90 = new Icmsn90();

							icms90.setOrigemMercadoria(Util.valueToOrigemMercadoria(itemDB.getImposto().getICMS().getICMS90().getOrig()));
							if (itemDB.getImposto().getICMS().getICMS90().getModBC() != null) {
								icms90.setModalidadeBC(Util.valueToModalidadeBCICMS(itemDB.getImposto().getICMS().getICMS90().getModBC()));
							}
							if (itemDB.getImposto().getICMS().getICMS90().getVBC() != null) {
								icms90.setBaseCalculo(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS90().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
							}
							if (itemDB.getImposto().getICMS().getICMS90().getPRedBC() != null) {
								icms90.setPercentualReducaoBC(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS90().getPRedBC()));
							}
							if (itemDB.getImposto().getICMS().getICMS90().getPICMS() != null) {
								icms90.setAliquota(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS90().getPICMS()));
							}
							if (itemDB.getImposto().getICMS().getICMS90().getVICMS() != null) {
								icms90.setValor(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS90().getVICMS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
							}
							if (itemDB.getImposto().getICMS().getICMS90().getModBCST() != null) {
								icms90.setModalidadeBCST(Util.valueToModalidadeBCICMSST(itemDB.getImposto().getICMS().getICMS90().getModBCST()));
							}
                            if (itemDB.getImposto().getICMS().getICMS90().getPMVAST() != null) {
                                icms90.setPercentualMargem(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS90().getPMVAST()));
                            }
							if (itemDB.getImposto().getICMS().getICMS90().getPRedBCST() != null) {
								icms90.setPercentualReducaoBCST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS90().getPRedBCST()));
							}
							if (itemDB.getImposto().getICMS().getICMS90().getVBCST() != null) {
							    icms90.setValorBCST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS90().getVBCST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
							}
							if (itemDB.getImposto().getICMS().getICMS90().getPICMSST() != null) {
								icms90.setAliquotaST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS90().getPICMSST()));
							}
							if (itemDB.getImposto().getICMS().getICMS90().getVICMSST() != null) {
								icms90.setValorST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS90().getVICMSST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
							}
							if (itemDB.getImposto().getICMS().getICMS90().getVICMSDeson() != null) {
								icms90.setValorICMSDesonerado(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS90().getVICMSDeson().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
							}
							if (itemDB.getImposto().getICMS().getICMS90().getMotDesICMS() != null) {
								icms90.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(itemDB.getImposto().getICMS().getICMS90().getMotDesICMS()));
							}
                            if (itemDB.getImposto().getICMS().getICMS90().getIndDeduzDeson() != null && !itemDB.getImposto().getICMS().getICMS90().getIndDeduzDeson().trim().isEmpty()) {
                                icms90.setDeduzDesoneracao(Util.valueToEscolhaSN(itemDB.getImposto().getICMS().getICMS90().getIndDeduzDeson()));
                            }
                            if (itemDB.getImposto().getICMS().getICMS90().getVBCFCP() != null && !itemDB.getImposto().getICMS().getICMS90().getVBCFCP().trim().isEmpty()) {
                                icms90.setValorBaseFCP(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS90().getVBCFCP().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
                            if (itemDB.getImposto().getICMS().getICMS90().getPFCP() != null && !itemDB.getImposto().getICMS().getICMS90().getPFCP().trim().isEmpty()) {
                                icms90.setPercentualFCP(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS90().getPFCP().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                            }
                            if (itemDB.getImposto().getICMS().getICMS90().getVFCP() != null && !itemDB.getImposto().getICMS().getICMS90().getVFCP().trim().isEmpty()) {
                                icms90.setValorFCP(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS90().getVFCP().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
                            if (itemDB.getImposto().getICMS().getICMS90().getVBCFCPST() != null && !itemDB.getImposto().getICMS().getICMS90().getVBCFCPST().trim().isEmpty()) {
                                icms90.setValorBaseFCPST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS90().getVBCFCPST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
                            if (itemDB.getImposto().getICMS().getICMS90().getPFCPST() != null && !itemDB.getImposto().getICMS().getICMS90().getPFCPST().trim().isEmpty()) {
                                icms90.setPercentualFCPST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS90().getPFCPST().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                            }
                            if (itemDB.getImposto().getICMS().getICMS90().getVFCPST() != null && !itemDB.getImposto().getICMS().getICMS90().getVFCPST().trim().isEmpty()) {
                                icms90.setValorFCPST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS90().getVFCPST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
                            if (itemDB.getImposto().getICMS().getICMS90().getVICMSSTDeson() != null && !itemDB.getImposto().getICMS().getICMS90().getVICMSSTDeson().trim().isEmpty()) {
                                icms90.setValorSTDesonerado(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS90().getVICMSSTDeson().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
                            if (itemDB.getImposto().getICMS().getICMS90().getMotDesICMSST() != null && !itemDB.getImposto().getICMS().getICMS90().getMotDesICMSST().trim().isEmpty()) {
                                icms90.setMotivoDesoneracaoST(Util.valueToMotivoDesoneracao(itemDB.getImposto().getICMS().getICMS90().getMotDesICMSST()));
                            }
							icms = icms90;
						}
						// Set even when no known variant matched, in which case the item's ICMS is
						// null.
						item.setIcms(icms);
					}

					// Início parser do ipi
					if (itemDB.getImposto().getIPI() != null) {
						Ipi ipi = null;
						if (itemDB.getImposto().getIPI().getIPITrib() != null) {
							IpiTrib ipiTrib = new IpiTrib();
							// Only CST 00, 49, 50 and 99 are mapped. Any other code leaves the tax
							// situation unset.
							if (itemDB.getImposto().getIPI().getIPITrib().getCST().equals("00")) {
                                ipiTrib.setSituacaoTributaria(SituacaoTributariaIPITrib.ST_00);
                            }
                            if (itemDB.getImposto().getIPI().getIPITrib().getCST().equals("49")) {
                                ipiTrib.setSituacaoTributaria(SituacaoTributariaIPITrib.ST_49);
                            }
                            if (itemDB.getImposto().getIPI().getIPITrib().getCST().equals("50")) {
                                ipiTrib.setSituacaoTributaria(SituacaoTributariaIPITrib.ST_50);
                            }
                            if (itemDB.getImposto().getIPI().getIPITrib().getCST().equals("99")) {
                                ipiTrib.setSituacaoTributaria(SituacaoTributariaIPITrib.ST_99);
                            }
							if (itemDB.getImposto().getIPI().getIPITrib().getVBC() != null) {
								ipiTrib.setValorBC(Util.StringToDouble(itemDB.getImposto().getIPI().getIPITrib().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
							}
							if (itemDB.getImposto().getIPI().getIPITrib().getQUnid() != null) {
								ipiTrib.setQuantidadeTotal(Util.StringToDouble(itemDB.getImposto().getIPI().getIPITrib().getQUnid().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
							}
							if (itemDB.getImposto().getIPI().getIPITrib().getVUnid() != null) {
								ipiTrib.setValorUnidTributavel(Util.StringToDouble(itemDB.getImposto().getIPI().getIPITrib().getVUnid().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
							}
							if (itemDB.getImposto().getIPI().getIPITrib().getPIPI() != null) {
								ipiTrib.setAliquota(Util.StringToDouble(itemDB.getImposto().getIPI().getIPITrib().getPIPI()));
							}
							if (itemDB.getImposto().getIPI().getIPITrib().getVIPI() != null) {
								ipiTrib.setValor(Util.StringToDouble(itemDB.getImposto().getIPI().getIPITrib().getVIPI().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
							}
							ipi = ipiTrib;
						}
						// When both the taxed and non-taxed groups exist, IPINT wins because it is
						// checked second.
						if (itemDB.getImposto().getIPI().getIPINT() != null) {
							Ipint ipiNt = new Ipint();
							if (itemDB.getImposto().getIPI().getIPINT().getCST().equals("01")) {
                                ipiNt.setSituacaoTributaria(SituacaoTributariaIPINT.ST_01);
                            }
                            if (itemDB.getImposto().getIPI().getIPINT().getCST().equals("02")) {
                                ipiNt.setSituacaoTributaria(SituacaoTributariaIPINT.ST_02);
                            }
                            if (itemDB.getImposto().getIPI().getIPINT().getCST().equals("03")) {
                                ipiNt.setSituacaoTributaria(SituacaoTributariaIPINT.ST_03);
                            }
                            if (itemDB.getImposto().getIPI().getIPINT().getCST().equals("04")) {
                                ipiNt.setSituacaoTributaria(SituacaoTributariaIPINT.ST_04);
                            }
                            if (itemDB.getImposto().getIPI().getIPINT().getCST().equals("05")) {
                                ipiNt.setSituacaoTributaria(SituacaoTributariaIPINT.ST_05);
                            }
                            if (itemDB.getImposto().getIPI().getIPINT().getCST().equals("51")) {
                                ipiNt.setSituacaoTributaria(SituacaoTributariaIPINT.ST_51);
                            }
                            if (itemDB.getImposto().getIPI().getIPINT().getCST().equals("52")) {
                                ipiNt.setSituacaoTributaria(SituacaoTributariaIPINT.ST_52);
                            }
                            if (itemDB.getImposto().getIPI().getIPINT().getCST().equals("53")) {
                                ipiNt.setSituacaoTributaria(SituacaoTributariaIPINT.ST_53);
                            }
                            if (itemDB.getImposto().getIPI().getIPINT().getCST().equals("54")) {
                                ipiNt.setSituacaoTributaria(SituacaoTributariaIPINT.ST_54);
                            }
                            if (itemDB.getImposto().getIPI().getIPINT().getCST().equals("55")) {
                                ipiNt.setSituacaoTributaria(SituacaoTributariaIPINT.ST_55);
                            }
							ipi = ipiNt;
						}
						// The enquadramento and seal fields live on the IPI group, not on its
						// variants, so they are applied to whichever variant was built.
						if (ipi != null) {
							if (itemDB.getImposto().getIPI().getClEnq() != null) {
							    ipi.setClasseEnquadramento(itemDB.getImposto().getIPI().getClEnq());
                            }
							if (itemDB.getImposto().getIPI().getCNPJProd() != null) {
							    ipi.setCnpjProdutor(itemDB.getImposto().getIPI().getCNPJProd());
                            }
							if (itemDB.getImposto().getIPI().getCSelo() != null) {
							    ipi.setCodigoSelo(itemDB.getImposto().getIPI().getCSelo());
                            }
							if (itemDB.getImposto().getIPI().getQSelo() != null) {
							    ipi.setNrSeloIpi(itemDB.getImposto().getIPI().getQSelo());
                            }
							if (itemDB.getImposto().getIPI().getCEnq() != null) {
							    ipi.setCodigoEnquadramento(itemDB.getImposto().getIPI().getCEnq());
                            }
						}
						item.setIpi(ipi);
					}
					// Fim parser do ipi

					if (itemDB.getImposto().getII() != null) {
						Ii ii = new Ii();
						// All four II values are required once the group exists.
						ii.setValorBCII(Util.StringToDouble(itemDB.getImposto().getII().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
						ii.setValorDespesasAduaneiras(Util.StringToDouble(itemDB.getImposto().getII().getVDespAdu().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
						ii.setValorII(Util.StringToDouble(itemDB.getImposto().getII().getVII().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
						ii.setValorIOF(Util.StringToDouble(itemDB.getImposto().getII().getVIOF().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

						item.setIi(ii);
					}

					// Início parser do PIS
					if (itemDB.getImposto().getPIS() != null) {
                        Pis pis = null;
						// Of the PIS groups, the last one present wins, checked in the order Aliq,
						// Qtde, NT, Outr.
						if (itemDB.getImposto().getPIS().getPISAliq() != null) {
                            PisAliq pisAliq = new PisAliq();
                            if (itemDB.getImposto().getPIS().getPISAliq().getCST().equals("01")) {
                                pisAliq.setSituacaotributaria(SituacaoTributariaPISAliq.ST_01);
                            }
                            if (itemDB.getImposto().getPIS().getPISAliq().getCST().equals("02")) {
                                pisAliq.setSituacaotributaria(SituacaoTributariaPISAliq.ST_02);
                            }
                            pisAliq.setValorBC(Util.StringToDouble(itemDB.getImposto().getPIS().getPISAliq().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            pisAliq.setPercentualAliq(Util.StringToDouble(itemDB.getImposto().getPIS().getPISAliq().getPPIS()));
                            pisAliq.setValor(Util.StringToDouble(itemDB.getImposto().getPIS().getPISAliq().getVPIS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            pis = pisAliq;
                        }
						if (itemDB.getImposto().getPIS().getPISQtde() != null) {
						    PisQtde pisQtd = new PisQtde();
						    if (itemDB.getImposto().getPIS().getPISQtde().getCST().equals("03")) {
						        pisQtd.setSituacaotributaria(SituacaoTributariaPISQtde.ST_03);
                            }
						    // Quantity and per-unit rate use four decimals. The PIS value uses
						    // two.
						    pisQtd.setQuantidadeVendida(Util.StringToDouble(itemDB.getImposto().getPIS().getPISQtde().getQBCProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
						    pisQtd.setAliquota(Util.StringToDouble(itemDB.getImposto().getPIS().getPISQtde().getVAliqProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
						    pisQtd.setValor(Util.StringToDouble(itemDB.getImposto().getPIS().getPISQtde().getVPIS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
						    pis = pisQtd;
                        }
						if (itemDB.getImposto().getPIS().getPISNT() != null) {
						    Pisnt pisnt = new Pisnt();
                            if (itemDB.getImposto().getPIS().getPISNT().getCST().equals("04")) {
                                pisnt.setSituacaotributaria(SituacaoTributariaPISNT.ST_04);
                            }
                            if (itemDB.getImposto().getPIS().getPISNT().getCST().equals("05")) {
                                pisnt.setSituacaotributaria(SituacaoTributariaPISNT.ST_05);
                            }
                            if (itemDB.getImposto().getPIS().getPISNT().getCST().equals("06")) {
                                pisnt.setSituacaotributaria(SituacaoTributariaPISNT.ST_06);
                            }
                            if (itemDB.getImposto().getPIS().getPISNT().getCST().equals("07")) {
                                pisnt.setSituacaotributaria(SituacaoTributariaPISNT.ST_07);
                            }
                            if (itemDB.getImposto().getPIS().getPISNT().getCST().equals("08")) {
                                pisnt.setSituacaotributaria(SituacaoTributariaPISNT.ST_08);
                            }
                            if (itemDB.getImposto().getPIS().getPISNT().getCST().equals("09")) {
                                pisnt.setSituacaotributaria(SituacaoTributariaPISNT.ST_09);
                            }
                            pis = pisnt;
                        }
						if (itemDB.getImposto().getPIS().getPISOutr() != null) {
						    PisOutros pisOutros = new PisOutros();

                            // CSTs not listed leave the situation unset. A null CST throws
                            // NullPointerException from the switch.
                            switch (itemDB.getImposto().getPIS().getPISOutr().getCST()) {
                                case "49":
                                    pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_49);
                                    break;
                                case "50":
                                    pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_50);
                                    break;
                                case "51":
                                    pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_51);
                                    break;
                                case "52":
                                    pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_52);
                                    break;
                                case "53":
                                    pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_53);
                                    break;
                                case "54":
                                    pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_54);
                                    break;
                                case "55":
                                    pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_55);
                                    break;
                                case "56":
                                    pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_56);
                                    break;
                                case "60":
                                    pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_60);
                                    break;
                                case "61":
                                    pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_61);
                                    break;
                                case "62":
                                    pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_62);
                                    break;
                                case "63":
                                    pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_63);
                                    break;
                                case "64":
                                    pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_64);
                                    break;
                                case "65":
                                    pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_65);
                                    break;
                                case "66":
                                    pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_66);
                                    break;
                                case "67":
                                    pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_67);
                                    break;
                                case "70":
                                    pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_70);
                                    break;
                                case "71":
                                    pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_71);
                                    break;
                                case "72":
                                    pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_72);
                                    break;
                                case "73":
                                    pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_73);
                                    break;
                                case "74":
                                    pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_74);
                                    break;
                                case "75":
                                    pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_75);
                                    break;
                                case "98":
                                    pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_98);
                                    break;
                                case "99":
                                    pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_99);
                                    break;
                            }

                            // The base is read only when pPIS is present, and the quantity only
                            // when vAliqProd is. This matches the XML rule that one pair or the
                            // other is sent.
                            if (itemDB.getImposto().getPIS().getPISOutr().getPPIS() != null) {
                                pisOutros.setValorBC(Util.StringToDouble(itemDB.getImposto().getPIS().getPISOutr().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                pisOutros.setPercentualAliq(Util.StringToDouble(itemDB.getImposto().getPIS().getPISOutr().getPPIS()));
                            }
                            if (itemDB.getImposto().getPIS().getPISOutr().getVAliqProd() != null) {
                                // The quantity uses four decimals, as in PISQtde.
                                pisOutros.setQuantidadeVendida(Util.StringToDouble(itemDB.getImposto().getPIS().getPISOutr().getQBCProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                                pisOutros.setAliquota(Util.StringToDouble(itemDB.getImposto().getPIS().getPISOutr().getVAliqProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                            }

                            pisOutros.setValor(Util.StringToDouble(itemDB.getImposto().getPIS().getPISOutr().getVPIS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

                            pis = pisOutros;
                        }

						item.setPis(pis);
					}

					// Inicio parse do PISST
					if (itemDB.getImposto().getPISST() != null) {
						Pisst pisSt = new Pisst();
                        // PISST follows the same percentage-or-quantity rule as PISOutr.
                        if (itemDB.getImposto().getPISST().getPPIS() != null) {
                            pisSt.setValorBCST(Util.StringToDouble(itemDB.getImposto().getPISST().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            pisSt.setValorPercentualAliqST(Util.StringToDouble(itemDB.getImposto().getPISST().getPPIS()));
                        }
                        if (itemDB.getImposto().getPISST().getVAliqProd() != null) {
                            pisSt.setQuantidadeST(Util.StringToDouble(itemDB.getImposto().getPISST().getQBCProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                            pisSt.setValorReaisAliquotaST(Util.StringToDouble(itemDB.getImposto().getPISST().getVAliqProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                        }
						pisSt.setValorST(Util.StringToDouble(itemDB.getImposto().getPISST().getVPIS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        // indSomaPISST is "0" for not composing the total and "1" for composing
                        // it. Other values leave the flag unset.
                        if (itemDB.getImposto().getPISST().getIndSomaPISST() != null && !itemDB.getImposto().getPISST().getIndSomaPISST().isEmpty()) {
                            if (itemDB.getImposto().getPISST().getIndSomaPISST().trim().equals("0")) {
                                pisSt.setCompoeTotal(ItemCompoeTotal.NAO_COMPOE_TOTAL);
                            }
                            else if (itemDB.getImposto().getPISST().getIndSomaPISST().trim().equals("1")) {
                                pisSt.setCompoeTotal(ItemCompoeTotal.COMPOE_TOTAL);
                            }
                        }
						item.setPisst(pisSt);
					}
					// Fim parser do PISST

					// Início parser do COFINS
					Cofins cofins = null;

					// An item without a COFINS group gets no COFINS. The last variant present wins,
					// in the order Aliq, Qtde, NT, Outr.
					if (itemDB.getImposto().getCOFINS() != null && itemDB.getImposto().getCOFINS().getCOFINSAliq() != null) {
					    CofinsAliq cofinsAliq = new CofinsAliq();
					    if (itemDB.getImposto().getCOFINS().getCOFINSAliq().getCST().equals("01")) {
					        cofinsAliq.setSituacaoTributaria(SituacaoTributariaCFAliq.ST_01);
                        }
                        if (itemDB.getImposto().getCOFINS().getCOFINSAliq().getCST().equals("02")) {
                            cofinsAliq.setSituacaoTributaria(SituacaoTributariaCFAliq.ST_02);
                        }
                        cofinsAliq.setValorBC(Util.StringToDouble(itemDB.getImposto().getCOFINS().getCOFINSAliq().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        cofinsAliq.setPercentualAliq(Util.StringToDouble(itemDB.getImposto().getCOFINS().getCOFINSAliq().getPCOFINS()));
                        cofinsAliq.setValor(Util.StringToDouble(itemDB.getImposto().getCOFINS().getCOFINSAliq().getVCOFINS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        cofins = cofinsAliq;
                    }

					if (itemDB.getImposto().getCOFINS() != null && itemDB.getImposto().getCOFINS().getCOFINSQtde() != null) {
					    CofinsQtde cofinsQtde = new CofinsQtde();
					    if (itemDB.getImposto().getCOFINS().getCOFINSQtde().getCST().equals("03")) {
					        cofinsQtde.setSituacaoTributaria(SituacaoTributariaCFQtde.ST_03);
                        }
                        cofinsQtde.setQuantidadeVendida(Util.StringToDouble(itemDB.getImposto().getCOFINS().getCOFINSQtde().getQBCProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
					    cofinsQtde.setValorAliq(Util.StringToDouble(itemDB.getImposto().getCOFINS().getCOFINSQtde().getVAliqProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
					    cofinsQtde.setValor(Util.StringToDouble(itemDB.getImposto().getCOFINS().getCOFINSQtde().getVCOFINS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
					    cofins = cofinsQtde;
                    }
					if (itemDB.getImposto().getCOFINS() != null && itemDB.getImposto().getCOFINS().getCOFINSNT() != null) {
					    Cofinsnt cofinsnt = new Cofinsnt();
					    if (itemDB.getImposto().getCOFINS().getCOFINSNT().getCST().equals("04")) {
					        cofinsnt.setSituacaoTributaria(SituacaoTributariaCFNT.ST_04);
                        }
                        if (itemDB.getImposto().getCOFINS().getCOFINSNT().getCST().equals("05")) {
                            cofinsnt.setSituacaoTributaria(SituacaoTributariaCFNT.ST_05);
                        }
                        if (itemDB.getImposto().getCOFINS().getCOFINSNT().getCST().equals("06")) {
                            cofinsnt.setSituacaoTributaria(SituacaoTributariaCFNT.ST_06);
                        }
                        if (itemDB.getImposto().getCOFINS().getCOFINSNT().getCST().equals("07")) {
                            cofinsnt.setSituacaoTributaria(SituacaoTributariaCFNT.ST_07);
                        }
                        if (itemDB.getImposto().getCOFINS().getCOFINSNT().getCST().equals("08")) {
                            cofinsnt.setSituacaoTributaria(SituacaoTributariaCFNT.ST_08);
                        }
                        if (itemDB.getImposto().getCOFINS().getCOFINSNT().getCST().equals("09")) {
                            cofinsnt.setSituacaoTributaria(SituacaoTributariaCFNT.ST_09);
                        }

                        cofins = cofinsnt;
                    }
					if (itemDB.getImposto().getCOFINS() != null && itemDB.getImposto().getCOFINS().getCOFINSOutr() != null) {
					    CofinsOutros cofinsOutros = new CofinsOutros();

                        switch (itemDB.getImposto().getCOFINS().getCOFINSOutr().getCST()) {
                            case "49":
                                cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_49);
                                break;
                            case "50":
                                cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_50);
                                break;
                            case "51":
                                cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_51);
                                break;
                            case "52":
                                cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_52);
                                break;
                            case "53":
                                cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_53);
                                break;
                            case "54":
                                cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_54);
                                break;
                            case "55":
                                cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_55);
                                break;
                            case "56":
                                cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_56);
                                break;
                            case "60":
                                cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_60);
                                break;
                            case "61":
                                cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_61);
                                break;
                            case "62":
                                cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_62);
                                break;
                            case "63":
                                cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_63);
                                break;
                            case "64":
                                cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_64);
                                break;
                            case "65":
                                cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_65);
                                break;
                            case "66":
                                cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_66);
                                break;
                            case "67":
                                cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_67);
                                break;
                            case "70":
                                cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_70);
                                break;
                            case "71":
                                cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_71);
                                break;
                            case "72":
                                cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_72);
                                break;
                            case "73":
                                cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_73);
                                break;
                            case "74":
                                cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_74);
                                break;
                            case "75":
                                cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_75);
                                break;
                            case "98":
                                cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_98);
                                break;
                            case "99":
                                cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_99);
                                break;
                        }

						// Either element of the pair being present triggers reading both. A pair
						// with one element missing throws NullPointerException.
						if (itemDB.getImposto().getCOFINS().getCOFINSOutr().getVBC() != null ||
                            itemDB.getImposto().getCOFINS().getCOFINSOutr().getPCOFINS() != null) {
							cofinsOutros.setValorBC(Util.StringToDouble(itemDB.getImposto().getCOFINS().getCOFINSOutr().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
							cofinsOutros.setPercentualAliq(Util.StringToDouble(itemDB.getImposto().getCOFINS().getCOFINSOutr().getPCOFINS()));
						}
						if (itemDB.getImposto().getCOFINS().getCOFINSOutr().getQBCProd() != null ||
                            itemDB.getImposto().getCOFINS().getCOFINSOutr().getVAliqProd() != null) {
							cofinsOutros.setQuantidadeVendida(Util.StringToDouble(itemDB.getImposto().getCOFINS().getCOFINSOutr().getQBCProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
							cofinsOutros.setValorAliq(Util.StringToDouble(itemDB.getImposto().getCOFINS().getCOFINSOutr().getVAliqProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
						}

                        cofinsOutros.setValor(Util.StringToDouble(itemDB.getImposto().getCOFINS().getCOFINSOutr().getVCOFINS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        cofins = cofinsOutros;
                    }

                    item.setCofins(cofins);
					// Fim parser do COFINS

					// Início parser do COFINSST
					if (itemDB.getImposto().getCOFINSST() != null) {
						Cofinsst cofinsst = new Cofinsst();

						// COFINSST reads the base when pCOFINS is present and the quantity when
						// vAliqProd is, in the same way as PISST.
						if (itemDB.getImposto().getCOFINSST().getPCOFINS() != null) {
							cofinsst.setValorBCST(Util.StringToDouble(itemDB.getImposto().getCOFINSST().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
							cofinsst.setValorPercentualAliquotaST(Util.StringToDouble(itemDB.getImposto().getCOFINSST().getPCOFINS()));
						}
						if (itemDB.getImposto().getCOFINSST().getVAliqProd() != null) {
							cofinsst.setValorQuantidadeST(Util.StringToDouble(itemDB.getImposto().getCOFINSST().getQBCProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
							cofinsst.setValorAliquotaST(Util.StringToDouble(itemDB.getImposto().getCOFINSST().getVAliqProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
						}

						cofinsst.setValorST(Util.StringToDouble(itemDB.getImposto().getCOFINSST().getVCOFINS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

						// Same "0" and "1" convention as indSomaPISST.
						if (itemDB.getImposto().getCOFINSST().getIndSomaCOFINSST() != null && !itemDB.getImposto().getCOFINSST().getIndSomaCOFINSST().isEmpty()) {
							if (itemDB.getImposto().getCOFINSST().getIndSomaCOFINSST().trim().equals("0")) {
								cofinsst.setCompoeTotal(ItemCompoeTotal.NAO_COMPOE_TOTAL);
							} else if (itemDB.getImposto().getCOFINSST().getIndSomaCOFINSST().trim().equals("1")) {
								cofinsst.setCompoeTotal(ItemCompoeTotal.COMPOE_TOTAL);
							}
						}
						item.setCofinsst(cofinsst);
					}
					// Fim parser do COFINSST

					// Início parser do ICMSUFDEST
					if (itemDB.getImposto().getIcmsufdest() != null) {
						IcmsufDestinatario icmsufdest = new IcmsufDestinatario();
						// These values go through single-argument StringToDouble with the point
						// kept, unlike the other money fields.
						icmsufdest.setBaseCalculoDest(Util.StringToDouble(itemDB.getImposto().getIcmsufdest().getVBCUFDest()));

						if (itemDB.getImposto().getIcmsufdest().getVBCFCPUFDest() != null) {
							icmsufdest.setValorBaseFCP(Util.StringToDouble(itemDB.getImposto().getIcmsufdest().getVBCFCPUFDest()));
						}

						icmsufdest.setPercentualFCP(Util.StringToDouble(itemDB.getImposto().getIcmsufdest().getPFCPUFDest()));
						icmsufdest.setAliquotaInterna(Util.StringToDouble(itemDB.getImposto().getIcmsufdest().getPICMSUFDest()));
						icmsufdest.setAliquotaInterestadual(Util.StringToDouble(itemDB.getImposto().getIcmsufdest().getPICMSInter()));
						icmsufdest.setPercentualProvisorio(Util.StringToDouble(itemDB.getImposto().getIcmsufdest().getPICMSInterPart()));
						icmsufdest.setValorICMSFCP(Util.StringToDouble(itemDB.getImposto().getIcmsufdest().getVFCPUFDest()));
						icmsufdest.setValorICMSDest(Util.StringToDouble(itemDB.getImposto().getIcmsufdest().getVICMSUFDest()));
						icmsufdest.setValorICMSRem(Util.StringToDouble(itemDB.getImposto().getIcmsufdest().getVICMSUFRemet()));

						item.setIcmsufdestino(icmsufdest);
					}
					// Fim parser do ICMSUFDEST

					// Início parser ISSQN
					if (itemDB.getImposto().getISSQN() != null) {
						Issqn issqn = new Issqn();
						// vBC, vAliq, vISSQN, cMunFG, cListServ, indISS and indIncentivo are
						// required once ISSQN exists.
						issqn.setValorBC(Util.StringToDouble(itemDB.getImposto().getISSQN().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
						issqn.setAliquota(Util.StringToDouble(itemDB.getImposto().getISSQN().getVAliq()));
						issqn.setValor(Util.StringToDouble(itemDB.getImposto().getISSQN().getVISSQN().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
						issqn.setNrIbgeMunicipioFG(Util.StringToInteger(itemDB.getImposto().getISSQN().getCMunFG()));
						issqn.setCodigoListaServicos(itemDB.getImposto().getISSQN().getCListServ());
						if (itemDB.getImposto().getISSQN().getVDeducao() != null) {
							issqn.setValorDeducao(Util.StringToDouble(itemDB.getImposto().getISSQN().getVDeducao().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
						}
						if (itemDB.getImposto().getISSQN().getVOutro() != null) {
							issqn.setValorOutras(Util.StringToDouble(itemDB.getImposto().getISSQN().getVOutro().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
						}
						if (itemDB.getImposto().getISSQN().getVDescIncond() != null) {
							issqn.setValorDescIncondicionado(Util.StringToDouble(itemDB.getImposto().getISSQN().getVDescIncond().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
						}
						if (itemDB.getImposto().getISSQN().getVDescCond() != null) {
							issqn.setValorDescCondicionado(Util.StringToDouble(itemDB.getImposto().getISSQN().getVDescCond().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
						}
						if (itemDB.getImposto().getISSQN().getVISSRet() != null) {
							issqn.setValorISSRetido(Util.StringToDouble(itemDB.getImposto().getISSQN().getVISSRet().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
						}
						issqn.setTipoISS(Util.valueToIndicadorISS(itemDB.getImposto().getISSQN().getIndISS()));
						if (itemDB.getImposto().getISSQN().getCServico() != null) {
							issqn.setCodigoServico(itemDB.getImposto().getISSQN().getCServico());
						}
						if (itemDB.getImposto().getISSQN().getCMun() != null) {
							issqn.setCodigoMuncipio(itemDB.getImposto().getISSQN().getCMun());
						}
						if (itemDB.getImposto().getISSQN().getCPais() != null) {
							issqn.setCodigoPais(itemDB.getImposto().getISSQN().getCPais());
						}
						if (itemDB.getImposto().getISSQN().getNProcesso() != null) {
							issqn.setNrProcesso(itemDB.getImposto().getISSQN().getNProcesso());
						}
						issqn.setIncentivoFiscal(Util.valueToIncentivoFiscal(itemDB.getImposto().getISSQN().getIndIncentivo()));

						item.setIssqn(issqn);
					}
					// Fim de parser ISSQN

					// Inicio parse do objeto impostoDevol
					if (itemDB.getImpostoDevol() != null) {
						Devolucao devolucao = new Devolucao();
						// pDevol goes through the two-decimal conversion after its point is
						// removed.
						devolucao.setPercentualMercadoria(Util.StringToDouble(itemDB.getImpostoDevol().getPDevol().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
						if (itemDB.getImpostoDevol().getIPI() != null) {
							devolucao.setValorIPI(Util.StringToDouble(itemDB.getImpostoDevol().getIPI().getVIPIDevol().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
						}

						item.setInfoDevolucao(devolucao);
					}
					// Fim parse do objeto impostoDevol

					// Inicio ICMS
					if (itemDB.getImposto().getICMS() != null && itemDB.getImposto().getICMS().getICMSPart() != null) {
						// The sharing group replaces any ICMS set in the block above because it is
						// assigned later.
						TNFe.InfNFe.Det.Imposto.ICMS.ICMSPart icmsPart = itemDB.getImposto().getICMS().getICMSPart();

						IcmsPartilha icmsPartilha = new IcmsPartilha();
						icmsPartilha.setOrigemMercadoria(Util.valueToOrigemMercadoria(icmsPart.getOrig()));
						icmsPartilha.setSituacaoTributaria(Util.valueToSituacaoTribIcmsPartilha(icmsPart.getCST()));
						icmsPartilha.setModalidadeBC(Util.valueToModalidadeBCICMS(icmsPart.getModBC()));
						// These values have their point removed, like the other ICMS groups.
						icmsPartilha.setBaseCalculo(Util.StringToDouble(icmsPart.getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
						if (icmsPart.getPRedBC() != null) {
							icmsPartilha.setPercentualReducaoBC(Util.StringToDouble(icmsPart.getPRedBC()));
						}
						icmsPartilha.setAliquota(Util.StringToDouble(icmsPart.getPICMS()));
						icmsPartilha.setValor(Util.StringToDouble(icmsPart.getVICMS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
						icmsPartilha.setModalidadeBCST(Util.valueToModalidadeBCICMSST(icmsPart.getModBCST()));
						if (icmsPart.getPMVAST() != null) {
							icmsPartilha.setPercentualMargem(Util.StringToDouble(icmsPart.getPMVAST()));
						}
						if (icmsPart.getPRedBCST() != null) {
							icmsPartilha.setPercentualReducaoBCST(Util.StringToDouble(icmsPart.getPRedBCST()));
						}
						icmsPartilha.setValorBCST(Util.StringToDouble(icmsPart.getVBCST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
						icmsPartilha.setAliquotaST(Util.StringToDouble(icmsPart.getPICMSST()));
						icmsPartilha.setValorST(Util.StringToDouble(icmsPart.getVICMSST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
						icmsPartilha.setValorPercentualBC(Util.StringToDouble(icmsPart.getPBCOp()));
						icmsPartilha.setSiglaUfDevido(icmsPart.getUFST().value());
						icmsPartilha.setBaseCalculoFCPST(Util.StringToDouble(icmsPart.getVbcfcpst() == null ? null : icmsPart.getVbcfcpst().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
						icmsPartilha.setAliquotaFCPST(Util.StringToDouble(icmsPart.getPfcpst() == null ? null : icmsPart.getPfcpst().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
						icmsPartilha.setValorFCPST(Util.StringToDouble(icmsPart.getVfcpst() == null ? null : icmsPart.getVfcpst().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

						item.setIcms(icmsPartilha);
					}

					// ICMSST is assigned after ICMSPart and so wins over it. The SN groups below
					// win over both.
					if (itemDB.getImposto().getICMS() != null && itemDB.getImposto().getICMS().getICMSST() != null) {
						TNFe.InfNFe.Det.Imposto.ICMS.ICMSST icmsSt = itemDB.getImposto().getICMS().getICMSST();

						Icmsst icmsst = new Icmsst();
						icmsst.setOrigemMercadoria(Util.valueToOrigemMercadoria(icmsSt.getOrig()));
						icmsst.setValorBCSTRetido(Util.StringToDouble(icmsSt.getVBCSTRet().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
						icmsst.setValorSTRetido(Util.StringToDouble(icmsSt.getVICMSSTRet().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
						icmsst.setValorBCST(Util.StringToDouble(icmsSt.getVBCSTDest().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
						icmsst.setValorST(Util.StringToDouble(icmsSt.getVICMSSTDest().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
						if (icmsSt.getPST() != null) {
						    icmsst.setAliquotaConsumidorFinalST(Util.StringToDouble(icmsSt.getPST()));
                        }
						icmsst.setValorIcmsSubstituto(Util.StringToDouble(icmsSt.getVICMSSubstituto().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

						if (icmsSt.getVBCFCPSTRet() != null && !icmsSt.getVBCFCPSTRet().trim().isEmpty()) {
						    icmsst.setValorBaseFCPSTRetido(Util.StringToDouble(icmsSt.getVBCFCPSTRet().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        }
						if (icmsSt.getPFCPSTRet() != null && !icmsSt.getPFCPSTRet().trim().isEmpty()) {
						    icmsst.setPercentualFCPSTRetido(Util.StringToDouble(icmsSt.getPFCPSTRet().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                        }
						if (icmsSt.getVFCPSTRet() != null && !icmsSt.getVFCPSTRet().trim().isEmpty()) {
						    icmsst.setValorFCPSTRetido(Util.StringToDouble(icmsSt.getVFCPSTRet().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        }
						if (icmsSt.getPRedBCEfet() != null && !icmsSt.getPRedBCEfet().trim().isEmpty()) {
						    icmsst.setPercentualReducaoBCEfetiva(Util.StringToDouble(icmsSt.getPRedBCEfet().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                        }
						if (icmsSt.getVBCEfet() != null && !icmsSt.getVBCEfet().trim().isEmpty()) {
                            icmsst.setValorBCSTEfetiva(Util.StringToDouble(icmsSt.getVBCEfet().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        }
						if (icmsSt.getPICMSEfet() != null && !icmsSt.getPICMSEfet().trim().isEmpty()) {
                            icmsst.setAliquotaSTEfetiva(Util.StringToDouble(icmsSt.getPICMSEfet().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                        }
						if (icmsSt.getVICMSEfet() != null && !icmsSt.getVICMSEfet().trim().isEmpty()) {
                            icmsst.setValorICMSEfetivo(Util.StringToDouble(icmsSt.getVICMSEfet().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        }
						// Only CST 41 and 60 are mapped. Other codes leave the situation unset.
						if ("41".equals(icmsSt.getCST())) {
                            icmsst.setSituacaoTributaria(SituacaoTributariaICMSST.ST_41);
                        } else if ("60".equals(icmsSt.getCST())) {
                            icmsst.setSituacaoTributaria(SituacaoTributariaICMSST.ST_60);
                        }

						item.setIcms(icmsst);
					}
					// Fim ICMS

					// Inicio parser do ICMSSN101
					if (itemDB.getImposto().getICMS() != null && itemDB.getImposto().getICMS().getICMSSN101() != null) {
						// The SN groups are checked in the order 101, 102, 201, 202, 500, 900. The
						// last one present sets the item's ICMS.
						TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN101 xmlIcmssn101 = itemDB.getImposto().getICMS().getICMSSN101();
						Icmssn101 icmssn101 = new Icmssn101();
						icmssn101.setOrigemMercadoria(Util.valueToOrigemMercadoria(xmlIcmssn101.getOrig()));
						icmssn101.setPercentualAliquota(Util.StringToDouble(xmlIcmssn101.getPCredSN()));
						icmssn101.setValorCreditoICMS(Util.StringToDouble(xmlIcmssn101.getVCredICMSSN().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

						item.setIcms(icmssn101);
					}
					// Fim parse ICMSSN101

					// Inicio parser ICMSSN102
					if (itemDB.getImposto().getICMS() != null && itemDB.getImposto().getICMS().getICMSSN102() != null) {
						TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN102 xmlIcmssn102 = itemDB.getImposto().getICMS().getICMSSN102();
                        // The ICMSSN102 group carries CSOSN 102, 103, 300 or 400, and the class
                        // follows the code. Any other code leaves the item's ICMS unchanged.
                        if (xmlIcmssn102.getCSOSN().equals("102")) {
							Icmssn102 icmssn102 = new Icmssn102();
							icmssn102.setOrigemMercadoria(Util.valueToOrigemMercadoria(xmlIcmssn102.getOrig()));

							item.setIcms(icmssn102);
						}
						if (xmlIcmssn102.getCSOSN().equals("103")) {
                            Icmssn103 icmssn103 = new Icmssn103();
                            icmssn103.setOrigemMercadoria(Util.valueToOrigemMercadoria(xmlIcmssn102.getOrig()));

                            item.setIcms(icmssn103);
                        }
						if (xmlIcmssn102.getCSOSN().equals("300")) {
                            Icmssn300 icmssn300 = new Icmssn300();
                            icmssn300.setOrigemMercadoria(Util.valueToOrigemMercadoria(xmlIcmssn102.getOrig()));

                            item.setIcms(icmssn300);
                        }
						if (xmlIcmssn102.getCSOSN().equals("400")) {
                            Icmssn400 icmssn400 = new Icmssn400();
                            icmssn400.setOrigemMercadoria(Util.valueToOrigemMercadoria(xmlIcmssn102.getOrig()));

                            item.setIcms(icmssn400);
                        }
					}
					// Fim de parser ICMSSN102

					// Inicio de parse do ICMSSN201
					if (itemDB.getImposto().getICMS() != null && itemDB.getImposto().getICMS().getICMSSN201() != null) {
						TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN201 xmlIcmssn201 = itemDB.getImposto().getICMS().getICMSSN201();
						Icmssn201 icmssn201 = new Icmssn201();
						icmssn201.setOrigemMercadoria(Util.valueToOrigemMercadoria(xmlIcmssn201.getOrig()));
						icmssn201.setModalidadeBCST(Util.valueToModalidadeBCICMSST(xmlIcmssn201.getModBCST()));
						if (xmlIcmssn201.getPMVAST() != null) {
							icmssn201.setPercentualMargem(Util.StringToDouble(xmlIcmssn201.getPMVAST()));
						}
						if (xmlIcmssn201.getPRedBCST() != null) {
							icmssn201.setPercentualReducaoBCST(Util.StringToDouble(xmlIcmssn201.getPRedBCST()));
						}
						icmssn201.setValorBCST(Util.StringToDouble(xmlIcmssn201.getVBCST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
						icmssn201.setAliquota(Util.StringToDouble(xmlIcmssn201.getPICMSST()));
						icmssn201.setValorST(Util.StringToDouble(xmlIcmssn201.getVICMSST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
						icmssn201.setPercentualAliquota(Util.StringToDouble(xmlIcmssn201.getPCredSN()));
						icmssn201.setValorCreditoICMS(Util.StringToDouble(xmlIcmssn201.getVCredICMSSN().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
						if (xmlIcmssn201.getVBCFCPST() != null) {
							icmssn201.setValorBaseFCPST(Util.StringToDouble(xmlIcmssn201.getVBCFCPST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
						}
						if (xmlIcmssn201.getPFCPST() != null) {
							icmssn201.setPercentualFCPST(Util.StringToDouble(xmlIcmssn201.getPFCPST().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
						}
						if (xmlIcmssn201.getVFCPST() != null) {
							icmssn201.setValorFCPST(Util.StringToDouble(xmlIcmssn201.getVFCPST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
						}

						item.setIcms(icmssn201);
					}
					// Fim de parse do ICMSSN201

					// Inicio parse do ICMSSN202 e ICMSSN203
					if (itemDB.getImposto().getICMS() != null && itemDB.getImposto().getICMS().getICMSSN202() != null) {
						TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN202 xmlIcmssn202 = itemDB.getImposto().getICMS().getICMSSN202();

						// The ICMSSN202 group carries CSOSN 202 or 203. In 203, vBCST, pICMSST and
						// vICMSST are read without null checks.
						if (xmlIcmssn202.getCSOSN().equals("202")) {
                            Icmssn202 icmssn202 = new Icmssn202();
                            icmssn202.setOrigemMercadoria(Util.valueToOrigemMercadoria(xmlIcmssn202.getOrig()));
                            icmssn202.setModalidadeBCST(Util.valueToModalidadeBCICMSST(xmlIcmssn202.getModBCST()));
                            if (xmlIcmssn202.getPMVAST() != null) {
                                icmssn202.setPercentualMargem(Util.StringToDouble(xmlIcmssn202.getPMVAST()));
                            }
                            if (xmlIcmssn202.getPRedBCST() != null) {
                                icmssn202.setPercentualReducaoBCST(Util.StringToDouble(xmlIcmssn202.getPRedBCST()));
                            }
                            if (xmlIcmssn202.getVBCST() != null) {
                                icmssn202.setValorBCST(Util.StringToDouble(xmlIcmssn202.getVBCST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
                            if (xmlIcmssn202.getPICMSST() != null) {
                                icmssn202.setAliquotaST(Util.StringToDouble(xmlIcmssn202.getPICMSST()));
                            }
                            if (xmlIcmssn202.getVICMSST() != null) {
                                icmssn202.setValorST(Util.StringToDouble(xmlIcmssn202.getVICMSST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
                            if (xmlIcmssn202.getVBCFCPST() != null) {
                                icmssn202.setValorBaseFCPST(Util.StringToDouble(xmlIcmssn202.getVBCFCPST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
                            if (xmlIcmssn202.getPFCPST() != null) {
                                icmssn202.setPercentualFCPST(Util.StringToDouble(xmlIcmssn202.getPFCPST().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                            }
                            if (xmlIcmssn202.getVFCPST() != null) {
                                icmssn202.setValorFCPST(Util.StringToDouble(xmlIcmssn202.getVFCPST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }

                            item.setIcms(icmssn202);
                        }

						if (xmlIcmssn202.getCSOSN().equals("203")) {
                            Icmssn203 icmssn203 = new Icmssn203();
                            icmssn203.setOrigemMercadoria(Util.valueToOrigemMercadoria(xmlIcmssn202.getOrig()));
                            icmssn203.setModalidadeBCST(Util.valueToModalidadeBCICMSST(xmlIcmssn202.getModBCST()));
                            if (xmlIcmssn202.getPMVAST() != null) {
                                // As in CSOSN 202, the percentages are read with single-argument
                                // StringToDouble.
                                icmssn203.setPercentualMargem(Util.StringToDouble(xmlIcmssn202.getPMVAST()));
                            }
                            if (xmlIcmssn202.getPRedBCST() != null) {
                                icmssn203.setPercentualReducaoBCST(Util.StringToDouble(xmlIcmssn202.getPRedBCST()));
                            }
                            icmssn203.setValorBCST(Util.StringToDouble(xmlIcmssn202.getVBCST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            icmssn203.setAliquotaST(Util.StringToDouble(xmlIcmssn202.getPICMSST()));
                            icmssn203.setValorST(Util.StringToDouble(xmlIcmssn202.getVICMSST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            if (xmlIcmssn202.getVBCFCPST() != null) {
                                icmssn203.setValorBaseFCPST(Util.StringToDouble(xmlIcmssn202.getVBCFCPST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
                            if (xmlIcmssn202.getPFCPST() != null) {
                                icmssn203.setPercentualFCPST(Util.StringToDouble(xmlIcmssn202.getPFCPST().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                            }
                            if ( xmlIcmssn202.getVFCPST() != null) {
                                icmssn203.setValorFCPST(Util.StringToDouble(xmlIcmssn202.getVFCPST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }

                            item.setIcms(icmssn203);
                        }
					}
					// Fim parse do ICMSSN202 e ICMSSN203

					// Inicio parse do ICMSSN500
					if (itemDB.getImposto().getICMS() != null && itemDB.getImposto().getICMS().getICMSSN500() != null) {
						TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN500 xmlIcmssn500 = itemDB.getImposto().getICMS().getICMSSN500();
						Icmssn500 icmssn500 = new Icmssn500();
						icmssn500.setOrigemMercadoria(Util.valueToOrigemMercadoria(xmlIcmssn500.getOrig()));
						if (xmlIcmssn500.getVBCSTRet() != null) {
							icmssn500.setValorBCRetST(Util.StringToDouble(xmlIcmssn500.getVBCSTRet().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
						}
						if (xmlIcmssn500.getVICMSSTRet() != null) {
							icmssn500.setValorRetST(Util.StringToDouble(xmlIcmssn500.getVICMSSTRet().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
						}
						if (xmlIcmssn500.getPST() != null) {
							icmssn500.setAliquotaConsumidorFinalST(Util.StringToDouble(xmlIcmssn500.getPST().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
						}
						if (xmlIcmssn500.getVBCFCPSTRet() != null) {
							icmssn500.setValorBaseFCPSTRetido(Util.StringToDouble(xmlIcmssn500.getVBCFCPSTRet().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
						}
						if (xmlIcmssn500.getPFCPSTRet() != null) {
							icmssn500.setPercentualFCPSTRetido(Util.StringToDouble(xmlIcmssn500.getPFCPSTRet().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
						}
						if (xmlIcmssn500.getVFCPSTRet() != null) {
							icmssn500.setValorFCPSTRetido(Util.StringToDouble(xmlIcmssn500.getVFCPSTRet().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
						}

						if (xmlIcmssn500.getVICMSSubstituto() != null && !xmlIcmssn500.getVICMSSubstituto().trim().isEmpty()) {
						    icmssn500.setValorIcmsSubstituto(Util.StringToDouble(xmlIcmssn500.getVICMSSubstituto().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        }
						if (xmlIcmssn500.getPRedBCEfet() != null && !xmlIcmssn500.getPRedBCEfet().trim().isEmpty()) {
							icmssn500.setPercentualReducaoBCEfetiva(Util.StringToDouble(xmlIcmssn500.getPRedBCEfet().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                        }
						if (xmlIcmssn500.getVBCEfet() != null && !xmlIcmssn500.getVBCEfet().trim().isEmpty()) {
							icmssn500.setValorBCSTEfetiva(Util.StringToDouble(xmlIcmssn500.getVBCEfet().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        }
						if (xmlIcmssn500.getPICMSEfet() != null && !xmlIcmssn500.getPICMSEfet().trim().isEmpty()) {
							icmssn500.setAliquotaSTEfetiva(Util.StringToDouble(xmlIcmssn500.getPICMSEfet().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                        }
						if (xmlIcmssn500.getVICMSEfet() != null && !xmlIcmssn500.getVICMSEfet().trim().isEmpty()) {
                            icmssn500.setValorICMSEfetivo(Util.StringToDouble(xmlIcmssn500.getVICMSEfet().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        }

						item.setIcms(icmssn500);
					}
					// Fim de parse do ICMSSN500

					// Inicio parse do ICMSSN900
					if (itemDB.getImposto().getICMS() != null && itemDB.getImposto().getICMS().getICMSSN900() != null) {
						TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN900 xmlIcmssn900 = itemDB.getImposto().getICMS().getICMSSN900();
						Icmssn900 icmssn900 = new Icmssn900();
						icmssn900.setOrigemMercadoria(Util.valueToOrigemMercadoria(xmlIcmssn900.getOrig()));
						if (xmlIcmssn900.getModBC() != null) {
							icmssn900.setModalidadeBC(Util.valueToModalidadeBCICMS(xmlIcmssn900.getModBC()));
						}
						if (xmlIcmssn900.getVBC() != null) {
							icmssn900.setBaseCalculo(Util.StringToDouble(xmlIcmssn900.getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
						}
						if (xmlIcmssn900.getPRedBC() != null) {
							icmssn900.setPercentualReducaoBC(Util.StringToDouble(xmlIcmssn900.getPRedBC()));
						}
						if (xmlIcmssn900.getPICMS() != null) {
							icmssn900.setAliquota(Util.StringToDouble(xmlIcmssn900.getPICMS()));
						}
						if (xmlIcmssn900.getVICMS() != null) {
							icmssn900.setValor(Util.StringToDouble(xmlIcmssn900.getVICMS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
						}
						if (xmlIcmssn900.getModBCST() != null) {
							icmssn900.setModalidadeBCST(Util.valueToModalidadeBCICMSST(xmlIcmssn900.getModBCST()));
						}
						if (xmlIcmssn900.getPMVAST() != null) {
							icmssn900.setPercentualMargem(Util.StringToDouble(xmlIcmssn900.getPMVAST()));
						}
						if (xmlIcmssn900.getPRedBCST() != null) {
							icmssn900.setPercentualReducaoBCST(Util.StringToDouble(xmlIcmssn900.getPRedBCST()));
						}
						if (xmlIcmssn900.getVBCST() != null) {
							icmssn900.setValorBCST(Util.StringToDouble(xmlIcmssn900.getVBCST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
						}
						if (xmlIcmssn900.getPICMSST() != null) {
							icmssn900.setAliquotaST(Util.StringToDouble(xmlIcmssn900.getPICMSST()));
						}
						if (xmlIcmssn900.getVICMSST() != null) {
							icmssn900.setValorST(Util.StringToDouble(xmlIcmssn900.getVICMSST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
						}
						if (xmlIcmssn900.getPCredSN() != null) {
							icmssn900.setPercentualAliquota(Util.StringToDouble(xmlIcmssn900.getPCredSN()));
						}
						if (xmlIcmssn900.getVCredICMSSN() != null) {
							icmssn900.setValorCredito(Util.StringToDouble(xmlIcmssn900.getVCredICMSSN().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
						}
						if (xmlIcmssn900.getVBCFCPST() != null) {
							icmssn900.setValorBaseFCPST(Util.StringToDouble(xmlIcmssn900.getVBCFCPST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
						}
						if (xmlIcmssn900.getPFCPST() != null) {
							icmssn900.setPercentualFCPST(Util.StringToDouble(xmlIcmssn900.getPFCPST().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
						}
						if (xmlIcmssn900.getVFCPST() != null) {
							icmssn900.setValorFCPST(Util.StringToDouble(xmlIcmssn900.getVFCPST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
						}

						item.setIcms(icmssn900);
					}
					// Fim parse do ICMSSN900

					if (itemDB.getImposto().getIBSCBS() != null) {
					    Tributos tributos = new Tributos();
						// The IBS/CBS CST goes through the generic enum lookup. cClassTrib is
						// copied as text.
						tributos.setSituacaoTributaria((SituacaoTributariaIBSCBS) br.com.alnevan.util.Util.valueToEnum(SituacaoTributariaIBSCBS.class, itemDB.getImposto().getIBSCBS().getCST()));
						tributos.setClassificacaoTributaria(itemDB.getImposto().getIBSCBS().getCClassTrib());
                        if (itemDB.getImposto().getIBSCBS().getIndDoacao() != null) {
                            tributos.setDoacao(itemDB.getImposto().getIBSCBS().getIndDoacao());
                        }

                        if (itemDB.getImposto().getIBSCBS().getGIBSCBS() != null) {
                            TCIBS ibsCbs = itemDB.getImposto().getIBSCBS().getGIBSCBS();

                            IBSCBS i = new IBSCBS();
                            // vBC is required once gIBSCBS exists.
                            i.setBaseCalculo(Util.StringToDouble(ibsCbs.getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

                            if (ibsCbs.getGIBSUF() != null) {
                                IBSCBS.IBS uf = new IBSCBS.IBS();
                                // Rates and reduction percentages are stored as given. Values and
                                // deferral percentages go through the two-decimal conversion.
                                uf.setAliquota(ibsCbs.getGIBSUF().getPIBSUF());
                                if (ibsCbs.getGIBSUF().getGDif() != null) {
                                    uf.setPercentualDiferimento(Util.StringToDouble(ibsCbs.getGIBSUF().getGDif().getPDif().replace(".",""), Util.ST_FMT_DOIS_DECIMAIS));
                                    uf.setValorDiferimento(Util.StringToDouble(ibsCbs.getGIBSUF().getGDif().getVDif().replace(".",""), Util.ST_FMT_DOIS_DECIMAIS));
                                }
                                if (ibsCbs.getGIBSUF().getGDevTrib() != null) {
                                    uf.setDevolucao(Util.StringToDouble(ibsCbs.getGIBSUF().getGDevTrib().getVDevTrib().replace(".",""), Util.ST_FMT_DOIS_DECIMAIS));
                                }
                                if (ibsCbs.getGIBSUF().getGRed() != null) {
                                    uf.setPercentualReducao(ibsCbs.getGIBSUF().getGRed().getPRedAliq());
                                    uf.setAliquotaEfetiva(ibsCbs.getGIBSUF().getGRed().getPAliqEfet());
                                }
                                uf.setValor(Util.StringToDouble(ibsCbs.getGIBSUF().getVIBSUF().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

                                i.setUf(uf);
                            }

                            if (ibsCbs.getGIBSMun() != null) {
                                IBSCBS.IBS mun = new IBSCBS.IBS();
                                mun.setAliquota(ibsCbs.getGIBSMun().getPIBSMun());
                                if (ibsCbs.getGIBSMun().getGDif() != null) {
                                    mun.setPercentualDiferimento(Util.StringToDouble(ibsCbs.getGIBSMun().getGDif().getPDif().replace(".",""), Util.ST_FMT_DOIS_DECIMAIS));
                                    mun.setValorDiferimento(Util.StringToDouble(ibsCbs.getGIBSMun().getGDif().getVDif().replace(".",""), Util.ST_FMT_DOIS_DECIMAIS));
                                }
                                if (ibsCbs.getGIBSMun().getGDevTrib() != null) {
                                    mun.setDevolucao(Util.StringToDouble(ibsCbs.getGIBSMun().getGDevTrib().getVDevTrib().replace(".",""), Util.ST_FMT_DOIS_DECIMAIS));
                                }
                                if (ibsCbs.getGIBSMun().getGRed() != null) {
                                    mun.setPercentualReducao(ibsCbs.getGIBSMun().getGRed().getPRedAliq());
                                    mun.setAliquotaEfetiva(ibsCbs.getGIBSMun().getGRed().getPAliqEfet());
                                }
                                mun.setValor(Util.StringToDouble(ibsCbs.getGIBSMun().getVIBSMun().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

                                i.setMunicipal(mun);
                            }

                            // The total IBS value is read only when both the UF and the municipal
                            // groups exist.
                            if (ibsCbs.getGIBSUF() != null && ibsCbs.getGIBSMun() != null) {
                                i.setValorTotalIbs(Util.StringToDouble(ibsCbs.getVIBS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }

                            if (ibsCbs.getGCBS() != null) {
                                IBSCBS.CBS cbs = new IBSCBS.CBS();
                                cbs.setAliquota(ibsCbs.getGCBS().getPCBS());
                                if (ibsCbs.getGCBS().getGDif() != null) {
                                    cbs.setPercentualDiferimento(Util.StringToDouble(ibsCbs.getGCBS().getGDif().getPDif().replace(".",""), Util.ST_FMT_DOIS_DECIMAIS));
                                    cbs.setValorDiferimento(Util.StringToDouble(ibsCbs.getGCBS().getGDif().getVDif().replace(".",""), Util.ST_FMT_DOIS_DECIMAIS));
                                }
                                if (ibsCbs.getGCBS().getGDevTrib() != null) {
                                    cbs.setDevolucao(Util.StringToDouble(ibsCbs.getGCBS().getGDevTrib().getVDevTrib().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                }
                                if (ibsCbs.getGCBS().getGRed() != null) {
                                    cbs.setPercentualReducao(ibsCbs.getGCBS().getGRed().getPRedAliq());
                                    cbs.setAliquotaEfetiva(ibsCbs.getGCBS().getGRed().getPAliqEfet());
                                }
                                cbs.setValor(Util.StringToDouble(ibsCbs.getGCBS().getVCBS().replace(".",""), Util.ST_FMT_DOIS_DECIMAIS));

                                i.setFederal(cbs);
                            }

                            // Regular taxation and the government purchase part are built by
                            // helpers inherited from ParseXMLFactory, which receive the possibly
                            // null group.
                            i.setTributacaoRegular(comporTributacaoRegular(ibsCbs.getGTribRegular()));
                            i.setCompraGovernamental(comporCompraGovIBSCBS(ibsCbs.getGTribCompraGov()));

                            tributos.setIbsCbs(i);
                        }

                        if (itemDB.getImposto().getIBSCBS().getGIBSCBSMono() != null) {
                            // The monophase group is not converted. An item carrying it ends the
                            // whole parse with this ParseException.
                            throw new ParseException("Erro ao tentar fazer o parse do imposto monofásico");
                        }

                        if (itemDB.getImposto().getIBSCBS().getGTransfCred() != null) {
                            Tributos.TransferenciaCredito transferencia = new Tributos.TransferenciaCredito();
                            transferencia.setValorIbs(Util.StringToDouble(itemDB.getImposto().getIBSCBS().getGTransfCred().getVIBS().replace(".",""), Util.ST_FMT_DOIS_DECIMAIS));
                            transferencia.setValorCbs(Util.StringToDouble(itemDB.getImposto().getIBSCBS().getGTransfCred().getVCBS().replace(".",""), Util.ST_FMT_DOIS_DECIMAIS));

                            tributos.setTransferencia(transferencia);
                        }

                        // Adjustment, credit reversal and presumed credit are built by inherited
                        // helpers, which receive the possibly null group.
                        tributos.setAjusteCompetencia(comporAjuste(itemDB.getImposto().getIBSCBS().getGAjusteCompet()));
                        tributos.setEstornoCredito(comporEstorno(itemDB.getImposto().getIBSCBS().getGEstornoCred()));
                        tributos.setCreditoPresumido(comporCreditoPresumido(itemDB.getImposto().getIBSCBS().getGCredPresOper()));

                        if (itemDB.getImposto().getIBSCBS().getGCredPresIBSZFM() != null) {
                            Tributos.CreditoPresumidoZFM creditoPresumidoZFM = new Tributos.CreditoPresumidoZFM();
                            creditoPresumidoZFM.setAno(String.valueOf(itemDB.getImposto().getIBSCBS().getGCredPresIBSZFM().getCompetApur().getYear()));
                            // The month is zero-padded to two digits. For example, 3 becomes "03".
                            creditoPresumidoZFM.setMes(String.format("%02d", itemDB.getImposto().getIBSCBS().getGCredPresIBSZFM().getCompetApur().getMonth()));
                            creditoPresumidoZFM.setTipo((TipoCreditoPresumido) br.com.alnevan.util.Util.valueToEnum(TipoCreditoPresumido.class, itemDB.getImposto().getIBSCBS().getGCredPresIBSZFM().getTpCredPresIBSZFM()));
                            creditoPresumidoZFM.setValor(Util.StringToDouble(itemDB.getImposto().getIBSCBS().getGCredPresIBSZFM().getVCredPresIBSZFM().replace(".",""), Util.ST_FMT_DOIS_DECIMAIS));
                            tributos.setCreditoPresumidoZFM(creditoPresumidoZFM);
                        }

                        item.setTributos(tributos);
                    }

                    if (itemDB.getImposto().getIs() != null) {
					    ImpostoSeletivo impostoSeletivo = new ImpostoSeletivo();
					    // The IS CST is looked up in the same enum as the IBS/CBS CST.
					    impostoSeletivo.setSituacaoTributaria((SituacaoTributariaIBSCBS) br.com.alnevan.util.Util.valueToEnum(SituacaoTributariaIBSCBS.class, itemDB.getImposto().getIs().getCSTIS()));
                        impostoSeletivo.setClassificacaoTributaria(itemDB.getImposto().getIs().getCClassTribIS());
                        impostoSeletivo.setBaseCalculo(Util.StringToDouble(itemDB.getImposto().getIs().getVBCIS().replace(".",""), Util.ST_FMT_DOIS_DECIMAIS));
                        impostoSeletivo.setAliquota(itemDB.getImposto().getIs().getPIS());
                        impostoSeletivo.setAliquotaPorValor(itemDB.getImposto().getIs().getPISEspec());
                        impostoSeletivo.setUnidadeTributavel(itemDB.getImposto().getIs().getUTrib());
                        // The taxable quantity uses four decimals. The base and the value use two.
                        impostoSeletivo.setQuantidadeTributavel(Util.StringToDouble(itemDB.getImposto().getIs().getQTrib().replace(".",""), Util.ST_FMT_QUATRO_DECIMAIS));
                        impostoSeletivo.setValor(Util.StringToDouble(itemDB.getImposto().getIs().getVIS().replace(".",""), Util.ST_FMT_DOIS_DECIMAIS));

                        item.setImpostoSeletivo(impostoSeletivo);
                    }

                    item.setObservacao(itemDB.getInfAdProd());
					if (itemDB.getObsItem() != null) {
                        // Item notes keep document order: all contributor notes first, then all
                        // tax-authority notes.
                        itemDB.getObsItem().getObsCont().forEach(o1 -> {
                            Info info1 = new InfoContribuinte();
                            info1.setCampo(o1.getXCampo());
                            info1.setDescricao(o1.getXTexto());

                            item.getInfo().add(info1);
                        });
                        itemDB.getObsItem().getObsFisco().forEach(o1 -> {
                            Info info1 = new InfoFisco();
                            info1.setCampo(o1.getXCampo());
                            info1.setDescricao(o1.getXTexto());

                            item.getInfo().add(info1);
                        });
                    }

					if (itemDB.getProd().getVeicProd() != null) {
						Veiculo veiculo = new Veiculo();
						veiculo.setTipoOperacao(Util.valueToTipoOperacaoXMLSEFAZ(itemDB.getProd().getVeicProd().getTpOp()));
						veiculo.setChassi(itemDB.getProd().getVeicProd().getChassi());
						veiculo.setCor(itemDB.getProd().getVeicProd().getCCor());
						veiculo.setDescricaoCor(itemDB.getProd().getVeicProd().getXCor());
						veiculo.setPotencia(itemDB.getProd().getVeicProd().getPot());
						veiculo.setCm3(itemDB.getProd().getVeicProd().getCilin());
						veiculo.setPesoLiquido(itemDB.getProd().getVeicProd().getPesoL());
						veiculo.setPesoBruto(itemDB.getProd().getVeicProd().getPesoB());
						veiculo.setSerie(itemDB.getProd().getVeicProd().getNSerie());
						veiculo.setTipoCombustivel(itemDB.getProd().getVeicProd().getTpComb());
						veiculo.setNumeroMotor(itemDB.getProd().getVeicProd().getNMotor());
						veiculo.setCmkg(itemDB.getProd().getVeicProd().getCMT());
						veiculo.setDistanciaEixo(itemDB.getProd().getVeicProd().getDist());
						veiculo.setAnoModeloFabricacao(Util.StringToShort(itemDB.getProd().getVeicProd().getAnoMod()));
						veiculo.setAnoFabricacao(Util.StringToShort(itemDB.getProd().getVeicProd().getAnoFab()));
						veiculo.setTipoPintura(itemDB.getProd().getVeicProd().getTpPint());
						// An empty tpVeic or espVeic leaves the field unset. A null one throws.
						if (!itemDB.getProd().getVeicProd().getTpVeic().equals("")) {
							veiculo.setTipoVeiculo(Util.StringToInteger(itemDB.getProd().getVeicProd().getTpVeic()));
						}
						if (!itemDB.getProd().getVeicProd().getEspVeic().equals("")) {
							veiculo.setEspecie(Util.StringToShort(itemDB.getProd().getVeicProd().getEspVeic()));
						}
						veiculo.setVin(Util.valueToVinVeiculo(itemDB.getProd().getVeicProd().getVIN()));
						veiculo.setCondicaoVeiculo(Util.valueToCondicaoVeiculoXMLSEFAZ(itemDB.getProd().getVeicProd().getCondVeic()));
						veiculo.setModelo(itemDB.getProd().getVeicProd().getCMod());
						veiculo.setNrCor(itemDB.getProd().getVeicProd().getCCorDENATRAN());
						veiculo.setCapacidadeLotacao(itemDB.getProd().getVeicProd().getLota());
						veiculo.setTipoRestricao(Util.valueToTipoRestricao(itemDB.getProd().getVeicProd().getTpRest()));

						item.setVeiculo(veiculo);
					}

					if (itemDB.getProd().getComb() != null) {
						TNFe.InfNFe.Det.Prod.Comb combDB = itemDB.getProd().getComb();

						Combustivel combustivel = new Combustivel();
						combustivel.setNrProdAnp(combDB.getCProdANP());
						combustivel.setDescricaoAnp(combDB.getDescANP());
						if (combDB.getPGLP() != null) {
							combustivel.setPercentualGasGlp(Util.StringToDouble(combDB.getPGLP().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
						}
						if (combDB.getPGNn() != null) {
							combustivel.setPercentualGasNaturalNacional(Util.StringToDouble(combDB.getPGNn().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
						}
						if (combDB.getPGNi() != null) {
							combustivel.setPercentualGasNaturalImportado(Util.StringToDouble(combDB.getPGNi().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
						}
						if (combDB.getVPart() != null) {
							combustivel.setValorPartida(Util.StringToDouble(combDB.getVPart().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
						}
						combustivel.setNrCodif(combDB.getCODIF());
						if (combDB.getQTemp() != null) {
							combustivel.setQtCombTemp(Util.StringToDouble(combDB.getQTemp().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
						}
						// The consumption UF uses the enum name(), while DI UFs use value().
						combustivel.setUfCon(combDB.getUFCons().name());
						if (combDB.getCIDE() != null) {
							combustivel.setValorBcCide(Util.StringToDouble(combDB.getCIDE().getQBCProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
							combustivel.setValorAliqCide(Util.StringToDouble(combDB.getCIDE().getVAliqProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
							combustivel.setValorCide(Util.StringToDouble(combDB.getCIDE().getVCIDE().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
						}
						if (combDB.getEncerrante() != null) {
							combustivel.setNrBico(combDB.getEncerrante().getNBico());
							// The pump number is optional, and blank is treated as missing.
							if (combDB.getEncerrante().getNBomba() != null && !combDB.getEncerrante().getNBomba().trim().isEmpty()) {
								combustivel.setNrBomba(combDB.getEncerrante().getNBomba());
							}
							combustivel.setNrTanque(combDB.getEncerrante().getNTanque());
							// Meter readings are parsed with three decimals.
							combustivel.setValorEncInicial(Util.StringToDouble(combDB.getEncerrante().getVEncIni().replace(".", ""), Util.ST_FMT_TRES_DECIMAIS));
							combustivel.setValorEncFinal(Util.StringToDouble(combDB.getEncerrante().getVEncFin().replace(".", ""), Util.ST_FMT_TRES_DECIMAIS));
						}

						item.setCombustivel(combustivel);
					}

					if (itemDB.getProd().getNRECOPI() != null) {
					    item.setNrRECOPI(itemDB.getProd().getNRECOPI());
                    }

					for (TNFe.InfNFe.Det.Prod.DI diDB : itemDB.getProd().getDI()) {
						Di di = new Di();
						di.setNrDocumento(diDB.getNDI());
						// dDI and dDesemb are required. Their XML calendars are converted to Date
						// values.
						di.setDataRegistro(diDB.getDDI().toGregorianCalendar().getTime());
						di.setLocalDesembaraco(diDB.getXLocDesemb());
						di.setUf(diDB.getUFDesemb().value());
						di.setDataDesembaraco(diDB.getDDesemb().toGregorianCalendar().getTime());
						di.setTipoVia(Util.valueToViaTransporte(diDB.getTpViaTransp()));
						if (diDB.getVAFRMM() != null && !diDB.getVAFRMM().isEmpty()) {
							di.setValorAFRMM(Util.StringToDouble(diDB.getVAFRMM().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
						}
						// Points are removed from tpIntermedio before mapping.
						di.setTipoIntermedio(Util.valueToTipoIntermedio(diDB.getTpIntermedio().replace(".", "")));
						// For the third party, CNPJ takes precedence over CPF.
						if (diDB.getCNPJ() != null) {
							di.setCnpjCpf(diDB.getCNPJ());
						} else if (diDB.getCPF() != null){
							di.setCnpjCpf(diDB.getCPF());
						}
						if (diDB.getUFTerceiro() != null) {
							di.setUfTerceiro(diDB.getUFTerceiro().value());
						}
						di.setCodigoExportador(diDB.getCExportador());

						for (TNFe.InfNFe.Det.Prod.DI.Adi adicaoDB : diDB.getAdi()) {
							Adicao adicao = new Adicao();
							adicao.setNrAdicao(Util.StringToShort(adicaoDB.getNAdicao()));
							adicao.setNrSeq(Util.StringToShort(adicaoDB.getNSeqAdic()));
							adicao.setFabricante(adicaoDB.getCFabricante());
							if (adicaoDB.getVDescDI() != null) {
								adicao.setValorDesconto(Util.StringToDouble(adicaoDB.getVDescDI().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
							}
							if (adicaoDB.getNDraw() != null) {
								adicao.setNrDraw(adicaoDB.getNDraw());
							}

							di.getAdicoes().add(adicao);
						}

						item.getDi().add(di);
					}

					for (TNFe.InfNFe.Det.Prod.DetExport exportacao : itemDB.getProd().getDetExport()) {
						InfoExportacao exp = new InfoExportacao();

						exp.setNrDraw(exportacao.getNDraw());
						if (exportacao.getExportInd() != null) {
							exp.setNrRE(exportacao.getExportInd().getNRE());
							exp.setChaveAcesso(exportacao.getExportInd().getChNFe());
							// qExport uses four decimals.
							exp.setQuantidade(Util.StringToDouble(exportacao.getExportInd().getQExport().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
						}

						item.getInfoExportacao().add(exp);
					}

					for (TNFe.InfNFe.Det.Prod.Rastro rastreabilidade : itemDB.getProd().getRastro()) {
						Rastreabilidade rastro = new Rastreabilidade();
						rastro.setNumeroLote(rastreabilidade.getNLote());
						// Lot quantity uses three decimals.
						rastro.setQuantidadeLote(Util.StringToDouble(rastreabilidade.getQLote().replace(".", ""), Util.ST_FMT_TRES_DECIMAIS));
						// The round trip through yyyyMMddHHmmss feeds StringToDateTime the text
						// form it parses.
						rastro.setDataFabricacao(Util.StringToDateTime(formatDate.format(rastreabilidade.getDFab().toGregorianCalendar().getTime())));
						rastro.setDataValidade(Util.StringToDateTime(formatDate.format(rastreabilidade.getDVal().toGregorianCalendar().getTime())));
						rastro.setCodigoAgregacao(rastreabilidade.getCAgreg());

						item.getRastreabilidade().add(rastro);
					}

					// Items are added in document order, whatever their nItem values.
					obj.getItens().add(item);
				}
			}

			//FECHA O STREAM DE DADOS DO ARQUIVO XML
			in.close();

			/*
			 * RETORNA A INSTÂNCIA DA NF CONTRUIDA A
			 * PARTIR DO CONTEÚDO DO XML
			 */
			return obj;

		} catch (JAXBException | NumberFormatException | ParseException | IOException ex) {
			// Closes the stream and rethrows as ParseException with the partly filled NF. A
			// ParseException raised inside the try is wrapped again with the same message.
			try {
				in.close();//Se ocorrer alguma exceção fecha o stream de dados do xml
				throw new ParseException(ex.getMessage(), obj);
			} catch (IOException ex1) {
				// Reached only if closing the stream fails. The original message is kept, followed
				// by the cause's message when there is one.
				if (ex.getCause() != null) {
					throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ nf "
							+ ex.getMessage() + ex.getCause().getMessage());
				} else {
					throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ nf "
							+ ex.getMessage());
				}
			}
		}
	}


    /**
     * Maps the regular-taxation group into the DTO. A missing group gives null rather than an
     * empty object. Rates are copied as received and only the amounts are parsed.
     */
    private IBSCBS.TributacaoRegular comporTributacaoRegular(TTribRegular gTribRegular) throws ParseException {
        try {
            if (gTribRegular == null) {
                return null;
            }
            IBSCBS.TributacaoRegular tributacaoRegular = new IBSCBS.TributacaoRegular();
            tributacaoRegular.setSituacaoTributaria((SituacaoTributariaIBSCBS) br.com.alnevan.util.Util.valueToEnum(SituacaoTributariaIBSCBS.class, gTribRegular.getCSTReg()));
            tributacaoRegular.setClassificacaoTributaria(gTribRegular.getCClassTribReg());
            tributacaoRegular.setAliquotaIbsUf(gTribRegular.getPAliqEfetRegIBSUF());
            // Every value field here has its dots stripped before parsing with the two-decimal
            // format, so "1.50" reaches StringToDouble as "150". Any value parsed in this class
            // must follow the same convention.
            tributacaoRegular.setValorIbsUf(Util.StringToDouble(gTribRegular.getVTribRegIBSUF().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
            tributacaoRegular.setAliquotaIbsMunicipal(gTribRegular.getPAliqEfetRegIBSMun());
            tributacaoRegular.setValorIbsMunicipal(Util.StringToDouble(gTribRegular.getVTribRegIBSMun().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
            tributacaoRegular.setAliquotaCbs(gTribRegular.getPAliqEfetRegCBS());
            tributacaoRegular.setValorCbs(Util.StringToDouble(gTribRegular.getVTribRegCBS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));            
            return tributacaoRegular;
        } catch (Exception e) {
            // Any failure, including a missing value field that breaks replace, is rethrown as a
            // ParseException carrying only the original message, not the cause.
            throw new ParseException("Ocorreu um erro ao compor Tributação Regular " + e.getMessage());
        }
    }
    
    /**
     * Same shape as the regular taxation: state, municipal and CBS rates are copied, and their
     * amounts are parsed after dot removal. Returns null when the group is absent.
     */
    private IBSCBS.CompraGovernoIBSCBS comporCompraGovIBSCBS(TTribCompraGov gTribCompraGov) throws ParseException {
        try {
            if (gTribCompraGov == null) {
                return null;
            }
            IBSCBS.CompraGovernoIBSCBS compraGovIbsCbs = new IBSCBS.CompraGovernoIBSCBS();
            compraGovIbsCbs.setAliquotaIbsUf(gTribCompraGov.getPAliqIBSUF());
            compraGovIbsCbs.setValorIbsUf(Util.StringToDouble(gTribCompraGov.getVTribIBSUF().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
            compraGovIbsCbs.setAliquotaIbsMunicipal(gTribCompraGov.getPAliqIBSMun());
            compraGovIbsCbs.setValorIbsMunicipal(Util.StringToDouble(gTribCompraGov.getVTribIBSMun().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
            compraGovIbsCbs.setAliquotaCbs(gTribCompraGov.getPAliqCBS());
            compraGovIbsCbs.setValorCbs(Util.StringToDouble(gTribCompraGov.getVTribCBS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
            return compraGovIbsCbs;
        } catch (Exception e) {
            throw new ParseException("Ocorreu um erro ao compor Compra Governamental IBS/CBS " + e.getMessage());
        }
    }
    
    /**
     * Builds the competence adjustment from the assessment period and the IBS and CBS amounts.
     * Returns null when the group is absent.
     */
    private Tributos.AjusteCompetencia comporAjuste(TAjusteCompet gAjusteCompet) throws ParseException {
        try {
            if (gAjusteCompet == null) {
                return null;
            }
            Tributos.AjusteCompetencia ajusteComp = new Tributos.AjusteCompetencia();
            // The year is kept as plain digits. The month is padded to two digits, so month 3
            // becomes "03".
            ajusteComp.setAno(String.valueOf(gAjusteCompet.getCompetApur().getYear()));
            ajusteComp.setMes(String.format("%02d", gAjusteCompet.getCompetApur().getMonth()));
            ajusteComp.setValorIbs(Util.StringToDouble(gAjusteCompet.getVIBS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
            ajusteComp.setValorCbs(Util.StringToDouble(gAjusteCompet.getVCBS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
            return ajusteComp;
        } catch (Exception e) {
            throw new ParseException("Ocorreu um erro ao compor o Ajuste de Competência " + e.getMessage());
        }
    }
    
    /**
     * Returns null when the group is absent. Both reversal amounts must be present, or the call
     * fails with a ParseException.
     */
    private Tributos.EstornoCredito comporEstorno(TEstornoCred gEstornoCred) throws ParseException {
        try {
            if (gEstornoCred == null) {
                return null;
            }
            Tributos.EstornoCredito estorno = new Tributos.EstornoCredito();
            estorno.setValorEstornoIbs(Util.StringToDouble(gEstornoCred.getVIBSEstCred().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
            estorno.setValorEstornoCbs(Util.StringToDouble(gEstornoCred.getVCBSEstCred().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
            return estorno;
        } catch (Exception e) {
            throw new ParseException("Ocorreu um erro ao compor o Estorno de crédito " + e.getMessage());
        }
    }
    
    private Tributos.CreditoPresumidoOperacao comporCreditoPresumido(TCredPresOper gCredPresOper) throws ParseException {
        try {
            if (gCredPresOper == null) {
                return null;
            }
            Tributos.CreditoPresumidoOperacao credPresumidoOp = new Tributos.CreditoPresumidoOperacao();
            // Like the other values in this class, this base has its dots removed first.
            credPresumidoOp.setBaseCalculo(Util.StringToDouble(gCredPresOper.getVBCCredPres().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
            credPresumidoOp.setClassificacao(gCredPresOper.getCCredPres());
            credPresumidoOp.setCreditoIbs(comporCreditoPresumidoIBSCBS(gCredPresOper.getGIBSCredPres()));
            credPresumidoOp.setCreditoCbs(comporCreditoPresumidoIBSCBS(gCredPresOper.getGCBSCredPres()));
            return credPresumidoOp;
        } catch (Exception e) {
            throw new ParseException("Ocorreu um erro ao compor Crédito Presumido " + e.getMessage());
        }
    }
    
    /**
     * Returns null for a missing group. The percentage is copied unparsed, and neither amount is
     * set when both are absent.
     */
    private Tributos.CreditoPresumidoIBSCBS comporCreditoPresumidoIBSCBS(TCredPres credIbsCbs) throws ParseException { 
        try {
            if (credIbsCbs == null) {
                return null;
            }
            Tributos.CreditoPresumidoIBSCBS creditoPresumidoIBSCBS = new Tributos.CreditoPresumidoIBSCBS();
            creditoPresumidoIBSCBS.setPercentual(credIbsCbs.getPCredPres());
            // Only one value is kept. If both values are present, the plain value wins and the
            // suspensive value is not read.
            if (credIbsCbs.getVCredPres() != null) {
                creditoPresumidoIBSCBS.setValor(Util.StringToDouble(credIbsCbs.getVCredPres().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));            
            }
            else if (credIbsCbs.getVCredPresCondSus() != null) {
                creditoPresumidoIBSCBS.setValorSuspensivo(Util.StringToDouble(credIbsCbs.getVCredPresCondSus().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
            }            
            return creditoPresumidoIBSCBS;
        } catch (Exception e) {
            throw new ParseException("Ocorreu um erro ao compor Credito Presumido IBSCBS " + e.getMessage());
        }
    }

    /**
     * Maps "1" to portrait and "2" to landscape. Null, blank, non-numeric or any other code yields
     * null and never throws.
     */
    public static FormatoImpressao valueToFormatoImpressao(String valor) {
        if (valor == null || valor.trim().equals("")) {
            return null;
        }
        try {
            // parseInt does not trim, so " 1" fails here and falls to the catch, which returns
            // null.
            switch(Integer.parseInt(valor)){
                case 1:
                    return FormatoImpressao.RETRATO;
                case 2:
                    return FormatoImpressao.PAISAGEM;
                default:
                    return null;
            }
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * Maps codes 1 to 4 to normal, complementary, adjustment and return. Any other input,
     * including blanks or padded digits, yields null instead of an exception.
     */
    public static FinalidadeEmissao valueToFinalidadeEmissao(String valor) {
        if (valor == null || valor.trim().equals("")) {
            return null;
        }
        try {
            switch(Integer.parseInt(valor)){
                case 1:
                    return FinalidadeEmissao.NORMAL;
                case 2:
                    return FinalidadeEmissao.COMPLEMENTAR;
                case 3:
                    return FinalidadeEmissao.AJUSTE;
                case 4:
                    return FinalidadeEmissao.DEVOLUCAO;
                default:
                    return null;
            }
        } catch (Exception e) {
            return null;
        }
    }
}
