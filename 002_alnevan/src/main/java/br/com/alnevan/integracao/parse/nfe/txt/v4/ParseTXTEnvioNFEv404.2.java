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

/**
 * Parses the pipe-delimited lines of an NF-e text file into the NF held in obj; each method
 * handles one line type and adds its result to obj, so obj must be set before any method is
 * called.
 */
public class ParseTXTEnvioNFEv404 extends ParseTXTEnvioNFEFactory {

    protected NF obj = null;

    protected void fatura(String aLine) throws ParseException {
        try {
            Integer totalCamposMin = 4;
            Integer totalCamposMax = 6;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            // GetQtdDelimiter counts pipes; subtracting one gives the data fields after the line
            // ID, e.g. "|3|A|1|2|3|" has 6 pipes and counts as 5, so a line must end with a
            // trailing pipe to match the expected count.
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCamposMin) && !qtdCampos.equals(totalCamposMax))
                throw new ParseException("A linha 003 possui: " + qtdCampos + " campos, mas é esperado " + totalCamposMin + " ou " + totalCamposMax + " campos.");

            Fatura fatura = new Fatura();
            while (scanner.hasNext()) {
                // The first token is the line ID, which is skipped; every later next() reads
                // fields in a fixed order, so inserting or removing a read shifts every following
                // field.
                scanner.next();
                fatura.setNrFatura(scanner.next().trim());
                fatura.setValorOriginal(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                fatura.setValorDesconto(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                fatura.setValorLiquido(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                // The payment fields are read only for the six-field form; with four fields the
                // loop ends after the net value.
                if (qtdCampos.equals(6)) {
                    fatura.setDsFpgto(scanner.next().trim());
                    fatura.setDsCpgto(scanner.next().trim());
                }
            }
            obj.setFatura(fatura);
            scanner.close();
        } catch (Exception ex) {
            // Every failure, including the field-count check above, is rewrapped with the line ID,
            // and the inner message is appended with no separator.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 3." + ex.getMessage());
        }
    }

    protected void duplicata(String aLine) throws ParseException {
        try {
            Integer totalCampos = 3;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos))
                throw new ParseException("A linha 004 possui: " + qtdCampos + " campos, mas é esperado " + totalCampos + " campos.");

            Duplicata duplicata = new Duplicata();
            while (scanner.hasNext()) {
                scanner.next();
                duplicata.setNrDuplicata(scanner.next().trim()); // CAMPO 4.1
                duplicata.setDtVencimento(br.com.alnevan.util.Util.parseData(scanner.next().trim(),
                        br.com.alnevan.util.Util.FMTYYYYMMDD_2)); // CAMPO 4.2
                // The duplicate value is parsed with four decimals, unlike the two used for the
                // invoice amounts on line 3.
                duplicata.setVlDuplicata(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS)); // CAMPO 4.3
            }
            // Each line 4 appends one duplicate, so duplicate lines accumulate on the same NF.
            obj.getDuplicatas().add(duplicata);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 4." + ex.getMessage());
        }
    }

    protected void local(String aLine) throws ParseException {
        try {
            Integer totalCampos = 16;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos))
                throw new ParseException("A linha 005 possui: " + qtdCampos + " campos, mas é esperado " + totalCampos + " campos.");

            Local local = null;
            while (scanner.hasNext()) {
                scanner.next();
                Integer iTipoLocal = Util.StringToInteger(scanner.next().trim()); // CAMPO 5.1
                // Type 0 builds a pickup location and type 1 a delivery location; any other value
                // leaves local null, and the next setter throws, which is reported as a line 5
                // error.
                if (iTipoLocal.equals(0))
                    local = new LocalRetirada(); // Local de Retirada
                if (iTipoLocal.equals(1))
                    local = new LocalEntrega(); // Local de Entrega

                local.setCnpj(scanner.next().trim()); // CAMPO 5.2
                local.setLogradouro(scanner.next().trim()); // CAMPO 5.3
                local.setNumero(scanner.next().trim()); // CAMPO 5.4
                local.setComplemento(scanner.next().trim()); // CAMPO 5.5
                local.setBairro(scanner.next().trim()); // CAMPO 5.6
                local.setNrIbgeMunicipio(Util.StringToInteger(scanner.next().trim())); // CAMPO 5.7
                local.setNomeMunicipio(scanner.next().trim()); // CAMPO 5.8
                local.setUf(scanner.next().trim()); // CAMPO 5.9
                local.setRazaoSocial(scanner.next().trim()); // CAMPO 5.10
                local.setCep(scanner.next().trim()); // CAMPO 5.11
                local.setCodigoPais(scanner.next().trim()); // CAMPO 5.12
                local.setNomePais(scanner.next().trim()); // CAMPO 5.13
                local.setTelefone(scanner.next().trim()); // CAMPO 5.14
                local.setEmailExpedidor(scanner.next().trim()); // CAMPO 5.15
                local.setIe(scanner.next().trim()); // CAMPO 5.16
            }
            // Line 5 may appear more than once; each call adds one location.
            obj.getLocais().add(local);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 5." + ex.getMessage());
        }
    }

    protected void transporte(String aLine) throws ParseException {
        try {
            Integer totalCampos = 19;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos))
                throw new ParseException("A linha 006 possui: " + qtdCampos + " campos, mas é esperado " + totalCampos + " campos.");

            Transportadora transportadora = new Transportadora();
            while (scanner.hasNext()) {
                scanner.next();
                transportadora.setModalidadeFrete(Util.valueToModalidadeFrete(scanner.next().trim())); // CAMPO 6.1 - requered
                transportadora.setNrCnpjCpf(scanner.next().trim()); // CAMPO 6.2
                transportadora.setRazaoSocial(scanner.next().trim()); // CAMPO 6.3
                transportadora.setNrIe(scanner.next().trim()); // CAMPO 6.4
                transportadora.setEndereco(scanner.next().trim()); // CAMPO 6.5
                transportadora.setMunicipio(scanner.next().trim()); // CAMPO 6.6
                transportadora.setUf(scanner.next().trim());// CAMPO 6.7
                transportadora.setEmail(scanner.next().trim());// CAMPO 6.8 
                // Fields 6.9 to 6.14 are read unconditionally so the scanner stays aligned even
                // when there is no withholding.
                String cM006_VL_SERV = scanner.next(); // CAMPO 6.9
                String cM006_VL_BC_RET_ICMS = scanner.next(); // CAMPO 6.10
                String cM006_VL_ALIQ_RET = scanner.next();// CAMPO 6.11
                String cM006_VL_RET_ICMS = scanner.next();// CAMPO 6.12
                String cM006_NR_CFOP = scanner.next();// CAMPO 6.13
                String cM006_NR_IBGE_MUN_FG = scanner.next();// CAMPO 6.14
                // Se o serviço foi informado pode ser atualizado os demais dados
                if (!cM006_VL_SERV.equals("")) {
                    transportadora.setRetencao(new RetencaoTransporte());
                    transportadora.getRetencao().setValorServico(Util.StringToDouble(cM006_VL_SERV, Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setBaseCalculoRetencaoICMS(Util.StringToDouble(cM006_VL_BC_RET_ICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setAliquotaRetencao(Util.StringToDouble(cM006_VL_ALIQ_RET, Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setValorRetidoICMS(Util.StringToDouble(cM006_VL_RET_ICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setNrCFOP(Util.StringToShort(cM006_NR_CFOP));
                    transportadora.getRetencao().setNrIbgeMunFg(Util.StringToInteger(cM006_NR_IBGE_MUN_FG));
                }

                String cM006_DS_PLACA = scanner.next(); // CAMPO 6.15
                String cM006_DS_UF_PLACA = scanner.next(); // CAMPO 6.16
                String cM006_NR_RNTC = scanner.next(); // CAMPO 6.17

                // Balsa ou vagão apenas o número
                String cM007_DS_VAGAO = scanner.next();
                String cM007_DS_BALSA = scanner.next();

                // Preencher dados do veículo principal
                if (!cM006_DS_PLACA.equals("")) {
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
            // This replaces any earlier transporter, which drops trailers and volumes already
            // attached, so line 6 must come before lines 7, 8 and 9.
            obj.setTransportadora(transportadora);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 6." + ex.getMessage());
        }
    }

    /**
     * 7 - Reboque
     *
     * @param aLine
     * @throws ParseException
     */
    protected void reboque(String aLine) throws ParseException {
        try {
            Integer totalCampos = 3;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos))
                throw new ParseException("A linha 007 possui: " + qtdCampos + " campos, mas é esperado " + totalCampos + " campos.");

            Reboque reboque = new Reboque();
            while (scanner.hasNext()) {
                scanner.next();
                reboque.setPlaca(scanner.next().trim()); //CAMPO 7.1
                reboque.setUf(scanner.next().trim()); // CAMPO 7.2
                reboque.setNrRntc(scanner.next().trim()); // CAMPO 7.3
            }
            // Needs a prior line 6; without it getTransportadora() is null, and the resulting
            // exception surfaces as a line 7 error.
            obj.getTransportadora().getReboques().add(reboque);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 7." + ex.getMessage());
        }
    }

    /**
     * 8- Volumes
     *
     * @param aLine
     * @throws ParseException
     */
    protected void volume(String aLine) throws ParseException {
        try {
            Integer totalCamposMin = 6;  // Total de campos minimos igual ao informado 
            Integer totalCamposMax = 7;  // Total de campos maximo igual ao informado 
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            // Accepts six or seven fields; only the seven-field form carries field 8.1.
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCamposMin) && !qtdCampos.equals(totalCamposMax))
                throw new ParseException("A linha 008 possui: " + qtdCampos + " campos, mas é esperado " + totalCamposMin + " ou " + totalCamposMax + " campos.");

            Volume volume = new Volume();
            Integer seq = 1;
            // The raw pipe count without the minus one; 8 pipes means seven fields, so the extra
            // leading field 8.1 is skipped.
            Integer qtdCampos1 = GetQtdDelimiter(aLine, "|");
            if (qtdCampos1.equals(8)) {
                // 8.1 - nrVolumeNF - Não usado no XML
                scanner.next(); // CAMPO 8.1
            }
            while (scanner.hasNext()) {
                scanner.next();
                volume.setQuantidade(Util.StringToInteger(scanner.next().trim())); // CAMPO 8.2
                volume.setEspecie(scanner.next().trim()); // CAMPO 8.3
                volume.setMarca(scanner.next().trim()); // CAMPO 8.4
                volume.setIdentificacao(scanner.next().trim()); //  CAMPO 8.5
                String vlPL = scanner.next();  // CAMPO 8.6 
                String vlPB = scanner.next();  // CAMPO 8.7 
                // Empty weights stay unset instead of failing to parse.
                if (!vlPL.equals(""))
                    volume.setPesoLiquido(Util.StringToDouble(vlPL, Util.ST_FMT_TRES_DECIMAIS)); // CAMPO 8.6 
                if (!vlPB.equals(""))
                    volume.setPesoBruto(Util.StringToDouble(vlPB, Util.ST_FMT_TRES_DECIMAIS)); // CAMPO 8.7 
                // seq is incremented but not read anywhere in this method.
                seq = seq + 1;
            }

            // Volumes hang off the transporter, so line 6 must already have been parsed.
            if (obj.getTransportadora() == null)
                throw new ParseException("A linha com as informações de transporte não foi informada. (006)");
            else
                obj.getTransportadora().getVolume().add(volume);

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 8." + ex.getMessage());
        }
    }

    /**
     * 9 - INF LACRE
     * ---------------------------
     * CAMPO 9.1 - DSSISTEMA
     * CAMPO 9.2 - NRLANCAMENTO_VOLUME
     * CAMPO 9.3 - DMLACRE
     */
    protected void lacre(String aLine) throws ParseException {

        try {
            Integer totalCampos = 2;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            // Two data fields are expected: the volume number and the seal.
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos))
                throw new ParseException("A linha 009 possui: " + qtdCampos + " campos, mas é esperado " + totalCampos + " campos.");

            Lacre lacre = new Lacre();
            String nrVolume = "";
            while (scanner.hasNext()) {
                scanner.next(); // CAMPO 9.1- DSSISTEMA 
                nrVolume = scanner.next(); // 9.2 - NRLANCAMENTO
                lacre.setNrLacre(scanner.next().trim()); // CAMPO 9.3 - DMLACRE
            }
            // The seal is attached to the volume that GetVolume returns for the number read from
            // field 9.2, so its volume line must come first.
            GetVolume(nrVolume).getLacres().add(lacre);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 9." + ex.getMessage());
        }
    }

    /**
     * 11- INFORMACOES ADICIONAIS
     * @param aLine
     * @throws ParseException 
     */
    protected void informacoesAdicionais(String aLine) throws ParseException {
        try {
            Integer totalCampos = 3;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos))
                throw new ParseException("A linha 011 possui: " + qtdCampos + " campos, mas é esperado " + totalCampos + " campos.");

            // Tem que separar por tipo
            Info info = null;
            while (scanner.hasNext()) {
                scanner.next();
                Integer iTipoInfo = Util.StringToInteger(scanner.next().trim()); // 11.1 - Tipo de Informação 0: Campo do Contribuinte / 1: Campo fisco.
                if (iTipoInfo.equals(0))
                    info = new InfoContribuinte(); // Campo do Contribuinte
                if (iTipoInfo.equals(1))
                    info = new InfoFisco(); // Campo do fisco            
                info.setCampo(scanner.next().trim()); // 11.2 - Campo
                info.setDescricao(scanner.next().trim()); // 11.3  - Descrição              
                // Some field names, matched case-insensitively after trimming, also fill NF
                // attributes: REFSIS sets the reference number and USUARIO sets the issuing user.
                if (info.getCampo().trim().toUpperCase().equals("REFSIS"))
                    obj.setNrReferencia(info.getDescricao());
                if (info.getCampo().trim().toUpperCase().equals("USUARIO"))
                    obj.setUsuarioEmitente(info.getDescricao());
                // EMAILTRANSPORTADOR overwrites the transporter email from field 6.8, so line 6
                // must be read before this line or the call throws.
                if (info.getCampo().trim().toUpperCase().equals("EMAILTRANSPORTADOR"))
                    obj.getTransportadora().setEmail(info.getDescricao());
            }
            // The entry is added to the info list even when its field name was also copied into
            // the NF.
            obj.getInfo().add(info);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 11." + ex.getMessage());
        }
    }

    /**
     * 13- NFREF
     *
     * {0 - RefNFe} / {1 - RefNF} / {2 - RefNFP} / {3 – CTE} / {4 - RefECF}
     *
     * @param aLine
     */
    protected void chaveReferenciada(String aLine) throws ParseException {
        try {
            Integer totalCampos = 20;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            // All twenty fields are always present; the type in 13.1 selects which group is used
            // and the other groups are read and discarded.
            if (!qtdCampos.equals(totalCampos))
                throw new ParseException("A linha 013 possui: " + qtdCampos + " campos, mas é esperado " + totalCampos + " campos.");

            ChaveReferenciada chaveRef = null;
            while (scanner.hasNext()) {
                scanner.next();
                // The type is compared without trimming, so surrounding spaces match none of the
                // types, and chaveRef stays null.
                String cM013_DM_CHAVE_REF = scanner.next();  // CAMPO 13.1 [STRING 2] - Documento de Chave Referenciada: RefNFe, RefNF, RefNFP, RefCTe, RefECF
                String chaveAcessoNFe = scanner.next();  // CAMPO 13.2 [STRING 60] - Chave refNfe - Chave de acesso
                // /refNFe - INICIO 
                if (cM013_DM_CHAVE_REF.equals("0")) { // Se o tipo for = 0 (RefNFe)
                    RefNFe refNFe = new RefNFe();
                    refNFe.setChaveAcessoRef(chaveAcessoNFe);
                    chaveRef = refNFe;
                }
                //refNFe - FIM

                // /refNF - INICIO 
                String nrCnpjNF = scanner.next();  // CAMPO 13.3 [STRING 14] - RefNF - [CampoExistente] Indica o CNPJ do emitente da nota fiscal de referência        
                String nrModeloNF = scanner.next(); // CAMPO 13.4 [STRING  2] - RefNF - [CampoExistente] Modelo do documento fiscal
                String nrIbgeNf = scanner.next();  // CAMPO 13.5 [STRING  2] - RefNF - [CampoExistente] nrIbgeUf (Código IBGE do estado)
                String nrSerieNF = scanner.next(); // CAMPO 13.6 [STRING  3] - RefNF - [CampoExistente] refNF - nrSerie (Série do documento fiscal)
                String nrDocumentoNF = scanner.next(); // CAMPO 13.7 [STRING  9] - RefNF - [CampoExistente] refNF - nrDocumento (Número do documento fiscal)
                String dataEmissaoNF = scanner.next(); // CAMPO 13.8 [STRING  7] - RefNF - [CampoExistente] data de emissão Campo: dataEmissaoNF (YYYYMM)
                if (cM013_DM_CHAVE_REF.equals("1")) { // Se o tipo for = 1 (RefNF)
                    RefNF refNf = new RefNF();
                    refNf.setNrCnpj(nrCnpjNF);
                    refNf.setNrModelo(nrModeloNF);
                    refNf.setNrIbgeUf(Util.StringToShort(nrIbgeNf));
                    refNf.setNrSerie(Util.StringToShort(nrSerieNF));
                    refNf.setNrDocumento(Util.StringToInteger(nrDocumentoNF));
                    if (!dataEmissaoNF.equals(""))
                        refNf.setDataEmissao(Util.StringToDate("20" + dataEmissaoNF + "01"));
                    chaveRef = refNf;
                }
                //refNF - FIM

                // /refNFP - INICIO 
                String nrIbgeNFP = scanner.next();  //CAMPO 13.9 [STRING 2] - RefNFP - [CampoExistente] cUF
                String dataEmissaoNFP = scanner.next(); // CAMPO 13.10 [STRING 7] - RefNFP - [CampoExistente] data de emissão Campo: dataEmissaoNFP (YYYYMM)
                String nrCnpjNFP = scanner.next(); //CAMPO 13.11 [STRING 14] - RefNFP - [CampoExisrente ] (CNPJ do emitente da nota fiscal avulsa)
                String nrCpfNFP = scanner.next();  //CAMPO 13.12 [STRING 11] - [CampoExisrente]Quando da emissão para CPF
                String nrIeNFP = scanner.next(); //CAMPO 13.13 [STRING 14] - RefNFP - [CampoExisrente ] (IE do emitente da nota fiscal avulsa)
                String nrModeloNFP = scanner.next();  //CAMPO 13.14 [STRING 2] - RefNFP - [CampoExistente ] (Modelo do documento fiscal)
                String nrSerieNFP = scanner.next();  //CAMPO 13.15 [STRING 3] - RefNFP - [CampoExisrente ] (Série do documento fiscal
                String nrDocumentoNFP = scanner.next(); //CAMPO 13.16 [STRING 9] - RefNFP - [CampoExisrente ] (Número do documento fiscal)
                if (cM013_DM_CHAVE_REF.equals("2")) { // Se o tipo for = 2 (RefNFP)
                    RefNFP refNfp = new RefNFP();
                    refNfp.setNrIbgeUf(Util.StringToShort(nrIbgeNFP));
                    // Unlike the RefNF branch, an empty date is not skipped here, so it is passed
                    // to StringToDate as "2001".
                    refNfp.setDataEmissao(Util.StringToDate("20" + dataEmissaoNFP + "01"));
                    // The CNPJ is used when present; otherwise the CPF is taken.
                    refNfp.setNrCnpjCpf(!nrCnpjNFP.isEmpty() ? nrCnpjNFP : nrCpfNFP);
                    refNfp.setNrIe(nrIeNFP);
                    refNfp.setNrModelo(nrModeloNFP);
                    refNfp.setNrSerie(Util.StringToShort(nrSerieNFP));
                    refNfp.setNrDocumento(Util.StringToInteger(nrDocumentoNFP));
                    chaveRef = refNfp;
                }
                //refNFP - FIM

                // /refCTe - INICIO 
                String nrChaveAcessoCTe = scanner.next(); // CAMPO 13.17 [STRING 44] - Chave de Acesso do CT-e
                if (cM013_DM_CHAVE_REF.equals("3")) { // Se o tipo for = 3 (RefCTe)
                    RefCTe refCte = new RefCTe();
                    refCte.setChaveAcessoRefCte(nrChaveAcessoCTe);
                    chaveRef = refCte;
                }
                //refCte - FIM                 

                // /refECF - INICIO 
                // Contadores Sequenciais de ECF.
                String nrModeloECF = scanner.next(); //CAMPO 13.18 [STRING 2] - Modelo do documento fiscal
                String nrSeqECF = scanner.next(); // CAMPO 13.19 [STRING 3] - Número de Ordem Sequencial do ECF
                String nrCOOECF = scanner.next(); // CAMPO 13.20 [STRING 6] - Número do Contador de Ordem de Operação do ECF
                if (cM013_DM_CHAVE_REF.equals("4")) { // Se o tipo for = 4  (RefECF)
                    RefECF refECF = new RefECF();
                    refECF.setNrModelo(nrModeloECF);
                    refECF.setNrSeqECF(Util.StringToShort(nrSeqECF));
                    refECF.setNrCOOECF(Util.StringToInteger((nrCOOECF)));
                    chaveRef = refECF;
                }
                //refECF - FIM 
            }
            // If the type is not 0 to 4, null is added to the list.
            obj.getChavesReferenciadas().add(chaveRef);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 13." + ex.getMessage());
        }
    }
}
