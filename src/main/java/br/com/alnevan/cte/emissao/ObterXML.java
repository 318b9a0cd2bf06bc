/*
 * Binds the XML type obterXML with a single chaveAcesso string element; its shape matches
 * obterPDF, and only the type name differs.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "obterXML", propOrder = {
        "chaveAcesso"
})
public class ObterXML {

    protected String chaveAcesso;

    public String getChaveAcesso() {
        return chaveAcesso;
    }

    public void setChaveAcesso(String value) {
        this.chaveAcesso = value;
    }

}
