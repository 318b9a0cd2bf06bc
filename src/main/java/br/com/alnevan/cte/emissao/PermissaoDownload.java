/*
 * Binds permissaoDownload, a list of cnpjCpf strings with no setter; getCnpjCpf creates the list
 * on demand, and callers fill it in place.
 */
package br.com.alnevan.cte.emissao;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "permissaoDownload", propOrder = {
    "cnpjCpf"
})
public class PermissaoDownload {

    // nillable lets a null entry be written as an empty element marked xsi:nil instead of being
    // dropped.
    @XmlElement(nillable = true)
    protected List<String> cnpjCpf;

    public List<String> getCnpjCpf() {
        if (cnpjCpf == null) {
            cnpjCpf = new ArrayList<String>();
        }
        return this.cnpjCpf;
    }

}
