/*
 * Extends RetPadrao with a single byte array, arquivos, carried as base64 after msg and status.
 * The getter hands out the stored array, not a copy.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retExportacaoXML", propOrder = {
	"arquivos"
})
public class RetExportacaoXML extends RetPadrao {

    protected byte[] arquivos;

    public byte[] getArquivos() {
	return arquivos;
    }

    public void setArquivos(byte[] value) {
	this.arquivos = value;
    }

}
