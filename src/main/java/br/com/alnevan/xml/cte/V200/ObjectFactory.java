package br.com.alnevan.xml.cte.V200;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registers the root classes of this layout for the JAXB context.
 */
@XmlRegistry
public class ObjectFactory {

    public TCTe createTCTe() {
        return new TCTe();
    }

    public TInutCTe createTInutCTe() {
        return new TInutCTe();
    }
}
