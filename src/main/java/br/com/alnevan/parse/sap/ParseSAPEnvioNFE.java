/*
 * Converts the parameters of one SAP JCo function call into an Nf invoice object. The header
 * structure XML_IN supplies the invoice, totals, emitter, recipient, bill, places and carrier
 * data, while the tables XML_EXT2, XML_REF, XML_DUP, XML_VOL and XML_ITEM_TAB supply extra
 * key-value fields, referenced documents, installments, volumes and line items. The only entry
 * point, parse, stores the function and then reads those sources in a fixed order. Along the way
 * it turns blank or all-zero SAP fields into absent objects and maps code fields to enum values
 * through Util helpers and valueToFinalidadeEmissao. Getters fetch each structure or table lazily
 * from the import parameter list and keep it in a field, and any exception during mapping is
 * rethrown as a ParseException carrying the original messages.
 */
package br.com.alnevan.parse.sap;

import br.com.alnevan.nfe.ChaveReferenciada;
import br.com.alnevan.nfe.Cofins;
import br.com.alnevan.nfe.CofinsAliq;
import br.com.alnevan.nfe.CofinsOutros;
import br.com.alnevan.nfe.CofinsQtde;
import br.com.alnevan.nfe.Cofinsnt;
import br.com.alnevan.nfe.Cofinsst;
import br.com.alnevan.nfe.Combustivel;
import br.com.alnevan.nfe.Destinatario;
import br.com.alnevan.nfe.Duplicata;
import br.com.alnevan.nfe.Emitente;
import br.com.alnevan.nfe.Exportacao;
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
import br.com.alnevan.nfe.Ipi;
import br.com.alnevan.nfe.IpiTrib;
import br.com.alnevan.nfe.Ipint;
import br.com.alnevan.nfe.Issqn;
import br.com.alnevan.nfe.Item;
import br.com.alnevan.nfe.Lacre;
import br.com.alnevan.nfe.LocalEntrega;
import br.com.alnevan.nfe.LocalRetirada;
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
import br.com.alnevan.nfe.RetencaoTransporte;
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
import br.com.alnevan.nfe.TipoDocumento;
import br.com.alnevan.nfe.Totais;
import br.com.alnevan.nfe.Transportadora;
import br.com.alnevan.nfe.VeiculoTransporte;
import br.com.alnevan.nfe.Volume;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.sap.Util;

import com.sap.mw.jco.JCO;

import java.text.SimpleDateFormat;
import java.util.StringTokenizer;

/**
 * Holds per-instance state: the Nf under construction, the function being read, and one cached
 * handle per SAP parameter. parse replaces obj and objSap on every call, while the handle fields
 * are filled on first successful use and are never cleared afterwards.
 */
public class ParseSAPEnvioNFE {

    /**
     * Invoice built by the current parse call; a fresh Nf replaces it at the start of each call,
     * and it is the value parse returns.
     */
    private Nf obj = null;
    /**
     * Function whose import parameter list the getters read. It stays null until parse runs, so a
     * getter called before that fails inside its own try block and returns null without caching
     * anything.
     */
    private JCO.Function objSap = null;
    /**
     * Cached header structure XML_IN, read by column name; the column prefixes group the data,
     * such as S1_ to S3_ for totals, C for the emitter, E for the recipient, G and F for places
     * and T for the carrier.
     */
    private JCO.Structure xmlIn;
    /**
     * Cached XML_REF table, one row per referenced document; null until getNfRef fetches it.
     */
    private JCO.Table nfRef;
    /**
     * Cached XML_VOL table, one row per transported volume.
     */
    private JCO.Table volumes;
    /**
     * Cached XML_DUP table, one row per installment of the bill.
     */
    private JCO.Table duplicatas;
    /**
     * Cached XML_ITEM_TAB table, one row per invoice item, each row carrying every tax group's
     * columns side by side.
     */
    private JCO.Table itens;
    /**
     * Cached XML_EXT2 table of FIELD/VALUE pairs read at the start of parse.
     */
    private JCO.Table xmlExt2;
    
    /**
     * Builds and returns a new Nf from the given function. Steps run in a fixed order: extra
     * fields, header scalars, totals, references, emitter, recipient with export handling, bill,
     * installments, delivery and pickup places, carrier with retention, vehicle, trailer and
     * volumes, then items with their tax groups. No partial result escapes: any exception inside
     * the try, such as a NumberFormatException from a numeric field or a NullPointerException when
     * XML_IN could not be fetched, ends in a ParseException.
     */
    public Nf parse(JCO.Function objSap) throws ParseException {
        try{
        this.objSap = objSap;
        obj = new Nf();
        // Renders JCo Date values as text that Util.StringToDateTime parses back; the same
        // instance serves issue, exit and installment dates. Being a local, it is not shared
        // across calls or threads, which matters because SimpleDateFormat keeps mutable state.
        SimpleDateFormat formatDate = new SimpleDateFormat("yyyyMMddHHmmss");
        
        // The recipient is created before the XML_EXT2 loop because an EMAIL row writes into it;
        // the remaining recipient fields are filled much later from XML_IN.
        obj.setDestinatario(new Destinatario());
        
        // A null table (fetch failed) or an empty one skips the loop. The isEmpty guard is needed
        // because the do-while body runs once on the first row before nextRow is ever checked.
        if(getXmlExt2() != null && !getXmlExt2().isEmpty())
        {
            getXmlExt2().firstRow();
            do
            {
                // Only USUARIO and EMAIL are recognised; rows with any other FIELD are ignored,
                // and a key that appears twice leaves the value from the last matching row.
                if(getXmlExt2().getString("FIELD").equals("USUARIO"))
                {
                    obj.setUsuarioEmitente(Util.retiraCaracteres(getXmlExt2().getString("VALUE")));
                }
                if(getXmlExt2().getString("FIELD").equals("EMAIL"))
                {
                    obj.getDestinatario().setEmail(Util.retiraCaracteres(getXmlExt2().getString("VALUE")));
                }
            }
            while(getXmlExt2().nextRow());
        }
        
        // DOCNUM becomes the reference number and ID the access key, both after
        // Util.retiraCaracteres.
        obj.setNrReferencia(Util.retiraCaracteres(getXmlIn().getString("DOCNUM")));
        obj.setNrChaveAcesso(Util.retiraCaracteres(getXmlIn().getString("ID")));
        // Creates the emitter only if the new Nf does not already carry one, since the UF code is
        // the first emitter field written; the other emitter fields are filled after the
        // references.
        if(obj.getEmitente() ==  null) obj.setEmitente(new Emitente());
        // Short.valueOf throws NumberFormatException on a blank or non-numeric CUF, which aborts
        // the whole parse through the catch block.
        obj.getEmitente().setNrIbgeUf(Short.valueOf(Util.retiraCaracteres(getXmlIn().getString("CUF"))));
        obj.setNrAleatorio(Util.retiraCaracteres(getXmlIn().getString("CNF")));
        obj.setNaturezaOperacao(Util.retiraCaracteres(getXmlIn().getString("NATOP")));
        // INDPAG is passed to Util.valueToFormaPagamento as read, without retiraCaracteres.
        obj.setFormaPagamento(Util.valueToFormaPagamento(getXmlIn().getString("INDPAG")));
        // SERIE goes straight to Short.valueOf without retiraCaracteres, so surrounding spaces or
        // any non-digit make the whole parse fail with a ParseException.
        obj.setSerie(Short.valueOf(getXmlIn().getString("SERIE")));
        obj.setNumeroDocumentoFiscal(Util.StringToInteger(Util.retiraCaracteres(getXmlIn().getString("NNF"))));
        // DEMI and DSAIENT are optional, and a null date leaves the field unset. getTime() yields
        // epoch milliseconds, which DateFormat.format accepts as a Number, so the date becomes
        // yyyyMMddHHmmss text before Util.StringToDateTime reads it back.
        if(getXmlIn().getDate("DEMI") != null)
            obj.setDataEmissao(Util.StringToDateTime(formatDate.format(getXmlIn().getDate("DEMI").getTime())));
            
        if(getXmlIn().getDate("DSAIENT") != null)
            obj.setDataEntradaSaida(Util.StringToDateTime(formatDate.format(getXmlIn().getDate("DSAIENT").getTime())));
            
        obj.setTipoDocumento(Util.valueToTipoDocumento(Util.retiraCaracteres(getXmlIn().getString("TPNF"))));
            
        // The municipality of the taxable event is set only when CMUNFG is not exactly the empty
        // string; a value made of spaces still reaches StringToInteger.
        if(!getXmlIn().getString("CMUNFG").equals(""))
            obj.setNrIbgeMunicipioFatoGerador(Util.StringToInteger(Util.retiraCaracteres(getXmlIn().getString("CMUNFG"))));
            
        // The check digit goes through StringToShort, unlike the series above, which uses
        // Short.valueOf directly.
        obj.setNrDigitoVerificador(Util.StringToShort(Util.retiraCaracteres(getXmlIn().getString("CDV"))));
        // FINNFE is mapped by valueToFinalidadeEmissao, so an unknown or non-numeric code yields a
        // null purpose instead of an exception.
        obj.setFinalidadeEmissao(valueToFinalidadeEmissao((Util.retiraCaracteres(getXmlIn().getString("FINNFE")))));
        
        // Totais
        obj.setTotais(new Totais());
        // Goods totals from the S1_ columns all pass true as the second TratarDouble argument,
        // whereas the service (S2_) and withholding (S3_) totals below pass false; keep the flag
        // of the group when adding fields.
        obj.getTotais().setBaseCalculoICMS(Util.TratarDouble(getXmlIn().getString("S1_VBC"),true));
        obj.getTotais().setValorICMS(Util.TratarDouble(getXmlIn().getString("S1_VICMS"),true));
        obj.getTotais().setBaseCalculoICMSST(Util.TratarDouble(getXmlIn().getString("S1_VBCST"),true));
        obj.getTotais().setValorICMSST(Util.TratarDouble(getXmlIn().getString("S1_VST"),true));
        obj.getTotais().setValorProdutoServico(Util.TratarDouble(getXmlIn().getString("S1_VPROD"),true));
        obj.getTotais().setValorFrete(Util.TratarDouble(getXmlIn().getString("S1_VFRETE"),true));
        obj.getTotais().setValorSeguro(Util.TratarDouble(getXmlIn().getString("S1_VSEG"),true));
        obj.getTotais().setValorDesconto(Util.TratarDouble(getXmlIn().getString("S1_VDESC"),true));
        obj.getTotais().setValorII(Util.TratarDouble(getXmlIn().getString("S1_VII"),true));
        obj.getTotais().setValorIPI(Util.TratarDouble(getXmlIn().getString("S1_VIPI"),true));
        obj.getTotais().setValorPIS(Util.TratarDouble(getXmlIn().getString("S1_VPIS"),true));
        obj.getTotais().setValorCOFINS(Util.TratarDouble(getXmlIn().getString("S1_VCOFINS"),true));
        obj.getTotais().setValorOutros(Util.TratarDouble(getXmlIn().getString("S1_VOUTRO"),true));
        obj.getTotais().setValorNF(Util.TratarDouble(getXmlIn().getString("S1_VNF"),true));
        
        
        // Totais de serviço e retenções
        obj.getTotais().setValorServico(Util.TratarDouble(getXmlIn().getString("S2_VSERV"),false));
        // Service totals are read with the false flag, the same as the withholding totals that
        // follow.
        obj.getTotais().setBaseCalculoISS(Util.TratarDouble(getXmlIn().getString("S2_VBC"),false));
        obj.getTotais().setValorISS(Util.TratarDouble(getXmlIn().getString("S2_VISS"),false));
        obj.getTotais().setValorPISISS(Util.TratarDouble(getXmlIn().getString("S2_VPISISS"),false));
        obj.getTotais().setValorCOFINSISS(Util.TratarDouble(getXmlIn().getString("S2_VCONFINSISS"),false));
        
        // Withholding totals for PIS, COFINS, CSLL, IRRF and social security come from the S3_
        // columns, each with the false flag.
        obj.getTotais().setValorRetidoPIS(Util.TratarDouble(getXmlIn().getString("S3_VRETPIS"),false));
        obj.getTotais().setValorRetidoCOFINS(Util.TratarDouble(getXmlIn().getString("S3_VRETCOFINS"),false));
        obj.getTotais().setValorRetidoCSLL(Util.TratarDouble(getXmlIn().getString("S3_VRETCSLL"),false));
        obj.getTotais().setBaseCalculoIRRPF(Util.TratarDouble(getXmlIn().getString("S3_VBCIRRF"),false));
        obj.getTotais().setValorRetidoIRRF(Util.TratarDouble(getXmlIn().getString("S3_VIRRF"),false));
        obj.getTotais().setBaseCalculoPrevidencia(Util.TratarDouble(getXmlIn().getString("S3_VBCRETPREV"),false));
        obj.getTotais().setValorRetidoPrevidencia(Util.TratarDouble(getXmlIn().getString("S3_VRETPREV"),false));

        // Additional information for the tax authority and for the taxpayer both pass through
        // retiraCaracteres and then TratarStringVazia, the pair used throughout for optional text.
        obj.setInfoFisco(Util.TratarStringVazia(Util.retiraCaracteres(getXmlIn().getString("INFADFISCO"))));
        obj.setInfoContribuinte(Util.TratarStringVazia(Util.retiraCaracteres(getXmlIn().getString("INFCOMP"))));
        
            
            // Each XML_REF row becomes one referenced document, added in table order. A blank
            // B12_REFNFE marks a reference by CNPJ, model, state, series, month and number
            // (RefNF); otherwise the row holds an access key and becomes a RefNFe carrying only
            // that key.
            if(getNfRef() != null && !getNfRef().isEmpty())
            {
                getNfRef().firstRow();
                do
                {
                    ChaveReferenciada chaveRef = null;
                    
                    if(getNfRef().getString("B12_REFNFE").trim().isEmpty())
                    {
                        RefNF refNf = new RefNF();
                        refNf.setNrCnpj(Util.retiraCaracteres(getNfRef().getString("B12_CNPJ")));
                        refNf.setNrModelo(Util.retiraCaracteres(getNfRef().getString("B12_MOD")));
                        refNf.setNrIbgeUf(Util.StringToShort(Util.retiraCaracteres(getNfRef().getString("B12_CUF"))));
                        refNf.setNrSerie(Util.StringToShort(Util.retiraCaracteres(getNfRef().getString("B12_SERIE"))));
                        // B12_AAMM holds a two-digit year followed by a month; prefixing 20 and
                        // appending 01 gives 2 + 4 + 2 = 8 characters naming the first day of that
                        // month, which StringToDate then parses.
                        refNf.setDataEmissao(Util.StringToDate("20"+getNfRef().getString("B12_AAMM")+"01"));
                        // B12_NNF goes to StringToInteger without retiraCaracteres.
                        refNf.setNrDocumento(Util.StringToInteger(getNfRef().getString("B12_NNF")));
                        chaveRef = refNf;
                    }
                    else
                    {
                        RefNFe refNfe = new RefNFe();
                        // The access key is stored as read, with no retiraCaracteres or trimming.
                        refNfe.setChaveAcessoRef(getNfRef().getString("B12_REFNFE"));
                        chaveRef = refNfe;
                    }
                    
                    // Adds to the list the Nf getter returns; no list is created here.
                    obj.getChavesReferenciadas().add(chaveRef);
                }
                while(getNfRef().nextRow());            
            }
            
            // Emitente
            obj.getEmitente().setNrCnpj(getXmlIn().getString("C_CNPJ"));
            
            // The emitter CNPJ above is taken raw, while the company name passes through
            // retiraCaracteres and the trade name also through TratarStringVazia as an optional
            // value.
            obj.getEmitente().setRazaoSocial(Util.retiraCaracteres(getXmlIn().getString("C_XNOME")));
            obj.getEmitente().setNomeFantasia(Util.TratarStringVazia(Util.retiraCaracteres(getXmlIn().getString("C_XFANT"))));
            
            obj.getEmitente().setLogradouro(Util.retiraCaracteres(getXmlIn().getString("C1_XLGR")));
            obj.getEmitente().setNumeroLogradouro(Util.retiraCaracteres(getXmlIn().getString("C1_NRO")));
            // A blank street number is replaced afterwards by the literal S/N; the trim check
            // means a value of spaces is replaced as well.
            if(obj.getEmitente().getNumeroLogradouro().trim().equals(""))
            { obj.getEmitente().setNumeroLogradouro("S/N"); }
            obj.getEmitente().setComplemento(Util.TratarStringVazia(Util.retiraCaracteres(getXmlIn().getString("C1_XCPL"))));
            obj.getEmitente().setBairro(Util.TratarStringVazia(Util.retiraCaracteres(getXmlIn().getString("C1_XBAIRRO"))));
            obj.getEmitente().setNrIbgeMunicipio(Util.StringToInteger(Util.retiraCaracteres(getXmlIn().getString("C1_CMUN"))));
            obj.getEmitente().setNomeMunicipio(Util.retiraCaracteres(getXmlIn().getString("C1_XMUN")));
            obj.getEmitente().setUf(Util.retiraCaracteres(getXmlIn().getString("C1_UF")));
            // The CEP loses Util.SEPARADOR characters through LimparCaracteres; the same cleaning
            // is applied to the state and municipal registrations below.
            obj.getEmitente().setCep(Util.LimparCaracteres(getXmlIn().getString("C1_CEP"),Util.SEPARADOR));
            // Country code goes to StringToShort without retiraCaracteres.
            obj.getEmitente().setNrPais(Util.StringToShort(getXmlIn().getString("C1_CPAIS")));
            obj.getEmitente().setNomePais(Util.TratarStringVazia(Util.retiraCaracteres(getXmlIn().getString("C1_XPAIS"))));
            obj.getEmitente().setTelefone(Util.TratarStringVazia(Util.TratarTelefone(Util.retiraCaracteres(getXmlIn().getString("C1_FONE")))));
            
            // The main IE is stored even when blank, while IEST and IM pass through
            // TratarStringVazia as optional values.
            obj.getEmitente().setIe(Util.LimparCaracteres(getXmlIn().getString("C1_IE"),Util.SEPARADOR));
            obj.getEmitente().setIeSt(Util.TratarStringVazia(Util.LimparCaracteres(getXmlIn().getString("C1_IEST"),Util.SEPARADOR)));
            obj.getEmitente().setIm(Util.TratarStringVazia(Util.LimparCaracteres(getXmlIn().getString("C1_IM"),Util.SEPARADOR)));
            // CNAE is taken without retiraCaracteres or separator cleaning.
            obj.getEmitente().setCnae(Util.TratarStringVazia(getXmlIn().getString("C1_CNAE")));
            
            // TRATAMENTO PARA CASO CLIENTE EXPORT
            
            if(!getXmlIn().getString("E_CPF").equals("00000000000"))
                obj.getDestinatario().setNrCnpjCpf(getXmlIn().getString("E_CPF"));
            else
                obj.getDestinatario().setNrCnpjCpf(getXmlIn().getString("E_CNPJ"));
                
                // Above, the recipient document is E_CPF unless it is exactly eleven zeros, in
                // which case E_CNPJ is used; a company recipient whose CPF column holds
                // 00000000000 thus gets its CNPJ. The fields from here on are indented as if
                // inside the else but run in every case, because the else covers only the one
                // statement before them.
                obj.getDestinatario().setNomeDestino(Util.retiraCaracteres(getXmlIn().getString("E_XNOME")));
                obj.getDestinatario().setLogradouro(Util.retiraCaracteres(getXmlIn().getString("E1_XLGR")));
                // The street number passes "SN" as a second argument to TratarStringVazia, whereas
                // the emitter writes S/N itself after a blank check.
                obj.getDestinatario().setNumeroLogradouro(Util.TratarStringVazia(Util.retiraCaracteres(getXmlIn().getString("E1_NRO")),"SN"));
                obj.getDestinatario().setComplemento(Util.TratarStringVazia(Util.retiraCaracteres(getXmlIn().getString("E1_XCPL"))));
                obj.getDestinatario().setBairro(Util.retiraCaracteres(getXmlIn().getString("E1_XBAIRRO")));
                // The municipality code goes to StringToInteger without retiraCaracteres, unlike
                // the emitter's.
                obj.getDestinatario().setNrIbgeMunicipio(Util.StringToInteger(getXmlIn().getString("E1_CMUN")));
                obj.getDestinatario().setNomeMunicipio(Util.retiraCaracteres(getXmlIn().getString("E1_XMUN")));
                obj.getDestinatario().setUf(Util.retiraCaracteres(getXmlIn().getString("E1_UF")));
                // The recipient CEP gets both retiraCaracteres and separator cleaning, one step
                // more than the emitter's.
                obj.getDestinatario().setCep(Util.LimparCaracteres(Util.retiraCaracteres(getXmlIn().getString("E1_CEP")),Util.SEPARADOR));
                obj.getDestinatario().setNrPais(Util.StringToShort(Util.retiraCaracteres(getXmlIn().getString("E1_CPAIS"))));
                obj.getDestinatario().setNomePais(Util.TratarStringVazia(Util.retiraCaracteres(getXmlIn().getString("E1_XPAIS"))));
                obj.getDestinatario().setTelefone(Util.TratarStringVazia(Util.TratarTelefone(Util.retiraCaracteres(getXmlIn().getString("E1_FONE")))));
                // IE is stored even when blank; the SUFRAMA number is optional through
                // TratarStringVazia.
                obj.getDestinatario().setIe(Util.LimparCaracteres(getXmlIn().getString("E1_IE"), Util.SEPARADOR));
                obj.getDestinatario().setNrSuframa(Util.TratarStringVazia(Util.LimparCaracteres(getXmlIn().getString("E1_ISUF"), Util.SEPARADOR)));
            
            
            // UF EX marks a foreign recipient: the document number becomes fourteen zeros, the
            // municipality code the fixed value 9999999, the CEP is cleared and an Exportacao is
            // attached. This runs after the normal recipient mapping, so these values overwrite
            // what was just read; getUf() is dereferenced, so a null UF ends the parse in
            // ParseException.
            if(obj.getDestinatario().getUf().equals("EX"))
            {
                obj.getDestinatario().setNrCnpjCpf("00000000000000");
                obj.getDestinatario().setNrIbgeMunicipio(Util.StringToInteger("9999999"));
                obj.getDestinatario().setCep(null);
                
                obj.setExportacao(new Exportacao());
                // Embarkation state and place come from XML_IN only for SAIDA documents; any other
                // type gets the fixed pair SP and two dots. getTipoDocumento() is dereferenced, so
                // a null document type makes an export recipient fail with ParseException.
                if(obj.getTipoDocumento().equals(TipoDocumento.SAIDA))
                {
                    obj.getExportacao().setUfEmbarque(Util.retiraCaracteres(getXmlIn().getString("UFEMBARQ")));
                    obj.getExportacao().setLocalEmbarque(Util.retiraCaracteres(getXmlIn().getString("XLOCEMBARQ")));
                }
                else
                {
                    obj.getExportacao().setUfEmbarque("SP");
                    obj.getExportacao().setLocalEmbarque("..");
                }
             }
            
            // FIM TRATAMENTO
            // Fatura apenas quando o número não for composto só de zeros
            if(getXmlIn().getString("NFAT").replace("0", "").trim().length() > 0)
            {
                // Removing every 0 and trimming tests for any other character: NFAT 000000 becomes
                // empty and no bill is created, while 000123 becomes 123 and a bill is created.
                // The stored number keeps its zeros, since the original text is passed to
                // TratarStringVazia.
                Fatura fat = new Fatura();
                fat.setNrFatura(Util.TratarStringVazia(getXmlIn().getString("NFAT")));
                // Original, discount and net amounts are read with the false flag and are not
                // checked against each other.
                fat.setValorOriginal(Util.TratarDouble(getXmlIn().getString("VORIG"),false));
                fat.setValorDesconto(Util.TratarDouble(getXmlIn().getString("VDESC"),false));
                fat.setValorLiquido(Util.TratarDouble(getXmlIn().getString("VLIQ"),false));
                obj.setFatura(fat);
            }
            
            // Each XML_DUP row becomes one installment, appended in table order; a null or empty
            // table leaves the Nf's list untouched.
            if(getDuplicatas() != null && !getDuplicatas().isEmpty())
            {
                getDuplicatas().firstRow();
                do
                {
                    Duplicata duplicata = new Duplicata();
                    // The installment number is stored raw, without retiraCaracteres.
                    duplicata.setNrDuplicata(getDuplicatas().getString("NDUP"));
                    
                    // A missing or unreadable DVENC is swallowed: a null from getDate makes
                    // getTime throw, the empty catch ignores it, and the installment keeps no due
                    // date while its number and value are still set.
                    try { duplicata.setDtVencimento(Util.StringToDateTime(formatDate.format(getDuplicatas().getDate("DVENC").getTime()))); } catch(Exception ex) { }
                    duplicata.setVlDuplicata(Util.TratarDouble(getDuplicatas().getString("VDUP"),false));
                    
                    obj.getDuplicatas().add(duplicata);
                }
                while(getDuplicatas().nextRow());
            }
            
            
            // Delivery (G_) and pickup (F_) places exist only when their CNPJ is non-blank. Both
            // kinds go into the same getLocais() list, delivery first, so readers of that list
            // tell them apart by type, not position.
            if(!getXmlIn().getString("G_CNPJ").trim().isEmpty())
            {
                LocalEntrega local = new LocalEntrega();
                local.setCnpj(getXmlIn().getString("G_CNPJ"));
                local.setLogradouro(Util.retiraCaracteres(getXmlIn().getString("G_XLGR")));
                local.setNumero(Util.retiraCaracteres(getXmlIn().getString("G_NRO")));
                local.setComplemento(Util.TratarStringVazia(Util.retiraCaracteres(getXmlIn().getString("G_XCPL"))));
                local.setBairro(Util.retiraCaracteres(getXmlIn().getString("G_XBAIRRO")));
                // Municipality codes of both places go to StringToInteger without
                // retiraCaracteres.
                local.setNrIbgeMunicipio(Util.StringToInteger(getXmlIn().getString("G_CMUN")));
                local.setNomeMunicipio(Util.retiraCaracteres(getXmlIn().getString("G_XMUN")));
                local.setUf(Util.retiraCaracteres(getXmlIn().getString("G_UF")));
                obj.getLocais().add(local);
            }
            
            
            if(!getXmlIn().getString("F_CNPJ").trim().isEmpty())
            {
                LocalRetirada local = new LocalRetirada();
                local.setCnpj(getXmlIn().getString("F_CNPJ"));
                local.setLogradouro(Util.retiraCaracteres(getXmlIn().getString("F_XLGR")));
                local.setNumero(Util.retiraCaracteres(getXmlIn().getString("F_NRO")));
                local.setComplemento(Util.TratarStringVazia(Util.retiraCaracteres(getXmlIn().getString("F_XCPL"))));
                local.setBairro(Util.retiraCaracteres(getXmlIn().getString("F_XBAIRRO")));
                local.setNrIbgeMunicipio(Util.StringToInteger(getXmlIn().getString("F_CMUN")));
                local.setNomeMunicipio(Util.retiraCaracteres(getXmlIn().getString("F_XMUN")));
                local.setUf(Util.retiraCaracteres(getXmlIn().getString("F_UF")));
                obj.getLocais().add(local);
            }
            
            // Transportadora
            Transportadora transportadora = new Transportadora();
            // The carrier object is always created and set on the Nf, but its details are read
            // only when T_MODFRETE maps to a non-null modality; with a null modality it stays
            // empty apart from any trailer and volumes added later.
            transportadora.setModalidadeFrete(Util.valueToModalidadeFrete(getXmlIn().getString("T_MODFRETE")));
        
            if(transportadora.getModalidadeFrete() != null)
            {
                // When both T1_CNPJ and T1_CPF are non-blank, the CPF is set second and wins.
                if(!getXmlIn().getString("T1_CNPJ").trim().isEmpty())
                { transportadora.setNrCnpjCpf(getXmlIn().getString("T1_CNPJ")); }
                if(!getXmlIn().getString("T1_CPF").trim().isEmpty())
                { transportadora.setNrCnpjCpf(getXmlIn().getString("T1_CPF")); }
                
                transportadora.setRazaoSocial(Util.TratarStringVazia(Util.retiraCaracteres(getXmlIn().getString("T1_XNOME"))));
                // For the carrier, TratarStringVazia runs before LimparCaracteres, the reverse of
                // the order used for the emitter's IEST and IM.
                transportadora.setNrIe(Util.LimparCaracteres(Util.TratarStringVazia(getXmlIn().getString("T1_IE")),Util.SEPARADOR));
                transportadora.setEndereco(Util.TratarStringVazia(Util.retiraCaracteres(getXmlIn().getString("T1_XEND"))));
                transportadora.setMunicipio(Util.TratarStringVazia(Util.retiraCaracteres(getXmlIn().getString("T1_XMUN"))));
                transportadora.setUf(Util.TratarStringVazia(Util.retiraCaracteres(getXmlIn().getString("T1_UF"))));
                
                // Retenção de ICMS do transporte
                if(!getXmlIn().getString("T5_CFOP").trim().isEmpty())
                {
                    // ICMS retention on transport is attached only when T5_CFOP is non-blank; the
                    // CFOP and municipality codes go to StringToShort and StringToInteger without
                    // trimming.
                    transportadora.setRetencao(new RetencaoTransporte());
                    transportadora.getRetencao().setValorServico(Util.TratarDouble(getXmlIn().getString("T5_VSERV"), false));
                    transportadora.getRetencao().setBaseCalculoRetencaoICMS(Util.TratarDouble(getXmlIn().getString("T5_VBCRET"), false));
                    transportadora.getRetencao().setAliquotaRetencao(Util.TratarDouble(getXmlIn().getString("T5_PICMSRET"), false));
                    transportadora.getRetencao().setValorRetidoICMS(Util.TratarDouble(getXmlIn().getString("T5_VICMSRET"), false));
                    transportadora.getRetencao().setNrCFOP(Util.StringToShort(getXmlIn().getString("T5_CFOP")));
                    transportadora.getRetencao().setNrIbgeMunFg(Util.StringToInteger(getXmlIn().getString("T5_CMUNFG")));
                }
                
                // Veículo
                if(!getXmlIn().getString("T2_PLACA").trim().isEmpty())
                {
                    // A vehicle is attached only when T2_PLACA is non-blank; its plate loses
                    // separators as well as removed characters.
                    VeiculoTransporte veicTransp = new VeiculoTransporte();
                    veicTransp.setNrRNTC(Util.TratarStringVazia(Util.retiraCaracteres(getXmlIn().getString("T2_RNTC"))));
                    veicTransp.setPlacaVeiculo(Util.TratarStringVazia(Util.LimparCaracteres(Util.retiraCaracteres(getXmlIn().getString("T2_PLACA")),Util.SEPARADOR)));
                    veicTransp.setUfVeiculo(Util.TratarStringVazia(Util.retiraCaracteres(getXmlIn().getString("T2_UF1"))));
                    transportadora.setVeiculoTransporte(veicTransp);
                }
            }
            
            // The carrier is set on the Nf before the trailer step, which reaches it through
            // obj.getTransportadora(); the volume loop later uses the local reference, which is
            // the same object.
            obj.setTransportadora(transportadora);
            
            // Reboque
            if(!getXmlIn().getString("T3_PLACA").trim().isEmpty())
            {
                // A trailer is added whenever T3_PLACA is non-blank, outside the modality check,
                // so it can attach to an otherwise empty carrier.
                Reboque reboque = new Reboque();
                reboque.setPlaca(Util.TratarStringVazia(Util.LimparCaracteres(Util.retiraCaracteres(getXmlIn().getString("T3_PLACA")),Util.SEPARADOR)));
                reboque.setUf(Util.TratarStringVazia(Util.retiraCaracteres(getXmlIn().getString("T3_UF1"))));
                reboque.setNrRntc(Util.TratarStringVazia(Util.retiraCaracteres(getXmlIn().getString("T3_RNTC"))));
                obj.getTransportadora().getReboques().add(reboque);
            }
            
                
            // Dados Volume
            if(getVolumes() != null && !getVolumes().isEmpty())
            {
                Integer seq = 1;
                
                getVolumes().firstRow();
                do
                {
                    // Each XML_VOL row becomes one Volume appended to the carrier's list, in table
                    // order.
                    Volume volume = new Volume();
             
                    // A non-numeric T4_QVOL fails inside StringToInteger and ends the parse in
                    // ParseException.
                    volume.setQuantidade(Util.StringToInteger(Util.retiraCaracteres(getVolumes().getString("T4_QVOL"))));
                    volume.setEspecie(Util.TratarStringVazia(Util.retiraCaracteres(getVolumes().getString("T4_ESP"))));
                    volume.setMarca(Util.TratarStringVazia(Util.retiraCaracteres(getVolumes().getString("T4_MARCA"))));
                    // T4_NVOL made of thirty zeros means no identification, and the field stays
                    // unset; any other value, blanks included, goes through TratarStringVazia.
                    if(!getVolumes().getString("T4_NVOL").equals("000000000000000000000000000000"))
                        volume.setIdentificacao(Util.TratarStringVazia(Util.retiraCaracteres(getVolumes().getString("T4_NVOL"))));
                    // Net and gross weight are set independently: each if governs only its own
                    // statement despite the deeper indentation of the lines after it, so a gross
                    // weight is read even when the net weight is blank.
                    if(getVolumes().getString("T4_PESOL") != null && !getVolumes().getString("T4_PESOL").trim().isEmpty())
                        volume.setPesoLiquido(Util.TratarDouble(getVolumes().getString("T4_PESOL"),false));
                        if(getVolumes().getString("T4_PESOB") != null && !getVolumes().getString("T4_PESOB").trim().isEmpty())
                            volume.setPesoBruto(Util.TratarDouble(getVolumes().getString("T4_PESOB"),false));
                        
                        // Lacres separados por espaço
                        if(getVolumes().getString("T4_NLACRE") != null && !getVolumes().getString("T4_NLACRE").trim().isEmpty())
                        {
                            // T4_NLACRE holds seal numbers separated by spaces. StringTokenizer
                            // skips runs of spaces, so A1, two spaces, B2 gives two seals; a value
                            // of only spaces never gets here because of the trim check.
                            StringTokenizer token = new StringTokenizer(getVolumes().getString("T4_NLACRE")," ");

                            while(token.hasMoreTokens())
                            {
                                Lacre lacre = new Lacre();
                                lacre.setNrLacre((String)token.nextElement());
                                volume.getLacres().add(lacre);
                            }

                        }

                        seq++;
                        // The volume goes to the local carrier reference, the same object already
                        // stored on the Nf.
                        transportadora.getVolume().add(volume);
                    }
                    while(getVolumes().nextRow());            
            }
            
            
            // Dados Produto
            if(getItens() != null && !getItens().isEmpty())
            {
                getItens().firstRow();
                do
                {
                    Item item = new Item();
                    // Each XML_ITEM_TAB row becomes one Item, appended only after all of its tax
                    // groups are resolved.
                    item.setNrItem(Util.StringToInteger(Util.retiraCaracteres(getItens().getString("NITEM"))));
                    // Util.LimparZeroEsquerda runs on the product code after character removal.
                    item.setCodigoProduto(Util.LimparZeroEsquerda(Util.retiraCaracteres(getItens().getString("CPROD"))));
                    item.setEan(Util.TratarStringVazia(Util.retiraCaracteres(getItens().getString("CEAN"))));
                    // The product name passes through retiraCaracteres twice.
                    item.setNomeProduto(Util.retiraCaracteres(Util.retiraCaracteres(getItens().getString("XPROD"))));
                    item.setNcm(Util.TratarStringVazia(Util.LimparCaracteres(getItens().getString("NCM"), Util.SEPARADOR)));
                    item.setExTIPI(Util.TratarStringVazia(Util.retiraCaracteres(getItens().getString("EXTIPI"))));
                    item.setGenero(Util.TratarStringVazia(Util.retiraCaracteres(getItens().getString("GENERO"))));
                    item.setCfop(Util.StringToShort(Util.retiraCaracteres(getItens().getString("CFOP"))));
                    item.setUnidadeComercial(Util.retiraCaracteres(getItens().getString("UCOM")));
                    // Quantities and unit prices use TratarDouble with true; freight, insurance
                    // and discount use false, and the discount alone skips retiraCaracteres.
                    item.setQuantidadeComercial(Util.TratarDouble(Util.retiraCaracteres(getItens().getString("QCOM")),true));
                    item.setValorUnitario(Util.TratarDouble(Util.retiraCaracteres(getItens().getString("VUNCOM")),true));
                    item.setValorProduto(Util.TratarDouble(Util.retiraCaracteres(getItens().getString("VPROD")),true));
                    item.setEanTrib(Util.TratarStringVazia(Util.retiraCaracteres(getItens().getString("CEANTRIB"))));
                    item.setUnidadeTributavel(Util.retiraCaracteres(getItens().getString("UTRIB")));
                    item.setQuantidadeTributavel(Util.TratarDouble(Util.retiraCaracteres(getItens().getString("QTRIB")),true));
                    item.setValorUnitarioTributacao(Util.TratarDouble(Util.retiraCaracteres(getItens().getString("VUNTRIB")),true));
                    item.setValorFrete(Util.TratarDouble(Util.retiraCaracteres(getItens().getString("VFRETE")),false));
                    item.setValorSeguro(Util.TratarDouble(Util.retiraCaracteres(getItens().getString("VSEG")),false));
                    item.setValorDesconto(Util.TratarDouble(getItens().getString("VDESC"),false));
                    // L01 0
                    Icms icms = null;
                    // ICMS groups are tested in the order 00, 10, 20, 30, 40/41/50, 51, 60, 70,
                    // 90; each group whose ORIG is non-blank overwrites icms. If more than one is
                    // filled, the last in this order is kept, and with none the item gets a null
                    // ICMS.
                    if(!getItens().getString("L1_00_ORIG").trim().isEmpty())
                    {
                        Icmsn00 icms00 = new Icmsn00();

                        icms00.setOrigemMercadoria(Util.valueToOrigemMercadoria(getItens().getString("L1_00_ORIG")));
                        icms00.setModalidadeBC(Util.valueToModalidadeBCICMS(getItens().getString("L1_00_MODBC")));
                        // Groups 00, 10, 20, 60 and 70 read amounts with getDouble, while 51 and
                        // 90 read them as text through TratarDouble.
                        icms00.setBaseCalculo(getItens().getDouble("L1_00_VBC"));
                        icms00.setAliquota(getItens().getDouble("L1_00_PICMS"));
                        icms00.setValor(getItens().getDouble("L1_00_VICMS"));
                        icms = icms00;
                    }
                    
                    // L01 10
                    if(!getItens().getString("L1_10_ORIG").trim().isEmpty())
                    {
                        Icmsn10 icms10 = new Icmsn10();

                        icms10.setOrigemMercadoria(Util.valueToOrigemMercadoria(getItens().getString("L1_10_ORIG")));
                        icms10.setModalidadeBC(Util.valueToModalidadeBCICMS(getItens().getString("L1_10_MODBC")));
                        icms10.setBaseCalculo(getItens().getDouble("L1_10_VBC"));
                        icms10.setAliquota(getItens().getDouble("L1_10_PICMS"));
                        icms10.setValor(getItens().getDouble("L1_10_VICMS"));

                        icms10.setModalidadeBCST(Util.valueToModalidadeBCICMSST(getItens().getString("L1_10_MODBCST")));
                        // MVA margin and ST base reduction come through TratarDouble with false,
                        // unlike the other amounts of this group.
                        icms10.setPercentualMargem(Util.TratarDouble(getItens().getString("L1_10_PMVAST"),false));
                        icms10.setPercentualReducaoBCST(Util.TratarDouble(getItens().getString("L1_10_PREDBCST"),false));
                        icms10.setValorBCST(getItens().getDouble("L1_10_VBCST"));
                        icms10.setAliquotaST(getItens().getDouble("L1_10_PICMSST"));
                        icms10.setValorST(getItens().getDouble("L1_10_VICMSST"));
                        icms = icms10;
                    }
                    
                
                    
                    // L01 20
                    if(!getItens().getString("L1_20_ORIG").trim().isEmpty())
                    {
                        Icmsn20 icms20 = new Icmsn20();

                        icms20.setOrigemMercadoria(Util.valueToOrigemMercadoria(getItens().getString("L1_20_ORIG")));
                        icms20.setModalidadeBC(Util.valueToModalidadeBCICMS(getItens().getString("L1_20_MODBC")));
                        icms20.setBaseCalculo(getItens().getDouble("L1_20_VBC"));
                        icms20.setAliquota(getItens().getDouble("L1_20_PICMS"));
                        icms20.setValor(getItens().getDouble("L1_20_VICMS"));
                        // The base reduction percentage is read with getDouble here, but through
                        // TratarDouble in groups 51, 70 and 90.
                        icms20.setPercentualReducaoBC(getItens().getDouble("L1_20_PREDBC"));
                        icms = icms20;
                    }
                    
                    
                    // L01 30
                    if(!getItens().getString("L1_30_ORIG").trim().isEmpty())
                    {
                        Icmsn30 icms30 = new Icmsn30();

                        icms30.setOrigemMercadoria(Util.valueToOrigemMercadoria(getItens().getString("L1_30_ORIG")));
                        icms30.setModalidadeBCST(Util.valueToModalidadeBCICMSST(getItens().getString("L1_30_MODBCST")));
                        icms30.setPercentualMargemST(Util.TratarDouble(getItens().getString("L1_30_PMVAST"),false));
                        icms30.setPercentualReducaoBCST(Util.TratarDouble(getItens().getString("L1_30_PREDBCST"),false));
                        // Only group 30 removes every dot from the text and parses with
                        // Util.StringToDouble and the ST_FMT_DOIS_DECIMAIS pattern; the other
                        // groups read these amounts with getDouble or TratarDouble.
                        icms30.setValorBCST(Util.StringToDouble(getItens().getString("L1_30_VBCST").replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        icms30.setAliquotaST(Util.StringToDouble(getItens().getString("L1_30_PICMSST").replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        icms30.setValorST(Util.StringToDouble(getItens().getString("L1_30_VICMSST").replace(".", ""), Util.ST_FMT_DOIS_DECIMAIS));
                        icms = icms30;
                    }
                    
                    
                    // L01 40, 41 , 50
                    if(!getItens().getString("L1_40_ORIG").trim().isEmpty())
                    {
                        // One ORIG/CST pair of columns covers CSTs 40, 41 and 50, with only the
                        // origin mapped. Any other CST in L1_40_CST leaves icms as the earlier
                        // groups set it, or null.
                        if(getItens().getString("L1_40_CST").equals("40"))
                        {
                            Icmsn40 icms40 = new Icmsn40();
                            icms40.setOrigemMercadoria(Util.valueToOrigemMercadoria(getItens().getString("L1_40_ORIG")));
                            icms = icms40;
                        }
                        if(getItens().getString("L1_40_CST").equals("41"))
                        {
                            Icmsn41 icms41 = new Icmsn41();
                            icms41.setOrigemMercadoria(Util.valueToOrigemMercadoria(getItens().getString("L1_40_ORIG")));
                            icms = icms41;
                        }
                        if(getItens().getString("L1_40_CST").equals("50"))
                        {
                            Icmsn50 icms50 = new Icmsn50();
                            icms50.setOrigemMercadoria(Util.valueToOrigemMercadoria(getItens().getString("L1_40_ORIG")));
                            icms = icms50;
                        }
                    }
                    
                    
                    
                    // L01 51
                    if(!getItens().getString("L1_51_ORIG").trim().isEmpty())
                    {
                        Icmsn51 icms51 = new Icmsn51();

                        icms51.setOrigemMercadoria(Util.valueToOrigemMercadoria(getItens().getString("L1_51_ORIG")));
                        // In groups 51 and 90 the base modality is optional: a blank MODBC leaves
                        // it unset rather than passing blank text to valueToModalidadeBCICMS.
                        if(!getItens().getString("L1_51_MODBC").trim().isEmpty())
                            icms51.setModalidadeBC(Util.valueToModalidadeBCICMS(getItens().getString("L1_51_MODBC")));
                        icms51.setBaseCalculo(Util.TratarDouble(getItens().getString("L1_51_VBC"),false));
                        icms51.setAliquota(Util.TratarDouble(getItens().getString("L1_51_PICMS"),false));
                        icms51.setValor(Util.TratarDouble(getItens().getString("L1_51_VICMS"),false));
                        icms51.setPercentualReducaoBC(Util.TratarDouble(getItens().getString("L1_51_PREDBC"),false));
                        icms = icms51;
                    }
                    
                    // L01 60
                    if(!getItens().getString("L1_60_ORIG").trim().isEmpty())
                    {
                        Icmsn60 icms60 = new Icmsn60();

                        icms60.setOrigemMercadoria(Util.valueToOrigemMercadoria(getItens().getString("L1_60_ORIG")));
                        // Group 60 carries only the origin plus the ST base and amount.
                        icms60.setValorBCST(getItens().getDouble("L1_60_VBCST"));
                        icms60.setValorST(getItens().getDouble("L1_60_VICMSST"));

                        icms = icms60;
                    }
                    
                    // L01 70
                    if(!getItens().getString("L1_70_ORIG").trim().isEmpty())
                    {
                        Icmsn70 icms70 = new Icmsn70();

                        icms70.setOrigemMercadoria(Util.valueToOrigemMercadoria(getItens().getString("L1_70_ORIG")));
                        icms70.setModalidadeBC(Util.valueToModalidadeBCICMS(getItens().getString("L1_70_MODBC")));
                        icms70.setPercentualReducaoBC(Util.TratarDouble(getItens().getString("L1_70_PREDBC"),false));
                        icms70.setBaseCalculo(getItens().getDouble("L1_70_VBC"));
                        icms70.setAliquota(getItens().getDouble("L1_70_PICMS"));
                        icms70.setValor(getItens().getDouble("L1_70_VICMS"));

                        icms70.setModalidadeBCST(Util.valueToModalidadeBCICMSST(getItens().getString("L1_70_MODBCST")));
                        icms70.setPercentualMargem(Util.TratarDouble(getItens().getString("L1_70_PMVAST"),false));
                        icms70.setPercentualReducaoBCST(Util.TratarDouble(getItens().getString("L1_70_PREDBCST"),false));
                        icms70.setValorBCST(getItens().getDouble("L1_70_VBCST"));
                        icms70.setAliquotaST(getItens().getDouble("L1_70_PICMSST"));
                        icms70.setValorST(getItens().getDouble("L1_70_VICMSST"));

                        icms = icms70;
                    }
                    
                    
                    
                    // L01 90
                    if(!getItens().getString("L1_90_ORIG").trim().isEmpty())
                    {
                        Icmsn90 icms90 = new Icmsn90();

                        icms90.setOrigemMercadoria(Util.valueToOrigemMercadoria(getItens().getString("L1_90_ORIG")));
                        if(!getItens().getString("L1_90_MODBC").trim().isEmpty())
                            icms90.setModalidadeBC(Util.valueToModalidadeBCICMS(getItens().getString("L1_90_MODBC")));
                        icms90.setBaseCalculo(Util.TratarDouble(getItens().getString("L1_90_VBC"),false));
                        icms90.setPercentualReducaoBC(Util.TratarDouble(getItens().getString("L1_90_PREDBC"),false));
                        icms90.setAliquota(Util.TratarDouble(getItens().getString("L1_90_PICMS"),false));
                        icms90.setValor(Util.TratarDouble(getItens().getString("L1_90_VICMS"),false));

                        // The ST modality is optional here in the same way as MODBC above.
                        if(!getItens().getString("L1_90_MODBCST").trim().isEmpty())
                            icms90.setModalidadeBCST(Util.valueToModalidadeBCICMSST(getItens().getString("L1_90_MODBCST")));
                        icms90.setPercentualMargem(Util.TratarDouble(getItens().getString("L1_90_PMVAST"),false));
                        icms90.setPercentualReducaoBCST(Util.TratarDouble(getItens().getString("L1_90_PREDBCST"),false));
                        icms90.setValorBCST(Util.TratarDouble(getItens().getString("L1_90_VBCST"),false));
                        icms90.setAliquotaST(Util.TratarDouble(getItens().getString("L1_90_PICMSST"),false));
                        icms90.setValorST(Util.TratarDouble(getItens().getString("L1_90_VICMSST"),false));
                        icms = icms90;
                    }
                    
                    
                    
                    // icms is the last group matched above, or null when no ORIG column was
                    // filled.
                    item.setIcms(icms);

                    // IPI
                    Ipi ipi = null;

                    // IPI tributado
                    if(!getItens().getString("N1_CST").trim().isEmpty())
                    {
                        // A non-blank N1_CST creates a taxed IPI group and a non-blank N2_CST a
                        // non-taxed one; N2 is tested second, so it replaces N1 when both are
                        // filled. A CST outside the listed codes still creates the object but
                        // leaves its situation null.
                        IpiTrib ipiTrib = new IpiTrib();

                        if(getItens().getString("N1_CST").equals("00"))
                            ipiTrib.setSituacaoTributaria(SituacaoTributariaIPITrib.ST_00);
                        if(getItens().getString("N1_CST").equals("49"))
                            ipiTrib.setSituacaoTributaria(SituacaoTributariaIPITrib.ST_49);
                        if(getItens().getString("N1_CST").equals("50"))
                            ipiTrib.setSituacaoTributaria(SituacaoTributariaIPITrib.ST_50);
                        if(getItens().getString("N1_CST").equals("99"))
                            ipiTrib.setSituacaoTributaria(SituacaoTributariaIPITrib.ST_99);
                            
                        // The base is always copied; unit fields are set only when N1_QUNID is
                        // positive and rate and value only when N1_PIPI is positive, so a zero in
                        // either leaves that pair unset.
                        ipiTrib.setValorBC(getItens().getDouble("N1_VBC"));
                            
                        if(getItens().getDouble("N1_QUNID") > 0)
                        {
                            ipiTrib.setQuantidadeTotal(getItens().getDouble("N1_QUNID"));
                            ipiTrib.setValorUnidTributavel(getItens().getDouble("N1_VUNID"));
                        }
                        if(getItens().getDouble("N1_PIPI") > 0)
                        {
                            ipiTrib.setAliquota(getItens().getDouble("N1_PIPI"));
                            ipiTrib.setValor(getItens().getDouble("N1_VIPI"));
                        }
                        ipi = ipiTrib;
                    }
                        
                    // IPI não tributado
                    if(!getItens().getString("N2_CST").trim().isEmpty())
                    {
                        Ipint ipiNt = new Ipint();

                        if(getItens().getString("N2_CST").equals("01"))
                            ipiNt.setSituacaoTributaria(SituacaoTributariaIPINT.ST_01);
                        if(getItens().getString("N2_CST").equals("02"))
                            ipiNt.setSituacaoTributaria(SituacaoTributariaIPINT.ST_02);
                        if(getItens().getString("N2_CST").equals("03"))
                            ipiNt.setSituacaoTributaria(SituacaoTributariaIPINT.ST_03);
                        if(getItens().getString("N2_CST").equals("04"))
                            ipiNt.setSituacaoTributaria(SituacaoTributariaIPINT.ST_04);
                        if(getItens().getString("N2_CST").equals("05"))
                            ipiNt.setSituacaoTributaria(SituacaoTributariaIPINT.ST_05);
                        if(getItens().getString("N2_CST").equals("51"))
                            ipiNt.setSituacaoTributaria(SituacaoTributariaIPINT.ST_51);
                        if(getItens().getString("N2_CST").equals("52"))
                            ipiNt.setSituacaoTributaria(SituacaoTributariaIPINT.ST_52);
                        if(getItens().getString("N2_CST").equals("53"))
                            ipiNt.setSituacaoTributaria(SituacaoTributariaIPINT.ST_53);
                        if(getItens().getString("N2_CST").equals("54"))
                            ipiNt.setSituacaoTributaria(SituacaoTributariaIPINT.ST_54);
                        if(getItens().getString("N2_CST").equals("55"))
                            ipiNt.setSituacaoTributaria(SituacaoTributariaIPINT.ST_55);
                        ipi = ipiNt;
                    }

                    // Enquadramento e selo do IPI
                    if(ipi != null)
                    {
                        // When N_QSELO contains twelve consecutive zeros and N_CENQ contains 999,
                        // only the framework code is stored. Otherwise N_CLENQ, N_CNPJPROD,
                        // N_CSELO, N_QSELO and N_CENQ are all copied raw. contains matches
                        // anywhere, so a longer zero-padded N_QSELO still qualifies.
                        if(getItens().getString("N_QSELO").contains("000000000000") && getItens().getString("N_CENQ").contains("999"))
                        {
                            ipi.setCodigoEnquadramento(getItens().getString("N_CENQ"));
                        }
                        else
                        {
                            ipi.setClasseEnquadramento(getItens().getString("N_CLENQ"));
                            ipi.setCnpjProdutor(getItens().getString("N_CNPJPROD"));
                            ipi.setCodigoSelo(getItens().getString("N_CSELO"));
                            ipi.setNrSeloIpi(getItens().getString("N_QSELO"));
                            ipi.setCodigoEnquadramento(getItens().getString("N_CENQ"));
                        }
                    }
                        
                    // ipi is null when neither N1_CST nor N2_CST is filled.
                    item.setIpi(ipi);

                    // Import tax is attached only when O_VII is positive; its fields are then read
                    // as text through TratarDouble.
                    if(getItens().getDouble("O_VII") > 0)
                    {
                            Ii ii = new Ii();
                            ii.setValorBCII(Util.TratarDouble(getItens().getString("O_VBC"),false));
                            ii.setValorDespesasAduaneiras(Util.TratarDouble(getItens().getString("O_VDESPADU"),false));
                            ii.setValorII(Util.TratarDouble(getItens().getString("O_VII"),false));
                            ii.setValorIOF(Util.TratarDouble(getItens().getString("O_VIOF"),false));
                            item.setIi(ii);
                    }
                        
                    
                    
                    // Q01 01
                    Pis pis = null;
                    // PIS groups P1 to P4 are chosen when their CST, parsed as an integer, is
                    // positive, and they are tested in order with later ones overwriting pis. P1
                    // maps 01 and 02, P2 maps 03 and P3 maps 04 and 06 to 09; any other positive
                    // code in those columns creates the object with no situation.
                    if(Util.StringToInteger(getItens().getString("P1_CST")) > 0)
                    {
                        PisAliq pisAliq = new PisAliq();
                        if(getItens().getString("P1_CST").equals("01"))
                            pisAliq.setSituacaotributaria(SituacaoTributariaPISAliq.ST_01);
                        if(getItens().getString("P1_CST").equals("02"))
                            pisAliq.setSituacaotributaria(SituacaoTributariaPISAliq.ST_02);
                        pisAliq.setValorBC(getItens().getDouble("P1_VBC"));
                        pisAliq.setPercentualAliq(getItens().getDouble("P1_PPIS"));
                        pisAliq.setValor(getItens().getDouble("P1_VPIS"));
                        pis = pisAliq;
                    }
                    
                    // Q02 03
                    if(Util.StringToInteger(getItens().getString("P2_CST")) > 0)
                    {
                        PisQtde pisQtde = new PisQtde();
                        if(getItens().getString("P2_CST").equals("03"))
                            pisQtde.setSituacaotributaria(SituacaoTributariaPISQtde.ST_03);
                        pisQtde.setQuantidadeVendida(getItens().getDouble("P2_QBCPROD"));
                        pisQtde.setAliquota(getItens().getDouble("P2_VALIQPROD"));
                        pisQtde.setValor(getItens().getDouble("P2_VPIS"));
                        pis = pisQtde;
                    }
                            
                    // Q03 04
                    if(Util.StringToInteger(getItens().getString("P3_CST")) > 0)
                    {
                        Pisnt pisNt = new Pisnt();
                        if(getItens().getString("P3_CST").equals("04"))
                            pisNt.setSituacaotributaria(SituacaoTributariaPISNT.ST_04);
                        if(getItens().getString("P3_CST").equals("06"))
                            pisNt.setSituacaotributaria(SituacaoTributariaPISNT.ST_06);
                        if(getItens().getString("P3_CST").equals("07"))
                            pisNt.setSituacaotributaria(SituacaoTributariaPISNT.ST_07);
                        if(getItens().getString("P3_CST").equals("08"))
                            pisNt.setSituacaotributaria(SituacaoTributariaPISNT.ST_08);
                        if(getItens().getString("P3_CST").equals("09"))
                            pisNt.setSituacaotributaria(SituacaoTributariaPISNT.ST_09);   
                        pis = pisNt;
                    }
                            
                    // Q04, Q05 99
                    if(Util.StringToInteger(getItens().getString("P4_CST")) > 0)
                    {
                        // P4 dispatches on its CST: 99 builds PisOutros, 04 and 06 to 09 build a
                        // Pisnt holding only the situation, and 03 builds PisQtde. Other positive
                        // codes, such as 05, change nothing, and pis keeps what P1 to P3 produced.
                        if(getItens().getString("P4_CST").equals("99"))
                        {
                            PisOutros pisOutros = new PisOutros();
                            pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_99);
                            // Base and rate are set only when P4_VBC is positive and quantity and
                            // per-unit rate only when P4_QBCPROD is positive; the value is always
                            // read through TratarDouble.
                            if(getItens().getDouble("P4_VBC") > 0)
                            {
                                pisOutros.setValorBC(getItens().getDouble("P4_VBC"));
                                pisOutros.setPercentualAliq(getItens().getDouble("P4_PPIS"));
                            }
                            if(getItens().getDouble("P4_QBCPROD") > 0)
                            {
                                pisOutros.setQuantidadeVendida(getItens().getDouble("P4_QBCPROD"));
                                pisOutros.setAliquota(getItens().getDouble("P4_VALIQPROD"));
                            }
                            pisOutros.setValor(Util.TratarDouble(getItens().getString("P4_VPIS"), false));
                            pis = pisOutros;
                        }
                                
                        if(getItens().getString("P4_CST").equals("04"))
                        {
                            Pisnt pisNt = new Pisnt();
                            pisNt.setSituacaotributaria(SituacaoTributariaPISNT.ST_04);                                   
                            pis = pisNt;
                        }
                                
                        if(getItens().getString("P4_CST").equals("06"))
                        {
                            Pisnt pisNt = new Pisnt();
                            pisNt.setSituacaotributaria(SituacaoTributariaPISNT.ST_06);   
                            pis = pisNt;
                        }
                                
                        if(getItens().getString("P4_CST").equals("07"))
                        {
                            Pisnt pisNt = new Pisnt();
                            pisNt.setSituacaotributaria(SituacaoTributariaPISNT.ST_07);                                   
                            pis = pisNt;
                        }
                                   
                        if(getItens().getString("P4_CST").equals("08"))
                        {
                            Pisnt pisNt = new Pisnt();
                            pisNt.setSituacaotributaria(SituacaoTributariaPISNT.ST_08);                                               
                            pis = pisNt;
                        }
                                
                        if(getItens().getString("P4_CST").equals("09"))
                        {
                            Pisnt pisNt = new Pisnt();
                            pisNt.setSituacaotributaria(SituacaoTributariaPISNT.ST_09);                                                  
                            pis = pisNt;
                        }                                               
                                
                        // The PisQtde is built for every P4 row, but it is stored only when the
                        // CST is 03.
                        PisQtde pisQtde = new PisQtde();
                        if(getItens().getString("P4_CST").equals("03"))
                        {
                            pisQtde.setSituacaotributaria(SituacaoTributariaPISQtde.ST_03);
                            if(getItens().getDouble("P4_QBCPROD") > 0)
                            {
                                pisQtde.setQuantidadeVendida(getItens().getDouble("P4_QBCPROD"));
                                pisQtde.setAliquota(getItens().getDouble("P4_VALIQPROD"));
                            }
                            pisQtde.setValor(Util.TratarDouble(getItens().getString("P4_VPIS"), false));
                            pis = pisQtde;
                        }
                    }
                    // pis is null when no P column yields a positive CST, or when only P4 does
                    // with a code outside its branches.
                    item.setPis(pis);
                    
                    
                    // PIS ST
                    Pisst pisSt = new Pisst();
                    // PIS ST is always attached, possibly empty. A positive P5_VBC sets the rate
                    // form and a positive P5_QBCPROD the quantity form; both write P5_VPIS as the
                    // ST value, so with both present the result is the same either way.
                    if(getItens().getDouble("P5_VBC") > 0)
                    {
                        pisSt.setValorBCST(getItens().getDouble("P5_VBC"));
                        pisSt.setValorPercentualAliqST(getItens().getDouble("P5_PPIS"));
                        pisSt.setValorST(getItens().getDouble("P5_VPIS"));
                    }
                    
                    if(getItens().getDouble("P5_QBCPROD") > 0)
                    {
                        pisSt.setQuantidadeST(getItens().getDouble("P5_QBCPROD"));
                        pisSt.setValorReaisAliquotaST(getItens().getDouble("P5_VALIQPROD"));
                        pisSt.setValorST(getItens().getDouble("P5_VPIS"));
                    }
                    
                    item.setPisst(pisSt);
                

                    // COFINS
                    Cofins cofins = null;
                    // COFINS groups Q1, Q2 and Q4 are selected by a positive VCOFINS amount rather
                    // than by CST, and only Q3 by its CST. Later groups overwrite earlier ones, so
                    // a Q1 row with CST 01 but a zero amount yields no COFINS unless another group
                    // matches.
                    if(getItens().getDouble("Q1_VCOFINS") > 0)
                    {
                        CofinsAliq cofinsAliq = new CofinsAliq();
                        if(getItens().getString("Q1_CST").equals("01"))
                            cofinsAliq.setSituacaoTributaria(SituacaoTributariaCFAliq.ST_01);
                        if(getItens().getString("Q1_CST").equals("02"))
                            cofinsAliq.setSituacaoTributaria(SituacaoTributariaCFAliq.ST_02);
                        cofinsAliq.setValorBC(getItens().getDouble("Q1_VBC"));
                        cofinsAliq.setPercentualAliq(getItens().getDouble("Q1_PCOFINS"));
                        cofinsAliq.setValor(getItens().getDouble("Q1_VCOFINS"));
                        cofins = cofinsAliq;
                    }
                    
                    // Q02 03
                    if(getItens().getDouble("Q2_VCOFINS") > 0)
                    {
                        CofinsQtde cofinsQtde = new CofinsQtde();
                        if(getItens().getString("Q2_CST").equals("03"))
                            cofinsQtde.setSituacaoTributaria(SituacaoTributariaCFQtde.ST_03);
                        cofinsQtde.setQuantidadeVendida(getItens().getDouble("Q2_QBCPROD"));
                        cofinsQtde.setValorAliq(getItens().getDouble("Q2_VALIQPROD"));
                        cofinsQtde.setValor(getItens().getDouble("Q2_VCOFINS"));
                        cofins = cofinsQtde;
                    }
                            
                    // Q03 04
                    if(Util.StringToInteger(getItens().getString("Q3_CST")) > 0)
                    {
                        Cofinsnt cofinsNt = new Cofinsnt();
                        if(getItens().getString("Q3_CST").equals("04"))
                            cofinsNt.setSituacaoTributaria(SituacaoTributariaCFNT.ST_04);
                        if(getItens().getString("Q3_CST").equals("06"))
                            cofinsNt.setSituacaoTributaria(SituacaoTributariaCFNT.ST_06);
                        if(getItens().getString("Q3_CST").equals("07"))
                            cofinsNt.setSituacaoTributaria(SituacaoTributariaCFNT.ST_07);
                        if(getItens().getString("Q3_CST").equals("08"))
                            cofinsNt.setSituacaoTributaria(SituacaoTributariaCFNT.ST_08);
                        if(getItens().getString("Q3_CST").equals("09"))
                            cofinsNt.setSituacaoTributaria(SituacaoTributariaCFNT.ST_09);
                        cofins = cofinsNt;
                    }
                            
                    // Q04, Q05 99
                    if(getItens().getDouble("Q4_VCOFINS") > 0)
                    {
                        // Within Q4, CST 99 builds CofinsOutros; a Cofinsnt is then built and
                        // replaces it only if the CST is 04 or 06 to 09. So 99 keeps CofinsOutros,
                        // and any other code leaves cofins from the earlier groups.
                        if(getItens().getString("Q4_CST").equals("99"))
                        {
                            CofinsOutros cofinsOutros = new CofinsOutros();
                            cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_99);
                            // Base and rate are copied only when the rate Q4_PCOFINS is positive,
                            // whereas the PIS counterpart tests the base.
                            if(getItens().getDouble("Q4_PCOFINS") > 0)
                            {
                                cofinsOutros.setValorBC(getItens().getDouble("Q4_VBC"));
                                cofinsOutros.setPercentualAliq(getItens().getDouble("Q4_PCOFINS"));
                            }
                            if(getItens().getDouble("Q4_VALIQPROD") > 0)
                            {
                                // Reading Q4_BCPROD sits in an empty catch: if that column cannot
                                // be read, the quantity stays unset and the per-unit rate and
                                // value are still filled.
                                try{
                                    cofinsOutros.setQuantidadeVendida(getItens().getDouble("Q4_BCPROD"));
                                }catch (Exception ex){}
                                cofinsOutros.setValorAliq(getItens().getDouble("Q4_VALIQPROD"));
                            }
                            cofinsOutros.setValor(getItens().getDouble("Q4_VCOFINS"));
                            cofins = cofinsOutros;
                        }
                                
                        Cofinsnt cofinsNt = new Cofinsnt();
                        if(getItens().getString("Q4_CST").equals("04"))
                            cofinsNt.setSituacaoTributaria(SituacaoTributariaCFNT.ST_04);
                        if(getItens().getString("Q4_CST").equals("06"))
                            cofinsNt.setSituacaoTributaria(SituacaoTributariaCFNT.ST_06);
                        if(getItens().getString("Q4_CST").equals("07"))
                            cofinsNt.setSituacaoTributaria(SituacaoTributariaCFNT.ST_07);
                        if(getItens().getString("Q4_CST").equals("08"))
                            cofinsNt.setSituacaoTributaria(SituacaoTributariaCFNT.ST_08);
                        if(getItens().getString("Q4_CST").equals("09"))
                            cofinsNt.setSituacaoTributaria(SituacaoTributariaCFNT.ST_09);
                        if(cofinsNt.getSituacaoTributaria() != null)
                            cofins = cofinsNt;
                    }
                            
                    // cofins is null when no Q group matched.
                    item.setCofins(cofins);
                    
                    // COFINS ST
                    Cofinsst cofinsSt = new Cofinsst();
                    // COFINS ST is always attached; unlike the other groups of the item, its
                    // fields are read as text with TratarDouble and the true flag. With both base
                    // and quantity positive, the ST value is written twice from the same
                    // Q5_VCOFINS column.
                    if(getItens().getDouble("Q5_VBC") > 0)
                    {
                        cofinsSt.setValorBCST(Util.TratarDouble(getItens().getString("Q5_VBC"),true));
                        cofinsSt.setValorPercentualAliquotaST(Util.TratarDouble(getItens().getString("Q5_PCOFINS"),true));
                        cofinsSt.setValorST(Util.TratarDouble(getItens().getString("Q5_VCOFINS"),true));
                    }
                    
                    if(getItens().getDouble("Q5_QBCPROD") > 0)
                    {
                        cofinsSt.setValorQuantidadeST(Util.TratarDouble(getItens().getString("Q5_QBCPROD"),true));
                        cofinsSt.setValorAliquotaST(Util.TratarDouble(getItens().getString("Q5_VALIQPROD"),true));
                        cofinsSt.setValorST(Util.TratarDouble(getItens().getString("Q5_VCOFINS"),true));
                    }
                    
                    item.setCofinsst(cofinsSt);
                    
                    // ISSQN
                    if(getItens().getDouble("X_VBC") > 0)
                    {
                        // ISSQN is attached only when X_VBC is positive; the service list code is
                        // copied raw and the municipality code goes to StringToInteger untrimmed.
                        Issqn issqn = new Issqn();
                        issqn.setValorBC(getItens().getDouble("X_VBC"));
                        issqn.setAliquota(getItens().getDouble("X_VALIQ"));
                        issqn.setValor(getItens().getDouble("X_VISSQN"));
                        issqn.setNrIbgeMunicipioFG(Util.StringToInteger(getItens().getString("X_CMUNFG")));
                        issqn.setCodigoListaServicos(getItens().getString("X_CLISTSERV"));
                        item.setIssqn(issqn);
                    }
                    

                    // The item's additional information is optional text, cleaned the same way as
                    // the invoice-level notes.
                    item.setObservacao(Util.TratarStringVazia(Util.retiraCaracteres(getItens().getString("INFADPROD"))));
                    
                    // Combustível
                    if(!getItens().getString("OIL_CPRODANP").replace("0", "").trim().isEmpty()){
                        // Fuel data exists only when OIL_CPRODANP has some character other than 0
                        // and spaces. Each block below is gated on its own column being non-blank,
                        // not positive, so zero amounts are still copied.
                        Combustivel combustivel = new Combustivel();

                        combustivel.setNrProdAnp(Util.TratarStringVazia(Util.retiraCaracteres(getItens().getString("OIL_CPRODANP"))));
                        combustivel.setNrCodif(Util.TratarStringVazia(Util.retiraCaracteres(getItens().getString("OIL_CODIF"))));
                        // The fuel quantity at temperature is read from OIL_GTEMP as text through
                        // TratarDouble with false.
                        combustivel.setQtCombTemp(Util.TratarDouble(Util.retiraCaracteres(getItens().getString("OIL_GTEMP")),false));

                        // CIDE
                        if(!getItens().getString("OIL_QBCPROD").trim().isEmpty())
                        {
                            // A non-blank OIL_QBCPROD gates all three CIDE fields; the other two
                            // columns are read even if they are zero.
                            combustivel.setValorBcCide(getItens().getDouble("OIL_QBCPROD"));
                            combustivel.setValorAliqCide(getItens().getDouble("OIL_VALIGPROD"));
                            combustivel.setValorCide(getItens().getDouble("OIL_VCIDE"));
                        }

                        if(!getItens().getString("OIL_VBCICMS").trim().isEmpty())
                        {
                            // OIL_VBCICMS gates four fields, including the ST pair read from
                            // OIL_VBCICMSST and OIL_VCICMSST.
                            combustivel.setValorBcIcms(getItens().getDouble("OIL_VBCICMS"));
                            combustivel.setValorIcms(getItens().getDouble("OIL_VICMS"));
                            combustivel.setValorBcIcmsSt(getItens().getDouble("OIL_VBCICMSST"));
                            combustivel.setValorIcmsSt(getItens().getDouble("OIL_VCICMSST"));
                        }

                        if(!getItens().getString("OIL_VBCICMSSTDEST").trim().isEmpty())
                        {
                            combustivel.setValorBcIcmsInt(getItens().getDouble("OIL_VBCICMSSTDEST"));
                            combustivel.setValorIcmsInt(getItens().getDouble("OIL_VICMSSTDEST"));
                        }

                        if(!getItens().getString("OIL_VBCICMSSTCONS").trim().isEmpty())
                        {
                            // The consumption state is stored only together with its ICMS ST base
                            // and amount.
                            combustivel.setValorBcIcmsCon(getItens().getDouble("OIL_VBCICMSSTCONS"));
                            combustivel.setValorIcmsCon(getItens().getDouble("OIL_VICMSSTCONS"));
                            combustivel.setUfCon(Util.retiraCaracteres(getItens().getString("OIL_UFCONS")));
                        }
                        item.setCombustivel(combustivel);
                   }
                   // The item is appended even when every tax group is null.
                   obj.getItens().add(item);
                }
                while(getItens().nextRow());            
            }
            
        }
        catch(Exception ex)
        {
            // The exception becomes a ParseException with the original message, plus the cause's
            // message when there is one, joined without a separator; the exception itself is not
            // passed on as the cause.
            if(ex.getCause() != null)
            {
                throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ nf "+ ex.getMessage()+ ex.getCause().getMessage());
            }
            else
            { throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ nf "+ ex.getMessage()); }
            
        }
        // Reached only when every step above succeeded.
        return obj;
    }
    
    /**
     * Fetches XML_IN from the import parameters on first use and keeps it. On failure it returns
     * null without caching, so the next call tries again, and parse fails at the first dereference
     * of the null.
     */
    private JCO.Structure getXmlIn()
    {
        if(xmlIn == null)
        {
            try { xmlIn = objSap.getImportParameterList().getStructure("XML_IN"); } catch(Exception ex){ return null; }
        }
        return xmlIn;
    }
    
    /**
     * Public, unlike most getters. Before parse has set objSap, the call fails inside the try and
     * returns null, leaving nothing cached.
     */
    public JCO.Table getNfRef()
    {
        if(nfRef == null)
        {
            try { nfRef = objSap.getImportParameterList().getTable("XML_REF"); } catch(Exception ex){ return null; }
        }
        return nfRef;
    }
    
    /**
     * Public like getNfRef and with the same caching: the first successful fetch of XML_VOL is
     * kept, a failure returns null and is retried later.
     */
    public JCO.Table getVolumes()
    {
        if(volumes == null)
        {
            try { volumes = objSap.getImportParameterList().getTable("XML_VOL"); } catch(Exception ex){ return null; }
        }
        return volumes;
    }
    
    /**
     * Lazily fetches XML_DUP; a null result makes parse skip the installments.
     */
    private JCO.Table getDuplicatas()
    {
        if(duplicatas == null)
        {
            try { duplicatas = objSap.getImportParameterList().getTable("XML_DUP"); } catch(Exception ex){ return null; }
        }
        return duplicatas;
    }
    
    /**
     * Lazily fetches XML_ITEM_TAB; a null result makes parse produce an Nf with no items.
     */
    private JCO.Table getItens()
    {
        if(itens == null)
        {
            try { itens = objSap.getImportParameterList().getTable("XML_ITEM_TAB"); } catch(Exception ex){ return null; }
        }
        return itens;
    }
    
    /**
     * Lazily fetches XML_EXT2; a null result leaves the emitting user and the recipient e-mail
     * unset.
     */
    private JCO.Table getXmlExt2() {
        if(xmlExt2 == null) {
            try { xmlExt2 = objSap.getImportParameterList().getTable("XML_EXT2"); } catch(Exception ex) {return null;}
        }
        return xmlExt2;
    }

    /**
     * Maps the purpose code 1, 2 or 3 to NORMAL, COMPLEMENTAR or AJUSTE; null, blank, any other
     * number or non-numeric text yields null. The text is parsed without trimming, so 01 gives
     * NORMAL, but 1 with a leading space fails parseInt and gives null.
     */
    public static FinalidadeEmissao valueToFinalidadeEmissao(String valor)
    {
        if(valor == null || valor.trim().equals(""))
        { return null; }
        else
        {
            try
            {
                // parseInt accepts leading zeros and a sign, so -2 reaches the default branch and
                // yields null.
                switch(Integer.parseInt(valor))
                {
                    case 1: return FinalidadeEmissao.NORMAL;
                    case 2: return FinalidadeEmissao.COMPLEMENTAR;
                    case 3: return FinalidadeEmissao.AJUSTE;
                    default:
                    {
                        // Unknown numeric codes map to null instead of throwing, the same outcome
                        // as a parse failure.
                        return null;
                    }
                }
            }
            catch(Exception e) { return null; }
        }
    }

}
