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

// Le as linhas de um arquivo TXT de envio de NF-e, separadas por "|".
public class ParseTXTEnvioNFEv402 extends ParseTXTEnvioNFEFactory {

    protected NF obj = null;

    /**
     * Parses line 003 into the invoice's single Fatura; a later 003 line replaces the earlier one.
     * Only 4 or 6 fields are accepted, and 5 is rejected, because the two payment fields are read
     * as a pair.
     */
    protected void fatura(String aLine) throws ParseException {
        try {

            Integer totalCamposMin = 4;
            Integer totalCamposMax = 6;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            // The count is delimiters minus one, so it counts the fields after the line ID. The ID
            // token read inside the loop is not part of that count.
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos.equals(totalCamposMin) || qtdCampos.equals(totalCamposMax)) {
                Fatura fatura = new Fatura();
                // The loop body reads every field in one pass. With a validated count it runs
                // once, and a second pass would fail on the next() of a missing token.
                while (scanner.hasNext()) {
                    scanner.next();//LINHA 
                    fatura.setNrFatura(scanner.next().trim());
                    fatura.setValorOriginal(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                    fatura.setValorDesconto(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                    fatura.setValorLiquido(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                    // Only a 6-field line carries the two payment description fields. Reading them
                    // on a 4-field line would throw NoSuchElementException.
                    if (qtdCampos.equals(6)) {
                        fatura.setDsFpgto(scanner.next().trim());
                        fatura.setDsCpgto(scanner.next().trim());
                    }
                }

                obj.setFatura(fatura);
            } else {
                throw new ParseException("A linha 003 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCamposMin.toString() + " ou " + totalCamposMax.toString() + " campos.");
            }

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = " + 3 + "." + ex.getMessage());
        }

    }


    /**
     * Parses line 004. Each line adds one Duplicata, so the order of the duplicates follows the
     * order of the lines.
     */
    protected void duplicata(String aLine) throws ParseException {
        try {

            Integer totalCampos = 3;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 004 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Duplicata duplicata = new Duplicata();
            while (scanner.hasNext()) {
                scanner.next();//LINHA 
                duplicata.setNrDuplicata(scanner.next().trim());
                // The due date is parsed with the date-time format constant from the general util
                // class, not the NF-e util used for the amounts.
                duplicata.setDtVencimento(br.com.alnevan.util.Util.parseData(scanner.next().trim(), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
                // The duplicate amount uses four decimals, while the Fatura amounts use two.
                duplicata.setVlDuplicata(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
            }

            obj.getDuplicatas().add(duplicata);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = " + 4 + "." + ex.getMessage());
        }

    }


    /**
     * Parses line 005 into a pickup or delivery location, depending on the type field.
     */
    protected void local(String aLine) throws ParseException {
        try {

            Integer totalCampos = 16;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 005 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            // Type 0 builds LocalRetirada and type 1 builds LocalEntrega. Any other value leaves
            // local null, so the next setter throws and the line fails with the "ID = 5" message.
            Local local = null;
            while (scanner.hasNext()) {

                scanner.next();//LINHA 
                Integer iTipoLocal = Util.StringToInteger(scanner.next().trim());
                if (iTipoLocal.equals(0)) {
                    local = new LocalRetirada();
                }
                if (iTipoLocal.equals(1)) {
                    local = new LocalEntrega();
                }
                local.setCnpj(scanner.next().trim());

                local.setLogradouro(scanner.next().trim());
                local.setNumero(scanner.next().trim());
                local.setComplemento(scanner.next().trim());
                local.setBairro(scanner.next().trim());
                local.setNrIbgeMunicipio(Util.StringToInteger(scanner.next().trim()));
                local.setNomeMunicipio(scanner.next().trim());
                local.setUf(scanner.next().trim());

                local.setRazaoSocial(scanner.next().trim());
                local.setCep(scanner.next().trim());
                local.setCodigoPais(scanner.next().trim());
                local.setNomePais(scanner.next().trim());
                local.setTelefone(scanner.next().trim());

                local.setEmailExpedidor(scanner.next().trim());
                local.setIe(scanner.next().trim());
            }

            // A line that yields no tokens would add null here, because local starts out null.
            obj.getLocais().add(local);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = " + 5 + "." + ex.getMessage());
        }

    }

    /**
     * Parses line 006. It replaces any earlier Transportadora, which drops reboques and volumes
     * already attached to it, so lines 007 and 008 must come after line 006.
     */
    protected void transporte(String aLine) throws ParseException {
        try {

            Integer totalCampos = 19;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 006 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Transportadora transportadora = new Transportadora();
            while (scanner.hasNext()) {

                scanner.next();//LINHA 
                transportadora.setModalidadeFrete(Util.valueToModalidadeFrete(scanner.next().trim()));
                transportadora.setNrCnpjCpf(scanner.next().trim());
                transportadora.setRazaoSocial(scanner.next().trim());
                transportadora.setNrIe(scanner.next().trim());
                transportadora.setEndereco(scanner.next().trim());
                transportadora.setMunicipio(scanner.next().trim());
                transportadora.setUf(scanner.next().trim());

                transportadora.setEmail(scanner.next().trim());

                // The retention fields are read before the emptiness check so that the scanner
                // stays aligned with the fixed field positions whether or not a retention is
                // present.
                String cM006_VL_SERV = scanner.next();
                String cM006_VL_BC_RET_ICMS = scanner.next();
                String cM006_VL_ALIQ_RET = scanner.next();
                String cM006_VL_RET_ICMS = scanner.next();
                String cM006_NR_CFOP = scanner.next();
                String cM006_NR_IBGE_MUN_FG = scanner.next();

                // An empty service value means there is no retention. The other five retention
                // fields are then ignored, even if they are filled. When it is non-empty, all five
                // are parsed and any bad value fails the line.
                if (!cM006_VL_SERV.equals("")) {
                    transportadora.setRetencao(new RetencaoTransporte());
                    transportadora.getRetencao().setValorServico(Util.StringToDouble(cM006_VL_SERV, Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setBaseCalculoRetencaoICMS(Util.StringToDouble(cM006_VL_BC_RET_ICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setAliquotaRetencao(Util.StringToDouble(cM006_VL_ALIQ_RET, Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setValorRetidoICMS(Util.StringToDouble(cM006_VL_RET_ICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setNrCFOP(Util.StringToShort(cM006_NR_CFOP));
                    transportadora.getRetencao().setNrIbgeMunFg(Util.StringToInteger(cM006_NR_IBGE_MUN_FG));
                }

                String cM006_DS_PLACA = scanner.next();
                String cM006_DS_UF_PLACA = scanner.next();
                String cM006_NR_RNTC = scanner.next();

                // The wagon and ferry fields are read here together with the plate fields so that
                // the token order matches the line layout.
                String cM007_DS_VAGAO = scanner.next();
                String cM007_DS_BALSA = scanner.next();

                // A vehicle is only created when a plate is present. The UF and RNTC fields are
                // kept untrimmed, unlike the other string fields.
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

            obj.setTransportadora(transportadora);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = " + 6 + "." + ex.getMessage());
        }

    }

    /**
     * Parses line 007. It needs a prior line 006, because getTransportadora() returns null
     * otherwise and the line fails.
     */
    protected void reboque(String aLine) throws ParseException {
        try {

            Integer totalCampos = 3;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 007 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Reboque reboque = new Reboque();
            while (scanner.hasNext()) {

                scanner.next();//LINHA 
                reboque.setPlaca(scanner.next().trim());
                reboque.setUf(scanner.next().trim());
                reboque.setNrRntc(scanner.next().trim());
            }

            obj.getTransportadora().getReboques().add(reboque);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = " + 7 + "." + ex.getMessage());
        }

    }


    /**
     * Parses line 008. It accepts 6 or 7 fields, and a 7-field line has one extra token before the
     * line ID that is skipped.
     */
    protected void volume(String aLine) throws ParseException {
        try {

            Integer totalCamposMin = 6;
            Integer totalCamposMax = 7;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCamposMin) && !qtdCampos.equals(totalCamposMax)) {
                throw new ParseException("A linha 008 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCamposMin.toString() + " ou " + totalCamposMax.toString() + " campos.");
            }

            Volume volume = new Volume();
            Integer seq = 1;

            // This recounts the raw delimiters. 8 delimiters means 7 fields, which is the only
            // case where the leading extra token is skipped.
            qtdCampos = GetQtdDelimiter(aLine, "|");

            if (qtdCampos.equals(8)) {
                scanner.next();//linha com 7 campos: um campo a mais antes dos dados
            }

            while (scanner.hasNext()) {

                scanner.next();//LINHA 
                volume.setQuantidade(Util.StringToInteger(scanner.next().trim()));
                volume.setEspecie(scanner.next().trim());
                volume.setMarca(scanner.next().trim());
                volume.setIdentificacao(scanner.next().trim());

                // The weights are optional. An empty field leaves the weight unset rather than
                // zero. Both use three decimals.
                String vlPL = scanner.next();
                String vlPB = scanner.next();

                if (!vlPL.equals("")) {
                    volume.setPesoLiquido(Util.StringToDouble(vlPL, Util.ST_FMT_TRES_DECIMAIS));
                }

                if (!vlPB.equals("")) {
                    volume.setPesoBruto(Util.StringToDouble(vlPB, Util.ST_FMT_TRES_DECIMAIS));
                }

                // seq is incremented but never read.
                seq = seq + 1;
            }

            // The volume must attach to a prior line 006. This check comes after the parse, so a
            // malformed line reports its field error first.
            if (obj.getTransportadora() == null) {
                throw new ParseException("A linha com as informações de transporte não foi informada. (006)");
            }

            obj.getTransportadora().getVolume().add(volume);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = " + 8 + "." + ex.getMessage());
        }

    }


    /**
     * Parses line 009 and attaches the seal to the volume identified by the second field.
     */
    protected void lacre(String aLine) throws ParseException {
        try {

            Integer totalCampos = 2;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 009 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Lacre lacre = new Lacre();
            String nrVolume = "";
            while (scanner.hasNext()) {

                scanner.next();//LINHA 
                // The volume number is kept untrimmed and passed as is to GetVolume.
                nrVolume = scanner.next();
                lacre.setNrLacre(scanner.next().trim());
            }

            // Whatever GetVolume returns for an unknown number decides the outcome; a null result
            // makes the add below throw and the line fails.
            Volume v = GetVolume(nrVolume);

            v.getLacres().add(lacre);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = " + 9 + "." + ex.getMessage());
        }

    }

    /**
     * Parses line 011. Type 0 is InfoContribuinte and type 1 is InfoFisco. Any other type leaves
     * info null and the line fails.
     */
    protected void informacoesAdicionais(String aLine) throws ParseException {
        try {

            Integer totalCampos = 3;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 011 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Info info = null;
            while (scanner.hasNext()) {

                scanner.next();//LINHA 
                Integer iTipoInfo = Util.StringToInteger(scanner.next().trim());
                if (iTipoInfo.equals(0)) {
                    info = new InfoContribuinte();
                }
                if (iTipoInfo.equals(1)) {
                    info = new InfoFisco();
                }

                info.setCampo(scanner.next().trim());
                info.setDescricao(scanner.next().trim());

                // The field names are matched case-insensitively after trimming. REFSIS, USUARIO
                // and EMAILTRANSPORTADOR are also copied onto the invoice itself, and the info is
                // still added to the list.
                if (info.getCampo().trim().toUpperCase().equals("REFSIS")) {
                    obj.setNrReferencia(info.getDescricao());
                }

                if (info.getCampo().trim().toUpperCase().equals("USUARIO")) {
                    obj.setUsuarioEmitente(info.getDescricao());
                }

                // EMAILTRANSPORTADOR needs a prior line 006, and it overwrites the e-mail given
                // there.
                if (info.getCampo().trim().toUpperCase().equals("EMAILTRANSPORTADOR")) {
                    obj.getTransportadora().setEmail(info.getDescricao());
                }
            }

            obj.getInfo().add(info);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = " + 11 + "." + ex.getMessage());
        }

    }

    /**
     * Parses line 013. Every type-specific group is always read so that the field positions stay
     * fixed, and only the group matching the type field is used.
     */
    protected void chaveReferenciada(String aLine) throws ParseException {
        try {

            Integer totalCampos = 20;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 013 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            ChaveReferenciada chaveRef = null;
            while (scanner.hasNext()) {

                scanner.next();//LINHA 

                String cM013_DM_CHAVE_REF = scanner.next(); //2 
                String chaveAcessoNFe = scanner.next(); //3 usado quando o tipo for 0 (NFe)

                // The type is compared untrimmed, so " 0" matches no type. chaveRef then stays
                // null, and null is added to the list.
                if (cM013_DM_CHAVE_REF.equals("0")) {
                    RefNFe refNFe = new RefNFe();
                    refNFe.setChaveAcessoRef(chaveAcessoNFe);
                    chaveRef = refNFe;
                }

                String nrCnpjNF = scanner.next(); //4 usado quando o tipo for 1 (NF)
                String nrModeloNF = scanner.next(); //5
                String nrIbgeNf = scanner.next(); //6
                String nrSerieNF = scanner.next(); //7
                String nrDocumentoNF = scanner.next(); //8
                String dataEmissaoNF = scanner.next(); //9

                if (cM013_DM_CHAVE_REF.equals("1")) {
                    RefNF refNf = new RefNF();
                    refNf.setNrCnpj(nrCnpjNF);
                    refNf.setNrModelo(nrModeloNF);
                    refNf.setNrIbgeUf(Util.StringToShort(nrIbgeNf));
                    refNf.setNrSerie(Util.StringToShort(nrSerieNF));
                    refNf.setNrDocumento(Util.StringToInteger(nrDocumentoNF));
                    if (!dataEmissaoNF.equals("")) {
                        // The date field holds a two-digit year and a month, so "2401" becomes
                        // "20240101", which is the first day of that month. An empty value leaves
                        // the date unset for type 1.
                        refNf.setDataEmissao(Util.StringToDate("20" + dataEmissaoNF + "01"));
                    }
                    chaveRef = refNf;
                }
                // 10 a 17: usados quando o tipo for 2 (NFP)
                String nrIbgeNFP = scanner.next();
                String dataEmissaoNFP = scanner.next();
                String nrCnpjNFP = scanner.next();
                String nrCpfNFP = scanner.next();
                String nrIeNFP = scanner.next();
                String nrModeloNFP = scanner.next();
                String nrSerieNFP = scanner.next();
                String nrDocumentoNFP = scanner.next();

                if (cM013_DM_CHAVE_REF.equals("2")) {
                    RefNFP refNfp = new RefNFP();
                    refNfp.setNrIbgeUf(Util.StringToShort(nrIbgeNFP));
                    // Unlike type 1, type 2 has no emptiness check on the date, so an empty value
                    // becomes "2001".
                    refNfp.setDataEmissao(Util.StringToDate("20" + dataEmissaoNFP + "01"));
                    // The CNPJ takes precedence, and the CPF is used only when the CNPJ field is
                    // empty.
                    refNfp.setNrCnpjCpf(!nrCnpjNFP.isEmpty() ? nrCnpjNFP : nrCpfNFP);
                    refNfp.setNrIe(nrIeNFP);
                    refNfp.setNrModelo(nrModeloNFP);
                    refNfp.setNrSerie(Util.StringToShort(nrSerieNFP));
                    refNfp.setNrDocumento(Util.StringToInteger(nrDocumentoNFP));
                    chaveRef = refNfp;
                }

                String nrChaveAcessoCTe = scanner.next(); //18 usado quando o tipo for 3 (CTe)
                if (cM013_DM_CHAVE_REF.equals("3")) {
                    RefCTe refCte = new RefCTe();
                    refCte.setChaveAcessoRefCte(nrChaveAcessoCTe);
                    chaveRef = refCte;
                }

                String nrModeloECF = scanner.next(); //19 usado quando o tipo for 4 (ECF)
                String nrSeqECF = scanner.next(); //20
                String nrCOOECF = scanner.next(); //21

                if (cM013_DM_CHAVE_REF.equals("4")) {
                    RefECF refECF = new RefECF();
                    refECF.setNrModelo(nrModeloECF);
                    refECF.setNrSeqECF(Util.StringToShort(nrSeqECF));
                    refECF.setNrCOOECF(Util.StringToInteger(nrCOOECF));
                    chaveRef = refECF;
                }
            }

            obj.getChavesReferenciadas().add(chaveRef);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = " + 13 + "." + ex.getMessage());
        }

    }

}
