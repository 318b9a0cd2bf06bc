/*
 * Abstract JAXB base holding a campo/descricao pair that its subclasses inherit. Fields are bound
 * directly, and the XML always writes campo before descricao, as propOrder fixes.
 */
package br.com.alnevan.cte.emissao;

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
    // Registering both subclasses lets a JAXBContext built from Info handle a List<Info>, telling
    // entries apart by their xsi:type name.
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
