/*
 * Binds the XML type obterListaPDF: a repeating chavesAcesso string element followed by the
 * boolean arg1, in that order, read and written straight through the fields.
 */
package br.com.alnevan.cte.emissao;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "obterListaPDF", propOrder = {
    "chavesAcesso",
    "arg1"
})
public class ObterListaPDF {

    protected List<String> chavesAcesso;
    protected boolean arg1;

    // Creates the list on first call and returns the field itself, so keys added to it are what
    // gets marshalled; there is no setter.
    public List<String> getChavesAcesso() {
        if (chavesAcesso == null) {
            chavesAcesso = new ArrayList<String>();
        }
        return this.chavesAcesso;
    }

    public boolean isArg1() {
        return arg1;
    }

    public void setArg1(boolean value) {
        this.arg1 = value;
    }

}
