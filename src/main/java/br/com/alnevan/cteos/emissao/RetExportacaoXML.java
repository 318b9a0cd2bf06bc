/*
 * Extends RetPadrao with a single arquivos byte array, written after the inherited msg and status
 * as base64Binary text.
 */
package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retExportacaoXML", propOrder = {
    "arquivos"
})
public class RetExportacaoXML
    extends RetPadrao
{

    protected byte[] arquivos;

    public byte[] getArquivos() {
        return arquivos;
    }

    public void setArquivos(byte[] value) {
        this.arquivos = value;
    }

}
