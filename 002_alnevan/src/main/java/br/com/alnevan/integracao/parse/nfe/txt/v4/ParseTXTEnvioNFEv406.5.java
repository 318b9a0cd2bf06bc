package br.com.alnevan.integracao.parse.nfe.txt.v4;

import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Adicao;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Agropecuario;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Combustivel;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.CompraGoverno;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Di;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.ImpostoSeletivo;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.InfoExportacao;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.NF;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.SituacaoTributariaIBSCBS;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.TipoEnteGovernamental;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.TipoGuia;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.TipoOperacaoGoverno;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Veiculo;
import br.com.alnevan.integracao.parse.nfe.txt.factory.ParseTXTEnvioNFEFactory;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.nfe.Util;
import java.util.ArrayList;
import java.util.Scanner;

public class ParseTXTEnvioNFEv406 extends ParseTXTEnvioNFEFactory
{
    /**
     * The NF being filled. It must be assigned before the records that write to it (016, 017, 021,
     * 022) are parsed, and GetItem and GetDi are expected to resolve against the same document.
     */
    protected NF obj = null;

    /**
     * Reads one 014E record, the selective tax of an item, and attaches it to the item whose
     * number is in the second field. Any failure, including a missing field, is rethrown as a
     * ParseException that names line 14E.
     */
    protected void impostoSeletivo(String aLine) throws ParseException
    {
        try
        {
            Integer totalCampos = 9;
            Scanner scanner = new Scanner(aLine);
            // With a single pipe as delimiter, adjacent pipes yield an empty token, so an empty
            // field keeps its position and the later fields do not shift.
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|");
            qtdCampos = qtdCampos - 1;

            // The delimiter count minus one must equal totalCampos. Here that is 9, the nine
            // values read in the loop after the skipped record identifier. A line with more or
            // fewer pipes is rejected before anything is parsed.
            if(!(qtdCampos.equals(totalCampos)))
                throw new ParseException("A linha " + "014" + "E possui: " + qtdCampos.toString()  + " campos, mas é esperado " + totalCampos.toString() + " campos.");

            ImpostoSeletivo impostoSeletivo = new ImpostoSeletivo();

            // nrItem stays 0 if the loop reads nothing, so the result is then attached to
            // GetItem(0).
            Integer nrItem = 0;

            // Each pass reads a fixed run of tokens. Normally it runs once. Extra tokens would
            // start another pass that overwrites the same object, and a short run ends in
            // NoSuchElementException, which the catch wraps.
            while (scanner.hasNext())
            {
                // The first token is the record identifier and is discarded.
                scanner.next();

                nrItem = Util.StringToInteger(scanner.next().trim());
                var cstIS = scanner.next();
                var codClassTribIS = scanner.next();
                var bcIS = scanner.next();
                var percentAliqIS = scanner.next();
                var valorAliqIS = scanner.next();
                var unTribIS = scanner.next();
                var qtdTribIS = scanner.next();
                var valorIS = scanner.next();

                // The CST text is mapped through valueToEnum into SituacaoTributariaIBSCBS. Its
                // outcome for an unknown code depends on that helper.
                impostoSeletivo.setSituacaoTributaria((SituacaoTributariaIBSCBS) br.com.alnevan.util.Util.valueToEnum(SituacaoTributariaIBSCBS.class, cstIS));
                impostoSeletivo.setClassificacaoTributaria(codClassTribIS);
                impostoSeletivo.setBaseCalculo(Util.StringToDouble(bcIS, Util.ST_FMT_DOIS_DECIMAIS));
                impostoSeletivo.setAliquota(Util.StringToDouble(percentAliqIS, Util.ST_FMT_DOIS_DECIMAIS));
                impostoSeletivo.setAliquotaPorValor(Util.StringToDouble(valorAliqIS, Util.ST_FMT_DOIS_DECIMAIS));
                impostoSeletivo.setUnidadeTributavel(unTribIS);
                // Quantity uses four decimals, while the money and rate fields here use two.
                impostoSeletivo.setQuantidadeTributavel(Util.StringToDouble(qtdTribIS, Util.ST_FMT_QUATRO_DECIMAIS));
                impostoSeletivo.setValor(Util.StringToDouble(valorIS, Util.ST_FMT_DOIS_DECIMAIS));
            }

            GetItem(nrItem).setImpostoSeletivo(impostoSeletivo);
            scanner.close();
        }
        catch (Exception e)
        {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 14E. " + e.getMessage());
        }
    }

    /**
     * Reads a 015 vehicle record of 25 fields and sets it on the item named in the second field.
     * Every value is trimmed before it is stored or converted.
     */
    protected void veiculo(String aLine) throws ParseException
    {
        try
        {
            Integer totalCampos = 25;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|");
            qtdCampos = qtdCampos - 1;

            if(!(qtdCampos.equals(totalCampos)))
                throw new ParseException("A linha " + "015" + " possui: " + qtdCampos.toString()  + " campos, mas é esperado " + totalCampos.toString() + " campos.");

            Veiculo veiculo = new Veiculo();

            Integer nrItem = 0;

            while (scanner.hasNext())
            {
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
                // The two year fields are converted to Short, so a non-numeric year fails the
                // whole line.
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

            GetItem(nrItem).setVeiculo(veiculo);
            scanner.close();

        }
        catch (Exception ex)
        {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 15." + ex.getMessage());
        }
    }

    /**
     * Reads a 016 GTA record. A fresh Agropecuario is always set on obj, even when the guide type
     * is blank, so it replaces whatever a previous 016 or 017 line stored.
     */
    protected void gta(String aLine) throws ParseException
    {
        try
        {
            Integer totalCampos = 4;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            
            Integer qtdCampos = GetQtdDelimiter(aLine, "|");
            qtdCampos = qtdCampos - 1;
            
            if(!(qtdCampos.equals(totalCampos)))
                throw new ParseException("A linha " + "016" + " possui: " + qtdCampos.toString()  + " campos, mas é esperado " + totalCampos.toString() + " campos.");

            Agropecuario agropecuario = new Agropecuario();

            while (scanner.hasNext())
            {
                scanner.next();
                String tipoGuia = scanner.next();
                String uf = scanner.next();
                String serie = scanner.next();
                String numero = scanner.next();

                // A GTA is only built when the guide type has text. The UF, series and number are
                // then stored untrimmed.
                if (tipoGuia != null && !tipoGuia.isBlank())
                {
                    Agropecuario.GTA gta = new Agropecuario.GTA();
                    gta.setTipo((TipoGuia) br.com.alnevan.util.Util.valueToEnum(TipoGuia.class, tipoGuia));
                    gta.setUf(uf);
                    gta.setSerie(serie);
                    gta.setNumero(numero);
    
                    agropecuario.setGta(gta);
                }
            }

            obj.setAgropecuario(agropecuario);
            scanner.close();

        }
        catch (Exception ex)
        {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 16." + ex.getMessage());
        }
    }

    /**
     * Reads a 017 pesticide record. Like gta, it sets a new Agropecuario on obj and so replaces
     * one built by an earlier 016 or 017 line.
     */
    protected void defensivo(String aLine) throws ParseException
    {
        try
        {
            Integer totalCampos = 2;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            
            Integer qtdCampos = GetQtdDelimiter(aLine, "|");
            qtdCampos = qtdCampos - 1;
            
            if(!(qtdCampos.equals(totalCampos)))
                throw new ParseException("A linha " + "017" + " possui: " + qtdCampos.toString()  + " campos, mas é esperado " + totalCampos.toString() + " campos.");

            Agropecuario agropecuario = new Agropecuario();

            while (scanner.hasNext())
            {
                scanner.next();

                String nrReceituario = scanner.next();
                String cpfResp = scanner.next();

                // The CPF decides whether the entry exists. A blank CPF drops the prescription
                // number too and leaves the list null.
                if (cpfResp != null && !cpfResp.isBlank())
                {
                    Agropecuario.Defensivo defensivo = new Agropecuario.Defensivo();
                    defensivo.setReceituario(nrReceituario);
                    defensivo.setCpfResponsavel(cpfResp);

                    // The list is created on the first accepted entry only, so getDefensivos()
                    // stays null when no entry is accepted.
                    if(agropecuario.getDefensivos() == null)
                        agropecuario.setDefensivos(new ArrayList<>());

                    agropecuario.getDefensivos().add(defensivo);
                }
            }

            obj.setAgropecuario(agropecuario);
            scanner.close();
        }
        catch (Exception ex)
        {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 17." + ex.getMessage());
        }
    }

    /**
     * Reads an 018 fuel record of 18 fields for one item. The numeric fields are not trimmed
     * before conversion, unlike the text codes.
     */
    protected void combustivel(String aLine) throws ParseException
    {
        try
        {
            Integer totalCampos = 18;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|");
            qtdCampos = qtdCampos - 1;

            if(!(qtdCampos.equals(totalCampos)))
                throw new ParseException("A linha " + "018" + " possui: " + qtdCampos.toString()  + " campos, mas é esperado " + totalCampos.toString() + " campos.");

            Combustivel combustivel = new Combustivel();

            Integer nrItem = 0;

            while (scanner.hasNext())
            {
                scanner.next();

                nrItem = Util.StringToInteger(scanner.next().trim());
                combustivel.setNrProdAnp(scanner.next().trim());
                combustivel.setDescricaoAnp(scanner.next().trim());
                combustivel.setNrCodif(scanner.next().trim());
                // Temperature quantity and the gas percentages use four decimals, and the CIDE
                // rate does too.
                combustivel.setQtCombTemp(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                combustivel.setUfCon(scanner.next().trim());
                combustivel.setPercentualGasGlp(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                combustivel.setPercentualGasNaturalNacional(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                combustivel.setPercentualGasNaturalImportado(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                combustivel.setValorPartida(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                combustivel.setValorBcCide(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                combustivel.setValorAliqCide(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                combustivel.setValorCide(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                // Nozzle, pump and tank numbers are kept exactly as read, without trimming.
                combustivel.setNrBico(scanner.next());
                combustivel.setNrBomba(scanner.next());
                combustivel.setNrTanque(scanner.next());
                // The pump meter readings, initial and final, use three decimals.
                combustivel.setValorEncInicial(Util.StringToDouble(scanner.next(), Util.ST_FMT_TRES_DECIMAIS));
                combustivel.setValorEncFinal(Util.StringToDouble(scanner.next(), Util.ST_FMT_TRES_DECIMAIS));
            }

            GetItem(nrItem).setCombustivel(combustivel);
            scanner.close();
        }
        catch (Exception ex)
        {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 18." + ex.getMessage());
        }
    }

    /**
     * Reads a 019 import declaration and appends it to the item's DI list. Each line adds one more
     * DI, so repeated lines accumulate rather than replace.
     */
    protected void documentoImportacao(String aLine) throws ParseException
    {
        try
        {
            Integer totalCampos = 12;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            
            Integer qtdCampos = GetQtdDelimiter(aLine, "|");
            qtdCampos = qtdCampos - 1;
            
            if(!(qtdCampos.equals(totalCampos)))
                throw new ParseException("A linha " + "019" + " possui: " + qtdCampos.toString()  + " campos, mas é esperado " + totalCampos.toString() + " campos.");

            Di di = new Di();

            Integer nrItem = 0;

            while (scanner.hasNext())
            {
                scanner.next();

                nrItem = Util.StringToInteger(scanner.next().trim());
                di.setNrDocumento(scanner.next().trim());
                // Both dates are parsed with FMTYYYYMMDD_2, so any other layout fails the line.
                di.setDataRegistro(br.com.alnevan.util.Util.parseData(scanner.next().trim(), br.com.alnevan.util.Util.FMTYYYYMMDD_2));
                di.setLocalDesembaraco(scanner.next().trim());
                di.setUf(scanner.next().trim());
                di.setDataDesembaraco(br.com.alnevan.util.Util.parseData(scanner.next().trim(), br.com.alnevan.util.Util.FMTYYYYMMDD_2));
                di.setCodigoExportador(scanner.next().trim());
                di.setTipoVia(Util.valueToViaTransporte(scanner.next().trim()));
                di.setValorAFRMM(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                di.setTipoIntermedio(Util.valueToTipoIntermedio(scanner.next().trim()));
                // The CNPJ/CPF and third-party UF are stored untrimmed.
                di.setCnpjCpf(scanner.next());
                di.setUfTerceiro(scanner.next());
            }

            GetItem(nrItem).getDi().add(di);
            scanner.close();
            
        }
        catch (Exception ex)
        {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 19." + ex.getMessage());
        }
    }

    /**
     * Reads a 020 addition record and adds it to an existing DI. The 019 line for the same item
     * and DI number must already have been parsed, because GetDi looks that DI up.
     */
    protected void documentoAdicao(String aLine) throws ParseException
    {
        try
        {
            Integer totalCampos = 7;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            
            Integer qtdCampos = GetQtdDelimiter(aLine, "|");
            qtdCampos = qtdCampos - 1;
            
            if(!(qtdCampos.equals(totalCampos)))
                throw new ParseException("A linha " + "020" + " possui: " + qtdCampos.toString()  + " campos, mas é esperado " + totalCampos.toString() + " campos.");

            Adicao adicao = new Adicao();

            String nrDi = "";
            Integer nrItem = 0;

            while (scanner.hasNext())
            {
                scanner.next();

                // Unlike the other records, the item number is not trimmed here before conversion.
                nrItem = Util.StringToInteger(scanner.next());
                nrDi = scanner.next();
                String nrAdicao = scanner.next();
                
                // The addition number is optional. When it is empty the field is left unset rather
                // than converted.
                if(nrAdicao != null && !nrAdicao.isEmpty())
                    adicao.setNrAdicao(Util.StringToShort(nrAdicao.trim()));

                adicao.setNrSeq(Util.StringToShort(scanner.next().trim()));
                adicao.setFabricante(scanner.next().trim());

                var vDesc = scanner.next();

                // An empty discount is skipped, so the value is only set when text is present. A
                // blank of spaces would still reach the conversion.
                if(!(vDesc.equals("")))
                    adicao.setValorDesconto(Util.StringToDouble(vDesc, Util.ST_FMT_DOIS_DECIMAIS));

                var nDraw = scanner.next();
                if(nDraw != null && !nDraw.isEmpty())
                    adicao.setNrDraw(nDraw);
            }

            // nrDi is used as read, untrimmed, as the lookup key.
            Di di = GetDi(nrItem, nrDi);
            di.getAdicoes().add(adicao);
            scanner.close();

        }
        catch (Exception ex)
        {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 20." + ex.getMessage());
        }
    }
    /**
     * Reads a 021 record holding one advance-payment key. Each line appends one key, untrimmed, to
     * obj's list, so duplicates are kept.
     */
    protected void chavesAntecipacaoPag(String aLine) throws ParseException
    {
        try
        {
            Integer totalCampos = 1;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            
            Integer qtdCampos = GetQtdDelimiter(aLine, "|");
            qtdCampos = qtdCampos - 1;
            
            if(!(qtdCampos.equals(totalCampos)))
                throw new ParseException("A linha " + "021" + " possui: " + qtdCampos.toString()  + " campos, mas é esperado " + totalCampos.toString() + " campos.");

            while (scanner.hasNext())
            {
                scanner.next();

                String chavesPgto = scanner.next();
                obj.getChavesAntecipacaoPgto().add(chavesPgto);
            }
            scanner.close();

        }
        catch (Exception ex)
        {
            throw new ParseException("Ocorrey um erro ao ler a linha ID = 21." + ex.getMessage());
        }
    }

    /**
     * Reads a 022 government purchase record. Each line replaces any CompraGoverno set before, so
     * only the last line counts.
     */
    protected void comprasGovernametais(String aLine) throws ParseException
    {
        try
        {
            Integer totalCampos = 3;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            
            Integer qtdCampos = GetQtdDelimiter(aLine, "|");
            qtdCampos = qtdCampos - 1;
            
            if(!(qtdCampos.equals(totalCampos)))
                throw new ParseException("A linha " + "022" + " possui: " + qtdCampos.toString()  + " campos, mas é esperado " + totalCampos.toString() + " campos.");

            while (scanner.hasNext())
            {
                scanner.next();

                String tipoEnteGov = scanner.next();
                String tipoOpGov = scanner.next();
                String percentReducao = scanner.next();

                CompraGoverno compraGov = new CompraGoverno();
                compraGov.setTipoEnte((TipoEnteGovernamental) br.com.alnevan.util.Util.valueToEnum(TipoEnteGovernamental.class, tipoEnteGov));
                compraGov.setTipoOperacao((TipoOperacaoGoverno) br.com.alnevan.util.Util.valueToEnum(TipoOperacaoGoverno.class, tipoOpGov));
                // The reduction percentage uses four decimals.
                compraGov.setPercentualReducao(Util.StringToDouble(percentReducao, Util.ST_FMT_QUATRO_DECIMAIS));

                obj.setCompraGoverno(compraGov);
            }

            scanner.close();

        }
        catch (Exception ex)
        {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 22." + ex.getMessage());
        }
    }

    /**
     * Reads a 024 export detail. A new InfoExportacao is appended to the item on every line, even
     * when all its fields are empty.
     */
    protected void detalhamentoExportacaoItem(String aLine) throws ParseException
    {
        try
        {
            Integer totalCampos = 5;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            
            Integer qtdCampos = GetQtdDelimiter(aLine, "|");
            qtdCampos = qtdCampos - 1;
            
            if(!(qtdCampos.equals(totalCampos)))
                throw new ParseException("A linha " + "024" + " possui: " + qtdCampos.toString()  + " campos, mas é esperado " + totalCampos.toString() + " campos.");

            InfoExportacao infoExportacao = new InfoExportacao();

            Integer nrItem = 0;

            while (scanner.hasNext())
            {
                scanner.next();

                nrItem = Util.StringToInteger(scanner.next().trim());

                String nrDraw = scanner.next();
                String nrRe = scanner.next();
                String chaveAcesso = scanner.next();
                String qtdExportacao = scanner.next();

                if(nrDraw != null && !nrDraw.isEmpty())
                    infoExportacao.setNrDraw(nrDraw);

                // The RE number gates the other three fields. Without it the access key and
                // quantity are ignored, even if present.
                if(nrRe != null && !nrRe.isEmpty())
                {
                    infoExportacao.setNrRE(nrRe);
                    infoExportacao.setChaveAcesso(chaveAcesso);
                    infoExportacao.setQuantidade(Util.StringToDouble(qtdExportacao, Util.ST_FMT_QUATRO_DECIMAIS));
                }
            }

            GetItem(nrItem).getInfoExportacao().add(infoExportacao);
            scanner.close();

        }
        catch (Exception ex)
        {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 24." + ex.getMessage());
        }
    }

    /**
     * Reads a 025 RECOPI record. The number is set inside the loop, untrimmed, on the item from
     * the second field.
     */
    protected void detalhamentoPapelImune(String aLine) throws ParseException
    {
        try
        {
            Integer totalCampos = 2;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            
            Integer qtdCampos = GetQtdDelimiter(aLine, "|");
            qtdCampos = qtdCampos - 1;
            
            if(!(qtdCampos.equals(totalCampos)))
                throw new ParseException("A linha " + "025" + " possui: " + qtdCampos.toString()  + " campos, mas é esperado " + totalCampos.toString() + " campos.");

            Integer nrItem = 0;

            while (scanner.hasNext())
            {
                scanner.next();

                nrItem = Util.StringToInteger(scanner.next().trim());

                String nrRECOPI = scanner.next();
                GetItem(nrItem).setNrRECOPI(nrRECOPI);
            }

            scanner.close();
        }
        catch (Exception ex)
        {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 25." + ex.getMessage());
        }
    }

}
