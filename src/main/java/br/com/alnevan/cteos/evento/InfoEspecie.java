/*
 * Pairs a TipoEspecieGTV kind with an amount for the infoEspecie XML type. InfoGTV keeps a list of
 * these.
 */
package br.com.alnevan.cteos.evento;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "infoEspecie", propOrder = {
    "tipo",
    "valor"
})
public class InfoEspecie {

    protected TipoEspecieGTV tipo;
    // A boxed Double, so a missing amount stays null and the element is omitted on marshal.
    protected Double valor;

    public TipoEspecieGTV getTipo() {
        return tipo;
    }

    public void setTipo(TipoEspecieGTV value) {
        this.tipo = value;
    }

    public Double getValor() {
        return valor;
    }

    public void setValor(Double value) {
        this.valor = value;
    }

}
