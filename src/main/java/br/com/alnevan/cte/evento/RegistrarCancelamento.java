/*
 * Request body for registering a cancellation. It carries cnpj, the access key, a justification
 * text and the user, each as a string written in the propOrder sequence.
 */
package br.com.alnevan.cte.evento;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder, not the order in which the fields are declared, fixes the order of the child
 * elements. It must stay in step with the service schema.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "registrarCancelamento", propOrder = {
    "cnpj",
    "chaveAcesso",
    "justificativa",
    "usuario"
})
public class RegistrarCancelamento {

    protected String cnpj;
    protected String chaveAcesso;
    protected String justificativa;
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
    
    public String getJustificativa() {
        return justificativa;
    }
    
    public void setJustificativa(String value) {
        this.justificativa = value;
    }
    
    public String getUsuario() {
        return usuario;
    }
    
    public void setUsuario(String value) {
        this.usuario = value;
    }

}
