/*
 * Request body for the query operation, naming one document by issuer, number, series and model.
 * JAXB writes the fields in propOrder; the accessors do no validation.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consultar", propOrder = {
    "cnpjEmitente",
    "nrDocumento",
    "nrSerie",
    "modeloDocumento"
})
public class Consultar {

    protected String cnpjEmitente;
    protected String nrDocumento;
    // Primitive short, so an unset series is sent as 0 rather than omitted.
    protected short nrSerie;
    // Typed as ModeloDocumento, unlike CTeSubstituto's String field of the same name, so only
    // values of that type can be assigned.
    protected ModeloDocumento modeloDocumento;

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

    public ModeloDocumento getModeloDocumento() {
        return modeloDocumento;
    }

    public void setModeloDocumento(ModeloDocumento value) {
        this.modeloDocumento = value;
    }

}
