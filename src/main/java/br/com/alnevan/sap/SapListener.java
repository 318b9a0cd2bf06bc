/*
 * Runs as a JCo RFC server: handleRequest archives each incoming function and, for the NF-e
 * submission function, reads the XML_IN structure and branches on its DOCSTAT field. An empty
 * status is parsed into an Nf, "1" into a cancellation request and "2" into an inutilização
 * request. Each one is wrapped in an EnvioIntegracao, written to disk with Java serialization and
 * then put on the matching BufferDB. When parsing fails, the error goes to the WSAdmin web service
 * and, if configured, a one-row error result is sent back to SAP over a new JCo client.
 * processarRetornoNFE uses the same return function to report a later status, and the setters must
 * supply Parametros, the buffers and the ports first, as none is null-checked.
 */
package br.com.alnevan.sap;

import br.com.alnevan.cte.emissao.WSEmissao;
import br.com.alnevan.enumerations.TipoIntegracao;
import br.com.alnevan.monitor.BufferDB;
import br.com.alnevan.monitor.EnvioIntegracao;
import br.com.alnevan.nfe.Nf;
import br.com.alnevan.nfe.StatusConsultaEnvio;
import br.com.alnevan.nfe.WSSaidaNF;
import br.com.alnevan.nfe.admin.WSAdmin;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.sap.ParseSAPCancelNFE;
import br.com.alnevan.parse.sap.ParseSAPEnvioNFE;
import br.com.alnevan.parse.sap.ParseSAPInutlNFE;
import br.com.alnevan.sap.model.FunctionFactory;
import br.com.alnevan.util.Parametros;

import com.sap.mw.jco.IRepository;
import com.sap.mw.jco.JCO;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.ws.WebServiceException;

/**
 * Handles inbound RFC calls through handleRequest and makes its own outbound JCo client
 * connections to send results back to SAP.
 */
public class SapListener extends JCO.Server
{
    /**
     * Queue for parsed emission envelopes (empty DOCSTAT); each envelope is serialized to a file
     * before it is added here.
     */
    private BufferDB bufferEnvio = null;
    /**
     * Queue for cancellation envelopes (DOCSTAT "1"), filled through getBufferCancel.
     */
    private BufferDB bufferCancel = null;
    /**
     * Queue for DOCSTAT "2" envelopes, filled through getBufferInut.
     */
    private BufferDB bufferInut = null;
    /**
     * Configuration for the whole class: SAP logon data, the default user, the storage folders and
     * the version text used in log lines; handleRequest dereferences it on every call.
     */
    private Parametros param = null;
    private BufferDB BGravacao = null;
    /**
     * Last value looked up by getXmlIn; each lookup clears and reloads it, so it only ever
     * reflects the most recent function passed in.
     */
    private JCO.Structure xmlIn;
    /**
     * Last XML_ITEM_TAB table looked up by getItens, reset on every call in the same way as xmlIn.
     */
    private JCO.Table itens;
    /**
     * Last XML_EXT2 table looked up by getXmlExt2, reset on every call.
     */
    private JCO.Table xmlExt2;
    private WSSaidaNF portWsNFE;
    /**
     * Admin web service port that the three GeraLog methods report parse and processing errors to.
     */
    private WSAdmin portWsAdmin;
    private WSEmissao portWsCTE;

    public SapListener(String gwhost, String gwserv, String progid, IRepository repository)
    {
        // Registers with the SAP gateway host and service under the given program id and uses the
        // repository to resolve incoming function metadata.
        super(gwhost, gwserv, progid, repository);
        // Sets the jco.server.unicode property to "0" as part of construction, so it is already in
        // place before the caller starts the server.
        setProperty("jco.server.unicode", "0");
    }

    /**
     * Sends an emission error to the admin web service and never throws, so a failed report cannot
     * interrupt the caller's error handling; a missing portWsAdmin surfaces here as a
     * NullPointerException and is logged by the general catch.
     */
    public void GeraLogEnvioNFE(String nrCnpj, Integer nrDocumentoFiscal, Short nrSerie, String nrReferencia, String msg)
    {

        Logger logger = Logger.getLogger(this.getClass().getName());

        try
        {
        	
            portWsAdmin.gerarLogErroEnvio(nrCnpj, 
            										nrDocumentoFiscal, 
            										nrSerie, 
            										nrReferencia, 
            										msg);

        }
        catch (WebServiceException e)
        {
            // Connection failures get their own log text; any other failure falls through to the
            // general catch below.
            logger.severe(this.param.getVersaoIntegrador() + " - " + "Erro de conexão com o WebService: " + " - " + e.getMessage());
        }
        catch (Exception ex)
        {
            logger.severe(this.param.getVersaoIntegrador() + " - " + "Erro geral no envio: " + " - " + ex.getMessage() + " " + ex.getCause());
        }
    }

    /**
     * Same reporting pattern as GeraLogEnvioNFE, sent to the cancellation-error operation of the
     * admin service.
     */
    public void GeraLogCancelNFE(String nrCnpj, Integer nrDocumentoFiscal, Short nrSerie, String nrReferencia, String msg)
    {

        Logger logger = Logger.getLogger(this.getClass().getName());

        try
        {
            portWsAdmin.gerarLogErroCancelamento(nrCnpj, 
            											nrDocumentoFiscal, 
            											nrSerie,
            											nrReferencia,
            											msg);
        }
        catch (WebServiceException e)
        {
            logger.severe(this.param.getVersaoIntegrador() + " - " + "Erro de conexão com o WebService: " + " - " + e.getMessage());
        }
        catch (Exception ex)
        {
            logger.severe(this.param.getVersaoIntegrador() + " - " + "Erro geral no envio: " + " - " + ex.getMessage() + " " + ex.getCause());
        }
    }

    /**
     * Reports a DOCSTAT "2" error with only the CNPJ and the message, because that path has no
     * document number or series.
     */
    public void GeraLogInutNFE(String nrCnpj, String msg)
    {

        Logger logger = Logger.getLogger(this.getClass().getName());

        try
        {
            this.portWsAdmin.gerarLogErroInutilizacao(nrCnpj, msg);
        }
        catch (WebServiceException e)
        {
            logger.severe(this.param.getVersaoIntegrador() + " - " + "Erro de conexão com o WebService: " + " - " + e.getMessage());
        }
        catch (Exception ex)
        {
            logger.severe(this.param.getVersaoIntegrador() + " - " + "Erro geral no envio: " + " - " + ex.getMessage() + " " + ex.getCause());
        }
    }

    /**
     * Sends a parse error back to SAP as a one-row CH_XMLTAB entry with message type "2", but only
     * when the envelope's output integration is SAP. processarEnvioNFE sets that before parsing,
     * so every parse failure reaches this check.
     */
    private void GeraRetornoEnvio(EnvioIntegracao objEnvio, String msg, String nrMsgEnvio, String nrChaveAcesso, String docReferente)
    {

        Logger logger = Logger.getLogger(this.getClass().getName());

        if (objEnvio.getTpIntegraSaida() == TipoIntegracao.SAP)
        {

            logger.severe("Erro ao realizar o parse DB => WebService - Layout Inválido - " + msg);
            // The SAP call is optional and controlled by this flag; when it is off, the severe log
            // line above is the only trace left.
            if (this.param.getSapGeraRetSapErros())
            {

                // Opens a separate client connection for each error report using the stored logon
                // data; the finally block always disconnects it.
                JCO.Client client = JCO.createClient(this.param.getSapClient(), this.param.getSapUser(), this.param.getSapPassword(), this.param.getSapLanguage(), this.param.getSapHost(), this.param.getSapNumProg());
                try
                {
                    client.connect();
                    logger.info("Conectado ao SAP");

                    IRepository repository = JCO.createRepository("REP", client);
                    JCO.Function function = FunctionFactory.createFunctionRetornoNFE(repository);
                    JCO.Table input = function.getTableParameterList().getTable("CH_XMLTAB");

                    // The table starts empty, so a row must be appended before any setValue, or
                    // the values would have no row to go into.
                    input.appendRow();
                    String chaveAcesso = nrChaveAcesso;

                    // Splits the 44-character access key by fixed widths 2+2+2+14+2+3+9+9+1. A
                    // shorter or null key throws here; the exception is printed and the client is
                    // still disconnected.
                    input.setValue(docReferente, "I_DOCNUM");
                    input.setValue(chaveAcesso.substring(0, 2), "I_REGIO");
                    input.setValue(chaveAcesso.substring(2, 4), "I_NFYEAR");
                    input.setValue(chaveAcesso.substring(4, 6), "I_NFMONTH");
                    input.setValue(chaveAcesso.substring(6, 20), "I_STCD1");
                    input.setValue(chaveAcesso.substring(20, 22), "I_MODEL");
                    input.setValue(chaveAcesso.substring(22, 25), "I_SERIE");
                    input.setValue(chaveAcesso.substring(25, 34), "I_NFNUM9");
                    input.setValue(chaveAcesso.substring(34, 43), "I_DOCNUM9");
                    input.setValue(chaveAcesso.substring(43, 44), "I_CDV");
                    // The code is optional; processarEnvioNFE always passes "999" for parse
                    // failures.
                    if (nrMsgEnvio != null)
                    {
                        input.setValue(String.valueOf(nrMsgEnvio), "I_CODE");
                    }
                    input.setValue("2", "I_MSGTYP");

                    client.execute(function);

                    logger.info("Nota Enviada ao SAP.");
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
                finally
                {
                    client.disconnect();
                }
            }
        }
    }

    /**
     * Same as GeraRetornoEnvio but tags the row with message type "6" for a failed cancellation
     * parse.
     */
    private void GeraRetornoCancel(EnvioIntegracao objEnvio, String msg, String nrMsgEnvio, String nrChaveAcesso, String docReferente)
    {

        Logger logger = Logger.getLogger(this.getClass().getName());

        if (objEnvio.getTpIntegraSaida() == TipoIntegracao.SAP)
        {

            logger.severe("Erro ao realizar o parse DB => WebService - Layout Inválido - " + msg);
            if (this.param.getSapGeraRetSapErros())
            {

                JCO.Client client = JCO.createClient(this.param.getSapClient(), this.param.getSapUser(), this.param.getSapPassword(), this.param.getSapLanguage(), this.param.getSapHost(), this.param.getSapNumProg());
                try
                {
                    client.connect();
                    logger.info("Conectado ao SAP");

                    IRepository repository = JCO.createRepository("REP", client);
                    JCO.Function function = FunctionFactory.createFunctionRetornoNFE(repository);
                    JCO.Table input = function.getTableParameterList().getTable("CH_XMLTAB");

                    input.appendRow();
                    String chaveAcesso = nrChaveAcesso;

                    input.setValue(docReferente, "I_DOCNUM");
                    input.setValue(chaveAcesso.substring(0, 2), "I_REGIO");
                    input.setValue(chaveAcesso.substring(2, 4), "I_NFYEAR");
                    input.setValue(chaveAcesso.substring(4, 6), "I_NFMONTH");
                    input.setValue(chaveAcesso.substring(6, 20), "I_STCD1");
                    input.setValue(chaveAcesso.substring(20, 22), "I_MODEL");
                    input.setValue(chaveAcesso.substring(22, 25), "I_SERIE");
                    input.setValue(chaveAcesso.substring(25, 34), "I_NFNUM9");
                    input.setValue(chaveAcesso.substring(34, 43), "I_DOCNUM9");
                    input.setValue(chaveAcesso.substring(43, 44), "I_CDV");
                    if (nrMsgEnvio != null)
                    {
                        input.setValue(String.valueOf(nrMsgEnvio), "I_CODE");
                    }
                    input.setValue("6", "I_MSGTYP");

                    client.execute(function);

                    logger.info("Nota Enviada ao SAP.");
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
                finally
                {
                    client.disconnect();
                }
            }
        }
    }

    /**
     * Same as GeraRetornoEnvio but tags the row with message type "7" for a failed DOCSTAT "2"
     * parse.
     */
    private void GeraRetornoInut(EnvioIntegracao objEnvio, String msg, String nrMsgEnvio, String nrChaveAcesso, String docReferente)
    {

        Logger logger = Logger.getLogger(this.getClass().getName());

        if (objEnvio.getTpIntegraSaida() == TipoIntegracao.SAP)
        {

            logger.severe("Erro ao realizar o parse DB => WebService - Layout Inválido - " + msg);
            if (this.param.getSapGeraRetSapErros())
            {

                JCO.Client client = JCO.createClient(this.param.getSapClient(), this.param.getSapUser(), this.param.getSapPassword(), this.param.getSapLanguage(), this.param.getSapHost(), this.param.getSapNumProg());
                try
                {
                    client.connect();
                    logger.info("Conectado ao SAP");

                    IRepository repository = JCO.createRepository("REP", client);
                    JCO.Function function = FunctionFactory.createFunctionRetornoNFE(repository);
                    JCO.Table input = function.getTableParameterList().getTable("CH_XMLTAB");

                    input.appendRow();
                    String chaveAcesso = nrChaveAcesso;

                    input.setValue(docReferente, "I_DOCNUM");
                    input.setValue(chaveAcesso.substring(0, 2), "I_REGIO");
                    input.setValue(chaveAcesso.substring(2, 4), "I_NFYEAR");
                    input.setValue(chaveAcesso.substring(4, 6), "I_NFMONTH");
                    input.setValue(chaveAcesso.substring(6, 20), "I_STCD1");
                    input.setValue(chaveAcesso.substring(20, 22), "I_MODEL");
                    input.setValue(chaveAcesso.substring(22, 25), "I_SERIE");
                    input.setValue(chaveAcesso.substring(25, 34), "I_NFNUM9");
                    input.setValue(chaveAcesso.substring(34, 43), "I_DOCNUM9");
                    input.setValue(chaveAcesso.substring(43, 44), "I_CDV");
                    if (nrMsgEnvio != null)
                    {
                        input.setValue(String.valueOf(nrMsgEnvio), "I_CODE");
                    }
                    input.setValue("7", "I_MSGTYP");

                    client.execute(function);

                    logger.info("Nota Enviada ao SAP.");
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
                finally
                {
                    client.disconnect();
                }
            }
        }
    }

    /**
     * Writes the envelope to the input data folder with Java serialization, so the envelope and
     * everything it references must be Serializable or writeObject throws
     * NotSerializableException.
     */
    private void SerializeObject(Object obj) throws IOException
    {
        String nomeFile = "";
        String pathFile = "";
        String nomeFile2 = "";
        String pathFile2 = "";
        String idDocumento = "";

        if (obj instanceof EnvioIntegracao)
        {

            EnvioIntegracao objBuffer = (EnvioIntegracao) obj;
            idDocumento = objBuffer.getIdObj();

            // Picks the file prefix from the payload type; the three checks are independent and
            // only one can match a given object.
            if (objBuffer.getObjEnvio() instanceof Nf)
            {
                nomeFile = "NFE_ENVI_";
            }

            if (objBuffer.getObjEnvio() instanceof br.com.alnevan.util.nfe.Util.EnvCancelamento)
            {
                nomeFile = "NFE_CANCEL_";
            }

            if (objBuffer.getObjEnvio() instanceof br.com.alnevan.util.nfe.Util.EnvInutilizacao)
            {
                nomeFile = "NFE_INUT_";
            }

            // Example: payload Nf with id "123" gives "NFE_ENVI_" + preencheZeroEsquerda("123", 9)
            // + ".SAP1" inside the getDataIn() folder.
            nomeFile = nomeFile + Util.preencheZeroEsquerda(idDocumento, 9) + ".SAP1";
            pathFile = this.getParam().getDataIn() + "/" + nomeFile;

            nomeFile2 = nomeFile + Util.preencheZeroEsquerda(idDocumento, 9) + ".SAP2";;
            pathFile2 = this.getParam().getDataIn() + "/" + nomeFile2;

            // Stores the name and path on the envelope before it is written, so the serialized
            // copy and the queued object both carry their own file location.
            objBuffer.setNomeArquivo(nomeFile);
            objBuffer.setPathFileArquivo(pathFile);

        }

        FileOutputStream fo = new FileOutputStream(pathFile);
        ObjectOutputStream oo = new ObjectOutputStream(fo);

        oo.writeObject(obj);
        // Closing the object stream also closes the underlying file stream.
        oo.close();

    }

    /**
     * Parses one submission function into an envelope and queues it by status. The
     * idParseException marker records which parser was running (1 emission, 2 cancel, 3 DOCSTAT
     * "2"), so the ParseException handler reports to the matching log and SAP return; 0 means no
     * parser had started yet.
     */
    private void processarEnvioNFE(JCO.Function function, String docStat) throws JCO.AbapException
    {

        Logger logger = Logger.getLogger(this.getClass().getName());
        EnvioIntegracao objBuffer = new EnvioIntegracao();
        String nrReferencia = "";
        String chaveAcesso = "";

        String nrCnpj = "";
        Integer nrDocumentoFiscal = 0;
        Short nrSerie = 0;

        Integer idParseException = 0;

        try
        {
        	
            // For an empty status, the reference is taken from the first item row instead of
            // XML_IN; this check uses the status passed in by handleRequest, before it is read
            // again below.
            nrReferencia = getXmlIn(function).getString("DOCNUM");
            if (docStat.equals("")){
                getItens(function).firstRow();
                nrReferencia = getItens(function).getString("DOCNUM");
            }
            chaveAcesso = getXmlIn(function).getString("ID");

            nrCnpj = getXmlIn(function).getString("C_CNPJ");
            nrDocumentoFiscal = Util.StringToInteger(getXmlIn(function).getString("NNF"));
            // Short.valueOf does not trim, so an empty or padded SERIE throws
            // NumberFormatException here; that lands in the general catch and is logged as an
            // emission error with the series still at 0.
            nrSerie = Short.valueOf(getXmlIn(function).getString("SERIE"));
            docStat = getXmlIn(function).getString("DOCSTAT").trim();

            logger.info(this.param.getVersaoIntegrador() + " - Doctat: " + docStat);
            logger.info(this.param.getVersaoIntegrador() + " - TPNF: " + getXmlIn(function).getString("TPNF"));

            objBuffer.setTpIntegraEntrada(TipoIntegracao.SAP);
            // Output is set to SAP before any parser runs, so the GeraRetorno methods in the catch
            // block take their SAP branch.
            objBuffer.setTpIntegraSaida(TipoIntegracao.SAP);
            
            if (docStat.equals(""))
            {

                idParseException = 1;
            	ParseSAPEnvioNFE obj = new ParseSAPEnvioNFE();
                Nf nf = obj.parse(function);
                nf.setNrReferencia(nrReferencia);

                // A null or empty emitter user is replaced by the configured default user; a
                // non-empty one is kept.
                if (nf.getUsuarioEmitente() == null)
                {
                    nf.setUsuarioEmitente(this.param.getSapUserPadrao());
                }
                else if (nf.getUsuarioEmitente().equals(""))
                {
                    nf.setUsuarioEmitente(this.param.getSapUserPadrao());
                }

                objBuffer.setIdObj(nf.getNrReferencia());
                objBuffer.setObjEnvio(nf);
                objBuffer.setNrChaveAcesso(chaveAcesso);
                // Serialization comes before queueing, so an IOException leaves nothing on the
                // buffer and ends up in the general catch.
                SerializeObject(objBuffer);
                this.bufferEnvio.Set(objBuffer);

            }
            else
            {
                if (docStat.equals("1"))
                {

                    idParseException = 2;
                    ParseSAPCancelNFE parseNFE = new ParseSAPCancelNFE();
                    br.com.alnevan.util.nfe.Util.EnvCancelamento envCancel = parseNFE.parse(function);
                    // Unlike emission, cancellation always overwrites the user with the configured
                    // default.
                    envCancel.usuario = this.param.getSapUserPadrao();

                    objBuffer.setIdObj(envCancel.nrDocumento);
                    objBuffer.setNrChaveAcesso(chaveAcesso);
                    objBuffer.setObjEnvio(envCancel);

                    SerializeObject(objBuffer);
                    this.getBufferCancel().Set(objBuffer);

                }
                else
                {
                    if (docStat.equals("2"))
                    {

                        idParseException = 3;
                        ParseSAPInutlNFE parseNFE = new ParseSAPInutlNFE();
                        br.com.alnevan.util.nfe.Util.EnvInutilizacao envInut = parseNFE.parse(function);
                        envInut.usuario = this.param.getSapUserPadrao();

                        objBuffer.setObjEnvio(envInut);
                        // The reference for this path comes from the first XML_EXT2 row, which
                        // replaces the one read from XML_IN above.
                        getXmlExt2(function).firstRow();
                        nrReferencia = getXmlExt2(function).getString("DOCNUM");

                        objBuffer.setIdObj(nrReferencia);
                        objBuffer.setNrChaveAcesso(chaveAcesso);

                        SerializeObject(objBuffer);
                        this.getBufferInut().Set(objBuffer);

                    }
                }
            }

            docStat = "";

        }
        catch (ParseException ex)
        {

            Logger.getLogger(SapListener.class.getName()).log(Level.SEVERE, null, ex);

            // Only the stage that failed is reported; a ParseException while the marker is still 0
            // is logged here and nothing else happens.
            if (idParseException.equals(1))
            {
                GeraLogEnvioNFE(nrCnpj, nrDocumentoFiscal, nrSerie, nrReferencia, ex.getMessage());
                GeraRetornoEnvio(objBuffer, ex.getMessage(), "999", chaveAcesso, nrReferencia);
            }
            if (idParseException.equals(2))
            {
                GeraLogCancelNFE(nrCnpj, nrDocumentoFiscal, nrSerie, nrReferencia, ex.getMessage());
                GeraRetornoCancel(objBuffer, ex.getMessage(), "999", chaveAcesso, nrReferencia);
            }
            if (idParseException.equals(3))
            {
                GeraLogInutNFE(nrCnpj, ex.getMessage());
                GeraRetornoInut(objBuffer, ex.getMessage(), "999", chaveAcesso, nrReferencia);
            }

        }
        catch (Exception ex)
        {
            // Any non-parse failure is reported as an emission error whatever the status was, and
            // no return is sent to SAP.
            Logger.getLogger(SapListener.class.getName()).log(Level.SEVERE, null, ex);
            GeraLogEnvioNFE(nrCnpj, nrDocumentoFiscal, nrSerie, nrReferencia, ex.getMessage());
        }
    }

    /**
     * Reports a processed note's final status back to SAP through the same CH_XMLTAB return
     * function, using a new client connection that is always disconnected. Example: REJEITADA with
     * nrMsgEnvio 539 sends I_CODE "539", I_MSGTYP "2" and no I_AUTHCODE.
     */
    public void processarRetornoNFE(String chaveAcesso, String nrDocumentoReferente, Integer nrMsgEnvio, String nrProtocolo, StatusConsultaEnvio status)
    {

        Logger logger = Logger.getLogger(this.getClass().getName());

        JCO.Client client = JCO.createClient(this.param.getSapClient(), this.param.getSapUser(), this.param.getSapPassword(),
                this.param.getSapLanguage(), this.param.getSapHost(), this.param.getSapNumProg());
        try
        {
            client.connect();
            logger.info(this.param.getVersaoIntegrador() + " - " + "Conectado ao SAP");

            IRepository repository = JCO.createRepository("REP", client);
            JCO.Function function = FunctionFactory.createFunctionRetornoNFE(repository);
            JCO.Table input = function.getTableParameterList().getTable("CH_XMLTAB");

            input.appendRow();

            // Uses the same fixed-width key split as the error returns; a key shorter than 44
            // characters throws, and the exception is only printed.
            input.setValue(nrDocumentoReferente, "I_DOCNUM");
            input.setValue(chaveAcesso.substring(0, 2), "I_REGIO");
            input.setValue(chaveAcesso.substring(2, 4), "I_NFYEAR");
            input.setValue(chaveAcesso.substring(4, 6), "I_NFMONTH");
            input.setValue(chaveAcesso.substring(6, 20), "I_STCD1");
            input.setValue(chaveAcesso.substring(20, 22), "I_MODEL");
            input.setValue(chaveAcesso.substring(22, 25), "I_SERIE");
            input.setValue(chaveAcesso.substring(25, 34), "I_NFNUM9");
            input.setValue(chaveAcesso.substring(34, 43), "I_DOCNUM9");
            input.setValue(chaveAcesso.substring(43, 44), "I_CDV");

            if (nrMsgEnvio != null)
            {
                input.setValue(String.valueOf(nrMsgEnvio), "I_CODE");
            }
            // The protocol number is sent only for an authorized note.
            if (status == StatusConsultaEnvio.AUTORIZADA)
            {
            	input.setValue(nrProtocolo, "I_AUTHCODE");
            }

            // Maps AUTORIZADA to "1" and DENEGADA to "3"; REJEITADA and every other status are
            // sent as "2". A null status throws at the switch and is only printed.
            switch (status)
            {
                case AUTORIZADA:
                    input.setValue("1", "I_MSGTYP");
                    break;
                case REJEITADA:
                    input.setValue("2", "I_MSGTYP");
                    break;
                case DENEGADA:
                    input.setValue("3", "I_MSGTYP");
                    break;
                default:
                    input.setValue("2", "I_MSGTYP");
                    break;
            }

            client.execute(function);

            System.out.println("Nota Enviada ao SAP.");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            client.disconnect();
        }
    }

    private void parseCancelamentoNFE(JCO.Function function)
    {

    }

    /**
     * Called by JCo for each inbound RFC call. The function is archived first, and only the
     * submission function name is processed; any other name is logged and acknowledged without
     * action.
     */
    protected void handleRequest(JCO.Function function)
    {
        try
        {
            Log(function);

            Logger logger = Logger.getLogger(this.getClass().getName());
            logger.info(this.param.getVersaoIntegrador() + " - " + "FUNCTION: " + function.getName());

            if (function.getName().equals(FunctionFactory.getFunctionNameEnvioNFE()))
            {
                // A missing XML_IN makes getXmlIn return null, and the resulting
                // NullPointerException becomes a SYSTEM_FAILURE below.
                String docStat = getXmlIn(function).getString("DOCSTAT").trim();
                processarEnvioNFE(function, docStat);
            }

        }
        catch (JCO.AbapException ex)
        {
            // ABAP exceptions are passed on unchanged so SAP sees their own key.
            throw ex;
        }
        catch (Throwable t)
        {
            // Any other failure, including a null param, is wrapped as SYSTEM_FAILURE so the
            // calling SAP program gets an error instead of a silent success.
            throw new JCO.AbapException("SYSTEM_FAILURE", t.getMessage());
        }
    }

    /**
     * When the storage type is "2", archives the whole incoming function as XML. The name is a
     * timestamp to the second plus "RFCREC.xml", in that folder. Errors are only logged
     * so that archiving never blocks processing.
     */
    private void Log(JCO.Function function)
    {

        Logger logger = Logger.getLogger(this.getClass().getName());
        try
        {
            if (this.param.getTipoArmazenamento().equals("2"))
            {
                function.writeXML(new java.io.File(this.param.getPastaArmazenamento(), new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + "RFCREC.xml").getPath());
                logger.info("Arquivo de integração armazenado em: " + this.param.getPastaArmazenamento());
            }
        }
        catch (Exception ex)
        {
            logger.info(new StringBuilder().append("Erro ao exportar estrutura XML-SAP: ").append(ex.getMessage()).toString());
        }
    }

    /**
     * Clears the cached field before the lookup so a failed lookup returns null instead of a
     * structure from an earlier call.
     */
    private JCO.Structure getXmlIn(JCO.Function objSap)
    {

        this.xmlIn = null;

        try
        {
            this.xmlIn = objSap.getImportParameterList().getStructure("XML_IN");
        }
        catch (Exception ex)
        {
            return null;
        }

        return this.xmlIn;
    }

    /**
     * Returns the XML_ITEM_TAB import table, or null when it cannot be read; the caller positions
     * it with firstRow before reading.
     */
    private JCO.Table getItens(JCO.Function objSap)
    {

        this.itens = null;

        try
        {
            this.itens = objSap.getImportParameterList().getTable("XML_ITEM_TAB");
        }
        catch (Exception ex)
        {
            return null;
        }

        return this.itens;
    }

    /**
     * Returns the XML_EXT2 import table, or null when the lookup throws.
     */
    private JCO.Table getXmlExt2(JCO.Function objSap)
    {

        this.xmlExt2 = null;

        try
        {
            this.xmlExt2 = objSap.getImportParameterList().getTable("XML_EXT2");
        }
        catch (Exception ex)
        {
            return null;
        }

        return this.xmlExt2;
    }

    public BufferDB getBufferEnvio()
    {
        return bufferEnvio;
    }

    public void setBufferEnvio(BufferDB bufferEnvio)
    {
        this.bufferEnvio = bufferEnvio;
    }

    public Parametros getParam()
    {
        return param;
    }

    /**
     * Must be called before the server handles requests, since almost every method reads param
     * without a null check.
     */
    public void setParam(Parametros param)
    {
        this.param = param;
    }

    public BufferDB getBGravacao()
    {
        return BGravacao;
    }

    public void setBGravacao(BufferDB BGravacao)
    {
        this.BGravacao = BGravacao;
    }

    public WSSaidaNF getPortWsNFE()
    {
        return portWsNFE;
    }

    public void setPortWsNFE(WSSaidaNF portWsNFE)
    {
        this.portWsNFE = portWsNFE;
    }

    public WSAdmin getPortWsAdmin()
    {
        return portWsAdmin;
    }

    /**
     * Needed before any GeraLog call; without it each report fails and is only written to the
     * local log.
     */
    public void setPortWsAdmin(WSAdmin portWsAdmin)
    {
        this.portWsAdmin = portWsAdmin;
    }

    public WSEmissao getPortWsCTE()
    {
        return portWsCTE;
    }

    public void setPortWsCTE(WSEmissao portWsCTE)
    {
        this.portWsCTE = portWsCTE;
    }

    public BufferDB getBufferInut()
    {
        return bufferInut;
    }

    /**
     * Must be set before a DOCSTAT "2" request arrives, because processarEnvioNFE adds to this
     * buffer through the getter.
     */
    public void setBufferInut(BufferDB bufferInut)
    {
        this.bufferInut = bufferInut;
    }

    public BufferDB getBufferCancel()
    {
        return bufferCancel;
    }

    /**
     * Must be set before a DOCSTAT "1" request arrives, since the cancellation path adds to it
     * through the getter.
     */
    public void setBufferCancel(BufferDB bufferCancel)
    {
        this.bufferCancel = bufferCancel;
    }
    
}
