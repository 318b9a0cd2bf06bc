/*
 * Carries the data of one vehicle as a JAXB bean with only getters and setters and no derived
 * values. anoFabricacao, anoModeloFabricacao and especie are Shorts, tipoVeiculo is an Integer,
 * and condicaoVeiculo, tipoOperacao, tipoRestricao and vin use enum types. Fields such as cm3,
 * pesoBruto, pesoLiquido and potencia are Strings. JAXB binds the fields directly and writes them
 * in propOrder order, which is also the field order.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder is alphabetical here and matches the field order; each bound field must stay listed in
 * it, or building the JAXB context fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "veiculo", propOrder = {
    "anoFabricacao",
    "anoModeloFabricacao",
    "capacidadeLotacao",
    "chassi",
    "cm3",
    "cmkg",
    "condicaoVeiculo",
    "cor",
    "descricaoCor",
    "distanciaEixo",
    "especie",
    "modelo",
    "nrCor",
    "numeroMotor",
    "pesoBruto",
    "pesoLiquido",
    "potencia",
    "renavam",
    "serie",
    "tipoCombustivel",
    "tipoOperacao",
    "tipoPintura",
    "tipoRestricao",
    "tipoVeiculo",
    "vin"
})
public class Veiculo {

    // Years are boxed Shorts, enough for four-digit values. A null leaves the element out, and
    // auto-unboxing a null into short throws NullPointerException.
    protected Short anoFabricacao;
    protected Short anoModeloFabricacao;
    protected String capacidadeLotacao;
    protected String chassi;
    // cm3, cmkg, distanciaEixo, pesoBruto, pesoLiquido and potencia are Strings, so the XML
    // carries the text exactly as set, with no numeric parsing or formatting; "1.500" and "1500"
    // are different values here.
    protected String cm3;
    protected String cmkg;
    protected CondicaoVeiculo condicaoVeiculo;
    protected String cor;
    protected String descricaoCor;
    protected String distanciaEixo;
    // This especie is a Short, while Volume.especie in this package is a String; the two share
    // only a name.
    protected Short especie;
    protected String modelo;
    protected String nrCor;
    protected String numeroMotor;
    // Volume keeps its weights as Doubles, but the weights here are text, so moving a weight
    // between the two classes needs explicit parsing or formatting.
    protected String pesoBruto;
    protected String pesoLiquido;
    protected String potencia;
    protected String renavam;
    protected String serie;
    protected String tipoCombustivel;
    protected TipoOperacao tipoOperacao;
    protected String tipoPintura;
    protected TipoRestricao tipoRestricao;
    // The only Integer field; like the Shorts it is boxed, so null means not set.
    protected Integer tipoVeiculo;
    // Holds a VinVeiculo constant, REMARCADO or NORMAL, not an identifier string; the chassi text
    // is kept separately in chassi.
    protected VinVeiculo vin;

    // Getters return stored values unchanged and setters assign without checks, so an
    // anoModeloFabricacao earlier than anoFabricacao, for example 2019 against 2020, is accepted
    // as is.
    public Short getAnoFabricacao() {
        return anoFabricacao;
    }

    public void setAnoFabricacao(Short value) {
        this.anoFabricacao = value;
    }

    public Short getAnoModeloFabricacao() {
        return anoModeloFabricacao;
    }

    public void setAnoModeloFabricacao(Short value) {
        this.anoModeloFabricacao = value;
    }

    public String getCapacidadeLotacao() {
        return capacidadeLotacao;
    }

    public void setCapacidadeLotacao(String value) {
        this.capacidadeLotacao = value;
    }

    public String getChassi() {
        return chassi;
    }

    public void setChassi(String value) {
        this.chassi = value;
    }

    public String getCm3() {
        return cm3;
    }

    public void setCm3(String value) {
        this.cm3 = value;
    }

    public String getCmkg() {
        return cmkg;
    }

    public void setCmkg(String value) {
        this.cmkg = value;
    }

    public CondicaoVeiculo getCondicaoVeiculo() {
        return condicaoVeiculo;
    }

    public void setCondicaoVeiculo(CondicaoVeiculo value) {
        this.condicaoVeiculo = value;
    }

    public String getCor() {
        return cor;
    }

    public void setCor(String value) {
        this.cor = value;
    }

    public String getDescricaoCor() {
        return descricaoCor;
    }

    public void setDescricaoCor(String value) {
        this.descricaoCor = value;
    }

    public String getDistanciaEixo() {
        return distanciaEixo;
    }

    public void setDistanciaEixo(String value) {
        this.distanciaEixo = value;
    }

    public Short getEspecie() {
        return especie;
    }

    public void setEspecie(Short value) {
        this.especie = value;
    }

    public String getModelo() {
        return modelo;
    }

    public void setModelo(String value) {
        this.modelo = value;
    }

    public String getNrCor() {
        return nrCor;
    }

    public void setNrCor(String value) {
        this.nrCor = value;
    }

    public String getNumeroMotor() {
        return numeroMotor;
    }

    public void setNumeroMotor(String value) {
        this.numeroMotor = value;
    }

    public String getPesoBruto() {
        return pesoBruto;
    }

    public void setPesoBruto(String value) {
        this.pesoBruto = value;
    }

    public String getPesoLiquido() {
        return pesoLiquido;
    }

    public void setPesoLiquido(String value) {
        this.pesoLiquido = value;
    }

    public String getPotencia() {
        return potencia;
    }

    public void setPotencia(String value) {
        this.potencia = value;
    }

    public String getRenavam() {
        return renavam;
    }

    public void setRenavam(String value) {
        this.renavam = value;
    }

    public String getSerie() {
        return serie;
    }

    public void setSerie(String value) {
        this.serie = value;
    }

    public String getTipoCombustivel() {
        return tipoCombustivel;
    }

    public void setTipoCombustivel(String value) {
        this.tipoCombustivel = value;
    }

    public TipoOperacao getTipoOperacao() {
        return tipoOperacao;
    }

    public void setTipoOperacao(TipoOperacao value) {
        this.tipoOperacao = value;
    }

    public String getTipoPintura() {
        return tipoPintura;
    }

    public void setTipoPintura(String value) {
        this.tipoPintura = value;
    }

    public TipoRestricao getTipoRestricao() {
        return tipoRestricao;
    }

    public void setTipoRestricao(TipoRestricao value) {
        this.tipoRestricao = value;
    }

    public Integer getTipoVeiculo() {
        return tipoVeiculo;
    }

    public void setTipoVeiculo(Integer value) {
        this.tipoVeiculo = value;
    }

    public VinVeiculo getVin() {
        return vin;
    }

    public void setVin(VinVeiculo value) {
        this.vin = value;
    }
}
