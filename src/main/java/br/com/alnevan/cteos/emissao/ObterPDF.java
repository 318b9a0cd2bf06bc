/*
 * JAXB binding for the obterPDF request, which holds one chaveAcesso string; with field access,
 * JAXB reads and writes the field directly instead of going through the accessors.
 */
package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "obterPDF", propOrder = {
    "chaveAcesso"
})
public class ObterPDF {

    protected String chaveAcesso;

    public String getChaveAcesso() {
        return chaveAcesso;
    }

    public void setChaveAcesso(String value) {
        this.chaveAcesso = value;
    }

}
