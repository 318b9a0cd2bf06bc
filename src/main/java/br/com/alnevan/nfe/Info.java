/*
 * Abstract JAXB base for campo and descricao text pairs, serialised as two elements in that order.
 * The concrete subclasses listed in XmlSeeAlso add no fields of their own, so the XML type they
 * carry is all that sets them apart.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "info", propOrder = {
    "campo",
    "descricao"
})
@XmlSeeAlso({
    // XmlSeeAlso registers both subclasses with the JAXB context, so instances can be marshalled
    // and unmarshalled where Info is declared.
    InfoContribuinte.class,
    InfoFisco.class
})
public abstract class Info {

    protected String campo;
    protected String descricao;

    public String getCampo() {
        return campo;
    }

    public void setCampo(String value) {
        this.campo = value;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String value) {
        this.descricao = value;
    }

}
