/*
 * Ipi variant that adds only a SituacaoTributariaIPINT situation code, with no amounts, stored and
 * returned as given.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ipint", propOrder = {
    "situacaoTributaria"
})
public class Ipint
    extends Ipi
{

    // Null leaves the situacaoTributaria element out of the XML.
    protected SituacaoTributariaIPINT situacaoTributaria;

    public SituacaoTributariaIPINT getSituacaoTributaria() {
        return situacaoTributaria;
    }

    public void setSituacaoTributaria(SituacaoTributariaIPINT value) {
        this.situacaoTributaria = value;
    }

}
