package br.com.alnevan.parse.xml.nfe.v2;

import br.com.alnevan.nfe.Adicao;
import br.com.alnevan.nfe.Armamento;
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
import br.com.alnevan.nfe.Di;
import br.com.alnevan.nfe.Duplicata;
import br.com.alnevan.nfe.Emitente;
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
import br.com.alnevan.nfe.Ii;
import br.com.alnevan.nfe.Info;
import br.com.alnevan.nfe.InfoContribuinte;
import br.com.alnevan.nfe.InfoFisco;
import br.com.alnevan.nfe.Ipi;
import br.com.alnevan.nfe.IpiTrib;
import br.com.alnevan.nfe.Ipint;
import br.com.alnevan.nfe.Issqn;
import br.com.alnevan.nfe.Item;
import br.com.alnevan.nfe.Lacre;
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
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.xml.nfe.factory.ParseXMLFactory;
import br.com.alnevan.util.FormatoImpressao;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xmlV200.TNFe;
import br.com.alnevan.xmlV200.TVeiculo;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Implementa a classe para parser (configuração de bind) do XML de envio da
 * NFe versão 2.00 para o objeto Nf.
 */
public class ParseXMLEnvioNFEv200 extends ParseXMLFactory {

        /**
         * Parse writes into this shared field, so one instance must not parse two documents at
         * once. A failed parse hands this partial object to the ParseException.
         */
        private Nf obj = null;
        /**
         * Passed to adicionarQuebraLinha for the free-text fisco and taxpayer fields.
         */
        private String caracQuebraLinha;
        private static ParseXMLEnvioNFEv200 instance;

        public ParseXMLEnvioNFEv200(String charQuebraLinha) {
                caracQuebraLinha = charQuebraLinha;
        }

        /**
         * Only the first call builds the instance. Its line-break string is kept for every later
         * call, and later arguments are ignored. The check is not synchronized.
         */
        public static ParseXMLEnvioNFEv200 getInstance(String charQuebraLinha) {
                if (instance == null) {
                        instance = new ParseXMLEnvioNFEv200(charQuebraLinha);
                }
                return instance;
        }

        /**
         * Cuts the infNFe element out of the raw bytes and wraps it in a bare NFe root, so
         * anything around it (signature, outer envelope) never reaches the unmarshaller.
         */
        private InputStream GetInputStream(byte[] xml) {
                String retorno = "";
                try {
                        String arquivoXML = new String(xml, Charset.forName("UTF-8"));
                        // The search needs the space after the tag name, so only an opening infNFe
                        // tag followed by attributes is found; without one this is -1.
                        Integer Inicio = arquivoXML.indexOf("<infNFe ", 0);
                        // Adding 9, the length of "</infNFe>", moves the end index past the
                        // closing tag so it is kept in the cut. A missing closing tag gives 8,
                        // before the start.
                        Integer Fim = arquivoXML.indexOf("</infNFe>", 0) + 9;
                        // A start of -1 or an end before the start makes substring throw. The
                        // catch below then leaves the result empty.
                        retorno = "<NFe>" + arquivoXML.substring(Inicio, Fim) + "</NFe>";
                } catch (Exception ex) {
                }
                // On any failure above this is an empty stream, so unmarshalling fails and parse
                // reports it as a ParseException. The bytes are decoded and re-encoded as
                // UTF-8.
                return new ByteArrayInputStream(retorno.getBytes(Charset.forName("UTF-8")));
        }

        /**
         * Maps one NF-e 2.00 send document onto a new Nf. The sections run in a fixed order. Later
         * steps read objects built by earlier ones (emitente, destinatario, transportadora), and
         * some later values overwrite earlier ones.
         */
        @Override
        public Nf parse(JAXBContext ctx, byte[] xml) throws ParseException {
                // Built before the try so the catch can close it.
                InputStream in = GetInputStream(xml);
                try {
                        obj = new Nf();
                        Unmarshaller um = ctx.createUnmarshaller();
                        TNFe objXMLNfe = (TNFe) um.unmarshal(in);
                        TNFe.InfNFe objXML = objXMLNfe.getInfNFe();

                        // Dates from the XML are printed in this fourteen-digit form and read back
                        // by Util.StringToDateTime. For example, noon on 5 March 2012 becomes
                        // "20120305120000".
                        SimpleDateFormat formatDate = new SimpleDateFormat("yyyyMMddHHmmss");

                        // Informaçoes do indentificador
                        if (objXML.getIde() == null) {
                                // A missing ide is the only section that aborts the parse with its
                                // own message. The catch below wraps it again with the partial
                                // object.
                                throw new ParseException("Não foi encontrada a TAG IDE (Informações da NFe) ");
                        } else {
                                // Codigo aleatorio
                                obj.setNrAleatorio(objXML.getIde().getCNF());
                                // Digito verificador
                                obj.setNrDigitoVerificador(Short.valueOf(objXML.getIde().getCDV()));
                                // Estado onde a nota foi emitida
                                if (obj.getEmitente() == null) {
                                        // The emitente is created here, ahead of the emit section
                                        // further down, because the UF code comes from ide. That
                                        // later section fills this same object and must not
                                        // replace it.
                                        obj.setEmitente(new Emitente());
                                }
                                if (objXML.getEmit() != null) {
                                        // The UF code is copied only when emit exists, though it
                                        // is read from ide.
                                        obj.getEmitente().setNrIbgeUf(Short.valueOf(objXML.getIde().getCUF()));
                                }
                                // Natureza da operaçao
                                obj.setNaturezaOperacao(objXML.getIde().getNatOp());
                                obj.setFormaPagamento(Util.valueToFormaPagamento(objXML.getIde().getIndPag()));
                                // Série da nota fiscal
                                if (objXML.getIde().getSerie() != null) {
                                        obj.setSerie(Short.valueOf(objXML.getIde().getSerie()));
                                }
                                // Numero da nota fiscal
                                if (objXML.getIde().getNNF() != null) {
                                        // Only null is skipped here. An empty or non-numeric
                                        // number depends on what Util.StringToInteger does with
                                        // it.
                                        obj.setNumeroDocumentoFiscal(Util.StringToInteger(objXML.getIde().getNNF()));
                                }
                                // Data de emissão da nota fiscal
                                if (objXML.getIde().getDEmi() != null) {
                                        // Only the date is carried over. The value goes through
                                        // formatDate and back into an XMLGregorianCalendar.
                                        obj.setDataEmissao(Util.StringToDateTime(formatDate.format(objXML.getIde().getDEmi().toGregorianCalendar().getTime())));
                                }
                                // Data e hora de saida da nota fiscal
                                if (objXML.getIde().getDSaiEnt() != null) {
                                        XMLGregorianCalendar dataSaida = Util.StringToDateTime(formatDate.format(objXML.getIde().getDSaiEnt().toGregorianCalendar().getTime()));
                                        if (objXML.getIde().getHSaiEnt() != null) {
                                                // hSaiEnt replaces the time of day that came from
                                                // dSaiEnt. Without hSaiEnt, the time from the date
                                                // value is kept.
                                                dataSaida.setTime(
                                                        objXML.getIde().getHSaiEnt().getHour(),
                                                        objXML.getIde().getHSaiEnt().getMinute(),
                                                        objXML.getIde().getHSaiEnt().getSecond());
                                        }
                                        obj.setDataEntradaSaida(dataSaida);
                                }
                                // Tipo da nota fiscal
                                obj.setTipoDocumento(
                                        Util.valueToTipoDocumento(objXML.getIde().getTpNF()));
                                // Código do municipio da nota fiscal
                                if (!objXML.getIde().getCMunFG().equals("")) {
                                        // An empty cMunFG leaves the municipality unset. A null
                                        // cMunFG would throw here, since equals is called on it.
                                        obj.setNrIbgeMunicipioFatoGerador(
                                                Util.StringToInteger(objXML.getIde().getCMunFG()));
                                }
                                // Código do usuario emitente
                                obj.setUsuarioEmitente(objXML.getIde().getUsuario());
                                // Finalidade da emissão
                                obj.setFinalidadeEmissao(valueToFinalidadeEmissao(objXML.getIde().getFinNFe()));
                                // Numero de referencia uso proprio 
                                obj.setNrReferencia(objXML.getIde().getNrrefsis());
                        }

                        //Totais do ICMS
                        if (objXML.getTotal().getICMSTot() != null) {
                                // A new Totais is made only when ICMSTot exists. The ISS and
                                // retained-tax blocks below write into obj.getTotais() and assume
                                // this ran first.
                                obj.setTotais(new Totais());
                                // Total da base de calculo de ICMS
                                obj.getTotais().setBaseCalculoICMS(
                                        Util.StringToDouble(objXML.getTotal().getICMSTot().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                // Total do valor de ICMS
                                obj.getTotais().setValorICMS(
                                        Util.StringToDouble(objXML.getTotal().getICMSTot().getVICMS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                // Total da base de calculo de ICMS substituicao tributaria
                                obj.getTotais().setBaseCalculoICMSST(
                                        Util.StringToDouble(objXML.getTotal().getICMSTot().getVBCST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                // Total do valor de ICMS substituicao tributaria
                                obj.getTotais().setValorICMSST(
                                        Util.StringToDouble(objXML.getTotal().getICMSTot().getVST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                // Total do valor dos produtos de prestacao de servicos
                                obj.getTotais().setValorProdutoServico(
                                        Util.StringToDouble(objXML.getTotal().getICMSTot().getVProd().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                // Total do valor de frete
                                obj.getTotais().setValorFrete(
                                        Util.StringToDouble(objXML.getTotal().getICMSTot().getVFrete().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                // Total do valor de seguro
                                obj.getTotais().setValorSeguro(
                                        Util.StringToDouble(objXML.getTotal().getICMSTot().getVSeg().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                // Total do valor de desconto
                                obj.getTotais().setValorDesconto(
                                        Util.StringToDouble(objXML.getTotal().getICMSTot().getVDesc().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                // Total do valor do imposto importacao
                                obj.getTotais().setValorII(
                                        Util.StringToDouble(objXML.getTotal().getICMSTot().getVII().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                // Total do valor do imposto produto industrializado
                                obj.getTotais().setValorIPI(
                                        Util.StringToDouble(objXML.getTotal().getICMSTot().getVIPI().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                // Total do valor do PIS
                                obj.getTotais().setValorPIS(
                                        Util.StringToDouble(objXML.getTotal().getICMSTot().getVPIS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                // Total do valor do COFINS
                                obj.getTotais().setValorCOFINS(
                                        Util.StringToDouble(objXML.getTotal().getICMSTot().getVCOFINS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                // Total do valor de despesas acessorias
                                obj.getTotais().setValorOutros(
                                        Util.StringToDouble(objXML.getTotal().getICMSTot().getVOutro().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                // Total de valor total da nota fiscal
                                obj.getTotais().setValorNF(
                                        Util.StringToDouble(objXML.getTotal().getICMSTot().getVNF().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        }

                        //Totais do ISS
                        if (objXML.getTotal().getISSQNtot() != null) {
                                //Valor Total de Servicos sob não tributacao ICMS
                                if (objXML.getTotal().getISSQNtot().getVServ() != null) {
                                        // Writes into the Totais built in the ICMSTot block. If
                                        // ICMSTot was absent, getTotais() has nothing set here.
                                        obj.getTotais().setValorServico(
                                                Util.StringToDouble(objXML.getTotal().getISSQNtot().getVServ().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                }
                                // Base de calculo ISS
                                if (objXML.getTotal().getISSQNtot().getVBC() != null) {
                                        obj.getTotais().setBaseCalculoISS(
                                                Util.StringToDouble(objXML.getTotal().getISSQNtot().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                }
                                //Total do valor de ISS
                                if (objXML.getTotal().getISSQNtot().getVISS() != null) {
                                        obj.getTotais().setValorISS(
                                                Util.StringToDouble(objXML.getTotal().getISSQNtot().getVISS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                }
                                //Valor do PIS
                                if (objXML.getTotal().getISSQNtot().getVPIS() != null) {
                                        obj.getTotais().setValorPISISS(
                                                Util.StringToDouble(objXML.getTotal().getISSQNtot().getVPIS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                }
                                //Valor do total do COFINS
                                if (objXML.getTotal().getISSQNtot().getVCOFINS() != null) {
                                        obj.getTotais().setValorCOFINSISS(
                                                Util.StringToDouble(objXML.getTotal().getISSQNtot().getVCOFINS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                }
                        }

                        //Totais de Impostos Retidos 
                        if (objXML.getTotal().getRetTrib() != null) {
                                //Valor total de PIS retido
                                if (objXML.getTotal().getRetTrib().getVRetPIS() != null) {
                                        // Same dependency on Totais from the ICMSTot block as the
                                        // ISS totals.
                                        obj.getTotais().setValorRetidoPIS(
                                                Util.StringToDouble(objXML.getTotal().getRetTrib().getVRetPIS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                }
                                //Valor total COFINS retido
                                if (objXML.getTotal().getRetTrib().getVRetCOFINS() != null) {
                                        obj.getTotais().setValorRetidoCOFINS(
                                                Util.StringToDouble(objXML.getTotal().getRetTrib().getVRetCOFINS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                }
                                //Valor total de CSLL retido
                                if (objXML.getTotal().getRetTrib().getVRetCSLL() != null) {
                                        obj.getTotais().setValorRetidoCSLL(
                                                Util.StringToDouble(objXML.getTotal().getRetTrib().getVRetCSLL().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                }
                                //Base de calculo total de imposto renda retido pessoa fisica
                                if (objXML.getTotal().getRetTrib().getVBCIRRF() != null) {
                                        obj.getTotais().setBaseCalculoIRRPF(
                                                Util.StringToDouble(objXML.getTotal().getRetTrib().getVBCIRRF().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                }
                                //Valor total do imposto renda retido pessoa fisica
                                if (objXML.getTotal().getRetTrib().getVIRRF() != null) {
                                        obj.getTotais().setValorRetidoIRRF(
                                                Util.StringToDouble(objXML.getTotal().getRetTrib().getVIRRF().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                }
                                //Valor do total da base de calculo da previdencia social retida
                                if (objXML.getTotal().getRetTrib().getVBCRetPrev() != null) {
                                        obj.getTotais().setBaseCalculoPrevidencia(
                                                Util.StringToDouble(objXML.getTotal().getRetTrib().getVBCRetPrev().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                }
                                //Total de valor da Previdencia social retida
                                if (objXML.getTotal().getRetTrib().getVRetPrev() != null) {
                                        obj.getTotais().setValorRetidoPrevidencia(
                                                Util.StringToDouble(objXML.getTotal().getRetTrib().getVRetPrev().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                }
                        }

                        // Informaces adicionais da nota fiscal para o fisco e o contribuinte
                        if (objXML.getInfAdic() != null) {
                                // Both strings pass through adicionarQuebraLinha with the
                                // instance's line-break string.
                                obj.setInfoFisco(
                                        br.com.alnevan.util.Util.adicionarQuebraLinha(
                                                objXML.getInfAdic().getInfAdFisco(),
                                                caracQuebraLinha));
                                obj.setInfoContribuinte(
                                        br.com.alnevan.util.Util.adicionarQuebraLinha(
                                                objXML.getInfAdic().getInfCpl(),
                                                caracQuebraLinha));
                        }

                        // Exportação
                        if (objXML.getExporta() != null) {
                                obj.setExportacao(new Exportacao());
                                // Estado onde foi feito o embarque
                                obj.getExportacao().setUfEmbarque(objXML.getExporta().getUFEmbarq().value());
                                // Local onde foi feito o embarque
                                obj.getExportacao().setLocalEmbarque(objXML.getExporta().getXLocEmbarq());
                        }

                        // Compras
                        if (objXML.getCompra() != null) {
                                obj.setCompras(new Compras());
                                // Notal de empanho
                                obj.getCompras().setNotaEmpenho(objXML.getCompra().getXNEmp());
                                // Numeo do pedido
                                obj.getCompras().setNumeroPedido(objXML.getCompra().getXPed());
                                // Numero do contrato
                                obj.getCompras().setNumeroContrato(objXML.getCompra().getXCont());
                        }

                        // chave de um NFe
                        if (objXML.getIde().getNFref() != null) {
                                // Each NFref yields exactly one ChaveReferenciada. If several ref
                                // kinds are filled in, the last branch that matches wins. If none
                                // match, a null is added to the list.
                                for (TNFe.InfNFe.Ide.NFref chaveXML : objXML.getIde().getNFref()) {
                                        ChaveReferenciada chaveRef = null;

                                        if (chaveXML.getRefNF() != null) {
                                                RefNF refNf = new RefNF();
                                                // Numeo do CNPJ
                                                refNf.setNrCnpj(chaveXML.getRefNF().getCNPJ());
                                                // Modelo de impressão
                                                refNf.setNrModelo(chaveXML.getRefNF().getMod());
                                                // Código IBGE do estado
                                                refNf.setNrIbgeUf(Util.StringToShort(chaveXML.getRefNF().getCUF()));
                                                // Numero da serie da NF-e
                                                refNf.setNrSerie(Util.StringToShort(chaveXML.getRefNF().getSerie()));
                                                // Data da emissão da nota
                                                refNf.setDataEmissao(Util.StringToDate("20" + chaveXML.getRefNF().getAAMM() + "01"));
                                                // Numero do documento
                                                if (!chaveXML.getRefNF().getNNF().equals("")) {
                                                        // The document number is set only when nNF is not
                                                        // empty. A null nNF would throw here.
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
                                                // Código IBGE do estado
                                                refNFp.setNrIbgeUf(Util.StringToShort(chaveXML.getRefNFP().getCUF()));
                                                //Data da emissão
                                                refNFp.setDataEmissao(Util.StringToDate("20" + chaveXML.getRefNFP().getAAMM() + "01"));
                                                // Numero do CNPJ ou CPF
                                                if (chaveXML.getRefNFP().getCNPJ() != null) {
                                                        // When both CNPJ and CPF are present, the CPF check
                                                        // runs second and overwrites the CNPJ.
                                                        refNFp.setNrCnpjCpf(chaveXML.getRefNFP().getCNPJ());
                                                }
                                                if (chaveXML.getRefNFP().getCPF() != null) {
                                                        refNFp.setNrCnpjCpf(chaveXML.getRefNFP().getCPF());
                                                }
                                                // Numero da inscrição estadual
                                                refNFp.setNrIe(chaveXML.getRefNFP().getIE());
                                                // Modelo de impressão
                                                refNFp.setNrModelo(chaveXML.getRefNFP().getMod());
                                                // Numero de serie da NFP
                                                refNFp.setNrSerie(Util.StringToShort(chaveXML.getRefNFP().getSerie()));
                                                // Numero do documento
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
                                                // Modelo da nota
                                                refEcf.setNrModelo(chaveXML.getRefECF().getMod());
                                                // Numero do ECF
                                                refEcf.setNrSeqECF(Util.StringToShort(chaveXML.getRefECF().getNECF()));
                                                // COO relativo ao documento fiscal referenciado
                                                refEcf.setNrCOOECF(Util.StringToInteger(chaveXML.getRefECF().getNCOO()));
                                                chaveRef = refEcf;
                                        }

                                        // Added even when chaveRef stayed null.
                                        obj.getChavesReferenciadas().add(chaveRef);
                                }
                        }

                        // Dados do emitente da nota fiscal
                        if (objXML.getEmit() != null) {
                                // Numero do CNPJ do emitente
                                obj.getEmitente().setNrCnpj(objXML.getEmit().getCNPJ());
                                // Razão social do emitente
                                obj.getEmitente().setRazaoSocial(objXML.getEmit().getXNome());
                                // Nome fantasia do emitente
                                obj.getEmitente().setNomeFantasia(objXML.getEmit().getXFant());
                                // Endereco do emitente
                                obj.getEmitente().setLogradouro(objXML.getEmit().getEnderEmit().getXLgr());
                                // Numero do logradouro do emitente
                                obj.getEmitente().setNumeroLogradouro(objXML.getEmit().getEnderEmit().getNro());
                                // Complemento de endereço do emitente
                                obj.getEmitente().setComplemento(objXML.getEmit().getEnderEmit().getXCpl());
                                // Bairro
                                obj.getEmitente().setBairro(objXML.getEmit().getEnderEmit().getXBairro());
                                // Código IBGE do emitente
                                obj.getEmitente().setNrIbgeMunicipio(Util.StringToInteger(objXML.getEmit().getEnderEmit().getCMun()));
                                // Municipio
                                obj.getEmitente().setNomeMunicipio(objXML.getEmit().getEnderEmit().getXMun());
                                // Sigla UF
                                obj.getEmitente().setUf(objXML.getEmit().getEnderEmit().getUF().value());
                                // Cep
                                obj.getEmitente().setCep(objXML.getEmit().getEnderEmit().getCEP());
                                // Código do pais
                                obj.getEmitente().setNrPais(Util.StringToShort(objXML.getEmit().getEnderEmit().getCPais()));
                                // Nome do pais
                                obj.getEmitente().setNomePais(objXML.getEmit().getEnderEmit().getXPais());
                                // Telefone
                                obj.getEmitente().setTelefone(objXML.getEmit().getEnderEmit().getFone());
                                // Inscrição estadual do emitente
                                obj.getEmitente().setIe(objXML.getEmit().getIE());
                                // Inscrição estadual emitente substituto tributaria
                                obj.getEmitente().setIeSt(objXML.getEmit().getIEST());
                                // Inscrição municipal emitente
                                obj.getEmitente().setIm(objXML.getEmit().getIM());
                                // CNAE emitente
                                obj.getEmitente().setCnae(objXML.getEmit().getCNAE());
                                // Código regime tributario
                                obj.getEmitente().setCrt(Util.valueToCrt(objXML.getEmit().getCRT()));
                        }

                        // Dados do destinatário da nota fiscal
                        if (objXML.getDest() != null) {
                                obj.setDestinatario(new Destinatario());
                                if (objXML.getDest().getCNPJ() != null) {
                                        // CNPJ is checked first and CPF second, so CPF wins when
                                        // both are given.
                                        obj.getDestinatario().setNrCnpjCpf(objXML.getDest().getCNPJ());
                                }
                                if (objXML.getDest().getCPF() != null) {
                                        obj.getDestinatario().setNrCnpjCpf(objXML.getDest().getCPF());
                                }
                                // Nome do destintario
                                obj.getDestinatario().setNomeDestino(objXML.getDest().getXNome());
                                // Endereco do destinatario
                                obj.getDestinatario().setLogradouro(objXML.getDest().getEnderDest().getXLgr());
                                // Número do destinatario
                                obj.getDestinatario().setNumeroLogradouro(objXML.getDest().getEnderDest().getNro());
                                // Complemento
                                obj.getDestinatario().setComplemento(objXML.getDest().getEnderDest().getXCpl());
                                // Bairro
                                obj.getDestinatario().setBairro(objXML.getDest().getEnderDest().getXBairro());
                                // Código IBGE do municipio
                                obj.getDestinatario().setNrIbgeMunicipio(Util.StringToInteger(objXML.getDest().getEnderDest().getCMun()));
                                // Municipio
                                obj.getDestinatario().setNomeMunicipio(objXML.getDest().getEnderDest().getXMun());
                                // Sigla UF
                                obj.getDestinatario().setUf(objXML.getDest().getEnderDest().getUF().value());
                                // Cep
                                obj.getDestinatario().setCep(objXML.getDest().getEnderDest().getCEP());
                                // País
                                obj.getDestinatario().setNrPais(Util.StringToShort(objXML.getDest().getEnderDest().getCPais()));
                                // Nome do país
                                obj.getDestinatario().setNomePais(objXML.getDest().getEnderDest().getXPais());
                                // Telefone
                                obj.getDestinatario().setTelefone(objXML.getDest().getEnderDest().getFone());
                                // Inscrição estadual do destinatario
                                obj.getDestinatario().setIe(objXML.getDest().getIE());
                                // Inscrição estadual no suframa
                                obj.getDestinatario().setNrSuframa(objXML.getDest().getISUF());
                                // Email
                                obj.getDestinatario().setEmail(objXML.getDest().getEmail());
                                // Controle de estado do Exterior
                                if (obj.getDestinatario().getNrCnpjCpf().trim().equals("") && obj.getDestinatario().getUf().equals("EX")) {
                                        obj.getDestinatario().setNrCnpjCpf("00000000000000");
                                }
                        }
                        // Cobrança
                        if (objXML.getCobr() != null) {
                                //Fatura
                                if (objXML.getCobr().getFat() != null) {
                                        // The fatura is set only when fat exists. Each of the
                                        // three values stays unset when its string is null.
                                        Fatura fatura = new Fatura();
                                        // Numero da fatura
                                        fatura.setNrFatura(objXML.getCobr().getFat().getNFat());
                                        // Valor original da fatura
                                        if (objXML.getCobr().getFat().getVOrig() != null) {
                                                fatura.setValorOriginal(Util.StringToDouble(objXML.getCobr().getFat().getVOrig().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                        }
                                        // Valor de desconto
                                        if (objXML.getCobr().getFat().getVDesc() != null) {
                                                fatura.setValorDesconto(Util.StringToDouble(objXML.getCobr().getFat().getVDesc().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                        }
                                        // Valor liquido da fatura
                                        if (objXML.getCobr().getFat().getVLiq() != null) {
                                                fatura.setValorLiquido(Util.StringToDouble(objXML.getCobr().getFat().getVLiq().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                        }
                                        obj.setFatura(fatura);
                                }

                                // Duplicatas
                                if (objXML.getCobr().getDup() != null) {
                                        // Duplicatas are appended in XML order. A missing due date
                                        // or amount is left unset, not zeroed.
                                        for (TNFe.InfNFe.Cobr.Dup dup : objXML.getCobr().getDup()) {
                                                Duplicata duplicata = new Duplicata();
                                                // Numero da duplicata
                                                duplicata.setNrDuplicata(dup.getNDup());
                                                // Data de vencimento
                                                if (dup.getDVenc() != null) {
                                                        duplicata.setDtVencimento(Util.StringToDateTime(formatDate.format(dup.getDVenc().toGregorianCalendar().getTime())));
                                                }
                                                // Valor da duplicata
                                                if (dup.getVDup() != null) {
                                                        duplicata.setVlDuplicata(Util.StringToDouble(dup.getVDup().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                }
                                                obj.getDuplicatas().add(duplicata);
                                        }
                                }
                        }

                        // Dados do local de entrega
                        if (objXML.getEntrega() != null) {
                                LocalEntrega local = new LocalEntrega();
                                // CNPJ
                                if (objXML.getEntrega().getCNPJ() != null && !objXML.getEntrega().getCNPJ().isEmpty()) {
                                        local.setCnpj(objXML.getEntrega().getCNPJ());
                                }
                                //CPF
                                if (objXML.getEntrega().getCPF() != null && !objXML.getEntrega().getCPF().isEmpty()) {
                                        // The CPF also goes into the cnpj field of the location.
                                        // When both are present, the CPF replaces the CNPJ.
                                        local.setCnpj(objXML.getEntrega().getCPF());
                                }
                                // Endereço
                                local.setLogradouro(objXML.getEntrega().getXLgr());
                                // Número
                                local.setNumero(objXML.getEntrega().getNro());
                                // Complemento
                                local.setComplemento(objXML.getEntrega().getXCpl());
                                // Bairro
                                local.setBairro(objXML.getEntrega().getXBairro());
                                // Municipio
                                local.setNrIbgeMunicipio(Util.StringToInteger(objXML.getEntrega().getCMun()));
                                // Nome do municipio
                                local.setNomeMunicipio(objXML.getEntrega().getXMun());
                                // Sigla Estado
                                local.setUf(objXML.getEntrega().getUF().value());
                                // Delivery and pickup locations share one list: delivery first,
                                // then pickup.
                                obj.getLocais().add(local);
                        }

                        // Dados do local de retirada
                        if (objXML.getRetirada() != null) {
                                LocalRetirada local = new LocalRetirada();
                                // CNPJ
                                if (objXML.getRetirada().getCNPJ() != null && !objXML.getRetirada().getCNPJ().equals("")) {
                                        local.setCnpj(objXML.getRetirada().getCNPJ());
                                }
                                //CPF
                                if (objXML.getRetirada().getCPF() != null && !objXML.getRetirada().getCPF().equals("")) {
                                        // Same as delivery: a non-empty CPF overwrites the CNPJ in
                                        // the cnpj field.
                                        local.setCnpj(objXML.getRetirada().getCPF());
                                }
                                // Endereço
                                local.setLogradouro(objXML.getRetirada().getXLgr());
                                // Número
                                local.setNumero(objXML.getRetirada().getNro());
                                // Complemento
                                local.setComplemento(objXML.getRetirada().getXCpl());
                                // Bairro
                                local.setBairro(objXML.getRetirada().getXBairro());
                                // Municipio
                                local.setNrIbgeMunicipio(Util.StringToInteger(objXML.getRetirada().getCMun()));
                                // Nome do municipio
                                local.setNomeMunicipio(objXML.getRetirada().getXMun());
                                // Sigla Estado
                                local.setUf(objXML.getRetirada().getUF().value());
                                obj.getLocais().add(local);
                        }

                        // Transportadora
                        if (objXML.getTransp() != null) {
                                // Tipo de frete
                                Transportadora transportadora = new Transportadora();
                                // modFrete is always mapped. The carrier block, retention,
                                // vehicle, wagon and ferry are each optional.
                                transportadora.setModalidadeFrete(Util.valueToModalidadeFrete(objXML.getTransp().getModFrete()));
                                if (objXML.getTransp().getTransporta() != null) {
                                        // CNPJ e CPF
                                        if (objXML.getTransp().getTransporta().getCNPJ() != null) {
                                                transportadora.setNrCnpjCpf(objXML.getTransp().getTransporta().getCNPJ());
                                        }
                                        if (objXML.getTransp().getTransporta().getCPF() != null) {
                                                transportadora.setNrCnpjCpf(objXML.getTransp().getTransporta().getCPF());
                                        }
                                        // Razão Social
                                        transportadora.setRazaoSocial(objXML.getTransp().getTransporta().getXNome());
                                        // Inscrição estadual
                                        transportadora.setNrIe(objXML.getTransp().getTransporta().getIE());
                                        // Endereço completo
                                        transportadora.setEndereco(objXML.getTransp().getTransporta().getXEnder());
                                        // Municipio
                                        transportadora.setMunicipio(objXML.getTransp().getTransporta().getXMun());
                                        // Sigla estado
                                        if (objXML.getTransp().getTransporta().getUF() != null) {
                                                transportadora.setUf(objXML.getTransp().getTransporta().getUF().value());
                                        }
                                }
                                // Retencao transportadora
                                if (objXML.getTransp().getRetTransp() != null) {
                                        transportadora.setRetencao(new RetencaoTransporte());
                                        // When retTransp exists, all four amounts, CFOP and cMunFG
                                        // are required, since none of them is checked for null.
                                        transportadora.getRetencao().setValorServico(
                                                Util.StringToDouble(
                                                        objXML.getTransp().getRetTransp().getVServ().replace(".", ""),
                                                        Util.ST_FMT_DOIS_DECIMAIS));
                                        transportadora.getRetencao().setBaseCalculoRetencaoICMS(
                                                Util.StringToDouble(
                                                        objXML.getTransp().getRetTransp().getVBCRet().replace(".", ""),
                                                        Util.ST_FMT_DOIS_DECIMAIS));
                                        transportadora.getRetencao().setAliquotaRetencao(
                                                Util.StringToDouble(
                                                        objXML.getTransp().getRetTransp().getPICMSRet().replace(".", ""),
                                                        Util.ST_FMT_DOIS_DECIMAIS));
                                        transportadora.getRetencao().setValorRetidoICMS(
                                                Util.StringToDouble(
                                                        objXML.getTransp().getRetTransp().getVICMSRet().replace(".", ""),
                                                        Util.ST_FMT_DOIS_DECIMAIS));
                                        transportadora.getRetencao().setNrCFOP(
                                                Util.StringToShort(objXML.getTransp().getRetTransp().getCFOP()));
                                        transportadora.getRetencao().setNrIbgeMunFg(
                                                Util.StringToInteger(objXML.getTransp().getRetTransp().getCMunFG()));
                                }
                                // Veiculo
                                if (objXML.getTransp().getVeicTransp() != null) {
                                        transportadora.setVeiculoTransporte(new VeiculoTransporte());
                                        // Placa do veiculo
                                        transportadora.getVeiculoTransporte().setPlacaVeiculo(objXML.getTransp().getVeicTransp().getPlaca());
                                        // Sigla estado
                                        if (objXML.getTransp().getVeicTransp().getUF() != null) {
                                                transportadora.getVeiculoTransporte().setUfVeiculo(objXML.getTransp().getVeicTransp().getUF().value());
                                        }
                                        // Numero RNTC
                                        transportadora.getVeiculoTransporte().setNrRNTC(objXML.getTransp().getVeicTransp().getRNTC());
                                }
                                // Vagao
                                if (objXML.getTransp().getVagao() != null) {
                                        transportadora.setVagao(objXML.getTransp().getVagao());
                                }
                                // Balsa
                                if (objXML.getTransp().getBalsa() != null) {
                                        transportadora.setBalsa(objXML.getTransp().getBalsa());
                                }
                                // This Transportadora is what the trailer, volume and obsCont
                                // steps below add to.
                                obj.setTransportadora(transportadora);
                        }
                        // Reboque
                        if (objXML.getTransp() != null && objXML.getTransp().getReboque() != null) {
                                for (TVeiculo reboqueXML : objXML.getTransp().getReboque()) {
                                        Reboque reboque = new Reboque();
                                        // Placa do veiculo
                                        reboque.setPlaca(reboqueXML.getPlaca());
                                        // UF
                                        reboque.setUf(reboqueXML.getUF().value());
                                        // Numero RNTC
                                        reboque.setNrRntc(reboqueXML.getRNTC());
                                        obj.getTransportadora().getReboques().add(reboque);
                                }
                        }

                        // Volume e lacres dos volumes
                        if (objXML.getTransp() != null) {
                                // getVol() is iterated without a null check. Each volume, with its
                                // seals, is appended to the carrier's volume list.
                                for (TNFe.InfNFe.Transp.Vol volumeDB : objXML.getTransp().getVol()) {
                                        Volume volume = new Volume();
                                        // Quantidade volumes
                                        if (volumeDB.getQVol() != null) {
                                                volume.setQuantidade(Util.StringToInteger(volumeDB.getQVol()));
                                        }
                                        // Especie
                                        if (volumeDB.getEsp() != null) {
                                                volume.setEspecie(volumeDB.getEsp());
                                        }
                                        // Marca
                                        if (volumeDB.getMarca() != null) {
                                                volume.setMarca(volumeDB.getMarca());
                                        }
                                        // Numero volume
                                        if (volumeDB.getNVol() != null) {
                                                volume.setIdentificacao(volumeDB.getNVol());
                                        }
                                        // Peso liquido
                                        if (volumeDB.getPesoL() != null) {
                                                // Weights use three decimals. For example, "12.500"
                                                // becomes "12500" read with ST_FMT_TRES_DECIMAIS.
                                                volume.setPesoLiquido(Util.StringToDouble(volumeDB.getPesoL().replace(".", ""), Util.ST_FMT_TRES_DECIMAIS));
                                        }
                                        // Peso bruto
                                        if (volumeDB.getPesoB() != null) {
                                                volume.setPesoBruto(Util.StringToDouble(volumeDB.getPesoB().replace(".", ""), Util.ST_FMT_TRES_DECIMAIS));
                                        }
                                        // Lacre
                                        for (TNFe.InfNFe.Transp.Vol.Lacres lacreDB : volumeDB.getLacres()) {
                                                Lacre lacre = new Lacre();
                                                // Numero do lacre
                                                lacre.setNrLacre(lacreDB.getNLacre());
                                                //Add o lacre a lista de lacres do volume
                                                volume.getLacres().add(lacre);
                                        }
                                        obj.getTransportadora().getVolume().add(volume);
                                }
                        }

                        // Info adicionais para o contribuinte
                        if (objXML.getInfAdic() != null) {
                                if (objXML.getInfAdic().getObsCont() != null) {
                                        for (TNFe.InfNFe.InfAdic.ObsCont infoDB : objXML.getInfAdic().getObsCont()) {
                                                Info info = new InfoContribuinte();
                                                // Campo da informação
                                                info.setCampo(infoDB.getXCampo());
                                                // Descrição da informação
                                                info.setDescricao(infoDB.getXTexto());
                                                // Referencia controle interno
                                                if (info.getCampo().trim().toUpperCase().equals("REFSIS")) {
                                                        obj.setNrReferencia(info.getDescricao());
                                                }
                                                // Email do cliente
                                                if (info.getCampo().trim().toUpperCase().equals("EMAIL")) {
                                                        // Needs the recipient built above. Without dest, an
                                                        // EMAIL field throws.
                                                        obj.getDestinatario().setEmail(info.getDescricao());
                                                }
                                                // Nome do usuario emitente
                                                if (info.getCampo().trim().toUpperCase().equals("USUARIO")) {
                                                        // Overwrites the user already read from ide.
                                                        obj.setUsuarioEmitente(info.getDescricao());
                                                }
                                                // Email da transportadora
                                                if (info.getCampo().trim().toUpperCase().equals("EMAILTRANSPORTADOR")) {
                                                        // Needs transp in the XML. Otherwise no
                                                        // Transportadora exists for the e-mail.
                                                        obj.getTransportadora().setEmail(info.getDescricao());
                                                }
                                                // Add campo a lista de informações complementares da NFE
                                                obj.getInfo().add(info);
                                        }
                                }
                                // Info adicionais para o fisco
                                if (objXML.getInfAdic().getObsFisco() != null) {
                                        for (TNFe.InfNFe.InfAdic.ObsFisco infoDB : objXML.getInfAdic().getObsFisco()) {
                                                Info info = new InfoFisco();
                                                // Campo da informação
                                                info.setCampo(infoDB.getXCampo());
                                                // Descrição da informação
                                                info.setDescricao(infoDB.getXTexto());
                                                // Add campo a lista de informações complementares da NFE
                                                obj.getInfo().add(info);
                                        }
                                }
                        }

                        // itens da nota fiscal
                        if (objXML.getDet().size() > 0) {
                                // Items keep XML order. prod and imposto are required on every
                                // det.
                                for (TNFe.InfNFe.Det itemDB : objXML.getDet()) {
                                        Item item = new Item();
                                        // Numero do item no XML
                                        if (!itemDB.getNItem().equals("")) {
                                                item.setNrItem(Util.StringToInteger(itemDB.getNItem()));
                                        }
                                        // Código do produto ou serviço
                                        item.setCodigoProduto(itemDB.getProd().getCProd());
                                        // EAN do produto
                                        item.setEan(itemDB.getProd().getCEAN());
                                        // Descrição do produto
                                        item.setNomeProduto(itemDB.getProd().getXProd());
                                        // NCM
                                        item.setNcm(itemDB.getProd().getNCM());
                                        // Extensão  TIPI 
                                        item.setExTIPI(itemDB.getProd().getEXTIPI());
                                        // Genero
                                        if (!itemDB.getProd().getNCM().trim().equals("")) {
                                                // Genero is the first two characters of the NCM. For
                                                // example, "84713012" gives "84".
                                                item.setGenero(itemDB.getProd().getNCM().substring(0, 2));
                                        }
                                        // CFOP
                                        item.setCfop(Util.StringToShort(itemDB.getProd().getCFOP()));
                                        // Unidade de medida
                                        item.setUnidadeComercial(
                                                itemDB.getProd().getUCom());
                                        // Quantidade da unidade comercial
                                        item.setQuantidadeComercial(Double.parseDouble(itemDB.getProd().getQCom()));
                                        // Valor unitario
                                        item.setValorUnitario(Double.parseDouble(itemDB.getProd().getVUnCom()));
                                        // Valor do produto
                                        item.setValorProduto(Util.StringToDouble(itemDB.getProd().getVProd().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                        // EAN tributavel do produto
                                        item.setEanTrib(itemDB.getProd().getCEANTrib());
                                        // Unidade de medida tributavel
                                        item.setUnidadeTributavel(
                                                itemDB.getProd().getUTrib());
                                        // Quantidade tributavel
                                        item.setQuantidadeTributavel(
                                                Double.parseDouble(itemDB.getProd().getQTrib()));
                                        // Valor unitario tributavel
                                        item.setValorUnitarioTributacao(
                                                Double.parseDouble(itemDB.getProd().getVUnTrib()));
                                        // Frete
                                        if (itemDB.getProd().getVFrete() != null) {
                                                item.setValorFrete(Util.StringToDouble(itemDB.getProd().getVFrete().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                        }
                                        // Seguro
                                        if (itemDB.getProd().getVSeg() != null) {
                                                item.setValorSeguro(Util.StringToDouble(itemDB.getProd().getVSeg().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                        }
                                        // Desconto
                                        if (itemDB.getProd().getVDesc() != null) {
                                                item.setValorDesconto(Util.StringToDouble(itemDB.getProd().getVDesc().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                        }
                                        // Outros valores 
                                        if (itemDB.getProd().getVOutro() != null) {
                                                item.setValorOutros(Util.StringToDouble(itemDB.getProd().getVOutro().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                        }
                                        // Define se o item entra ou nao no total do produto
                                        item.setItemCompoeTotal(Util.valueToCompoeTotal(itemDB.getProd().getIndTot()));
                                        // Pedido de compra
                                        if (itemDB.getProd().getXPed() != null) {
                                                item.setNrPedidoCompra(itemDB.getProd().getXPed());
                                        }
                                        // Pedido de compra do item
                                        if (itemDB.getProd().getNItemPed() != null) {
                                                item.setNrItemPedidoCompra(itemDB.getProd().getNItemPed());
                                        }
                                        // Conteudo de importacao
                                        if (itemDB.getProd().getNFCI() != null) {
                                                item.setNFCI(itemDB.getProd().getNFCI());
                                        }
                                        // Holds the CST-based ICMS group for this item. Only the
                                        // last non-null group checked below is kept.
                                        Icms icms = null;
                                        // Controle do campo ICMS
                                        if (itemDB.getImposto().getICMS() != null) {
                                                // ICMS00
                                                if (itemDB.getImposto().getICMS().getICMS00() != null) {
                                                        Icmsn00 icms00 = new Icmsn00();
                                                        // Origem da mercadoria
                                                        icms00.setOrigemMercadoria(
                                                                Util.valueToOrigemMercadoria(
                                                                        itemDB.getImposto().getICMS().getICMS00().getOrig()));
                                                        // Modo de calculo da icms
                                                        icms00.setModalidadeBC(
                                                                Util.valueToModalidadeBCICMS(
                                                                        itemDB.getImposto().getICMS().getICMS00().getModBC()));
                                                        // Valor da base de calculo do icms
                                                        icms00.setBaseCalculo(
                                                                Util.StringToDouble(
                                                                        itemDB.getImposto().getICMS().getICMS00().getVBC().replace(".", ""),
                                                                        Util.ST_FMT_DOIS_DECIMAIS));
                                                        // Aliquota
                                                        icms00.setAliquota(
                                                                Util.StringToDouble(
                                                                        itemDB.getImposto().getICMS().getICMS00().getPICMS().replace(".", ""),
                                                                        Util.ST_FMT_DOIS_DECIMAIS));
                                                        // Valor icms
                                                        icms00.setValor(
                                                                Util.StringToDouble(
                                                                        itemDB.getImposto().getICMS().getICMS00().getVICMS().replace(".", ""),
                                                                        Util.ST_FMT_DOIS_DECIMAIS));
                                                        icms = icms00;
                                                }
                                                // CST10
                                                if (itemDB.getImposto().getICMS().getICMS10() != null) {
                                                        Icmsn10 icms10 = new Icmsn10();
                                                        // Origem da mercadoria
                                                        icms10.setOrigemMercadoria(
                                                                Util.valueToOrigemMercadoria(
                                                                        itemDB.getImposto().getICMS().getICMS10().getOrig()));
                                                        // Modo de calculo da icms
                                                        icms10.setModalidadeBC(
                                                                Util.valueToModalidadeBCICMS(
                                                                        itemDB.getImposto().getICMS().getICMS10().getModBC()));
                                                        // Valor da base de calculo do icms
                                                        icms10.setBaseCalculo(
                                                                Util.StringToDouble(
                                                                        itemDB.getImposto().getICMS().getICMS10().getVBC().replace(".", ""),
                                                                        Util.ST_FMT_DOIS_DECIMAIS));
                                                        // Aliquota
                                                        icms10.setAliquota(
                                                                Util.StringToDouble(
                                                                        itemDB.getImposto().getICMS().getICMS10().getPICMS().replace(".", ""),
                                                                        Util.ST_FMT_DOIS_DECIMAIS));
                                                        // Valor icms
                                                        icms10.setValor(
                                                                Util.StringToDouble(
                                                                        itemDB.getImposto().getICMS().getICMS10().getVICMS().replace(".", ""),
                                                                        Util.ST_FMT_DOIS_DECIMAIS));
                                                        // Icms substituicao tributaria
                                                        icms10.setModalidadeBCST(
                                                                Util.valueToModalidadeBCICMSST(
                                                                        itemDB.getImposto().getICMS().getICMS10().getModBCST()));
                                                        if (itemDB.getImposto().getICMS().getICMS10().getPMVAST() != null) {
                                                                icms10.setPercentualMargem(
                                                                        Util.StringToDouble(
                                                                                itemDB.getImposto().getICMS().getICMS10().getPMVAST().replace(".", ""),
                                                                                Util.ST_FMT_DOIS_DECIMAIS));
                                                        }
                                                        if (itemDB.getImposto().getICMS().getICMS10().getPRedBCST() != null) {
                                                                icms10.setPercentualReducaoBCST(
                                                                        Util.StringToDouble(
                                                                                itemDB.getImposto().getICMS().getICMS10().getPRedBCST().replace(".", ""),
                                                                                Util.ST_FMT_DOIS_DECIMAIS));
                                                        }
                                                        icms10.setValorBCST(
                                                                Util.StringToDouble(
                                                                        itemDB.getImposto().getICMS().getICMS10().getVBCST().replace(".", ""),
                                                                        Util.ST_FMT_DOIS_DECIMAIS));
                                                        icms10.setAliquotaST(
                                                                Util.StringToDouble(
                                                                        itemDB.getImposto().getICMS().getICMS10().getPICMSST().replace(".", ""),
                                                                        Util.ST_FMT_DOIS_DECIMAIS));
                                                        icms10.setValorST(
                                                                Util.StringToDouble(
                                                                        itemDB.getImposto().getICMS().getICMS10().getVICMSST().replace(".", ""),
                                                                        Util.ST_FMT_DOIS_DECIMAIS));
                                                        icms = icms10;
                                                }
                                                // CST20
                                                if (itemDB.getImposto().getICMS().getICMS20() != null) {
                                                        Icmsn20 icms20 = new Icmsn20();
                                                        // Origem da mercadoria
                                                        icms20.setOrigemMercadoria(
                                                                Util.valueToOrigemMercadoria(
                                                                        itemDB.getImposto().getICMS().getICMS20().getOrig()));
                                                        // Modo de calculo da icms
                                                        icms20.setModalidadeBC(
                                                                Util.valueToModalidadeBCICMS(
                                                                        itemDB.getImposto().getICMS().getICMS20().getModBC()));
                                                        // Valor da base de calculo do icms
                                                        icms20.setBaseCalculo(
                                                                Util.StringToDouble(
                                                                        itemDB.getImposto().getICMS().getICMS20().getVBC().replace(".", ""),
                                                                        Util.ST_FMT_DOIS_DECIMAIS));
                                                        // Aliquota
                                                        icms20.setAliquota(
                                                                Util.StringToDouble(
                                                                        itemDB.getImposto().getICMS().getICMS20().getPICMS().replace(".", ""),
                                                                        Util.ST_FMT_DOIS_DECIMAIS));
                                                        // Valor icms
                                                        icms20.setValor(
                                                                Util.StringToDouble(
                                                                        itemDB.getImposto().getICMS().getICMS20().getVICMS().replace(".", ""),
                                                                        Util.ST_FMT_DOIS_DECIMAIS));
                                                        // Percentual de redução da base de calculo
                                                        icms20.setPercentualReducaoBC(
                                                                Util.StringToDouble(
                                                                        itemDB.getImposto().getICMS().getICMS20().getPRedBC().replace(".", ""),
                                                                        Util.ST_FMT_DOIS_DECIMAIS));
                                                        icms = icms20;
                                                }
                                                // CST30
                                                if (itemDB.getImposto().getICMS().getICMS30() != null) {
                                                        Icmsn30 icms30 = new Icmsn30();
                                                        // Origem da mercadoria
                                                        icms30.setOrigemMercadoria(
                                                                Util.valueToOrigemMercadoria(
                                                                        itemDB.getImposto().getICMS().getICMS30().getOrig()));
                                                        // Modo de calculo do icms ST
                                                        icms30.setModalidadeBCST(
                                                                Util.valueToModalidadeBCICMSST(
                                                                        itemDB.getImposto().getICMS().getICMS30().getModBCST()));
                                                        // Margem ICMS ST
                                                        if (itemDB.getImposto().getICMS().getICMS30().getPMVAST() != null) {
                                                                icms30.setPercentualMargemST(
                                                                        Util.StringToDouble(
                                                                                itemDB.getImposto().getICMS().getICMS30().getPMVAST().replace(".", ""),
                                                                                Util.ST_FMT_DOIS_DECIMAIS));
                                                        }

                                                        if (itemDB.getImposto().getICMS().getICMS30().getPRedBCST() != null) {
                                                                icms30.setPercentualReducaoBCST(
                                                                        Util.StringToDouble(
                                                                                itemDB.getImposto().getICMS().getICMS30().getPRedBCST().replace(".", ""),
                                                                                Util.ST_FMT_DOIS_DECIMAIS));
                                                        }
                                                        icms30.setValorBCST(
                                                                Util.StringToDouble(
                                                                        itemDB.getImposto().getICMS().getICMS30().getVBCST().replace(".", ""),
                                                                        Util.ST_FMT_DOIS_DECIMAIS));
                                                        // Aliquota
                                                        icms30.setAliquotaST(
                                                                Util.StringToDouble(
                                                                        itemDB.getImposto().getICMS().getICMS30().getPICMSST().replace(".", ""),
                                                                        Util.ST_FMT_DOIS_DECIMAIS));
                                                        // Valor ICMS
                                                        icms30.setValorST(
                                                                Util.StringToDouble(
                                                                        itemDB.getImposto().getICMS().getICMS30().getVICMSST().replace(".", ""),
                                                                        Util.ST_FMT_DOIS_DECIMAIS));
                                                        // For CST 30, only ST fields are read. No own base
                                                        // or rate is copied.
                                                        icms = icms30;
                                                }
                                                // CST40 41 50
                                                if (itemDB.getImposto().getICMS().getICMS40() != null) {
                                                        // CST41
                                                        if (itemDB.getImposto().getICMS().getICMS40().getCST().equals("41")) {
                                                                Icmsn41 icms41 = new Icmsn41();
                                                                // Origem da mercadoria
                                                                icms41.setOrigemMercadoria(
                                                                        Util.valueToOrigemMercadoria(
                                                                                itemDB.getImposto().getICMS().getICMS40().getOrig()));
                                                                // Valor desonerado
                                                                if (itemDB.getImposto().getICMS().getICMS40().getVICMS() != null) {
                                                                        icms41.setValor(
                                                                                Util.StringToDouble(
                                                                                        itemDB.getImposto().getICMS().getICMS40().getVICMS().replace(".", ""),
                                                                                        Util.ST_FMT_DOIS_DECIMAIS));
                                                                }
                                                                // Motivo da desoneração
                                                                if (itemDB.getImposto().getICMS().getICMS40().getMotDesICMS() != null) {
                                                                        icms41.setMotivoDesoneracao(
                                                                                Util.valueToMotivoDesoneracao(
                                                                                        itemDB.getImposto().getICMS().getICMS40().getMotDesICMS()));
                                                                }
                                                                icms = icms41;
                                                        }
                                                        // CST40
                                                        if (itemDB.getImposto().getICMS().getICMS40().getCST().equals("40")) {
                                                                Icmsn40 icms40 = new Icmsn40();
                                                                // Origem da mercadoria
                                                                icms40.setOrigemMercadoria(
                                                                        Util.valueToOrigemMercadoria(
                                                                                itemDB.getImposto().getICMS().getICMS40().getOrig()));
                                                                // Valor desonerado
                                                                if (itemDB.getImposto().getICMS().getICMS40().getVICMS() != null) {
                                                                        icms40.setValor(
                                                                                Util.StringToDouble(
                                                                                        itemDB.getImposto().getICMS().getICMS40().getVICMS().replace(".", ""),
                                                                                        Util.ST_FMT_DOIS_DECIMAIS));
                                                                }
                                                                // Motivo da desoneração
                                                                if (itemDB.getImposto().getICMS().getICMS40().getMotDesICMS() != null) {
                                                                        icms40.setMotivoDesoneracao(
                                                                                Util.valueToMotivoDesoneracao(
                                                                                        itemDB.getImposto().getICMS().getICMS40().getMotDesICMS()));
                                                                }
                                                                icms = icms40;
                                                        }
                                                        // CST50
                                                        if (itemDB.getImposto().getICMS().getICMS40().getCST().equals("50")) {
                                                                Icmsn50 icms50 = new Icmsn50();
                                                                // Origem da mercadoria
                                                                icms50.setOrigemMercadoria(
                                                                        Util.valueToOrigemMercadoria(
                                                                                itemDB.getImposto().getICMS().getICMS40().getOrig()));
                                                                // Valor desonerado
                                                                if (itemDB.getImposto().getICMS().getICMS40().getVICMS() != null) {
                                                                        icms50.setValor(
                                                                                Util.StringToDouble(
                                                                                        itemDB.getImposto().getICMS().getICMS40().getVICMS().replace(".", ""),
                                                                                        Util.ST_FMT_DOIS_DECIMAIS));
                                                                }
                                                                // Motivo da desoneração
                                                                if (itemDB.getImposto().getICMS().getICMS40().getMotDesICMS() != null) {
                                                                        icms50.setMotivoDesoneracao(
                                                                                Util.valueToMotivoDesoneracao(
                                                                                        itemDB.getImposto().getICMS().getICMS40().getMotDesICMS()));
                                                                }
                                                                icms = icms50;
                                                        }
                                                }
                                                // cst51
                                                if (itemDB.getImposto().getICMS().getICMS51() != null) {
                                                        // In CST 51 every value is optional, since deferral
                                                        // may leave any of them out.
                                                        Icmsn51 icms51 = new Icmsn51();
                                                        // Origem da mercadoria
                                                        icms51.setOrigemMercadoria(
                                                                Util.valueToOrigemMercadoria(
                                                                        itemDB.getImposto().getICMS().getICMS51().getOrig()));
                                                        // Modalidade da base de calculo
                                                        if (itemDB.getImposto().getICMS().getICMS51().getModBC() != null) {
                                                                icms51.setModalidadeBC(
                                                                        Util.valueToModalidadeBCICMS(
                                                                                itemDB.getImposto().getICMS().getICMS51().getModBC()));
                                                        }
                                                        // Base de calculo ICMS
                                                        if (itemDB.getImposto().getICMS().getICMS51().getVBC() != null) {
                                                                icms51.setBaseCalculo(
                                                                        Util.StringToDouble(
                                                                                itemDB.getImposto().getICMS().getICMS51().getVBC().replace(".", ""),
                                                                                Util.ST_FMT_DOIS_DECIMAIS));
                                                        }
                                                        // Aliquota da base de calculo
                                                        if (itemDB.getImposto().getICMS().getICMS51().getPICMS() != null) {
                                                                icms51.setAliquota(
                                                                        Util.StringToDouble(
                                                                                itemDB.getImposto().getICMS().getICMS51().getPICMS().replace(".", ""),
                                                                                Util.ST_FMT_DOIS_DECIMAIS));
                                                        }
                                                        // Valor do icms
                                                        if (itemDB.getImposto().getICMS().getICMS51().getVICMS() != null) {
                                                                icms51.setValor(
                                                                        Util.StringToDouble(
                                                                                itemDB.getImposto().getICMS().getICMS51().getVICMS().replace(".", ""),
                                                                                Util.ST_FMT_DOIS_DECIMAIS));
                                                        }
                                                        // Percentual Redução da base de calculo
                                                        if (itemDB.getImposto().getICMS().getICMS51().getPRedBC() != null) {
                                                                icms51.setPercentualReducaoBC(
                                                                        Util.StringToDouble(
                                                                                itemDB.getImposto().getICMS().getICMS51().getPRedBC().replace(".", ""),
                                                                                Util.ST_FMT_DOIS_DECIMAIS));
                                                        }
                                                        icms = icms51;
                                                }
                                                // CST60
                                                if (itemDB.getImposto().getICMS().getICMS60() != null) {
                                                        // CST 60 keeps only the ST base and value retained
                                                        // earlier, each optional.
                                                        Icmsn60 icmsn60 = new Icmsn60();
                                                        // Origem da mercadoria
                                                        icmsn60.setOrigemMercadoria(
                                                                Util.valueToOrigemMercadoria(
                                                                        itemDB.getImposto().getICMS().getICMS60().getOrig()));
                                                        // Valor da base de calculo do ICMS da substituicao tributaria retida anteriormente
                                                        if (itemDB.getImposto().getICMS().getICMS60().getVBCSTRet() != null) {
                                                                icmsn60.setValorBCST(
                                                                        Util.StringToDouble(
                                                                                itemDB.getImposto().getICMS().getICMS60().getVBCSTRet().replace(".", ""),
                                                                                Util.ST_FMT_DOIS_DECIMAIS));
                                                        }
                                                        // Valor do ICMS da substituicao retida anteriormente
                                                        if (itemDB.getImposto().getICMS().getICMS60().getVICMSSTRet() != null) {
                                                                icmsn60.setValorST(
                                                                        Util.StringToDouble(
                                                                                itemDB.getImposto().getICMS().getICMS60().getVICMSSTRet().replace(".", ""),
                                                                                Util.ST_FMT_DOIS_DECIMAIS));
                                                        }
                                                        icms = icmsn60;
                                                }
                                                // CST70
                                                if (itemDB.getImposto().getICMS().getICMS70() != null) {
                                                        Icmsn70 icms70 = new Icmsn70();
                                                        // Origem da mercadoria
                                                        icms70.setOrigemMercadoria(
                                                                Util.valueToOrigemMercadoria(
                                                                        itemDB.getImposto().getICMS().getICMS70().getOrig()));
                                                        // Modo de calculo da icms
                                                        icms70.setModalidadeBC(
                                                                Util.valueToModalidadeBCICMS(
                                                                        itemDB.getImposto().getICMS().getICMS70().getModBC()));
                                                        icms70.setPercentualReducaoBC(
                                                                Util.StringToDouble(
                                                                        itemDB.getImposto().getICMS().getICMS70().getPRedBC().replace(".", ""),
                                                                        Util.ST_FMT_DOIS_DECIMAIS));
                                                        // Valor da base de calculo do icms
                                                        icms70.setBaseCalculo(
                                                                Util.StringToDouble(
                                                                        itemDB.getImposto().getICMS().getICMS70().getVBC().replace(".", ""),
                                                                        Util.ST_FMT_DOIS_DECIMAIS));
                                                        // Aliquota
                                                        icms70.setAliquota(
                                                                Util.StringToDouble(
                                                                        itemDB.getImposto().getICMS().getICMS70().getPICMS().replace(".", ""),
                                                                        Util.ST_FMT_DOIS_DECIMAIS));
                                                        // Valor icms
                                                        icms70.setValor(
                                                                Util.StringToDouble(
                                                                        itemDB.getImposto().getICMS().getICMS70().getVICMS().replace(".", ""),
                                                                        Util.ST_FMT_DOIS_DECIMAIS));
                                                        // Icms substituicao tributaria
                                                        icms70.setModalidadeBCST(
                                                                Util.valueToModalidadeBCICMSST(
                                                                        itemDB.getImposto().getICMS().getICMS70().getModBCST()));
                                                        if (itemDB.getImposto().getICMS().getICMS70().getPMVAST() != null) {
                                                                icms70.setPercentualMargem(
                                                                        Util.StringToDouble(
                                                                                itemDB.getImposto().getICMS().getICMS70().getPMVAST().replace(".", ""),
                                                                                Util.ST_FMT_DOIS_DECIMAIS));
                                                        }
                                                        if (itemDB.getImposto().getICMS().getICMS70().getPRedBCST() != null) {
                                                                icms70.setPercentualReducaoBCST(
                                                                        Util.StringToDouble(
                                                                                itemDB.getImposto().getICMS().getICMS70().getPRedBCST().replace(".", ""),
                                                                                Util.ST_FMT_DOIS_DECIMAIS));
                                                        }
                                                        icms70.setValorBCST(
                                                                Util.StringToDouble(
                                                                        itemDB.getImposto().getICMS().getICMS70().getVBCST().replace(".", ""),
                                                                        Util.ST_FMT_DOIS_DECIMAIS));
                                                        icms70.setAliquotaST(
                                                                Util.StringToDouble(
                                                                        itemDB.getImposto().getICMS().getICMS70().getPICMSST().replace(".", ""),
                                                                        Util.ST_FMT_DOIS_DECIMAIS));
                                                        icms70.setValorST(
                                                                Util.StringToDouble(
                                                                        itemDB.getImposto().getICMS().getICMS70().getVICMSST().replace(".", ""),
                                                                        Util.ST_FMT_DOIS_DECIMAIS));
                                                        icms = icms70;
                                                }
                                                // CST90
                                                if (itemDB.getImposto().getICMS().getICMS90() != null) {
                                                        Icmsn90 icms90 = new Icmsn90();
                                                        // Origem da mercadoria
                                                        icms90.setOrigemMercadoria(
                                                                Util.valueToOrigemMercadoria(
                                                                        itemDB.getImposto().getICMS().getICMS90().getOrig()));
                                                        // Modalidade da base de calculo
                                                        if (itemDB.getImposto().getICMS().getICMS90().getModBC() != null) {
                                                                icms90.setModalidadeBC(
                                                                        Util.valueToModalidadeBCICMS(
                                                                                itemDB.getImposto().getICMS().getICMS90().getModBC()));
                                                        }
                                                        // Base de calculo ICMS
                                                        if (itemDB.getImposto().getICMS().getICMS90().getVBC() != null) {
                                                                icms90.setBaseCalculo(
                                                                        Util.StringToDouble(
                                                                                itemDB.getImposto().getICMS().getICMS90().getVBC().replace(".", ""),
                                                                                Util.ST_FMT_DOIS_DECIMAIS));
                                                        }
                                                        // Percentual de redução da base de calculo
                                                        if (itemDB.getImposto().getICMS().getICMS90().getPRedBC() != null) {
                                                                icms90.setPercentualReducaoBC(
                                                                        Util.StringToDouble(
                                                                                itemDB.getImposto().getICMS().getICMS90().getPRedBC().replace(".", ""),
                                                                                Util.ST_FMT_DOIS_DECIMAIS));
                                                        }

                                                        // Aliquota icms
                                                        if (itemDB.getImposto().getICMS().getICMS90().getPICMS() != null) {
                                                                icms90.setAliquota(
                                                                        Util.StringToDouble(
                                                                                itemDB.getImposto().getICMS().getICMS90().getPICMS().replace(".", ""),
                                                                                Util.ST_FMT_DOIS_DECIMAIS));
                                                        }
                                                        // Valor do icms
                                                        if (itemDB.getImposto().getICMS().getICMS90().getVICMS() != null) {
                                                                icms90.setValor(
                                                                        Util.StringToDouble(
                                                                                itemDB.getImposto().getICMS().getICMS90().getVICMS().replace(".", ""),
                                                                                Util.ST_FMT_DOIS_DECIMAIS));
                                                        }
                                                        // Modalidade ICMS ST
                                                        if (itemDB.getImposto().getICMS().getICMS90().getModBCST() != null) {
                                                                icms90.setModalidadeBCST(
                                                                        Util.valueToModalidadeBCICMSST(
                                                                                itemDB.getImposto().getICMS().getICMS90().getModBCST()));
                                                        }
                                                        // Percentual margem ICMS ST
                                                        if (itemDB.getImposto().getICMS().getICMS90().getPMVAST() != null) {
                                                                icms90.setPercentualMargem(
                                                                        Util.StringToDouble(
                                                                                itemDB.getImposto().getICMS().getICMS90().getPMVAST().replace(".", ""),
                                                                                Util.ST_FMT_DOIS_DECIMAIS));
                                                        }
                                                        // Percentual redução ICMS ST
                                                        if (itemDB.getImposto().getICMS().getICMS90().getPRedBCST() != null) {
                                                                icms90.setPercentualReducaoBCST(
                                                                        Util.StringToDouble(
                                                                                itemDB.getImposto().getICMS().getICMS90().getPRedBCST().replace(".", ""),
                                                                                Util.ST_FMT_DOIS_DECIMAIS));
                                                        }

                                                        // Base de calculo ICMS ST
                                                        if (itemDB.getImposto().getICMS().getICMS90().getVBCST() != null) {
                                                                icms90.setValorBCST(
                                                                        Util.StringToDouble(
                                                                                itemDB.getImposto().getICMS().getICMS90().getVBCST().replace(".", ""),
                                                                                Util.ST_FMT_DOIS_DECIMAIS));
                                                        }
                                                        // Aliquota ICMS ST
                                                        if (itemDB.getImposto().getICMS().getICMS90().getPICMSST() != null) {
                                                                icms90.setAliquotaST(
                                                                        Util.StringToDouble(
                                                                                itemDB.getImposto().getICMS().getICMS90().getPICMSST().replace(".", ""),
                                                                                Util.ST_FMT_DOIS_DECIMAIS));
                                                        }
                                                        // Valor ICMS ST
                                                        if (itemDB.getImposto().getICMS().getICMS90().getVICMSST() != null) {
                                                                icms90.setValorST(
                                                                        Util.StringToDouble(
                                                                                itemDB.getImposto().getICMS().getICMS90().getVICMSST().replace(".", ""),
                                                                                Util.ST_FMT_DOIS_DECIMAIS));
                                                        }
                                                        icms = icms90;
                                                }
                                                // The Simples Nacional, partilha and ST blocks
                                                // further down run after this and call setIcms
                                                // again, so any of them replaces this value.
                                                item.setIcms(icms);
                                        }
                                        Ipi ipi = null;
                                        // Controle do campo IPI
                                        if (itemDB.getImposto().getIPI() != null) {
                                                // IPITrib is read first and IPINT second. If both
                                                // exist, the IPINT object is the one kept.
                                                if (itemDB.getImposto().getIPI().getIPITrib() != null) {
                                                        IpiTrib ipiTrib = new IpiTrib();
                                                        // Situação tributaria IPI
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
                                                        // Valor da base de calculo do IPI
                                                        if (itemDB.getImposto().getIPI().getIPITrib().getVBC() != null) {
                                                                ipiTrib.setValorBC(
                                                                        Util.StringToDouble(
                                                                                itemDB.getImposto().getIPI().getIPITrib().getVBC().replace(".", ""),
                                                                                Util.ST_FMT_DOIS_DECIMAIS));
                                                        }
                                                        // Quantidade total na unidade padrão para tributacao
                                                        if (itemDB.getImposto().getIPI().getIPITrib().getQUnid() != null) {
                                                                // Quantity and unit value use four decimals. For
                                                                // example, "3.0000" becomes "30000".
                                                                ipiTrib.setQuantidadeTotal(
                                                                        Util.StringToDouble(
                                                                                itemDB.getImposto().getIPI().getIPITrib().getQUnid().replace(".", ""),
                                                                                Util.ST_FMT_QUATRO_DECIMAIS));
                                                        }
                                                        // Valor por unidade tributavel
                                                        if (itemDB.getImposto().getIPI().getIPITrib().getVUnid() != null) {
                                                                ipiTrib.setValorUnidTributavel(
                                                                        Util.StringToDouble(
                                                                                itemDB.getImposto().getIPI().getIPITrib().getVUnid().replace(".", ""),
                                                                                Util.ST_FMT_QUATRO_DECIMAIS));
                                                        }
                                                        // Aliquota IPI
                                                        if (itemDB.getImposto().getIPI().getIPITrib().getPIPI() != null) {
                                                                ipiTrib.setAliquota(
                                                                        Util.StringToDouble(
                                                                                itemDB.getImposto().getIPI().getIPITrib().getPIPI().replace(".", ""),
                                                                                Util.ST_FMT_DOIS_DECIMAIS));
                                                        }
                                                        // Valor IPI
                                                        if (itemDB.getImposto().getIPI().getIPITrib().getVIPI() != null) {
                                                                ipiTrib.setValor(
                                                                        Util.StringToDouble(
                                                                                itemDB.getImposto().getIPI().getIPITrib().getVIPI().replace(".", ""),
                                                                                Util.ST_FMT_DOIS_DECIMAIS));
                                                        }
                                                        ipi = ipiTrib;
                                                }
                                                if (itemDB.getImposto().getIPI().getIPINT() != null) {
                                                        Ipint ipiNt = new Ipint();
                                                        // Situação tributaria IPI não tributada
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
                                                // The shared IPI fields go onto whichever subtype
                                                // was built. With neither IPITrib nor IPINT, they
                                                // are dropped and the item gets a null IPI.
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
                                        //Imposto II
                                        if (itemDB.getImposto().getII() != null) {
                                                Ii ii = new Ii();
                                                //Base de calculo
                                                ii.setValorBCII(Util.StringToDouble(itemDB.getImposto().getII().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                //Despesas aduaneiras
                                                ii.setValorDespesasAduaneiras(Util.StringToDouble(itemDB.getImposto().getII().getVDespAdu().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                //Valor do importação
                                                ii.setValorII(Util.StringToDouble(itemDB.getImposto().getII().getVII().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                //Valor do IOF
                                                ii.setValorIOF(Util.StringToDouble(itemDB.getImposto().getII().getVIOF().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                item.setIi(ii);
                                        }

                                        //Imposto PIS
                                        if (itemDB.getImposto().getPIS() != null) {
                                                // Of the four PIS groups, the last present one wins.
                                                Pis pis = null;
                                                //Situação tributaria PIS por aliquota
                                                if (itemDB.getImposto().getPIS().getPISAliq() != null) {
                                                        PisAliq pisAliq = new PisAliq();
                                                        //Situação tributaria
                                                        if (itemDB.getImposto().getPIS().getPISAliq().getCST().equals("01")) {
                                                                pisAliq.setSituacaotributaria(SituacaoTributariaPISAliq.ST_01);
                                                        }
                                                        if (itemDB.getImposto().getPIS().getPISAliq().getCST().equals("02")) {
                                                                pisAliq.setSituacaotributaria(SituacaoTributariaPISAliq.ST_02);
                                                        }
                                                        pisAliq.setValorBC(Util.StringToDouble(itemDB.getImposto().getPIS().getPISAliq().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                        pisAliq.setPercentualAliq(Util.StringToDouble(itemDB.getImposto().getPIS().getPISAliq().getPPIS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                        pisAliq.setValor(Util.StringToDouble(itemDB.getImposto().getPIS().getPISAliq().getVPIS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                        pis = pisAliq;
                                                }
                                                //Situação tributaria PIS por Quantidade
                                                if (itemDB.getImposto().getPIS().getPISQtde() != null) {
                                                        PisQtde pisQtd = new PisQtde();
                                                        //Situação tributaria
                                                        if (itemDB.getImposto().getPIS().getPISQtde().getCST().equals("03")) {
                                                                pisQtd.setSituacaotributaria(SituacaoTributariaPISQtde.ST_03);
                                                        }
                                                        pisQtd.setQuantidadeVendida(Util.StringToDouble(itemDB.getImposto().getPIS().getPISQtde().getQBCProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                                                        pisQtd.setAliquota(Util.StringToDouble(itemDB.getImposto().getPIS().getPISQtde().getVAliqProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                                                        pisQtd.setValor(Util.StringToDouble(itemDB.getImposto().getPIS().getPISQtde().getVPIS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                        pis = pisQtd;
                                                }
                                                //Situação tributaria PIS Não trib
                                                if (itemDB.getImposto().getPIS().getPISNT() != null) {
                                                        Pisnt pisnt = new Pisnt();
                                                        //Situação tributaria
                                                        if (itemDB.getImposto().getPIS().getPISNT().getCST().equals("04")) {
                                                                pisnt.setSituacaotributaria(SituacaoTributariaPISNT.ST_04);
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
                                                //Situação tributaria PIS outros
                                                if (itemDB.getImposto().getPIS().getPISOutr() != null) {
                                                        PisOutros pisOutros = new PisOutros();
                                                        //Situação tributaria
                                                        if (itemDB.getImposto().getPIS().getPISOutr().getCST().equals("49")) {
                                                                pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_49);
                                                        } else if (itemDB.getImposto().getPIS().getPISOutr().getCST().equals("50")) {
                                                                pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_50);
                                                        } else if (itemDB.getImposto().getPIS().getPISOutr().getCST().equals("51")) {
                                                                pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_51);
                                                        } else if (itemDB.getImposto().getPIS().getPISOutr().getCST().equals("52")) {
                                                                pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_52);
                                                        } else if (itemDB.getImposto().getPIS().getPISOutr().getCST().equals("53")) {
                                                                pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_53);
                                                        } else if (itemDB.getImposto().getPIS().getPISOutr().getCST().equals("54")) {
                                                                pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_54);
                                                        } else if (itemDB.getImposto().getPIS().getPISOutr().getCST().equals("55")) {
                                                                pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_55);
                                                        } else if (itemDB.getImposto().getPIS().getPISOutr().getCST().equals("56")) {
                                                                pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_56);
                                                        } else if (itemDB.getImposto().getPIS().getPISOutr().getCST().equals("60")) {
                                                                pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_60);
                                                        } else if (itemDB.getImposto().getPIS().getPISOutr().getCST().equals("61")) {
                                                                pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_61);
                                                        } else if (itemDB.getImposto().getPIS().getPISOutr().getCST().equals("62")) {
                                                                pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_62);
                                                        } else if (itemDB.getImposto().getPIS().getPISOutr().getCST().equals("63")) {
                                                                pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_63);
                                                        } else if (itemDB.getImposto().getPIS().getPISOutr().getCST().equals("64")) {
                                                                pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_64);
                                                        } else if (itemDB.getImposto().getPIS().getPISOutr().getCST().equals("65")) {
                                                                pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_65);
                                                        } else if (itemDB.getImposto().getPIS().getPISOutr().getCST().equals("66")) {
                                                                pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_66);
                                                        } else if (itemDB.getImposto().getPIS().getPISOutr().getCST().equals("67")) {
                                                                pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_67);
                                                        } else if (itemDB.getImposto().getPIS().getPISOutr().getCST().equals("70")) {
                                                                pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_70);
                                                        } else if (itemDB.getImposto().getPIS().getPISOutr().getCST().equals("71")) {
                                                                pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_71);
                                                        } else if (itemDB.getImposto().getPIS().getPISOutr().getCST().equals("72")) {
                                                                pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_72);
                                                        } else if (itemDB.getImposto().getPIS().getPISOutr().getCST().equals("73")) {
                                                                pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_73);
                                                        } else if (itemDB.getImposto().getPIS().getPISOutr().getCST().equals("74")) {
                                                                pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_74);
                                                        } else if (itemDB.getImposto().getPIS().getPISOutr().getCST().equals("75")) {
                                                                pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_75);
                                                        } else if (itemDB.getImposto().getPIS().getPISOutr().getCST().equals("98")) {
                                                                pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_98);
                                                        } else if (itemDB.getImposto().getPIS().getPISOutr().getCST().equals("99")) {
                                                                pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_99);
                                                        }
                                                        // The presence of pPIS decides whether vBC is read,
                                                        // and vAliqProd decides whether qBCProd is read.
                                                        // Here the quantity uses four decimals, like the
                                                        // PISST and COFINS quantities.
                                                        if (itemDB.getImposto().getPIS().getPISOutr().getPPIS() != null) {
                                                                pisOutros.setValorBC(Util.StringToDouble(itemDB.getImposto().getPIS().getPISOutr().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                                pisOutros.setPercentualAliq(Util.StringToDouble(itemDB.getImposto().getPIS().getPISOutr().getPPIS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                        }
                                                        if (itemDB.getImposto().getPIS().getPISOutr().getVAliqProd() != null) {
                                                                pisOutros.setQuantidadeVendida(Util.StringToDouble(itemDB.getImposto().getPIS().getPISOutr().getQBCProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                                                                pisOutros.setAliquota(Util.StringToDouble(itemDB.getImposto().getPIS().getPISOutr().getVAliqProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                                                        }
                                                        pisOutros.setValor(Util.StringToDouble(itemDB.getImposto().getPIS().getPISOutr().getVPIS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                        pis = pisOutros;
                                                }
                                                item.setPis(pis);
                                        }

                                        //Imposto PISST
                                        if (itemDB.getImposto().getPISST() != null) {
                                                Pisst pisSt = new Pisst();
                                                // pPIS guards the percentage pair and vAliqProd
                                                // guards the quantity pair. vPIS is always read.
                                                if (itemDB.getImposto().getPISST().getPPIS() != null) {
                                                        pisSt.setValorBCST(Util.StringToDouble(itemDB.getImposto().getPISST().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                        pisSt.setValorPercentualAliqST(Util.StringToDouble(itemDB.getImposto().getPISST().getPPIS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                }
                                                if (itemDB.getImposto().getPISST().getVAliqProd() != null) {
                                                        pisSt.setQuantidadeST(Util.StringToDouble(itemDB.getImposto().getPISST().getQBCProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                                                        pisSt.setValorReaisAliquotaST(Util.StringToDouble(itemDB.getImposto().getPISST().getVAliqProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                                                }
                                                pisSt.setValorST(Util.StringToDouble(itemDB.getImposto().getPISST().getVPIS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                item.setPisst(pisSt);
                                        }

                                        //Imposto COFINS
                                        Cofins cofins = null;
                                        //Aliquota
                                        if (itemDB.getImposto().getCOFINS() != null && itemDB.getImposto().getCOFINS().getCOFINSAliq() != null) {
                                                CofinsAliq cofinsAliq = new CofinsAliq();
                                                //Situação tributaria
                                                if (itemDB.getImposto().getCOFINS().getCOFINSAliq().getCST().equals("01")) {
                                                        cofinsAliq.setSituacaoTributaria(SituacaoTributariaCFAliq.ST_01);
                                                }
                                                if (itemDB.getImposto().getCOFINS().getCOFINSAliq().getCST().equals("02")) {
                                                        cofinsAliq.setSituacaoTributaria(SituacaoTributariaCFAliq.ST_02);
                                                }
                                                cofinsAliq.setValorBC(Util.StringToDouble(itemDB.getImposto().getCOFINS().getCOFINSAliq().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                cofinsAliq.setPercentualAliq(Util.StringToDouble(itemDB.getImposto().getCOFINS().getCOFINSAliq().getPCOFINS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                cofinsAliq.setValor(Util.StringToDouble(itemDB.getImposto().getCOFINS().getCOFINSAliq().getVCOFINS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                cofins = cofinsAliq;
                                        }
                                        //Quantidade
                                        if (itemDB.getImposto().getCOFINS() != null && itemDB.getImposto().getCOFINS().getCOFINSQtde() != null) {
                                                CofinsQtde cofinsQtde = new CofinsQtde();
                                                //Situação tributaria
                                                if (itemDB.getImposto().getCOFINS().getCOFINSQtde().getCST().equals("03")) {
                                                        cofinsQtde.setSituacaoTributaria(SituacaoTributariaCFQtde.ST_03);
                                                }
                                                cofinsQtde.setQuantidadeVendida(Util.StringToDouble(itemDB.getImposto().getCOFINS().getCOFINSQtde().getQBCProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                                                cofinsQtde.setValorAliq(Util.StringToDouble(itemDB.getImposto().getCOFINS().getCOFINSQtde().getVAliqProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                                                cofinsQtde.setValor(Util.StringToDouble(itemDB.getImposto().getCOFINS().getCOFINSQtde().getVCOFINS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                cofins = cofinsQtde;
                                        }
                                        //Não tributado
                                        if (itemDB.getImposto().getCOFINS() != null && itemDB.getImposto().getCOFINS().getCOFINSNT() != null) {
                                                Cofinsnt cofinsnt = new Cofinsnt();
                                                //Situação tributaria
                                                if (itemDB.getImposto().getCOFINS().getCOFINSNT().getCST().equals("04")) {
                                                        cofinsnt.setSituacaoTributaria(SituacaoTributariaCFNT.ST_04);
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
                                        //Outras operacoes
                                        if (itemDB.getImposto().getCOFINS() != null && itemDB.getImposto().getCOFINS().getCOFINSOutr() != null) {
                                                CofinsOutros cofinsOutros = new CofinsOutros();
                                                //Situação tributaria
                                                if (itemDB.getImposto().getCOFINS().getCOFINSOutr().getCST().equals("49")) {
                                                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_49);
                                                } else if (itemDB.getImposto().getCOFINS().getCOFINSOutr().getCST().equals("50")) {
                                                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_50);
                                                } else if (itemDB.getImposto().getCOFINS().getCOFINSOutr().getCST().equals("51")) {
                                                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_51);
                                                } else if (itemDB.getImposto().getCOFINS().getCOFINSOutr().getCST().equals("52")) {
                                                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_52);
                                                } else if (itemDB.getImposto().getCOFINS().getCOFINSOutr().getCST().equals("53")) {
                                                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_53);
                                                } else if (itemDB.getImposto().getCOFINS().getCOFINSOutr().getCST().equals("54")) {
                                                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_54);
                                                } else if (itemDB.getImposto().getCOFINS().getCOFINSOutr().getCST().equals("55")) {
                                                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_55);
                                                } else if (itemDB.getImposto().getCOFINS().getCOFINSOutr().getCST().equals("56")) {
                                                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_56);
                                                } else if (itemDB.getImposto().getCOFINS().getCOFINSOutr().getCST().equals("60")) {
                                                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_60);
                                                } else if (itemDB.getImposto().getCOFINS().getCOFINSOutr().getCST().equals("61")) {
                                                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_61);
                                                } else if (itemDB.getImposto().getCOFINS().getCOFINSOutr().getCST().equals("62")) {
                                                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_62);
                                                } else if (itemDB.getImposto().getCOFINS().getCOFINSOutr().getCST().equals("63")) {
                                                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_63);
                                                } else if (itemDB.getImposto().getCOFINS().getCOFINSOutr().getCST().equals("64")) {
                                                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_64);
                                                } else if (itemDB.getImposto().getCOFINS().getCOFINSOutr().getCST().equals("65")) {
                                                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_65);
                                                } else if (itemDB.getImposto().getCOFINS().getCOFINSOutr().getCST().equals("66")) {
                                                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_66);
                                                } else if (itemDB.getImposto().getCOFINS().getCOFINSOutr().getCST().equals("67")) {
                                                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_67);
                                                } else if (itemDB.getImposto().getCOFINS().getCOFINSOutr().getCST().equals("70")) {
                                                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_70);
                                                } else if (itemDB.getImposto().getCOFINS().getCOFINSOutr().getCST().equals("71")) {
                                                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_71);
                                                } else if (itemDB.getImposto().getCOFINS().getCOFINSOutr().getCST().equals("72")) {
                                                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_72);
                                                } else if (itemDB.getImposto().getCOFINS().getCOFINSOutr().getCST().equals("73")) {
                                                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_73);
                                                } else if (itemDB.getImposto().getCOFINS().getCOFINSOutr().getCST().equals("74")) {
                                                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_74);
                                                } else if (itemDB.getImposto().getCOFINS().getCOFINSOutr().getCST().equals("75")) {
                                                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_75);
                                                } else if (itemDB.getImposto().getCOFINS().getCOFINSOutr().getCST().equals("98")) {
                                                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_98);
                                                } else if (itemDB.getImposto().getCOFINS().getCOFINSOutr().getCST().equals("99")) {
                                                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_99);
                                                }
                                                // Either field being present reads both, so the pair
                                                // must come together.
                                                if (itemDB.getImposto().getCOFINS().getCOFINSOutr().getVBC() != null
                                                        || itemDB.getImposto().getCOFINS().getCOFINSOutr().getPCOFINS() != null) {
                                                        cofinsOutros.setValorBC(Util.StringToDouble(itemDB.getImposto().getCOFINS().getCOFINSOutr().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                        cofinsOutros.setPercentualAliq(Util.StringToDouble(itemDB.getImposto().getCOFINS().getCOFINSOutr().getPCOFINS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                }
                                                if (itemDB.getImposto().getCOFINS().getCOFINSOutr().getQBCProd() != null
                                                        || itemDB.getImposto().getCOFINS().getCOFINSOutr().getVAliqProd() != null) {
                                                        cofinsOutros.setQuantidadeVendida(Util.StringToDouble(itemDB.getImposto().getCOFINS().getCOFINSOutr().getQBCProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                                                        cofinsOutros.setValorAliq(Util.StringToDouble(itemDB.getImposto().getCOFINS().getCOFINSOutr().getVAliqProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                                                }
                                                cofinsOutros.setValor(Util.StringToDouble(itemDB.getImposto().getCOFINS().getCOFINSOutr().getVCOFINS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                cofins = cofinsOutros;
                                        }
                                        item.setCofins(cofins);

                                        //Imposto COFINSST
                                        if (itemDB.getImposto().getCOFINSST() != null) {
                                                Cofinsst cofinsst = new Cofinsst();
                                                if (itemDB.getImposto().getCOFINSST().getPCOFINS() != null) {
                                                        cofinsst.setValorBCST(Util.StringToDouble(itemDB.getImposto().getCOFINSST().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                        cofinsst.setValorPercentualAliquotaST(Util.StringToDouble(itemDB.getImposto().getCOFINSST().getPCOFINS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                }
                                                if (itemDB.getImposto().getCOFINSST().getVAliqProd() != null) {
                                                        cofinsst.setValorQuantidadeST(Util.StringToDouble(itemDB.getImposto().getCOFINSST().getQBCProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                                                        cofinsst.setValorAliquotaST(Util.StringToDouble(itemDB.getImposto().getCOFINSST().getVAliqProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                                                }
                                                cofinsst.setValorST(Util.StringToDouble(itemDB.getImposto().getCOFINSST().getVCOFINS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                item.setCofinsst(cofinsst);
                                        }

                                        //Imposto do ISS
                                        if (itemDB.getImposto().getISSQN() != null) {
                                                Issqn issqn = new Issqn();
                                                //Base de calculo do ISS
                                                issqn.setValorBC(Util.StringToDouble(itemDB.getImposto().getISSQN().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                //Valor da aliquota
                                                issqn.setAliquota(Util.StringToDouble(itemDB.getImposto().getISSQN().getVAliq().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                //Valor do ISS
                                                issqn.setValor(Util.StringToDouble(itemDB.getImposto().getISSQN().getVISSQN().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                //Municipio IBGE
                                                issqn.setNrIbgeMunicipioFG(Util.StringToInteger(itemDB.getImposto().getISSQN().getCMunFG()));
                                                //Codigo lista dos servicos
                                                issqn.setCodigoListaServicos(itemDB.getImposto().getISSQN().getCListServ());
                                                //Situacao tributaria ISS
                                                issqn.setSituacaoTributaria(
                                                        Util.valueToSituacaoTribISS(itemDB.getImposto().getISSQN().getCSitTrib()));
                                                item.setIssqn(issqn);

                                        }

                                        //Icms Partilha
                                        if (itemDB.getImposto().getICMS() != null && itemDB.getImposto().getICMS().getICMSPart() != null) {
                                                TNFe.InfNFe.Det.Imposto.ICMS.ICMSPart icmsPart = itemDB.getImposto().getICMS().getICMSPart();
                                                icmsPart = itemDB.getImposto().getICMS().getICMSPart();
                                                IcmsPartilha icmsPartilha = new IcmsPartilha();
                                                // Origem da mercadoria
                                                icmsPartilha.setOrigemMercadoria(Util.valueToOrigemMercadoria(icmsPart.getOrig()));
                                                //Valor da situação tributaria
                                                icmsPartilha.setSituacaoTributaria(Util.valueToSituacaoTribIcmsPartilha(icmsPart.getCST()));
                                                // Modo de calculo da icms
                                                icmsPartilha.setModalidadeBC(Util.valueToModalidadeBCICMS(icmsPart.getModBC()));
                                                // Valor da base de calculo do icms
                                                icmsPartilha.setBaseCalculo(Util.StringToDouble(icmsPart.getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                // Percentual de redução da base de calculo
                                                if (icmsPart.getPRedBC() != null) {
                                                        icmsPartilha.setPercentualReducaoBC(Util.StringToDouble(icmsPart.getPRedBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                }
                                                // Aliquota
                                                icmsPartilha.setAliquota(Util.StringToDouble(icmsPart.getPICMS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                // Valor do ICMS
                                                icmsPartilha.setValor(Util.StringToDouble(icmsPart.getVICMS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                // Modo de calculo ICMS ST
                                                icmsPartilha.setModalidadeBCST(Util.valueToModalidadeBCICMSST(icmsPart.getModBCST()));
                                                // % da margem de valor adicionado
                                                if (icmsPart.getPMVAST() != null) {
                                                        icmsPartilha.setPercentualMargem(Util.StringToDouble(icmsPart.getPMVAST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                }
                                                // % de redução da base de calculo ICMS ST
                                                if (icmsPart.getPRedBCST() != null) {
                                                        icmsPartilha.setPercentualReducaoBCST(Util.StringToDouble(icmsPart.getPRedBCST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                }
                                                // Valor da base de calculo ICMS ST
                                                icmsPartilha.setValorBCST(Util.StringToDouble(icmsPart.getVBCST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                // % de aliquota ICMS ST
                                                icmsPartilha.setAliquotaST(Util.StringToDouble(icmsPart.getPICMSST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                // Valor do ICMS ST
                                                icmsPartilha.setValorST(Util.StringToDouble(icmsPart.getVICMSST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                // Percentual da base calculo operaçao
                                                icmsPartilha.setValorPercentualBC(Util.StringToDouble(icmsPart.getPBCOp().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                // UF Devido
                                                icmsPartilha.setSiglaUfDevido(icmsPart.getUFST().value());
                                                // Replaces the CST group set above.
                                                item.setIcms(icmsPartilha);
                                        }

                                        //Icms ST
                                        if (itemDB.getImposto().getICMS() != null && itemDB.getImposto().getICMS().getICMSST() != null) {
                                                TNFe.InfNFe.Det.Imposto.ICMS.ICMSST icmsSt = itemDB.getImposto().getICMS().getICMSST();
                                                Icmsst icmsst = new Icmsst();
                                                // Origem da mercadoria
                                                icmsst.setOrigemMercadoria(Util.valueToOrigemMercadoria(icmsSt.getOrig()));
                                                // Valor da base de calculo do ICMS ST retido
                                                icmsst.setValorBCSTRetido(Util.StringToDouble(icmsSt.getVBCSTRet().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                // Valor icms ST retido
                                                icmsst.setValorSTRetido(Util.StringToDouble(icmsSt.getVICMSSTRet().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                // Valor da base de calculo do ICMS ST destino
                                                icmsst.setValorBCST(Util.StringToDouble(icmsSt.getVBCSTDest().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                // Valor icms ST destino
                                                icmsst.setValorST(Util.StringToDouble(icmsSt.getVICMSSTDest().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                // Situação tributaria do ICMS ST
                                                icmsst.setSituacaoTributaria(SituacaoTributariaICMSST.ST_41);
                                                item.setIcms(icmsst);
                                        }

                                        //Icms SN101
                                        if (itemDB.getImposto().getICMS() != null && itemDB.getImposto().getICMS().getICMSSN101() != null) {
                                                TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN101 xmlIcmssn101 = itemDB.getImposto().getICMS().getICMSSN101();
                                                Icmssn101 icmssn101 = new Icmssn101();

                                                // Origem da mercadoria
                                                icmssn101.setOrigemMercadoria(Util.valueToOrigemMercadoria(xmlIcmssn101.getOrig()));

                                                // Percentual de aliquota
                                                icmssn101.setPercentualAliquota(Util.StringToDouble(xmlIcmssn101.getPCredSN().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

                                                // Valor de credito do ICMS
                                                icmssn101.setValorCreditoICMS(Util.StringToDouble(xmlIcmssn101.getVCredICMSSN().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                item.setIcms(icmssn101);
                                        }
                                        //Icms SN102
                                        if (itemDB.getImposto().getICMS() != null && itemDB.getImposto().getICMS().getICMSSN102() != null) {
                                                TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN102 xmlIcmssn102 = itemDB.getImposto().getICMS().getICMSSN102();

                                                // CSOSN 102
                                                if (xmlIcmssn102.getCSOSN().equals("102")) {
                                                        Icmssn102 icmssn102 = new Icmssn102();

                                                        // Origem da mercadoria
                                                        icmssn102.setOrigemMercadoria(Util.valueToOrigemMercadoria(xmlIcmssn102.getOrig()));
                                                        item.setIcms(icmssn102);
                                                }

                                                // CSOSN 103
                                                if (xmlIcmssn102.getCSOSN().equals("103")) {
                                                        Icmssn103 icmssn103 = new Icmssn103();
                                                        // Origem da mercadoria
                                                        icmssn103.setOrigemMercadoria(Util.valueToOrigemMercadoria(xmlIcmssn102.getOrig()));
                                                        item.setIcms(icmssn103);
                                                }

                                                // CSOSN 300
                                                if (xmlIcmssn102.getCSOSN().equals("300")) {
                                                        Icmssn300 icmssn300 = new Icmssn300();
                                                        // Origem da mercadoria
                                                        icmssn300.setOrigemMercadoria(Util.valueToOrigemMercadoria(xmlIcmssn102.getOrig()));
                                                        item.setIcms(icmssn300);
                                                }

                                                // CSOSN 400
                                                if (xmlIcmssn102.getCSOSN().equals("400")) {
                                                        Icmssn400 icmssn400 = new Icmssn400();
                                                        // Origem da mercadoria
                                                        icmssn400.setOrigemMercadoria(Util.valueToOrigemMercadoria(xmlIcmssn102.getOrig()));
                                                        item.setIcms(icmssn400);
                                                }
                                        }

                                        //Icms SN201
                                        if (itemDB.getImposto().getICMS() != null && itemDB.getImposto().getICMS().getICMSSN201() != null) {
                                                TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN201 xmlIcmssn201 = itemDB.getImposto().getICMS().getICMSSN201();

                                                Icmssn201 icmssn201 = new Icmssn201();

                                                // Origem da mercadoria
                                                icmssn201.setOrigemMercadoria(Util.valueToOrigemMercadoria(xmlIcmssn201.getOrig()));

                                                // Valor da modalidade BC ICMS ST
                                                icmssn201.setModalidadeBCST(Util.valueToModalidadeBCICMSST(xmlIcmssn201.getModBCST()));

                                                // Percentual de margem ICMS ST
                                                if (xmlIcmssn201.getPMVAST() != null) {
                                                        icmssn201.setPercentualMargem(Util.StringToDouble(xmlIcmssn201.getPMVAST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                }

                                                // Percentual de redução da base de calculo ICMS ST
                                                if (xmlIcmssn201.getPRedBCST() != null) {
                                                        icmssn201.setPercentualReducaoBCST(Util.StringToDouble(xmlIcmssn201.getPRedBCST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                }

                                                // Valor da base de calculo ICMS ST
                                                icmssn201.setValorBCST(Util.StringToDouble(xmlIcmssn201.getVBCST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

                                                // Percentual de aliquota de ICMS ST
                                                icmssn201.setAliquota(Util.StringToDouble(xmlIcmssn201.getPICMSST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

                                                // Valor de ICMS Substituto
                                                icmssn201.setValorST(Util.StringToDouble(xmlIcmssn201.getVICMSST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

                                                // Percentual de aliquota
                                                icmssn201.setPercentualAliquota(Util.StringToDouble(xmlIcmssn201.getPCredSN().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

                                                // Valor de credito do ICMS
                                                icmssn201.setValorCreditoICMS(Util.StringToDouble(xmlIcmssn201.getVCredICMSSN().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                item.setIcms(icmssn201);
                                        }

                                        // CSOSN 202 e 203
                                        if (itemDB.getImposto().getICMS() != null && itemDB.getImposto().getICMS().getICMSSN202() != null) {
                                                TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN202 xmlIcmssn202 = itemDB.getImposto().getICMS().getICMSSN202();
                                                //CSOSN 202
                                                if (xmlIcmssn202.getCSOSN().equals("202")) {
                                                        Icmssn202 icmssn202 = new Icmssn202();

                                                        // Origem da mercadoria
                                                        icmssn202.setOrigemMercadoria(Util.valueToOrigemMercadoria(xmlIcmssn202.getOrig()));

                                                        // Valor da modalidade BC ICMS ST
                                                        icmssn202.setModalidadeBCST(Util.valueToModalidadeBCICMSST(xmlIcmssn202.getModBCST()));

                                                        // Percentual de margem ICMS ST
                                                        if (xmlIcmssn202.getPMVAST() != null) {
                                                                icmssn202.setPercentualMargem(Util.StringToDouble(xmlIcmssn202.getPMVAST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                        }

                                                        // Percentual de redução da base de calculo ICMS ST
                                                        if (xmlIcmssn202.getPRedBCST() != null) {
                                                                icmssn202.setPercentualReducaoBCST(Util.StringToDouble(xmlIcmssn202.getPRedBCST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                        }

                                                        // Valor da base de calculo ICMS ST
                                                        if (xmlIcmssn202.getVBCST() != null) {
                                                                icmssn202.setValorBCST(Util.StringToDouble(xmlIcmssn202.getVBCST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                        }

                                                        // Percentual de aliquota de ICMS ST
                                                        if (xmlIcmssn202.getPICMSST() != null) {
                                                                icmssn202.setAliquotaST(Util.StringToDouble(xmlIcmssn202.getPICMSST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                        }

                                                        // Valor de ICMS Substituto
                                                        if (xmlIcmssn202.getVICMSST() != null) {
                                                                icmssn202.setValorST(Util.StringToDouble(xmlIcmssn202.getVICMSST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                        }
                                                        item.setIcms(icmssn202);
                                                }

                                                // CSOSN 203
                                                if (xmlIcmssn202.getCSOSN().equals("203")) {
                                                        Icmssn203 icmssn203 = new Icmssn203();
                                                        // Origem da mercadoria
                                                        icmssn203.setOrigemMercadoria(Util.valueToOrigemMercadoria(xmlIcmssn202.getOrig()));

                                                        // Valor da modalidade BC ICMS ST
                                                        icmssn203.setModalidadeBCST(Util.valueToModalidadeBCICMSST(xmlIcmssn202.getModBCST()));

                                                        // Percentual de margem ICMS ST
                                                        if (xmlIcmssn202.getPMVAST() != null) {
                                                                icmssn203.setPercentualMargem(Util.StringToDouble(xmlIcmssn202.getPMVAST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                        }

                                                        // Percentual de redução da base de calculo ICMS ST
                                                        if (xmlIcmssn202.getPRedBCST() != null) {
                                                                icmssn203.setPercentualReducaoBCST(Util.StringToDouble(xmlIcmssn202.getPRedBCST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                        }

                                                        // Valor da base de calculo ICMS ST
                                                        icmssn203.setValorBCST(Util.StringToDouble(xmlIcmssn202.getVBCST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

                                                        // Percentual de aliquota de ICMS ST
                                                        icmssn203.setAliquotaST(Util.StringToDouble(xmlIcmssn202.getPICMSST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

                                                        // Valor de ICMS Substituto
                                                        icmssn203.setValorST(Util.StringToDouble(xmlIcmssn202.getVICMSST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                        item.setIcms(icmssn203);
                                                }
                                        }

                                        // The Simples Nacional 500 group keeps only the retained
                                        // ST base and value, each optional.
                                        if (itemDB.getImposto().getICMS() != null && itemDB.getImposto().getICMS().getICMSSN500() != null) {
                                                TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN500 xmlIcmssn500 = itemDB.getImposto().getICMS().getICMSSN500();

                                                Icmssn500 icmssn500 = new Icmssn500();
                                                // Origem da mercadoria
                                                icmssn500.setOrigemMercadoria(Util.valueToOrigemMercadoria(xmlIcmssn500.getOrig()));

                                                // Valor da base de calculo do ICMS ST
                                                if (xmlIcmssn500.getVBCSTRet() != null) {
                                                        icmssn500.setValorBCRetST(Util.StringToDouble(xmlIcmssn500.getVBCSTRet().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                }

                                                // Valor do ICMS ST
                                                if (xmlIcmssn500.getVICMSSTRet() != null) {
                                                        icmssn500.setValorRetST(Util.StringToDouble(xmlIcmssn500.getVICMSSTRet().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                }
                                                item.setIcms(icmssn500);
                                        }

                                        // Base, rates and ST amounts are required in the 900
                                        // group; the reductions, margin and credit fields are
                                        // optional.
                                        if (itemDB.getImposto().getICMS() != null && itemDB.getImposto().getICMS().getICMSSN900() != null) {
                                                TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN900 xmlIcmssn900 = itemDB.getImposto().getICMS().getICMSSN900();

                                                Icmssn900 icmssn900 = new Icmssn900();
                                                // Origem da mercadoria
                                                icmssn900.setOrigemMercadoria(Util.valueToOrigemMercadoria(xmlIcmssn900.getOrig()));

                                                // Modalidade da base de calculo ICMS
                                                icmssn900.setModalidadeBC(Util.valueToModalidadeBCICMS(xmlIcmssn900.getModBC()));
                                                // Valor da base de calculo ICMS
                                                icmssn900.setBaseCalculo(Util.StringToDouble(xmlIcmssn900.getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

                                                // Percentual de redução da base de calculo ICMS
                                                if (xmlIcmssn900.getPRedBC() != null) {
                                                        icmssn900.setPercentualReducaoBC(Util.StringToDouble(xmlIcmssn900.getPRedBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                }

                                                // Aliquota do ICMS
                                                icmssn900.setAliquota(Util.StringToDouble(xmlIcmssn900.getPICMS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

                                                // Valor do ICMS
                                                icmssn900.setValor(Util.StringToDouble(xmlIcmssn900.getVICMS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

                                                // Modalidade da BC ICMS ST
                                                icmssn900.setModalidadeBCST(Util.valueToModalidadeBCICMSST(xmlIcmssn900.getModBCST()));
                                                // Percentual de margem ICMS ST
                                                if (xmlIcmssn900.getPMVAST() != null) {
                                                        icmssn900.setPercentualMargem(Util.StringToDouble(xmlIcmssn900.getPMVAST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                }

                                                // Percentual de redução da base de calculo ICMS ST
                                                if (xmlIcmssn900.getPRedBCST() != null) {
                                                        icmssn900.setPercentualReducaoBCST(Util.StringToDouble(xmlIcmssn900.getPRedBCST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                }

                                                // Valor da base de calculo ICMS ST
                                                icmssn900.setValorBCST(Util.StringToDouble(xmlIcmssn900.getVBCST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

                                                // aliquota de imposto do ICMS ST
                                                icmssn900.setAliquotaST(Util.StringToDouble(xmlIcmssn900.getPICMSST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

                                                // Valor do ICMS ST
                                                icmssn900.setValorST(Util.StringToDouble(xmlIcmssn900.getVICMSST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

                                                // Aliquota de credito de ICMS
                                                if (xmlIcmssn900.getPCredSN() != null) {
                                                        icmssn900.setPercentualAliquota(Util.StringToDouble(xmlIcmssn900.getPCredSN().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                }

                                                // Valor do ICMS de credito
                                                if (xmlIcmssn900.getVCredICMSSN() != null) {
                                                        icmssn900.setValorCredito(Util.StringToDouble(xmlIcmssn900.getVCredICMSSN().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                }

                                                item.setIcms(icmssn900);
                                        }

                                        // Info adicional item da nota
                                        item.setObservacao(itemDB.getInfAdProd());

                                        // Controle do campo veiculo
                                        if (itemDB.getProd().getVeicProd() != null) {
                                                Veiculo veiculo = new Veiculo();
                                                // Tipo da operaçao
                                                veiculo.setTipoOperacao(
                                                        Util.valueToTipoOperacaoXMLSEFAZ(itemDB.getProd().getVeicProd().getTpOp()));
                                                // Chassi do veiculo
                                                veiculo.setChassi(itemDB.getProd().getVeicProd().getChassi());
                                                // Cor do veiculo
                                                veiculo.setCor(itemDB.getProd().getVeicProd().getCCor());
                                                // Descrição da cor
                                                veiculo.setDescricaoCor(itemDB.getProd().getVeicProd().getXCor());
                                                // Potencia do motor
                                                veiculo.setPotencia(itemDB.getProd().getVeicProd().getPot());
                                                // cilindradas
                                                veiculo.setCm3(itemDB.getProd().getVeicProd().getCilin());
                                                // Peso liquido
                                                veiculo.setPesoLiquido(itemDB.getProd().getVeicProd().getPesoL());
                                                // Peso bruto
                                                veiculo.setPesoBruto(itemDB.getProd().getVeicProd().getPesoB());
                                                // Serie
                                                veiculo.setSerie(itemDB.getProd().getVeicProd().getNSerie());
                                                // Tipo de combustivel
                                                veiculo.setTipoCombustivel(itemDB.getProd().getVeicProd().getTpComb());
                                                // Numero motor
                                                veiculo.setNumeroMotor(itemDB.getProd().getVeicProd().getNMotor());
                                                // Capacidade maxima de tracao
                                                veiculo.setCmkg(itemDB.getProd().getVeicProd().getCMT());
                                                // Distancia entre eixos
                                                veiculo.setDistanciaEixo(itemDB.getProd().getVeicProd().getDist());
                                                // Ano modelo de fabricacao
                                                veiculo.setAnoModeloFabricacao(Util.StringToShort(itemDB.getProd().getVeicProd().getAnoMod()));
                                                // Ano fabricacao
                                                veiculo.setAnoFabricacao(Util.StringToShort(itemDB.getProd().getVeicProd().getAnoFab()));
                                                // Tipo de pintura
                                                veiculo.setTipoPintura(itemDB.getProd().getVeicProd().getTpPint());
                                                // Tipo de veiculo
                                                if (!itemDB.getProd().getVeicProd().getTpVeic().equals("")) {
                                                        veiculo.setTipoVeiculo(Util.StringToInteger(itemDB.getProd().getVeicProd().getTpVeic()));
                                                }
                                                // Especie de veiculo
                                                if (!itemDB.getProd().getVeicProd().getEspVeic().equals("")) {
                                                        veiculo.setEspecie(Util.StringToShort(itemDB.getProd().getVeicProd().getEspVeic()));
                                                }
                                                // VIN do veiculo
                                                veiculo.setVin(Util.valueToVinVeiculo(itemDB.getProd().getVeicProd().getVIN()));
                                                // Condicao do veiculo
                                                veiculo.setCondicaoVeiculo(
                                                        Util.valueToCondicaoVeiculoXMLSEFAZ(itemDB.getProd().getVeicProd().getCondVeic()));
                                                // Modelo
                                                veiculo.setModelo(itemDB.getProd().getVeicProd().getCMod());
                                                // codigo da cor denatran
                                                veiculo.setNrCor(itemDB.getProd().getVeicProd().getCCorDENATRAN());
                                                // Capacidade de lotacao do veiculo
                                                veiculo.setCapacidadeLotacao(itemDB.getProd().getVeicProd().getLota());
                                                // Tipo de restricao
                                                veiculo.setTipoRestricao(Util.valueToTipoRestricao(itemDB.getProd().getVeicProd().getTpRest()));
                                                item.setVeiculo(veiculo);
                                        }

                                        // Controle do campo Armas
                                        if (itemDB.getProd().getArma() != null) {
                                                for (TNFe.InfNFe.Det.Prod.Arma armaDB : itemDB.getProd().getArma()) {
                                                        Armamento armamento = new Armamento();

                                                        // Tipo da arma
                                                        armamento.setTipoArma(Util.valueToTipoArma(armaDB.getTpArma()));
                                                        // Numero de serie da arma
                                                        if (!armaDB.getNSerie().equals("")) {
                                                                armamento.setNrSerie(Util.StringToInteger(armaDB.getNSerie()));
                                                        }
                                                        // Numero de serie do cano
                                                        if (!armaDB.getNCano().equals("")) {
                                                                armamento.setSerieCano(Util.StringToInteger(armaDB.getNCano()));
                                                        }
                                                        // Descrição da arma
                                                        armamento.setDescricao(armaDB.getDescr());
                                                        // Add armamento ao item
                                                        item.getArmamentos().add(armamento);
                                                }
                                        }

                                        // Campos medicamento
                                        if (itemDB.getProd().getMed() != null) {

                                                // Each med entry becomes a Medicamento. The lot
                                                // quantity uses three decimals; the max price uses
                                                // two.
                                                for (TNFe.InfNFe.Det.Prod.Med medDB : itemDB.getProd().getMed()) {
                                                        Medicamento medicamento = new Medicamento();
                                                        // Numero do lote
                                                        medicamento.setNrLote(medDB.getNLote());
                                                        // Quantidade do lote
                                                        medicamento.setQuantidadeLote(Util.StringToDouble(medDB.getQLote().replace(".", ""), Util.ST_FMT_TRES_DECIMAIS));
                                                        // Data fabricacao
                                                        medicamento.setDataFabricacao(medDB.getDFab());
                                                        // Data de validade
                                                        medicamento.setDataValidade(medDB.getDVal());
                                                        // Preco maximo a consumidor
                                                        medicamento.setPrecoMaximo(Util.StringToDouble(medDB.getVPMC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

                                                        // Add medicamento ao item
                                                        item.getMedicamento().add(medicamento);
                                                }
                                        }

                                        // Campos de combustivel
                                        if (itemDB.getProd().getComb() != null) {
                                                TNFe.InfNFe.Det.Prod.Comb combDB = itemDB.getProd().getComb();
                                                Combustivel combustivel = new Combustivel();
                                                // Codigo de produto ANP
                                                combustivel.setNrProdAnp(combDB.getCProdANP());
                                                //Codigo de autorizacao da distribuidora
                                                combustivel.setNrCodif(combDB.getCODIF());
                                                //Quantidade de combustivel
                                                if (combDB.getQTemp() != null) {
                                                        combustivel.setQtCombTemp(Util.StringToDouble(combDB.getQTemp().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                                                }
                                                // CIDE
                                                if (combDB.getCIDE() != null) {
                                                        // The CIDE base and the rate use four decimals.
                                                        combustivel.setValorBcCide(Util.StringToDouble(combDB.getCIDE().getQBCProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                                                        combustivel.setValorAliqCide(Util.StringToDouble(combDB.getCIDE().getVAliqProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                                                        combustivel.setValorCide(Util.StringToDouble(combDB.getCIDE().getVCIDE().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                }
                                                // Add combustivel ao item
                                                item.setCombustivel(combustivel);
                                        }

                                        // Controle de importaçao
                                        for (TNFe.InfNFe.Det.Prod.DI diDB : itemDB.getProd().getDI()) {
                                                Di di = new Di();

                                                di.setNrDocumento(diDB.getNDI());
                                                di.setDataRegistro(Util.StringToDateTime(formatDate.format(diDB.getDDI().toGregorianCalendar().getTime())));
                                                di.setLocalDesembaraco(diDB.getXLocDesemb());
                                                di.setUf(diDB.getUFDesemb().value());
                                                di.setDataDesembaraco(Util.StringToDateTime(formatDate.format(diDB.getDDesemb().toGregorianCalendar().getTime())));
                                                di.setCodigoExportador(diDB.getCExportador());

                                                // Additions keep XML order inside their DI.
                                                for (TNFe.InfNFe.Det.Prod.DI.Adi adicaoDB : diDB.getAdi()) {
                                                        Adicao adicao = new Adicao();
                                                        // Numero da adicao
                                                        adicao.setNrAdicao(Util.StringToShort(adicaoDB.getNAdicao()));
                                                        // Numero sequencial do item
                                                        adicao.setNrSeq(Util.StringToShort(adicaoDB.getNSeqAdic()));
                                                        // Codigo do fabricante estrangeiro
                                                        adicao.setFabricante(adicaoDB.getCFabricante());
                                                        // Valor do desconto DI 
                                                        if (adicaoDB.getVDescDI() != null) {
                                                                adicao.setValorDesconto(Util.StringToDouble(adicaoDB.getVDescDI().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                                        }
                                                        // Add adicao a DI
                                                        di.getAdicoes().add(adicao);
                                                }
                                                // Add DI ao item
                                                item.getDi().add(di);
                                        }
                                        // Add item a nota
                                        obj.getItens().add(item);
                                }
                        }
                        // The stream is closed on success before the Nf is returned.
                        in.close();
                        return obj;
                } catch (Exception ex) {
                        // Any failure in the parse, including a missing element reached through a
                        // getter, is rethrown with the partial Nf attached.
                        try {
                                in.close();
                                throw new ParseException(ex.getMessage(), obj);
                        } catch (IOException ex1) {
                                // This is reached only when closing the in-memory stream itself
                                // fails. The message then includes the cause's message when there
                                // is one.
                                ex.printStackTrace();
                                if (ex.getCause() != null) {
                                        throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ nf " + ex.getMessage() + ex.getCause().getMessage());
                                } else {
                                        throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ nf " + ex.getMessage());
                                }
                        }
                }
        }

        /**
         * @param valor como esta definido na nota
         * @return tipo de formato de impressao
         */
        public static FormatoImpressao valueToFormatoImpressao(
                String valor) {
                // Null or blank input gives null.
                if (valor == null || valor.trim().equals("")) {
                        return null;
                }
                try {
                        // 1 maps to RETRATO and 2 to PAISAGEM. Other numbers, and text that does
                        // not parse, give null without throwing.
                        switch (Integer.parseInt(valor)) {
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
         * @param valor como esta definido na nota
         * @return finalidade de emissao da nota
         */
        public static FinalidadeEmissao valueToFinalidadeEmissao(
                String valor) {
                // Null or blank input gives null. ide's finNFe comes through here, so an
                // unexpected value leaves the finalidade null, not an error.
                if (valor == null || valor.trim().equals("")) {
                        return null;
                }
                try {
                        // 1 maps to NORMAL, 2 to COMPLEMENTAR and 3 to AJUSTE. Anything else,
                        // including text that does not parse, gives null.
                        switch (Integer.parseInt(valor)) {
                                case 1:
                                        return FinalidadeEmissao.NORMAL;
                                case 2:
                                        return FinalidadeEmissao.COMPLEMENTAR;
                                case 3:
                                        return FinalidadeEmissao.AJUSTE;
                                default:
                                        return null;
                        }
                } catch (Exception e) {
                        return null;
                }
        }
}
