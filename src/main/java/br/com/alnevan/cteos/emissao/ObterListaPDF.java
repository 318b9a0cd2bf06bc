package br.com.alnevan.cteos.emissao;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de obterListaPDF complex type.</p>
 * <p>O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.</p>
 * <pre>
 * &lt;complexType name="obterListaPDF"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="chavesAcesso" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element name="arg1" type="{http://www.w3.org/2001/XMLSchema}boolean"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "obterListaPDF", propOrder = {
    "chavesAcesso",
    "arg1"
})
public class ObterListaPDF {

    // An absent chavesAcesso list is treated the same as an empty one, because the getter creates
    // it on demand.
    protected List<String> chavesAcesso;
    // As a primitive, arg1 is always written, with false when it was never set.
    protected boolean arg1;

    /**
     * Gets the value of the chavesAcesso property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the chavesAcesso property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getChavesAcesso().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getChavesAcesso() {
        // The list is created lazily, so this getter never returns null even when nothing was
        // read.
        if (chavesAcesso == null) {
            chavesAcesso = new ArrayList<String>();
        }
        // The caller gets the live list, and changes to it are marshalled; there is no setter, so
        // entries are added through this reference.
        return this.chavesAcesso;
    }

    /**
     * Recupera o valor da propriedade arg1.
     * 
     */
    public boolean isArg1() {
        return arg1;
    }

    /**
     * Define o valor da propriedade arg1.
     * 
     */
    public void setArg1(boolean value) {
        this.arg1 = value;
    }

}
