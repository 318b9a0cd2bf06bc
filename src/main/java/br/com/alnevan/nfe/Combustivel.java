package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *          Informações de combustíveis.
 *       
 * 
 * <p>Classe Java de combustivel complex type.
 * 
 * <p>O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="combustivel"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="descricaoAnp" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="nrBico" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="nrBomba" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="nrCodif" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="nrProdAnp" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="nrTanque" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="percentualGas" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/&gt;
 *         &lt;element name="percentualGasGlp" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/&gt;
 *         &lt;element name="percentualGasNaturalImportado" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/&gt;
 *         &lt;element name="percentualGasNaturalNacional" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/&gt;
 *         &lt;element name="qtCombTemp" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/&gt;
 *         &lt;element name="ufCon" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="valorAliqCide" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/&gt;
 *         &lt;element name="valorBcCide" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/&gt;
 *         &lt;element name="valorBcIcms" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/&gt;
 *         &lt;element name="valorBcIcmsCon" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/&gt;
 *         &lt;element name="valorBcIcmsInt" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/&gt;
 *         &lt;element name="valorBcIcmsSt" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/&gt;
 *         &lt;element name="valorCide" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/&gt;
 *         &lt;element name="valorEncFinal" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/&gt;
 *         &lt;element name="valorEncInicial" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/&gt;
 *         &lt;element name="valorIcms" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/&gt;
 *         &lt;element name="valorIcmsCon" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/&gt;
 *         &lt;element name="valorIcmsInt" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/&gt;
 *         &lt;element name="valorIcmsSt" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/&gt;
 *         &lt;element name="valorPartida" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "combustivel", propOrder = {
    "descricaoAnp",
    "nrBico",
    "nrBomba",
    "nrCodif",
    "nrProdAnp",
    "nrTanque",
    "percentualGas",
    "percentualGasGlp",
    "percentualGasNaturalImportado",
    "percentualGasNaturalNacional",
    "qtCombTemp",
    "ufCon",
    "valorAliqCide",
    "valorBcCide",
    "valorBcIcms",
    "valorBcIcmsCon",
    "valorBcIcmsInt",
    "valorBcIcmsSt",
    "valorCide",
    "valorEncFinal",
    "valorEncInicial",
    "valorIcms",
    "valorIcmsCon",
    "valorIcmsInt",
    "valorIcmsSt",
    "valorPartida"
})
public class Combustivel {

    // Fields are bound directly because of XmlAccessType.FIELD, so JAXB reads and writes them
    // without going through the getters and setters. Each field name must match an entry in
    // propOrder, so renaming one without updating that list makes the JAXB context fail to build.
    protected String descricaoAnp;
    protected String nrBico;
    protected String nrBomba;
    protected String nrCodif;
    protected String nrProdAnp;
    protected String nrTanque;
    // Wrapper types are used instead of primitives so that null can mean "not present"; a null
    // field is left out of the XML, matching minOccurs="0".
    protected Double percentualGas;
    protected Double percentualGasGlp;
    protected Double percentualGasNaturalImportado;
    protected Double percentualGasNaturalNacional;
    protected Double qtCombTemp;
    protected String ufCon;
    protected Double valorAliqCide;
    protected Double valorBcCide;
    protected Double valorBcIcms;
    protected Double valorBcIcmsCon;
    protected Double valorBcIcmsInt;
    protected Double valorBcIcmsSt;
    protected Double valorCide;
    protected Double valorEncFinal;
    protected Double valorEncInicial;
    protected Double valorIcms;
    protected Double valorIcmsCon;
    protected Double valorIcmsInt;
    protected Double valorIcmsSt;
    protected Double valorPartida;

    /**
     * Obtém o valor da propriedade descricaoAnp.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescricaoAnp() {
        // Returns null when the element was absent in the unmarshalled XML.
        return descricaoAnp;
    }

    /**
     * Define o valor da propriedade descricaoAnp.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescricaoAnp(String value) {
        // Null clears the value, and the element is then omitted on marshalling.
        this.descricaoAnp = value;
    }

    /**
     * Obtém o valor da propriedade nrBico.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNrBico() {
        return nrBico;
    }

    /**
     * Define o valor da propriedade nrBico.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNrBico(String value) {
        this.nrBico = value;
    }

    /**
     * Obtém o valor da propriedade nrBomba.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNrBomba() {
        return nrBomba;
    }

    /**
     * Define o valor da propriedade nrBomba.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNrBomba(String value) {
        this.nrBomba = value;
    }

    /**
     * Obtém o valor da propriedade nrCodif.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNrCodif() {
        return nrCodif;
    }

    /**
     * Define o valor da propriedade nrCodif.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNrCodif(String value) {
        this.nrCodif = value;
    }

    /**
     * Obtém o valor da propriedade nrProdAnp.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNrProdAnp() {
        return nrProdAnp;
    }

    /**
     * Define o valor da propriedade nrProdAnp.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNrProdAnp(String value) {
        this.nrProdAnp = value;
    }

    /**
     * Obtém o valor da propriedade nrTanque.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNrTanque() {
        return nrTanque;
    }

    /**
     * Define o valor da propriedade nrTanque.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNrTanque(String value) {
        this.nrTanque = value;
    }

    /**
     * Obtém o valor da propriedade percentualGas.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getPercentualGas() {
        // Null means absent, not zero; callers doing arithmetic must check for null before
        // unboxing, or they will get a NullPointerException.
        return percentualGas;
    }

    /**
     * Define o valor da propriedade percentualGas.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setPercentualGas(Double value) {
        // Stored as given; no range check is made on the percentage here.
        this.percentualGas = value;
    }

    /**
     * Obtém o valor da propriedade percentualGasGlp.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getPercentualGasGlp() {
        return percentualGasGlp;
    }

    /**
     * Define o valor da propriedade percentualGasGlp.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setPercentualGasGlp(Double value) {
        this.percentualGasGlp = value;
    }

    /**
     * Obtém o valor da propriedade percentualGasNaturalImportado.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getPercentualGasNaturalImportado() {
        return percentualGasNaturalImportado;
    }

    /**
     * Define o valor da propriedade percentualGasNaturalImportado.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setPercentualGasNaturalImportado(Double value) {
        this.percentualGasNaturalImportado = value;
    }

    /**
     * Obtém o valor da propriedade percentualGasNaturalNacional.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getPercentualGasNaturalNacional() {
        return percentualGasNaturalNacional;
    }

    /**
     * Define o valor da propriedade percentualGasNaturalNacional.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setPercentualGasNaturalNacional(Double value) {
        this.percentualGasNaturalNacional = value;
    }

    /**
     * Obtém o valor da propriedade qtCombTemp.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getQtCombTemp() {
        // May be null; unboxing without a check throws a NullPointerException.
        return qtCombTemp;
    }

    /**
     * Define o valor da propriedade qtCombTemp.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setQtCombTemp(Double value) {
        this.qtCombTemp = value;
    }

    /**
     * Obtém o valor da propriedade ufCon.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUfCon() {
        return ufCon;
    }

    /**
     * Define o valor da propriedade ufCon.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUfCon(String value) {
        this.ufCon = value;
    }

    /**
     * Obtém o valor da propriedade valorAliqCide.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorAliqCide() {
        // Null when not sent; it is not defaulted to 0.0.
        return valorAliqCide;
    }

    /**
     * Define o valor da propriedade valorAliqCide.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorAliqCide(Double value) {
        this.valorAliqCide = value;
    }

    /**
     * Obtém o valor da propriedade valorBcCide.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorBcCide() {
        return valorBcCide;
    }

    /**
     * Define o valor da propriedade valorBcCide.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorBcCide(Double value) {
        this.valorBcCide = value;
    }

    /**
     * Obtém o valor da propriedade valorBcIcms.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorBcIcms() {
        return valorBcIcms;
    }

    /**
     * Define o valor da propriedade valorBcIcms.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorBcIcms(Double value) {
        this.valorBcIcms = value;
    }

    /**
     * Obtém o valor da propriedade valorBcIcmsCon.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorBcIcmsCon() {
        return valorBcIcmsCon;
    }

    /**
     * Define o valor da propriedade valorBcIcmsCon.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorBcIcmsCon(Double value) {
        this.valorBcIcmsCon = value;
    }

    /**
     * Obtém o valor da propriedade valorBcIcmsInt.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorBcIcmsInt() {
        return valorBcIcmsInt;
    }

    /**
     * Define o valor da propriedade valorBcIcmsInt.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorBcIcmsInt(Double value) {
        this.valorBcIcmsInt = value;
    }

    /**
     * Obtém o valor da propriedade valorBcIcmsSt.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorBcIcmsSt() {
        return valorBcIcmsSt;
    }

    /**
     * Define o valor da propriedade valorBcIcmsSt.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorBcIcmsSt(Double value) {
        this.valorBcIcmsSt = value;
    }

    /**
     * Obtém o valor da propriedade valorCide.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorCide() {
        return valorCide;
    }

    /**
     * Define o valor da propriedade valorCide.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorCide(Double value) {
        this.valorCide = value;
    }

    /**
     * Obtém o valor da propriedade valorEncFinal.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorEncFinal() {
        // valorEncFinal and valorEncInicial are stored independently; nothing here relates one to
        // the other.
        return valorEncFinal;
    }

    /**
     * Define o valor da propriedade valorEncFinal.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorEncFinal(Double value) {
        this.valorEncFinal = value;
    }

    /**
     * Obtém o valor da propriedade valorEncInicial.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorEncInicial() {
        return valorEncInicial;
    }

    /**
     * Define o valor da propriedade valorEncInicial.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorEncInicial(Double value) {
        this.valorEncInicial = value;
    }

    /**
     * Obtém o valor da propriedade valorIcms.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorIcms() {
        return valorIcms;
    }

    /**
     * Define o valor da propriedade valorIcms.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorIcms(Double value) {
        this.valorIcms = value;
    }

    /**
     * Obtém o valor da propriedade valorIcmsCon.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorIcmsCon() {
        return valorIcmsCon;
    }

    /**
     * Define o valor da propriedade valorIcmsCon.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorIcmsCon(Double value) {
        this.valorIcmsCon = value;
    }

    /**
     * Obtém o valor da propriedade valorIcmsInt.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorIcmsInt() {
        return valorIcmsInt;
    }

    /**
     * Define o valor da propriedade valorIcmsInt.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorIcmsInt(Double value) {
        this.valorIcmsInt = value;
    }

    /**
     * Obtém o valor da propriedade valorIcmsSt.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorIcmsSt() {
        return valorIcmsSt;
    }

    /**
     * Define o valor da propriedade valorIcmsSt.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorIcmsSt(Double value) {
        this.valorIcmsSt = value;
    }

    /**
     * Obtém o valor da propriedade valorPartida.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorPartida() {
        // May be null like every other Double property in this class.
        return valorPartida;
    }

    /**
     * Define o valor da propriedade valorPartida.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorPartida(Double value) {
        this.valorPartida = value;
    }

}
