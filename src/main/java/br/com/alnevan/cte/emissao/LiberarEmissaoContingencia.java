/*
 * JAXB request bean with five elements in propOrder: cnpjEmitente, nrDocumento, nrSerie, motivo,
 * usuario. LiberarEmissaoContingenciaEPEC declares the same fields in the same order, and the two
 * differ only in XML type name, so keeping them alike means editing both.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "liberarEmissaoContingencia", propOrder = {
    "cnpjEmitente",
    "nrDocumento",
    "nrSerie",
    "motivo",
    "usuario"
})
public class LiberarEmissaoContingencia {

    protected String cnpjEmitente;
    // nrDocumento is a String and is omitted when null.
    protected String nrDocumento;
    // nrSerie is a primitive short, so it is always written, as 0 if never set, and can't exceed
    // 32767.
    protected short nrSerie;
    protected String motivo;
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

    public String getMotivo() {
        return motivo;
    }

    public void setMotivo(String value) {
        this.motivo = value;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String value) {
        this.usuario = value;
    }

}
