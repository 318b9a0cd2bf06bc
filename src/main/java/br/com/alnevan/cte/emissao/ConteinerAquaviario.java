/*
 * Describes a container with its list of documents, its list of Lacre seals and its number. The
 * two lists are created on demand by their getters and filled by adding to them.
 */
package br.com.alnevan.cte.emissao;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "conteinerAquaviario", propOrder = {
    "documentos",
    "lacres",
    "numeroConteiner"
})
public class ConteinerAquaviario {

    // DocumentoConteiner is abstract, so each entry must be one of its subclasses,
    // DocumentoNFConteiner or DocumentoNFeConteiner. JAXB writes each entry with an xsi:type
    // saying which one it is.
    @XmlElement(nillable = true)
    protected List<DocumentoConteiner> documentos;
    @XmlElement(nillable = true)
    protected List<Lacre> lacres;
    protected String numeroConteiner;

    public List<DocumentoConteiner> getDocumentos() {
        if (documentos == null) {
            documentos = new ArrayList<DocumentoConteiner>();
        }
        return this.documentos;
    }

    public List<Lacre> getLacres() {
        if (lacres == null) {
            lacres = new ArrayList<Lacre>();
        }
        return this.lacres;
    }

    public String getNumeroConteiner() {
        return numeroConteiner;
    }

    public void setNumeroConteiner(String value) {
        this.numeroConteiner = value;
    }

}
