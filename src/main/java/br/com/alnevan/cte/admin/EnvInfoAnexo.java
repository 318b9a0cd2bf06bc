package br.com.alnevan.cte.admin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for envInfoAnexo complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="envInfoAnexo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="conteudo" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/>
 *         &lt;element name="mime" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="nomeArquivo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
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

    // Holds raw bytes; JAXB writes them as base64Binary text in the XML, so callers never encode
    // them by hand.
    protected byte[] conteudo;
    // May be null; the schema marks every element of this type optional, so unmarshalled instances
    // can lack any field.
    protected String mime;
    protected String nomeArquivo;

    /**
     * Gets the value of the conteudo property.
     * 
     * @return
     * 	 possible object is
     * 	 byte[]
     */
    public byte[] getConteudo() {
        return conteudo;
    }

    /**
     * Sets the value of the conteudo property.
     * 
     * @param value
     * 	 allowed object is
     * 	 byte[]
     */
    public void setConteudo(byte[] value) {
        // The cast does nothing and the array is stored by reference, so later edits to the
        // caller's array show up in this object.
        this.conteudo = ((byte[]) value);
    }

    /**
     * Gets the value of the mime property.
     * 
     * @return
     * 	 possible object is
     * 	 {@link String }
     */
    public String getMime() {
        return mime;
    }

    /**
     * Sets the value of the mime property.
     * 
     * @param value
     * 	 allowed object is
     * 	 {@link String }
     */
    public void setMime(String value) {
        this.mime = value;
    }

    /**
     * Gets the value of the nomeArquivo property.
     * 
     * @return
     * 	 possible object is
     * 	 {@link String }
     */
    public String getNomeArquivo() {
        return nomeArquivo;
    }

    /**
     * Sets the value of the nomeArquivo property.
     * 
     * @param value
     * 	 allowed object is
     * 	 {@link String }
     */
    public void setNomeArquivo(String value) {
        this.nomeArquivo = value;
    }

}
