package br.com.alnevan.parse.xml.nfe.v1;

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
import br.com.alnevan.nfe.CondicaoVeiculo;
import br.com.alnevan.nfe.Destinatario;
import br.com.alnevan.nfe.Di;
import br.com.alnevan.nfe.Duplicata;
import br.com.alnevan.nfe.Emitente;
import br.com.alnevan.nfe.Fatura;
import br.com.alnevan.nfe.FinalidadeEmissao;
import br.com.alnevan.nfe.Icms;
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
import br.com.alnevan.nfe.RefNF;
import br.com.alnevan.nfe.RefNFe;
import br.com.alnevan.nfe.SituacaoTributariaCFAliq;
import br.com.alnevan.nfe.SituacaoTributariaCFNT;
import br.com.alnevan.nfe.SituacaoTributariaCFOutros;
import br.com.alnevan.nfe.SituacaoTributariaCFQtde;
import br.com.alnevan.nfe.SituacaoTributariaIPINT;
import br.com.alnevan.nfe.SituacaoTributariaIPITrib;
import br.com.alnevan.nfe.SituacaoTributariaPISAliq;
import br.com.alnevan.nfe.SituacaoTributariaPISNT;
import br.com.alnevan.nfe.SituacaoTributariaPISOutros;
import br.com.alnevan.nfe.SituacaoTributariaPISQtde;
import br.com.alnevan.nfe.Totais;
import br.com.alnevan.nfe.Transportadora;
import br.com.alnevan.nfe.Veiculo;
import br.com.alnevan.nfe.Volume;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.xml.nfe.factory.ParseXMLFactory;
import br.com.alnevan.util.FormatoImpressao;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xmlV110.TNFe;
import br.com.alnevan.xmlV110.TVeiculo;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

/**
 * Dá o parse na 1º versão do xml de envio
 *
 */
public class ParseXMLEnvioNFE extends ParseXMLFactory
{
    private Nf obj = null;
    private String caracQuebraLinha;
    private static ParseXMLEnvioNFE instance;

    /**
     * The line-break text is passed to adicionarQuebraLinha for the additional-information fields.
     */
    public ParseXMLEnvioNFE(String charQuebraLinha)
    {
        this.caracQuebraLinha = charQuebraLinha;
    }

    /**
     * Lazily created shared instance. Only the first call's line-break argument is kept; later
     * arguments are ignored once the instance exists. parse stores its result in the obj field, so
     * the instance holds the note from its most recent call.
     */
    public static ParseXMLEnvioNFE getInstance(String charQuebraLinha)
    {
        if (instance == null)
        {
            instance = new ParseXMLEnvioNFE(charQuebraLinha);
        }
        return (instance);
    }

    /**
     * Replaces each character found in strAcentuada with the entry at the same position in
     * strTrocada, then trims the result. For example, "Ação " becomes "Acao". A null input is
     * returned unchanged. The two arrays are parallel and must stay the same length and in the
     * same order. Every replacement is one character long, so the string length never changes and
     * the index i still points at the next unread character after a replacement.
     */
    public static String retiraCaracteres(String str)
    {
        if (str != null)
        {
            String[] strAcentuada = new String[]
            {
                "ç", "Ç", "á", "Á", "ã", "Ã", "é", "É", "í", "Í", "ó", "Ó", "ô",
                "Ô", "õ", "Õ", "ú", "Ú", "º", "&", "#13", "ê", "Ê", "§", "ª", "Â",
                "Ä", "Ü", "´", "°", "¿", "â", "Ø", "`", "À", "Ñ", "ñ", "à", "€",
                "µ", "Å", "‡", "–", "¦", "ù", "Ù", "¯", "²", "³"
            };
            List lsAcentuada = Arrays.asList(strAcentuada);

            String[] strTrocada = new String[]
            {
                "c", "C", "a", "A", "a", "A", "e", "E", "i", "I", "o", "O", "o",
                "O", "o", "O", "u", "U", ".", " ", " ", "e", "E", " ", " ", "A",
                "A", "U", " ", " ", " ", "a", "d", " ", "A", "N", "n", "a", " ",
                " ", "I", " ", " ", " ", "u", "U", " ", "2", "3"
            };
            List lsTrocada = Arrays.asList(strTrocada);
            String words = str;
            // The loop reads words.length() on every pass because words is rebuilt inside the
            // loop. Each match rebuilds the whole string, so the cost grows with the number of
            // accented characters.
            for (int i = 0; i < words.length(); i++)
            {
                char letra = words.charAt(i);
                String sLetra = String.valueOf(letra);
                if (lsAcentuada.indexOf(sLetra) != -1)
                {
                    // Uses the first match from indexOf. A character that appears twice in
                    // strAcentuada always takes the first replacement.
                    words = words.substring(0, i)
                            + lsTrocada.get(lsAcentuada.indexOf(sLetra))
                            + words.substring(i + 1, words.length());
                }
            }
            return words.trim();
        }
        return str;
    }

    /**
     * Cuts the input down to the text from "<infNFe " through "</infNFe>", dropping any header or
     * signature wrapper around it. Decoding uses UTF-8, both here and in getBytes below.
     */
    private InputStream GetInputStream(byte[] xml)
    {

        String retorno = "";
        try
        {
            String arquivoXML = new String(xml, StandardCharsets.UTF_8);
            // If "<infNFe " is absent, inicio is -1 and substring throws. The exception is
            // swallowed, the stream is empty, and the unmarshal in parse then fails and is
            // reported as a ParseException.
            Integer inicio = arquivoXML.indexOf("<infNFe ", 0);
            // The length of the closing tag is added so the closing tag is included. For example,
            // if the tag starts at 100, fim is 109.
            Integer fim = arquivoXML.indexOf("</infNFe>", 0) + "</infNFe>".length();
            retorno = arquivoXML.substring(inicio, fim);
        } catch (Exception ex)
        {
        }

        return new ByteArrayInputStream(retorno.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Converts one NF-e submission XML into an Nf. Any failure, whether in unmarshalling, a
     * missing required element, or a number that cannot be converted, is rethrown as
     * ParseException. The partly filled Nf is attached when the stream closes normally.
     */
    @Override
    public Nf parse(JAXBContext ctx, byte[] xml) throws ParseException
    {
        //remove o cabecalho do XML
        InputStream in = GetInputStream(xml);

        try
        {
            // A new Nf is created on every call, so values never carry over from a previous call.
            obj = new Nf();

            Unmarshaller um = ctx.createUnmarshaller();
            // The root must be infNFe itself, because GetInputStream removed everything outside
            // it. The context must therefore be able to unmarshal TNFe.InfNFe directly.
            TNFe.InfNFe objXML = (TNFe.InfNFe) um.unmarshal(in);

            // Dates from the XML are formatted to this pattern and then passed to
            // Util.StringToDateTime. Any change to this pattern must match what that method reads.
            SimpleDateFormat formatDate = new SimpleDateFormat("yyyyMMddHHmmss");

            SimpleDateFormat formatDateTimezone = new SimpleDateFormat("yyyyMMdd");

            //informações da NF
            if (objXML.getIde() == null)
            {
                throw new ParseException("Não foi encontrada a TAG IDE (Informações da NFe) ");
            }

            // This reference may be replaced with nrrefsis below when chaveOrigem is absent.
            obj.setNrReferencia(objXML.getIde().getChaveOrigem());

            // The Id attribute holds the access key, either prefixed with "NFe" or bare. For "NFe"
            // plus 44 digits (47 characters), substring(3, 47) returns the 44 digits. Without the
            // prefix, the first 44 characters are taken. A shorter Id throws and fails the parse.
            if (objXML.getId() != null)
            {
                if (objXML.getId().toLowerCase().startsWith("nfe"))
                {
                    obj.setNrChaveAcesso(objXML.getId().substring(3, 47));
                } else
                {
                    obj.setNrChaveAcesso(objXML.getId().substring(0, 44));
                }
            }

            // The emitente object must exist here because the cUF step below writes into it before
            // the later emitente block fills in the rest.
            if (obj.getEmitente() == null)
            {
                obj.setEmitente(new Emitente());
            }

            //informações da NF
            if (objXML.getEmit() != null)
            {
                // The UF code comes from ide, not from emit, but it is only stored when emit is
                // present. A non-numeric code throws NumberFormatException and fails the parse.
                obj.getEmitente().setNrIbgeUf(Short.valueOf(objXML.getIde().getCUF()));
            }
            obj.setNaturezaOperacao(objXML.getIde().getNatOp());
            obj.setFormaPagamento(Util.valueToFormaPagamento(objXML.getIde().getIndPag()));

            if (objXML.getIde().getSerie() != null)
            {
                obj.setSerie(Short.valueOf(objXML.getIde().getSerie()));
            }
            if (objXML.getIde().getNNF() != null)
            {
                obj.setNumeroDocumentoFiscal(Util.StringToInteger(objXML.getIde().getNNF()));
            }

            if (objXML.getIde().getDEmi() != null)
            {
                obj.setDataEmissao(Util.StringToDateTime(formatDate.format(objXML.getIde().getDEmi().toGregorianCalendar().getTime())));
            }

            if (objXML.getIde().getDSaiEnt() != null)
            {
                obj.setDataEntradaSaida(Util.StringToDateTime(formatDate.format(objXML.getIde().getDSaiEnt().toGregorianCalendar().getTime())));
            }

            obj.setTipoDocumento(Util.valueToTipoDocumento(objXML.getIde().getTpNF()));

            // An empty municipality code leaves the field unset instead of being converted. A null
            // code throws here.
            if (!objXML.getIde().getCMunFG().equals(""))
            {
                obj.setNrIbgeMunicipioFatoGerador(Util.StringToInteger(objXML.getIde().getCMunFG()));
            }

            // The presence of chaveOrigem chooses between two mappings. With chaveOrigem,
            // Util.valueToFinalidadeEmissao is used. Without it, the local mapping (1, 2, 3,
            // anything else null) is used, and the reference number comes from nrrefsis instead.
            if (objXML.getIde().getChaveOrigem() != null)
            {
                obj.setFinalidadeEmissao(Util.valueToFinalidadeEmissao(objXML.getIde().getFinNFe()));
            } else
            {
                obj.setFinalidadeEmissao(valueToFinalidadeEmissao(objXML.getIde().getFinNFe()));
                obj.setNrReferencia(objXML.getIde().getNrrefsis());
            }


            //Totais da NF
            if (objXML.getTotal().getICMSTot() != null)
            {
                obj.setTotais(new Totais());

                // The pattern used across this class removes the dot before conversion. For
                // example, "1500.00" reaches StringToDouble as "150000", and the constant passed
                // beside it (two, three or four decimals) describes how many decimal places the
                // value carries. Keep the constant in step with the decimals the XML field
                // actually has.
                obj.getTotais().setBaseCalculoICMS(Util.StringToDouble(objXML.getTotal().getICMSTot().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorICMS(Util.StringToDouble(objXML.getTotal().getICMSTot().getVICMS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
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
            }

            //Totais da nota de serviço
            if (objXML.getTotal().getISSQNtot() != null)
            {
                // Each ISSQN total is optional and is set only when present. Absent ones keep
                // whatever Totais defaults to.
                if (objXML.getTotal().getISSQNtot().getVServ() != null)
                {
                    obj.getTotais().setValorServico(Util.StringToDouble(objXML.getTotal().getISSQNtot().getVServ().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                }
                if (objXML.getTotal().getISSQNtot().getVBC() != null)
                {
                    obj.getTotais().setBaseCalculoISS(Util.StringToDouble(objXML.getTotal().getISSQNtot().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                }
                if (objXML.getTotal().getISSQNtot().getVISS() != null)
                {
                    obj.getTotais().setValorISS(Util.StringToDouble(objXML.getTotal().getISSQNtot().getVISS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                }
                if (objXML.getTotal().getISSQNtot().getVPIS() != null)
                {
                    obj.getTotais().setValorPISISS(Util.StringToDouble(objXML.getTotal().getISSQNtot().getVPIS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                }
                if (objXML.getTotal().getISSQNtot().getVCOFINS() != null)
                {
                    obj.getTotais().setValorCOFINSISS(Util.StringToDouble(objXML.getTotal().getISSQNtot().getVCOFINS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                }
            }

            //Reter impostos
            if (objXML.getTotal().getRetTrib() != null)
            {
                if (objXML.getTotal().getRetTrib().getVRetPIS() != null)
                {
                    obj.getTotais().setValorRetidoPIS(Util.StringToDouble(objXML.getTotal().getRetTrib().getVRetPIS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                }
                if (objXML.getTotal().getRetTrib().getVRetCOFINS() != null)
                {
                    obj.getTotais().setValorRetidoCOFINS(Util.StringToDouble(objXML.getTotal().getRetTrib().getVRetCOFINS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                }
                if (objXML.getTotal().getRetTrib().getVRetCSLL() != null)
                {
                    obj.getTotais().setValorRetidoCSLL(Util.StringToDouble(objXML.getTotal().getRetTrib().getVRetCSLL().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                }
                if (objXML.getTotal().getRetTrib().getVBCIRRF() != null)
                {
                    obj.getTotais().setBaseCalculoIRRPF(Util.StringToDouble(objXML.getTotal().getRetTrib().getVBCIRRF().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                }
                if (objXML.getTotal().getRetTrib().getVIRRF() != null)
                {
                    obj.getTotais().setValorRetidoIRRF(Util.StringToDouble(objXML.getTotal().getRetTrib().getVIRRF().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                }
                if (objXML.getTotal().getRetTrib().getVBCRetPrev() != null)
                {
                    obj.getTotais().setBaseCalculoPrevidencia(Util.StringToDouble(objXML.getTotal().getRetTrib().getVBCRetPrev().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                }
                if (objXML.getTotal().getRetTrib().getVRetPrev() != null)
                {
                    obj.getTotais().setValorRetidoPrevidencia(Util.StringToDouble(objXML.getTotal().getRetTrib().getVRetPrev().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                }
            }

            //Informações adicionais
            if (objXML.getInfAdic() != null)
            {
                obj.setInfoFisco(br.com.alnevan.util.Util.adicionarQuebraLinha(objXML.getInfAdic().getInfAdFisco(), caracQuebraLinha));
                obj.setInfoContribuinte(br.com.alnevan.util.Util.adicionarQuebraLinha(objXML.getInfAdic().getInfCpl(), caracQuebraLinha));
            }

            //exportaçao
            if (objXML.getExporta() != null)
            {
                // getExportacao() and getCompras() are written into directly, so Nf must supply
                // these objects already created.
                obj.getExportacao().setUfEmbarque(objXML.getExporta().getUFEmbarq().value());
                obj.getExportacao().setLocalEmbarque(objXML.getExporta().getXLocEmbarq());
            }

            //compras
            if (objXML.getCompra() != null)
            {
                obj.getCompras().setNotaEmpenho(objXML.getCompra().getXNEmp());
                obj.getCompras().setNumeroPedido(objXML.getCompra().getXPed());
                obj.getCompras().setNumeroContrato(objXML.getCompra().getXCont());
            }

            //Chaves referenciadas
            if (objXML.getIde().getNFref() != null)
            {
                for (TNFe.InfNFe.Ide.NFref chaveXML : objXML.getIde().getNFref())
                {
                    ChaveReferenciada chaveRef = null;

                    if (chaveXML.getRefNF() != null)
                    {
                        RefNF refNf = new RefNF();
                        refNf.setNrCnpj(chaveXML.getRefNF().getCNPJ());
                        refNf.setNrModelo(chaveXML.getRefNF().getMod());
                        refNf.setNrIbgeUf(Util.StringToShort(chaveXML.getRefNF().getCUF()));
                        refNf.setNrSerie(Util.StringToShort(chaveXML.getRefNF().getSerie()));
                        // The year-month is turned into the first day of that month. For example,
                        // "0812" gives "20081201". This assumes the two-digit year falls in the
                        // 2000s.
                        refNf.setDataEmissao(Util.StringToDate("20" + chaveXML.getRefNF().getAAMM() + "01"));


                        // An empty number is skipped rather than converted. A null number throws.
                        if (!chaveXML.getRefNF().getNNF().equals(""))
                        {
                            refNf.setNrDocumento(Util.StringToInteger(chaveXML.getRefNF().getNNF()));
                        }


                        chaveRef = refNf;
                    }
                    if (chaveXML.getRefNFe() != null)
                    {
                        RefNFe refNfe = new RefNFe();
                        refNfe.setChaveAcessoRef(chaveXML.getRefNFe());

                        chaveRef = refNfe;
                    }

                    obj.getChavesReferenciadas().add(chaveRef);
                }
            }

            //Emitente
            if (objXML.getEmit() != null)
            {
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
            }


            //Destinatário
            if (objXML.getDest() != null)
            {
                obj.setDestinatario(new Destinatario());

                // When both CNPJ and CPF are present, the CPF is written last and is the one kept.
                if (objXML.getDest().getCNPJ() != null)
                {
                    obj.getDestinatario().setNrCnpjCpf(objXML.getDest().getCNPJ());
                }
                if (objXML.getDest().getCPF() != null)
                {
                    obj.getDestinatario().setNrCnpjCpf(objXML.getDest().getCPF());
                }

                obj.getDestinatario().setNomeDestino(objXML.getDest().getXNome());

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

                obj.getDestinatario().setIe(objXML.getDest().getIE());
                obj.getDestinatario().setNrSuframa(objXML.getDest().getISUF());
                // The recipient email is taken from ide, not from dest.
                obj.getDestinatario().setEmail(objXML.getIde().getEmail());
                // A foreign recipient (UF "EX") with a blank document gets 14 zeros as its
                // document. This check runs after UF is set and needs the document to be non-null.
                // If dest has neither CNPJ nor CPF, trim() throws.
                if ((obj.getDestinatario().getNrCnpjCpf().trim().equals("")) && (obj.getDestinatario().getUf().equals("EX")))
                {
                    obj.getDestinatario().setNrCnpjCpf("00000000000000");
                }
            }

            if (objXML.getCobr() != null)
            {
                if (objXML.getCobr().getFat() != null)
                {
                    Fatura fatura = new Fatura();
                    fatura.setNrFatura(objXML.getCobr().getFat().getNFat());
                    // The original value is required once fat is present. The discount and net
                    // value are optional.
                    fatura.setValorOriginal(Util.StringToDouble(objXML.getCobr().getFat().getVOrig().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

                    if (objXML.getCobr().getFat().getVDesc() != null)
                    {
                        fatura.setValorDesconto(Util.StringToDouble(objXML.getCobr().getFat().getVDesc().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                    }
                    if (objXML.getCobr().getFat().getVLiq() != null)
                    {
                        fatura.setValorLiquido(Util.StringToDouble(objXML.getCobr().getFat().getVLiq().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                    }
                    obj.setFatura(fatura);
                }

                if (objXML.getCobr().getDup() != null)
                {
                    for (TNFe.InfNFe.Cobr.Dup dup : objXML.getCobr().getDup())
                    {
                        Duplicata duplicata = new Duplicata();
                        duplicata.setNrDuplicata(dup.getNDup());
                        // The due date goes through the same format-and-parse path as the emission
                        // date. dVenc and vDup are required on every dup.
                        duplicata.setDtVencimento(Util.StringToDateTime(formatDate.format(dup.getDVenc().toGregorianCalendar().getTime())));
                        duplicata.setVlDuplicata(Util.StringToDouble(dup.getVDup().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

                        obj.getDuplicatas().add(duplicata);
                    }
                }
            }

            // Delivery and pickup places go into the same locais list, with delivery added first.
            // Consumers tell them apart by class.
            if (objXML.getEntrega() != null)
            {
                LocalEntrega local = new LocalEntrega();
                local.setCnpj(objXML.getEntrega().getCNPJ());
                local.setLogradouro(objXML.getEntrega().getXLgr());
                local.setNumero(objXML.getEntrega().getNro());
                local.setComplemento(objXML.getEntrega().getXCpl());
                local.setBairro(objXML.getEntrega().getXBairro());
                local.setNrIbgeMunicipio(Util.StringToInteger(objXML.getEntrega().getCMun()));
                local.setNomeMunicipio(objXML.getEntrega().getXMun());
                local.setUf(objXML.getEntrega().getUF().value());

                obj.getLocais().add(local);
            }
            if (objXML.getRetirada() != null)
            {
                LocalRetirada local = new LocalRetirada();
                local.setCnpj(objXML.getRetirada().getCNPJ());
                local.setLogradouro(objXML.getRetirada().getXLgr());
                local.setNumero(objXML.getRetirada().getNro());
                local.setComplemento(objXML.getRetirada().getXCpl());
                local.setBairro(objXML.getRetirada().getXBairro());
                local.setNrIbgeMunicipio(Util.StringToInteger(objXML.getRetirada().getCMun()));
                local.setNomeMunicipio(objXML.getRetirada().getXMun());
                local.setUf(objXML.getRetirada().getUF().value());

                obj.getLocais().add(local);
            }

            //Transportadora
            if (objXML.getTransp() != null)
            {
                Transportadora transportadora = new Transportadora();

                transportadora.setModalidadeFrete(Util.valueToModalidadeFrete(objXML.getTransp().getModFrete()));

                if (objXML.getTransp().getTransporta() != null)
                {

                    // Carrier identity (document, name, IE, address, city) is copied only when
                    // modFrete is "0" or "1". UF is copied for any modFrete. modFrete must be
                    // non-null here.
                    if ((objXML.getTransp().getModFrete().equals("1")) || (objXML.getTransp().getModFrete().equals("0")))
                    {
                        if (objXML.getTransp().getTransporta().getCNPJ() != null)
                        {
                            transportadora.setNrCnpjCpf(objXML.getTransp().getTransporta().getCNPJ());
                        }
                        // As with the recipient, the CPF wins over the CNPJ if both are present.
                        if (objXML.getTransp().getTransporta().getCPF() != null)
                        {
                            transportadora.setNrCnpjCpf(objXML.getTransp().getTransporta().getCPF());
                        }

                        transportadora.setRazaoSocial(objXML.getTransp().getTransporta().getXNome());
                        transportadora.setNrIe(objXML.getTransp().getTransporta().getIE());
                        transportadora.setEndereco(objXML.getTransp().getTransporta().getXEnder());
                        transportadora.setMunicipio(objXML.getTransp().getTransporta().getXMun());
                    }
                    if (objXML.getTransp().getTransporta().getUF() != null)
                    {
                        transportadora.setUf(objXML.getTransp().getTransporta().getUF().value());
                    }
                }


                if (objXML.getTransp().getRetTransp() != null)
                {
                    // Once retTransp is present, all of its values are required. getRetencao() and
                    // getVeiculoTransporte() must already exist on Transportadora.
                    transportadora.getRetencao().setValorServico(Util.StringToDouble(objXML.getTransp().getRetTransp().getVServ().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

                    transportadora.getRetencao().setBaseCalculoRetencaoICMS(Util.StringToDouble(objXML.getTransp().getRetTransp().getVBCRet().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setAliquotaRetencao(Util.StringToDouble(objXML.getTransp().getRetTransp().getPICMSRet().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setValorRetidoICMS(Util.StringToDouble(objXML.getTransp().getRetTransp().getVICMSRet().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setNrCFOP(Util.StringToShort(objXML.getTransp().getRetTransp().getCFOP()));
                    transportadora.getRetencao().setNrIbgeMunFg(Util.StringToInteger(objXML.getTransp().getRetTransp().getCMunFG()));

                }

                //Veiculo de transporte
                if (objXML.getTransp().getVeicTransp() != null)
                {
                    transportadora.getVeiculoTransporte().setPlacaVeiculo(objXML.getTransp().getVeicTransp().getPlaca());
                    transportadora.getVeiculoTransporte().setUfVeiculo(objXML.getTransp().getVeicTransp().getUF().value());
                    transportadora.getVeiculoTransporte().setNrRNTC(objXML.getTransp().getVeicTransp().getRNTC());
                }

                obj.setTransportadora(transportadora);
            }

            // Trailers are appended to the Transportadora stored just above. This block runs only
            // when transp exists, which guarantees that object was set.
            if ((objXML.getTransp() != null) && (objXML.getTransp().getReboque() != null))
            {
                for (TVeiculo reboqueXML : objXML.getTransp().getReboque())
                {
                    Reboque reboque = new Reboque();
                    reboque.setPlaca(reboqueXML.getPlaca());
                    reboque.setUf(reboqueXML.getUF().value());
                    reboque.setNrRntc(reboqueXML.getRNTC());

                    obj.getTransportadora().getReboques().add(reboque);
                }
            }

            //Volumes
            if (objXML.getTransp() != null)
            {
                // Volumes also depend on the Transportadora set above. Weights use three decimals,
                // unlike the two used for money.
                for (TNFe.InfNFe.Transp.Vol volumeDB : objXML.getTransp().getVol())
                {
                    Volume volume = new Volume();
                    if (volumeDB.getQVol() != null)
                    {
                        volume.setQuantidade(Util.StringToInteger(volumeDB.getQVol()));
                    }
                    if (volumeDB.getEsp() != null)
                    {
                        volume.setEspecie(volumeDB.getEsp());
                    }
                    if (volumeDB.getMarca() != null)
                    {
                        volume.setMarca(volumeDB.getMarca());
                    }
                    if (volumeDB.getNVol() != null)
                    {
                        volume.setIdentificacao(volumeDB.getNVol());
                    }
                    if (volumeDB.getPesoL() != null)
                    {
                        volume.setPesoLiquido(Util.StringToDouble(volumeDB.getPesoL().replace(".", ""), Util.ST_FMT_TRES_DECIMAIS));
                    }
                    if (volumeDB.getPesoB() != null)
                    {
                        volume.setPesoBruto(Util.StringToDouble(volumeDB.getPesoB().replace(".", ""), Util.ST_FMT_TRES_DECIMAIS));
                    }

                    // Each seal is added to its own volume before the volume is appended.
                    for (TNFe.InfNFe.Transp.Vol.Lacres lacreDB : volumeDB.getLacres())
                    {
                        Lacre lacre = new Lacre();
                        lacre.setNrLacre(lacreDB.getNLacre());

                        volume.getLacres().add(lacre);
                    }

                    obj.getTransportadora().getVolume().add(volume);
                }
            }

            // Contributor entries are added before fiscal entries, in XML order, into one info
            // list. The concrete class tells them apart.
            if (objXML.getInfAdic() != null)
            {
                if (objXML.getInfAdic().getObsCont() != null)
                {
                    for (TNFe.InfNFe.InfAdic.ObsCont infoDB : objXML.getInfAdic().getObsCont())
                    {
                        Info info = new InfoContribuinte();

                        info.setCampo(infoDB.getXCampo());
                        info.setDescricao(infoDB.getXTexto());

                        obj.getInfo().add(info);
                    }
                }

                if (objXML.getInfAdic().getObsFisco() != null)
                {
                    for (TNFe.InfNFe.InfAdic.ObsFisco infoDB : objXML.getInfAdic().getObsFisco())
                    {
                        Info info = new InfoFisco();

                        info.setCampo(infoDB.getXCampo());
                        info.setDescricao(infoDB.getXTexto());

                        obj.getInfo().add(info);
                    }
                }
            }

            //Itens da NF
            if (objXML.getDet().size() > 0)
            {
                for (TNFe.InfNFe.Det itemDB : objXML.getDet())
                {
                    Item item = new Item();

                    // An empty nItem leaves the item number unset. Any other non-numeric value
                    // throws.
                    if (!itemDB.getNItem().equals(""))
                    {
                        item.setNrItem(Util.StringToInteger(itemDB.getNItem()));
                    }

                    item.setCodigoProduto(itemDB.getProd().getCProd());
                    item.setEan(itemDB.getProd().getCEAN());
                    item.setNomeProduto(itemDB.getProd().getXProd());
                    item.setNcm(itemDB.getProd().getNCM());
                    item.setExTIPI(itemDB.getProd().getEXTIPI());
                    item.setGenero(itemDB.getProd().getGenero());
                    item.setCfop(Util.StringToShort(itemDB.getProd().getCFOP()));
                    item.setUnidadeComercial(itemDB.getProd().getUCom());
                    // Quantities and unit prices carry four decimals. Line totals carry two.
                    item.setQuantidadeComercial(Util.StringToDouble(itemDB.getProd().getQCom().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                    item.setValorUnitario(Util.StringToDouble(itemDB.getProd().getVUnCom().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                    item.setValorProduto(Util.StringToDouble(itemDB.getProd().getVProd().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                    item.setEanTrib(itemDB.getProd().getCEANTrib());
                    item.setUnidadeTributavel(itemDB.getProd().getUTrib());
                    item.setQuantidadeTributavel(Util.StringToDouble(itemDB.getProd().getQTrib().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                    item.setValorUnitarioTributacao(Util.StringToDouble(itemDB.getProd().getVUnTrib().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                    if (itemDB.getProd().getVFrete() != null)
                    {
                        item.setValorFrete(Util.StringToDouble(itemDB.getProd().getVFrete().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                    }
                    if (itemDB.getProd().getVSeg() != null)
                    {
                        item.setValorSeguro(Util.StringToDouble(itemDB.getProd().getVSeg().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                    }
                    if (itemDB.getProd().getVDesc() != null)
                    {
                        item.setValorDesconto(Util.StringToDouble(itemDB.getProd().getVDesc().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                    }

                    //ICMS
                    Icms icms = null;
                    // The ICMS groups are tested in a fixed order and each one overwrites icms. If
                    // the XML carried more than one group, the last one in this order is kept.
                    if (itemDB.getImposto().getICMS() != null)
                    {
                        //ICMS Tributada integralmente
                        if (itemDB.getImposto().getICMS().getICMS00() != null)
                        {
                            Icmsn00 icms00 = new Icmsn00();
                            icms00.setOrigemMercadoria(Util.valueToOrigemMercadoria(itemDB.getImposto().getICMS().getICMS00().getOrig()));
                            icms00.setModalidadeBC(Util.valueToModalidadeBCICMS(itemDB.getImposto().getICMS().getICMS00().getModBC()));
                            icms00.setBaseCalculo(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS00().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            icms00.setAliquota(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS00().getPICMS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            icms00.setValor(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS00().getVICMS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

                            icms = icms00;
                        }

                        //ICMS Tributada c/Cobrança do ICMS por substituição tributária
                        if (itemDB.getImposto().getICMS().getICMS10() != null)
                        {
                            Icmsn10 icms10 = new Icmsn10();
                            icms10.setOrigemMercadoria(Util.valueToOrigemMercadoria(itemDB.getImposto().getICMS().getICMS10().getOrig()));
                            icms10.setModalidadeBC(Util.valueToModalidadeBCICMS(itemDB.getImposto().getICMS().getICMS10().getModBC()));
                            icms10.setBaseCalculo(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS10().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            icms10.setAliquota(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS10().getPICMS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            icms10.setValor(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS10().getVICMS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            icms10.setModalidadeBCST(Util.valueToModalidadeBCICMSST(itemDB.getImposto().getICMS().getICMS10().getModBCST()));

                            if (itemDB.getImposto().getICMS().getICMS10().getPMVAST() != null)
                            {
                                icms10.setPercentualMargem(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS10().getPMVAST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
                            if (itemDB.getImposto().getICMS().getICMS10().getPRedBCST() != null)
                            {
                                icms10.setPercentualReducaoBCST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS10().getPRedBCST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }

                            icms10.setValorBCST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS10().getVBCST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            icms10.setAliquotaST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS10().getPICMSST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            icms10.setValorST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS10().getVICMSST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

                            icms = icms10;
                        }

                        //ICMS Tributada c/Redução de BC
                        if (itemDB.getImposto().getICMS().getICMS20() != null)
                        {
                            Icmsn20 icms20 = new Icmsn20();

                            icms20.setOrigemMercadoria(Util.valueToOrigemMercadoria(itemDB.getImposto().getICMS().getICMS20().getOrig()));
                            icms20.setModalidadeBC(Util.valueToModalidadeBCICMS(itemDB.getImposto().getICMS().getICMS20().getModBC()));
                            icms20.setBaseCalculo(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS20().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            icms20.setAliquota(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS20().getPICMS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            icms20.setValor(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS20().getVICMS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            icms20.setPercentualReducaoBC(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS20().getPRedBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

                            icms = icms20;
                        }

                        //ICMS Isenta ou não tributada c/cobrança do ICMS por substituição tributária
                        if (itemDB.getImposto().getICMS().getICMS30() != null)
                        {
                            Icmsn30 icms30 = new Icmsn30();

                            icms30.setOrigemMercadoria(Util.valueToOrigemMercadoria(itemDB.getImposto().getICMS().getICMS30().getOrig()));
                            icms30.setModalidadeBCST(Util.valueToModalidadeBCICMSST(itemDB.getImposto().getICMS().getICMS30().getModBCST()));

                            if (itemDB.getImposto().getICMS().getICMS30().getPMVAST() != null)
                            {
                                icms30.setPercentualMargemST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS30().getPMVAST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
                            if (itemDB.getImposto().getICMS().getICMS30().getPRedBCST() != null)
                            {
                                icms30.setPercentualReducaoBCST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS30().getPRedBCST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
                            icms30.setValorBCST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS30().getVBCST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            icms30.setAliquotaST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS30().getPICMSST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            icms30.setValorST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS30().getVICMSST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

                            icms = icms30;
                        }

                        //ICMS Isenta / Não tributada / Suspensa
                        if (itemDB.getImposto().getICMS().getICMS40() != null)
                        {
                            //Não tributada
                            if (itemDB.getImposto().getICMS().getICMS40().getCST().equals("41"))
                            {
                                Icmsn41 icms41 = new Icmsn41();

                                icms41.setOrigemMercadoria(Util.valueToOrigemMercadoria(itemDB.getImposto().getICMS().getICMS40().getOrig()));

                                icms = icms41;
                            }

                            //Isenta
                            if (itemDB.getImposto().getICMS().getICMS40().getCST().equals("40"))
                            {
                                Icmsn40 icms40 = new Icmsn40();

                                icms40.setOrigemMercadoria(Util.valueToOrigemMercadoria(itemDB.getImposto().getICMS().getICMS40().getOrig()));

                                icms = icms40;
                            }


                            //Suspensa
                            if (itemDB.getImposto().getICMS().getICMS40().getCST().equals("50"))
                            {
                                Icmsn50 icms50 = new Icmsn50();

                                icms50.setOrigemMercadoria(Util.valueToOrigemMercadoria(itemDB.getImposto().getICMS().getICMS40().getOrig()));

                                icms = icms50;
                            }
                        }

                        //Diferido
                        if (itemDB.getImposto().getICMS().getICMS51() != null)
                        {
                            Icmsn51 icms51 = new Icmsn51();

                            icms51.setOrigemMercadoria(Util.valueToOrigemMercadoria(itemDB.getImposto().getICMS().getICMS51().getOrig()));
                            // Every field of ICMS51 is optional, so each one is guarded. Unguarded
                            // groups such as 00, 10 and 70 need all their values present or the
                            // parse fails.
                            if (itemDB.getImposto().getICMS().getICMS51().getModBC() != null)
                            {
                                icms51.setModalidadeBC(Util.valueToModalidadeBCICMS(itemDB.getImposto().getICMS().getICMS51().getModBC()));
                            }
                            if (itemDB.getImposto().getICMS().getICMS51().getVBC() != null)
                            {
                                icms51.setBaseCalculo(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS51().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
                            if (itemDB.getImposto().getICMS().getICMS51().getPICMS() != null)
                            {
                                icms51.setAliquota(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS51().getPICMS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
                            if (itemDB.getImposto().getICMS().getICMS51().getVICMS() != null)
                            {
                                icms51.setValor(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS51().getVICMS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
                            if (itemDB.getImposto().getICMS().getICMS51().getPRedBC() != null)
                            {
                                icms51.setPercentualReducaoBC(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS51().getPRedBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }

                            icms = icms51;
                        }

                        //ICMS Cobrado anteriormente por substituição tributária
                        if (itemDB.getImposto().getICMS().getICMS60() != null)
                        {
                            Icmsn60 icmsn60 = new Icmsn60();

                            icmsn60.setOrigemMercadoria(Util.valueToOrigemMercadoria(itemDB.getImposto().getICMS().getICMS60().getOrig()));
                            icmsn60.setValorBCST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS60().getVBCST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            icmsn60.setValorST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS60().getVICMSST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

                            icms = icmsn60;
                        }

                        //ICMS c/ Redução de BC e cobrança do ICMS por substituição tributária
                        if (itemDB.getImposto().getICMS().getICMS70() != null)
                        {
                            Icmsn70 icms70 = new Icmsn70();
                            icms70.setOrigemMercadoria(Util.valueToOrigemMercadoria(itemDB.getImposto().getICMS().getICMS70().getOrig()));
                            icms70.setModalidadeBC(Util.valueToModalidadeBCICMS(itemDB.getImposto().getICMS().getICMS70().getModBC()));
                            icms70.setPercentualReducaoBC(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS70().getPRedBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            icms70.setBaseCalculo(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS70().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            icms70.setAliquota(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS70().getPICMS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            icms70.setValor(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS70().getVICMS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            icms70.setModalidadeBCST(Util.valueToModalidadeBCICMSST(itemDB.getImposto().getICMS().getICMS70().getModBCST()));

                            if (itemDB.getImposto().getICMS().getICMS70().getPMVAST() != null)
                            {
                                icms70.setPercentualMargem(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS70().getPMVAST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }

                            if (itemDB.getImposto().getICMS().getICMS70().getPRedBCST() != null)
                            {
                                icms70.setPercentualReducaoBCST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS70().getPRedBCST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
                            icms70.setValorBCST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS70().getVBCST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            icms70.setAliquotaST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS70().getPICMSST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            icms70.setValorST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS70().getVICMSST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

                            icms = icms70;
                        }

                        //ICMS Outras
                        if (itemDB.getImposto().getICMS().getICMS90() != null)
                        {
                            Icmsn90 icms90 = new Icmsn90();
                            icms90.setOrigemMercadoria(Util.valueToOrigemMercadoria(itemDB.getImposto().getICMS().getICMS90().getOrig()));

                            // ICMS90 fields are all optional, just like ICMS51.
                            if (itemDB.getImposto().getICMS().getICMS90().getModBC() != null)
                            {
                                icms90.setModalidadeBC(Util.valueToModalidadeBCICMS(itemDB.getImposto().getICMS().getICMS90().getModBC()));
                            }
                            if (itemDB.getImposto().getICMS().getICMS90().getVBC() != null)
                            {
                                icms90.setBaseCalculo(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS90().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
                            if (itemDB.getImposto().getICMS().getICMS90().getPRedBC() != null)
                            {
                                icms90.setPercentualReducaoBC(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS90().getPRedBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
                            if (itemDB.getImposto().getICMS().getICMS90().getPICMS() != null)
                            {
                                icms90.setAliquota(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS90().getPICMS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
                            if (itemDB.getImposto().getICMS().getICMS90().getVICMS() != null)
                            {
                                icms90.setValor(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS90().getVICMS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
                            if (itemDB.getImposto().getICMS().getICMS90().getModBCST() != null)
                            {
                                icms90.setModalidadeBCST(Util.valueToModalidadeBCICMSST(itemDB.getImposto().getICMS().getICMS90().getModBCST()));
                            }
                            if (itemDB.getImposto().getICMS().getICMS90().getPMVAST() != null)
                            {
                                icms90.setPercentualMargem(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS90().getPMVAST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
                            if (itemDB.getImposto().getICMS().getICMS90().getPRedBCST() != null)
                            {
                                icms90.setPercentualReducaoBCST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS90().getPRedBCST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
                            if (itemDB.getImposto().getICMS().getICMS90().getVBCST() != null)
                            {
                                icms90.setValorBCST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS90().getVBCST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
                            if (itemDB.getImposto().getICMS().getICMS90().getPICMSST() != null)
                            {
                                icms90.setAliquotaST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS90().getPICMSST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
                            if (itemDB.getImposto().getICMS().getICMS90().getVICMSST() != null)
                            {
                                icms90.setValorST(Util.StringToDouble(itemDB.getImposto().getICMS().getICMS90().getVICMSST().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }

                            icms = icms90;
                        }

                        // The item's ICMS is left untouched when the ICMS group is absent. It is
                        // set to null when the group is present but none of the branches matched.
                        item.setIcms(icms);
                    }


                    if (itemDB.getImposto().getIPI() != null)
                    {
                        Ipi ipi = null;
                        // IPITrib is read first and IPINT second, so IPINT wins if both are
                        // present. A CST outside the listed values leaves the situation unset but
                        // still builds the object.
                        if (itemDB.getImposto().getIPI().getIPITrib() != null)
                        {
                            IpiTrib ipiTrib = new IpiTrib();

                            if (itemDB.getImposto().getIPI().getIPITrib().getCST().equals("00"))
                            {
                                ipiTrib.setSituacaoTributaria(SituacaoTributariaIPITrib.ST_00);
                            }
                            if (itemDB.getImposto().getIPI().getIPITrib().getCST().equals("49"))
                            {
                                ipiTrib.setSituacaoTributaria(SituacaoTributariaIPITrib.ST_49);
                            }
                            if (itemDB.getImposto().getIPI().getIPITrib().getCST().equals("50"))
                            {
                                ipiTrib.setSituacaoTributaria(SituacaoTributariaIPITrib.ST_50);
                            }
                            if (itemDB.getImposto().getIPI().getIPITrib().getCST().equals("99"))
                            {
                                ipiTrib.setSituacaoTributaria(SituacaoTributariaIPITrib.ST_99);
                            }

                            if (itemDB.getImposto().getIPI().getIPITrib().getVBC() != null)
                            {
                                ipiTrib.setValorBC(Util.StringToDouble(itemDB.getImposto().getIPI().getIPITrib().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
                            if (itemDB.getImposto().getIPI().getIPITrib().getQUnid() != null)
                            {
                                // Quantity and unit value use four decimals. Base, rate and value
                                // use two.
                                ipiTrib.setQuantidadeTotal(Util.StringToDouble(itemDB.getImposto().getIPI().getIPITrib().getQUnid().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                            }
                            if (itemDB.getImposto().getIPI().getIPITrib().getVUnid() != null)
                            {
                                ipiTrib.setValorUnidTributavel(Util.StringToDouble(itemDB.getImposto().getIPI().getIPITrib().getVUnid().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                            }
                            if (itemDB.getImposto().getIPI().getIPITrib().getPIPI() != null)
                            {
                                ipiTrib.setAliquota(Util.StringToDouble(itemDB.getImposto().getIPI().getIPITrib().getPIPI().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
                            if (itemDB.getImposto().getIPI().getIPITrib().getVIPI() != null)
                            {
                                ipiTrib.setValor(Util.StringToDouble(itemDB.getImposto().getIPI().getIPITrib().getVIPI().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }

                            ipi = ipiTrib;
                        }
                        if (itemDB.getImposto().getIPI().getIPINT() != null)
                        {
                            Ipint ipiNt = new Ipint();

                            if (itemDB.getImposto().getIPI().getIPINT().getCST().equals("01"))
                            {
                                ipiNt.setSituacaoTributaria(SituacaoTributariaIPINT.ST_01);
                            }
                            if (itemDB.getImposto().getIPI().getIPINT().getCST().equals("02"))
                            {
                                ipiNt.setSituacaoTributaria(SituacaoTributariaIPINT.ST_02);
                            }
                            if (itemDB.getImposto().getIPI().getIPINT().getCST().equals("03"))
                            {
                                ipiNt.setSituacaoTributaria(SituacaoTributariaIPINT.ST_03);
                            }
                            if (itemDB.getImposto().getIPI().getIPINT().getCST().equals("04"))
                            {
                                ipiNt.setSituacaoTributaria(SituacaoTributariaIPINT.ST_04);
                            }
                            if (itemDB.getImposto().getIPI().getIPINT().getCST().equals("05"))
                            {
                                ipiNt.setSituacaoTributaria(SituacaoTributariaIPINT.ST_05);
                            }
                            if (itemDB.getImposto().getIPI().getIPINT().getCST().equals("51"))
                            {
                                ipiNt.setSituacaoTributaria(SituacaoTributariaIPINT.ST_51);
                            }
                            if (itemDB.getImposto().getIPI().getIPINT().getCST().equals("52"))
                            {
                                ipiNt.setSituacaoTributaria(SituacaoTributariaIPINT.ST_52);
                            }
                            if (itemDB.getImposto().getIPI().getIPINT().getCST().equals("53"))
                            {
                                ipiNt.setSituacaoTributaria(SituacaoTributariaIPINT.ST_53);
                            }
                            if (itemDB.getImposto().getIPI().getIPINT().getCST().equals("54"))
                            {
                                ipiNt.setSituacaoTributaria(SituacaoTributariaIPINT.ST_54);
                            }
                            if (itemDB.getImposto().getIPI().getIPINT().getCST().equals("55"))
                            {
                                ipiNt.setSituacaoTributaria(SituacaoTributariaIPINT.ST_55);
                            }

                            ipi = ipiNt;
                        }
                        // The shared fields (class, producer CNPJ, seal, enquadramento) are copied
                        // onto whichever IPI variant was built. With neither variant, they are
                        // dropped and the item's IPI becomes null.
                        if (ipi != null)
                        {
                            if (itemDB.getImposto().getIPI().getClEnq() != null)
                            {
                                ipi.setClasseEnquadramento(itemDB.getImposto().getIPI().getClEnq());
                            }
                            if (itemDB.getImposto().getIPI().getCNPJProd() != null)
                            {
                                ipi.setCnpjProdutor(itemDB.getImposto().getIPI().getCNPJProd());
                            }
                            if (itemDB.getImposto().getIPI().getCSelo() != null)
                            {
                                ipi.setCodigoSelo(itemDB.getImposto().getIPI().getCSelo());
                            }
                            if (itemDB.getImposto().getIPI().getQSelo() != null)
                            {
                                ipi.setNrSeloIpi(itemDB.getImposto().getIPI().getQSelo());
                            }
                            if (itemDB.getImposto().getIPI().getCEnq() != null)
                            {
                                ipi.setCodigoEnquadramento(itemDB.getImposto().getIPI().getCEnq());
                            }
                        }
                        item.setIpi(ipi);
                    }

                    if (itemDB.getImposto().getII() != null)
                    {
                        // Once II is present, all four of its values are required.
                        Ii ii = new Ii();
                        ii.setValorBCII(Util.StringToDouble(itemDB.getImposto().getII().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        ii.setValorDespesasAduaneiras(Util.StringToDouble(itemDB.getImposto().getII().getVDespAdu().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        ii.setValorII(Util.StringToDouble(itemDB.getImposto().getII().getVII().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        ii.setValorIOF(Util.StringToDouble(itemDB.getImposto().getII().getVIOF().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

                        item.setIi(ii);
                    }

                    if (itemDB.getImposto().getPIS() != null)
                    {
                        Pis pis = null;

                        // The PIS variants follow the same last-wins order: Aliq, Qtde, NT, then
                        // Outr.
                        if (itemDB.getImposto().getPIS().getPISAliq() != null)
                        {
                            PisAliq pisAliq = new PisAliq();

                            if (itemDB.getImposto().getPIS().getPISAliq().getCST().equals("01"))
                            {
                                pisAliq.setSituacaotributaria(SituacaoTributariaPISAliq.ST_01);
                            }
                            if (itemDB.getImposto().getPIS().getPISAliq().getCST().equals("02"))
                            {
                                pisAliq.setSituacaotributaria(SituacaoTributariaPISAliq.ST_02);
                            }

                            pisAliq.setValorBC(Util.StringToDouble(itemDB.getImposto().getPIS().getPISAliq().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            pisAliq.setPercentualAliq(Util.StringToDouble(itemDB.getImposto().getPIS().getPISAliq().getPPIS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            pisAliq.setValor(Util.StringToDouble(itemDB.getImposto().getPIS().getPISAliq().getVPIS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

                            pis = pisAliq;
                        }

                        if (itemDB.getImposto().getPIS().getPISQtde() != null)
                        {
                            PisQtde pisQtd = new PisQtde();
                            if (itemDB.getImposto().getPIS().getPISQtde().getCST().equals("03"))
                            {
                                pisQtd.setSituacaotributaria(SituacaoTributariaPISQtde.ST_03);
                            }

                            // The quantity base here uses four decimals, as the matching COFINS
                            // field does.
                            pisQtd.setQuantidadeVendida(Util.StringToDouble(itemDB.getImposto().getPIS().getPISQtde().getQBCProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                            pisQtd.setAliquota(Util.StringToDouble(itemDB.getImposto().getPIS().getPISQtde().getVAliqProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                            pisQtd.setValor(Util.StringToDouble(itemDB.getImposto().getPIS().getPISQtde().getVPIS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

                            pis = pisQtd;
                        }
                        if (itemDB.getImposto().getPIS().getPISNT() != null)
                        {
                            Pisnt pisnt = new Pisnt();

                            if (itemDB.getImposto().getPIS().getPISNT().getCST().equals("04"))
                            {
                                pisnt.setSituacaotributaria(SituacaoTributariaPISNT.ST_04);
                            }
                            if (itemDB.getImposto().getPIS().getPISNT().getCST().equals("06"))
                            {
                                pisnt.setSituacaotributaria(SituacaoTributariaPISNT.ST_06);
                            }
                            if (itemDB.getImposto().getPIS().getPISNT().getCST().equals("07"))
                            {
                                pisnt.setSituacaotributaria(SituacaoTributariaPISNT.ST_07);
                            }
                            if (itemDB.getImposto().getPIS().getPISNT().getCST().equals("08"))
                            {
                                pisnt.setSituacaotributaria(SituacaoTributariaPISNT.ST_08);
                            }
                            if (itemDB.getImposto().getPIS().getPISNT().getCST().equals("09"))
                            {
                                pisnt.setSituacaotributaria(SituacaoTributariaPISNT.ST_09);
                            }

                            pis = pisnt;
                        }
                        if (itemDB.getImposto().getPIS().getPISOutr() != null)
                        {
                            PisOutros pisOutros = new PisOutros();

                            if (itemDB.getImposto().getPIS().getPISOutr().getCST().equals("99"))
                            {
                                pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_99);
                            }

                            // For PISOutr, the presence of pPIS selects the percentage pair and
                            // also reads vBC. The presence of vAliqProd selects the per-unit pair
                            // and also reads qBCProd. vPIS is always required.
                            if (itemDB.getImposto().getPIS().getPISOutr().getPPIS() != null)
                            {
                                pisOutros.setValorBC(Util.StringToDouble(itemDB.getImposto().getPIS().getPISOutr().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                                pisOutros.setPercentualAliq(Util.StringToDouble(itemDB.getImposto().getPIS().getPISOutr().getPPIS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
                            if (itemDB.getImposto().getPIS().getPISOutr().getVAliqProd() != null)
                            {
                                pisOutros.setQuantidadeVendida(Util.StringToDouble(itemDB.getImposto().getPIS().getPISOutr().getQBCProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                                pisOutros.setAliquota(Util.StringToDouble(itemDB.getImposto().getPIS().getPISOutr().getVAliqProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                            }

                            pisOutros.setValor(Util.StringToDouble(itemDB.getImposto().getPIS().getPISOutr().getVPIS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

                            pis = pisOutros;
                        }

                        item.setPis(pis);
                    }

                    if (itemDB.getImposto().getPISST() != null)
                    {
                        // Once PISST is present, all five values are required, whether the tax is
                        // calculated by rate or by quantity.
                        Pisst pisSt = new Pisst();

                        pisSt.setValorBCST(Util.StringToDouble(itemDB.getImposto().getPISST().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        pisSt.setValorPercentualAliqST(Util.StringToDouble(itemDB.getImposto().getPISST().getPPIS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        pisSt.setQuantidadeST(Util.StringToDouble(itemDB.getImposto().getPISST().getQBCProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                        pisSt.setValorReaisAliquotaST(Util.StringToDouble(itemDB.getImposto().getPISST().getVAliqProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                        pisSt.setValorST(Util.StringToDouble(itemDB.getImposto().getPISST().getVPIS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

                        item.setPisst(pisSt);
                    }

                    // An item without a COFINS group gets no COFINS. Its variants overwrite in the
                    // same order as PIS.
                    Cofins cofins = null;
                    if (itemDB.getImposto().getCOFINS() != null && itemDB.getImposto().getCOFINS().getCOFINSAliq() != null)
                    {
                        CofinsAliq cofinsAliq = new CofinsAliq();
                        if (itemDB.getImposto().getCOFINS().getCOFINSAliq().getCST().equals("01"))
                        {
                            cofinsAliq.setSituacaoTributaria(SituacaoTributariaCFAliq.ST_01);
                        }
                        if (itemDB.getImposto().getCOFINS().getCOFINSAliq().getCST().equals("02"))
                        {
                            cofinsAliq.setSituacaoTributaria(SituacaoTributariaCFAliq.ST_02);
                        }
                        cofinsAliq.setValorBC(Util.StringToDouble(itemDB.getImposto().getCOFINS().getCOFINSAliq().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        cofinsAliq.setPercentualAliq(Util.StringToDouble(itemDB.getImposto().getCOFINS().getCOFINSAliq().getPCOFINS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        cofinsAliq.setValor(Util.StringToDouble(itemDB.getImposto().getCOFINS().getCOFINSAliq().getVCOFINS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

                        cofins = cofinsAliq;
                    }
                    if (itemDB.getImposto().getCOFINS() != null && itemDB.getImposto().getCOFINS().getCOFINSQtde() != null)
                    {
                        CofinsQtde cofinsQtde = new CofinsQtde();
                        if (itemDB.getImposto().getCOFINS().getCOFINSQtde().getCST().equals("03"))
                        {
                            cofinsQtde.setSituacaoTributaria(SituacaoTributariaCFQtde.ST_03);
                        }
                        cofinsQtde.setQuantidadeVendida(Util.StringToDouble(itemDB.getImposto().getCOFINS().getCOFINSQtde().getQBCProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                        cofinsQtde.setValorAliq(Util.StringToDouble(itemDB.getImposto().getCOFINS().getCOFINSQtde().getVAliqProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                        cofinsQtde.setValor(Util.StringToDouble(itemDB.getImposto().getCOFINS().getCOFINSQtde().getVCOFINS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

                        cofins = cofinsQtde;
                    }
                    if (itemDB.getImposto().getCOFINS() != null && itemDB.getImposto().getCOFINS().getCOFINSNT() != null)
                    {
                        Cofinsnt cofinsnt = new Cofinsnt();
                        if (itemDB.getImposto().getCOFINS().getCOFINSNT().getCST().equals("04"))
                        {
                            cofinsnt.setSituacaoTributaria(SituacaoTributariaCFNT.ST_04);
                        }
                        if (itemDB.getImposto().getCOFINS().getCOFINSNT().getCST().equals("06"))
                        {
                            cofinsnt.setSituacaoTributaria(SituacaoTributariaCFNT.ST_06);
                        }
                        if (itemDB.getImposto().getCOFINS().getCOFINSNT().getCST().equals("07"))
                        {
                            cofinsnt.setSituacaoTributaria(SituacaoTributariaCFNT.ST_07);
                        }
                        if (itemDB.getImposto().getCOFINS().getCOFINSNT().getCST().equals("08"))
                        {
                            cofinsnt.setSituacaoTributaria(SituacaoTributariaCFNT.ST_08);
                        }
                        if (itemDB.getImposto().getCOFINS().getCOFINSNT().getCST().equals("09"))
                        {
                            cofinsnt.setSituacaoTributaria(SituacaoTributariaCFNT.ST_09);
                        }

                        cofins = cofinsnt;
                    }
                    if (itemDB.getImposto().getCOFINS() != null && itemDB.getImposto().getCOFINS().getCOFINSOutr() != null)
                    {
                        CofinsOutros cofinsOutros = new CofinsOutros();
                        if (itemDB.getImposto().getCOFINS().getCOFINSOutr().getCST().equals("99"))
                        {
                            cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_99);
                        }
                        // For COFINSOutr, either field of a pair triggers reading both fields of
                        // that pair.
                        if ((itemDB.getImposto().getCOFINS().getCOFINSOutr().getVBC() != null)
                                || (itemDB.getImposto().getCOFINS().getCOFINSOutr().getPCOFINS() != null))
                        {
                            cofinsOutros.setValorBC(Util.StringToDouble(itemDB.getImposto().getCOFINS().getCOFINSOutr().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            cofinsOutros.setPercentualAliq(Util.StringToDouble(itemDB.getImposto().getCOFINS().getCOFINSOutr().getPCOFINS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        }
                        if ((itemDB.getImposto().getCOFINS().getCOFINSOutr().getQBCProd() != null)
                                || (itemDB.getImposto().getCOFINS().getCOFINSOutr().getVAliqProd() != null))
                        {
                            cofinsOutros.setQuantidadeVendida(Util.StringToDouble(itemDB.getImposto().getCOFINS().getCOFINSOutr().getQBCProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                            cofinsOutros.setValorAliq(Util.StringToDouble(itemDB.getImposto().getCOFINS().getCOFINSOutr().getVAliqProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                        }
                        cofinsOutros.setValor(Util.StringToDouble(itemDB.getImposto().getCOFINS().getCOFINSOutr().getVCOFINS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

                        cofins = cofinsOutros;
                    }

                    if (itemDB.getImposto().getCOFINSST() != null)
                    {
                        Cofinsst cofinsst = new Cofinsst();

                        // Once COFINSST is present, all values are required. The per-unit rate
                        // here uses four decimals, like the other per-unit rates.
                        cofinsst.setValorBCST(Util.StringToDouble(itemDB.getImposto().getCOFINSST().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        cofinsst.setValorPercentualAliquotaST(Util.StringToDouble(itemDB.getImposto().getCOFINSST().getPCOFINS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        cofinsst.setValorQuantidadeST(Util.StringToDouble(itemDB.getImposto().getCOFINSST().getQBCProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                        cofinsst.setValorAliquotaST(Util.StringToDouble(itemDB.getImposto().getCOFINSST().getVAliqProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                        cofinsst.setValorST(Util.StringToDouble(itemDB.getImposto().getCOFINSST().getVCOFINS().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

                        item.setCofinsst(cofinsst);
                    }

                    if (itemDB.getImposto().getISSQN() != null)
                    {
                        Issqn issqn = new Issqn();

                        // Once ISSQN is present on an item, all of its values and cMunFG are
                        // required.
                        issqn.setValorBC(Util.StringToDouble(itemDB.getImposto().getISSQN().getVBC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        issqn.setAliquota(Util.StringToDouble(itemDB.getImposto().getISSQN().getVAliq().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        issqn.setValor(Util.StringToDouble(itemDB.getImposto().getISSQN().getVISSQN().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        issqn.setNrIbgeMunicipioFG(Util.StringToInteger(itemDB.getImposto().getISSQN().getCMunFG()));
                        issqn.setCodigoListaServicos(itemDB.getImposto().getISSQN().getCListServ());

                        item.setIssqn(issqn);
                    }

                    item.setObservacao(itemDB.getInfAdProd());

                    if (itemDB.getProd().getVeicProd() != null)
                    {
                        Veiculo veiculo = new Veiculo();
                        veiculo.setTipoOperacao(Util.valueToTipoOperacao(itemDB.getProd().getVeicProd().getTpOp()));
                        veiculo.setChassi(itemDB.getProd().getVeicProd().getChassi());
                        veiculo.setCor(itemDB.getProd().getVeicProd().getCCor());
                        veiculo.setDescricaoCor(itemDB.getProd().getVeicProd().getXCor());
                        veiculo.setPotencia(itemDB.getProd().getVeicProd().getPot());
                        veiculo.setCm3(itemDB.getProd().getVeicProd().getCM3());
                        veiculo.setPesoLiquido(itemDB.getProd().getVeicProd().getPesoL());
                        veiculo.setPesoBruto(itemDB.getProd().getVeicProd().getPesoB());
                        veiculo.setSerie(itemDB.getProd().getVeicProd().getNSerie());
                        veiculo.setTipoCombustivel(itemDB.getProd().getVeicProd().getTpComb());
                        veiculo.setNumeroMotor(itemDB.getProd().getVeicProd().getNMotor());
                        veiculo.setCmkg(itemDB.getProd().getVeicProd().getCMKG());
                        veiculo.setDistanciaEixo(itemDB.getProd().getVeicProd().getDist());
                        veiculo.setRenavam(itemDB.getProd().getVeicProd().getRENAVAM());
                        veiculo.setAnoModeloFabricacao(Util.StringToShort(itemDB.getProd().getVeicProd().getAnoMod()));
                        veiculo.setAnoFabricacao(Util.StringToShort(itemDB.getProd().getVeicProd().getAnoFab()));
                        veiculo.setTipoPintura(itemDB.getProd().getVeicProd().getTpPint());
                        // Empty vehicle type and species are skipped. Any other non-numeric value
                        // throws.
                        if (!itemDB.getProd().getVeicProd().getTpVeic().equals(""))
                        {
                            veiculo.setTipoVeiculo(Util.StringToInteger(itemDB.getProd().getVeicProd().getTpVeic()));
                        }
                        if (!itemDB.getProd().getVeicProd().getEspVeic().equals(""))
                        {
                            veiculo.setEspecie(Util.StringToShort(itemDB.getProd().getVeicProd().getEspVeic()));
                        }
                        veiculo.setVin(Util.valueToVinVeiculo(itemDB.getProd().getVeicProd().getVIN()));
                        // The condition is always set to ACABADO, whatever the XML says.
                        veiculo.setCondicaoVeiculo(CondicaoVeiculo.ACABADO);
                        veiculo.setModelo(itemDB.getProd().getVeicProd().getCMod());

                        item.setVeiculo(veiculo);
                    }

                    //Armamento
                    if (itemDB.getProd().getArma() != null)
                    {
                        for (TNFe.InfNFe.Det.Prod.Arma armaDB : itemDB.getProd().getArma())
                        {
                            Armamento armamento = new Armamento();
                            armamento.setTipoArma(Util.valueToTipoArma(armaDB.getTpArma()));
                            // Serial and barrel numbers are stored as integers. Empty values are
                            // skipped, and values too large for an int throw.
                            if (!armaDB.getNSerie().equals(""))
                            {
                                armamento.setNrSerie(Util.StringToInteger(armaDB.getNSerie()));
                            }
                            if (!armaDB.getNCano().equals(""))
                            {
                                armamento.setSerieCano(Util.StringToInteger(armaDB.getNCano()));
                            }
                            armamento.setDescricao(armaDB.getDescr());

                            item.getArmamentos().add(armamento);
                        }
                    }

                    //Medicamento
                    if (itemDB.getProd().getMed() != null)
                    {
                        for (TNFe.InfNFe.Det.Prod.Med medDB : itemDB.getProd().getMed())
                        {
                            Medicamento medicamento = new Medicamento();

                            medicamento.setNrLote(medDB.getNLote());
                            // The lot quantity is parsed directly with its dot kept, unlike the
                            // other numbers. For example, "10.500" becomes 10.5.
                            medicamento.setQuantidadeLote(Double.parseDouble(medDB.getQLote()));
                            // The manufacturing and expiry dates are passed through as the types
                            // the XML binding gives, without reformatting.
                            medicamento.setDataFabricacao(medDB.getDFab());
                            medicamento.setDataValidade(medDB.getDVal());
                            medicamento.setPrecoMaximo(Util.StringToDouble(medDB.getVPMC().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));

                            item.getMedicamento().add(medicamento);
                        }
                    }

                    //Combustivel
                    if (itemDB.getProd().getComb() != null)
                    {
                        TNFe.InfNFe.Det.Prod.Comb combDB = itemDB.getProd().getComb();

                        Combustivel combustivel = new Combustivel();
                        combustivel.setNrProdAnp(combDB.getCProdANP());
                        combustivel.setNrCodif(combDB.getCODIF());
                        // qTemp and the CIDE group are optional. Product and CODIF are copied as
                        // given.
                        if (combDB.getQTemp() != null)
                        {
                            combustivel.setQtCombTemp(Util.StringToDouble(combDB.getQTemp().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                        }
                        if (combDB.getCIDE() != null)
                        {
                            combustivel.setValorBcCide(Util.StringToDouble(combDB.getCIDE().getQBCProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                            combustivel.setValorAliqCide(Util.StringToDouble(combDB.getCIDE().getVAliqProd().replace(".", ""), Util.ST_FMT_QUATRO_DECIMAIS));
                            combustivel.setValorCide(Util.StringToDouble(combDB.getCIDE().getVCIDE().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        }

                        item.setCombustivel(combustivel);
                    }

                    //DI
                    for (TNFe.InfNFe.Det.Prod.DI diDB : itemDB.getProd().getDI())
                    {
                        Di di = new Di();

                        di.setNrDocumento(diDB.getNDI());
                        di.setDataRegistro(Util.StringToDateTime(formatDate.format(diDB.getDDI().toGregorianCalendar().getTime())));
                        di.setLocalDesembaraco(diDB.getXLocDesemb());
                        di.setUf(diDB.getUFDesemb().value());
                        di.setDataDesembaraco(Util.StringToDateTime(formatDate.format(diDB.getDDesemb().toGregorianCalendar().getTime())));
                        di.setCodigoExportador(diDB.getCExportador());

                        for (TNFe.InfNFe.Det.Prod.DI.Adi adicaoDB : diDB.getAdi())
                        {
                            Adicao adicao = new Adicao();

                            adicao.setNrAdicao(Util.StringToShort(adicaoDB.getNAdicao()));
                            adicao.setNrSeq(Util.StringToShort(adicaoDB.getNSeqAdic()));
                            adicao.setFabricante(adicaoDB.getCFabricante());
                            if(adicaoDB.getVDescDI() != null)
                            {
                                adicao.setValorDesconto(Util.StringToDouble(adicaoDB.getVDescDI().replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                            }
                            di.getAdicoes().add(adicao);
                        }
                        item.getDi().add(di);
                    }

                    obj.getItens().add(item);
                }
            }
            // The stream is closed on success here and on failure in the catch block.
            in.close();
        } catch (Exception ex)
        {
            try
            {
                in.close();

                // The ParseException is thrown inside the try, so the IOException catch below only
                // applies when close() itself fails. In the usual case, the caller gets the
                // original message and the partly filled Nf.
                throw new ParseException(ex.getMessage(), obj);

            } catch (IOException ex1)
            {
                ex.printStackTrace();
                // This path runs only when close() failed. The message is built from the original
                // exception, plus its cause when one exists, and no Nf is attached.
                if (ex.getCause() != null)
                {
                    throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ nf " + ex.getMessage() + ex.getCause().getMessage());
                } else
                {
                    throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ nf " + ex.getMessage());
                }
            }
        }
        return obj;
    }

    /**
     * Maps "1" to RETRATO and "2" to PAISAGEM. Null, blank, non-numeric or any other number gives
     * null. Surrounding spaces are not trimmed before parsing, so " 1" gives null.
     */
    public static FormatoImpressao valueToFormatoImpressao(String valor)
    {
        FormatoImpressao impressao;
        if (valor == null || valor.trim().equals(""))
        {
            return null;
        }
        try
        {
            switch (Integer.parseInt(valor))
            {
                case 1:
                    impressao = FormatoImpressao.RETRATO;
                    break;
                case 2:
                    impressao = FormatoImpressao.PAISAGEM;
                    break;
                default:
                    return null;
            }
        } catch (Exception e)
        {
            return null;
        }
        return impressao;
    }

    /**
     * Maps "1" to NORMAL, "2" to COMPLEMENTAR and "3" to AJUSTE. Null, blank, non-numeric or any
     * other value gives null. parse uses this only when ide has no chaveOrigem.
     */
    public static FinalidadeEmissao valueToFinalidadeEmissao(String valor)
    {
        FinalidadeEmissao emissao;
        if (valor == null || valor.trim().equals(""))
        {
            return null;
        }
        try
        {
            switch (Integer.parseInt(valor))
            {
                case 1:
                    emissao = FinalidadeEmissao.NORMAL;
                    break;
                case 2:
                    emissao = FinalidadeEmissao.COMPLEMENTAR;
                    break;
                case 3:
                    emissao = FinalidadeEmissao.AJUSTE;
                    break;
                default:
                    return null;
            }
        } catch (Exception e)
        {
            return null;
        }
        return emissao;
    }
}
