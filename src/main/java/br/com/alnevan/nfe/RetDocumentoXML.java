/*
 * Extends RetPadrao with three byte arrays, each holding one document as raw bytes. JAXB writes
 * the inherited msg and status first, then autorizacao, cancelamento and evento in that order,
 * each as base64 text.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retDocumentoXML", propOrder = {
    "autorizacao",
    "cancelamento",
    "evento"
})
public class RetDocumentoXML extends RetPadrao {

    // Each of the three arrays is null when its element is absent, and the getters hand out the
    // stored arrays without copying.
    protected byte[] autorizacao;
    protected byte[] cancelamento;
    protected byte[] evento;

    
    public byte[] getAutorizacao() {
        return autorizacao;
    }

    public void setAutorizacao(byte[] value) {
        this.autorizacao = value;
    }

    public byte[] getCancelamento() {
        return cancelamento;
    }

    public void setCancelamento(byte[] value) {
        this.cancelamento = value;
    }

    public byte[] getEvento() {
        return evento;
    }

    public void setEvento(byte[] value) {
        this.evento = value;
    }

}
