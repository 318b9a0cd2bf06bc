/*
 * Request body for the cancel operation, with five fields written by JAXB in the propOrder shown.
 * The accessors are plain and do no checking.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cancelar", propOrder = {
    "cnpjEmitente",
    "nrDocumento",
    "nrSerie",
    "justificativa",
    "usuario"
})
public class Cancelar {

    protected String cnpjEmitente;
    protected String nrDocumento;
    // nrSerie is a primitive short, so it is always sent. If it is never set it goes out as 0
    // instead of being omitted, unlike the boxed serie in CTeSubstituto.
    protected short nrSerie;
    protected String justificativa;
    protected String usuario;

    public String getCnpjEmitente() {
        return cnpjEmitente;
    }

    public void setCnpjEmitente(String value) {
        this.cnpjEmitente = value;
    }

    public String getNrDocumento() {
        return nrDocumento;
    }

    public void setNrDocumento(String value) {
        this.nrDocumento = value;
    }

    public short getNrSerie() {
        return nrSerie;
    }

    public void setNrSerie(short value) {
        this.nrSerie = value;
    }

    // Stored as given, with no length or content check in this class.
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
