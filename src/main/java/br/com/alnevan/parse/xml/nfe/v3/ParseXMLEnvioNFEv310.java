package br.com.alnevan.parse.xml.nfe.v3;

import br.com.alnevan.nfe.Adicao;
import br.com.alnevan.nfe.Armamento;
import br.com.alnevan.nfe.AutorizacaoXML;
import br.com.alnevan.nfe.ChaveReferenciada;
import br.com.alnevan.nfe.Cofins;
import br.com.alnevan.nfe.CofinsAliq;
import br.com.alnevan.nfe.CofinsOutros;
import br.com.alnevan.nfe.CofinsQtde;
import br.com.alnevan.nfe.Cofinsnt;
import br.com.alnevan.nfe.Cofinsst;
import br.com.alnevan.nfe.Combustivel;
import br.com.alnevan.nfe.Compras;
import br.com.alnevan.nfe.Destinatario;
import br.com.alnevan.nfe.Devolucao;
import br.com.alnevan.nfe.Di;
import br.com.alnevan.nfe.Duplicata;
import br.com.alnevan.nfe.Emitente;
import br.com.alnevan.nfe.EscolhaSN;
import br.com.alnevan.nfe.Exportacao;
import br.com.alnevan.nfe.Fatura;
import br.com.alnevan.nfe.FinalidadeEmissao;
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
import br.com.alnevan.nfe.Info;
import br.com.alnevan.nfe.InfoContribuinte;
import br.com.alnevan.nfe.InfoExportacao;
import br.com.alnevan.nfe.InfoFisco;
import br.com.alnevan.nfe.InfoPagamento;
import br.com.alnevan.nfe.Ipi;
import br.com.alnevan.nfe.IpiTrib;
import br.com.alnevan.nfe.Ipint;
import br.com.alnevan.nfe.Issqn;
import br.com.alnevan.nfe.Item;
import br.com.alnevan.nfe.Lacre;
import br.com.alnevan.nfe.LocalDateTimeSerializer;
import br.com.alnevan.nfe.LocalEntrega;
import br.com.alnevan.nfe.LocalRetirada;
import br.com.alnevan.nfe.Medicamento;
import br.com.alnevan.nfe.Nf;
import br.com.alnevan.nfe.Pis;
import br.com.alnevan.nfe.PisAliq;
import br.com.alnevan.nfe.PisOutros;
import br.com.alnevan.nfe.PisQtde;
import br.com.alnevan.nfe.Pisnt;
import br.com.alnevan.nfe.Pisst;
import br.com.alnevan.nfe.ProcessoReferenciado;
import br.com.alnevan.nfe.Reboque;
import br.com.alnevan.nfe.RefCTe;
import br.com.alnevan.nfe.RefECF;
import br.com.alnevan.nfe.RefNF;
import br.com.alnevan.nfe.RefNFP;
import br.com.alnevan.nfe.RefNFe;
import br.com.alnevan.nfe.RetencaoTransporte;
import br.com.alnevan.nfe.SituacaoTributariaCFAliq;
import br.com.alnevan.nfe.SituacaoTributariaCFNT;
import br.com.alnevan.nfe.SituacaoTributariaCFOutros;
import br.com.alnevan.nfe.SituacaoTributariaCFQtde;
import br.com.alnevan.nfe.SituacaoTributariaICMSST;
import br.com.alnevan.nfe.SituacaoTributariaIPINT;
import br.com.alnevan.nfe.SituacaoTributariaIPITrib;
import br.com.alnevan.nfe.SituacaoTributariaPISAliq;
import br.com.alnevan.nfe.SituacaoTributariaPISNT;
import br.com.alnevan.nfe.SituacaoTributariaPISOutros;
import br.com.alnevan.nfe.SituacaoTributariaPISQtde;
import br.com.alnevan.nfe.Totais;
import br.com.alnevan.nfe.Transportadora;
import br.com.alnevan.nfe.Veiculo;
import br.com.alnevan.nfe.VeiculoTransporte;
import br.com.alnevan.nfe.Volume;
import br.com.alnevan.parse.xml.nfe.factory.ParseXMLFactory;
import br.com.alnevan.parse.xml.nfe.v3.sefaz.TNFe;
import br.com.alnevan.parse.xml.nfe.v3.sefaz.TVeiculo;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.FormatoImpressao;
import br.com.alnevan.util.nfe.Util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

/**
 * Turns the NF-e XML of an emission request into the NF transfer object. The result is kept in the
 * field obj, so each call to parse replaces the previous note held by this instance.
 */
public class ParseXMLEnvioNFEv310 extends ParseXMLFactory {

    private Nf obj = null;
    private String caracQuebraLinha;
    /**
     * One instance is shared by every caller of getInstance. The line-break characters it was
     * first built with are kept for the whole run.
     */
    private static ParseXMLEnvioNFEv310 instance;

    public ParseXMLEnvioNFEv310(String charQuebraLinha) {
        caracQuebraLinha = charQuebraLinha;
    }

    /**
     * Only the first call's argument is used. Later calls get the same instance back, whatever
     * line-break string they pass.
     */
    public static ParseXMLEnvioNFEv310 getInstance(String charQuebraLinha) {
        if (instance == null) {
            instance = new ParseXMLEnvioNFEv310(charQuebraLinha);
        }
        return instance;
    }

    /**
     * Cuts the XML down to the infNFe element and wraps it in a bare NFe root. Anything outside
     * infNFe, such as a signature, never reaches the unmarshaller. The bytes are decoded and
     * re-encoded as UTF-8.
     */
    private InputStream GetInputStream(byte[] xml) {
        String retorno = "";
        try {
            String arquivoXML = new String(xml, StandardCharsets.UTF_8);
            Integer inicio = arquivoXML.indexOf("<infNFe ", 0);
            // 9 is the length of "</infNFe>". Adding it makes the substring end just after the
            // closing tag instead of at its start.
            Integer fim = arquivoXML.indexOf("</infNFe>", 0) + 9;
            // If either tag is missing, indexOf returns -1 and substring throws. The empty catch
            // then leaves retorno as "". The unmarshaller receives no document, and the failure
            // comes out of parse as a ParseException.
            retorno = "<NFe>" + arquivoXML.substring(inicio, fim) + "</NFe>";
        } catch (Exception ex) {
        }
        return new ByteArrayInputStream(retorno.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public Nf parse(JAXBContext ctx, byte[] xml) throws ParseException {
        InputStream in = GetInputStream(xml);
        try {

            // A new NF is built for every call. On failure this partly filled object is attached
            // to the ParseException, so callers can see how far the parse got.
            obj = new Nf();
            Unmarshaller um = ctx.createUnmarshaller();

            // The cast assumes the context was built for the v3 TNFe classes. A context for any
            // other root type fails here with a ClassCastException, which the catch below does not
            // handle.
            TNFe objXMLNfe = (TNFe) um.unmarshal(in);
            TNFe.InfNFe objXML = objXMLNfe.getInfNFe();
            // Not used by the date fields below. They convert the XMLGregorianCalendar values
            // directly.
            SimpleDateFormat slqDatePatter = new SimpleDateFormat("yyyyMMddHHmmss");

            //Tab Nota
            if (objXML.getIde() == null) {
                // ide is the only block checked up front. Without it, no header field can be read,
                // so parsing stops before anything else is filled.
                throw new ParseException("Não foi encontrada a TAG IDE (Informações da NFe) ");
            }
            obj.setNrAleatorio(objXML.getIde().getCNF());
            // Short.valueOf throws NumberFormatException on a null or non-numeric cDV. The catch
            // turns that into a ParseException.
            obj.setNrDigitoVerificador(Short.valueOf(objXML.getIde().getCDV()));
            if (obj.getEmitente() == null) {
                obj.setEmitente(new Emitente());
            }
            if (objXML.getEmit() != null) {
                // The issuer's state code is taken from ide/cUF, not from the emit address. It is
                // only set when an emit block exists.
                obj.getEmitente().setNrIbgeUf(Short.valueOf(objXML.getIde().getCUF()));
            }
            obj.setNaturezaOperacao(objXML.getIde().getNatOp());
            obj.setModeloDocumento(objXML.getIde().getMod());
            if (objXML.getIde().getSerie() != null) {
                obj.setSerie(Short.valueOf(objXML.getIde().getSerie()));
            }
            if (objXML.getIde().getNNF() != null) {
                obj.setNumeroDocumentoFiscal(Util.StringToInteger(objXML.getIde().getNNF()));
            }

            if (objXML.getIde().getDhEmi() != null) {
                // Converted as in the 4.00 parser: the wall-clock time as written in the XML.
                obj.setDataEmissao(LocalDateTimeSerializer.parseDateTimeXML(objXML.getIde().getDhEmi()));
            }

            if (objXML.getIde().getDhSaiEnt() != null) {
                obj.setDataEntradaSaida(LocalDateTimeSerializer.parseDateTimeXML(objXML.getIde().getDhSaiEnt()));
            }

            obj.setTipoDocumento(Util.valueToTipoDocumento(objXML.getIde().getTpNF()));
            obj.setDestinoOperacao(Util.valueToDestinoOperacao(objXML.getIde().getIdDest()));
            // isEmpty is called with no null check, so this requires cMunFG to be present in the
            // XML.
            if (!objXML.getIde().getCMunFG().isEmpty()) {
                obj.setNrIbgeMunicipioFatoGerador(Util.StringToInteger(objXML.getIde().getCMunFG()));
            }

            // A later obsCont entry with the field name USUARIO overwrites this value.
            obj.setUsuarioEmitente(objXML.getIde().getUsuario());

            obj.setFinalidadeEmissao(valueToFinalidadeEmissao(objXML.getIde().getFinNFe()));

            // Any indFinal other than "0", including unexpected codes, counts as a final consumer.
            // A missing indFinal throws NullPointerException, which the catch list does not cover.
            obj.setConsumidorFinal(objXML.getIde().getIndFinal().equals("0") ? EscolhaSN.NAO : EscolhaSN.SIM);
            obj.setPresencaComprador(Util.valueToPresencaComprador(objXML.getIde().getIndPres()));

            // Like the user field, this can be overwritten later by an obsCont entry named REFSIS.
            obj.setNrReferencia(objXML.getIde().getNrrefsis());

            //TAG TOTAIS
            if (objXML.getTotal().getICMSTot() != null) {
                obj.setTotais(new Totais());
                // Money strings are passed to StringToDouble with the point removed, together with
                // a constant naming two decimal places. For example, "1500.25" goes in as
                // "150025". Percentages below use the one-argument overload and keep their point.
                obj.getTotais().setBaseCalculoICMS(Util.StringToDouble(objXML.getTotal().getICMSTot().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorICMS(Util.StringToDouble(objXML.getTotal().getICMSTot().getVICMS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                // Unlike the FCP and interstate fields below, this and the other plain ICMSTot
                // values have no null check. The XML must carry each of them.
                obj.getTotais().setValorICMSDesonerado(Util.StringToDouble(objXML.getTotal().getICMSTot().getVICMSDeson().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                if (objXML.getTotal().getICMSTot().getVFCPUFDest() != null && !objXML.getTotal().getICMSTot().getVFCPUFDest().trim().isEmpty()) {
                    obj.getTotais().setValorICMSFCP(Util.StringToDouble(objXML.getTotal().getICMSTot().getVFCPUFDest().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                }
                if (objXML.getTotal().getICMSTot().getVICMSUFDest() != null && !objXML.getTotal().getICMSTot().getVICMSUFDest().trim().isEmpty()) {
                    obj.getTotais().setValorICMSUFDestino(Util.StringToDouble(objXML.getTotal().getICMSTot().getVICMSUFDest().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                }
                if (objXML.getTotal().getICMSTot().getVICMSUFRemet() != null && !objXML.getTotal().getICMSTot().getVICMSUFRemet().trim().isEmpty()) {
                    obj.getTotais().setValorICMSUFRemetente(Util.StringToDouble(objXML.getTotal().getICMSTot().getVICMSUFRemet().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                }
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
                if (objXML.getTotal().getICMSTot().getVTotTrib() != null && !objXML.getTotal().getICMSTot().getVTotTrib().trim().isEmpty()) {
                    obj.getTotais().setValorAproximadoTributo(Util.StringToDouble(objXML.getTotal().getICMSTot().getVTotTrib().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                }
            }

            // This block and the retention block write into obj.getTotais(). That object exists
            // only when ICMSTot was present above.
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
                    // The dashes are stripped, so "2017-03-15" becomes "20170315". It is then
                    // parsed with the full date-time format constant.
                    obj.getTotais().setDataPrestacaoISS(br.com.alnevan.util.Util.parseData(objXML.getTotal().getISSQNtot().getDCompet().replaceAll("-", ""), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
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
                // infAdFisco and infCpl pass through adicionarQuebraLinha with the line-break
                // string given to the constructor. Other text fields are copied unchanged.
                obj.setInfoFisco(br.com.alnevan.util.Util.adicionarQuebraLinha(objXML.getInfAdic().getInfAdFisco(), caracQuebraLinha));
                obj.setInfoContribuinte(br.com.alnevan.util.Util.adicionarQuebraLinha(objXML.getInfAdic().getInfCpl(), caracQuebraLinha));
            }

            //TAG Exportação
            if (objXML.getExporta() != null) {
                obj.setExportacao(new Exportacao());
                // UFSaidaPais is read with no null check, so an exporta block must include it.
                obj.getExportacao().setUfEmbarque(objXML.getExporta().getUFSaidaPais().value());
                obj.getExportacao().setLocalEmbarque(objXML.getExporta().getXLocExporta());
                if (objXML.getExporta().getXLocDespacho() != null) {
                    obj.getExportacao().setLocalDespacho(objXML.getExporta().getXLocDespacho());
                }
            }

            //TAG Compras
            if (objXML.getCompra() != null) {
                obj.setCompras(new Compras());
                obj.getCompras().setNotaEmpenho(objXML.getCompra().getXNEmp());
                obj.getCompras().setNumeroPedido(objXML.getCompra().getXPed());
                obj.getCompras().setNumeroContrato(objXML.getCompra().getXCont());
            }

            //TAG Chaves Referenciadas
            if (objXML.getIde().getNFref() != null) {
                // Each NFref entry yields exactly one reference. If several child kinds are filled
                // in one entry, the last one checked wins (refECF over refCTe over refNFP over
                // refNFe over refNF). If none is filled, a null is added to the list.
                for (TNFe.InfNFe.Ide.NFref chaveXML : objXML.getIde().getNFref()) {
                    ChaveReferenciada chaveRef = null;
                    if (chaveXML.getRefNF() != null) {
                        RefNF refNf = new RefNF();
                        refNf.setNrCnpj(chaveXML.getRefNF().getCNPJ());
                        refNf.setNrModelo(chaveXML.getRefNF().getMod());
                        refNf.setNrIbgeUf(Util.StringToShort(chaveXML.getRefNF().getCUF()));
                        refNf.setNrSerie(Util.StringToShort(chaveXML.getRefNF().getSerie()));
                        // AAMM holds a two-digit year and month. Prefixing "20" and suffixing day
                        // "01" turns "1805" into "20180501", the first day of that month.
                        refNf.setDataEmissao(Util.StringToDate("20" + chaveXML.getRefNF().getAAMM() + "01"));
                        // equals is called on nNF itself, so this requires nNF to be present. An
                        // empty string leaves the document number unset.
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
                        if (chaveXML.getRefNFP().getCNPJ() != null) {
                            // When both CNPJ and CPF are present, CPF is written second and is the
                            // value kept.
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

                    // Added even when no child type matched, so the list can hold null entries.
                    obj.getChavesReferenciadas().add(chaveRef);
                }
            }

            //TAG Emitente
            if (objXML.getEmit() != null) {
                // This fills the Emitente object created at the top of parse, which already holds
                // the state code. enderEmit is read with no null check.
                obj.getEmitente().setNrCnpj(objXML.getEmit().getCNPJ());
                obj.getEmitente().setRazaoSocial(objXML.getEmit().getXNome());
                obj.getEmitente().setNomeFantasia(objXML.getEmit().getXFant());
                obj.getEmitente().setLogradouro(objXML.getEmit().getEnderEmit().getXLgr());
                obj.getEmitente().setNumeroLogradouro(objXML.getEmit().getEnderEmit().getNro());
                obj.getEmitente().setComplemento(objXML.getEmit().getEnderEmit().getXCpl());
                obj.getEmitente().setBairro(objXML.getEmit().getEnderEmit().getXBairro());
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

            //TAG Destinatário
            if (objXML.getDest() != null) {
                obj.setDestinatario(new Destinatario());
                if (objXML.getDest().getCNPJ() != null) {
                    // CNPJ, CPF and idEstrangeiro share one field. When more than one is given,
                    // the last of the three wins.
                    obj.getDestinatario().setNrCnpjCpf(objXML.getDest().getCNPJ());
                }
                if (objXML.getDest().getCPF() != null) {
                    obj.getDestinatario().setNrCnpjCpf(objXML.getDest().getCPF());
                }
                if (objXML.getDest().getIdEstrangeiro() != null) {
                    obj.getDestinatario().setNrCnpjCpf(objXML.getDest().getIdEstrangeiro());
                }
                obj.getDestinatario().setNomeDestino(objXML.getDest().getXNome());
                // enderDest is read with no null check, so a dest block without an address fails
                // here.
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

            //TAG Fatura
            if (objXML.getCobr() != null) {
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
                            // The due date becomes a java.util.Date via the default time zone,
                            // unlike the header dates, which become LocalDateTime.
                            duplicata.setDtVencimento(dup.getDVenc().toGregorianCalendar().getTime());
                        }
                        if (dup.getVDup() != null) {
                            duplicata.setVlDuplicata(Util.StringToDouble(dup.getVDup().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        }
                        obj.getDuplicatas().add(duplicata);
                    }
                }

            }

            // TAG - ENTREGA
            if (objXML.getEntrega() != null) {
                LocalEntrega local = new LocalEntrega();

                // Empty strings are skipped as well as nulls, so an empty CNPJ does not overwrite
                // anything.
                if (objXML.getEntrega().getCNPJ() != null && !objXML.getEntrega().getCNPJ().isEmpty()) {
                    local.setCnpj(objXML.getEntrega().getCNPJ());
                }
                if (objXML.getEntrega().getCPF() != null && !objXML.getEntrega().getCPF().isEmpty()) {
                    // A CPF is stored through setCnpj. The local has one document field, and CPF
                    // wins when both are present.
                    local.setCnpj(objXML.getEntrega().getCPF());
                }
                local.setLogradouro(objXML.getEntrega().getXLgr());
                local.setNumero(objXML.getEntrega().getNro());
                local.setComplemento(objXML.getEntrega().getXCpl());
                local.setBairro(objXML.getEntrega().getXBairro());
                local.setNrIbgeMunicipio(Util.StringToInteger(objXML.getEntrega().getCMun()));
                local.setNomeMunicipio(objXML.getEntrega().getXMun());
                local.setUf(objXML.getEntrega().getUF().value());
                // Delivery and pickup places go into the same locais list. Their runtime class
                // (LocalEntrega or LocalRetirada) is what tells them apart.
                obj.getLocais().add(local);
            }

            //TAG - RETIRADA
            if (objXML.getRetirada() != null) {
                LocalRetirada local = new LocalRetirada();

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
                obj.getLocais().add(local);
            }

            //TAG Autorizado XML
            if (objXML.getAutXML() != null && !objXML.getAutXML().isEmpty()) {
                // The holder object is only created when there is at least one autXML entry.
                // Otherwise getAutorizados is left untouched.
                obj.setAutorizados(new AutorizacaoXML());
                for (TNFe.InfNFe.AutXML aut : objXML.getAutXML()) {
                    String autorizado = new String();

                    if (aut.getCNPJ() != null) {
                        // CNPJ takes priority. When it is absent, the CPF is used even if that is
                        // null too, so a null can be added to the list.
                        autorizado = aut.getCNPJ();
                    } else {
                        autorizado = aut.getCPF();
                    }

                    obj.getAutorizados().getNrCnpjCpf().add(autorizado);
                }
            }

            //TAG Transporte
            if (objXML.getTransp() != null) {
                Transportadora transportadora = new Transportadora();
                // Transportadora is always built when transp is present, even without a transporta
                // block. Later blocks depend on this object existing.
                transportadora.setModalidadeFrete(Util.valueToModalidadeFrete(objXML.getTransp().getModFrete()));
                if (objXML.getTransp().getTransporta() != null) {
                    if (objXML.getTransp().getTransporta().getCNPJ() != null) {
                        transportadora.setNrCnpjCpf(objXML.getTransp().getTransporta().getCNPJ());
                    }
                    if (objXML.getTransp().getTransporta().getCPF() != null) {
                        // Same precedence as elsewhere: CPF overwrites CNPJ when both are present.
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
                // RetTransp
                if (objXML.getTransp().getRetTransp() != null) {
                    transportadora.setRetencao(new RetencaoTransporte());
                    // An empty retTransp block throws here, because every value inside it is read
                    // with no null check.
                    transportadora.getRetencao().setValorServico(Util.StringToDouble(objXML.getTransp().getRetTransp().getVServ().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setBaseCalculoRetencaoICMS(Util.StringToDouble(objXML.getTransp().getRetTransp().getVBCRet().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                    // The percentage keeps its decimal point and goes through the one-argument
                    // overload, unlike the money values around it.
                    transportadora.getRetencao().setAliquotaRetencao(Util.StringToDouble(objXML.getTransp().getRetTransp().getPICMSRet()));
                    transportadora.getRetencao().setValorRetidoICMS(Util.StringToDouble(objXML.getTransp().getRetTransp().getVICMSRet().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setNrCFOP(Util.StringToShort(objXML.getTransp().getRetTransp().getCFOP()));
                    transportadora.getRetencao().setNrIbgeMunFg(Util.StringToInteger(objXML.getTransp().getRetTransp().getCMunFG()));
                }
                //Veiculo
                if (objXML.getTransp().getVeicTransp() != null) {
                    transportadora.setVeiculoTransporte(new VeiculoTransporte());
                    transportadora.getVeiculoTransporte().setPlacaVeiculo(objXML.getTransp().getVeicTransp().getPlaca());
                    if (objXML.getTransp().getVeicTransp().getUF() != null) {
                        transportadora.getVeiculoTransporte().setUfVeiculo(objXML.getTransp().getVeicTransp().getUF().value());
                    }
                    transportadora.getVeiculoTransporte().setNrRNTC(objXML.getTransp().getVeicTransp().getRNTC());
                }
                if (objXML.getTransp().getVagao() != null) {
                    transportadora.setVagao(objXML.getTransp().getVagao());
                }
                if (objXML.getTransp().getBalsa() != null) {
                    transportadora.setBalsa(objXML.getTransp().getBalsa());
                }
                obj.setTransportadora(transportadora);
            }

            //TAG Reboque
            if (objXML.getTransp() != null && objXML.getTransp().getReboque() != null) {
                for (TVeiculo reboqueXML : objXML.getTransp().getReboque()) {

                    Reboque reboque = new Reboque();
                    reboque.setPlaca(reboqueXML.getPlaca());
                    reboque.setUf(reboqueXML.getUF().value());
                    reboque.setNrRntc(reboqueXML.getRNTC());

                    obj.getTransportadora().getReboques().add(reboque);
                }
            }

            //TAG Volume
            if (objXML.getTransp() != null) {

                // getVol is iterated directly. This relies on the generated list getter never
                // returning null.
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
                        // Weights are passed with the point removed and a three-decimal format.
                        // For example, "12.500" goes in as "12500".
                        volume.setPesoLiquido(Util.StringToDouble(volumeDB.getPesoL().replace(".", ""), Util.ST_FMT_TRES_DECIMAIS));
                    }
                    if (volumeDB.getPesoB() != null) {
                        volume.setPesoBruto(Util.StringToDouble(volumeDB.getPesoB().replace(".", ""), Util.ST_FMT_TRES_DECIMAIS));
                    }

                    // Seals belong to their own volume, not to the note as a whole.
                    for (TNFe.InfNFe.Transp.Vol.Lacres lacreDB : volumeDB.getLacres()) {
                        Lacre lacre = new Lacre();
                        lacre.setNrLacre(lacreDB.getNLacre());
                        volume.getLacres().add(lacre);
                    }
                    obj.getTransportadora().getVolume().add(volume);
                }
            }

            //INFORMAÇÕES ADICIONAIS
            if (objXML.getInfAdic() != null) {
                //INFORMAÇÔES ADICIONAIS DO CONTRIBUINTE
                if (objXML.getInfAdic().getObsCont() != null) {
                    // Every obsCont entry is also kept as a generic InfoContribuinte. The three
                    // recognised field names additionally overwrite dedicated fields. Matching
                    // trims the name and ignores case.
                    for (TNFe.InfNFe.InfAdic.ObsCont infoDB : objXML.getInfAdic().getObsCont()) {
                        Info info = new InfoContribuinte();
                        info.setCampo(infoDB.getXCampo());
                        info.setDescricao(infoDB.getXTexto());
                        // A missing xCampo makes trim() throw NullPointerException, so each
                        // obsCont entry must have a field name.
                        if (info.getCampo().trim().toUpperCase().equals("REFSIS")) {
                            obj.setNrReferencia(info.getDescricao());
                        }
                        if (info.getCampo().trim().toUpperCase().equals("USUARIO")) {
                            obj.setUsuarioEmitente(info.getDescricao());
                        }
                        if (info.getCampo().trim().toUpperCase().equals("EMAILTRANSPORTADOR")) {
                            // This requires a transp block. Otherwise getTransportadora() has
                            // nothing to hold the email.
                            obj.getTransportadora().setEmail(info.getDescricao());
                        }
                        obj.getInfo().add(info);
                    }
                }

                //INFORMAÇÔES ADICIONAIS DO FISCO
                if (objXML.getInfAdic().getObsFisco() != null) {
                    for (TNFe.InfNFe.InfAdic.ObsFisco infoDB : objXML.getInfAdic().getObsFisco()) {
                        Info info = new InfoFisco();
                        info.setCampo(infoDB.getXCampo());
                        info.setDescricao(infoDB.getXTexto());

                        obj.getInfo().add(info);
                    }
                }
                //TAG -- Processo Referenciado
                for (TNFe.InfNFe.InfAdic.ProcRef proc : objXML.getInfAdic().getProcRef()) {
                    ProcessoReferenciado pr = new ProcessoReferenciado();
                    pr.setNrProcesso(proc.getNProc());
                    pr.setTipo(Util.valueToOrigemProcesso(proc.getIndProc()));
                    obj.getProcessos().add(pr);
                }

            }

            //TAG INFORMAÇÂO SOBRE PAGAMENTO
            for (TNFe.InfNFe.Pag pagamento : objXML.getPag()) {
                InfoPagamento infoPagamento = new InfoPagamento();
                infoPagamento.setTipoPagamento(Util.valueToTipoPagamento(pagamento.getTPag()));
                infoPagamento.setValor(Util.StringToDouble(pagamento.getVPag().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                if (pagamento.getCard() != null) {
                    // Card sub-fields are only mapped when they are non-blank after trimming.
                    // Empty tags leave the DTO fields unset instead of being mapped as empty
                    // codes.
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
                }
                obj.getInfoPagamento().add(infoPagamento);
            }

            //INICIO DA TAG ITENS
            if (objXML.getDet().size() > 0) {

                for (TNFe.InfNFe.Det itemDB : objXML.getDet()) {
                    Item item = new Item();
                    // equals is called on nItem, so nItem must be present. An empty string leaves
                    // the item number unset.
                    if (!itemDB.getNItem().equals("")) {
                        item.setNrItem(Util.StringToInteger(itemDB.getNItem()));
                    }
                    //PRODUTO
                    item.setCodigoProduto(itemDB.getProd().getCProd());
                    item.setEan(itemDB.getProd().getCEAN());
                    item.setNomeProduto(itemDB.getProd().getXProd());
                    item.setNcm(itemDB.getProd().getNCM());

                    if (itemDB.getProd().getNVE() != null && !itemDB.getProd().getNVE().trim().isEmpty()) {
                        // Only the single nVE value in this schema is stored, but it goes into a
                        // list on the DTO.
                        item.getNve().add(itemDB.getProd().getNVE());
                    }
                    item.setCest(itemDB.getProd().getCEST());
                    item.setExTIPI(itemDB.getProd().getEXTIPI());
                    if (!itemDB.getProd().getNCM().trim().equals("")) {
                        // The genre is the first two characters of the NCM. For example, NCM "84715010"
                        // gives "84". A blank NCM leaves it unset, and a null NCM throws.
                        item.setGenero(itemDB.getProd().getNCM().substring(0, 2));
                    }

                    item.setCfop(Util.StringToShort(itemDB.getProd().getCFOP()));
                    item.setUnidadeComercial(itemDB.getProd().getUCom());
                    // Quantities and unit prices are parsed with Double.parseDouble and keep their
                    // point. A malformed value raises NumberFormatException, which the catch turns
                    // into a ParseException.
                    item.setQuantidadeComercial(Double.parseDouble(itemDB.getProd().getQCom()));
                    item.setValorUnitario(Double.parseDouble(itemDB.getProd().getVUnCom()));

                    item.setValorProduto(Util.StringToDouble(itemDB.getProd().getVProd().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

                    item.setEanTrib(itemDB.getProd().getCEANTrib());
                    item.setUnidadeTributavel(itemDB.getProd().getUTrib());
                    item.setQuantidadeTributavel(Double.parseDouble(itemDB.getProd().getQTrib()));
                    item.setValorUnitarioTributacao(Double.parseDouble(itemDB.getProd().getVUnTrib()));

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

                    // indTot is mapped through Util with no null check here. What happens on an
                    // unexpected code depends on that helper.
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
                    if (itemDB.getImposto().getVTotTrib() != null && !itemDB.getImposto().getVTotTrib().trim().isEmpty()) {
                        item.setValorAproximadoTributo(Util.StringToDouble(itemDB.getImposto().getVTotTrib().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                    }
                    // Holds whichever CST group below is filled. If several are present, the last
                    // block wins, and the ICMSPart, ICMSST and Simples Nacional blocks further
                    // down can replace it again through item.setIcms.
                    Icms icms = null;

                    // item.setIcms is only called when the ICMS group exists. When it is absent,
                    // the item's icms field keeps its default.
                    if (itemDB.getImposto().getICMS() != null) {

                        //======================= ICMS 00 =======================
                        if (itemDB.getImposto().getICMS().getICMS00() != null) {
                            Icmsn00 icms00 = new Icmsn00();
                            icms00.setOrigemMercadoria(Util.valueToOrigemMercadoria(itemDB.getImposto().getICMS().getICMS00().getOrig()));
                            icms00.setModalidadeBC(Util.valueToModalidadeBCICMS(itemDB.getImposto().getICMS().getICMS00().getModBC()));
                            icms00.setBaseCalculo(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS00().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            // Rates go through the one-argument overload and keep their decimal
                            // point. Money values use the point-stripped, two-decimal path.
                            icms00.setAliquota(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS00().getPICMS()));
                            icms00.setValor(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS00().getVICMS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            icms = icms00;
                        }

                        //======================= ICMS 10 =======================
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
                            icms = icms10;
                        }

                        //======================= ICMS 20 =======================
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
                            icms = icms20;
                        }

                        //======================= ICMS 30 =======================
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
                            icms = icms30;
                        }

                        //======================= ICMS 40 =======================
                        if (itemDB.getImposto().getICMS().getICMS40() != null) {
                            // The ICMS40 group covers CST 40, 41 and 50. The CST string decides
                            // which DTO is built, and any other value leaves icms untouched by
                            // this block.
                            if (itemDB.getImposto().getICMS().getICMS40().getCST().equals("41")) {
                                Icmsn41 icms41 = new Icmsn41();
                                icms41.setOrigemMercadoria(Util.valueToOrigemMercadoria(itemDB.getImposto().getICMS().getICMS40().getOrig()));
                                if (itemDB.getImposto().getICMS().getICMS40().getVICMSDeson() != null) {
                                    // For these CSTs the exempted ICMS amount (vICMSDeson) is
                                    // stored as the DTO's plain value.
                                    icms41.setValor(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS40().getVICMSDeson().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                }
                                if (itemDB.getImposto().getICMS().getICMS40().getMotDesICMS() != null) {
                                    icms41.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(itemDB.getImposto().getICMS().getICMS40().getMotDesICMS()));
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
                                icms = icms50;
                            }
                        }

                        //======================= ICMS 51 =======================
                        if (itemDB.getImposto().getICMS().getICMS51() != null) {
                            // For CST 51, every sub-field is optional and checked for null, so a
                            // partly deferred item parses with gaps left unset.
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
                                icms51.setPercentualDiferimento(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS51().getPDif()));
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
                            icms = icms51;
                        }

                        //======================= ICMS 60 =======================
                        if (itemDB.getImposto().getICMS().getICMS60() != null) {
                            // Only the values retained earlier by substitution are read. Missing
                            // ones stay unset instead of becoming zero.
                            Icmsn60 icmsn60 = new Icmsn60();
                            icmsn60.setOrigemMercadoria(Util.valueToOrigemMercadoria(itemDB.getImposto().getICMS().getICMS60().getOrig()));
                            if (itemDB.getImposto().getICMS().getICMS60().getVBCSTRet() != null) {
                                icmsn60.setValorBCST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS60().getVBCSTRet().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
                            if (itemDB.getImposto().getICMS().getICMS60().getVICMSSTRet() != null) {
                                icmsn60.setValorST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS60().getVICMSSTRet().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
                            icms = icmsn60;
                        }

                        //======================= ICMS 70 =======================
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
                            icms = icms70;
                        }

                        //======================= ICMS 90 =======================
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
                            icms = icms90;
                        }
                        item.setIcms(icms);
                    }

                    //INICIO IPI
                    if (itemDB.getImposto().getIPI() != null) {
                        Ipi ipi = null;
                        //======================= IPITRIB =======================
                        if (itemDB.getImposto().getIPI().getIPITrib() != null) {
                            IpiTrib ipiTrib = new IpiTrib();
                            // A CST not in this list leaves the tax situation null without
                            // failing.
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
                                // Quantity and unit value use four decimal places. For example,
                                // "10.5000" goes in as "105000".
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

                        //======================= IPINT =======================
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
                        // The shared IPI header fields are copied only when one of the two groups
                        // was recognised. An IPI block with neither group sets a null IPI on the
                        // item.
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
                        // Called whenever the IPI element exists, even when ipi is still null.
                        item.setIpi(ipi);
                    }

                    //INICIO II
                    if (itemDB.getImposto().getII() != null) {
                        Ii ii = new Ii();
                        // Every II value is required here. An import-tax block missing any of them
                        // throws NullPointerException.
                        ii.setValorBCII(Util.StringToDouble(itemDB.getImposto().getII().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        ii.setValorDespesasAduaneiras(Util.StringToDouble(itemDB.getImposto().getII().getVDespAdu().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        ii.setValorII(Util.StringToDouble(itemDB.getImposto().getII().getVII().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        ii.setValorIOF(Util.StringToDouble(itemDB.getImposto().getII().getVIOF().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        item.setIi(ii);
                    }

                    //INICIO PIS
                    if (itemDB.getImposto().getPIS() != null) {
                        // Like IPI, the PIS groups are exclusive. If more than one appears, the
                        // last one checked (PISOutr) wins.
                        Pis pis = null;
                        //======================= PISALIQ =======================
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

                        //======================= PISQTD =======================
                        if (itemDB.getImposto().getPIS().getPISQtde() != null) {
                            PisQtde pisQtd = new PisQtde();
                            if (itemDB.getImposto().getPIS().getPISQtde().getCST().equals("03")) {
                                pisQtd.setSituacaotributaria(SituacaoTributariaPISQtde.ST_03);
                            }
                            // The quantity-based PIS uses four decimals for the base quantity and
                            // the rate per unit, and two for the tax value.
                            pisQtd.setQuantidadeVendida(Util.StringToDouble(itemDB.getImposto().getPIS().getPISQtde().getQBCProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                            pisQtd.setAliquota(Util.StringToDouble(itemDB.getImposto().getPIS().getPISQtde().getVAliqProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                            pisQtd.setValor(Util.StringToDouble(itemDB.getImposto().getPIS().getPISQtde().getVPIS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            pis = pisQtd;
                        }

                        //======================= PISNT =======================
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

                        //======================= PISOUTRO =======================
                        if (itemDB.getImposto().getPIS().getPISOutr() != null) {
                            PisOutros pisOutros = new PisOutros();
                            // A CST outside these cases falls to default and leaves the tax
                            // situation unset. Everything else in the group is still read.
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
                                default:
                                    break;
                            }
                            // pPIS being present is taken to mean the rate-based form, so vBC is
                            // read alongside it. The quantity form is detected the same way
                            // through vAliqProd.
                            if ((itemDB.getImposto().getPIS().getPISOutr().getPPIS() != null)) {
                                pisOutros.setValorBC(Util.StringToDouble(itemDB.getImposto().getPIS().getPISOutr().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                pisOutros.setPercentualAliq(Util.StringToDouble(itemDB.getImposto().getPIS().getPISOutr().getPPIS()));
                            }
                            if ((itemDB.getImposto().getPIS().getPISOutr().getVAliqProd() != null)) {
                                // The base quantity is read with four decimals, like the PISQtde
                                // group above and the COFINS groups.
                                pisOutros.setQuantidadeVendida(Util.StringToDouble(itemDB.getImposto().getPIS().getPISOutr().getQBCProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                                pisOutros.setAliquota(Util.StringToDouble(itemDB.getImposto().getPIS().getPISOutr().getVAliqProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                            }
                            pisOutros.setValor(Util.StringToDouble(itemDB.getImposto().getPIS().getPISOutr().getVPIS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            pis = pisOutros;
                        }
                        item.setPis(pis);
                    }

                    //TAG PISST
                    if (itemDB.getImposto().getPISST() != null) {
                        Pisst pisSt = new Pisst();
                        // PISST follows the same either/or rule: pPIS selects base and percentage,
                        // and vAliqProd selects quantity and rate per unit. vPIS is always read.
                        if (itemDB.getImposto().getPISST().getPPIS() != null) {
                            pisSt.setValorBCST(Util.StringToDouble(itemDB.getImposto().getPISST().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            pisSt.setValorPercentualAliqST(Util.StringToDouble(itemDB.getImposto().getPISST().getPPIS()));
                        }
                        if (itemDB.getImposto().getPISST().getVAliqProd() != null) {
                            pisSt.setQuantidadeST(Util.StringToDouble(itemDB.getImposto().getPISST().getQBCProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                            pisSt.setValorReaisAliquotaST(Util.StringToDouble(itemDB.getImposto().getPISST().getVAliqProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                        }
                        pisSt.setValorST(Util.StringToDouble(itemDB.getImposto().getPISST().getVPIS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        item.setPisst(pisSt);
                    }

                    //INICIO COFINS
                    Cofins cofins = null;
//======================= COFINSALIQUOTA =======================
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
//======================= COFINSQTDE =======================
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
//======================= COFFINSNT =======================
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
//======================= COFFINSOUTROS =======================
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
                            default:
                                break;
                        }
                        // vBC and pCOFINS are read together when either is present. An XML with
                        // only one of the pair throws NullPointerException on the other. The
                        // quantity pair below behaves the same way.
                        if ((itemDB.getImposto().getCOFINS().getCOFINSOutr().getVBC() != null) || (itemDB.getImposto().getCOFINS().getCOFINSOutr().getPCOFINS() != null)) {
                            cofinsOutros.setValorBC(Util.StringToDouble(itemDB.getImposto().getCOFINS().getCOFINSOutr().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            cofinsOutros.setPercentualAliq(Util.StringToDouble(itemDB.getImposto().getCOFINS().getCOFINSOutr().getPCOFINS()));
                        }
                        if ((itemDB.getImposto().getCOFINS().getCOFINSOutr().getQBCProd() != null) || (itemDB.getImposto().getCOFINS().getCOFINSOutr().getVAliqProd() != null)) {
                            cofinsOutros.setQuantidadeVendida(Util.StringToDouble(itemDB.getImposto().getCOFINS().getCOFINSOutr().getQBCProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                            cofinsOutros.setValorAliq(Util.StringToDouble(itemDB.getImposto().getCOFINS().getCOFINSOutr().getVAliqProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                        }
                        cofinsOutros.setValor(Util.StringToDouble(itemDB.getImposto().getCOFINS().getCOFINSOutr().getVCOFINS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        cofins = cofinsOutros;
                    }
                    // Called even when no COFINS sub-group matched, so the item's cofins field can
                    // be set to null.
                    item.setCofins(cofins);

                    //INICIO COFINSST
                    if (itemDB.getImposto().getCOFINSST() != null) {
                        Cofinsst cofinsst = new Cofinsst();
                        if ((itemDB.getImposto().getCOFINSST().getPCOFINS() != null)) {
                            cofinsst.setValorBCST(Util.StringToDouble(itemDB.getImposto().getCOFINSST().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            cofinsst.setValorPercentualAliquotaST(Util.StringToDouble(itemDB.getImposto().getCOFINSST().getPCOFINS()));
                        }
                        if ((itemDB.getImposto().getCOFINSST().getVAliqProd() != null)) {
                            cofinsst.setValorQuantidadeST(Util.StringToDouble(itemDB.getImposto().getCOFINSST().getQBCProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                            cofinsst.setValorAliquotaST(Util.StringToDouble(itemDB.getImposto().getCOFINSST().getVAliqProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                        }
                        cofinsst.setValorST(Util.StringToDouble(itemDB.getImposto().getCOFINSST().getVCOFINS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        item.setCofinsst(cofinsst);
                    }

                    //INICIO ICMSUFDESTINO
                    if (itemDB.getImposto().getIcmsufdest() != null) {
                        IcmsufDestinatario icmsufdest = new IcmsufDestinatario();
                        // All interstate-destination values go through the one-argument overload
                        // with their decimal point intact, including the money amounts. This
                        // differs from the two-decimal path used everywhere else.
                        icmsufdest.setBaseCalculoDest(Util.StringToDouble(itemDB.getImposto().getIcmsufdest().getVBCUFDest()));
                        icmsufdest.setPercentualFCP(Util.StringToDouble(itemDB.getImposto().getIcmsufdest().getPFCPUFDest()));
                        icmsufdest.setAliquotaInterna(Util.StringToDouble(itemDB.getImposto().getIcmsufdest().getPICMSUFDest()));
                        icmsufdest.setAliquotaInterestadual(Util.StringToDouble(itemDB.getImposto().getIcmsufdest().getPICMSInter()));
                        icmsufdest.setPercentualProvisorio(Util.StringToDouble(itemDB.getImposto().getIcmsufdest().getPICMSInterPart()));
                        icmsufdest.setValorICMSFCP(Util.StringToDouble(itemDB.getImposto().getIcmsufdest().getVFCPUFDest()));
                        icmsufdest.setValorICMSDest(Util.StringToDouble(itemDB.getImposto().getIcmsufdest().getVICMSUFDest()));
                        icmsufdest.setValorICMSRem(Util.StringToDouble(itemDB.getImposto().getIcmsufdest().getVICMSUFRemet()));
                        item.setIcmsufdestino(icmsufdest);
                    }

                    //INICIO ISSQN
                    if (itemDB.getImposto().getISSQN() != null) {
                        Issqn issqn = new Issqn();
                        issqn.setValorBC(Util.StringToDouble(itemDB.getImposto().getISSQN().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        issqn.setAliquota(Util.StringToDouble(itemDB.getImposto().getISSQN().getVAliq()));
                        issqn.setValor(Util.StringToDouble(itemDB.getImposto().getISSQN().getVISSQN().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

                        // cMunFG is passed straight to StringToInteger, unlike the optional
                        // municipality code cMun below, which is only set when present.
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

                    //INICIO Devolução
                    if (itemDB.getImpostoDevol() != null) {
                        Devolucao devolucao = new Devolucao();
                        // The return percentage goes through the point-stripped, two-decimal path,
                        // like money values. For example, "100.00" goes in as "10000".
                        devolucao.setPercentualMercadoria(Util.StringToDouble(itemDB.getImpostoDevol().getPDevol().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        if (itemDB.getImpostoDevol().getIPI() != null) {
                            devolucao.setValorIPI(Util.StringToDouble(itemDB.getImpostoDevol().getIPI().getVIPIDevol().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        }

                        item.setInfoDevolucao(devolucao);
                    }

                    //INICIO ICMSPart
                    if (itemDB.getImposto().getICMS() != null && itemDB.getImposto().getICMS().getICMSPart() != null) {
                        TNFe.InfNFe.Det.Imposto.ICMS.ICMSPart icmsPart = itemDB.getImposto().getICMS().getICMSPart();

                        // Reassigns the value already taken on the line above.
                        icmsPart = itemDB.getImposto().getICMS().getICMSPart();

                        IcmsPartilha icmsPartilha = new IcmsPartilha();

                        icmsPartilha.setOrigemMercadoria(Util.valueToOrigemMercadoria(icmsPart.getOrig()));
                        icmsPartilha.setSituacaoTributaria(Util.valueToSituacaoTribIcmsPartilha(icmsPart.getCST()));
                        icmsPartilha.setModalidadeBC(Util.valueToModalidadeBCICMS(icmsPart.getModBC()));
                        // Values here have their decimal point removed and are passed with the
                        // two-decimal constant, as for the same fields in the ICMS10 and ICMS70
                        // blocks.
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
                        // UFST is required. Its value() gives the state abbreviation stored on the
                        // DTO.
                        icmsPartilha.setSiglaUfDevido(icmsPart.getUFST().value());
                        item.setIcms(icmsPartilha);
                    }

                    //INICIO ICMSST
                    if (itemDB.getImposto().getICMS() != null && itemDB.getImposto().getICMS().getICMSST() != null) {

                        TNFe.InfNFe.Det.Imposto.ICMS.ICMSST icmsSt = itemDB.getImposto().getICMS().getICMSST();

                        Icmsst icmsst = new Icmsst();

                        icmsst.setOrigemMercadoria(Util.valueToOrigemMercadoria(icmsSt.getOrig()));
                        icmsst.setValorBCSTRetido(Util.StringToDouble(icmsSt.getVBCSTRet().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        icmsst.setValorSTRetido(Util.StringToDouble(icmsSt.getVICMSSTRet().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        icmsst.setValorBCST(Util.StringToDouble(icmsSt.getVBCSTDest().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        icmsst.setValorST(Util.StringToDouble(icmsSt.getVICMSSTDest().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        // The tax situation is fixed to ST_41 instead of being read from the XML's
                        // CST.
                        icmsst.setSituacaoTributaria(SituacaoTributariaICMSST.ST_41);
                        item.setIcms(icmsst);
                    }

                    //TAG ICMSSN101
                    if (itemDB.getImposto().getICMS() != null && itemDB.getImposto().getICMS().getICMSSN101() != null) {
                        TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN101 xmlIcmssn101 = itemDB.getImposto().getICMS().getICMSSN101();

                        Icmssn101 icmssn101 = new Icmssn101();
                        icmssn101.setOrigemMercadoria(Util.valueToOrigemMercadoria(xmlIcmssn101.getOrig()));
                        icmssn101.setPercentualAliquota(Util.StringToDouble(xmlIcmssn101.getPCredSN()));
                        icmssn101.setValorCreditoICMS(Util.StringToDouble(xmlIcmssn101.getVCredICMSSN().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        item.setIcms(icmssn101);
                    }
                    //TAG ICMSSN102,103,300,400
                    if (itemDB.getImposto().getICMS() != null && itemDB.getImposto().getICMS().getICMSSN102() != null) {
                        TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN102 xmlIcmssn102 = itemDB.getImposto().getICMS().getICMSSN102();

                        // The ICMSSN102 group carries CSOSN 102, 103, 300 and 400. The code
                        // decides which DTO is built, and any other value leaves the item's ICMS
                        // unchanged.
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

                    //TAG ICMSSN201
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
                        // Here the ST rate is stored with setAliquota, while the credit percentage
                        // goes to setPercentualAliquota.
                        icmssn201.setAliquota(Util.StringToDouble(xmlIcmssn201.getPICMSST()));
                        icmssn201.setValorST(Util.StringToDouble(xmlIcmssn201.getVICMSST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn201.setPercentualAliquota(Util.StringToDouble(xmlIcmssn201.getPCredSN()));
                        icmssn201.setValorCreditoICMS(Util.StringToDouble(xmlIcmssn201.getVCredICMSSN().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

                        item.setIcms(icmssn201);
                    }

                    //TAG ICMSSN202, ICMSSN203
                    if (itemDB.getImposto().getICMS() != null && itemDB.getImposto().getICMS().getICMSSN202() != null) {
                        TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN202 xmlIcmssn202 = itemDB.getImposto().getICMS().getICMSSN202();

                        // The ICMSSN202 group serves CSOSN 202 and 203. For 203 the ST fields
                        // below are read with no null checks, unlike those for 202.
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
                            item.setIcms(icmssn202);
                        }

                        if (xmlIcmssn202.getCSOSN().equals("203")) {
                            Icmssn203 icmssn203 = new Icmssn203();
                            icmssn203.setOrigemMercadoria(Util.valueToOrigemMercadoria(xmlIcmssn202.getOrig()));
                            icmssn203.setModalidadeBCST(Util.valueToModalidadeBCICMSST(xmlIcmssn202.getModBCST()));
                            if (xmlIcmssn202.getPMVAST() != null) {
                                // As in the 202 branch, the percentages are passed unchanged to the
                                // one-argument overload.
                                icmssn203.setPercentualMargem(Util.StringToDouble(xmlIcmssn202.getPMVAST()));
                            }
                            if (xmlIcmssn202.getPRedBCST() != null) {
                                icmssn203.setPercentualReducaoBCST(Util.StringToDouble(xmlIcmssn202.getPRedBCST()));
                            }
                            icmssn203.setValorBCST(Util.StringToDouble(xmlIcmssn202.getVBCST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            icmssn203.setAliquotaST(Util.StringToDouble(xmlIcmssn202.getPICMSST()));
                            icmssn203.setValorST(Util.StringToDouble(xmlIcmssn202.getVICMSST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            item.setIcms(icmssn203);
                        }
                    }

                    //TAG ICMSSN500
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
                        item.setIcms(icmssn500);
                    }

                    //TAG ICMSSN900
                    if (itemDB.getImposto().getICMS() != null && itemDB.getImposto().getICMS().getICMSSN900() != null) {
                        TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN900 xmlIcmssn900 = itemDB.getImposto().getICMS().getICMSSN900();

                        Icmssn900 icmssn900 = new Icmssn900();
                        icmssn900.setOrigemMercadoria(Util.valueToOrigemMercadoria(xmlIcmssn900.getOrig()));
                        // For CSOSN 900 every sub-field is optional and checked for null, matching
                        // the CST 90 block.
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
                        item.setIcms(icmssn900);
                    }

                    item.setObservacao(itemDB.getInfAdProd());

                    if (itemDB.getProd().getVeicProd() != null) {
                        Veiculo veiculo = new Veiculo();
                        // The vehicle fields are copied as strings except for the ones converted
                        // through Util. tpVeic and espVeic must be present, since equals is called
                        // on them.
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
                        // Model year and manufacture year are converted to short. Four-digit years
                        // fit easily.
                        veiculo.setAnoModeloFabricacao(Util.StringToShort(itemDB.getProd().getVeicProd().getAnoMod()));
                        veiculo.setAnoFabricacao(Util.StringToShort(itemDB.getProd().getVeicProd().getAnoFab()));
                        veiculo.setTipoPintura(itemDB.getProd().getVeicProd().getTpPint());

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

                    if (itemDB.getProd().getArma() != null) {
                        for (TNFe.InfNFe.Det.Prod.Arma armaDB : itemDB.getProd().getArma()) {
                            Armamento armamento = new Armamento();
                            armamento.setTipoArma(Util.valueToTipoArma(armaDB.getTpArma()));
                            // Serial and barrel numbers are stored as integers. They must be
                            // present, and an empty string leaves them unset.
                            if (!armaDB.getNSerie().equals("")) {
                                armamento.setNrSerie(Util.StringToInteger(armaDB.getNSerie()));
                            }
                            if (!armaDB.getNCano().equals("")) {
                                armamento.setSerieCano(Util.StringToInteger(armaDB.getNCano()));
                            }
                            armamento.setDescricao(armaDB.getDescr());

                            item.getArmamentos().add(armamento);
                        }
                    }

                    if (itemDB.getProd().getMed() != null) {
                        for (TNFe.InfNFe.Det.Prod.Med medDB : itemDB.getProd().getMed()) {
                            Medicamento medicamento = new Medicamento();
                            medicamento.setNrLote(medDB.getNLote());
                            // Batch quantity uses three decimals. Manufacture and expiry dates are
                            // required, because toGregorianCalendar is called without a check.
                            medicamento.setQuantidadeLote(Util.StringToDouble(medDB.getQLote().replace(".", ""), Util.ST_FMT_TRES_DECIMAIS));
                            medicamento.setDataFabricacao(medDB.getDFab().toGregorianCalendar().getTime());
                            medicamento.setDataValidade(medDB.getDVal().toGregorianCalendar().getTime());
                            medicamento.setPrecoMaximo(Util.StringToDouble(medDB.getVPMC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            item.getMedicamento().add(medicamento);
                        }
                    }

                    if (itemDB.getProd().getComb() != null) {
                        TNFe.InfNFe.Det.Prod.Comb combDB = itemDB.getProd().getComb();
                        Combustivel combustivel = new Combustivel();
                        combustivel.setNrProdAnp(combDB.getCProdANP());
                        if (combDB.getPMixGN() != null) {
                            // The natural-gas mix percentage is point-stripped with four decimals,
                            // so "0.5000" goes in as "5000".
                            combustivel.setPercentualGas(Util.StringToDouble(combDB.getPMixGN().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                        }
                        combustivel.setNrCodif(combDB.getCODIF());
                        if (combDB.getQTemp() != null) {
                            combustivel.setQtCombTemp(Util.StringToDouble(combDB.getQTemp().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                        }

                        // The state is stored through name(), the enum constant name, while other
                        // state fields use value().
                        combustivel.setUfCon(combDB.getUFCons().name());

                        if (combDB.getCIDE() != null) {
                            // The CIDE base quantity and the rate per unit use four decimals.
                            combustivel.setValorBcCide(Util.StringToDouble(combDB.getCIDE().getQBCProd().replace(".", ""),
                                    Util.ST_FMT_QUATRO_DECIMAIS));
                            combustivel.setValorAliqCide(Util.StringToDouble(combDB.getCIDE().getVAliqProd().replace(".", ""),
                                    Util.ST_FMT_QUATRO_DECIMAIS));
                            combustivel.setValorCide(Util.StringToDouble(combDB.getCIDE().getVCIDE().replace(".", ""),
                                    Util.ST_FMT_DOIS_DECIMAIS));

                        }

                        if (combDB.getEncerrante() != null) {
                            combustivel.setNrBico(combDB.getEncerrante().getNBico());
                            // An empty or blank pump number leaves the DTO field unset. Nozzle and
                            // tank are copied as given.
                            if (combDB.getEncerrante().getNBomba() != null
                                    && !combDB.getEncerrante().getNBomba().trim().isEmpty()) {
                                combustivel.setNrBomba(combDB.getEncerrante().getNBomba());
                            }
                            combustivel.setNrTanque(combDB.getEncerrante().getNTanque());
                            combustivel.setValorEncInicial(Util.StringToDouble(combDB.getEncerrante().getVEncIni().replace(".", ""),
                                    Util.ST_FMT_TRES_DECIMAIS));
                            combustivel.setValorEncFinal(Util.StringToDouble(combDB.getEncerrante().getVEncFin().replace(".", ""),
                                    Util.ST_FMT_TRES_DECIMAIS));
                        }

                        item.setCombustivel(combustivel);
                    }

                    if (itemDB.getProd().getNRECOPI() != null) {
                        item.setNrRECOPI(itemDB.getProd().getNRECOPI());
                    }

                    // Each import declaration is required to carry registration date, clearance
                    // place, state and clearance date. tpIntermedio is also read without a null
                    // check.
                    for (TNFe.InfNFe.Det.Prod.DI diDB : itemDB.getProd().getDI()) {
                        Di di = new Di();
                        di.setNrDocumento(diDB.getNDI());
                        di.setDataRegistro(diDB.getDDI().toGregorianCalendar().getTime());
                        di.setLocalDesembaraco(diDB.getXLocDesemb());
                        di.setUf(diDB.getUFDesemb().value());
                        di.setDataDesembaraco(diDB.getDDesemb().toGregorianCalendar().getTime());
                        di.setTipoVia(Util.valueToViaTransporte(diDB.getTpViaTransp()));
                        // An empty AFRMM value is treated the same as a missing one.
                        if (diDB.getVAFRMM() != null && !diDB.getVAFRMM().isEmpty()) {
                            di.setValorAFRMM(Util.StringToDouble(diDB.getVAFRMM().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        }
                        di.setTipoIntermedio(Util.valueToTipoIntermedio(diDB.getTpIntermedio().replace(".", "")));
                        di.setCnpjCpf(diDB.getCNPJ());
                        if (diDB.getUFTerceiro() != null) {
                            di.setUfTerceiro(diDB.getUFTerceiro().value());
                        }
                        di.setCodigoExportador(diDB.getCExportador());
                        // Additions stay nested under their own DI. The addition number and
                        // sequence are converted to short.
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
                        // exportInd is optional. A drawback-only entry is still added, with its
                        // nDraw.
                        if (exportacao.getExportInd() != null) {
                            exp.setNrRE(exportacao.getExportInd().getNRE());
                            exp.setChaveAcesso(exportacao.getExportInd().getChNFe());
                            exp.setQuantidade(Util.StringToDouble(exportacao.getExportInd().getQExport().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                        }
                        item.getInfoExportacao().add(exp);
                    }
                    obj.getItens().add(item);
                }
            }
            //FIM ITENS

            in.close();
            // in is closed only on this success path and in the catch. RuntimeExceptions outside
            // the caught types escape without closing it, which is harmless for a
            // ByteArrayInputStream.
            return obj;
        } catch (JAXBException | NumberFormatException | ParseException | IOException ex) {
            try {
                in.close();
                // This throw sits inside the inner try, but the catch there only takes
                // IOException, so the ParseException with the partial NF leaves the method. The
                // message-only variants below are reached only when close itself fails.
                throw new ParseException(ex.getMessage(), obj);
            } catch (IOException e) {
                // getCause is checked because JAXBException often carries the real reason in its
                // cause. The cause's message is appended when there is one.
                if (ex.getCause() != null) {
                    throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ nf " + ex.getMessage() + ex.getCause().getMessage());
                } else {
                    throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ nf " + ex.getMessage());
                }
            }
        }
    }

    /**
     * Maps the print layout code: "1" gives RETRATO and "2" gives PAISAGEM. A null, blank,
     * non-numeric or other value returns null instead of throwing.
     */
    public static FormatoImpressao valueToFormatoImpressao(String valor) {
        FormatoImpressao retorno = null;
        if (valor == null || valor.trim().equals("")) {
            return retorno;
        }
        try {
            // Integer.parseInt accepts surrounding whitespace only after the blank check. " 1"
            // still fails to parse and falls into the empty catch, returning null.
            switch (Integer.parseInt(valor)) {
                case 1:
                    retorno = FormatoImpressao.RETRATO;
                    break;
                case 2:
                    retorno = FormatoImpressao.PAISAGEM;
                    break;
            }
        } catch (Exception e) {
        }
        return retorno;
    }

    /**
     * Maps finNFe to the issue purpose: 1 NORMAL, 2 COMPLEMENTAR, 3 AJUSTE, 4 DEVOLUCAO. A null,
     * blank, non-numeric or unlisted code returns null, so the NF's purpose can end up null
     * without any error.
     */
    public static FinalidadeEmissao valueToFinalidadeEmissao(String valor) {
        FinalidadeEmissao retorno = null;
        if (valor == null || valor.trim().equals("")) {
            return retorno;
        }
        try {
            switch (Integer.parseInt(valor)) {
                case 1:
                    retorno = FinalidadeEmissao.NORMAL;
                    break;
                case 2:
                    retorno = FinalidadeEmissao.COMPLEMENTAR;
                    break;
                case 3:
                    retorno = FinalidadeEmissao.AJUSTE;
                    break;
                case 4:
                    retorno = FinalidadeEmissao.DEVOLUCAO;
                    break;
            }
        } catch (Exception e) {
        }
        return retorno;
    }

}
