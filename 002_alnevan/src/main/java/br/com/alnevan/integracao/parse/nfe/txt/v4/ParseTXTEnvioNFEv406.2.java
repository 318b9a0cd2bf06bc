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

public class ParseTXTEnvioNFEv406 extends ParseTXTEnvioNFEFactory {

    protected NF obj = null;

    protected void fatura(String aLine) throws ParseException {
        try {
            Integer totalCamposMin = 4;
            Integer totalCamposMax = 6;

            // The pipe delimiter makes adjacent pipes yield an empty token rather than skipping
            // it. This keeps optional empty fields in place, and the equals("") checks rely on it.
            Scanner s = new Scanner(aLine);
            s.useDelimiter("\\|");

            // The pipe count minus one gives the number of data fields, not counting the leading
            // ID, when each field ends with a pipe. For example, "003|A|1,00|0,00|1,00|" has 5
            // pipes, giving 4 fields.
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            // Only exactly 4 or 6 fields are accepted. A count of 5 is rejected.
            if ((!qtdCampos.equals(totalCamposMin)) && (!qtdCampos.equals(totalCamposMax))) {
                throw new ParseException("A linha 003 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCamposMin.toString() + " ou " + totalCamposMax.toString() + " campos.");
            }

            Fatura fatura = new Fatura();

            // The body reads every field of the line, so the loop runs once. A second pass would
            // only start if extra tokens remained.
            while (s.hasNext()) {

                //ID
                s.next();
                fatura.setNrFatura(s.next().trim());
                fatura.setValorOriginal(Util.StringToDouble(s.next(), Util.ST_FMT_DOIS_DECIMAIS));
                fatura.setValorDesconto(Util.StringToDouble(s.next(), Util.ST_FMT_DOIS_DECIMAIS));
                fatura.setValorLiquido(Util.StringToDouble(s.next(), Util.ST_FMT_DOIS_DECIMAIS));

                // Only the 6-field layout carries the two payment description fields.
                if (qtdCampos.equals(6)) {
                    fatura.setDsFpgto(s.next().trim());
                    fatura.setDsCpgto(s.next().trim());
                }
            }

            // Each 003 line replaces any invoice set by an earlier one.
            this.obj.setFatura(fatura);

            s.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 3." + ex.getMessage());
        }
    }

    protected void duplicata(String aLine) throws ParseException {
        try {
            Integer totalCampos = 3;
            Scanner s = new Scanner(aLine);
            s.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 004 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Duplicata duplicata = new Duplicata();

            while (s.hasNext()) {

                //ID
                s.next();
                duplicata.setNrDuplicata(s.next().trim());
                // The due date uses the date helper from br.com.alnevan.util.Util, not the nfe Util
                // used for the numbers.
                duplicata.setDtVencimento(br.com.alnevan.util.Util.parseData(s.next().trim(),
                        br.com.alnevan.util.Util.FMTYYYYMMDD_2));
                // The installment value is read with four decimals, while the invoice totals use
                // two.
                duplicata.setVlDuplicata(Util.StringToDouble(s.next(), Util.ST_FMT_QUATRO_DECIMAIS));
            }

            // Each 004 line adds one installment, so repeated lines accumulate.
            this.obj.getDuplicatas().add(duplicata);

            s.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 004." + ex.getMessage());
        }
    }

    protected void local(String aLine) throws ParseException {
        try {
            Integer totalCampos = 16;
            Scanner s = new Scanner(aLine);
            s.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 005 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Local local = null;

            while (s.hasNext()) {

                //ID
                s.next();

                //Tipo Local
                Integer iTipoLocal = Util.StringToInteger(s.next().trim());

                // A type other than 0 (pickup) or 1 (delivery) leaves local null. The first setter
                // then throws, and the error is reported as a 005 ParseException.
                if (iTipoLocal.equals(0)) {
                    local = new LocalRetirada();
                }

                if (iTipoLocal.equals(1)) {
                    local = new LocalEntrega();
                }

                //CPF/CNPJ
                local.setCnpj(s.next().trim());

                //Logradouro
                local.setLogradouro(s.next().trim());

                //Número
                local.setNumero(s.next().trim());

                //Complemento
                local.setComplemento(s.next().trim());

                //Bairro
                local.setBairro(s.next().trim());

                //IBGE Cidade
                local.setNrIbgeMunicipio(Util.StringToInteger(s.next().trim()));

                //Cidade
                local.setNomeMunicipio(s.next().trim());

                //UF
                local.setUf(s.next().trim());

                //Razão Social
                local.setRazaoSocial(s.next().trim());

                //CEP
                local.setCep(s.next().trim());

                //Código País
                local.setCodigoPais(s.next().trim());

                //Nome País
                local.setNomePais(s.next().trim());

                //Telefone
                local.setTelefone(s.next().trim());

                //Email Expedidor
                local.setEmailExpedidor(s.next().trim());

                //IE
                local.setIe(s.next().trim());
            }

            // Pickup and delivery places share one list. The subclass tells them apart.
            this.obj.getLocais().add(local);

            s.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 005." + ex.getMessage());
        }
    }

    protected void transporte(String aLine) throws ParseException {
        try {
            Integer totalCampos = 19;
            Scanner s = new Scanner(aLine);
            s.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 006 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Transportadora transportadora = new Transportadora();

            while (s.hasNext()) {
                //ID
                s.next();

                //Modalidade Frete
                transportadora.setModalidadeFrete(Util.valueToModalidadeFrete(s.next().trim()));

                //CPF/CNPJ
                transportadora.setNrCnpjCpf(s.next().trim());

                //Razão Social
                transportadora.setRazaoSocial(s.next().trim());

                //IE
                transportadora.setNrIe(s.next().trim());

                //Endereço
                transportadora.setEndereco(s.next().trim());

                //Municipio
                transportadora.setMunicipio(s.next().trim());

                //UF
                transportadora.setUf(s.next().trim());

                //Email
                transportadora.setEmail(s.next().trim());

                //CAMPOS DA RETENÇÃO VALOR DO SERVIÇO
                String cM006_VL_SERV = s.next();
                //BASE DE CÁLCULO DA RETENÇÃO DO ICMS
                String cM006_VL_BC_RET_ICMS = s.next();
                //ALIQUOTA DA RETENÇÃO
                String cM006_VL_ALIQ_RET = s.next();
                //VALOR ICMS RETIDO
                String cM006_VL_RET_ICMS = s.next();
                //CÓDIGO FISCAL DE OPERAÇÕES
                String cM006_NR_CFOP = s.next();
                //IBGE
                String cM006_NR_IBGE_MUN_FG = s.next();

                // The whole retention group is built only when the service value is non-empty.
                // Once it is, the other five values must also parse.
                if (!cM006_VL_SERV.equals("")) {
                    transportadora.setRetencao(new RetencaoTransporte());
                    transportadora.getRetencao().setValorServico(Util.StringToDouble(cM006_VL_SERV, Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setBaseCalculoRetencaoICMS(Util.StringToDouble(cM006_VL_BC_RET_ICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setAliquotaRetencao(Util.StringToDouble(cM006_VL_ALIQ_RET, Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setValorRetidoICMS(Util.StringToDouble(cM006_VL_RET_ICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    // The CFOP is stored as a short.
                    transportadora.getRetencao().setNrCFOP(Util.StringToShort(cM006_NR_CFOP));
                    transportadora.getRetencao().setNrIbgeMunFg(Util.StringToInteger(cM006_NR_IBGE_MUN_FG));
                }
                //Placa do Veículo
                String cM006_DS_PLACA = s.next();
                //UF do Veículo
                String cM006_DS_UF_PLACA = s.next();
                //Registro Nacional de Transportador de Carga
                String cM006_NR_RNTC = s.next();
                //Vagão
                String cM007_DS_VAGAO = s.next();
                //Balsa
                String cM007_DS_BALSA = s.next();

                // A vehicle is recorded only when a plate is given. The UF and RNTC fields are
                // taken raw, without trim.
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

            // Each 006 line replaces the carrier. Trailers and volumes added before it are then no
            // longer reachable from obj.
            this.obj.setTransportadora(transportadora);

            s.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 006." + ex.getMessage());
        }
    }

    protected void reboque(String aLine) throws ParseException {
        try {
            Integer totalCampos = 3;
            Scanner s = new Scanner(aLine);
            s.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 007 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Reboque reboque = new Reboque();

            while (s.hasNext()) {
                //ID
                s.next();

                reboque.setPlaca(s.next().trim());
                reboque.setUf(s.next().trim());
                reboque.setNrRntc(s.next().trim());
            }

            // This needs line 006 to come first. Otherwise getTransportadora() is null, and the
            // resulting exception is rethrown as a 007 ParseException.
            this.obj.getTransportadora().getReboques().add(reboque);

            s.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 007." + ex.getMessage());
        }
    }

    protected void volume(String aLine) throws ParseException {
        try {
            Integer totalCamposMin = 6;
            Integer totalCamposMax = 7;
            Scanner s = new Scanner(aLine);
            s.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if ((!qtdCampos.equals(totalCamposMin)) && (!qtdCampos.equals(totalCamposMax))) {
                throw new ParseException("A linha 008 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCamposMin.toString() + " ou " + totalCamposMax.toString() + " campos.");
            }

            Volume volume = new Volume();

            Integer seq = 1;

            // This counts every pipe. Eight pipes means the 7-field layout.
            Integer qtdCampos2 = GetQtdDelimiter(aLine, "|");

            // The ID has not been read yet, so this call consumes the ID. The loop's own "ID" read
            // then drops the extra field that follows it. After that, both layouts line up on
            // quantity.
            if (qtdCampos2.equals(8)) {
                //Linha com 7 campos: descarta o campo extra
                s.next();
            }

            while (s.hasNext()) {
                //ID
                s.next();

                volume.setQuantidade(Util.StringToInteger(s.next().trim()));
                volume.setEspecie(s.next().trim());
                volume.setMarca(s.next().trim());
                volume.setIdentificacao(s.next().trim());

                String vlPL = s.next();
                String vlPB = s.next();

                // The weights are optional. An empty field leaves the weight unset instead of
                // failing.
                if (!vlPL.equals("")) {
                    // Weights are read with three decimals.
                    volume.setPesoLiquido(Util.StringToDouble(vlPL, Util.ST_FMT_TRES_DECIMAIS));
                }

                if (!vlPB.equals("")) {
                    volume.setPesoBruto(Util.StringToDouble(vlPB, Util.ST_FMT_TRES_DECIMAIS));
                }

                seq++;
            }

            // The volume is attached to the carrier, so line 006 must come before any 008 line.
            if (this.obj.getTransportadora() == null) {
                throw new ParseException("A linha com as informações de transporte não foi informada. (006)");
            }

            this.obj.getTransportadora().getVolume().add(volume);

            s.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 008." + ex.getMessage());
        }
    }

    protected void lacre(String aLine) throws ParseException {
        try {
            Integer totalCampos = 2;
            Scanner s = new Scanner(aLine);
            s.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 009 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Lacre lacre = new Lacre();

            String nrVolume = "";

            while (s.hasNext()) {
                //ID
                s.next();

                nrVolume = s.next();
                lacre.setNrLacre(s.next().trim());
            }

            // The volume number is passed untrimmed. It must match a volume already added by an
            // 008 line.
            GetVolume(nrVolume).getLacres().add(lacre);

            s.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 009." + ex.getMessage());
        }
    }

    protected void informacoesAdicionais(String aLine) throws ParseException {
        try {
            Integer totalCampos = 3;
            Scanner s = new Scanner(aLine);
            s.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 011 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Info info = null;

            while (s.hasNext()) {
                //ID
                s.next();

                //Tipo Info
                Integer iTipoInfo = Util.StringToInteger(s.next().trim());

                // A type other than 0 or 1 leaves info null. The next call then throws, and the
                // error is reported as a 011 ParseException.
                if (iTipoInfo.equals(0)) {
                    info = new InfoContribuinte();
                }

                if (iTipoInfo.equals(1)) {
                    info = new InfoFisco();
                }

                info.setCampo(s.next().trim());
                info.setDescricao(s.next().trim());

                // The field names are compared trimmed and upper-cased, so "refsis" and " RefSis "
                // both match. The line is still added to the info list after this.
                if (info.getCampo().trim().toUpperCase().equals("REFSIS")) {
                    this.obj.setNrReferencia(info.getDescricao());
                }

                if (info.getCampo().trim().toUpperCase().equals("USUARIO")) {
                    this.obj.setUsuarioEmitente(info.getDescricao());
                }

                // The e-mail goes onto the carrier from line 006. If that line has not been read
                // yet, the null carrier makes this line fail with a 011 ParseException.
                if (info.getCampo().trim().toUpperCase().equals("EMAILTRANSPORTADOR")) {
                    this.obj.getTransportadora().setEmail(info.getDescricao());
                }

            }

            this.obj.getInfo().add(info);

            // Every field is read whatever the reference type, so that each group starts at a
            // fixed position in the line. Only the block whose type code ("0" to "4") matches
            // builds the reference. With any other code chaveRef stays null and null is added to
            // the list.
            s.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 011." + ex.getMessage());
        }
    }

    protected void chaveReferenciada(String aLine) throws ParseException {
        try {
            Integer totalCampos = 20;
            Scanner s = new Scanner(aLine);
            s.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 013 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            ChaveReferenciada chaveRef = null;

            while (s.hasNext()) {
                //ID
                s.next();

                String cM013_DM_CHAVE_REF = s.next();
                String chaveAcessoNFe = s.next();

                if (cM013_DM_CHAVE_REF.equals("0")) {
                    RefNFe refNFe = new RefNFe();
                    refNFe.setChaveAcessoRef(chaveAcessoNFe);
                    chaveRef = refNFe;
                }

                String nrCnpjNF = s.next();
                String nrModeloNF = s.next();
                String nrIbgeNf = s.next();
                String nrSerieNF = s.next();
                String nrDocumentoNF = s.next();
                String dataEmissaoNF = s.next();

                if (cM013_DM_CHAVE_REF.equals("1")) {
                    RefNF refNf = new RefNF();
                    refNf.setNrCnpj(nrCnpjNF);
                    refNf.setNrModelo(nrModeloNF);
                    refNf.setNrIbgeUf(Util.StringToShort(nrIbgeNf));
                    refNf.setNrSerie(Util.StringToShort(nrSerieNF));
                    refNf.setNrDocumento(Util.StringToInteger(nrDocumentoNF));
                    if (!dataEmissaoNF.equals("")) {
                        // The field holds year and month without the century. "20" is put in front
                        // and "01" at the end, so "2304" becomes "20230401". The date is only set
                        // when the field is not empty.
                        refNf.setDataEmissao(Util.StringToDate("20" + dataEmissaoNF + "01"));
                    }
                    chaveRef = refNf;
                }

                String nrIbgeNFP = s.next();
                String dataEmissaoNFP = s.next();
                String nrCnpjNFP = s.next();
                String nrCpfNFP = s.next();
                String nrIeNFP = s.next();
                String nrModeloNFP = s.next();
                String nrSerieNFP = s.next();
                String nrDocumentoNFP = s.next();

                if (cM013_DM_CHAVE_REF.equals("2")) {
                    RefNFP refNfp = new RefNFP();
                    refNfp.setNrIbgeUf(Util.StringToShort(nrIbgeNFP));
                    // Unlike the NF branch, this date is built even when the field is empty,
                    // giving just "2001".
                    refNfp.setDataEmissao(Util.StringToDate("20" + dataEmissaoNFP + "01"));
                    // The CNPJ field wins when it is filled. Otherwise the CPF field is used, even
                    // if it is also empty.
                    refNfp.setNrCnpjCpf(!nrCnpjNFP.isEmpty() ? nrCnpjNFP : nrCpfNFP);
                    refNfp.setNrIe(nrIeNFP);
                    refNfp.setNrModelo(nrModeloNFP);
                    refNfp.setNrSerie(Util.StringToShort(nrSerieNFP));
                    refNfp.setNrDocumento(Util.StringToInteger(nrDocumentoNFP));
                    chaveRef = refNfp;
                }

                String nrChaveAcessoCTe = s.next();

                if (cM013_DM_CHAVE_REF.equals("3")) {
                    RefCTe refCte = new RefCTe();
                    refCte.setChaveAcessoRefCte(nrChaveAcessoCTe);
                    chaveRef = refCte;
                }

                String nrModeloECF = s.next();
                String nrSeqECF = s.next();
                String nrCOOECF = s.next();

                if (cM013_DM_CHAVE_REF.equals("4")) {
                    RefECF refECF = new RefECF();
                    refECF.setNrModelo(nrModeloECF);
                    refECF.setNrSeqECF(Util.StringToShort(nrSeqECF));
                    refECF.setNrCOOECF(Util.StringToInteger(nrCOOECF));
                    chaveRef = refECF;
                }
            }

            this.obj.getChavesReferenciadas().add(chaveRef);

            s.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 013." + ex.getMessage());
        }
    }

}
