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
 * Parses the pipe-delimited text lines of an NF-e (one method per line ID) into the NF held in
 * obj. Each method checks the field count, fills one DTO and attaches it to obj, and rethrows any
 * failure as a ParseException naming the line ID.
 */
public class ParseTXTEnvioNFEv405 extends ParseTXTEnvioNFEFactory {

    /**
     * Target document for all line parsers. It must be set before any method runs, or the first
     * access to it throws a NullPointerException, which is reported as a ParseException.
     */
    protected NF obj = null;

    // 003 - Fatura
    protected void fatura(String aLine) throws ParseException {

        try {
            Integer totalCamposMin           = 4;
            Integer totalCamposMax           = 6;

            Scanner scanner            = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            // The field count leaves out the ID field. For example, "003|12|100,00|0,00|100,00"
            // has 4 delimiters and 3 data fields, so the count only lines up if GetQtdDelimiter
            // counts one more than the data fields or the line ends with a trailing pipe.
            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            // Only exactly 4 or 6 fields are accepted. With 5 fields the line is rejected rather
            // than reading just the payment form.
            if(qtdCampos.equals(totalCamposMin) || qtdCampos.equals(totalCamposMax)){

	            Fatura fatura = new Fatura();

	            // The loop body consumes every field of a valid line, so it runs only once. A line
	            // with extra tokens would run it again and fail on the next read.
	            while (scanner.hasNext()) {
	                scanner.next(); // 003

	                fatura.setNrFatura(scanner.next().trim());

	                fatura.setValorOriginal(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
	                fatura.setValorDesconto(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
	                fatura.setValorLiquido(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

	                // The two payment descriptions are read only from the 6-field form. In the
	                // 4-field form they stay unset.
	                if (qtdCampos.equals(6)) {
	                	fatura.setDsFpgto(scanner.next().trim());
	                	fatura.setDsCpgto(scanner.next().trim());
	                }
	            }

	            obj.setFatura(fatura);
            	scanner.close();
            }
            else{
            	// Thrown inside the try, so the catch below wraps this message again with the line
            	// ID prefix.
            	throw new ParseException("A linha 003 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCamposMin.toString() + " ou " + totalCamposMax.toString() + " campos.");
            }
        }
        catch (Exception ex) {
            // Every exception, including the field-count ParseException, ends up here. The message
            // is appended without a separator.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 3." + ex.getMessage());
        }
    }

    // 004 - Duplicata
    protected void duplicata(String aLine) throws ParseException {

        try {
            Integer totalCampos = 3; // Não considera campo 00

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            if(qtdCampos.equals(totalCampos)){
	            Duplicata duplicata = new Duplicata();

	            while (scanner.hasNext()) {
	                scanner.next(); // 004

	                duplicata.setNrDuplicata(scanner.next().trim());
	                // Due dates use the FMTYYYYMMDD_2 pattern of the general Util, not the NF-e
	                // Util used for the numbers.
	                duplicata.setDtVencimento(br.com.alnevan.util.Util.parseData(scanner.next().trim(), br.com.alnevan.util.Util.FMTYYYYMMDD_2));
	                // The installment value is parsed with four decimals, while the invoice totals
	                // on line 003 use two.
	                duplicata.setVlDuplicata(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
	            }

	            // Each 004 line appends one more installment, so duplicate lines produce duplicate
	            // installments.
	            obj.getDuplicatas().add(duplicata);
	            scanner.close();
            }
            else
            {
            	throw new ParseException("A linha 004 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
        }
        catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 004." + ex.getMessage());
        }
    }

    // 005 - Local
    protected void local(String aLine) throws ParseException {

        try {
            Integer totalCampos = 16;

            Scanner scanner       = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            if(qtdCampos.equals(totalCampos)){

	            Local local = null;

	            while(scanner.hasNext()){
	                scanner.next(); // 005

	                // The type must be 0 (pickup) or 1 (delivery). Any other value leaves local
	                // null, and the next setter throws, failing the line.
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
	                local.setRazaoSocial(scanner.next().trim());
	                local.setCep(scanner.next().trim());
	                local.setCodigoPais(scanner.next().trim());
	                local.setNomePais(scanner.next().trim());
	                local.setTelefone(scanner.next().trim());
	                local.setEmailExpedidor(scanner.next().trim());
	                local.setIe(scanner.next().trim());
	            }

	            // Both pickup and delivery places go into the same list, and their subtype is the
	            // only thing that tells them apart.
	            obj.getLocais().add(local);
	            scanner.close();
            }
            else{
            	throw new ParseException("A linha 005 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
        }
        catch(Exception ex){
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 005." + ex.getMessage());
        }
    }

    // 006 - Transportadora
    protected void transporte(String aLine) throws ParseException {

        try {
            Integer totalCampos = 19;

            Scanner scanner       = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            if(qtdCampos.equals(totalCampos)){

                Transportadora transportadora = new Transportadora();

                while (scanner.hasNext()) {
                    scanner.next(); // 006

                    // The fields must be read in file order, because each next() advances the
                    // scanner. Reordering these reads shifts every later value.
                    transportadora.setModalidadeFrete(Util.valueToModalidadeFrete(scanner.next().trim()));

                    transportadora.setNrCnpjCpf(scanner.next().trim());
                    transportadora.setRazaoSocial(scanner.next().trim());
                    transportadora.setNrIe(scanner.next().trim());
                    transportadora.setEndereco(scanner.next().trim());
                    transportadora.setMunicipio(scanner.next().trim());
                    transportadora.setUf(scanner.next().trim());
                    transportadora.setEmail(scanner.next().trim());

                    // All six withholding fields are read even when they are unused, so that the
                    // scanner stays aligned with the vehicle fields that follow.
                    String cM006_VL_SERV         = scanner.next();
                    String cM006_VL_BC_RET_ICMS  = scanner.next();
                    String cM006_VL_ALIQ_RET     = scanner.next();
                    String cM006_VL_RET_ICMS     = scanner.next();
                    String cM006_NR_CFOP         = scanner.next();
                    String cM006_NR_IBGE_MUN_FG  = scanner.next();

                    // A blank service value means no ICMS withholding, and the other five
                    // withholding fields are then ignored. When it is present, all five must
                    // parse.
                    if (!cM006_VL_SERV.equals("")){
                        transportadora.setRetencao(new RetencaoTransporte());
                        transportadora.getRetencao().setValorServico(Util.StringToDouble(cM006_VL_SERV, Util.ST_FMT_DOIS_DECIMAIS));
                        transportadora.getRetencao().setBaseCalculoRetencaoICMS(Util.StringToDouble(cM006_VL_BC_RET_ICMS, Util.ST_FMT_DOIS_DECIMAIS));
                        transportadora.getRetencao().setAliquotaRetencao(Util.StringToDouble(cM006_VL_ALIQ_RET, Util.ST_FMT_DOIS_DECIMAIS));
                        transportadora.getRetencao().setValorRetidoICMS(Util.StringToDouble(cM006_VL_RET_ICMS, Util.ST_FMT_DOIS_DECIMAIS));
                        transportadora.getRetencao().setNrCFOP(Util.StringToShort(cM006_NR_CFOP));
                        transportadora.getRetencao().setNrIbgeMunFg(Util.StringToInteger(cM006_NR_IBGE_MUN_FG));
                    }

                    String cM006_DS_PLACA    = scanner.next();
                    String cM006_DS_UF_PLACA = scanner.next();
                    String cM006_NR_RNTC     = scanner.next();
                    String cM007_DS_VAGAO    = scanner.next();
                    String cM007_DS_BALSA    = scanner.next();

                    // The vehicle is created only when a plate is given. Without a plate, the
                    // plate UF and RNTC are dropped.
                    if(!cM006_DS_PLACA.equals("")) {
                        VeiculoTransporte veicTransp = new VeiculoTransporte();
                        veicTransp.setNrRNTC(cM006_NR_RNTC);
                        veicTransp.setPlacaVeiculo(cM006_DS_PLACA);
                        veicTransp.setUfVeiculo(cM006_DS_UF_PLACA);
                        transportadora.setVeiculoTransporte(veicTransp);
                    }

                    if(!cM007_DS_VAGAO.equals("")) {
                        transportadora.setVagao(cM007_DS_VAGAO);
                    }

                    if(!cM007_DS_BALSA.equals("")) {
                        transportadora.setBalsa(cM007_DS_BALSA);
                    }

                }

                obj.setTransportadora(transportadora);
                scanner.close();
            }
            else{
            	throw new ParseException("A linha 006 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
        }
        catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 006." + ex.getMessage());
        }
    }

    // 007 - Reboque
    protected void reboque(String aLine) throws ParseException {

        try {
            Integer totalCampos = 3;

            Scanner scanner       = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            if(qtdCampos.equals(totalCampos)){

	            Reboque reboque = new Reboque();

	            while (scanner.hasNext()) {
	                scanner.next(); // 007

	                reboque.setPlaca(scanner.next().trim());
	                reboque.setUf(scanner.next().trim());
	                reboque.setNrRntc(scanner.next().trim());
	            }

	            // Line 006 must come before this line. Otherwise getTransportadora() is null and
	            // the line fails.
	            obj.getTransportadora().getReboques().add(reboque);
	            scanner.close();
            }
            else{
            	throw new ParseException("A linha 007 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
        }
        catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 007." + ex.getMessage());
        }
    }

    // 008 - Volumes
    protected void volume(String aLine) throws ParseException {

        try {
            Integer totalCamposMin = 6;
            Integer totalCamposMax = 7;


            Scanner scanner       = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            if(qtdCampos.equals(totalCamposMin) || qtdCampos.equals(totalCamposMax)){

	            Volume volume = new Volume();

	            Integer seq = 1;

	            // This is the raw delimiter count, without the -1. At 8 (the 7-field form) the
	            // first token is skipped before the loop, so that token is never read as the ID.
	            Integer qtdCampos1 = GetQtdDelimiter(aLine, "|");

	            // In the 6-field form nothing is skipped, and the loop reads the ID first.
	            if (qtdCampos1.equals(8)) {
	                scanner.next();
	            }

	            while (scanner.hasNext()) {
	                scanner.next(); // 008
	                volume.setQuantidade(Util.StringToInteger(scanner.next().trim()));

	                volume.setEspecie(scanner.next().trim());
	                volume.setMarca(scanner.next().trim());
	                volume.setIdentificacao(scanner.next().trim());

	                String vlPL = scanner.next();
	                String vlPB = scanner.next();

	                // Blank weights stay unset instead of being parsed. Weights use three
	                // decimals.
	                if (!vlPL.equals("")) {
	                    volume.setPesoLiquido(Util.StringToDouble(vlPL, Util.ST_FMT_TRES_DECIMAIS));
	                }

	                if (!vlPB.equals("")) {
	                    volume.setPesoBruto(Util.StringToDouble(vlPB, Util.ST_FMT_TRES_DECIMAIS));
	                }

	                // seq is counted but never read.
	                seq++;
	            }

	            // This check runs only after the fields have been parsed, so a missing 006 is
	            // reported only for an otherwise valid line.
	            if(obj.getTransportadora() == null){
	            	throw new ParseException("A linha com as informações de transporte não foi informada. (006)");
	            }

	            obj.getTransportadora().getVolume().add(volume);
	            scanner.close();
            }
            else{
            	throw new ParseException("A linha 008 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCamposMin.toString() + " ou " + totalCamposMax.toString() + " campos.");
            }
        }
        catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 008." + ex.getMessage());
        }
    }

    // 009 - Lacres
    protected void lacre(String aLine) throws ParseException {

        try {
            Integer totalCampos = 2;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            if(qtdCampos.equals(totalCampos)){
            	Lacre lacre = new Lacre();

	            String nrVolume = "";

	            while (scanner.hasNext()) {
	                scanner.next(); // 009

	                // The volume number is passed to GetVolume without trimming, unlike the seal
	                // number.
	                nrVolume = scanner.next();
	                lacre.setNrLacre(scanner.next().trim());
	            }

	            // The seal attaches to the volume that GetVolume returns. That volume must come
	            // from an earlier 008 line.
	            GetVolume(nrVolume).getLacres().add(lacre);
	            scanner.close();
            }
            else{
            	throw new ParseException("A linha 009 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
        }
        catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 009." + ex.getMessage());
        }
    }

    // 011 - Informações Adicionais
    protected void informacoesAdicionais(String aLine) throws ParseException {

        try {
            Integer totalCampos = 3;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            if(qtdCampos.equals(totalCampos)){

	            Info info = null;

	            while (scanner.hasNext()) {
	                scanner.next(); // 011

	                // The type must be 0 (taxpayer) or 1 (tax authority). Any other value leaves
	                // info null, and setCampo throws.
	                Integer iTipoInfo = Util.StringToInteger(scanner.next().trim());

	                if (iTipoInfo.equals(0))
	                    info = new InfoContribuinte();

	                if (iTipoInfo.equals(1))
	                    info = new InfoFisco();

	                info.setCampo(scanner.next().trim());
	                info.setDescricao(scanner.next().trim());

	                // Field names are matched without regard to case or surrounding spaces. The
	                // entry is still added to the info list as well.
	                if (info.getCampo().trim().toUpperCase().equals("REFSIS")) {
	                    obj.setNrReferencia(info.getDescricao());
	                }

	                if (info.getCampo().trim().toUpperCase().equals("USUARIO")) {
	                    obj.setUsuarioEmitente(info.getDescricao());
	                }

	                if (info.getCampo().trim().toUpperCase().equals("EMAILTRANSPORTADOR")) {
	                    // This requires line 006 to have been parsed already, and it overrides any
	                    // e-mail set there.
	                    obj.getTransportadora().setEmail(info.getDescricao());
	                }

	            }

	            obj.getInfo().add(info);
	            scanner.close();
            }
            else{
            	throw new ParseException("A linha 011 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 011." + ex.getMessage());
        }
    }

    // 013 - Chaves Referenciadas
    protected void chaveReferenciada(String aLine) throws ParseException {

        try {
            Integer totalCampos = 20;

            Scanner scanner       = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            if(qtdCampos.equals(totalCampos)){

	            ChaveReferenciada chaveRef = null;

	            while(scanner.hasNext()){
	                scanner.next(); // 013

	                // The reference type selects which group of columns is used. All 20 fields are
	                // still read in order so that every group stays aligned.
	                String cM013_DM_CHAVE_REF = scanner.next();
	                String chaveAcessoNFe     = scanner.next();

	                if(cM013_DM_CHAVE_REF.equals("0")){
	                    RefNFe refNFe = new RefNFe();
	                    refNFe.setChaveAcessoRef(chaveAcessoNFe);

	                    chaveRef = refNFe;
	                }

	                String nrCnpjNF           = scanner.next();
	                String nrModeloNF         = scanner.next();
	                String nrIbgeNf           = scanner.next();
	                String nrSerieNF          = scanner.next();
	                String nrDocumentoNF      = scanner.next();
	                String dataEmissaoNF      = scanner.next();

	                if(cM013_DM_CHAVE_REF.equals("1")) {
	                    RefNF refNf = new RefNF();
	                    refNf.setNrCnpj(nrCnpjNF);
	                    refNf.setNrModelo(nrModeloNF);
	                    refNf.setNrIbgeUf(Util.StringToShort(nrIbgeNf));
	                    refNf.setNrSerie(Util.StringToShort(nrSerieNF));
	                    refNf.setNrDocumento(Util.StringToInteger(nrDocumentoNF));

	                    if(!dataEmissaoNF.equals(""))
	                        refNf.setDataEmissao(Util.StringToDate("20" + dataEmissaoNF + "01"));

	                    chaveRef = refNf;
	                }

	                String nrIbgeNFP       = scanner.next();
	                String dataEmissaoNFP  = scanner.next();
	                String nrCnpjNFP       = scanner.next();
	                String nrCpfNFP        = scanner.next();
	                String nrIeNFP         = scanner.next();
	                String nrModeloNFP     = scanner.next();
	                String nrSerieNFP      = scanner.next();
	                String nrDocumentoNFP  = scanner.next();

	                if(cM013_DM_CHAVE_REF.equals("2")){
	                    RefNFP refNfp = new RefNFP();
	                    refNfp.setNrIbgeUf(Util.StringToShort(nrIbgeNFP));
	                    // Unlike the 1 branch, this date is parsed even when it is blank.
	                    refNfp.setDataEmissao(Util.StringToDate("20" + dataEmissaoNFP + "01"));
	                    // The CNPJ takes priority, and the CPF is used only when the CNPJ is
	                    // empty.
	                    refNfp.setNrCnpjCpf(!nrCnpjNFP.isEmpty() ? nrCnpjNFP : nrCpfNFP);
	                    refNfp.setNrIe(nrIeNFP);
	                    refNfp.setNrModelo(nrModeloNFP);
	                    refNfp.setNrSerie(Util.StringToShort(nrSerieNFP));
	                    refNfp.setNrDocumento(Util.StringToInteger(nrDocumentoNFP));

	                    chaveRef = refNfp;
	                }

	                String nrChaveAcessoCTe = scanner.next();

	                if(cM013_DM_CHAVE_REF.equals("3")){
	                    RefCTe refCte = new RefCTe();
	                    refCte.setChaveAcessoRefCte(nrChaveAcessoCTe);

	                    chaveRef = refCte;
	                }

	                String nrModeloECF = scanner.next();
	                String nrSeqECF    = scanner.next();
	                String nrCOOECF     = scanner.next();

	                if(cM013_DM_CHAVE_REF.equals("4")){
	                    RefECF refECF = new RefECF();
	                    refECF.setNrModelo(nrModeloECF);
	                    refECF.setNrSeqECF(Util.StringToShort(nrSeqECF));
	                    refECF.setNrCOOECF(Util.StringToInteger(nrCOOECF));

	                    chaveRef = refECF;
	                }
	            }

	            // Only types 0 to 4 build a reference. Any other type adds null to the list.
	            obj.getChavesReferenciadas().add(chaveRef);
            	scanner.close();
            }
            else{	
            	throw new ParseException("A linha 013 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
        }
        catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 013." + ex.getMessage());
        }
    }

}
