/*
 * Holds one field change inside a correction request: a group and a field name, an optional
 * position and the new value, each written as a child element in the fixed property order.
 */
package br.com.alnevan.cte.evento;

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
    // Held as a boxed Short, so it can stay null, and JAXB then leaves the element out of the
    // output instead of writing a zero.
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
