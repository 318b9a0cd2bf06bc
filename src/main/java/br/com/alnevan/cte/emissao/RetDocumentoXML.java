/*
 * Adds two raw byte arrays, autorizacao and cancelamento, to the msg and status inherited from
 * RetPadrao. Each array is base64-encoded in the XML.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retDocumentoXML", propOrder = {
	"autorizacao",
	"cancelamento"
})
public class RetDocumentoXML extends RetPadrao {

    protected byte[] autorizacao;
    protected byte[] cancelamento;

    // Returns the stored array itself, so a caller that changes it changes this object's content.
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

}
