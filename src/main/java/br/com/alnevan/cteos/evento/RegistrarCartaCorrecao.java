/*
 * Request for registrarCartaCorrecao: a CNPJ, an access key, a user and a list of Elemento
 * changes, each naming a group, field, position and new value.
 */
package br.com.alnevan.cteos.evento;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "registrarCartaCorrecao", propOrder = {
    "cnpj",
    "chaveAcesso",
    "elementos",
    "usuario"
})
public class RegistrarCartaCorrecao {

    protected String cnpj;
    protected String chaveAcesso;
    protected List<Elemento> elementos;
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

    // Creates the list on first call and hands back the live list. With no setter, callers add
    // Elemento items to it, and an empty list writes no elementos elements.
    public List<Elemento> getElementos() {
        if (elementos == null) {
            elementos = new ArrayList<Elemento>();
        }
        return this.elementos;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String value) {
        this.usuario = value;
    }

}
