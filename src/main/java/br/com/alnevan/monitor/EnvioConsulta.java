/*
 * Serializable bean carrying six query fields, each with a plain getter and setter and no
 * validation. No constructor or initializer sets them, so every field starts null.
 */
package br.com.alnevan.monitor;

import br.com.alnevan.enumerations.TipoOBJ;

import java.io.Serializable;

public class EnvioConsulta implements Serializable {
    
    
    private String nrCnpj;    
    private String nrIe;
    /**
     * The number and series use wrapper types, so they may be null; unboxing a null into int or
     * short throws NullPointerException.
     */
    private Integer nrDocumento;
    private Short nrSerie;        
    private String usuario;
    private TipoOBJ tipo;  
 
    public String getNrCnpj() {
        return nrCnpj;
    }

    public void setNrCnpj(String nrCnpj) {
        this.nrCnpj = nrCnpj;
    }
    
    public Integer getNrDocumento() {
        return nrDocumento;
    }

    public void setNrDocumento(Integer nrDocumento) {
        this.nrDocumento = nrDocumento;
    }

    public Short getNrSerie() {
        return nrSerie;
    }

    public void setNrSerie(Short nrSerie) {
        this.nrSerie = nrSerie;
    }
        
    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getNrIe() {
        return nrIe;
    }

    public void setNrIe(String nrIe) {
        this.nrIe = nrIe;
    }

    public TipoOBJ getTipo() {
        return tipo;
    }

    public void setTipo(TipoOBJ tipo) {
        this.tipo = tipo;
    }


    
}
