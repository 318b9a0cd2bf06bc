/*
 * Reads the pipe-delimited records of one layout version into the manifest held in the inherited
 * obj field, with one method per record type: 000 header and totals, 002 road modal, 003 vehicle,
 * 004 trailer and 009 documents. Each method checks the field count first and then reads tokens in
 * a fixed order, so every field, even an empty one, must keep its position. The methods depend on
 * order: 002 must run before 003 and 004, because they dereference the Rodoviario it creates. A
 * 009 record needs its municipality already present in the inherited mapMunicipio. Every failure
 * is rethrown as a ParseException that names the record ID.
 */
package br.com.alnevan.parse.txt.mdfe.v1;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.util.Scanner;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xml.mdfe.envio.DocumentoCTe;
import br.com.alnevan.xml.mdfe.envio.DocumentoNFe;
import br.com.alnevan.xml.mdfe.envio.InfoAdicional;
import br.com.alnevan.xml.mdfe.envio.InfoModal;
import br.com.alnevan.xml.mdfe.envio.MunicipioDescarregamento;
import br.com.alnevan.xml.mdfe.envio.Proprietario;
import br.com.alnevan.xml.mdfe.envio.Reboque;
import br.com.alnevan.xml.mdfe.envio.Rodoviario;
import br.com.alnevan.xml.mdfe.envio.Totais;
import br.com.alnevan.xml.mdfe.envio.Veiculo;

public class ParseTXTEnvioMDFEv103 extends ParseTXTEnvioMDFEv102 {
    private static ParseTXTEnvioMDFEv103 instance = null;

    /**
     * Returns one shared instance, created on the first call, so the inherited parse state lives
     * in that object between calls.
     */
    public static ParseTXTEnvioMDFEv103 getInstance() {
        if (instance == null) {
            instance = new ParseTXTEnvioMDFEv103();
        }
        return instance;
    }


    /**
     * Expects 13 fields in this order: number, series, issue date, modal type, ufIni, ufFim,
     * reference number, gross weight, unit, total cargo value, taxpayer info, fisco info and trip
     * start. Totais and InfoAdicional are created only when absent, so an existing object is
     * reused and only the fields set here change.
     */
    protected void dadosManifesto(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            // The ParseException thrown below is inside the try, so the catch rewraps it, giving a
            // message such as "Ocorreu um erro ao ler a linha ID = 000: A linha 000 possui: 12
            // campos, ...".
            Integer qtdCampos = Util.GetQtdDelimiter(linha,"|")-1;

            if (qtdCampos!=13)
                throw new ParseException("A linha 000 possui: " + qtdCampos.toString() + " campos, mas é esperado 13 campos.");

            // Each pass discards one leading token and then consumes exactly 13 more. If tokens
            // remain, the loop runs again and overwrites the same obj.
            while (scanner.hasNext()) {
                scanner.next();

                obj.setNumero(Integer.parseInt(scanner.next()));
                obj.setSerie(Short.parseShort(scanner.next()));
                obj.setDataEmissao(Util.StringToDateTime(scanner.next()));
                obj.setTipoModal(scanner.next());
                obj.setUfIni(scanner.next());
                obj.setUfFim(scanner.next());
                obj.setNrReferencia(scanner.next());

                if (obj.getTotais() == null)
                    obj.setTotais(new Totais());

                obj.getTotais().setPesoBruto(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setUnidadeMedida(scanner.next());
                obj.getTotais().setValorTotalCarga(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                if (obj.getInfoAdicional() == null)
                    obj.setInfoAdicional(new InfoAdicional());

                obj.getInfoAdicional().setInfoContribuinte(scanner.next());
                obj.getInfoAdicional().setInfoFisco(scanner.next());
                obj.setInicioViagem(Util.StringToDateTime(scanner.next()));
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 000: " + ex.getMessage());
        }
    }

    /**
     * Expects 3 fields: RNTRC, CIOT and port agency code. InfoModal and Rodoviario are created
     * together only when no modal exists yet. A modal that already exists is reused and must
     * already hold a Rodoviario.
     */
    protected void dadosRodoviario(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = Util.GetQtdDelimiter(linha,"|")-1;

            if (qtdCampos!=3)
                throw new ParseException("A linha 002 possui: " + qtdCampos.toString() + " campos, mas é esperado 3 campos.");

            while (scanner.hasNext()) {
                scanner.next();

                if (obj.getModal() == null) {
                    obj.setModal(new InfoModal());
                    obj.getModal().setRodoviario(new Rodoviario());
                }

                obj.getModal().getRodoviario().setRntrc(scanner.next());
                obj.getModal().getRodoviario().setCiot(scanner.next());
                obj.getModal().getRodoviario().setCodAgenPorto(scanner.next());
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 002: " + ex.getMessage());
        }
    }

    /**
     * Expects 16 fields: internal number, plate, tara, kg and m3 capacity, wheel type, body type,
     * UF, RENAVAM, owner type, then six owner fields (CNPJ, CPF, IE, name, RNTRC, UF). Record 002
     * must already have built the modal and Rodoviario; otherwise the getter chain throws and the
     * record fails as ID 003.
     */
    protected void dadosVeiculo(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = Util.GetQtdDelimiter(linha,"|")-1;

            if (qtdCampos!=16)
                throw new ParseException("A linha 003 possui: " + qtdCampos.toString() + " campos, mas é esperado 16 campos.");

            while (scanner.hasNext()) {
                scanner.next();

                if (obj.getModal().getRodoviario().getVeiculo() == null)
                    obj.getModal().getRodoviario().setVeiculo(new Veiculo());

                obj.getModal().getRodoviario().getVeiculo().setNrInterno(scanner.next());
                obj.getModal().getRodoviario().getVeiculo().setPlaca(scanner.next());
                // Tara is mandatory, because an empty value makes Integer.parseInt throw. The
                // capacity fields below are optional and stay unset when empty.
                obj.getModal().getRodoviario().getVeiculo().setTara(Integer.parseInt(scanner.next()));

                var capKG = scanner.next();
                if (capKG != null && !capKG.isEmpty())
                    obj.getModal().getRodoviario().getVeiculo().setCapacidadeKG(Integer.parseInt(capKG));

                var capM3 = scanner.next();
                if (capM3 != null && !capM3.isEmpty())
                    obj.getModal().getRodoviario().getVeiculo().setCapacidadeM3(Integer.parseInt(capM3));

                obj.getModal().getRodoviario().getVeiculo().setTipoRodado(scanner.next());
                obj.getModal().getRodoviario().getVeiculo().setTipoCarroceria(scanner.next());
                obj.getModal().getRodoviario().getVeiculo().setUf(scanner.next());

                var renavam = scanner.next();
                if (renavam != null && !renavam.isEmpty())
                    obj.getModal().getRodoviario().getVeiculo().setRenavam(renavam);

                var tipoProprietario = scanner.next();
                // A non-empty owner type replaces any previous Proprietario with a new one. CNPJ
                // and CPF are set only when present; the other owner fields are always set.
                if (tipoProprietario != null && !tipoProprietario.isEmpty()) {
                    obj.getModal().getRodoviario().getVeiculo().setProprietario(new Proprietario());
                    obj.getModal().getRodoviario().getVeiculo().getProprietario().setTipoProprietario(tipoProprietario);

                    var cnpj = scanner.next();
                    if (cnpj != null && !cnpj.isEmpty())
                        obj.getModal().getRodoviario().getVeiculo().getProprietario().setCnpj(cnpj);

                    var cpf = scanner.next();
                    if (cpf != null && !cpf.isEmpty())
                        obj.getModal().getRodoviario().getVeiculo().getProprietario().setCpf(cpf);

                    obj.getModal().getRodoviario().getVeiculo().getProprietario().setIe(scanner.next());
                    obj.getModal().getRodoviario().getVeiculo().getProprietario().setNome(scanner.next());
                    obj.getModal().getRodoviario().getVeiculo().getProprietario().setRntrc(scanner.next());
                    obj.getModal().getRodoviario().getVeiculo().getProprietario().setUf(scanner.next());
                    continue;

                } else {
                    // With no owner, the six owner fields (fields 11 to 16) are still in the line.
                    // They must be consumed so that the token position stays aligned.
                    for (int i = 1; i <= 6; i++)
                        scanner.next();
                }
            }
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 003: " + ex.getMessage());
        }
    }

    /**
     * Expects 15 fields, the vehicle layout without wheel type: internal number, plate, tara, kg
     * and m3 capacity, body type, UF, RENAVAM, owner type and six owner fields. Each pass appends
     * a new Reboque to the Rodoviario's trailer list, so several 004 records add up, and record
     * 002 must have run first.
     */
    protected void dadosReboque(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = Util.GetQtdDelimiter(linha,"|")-1;

            if (qtdCampos!=15)
                throw new ParseException("A linha 004 possui: " + qtdCampos.toString() + " campos, mas é esperado 15 campos.");

            while (scanner.hasNext()) {
                // The trailer is added only after all its fields have parsed, so a failing record
                // adds nothing.
                Reboque reboque = new Reboque();
                scanner.next();

                reboque.setNrInterno(scanner.next());
                reboque.setPlaca(scanner.next());
                reboque.setTara(Integer.parseInt(scanner.next()));

                var capKG = scanner.next();
                if (capKG != null && !capKG.isEmpty())
                    reboque.setCapacidadeKG(Integer.parseInt(capKG));

                var capM3 = scanner.next();
                if (capM3 != null && !capM3.isEmpty())
                    reboque.setCapacidadeM3(Integer.parseInt(capM3));

                reboque.setTipoCarroceria(scanner.next());
                reboque.setUf(scanner.next());

                var renavam = scanner.next();
                if (renavam != null && !renavam.isEmpty())
                    reboque.setRenavam(renavam);

                var tipoProprietario = scanner.next();
                if (tipoProprietario != null && !tipoProprietario.isEmpty()) {
                    reboque.setProprietario(new Proprietario());
                    reboque.getProprietario().setTipoProprietario(tipoProprietario);

                    var cnpj = scanner.next();
                    if (cnpj != null && !cnpj.isEmpty())
                        reboque.getProprietario().setCnpj(cnpj);

                    var cpf = scanner.next();
                    if (cpf != null && !cpf.isEmpty())
                        reboque.getProprietario().setCpf(cpf);

                    reboque.getProprietario().setIe(scanner.next());
                    reboque.getProprietario().setNome(scanner.next());
                    reboque.getProprietario().setRntrc(scanner.next());
                    reboque.getProprietario().setUf(scanner.next());

                } else {
                    // With an empty owner type, this skips the six owner fields, fields 10 to 15.
                    for (int i = 1; i <= 6; i++)
                        scanner.next();
                }
                obj.getModal().getRodoviario().getReboque().add(reboque);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 004: " + ex.getMessage());
        }
    }


    /**
     * Expects 7 fields: document id, municipality id, type, CTe key and contingency key, NFe key
     * and contingency key. Type 1 reads only the CTe pair. Type 2 skips that pair and reads the
     * NFe pair, so the count check needs both pairs present even when empty.
     */
    protected void dadosDocumentos(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = Util.GetQtdDelimiter(linha,"|")-1;

            if (qtdCampos!=7)
                throw new ParseException("A linha 009 possui: " + qtdCampos.toString() + " campos, mas é esperado 7 campos.");

            if (scanner.hasNext()) {

                scanner.next();
                int id = Integer.parseInt(scanner.next());
                int idMunicipio = Integer.parseInt(scanner.next());
                // The municipality must already be in mapMunicipio under this id. If it is not,
                // descarregamento is null, adding the document throws, and the error is reported
                // as ID 009.
                MunicipioDescarregamento descarregamento = mapMunicipio.get(idMunicipio);

                int tipo = Integer.parseInt(scanner.next());

                // For example, type 1 reads fields 4 and 5 as the CTe keys. Type 2 skips those and
                // reads fields 6 and 7. Type 3 throws, and the catch adds the ID 009 prefix.
                switch (tipo){
                    case 1:{
                        DocumentoCTe cte = new DocumentoCTe();
                        cte.setChaveAcesso(scanner.next());

                        var chaveContingenciaCte = scanner.next();
                        if (chaveContingenciaCte!=null && !chaveContingenciaCte.isEmpty())
                            cte.setChaveAcessoContingencia(chaveContingenciaCte);

                        descarregamento.getCte().add(cte);
                        mapMunicipio.put(idMunicipio, descarregamento);

                        mapDocumento.put(id, cte);

                        break;
                    }
                    case 2:{
                        for (int i = 1; i <= 2; i++)
                            scanner.next();


                        DocumentoNFe nfe = new DocumentoNFe();

                        nfe.setChaveAcesso(scanner.next());

                        var chaveContingenciaNfe = scanner.next();
                        if (chaveContingenciaNfe!=null && !chaveContingenciaNfe.isEmpty())
                            nfe.setChaveAcessoContingencia(chaveContingenciaNfe);

                        descarregamento.getNfe().add(nfe);
                        mapMunicipio.put(idMunicipio, descarregamento);

                        mapDocumento.put(id, nfe);

                        break;
                    }
                    default:
                            throw new ParseException("Não foi informado um tipo válido de documento");
                }
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 009: " + ex.getMessage());
        }
    }
}
