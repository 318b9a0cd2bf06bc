package br.com.alnevan.xml.mdfe.evento;

import br.com.alnevan.xml.mdfe.envio.InfoPagamento;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Evento de pagamento da operação de transporte.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "eventoPagamento", propOrder = {"chaveAcesso", "quantidadeViagem", "nrReferenciaViagem", "infoPagamento"})
@XmlRootElement(name = "eventoPagamento")
public class EventoPagamento {

	// @XmlRootElement lets this class be marshalled and unmarshalled as a document of its own. It
	// is also held inside EventoMDFE, which has no JAXB annotations.
	protected String chaveAcesso;
	// These are Integer wrappers, so a null value leaves its element out.
	protected Integer quantidadeViagem;
	protected Integer nrReferenciaViagem;
	protected List<InfoPagamento> infoPagamento;

	/**
	 * Obtém o valor da propriedade chaveAcesso.
	 */
	public String getChaveAcesso() {
		return chaveAcesso;
	}

	/**
	 * Define o valor da propriedade chaveAcesso.
	 */
	public void setChaveAcesso(String value) {
		this.chaveAcesso = value;
	}

	/**
	 * Obtém o valor da propriedade quantidadeViagem.
	 */
	public Integer getQuantidadeViagem() {
		return quantidadeViagem;
	}

	/**
	 * Define o valor da propriedade quantidadeViagem.
	 */
	public void setQuantidadeViagem(Integer value) {
		this.quantidadeViagem = value;
	}

	/**
	 * Obtém o valor da propriedade nrReferenciaViagem.
	 */
	public Integer getNrReferenciaViagem() {
		return nrReferenciaViagem;
	}

	/**
	 * Define o valor da propriedade nrReferenciaViagem.
	 */
	public void setNrReferenciaViagem(Integer value) {
		this.nrReferenciaViagem = value;
	}

	/**
	 * Obtém a lista infoPagamento, criada na primeira chamada.
	 */
	public List<InfoPagamento> getInfoPagamento() {
		// The list is created on first call. With no setter, callers add InfoPagamento items to
		// the returned list, and a null or empty list writes nothing.
		if (infoPagamento == null) {
			infoPagamento = new ArrayList<InfoPagamento>();
		}
		return this.infoPagamento;
	}
}
