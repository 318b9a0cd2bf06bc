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

public class ParseTXTEnvioNFEv404 extends ParseTXTEnvioNFEFactory {
    protected NF obj = null;

    protected void veiculo(String aLine) throws ParseException {
        try {
            Integer totalCampos = 25;
            Scanner s = new Scanner(aLine);
            s.useDelimiter("\\|");
            // The field count is the number of pipes minus one, which assumes the line ends with a
            // pipe. For example, "015|1|...|" with 26 pipes gives 25 fields, counting the item
            // number but not the line id.
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha " + "015" + " possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            Veiculo veiculo = new Veiculo();
            Integer nrItem = 0;

            // Each value is read with a bare next(), so the loop body reads exactly one record per
            // pass. If a line passes the count check but the Scanner still has tokens after a full
            // pass, a second pass starts and can throw NoSuchElementException. The catch below
            // turns that into a ParseException.
            while (s.hasNext()) {
                s.next();//não pegamos a linha
                nrItem = Util.StringToInteger(s.next().trim());//n4
                veiculo.setTipoOperacao(Util.valueToTipoOperacao(s.next().trim()));//x1
                veiculo.setChassi(s.next().trim());//x17
                veiculo.setCor(s.next().trim());//n4
                veiculo.setDescricaoCor(s.next().trim());//x40
                veiculo.setPotencia(s.next().trim());//n4
                veiculo.setCm3(s.next().trim());//n4
                veiculo.setPesoLiquido(s.next().trim());//n8
                veiculo.setPesoBruto(s.next().trim());//n8
                veiculo.setSerie(s.next().trim());//x9
                veiculo.setTipoCombustivel(s.next().trim());//n2
                veiculo.setNumeroMotor(s.next().trim());//x21
                veiculo.setCmkg(s.next().trim());//4n
                veiculo.setDistanciaEixo(s.next().trim());//n4
                veiculo.setAnoModeloFabricacao(Util.StringToShort(s.next().trim()));//n4
                veiculo.setAnoFabricacao(Util.StringToShort(s.next().trim()));//n4
                veiculo.setTipoPintura(s.next().trim());//x1
                veiculo.setTipoVeiculo(Util.StringToInteger(s.next().trim()));//n2
                veiculo.setEspecie(Util.StringToShort(s.next().trim()));//n1
                veiculo.setVin(Util.valueToVinVeiculo(s.next().trim()));//x1
                veiculo.setCondicaoVeiculo(Util.valueToCondicaoVeiculo(s.next().trim()));//x1
                veiculo.setModelo(s.next().trim());//x40
                veiculo.setNrCor(s.next().trim());//n6
                veiculo.setCapacidadeLotacao(s.next().trim());//n6
                veiculo.setTipoRestricao(Util.valueToTipoRestricao(s.next().trim()));//x2
            }
            // The item is looked up only after the loop, using the number from the last pass. The
            // vehicle replaces any vehicle already set on that item, so a repeated 015 line for
            // the same item keeps only the last one.
            GetItem(nrItem).setVeiculo(veiculo);
            s.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = " + "15." + ex.getMessage());
        }
    }

    protected void armamento(String aLine) throws ParseException {
        try {
            Integer totalCampos = 5;
            Scanner s = new Scanner(aLine);
            s.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha " + "016" + " possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            Armamento armamento = new Armamento();
            Integer nrItem = 0;
            while (s.hasNext()) {
                s.next();//não pegamos a linha
                nrItem = Util.StringToInteger(s.next().trim());//n4
                armamento.setTipoArma(Util.valueToTipoArma(s.next().trim()));//x1
                armamento.setNrSerie(Util.StringToInteger(s.next().trim()));//n9
                armamento.setSerieCano(Util.StringToInteger(s.next().trim()));//n9
                armamento.setDescricao(s.next().trim());//x256
            }
            // Weapons are appended to a list, so several 016 lines for one item each add an entry
            // instead of replacing one another.
            GetItem(nrItem).getArmamentos().add(armamento);
            s.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = " + "16." + ex.getMessage());
        }
    }

    protected void medicamento(String aLine) throws ParseException {
        try {
            Integer totalCampos = 4;
            Scanner s = new Scanner(aLine);
            s.useDelimiter("\\|");
            // Unlike the other readers, the raw delimiter count is compared with no subtraction,
            // so a valid line here has exactly 4 pipes: the line id, the item number, the ANVISA
            // code, the maximum price and the exemption reason with no trailing pipe. Adding the
            // usual "- 1" would reject those lines.
            Integer qtdCampos = GetQtdDelimiter(aLine, "|");
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha " + "017" + " possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            Medicamento medicamento = new Medicamento();
            Integer nrItem = 0;
            while (s.hasNext()) {
                s.next();//não pegamos a linha
                nrItem = Util.StringToInteger(s.next().trim());//n4
                medicamento.setCodigoAnvisa(s.next().trim());//x13
                // The price is passed to the parser without trim(), unlike the text fields around
                // it. Any spaces are handled, or rejected, by Util.StringToDouble.
                medicamento.setPrecoMaximo(Util.StringToDouble(s.next(), Util.ST_FMT_DOIS_DECIMAIS));//n13v2
                medicamento.setMotivoIsencao(s.next().trim());//x255
            }
            GetItem(nrItem).getMedicamento().add(medicamento);
            s.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = " + "17." + ex.getMessage());
        }
    }

    protected void combustivel(String aLine) throws ParseException {
        try {
            Integer totalCampos = 18;
            Scanner s = new Scanner(aLine);
            s.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha " + "018" + " possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            Combustivel combustivel = new Combustivel();
            Integer nrItem = 0;
            while (s.hasNext()) {
                s.next();//não pegamos a linha
                nrItem = Util.StringToInteger(s.next().trim());//n4
                combustivel.setNrProdAnp(s.next().trim());//n50
                combustivel.setDescricaoAnp(s.next().trim());//x95
                combustivel.setNrCodif(s.next().trim());//n21
                combustivel.setQtCombTemp(Util.StringToDouble(s.next(), Util.ST_FMT_QUATRO_DECIMAIS));//n16v4
                combustivel.setUfCon(s.next().trim());//uf
                combustivel.setPercentualGasGlp(Util.StringToDouble(s.next(), Util.ST_FMT_QUATRO_DECIMAIS));//pglp
                combustivel.setPercentualGasNaturalNacional(Util.StringToDouble(s.next(), Util.ST_FMT_QUATRO_DECIMAIS));//pgnn
                combustivel.setPercentualGasNaturalImportado(Util.StringToDouble(s.next(), Util.ST_FMT_QUATRO_DECIMAIS));//pgni
                combustivel.setValorPartida(Util.StringToDouble(s.next(), Util.ST_FMT_DOIS_DECIMAIS));//n15v2
                combustivel.setValorBcCide(Util.StringToDouble(s.next(), Util.ST_FMT_DOIS_DECIMAIS));//n15v2
                combustivel.setValorAliqCide(Util.StringToDouble(s.next(), Util.ST_FMT_QUATRO_DECIMAIS));// n8v4
                combustivel.setValorCide(Util.StringToDouble(s.next(), Util.ST_FMT_DOIS_DECIMAIS));//n15v2
                combustivel.setNrBico(s.next());//n3
                combustivel.setNrBomba(s.next());//n3
                combustivel.setNrTanque(s.next());//n3
                combustivel.setValorEncInicial(Util.StringToDouble(s.next(), Util.ST_FMT_TRES_DECIMAIS));//n3v3
                combustivel.setValorEncFinal(Util.StringToDouble(s.next(), Util.ST_FMT_TRES_DECIMAIS));//n3v3
            }
            // Each item holds a single fuel record, and a later 018 line for the same item
            // replaces it.
            GetItem(nrItem).setCombustivel(combustivel);
            s.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = " + "18." + ex.getMessage());
        }
    }

    protected void documentoImportacao(String aLine) throws ParseException {
        try {
            Integer totalCampos = 12;
            Scanner s = new Scanner(aLine);
            s.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha " + "019" + " possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            // This local variable hides the NF field of the same name. In this method "obj" means
            // the import document, not the invoice.
            Di obj = new Di();
            Integer nrItem = 0;
            while (s.hasNext()) {
                s.next();//não pegamos a linha
                nrItem = Util.StringToInteger(s.next().trim());//n4
                obj.setNrDocumento(s.next().trim());//x12
                obj.setDataRegistro(br.com.alnevan.util.Util.parseData(s.next().trim(), br.com.alnevan.util.Util.FMTYYYYMMDD_2));//n8
                obj.setLocalDesembaraco(s.next().trim());//x60
                obj.setUf(s.next().trim());//uf
                obj.setDataDesembaraco(br.com.alnevan.util.Util.parseData(s.next().trim(), br.com.alnevan.util.Util.FMTYYYYMMDD_2));//n8
                obj.setCodigoExportador(s.next().trim());//x60
                obj.setTipoVia(Util.valueToViaTransporte(s.next().trim()));//x1
                obj.setValorAFRMM(Util.StringToDouble(s.next(), Util.ST_FMT_DOIS_DECIMAIS));//n15v2
                obj.setTipoIntermedio(Util.valueToTipoIntermedio(s.next().trim()));//x1
                obj.setCnpjCpf(s.next());//x14
                obj.setUfTerceiro(s.next());//uf
            }
            // The DI is appended to the item's list. The 020 adição lines look it up by item and
            // document number, so this 019 line must come before them.
            GetItem(nrItem).getDi().add(obj);
            s.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = " + "19." + ex.getMessage());
        }
    }

    protected void documentoAdicao(String aLine) throws ParseException {
        try {
            Integer totalCampos = 7;
            Scanner s = new Scanner(aLine);
            s.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha " + "020" + " possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            Adicao adicao = new Adicao();
            String NR_DI = "";
            Integer nrItem = 0;
            while (s.hasNext()) {
                s.next();//não pegamos a linha
                // The item number is parsed without trim(), unlike the other readers, so the text
                // must already be a clean integer.
                nrItem = Util.StringToInteger(s.next());//n4
                // This value is kept untrimmed because it is the key GetDi uses to find the 019
                // document it belongs to. It has to match the stored document number as it stands.
                NR_DI = s.next();//x12
                String nrAdicao = s.next();//n3
                // The adição number is optional: an empty field leaves it unset instead of failing
                // to parse. The sequence number on the next line is always parsed.
                if (nrAdicao != null && !nrAdicao.isEmpty()) {
                    adicao.setNrAdicao(Util.StringToShort(nrAdicao.trim()));
                }
                adicao.setNrSeq(Util.StringToShort(s.next().trim()));//n3
                adicao.setFabricante(s.next().trim());//x60
                String vDesc = s.next();//n15v2
                // An empty discount field leaves the value unset. Any other text goes to the
                // two-decimal parser without trim().
                if (!vDesc.equals("")) {
                    adicao.setValorDesconto(Util.StringToDouble(vDesc, Util.ST_FMT_DOIS_DECIMAIS));
                }
                String nDraw = s.next();//x20
                if (nDraw != null && !nDraw.isEmpty()) {
                    adicao.setNrDraw(nDraw);
                }
            }
            // The adição is attached to the DI found by item number and DI number, not to the item
            // itself.
            GetDi(nrItem, NR_DI).getAdicoes().add(adicao);
            s.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = " + "20." + ex.getMessage());
        }
    }

    protected void registroCana(String aLine) throws ParseException {
        try {
            Integer totalCampos = 8;
            Scanner s = new Scanner(aLine);
            s.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha " + "021" + " possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            RegistroCana obj = new RegistroCana();
            // Cane lines have no item number. The record belongs to the invoice as a whole.
            while (s.hasNext()) {
                s.next();//não pegamos a linha
                obj.setIdentificacaoSafra(s.next().trim());//x9
                obj.setReferenciaAnoMes(s.next().trim());//x6
                obj.setQtdeFornecimentoMes(Util.StringToDouble(s.next(), Util.ST_FMT_DEZ_DECIMAIS));//n11v10
                obj.setQtdeFornecimentoAnterior(Util.StringToDouble(s.next(), Util.ST_FMT_DEZ_DECIMAIS));//n11v10
                obj.setQtdeFornecimentoTotal(Util.StringToDouble(s.next(), Util.ST_FMT_DEZ_DECIMAIS));//n11v10
                obj.setValorFornecimento(Util.StringToDouble(s.next(), Util.ST_FMT_DOIS_DECIMAIS));//n15v2
                obj.setValorTotal(Util.StringToDouble(s.next(), Util.ST_FMT_DOIS_DECIMAIS));//n15v2
                obj.setValorLiquido(Util.StringToDouble(s.next(), Util.ST_FMT_DOIS_DECIMAIS));//n15v2
            }
            // This sets the invoice-level cane record through the field, since the local "obj"
            // hides it. The 022 and 023 lines add to this record, so a 021 line must come first. A
            // second 021 line replaces the record along with any daily supply and deduction
            // entries already added.
            this.obj.setRegistroCana(obj);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = " + "21." + ex.getMessage());
        }
    }

    protected void fornecimentoDiarioCana(String aLine) throws ParseException {
        try {
            Integer totalCampos = 2;
            Scanner s = new Scanner(aLine);
            s.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha " + "022" + " possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            FornecimentoDiario obj = new FornecimentoDiario();
            while (s.hasNext()) {
                s.next();//não pegamos a linha
                obj.setNrDia(Util.StringToShort(s.next().trim()));//n2
                obj.setQtdeFornecimento(Util.StringToDouble(s.next(), Util.ST_FMT_DEZ_DECIMAIS));//n11v10
            }
            // This needs a 021 line to have set the cane record first. Otherwise getRegistroCana()
            // is expected to return nothing, and the resulting error is reported as a line 22
            // failure.
            this.obj.getRegistroCana().getFornecimentoDiario().add(obj);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = " + "22." + ex.getMessage());
        }
    }

    protected void deducaoCana(String aLine) throws ParseException {
        try {
            Integer totalCampos = 2;
            Scanner s = new Scanner(aLine);
            s.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha " + "023" + " possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            DeducaoCana obj = new DeducaoCana();
            while (s.hasNext()) {
                s.next();//não pegamos a linha
                obj.setDescricao(s.next().trim());//x60
                obj.setValor(Util.StringToDouble(s.next(), Util.ST_FMT_DOIS_DECIMAIS));//n15v2
            }
            // Same precondition as the daily supply: a 021 line must already have set the cane
            // record on the invoice.
            this.obj.getRegistroCana().getDeducaoCana().add(obj);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = " + "23." + ex.getMessage());
        }
    }

    protected void detalhamentoExportacaoItem(String aLine) throws ParseException {
        try {
            Integer totalCampos = 5;
            Scanner s = new Scanner(aLine);
            s.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha " + "024" + " possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            InfoExportacao infoExportacao = new InfoExportacao();
            Integer nrItem = 0;
            while (s.hasNext()) {
                s.next();//não pegamos a linha
                nrItem = Util.StringToInteger(s.next().trim());//n4
                String nrDraw = s.next();//x20 
                String nrRe = s.next();//x12
                String chaveAcesso = s.next();//N44
                String qtdExportacao = s.next();//n11v4
                // An empty drawback number is left unset.
                if (nrDraw != null && !nrDraw.isEmpty()) {
                    infoExportacao.setNrDraw(nrDraw);
                }
                // The access key and quantity are stored only when an RE number is present. When
                // it is empty, both are read to keep the field positions aligned and then dropped.
                if (nrRe != null && !nrRe.isEmpty()) {
                    infoExportacao.setNrRE(nrRe);
                    infoExportacao.setChaveAcesso(chaveAcesso);
                    infoExportacao.setQuantidade(Util.StringToDouble(qtdExportacao, Util.ST_FMT_QUATRO_DECIMAIS));
                }
            }
            // An export detail is added to the item even when both the drawback and RE fields are
            // empty.
            GetItem(nrItem).getInfoExportacao().add(infoExportacao);
            s.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = " + "24." + ex.getMessage());
        }
    }

    protected void detalhamentoPapelImune(String aLine) throws ParseException {
        try {
            Integer totalCampos = 2;
            Scanner s = new Scanner(aLine);
            s.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha " + "025" + " possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            //CD_LINHA NR_ITEM NR_RECOPI
            Integer nrItem = 0;
            while (s.hasNext()) {
                s.next();//não pegamos a linha
                nrItem = Util.StringToInteger(s.next().trim());//n4
                String nrRECOPI = s.next();//n16

                // The RECOPI number is stored untrimmed and replaces any earlier value on the
                // item. Unlike the other readers, the item is looked up inside the loop.
                GetItem(nrItem).setNrRECOPI(nrRECOPI);
            }
           
            s.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = " + "25." + ex.getMessage());
        }
    }

}
