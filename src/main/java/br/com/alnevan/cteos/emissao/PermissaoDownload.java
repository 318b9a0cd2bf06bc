/*
 * JAXB binding for permissaoDownload, a repeated list of cnpjCpf strings.
 */
package br.com.alnevan.cteos.emissao;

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

    // Because the element is nillable, a null entry in the list is written as an element marked
    // xsi:nil instead of being dropped.
    @XmlElement(nillable = true)
    protected List<String> cnpjCpf;

    // There is no setter, so callers fill the list by adding to the one this method creates on
    // first use and returns.
    public List<String> getCnpjCpf() {
        if (cnpjCpf == null) {
            cnpjCpf = new ArrayList<String>();
        }
        return this.cnpjCpf;
    }

}
