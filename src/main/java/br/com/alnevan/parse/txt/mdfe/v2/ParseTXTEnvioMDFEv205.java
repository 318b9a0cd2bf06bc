/*
 * Parses each line of the pipe-delimited manifest text format into the manifest object obj
 * inherited from the parent parser. lerLinhaManifesto takes the numeric identifier of each line
 * and sends it to a handler; identifier 24 sets load and unload locations, and 25 to 27 build
 * payment data. Payments from 025 records go into the road modal's payment list, and 026 and 027
 * records attach freight components and instalments to one of them through getPgto, so those
 * records must follow their 025 record. Handlers that write into the road modal or the product
 * info need those parts set up by earlier records.
 */
package br.com.alnevan.parse.txt.mdfe.v2;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.util.Scanner;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xml.mdfe.envio.InfoAdicional;
import br.com.alnevan.xml.mdfe.envio.InfoContratante;
import br.com.alnevan.xml.mdfe.envio.InfoPagamento;
import br.com.alnevan.xml.mdfe.envio.InfoProduto;
import br.com.alnevan.xml.mdfe.envio.Totais;

public class ParseTXTEnvioMDFEv205 extends ParseTXTEnvioMDFEv204 {

    private static ParseTXTEnvioMDFEv205 instance;

    /**
     * Creates this version's parser on the first call and returns that same object afterwards.
     * Callers therefore share the obj it fills.
     */
    public static ParseTXTEnvioMDFEv205 getInstance() {
        if (instance == null) {
            instance = new ParseTXTEnvioMDFEv205();
        }
        return instance;
    }

    @Override
    protected void lerLinhaManifesto(String linha) throws ParseException {
        // Positions 1 and 2 give the identifier: '025' yields 25 and '008' yields 8. For '100'
        // only '00' is read.
        Integer id = Integer.parseInt(linha.substring(1, 3));
        switch (id) {
            //Manifesto
            case 0:
                dadosManifesto(linha);
                break;
            //Emitente
            case 1:
                dadosEmitente(linha);
                break;
            //Rodoviario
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
            //Carregamento
            case 9:
                dadosCarregamento(linha);
                break;
            //DescarregamentoRodoviario
            case 10:
                dadosDescarregamento(linha);
                break;
            case 11:
                dadosDocumentos(linha);
                break;
            //Lacres
            case 12:
                dadosLacres(linha);
                break;
            //UnidadesTransporte
            case 13:
                dadosUnidadesTransporte(linha);
                break;
            //UnidadesCarga
            case 14:
                dadosUnidadesCarga(linha);
                break;
            //LacresTransporte
            case 15:
                dadosLacresTransporte(linha);
                break;
            //LacresCarga
            case 16:
                dadosLacresCarga(linha);
                break;
            //ProdutoPerigoso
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
            //Percurso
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
            // Identifiers above 27 have no handler and abort the parse.
            default:
                throw new ParseException("O identificador '" + id + "'da linha informado não foi encontrado.");
        }
    }

    @Override
    protected void dadosManifesto(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            // The value returned for '|', less one, must be 19, the number of fields read below
            // after the identifier. Any other count rejects the record before anything on obj
            // changes.
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;
            if (qtdCampos != 19) {
                throw new ParseException("A linha 000 possui: " + qtdCampos.toString() + " campos, mas é esperado 19 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next();
                // parseInt and parseShort throw on an empty or non-numeric field. The catch at the
                // end turns that into a 000 error.
                obj.setNumero(Integer.parseInt(scanner.next()));
                obj.setSerie(Short.parseShort(scanner.next()));
                obj.setDataEmissao(Util.StringToDateTime(scanner.next()));
                obj.setTipoModal(scanner.next());
                obj.setUfIni(scanner.next());
                obj.setUfFim(scanner.next());
                obj.setNrReferencia(scanner.next());

                // Totais and InfoAdicional are reused when present. Values set in them by earlier
                // records survive, and only the fields written here are overwritten.
                if (obj.getTotais() == null) {
                    obj.setTotais(new Totais());
                }
                obj.getTotais().setPesoBruto(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                obj.getTotais().setUnidadeMedida(scanner.next());
                obj.getTotais().setValorTotalCarga(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                // All four product fields are read before the test so the scanner stays aligned
                // with the fields after them.
                String tipoCarga = scanner.next();
                String produto = scanner.next();
                String ean = scanner.next();
                String ncm = scanner.next();

                // InfoProduto is replaced only if at least one of the four fields is non-empty.
                // When all four are empty, whatever product info obj already holds, or none,
                // stays. A field of spaces counts as present here.
                if (!tipoCarga.isEmpty() || !produto.isEmpty() || !ean.isEmpty() || !ncm.isEmpty()) {
                    InfoProduto prod = new InfoProduto();
                    prod.setTipoCarga(br.com.alnevan.util.Util.checkIsNullEmpty((tipoCarga)));
                    prod.setProduto(br.com.alnevan.util.Util.checkIsNullEmpty(produto));
                    prod.setEan(br.com.alnevan.util.Util.checkIsNullEmpty((ean)));
                    prod.setNcm(br.com.alnevan.util.Util.checkIsNullEmpty((ncm)));
                    obj.setInfoProduto(prod);
                }

                if (obj.getInfoAdicional() == null) {
                    obj.setInfoAdicional(new InfoAdicional());
                }
                obj.getInfoAdicional().setInfoContribuinte(scanner.next());
                obj.getInfoAdicional().setInfoFisco(scanner.next());

                obj.setInicioViagem(Util.StringToDateTime(scanner.next()));

                String tipoTransportador = scanner.next();
                // A blank value leaves any tipoTransportador already on obj in place instead of
                // clearing it.
                if (tipoTransportador != null && !tipoTransportador.trim().isEmpty()) {
                    obj.setTipoTransportador(tipoTransportador);
                }

                String participaCargaVerde = scanner.next();
                // Only the exact text '1' sets participaCanalVerde. Any other value, '0' included,
                // leaves the flag as it was rather than setting false.
                if (participaCargaVerde != null && "1".equals(participaCargaVerde)) {
                    obj.setParticipaCanalVerde(true);
                }
            }
            scanner.close();
        } catch (Exception ex) {
            // Any Exception, number and null failures included, is reported as a ParseException
            // with the 000 prefix and the original message.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 000: " + ex.getMessage());
        }
    }

    @Override
    protected void dadosContratanteRodoviario(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;
            // Two fields after the identifier: cnpjCpf and name.
            if (qtdCampos != 2) {
                throw new ParseException("A linha 008 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campo.");
            }

            while (scanner.hasNext()) {
                scanner.next();
                InfoContratante info = new InfoContratante();
                info.setCnpjCpf(scanner.next());
                info.setNome(br.com.alnevan.util.Util.checkIsNullEmpty(scanner.next()));

                // Adds the contractor to the road modal's list. If obj has no modal or road part
                // yet, the failure surfaces as a 008 error, so the records that build it must come
                // first.
                obj.getModal().getRodoviario().getInfoContratante().add(info);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 008: " + ex.getMessage());
        }
    }

    /**
     * Record 024 has six fields: cep, latitude and longitude for loading, then the same three for
     * unloading. They are stored together as one InfoLotacao on the product info.
     */
    protected void dadosLocalizacao(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;
            if (qtdCampos != 6) {
                throw new ParseException("A linha 024 possui: " + qtdCampos.toString() + " campos, mas é esperado 6 campo.");
            }

            while (scanner.hasNext()) {
                scanner.next();

                InfoProduto.InfoLotacao lotacao = new InfoProduto.InfoLotacao();
                //Carregamento
                InfoProduto.InfoLocalizacao carregamento = new InfoProduto.InfoLocalizacao();
                carregamento.setCep(br.com.alnevan.util.Util.checkIsNullEmpty(scanner.next()));
                carregamento.setLatitude(br.com.alnevan.util.Util.checkIsNullEmpty(scanner.next()));
                carregamento.setLongitude(br.com.alnevan.util.Util.checkIsNullEmpty(scanner.next()));
                lotacao.setCarregamento(carregamento);

                //Descarregamento
                InfoProduto.InfoLocalizacao descarregamento = new InfoProduto.InfoLocalizacao();
                descarregamento.setCep(br.com.alnevan.util.Util.checkIsNullEmpty(scanner.next()));
                descarregamento.setLatitude(br.com.alnevan.util.Util.checkIsNullEmpty(scanner.next()));
                descarregamento.setLongitude(br.com.alnevan.util.Util.checkIsNullEmpty(scanner.next()));
                lotacao.setDescarregamento(descarregamento);

                // Needs obj to hold InfoProduto, which this class's dadosManifesto sets only when
                // a product field was filled. Without it the call fails and is reported as a 024
                // error. A second 024 record replaces the first lotacao.
                obj.getInfoProduto().setInfoLotacao(lotacao);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 024: " + ex.getMessage());
        }
    }

    /**
     * Each 025 record adds one payment to the road modal's payment list. Its first field is the id
     * that 026 and 027 records quote.
     */
    protected void dadosPagamento(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;
            if (qtdCampos != 8) {
                throw new ParseException("A linha 025 possui: " + qtdCampos.toString() + " campos, mas é esperado 8 campo.");
            }

            while (scanner.hasNext()) {
                scanner.next();
                InfoPagamento pag = new InfoPagamento();
                pag.setId(scanner.next());
                pag.setCnpjCpf(scanner.next());
                pag.setNome(br.com.alnevan.util.Util.checkIsNullEmpty((scanner.next())));
                // The contract value is parsed with the two-decimal format constant, the same one
                // used for component and instalment values.
                pag.setValorContrato(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                pag.setFormaPagamento(scanner.next());
                // The bank holder is always attached, even when its three fields are empty.
                pag.setBanco(new InfoPagamento.InfoBanco());
                pag.getBanco().setBanco(br.com.alnevan.util.Util.checkIsNullEmpty((scanner.next())));
                pag.getBanco().setAgencia(br.com.alnevan.util.Util.checkIsNullEmpty((scanner.next())));
                pag.getBanco().setCnpjIpef(br.com.alnevan.util.Util.checkIsNullEmpty((scanner.next())));

                obj.getModal().getRodoviario().getInfoPagamento().add(pag);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 025: " + ex.getMessage());
        }
    }

    protected void dadosComponenteFrete(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;
            if (qtdCampos != 4) {
                throw new ParseException("A linha 026 possui: " + qtdCampos.toString() + " campos, mas é esperado 4 campo.");
            }

            while (scanner.hasNext()) {
                scanner.next();
                // The payment must already exist from an earlier 025 record with this id.
                // Otherwise getPgto throws and the record fails as a 026 error.
                InfoPagamento pgto = getPgto(scanner.next());
                InfoPagamento.Componente comp = new InfoPagamento.Componente();

                comp.setTipo(scanner.next());
                comp.setDescricao(br.com.alnevan.util.Util.checkIsNullEmpty((scanner.next())));
                comp.setValor(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                pgto.getComponentes().add(comp);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 026: " + ex.getMessage());
        }
    }

    protected void dadosParcelaFrete(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;
            if (qtdCampos != 4) {
                throw new ParseException("A linha 027 possui: " + qtdCampos.toString() + " campos, mas é esperado 4 campo.");
            }

            while (scanner.hasNext()) {
                scanner.next();
                // Same lookup as in 026. The instalment number stays text, and the due date goes
                // through StringToXMLCalendar.
                InfoPagamento pgto = getPgto(scanner.next());
                InfoPagamento.InfoParcela parcela = new InfoPagamento.InfoParcela();

                parcela.setNumero(scanner.next());
                parcela.setVencimento(Util.StringToXMLCalendar(scanner.next()));
                parcela.setValor(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                pgto.getParcelas().add(parcela);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 027: " + ex.getMessage());
        }
    }

    /**
     * Searches the road modal's payments in insertion order and returns the first whose id equals
     * the argument, so a repeated id resolves to the earlier payment. No match throws. A null
     * argument fails on equals, and the calling handler's catch reports it.
     */
    protected InfoPagamento getPgto(String id) throws ParseException {
        for (InfoPagamento o : obj.getModal().getRodoviario().getInfoPagamento()) {
            if (id.equals(o.getId())) {
                return o;
            }

        }
        throw new ParseException("O identificador do pagamento informado não foi localizado.");
    }
}
