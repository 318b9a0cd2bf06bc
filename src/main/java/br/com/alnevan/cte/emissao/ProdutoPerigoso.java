/*
 * Binds produtoPerigoso with seven string elements in alphabetical propOrder. Every value,
 * including the quantities, is text, so this class does no numeric parsing or range checking.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "produtoPerigoso", propOrder = {
        "classeRisco",
        "embalagem",
        "nomeProduto",
        "nrONU",
        "pontoFulgor",
        "qtdeTotalProduto",
        "qtdeVolumeTipo"
})
public class ProdutoPerigoso {

    protected String classeRisco;
    protected String embalagem;
    protected String nomeProduto;
    // Kept as a String, so leading zeros survive a round trip.
    protected String nrONU;
    // pontoFulgor is optional text too; null leaves the element out.
    protected String pontoFulgor;
    // qtdeTotalProduto and qtdeVolumeTipo are free text: callers format any numbers themselves,
    // and JAXB writes whatever string is set.
    protected String qtdeTotalProduto;
    protected String qtdeVolumeTipo;

    public String getClasseRisco() {
        return classeRisco;
    }

    public void setClasseRisco(String value) {
        this.classeRisco = value;
    }

    public String getEmbalagem() {
        return embalagem;
    }

    public void setEmbalagem(String value) {
        this.embalagem = value;
    }

    public String getNomeProduto() {
        return nomeProduto;
    }

    public void setNomeProduto(String value) {
        this.nomeProduto = value;
    }

    public String getNrONU() {
        return nrONU;
    }

    public void setNrONU(String value) {
        this.nrONU = value;
    }

    public String getPontoFulgor() {
        return pontoFulgor;
    }

    public void setPontoFulgor(String value) {
        this.pontoFulgor = value;
    }

    public String getQtdeTotalProduto() {
        return qtdeTotalProduto;
    }

    public void setQtdeTotalProduto(String value) {
        this.qtdeTotalProduto = value;
    }

    public String getQtdeVolumeTipo() {
        return qtdeVolumeTipo;
    }

    public void setQtdeVolumeTipo(String value) {
        this.qtdeVolumeTipo = value;
    }

}
