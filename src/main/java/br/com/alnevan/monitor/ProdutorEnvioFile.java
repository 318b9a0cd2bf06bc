/*
 * Runs as a polling thread over datain for one file mask. On each pass it lists the matching
 * files, skips the empty ones, and for each of the others renames it, reads it, parses it and
 * queues the result; it then sleeps for the interval set for its operation. The mask fixes the
 * Operacao once, in the constructor. tipoEntrada chooses TXT or XML parsing, tpObj chooses the
 * document family, and together with the version read from the file they choose the parser
 * factory. The JAXB context cache is static and shared by every producer; all other state is final
 * and belongs to each instance.
 */
package br.com.alnevan.monitor;

import br.com.alnevan.enumerations.TipoArquivo;
import br.com.alnevan.enumerations.TipoIntegracao;
import br.com.alnevan.enumerations.TipoOBJ;
import br.com.alnevan.nfe.Nf;
import br.com.alnevan.nfe.StatusEnvio;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.ParseEnvioException;
import br.com.alnevan.parse.txt.cte.factory.ParseTXTAverbacaoCTEFactory;
import br.com.alnevan.parse.txt.cte.factory.ParseTXTCancelamentoCTEFactory;
import br.com.alnevan.parse.txt.cte.factory.ParseTXTEnvioCTEFactory;
import br.com.alnevan.parse.txt.cte.factory.ParseTXTEventoCTEFactory;
import br.com.alnevan.parse.txt.cte.factory.ParseTXTInutilizacaoCTEFactory;
import br.com.alnevan.parse.txt.cteos.ParseTXTEnvioCTEOSFactory;
import br.com.alnevan.parse.txt.cteos.ParseTXTEventoCTEOSFactory;
import br.com.alnevan.parse.txt.mdfe.factory.ParseTXTEnvioMDFEFactory;
import br.com.alnevan.parse.txt.mdfe.factory.ParseTXTEventoMDFEFactory;
import br.com.alnevan.parse.txt.nfe.factory.ParseTXTCancelFactory;
import br.com.alnevan.parse.txt.nfe.factory.ParseTXTConsultaNFeFactory;
import br.com.alnevan.parse.txt.nfe.factory.ParseTXTConsultaStatusFactory;
import br.com.alnevan.parse.txt.nfe.factory.ParseTXTEnvioNFEFactory;
import br.com.alnevan.parse.txt.nfe.factory.ParseTXTEventoFactory;
import br.com.alnevan.parse.txt.nfe.factory.ParseTXTInutFactory;
import br.com.alnevan.parse.txt.nfe.factory.ParseTXTSefazFactory;
import br.com.alnevan.parse.txt.nfse.factory.ParseTXTEnvioNFSEFactory;
import br.com.alnevan.parse.txt.nfse.factory.ParseTXTEventoNFSEFactory;
import br.com.alnevan.parse.xml.cte.factory.ParseXMLEventoFactoryCTe;
import br.com.alnevan.parse.xml.cte.factory.ParseXMLFactoryCTe;
import br.com.alnevan.parse.xml.cte.factory.ParseXMLFactoryCancelCTe;
import br.com.alnevan.parse.xml.cte.factory.ParseXMLFactoryConsCTe;
import br.com.alnevan.parse.xml.cte.factory.ParseXMLFactoryInutCTe;
import br.com.alnevan.parse.xml.nfe.ParseXMLCancelNFE;
import br.com.alnevan.parse.xml.nfe.ParseXMLConsultaNFE;
import br.com.alnevan.parse.xml.nfe.ParseXMLInutNFE;
import br.com.alnevan.parse.xml.nfe.factory.ParseXMLEventoFactory;
import br.com.alnevan.parse.xml.nfe.factory.ParseXMLFactory;
import br.com.alnevan.retorno.RetornoCTE;
import br.com.alnevan.retorno.RetornoNFE;
import br.com.alnevan.util.Parametros;
import br.com.alnevan.util.nfe.Util;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * Producer of the file-based integration: takes each file of datain that matches its mask, renames
 * it to .TMP (TXT) or .TMX (XML) so that it is taken once, parses it with the factory of its
 * document type, operation and version, and puts the result, as an EnvioIntegracao, in the buffer
 * its consumers read. A file that doesn't parse gets the admin log and, when retorno.geraErro is
 * set, an error return.
 */
public class ProdutorEnvioFile implements Runnable {

    private static final Logger logger = Logger.getLogger(ProdutorEnvioFile.class.getName());

    /**
     * The default destination of every parsed document. It is set once and never replaced.
     */
    private final BufferDB sharedLocation;
    /**
     * Null when the producer is built with the five-argument constructor, and then every document
     * goes to sharedLocation.
     */
    private final BufferDB bufferEvento;
    private final Parametros paramProperties;
    private final String mask;
    private final br.com.alnevan.cte.admin.WSAdmin portWSAdminCte;
    private final br.com.alnevan.nfe.admin.WSAdmin portWSAdmin;
    /**
     * Fixed at construction, it selects the parser branch and the sleep interval. Changing the
     * masks in Parametros afterwards does not change an existing producer.
     */
    private final Operacao operacao;

    /**
     * What the files of a mask ask for.
     */
    private enum Operacao {
        /**
         * ENVIO is also the result for any mask that equals none of the configured ones.
         */
        ENVIO, CANCELAMENTO, INUTILIZACAO, CONSULTA, EVENTO, CONSULTA_STATUS, AVERBACAO
    }

    /**
     * The JAXB contexts of the layouts read, made once for each root class.
     */
    private static final Map<Class<?>, JAXBContext> contextos = new ConcurrentHashMap<>();

    public ProdutorEnvioFile(BufferDB sharedLocation, Parametros paramProperties, String mask,
            br.com.alnevan.cte.admin.WSAdmin portWSAdminCte, br.com.alnevan.nfe.admin.WSAdmin portWSAdmin) {
        this(sharedLocation, null, paramProperties, mask, portWSAdminCte, portWSAdmin);
    }

    /**
     * For the NF-e XML cancel files: a file that holds an event (envEvento/evento) goes to
     * bufferEvento.
     */
    public ProdutorEnvioFile(BufferDB sharedLocation, BufferDB bufferEvento, Parametros paramProperties, String mask,
            br.com.alnevan.cte.admin.WSAdmin portWSAdminCte, br.com.alnevan.nfe.admin.WSAdmin portWSAdmin) {
        this.sharedLocation = sharedLocation;
        this.bufferEvento = bufferEvento;
        this.paramProperties = paramProperties;
        this.mask = mask;
        this.portWSAdminCte = portWSAdminCte;
        this.portWSAdmin = portWSAdmin;
        this.operacao = operacao(mask, paramProperties);
    }

    /**
     * Tests the masks in a fixed order and returns the first one that equals the given mask, so
     * when two configured masks are equal the earlier test wins: a mask set as both consulta and
     * cancelamento gives CONSULTA. A mask that matches none gives ENVIO. A null mask throws
     * NullPointerException from equals.
     */
    private static Operacao operacao(String mask, Parametros p) {
        if (mask.equals(p.getMaskConsulta())) {
            return Operacao.CONSULTA;
        }
        if (mask.equals(p.getMaskConsultaStatus())) {
            return Operacao.CONSULTA_STATUS;
        }
        if (mask.equals(p.getMaskAverbacao())) {
            return Operacao.AVERBACAO;
        }
        if (mask.equals(p.getMaskCancelamento())) {
            return Operacao.CANCELAMENTO;
        }
        if (mask.equals(p.getMaskInutilizacao())) {
            return Operacao.INUTILIZACAO;
        }
        if (mask.equals(p.getMaskEvento())) {
            return Operacao.EVENTO;
        }
        return Operacao.ENVIO;
    }

    /**
     * Reads the interval on every call, so a changed tempo in Parametros applies from the next
     * sleep. Thread.sleep takes milliseconds, and a null Integer would throw when it is unboxed.
     */
    private Integer tempo() {
        Parametros p = paramProperties;
        switch (operacao) {
            case CONSULTA:
                return p.getTempoConsulta();
            case CONSULTA_STATUS:
                return p.getTempoConsultaStatus();
            case AVERBACAO:
                return p.getTempoAverbacao();
            case CANCELAMENTO:
                return p.getTempoCancelamento();
            case INUTILIZACAO:
                return p.getTempoInutilizacao();
            case EVENTO:
                return p.getTempoEvento();
            default:
                return p.getTempoEnvio();
        }
    }

    /**
     * Maps a numeric code to the constant at that ordinal: "1" gives XML and "5" gives XML_SEFAZ.
     * A code that is not a number throws NumberFormatException, and a code outside 0 to 5 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static TipoIntegracao tipoIntegracao(String codigo) {
        return TipoIntegracao.values()[Integer.parseInt(codigo)];
    }

    @Override
    public void run() {
        // Runs until it is interrupted during the sleep. An exception thrown while listing or
        // reading ends only the current pass, and the loop carries on after the sleep.
        while (true) {
            try {
                File[] arquivos = Util.listaArquivos(paramProperties.getDataIn(), mask);
                for (File arquivo : arquivos) {
                    // Zero-length files are skipped and left where they are, so they are listed
                    // again on the next pass.
                    if (arquivo.length() > 0) {
                        lerArquivo(arquivo);
                    }
                }
            } catch (Exception ex) {
                logger.log(Level.SEVERE, "{0} - Erro ao ler os arquivos de {1}: {2}",
                        new Object[]{paramProperties.getVersaoIntegrador(), paramProperties.getDataIn(), ex.getMessage()});
            }
            try {
                Thread.sleep(tempo());
            } catch (InterruptedException ex) {
                return;
            }
        }
    }

    /**
     * Renames the file to its temporary name, parses it and queues what it holds.
     */
    void lerArquivo(File arquivo) {
        // Read for each file, so a changed tipoEntrada takes effect on the next file. A bad code
        // throws before the rename and lands in run's catch, which abandons the rest of the pass.
        TipoIntegracao entrada = tipoIntegracao(paramProperties.getTipoEntrada());
        boolean xml = entrada == TipoIntegracao.XML || entrada == TipoIntegracao.XML_SEFAZ;
        String path = arquivo.getPath();
        // Replaces the text after the last dot of the path: C:/in/NF1.txt becomes C:/in/NF1.TMX
        // for XML input and C:/in/NF1.TMP for TXT. A path with no dot at all throws here, before
        // anything is renamed.
        File tmp = new File(path.substring(0, path.lastIndexOf(".")) + (xml ? ".TMX" : ".TMP"));
        // If the rename fails, the file is left untouched and nothing is read from it.
        if (!arquivo.renameTo(tmp)) {
            return;
        }
        // Declared outside the try so that the catch can report a document that parsed but failed
        // in a later step.
        Object lido = null;
        try {
            byte[] conteudo = Files.readAllBytes(tmp.toPath());
            // Code "2" is SEMPRE in the order of TipoArmazenamento. The input is copied under its
            // original name, overwriting an earlier copy, and this happens before any parsing, so
            // a file that fails afterwards is still stored.
            if ("2".equals(paramProperties.getTipoArmazenamento())) {
                Files.copy(tmp.toPath(), new File(paramProperties.getPastaArmazenamento(), arquivo.getName()).toPath(),
                        StandardCopyOption.REPLACE_EXISTING);
            }
            List<Object> objetos = new ArrayList<>();
            BufferDB destino = sharedLocation;
            String chaveAcesso = null;
            String tpAmb = null;
            // The XML bytes are decoded as UTF-8 once, and that text serves both the tpAmb lookup
            // and the print data.
            String texto = xml ? new String(conteudo, "UTF-8") : null;
            if (xml) {
                lido = parseXML(conteudo, objetos);
                // The access key is read only for ENVIO of NF-e or CT-e. Every other operation and
                // type leaves it null.
                if (operacao == Operacao.ENVIO && paramProperties.getTpObj() == TipoOBJ.NFE) {
                    chaveAcesso = RetornoNFE.GetId_XML_NFE(conteudo);
                } else if (operacao == Operacao.ENVIO && paramProperties.getTpObj() == TipoOBJ.CTE) {
                    chaveAcesso = RetornoCTE.GetId_XML_CTE(conteudo);
                }
                // Takes the first tpAmb element in the text, whatever its parent, or null if there
                // is none.
                tpAmb = valorTag(texto, "tpAmb");
                // Any parsed Util.EnvEvento goes to bufferEvento when one was given, whatever the
                // operation. Everything else stays with sharedLocation.
                if (bufferEvento != null && lido instanceof Util.EnvEvento) {
                    destino = bufferEvento;
                }
            } else {
                // For TXT input, lido becomes the list itself and not a single document.
                lido = parseTXT(conteudo, entrada, objetos);
            }
            // Only the SEFAZ TXT NF-e envio path can fill more than one object; every other path
            // adds exactly one.
            for (int i = 0; i < objetos.size(); i++) {
                Object obj = objetos.get(i);
                EnvioIntegracao envio = new EnvioIntegracao();
                envio.setObjEnvio(obj);
                // the notes of a file of several get names of their own (NAME_1.txt, NAME_2.txt ...) for their receipts and returns
                envio.setNomeArquivo(objetos.size() == 1 ? arquivo.getName()
                        : arquivo.getName().replaceFirst("\\.[^.]*$", "_" + (i + 1) + "$0"));
                // Every object keeps the original input path, not the .TMP or .TMX one.
                envio.setPathFileArquivo(path);
                envio.setTpIntegraEntrada(entrada);
                // tipoSaida is parsed again for each object. A bad code throws here and sends the
                // file to the catch after the earlier objects have already been queued.
                envio.setTpIntegraSaida(tipoIntegracao(paramProperties.getTipoSaida()));
                // Null for any object whose type referencia does not test.
                envio.setIdObj(referencia(obj));
                envio.setNrChaveAcesso(chaveAcesso);
                envio.setTpAmb(tpAmb);
                if (xml) {
                    envio.setDadosImpressao(texto);
                }
                // An object handed to the buffer before a later failure in this loop is not taken
                // back.
                destino.Set(envio);
            }
        } catch (Exception ex) {
            // A parse exception may carry the partly built document in obj. Otherwise the last
            // parse result, if any, is used, so that the error log and the return can name the
            // issuer and the reference.
            Object parcial = ex instanceof ParseException ? ((ParseException) ex).obj
                    : ex instanceof ParseEnvioException ? ((ParseEnvioException) ex).obj : lido;
            String msg = "INTEGRADOR: " + arquivo.getName() + ". Mensagem: " + ex.getMessage();
            logger.log(Level.SEVERE, "{0} - Erro ao ler o arquivo {1}: {2}",
                    new Object[]{paramProperties.getVersaoIntegrador(), arquivo.getName(), ex.getMessage()});
            // The admin log is always attempted first. The error return follows only when
            // geraErroRetorno is true.
            gerarLogErro(parcial, msg);
            if (paramProperties.getGeraErroRetorno()) {
                gerarRetornoErro(arquivo.getName(), parcial, ex.getMessage());
            }
            // Only a failed file's temporary copy is deleted here. A file that parsed keeps its
            // temporary name.
            tmp.delete();
        }
    }

    private List<Object> parseTXT(byte[] conteudo, TipoIntegracao entrada, List<Object> objetos) throws Exception {
        String q = paramProperties.getCharQuebraLinha();
        InputStream in = new ByteArrayInputStream(conteudo);
        TipoOBJ tipo = paramProperties.getTpObj();
        // SEFAZ-layout NF-e envio is the only case that takes its version from the A line and can
        // yield several objects. It returns before versaoTXT is called.
        if (tipo == TipoOBJ.NFE && entrada == TipoIntegracao.TXT_SEFAZ && operacao == Operacao.ENVIO) {
            objetos.addAll(ParseTXTSefazFactory.getFactory(versaoSefaz(conteudo)).parse(in));
            return objetos;
        }
        String versao = versaoTXT(conteudo);
        Object obj;
        // Consulta, status and averbação are tested before the document type, so these masks use
        // the same factories for every tpObj.
        if (operacao == Operacao.CONSULTA) {
            EnvioConsulta consulta = suportada(ParseTXTConsultaNFeFactory.getFactory(versao, q), versao).parse(in);
            // A query that names no type gets the configured tpObj.
            if (consulta.getTipo() == null) {
                consulta.setTipo(tipo);
            }
            obj = consulta;
        } else if (operacao == Operacao.CONSULTA_STATUS) {
            obj = suportada(ParseTXTConsultaStatusFactory.getFactory(versao, q), versao).parse(in);
        } else if (operacao == Operacao.AVERBACAO) {
            obj = suportada(ParseTXTAverbacaoCTEFactory.getFactory(versao, q), versao).parse(in);
        } else if (tipo == TipoOBJ.NFE) {
            switch (operacao) {
                case CANCELAMENTO:
                    obj = ParseTXTCancelFactory.getFactory(versao, q).parse(in);
                    break;
                case INUTILIZACAO:
                    obj = ParseTXTInutFactory.getFactory(versao, q).parse(in);
                    break;
                case EVENTO:
                    obj = suportada(ParseTXTEventoFactory.getFactory(versao, q), versao).parse(in);
                    break;
                default:
                    obj = ParseTXTEnvioNFEFactory.getFactory(versao, q).parse(in);
            }
        } else if (tipo == TipoOBJ.CTE || tipo == TipoOBJ.CTEOS) {
            switch (operacao) {
                case CANCELAMENTO:
                    // CT-e OS cancels only by event: its cancel files hold the event layout
                    obj = tipo == TipoOBJ.CTE ? suportada(ParseTXTCancelamentoCTEFactory.getFactory(versao), versao).parse(in)
                            : suportada(ParseTXTEventoCTEOSFactory.getFactory(versao, q), versao).parse(in);
                    break;
                case INUTILIZACAO:
                    // Inutilização uses the CT-e factory for both CT-e and CT-e OS, and its
                    // getFactory takes no line-break character.
                    obj = suportada(ParseTXTInutilizacaoCTEFactory.getFactory(versao), versao).parse(in);
                    break;
                case EVENTO:
                    obj = tipo == TipoOBJ.CTE ? suportada(ParseTXTEventoCTEFactory.getFactory(versao, q), versao).parse(in)
                            : suportada(ParseTXTEventoCTEOSFactory.getFactory(versao, q), versao).parse(in);
                    break;
                default:
                    obj = tipo == TipoOBJ.CTE ? suportada(ParseTXTEnvioCTEFactory.getFactory(versao, q), versao).parse(in)
                            : suportada(ParseTXTEnvioCTEOSFactory.getFactory(versao, q), versao).parse(in);
            }
        } else if (tipo == TipoOBJ.MDFE) {
            // MDF-e has only an event parser and an envio parser, so any operation other than
            // EVENTO, cancelamento included, reaches the envio parser.
            obj = operacao == Operacao.EVENTO ? suportada(ParseTXTEventoMDFEFactory.getFactory(versao), versao).parse(in)
                    : suportada(ParseTXTEnvioMDFEFactory.getFactory(versao), versao).parse(in);
        } else {
            // The remaining type, NFSE, or a null tpObj lands here and is split between event and
            // envio the same way as MDF-e.
            obj = operacao == Operacao.EVENTO ? suportada(ParseTXTEventoNFSEFactory.getFactory(versao), versao).parse(in)
                    : suportada(ParseTXTEnvioNFSEFactory.getFactory(versao), versao).parse(in);
        }
        objetos.add(obj);
        return objetos;
    }

    /**
     * Returns the single parsed object and also adds it to objetos. Unlike parseTXT, it never adds
     * more than one.
     */
    private Object parseXML(byte[] conteudo, List<Object> objetos) throws Exception {
        String q = paramProperties.getCharQuebraLinha();
        Object obj;
        // Only NFE has XML parsers of its own. Every other tpObj, including CT-e OS, MDF-e and
        // NFS-e, goes through the CT-e parsers below.
        if (paramProperties.getTpObj() == TipoOBJ.NFE) {
            if (operacao == Operacao.CONSULTA) {
                // The older NF-e XML parsers receive their input through the public in field and
                // have no version factory.
                ParseXMLConsultaNFE parser = new ParseXMLConsultaNFE();
                parser.in = new ByteArrayInputStream(conteudo);
                obj = parser.parse();
            } else {
                switch (operacao) {
                    case CANCELAMENTO:
                        // Parses the whole document once just to read the root name. envEvento or
                        // evento means the cancel is sent as an event; any other root uses the
                        // older cancel layout.
                        String raiz = raiz(conteudo);
                        if (raiz.equals("envEvento") || raiz.equals("evento")) {
                            String versao = RetornoNFE.GetVersaoXML_NFE(conteudo, TipoArquivo.EVENTO);
                            obj = suportada(ParseXMLEventoFactory.getFactory(versao), versao).parse(conteudo);
                        } else {
                            ParseXMLCancelNFE parser = new ParseXMLCancelNFE();
                            parser.in = new ByteArrayInputStream(conteudo);
                            obj = parser.parse();
                        }
                        break;
                    case INUTILIZACAO:
                        ParseXMLInutNFE parser = new ParseXMLInutNFE();
                        parser.in = new ByteArrayInputStream(conteudo);
                        obj = parser.parse();
                        break;
                    case EVENTO: {
                        String versao = RetornoNFE.GetVersaoXML_NFE(conteudo, TipoArquivo.EVENTO);
                        obj = suportada(ParseXMLEventoFactory.getFactory(versao), versao).parse(conteudo);
                        break;
                    }
                    default:
                        String versao = RetornoNFE.GetVersaoXML_NFE(conteudo, TipoArquivo.ENVIO);
                        // NF-e envio is the only NF-e XML path whose parser receives a JAXB
                        // context and the line-break character.
                        obj = ParseXMLFactory.getFactory(versao, q).parse(contextoNFe(versao), conteudo);
                }
            }
        } else {
            if (operacao == Operacao.CONSULTA) {
                // The query reads its version with the CANCELAMENTO file kind and unmarshals with
                // the EnvioConsultaXML context, not a versioned one.
                String versao = RetornoCTE.GetVersaoXML_CTE(conteudo, TipoArquivo.CANCELAMENTO);
                EnvioConsulta consulta = suportada(ParseXMLFactoryConsCTe.getFactory(versao, q), versao)
                        .parse(contexto(EnvioConsultaXML.class), conteudo);
                if (consulta.getTipo() == null) {
                    consulta.setTipo(paramProperties.getTpObj());
                }
                obj = consulta;
            } else {
                switch (operacao) {
                    case CANCELAMENTO: {
                        String versao = RetornoCTE.GetVersaoXML_CTE(conteudo, TipoArquivo.CANCELAMENTO);
                        obj = suportada(ParseXMLFactoryCancelCTe.getFactory(versao, q), versao).parse(contextoCTe(versao), conteudo);
                        break;
                    }
                    case INUTILIZACAO: {
                        String versao = RetornoCTE.GetVersaoXML_CTE(conteudo, TipoArquivo.INUTILIZACAO);
                        obj = suportada(ParseXMLFactoryInutCTe.getFactory(versao, q), versao).parse(contextoCTe(versao), conteudo);
                        break;
                    }
                    case EVENTO: {
                        String versao = RetornoCTE.GetVersaoXML_CTE(conteudo, TipoArquivo.EVENTO);
                        // The CT-e event factory parses the raw bytes and needs no JAXB context.
                        obj = suportada(ParseXMLEventoFactoryCTe.getFactory(versao), versao).parse(conteudo);
                        break;
                    }
                    default: {
                        String versao = RetornoCTE.GetVersaoXML_CTE(conteudo, TipoArquivo.ENVIO);
                        obj = suportada(ParseXMLFactoryCTe.getFactory(versao, q), versao).parse(contextoCTe(versao), conteudo);
                    }
                }
            }
        }
        objetos.add(obj);
        return obj;
    }

    /**
     * The parser a version factory gave; the factories give null for a version they don't know.
     */
    private static <T> T suportada(T fabrica, String versao) throws ParseException {
        // Turns a null factory into a ParseException, which lerArquivo reports like any other
        // parse failure. The message carries the version string exactly as read.
        if (fabrica == null) {
            throw new ParseException("Versão do layout não suportada: " + versao);
        }
        return fabrica;
    }

    /**
     * Keeps one context per root class for the life of the process, and a miss builds it with
     * newInstance. Two threads that miss at once may each build a context; the later put stays in
     * the map, and either context serves its caller.
     */
    private static JAXBContext contexto(Class<?> raiz) throws JAXBException {
        JAXBContext ctx = contextos.get(raiz);
        if (ctx == null) {
            ctx = JAXBContext.newInstance(raiz);
            contextos.put(raiz, ctx);
        }
        return ctx;
    }

    /**
     * The JAXB context of the SEFAZ NF-e layout of each version.
     */
    private static JAXBContext contextoNFe(String versao) throws Exception {
        // Any version other than 2.00, 3.10 and 4.00 falls to the default context, so an unlisted
        // version reaches the parser instead of failing here. A null version throws from the
        // switch.
        switch (versao) {
            case "2.00":
                return contexto(br.com.alnevan.xmlV200.TNFe.class);
            case "3.10":
                return contexto(br.com.alnevan.parse.xml.nfe.v3.sefaz.TNFe.class);
            case "4.00":
                return contexto(br.com.alnevan.parse.xml.nfe.v4.sefaz.TNFe.class);
            default:
                return contexto(br.com.alnevan.xmlV110.TNFe.InfNFe.class);
        }
    }

    /**
     * The JAXB context of the SEFAZ CT-e layout of each version.
     */
    private static JAXBContext contextoCTe(String versao) throws Exception {
        // Version strings must match exactly: "4.0" is not "4.00" and gets the default context.
        switch (versao) {
            case "2.00":
                return contexto(br.com.alnevan.xml.cte.V200.ObjectFactory.class);
            case "3.00":
                return contexto(br.com.alnevan.xml.cte.v300.ObjectFactory.class);
            case "4.00":
                return contexto(br.com.alnevan.xml.cte.v400.ObjectFactory.class);
            default:
                return contexto(br.com.alnevan.xml.cte.V104.ObjectFactory.class);
        }
    }

    /**
     * The version tag of a TXT file: the first token of its first line, braces included.
     */
    static String versaoTXT(byte[] conteudo) {
        // Decodes with the platform charset, trims, and splits once on whitespace. Empty content
        // gives "", so the factory lookup then receives an empty version.
        return new String(conteudo).trim().split("\\s+", 2)[0];
    }

    /**
     * The version of a file of the SEFAZ TXT layout: the second field of its "A" line.
     */
    static String versaoSefaz(byte[] conteudo) {
        // The line "A|4.00|x" gives "4.00". The line "A|" splits into a single field and is
        // skipped. When no line qualifies, the result is "".
        for (String linha : new String(conteudo).split("\\r?\\n")) {
            String[] campos = linha.trim().split("\\|");
            if (campos.length > 1 && campos[0].equals("A")) {
                return campos[1];
            }
        }
        return "";
    }

    private static String raiz(byte[] conteudo) throws Exception {
        // getName gives the local name, so a prefixed root such as nfe:envEvento still compares as
        // envEvento.
        return new org.jdom.input.SAXBuilder().build(new ByteArrayInputStream(conteudo)).getRootElement().getName();
    }

    private static String valorTag(String xml, String tag) {
        int ini = xml.indexOf("<" + tag + ">");
        int fim = xml.indexOf("</" + tag + ">");
        // For "<tpAmb>2</tpAmb>", ini is 0, the value starts at 0 + 5 + 2 = 7 and ends at fim, 8,
        // which gives "2". A tag written with attributes or a prefix is not found and gives null.
        return ini < 0 || fim < 0 ? null : xml.substring(ini + tag.length() + 2, fim);
    }

    /**
     * The integrating system's reference of a document, which names its receipt and return.
     */
    private static String referencia(Object obj) {
        // The first matching type wins. Any object that is none of these five types gives null.
        if (obj instanceof Nf) {
            return ((Nf) obj).getNrReferencia();
        }
        if (obj instanceof br.com.alnevan.cte.emissao.CTe) {
            return ((br.com.alnevan.cte.emissao.CTe) obj).getNrReferencia();
        }
        if (obj instanceof br.com.alnevan.cteos.emissao.CTeOS) {
            return ((br.com.alnevan.cteos.emissao.CTeOS) obj).getNrReferencia();
        }
        if (obj instanceof Util.EnvCancelamento) {
            return ((Util.EnvCancelamento) obj).nrReferente;
        }
        if (obj instanceof br.com.alnevan.util.cte.Util.EnvCancelamento) {
            return ((br.com.alnevan.util.cte.Util.EnvCancelamento) obj).nrReferente;
        }
        return null;
    }

    /**
     * Logs the error on the admin service, for what the partly read document tells.
     */
    private void gerarLogErro(Object parcial, String msg) {
        // Every failure inside is logged and swallowed, so lerArquivo still writes the error
        // return and deletes the temporary file.
        try {
            if (portWSAdmin != null) {
                if (parcial instanceof Nf) {
                    Nf nf = (Nf) parcial;
                    // A document that failed early may have no emitente, and the CNPJ is then sent
                    // as null.
                    String cnpj = nf.getEmitente() != null ? nf.getEmitente().getNrCnpj() : null;
                    portWSAdmin.gerarLogErroEnvio(cnpj, nf.getNumeroDocumentoFiscal(), nf.getSerie(), nf.getNrReferencia(), msg);
                } else if (parcial instanceof Util.EnvCancelamento) {
                    Util.EnvCancelamento canc = (Util.EnvCancelamento) parcial;
                    // The number and series text are converted by Util before the call.
                    portWSAdmin.gerarLogErroCancelamento(canc.cnpjEmitente, Util.StringToInteger(canc.nrDocumento),
                            Util.StringToShort(canc.nrSerie), canc.nrReferente, msg);
                } else if (parcial instanceof Util.EnvInutilizacao) {
                    portWSAdmin.gerarLogErroInutilizacao(((Util.EnvInutilizacao) parcial).cnpjEmitente, msg);
                }
            }
            // Tested apart from the NF-e port, so a CT-e is logged on the CT-e service even when
            // the NF-e port is also set.
            if (portWSAdminCte != null && parcial instanceof br.com.alnevan.cte.emissao.CTe) {
                br.com.alnevan.cte.emissao.CTe cte = (br.com.alnevan.cte.emissao.CTe) parcial;
                br.com.alnevan.util.cte.Util.GeraLogEnvioCTE(portWSAdminCte, cte.getEmitente() != null ? cte.getEmitente().getCnpj() : null,
                        cte.getNrConhecimento(), cte.getNrSerie(), cte.getNrReferencia(), msg);
            }
        } catch (Exception ex) {
            logger.log(Level.SEVERE, "{0} - Erro ao registrar o log de erro: {1}",
                    new Object[]{paramProperties.getVersaoIntegrador(), ex.getMessage()});
        }
    }

    /**
     * Writes the return of a file that could not be read, with the validation error status, as
     * the envio consumers name their returns.
     */
    private void gerarRetornoErro(String nomeArquivo, Object parcial, String msg) {
        String nomeRetorno = nomeArquivo.toUpperCase().replace('I', 'O');
        nomeRetorno = nomeRetorno.substring(0, nomeRetorno.lastIndexOf(".")) + ".TXT";
        try {
            if (paramProperties.getTpObj() == TipoOBJ.NFE) {
                br.com.alnevan.nfe.RetEnvioNFe ret = new br.com.alnevan.nfe.RetEnvioNFe();
                ret.setStatus(StatusEnvio.ERRO_VALIDACAO);
                ret.setMsg(msg);
                if (parcial instanceof Nf) {
                    Nf nf = (Nf) parcial;
                    ret.setCnpjEmitente(nf.getEmitente() != null ? nf.getEmitente().getNrCnpj() : null);
                    ret.setNrDocumentoReferente(nf.getNrReferencia());
                }
                // as ConsumidorEnvio writes the error return of each output type
                String nomeXml = nomeArquivo.replace('I', 'O');
                nomeXml = nomeXml.substring(0, nomeXml.lastIndexOf(".")) + ".XML";
                TipoIntegracao saida = tipoIntegracao(paramProperties.getTipoSaida());
                // Plain XML and SEFAZ XML each have their own writer. Every other output code, TXT
                // included, writes the TXT return.
                if (saida == TipoIntegracao.XML) {
                    RetornoNFE.gerarXML_Integra(paramProperties.getDataOut(), nomeXml, null, ret, null);
                } else if (saida == TipoIntegracao.XML_SEFAZ) {
                    RetornoNFE.gerarXML_SEFAZ(paramProperties.getDataOut(), nomeXml, null, ret, new EnvioIntegracao());
                } else {
                    RetornoNFE.gerarTXT(paramProperties.getDataOut(), nomeRetorno, ret);
                }
            } else if (paramProperties.getTpObj() == TipoOBJ.CTE || paramProperties.getTpObj() == TipoOBJ.CTEOS) {
                br.com.alnevan.cte.emissao.RetEnvioCTe ret = new br.com.alnevan.cte.emissao.RetEnvioCTe();
                ret.setStatus(br.com.alnevan.cte.emissao.StatusEnvio.ERRO_VALIDACAO);
                ret.setMsg(msg);
                if (parcial instanceof br.com.alnevan.cte.emissao.CTe) {
                    br.com.alnevan.cte.emissao.CTe cte = (br.com.alnevan.cte.emissao.CTe) parcial;
                    ret.setCnpjEmitente(cte.getEmitente() != null ? cte.getEmitente().getCnpj() : null);
                    ret.setNrReferencia(cte.getNrReferencia());
                    ret.setNrDocumento(Util.IntegerToString(cte.getNrConhecimento()));
                } else if (parcial instanceof br.com.alnevan.cteos.emissao.CTeOS) {
                    br.com.alnevan.cteos.emissao.CTeOS cte = (br.com.alnevan.cteos.emissao.CTeOS) parcial;
                    ret.setCnpjEmitente(cte.getEmitente() != null ? cte.getEmitente().getCnpj() : null);
                    ret.setNrReferencia(cte.getNrReferencia());
                    ret.setNrDocumento(Util.IntegerToString(cte.getNrConhecimento()));
                }
                if (tipoIntegracao(paramProperties.getTipoSaida()) == TipoIntegracao.XML_SEFAZ) {
                    // CT-e and CT-e OS returns receive the original input name unchanged, not
                    // nomeRetorno.
                    RetornoCTE.gerarXML_SEFAZ(paramProperties.getDataOut(), nomeArquivo, new EnvioIntegracao(), ret);
                } else {
                    RetornoCTE.gerarTxtEnvio(paramProperties.getDataOut(), nomeArquivo, ret);
                }
            } else if (paramProperties.getTpObj() == TipoOBJ.MDFE) {
                br.com.alnevan.xml.mdfe.retorno.RetEnvioMdfe ret = new br.com.alnevan.xml.mdfe.retorno.RetEnvioMdfe();
                // The MDF-e status is a string here, unlike the enum used by the NF-e and CT-e
                // returns.
                ret.setStatus("ERRO_VALIDACAO");
                ret.setMensagem(msg);
                // MDF-e and NFS-e returns always go through their own writers, whatever tipoSaida
                // is.
                br.com.alnevan.retorno.RetornoMDFE.gerarRetornoEnvio(paramProperties.getDataOut(),
                        br.com.alnevan.util.cte.Util.gerarNomeArquivo(nomeArquivo.toUpperCase()), ret);
            } else if (paramProperties.getTpObj() == TipoOBJ.NFSE) {
                br.com.alnevan.xml.nfse.retorno.v100.RetEnvioRps ret = new br.com.alnevan.xml.nfse.retorno.v100.RetEnvioRps();
                // NFS-e reports a parse failure with the numeric status 999.
                ret.setStatus(999);
                ret.setMensagem(msg);
                if (parcial instanceof br.com.alnevan.xml.nfse.envio.v100.Rps) {
                    br.com.alnevan.xml.nfse.envio.v100.Rps rps = (br.com.alnevan.xml.nfse.envio.v100.Rps) parcial;
                    ret.setPrestador(rps.getPrestador() != null ? rps.getPrestador().getCnpj() : null);
                    ret.setNumero(rps.getNumero());
                    ret.setSerie(rps.getSerie());
                }
                br.com.alnevan.retorno.RetornoNFSE.gerarRetornoEnvio(paramProperties.getDataOut(),
                        br.com.alnevan.util.cte.Util.gerarNomeArquivo(nomeArquivo.toUpperCase()), ret);
            }
        } catch (Exception ex) {
            // A failure to write the return is only logged, and lerArquivo then deletes the
            // temporary file as usual.
            logger.log(Level.SEVERE, "{0} - Erro ao gerar o retorno de erro do arquivo {1}: {2}",
                    new Object[]{paramProperties.getVersaoIntegrador(), nomeArquivo, ex.getMessage()});
        }
    }
}
