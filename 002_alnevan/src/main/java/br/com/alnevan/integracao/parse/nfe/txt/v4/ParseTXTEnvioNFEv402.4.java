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
 * Parses the item-level detail records with IDs 15 to 25 of the pipe-delimited NF-e text layout,
 * attaching each result to the item, the import declaration, or the NF being built in obj.
 */
public class ParseTXTEnvioNFEv402 extends ParseTXTEnvioNFEFactory {

    /**
     * Receives the sugar-cane records 21 to 23; record 21 must have been read before 22 or 23,
     * since those two add to the RegistroCana it sets.
     */
    protected NF obj = null;

    //ID = 15
    protected void veiculo(String aLine) throws ParseException {
        // Every failure below, including the field-count check and a missing item, is rethrown as
        // a ParseException naming line 15, with the cause's message appended.
        try {
            Integer totalCampos = 25;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\" + "|");
            // The count of pipes minus one gives the field count, with the line closing on a pipe;
            // for example "|15|...|" with 26 pipes gives 25 fields.
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 015 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Veiculo veiculo = new Veiculo();

            Integer nrItem = 0;
            // The loop body reads a fixed set of fields, so the count check above makes it run
            // once; the last field assigned wins if it ever repeats.
            while (scanner.hasNext()) {
                scanner.next(); // ID
                // Item number of the product this vehicle belongs to; GetItem below needs it to
                // find the target item.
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
            // One vehicle per item: a later line 15 for the same item replaces it.
            GetItem(nrItem).setVeiculo(veiculo);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 15." + ex.getMessage());
        }
    }

    //ID = 16
    protected void armamento(String aLine) throws ParseException {
        try {
            Integer totalCampos = 5;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\" + "|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 016 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Armamento armamento = new Armamento();

            Integer nrItem = 0;
            while (scanner.hasNext()) {
                scanner.next(); // ID
                nrItem = Util.StringToInteger(scanner.next().trim()); //nItem
                armamento.setTipoArma(Util.valueToTipoArma(scanner.next().trim()));
                armamento.setNrSerie(Util.StringToInteger(scanner.next().trim()));
                armamento.setSerieCano(Util.StringToInteger(scanner.next().trim()));
                armamento.setDescricao(scanner.next().trim());
            }
            // Weapons are added to a list, so several lines 16 for the same item accumulate.
            GetItem(nrItem).getArmamentos().add(armamento);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 16." + ex.getMessage());
        }
    }

    //ID = 17
    protected void medicamento(String aLine) throws ParseException {
        try {
            Integer totalCampos = 4;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            // Unlike the other record parsers, the delimiter count is not reduced by one here, so
            // a line with 4 pipes is accepted and a line ending in a closing pipe fails the check.
            Integer qtdCampos = GetQtdDelimiter(aLine, "|");
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 017 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Medicamento medicamento = new Medicamento();
            Integer nrItem = 0;
            while (scanner.hasNext()) {
                scanner.next(); // ID
                nrItem = Util.StringToInteger(scanner.next().trim());
                medicamento.setCodigoAnvisa(scanner.next().trim());
                // The price is passed to StringToDouble without trim, unlike the text fields
                // around it.
                medicamento.setPrecoMaximo(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                medicamento.setMotivoIsencao(scanner.next().trim());
            }
            // Several line 17 records for an item accumulate in its medicine list.
            GetItem(nrItem).getMedicamento().add(medicamento);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 17." + ex.getMessage());
        }
    }

    //ID = 18
    protected void combustivel(String aLine) throws ParseException {
        try {
            Integer totalCampos = 18;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\" + "|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 018 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Combustivel combustivel = new Combustivel();
            Integer nrItem = 0;
            while (scanner.hasNext()) {
                scanner.next(); // ID
                nrItem = Util.StringToInteger(scanner.next().trim()); //nItem
                combustivel.setNrProdAnp(scanner.next().trim()); //cProdAnp
                combustivel.setDescricaoAnp(scanner.next().trim()); //DescAnp
                combustivel.setNrCodif(scanner.next().trim());
                // The decimal format passed along with each number sets the scale expected for
                // that field: four places for quantities and percentages, two for money values,
                // three for the pump meter readings.
                combustivel.setQtCombTemp(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                combustivel.setUfCon(scanner.next().trim());
                combustivel.setPercentualGasGlp(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS)); //pGLP
                combustivel.setPercentualGasNaturalNacional(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS)); //pGNn
                combustivel.setPercentualGasNaturalImportado(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS)); //pGNi
                combustivel.setValorPartida(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); //vPart
                combustivel.setValorBcCide(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                combustivel.setValorAliqCide(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                combustivel.setValorCide(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                // Nozzle, pump and tank numbers are stored as read, without trim.
                combustivel.setNrBico(scanner.next()); //NrBico
                combustivel.setNrBomba(scanner.next()); //NrBomba
                combustivel.setNrTanque(scanner.next()); //NrTanque
                combustivel.setValorEncInicial(Util.StringToDouble(scanner.next(), Util.ST_FMT_TRES_DECIMAIS)); //VEncIni
                combustivel.setValorEncFinal(Util.StringToDouble(scanner.next(), Util.ST_FMT_TRES_DECIMAIS)); //VEncFin
            }
            // A single fuel block per item, so a repeated line 18 overwrites the earlier one.
            GetItem(nrItem).setCombustivel(combustivel);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 18." + ex.getMessage());
        }
    }

    //ID = 19
    protected void documentoImportacao(String aLine) throws ParseException {
        try {
            Integer totalCampos = 12;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\" + "|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 019 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            Di di = new Di();
            Integer nrItem = 0;

            while (scanner.hasNext()) {
                scanner.next(); // ID
                nrItem = Util.StringToInteger(scanner.next().trim()); //nItem
                di.setNrDocumento(scanner.next().trim());
                // Both dates are parsed with the same date-time pattern, so a bare date without
                // the time part does not match it.
                di.setDataRegistro(br.com.alnevan.util.Util.parseData(scanner.next().trim(), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
                di.setLocalDesembaraco(scanner.next().trim());
                di.setUf(scanner.next().trim());
                di.setDataDesembaraco(br.com.alnevan.util.Util.parseData(scanner.next().trim(), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
                di.setCodigoExportador(scanner.next().trim());
                di.setTipoVia(Util.valueToViaTransporte(scanner.next().trim()));
                di.setValorAFRMM(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                di.setTipoIntermedio(Util.valueToTipoIntermedio(scanner.next().trim()));
                // The CNPJ/CPF and third-party UF are stored untrimmed, unlike the other text
                // fields in this record.
                di.setCnpjCpf(scanner.next());
                di.setUfTerceiro(scanner.next());
            }
            // Import declarations accumulate per item; line 20 additions find their declaration
            // later by item number and document number.
            GetItem(nrItem).getDi().add(di);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 19." + ex.getMessage());
        }
    }

    //ID = 20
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
                scanner.next(); // ID
                nrItem = Util.StringToInteger(scanner.next());
                // Kept untrimmed, so any padding around the document number takes part in the
                // GetDi lookup.
                nrDi = scanner.next();
                adicao.setNrAdicao(Util.StringToShort(scanner.next().trim()));
                adicao.setNrSeq(Util.StringToShort(scanner.next().trim()));
                adicao.setFabricante(scanner.next().trim());
                String vDesc = scanner.next();
                // An empty discount field leaves the value unset instead of being parsed as a
                // number.
                if (!vDesc.equals("")) {
                    adicao.setValorDesconto(Util.StringToDouble(vDesc, Util.ST_FMT_DOIS_DECIMAIS));
                }
                String nDraw = scanner.next();
                // The drawback number is only set when present, so an empty field never overwrites
                // it with an empty string.
                if (!(nDraw == null || nDraw.isEmpty())) {
                    adicao.setNrDraw(nDraw);
                }
            }
            // The addition is attached to the import declaration matched by both item number and
            // document number, so the line 19 for that declaration must come earlier in the file.
            GetDi(nrItem, nrDi).getAdicoes().add(adicao);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 20." + ex.getMessage());
        }
    }

    //ID = 21
    protected void registroCana(String aLine) throws ParseException {
        try {
            Integer totalCampos = 8;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\" + "|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 021 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            RegistroCana registroCana = new RegistroCana();

            // Sugar-cane records carry no item number; they belong to the NF as a whole.
            while (scanner.hasNext()) {
                scanner.next(); // ID
                registroCana.setIdentificacaoSafra(scanner.next().trim());
                registroCana.setReferenciaAnoMes(scanner.next().trim());
                // Quantities use the ten-decimal format, while the values use two decimals.
                registroCana.setQtdeFornecimentoMes(Util.StringToDouble(scanner.next(), Util.ST_FMT_DEZ_DECIMAIS));
                registroCana.setQtdeFornecimentoAnterior(Util.StringToDouble(scanner.next(), Util.ST_FMT_DEZ_DECIMAIS));
                registroCana.setQtdeFornecimentoTotal(Util.StringToDouble(scanner.next(), Util.ST_FMT_DEZ_DECIMAIS));
                registroCana.setValorFornecimento(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                registroCana.setValorTotal(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                registroCana.setValorLiquido(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }

            // A second line 21 replaces the whole RegistroCana, dropping any daily supply or
            // deduction entries added under the earlier one.
            this.obj.setRegistroCana(registroCana);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 21." + ex.getMessage());
        }
    }

    //ID = 22
    protected void fornecimentoDiarioCana(String aLine) throws ParseException {
        try {
            Integer totalCampos = 2;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\" + "|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 022 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            FornecimentoDiario fornecimento = new FornecimentoDiario();

            // Each line 22 adds one day's supply entry; repeating a day number adds a second entry
            // rather than replacing the first.
            while (scanner.hasNext()) {
                scanner.next(); // ID
                fornecimento.setNrDia(Util.StringToShort(scanner.next().trim()));
                fornecimento.setQtdeFornecimento(Util.StringToDouble(scanner.next(), Util.ST_FMT_DEZ_DECIMAIS));
            }

            // Throws if no line 21 has set a RegistroCana on obj yet; the catch turns it into a
            // ParseException for line 22.
            this.obj.getRegistroCana().getFornecimentoDiario().add(fornecimento);

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 22." + ex.getMessage());
        }
    }

    //ID = 23
    protected void deducaoCana(String aLine) throws ParseException {
        try {
            Integer totalCampos = 2;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\" + "|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 023 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            DeducaoCana deducao = new DeducaoCana();

            while (scanner.hasNext()) {
                scanner.next(); // ID
                deducao.setDescricao(scanner.next().trim());
                deducao.setValor(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }

            // Deductions accumulate on the RegistroCana set by line 21, which must come first or
            // this call fails.
            this.obj.getRegistroCana().getDeducaoCana().add(deducao);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 23." + ex.getMessage());
        }
    }

    //ID = 24
    protected void detalhamentoExportacaoItem(String aLine) throws ParseException {
        try {
            Integer totalCampos = 5;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\" + "|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 024 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            InfoExportacao infoExportacao = new InfoExportacao();
            Integer nrItem = 0;
            while (scanner.hasNext()) {
                scanner.next(); // ID
                nrItem = Util.StringToInteger(scanner.next().trim()); //nItem
                String nrDraw = scanner.next();
                String nrRe = scanner.next();
                String chaveAcesso = scanner.next();
                String qtdExportacao = scanner.next();
                // An empty export drawback field leaves the value unset rather than storing an
                // empty string.
                if (!(nrDraw == null || nrDraw.isEmpty())) {
                    infoExportacao.setNrDraw(nrDraw);
                }
                // The export registry, access key and quantity are only set together, when the
                // registry number is present; with it empty, the other two fields are read and
                // dropped.
                if (!(nrRe == null || nrRe.isEmpty())) {
                    infoExportacao.setNrRE(nrRe);
                    infoExportacao.setChaveAcesso(chaveAcesso);
                    infoExportacao.setQuantidade(Util.StringToDouble(qtdExportacao, Util.ST_FMT_QUATRO_DECIMAIS));
                }
            }

            // Each line 24 adds a new export entry to the item, even one whose fields were all
            // empty.
            GetItem(nrItem).getInfoExportacao().add(infoExportacao);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 24." + ex.getMessage());
        }
    }

    //ID = 25
    protected void detalhamentoPapelImune(String aLine) throws ParseException {
        try {
            Integer totalCampos = 2;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\" + "|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 025 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            Integer nrItem = 0;
            // The item is looked up inside the loop, so an unknown item number fails before the
            // scanner is closed.
            while (scanner.hasNext()) {
                scanner.next(); // ID
                nrItem = Util.StringToInteger(scanner.next().trim()); //nItem
                String nrRECOPI = scanner.next();
                // The RECOPI number is stored untrimmed, unlike the item number read just before
                // it.
                GetItem(nrItem).setNrRECOPI(nrRECOPI);

            }
            scanner.close();
            // The scanner is closed only on success; on any exception it stays open, which is also
            // the case in the other methods here.
            return;
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 25." + ex.getMessage());
        }
    }
}
