package br.com.alnevan.cte.emissao;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de fluxoCarga complex type.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro
 * desta classe.
 * 
 * <pre>
 * &lt;complexType name="fluxoCarga">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="destino" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="origem" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="pontoPassagem" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="rota" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "fluxoCarga", propOrder = {
    "destino",
    "origem",
    "pontoPassagem",
    "rota"
})
public class FluxoCarga {

    // Optional strings. Null leaves each element out.
    protected String destino;
    protected String origem;
    // With nillable=true, a null entry inside the list is written as an element marked xsi:nil
    // instead of being skipped. List order is kept as element order.
    @XmlElement(nillable = true)
    protected List<PontoPassagem> pontoPassagem;
    protected String rota;

    /**
     * Obtém o valor da propriedade destino.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDestino() {
        return destino;
    }

    /**
     * Define o valor da propriedade destino.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setDestino(String value) {
        this.destino = value;
    }

    /**
     * Obtém o valor da propriedade origem.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOrigem() {
        return origem;
    }

    /**
     * Define o valor da propriedade origem.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setOrigem(String value) {
        this.origem = value;
    }

    /**
     * Gets the value of the pontoPassagem property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the pontoPassagem property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <p>
     * {@code getPontoPassagem().add(newItem);}
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PontoPassagem }
     * 
     * 
     * @return the value of the pontoPassagem property
     */
    public List<PontoPassagem> getPontoPassagem() {
        // Created lazily, so callers always receive a list and never null. It starts empty until
        // items are added.
        if (pontoPassagem == null) {
            // The new list is stored in the field, so items added through the returned reference
            // are the ones marshalled.
            pontoPassagem = new ArrayList<PontoPassagem>();
        }
        // Returns the live list rather than a copy.
        return this.pontoPassagem;
    }

    /**
     * Obtém o valor da propriedade rota.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getRota() {
        // Null when absent.
        return rota;
    }

    /**
     * Define o valor da propriedade rota.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setRota(String value) {
        this.rota = value;
    }

}
