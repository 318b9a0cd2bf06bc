/*
 * Extends RetPadrao with two independent byte arrays, autorizacao and cancelamento, written after
 * the inherited msg and status as base64Binary text. Either one may be null when its element is
 * absent.
 */
package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retDocumentoXML", propOrder = {
    "autorizacao",
    "cancelamento"
})
public class RetDocumentoXML
    extends RetPadrao
{

    // The byte[] type here differs from RetConsultaCTe, where the field of the same name is a
    // Protocolo object; only raw bytes travel in this type.
    protected byte[] autorizacao;
    protected byte[] cancelamento;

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
