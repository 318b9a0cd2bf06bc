/*
 * Carries one change as a group, field name, optional position and new value, bound by JAXB to the
 * elemento XML type. RegistrarCartaCorrecao holds a list of these.
 */
package br.com.alnevan.cteos.evento;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "elemento", propOrder = {
    "campo",
    "grupo",
    "posicao",
    "valor"
})
public class Elemento {

    protected String campo;
    protected String grupo;
    // A boxed Short, so an unset position stays null and JAXB leaves the element out instead of
    // writing zero.
    protected Short posicao;
    protected String valor;

    public String getCampo() {
        return campo;
    }

    public void setCampo(String value) {
        this.campo = value;
    }

    public String getGrupo() {
        return grupo;
    }

    public void setGrupo(String value) {
        this.grupo = value;
    }

    public Short getPosicao() {
        return posicao;
    }

    public void setPosicao(Short value) {
        this.posicao = value;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String value) {
        this.valor = value;
    }
    
}
