package br.com.alnevan.parse.txt.cte.v1;

import br.com.alnevan.cte.emissao.Aquaviario;
import br.com.alnevan.cte.emissao.Balsa;
import br.com.alnevan.cte.emissao.ConteinerAquaviario;
import br.com.alnevan.cte.emissao.DocumentoConteiner;
import br.com.alnevan.cte.emissao.DocumentoNFConteiner;
import br.com.alnevan.cte.emissao.DocumentoNFeConteiner;
import br.com.alnevan.cte.emissao.Lacre;
import br.com.alnevan.cte.emissao.TipoConhecimento;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.util.Scanner;
import br.com.alnevan.util.cte.Util;

public class ParseTXTEnvioCTEv107 extends ParseTXTEnvioCTEv106
{
    private static ParseTXTEnvioCTEv107 instance;

    /**
     * The first call builds the shared instance with its line-break string; later calls return
     * that same instance and ignore their argument.
     */
    public static ParseTXTEnvioCTEv107 getInstance(String charQuebraLinha)
    {
        if (instance == null) {
            instance = new ParseTXTEnvioCTEv107(charQuebraLinha);
        }
        return instance;
    }

    public ParseTXTEnvioCTEv107(String charQuebraLinha)
    {
        super(charQuebraLinha);
    }

    /**
     * Scans the container list of the Aquaviario modal of whichever CT-e type is set and returns
     * the first container whose number equals nCont exactly.
     */
    protected ConteinerAquaviario GetConteinerAquaviario(String nCont)
    {
        if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
            for (ConteinerAquaviario cont : ((Aquaviario) obj.getInformacaoCTeNormal().getModal()).getConteineres()) {
                if (cont.getNumeroConteiner().equals(nCont)) {
                    return cont;
                }
            }
        }

        if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
            for (ConteinerAquaviario cont : ((Aquaviario) obj.getInformacaoCTeSubstituto().getModal()).getConteineres()) {
                if (cont.getNumeroConteiner().equals(nCont)) {
                    return cont;
                }
            }
        }
        // Reached when no container has that number or the CT-e type is neither NORMAL nor
        // SUBSTITUTO.
        return null;
    }

    @Override
    protected void infoAquaviario(String aLine) throws ParseException
    {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            // The count must equal the twelve values read after the ID, from service value through
            // IRIN; any other count rejects the line.
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 12) {
                throw new ParseException("A linha 041 possui: "
                        + qtdCampos.toString()
                        + " campos, mas é esperado 12 campos.");
            }

            Aquaviario aquav = new Aquaviario();
            // Each pass consumes the ID plus all twelve values, so a single record on the line is
            // read in one pass.
            while (scanner.hasNext()) {
                scanner.next(); // Campo ID
                aquav.setValorPrestacao(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                aquav.setValorAFRMM(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                aquav.setNBooking(scanner.next());
                aquav.setNCtrl(scanner.next());
                aquav.setDescricaoNavio(scanner.next());
                aquav.setNViagem(scanner.next());
                aquav.setTipoDirecaoViagem(Util.valueToTipoDirecaoViagem(scanner.next()));
                aquav.setPortoEmbarque(scanner.next());
                aquav.setPortoTransbordo(scanner.next());
                aquav.setPortoDestino(scanner.next());
                aquav.setTipoNavegacao(Util.valueToTipoNavegacao(scanner.next()));
                aquav.setIrin(scanner.next());
            }

            // The new modal replaces any earlier one for the current type, discarding barges and
            // containers added before it; other CT-e types get no modal.
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                obj.getInformacaoCTeNormal().setModal(aquav);
            }

            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                obj.getInformacaoCTeSubstituto().setModal(aquav);
            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 41. "
                    + ex.getMessage());
        }
    }

    @Override
    protected void infoBalsa(String aLine) throws ParseException
    {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 1) {
                throw new ParseException("A linha 042 possui: "
                        + qtdCampos.toString()
                        + " campos, mas é esperado 1 campo.");
            }

            Balsa balsa = new Balsa();
            while (scanner.hasNext()) {
                scanner.next(); // Campo ID
                balsa.setDescricaoBalsa(scanner.next());
            }

            // Appends to the existing modal's barge list, so a 042 line only works after the 041
            // line of the same CT-e.
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                ((Aquaviario) obj.getInformacaoCTeNormal().getModal()).getBalsas().add(balsa);
            }

            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                ((Aquaviario) obj.getInformacaoCTeSubstituto().getModal()).getBalsas().add(balsa);
            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 42. "
                    + ex.getMessage());
        }
    }

    @Override
    protected void infoConteinerAquaviario(String aLine) throws ParseException
    {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 1) {
                throw new ParseException("A linha 043 possui: "
                        + qtdCampos.toString()
                        + " campos, mas é esperado 1 campo.");
            }

            ConteinerAquaviario conteiner = new ConteinerAquaviario();
            while (scanner.hasNext()) {
                scanner.next(); // Campo ID
                conteiner.setNumeroConteiner(scanner.next());
            }

            // Registers the container so that later 044 and 045 lines can reach it by its number.
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                ((Aquaviario) obj.getInformacaoCTeNormal().getModal()).getConteineres().add(conteiner);
            }

            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                ((Aquaviario) obj.getInformacaoCTeSubstituto().getModal()).getConteineres().add(conteiner);
            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 43. "
                    + ex.getMessage());
        }
    }

    @Override
    protected void infoLacreConteiner(String aLine) throws ParseException
    {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 2) {
                throw new ParseException("A linha 044 possui: "
                        + qtdCampos.toString()
                        + " campos, mas é esperado 2 campos.");
            }

            Lacre lacre = new Lacre();
            // If the loop never runs, the empty number is searched and no container is found.
            String nCont = "";

            while (scanner.hasNext()) {
                scanner.next(); // Campo ID
                nCont = scanner.next();
                lacre.setNrLacre(scanner.next());
            }

            GetConteinerAquaviario(nCont).getLacres().add(lacre);
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 44. "
                    + ex.getMessage());
        }
    }

    @Override
    protected void infoDocumentoConteiner(String aLine) throws ParseException
    {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 6) {
                throw new ParseException("A linha 045 possui: "
                        + qtdCampos.toString()
                        + " campos, mas é esperado 6 campo.");
            }

            // Stays null when both the series and the access key are blank, and null is then added
            // to the container's documents.
            DocumentoConteiner documento = null;
            String nCont = "";

            while (scanner.hasNext()) {
                scanner.next(); // Campo ID
                nCont = scanner.next();
                String serie        = scanner.next();
                String nrDocumento  = scanner.next();
                String unidRatNf    = scanner.next();
                String chaveAcesso  = scanner.next();
                String unidRatNFe   = scanner.next();
                
                // A non-blank series marks a paper invoice that uses the number, series and its
                // own apportioned-unit value.
                if (!serie.trim().equals("")) {
                    documento = new DocumentoNFConteiner();
                    ((DocumentoNFConteiner)documento).setNumeroDocumento(nrDocumento);
                    ((DocumentoNFConteiner)documento).setSerie(serie);
                    ((DocumentoNFConteiner)documento).setValorUnidadeRateada(Util.StringToDouble(unidRatNf, Util.ST_FMT_DOIS_DECIMAIS));
                } 
                
                // Runs after the series check, so when both series and key are filled the NF-e
                // object replaces the NF one, e.g. series "1" plus a key yields only a
                // DocumentoNFeConteiner.
                if (!chaveAcesso.trim().equals("")) {
                    documento = new DocumentoNFeConteiner();
                    ((DocumentoNFeConteiner)documento).setChaveAcesso(chaveAcesso);
                    ((DocumentoNFeConteiner)documento).setValorUnidadeRateada(Util.StringToDouble(unidRatNFe, Util.ST_FMT_DOIS_DECIMAIS));
                }
            }

            GetConteinerAquaviario(nCont).getDocumentos().add(documento);
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 45. "
                    + ex.getMessage());
        }
    }
}
