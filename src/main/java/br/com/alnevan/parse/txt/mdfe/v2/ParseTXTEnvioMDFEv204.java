/*
 * Reads the MDF-e 2.04 TXT layout by extending the 2.03 reader. lerLinhaManifesto intercepts
 * record 023 and passes every other record to the inherited dispatch. dadosManifesto replaces the
 * header reader with a 15-field version. Both write into the obj note shared with the inherited
 * readers, so the CIOT record expects a road modal already present in obj.
 */
package br.com.alnevan.parse.txt.mdfe.v2;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.util.Scanner;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xml.mdfe.envio.InfoAdicional;
import br.com.alnevan.xml.mdfe.envio.InfoCIOT;
import br.com.alnevan.xml.mdfe.envio.Totais;

/**
 * Parser for MDF-e TXT layout 2.04; extends 2.03 with the CIOT line (023) and a 15-field header
 * record 000 that ends with the green-channel flag.
 */
public class ParseTXTEnvioMDFEv204 extends ParseTXTEnvioMDFEv203 {

    /**
     * Created lazily on the first getInstance call and returned by every later call.
     */
    private static ParseTXTEnvioMDFEv204 instance;

    public static ParseTXTEnvioMDFEv204 getInstance() {
        if (instance == null) {
            instance = new ParseTXTEnvioMDFEv204();
        }
        return instance;
    }

    /**
     * Only record 23 is handled here. The number comes from characters 1 and 2, so "023|..." gives
     * 23; every other number goes to the 2.03 dispatch unchanged.
     */
    @Override
    protected void lerLinhaManifesto(String linha) throws ParseException {
        Integer id = Integer.parseInt(linha.substring(1, 3));
        switch (id) {
            case 23:
                dadosCiot(linha);
                break;
            default:
                super.lerLinhaManifesto(linha);
        }
    }

    /**
     * Record 000 with 15 fields read in this order: number, series, emission, modal, start and end
     * UF, reference, gross weight, unit, cargo value, contributor and fisco info, trip start,
     * carrier type and green-channel flag. Totals and additional info are created only when
     * missing, so values already placed there are kept.
     */
    @Override
    protected void dadosManifesto(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            // The pipe count minus one must be exactly 15, so one field too many or too few fails
            // before any value is stored.
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;
            if (qtdCampos != 15) {
                throw new ParseException("A linha 000 possui: " + qtdCampos.toString() + " campos, mas é esperado 15 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next();
                obj.setNumero(Integer.parseInt(scanner.next()));
                obj.setSerie(Short.parseShort(scanner.next()));
                obj.setDataEmissao(Util.StringToDateTime(scanner.next()));
                obj.setTipoModal(scanner.next());
                obj.setUfIni(scanner.next());
                obj.setUfFim(scanner.next());
                obj.setNrReferencia(scanner.next());

                if (obj.getTotais() == null) {
                    obj.setTotais(new Totais());
                }
                obj.getTotais().setPesoBruto(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setUnidadeMedida(scanner.next());
                obj.getTotais().setValorTotalCarga(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                if (obj.getInfoAdicional() == null) {
                    obj.setInfoAdicional(new InfoAdicional());
                }
                obj.getInfoAdicional().setInfoContribuinte(scanner.next());
                obj.getInfoAdicional().setInfoFisco(scanner.next());

                obj.setInicioViagem(Util.StringToDateTime(scanner.next()));

                String tipoTransportador = scanner.next();
                // A blank carrier type leaves any earlier value untouched instead of clearing it.
                if (tipoTransportador != null && !tipoTransportador.trim().isEmpty()) {
                    obj.setTipoTransportador(tipoTransportador);
                }

                String participaCargaVerde = scanner.next();
                // Only "1" sets the flag. Any other value leaves it as it was rather than setting
                // it to false.
                if (participaCargaVerde != null && "1".equals(participaCargaVerde)) {
                    obj.setParticipaCanalVerde(true);
                }
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 000: " + ex.getMessage());
        }
    }

    //CIOT (OPCIONAL)
    //1	ciot: Código Identificador da Operação de Transporte
    //2	cnpjCpf: CNPJ/CPF do responsável pela geração do CIOT
    protected void dadosCiot(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;
            if (qtdCampos != 2) {
                throw new ParseException("A linha 023 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next();

                InfoCIOT info = new InfoCIOT();
                info.setCiot(scanner.next());
                info.setCnpjCpf(scanner.next());

                // The CIOT is appended to the road modal's list. obj must already hold a modal
                // with its road part; if it does not, the failure is reported as a 023 error.
                obj.getModal().getRodoviario().getInfoCiot().add(info);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 023: " + ex.getMessage());
        }
    }
}
