/*
 * Holds a single free-text description, marshalled as one descricaoBalsa element; Aquaviario keeps
 * a live list of these.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "balsa", propOrder = {
    "descricaoBalsa"
})
public class Balsa {

    protected String descricaoBalsa;

    public String getDescricaoBalsa() {
        return descricaoBalsa;
    }

    public void setDescricaoBalsa(String value) {
        this.descricaoBalsa = value;
    }

}
