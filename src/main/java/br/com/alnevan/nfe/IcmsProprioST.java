package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de icmsProprioST complex type.
 *
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 *
 * <pre>
 * &lt;complexType name="icmsProprioST">
 *   &lt;complexContent>
 *     &lt;extension base="icms">
 *       &lt;sequence>
 *         &lt;element name="origemMercadoria" type="origemMercadoria" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "icmsProprioST", propOrder = {
        "origemMercadoria"
})
@XmlSeeAlso({
        // These nine subclasses are registered so JAXB can map each concrete type; any new
        // subclass must be added here.
        Icmsn70.class,
        Icmsn00.class,
        Icmsn90.class,
        Icmsn10.class,
        Icmsn20.class,
        Icmsn30.class,
        Icmsn51.class,
        Icmsn40.class,
        Icmsn60.class
})
public abstract class IcmsProprioST
        extends Icms {

    // This field is inherited by every subclass and is written before the subclass elements.
    protected OrigemMercadoria  origemMercadoria;

    /**
     * Obtém o valor da propriedade origemMercadoria.
     *
     * @return possible object is {@link OrigemMercadoria }
     *
     */
    public OrigemMercadoria getOrigemMercadoria() {
        // Returns null when the element was absent.
        return origemMercadoria;
    }

    /**
     * Define o valor da propriedade origemMercadoria.
     *
     * @param value allowed object is {@link OrigemMercadoria }
     *
     */
    public void setOrigemMercadoria(OrigemMercadoria value) {
        this.origemMercadoria = value;
    }

}
