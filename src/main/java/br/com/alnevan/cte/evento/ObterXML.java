/*
 * Request body that asks for the XML of one event. The event is identified by access key, event
 * type and sequence number, and the answer arrives as ObterXMLResponse carrying a RetEventoXML.
 */
package br.com.alnevan.cte.evento;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "obterXML", propOrder = {
    "chaveAcesso",
    "tipoEvento",
    "nrSequencial"
})
public class ObterXML {

    protected String chaveAcesso;
    protected String tipoEvento;
    // Boxed so it can be left unset. A null value is not written to the request at all.
    protected Short nrSequencial;
    
    public String getChaveAcesso() {
        return chaveAcesso;
    }
    
    public void setChaveAcesso(String value) {
        this.chaveAcesso = value;
    }
    
    public String getTipoEvento() {
        return tipoEvento;
    }
    
    public void setTipoEvento(String value) {
        this.tipoEvento = value;
    }
    
    public Short getNrSequencial() {
        return nrSequencial;
    }
    
    public void setNrSequencial(Short value) {
        this.nrSequencial = value;
    }

}
