package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de enviar complex type.
 *
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 *
 * <pre>
 * &lt;complexType name="enviar">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="obj" type="nf" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "enviar", propOrder = {
        "obj"
})
public class Enviar {

    // This is the only payload of the enviar request. When it is null, the obj element is left out
    // of the request.
    protected Nf    obj;

    /**
     * Obtém o valor da propriedade obj.
     *
     * @return possible object is {@link Nf }
     *
     */
    public Nf getObj() {
        return obj;
    }

    /**
     * Define o valor da propriedade obj.
     *
     * @param value allowed object is {@link Nf }
     *
     */
    public void setObj(Nf value) {
        // The value is stored by reference, so later changes to the Nf object are still seen when
        // the request is marshalled.
        this.obj = value;
    }

}
