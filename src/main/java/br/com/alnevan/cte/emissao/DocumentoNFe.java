package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de documentoNFe complex type.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="documentoNFe">
 *   &lt;complexContent>
 *     &lt;extension base="documento">
 *       &lt;sequence>
 *         &lt;element name="chaveAcesso" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="nrPIN" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "documentoNFe", propOrder = {
    "chaveAcesso",
    "nrPIN"
})
public class DocumentoNFe
    extends Documento
{

    // Kept as String so leading zeros and the full length survive; a numeric type would drop them.
    protected String chaveAcesso;
    // Declared again here, separate from DocumentoNF's field of the same name, because both
    // classes extend Documento directly.
    protected String nrPIN;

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
     * @param value allowed object is {@link String }
     * 
     */
    public void setChaveAcesso(String value) {
        this.chaveAcesso = value;
    }

    /**
     * Obtém o valor da propriedade nrPIN.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNrPIN() {
        return nrPIN;
    }

    /**
     * Define o valor da propriedade nrPIN.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setNrPIN(String value) {
        this.nrPIN = value;
    }

}
