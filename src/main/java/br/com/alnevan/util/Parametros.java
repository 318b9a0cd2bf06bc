/*
 * Holds the program's configuration as JavaBean-style properties. Each private field starts from
 * an initializer default, and most carry a @Propriedade key string; three also carry an @Adapter
 * naming PasswordAdapter. The constructor used picks the starting state: the no-argument one keeps
 * the initializer values, the TipoOBJ one overwrites nearly every field with a per-system set of
 * folders, endpoints and file masks, and the String one records only a prefix. Most setters report
 * changes through one shared PropertyChangeSupport to listeners added with
 * addPropertyChangeListener. The tempo getters scale the stored number by 1000, and the
 * getPrefixMask methods cut the literal start out of a file mask.
 */
package br.com.alnevan.util;

import br.com.alnevan.enumerations.TipoOBJ;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Instances are plain mutable objects with no synchronization. A shared instance changed on one
 * thread and read on another depends on coordination done outside this class.
 */
public class Parametros {

    /**
     * Fields with this annotation pair a key string with a field. versaoIntegrador, tpObj, prefix
     * and changeSupport carry none. tipoEntrada is kept as text, so a code such as "0" stays a
     * String, and its setter checks no range.
     */
    @Propriedade(key = "tipoEntrada")
    private String tipoEntrada = "0";
    /**
     * Has no key annotation and starts empty. The TipoOBJ constructor resets it to empty, and
     * setVersaoIntegrador stores its argument with a label in front.
     */
    private String versaoIntegrador = "";
    /**
     * Windows-style default folders, written with doubled backslashes because of Java string
     * escaping. Every TipoOBJ branch assigns these same two folders again.
     */
    @Propriedade(key = "datain")
    private String dataIn = "C:\\Fiscora\\Integrador\\DataIn";
    @Propriedade(key = "dataout")
    private String dataOut = "C:\\Fiscora\\Integrador\\DataOut";
    /**
     * The four endpoint fields start from these initializer values and are replaced per system by
     * the TipoOBJ constructor. For NFE that constructor empties the averbacao endpoint, although
     * the initializer gives it the evento address. The MDFE and NFSE branches also empty the admin
     * endpoint.
     */
    @Propriedade(key = "url")
    private String WSDL = "https://cloudhom.fiscora.example/servicenfe/WSSaidaNF?wsdl";
    @Propriedade(key = "urlAdmin")
    private String WSDLAdmin = "https://cloudhom.fiscora.example/servicenfe/WSAdmin?wsdl";
    @Propriedade(key = "urlEvento")
    private String WSDLEvento = "https://cloudhom.fiscora.example/servicenfe/WSEvento?wsdl";
    @Propriedade(key = "urlAverbacao")
    private String WSDLAverbacao = "https://cloudhom.fiscora.example/servicenfe/WSEvento?wsdl";
    /**
     * Buffer sizes are plain counts that their getters return unscaled. No setter rejects zero,
     * negative or null values. Envio and retorno start at 1000, most others at 100, and the
     * contingency-print buffer at 500.
     */
    @Propriedade(key = "buffer.envio")
    private Integer bufferEnvio = 1000;
    @Propriedade(key = "buffer.retorno")
    private Integer bufferRetorno = 1000;
    @Propriedade(key = "buffer.cancelamento")
    private Integer bufferCancelamento = 100;
    @Propriedade(key = "buffer.inutilizacao")
    private Integer bufferInutilizacao = 100;
    @Propriedade(key = "buffer.consulta")
    private Integer bufferConsulta = 100;
    @Propriedade(key = "buffer.evento")
    private Integer bufferEvento = 100;
    @Propriedade(key = "buffer.averbacao")
    private Integer bufferAverbacao = 100;
    @Propriedade(key = "buffer.consultaStaus")
    private Integer bufferConsultaStatus = 100;
    @Propriedade(key = "buffer.impContingencia")
    private Integer bufferImpContingencia = 500;
    /**
     * Returned as stored by getTamanhoFile, with no scaling. Every TipoOBJ branch sets it back to
     * 4.
     */
    @Propriedade(key = "tamFile")
    private Integer tamanhoFile = 4;
    /**
     * Storage type codes are kept as text ("2" by default), each paired with a folder below. The
     * Ret pair is independent of the envio pair, and every constructor branch sets the same values
     * for both.
     */
    @Propriedade(key = "armazenamento.tipo")
    private String tipoArmazenamento = "2";
    @Propriedade(key = "armazenamento.pasta")
    private String pastaArmazenamento = "C:\\Fiscora\\Integrador\\bkEnvi";
    @Propriedade(key = "armazenamentoRet.tipo")
    private String tipoArmazenamentoRet = "2";
    @Propriedade(key = "armazenamentoRet.pasta")
    private String pastaArmazenamentoRet = "C:\\Fiscora\\Integrador\\bkEnvo";
    /**
     * Thread counts default to 1, here and in every TipoOBJ branch. The setters accept any
     * Integer, including zero or null, and nothing in this class bounds them.
     */
    @Propriedade(key = "threads.envio")
    private Integer threadsEnvio = 1;
    @Propriedade(key = "threads.retorno")
    private Integer threadsRetorno = 1;
    @Propriedade(key = "threads.cancelamento")
    private Integer threadsCancelamento = 1;
    @Propriedade(key = "threads.inutilizacao")
    private Integer threadsInutilizacao = 1;
    @Propriedade(key = "threads.impContingencia")
    private Integer threadsImpContingencia = 1;
    @Propriedade(key = "threads.consulta")
    private Integer threadsConsulta = 1;
    @Propriedade(key = "threads.consultaStatus")
    private Integer threadsConsultaStatus = 1;
    @Propriedade(key = "threads.evento")
    private Integer threadsEvento = 1;
    @Propriedade(key = "threads.averbacao")
    private Integer threadsAverbacao = 1;
    /**
     * Each tempo field holds an unscaled number. Its getTempo method returns that number times
     * 1000, so the default 5 comes out as 5000, tempoConsulta's 1 as 1000 and tempoContingencia's
     * 20 as 20000. The setters take and store the unscaled number.
     */
    @Propriedade(key = "tempo.envio")
    private Integer tempoEnvio = 5;
    @Propriedade(key = "tempo.retorno")
    private Integer tempoRetorno = 5;
    @Propriedade(key = "tempo.cancelamento")
    private Integer tempoCancelamento = 5;
    @Propriedade(key = "tempo.inutilizacao")
    private Integer tempoInutilizacao = 5;
    @Propriedade(key = "tempo.consulta")
    private Integer tempoConsulta = 1;
    @Propriedade(key = "tempo.contingencia")
    private Integer tempoContingencia = 20;
    @Propriedade(key = "tempo.evento")
    private Integer tempoEvento = 5;
    @Propriedade(key = "tempo.averbacao")
    private Integer tempoAverbacao = 5;
    @Propriedade(key = "tempo.consultaStatus")
    private Integer tempoConsultaStatus = 5;
    /**
     * servidorImpressao and portaServerPrint have no initializer, and no constructor assigns them,
     * so they stay null until their setters run. imprimeContingencia starts false in every path.
     */
    @Propriedade(key = "cont.imprimeContingencia")
    private Boolean imprimeContingencia = false;
    @Propriedade(key = "cont.ipServidorImpressao")
    private String servidorImpressao;
    @Propriedade(key = "cont.portaServidor")
    private Integer portaServerPrint;
    /**
     * The initializer gives a non-empty user and password. Every TipoOBJ branch sets both to empty
     * strings, so only the no-argument and String constructors keep these defaults.
     */
    @Propriedade(key = "ws.usuario")
    private String usuario = "integracao";
    @Propriedade(key = "ws.senha")
    @Adapter(PasswordAdapter.class)
    private String senha = "5d/aZjvX6oE\\=";
    /**
     * Unlike the tempo fields, getTimeOutWS and getRequestTimeOutWS return the stored number
     * without multiplying it. new Integer creates a distinct boxed object, which only affects
     * comparisons made with ==.
     */
    @Propriedade(key = "ws.timeout")
    private Integer timeOutWS = new Integer(60);
    /**
     * The TipoOBJ constructor never assigns this field, so it keeps 60 on every construction path
     * until setRequestTimeOutWS runs. That setter fires no change event.
     */
    @Propriedade(key = "request.timeout")
    private Integer requestTimeOutWS = new Integer(60);
    /**
     * The connection type is kept as the text "0" by default and is reset to "0" in every TipoOBJ
     * branch.
     */
    @Propriedade(key = "bd.tipo")
    private String tpConexaoBD = "0";
    /**
     * userBD, senhaBD, urlBD, driverBD, ipGlassfish, portGlassfish and resourceName have no
     * initializer, and every constructor leaves them null. portGlassfish holds the port as a
     * String, not a number.
     */
    @Propriedade(key = "bd.user")
    private String userBD;
    @Propriedade(key = "bd.pass")
    @Adapter(PasswordAdapter.class)
    private String senhaBD;
    @Propriedade(key = "bd.url")
    private String urlBD;
    @Propriedade(key = "bd.driver")
    private String driverBD;
    @Propriedade(key = "bd.ipGlassfish")
    private String ipGlassfish;
    @Propriedade(key = "bd.port")
    private String portGlassfish;
    @Propriedade(key = "bd.jdbcResource")
    private String resourceName;
    /**
     * Each mask is a regular expression whose literal start ends just before its first backslash,
     * and the getPrefixMask methods rely on that shape. The doubled backslash in the Java literal
     * is a single backslash in the string, so the pattern itself contains the word-character class
     * after the prefix.
     */
    @Propriedade(key = "mask.envio")
    private String maskEnvio = "NFE_ENVI_\\w*.(TXT|txt)";
    @Propriedade(key = "mask.cancelamento")
    private String maskCancelamento = "NFE_CANI_\\w*.(TXT|txt)";
    @Propriedade(key = "mask.inutilizacao")
    private String maskInutilizacao = "NFE_INTI_\\w*.(TXT|txt)";
    @Propriedade(key = "mask.consulta")
    private String maskConsulta = "NFE_CONS_\\w*.(TXT|txt)";
    @Propriedade(key = "mask.evento")
    private String maskEvento = "NFE_EVEN_\\w*.(TXT|txt)";
    @Propriedade(key = "mask.consultaStatus")
    private String maskConsultaStatus = "NFE_STATUS_\\w*.(TXT|txt)";
    @Propriedade(key = "mask.averbacao")
    private String maskAverbacao = "NFE_AVERBI_\\w*.(TXT|txt)";
    /**
     * Output type is kept as text, "0" by default. No setter here checks it against a set of
     * allowed codes.
     */
    @Propriedade(key = "tipoSaida")
    private String tipoSaida = "0";
    /**
     * Starts false in every construction path and is only read back through getLogSoap.
     */
    @Propriedade(key = "logSoap")
    private Boolean logSoap = false;
    /**
     * All sap-prefixed fields start empty, except sapQtdListener at 1 and sapGeraRetSapErros at
     * false. Every TipoOBJ branch assigns these same values again, so the chosen system does not
     * change them.
     */
    @Propriedade(key = "sap.client")
    private String sapClient = "";
    @Propriedade(key = "sap.user")
    private String sapUser = "";
    @Propriedade(key = "sap.password")
    @Adapter(PasswordAdapter.class)
    private String sapPassword = "";
    @Propriedade(key = "sap.language")
    private String sapLanguage = "";
    @Propriedade(key = "sap.host")
    private String sapHost = "";
    @Propriedade(key = "sap.progID")
    private String sapProgID = "";
    @Propriedade(key = "sap.numProg")
    private String sapNumProg = "";
    @Propriedade(key = "sap.serviceName")
    private String sapServiceName = "";
    @Propriedade(key = "sap.qtdListener")
    private Integer sapQtdListener = 1;
    @Propriedade(key = "sap.geraRetSapErros")
    private Boolean sapGeraRetSapErros = false;
    @Propriedade(key = "sap.userPadrao")
    private String sapUserPadrao = "";
    /**
     * The only Boolean flag whose default is true. It stays true in every TipoOBJ branch.
     */
    @Propriedade(key = "retorno.geraErro")
    private Boolean geraErroRetorno = true;
    /**
     * Defaults to "#". setCharQuebraLinha changes it without firing a change event.
     */
    @Propriedade(key = "charQuebraLinha")
    private String charQuebraLinha = "#";
    @Propriedade(key = "validaCaracteres")
    private Boolean validaCaracteres = false;
    /**
     * One string listing the allowed characters: space, ASCII and accented letters, digits and
     * punctuation. The accented letters in the literal depend on the source file being compiled
     * with its matching encoding. setCaracteresPermitidos fires no change event.
     */
    @Propriedade(key = "caracteresPermitidos")
    private String caracteresPermitidos = " ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyzÃÀÁÉÊÍÕÓÔÚÜÇçãàáéêíõóôúü0123456789\"'!@#$%*()+-=/:.,;[]{}_&";
    /**
     * Kept as the text "1" by default. Its setter fires no change event.
     */
    @Propriedade(key = "usuarioPadraoGeral")
    private String usuarioPadraoGeral = "1";
    /**
     * No constructor sets this, not even the TipoOBJ one, so it stays null until setTpObj is
     * called. setTpObj fires no event.
     */
    private TipoOBJ tpObj;
    /**
     * Set only by the String constructor or setPrefix. Every other construction path leaves it
     * null.
     */
    private String prefix;
    /**
     * Created during field initialization with this instance as the event source. Field
     * initialization runs before any constructor body, so the object is ready on every path.
     * PropertyChangeSupport skips an event when the old and new values are equal and non-null, so
     * setting a field to its current value notifies nobody.
     */
    private PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    /**
     * Leaves every field at its initializer value, including the non-empty usuario and senha that
     * the TipoOBJ constructor clears.
     */
    public Parametros() {
    }

    /**
     * Field initializers have already run when this body starts, so each branch overwrites the
     * defaults. The checks are separate ifs, not else-if, but enum constants are distinct, so at
     * most one branch matches. A TipoOBJ value none of them tests keeps the initializer values. A
     * null argument throws NullPointerException at the first equals call.
     */
    public Parametros(TipoOBJ sistema) {
        // The NFE branch differs from the initializers only in emptying usuario, senha,
        // WSDLAverbacao and maskAverbacao. Everything else is reassigned to the same value.
        if (sistema.equals(TipoOBJ.NFE)) {
            this.tipoEntrada = "0";
            this.versaoIntegrador = "";
            this.dataIn = "C:\\Fiscora\\Integrador\\DataIn";
            this.dataOut = "C:\\Fiscora\\Integrador\\DataOut";
            this.WSDL = "https://cloudhom.fiscora.example/servicenfe/WSSaidaNF?wsdl";
            this.WSDLAdmin = "https://cloudhom.fiscora.example/servicenfe/WSAdmin?wsdl";
            this.WSDLEvento = "https://cloudhom.fiscora.example/servicenfe/WSEvento?wsdl";
            // Empty here, while the initializer uses the evento address. An NFE instance built
            // this way has no averbacao endpoint.
            this.WSDLAverbacao = "";
            this.bufferEnvio = 1000;
            this.bufferRetorno = 1000;
            this.bufferCancelamento = 100;
            this.bufferInutilizacao = 100;
            this.bufferConsulta = 100;
            this.bufferEvento = 100;
            this.bufferAverbacao = 100;
            this.bufferConsultaStatus = 100;
            this.bufferImpContingencia = 500;
            this.tamanhoFile = 4;
            this.tipoArmazenamento = "2";
            this.pastaArmazenamento = "C:\\Fiscora\\Integrador\\bkEnvi";
            this.tipoArmazenamentoRet = "2";
            this.pastaArmazenamentoRet = "C:\\Fiscora\\Integrador\\bkEnvo";
            this.threadsEnvio = 1;
            this.threadsRetorno = 1;
            this.threadsCancelamento = 1;
            this.threadsInutilizacao = 1;
            this.threadsImpContingencia = 1;
            this.threadsConsulta = 1;
            this.threadsConsultaStatus = 1;
            this.threadsEvento = 1;
            this.threadsAverbacao = 1;
            this.tempoEnvio = 5;
            this.tempoRetorno = 5;
            this.tempoCancelamento = 5;
            this.tempoInutilizacao = 5;
            this.tempoConsulta = 1;
            this.tempoContingencia = 20;
            this.tempoEvento = 5;
            this.tempoAverbacao = 5;
            this.tempoConsultaStatus = 5;
            this.imprimeContingencia = false;
            // Every branch clears usuario and senha, so they must be set after construction.
            // Fields that no branch names (servidorImpressao, portaServerPrint, the database
            // fields, requestTimeOutWS, tpObj and prefix) keep what field initialization gave
            // them.
            this.usuario = "";
            this.senha = "";
            this.timeOutWS = new Integer(60);
            this.tpConexaoBD = "0";
            this.maskEnvio = "NFE_ENVI_\\w*.(TXT|txt)";
            this.maskCancelamento = "NFE_CANI_\\w*.(TXT|txt)";
            this.maskInutilizacao = "NFE_INTI_\\w*.(TXT|txt)";
            this.maskConsulta = "NFE_CONS_\\w*.(TXT|txt)";
            this.maskEvento = "NFE_EVEN_\\w*.(TXT|txt)";
            this.maskConsultaStatus = "NFE_STATUS_\\w*.(TXT|txt)";
            // An empty mask has no backslash. On an NFE instance built here,
            // getPrefixMaskAverbacao therefore gets -1 from indexOf and throws
            // StringIndexOutOfBoundsException from substring(0, -1).
            this.maskAverbacao = "";
            this.tipoSaida = "0";
            this.logSoap = false;
            this.sapClient = "";
            this.sapUser = "";
            this.sapPassword = "";
            this.sapLanguage = "";
            this.sapHost = "";
            this.sapProgID = "";
            this.sapNumProg = "";
            this.sapServiceName = "";
            this.sapQtdListener = 1;
            this.sapGeraRetSapErros = false;
            this.sapUserPadrao = "";
            this.geraErroRetorno = true;
            this.charQuebraLinha = "#";
            this.validaCaracteres = false;
            this.caracteresPermitidos = " ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyzÃÀÁÉÊÍÕÓÔÚÜÇçãàáéêíõóôúü0123456789\"'!@#$%*()+-=/:.,;[]{}_&";
            this.usuarioPadraoGeral = "1";
        }
        // The CTE branch points at the servicecte endpoints, including an averbacao address, and
        // fills all seven masks with CTE_ prefixes. Its consulta and evento masks use CONSI_ and
        // EVENI_ rather than the NFE forms, so getPrefixMaskConsulta returns "CTE_CONSI_".
        if (sistema.equals(TipoOBJ.CTE)) {
            this.tipoEntrada = "0";
            this.versaoIntegrador = "";
            this.dataIn = "C:\\Fiscora\\Integrador\\DataIn";
            this.dataOut = "C:\\Fiscora\\Integrador\\DataOut";
            this.WSDL = "https://cloudhom.fiscora.example/servicecte/WSEmissao?wsdl";
            this.WSDLAdmin = "https://cloudhom.fiscora.example/servicecte/WSAdmin?wsdl";
            this.WSDLEvento = "https://cloudhom.fiscora.example/servicecte/WSEvento?wsdl";
            this.WSDLAverbacao = "https://cloudhom.fiscora.example/servicecte/WSAverbacao?wsdl";
            this.bufferEnvio = 1000;
            this.bufferRetorno = 1000;
            this.bufferCancelamento = 100;
            this.bufferInutilizacao = 100;
            this.bufferConsulta = 100;
            this.bufferEvento = 100;
            this.bufferAverbacao = 100;
            this.bufferConsultaStatus = 100;
            this.bufferImpContingencia = 500;
            this.tamanhoFile = 4;
            this.tipoArmazenamento = "2";
            this.pastaArmazenamento = "C:\\Fiscora\\Integrador\\bkEnvi";
            this.tipoArmazenamentoRet = "2";
            this.pastaArmazenamentoRet = "C:\\Fiscora\\Integrador\\bkEnvo";
            this.threadsEnvio = 1;
            this.threadsRetorno = 1;
            this.threadsCancelamento = 1;
            this.threadsInutilizacao = 1;
            this.threadsImpContingencia = 1;
            this.threadsConsulta = 1;
            this.threadsConsultaStatus = 1;
            this.threadsEvento = 1;
            this.threadsAverbacao = 1;
            this.tempoEnvio = 5;
            this.tempoRetorno = 5;
            this.tempoCancelamento = 5;
            this.tempoInutilizacao = 5;
            this.tempoConsulta = 1;
            this.tempoContingencia = 20;
            this.tempoEvento = 5;
            this.tempoAverbacao = 5;
            this.tempoConsultaStatus = 5;
            this.imprimeContingencia = false;
            this.usuario = "";
            this.senha = "";
            this.timeOutWS = new Integer(60);
            this.tpConexaoBD = "0";
            this.maskEnvio = "CTE_ENVI_\\w*.(TXT|txt)";
            this.maskCancelamento = "CTE_CANI_\\w*.(TXT|txt)";
            this.maskInutilizacao = "CTE_INTI_\\w*.(TXT|txt)";
            this.maskConsulta = "CTE_CONSI_\\w*.(TXT|txt)";
            this.maskEvento = "CTE_EVENI_\\w*.(TXT|txt)";
            this.maskConsultaStatus = "CTE_STATUS_\\w*.(TXT|txt)";
            this.maskAverbacao = "CTE_AVERBI_\\w*.(TXT|txt)";
            this.tipoSaida = "0";
            this.logSoap = false;
            this.sapClient = "";
            this.sapUser = "";
            this.sapPassword = "";
            this.sapLanguage = "";
            this.sapHost = "";
            this.sapProgID = "";
            this.sapNumProg = "";
            this.sapServiceName = "";
            this.sapQtdListener = 1;
            this.sapGeraRetSapErros = false;
            this.sapUserPadrao = "";
            this.geraErroRetorno = true;
            this.charQuebraLinha = "#";
            this.validaCaracteres = false;
            this.caracteresPermitidos = " ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyzÃÀÁÉÊÍÕÓÔÚÜÇçãàáéêíõóôúü0123456789\"'!@#$%*()+-=/:.,;[]{}_&";
            this.usuarioPadraoGeral = "1";
        }
        // Same values as the CTE branch, except that emission and evento use the Os endpoints and
        // the masks start with CTEOS_. WSDLAdmin and WSDLAverbacao stay the same as in CTE.
        if (sistema.equals(TipoOBJ.CTEOS)) {
            this.tipoEntrada = "0";
            this.versaoIntegrador = "";
            this.dataIn = "C:\\Fiscora\\Integrador\\DataIn";
            this.dataOut = "C:\\Fiscora\\Integrador\\DataOut";
            this.WSDL = "https://cloudhom.fiscora.example/servicecte/WSEmissaoOs?wsdl";
            this.WSDLAdmin = "https://cloudhom.fiscora.example/servicecte/WSAdmin?wsdl";
            this.WSDLEvento = "https://cloudhom.fiscora.example/servicecte/WSEventoOs?wsdl";
            this.WSDLAverbacao = "https://cloudhom.fiscora.example/servicecte/WSAverbacao?wsdl";
            this.bufferEnvio = 1000;
            this.bufferRetorno = 1000;
            this.bufferCancelamento = 100;
            this.bufferInutilizacao = 100;
            this.bufferConsulta = 100;
            this.bufferEvento = 100;
            this.bufferAverbacao = 100;
            this.bufferConsultaStatus = 100;
            this.bufferImpContingencia = 500;
            this.tamanhoFile = 4;
            this.tipoArmazenamento = "2";
            this.pastaArmazenamento = "C:\\Fiscora\\Integrador\\bkEnvi";
            this.tipoArmazenamentoRet = "2";
            this.pastaArmazenamentoRet = "C:\\Fiscora\\Integrador\\bkEnvo";
            this.threadsEnvio = 1;
            this.threadsRetorno = 1;
            this.threadsCancelamento = 1;
            this.threadsInutilizacao = 1;
            this.threadsImpContingencia = 1;
            this.threadsConsulta = 1;
            this.threadsConsultaStatus = 1;
            this.threadsEvento = 1;
            this.threadsAverbacao = 1;
            this.tempoEnvio = 5;
            this.tempoRetorno = 5;
            this.tempoCancelamento = 5;
            this.tempoInutilizacao = 5;
            this.tempoConsulta = 1;
            this.tempoContingencia = 20;
            this.tempoEvento = 5;
            this.tempoAverbacao = 5;
            this.tempoConsultaStatus = 5;
            this.imprimeContingencia = false;
            this.usuario = "";
            this.senha = "";
            this.timeOutWS = new Integer(60);
            this.tpConexaoBD = "0";
            this.maskEnvio = "CTEOS_ENVI_\\w*.(TXT|txt)";
            this.maskCancelamento = "CTEOS_CANI_\\w*.(TXT|txt)";
            this.maskInutilizacao = "CTEOS_INTI_\\w*.(TXT|txt)";
            this.maskConsulta = "CTEOS_CONSI_\\w*.(TXT|txt)";
            this.maskEvento = "CTEOS_EVENI_\\w*.(TXT|txt)";
            this.maskConsultaStatus = "CTEOS_STATUS_\\w*.(TXT|txt)";
            this.maskAverbacao = "CTEOS_AVERBI_\\w*.(TXT|txt)";
            this.tipoSaida = "0";
            this.logSoap = false;
            this.sapClient = "";
            this.sapUser = "";
            this.sapPassword = "";
            this.sapLanguage = "";
            this.sapHost = "";
            this.sapProgID = "";
            this.sapNumProg = "";
            this.sapServiceName = "";
            this.sapQtdListener = 1;
            this.sapGeraRetSapErros = false;
            this.sapUserPadrao = "";
            this.geraErroRetorno = true;
            this.charQuebraLinha = "#";
            this.validaCaracteres = false;
            this.caracteresPermitidos = " ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyzÃÀÁÉÊÍÕÓÔÚÜÇçãàáéêíõóôúü0123456789\"'!@#$%*()+-=/:.,;[]{}_&";
            this.usuarioPadraoGeral = "1";
        }
        // The MDFE branch empties the admin and averbacao endpoints. Its evento mask uses EVTI_
        // rather than the EVEN forms of the other systems.
        if (sistema.equals(TipoOBJ.MDFE)) {
            this.tipoEntrada = "0";
            this.versaoIntegrador = "";
            this.dataIn = "C:\\Fiscora\\Integrador\\DataIn";
            this.dataOut = "C:\\Fiscora\\Integrador\\DataOut";
            this.WSDL = "https://cloudhom.fiscora.example/mdfe/service/manifesto";
            this.WSDLAdmin = "";
            this.WSDLEvento = "https://cloudhom.fiscora.example/mdfe/service/evento";
            this.WSDLAverbacao = "";
            this.bufferEnvio = 1000;
            this.bufferRetorno = 1000;
            this.bufferCancelamento = 100;
            this.bufferInutilizacao = 100;
            this.bufferConsulta = 100;
            this.bufferEvento = 100;
            this.bufferAverbacao = 100;
            this.bufferConsultaStatus = 100;
            this.bufferImpContingencia = 500;
            this.tamanhoFile = 4;
            this.tipoArmazenamento = "2";
            this.pastaArmazenamento = "C:\\Fiscora\\Integrador\\bkEnvi";
            this.tipoArmazenamentoRet = "2";
            this.pastaArmazenamentoRet = "C:\\Fiscora\\Integrador\\bkEnvo";
            this.threadsEnvio = 1;
            this.threadsRetorno = 1;
            this.threadsCancelamento = 1;
            this.threadsInutilizacao = 1;
            this.threadsImpContingencia = 1;
            this.threadsConsulta = 1;
            this.threadsConsultaStatus = 1;
            this.threadsEvento = 1;
            this.threadsAverbacao = 1;
            this.tempoEnvio = 5;
            this.tempoRetorno = 5;
            this.tempoCancelamento = 5;
            this.tempoInutilizacao = 5;
            this.tempoConsulta = 1;
            this.tempoContingencia = 20;
            this.tempoEvento = 5;
            this.tempoAverbacao = 5;
            this.tempoConsultaStatus = 5;
            this.imprimeContingencia = false;
            this.usuario = "";
            this.senha = "";
            this.timeOutWS = new Integer(60);
            this.tpConexaoBD = "0";
            this.maskEnvio = "MDFE_ENVI_\\w*.(TXT|txt)";
            // Five of the seven masks become empty here. Only getPrefixMaskEnvio and
            // getPrefixMaskEvento can return a value for an MDFE instance; the others throw
            // because an empty mask has no backslash.
            this.maskCancelamento = "";
            this.maskInutilizacao = "";
            this.maskConsulta = "";
            this.maskEvento = "MDFE_EVTI_\\w*.(TXT|txt)";
            this.maskConsultaStatus = "";
            this.maskAverbacao = "";
            this.tipoSaida = "0";
            this.logSoap = false;
            this.sapClient = "";
            this.sapUser = "";
            this.sapPassword = "";
            this.sapLanguage = "";
            this.sapHost = "";
            this.sapProgID = "";
            this.sapNumProg = "";
            this.sapServiceName = "";
            this.sapQtdListener = 1;
            this.sapGeraRetSapErros = false;
            this.sapUserPadrao = "";
            this.geraErroRetorno = true;
            this.charQuebraLinha = "#";
            this.validaCaracteres = false;
            this.caracteresPermitidos = " ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyzÃÀÁÉÊÍÕÓÔÚÜÇçãàáéêíõóôúü0123456789\"'!@#$%*()+-=/:.,;[]{}_&";
            this.usuarioPadraoGeral = "1";
        }
        // NFSE uses the same base address for both WSDL and WSDLEvento, and empties the admin and
        // averbacao endpoints.
        if (sistema.equals(TipoOBJ.NFSE)) {
            this.tipoEntrada = "0";
            this.versaoIntegrador = "";
            this.dataIn = "C:\\Fiscora\\Integrador\\DataIn";
            this.dataOut = "C:\\Fiscora\\Integrador\\DataOut";
            this.WSDL = "https://cloudhom.fiscora.example/nfse/service/";
            this.WSDLAdmin = "";
            this.WSDLEvento = "https://cloudhom.fiscora.example/nfse/service/";
            this.WSDLAverbacao = "";
            this.bufferEnvio = 1000;
            this.bufferRetorno = 1000;
            this.bufferCancelamento = 100;
            this.bufferInutilizacao = 100;
            this.bufferConsulta = 100;
            this.bufferEvento = 100;
            this.bufferAverbacao = 100;
            this.bufferConsultaStatus = 100;
            this.bufferImpContingencia = 500;
            this.tamanhoFile = 4;
            this.tipoArmazenamento = "2";
            this.pastaArmazenamento = "C:\\Fiscora\\Integrador\\bkEnvi";
            this.tipoArmazenamentoRet = "2";
            this.pastaArmazenamentoRet = "C:\\Fiscora\\Integrador\\bkEnvo";
            this.threadsEnvio = 1;
            this.threadsRetorno = 1;
            this.threadsCancelamento = 1;
            this.threadsInutilizacao = 1;
            this.threadsImpContingencia = 1;
            this.threadsConsulta = 1;
            this.threadsConsultaStatus = 1;
            this.threadsEvento = 1;
            this.threadsAverbacao = 1;
            this.tempoEnvio = 5;
            this.tempoRetorno = 5;
            this.tempoCancelamento = 5;
            this.tempoInutilizacao = 5;
            this.tempoConsulta = 1;
            this.tempoContingencia = 20;
            this.tempoEvento = 5;
            this.tempoAverbacao = 5;
            this.tempoConsultaStatus = 5;
            this.imprimeContingencia = false;
            this.usuario = "";
            this.senha = "";
            this.timeOutWS = new Integer(60);
            this.tpConexaoBD = "0";
            this.maskEnvio = "NFSE_ENVI_\\w*.(TXT|txt)";
            // As in the MDFE branch, the cancel, inutilizacao, consulta, status and averbacao
            // masks are empty, and their prefix getters throw on this instance.
            this.maskCancelamento = "";
            this.maskInutilizacao = "";
            this.maskConsulta = "";
            this.maskEvento = "NFSE_EVTI_\\w*.(TXT|txt)";
            this.maskConsultaStatus = "";
            this.maskAverbacao = "";
            this.tipoSaida = "0";
            this.logSoap = false;
            this.sapClient = "";
            this.sapUser = "";
            this.sapPassword = "";
            this.sapLanguage = "";
            this.sapHost = "";
            this.sapProgID = "";
            this.sapNumProg = "";
            this.sapServiceName = "";
            this.sapQtdListener = 1;
            this.sapGeraRetSapErros = false;
            this.sapUserPadrao = "";
            this.geraErroRetorno = true;
            this.charQuebraLinha = "#";
            this.validaCaracteres = false;
            this.caracteresPermitidos = " ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyzÃÀÁÉÊÍÕÓÔÚÜÇçãàáéêíõóôúü0123456789\"'!@#$%*()+-=/:.,;[]{}_&";
            this.usuarioPadraoGeral = "1";
        }
    }

    /**
     * Only stores the prefix. Every other field keeps its initializer value, and tpObj stays null.
     */
    public Parametros(String prefix) {
        this.prefix = prefix;
    }

    public String getDataIn() {
        return dataIn;
    }

    public void setDataIn(String dataIn) {
        // The old value is read before the assignment so the event can carry both values.
        // Listeners run synchronously on the calling thread, when the field already holds the new
        // value.
        String oldValue = this.dataIn;
        this.dataIn = dataIn;
        changeSupport.firePropertyChange("dataIn", oldValue, dataIn);
    }

    public String getDataOut() {
        return dataOut;
    }

    public void setDataOut(String dataOut) {
        String oldValue = this.dataOut;
        this.dataOut = dataOut;
        changeSupport.firePropertyChange("dataOut", oldValue, dataOut);
    }

    public String getWSDL() {
        return WSDL;
    }

    /**
     * The event carries the literal property name written in each setter, not one taken from the
     * field. A listener that filters by name must use that exact string.
     */
    public void setWSDL(String WSDL) {
        String oldValue = this.WSDL;
        this.WSDL = WSDL;
        changeSupport.firePropertyChange("WSDL", oldValue, WSDL);
    }

    public String getWSDLEvento() {
        return WSDLEvento;
    }

    public void setWSDLEvento(String WSDLEvento) {
        String oldValue = this.WSDLEvento;
        this.WSDLEvento = WSDLEvento;
        changeSupport.firePropertyChange("WSDLEvento", oldValue, WSDLEvento);
    }

    public String getWSDLAverbacao() {
        return WSDLAverbacao;
    }

    public void setWSDLAverbacao(String WSDLAverbacao) {
        // Same read-old, assign, fire order as the other setters. The event reaches listeners only
        // when the endpoint text actually changes.
        String odlValue = this.WSDLAverbacao;
        this.WSDLAverbacao = WSDLAverbacao;
        changeSupport.firePropertyChange("WSDLAverbacao", odlValue, WSDLAverbacao);
    }

    public Integer getBufferRetorno() {
        return bufferRetorno;
    }

    public void setBufferRetorno(Integer bufferRetorno) {
        Integer oldValue = this.bufferRetorno;
        this.bufferRetorno = bufferRetorno;
        changeSupport.firePropertyChange("bufferRetorn", oldValue, bufferRetorno);
    }

    public Integer getBufferCancelamento() {
        return bufferCancelamento;
    }

    /**
     * Like the other buffer setters, it accepts null or non-positive values unchecked. A null
     * replacing a non-null value still produces an event.
     */
    public void setBufferCancelamento(Integer bufferCancelamento) {
        Integer oldValue = this.bufferCancelamento;
        this.bufferCancelamento = bufferCancelamento;
        changeSupport.firePropertyChange("bufferCancelamento", oldValue, bufferCancelamento);
    }

    public Integer getBufferEvento() {
        return bufferEvento;
    }

    public void setBufferEvento(Integer bufferEvento) {
        Integer oldValue = this.bufferEvento;
        this.bufferEvento = bufferEvento;
        changeSupport.firePropertyChange("bufferEvento", oldValue, bufferEvento);
    }

    public Integer getBufferAverbacao() {
        return bufferAverbacao;
    }

    public void setBufferAverbacao(Integer bufferAverbacao) {
        Integer oldValue = this.bufferAverbacao;
        this.bufferAverbacao = bufferAverbacao;
        changeSupport.firePropertyChange("bufferAverbacao", oldValue, bufferAverbacao);
    }

    public Integer getBufferInutilizacao() {
        return bufferInutilizacao;
    }

    public void setBufferInutilizacao(Integer bufferInutilizacao) {
        Integer oldValue = this.bufferInutilizacao;
        this.bufferInutilizacao = bufferInutilizacao;
        changeSupport.firePropertyChange("bufferInutilizacao", oldValue, bufferInutilizacao);
    }

    public Integer getThreadsEnvio() {
        return threadsEnvio;
    }

    /**
     * The thread-count setters store the value as given. Nothing here restarts or resizes work
     * already running; any such reaction must come from a registered listener.
     */
    public void setThreadsEnvio(Integer threadsEnvio) {
        Integer oldValue = this.threadsEnvio;
        this.threadsEnvio = threadsEnvio;
        changeSupport.firePropertyChange("threadsEnvio", oldValue, threadsEnvio);
    }

    public Integer getThreadsRetorno() {
        return threadsRetorno;
    }

    public void setThreadsRetorno(Integer threadsRetorno) {
        Integer oldValue = this.threadsRetorno;
        this.threadsRetorno = threadsRetorno;
        changeSupport.firePropertyChange("threadsRetorno", oldValue, threadsRetorno);
    }

    public Integer getThreadsCancelamento() {
        return threadsCancelamento;
    }

    public void setThreadsCancelamento(Integer threadsCancelamento) {
        Integer oldValue = this.threadsCancelamento;
        this.threadsCancelamento = threadsCancelamento;
        changeSupport.firePropertyChange("threadsCancelamento", oldValue, threadsCancelamento);
    }

    public Integer getThreadsEvento() {
        return threadsEvento;
    }

    public void setThreadsEvento(Integer threadsEvento) {
        Integer oldValue = this.threadsEvento;
        this.threadsEvento = threadsEvento;
        changeSupport.firePropertyChange("threadsEvento", oldValue, threadsEvento);
    }

    public Integer getThreadsAverbacao() {
        return threadsAverbacao;
    }

    public void setThreadsAverbacao(Integer threadsAverbacao) {
        Integer oldValue = this.threadsAverbacao;
        this.threadsAverbacao = threadsAverbacao;
        changeSupport.firePropertyChange("threadsAverbacao", oldValue, threadsAverbacao);
    }

    public Integer getThreadsInutilizacao() {
        return threadsInutilizacao;
    }

    public void setThreadsInutilizacao(Integer threadsInutilizacao) {
        Integer oldValue = this.threadsInutilizacao;
        this.threadsInutilizacao = threadsInutilizacao;
        changeSupport.firePropertyChange("threadsInutilizacao", oldValue, threadsInutilizacao);
    }

    public Integer getBufferEnvio() {
        return bufferEnvio;
    }

    public void setBufferEnvio(Integer bufferEnvio) {
        Integer oldValue = this.bufferEnvio;
        this.bufferEnvio = bufferEnvio;
        changeSupport.firePropertyChange("bufferEnvio", oldValue, bufferEnvio);
    }

    public Integer getTempoEnvio() {
        // Unboxes the field, so a null tempoEnvio throws NullPointerException here. The int
        // product wraps past Integer.MAX_VALUE: 2147483 gives 2147483000, but 2147484 gives a
        // negative number.
        return tempoEnvio * 1000;
    }

    /**
     * Takes the unscaled number, and the event carries unscaled old and new values. A listener
     * sees 5 while getTempoEnvio reports 5000, so passing a getter result back in would multiply
     * it by 1000 again.
     */
    public void setTempoEnvio(Integer tempoEnvio) {
        Integer oldValue = this.tempoEnvio;
        this.tempoEnvio = tempoEnvio;
        changeSupport.firePropertyChange("tempoEnvio", oldValue, tempoEnvio);
    }

    public Integer getTempoRetorno() {
        // Same scaling and overflow limit as getTempoEnvio; the default 5 yields 5000.
        return tempoRetorno * 1000;
    }

    public void setTempoRetorno(Integer tempoRetorno) {
        Integer oldValue = this.tempoRetorno;
        this.tempoRetorno = tempoRetorno;
        changeSupport.firePropertyChange("tempoRetorno", oldValue, tempoRetorno);
    }

    public Integer getTempoCancelamento() {
        // Same times-1000 scaling; the default 5 yields 5000.
        return tempoCancelamento * 1000;
    }

    public void setTempoCancelamento(Integer tempoCancelamento) {
        Integer oldValue = this.tempoCancelamento;
        this.tempoCancelamento = tempoCancelamento;
        changeSupport.firePropertyChange("tempoCancelamento", oldValue, tempoCancelamento);
    }

    public Integer getTempoEvento() {
        // Same times-1000 scaling; the default 5 yields 5000.
        return tempoEvento * 1000;
    }

    public void setTempoEvento(Integer tempoEvento) {
        Integer oldValue = this.tempoEvento;
        this.tempoEvento = tempoEvento;
        changeSupport.firePropertyChange("tempoEvento", oldValue, tempoEvento);
    }

    public Integer getTempoAverbacao() {
        // Same times-1000 scaling; a null field throws on unboxing.
        return tempoAverbacao * 1000;
    }

    public void setTempoAverbacao(Integer tempoAverbacao) {
        Integer oldValue = this.tempoAverbacao;
        this.tempoAverbacao = tempoAverbacao;
        changeSupport.firePropertyChange("tempoAverbacao", oldValue, tempoAverbacao);
    }

    public Integer getTempoInutilizacao() {
        // Same times-1000 scaling; the default 5 yields 5000.
        return tempoInutilizacao * 1000;
    }

    public void setTempoInutilizacao(Integer tempoInutilizacao) {
        Integer oldValue = this.tempoInutilizacao;
        this.tempoInutilizacao = tempoInutilizacao;
        changeSupport.firePropertyChange("tempoInutilizacao", oldValue, tempoInutilizacao);
    }

    public Boolean getImprimeContingencia() {
        // Returns the Boolean object itself, so a caller that unboxes it after
        // setImprimeContingencia(null) gets a NullPointerException.
        return imprimeContingencia;
    }

    public void setImprimeContingencia(Boolean imprimeContingencia) {
        Boolean oldValue = this.imprimeContingencia;
        this.imprimeContingencia = imprimeContingencia;
        changeSupport.firePropertyChange("imprimeContingencia", oldValue, imprimeContingencia);
    }

    public String getServidorImpressao() {
        // Null until setServidorImpressao runs, since no constructor assigns it.
        return servidorImpressao;
    }

    public void setServidorImpressao(String servidorImpressao) {
        String oldValue = this.servidorImpressao;
        this.servidorImpressao = servidorImpressao;
        changeSupport.firePropertyChange("servidorImpressao", oldValue, servidorImpressao);
    }

    public Integer getPortaServerPrint() {
        // Null until setPortaServerPrint runs, since no constructor assigns it.
        return portaServerPrint;
    }

    public void setPortaServerPrint(Integer portaServerPrint) {
        Integer oldValue = this.portaServerPrint;
        this.portaServerPrint = portaServerPrint;
        changeSupport.firePropertyChange("portaServerPrint", oldValue, portaServerPrint);
    }

    public Integer getBufferImpContingencia() {
        return bufferImpContingencia;
    }

    public void setBufferImpContingencia(Integer bufferImpContingencia) {
        Integer oldValue = this.bufferImpContingencia;
        this.bufferImpContingencia = bufferImpContingencia;
        changeSupport.firePropertyChange("bufferImpContingencia", oldValue, bufferImpContingencia);
    }

    public Integer getThreadsImpContingencia() {
        return threadsImpContingencia;
    }

    public void setThreadsImpContingencia(Integer threadsImpContingencia) {
        Integer oldValue = this.threadsImpContingencia;
        this.threadsImpContingencia = threadsImpContingencia;
        changeSupport.firePropertyChange("threadsImpContingencia", oldValue, threadsImpContingencia);
    }

    public String getSenha() {
        // Returns the field exactly as stored; nothing in this class applies PasswordAdapter to
        // it.
        return senha;
    }

    public void setSenha(String senha) {
        // The event hands the old and new password text to every registered listener as its
        // values.
        String oldValue = this.senha;
        this.senha = senha;
        changeSupport.firePropertyChange("senha", oldValue, senha);
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        String oldValue = this.usuario;
        this.usuario = usuario;
        changeSupport.firePropertyChange("usuario", oldValue, usuario);
    }

    public String getUserBD() {
        // Null on every construction path until setUserBD runs.
        return userBD;
    }

    public void setUserBD(String userBD) {
        String oldValue = this.userBD;
        this.userBD = userBD;
        changeSupport.firePropertyChange("userBD", oldValue, userBD);
    }

    public String getSenhaBD() {
        // Returns the stored text unchanged; like senha, nothing in this class applies the adapter
        // to it.
        return senhaBD;
    }

    public void setSenhaBD(String senhaBD) {
        String oldValue = this.senhaBD;
        this.senhaBD = senhaBD;
        changeSupport.firePropertyChange("senhaBD", oldValue, senhaBD);
    }

    public String getUrlBD() {
        return urlBD;
    }

    public void setUrlBD(String urlBD) {
        String oldValue = this.urlBD;
        this.urlBD = urlBD;
        changeSupport.firePropertyChange("urlBD", oldValue, urlBD);
    }

    public String getDriverBD() {
        return driverBD;
    }

    public void setDriverBD(String driverBD) {
        String oldValue = this.driverBD;
        this.driverBD = driverBD;
        changeSupport.firePropertyChange("driverBD", oldValue, driverBD);
    }

    public String getMaskEnvio() {
        // getPrefixMaskEnvio reads this same value on every call, so changing the mask changes the
        // derived prefix at once.
        return maskEnvio;
    }

    public void setMaskEnvio(String maskEnvio) {
        String oldValue = this.maskEnvio;
        this.maskEnvio = maskEnvio;
        changeSupport.firePropertyChange("maskEnvio", oldValue, maskEnvio);
    }

    public String getMaskCancelamento() {
        return maskCancelamento;
    }

    public void setMaskCancelamento(String maskCancelamento) {
        String oldValue = this.maskCancelamento;
        this.maskCancelamento = maskCancelamento;
        changeSupport.firePropertyChange("maskCancelamento", oldValue, maskCancelamento);
    }

    public String getMaskInutilizacao() {
        return maskInutilizacao;
    }

    public void setMaskInutilizacao(String maskInutilizacao) {
        String oldValue = this.maskInutilizacao;
        this.maskInutilizacao = maskInutilizacao;
        changeSupport.firePropertyChange("maskInutilizacao", oldValue, maskInutilizacao);
    }

    public String getMaskEvento() {
        return maskEvento;
    }

    public void setMaskEvento(String maskEvento) {
        String oldValue = this.maskEvento;
        this.maskEvento = maskEvento;
        changeSupport.firePropertyChange("maskEvento", oldValue, maskEvento);
    }

    public String getMaskAverbacao() {
        return maskAverbacao;
    }

    public void setMaskAverbacao(String maskAverbacao) {
        String oldValue = this.maskAverbacao;
        this.maskAverbacao = maskAverbacao;
        changeSupport.firePropertyChange("maskAverbacao", oldValue, maskAverbacao);
    }

    public String getTipoSaida() {
        return tipoSaida;
    }

    public void setTipoSaida(String tipoSaida) {
        String oldValue = this.tipoSaida;
        this.tipoSaida = tipoSaida;
        changeSupport.firePropertyChange("tipoSaida", oldValue, tipoSaida);
    }

    public String getTipoArmazenamento() {
        return tipoArmazenamento;
    }

    public void setTipoArmazenamento(String tipoArmazenamento) {
        String oldValue = this.tipoArmazenamento;
        this.tipoArmazenamento = tipoArmazenamento;
        changeSupport.firePropertyChange("tipoArmazenamento", oldValue, tipoArmazenamento);
    }

    public String getPastaArmazenamento() {
        return pastaArmazenamento;
    }

    public void setPastaArmazenamento(String pastaArmazenamento) {
        String oldValue = this.pastaArmazenamento;
        this.pastaArmazenamento = pastaArmazenamento;
        changeSupport.firePropertyChange("pastaArmazenamento", oldValue, pastaArmazenamento);
    }

    public String getTipoArmazenamentoRet() {
        return tipoArmazenamentoRet;
    }

    public void setTipoArmazenamentoRet(String tipoArmazenamentoRet) {
        String oldValue = this.tipoArmazenamentoRet;
        this.tipoArmazenamentoRet = tipoArmazenamentoRet;
        changeSupport.firePropertyChange("tipoArmazenamentoRet", oldValue, tipoArmazenamentoRet);
    }

    public String getPastaArmazenamentoRet() {
        return pastaArmazenamentoRet;
    }

    public void setPastaArmazenamentoRet(String pastaArmazenamentoRet) {
        String oldValue = this.pastaArmazenamentoRet;
        this.pastaArmazenamentoRet = pastaArmazenamentoRet;
        changeSupport.firePropertyChange("pastaArmazenamentoRet", oldValue, pastaArmazenamentoRet);
    }

    public Integer getTamanhoFile() {
        return tamanhoFile;
    }

    public void setTamanhoFile(Integer tamanhoFile) {
        Integer oldValue = this.tamanhoFile;
        this.tamanhoFile = tamanhoFile;
        changeSupport.firePropertyChange("tamanhoFile", oldValue, tamanhoFile);
    }

    public String getVersaoIntegrador() {
        // Empty after construction. After setVersaoIntegrador it holds the labeled text, not the
        // raw argument.
        return versaoIntegrador;
    }

    public void setVersaoIntegrador(String versaoIntegrador) {
        String oldValue = this.versaoIntegrador;
        // Stores the argument with the label "Versão: " in front, so passing "abc" makes the
        // getter return "Versão: abc". The event's new value is "abc" without the label, while its
        // old value is whatever text was stored before. Passing a getter result back in would add
        // the label twice.
        this.versaoIntegrador = "Versão: " + versaoIntegrador;
        changeSupport.firePropertyChange("versaoIntegrador", oldValue, versaoIntegrador);
    }

    public String getPrefixMaskEnvio() {
        // Finds the first backslash. For the default NFE_ENVI_ mask it sits at index 9, so
        // substring(0, 9) returns "NFE_ENVI_". Both reads go through getMaskEnvio, so a null mask
        // throws NullPointerException, and a mask with no backslash makes substring(0, -1) throw
        // StringIndexOutOfBoundsException.
        Integer indexFirst = this.getMaskEnvio().indexOf("\\");
        String prefix = this.getMaskEnvio().substring(0, indexFirst);
        return prefix;
    }

    public String getPrefixMaskCancel() {
        // For the NFE default NFE_CANI_ mask the backslash sits at index 9, giving "NFE_CANI_". An
        // empty mask, as in the MDFE and NFSE branches, throws.
        Integer indexFirst = this.getMaskCancelamento().indexOf("\\");
        String prefix = this.getMaskCancelamento().substring(0, indexFirst);
        return prefix;
    }

    public String getPrefixMaskInutilizacao() {
        // For the CTEOS mask the backslash sits at index 11, giving "CTEOS_INTI_". The returned
        // prefix always stops just before the backslash and never includes it.
        Integer indexFirst = this.getMaskInutilizacao().indexOf("\\");
        String prefix = this.getMaskInutilizacao().substring(0, indexFirst);
        return prefix;
    }

    public String getPrefixMaskConsulta() {
        // For the CTE mask the backslash sits at index 10, giving "CTE_CONSI_". For NFE the result
        // is "NFE_CONS_".
        Integer indexFirst = this.getMaskConsulta().indexOf("\\");
        String prefix = this.getMaskConsulta().substring(0, indexFirst);
        return prefix;
    }

    public String getPrefixMaskEvento() {
        // For MDFE the result is "MDFE_EVTI_". This is one of the two prefix getters that works
        // for MDFE and NFSE instances.
        Integer indexFirst = this.getMaskEvento().indexOf("\\");
        String prefix = this.getMaskEvento().substring(0, indexFirst);
        return prefix;
    }

    public String getPrefixMaskConsultaStatus() {
        // For the NFE mask the backslash sits at index 11, giving "NFE_STATUS_".
        // setMaskConsultaStatus fires no event, but this method still sees a new mask at once
        // because it rereads the field.
        Integer indexFirst = this.getMaskConsultaStatus().indexOf("\\");
        String prefix = this.getMaskConsultaStatus().substring(0, indexFirst);
        return prefix;
    }

    public String getPrefixMaskAverbacao() {
        // Works on an instance that keeps the initializer mask, returning "NFE_AVERBI_". It throws
        // for NFE, MDFE and NFSE instances built with the TipoOBJ constructor, because their
        // averbacao mask is empty.
        Integer indexFirst = this.getMaskAverbacao().indexOf("\\");
        String prefix = this.getMaskAverbacao().substring(0, indexFirst);
        return prefix;
    }

    public TipoOBJ getTpObj() {
        // Null unless setTpObj has been called; constructors do not record the system they were
        // built for.
        return tpObj;
    }

    public void setTpObj(TipoOBJ tpObj) {
        this.tpObj = tpObj;
    }

    public Integer getTimeOutWS() {
        // Returned as stored, without the times-1000 scaling used by the tempo getters.
        return timeOutWS;
    }

    public void setTimeOutWS(Integer timeOutWS) {
        Integer oldValue = this.timeOutWS;
        this.timeOutWS = timeOutWS;
        changeSupport.firePropertyChange("timeOutWS", oldValue, timeOutWS);
    }

    public String getTpConexaoBD() {
        return tpConexaoBD;
    }

    public void setTpConexaoBD(String tpConexaoBD) {
        // Same read-old, assign, fire order as the other setters. The blank line between the steps
        // changes nothing.
        String oldValue = this.tpConexaoBD;

        this.tpConexaoBD = tpConexaoBD;
        changeSupport.firePropertyChange("tpConexaoBD", oldValue, tpConexaoBD);
    }

    public String getIpGlassfish() {
        return ipGlassfish;
    }

    public void setIpGlassfish(String ipGlassfish) {
        String oldValue = this.ipGlassfish;

        this.ipGlassfish = ipGlassfish;
        changeSupport.firePropertyChange("ipGlassfish", oldValue, ipGlassfish);
    }

    public String getPortGlassfish() {
        // Kept and returned as text, so callers that need a number must parse it themselves.
        return portGlassfish;
    }

    public void setPortGlassfish(String portGlassfish) {
        String oldValue = this.portGlassfish;
        this.portGlassfish = portGlassfish;
        changeSupport.firePropertyChange("portGlassfish", oldValue, portGlassfish);
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        String oldValue = this.resourceName;
        this.resourceName = resourceName;
        changeSupport.firePropertyChange("resourceName", oldValue, resourceName);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        // Registers for events from every setter that calls firePropertyChange, whatever the
        // property name. PropertyChangeSupport ignores a null listener, and a listener added twice
        // is notified twice.
        changeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        // Removes one registration, so a listener added twice is still notified once after a
        // single removal. Removing an unregistered or null listener does nothing.
        changeSupport.removePropertyChangeListener(listener);
    }

    /**
     * @return the tipoEntrada
     */
    public String getTipoEntrada() {
        return tipoEntrada;
    }

    /**
     * @param tipoEntrada the tipoEntrada to set
     */
    public void setTipoEntrada(String tipoEntrada) {
        String oldValue = this.tipoEntrada;
        this.tipoEntrada = tipoEntrada;
        changeSupport.firePropertyChange("tipoEntrada", oldValue, tipoEntrada);
    }

    /**
     * @return the prefix
     */
    public String getPrefix() {
        return prefix;
    }

    /**
     * @param prefix the prefix to set
     */
    public void setPrefix(String prefix) {
        // Fires no change event, unlike most setters here.
        this.prefix = prefix;
    }

    /**
     * @return the maskConsulta
     */
    public String getMaskConsulta() {
        return maskConsulta;
    }

    /**
     * @param maskConsulta the maskConsulta to set
     */
    public void setMaskConsulta(String maskConsulta) {
        String oldValue = this.maskConsulta;
        // Changing this mask also changes what getPrefixMaskConsulta returns, since that method
        // works from the current mask on every call.
        this.maskConsulta = maskConsulta;
        changeSupport.firePropertyChange("maskConsulta", oldValue, maskConsulta);
    }

    /**
     * @return the sapClient
     */
    public String getSapClient() {
        return sapClient;
    }

    /**
     * @param sapClient the sapClient to set
     */
    public void setSapClient(String sapClient) {
        String oldValue = this.sapClient;
        this.sapClient = sapClient;
        changeSupport.firePropertyChange("sapClient", oldValue, sapClient);
    }

    /**
     * @return the sapUser
     */
    public String getSapUser() {
        return sapUser;
    }

    /**
     * @param sapUser the sapUser to set
     */
    public void setSapUser(String sapUser) {
        String oldValue = this.sapUser;
        this.sapUser = sapUser;
        changeSupport.firePropertyChange("sapUser", oldValue, sapUser);
    }

    /**
     * @return the sapPassword
     */
    public String getSapPassword() {
        return sapPassword;
    }

    /**
     * @param sapPassword the sapPassword to set
     */
    public void setSapPassword(String sapPassword) {
        String oldValue = this.sapPassword;
        // The event passes the old and new password text to listeners as its values.
        this.sapPassword = sapPassword;
        changeSupport.firePropertyChange("sapPassword", oldValue, sapPassword);
    }

    /**
     * @return the sapLanguage
     */
    public String getSapLanguage() {
        return sapLanguage;
    }

    /**
     * @param sapLanguage the sapLanguage to set
     */
    public void setSapLanguage(String sapLanguage) {
        String oldValue = this.sapLanguage;
        this.sapLanguage = sapLanguage;
        changeSupport.firePropertyChange("oldValue", oldValue, sapLanguage);
    }

    /**
     * @return the sapHost
     */
    public String getSapHost() {
        return sapHost;
    }

    /**
     * @param sapHost the sapHost to set
     */
    public void setSapHost(String sapHost) {
        String oldValue = this.sapHost;
        this.sapHost = sapHost;
        changeSupport.firePropertyChange("sapHost", oldValue, sapHost);
    }

    /**
     * @return the sapProgID
     */
    public String getSapProgID() {
        return sapProgID;
    }

    /**
     * @param sapProgID the sapProgID to set
     */
    public void setSapProgID(String sapProgID) {
        String oldValue = this.sapProgID;
        this.sapProgID = sapProgID;
        changeSupport.firePropertyChange("sapProgID", oldValue, sapProgID);
    }

    /**
     * @return the sapNumProg
     */
    public String getSapNumProg() {
        return sapNumProg;
    }

    /**
     * @param sapNumProg the sapNumProg to set
     */
    public void setSapNumProg(String sapNumProg) {
        String oldValue = this.sapNumProg;
        this.sapNumProg = sapNumProg;
        changeSupport.firePropertyChange("sapNumProg", oldValue, sapNumProg);
    }

    /**
     * @return the sapServiceName
     */
    public String getSapServiceName() {
        return sapServiceName;
    }

    /**
     * @param sapServiceName the sapServiceName to set
     */
    public void setSapServiceName(String sapServiceName) {
        String oldValue = this.sapServiceName;
        this.sapServiceName = sapServiceName;
        changeSupport.firePropertyChange("sapServiceName", oldValue, sapServiceName);
    }

    /**
     * @return the sapQtdListener
     */
    public Integer getSapQtdListener() {
        return sapQtdListener;
    }

    /**
     * @param sapQtdListener the sapQtdListener to set
     */
    public void setSapQtdListener(Integer sapQtdListener) {
        Integer oldValue = this.sapQtdListener;
        // Stored as given; no check keeps the count at least 1.
        this.sapQtdListener = sapQtdListener;
        changeSupport.firePropertyChange("sapQtdListener", oldValue, sapQtdListener);
    }

    /**
     * @return the threadsConsulta
     */
    public Integer getThreadsConsulta() {
        return threadsConsulta;
    }

    /**
     * @param threadsConsulta the threadsConsulta to set
     */
    public void setThreadsConsulta(Integer threadsConsulta) {
        Integer oldValue = this.threadsConsulta;
        this.threadsConsulta = threadsConsulta;
        changeSupport.firePropertyChange("threadsConsulta", oldValue, threadsConsulta);
    }

    /**
     * @return the bufferConsulta
     */
    public Integer getBufferConsulta() {
        return bufferConsulta;
    }

    /**
     * @param bufferConsulta the bufferConsulta to set
     */
    public void setBufferConsulta(Integer bufferConsulta) {
        Integer oldValue = this.bufferConsulta;
        this.bufferConsulta = bufferConsulta;
        changeSupport.firePropertyChange("bufferConsulta", oldValue, bufferConsulta);
    }

    /**
     * @return the tempoConsulta
     */
    public Integer getTempoConsulta() {
        // Scaled like the other tempo getters; the default 1 yields 1000.
        return tempoConsulta * 1000;
    }

    /**
     * @param tempoConsulta the tempoConsulta to set
     */
    public void setTempoConsulta(Integer tempoConsulta) {
        Integer oldValue = this.tempoConsulta;
        this.tempoConsulta = tempoConsulta;
        changeSupport.firePropertyChange("tempoConsulta", oldValue, tempoConsulta);
    }

    /**
     * @return the logSoap
     */
    public Boolean getLogSoap() {
        return logSoap;
    }

    /**
     * @param logSoap the logSoap to set
     */
    public void setLogSoap(Boolean logSoap) {
        Boolean oldValue = this.logSoap;
        this.logSoap = logSoap;
        changeSupport.firePropertyChange("logSoap", oldValue, logSoap);
    }

    /**
     * @return the sapGeraRetSapErros
     */
    public Boolean getSapGeraRetSapErros() {
        return sapGeraRetSapErros;
    }

    /**
     * @param sapGeraRetSapErros the sapGeraRetSapErros to set
     */
    public void setSapGeraRetSapErros(Boolean sapGeraRetSapErros) {
        Boolean oldValue = this.sapGeraRetSapErros;
        this.sapGeraRetSapErros = sapGeraRetSapErros;
        changeSupport.firePropertyChange("sapGeraRetSapErros", oldValue, sapGeraRetSapErros);
    }

    /**
     * @return the sapUserPadrao
     */
    public String getSapUserPadrao() {
        return sapUserPadrao;
    }

    /**
     * @param sapUserPadrao the sapUserPadrao to set
     */
    public void setSapUserPadrao(String sapUserPadrao) {
        String oldValue = this.sapUserPadrao;
        this.sapUserPadrao = sapUserPadrao;
        changeSupport.firePropertyChange("sapUserPadrao", oldValue, sapUserPadrao);
    }

    /**
     * @return the geraErroRetorno
     */
    public Boolean getGeraErroRetorno() {
        return geraErroRetorno;
    }

    /**
     * @param geraErroRetorno the geraErroRetorno to set
     */
    public void setGeraErroRetorno(Boolean geraErroRetorno) {
        Boolean oldValue = this.geraErroRetorno;
        this.geraErroRetorno = geraErroRetorno;
        changeSupport.firePropertyChange("geraErroRetorno", oldValue, geraErroRetorno);
    }

    /**
     * @return the tempoContingencia
     */
    public Integer getTempoContingencia() {
        // Scaled like the other tempo getters; the default 20 yields 20000.
        return tempoContingencia * 1000;
    }

    /**
     * @param tempoContingencia the tempoContingencia to set
     */
    public void setTempoContingencia(Integer tempoContingencia) {
        Integer oldValue = this.tempoContingencia;
        this.tempoContingencia = tempoContingencia;
        changeSupport.firePropertyChange("tempoContingencia", oldValue, tempoContingencia);
    }

    /**
     * @return the charQuebraLinha
     */
    public String getCharQuebraLinha() {
        return charQuebraLinha;
    }

    /**
     * @param charQuebraLinha the charQuebraLinha to set
     */
    public void setCharQuebraLinha(String charQuebraLinha) {
        // Fires no change event, so listeners are not told when the separator changes.
        this.charQuebraLinha = charQuebraLinha;
    }

    /**
     * @return the validaCaracteres
     */
    public Boolean getValidaCaracteres() {
        return validaCaracteres;
    }

    /**
     * @param validaCaracteres the validaCaracteres to set
     */
    public void setValidaCaracteres(Boolean validaCaracteres) {
        Boolean oldValue = this.validaCaracteres;
        this.validaCaracteres = validaCaracteres;
        // Fires after the first assignment, so a listener reading the getter already sees the new
        // value.
        changeSupport.firePropertyChange("validaCaracteres", oldValue, validaCaracteres);
        this.validaCaracteres = validaCaracteres;
    }

    /**
     * @return the caracteresPermitidos
     */
    public String getCaracteresPermitidos() {
        return caracteresPermitidos;
    }

    /**
     * @param caracteresPermitidos the caracteresPermitidos to set
     */
    public void setCaracteresPermitidos(String caracteresPermitidos) {
        // Fires no change event; readers only see the new set on their next call to the getter.
        this.caracteresPermitidos = caracteresPermitidos;
    }

    /**
     * @return the usuarioPadraoGeral
     */
    public String getUsuarioPadraoGeral() {
        return usuarioPadraoGeral;
    }

    /**
     * @param usuarioPadraoGeral the usuarioPadraoGeral to set
     */
    public void setUsuarioPadraoGeral(String usuarioPadraoGeral) {
        this.usuarioPadraoGeral = usuarioPadraoGeral;
    }

    /**
     * @return the WSDLAdmin
     */
    public String getWSDLAdmin() {
        return WSDLAdmin;
    }

    /**
     * @param WSDLAdmin the WSDLAdmin to set
     */
    public void setWSDLAdmin(String WSDLAdmin) {
        String oldValue = this.WSDLAdmin;
        this.WSDLAdmin = WSDLAdmin;
        changeSupport.firePropertyChange("WSDLAdmin", oldValue, WSDLAdmin);
    }

    /**
     * @return the bufferConsultaStatus
     */
    public Integer getBufferConsultaStatus() {
        return bufferConsultaStatus;
    }

    /**
     * @param bufferConsultaStatus the bufferConsultaStatus to set
     */
    public void setBufferConsultaStatus(Integer bufferConsultaStatus) {
        // Unlike the other buffer setters, this one fires no change event.
        this.bufferConsultaStatus = bufferConsultaStatus;
    }

    /**
     * @return the threadsConsultaStatus
     */
    public Integer getThreadsConsultaStatus() {
        return threadsConsultaStatus;
    }

    /**
     * @param threadsConsultaStatus the threadsConsultaStatus to set
     */
    public void setThreadsConsultaStatus(Integer threadsConsultaStatus) {
        // Fires no change event, unlike the other thread-count setters.
        this.threadsConsultaStatus = threadsConsultaStatus;
    }

    /**
     * @return the tempoConsultaStatus
     */
    public Integer getTempoConsultaStatus() {
        // Scaled like the other tempo getters; the default 5 yields 5000, and the same overflow
        // limit applies.
        return tempoConsultaStatus * 1000;
    }

    /**
     * @param tempoConsultaStatus the tempoConsultaStatus to set
     */
    public void setTempoConsultaStatus(Integer tempoConsultaStatus) {
        // Stores the unscaled number and fires no change event.
        this.tempoConsultaStatus = tempoConsultaStatus;
    }

    /**
     * @return the maskConsultaStatus
     */
    public String getMaskConsultaStatus() {
        return maskConsultaStatus;
    }

    /**
     * @param maskConsultaStatus the maskConsultaStatus to set
     */
    public void setMaskConsultaStatus(String maskConsultaStatus) {
        // No event is fired, but getPrefixMaskConsultaStatus uses the new mask on its next call.
        this.maskConsultaStatus = maskConsultaStatus;
    }

    /**
     * @return the requestTimeOutWS
     */
    public Integer getRequestTimeOutWS() {
        return requestTimeOutWS;
    }

    /**
     * @param requestTimeOutWS the requestTimeOutWS to set
     */
    public void setRequestTimeOutWS(Integer requestTimeOutWS) {
        // Fires no change event, and the value is stored unscaled, just as getRequestTimeOutWS
        // returns it.
        this.requestTimeOutWS = requestTimeOutWS;
    }
}
