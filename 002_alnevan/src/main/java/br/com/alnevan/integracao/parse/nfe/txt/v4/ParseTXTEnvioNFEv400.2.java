package br.com.alnevan.integracao.parse.nfe.txt.v4;

import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.ChaveReferenciada;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Duplicata;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Fatura;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Info;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.InfoContribuinte;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.InfoFisco;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Lacre;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Local;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.LocalEntrega;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.LocalRetirada;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.NF;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Reboque;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.RefCTe;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.RefECF;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.RefNF;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.RefNFP;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.RefNFe;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.RetencaoTransporte;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Transportadora;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.VeiculoTransporte;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Volume;
import br.com.alnevan.integracao.parse.nfe.txt.factory.ParseTXTEnvioNFEFactory;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.nfe.Util;
import java.util.Scanner;

// Parses the lines of an NF-e text file into the NF object.
public class ParseTXTEnvioNFEv400 extends ParseTXTEnvioNFEFactory {

    /**
     * Every line handler writes into this NF, so it must be set before any of them runs. A null
     * here surfaces as a ParseException for the line being read.
     */
    protected NF obj = null;

    // A linha de fatura contém informações referentes a fatura emitida pela empresa.
    // 003|{Nr fatura}|{vlOriginal}|{vlDesconto}|{vlLiquido}|{formaPagto}|{condPgto}|
    protected void fatura(String aLine) throws ParseException {

        // Each handler follows the same pattern: count the fields, reject a wrong count, then read
        // the tokens strictly in layout order.
        try {

            // Número de campos mínimo e máximo esperados.
            Integer totalCamposMin = 4;
            Integer totalCamposMax = 6;

            // Scanner with a "|" delimiter returns an empty token for two adjacent pipes, so empty
            // fields keep their position. The trailing pipe yields no extra token, so the loop
            // body runs once per line.
            Scanner scanner = new Scanner(aLine);

            scanner.useDelimiter("\\|");

            // Número de campos encontrados.
            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            // Verifica se foram informados mais campos além dos esperados.
            if ((!qtdCampos.equals(totalCamposMin)) && (!qtdCampos.equals(totalCamposMax))) {
                // Only exactly 4 or exactly 6 fields are accepted. Five fields is rejected because
                // the payment form and condition come as a pair.
                throw new ParseException(
                        "A linha 003 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCamposMin.toString() + " ou " + totalCamposMax.toString() + " campos.");
            }

            Fatura fatura = new Fatura();

            while (scanner.hasNext()) {

                // ID linha fatura (003).
                scanner.next();

                // Número da fatura/duplicata.
                fatura.setNrFatura(scanner.next().trim());

                // Valor original da fatura.
                fatura.setValorOriginal(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                // Valor de desconto da fatura.
                fatura.setValorDesconto(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                // Valor líquido da fatura ( Valor original - valor desconto ).
                fatura.setValorLiquido(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                // The payment pair is read only in the 6-field layout. In the 4-field layout both
                // stay unset.
                if (qtdCampos.equals(6)) {

                    // Forma e condição de pagamento.
                    fatura.setDsFpgto(scanner.next().trim());
                    fatura.setDsCpgto(scanner.next().trim());

                }

            }

            // A second 003 line replaces the invoice set by an earlier one.
            obj.setFatura(fatura);

            scanner.close();

        } catch (Exception ex) {
            // Any failure in the block, including a null or unparsable field, is rethrown with the
            // line ID. The cause's message is appended with no separator.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 3." + ex.getMessage());
        }

    }

    // A linha de duplicata contém informações referentes a duplicata gerada para a venda.
    // 004|{Nr duplicata}|{Dt vencimento}|{Vl duplicata}|
    protected void duplicata(String aLine) throws ParseException {

        // The due date is read with Util.FMTYYYYMMDDHHMMSS and the amount with four decimals,
        // unlike the two decimals used on line 003.
        try {

            // Número de campos esperado.
            Integer totalCampos = 3;

            Scanner scanner = new Scanner(aLine);

            scanner.useDelimiter("\\|");

            // Número de campos encontrados.
            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            // Verifica se foram informados mais campos além dos esperados.
            if (!qtdCampos.equals(totalCampos)) {
                // The count excludes the ID and the trailing pipe: "004|A|B|C|" has four pipes, so
                // 4 - 1 = 3 fields.
                throw new ParseException("A linha 004 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            // Each 004 line adds one more entry; duplicates are never merged or replaced.
            Duplicata duplicata = new Duplicata();

            while (scanner.hasNext()) {

                // ID linha duplicata (004)
                scanner.next();

                // Número da duplicata.
                duplicata.setNrDuplicata(scanner.next().trim());

                // Data de vencimento da duplicata.
                duplicata.setDtVencimento(br.com.alnevan.util.Util.parseData(scanner.next().trim(),
                        br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));

                // Valor da duplicata.
                duplicata.setVlDuplicata(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));

            }

            // Adiciona a duplicata na lista de duplicatas da nota.
            obj.getDuplicatas().add(duplicata);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 4." + ex.getMessage());
        }

    }

    // A linha M005 contém os locais de retirada ou de entrega da mercadoria.
    // 005|{Tipo local}|{Cnpj}|{Logradouro}|{Número}|{Complemento}|{Bairro}|{Nr município ibge}|{Nm município}|{UF}|
    protected void local(String aLine) throws ParseException {

        // The first field chooses the concrete type: 0 gives a pickup location and 1 a delivery
        // location.
        try {

            // Número de campos esperado.
            Integer totalCampos = 9;

            Scanner scanner = new Scanner(aLine);

            scanner.useDelimiter("\\|");

            // Número de campos encontrados.
            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            // Verifica se foram informados mais campos além dos esperados.
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 005 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            // Any type other than 0 or 1 leaves this null, so the first setter below throws and
            // the line is reported as a failure of ID 5.
            Local local = null;

            while (scanner.hasNext()) {

                // ID linha local (005)
                scanner.next();

                Integer iTipoLocal = Util.StringToInteger(scanner.next().trim());

                if (iTipoLocal.equals(0)) {
                    local = new LocalRetirada();
                }

                if (iTipoLocal.equals(1)) {
                    local = new LocalEntrega();
                }

                // Cnpj.
                local.setCnpj(scanner.next().trim());

                // Logradouro.
                local.setLogradouro(scanner.next().trim());

                // Número.
                local.setNumero(scanner.next().trim());

                // Complemento.
                local.setComplemento(scanner.next().trim());

                // Bairro.
                local.setBairro(scanner.next().trim());

                // Código do IBGE do município.
                local.setNrIbgeMunicipio(Util.StringToInteger(scanner.next().trim()));

                // Nome do município.
                local.setNomeMunicipio(scanner.next().trim());

                // UF.
                local.setUf(scanner.next().trim());

            }

            // Adiciona o local na NF.
            obj.getLocais().add(local);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 5." + ex.getMessage());
        }

    }

    // A linha de transporte indica a modalidade do frete informa quem será o transportador.
    // 006|{Modalidade Frete}|{Nr Cnpj/Cpf}|{Razão social}|{Nr Ie}|{Endereço}|{Município}|{UF}|{EMAIL}|
    // {VL_SERV}|{VL_BC_RET_ICMS}|{VL_ALIQ_RET}|{VL_RET_ICMS}|{NR_CFOP}|{NR_IBGE_MUN_FG}|
    // {PLACA}|{DM_UF_PLACA}|{NR_RNTC}|
    // {DS_VAGAO}|{DS_BALSA}|
    protected void transporte(String aLine) throws ParseException {

        // All 19 fields are read in order, even when a group is empty, so later positions stay
        // aligned.
        try {

            // Número de campos esperado.
            Integer totalCampos = 19;

            Scanner scanner = new Scanner(aLine);

            scanner.useDelimiter("\\|");

            // Número de campos encontrados.
            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            // Verifica se foram informados mais campos além dos esperados.
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 006 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Transportadora transportadora = new Transportadora();

            while (scanner.hasNext()) {

                // ID linha transporte (006)
                scanner.next();

                // Modalidade do frete.
                transportadora.setModalidadeFrete(Util.valueToModalidadeFrete(scanner.next().trim()));

                // Nr Cnpj ou Cpf da transportadora.
                transportadora.setNrCnpjCpf(scanner.next().trim());

                // Nome ou razão social da transportadora
                transportadora.setRazaoSocial(scanner.next().trim());

                // Ie da transportadora.
                transportadora.setNrIe(scanner.next().trim());

                // Endereço da transportadora.
                transportadora.setEndereco(scanner.next().trim());

                // Município da transportadora.
                transportadora.setMunicipio(scanner.next().trim());

                // UF da transportadora.
                transportadora.setUf(scanner.next().trim());

                // Email da transportadora.
                transportadora.setEmail(scanner.next().trim());

                // Retenção de ICMS transporte.
                String cM006_VL_SERV = scanner.next();
                // The tax-retention values are read unconditionally to advance past them, and they
                // are used only when the service value is present.
                String cM006_VL_BC_RET_ICMS = scanner.next();
                String cM006_VL_ALIQ_RET = scanner.next();
                String cM006_VL_RET_ICMS = scanner.next();
                String cM006_NR_CFOP = scanner.next();
                String cM006_NR_IBGE_MUN_FG = scanner.next();

                // Se não foram informados os valores da retenção de ICMS então a retenção de ICMS não será gerada.
                if (!cM006_VL_SERV.equals("")) {

                    // When VL_SERV is filled, the other five retention fields must also be filled.
                    // An empty string there fails the numeric conversion and aborts the line.
                    transportadora.setRetencao(new RetencaoTransporte());

                    transportadora.getRetencao().setValorServico(Util.StringToDouble(cM006_VL_SERV, Util.ST_FMT_DOIS_DECIMAIS));

                    transportadora.getRetencao().setBaseCalculoRetencaoICMS(Util.StringToDouble(cM006_VL_BC_RET_ICMS, Util.ST_FMT_DOIS_DECIMAIS));

                    transportadora.getRetencao().setAliquotaRetencao(Util.StringToDouble(cM006_VL_ALIQ_RET, Util.ST_FMT_DOIS_DECIMAIS));

                    transportadora.getRetencao().setValorRetidoICMS(Util.StringToDouble(cM006_VL_RET_ICMS, Util.ST_FMT_DOIS_DECIMAIS));

                    transportadora.getRetencao().setNrCFOP(Util.StringToShort(cM006_NR_CFOP));

                    transportadora.getRetencao().setNrIbgeMunFg(Util.StringToInteger(cM006_NR_IBGE_MUN_FG));

                }

                // Dados do véiculo ( Placa, UF da placa e Nr RNTC )
                String cM006_DS_PLACA = scanner.next();
                String cM006_DS_UF_PLACA = scanner.next();
                String cM006_NR_RNTC = scanner.next();


                // These variables carry M007 in their names but are fields 18 and 19 of line 006.
                String cM007_DS_VAGAO = scanner.next();
                String cM007_DS_BALSA = scanner.next();

                // Se informou uma placa com sucesso, então será gerado os dados do véiculo.
                if (!cM006_DS_PLACA.equals("")) {
                    // The vehicle is created only when a plate is given. A plate-less line drops
                    // its UF and RNTC silently.
                    VeiculoTransporte veicTransp = new VeiculoTransporte();
                    veicTransp.setNrRNTC(cM006_NR_RNTC);
                    veicTransp.setPlacaVeiculo(cM006_DS_PLACA);
                    veicTransp.setUfVeiculo(cM006_DS_UF_PLACA);
                    transportadora.setVeiculoTransporte(veicTransp);
                }

                if (!cM007_DS_VAGAO.equals("")) {
                    transportadora.setVagao(cM007_DS_VAGAO);
                }

                if (!cM007_DS_BALSA.equals("")) {
                    transportadora.setBalsa(cM007_DS_BALSA);
                }


            }

            // This replaces any earlier carrier, which discards reboques and volumes already
            // attached to it.
            obj.setTransportadora(transportadora);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 6." + ex.getMessage());
        }

    }

    // A linha M007 indica o reboque do véiculo de transporte.
    // 007|{Placa}|{UF}|{Rntc}|
    protected void reboque(String aLine) throws ParseException {

        // Line 006 must come before this one. Without a carrier the getter chain throws and the
        // line fails as ID 7.
        try {

            // Número de campos esperado.
            Integer totalCampos = 3;

            Scanner scanner = new Scanner(aLine);

            scanner.useDelimiter("\\|");

            // Número de campos encontrados.
            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            // Verifica se foram informados mais campos além dos esperados.
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 007 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Reboque reboque = new Reboque();

            while (scanner.hasNext()) {

                // ID linha reboque (007)
                scanner.next();

                // Placa do reboque.
                reboque.setPlaca(scanner.next().trim());

                // UF do reboque.
                reboque.setUf(scanner.next().trim());

                // nr rntc do reboque.
                reboque.setNrRntc(scanner.next().trim());

            }

            // Adiciona o reboque.
            obj.getTransportadora().getReboques().add(reboque);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 7." + ex.getMessage());
        }

    }

    // 008|[{Campo adicional}|]{Qtd volume}|{Espécie volume}|{Marca volume}|{Nr identificação volume}|{Peso liquido}|{Peso bruto}|
    protected void volume(String aLine) throws ParseException {

        try {

            // Número de campos mínimo e máximo esperados.
            Integer totalCamposMin = 6;
            Integer totalCamposMax = 7;

            Scanner scanner = new Scanner(aLine);

            scanner.useDelimiter("\\|");

            // Número de campos encontrados.
            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            // Verifica se foram informados mais campos além dos esperados.
            if ((!qtdCampos.equals(totalCamposMin)) && (!qtdCampos.equals(totalCamposMax))) {
                throw new ParseException(
                        "A linha 008 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCamposMin.toString() + " ou " + totalCamposMax.toString() + " campos.");
            }

            Volume volume = new Volume();

            Integer seq = 1;

            // The count is taken again without the -1. Eight pipes means the optional leading
            // field is present.
            qtdCampos = GetQtdDelimiter(aLine, "|");

            // In the 7-field layout the ID is skipped here, so the first next() in the loop
            // consumes the extra field. In the 6-field layout that first next() consumes the ID.
            // Either way, the quantity is read from the same relative position.
            if (qtdCampos.equals(8)) {
                // ID linha volume (008).
                scanner.next();
            }

            while (scanner.hasNext()) {


                // ID linha volume (008) ou o campo adicional.
                scanner.next();

                // Qtd de volume.
                volume.setQuantidade(Util.StringToInteger(scanner.next().trim()));

                // Espécie volume.
                volume.setEspecie(scanner.next().trim());

                // Marca volume.
                volume.setMarca(scanner.next().trim());

                // Nr identificação do volume.
                volume.setIdentificacao(scanner.next().trim());

                String vlPL = scanner.next();
                String vlPB = scanner.next();

                // Peso liquido.
                if (!vlPL.equals("")) {
                    volume.setPesoLiquido(Util.StringToDouble(vlPL, Util.ST_FMT_TRES_DECIMAIS));
                }

                // Peso bruto.
                if (!vlPB.equals("")) {
                    volume.setPesoBruto(Util.StringToDouble(vlPB, Util.ST_FMT_TRES_DECIMAIS));
                }

                seq = (seq + 1);

            }

            // This check runs after the tokens are parsed, so a missing 006 is reported only once
            // the line itself has been read.
            if (obj.getTransportadora() == null) {
                throw new ParseException("A linha com as informações de transporte não foi informada. (006)");
            }

            obj.getTransportadora().getVolume().add(volume);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 8." + ex.getMessage());
        }

    }

    // M009 indica o lacre do volume.
    // 009|{Nr sequência formatado volume}|{Nr lacre volume}|
    protected void lacre(String aLine) throws ParseException {

        // The volume number is passed to GetVolume untrimmed, so spaces around it take part in the
        // lookup.
        try {

            // Número de campos esperado.
            Integer totalCampos = 2;

            Scanner scanner = new Scanner(aLine);

            scanner.useDelimiter("\\|");

            // Número de campos encontrados.
            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            // Verifica se foram informados mais campos além dos esperados.
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 009 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Lacre lacre = new Lacre();

            // Starting empty, the lookup uses "" if the loop never runs.
            String nrVolume = "";

            while (scanner.hasNext()) {

                // ID linha lacre (009)
                scanner.next();

                // Número de identificação do volume.
                nrVolume = scanner.next();

                // Nr do lacre.
                lacre.setNrLacre(scanner.next().trim());

            }

            // Busca o volume do lacre para adicionar o lacre a lista de lacres.
            GetVolume(nrVolume).getLacres().add(lacre);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 9." + ex.getMessage());
        }

    }

    // 011|{DM_TIPO_INFO}|{DS_CAMPO}|{DS_DESCRICAO}|
    protected void informacoesAdicionais(String aLine) throws ParseException {

        // Type 0 gives contributor info and type 1 gives fiscal info. Any other value leaves info
        // null and the line fails as ID 11.
        try {

            // Número de campos esperado.
            Integer totalCampos = 3;

            Scanner scanner = new Scanner(aLine);

            scanner.useDelimiter("\\|");

            // Número de campos encontrados.
            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            // Verifica se foram informados mais campos além dos esperados.
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 011 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Info info = null;

            while (scanner.hasNext()) {

                // ID linha info adicionais (011)
                scanner.next();

                Integer iTipoInfo = Util.StringToInteger(scanner.next().trim());

                if (iTipoInfo.equals(0)) {
                    info = new InfoContribuinte();
                }

                if (iTipoInfo.equals(1)) {
                    info = new InfoFisco();
                }

                info.setCampo(scanner.next().trim());
                info.setDescricao(scanner.next().trim());

                // Verifica se foi informado a referencia do sistema da empresa.
                if (info.getCampo().trim().toUpperCase().equals("REFSIS")) {
                    obj.setNrReferencia(info.getDescricao());
                }

                // Verifica se foi informado o usuário emitente da nota.
                if (info.getCampo().trim().toUpperCase().equals("USUARIO")) {
                    obj.setUsuarioEmitente(info.getDescricao());
                }

                // Verifica se foi informado o email de contato da transportadora.
                if (info.getCampo().trim().toUpperCase().equals("EMAILTRANSPORTADOR")) {
                    // This needs line 006 to have been read first. It overwrites the email taken
                    // from that line.
                    obj.getTransportadora().setEmail(info.getDescricao());
                }

            }

            // Keyed entries such as REFSIS are also kept in the info list, besides being copied to
            // the NF.
            obj.getInfo().add(info);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 11." + ex.getMessage());
        }

    }

    // 013|{DM_CHAVE_REF}|{CHNFE}|{CNPJNF}|{MODNF}|{NFIBGE}|{SERIENF}|{DOCNF}|{DTEMINF}|
    // {NFPIBGE}|{DTEMINFP}|{CNPJNFP}|{CPFNFP}|{IENFP}|{MODNFP}|{SERIENFP}|{DOCNFP}|
    // {CHAVE_CTE}|
    // {MODECF}|{SEQECF}|{COOECF}|
    protected void chaveReferenciada(String aLine) throws ParseException {

        // Field 1 selects the reference type, 0 to 4. All 20 fields are always consumed so each
        // group sits at a fixed position whatever the type.
        try {

            // Número de campos esperado.
            Integer totalCampos = 20;

            Scanner scanner = new Scanner(aLine);

            scanner.useDelimiter("\\|");

            // Número de campos encontrados.
            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            // Verifica se foram informados mais campos além dos esperados.
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 013 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            // If the type is not 0 to 4, this stays null and null is added to the list.
            ChaveReferenciada chaveRef = null;

            while (scanner.hasNext()) {

                // ID linha chave referenciada (013)
                scanner.next();

                String cM013_DM_CHAVE_REF = scanner.next();

                String chaveAcessoNFe = scanner.next();

                // DataType Referencia NFe.
                if (cM013_DM_CHAVE_REF.equals("0")) {
                    RefNFe refNFe = new RefNFe();
                    refNFe.setChaveAcessoRef(chaveAcessoNFe);
                    chaveRef = refNFe;
                }

                // Nota fiscal referenciada.
                String nrCnpjNF = scanner.next();
                String nrModeloNF = scanner.next();
                String nrIbgeNf = scanner.next();
                String nrSerieNF = scanner.next();
                String nrDocumentoNF = scanner.next();
                String dataEmissaoNF = scanner.next();

                // DataType Referencia NF.
                if (cM013_DM_CHAVE_REF.equals("1")) {
                    RefNF refNf = new RefNF();
                    refNf.setNrCnpj(nrCnpjNF);
                    refNf.setNrModelo(nrModeloNF);
                    refNf.setNrIbgeUf(Util.StringToShort(nrIbgeNf));
                    refNf.setNrSerie(Util.StringToShort(nrSerieNF));
                    refNf.setNrDocumento(Util.StringToInteger(nrDocumentoNF));

                    if (!dataEmissaoNF.equals("")) {
                        // Field 7 is wrapped as "20" + value + "01", so "1807" becomes "20180701".
                        // An empty value leaves the date unset.
                        refNf.setDataEmissao(Util.StringToDate("20" + dataEmissaoNF + "01"));
                    }

                    chaveRef = refNf;
                }

                // Nota fiscal referenciada produtor.
                String nrIbgeNFP = scanner.next();
                String dataEmissaoNFP = scanner.next();
                String nrCnpjNFP = scanner.next();
                String nrCpfNFP = scanner.next();
                String nrIeNFP = scanner.next();
                String nrModeloNFP = scanner.next();
                String nrSerieNFP = scanner.next();
                String nrDocumentoNFP = scanner.next();

                // DataType Referencia NF de produtor.
                if (cM013_DM_CHAVE_REF.equals("2")) {
                    RefNFP refNfp = new RefNFP();
                    refNfp.setNrIbgeUf(Util.StringToShort(nrIbgeNFP));
                    // Unlike the NF branch, this date is converted even when empty, giving the
                    // string "2001".
                    refNfp.setDataEmissao(Util.StringToDate("20" + dataEmissaoNFP + "01"));
                    // When the CNPJ is not empty it wins over the CPF, and the CPF is used only as
                    // a fallback.
                    refNfp.setNrCnpjCpf((!nrCnpjNFP.isEmpty()) ? nrCnpjNFP : nrCpfNFP);
                    refNfp.setNrIe(nrIeNFP);
                    refNfp.setNrModelo(nrModeloNFP);
                    refNfp.setNrSerie(Util.StringToShort(nrSerieNFP));
                    refNfp.setNrDocumento(Util.StringToInteger(nrDocumentoNFP));
                    chaveRef = refNfp;
                }

                String nrChaveAcessoCTe = scanner.next();

                if (cM013_DM_CHAVE_REF.equals("3")) {
                    RefCTe refCte = new RefCTe();
                    refCte.setChaveAcessoRefCte(nrChaveAcessoCTe);
                    chaveRef = refCte;
                }

                // Cupom fiscal referenciado.
                String nrModeloECF = scanner.next();
                String nrSeqECF = scanner.next();
                String nrCOOECF = scanner.next();

                if (cM013_DM_CHAVE_REF.equals("4")) {
                    RefECF refECF = new RefECF();
                    refECF.setNrModelo(nrModeloECF);
                    refECF.setNrSeqECF(Util.StringToShort(nrSeqECF));
                    refECF.setNrCOOECF(Util.StringToInteger(nrCOOECF));
                    chaveRef = refECF;
                }

            }

            // Each 013 line appends one reference, and references are never de-duplicated.
            obj.getChavesReferenciadas().add(chaveRef);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 13." + ex.getMessage());
        }

    }

}
