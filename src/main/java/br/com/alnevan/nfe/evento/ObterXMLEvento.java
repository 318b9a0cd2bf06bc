package br.com.alnevan.nfe.evento;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Classe Java de obterXMLEvento.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro
 * desta classe.
 * 
 * <pre>
 * &lt;complexType name="obterXMLEvento"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="chaveAcesso" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="tipoEvento" type="{http://www.alnevan.com.br/nfe}tipoEvento" minOccurs="0"/&gt;
 *         &lt;element name="nrSequencial" type="{http://www.w3.org/2001/XMLSchema}short" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "obterXMLEvento", propOrder = { "chaveAcesso", "tipoEvento", "nrSequencial" })
public class ObterXMLEvento {

    // All three elements are optional, so a request can be sent with any of them null.
    protected String chaveAcesso;
    protected TipoEvento tipoEvento;
    // A boxed Short, so it can be left out of the request; the XML short type limits values to
    // -32768 to 32767.
    protected Short nrSequencial;

    /**
     * Obtém o valor da propriedade chaveAcesso.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getChaveAcesso() {
        return chaveAcesso;
    }

    /**
     * Define o valor da propriedade chaveAcesso.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setChaveAcesso(String value) {
        this.chaveAcesso = value;
    }

    /**
     * Obtém o valor da propriedade tipoEvento.
     * 
     * @return possible object is {@link TipoEvento }
     * 
     */
    public TipoEvento getTipoEvento() {
        return tipoEvento;
    }

    /**
     * Define o valor da propriedade tipoEvento.
     * 
     * @param value
     *            allowed object is {@link TipoEvento }
     * 
     */
    public void setTipoEvento(TipoEvento value) {
        this.tipoEvento = value;
    }

    /**
     * Obtém o valor da propriedade nrSequencial.
     * 
     * @return possible object is {@link Short }
     * 
     */
    public Short getNrSequencial() {
        return nrSequencial;
    }

    /**
     * Define o valor da propriedade nrSequencial.
     * 
     * @param value
     *            allowed object is {@link Short }
     * 
     */
    public void setNrSequencial(Short value) {
        this.nrSequencial = value;
    }
}
