package br.com.alnevan.nfe;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for medicamento complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "medicamento", propOrder = {
    "codigoAnvisa",
    "dataFabricacao",
    "dataValidade",
    "motivoIsencao",
    "nrLote",
    "precoMaximo",
    "quantidadeLote"
})
public class Medicamento {

    // Fields are written in the propOrder order declared on the type, not the order of declaration
    // here.
    protected String codigoAnvisa;
    // Marshalled with the XML Schema dateTime type, so the calendar's time and zone fields are
    // written as well as the date.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataFabricacao;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataValidade;
    protected String motivoIsencao;
    protected String nrLote;
    // Null means absent; unboxing an unset value throws NullPointerException.
    protected Double precoMaximo;
    protected Double quantidadeLote;

    /**
     * Gets the value of the codigoAnvisa property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCodigoAnvisa() {
        return codigoAnvisa;
    }

    /**
     * Sets the value of the codigoAnvisa property.
     * 
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setCodigoAnvisa(String value) {
        this.codigoAnvisa = value;
    }

    /**
     * Gets the value of the dataFabricacao property.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getDataFabricacao() {
        return dataFabricacao;
    }

    /**
     * Sets the value of the dataFabricacao property.
     * 
     * @param value
     *        allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setDataFabricacao(XMLGregorianCalendar value) {
        this.dataFabricacao = value;
    }

    /**
     * Gets the value of the dataValidade property.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getDataValidade() {
        return dataValidade;
    }

    /**
     * Sets the value of the dataValidade property.
     * 
     * @param value
     *        allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setDataValidade(XMLGregorianCalendar value) {
        this.dataValidade = value;
    }

    /**
     * Gets the value of the motivoIsencao property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMotivoIsencao() {
        return motivoIsencao;
    }

    /**
     * Sets the value of the motivoIsencao property.
     * 
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setMotivoIsencao(String value) {
        this.motivoIsencao = value;
    }

    /**
     * Gets the value of the nrLote property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNrLote() {
        return nrLote;
    }

    /**
     * Sets the value of the nrLote property.
     * 
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setNrLote(String value) {
        this.nrLote = value;
    }

    /**
     * Gets the value of the precoMaximo property.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getPrecoMaximo() {
        return precoMaximo;
    }

    /**
     * Sets the value of the precoMaximo property.
     * 
     * @param value
     *        allowed object is {@link Double }
     * 
     */
    public void setPrecoMaximo(Double value) {
        this.precoMaximo = value;
    }

    /**
     * Gets the value of the quantidadeLote property.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getQuantidadeLote() {
        return quantidadeLote;
    }

    /**
     * Sets the value of the quantidadeLote property.
     * 
     * @param value
     *        allowed object is {@link Double }
     * 
     */
    public void setQuantidadeLote(Double value) {
        this.quantidadeLote = value;
    }

    /**
     * The XML parsers pass this date as a java.util.Date.
     */
    public void setDataFabricacao(Date value) {
        this.dataFabricacao = LocalDateSerializer.fromDate(value);
    }

    /**
     * The XML parsers pass this date as a java.util.Date.
     */
    public void setDataValidade(Date value) {
        this.dataValidade = LocalDateSerializer.fromDate(value);
    }

}
