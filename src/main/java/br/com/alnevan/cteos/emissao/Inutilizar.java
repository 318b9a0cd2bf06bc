package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de inutilizar complex type.</p>
 * <p>O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.</p>
 * <pre>
 * &lt;complexType name="inutilizar"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="cnpjEmitente" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="ano" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *         &lt;element name="nrSerie" type="{http://www.w3.org/2001/XMLSchema}short"/&gt;
 *         &lt;element name="nrInicial" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *         &lt;element name="nrFinal" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *         &lt;element name="justificativa" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="usuario" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "inutilizar", propOrder = {
    "cnpjEmitente",
    "ano",
    "nrSerie",
    "nrInicial",
    "nrFinal",
    "justificativa",
    "usuario"
})
public class Inutilizar {

    // Only the two strings here can be null and vanish from the output; the int and short fields
    // below are primitives.
    protected String cnpjEmitente;
    // Primitive fields always marshal: an unset one is written as 0, not omitted, so a forgotten
    // setter sends a zero.
    protected int ano;
    // short mirrors xsd:short, so the series number is limited to -32768..32767; a larger int must
    // be narrowed by the caller before calling the setter.
    protected short nrSerie;
    // No check ties nrInicial to nrFinal; any ordering the caller passes is sent as given.
    protected int nrInicial;
    protected int nrFinal;
    // Element order on the wire is fixed by propOrder, from cnpjEmitente down to usuario;
    // reordering the fields does not change it.
    protected String justificativa;
    protected String usuario;

    /**
     * Recupera o valor da propriedade cnpjEmitente.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCnpjEmitente() {
        return cnpjEmitente;
    }

    /**
     * Define o valor da propriedade cnpjEmitente.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCnpjEmitente(String value) {
        this.cnpjEmitente = value;
    }

    /**
     * Recupera o valor da propriedade ano.
     * 
     */
    public int getAno() {
        return ano;
    }

    /**
     * Define o valor da propriedade ano.
     * 
     */
    public void setAno(int value) {
        this.ano = value;
    }

    /**
     * Recupera o valor da propriedade nrSerie.
     * 
     */
    public short getNrSerie() {
        return nrSerie;
    }

    /**
     * Define o valor da propriedade nrSerie.
     * 
     */
    public void setNrSerie(short value) {
        this.nrSerie = value;
    }

    /**
     * Recupera o valor da propriedade nrInicial.
     * 
     */
    public int getNrInicial() {
        return nrInicial;
    }

    /**
     * Define o valor da propriedade nrInicial.
     * 
     */
    public void setNrInicial(int value) {
        this.nrInicial = value;
    }

    /**
     * Recupera o valor da propriedade nrFinal.
     * 
     */
    public int getNrFinal() {
        return nrFinal;
    }

    /**
     * Define o valor da propriedade nrFinal.
     * 
     */
    public void setNrFinal(int value) {
        this.nrFinal = value;
    }

    /**
     * Recupera o valor da propriedade justificativa.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJustificativa() {
        return justificativa;
    }

    /**
     * Define o valor da propriedade justificativa.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJustificativa(String value) {
        this.justificativa = value;
    }

    /**
     * Recupera o valor da propriedade usuario.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUsuario() {
        return usuario;
    }

    /**
     * Define o valor da propriedade usuario.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUsuario(String value) {
        this.usuario = value;
    }

}
