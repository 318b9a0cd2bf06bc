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
 * Reads the item detail and sugar cane records of the pipe delimited text layout, one method per
 * record type, each filling either an item looked up by number or the document held in obj.
 */
public class ParseTXTEnvioNFEv401 extends ParseTXTEnvioNFEFactory {

    protected NF obj = null;

    protected void veiculo(String aLine) throws ParseException {
        try {

            Integer totalCampos = 25;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            // The record is expected to be pipe delimited with one more delimiter than the fields
            // compared below, so the count minus one must equal totalCampos exactly; a line with a
            // missing or extra field is rejected before anything is read.
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 015 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Veiculo veiculo = new Veiculo();

            Integer nrItem = (Integer) 0;

            // The loop body reads every field of the record in a fixed order, so it is meant to
            // run once per line; if the scanner still has tokens after one pass, a second pass
            // overwrites nrItem and the same object's fields.
            while (scanner.hasNext()) {

                // The first token is the record identifier and is discarded; every following
                // next() depends on this position, so fields must never be reordered without
                // changing the layout.
                scanner.next(); // id

                nrItem = br.com.alnevan.util.nfe.Util.StringToInteger(scanner.next().trim());
                veiculo.setTipoOperacao(br.com.alnevan.util.nfe.Util.valueToTipoOperacao(scanner.next().trim()));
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
                veiculo.setAnoModeloFabricacao(br.com.alnevan.util.nfe.Util.StringToShort(scanner.next().trim()));
                veiculo.setAnoFabricacao(br.com.alnevan.util.nfe.Util.StringToShort(scanner.next().trim()));
                veiculo.setTipoPintura(scanner.next().trim());
                veiculo.setTipoVeiculo(br.com.alnevan.util.nfe.Util.StringToInteger(scanner.next().trim()));
                veiculo.setEspecie(br.com.alnevan.util.nfe.Util.StringToShort(scanner.next().trim()));
                veiculo.setVin(br.com.alnevan.util.nfe.Util.valueToVinVeiculo(scanner.next().trim()));
                veiculo.setCondicaoVeiculo(br.com.alnevan.util.nfe.Util.valueToCondicaoVeiculo(scanner.next().trim()));
                veiculo.setModelo(scanner.next().trim());
                veiculo.setNrCor(scanner.next().trim());
                veiculo.setCapacidadeLotacao(scanner.next().trim());
                veiculo.setTipoRestricao(br.com.alnevan.util.nfe.Util.valueToTipoRestricao(scanner.next().trim()));
            }

            // The vehicle is attached only after all fields are read, to the item number taken
            // from the line; GetItem must already know that item, so the item record has to appear
            // before this one in the file.
            GetItem(nrItem).setVeiculo(veiculo);

            scanner.close();

        } catch (Exception ex) {
            // Any failure inside, including the field count check above and a missing item, is
            // rewrapped with the record ID, and the original message is appended directly after
            // the final period.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 15." + ex.getMessage());
        }
    }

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

            Integer nrItem = (Integer) 0;

            while (scanner.hasNext()) {

                scanner.next(); // id

                nrItem = br.com.alnevan.util.nfe.Util.StringToInteger(scanner.next().trim());
                armamento.setTipoArma(br.com.alnevan.util.nfe.Util.valueToTipoArma(scanner.next().trim()));
                armamento.setNrSerie(br.com.alnevan.util.nfe.Util.StringToInteger(scanner.next().trim()));
                armamento.setSerieCano(br.com.alnevan.util.nfe.Util.StringToInteger(scanner.next().trim()));
                armamento.setDescricao(scanner.next().trim());
            }

            // Each line adds one more entry to the item's list, so repeated lines for the same
            // item accumulate rather than replace.
            GetItem(nrItem).getArmamentos().add(armamento);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 16." + ex.getMessage());
        }
    }

    protected void medicamento(String aLine) throws ParseException {
        try {

            Integer totalCampos = 3;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            // Unlike the other record readers, no "- 1" is applied here, so the delimiter count
            // itself must equal 3; any change to the record layout or to how GetQtdDelimiter
            // counts has to keep this difference in mind.
            Integer qtdCampos = GetQtdDelimiter(aLine, "|");

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 017 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Medicamento medicamento = new Medicamento();

            Integer nrItem = (Integer) 0;

            while (scanner.hasNext()) {

                scanner.next(); // id

                nrItem = br.com.alnevan.util.nfe.Util.StringToInteger(scanner.next().trim());
                medicamento.setCodigoAnvisa(scanner.next().trim());
                // This value is passed untrimmed to StringToDouble with a two decimal format,
                // unlike the code field above it.
                medicamento.setPrecoMaximo(br.com.alnevan.util.nfe.Util.StringToDouble(scanner.next(), br.com.alnevan.util.nfe.Util.ST_FMT_DOIS_DECIMAIS));

            }

            GetItem(nrItem).getMedicamento().add(medicamento);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 17." + ex.getMessage());
        }
    }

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

            Integer nrItem = (Integer) 0;

            while (scanner.hasNext()) {

                scanner.next(); // id

                nrItem = br.com.alnevan.util.nfe.Util.StringToInteger(scanner.next().trim());
                combustivel.setNrProdAnp(scanner.next().trim());
                combustivel.setDescricaoAnp(scanner.next().trim());
                combustivel.setNrCodif(scanner.next().trim());
                combustivel.setQtCombTemp(br.com.alnevan.util.nfe.Util.StringToDouble(scanner.next(), br.com.alnevan.util.nfe.Util.ST_FMT_QUATRO_DECIMAIS));
                combustivel.setUfCon(scanner.next().trim());
                combustivel.setPercentualGasGlp(br.com.alnevan.util.nfe.Util.StringToDouble(scanner.next(), br.com.alnevan.util.nfe.Util.ST_FMT_QUATRO_DECIMAIS));
                combustivel.setPercentualGasNaturalNacional(br.com.alnevan.util.nfe.Util.StringToDouble(scanner.next(), br.com.alnevan.util.nfe.Util.ST_FMT_QUATRO_DECIMAIS));
                combustivel.setPercentualGasNaturalImportado(br.com.alnevan.util.nfe.Util.StringToDouble(scanner.next(), br.com.alnevan.util.nfe.Util.ST_FMT_QUATRO_DECIMAIS));
                combustivel.setValorPartida(br.com.alnevan.util.nfe.Util.StringToDouble(scanner.next(), br.com.alnevan.util.nfe.Util.ST_FMT_DOIS_DECIMAIS));
                combustivel.setValorBcCide(br.com.alnevan.util.nfe.Util.StringToDouble(scanner.next(), br.com.alnevan.util.nfe.Util.ST_FMT_DOIS_DECIMAIS));
                combustivel.setValorAliqCide(br.com.alnevan.util.nfe.Util.StringToDouble(scanner.next(), br.com.alnevan.util.nfe.Util.ST_FMT_QUATRO_DECIMAIS));
                combustivel.setValorCide(br.com.alnevan.util.nfe.Util.StringToDouble(scanner.next(), br.com.alnevan.util.nfe.Util.ST_FMT_DOIS_DECIMAIS));
                combustivel.setNrBico(scanner.next());
                combustivel.setNrBomba(scanner.next());
                combustivel.setNrTanque(scanner.next());
                combustivel.setValorEncInicial(br.com.alnevan.util.nfe.Util.StringToDouble(scanner.next(), br.com.alnevan.util.nfe.Util.ST_FMT_TRES_DECIMAIS));
                combustivel.setValorEncFinal(br.com.alnevan.util.nfe.Util.StringToDouble(scanner.next(), br.com.alnevan.util.nfe.Util.ST_FMT_TRES_DECIMAIS));
            }

            // A second fuel line for the same item replaces the first, because the item holds a
            // single fuel object.
            GetItem(nrItem).setCombustivel(combustivel);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 18." + ex.getMessage());
        }
    }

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

            Integer nrItem = (Integer) 0;

            while (scanner.hasNext()) {

                scanner.next(); // id

                nrItem = br.com.alnevan.util.nfe.Util.StringToInteger(scanner.next().trim());
                di.setNrDocumento(scanner.next().trim());
                // Both dates in this record use the year-month-day hour-minute-second format
                // constant; a value in any other layout makes parseData fail and the whole line is
                // reported as an error of ID 19.
                di.setDataRegistro(br.com.alnevan.util.Util.parseData(scanner.next().trim(), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
                di.setLocalDesembaraco(scanner.next().trim());
                di.setUf(scanner.next().trim());
                di.setDataDesembaraco(br.com.alnevan.util.Util.parseData(scanner.next().trim(), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
                di.setCodigoExportador(scanner.next().trim());
                di.setTipoVia(br.com.alnevan.util.nfe.Util.valueToViaTransporte(scanner.next().trim()));
                di.setValorAFRMM(br.com.alnevan.util.nfe.Util.StringToDouble(scanner.next(), br.com.alnevan.util.nfe.Util.ST_FMT_DOIS_DECIMAIS));
                di.setTipoIntermedio(br.com.alnevan.util.nfe.Util.valueToTipoIntermedio(scanner.next().trim()));
                // The document and UF of the third party are stored without trim, so surrounding
                // spaces are kept.
                di.setCnpjCpf(scanner.next());
                di.setUfTerceiro(scanner.next());
            }

            GetItem(nrItem).getDi().add(di);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 19." + ex.getMessage());
        }
    }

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

            Integer nrItem = (Integer) 0;

            while (scanner.hasNext()) {

                scanner.next(); // id

                // The item number and DI number are not trimmed here, unlike the other records;
                // they are used as keys in GetDi, so spacing in the file has to match the DI
                // stored earlier.
                nrItem = br.com.alnevan.util.nfe.Util.StringToInteger(scanner.next());
                nrDi = scanner.next();
                adicao.setNrAdicao(br.com.alnevan.util.nfe.Util.StringToShort(scanner.next().trim()));
                adicao.setNrSeq(br.com.alnevan.util.nfe.Util.StringToShort(scanner.next().trim()));
                adicao.setFabricante(scanner.next().trim());
                String vDesc = scanner.next();
                // An empty discount field is skipped so the value stays unset instead of being
                // parsed from an empty string.
                if (!vDesc.equals("")) {
                    adicao.setValorDesconto(br.com.alnevan.util.nfe.Util.StringToDouble(vDesc, br.com.alnevan.util.nfe.Util.ST_FMT_DOIS_DECIMAIS));
                }

                String nDraw = scanner.next();
                if (nDraw != null && !nDraw.isEmpty()) {
                    adicao.setNrDraw(nDraw);
                }
            }

            // The addition is attached to an existing DI found by item and DI number, so the DI
            // record (ID 19) for that pair must be parsed before any of its additions.
            GetDi(nrItem, nrDi).getAdicoes().add(adicao);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 20." + ex.getMessage());
        }
    }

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

            // This record carries no item number; it belongs to the whole document held in obj.
            while (scanner.hasNext()) {

                scanner.next(); // id

                registroCana.setIdentificacaoSafra(scanner.next().trim());
                registroCana.setReferenciaAnoMes(scanner.next().trim());
                registroCana.setQtdeFornecimentoMes(br.com.alnevan.util.nfe.Util.StringToDouble(scanner.next(), br.com.alnevan.util.nfe.Util.ST_FMT_DEZ_DECIMAIS));
                registroCana.setQtdeFornecimentoAnterior(br.com.alnevan.util.nfe.Util.StringToDouble(scanner.next(), br.com.alnevan.util.nfe.Util.ST_FMT_DEZ_DECIMAIS));
                registroCana.setQtdeFornecimentoTotal(br.com.alnevan.util.nfe.Util.StringToDouble(scanner.next(), br.com.alnevan.util.nfe.Util.ST_FMT_DEZ_DECIMAIS));
                registroCana.setValorFornecimento(br.com.alnevan.util.nfe.Util.StringToDouble(scanner.next(), br.com.alnevan.util.nfe.Util.ST_FMT_DOIS_DECIMAIS));
                registroCana.setValorTotal(br.com.alnevan.util.nfe.Util.StringToDouble(scanner.next(), br.com.alnevan.util.nfe.Util.ST_FMT_DOIS_DECIMAIS));
                registroCana.setValorLiquido(br.com.alnevan.util.nfe.Util.StringToDouble(scanner.next(), br.com.alnevan.util.nfe.Util.ST_FMT_DOIS_DECIMAIS));

            }

            // The scanner is not closed in this method and the two that follow, unlike the item
            // records.
            obj.setRegistroCana(registroCana);

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 21." + ex.getMessage());
        }
    }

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

                scanner.next(); // id

                fornecimento.setNrDia(br.com.alnevan.util.nfe.Util.StringToShort(scanner.next().trim()));
                fornecimento.setQtdeFornecimento(br.com.alnevan.util.nfe.Util.StringToDouble(scanner.next(), br.com.alnevan.util.nfe.Util.ST_FMT_DEZ_DECIMAIS));

            }

            // Requires record 21 to have been read first; otherwise getRegistroCana() has nothing
            // to add to and the failure is reported as an error of ID 22.
            obj.getRegistroCana().getFornecimentoDiario().add(fornecimento);

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 22." + ex.getMessage());
        }
    }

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

                scanner.next(); // id

                deducao.setDescricao(scanner.next().trim());
                deducao.setValor(br.com.alnevan.util.nfe.Util.StringToDouble(scanner.next(), br.com.alnevan.util.nfe.Util.ST_FMT_DOIS_DECIMAIS));

            }

            // Requires record 21 to have been read first, for the same reason as the daily supply
            // record above.
            obj.getRegistroCana().getDeducaoCana().add(deducao);

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 23." + ex.getMessage());
        }
    }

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

            Integer nrItem = (Integer) 0;

            while (scanner.hasNext()) {

                scanner.next(); // id

                nrItem = br.com.alnevan.util.nfe.Util.StringToInteger(scanner.next().trim()); // número item

                // All four fields are read before any check so the scanner position stays correct
                // whether or not optional fields are filled.
                String nrDraw = scanner.next();
                String nrRe = scanner.next();
                String chaveAcesso = scanner.next();
                String qtdExportacao = scanner.next();

                if (nrDraw != null && !nrDraw.isEmpty()) {
                    infoExportacao.setNrDraw(nrDraw);
                }

                // Access key and quantity are stored only when a registration number is present;
                // otherwise they are read and discarded even if filled.
                if (nrRe != null && !nrRe.isEmpty()) {
                    infoExportacao.setNrRE(nrRe);
                    infoExportacao.setChaveAcesso(chaveAcesso);
                    infoExportacao.setQuantidade(br.com.alnevan.util.nfe.Util.StringToDouble(qtdExportacao, br.com.alnevan.util.nfe.Util.ST_FMT_QUATRO_DECIMAIS));
                }

            }

            // An export entry is added even when both optional groups were empty, leaving an
            // object with no fields set.
            GetItem(nrItem).getInfoExportacao().add(infoExportacao);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 24." + ex.getMessage());
        }
    }

    protected void detalhamentoPapelImune(String aLine) throws ParseException {
        try {

            Integer totalCampos = 2;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 025 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Integer nrItem = (Integer) 0;

            while (scanner.hasNext()) {

                scanner.next(); // id

                nrItem = br.com.alnevan.util.nfe.Util.StringToInteger(scanner.next().trim()); // número item

                String nrRECOPI = scanner.next();

                // Unlike the other item records, the item is updated inside the loop, and the
                // value is stored untrimmed.
                GetItem(nrItem).setNrRECOPI(nrRECOPI);

            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 25." + ex.getMessage());
        }
    }

}
