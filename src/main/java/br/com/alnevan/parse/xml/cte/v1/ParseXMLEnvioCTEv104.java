/*
 * Turns the XML of a version 1.04 CT-e transport document into the CTe domain model. parse cuts
 * the infCte element out of the raw bytes, unmarshals it with the caller's JAXBContext into TCTe,
 * and then calls one private helper per XML group. Each helper builds a domain object and attaches
 * it to the shared obj field, often choosing the normal or the substitute section from obj's
 * current tipo. infoCTe, substituicao, anulacao and complemento change tipo while parse runs, so
 * the order of the calls in parse decides where later groups are stored. Every helper rewraps its
 * failures as a ParseException naming its group, so a nested failure carries a chain of messages.
 */
package br.com.alnevan.parse.xml.cte.v1;

import br.com.alnevan.cte.emissao.CTe;
import br.com.alnevan.cte.emissao.CTeAnulacao;
import br.com.alnevan.cte.emissao.CTeComplemento;
import br.com.alnevan.cte.emissao.CTeNormal;
import br.com.alnevan.cte.emissao.CTeSubstituto;
import br.com.alnevan.cte.emissao.ComponentePrestacao;
import br.com.alnevan.cte.emissao.Conteiner;
import br.com.alnevan.cte.emissao.Destinatario;
import br.com.alnevan.cte.emissao.Documento;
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
import br.com.alnevan.cte.emissao.Impostos;
import br.com.alnevan.cte.emissao.InfoContribuinte;
import br.com.alnevan.cte.emissao.InfoFisco;
import br.com.alnevan.cte.emissao.InformacaoAdicional;
import br.com.alnevan.cte.emissao.InformacaoCarga;
import br.com.alnevan.cte.emissao.Lacre;
import br.com.alnevan.cte.emissao.LocalEntrega;
import br.com.alnevan.cte.emissao.LocalRetirada;
import br.com.alnevan.cte.emissao.Motorista;
import br.com.alnevan.cte.emissao.OrdemColeta;
import br.com.alnevan.cte.emissao.PontoPassagem;
import br.com.alnevan.cte.emissao.ProdutoPerigoso;
import br.com.alnevan.cte.emissao.Proprietario;
import br.com.alnevan.cte.emissao.QuantidadeCarga;
import br.com.alnevan.cte.emissao.Recebedor;
import br.com.alnevan.cte.emissao.Remetente;
import br.com.alnevan.cte.emissao.Rodoviario;
import br.com.alnevan.cte.emissao.SeguroCarga;
import br.com.alnevan.cte.emissao.TipoConhecimento;
import br.com.alnevan.cte.emissao.TipoModal;
import br.com.alnevan.cte.emissao.TipoTomador;
import br.com.alnevan.cte.emissao.Tomador;
import br.com.alnevan.cte.emissao.ValePedagio;
import br.com.alnevan.cte.emissao.Veiculo;
import br.com.alnevan.cte.emissao.VeiculoNovo;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.xml.cte.factory.ParseXMLFactoryCTe;
import br.com.alnevan.util.cte.Util;
import br.com.alnevan.xml.cte.V104.Rodo;
import br.com.alnevan.xml.cte.V104.TCTe;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Implements the factory's parse(JAXBContext, byte[]) for the 1.04 layout; apart from the
 * singleton field, all state lives in obj, which holds the document currently being built.
 */
public class ParseXMLEnvioCTEv104 extends ParseXMLFactoryCTe {

    /**
     * The document under construction. parse replaces it with a fresh CTe at the start of each
     * call, every helper reads or writes it, and parse returns it; when parsing fails, the partly
     * filled object travels inside the ParseException.
     */
    private CTe obj = null;
    private String caracQuebraLinha;
    /**
     * Shared instance handed out by getInstance; it is created lazily on the first request.
     */
    private static ParseXMLEnvioCTEv104 instance;

    public ParseXMLEnvioCTEv104(String charQuebraLinha) {
        this.caracQuebraLinha = charQuebraLinha;
    }

    /**
     * Only the first call creates the instance. Later calls return that same object whatever
     * charQuebraLinha they pass, so the value given first is the one it keeps.
     */
    public static ParseXMLEnvioCTEv104 getInstance(String charQuebraLinha) {
        if (instance == null) {
            instance = new ParseXMLEnvioCTEv104(charQuebraLinha);
        }
        return instance;
    }

    /**
     * Takes the text from the first "<infCte " up to and including the first "</infCte>" and wraps
     * it in a bare <CTe> root. This drops the original root and anything outside infCte before
     * unmarshalling. Both the byte-to-String decode and the final getBytes use UTF-8, the
     * encoding the parser assumes once the original declaration is gone.
     */
    private InputStream GetInputStream(byte[] xml) {
        String retorno = "";
        try {
            String arquivoXML = new String(xml, Charset.forName("UTF-8"));

            // indexOf gives -1 when the start tag is absent; substring then throws, the catch
            // leaves retorno empty, and the failure only surfaces when parse tries to unmarshal
            // the empty stream.
            Integer inicio = arquivoXML.indexOf("<infCte ", 0);
            // Adding 9, the length of "</infCte>", moves the end index past the closing tag so
            // substring keeps it. Example: if the closing tag starts at index 500, fim is 509 and
            // the cut ends with the '>' at index 508. Without a closing tag, fim is -1 + 9 = 8,
            // and substring throws whenever inicio is past 8.
            Integer fim = (arquivoXML.indexOf("</infCte>", 0) + 9);

            // The bare <CTe> wrapper is the root that parse casts to TCTe after unmarshalling;
            // attributes and namespace declarations of the original root do not survive the cut.
            retorno = "<CTe>" + arquivoXML.substring(inicio.intValue(), fim.intValue()) + "</CTe>";
        } catch (Exception ex) {
            retorno = "";
        }
        // When the catch ran, retorno is empty and this yields a stream with no bytes.
        return new ByteArrayInputStream(retorno.getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public CTe parse(JAXBContext ctx, byte[] xml) throws ParseException {
        // GetInputStream never throws, so a document without infCte is detected only when
        // unmarshal fails below and the catch turns that into a ParseException.
        InputStream in = GetInputStream(xml);
        try {

            // These sections are created before anything is read because helpers call
            // getInformacaoAdicional().getFluxoCarga(), getImpostos(), getInformacaoCTeNormal()
            // and getInformacaoCTeAnulacao() and write into them without creating them first.
            obj = new CTe();
            obj.setInformacaoAdicional(new InformacaoAdicional());
            obj.getInformacaoAdicional().setFluxoCarga(new FluxoCarga());
            obj.setImpostos(new Impostos());
            obj.setInformacaoCTeNormal(new CTeNormal());
            obj.setInformacaoCTeAnulacao(new CTeAnulacao());
            // NORMAL is only a starting value; infoCTe replaces it from tpCTe before any helper
            // that tests tipo runs.
            obj.setTipo(TipoConhecimento.NORMAL);

            // A new Unmarshaller is made for every call, and the context passed in must know TCTe
            // for the cast below to succeed.
            Unmarshaller um = ctx.createUnmarshaller();

            // If the context maps the <CTe> root to another class, this cast throws
            // ClassCastException, which the catch below reports as a ParseException.
            TCTe objXMLCTe = (TCTe) um.unmarshal(in);
            TCTe.InfCte objXML = objXMLCTe.getInfCte();

            // The Id must start with "cte" in any letter case and be exactly 47 characters long;
            // the 44 characters after the prefix become the access key. Example: "CTe" followed by
            // 44 digits gives substring(3, 47), which is those 44 digits. Any other Id leaves the
            // key unset, and a missing Id throws NullPointerException into the catch.
            if (objXMLCTe.getInfCte().getId().toLowerCase().startsWith("cte") && objXMLCTe.getInfCte().getId().length() == 47) {
                obj.setNrChaveAcesso(objXMLCTe.getInfCte().getId().substring(3, 47));
            }

            // infoCTe must run first. It sets tipo, and it removes or creates the normal,
            // substitute and anulação sections that the later helpers write into.
            infoCTe(objXML.getIde());
            if (objXML.getCompl() != null) {
                infoAdicional(objXML.getCompl());
            }
            // tomador reads the party groups directly from the XML objects, so it does not depend
            // on remetente, expedidor, recebedor or destinatario having already run.
            tomador(objXML);
            emitente(objXML.getEmit());
            // Has to follow emitente, because that call is what puts an Emitente on obj. cUF goes
            // through Short.valueOf, so a non-numeric value throws NumberFormatException straight
            // into parse's catch, without a group-specific message.
            obj.getEmitente().setNrUF(Short.valueOf(objXML.getIde().getCUF()));
            if (objXML.getRem() != null) {
                remetente(objXML.getRem());
            }
            // vPrest and imp are passed without a null check; if either is absent, the helper's
            // first access throws and it reports a ParseException for its group.
            valores(objXML.getVPrest());
            imposto(objXML.getImp());
            // The modal is read before substituicao runs, so it goes into the section chosen by
            // the tipo that infoCTe set. getInfModal() and getRodo() are used as returned.
            if (objXML.getInfCTeNorm() != null) {
                modalRodoviario(objXML.getInfCTeNorm().getInfModal().getRodo());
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
            if (objXML.getInfCTeNorm() != null) {
                infoCarga(objXML.getInfCTeNorm().getInfCarga());
            }
            // anulacao sets tipo to ANULACAO_VALORES. The helpers below store items only for
            // NORMAL or SUBSTITUTO, so after this they build their objects without attaching them,
            // unless substituicao sets SUBSTITUTO again.
            if (objXML.getInfCteAnu() != null) {
                anulacao(objXML.getInfCteAnu());
            }
            if (objXML.getInfCTeNorm() != null) {

                // substituicao switches tipo to SUBSTITUTO before the container,
                // previous-document, dangerous-goods, new-vehicle and billing groups are read, so
                // in that case all of those go into the substitute section.
                if (objXML.getInfCTeNorm().getInfCteSub() != null) {
                    substituicao(objXML.getInfCTeNorm().getInfCteSub());
                }
                if (objXML.getInfCTeNorm().getContQt() != null) {
                    // Each container is built with its seals by conteiner and appended in document
                    // order.
                    for (TCTe.InfCte.InfCTeNorm.ContQt cont : objXML.getInfCTeNorm().getContQt()) {
                        conteiner(cont);
                    }
                }
                // docAnt is a wrapper; only its emiDocAnt entries are visited, each one producing
                // an EmitenteDocAnterior together with its documents.
                if (objXML.getInfCTeNorm().getDocAnt() != null) {
                    for (TCTe.InfCte.InfCTeNorm.DocAnt.EmiDocAnt objX : objXML.getInfCTeNorm().getDocAnt().getEmiDocAnt()) {
                        emitenteAnterior(objX);
                    }
                }
                if (objXML.getInfCTeNorm().getPeri() != null) {
                    for (TCTe.InfCte.InfCTeNorm.Peri objX : objXML.getInfCTeNorm().getPeri()) {
                        prodPerigoso(objX);
                    }
                }
                if (objXML.getInfCTeNorm().getVeicNovos() != null) {
                    for (TCTe.InfCte.InfCTeNorm.VeicNovos objX : objXML.getInfCTeNorm().getVeicNovos()) {
                        veiculoNovo(objX);
                    }
                }
                // The invoice and the installments are independent: fat and dup are each read when
                // present, and a cobr group with neither adds nothing.
                if (objXML.getInfCTeNorm().getCobr() != null) {
                    if (objXML.getInfCTeNorm().getCobr().getFat() != null) {
                        cobranca(objXML.getInfCTeNorm().getCobr().getFat());
                    }
                    if (objXML.getInfCTeNorm().getCobr().getDup() != null) {
                        for (TCTe.InfCte.InfCTeNorm.Cobr.Dup objX : objXML.getInfCTeNorm().getCobr().getDup()) {
                            dubplicata(objX);
                        }
                    }
                }
            }
            // Each infCteComp sets tipo to COMPLEMENTO_VALOR and appends one CTeComplemento, so
            // several complement groups give several entries.
            if (objXML.getInfCteComp() != null) {
                for (TCTe.InfCte.InfCteComp objX : objXML.getInfCteComp()) {
                    complemento(objX);
                }
            }
            // Insurance is read last, after complemento. If a complement group was present, tipo
            // is now COMPLEMENTO_VALOR and infoSeguro builds each SeguroCarga without storing it.
            if ((objXML.getInfCTeNorm() != null) && (objXML.getInfCTeNorm().getSeg() != null)) {
                for (TCTe.InfCte.InfCTeNorm.Seg objX : objXML.getInfCTeNorm().getSeg()) {
                    infoSeguro(objX);
                }
            }
            // The stream is a ByteArrayInputStream, whose close has no effect; it is closed here
            // and again in the catch only to release it on both paths.
            in.close();
            return obj;
        } catch (Exception ex) {
            try {
                in.close();
                // This ParseException is not an IOException, so it passes the inner catch and
                // reaches the caller carrying the message and the partly filled obj. Example: a
                // bad motorista entry gives a message that begins with the modal rodoviário text
                // followed by the motorista text, because modalRodoviario wraps the error raised
                // by motorista.
                throw new ParseException(ex.getMessage(), obj);
            } catch (IOException ex1) {
                ex.printStackTrace();
                if (ex.getCause() != null) {
                    throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ CTe " + ex.getMessage() + ex.getCause().getMessage());
                } else {
                    throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ CTe " + ex.getMessage());
                }
            }
        }
    }

    /**
     * Builds one SeguroCarga from a seg group. respSeg is mapped through
     * Util.valueToResponsavelPagamento, and the other fields are copied as they stand. The result
     * is appended to the insurance list of the normal or substitute section matching tipo; with
     * any other tipo it is dropped.
     */
    private void infoSeguro(TCTe.InfCte.InfCTeNorm.Seg objXML) throws ParseException {

        try {
            SeguroCarga seguro = new SeguroCarga();

            seguro.setResponsavelSegurado(Util.valueToResponsavelPagamento(objXML.getRespSeg()));
            seguro.setNomeSeguradora(objXML.getXSeg());
            seguro.setNrApolice(objXML.getNApol());
            seguro.setNrAverbacao(objXML.getNAver());
            // vCarga is optional here. When present it is parsed with two decimals by the local
            // StringToDouble.
            if (objXML.getVCarga() != null) {
                seguro.setValorCarga(StringToDouble(objXML.getVCarga(), Util.ST_FMT_DOIS_DECIMAIS));
            }

            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                obj.getInformacaoCTeNormal().getSeguroCarga().add(seguro);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                obj.getInformacaoCTeSubstituto().getSeguroCarga().add(seguro);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler as informações do Seguro da carga do Ct-e " + ex.getMessage());

        }
    }

    /**
     * Copies an obsFisco field/text pair into an InfoFisco and appends it to
     * informacaoComplementar, the list that infoContribuinte also fills. infoAdicional runs it
     * after all obsCont entries, so the fisco items follow the contribuinte items in that list.
     */
    private void infoFisco(TCTe.InfCte.Compl.ObsFisco objXML) throws ParseException {

        try {

            InfoFisco info = new InfoFisco();

            info.setCampo(objXML.getXCampo());
            info.setDescricao(objXML.getXTexto());

            obj.getInformacaoAdicional().getInformacaoComplementar().add(info);

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler as informações do Contribuinte do Ct-e " + ex.getMessage());

        }
    }

    /**
     * Copies an obsCont field/text pair into an InfoContribuinte and appends it to obj's
     * informacaoComplementar list, in the order the entries appear in the document.
     */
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
     * Attaches the new Rodoviario before filling it, because motorista, lacreRodo, ordemColeta,
     * valePedagio and veiculoRodo each fetch it back through getModal() and cast it to Rodoviario.
     * Those helpers test tipo as this method does, so with a tipo other than NORMAL or SUBSTITUTO
     * nothing is attached and none of them adds anything.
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
            // dPrev is read without a null check, so a missing date makes StringToDate throw and
            // the whole modal fails.
            rod.setDataPrevista(StringToDate(objXML.getDPrev()));
            // lota is mapped with Util.valueEscolhaSN2, a different mapper from the valueEscolhaSN
            // that infoCTe uses for retira.
            rod.setLotacao(Util.valueEscolhaSN2(objXML.getLota()));
            rod.setCIOT(objXML.getCIOT());

            // The sub-lists are filled in a fixed order: drivers, seals, collection orders, toll
            // vouchers, then vehicles. Each null list is skipped.
            if (objXML.getMoto() != null) {
                for (Rodo.Moto objX : objXML.getMoto()) {
                    motorista(objX);
                }
            }

            if (objXML.getLacRodo() != null) {
                for (Rodo.LacRodo objX : objXML.getLacRodo()) {
                    lacreRodo(objX);
                }
            }
            if (objXML.getOcc() != null) {
                for (Rodo.Occ objX : objXML.getOcc()) {
                    ordemColeta(objX);
                }
            }
            if (objXML.getValePed() != null) {
                for (Rodo.ValePed objX : objXML.getValePed()) {
                    valePedagio(objX);
                }
            }
            if (objXML.getVeic() != null) {
                for (Rodo.Veic objX : objXML.getVeic()) {
                    veiculoRodo(objX);
                }
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler as informações do modal rodoviário do Ct-e " + ex.getMessage());
        }
    }

    /**
     * Each call sets tipo to COMPLEMENTO_VALOR, which changes how every helper that runs later
     * stores its data. The complement's taxes are built by impostoComplemento into the complement
     * itself, not into obj's Impostos.
     */
    private void complemento(TCTe.InfCte.InfCteComp objXML) throws ParseException {

        try {
            obj.setTipo(TipoConhecimento.COMPLEMENTO_VALOR);

            CTeComplemento comp = new CTeComplemento();

            comp.setChaveAcesso(objXML.getChave());

            impostoComplemento(comp, objXML.getImpComp());

            // vPresComp is used without a null check. vTPrest and the components are read only
            // when compComp is present, so a vPresComp without components leaves valorPrestacao
            // unset.
            if (objXML.getVPresComp().getCompComp() != null) {

                comp.setValorPrestacao(StringToDouble(objXML.getVPresComp().getVTPrest(), Util.ST_FMT_DOIS_DECIMAIS));

                for (TCTe.InfCte.InfCteComp.VPresComp.CompComp objX : objXML.getVPresComp().getCompComp()) {
                    componenteComplemento(comp, objX);
                }
            }

            obj.getInformacaoCTeComplemento().add(comp);

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler as informações de Complemento do Ct-e " + ex.getMessage());
        }
    }

    /**
     * Appends one name/value component to the complement passed in. vComp is parsed with two
     * decimals, and a missing vComp throws.
     */
    private void componenteComplemento(CTeComplemento comp, TCTe.InfCte.InfCteComp.VPresComp.CompComp objXML) throws ParseException {

        try {
            ComponentePrestacao compPrest = new ComponentePrestacao();

            compPrest.setDescricao(objXML.getXNome());
            compPrest.setValor(StringToDouble(objXML.getVComp(), Util.ST_FMT_DOIS_DECIMAIS));

            comp.getComponentePrestacao().add(compPrest);

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler as informações de componentes do complemento do Ct-e " + ex.getMessage());
        }
    }

    /**
     * Follows the same rules as imposto but reads ICMSComp and stores a new Impostos on the
     * complement. The ICMS groups are tested in a fixed order, and each present group that passes
     * its value test replaces icms, so if several were present the last one tested would win.
     */
    private void impostoComplemento(CTeComplemento comp, TCTe.InfCte.InfCteComp.ImpComp objXML) throws ParseException {

        try {
            Impostos imposto = new Impostos();

            imposto.setObservacaoFisco(objXML.getInfAdFisco());

            // icms stays null when no group matches; setIcms then records the complement with no
            // ICMS.
            Icms icms = null;

            if (objXML.getICMSComp().getICMS00() != null) {
                String grp00vlBcIcms = objXML.getICMSComp().getICMS00().getVBC();
                String grp00vlAliqIcms = objXML.getICMSComp().getICMS00().getPICMS();
                String grp00vlIcms = objXML.getICMSComp().getICMS00().getVICMS();

                // The group counts only when vICMS is non-empty. A null vICMS throws
                // NullPointerException here, and that becomes this method's ParseException.
                if (!grp00vlIcms.equals("")) {
                    icms = new Icmsn00();

                    ((Icmsn00) icms).setValorBC(StringToDouble(grp00vlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn00) icms).setAliquota(StringToDouble(grp00vlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn00) icms).setValor(StringToDouble(grp00vlIcms, Util.ST_FMT_DOIS_DECIMAIS));
                }
            }

            if (objXML.getICMSComp().getICMS20() != null) {
                String grp20vlRedBCIcms = objXML.getICMSComp().getICMS20().getPRedBC();
                String grp20vlBcIcms = objXML.getICMSComp().getICMS20().getVBC();
                String grp20vlAliqIcms = objXML.getICMSComp().getICMS20().getPICMS();
                String grp20vlIcms = objXML.getICMSComp().getICMS20().getVICMS();

                if (!grp20vlIcms.equals("")) {
                    icms = new Icmsn20();

                    ((Icmsn20) icms).setReducaoBC(StringToDouble(grp20vlRedBCIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn20) icms).setValorBC(StringToDouble(grp20vlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn20) icms).setAliquota(StringToDouble(grp20vlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn20) icms).setValor(StringToDouble(grp20vlIcms, Util.ST_FMT_DOIS_DECIMAIS));
                }
            }

            // ICMS45 carries only a CST. "40", "41" and "51" select Icmsn40, Icmsn41 and Icmsn51
            // with no values set; an empty or other CST leaves icms as an earlier group set it.
            if (objXML.getICMSComp().getICMS45() != null) {

                String grp40situacaoTrib = objXML.getICMSComp().getICMS45().getCST();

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

            // For ICMS60 the presence test is on vICMSSTRet, and the base, rate and credit are
            // then parsed without their own null checks.
            if (objXML.getICMSComp().getICMS60() != null) {
                String grp60vlBcRetIcms = objXML.getICMSComp().getICMS60().getVBCSTRet();
                String grp60vlRetIcms = objXML.getICMSComp().getICMS60().getVICMSSTRet();
                String grp60vlAliqRetIcms = objXML.getICMSComp().getICMS60().getPICMSSTRet();
                String grp60vlCredRetIcms = objXML.getICMSComp().getICMS60().getVCred();

                if (!grp60vlRetIcms.equals("")) {
                    icms = new Icmsn60();

                    ((Icmsn60) icms).setValorBC(StringToDouble(grp60vlBcRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn60) icms).setAliquota(StringToDouble(grp60vlAliqRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn60) icms).setValor(StringToDouble(grp60vlRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn60) icms).setValorCredito(StringToDouble(grp60vlCredRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
                }
            }

            // In the ICMS90 group only pRedBC and vCred are optional; each is parsed only when
            // present, while vBC and pICMS must be there.
            if (objXML.getICMSComp().getICMS90() != null) {
                String grp90vlBcRedIcms = objXML.getICMSComp().getICMS90().getPRedBC();
                String grp90vlBcIcms = objXML.getICMSComp().getICMS90().getVBC();
                String grp90vlAliqIcms = objXML.getICMSComp().getICMS90().getPICMS();
                String grp90vlIcms = objXML.getICMSComp().getICMS90().getVICMS();
                String grp90vlCtedIcms = objXML.getICMSComp().getICMS90().getVCred();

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

            // All four OutraUF values are parsed once vICMSOutraUF is non-empty, so a missing
            // base-reduction, base or rate fails the group.
            if (objXML.getICMSComp().getICMSOutraUF() != null) {
                String grpOutrasUFvlBcRedIcms = objXML.getICMSComp().getICMSOutraUF().getPRedBCOutraUF();
                String grpOutrasUFvlBcIcms = objXML.getICMSComp().getICMSOutraUF().getVBCOutraUF();
                String grpOutrasUFvlAliqIcms = objXML.getICMSComp().getICMSOutraUF().getPICMSOutraUF();
                String grpOutrasUFvlIcms = objXML.getICMSComp().getICMSOutraUF().getVICMSOutraUF();

                if (!grpOutrasUFvlIcms.equals("")) {
                    icms = new IcmsOutraUF();

                    ((IcmsOutraUF) icms).setReducaoBC(StringToDouble(grpOutrasUFvlBcRedIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((IcmsOutraUF) icms).setValorBC(StringToDouble(grpOutrasUFvlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((IcmsOutraUF) icms).setAliquota(StringToDouble(grpOutrasUFvlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((IcmsOutraUF) icms).setValor(StringToDouble(grpOutrasUFvlIcms, Util.ST_FMT_DOIS_DECIMAIS));
                }
            }

            // indSN "1" selects Icmssn, which carries no values; any other indSN keeps the choice
            // made by an earlier group.
            if (objXML.getICMSComp().getICMSSN() != null) {
                String grpIndSN = objXML.getICMSComp().getICMSSN().getIndSN();

                if (grpIndSN.equals("1")) {
                    icms = new Icmssn();
                }
            }

            imposto.setIcms(icms);
            comp.setImpostos(imposto);

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler as informações de Imposto do complemento do Ct-e " + ex.getMessage());
        }
    }

    /**
     * Builds a ValePedagio from the supplier CNPJ, purchase number and payer CNPJ and appends it
     * to the Rodoviario that modalRodoviario attached earlier in the same parse.
     */
    private void valePedagio(Rodo.ValePed objXML) throws ParseException {

        try {
            ValePedagio valePedagio = new ValePedagio();

            valePedagio.setCnpjFornecedor(objXML.getCNPJForn());
            valePedagio.setNrComprovante(objXML.getNCompra());
            valePedagio.setCnpjRespPgto(objXML.getCNPJPg());

            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                ((Rodoviario) obj.getInformacaoCTeNormal().getModal()).getValePedagio().add(valePedagio);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                ((Rodoviario) obj.getInformacaoCTeSubstituto().getModal()).getValePedagio().add(valePedagio);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler as informações de Vale Pedágio do Ct-e " + ex.getMessage());
        }
    }

    /**
     * Builds an OrdemColeta. nOcc goes through Util.StringToInteger and dEmi through StringToDate.
     * The emiOcc block is optional, but when present its UF is required, because value() is called
     * on it.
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

            // Stored only in the section matching tipo; the cast relies on modalRodoviario having
            // set a Rodoviario there.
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
     * Wraps one nLacre in a Lacre and appends it to the Rodoviario's seal list.
     */
    private void lacreRodo(Rodo.LacRodo objXML) throws ParseException {
        try {
            Lacre lacre = new Lacre();

            lacre.setNrLacre(objXML.getNLacre());

            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                ((Rodoviario) obj.getInformacaoCTeNormal().getModal()).getLacres().add(lacre);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                ((Rodoviario) obj.getInformacaoCTeSubstituto().getModal()).getLacres().add(lacre);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler as informações de veículo do Ct-e " + ex.getMessage());
        }
    }

    /**
     * Builds a Veiculo. tara is parsed unconditionally, while the two capacities are parsed only
     * when non-empty; a missing capacity element makes equals throw and fails the vehicle. The
     * four tp* codes go through their own Util mappers, and the licensing UF is required.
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
            veiculo.setTipoCarroceria(Util.valueToTipoCarroceria(objXML.getTpCar()));
            veiculo.setUfLicencidado(objXML.getUF().value());
            // The owner block is optional; proprietarioVeiculo attaches it to this vehicle before
            // the vehicle itself is stored.
            if (objXML.getProp() != null) {
                proprietarioVeiculo(veiculo, objXML.getProp());
            }

            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                ((Rodoviario) obj.getInformacaoCTeNormal().getModal()).getVeiculos().add(veiculo);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                ((Rodoviario) obj.getInformacaoCTeSubstituto().getModal()).getVeiculos().add(veiculo);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler as informações de veículo do Ct-e " + ex.getMessage());
        }
    }

    /**
     * Builds the vehicle's Proprietario. CNPJ is set first and CPF after it, so if both were
     * present the CPF would be kept. UF and tpProp are required.
     */
    private void proprietarioVeiculo(Veiculo veiculo, Rodo.Veic.Prop objXML) throws ParseException {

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
            proprietario.setUf(objXML.getUF().value());
            proprietario.setTipoProprietario(Util.valueToTipoProprietario(objXML.getTpProp()));

            veiculo.setProprietario(proprietario);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler as informações de proprietário do veículo do Ct-e " + ex.getMessage());
        }
    }

    /**
     * Builds a Duplicata from nDup, dVenc (through StringToDate) and vDup (two decimals) and
     * appends it to the section matching tipo.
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
     * Each of vOrig, vDesc and vLiq is optional and parsed with two decimals only when present.
     * The Fatura replaces any earlier one in the chosen section.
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
     * Copies chassis, colour code, colour text and model as strings. vUnit and vFrete are required
     * and parsed with two decimals; the result is appended to the new-vehicle list of the section
     * matching tipo.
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
     * All dangerous-goods fields, quantities and flash point included, are copied as strings with
     * no conversion, so nothing here can fail on a number format.
     */
    private void prodPerigoso(TCTe.InfCte.InfCTeNorm.Peri objXML) throws ParseException {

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
                obj.getInformacaoCTeNormal().getProdutoPerigoso().add(produtoPerigoso);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                obj.getInformacaoCTeSubstituto().getProdutoPerigoso().add(produtoPerigoso);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler os produtos perigosos do Ct-e " + ex.getMessage());
        }
    }

    /**
     * Sets tipo to SUBSTITUTO and fills the substitute section. That section is created only in
     * infoCTe, when tpCTe maps to SUBSTITUTO.
     */
    private void substituicao(TCTe.InfCte.InfCTeNorm.InfCteSub objXML) throws ParseException {

        try {
            obj.setTipo(TipoConhecimento.SUBSTITUTO);
            obj.getInformacaoCTeSubstituto().setNrChaveAcesso(objXML.getChCte());

            // tomaICMS may hold an NFe key, a CT-e key or a paper-invoice reference; each one
            // found is copied, and none of them excludes the others here.
            if (objXML.getTomaICMS() != null) {
                if (objXML.getTomaICMS().getRefNFe() != null) {
                    obj.getInformacaoCTeSubstituto().setNrChaveAcessoRefNFeEmitida(objXML.getTomaICMS().getRefNFe());
                }
                if (objXML.getTomaICMS().getRefCte() != null) {
                    obj.getInformacaoCTeSubstituto().setNrChaveAcessoRefCteEmitido(objXML.getTomaICMS().getRefCte());
                }
                // serie and subserie go through Util.StringToShort, valor is parsed with two
                // decimals, and dEmi through StringToDate; any of these that is missing makes the
                // whole substitution fail.
                if (objXML.getTomaICMS().getRefNF() != null) {
                    obj.getInformacaoCTeSubstituto().setCnpj(objXML.getTomaICMS().getRefNF().getCNPJ());
                    obj.getInformacaoCTeSubstituto().setModeloDocumento(objXML.getTomaICMS().getRefNF().getMod());
                    obj.getInformacaoCTeSubstituto().setSerie(Util.StringToShort(objXML.getTomaICMS().getRefNF().getSerie()));
                    obj.getInformacaoCTeSubstituto().setSubSerie(Util.StringToShort(objXML.getTomaICMS().getRefNF().getSubserie()));
                    obj.getInformacaoCTeSubstituto().setNrDocumento(objXML.getTomaICMS().getRefNF().getNro());
                    obj.getInformacaoCTeSubstituto().setValor(StringToDouble(objXML.getTomaICMS().getRefNF().getValor(), Util.ST_FMT_DOIS_DECIMAIS));
                    obj.getInformacaoCTeSubstituto().setDataEmissao(StringToDate(objXML.getTomaICMS().getRefNF().getDEmi()));
                }
            }
            if (objXML.getTomaNaoICMS() != null) {
                if (objXML.getTomaNaoICMS().getRefCteAnu() != null) {
                    obj.getInformacaoCTeSubstituto().setRefCteAnulado(objXML.getTomaNaoICMS().getRefCteAnu());
                }
            }
            // Any non-blank refCteAnulado marks the payer as NAO, otherwise SIM. Example: a
            // tomaNaoICMS group carrying refCteAnu gives NAO; a document with only tomaICMS gives
            // SIM.
            if (!obj.getInformacaoCTeSubstituto().getRefCteAnulado().trim().isEmpty()) {
                obj.getInformacaoCTeSubstituto().setTomadorContribuinteICMS(EscolhaSN.NAO);
            } else {
                obj.getInformacaoCTeSubstituto().setTomadorContribuinteICMS(EscolhaSN.SIM);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler as informações de Anulação do Ct-e " + ex.getMessage());
        }
    }

    /**
     * Sets tipo to ANULACAO_VALORES and writes the annulled CT-e key and dEmi into the anulação
     * section that parse created. infoCTe keeps that section only when tpCTe maps to
     * ANULACAO_VALORES or to none of the four types it checks.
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

    /**
     * Copies the driver's name and CPF and appends the Motorista to the Rodoviario of the section
     * matching tipo.
     */
    private void motorista(Rodo.Moto objXML) throws ParseException {

        try {
            Motorista motorista = new Motorista();

            motorista.setNome(objXML.getXNome());
            motorista.setCpf(objXML.getCPF());

            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                ((Rodoviario) obj.getInformacaoCTeNormal().getModal()).getMotoristas().add(motorista);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                ((Rodoviario) obj.getInformacaoCTeSubstituto().getModal()).getMotoristas().add(motorista);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler o motorista do Ct-e " + ex.getMessage());
        }
    }

    /**
     * Builds one EmitenteDocAnterior. CPF overwrites CNPJ if both are present, and UF is required.
     * Its documents are collected by docAnterior before the emitter is stored, so the list is
     * complete when it is attached.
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

            // Each idDocAnt may contain electronic and paper documents; all of them end up in this
            // emitter's single document list.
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
     * For one idDocAnt, appends the electronic documents first and the paper ones after, so the
     * list order groups them by kind rather than following the document order.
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
     * An electronic previous document is stored as a DocumentoNFe that carries only the access
     * key.
     */
    private void docAnteriorEletronico(EmitenteDocAnterior emitenteAnterior, TCTe.InfCte.InfCTeNorm.DocAnt.EmiDocAnt.IdDocAnt.IdDocAntEle objXML) throws ParseException {
        try {
            Documento documentoAnterior = null;

            documentoAnterior = new DocumentoNFe();
            ((DocumentoNFe) documentoAnterior).setChaveAcesso(objXML.getChave());

            emitenteAnterior.getDocumentos().add(documentoAnterior);

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler o documento anterior (eletrônico) do Ct-e " + ex.getMessage());

        }

    }

    /**
     * tpDoc is mapped through Util.valueToTipoDocumento; series, sub-series and number stay
     * strings; dEmi is required and goes through StringToDate.
     */
    private void docAnteriorPapel(EmitenteDocAnterior emitenteAnterior, TCTe.InfCte.InfCTeNorm.DocAnt.EmiDocAnt.IdDocAnt.IdDocAntPap objXML) throws ParseException {
        try {
            Documento documentoAnterior = null;

            documentoAnterior = new DocumentoPapel();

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
     * dPrev is required. The container's seals are appended to it by lacresConteiner before the
     * container is stored in the section matching tipo.
     */
    private void conteiner(TCTe.InfCte.InfCTeNorm.ContQt objXML) throws ParseException {
        try {
            Conteiner cont = new Conteiner();

            cont.setNrContainer(objXML.getNCont());
            cont.setDataPrevista(StringToDate(objXML.getDPrev()));

            if (objXML.getLacContQt() != null) {
                for (TCTe.InfCte.InfCTeNorm.ContQt.LacContQt objX : objXML.getLacContQt()) {
                    lacresConteiner(cont, objX);
                }
            }
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                obj.getInformacaoCTeNormal().getConteiner().add(cont);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                obj.getInformacaoCTeSubstituto().getConteiner().add(cont);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler os conteineres do Ct-e " + ex.getMessage());

        }

    }

    /**
     * Appends one seal number to the container passed in; it does not touch obj.
     */
    private void lacresConteiner(Conteiner cont, TCTe.InfCte.InfCTeNorm.ContQt.LacContQt objXML) throws ParseException {

        try {
            Lacre lacre = new Lacre();

            lacre.setNrLacre(objXML.getNLacre());

            cont.getLacres().add(lacre);

        } catch (Exception ex) {

            throw new ParseException("Ocorreu um erro ao ler os lacres dos conteineres do Ct-e " + ex.getMessage());

        }

    }

    /**
     * vCarga is required and parsed with two decimals. Each infQ entry adds a QuantidadeCarga to
     * this object, and the finished InformacaoCarga replaces any earlier one in the chosen
     * section.
     */
    private void infoCarga(TCTe.InfCte.InfCTeNorm.InfCarga objXML) throws ParseException {

        try {
            InformacaoCarga info = new InformacaoCarga();
            info.setValorTotalCarga(StringToDouble(objXML.getVCarga(), Util.ST_FMT_DOIS_DECIMAIS));
            info.setProdutoPredominante(objXML.getProPred());
            info.setOutraCaracteristica(objXML.getXOutCat());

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

    /**
     * cUnid is mapped through Util.valueToUnidadeMedida, and the quantity uses four decimals.
     * Following the StringToDouble rule, "12.5000" is passed to Util as "125000" with four
     * decimals.
     */
    private void infoQCarga(InformacaoCarga infoCarga, TCTe.InfCte.InfCTeNorm.InfCarga.InfQ objXML) throws ParseException {

        try {
            QuantidadeCarga qtde = new QuantidadeCarga();

            qtde.setNrUM(Util.valueToUnidadeMedida(objXML.getCUnid()));
            qtde.setDescricaoUN(objXML.getTpMed());
            qtde.setQuantidade(StringToDouble(objXML.getQCarga(), Util.ST_FMT_QUATRO_DECIMAIS));

            infoCarga.getQuantidadeCarga().add(qtde);

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a informação da QTD carga do Ct-e " + ex.getMessage());

        }
    }

    /**
     * Builds the Destinatario. CPF overwrites CNPJ if both are present. enderDest and its UF are
     * required, the municipality and country codes are parsed as numbers, and locEnt is optional.
     */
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

            // The delivery place gets its own CNPJ/CPF with the same CPF-wins order; its UF is
            // required once locEnt is present.
            if (objXML.getLocEnt() != null) {
                LocalEntrega localEntrega = new LocalEntrega();

                if (objXML.getLocEnt().getCNPJ() != null) {
                    localEntrega.setCnpjCpf(objXML.getLocEnt().getCNPJ());
                }
                if (objXML.getLocEnt().getCPF() != null) {
                    localEntrega.setCnpjCpf(objXML.getLocEnt().getCPF());
                }

                localEntrega.setRazaoSocial(objXML.getLocEnt().getXNome());
                localEntrega.setLogradouro(objXML.getLocEnt().getXLgr());
                localEntrega.setNumero(objXML.getLocEnt().getNro());
                localEntrega.setComplemento(objXML.getLocEnt().getXCpl());
                localEntrega.setBairro(objXML.getLocEnt().getXBairro());
                localEntrega.setNrMunicipio(Util.StringToInteger(objXML.getLocEnt().getCMun()));
                localEntrega.setMunicipio(objXML.getLocEnt().getXMun());
                localEntrega.setUf(objXML.getLocEnt().getUF().value());

                destinatario.setLocalEntrega(localEntrega);
            }

            obj.setDestinatario(destinatario);

        } catch (Exception ex) {

            throw new ParseException("Ocorreu um erro ao ler o destinatario do Ct-e " + ex.getMessage());

        }
    }

    /**
     * Builds the Recebedor on the same pattern as destinatario, from enderReceb. It has no SUFRAMA
     * field or delivery place.
     */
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

    /**
     * Builds the Expedidor from enderExped on the same pattern. Address UF, municipality code and
     * country code are required and converted as in the other parties.
     */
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
     * Writes into obj's Impostos, which parse created. Example: a document with only ICMS20 and a
     * non-empty vICMS yields an Icmsn20 with pRedBC, vBC, pICMS and vICMS parsed at two decimals;
     * a lone ICMSSN with indSN "0" leaves icms null.
     */
    private void imposto(TCTe.InfCte.Imp objXML) throws ParseException {

        try {

            obj.getImpostos().setObservacaoFisco(objXML.getInfAdFisco());

            Icms icms = null;

            // The groups are tested in the same order as in impostoComplemento, so a later group
            // that passes its value test replaces an earlier choice.
            if (objXML.getICMS().getICMS00() != null) {

                String grp00vlBcIcms = objXML.getICMS().getICMS00().getVBC();
                String grp00vlAliqIcms = objXML.getICMS().getICMS00().getPICMS();
                String grp00vlIcms = objXML.getICMS().getICMS00().getVICMS();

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

            // The same CST dispatch as for complements: only "40", "41" and "51" create an object,
            // and each of those carries no values.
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

                if (!grp60vlRetIcms.equals("")) {
                    icms = new Icmsn60();

                    ((Icmsn60) icms).setValorBC(StringToDouble(grp60vlBcRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn60) icms).setAliquota(StringToDouble(grp60vlAliqRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn60) icms).setValor(StringToDouble(grp60vlRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn60) icms).setValorCredito(StringToDouble(grp60vlCredRetIcms, Util.ST_FMT_DOIS_DECIMAIS));

                }
            }

            // pRedBC and vCred are parsed only when present; vBC and pICMS are required once vICMS
            // is non-empty.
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

                    ((IcmsOutraUF) icms).setReducaoBC(StringToDouble(grpOutrasUFvlBcRedIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((IcmsOutraUF) icms).setValorBC(StringToDouble(grpOutrasUFvlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((IcmsOutraUF) icms).setAliquota(StringToDouble(grpOutrasUFvlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((IcmsOutraUF) icms).setValor(StringToDouble(grpOutrasUFvlIcms, Util.ST_FMT_DOIS_DECIMAIS));
                }
            }

            if (objXML.getICMS().getICMSSN() != null) {
                String grpIndSN = objXML.getICMS().getICMSSN().getIndSN();

                if (grpIndSN.equals("1")) {
                    icms = new Icmssn();
                }
            }
            obj.getImpostos().setIcms(icms);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler os impostos do Ct-e " + ex.getMessage());
        }

    }

    /**
     * vTPrest and vRec are required and parsed with two decimals. Each Comp becomes a
     * ComponentePrestacao appended to obj's own component list, separate from the complement
     * components.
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
     * Builds the Remetente; CPF overwrites CNPJ if both are present, and enderReme with its UF is
     * required. Its documents are appended in the order NF, NFe, then other documents, whatever
     * order the XML had.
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
            if (objXML.getInfNF() != null) {
                for (TCTe.InfCte.Rem.InfNF objDoc : objXML.getInfNF()) {
                    docRemetenteNF(remetente, objDoc);
                }
            }
            if (objXML.getInfNFe() != null) {
                for (TCTe.InfCte.Rem.InfNFe objDoc : objXML.getInfNFe()) {
                    docRemetenteNFe(remetente, objDoc);
                }
            }
            if (objXML.getInfOutros() != null) {
                for (TCTe.InfCte.Rem.InfOutros objDoc : objXML.getInfOutros()) {
                    docRemetenteOutros(remetente, objDoc);
                }
            }
            obj.setRemetente(remetente);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler o remetente do Ct-e " + ex.getMessage());

        }
    }

    /**
     * doc is created before the test and only replaced when tpDoc is non-empty, so it is never
     * null here; an entry with an empty tpDoc still adds a blank DocumentoOutro. A null tpDoc
     * throws.
     */
    private void docRemetenteOutros(Remetente rem, TCTe.InfCte.Rem.InfOutros objXML) throws ParseException {

        try {
            Documento doc = new DocumentoOutro();

            String grpOutrosTipoDoc = objXML.getTpDoc();
            String grpOutrosDescOutro = objXML.getDescOutros();
            String grpOutrosNdoc = objXML.getNDoc();
            String grpOutrosDemi = objXML.getDEmi();
            String grpOutrosVdoFisc = objXML.getVDocFisc();

            if (!grpOutrosTipoDoc.equals("")) {
                doc = new DocumentoOutro();
                ((DocumentoOutro) doc).setTipo(Util.valueToTipoDocumentoOutro(grpOutrosTipoDoc));
                ((DocumentoOutro) doc).setDescricao(grpOutrosDescOutro);
                ((DocumentoOutro) doc).setNrDocumento(grpOutrosNdoc);
                // dEmi and vDocFisc are optional; each one is converted only when it is non-null
                // and non-empty.
                if ((grpOutrosDemi != null) && (!grpOutrosDemi.isEmpty())) {
                    ((DocumentoOutro) doc).setDataEmissao(StringToDate(grpOutrosDemi));
                }
                if ((grpOutrosVdoFisc != null) && (!grpOutrosVdoFisc.isEmpty())) {
                    ((DocumentoOutro) doc).setValor(StringToDouble(grpOutrosVdoFisc, Util.ST_FMT_DOIS_DECIMAIS));
                }
            }

            if (doc != null) {
                rem.getDocumentos().add(doc);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler o infOutros do remetente do Ct-e " + ex.getMessage());
        }

    }

    /**
     * doc is non-null from the start, so an entry with an empty chave still adds an empty
     * DocumentoNFe; a null chave throws.
     */
    private void docRemetenteNFe(Remetente rem, TCTe.InfCte.Rem.InfNFe objXML) throws ParseException {

        try {
            Documento doc = new DocumentoNFe();

            String grpNFeChaveAcesso = objXML.getChave();
            String grpNFeSuframa = objXML.getPIN();

            if (!grpNFeChaveAcesso.equals("")) {
                doc = new DocumentoNFe();
                ((DocumentoNFe) doc).setChaveAcesso(grpNFeChaveAcesso);
                ((DocumentoNFe) doc).setNrPIN(grpNFeSuframa);
            }

            if (doc != null) {
                rem.getDocumentos().add(doc);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler o infNFe do remetente do Ct-e " + ex.getMessage());
        }

    }

    /**
     * Reads every field up front, fills the pickup place if there is one, and then fills the
     * invoice data only when nDoc is non-empty. The same DocumentoNF is always appended, so an
     * empty nDoc leaves a document carrying at most its pickup place.
     */
    private void docRemetenteNF(Remetente rem, TCTe.InfCte.Rem.InfNF objXML) throws ParseException {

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

            // The pickup place does not depend on nDoc. CPF overwrites CNPJ if both are present,
            // and the place's UF is required once locRet exists.
            if (objXML.getLocRet() != null) {

                String grpNFcnpjCpf = "";

                if (objXML.getLocRet().getCNPJ() != null) {
                    grpNFcnpjCpf = objXML.getLocRet().getCNPJ();
                }
                if (objXML.getLocRet().getCPF() != null) {
                    grpNFcnpjCpf = objXML.getLocRet().getCPF();
                }

                String grpNFRazaoSocial = objXML.getLocRet().getXNome();
                String grpNFLogradouro = objXML.getLocRet().getXLgr();
                String grpNFNumero = objXML.getLocRet().getNro();
                String grpNFComplemento = objXML.getLocRet().getXCpl();
                String grpNFBairro = objXML.getLocRet().getXBairro();
                String grpNFCodMun = objXML.getLocRet().getCMun();
                String grpNFNomeMun = objXML.getLocRet().getXMun();

                String grpNFuf = objXML.getLocRet().getUF().value();

                LocalRetirada localRet = new LocalRetirada();

                localRet.setCnpjCpf(grpNFcnpjCpf);
                localRet.setRazaoSocial(grpNFRazaoSocial);
                localRet.setLogradouro(grpNFLogradouro);
                localRet.setNumero(grpNFNumero);
                localRet.setComplemento(grpNFComplemento);
                localRet.setBairro(grpNFBairro);
                localRet.setNrMunicipio(Util.StringToInteger(grpNFCodMun));
                localRet.setMunicipio(grpNFNomeMun);
                localRet.setUf(grpNFuf);

                ((DocumentoNF) doc).setLocalRetirada(localRet);

            }

            // A null nDoc throws here. Once nDoc is non-empty, dEmi and all six money values are
            // required and parsed with two decimals, and nCFOP goes through Util.StringToShort.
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
                // Weight is optional and uses three decimals; following the StringToDouble rule,
                // "1250" is padded to "1250000".
                if ((grpNFpeso != null) && (!grpNFpeso.isEmpty())) {
                    ((DocumentoNF) doc).setNrPeso(StringToDouble(grpNFpeso, Util.ST_FMT_TRES_DECIMAIS));
                }
                ((DocumentoNF) doc).setNrPIN(grpNFsuframa);
            }

            if (doc != null) {
                rem.getDocumentos().add(doc);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler o infNF do remetente do Ct-e " + ex.getMessage());
        }

    }

    /**
     * Emitente takes only a CNPJ and reads its phone from enderEmit. The numeric UF code is not
     * set here; parse adds it from ide's cUF right after this call.
     */
    private void emitente(TCTe.InfCte.Emit objXML) throws ParseException {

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

    /**
     * Copies the identification group into obj, sets tipo from tpCTe, and prunes the type-specific
     * sections to match.
     */
    private void infoCTe(TCTe.InfCte.Ide objXML) throws ParseException {

        try {

            // cDV and cCT are optional; cDV is converted with Short.valueOf, so a non-numeric
            // check digit fails the whole group.
            if ((objXML.getCDV() != null) && (!objXML.getCDV().isEmpty())) {
                obj.setDigitoVerificador(Short.valueOf(objXML.getCDV()));
            }
            if ((objXML.getCCT() != null) && (!objXML.getCCT().isEmpty())) {
                obj.setNrAleatorio(objXML.getCCT());
            }

            obj.setNrCFOP(Util.StringToShort(objXML.getCFOP()));
            obj.setNaturezaOperacao(objXML.getNatOp());

            obj.setFormaPagamento(Util.valueToFormaPagamento(objXML.getForPag()));

            obj.setNrSerie(Util.StringToShort(objXML.getSerie()));

            obj.setNrConhecimento(Util.StringToInteger(objXML.getNCT()));
            obj.setDataEmissao(StringToDateTime(objXML.getDhEmi()));
            // From here on tipo comes from the document, and the blocks below keep only the
            // sections that type uses.
            obj.setTipo(Util.valueToTipoConhecimento(objXML.getTpCTe()));

            // A NORMAL document keeps the CTeNormal made by parse and drops the other two
            // sections.
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                obj.setInformacaoCTeSubstituto(null);
                obj.setInformacaoCTeAnulacao(null);
            }
            // SUBSTITUTO is the only case that creates a CTeSubstituto; substituicao and every
            // SUBSTITUTO branch elsewhere write into that object.
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                obj.setInformacaoCTeNormal(null);
                obj.setInformacaoCTeAnulacao(null);
                obj.setInformacaoCTeSubstituto(new CTeSubstituto());
            }
            // ANULACAO_VALORES keeps the CTeAnulacao made by parse for anulacao to fill.
            if (obj.getTipo().equals(TipoConhecimento.ANULACAO_VALORES)) {
                obj.setInformacaoCTeNormal(null);
                obj.setInformacaoCTeSubstituto(null);
            }
            // COMPLEMENTO_VALOR drops all three sections; complement data goes into the separate
            // list that complemento fills.
            if (obj.getTipo().equals(TipoConhecimento.COMPLEMENTO_VALOR)) {
                obj.setInformacaoCTeNormal(null);
                obj.setInformacaoCTeSubstituto(null);
                obj.setInformacaoCTeAnulacao(null);
            }

            obj.setNrChaveAcessoRef(objXML.getRefCTE());
            obj.setNrMunicipioEmissao(Util.StringToInteger(objXML.getCMunEnv()));
            obj.setMunicipioEmissao(objXML.getXMunEnv());
            obj.setUfEmissao(objXML.getUFEnv().value());
            // The modal is set to RODOVIARIO whatever the document says, matching parse, which
            // reads only the rodo group of infModal.
            obj.setTipoModal(TipoModal.RODOVIARIO);
            obj.setTipoServico(Util.valueToTipoServico(objXML.getTpServ()));
            obj.setNrMunicipioInicio(Util.StringToInteger(objXML.getCMunIni()));
            obj.setMunicipioInicio(objXML.getXMunIni());
            obj.setUfInicio(objXML.getUFIni().value());
            obj.setNrMunicipioFim(Util.StringToInteger(objXML.getCMunFim()));
            obj.setMunicipioFim(objXML.getXMunFim());
            obj.setUfFim(objXML.getUFFim().value());
            // retira is mapped through Util.valueEscolhaSN; xDetRetira and nrRefSis are copied as
            // they stand.
            obj.setRetira(Util.valueEscolhaSN(objXML.getRetira()));
            obj.setDetalheRetira(objXML.getXDetRetira());
            obj.setNrReferencia(objXML.getNrRefSis());

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler as informações básicas do Ct-e " + ex.getMessage());
        }
    }

    /**
     * Reads compl. parse calls this only when the document has a compl group.
     */
    private void infoAdicional(TCTe.InfCte.Compl objXML) throws ParseException {

        try {
            obj.getInformacaoAdicional().setCaracteristicaTransporte(objXML.getXCaracAd());
            obj.getInformacaoAdicional().setCaracteristicaServico(objXML.getXCaracSer());
            obj.setUsuarioEmitente(objXML.getXEmi());

            // fluxo is optional. Each pass point becomes a PontoPassagem appended in document
            // order to the FluxoCarga that parse created.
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

            // All obsCont items are added before any obsFisco item, so that order is fixed in
            // informacaoComplementar.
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

            // A delivery schedule is built from whichever entrega groups are present, each later
            // group overwriting tipoPeriodo. The finished Entrega is stored on obj, but the date
            // and time values read here are not copied.
            if (objXML.getEntrega() != null) {

                Entrega entrega = new Entrega();

                // semData stores a date-period type when tpPer is non-empty; a null tpPer throws
                // and fails the compl group.
                if (objXML.getEntrega().getSemData() != null) {
                    String grpTipoOper = objXML.getEntrega().getSemData().getTpPer();

                    if (!grpTipoOper.equals("")) {
                        entrega.setTipoPeriodo(Util.valueToTipoPeriodoData(grpTipoOper));
                    }

                }

                if (objXML.getEntrega().getComData() != null) {
                    String grp2TipoOper = objXML.getEntrega().getComData().getTpPer();
                    String grp2Dprog = objXML.getEntrega().getComData().getDProg();

                    // In the comData group, the test is on dProg, and the type is mapped from
                    // tpPer.
                    if (!grp2Dprog.equals("")) {
                        entrega.setTipoPeriodo(Util.valueToTipoPeriodoData(grp2TipoOper));
                    }

                }

                if (objXML.getEntrega().getNoPeriodo() != null) {
                    String grp3TipoOper = objXML.getEntrega().getNoPeriodo().getTpPer();
                    String grp3Dini = objXML.getEntrega().getNoPeriodo().getDIni();
                    String grp3DFim = objXML.getEntrega().getNoPeriodo().getDFim();

                    if (!grp3TipoOper.equals("")) {
                        entrega.setTipoPeriodo(Util.valueToTipoPeriodoData(grp3TipoOper));
                    }

                }

                // From this group on, the type comes from valueToTipoPeriodoHora instead of
                // valueToTipoPeriodoData. Example: with both semData and comHora present,
                // tipoPeriodo ends up holding the hour type from comHora.
                if (objXML.getEntrega().getSemHora() != null) {
                    String grp4TipoOper = objXML.getEntrega().getSemHora().getTpHor();

                    if (!grp4TipoOper.equals("")) {
                        entrega.setTipoPeriodo(Util.valueToTipoPeriodoHora(grp4TipoOper));
                    }

                }

                if (objXML.getEntrega().getComHora() != null) {
                    String grp5TipoOper = objXML.getEntrega().getComHora().getTpHor();
                    String grp5Hprog = objXML.getEntrega().getComHora().getHProg();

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
                // The Entrega is stored even if no group set a type, so an empty entrega element
                // still gives an Entrega object.
                obj.getInformacaoAdicional().setEntrega(entrega);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler as informações complementares do Ct-e " + ex.getMessage());
        }
    }

    /**
     * The parameter named obj is the XML infCte and hides the field, so the result is written
     * through this.obj. toma4 takes precedence; otherwise toma03's code picks one of the four
     * parties, and for any code other than "0" to "3" no Tomador is set.
     */
    private void tomador(TCTe.InfCte obj) throws ParseException {
        try {
            Tomador tomador = new Tomador();

            if (obj.getIde().getToma4() != null) {
                tomador.setTipo(TipoTomador.OUTROS);
                // Only one identifier is kept: CNPJ when present, otherwise CPF.
                if (obj.getIde().getToma4().getCNPJ() != null) {
                    tomador.setCnpjCpf(obj.getIde().getToma4().getCNPJ());
                } else if (obj.getIde().getToma4().getCPF() != null) {
                    tomador.setCnpjCpf(obj.getIde().getToma4().getCPF());
                }
                tomador.setInscricaoEstadual(obj.getIde().getToma4().getIE());
                tomador.setRazaoSocial(obj.getIde().getToma4().getXNome());
                tomador.setNomeFantasia(obj.getIde().getToma4().getXFant());
                tomador.setLogradouro(obj.getIde().getToma4().getEnderToma().getXLgr());
                tomador.setNumero(obj.getIde().getToma4().getEnderToma().getNro());
                tomador.setComplemento(obj.getIde().getToma4().getEnderToma().getXCpl());
                tomador.setBairro(obj.getIde().getToma4().getEnderToma().getXBairro());
                tomador.setNrMunicipio(Util.StringToInteger(obj.getIde().getToma4().getEnderToma().getCMun()));
                tomador.setMunicipio(obj.getIde().getToma4().getEnderToma().getXMun());
                tomador.setCep(obj.getIde().getToma4().getEnderToma().getCEP());
                tomador.setUf(obj.getIde().getToma4().getEnderToma().getUF().value());
                tomador.setNrPais(Util.StringToShort(obj.getIde().getToma4().getEnderToma().getCPais()));
                tomador.setPais(obj.getIde().getToma4().getEnderToma().getXPais());
                tomador.setEmail(obj.getIde().getToma4().getEmail());
                tomador.setTelefone(obj.getIde().getToma4().getFone());
                this.obj.setTomador(tomador);
            } else if (obj.getIde().getToma03() != null) {
                // Code "0" copies the sender from the rem group. If rem is missing, the first
                // access throws and the tomador group fails.
                if (obj.getIde().getToma03().getToma().equals("0")) {
                    tomador.setTipo(TipoTomador.REMETENTE);
                    TCTe.InfCte.Rem objRem = obj.getRem();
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
                } else if (obj.getIde().getToma03().getToma().equals("1")) {
                    tomador.setTipo(TipoTomador.EXPEDIDOR);
                    TCTe.InfCte.Exped objToma = obj.getExped();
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
                } else if (obj.getIde().getToma03().getToma().equals("2")) {
                    tomador.setTipo(TipoTomador.RECEBEDOR);
                    TCTe.InfCte.Receb objToma = obj.getReceb();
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
                } else if (obj.getIde().getToma03().getToma().equals("3")) {
                    tomador.setTipo(TipoTomador.DESTINATARIO);
                    TCTe.InfCte.Dest objToma = obj.getDest();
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
                }
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler o tomador do Ct-e " + ex.getMessage());
        }
    }

    /**
     * Strips every dot before handing the value to Util, so decimal places come only from
     * casasDecimais. For example, "1500.00" becomes "150000", which with two decimals parses back
     * to 1500.00. A whole value without a dot, such as "1500", gets casasDecimais zeros appended
     * instead. A null valor throws.
     */
    private Double StringToDouble(String valor, int casasDecimais) throws ParseException {
        // A blank value passes through with nothing appended, and Util receives it as it is.
        return Util.StringToDouble(valor.contains(".") || valor.isBlank() ? valor.replaceAll("\\.", "") : valor + "0".repeat(casasDecimais), casasDecimais);
    }

    private XMLGregorianCalendar StringToDateTime(String valor) throws ParseException {

        // Removes date and time separators before handing the value to Util. Example: a value
        // shaped yyyy-MM-ddTHH:mm:ss becomes yyyyMMddHHmmss. An offset suffix also loses its sign
        // and colon and stays appended. A null valor throws.
        return Util.StringToDateTime(valor.replaceAll("-", "").replaceAll("T", "").replaceAll(":", ""));
    }

    private XMLGregorianCalendar StringToDate(String valor) throws ParseException {
        // Uses the same stripping as StringToDateTime but calls Util.StringToDate, so yyyy-MM-dd
        // becomes yyyyMMdd. A null valor throws NullPointerException, which the calling helper
        // reports as its own ParseException.
        return Util.StringToDate(valor.replaceAll("-", "").replaceAll("T", "").replaceAll(":", ""));
    }

}
