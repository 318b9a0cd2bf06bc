package br.com.alnevan.integracao.parse.nfe.txt.v4;

import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Adicao;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Armamento;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Combustivel;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.DeducaoCana;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Di;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.FornecimentoDiario;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.InfoExportacao;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Medicamento;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.NF;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.RegistroCana;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Veiculo;
import br.com.alnevan.integracao.parse.nfe.txt.factory.ParseTXTEnvioNFEFactory;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.nfe.Util;
import java.util.Scanner;

/**
 * Parses the pipe-delimited TXT record types 015 to 025 of an NF-e submission, attaching each
 * parsed group to the item, import declaration or invoice held in obj.
 */
public class ParseTXTEnvioNFEv400  extends ParseTXTEnvioNFEFactory {

    /**
     * Must be set before registroCana, fornecimentoDiarioCana or deducaoCana run, since they write
     * to it directly.
     */
    protected NF obj = null;

    /**
     * Reads record 015: the first field is the record id, then the item number, then 23 vehicle
     * fields in fixed order.
     */
    protected void veiculo(String aLine) throws ParseException {

        try {

            // Field count after subtracting one from the delimiter count, which assumes the line
            // both starts and ends with a pipe, e.g. "|015|1|...|x|" with 27 pipes gives 25.
            Integer totalCampos = 25;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 015 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Veiculo veiculo = new Veiculo();
            Integer nrItem = 0;

            // Each call to next() consumes one field, so the setter order must match the column
            // layout exactly; inserting or removing a column shifts every later field.
            while (scanner.hasNext()) {
                // Skips the record id.
                scanner.next();
                nrItem = Util.StringToInteger(scanner.next().trim());
                veiculo.setTipoOperacao(Util.valueToTipoOperacao(scanner.next().trim()));
                veiculo.setChassi(scanner.next().trim());
                veiculo.setCor(scanner.next().trim());
                veiculo.setDescricaoCor(scanner.next().trim());
                veiculo.setPotencia(scanner.next().trim());
                veiculo.setCm3(scanner.next().trim());
                veiculo.setPesoLiquido(scanner.next().trim());
                veiculo.setPesoBruto(scanner.next().trim());
                veiculo.setSerie(scanner.next().trim());
                veiculo.setTipoCombustivel(scanner.next().trim());
                veiculo.setNumeroMotor(scanner.next().trim());
                veiculo.setCmkg(scanner.next().trim());
                veiculo.setDistanciaEixo(scanner.next().trim());
                veiculo.setAnoModeloFabricacao(Util.StringToShort(scanner.next().trim()));
                veiculo.setAnoFabricacao(Util.StringToShort(scanner.next().trim()));
                veiculo.setTipoPintura(scanner.next().trim());
                veiculo.setTipoVeiculo(Util.StringToInteger(scanner.next().trim()));
                veiculo.setEspecie(Util.StringToShort(scanner.next().trim()));
                veiculo.setVin(Util.valueToVinVeiculo(scanner.next().trim()));
                veiculo.setCondicaoVeiculo(Util.valueToCondicaoVeiculo(scanner.next().trim()));
                veiculo.setModelo(scanner.next().trim());
                veiculo.setNrCor(scanner.next().trim());
                veiculo.setCapacidadeLotacao(scanner.next().trim());
                veiculo.setTipoRestricao(Util.valueToTipoRestricao(scanner.next().trim()));
            }

            // The vehicle is attached only after the loop, to the item named in the second field;
            // a line for an item that does not exist fails here and is reported as a record 015
            // error.
            GetItem(nrItem).setVeiculo(veiculo);
            scanner.close();
            return;

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 15." + ex.getMessage());
        }

    }

    /**
     * Reads record 016; each line adds one weapon to the item's list, so several lines for one
     * item accumulate.
     */
    protected void armamento(String aLine) throws ParseException {

        try {

            Integer totalCampos = 5;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 016 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Armamento armamento = new Armamento();
            Integer nrItem = 0;

            while (scanner.hasNext()) {
                scanner.next();
                nrItem = Util.StringToInteger(scanner.next().trim());
                armamento.setTipoArma(Util.valueToTipoArma(scanner.next().trim()));
                armamento.setNrSerie(Util.StringToInteger(scanner.next().trim()));
                armamento.setSerieCano(Util.StringToInteger(scanner.next().trim()));
                armamento.setDescricao(scanner.next().trim());
            }

            GetItem(nrItem).getArmamentos().add(armamento);
            scanner.close();
            return;

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 16." + ex.getMessage());
        }

    }

    /**
     * Reads record 017, which adds one medicine to the item's list.
     */
    protected void medicamento(String aLine) throws ParseException {

        try {

            Integer totalCampos = 3;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            // Unlike the other records, the delimiter count is compared without subtracting one,
            // so this line is expected to hold exactly three pipes.
            Integer qtdCampos = GetQtdDelimiter(aLine, "|");

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 017 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Medicamento medicamento = new Medicamento();
            Integer nrItem = 0;

            while (scanner.hasNext()) {
                scanner.next();
                nrItem = Util.StringToInteger(scanner.next().trim());
                medicamento.setCodigoAnvisa(scanner.next().trim());
                // The price field is passed untrimmed to the two-decimal conversion.
                medicamento.setPrecoMaximo(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }

            GetItem(nrItem).getMedicamento().add(medicamento);
            scanner.close();
            return;

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 17." + ex.getMessage());
        }

    }

    /**
     * Reads record 018: fuel data for one item, replacing any fuel data set earlier for that item.
     */
    protected void combustivel(String aLine) throws ParseException {

        try {

            Integer totalCampos = 18;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 018 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Combustivel combustivel = new Combustivel();
            Integer nrItem = 0;

            while (scanner.hasNext()) {
                scanner.next();
                nrItem = Util.StringToInteger(scanner.next().trim());
                combustivel.setNrProdAnp(scanner.next().trim());
                combustivel.setDescricaoAnp(scanner.next().trim());
                combustivel.setNrCodif(scanner.next().trim());
                combustivel.setQtCombTemp(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                combustivel.setUfCon(scanner.next().trim());
                combustivel.setPercentualGasGlp(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                combustivel.setPercentualGasNaturalNacional(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                combustivel.setPercentualGasNaturalImportado(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                combustivel.setValorPartida(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                combustivel.setValorBcCide(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                combustivel.setValorAliqCide(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                combustivel.setValorCide(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                // Nozzle, pump and tank numbers are stored untrimmed, unlike most text fields.
                combustivel.setNrBico(scanner.next());
                combustivel.setNrBomba(scanner.next());
                combustivel.setNrTanque(scanner.next());
                combustivel.setValorEncInicial(Util.StringToDouble(scanner.next(), Util.ST_FMT_TRES_DECIMAIS));
                combustivel.setValorEncFinal(Util.StringToDouble(scanner.next(), Util.ST_FMT_TRES_DECIMAIS));
            }

            GetItem(nrItem).setCombustivel(combustivel);
            scanner.close();
            return;

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 18." + ex.getMessage());
        }

    }

    /**
     * Reads record 019: one import declaration added to the item's list; records 020 find it later
     * by item and document number.
     */
    protected void documentoImportacao(String aLine) throws ParseException {

        try {

            Integer totalCampos = 12;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 019 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Di di = new Di();
            Integer nrItem = 0;

            while (scanner.hasNext()) {
                scanner.next();
                nrItem = Util.StringToInteger(scanner.next().trim());
                di.setNrDocumento(scanner.next().trim());                
                // Both dates use the year-month-day-hour-minute-second format from the shared
                // utility class.
                di.setDataRegistro(br.com.alnevan.util.Util.parseData(scanner.next().trim(),br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
                di.setLocalDesembaraco(scanner.next().trim());
                di.setUf(scanner.next().trim());
                di.setDataDesembaraco(br.com.alnevan.util.Util.parseData(scanner.next().trim(), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
                di.setCodigoExportador(scanner.next().trim());
                di.setTipoVia(Util.valueToViaTransporte(scanner.next().trim()));
                di.setValorAFRMM(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                di.setTipoIntermedio(Util.valueToTipoIntermedio(scanner.next().trim()));
                di.setCnpjCpf(scanner.next());
                di.setUfTerceiro(scanner.next());
            }

            GetItem(nrItem).getDi().add(di);
            scanner.close();
            return;

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 19." + ex.getMessage());
        }

    }

    /**
     * Reads record 020: an addition belonging to an import declaration already read from a 019
     * line, so the 019 line must come first.
     */
    protected void documentoAdicao(String aLine) throws ParseException {

        try {

            Integer totalCampos = 7;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 020 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Adicao adicao = new Adicao();
            String nrDi = "";
            Integer nrItem = 0;

            while (scanner.hasNext()) {
                scanner.next();
                // Item number and declaration number are read untrimmed, so GetDi receives them
                // exactly as written in the line.
                nrItem = Util.StringToInteger(scanner.next());
                nrDi = scanner.next();                
                adicao.setNrAdicao(Util.StringToShort(scanner.next().trim()));                
                adicao.setNrSeq(Util.StringToShort(scanner.next().trim()));
                adicao.setFabricante(scanner.next().trim());
                String vDesc = scanner.next();
                // An empty discount field leaves the discount unset instead of converting it.
                if (!vDesc.equals("")) {
                    adicao.setValorDesconto(Util.StringToDouble(vDesc, Util.ST_FMT_DOIS_DECIMAIS));
                }
                String nDraw = scanner.next();
                // The drawback number is set only when present, leaving the field unset otherwise.
                if ((nDraw != null) && (!nDraw.isEmpty())) {
                    adicao.setNrDraw(nDraw);
                }

            }

            // Looks up the declaration by item and number; if no matching 019 line was read, this
            // fails and is reported as a record 020 error.
            GetDi(nrItem, nrDi).getAdicoes().add(adicao);
            scanner.close();
            return;

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 20." + ex.getMessage());
        }

    }

    /**
     * Reads record 021, the invoice-level sugar cane registry; each line replaces the previous
     * registry, discarding daily supplies and deductions added to it before.
     */
    protected void registroCana(String aLine) throws ParseException {

        try {

            Integer totalCampos = 8;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 021 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            RegistroCana registroCana = new RegistroCana();

            while (scanner.hasNext()) {
                scanner.next();
                registroCana.setIdentificacaoSafra(scanner.next().trim());
                registroCana.setReferenciaAnoMes(scanner.next().trim());
                // Quantities use ten decimal places, monetary values two.
                registroCana.setQtdeFornecimentoMes(Util.StringToDouble(scanner.next(), Util.ST_FMT_DEZ_DECIMAIS));
                registroCana.setQtdeFornecimentoAnterior(Util.StringToDouble(scanner.next(), Util.ST_FMT_DEZ_DECIMAIS));
                registroCana.setQtdeFornecimentoTotal(Util.StringToDouble(scanner.next(), Util.ST_FMT_DEZ_DECIMAIS));
                registroCana.setValorFornecimento(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                registroCana.setValorTotal(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                registroCana.setValorLiquido(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }

            obj.setRegistroCana(registroCana);
            return;

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 21." + ex.getMessage());
        }

    }

    /**
     * Reads record 022: one daily supply added to the current cane registry, so a 021 line must
     * precede it.
     */
    protected void fornecimentoDiarioCana(String aLine) throws ParseException {

        try {

            Integer totalCampos = 2;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 022 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            FornecimentoDiario fornecimento = new FornecimentoDiario();

            while (scanner.hasNext()) {
                scanner.next();
                fornecimento.setNrDia(Util.StringToShort(scanner.next().trim()));
                fornecimento.setQtdeFornecimento(Util.StringToDouble(scanner.next(), Util.ST_FMT_DEZ_DECIMAIS));
            }

            obj.getRegistroCana().getFornecimentoDiario().add(fornecimento);
            return;

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 22." + ex.getMessage());
        }

    }

    /**
     * Reads record 023: one deduction added to the current cane registry, so a 021 line must
     * precede it.
     */
    protected void deducaoCana(String aLine) throws ParseException {

        try {

            Integer totalCampos = 2;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 023 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            DeducaoCana deducao = new DeducaoCana();

            while (scanner.hasNext()) {
                scanner.next();
                deducao.setDescricao(scanner.next().trim());
                deducao.setValor(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }

            obj.getRegistroCana().getDeducaoCana().add(deducao);
            return;

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 23." + ex.getMessage());
        }

    }

    /**
     * Reads record 024: export details for one item, added to the item's list even when every
     * optional field is empty.
     */
    protected void detalhamentoExportacaoItem(String aLine) throws ParseException {

        try {

            Integer totalCampos = 5;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 024 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            InfoExportacao infoExportacao = new InfoExportacao();
            Integer nrItem = 0;

            while (scanner.hasNext()) {
                scanner.next();
                nrItem = Util.StringToInteger(scanner.next().trim());
                String nrDraw = scanner.next();
                String nrRe = scanner.next();
                String chaveAcesso = scanner.next();
                String qtdExportacao = scanner.next();

                // The drawback number is kept only when present.
                if ((nrDraw != null) && (!nrDraw.isEmpty())) {
                    infoExportacao.setNrDraw(nrDraw);
                }

                // Registry number, access key and quantity are set together, and only when the
                // registry number is present; otherwise the key and quantity in the line are
                // ignored.
                if ((nrRe != null) && (!nrRe.isEmpty())) {
                    infoExportacao.setNrRE(nrRe);
                    infoExportacao.setChaveAcesso(chaveAcesso);
                    infoExportacao.setQuantidade(Util.StringToDouble(qtdExportacao, Util.ST_FMT_QUATRO_DECIMAIS));
                }
            }

            GetItem(nrItem).getInfoExportacao().add(infoExportacao);
            scanner.close();
            return;

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 24." + ex.getMessage());
        }

    }

    /**
     * Reads record 025: sets the item's paper registry number, overwriting any earlier value for
     * that item.
     */
    protected void detalhamentoPapelImune(String aLine) throws ParseException {

        try {

            Integer totalCampos = 2;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 025 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Integer nrItem = 0;

            while (scanner.hasNext()) {
                scanner.next();
                nrItem = Util.StringToInteger(scanner.next().trim());
                // The registry number is stored untrimmed.
                String nrRECOPI = scanner.next();
                GetItem(nrItem).setNrRECOPI(nrRECOPI);
            }

            scanner.close();
            return;

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 25." + ex.getMessage());
        }

    }
}
