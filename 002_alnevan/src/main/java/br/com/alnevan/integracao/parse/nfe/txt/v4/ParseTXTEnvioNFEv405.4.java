package br.com.alnevan.integracao.parse.nfe.txt.v4;

import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Adicao;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.AutorizacaoXML;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Combustivel;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Di;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.InfoExportacao;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.InfoPagamento;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.LocalDateSerializer;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.NF;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.ProcessoReferenciado;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Veiculo;
import br.com.alnevan.integracao.parse.nfe.txt.factory.ParseTXTEnvioNFEFactory;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.nfe.Util;
import java.util.Scanner;

/**
 * Parses the pipe-delimited TXT records of an NF-e 4.05 send file into the NF held in obj; each
 * method handles one record type and attaches its result to obj or to one of its items.
 */
public class ParseTXTEnvioNFEv405 extends ParseTXTEnvioNFEFactory {

    /**
     * Must be set before informacaoProcessoReferenciado, autorizacaoXml or informacaoPagamento
     * run, since they write straight into it.
     */
    protected NF obj = null;

    protected void veiculo(String aLine) throws ParseException {
        try {

            Integer totalCampos = 25;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            // The field count is the number of pipes minus one, so a line such as "015|1|...|"
            // with a leading register code and a trailing pipe yields 25 here; any other count
            // rejects the whole line before anything is read.
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 015 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Veiculo veiculo = new Veiculo();

            // Starts at 0 and is replaced by the item number read from the line; GetItem below
            // uses whatever value the loop left.
            Integer nrItem = 0;
            // Each next() consumes one field in fixed order, so adding, removing or reordering a
            // field means changing both totalCampos and this sequence together.
            while (scanner.hasNext()) {

                //Registro
                scanner.next();

                //Número do Item
                nrItem = Util.StringToInteger(scanner.next().trim());

                //Tipo da operação
                veiculo.setTipoOperacao(Util.valueToTipoOperacao(scanner.next().trim()));

                //Chassi do veículo
                veiculo.setChassi(scanner.next().trim());

                //Cor
                veiculo.setCor(scanner.next().trim());

                //Descrição da cor do veículo
                veiculo.setDescricaoCor(scanner.next().trim());

                //Potência do motor
                veiculo.setPotencia(scanner.next().trim());

                //Cilindradas do veículo
                veiculo.setCm3(scanner.next().trim());

                //Peso líquido do veículo
                veiculo.setPesoLiquido(scanner.next().trim());

                //Peso bruto total do veículo
                veiculo.setPesoBruto(scanner.next().trim());

                //Número de série
                veiculo.setSerie(scanner.next().trim());

                //Tipo do combustível
                veiculo.setTipoCombustivel(scanner.next().trim());

                //Número do motor
                veiculo.setNumeroMotor(scanner.next().trim());

                //Capacidade máxima de tração
                veiculo.setCmkg(scanner.next().trim());

                //Distância entre eixos
                veiculo.setDistanciaEixo(scanner.next().trim());

                //Ano do Modelo de Fabricação
                veiculo.setAnoModeloFabricacao(Util.StringToShort(scanner.next().trim()));

                //Ano de Fabricação
                veiculo.setAnoFabricacao(Util.StringToShort(scanner.next().trim()));

                //Tipo de Pintura
                veiculo.setTipoPintura(scanner.next().trim());

                //Tipo de Veículo
                veiculo.setTipoVeiculo(Util.StringToInteger(scanner.next().trim()));

                //Espécie de Veículo
                veiculo.setEspecie(Util.StringToShort(scanner.next().trim()));

                //Condição do VIN
                veiculo.setVin(Util.valueToVinVeiculo(scanner.next().trim()));

                //Condição do Veículo
                veiculo.setCondicaoVeiculo(Util.valueToCondicaoVeiculo(scanner.next().trim()));

                //Código Marca Modelo
                veiculo.setModelo(scanner.next().trim());

                //Código da cor
                veiculo.setNrCor(scanner.next().trim());

                //Capacidade máxima de lotação
                veiculo.setCapacidadeLotacao(scanner.next().trim());

                //Tipo de Restrição
                veiculo.setTipoRestricao(Util.valueToTipoRestricao(scanner.next().trim()));

            }

            // The vehicle is attached only after the whole line is read, so a failure in any field
            // leaves the item without a vehicle.
            GetItem(nrItem).setVeiculo(veiculo);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 15." + ex.getMessage());
        }

    }

    /**
     * Record 018: fuel data for one item, with 18 fields after the register code.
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

                //Registro
                scanner.next();

                //Número do Item
                nrItem = Util.StringToInteger(scanner.next().trim());

                //Codigo de produto da ANP
                combustivel.setNrProdAnp(scanner.next().trim());

                combustivel.setDescricaoAnp(scanner.next().trim());

                combustivel.setNrCodif(scanner.next().trim());

                // Numeric fields are passed to Util.StringToDouble untrimmed, unlike the text
                // fields, with the decimal format chosen per field: four places for quantities,
                // percentages and the CIDE rate, two for money, three for the meter readings.
                combustivel.setQtCombTemp(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));

                combustivel.setUfCon(scanner.next().trim());

                combustivel.setPercentualGasGlp(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));

                combustivel.setPercentualGasNaturalNacional(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));

                combustivel.setPercentualGasNaturalImportado(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));

                combustivel.setValorPartida(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                combustivel.setValorBcCide(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                combustivel.setValorAliqCide(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));

                combustivel.setValorCide(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                // Pump nozzle, pump and tank numbers are stored as read, without trim.
                combustivel.setNrBico(scanner.next());

                combustivel.setNrBomba(scanner.next());

                combustivel.setNrTanque(scanner.next());

                combustivel.setValorEncInicial(Util.StringToDouble(scanner.next(), Util.ST_FMT_TRES_DECIMAIS));

                combustivel.setValorEncFinal(Util.StringToDouble(scanner.next(), Util.ST_FMT_TRES_DECIMAIS));

            }

            GetItem(nrItem).setCombustivel(combustivel);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 18." + ex.getMessage());
        }

    }

    /**
     * Record 019: one import declaration (DI) for an item; every line appends a new Di, so
     * repeated lines build a list.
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

                //Registro
                scanner.next();

                //Número do Item
                nrItem = Util.StringToInteger(scanner.next().trim());

                //Número da DI
                di.setNrDocumento(scanner.next().trim());

                //Data de Registro da DI/DSI/DA
                di.setDataRegistro(br.com.alnevan.util.Util.parseData(scanner.next().trim(), br.com.alnevan.util.Util.FMTYYYYMMDD_2));

                //Local de desembaraço
                di.setLocalDesembaraco(scanner.next().trim());

                //Estado onde ocorreu o desembaraço aduaneiro
                di.setUf(scanner.next().trim());

                //Data do desembaraço aduaneiro
                di.setDataDesembaraco(br.com.alnevan.util.Util.parseData(scanner.next().trim(), br.com.alnevan.util.Util.FMTYYYYMMDD_2));

                //Código do exportador
                di.setCodigoExportador(scanner.next().trim());

                //Via Transporte AFRMM
                di.setTipoVia(Util.valueToViaTransporte(scanner.next().trim()));

                //Valor da AFRMM
                di.setValorAFRMM(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                //Intermedio
                di.setTipoIntermedio(Util.valueToTipoIntermedio(scanner.next().trim()));

                //CNPJ / CPF do adquirente ou do encomendante
                di.setCnpjCpf(scanner.next());

                //UF do Adquirente
                di.setUfTerceiro(scanner.next());

            }

            // Assumes the item's DI list already exists; the Di is appended, never merged with an
            // existing one of the same number.
            GetItem(nrItem).getDi().add(di);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 19." + ex.getMessage());
        }

    }

    /**
     * Record 020: one addition of a DI; the DI number on the line selects which Di of the item
     * receives it, so record 019 for that DI must have been read first.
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
            // Keeps the DI number outside the loop so it is still available for the GetDi lookup
            // after parsing.
            String nrDi = "";

            Integer nrItem = 0;
            while (scanner.hasNext()) {

                //Registro
                scanner.next();

                //Número do Item
                nrItem = Util.StringToInteger(scanner.next());

                //Número da Di
                nrDi = scanner.next();

                //Número da Adição
                String nrAdicao = scanner.next();
                // An empty addition number leaves the field unset rather than passing "" to the
                // conversion.
                if (nrAdicao != null) {
                    if (!nrAdicao.isEmpty()) {
                        adicao.setNrAdicao(Util.StringToShort(nrAdicao.trim()));
                    }
                }

                //Número sequêncial na Adição
                adicao.setNrSeq(Util.StringToShort(scanner.next().trim()));

                //CNPJ/CPF do fabricante
                adicao.setFabricante(scanner.next().trim());

                //Valor do desconto
                String vDesc = scanner.next();
                // An empty discount is skipped, so the Adicao keeps its default value instead of a
                // parsed zero.
                if (!vDesc.equals("")) {
                    adicao.setValorDesconto(Util.StringToDouble(vDesc, Util.ST_FMT_DOIS_DECIMAIS));
                }

                //Número do Draw
                String nDraw = scanner.next();
                if (nDraw != null) {
                    if (!nDraw.isEmpty()) {
                        adicao.setNrDraw(nDraw);
                    }
                }

            }

            // The item number is read without trim here, unlike the other records, so surrounding
            // spaces reach Util.StringToInteger as is.
            GetDi(nrItem, nrDi).getAdicoes().add(adicao);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 20." + ex.getMessage());
        }

    }

    /**
     * Record 024: export detail for one item, with four data fields after the item number.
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

                //Registro
                scanner.next();

                //Número do Item
                nrItem = Util.StringToInteger(scanner.next().trim());

                //Número do Drawback
                String nrDraw = scanner.next();
                //Número do RE
                String nrRe = scanner.next();
                //Chave de acesso da NF-e
                String chaveAcesso = scanner.next();
                //Quantidade do item realmente exportado
                String qtdExportacao = scanner.next();

                // Each field is read first and checked after, so the field order stays fixed even
                // when some are empty.
                if (nrDraw != null) {
                    if (!nrDraw.isEmpty()) {
                        infoExportacao.setNrDraw(nrDraw);
                    }
                }

                // The access key and exported quantity are kept only when an RE number is present;
                // without it they are dropped even if filled.
                if (nrRe != null) {
                    if (!nrRe.isEmpty()) {
                        infoExportacao.setNrRE(nrRe);
                        infoExportacao.setChaveAcesso(chaveAcesso);
                        infoExportacao.setQuantidade(Util.StringToDouble(qtdExportacao, Util.ST_FMT_QUATRO_DECIMAIS));
                    }
                }

            }

            // Appended even when every field was empty, which adds an InfoExportacao with nothing
            // set.
            GetItem(nrItem).getInfoExportacao().add(infoExportacao);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 24." + ex.getMessage());
        }

    }

    /**
     * Record 025: RECOPI number for one item, stored untrimmed and overwritten by a later line for
     * the same item.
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

                //Registro
                scanner.next();

                //Número do Item
                nrItem = Util.StringToInteger(scanner.next().trim());

                //Número do RECOPI
                String nrRECOPI = scanner.next();

                GetItem(nrItem).setNrRECOPI(nrRECOPI);
            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 25." + ex.getMessage());
        }

    }

    /**
     * Record 026: a referenced process at invoice level, with no item number.
     */
    protected void informacaoProcessoReferenciado(String aLine) throws ParseException {
        try {

            Integer totalCampos = 3;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 026 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            while (scanner.hasNext()) {

                //Registro
                scanner.next();

                // A new ProcessoReferenciado is made for each pass, so every line adds one entry
                // to obj's list.
                ProcessoReferenciado pr = new ProcessoReferenciado();
                pr.setNrProcesso(scanner.next());
                pr.setTipo(Util.valueToOrigemProcesso(scanner.next()));

                //Tipo do Ato Concessório
                pr.setTipoAto(Util.valueToTipoAtoConcessionario(scanner.next()));

                obj.getProcessos().add(pr);

            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 26." + ex.getMessage());
        }

    }

    /**
     * Record 027: one CNPJ or CPF allowed to access the XML.
     */
    protected void autorizacaoXml(String aLine) throws ParseException {
        try {

            Integer totalCampos = 1;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 027 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            // The holder is created on the first 027 line only; later lines add to the same list.
            if (obj.getAutorizados() == null) {
                obj.setAutorizados(new AutorizacaoXML());
            }

            while (scanner.hasNext()) {

                //Registro
                scanner.next();
                obj.getAutorizados().getNrCnpjCpf().add(scanner.next());

            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 27." + ex.getMessage());
        }
    }

    /**
     * Record 028: one payment entry with 14 fields, all read before any is checked so the field
     * order stays fixed.
     */
    protected void informacaoPagamento(String aLine) throws ParseException {
        try {

            Integer totalCampos = 14;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 028 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            while (scanner.hasNext()) {

                InfoPagamento info = new InfoPagamento();

                //Registro
                scanner.next();

                String formaPagamento = scanner.next();
                String tipoPagamento = scanner.next();
                String descricaoMeioPagamento = scanner.next();
                String valor = scanner.next();
                String valorTroco = scanner.next();
                String dataPag = scanner.next();
                String cnpjPagamento = scanner.next();
                String ufPagamento = scanner.next();
                String cnpj = scanner.next();
                String tipoBandeira = scanner.next();
                String nrAutorizacao = scanner.next();
                String tipoIntegracao = scanner.next();
                String cnpjBeneficiario = scanner.next();
                String idTerminal = scanner.next();

                //FormaPagamento
                if (formaPagamento != null) {
                    // Payment method, date, institution CNPJ and UF, integration type, beneficiary
                    // and terminal count as empty when blank after trim; card CNPJ, card brand,
                    // authorization and description count as empty only when they have no
                    // characters at all.
                    if (!formaPagamento.trim().isEmpty()) {
                        info.setFormaPagamento(Util.valueToFormaPagamento(formaPagamento));
                    }
                }

                //TipoPagamento
                info.setTipoPagamento(Util.valueToTipoPagamento(tipoPagamento));

                //descricaoOutroPagamento
                if (descricaoMeioPagamento != null) {
                    if (!descricaoMeioPagamento.isEmpty()) {
                        info.setDescricao(descricaoMeioPagamento.trim());
                    }
                }

                info.setValor(Util.StringToDouble(valor, Util.ST_FMT_DOIS_DECIMAIS));
                // Change is written to the invoice totals, not to the payment, so with several 028
                // lines the last one wins.
                obj.getTotais().setValorTroco(Util.StringToDouble(valorTroco, Util.ST_FMT_DOIS_DECIMAIS));

                //dataPagamento
                if (dataPag != null) {
                    if (!dataPag.trim().isEmpty()) {
                        // Only the date uses LocalDateSerializer.parseDate; the other dates in
                        // this class go through br.com.alnevan.util.Util.parseData.
                        info.setDataPagamento(LocalDateSerializer.parseDate(dataPag));
                    }
                }

                //CNPJInstituicaoPagamento
                if (cnpjPagamento != null) {
                    if (!cnpjPagamento.trim().isEmpty()) {
                        info.setCnpjPagamento(cnpjPagamento);
                    }
                }

                //UFInstituicaoPagamento
                if (ufPagamento != null) {
                    if (!ufPagamento.trim().isEmpty()) {
                        info.setUfPagamento(ufPagamento);
                    }
                }

                //CNPJ
                if (cnpj != null) {
                    if (!cnpj.isEmpty()) {
                        info.setCnpjCredenciadoraCartao(cnpj);
                    }
                }

                //TipoBandeira
                if (tipoBandeira != null) {
                    if (!tipoBandeira.isEmpty()) {
                        info.setTipoBandeira(Util.valueToTipoBandeira(tipoBandeira));
                    }
                }

                //NroAutorizacao
                if (nrAutorizacao != null) {
                    if (!nrAutorizacao.isEmpty()) {
                        info.setNrAutorizacao(nrAutorizacao);
                    }
                }

                //TipoIntegracao
                if (tipoIntegracao != null) {
                    if (!tipoIntegracao.trim().isEmpty()) {
                        info.setTipoIntegracao(Util.valueToTipoIntegracao(tipoIntegracao));
                    }
                }

                //CNPJBeneficiario
                if (cnpjBeneficiario != null) {
                    if (!cnpjBeneficiario.trim().isEmpty()) {
                        info.setCnpjBeneficiario(cnpjBeneficiario);
                    }
                }

                //IdentificacaoTerminal
                if (idTerminal != null) {
                    if (!idTerminal.trim().isEmpty()) {
                        info.setIdentificacaoTerminal(idTerminal);
                    }
                }

                // Each line adds a new InfoPagamento, so the list keeps the file order.
                obj.getInfoPagamento().add(info);
            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 28." + ex.getMessage());
        }
    }

    /**
     * Record 029: one NVE code for an item, trimmed and appended to the item's list, so repeated
     * lines build several codes.
     */
    protected void nve(String aLine) throws ParseException {
        try {

            Integer totalCampos = 2;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 029 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Integer nrItem = 0;
            while (scanner.hasNext()) {

                //Registro
                scanner.next();

                //Número do Item
                nrItem = Util.StringToInteger(scanner.next().trim());

                String nve = scanner.next().trim();

                GetItem(nrItem).getNve().add(nve);

            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 29." + ex.getMessage());
        }
    }

}
