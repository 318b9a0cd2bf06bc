package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de icmsn40 complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "icmsn40", propOrder = {
    "motivoDesoneracao",
    "valor",
    "deduzDesoneracao"
})
@XmlSeeAlso({
    // Listing the subclasses makes the JAXB context include icmsn41 and icmsn50 whenever Icmsn40
    // is bound. Both subclasses inherit these two fields and add none of their own.
    Icmsn41 .class,
    Icmsn50 .class
})
public class Icmsn40 extends IcmsProprioST {

    // Only two properties, marshalled in propOrder sequence, and both may be null.
    protected MotivoDesoneracao motivoDesoneracao;
    protected Double valor;
    protected EscolhaSN deduzDesoneracao;

    /**
     * ObtÃ©m o valor da propriedade motivoDesoneracao.
     * 
     * @return
     *     possible object is
     *     {@link MotivoDesoneracao }
     *     
     */
    public MotivoDesoneracao getMotivoDesoneracao() {
        // May return null.
        return motivoDesoneracao;
    }

    /**
     * Define o valor da propriedade motivoDesoneracao.
     * 
     * @param value
     *     allowed object is
     *     {@link MotivoDesoneracao }
     *     
     */
    public void setMotivoDesoneracao(MotivoDesoneracao value) {
        this.motivoDesoneracao = value;
    }

    /**
     * ObtÃ©m o valor da propriedade valor.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValor() {
        return valor;
    }

    /**
     * Define o valor da propriedade valor.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValor(Double value) {
        this.valor = value;
    }

    public EscolhaSN getDeduzDesoneracao() {
        return deduzDesoneracao;
    }

    public void setDeduzDesoneracao(EscolhaSN value) {
        this.deduzDesoneracao = value;
    }

}
