/*
 * Request body for the service status query, carrying two strings, cnpj then ie. Either one left
 * null is omitted from the XML.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consultarStatusServico", propOrder = {
    "cnpj",
    "ie"
})
public class ConsultarStatusServico {

    protected String cnpj;
    protected String ie;

    public String getCnpj() {
        return cnpj;
    }

    public void setCnpj(String value) {
        this.cnpj = value;
    }

    public String getIe() {
        return ie;
    }

    public void setIe(String value) {
        this.ie = value;
    }

}
