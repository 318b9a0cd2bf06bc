/*
 * Binds the EvCCeCTe group: a sequence of infCorrecao entries, each holding four strings read from
 * child elements in the propOrder sequence.
 */
package br.com.alnevan.xml.cte.v400;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EvCCeCTe", propOrder = {
    "infCorrecao"
})
public class EvCCeCTe {

    protected List<InfCorrecao> infCorrecao;

    // Never returns null: the first call stores a new empty list, and unmarshalling appends one
    // InfCorrecao per infCorrecao element in document order, so three elements fill indices 0 to
    // 2.
    public List<InfCorrecao> getInfCorrecao() {
        if (infCorrecao == null) {
            infCorrecao = new ArrayList<InfCorrecao>();
        }
        return infCorrecao;
    }

    // A field stays null when its element is absent, since nothing here supplies defaults;
    // nroItemAlterado is last in propOrder and is written last.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "grupoAlterado",
        "campoAlterado",
        "valorAlterado",
        "nroItemAlterado"
    })
    public static class InfCorrecao {

        protected String grupoAlterado;
        protected String campoAlterado;
        protected String valorAlterado;
        protected String nroItemAlterado;

        public String getGrupoAlterado() {
            return grupoAlterado;
        }

        public String getCampoAlterado() {
            return campoAlterado;
        }

        public String getValorAlterado() {
            return valorAlterado;
        }

        public String getNroItemAlterado() {
            return nroItemAlterado;
        }
    }
}
