/*
 * Carries one send's identity through Java serialization. The id and input file name are fixed by
 * the constructor, while the object type, integration type, access key, reference, CNPJ, number,
 * series and lock are filled later through setters and stay null until set.
 */
package br.com.alnevan.retorno;

import br.com.alnevan.enumerations.TipoIntegracao;
import br.com.alnevan.enumerations.TipoOBJ;

import java.io.Serializable;

/**
 * The receipt of a document sent to the service: its id, the input file it came from and what
 * the return needs. Written to the .REC/.LCK/.RCO files with Java serialization.
 */
public class ReciboEnvio implements Serializable {

    /**
     * Fixed at 1 so receipts already on disk still deserialize after compatible changes such as
     * added fields; removing a field or changing its type can make reading an older file fail.
     */
    private static final long serialVersionUID = 1L;

    private Integer id;
    private String nomeArquivo;
    /**
     * Every field type must itself be serializable, or writing the receipt throws
     * NotSerializableException.
     */
    private TipoOBJ tpOBJ;
    private TipoIntegracao tpIntegracao;
    private String nrChaveAcesso;
    private String nrReferencia;
    private String cnpj;
    private String numero;
    private String serie;
    private Integer lock;

    /**
     * No setter exists for id or nomeArquivo, so these two are the only values known at creation.
     */
    public ReciboEnvio(Integer id, String nomeArquivo) {
        this.id = id;
        this.nomeArquivo = nomeArquivo;
    }

    public Integer getId() {
        return id;
    }

    public String getNomeArquivo() {
        return nomeArquivo;
    }

    public TipoOBJ getTpOBJ() {
        return tpOBJ;
    }

    public void setTpOBJ(TipoOBJ tpOBJ) {
        this.tpOBJ = tpOBJ;
    }

    public TipoIntegracao getTpIntegracao() {
        return tpIntegracao;
    }

    public void setTpIntegracao(TipoIntegracao tpIntegracao) {
        this.tpIntegracao = tpIntegracao;
    }

    public String getNrChaveAcesso() {
        return nrChaveAcesso;
    }

    public void setNrChaveAcesso(String nrChaveAcesso) {
        this.nrChaveAcesso = nrChaveAcesso;
    }

    public String getNrReferencia() {
        return nrReferencia;
    }

    public void setNrReferencia(String nrReferencia) {
        this.nrReferencia = nrReferencia;
    }

    public String getCnpj() {
        return cnpj;
    }

    public void setCnpj(String cnpj) {
        this.cnpj = cnpj;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getSerie() {
        return serie;
    }

    public void setSerie(String serie) {
        this.serie = serie;
    }

    public Integer getLock() {
        return lock;
    }

    public void setLock(Integer lock) {
        this.lock = lock;
    }
}
