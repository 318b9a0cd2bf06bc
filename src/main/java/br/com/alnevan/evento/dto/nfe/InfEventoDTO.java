/*
 * JAXB binding of infEvento: Id is an attribute of the root, and the other fourteen fields are
 * child elements written in propOrder order, which is also the field order. The package's
 * XmlSchema puts the root and every element in the NF-e namespace, qualified. Every value, numbers
 * and timestamps included, is a String, so the text passes through with no parsing or
 * reformatting. A null field is not written.
 */
package br.com.alnevan.evento.dto.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * infEvento of an event return (retEvento), as RetornoNFE copies it from the service's XML and
 * writes it to the return file. Fields left null are not written.
 */
@XmlRootElement(name = "infEvento")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "tpAmb",
    "verAplic",
    "cOrgao",
    "cStat",
    "xMotivo",
    "chNFe",
    "tpEvento",
    "xEvento",
    "nSeqEvento",
    "cnpjDest",
    "cpfDest",
    "emailDest",
    "dhRegEvento",
    "nProt"
})
public class InfEventoDTO {

    // An attribute of the root, not a child element. It stays unqualified because the package sets
    // only elementFormDefault. A null id writes no attribute.
    @XmlAttribute(name = "Id")
    protected String id;
    protected String tpAmb;
    protected String verAplic;
    protected String cOrgao;
    protected String cStat;
    protected String xMotivo;
    protected String chNFe;
    protected String tpEvento;
    protected String xEvento;
    protected String nSeqEvento;
    // Renamed so that the element is CNPJDest, in capitals, and not the field name cnpjDest.
    // CPFDest below is renamed the same way.
    @XmlElement(name = "CNPJDest")
    protected String cnpjDest;
    @XmlElement(name = "CPFDest")
    protected String cpfDest;
    protected String emailDest;
    // Kept as a String, so its date, time and offset text is written exactly as it was set.
    protected String dhRegEvento;
    protected String nProt;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getTpAmb() {
        return tpAmb;
    }

    public void setTpAmb(String value) {
        this.tpAmb = value;
    }

    public String getVerAplic() {
        return verAplic;
    }

    public void setVerAplic(String value) {
        this.verAplic = value;
    }

    // The lower-case letter after get follows the field name cOrgao; getcStat, getxMotivo,
    // getxEvento and getnSeqEvento follow the same pattern. Under field access JAXB ignores these
    // method names, so renaming them does not change the XML.
    public String getcOrgao() {
        return cOrgao;
    }

    public void setcOrgao(String value) {
        this.cOrgao = value;
    }

    public String getcStat() {
        return cStat;
    }

    public void setcStat(String value) {
        this.cStat = value;
    }

    public String getxMotivo() {
        return xMotivo;
    }

    public void setxMotivo(String value) {
        this.xMotivo = value;
    }

    public String getChNFe() {
        return chNFe;
    }

    public void setChNFe(String value) {
        this.chNFe = value;
    }

    public String getTpEvento() {
        return tpEvento;
    }

    public void setTpEvento(String value) {
        this.tpEvento = value;
    }

    public String getxEvento() {
        return xEvento;
    }

    public void setxEvento(String value) {
        this.xEvento = value;
    }

    public String getnSeqEvento() {
        return nSeqEvento;
    }

    public void setnSeqEvento(String value) {
        this.nSeqEvento = value;
    }

    public String getCnpjDest() {
        return cnpjDest;
    }

    public void setCnpjDest(String value) {
        this.cnpjDest = value;
    }

    public String getCpfDest() {
        return cpfDest;
    }

    public void setCpfDest(String value) {
        this.cpfDest = value;
    }

    public String getEmailDest() {
        return emailDest;
    }

    public void setEmailDest(String value) {
        this.emailDest = value;
    }

    public String getDhRegEvento() {
        return dhRegEvento;
    }

    public void setDhRegEvento(String value) {
        this.dhRegEvento = value;
    }

    public String getnProt() {
        return nProt;
    }

    public void setnProt(String value) {
        this.nProt = value;
    }

}
