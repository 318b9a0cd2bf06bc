/*
 * Document kind that adds a chaveAcesso string to the Documento base. Its element comes after the
 * inherited ones and is omitted when null.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "documentoCTe", propOrder = {
    "chaveAcesso"
})
public class DocumentoCTe
        extends Documento {

    protected String chaveAcesso;

    public String getChaveAcesso() {
        return chaveAcesso;
    }

    public void setChaveAcesso(String value) {
        this.chaveAcesso = value;
    }

}
