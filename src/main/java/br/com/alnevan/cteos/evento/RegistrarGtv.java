/*
 * Request for registrarGtv: a CNPJ, an access key, a user and a list of InfoGTV entries, each
 * written as a gtv element at its propOrder position.
 */
package br.com.alnevan.cteos.evento;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "registrarGtv", propOrder = {
    "cnpj",
    "chaveAcesso",
    "gtv",
    "usuario"
})
public class RegistrarGtv {

    protected String cnpj;
    protected String chaveAcesso;
    protected List<InfoGTV> gtv;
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

    // Creates the list lazily and returns the live list. Callers add InfoGTV items directly
    // because there is no setter, and JAXB fills it the same way when reading.
    public List<InfoGTV> getGtv() {
        if (gtv == null) {
            gtv = new ArrayList<InfoGTV>();
        }
        return this.gtv;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String value) {
        this.usuario = value;
    }

}
