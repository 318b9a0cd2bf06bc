/*
 * Holds the integrator settings with built-in defaults. These cover polling intervals, thread
 * counts and buffer sizes for send, return and synchronous work, input and output folders and
 * formats, storage policy and folders, and a file-name regex for each kind of input file. It also
 * holds character validation, webservice timeouts, the environment and a token. Interval fields
 * are stored in seconds, but their getters return milliseconds. The deprecated per-operation
 * getters all return the shared synchronous values, and a few getters have no field or setter.
 */
package br.com.alnevan.integracao.admin.config;

import br.com.alnevan.Versao;
import br.com.alnevan.enumerations.TipoIntegracao;
import br.com.alnevan.enumerations.TipoOBJ;
import br.com.alnevan.nfe.AmbienteSistema;

public class Parametro {

  /**
   * No default; stays null until setTipo is called.
   */
  private TipoOBJ tipo;

  /**
   * Interval fields are in seconds; their getters multiply by 1000, so the default 5 is read back
   * as 5000.
   */
  private Integer tempoEnvio = 5; // segundos
  private Integer tempoRetorno = 5; // segundos
  private Integer tempoSincrono = 1; // segundos
  /**
   * Read back as 60000 by getTempoContingencia.
   */
  private Integer tempoContingencia = 60; // segundos

  /**
   * Thread counts and buffer sizes are returned unchanged, with no unit conversion.
   */
  private Integer threadsEnvio = 1;
  private Integer threadsRetorno = 1;
  private Integer threadsSincrono = 1;

  private Integer bufferEnvio = 1000;
  private Integer bufferRetorno = 1000;
  /**
   * Smaller than the send and return buffers by default: 100 against 1000.
   */
  private Integer bufferSincrono = 100;

  private String urlbase = "servidor-teste.example";

  private TipoIntegracao tipoEntrada = TipoIntegracao.TXT;
  private TipoIntegracao tipoSaida = TipoIntegracao.TXT;
  /**
   * Backslashes are doubled only for the Java literal; the value holds single backslashes.
   */
  private String dataIn = "C:\\Exemplo\\Integrador\\DataIn";
  private String dataOut = "C:\\Exemplo\\Integrador\\DataOut";

  /**
   * One-character string, returned unchanged by its getter.
   */
  private String charQuebraLinha = "#";

  private Boolean geraErroRetorno = true;
  private Boolean logSoap = Boolean.FALSE;

  /**
   * Starts as HOMOLOGACAO until setAmbiente replaces it.
   */
  private AmbienteSistema ambiente = AmbienteSistema.HOMOLOGACAO;

  /**
   * No default; null until setToken is called.
   */
  private String token;

  /**
   * Default 60. The getter returns 60 again if a setter stores null, so callers never get null
   * from it.
   */
  private Integer timeOutWS = 60;
  private Integer requestTimeOutWS = 60;

  /**
   * Both the send and return storage policies start as SEMPRE, each with its own folder below.
   */
  private TipoArmazenamento tipoArmazenamento = TipoArmazenamento.SEMPRE;
  private TipoArmazenamento tipoArmazenamentoRet = TipoArmazenamento.SEMPRE;
  private String pastaArmazenamento = "C:\\Exemplo\\Integrador\\bkEnvi";
  private String pastaArmazenamentoRet = "C:\\Exemplo\\Integrador\\bkEnvo";

  /**
   * Java regular expressions, with the backslash doubled for the literal, so the pattern reads
   * NFE_ENVI_\w*.(TXT|txt). \w* can be empty, so NFE_ENVI_.txt fits as well as NFE_ENVI_001.TXT.
   */
  private String maskEnvio = "NFE_ENVI_\\w*.(TXT|txt)";
  private String maskCancelamento = "NFE_CANI_\\w*.(TXT|txt)";
  private String maskInutilizacao = "NFE_INTI_\\w*.(TXT|txt)";
  private String maskConsulta = "NFE_CONS_\\w*.(TXT|txt)";
  private String maskEvento = "NFE_EVEN_\\w*.(TXT|txt)";
  private String maskConsultaStatus = "NFE_STATUS_\\w*.(TXT|txt)";
  /**
   * The prefix here is NFE_AVERBI_, not NFE_AVER_.
   */
  private String maskAverbacao = "NFE_AVERBI_\\w*.(TXT|txt)";
  
  private Boolean validaCaracteres = true;
  		      
  /**
   * The first character is a space, so spaces count as allowed; the set also holds ASCII letters,
   * accented capitals and lowercase letters, digits and listed punctuation.
   */
  private String caracteresPermitidos = " ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyzÃÀÁÉÊÍÕÓÔÚÜÇçãàáéêíõóôúü0123456789\"'!@#$%*()+-=/:.,;[]{}_&";

  /**
   * Kept as a string, not a number.
   */
  private String usuarioPadraoGeral = "1";
  
  public AmbienteSistema getAmbiente() {
    return ambiente;
  }

  public void setAmbiente(AmbienteSistema ambiente) {
    this.ambiente = ambiente;
  }

  public Integer getTempoEnvio() {
    // Setter and getter use different units: setTempoEnvio(5) then getTempoEnvio() gives 5000, so
    // passing a getter result back to the setter multiplies it again. A null field throws
    // NullPointerException on unboxing, and values above 2147483 seconds overflow int.
    return tempoEnvio * 1000;
  }

  public void setTempoEnvio(Integer tempoEnvio) {
    this.tempoEnvio = tempoEnvio;
  }

  public Integer getTempoRetorno() {
    // Same conversion as getTempoEnvio: the default 5 seconds gives 5000.
    return tempoRetorno * 1000;
  }

  public void setTempoRetorno(Integer tempoRetorno) {
    this.tempoRetorno = tempoRetorno;
  }

  public Integer getThreadsEnvio() {
    return threadsEnvio;
  }

  public void setThreadsEnvio(Integer threadsEnvio) {
    this.threadsEnvio = threadsEnvio;
  }

  public Integer getThreadsRetorno() {
    return threadsRetorno;
  }

  public void setThreadsRetorno(Integer threadsRetorno) {
    this.threadsRetorno = threadsRetorno;
  }

  public Integer getBufferEnvio() {
    return bufferEnvio;
  }

  public void setBufferEnvio(Integer bufferEnvio) {
    this.bufferEnvio = bufferEnvio;
  }

  public Integer getBufferRetorno() {
    return bufferRetorno;
  }

  public void setBufferRetorno(Integer bufferRetorno) {
    this.bufferRetorno = bufferRetorno;
  }

  public Integer getTempoSincrono() {
    // The default 1 second gives 1000; the deprecated per-operation time getters return this same
    // value.
    return tempoSincrono * 1000;
  }

  public void setTempoSincrono(Integer tempoSincrono) {
    this.tempoSincrono = tempoSincrono;
  }

  public Integer getThreadsSincrono() {
    return threadsSincrono;
  }

  public void setThreadsSincrono(Integer threadsSincrono) {
    this.threadsSincrono = threadsSincrono;
  }

  public Integer getTempoContingencia() {
    // Same conversion: 60 seconds gives 60000.
    return tempoContingencia * 1000;
  }

  public void setTempoContingencia(Integer tempoContingencia) {
    this.tempoContingencia = tempoContingencia;
  }

  /**
   * @return the bufferSincrono
   */
  public Integer getBufferSincrono() {
    return bufferSincrono;
  }

  /**
   * @param bufferSincrono the bufferSincrono to set
   */
  public void setBufferSincrono(Integer bufferSincrono) {
    this.bufferSincrono = bufferSincrono;
  }

  /**
   * @return tamanhoFile
   */
  @Deprecated
  public Integer getTamanhoFile() {
    // Fixed value with no backing field or setter.
    return 4;
  }

  /**
   * @return urlbase
   */
  public String getUrlbase() {
    return urlbase;
  }

  /**
   * @param urlbase the urlbase to set
   */
  public void setUrlbase(String urlbase) {
    this.urlbase = urlbase;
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
    this.charQuebraLinha = charQuebraLinha;
  }

  public Boolean getGeraErroRetorno() {
    return geraErroRetorno;
  }

  public void setGeraErroRetorno(Boolean geraErroRetorno) {
    this.geraErroRetorno = geraErroRetorno;
  }

  public Boolean getLogSoap() {
    return logSoap;
  }

  public void setLogSoap(Boolean logSoap) {
    this.logSoap = logSoap;
  }

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public Integer getTimeOutWS() {
    // Same null fallback as the field default: 60.
    return timeOutWS == null ? 60 : timeOutWS;
  }

  public void setTimeOutWS(Integer timeOutWS) {
    this.timeOutWS = timeOutWS;
  }

  public Integer getRequestTimeOutWS() {
    return requestTimeOutWS == null ? 60 : requestTimeOutWS;
  }

  public void setRequestTimeOutWS(Integer requestTimeOutWS) {
    this.requestTimeOutWS = requestTimeOutWS;
  }

  public TipoArmazenamento getTipoArmazenamento() {
    return tipoArmazenamento;
  }

  public void setTipoArmazenamento(TipoArmazenamento tipoArmazenamento) {
    this.tipoArmazenamento = tipoArmazenamento;
  }

  public TipoArmazenamento getTipoArmazenamentoRet() {
    return tipoArmazenamentoRet;
  }

  public void setTipoArmazenamentoRet(TipoArmazenamento tipoArmazenamentoRet) {
    this.tipoArmazenamentoRet = tipoArmazenamentoRet;
  }

  public String getPastaArmazenamento() {
    return pastaArmazenamento;
  }

  public void setPastaArmazenamento(String pastaArmazenamento) {
    this.pastaArmazenamento = pastaArmazenamento;
  }

  public String getPastaArmazenamentoRet() {
    return pastaArmazenamentoRet;
  }

  public void setPastaArmazenamentoRet(String pastaArmazenamentoRet) {
    this.pastaArmazenamentoRet = pastaArmazenamentoRet;
  }

  public String getMaskEnvio() {
    return maskEnvio;
  }

  public void setMaskEnvio(String maskEnvio) {
    this.maskEnvio = maskEnvio;
  }

  public String getMaskCancelamento() {
    return maskCancelamento;
  }

  public void setMaskCancelamento(String maskCancelamento) {
    this.maskCancelamento = maskCancelamento;
  }

  public String getMaskInutilizacao() {
    return maskInutilizacao;
  }

  public void setMaskInutilizacao(String maskInutilizacao) {
    this.maskInutilizacao = maskInutilizacao;
  }

  public String getMaskConsulta() {
    return maskConsulta;
  }

  public void setMaskConsulta(String maskConsulta) {
    this.maskConsulta = maskConsulta;
  }

  public String getMaskEvento() {
    return maskEvento;
  }

  public void setMaskEvento(String maskEvento) {
    this.maskEvento = maskEvento;
  }

  public String getMaskConsultaStatus() {
    return maskConsultaStatus;
  }

  public void setMaskConsultaStatus(String maskConsultaStatus) {
    this.maskConsultaStatus = maskConsultaStatus;
  }

  public String getMaskAverbacao() {
    return maskAverbacao;
  }

  public void setMaskAverbacao(String maskAverbacao) {
    this.maskAverbacao = maskAverbacao;
  }

  public String getVersaoIntegrador() {
    // Comes from the version constant, has no setter, and is identical for every instance.
    return Versao.NUMERO;
  }

  public TipoOBJ getTipo() {
    return tipo;
  }

  public void setTipo(TipoOBJ tipo) {
    this.tipo = tipo;
  }

  public TipoIntegracao getTipoEntrada() {
    return tipoEntrada;
  }

  public void setTipoEntrada(TipoIntegracao tipoEntrada) {
    this.tipoEntrada = tipoEntrada;
  }

  public TipoIntegracao getTipoSaida() {
    return tipoSaida;
  }

  public void setTipoSaida(TipoIntegracao tipoSaida) {
    this.tipoSaida = tipoSaida;
  }

  public String getDataIn() {
    return dataIn;
  }

  public void setDataIn(String dataIn) {
    this.dataIn = dataIn;
  }

  public String getDataOut() {
    return dataOut;
  }

  public void setDataOut(String dataOut) {
    this.dataOut = dataOut;
  }

  public Boolean getValidaCaracteres() {
    return validaCaracteres;
  }

  public void setValidaCaracteres(Boolean validaCaracteres) {
    this.validaCaracteres = validaCaracteres;
  }

  public String getCaracteresPermitidos() {
    return caracteresPermitidos;
  }

  public void setCaracteresPermitidos(String caracteresPermitidos) {
    this.caracteresPermitidos = caracteresPermitidos;
  }

  public String getUsuarioPadraoGeral() {
    return usuarioPadraoGeral;
  }

  public void setUsuarioPadraoGeral(String usuarioPadraoGeral) {
    this.usuarioPadraoGeral = usuarioPadraoGeral;
  }
 
  @Deprecated
  public Integer getTempoCancelamento() {
    // Already in milliseconds because it delegates to getTempoSincrono, e.g. 1000 by default. Each
    // deprecated time getter below does the same.
    return getTempoSincrono();
  }

  @Deprecated
  public Integer getTempoInutilizacao() {
    return getTempoSincrono();
  }

  @Deprecated
  public Integer getTempoConsulta() {
    return getTempoSincrono();
  }

  @Deprecated
  public Integer getTempoEvento() {
    return getTempoSincrono();
  }

  @Deprecated
  public Integer getTempoAverbacao() {
    return getTempoSincrono();
  }

  @Deprecated
  public Integer getTempoConsultaStatus() {
    return getTempoSincrono();
  }

  @Deprecated
  public Integer getThreadsCancelamento() {
    // Each deprecated thread getter, including getThreadsImpContingencia, returns threadsSincrono,
    // so changing that one setting changes them all.
    return getThreadsSincrono();
  }

  @Deprecated
  public Integer getThreadsInutilizacao() {
    return getThreadsSincrono();
  }

  @Deprecated
  public Integer getThreadsImpContingencia() {
    return getThreadsSincrono();
  }

  @Deprecated
  public Integer getThreadsConsulta() {
    return getThreadsSincrono();
  }

  @Deprecated
  public Integer getThreadsConsultaStatus() {
    return getThreadsSincrono();
  }

  @Deprecated
  public Integer getThreadsEvento() {
    return getThreadsSincrono();
  }

  @Deprecated
  public Integer getThreadsAverbacao() {
    return getThreadsSincrono();
  }

  @Deprecated
  public Integer getBufferCancelamento() {
    // Each deprecated buffer getter returns bufferSincrono, 100 by default.
    return getBufferSincrono();
  }

  @Deprecated
  public Integer getBufferInutilizacao() {
    return getBufferSincrono();
  }

  @Deprecated
  public Integer getBufferConsulta() {
    return getBufferSincrono();
  }

  @Deprecated
  public Integer getBufferEvento() {
    return getBufferSincrono();
  }

  @Deprecated
  public Integer getBufferAverbacao() {
    return getBufferSincrono();
  }

  @Deprecated
  public Integer getBufferConsultaStatus() {
    return getBufferSincrono();
  }

  @Deprecated
  public Integer getBufferImpContingencia() {
    return getBufferSincrono();
  }
}
