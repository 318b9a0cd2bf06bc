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
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.ProcessoReferenciado;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.RegistroCana;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Veiculo;
import br.com.alnevan.integracao.parse.nfe.txt.factory.ParseTXTEnvioNFEFactory;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.nfe.Util;
import java.util.Scanner;

public class ParseTXTEnvioNFEv403 extends ParseTXTEnvioNFEFactory {

    protected NF obj = null;

    /**
     * Parses record 015 into one Veiculo and attaches it to the item whose number is in the second
     * field. An item with that number must already exist, or GetItem fails.
     */
    protected void veiculo(String aLine) throws ParseException {
        Integer TotalCampos = 25;

        try {

            Scanner currentLine = new Scanner(aLine);
            // The delimiter is a regex, so the pipe is escaped. Without the escape, "|" would
            // match the empty string and split every character.
            currentLine.useDelimiter("\\|");

            // The pipe count minus one must equal the expected field count. For example, 26 pipes
            // give 25 fields and pass this check; 25 or 27 pipes are rejected before anything is
            // read.
            Integer QtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!QtdCampos.equals(TotalCampos)) {
                throw new ParseException("A linha " + "015" + " possui: " + QtdCampos.toString() + " campos, mas é esperado " + TotalCampos.toString() + " campos.");
            }

            Veiculo veiculo = new Veiculo();
            // This stays 0 only if the loop body never runs. Then GetItem(0) is the lookup that
            // gets used.
            Integer NrItem = 0;
            while (currentLine.hasNext()) {

                //ler Id
                currentLine.next();

                // The field order below must match the record layout exactly. Inserting or moving
                // a read shifts every later field into the wrong setter.
                NrItem = Util.StringToInteger(currentLine.next().trim());
                veiculo.setTipoOperacao(Util.valueToTipoOperacao(currentLine.next().trim()));
                veiculo.setChassi(currentLine.next().trim());
                veiculo.setCor(currentLine.next().trim());
                veiculo.setDescricaoCor(currentLine.next().trim());
                veiculo.setPotencia(currentLine.next().trim());
                veiculo.setCm3(currentLine.next().trim());
                veiculo.setPesoLiquido(currentLine.next().trim());
                veiculo.setPesoBruto(currentLine.next().trim());
                veiculo.setSerie(currentLine.next().trim());
                veiculo.setTipoCombustivel(currentLine.next().trim());
                veiculo.setNumeroMotor(currentLine.next().trim());
                veiculo.setCmkg(currentLine.next().trim());
                veiculo.setDistanciaEixo(currentLine.next().trim());
                veiculo.setAnoModeloFabricacao(Util.StringToShort(currentLine.next().trim()));
                veiculo.setAnoFabricacao(Util.StringToShort(currentLine.next().trim()));
				veiculo.setTipoPintura(currentLine.next().trim());
                veiculo.setTipoVeiculo(Util.StringToInteger(currentLine.next().trim()));
                veiculo.setEspecie(Util.StringToShort(currentLine.next().trim()));
                veiculo.setVin(Util.valueToVinVeiculo(currentLine.next().trim()));
                veiculo.setCondicaoVeiculo(Util.valueToCondicaoVeiculo(currentLine.next().trim()));
                veiculo.setModelo(currentLine.next().trim());
                veiculo.setNrCor(currentLine.next().trim());
                veiculo.setCapacidadeLotacao(currentLine.next().trim());
                veiculo.setTipoRestricao(Util.valueToTipoRestricao(currentLine.next().trim()));
            }

			// The Veiculo is set, not added, so a second 015 line for the same item replaces the
			// first.
			GetItem(NrItem).setVeiculo(veiculo);

            currentLine.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 15."
                    + ex.getMessage());
        }

    }

	/**
	 * Parses record 016. Each line adds one Armamento to the item's list, so repeated lines
	 * accumulate.
	 */
	protected void armamento(String aLine) throws ParseException {

		Integer TotalCampos = 5;

		try {

			Scanner currentLine = new Scanner(aLine);
			currentLine.useDelimiter("\\|");

			Integer QtdCampos = GetQtdDelimiter(aLine, "|") - 1;

			if (!QtdCampos.equals(TotalCampos)) {
				throw new ParseException("A linha " + "016" + " possui: " + QtdCampos.toString() + " campos, mas é esperado " + TotalCampos.toString() + " campos.");
			}

            Armamento armamento = new Armamento();
            Integer NrItem = 0;
			while (currentLine.hasNext()) {

				//ler Id
				currentLine.next();

				NrItem = Util.StringToInteger(currentLine.next().trim());
				armamento.setTipoArma(Util.valueToTipoArma(currentLine.next().trim()));
				armamento.setNrSerie(Util.StringToInteger(currentLine.next().trim()));
				armamento.setSerieCano(Util.StringToInteger(currentLine.next().trim()));
				armamento.setDescricao(currentLine.next().trim());
			}

			GetItem(NrItem).getArmamentos().add(armamento);

			currentLine.close();

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 16."
					+ ex.getMessage());
		}

	}

    /**
     * Parses record 017 and appends one Medicamento to the item's list.
     */
    protected void medicamento(String aLine) throws ParseException {

        Integer TotalCampos = 4;

        try {

            Scanner currentLine = new Scanner(aLine);
            currentLine.useDelimiter("\\|");

            // Unlike the other records, this compares the raw pipe count with 4, with no minus
            // one.
            Integer QtdCampos = GetQtdDelimiter(aLine, "|");

            if (!QtdCampos.equals(TotalCampos)) {
                throw new ParseException("A linha " + "017" + " possui: " + QtdCampos.toString() + " campos, mas é esperado " + TotalCampos.toString() + " campos.");
            }

            Medicamento medicamento = new Medicamento();

            Integer NrItem = 0;
            while (currentLine.hasNext()) {

                //ler Id
                currentLine.next();

                NrItem = Util.StringToInteger(currentLine.next().trim());
                medicamento.setCodigoAnvisa(currentLine.next().trim());
                // The price is passed untrimmed and converted with two decimal places.
                medicamento.setPrecoMaximo(Util.StringToDouble(currentLine.next(), Util.ST_FMT_DOIS_DECIMAIS));
                medicamento.setMotivoIsencao(currentLine.next().trim());
            }

            GetItem(NrItem).getMedicamento().add(medicamento);

            currentLine.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 17."
                    + ex.getMessage());
        }

    }

	/**
	 * Parses record 018. The fuel data replaces any previous Combustivel on the item.
	 */
	protected void combustivel(String aLine) throws ParseException {
		Integer TotalCampos = 18;

		try {

			Scanner currentLine = new Scanner(aLine);
			currentLine.useDelimiter("\\|");

			Integer QtdCampos = GetQtdDelimiter(aLine, "|") - 1;

			if (!QtdCampos.equals(TotalCampos)) {
				throw new ParseException("A linha " + "018" + " possui: " + QtdCampos.toString() + " campos, mas é esperado " + TotalCampos.toString() + " campos.");
			}

		    Combustivel combustivel = new Combustivel();
			Integer NrItem = 0;
			while (currentLine.hasNext()) {

				//ler Id
				currentLine.next();

				NrItem = Util.StringToInteger(currentLine.next().trim());
				combustivel.setNrProdAnp(currentLine.next().trim());
				combustivel.setDescricaoAnp(currentLine.next().trim());
				combustivel.setNrCodif(currentLine.next().trim());
				// Quantities and percentages use four decimals, monetary values use two, and the
				// pump readings further down use three. Each format must match its field in the
				// layout.
				combustivel.setQtCombTemp(Util.StringToDouble(currentLine.next(), Util.ST_FMT_QUATRO_DECIMAIS));
				combustivel.setUfCon(currentLine.next().trim());
				combustivel.setPercentualGasGlp(Util.StringToDouble(currentLine.next(), Util.ST_FMT_QUATRO_DECIMAIS));
				combustivel.setPercentualGasNaturalNacional(Util.StringToDouble(currentLine.next(), Util.ST_FMT_QUATRO_DECIMAIS));
				combustivel.setPercentualGasNaturalImportado(Util.StringToDouble(currentLine.next(), Util.ST_FMT_QUATRO_DECIMAIS));
				combustivel.setValorPartida(Util.StringToDouble(currentLine.next(), Util.ST_FMT_DOIS_DECIMAIS));
				combustivel.setValorBcCide(Util.StringToDouble(currentLine.next(), Util.ST_FMT_DOIS_DECIMAIS));
				combustivel.setValorAliqCide(Util.StringToDouble(currentLine.next(), Util.ST_FMT_QUATRO_DECIMAIS));
				combustivel.setValorCide(Util.StringToDouble(currentLine.next(), Util.ST_FMT_DOIS_DECIMAIS));
				combustivel.setNrBico(currentLine.next());
				combustivel.setNrBomba(currentLine.next());
				combustivel.setNrTanque(currentLine.next());
				combustivel.setValorEncInicial(Util.StringToDouble(currentLine.next(), Util.ST_FMT_TRES_DECIMAIS));
				combustivel.setValorEncFinal(Util.StringToDouble(currentLine.next(), Util.ST_FMT_TRES_DECIMAIS));
			}

			GetItem(NrItem).setCombustivel(combustivel);

			currentLine.close();

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 18."
					+ ex.getMessage());
		}

	}

	/**
	 * Parses record 019 and appends one DI to the item. Record 020 looks DIs up by item and
	 * document number, so this line must come first.
	 */
	protected void documentoImportacao(String aLine) throws ParseException {
		Integer TotalCampos = 12;

		try {

			Scanner currentLine = new Scanner(aLine);
			currentLine.useDelimiter("\\|");

			Integer QtdCampos = GetQtdDelimiter(aLine, "|") - 1;

			if (!QtdCampos.equals(TotalCampos)) {
				throw new ParseException("A linha " + "019" + " possui: " + QtdCampos.toString() + " campos, mas é esperado " + TotalCampos.toString() + " campos.");
			}

			Di di = new Di();

			Integer NrItem = 0;
			while (currentLine.hasNext()) {

				//ler Id
				currentLine.next();

				NrItem = Util.StringToInteger(currentLine.next().trim());
				di.setNrDocumento(currentLine.next().trim());
				// Both dates are parsed with the year-month-day-hour-minute-second format from the
				// shared Util.
				di.setDataRegistro(br.com.alnevan.util.Util.parseData(currentLine.next().trim(), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
				di.setLocalDesembaraco(currentLine.next().trim());
				di.setUf(currentLine.next().trim());
				di.setDataDesembaraco(br.com.alnevan.util.Util.parseData(currentLine.next().trim(), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
				di.setCodigoExportador(currentLine.next().trim());
				di.setTipoVia(Util.valueToViaTransporte(currentLine.next().trim()));
				di.setValorAFRMM(Util.StringToDouble(currentLine.next(), Util.ST_FMT_DOIS_DECIMAIS));
				di.setTipoIntermedio(Util.valueToTipoIntermedio(currentLine.next().trim()));
				di.setCnpjCpf(currentLine.next());
				di.setUfTerceiro(currentLine.next());

			}

			GetItem(NrItem).getDi().add(di);

			currentLine.close();

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 19."
					+ ex.getMessage());
		}

	}

	/**
	 * Parses record 020, an addition belonging to a DI already read from a 019 line.
	 */
	protected void documentoAdicao(String aLine) throws ParseException {
		Integer TotalCampos = 7;

		try {

			Scanner currentLine = new Scanner(aLine);
			currentLine.useDelimiter("\\|");

			Integer QtdCampos = GetQtdDelimiter(aLine, "|") - 1;

			if (!QtdCampos.equals(TotalCampos)) {
				throw new ParseException("A linha " + "020" + " possui: " + QtdCampos.toString() + " campos, mas é esperado " + TotalCampos.toString() + " campos.");
			}

			Adicao adicao = new Adicao();
			String NrDi = "";
			Integer NrItem = 0;
			while (currentLine.hasNext()) {

				//ler Id
				currentLine.next();

				// The item number and the DI number are not trimmed here. The DI number is used as
				// read for the lookup in GetDi, so surrounding spaces must match what was stored.
				NrItem = Util.StringToInteger(currentLine.next());
				NrDi = currentLine.next();

				adicao.setNrAdicao(Util.StringToShort(currentLine.next().trim()));
				adicao.setNrSeq(Util.StringToShort(currentLine.next().trim()));
				adicao.setFabricante(currentLine.next().trim());
				String vDesc = currentLine.next();

				// An empty discount field leaves the discount unset instead of converting an empty
				// string.
				if (!vDesc.equals("")) {
					adicao.setValorDesconto(Util.StringToDouble(vDesc, Util.ST_FMT_DOIS_DECIMAIS));
				}

				String nDraw = currentLine.next();

				// The drawback number is set only when present, so an empty field keeps the
				// Adicao's default.
				if (nDraw !=null && !nDraw.isEmpty()) {
					adicao.setNrDraw(nDraw);
				}

			}

			// A DI with this item and number must already have been parsed, or the lookup fails
			// and the line is rejected.
			Di di = GetDi(NrItem, NrDi);

			di.getAdicoes().add(adicao);

			currentLine.close();

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 20."
					+ ex.getMessage());
		}

	}

	/**
	 * Parses record 021, the invoice-level cane register. It replaces any earlier RegistroCana on
	 * obj, including daily supplies and deductions already added to it.
	 */
	protected void registroCana(String aLine) throws ParseException {
		Integer TotalCampos = 8;

		try {

			Scanner currentLine = new Scanner(aLine);
			currentLine.useDelimiter("\\|");

			Integer QtdCampos = GetQtdDelimiter(aLine, "|") - 1;

			if (!QtdCampos.equals(TotalCampos)) {
				throw new ParseException("A linha " + "021" + " possui: " + QtdCampos.toString() + " campos, mas é esperado " + TotalCampos.toString() + " campos.");
			}

			RegistroCana registroCana = new RegistroCana();

			while (currentLine.hasNext()) {

				//ler Id
				currentLine.next();

				registroCana.setIdentificacaoSafra(currentLine.next().trim());
				registroCana.setReferenciaAnoMes(currentLine.next().trim());
				// Cane quantities use ten decimal places; monetary values below use two.
				registroCana.setQtdeFornecimentoMes(Util.StringToDouble(currentLine.next(), Util.ST_FMT_DEZ_DECIMAIS));
				registroCana.setQtdeFornecimentoAnterior(Util.StringToDouble(currentLine.next(), Util.ST_FMT_DEZ_DECIMAIS));
				registroCana.setQtdeFornecimentoTotal(Util.StringToDouble(currentLine.next(), Util.ST_FMT_DEZ_DECIMAIS));
				registroCana.setValorFornecimento(Util.StringToDouble(currentLine.next(), Util.ST_FMT_DOIS_DECIMAIS));
				registroCana.setValorTotal(Util.StringToDouble(currentLine.next(), Util.ST_FMT_DOIS_DECIMAIS));
				registroCana.setValorLiquido(Util.StringToDouble(currentLine.next(), Util.ST_FMT_DOIS_DECIMAIS));
			}

			// obj must already be set when this runs; this record does not look up an item.
			obj.setRegistroCana(registroCana);

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 21."
					+ ex.getMessage());
		}

	}

	/**
	 * Parses record 022. It adds to the register created by a preceding 021 line. Without one,
	 * getRegistroCana yields nothing to add to and the line fails.
	 */
	protected void fornecimentoDiarioCana(String aLine) throws ParseException {
		Integer TotalCampos = 2;

		try {

			Scanner currentLine = new Scanner(aLine);
			currentLine.useDelimiter("\\|");

			Integer QtdCampos = GetQtdDelimiter(aLine, "|") - 1;

			if (!QtdCampos.equals(TotalCampos)) {
				throw new ParseException("A linha " + "022" + " possui: " + QtdCampos.toString() + " campos, mas é esperado " + TotalCampos.toString() + " campos.");
			}

			FornecimentoDiario fornecimento = new FornecimentoDiario();

			while (currentLine.hasNext()) {

				//ler Id
				currentLine.next();

				fornecimento.setNrDia(Util.StringToShort(currentLine.next().trim()));
				fornecimento.setQtdeFornecimento(Util.StringToDouble(currentLine.next(), Util.ST_FMT_DEZ_DECIMAIS));

			}

			obj.getRegistroCana().getFornecimentoDiario().add(fornecimento);

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 22."
					+ ex.getMessage());
		}

	}

	/**
	 * Parses record 023 and, like 022, depends on a preceding 021 line on the same invoice.
	 */
	protected void deducaoCana(String aLine) throws ParseException {

		Integer TotalCampos = 2;

		try {

			Scanner currentLine = new Scanner(aLine);
			currentLine.useDelimiter("\\|");

			Integer QtdCampos = GetQtdDelimiter(aLine, "|") - 1;

			if (!QtdCampos.equals(TotalCampos)) {
				throw new ParseException("A linha " + "023" + " possui: " + QtdCampos.toString() + " campos, mas é esperado " + TotalCampos.toString() + " campos.");
			}

			DeducaoCana deducao = new DeducaoCana();

			while (currentLine.hasNext()) {

				//ler Id
				currentLine.next();

				deducao.setDescricao(currentLine.next().trim());
				deducao.setValor(Util.StringToDouble(currentLine.next(), Util.ST_FMT_DOIS_DECIMAIS));

			}

			obj.getRegistroCana().getDeducaoCana().add(deducao);

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 23."
					+ ex.getMessage());
		}

	}

	/**
	 * Parses record 024 and appends one export detail to the item.
	 */
	protected void detalhamentoExportacaoItem(String aLine) throws ParseException {
		Integer TotalCampos = 5;

		try {

			Scanner currentLine = new Scanner(aLine);
			currentLine.useDelimiter("\\|");

			Integer QtdCampos = GetQtdDelimiter(aLine, "|") - 1;

			if (!QtdCampos.equals(TotalCampos)) {
				throw new ParseException("A linha " + "024" + " possui: " + QtdCampos.toString() + " campos, mas é esperado " + TotalCampos.toString() + " campos.");
			}

			InfoExportacao infoExportacao = new InfoExportacao();
			Integer NrItem = 0;
			while (currentLine.hasNext()) {

				//ler Id
				currentLine.next();

				NrItem = Util.StringToInteger(currentLine.next().trim());
				// All four fields are read before any test, so the tokens stay aligned whichever
				// fields are empty.
				String NrDraw = currentLine.next();
				String NrRE = currentLine.next();
				String ChaveAcesso = currentLine.next();
				String Quant = currentLine.next();

				// The drawback number is stored only when the field is not empty.
				if (NrDraw != null && !NrDraw.isEmpty()) {
					infoExportacao.setNrDraw(NrDraw);
				}

				// chave de acesso e quantidade só são gravadas quando há registro de exportação
				if (NrRE != null && !NrRE.isEmpty()) {
					infoExportacao.setNrRE(NrRE);
					infoExportacao.setChaveAcesso(ChaveAcesso);
					infoExportacao.setQuantidade(Util.StringToDouble(Quant, Util.ST_FMT_QUATRO_DECIMAIS));
				}

			}

			GetItem(NrItem).getInfoExportacao().add(infoExportacao);

			currentLine.close();

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 24."
					+ ex.getMessage());
		}

	}

	/**
	 * Parses record 025 and stores the RECOPI number on the item. The number is assigned inside
	 * the loop, so the lookup happens once per pass.
	 */
	protected void detalhamentoPapelImune(String aLine) throws ParseException {
		Integer TotalCampos = 2;

		try {

			Scanner currentLine = new Scanner(aLine);
			currentLine.useDelimiter("\\|");

			Integer QtdCampos = GetQtdDelimiter(aLine, "|") - 1;

			if (!QtdCampos.equals(TotalCampos)) {
				throw new ParseException("A linha " + "025" + " possui: " + QtdCampos.toString() + " campos, mas é esperado " + TotalCampos.toString() + " campos.");
			}

			Integer NrItem = 0;
			while (currentLine.hasNext()) {

				//ler Id
				currentLine.next();

				NrItem = Util.StringToInteger(currentLine.next().trim());
				String NrRECOPI = currentLine.next();
				GetItem(NrItem).setNrRECOPI(NrRECOPI);
			}

			currentLine.close();
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 25."
					+ ex.getMessage());
		}

	}

	/**
	 * Parses record 026, a referenced process at invoice level. Each line appends to obj's process
	 * list.
	 */
	protected void informacaoProcessoReferenciado(String aLine) throws ParseException {
		//INFO PROCESSO REF
		Integer TotalCampos = 2;

		try {

			Scanner currentLine = new Scanner(aLine);
			currentLine.useDelimiter("\\|");

			Integer QtdCampos = GetQtdDelimiter(aLine, "|") - 1;

			if (!QtdCampos.equals(TotalCampos)) {
				throw new ParseException("A linha " + "026" + " possui: " + QtdCampos.toString() + " campos, mas é esperado " + TotalCampos.toString() + " campos.");
			}

			while (currentLine.hasNext()) {

				//ler Id
				currentLine.next();

				// A new instance is created on every pass, so each process added to the list is a
				// separate object.
				ProcessoReferenciado pr = new ProcessoReferenciado();

				pr.setNrProcesso(currentLine.next());
				// The origin code is converted without trimming, so the raw field text goes to
				// valueToOrigemProcesso.
				pr.setTipo(Util.valueToOrigemProcesso(currentLine.next()));

				obj.getProcessos().add(pr);
			}

			currentLine.close();
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 26."
					+ ex.getMessage());
		}

	}

}
