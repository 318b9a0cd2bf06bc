/*
 * Serializable bean that carries one queued integration item: the parsed payload in objEnvio, the
 * file name and path, input and output integration types, document id, access key and environment.
 * ConsumidorInutilizacao reads it to choose the web service call from the payload's runtime type,
 * the return format from tpIntegraSaida and the temporary files to delete from tpIntegraEntrada.
 */
package br.com.alnevan.monitor;

import br.com.alnevan.enumerations.TipoIntegracao;

import java.io.Serializable;

public class EnvioIntegracao implements Serializable {

    /**
     * Transient, so serialization drops the payload and a deserialized copy has it null;
     * ConsumidorInutilizacao branches on this field's runtime type, so such a copy would match no
     * branch.
     */
    private transient Object objEnvio = null;  
    private Boolean objEmContingencia;
    private Boolean objImpresso;
    private String dadosImpressao = "";
    private String nomeArquivo;
    private String pathFileArquivo;
    private TipoIntegracao tpIntegraSaida;
    private TipoIntegracao tpIntegraEntrada;    
    private String idObj;    
    private String nrChaveAcesso;
    private String tpAmb;    

    /**
     * Starts both flags as false and idObj as an empty string; every other field except
     * dadosImpressao stays null until it is set.
     */
    public EnvioIntegracao() {
        objEmContingencia = false;
        objImpresso = false;        
        idObj = "";
    }

    public Object getObjEnvio() {
        return objEnvio;
    }

    public void setObjEnvio(Object objEnvio) {
        this.objEnvio = objEnvio;
    }

    public Boolean getObjEmContingencia() {
        return objEmContingencia;
    }

    public void setObjEmContingencia(Boolean objEmContingencia) {
        this.objEmContingencia = objEmContingencia;
    }

    public Boolean getObjImpresso() {
        return objImpresso;
    }

    public void setObjImpresso(Boolean objImpresso) {
        this.objImpresso = objImpresso;
    }

    public String getDadosImpressao() {
        return dadosImpressao;
    }

    public void setDadosImpressao(String dadosImpressao) {
        this.dadosImpressao = dadosImpressao;
    }

    public String getNomeArquivo() {
        return nomeArquivo;
    }

    public void setNomeArquivo(String nomeArquivo) {
        this.nomeArquivo = nomeArquivo;
    }

    /**
     * ConsumidorInutilizacao cuts this path at its last dot to build temporary file names, so a
     * path without a dot makes that deletion throw.
     */
    public String getPathFileArquivo() {
        return pathFileArquivo;
    }

    public void setPathFileArquivo(String pathFileArquivo) {
        this.pathFileArquivo = pathFileArquivo;
    }

    public String getIdObj() {
        return idObj;
    }

    public void setIdObj(String idObj) {
        this.idObj = idObj;
    }

    public TipoIntegracao getTpIntegraSaida() {
        return tpIntegraSaida;
    }

    public void setTpIntegraSaida(TipoIntegracao tpIntegraSaida) {
        this.tpIntegraSaida = tpIntegraSaida;
    }

    public TipoIntegracao getTpIntegraEntrada() {
        return tpIntegraEntrada;
    }

    public void setTpIntegraEntrada(TipoIntegracao tpIntegraEntrada) {
        this.tpIntegraEntrada = tpIntegraEntrada;
    }
    


    /**
     * The SAP return slices this key by fixed positions up to index 44, so it needs at least 44
     * characters there.
     */
    public String getNrChaveAcesso() {
        return nrChaveAcesso;
    }

    public void setNrChaveAcesso(String nrChaveAcesso) {
        this.nrChaveAcesso = nrChaveAcesso;
    }  

    public String getTpAmb() {
        return tpAmb;
    }

    public void setTpAmb(String tpAmb) {
        this.tpAmb = tpAmb;
    }
    
    
}
