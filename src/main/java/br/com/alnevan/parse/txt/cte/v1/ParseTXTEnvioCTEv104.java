package br.com.alnevan.parse.txt.cte.v1;

import br.com.alnevan.cte.emissao.CTe;
import br.com.alnevan.cte.emissao.CTeAnulacao;
import br.com.alnevan.cte.emissao.CTeComplemento;
import br.com.alnevan.cte.emissao.CTeNormal;
import br.com.alnevan.cte.emissao.CTeSubstituto;
import br.com.alnevan.cte.emissao.ComponentePrestacao;
import br.com.alnevan.cte.emissao.Conteiner;
import br.com.alnevan.cte.emissao.Destinatario;
import br.com.alnevan.cte.emissao.Documento;
import br.com.alnevan.cte.emissao.DocumentoNF;
import br.com.alnevan.cte.emissao.DocumentoNFe;
import br.com.alnevan.cte.emissao.DocumentoOutro;
import br.com.alnevan.cte.emissao.DocumentoPapel;
import br.com.alnevan.cte.emissao.Duplicata;
import br.com.alnevan.cte.emissao.Emitente;
import br.com.alnevan.cte.emissao.EmitenteDocAnterior;
import br.com.alnevan.cte.emissao.Entrega;
import br.com.alnevan.cte.emissao.EscolhaSN;
import br.com.alnevan.cte.emissao.Expedidor;
import br.com.alnevan.cte.emissao.Fatura;
import br.com.alnevan.cte.emissao.FluxoCarga;
import br.com.alnevan.cte.emissao.Icms;
import br.com.alnevan.cte.emissao.IcmsOutraUF;
import br.com.alnevan.cte.emissao.Icmsn00;
import br.com.alnevan.cte.emissao.Icmsn20;
import br.com.alnevan.cte.emissao.Icmsn40;
import br.com.alnevan.cte.emissao.Icmsn41;
import br.com.alnevan.cte.emissao.Icmsn51;
import br.com.alnevan.cte.emissao.Icmsn60;
import br.com.alnevan.cte.emissao.Icmsn90;
import br.com.alnevan.cte.emissao.Icmssn;
import br.com.alnevan.cte.emissao.Impostos;
import br.com.alnevan.cte.emissao.InfoContribuinte;
import br.com.alnevan.cte.emissao.InfoFisco;
import br.com.alnevan.cte.emissao.InformacaoAdicional;
import br.com.alnevan.cte.emissao.InformacaoCarga;
import br.com.alnevan.cte.emissao.Lacre;
import br.com.alnevan.cte.emissao.LocalEntrega;
import br.com.alnevan.cte.emissao.LocalRetirada;
import br.com.alnevan.cte.emissao.Motorista;
import br.com.alnevan.cte.emissao.OrdemColeta;
import br.com.alnevan.cte.emissao.PontoPassagem;
import br.com.alnevan.cte.emissao.ProdutoPerigoso;
import br.com.alnevan.cte.emissao.Proprietario;
import br.com.alnevan.cte.emissao.QuantidadeCarga;
import br.com.alnevan.cte.emissao.Recebedor;
import br.com.alnevan.cte.emissao.Remetente;
import br.com.alnevan.cte.emissao.Rodoviario;
import br.com.alnevan.cte.emissao.SeguroCarga;
import br.com.alnevan.cte.emissao.TipoConhecimento;
import br.com.alnevan.cte.emissao.Tomador;
import br.com.alnevan.cte.emissao.ValePedagio;
import br.com.alnevan.cte.emissao.Veiculo;
import br.com.alnevan.cte.emissao.VeiculoNovo;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.ParseEnvioException;
import br.com.alnevan.parse.txt.cte.factory.ParseTXTEnvioCTEFactory;
import br.com.alnevan.parse.util.Scanner;
import br.com.alnevan.util.cte.Util;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ParseTXTEnvioCTEv104 extends ParseTXTEnvioCTEFactory
{
    // <editor-fold defaultstate="collapsed" desc="Propriedades">
    private static ParseTXTEnvioCTEv104 instance;
    /**
     * Parsing state for the current run. parse replaces it at the start, so one instance reuses it
     * across calls.
     */
    protected CTe obj = null;
    private String caracQuebraLinha;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Definicao Patter Singleton">
    /**
     * Obtem a instância da classe.
     * @param charQuebraLinha
     * @return
     */
    public static ParseTXTEnvioCTEv104 getInstance(String charQuebraLinha)
    {
        // The first call fixes the line-break separator. Later calls return the same instance
        // whatever argument they pass.
        if (instance == null) {
            instance = new ParseTXTEnvioCTEv104(charQuebraLinha);
        }
        return instance;
    }

    public ParseTXTEnvioCTEv104(String charQuebraLinha)
    {
        this.caracQuebraLinha = charQuebraLinha;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Metodos Privados">
    /**
     * Obtem a quantidade d ocorrencia de um determinado caractere na linha.
     * @param line
     * @param delimiter
     * @return
     */
    protected Integer GetQtdDelimiter(String line, String delimiter)
    {
        Integer qtdRetorno = 0;
        char[] caracters = line.toCharArray();
        for (int i = 0; i < caracters.length; i++) {
            String charac = String.valueOf(caracters[i]);
            if (charac.equals(delimiter)) {
                qtdRetorno++;
            }
        }
        return qtdRetorno;
    }

    @Override
    public CTe parse(InputStream in)
        throws ParseEnvioException
    {
        Scanner scanner = null;
        int totalLinha = 1;

        try {

            {
                // Builds the default tree before any line is read. C01 may later discard the
                // branches its type does not use.
                this.obj = new CTe();
                this.obj.setInformacaoAdicional(new InformacaoAdicional());
                this.obj.getInformacaoAdicional().setFluxoCarga(new FluxoCarga());
                this.obj.setImpostos(new Impostos());
                this.obj.setInformacaoCTeNormal(new CTeNormal());
                this.obj.setInformacaoCTeAnulacao(new CTeAnulacao());

                this.obj.setTipo(TipoConhecimento.NORMAL);
            }

            //Controle de Exceções
            List<String> linhasErro = new ArrayList();

            //Controle de Linhas obrigatórias
            List<Integer> linhasObrigatorias = new ArrayList();
            // Lines 1 and 4 must appear. This is checked only after the layout errors, so layout
            // errors are reported first.
            linhasObrigatorias.add(1);
            linhasObrigatorias.add(4);

            List<Integer> linhasEncontradas = new ArrayList();

            scanner = new Scanner(in);

            // The first token of the input is skipped before the line loop starts.
            scanner.next(); //Despreza a primeira linha
            while (scanner.hasNextLine()) {

                String linha = scanner.nextLine();

                // Lines shorter than 3 characters have no ID and are skipped without error.
                if (linha.length() >= 3) {
                    // A non-numeric ID here throws NumberFormatException. This happens outside the
                    // inner try, so it is not added to linhasErro and it ends the whole parse.
                    Integer ID = Integer.parseInt(linha.substring(1, 3));

                    linhasEncontradas.add(ID);

                    try {
                        // Appends a pipe so the last field is closed like the others. All
                        // qtdCampos checks assume that extra pipe is there.
                        lerLinha(linha + '|');
                    } catch (ParseException paex) {
                        linhasErro.add(paex.getMessage());
                    }
                }

                totalLinha++;
            }

            String msgException = "";
            for (Object erro : linhasErro) {
                msgException += erro;
            }
            // All collected line errors are joined into one message, with no separator added
            // between them.
            if (linhasErro.size() > 0) {
                throw new ParseEnvioException("ERRO_LAYOUT: " + msgException, this.obj);
            }

            //Verifica se todas as linhas obrigatórias existem
            //Caso contrário, gera erro de layout
            for (Object idObrigatorio : linhasObrigatorias) {
                Integer id = (Integer)idObrigatorio;
                if (linhasEncontradas.contains(id) == false) {
                    throw new ParseEnvioException("Linha obrigat\u00f3ria: " + idObrigatorio.toString() + " n\u00e3o encontrada no arquivo texto.", this.obj);
                }
            }
        } finally {
            {
                // Closes the input scanner on both the success path and the exception path.
                scanner.close();
            }
        }
        return this.obj;
    }

    /**
     * Dispatches one record line by the two digits after its first character. "C07|..." goes to
     * case 7. Any ID without a case throws ParseException, including 26 and 46 and up, and parse
     * collects that message like any other layout error.
     */
    private void lerLinha(String aLine)
        throws ParseException
    {
        Integer ID = Integer.parseInt(aLine.substring(1, 3));
        switch (ID) {
            //C01
            case 1:
                infoCTe(aLine);
                break;
            //C02
            case 2:
                tomador(aLine);
                break;
            //C03
            case 3:
                pontoPassagem(aLine);
                break;
            //C04
            case 4:
                emitente(aLine); //Table Emitente
                break;
            //C05
            case 5:
                remetente(aLine);
                break;
            //C06
            case 6:
                documentosRemetente(aLine);
                break;
            //C07
            case 7:
                valoresPrestacao(aLine);
                break;
            //C08
            case 8:
                expedidor(aLine);
                break;
            //C09
            case 9:
                recebedor(aLine);
                break;
            //C10
            case 10:
                destinatario(aLine);
                break;
            //C11
            case 11:
                localEntrega(aLine);
                break;
            //C12
            case 12:
                componentesPrestacao(aLine);
                break;
            //INFODOCARGA
            //C13
            case 13:
                informacaoCarga(aLine);
                break;
            //C14
            case 14:
                quantidadeCarga(aLine);
                break;
            //C15
            case 15:
                container(aLine);
                break;
            //C16
            case 16:
                lacreContainer(aLine);
                break;
            //C17
            case 17:
                emitenteDocAnterior(aLine);
                break;
            //C18
            case 18:
                seguroCarga(aLine);
                break;
            //DO CTE - INFORMAÇÕES ESPECÍFICAS DO MODAL
            //C19
            case 19:
                infoRodoviario(aLine);
                break;
            //C20
            case 20:
                ordemColeta(aLine);
                break;
            //C21
            case 21:
                comporInformacoesValePedagio(aLine);
                break;
            //C22
            case 22:
                comporVeiculo(aLine);
                break;
            //C23
            case 23:
                complementado(aLine);
                break;
            //C24
            case 24:
                componentesComplementado(aLine);
                break;
            //C25
            case 25:
                documentoAnterior(aLine);
                break;
            //C27
            case 27:
                motorista(aLine);
                break;
            //C28
            case 28:
                cteAnulacao(aLine);
                break;
            //C29
            case 29:
                cteSubstituto(aLine);
                break;
            //C30
            case 30:
                produtosPerigosos(aLine);
                break;
            //C31
            case 31:
                comporVeiculosNovos(aLine);
                break;
            //C32
            case 32:
                comporDadosCobranca(aLine);
                break;
            //C33
            case 33:
                comporDuplicatas(aLine);
                break;
            //C34
            case 34:
                comporProprietarioVeiculo(aLine);
                break;
            //C35
            case 35:
                lacreRodoviario(aLine);
                break;
            //C36
            case 36:
                infoContribuinte(aLine);
                break;
            //C37
            case 37:
                infoFisco(aLine);
                break;
            //C38
            case 38:
                infoAereo(aLine);
                break;
            //C39
            case 39:
                infoManuseio(aLine);
                break;
            //C40
            case 40:
                infoCargaEspecial(aLine);
                break;
            //C41
            case 41:
                infoAquaviario(aLine);
                break;
            //C42
            case 42:
                infoBalsa(aLine);
                break;
            //C43
            case 43:
                infoConteinerAquaviario(aLine);
                break;
            //C44
            case 44:
                infoLacreConteiner(aLine);
                break;
            //C45
            case 45:
                infoDocumentoConteiner(aLine);
                break;
            default:
                throw new ParseException("O identificador '" + ID + "'da linha informado n\u00e3o foi " + "encontrado.");
        }
    }

    /**
     * Returns the first complement whose key equals the one given, or null when none matches. Keys
     * are compared exactly, with no trimming.
     */
    protected CTeComplemento GetComplemento(String chaveAcesso)
    {
        for (CTeComplemento item : this.obj.getInformacaoCTeComplemento()) {
            if (item.getChaveAcesso().equals(chaveAcesso)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Only the NORMAL and SUBSTITUTO branches are searched. For any other type, or when nothing
     * matches, the result is null.
     */
    protected EmitenteDocAnterior GetEmitenteDocAnteriorCte(String cnpjCpf)
    {
        if (this.obj.getTipo().equals(TipoConhecimento.NORMAL)) {
            for (EmitenteDocAnterior emitente : this.obj.getInformacaoCTeNormal().getEmitenteDocumentoAnterior()) {
                if (emitente.getCnpjCpf().equals(cnpjCpf)) {
                    return emitente;
                }
            }
        }

        if (this.obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
            for (EmitenteDocAnterior emitente : this.obj.getInformacaoCTeSubstituto().getEmitenteDocumentoAnterior()) {
                if (emitente.getCnpjCpf().equals(cnpjCpf)) {
                    return emitente;
                }
            }
        }

        return null;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C01 - infoCTe">

    private void infoCTe(String aLine)
        throws ParseException
    {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            // Every layout check counts pipes and subtracts one, and the count includes the pipe
            // that parse appends to each line. For "C01|a|b" parse passes "C01|a|b|": 3 pipes, 3 -
            // 1 = 2 fields. The ID token is not counted, so this line needs exactly 45 fields
            // after the ID.
            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 45) {
                throw new ParseException("A linha 001 possui: " + qtdCampos.toString() + " campos, mas \u00e9 esperado 45 campos.");
            }

            while (scanner.hasNext()) {
                //IdC01
                scanner.next();
                obj.setNrReferencia(scanner.next());
                obj.setUsuarioEmitente(scanner.next());
                obj.setNrCFOP(Util.StringToShort(scanner.next()));

                obj.setNaturezaOperacao(scanner.next());
                obj.setFormaPagamento(Util.valueToFormaPagamento(scanner.next()));
                obj.setNrSerie(Util.StringToShort(scanner.next()));
                obj.setNrConhecimento(Util.StringToInteger(scanner.next()));
                obj.setDataEmissao(Util.StringToDateTime(scanner.next()));
                // The type must be set before the blocks below, because they discard the branch
                // objects the type does not use. Every later handler that checks getTipo() expects
                // C01 to have been read first. Before that, the type is the NORMAL set in parse.
                obj.setTipo(Util.valueToTipoConhecimento(scanner.next()));

                //Descartando os objetos que não pertencem ao tipo de documento.
                if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                    obj.setInformacaoCTeSubstituto(null);
                    obj.setInformacaoCTeAnulacao(null);
                }
                // Only SUBSTITUTO gets a fresh CTeSubstituto. The other types keep the CTeNormal
                // and CTeAnulacao made in parse or set them to null. C29 therefore works only
                // after a C01 of type SUBSTITUTO.
                if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                    obj.setInformacaoCTeNormal(null);
                    obj.setInformacaoCTeAnulacao(null);
                    obj.setInformacaoCTeSubstituto(new CTeSubstituto());
                }
                // ANULACAO_VALORES keeps the CTeAnulacao built in parse. That is the only type for
                // which C28 finds an object to fill. For the other types
                // getInformacaoCTeAnulacao() is null, and C28 fails with an error for line 28.
                if (obj.getTipo().equals(TipoConhecimento.ANULACAO_VALORES)) {
                    obj.setInformacaoCTeNormal(null);
                    obj.setInformacaoCTeSubstituto(null);
                }
                // For COMPLEMENTO_VALOR all three branch objects are null. Lines that store into a
                // branch by type (C13 to C22, C25 to C35) then add nothing, because neither NORMAL
                // nor SUBSTITUTO matches.
                if (obj.getTipo().equals(TipoConhecimento.COMPLEMENTO_VALOR)) {
                    obj.setInformacaoCTeNormal(null);
                    obj.setInformacaoCTeSubstituto(null);
                    obj.setInformacaoCTeAnulacao(null);
                }

                obj.setNrChaveAcessoRef(scanner.next());
                obj.setNrMunicipioEmissao(Util.StringToInteger(scanner.next()));
                obj.setMunicipioEmissao(scanner.next());
                obj.setUfEmissao(scanner.next());
                obj.setTipoModal(Util.valueToTipoModal(scanner.next()));
                obj.setTipoServico(Util.valueToTipoServico(scanner.next()));
                obj.setNrMunicipioInicio(Util.StringToInteger(scanner.next()));
                obj.setMunicipioInicio(scanner.next());
                obj.setUfInicio(scanner.next());
                obj.setNrMunicipioFim(Util.StringToInteger(scanner.next()));
                obj.setMunicipioFim(scanner.next());
                obj.setUfFim(scanner.next());
                obj.setRetira(Util.valueEscolhaSN(scanner.next()));
                obj.setDetalheRetira(scanner.next());

                //Informações Adicionais
                obj.getInformacaoAdicional().setCaracteristicaTransporte(scanner.next());
                obj.getInformacaoAdicional().setCaracteristicaServico(scanner.next());

                //Fluxo da Carga
                scanner.next(); //Id INFOFLUXOCARGA
                obj.getInformacaoAdicional().getFluxoCarga().setOrigem(scanner.next());
                obj.getInformacaoAdicional().getFluxoCarga().setDestino(scanner.next());
                obj.getInformacaoAdicional().getFluxoCarga().setRota(scanner.next());

                //Informações à Entrega
                Entrega entrega = new Entrega();

                //Entrega prevista
                //Inf. Referência a um Período / GRUPO
                String grpTipoOper = scanner.next();
                if (!grpTipoOper.equals("")) {
                    entrega.setTipoPeriodo(Util.valueToTipoPeriodoData(grpTipoOper));
                }

                String grp2TipoOper = scanner.next();
                String grp2Dprog = scanner.next();
                // This group is tested by its dprog field, not by its type field. A type given
                // without dprog is ignored.
                if (!grp2Dprog.equals("")) {
                    entrega.setTipoPeriodo(Util.valueToTipoPeriodoData(grp2TipoOper));
                }

                //Inf. Referência a uma data específica / GRUPO
                String grp3TipoOper = scanner.next(); //tpdata
                // These fields are read only to keep the scanner in step. Their values are
                // dropped.
                scanner.next(); //idata
                scanner.next(); //dprog
                if (!grp3TipoOper.equals("")) {
                    entrega.setTipoPeriodo(Util.valueToTipoPeriodoData(grp3TipoOper));
                }

                //Inf. Referência a Horário inicial e final / GRUPO
                String grp4TipoOper = scanner.next();
                if (!grp4TipoOper.equals("")) {
                    entrega.setTipoPeriodo(Util.valueToTipoPeriodoHora(grp4TipoOper));
                }

                String grp5TipoOper = scanner.next();
                scanner.next();
                if (!grp5TipoOper.equals("")) {
                    entrega.setTipoPeriodo(Util.valueToTipoPeriodoHora(grp5TipoOper));
                }

                //Inf. Referência a Horário da Entrega sem Hora Final / GRUPO
                String grp6TipoOper = scanner.next();
                scanner.next();
                scanner.next();
                if (!grp6TipoOper.equals("")) {
                    entrega.setTipoPeriodo(Util.valueToTipoPeriodoHora(grp6TipoOper));
                }

                //Origem calculo do frete / Destino calculo do frete / Observações Gerais
                obj.getInformacaoAdicional().setEntrega(entrega);

                obj.getInformacaoAdicional().setOrigemCalc(scanner.next());
                obj.getInformacaoAdicional().setDestinoCalc(scanner.next());
                // Line-break markers in the observation are expanded using the separator passed to
                // the constructor, then the result is trimmed.
                obj.setObservacao(br.com.alnevan.util.Util.adicionarQuebraLinha(scanner.next(), caracQuebraLinha).trim());
                //FIM - Informações Adicionais

                obj.getImpostos().setObservacaoFisco(scanner.next());

            }

            scanner.close();
        } catch (Exception ex) {
            // Unlike the other handlers, this error carries this.obj, so the caller gets the
            // partly filled CTe.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 1. " + ex.getMessage(), this.obj);
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C02 - Tomador">

    private void tomador(String aLine)
        throws ParseException
    {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 17) {
                throw new ParseException("A linha 002 possui: " + qtdCampos.toString() + " campos, mas \u00e9 esperado 17 campos.");
            }

            Tomador tomador = new Tomador();

            while (scanner.hasNext()) {
                //IdC02
                scanner.next();
                tomador.setTipo(Util.valueToTipoTomador(scanner.next()));
                tomador.setCnpjCpf(scanner.next());
                tomador.setInscricaoEstadual(scanner.next());
                tomador.setRazaoSocial(scanner.next());
                tomador.setNomeFantasia(scanner.next());
                tomador.setLogradouro(scanner.next());
                tomador.setNumero(scanner.next());
                tomador.setComplemento(scanner.next());
                tomador.setBairro(scanner.next());
                tomador.setNrMunicipio(Util.StringToInteger(scanner.next()));
                tomador.setMunicipio(scanner.next());
                tomador.setCep(scanner.next());
                tomador.setUf(scanner.next());
                tomador.setNrPais(Util.StringToShort(scanner.next()));
                tomador.setPais(scanner.next());
                tomador.setEmail(scanner.next());
                tomador.setTelefone(scanner.next());
            }

            obj.setTomador(tomador);

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 2. " + ex.getMessage());
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C03 - PontoPassagem">

    private void pontoPassagem(String aLine)
        throws ParseException
    {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 1) {
                throw new ParseException("A linha 003 possui: " + qtdCampos.toString() + " campos, mas \u00e9 esperado 1 campos.");
            }

            PontoPassagem ponto = new PontoPassagem();

            while (scanner.hasNext()) {
                //IdC03
                scanner.next();
                ponto.setIdentificacao(scanner.next());
            }

            obj.getInformacaoAdicional().getFluxoCarga().getPontoPassagem().add(ponto);

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 3. " + ex.getMessage());
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="CO4 - Emitente">

    private void emitente(String aLine)
        throws ParseException
    {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 17) {
                throw new ParseException("A linha 004 possui: " + qtdCampos.toString() + " campos, mas \u00e9 esperado 17 campos.");
            }

            Emitente emitente = new Emitente();

            while (scanner.hasNext()) {
                //IdC04
                scanner.next();
                emitente.setCnpj(scanner.next());
                emitente.setInscricaoEstadual(scanner.next());
                emitente.setRazaoSocial(scanner.next());
                emitente.setFantasia(scanner.next());
                emitente.setLogradouro(scanner.next());
                emitente.setNumero(scanner.next());
                emitente.setComplemento(scanner.next());
                emitente.setBairro(scanner.next());
                emitente.setNrMunicipio(Util.StringToInteger(scanner.next()));
                emitente.setMunicipio(scanner.next());
                emitente.setCep(scanner.next());
                emitente.setNrUF(Util.StringToShort(scanner.next()));
                emitente.setUf(scanner.next());
                // Both country fields are consumed to keep field positions aligned but are not
                // stored.
                scanner.next(); //TIPO PAIS - Não importa para a NFe/CTe
                scanner.next(); //NOME PAIS- Não importa para a NFe/CTe
                emitente.setTelefone(scanner.next());
                emitente.setEmail(scanner.next());
            }

            obj.setEmitente(emitente);

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 4. " + ex.getMessage());
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C05 - Remetente">

    private void remetente(String aLine)
        throws ParseException
    {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 16) {
                throw new ParseException("A linha 005 possui: " + qtdCampos.toString() + " campos, mas \u00e9 esperado 16 campos.");
            }

            Remetente remetente = new Remetente();

            while (scanner.hasNext()) {
                //IdC05
                scanner.next();
                remetente.setCnpjCpf(scanner.next());
                remetente.setInscricaoEstadual(scanner.next());
                remetente.setRazaoSocial(scanner.next());
                remetente.setNomeFantasia(scanner.next());
                remetente.setLogradouro(scanner.next());
                remetente.setNumero(scanner.next());
                remetente.setComplemento(scanner.next());
                remetente.setBairro(scanner.next());
                remetente.setNrMunicipio(Util.StringToInteger(scanner.next()));
                remetente.setMunicipio(scanner.next());
                remetente.setCep(scanner.next());
                remetente.setUf(scanner.next());
                remetente.setNrPais(Util.StringToShort(scanner.next()));
                remetente.setPais(scanner.next());
                remetente.setEmail(scanner.next());
                // Telefone is the last field on the line. It is trimmed to drop whitespace left
                // around the end of the line.
                remetente.setTelefone(scanner.next().trim());
            }

            obj.setRemetente(remetente);

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 5. " + ex.getMessage());
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C06 - Documentos do Remetente">

    private void documentosRemetente(String aLine)
        throws ParseException
    {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 31) {
                throw new ParseException("A linha 006 possui: " + qtdCampos.toString() + " campos, mas \u00e9 esperado 31 campos.");
            }

            //IdC06
            scanner.next();

            Documento doc = null;

            //DADOS DE uma nota fiscal
            String grpNFromaneo = scanner.next();
            String grpNFnrPedido = scanner.next();
            String grpMod = scanner.next();
            String grpNFnrSerie = scanner.next();
            String grpNFnrDocumento = scanner.next();
            String grpNFdtEmissao = scanner.next();
            String grpNFvlBC = scanner.next();
            String grpNFvlICMS = scanner.next();
            String grpNFvlBCST = scanner.next();
            String grpNFvlST = scanner.next();
            String grpNFvlProd = scanner.next();
            String grpNFvlNF = scanner.next();
            String grpNFnrCFOP = scanner.next();
            String grpNFpeso = scanner.next();
            String grpNFsuframa = scanner.next();

            //DADOS DE Local onde a carga foi retirada
            String grpNFcnpjCpf = scanner.next();
            String grpNFRazaoSocial = scanner.next();
            String grpNFLogradouro = scanner.next();
            String grpNFNumero = scanner.next();
            String grpNFComplemento = scanner.next();
            String grpNFBairro = scanner.next();
            String grpNFCodMun = scanner.next();
            String grpNFNomeMun = scanner.next();
            String grpNFuf = scanner.next();

            //FIM DADOS DE Local onde a carga foi retirada

            if (!grpNFnrDocumento.equals("")) {
                doc = new DocumentoNF();

                ((DocumentoNF)doc).setNrRomaneo(grpNFromaneo);
                ((DocumentoNF)doc).setNrPedido(grpNFnrPedido);
                ((DocumentoNF)doc).setModelo(Util.valueToTipoDocNF(grpMod));
                ((DocumentoNF)doc).setNrSerie(grpNFnrSerie);
                ((DocumentoNF)doc).setNrDocumento(grpNFnrDocumento);
                ((DocumentoNF)doc).setDataEmissao(Util.StringToDate(grpNFdtEmissao));
                ((DocumentoNF)doc).setBaseCalculo(Util.StringToDouble(grpNFvlBC, Util.ST_FMT_DOIS_DECIMAIS));
                ((DocumentoNF)doc).setValorICMS(Util.StringToDouble(grpNFvlICMS, Util.ST_FMT_DOIS_DECIMAIS));
                ((DocumentoNF)doc).setBaseCalculoST(Util.StringToDouble(grpNFvlBCST, Util.ST_FMT_DOIS_DECIMAIS));
                ((DocumentoNF)doc).setValorICMSST(Util.StringToDouble(grpNFvlST, Util.ST_FMT_DOIS_DECIMAIS));
                ((DocumentoNF)doc).setValorTotalProduto(Util.StringToDouble(grpNFvlProd, Util.ST_FMT_DOIS_DECIMAIS));
                ((DocumentoNF)doc).setValorTotal(Util.StringToDouble(grpNFvlNF, Util.ST_FMT_DOIS_DECIMAIS));
                ((DocumentoNF)doc).setCfopPredomina(Util.StringToShort(grpNFnrCFOP));
                ((DocumentoNF)doc).setNrPeso(Util.StringToDouble(grpNFpeso, Util.ST_FMT_TRES_DECIMAIS));
                ((DocumentoNF)doc).setNrPIN(grpNFsuframa);

                //Coleta do Grupo: Local onde a carga foi retirada
                if (!grpNFcnpjCpf.equals("")) {
                    LocalRetirada localRet = new LocalRetirada();
                    localRet.setCnpjCpf(grpNFcnpjCpf);
                    localRet.setRazaoSocial(grpNFRazaoSocial);
                    localRet.setLogradouro(grpNFLogradouro);
                    localRet.setNumero(grpNFNumero);
                    localRet.setComplemento(grpNFComplemento);
                    localRet.setBairro(grpNFBairro);
                    localRet.setNrMunicipio(Util.StringToInteger(grpNFCodMun));
                    localRet.setMunicipio(grpNFNomeMun);
                    localRet.setUf(grpNFuf);

                    ((DocumentoNF)doc).setLocalRetirada(localRet);
                }
            }

            //Dados de uma NF-e
            String grpNFeChaveAcesso = scanner.next();
            String grpNFeSuframa = scanner.next();

            // Precedence is NF < NF-e < other document. When several groups are filled, the later
            // group replaces doc, so only one document is added per line.
            if (!grpNFeChaveAcesso.equals("")) {
                doc = new DocumentoNFe();

                ((DocumentoNFe)doc).setChaveAcesso(grpNFeChaveAcesso);
                ((DocumentoNFe)doc).setNrPIN(grpNFeSuframa);
            }

            //DADOS DE UM OUTRO TIPO DE DOCUMENTO
            String grpOutrosTipoDoc = scanner.next();
            String grpOutrosDescOutro = scanner.next();
            String grpOutrosNdoc = scanner.next();
            String grpOutrosDemi = scanner.next();
            String grpOutrosVdoFisc = scanner.next();

            if (!grpOutrosTipoDoc.equals("")) {
                doc = new DocumentoOutro();

                ((DocumentoOutro)doc).setTipo(Util.valueToTipoDocumentoOutro(grpOutrosTipoDoc));
                ((DocumentoOutro)doc).setDescricao(grpOutrosDescOutro);
                ((DocumentoOutro)doc).setNrDocumento(grpOutrosNdoc);
                ((DocumentoOutro)doc).setDataEmissao(Util.StringToDate(grpOutrosDemi));
                ((DocumentoOutro)doc).setValor(Util.StringToDouble(grpOutrosVdoFisc, Util.ST_FMT_DOIS_DECIMAIS));
            }

            // A line with all three groups empty adds nothing. Otherwise the document goes to the
            // sender, so a C05 line must come before any C06. Without one, getRemetente() is null
            // and the line fails.
            if (doc != null) {
                obj.getRemetente().getDocumentos().add(doc);
            }

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 6. " + ex.getMessage());
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C07 - Valores da Prestacao">

    private void valoresPrestacao(String arLine)
        throws ParseException
    {
        try {
            Scanner scanner = new Scanner(arLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = this.GetQtdDelimiter(arLine, "|") - 1;
            if (qtdCampos != 24) {
                throw new ParseException("A linha 007 possui: " + qtdCampos.toString() + " campos, mas \u00e9 esperado 24 campos.");
            }

            while (scanner.hasNext()) {
                //IdC07
                scanner.next();

                obj.setValorTotalPrestacao(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.setValorReceber(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                // Each ICMS group that has a value replaces icms, so only the last filled group is
                // kept. The field count is ID, then 2 totals + 3 + 4 + 1 + 4 + 5 + 4 + 1 indicator
                // = 24.
                Icms icms = null;

                //GRUPO de ICMS normal - Tributação normal ICMS
                String grp00vlBcIcms = scanner.next();
                String grp00vlAliqIcms = scanner.next();
                String grp00vlIcms = scanner.next();

                if (!grp00vlIcms.equals("")) {
                    icms = new Icmsn00();
                    ((Icmsn00)icms).setValorBC(Util.StringToDouble(grp00vlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn00)icms).setAliquota(Util.StringToDouble(grp00vlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn00)icms).setValor(Util.StringToDouble(grp00vlIcms, Util.ST_FMT_DOIS_DECIMAIS));
                }

                //GRUPO de ICMS normal - Tributação com BC ICMS reduzida
                String grp20vlRedBCIcms = scanner.next();
                String grp20vlBcIcms = scanner.next();
                String grp20vlAliqIcms = scanner.next();
                String grp20vlIcms = scanner.next();

                if (!grp20vlIcms.equals("")) {
                    icms = new Icmsn20();
                    ((Icmsn20)icms).setReducaoBC(Util.StringToDouble(grp20vlRedBCIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn20)icms).setValorBC(Util.StringToDouble(grp20vlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn20)icms).setAliquota(Util.StringToDouble(grp20vlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn20)icms).setValor(Util.StringToDouble(grp20vlIcms, Util.ST_FMT_DOIS_DECIMAIS));
                }

                //GRUPO de ICMS normal - ICMS Isento, Não-tributado ou diferido
                String grp40situacaoTrib = scanner.next();

                // Only codes 40, 41 and 51 create an object. Any other non-empty code leaves the
                // group from the earlier field in place.
                if (!grp40situacaoTrib.equals("")) {
                    if (grp40situacaoTrib.equals("40")) {
                        icms = new Icmsn40();
                    }

                    if (grp40situacaoTrib.equals("41")) {
                        icms = new Icmsn41();
                    }

                    if (grp40situacaoTrib.equals("51")) {
                        icms = new Icmsn51();
                    }

                }

                //GRUPO de ICMS normal - ICMS pela Substituição Tributaria
                String grp60vlBcRetIcms = scanner.next();
                String grp60vlRetIcms = scanner.next();
                String grp60vlAliqRetIcms = scanner.next();
                String grp60vlCredRetIcms = scanner.next();

                if (!grp60vlRetIcms.equals("")) {
                    icms = new Icmsn60();
                    ((Icmsn60)icms).setValorBC(Util.StringToDouble(grp60vlBcRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn60)icms).setAliquota(Util.StringToDouble(grp60vlAliqRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn60)icms).setValor(Util.StringToDouble(grp60vlRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn60)icms).setValorCredito(Util.StringToDouble(grp60vlCredRetIcms, Util.ST_FMT_DOIS_DECIMAIS));

                }

                //GRUPO de ICMS normal - ICMS outros
                String grp90vlBcRedIcms = scanner.next();
                String grp90vlBcIcms = scanner.next();
                String grp90vlAliqIcms = scanner.next();
                String grp90vlIcms = scanner.next();
                String grp90vlCtedIcms = scanner.next();

                if (!grp90vlIcms.equals("")) {
                    icms = new Icmsn90();
                    ((Icmsn90)icms).setReducaoBC(Util.StringToDouble(grp90vlBcRedIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn90)icms).setValorBC(Util.StringToDouble(grp90vlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn90)icms).setAliquota(Util.StringToDouble(grp90vlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn90)icms).setValor(Util.StringToDouble(grp90vlIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn90)icms).setValorCredito(Util.StringToDouble(grp90vlCtedIcms, Util.ST_FMT_DOIS_DECIMAIS));
                }

                //GRUPO de ICMS outr.uf
                String grpOutrasUFvlBcRedIcms = scanner.next();
                String grpOutrasUFvlBcIcms = scanner.next();
                String grpOutrasUFvlAliqIcms = scanner.next();
                String grpOutrasUFvlIcms = scanner.next();

                if (!grpOutrasUFvlIcms.equals("")) {
                    icms = new IcmsOutraUF();
                    ((IcmsOutraUF)icms).setReducaoBC(Util.StringToDouble(grpOutrasUFvlBcRedIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((IcmsOutraUF)icms).setValorBC(Util.StringToDouble(grpOutrasUFvlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((IcmsOutraUF)icms).setAliquota(Util.StringToDouble(grpOutrasUFvlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((IcmsOutraUF)icms).setValor(Util.StringToDouble(grpOutrasUFvlIcms, Util.ST_FMT_DOIS_DECIMAIS));
                }

                //Indicador de não-incidência ou simples nacional
                String grpIndSN = scanner.next();

                // An indicator of "1" overrides every group above it with an Icmssn. Any other
                // value keeps what the groups produced.
                if (grpIndSN.equals("1")) {
                    icms = new Icmssn();
                }

                obj.getImpostos().setIcms(icms);
            }

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 7. " + ex.getMessage());
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C08 - Expedidor">

    private void expedidor(String aLine)
        throws ParseException
    {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 15) {
                throw new ParseException("A linha 008 possui: " + qtdCampos.toString() + " campos, mas \u00e9 esperado 15 campos.");
            }

            Expedidor expedidor = new Expedidor();

            while (scanner.hasNext()) {
                //IdC08
                scanner.next();
                expedidor.setCnpjCpf(scanner.next());
                expedidor.setInscricaoEstadual(scanner.next());
                expedidor.setRazaoSocial(scanner.next());
                expedidor.setLogradouro(scanner.next());
                expedidor.setNumero(scanner.next());
                expedidor.setComplemento(scanner.next());
                expedidor.setBairro(scanner.next());
                expedidor.setNrMunicipio(Util.StringToInteger(scanner.next()));
                expedidor.setMunicipio(scanner.next());
                expedidor.setCep(scanner.next());
                expedidor.setUf(scanner.next());
                expedidor.setNrPais(Util.StringToShort(scanner.next()));
                expedidor.setPais(scanner.next());
                expedidor.setTelefone(scanner.next());
                expedidor.setEmail(scanner.next());
            }

            obj.setExpedidor(expedidor);

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 8. " + ex.getMessage());
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C09 - Recebedor">

    private void recebedor(String aLine)
        throws ParseException
    {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 15) {
                throw new ParseException("A linha 009 possui: " + qtdCampos.toString() + " campos, mas \u00e9 esperado 15 campos.");
            }

            Recebedor recebedor = new Recebedor();

            while (scanner.hasNext()) {
                //IdC09
                scanner.next();
                recebedor.setCnpjCpf(scanner.next());
                recebedor.setInscricaoEstadual(scanner.next());
                recebedor.setRazaoSocial(scanner.next());
                recebedor.setLogradouro(scanner.next());
                recebedor.setNumero(scanner.next());
                recebedor.setComplemento(scanner.next());
                recebedor.setBairro(scanner.next());
                recebedor.setNrMunicipio(Util.StringToInteger(scanner.next()));
                recebedor.setMunicipio(scanner.next());
                recebedor.setCep(scanner.next());
                recebedor.setUf(scanner.next());
                recebedor.setNrPais(Util.StringToShort(scanner.next()));
                recebedor.setPais(scanner.next());
                recebedor.setTelefone(scanner.next());
                recebedor.setEmail(scanner.next());
            }

            obj.setRecebedor(recebedor);

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 9. " + ex.getMessage());
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C10 - Destinatario">

    private void destinatario(String aLine)
        throws ParseException
    {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 16) {
                throw new ParseException("A linha 010 possui: " + qtdCampos.toString() + " campos, mas \u00e9 esperado 16 campos.");
            }

            Destinatario destinatario = new Destinatario();

            while (scanner.hasNext()) {
                //IdCTE10
                scanner.next();
                destinatario.setCnpjCpf(scanner.next());
                destinatario.setInscricaoEstadual(scanner.next());
                destinatario.setRazaoSocial(scanner.next());
                destinatario.setLogradouro(scanner.next());
                destinatario.setNumero(scanner.next());
                destinatario.setComplemento(scanner.next());
                destinatario.setBairro(scanner.next());
                destinatario.setNrMunicipio(Util.StringToInteger(scanner.next()));
                destinatario.setMunicipio(scanner.next());
                destinatario.setCep(scanner.next());
                destinatario.setUf(scanner.next());
                destinatario.setNrPais(Util.StringToShort(scanner.next()));
                destinatario.setPais(scanner.next());
                destinatario.setTelefone(scanner.next());
                destinatario.setInscricaoSuframa(scanner.next());
                destinatario.setEmail(scanner.next());
            }

            obj.setDestinatario(destinatario);

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 10. " + ex.getMessage());
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C11 - Local de Entrega">

    private void localEntrega(String aLine)
        throws ParseException
    {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 9) {
                throw new ParseException("A linha 011 possui: " + qtdCampos.toString() + " campos, mas \u00e9 esperado 9 campos.");
            }

            LocalEntrega localEntrega = new LocalEntrega();

            while (scanner.hasNext()) {
                //IdCTE11
                scanner.next();
                localEntrega.setCnpjCpf(scanner.next());
                localEntrega.setRazaoSocial(scanner.next());
                localEntrega.setLogradouro(scanner.next());
                localEntrega.setNumero(scanner.next());
                localEntrega.setComplemento(scanner.next());
                localEntrega.setBairro(scanner.next());
                localEntrega.setNrMunicipio(Util.StringToInteger(scanner.next()));
                localEntrega.setMunicipio(scanner.next());
                localEntrega.setUf(scanner.next());
            }

            // Needs a C10 line first. The place is attached to the receiver object that is already
            // set.
            obj.getDestinatario().setLocalEntrega(localEntrega);

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 11. " + ex.getMessage());
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C12 - Comp. Prestacao">

    private void componentesPrestacao(String aLine)
        throws ParseException
    {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 2) {
                throw new ParseException("A linha 012 possui: " + qtdCampos.toString() + " campos, mas \u00e9 esperado 2 campos.");
            }

            ComponentePrestacao comp = new ComponentePrestacao();

            while (scanner.hasNext()) {
                //IdC12
                scanner.next();
                comp.setDescricao(scanner.next());
                comp.setValor(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }

            obj.getComponentePrestacao().add(comp);

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 12. " + ex.getMessage());
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C13 - Informacao de Carga">

    private void informacaoCarga(String aLine)
        throws ParseException
    {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 3) {
                throw new ParseException("A linha 013 possui: " + qtdCampos.toString() + " campos, mas \u00e9 esperado 3 campos.");
            }

            InformacaoCarga info = new InformacaoCarga();

            while (scanner.hasNext()) {
                //IdC13
                scanner.next();
                info.setValorTotalCarga(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                info.setProdutoPredominante(scanner.next());
                info.setOutraCaracteristica(scanner.next());
            }

            // Stores only for NORMAL or SUBSTITUTO. A later C13 replaces the earlier one,
            // including any quantities already added to it.
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                obj.getInformacaoCTeNormal().setInformacaoCarga(info);
            }

            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                obj.getInformacaoCTeSubstituto().setInformacaoCarga(info);
            }

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 13. " + ex.getMessage());
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C14 - Quantidade de Carga">

    private void quantidadeCarga(String aLine)
        throws ParseException
    {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 3) {
                throw new ParseException("A linha 014 possui: " + qtdCampos.toString() + " campos, mas \u00e9 esperado 3 campos.");
            }

            QuantidadeCarga qtde = new QuantidadeCarga();

            while (scanner.hasNext()) {
                //IdC14
                scanner.next();
                qtde.setNrUM(Util.valueToUnidadeMedida(scanner.next()));
                qtde.setDescricaoUN(scanner.next());
                qtde.setQuantidade(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
            }

            // Adds to the cargo info from the last C13, so C13 must come first for these types.
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                obj.getInformacaoCTeNormal().getInformacaoCarga().getQuantidadeCarga().add(qtde);
            }

            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                obj.getInformacaoCTeSubstituto().getInformacaoCarga().getQuantidadeCarga().add(qtde);
            }

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 14. " + ex.getMessage());
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C15 - Informacoes do Conteiner">

    private void container(String aLine)
        throws ParseException
    {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 2) {
                throw new ParseException("A linha 015 possui: " + qtdCampos.toString() + " campos, mas \u00e9 esperado 2 campos.");
            }

            Conteiner cont = new Conteiner();

            while (scanner.hasNext()) {
                //IdC15
                scanner.next();
                cont.setNrContainer(scanner.next());
                cont.setDataPrevista(Util.StringToDate(scanner.next()));
            }

            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                obj.getInformacaoCTeNormal().getConteiner().add(cont);
            }

            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                obj.getInformacaoCTeSubstituto().getConteiner().add(cont);
            }

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 15. " + ex.getMessage());
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C16 - lacre do Conteiner">

    private void lacreContainer(String aLine)
        throws ParseException
    {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 2) {
                throw new ParseException("A linha 016 possui: " + qtdCampos.toString() + " campos, mas \u00e9 esperado 2 campos.");
            }

            Lacre lacre = new Lacre();

            String nrContainer = null;

            while (scanner.hasNext()) {
                //IdC16
                scanner.next();
                nrContainer = scanner.next();
                lacre.setNrLacre(scanner.next());
            }

            // The seal goes into every container whose number equals the one given. If no C15
            // container matches, the seal is dropped with no error.
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                for (Conteiner cont : obj.getInformacaoCTeNormal().getConteiner()) {
                    if (cont.getNrContainer().equals(nrContainer)) {
                        cont.getLacres().add(lacre);
                    }
                }
            }

            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                for (Conteiner cont : obj.getInformacaoCTeSubstituto().getConteiner()) {
                    if (cont.getNrContainer().equals(nrContainer)) {
                        cont.getLacres().add(lacre);
                    }
                }
            }

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 16. " + ex.getMessage());
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C17 - EmitenteDocAnterior">

    private void emitenteDocAnterior(String aLine)
        throws ParseException
    {
        try {
            EmitenteDocAnterior emitenteAnterior = new EmitenteDocAnterior();

            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 4) {
                throw new ParseException("A linha 017 possui: " + qtdCampos.toString() + " campos, mas \u00e9 esperado 4 campos.");
            }

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            while (scanner.hasNext()) {
                //IdC17
                scanner.next();
                emitenteAnterior.setCnpjCpf(scanner.next());
                emitenteAnterior.setInscricaoEstadual(scanner.next());
                emitenteAnterior.setUf(scanner.next());
                emitenteAnterior.setNome(scanner.next());
            }

            // The previous-document issuer added here is what C25 lines match by CNPJ/CPF, so C17
            // must come before its C25 lines.
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                obj.getInformacaoCTeNormal().getEmitenteDocumentoAnterior().add(emitenteAnterior);
            }

            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                obj.getInformacaoCTeSubstituto().getEmitenteDocumentoAnterior().add(emitenteAnterior);
            }

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 17. " + ex.getMessage());
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C18 - seguro carga">

    private void seguroCarga(String aLine)
        throws ParseException
    {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 5) {
                throw new ParseException("A linha 018 possui: " + qtdCampos.toString() + " campos, mas \u00e9 esperado 5 campos.");
            }

            SeguroCarga seguro = new SeguroCarga();

            while (scanner.hasNext()) {
                //IdC18
                scanner.next();
                seguro.setResponsavelSegurado(Util.valueToResponsavelPagamento(scanner.next()));
                seguro.setNomeSeguradora(scanner.next());
                seguro.setNrApolice(scanner.next());
                seguro.setNrAverbacao(scanner.next());
                seguro.setValorCarga(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }

            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                obj.getInformacaoCTeNormal().getSeguroCarga().add(seguro);
            }

            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                obj.getInformacaoCTeSubstituto().getSeguroCarga().add(seguro);
            }

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 18. " + ex.getMessage());
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C19 - informacoes rodoviario">

    private void infoRodoviario(String aLine)
        throws ParseException
    {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 4) {
                throw new ParseException("A linha 019 possui: " + qtdCampos.toString() + " campos, mas \u00e9 esperado 4 campos.");
            }

            Rodoviario rod = new Rodoviario();

            while (scanner.hasNext()) {
                //IdC19
                scanner.next();
                rod.setNrRNTRC(scanner.next());
                rod.setDataPrevista(Util.StringToDate(scanner.next()));
                rod.setLotacao(Util.valueEscolhaSN2(scanner.next()));
                rod.setCIOT(scanner.next());
            }

            // Sets the road modal. C20, C21, C22, C27, C34 and C35 cast this modal to Rodoviario,
            // so C19 must come before them.
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                obj.getInformacaoCTeNormal().setModal(rod);
            }

            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                obj.getInformacaoCTeSubstituto().setModal(rod);
            }

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 19. " + ex.getMessage());
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C20 - ordem coleta">

    private void ordemColeta(String aLine)
        throws ParseException
    {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 8) {
                throw new ParseException("A linha 020 possui: " + qtdCampos.toString() + " campos, mas \u00e9 esperado 8 campos.");
            }

            OrdemColeta ordem = new OrdemColeta();

            while (scanner.hasNext()) {
                //IdC20
                scanner.next();

                ordem.setNrSerie(scanner.next());
                ordem.setNrOrdem(Util.StringToInteger(scanner.next()));
                ordem.setDataEmissao(Util.StringToDate(scanner.next()));

                ordem.setCnpj(scanner.next());
                ordem.setNrInterno(scanner.next());
                ordem.setNrIE(scanner.next());
                ordem.setUf(scanner.next());
                ordem.setTelefone(scanner.next());

            }

            // Adds to the Rodoviario from the last C19. Without a C19 the modal is null and the
            // line fails.
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                ((Rodoviario)obj.getInformacaoCTeNormal().getModal()).getOrdemColeta().add(ordem);
            }

            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                ((Rodoviario)obj.getInformacaoCTeSubstituto().getModal()).getOrdemColeta().add(ordem);
            }

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 20. " + ex.getMessage());
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C21 - Vale Pedagio">

    private void comporInformacoesValePedagio(String aLine)
        throws ParseException
    {
        try {
            Scanner scanner = new Scanner(aLine);

            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 3) {
                throw new ParseException("A linha 021 possui: " + qtdCampos.toString() + " campos, mas \u00e9 esperado 3 campos.");
            }

            scanner.useDelimiter("\\|");

            ValePedagio valePedagio = new ValePedagio();

            while (scanner.hasNext()) {
                //IdC21
                scanner.next();
                valePedagio.setCnpjFornecedor(scanner.next());
                valePedagio.setNrComprovante(scanner.next());
                valePedagio.setCnpjRespPgto(scanner.next());
            }

            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                ((Rodoviario)obj.getInformacaoCTeNormal().getModal()).getValePedagio().add(valePedagio);
            }

            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                ((Rodoviario)obj.getInformacaoCTeSubstituto().getModal()).getValePedagio().add(valePedagio);
            }

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 21. " + ex.getMessage());
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C22 - Veículo">

    private void comporVeiculo(String aLine)
        throws ParseException
    {
        try {
            Scanner scanner = new Scanner(aLine);

            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 11) {
                throw new ParseException("A linha 022 possui: " + qtdCampos.toString() + " campos, mas \u00e9 esperado 11 campos.");
            }

            scanner.useDelimiter("\\|");
            Veiculo veiculo = new Veiculo();

            while (scanner.hasNext()) {
                //IdC22
                scanner.next();
                veiculo.setNrInterno(scanner.next());
                veiculo.setNrRenavan(scanner.next());
                veiculo.setPlaca(scanner.next());
                veiculo.setTara(Util.StringToInteger(scanner.next()));

                String capKG = scanner.next();
                String capM3 = scanner.next();

                // Empty capacity fields are left unset rather than converted.
                if (!capKG.equals("")) {
                    veiculo.setCapacidadeKG(Util.StringToInteger(capKG));
                }

                if (!capM3.equals("")) {
                    veiculo.setCapacidadeM3(Util.StringToInteger(capM3));
                }

                veiculo.setTipoProp(Util.valueToTipoPropriedade(scanner.next()));
                veiculo.setTipoVeic(Util.valueToTipoVeiculo(scanner.next()));
                veiculo.setTipoRodado(Util.valueToTipoRodado(scanner.next()));
                veiculo.setTipoCarroceria(Util.valueToTipoCarroceria(scanner.next()));
                veiculo.setUfLicencidado(scanner.next());
            }

            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                ((Rodoviario)obj.getInformacaoCTeNormal().getModal()).getVeiculos().add(veiculo);
            }

            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                ((Rodoviario)obj.getInformacaoCTeSubstituto().getModal()).getVeiculos().add(veiculo);
            }

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 22. " + ex.getMessage());
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C23 - Complementado">

    private void complementado(String aLine)
        throws ParseException
    {
        try {
            Scanner scanner = new Scanner(aLine);

            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 25) {
                throw new ParseException("A linha 023 possui: " + qtdCampos.toString() + " campos, mas \u00e9 esperado 25 campos.");
            }

            scanner.useDelimiter("\\|");
            CTeComplemento comp = new CTeComplemento();
            Impostos imposto = new Impostos();

            // The ICMS groups follow the same rules as C07: last filled group wins, and an
            // indicator of "1" forces Icmssn. This line also has an extra fisco note, so the count
            // is 2 + 3 + 4 + 1 + 4 + 5 + 4 + 2 = 25.
            while (scanner.hasNext()) {
                //IdC23
                scanner.next();

                comp.setChaveAcesso(scanner.next());
                comp.setValorPrestacao(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                Icms icms = null;

                //GRUPO de ICMS normal - Tributação normal ICMS
                String grp00vlBcIcms = scanner.next();
                String grp00vlAliqIcms = scanner.next();
                String grp00vlIcms = scanner.next();

                if (!grp00vlIcms.equals("")) {
                    icms = new Icmsn00();

                    ((Icmsn00)icms).setValorBC(Util.StringToDouble(grp00vlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn00)icms).setAliquota(Util.StringToDouble(grp00vlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn00)icms).setValor(Util.StringToDouble(grp00vlIcms, Util.ST_FMT_DOIS_DECIMAIS));
                }

                //GRUPO de ICMS normal - Tributação com BC ICMS reduzida
                String grp20vlRedBCIcms = scanner.next();
                String grp20vlBcIcms = scanner.next();
                String grp20vlAliqIcms = scanner.next();
                String grp20vlIcms = scanner.next();

                if (!grp20vlIcms.equals("")) {
                    icms = new Icmsn20();

                    ((Icmsn20)icms).setReducaoBC(Util.StringToDouble(grp20vlRedBCIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn20)icms).setValorBC(Util.StringToDouble(grp20vlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn20)icms).setAliquota(Util.StringToDouble(grp20vlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn20)icms).setValor(Util.StringToDouble(grp20vlIcms, Util.ST_FMT_DOIS_DECIMAIS));
                }

                //GRUPO de ICMS normal - ICMS Isento, Não-tributado ou diferido
                String grp40situacaoTrib = scanner.next();

                if (!grp40situacaoTrib.equals("")) {
                    if (grp40situacaoTrib.equals("40")) {
                        icms = new Icmsn40();
                    }

                    if (grp40situacaoTrib.equals("41")) {
                        icms = new Icmsn41();
                    }

                    if (grp40situacaoTrib.equals("51")) {
                        icms = new Icmsn51();
                    }
                }

                //GRUPO de ICMS normal - ICMS pela Substituição Tributaria
                String grp60vlBcRetIcms = scanner.next();
                String grp60vlRetIcms = scanner.next();
                String grp60vlAliqRetIcms = scanner.next();
                String grp60vlCredRetIcms = scanner.next();

                if (!grp60vlRetIcms.equals("")) {
                    icms = new Icmsn60();

                    ((Icmsn60)icms).setValorBC(Util.StringToDouble(grp60vlBcRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn60)icms).setAliquota(Util.StringToDouble(grp60vlAliqRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn60)icms).setValor(Util.StringToDouble(grp60vlRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn60)icms).setValorCredito(Util.StringToDouble(grp60vlCredRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
                }

                //GRUPO de ICMS normal - ICMS outros
                String grp90vlBcRedIcms = scanner.next();
                String grp90vlBcIcms = scanner.next();
                String grp90vlAliqIcms = scanner.next();
                String grp90vlIcms = scanner.next();
                String grp90vlCtedIcms = scanner.next();

                if (!grp90vlIcms.equals("")) {
                    icms = new Icmsn90();

                    ((Icmsn90)icms).setReducaoBC(Util.StringToDouble(grp90vlBcRedIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn90)icms).setValorBC(Util.StringToDouble(grp90vlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn90)icms).setAliquota(Util.StringToDouble(grp90vlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn90)icms).setValor(Util.StringToDouble(grp90vlIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn90)icms).setValorCredito(Util.StringToDouble(grp90vlCtedIcms, Util.ST_FMT_DOIS_DECIMAIS));
                }

                //GRUPO de ICMS outr.uf
                String grpOutrasUFvlBcRedIcms = scanner.next();
                String grpOutrasUFvlBcIcms = scanner.next();
                String grpOutrasUFvlAliqIcms = scanner.next();
                String grpOutrasUFvlIcms = scanner.next();

                if (!grpOutrasUFvlIcms.equals("")) {
                    icms = new IcmsOutraUF();

                    ((IcmsOutraUF)icms).setReducaoBC(Util.StringToDouble(grpOutrasUFvlBcRedIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((IcmsOutraUF)icms).setValorBC(Util.StringToDouble(grpOutrasUFvlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((IcmsOutraUF)icms).setAliquota(Util.StringToDouble(grpOutrasUFvlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((IcmsOutraUF)icms).setValor(Util.StringToDouble(grpOutrasUFvlIcms, Util.ST_FMT_DOIS_DECIMAIS));
                }

                String grpIndSN = scanner.next();
                String grpInfFisco = scanner.next();

                if (grpIndSN.equals("1")) {
                    icms = new Icmssn();
                }

                imposto.setIcms(icms);
                imposto.setObservacaoFisco(grpInfFisco);

                comp.setImpostos(imposto);
            }

            // Each C23 adds one complement, keyed by its access key. C24 lines find the complement
            // by that key.
            obj.getInformacaoCTeComplemento().add(comp);

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 23. " + ex.getMessage());
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C24 - componentes complement.">

    private void componentesComplementado(String aLine)
        throws ParseException
    {
        try {
            ComponentePrestacao compPrest = new ComponentePrestacao();

            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 3) {
                throw new ParseException("A linha 024 possui: " + qtdCampos.toString() + " campos, mas \u00e9 esperado 3 campos.");
            }

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            String chaveAcesso = "";

            while (scanner.hasNext()) {
                scanner.next();
                chaveAcesso = scanner.next();
                String desc = scanner.next();
                String valor = scanner.next();

                compPrest.setDescricao(desc);
                compPrest.setValor(Util.StringToDouble(valor, Util.ST_FMT_DOIS_DECIMAIS));
            }

            // The key must match a complement already added by a C23. GetComplemento returns null
            // otherwise, and the line then fails with an error for line 24.
            this.GetComplemento(chaveAcesso).getComponentePrestacao().add(compPrest);

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 24. " + ex.getMessage());
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C25 - Documento Anterior">

    private void documentoAnterior(String aLine)
        throws ParseException
    {
        try {
            Documento documentoAnterior = null;
            String cnpjCpf = null;

            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 7) {
                throw new ParseException("A linha 025 possui: " + qtdCampos.toString() + " campos, mas \u00e9 esperado 7 campos.");
            }

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            while (scanner.hasNext()) {
                //IdC25
                scanner.next();
                cnpjCpf = scanner.next();

                String tipoDocumento = scanner.next();
                String serie = scanner.next();
                String subSerie = scanner.next();
                String nrDocumento = scanner.next();
                String dtemissao = scanner.next();
                String chaveAcesso = scanner.next();

                if (!nrDocumento.equals("")) {
                    documentoAnterior = new DocumentoPapel();
                    ((DocumentoPapel)documentoAnterior).setTipo(Util.valueToTipoDocumento(tipoDocumento));
                    ((DocumentoPapel)documentoAnterior).setNrSerie(serie);
                    ((DocumentoPapel)documentoAnterior).setNrSubSerie(subSerie);
                    ((DocumentoPapel)documentoAnterior).setNrDocumento(nrDocumento);
                    ((DocumentoPapel)documentoAnterior).setDataEmissao(Util.StringToDate(dtemissao));
                }

                // When both a paper number and an access key are given, the NF-e replaces the
                // paper document. When neither is given, documentoAnterior stays null.
                if (!chaveAcesso.equals("")) {
                    documentoAnterior = new DocumentoNFe();
                    ((DocumentoNFe)documentoAnterior).setChaveAcesso(chaveAcesso);
                }
            }

            // The document is added to every C17 issuer with an equal CNPJ/CPF. With no match it
            // is dropped with no error.
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                for (EmitenteDocAnterior emitente : obj.getInformacaoCTeNormal().getEmitenteDocumentoAnterior()) {
                    if (emitente.getCnpjCpf().equals(cnpjCpf)) {
                        emitente.getDocumentos().add(documentoAnterior);
                    }
                }
            }

            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                for (EmitenteDocAnterior emitente : obj.getInformacaoCTeSubstituto().getEmitenteDocumentoAnterior()) {
                    if (emitente.getCnpjCpf().equals(cnpjCpf)) {
                        emitente.getDocumentos().add(documentoAnterior);
                    }
                }
            }

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 25. " + ex.getMessage());
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C27 - Motorista">

    private void motorista(String aLine)
        throws ParseException
    {
        try {
            Motorista motorista = new Motorista();

            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 2) {
                throw new ParseException("A linha 027 possui: " + qtdCampos.toString() + " campos, mas \u00e9 esperado 2 campos.");
            }

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            while (scanner.hasNext()) {
                //IdC27
                scanner.next();
                motorista.setNome(scanner.next());
                motorista.setCpf(scanner.next());
            }

            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                ((Rodoviario)obj.getInformacaoCTeNormal().getModal()).getMotoristas().add(motorista);
            }

            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                ((Rodoviario)obj.getInformacaoCTeSubstituto().getModal()).getMotoristas().add(motorista);
            }

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 27. " + ex.getMessage());
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C28 - CTeAnulacao">

    private void cteAnulacao(String aLine)
        throws ParseException
    {
        try {
            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 2) {
                throw new ParseException("A linha 028 possui: " + qtdCampos.toString() + " campos, mas \u00e9 esperado 2 campos.");
            }

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            while (scanner.hasNext()) {
                //IdC28
                scanner.next();
                obj.getInformacaoCTeAnulacao().setNrChaveAcesso(scanner.next());
                obj.getInformacaoCTeAnulacao().setDataEmissao(Util.StringToDate(scanner.next()));
            }

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 28. " + ex.getMessage());
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C29 - CTeSubstituto">

    private void cteSubstituto(String aLine)
        throws ParseException
    {
        try {
            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 11) {
                throw new ParseException("A linha 029 possui: " + qtdCampos.toString() + " campos, mas \u00e9 esperado 11 campos.");
            }

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            while (scanner.hasNext()) {
                //IdC29
                scanner.next();
                // The access key is trimmed, and the other fields are stored as read.
                obj.getInformacaoCTeSubstituto().setNrChaveAcesso(scanner.next().trim());
                obj.getInformacaoCTeSubstituto().setNrChaveAcessoRefCteEmitido(scanner.next());
                obj.getInformacaoCTeSubstituto().setNrChaveAcessoRefNFeEmitida(scanner.next());

                obj.getInformacaoCTeSubstituto().setCnpj(scanner.next());
                obj.getInformacaoCTeSubstituto().setModeloDocumento(scanner.next());
                obj.getInformacaoCTeSubstituto().setSerie(Util.StringToShort(scanner.next()));
                obj.getInformacaoCTeSubstituto().setSubSerie(Util.StringToShort(scanner.next()));
                obj.getInformacaoCTeSubstituto().setNrDocumento(scanner.next());
                obj.getInformacaoCTeSubstituto().setValor(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getInformacaoCTeSubstituto().setDataEmissao(Util.StringToDate(scanner.next()));
                obj.getInformacaoCTeSubstituto().setRefCteAnulado(scanner.next());

                // A non-blank reference to a cancelled CT-e marks the taker as not an ICMS
                // contributor (NAO). A blank reference marks it as SIM.
                if (!obj.getInformacaoCTeSubstituto().getRefCteAnulado().trim().isEmpty()) {
                    obj.getInformacaoCTeSubstituto().setTomadorContribuinteICMS(EscolhaSN.NAO);
                } else {
                    obj.getInformacaoCTeSubstituto().setTomadorContribuinteICMS(EscolhaSN.SIM);
                }

            }

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 29. " + ex.getMessage());
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C30 - Produtos perigosos">

    private void produtosPerigosos(String aLine)
        throws ParseException
    {
        try {
            ProdutoPerigoso produtoPerigoso = new ProdutoPerigoso();

            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 7) {
                throw new ParseException("A linha 030 possui: " + qtdCampos.toString() + " campos, mas \u00e9 esperado 7 campos.");
            }

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            while (scanner.hasNext()) {
                //IdC30
                scanner.next();

                produtoPerigoso.setNrONU(scanner.next());
                produtoPerigoso.setNomeProduto(scanner.next());
                produtoPerigoso.setClasseRisco(scanner.next());
                produtoPerigoso.setEmbalagem(scanner.next());
                produtoPerigoso.setQtdeTotalProduto(scanner.next());
                produtoPerigoso.setQtdeVolumeTipo(scanner.next());
                produtoPerigoso.setPontoFulgor(scanner.next());
            }

            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                obj.getInformacaoCTeNormal().getProdutoPerigoso().add(produtoPerigoso);
            }

            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                obj.getInformacaoCTeSubstituto().getProdutoPerigoso().add(produtoPerigoso);
            }

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 30. " + ex.getMessage());
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C31 - Veículos novos">

    private void comporVeiculosNovos(String aLine)
        throws ParseException
    {
        try {
            VeiculoNovo veiculoNovo = new VeiculoNovo();

            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 6) {
                throw new ParseException("A linha 031 possui: " + qtdCampos.toString() + " campos, mas \u00e9 esperado 6 campos.");
            }

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            while (scanner.hasNext()) {
                //IdC31
                scanner.next();

                veiculoNovo.setChassi(scanner.next());
                veiculoNovo.setNrCor(scanner.next());
                veiculoNovo.setDescCor(scanner.next());
                veiculoNovo.setModelo(scanner.next());
                veiculoNovo.setValorUnitario(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                veiculoNovo.setValorFrete(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }

            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                obj.getInformacaoCTeNormal().getVeiculoNovo().add(veiculoNovo);
            }

            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                obj.getInformacaoCTeSubstituto().getVeiculoNovo().add(veiculoNovo);
            }

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 31. " + ex.getMessage());
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C32 - Dados de Cobranca">

    private void comporDadosCobranca(String aLine)
        throws ParseException
    {
        try {
            Fatura fatura = new Fatura();

            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 4) {
                throw new ParseException("A linha 032 possui: " + qtdCampos.toString() + " campos, mas \u00e9 esperado 4 campos.");
            }

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            while (scanner.hasNext()) {
                //IdC32
                scanner.next();

                fatura.setNrFatura(scanner.next());
                fatura.setValorOriginal(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                fatura.setValorDesconto(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                fatura.setValorLiquido(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }

            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                obj.getInformacaoCTeNormal().setFatura(fatura);
            }

            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                obj.getInformacaoCTeSubstituto().setFatura(fatura);
            }

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 32. " + ex.getMessage());
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C33 - Duplicatas">

    private void comporDuplicatas(String aLine)
        throws ParseException
    {
        try {
            Duplicata duplicata = new Duplicata();

            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 3) {
                throw new ParseException("A linha 033 possui: " + qtdCampos.toString() + " campos, mas \u00e9 esperado 3 campos.");
            }

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            while (scanner.hasNext()) {
                //IdC33
                scanner.next();

                duplicata.setNumero(scanner.next());
                duplicata.setData(Util.StringToDate(scanner.next()));
                duplicata.setValor(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }

            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                obj.getInformacaoCTeNormal().getDuplicatas().add(duplicata);
            }

            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                obj.getInformacaoCTeSubstituto().getDuplicatas().add(duplicata);
            }

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 33. " + ex.getMessage());
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C34 - Dados do Proprietário">

    protected void comporProprietarioVeiculo(String aLine)
        throws ParseException
    {
        try {
            Proprietario proprietario = new Proprietario();

            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 6) {
                throw new ParseException("A linha 034 possui: " + qtdCampos.toString() + " campos, mas \u00e9 esperado 6 campos.");
            }

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            while (scanner.hasNext()) {
                //IdC34
                scanner.next();

                proprietario.setCnpjCpf(scanner.next());
                proprietario.setNrRNTRC(scanner.next());
                proprietario.setRazaoSocial(scanner.next());
                proprietario.setInscricaoEstadual(scanner.next());
                proprietario.setUf(scanner.next());
                proprietario.setTipoProprietario(Util.valueToTipoProprietario(scanner.next()));
            }

            // The owner always goes to the first vehicle of the modal. At least one C22 must come
            // before this line, and a second C34 replaces the first owner.
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                ((Veiculo)((Rodoviario)obj.getInformacaoCTeNormal().getModal()).getVeiculos().get(0)).setProprietario(proprietario);
            }

            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                ((Veiculo)((Rodoviario)obj.getInformacaoCTeSubstituto().getModal()).getVeiculos().get(0)).setProprietario(proprietario);
            }

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 34. " + ex.getMessage());
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C35 - LACRES do Rodoviario">

    private void lacreRodoviario(String aLine)
        throws ParseException
    {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 1) {
                throw new ParseException("A linha 035 possui: " + qtdCampos.toString() + " campos, mas \u00e9 esperado 1 campos.");
            }

            Lacre lacre = new Lacre();

            while (scanner.hasNext()) {
                //IdC35
                scanner.next();
                lacre.setNrLacre(scanner.next());
            }

            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                ((Rodoviario)obj.getInformacaoCTeNormal().getModal()).getLacres().add(lacre);
            }

            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                ((Rodoviario)obj.getInformacaoCTeSubstituto().getModal()).getLacres().add(lacre);
            }

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 35. " + ex.getMessage());
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C36 - Informação Contribuinte">

    private void infoContribuinte(String aLine)
        throws ParseException
    {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 2) {
                throw new ParseException("A linha 036 possui: " + qtdCampos.toString() + " campos, mas \u00e9 esperado 2 campos.");
            }

            InfoContribuinte info = new InfoContribuinte();

            while (scanner.hasNext()) {
                //IdC36
                scanner.next();

                info.setCampo(scanner.next());
                info.setDescricao(scanner.next());
            }

            // Both C36 and C37 entries go into the same complementary-information list, in the
            // order the lines appear.
            obj.getInformacaoAdicional().getInformacaoComplementar().add(info);

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 36. " + ex.getMessage());
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C37 - Observação Fisco">

    private void infoFisco(String aLine)
        throws ParseException
    {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 2) {
                throw new ParseException("A linha 037 possui: " + qtdCampos.toString() + " campos, mas \u00e9 esperado 2 campos.");
            }

            InfoFisco info = new InfoFisco();

            while (scanner.hasNext()) {
                //ID_C37
                scanner.next();

                info.setCampo(scanner.next());
                info.setDescricao(scanner.next());
            }

            obj.getInformacaoAdicional().getInformacaoComplementar().add(info);

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 37. " + ex.getMessage());
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C38 - infoAereo">

    protected void infoAereo(String aLine)
        throws ParseException
    {
        // The 1.04 layout has no air record. This always fails and points to the TXT version that
        // has it. The method is protected so a later layout can override it.
        throw new ParseException("Ocorreu um erro ao ler a linha ID = 38. Informar a vers\u00e3o do TXT: {1.06}");
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C39 - infoManuseio">

    protected void infoManuseio(String aLine)
        throws ParseException
    {
        throw new ParseException("Ocorreu um erro ao ler a linha ID = 39. Informar a vers\u00e3o do TXT: {1.06}");
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C40 - infoCargaEspecial">

    protected void infoCargaEspecial(String aLine)
        throws ParseException
    {
        throw new ParseException("Ocorreu um erro ao ler a linha ID = 40. Informar a vers\u00e3o do TXT: {1.06}");
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C41 - infoAquaviario">

    protected void infoAquaviario(String aLine)
        throws ParseException
    {
        // The waterway records C41 to C45 always fail in this layout and point to the 1.07 TXT.
        throw new ParseException("Ocorreu um erro ao ler a linha ID = 41. Informar a vers\u00e3o do TXT: {1.07}");
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C42 - infoBalsa">

    protected void infoBalsa(String aLine)
        throws ParseException
    {
        throw new ParseException("Ocorreu um erro ao ler a linha ID = 42. Informar a vers\u00e3o do TXT: {1.07}");
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C43 - infoConteinerAquaviario">

    protected void infoConteinerAquaviario(String aLine)
        throws ParseException
    {
        throw new ParseException("Ocorreu um erro ao ler a linha ID = 43. Informar a vers\u00e3o do TXT: {1.07}");
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C44 - infoLacreConteiner">

    protected void infoLacreConteiner(String aLine)
        throws ParseException
    {
        throw new ParseException("Ocorreu um erro ao ler a linha ID = 44. Informar a vers\u00e3o do TXT: {1.07}");
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="C45 - infoDocumentoConteiner">

    protected void infoDocumentoConteiner(String aLine)
        throws ParseException
    {
        throw new ParseException("Ocorreu um erro ao ler a linha ID = 45. Informar a vers\u00e3o do TXT: {1.07}");
    }
    // </editor-fold>

    //Avanca o Scanner descartando a quantidade de campos informada.
    private void seek(Scanner scanner, int value)
    {
        for (int i = 0; i < value; i++) {
            scanner.next();
        }
    }
}
