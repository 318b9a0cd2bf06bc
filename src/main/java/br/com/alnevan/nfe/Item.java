package br.com.alnevan.nfe;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for item complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "item", propOrder = {
    "armamentos",
    "cest",
    "cfop",
    "cnpjProducaoEscala",
    "codigoBeneficioFiscal",
    "codigoProduto",
    "cofins",
    "cofinsst",
    "combustivel",
    "di",
    "ean",
    "eanTrib",
    "exTIPI",
    "genero",
    "icms",
    "icmsufdestino",
    "ii",
    "infoDevolucao",
    "infoExportacao",
    "ipi",
    "issqn",
    "itemCompoeTotal",
    "medicamento",
    "ncm",
    "nomeProduto",
    "nrItem",
    "nrItemPedidoCompra",
    "nrPedidoCompra",
    "nrRECOPI",
    "nve",
    "observacao",
    "pis",
    "pisst",
    "producaoEscala",
    "quantidadeComercial",
    "quantidadeTributavel",
    "rastreabilidade",
    "unidadeComercial",
    "unidadeTributavel",
    "valorAproximadoTributo",
    "valorDesconto",
    "valorFrete",
    "valorOutros",
    "valorProduto",
    "valorSeguro",
    "valorUnitario",
    "valorUnitarioTributacao",
    "veiculo",
    "nfci",
    "codigoBarras",
    "codigoBarrasTrib",
    "valorTotal",
    "tributos",
    "impostoSeletivo",
    "refDfe",
    "tipoCreditoPresumidoZFM",
    "creditoPresumido",
    "info"
})
public class Item {

    // nillable lets a null list entry be written as an element marked xsi:nil instead of being
    // dropped.
    @XmlElement(nillable = true)
    protected List<Armamento> armamentos;
    protected String cest;
    // Short holds only values from -32768 to 32767, so any code assigned here has to fit that
    // range.
    protected Short cfop;
    protected String cnpjProducaoEscala;
    protected String codigoBeneficioFiscal;
    protected String codigoProduto;
    protected Cofins cofins;
    protected Cofinsst cofinsst;
    protected Combustivel combustivel;
    // A null field and an empty list both produce no elements when marshalled; the getter turns
    // null into an empty list.
    @XmlElement(nillable = true)
    protected List<Di> di;
    protected String ean;
    protected String eanTrib;
    protected String exTIPI;
    protected String genero;
    protected Icms icms;
    protected IcmsufDestinatario icmsufdestino;
    protected Ii ii;
    protected Devolucao infoDevolucao;
    @XmlElement(nillable = true)
    protected List<InfoExportacao> infoExportacao;
    protected Ipi ipi;
    protected Issqn issqn;
    protected ItemCompoeTotal itemCompoeTotal;
    @XmlElement(nillable = true)
    protected List<Medicamento> medicamento;
    protected String ncm;
    protected String nomeProduto;
    protected Integer nrItem;
    protected String nrItemPedidoCompra;
    protected String nrPedidoCompra;
    protected String nrRECOPI;
    @XmlElement(nillable = true)
    protected List<String> nve;
    protected String observacao;
    protected Pis pis;
    protected Pisst pisst;
    protected EscolhaSN producaoEscala;
    protected Double quantidadeComercial;
    protected Double quantidadeTributavel;
    @XmlElement(nillable = true)
    protected List<Rastreabilidade> rastreabilidade;
    protected String unidadeComercial;
    protected String unidadeTributavel;
    protected Double valorAproximadoTributo;
    protected Double valorDesconto;
    protected Double valorFrete;
    protected Double valorOutros;
    protected Double valorProduto;
    protected Double valorSeguro;
    protected Double valorUnitario;
    protected Double valorUnitarioTributacao;
    protected Veiculo veiculo;
    // The XML element name is nFCI, not the field name, so the accessors and the element are named
    // differently.
    @XmlElement(name = "nFCI")
    protected String nfci;
    protected String codigoBarras;
    protected String codigoBarrasTrib;
    protected Double valorTotal;
    protected Tributos tributos;
    protected ImpostoSeletivo impostoSeletivo;
    protected RefDFe refDfe;
    protected TipoCreditoPresumido tipoCreditoPresumidoZFM;
    protected List<CreditoPresumido> creditoPresumido;
    protected List<Info> info;

    /**
     * Gets the value of the armamentos property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the armamentos property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getArmamentos().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Armamento }
     * 
     * 
     */
    public List<Armamento> getArmamentos() {
        // Lazy creation means this getter never returns null, and the first call replaces a null
        // field with a new empty list.
        if (armamentos == null) {
            armamentos = new ArrayList<Armamento>();
        }
        // The live list is returned, so changes made by a caller are what gets marshalled.
        return this.armamentos;
    }

    /**
     * Gets the value of the cest property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCest() {
        return cest;
    }

    /**
     * Sets the value of the cest property.
     * 
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setCest(String value) {
        this.cest = value;
    }

    /**
     * Gets the value of the cfop property.
     * 
     * @return possible object is {@link Short }
     * 
     */
    public Short getCfop() {
        return cfop;
    }

    /**
     * Sets the value of the cfop property.
     * 
     * @param value
     *        allowed object is {@link Short }
     * 
     */
    public void setCfop(Short value) {
        this.cfop = value;
    }

    /**
     * Gets the value of the cnpjProducaoEscala property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCnpjProducaoEscala() {
        return cnpjProducaoEscala;
    }

    /**
     * Sets the value of the cnpjProducaoEscala property.
     * 
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setCnpjProducaoEscala(String value) {
        this.cnpjProducaoEscala = value;
    }

    /**
     * Gets the value of the codigoBeneficioFiscal property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCodigoBeneficioFiscal() {
        return codigoBeneficioFiscal;
    }

    /**
     * Sets the value of the codigoBeneficioFiscal property.
     * 
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setCodigoBeneficioFiscal(String value) {
        this.codigoBeneficioFiscal = value;
    }

    /**
     * Gets the value of the codigoProduto property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCodigoProduto() {
        return codigoProduto;
    }

    /**
     * Sets the value of the codigoProduto property.
     * 
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setCodigoProduto(String value) {
        this.codigoProduto = value;
    }

    /**
     * Gets the value of the cofins property.
     * 
     * @return possible object is {@link Cofins }
     * 
     */
    public Cofins getCofins() {
        return cofins;
    }

    /**
     * Sets the value of the cofins property.
     * 
     * @param value
     *        allowed object is {@link Cofins }
     * 
     */
    public void setCofins(Cofins value) {
        this.cofins = value;
    }

    /**
     * Gets the value of the cofinsst property.
     * 
     * @return possible object is {@link Cofinsst }
     * 
     */
    public Cofinsst getCofinsst() {
        return cofinsst;
    }

    /**
     * Sets the value of the cofinsst property.
     * 
     * @param value
     *        allowed object is {@link Cofinsst }
     * 
     */
    public void setCofinsst(Cofinsst value) {
        this.cofinsst = value;
    }

    /**
     * Gets the value of the combustivel property.
     * 
     * @return possible object is {@link Combustivel }
     * 
     */
    public Combustivel getCombustivel() {
        return combustivel;
    }

    /**
     * Sets the value of the combustivel property.
     * 
     * @param value
     *        allowed object is {@link Combustivel }
     * 
     */
    public void setCombustivel(Combustivel value) {
        this.combustivel = value;
    }

    /**
     * Gets the value of the di property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the di property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getDi().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Di }
     * 
     * 
     */
    public List<Di> getDi() {
        // As with the other list getters, the empty list is created on first access and kept.
        if (di == null) {
            di = new ArrayList<Di>();
        }
        return this.di;
    }

    /**
     * Gets the value of the ean property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getEan() {
        return ean;
    }

    /**
     * Sets the value of the ean property.
     * 
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setEan(String value) {
        this.ean = value;
    }

    /**
     * Gets the value of the eanTrib property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getEanTrib() {
        return eanTrib;
    }

    /**
     * Sets the value of the eanTrib property.
     * 
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setEanTrib(String value) {
        this.eanTrib = value;
    }

    /**
     * Gets the value of the exTIPI property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getExTIPI() {
        return exTIPI;
    }

    /**
     * Sets the value of the exTIPI property.
     * 
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setExTIPI(String value) {
        this.exTIPI = value;
    }

    /**
     * Gets the value of the genero property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getGenero() {
        return genero;
    }

    /**
     * Sets the value of the genero property.
     * 
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setGenero(String value) {
        this.genero = value;
    }

    /**
     * Gets the value of the icms property.
     * 
     * @return possible object is {@link Icms }
     * 
     */
    public Icms getIcms() {
        return icms;
    }

    /**
     * Sets the value of the icms property.
     * 
     * @param value
     *        allowed object is {@link Icms }
     * 
     */
    public void setIcms(Icms value) {
        this.icms = value;
    }

    /**
     * Gets the value of the icmsufdestino property.
     * 
     * @return possible object is {@link IcmsufDestinatario }
     * 
     */
    public IcmsufDestinatario getIcmsufdestino() {
        return icmsufdestino;
    }

    /**
     * Sets the value of the icmsufdestino property.
     * 
     * @param value
     *        allowed object is {@link IcmsufDestinatario }
     * 
     */
    public void setIcmsufdestino(IcmsufDestinatario value) {
        this.icmsufdestino = value;
    }

    /**
     * Gets the value of the ii property.
     * 
     * @return possible object is {@link Ii }
     * 
     */
    public Ii getIi() {
        return ii;
    }

    /**
     * Sets the value of the ii property.
     * 
     * @param value
     *        allowed object is {@link Ii }
     * 
     */
    public void setIi(Ii value) {
        this.ii = value;
    }

    /**
     * Gets the value of the infoDevolucao property.
     * 
     * @return possible object is {@link Devolucao }
     * 
     */
    public Devolucao getInfoDevolucao() {
        return infoDevolucao;
    }

    /**
     * Sets the value of the infoDevolucao property.
     * 
     * @param value
     *        allowed object is {@link Devolucao }
     * 
     */
    public void setInfoDevolucao(Devolucao value) {
        this.infoDevolucao = value;
    }

    /**
     * Gets the value of the infoExportacao property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the infoExportacao property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getInfoExportacao().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link InfoExportacao }
     * 
     * 
     */
    public List<InfoExportacao> getInfoExportacao() {
        // Never returns null; callers can add entries straight away.
        if (infoExportacao == null) {
            infoExportacao = new ArrayList<InfoExportacao>();
        }
        return this.infoExportacao;
    }

    /**
     * Gets the value of the ipi property.
     * 
     * @return possible object is {@link Ipi }
     * 
     */
    public Ipi getIpi() {
        return ipi;
    }

    /**
     * Sets the value of the ipi property.
     * 
     * @param value
     *        allowed object is {@link Ipi }
     * 
     */
    public void setIpi(Ipi value) {
        this.ipi = value;
    }

    /**
     * Gets the value of the issqn property.
     * 
     * @return possible object is {@link Issqn }
     * 
     */
    public Issqn getIssqn() {
        return issqn;
    }

    /**
     * Sets the value of the issqn property.
     * 
     * @param value
     *        allowed object is {@link Issqn }
     * 
     */
    public void setIssqn(Issqn value) {
        this.issqn = value;
    }

    /**
     * Gets the value of the itemCompoeTotal property.
     * 
     * @return possible object is {@link ItemCompoeTotal }
     * 
     */
    public ItemCompoeTotal getItemCompoeTotal() {
        return itemCompoeTotal;
    }

    /**
     * Sets the value of the itemCompoeTotal property.
     * 
     * @param value
     *        allowed object is {@link ItemCompoeTotal }
     * 
     */
    public void setItemCompoeTotal(ItemCompoeTotal value) {
        this.itemCompoeTotal = value;
    }

    /**
     * Gets the value of the medicamento property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the medicamento property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getMedicamento().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Medicamento }
     * 
     * 
     */
    public List<Medicamento> getMedicamento() {
        // Never returns null; the first call creates and stores an empty list.
        if (medicamento == null) {
            medicamento = new ArrayList<Medicamento>();
        }
        return this.medicamento;
    }

    /**
     * Gets the value of the ncm property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNcm() {
        return ncm;
    }

    /**
     * Sets the value of the ncm property.
     * 
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setNcm(String value) {
        this.ncm = value;
    }

    /**
     * Gets the value of the nomeProduto property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNomeProduto() {
        return nomeProduto;
    }

    /**
     * Sets the value of the nomeProduto property.
     * 
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setNomeProduto(String value) {
        this.nomeProduto = value;
    }

    /**
     * Gets the value of the nrItem property.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getNrItem() {
        return nrItem;
    }

    /**
     * Sets the value of the nrItem property.
     * 
     * @param value
     *        allowed object is {@link Integer }
     * 
     */
    public void setNrItem(Integer value) {
        this.nrItem = value;
    }

    /**
     * Gets the value of the nrItemPedidoCompra property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNrItemPedidoCompra() {
        return nrItemPedidoCompra;
    }

    /**
     * Sets the value of the nrItemPedidoCompra property.
     * 
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setNrItemPedidoCompra(String value) {
        this.nrItemPedidoCompra = value;
    }

    /**
     * Gets the value of the nrPedidoCompra property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNrPedidoCompra() {
        return nrPedidoCompra;
    }

    /**
     * Sets the value of the nrPedidoCompra property.
     * 
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setNrPedidoCompra(String value) {
        this.nrPedidoCompra = value;
    }

    /**
     * Gets the value of the nrRECOPI property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNrRECOPI() {
        return nrRECOPI;
    }

    /**
     * Sets the value of the nrRECOPI property.
     * 
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setNrRECOPI(String value) {
        this.nrRECOPI = value;
    }

    /**
     * Gets the value of the nve property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the nve property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getNve().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getNve() {
        // Entries are plain strings; null entries are allowed and written as nil elements.
        if (nve == null) {
            nve = new ArrayList<String>();
        }
        return this.nve;
    }

    /**
     * Gets the value of the observacao property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getObservacao() {
        return observacao;
    }

    /**
     * Sets the value of the observacao property.
     * 
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setObservacao(String value) {
        this.observacao = value;
    }

    /**
     * Gets the value of the pis property.
     * 
     * @return possible object is {@link Pis }
     * 
     */
    public Pis getPis() {
        return pis;
    }

    /**
     * Sets the value of the pis property.
     * 
     * @param value
     *        allowed object is {@link Pis }
     * 
     */
    public void setPis(Pis value) {
        this.pis = value;
    }

    /**
     * Gets the value of the pisst property.
     * 
     * @return possible object is {@link Pisst }
     * 
     */
    public Pisst getPisst() {
        return pisst;
    }

    /**
     * Sets the value of the pisst property.
     * 
     * @param value
     *        allowed object is {@link Pisst }
     * 
     */
    public void setPisst(Pisst value) {
        this.pisst = value;
    }

    /**
     * Gets the value of the producaoEscala property.
     * 
     * @return possible object is {@link EscolhaSN }
     * 
     */
    public EscolhaSN getProducaoEscala() {
        return producaoEscala;
    }

    /**
     * Sets the value of the producaoEscala property.
     * 
     * @param value
     *        allowed object is {@link EscolhaSN }
     * 
     */
    public void setProducaoEscala(EscolhaSN value) {
        this.producaoEscala = value;
    }

    /**
     * Gets the value of the quantidadeComercial property.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getQuantidadeComercial() {
        return quantidadeComercial;
    }

    /**
     * Sets the value of the quantidadeComercial property.
     * 
     * @param value
     *        allowed object is {@link Double }
     * 
     */
    public void setQuantidadeComercial(Double value) {
        this.quantidadeComercial = value;
    }

    /**
     * Gets the value of the quantidadeTributavel property.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getQuantidadeTributavel() {
        return quantidadeTributavel;
    }

    /**
     * Sets the value of the quantidadeTributavel property.
     * 
     * @param value
     *        allowed object is {@link Double }
     * 
     */
    public void setQuantidadeTributavel(Double value) {
        this.quantidadeTributavel = value;
    }

    /**
     * Gets the value of the rastreabilidade property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the rastreabilidade property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRastreabilidade().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Rastreabilidade }
     * 
     * 
     */
    public List<Rastreabilidade> getRastreabilidade() {
        // Never returns null; the first call creates and stores an empty list.
        if (rastreabilidade == null) {
            rastreabilidade = new ArrayList<Rastreabilidade>();
        }
        return this.rastreabilidade;
    }

    /**
     * Gets the value of the unidadeComercial property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getUnidadeComercial() {
        return unidadeComercial;
    }

    /**
     * Sets the value of the unidadeComercial property.
     * 
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setUnidadeComercial(String value) {
        this.unidadeComercial = value;
    }

    /**
     * Gets the value of the unidadeTributavel property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getUnidadeTributavel() {
        return unidadeTributavel;
    }

    /**
     * Sets the value of the unidadeTributavel property.
     * 
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setUnidadeTributavel(String value) {
        this.unidadeTributavel = value;
    }

    /**
     * Gets the value of the valorAproximadoTributo property.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getValorAproximadoTributo() {
        return valorAproximadoTributo;
    }

    /**
     * Sets the value of the valorAproximadoTributo property.
     * 
     * @param value
     *        allowed object is {@link Double }
     * 
     */
    public void setValorAproximadoTributo(Double value) {
        this.valorAproximadoTributo = value;
    }

    /**
     * Gets the value of the valorDesconto property.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getValorDesconto() {
        return valorDesconto;
    }

    /**
     * Sets the value of the valorDesconto property.
     * 
     * @param value
     *        allowed object is {@link Double }
     * 
     */
    public void setValorDesconto(Double value) {
        this.valorDesconto = value;
    }

    /**
     * Gets the value of the valorFrete property.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getValorFrete() {
        return valorFrete;
    }

    /**
     * Sets the value of the valorFrete property.
     * 
     * @param value
     *        allowed object is {@link Double }
     * 
     */
    public void setValorFrete(Double value) {
        this.valorFrete = value;
    }

    /**
     * Gets the value of the valorOutros property.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getValorOutros() {
        return valorOutros;
    }

    /**
     * Sets the value of the valorOutros property.
     * 
     * @param value
     *        allowed object is {@link Double }
     * 
     */
    public void setValorOutros(Double value) {
        this.valorOutros = value;
    }

    /**
     * Gets the value of the valorProduto property.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getValorProduto() {
        return valorProduto;
    }

    /**
     * Sets the value of the valorProduto property.
     * 
     * @param value
     *        allowed object is {@link Double }
     * 
     */
    public void setValorProduto(Double value) {
        this.valorProduto = value;
    }

    /**
     * Gets the value of the valorSeguro property.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getValorSeguro() {
        return valorSeguro;
    }

    /**
     * Sets the value of the valorSeguro property.
     * 
     * @param value
     *        allowed object is {@link Double }
     * 
     */
    public void setValorSeguro(Double value) {
        this.valorSeguro = value;
    }

    /**
     * Gets the value of the valorUnitario property.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getValorUnitario() {
        // Stored as given; no check ties this to quantity times unit price.
        return valorUnitario;
    }

    /**
     * Sets the value of the valorUnitario property.
     * 
     * @param value
     *        allowed object is {@link Double }
     * 
     */
    public void setValorUnitario(Double value) {
        this.valorUnitario = value;
    }

    /**
     * Gets the value of the valorUnitarioTributacao property.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getValorUnitarioTributacao() {
        return valorUnitarioTributacao;
    }

    /**
     * Sets the value of the valorUnitarioTributacao property.
     * 
     * @param value
     *        allowed object is {@link Double }
     * 
     */
    public void setValorUnitarioTributacao(Double value) {
        this.valorUnitarioTributacao = value;
    }

    /**
     * Gets the value of the veiculo property.
     * 
     * @return possible object is {@link Veiculo }
     * 
     */
    public Veiculo getVeiculo() {
        return veiculo;
    }

    /**
     * Sets the value of the veiculo property.
     * 
     * @param value
     *        allowed object is {@link Veiculo }
     * 
     */
    public void setVeiculo(Veiculo value) {
        this.veiculo = value;
    }

    /**
     * Gets the value of the nfci property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNFCI() {
        // Accessor names use NFCI while the field is nfci and the XML element is nFCI.
        return nfci;
    }

    /**
     * Sets the value of the nfci property.
     * 
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setNFCI(String value) {
        this.nfci = value;
    }

    public String getCodigoBarras() {
        return codigoBarras;
    }

    public void setCodigoBarras(String value) {
        this.codigoBarras = value;
    }

    public String getCodigoBarrasTrib() {
        return codigoBarrasTrib;
    }

    public void setCodigoBarrasTrib(String value) {
        this.codigoBarrasTrib = value;
    }

    public Double getValorTotal() {
        return valorTotal;
    }

    public void setValorTotal(Double value) {
        this.valorTotal = value;
    }

    public Tributos getTributos() {
        return tributos;
    }

    public void setTributos(Tributos value) {
        this.tributos = value;
    }

    public ImpostoSeletivo getImpostoSeletivo() {
        return impostoSeletivo;
    }

    public void setImpostoSeletivo(ImpostoSeletivo value) {
        this.impostoSeletivo = value;
    }

    public RefDFe getRefDfe() {
        return refDfe;
    }

    public void setRefDfe(RefDFe value) {
        this.refDfe = value;
    }

    public TipoCreditoPresumido getTipoCreditoPresumidoZFM() {
        return tipoCreditoPresumidoZFM;
    }

    public void setTipoCreditoPresumidoZFM(TipoCreditoPresumido value) {
        this.tipoCreditoPresumidoZFM = value;
    }

    public List<CreditoPresumido> getCreditoPresumido() {
        if (creditoPresumido == null) {
            creditoPresumido = new ArrayList<CreditoPresumido>();
        }
        return this.creditoPresumido;
    }

    public List<Info> getInfo() {
        if (info == null) {
            info = new ArrayList<Info>();
        }
        return this.info;
    }

    /**
     * The parsers name the nFCI setter after the XML element.
     */
    public void setnFCI(String value) {
        this.nfci = value;
    }

}
