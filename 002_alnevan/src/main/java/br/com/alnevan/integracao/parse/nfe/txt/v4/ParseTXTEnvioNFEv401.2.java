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

public class ParseTXTEnvioNFEv401 extends ParseTXTEnvioNFEFactory {

    protected NF obj = null;

    protected void fatura(String aLine) throws ParseException {
        //NFe|003
        try {
            Integer totalCamposMin = 4;
            Integer totalCamposMax = 6;

            Scanner scanner = new Scanner(aLine);
            // With a single-pipe delimiter, two adjacent pipes yield an empty token rather than
            // being skipped. That keeps positions aligned and lets blank optional fields be tested
            // with equals("").
            scanner.useDelimiter("\\|");

            // The field count is the delimiter count minus one. For example, a line with 5 pipes
            // counts as 4 fields. Every method below checks this count before reading, so the
            // fixed sequence of next() calls cannot run past the end of a well-formed line.
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if(!qtdCampos.equals(totalCamposMin) && !qtdCampos.equals(totalCamposMax))
                throw new ParseException("A linha 003 possui: " + qtdCampos.toString()
                    + " campos, mas é esperado " + totalCamposMin.toString() + " ou " + totalCamposMax.toString() + " campos.");

            // The loop normally runs once per line. If it ran again, the values read later would
            // overwrite those on this same Fatura.
            Fatura fatura = new Fatura();

            while(scanner.hasNext()) {

                //Retira o número da linha
                scanner.next();
                // Fields are consumed strictly in position, so the number, the three amounts and
                // the two optional texts must appear in this order. Both 4 and 6 fields are
                // accepted; the payment texts are read only when exactly 6 were counted.
                fatura.setNrFatura(scanner.next().trim());
                fatura.setValorOriginal(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                fatura.setValorDesconto(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                fatura.setValorLiquido(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                if(qtdCampos.equals(6)) {

                    fatura.setDsFpgto(scanner.next().trim());
                    fatura.setDsCpgto(scanner.next().trim());
                }

            }

            // Only one fatura is kept per note; a second 003 line replaces the first.
            obj.setFatura(fatura);
            scanner.close();

        } catch (Exception ex){
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 3." + ex.getMessage());
        }

    }

    protected void duplicata(String aLine) throws ParseException {
        //NFe|004
        try {

            Integer totalCampos = 3;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if(!qtdCampos.equals(totalCampos))
                throw new ParseException("A linha 004 possui: " + qtdCampos.toString()
                    + " campos, mas é esperado " + totalCampos.toString() + " campos.");

            Duplicata duplicata = new Duplicata();

            while(scanner.hasNext()) {

                //Retira o número da linha
                scanner.next();
                duplicata.setNrDuplicata(scanner.next().trim());
                // The due date must match the date-time pattern named here; a plain date that does
                // not fit it fails and is reported as a line 004 error.
                duplicata.setDtVencimento(br.com.alnevan.util.Util.parseData(scanner.next().trim(),
                        br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
                // The duplicata value is parsed with four decimals, unlike the two used for the
                // fatura amounts.
                duplicata.setVlDuplicata(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));

            }

            // Duplicatas accumulate, one per 004 line, in file order.
            obj.getDuplicatas().add(duplicata);
            scanner.close();

        } catch (Exception ex){
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 4." + ex.getMessage());
        }

    }

    protected void local(String aLine) throws ParseException {
        //NFe|005
        try {

            Integer totalCampos = 9;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if(!qtdCampos.equals(totalCampos))
                throw new ParseException("A linha 005 possui: " + qtdCampos.toString()
                        + " campos, mas é esperado " + totalCampos.toString() + " campos.");

            Local local = null;

            while(scanner.hasNext()) {

                //Retira o número da linha
                scanner.next();

                // Type 0 builds a pickup location and type 1 a delivery location; the remaining
                // fields are shared by both.
                Integer iTipoLocal = Util.StringToInteger(scanner.next().trim());

                if(iTipoLocal.equals(0))
                    local = new LocalRetirada();

                if(iTipoLocal.equals(1))
                    local = new LocalEntrega();

                local.setCnpj(scanner.next().trim());
                local.setLogradouro(scanner.next().trim());
                local.setNumero(scanner.next().trim());
                local.setComplemento(scanner.next().trim());
                local.setBairro(scanner.next().trim());
                local.setNrIbgeMunicipio(Util.StringToInteger(scanner.next().trim()));
                local.setNomeMunicipio(scanner.next().trim());
                local.setUf(scanner.next().trim());

            }

            // Locations accumulate in a list, so a note may carry both a pickup and a delivery
            // entry.
            obj.getLocais().add(local);
            scanner.close();

        } catch (Exception ex){
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 5." + ex.getMessage());
        }

    }

    protected void transporte(String aLine) throws ParseException {
        //NFe|006
        try {

            Integer totalCampos = 19;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if(!qtdCampos.equals(totalCampos))
                throw new ParseException("A linha 006 possui: " + qtdCampos.toString()
                    + " campos, mas é esperado " + totalCampos.toString() + " campos.");

            Transportadora transportadora = new Transportadora();

            while(scanner.hasNext()) {

                //Retira o número da linha
                scanner.next();

                transportadora.setModalidadeFrete(
                    Util.valueToModalidadeFrete(scanner.next().trim())
                );

                transportadora.setNrCnpjCpf(scanner.next().trim());
                transportadora.setRazaoSocial(scanner.next().trim());
                transportadora.setNrIe(scanner.next().trim());
                transportadora.setEndereco(scanner.next().trim());
                transportadora.setMunicipio(scanner.next().trim());
                transportadora.setUf(scanner.next().trim());
                transportadora.setEmail(scanner.next().trim());

                //Retenção
                String cM006_VL_SERV = scanner.next();
                String cM006_VL_BC_RET_ICMS = scanner.next();
                String cM006_VL_ALIQ_RET = scanner.next();
                String cM006_VL_RET_ICMS = scanner.next();
                String cM006_NR_CFOP = scanner.next();
                String cM006_NR_IBGE_MUN_FG = scanner.next();

                // The service value alone decides whether a retention block exists. When it is
                // blank, the other five retention fields are ignored even if they are filled.
                if(!cM006_VL_SERV.equals("")) {
                    transportadora.setRetencao(new RetencaoTransporte());
                    transportadora.getRetencao().setValorServico(Util.StringToDouble(cM006_VL_SERV, Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setBaseCalculoRetencaoICMS(Util.StringToDouble(cM006_VL_BC_RET_ICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setAliquotaRetencao(Util.StringToDouble(cM006_VL_ALIQ_RET, Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setValorRetidoICMS(Util.StringToDouble(cM006_VL_RET_ICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setNrCFOP(Util.StringToShort(cM006_NR_CFOP));
                    transportadora.getRetencao().setNrIbgeMunFg(Util.StringToInteger(cM006_NR_IBGE_MUN_FG));
                }

                //Transporte
                String cM006_DS_PLACA = scanner.next();
                String cM006_DS_UF_PLACA = scanner.next();
                String cM006_NR_RNTC = scanner.next();

                String cM007_DS_VAGAO = scanner.next();
                String cM007_DS_BALSA = scanner.next();

                // An empty plate leaves the vehicle unset, and the RNTC and UF are discarded with
                // it.
                if(!cM006_DS_PLACA.equals("")) {

                    VeiculoTransporte veicTransp = new VeiculoTransporte();
                    veicTransp.setNrRNTC(cM006_NR_RNTC);
                    veicTransp.setPlacaVeiculo(cM006_DS_PLACA);
                    veicTransp.setUfVeiculo(cM006_DS_UF_PLACA);

                    transportadora.setVeiculoTransporte(veicTransp);
                }

                if(!cM007_DS_VAGAO.equals(""))
                    transportadora.setVagao(cM007_DS_VAGAO);

                if(!cM007_DS_BALSA.equals(""))
                    transportadora.setBalsa(cM007_DS_BALSA);

            }

            // This replaces any earlier transportadora. Reboque (007), volume (008) and
            // EMAILTRANSPORTADOR info (011) lines attach to the object set here, so 006 must come
            // before them.
            obj.setTransportadora(transportadora);
            scanner.close();

        } catch (Exception ex){
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 6." + ex.getMessage());
        }

    }

    protected void reboque(String aLine) throws ParseException {
        //NFe|007
        try {

            Integer totalCampos = 3;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if(!qtdCampos.equals(totalCampos))
                throw new ParseException("A linha 007 possui: " + qtdCampos.toString()
                    + " campos, mas é esperado " + totalCampos.toString() + " campos.");

            Reboque reboque = new Reboque();

            while(scanner.hasNext()) {

                //Retira o número da linha
                scanner.next();
                reboque.setPlaca(scanner.next().trim());
                reboque.setUf(scanner.next().trim());
                reboque.setNrRntc(scanner.next().trim());

            }

            // Requires a previous 006 line. Without it the transportadora is null, and the failure
            // surfaces as a line 7 error.
            obj.getTransportadora().getReboques().add(reboque);
            scanner.close();

        } catch (Exception ex){
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 7." + ex.getMessage());
        }

    }

    protected void volume(String aLine) throws ParseException {
        //NFe|008
        try {
            Integer totalCamposMin = 6;
            Integer totalCamposMax = 7;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if(!qtdCampos.equals(totalCamposMin) && !qtdCampos.equals(totalCamposMax))
                throw new ParseException("A linha 008 possui: " + qtdCampos.toString()
                    + " campos, mas é esperado " + totalCamposMin.toString() + " ou " + totalCamposMax.toString() + " campos.");

            Volume volume = new Volume();
            Integer seq = 1;
            // The count is recomputed here as the raw delimiter count, without subtracting one. At
            // 8 delimiters (the 7-field form) one extra leading token is dropped before the loop,
            // which then drops the line number as usual.
            qtdCampos = GetQtdDelimiter(aLine, "|");

            if(qtdCampos.equals(8)) {
                scanner.next();
            }
            while(scanner.hasNext()) {

                //Retira o número da linha
                scanner.next();
                volume.setQuantidade(Util.StringToInteger(scanner.next().trim()));
                volume.setEspecie(scanner.next().trim());
                volume.setMarca(scanner.next().trim());
                volume.setIdentificacao(scanner.next().trim());

                // Both weights are optional. A blank value leaves the weight unset instead of
                // parsing it as zero. Weights use three decimals.
                String vlPL = scanner.next();
                String vlPB = scanner.next();

                if(!vlPL.equals(""))
                    volume.setPesoLiquido(Util.StringToDouble(vlPL, Util.ST_FMT_TRES_DECIMAIS));

                if(!vlPB.equals(""))
                    volume.setPesoBruto(Util.StringToDouble(vlPB, Util.ST_FMT_TRES_DECIMAIS));

                seq++;

            }

            // The 006 check is made only after the line is parsed, so a malformed 008 line reports
            // its parse error before this missing-transport message.
            if(obj.getTransportadora() == null)
                throw new ParseException("A linha com as informações de transporte não foi informada. (006)");

            // Volumes accumulate in order. Lacre lines later locate them through GetVolume by the
            // number they carry.
            obj.getTransportadora().getVolume().add(volume);
            scanner.close();

        } catch (Exception ex){
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 8." + ex.getMessage());
        }

    }

    protected void lacre(String aLine) throws ParseException {
        //NFe|009
        try {

            Integer totalCampos = 2;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if(!qtdCampos.equals(totalCampos))
                throw new ParseException("A linha 009 possui: " + qtdCampos.toString()
                    + " campos, mas é esperado " + totalCampos.toString() + " campos.");

            Lacre lacre = new Lacre();
            String nrVolume = "";

            while(scanner.hasNext()) {

                //Retira o número da linha
                scanner.next();
                // The volume number is kept untrimmed and passed to GetVolume as read, so
                // surrounding spaces take part in the lookup.
                nrVolume = scanner.next();
                lacre.setNrLacre(scanner.next().trim());

            }

            // The seal is attached to an existing volume, so its 008 line must be parsed first.
            Volume volume = GetVolume(nrVolume);
            volume.getLacres().add(lacre);
            scanner.close();

        } catch (Exception ex){
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 9." + ex.getMessage());
        }

    }

    protected void informacoesAdicionais(String aLine) throws ParseException {
        //NFe|011|
        try {

            Integer totalCampos = 3;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if(!qtdCampos.equals(totalCampos))
                throw new ParseException("A linha 011 possui: " + qtdCampos.toString()
                    + " campos, mas é esperado " + totalCampos.toString() + " campos.");

            Info info = null;

            while(scanner.hasNext()) {

                //Retira o número da linha
                scanner.next();
                // Type 0 is taxpayer information and type 1 is fiscal information; both carry a
                // field name and a description.
                Integer iTipoInfo = Util.StringToInteger(scanner.next().trim());

                if(iTipoInfo.equals(0))
                    info = new InfoContribuinte();

                if(iTipoInfo.equals(1))
                    info = new InfoFisco();

                info.setCampo(scanner.next().trim());
                info.setDescricao(scanner.next().trim());

                // The field names are compared trimmed and in upper case, so "refsis" and " RefSis
                // " both set the reference number. The entry is still added to the info list
                // below.
                if(info.getCampo().trim().toUpperCase().equals("REFSIS"))
                    obj.setNrReferencia(info.getDescricao());

                if(info.getCampo().trim().toUpperCase().equals("USUARIO"))
                    obj.setUsuarioEmitente(info.getDescricao());

                // This overwrites the e-mail read from line 006. It requires the transportadora to
                // exist already, so this line must follow 006.
                if(info.getCampo().trim().toUpperCase().equals("EMAILTRANSPORTADOR"))
                    obj.getTransportadora().setEmail(info.getDescricao());

            }

            obj.getInfo().add(info);
            scanner.close();

        } catch (Exception ex){
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 11." + ex.getMessage());
        }

    }

    protected void chaveReferenciada(String aLine) throws ParseException {
        //NFe|013|
        try {

            Integer totalCampos = 20;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if(!qtdCampos.equals(totalCampos))
                throw new ParseException("A linha 013 possui: " + qtdCampos.toString()
                        + " campos, mas é esperado " + totalCampos.toString() + " campos.");

            ChaveReferenciada chaveRef = null;

            while(scanner.hasNext()) {
                //Retira o número da linha
                scanner.next();

                // The type code chooses which reference object is built: 0 NF-e, 1 NF, 2 producer
                // NF, 3 CT-e, 4 ECF. Every field of every kind is read regardless of type, so each
                // group stays at its fixed position among the 20.
                String cM013_DM_CHAVE_REF = scanner.next();
                String chaveAcessoNFe = scanner.next();

                if(cM013_DM_CHAVE_REF.equals("0")) {
                    RefNFe refNFe = new RefNFe();
                    refNFe.setChaveAcessoRef(chaveAcessoNFe);
                    chaveRef = refNFe;
                }

                //Nota
                String nrCnpjNF = scanner.next();
                String nrModeloNF = scanner.next();
                String nrIbgeNf = scanner.next();
                String nrSerieNF = scanner.next();
                String nrDocumentoNF = scanner.next();
                String dataEmissaoNF = scanner.next();

                if(cM013_DM_CHAVE_REF.equals("1")) {
                    RefNF refNf = new RefNF();
                    refNf.setNrCnpj(nrCnpjNF);
                    refNf.setNrModelo(nrModeloNF);
                    refNf.setNrIbgeUf(Util.StringToShort(nrIbgeNf));
                    refNf.setNrSerie(Util.StringToShort(nrSerieNF));
                    refNf.setNrDocumento(Util.StringToInteger(nrDocumentoNF));
                    // The emission month is given as yymm and expanded to a full date on the first
                    // day. For example, "2301" becomes "20230101". A blank value leaves the date
                    // unset for this kind.
                    if(!dataEmissaoNF.equals(""))
                        refNf.setDataEmissao(Util.StringToDate("20"+dataEmissaoNF+"01"));

                    chaveRef = refNf;
                }

                //NF Produtor Rural
                String nrIbgeNFP = scanner.next();
                String dataEmissaoNFP = scanner.next();
                String nrCnpjNFP = scanner.next();
                String nrCpfNFP = scanner.next();
                String nrIeNFP = scanner.next();
                String nrModeloNFP = scanner.next();
                String nrSerieNFP = scanner.next();
                String nrDocumentoNFP = scanner.next();

                if(cM013_DM_CHAVE_REF.equals("2")) {
                    RefNFP refNfp = new RefNFP();
                    refNfp.setNrIbgeUf(Util.StringToShort(nrIbgeNFP));
                    // The same yymm expansion applies here, but without a blank check.
                    refNfp.setDataEmissao(Util.StringToDate("20"+dataEmissaoNFP+"01"));
                    // CNPJ takes precedence; the CPF is used only when the CNPJ field is empty.
                    refNfp.setNrCnpjCpf( !nrCnpjNFP.isEmpty() ? nrCnpjNFP : nrCpfNFP );
                    refNfp.setNrIe(nrIeNFP);
                    refNfp.setNrModelo(nrModeloNFP);
                    refNfp.setNrSerie(Util.StringToShort(nrSerieNFP));
                    refNfp.setNrDocumento(Util.StringToInteger(nrDocumentoNFP));

                    chaveRef = refNfp;
                }

                //CTe
                String nrChaveAcessoCTe = scanner.next();

                if(cM013_DM_CHAVE_REF.equals("3")) {
                    RefCTe refCte = new RefCTe();
                    refCte.setChaveAcessoRefCte(nrChaveAcessoCTe);

                    chaveRef = refCte;
                }

                //CF
                String nrModeloECF = scanner.next();
                String nrSeqECF = scanner.next();
                String nrCOOECF = scanner.next();

                if(cM013_DM_CHAVE_REF.equals("4")) {
                    RefECF refECF = new RefECF();
                    refECF.setNrModelo(nrModeloECF);
                    refECF.setNrSeqECF(Util.StringToShort(nrSeqECF));
                    refECF.setNrCOOECF(Util.StringToInteger(nrCOOECF));

                    chaveRef = refECF;
                }
            }

            // References accumulate, one per 013 line.
            obj.getChavesReferenciadas().add(chaveRef);
            scanner.close();

        } catch (Exception ex){
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 13." + ex.getMessage());
        }

    }

}
