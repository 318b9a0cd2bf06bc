package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for issqn complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "issqn", propOrder = {
    "aliquota",
    "codigoListaServicos",
    "codigoMuncipio",
    "codigoPais",
    "codigoServico",
    "incentivoFiscal",
    "nrIbgeMunicipioFG",
    "nrProcesso",
    "situacaoTributaria",
    "tipoISS",
    "valor",
    "valorBC",
    "valorDeducao",
    "valorDescCondicionado",
    "valorDescIncondicionado",
    "valorISSRetido",
    "valorOutras"
})
public class Issqn {

    // Fields are bound directly by JAXB because of XmlAccessType.FIELD, so a field's name is its
    // XML element name and renaming one changes the document produced.
    protected Double aliquota;
    protected String codigoListaServicos;
    protected String codigoMuncipio;
    protected String codigoPais;
    protected String codigoServico;
    protected IncentivoFiscal incentivoFiscal;
    protected Integer nrIbgeMunicipioFG;
    protected String nrProcesso;
    protected SituacaoTributariaISSQN situacaoTributaria;
    protected IndicadorISS tipoISS;
    // Every monetary and rate field is a boxed Double, so null means the element is absent;
    // unboxing an unset value into a primitive double throws NullPointerException.
    protected Double valor;
    protected Double valorBC;
    protected Double valorDeducao;
    protected Double valorDescCondicionado;
    protected Double valorDescIncondicionado;
    protected Double valorISSRetido;
    protected Double valorOutras;

    /**
     * Gets the value of the aliquota property.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getAliquota() {
        // Returns null when the value was never set or the element was missing from the parsed
        // XML.
        return aliquota;
    }

    /**
     * Sets the value of the aliquota property.
     * 
     * @param value
     *        allowed object is {@link Double }
     * 
     */
    public void setAliquota(Double value) {
        // Null is accepted and clears the value, which leaves the element out when the object is
        // marshalled.
        this.aliquota = value;
    }

    /**
     * Gets the value of the codigoListaServicos property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCodigoListaServicos() {
        return codigoListaServicos;
    }

    /**
     * Sets the value of the codigoListaServicos property.
     * 
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setCodigoListaServicos(String value) {
        this.codigoListaServicos = value;
    }

    /**
     * Gets the value of the codigoMuncipio property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCodigoMuncipio() {
        return codigoMuncipio;
    }

    /**
     * Sets the value of the codigoMuncipio property.
     * 
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setCodigoMuncipio(String value) {
        this.codigoMuncipio = value;
    }

    /**
     * Gets the value of the codigoPais property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCodigoPais() {
        return codigoPais;
    }

    /**
     * Sets the value of the codigoPais property.
     * 
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setCodigoPais(String value) {
        this.codigoPais = value;
    }

    /**
     * Gets the value of the codigoServico property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCodigoServico() {
        return codigoServico;
    }

    /**
     * Sets the value of the codigoServico property.
     * 
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setCodigoServico(String value) {
        this.codigoServico = value;
    }

    /**
     * Gets the value of the incentivoFiscal property.
     * 
     * @return possible object is {@link IncentivoFiscal }
     * 
     */
    public IncentivoFiscal getIncentivoFiscal() {
        return incentivoFiscal;
    }

    /**
     * Sets the value of the incentivoFiscal property.
     * 
     * @param value
     *        allowed object is {@link IncentivoFiscal }
     * 
     */
    public void setIncentivoFiscal(IncentivoFiscal value) {
        this.incentivoFiscal = value;
    }

    /**
     * Gets the value of the nrIbgeMunicipioFG property.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getNrIbgeMunicipioFG() {
        // Boxed Integer, so an absent element reads back as null rather than zero.
        return nrIbgeMunicipioFG;
    }

    /**
     * Sets the value of the nrIbgeMunicipioFG property.
     * 
     * @param value
     *        allowed object is {@link Integer }
     * 
     */
    public void setNrIbgeMunicipioFG(Integer value) {
        this.nrIbgeMunicipioFG = value;
    }

    /**
     * Gets the value of the nrProcesso property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNrProcesso() {
        return nrProcesso;
    }

    /**
     * Sets the value of the nrProcesso property.
     * 
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setNrProcesso(String value) {
        this.nrProcesso = value;
    }

    /**
     * Gets the value of the situacaoTributaria property.
     * 
     * @return possible object is {@link SituacaoTributariaISSQN }
     * 
     */
    public SituacaoTributariaISSQN getSituacaoTributaria() {
        return situacaoTributaria;
    }

    /**
     * Sets the value of the situacaoTributaria property.
     * 
     * @param value
     *        allowed object is {@link SituacaoTributariaISSQN }
     * 
     */
    public void setSituacaoTributaria(SituacaoTributariaISSQN value) {
        // Holds one constant of the enum type; an XML value matching none of its constants is not
        // turned into a constant on unmarshalling.
        this.situacaoTributaria = value;
    }

    /**
     * Gets the value of the tipoISS property.
     * 
     * @return possible object is {@link IndicadorISS }
     * 
     */
    public IndicadorISS getTipoISS() {
        return tipoISS;
    }

    /**
     * Sets the value of the tipoISS property.
     * 
     * @param value
     *        allowed object is {@link IndicadorISS }
     * 
     */
    public void setTipoISS(IndicadorISS value) {
        this.tipoISS = value;
    }

    /**
     * Gets the value of the valor property.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getValor() {
        return valor;
    }

    /**
     * Sets the value of the valor property.
     * 
     * @param value
     *        allowed object is {@link Double }
     * 
     */
    public void setValor(Double value) {
        this.valor = value;
    }

    /**
     * Gets the value of the valorBC property.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getValorBC() {
        return valorBC;
    }

    /**
     * Sets the value of the valorBC property.
     * 
     * @param value
     *        allowed object is {@link Double }
     * 
     */
    public void setValorBC(Double value) {
        // The setter stores the value as given; no relation between the base and the tax amount or
        // rate is checked here.
        this.valorBC = value;
    }

    /**
     * Gets the value of the valorDeducao property.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getValorDeducao() {
        return valorDeducao;
    }

    /**
     * Sets the value of the valorDeducao property.
     * 
     * @param value
     *        allowed object is {@link Double }
     * 
     */
    public void setValorDeducao(Double value) {
        this.valorDeducao = value;
    }

    /**
     * Gets the value of the valorDescCondicionado property.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getValorDescCondicionado() {
        return valorDescCondicionado;
    }

    /**
     * Sets the value of the valorDescCondicionado property.
     * 
     * @param value
     *        allowed object is {@link Double }
     * 
     */
    public void setValorDescCondicionado(Double value) {
        this.valorDescCondicionado = value;
    }

    /**
     * Gets the value of the valorDescIncondicionado property.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getValorDescIncondicionado() {
        return valorDescIncondicionado;
    }

    /**
     * Sets the value of the valorDescIncondicionado property.
     * 
     * @param value
     *        allowed object is {@link Double }
     * 
     */
    public void setValorDescIncondicionado(Double value) {
        this.valorDescIncondicionado = value;
    }

    /**
     * Gets the value of the valorISSRetido property.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getValorISSRetido() {
        return valorISSRetido;
    }

    /**
     * Sets the value of the valorISSRetido property.
     * 
     * @param value
     *        allowed object is {@link Double }
     * 
     */
    public void setValorISSRetido(Double value) {
        this.valorISSRetido = value;
    }

    /**
     * Gets the value of the valorOutras property.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getValorOutras() {
        return valorOutras;
    }

    /**
     * Sets the value of the valorOutras property.
     * 
     * @param value
     *        allowed object is {@link Double }
     * 
     */
    public void setValorOutras(Double value) {
        this.valorOutras = value;
    }

}
