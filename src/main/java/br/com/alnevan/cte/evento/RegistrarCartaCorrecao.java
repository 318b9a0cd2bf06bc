/*
 * Request body for registering a correction letter. Besides cnpj, the access key and the user, it
 * carries a list of Elemento entries, each naming one field and its corrected value.
 */
package br.com.alnevan.cte.evento;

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

    // There is no setter. Callers add entries to the live list this method returns, and JAXB fills
    // the same list while unmarshalling. The list is created on first access, so it is never null.
    // Each entry marshals as one repeated elementos element.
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
