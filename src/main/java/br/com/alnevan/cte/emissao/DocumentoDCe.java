package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A DC-e (declaração de conteúdo eletrônica) carried by the CT-e, given by its access key.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "documentoDCe", propOrder = {
    "chaveAcesso"
})
public class DocumentoDCe
    extends Documento
{

    // Held as a String so leading zeros survive; written after any elements declared in the
    // Documento base class.
    protected String chaveAcesso;

    public String getChaveAcesso() {
        return chaveAcesso;
    }

    public void setChaveAcesso(String value) {
        this.chaveAcesso = value;
    }

}
