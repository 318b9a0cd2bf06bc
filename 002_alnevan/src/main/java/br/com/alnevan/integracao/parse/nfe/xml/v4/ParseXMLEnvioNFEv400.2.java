package br.com.alnevan.integracao.parse.nfe.xml.v4;

import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.FinalidadeEmissao;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.IBSCBS;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.SituacaoTributariaIBSCBS;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Tributos;
import br.com.alnevan.integracao.parse.nfe.xml.factory.ParseXMLFactory;
import br.com.alnevan.integracao.parse.nfe.xml.v4.sefaz.TAjusteCompet;
import br.com.alnevan.integracao.parse.nfe.xml.v4.sefaz.TCredPres;
import br.com.alnevan.integracao.parse.nfe.xml.v4.sefaz.TCredPresOper;
import br.com.alnevan.integracao.parse.nfe.xml.v4.sefaz.TEstornoCred;
import br.com.alnevan.integracao.parse.nfe.xml.v4.sefaz.TTribCompraGov;
import br.com.alnevan.integracao.parse.nfe.xml.v4.sefaz.TTribRegular;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.FormatoImpressao;
import br.com.alnevan.util.nfe.Util;

public class ParseXMLEnvioNFEv400 extends ParseXMLFactory {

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
            // Unlike the other values in this class, this base is passed to StringToDouble with
            // its dots still in place.
            credPresumidoOp.setBaseCalculo(Util.StringToDouble(gCredPresOper.getVBCCredPres(), Util.ST_FMT_DOIS_DECIMAIS));
            credPresumidoOp.setClassificacao(gCredPresOper.getCCredPres());
            // The objects built from these two groups are not kept. The returned object holds only
            // the base and the classification.
            comporCreditoPresumidoIBSCBS(gCredPresOper.getGIBSCredPres());
            comporCreditoPresumidoIBSCBS(gCredPresOper.getGCBSCredPres());                        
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
