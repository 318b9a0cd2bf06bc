/*
 * JAXB binding of a driver, written as cpf then nome. Both are plain strings with no format check,
 * and a null one is left out of the XML.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "motorista", propOrder = {
    "cpf",
    "nome"
})
public class Motorista {

    protected String cpf;
    protected String nome;

    public String getCpf() {
        return cpf;
    }

    public void setCpf(String value) {
        this.cpf = value;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String value) {
        this.nome = value;
    }

}
