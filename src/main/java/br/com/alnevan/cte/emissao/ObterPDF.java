/*
 * Binds the XML type obterPDF, holding one chaveAcesso string element that JAXB reads and writes
 * directly through the field.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "obterPDF", propOrder = {
        "chaveAcesso"
})
public class ObterPDF {

    // When this is null, the element is left out on marshalling.
    protected String chaveAcesso;

    public String getChaveAcesso() {
        return chaveAcesso;
    }

    public void setChaveAcesso(String value) {
        this.chaveAcesso = value;
    }

}
