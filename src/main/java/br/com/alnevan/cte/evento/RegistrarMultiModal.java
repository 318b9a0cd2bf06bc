/*
 * Request body for registering a multimodal event. It holds five string fields, cnpj, access key,
 * descricao, documento and usuario, with no checks or defaults, so unset fields stay null.
 */
package br.com.alnevan.cte.evento;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The child elements are written in the order cnpj, chaveAcesso, descricao, documento, usuario,
 * whatever order the fields are declared in. This list must match the schema sequence.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "registrarMultiModal", propOrder = {
    "cnpj",
    "chaveAcesso",
    "descricao",
    "documento",
    "usuario"
})
public class RegistrarMultiModal {

    protected String cnpj;
    protected String chaveAcesso;
    protected String descricao;
    protected String documento;
    protected String usuario;
    
    public String getCnpj() {
        return cnpj;
    }
    
    public void setCnpj(String value) {
        this.cnpj = value;
    }
    
    public String getChaveAcesso() {
        return chaveAcesso;
    }
    
    public void setChaveAcesso(String value) {
        this.chaveAcesso = value;
    }
    
    public String getDescricao() {
        return descricao;
    }
    
    public void setDescricao(String value) {
        this.descricao = value;
    }
    
    public String getDocumento() {
        return documento;
    }
    
    public void setDocumento(String value) {
        this.documento = value;
    }
    
    public String getUsuario() {
        return usuario;
    }
    
    public void setUsuario(String value) {
        this.usuario = value;
    }

}
