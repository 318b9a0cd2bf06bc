package br.com.alnevan.parse.xml.cte.v3;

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

public class ParseXMLEnvioCTEv300 extends ParseXMLFactoryCTe {

    private CTe obj = null;
    private String caracQuebraLinha = null;

    public ParseXMLEnvioCTEv300(String charQuebraLinha) {
        this.caracQuebraLinha = charQuebraLinha;
    }

    public static ParseXMLEnvioCTEv300 getInstance(String charQuebraLinha) {
        if (instance == null) {
            instance = new ParseXMLEnvioCTEv300(charQuebraLinha);
        }
        return instance;
    }

    private static ParseXMLEnvioCTEv300 instance;

    private InputStream GetInputStream(byte[] xml) {
        String retorno = "";
        try {
            // The bytes are decoded as UTF-8, and getBytes below encodes as UTF-8, so non-ASCII
            // text passes through one round trip in that charset.
            String arquivoXML = new String(xml, StandardCharsets.UTF_8);
            // Only the infCte element is kept and rewrapped in a bare CTe root, so any enclosing
            // envelope or signature in the input is dropped before unmarshalling.
            Integer inicio = arquivoXML.indexOf("<infCte ", 0);
            // The 9 added here is the length of "</infCte>", so the substring ends just after the
            // closing tag.
            Integer fim = (arquivoXML.indexOf("</infCte>", 0) + 9);
            // If either tag is absent, indexOf gives -1, substring throws, and the catch below
            // leaves retorno empty; unmarshalling an empty stream then fails as a JAXBException in
            // parse.
            retorno = "<CTe>" + arquivoXML.substring(inicio, fim) + "</CTe>";
        } catch (Exception ex) {
        }
        InputStream in = new ByteArrayInputStream(retorno.getBytes(StandardCharsets.UTF_8));
        return in;
    }

    private Double StringToDouble(String valor, int casasDecimais) throws ParseException {
        return Util.StringToDouble(valor.contains(".") || valor.isBlank() ? valor.replaceAll("\\.", "") : valor + "0".repeat(casasDecimais), casasDecimais);
    }

    private XMLGregorianCalendar StringToDateTime(String valor) throws ParseException {
        return Util.StringToDateTime(valor.replaceAll("-", "").replaceAll("T", "").replaceAll(":", ""));
    }

    private XMLGregorianCalendar StringToDate(String valor) throws ParseException {
        return Util.StringToDate(valor.replaceAll("-", "").replaceAll("T", "").replaceAll(":", ""));
    }

    @Override
    public CTe parse(JAXBContext ctx, byte[] xml) throws ParseException {
        InputStream in = GetInputStream(xml);
        try {
            // A new CTe is created on every call and stored in the shared field, so one instance
            // must not parse two documents at the same time.
            obj = new CTe();
            obj.setInformacaoAdicional(new InformacaoAdicional());
            obj.getInformacaoAdicional().setFluxoCarga(new FluxoCarga());
            obj.setImpostos(new Impostos());
            // Normal and Annulment holders are created up front; infoCTe then removes the ones the
            // real type does not use.
            obj.setInformacaoCTeNormal(new CTeNormal());
            obj.setInformacaoCTeAnulacao(new CTeAnulacao());
            // NORMAL is only a provisional type; infoCTe, substituicao, anulacao and complemento
            // can each replace it.
            obj.setTipo(TipoConhecimento.NORMAL);
            Unmarshaller um = ctx.createUnmarshaller();
            TCTe objXMLCTe = (TCTe) um.unmarshal(in);
            TCTe.InfCte objXML = objXMLCTe.getInfCte();
            // The Id attribute is expected as a "CTe" prefix followed by the 44-digit access key;
            // 3 + 44 = 47 characters.
            if (objXMLCTe.getInfCte().getId().toLowerCase().startsWith("cte")) {
                // An Id of any other length leaves the access key unset and raises no error.
                if (objXMLCTe.getInfCte().getId().length() == 47) {
                    // Characters 3 to 46 are kept, which drops the prefix and leaves exactly the
                    // 44-digit key.
                    obj.setNrChaveAcesso(objXMLCTe.getInfCte().getId().substring(3, 47));
                }
            }
            // infoCTe must run first: it sets the document type and clears or creates the Normal,
            // Substitute and Annulment sub-objects that every later step writes into.
            infoCTe(objXML.getIde());
            if (objXML.getCompl() != null) {
                infoAdicional(objXML.getCompl());
            }
            // tomador reads rem, exped, receb and dest directly from the XML, so it can run before
            // those parties are mapped into the CTe.
            tomador(objXML);
            emitente(objXML.getEmit());
            // The emitter UF code comes from ide/cUF rather than from the emitter address; it must
            // run after emitente, which creates the Emitente object.
            obj.getEmitente().setNrUF(Short.valueOf(objXML.getIde().getCUF()));
            if (objXML.getRem() != null) {
                remetente(objXML.getRem());
            }
            valores(objXML.getVPrest());
            imposto(objXML.getImp());
            // Everything inside infCTeNorm is read only when that group exists; each helper then
            // stores into the Normal or Substitute holder according to the current type.
            if (objXML.getInfCTeNorm() != null) {
                // Several modal groups can be present; each one found calls setModal, so the last
                // one processed here wins.
                if (objXML.getInfCTeNorm().getInfModal().getRodo() != null) {
                    modalRodoviario(objXML.getInfCTeNorm().getInfModal().getRodo());
                }
                if (objXML.getInfCTeNorm().getInfModal().getMulti() != null) {
                    modalMultiModal(objXML.getInfCTeNorm().getInfModal().getMulti());
                }
                if (objXML.getInfCTeNorm().getInfModal().getAquav() != null) {
                    modalAquaviario(objXML.getInfCTeNorm().getInfModal().getAquav());
                }
                // modalAereo attaches its object to obj like the other modal methods.
                if (objXML.getInfCTeNorm().getInfModal().getAereo() != null) {
                    modalAereo(objXML.getInfCTeNorm().getInfModal().getAereo());
                }
                // infoCarga is called whenever infCTeNorm exists; infCarga is required by the
                // schema inside that group.
                infoCarga(objXML.getInfCTeNorm().getInfCarga());
                // substituicao switches the type to SUBSTITUTO; documents, previous emitters and
                // billing read after this point go to the Substitute holder.
                if (objXML.getInfCTeNorm().getInfCteSub() != null) {
                    substituicao(objXML.getInfCTeNorm().getInfCteSub());
                }
                if (objXML.getInfCTeNorm().getInfDoc().getInfNF() != null) {
                    if (!objXML.getInfCTeNorm().getInfDoc().getInfNF().isEmpty()) {
                        for (TCTe.InfCte.InfCTeNorm.InfDoc.InfNF objDoc : objXML.getInfCTeNorm().getInfDoc().getInfNF()) {
                            docNF(objDoc);
                        }
                    }
                }
                if (objXML.getInfCTeNorm().getInfDoc().getInfNFe() != null) {
                    if (!objXML.getInfCTeNorm().getInfDoc().getInfNFe().isEmpty()) {
                        for (TCTe.InfCte.InfCTeNorm.InfDoc.InfNFe objDoc : objXML.getInfCTeNorm().getInfDoc().getInfNFe()) {
                            docNFe(objDoc);
                        }
                    }
                }
                if (objXML.getInfCTeNorm().getInfDoc().getInfOutros() != null) {
                    if (!objXML.getInfCTeNorm().getInfDoc().getInfOutros().isEmpty()) {
                        for (TCTe.InfCte.InfCTeNorm.InfDoc.InfOutros objDoc : objXML.getInfCTeNorm().getInfDoc().getInfOutros()) {
                            docOutros(objDoc);
                        }
                    }
                }
                // Previous-document groups are looped without an emptiness check; an empty list
                // simply adds nothing.
                if (objXML.getInfCTeNorm().getDocAnt() != null) {
                    for (TCTe.InfCte.InfCTeNorm.DocAnt.EmiDocAnt objX : objXML.getInfCTeNorm().getDocAnt().getEmiDocAnt()) {
                        emitenteAnterior(objX);
                    }
                }
                if (objXML.getInfCTeNorm().getVeicNovos() != null && !objXML.getInfCTeNorm().getVeicNovos().isEmpty()) {
                    for (TCTe.InfCte.InfCTeNorm.VeicNovos objX : objXML.getInfCTeNorm().getVeicNovos()) {
                        veiculoNovo(objX);
                    }
                }
                if (objXML.getInfCTeNorm().getCobr() != null) {
                    if (objXML.getInfCTeNorm().getCobr().getFat() != null) {
                        cobranca(objXML.getInfCTeNorm().getCobr().getFat());
                    }
                    if (objXML.getInfCTeNorm().getCobr().getDup() != null && !objXML.getInfCTeNorm().getCobr().getDup().isEmpty()) {
                        for (TCTe.InfCte.InfCTeNorm.Cobr.Dup objX : objXML.getInfCTeNorm().getCobr().getDup()) {
                            dubplicata(objX);
                        }
                    }
                }
                // Globalized and linked-multimodal data are read last in the group because they
                // only fill lists or fields of the holder chosen by the type.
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
            // anulacao and complemento change the type after all infCTeNorm data has been stored,
            // so that data is never redirected by them.
            if (objXML.getInfCteAnu() != null) {
                anulacao(objXML.getInfCteAnu());
            }
            if (objXML.getInfCteComp() != null) {
                complemento(objXML.getInfCteComp());
            }

            // The permission holder is created once here, before autorizacaoXML adds to its list;
            // that method relies on it being non-null.
            if (objXML.getAutXML() != null) {
                obj.setPermitidos(new PermissaoDownload());
                for (TCTe.InfCte.AutXML objX : objXML.getAutXML()) {
                    autorizacaoXML(objX);
                }
            }

            in.close();
            return obj;
        } catch (JAXBException | ParseException | NumberFormatException | IOException ex) {
            try {
                in.close();
                // This throw happens inside the try and is not an IOException, so it leaves the
                // method directly; the catch below only runs if closing the stream fails.
                throw new ParseException(ex.getMessage(), obj);
            } catch (IOException ex1) {
                // If closing fails, the partial CTe is not attached; the message carries the
                // original error and, when present, its cause.
                if (ex.getCause() != null) {
                    throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ CTe " + ex.getMessage() + ex.getCause().getMessage());
                } else {
                    throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ CTe " + ex.getMessage());
                }
            }
        }
    }

    /**
     * Each multimodal access key is appended to the list of the holder matching the current type;
     * ANULACAO and COMPLEMENTO types add nothing.
     */
    private void chaveAcessoVinculadaMultimodal(TCTe.InfCte objXML) {
        for (TCTe.InfCte.InfCTeNorm.InfServVinc.InfCTeMultimodal infCTeMultimodal : objXML.getInfCTeNorm().getInfServVinc().getInfCTeMultimodal()) {
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                obj.getInformacaoCTeNormal().getChaveAcessoMultimodal().add(infCTeMultimodal.getChCTeMultimodal());
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                obj.getInformacaoCTeSubstituto().getChaveAcessoMultimodal().add(infCTeMultimodal.getChCTeMultimodal());
            }
        }
    }

    /**
     * Only xObs of the globalized group is read; for types other than NORMAL and SUBSTITUTO the
     * value is dropped.
     */
    private void informacoesCteGlobalizado(TCTe.InfCte objXML) {
        String observacoesGlobalizado = objXML.getInfCTeNorm().getInfGlobalizado().getXObs();
        if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
            obj.getInformacaoCTeNormal().setInfoGlobalizado(observacoesGlobalizado);
        }
        if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
            obj.getInformacaoCTeSubstituto().setInfoGlobalizado(observacoesGlobalizado);
        }
    }

    /**
     * Any failure in the air group, including a null field, becomes a ParseException with a
     * modal-specific message.
     */
    private void modalAereo(Aereo objXML) throws ParseException {
        try {
            br.com.alnevan.cte.emissao.Aereo aereo = new br.com.alnevan.cte.emissao.Aereo();
            if (objXML.getNMinu() != null && !objXML.getNMinu().isEmpty()) {
                aereo.setNMinu(objXML.getNMinu());
            }
            if (objXML.getNOCA() != null && !objXML.getNOCA().isEmpty()) {
                aereo.setNOCA(objXML.getNOCA());
            }
            // The forecast date is required here; a null value fails in StringToDate and aborts
            // the whole parse.
            aereo.setDataPrevista(StringToDate(objXML.getDPrevAereo()));
            if (objXML.getTarifa() != null) {
                Tarifa tarifa = new Tarifa();
                tarifa.setClasseTarifa(Util.valueToTipoClasseTarifa(objXML.getTarifa().getCL()));
                if (objXML.getTarifa().getCTar() != null && !objXML.getTarifa().getCTar().isEmpty()) {
                    tarifa.setCodigoTarifa(objXML.getTarifa().getCTar());
                }
                // Tariff amounts are read with two decimals; StringToDouble strips dots first, so
                // the XML "150.25" reaches Util as "15025".
                tarifa.setValorTarifa(StringToDouble(objXML.getTarifa().getVTar(), Util.ST_FMT_DOIS_DECIMAIS));
                aereo.setTarifa(tarifa);
            }
            if (objXML.getNatCarga() != null) {
                NaturezaCarga naturezaCarga = new NaturezaCarga();
                if (objXML.getNatCarga().getXDime() != null && !objXML.getNatCarga().getXDime().isEmpty()) {
                    naturezaCarga.setDimensao(objXML.getNatCarga().getXDime());
                }
                if (objXML.getNatCarga().getCInfManu() != null && !objXML.getNatCarga().getCInfManu().isEmpty()) {
                    // One ManuseioCarga instance is shared by the loop; each iteration overwrites
                    // its type and adds the same object again, so all list entries end with the
                    // last code read.
                    ManuseioCarga manuseio = new ManuseioCarga();
                    for (String m : objXML.getNatCarga().getCInfManu()) {
                        manuseio.setTipoManuseio(Util.valueToTipoManuseioCarga(m));
                        naturezaCarga.getManuseioCarga().add(manuseio);
                    }
                }
                aereo.setNaturezaCarga(naturezaCarga);
            }
            // Each dangerous-product entry is mapped and added to the aereo model.
            if (objXML.getPeri() != null && !objXML.getPeri().isEmpty()) {
                for (Aereo.Peri peri : objXML.getPeri()) {
                    ProdutoPerigosoAereo perigosoAereo = new ProdutoPerigosoAereo();
                    perigosoAereo.setNrOnu(peri.getNONU());
                    perigosoAereo.setQuantidadeEmbalagem(peri.getQTotEmb());
                    // Total product quantity uses four decimals, unlike the two used for money
                    // values.
                    perigosoAereo.setQuantidadeTotal(StringToDouble(peri.getInfTotAP().getQTotProd(), Util.ST_FMT_QUATRO_DECIMAIS));

                    // Only codes 1 to 5 set a unit; any other code leaves it unset, and a null
                    // code throws inside the switch.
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
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                obj.getInformacaoCTeNormal().setModal(aereo);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                obj.getInformacaoCTeSubstituto().setModal(aereo);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler as informações do modal aéreo do Ct-e " + ex.getMessage());
        }
    }

    /**
     * Water-transport values use two decimals; vPrest and vAFRMM are required here and a null in
     * either aborts parsing.
     */
    private void modalAquaviario(Aquav objXML) throws ParseException {
        try {
            Aquaviario aqua = new Aquaviario();
            aqua.setValorPrestacao(StringToDouble(objXML.getVPrest(), Util.ST_FMT_DOIS_DECIMAIS));
            aqua.setValorAFRMM(StringToDouble(objXML.getVAFRMM(), Util.ST_FMT_DOIS_DECIMAIS));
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
            // The direction code is mapped through Util; an unmapped code yields whatever Util
            // returns for it.
            aqua.setTipoDirecaoViagem(Util.valueToTipoDirecaoViagem(objXML.getDirec()));
            aqua.setIrin(objXML.getIrin());
            // The modal is attached only for NORMAL or SUBSTITUTO; at this point substituicao has
            // not run yet, so a substitute CT-e is still typed as set by infoCTe.
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                obj.getInformacaoCTeNormal().setModal(aqua);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                obj.getInformacaoCTeSubstituto().setModal(aqua);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler as informações do modal aquaviario do Ct-e " + ex.getMessage());
        }
    }

    /**
     * Insurance is optional; when seg is present its infSeg subgroup is assumed present, otherwise
     * the null fails into a ParseException.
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

            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                obj.getInformacaoCTeNormal().setModal(multi);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                obj.getInformacaoCTeSubstituto().setModal(multi);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler as informações do multimodal do Ct-e " + ex.getMessage());
        }
    }

    /**
     * A CNPJ and a CPF in the same entry are both added; empty strings are skipped.
     */
    private void autorizacaoXML(TCTe.InfCte.AutXML objXML) throws ParseException {
        try {

            if (objXML.getCNPJ() != null && !objXML.getCNPJ().isEmpty()) {
                obj.getPermitidos().getCnpjCpf().add(objXML.getCNPJ());
            }

            if (objXML.getCPF() != null && !objXML.getCPF().isEmpty()) {
                obj.getPermitidos().getCnpjCpf().add(objXML.getCPF());
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler as informações da autorização de download do XML do Ct-e " + ex.getMessage());
        }
    }

    /**
     * Fiscal and contributor observations go into the same complementary list, distinguished only
     * by their class.
     */
    private void infoFisco(TCTe.InfCte.Compl.ObsFisco objXML) throws ParseException {
        try {
            InfoFisco info = new InfoFisco();
            info.setCampo(objXML.getXCampo());
            info.setDescricao(objXML.getXTexto());
            obj.getInformacaoAdicional().getInformacaoComplementar().add(info);
        } catch (Exception ex) {
            // The message names the contributor even though this method handles fisco
            // observations.
            throw new ParseException("Ocorreu um erro ao ler as informações do Contribuinte do Ct-e " + ex.getMessage());
        }
    }

    private void infoContribuinte(TCTe.InfCte.Compl.ObsCont objXML) throws ParseException {
        try {
            InfoContribuinte info = new InfoContribuinte();
            info.setCampo(objXML.getXCampo());
            info.setDescricao(objXML.getXTexto());
            obj.getInformacaoAdicional().getInformacaoComplementar().add(info);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler as informações do Contribuinte do Ct-e " + ex.getMessage());
        }
    }

    /**
     * The Rodoviario object is attached before it is filled, so ordemColeta can find it through
     * the modal field of the holder.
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
            // Collection orders are read after setModal; reversing these steps would make the cast
            // in ordemColeta fail.
            if (objXML.getOcc() != null) {
                for (Rodo.Occ objX : objXML.getOcc()) {
                    ordemColeta(objX);
                }
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler as informações do modal rodoviário do Ct-e " + ex.getMessage());
        }
    }

    /**
     * Setting COMPLEMENTO_VALOR here does not remove holders created earlier; infoCTe has already
     * cleared them when tpCTe matched.
     */
    private void complemento(TCTe.InfCte.InfCteComp objXML) throws ParseException {
        try {
            obj.setTipo(TipoConhecimento.COMPLEMENTO_VALOR);
            CTeComplemento comp = new CTeComplemento();
            comp.setChaveAcesso(objXML.getChCTe());
            obj.setCteComplemento(comp);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler as informações do CT-e de Complemento " + ex.getMessage());
        }
    }

    /**
     * The order is appended to the Rodoviario set in modalRodoviario; if another modal replaced
     * it, the cast throws ClassCastException and parsing stops with this method's message.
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
                // The UF is required when emiOcc is present; a null UF throws.
                ordem.setUf(objXML.getEmiOcc().getUF().value());
                ordem.setTelefone(objXML.getEmiOcc().getFone());
            }
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                ((Rodoviario) obj.getInformacaoCTeNormal().getModal()).getOrdemColeta().add(ordem);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                ((Rodoviario) obj.getInformacaoCTeSubstituto().getModal()).getOrdemColeta().add(ordem);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler as informações de OCC do Ct-e " + ex.getMessage());
        }
    }

    /**
     * Duplicates are appended in document order to the holder of the current type.
     */
    private void dubplicata(TCTe.InfCte.InfCTeNorm.Cobr.Dup objXML) throws ParseException {
        try {
            Duplicata duplicata = new Duplicata();
            duplicata.setNumero(objXML.getNDup());
            duplicata.setData(StringToDate(objXML.getDVenc()));
            duplicata.setValor(StringToDouble(objXML.getVDup(), Util.ST_FMT_DOIS_DECIMAIS));
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                obj.getInformacaoCTeNormal().getDuplicatas().add(duplicata);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                obj.getInformacaoCTeSubstituto().getDuplicatas().add(duplicata);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler as informações de duplicata do Ct-e " + ex.getMessage());
        }
    }

    /**
     * Each billing value is optional and converted only when present; missing values stay unset
     * rather than becoming zero.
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
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                obj.getInformacaoCTeNormal().setFatura(fatura);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                obj.getInformacaoCTeSubstituto().setFatura(fatura);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler as informações de cobrança do Ct-e " + ex.getMessage());
        }
    }

    /**
     * Unit and freight values are required; a null in either aborts the vehicle read.
     */
    private void veiculoNovo(TCTe.InfCte.InfCTeNorm.VeicNovos objXML) throws ParseException {
        try {
            VeiculoNovo veiculoNovo = new VeiculoNovo();
            veiculoNovo.setChassi(objXML.getChassi());
            veiculoNovo.setNrCor(objXML.getCCor());
            veiculoNovo.setDescCor(objXML.getXCor());
            veiculoNovo.setModelo(objXML.getCMod());
            veiculoNovo.setValorUnitario(StringToDouble(objXML.getVUnit(), Util.ST_FMT_DOIS_DECIMAIS));
            veiculoNovo.setValorFrete(StringToDouble(objXML.getVFrete(), Util.ST_FMT_DOIS_DECIMAIS));
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                obj.getInformacaoCTeNormal().getVeiculoNovo().add(veiculoNovo);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                obj.getInformacaoCTeSubstituto().getVeiculoNovo().add(veiculoNovo);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler os veículos novos do Ct-e " + ex.getMessage());
        }
    }

    /**
     * This is the only place where the type becomes SUBSTITUTO after infoCTe; infoCTe already
     * created the CTeSubstituto holder when tpCTe said so.
     */
    private void substituicao(TCTe.InfCte.InfCTeNorm.InfCteSub objXML) throws ParseException {
        try {
            // If tpCTe did not mark the document as substitute, the holder was set to null in
            // infoCTe and the next line throws.
            obj.setTipo(TipoConhecimento.SUBSTITUTO);
            obj.getInformacaoCTeSubstituto().setNrChaveAcesso(objXML.getChCte());
            // Only the literal "1" marks a changed tomador; any other value leaves the field
            // unset.
            if ("1".equals(objXML.getIndAlteraToma())) {
                obj.getInformacaoCTeSubstituto().setAlteracaoTomador(EscolhaSN.SIM);
            }
            if (objXML.getTomaICMS() != null) {
                // The presence of tomaICMS alone marks the tomador as ICMS contributor.
                obj.getInformacaoCTeSubstituto().setTomadorContribuinteICMS(EscolhaSN.SIM);
                if (objXML.getTomaICMS().getRefNFe() != null) {
                    obj.getInformacaoCTeSubstituto().setNrChaveAcessoRefNFeEmitida(objXML.getTomaICMS().getRefNFe());
                }
                if (objXML.getTomaICMS().getRefCte() != null) {
                    obj.getInformacaoCTeSubstituto().setNrChaveAcessoRefCteEmitido(objXML.getTomaICMS().getRefCte());
                }
                if (objXML.getTomaICMS().getRefNF() != null) {
                    // The CNPJ wins when non-empty; otherwise the CPF, possibly null, is stored in
                    // the same field.
                    if (objXML.getTomaICMS().getRefNF().getCNPJ() != null && !objXML.getTomaICMS().getRefNF().getCNPJ().isEmpty()) {
                        obj.getInformacaoCTeSubstituto().setCnpj(objXML.getTomaICMS().getRefNF().getCNPJ());
                    } else {
                        obj.getInformacaoCTeSubstituto().setCnpj(objXML.getTomaICMS().getRefNF().getCPF());
                    }
                    obj.getInformacaoCTeSubstituto().setModeloDocumento(objXML.getTomaICMS().getRefNF().getMod());
                    obj.getInformacaoCTeSubstituto().setSerie(Util.StringToShort(objXML.getTomaICMS().getRefNF().getSerie()));
                    obj.getInformacaoCTeSubstituto().setSubSerie(Util.StringToShort(objXML.getTomaICMS().getRefNF().getSubserie()));
                    obj.getInformacaoCTeSubstituto().setNrDocumento(objXML.getTomaICMS().getRefNF().getNro());
                    obj.getInformacaoCTeSubstituto().setValor(StringToDouble(objXML.getTomaICMS().getRefNF().getValor(), Util.ST_FMT_DOIS_DECIMAIS));
                    obj.getInformacaoCTeSubstituto().setDataEmissao(StringToDate(objXML.getTomaICMS().getRefNF().getDEmi()));
                }
            }
            // An annulled-CT-e reference overrides the contributor flag to NAO, even when tomaICMS
            // also set SIM.
            if (objXML.getRefCteAnu() != null) {
                obj.getInformacaoCTeSubstituto().setTomadorContribuinteICMS(EscolhaSN.NAO);
                obj.getInformacaoCTeSubstituto().setRefCteAnulado(objXML.getRefCteAnu());
            }
        } catch (Exception ex) {
            // The message says annulment though this method reads substitution data.
            throw new ParseException("Ocorreu um erro ao ler as informações de Anulação do Ct-e " + ex.getMessage());
        }
    }

    /**
     * Annulment replaces the type, so the CTeAnulacao holder must still exist; it was kept by
     * infoCTe only for ANULACAO_VALORES and SUBSTITUTO-free cases.
     */
    private void anulacao(TCTe.InfCte.InfCteAnu objXML) throws ParseException {
        try {
            obj.setTipo(TipoConhecimento.ANULACAO_VALORES);
            obj.getInformacaoCTeAnulacao().setNrChaveAcesso(objXML.getChCte());
            obj.getInformacaoCTeAnulacao().setDataEmissao(StringToDate(objXML.getDEmi()));
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler as informações de Anulação do Ct-e " + ex.getMessage());
        }
    }

    private void emitenteAnterior(TCTe.InfCte.InfCTeNorm.DocAnt.EmiDocAnt objXML) throws ParseException {
        try {
            EmitenteDocAnterior emitenteAnterior = new EmitenteDocAnterior();
            // When both CNPJ and CPF are present, the CPF check runs second and its value is kept.
            if (objXML.getCNPJ() != null) {
                emitenteAnterior.setCnpjCpf(objXML.getCNPJ());
            }
            if (objXML.getCPF() != null) {
                emitenteAnterior.setCnpjCpf(objXML.getCPF());
            }
            emitenteAnterior.setInscricaoEstadual(objXML.getIE());
            // The UF is required; a null enumeration value throws here.
            emitenteAnterior.setUf(objXML.getUF().value());
            emitenteAnterior.setNome(objXML.getXNome());
            if (objXML.getIdDocAnt() != null) {
                for (TCTe.InfCte.InfCTeNorm.DocAnt.EmiDocAnt.IdDocAnt objX : objXML.getIdDocAnt()) {
                    docAnterior(emitenteAnterior, objX);
                }
            }
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                obj.getInformacaoCTeNormal().getEmitenteDocumentoAnterior().add(emitenteAnterior);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                obj.getInformacaoCTeSubstituto().getEmitenteDocumentoAnterior().add(emitenteAnterior);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler o emitente anterior do Ct-e " + ex.getMessage());
        }
    }

    /**
     * Electronic and paper previous documents of one group are appended to the same list,
     * electronic ones first.
     */
    private void docAnterior(EmitenteDocAnterior emitenteAnterior, TCTe.InfCte.InfCTeNorm.DocAnt.EmiDocAnt.IdDocAnt objXML) throws ParseException {
        try {
            if (objXML.getIdDocAntEle() != null) {
                for (TCTe.InfCte.InfCTeNorm.DocAnt.EmiDocAnt.IdDocAnt.IdDocAntEle objX : objXML.getIdDocAntEle()) {
                    docAnteriorEletronico(emitenteAnterior, objX);
                }
            }
            if (objXML.getIdDocAntPap() != null) {
                for (TCTe.InfCte.InfCTeNorm.DocAnt.EmiDocAnt.IdDocAnt.IdDocAntPap objX : objXML.getIdDocAntPap()) {
                    docAnteriorPapel(emitenteAnterior, objX);
                }
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler o documento anterior do Ct-e " + ex.getMessage());
        }
    }

    /**
     * Each electronic previous document is stored as a DocumentoCTe holding only its access key.
     */
    private void docAnteriorEletronico(EmitenteDocAnterior emitenteAnterior, TCTe.InfCte.InfCTeNorm.DocAnt.EmiDocAnt.IdDocAnt.IdDocAntEle objXML) throws ParseException {
        try {
            Documento documentoAnterior = null;
            documentoAnterior = (new DocumentoCTe());
            ((DocumentoCTe) documentoAnterior).setChaveAcesso(objXML.getChCTe());
            emitenteAnterior.getDocumentos().add(documentoAnterior);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler o documento anterior (eletrônico) do Ct-e " + ex.getMessage());
        }
    }

    private void docAnteriorPapel(EmitenteDocAnterior emitenteAnterior, TCTe.InfCte.InfCTeNorm.DocAnt.EmiDocAnt.IdDocAnt.IdDocAntPap objXML) throws ParseException {
        try {
            Documento documentoAnterior = null;
            documentoAnterior = (new DocumentoPapel());
            ((DocumentoPapel) documentoAnterior).setTipo(Util.valueToTipoDocumento(objXML.getTpDoc()));
            ((DocumentoPapel) documentoAnterior).setNrSerie(objXML.getSerie());
            ((DocumentoPapel) documentoAnterior).setNrSubSerie(objXML.getSubser());
            ((DocumentoPapel) documentoAnterior).setNrDocumento(objXML.getNDoc());
            ((DocumentoPapel) documentoAnterior).setDataEmissao(StringToDate(objXML.getDEmi()));
            emitenteAnterior.getDocumentos().add(documentoAnterior);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler o documento anterior (Papel) do Ct-e " + ex.getMessage());
        }
    }

    /**
     * vCargaAverb is checked for blank text with trim, so whitespace-only values are skipped
     * rather than converted.
     */
    private void infoCarga(TCTe.InfCte.InfCTeNorm.InfCarga objXML) throws ParseException {
        try {
            InformacaoCarga info = new InformacaoCarga();
            // vCarga is required; a null value aborts the cargo read.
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
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                obj.getInformacaoCTeNormal().setInformacaoCarga(info);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                obj.getInformacaoCTeSubstituto().setInformacaoCarga(info);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a informação da carga do Ct-e " + ex.getMessage());
        }
    }

    private void infoQCarga(InformacaoCarga infoCarga, TCTe.InfCte.InfCTeNorm.InfCarga.InfQ objXML) throws ParseException {
        try {
            QuantidadeCarga qtde = new QuantidadeCarga();
            qtde.setNrUM(Util.valueToUnidadeMedida(objXML.getCUnid()));
            qtde.setDescricaoUN(objXML.getTpMed());
            // Cargo quantities keep four decimals.
            qtde.setQuantidade(StringToDouble(objXML.getQCarga(), Util.ST_FMT_QUATRO_DECIMAIS));
            infoCarga.getQuantidadeCarga().add(qtde);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a informação da QTD carga do Ct-e " + ex.getMessage());
        }
    }

    /**
     * dest is optional in the XML; parse calls this only when present, but enderDest inside it is
     * assumed present.
     */
    private void destinatario(TCTe.InfCte.Dest objXML) throws ParseException {
        try {
            Destinatario destinatario = new Destinatario();
            // As in the other parties, a CPF overrides a CNPJ when both exist.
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
            // The country code is optional in the schema; the result depends on how
            // Util.StringToShort handles null.
            destinatario.setNrPais(Util.StringToShort(objXML.getEnderDest().getCPais()));
            destinatario.setPais(objXML.getEnderDest().getXPais());
            destinatario.setTelefone(objXML.getFone());
            destinatario.setInscricaoSuframa(objXML.getISUF());
            destinatario.setEmail(objXML.getEmail());
            obj.setDestinatario(destinatario);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler o destinatario do Ct-e " + ex.getMessage());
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
            obj.setRecebedor(recebedor);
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
            obj.setExpedidor(expedidor);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler o expedidor do Ct-e " + ex.getMessage());
        }
    }

    /**
     * Each ICMS group present overwrites icms, so if several groups appeared the last branch below
     * would win; the schema allows only one.
     */
    private void imposto(TCTe.InfCte.Imp objXML) throws ParseException {
        try {
            Icms icms = null;
            obj.getImpostos().setObservacaoFisco(objXML.getInfAdFisco());

            if (objXML.getICMS().getICMS00() != null) {
                String grp00vlBcIcms = objXML.getICMS().getICMS00().getVBC();
                String grp00vlAliqIcms = objXML.getICMS().getICMS00().getPICMS();
                String grp00vlIcms = objXML.getICMS().getICMS00().getVICMS();
                // A null vICMS throws here; an empty one leaves icms unchanged.
                if (!grp00vlIcms.equals("")) {
                    icms = new Icmsn00();
                    ((Icmsn00) icms).setValorBC(StringToDouble(grp00vlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn00) icms).setAliquota(StringToDouble(grp00vlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn00) icms).setValor(StringToDouble(grp00vlIcms, Util.ST_FMT_DOIS_DECIMAIS));
                }
            }

            if (objXML.getICMS().getICMS20() != null) {
                String grp20vlRedBCIcms = objXML.getICMS().getICMS20().getPRedBC();
                String grp20vlBcIcms = objXML.getICMS().getICMS20().getVBC();
                String grp20vlAliqIcms = objXML.getICMS().getICMS20().getPICMS();
                String grp20vlIcms = objXML.getICMS().getICMS20().getVICMS();
                if (!grp20vlIcms.equals("")) {
                    icms = new Icmsn20();
                    ((Icmsn20) icms).setReducaoBC(StringToDouble(grp20vlRedBCIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn20) icms).setValorBC(StringToDouble(grp20vlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn20) icms).setAliquota(StringToDouble(grp20vlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn20) icms).setValor(StringToDouble(grp20vlIcms, Util.ST_FMT_DOIS_DECIMAIS));
                }
            }

            // The ICMS45 group is mapped by its CST to an empty 40, 41 or 51 object; any other CST
            // keeps the previous icms value.
            if (objXML.getICMS().getICMS45() != null) {
                String grp40situacaoTrib = objXML.getICMS().getICMS45().getCST();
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
                String grp60vlBcRetIcms = objXML.getICMS().getICMS60().getVBCSTRet();
                String grp60vlRetIcms = objXML.getICMS().getICMS60().getVICMSSTRet();
                String grp60vlAliqRetIcms = objXML.getICMS().getICMS60().getPICMSSTRet();
                String grp60vlCredRetIcms = objXML.getICMS().getICMS60().getVCred();
                // Group 60 is recognized by the retained-ICMS value rather than by vICMS.
                if (!grp60vlRetIcms.equals("")) {
                    icms = new Icmsn60();
                    ((Icmsn60) icms).setValorBC(StringToDouble(grp60vlBcRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn60) icms).setAliquota(StringToDouble(grp60vlAliqRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn60) icms).setValor(StringToDouble(grp60vlRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    // The credit is optional in group 60, as it is in group 90.
                    if (grp60vlCredRetIcms != null) {
                        ((Icmsn60) icms).setValorCredito(StringToDouble(grp60vlCredRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    }
                }
            }

            if (objXML.getICMS().getICMS90() != null) {
                String grp90vlBcRedIcms = objXML.getICMS().getICMS90().getPRedBC();
                String grp90vlBcIcms = objXML.getICMS().getICMS90().getVBC();
                String grp90vlAliqIcms = objXML.getICMS().getICMS90().getPICMS();
                String grp90vlIcms = objXML.getICMS().getICMS90().getVICMS();
                String grp90vlCtedIcms = objXML.getICMS().getICMS90().getVCred();
                if (!grp90vlIcms.equals("")) {
                    icms = new Icmsn90();
                    if (grp90vlBcRedIcms != null) {
                        ((Icmsn90) icms).setReducaoBC(StringToDouble(grp90vlBcRedIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    }
                    ((Icmsn90) icms).setValorBC(StringToDouble(grp90vlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn90) icms).setAliquota(StringToDouble(grp90vlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn90) icms).setValor(StringToDouble(grp90vlIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    if (grp90vlCtedIcms != null) {
                        ((Icmsn90) icms).setValorCredito(StringToDouble(grp90vlCtedIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    }
                }
            }

            if (objXML.getICMS().getICMSOutraUF() != null) {
                String grpOutrasUFvlBcRedIcms = objXML.getICMS().getICMSOutraUF().getPRedBCOutraUF();
                String grpOutrasUFvlBcIcms = objXML.getICMS().getICMSOutraUF().getVBCOutraUF();
                String grpOutrasUFvlAliqIcms = objXML.getICMS().getICMSOutraUF().getPICMSOutraUF();
                String grpOutrasUFvlIcms = objXML.getICMS().getICMSOutraUF().getVICMSOutraUF();
                if (!grpOutrasUFvlIcms.equals("")) {
                    icms = new IcmsOutraUF();
                    if (grpOutrasUFvlBcRedIcms != null) {
                        ((IcmsOutraUF) icms).setReducaoBC(StringToDouble(grpOutrasUFvlBcRedIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    }
                    ((IcmsOutraUF) icms).setValorBC(StringToDouble(grpOutrasUFvlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((IcmsOutraUF) icms).setAliquota(StringToDouble(grpOutrasUFvlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((IcmsOutraUF) icms).setValor(StringToDouble(grpOutrasUFvlIcms, Util.ST_FMT_DOIS_DECIMAIS));
                }
            }

            // For the Simples Nacional group only indicator "1" creates an Icmssn; any other value
            // leaves icms as is.
            if (objXML.getICMS().getICMSSN() != null) {
                String grpIndSN = objXML.getICMS().getICMSSN().getIndSN();
                if (grpIndSN.equals("1")) {
                    icms = new Icmssn();
                }
            }

            // Total taxes is optional and only converted when non-empty.
            if (objXML.getVTotTrib() != null && !objXML.getVTotTrib().isEmpty()) {
                obj.getImpostos().setValorTotalTributos(StringToDouble(objXML.getVTotTrib(), Util.ST_FMT_DOIS_DECIMAIS));
            }

            // All destination-state fields are read as required once the group exists.
            if (objXML.getICMSUFFim() != null) {
                IcmsufDestino icmsufdestino = new IcmsufDestino();
                icmsufdestino.setBaseCalculoDest(StringToDouble(objXML.getICMSUFFim().getVBCUFFim(), Util.ST_FMT_DOIS_DECIMAIS));
                icmsufdestino.setPercentualFCP(StringToDouble(objXML.getICMSUFFim().getPFCPUFFim(), Util.ST_FMT_DOIS_DECIMAIS));
                icmsufdestino.setAliquotaInterna(StringToDouble(objXML.getICMSUFFim().getPICMSUFFim(), Util.ST_FMT_DOIS_DECIMAIS));
                icmsufdestino.setAliquotaInterestadual(StringToDouble(objXML.getICMSUFFim().getPICMSInter(), Util.ST_FMT_DOIS_DECIMAIS));
                icmsufdestino.setPercentualProvisorio(StringToDouble(objXML.getICMSUFFim().getPICMSInterPart(), Util.ST_FMT_DOIS_DECIMAIS));
                icmsufdestino.setValorFCPDest(StringToDouble(objXML.getICMSUFFim().getVFCPUFFim(), Util.ST_FMT_DOIS_DECIMAIS));
                icmsufdestino.setValorICMSDest(StringToDouble(objXML.getICMSUFFim().getVICMSUFFim(), Util.ST_FMT_DOIS_DECIMAIS));
                icmsufdestino.setValorICMSRem(StringToDouble(objXML.getICMSUFFim().getVICMSUFIni(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getImpostos().setIcmsufdestino(icmsufdestino);
            }
            // icms stays null when no group matched, and that null is stored.
            obj.getImpostos().setIcms(icms);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler os impostos do Ct-e " + ex.getMessage());
        }
    }

    /**
     * Prestação totals are required; components are appended in document order.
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
     * rem is optional; the caller invokes this only when the sender group is present.
     */
    private void remetente(TCTe.InfCte.Rem objXML) throws ParseException {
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
            remetente.setNrMunicipio(Util.StringToInteger(objXML.getEnderReme().getCMun()));
            remetente.setMunicipio(objXML.getEnderReme().getXMun());
            remetente.setCep(objXML.getEnderReme().getCEP());
            remetente.setUf(objXML.getEnderReme().getUF().value());
            remetente.setNrPais(Util.StringToShort(objXML.getEnderReme().getCPais()));
            remetente.setPais(objXML.getEnderReme().getXPais());
            remetente.setEmail(objXML.getEmail());
            remetente.setTelefone(objXML.getFone());
            obj.setRemetente(remetente);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler o remetente do Ct-e " + ex.getMessage());
        }
    }

    /**
     * doc is created before the check, so a document is added even when tpDoc is empty; it then
     * only carries transport and cargo units.
     */
    private void docOutros(TCTe.InfCte.InfCTeNorm.InfDoc.InfOutros objXML) throws ParseException {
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
                ((DocumentoOutro) doc).setTipo(Util.valueToTipoDocumentoOutro(grpOutrosTipoDoc));
                ((DocumentoOutro) doc).setDescricao(grpOutrosDescOutro);
                ((DocumentoOutro) doc).setNrDocumento(grpOutrosNdoc);
                if (grpOutrosDemi != null && !grpOutrosDemi.isEmpty()) {
                    ((DocumentoOutro) doc).setDataEmissao(StringToDate(grpOutrosDemi));
                }
                if (grpOutrosVdoFisc != null && !grpOutrosVdoFisc.isEmpty()) {
                    ((DocumentoOutro) doc).setValor(StringToDouble(grpOutrosVdoFisc, Util.ST_FMT_DOIS_DECIMAIS));
                }
                // dPrev is checked only for null, so an empty string reaches StringToDate.
                if (grpOutrosDataPrevista != null) {
                    ((DocumentoOutro) doc).setDataPrevista(StringToDate(grpOutrosDataPrevista));
                }
            }

            // Transport units, their seals and nested cargo units are copied in order; rated
            // quantities use two decimals and are set only when non-empty.
            if (objXML.getInfUnidTransp() != null) {
                if (!objXML.getInfUnidTransp().isEmpty()) {
                    for (TUnidadeTransp ut : objXML.getInfUnidTransp()) {
                        UnidadeTransporte unidadeTransporte = new UnidadeTransporte();
                        unidadeTransporte.setTipo(Util.valueToTipoUnidadeTransporte(ut.getTpUnidTransp()));
                        unidadeTransporte.setIdentificacao(ut.getIdUnidTransp());
                        if (ut.getLacUnidTransp() != null) {
                            if (!ut.getLacUnidTransp().isEmpty()) {
                                for (TUnidadeTransp.LacUnidTransp l : ut.getLacUnidTransp()) {
                                    Lacre lacre = new Lacre();
                                    lacre.setNrLacre(l.getNLacre());
                                    unidadeTransporte.getLacres().add(lacre);
                                }
                            }
                        }
                        if (ut.getInfUnidCarga() != null) {
                            if (!ut.getInfUnidCarga().isEmpty()) {
                                for (TUnidCarga uc : ut.getInfUnidCarga()) {
                                    UnidadeCarga unidadeCarga = new UnidadeCarga();
                                    unidadeCarga.setTipo(Util.valueToTipoUnidadeCarga(uc.getTpUnidCarga()));
                                    unidadeCarga.setIdentificacao(uc.getIdUnidCarga());
                                    if (uc.getLacUnidCarga() != null) {
                                        if (!uc.getLacUnidCarga().isEmpty()) {
                                            for (TUnidCarga.LacUnidCarga l : uc.getLacUnidCarga()) {
                                                Lacre lacre = new Lacre();
                                                lacre.setNrLacre(l.getNLacre());
                                                unidadeCarga.getLacres().add(lacre);
                                            }
                                        }
                                    }
                                    if (uc.getQtdRat() != null && !uc.getQtdRat().isEmpty()) {
                                        unidadeCarga.setQuantidadeRateada(StringToDouble(uc.getQtdRat(), Util.ST_FMT_DOIS_DECIMAIS));
                                    }
                                    unidadeTransporte.getUnidadeCarga().add(unidadeCarga);
                                }
                            }
                        }
                        if (ut.getQtdRat() != null && !ut.getQtdRat().isEmpty()) {
                            unidadeTransporte.setQuantidadeRateada(StringToDouble(ut.getQtdRat(), Util.ST_FMT_DOIS_DECIMAIS));
                        }
                        doc.getUnidadesTransporte().add(unidadeTransporte);
                    }
                }
            }
            // Cargo units listed directly under the document are stored separately from those
            // nested in transport units.
            if (objXML.getInfUnidCarga() != null) {
                if (!objXML.getInfUnidCarga().isEmpty()) {
                    for (TUnidCarga uc : objXML.getInfUnidCarga()) {
                        UnidadeCarga unidadeCarga = new UnidadeCarga();
                        unidadeCarga.setTipo(Util.valueToTipoUnidadeCarga(uc.getTpUnidCarga()));
                        unidadeCarga.setIdentificacao(uc.getIdUnidCarga());
                        if (uc.getLacUnidCarga() != null) {
                            if (!uc.getLacUnidCarga().isEmpty()) {
                                for (TUnidCarga.LacUnidCarga l : uc.getLacUnidCarga()) {
                                    Lacre lacre = new Lacre();
                                    lacre.setNrLacre(l.getNLacre());
                                    unidadeCarga.getLacres().add(lacre);
                                }
                            }
                        }
                        if (uc.getQtdRat() != null && !uc.getQtdRat().isEmpty()) {
                            unidadeCarga.setQuantidadeRateada(StringToDouble(uc.getQtdRat(), Util.ST_FMT_DOIS_DECIMAIS));
                        }
                        doc.getUnidadesCarga().add(unidadeCarga);
                    }
                }
            }
            // doc is never null at this point, so the document is always added for NORMAL or
            // SUBSTITUTO types.
            if (doc != null) {
                if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                    obj.getInformacaoCTeNormal().getDocumentos().add(doc);
                }
                if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                    obj.getInformacaoCTeSubstituto().getDocumentos().add(doc);
                }
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler o infOutros do Ct-e " + ex.getMessage());
        }
    }

    private void docNFe(TCTe.InfCte.InfCTeNorm.InfDoc.InfNFe objXML) throws ParseException {
        try {
            Documento doc = new DocumentoNFe();
            String grpNFeChaveAcesso = objXML.getChave();
            String grpNFeSuframa = objXML.getPIN();
            String grpNFeDataPrevista = objXML.getDPrev();
            // A non-empty key is required for anything to be added; an empty key discards the
            // whole entry, including its units.
            if (!grpNFeChaveAcesso.equals("")) {
                doc = new DocumentoNFe();
                ((DocumentoNFe) doc).setChaveAcesso(grpNFeChaveAcesso);
                ((DocumentoNFe) doc).setNrPIN(grpNFeSuframa);
                if (grpNFeDataPrevista != null && !grpNFeDataPrevista.isEmpty()) {
                    ((DocumentoNFe) doc).setDataPrevista(StringToDate(grpNFeDataPrevista));
                }

                if (objXML.getInfUnidTransp() != null) {
                    if (!objXML.getInfUnidTransp().isEmpty()) {
                        for (TUnidadeTransp ut : objXML.getInfUnidTransp()) {
                            UnidadeTransporte unidadeTransporte = new UnidadeTransporte();
                            unidadeTransporte.setTipo(Util.valueToTipoUnidadeTransporte(ut.getTpUnidTransp()));
                            unidadeTransporte.setIdentificacao(ut.getIdUnidTransp());
                            if (ut.getLacUnidTransp() != null) {
                                if (!ut.getLacUnidTransp().isEmpty()) {
                                    for (TUnidadeTransp.LacUnidTransp l : ut.getLacUnidTransp()) {
                                        Lacre lacre = new Lacre();
                                        lacre.setNrLacre(l.getNLacre());
                                        unidadeTransporte.getLacres().add(lacre);
                                    }
                                }
                            }
                            if (ut.getInfUnidCarga() != null) {
                                if (!ut.getInfUnidCarga().isEmpty()) {
                                    for (TUnidCarga uc : ut.getInfUnidCarga()) {
                                        UnidadeCarga unidadeCarga = new UnidadeCarga();
                                        unidadeCarga.setTipo(Util.valueToTipoUnidadeCarga(uc.getTpUnidCarga()));
                                        unidadeCarga.setIdentificacao(uc.getIdUnidCarga());
                                        if (uc.getLacUnidCarga() != null) {
                                            if (!uc.getLacUnidCarga().isEmpty()) {
                                                for (TUnidCarga.LacUnidCarga l : uc.getLacUnidCarga()) {
                                                    Lacre lacre = new Lacre();
                                                    lacre.setNrLacre(l.getNLacre());
                                                    unidadeCarga.getLacres().add(lacre);
                                                }
                                            }
                                        }
                                        if (uc.getQtdRat() != null && !uc.getQtdRat().isEmpty()) {
                                            unidadeCarga.setQuantidadeRateada(StringToDouble(uc.getQtdRat(), Util.ST_FMT_DOIS_DECIMAIS));
                                        }
                                        unidadeTransporte.getUnidadeCarga().add(unidadeCarga);
                                    }
                                }
                            }
                            if (ut.getQtdRat() != null && !ut.getQtdRat().isEmpty()) {
                                unidadeTransporte.setQuantidadeRateada(StringToDouble(ut.getQtdRat(), Util.ST_FMT_DOIS_DECIMAIS));
                            }
                            doc.getUnidadesTransporte().add(unidadeTransporte);
                        }
                    }
                }

                if (objXML.getInfUnidCarga() != null) {
                    if (!objXML.getInfUnidCarga().isEmpty()) {
                        for (TUnidCarga uc : objXML.getInfUnidCarga()) {
                            UnidadeCarga unidadeCarga = new UnidadeCarga();
                            unidadeCarga.setTipo(Util.valueToTipoUnidadeCarga(uc.getTpUnidCarga()));
                            unidadeCarga.setIdentificacao(uc.getIdUnidCarga());
                            if (uc.getLacUnidCarga() != null) {
                                if (!uc.getLacUnidCarga().isEmpty()) {
                                    for (TUnidCarga.LacUnidCarga l : uc.getLacUnidCarga()) {
                                        Lacre lacre = new Lacre();
                                        lacre.setNrLacre(l.getNLacre());
                                        unidadeCarga.getLacres().add(lacre);
                                    }
                                }
                            }
                            if (uc.getQtdRat() != null && !uc.getQtdRat().isEmpty()) {
                                unidadeCarga.setQuantidadeRateada(StringToDouble(uc.getQtdRat(), Util.ST_FMT_DOIS_DECIMAIS));
                            }
                            doc.getUnidadesCarga().add(unidadeCarga);
                        }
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
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler o infNFe do Ct-e " + ex.getMessage());
        }
    }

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
            String grpNFpeso = objXML.getNPeso();
            String grpNFsuframa = objXML.getPIN();
            String grpNFDataPrevista = objXML.getDPrev();
            // Fields are filled only when the document number is non-empty, yet the document is
            // still added with its units.
            if (!grpNFnrDocumento.equals("")) {
                ((DocumentoNF) doc).setNrRomaneo(grpNFromaneo);
                ((DocumentoNF) doc).setNrPedido(grpNFnrPedido);
                ((DocumentoNF) doc).setModelo(Util.valueToTipoDocNF(grpMod));
                ((DocumentoNF) doc).setNrSerie(grpNFnrSerie);
                ((DocumentoNF) doc).setNrDocumento(grpNFnrDocumento);
                ((DocumentoNF) doc).setDataEmissao(StringToDate(grpNFdtEmissao));
                ((DocumentoNF) doc).setBaseCalculo(StringToDouble(grpNFvlBC, Util.ST_FMT_DOIS_DECIMAIS));
                ((DocumentoNF) doc).setValorICMS(StringToDouble(grpNFvlICMS, Util.ST_FMT_DOIS_DECIMAIS));
                ((DocumentoNF) doc).setBaseCalculoST(StringToDouble(grpNFvlBCST, Util.ST_FMT_DOIS_DECIMAIS));
                ((DocumentoNF) doc).setValorICMSST(StringToDouble(grpNFvlST, Util.ST_FMT_DOIS_DECIMAIS));
                ((DocumentoNF) doc).setValorTotalProduto(StringToDouble(grpNFvlProd, Util.ST_FMT_DOIS_DECIMAIS));
                ((DocumentoNF) doc).setValorTotal(StringToDouble(grpNFvlNF, Util.ST_FMT_DOIS_DECIMAIS));
                ((DocumentoNF) doc).setCfopPredomina(Util.StringToShort(grpNFnrCFOP));
                if (grpNFpeso != null && !grpNFpeso.isEmpty()) {
                    ((DocumentoNF) doc).setNrPeso(StringToDouble(grpNFpeso, Util.ST_FMT_TRES_DECIMAIS));
                }
                ((DocumentoNF) doc).setNrPIN(grpNFsuframa);
                if (grpNFDataPrevista != null && !grpNFDataPrevista.isEmpty()) {
                    ((DocumentoNF) doc).setDataPrevista(StringToDate(grpNFDataPrevista));
                }
            }

            if (objXML.getInfUnidTransp() != null) {
                if (!objXML.getInfUnidTransp().isEmpty()) {
                    for (TUnidadeTransp ut : objXML.getInfUnidTransp()) {
                        UnidadeTransporte unidadeTransporte = new UnidadeTransporte();
                        unidadeTransporte.setTipo(Util.valueToTipoUnidadeTransporte(ut.getTpUnidTransp()));
                        unidadeTransporte.setIdentificacao(ut.getIdUnidTransp());
                        if (ut.getLacUnidTransp() != null) {
                            if (!ut.getLacUnidTransp().isEmpty()) {
                                for (TUnidadeTransp.LacUnidTransp l : ut.getLacUnidTransp()) {
                                    Lacre lacre = new Lacre();
                                    lacre.setNrLacre(l.getNLacre());
                                    unidadeTransporte.getLacres().add(lacre);
                                }
                            }
                        }
                        if (ut.getInfUnidCarga() != null) {
                            if (!ut.getInfUnidCarga().isEmpty()) {
                                for (TUnidCarga uc : ut.getInfUnidCarga()) {
                                    UnidadeCarga unidadeCarga = new UnidadeCarga();
                                    unidadeCarga.setTipo(Util.valueToTipoUnidadeCarga(uc.getTpUnidCarga()));
                                    unidadeCarga.setIdentificacao(uc.getIdUnidCarga());
                                    if (uc.getLacUnidCarga() != null) {
                                        if (!uc.getLacUnidCarga().isEmpty()) {
                                            for (TUnidCarga.LacUnidCarga l : uc.getLacUnidCarga()) {
                                                Lacre lacre = new Lacre();
                                                lacre.setNrLacre(l.getNLacre());
                                                unidadeCarga.getLacres().add(lacre);
                                            }
                                        }
                                    }
                                    if (uc.getQtdRat() != null && !uc.getQtdRat().isEmpty()) {
                                        unidadeCarga.setQuantidadeRateada(StringToDouble(uc.getQtdRat(), Util.ST_FMT_DOIS_DECIMAIS));
                                    }
                                    unidadeTransporte.getUnidadeCarga().add(unidadeCarga);
                                }
                            }
                        }
                        if (ut.getQtdRat() != null && !ut.getQtdRat().isEmpty()) {
                            unidadeTransporte.setQuantidadeRateada(StringToDouble(ut.getQtdRat(), Util.ST_FMT_DOIS_DECIMAIS));
                        }
                        doc.getUnidadesTransporte().add(unidadeTransporte);
                    }
                }
            }

            if (objXML.getInfUnidCarga() != null) {
                if (!objXML.getInfUnidCarga().isEmpty()) {
                    for (TUnidCarga uc : objXML.getInfUnidCarga()) {
                        UnidadeCarga unidadeCarga = new UnidadeCarga();
                        unidadeCarga.setTipo(Util.valueToTipoUnidadeCarga(uc.getTpUnidCarga()));
                        unidadeCarga.setIdentificacao(uc.getIdUnidCarga());
                        if (uc.getLacUnidCarga() != null) {
                            if (!uc.getLacUnidCarga().isEmpty()) {
                                for (TUnidCarga.LacUnidCarga l : uc.getLacUnidCarga()) {
                                    Lacre lacre = new Lacre();
                                    lacre.setNrLacre(l.getNLacre());
                                    unidadeCarga.getLacres().add(lacre);
                                }
                            }
                        }
                        if (uc.getQtdRat() != null && !uc.getQtdRat().isEmpty()) {
                            unidadeCarga.setQuantidadeRateada(StringToDouble(uc.getQtdRat(), Util.ST_FMT_DOIS_DECIMAIS));
                        }
                        doc.getUnidadesCarga().add(unidadeCarga);
                    }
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
            throw new ParseException("Ocorreu um erro ao ler o infNF do Ct-e " + ex.getMessage());
        }
    }

    /**
     * The emitter phone comes from the address group, unlike other parties where it sits at party
     * level.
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
            obj.setEmitente(emitente);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler o emitente do Ct-e " + ex.getMessage());
        }
    }

    private void infoCTe(TCTe.InfCte.Ide objXML) throws ParseException {
        try {
            if (objXML.getCDV() != null && !objXML.getCDV().isEmpty()) {
                // cDV is parsed with Short.valueOf; non-digits throw NumberFormatException, which
                // the catch below turns into ParseException.
                obj.setDigitoVerificador(Short.valueOf(objXML.getCDV()));
            }
            if (objXML.getCCT() != null && !objXML.getCCT().isEmpty()) {
                obj.setNrAleatorio(objXML.getCCT());
            }
            obj.setNrCFOP(Util.StringToShort(objXML.getCFOP()));
            obj.setNaturezaOperacao(objXML.getNatOp());
            obj.setNrSerie(Util.StringToShort(objXML.getSerie()));
            obj.setNrConhecimento(Util.StringToInteger(objXML.getNCT()));
            // Emission date-time is read without time zone, unlike StringToDateTime in this class.
            obj.setDataEmissao(Util.StringToDateTimeWithoutTz(objXML.getDhEmi()));
            if ("1".equals(objXML.getIndGlobalizado())) {
                obj.setIndicadorGlobalizado(Boolean.TRUE);
            }
            // tpCTe sets the definitive type before any other group is read.
            obj.setTipo(Util.valueToTipoConhecimento(objXML.getTpCTe()));
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                obj.setInformacaoCTeSubstituto(null);
                obj.setInformacaoCTeAnulacao(null);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                obj.setInformacaoCTeNormal(null);
                obj.setInformacaoCTeAnulacao(null);
                // A fresh CTeSubstituto is created only here; substituicao depends on it.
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
            obj.setNrMunicipioEmissao(Util.StringToInteger(objXML.getCMunEnv()));
            obj.setMunicipioEmissao(objXML.getXMunEnv());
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
            obj.setNrReferencia(objXML.getNrrefsis());
        } catch (NumberFormatException | ParseException ex) {
            throw new ParseException("Ocorreu um erro ao ler as informações básicas do Ct-e " + ex.getMessage());
        }
    }

    /**
     * compl is optional; the caller invokes this only when the group is present.
     */
    private void infoAdicional(TCTe.InfCte.Compl objXML) throws ParseException {
        try {
            obj.getInformacaoAdicional().setCaracteristicaTransporte(objXML.getXCaracAd());
            obj.getInformacaoAdicional().setCaracteristicaServico(objXML.getXCaracSer());
            obj.setUsuarioEmitente(objXML.getXEmi());
            if (objXML.getFluxo() != null) {
                obj.getInformacaoAdicional().getFluxoCarga().setOrigem(objXML.getFluxo().getXOrig());
                obj.getInformacaoAdicional().getFluxoCarga().setDestino(objXML.getFluxo().getXDest());
                obj.getInformacaoAdicional().getFluxoCarga().setRota(objXML.getFluxo().getXRota());
                if (objXML.getFluxo().getPass() != null) {
                    for (TCTe.InfCte.Compl.Fluxo.Pass pass : objXML.getFluxo().getPass()) {
                        PontoPassagem ponto = new PontoPassagem();
                        ponto.setIdentificacao(pass.getXPass());
                        obj.getInformacaoAdicional().getFluxoCarga().getPontoPassagem().add(ponto);
                    }
                }
            }
            obj.getInformacaoAdicional().setOrigemCalc(objXML.getOrigCalc());
            obj.getInformacaoAdicional().setDestinoCalc(objXML.getDestCalc());
            obj.setObservacao(objXML.getXObs());
            if (objXML.getObsCont() != null) {
                for (TCTe.InfCte.Compl.ObsCont objX : objXML.getObsCont()) {
                    infoContribuinte(objX);
                }
            }
            if (objXML.getObsFisco() != null) {
                for (TCTe.InfCte.Compl.ObsFisco objX : objXML.getObsFisco()) {
                    infoFisco(objX);
                }
            }
            if (objXML.getEntrega() != null) {
                // The Entrega object is filled and stored in obj; each present subgroup
                // overwrites the period type, so the last one wins.
                Entrega entrega = new Entrega();
                if (objXML.getEntrega().getSemData() != null) {
                    String grpTipoOper = objXML.getEntrega().getSemData().getTpPer();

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
                    String grp3Dini = objXML.getEntrega().getNoPeriodo().getDIni();
                    String grp3dFim = objXML.getEntrega().getNoPeriodo().getDFim();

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
                    String grp5HProg = objXML.getEntrega().getComHora().getHProg();
                    if (!grp5TipoOper.equals("")) {
                        entrega.setTipoPeriodo(Util.valueToTipoPeriodoHora(grp5TipoOper));
                    }
                }
                if (objXML.getEntrega().getNoInter() != null) {
                    String grp6TipoOper = objXML.getEntrega().getNoInter().getTpHor();
                    String grp6HIni = objXML.getEntrega().getNoInter().getHIni();
                    String grp6HFim = objXML.getEntrega().getNoInter().getHFim();

                    if (!grp6TipoOper.equals("")) {
                        entrega.setTipoPeriodo(Util.valueToTipoPeriodoHora(grp6TipoOper));
                    }
                }
                obj.getInformacaoAdicional().setEntrega(entrega);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler as informações complementares do Ct-e " + ex.getMessage());
        }
    }

    private void tomador(TCTe.InfCte objXML) throws ParseException {
        try {
            Tomador tomador = new Tomador();

            // A null indIEToma throws in the switch; codes other than 1, 2 and 9 leave the ICMS
            // type unset.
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
            }

            // toma4 takes priority; toma3 is read only when toma4 is absent.
            if (objXML.getIde().getToma4() != null) {
                tomador.setTipo(TipoTomador.OUTROS);
                // Here CNPJ wins over CPF, the opposite order of the party methods.
                if (objXML.getIde().getToma4().getCNPJ() != null) {
                    tomador.setCnpjCpf(objXML.getIde().getToma4().getCNPJ());
                } else {
                    if (objXML.getIde().getToma4().getCPF() != null) {
                        tomador.setCnpjCpf(objXML.getIde().getToma4().getCPF());
                    }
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
                obj.setTomador(tomador);
            } else {
                if (objXML.getIde().getToma3() != null) {
                    // Codes 0 to 3 copy the matching party from the XML; any other code leaves obj
                    // without a tomador.
                    switch (objXML.getIde().getToma3().getToma()) {
                        case "0": {
                            tomador.setTipo(TipoTomador.REMETENTE);
                            TCTe.InfCte.Rem objRem = objXML.getRem();
                            if (objRem.getCNPJ() != null) {
                                tomador.setCnpjCpf(objRem.getCNPJ());
                            } else {
                                if (objRem.getCPF() != null) {
                                    tomador.setCnpjCpf(objRem.getCPF());
                                }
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
                            obj.setTomador(tomador);
                            break;
                        }
                        case "1": {
                            tomador.setTipo(TipoTomador.EXPEDIDOR);
                            // The expedidor group is assumed present when the tomador code points
                            // to it; a missing group throws and is reported as a tomador error.
                            TCTe.InfCte.Exped objToma = objXML.getExped();
                            if (objToma.getCNPJ() != null) {
                                tomador.setCnpjCpf(objToma.getCNPJ());
                            } else {
                                if (objToma.getCPF() != null) {
                                    tomador.setCnpjCpf(objToma.getCPF());
                                }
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
                            obj.setTomador(tomador);
                            break;
                        }
                        case "2": {
                            tomador.setTipo(TipoTomador.RECEBEDOR);
                            TCTe.InfCte.Receb objToma = objXML.getReceb();
                            if (objToma.getCNPJ() != null) {
                                tomador.setCnpjCpf(objToma.getCNPJ());
                            } else {
                                if (objToma.getCPF() != null) {
                                    tomador.setCnpjCpf(objToma.getCPF());
                                }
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
                            obj.setTomador(tomador);
                            break;
                        }
                        case "3": {
                            tomador.setTipo(TipoTomador.DESTINATARIO);
                            TCTe.InfCte.Dest objToma = objXML.getDest();
                            if (objToma.getCNPJ() != null) {
                                tomador.setCnpjCpf(objToma.getCNPJ());
                            } else {
                                if (objToma.getCPF() != null) {
                                    tomador.setCnpjCpf(objToma.getCPF());
                                }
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
                            obj.setTomador(tomador);
                            break;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler o tomador do Ct-e " + ex.getMessage());
        }
    }

}
