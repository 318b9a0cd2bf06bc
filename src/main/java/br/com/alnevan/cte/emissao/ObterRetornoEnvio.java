/*
 * Binds the XML type obterRetornoEnvio, whose only content is the id string element, accessed
 * through the field.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "obterRetornoEnvio", propOrder = {
        "id"
})
public class ObterRetornoEnvio {

    // A null id omits the element.
    protected String id;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

}
