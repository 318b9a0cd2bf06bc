/*
 * Read-only JAXB binding for an NF-e cancel event. TEvento wraps InfEvento, which carries the
 * issuer CNPJ, the NF-e key, the event type and a DetEvento holding the description and the
 * justification. There are getters but no setters, so the values come only from unmarshalling.
 */
package br.com.alnevan.evento.xmlV100.cancelamento;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Cancelamento (110111) event of an NF-e, layout 1.00 (SEFAZ schema): only the members the XML event parser reads.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TEvento", propOrder = {"infEvento"})
public class TEvento {

    @XmlElement(name = "infEvento")
    protected TEvento.InfEvento infEvento;

    // InfEvento carries XmlRootElement and TEvento does not, so an infEvento element can be
    // unmarshalled on its own.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"cnpj", "chNFe", "tpEvento", "detEvento"})
    @XmlRootElement(name = "infEvento")
    public static class InfEvento {

        @XmlElement(name = "CNPJ")
        protected String cnpj;
        @XmlElement(name = "chNFe")
        protected String chNFe;
        @XmlElement(name = "tpEvento")
        protected String tpEvento;
        // Null when the XML has no detEvento, so callers of getDetEvento must check for null
        // before reading xJust.
        @XmlElement(name = "detEvento")
        protected TEvento.InfEvento.DetEvento detEvento;

        public String getCNPJ() { return cnpj; }
        public String getChNFe() { return chNFe; }
        public String getTpEvento() { return tpEvento; }
        public TEvento.InfEvento.DetEvento getDetEvento() { return detEvento; }

        // Maps only descEvento and xJust. Other children of detEvento are not bound and are
        // skipped when reading.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"descEvento", "xJust"})
        public static class DetEvento {

            @XmlElement(name = "descEvento")
            protected String descEvento;
            @XmlElement(name = "xJust")
            protected String xJust;

            public String getDescEvento() { return descEvento; }
            public String getXJust() { return xJust; }
        }
    }
}
