package br.com.alnevan.integracao.parse.nfe.txt.v4;

import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.IBSCBS;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.SituacaoTributariaIBSCBS;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.TipoCreditoPresumido;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Tributos;
import br.com.alnevan.integracao.parse.nfe.txt.factory.ParseTXTEnvioNFEFactory;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.nfe.Util;
import java.util.Scanner;

/**
 * Parser for the electronic invoice text layout. Among its readers are those
 * for the tax-related lines (IBS/CBS, credit transfer, competence adjustment,
 * credit reversal and presumed credits), which attach the values to the item
 * they belong to.
 */
public class ParseTXTEnvioNFEv406 extends ParseTXTEnvioNFEFactory {

    /**
     * Reads line 14A, the IBS/CBS group of one item, and attaches the result to that item. Besides
     * the line id and item number, the field order is: base, donation flag, three blocks of seven
     * (UF IBS, municipal IBS, CBS), total, eight regular-taxation fields and six
     * government-purchase fields. Every ln.next() below consumes one field in that fixed order, so
     * adding, removing or reordering a read shifts every later field.
     */
    protected void impostoIbsCbs(String aLine) throws ParseException {
        try {
            Integer qtdCampInd = 39;
            Scanner ln = new Scanner(aLine);
            ln.useDelimiter("\\|");
            // The count check runs before any field is read. Because of it, the fixed number of
            // next() calls cannot run past the end of a well-formed line. The field count is the
            // number of "|" separators minus one. For example, 40 separators give 39, which is the
            // value this line expects.
            Integer qtdCamp = this.GetQtdDelimiter(aLine, "|");
            qtdCamp = qtdCamp - 1;
            if (!qtdCamp.equals(qtdCampInd)) {
                throw new ParseException("A linha 014A possui: " + qtdCamp.toString() + " campos, mas \u00e9 esperado " + qtdCampInd.toString() + " campos.");
            }

            Tributos tributos = new Tributos();
            IBSCBS ibsCbs = new IBSCBS();

            // If the loop body never runs, the item number stays 0 and the group is attached to
            // item 0.
            Integer nrItem = 0;

            // The whole line is consumed in one pass. A second pass would happen only if tokens
            // remain after the last expected field; it would overwrite the same objects, and the
            // last item number read would win.
            while (ln.hasNext()) {

                // The first token is the line id. It is skipped because the method is already
                // dispatched by that id.
                ln.next();
                // The item number decides which item receives the group after the loop.
                nrItem = Util.StringToInteger(ln.next().trim());

                ibsCbs.setBaseCalculo(Util.StringToDouble(ln.next(), Util.ST_FMT_DOIS_DECIMAIS));

                tributos.setDoacao(ln.next().trim());

                String aliquotaUf = ln.next();
                String percentualDiferimentoUf = ln.next();
                String valorDiferimentoUf = ln.next();
                String valorDevolucaoUf = ln.next();
                String percentualReducaoUf = ln.next();
                String percentualAliquotaEfetivaUf = ln.next();
                String valorIbsUf = ln.next();

                // The UF block is created only when its rate or its value is filled. Otherwise
                // ibsCbs.getUf stays unset, even if the deferral or reduction fields carry text.
                if ((!aliquotaUf.isBlank()) || (!valorIbsUf.isBlank())) {
                    IBSCBS.IBS ibsUf = new IBSCBS.IBS();
                    ibsUf.setAliquota(Util.StringToDouble(aliquotaUf, Util.ST_FMT_DOIS_DECIMAIS));
                    ibsUf.setPercentualDiferimento(Util.StringToDouble(percentualDiferimentoUf, Util.ST_FMT_DOIS_DECIMAIS));
                    ibsUf.setValorDiferimento(Util.StringToDouble(valorDiferimentoUf, Util.ST_FMT_DOIS_DECIMAIS));
                    ibsUf.setDevolucao(Util.StringToDouble(valorDevolucaoUf, Util.ST_FMT_DOIS_DECIMAIS));
                    ibsUf.setPercentualReducao(Util.StringToDouble(percentualReducaoUf, Util.ST_FMT_DOIS_DECIMAIS));
                    ibsUf.setAliquotaEfetiva(Util.StringToDouble(percentualAliquotaEfetivaUf, Util.ST_FMT_DOIS_DECIMAIS));
                    ibsUf.setValor(Util.StringToDouble(valorIbsUf, Util.ST_FMT_DOIS_DECIMAIS));
                    ibsCbs.setUf(ibsUf);
                }

                String aliquotaMun = ln.next();
                String percentualDiferimentoMun = ln.next();
                String valorDiferimentoMun = ln.next();
                String valorDevolucaoMun = ln.next();
                String percentualReducaoMun = ln.next();
                String percentualAliquotaEfetivaMun = ln.next();
                String valorIbsMun = ln.next();

                // This block follows the same rule as the UF block: the municipal block exists
                // only when its rate or its value is present.
                if ((!aliquotaMun.isBlank()) || (!valorIbsMun.isBlank())) {
                    IBSCBS.IBS ibsMun = new IBSCBS.IBS();
                    ibsMun.setAliquota(Util.StringToDouble(aliquotaMun, Util.ST_FMT_DOIS_DECIMAIS));
                    ibsMun.setPercentualDiferimento(Util.StringToDouble(percentualDiferimentoMun, Util.ST_FMT_DOIS_DECIMAIS));
                    ibsMun.setValorDiferimento(Util.StringToDouble(valorDiferimentoMun, Util.ST_FMT_DOIS_DECIMAIS));
                    ibsMun.setDevolucao(Util.StringToDouble(valorDevolucaoMun, Util.ST_FMT_DOIS_DECIMAIS));
                    ibsMun.setPercentualReducao(Util.StringToDouble(percentualReducaoMun, Util.ST_FMT_DOIS_DECIMAIS));
                    ibsMun.setAliquotaEfetiva(Util.StringToDouble(percentualAliquotaEfetivaMun, Util.ST_FMT_DOIS_DECIMAIS));
                    ibsMun.setValor(Util.StringToDouble(valorIbsMun, Util.ST_FMT_DOIS_DECIMAIS));
                    ibsCbs.setMunicipal(ibsMun);
                }

                String aliquotaCbs = ln.next();
                String percentualDiferimentoCbs = ln.next();
                String valorDiferimentoCbs = ln.next();
                String valorDevolucaoCbs = ln.next();
                String percentualReducaoCbs = ln.next();
                String percentualAliquotaEfetivaCbs = ln.next();
                String valorCbs = ln.next();

                // The CBS block is kept only when its rate or its value is present.
                if ((!aliquotaCbs.isBlank()) || (!valorCbs.isBlank())) {
                    IBSCBS.CBS cbs = new IBSCBS.CBS();
                    cbs.setAliquota(Util.StringToDouble(aliquotaCbs, Util.ST_FMT_DOIS_DECIMAIS));
                    cbs.setPercentualDiferimento(Util.StringToDouble(percentualDiferimentoCbs, Util.ST_FMT_DOIS_DECIMAIS));
                    cbs.setValorDiferimento(Util.StringToDouble(valorDiferimentoCbs, Util.ST_FMT_DOIS_DECIMAIS));
                    cbs.setDevolucao(Util.StringToDouble(valorDevolucaoCbs, Util.ST_FMT_DOIS_DECIMAIS));
                    cbs.setPercentualReducao(Util.StringToDouble(percentualReducaoCbs, Util.ST_FMT_DOIS_DECIMAIS));
                    cbs.setAliquotaEfetiva(Util.StringToDouble(percentualAliquotaEfetivaCbs, Util.ST_FMT_DOIS_DECIMAIS));
                    cbs.setValor(Util.StringToDouble(valorCbs, br.com.alnevan.util.cte.Util.ST_FMT_DOIS_DECIMAIS));
                    ibsCbs.setFederal(cbs);
                }

                String valor = ln.next();

                // The total is optional. When it is blank, the previous value on ibsCbs is left
                // untouched.
                if (valor != null && !valor.isBlank()) {
                    ibsCbs.setValorTotalIbs(Util.StringToDouble(valor, Util.ST_FMT_DOIS_DECIMAIS));
                }

                String cstReg = ln.next();
                String classTribReg = ln.next();
                String aliqIbsUf = ln.next();
                String valorRegIbsUf = ln.next();
                String aliqIbsMun = ln.next();
                String valorRegIbsMun = ln.next();
                String aliqCbs = ln.next();
                String valorRegCbs = ln.next();

                // The regular-taxation group depends only on its CST field. The remaining seven
                // fields are read in either case, so the position stays aligned for the
                // government-purchase fields.
                if ((cstReg != null) && !cstReg.isBlank()) {
                    IBSCBS.TributacaoRegular tributacao = new IBSCBS.TributacaoRegular();
                    // The CST text is mapped to SituacaoTributariaIBSCBS by value, not by constant
                    // name.
                    tributacao.setSituacaoTributaria((SituacaoTributariaIBSCBS) br.com.alnevan.util.Util.valueToEnum(SituacaoTributariaIBSCBS.class, cstReg));
                    tributacao.setClassificacaoTributaria(classTribReg);
                    tributacao.setAliquotaIbsUf(Util.StringToDouble(aliqIbsUf, Util.ST_FMT_DOIS_DECIMAIS));
                    tributacao.setValorIbsUf(Util.StringToDouble(valorRegIbsUf, Util.ST_FMT_DOIS_DECIMAIS));
                    tributacao.setAliquotaIbsMunicipal(Util.StringToDouble(aliqIbsMun, Util.ST_FMT_DOIS_DECIMAIS));
                    tributacao.setValorIbsMunicipal(Util.StringToDouble(valorRegIbsMun, Util.ST_FMT_DOIS_DECIMAIS));
                    tributacao.setAliquotaCbs(Util.StringToDouble(aliqCbs, Util.ST_FMT_DOIS_DECIMAIS));
                    tributacao.setValorCbs(Util.StringToDouble(valorRegCbs, Util.ST_FMT_DOIS_DECIMAIS));
                    ibsCbs.setTributacaoRegular(tributacao);
                }

                String aliqIBSUf = ln.next();
                String valorIBSUf = ln.next();
                String aliqIBSMun = ln.next();
                String valorIBSMun = ln.next();
                String aliqCBS = ln.next();
                String valorCBS = ln.next();

                // The government-purchase group is decided only by the UF IBS rate or the UF IBS
                // value. The municipal and CBS fields alone do not create it.
                if ((!aliqIBSUf.isBlank()) || (!valorIBSUf.isBlank())) {

                    IBSCBS.CompraGovernoIBSCBS compraGovernamental = new IBSCBS.CompraGovernoIBSCBS();
                    compraGovernamental.setAliquotaIbsUf(Util.StringToDouble(aliqIBSUf, Util.ST_FMT_DOIS_DECIMAIS));
                    compraGovernamental.setValorIbsUf(Util.StringToDouble(valorIBSUf, Util.ST_FMT_DOIS_DECIMAIS));
                    compraGovernamental.setAliquotaIbsMunicipal(Util.StringToDouble(aliqIBSMun, Util.ST_FMT_DOIS_DECIMAIS));
                    compraGovernamental.setValorIbsMunicipal(Util.StringToDouble(valorIBSMun, Util.ST_FMT_DOIS_DECIMAIS));
                    compraGovernamental.setAliquotaCbs(Util.StringToDouble(aliqCBS, Util.ST_FMT_DOIS_DECIMAIS));
                    compraGovernamental.setValorCbs(Util.StringToDouble(valorCBS, Util.ST_FMT_DOIS_DECIMAIS));
                    ibsCbs.setCompraGovernamental(compraGovernamental);
                }
            }
            // The assignment happens after the loop, so only the final item number read is used.
            // Item lookup is delegated to GetItem.
            this.GetItem(nrItem).getTributos().setIbsCbs(ibsCbs);
            ln.close();
        } catch (ParseException e) {
            // Any parse error is rewrapped with the line id prefixed to the original message.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 14A. " + e.getMessage());
        }
    }

    /**
     * Reads line 14B, the credit transfer of one item: line id, item number, IBS value, CBS value.
     */
    protected void transferenciaCredito(String aLine) throws ParseException {

        try {
            Integer qtdCampInd = 3;
            Scanner ln = new Scanner(aLine);
            ln.useDelimiter("\\|");
            Integer qtdCamp = this.GetQtdDelimiter(aLine, "|");
            qtdCamp = qtdCamp - 1;
            if (!qtdCamp.equals(qtdCampInd)) {
                throw new ParseException("A linha 014B pssui: " + qtdCamp.toString() + " campos, mas \u00e9 esperado " + qtdCampInd.toString() + " campos.");
            }

            Tributos.TransferenciaCredito transferenciaCredito = new Tributos.TransferenciaCredito();
            Integer nrItem = 0;

            while (ln.hasNext()) {

                ln.next();
                nrItem = Util.StringToInteger(ln.next().trim());
                String valorIbsTransfCredito = ln.next();
                String valorCbsTransfCredito = ln.next();

                // The CBS value is stored only when the IBS value is present. A line with only a
                // CBS value still attaches an empty transfer object to the item.
                if (valorIbsTransfCredito != null && !valorIbsTransfCredito.isBlank()) {
                    transferenciaCredito.setValorIbs(Util.StringToDouble(valorIbsTransfCredito, Util.ST_FMT_DOIS_DECIMAIS));
                    transferenciaCredito.setValorCbs(Util.StringToDouble(valorCbsTransfCredito, Util.ST_FMT_DOIS_DECIMAIS));
                }
            }
            this.GetItem(nrItem).getTributos().setTransferencia(transferenciaCredito);
            ln.close();
        } catch (Exception e) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 14B. " + e.getMessage());
        }
    }

    /**
     * Reads line 14C, the competence adjustment of one item: line id, item number, year, month,
     * IBS value, CBS value.
     */
    protected void ajusteCompetencia(String aLine) throws ParseException {

        try {
            Integer qtdCampInd = 5;
            Scanner ln = new Scanner(aLine);
            ln.useDelimiter("\\|");
            Integer qtdCamp = this.GetQtdDelimiter(aLine, "|");
            qtdCamp = qtdCamp - 1;
            if (!qtdCamp.equals(qtdCampInd)) {
                throw new ParseException("A linha 014C possui: " + qtdCamp.toString() + " campos, mas \u00e9 esperado " + qtdCampInd.toString() + " campos.");
            }

            Tributos.AjusteCompetencia ajusteCompetencia = new Tributos.AjusteCompetencia();
            Integer nrItem = 0;

            while (ln.hasNext()) {

                ln.next();
                nrItem = Util.StringToInteger(ln.next().trim());
                String ano = ln.next();
                String mes = ln.next();
                String valorIbsAjusteCompetencia = ln.next();
                String valorCbsAjusteCompetencia = ln.next();

                // The year decides whether the group is filled. The month and both values are
                // copied only together with it.
                if (ano != null && !ano.isBlank()) {

                    ajusteCompetencia.setAno(String.valueOf(ano));
                    ajusteCompetencia.setMes(String.valueOf(mes));
                    ajusteCompetencia.setValorIbs(Util.StringToDouble(valorIbsAjusteCompetencia, Util.ST_FMT_DOIS_DECIMAIS));
                    ajusteCompetencia.setValorCbs(Util.StringToDouble(valorCbsAjusteCompetencia, Util.ST_FMT_DOIS_DECIMAIS));
                }
            }
            // The adjustment object is attached to the item even when the year is blank, leaving
            // its fields unset.
            this.GetItem(nrItem).getTributos().setAjusteCompetencia(ajusteCompetencia);
            ln.close();
        } catch (Exception e) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 14C. " + e.getMessage());
        }
    }

    /**
     * Reads line 14D, the credit reversal of one item: line id, item number, IBS value, CBS value.
     */
    protected void estornoCredito(String aLine) throws ParseException {

        try {
            Integer qtdCampInd = 3;
            Scanner ln = new Scanner(aLine);
            ln.useDelimiter("\\|");
            Integer qtdCamp = this.GetQtdDelimiter(aLine, "|");
            qtdCamp = qtdCamp - 1;
            if (!qtdCamp.equals(qtdCampInd)) {
                throw new ParseException("A linha 014D possui: " + qtdCamp.toString() + " campos, mas \u00e9 esperado " + qtdCampInd.toString() + " campos.");
            }

            Tributos.EstornoCredito estornoCred = new Tributos.EstornoCredito();
            Integer nrItem = 0;

            while (ln.hasNext()) {

                ln.next();
                nrItem = Util.StringToInteger(ln.next().trim());
                String valorEstornoCredIbs = ln.next();
                String valorEstornoCredCbs = ln.next();

                // Either value being present is enough for both to be converted, including a blank
                // one.
                if (!valorEstornoCredIbs.isBlank() || !valorEstornoCredCbs.isBlank()) {

                    estornoCred.setValorEstornoIbs(Util.StringToDouble(valorEstornoCredIbs, Util.ST_FMT_DOIS_DECIMAIS));
                    estornoCred.setValorEstornoCbs(Util.StringToDouble(valorEstornoCredCbs, Util.ST_FMT_DOIS_DECIMAIS));
                }
            }
            this.GetItem(nrItem).getTributos().setEstornoCredito(estornoCred);
            ln.close();
        } catch (Exception e) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 14D. " + e.getMessage());
        }
    }

    /**
     * Reads line 14E, the presumed credit on the operation. After the item number come the base
     * and the classification, then three IBS fields (percent, value, suspended value), then the
     * same three for CBS.
     */
    protected void creditoPresumidoOperacao(String aLine) throws ParseException {

        try {
            Integer qtdCampInd = 9;
            Scanner ln = new Scanner(aLine);
            ln.useDelimiter("\\|");
            Integer qtdCamp = this.GetQtdDelimiter(aLine, "|");
            qtdCamp = qtdCamp - 1;
            if (!qtdCamp.equals(qtdCampInd)) {
                throw new ParseException("A linha 014E possui: " + qtdCamp.toString() + " campos, mas \u00e9 esperado " + qtdCampInd.toString() + " campos.");
            }

            Tributos.CreditoPresumidoOperacao credPresuOperacao = new Tributos.CreditoPresumidoOperacao();
            Integer nrItem = 0;

            while (ln.hasNext()) {

                ln.next();
                nrItem = Util.StringToInteger(ln.next().trim());
                String valorCredPresuOpBaseCalCreditoPresumidoOperacao = ln.next();
                String classificacao = ln.next();

                // The base and the classification are stored together when either one is filled.
                if (!valorCredPresuOpBaseCalCreditoPresumidoOperacao.isBlank() || !classificacao.isBlank()) {

                    credPresuOperacao.setBaseCalculo(Util.StringToDouble(valorCredPresuOpBaseCalCreditoPresumidoOperacao, Util.ST_FMT_DOIS_DECIMAIS));
                    credPresuOperacao.setClassificacao(classificacao);
                }

                String percentualCreditoPresumidoIbs = ln.next();
                String valorCreditoPresumidoIbs = ln.next();
                String valorSuspensoCreditoPresumidoIbs = ln.next();

                // The IBS sub-group is created only when its percentage is present. Its value and
                // suspended value are then converted alongside it.
                if ((percentualCreditoPresumidoIbs != null) && !percentualCreditoPresumidoIbs.isBlank()) {
                    Tributos.CreditoPresumidoIBSCBS credPresOpIbs = new Tributos.CreditoPresumidoIBSCBS();
                    credPresOpIbs.setPercentual(Util.StringToDouble(percentualCreditoPresumidoIbs, Util.ST_FMT_DOIS_DECIMAIS));
                    credPresOpIbs.setValor(Util.StringToDouble(valorCreditoPresumidoIbs, Util.ST_FMT_DOIS_DECIMAIS));
                    credPresOpIbs.setValorSuspensivo(Util.StringToDouble(valorSuspensoCreditoPresumidoIbs, Util.ST_FMT_DOIS_DECIMAIS));
                    credPresuOperacao.setCreditoIbs(credPresOpIbs);
                }

                String percentualCreditoPresumidoCbs = ln.next();
                String valorCreditoPresumidoCbs = ln.next();
                String valorSuspensoCreditoPresumidoCbs = ln.next();

                // The CBS sub-group follows the same rule as the IBS one and is created only when
                // the CBS percentage is present.
                if ((percentualCreditoPresumidoCbs != null) && !percentualCreditoPresumidoCbs.isBlank()) {
                    Tributos.CreditoPresumidoIBSCBS credPresOpCbs = new Tributos.CreditoPresumidoIBSCBS();
                    credPresOpCbs.setPercentual(Util.StringToDouble(percentualCreditoPresumidoCbs, Util.ST_FMT_DOIS_DECIMAIS));
                    credPresOpCbs.setValor(Util.StringToDouble(valorCreditoPresumidoCbs, Util.ST_FMT_DOIS_DECIMAIS));
                    credPresOpCbs.setValorSuspensivo(Util.StringToDouble(valorSuspensoCreditoPresumidoCbs, Util.ST_FMT_DOIS_DECIMAIS));
                    credPresuOperacao.setCreditoCbs(credPresOpCbs);
                }
            }
            this.GetItem(nrItem).getTributos().setCreditoPresumido(credPresuOperacao);
            ln.close();
        } catch (Exception e) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 14E. " + e.getMessage());
        }
    }

    /**
     * Reads the presumed credit line with year, month, type and value. Unlike the other readers,
     * it fills every field without any blank check.
     */
    protected void creditoPresumidoZFM(String aLine) throws ParseException {

        try {
            Integer qtdCampInd = 5;
            Scanner ln = new Scanner(aLine);
            ln.useDelimiter("\\|");
            Integer qtdCamp = this.GetQtdDelimiter(aLine, "|");
            qtdCamp = qtdCamp - 1;
            if (!qtdCamp.equals(qtdCampInd)) {
                throw new ParseException("A linha 014D possui: " + qtdCamp.toString() + " campos, mas \u00e9 esperado " + qtdCampInd.toString() + " campos.");
            }

            Tributos.CreditoPresumidoZFM credPresuZFM = new Tributos.CreditoPresumidoZFM();
            Integer nrItem = 0;

            while (ln.hasNext()) {

                ln.next();
                nrItem = Util.StringToInteger(ln.next().trim());
                String anoCreditoPresumidoZFM = ln.next();
                String mesCreditoPresumidoZFM = ln.next();
                String tipoCreditoPresumidoZFM = ln.next();
                String valorCreditoPresumidoZFM = ln.next();

                credPresuZFM.setAno(String.valueOf(anoCreditoPresumidoZFM));
                credPresuZFM.setMes(String.valueOf(mesCreditoPresumidoZFM));
                // The type text is mapped to TipoCreditoPresumido by value, the same way the CST
                // is mapped above.
                credPresuZFM.setTipo((TipoCreditoPresumido) br.com.alnevan.util.Util.valueToEnum(TipoCreditoPresumido.class, tipoCreditoPresumidoZFM));
                credPresuZFM.setValor(Util.StringToDouble(valorCreditoPresumidoZFM, Util.ST_FMT_DOIS_DECIMAIS));
            }
            this.GetItem(nrItem).getTributos().setCreditoPresumidoZFM(credPresuZFM);
            ln.close();
        } catch (Exception e) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 14D. " + e.getMessage());
        }
    }

}
