/*
 * Turns a version 2.00 CT-e XML byte array into a CTe domain object. parse cuts the infCte element
 * out of the raw bytes, wraps it in a bare CTe root, unmarshals it with JAXB into TCTe, and then
 * calls private extractors in a fixed order, each copying one XML group into the shared field obj.
 * The order matters. infoCTe sets the document type and its holders, while substituicao, anulacao
 * and complemento change that type later. Most extractors pick the normal or substitute holder by
 * the type current when they run. Most extractors rethrow any failure as a ParseException naming
 * the group.
 */
package br.com.alnevan.parse.xml.cte.v2;

import br.com.alnevan.cte.emissao.Aquaviario;
import br.com.alnevan.cte.emissao.Balsa;
import br.com.alnevan.cte.emissao.CTe;
import br.com.alnevan.cte.emissao.CTeAnulacao;
import br.com.alnevan.cte.emissao.CTeComplemento;
import br.com.alnevan.cte.emissao.CTeNormal;
import br.com.alnevan.cte.emissao.CTeSubstituto;
import br.com.alnevan.cte.emissao.CargaEspecial;
import br.com.alnevan.cte.emissao.ComponentePrestacao;
import br.com.alnevan.cte.emissao.Destinatario;
import br.com.alnevan.cte.emissao.Documento;
import br.com.alnevan.cte.emissao.DocumentoCTe;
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
import br.com.alnevan.cte.emissao.Icms;
import br.com.alnevan.cte.emissao.IcmsOutraUF;
import br.com.alnevan.cte.emissao.Icmsn00;
import br.com.alnevan.cte.emissao.Icmsn20;
import br.com.alnevan.cte.emissao.Icmsn40;
import br.com.alnevan.cte.emissao.Icmsn41;
import br.com.alnevan.cte.emissao.Icmsn51;
import br.com.alnevan.cte.emissao.Icmsn60;
import br.com.alnevan.cte.emissao.Icmsn90;
import br.com.alnevan.cte.emissao.Icmssn;
import br.com.alnevan.cte.emissao.IcmsufDestino;
import br.com.alnevan.cte.emissao.Impostos;
import br.com.alnevan.cte.emissao.InfoContribuinte;
import br.com.alnevan.cte.emissao.InfoFisco;
import br.com.alnevan.cte.emissao.InformacaoAdicional;
import br.com.alnevan.cte.emissao.InformacaoCarga;
import br.com.alnevan.cte.emissao.Lacre;
import br.com.alnevan.cte.emissao.ManuseioCarga;
import br.com.alnevan.cte.emissao.Motorista;
import br.com.alnevan.cte.emissao.MultiModal;
import br.com.alnevan.cte.emissao.NaturezaCarga;
import br.com.alnevan.cte.emissao.OrdemColeta;
import br.com.alnevan.cte.emissao.PermissaoDownload;
import br.com.alnevan.cte.emissao.PontoPassagem;
import br.com.alnevan.cte.emissao.ProdutoPerigoso;
import br.com.alnevan.cte.emissao.Proprietario;
import br.com.alnevan.cte.emissao.QuantidadeCarga;
import br.com.alnevan.cte.emissao.Recebedor;
import br.com.alnevan.cte.emissao.Remetente;
import br.com.alnevan.cte.emissao.Rodoviario;
import br.com.alnevan.cte.emissao.SeguroCarga;
import br.com.alnevan.cte.emissao.Tarifa;
import br.com.alnevan.cte.emissao.TipoConhecimento;
import br.com.alnevan.cte.emissao.TipoTomador;
import br.com.alnevan.cte.emissao.Tomador;
import br.com.alnevan.cte.emissao.UnidadeCarga;
import br.com.alnevan.cte.emissao.UnidadeTransporte;
import br.com.alnevan.cte.emissao.ValePedagio;
import br.com.alnevan.cte.emissao.Veiculo;
import br.com.alnevan.cte.emissao.VeiculoNovo;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.xml.cte.factory.ParseXMLFactoryCTe;
import br.com.alnevan.util.cte.Util;
import br.com.alnevan.xml.cte.V200.Aereo;
import br.com.alnevan.xml.cte.V200.Aquav;
import br.com.alnevan.xml.cte.V200.Multimodal;
import br.com.alnevan.xml.cte.V200.Rodo;
import br.com.alnevan.xml.cte.V200.TCTe;
import br.com.alnevan.xml.cte.V200.TCTe.InfCte;
import br.com.alnevan.xml.cte.V200.TCTe.InfCte.AutXML;
import br.com.alnevan.xml.cte.V200.TCTe.InfCte.Compl;
import br.com.alnevan.xml.cte.V200.TCTe.InfCte.Compl.Fluxo;
import br.com.alnevan.xml.cte.V200.TCTe.InfCte.Compl.ObsCont;
import br.com.alnevan.xml.cte.V200.TCTe.InfCte.Compl.ObsFisco;
import br.com.alnevan.xml.cte.V200.TCTe.InfCte.Dest;
import br.com.alnevan.xml.cte.V200.TCTe.InfCte.Emit;
import br.com.alnevan.xml.cte.V200.TCTe.InfCte.Exped;
import br.com.alnevan.xml.cte.V200.TCTe.InfCte.Ide;
import br.com.alnevan.xml.cte.V200.TCTe.InfCte.Imp;
import br.com.alnevan.xml.cte.V200.TCTe.InfCte.InfCTeNorm.Cobr.Dup;
import br.com.alnevan.xml.cte.V200.TCTe.InfCte.InfCTeNorm.Cobr.Fat;
import br.com.alnevan.xml.cte.V200.TCTe.InfCte.InfCTeNorm.DocAnt.EmiDocAnt;
import br.com.alnevan.xml.cte.V200.TCTe.InfCte.InfCTeNorm.DocAnt.EmiDocAnt.IdDocAnt;
import br.com.alnevan.xml.cte.V200.TCTe.InfCte.InfCTeNorm.DocAnt.EmiDocAnt.IdDocAnt.IdDocAntEle;
import br.com.alnevan.xml.cte.V200.TCTe.InfCte.InfCTeNorm.DocAnt.EmiDocAnt.IdDocAnt.IdDocAntPap;
import br.com.alnevan.xml.cte.V200.TCTe.InfCte.InfCTeNorm.InfCarga;
import br.com.alnevan.xml.cte.V200.TCTe.InfCte.InfCTeNorm.InfCarga.InfQ;
import br.com.alnevan.xml.cte.V200.TCTe.InfCte.InfCTeNorm.InfCteSub;
import br.com.alnevan.xml.cte.V200.TCTe.InfCte.InfCTeNorm.InfDoc.InfNF;
import br.com.alnevan.xml.cte.V200.TCTe.InfCte.InfCTeNorm.InfDoc.InfNFe;
import br.com.alnevan.xml.cte.V200.TCTe.InfCte.InfCTeNorm.InfDoc.InfOutros;
import br.com.alnevan.xml.cte.V200.TCTe.InfCte.InfCTeNorm.Peri;
import br.com.alnevan.xml.cte.V200.TCTe.InfCte.InfCTeNorm.Seg;
import br.com.alnevan.xml.cte.V200.TCTe.InfCte.InfCTeNorm.VeicNovos;
import br.com.alnevan.xml.cte.V200.TCTe.InfCte.InfCteAnu;
import br.com.alnevan.xml.cte.V200.TCTe.InfCte.InfCteComp;
import br.com.alnevan.xml.cte.V200.TCTe.InfCte.Receb;
import br.com.alnevan.xml.cte.V200.TCTe.InfCte.Rem;
import br.com.alnevan.xml.cte.V200.TCTe.InfCte.VPrest;
import br.com.alnevan.xml.cte.V200.TCTe.InfCte.VPrest.Comp;
import br.com.alnevan.xml.cte.V200.TUnidCarga;
import br.com.alnevan.xml.cte.V200.TUnidadeTransp;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.datatype.XMLGregorianCalendar;

public class ParseXMLEnvioCTEv200 extends ParseXMLFactoryCTe {

	/**
	 * CTe under construction. parse assigns a new one at the start of each call, and the
	 * extractors read and write this field, so one instance carries the state of the call in
	 * progress.
	 */
	private CTe obj = null;
	private String caracQuebraLinha;
	/**
	 * Shared instance, created by the first getInstance call and returned by every later one.
	 */
	private static ParseXMLEnvioCTEv200 instance;

	public ParseXMLEnvioCTEv200(String charQuebraLinha) {
		this.caracQuebraLinha = charQuebraLinha;
	}

	/**
	 * The argument is used only when the shared instance does not exist yet. Later calls return
	 * the existing instance and ignore the value passed.
	 */
	public static ParseXMLEnvioCTEv200 getInstance(String charQuebraLinha) {
		if (instance == null) {
			instance = new ParseXMLEnvioCTEv200(charQuebraLinha);
		}
		return instance;
	}

	/**
	 * Builds the stream the unmarshaller reads. It takes the text from the first "<infCte " up to
	 * and including the first "</infCte>" and wraps it in a bare <CTe> root. Whatever surrounded
	 * infCte is left out, such as the XML declaration, the original root's attributes and any
	 * sibling elements after infCte.
	 */
	private InputStream GetInputStream(byte[] xml) {
		String retorno = "";
		try {
			// Decodes as UTF-8, and getBytes below encodes as UTF-8, the encoding the parser
			// assumes once the original declaration is gone.
			String arquivoXML = new String(xml, StandardCharsets.UTF_8);
			// The trailing space keeps the search from matching longer tags that begin with
			// infCte, such as <infCteNorm or <infCteComp, which appear inside the element.
			Integer inicio = arquivoXML.indexOf("<infCte ", 0);
			// Adding 9, the length of "</infCte>", moves the end past the closing tag. With the
			// opening tag at index 50 and the closing one at index 900, substring(50, 909) keeps
			// both tags. The closing ">" likewise keeps "</infCteNorm>" from matching.
			Integer fim = arquivoXML.indexOf("</infCte>", 0) + 9;
			retorno = "<CTe>" + arquivoXML.substring(inicio, fim) + "</CTe>";
		} catch (Exception ex) {
		}
		// If "<infCte " is missing, indexOf gives -1 and substring throws. The exception is
		// dropped, retorno stays empty and the returned stream has no bytes, so the failure shows
		// up in the unmarshaller instead.
		return new ByteArrayInputStream(retorno.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Removes every dot before handing the value to Util. "1234.56" reaches Util as "123456", and
	 * casasDecimais tells it how many trailing digits are decimals. A whole value without a dot,
	 * such as "1500", gets casasDecimais zeros appended instead. A null valor throws
	 * NullPointerException.
	 */
	private Double StringToDouble(String valor, int casasDecimais)
			throws ParseException {
		// A blank value takes the first branch and reaches Util unchanged, since it has no dots to
		// remove. "0.5" reaches Util as "05".
		return Util.StringToDouble(valor.contains(".") || valor.isBlank() ? valor.replaceAll("\\.", "") : valor + "0".repeat(casasDecimais), casasDecimais);
	}

	/**
	 * Strips dashes, the T separator and colons so Util gets digits only: "YYYY-MM-DDThh:mm:ss"
	 * arrives as "YYYYMMDDhhmmss". Any other character, such as a plus sign or a dot, is passed
	 * along unchanged.
	 */
	private XMLGregorianCalendar StringToDateTime(String valor)
			throws ParseException {
		return Util.StringToDateTime(valor.replaceAll("-", "")
				.replaceAll("T", "").replaceAll(":", ""));
	}

	/**
	 * Same stripping as StringToDateTime: a date in "YYYY-MM-DD" form reaches Util as "YYYYMMDD".
	 */
	private XMLGregorianCalendar StringToDate(String valor)
			throws ParseException {
		return Util.StringToDate(valor.replaceAll("-", "").replaceAll("T", "")
				.replaceAll(":", ""));
	}

	/**
	 * Builds and returns obj from the CT-e bytes. ctx must be able to unmarshal the bare <CTe>
	 * root into TCTe, or the cast below throws ClassCastException. Failures of the four caught
	 * kinds come back as a ParseException carrying the partly filled obj, as long as the stream
	 * closes normally.
	 */
	@Override
	public CTe parse(JAXBContext ctx, byte[] xml) throws ParseException {
		// Built before the try so the catch block can close it. GetInputStream reports no errors
		// of its own; it returns an empty stream when it cannot cut out infCte.
		InputStream in = GetInputStream(xml);

		try {

			// Each call starts from a fresh CTe whose informacaoAdicional (with its FluxoCarga),
			// impostos, normal holder and annulment holder already exist, so extractors can write
			// into them without null checks. Tipo starts as NORMAL. infoCTe overwrites it from
			// tpCTe and drops the holders that do not fit.
			obj = new CTe();
			obj.setInformacaoAdicional(new InformacaoAdicional());
			obj.getInformacaoAdicional().setFluxoCarga(new FluxoCarga());
			obj.setImpostos(new Impostos());
			obj.setInformacaoCTeNormal(new CTeNormal());
			obj.setInformacaoCTeAnulacao(new CTeAnulacao());
			obj.setTipo(TipoConhecimento.NORMAL);

			// A new Unmarshaller is taken from the caller's context on each call.
			Unmarshaller um = ctx.createUnmarshaller();
			TCTe objXMLCTe = (TCTe) um.unmarshal(in);

			InfCte objXML = objXMLCTe.getInfCte();

			// Obrigatorio, obter a chave de acesso
			if (objXMLCTe.getInfCte().getId().toLowerCase().startsWith("cte")
					&& objXMLCTe.getInfCte().getId().length() == 47) {
				// An Id made of "CTe" plus 44 characters is 47 long. substring(3, 47) drops the
				// three-letter prefix, in any letter case, and keeps the 44. Any other length or
				// prefix leaves the access key unset and raises no error.
				obj.setNrChaveAcesso(objXMLCTe.getInfCte().getId()
						.substring(3, 47));
			}

			// Extrair a informação do CTe
			this.infoCTe(objXML.getIde());

			// Extrair a informação adicional do CTe
			if (objXML.getCompl() != null) {
				// Runs right after infoCTe. infoCTe must come first among the extractors because
				// it sets tipo and the normal, substitute and annulment holders that later calls
				// write into.
				this.infoAdicional(objXML.getCompl());
			}

			// Extrair o tomador do CTe
			this.tomador(objXML);

			// Extrair o Emitente do CTe
			this.emitente(objXML.getEmit());
			// Sets the emitente's UF number from ide's cUF. It has to follow emitente(), which
			// stores the Emitente this line reads. Short.valueOf throws NumberFormatException on a
			// non-numeric cUF, and the catch below turns that into a ParseException.
			obj.getEmitente().setNrUF(Short.valueOf(objXML.getIde().getCUF()));

			// Extrair o remetente do CTe
			if (objXML.getRem() != null) {
				// remetente is optional here. tomador above already read objXML.getRem() directly
				// when toma is "0", so the tomador does not depend on this call.
				this.remetente(objXML.getRem());
			}

			// Extrair os valores do CTe
			this.valores(objXML.getVPrest());

			// extrair os impostos do CTe
			this.imposto(objXML.getImp());

			// valores and imposto above run for every type, with no null check on vPrest or imp. A
			// missing group fails inside them and comes back as a ParseException. Everything in
			// this block is read only when infCTeNorm exists.
			if (objXML.getInfCTeNorm() != null){
				// getInfModal is read without a null check. Each modal extractor calls setModal,
				// so if more than one modal group is present, the later one in the order rodo,
				// multi, aquav, aereo is the one kept.
				if (objXML.getInfCTeNorm().getInfModal().getRodo() != null) {
					this.modalRodoviario(objXML.getInfCTeNorm().getInfModal()
							.getRodo());
				}

				if (objXML.getInfCTeNorm().getInfModal().getMulti() != null) {
					this.modalMultiModal(objXML.getInfCTeNorm().getInfModal()
							.getMulti());
				}

				if (objXML.getInfCTeNorm().getInfModal().getAquav() != null) {
					this.modalAquaviario(objXML.getInfCTeNorm().getInfModal()
							.getAquav());
				}

				if (objXML.getInfCTeNorm().getInfModal().getAereo() != null) {
					this.modalAereo(objXML.getInfCTeNorm().getInfModal()
							.getAereo());
				}

				// Extrair as informacoes da carga
				this.infoCarga(objXML.getInfCTeNorm().getInfCarga());

				// Runs after the modal and infoCarga calls but before the document loops, and
				// switches tipo to SUBSTITUTO. From here on, the extractors below attach to the
				// substitute holder. The modal and the cargo above went to the holder chosen by
				// the tipo infoCTe set.
				if (objXML.getInfCTeNorm().getInfCteSub() != null) {
					this.substituicao(objXML.getInfCTeNorm().getInfCteSub());
				}

				// Extrair os documentos: notas fiscais, NF-e e outros
				if (objXML.getInfCTeNorm().getInfDoc().getInfNF() != null
						&& !objXML.getInfCTeNorm().getInfDoc().getInfNF()
								.isEmpty()) {
					// infDoc is read without a null check. Each of its three lists is skipped when
					// null or empty; otherwise every element is handed to its own extractor in
					// document order.
					for (InfNF objDoc : objXML.getInfCTeNorm().getInfDoc()
							.getInfNF()) {
						this.docNF(objDoc);
					}
				}

				if (objXML.getInfCTeNorm().getInfDoc().getInfNFe() != null
						&& !objXML.getInfCTeNorm().getInfDoc().getInfNFe()
								.isEmpty()) {
					for (InfNFe objDoc : objXML.getInfCTeNorm().getInfDoc()
							.getInfNFe()) {
						this.docNFe(objDoc);
					}
				}

				if (objXML.getInfCTeNorm().getInfDoc().getInfOutros() != null
						&& !objXML.getInfCTeNorm().getInfDoc().getInfOutros()
								.isEmpty()) {
					for (InfOutros objDoc : objXML.getInfCTeNorm().getInfDoc()
							.getInfOutros()) {
						this.docOutros(objDoc);
					}
				}

				// Emitente anterior

				if (objXML.getInfCTeNorm().getDocAnt() != null) {
					// The emiDocAnt list is read only when docAnt exists. Each entry becomes one
					// EmitenteDocAnterior together with its previous documents.
					for (EmiDocAnt objX : objXML.getInfCTeNorm().getDocAnt()
							.getEmiDocAnt()) {
						this.emitenteAnterior(objX);
					}
				}

				// Produto perigoso

				if (objXML.getInfCTeNorm().getPeri() != null
						&& !objXML.getInfCTeNorm().getPeri().isEmpty()) {
					for (TCTe.InfCte.InfCTeNorm.Peri objX : objXML
							.getInfCTeNorm().getPeri()) {
						this.prodPerigoso(objX);
					}
				}

				// Veiculo Novo

				if (objXML.getInfCTeNorm().getVeicNovos() != null
						&& !objXML.getInfCTeNorm().getVeicNovos().isEmpty()) {
					for (VeicNovos objX : objXML.getInfCTeNorm()
							.getVeicNovos()) {
						this.veiculoNovo(objX);
					}
				}

				// Dados de cobrança
				if (objXML.getInfCTeNorm().getCobr() != null) {
					// fat and dup are handled independently, so a fatura can be stored without
					// duplicatas and duplicatas without a fatura.
					if (objXML.getInfCTeNorm().getCobr().getFat() != null) {
						this.cobranca(objXML.getInfCTeNorm().getCobr()
								.getFat());
					}

					if (objXML.getInfCTeNorm().getCobr().getDup() != null
							&& !objXML.getInfCTeNorm().getCobr().getDup()
									.isEmpty()) {
						for (Dup objX : objXML.getInfCTeNorm().getCobr()
								.getDup()) {
							// Each dup adds one Duplicata to the current holder's list, keeping
							// document order.
							this.dubplicata(objX);
						}
					}
				}

				// Seguro

				if (objXML.getInfCTeNorm().getSeg() != null
						&& !objXML.getInfCTeNorm().getSeg().isEmpty()) {
					// Each seg element adds one SeguroCarga to the holder matching the tipo
					// current at this point.
					for (Seg objX : objXML.getInfCTeNorm().getSeg()) {
						this.infoSeguro(objX);
					}
				}
			}
			
			// Extrair o expedidor do CTe

			if (objXML.getExped() != null) {
				// expedidor, recebedor and destinatario are read for every type, outside the
				// infCTeNorm block. tomador had already copied from these same XML nodes when
				// toma03 pointed to them.
				this.expedidor(objXML.getExped());
			}

			// Extrair o recebedor do CTe

			if (objXML.getReceb() != null) {
				this.recebedor(objXML.getReceb());
			}

			// Extrair o destinatario do CTe

			if (objXML.getDest() != null) {
				this.destinatario(objXML.getDest());
			}

			// anulacao and then complemento run last and change tipo. No later extractor in parse
			// checks tipo, so the change does not redirect output already stored. If both groups
			// were present, COMPLEMENTO_VALOR would be the final tipo.
			if (objXML.getInfCteAnu() != null) {
				this.anulacao(objXML.getInfCteAnu());
			}

			if (objXML.getInfCteComp() != null) {
				this.complemento(objXML.getInfCteComp());
			}

			if (objXML.getAutXML() != null) {
				// PermissaoDownload is created whenever the list is non-null, even when it is
				// empty. It must exist before autorizacaoXML appends to it.
				obj.setPermitidos(new PermissaoDownload());
				for (AutXML objX : objXML.getAutXML()) {
					this.autorizacaoXML(objX);
				}
			}

			// Closed here on success and in the catch block on failure.
			in.close();
		} catch (JAXBException | ParseException | NumberFormatException
				| IOException ex) {
			// Each caught exception, including a ParseException from an extractor, becomes a new
			// ParseException. It carries the original message and the partly filled obj, so a
			// caller can see how far parsing got.
			try {
				in.close();
				throw new ParseException(ex.getMessage(), obj);
			} catch (IOException ex1) {
				// Reached only when closing the stream fails. The new ParseException carries no
				// obj, and its message is a fixed prefix followed by the original message and,
				// when there is one, the cause's message.
				if (ex.getCause() != null) {
					throw new ParseException(
							"Ocorreu um erro ao fazer o bind do XML para o OBJ CTe "
									+ ex.getMessage()
									+ ex.getCause().getMessage());
				} else {
					throw new ParseException(
							"Ocorreu um erro ao fazer o bind do XML para o OBJ CTe "
									+ ex.getMessage());
				}
			}
		}
		// Returns the object held in the obj field. A later parse call on this instance replaces
		// the field but not the reference already returned.
		return obj;
	}

	/**
	 * The Aereo object built here is attached only for NORMAL and SUBSTITUTO types. For any other
	 * type it is built and then discarded.
	 */
	private void modalAereo(Aereo objXML) throws ParseException {
		try {
			// Fully qualified because the XML type Aereo imported above shares its simple name.
			br.com.alnevan.cte.emissao.Aereo aereo = new br.com.alnevan.cte.emissao.Aereo();

			// Optional text fields are copied only when non-null and non-empty, so an empty
			// element leaves the domain field unset.
			if (objXML.getNMinu() != null && !objXML.getNMinu().isEmpty()) {
				aereo.setNMinu(objXML.getNMinu());
			}
			if (objXML.getNOCA() != null && !objXML.getNOCA().isEmpty()) {
				aereo.setNOCA(objXML.getNOCA());
			}

			// dPrevAereo has no null check. A missing value makes StringToDate throw, and the
			// whole air modal is reported as failed.
			aereo.setDataPrevista(StringToDate(objXML.getDPrevAereo()));

			if (objXML.getXLAgEmi() != null && !objXML.getXLAgEmi().isEmpty()) {
				aereo.setXLAgEmi(objXML.getXLAgEmi());
			}

			if (objXML.getIdT() != null && !objXML.getIdT().isEmpty()) {
				aereo.setIdT(objXML.getIdT());
			}

			if (objXML.getTarifa() != null) {
				Tarifa tarifa = new Tarifa();
				// Inside tarifa, the class code is always converted, the tariff code is optional,
				// and vTar is required.
				tarifa.setClasseTarifa(Util.valueToTipoClasseTarifa(objXML
						.getTarifa().getCL()));
				if (objXML.getTarifa().getCTar() != null
						&& !objXML.getTarifa().getCTar().isEmpty()) {
					tarifa.setCodigoTarifa(objXML.getTarifa().getCTar());
				}
				tarifa.setValorTarifa(StringToDouble(objXML.getTarifa()
						.getVTar(), Util.ST_FMT_DOIS_DECIMAIS));
				aereo.setTarifa(tarifa);
			}

			if (objXML.getNatCarga() != null) {
				NaturezaCarga naturezaCarga = new NaturezaCarga();

				if (objXML.getNatCarga().getXDime() != null
						&& !objXML.getNatCarga().getXDime().isEmpty()) {
					naturezaCarga.setDimensao(objXML.getNatCarga().getXDime());
				}

				if (objXML.getNatCarga().getCInfManu() != null
						&& !objXML.getNatCarga().getCInfManu().isEmpty()) {
					ManuseioCarga manuseio = new ManuseioCarga();
					for (String m : objXML.getNatCarga().getCInfManu()) {
						manuseio.setTipoManuseio(Util
								.valueToTipoManuseioCarga(m));
						naturezaCarga.getManuseioCarga().add(manuseio);
					}
				}

				if (objXML.getNatCarga().getCIMP() != null
						&& !objXML.getNatCarga().getCIMP().isEmpty()) {
					CargaEspecial cargaEspecial = new CargaEspecial();
					for (String c : objXML.getNatCarga().getCIMP()) {
						cargaEspecial.setCodigoIMP(c);
						naturezaCarga.getCargaEspecial().add(cargaEspecial);
					}
				}
				// naturezaCarga is attached even when it ends up with no dimension, no handling
				// codes and no special-cargo entries.
				aereo.setNaturezaCarga(naturezaCarga);
			}

			if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
				obj.getInformacaoCTeNormal().setModal(aereo);
			}

			if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
				obj.getInformacaoCTeSubstituto().setModal(aereo);
			}
		} catch (Exception ex) {
			throw new ParseException(
					"Ocorreu um erro ao ler as informações do modal aéreo do Ct-e "
							+ ex.getMessage());
		}
	}

	/**
	 * Builds an Aquaviario from aquav. vPrest, vAFRMM and direc are converted without checks, so
	 * they are required. xNavio and irin are copied as given, null included. The other fields are
	 * set only when non-null and non-empty. It is attached by tipo in the same way as the other
	 * modals.
	 */
	private void modalAquaviario(Aquav objXML) throws ParseException {
		try {
			Aquaviario aqua = new Aquaviario();
			aqua.setValorPrestacao(StringToDouble(objXML.getVPrest(),
					Util.ST_FMT_DOIS_DECIMAIS));
			aqua.setValorAFRMM(StringToDouble(objXML.getVAFRMM(),
					Util.ST_FMT_DOIS_DECIMAIS));

			if (objXML.getNBooking() != null && !objXML.getNBooking().isEmpty()) {
				aqua.setNBooking(objXML.getNBooking());
			}

			if (objXML.getNCtrl() != null && !objXML.getNCtrl().isEmpty()) {
				aqua.setNCtrl(objXML.getNCtrl());
			}

			aqua.setDescricaoNavio(objXML.getXNavio());

			// Each balsa element becomes one Balsa holding only its description, in document
			// order.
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

			aqua.setTipoDirecaoViagem(Util.valueToTipoDirecaoViagem(objXML
					.getDirec()));

			if (objXML.getPrtEmb() != null && !objXML.getPrtEmb().isEmpty()) {
				aqua.setPortoEmbarque(objXML.getPrtEmb());
			}

			if (objXML.getPrtTrans() != null && !objXML.getPrtTrans().isEmpty()) {
				aqua.setPortoTransbordo(objXML.getPrtTrans());
			}

			if (objXML.getPrtDest() != null && !objXML.getPrtDest().isEmpty()) {
				aqua.setPortoDestino(objXML.getPrtDest());
			}

			// tpNav is converted only when present, so a missing value leaves tipoNavegacao unset
			// and never reaches the converter.
			if (objXML.getTpNav() != null && !objXML.getTpNav().isEmpty()) {
				aqua.setTipoNavegacao(Util.valueToTipoNavegacao(objXML
						.getTpNav()));
			}

			aqua.setIrin(objXML.getIrin());

			if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
				obj.getInformacaoCTeNormal().setModal(aqua);
			}

			if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
				obj.getInformacaoCTeSubstituto().setModal(aqua);
			}
		} catch (Exception ex) {
			throw new ParseException(
					"Ocorreu um erro ao ler as informações do modal aquaviario do Ct-e "
							+ ex.getMessage());
		}
	}

	/**
	 * Copies the COTM and the negotiable indicator into a MultiModal and attaches it as the modal
	 * for NORMAL or SUBSTITUTO. For any other tipo the object is dropped.
	 */
	private void modalMultiModal(Multimodal objXML) throws ParseException {
		try {
			MultiModal multi = new MultiModal();
			multi.setCOTM(objXML.getCOTM());
			multi.setIndicadorNegociavel(Util
					.valueToIndicadorNegociavel(objXML.getIndNegociavel()));

			if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
				obj.getInformacaoCTeNormal().setModal(multi);
			}

			if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
				obj.getInformacaoCTeSubstituto().setModal(multi);
			}
		} catch (Exception ex) {
			throw new ParseException(
					"Ocorreu um erro ao ler as informações do multimodal do Ct-e "
							+ ex.getMessage());
		}
	}

	/**
	 * Adds the CNPJ and the CPF of one autXML entry to the shared cnpjCpf list, both if both are
	 * present. Requires obj.getPermitidos() to have been set by parse beforehand.
	 */
	private void autorizacaoXML(AutXML objXML) throws ParseException {
		try {
			if (objXML.getCNPJ() != null && !objXML.getCNPJ().isEmpty()) {
				obj.getPermitidos().getCnpjCpf().add(objXML.getCNPJ());
			}
			if (objXML.getCPF() != null && !objXML.getCPF().isEmpty()) {
				obj.getPermitidos().getCnpjCpf().add(objXML.getCPF());
			}
		} catch (Exception ex) {
			throw new ParseException(
					"Ocorreu um erro ao ler as informações da autorização de download do XML do Ct-e "
							+ ex.getMessage());
		}
	}

	/**
	 * Builds one SeguroCarga per seg element. respSeg is always converted, xSeg, nApol and nAver
	 * are copied as given, and vCarga is converted only when present. The object goes to the list
	 * of the holder matching tipo and is dropped for any other tipo.
	 */
	private void infoSeguro(Seg objXML) throws ParseException {
		try {
			SeguroCarga seguro = new SeguroCarga();

			seguro.setResponsavelSegurado(Util.valueToResponsavelPagamento(objXML
					.getRespSeg()));
			seguro.setNomeSeguradora(objXML.getXSeg());
			seguro.setNrApolice(objXML.getNApol());
			seguro.setNrAverbacao(objXML.getNAver());

			if (objXML.getVCarga() != null) {
				seguro.setValorCarga(StringToDouble(objXML.getVCarga(),
						Util.ST_FMT_DOIS_DECIMAIS));
			}

			if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
				obj.getInformacaoCTeNormal().getSeguroCarga().add(seguro);
			}

			if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
				obj.getInformacaoCTeSubstituto().getSeguroCarga().add(seguro);
			}

		} catch (Exception ex) {
			throw new ParseException(
					"Ocorreu um erro ao ler as informações do Seguro da carga do Ct-e "
							+ ex.getMessage());
		}
	}

	/**
	 * Appends an InfoFisco to the same informacaoComplementar list that infoContribuinte fills.
	 * The two kinds are told apart by class, and the list follows infoAdicional's call order: all
	 * obsCont entries first, then all obsFisco entries.
	 */
	private void infoFisco(ObsFisco objXML) throws ParseException {
		try {
			InfoFisco info = new InfoFisco();
			info.setCampo(objXML.getXCampo());
			info.setDescricao(objXML.getXTexto());
			obj.getInformacaoAdicional().getInformacaoComplementar().add(info);
		} catch (Exception ex) {
			throw new ParseException(
					"Ocorreu um erro ao ler as informações do Contribuinte do Ct-e "
							+ ex.getMessage());
		}
	}

	/**
	 * Appends an InfoContribuinte holding the field name and text of one obsCont entry.
	 */
	private void infoContribuinte(ObsCont objXML) throws ParseException {
		try {
			InfoContribuinte info = new InfoContribuinte();
			info.setCampo(objXML.getXCampo());
			info.setDescricao(objXML.getXTexto());
			obj.getInformacaoAdicional().getInformacaoComplementar().add(info);
		} catch (Exception ex) {
			throw new ParseException(
					"Ocorreu um erro ao ler as informações do Contribuinte do Ct-e "
							+ ex.getMessage());
		}
	}

	/**
	 * Builds the road modal and its child lists. The Rodoviario is attached before any child is
	 * read because motorista, lacreRodo, ordemColeta, valePedagio and veiculoRodo fetch it back
	 * through obj and cast it to Rodoviario. Moving the attachment below the loops would leave
	 * them with no modal to add to.
	 */
	private void modalRodoviario(Rodo objXML) throws ParseException {
		try {
			Rodoviario rod = new Rodoviario();
			if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
				obj.getInformacaoCTeNormal().setModal(rod);
			}

			if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
				obj.getInformacaoCTeSubstituto().setModal(rod);
			}

			rod.setNrRNTRC(objXML.getRNTRC());
			rod.setDataPrevista(StringToDate(objXML.getDPrev()));
			// lota goes through valueEscolhaSN2, a different converter from the valueEscolhaSN
			// used for retira in infoCTe.
			rod.setLotacao(Util.valueEscolhaSN2(objXML.getLota()));
			rod.setCIOT(objXML.getCIOT());

			// Child lists are processed in this order, each helper adding to the Rodoviario
			// attached above. A child's ParseException is caught and wrapped again, so its message
			// ends up behind this method's road-modal prefix.
			if (objXML.getMoto() != null) {
				for (Rodo.Moto objX : objXML.getMoto()) {
					this.motorista(objX);
				}
			}

			if (objXML.getLacRodo() != null) {
				for (Rodo.LacRodo objX : objXML.getLacRodo()) {
					this.lacreRodo(objX);
				}
			}

			if (objXML.getOcc() != null) {
				for (Rodo.Occ objX : objXML.getOcc()) {
					this.ordemColeta(objX);
				}
			}

			if (objXML.getValePed() != null) {
				for (Rodo.ValePed objX : objXML.getValePed()) {
					this.valePedagio(objX);
				}
			}

			if (objXML.getVeic() != null) {
				for (Rodo.Veic objX : objXML.getVeic()) {
					this.veiculoRodo(objX);
				}
			}
		} catch (Exception ex) {
			throw new ParseException(
					"Ocorreu um erro ao ler as informações do modal rodoviário do Ct-e "
							+ ex.getMessage());
		}
	}

	/**
	 * Marks obj as COMPLEMENTO_VALOR and stores the key of the complemented CT-e in a new
	 * CTeComplemento. parse calls it last, and no later extractor checks tipo.
	 */
	private void complemento(InfCteComp objXML) throws ParseException {
		try {
			obj.setTipo(TipoConhecimento.COMPLEMENTO_VALOR);
			CTeComplemento comp = new CTeComplemento();
			comp.setChaveAcesso(objXML.getChave());
			obj.setCteComplemento(comp);
		} catch (Exception ex) {
			throw new ParseException(
					"Ocorreu um erro ao ler as informações do CT-e de Complemento "
							+ ex.getMessage());
		}
	}

	/**
	 * Called only from modalRodoviario, so the modal it casts to Rodoviario is the one just
	 * attached there. vValePed is required. The supplier, purchase number and payer CNPJ are
	 * copied as given.
	 */
	private void valePedagio(Rodo.ValePed objXML) throws ParseException {
		try {
			ValePedagio valePedagio = new ValePedagio();
			valePedagio.setCnpjFornecedor(objXML.getCNPJForn());
			valePedagio.setNrComprovante(objXML.getNCompra());
			valePedagio.setCnpjRespPgto(objXML.getCNPJPg());
			valePedagio.setValorVale(StringToDouble(objXML.getVValePed(),
					Util.ST_FMT_DOIS_DECIMAIS));

			if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
				((Rodoviario) obj.getInformacaoCTeNormal().getModal())
						.getValePedagio().add(valePedagio);
			}

			if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
				((Rodoviario) obj.getInformacaoCTeSubstituto().getModal())
						.getValePedagio().add(valePedagio);
			}
		} catch (Exception ex) {
			throw new ParseException(
					"Ocorreu um erro ao ler as informações de Vale Pedágio do Ct-e "
							+ ex.getMessage());
		}
	}

	/**
	 * nOcc becomes an Integer and dEmi a date. The emitter block is optional, but when it is
	 * present its UF is required because value() is called on it.
	 */
	private void ordemColeta(Rodo.Occ objXML) throws ParseException {
		try {
			OrdemColeta ordem = new OrdemColeta();
			ordem.setNrSerie(objXML.getSerie());
			ordem.setNrOrdem(Util.StringToInteger(objXML.getNOcc()));
			ordem.setDataEmissao(StringToDate(objXML.getDEmi()));

			if (objXML.getEmiOcc() != null) {
				ordem.setCnpj(objXML.getEmiOcc().getCNPJ());
				ordem.setNrInterno(objXML.getEmiOcc().getCInt());
				ordem.setNrIE(objXML.getEmiOcc().getIE());
				ordem.setUf(objXML.getEmiOcc().getUF().value());
				ordem.setTelefone(objXML.getEmiOcc().getFone());
			}

			if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
				((Rodoviario) obj.getInformacaoCTeNormal().getModal())
						.getOrdemColeta().add(ordem);
			}

			if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
				((Rodoviario) obj.getInformacaoCTeSubstituto().getModal())
						.getOrdemColeta().add(ordem);
			}
		} catch (Exception ex) {
			throw new ParseException(
					"Ocorreu um erro ao ler as informações de OCC do Ct-e "
							+ ex.getMessage());
		}
	}

	/**
	 * Adds one seal number to the lacres of the Rodoviario attached by modalRodoviario.
	 */
	private void lacreRodo(Rodo.LacRodo objXML) throws ParseException {
		try {
			Lacre lacre = new Lacre();
			lacre.setNrLacre(objXML.getNLacre());

			if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
				((Rodoviario) obj.getInformacaoCTeNormal().getModal())
						.getLacres().add(lacre);
			}

			if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
				((Rodoviario) obj.getInformacaoCTeSubstituto().getModal())
						.getLacres().add(lacre);
			}
		} catch (Exception ex) {
			throw new ParseException(
					"Ocorreu um erro ao ler as informações de veículo do Ct-e "
							+ ex.getMessage());
		}
	}

	/**
	 * tara is always converted. capKG and capM3 are compared with the empty string and converted
	 * only when non-empty, so a null value there raises a NullPointerException, reported as a
	 * vehicle error. UF is required.
	 */
	private void veiculoRodo(Rodo.Veic objXML) throws ParseException {
		try {
			Veiculo veiculo = new Veiculo();
			veiculo.setNrInterno(objXML.getCInt());
			veiculo.setNrRenavan(objXML.getRENAVAM());
			veiculo.setPlaca(objXML.getPlaca());
			veiculo.setTara(Util.StringToInteger(objXML.getTara()));
			String capKG = objXML.getCapKG();
			String capM3 = objXML.getCapM3();

			if (!capKG.equals("")) {
				veiculo.setCapacidadeKG(Util.StringToInteger(capKG));
			}

			if (!capM3.equals("")) {
				veiculo.setCapacidadeM3(Util.StringToInteger(capM3));
			}

			veiculo.setTipoProp(Util.valueToTipoPropriedade(objXML.getTpProp()));
			veiculo.setTipoVeic(Util.valueToTipoVeiculo(objXML.getTpVeic()));
			veiculo.setTipoRodado(Util.valueToTipoRodado(objXML.getTpRod()));
			veiculo.setTipoCarroceria(Util.valueToTipoCarroceria(objXML
					.getTpCar()));
			veiculo.setUfLicencidado(objXML.getUF().value());

			// prop is optional. When present, proprietarioVeiculo sets it on this veiculo before
			// the veiculo is added to the list.
			if (objXML.getProp() != null) {
				this.proprietarioVeiculo(veiculo, objXML.getProp());
			}

			if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
				((Rodoviario) obj.getInformacaoCTeNormal().getModal())
						.getVeiculos().add(veiculo);
			}

			if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
				((Rodoviario) obj.getInformacaoCTeSubstituto().getModal())
						.getVeiculos().add(veiculo);
			}
		} catch (Exception ex) {
			throw new ParseException(
					"Ocorreu um erro ao ler as informações de veículo do Ct-e "
							+ ex.getMessage());
		}
	}

	/**
	 * Fills a Proprietario and sets it on the given veiculo. When both CNPJ and CPF are non-null,
	 * the CPF is kept because it is written second.
	 */
	private void proprietarioVeiculo(Veiculo veiculo, Rodo.Veic.Prop objXML)
			throws ParseException {
		try {
			Proprietario proprietario = new Proprietario();

			if (objXML.getCNPJ() != null) {
				proprietario.setCnpjCpf(objXML.getCNPJ());
			}
			if (objXML.getCPF() != null) {
				proprietario.setCnpjCpf(objXML.getCPF());
			}

			proprietario.setNrRNTRC(objXML.getRNTRC());
			proprietario.setRazaoSocial(objXML.getXNome());
			proprietario.setInscricaoEstadual(objXML.getIE());
			// UF is required. A missing value throws and is reported as an owner error, which
			// veiculoRodo then wraps again with its own prefix.
			proprietario.setUf(objXML.getUF().value());
			proprietario.setTipoProprietario(Util
					.valueToTipoProprietario(objXML.getTpProp()));
			veiculo.setProprietario(proprietario);
		} catch (Exception ex) {
			throw new ParseException(
					"Ocorreu um erro ao ler as informações de proprietário do veículo do Ct-e "
							+ ex.getMessage());
		}
	}

	/**
	 * Builds one Duplicata. dVenc and vDup are required, and nDup is copied as given.
	 */
	private void dubplicata(Dup objXML) throws ParseException {
		try {
			Duplicata duplicata = new Duplicata();
			duplicata.setNumero(objXML.getNDup());
			duplicata.setData(StringToDate(objXML.getDVenc()));
			duplicata.setValor(StringToDouble(objXML.getVDup(),
					Util.ST_FMT_DOIS_DECIMAIS));

			if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
				obj.getInformacaoCTeNormal().getDuplicatas().add(duplicata);
			}

			if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
				obj.getInformacaoCTeSubstituto().getDuplicatas()
						.add(duplicata);
			}
		} catch (Exception ex) {
			throw new ParseException(
					"Ocorreu um erro ao ler as informações de duplicata do Ct-e "
							+ ex.getMessage());
		}
	}

	/**
	 * Each amount of the fatura is converted only when present, so a fat holding only nFat yields
	 * a Fatura with no values.
	 */
	private void cobranca(Fat objXML) throws ParseException {
		try {
			Fatura fatura = new Fatura();
			fatura.setNrFatura(objXML.getNFat());
			if (objXML.getVOrig() != null) {
				fatura.setValorOriginal(StringToDouble(objXML.getVOrig(),
						Util.ST_FMT_DOIS_DECIMAIS));
			}
			if (objXML.getVDesc() != null) {
				fatura.setValorDesconto(StringToDouble(objXML.getVDesc(),
						Util.ST_FMT_DOIS_DECIMAIS));
			}
			if (objXML.getVLiq() != null) {
				fatura.setValorLiquido(StringToDouble(objXML.getVLiq(),
						Util.ST_FMT_DOIS_DECIMAIS));
			}

			if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
				obj.getInformacaoCTeNormal().setFatura(fatura);
			}

			if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
				obj.getInformacaoCTeSubstituto().setFatura(fatura);
			}
		} catch (Exception ex) {
			throw new ParseException(
					"Ocorreu um erro ao ler as informações de cobrança do Ct-e "
							+ ex.getMessage());
		}
	}

	/**
	 * vUnit and vFrete are required. The chassis, colour code, colour text and model are copied as
	 * strings.
	 */
	private void veiculoNovo(VeicNovos objXML) throws ParseException {
		try {
			VeiculoNovo veiculoNovo = new VeiculoNovo();
			veiculoNovo.setChassi(objXML.getChassi());
			veiculoNovo.setNrCor(objXML.getCCor());
			veiculoNovo.setDescCor(objXML.getXCor());
			veiculoNovo.setModelo(objXML.getCMod());
			veiculoNovo.setValorUnitario(StringToDouble(objXML.getVUnit(),
					Util.ST_FMT_DOIS_DECIMAIS));
			veiculoNovo.setValorFrete(StringToDouble(objXML.getVFrete(),
					Util.ST_FMT_DOIS_DECIMAIS));

			if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
				obj.getInformacaoCTeNormal().getVeiculoNovo().add(veiculoNovo);
			}

			if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
				obj.getInformacaoCTeSubstituto().getVeiculoNovo()
						.add(veiculoNovo);
			}
		} catch (Exception ex) {
			throw new ParseException(
					"Ocorreu um erro ao ler os veículos novos do Ct-e "
							+ ex.getMessage());
		}
	}

	/**
	 * All seven fields are copied as strings, with no conversion.
	 */
	private void prodPerigoso(Peri objXML) throws ParseException {
		try {
			ProdutoPerigoso produtoPerigoso = new ProdutoPerigoso();
			produtoPerigoso.setNrONU(objXML.getNONU());
			produtoPerigoso.setNomeProduto(objXML.getXNomeAE());
			produtoPerigoso.setClasseRisco(objXML.getXClaRisco());
			produtoPerigoso.setEmbalagem(objXML.getGrEmb());
			produtoPerigoso.setQtdeTotalProduto(objXML.getQTotProd());
			produtoPerigoso.setQtdeVolumeTipo(objXML.getQVolTipo());
			produtoPerigoso.setPontoFulgor(objXML.getPontoFulgor());

			if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
				obj.getInformacaoCTeNormal().getProdutoPerigoso()
						.add(produtoPerigoso);
			}

			if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
				obj.getInformacaoCTeSubstituto().getProdutoPerigoso()
						.add(produtoPerigoso);
			}
		} catch (Exception ex) {
			throw new ParseException(
					"Ocorreu um erro ao ler os produtos perigosos do Ct-e "
							+ ex.getMessage());
		}
	}

	/**
	 * Switches tipo to SUBSTITUTO and fills the CTeSubstituto holder, which infoCTe creates when
	 * tpCTe maps to SUBSTITUTO.
	 */
	private void substituicao(InfCteSub objXML) throws ParseException {
		try {
			obj.setTipo(TipoConhecimento.SUBSTITUTO);
			obj.getInformacaoCTeSubstituto().setNrChaveAcesso(
					objXML.getChCte());

			// tomaICMS sets the contributor flag to SIM and tomaNaoICMS sets it to NAO.
			// tomaNaoICMS is checked second, so if both were present the flag would end as NAO.
			if (objXML.getTomaICMS() != null) {
				obj.getInformacaoCTeSubstituto().setTomadorContribuinteICMS(
						EscolhaSN.SIM);
				if (objXML.getTomaICMS().getRefNFe() != null) {
					obj.getInformacaoCTeSubstituto()
							.setNrChaveAcessoRefNFeEmitida(
									objXML.getTomaICMS().getRefNFe());
				}

				if (objXML.getTomaICMS().getRefCte() != null) {
					obj.getInformacaoCTeSubstituto()
							.setNrChaveAcessoRefCteEmitido(
									objXML.getTomaICMS().getRefCte());
				}

				// The referenced NF's CNPJ is used when non-empty. Otherwise its CPF is stored
				// through the same setCnpj setter, even when that CPF is null.
				if (objXML.getTomaICMS().getRefNF() != null) {

					// Pode ser CNPJ ou CPF
					if (objXML.getTomaICMS().getRefNF().getCNPJ() != null
							&& !objXML.getTomaICMS().getRefNF().getCNPJ()
									.isEmpty()) {
						obj.getInformacaoCTeSubstituto().setCnpj(
								objXML.getTomaICMS().getRefNF().getCNPJ());
					} else {
						obj.getInformacaoCTeSubstituto().setCnpj(
								objXML.getTomaICMS().getRefNF().getCPF());
					}

					obj.getInformacaoCTeSubstituto().setModeloDocumento(
							objXML.getTomaICMS().getRefNF().getMod());
					// serie and subserie go through StringToShort, valor through StringToDouble
					// and dEmi through StringToDate. Any failure aborts the whole substitution
					// block.
					obj.getInformacaoCTeSubstituto().setSerie(
							Util.StringToShort(objXML.getTomaICMS()
									.getRefNF().getSerie()));
					obj.getInformacaoCTeSubstituto().setSubSerie(
							Util.StringToShort(objXML.getTomaICMS().getRefNF()
									.getSubserie()));
					obj.getInformacaoCTeSubstituto().setNrDocumento(
							objXML.getTomaICMS().getRefNF().getNro());
					obj.getInformacaoCTeSubstituto().setValor(
							StringToDouble(objXML.getTomaICMS().getRefNF()
									.getValor(), Util.ST_FMT_DOIS_DECIMAIS));
					obj.getInformacaoCTeSubstituto().setDataEmissao(
							StringToDate(objXML.getTomaICMS().getRefNF()
									.getDEmi()));
				}
			}

			if (objXML.getTomaNaoICMS() != null) {
				obj.getInformacaoCTeSubstituto().setTomadorContribuinteICMS(
						EscolhaSN.NAO);
				if (objXML.getTomaNaoICMS().getRefCteAnu() != null) {
					obj.getInformacaoCTeSubstituto().setRefCteAnulado(
							objXML.getTomaNaoICMS().getRefCteAnu());
				}
			}
		} catch (Exception ex) {
			throw new ParseException(
					"Ocorreu um erro ao ler as informações de Anulação do Ct-e "
							+ ex.getMessage());
		}
	}

	/**
	 * Marks obj as ANULACAO_VALORES and fills the annulment holder with the annulled key and
	 * emission date. The holder is the one created in parse's initial setup, which infoCTe leaves
	 * in place when tpCTe maps to ANULACAO_VALORES.
	 */
	private void anulacao(InfCteAnu objXML) throws ParseException {
		try {
			obj.setTipo(TipoConhecimento.ANULACAO_VALORES);
			obj.getInformacaoCTeAnulacao().setNrChaveAcesso(objXML.getChCte());
			obj.getInformacaoCTeAnulacao()
					.setDataEmissao(StringToDate(objXML.getDEmi()));
		} catch (Exception ex) {
			throw new ParseException(
					"Ocorreu um erro ao ler as informações de Anulação do Ct-e "
							+ ex.getMessage());
		}
	}

	/**
	 * Adds a Motorista with name and CPF to the Rodoviario attached by modalRodoviario.
	 */
	private void motorista(Rodo.Moto objXML) throws ParseException {
		try {
			Motorista motorista = new Motorista();
			motorista.setNome(objXML.getXNome());
			motorista.setCpf(objXML.getCPF());
			if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
				((Rodoviario) obj.getInformacaoCTeNormal().getModal())
						.getMotoristas().add(motorista);
			}

			if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
				((Rodoviario) obj.getInformacaoCTeSubstituto().getModal())
						.getMotoristas().add(motorista);
			}
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler o motorista do Ct-e "
					+ ex.getMessage());
		}
	}

	/**
	 * Builds one EmitenteDocAnterior, with the CPF replacing the CNPJ if both are set. docAnterior
	 * adds its documents before the emitter is attached to the current holder. UF is required.
	 */
	private void emitenteAnterior(EmiDocAnt objXML) throws ParseException {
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
				for (IdDocAnt objX : objXML.getIdDocAnt()) {
					this.docAnterior(emitenteAnterior, objX);
				}
			}

			if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
				obj.getInformacaoCTeNormal().getEmitenteDocumentoAnterior()
						.add(emitenteAnterior);
			}

			if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
				obj.getInformacaoCTeSubstituto()
						.getEmitenteDocumentoAnterior().add(emitenteAnterior);
			}

		} catch (Exception ex) {
			throw new ParseException(
					"Ocorreu um erro ao ler o emitente anterior do Ct-e "
							+ ex.getMessage());
		}
	}

	/**
	 * Each idDocAnt group can hold electronic and paper entries. The electronic ones are added to
	 * the emitter's documentos first, then the paper ones.
	 */
	private void docAnterior(EmitenteDocAnterior emitenteAnterior,
			IdDocAnt objXML) throws ParseException {
		try {
			if (objXML.getIdDocAntEle() != null) {
				for (IdDocAntEle objX : objXML.getIdDocAntEle()) {
					this.docAnteriorEletronico(emitenteAnterior, objX);
				}
			}
			if (objXML.getIdDocAntPap() != null) {
				for (IdDocAntPap objX : objXML.getIdDocAntPap()) {
					this.docAnteriorPapel(emitenteAnterior, objX);
				}
			}
		} catch (Exception ex) {
			throw new ParseException(
					"Ocorreu um erro ao ler o documento anterior do Ct-e "
							+ ex.getMessage());
		}
	}

	/**
	 * An electronic previous document is stored as a DocumentoCTe holding only the key.
	 */
	private void docAnteriorEletronico(EmitenteDocAnterior emitenteAnterior,
			IdDocAntEle objXML) throws ParseException {
		try {
			Documento documentoAnterior = null;
			documentoAnterior = new DocumentoCTe();
			((DocumentoCTe) documentoAnterior).setChaveAcesso(objXML.getChave());
			emitenteAnterior.getDocumentos().add(documentoAnterior);
		} catch (Exception ex) {
			throw new ParseException(
					"Ocorreu um erro ao ler o documento anterior (eletrônico) do Ct-e "
							+ ex.getMessage());
		}
	}

	/**
	 * tpDoc is converted to a document type and dEmi to a date. serie, subser and nDoc are copied
	 * as strings.
	 */
	private void docAnteriorPapel(EmitenteDocAnterior emitenteAnterior,
			IdDocAntPap objXML) throws ParseException {
		try {
			Documento documentoAnterior = null;
			documentoAnterior = new DocumentoPapel();
			((DocumentoPapel) documentoAnterior).setTipo(Util
					.valueToTipoDocumento(objXML.getTpDoc()));
			((DocumentoPapel) documentoAnterior).setNrSerie(objXML.getSerie());
			((DocumentoPapel) documentoAnterior).setNrSubSerie(objXML
					.getSubser());
			((DocumentoPapel) documentoAnterior)
					.setNrDocumento(objXML.getNDoc());
			((DocumentoPapel) documentoAnterior).setDataEmissao(StringToDate(objXML
					.getDEmi()));
			emitenteAnterior.getDocumentos().add(documentoAnterior);
		} catch (Exception ex) {
			throw new ParseException(
					"Ocorreu um erro ao ler o documento anterior (Papel) do Ct-e "
							+ ex.getMessage());
		}
	}

	/**
	 * vCarga is required. Quantities are added to info before info is attached, so the stored
	 * object already holds them.
	 */
	private void infoCarga(InfCarga objXML) throws ParseException {
		try {
			InformacaoCarga info = new InformacaoCarga();
			info.setValorTotalCarga(StringToDouble(objXML.getVCarga(),
					Util.ST_FMT_DOIS_DECIMAIS));
			info.setProdutoPredominante(objXML.getProPred());
			info.setOutraCaracteristica(objXML.getXOutCat());

			if (objXML.getInfQ() != null) {
				for (InfQ objX : objXML.getInfQ()) {
					this.infoQCarga(info, objX);
				}
			}

			if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
				obj.getInformacaoCTeNormal().setInformacaoCarga(info);
			}

			if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
				obj.getInformacaoCTeSubstituto().setInformacaoCarga(info);
			}
		} catch (Exception ex) {
			throw new ParseException(
					"Ocorreu um erro ao ler a informação da carga do Ct-e "
							+ ex.getMessage());
		}
	}

	/**
	 * qCarga uses ST_FMT_QUATRO_DECIMAIS instead of ST_FMT_DOIS_DECIMAIS. StringToDouble appends
	 * that constant's count of zeros to a value without a dot. cUnid is converted, and tpMed is
	 * copied as text.
	 */
	private void infoQCarga(InformacaoCarga infoCarga, InfQ objXML)
			throws ParseException {
		try {
			QuantidadeCarga qtde = new QuantidadeCarga();
			qtde.setNrUM(Util.valueToUnidadeMedida(objXML.getCUnid()));
			qtde.setDescricaoUN(objXML.getTpMed());
			qtde.setQuantidade(StringToDouble(objXML.getQCarga(),
					Util.ST_FMT_QUATRO_DECIMAIS));
			infoCarga.getQuantidadeCarga().add(qtde);
		} catch (Exception ex) {
			throw new ParseException(
					"Ocorreu um erro ao ler a informação da QTD carga do Ct-e "
							+ ex.getMessage());
		}
	}

	/**
	 * Copies the destination party. The CPF replaces the CNPJ when both are non-null. enderDest
	 * and its UF are required. cMun becomes an Integer and cPais a Short.
	 */
	private void destinatario(Dest objXML) throws ParseException {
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
			destinatario.setNrMunicipio(Util.StringToInteger(objXML
					.getEnderDest().getCMun()));
			destinatario.setMunicipio(objXML.getEnderDest().getXMun());
			destinatario.setCep(objXML.getEnderDest().getCEP());
			destinatario.setUf(objXML.getEnderDest().getUF().value());
			destinatario.setNrPais(Util.StringToShort(objXML.getEnderDest()
					.getCPais()));
			destinatario.setPais(objXML.getEnderDest().getXPais());
			destinatario.setTelefone(objXML.getFone());
			destinatario.setInscricaoSuframa(objXML.getISUF());
			destinatario.setEmail(objXML.getEmail());
			obj.setDestinatario(destinatario);
		} catch (Exception ex) {
			throw new ParseException(
					"Ocorreu um erro ao ler o destinatario do Ct-e "
							+ ex.getMessage());
		}
	}

	/**
	 * Same mapping as destinatario, minus the SUFRAMA field: the CPF replaces the CNPJ, and
	 * enderReceb with its UF is required.
	 */
	private void recebedor(Receb objXML) throws ParseException {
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
			recebedor.setNrMunicipio(Util.StringToInteger(objXML
					.getEnderReceb().getCMun()));
			recebedor.setMunicipio(objXML.getEnderReceb().getXMun());
			recebedor.setCep(objXML.getEnderReceb().getCEP());
			recebedor.setUf(objXML.getEnderReceb().getUF().value());
			recebedor.setNrPais(Util.StringToShort(objXML.getEnderReceb()
					.getCPais()));
			recebedor.setPais(objXML.getEnderReceb().getXPais());
			recebedor.setTelefone(objXML.getFone());
			recebedor.setEmail(objXML.getEmail());
			obj.setRecebedor(recebedor);
		} catch (Exception ex) {
			throw new ParseException(
					"Ocorreu um erro ao ler o recebedor do Ct-e "
							+ ex.getMessage());
		}
	}

	/**
	 * Same mapping as recebedor for the expedidor, reading enderExped.
	 */
	private void expedidor(Exped objXML) throws ParseException {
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
			expedidor.setNrMunicipio(Util.StringToInteger(objXML
					.getEnderExped().getCMun()));
			expedidor.setMunicipio(objXML.getEnderExped().getXMun());
			expedidor.setCep(objXML.getEnderExped().getCEP());
			expedidor.setUf(objXML.getEnderExped().getUF().value());
			expedidor.setNrPais(Util.StringToShort(objXML.getEnderExped()
					.getCPais()));
			expedidor.setPais(objXML.getEnderExped().getXPais());
			expedidor.setTelefone(objXML.getFone());
			expedidor.setEmail(objXML.getEmail());
			obj.setExpedidor(expedidor);
		} catch (Exception ex) {
			throw new ParseException(
					"Ocorreu um erro ao ler o expedidor do Ct-e "
							+ ex.getMessage());
		}
	}

	/**
	 * Picks the ICMS group and fills obj.getImpostos(). Groups are checked in the order 00, 20,
	 * 45, 60, 90, OutraUF, SN, and each one that qualifies replaces icms, so the last qualifying
	 * group wins. If none qualifies, icms stays null and null is stored.
	 */
	private void imposto(Imp objXML) throws ParseException {
		try {
			obj.getImpostos().setObservacaoFisco(objXML.getInfAdFisco());
			Icms icms = null;

			if (objXML.getICMS().getICMS00() != null) {
				String grp00vlBcIcms = objXML.getICMS().getICMS00().getVBC();
				String grp00vlAliqIcms = objXML.getICMS().getICMS00()
						.getPICMS();
				String grp00vlIcms = objXML.getICMS().getICMS00().getVICMS();
				// Group 00 counts only when vICMS is non-empty, and then vBC and pICMS are
				// required too.
				if (!grp00vlIcms.equals("")) {
					icms = new Icmsn00();
					((Icmsn00) icms).setValorBC(StringToDouble(grp00vlBcIcms,
							Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn00) icms).setAliquota(StringToDouble(
							grp00vlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn00) icms).setValor(StringToDouble(grp00vlIcms,
							Util.ST_FMT_DOIS_DECIMAIS));
				}
			}

			if (objXML.getICMS().getICMS20() != null) {
				String grp20vlRedBCIcms = objXML.getICMS().getICMS20()
						.getPRedBC();
				String grp20vlBcIcms = objXML.getICMS().getICMS20().getVBC();
				String grp20vlAliqIcms = objXML.getICMS().getICMS20()
						.getPICMS();
				String grp20vlIcms = objXML.getICMS().getICMS20().getVICMS();

				// Group 20 counts only when vICMS is non-empty. Then pRedBC, vBC and pICMS must
				// convert as well.
				if (!grp20vlIcms.equals("")) {
					icms = new Icmsn20();
					((Icmsn20) icms).setReducaoBC(StringToDouble(
							grp20vlRedBCIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn20) icms).setValorBC(StringToDouble(grp20vlBcIcms,
							Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn20) icms).setAliquota(StringToDouble(
							grp20vlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn20) icms).setValor(StringToDouble(grp20vlIcms,
							Util.ST_FMT_DOIS_DECIMAIS));
				}
			}

			if (objXML.getICMS().getICMS45() != null) {
				String grp40situacaoTrib = objXML.getICMS().getICMS45()
						.getCST();

				// The CST picks the class: "40" gives Icmsn40, "41" gives Icmsn41 and "51" gives
				// Icmsn51. Any other CST, including an empty one, leaves icms as an earlier group
				// set it.
				if (!grp40situacaoTrib.equals("")) {
					if (grp40situacaoTrib.equals("40")) {
						icms = new Icmsn40();
					}

					if (grp40situacaoTrib.equals("41")) {
						icms = new Icmsn41();
					}

					if (grp40situacaoTrib.equals("51")) {
						icms = new Icmsn51();
					}
				}
			}

			if (objXML.getICMS().getICMS60() != null) {
				String grp60vlBcRetIcms = objXML.getICMS().getICMS60()
						.getVBCSTRet();
				String grp60vlRetIcms = objXML.getICMS().getICMS60()
						.getVICMSSTRet();
				String grp60vlAliqRetIcms = objXML.getICMS().getICMS60()
						.getPICMSSTRet();
				String grp60vlCredRetIcms = objXML.getICMS().getICMS60()
						.getVCred();

				// Group 60 depends on vICMSSTRet. The base, rate and credit are converted
				// alongside it, so all four must be present.
				if (!grp60vlRetIcms.equals("")) {
					icms = new Icmsn60();
					((Icmsn60) icms).setValorBC(StringToDouble(
							grp60vlBcRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn60) icms).setAliquota(StringToDouble(
							grp60vlAliqRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn60) icms).setValor(StringToDouble(grp60vlRetIcms,
							Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn60) icms).setValorCredito(StringToDouble(
							grp60vlCredRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
				}
			}

			if (objXML.getICMS().getICMS90() != null) {
				String grp90vlBcRedIcms = objXML.getICMS().getICMS90()
						.getPRedBC();
				String grp90vlBcIcms = objXML.getICMS().getICMS90().getVBC();
				String grp90vlAliqIcms = objXML.getICMS().getICMS90()
						.getPICMS();
				String grp90vlIcms = objXML.getICMS().getICMS90().getVICMS();
				String grp90vlCtedIcms = objXML.getICMS().getICMS90().getVCred();

				if (!grp90vlIcms.equals("")) {
					icms = new Icmsn90();
					// In group 90, pRedBC and vCred are optional. vBC, pICMS and vICMS are
					// required once vICMS is non-empty.
					if (grp90vlBcRedIcms != null) {
						((Icmsn90) icms).setReducaoBC(StringToDouble(
								grp90vlBcRedIcms, Util.ST_FMT_DOIS_DECIMAIS));
					}
					((Icmsn90) icms).setValorBC(StringToDouble(grp90vlBcIcms,
							Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn90) icms).setAliquota(StringToDouble(grp90vlAliqIcms,
							Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn90) icms).setValor(StringToDouble(grp90vlIcms,
							Util.ST_FMT_DOIS_DECIMAIS));
					if (grp90vlCtedIcms != null) {
						((Icmsn90) icms).setValorCredito(StringToDouble(
								grp90vlCtedIcms, Util.ST_FMT_DOIS_DECIMAIS));
					}
				}
			}

			if (objXML.getICMS().getICMSOutraUF() != null) {
				String grpOutrasUFvlBcRedIcms = objXML.getICMS()
						.getICMSOutraUF().getPRedBCOutraUF();
				String grpOutrasUFvlBcIcms = objXML.getICMS()
						.getICMSOutraUF().getVBCOutraUF();
				String grpOutrasUFvlAliqIcms = objXML.getICMS()
						.getICMSOutraUF().getPICMSOutraUF();
				String grpOutrasUFvlIcms = objXML.getICMS().getICMSOutraUF()
						.getVICMSOutraUF();

				// The OutraUF group converts all four of its values once vICMSOutraUF is
				// non-empty.
				if (!grpOutrasUFvlIcms.equals("")) {
					icms = new IcmsOutraUF();
					((IcmsOutraUF) icms).setReducaoBC(StringToDouble(
							grpOutrasUFvlBcRedIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((IcmsOutraUF) icms).setValorBC(StringToDouble(
							grpOutrasUFvlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((IcmsOutraUF) icms).setAliquota(StringToDouble(
							grpOutrasUFvlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((IcmsOutraUF) icms).setValor(StringToDouble(
							grpOutrasUFvlIcms, Util.ST_FMT_DOIS_DECIMAIS));
				}
			}

			if (objXML.getICMS().getICMSSN() != null) {
				String grpIndSN = objXML.getICMS().getICMSSN().getIndSN();
				// Only indSN "1" yields Icmssn. Any other value keeps the earlier choice.
				if (grpIndSN.equals("1")) {
					icms = new Icmssn();
				}
			}

			// vTotTrib is optional and converted only when non-empty.
			if (objXML.getVTotTrib() != null && !objXML.getVTotTrib().isEmpty()) {
				obj.getImpostos().setValorTotalTributos(
						StringToDouble(objXML.getVTotTrib(),
								Util.ST_FMT_DOIS_DECIMAIS));
			}

			// When ICMSUFFim exists, all eight of its values are required. One bad or missing
			// value fails the whole tax block.
			if (objXML.getICMSUFFim() != null) {
				IcmsufDestino icmsufdestino = new IcmsufDestino();

				icmsufdestino.setBaseCalculoDest(StringToDouble(objXML
						.getICMSUFFim().getVBCUFFim(),
						Util.ST_FMT_DOIS_DECIMAIS));
				icmsufdestino.setPercentualFCP(StringToDouble(objXML
						.getICMSUFFim().getPFCPUFFim(),
						Util.ST_FMT_DOIS_DECIMAIS));
				icmsufdestino.setAliquotaInterna(StringToDouble(objXML
						.getICMSUFFim().getPICMSUFFim(),
						Util.ST_FMT_DOIS_DECIMAIS));
				icmsufdestino.setAliquotaInterestadual(StringToDouble(objXML
						.getICMSUFFim().getPICMSInter(),
						Util.ST_FMT_DOIS_DECIMAIS));
				icmsufdestino.setPercentualProvisorio(StringToDouble(objXML
						.getICMSUFFim().getPICMSInterPart(),
						Util.ST_FMT_DOIS_DECIMAIS));
				icmsufdestino.setValorFCPDest(StringToDouble(objXML
						.getICMSUFFim().getVFCPUFFim(),
						Util.ST_FMT_DOIS_DECIMAIS));
				icmsufdestino.setValorICMSDest(StringToDouble(objXML
						.getICMSUFFim().getVICMSUFFim(),
						Util.ST_FMT_DOIS_DECIMAIS));
				icmsufdestino.setValorICMSRem(StringToDouble(objXML
						.getICMSUFFim().getVICMSUFIni(),
						Util.ST_FMT_DOIS_DECIMAIS));
				obj.getImpostos().setIcmsufdestino(icmsufdestino);
			}

			// Stored last, so the group chosen above, or null, replaces whatever ICMS impostos
			// held.
			obj.getImpostos().setIcms(icms);

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler os impostos do Ct-e "
					+ ex.getMessage());
		}
	}

	/**
	 * vTPrest and vRec are required. Each Comp appends a ComponentePrestacao to obj's list,
	 * keeping document order.
	 */
	private void valores(VPrest objXML) throws ParseException {
		try {

			obj.setValorTotalPrestacao(StringToDouble(objXML.getVTPrest(),
					Util.ST_FMT_DOIS_DECIMAIS));
			obj.setValorReceber(StringToDouble(objXML.getVRec(),
					Util.ST_FMT_DOIS_DECIMAIS));
			if (objXML.getComp() != null) {
				for (Comp comp : objXML.getComp()) {
					ComponentePrestacao compObj = new ComponentePrestacao();
					compObj.setDescricao(comp.getXNome());
					compObj.setValor(StringToDouble(comp.getVComp(),
							Util.ST_FMT_DOIS_DECIMAIS));
					obj.getComponentePrestacao().add(compObj);
				}
			}
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler os valores do Ct-e "
					+ ex.getMessage());
		}
	}

	/**
	 * Copies the sender, including xFant. The CPF replaces the CNPJ when both are non-null, and
	 * enderReme with its UF is required.
	 */
	private void remetente(Rem objXML) throws ParseException {
		try {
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
			remetente.setNrMunicipio(Util.StringToInteger(objXML.getEnderReme()
					.getCMun()));
			remetente.setMunicipio(objXML.getEnderReme().getXMun());
			remetente.setCep(objXML.getEnderReme().getCEP());
			remetente.setUf(objXML.getEnderReme().getUF().value());
			remetente.setNrPais(Util.StringToShort(objXML.getEnderReme()
					.getCPais()));
			remetente.setPais(objXML.getEnderReme().getXPais());
			remetente.setEmail(objXML.getEmail());
			remetente.setTelefone(objXML.getFone());
			obj.setRemetente(remetente);
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler o remetente do Ct-e "
					+ ex.getMessage());
		}
	}

	/**
	 * Builds a DocumentoOutro for one infOutros. The descriptive fields are set only when tpDoc is
	 * non-empty. The object is attached either way, with whatever transport and cargo units
	 * follow, to the holder matching tipo.
	 */
	private void docOutros(InfOutros objXML) throws ParseException {

		try {
			Documento doc = new DocumentoOutro();
			String grpOutrosTipoDoc = objXML.getTpDoc();
			String grpOutrosDescOutro = objXML.getDescOutros();
			String grpOutrosNdoc = objXML.getNDoc();
			String grpOutrosDemi = objXML.getDEmi();
			String grpOutrosVdoFisc = objXML.getVDocFisc();

			String grpOutrosDataPrevista = objXML.getDPrev();

			if (!grpOutrosTipoDoc.equals("")) {
				doc = new DocumentoOutro();
				((DocumentoOutro) doc).setTipo(Util
						.valueToTipoDocumentoOutro(grpOutrosTipoDoc));
				((DocumentoOutro) doc).setDescricao(grpOutrosDescOutro);
				((DocumentoOutro) doc).setNrDocumento(grpOutrosNdoc);
				// dEmi and vDocFisc are set only when non-empty. dPrev is converted whenever it is
				// non-null.
				if (grpOutrosDemi != null && !grpOutrosDemi.isEmpty()) {
					((DocumentoOutro) doc).setDataEmissao(StringToDate(grpOutrosDemi));
				}
				if (grpOutrosVdoFisc != null && !grpOutrosVdoFisc.isEmpty()) {
					((DocumentoOutro) doc).setValor(StringToDouble(grpOutrosVdoFisc,
							Util.ST_FMT_DOIS_DECIMAIS));
				}
				if (grpOutrosDataPrevista != null) {
					((DocumentoOutro) doc).setDataPrevista(StringToDate(grpOutrosDataPrevista));
				}
			}

			// Transport units nest cargo units. Seals go on the unit they are listed under, and
			// cargo units listed inside a transport unit go to that unit.
			if (objXML.getInfUnidTransp() != null
					&& !objXML.getInfUnidTransp().isEmpty()) {
				for (TUnidadeTransp ut : objXML.getInfUnidTransp()) {
					UnidadeTransporte unidadeTransporte = new UnidadeTransporte();
					unidadeTransporte.setTipo(Util
							.valueToTipoUnidadeTransporte(ut.getTpUnidTransp()));
					unidadeTransporte.setIdentificacao(ut.getIdUnidTransp());
					if (ut.getLacUnidTransp() != null
							&& !ut.getLacUnidTransp().isEmpty()) {
						for (TUnidadeTransp.LacUnidTransp l : ut
								.getLacUnidTransp()) {
							Lacre lacre = new Lacre();
							lacre.setNrLacre(l.getNLacre());
							unidadeTransporte.getLacres().add(lacre);
						}
					}
					if (ut.getInfUnidCarga() != null
							&& !ut.getInfUnidCarga().isEmpty()) {
						for (TUnidCarga uc : ut.getInfUnidCarga()) {
							UnidadeCarga unidadeCarga = new UnidadeCarga();
							unidadeCarga.setTipo(Util
									.valueToTipoUnidadeCarga(uc.getTpUnidCarga()));
							unidadeCarga.setIdentificacao(uc.getIdUnidCarga());
							if (uc.getLacUnidCarga() != null
									&& !uc.getLacUnidCarga().isEmpty()) {
								for (TUnidCarga.LacUnidCarga l : uc
										.getLacUnidCarga()) {
									Lacre lacre = new Lacre();
									lacre.setNrLacre(l.getNLacre());
									unidadeCarga.getLacres().add(lacre);
								}
							}
							if (uc.getQtdRat() != null
									&& !uc.getQtdRat().isEmpty()) {
								unidadeCarga.setQuantidadeRateada(StringToDouble(
										uc.getQtdRat(),
										Util.ST_FMT_DOIS_DECIMAIS));
							}
							unidadeTransporte.getUnidadeCarga().add(unidadeCarga);
						}
					}
					// qtdRat is converted only when present, both at transport-unit level and at
					// cargo-unit level.
					if (ut.getQtdRat() != null && !ut.getQtdRat().isEmpty()) {
						unidadeTransporte
								.setQuantidadeRateada(StringToDouble(ut.getQtdRat(),
										Util.ST_FMT_DOIS_DECIMAIS));
					}
					doc.getUnidadesTransporte().add(unidadeTransporte);
				}
			}

			if (objXML.getInfUnidCarga() != null
					&& !objXML.getInfUnidCarga().isEmpty()) {
				// Cargo units listed directly under infOutros go to the document itself, not to
				// any transport unit.
				for (TUnidCarga uc : objXML.getInfUnidCarga()) {
					UnidadeCarga unidadeCarga = new UnidadeCarga();
					unidadeCarga.setTipo(Util.valueToTipoUnidadeCarga(uc
							.getTpUnidCarga()));
					unidadeCarga.setIdentificacao(uc.getIdUnidCarga());
					if (uc.getLacUnidCarga() != null
							&& !uc.getLacUnidCarga().isEmpty()) {
						for (TUnidCarga.LacUnidCarga l : uc.getLacUnidCarga()) {
							Lacre lacre = new Lacre();
							lacre.setNrLacre(l.getNLacre());
							unidadeCarga.getLacres().add(lacre);
						}
					}
					if (uc.getQtdRat() != null && !uc.getQtdRat().isEmpty()) {
						unidadeCarga.setQuantidadeRateada(StringToDouble(
								uc.getQtdRat(), Util.ST_FMT_DOIS_DECIMAIS));
					}
					doc.getUnidadesCarga().add(unidadeCarga);
				}
			}

			if (doc != null) {
				if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
					obj.getInformacaoCTeNormal().getDocumentos().add(doc);
				}

				if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
					obj.getInformacaoCTeSubstituto().getDocumentos().add(doc);
				}
			}
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler o infOutros do Ct-e "
					+ ex.getMessage());
		}
	}

	/**
	 * Builds a DocumentoNFe for one infNFe. Unlike docNF and docOutros, the units and the
	 * attachment sit inside the chave check, so an infNFe with an empty chave adds nothing. A null
	 * chave throws and is reported as an infNFe error.
	 */
	private void docNFe(InfNFe objXML) throws ParseException {

		try {
			Documento doc = new DocumentoNFe();
			String grpNFeChaveAcesso = objXML.getChave();
			String grpNFeSuframa = objXML.getPIN();
			String grpNFeDataPrevista = objXML.getDPrev();

			if (!grpNFeChaveAcesso.equals("")) {
				doc = new DocumentoNFe();
				((DocumentoNFe) doc).setChaveAcesso(grpNFeChaveAcesso);
				((DocumentoNFe) doc).setNrPIN(grpNFeSuframa);
				// dPrev is converted only when non-empty. The PIN is copied as text.
				if (grpNFeDataPrevista != null && !grpNFeDataPrevista.isEmpty()) {
					((DocumentoNFe) doc).setDataPrevista(StringToDate(grpNFeDataPrevista));
				}
				if (objXML.getInfUnidTransp() != null
						&& !objXML.getInfUnidTransp().isEmpty()) {
					for (TUnidadeTransp ut : objXML.getInfUnidTransp()) {
						UnidadeTransporte unidadeTransporte = new UnidadeTransporte();
						unidadeTransporte.setTipo(Util
								.valueToTipoUnidadeTransporte(ut.getTpUnidTransp()));
						unidadeTransporte.setIdentificacao(ut.getIdUnidTransp());
						if (ut.getLacUnidTransp() != null
								&& !ut.getLacUnidTransp().isEmpty()) {
							for (TUnidadeTransp.LacUnidTransp l : ut
									.getLacUnidTransp()) {
								Lacre lacre = new Lacre();
								lacre.setNrLacre(l.getNLacre());
								unidadeTransporte.getLacres().add(lacre);
							}
						}
						if (ut.getInfUnidCarga() != null
								&& !ut.getInfUnidCarga().isEmpty()) {
							for (TUnidCarga uc : ut.getInfUnidCarga()) {
								UnidadeCarga unidadeCarga = new UnidadeCarga();
								unidadeCarga.setTipo(Util
										.valueToTipoUnidadeCarga(uc.getTpUnidCarga()));
								unidadeCarga.setIdentificacao(uc.getIdUnidCarga());
								if (uc.getLacUnidCarga() != null
										&& !uc.getLacUnidCarga().isEmpty()) {
									for (TUnidCarga.LacUnidCarga l : uc
											.getLacUnidCarga()) {
										Lacre lacre = new Lacre();
										lacre.setNrLacre(l.getNLacre());
										unidadeCarga.getLacres().add(lacre);
									}
								}
								if (uc.getQtdRat() != null
										&& !uc.getQtdRat().isEmpty()) {
									unidadeCarga.setQuantidadeRateada(StringToDouble(
											uc.getQtdRat(),
											Util.ST_FMT_DOIS_DECIMAIS));
								}
								unidadeTransporte.getUnidadeCarga().add(
										unidadeCarga);
							}
						}
						if (ut.getQtdRat() != null && !ut.getQtdRat().isEmpty()) {
							unidadeTransporte.setQuantidadeRateada(StringToDouble(
									ut.getQtdRat(), Util.ST_FMT_DOIS_DECIMAIS));
						}
						doc.getUnidadesTransporte().add(unidadeTransporte);
					}
				}
				if (objXML.getInfUnidCarga() != null
						&& !objXML.getInfUnidCarga().isEmpty()) {
					for (TUnidCarga uc : objXML.getInfUnidCarga()) {
						UnidadeCarga unidadeCarga = new UnidadeCarga();
						unidadeCarga.setTipo(Util.valueToTipoUnidadeCarga(uc
								.getTpUnidCarga()));
						unidadeCarga.setIdentificacao(uc.getIdUnidCarga());
						if (uc.getLacUnidCarga() != null
								&& !uc.getLacUnidCarga().isEmpty()) {
							for (TUnidCarga.LacUnidCarga l : uc.getLacUnidCarga()) {
								Lacre lacre = new Lacre();
								lacre.setNrLacre(l.getNLacre());
								unidadeCarga.getLacres().add(lacre);
							}
						}
						if (uc.getQtdRat() != null && !uc.getQtdRat().isEmpty()) {
							unidadeCarga.setQuantidadeRateada(StringToDouble(
									uc.getQtdRat(), Util.ST_FMT_DOIS_DECIMAIS));
						}
						doc.getUnidadesCarga().add(unidadeCarga);
					}
				}

				if (doc != null) {

					if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
						obj.getInformacaoCTeNormal().getDocumentos().add(doc);
					}

					if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
						obj.getInformacaoCTeSubstituto().getDocumentos()
								.add(doc);
					}
				}
			}
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler o infNFe do Ct-e "
					+ ex.getMessage());
		}
	}

	/**
	 * Builds a DocumentoNF for one infNF. The NF fields are filled only when nDoc is non-empty,
	 * yet the document is attached in every case, with its transport and cargo units, to the
	 * holder matching tipo.
	 */
	private void docNF(InfNF objXML) throws ParseException {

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
			String grpNFpeso = objXML.getNPeso();
			String grpNFsuframa = objXML.getPIN();
			String grpNFDataPrevista = objXML.getDPrev();

			// When nDoc is present, dEmi, vBC, vICMS, vBCST, vST, vProd, vNF and nCFOP are all
			// required. nPeso and dPrev are optional, and nRoma, nPed, serie and the PIN are
			// copied as strings.
			if (!grpNFnrDocumento.equals("")) {
				((DocumentoNF) doc).setNrRomaneo(grpNFromaneo);
				((DocumentoNF) doc).setNrPedido(grpNFnrPedido);
				((DocumentoNF) doc).setModelo(Util.valueToTipoDocNF(grpMod));
				((DocumentoNF) doc).setNrSerie(grpNFnrSerie);
				((DocumentoNF) doc).setNrDocumento(grpNFnrDocumento);
				((DocumentoNF) doc).setDataEmissao(StringToDate(grpNFdtEmissao));
				((DocumentoNF) doc).setBaseCalculo(StringToDouble(grpNFvlBC,
						Util.ST_FMT_DOIS_DECIMAIS));
				((DocumentoNF) doc).setValorICMS(StringToDouble(grpNFvlICMS,
						Util.ST_FMT_DOIS_DECIMAIS));
				((DocumentoNF) doc).setBaseCalculoST(StringToDouble(grpNFvlBCST,
						Util.ST_FMT_DOIS_DECIMAIS));
				((DocumentoNF) doc).setValorICMSST(StringToDouble(grpNFvlST,
						Util.ST_FMT_DOIS_DECIMAIS));
				((DocumentoNF) doc).setValorTotalProduto(StringToDouble(grpNFvlProd,
						Util.ST_FMT_DOIS_DECIMAIS));
				((DocumentoNF) doc).setValorTotal(StringToDouble(grpNFvlNF,
						Util.ST_FMT_DOIS_DECIMAIS));
				((DocumentoNF) doc).setCfopPredomina(Util
						.StringToShort(grpNFnrCFOP));
				// The weight uses ST_FMT_TRES_DECIMAIS rather than the constant used for the
				// monetary fields.
				if (grpNFpeso != null && !grpNFpeso.isEmpty()) {
					((DocumentoNF) doc).setNrPeso(StringToDouble(grpNFpeso,
							Util.ST_FMT_TRES_DECIMAIS));
				}
				((DocumentoNF) doc).setNrPIN(grpNFsuframa);
				if (grpNFDataPrevista != null && !grpNFDataPrevista.isEmpty()) {
					((DocumentoNF) doc).setDataPrevista(StringToDate(grpNFDataPrevista));
				}
			}

			if (objXML.getInfUnidTransp() != null
					&& !objXML.getInfUnidTransp().isEmpty()) {
				for (TUnidadeTransp ut : objXML.getInfUnidTransp()) {
					UnidadeTransporte unidadeTransporte = new UnidadeTransporte();
					unidadeTransporte.setTipo(Util
							.valueToTipoUnidadeTransporte(ut.getTpUnidTransp()));
					unidadeTransporte.setIdentificacao(ut.getIdUnidTransp());
					if (ut.getLacUnidTransp() != null
							&& !ut.getLacUnidTransp().isEmpty()) {
						for (TUnidadeTransp.LacUnidTransp l : ut
								.getLacUnidTransp()) {
							Lacre lacre = new Lacre();
							lacre.setNrLacre(l.getNLacre());
							unidadeTransporte.getLacres().add(lacre);
						}
					}
					if (ut.getInfUnidCarga() != null
							&& !ut.getInfUnidCarga().isEmpty()) {
						for (TUnidCarga uc : ut.getInfUnidCarga()) {
							UnidadeCarga unidadeCarga = new UnidadeCarga();
							unidadeCarga.setTipo(Util
									.valueToTipoUnidadeCarga(uc.getTpUnidCarga()));
							unidadeCarga.setIdentificacao(uc.getIdUnidCarga());
							if (uc.getLacUnidCarga() != null
									&& !uc.getLacUnidCarga().isEmpty()) {
								for (TUnidCarga.LacUnidCarga l : uc
										.getLacUnidCarga()) {
									Lacre lacre = new Lacre();
									lacre.setNrLacre(l.getNLacre());
									unidadeCarga.getLacres().add(lacre);
								}
							}
							if (uc.getQtdRat() != null
									&& !uc.getQtdRat().isEmpty()) {
								unidadeCarga.setQuantidadeRateada(StringToDouble(
										uc.getQtdRat(),
										Util.ST_FMT_DOIS_DECIMAIS));
							}
							unidadeTransporte.getUnidadeCarga().add(unidadeCarga);
						}
					}
					if (ut.getQtdRat() != null && !ut.getQtdRat().isEmpty()) {
						unidadeTransporte
								.setQuantidadeRateada(StringToDouble(ut.getQtdRat(),
										Util.ST_FMT_DOIS_DECIMAIS));
					}
					doc.getUnidadesTransporte().add(unidadeTransporte);
				}
			}

			// Cargo units listed directly under infNF go to the document itself, not to any
			// transport unit.
			if (objXML.getInfUnidCarga() != null
					&& !objXML.getInfUnidCarga().isEmpty()) {
				for (TUnidCarga uc : objXML.getInfUnidCarga()) {
					UnidadeCarga unidadeCarga = new UnidadeCarga();
					unidadeCarga.setTipo(Util.valueToTipoUnidadeCarga(uc
							.getTpUnidCarga()));
					unidadeCarga.setIdentificacao(uc.getIdUnidCarga());
					if (uc.getLacUnidCarga() != null
							&& !uc.getLacUnidCarga().isEmpty()) {
						for (TUnidCarga.LacUnidCarga l : uc.getLacUnidCarga()) {
							Lacre lacre = new Lacre();
							lacre.setNrLacre(l.getNLacre());
							unidadeCarga.getLacres().add(lacre);
						}
					}
					if (uc.getQtdRat() != null && !uc.getQtdRat().isEmpty()) {
						unidadeCarga.setQuantidadeRateada(StringToDouble(
								uc.getQtdRat(), Util.ST_FMT_DOIS_DECIMAIS));
					}
					doc.getUnidadesCarga().add(unidadeCarga);
				}
			}

			if (doc != null) {
				if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
					obj.getInformacaoCTeNormal().getDocumentos().add(doc);
				}

				if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
					obj.getInformacaoCTeSubstituto().getDocumentos().add(doc);
				}
			}
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler o infNF do Ct-e "
					+ ex.getMessage());
		}
	}

	/**
	 * Copies the issuer. Only the CNPJ is read, and the phone comes from the address block. parse
	 * sets the UF number right after this call.
	 */
	private void emitente(Emit objXML) throws ParseException {
		try {
			Emitente emitente = new Emitente();
			emitente.setCnpj(objXML.getCNPJ());
			emitente.setInscricaoEstadual(objXML.getIE());
			emitente.setRazaoSocial(objXML.getXNome());
			emitente.setFantasia(objXML.getXFant());
			emitente.setLogradouro(objXML.getEnderEmit().getXLgr());
			emitente.setNumero(objXML.getEnderEmit().getNro());
			emitente.setComplemento(objXML.getEnderEmit().getXCpl());
			emitente.setBairro(objXML.getEnderEmit().getXBairro());
			emitente.setNrMunicipio(Util.StringToInteger(objXML.getEnderEmit()
					.getCMun()));
			emitente.setMunicipio(objXML.getEnderEmit().getXMun());
			emitente.setCep(objXML.getEnderEmit().getCEP());
			emitente.setUf(objXML.getEnderEmit().getUF().value());
			emitente.setTelefone(objXML.getEnderEmit().getFone());
			obj.setEmitente(emitente);
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler o emitente do Ct-e "
					+ ex.getMessage());
		}
	}

	/**
	 * Reads ide into obj, sets tipo from tpCTe and then trims the holders. NORMAL drops the
	 * substitute and annulment holders. SUBSTITUTO drops normal and annulment and creates a new
	 * CTeSubstituto. ANULACAO_VALORES drops normal and substitute. COMPLEMENTO_VALOR drops all
	 * three. Unlike the other extractors, it converts only NumberFormatException and
	 * ParseException.
	 */
	private void infoCTe(Ide objXML) throws ParseException {
		try {

			// cDV and cCT are optional, and the other fields are converted unconditionally. cDV
			// goes through Short.valueOf, so a non-numeric value throws NumberFormatException,
			// which the catch wraps.
			if (objXML.getCDV() != null && !objXML.getCDV().isEmpty()) {
				obj.setDigitoVerificador(Short.valueOf(objXML.getCDV()));
			}

			if (objXML.getCCT() != null && !objXML.getCCT().isEmpty()) {
				obj.setNrAleatorio(objXML.getCCT());
			}

			obj.setNrCFOP(Util.StringToShort(objXML.getCFOP()));
			obj.setNaturezaOperacao(objXML.getNatOp());
			obj.setFormaPagamento(Util.valueToFormaPagamento(objXML.getForPag()));
			obj.setNrSerie(Util.StringToShort(objXML.getSerie()));
			obj.setNrConhecimento(Util.StringToInteger(objXML.getNCT()));
			obj.setDataEmissao(StringToDateTime(objXML.getDhEmi()));
			// The holder changes below depend on this value, and tipo stays so until substituicao,
			// anulacao or complemento changes it.
			obj.setTipo(Util.valueToTipoConhecimento(objXML.getTpCTe()));

			if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
				obj.setInformacaoCTeSubstituto(null);
				obj.setInformacaoCTeAnulacao(null);
			}
			if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
				obj.setInformacaoCTeNormal(null);
				obj.setInformacaoCTeAnulacao(null);
				obj.setInformacaoCTeSubstituto(new CTeSubstituto());
			}
			if (obj.getTipo().equals(TipoConhecimento.ANULACAO_VALORES)) {
				obj.setInformacaoCTeNormal(null);
				obj.setInformacaoCTeSubstituto(null);
			}
			if (obj.getTipo().equals(TipoConhecimento.COMPLEMENTO_VALOR)) {
				obj.setInformacaoCTeNormal(null);
				obj.setInformacaoCTeSubstituto(null);
				obj.setInformacaoCTeAnulacao(null);
			}

			obj.setNrChaveAcessoRef(objXML.getRefCTE());
			obj.setNrMunicipioEmissao(Util.StringToInteger(objXML.getCMunEnv()));
			obj.setMunicipioEmissao(objXML.getXMunEnv());
			// UFEnv, UFIni and UFFim are required because value() is called on each.
			obj.setUfEmissao(objXML.getUFEnv().value());
			obj.setTipoModal(Util.valueToTipoModalSefaz(objXML.getModal()));
			obj.setTipoServico(Util.valueToTipoServico(objXML.getTpServ()));
			obj.setNrMunicipioInicio(Util.StringToInteger(objXML.getCMunIni()));
			obj.setMunicipioInicio(objXML.getXMunIni());
			obj.setUfInicio(objXML.getUFIni().value());
			obj.setNrMunicipioFim(Util.StringToInteger(objXML.getCMunFim()));
			obj.setMunicipioFim(objXML.getXMunFim());
			obj.setUfFim(objXML.getUFFim().value());
			obj.setRetira(Util.valueEscolhaSN(objXML.getRetira()));
			obj.setDetalheRetira(objXML.getXDetRetira());
			obj.setNrReferencia(objXML.getNrRefSis());
		} catch (NumberFormatException | ParseException ex) {
			throw new ParseException(
					"Ocorreu um erro ao ler as informações básicas do Ct-e "
							+ ex.getMessage());
		}

	}

	/**
	 * Copies compl into informacaoAdicional and obj. xCaracAd, xCaracSer, xEmi, origCalc, destCalc
	 * and xObs are copied as given, null included. The flow, the observation lists and the
	 * delivery group are optional.
	 */
	private void infoAdicional(Compl objXML) throws ParseException {
		try {
			obj.getInformacaoAdicional().setCaracteristicaTransporte(
					objXML.getXCaracAd());
			obj.getInformacaoAdicional().setCaracteristicaServico(
					objXML.getXCaracSer());
			obj.setUsuarioEmitente(objXML.getXEmi());

			// Origin, destination and route go into the FluxoCarga that parse created. Each pass
			// adds one PontoPassagem, in document order.
			if (objXML.getFluxo() != null) {
				obj.getInformacaoAdicional().getFluxoCarga()
						.setOrigem(objXML.getFluxo().getXOrig());
				obj.getInformacaoAdicional().getFluxoCarga()
						.setDestino(objXML.getFluxo().getXDest());
				obj.getInformacaoAdicional().getFluxoCarga()
						.setRota(objXML.getFluxo().getXRota());

				if (objXML.getFluxo().getPass() != null) {
					for (Fluxo.Pass pass : objXML.getFluxo().getPass()) {
						PontoPassagem ponto = new PontoPassagem();
						ponto.setIdentificacao(pass.getXPass());
						obj.getInformacaoAdicional().getFluxoCarga()
								.getPontoPassagem().add(ponto);
					}
				}
			}

			obj.getInformacaoAdicional().setOrigemCalc(objXML.getOrigCalc());
			obj.getInformacaoAdicional().setDestinoCalc(objXML.getDestCalc());
			obj.setObservacao(objXML.getXObs());

			// Both observation loops append to the same informacaoComplementar list, contributor
			// entries before fiscal ones.
			if (objXML.getObsCont() != null) {
				for (ObsCont objX : objXML.getObsCont()) {
					this.infoContribuinte(objX);
				}
			}

			if (objXML.getObsFisco() != null) {
				for (ObsFisco objX : objXML.getObsFisco()) {
					this.infoFisco(objX);
				}
			}

			// Each delivery subgroup that is present overwrites tipoPeriodo, so the last one wins.
			// The dates and hours read here are not stored. The Entrega object is attached to
			// obj.
			if (objXML.getEntrega() != null) {
				Entrega entrega = new Entrega();
				// SEM DATA
				if (objXML.getEntrega().getSemData() != null) {
					String grpTipoOper = objXML.getEntrega().getSemData()
							.getTpPer();
					if (!grpTipoOper.equals("")) {
						entrega.setTipoPeriodo(Util
								.valueToTipoPeriodoData(grpTipoOper));
					}
				}

				// COM DATA
				if (objXML.getEntrega().getComData() != null) {
					String grp2TipoOper = objXML.getEntrega().getComData()
							.getTpPer();
					String grp2Dprog = objXML.getEntrega().getComData()
							.getDProg();
					// In the comData group the test is on dProg, not tpPer, so a present date with
					// an empty tpPer still sends tpPer to the converter.
					if (!grp2Dprog.equals("")) {
						entrega.setTipoPeriodo(Util
								.valueToTipoPeriodoData(grp2TipoOper));
					}
				}
				// NO PERIODO
				if (objXML.getEntrega().getNoPeriodo() != null) {
					String grp3TipoOper = objXML.getEntrega().getNoPeriodo()
							.getTpPer();
					String grp3Dini = objXML.getEntrega().getNoPeriodo()
							.getDIni();
					String grp3Dfim = objXML.getEntrega().getNoPeriodo()
							.getDFim();
					if (!grp3TipoOper.equals("")) {
						entrega.setTipoPeriodo(Util
								.valueToTipoPeriodoData(grp3TipoOper));
					}
				}

				// SEM HORA
				if (objXML.getEntrega().getSemHora() != null) {
					// Hour groups come after the date groups. A qualifying hour code, converted by
					// valueToTipoPeriodoHora, therefore replaces a date code in tipoPeriodo.
					String grp4TipoOper = objXML.getEntrega().getSemHora()
							.getTpHor();
					if (!grp4TipoOper.equals("")) {
						entrega.setTipoPeriodo(Util
								.valueToTipoPeriodoHora(grp4TipoOper));
					}
				}

				// COM HORA
				if (objXML.getEntrega().getComHora() != null) {
					String grp5TipoOper = objXML.getEntrega().getComHora()
							.getTpHor();
					String grp5Dhoras = objXML.getEntrega().getComHora()
							.getHProg();
					if (!grp5TipoOper.equals("")) {
						entrega.setTipoPeriodo(Util
								.valueToTipoPeriodoHora(grp5TipoOper));
					}
				}

				// NO INTERVALO
				if (objXML.getEntrega().getNoInter() != null) {
					String grp6TipoOper = objXML.getEntrega().getNoInter()
							.getTpHor();
					String grp6Dini = objXML.getEntrega().getNoInter()
							.getHIni();
					String grp6Dfim = objXML.getEntrega().getNoInter()
							.getHFim();
					if (!grp6TipoOper.equals("")) {
						entrega.setTipoPeriodo(Util
								.valueToTipoPeriodoHora(grp6TipoOper));
					}
				}
				obj.getInformacaoAdicional().setEntrega(entrega);
			}
		} catch (Exception ex) {
			throw new ParseException(
					"Ocorreu um erro ao ler as informações complementares do Ct-e "
							+ ex.getMessage());
		}
	}

	/**
	 * Builds the tomador. toma4 takes precedence, and its own data is copied. Otherwise toma03's
	 * toma code picks the party of infCte to copy: "0" the remetente, "1" the expedidor, "2" the
	 * recebedor, "3" the destinatario. Here the CNPJ takes precedence over the CPF, unlike in the
	 * party extractors. A code outside "0" to "3" leaves obj's tomador unset.
	 */
	private void tomador(InfCte objXML) throws ParseException {
		try {

			Tomador tomador = new Tomador();

			// Outros
			if (objXML.getIde().getToma4() != null) {
				tomador.setTipo(TipoTomador.OUTROS);

				if (objXML.getIde().getToma4().getCNPJ() != null) {
					tomador.setCnpjCpf(objXML.getIde().getToma4().getCNPJ());
				} else if (objXML.getIde().getToma4().getCPF() != null) {
					tomador.setCnpjCpf(objXML.getIde().getToma4().getCPF());
				}

				tomador.setInscricaoEstadual(objXML.getIde().getToma4().getIE());
				tomador.setRazaoSocial(objXML.getIde().getToma4().getXNome());
				tomador.setNomeFantasia(objXML.getIde().getToma4().getXFant());

				tomador.setLogradouro(objXML.getIde().getToma4()
						.getEnderToma().getXLgr());
				tomador.setNumero(objXML.getIde().getToma4().getEnderToma()
						.getNro());
				tomador.setComplemento(objXML.getIde().getToma4()
						.getEnderToma().getXCpl());
				tomador.setBairro(objXML.getIde().getToma4().getEnderToma()
						.getXBairro());
				tomador.setNrMunicipio(Util.StringToInteger(objXML.getIde()
						.getToma4().getEnderToma().getCMun()));
				tomador.setMunicipio(objXML.getIde().getToma4()
						.getEnderToma().getXMun());
				tomador.setCep(objXML.getIde().getToma4().getEnderToma()
						.getCEP());
				tomador.setUf(objXML.getIde().getToma4().getEnderToma().getUF()
						.value());
				tomador.setNrPais(Util.StringToShort(objXML.getIde().getToma4()
						.getEnderToma().getCPais()));
				tomador.setPais(objXML.getIde().getToma4().getEnderToma()
						.getXPais());
				tomador.setEmail(objXML.getIde().getToma4().getEmail());
				tomador.setTelefone(objXML.getIde().getToma4().getFone());
				obj.setTomador(tomador);
			} else if (objXML.getIde().getToma03() != null) {

				// The chosen party is read straight from objXML, so it must exist in the XML. A
				// null party throws and is reported as a tomador error, and a null toma makes the
				// switch throw the same way.
				switch (objXML.getIde().getToma03().getToma()) {

				// Remetente
				case "0":
					tomador.setTipo(TipoTomador.REMETENTE);
					Rem objRem = objXML.getRem();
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
					tomador.setNrMunicipio(Util.StringToInteger(objRem
							.getEnderReme().getCMun()));
					tomador.setMunicipio(objRem.getEnderReme().getXMun());
					tomador.setCep(objRem.getEnderReme().getCEP());
					tomador.setUf(objRem.getEnderReme().getUF().value());
					tomador.setNrPais(Util.StringToShort(objRem.getEnderReme()
							.getCPais()));
					tomador.setPais(objRem.getEnderReme().getXPais());
					tomador.setEmail(objRem.getEmail());
					tomador.setTelefone(objRem.getFone());
					obj.setTomador(tomador);
					break;

				// Expedidor

				case "1":
					// The expedidor, recebedor and destinatario cases set no nome fantasia. Only
					// the remetente case and toma4 copy xFant.
					tomador.setTipo(TipoTomador.EXPEDIDOR);
					Exped objToma = objXML.getExped();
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
					tomador.setNrMunicipio(Util.StringToInteger(objToma
							.getEnderExped().getCMun()));
					tomador.setMunicipio(objToma.getEnderExped().getXMun());
					tomador.setCep(objToma.getEnderExped().getCEP());
					tomador.setUf(objToma.getEnderExped().getUF().value());
					tomador.setNrPais(Util.StringToShort(objToma
							.getEnderExped().getCPais()));
					tomador.setPais(objToma.getEnderExped().getXPais());
					tomador.setEmail(objToma.getEmail());
					tomador.setTelefone(objToma.getFone());
					obj.setTomador(tomador);
					break;

				// Recebedor

				case "2":
					tomador.setTipo(TipoTomador.RECEBEDOR);
					Receb objToma2 = objXML.getReceb();
					if (objToma2.getCNPJ() != null) {
						tomador.setCnpjCpf(objToma2.getCNPJ());
					} else if (objToma2.getCPF() != null) {
						tomador.setCnpjCpf(objToma2.getCPF());
					}
					tomador.setInscricaoEstadual(objToma2.getIE());
					tomador.setRazaoSocial(objToma2.getXNome());
					tomador.setLogradouro(objToma2.getEnderReceb().getXLgr());
					tomador.setNumero(objToma2.getEnderReceb().getNro());
					tomador.setComplemento(objToma2.getEnderReceb().getXCpl());
					tomador.setBairro(objToma2.getEnderReceb().getXBairro());
					tomador.setNrMunicipio(Util.StringToInteger(objToma2
							.getEnderReceb().getCMun()));
					tomador.setMunicipio(objToma2.getEnderReceb().getXMun());
					tomador.setCep(objToma2.getEnderReceb().getCEP());
					tomador.setUf(objToma2.getEnderReceb().getUF().value());
					tomador.setNrPais(Util.StringToShort(objToma2
							.getEnderReceb().getCPais()));
					tomador.setPais(objToma2.getEnderReceb().getXPais());
					tomador.setEmail(objToma2.getEmail());
					tomador.setTelefone(objToma2.getFone());
					obj.setTomador(tomador);
					break;

				// Destinatário
				case "3":
					tomador.setTipo(TipoTomador.DESTINATARIO);
					Dest objToma3 = objXML.getDest();
					if (objToma3.getCNPJ() != null) {
						tomador.setCnpjCpf(objToma3.getCNPJ());
					} else if (objToma3.getCPF() != null) {
						tomador.setCnpjCpf(objToma3.getCPF());
					}
					tomador.setInscricaoEstadual(objToma3.getIE());
					tomador.setRazaoSocial(objToma3.getXNome());
					tomador.setLogradouro(objToma3.getEnderDest().getXLgr());
					tomador.setNumero(objToma3.getEnderDest().getNro());
					tomador.setComplemento(objToma3.getEnderDest().getXCpl());
					tomador.setBairro(objToma3.getEnderDest().getXBairro());
					tomador.setNrMunicipio(Util.StringToInteger(objToma3
							.getEnderDest().getCMun()));
					tomador.setMunicipio(objToma3.getEnderDest().getXMun());
					tomador.setCep(objToma3.getEnderDest().getCEP());
					tomador.setUf(objToma3.getEnderDest().getUF().value());
					tomador.setNrPais(Util.StringToShort(objToma3
							.getEnderDest().getCPais()));
					tomador.setPais(objToma3.getEnderDest().getXPais());
					tomador.setEmail(objToma3.getEmail());
					tomador.setTelefone(objToma3.getFone());
					obj.setTomador(tomador);
					break;
				}
			}

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler o tomador do Ct-e "
					+ ex.getMessage());
		}
	}
}
