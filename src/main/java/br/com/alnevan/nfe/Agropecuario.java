/*
 * Holds an agricultural group for JAXB binding: one transit-guide child and a repeating list of
 * pesticide entries, each nested type a plain field-bound bean. Callers fill the guide through
 * setGta and add entries to the list from getDefensivos; JAXB reads the fields directly and writes
 * gta before defensivos, as propOrder fixes.
 */
package br.com.alnevan.nfe;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Agricultural group: animal/plant transit guide or pesticides.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "agropecuario", propOrder = {
    "gta",
    "defensivos"
})
public class Agropecuario {

    // A null guide is left out when marshalled, since JAXB skips null fields by default.
    protected Agropecuario.GTA gta;
    protected List<Agropecuario.Defensivo> defensivos;

    public Agropecuario.GTA getGta() {
        return gta;
    }

    public void setGta(Agropecuario.GTA value) {
        this.gta = value;
    }

    public List<Agropecuario.Defensivo> getDefensivos() {
        // Created on first read so callers always get a live, modifiable list to add to; a list
        // later given to setDefensivos replaces it, and setting null makes the next call start a
        // fresh empty list.
        if (defensivos == null) {
            defensivos = new ArrayList<Agropecuario.Defensivo>();
        }
        return this.defensivos;
    }

    /**
     * Pesticide prescription.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "defensivo", propOrder = {
        "receituario",
        "cpfResponsavel"
    })
    public static class Defensivo {

        protected String receituario;
        protected String cpfResponsavel;

        public String getReceituario() {
            return receituario;
        }

        public void setReceituario(String value) {
            this.receituario = value;
        }

        public String getCpfResponsavel() {
            return cpfResponsavel;
        }

        public void setCpfResponsavel(String value) {
            this.cpfResponsavel = value;
        }

    }

    /**
     * Transit guide.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "gta", propOrder = {
        "tipo",
        "uf",
        "serie",
        "numero"
    })
    public static class GTA {

        protected TipoGuia tipo;
        protected String uf;
        protected String serie;
        protected String numero;

        public TipoGuia getTipo() {
            return tipo;
        }

        public void setTipo(TipoGuia value) {
            this.tipo = value;
        }

        public String getUf() {
            return uf;
        }

        public void setUf(String value) {
            this.uf = value;
        }

        public String getSerie() {
            return serie;
        }

        public void setSerie(String value) {
            this.serie = value;
        }

        public String getNumero() {
            return numero;
        }

        public void setNumero(String value) {
            this.numero = value;
        }

    }

    // Stores the caller's list by reference, so later changes to that list show through
    // getDefensivos.
    public void setDefensivos(List<Agropecuario.Defensivo> value) {
        this.defensivos = value;
    }

}
