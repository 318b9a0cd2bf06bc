package br.com.alnevan.parse.txt.mdfe.v2;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.util.Scanner;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xml.mdfe.envio.InfoCIOT;
import br.com.alnevan.xml.mdfe.envio.InfoContratante;
import br.com.alnevan.xml.mdfe.envio.InfoModal;
import br.com.alnevan.xml.mdfe.envio.Rodoviario;

public class ParseTXTEnvioMDFEv208 extends ParseTXTEnvioMDFEv207 {

    private static ParseTXTEnvioMDFEv208 instance;

    public static ParseTXTEnvioMDFEv208 getInstance() {
        if (instance == null) {
            instance = new ParseTXTEnvioMDFEv208();
        }
        return instance;
    }

    @Override
    protected void lerLinhaManifesto(String linha) throws ParseException {
        // The identifier comes from the second and third characters, so "023|..." yields 23. The
        // first character is not checked, and non-digits make parseInt throw NumberFormatException
        // before the switch is reached.
        Integer id = Integer.parseInt(linha.substring(1, 3));
        switch (id) {
            case 0:
                dadosManifesto(linha);
                break;
            case 1:
                dadosEmitente(linha);
                break;
            case 2:
                dadosRodoviario(linha);
                break;
            case 3:
                dadosVeiculo(linha);
                break;
            case 4:
                dadosReboque(linha);
                break;
            case 5:
                dadosValePedagio(linha);
                break;
            case 6:
                dadosMotorista(linha);
                break;
            case 7:
                dadosLacreRodoviario(linha);
                break;
            case 8:
                dadosContratanteRodoviario(linha);
                break;
            case 9:
                dadosCarregamento(linha);
                break;
            case 10:
                dadosDescarregamento(linha);
                break;
            case 11:
                dadosDocumentos(linha);
                break;
            case 12:
                dadosLacres(linha);
                break;
            case 13:
                dadosUnidadesTransporte(linha);
                break;
            case 14:
                dadosUnidadesCarga(linha);
                break;
            case 15:
                dadosLacresTransporte(linha);
                break;
            case 16:
                dadosLacresCarga(linha);
                break;
            case 17:
                dadosProdutoPerigoso(linha);
                break;
            case 18:
                dadosSeguro(linha);
                break;
            case 19:
                dadosAverbacaoSeguro(linha);
                break;
            case 20:
                dadosAutorizacaoXML(linha);
                break;
            case 21:
                dadosPercurso(linha);
                break;
            case 22:
                dadosInfoContribuinte(linha);
                break;
            case 23:
                dadosCiot(linha);
                break;
            case 24:
                dadosLocalizacao(linha);
                break;
            case 25:
                dadosPagamento(linha);
                break;
            case 26:
                dadosComponenteFrete(linha);
                break;
            case 27:
                dadosParcelaFrete(linha);
                break;
            // Identifiers outside 0 to 27 are rejected; a line starting "028" is reported as
            // identifier 28.
            default:
                throw new ParseException("O identificador '" + id + "'da linha informado não foi encontrado.");
        }
    }

    @Override
    protected void dadosContratanteRodoviario(String linha) throws ParseException {
        try {

            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            // Four fields follow the identifier: document, name, contract number and contract
            // value.
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;
            if (qtdCampos != 4) {
                throw new ParseException("A linha 008 possui: " + qtdCampos.toString() + " campos, mas é esperado 4 campos.");
            }

            while (scanner.hasNext()) {
                // identificador da linha
                scanner.next();

                InfoContratante info = new InfoContratante();

                info.setCnpjCpf(scanner.next());
                info.setNome(br.com.alnevan.util.Util.checkIsNullEmpty(scanner.next()));
                String nrContrato = scanner.next();
                String valorContrato = scanner.next();
                // The contract number and value are set together. If either is non-empty both are
                // set, so a number with an empty value still passes the empty value through
                // StringToDouble; two empty tokens leave both unset.
                if ((nrContrato != null && !nrContrato.isEmpty()) || (valorContrato != null && !valorContrato.isEmpty())) {
                    info.setNumeroContrato(nrContrato);
                    info.setValorContrato(Util.StringToDouble(valorContrato, Util.ST_FMT_DOIS_DECIMAIS));
                }
                obj.getModal().getRodoviario().getInfoContratante().add(info);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 008: " + ex.getMessage());
        }
    }

    @Override
    protected void dadosCiot(String linha) throws ParseException {
        try {

            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            // Two fields follow the identifier: the CIOT code and the document of its holder.
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;
            if (qtdCampos != 2) {
                throw new ParseException("A linha 023 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campos.");
            }

            while (scanner.hasNext()) {

                // identificador da linha
                scanner.next();

                // The first CIOT line creates the modal with an empty rodoviario so the list below
                // exists. Later lines reuse it, so each line adds one more InfoCIOT.
                if (obj.getModal() == null) {
                    obj.setModal(new InfoModal());
                    obj.getModal().setRodoviario(new Rodoviario());
                }

                InfoCIOT info = new InfoCIOT();

                String ciot = scanner.next();
                // A blank CIOT leaves the code unset while the document is still recorded.
                if (!(ciot == null) && !(ciot.isBlank())) {
                    info.setCiot(ciot);
                }
                info.setCnpjCpf(scanner.next());

                obj.getModal().getRodoviario().getInfoCiot().add(info);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 023: " + ex.getMessage());
        }
    }
}
