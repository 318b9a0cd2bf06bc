/*
 * Binds pontoPassagem, which holds only an identificacao string element, mapped through the field.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pontoPassagem", propOrder = {
        "identificacao"
})
public class PontoPassagem {

    // If this is left null, the element is not written at all.
    protected String identificacao;

    public String getIdentificacao() {
        return identificacao;
    }

    public void setIdentificacao(String value) {
        this.identificacao = value;
    }

}
