package br.com.alnevan.nfe.admin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de envInfoAnexo complex type.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conte√∫do esperado contido dentro
 * desta classe.
 * 
 * <pre>
 * &lt;complexType name="envInfoAnexo"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="conteudo" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/&gt;
 *         &lt;element name="mime" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="nomeArquivo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "envInfoAnexo", propOrder = {
    "conteudo",
    "mime",
    "nomeArquivo"
})
public class EnvInfoAnexo {

    // With field access, JAXB reads and writes these fields directly, so renaming one changes the
    // XML element name unless an explicit element name is added. The order must match propOrder,
    // which fixes the element sequence on the wire.
    protected byte[] conteudo;
    protected String mime;
    protected String nomeArquivo;

    /**
     * Obt√©m o valor da propriedade conteudo.
     * 
     * @return possible object is byte[]
     */
    public byte[] getConteudo() {
        // Returns the stored array itself, so changes made through it show in the marshalled
        // base64 content. Null means the conteudo element is left out.
        return conteudo;
    }

    /**
     * Define o valor da propriedade conteudo.
     * 
     * @param value allowed object is byte[]
     */
    public void setConteudo(byte[] value) {
        // Stores the given array as it is. A null value drops the element, which the schema allows
        // because minOccurs is zero.
        this.conteudo = value;
    }

    /**
     * Obt√©m o valor da propriedade mime.
     * 
     * @return possible object is {@link String }
     */
    public String getMime() {
        return mime;
    }

    /**
     * Define o valor da propriedade mime.
     * 
     * @param value allowed object is {@link String }
     */
    public void setMime(String value) {
        this.mime = value;
    }

    /**
     * Obt√©m o valor da propriedade nomeArquivo.
     * 
     * @return possible object is {@link String }
     */
    public String getNomeArquivo() {
        return nomeArquivo;
    }

    /**
     * Define o valor da propriedade nomeArquivo.
     * 
     * @param value allowed object is {@link String }
     */
    public void setNomeArquivo(String value) {
        this.nomeArquivo = value;
    }

}
