/*
 * Reads a pipe-delimited text layout, one record per line, and builds a single CTe object from it.
 * parse resets the shared state and takes a numeric record ID from characters 1-2 of each line.
 * lerLinha then routes the line to one method per record type, which checks the field count, reads
 * the fields in a fixed order and attaches the result to obj. Records depend on one another:
 * record 01 picks the concrete infoCte body, and child records look up parents set by earlier
 * lines, so file order matters. Per-line failures are collected and reported together once every
 * line has been read.
 */
package br.com.alnevan.parse.txt.cte.v5;

import br.com.alnevan.enumerations.SituacaoTributariaIBSCBS;
import br.com.alnevan.cte.emissao.Aereo;
import br.com.alnevan.cte.emissao.Aquaviario;
import br.com.alnevan.cte.emissao.Balsa;
import br.com.alnevan.cte.emissao.CTe;
import br.com.alnevan.cte.emissao.CTeComplemento;
import br.com.alnevan.cte.emissao.CTeNormal;
import br.com.alnevan.cte.emissao.CTeSubstituto;
import br.com.alnevan.cte.emissao.ComponentePrestacao;
import br.com.alnevan.cte.emissao.Destinatario;
import br.com.alnevan.cte.emissao.Documento;
import br.com.alnevan.cte.emissao.DocumentoCTe;
import br.com.alnevan.cte.emissao.DocumentoDCe;
import br.com.alnevan.cte.emissao.DocumentoNF;
import br.com.alnevan.cte.emissao.DocumentoNFe;
import br.com.alnevan.cte.emissao.DocumentoOutro;
import br.com.alnevan.cte.emissao.DocumentoPapel;
import br.com.alnevan.cte.emissao.Duplicata;
import br.com.alnevan.cte.emissao.Emitente;
import br.com.alnevan.cte.emissao.EmitenteDocAnterior;
import br.com.alnevan.cte.emissao.Entrega;
import br.com.alnevan.cte.emissao.Expedidor;
import br.com.alnevan.cte.emissao.Fatura;
import br.com.alnevan.cte.emissao.FluxoCarga;
import br.com.alnevan.cte.emissao.IBSCBS;
import br.com.alnevan.cte.emissao.Icms;
import br.com.alnevan.cte.emissao.Icmsn00;
import br.com.alnevan.cte.emissao.Icmsn20;
import br.com.alnevan.cte.emissao.Icmsn40;
import br.com.alnevan.cte.emissao.Icmsn41;
import br.com.alnevan.cte.emissao.Icmsn51;
import br.com.alnevan.cte.emissao.Icmsn60;
import br.com.alnevan.cte.emissao.Icmsn90;
import br.com.alnevan.cte.emissao.IcmsOutraUF;
import br.com.alnevan.cte.emissao.Icmssn;
import br.com.alnevan.cte.emissao.IcmsufDestino;
import br.com.alnevan.cte.emissao.Impostos;
import br.com.alnevan.cte.emissao.InfoContribuinte;
import br.com.alnevan.cte.emissao.InfoFisco;
import br.com.alnevan.cte.emissao.InformacaoAdicional;
import br.com.alnevan.cte.emissao.InformacaoCarga;
import br.com.alnevan.cte.emissao.Lacre;
import br.com.alnevan.cte.emissao.ManuseioCarga;
import br.com.alnevan.cte.emissao.MultiModal;
import br.com.alnevan.cte.emissao.NaturezaCarga;
import br.com.alnevan.cte.emissao.OrdemColeta;
import br.com.alnevan.cte.emissao.PermissaoDownload;
import br.com.alnevan.cte.emissao.PontoPassagem;
import br.com.alnevan.cte.emissao.ProdutoPerigosoAereo;
import br.com.alnevan.cte.emissao.QuantidadeCarga;
import br.com.alnevan.cte.emissao.Recebedor;
import br.com.alnevan.cte.emissao.Remetente;
import br.com.alnevan.cte.emissao.Rodoviario;
import br.com.alnevan.cte.emissao.SeguroMultimodal;
import br.com.alnevan.cte.emissao.Tarifa;
import br.com.alnevan.cte.emissao.TipoConhecimento;
import br.com.alnevan.cte.emissao.Tomador;
import br.com.alnevan.cte.emissao.UnidadeCarga;
import br.com.alnevan.cte.emissao.UnidadeTransporte;
import br.com.alnevan.cte.emissao.VeiculoNovo;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.ParseEnvioException;
import br.com.alnevan.parse.txt.cte.factory.ParseTXTEnvioCTEFactory;
import br.com.alnevan.parse.util.Scanner;
import br.com.alnevan.util.cte.Util;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps its parse state in instance fields, so one instance handles one input at a time. Each
 * parse call rebuilds obj and clears the four maps before it reads anything.
 */
public class ParseTXTEnvioCTEv500 extends ParseTXTEnvioCTEFactory {
    /**
     * Shared instance handed out by getInstance. It keeps the line-break text it was first built
     * with.
     */
    private static ParseTXTEnvioCTEv500 instance;   
    /**
     * The document being built. parse assigns a new CTe on each call, so a result returned earlier
     * is not touched by a later parse on the same instance. Every record method writes into
     * whatever this field holds at the time.
     */
    protected CTe obj = null;
    /**
     * Maps the document number from column 2 of record 06 to the document object. Records 47 and
     * 49 use it to attach transport and cargo units to their document. The maps are cleared at the
     * start of parse, so an ID never resolves to an entry left by an earlier file.
     */
    protected HashMap<Integer, Object> mapDocumento = new HashMap();
    /**
     * Maps the record 47 unit ID in column 2 to its transport unit. Record 47 fills it, and
     * records 48 and 50 read it. A repeated ID replaces the entry, so later lookups find the newer
     * unit.
     */
    protected HashMap<Integer, UnidadeTransporte> mapUnidadeTransporte = new HashMap();
    /**
     * Maps the record 48 unit ID to the cargo unit placed inside a transport unit. Only record 51
     * reads it.
     */
    protected HashMap<Integer, UnidadeCarga> mapUnidadeCargaTransporte = new HashMap();    
    /**
     * Maps the record 49 unit ID to the cargo unit attached straight to a document. Only record 52
     * reads it. It is kept apart from the record 48 map, so the same number can appear in both
     * without clashing.
     */
    protected HashMap<Integer, UnidadeCarga> mapUnidadeCarga = new HashMap();
    /**
     * Line-break text passed to adicionarQuebraLinha when the observation field of record 01 is
     * stored. The no-argument constructor leaves it null.
     */
    protected String caracQuebraLinha;

    /**
     * Creates the shared instance on the first call only. Later calls return that instance
     * unchanged and ignore their argument, so the first caller's line-break text stays in effect.
     * All callers also share obj and the maps.
     */
    public static ParseTXTEnvioCTEv500 getInstance(String charQuebraLinha) {
        if (instance == null) {
            instance = new ParseTXTEnvioCTEv500(charQuebraLinha);
        }
        return instance;
    }
    
    /**
     * Leaves caracQuebraLinha null, so record 01 gets no line-break text from an instance built
     * this way.
     */
    public ParseTXTEnvioCTEv500() {
    }

    public ParseTXTEnvioCTEv500(String charQuebraLinha) {
        this.caracQuebraLinha = charQuebraLinha;
    }
    
    /**
     * Counts how often a one-character delimiter appears by comparing each character, as a
     * one-character String, with it. A delimiter longer than one character never matches and
     * yields 0. For example, 012|Frete|150.00| gives 3. Callers subtract 1 to get the field count,
     * because the line they receive ends with the pipe that parse appended.
     */
    protected Integer GetQtdDelimiter(String line, String delimiter){
        char[] caracters;
        Integer qtdRetorno = 0;
        String charac;
        
        caracters = line.toCharArray();
        for(int i = 0; i < caracters.length; i++){
            charac = String.valueOf(caracters[i]);
            
            if(charac.equals(delimiter))
                qtdRetorno++;              
        }                
        
        return qtdRetorno;        
    }    

    /**
     * Builds a fresh CTe from the stream. Defaults are set first: NORMAL type with a CTeNormal
     * body, empty additional info, an empty cargo flow and empty taxes. Record methods write into
     * these objects without creating them. Lines are read to the end even after errors. Layout
     * errors then fail the call, and only a file with no layout errors is checked for the
     * mandatory records 01, 04 and 07. Both kinds of failure carry the partly built obj in the
     * exception.
     */
    @Override
    public CTe parse(InputStream in) throws ParseEnvioException {
        Integer ID;
        Scanner scanner = null;
        String linha;
        List<Object> linhasErro;
        List<Integer> linhasObrigatorias;
        List<Integer> linhasEncontradas;
        String msgException = "";

        try {
            obj = new CTe();
            obj.setInformacaoAdicional(new InformacaoAdicional());
            obj.getInformacaoAdicional().setFluxoCarga(new FluxoCarga());
            obj.setImpostos(new Impostos());
            // The body stays a CTeNormal until record 01 says otherwise. If record 01 chooses
            // SUBSTITUTO or COMPLEMENTO_VALOR, the body is replaced, so anything that records
            // placed before 01 attached to it is dropped.
            obj.setInfoCte(new CTeNormal());
            obj.setTipo(TipoConhecimento.NORMAL);
            mapDocumento.clear();
            // The unit maps are cleared too, so references in records 48 to 52 resolve only to
            // units defined in this same input.
            mapUnidadeTransporte.clear();
            mapUnidadeCargaTransporte.clear();
            mapUnidadeCarga.clear();
            
            // Holds two kinds of entry: the raw two-character text of an unreadable ID, or the
            // numeric ID of a record whose method threw ParseException. Both kinds are later
            // joined into one message.
            linhasErro = new ArrayList<Object>();
            // IDs 1, 4 and 7 must each appear at least once. Their presence is checked only after
            // every line has been read.
            linhasObrigatorias = new ArrayList<Integer>();
            linhasObrigatorias.add(1);
            linhasObrigatorias.add(4);
            linhasObrigatorias.add(7);
            // Every numeric ID seen is recorded before its record is parsed, so a record that
            // fails still counts as present.
            linhasEncontradas = new ArrayList<Integer>();

            scanner = new Scanner(in);
            // The first result of next() is discarded before line reading starts.
            scanner.next();

            while (scanner.hasNextLine()) {
                linha = scanner.nextLine();

                // Lines shorter than 3 characters are skipped silently, because they cannot hold
                // an ID at positions 1-2. A longer line with a non-numeric ID is collected in
                // linhasErro by its raw text, and the line is skipped.
                if(linha.length() >= 3) {
                    try {
                        // Characters 1 and 2 hold the ID, so a line such as 012|Frete|150.00 gives
                        // 12. Character 0 is not checked.
                        ID = Integer.parseInt(linha.substring(1, 3));
                    } catch (NumberFormatException nfe) {
                        linhasErro.add(linha.substring(1, 3));
                        continue;
                    }
                    linhasEncontradas.add(ID);

                    try {
                        // A pipe is appended so that the last field is also followed by a
                        // delimiter. Each record method counts its fields as pipes minus one on
                        // this extended text.
                        lerLinha(linha + "|");
                    } catch (ParseException paex) {
                        // Only ParseException is caught per line. Other runtime exceptions that a
                        // record method lets through leave parse uncaught.
                        linhasErro.add(ID);
                    }
                }
            }

            // Entries are joined with no separator. Failed records 6 and 47 give ERRO_LAYOUT: 647,
            // and an unreadable ID text ab followed by a failed record 12 gives ab12.
            for(Object erro : linhasErro){
                msgException += erro;
            }

            // Layout errors are raised before the mandatory check, so a file with both problems
            // reports only the layout errors.
            if(linhasErro.size() > 0) throw new ParseEnvioException("ERRO_LAYOUT: " + msgException, obj);

            // Stops at the first missing ID, checked in the order 1, 4, 7, so each call names at
            // most one missing record.
            for(Object idObrigatorio: linhasObrigatorias){
                if(!linhasEncontradas.contains((Integer) idObrigatorio)) throw new ParseEnvioException("Linha obrigatória: " + idObrigatorio.toString() + " não encontrada no arquivo texto.", obj);
            }
        } finally {
            // Closes the input Scanner whether parsing returns normally or throws.
            scanner.close();
        }

        return obj;
    }

    /**
     * Sends one line, already carrying the extra trailing pipe, to its record method by the
     * numeric ID at characters 1-2. When parse is the caller, the ID text is already known to be
     * numeric. IDs with no case, such as 11 or 15, throw ParseException, which parse records as a
     * layout error for that ID.
     */
    protected void lerLinha(String aLine) throws ParseException {
        Integer ID = Integer.parseInt(aLine.substring(1, 3));

        switch (ID){
            case 1:
                infoCTe(aLine);
                break;
            case 2:
                tomador(aLine);
                break;
            case 3:
                pontoPassagem(aLine);
                break;
            case 4:
                emitente(aLine);
                break;
            case 5:
                remetente(aLine);
                break;
            case 6:
                documentos(aLine);
                break;
            case 7:
                valoresPrestacao(aLine);
                break;
            case 8:
                expedidor(aLine);
                break;
            case 9:
                recebedor(aLine);
                break;
            case 10:
                destinatario(aLine);
                break;
            case 12:
                componentesPrestacao(aLine);
                break;
            case 13:
                informacaoCarga(aLine);
                break;
            case 14:
                quantidadeCarga(aLine);
                break;
            case 17:
                emitenteDocAnterior(aLine);
                break;
            case 19:
                infoRodoviario(aLine);
                break;
            case 20:
                ordemColeta(aLine);
                break;
            case 23:
                complementado(aLine);
                break;
            case 25:
                documentoAnterior(aLine);
                break;
            case 29:
                cteSubstituto(aLine);
                break;
            case 31:
                comporVeiculosNovos(aLine);
                break;
            case 32:
                comporDadosCobranca(aLine);
                break;
            case 33:
                comporDuplicatas(aLine);
                break;
            case 35:
                lacreRodoviario(aLine);
                break;
            case 36:
                infoContribuinte(aLine);
                break;
            case 37:
                infoFisco(aLine);
                break;
            case 38:
                infoAereo(aLine);
                break;
            case 39:
                infoManuseio(aLine);
                break;
            case 41:
                infoAquaviario(aLine);
                break;
             case 42:
                infoBalsa(aLine);
                break;  
            case 47:
                dadosUnidadesTransporte(aLine);
                break;
            case 48:
                dadosUnidadesCargaTransporte(aLine);
                break;
            case 49:
                dadosUnidadesCarga(aLine);
                break;
            case 50:
                dadosLacresTransporte(aLine);
                break;
            case 51:
                dadosLacresCargaTransporte(aLine);
                break;
            case 52:
                dadosLacresCarga(aLine);
                break;
            case 53:
                dadosMultiModal(aLine);
                break;
            case 54:
                dadosAutorizacaoXML(aLine);
                break;
            case 55:
                dadosProdutoPerigosoAereo(aLine);
                break;
            case 56:
                dadosDocumentosMultimodal(aLine);
                break;
            case 57:
                dadosSeguroMultimodal(aLine);
                break;
            // An unknown ID fails only this line. parse still reads the remaining lines.
            default: throw new ParseException("O identificador '"+ID+"'da linha informado não foi encontrado.");
        }
    }

    /**
     * Record 01, 46 fields, holding the document's identification values. It sets the type, and
     * with it the concrete infoCte class that later records cast to, so it should come before any
     * type-dependent record. It also fills the delivery-period groups, the observation texts and
     * the globalised info. Every failure, including the type check, is rethrown with obj attached
     * and the line ID in the message.
     */
    protected void infoCTe(String aLine) throws ParseException {
        Scanner scanner;
        Integer qtdCampos;
        
        try {
            scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            // For a valid line this is 46: the ID token plus 46 fields plus the appended pipe give
            // 47 pipes.
            qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);
            if(qtdCampos!=46) throw new ParseException("A linha 001 possui: "+qtdCampos.toString()+" campos, mas é esperado 46 campos.");

            while (scanner.hasNext()){
                // Skips the ID token. Each later next() reads the following field in layout order,
                // so adding or removing a read shifts every field after it.
                scanner.next();

                obj.setNrReferencia(scanner.next());                
                obj.setUsuarioEmitente(scanner.next());
                // CFOP, series and document number go through the Util numeric converters, and a
                // failure there fails the whole line.
                obj.setNrCFOP(Util.StringToShort(scanner.next()));
                obj.setNaturezaOperacao(scanner.next());
                
                String indicadorGlobalizado = scanner.next();
                // Only the exact text 1 sets the flag. An empty value or any other text stores
                // FALSE.
                if("1".equals(indicadorGlobalizado)){
                    obj.setIndicadorGlobalizado(Boolean.TRUE);
                }else{
                    obj.setIndicadorGlobalizado(Boolean.FALSE);
                }
                
                obj.setNrSerie(Util.StringToShort(scanner.next()));                
                obj.setNrConhecimento(Util.StringToInteger(scanner.next()));                
                // Dashes are stripped before conversion, so dashed and undashed text reach
                // StringToDateTime in the same form.
                obj.setDataEmissao(Util.StringToDateTime(scanner.next().replaceAll("-", "")));                
                // The type read here replaces the NORMAL default set by parse. The checks below
                // depend on it.
                obj.setTipo(Util.valueToTipoConhecimento(scanner.next()));
                
                // SUBSTITUTO swaps the CTeNormal body for a CTeSubstituto, so anything attached to
                // the CTeNormal by earlier lines is lost.
                if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                    obj.setInfoCte(new CTeSubstituto());
                }
                
                // ANULACAO_VALORES is refused. obj keeps the type already set, and the catch below
                // wraps the exception and marks record 01 as failed.
                if (obj.getTipo().equals(TipoConhecimento.ANULACAO_VALORES)) {
                    throw new ParseException("Tipo do conhecimento informado removido na versão 4.00");
                }
                // COMPLEMENTO_VALOR gets a CTeComplemento body. Most type-dependent records store
                // nothing for this type, because they act only on NORMAL or SUBSTITUTO.
                if (obj.getTipo().equals(TipoConhecimento.COMPLEMENTO_VALOR)) {
                    obj.setInfoCte(new CTeComplemento());
                }
                obj.setNrChaveAcessoRef(scanner.next());

                obj.setNrMunicipioEmissao(Util.StringToInteger(scanner.next()));

                obj.setMunicipioEmissao(scanner.next());
                obj.setUfEmissao(scanner.next());
                // Modal and service types are mapped through Util. Choosing a modal here creates
                // no modal object; records 19, 38, 41 or 53 do that.
                obj.setTipoModal(Util.valueToTipoModal(scanner.next()));
                obj.setTipoServico(Util.valueToTipoServico(scanner.next()));
                obj.setNrMunicipioInicio(Util.StringToInteger(scanner.next()));
                obj.setMunicipioInicio(scanner.next());
                obj.setUfInicio(scanner.next());
                obj.setNrMunicipioFim(Util.StringToInteger(scanner.next()));
                obj.setMunicipioFim(scanner.next());
                obj.setUfFim(scanner.next());
                // The pickup flag goes through valueEscolhaSN, and its detail is kept as text.
                obj.setRetira(Util.valueEscolhaSN(scanner.next()));
                obj.setDetalheRetira(scanner.next());
                obj.getInformacaoAdicional().setCaracteristicaTransporte(scanner.next());
                obj.getInformacaoAdicional().setCaracteristicaServico(scanner.next());
                scanner.next(); //campo ignorado

                // The flow object written here was created by parse, so these setters never have
                // to create it.
                obj.getInformacaoAdicional().getFluxoCarga().setOrigem(scanner.next());
                obj.getInformacaoAdicional().getFluxoCarga().setDestino(scanner.next());
                obj.getInformacaoAdicional().getFluxoCarga().setRota(scanner.next());

                // One Entrega collects six optional period groups. Each non-empty group overwrites
                // tipoPeriodo, so the last filled group wins. With groups 1 and 4 both filled, the
                // value from group 4's hour mapping remains.
                Entrega entrega = new Entrega();

                String grpTipoOper = scanner.next();
                if(!grpTipoOper.equals("")){
                    entrega.setTipoPeriodo(Util.valueToTipoPeriodoData(grpTipoOper));
                }
                
                // Group 2 is selected by its second field, not its type field. When that second
                // field is empty, the type field is read but not used.
                String grp2TipoOper = scanner.next();
                String grp2Dprog = scanner.next();
                if(!grp2Dprog.equals("")){
                    entrega.setTipoPeriodo(Util.valueToTipoPeriodoData(grp2TipoOper));
                }
                
                // Groups 3 to 6 also carry date, hour and deadline fields. These are read only to
                // keep the later fields aligned; just the type fields are stored.
                String grp3TipoOper = scanner.next();
                scanner.next(); //Data inicio 
                scanner.next(); //Data fim
                if(!grp3TipoOper.equals("")){
                    entrega.setTipoPeriodo(Util.valueToTipoPeriodoData(grp3TipoOper));
                }
                
                // Groups 4 to 6 map through the hour conversion, while groups 1 to 3 use the date
                // conversion.
                String grp4TipoOper = scanner.next();
                if(!grp4TipoOper.equals("")){
                    entrega.setTipoPeriodo(Util.valueToTipoPeriodoHora(grp4TipoOper));
                }
                
                String grp5TipoOper = scanner.next();
                scanner.next(); //Hora dInicio
                if(!grp5TipoOper.equals("")){
                    entrega.setTipoPeriodo(Util.valueToTipoPeriodoHora(grp5TipoOper));
                }
                
                String grp6TipoOper = scanner.next();
                scanner.next(); //hora dFim
                scanner.next(); //PrazoData
                if(!grp6TipoOper.equals("")){
                    entrega.setTipoPeriodo(Util.valueToTipoPeriodoHora(grp6TipoOper));
                }

                // The Entrega is stored even when no group is filled, in which case tipoPeriodo is
                // never set.
                obj.getInformacaoAdicional().setEntrega(entrega);

                obj.getInformacaoAdicional().setOrigemCalc(scanner.next());
                obj.getInformacaoAdicional().setDestinoCalc(scanner.next());
                // Line breaks are inserted using caracQuebraLinha before the text is trimmed. With
                // the no-argument constructor that value is null.
                obj.setObservacao(br.com.alnevan.util.Util.adicionarQuebraLinha(scanner.next(), caracQuebraLinha).trim());
                // The fisco observation goes to the taxes object created by parse, not to obj
                // itself.
                obj.getImpostos().setObservacaoFisco(scanner.next());

                // The last field is stored only when it is non-blank, and only for NORMAL or
                // SUBSTITUTO. For COMPLEMENTO_VALOR it is dropped.
                String infoGlobalizado = scanner.next();
                if(infoGlobalizado != null && !infoGlobalizado.trim().isEmpty()){
                    if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                        ((CTeNormal)obj.getInfoCte()).setInfoGlobalizado(infoGlobalizado);
                    } else if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                        ((CTeSubstituto)obj.getInfoCte()).setInfoGlobalizado(infoGlobalizado);
                    }
                }
            }

            scanner.close();
        } catch (Exception ex) {
            // Every exception from this record, including the field-count and type checks above,
            // is rewrapped with the ID prefix and obj.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 1. "+ex.getMessage(), obj);
        }
    }

    /**
     * Record 02, 18 fields, building a Tomador. Values are read into locals first and then copied.
     * fantasia, complemento, cep, nrPais, pais, telefone and email are set only when non-blank, so
     * they keep whatever a new Tomador holds by default. In this layout email comes before
     * telefone. The new Tomador replaces any one set by an earlier record 02.
     */
    protected void tomador(String aLine) throws ParseException {
        Scanner scanner;
        Tomador tomador;
        String tipo;
        String cpfCnpj;
        String inscricaoEstadual;
        String tipoIcms;
        String razaoSocial;
        String fantasia;
        String logradouro;
        String numero;
        String complemento;
        String bairro;
        String nrMunicipio;
        String municipio;
        String cep;
        String uf;
        String nrPais;
        String pais;
        String email;
        String telefone;
        Integer qtdCampos;
        
        try {
            scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);
            // The field count is checked on the whole line before any value is stored, so a short
            // line leaves the existing tomador unchanged.
            if(qtdCampos!=18) throw new ParseException("A linha 002 possui: "+qtdCampos.toString()+" campos, mas é esperado 18 campos.");

            tomador = new Tomador();
            while (scanner.hasNext()){
                scanner.next();

                tipo = scanner.next();
                cpfCnpj = scanner.next();
                inscricaoEstadual = scanner.next();
                tipoIcms = scanner.next();
                razaoSocial = scanner.next();
                fantasia = scanner.next();
                logradouro = scanner.next();
                numero = scanner.next();
                complemento = scanner.next();
                bairro = scanner.next();
                nrMunicipio = scanner.next();
                municipio = scanner.next();
                cep = scanner.next();
                uf = scanner.next();
                nrPais = scanner.next();
                pais = scanner.next();
                email = scanner.next();
                // Only telefone is trimmed when read. The other values are stored as read, apart
                // from the blank checks.
                telefone = scanner.next().trim();

                // Type and ICMS indicator are converted through Util before any other value is
                // stored.
                tomador.setTipo(Util.valueToTipoTomador(tipo));
                tomador.setTipoIcmsTomador(Util.valueToTipoIcmsTomador(tipoIcms));
                tomador.setCnpjCpf(cpfCnpj);
                tomador.setInscricaoEstadual(inscricaoEstadual);
                tomador.setRazaoSocial(razaoSocial);

                if(fantasia != null && !fantasia.trim().isEmpty()){
                    tomador.setNomeFantasia(fantasia);
                }

                tomador.setLogradouro(logradouro);
                tomador.setNumero(numero);

                if(complemento != null && !complemento.trim().isEmpty()){
                    tomador.setComplemento(complemento);
                }

                tomador.setBairro(bairro);
                // nrMunicipio is converted with no blank check, unlike the optional fields below
                // it.
                tomador.setNrMunicipio(Util.StringToInteger(nrMunicipio));
                tomador.setMunicipio(municipio);

                if(cep != null && !cep.trim().isEmpty()){
                    tomador.setCep(cep);
                }

                tomador.setUf(uf);

                if(nrPais != null && !nrPais.trim().isEmpty()){
                    // nrPais is converted to Short only when present, so an empty code never
                    // reaches StringToShort.
                    tomador.setNrPais(Util.StringToShort(nrPais));
                }

                if(pais != null && !pais.trim().isEmpty()){
                    tomador.setPais(pais);
                }

                if(telefone != null && !telefone.trim().isEmpty()){
                    tomador.setTelefone(telefone);
                }

                if(email != null && !email.trim().isEmpty()){
                    tomador.setEmail(email);
                }
            }

            // Set after the loop, so a line that fails partway leaves any tomador from an earlier
            // record 02 in place.
            obj.setTomador(tomador);
            scanner.close();
        } catch (Exception ex) {
            // Unlike record 01, this exception does not carry obj. parse keeps only the ID in
            // either case.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 2. "+ex.getMessage());
        }
    }

    /**
     * Record 03, 1 field. Appends one PontoPassagem to the cargo flow that parse created, so the
     * list grows by one per record 03 line, in file order.
     */
    protected void pontoPassagem(String aLine) throws ParseException {
        Scanner scanner;
        PontoPassagem ponto;
        Integer qtdCampos;
        
        try {
            scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);
            if(qtdCampos!=1) throw new ParseException("A linha 003 possui: "+qtdCampos.toString()+" campos, mas é esperado 1 campos.");

            ponto = new PontoPassagem();
            while (scanner.hasNext()){
                scanner.next();

                ponto.setIdentificacao(scanner.next());
            }

            obj.getInformacaoAdicional().getFluxoCarga().getPontoPassagem().add(ponto);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 3. "+ex.getMessage());
        }

    }

    /**
     * Record 04, 19 fields, one of the three records parse requires. Country code and country name
     * are read and discarded. In this layout telefone comes before email, and crt comes last.
     * Optional values are stored only when non-blank, and crt is converted only then, so an empty
     * code never reaches valueToCRT.
     */
    protected void emitente(String aLine) throws ParseException {
        Scanner scanner;
        Emitente emitente;
        String cnpj;
        String inscricaoEstadual;
        String inscricaoEstadualSt;
        String razaoSocial;
        String fantasia;
        String logradouro;
        String numero;
        String complemento;
        String bairro;
        String nrMunicipio;
        String municipio;
        String cep;
        String nrUf;
        String uf;
        String email;
        String telefone;
        String crt;
        Integer qtdCampos; 
        
        try {
            scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);
            // A valid line has 20 pipes once the appended one is counted, which gives 19 fields.
            if(qtdCampos!=19) throw new ParseException("A linha 004 possui: "+qtdCampos.toString()+" campos, mas é esperado 19 campos.");

            emitente = new Emitente();
            while (scanner.hasNext()){
                scanner.next();

                cnpj = scanner.next();
                inscricaoEstadual = scanner.next();
                inscricaoEstadualSt = scanner.next();
                razaoSocial = scanner.next();
                fantasia = scanner.next();
                logradouro = scanner.next();
                numero = scanner.next();
                complemento = scanner.next();
                bairro = scanner.next();
                nrMunicipio = scanner.next();
                municipio = scanner.next();
                cep = scanner.next();
                nrUf = scanner.next();
                uf = scanner.next();
                scanner.next(); // Cód Pais
                scanner.next(); // Pais
                telefone = scanner.next();
                email = scanner.next();
                crt = scanner.next();

                emitente.setCnpj(cnpj);
                emitente.setInscricaoEstadual(inscricaoEstadual);
                emitente.setInscricaoEstadualSt(inscricaoEstadualSt);
                emitente.setRazaoSocial(razaoSocial);

                if(fantasia != null && !fantasia.trim().isEmpty()){
                    emitente.setFantasia(fantasia);
                }

                emitente.setLogradouro(logradouro);
                emitente.setNumero(numero);

                if(complemento != null && !complemento.trim().isEmpty()){
                    emitente.setComplemento(complemento);
                }

                emitente.setBairro(bairro);
                emitente.setNrMunicipio(Util.StringToInteger(nrMunicipio));
                emitente.setMunicipio(municipio);

                if(cep != null && !cep.trim().isEmpty()){
                    emitente.setCep(cep);
                }

                // nrUf is converted without a blank check, unlike the optional fields.
                emitente.setNrUF(Util.StringToShort(nrUf));
                emitente.setUf(uf);

                if(telefone != null && !telefone.trim().isEmpty()){
                    emitente.setTelefone(telefone);
                }

                if(email != null && !email.trim().isEmpty()){
                    emitente.setEmail(email);
                }

                if(crt != null && !crt.trim().isEmpty()){
                    emitente.setCrt(Util.valueToCRT(crt));
                }
            }

            // Replaces the Emitente from any earlier record 04. If this line fails, the previous
            // one stays.
            obj.setEmitente(emitente);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 4. "+ex.getMessage());
        }
    }

    /**
     * Record 05, 16 fields, building a Remetente. It follows the read-then-copy pattern of record
     * 02 without the type and ICMS indicator fields. email comes before the trimmed telefone. Only
     * the blank-checked fields are left unset when empty.
     */
    protected void remetente(String aLine) throws ParseException {
        Scanner scanner;
        Remetente remetente;
        String cpfCnpj;
        String inscricaoEstadual;
        String razaoSocial;
        String fantasia;
        String logradouro;
        String numero;
        String complemento;
        String bairro;
        String nrMunicipio;
        String municipio;
        String cep;
        String uf;
        String nrPais;
        String pais;
        String email;
        String telefone;
        Integer qtdCampos;
        
        try {
            scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            
            qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);
            if(qtdCampos!=16) throw new ParseException("A linha 005 possui: "+qtdCampos.toString()+" campos, mas é esperado 16 campos.");

            remetente = new Remetente();
            while (scanner.hasNext()) {
                scanner.next();

                cpfCnpj = scanner.next();
                inscricaoEstadual = scanner.next();
                razaoSocial = scanner.next();
                fantasia = scanner.next();
                logradouro = scanner.next();
                numero = scanner.next();
                complemento = scanner.next();
                bairro = scanner.next();
                nrMunicipio = scanner.next();
                municipio = scanner.next();
                cep = scanner.next();
                uf = scanner.next();
                nrPais = scanner.next();
                pais = scanner.next();
                email = scanner.next();
                telefone = scanner.next().trim();

                remetente.setCnpjCpf(cpfCnpj);
                remetente.setInscricaoEstadual(inscricaoEstadual);
                remetente.setRazaoSocial(razaoSocial);

                if(fantasia != null && !fantasia.trim().isEmpty()){
                    remetente.setNomeFantasia(fantasia);
                }

                remetente.setLogradouro(logradouro);
                remetente.setNumero(numero);

                if(complemento != null && !complemento.trim().isEmpty()){
                    remetente.setComplemento(complemento);
                }

                remetente.setBairro(bairro);
                remetente.setNrMunicipio(Util.StringToInteger(nrMunicipio));
                remetente.setMunicipio(municipio);

                if(cep != null && !cep.trim().isEmpty()){
                    remetente.setCep(cep);
                }

                remetente.setUf(uf);

                if(nrPais != null && !nrPais.trim().isEmpty()){
                    remetente.setNrPais(Util.StringToShort(nrPais));
                }

                if(pais != null && !pais.trim().isEmpty()){
                    remetente.setPais(pais);
                }

                if(telefone != null && !telefone.trim().isEmpty()){
                    remetente.setTelefone(telefone);
                }

                if(email != null && !email.trim().isEmpty()){
                    remetente.setEmail(email);
                }
            }

            // Stored after the loop, so a failed line does not replace a Remetente from an earlier
            // record 05.
            obj.setRemetente(remetente);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 5. "+ex.getMessage());
        }
    }

    /**
     * Record 06, 27 fields. One line may carry up to four document groups (NF, NFe, other, DCe),
     * and each is created only when its key field is non-empty. Every created document joins the
     * body's document list for NORMAL or SUBSTITUTO, and each one is put into mapDocumento under
     * the same column 2 number. The last put wins: with NF and NFe both filled under number 3,
     * both are listed, but 3 resolves to the NFe for records 47 and 49.
     */
    protected void documentos(String aLine) throws ParseException {
        Scanner scanner;
        
        DocumentoNF docNF;
        String grpNFromaneo;
        String grpNFnrPedido;
        DocumentoNFe docNFe;
        String grpMod;
        String grpNFnrSerie;
        String grpNFnrDocumento;
        String grpNFdtEmissao;
        String grpNFvlBC;
        String grpNFvlICMS;
        String grpNFvlBCST;
        String grpNFvlST;
        String grpNFvlProd;
        String grpNFvlNF;
        String grpNFnrCFOP;
        String grpNFpeso;
        String grpNFsuframa;
        
        String grpNFeChaveAcesso;
        String grpNFeSuframa;
        
        /* Documento Outro */
        DocumentoOutro docOutro;
        String grpOutrosTipoDoc;
        String grpOutrosDescOutro;
        String grpOutrosNdoc;
        String grpOutrosDemi;
        String grpOutrosVdoFisc;
        String grpOutrosDataPrevista;        
        String grpNFeDataPrevista;
        String grpNFdataPrevista;
        
        DocumentoDCe docDCe;
        String grpDCeChaveAcesso;
        
        Integer qtdCampos;
        Integer documentoId;
        
        
        try {
            scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            
            qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);
            // The 27 fields are the document number plus 26 group fields, which gives 28 pipes
            // once the appended one is counted.
            if(qtdCampos!=27) throw new ParseException("A linha 006 possui: "+qtdCampos.toString()+" campos, mas é esperado 27 campos.");

            // There is no loop here. The record is read once, in order, and a group's fields are
            // read even when the group is empty, so the next group starts at the right position.
            scanner.next(); //ID
            // A non-numeric document number throws NumberFormatException, which the catch below
            // turns into a line error.
            documentoId = Integer.parseInt(scanner.next());
            
            grpNFromaneo = scanner.next();
            grpNFnrPedido = scanner.next();
            grpMod = scanner.next();
            grpNFnrSerie = scanner.next();
            grpNFnrDocumento = scanner.next();
            grpNFdtEmissao = scanner.next();
            grpNFvlBC = scanner.next();
            grpNFvlICMS = scanner.next();
            grpNFvlBCST = scanner.next();
            grpNFvlST = scanner.next();
            grpNFvlProd = scanner.next();
            grpNFvlNF = scanner.next();
            grpNFnrCFOP = scanner.next();
            grpNFpeso = scanner.next();
            grpNFsuframa = scanner.next();
            grpNFdataPrevista = scanner.next();
            
            // The NF group exists only when its document number field is filled. Its other fields
            // are then converted without blank checks.
            if(!grpNFnrDocumento.equals("")){
                docNF = new DocumentoNF();

                docNF.setNrRomaneo(grpNFromaneo);
                docNF.setNrPedido(grpNFnrPedido);
                docNF.setModelo(Util.valueToTipoDocNF(grpMod));
                docNF.setNrSerie(grpNFnrSerie);
                docNF.setNrDocumento(grpNFnrDocumento);
                docNF.setDataEmissao(Util.StringToDate(grpNFdtEmissao.replaceAll("-", "")));
                docNF.setBaseCalculo(Util.StringToDouble(grpNFvlBC, Util.ST_FMT_DOIS_DECIMAIS));
                docNF.setValorICMS(Util.StringToDouble(grpNFvlICMS, Util.ST_FMT_DOIS_DECIMAIS));
                docNF.setBaseCalculoST(Util.StringToDouble(grpNFvlBCST, Util.ST_FMT_DOIS_DECIMAIS));
                docNF.setValorICMSST(Util.StringToDouble(grpNFvlST, Util.ST_FMT_DOIS_DECIMAIS));
                docNF.setValorTotalProduto(Util.StringToDouble(grpNFvlProd, Util.ST_FMT_DOIS_DECIMAIS));
                docNF.setValorTotal(Util.StringToDouble(grpNFvlNF, Util.ST_FMT_DOIS_DECIMAIS));
                docNF.setCfopPredomina(Util.StringToShort(grpNFnrCFOP));
                // Weight uses three decimals, while the money fields use two.
                docNF.setNrPeso(Util.StringToDouble(grpNFpeso, Util.ST_FMT_TRES_DECIMAIS));
                docNF.setNrPIN(grpNFsuframa);
               
                // The optional forecast date is converted only when not blank, unlike the issue
                // date above.
                if (grpNFdataPrevista != null && (!grpNFdataPrevista.isBlank())) {
                    docNF.setDataPrevista(Util.StringToDate(grpNFdataPrevista.replaceAll("-", "")));
                }
                
                // For COMPLEMENTO_VALOR neither branch runs, so the document is built and mapped
                // but not listed in the body.
                if(obj.getTipo().equals(TipoConhecimento.NORMAL)){
                    ((CTeNormal)obj.getInfoCte()).getDocumentos().add(docNF);
                }
                
                if(obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
                    ((CTeSubstituto)obj.getInfoCte()).getDocumentos().add(docNF);
                }
                
                mapDocumento.put(documentoId, docNF); 
            }
            
            grpNFeChaveAcesso = scanner.next();
            grpNFeSuframa = scanner.next();
            grpNFeDataPrevista = scanner.next();
            // The NFe group is keyed on its access key. The PIN check uses isEmpty, so a
            // whitespace-only PIN is still stored, while the date check uses isBlank.
            if(!grpNFeChaveAcesso.equals("")){
                docNFe = new DocumentoNFe();
                
                docNFe.setChaveAcesso(grpNFeChaveAcesso);
                
                if( grpNFeSuframa != null && (!grpNFeSuframa.isEmpty())){
                    docNFe.setNrPIN(grpNFeSuframa);
                }
                
                if( grpNFeDataPrevista != null && ( !grpNFeDataPrevista.isBlank())){
                    docNFe.setDataPrevista(Util.StringToDate(grpNFeDataPrevista.replaceAll("-", "")));
                }
                
                if(obj.getTipo().equals(TipoConhecimento.NORMAL)){
                    ((CTeNormal)obj.getInfoCte()).getDocumentos().add(docNFe);
                }
                
                if(obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
                    ((CTeSubstituto)obj.getInfoCte()).getDocumentos().add(docNFe);
                }
                
                mapDocumento.put(documentoId, docNFe); 
            }
            
            grpOutrosTipoDoc = scanner.next();
            grpOutrosDescOutro = scanner.next();
            grpOutrosNdoc = scanner.next();
            grpOutrosDemi = scanner.next();
            grpOutrosVdoFisc = scanner.next();
            grpOutrosDataPrevista = scanner.next();
            // The other-document group is keyed on its type field and converted through
            // valueToTipoDocumentoOutro.
            if(!grpOutrosTipoDoc.equals("")){
                docOutro = new DocumentoOutro();
                
                docOutro.setTipo(Util.valueToTipoDocumentoOutro(grpOutrosTipoDoc));
                docOutro.setDescricao(grpOutrosDescOutro);
                docOutro.setNrDocumento(grpOutrosNdoc);
                docOutro.setDataEmissao(Util.StringToDate(grpOutrosDemi.replaceAll("-", "")));
                docOutro.setValor(Util.StringToDouble(grpOutrosVdoFisc, Util.ST_FMT_DOIS_DECIMAIS));
                if (grpOutrosDataPrevista != null && ( !grpOutrosDataPrevista.isBlank())) {
                    docOutro.setDataPrevista(Util.StringToDate(grpOutrosDataPrevista.replaceAll("-", "")));
                }
                
                if(obj.getTipo().equals(TipoConhecimento.NORMAL)){
                    ((CTeNormal)obj.getInfoCte()).getDocumentos().add(docOutro);
                }
                
                if(obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
                    ((CTeSubstituto)obj.getInfoCte()).getDocumentos().add(docOutro);
                }
                
                mapDocumento.put(documentoId, docOutro); 
            }
            
            grpDCeChaveAcesso = scanner.next();            
            // The DCe group carries only an access key. When filled, it is the last put for this
            // number, and records 47 and 49 attach nothing to a DCe.
            if(!grpDCeChaveAcesso.equals("")){
                docDCe = new DocumentoDCe();
                
                docDCe.setChaveAcesso(grpDCeChaveAcesso);
                
                if(obj.getTipo().equals(TipoConhecimento.NORMAL)){
                    ((CTeNormal)obj.getInfoCte()).getDocumentos().add(docDCe);
                }
                
                if(obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
                    ((CTeSubstituto)obj.getInfoCte()).getDocumentos().add(docDCe);
                }
                
                mapDocumento.put(documentoId, docDCe); 
            }
            scanner.close();
        } catch (ParseException | NumberFormatException ex){
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 6. "+ex.getMessage());
        }
    }

    /**
     * Record 07, 62 fields, required by parse. It holds the service totals, one ICMS variant, the
     * ICMS-for-destination group and the IBS/CBS group. It uses java.util.Scanner in
     * try-with-resources, so the scanner is closed even when a check throws. Each group's fields
     * are read even when the group is empty, which keeps later groups at fixed positions.
     */
    protected void valoresPrestacao(String aLine) throws ParseException {
        try (java.util.Scanner scanner = new java.util.Scanner(aLine)) {
            scanner.useDelimiter("\\|");
            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);
            // The 62 fields are 3 totals, then 3 + 6 + 3 + 6 + 7 + 6 ICMS group fields, 1
            // simple-regime flag, 7 destination fields and 20 IBS/CBS fields.
            if(qtdCampos!=62) {
                throw new ParseException("A linha 007 possui: " + qtdCampos.toString() + " campos, mas é esperado 62 campos.");
            }

            while (scanner.hasNext()){
                    scanner.next();

                    // Totals are read with two decimals, the same format used by every monetary
                    // field in this record.
                    obj.setValorTotalPrestacao(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                    obj.setValorReceber(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                    obj.getImpostos().setValorTotalTributos(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); //Valor Aproximado dos Tributos

                    // icms is overwritten by each later group that is filled, so the effective
                    // priority is 00, 20, 40/41/51, 60, 90, other-state, then simple regime. If
                    // group 00 and the simple-regime flag are both set, the result is an Icmssn
                    // with no values.
                    Icms icms = null;
                    String grp00vlBcIcms = scanner.next();
                    String grp00vlAliqIcms = scanner.next();
                    String grp00vlIcms = scanner.next();
                    // Group 00 is selected by its value field alone. Base and rate are converted
                    // only when that field is filled.
                    if (!grp00vlIcms.equals("")) {
                        icms = new Icmsn00();
                        ((Icmsn00) icms).setValorBC(Util.StringToDouble(grp00vlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
                        ((Icmsn00) icms).setAliquota(Util.StringToDouble(grp00vlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
                        ((Icmsn00) icms).setValor(Util.StringToDouble(grp00vlIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    }

                    String grp20vlRedBCIcms = scanner.next();
                    String grp20vlBcIcms = scanner.next();
                    String grp20vlAliqIcms = scanner.next();
                    String grp20vlIcms = scanner.next();
                    String grp20vlIcmsDeson = scanner.next();
                    String grp20CodBenef = scanner.next();
                    // Group 20 is also selected by its value field. Its reduction, exemption
                    // amount and benefit code come along with it.
                    if (!grp20vlIcms.equals("")) {
                        icms = new Icmsn20();
                        ((Icmsn20) icms).setReducaoBC(Util.StringToDouble(grp20vlRedBCIcms, Util.ST_FMT_DOIS_DECIMAIS));
                        ((Icmsn20) icms).setValorBC(Util.StringToDouble(grp20vlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
                        ((Icmsn20) icms).setAliquota(Util.StringToDouble(grp20vlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
                        ((Icmsn20) icms).setValor(Util.StringToDouble(grp20vlIcms, Util.ST_FMT_DOIS_DECIMAIS));
                        ((Icmsn20) icms).setValorDesonerado(Util.StringToDouble(grp20vlIcmsDeson, Util.ST_FMT_DOIS_DECIMAIS));
                        ((Icmsn20) icms).setCodigoBeneficio(grp20CodBenef);
                    }

                    String grp40situacaoTrib = scanner.next();
                    String grp40vlIcmsDeson = scanner.next();
                    String grp40CodBenef = scanner.next();
                    // Group 40 is selected by its situation code: 40, 41 and 51 each pick their
                    // own class. Any other non-empty code, such as 45, leaves icms as the earlier
                    // groups set it.
                    if (!grp40situacaoTrib.equals("")) {
                        if (grp40situacaoTrib.equals("40")) {
                            icms = new Icmsn40();
                            ((Icmsn40) icms).setValorDesonerado(Util.StringToDouble(grp40vlIcmsDeson, Util.ST_FMT_DOIS_DECIMAIS));
                            ((Icmsn40) icms).setCodigoBeneficio(grp40CodBenef);
                        }

                        if (grp40situacaoTrib.equals("41")) {
                            icms = new Icmsn41();
                            ((Icmsn41) icms).setValorDesonerado(Util.StringToDouble(grp40vlIcmsDeson, Util.ST_FMT_DOIS_DECIMAIS));
                            ((Icmsn41) icms).setCodigoBeneficio(grp40CodBenef);
                        }

                        if (grp40situacaoTrib.equals("51")) {
                            icms = new Icmsn51();
                            ((Icmsn51) icms).setValorDesonerado(Util.StringToDouble(grp40vlIcmsDeson, Util.ST_FMT_DOIS_DECIMAIS));
                            ((Icmsn51) icms).setCodigoBeneficio(grp40CodBenef);
                        }
                    }

                    String grp60vlBcRetIcms = scanner.next();
                    String grp60vlRetIcms = scanner.next();
                    String grp60vlAliqRetIcms = scanner.next();
                    String grp60vlCredRetIcms = scanner.next();
                    String grp60vlIcmsDeson = scanner.next();
                    String grp60CodBenef = scanner.next();
                    // Group 60 is selected by the retained value field, not by its base.
                    if (!grp60vlRetIcms.equals("")) {
                        icms = new Icmsn60();
                        ((Icmsn60) icms).setValorBC(Util.StringToDouble(grp60vlBcRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
                        ((Icmsn60) icms).setAliquota(Util.StringToDouble(grp60vlAliqRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
                        ((Icmsn60) icms).setValor(Util.StringToDouble(grp60vlRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
                        ((Icmsn60) icms).setValorCredito(Util.StringToDouble(grp60vlCredRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
                        ((Icmsn60) icms).setValorDesonerado(Util.StringToDouble(grp60vlIcmsDeson, Util.ST_FMT_DOIS_DECIMAIS));
                        ((Icmsn60) icms).setCodigoBeneficio(grp60CodBenef);
                    }

                    String grp90vlBcRedIcms = scanner.next();
                    String grp90vlBcIcms = scanner.next();
                    String grp90vlAliqIcms = scanner.next();
                    String grp90vlIcms = scanner.next();
                    String grp90vlCtedIcms = scanner.next();
                    String grp90vlIcmsDeson = scanner.next();
                    String grp90CodBenef = scanner.next();
                    // Group 90 is selected by its value field and is the only group besides 60
                    // that carries a credit amount.
                    if (!grp90vlIcms.equals("")) {
                        icms = new Icmsn90();
                        ((Icmsn90) icms).setReducaoBC(Util.StringToDouble(grp90vlBcRedIcms, Util.ST_FMT_DOIS_DECIMAIS));
                        ((Icmsn90) icms).setValorBC(Util.StringToDouble(grp90vlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
                        ((Icmsn90) icms).setAliquota(Util.StringToDouble(grp90vlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
                        ((Icmsn90) icms).setValor(Util.StringToDouble(grp90vlIcms, Util.ST_FMT_DOIS_DECIMAIS));
                        ((Icmsn90) icms).setValorCredito(Util.StringToDouble(grp90vlCtedIcms, Util.ST_FMT_DOIS_DECIMAIS));
                        ((Icmsn90) icms).setValorDesonerado(Util.StringToDouble(grp90vlIcmsDeson, Util.ST_FMT_DOIS_DECIMAIS));
                        ((Icmsn90) icms).setCodigoBeneficio(grp90CodBenef);
                    }

                    String grpOutrasUFvlBcRedIcms = scanner.next();
                    String grpOutrasUFvlBcIcms = scanner.next();
                    String grpOutrasUFvlAliqIcms = scanner.next();
                    String grpOutrasUFvlIcms = scanner.next();
                    String grpOutrasUFvlIcmsDeson = scanner.next();
                    String grpOutrasUFCodBenef = scanner.next();

                    // The other-state group is selected by its value field.
                    if (!grpOutrasUFvlIcms.equals("")) {
                        icms = new IcmsOutraUF();
                        ((IcmsOutraUF) icms).setReducaoBC(Util.StringToDouble(grpOutrasUFvlBcRedIcms, Util.ST_FMT_DOIS_DECIMAIS));
                        ((IcmsOutraUF) icms).setValorBC(Util.StringToDouble(grpOutrasUFvlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
                        ((IcmsOutraUF) icms).setAliquota(Util.StringToDouble(grpOutrasUFvlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
                        ((IcmsOutraUF) icms).setValor(Util.StringToDouble(grpOutrasUFvlIcms, Util.ST_FMT_DOIS_DECIMAIS));
                        ((IcmsOutraUF) icms).setValorDesonerado(Util.StringToDouble(grpOutrasUFvlIcmsDeson, Util.ST_FMT_DOIS_DECIMAIS));
                        ((IcmsOutraUF) icms).setCodigoBeneficio(grpOutrasUFCodBenef);
                    }

                    // Only the text 1 selects the simple regime. The resulting Icmssn gets no
                    // values from this line.
                    String grpIndSN = scanner.next();
                    if (grpIndSN.equals("1")) {
                        icms = new Icmssn();
                    }

                    /* Grupo ICMSUFDestino */
                    String valorBaseCalculoIcmsUfDest = scanner.next();
                    String valorAliquotaInternaIcmsUfDest = scanner.next();
                    String valorAliquotaInterestadualIcmsUfDest = scanner.next();
                    String valorAliquotaFCP = scanner.next();
                    String valorFCP = scanner.next();
                    String valorIcmsUfDestino = scanner.next();
                    String valorIcmsUfRemetente = scanner.next();

                    // The destination-state group is independent of the ICMS choice and is built
                    // only when its base is non-blank. Otherwise impostos keeps whatever was set
                    // before.
                    if (valorBaseCalculoIcmsUfDest != null && !valorBaseCalculoIcmsUfDest.trim().isEmpty()) {
                        IcmsufDestino icmsufdestino = new IcmsufDestino();

                        icmsufdestino.setBaseCalculoDest(Util.StringToDouble(valorBaseCalculoIcmsUfDest, Util.ST_FMT_DOIS_DECIMAIS));
                        icmsufdestino.setAliquotaInterna(Util.StringToDouble(valorAliquotaInternaIcmsUfDest, Util.ST_FMT_DOIS_DECIMAIS));
                        icmsufdestino.setAliquotaInterestadual(Util.StringToDouble(valorAliquotaInterestadualIcmsUfDest, Util.ST_FMT_DOIS_DECIMAIS));
                        icmsufdestino.setPercentualFCP(Util.StringToDouble(valorAliquotaFCP, Util.ST_FMT_DOIS_DECIMAIS));
                        icmsufdestino.setValorFCPDest(Util.StringToDouble(valorFCP, Util.ST_FMT_DOIS_DECIMAIS));
                        icmsufdestino.setValorICMSDest(Util.StringToDouble(valorIcmsUfDestino, Util.ST_FMT_DOIS_DECIMAIS));
                        icmsufdestino.setValorICMSRem(Util.StringToDouble(valorIcmsUfRemetente, Util.ST_FMT_DOIS_DECIMAIS));

                        obj.getImpostos().setIcmsufdestino(icmsufdestino);
                    }

                    // setIcms is called even when no group was filled, in which case it receives
                    // null.
                    obj.getImpostos().setIcms(icms);

                    String cstIbsCbs = scanner.next();
                    String codClassTrib = scanner.next();
                    String valorTotalDFe = scanner.next();
                    String valorBC = scanner.next();
                    String aliquotaUf = scanner.next();
                    String valorDevUf = scanner.next();
                    String percentRedUf = scanner.next();
                    String percentAliqEfetUf = scanner.next();
                    String valorUf = scanner.next();                    
                    String aliquotaMun = scanner.next();
                    String valorDevMun = scanner.next();
                    String percentRedMun = scanner.next();
                    String percentAliqEfetMun = scanner.next();
                    String valorMun = scanner.next();                    
                    String aliquotaFed = scanner.next();
                    String valorDevFed = scanner.next();
                    String percentRedFed = scanner.next();
                    String percentAliqEfetFed = scanner.next();
                    String valorFed = scanner.next();                    
                    String valorTotalIbs = scanner.next();

                    // The IBS/CBS group is stored only when the base field is non-blank; this
                    // includes situation, classification and DFe total on impostos. With a blank
                    // base, all 20 fields are read and ignored.
                    if (valorBC != null && (!valorBC.isBlank())) {
                    IBSCBS ibsCbs = new IBSCBS();

                    // The situation code is converted through the generic valueToEnum helper and
                    // cast to SituacaoTributariaIBSCBS.
                    obj.getImpostos().setSituacaoTributaria((SituacaoTributariaIBSCBS) br.com.alnevan.util.Util.valueToEnum(SituacaoTributariaIBSCBS.class, cstIbsCbs));
                    obj.getImpostos().setClassificacaoTributaria(codClassTrib);                    
                    obj.getImpostos().setValorTotalDfe(Util.StringToDouble(valorTotalDFe, Util.ST_FMT_DOIS_DECIMAIS));

                        
                        ibsCbs.setBaseCalculo(Util.StringToDouble(valorBC, Util.ST_FMT_DOIS_DECIMAIS));

                        // Each of the state, municipal and federal parts is created when either
                        // its rate or its value is filled. Its remaining fields are then converted
                        // without blank checks of their own.
                        if (!aliquotaUf.isBlank() || !valorUf.isBlank()) {
                            IBSCBS.IBS uf = new IBSCBS.IBS();
                            uf.setAliquota(Util.StringToDouble(aliquotaUf, Util.ST_FMT_DOIS_DECIMAIS));
                            uf.setDevolucao(Util.StringToDouble(valorDevUf, Util.ST_FMT_DOIS_DECIMAIS));
                            uf.setPercentualReducao(Util.StringToDouble(percentRedUf, Util.ST_FMT_DOIS_DECIMAIS));
                            uf.setAliquotaEfetiva(Util.StringToDouble(percentAliqEfetUf, Util.ST_FMT_DOIS_DECIMAIS));
                            uf.setValor(Util.StringToDouble(valorUf, Util.ST_FMT_DOIS_DECIMAIS));
                            ibsCbs.setUf(uf);
                        }
                        if (!aliquotaMun.isBlank() || !valorMun.isBlank()) {
                            IBSCBS.IBS municipal = new IBSCBS.IBS();
                            municipal.setAliquota(Util.StringToDouble(aliquotaMun, Util.ST_FMT_DOIS_DECIMAIS));
                            municipal.setDevolucao(Util.StringToDouble(valorDevMun, Util.ST_FMT_DOIS_DECIMAIS));
                            municipal.setPercentualReducao(Util.StringToDouble(percentRedMun, Util.ST_FMT_DOIS_DECIMAIS));
                            municipal.setAliquotaEfetiva(Util.StringToDouble(percentAliqEfetMun, Util.ST_FMT_DOIS_DECIMAIS));
                            municipal.setValor(Util.StringToDouble(valorMun, Util.ST_FMT_DOIS_DECIMAIS));
                            ibsCbs.setMunicipal(municipal);

                        }
                        if (!aliquotaFed.isBlank() || !valorFed.isBlank()) {
                            IBSCBS.CBS federal = new IBSCBS.CBS();
                            federal.setAliquota(Util.StringToDouble(aliquotaFed, Util.ST_FMT_DOIS_DECIMAIS));
                            federal.setDevolucao(Util.StringToDouble(valorDevFed, Util.ST_FMT_DOIS_DECIMAIS));
                            federal.setPercentualReducao(Util.StringToDouble(percentRedFed, Util.ST_FMT_DOIS_DECIMAIS));
                            federal.setAliquotaEfetiva(Util.StringToDouble(percentAliqEfetFed, Util.ST_FMT_DOIS_DECIMAIS));
                            federal.setValor(Util.StringToDouble(valorFed, Util.ST_FMT_DOIS_DECIMAIS));
                            ibsCbs.setFederal(federal);
                        }

                        // The IBS total is stored only when both the state and municipal rates are
                        // filled. With a state rate alone, the state part is kept but the total is
                        // not.
                        if (!aliquotaUf.isBlank() && !aliquotaMun.isBlank()) {

                            ibsCbs.setValorTotalIbs(Util.StringToDouble(valorTotalIbs, Util.ST_FMT_DOIS_DECIMAIS));
                        }
                        // Replaces any IBSCBS object set by an earlier record 07.
                        obj.getImpostos().setIbsCbs(ibsCbs);

                    }

                }

        } catch (Exception ex) {
            // Every failure, including the field-count check, is rethrown with the ID 7 prefix.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 7. "+ex.getMessage());
        }
    }
    
    /**
     * Record 08, 15 fields, building an Expedidor. It follows the pattern of record 05 without
     * fantasia. In this layout the trimmed telefone comes before email.
     */
    protected void expedidor(String aLine) throws ParseException {
        Scanner scanner;
        Expedidor expedidor;
        String cpfCnpj;
        String inscricaoEstadual;
        String razaoSocial;
        String logradouro;
        String numero;
        String complemento;
        String bairro;
        String nrMunicipio;
        String municipio;
        String cep;
        String uf;
        String nrPais;
        String pais;
        String telefone;
        String email;
        Integer qtdCampos;
        
        try {
            scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            
            qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);
            // A valid line has 16 pipes once the appended one is counted.
            if(qtdCampos!=15) throw new ParseException("A linha 008 possui: "+qtdCampos.toString()+" campos, mas é esperado 15 campos.");

            expedidor = new Expedidor();
            while (scanner.hasNext()) {
                scanner.next();

                cpfCnpj = scanner.next();
                inscricaoEstadual = scanner.next();
                razaoSocial = scanner.next();
                logradouro = scanner.next();
                numero = scanner.next();
                complemento = scanner.next();
                bairro = scanner.next();
                nrMunicipio = scanner.next();
                municipio = scanner.next();
                cep = scanner.next();
                uf = scanner.next();
                nrPais = scanner.next();
                pais = scanner.next();
                telefone = scanner.next().trim();
                email = scanner.next();

                expedidor.setCnpjCpf(cpfCnpj);
                expedidor.setInscricaoEstadual(inscricaoEstadual);
                expedidor.setRazaoSocial(razaoSocial);
                expedidor.setLogradouro(logradouro);
                expedidor.setNumero(numero);

                if(complemento != null && !complemento.trim().isEmpty()){
                    expedidor.setComplemento(complemento);
                }

                expedidor.setBairro(bairro);
                expedidor.setNrMunicipio(Util.StringToInteger(nrMunicipio));
                expedidor.setMunicipio(municipio);

                if(cep != null && !cep.trim().isEmpty()){
                    expedidor.setCep(cep);
                }
                expedidor.setUf(uf);

                if(nrPais != null && !nrPais.trim().isEmpty()){
                    expedidor.setNrPais(Util.StringToShort(nrPais));
                }

                if(pais != null && !pais.trim().isEmpty()){
                    expedidor.setPais(pais);
                }

                if(telefone != null && !telefone.trim().isEmpty()){
                    expedidor.setTelefone(telefone);
                }

                if(email != null && !email.trim().isEmpty()){
                    expedidor.setEmail(email);
                }
            }
            obj.setExpedidor(expedidor);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 8. "+ex.getMessage());
        }
    }

    /**
     * Record 09, 15 fields, building a Recebedor in the same field order as record 08. Optional
     * fields are stored only when non-blank.
     */
    protected void recebedor(String aLine) throws ParseException {
        Scanner scanner;
        Recebedor recebedor;
        String cpfCnpj;
        String inscricaoEstadual;
        String razaoSocial;
        String logradouro;
        String numero;
        String complemento;
        String bairro;
        String nrMunicipio;
        String municipio;
        String cep;
        String uf;
        String nrPais;
        String pais;
        String telefone;
        String email;
        Integer qtdCampos;
        
        try {
            scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            
            qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);
            if(qtdCampos!=15) throw new ParseException("A linha 009 possui: "+qtdCampos.toString()+" campos, mas é esperado 15 campos.");
            recebedor = new Recebedor();
            while (scanner.hasNext()) {
                scanner.next();

                cpfCnpj = scanner.next();
                inscricaoEstadual = scanner.next();
                razaoSocial = scanner.next();
                logradouro = scanner.next();
                numero = scanner.next();
                complemento = scanner.next();
                bairro = scanner.next();
                nrMunicipio = scanner.next();
                municipio = scanner.next();
                cep = scanner.next();
                uf = scanner.next();
                nrPais = scanner.next();
                pais = scanner.next();
                telefone = scanner.next().trim();
                email = scanner.next();

                recebedor.setCnpjCpf(cpfCnpj);
                recebedor.setInscricaoEstadual(inscricaoEstadual);
                recebedor.setRazaoSocial(razaoSocial);
                recebedor.setLogradouro(logradouro);
                recebedor.setNumero(numero);

                if(complemento != null && !complemento.trim().isEmpty()) {
                    recebedor.setComplemento(complemento);
                }

                recebedor.setBairro(bairro);
                recebedor.setNrMunicipio(Util.StringToInteger(nrMunicipio));
                recebedor.setMunicipio(municipio);

                if(cep != null && !cep.trim().isEmpty()){
                    recebedor.setCep(cep);
                }
                recebedor.setUf(uf);

                if(nrPais != null && !nrPais.trim().isEmpty()){
                    recebedor.setNrPais(Util.StringToShort(nrPais));
                }

                if(pais != null && !pais.trim().isEmpty()) {
                    recebedor.setPais(pais);
                }

                if(telefone != null && !telefone.trim().isEmpty()) {
                    recebedor.setTelefone(telefone);
                }

                if(email != null && !email.trim().isEmpty()) {
                    recebedor.setEmail(email);
                }
            }

            // Stored after the loop, so a failed line leaves any earlier Recebedor in place.
            obj.setRecebedor(recebedor);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 9. "+ex.getMessage());
        }
    }

    /**
     * Record 10, 16 fields, building a Destinatario. It follows the order of record 08, with
     * suframa between telefone and email.
     */
    protected void destinatario(String aLine) throws ParseException {
        Scanner scanner;
        Destinatario destinatario;
        String cpfCnpj;
        String inscricaoEstadual;
        String razaoSocial;
        String logradouro;
        String numero;
        String complemento;
        String bairro;
        String nrMunicipio;
        String municipio;
        String cep;
        String uf;
        String suframa;
        String nrPais;
        String pais;
        String telefone;
        String email;
        Integer qtdCampos;
        
        try {
            scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            
            qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);
            if(qtdCampos!=16) throw new ParseException("A linha 010 possui: "+qtdCampos.toString()+" campos, mas é esperado 16 campos.");

            destinatario = new Destinatario();
            while (scanner.hasNext()) {
                scanner.next();

                cpfCnpj = scanner.next();
                inscricaoEstadual = scanner.next();
                razaoSocial = scanner.next();
                logradouro = scanner.next();
                numero = scanner.next();
                complemento = scanner.next();
                bairro = scanner.next();
                nrMunicipio = scanner.next();
                municipio = scanner.next();
                cep = scanner.next();
                uf = scanner.next();
                nrPais = scanner.next();
                pais = scanner.next();
                telefone = scanner.next().trim();
                // suframa sits between telefone and email, so this read must stay in this
                // position. It is stored only when non-blank.
                suframa = scanner.next();
                email = scanner.next();

                destinatario.setCnpjCpf(cpfCnpj);
                destinatario.setInscricaoEstadual(inscricaoEstadual);
                destinatario.setRazaoSocial(razaoSocial);
                destinatario.setLogradouro(logradouro);
                destinatario.setNumero(numero);

                if(complemento != null && !complemento.trim().isEmpty()) {
                    destinatario.setComplemento(complemento);
                }

                destinatario.setBairro(bairro);
                destinatario.setNrMunicipio(Util.StringToInteger(nrMunicipio));
                destinatario.setMunicipio(municipio);

                if(cep != null && !cep.trim().isEmpty()){
                    destinatario.setCep(cep);
                }

                destinatario.setUf(uf);

                if(nrPais != null && !nrPais.trim().isEmpty()){
                    destinatario.setNrPais(Util.StringToShort(nrPais));
                }
                
                if(pais != null && !pais.trim().isEmpty()) {
                    destinatario.setPais(pais);
                }

                if(telefone != null && !telefone.trim().isEmpty()) {
                    destinatario.setTelefone(telefone);
                }

                if (suframa != null && !suframa.trim().isEmpty()) {
                    destinatario.setInscricaoSuframa(suframa);
                }

                if(email != null && !email.trim().isEmpty()) {
                    destinatario.setEmail(email);
                }
            }

            obj.setDestinatario(destinatario);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 10. "+ex.getMessage());
        }
    }

    /**
     * Record 12, 2 fields: a description and an amount with two decimals. Each line appends one
     * component, so components keep file order.
     */
    protected void componentesPrestacao(String aLine) throws ParseException {
        Scanner scanner;
        ComponentePrestacao comp;
        Integer qtdCampos;
        
        try {
            scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            
            qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);
            if(qtdCampos!=2) throw new ParseException("A linha 012 possui: "+qtdCampos.toString()+" campos, mas é esperado 2 campos.");

            comp = new ComponentePrestacao();
            while (scanner.hasNext()) {
                scanner.next();

                comp.setDescricao(scanner.next());
                comp.setValor(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }
            // Added to obj directly rather than to the body, so components are kept for every
            // document type.
            obj.getComponentePrestacao().add(comp);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 12. "+ex.getMessage());
        }
    }

    /**
     * Record 13, 4 fields, filling an InformacaoCarga. It sets the body's cargo info, replacing
     * any earlier one, so quantities that record 14 added before a second record 13 are no longer
     * reachable.
     */
    protected void informacaoCarga(String aLine) throws ParseException {
        Scanner scanner;
        InformacaoCarga info;
        Integer qtdCampos;
        
        try {
            scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);
            if(qtdCampos!=4) throw new ParseException("A linha 013 possui: "+qtdCampos.toString()+" campos, mas é esperado 4 campos.");

            info = new InformacaoCarga();
            while (scanner.hasNext()){
                scanner.next();

                info.setValorTotalCarga(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                info.setProdutoPredominante(scanner.next());
                info.setOutraCaracteristica(scanner.next());
                info.setValorAverbacao(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }

            // For COMPLEMENTO_VALOR the object is built and then discarded.
            if(obj.getTipo().equals(TipoConhecimento.NORMAL)){
                ((CTeNormal)obj.getInfoCte()).setInformacaoCarga(info);
            }
            
            if(obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
                ((CTeSubstituto)obj.getInfoCte()).setInformacaoCarga(info);
            }

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 13. "+ex.getMessage());
        }
    }

    /**
     * Record 14, 3 fields: unit code, unit description and a quantity with four decimals. The
     * quantity is appended to the object set by record 13, so that record is expected earlier in
     * the file.
     */
    protected void quantidadeCarga(String aLine) throws ParseException {
        Scanner scanner;
        QuantidadeCarga qtde;
        Integer qtdCampos;
        
        try {
            scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);
            if(qtdCampos!=3) throw new ParseException("A linha 014 possui: "+qtdCampos.toString()+" campos, mas é esperado 3 campos.");

            qtde = new QuantidadeCarga();
            while (scanner.hasNext()){
                scanner.next();

                qtde.setNrUM(Util.valueToUnidadeMedida(scanner.next()));
                qtde.setDescricaoUN(scanner.next());
                qtde.setQuantidade(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
            }

            if(obj.getTipo().equals(TipoConhecimento.NORMAL)){
                ((CTeNormal)obj.getInfoCte()).getInformacaoCarga().getQuantidadeCarga().add(qtde);
            }
            
            if(obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
                ((CTeSubstituto)obj.getInfoCte()).getInformacaoCarga().getQuantidadeCarga().add(qtde);
            }
            
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 14. "+ex.getMessage());
        }
    }

    /**
     * Record 17, 4 fields. Appends an EmitenteDocAnterior to the body's list. Record 25 later
     * finds it by exact cnpjCpf match.
     */
    protected void emitenteDocAnterior(String aLine) throws ParseException {
        EmitenteDocAnterior emitenteAnterior;
        Scanner scanner;
        Integer qtdCampos;
        
        try {
            emitenteAnterior = new EmitenteDocAnterior();
            
            qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);
            if(qtdCampos!=4) throw new ParseException("A linha 017 possui: "+qtdCampos.toString()+" campos, mas é esperado 4 campos.");
            
            scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            
            while (scanner.hasNext()){
                scanner.next();
                
                emitenteAnterior.setCnpjCpf(scanner.next());
                emitenteAnterior.setInscricaoEstadual(scanner.next());
                emitenteAnterior.setUf(scanner.next());
                emitenteAnterior.setNome(scanner.next());
            }
            
            // For COMPLEMENTO_VALOR the issuer is dropped, and record 25 finds no issuers for that
            // type either.
            if(obj.getTipo().equals(TipoConhecimento.NORMAL)){
                ((CTeNormal)obj.getInfoCte()).getEmitenteDocumentoAnterior().add(emitenteAnterior);
            }
            
            if(obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
                ((CTeSubstituto)obj.getInfoCte()).getEmitenteDocumentoAnterior().add(emitenteAnterior);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 17. "+ex.getMessage());
        }
    }

    /**
     * Record 19, 1 field, the RNTRC number. It sets the body's modal to a new Rodoviario,
     * replacing any modal set before, including collection orders and seals from earlier records
     * 20 and 35.
     */
    protected void infoRodoviario(String aLine) throws ParseException {
        Scanner scanner;
        Rodoviario rod;
        Integer qtdCampos;
        
        try {
            scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);
            if(qtdCampos!=1) throw new ParseException("A linha 019 possui: "+qtdCampos.toString()+" campos, mas é esperado 1 campo.");

            rod = new Rodoviario();
            while (scanner.hasNext()){
                scanner.next();

                rod.setNrRNTRC(scanner.next());
            }

            if(obj.getTipo().equals(TipoConhecimento.NORMAL)){
                ((CTeNormal)obj.getInfoCte()).setModal(rod);
            }
            
            if(obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
                ((CTeSubstituto)obj.getInfoCte()).setModal(rod);
            }
            
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 19. "+ex.getMessage());
        }
    }

    /**
     * Record 20, 8 fields: series, number, dash-stripped date, CNPJ, internal number, IE, UF and
     * phone. It appends an OrdemColeta to the Rodoviario modal from record 19. Any other modal
     * type makes the cast fail and the line is reported.
     */
    protected void ordemColeta(String aLine) throws ParseException {
        Scanner scanner;
        OrdemColeta ordem;
        Integer qtdCampos;
        
        try {
            scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);
            if(qtdCampos!=8) throw new ParseException("A linha 020 possui: "+qtdCampos.toString()+" campos, mas é esperado 8 campos.");

            ordem = new OrdemColeta();
            while (scanner.hasNext()){
                scanner.next();

                ordem.setNrSerie(scanner.next());
                ordem.setNrOrdem(Util.StringToInteger(scanner.next()));
                ordem.setDataEmissao(Util.StringToDate(scanner.next().replaceAll("-", "")));
                ordem.setCnpj(scanner.next());
                ordem.setNrInterno(scanner.next());
                ordem.setNrIE(scanner.next());
                ordem.setUf(scanner.next());
                ordem.setTelefone(scanner.next());
            }

            if(obj.getTipo().equals(TipoConhecimento.NORMAL)){
                ((Rodoviario)((CTeNormal) obj.getInfoCte()).getModal()).getOrdemColeta().add(ordem);
            }
            
            if(obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
                ((Rodoviario)((CTeSubstituto) obj.getInfoCte()).getModal()).getOrdemColeta().add(ordem);
            }

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 20. "+ex.getMessage());
        }
    }

    /**
     * Record 23, 1 field. Adds one access key to a CTeComplemento body. If the body is of another
     * class, a new CTeComplemento replaces it whatever the type from record 01 is, so items
     * already attached to a CTeNormal or CTeSubstituto body are no longer reachable from obj.
     */
    protected void complementado(String aLine) throws ParseException {
        Scanner scanner;
        CTeComplemento c;
        Integer qtdCampos;
        
        try {
            scanner = new Scanner(aLine);
            
            qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);
            if(qtdCampos!=1) throw new ParseException("A linha 023 possui: "+qtdCampos.toString()+" campos, mas é esperado 1 campo.");
            
            // The count is taken from the raw text, so setting the delimiter after the check has
            // no effect on it.
            scanner.useDelimiter("\\|");

            c = null;
            if(obj.getInfoCte() != null && obj.getInfoCte() instanceof CTeComplemento){
                c = (CTeComplemento)obj.getInfoCte();
                // The limit is checked before adding, so ten lines succeed and the eleventh fails
                // with the size at 10. A freshly created body starts empty and skips this check.
                if(c.getChaves().size() >= 10) throw new ParseException("Limite de chaves de acesso complementado = 10");
            }else{
                c = new CTeComplemento();
                obj.setInfoCte(c);
            }

            while (scanner.hasNext()){
                scanner.next();

                c.getChaves().add(scanner.next());
            }

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 23. "+ex.getMessage());
        }
    }

    /**
     * Record 25, 7 fields. Builds an earlier document and links it to every record 17 issuer whose
     * cnpjCpf equals this line's first field. With no match the document is dropped with no error.
     * With several matching issuers it is added to each of them.
     */
    protected void documentoAnterior(String aLine) throws ParseException {
        Documento documentoAnterior;
        Scanner scanner;
        String tipoDocumento;
        String serie;
        String subSerie;
        String nrDocumento;
        String dtemissao;
        String chaveAcesso;
        String cnpjCpf;
        Integer qtdCampos;
        
        documentoAnterior = null;
        cnpjCpf = null;
        try {
            qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);
            if(qtdCampos!=7) throw new ParseException("A linha 025 possui: "+qtdCampos.toString()+" campos, mas é esperado 7 campos.");

            scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            while (scanner.hasNext()){
                scanner.next();

                cnpjCpf = scanner.next();
                tipoDocumento = scanner.next();
                serie = scanner.next();
                subSerie = scanner.next();
                nrDocumento = scanner.next();
                dtemissao = scanner.next();                
                chaveAcesso = scanner.next();
                
                // A filled document number gives a DocumentoPapel. A filled access key then
                // replaces it with a DocumentoCTe, so when both are present only the key-based
                // document is kept.
                if(nrDocumento != null && !nrDocumento.trim().isEmpty()){
                    documentoAnterior = new DocumentoPapel();

                    ((DocumentoPapel)documentoAnterior).setTipo(Util.valueToTipoDocumento(tipoDocumento));
                    ((DocumentoPapel)documentoAnterior).setNrSerie(serie);
                    ((DocumentoPapel)documentoAnterior).setNrSubSerie(subSerie);
                    ((DocumentoPapel)documentoAnterior).setNrDocumento(nrDocumento);
                    ((DocumentoPapel)documentoAnterior).setDataEmissao(Util.StringToDate(dtemissao.replaceAll("-", "")));
                }
                if(chaveAcesso != null && !chaveAcesso.trim().isEmpty()){
                    documentoAnterior = new DocumentoCTe();

                    ((DocumentoCTe)documentoAnterior).setChaveAcesso(chaveAcesso);
                }
            }

            // If neither number nor key is filled, documentoAnterior stays null, and that null is
            // what each matching issuer receives.
            if(obj.getTipo().equals(TipoConhecimento.NORMAL)){
                for(EmitenteDocAnterior emitente : ((CTeNormal)obj.getInfoCte()).getEmitenteDocumentoAnterior()){
                    // equals is called on the issuer's value, so the text must match exactly,
                    // including case and spaces.
                    if(emitente.getCnpjCpf().equals(cnpjCpf)){
                        emitente.getDocumentos().add(documentoAnterior);
                    }
                }
                
            }
            
            if(obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
                for(EmitenteDocAnterior emitente : ((CTeSubstituto)obj.getInfoCte()).getEmitenteDocumentoAnterior()){
                    if(emitente.getCnpjCpf().equals(cnpjCpf)){
                        emitente.getDocumentos().add(documentoAnterior);
                    }
                }
            }
                
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 25. "+ex.getMessage());
        }
    }

    /**
     * Record 29, 2 fields: the change flag, trimmed and converted by valueEscolhaSN2, then the
     * access key, trimmed. The body is cast to CTeSubstituto regardless of type, so unless record
     * 01 set SUBSTITUTO earlier, the cast fails and the line is reported as an error.
     */
    protected void cteSubstituto(String aLine) throws ParseException {
        Scanner scanner;
        String chaveAcesso;
        String alteracaoTomador;
        Integer qtdCampos;
        
        try {
            qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);
            if(qtdCampos!=2) throw new ParseException("A linha 029 possui: "+qtdCampos.toString()+" campos, mas é esperado 2 campos.");
            
            scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            
            while (scanner.hasNext()){
                scanner.next();

                alteracaoTomador = scanner.next();
                chaveAcesso = scanner.next();
                
                ((CTeSubstituto)obj.getInfoCte()).setAlteracaoTomador(Util.valueEscolhaSN2(alteracaoTomador.trim()));
                ((CTeSubstituto)obj.getInfoCte()).setNrChaveAcesso(chaveAcesso.trim());
            }
            
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 29. "+ex.getMessage());
        }
    }

    /**
     * Record 31, 6 fields: chassis, colour code and description, model, unit value and freight.
     * Appends a VeiculoNovo for NORMAL or SUBSTITUTO.
     */
    protected void comporVeiculosNovos(String aLine) throws ParseException {
        Scanner scanner;
        VeiculoNovo veiculoNovo;
        Integer qtdCampos;
        
        try {
            veiculoNovo = new VeiculoNovo();
            
            qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);
            if(qtdCampos!=6) throw new ParseException("A linha 031 possui: "+qtdCampos.toString()+" campos, mas é esperado 6 campos.");
            
            scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            while (scanner.hasNext()){
                scanner.next();

                veiculoNovo.setChassi(scanner.next());
                veiculoNovo.setNrCor(scanner.next());
                veiculoNovo.setDescCor(scanner.next());
                veiculoNovo.setModelo(scanner.next());
                // Unit value and freight are both read with two decimals.
                veiculoNovo.setValorUnitario(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                veiculoNovo.setValorFrete(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }
            
            if(obj.getTipo().equals(TipoConhecimento.NORMAL)){
                ((CTeNormal)obj.getInfoCte()).getVeiculoNovo().add(veiculoNovo);
            }
            
            if(obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
                ((CTeSubstituto)obj.getInfoCte()).getVeiculoNovo().add(veiculoNovo);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 31. "+ex.getMessage());
        }
    }

    /**
     * Record 32, 4 fields: invoice number and original, discount and net amounts. The Fatura is
     * set rather than appended, so the last record 32 wins.
     */
    protected void comporDadosCobranca(String aLine) throws ParseException {
        Scanner scanner;
        Fatura fatura;
        Integer qtdCampos;
        
        try {
            fatura = new Fatura();
            
            qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);
            if(qtdCampos!=4) throw new ParseException("A linha 032 possui: "+qtdCampos.toString()+" campos, mas é esperado 4 campos.");
            
            scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            
            while (scanner.hasNext()){
                scanner.next();

                fatura.setNrFatura(scanner.next());
                fatura.setValorOriginal(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                fatura.setValorDesconto(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                fatura.setValorLiquido(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }

            if(obj.getTipo().equals(TipoConhecimento.NORMAL)){
                ((CTeNormal)obj.getInfoCte()).setFatura(fatura);
            }
            
            if(obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
                ((CTeSubstituto)obj.getInfoCte()).setFatura(fatura);
            }
            
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 32. "+ex.getMessage());
        }
    }

    /**
     * Record 33, 3 fields: number, date and amount. Each line appends one Duplicata.
     */
    protected void comporDuplicatas(String aLine) throws ParseException {
        Scanner scanner;
        Duplicata duplicata;
        Integer qtdCampos;
        
        try {
            duplicata = new Duplicata();
            
            qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);
            if(qtdCampos!=3) throw new ParseException("A linha 033 possui: "+qtdCampos.toString()+" campos, mas é esperado 3 campos.");
            
            scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            
            while (scanner.hasNext()){
                scanner.next();

                duplicata.setNumero(scanner.next());
                // Dashes are removed before StringToDate, as for the other dates in this class.
                duplicata.setData(Util.StringToDate(scanner.next().replaceAll("-", "")));
                duplicata.setValor(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }
            
            if(obj.getTipo().equals(TipoConhecimento.NORMAL)){
                ((CTeNormal)obj.getInfoCte()).getDuplicatas().add(duplicata);
            }
            
            if(obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
                ((CTeSubstituto)obj.getInfoCte()).getDuplicatas().add(duplicata);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 33. "+ex.getMessage());
        }
    }

    /**
     * Record 35, 1 field. Adds a Lacre to the road modal. The body's modal is cast to Rodoviario,
     * so record 19 must come first; with another modal type the cast fails and the line is
     * reported as an error.
     */
    protected void lacreRodoviario(String aLine) throws ParseException {
        Scanner scanner;
        Lacre lacre;
        Integer qtdCampos;
        
        try {
            scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);
            if(qtdCampos!=1) throw new ParseException("A linha 035 possui: "+qtdCampos.toString()+" campos, mas é esperado 1 campos.");

            lacre = new Lacre();
            while (scanner.hasNext()){
                scanner.next();

                lacre.setNrLacre(scanner.next());
            }

            if(obj.getTipo().equals(TipoConhecimento.NORMAL)){
                ((Rodoviario)((CTeNormal) obj.getInfoCte()).getModal()).getLacres().add(lacre);
            }
            
            if(obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
                ((Rodoviario)((CTeSubstituto) obj.getInfoCte()).getModal()).getLacres().add(lacre);
            }
            
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 35. "+ex.getMessage());
        }
    }

    /**
     * Record 36, 2 fields: a field name and its text. Appended to the complementary information
     * list on the additional info object.
     */
    protected void infoContribuinte(String aLine) throws ParseException {
        Scanner scanner;
        InfoContribuinte info;
        Integer qtdCampos;
        
        try {
            scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);
            if(qtdCampos!=2) throw new ParseException("A linha 036 possui: "+qtdCampos.toString()+" campos, mas é esperado 2 campos.");

            info = new InfoContribuinte();
            while (scanner.hasNext()){
                scanner.next();

                info.setCampo(scanner.next());
                info.setDescricao(scanner.next());
            }

            obj.getInformacaoAdicional().getInformacaoComplementar().add(info);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 36. "+ex.getMessage());
        }
    }

    /**
     * Record 37, 2 fields, the same shape as record 36. Its InfoFisco entries go into the same
     * complementary information list, interleaved with record 36 entries in file order.
     */
    protected void infoFisco(String aLine) throws ParseException {
        Scanner scanner;
        InfoFisco info;
        Integer qtdCampos;

        try {
            scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);
            if(qtdCampos!=2) throw new ParseException("A linha 037 possui: "+qtdCampos.toString()+" campos, mas é esperado 2 campos.");

            info = new InfoFisco();
            while (scanner.hasNext()){
                scanner.next();

                info.setCampo(scanner.next());
                info.setDescricao(scanner.next());
            }

            obj.getInformacaoAdicional().getInformacaoComplementar().add(info);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 37. "+ex.getMessage());
        }
    }

    /**
     * Record 38, 7 fields, building the Aereo modal. The nature-of-cargo and tariff objects are
     * created before reading so their setters have a target. Setting the modal replaces any
     * earlier one, including handling codes and dangerous goods added by records 39 and 55.
     */
    protected void infoAereo(String aLine) throws ParseException {
        Scanner scanner;
        Aereo aereo;
        Integer qtdCampos;
        
        try {
            scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);
            if(qtdCampos!=7) throw new ParseException("A linha 038 possui: "+qtdCampos.toString()+" campos, mas é esperado 7 campos.");

            aereo = new Aereo();
            aereo.setNaturezaCarga(new NaturezaCarga());
            aereo.setTarifa(new Tarifa());
            while (scanner.hasNext()){
                scanner.next();

                aereo.setNMinu(scanner.next());
                aereo.setNOCA(scanner.next());
                // The forecast date has no blank check here, unlike the optional dates of record
                // 06.
                aereo.setDataPrevista(Util.StringToDate(scanner.next().replaceAll("-", "")));
                aereo.getNaturezaCarga().setDimensao(scanner.next());
                aereo.getTarifa().setClasseTarifa(Util.valueToTipoClasseTarifa(scanner.next()));
                aereo.getTarifa().setCodigoTarifa(scanner.next());
                aereo.getTarifa().setValorTarifa(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }

            if(obj.getTipo().equals(TipoConhecimento.NORMAL)){
                ((CTeNormal) obj.getInfoCte()).setModal(aereo);
            }
            
            if(obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
                ((CTeSubstituto) obj.getInfoCte()).setModal(aereo);
            }
            
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 38. "+ex.getMessage());
        }
    }

    /**
     * Record 39, 1 field. Appends one handling code to the nature of cargo of the Aereo modal from
     * record 38. Any other modal type makes the cast fail.
     */
    protected void infoManuseio(String aLine) throws ParseException {
        Scanner scanner;
        ManuseioCarga manuseio;        
        Integer qtdCampos;
        
        try {
            scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);
            if(qtdCampos!=1) throw new ParseException("A linha 039 possui: "+qtdCampos.toString()+" campos, mas é esperado 1 campo.");            
            
            while (scanner.hasNext()){
                scanner.next();
                
                // A new ManuseioCarga is created per line, so each record 39 appends exactly one
                // code.
                manuseio = new ManuseioCarga();
                manuseio.setTipoManuseio(Util.valueToTipoManuseioCarga(scanner.next()));

                if(obj.getTipo().equals(TipoConhecimento.NORMAL)){
                    ((Aereo)((CTeNormal) obj.getInfoCte()).getModal()).getNaturezaCarga().getManuseioCarga().add(manuseio);
                }
                
                if(obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
                    ((Aereo)((CTeSubstituto) obj.getInfoCte()).getModal()).getNaturezaCarga().getManuseioCarga().add(manuseio);
                }
            }

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 39. "+ex.getMessage());
        }
    }

    /**
     * Record 41, 7 fields, building the Aquaviario modal. It replaces any earlier modal, including
     * barges from an earlier record 42.
     */
    protected void infoAquaviario(String aLine) throws ParseException {
        Scanner scanner;
        Aquaviario aquav;
        Integer qtdCampos;
        
        try {
            scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);
            if(qtdCampos!=7) throw new ParseException("A linha 041 possui: "+qtdCampos.toString()+" campos, mas é esperado 7 campos.");
            
            aquav = new Aquaviario();
            while (scanner.hasNext()) {
                scanner.next();

                aquav.setValorPrestacao(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                aquav.setValorAFRMM(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                aquav.setDescricaoNavio(scanner.next());
                aquav.setNViagem(scanner.next());
                // Direction and navigation type are mapped through Util, while IRIN is kept as
                // text.
                aquav.setTipoDirecaoViagem(Util.valueToTipoDirecaoViagem(scanner.next()));
                aquav.setIrin(scanner.next());
                aquav.setTipoNavegacao(Util.valueToTipoNavegacao(scanner.next()));
            }

            if(obj.getTipo().equals(TipoConhecimento.NORMAL)){
                ((CTeNormal) obj.getInfoCte()).setModal(aquav);
            }
            
            if(obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
                ((CTeSubstituto) obj.getInfoCte()).setModal(aquav);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 41. "+ex.getMessage());
        }
    }

     
    /**
     * Record 42, 1 field. Appends a Balsa to the Aquaviario modal from record 41.
     */
    protected void infoBalsa(String aLine) throws ParseException {
        Scanner scanner;
        Balsa balsa;
        Integer qtdCampos;
        
        try {
            scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);
            if(qtdCampos!=1) throw new ParseException("A linha 042 possui: "+qtdCampos.toString()+" campos, mas é esperado 1 campo.");
            
            balsa = new Balsa();
            while (scanner.hasNext()) {
                scanner.next();

                balsa.setDescricaoBalsa(scanner.next());
            }

            if(obj.getTipo().equals(TipoConhecimento.NORMAL)){
                ((Aquaviario) ((CTeNormal) obj.getInfoCte()).getModal()).getBalsas().add(balsa);
            }
            
            if(obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
                ((Aquaviario) ((CTeSubstituto) obj.getInfoCte()).getModal()).getBalsas().add(balsa);
            }
            
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 42. "+ex.getMessage());
        }
    }

    /**
     * Record 47, 5 fields: unit ID, document number from record 06, unit type, identification and
     * apportioned quantity with three decimals. The unit is attached to the mapped document only
     * when that document is an NF, NFe or other document. An unknown number or a DCe attaches
     * nothing and raises no error. In every case the unit is registered under its ID for records
     * 48 and 50.
     */
    protected void dadosUnidadesTransporte(String linha) throws ParseException {
        Scanner scanner;
        UnidadeTransporte ut;
        Object documento;
        DocumentoNF nf;
        DocumentoNFe nfe;
        DocumentoOutro outro;
        Integer qtdCampos;
        int id;
        int idDocumento;
        
        try {
            scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            
            qtdCampos = (GetQtdDelimiter(linha, "|") - 1);
            if(qtdCampos!=5) throw new ParseException("A linha 047 possui: "+qtdCampos.toString()+" campos, mas é esperado 5 campos.");
            
            while(scanner.hasNext()){
                scanner.next();
                
                id = Integer.parseInt(scanner.next());
                idDocumento = Integer.parseInt(scanner.next());
                
                // Looked up before the remaining fields are read. A missing number returns null,
                // which matches none of the instanceof checks below.
                documento = mapDocumento.get(idDocumento);                
                ut = new UnidadeTransporte();
                
                ut.setTipo(Util.valueToTipoUnidadeTransporte(scanner.next()));
                ut.setIdentificacao(scanner.next());
                ut.setQuantidadeRateada(Util.StringToDouble(scanner.next(), Util.ST_FMT_TRES_DECIMAIS));               
                
                if(documento instanceof DocumentoNF) {
                    nf = (DocumentoNF)documento;
                    nf.getUnidadesTransporte().add(ut);   
                    mapDocumento.put(idDocumento, nf);
                }
                if(documento instanceof DocumentoNFe) {
                    nfe = (DocumentoNFe)documento;
                    nfe.getUnidadesTransporte().add(ut);
                    mapDocumento.put(idDocumento, nfe);
                }
                if (documento instanceof DocumentoOutro) {
                    outro = (DocumentoOutro) documento;
                    outro.getUnidadesTransporte().add(ut);
                    mapDocumento.put(idDocumento, outro);
                }
                
                // A repeated unit ID replaces the map entry. The earlier unit stays on its
                // document, but later records 48 and 50 reach only the new one.
                mapUnidadeTransporte.put(id,ut);
            }
            scanner.close();
        } catch (ParseException | NumberFormatException ex){
            // As in record 06, other runtime exceptions from the Util conversions pass through
            // unwrapped.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 047: "+ex.getMessage());
        }
    }
    
    /**
     * Record 48, a cargo unit inside a transport unit, with 5 fields. The transport unit ID must
     * already have been registered by record 47. If it is missing, the line is reported as an
     * error.
     */
    protected void dadosUnidadesCargaTransporte(String linha) throws ParseException {
        Scanner scanner;
        UnidadeTransporte ut;
        UnidadeCarga uc;        
        Integer qtdCampos;
        int id;
        int idTransporte;
        
        try {
            scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            
            qtdCampos = (GetQtdDelimiter(linha, "|") - 1);
            if(qtdCampos!=5) throw new ParseException("A linha 048 possui: "+qtdCampos.toString()+" campos, mas é esperado 5 campos.");
            
            while(scanner.hasNext()){
                scanner.next();
                
                id = Integer.parseInt(scanner.next());
                idTransporte = Integer.parseInt(scanner.next());
                // Only the record 47 map is searched, so the transport unit number must come from
                // an earlier record 47 line.
                ut = mapUnidadeTransporte.get(idTransporte);
                uc = new UnidadeCarga();
                
                uc.setTipo(Util.valueToTipoUnidadeCarga(scanner.next()));
                uc.setIdentificacao(scanner.next());
                uc.setQuantidadeRateada(Util.StringToDouble(scanner.next(), Util.ST_FMT_TRES_DECIMAIS));
                
                // The missing-unit check comes after the fields are converted, so a conversion
                // failure on the same line surfaces first.
                if (ut == null) throw new ParseException("Unidade de transporte " + idTransporte + " não encontrada.");
                ut.getUnidadeCarga().add(uc);
                mapUnidadeTransporte.put(idTransporte, ut);
                // Registered for record 51. A repeated ID replaces the entry.
                mapUnidadeCargaTransporte.put(id, uc);
            }
            scanner.close();
        } catch (ParseException | NumberFormatException ex){
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 048: "+ex.getMessage());
        }
    }
     
    /**
     * Record 49, 5 fields. Attaches a cargo unit directly to a document from record 06 under the
     * same rules as record 47: NF, NFe or other documents only, with no error when the number is
     * unknown. The unit is registered for record 52 in mapUnidadeCarga, separately from the units
     * of record 48.
     */
    protected void dadosUnidadesCarga(String linha) throws ParseException {
        Scanner scanner;
        Object documento;
        DocumentoNF nf;
        DocumentoNFe nfe;
        DocumentoOutro outro;
        UnidadeCarga uc;        
        Integer qtdCampos;
        int id;
        int idDocumento;
        
        try {
            scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            
            qtdCampos = (GetQtdDelimiter(linha, "|") - 1);
            if(qtdCampos!=5) throw new ParseException("A linha 049 possui: "+qtdCampos.toString()+" campos, mas é esperado 5 campos.");
            
             while(scanner.hasNext()){
                scanner.next();
                
                id = Integer.parseInt(scanner.next());
                idDocumento = Integer.parseInt(scanner.next());
                
                documento = mapDocumento.get(idDocumento);
                uc = new UnidadeCarga();
                
                uc.setTipo(Util.valueToTipoUnidadeCarga(scanner.next()));
                uc.setIdentificacao(scanner.next());
                uc.setQuantidadeRateada(Util.StringToDouble(scanner.next(), Util.ST_FMT_TRES_DECIMAIS));
                
                if(documento instanceof DocumentoNF) {
                    nf = (DocumentoNF)documento;
                    nf.getUnidadesCarga().add(uc);    
                    mapDocumento.put(idDocumento, nf);
                }
                if(documento instanceof DocumentoNFe) {
                    nfe = (DocumentoNFe)documento;
                    nfe.getUnidadesCarga().add(uc);
                    mapDocumento.put(idDocumento, nfe);
                }
                if (documento instanceof DocumentoOutro) {
                    outro = (DocumentoOutro) documento;
                    outro.getUnidadesCarga().add(uc);
                    mapDocumento.put(idDocumento, outro);
                }
                
                // Always registered, even when no document received the unit, so a later record 52
                // can still add seals to it.
                mapUnidadeCarga.put(id, uc);
            }
            scanner.close();
        } catch (ParseException | NumberFormatException ex){
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 049: "+ex.getMessage());
        }
    }    
    
    /**
     * Record 50, a seal on a transport unit, with 2 fields. The unit must already exist from
     * record 47. Otherwise the line is reported as an error.
     */
    protected void dadosLacresTransporte(String linha) throws ParseException{
        Scanner scanner;
        UnidadeTransporte ut;
        Lacre lacre;
        Integer qtdCampos, idTransporte;
        
        try {
            scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            
            qtdCampos = (GetQtdDelimiter(linha, "|") - 1);
            if(qtdCampos!=2) throw new ParseException("A linha 050 possui: "+qtdCampos.toString()+" campos, mas é esperado 2 campos.");
            
            while(scanner.hasNext()){
                scanner.next();
                
                idTransporte = Integer.parseInt(scanner.next());
                // Any number of record 50 lines may name the same unit, and each appends one seal.
                ut = mapUnidadeTransporte.get(idTransporte);
                
                lacre = new Lacre();
                lacre.setNrLacre(scanner.next());  
                
                if (ut == null) throw new ParseException("Unidade de transporte " + idTransporte + " não encontrada.");
                ut.getLacres().add(lacre);
                mapUnidadeTransporte.put(idTransporte, ut);
            }
            scanner.close();
        } catch (ParseException | NumberFormatException ex){
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 050: "+ex.getMessage());
        }
    }
    
    /**
     * Record 51, a seal on a cargo unit from record 48, with 2 fields. An unknown ID is reported
     * as an error for the line.
     */
    protected void dadosLacresCargaTransporte(String linha) throws ParseException{
        Scanner scanner;
        UnidadeCarga uc;
        Lacre lacre;
        Integer qtdCampos, idCargaTransporte;
        
        try {
            scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            
            qtdCampos = (GetQtdDelimiter(linha, "|") - 1);
            if(qtdCampos!=2) throw new ParseException("A linha 051 possui: "+qtdCampos.toString()+" campos, mas é esperado 2 campos.");
            
            while(scanner.hasNext()){
                scanner.next();
                
                idCargaTransporte = Integer.parseInt(scanner.next());
                // Only units from record 48 are searched, so a record 49 unit with the same number
                // is not found here.
                uc = mapUnidadeCargaTransporte.get(idCargaTransporte);
                
                lacre = new Lacre();
                lacre.setNrLacre(scanner.next());
                
                if (uc == null) throw new ParseException("Unidade de carga " + idCargaTransporte + " não encontrada.");
                uc.getLacres().add(lacre);
                mapUnidadeCargaTransporte.put(idCargaTransporte, uc);
            }
            scanner.close();
        } catch (ParseException | NumberFormatException ex){
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 051: "+ex.getMessage());
        }
    }
    
    /**
     * Record 52, a seal on a cargo unit from record 49, with 2 fields. An unknown ID is reported
     * as an error for the line.
     */
    protected void dadosLacresCarga(String linha) throws ParseException{
        Scanner scanner;
        UnidadeCarga uc;
        Lacre lacre;
        Integer qtdCampos, idCarga;
        
        try {
            scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            
            qtdCampos = (GetQtdDelimiter(linha, "|") - 1);
            if(qtdCampos!=2) throw new ParseException("A linha 052 possui: "+qtdCampos.toString()+" campos, mas é esperado 2 campos.");
            
            while(scanner.hasNext()){
                scanner.next();
                
                idCarga = Integer.parseInt(scanner.next());
                // Only units from record 49 are searched, not those from record 48.
                uc = mapUnidadeCarga.get(idCarga);
                
                lacre = new Lacre();
                lacre.setNrLacre(scanner.next());
                
                if (uc == null) throw new ParseException("Unidade de carga " + idCarga + " não encontrada.");
                uc.getLacres().add(lacre);
                mapUnidadeCarga.put(idCarga, uc);
            }
            scanner.close();
        } catch (ParseException | NumberFormatException ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 052: "+ex.getMessage());
        }
    }
    
    /**
     * Record 53, 2 fields: COTM as text and the negotiable indicator through
     * valueToIndicadorNegociavel. Set as the body's modal, replacing any earlier one, including
     * insurance from an earlier record 57.
     */
    protected void dadosMultiModal(String linha) throws ParseException {
        Scanner scanner;
        MultiModal multi;
        Integer qtdCampos;
        
        try {
            scanner = new Scanner(linha);
            
            qtdCampos = (GetQtdDelimiter(linha, "|") - 1);
            if(qtdCampos!=2) throw new ParseException("A linha 053 possui: "+qtdCampos.toString()+" campos, mas é esperado 2 campos.");            
            
            scanner.useDelimiter("\\|");
            
            multi = new MultiModal();
            while(scanner.hasNext()){
                scanner.next();
                
                multi.setCOTM(scanner.next());
                multi.setIndicadorNegociavel(Util.valueToIndicadorNegociavel(scanner.next()));
                
            }
            
            if(obj.getTipo().equals(TipoConhecimento.NORMAL)){
                ((CTeNormal) obj.getInfoCte()).setModal(multi);
            }
            
           if(obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
                ((CTeSubstituto) obj.getInfoCte()).setModal(multi);
            }
            scanner.close();
        } catch (Exception ex){
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 053: "+ex.getMessage());
        }
    }

    /**
     * Record 54, 1 field. Adds one CPF or CNPJ to the download permissions, for every document
     * type.
     */
    protected void dadosAutorizacaoXML(String linha) throws ParseException {
        Scanner scanner;     
        Integer qtdCampos;
        
        try {
            scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            
            qtdCampos = (GetQtdDelimiter(linha, "|") - 1);
            if(qtdCampos!=1) throw new ParseException("A linha 054 possui: "+qtdCampos.toString()+" campos, mas é esperado 1 campo.");  
            
            while(scanner.hasNext()){
                scanner.next();
                
                // The holder is created on the first record 54 and reused afterwards, so each line
                // appends one entry.
                if(obj.getPermitidos() == null){
                    obj.setPermitidos(new PermissaoDownload());                    
                }
                obj.getPermitidos().getCnpjCpf().add(scanner.next());
            }
            scanner.close();
        } catch(Exception ex){
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 054: "+ex.getMessage());
        }
    }
    
    /**
     * Record 55, 4 fields: UN number, packaging quantity text, total quantity with four decimals
     * and unit. Appends a ProdutoPerigosoAereo to the Aereo modal from record 38.
     */
    protected void dadosProdutoPerigosoAereo(String linha) throws ParseException {
        Scanner scanner;     
        Integer qtdCampos;
        
        try {
            scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            
            qtdCampos = (GetQtdDelimiter(linha, "|") - 1);
            if(qtdCampos!=4) throw new ParseException("A linha 055 possui: "+qtdCampos.toString()+" campos, mas é esperado 4 campos.");  
            
            while(scanner.hasNext()){
                scanner.next();
                ProdutoPerigosoAereo produtoPerigosoAereo;
                produtoPerigosoAereo = new ProdutoPerigosoAereo();
                produtoPerigosoAereo.setNrOnu(scanner.next());
                produtoPerigosoAereo.setQuantidadeEmbalagem(scanner.next());
                produtoPerigosoAereo.setQuantidadeTotal(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                produtoPerigosoAereo.setUnidadeMedida(Util.valueToUnidadeProdutoPerigoso(scanner.next()));
               
                if (obj.getTipo().equals(TipoConhecimento.NORMAL)){
                    // The cast requires an Aereo modal. With another modal type the
                    // ClassCastException is wrapped as a line error.
                    Aereo aereo = (Aereo) ((CTeNormal) obj.getInfoCte()).getModal(); 
                    aereo.getProdutoPerigoso().add(produtoPerigosoAereo);
                    ((CTeNormal) obj.getInfoCte()).setModal(aereo);
                }
                
                if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
                    Aereo aereo = (Aereo) ((CTeSubstituto) obj.getInfoCte()).getModal(); 
                    aereo.getProdutoPerigoso().add(produtoPerigosoAereo);
                    ((CTeSubstituto) obj.getInfoCte()).setModal(aereo);
                }
            }
            scanner.close();
            
        } catch(Exception ex){
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 055: "+ex.getMessage());
        }
    }
    
    /**
     * Record 56, 1 field. Appends an access key to the multimodal list. The body is cast to
     * CTeNormal on every call, so for SUBSTITUTO or COMPLEMENTO_VALOR the line fails.
     */
    protected void dadosDocumentosMultimodal(String linha) throws ParseException {
        Scanner scanner;     
        Integer qtdCampos;
        
        try {
            scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            
            qtdCampos = (GetQtdDelimiter(linha, "|") - 1);
            if(qtdCampos!=1) throw new ParseException("A linha 056 possui: "+qtdCampos.toString()+" campos, mas é esperado 1 campos.");              
            
            while(scanner.hasNext()){
                scanner.next();
                ((CTeNormal) obj.getInfoCte()).getChaveAcessoMultimodal().add(scanner.next());
            }
            scanner.close();
        } catch(Exception ex){
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 056: "+ex.getMessage());
        }
    }
    
    /**
     * Record 57, 4 fields: insurer CNPJ and name, policy number and endorsement number. Set on the
     * MultiModal modal from record 53, replacing any insurance from an earlier record 57.
     */
    protected void dadosSeguroMultimodal(String linha) throws ParseException {
        Scanner scanner;     
        Integer qtdCampos;
        
        try {
            scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            
            qtdCampos = (GetQtdDelimiter(linha, "|") - 1);
            if(qtdCampos!=4) throw new ParseException("A linha 057 possui: "+qtdCampos.toString()+" campos, mas é esperado 4 campos.");              
            
            
            while(scanner.hasNext()){
                scanner.next(); 
                SeguroMultimodal seguroMultimodal = new SeguroMultimodal();
                seguroMultimodal.setCnpjSeguradora(scanner.next());
                seguroMultimodal.setNomeSeguradora(scanner.next());
                seguroMultimodal.setNumeroApolice(scanner.next());
                seguroMultimodal.setNumeroAverbacao(scanner.next());
                if (obj.getTipo().equals(TipoConhecimento.NORMAL)){
                    // The cast requires the modal set by record 53. Any other modal type fails the
                    // line.
                    MultiModal multimodal = (MultiModal) ((CTeNormal) obj.getInfoCte()).getModal();
                    multimodal.setSeguro(seguroMultimodal);
                    ((CTeNormal) obj.getInfoCte()).setModal(multimodal);
                }
                if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
                    MultiModal multimodal = (MultiModal) ((CTeSubstituto) obj.getInfoCte()).getModal();
                    multimodal.setSeguro(seguroMultimodal);
                    ((CTeSubstituto) obj.getInfoCte()).setModal(multimodal);                    
                }
            }
            
            scanner.close(); 
        } catch(Exception ex){
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 057: "+ex.getMessage());
        }
    }
}
