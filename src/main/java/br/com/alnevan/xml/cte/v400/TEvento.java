/*
 * Read-only JAXB tree for an event: TEvento wraps an InfEvento holding an Id attribute, CNPJ,
 * chCTe and a DetEvento with optional evCCeCTe and evCancCTe children. The nested classes have
 * empty type names, so each binds as an anonymous type inside its parent, and the unmarshaller
 * sets every field directly.
 */
package br.com.alnevan.xml.cte.v400;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TEvento", propOrder = {
    "infEvento"
})
public class TEvento {

    protected InfEvento infEvento;

    public InfEvento getInfEvento() {
        return infEvento;
    }

    // The root-element mark lets an infEvento element be unmarshalled on its own, not only inside
    // TEvento.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "CNPJ",
        "chCTe",
        "detEvento"
    })
    @XmlRootElement(name = "infEvento")
    public static class InfEvento {

        // Bound as an attribute rather than a child element, which is why it is left out of
        // propOrder.
        @XmlAttribute(name = "Id")
        protected String Id;
        protected String CNPJ;
        protected String chCTe;
        protected DetEvento detEvento;

        public String getId() {
            return Id;
        }

        public String getCNPJ() {
            return CNPJ;
        }

        public String getChCTe() {
            return chCTe;
        }

        public DetEvento getDetEvento() {
            return detEvento;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "evCCeCTe",
            "evCancCTe"
        })
        public static class DetEvento {

            // Either child may be absent and then stays null, so callers check both before use.
            protected EvCCeCTe evCCeCTe;
            protected EvCancCTe evCancCTe;

            public EvCCeCTe getEvCCeCTe() {
                return evCCeCTe;
            }

            public EvCancCTe getEvCancCTe() {
                return evCancCTe;
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "xJust"
            })
            public static class EvCancCTe {

                protected String xJust;

                public String getXJust() {
                    return xJust;
                }
            }
        }
    }
}
