/*
 * Models an NFe document as a tree of JAXB-bound classes. Unmarshalling an NFe root element fills
 * TNFe, whose single infNFe child branches into nested groups such as ide, emit, dest, det, total,
 * transp and pag. Every class uses field access, so JAXB writes the protected fields directly and
 * the getters only read them back; none of these classes has a setter. Absent single elements stay
 * null, while repeated elements go into lists that the getters create empty on first call, so
 * callers never see a null list. Most values are kept as raw strings; a few fields are Double or
 * XMLGregorianCalendar, so parsing and rounding are left to the caller.
 */
package br.com.alnevan.parse.xml.nfe.v4.sefaz;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * NF-e 4.00 (SEFAZ schema, with the IBS/CBS groups of the tax reform): only the members the XML parser reads.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TNFe", propOrder = {"infNFe"})
@XmlRootElement(name = "NFe")
public class TNFe {

    // The root's only child; if the NFe element lacks infNFe this stays null, so any traversal
    // from getInfNFe() needs a null check first.
    @XmlElement(name = "infNFe")
    protected TNFe.InfNFe infNFe;

    public TNFe.InfNFe getInfNFe() { return infNFe; }

    // Anonymous nested type holding sixteen child groups plus the versao attribute; propOrder
    // names the sixteen element fields by their Java names and leaves out versao, because
    // attributes are never listed there.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"agropecuario", "autXML", "cobr", "compra", "dest", "det", "emit", "entrega", "exporta", "ide", "infAdic", "infIntermed", "pag", "retirada", "total", "transp"})
    public static class InfNFe {

        @XmlElement(name = "agropecuario")
        protected TNFe.InfNFe.Agropecuario agropecuario;
        // Repeated element: JAXB appends one AutXML per occurrence in document order; with none
        // present the field stays null until getAutXML() runs.
        @XmlElement(name = "autXML")
        protected List<TNFe.InfNFe.AutXML> autXML;
        @XmlElement(name = "cobr")
        protected TNFe.InfNFe.Cobr cobr;
        @XmlElement(name = "compra")
        protected TNFe.InfNFe.Compra compra;
        @XmlElement(name = "dest")
        protected TNFe.InfNFe.Dest dest;
        // Each det element becomes one Det in document order, so three det children give a list of
        // size three; list position is not derived from the nItem attribute.
        @XmlElement(name = "det")
        protected List<TNFe.InfNFe.Det> det;
        @XmlElement(name = "emit")
        protected TNFe.InfNFe.Emit emit;
        @XmlElement(name = "entrega")
        protected TNFe.InfNFe.Entrega entrega;
        @XmlElement(name = "exporta")
        protected TNFe.InfNFe.Exporta exporta;
        // Single child; when absent, getIde() returns null.
        @XmlElement(name = "ide")
        protected TNFe.InfNFe.Ide ide;
        @XmlElement(name = "infAdic")
        protected TNFe.InfNFe.InfAdic infAdic;
        @XmlElement(name = "infIntermed")
        protected TNFe.InfNFe.InfIntermed infIntermed;
        @XmlElement(name = "pag")
        protected TNFe.InfNFe.Pag pag;
        @XmlElement(name = "retirada")
        protected TNFe.InfNFe.Retirada retirada;
        // Single child; when absent, getTotal() returns null.
        @XmlElement(name = "total")
        protected TNFe.InfNFe.Total total;
        @XmlElement(name = "transp")
        protected TNFe.InfNFe.Transp transp;
        // Read from the versao attribute on the infNFe tag itself, not from a child element, and
        // kept as raw text.
        @XmlAttribute(name = "versao")
        protected String versao;

        public TNFe.InfNFe.Agropecuario getAgropecuario() { return agropecuario; }
        // On first call with a null field, creates an empty ArrayList, stores it and returns it;
        // later calls return that same live list, so adding to it changes this object.
        public List<TNFe.InfNFe.AutXML> getAutXML() {
            if (autXML == null) {
                autXML = new ArrayList<TNFe.InfNFe.AutXML>();
            }
            return this.autXML;
        }
        public TNFe.InfNFe.Cobr getCobr() { return cobr; }
        public TNFe.InfNFe.Compra getCompra() { return compra; }
        public TNFe.InfNFe.Dest getDest() { return dest; }
        // Same lazy pattern: an NFe with no det children yields an empty list, so a loop over
        // items runs zero times instead of throwing.
        public List<TNFe.InfNFe.Det> getDet() {
            if (det == null) {
                det = new ArrayList<TNFe.InfNFe.Det>();
            }
            return this.det;
        }
        public TNFe.InfNFe.Emit getEmit() { return emit; }
        public TNFe.InfNFe.Entrega getEntrega() { return entrega; }
        public TNFe.InfNFe.Exporta getExporta() { return exporta; }
        public TNFe.InfNFe.Ide getIde() { return ide; }
        public TNFe.InfNFe.InfAdic getInfAdic() { return infAdic; }
        public TNFe.InfNFe.InfIntermed getInfIntermed() { return infIntermed; }
        public TNFe.InfNFe.Pag getPag() { return pag; }
        public TNFe.InfNFe.Retirada getRetirada() { return retirada; }
        public TNFe.InfNFe.Total getTotal() { return total; }
        public TNFe.InfNFe.Transp getTransp() { return transp; }
        public String getVersao() { return versao; }

        // Holds a repeated defensivo list and a single guiaTransito; this class lets either be
        // present without the other.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"defensivo", "guiaTransito"})
        public static class Agropecuario {

            // Filled in document order, one Defensivo per element.
            @XmlElement(name = "defensivo")
            protected List<TNFe.InfNFe.Agropecuario.Defensivo> defensivo;
            @XmlElement(name = "guiaTransito")
            protected TNFe.InfNFe.Agropecuario.GuiaTransito guiaTransito;

            // Returns the stored list, creating it empty if no defensivo element was read; never
            // returns null.
            public List<TNFe.InfNFe.Agropecuario.Defensivo> getDefensivo() {
                if (defensivo == null) {
                    defensivo = new ArrayList<TNFe.InfNFe.Agropecuario.Defensivo>();
                }
                return this.defensivo;
            }
            public TNFe.InfNFe.Agropecuario.GuiaTransito getGuiaTransito() { return guiaTransito; }

            // Four fields, three as text and one as TUf; an absent guiaTransito leaves
            // getGuiaTransito() null rather than an empty object.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"nGuia", "serieGuia", "tpGuia", "uFGuia"})
            public static class GuiaTransito {

                @XmlElement(name = "nGuia")
                protected String nGuia;
                @XmlElement(name = "serieGuia")
                protected String serieGuia;
                @XmlElement(name = "tpGuia")
                protected String tpGuia;
                // Element UFGuia lands in field uFGuia (lower-case u), which is the name propOrder
                // must use; the text maps onto the TUf constant of the same name.
                @XmlElement(name = "UFGuia")
                protected TUf uFGuia;

                public String getNGuia() { return nGuia; }
                public String getSerieGuia() { return serieGuia; }
                public String getTpGuia() { return tpGuia; }
                public TUf getUFGuia() { return uFGuia; }
            }

            // propOrder lists nReceituario before cPFRespTec rather than sorting them; the order
            // fixes how JAXB writes the elements if an object is marshalled.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"nReceituario", "cPFRespTec"})
            public static class Defensivo {

                @XmlElement(name = "nReceituario")
                protected String nReceituario;
                // Element CPFRespTec maps to field cPFRespTec; JAXB never calls getCPFRespTec()
                // because access is by field.
                @XmlElement(name = "CPFRespTec")
                protected String cPFRespTec;

                public String getNReceituario() { return nReceituario; }
                public String getCPFRespTec() { return cPFRespTec; }
            }
        }

        // Carries both CNPJ and CPF; nothing here makes one exclusive, so either, both or neither
        // may be non-null.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"cnpj", "cpf"})
        public static class AutXML {

            // Element CNPJ lands in lower-case field cnpj, which is how propOrder names it.
            @XmlElement(name = "CNPJ")
            protected String cnpj;
            @XmlElement(name = "CPF")
            protected String cpf;

            public String getCNPJ() { return cnpj; }
            public String getCPF() { return cpf; }
        }

        // Pairs a repeated dup list with a single fat group.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"dup", "fat"})
        public static class Cobr {

            // One Dup per dup element, kept in document order; with two installments the list has
            // size two.
            @XmlElement(name = "dup")
            protected List<TNFe.InfNFe.Cobr.Dup> dup;
            @XmlElement(name = "fat")
            protected TNFe.InfNFe.Cobr.Fat fat;

            // Lazy getter: creates the list empty when no dup element was read, so callers can
            // iterate without a null check.
            public List<TNFe.InfNFe.Cobr.Dup> getDup() {
                if (dup == null) {
                    dup = new ArrayList<TNFe.InfNFe.Cobr.Dup>();
                }
                return this.dup;
            }
            public TNFe.InfNFe.Cobr.Fat getFat() { return fat; }

            // Holds one dup entry with a date and two text values.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"dVenc", "nDup", "vDup"})
            public static class Dup {

                // JAXB parses the text into an XMLGregorianCalendar, so year, month and day are
                // separate fields; a malformed date is not kept as text here, unlike Ide.dhEmi,
                // which stays a String.
                @XmlElement(name = "dVenc")
                protected XMLGregorianCalendar dVenc;
                @XmlElement(name = "nDup")
                protected String nDup;
                // Kept as the written text; summing installments means parsing each value, for
                // example with new BigDecimal, and skipping or rejecting null.
                @XmlElement(name = "vDup")
                protected String vDup;

                public XMLGregorianCalendar getDVenc() { return dVenc; }
                public String getNDup() { return nDup; }
                public String getVDup() { return vDup; }
            }

            // Four values, all text; nothing in this class checks any arithmetic relation among
            // the three amounts.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"nFat", "vDesc", "vLiq", "vOrig"})
            public static class Fat {

                @XmlElement(name = "nFat")
                protected String nFat;
                @XmlElement(name = "vDesc")
                protected String vDesc;
                @XmlElement(name = "vLiq")
                protected String vLiq;
                @XmlElement(name = "vOrig")
                protected String vOrig;

                public String getNFat() { return nFat; }
                public String getVDesc() { return vDesc; }
                public String getVLiq() { return vLiq; }
                public String getVOrig() { return vOrig; }
            }
        }

        // Three text fields, each null when its element is absent.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"xCont", "xNEmp", "xPed"})
        public static class Compra {

            @XmlElement(name = "xCont")
            protected String xCont;
            @XmlElement(name = "xNEmp")
            protected String xNEmp;
            @XmlElement(name = "xPed")
            protected String xPed;

            public String getXCont() { return xCont; }
            public String getXNEmp() { return xNEmp; }
            public String getXPed() { return xPed; }
        }

        // Ten fields; CNPJ, CPF and idEstrangeiro are separate with no choice enforced, so a
        // reader needing one identifier tests them in turn.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"cnpj", "cpf", "email", "enderDest", "ie", "im", "isuf", "idEstrangeiro", "indIEDest", "xNome"})
        public static class Dest {

            // Element CNPJ lands in lower-case field cnpj; propOrder refers to it by that Java
            // name.
            @XmlElement(name = "CNPJ")
            protected String cnpj;
            @XmlElement(name = "CPF")
            protected String cpf;
            @XmlElement(name = "email")
            protected String email;
            // Nested address group; null when enderDest is absent, so callers reach its fields
            // only after a check.
            @XmlElement(name = "enderDest")
            protected TNFe.InfNFe.Dest.EnderDest enderDest;
            // Element IE maps to field ie.
            @XmlElement(name = "IE")
            protected String ie;
            @XmlElement(name = "IM")
            protected String im;
            @XmlElement(name = "ISUF")
            protected String isuf;
            @XmlElement(name = "idEstrangeiro")
            protected String idEstrangeiro;
            // Kept as raw text; any comparison against expected codes is left to the caller.
            @XmlElement(name = "indIEDest")
            protected String indIEDest;
            @XmlElement(name = "xNome")
            protected String xNome;

            public String getCNPJ() { return cnpj; }
            public String getCPF() { return cpf; }
            public String getEmail() { return email; }
            public TNFe.InfNFe.Dest.EnderDest getEnderDest() { return enderDest; }
            public String getIE() { return ie; }
            public String getIM() { return im; }
            public String getISUF() { return isuf; }
            public String getIdEstrangeiro() { return idEstrangeiro; }
            public String getIndIEDest() { return indIEDest; }
            public String getXNome() { return xNome; }

            // Same eleven-field layout as EnderEmit under Emit, but a distinct class, so a method
            // accepting one cannot take the other.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"cep", "cMun", "cPais", "fone", "nro", "uf", "xBairro", "xCpl", "xLgr", "xMun", "xPais"})
            public static class EnderDest {

                // Element CEP maps to field cep, kept as text so any leading zeros survive.
                @XmlElement(name = "CEP")
                protected String cep;
                @XmlElement(name = "cMun")
                protected String cMun;
                @XmlElement(name = "cPais")
                protected String cPais;
                @XmlElement(name = "fone")
                protected String fone;
                @XmlElement(name = "nro")
                protected String nro;
                // Element UF becomes the TUf constant with the same name, for example "RJ" gives
                // TUf.RJ.
                @XmlElement(name = "UF")
                protected TUf uf;
                @XmlElement(name = "xBairro")
                protected String xBairro;
                @XmlElement(name = "xCpl")
                protected String xCpl;
                @XmlElement(name = "xLgr")
                protected String xLgr;
                @XmlElement(name = "xMun")
                protected String xMun;
                @XmlElement(name = "xPais")
                protected String xPais;

                public String getCEP() { return cep; }
                public String getCMun() { return cMun; }
                public String getCPais() { return cPais; }
                public String getFone() { return fone; }
                public String getNro() { return nro; }
                public TUf getUF() { return uf; }
                public String getXBairro() { return xBairro; }
                public String getXCpl() { return xCpl; }
                public String getXLgr() { return xLgr; }
                public String getXMun() { return xMun; }
                public String getXPais() { return xPais; }
            }
        }

        // One item of the document; propOrder lists its seven element fields, while nItem is an
        // attribute and stays out of that list.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"dFeReferenciado", "imposto", "impostoDevol", "infAdProd", "obsItem", "prod", "vItem"})
        public static class Det {

            // Element DFeReferenciado maps to field dFeReferenciado; a missing element leaves
            // null.
            @XmlElement(name = "DFeReferenciado")
            protected TNFe.InfNFe.Det.DFeReferenciado dFeReferenciado;
            // Entry point for this item's tax groups; null when the det has no imposto child, so
            // any tax lookup must check it first.
            @XmlElement(name = "imposto")
            protected TNFe.InfNFe.Det.Imposto imposto;
            @XmlElement(name = "impostoDevol")
            protected TNFe.InfNFe.Det.ImpostoDevol impostoDevol;
            @XmlElement(name = "infAdProd")
            protected String infAdProd;
            @XmlElement(name = "obsItem")
            protected TNFe.InfNFe.Det.ObsItem obsItem;
            @XmlElement(name = "prod")
            protected TNFe.InfNFe.Det.Prod prod;
            @XmlElement(name = "vItem")
            protected String vItem;
            // Read from the nItem attribute on det; DFeReferenciado also has an nItem, but that
            // one is a child element stored in its own class, so the two never overwrite each
            // other.
            @XmlAttribute(name = "nItem")
            protected String nItem;

            public TNFe.InfNFe.Det.DFeReferenciado getDFeReferenciado() { return dFeReferenciado; }
            public TNFe.InfNFe.Det.Imposto getImposto() { return imposto; }
            public TNFe.InfNFe.Det.ImpostoDevol getImpostoDevol() { return impostoDevol; }
            public String getInfAdProd() { return infAdProd; }
            public TNFe.InfNFe.Det.ObsItem getObsItem() { return obsItem; }
            public TNFe.InfNFe.Det.Prod getProd() { return prod; }
            public String getVItem() { return vItem; }
            public String getNItem() { return nItem; }

            // Two text fields; its nItem is an element, unlike Det's attribute of the same name.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"chaveAcesso", "nItem"})
            public static class DFeReferenciado {

                @XmlElement(name = "chaveAcesso")
                protected String chaveAcesso;
                @XmlElement(name = "nItem")
                protected String nItem;

                public String getChaveAcesso() { return chaveAcesso; }
                public String getNItem() { return nItem; }
            }

            // Holds eleven tax groups plus vTotTrib; each getter returns null unless its own
            // element was present, and no group depends on another here.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"cofins", "cofinsst", "ibscbs", "icms", "ii", "ipi", "issqn", "iCMSUFDest", "is", "pis", "pisst", "vTotTrib"})
            public static class Imposto {

                @XmlElement(name = "COFINS")
                protected TNFe.InfNFe.Det.Imposto.COFINS cofins;
                @XmlElement(name = "COFINSST")
                protected TNFe.InfNFe.Det.Imposto.COFINSST cofinsst;
                // Element IBSCBS maps to field ibscbs, the Java name propOrder uses.
                @XmlElement(name = "IBSCBS")
                protected TNFe.InfNFe.Det.Imposto.IBSCBS ibscbs;
                @XmlElement(name = "ICMS")
                protected TNFe.InfNFe.Det.Imposto.ICMS icms;
                @XmlElement(name = "II")
                protected TNFe.InfNFe.Det.Imposto.II ii;
                @XmlElement(name = "IPI")
                protected TNFe.InfNFe.Det.Imposto.IPI ipi;
                @XmlElement(name = "ISSQN")
                protected TNFe.InfNFe.Det.Imposto.ISSQN issqn;
                // Field type is the class Icmsufdest while the element is ICMSUFDest; JAXB binds
                // by the annotation, so the class spelling has no effect on reading.
                @XmlElement(name = "ICMSUFDest")
                protected TNFe.InfNFe.Det.Imposto.Icmsufdest iCMSUFDest;
                // The field is named is, which is how propOrder refers to it.
                @XmlElement(name = "IS")
                protected TNFe.InfNFe.Det.Imposto.Is is;
                @XmlElement(name = "PIS")
                protected TNFe.InfNFe.Det.Imposto.PIS pis;
                @XmlElement(name = "PISST")
                protected TNFe.InfNFe.Det.Imposto.PISST pisst;
                @XmlElement(name = "vTotTrib")
                protected String vTotTrib;

                // Getters here follow the element names in upper case; since binding is by field,
                // their spelling matters only to callers.
                public TNFe.InfNFe.Det.Imposto.COFINS getCOFINS() { return cofins; }
                public TNFe.InfNFe.Det.Imposto.COFINSST getCOFINSST() { return cofinsst; }
                public TNFe.InfNFe.Det.Imposto.IBSCBS getIBSCBS() { return ibscbs; }
                public TNFe.InfNFe.Det.Imposto.ICMS getICMS() { return icms; }
                public TNFe.InfNFe.Det.Imposto.II getII() { return ii; }
                public TNFe.InfNFe.Det.Imposto.IPI getIPI() { return ipi; }
                public TNFe.InfNFe.Det.Imposto.ISSQN getISSQN() { return issqn; }
                public TNFe.InfNFe.Det.Imposto.Icmsufdest getIcmsufdest() { return iCMSUFDest; }
                public TNFe.InfNFe.Det.Imposto.Is getIs() { return is; }
                public TNFe.InfNFe.Det.Imposto.PIS getPIS() { return pis; }
                public TNFe.InfNFe.Det.Imposto.PISST getPISST() { return pisst; }
                // The lower-case v after get does not change binding, because JAXB reads the field
                // vTotTrib directly.
                public String getvTotTrib() { return vTotTrib; }

                // Wraps four alternative subgroups; a reader finds the one used by testing each
                // getter for non-null, and this class does not reject a document carrying more
                // than one.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"cOFINSAliq", "cofinsnt", "cOFINSOutr", "cOFINSQtde"})
                public static class COFINS {

                    // Element COFINSAliq lands in field cOFINSAliq, which propOrder lists under
                    // that mixed-case name.
                    @XmlElement(name = "COFINSAliq")
                    protected TNFe.InfNFe.Det.Imposto.COFINS.COFINSAliq cOFINSAliq;
                    @XmlElement(name = "COFINSNT")
                    protected TNFe.InfNFe.Det.Imposto.COFINS.COFINSNT cofinsnt;
                    @XmlElement(name = "COFINSOutr")
                    protected TNFe.InfNFe.Det.Imposto.COFINS.COFINSOutr cOFINSOutr;
                    @XmlElement(name = "COFINSQtde")
                    protected TNFe.InfNFe.Det.Imposto.COFINS.COFINSQtde cOFINSQtde;

                    public TNFe.InfNFe.Det.Imposto.COFINS.COFINSAliq getCOFINSAliq() { return cOFINSAliq; }
                    public TNFe.InfNFe.Det.Imposto.COFINS.COFINSNT getCOFINSNT() { return cofinsnt; }
                    public TNFe.InfNFe.Det.Imposto.COFINS.COFINSOutr getCOFINSOutr() { return cOFINSOutr; }
                    public TNFe.InfNFe.Det.Imposto.COFINS.COFINSQtde getCOFINSQtde() { return cOFINSQtde; }

                    // Four text fields including CST; the percentage and the base stay unparsed.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"cst", "pCOFINS", "vBC", "vCOFINS"})
                    public static class COFINSAliq {

                        @XmlElement(name = "CST")
                        protected String cst;
                        @XmlElement(name = "pCOFINS")
                        protected String pCOFINS;
                        @XmlElement(name = "vBC")
                        protected String vBC;
                        @XmlElement(name = "vCOFINS")
                        protected String vCOFINS;

                        public String getCST() { return cst; }
                        public String getPCOFINS() { return pCOFINS; }
                        public String getVBC() { return vBC; }
                        public String getVCOFINS() { return vCOFINS; }
                    }

                    // Holds only CST; element CST maps to field cst.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"cst"})
                    public static class COFINSNT {

                        @XmlElement(name = "CST")
                        protected String cst;

                        public String getCST() { return cst; }
                    }

                    // Six fields covering both a percentage-based and a quantity-based set;
                    // whichever the document fills is non-null, the rest stay null.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"cst", "pCOFINS", "qBCProd", "vAliqProd", "vBC", "vCOFINS"})
                    public static class COFINSOutr {

                        @XmlElement(name = "CST")
                        protected String cst;
                        @XmlElement(name = "pCOFINS")
                        protected String pCOFINS;
                        @XmlElement(name = "qBCProd")
                        protected String qBCProd;
                        @XmlElement(name = "vAliqProd")
                        protected String vAliqProd;
                        @XmlElement(name = "vBC")
                        protected String vBC;
                        @XmlElement(name = "vCOFINS")
                        protected String vCOFINS;

                        public String getCST() { return cst; }
                        public String getPCOFINS() { return pCOFINS; }
                        public String getQBCProd() { return qBCProd; }
                        public String getVAliqProd() { return vAliqProd; }
                        public String getVBC() { return vBC; }
                        public String getVCOFINS() { return vCOFINS; }
                    }

                    // Quantity-based variant with no vBC or pCOFINS fields, so code reading those
                    // from COFINSAliq cannot be reused unchanged.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"cst", "qBCProd", "vAliqProd", "vCOFINS"})
                    public static class COFINSQtde {

                        @XmlElement(name = "CST")
                        protected String cst;
                        @XmlElement(name = "qBCProd")
                        protected String qBCProd;
                        @XmlElement(name = "vAliqProd")
                        protected String vAliqProd;
                        @XmlElement(name = "vCOFINS")
                        protected String vCOFINS;

                        public String getCST() { return cst; }
                        public String getQBCProd() { return qBCProd; }
                        public String getVAliqProd() { return vAliqProd; }
                        public String getVCOFINS() { return vCOFINS; }
                    }
                }

                // Six text fields, the same layout as PISST with COFINS in place of PIS;
                // indSomaCOFINSST is kept as text, not as a boolean.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"indSomaCOFINSST", "pCOFINS", "qBCProd", "vAliqProd", "vBC", "vCOFINS"})
                public static class COFINSST {

                    @XmlElement(name = "indSomaCOFINSST")
                    protected String indSomaCOFINSST;
                    @XmlElement(name = "pCOFINS")
                    protected String pCOFINS;
                    @XmlElement(name = "qBCProd")
                    protected String qBCProd;
                    @XmlElement(name = "vAliqProd")
                    protected String vAliqProd;
                    @XmlElement(name = "vBC")
                    protected String vBC;
                    @XmlElement(name = "vCOFINS")
                    protected String vCOFINS;

                    public String getIndSomaCOFINSST() { return indSomaCOFINSST; }
                    public String getPCOFINS() { return pCOFINS; }
                    public String getQBCProd() { return qBCProd; }
                    public String getVAliqProd() { return vAliqProd; }
                    public String getVBC() { return vBC; }
                    public String getVCOFINS() { return vCOFINS; }
                }

                // Links the item to the named types TAjusteCompet, TCredPresOper, TEstornoCred and
                // TCIBS and to three nested classes; any of these may be null independently.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"cClassTrib", "cst", "gAjusteCompet", "gCredPresIBSZFM", "gCredPresOper", "gEstornoCred", "gIBSCBS", "gIBSCBSMono", "gTransfCred", "indDoacao"})
                public static class IBSCBS {

                    // Kept as text; no lookup or validation of the code happens here.
                    @XmlElement(name = "cClassTrib")
                    protected String cClassTrib;
                    @XmlElement(name = "CST")
                    protected String cst;
                    @XmlElement(name = "gAjusteCompet")
                    protected TAjusteCompet gAjusteCompet;
                    @XmlElement(name = "gCredPresIBSZFM")
                    protected TNFe.InfNFe.Det.Imposto.IBSCBS.GCredPresIBSZFM gCredPresIBSZFM;
                    @XmlElement(name = "gCredPresOper")
                    protected TCredPresOper gCredPresOper;
                    @XmlElement(name = "gEstornoCred")
                    protected TEstornoCred gEstornoCred;
                    // Points at a TCIBS, whose gCBS, gIBSMun and gIBSUF subgroups carry the
                    // item-level values.
                    @XmlElement(name = "gIBSCBS")
                    protected TCIBS gIBSCBS;
                    // Its class declares no fields, so a non-null value only records that the
                    // element was present.
                    @XmlElement(name = "gIBSCBSMono")
                    protected TNFe.InfNFe.Det.Imposto.IBSCBS.GIBSCBSMono gIBSCBSMono;
                    @XmlElement(name = "gTransfCred")
                    protected TNFe.InfNFe.Det.Imposto.IBSCBS.GTransfCred gTransfCred;
                    @XmlElement(name = "indDoacao")
                    protected String indDoacao;

                    public String getCClassTrib() { return cClassTrib; }
                    public String getCST() { return cst; }
                    public TAjusteCompet getGAjusteCompet() { return gAjusteCompet; }
                    public TNFe.InfNFe.Det.Imposto.IBSCBS.GCredPresIBSZFM getGCredPresIBSZFM() { return gCredPresIBSZFM; }
                    public TCredPresOper getGCredPresOper() { return gCredPresOper; }
                    public TEstornoCred getGEstornoCred() { return gEstornoCred; }
                    public TCIBS getGIBSCBS() { return gIBSCBS; }
                    public TNFe.InfNFe.Det.Imposto.IBSCBS.GIBSCBSMono getGIBSCBSMono() { return gIBSCBSMono; }
                    public TNFe.InfNFe.Det.Imposto.IBSCBS.GTransfCred getGTransfCred() { return gTransfCred; }
                    public String getIndDoacao() { return indDoacao; }

                    // Holds a competApur date and two text values.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"competApur", "tpCredPresIBSZFM", "vCredPresIBSZFM"})
                    public static class GCredPresIBSZFM {

                        // Parsed by JAXB into an XMLGregorianCalendar, as in TAjusteCompet,
                        // instead of being kept as text.
                        @XmlElement(name = "competApur")
                        protected XMLGregorianCalendar competApur;
                        @XmlElement(name = "tpCredPresIBSZFM")
                        protected String tpCredPresIBSZFM;
                        @XmlElement(name = "vCredPresIBSZFM")
                        protected String vCredPresIBSZFM;

                        public XMLGregorianCalendar getCompetApur() { return competApur; }
                        public String getTpCredPresIBSZFM() { return tpCredPresIBSZFM; }
                        public String getVCredPresIBSZFM() { return vCredPresIBSZFM; }
                    }

                    // Two text amounts with the same element names as TAjusteCompet's vCBS and
                    // vIBS, but a separate class.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"vCBS", "vIBS"})
                    public static class GTransfCred {

                        @XmlElement(name = "vCBS")
                        protected String vCBS;
                        @XmlElement(name = "vIBS")
                        protected String vIBS;

                        public String getVCBS() { return vCBS; }
                        public String getVIBS() { return vIBS; }
                    }

                    // Declares no fields (propOrder is empty), so an unmarshalled gIBSCBSMono
                    // stores none of its child content; only its presence is visible, through a
                    // non-null getGIBSCBSMono().
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {})
                    public static class GIBSCBSMono {
                    }
                }

                // Holds seventeen alternative subgroups. To find which one a document used,
                // callers test each getter for non-null; this class keeps every one it finds and
                // does not reject a second.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"icms00", "icms10", "icms20", "icms30", "icms40", "icms51", "icms60", "icms70", "icms90", "iCMSPart", "icmssn101", "icmssn102", "icmssn201", "icmssn202", "icmssn500", "icmssn900", "icmsst"})
                public static class ICMS {

                    // Element ICMS00 lands in lower-case field icms00; propOrder must use the Java
                    // name.
                    @XmlElement(name = "ICMS00")
                    protected TNFe.InfNFe.Det.Imposto.ICMS.ICMS00 icms00;
                    @XmlElement(name = "ICMS10")
                    protected TNFe.InfNFe.Det.Imposto.ICMS.ICMS10 icms10;
                    @XmlElement(name = "ICMS20")
                    protected TNFe.InfNFe.Det.Imposto.ICMS.ICMS20 icms20;
                    @XmlElement(name = "ICMS30")
                    protected TNFe.InfNFe.Det.Imposto.ICMS.ICMS30 icms30;
                    @XmlElement(name = "ICMS40")
                    protected TNFe.InfNFe.Det.Imposto.ICMS.ICMS40 icms40;
                    @XmlElement(name = "ICMS51")
                    protected TNFe.InfNFe.Det.Imposto.ICMS.ICMS51 icms51;
                    @XmlElement(name = "ICMS60")
                    protected TNFe.InfNFe.Det.Imposto.ICMS.ICMS60 icms60;
                    @XmlElement(name = "ICMS70")
                    protected TNFe.InfNFe.Det.Imposto.ICMS.ICMS70 icms70;
                    @XmlElement(name = "ICMS90")
                    protected TNFe.InfNFe.Det.Imposto.ICMS.ICMS90 icms90;
                    // Element ICMSPart maps to field iCMSPart, spelled with a lower-case i first.
                    @XmlElement(name = "ICMSPart")
                    protected TNFe.InfNFe.Det.Imposto.ICMS.ICMSPart iCMSPart;
                    @XmlElement(name = "ICMSSN101")
                    protected TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN101 icmssn101;
                    @XmlElement(name = "ICMSSN102")
                    protected TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN102 icmssn102;
                    @XmlElement(name = "ICMSSN201")
                    protected TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN201 icmssn201;
                    @XmlElement(name = "ICMSSN202")
                    protected TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN202 icmssn202;
                    @XmlElement(name = "ICMSSN500")
                    protected TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN500 icmssn500;
                    @XmlElement(name = "ICMSSN900")
                    protected TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN900 icmssn900;
                    @XmlElement(name = "ICMSST")
                    protected TNFe.InfNFe.Det.Imposto.ICMS.ICMSST icmsst;

                    public TNFe.InfNFe.Det.Imposto.ICMS.ICMS00 getICMS00() { return icms00; }
                    public TNFe.InfNFe.Det.Imposto.ICMS.ICMS10 getICMS10() { return icms10; }
                    public TNFe.InfNFe.Det.Imposto.ICMS.ICMS20 getICMS20() { return icms20; }
                    public TNFe.InfNFe.Det.Imposto.ICMS.ICMS30 getICMS30() { return icms30; }
                    public TNFe.InfNFe.Det.Imposto.ICMS.ICMS40 getICMS40() { return icms40; }
                    public TNFe.InfNFe.Det.Imposto.ICMS.ICMS51 getICMS51() { return icms51; }
                    public TNFe.InfNFe.Det.Imposto.ICMS.ICMS60 getICMS60() { return icms60; }
                    public TNFe.InfNFe.Det.Imposto.ICMS.ICMS70 getICMS70() { return icms70; }
                    public TNFe.InfNFe.Det.Imposto.ICMS.ICMS90 getICMS90() { return icms90; }
                    public TNFe.InfNFe.Det.Imposto.ICMS.ICMSPart getICMSPart() { return iCMSPart; }
                    public TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN101 getICMSSN101() { return icmssn101; }
                    public TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN102 getICMSSN102() { return icmssn102; }
                    public TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN201 getICMSSN201() { return icmssn201; }
                    public TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN202 getICMSSN202() { return icmssn202; }
                    public TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN500 getICMSSN500() { return icmssn500; }
                    public TNFe.InfNFe.Det.Imposto.ICMS.ICMSSN900 getICMSSN900() { return icmssn900; }
                    public TNFe.InfNFe.Det.Imposto.ICMS.ICMSST getICMSST() { return icmsst; }

                    // Seven text fields and no CST field, so a CST element inside ICMS00 has
                    // nowhere to be stored; percentages and amounts stay unparsed.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"modBC", "orig", "pFCP", "pICMS", "vBC", "vFCP", "vICMS"})
                    public static class ICMS00 {

                        @XmlElement(name = "modBC")
                        protected String modBC;
                        @XmlElement(name = "orig")
                        protected String orig;
                        @XmlElement(name = "pFCP")
                        protected String pFCP;
                        @XmlElement(name = "pICMS")
                        protected String pICMS;
                        @XmlElement(name = "vBC")
                        protected String vBC;
                        @XmlElement(name = "vFCP")
                        protected String vFCP;
                        @XmlElement(name = "vICMS")
                        protected String vICMS;

                        public String getModBC() { return modBC; }
                        public String getOrig() { return orig; }
                        public String getPFCP() { return pFCP; }
                        public String getPICMS() { return pICMS; }
                        public String getVBC() { return vBC; }
                        public String getVFCP() { return vFCP; }
                        public String getVICMS() { return vICMS; }
                    }

                    // Nineteen text fields covering both the own-operation values and the
                    // ST-suffixed ones; none is converted to a number.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"modBC", "modBCST", "motDesICMSST", "orig", "pFCP", "pFCPST", "pICMS", "pICMSST", "pMVAST", "pRedBCST", "vBC", "vBCFCP", "vBCFCPST", "vBCST", "vFCP", "vFCPST", "vICMS", "vICMSST", "vICMSSTDeson"})
                    public static class ICMS10 {

                        @XmlElement(name = "modBC")
                        protected String modBC;
                        @XmlElement(name = "modBCST")
                        protected String modBCST;
                        @XmlElement(name = "motDesICMSST")
                        protected String motDesICMSST;
                        @XmlElement(name = "orig")
                        protected String orig;
                        @XmlElement(name = "pFCP")
                        protected String pFCP;
                        @XmlElement(name = "pFCPST")
                        protected String pFCPST;
                        @XmlElement(name = "pICMS")
                        protected String pICMS;
                        @XmlElement(name = "pICMSST")
                        protected String pICMSST;
                        @XmlElement(name = "pMVAST")
                        protected String pMVAST;
                        @XmlElement(name = "pRedBCST")
                        protected String pRedBCST;
                        @XmlElement(name = "vBC")
                        protected String vBC;
                        @XmlElement(name = "vBCFCP")
                        protected String vBCFCP;
                        @XmlElement(name = "vBCFCPST")
                        protected String vBCFCPST;
                        @XmlElement(name = "vBCST")
                        protected String vBCST;
                        @XmlElement(name = "vFCP")
                        protected String vFCP;
                        @XmlElement(name = "vFCPST")
                        protected String vFCPST;
                        @XmlElement(name = "vICMS")
                        protected String vICMS;
                        @XmlElement(name = "vICMSST")
                        protected String vICMSST;
                        @XmlElement(name = "vICMSSTDeson")
                        protected String vICMSSTDeson;

                        public String getModBC() { return modBC; }
                        public String getModBCST() { return modBCST; }
                        public String getMotDesICMSST() { return motDesICMSST; }
                        public String getOrig() { return orig; }
                        public String getPFCP() { return pFCP; }
                        public String getPFCPST() { return pFCPST; }
                        public String getPICMS() { return pICMS; }
                        public String getPICMSST() { return pICMSST; }
                        public String getPMVAST() { return pMVAST; }
                        public String getPRedBCST() { return pRedBCST; }
                        public String getVBC() { return vBC; }
                        public String getVBCFCP() { return vBCFCP; }
                        public String getVBCFCPST() { return vBCFCPST; }
                        public String getVBCST() { return vBCST; }
                        public String getVFCP() { return vFCP; }
                        public String getVFCPST() { return vFCPST; }
                        public String getVICMS() { return vICMS; }
                        public String getVICMSST() { return vICMSST; }
                        public String getVICMSSTDeson() { return vICMSSTDeson; }
                    }

                    // Twelve text fields, adding pRedBC and the desoneration fields to the ICMS00
                    // set.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"indDeduzDeson", "modBC", "motDesICMS", "orig", "pFCP", "pICMS", "pRedBC", "vBC", "vBCFCP", "vFCP", "vICMS", "vICMSDeson"})
                    public static class ICMS20 {

                        // Kept as raw text; no boolean conversion happens.
                        @XmlElement(name = "indDeduzDeson")
                        protected String indDeduzDeson;
                        @XmlElement(name = "modBC")
                        protected String modBC;
                        @XmlElement(name = "motDesICMS")
                        protected String motDesICMS;
                        @XmlElement(name = "orig")
                        protected String orig;
                        @XmlElement(name = "pFCP")
                        protected String pFCP;
                        @XmlElement(name = "pICMS")
                        protected String pICMS;
                        @XmlElement(name = "pRedBC")
                        protected String pRedBC;
                        @XmlElement(name = "vBC")
                        protected String vBC;
                        @XmlElement(name = "vBCFCP")
                        protected String vBCFCP;
                        @XmlElement(name = "vFCP")
                        protected String vFCP;
                        @XmlElement(name = "vICMS")
                        protected String vICMS;
                        @XmlElement(name = "vICMSDeson")
                        protected String vICMSDeson;

                        public String getIndDeduzDeson() { return indDeduzDeson; }
                        public String getModBC() { return modBC; }
                        public String getMotDesICMS() { return motDesICMS; }
                        public String getOrig() { return orig; }
                        public String getPFCP() { return pFCP; }
                        public String getPICMS() { return pICMS; }
                        public String getPRedBC() { return pRedBC; }
                        public String getVBC() { return vBC; }
                        public String getVBCFCP() { return vBCFCP; }
                        public String getVFCP() { return vFCP; }
                        public String getVICMS() { return vICMS; }
                        public String getVICMSDeson() { return vICMSDeson; }
                    }

                    // Has no vBC, pICMS or vICMS fields, so code that reads those from ICMS00
                    // returns nothing comparable here.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"indDeduzDeson", "modBCST", "motDesICMS", "orig", "pFCPST", "pICMSST", "pMVAST", "pRedBCST", "vBCFCPST", "vBCST", "vFCPST", "vICMSDeson", "vICMSST"})
                    public static class ICMS30 {

                        @XmlElement(name = "indDeduzDeson")
                        protected String indDeduzDeson;
                        @XmlElement(name = "modBCST")
                        protected String modBCST;
                        @XmlElement(name = "motDesICMS")
                        protected String motDesICMS;
                        @XmlElement(name = "orig")
                        protected String orig;
                        @XmlElement(name = "pFCPST")
                        protected String pFCPST;
                        @XmlElement(name = "pICMSST")
                        protected String pICMSST;
                        @XmlElement(name = "pMVAST")
                        protected String pMVAST;
                        @XmlElement(name = "pRedBCST")
                        protected String pRedBCST;
                        @XmlElement(name = "vBCFCPST")
                        protected String vBCFCPST;
                        @XmlElement(name = "vBCST")
                        protected String vBCST;
                        @XmlElement(name = "vFCPST")
                        protected String vFCPST;
                        @XmlElement(name = "vICMSDeson")
                        protected String vICMSDeson;
                        @XmlElement(name = "vICMSST")
                        protected String vICMSST;

                        public String getIndDeduzDeson() { return indDeduzDeson; }
                        public String getModBCST() { return modBCST; }
                        public String getMotDesICMS() { return motDesICMS; }
                        public String getOrig() { return orig; }
                        public String getPFCPST() { return pFCPST; }
                        public String getPICMSST() { return pICMSST; }
                        public String getPMVAST() { return pMVAST; }
                        public String getPRedBCST() { return pRedBCST; }
                        public String getVBCFCPST() { return vBCFCPST; }
                        public String getVBCST() { return vBCST; }
                        public String getVFCPST() { return vFCPST; }
                        public String getVICMSDeson() { return vICMSDeson; }
                        public String getVICMSST() { return vICMSST; }
                    }

                    // Unlike ICMS00 through ICMS30, this class has a CST field, so the code is
                    // readable only in the subgroups that declare one.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"cst", "indDeduzDeson", "motDesICMS", "orig", "vICMSDeson"})
                    public static class ICMS40 {

                        @XmlElement(name = "CST")
                        protected String cst;
                        @XmlElement(name = "indDeduzDeson")
                        protected String indDeduzDeson;
                        @XmlElement(name = "motDesICMS")
                        protected String motDesICMS;
                        @XmlElement(name = "orig")
                        protected String orig;
                        @XmlElement(name = "vICMSDeson")
                        protected String vICMSDeson;

                        public String getCST() { return cst; }
                        public String getIndDeduzDeson() { return indDeduzDeson; }
                        public String getMotDesICMS() { return motDesICMS; }
                        public String getOrig() { return orig; }
                        public String getVICMSDeson() { return vICMSDeson; }
                    }

                    // Sixteen fields; pDif is the only Double among them, and cBenefRBC sits at
                    // the end of propOrder rather than in sorted position.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"modBC", "orig", "pDif", "pFCP", "pFCPDif", "pICMS", "pRedBC", "vBC", "vBCFCP", "vFCP", "vFCPDif", "vFCPEfet", "vICMS", "vICMSDif", "vICMSOp", "cBenefRBC"})
                    public static class ICMS51 {

                        @XmlElement(name = "modBC")
                        protected String modBC;
                        @XmlElement(name = "orig")
                        protected String orig;
                        // Converted to Double while pFCPDif next to it stays text; "33.3300" reads
                        // back as 33.33, and an absent element gives null.
                        @XmlElement(name = "pDif")
                        protected Double pDif;
                        @XmlElement(name = "pFCP")
                        protected String pFCP;
                        @XmlElement(name = "pFCPDif")
                        protected String pFCPDif;
                        @XmlElement(name = "pICMS")
                        protected String pICMS;
                        @XmlElement(name = "pRedBC")
                        protected String pRedBC;
                        @XmlElement(name = "vBC")
                        protected String vBC;
                        @XmlElement(name = "vBCFCP")
                        protected String vBCFCP;
                        @XmlElement(name = "vFCP")
                        protected String vFCP;
                        @XmlElement(name = "vFCPDif")
                        protected String vFCPDif;
                        @XmlElement(name = "vFCPEfet")
                        protected String vFCPEfet;
                        @XmlElement(name = "vICMS")
                        protected String vICMS;
                        @XmlElement(name = "vICMSDif")
                        protected String vICMSDif;
                        @XmlElement(name = "vICMSOp")
                        protected String vICMSOp;
                        // Kept as text; propOrder lists it last, which fixes where JAXB would
                        // write it when marshalling.
                        @XmlElement(name = "cBenefRBC")
                        protected String cBenefRBC;

                        public String getModBC() { return modBC; }
                        public String getOrig() { return orig; }
                        public Double getPDif() { return pDif; }
                        public String getPFCP() { return pFCP; }
                        public String getPFCPDif() { return pFCPDif; }
                        public String getPICMS() { return pICMS; }
                        public String getPRedBC() { return pRedBC; }
                        public String getVBC() { return vBC; }
                        public String getVBCFCP() { return vBCFCP; }
                        public String getVFCP() { return vFCP; }
                        public String getVFCPDif() { return vFCPDif; }
                        public String getVFCPEfet() { return vFCPEfet; }
                        public String getVICMS() { return vICMS; }
                        public String getVICMSDif() { return vICMSDif; }
                        public String getVICMSOp() { return vICMSOp; }
                        // The lower-case c after get does not affect binding, since JAXB reads the
                        // field.
                        public String getcBenefRBC() { return cBenefRBC; }
                    }

                    // Twelve text fields, the same names as ICMSSN500, but a different class, so
                    // shared reading code needs an adapter or duplication.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"orig", "pFCPSTRet", "pICMSEfet", "pRedBCEfet", "pST", "vBCEfet", "vBCFCPSTRet", "vBCSTRet", "vFCPSTRet", "vICMSEfet", "vICMSSTRet", "vICMSSubstituto"})
                    public static class ICMS60 {

                        @XmlElement(name = "orig")
                        protected String orig;
                        @XmlElement(name = "pFCPSTRet")
                        protected String pFCPSTRet;
                        @XmlElement(name = "pICMSEfet")
                        protected String pICMSEfet;
                        @XmlElement(name = "pRedBCEfet")
                        protected String pRedBCEfet;
                        @XmlElement(name = "pST")
                        protected String pST;
                        @XmlElement(name = "vBCEfet")
                        protected String vBCEfet;
                        @XmlElement(name = "vBCFCPSTRet")
                        protected String vBCFCPSTRet;
                        @XmlElement(name = "vBCSTRet")
                        protected String vBCSTRet;
                        @XmlElement(name = "vFCPSTRet")
                        protected String vFCPSTRet;
                        @XmlElement(name = "vICMSEfet")
                        protected String vICMSEfet;
                        @XmlElement(name = "vICMSSTRet")
                        protected String vICMSSTRet;
                        @XmlElement(name = "vICMSSubstituto")
                        protected String vICMSSubstituto;

                        public String getOrig() { return orig; }
                        public String getPFCPSTRet() { return pFCPSTRet; }
                        public String getPICMSEfet() { return pICMSEfet; }
                        public String getPRedBCEfet() { return pRedBCEfet; }
                        public String getPST() { return pST; }
                        public String getVBCEfet() { return vBCEfet; }
                        public String getVBCFCPSTRet() { return vBCFCPSTRet; }
                        public String getVBCSTRet() { return vBCSTRet; }
                        public String getVFCPSTRet() { return vFCPSTRet; }
                        public String getVICMSEfet() { return vICMSEfet; }
                        public String getVICMSSTRet() { return vICMSSTRet; }
                        public String getVICMSSubstituto() { return vICMSSubstituto; }
                    }

                    // Twenty-three text fields, the same set and order as ICMS90.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"indDeduzDeson", "modBC", "modBCST", "motDesICMS", "motDesICMSST", "orig", "pFCP", "pFCPST", "pICMS", "pICMSST", "pMVAST", "pRedBC", "pRedBCST", "vBC", "vBCFCP", "vBCFCPST", "vBCST", "vFCP", "vFCPST", "vICMS", "vICMSDeson", "vICMSST", "vICMSSTDeson"})
                    public static class ICMS70 {

                        @XmlElement(name = "indDeduzDeson")
                        protected String indDeduzDeson;
                        @XmlElement(name = "modBC")
                        protected String modBC;
                        @XmlElement(name = "modBCST")
                        protected String modBCST;
                        @XmlElement(name = "motDesICMS")
                        protected String motDesICMS;
                        @XmlElement(name = "motDesICMSST")
                        protected String motDesICMSST;
                        @XmlElement(name = "orig")
                        protected String orig;
                        @XmlElement(name = "pFCP")
                        protected String pFCP;
                        @XmlElement(name = "pFCPST")
                        protected String pFCPST;
                        @XmlElement(name = "pICMS")
                        protected String pICMS;
                        @XmlElement(name = "pICMSST")
                        protected String pICMSST;
                        @XmlElement(name = "pMVAST")
                        protected String pMVAST;
                        @XmlElement(name = "pRedBC")
                        protected String pRedBC;
                        @XmlElement(name = "pRedBCST")
                        protected String pRedBCST;
                        @XmlElement(name = "vBC")
                        protected String vBC;
                        @XmlElement(name = "vBCFCP")
                        protected String vBCFCP;
                        @XmlElement(name = "vBCFCPST")
                        protected String vBCFCPST;
                        @XmlElement(name = "vBCST")
                        protected String vBCST;
                        @XmlElement(name = "vFCP")
                        protected String vFCP;
                        @XmlElement(name = "vFCPST")
                        protected String vFCPST;
                        @XmlElement(name = "vICMS")
                        protected String vICMS;
                        @XmlElement(name = "vICMSDeson")
                        protected String vICMSDeson;
                        @XmlElement(name = "vICMSST")
                        protected String vICMSST;
                        @XmlElement(name = "vICMSSTDeson")
                        protected String vICMSSTDeson;

                        public String getIndDeduzDeson() { return indDeduzDeson; }
                        public String getModBC() { return modBC; }
                        public String getModBCST() { return modBCST; }
                        public String getMotDesICMS() { return motDesICMS; }
                        public String getMotDesICMSST() { return motDesICMSST; }
                        public String getOrig() { return orig; }
                        public String getPFCP() { return pFCP; }
                        public String getPFCPST() { return pFCPST; }
                        public String getPICMS() { return pICMS; }
                        public String getPICMSST() { return pICMSST; }
                        public String getPMVAST() { return pMVAST; }
                        public String getPRedBC() { return pRedBC; }
                        public String getPRedBCST() { return pRedBCST; }
                        public String getVBC() { return vBC; }
                        public String getVBCFCP() { return vBCFCP; }
                        public String getVBCFCPST() { return vBCFCPST; }
                        public String getVBCST() { return vBCST; }
                        public String getVFCP() { return vFCP; }
                        public String getVFCPST() { return vFCPST; }
                        public String getVICMS() { return vICMS; }
                        public String getVICMSDeson() { return vICMSDeson; }
                        public String getVICMSST() { return vICMSST; }
                        public String getVICMSSTDeson() { return vICMSSTDeson; }
                    }

                    // Same twenty-three-field layout as ICMS70; the two classes are not related by
                    // inheritance.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"indDeduzDeson", "modBC", "modBCST", "motDesICMS", "motDesICMSST", "orig", "pFCP", "pFCPST", "pICMS", "pICMSST", "pMVAST", "pRedBC", "pRedBCST", "vBC", "vBCFCP", "vBCFCPST", "vBCST", "vFCP", "vFCPST", "vICMS", "vICMSDeson", "vICMSST", "vICMSSTDeson"})
                    public static class ICMS90 {

                        @XmlElement(name = "indDeduzDeson")
                        protected String indDeduzDeson;
                        @XmlElement(name = "modBC")
                        protected String modBC;
                        @XmlElement(name = "modBCST")
                        protected String modBCST;
                        @XmlElement(name = "motDesICMS")
                        protected String motDesICMS;
                        @XmlElement(name = "motDesICMSST")
                        protected String motDesICMSST;
                        @XmlElement(name = "orig")
                        protected String orig;
                        @XmlElement(name = "pFCP")
                        protected String pFCP;
                        @XmlElement(name = "pFCPST")
                        protected String pFCPST;
                        @XmlElement(name = "pICMS")
                        protected String pICMS;
                        @XmlElement(name = "pICMSST")
                        protected String pICMSST;
                        @XmlElement(name = "pMVAST")
                        protected String pMVAST;
                        @XmlElement(name = "pRedBC")
                        protected String pRedBC;
                        @XmlElement(name = "pRedBCST")
                        protected String pRedBCST;
                        @XmlElement(name = "vBC")
                        protected String vBC;
                        @XmlElement(name = "vBCFCP")
                        protected String vBCFCP;
                        @XmlElement(name = "vBCFCPST")
                        protected String vBCFCPST;
                        @XmlElement(name = "vBCST")
                        protected String vBCST;
                        @XmlElement(name = "vFCP")
                        protected String vFCP;
                        @XmlElement(name = "vFCPST")
                        protected String vFCPST;
                        @XmlElement(name = "vICMS")
                        protected String vICMS;
                        @XmlElement(name = "vICMSDeson")
                        protected String vICMSDeson;
                        @XmlElement(name = "vICMSST")
                        protected String vICMSST;
                        @XmlElement(name = "vICMSSTDeson")
                        protected String vICMSSTDeson;

                        public String getIndDeduzDeson() { return indDeduzDeson; }
                        public String getModBC() { return modBC; }
                        public String getModBCST() { return modBCST; }
                        public String getMotDesICMS() { return motDesICMS; }
                        public String getMotDesICMSST() { return motDesICMSST; }
                        public String getOrig() { return orig; }
                        public String getPFCP() { return pFCP; }
                        public String getPFCPST() { return pFCPST; }
                        public String getPICMS() { return pICMS; }
                        public String getPICMSST() { return pICMSST; }
                        public String getPMVAST() { return pMVAST; }
                        public String getPRedBC() { return pRedBC; }
                        public String getPRedBCST() { return pRedBCST; }
                        public String getVBC() { return vBC; }
                        public String getVBCFCP() { return vBCFCP; }
                        public String getVBCFCPST() { return vBCFCPST; }
                        public String getVBCST() { return vBCST; }
                        public String getVFCP() { return vFCP; }
                        public String getVFCPST() { return vFCPST; }
                        public String getVICMS() { return vICMS; }
                        public String getVICMSDeson() { return vICMSDeson; }
                        public String getVICMSST() { return vICMSST; }
                        public String getVICMSSTDeson() { return vICMSSTDeson; }
                    }

                    // Eighteen fields in a propOrder that is not sorted; ufst is the only one
                    // typed TUf, the rest stay text.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"cst", "modBC", "modBCST", "orig", "pBCOp", "pICMS", "pICMSST", "pMVAST", "pRedBC", "pRedBCST", "pFCPST", "ufst", "vBC", "vBCST", "vICMS", "vICMSST", "vBCFCPST", "vFCPST"})
                    public static class ICMSPart {

                        @XmlElement(name = "CST")
                        protected String cst;
                        @XmlElement(name = "modBC")
                        protected String modBC;
                        @XmlElement(name = "modBCST")
                        protected String modBCST;
                        @XmlElement(name = "orig")
                        protected String orig;
                        @XmlElement(name = "pBCOp")
                        protected String pBCOp;
                        @XmlElement(name = "pICMS")
                        protected String pICMS;
                        @XmlElement(name = "pICMSST")
                        protected String pICMSST;
                        @XmlElement(name = "pMVAST")
                        protected String pMVAST;
                        @XmlElement(name = "pRedBC")
                        protected String pRedBC;
                        @XmlElement(name = "pRedBCST")
                        protected String pRedBCST;
                        @XmlElement(name = "pFCPST")
                        protected String pFCPST;
                        // Element UFST becomes the TUf constant of the same name.
                        @XmlElement(name = "UFST")
                        protected TUf ufst;
                        @XmlElement(name = "vBC")
                        protected String vBC;
                        @XmlElement(name = "vBCST")
                        protected String vBCST;
                        @XmlElement(name = "vICMS")
                        protected String vICMS;
                        @XmlElement(name = "vICMSST")
                        protected String vICMSST;
                        @XmlElement(name = "vBCFCPST")
                        protected String vBCFCPST;
                        @XmlElement(name = "vFCPST")
                        protected String vFCPST;

                        public String getCST() { return cst; }
                        public String getModBC() { return modBC; }
                        public String getModBCST() { return modBCST; }
                        public String getOrig() { return orig; }
                        public String getPBCOp() { return pBCOp; }
                        public String getPICMS() { return pICMS; }
                        public String getPICMSST() { return pICMSST; }
                        public String getPMVAST() { return pMVAST; }
                        public String getPRedBC() { return pRedBC; }
                        public String getPRedBCST() { return pRedBCST; }
                        // Returns pFCPST under a differently cased getter name; JAXB reads the
                        // field, so binding is unaffected.
                        public String getPfcpst() { return pFCPST; }
                        public TUf getUFST() { return ufst; }
                        public String getVBC() { return vBC; }
                        public String getVBCST() { return vBCST; }
                        public String getVICMS() { return vICMS; }
                        public String getVICMSST() { return vICMSST; }
                        // Same naming pattern as getPfcpst; returns vBCFCPST.
                        public String getVbcfcpst() { return vBCFCPST; }
                        // Returns the vFCPST field.
                        public String getVfcpst() { return vFCPST; }
                    }

                    // Three text fields and no CSOSN field, so that element is not stored for this
                    // subgroup.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"orig", "pCredSN", "vCredICMSSN"})
                    public static class ICMSSN101 {

                        @XmlElement(name = "orig")
                        protected String orig;
                        @XmlElement(name = "pCredSN")
                        protected String pCredSN;
                        @XmlElement(name = "vCredICMSSN")
                        protected String vCredICMSSN;

                        public String getOrig() { return orig; }
                        public String getPCredSN() { return pCredSN; }
                        public String getVCredICMSSN() { return vCredICMSSN; }
                    }

                    // Holds CSOSN and orig only; element CSOSN maps to field csosn.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"csosn", "orig"})
                    public static class ICMSSN102 {

                        @XmlElement(name = "CSOSN")
                        protected String csosn;
                        @XmlElement(name = "orig")
                        protected String orig;

                        public String getCSOSN() { return csosn; }
                        public String getOrig() { return orig; }
                    }

                    // Twelve text fields with no CSOSN field, so that element is not kept here.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"modBCST", "orig", "pCredSN", "pFCPST", "pICMSST", "pMVAST", "pRedBCST", "vBCFCPST", "vBCST", "vCredICMSSN", "vFCPST", "vICMSST"})
                    public static class ICMSSN201 {

                        @XmlElement(name = "modBCST")
                        protected String modBCST;
                        @XmlElement(name = "orig")
                        protected String orig;
                        @XmlElement(name = "pCredSN")
                        protected String pCredSN;
                        @XmlElement(name = "pFCPST")
                        protected String pFCPST;
                        @XmlElement(name = "pICMSST")
                        protected String pICMSST;
                        @XmlElement(name = "pMVAST")
                        protected String pMVAST;
                        @XmlElement(name = "pRedBCST")
                        protected String pRedBCST;
                        @XmlElement(name = "vBCFCPST")
                        protected String vBCFCPST;
                        @XmlElement(name = "vBCST")
                        protected String vBCST;
                        @XmlElement(name = "vCredICMSSN")
                        protected String vCredICMSSN;
                        @XmlElement(name = "vFCPST")
                        protected String vFCPST;
                        @XmlElement(name = "vICMSST")
                        protected String vICMSST;

                        public String getModBCST() { return modBCST; }
                        public String getOrig() { return orig; }
                        public String getPCredSN() { return pCredSN; }
                        public String getPFCPST() { return pFCPST; }
                        public String getPICMSST() { return pICMSST; }
                        public String getPMVAST() { return pMVAST; }
                        public String getPRedBCST() { return pRedBCST; }
                        public String getVBCFCPST() { return vBCFCPST; }
                        public String getVBCST() { return vBCST; }
                        public String getVCredICMSSN() { return vCredICMSSN; }
                        public String getVFCPST() { return vFCPST; }
                        public String getVICMSST() { return vICMSST; }
                    }

                    // Eleven text fields including CSOSN.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"csosn", "modBCST", "orig", "pFCPST", "pICMSST", "pMVAST", "pRedBCST", "vBCFCPST", "vBCST", "vFCPST", "vICMSST"})
                    public static class ICMSSN202 {

                        @XmlElement(name = "CSOSN")
                        protected String csosn;
                        @XmlElement(name = "modBCST")
                        protected String modBCST;
                        @XmlElement(name = "orig")
                        protected String orig;
                        @XmlElement(name = "pFCPST")
                        protected String pFCPST;
                        @XmlElement(name = "pICMSST")
                        protected String pICMSST;
                        @XmlElement(name = "pMVAST")
                        protected String pMVAST;
                        @XmlElement(name = "pRedBCST")
                        protected String pRedBCST;
                        @XmlElement(name = "vBCFCPST")
                        protected String vBCFCPST;
                        @XmlElement(name = "vBCST")
                        protected String vBCST;
                        @XmlElement(name = "vFCPST")
                        protected String vFCPST;
                        @XmlElement(name = "vICMSST")
                        protected String vICMSST;

                        public String getCSOSN() { return csosn; }
                        public String getModBCST() { return modBCST; }
                        public String getOrig() { return orig; }
                        public String getPFCPST() { return pFCPST; }
                        public String getPICMSST() { return pICMSST; }
                        public String getPMVAST() { return pMVAST; }
                        public String getPRedBCST() { return pRedBCST; }
                        public String getVBCFCPST() { return vBCFCPST; }
                        public String getVBCST() { return vBCST; }
                        public String getVFCPST() { return vFCPST; }
                        public String getVICMSST() { return vICMSST; }
                    }

                    // Same twelve fields as ICMS60, kept as text.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"orig", "pFCPSTRet", "pICMSEfet", "pRedBCEfet", "pST", "vBCEfet", "vBCFCPSTRet", "vBCSTRet", "vFCPSTRet", "vICMSEfet", "vICMSSTRet", "vICMSSubstituto"})
                    public static class ICMSSN500 {

                        @XmlElement(name = "orig")
                        protected String orig;
                        @XmlElement(name = "pFCPSTRet")
                        protected String pFCPSTRet;
                        @XmlElement(name = "pICMSEfet")
                        protected String pICMSEfet;
                        @XmlElement(name = "pRedBCEfet")
                        protected String pRedBCEfet;
                        @XmlElement(name = "pST")
                        protected String pST;
                        @XmlElement(name = "vBCEfet")
                        protected String vBCEfet;
                        @XmlElement(name = "vBCFCPSTRet")
                        protected String vBCFCPSTRet;
                        @XmlElement(name = "vBCSTRet")
                        protected String vBCSTRet;
                        @XmlElement(name = "vFCPSTRet")
                        protected String vFCPSTRet;
                        @XmlElement(name = "vICMSEfet")
                        protected String vICMSEfet;
                        @XmlElement(name = "vICMSSTRet")
                        protected String vICMSSTRet;
                        @XmlElement(name = "vICMSSubstituto")
                        protected String vICMSSubstituto;

                        public String getOrig() { return orig; }
                        public String getPFCPSTRet() { return pFCPSTRet; }
                        public String getPICMSEfet() { return pICMSEfet; }
                        public String getPRedBCEfet() { return pRedBCEfet; }
                        public String getPST() { return pST; }
                        public String getVBCEfet() { return vBCEfet; }
                        public String getVBCFCPSTRet() { return vBCFCPSTRet; }
                        public String getVBCSTRet() { return vBCSTRet; }
                        public String getVFCPSTRet() { return vFCPSTRet; }
                        public String getVICMSEfet() { return vICMSEfet; }
                        public String getVICMSSTRet() { return vICMSSTRet; }
                        public String getVICMSSubstituto() { return vICMSSubstituto; }
                    }

                    // Seventeen text fields with no CSOSN field.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"modBC", "modBCST", "orig", "pCredSN", "pFCPST", "pICMS", "pICMSST", "pMVAST", "pRedBC", "pRedBCST", "vBC", "vBCFCPST", "vBCST", "vCredICMSSN", "vFCPST", "vICMS", "vICMSST"})
                    public static class ICMSSN900 {

                        @XmlElement(name = "modBC")
                        protected String modBC;
                        @XmlElement(name = "modBCST")
                        protected String modBCST;
                        @XmlElement(name = "orig")
                        protected String orig;
                        @XmlElement(name = "pCredSN")
                        protected String pCredSN;
                        @XmlElement(name = "pFCPST")
                        protected String pFCPST;
                        @XmlElement(name = "pICMS")
                        protected String pICMS;
                        @XmlElement(name = "pICMSST")
                        protected String pICMSST;
                        @XmlElement(name = "pMVAST")
                        protected String pMVAST;
                        @XmlElement(name = "pRedBC")
                        protected String pRedBC;
                        @XmlElement(name = "pRedBCST")
                        protected String pRedBCST;
                        @XmlElement(name = "vBC")
                        protected String vBC;
                        @XmlElement(name = "vBCFCPST")
                        protected String vBCFCPST;
                        @XmlElement(name = "vBCST")
                        protected String vBCST;
                        @XmlElement(name = "vCredICMSSN")
                        protected String vCredICMSSN;
                        @XmlElement(name = "vFCPST")
                        protected String vFCPST;
                        @XmlElement(name = "vICMS")
                        protected String vICMS;
                        @XmlElement(name = "vICMSST")
                        protected String vICMSST;

                        public String getModBC() { return modBC; }
                        public String getModBCST() { return modBCST; }
                        public String getOrig() { return orig; }
                        public String getPCredSN() { return pCredSN; }
                        public String getPFCPST() { return pFCPST; }
                        public String getPICMS() { return pICMS; }
                        public String getPICMSST() { return pICMSST; }
                        public String getPMVAST() { return pMVAST; }
                        public String getPRedBC() { return pRedBC; }
                        public String getPRedBCST() { return pRedBCST; }
                        public String getVBC() { return vBC; }
                        public String getVBCFCPST() { return vBCFCPST; }
                        public String getVBCST() { return vBCST; }
                        public String getVCredICMSSN() { return vCredICMSSN; }
                        public String getVFCPST() { return vFCPST; }
                        public String getVICMS() { return vICMS; }
                        public String getVICMSST() { return vICMSST; }
                    }

                    // Fifteen fields: the twelve of ICMS60 plus CST and the two Dest values, all
                    // as text.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"cst", "orig", "pFCPSTRet", "pICMSEfet", "pRedBCEfet", "pST", "vBCEfet", "vBCFCPSTRet", "vBCSTDest", "vBCSTRet", "vFCPSTRet", "vICMSEfet", "vICMSSTDest", "vICMSSTRet", "vICMSSubstituto"})
                    public static class ICMSST {

                        @XmlElement(name = "CST")
                        protected String cst;
                        @XmlElement(name = "orig")
                        protected String orig;
                        @XmlElement(name = "pFCPSTRet")
                        protected String pFCPSTRet;
                        @XmlElement(name = "pICMSEfet")
                        protected String pICMSEfet;
                        @XmlElement(name = "pRedBCEfet")
                        protected String pRedBCEfet;
                        @XmlElement(name = "pST")
                        protected String pST;
                        @XmlElement(name = "vBCEfet")
                        protected String vBCEfet;
                        @XmlElement(name = "vBCFCPSTRet")
                        protected String vBCFCPSTRet;
                        @XmlElement(name = "vBCSTDest")
                        protected String vBCSTDest;
                        @XmlElement(name = "vBCSTRet")
                        protected String vBCSTRet;
                        @XmlElement(name = "vFCPSTRet")
                        protected String vFCPSTRet;
                        @XmlElement(name = "vICMSEfet")
                        protected String vICMSEfet;
                        @XmlElement(name = "vICMSSTDest")
                        protected String vICMSSTDest;
                        @XmlElement(name = "vICMSSTRet")
                        protected String vICMSSTRet;
                        @XmlElement(name = "vICMSSubstituto")
                        protected String vICMSSubstituto;

                        public String getCST() { return cst; }
                        public String getOrig() { return orig; }
                        public String getPFCPSTRet() { return pFCPSTRet; }
                        public String getPICMSEfet() { return pICMSEfet; }
                        public String getPRedBCEfet() { return pRedBCEfet; }
                        public String getPST() { return pST; }
                        public String getVBCEfet() { return vBCEfet; }
                        public String getVBCFCPSTRet() { return vBCFCPSTRet; }
                        public String getVBCSTDest() { return vBCSTDest; }
                        public String getVBCSTRet() { return vBCSTRet; }
                        public String getVFCPSTRet() { return vFCPSTRet; }
                        public String getVICMSEfet() { return vICMSEfet; }
                        public String getVICMSSTDest() { return vICMSSTDest; }
                        public String getVICMSSTRet() { return vICMSSTRet; }
                        public String getVICMSSubstituto() { return vICMSSubstituto; }
                    }
                }

                // Four text fields, each null when its element is missing.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"vBC", "vDespAdu", "vII", "vIOF"})
                public static class II {

                    @XmlElement(name = "vBC")
                    protected String vBC;
                    @XmlElement(name = "vDespAdu")
                    protected String vDespAdu;
                    @XmlElement(name = "vII")
                    protected String vII;
                    @XmlElement(name = "vIOF")
                    protected String vIOF;

                    public String getVBC() { return vBC; }
                    public String getVDespAdu() { return vDespAdu; }
                    public String getVII() { return vII; }
                    public String getVIOF() { return vIOF; }
                }

                // Holds five text fields next to two alternative subgroups, IPINT and IPITrib;
                // callers test which subgroup is non-null.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"cEnq", "cNPJProd", "cSelo", "clEnq", "ipint", "iPITrib", "qSelo"})
                public static class IPI {

                    @XmlElement(name = "cEnq")
                    protected String cEnq;
                    @XmlElement(name = "CNPJProd")
                    protected String cNPJProd;
                    @XmlElement(name = "cSelo")
                    protected String cSelo;
                    @XmlElement(name = "clEnq")
                    protected String clEnq;
                    // Element IPINT maps to field ipint, while IPITrib maps to iPITrib; propOrder
                    // uses these Java spellings.
                    @XmlElement(name = "IPINT")
                    protected TNFe.InfNFe.Det.Imposto.IPI.IPINT ipint;
                    @XmlElement(name = "IPITrib")
                    protected TNFe.InfNFe.Det.Imposto.IPI.IPITrib iPITrib;
                    @XmlElement(name = "qSelo")
                    protected String qSelo;

                    public String getCEnq() { return cEnq; }
                    public String getCNPJProd() { return cNPJProd; }
                    public String getCSelo() { return cSelo; }
                    public String getClEnq() { return clEnq; }
                    public TNFe.InfNFe.Det.Imposto.IPI.IPINT getIPINT() { return ipint; }
                    public TNFe.InfNFe.Det.Imposto.IPI.IPITrib getIPITrib() { return iPITrib; }
                    public String getQSelo() { return qSelo; }

                    // Holds only CST.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"cst"})
                    public static class IPINT {

                        @XmlElement(name = "CST")
                        protected String cst;

                        public String getCST() { return cst; }
                    }

                    // Six text fields carrying both a percentage and a per-unit set; unused ones
                    // stay null.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"cst", "pIPI", "qUnid", "vBC", "vIPI", "vUnid"})
                    public static class IPITrib {

                        @XmlElement(name = "CST")
                        protected String cst;
                        @XmlElement(name = "pIPI")
                        protected String pIPI;
                        @XmlElement(name = "qUnid")
                        protected String qUnid;
                        @XmlElement(name = "vBC")
                        protected String vBC;
                        @XmlElement(name = "vIPI")
                        protected String vIPI;
                        @XmlElement(name = "vUnid")
                        protected String vUnid;

                        public String getCST() { return cst; }
                        public String getPIPI() { return pIPI; }
                        public String getQUnid() { return qUnid; }
                        public String getVBC() { return vBC; }
                        public String getVIPI() { return vIPI; }
                        public String getVUnid() { return vUnid; }
                    }
                }

                // Sixteen text fields, none converted; indISS and indIncentivo stay as written.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"cListServ", "cMun", "cMunFG", "cPais", "cServico", "indISS", "indIncentivo", "nProcesso", "vAliq", "vBC", "vDeducao", "vDescCond", "vDescIncond", "vISSQN", "vISSRet", "vOutro"})
                public static class ISSQN {

                    @XmlElement(name = "cListServ")
                    protected String cListServ;
                    @XmlElement(name = "cMun")
                    protected String cMun;
                    @XmlElement(name = "cMunFG")
                    protected String cMunFG;
                    @XmlElement(name = "cPais")
                    protected String cPais;
                    @XmlElement(name = "cServico")
                    protected String cServico;
                    @XmlElement(name = "indISS")
                    protected String indISS;
                    @XmlElement(name = "indIncentivo")
                    protected String indIncentivo;
                    @XmlElement(name = "nProcesso")
                    protected String nProcesso;
                    @XmlElement(name = "vAliq")
                    protected String vAliq;
                    @XmlElement(name = "vBC")
                    protected String vBC;
                    @XmlElement(name = "vDeducao")
                    protected String vDeducao;
                    @XmlElement(name = "vDescCond")
                    protected String vDescCond;
                    @XmlElement(name = "vDescIncond")
                    protected String vDescIncond;
                    @XmlElement(name = "vISSQN")
                    protected String vISSQN;
                    @XmlElement(name = "vISSRet")
                    protected String vISSRet;
                    @XmlElement(name = "vOutro")
                    protected String vOutro;

                    public String getCListServ() { return cListServ; }
                    public String getCMun() { return cMun; }
                    public String getCMunFG() { return cMunFG; }
                    public String getCPais() { return cPais; }
                    public String getCServico() { return cServico; }
                    public String getIndISS() { return indISS; }
                    public String getIndIncentivo() { return indIncentivo; }
                    public String getNProcesso() { return nProcesso; }
                    public String getVAliq() { return vAliq; }
                    public String getVBC() { return vBC; }
                    public String getVDeducao() { return vDeducao; }
                    public String getVDescCond() { return vDescCond; }
                    public String getVDescIncond() { return vDescIncond; }
                    public String getVISSQN() { return vISSQN; }
                    public String getVISSRet() { return vISSRet; }
                    public String getVOutro() { return vOutro; }
                }

                // Nine text fields; the class name differs in case from the ICMSUFDest element it
                // is bound to.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"pFCPUFDest", "pICMSInter", "pICMSInterPart", "pICMSUFDest", "vBCFCPUFDest", "vBCUFDest", "vFCPUFDest", "vICMSUFDest", "vICMSUFRemet"})
                public static class Icmsufdest {

                    @XmlElement(name = "pFCPUFDest")
                    protected String pFCPUFDest;
                    @XmlElement(name = "pICMSInter")
                    protected String pICMSInter;
                    @XmlElement(name = "pICMSInterPart")
                    protected String pICMSInterPart;
                    @XmlElement(name = "pICMSUFDest")
                    protected String pICMSUFDest;
                    @XmlElement(name = "vBCFCPUFDest")
                    protected String vBCFCPUFDest;
                    @XmlElement(name = "vBCUFDest")
                    protected String vBCUFDest;
                    @XmlElement(name = "vFCPUFDest")
                    protected String vFCPUFDest;
                    @XmlElement(name = "vICMSUFDest")
                    protected String vICMSUFDest;
                    @XmlElement(name = "vICMSUFRemet")
                    protected String vICMSUFRemet;

                    public String getPFCPUFDest() { return pFCPUFDest; }
                    public String getPICMSInter() { return pICMSInter; }
                    public String getPICMSInterPart() { return pICMSInterPart; }
                    public String getPICMSUFDest() { return pICMSUFDest; }
                    public String getVBCFCPUFDest() { return vBCFCPUFDest; }
                    public String getVBCUFDest() { return vBCUFDest; }
                    public String getVFCPUFDest() { return vFCPUFDest; }
                    public String getVICMSUFDest() { return vICMSUFDest; }
                    public String getVICMSUFRemet() { return vICMSUFRemet; }
                }

                // Eight fields; pIS and pISEspec are Double, so "1.5000" reads back as 1.5, while
                // the quantities and amounts stay text.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"cClassTribIS", "cstis", "pIS", "pISEspec", "qTrib", "uTrib", "vBCIS", "vIS"})
                public static class Is {

                    @XmlElement(name = "cClassTribIS")
                    protected String cClassTribIS;
                    @XmlElement(name = "CSTIS")
                    protected String cstis;
                    // Null when absent; unboxing that null to double throws NullPointerException.
                    @XmlElement(name = "pIS")
                    protected Double pIS;
                    @XmlElement(name = "pISEspec")
                    protected Double pISEspec;
                    @XmlElement(name = "qTrib")
                    protected String qTrib;
                    @XmlElement(name = "uTrib")
                    protected String uTrib;
                    @XmlElement(name = "vBCIS")
                    protected String vBCIS;
                    @XmlElement(name = "vIS")
                    protected String vIS;

                    public String getCClassTribIS() { return cClassTribIS; }
                    public String getCSTIS() { return cstis; }
                    public Double getPIS() { return pIS; }
                    public Double getPISEspec() { return pISEspec; }
                    public String getQTrib() { return qTrib; }
                    public String getUTrib() { return uTrib; }
                    public String getVBCIS() { return vBCIS; }
                    public String getVIS() { return vIS; }
                }

                // Mirrors COFINS: four alternative subgroups, each non-null only when its element
                // was present.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"pISAliq", "pisnt", "pISOutr", "pISQtde"})
                public static class PIS {

                    // Element PISAliq lands in field pISAliq, which propOrder lists with that
                    // spelling.
                    @XmlElement(name = "PISAliq")
                    protected TNFe.InfNFe.Det.Imposto.PIS.PISAliq pISAliq;
                    @XmlElement(name = "PISNT")
                    protected TNFe.InfNFe.Det.Imposto.PIS.PISNT pisnt;
                    @XmlElement(name = "PISOutr")
                    protected TNFe.InfNFe.Det.Imposto.PIS.PISOutr pISOutr;
                    @XmlElement(name = "PISQtde")
                    protected TNFe.InfNFe.Det.Imposto.PIS.PISQtde pISQtde;

                    public TNFe.InfNFe.Det.Imposto.PIS.PISAliq getPISAliq() { return pISAliq; }
                    public TNFe.InfNFe.Det.Imposto.PIS.PISNT getPISNT() { return pisnt; }
                    public TNFe.InfNFe.Det.Imposto.PIS.PISOutr getPISOutr() { return pISOutr; }
                    public TNFe.InfNFe.Det.Imposto.PIS.PISQtde getPISQtde() { return pISQtde; }

                    // Same four-field shape as COFINSAliq with PIS names.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"cst", "pPIS", "vBC", "vPIS"})
                    public static class PISAliq {

                        @XmlElement(name = "CST")
                        protected String cst;
                        @XmlElement(name = "pPIS")
                        protected String pPIS;
                        @XmlElement(name = "vBC")
                        protected String vBC;
                        @XmlElement(name = "vPIS")
                        protected String vPIS;

                        public String getCST() { return cst; }
                        public String getPPIS() { return pPIS; }
                        public String getVBC() { return vBC; }
                        public String getVPIS() { return vPIS; }
                    }

                    // Holds only CST.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"cst"})
                    public static class PISNT {

                        @XmlElement(name = "CST")
                        protected String cst;

                        public String getCST() { return cst; }
                    }

                    // Six text fields, same shape as COFINSOutr.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"cst", "pPIS", "qBCProd", "vAliqProd", "vBC", "vPIS"})
                    public static class PISOutr {

                        @XmlElement(name = "CST")
                        protected String cst;
                        @XmlElement(name = "pPIS")
                        protected String pPIS;
                        @XmlElement(name = "qBCProd")
                        protected String qBCProd;
                        @XmlElement(name = "vAliqProd")
                        protected String vAliqProd;
                        @XmlElement(name = "vBC")
                        protected String vBC;
                        @XmlElement(name = "vPIS")
                        protected String vPIS;

                        public String getCST() { return cst; }
                        public String getPPIS() { return pPIS; }
                        public String getQBCProd() { return qBCProd; }
                        public String getVAliqProd() { return vAliqProd; }
                        public String getVBC() { return vBC; }
                        public String getVPIS() { return vPIS; }
                    }

                    // Quantity-based variant without vBC or pPIS.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"cst", "qBCProd", "vAliqProd", "vPIS"})
                    public static class PISQtde {

                        @XmlElement(name = "CST")
                        protected String cst;
                        @XmlElement(name = "qBCProd")
                        protected String qBCProd;
                        @XmlElement(name = "vAliqProd")
                        protected String vAliqProd;
                        @XmlElement(name = "vPIS")
                        protected String vPIS;

                        public String getCST() { return cst; }
                        public String getQBCProd() { return qBCProd; }
                        public String getVAliqProd() { return vAliqProd; }
                        public String getVPIS() { return vPIS; }
                    }
                }

                // Same six-field layout as COFINSST with PIS names; indSomaPISST is kept as text.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"indSomaPISST", "pPIS", "qBCProd", "vAliqProd", "vBC", "vPIS"})
                public static class PISST {

                    @XmlElement(name = "indSomaPISST")
                    protected String indSomaPISST;
                    @XmlElement(name = "pPIS")
                    protected String pPIS;
                    @XmlElement(name = "qBCProd")
                    protected String qBCProd;
                    @XmlElement(name = "vAliqProd")
                    protected String vAliqProd;
                    @XmlElement(name = "vBC")
                    protected String vBC;
                    @XmlElement(name = "vPIS")
                    protected String vPIS;

                    public String getIndSomaPISST() { return indSomaPISST; }
                    public String getPPIS() { return pPIS; }
                    public String getQBCProd() { return qBCProd; }
                    public String getVAliqProd() { return vAliqProd; }
                    public String getVBC() { return vBC; }
                    public String getVPIS() { return vPIS; }
                }
            }

            // Pairs pDevol with a nested IPI group.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"ipi", "pDevol"})
            public static class ImpostoDevol {

                @XmlElement(name = "IPI")
                protected TNFe.InfNFe.Det.ImpostoDevol.IPI ipi;
                @XmlElement(name = "pDevol")
                protected String pDevol;

                public TNFe.InfNFe.Det.ImpostoDevol.IPI getIPI() { return ipi; }
                public String getPDevol() { return pDevol; }

                // Shares the simple name IPI with Imposto.IPI but is a different class holding
                // only vIPIDevol; imports or qualified names must pick the right one.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"vIPIDevol"})
                public static class IPI {

                    @XmlElement(name = "vIPIDevol")
                    protected String vIPIDevol;

                    public String getVIPIDevol() { return vIPIDevol; }
                }
            }

            // Holds two repeated lists; both start null and are created on first access.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"obsCont", "obsFisco"})
            public static class ObsItem {

                // One ObsCont per obsCont element, in document order.
                @XmlElement(name = "obsCont")
                protected List<TNFe.InfNFe.Det.ObsItem.ObsCont> obsCont;
                @XmlElement(name = "obsFisco")
                protected List<TNFe.InfNFe.Det.ObsItem.ObsFisco> obsFisco;

                // Lazy getter: stores and returns an empty list when no obsCont was read.
                public List<TNFe.InfNFe.Det.ObsItem.ObsCont> getObsCont() {
                    if (obsCont == null) {
                        obsCont = new ArrayList<TNFe.InfNFe.Det.ObsItem.ObsCont>();
                    }
                    return this.obsCont;
                }
                // Same lazy pattern as getObsCont, for obsFisco.
                public List<TNFe.InfNFe.Det.ObsItem.ObsFisco> getObsFisco() {
                    if (obsFisco == null) {
                        obsFisco = new ArrayList<TNFe.InfNFe.Det.ObsItem.ObsFisco>();
                    }
                    return this.obsFisco;
                }

                // xTexto is a child element and xCampo an attribute; same shape as InfAdic.ObsCont
                // but a separate class.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"xTexto"})
                public static class ObsCont {

                    @XmlElement(name = "xTexto")
                    protected String xTexto;
                    // Read from the xCampo attribute, so it is not listed in propOrder.
                    @XmlAttribute(name = "xCampo")
                    protected String xCampo;

                    public String getXTexto() { return xTexto; }
                    public String getXCampo() { return xCampo; }
                }

                // Same shape as ObsCont under this item, again with xCampo as an attribute.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"xTexto"})
                public static class ObsFisco {

                    @XmlElement(name = "xTexto")
                    protected String xTexto;
                    @XmlAttribute(name = "xCampo")
                    protected String xCampo;

                    public String getXTexto() { return xTexto; }
                    public String getXCampo() { return xCampo; }
                }
            }

            // Thirty-seven fields; five are lists (DI, detExport, NVE, rastro, gCred), and
            // propOrder ends with gCred outside sorted position.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"cBarra", "cBarraTrib", "cBenef", "cEAN", "cEANTrib", "cest", "cfop", "cNPJFab", "cProd", "comb", "di", "detExport", "extipi", "indEscala", "indTot", "ncm", "nFCI", "nItemPed", "nRECOPI", "nve", "qCom", "qTrib", "rastro", "tpCredPresIBSZFM", "uCom", "uTrib", "vDesc", "vFrete", "vOutro", "vProd", "vSeg", "vUnCom", "vUnTrib", "veicProd", "xPed", "xProd", "gCred"})
            public static class Prod {

                @XmlElement(name = "cBarra")
                protected String cBarra;
                @XmlElement(name = "cBarraTrib")
                protected String cBarraTrib;
                @XmlElement(name = "cBenef")
                protected String cBenef;
                @XmlElement(name = "cEAN")
                protected String cEAN;
                @XmlElement(name = "cEANTrib")
                protected String cEANTrib;
                // Element CEST lands in field cest; propOrder uses the lower-case name.
                @XmlElement(name = "CEST")
                protected String cest;
                @XmlElement(name = "CFOP")
                protected String cfop;
                @XmlElement(name = "CNPJFab")
                protected String cNPJFab;
                @XmlElement(name = "cProd")
                protected String cProd;
                @XmlElement(name = "comb")
                protected TNFe.InfNFe.Det.Prod.Comb comb;
                // One DI object per DI element, in document order.
                @XmlElement(name = "DI")
                protected List<TNFe.InfNFe.Det.Prod.DI> di;
                @XmlElement(name = "detExport")
                protected List<TNFe.InfNFe.Det.Prod.DetExport> detExport;
                @XmlElement(name = "EXTIPI")
                protected String extipi;
                @XmlElement(name = "indEscala")
                protected String indEscala;
                @XmlElement(name = "indTot")
                protected String indTot;
                // Kept as text, so leading zeros survive.
                @XmlElement(name = "NCM")
                protected String ncm;
                @XmlElement(name = "nFCI")
                protected String nFCI;
                @XmlElement(name = "nItemPed")
                protected String nItemPed;
                @XmlElement(name = "nRECOPI")
                protected String nRECOPI;
                // Each NVE element's text becomes one String, so two NVE elements give a two-entry
                // list in document order.
                @XmlElement(name = "NVE")
                protected List<String> nve;
                @XmlElement(name = "qCom")
                protected String qCom;
                @XmlElement(name = "qTrib")
                protected String qTrib;
                @XmlElement(name = "rastro")
                protected List<TNFe.InfNFe.Det.Prod.Rastro> rastro;
                // Same element name as a field of GCredPresIBSZFM, but this one is a direct child
                // of prod and kept as text.
                @XmlElement(name = "tpCredPresIBSZFM")
                protected String tpCredPresIBSZFM;
                @XmlElement(name = "uCom")
                protected String uCom;
                @XmlElement(name = "uTrib")
                protected String uTrib;
                @XmlElement(name = "vDesc")
                protected String vDesc;
                @XmlElement(name = "vFrete")
                protected String vFrete;
                @XmlElement(name = "vOutro")
                protected String vOutro;
                // Kept as the written text; totals across items must parse each value.
                @XmlElement(name = "vProd")
                protected String vProd;
                @XmlElement(name = "vSeg")
                protected String vSeg;
                @XmlElement(name = "vUnCom")
                protected String vUnCom;
                @XmlElement(name = "vUnTrib")
                protected String vUnTrib;
                // Null unless the item has a veicProd child.
                @XmlElement(name = "veicProd")
                protected TNFe.InfNFe.Det.Prod.VeicProd veicProd;
                @XmlElement(name = "xPed")
                protected String xPed;
                @XmlElement(name = "xProd")
                protected String xProd;
                // One GCred per gCred element; listed last in propOrder.
                @XmlElement(name = "gCred")
                protected List<TNFe.InfNFe.Det.Prod.GCred> gCred;

                public String getCBarra() { return cBarra; }
                public String getCBarraTrib() { return cBarraTrib; }
                public String getCBenef() { return cBenef; }
                public String getCEAN() { return cEAN; }
                public String getCEANTrib() { return cEANTrib; }
                public String getCEST() { return cest; }
                public String getCFOP() { return cfop; }
                public String getCNPJFab() { return cNPJFab; }
                public String getCProd() { return cProd; }
                public TNFe.InfNFe.Det.Prod.Comb getComb() { return comb; }
                // Lazy getter: never returns null; creates and stores an empty list if no DI was
                // read.
                public List<TNFe.InfNFe.Det.Prod.DI> getDI() {
                    if (di == null) {
                        di = new ArrayList<TNFe.InfNFe.Det.Prod.DI>();
                    }
                    return this.di;
                }
                // Lazy getter for detExport, with the same create-once behaviour.
                public List<TNFe.InfNFe.Det.Prod.DetExport> getDetExport() {
                    if (detExport == null) {
                        detExport = new ArrayList<TNFe.InfNFe.Det.Prod.DetExport>();
                    }
                    return this.detExport;
                }
                public String getEXTIPI() { return extipi; }
                public String getIndEscala() { return indEscala; }
                public String getIndTot() { return indTot; }
                public String getNCM() { return ncm; }
                public String getNFCI() { return nFCI; }
                public String getNItemPed() { return nItemPed; }
                public String getNRECOPI() { return nRECOPI; }
                // Returns the live list of NVE strings, created empty on first call when the
                // element was absent.
                public List<String> getNVE() {
                    if (nve == null) {
                        nve = new ArrayList<String>();
                    }
                    return this.nve;
                }
                public String getQCom() { return qCom; }
                public String getQTrib() { return qTrib; }
                // Lazy getter for rastro entries, one per element in document order.
                public List<TNFe.InfNFe.Det.Prod.Rastro> getRastro() {
                    if (rastro == null) {
                        rastro = new ArrayList<TNFe.InfNFe.Det.Prod.Rastro>();
                    }
                    return this.rastro;
                }
                public String getTpCredPresIBSZFM() { return tpCredPresIBSZFM; }
                public String getUCom() { return uCom; }
                public String getUTrib() { return uTrib; }
                public String getVDesc() { return vDesc; }
                public String getVFrete() { return vFrete; }
                public String getVOutro() { return vOutro; }
                public String getVProd() { return vProd; }
                public String getVSeg() { return vSeg; }
                public String getVUnCom() { return vUnCom; }
                public String getVUnTrib() { return vUnTrib; }
                public TNFe.InfNFe.Det.Prod.VeicProd getVeicProd() { return veicProd; }
                public String getXPed() { return xPed; }
                public String getXProd() { return xProd; }
                // The getter is named getgCred; JAXB binds the field, so the name matters only to
                // callers. Creates an empty list on first call if none was read.
                public List<TNFe.InfNFe.Det.Prod.GCred> getgCred() {
                    if (gCred == null) {
                        gCred = new ArrayList<TNFe.InfNFe.Det.Prod.GCred>();
                    }
                    return this.gCred;
                }

                // Eleven fields; two are nested groups (CIDE, encerrante) and uFCons is a TUf.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"cide", "codif", "cProdANP", "descANP", "encerrante", "pGLP", "pGNi", "pGNn", "qTemp", "uFCons", "vPart"})
                public static class Comb {

                    // Element CIDE maps to field cide; null when absent.
                    @XmlElement(name = "CIDE")
                    protected TNFe.InfNFe.Det.Prod.Comb.CIDE cide;
                    @XmlElement(name = "CODIF")
                    protected String codif;
                    @XmlElement(name = "cProdANP")
                    protected String cProdANP;
                    @XmlElement(name = "descANP")
                    protected String descANP;
                    @XmlElement(name = "encerrante")
                    protected TNFe.InfNFe.Det.Prod.Comb.Encerrante encerrante;
                    @XmlElement(name = "pGLP")
                    protected String pGLP;
                    @XmlElement(name = "pGNi")
                    protected String pGNi;
                    @XmlElement(name = "pGNn")
                    protected String pGNn;
                    @XmlElement(name = "qTemp")
                    protected String qTemp;
                    // Element UFCons lands in field uFCons and maps onto the TUf constant of the
                    // same name.
                    @XmlElement(name = "UFCons")
                    protected TUf uFCons;
                    @XmlElement(name = "vPart")
                    protected String vPart;

                    public TNFe.InfNFe.Det.Prod.Comb.CIDE getCIDE() { return cide; }
                    public String getCODIF() { return codif; }
                    public String getCProdANP() { return cProdANP; }
                    public String getDescANP() { return descANP; }
                    public TNFe.InfNFe.Det.Prod.Comb.Encerrante getEncerrante() { return encerrante; }
                    public String getPGLP() { return pGLP; }
                    public String getPGNi() { return pGNi; }
                    public String getPGNn() { return pGNn; }
                    public String getQTemp() { return qTemp; }
                    public TUf getUFCons() { return uFCons; }
                    public String getVPart() { return vPart; }

                    // Three text fields.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"qBCProd", "vAliqProd", "vCIDE"})
                    public static class CIDE {

                        @XmlElement(name = "qBCProd")
                        protected String qBCProd;
                        @XmlElement(name = "vAliqProd")
                        protected String vAliqProd;
                        @XmlElement(name = "vCIDE")
                        protected String vCIDE;

                        public String getQBCProd() { return qBCProd; }
                        public String getVAliqProd() { return vAliqProd; }
                        public String getVCIDE() { return vCIDE; }
                    }

                    // Five text fields; vEncIni and vEncFin are not compared or validated here.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"nBico", "nBomba", "nTanque", "vEncFin", "vEncIni"})
                    public static class Encerrante {

                        @XmlElement(name = "nBico")
                        protected String nBico;
                        @XmlElement(name = "nBomba")
                        protected String nBomba;
                        @XmlElement(name = "nTanque")
                        protected String nTanque;
                        @XmlElement(name = "vEncFin")
                        protected String vEncFin;
                        @XmlElement(name = "vEncIni")
                        protected String vEncIni;

                        public String getNBico() { return nBico; }
                        public String getNBomba() { return nBomba; }
                        public String getNTanque() { return nTanque; }
                        public String getVEncFin() { return vEncFin; }
                        public String getVEncIni() { return vEncIni; }
                    }
                }

                // Thirteen fields: an adi list, two XMLGregorianCalendar dates, two TUf values and
                // text for the rest.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"adi", "cExportador", "cnpj", "cpf", "dDI", "dDesemb", "nDI", "tpIntermedio", "tpViaTransp", "uFDesemb", "uFTerceiro", "vAFRMM", "xLocDesemb"})
                public static class DI {

                    // One Adi per adi element, in document order.
                    @XmlElement(name = "adi")
                    protected List<TNFe.InfNFe.Det.Prod.DI.Adi> adi;
                    @XmlElement(name = "cExportador")
                    protected String cExportador;
                    @XmlElement(name = "CNPJ")
                    protected String cnpj;
                    @XmlElement(name = "CPF")
                    protected String cpf;
                    // Parsed into an XMLGregorianCalendar rather than kept as text.
                    @XmlElement(name = "dDI")
                    protected XMLGregorianCalendar dDI;
                    // Parsed the same way as dDI.
                    @XmlElement(name = "dDesemb")
                    protected XMLGregorianCalendar dDesemb;
                    @XmlElement(name = "nDI")
                    protected String nDI;
                    @XmlElement(name = "tpIntermedio")
                    protected String tpIntermedio;
                    @XmlElement(name = "tpViaTransp")
                    protected String tpViaTransp;
                    // Element UFDesemb maps onto a TUf constant by name.
                    @XmlElement(name = "UFDesemb")
                    protected TUf uFDesemb;
                    // Element UFTerceiro maps onto a TUf constant; null when absent.
                    @XmlElement(name = "UFTerceiro")
                    protected TUf uFTerceiro;
                    @XmlElement(name = "vAFRMM")
                    protected String vAFRMM;
                    @XmlElement(name = "xLocDesemb")
                    protected String xLocDesemb;

                    // Lazy getter: stores an empty list when no adi element was read, so callers
                    // never get null.
                    public List<TNFe.InfNFe.Det.Prod.DI.Adi> getAdi() {
                        if (adi == null) {
                            adi = new ArrayList<TNFe.InfNFe.Det.Prod.DI.Adi>();
                        }
                        return this.adi;
                    }
                    public String getCExportador() { return cExportador; }
                    public String getCNPJ() { return cnpj; }
                    public String getCPF() { return cpf; }
                    public XMLGregorianCalendar getDDI() { return dDI; }
                    public XMLGregorianCalendar getDDesemb() { return dDesemb; }
                    public String getNDI() { return nDI; }
                    public String getTpIntermedio() { return tpIntermedio; }
                    public String getTpViaTransp() { return tpViaTransp; }
                    public TUf getUFDesemb() { return uFDesemb; }
                    public TUf getUFTerceiro() { return uFTerceiro; }
                    public String getVAFRMM() { return vAFRMM; }
                    public String getXLocDesemb() { return xLocDesemb; }

                    // Five text fields.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"cFabricante", "nAdicao", "nDraw", "nSeqAdic", "vDescDI"})
                    public static class Adi {

                        @XmlElement(name = "cFabricante")
                        protected String cFabricante;
                        @XmlElement(name = "nAdicao")
                        protected String nAdicao;
                        @XmlElement(name = "nDraw")
                        protected String nDraw;
                        @XmlElement(name = "nSeqAdic")
                        protected String nSeqAdic;
                        @XmlElement(name = "vDescDI")
                        protected String vDescDI;

                        public String getCFabricante() { return cFabricante; }
                        public String getNAdicao() { return nAdicao; }
                        public String getNDraw() { return nDraw; }
                        public String getNSeqAdic() { return nSeqAdic; }
                        public String getVDescDI() { return vDescDI; }
                    }
                }

                // Pairs a nested exportInd group with nDraw.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"exportInd", "nDraw"})
                public static class DetExport {

                    @XmlElement(name = "exportInd")
                    protected TNFe.InfNFe.Det.Prod.DetExport.ExportInd exportInd;
                    @XmlElement(name = "nDraw")
                    protected String nDraw;

                    public TNFe.InfNFe.Det.Prod.DetExport.ExportInd getExportInd() { return exportInd; }
                    public String getNDraw() { return nDraw; }

                    // Three text fields; qExport stays unparsed.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"chNFe", "nRE", "qExport"})
                    public static class ExportInd {

                        @XmlElement(name = "chNFe")
                        protected String chNFe;
                        @XmlElement(name = "nRE")
                        protected String nRE;
                        @XmlElement(name = "qExport")
                        protected String qExport;

                        public String getChNFe() { return chNFe; }
                        public String getNRE() { return nRE; }
                        public String getQExport() { return qExport; }
                    }
                }

                // Three text fields; pCredPresumido is kept as text, unlike the Double rates
                // elsewhere.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"cCredPresumido", "pCredPresumido", "vCredPresumido"})
                public static class GCred {

                    @XmlElement(name = "cCredPresumido")
                    protected String cCredPresumido;
                    @XmlElement(name = "pCredPresumido")
                    protected String pCredPresumido;
                    @XmlElement(name = "vCredPresumido")
                    protected String vCredPresumido;

                    public String getCCredPresumido() { return cCredPresumido; }
                    public String getPCredPresumido() { return pCredPresumido; }
                    public String getVCredPresumido() { return vCredPresumido; }
                }

                // Five fields; dFab and dVal are parsed into XMLGregorianCalendar, the rest stay
                // text.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"cAgreg", "dFab", "dVal", "nLote", "qLote"})
                public static class Rastro {

                    @XmlElement(name = "cAgreg")
                    protected String cAgreg;
                    // Parsed by JAXB; a value not in xs:date form is not kept as text.
                    @XmlElement(name = "dFab")
                    protected XMLGregorianCalendar dFab;
                    @XmlElement(name = "dVal")
                    protected XMLGregorianCalendar dVal;
                    @XmlElement(name = "nLote")
                    protected String nLote;
                    @XmlElement(name = "qLote")
                    protected String qLote;

                    public String getCAgreg() { return cAgreg; }
                    public XMLGregorianCalendar getDFab() { return dFab; }
                    public XMLGregorianCalendar getDVal() { return dVal; }
                    public String getNLote() { return nLote; }
                    public String getQLote() { return qLote; }
                }

                // Twenty-four fields, all text, including numeric-looking ones such as pesoB and
                // pot, which callers must parse themselves.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"anoFab", "anoMod", "cCor", "cCorDENATRAN", "cmt", "cMod", "chassi", "cilin", "condVeic", "dist", "espVeic", "lota", "nMotor", "nSerie", "pesoB", "pesoL", "pot", "tpComb", "tpOp", "tpPint", "tpRest", "tpVeic", "vin", "xCor"})
                public static class VeicProd {

                    @XmlElement(name = "anoFab")
                    protected String anoFab;
                    @XmlElement(name = "anoMod")
                    protected String anoMod;
                    @XmlElement(name = "cCor")
                    protected String cCor;
                    @XmlElement(name = "cCorDENATRAN")
                    protected String cCorDENATRAN;
                    // Element CMT maps to field cmt.
                    @XmlElement(name = "CMT")
                    protected String cmt;
                    @XmlElement(name = "cMod")
                    protected String cMod;
                    @XmlElement(name = "chassi")
                    protected String chassi;
                    @XmlElement(name = "cilin")
                    protected String cilin;
                    @XmlElement(name = "condVeic")
                    protected String condVeic;
                    @XmlElement(name = "dist")
                    protected String dist;
                    @XmlElement(name = "espVeic")
                    protected String espVeic;
                    @XmlElement(name = "lota")
                    protected String lota;
                    @XmlElement(name = "nMotor")
                    protected String nMotor;
                    @XmlElement(name = "nSerie")
                    protected String nSerie;
                    @XmlElement(name = "pesoB")
                    protected String pesoB;
                    @XmlElement(name = "pesoL")
                    protected String pesoL;
                    @XmlElement(name = "pot")
                    protected String pot;
                    @XmlElement(name = "tpComb")
                    protected String tpComb;
                    @XmlElement(name = "tpOp")
                    protected String tpOp;
                    @XmlElement(name = "tpPint")
                    protected String tpPint;
                    @XmlElement(name = "tpRest")
                    protected String tpRest;
                    @XmlElement(name = "tpVeic")
                    protected String tpVeic;
                    // Element VIN maps to field vin.
                    @XmlElement(name = "VIN")
                    protected String vin;
                    @XmlElement(name = "xCor")
                    protected String xCor;

                    public String getAnoFab() { return anoFab; }
                    public String getAnoMod() { return anoMod; }
                    public String getCCor() { return cCor; }
                    public String getCCorDENATRAN() { return cCorDENATRAN; }
                    public String getCMT() { return cmt; }
                    public String getCMod() { return cMod; }
                    public String getChassi() { return chassi; }
                    public String getCilin() { return cilin; }
                    public String getCondVeic() { return condVeic; }
                    public String getDist() { return dist; }
                    public String getEspVeic() { return espVeic; }
                    public String getLota() { return lota; }
                    public String getNMotor() { return nMotor; }
                    public String getNSerie() { return nSerie; }
                    public String getPesoB() { return pesoB; }
                    public String getPesoL() { return pesoL; }
                    public String getPot() { return pot; }
                    public String getTpComb() { return tpComb; }
                    public String getTpOp() { return tpOp; }
                    public String getTpPint() { return tpPint; }
                    public String getTpRest() { return tpRest; }
                    public String getTpVeic() { return tpVeic; }
                    public String getVIN() { return vin; }
                    public String getXCor() { return xCor; }
                }
            }
        }

        // Nine text fields plus the nested enderEmit address.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"cnae", "cnpj", "crt", "enderEmit", "ie", "iest", "im", "xFant", "xNome"})
        public static class Emit {

            // Element CNAE maps to field cnae; propOrder uses the Java spelling.
            @XmlElement(name = "CNAE")
            protected String cnae;
            @XmlElement(name = "CNPJ")
            protected String cnpj;
            // Element CRT maps to field crt, kept as text.
            @XmlElement(name = "CRT")
            protected String crt;
            @XmlElement(name = "enderEmit")
            protected TNFe.InfNFe.Emit.EnderEmit enderEmit;
            @XmlElement(name = "IE")
            protected String ie;
            @XmlElement(name = "IEST")
            protected String iest;
            @XmlElement(name = "IM")
            protected String im;
            @XmlElement(name = "xFant")
            protected String xFant;
            @XmlElement(name = "xNome")
            protected String xNome;

            public String getCNAE() { return cnae; }
            public String getCNPJ() { return cnpj; }
            public String getCRT() { return crt; }
            public TNFe.InfNFe.Emit.EnderEmit getEnderEmit() { return enderEmit; }
            public String getIE() { return ie; }
            public String getIEST() { return iest; }
            public String getIM() { return im; }
            public String getXFant() { return xFant; }
            public String getXNome() { return xNome; }

            // Same eleven-field layout as Dest.EnderDest, but a separate class.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"cep", "cMun", "cPais", "fone", "nro", "uf", "xBairro", "xCpl", "xLgr", "xMun", "xPais"})
            public static class EnderEmit {

                @XmlElement(name = "CEP")
                protected String cep;
                @XmlElement(name = "cMun")
                protected String cMun;
                @XmlElement(name = "cPais")
                protected String cPais;
                @XmlElement(name = "fone")
                protected String fone;
                @XmlElement(name = "nro")
                protected String nro;
                // Element UF becomes the TUf constant with the same name.
                @XmlElement(name = "UF")
                protected TUf uf;
                @XmlElement(name = "xBairro")
                protected String xBairro;
                @XmlElement(name = "xCpl")
                protected String xCpl;
                @XmlElement(name = "xLgr")
                protected String xLgr;
                @XmlElement(name = "xMun")
                protected String xMun;
                @XmlElement(name = "xPais")
                protected String xPais;

                public String getCEP() { return cep; }
                public String getCMun() { return cMun; }
                public String getCPais() { return cPais; }
                public String getFone() { return fone; }
                public String getNro() { return nro; }
                public TUf getUF() { return uf; }
                public String getXBairro() { return xBairro; }
                public String getXCpl() { return xCpl; }
                public String getXLgr() { return xLgr; }
                public String getXMun() { return xMun; }
                public String getXPais() { return xPais; }
            }
        }

        // Sixteen fields, the same set as Retirada, with uf as the only TUf.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"cep", "cMun", "cnpj", "cpf", "cPais", "email", "fone", "ie", "nro", "uf", "xBairro", "xCpl", "xLgr", "xMun", "xNome", "xPais"})
        public static class Entrega {

            @XmlElement(name = "CEP")
            protected String cep;
            @XmlElement(name = "cMun")
            protected String cMun;
            @XmlElement(name = "CNPJ")
            protected String cnpj;
            @XmlElement(name = "CPF")
            protected String cpf;
            @XmlElement(name = "cPais")
            protected String cPais;
            @XmlElement(name = "email")
            protected String email;
            @XmlElement(name = "fone")
            protected String fone;
            @XmlElement(name = "IE")
            protected String ie;
            @XmlElement(name = "nro")
            protected String nro;
            // Maps onto a TUf constant; null when absent.
            @XmlElement(name = "UF")
            protected TUf uf;
            @XmlElement(name = "xBairro")
            protected String xBairro;
            @XmlElement(name = "xCpl")
            protected String xCpl;
            @XmlElement(name = "xLgr")
            protected String xLgr;
            @XmlElement(name = "xMun")
            protected String xMun;
            @XmlElement(name = "xNome")
            protected String xNome;
            @XmlElement(name = "xPais")
            protected String xPais;

            public String getCEP() { return cep; }
            public String getCMun() { return cMun; }
            public String getCNPJ() { return cnpj; }
            public String getCPF() { return cpf; }
            public String getCPais() { return cPais; }
            public String getEmail() { return email; }
            public String getFone() { return fone; }
            public String getIE() { return ie; }
            public String getNro() { return nro; }
            public TUf getUF() { return uf; }
            public String getXBairro() { return xBairro; }
            public String getXCpl() { return xCpl; }
            public String getXLgr() { return xLgr; }
            public String getXMun() { return xMun; }
            public String getXNome() { return xNome; }
            public String getXPais() { return xPais; }
        }

        // Three fields; uFSaidaPais is a TUf, the other two are text.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"uFSaidaPais", "xLocDespacho", "xLocExporta"})
        public static class Exporta {

            // Element UFSaidaPais lands in field uFSaidaPais.
            @XmlElement(name = "UFSaidaPais")
            protected TUf uFSaidaPais;
            @XmlElement(name = "xLocDespacho")
            protected String xLocDespacho;
            @XmlElement(name = "xLocExporta")
            protected String xLocExporta;

            public TUf getUFSaidaPais() { return uFSaidaPais; }
            public String getXLocDespacho() { return xLocDespacho; }
            public String getXLocExporta() { return xLocExporta; }
        }

        // Twenty-five fields: two nested groups, the nFref list and text for everything else,
        // dates included.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"cDV", "cMunFG", "cMunFGIBS", "cNF", "cUF", "dPrevEntrega", "dhEmi", "dhSaiEnt", "finNFe", "gCompraGov", "gPagAntecipado", "idDest", "indFinal", "indIntermed", "indPres", "mod", "nFref", "nNF", "natOp", "nrrefsis", "serie", "tpNF", "tpNFCredito", "tpNFDebito", "usuario"})
        public static class Ide {

            @XmlElement(name = "cDV")
            protected String cDV;
            @XmlElement(name = "cMunFG")
            protected String cMunFG;
            @XmlElement(name = "cMunFGIBS")
            protected String cMunFGIBS;
            @XmlElement(name = "cNF")
            protected String cNF;
            // Kept as text, so it is not mapped onto TUf the way UF elements are.
            @XmlElement(name = "cUF")
            protected String cUF;
            // Kept as text, not parsed like Dup.dVenc.
            @XmlElement(name = "dPrevEntrega")
            protected String dPrevEntrega;
            // Kept as raw text in whatever form the XML has, unlike the XMLGregorianCalendar
            // fields elsewhere; comparing or ordering these values needs explicit parsing first.
            @XmlElement(name = "dhEmi")
            protected String dhEmi;
            // Raw text like dhEmi; null when the element is absent.
            @XmlElement(name = "dhSaiEnt")
            protected String dhSaiEnt;
            @XmlElement(name = "finNFe")
            protected String finNFe;
            // Null unless the ide group has a gCompraGov child.
            @XmlElement(name = "gCompraGov")
            protected TNFe.InfNFe.Ide.GCompraGov gCompraGov;
            @XmlElement(name = "gPagAntecipado")
            protected TNFe.InfNFe.Ide.GPagAntecipado gPagAntecipado;
            @XmlElement(name = "idDest")
            protected String idDest;
            @XmlElement(name = "indFinal")
            protected String indFinal;
            @XmlElement(name = "indIntermed")
            protected String indIntermed;
            @XmlElement(name = "indPres")
            protected String indPres;
            @XmlElement(name = "mod")
            protected String mod;
            // Element NFref lands in field nFref; one entry per reference, in document order.
            @XmlElement(name = "NFref")
            protected List<TNFe.InfNFe.Ide.NFref> nFref;
            @XmlElement(name = "nNF")
            protected String nNF;
            @XmlElement(name = "natOp")
            protected String natOp;
            // Element and field share the lower-case name nrrefsis.
            @XmlElement(name = "nrrefsis")
            protected String nrrefsis;
            @XmlElement(name = "serie")
            protected String serie;
            @XmlElement(name = "tpNF")
            protected String tpNF;
            @XmlElement(name = "tpNFCredito")
            protected String tpNFCredito;
            @XmlElement(name = "tpNFDebito")
            protected String tpNFDebito;
            // Element and field share the name usuario.
            @XmlElement(name = "usuario")
            protected String usuario;

            public String getCDV() { return cDV; }
            public String getCMunFG() { return cMunFG; }
            public String getCMunFGIBS() { return cMunFGIBS; }
            public String getCNF() { return cNF; }
            public String getCUF() { return cUF; }
            public String getDPrevEntrega() { return dPrevEntrega; }
            public String getDhEmi() { return dhEmi; }
            public String getDhSaiEnt() { return dhSaiEnt; }
            public String getFinNFe() { return finNFe; }
            public TNFe.InfNFe.Ide.GCompraGov getGCompraGov() { return gCompraGov; }
            public TNFe.InfNFe.Ide.GPagAntecipado getGPagAntecipado() { return gPagAntecipado; }
            public String getIdDest() { return idDest; }
            public String getIndFinal() { return indFinal; }
            public String getIndIntermed() { return indIntermed; }
            public String getIndPres() { return indPres; }
            public String getMod() { return mod; }
            // Lazy getter: when no NFref element was read, stores and returns an empty list.
            public List<TNFe.InfNFe.Ide.NFref> getNFref() {
                if (nFref == null) {
                    nFref = new ArrayList<TNFe.InfNFe.Ide.NFref>();
                }
                return this.nFref;
            }
            public String getNNF() { return nNF; }
            public String getNatOp() { return natOp; }
            public String getNrrefsis() { return nrrefsis; }
            public String getSerie() { return serie; }
            public String getTpNF() { return tpNF; }
            public String getTpNFCredito() { return tpNFCredito; }
            public String getTpNFDebito() { return tpNFDebito; }
            public String getUsuario() { return usuario; }

            // Three fields; pRedutor is a Double, the other two stay text.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"pRedutor", "tpEnteGov", "tpOperGov"})
            public static class GCompraGov {

                // Converted to Double, so "10.0000" reads back as 10.0; null when absent.
                @XmlElement(name = "pRedutor")
                protected Double pRedutor;
                @XmlElement(name = "tpEnteGov")
                protected String tpEnteGov;
                @XmlElement(name = "tpOperGov")
                protected String tpOperGov;

                public Double getPRedutor() { return pRedutor; }
                public String getTpEnteGov() { return tpEnteGov; }
                public String getTpOperGov() { return tpOperGov; }
            }

            // Holds a list of refNFe strings.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"refNFe"})
            public static class GPagAntecipado {

                // Each refNFe element's text becomes one String entry.
                @XmlElement(name = "refNFe")
                protected List<String> refNFe;

                // Lazy getter: creates and stores an empty list if no refNFe was read.
                public List<String> getRefNFe() {
                    if (refNFe == null) {
                        refNFe = new ArrayList<String>();
                    }
                    return this.refNFe;
                }
            }

            // Five alternative reference forms, two as text and three as nested groups; callers
            // test each for non-null, and more than one may be set.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"refCTe", "refECF", "refNF", "refNFP", "refNFe"})
            public static class NFref {

                @XmlElement(name = "refCTe")
                protected String refCTe;
                @XmlElement(name = "refECF")
                protected TNFe.InfNFe.Ide.NFref.RefECF refECF;
                @XmlElement(name = "refNF")
                protected TNFe.InfNFe.Ide.NFref.RefNF refNF;
                @XmlElement(name = "refNFP")
                protected TNFe.InfNFe.Ide.NFref.RefNFP refNFP;
                // Plain text, unlike GPagAntecipado.refNFe, which is a list.
                @XmlElement(name = "refNFe")
                protected String refNFe;

                public String getRefCTe() { return refCTe; }
                public TNFe.InfNFe.Ide.NFref.RefECF getRefECF() { return refECF; }
                public TNFe.InfNFe.Ide.NFref.RefNF getRefNF() { return refNF; }
                public TNFe.InfNFe.Ide.NFref.RefNFP getRefNFP() { return refNFP; }
                public String getRefNFe() { return refNFe; }

                // Three text fields.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"mod", "nCOO", "nECF"})
                public static class RefECF {

                    @XmlElement(name = "mod")
                    protected String mod;
                    @XmlElement(name = "nCOO")
                    protected String nCOO;
                    @XmlElement(name = "nECF")
                    protected String nECF;

                    public String getMod() { return mod; }
                    public String getNCOO() { return nCOO; }
                    public String getNECF() { return nECF; }
                }

                // Six text fields; element AAMM maps to field aamm.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"aamm", "cnpj", "cUF", "mod", "nNF", "serie"})
                public static class RefNF {

                    @XmlElement(name = "AAMM")
                    protected String aamm;
                    @XmlElement(name = "CNPJ")
                    protected String cnpj;
                    @XmlElement(name = "cUF")
                    protected String cUF;
                    @XmlElement(name = "mod")
                    protected String mod;
                    @XmlElement(name = "nNF")
                    protected String nNF;
                    @XmlElement(name = "serie")
                    protected String serie;

                    public String getAAMM() { return aamm; }
                    public String getCNPJ() { return cnpj; }
                    public String getCUF() { return cUF; }
                    public String getMod() { return mod; }
                    public String getNNF() { return nNF; }
                    public String getSerie() { return serie; }
                }

                // Eight text fields, adding CPF and IE to the RefNF set.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"aamm", "cnpj", "cpf", "cUF", "ie", "mod", "nNF", "serie"})
                public static class RefNFP {

                    @XmlElement(name = "AAMM")
                    protected String aamm;
                    @XmlElement(name = "CNPJ")
                    protected String cnpj;
                    @XmlElement(name = "CPF")
                    protected String cpf;
                    @XmlElement(name = "cUF")
                    protected String cUF;
                    @XmlElement(name = "IE")
                    protected String ie;
                    @XmlElement(name = "mod")
                    protected String mod;
                    @XmlElement(name = "nNF")
                    protected String nNF;
                    @XmlElement(name = "serie")
                    protected String serie;

                    public String getAAMM() { return aamm; }
                    public String getCNPJ() { return cnpj; }
                    public String getCPF() { return cpf; }
                    public String getCUF() { return cUF; }
                    public String getIE() { return ie; }
                    public String getMod() { return mod; }
                    public String getNNF() { return nNF; }
                    public String getSerie() { return serie; }
                }
            }
        }

        // Two text fields and three lists: obsCont, obsFisco and procRef.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"infAdFisco", "infCpl", "obsCont", "obsFisco", "procRef"})
        public static class InfAdic {

            @XmlElement(name = "infAdFisco")
            protected String infAdFisco;
            @XmlElement(name = "infCpl")
            protected String infCpl;
            // One entry per obsCont element, in document order.
            @XmlElement(name = "obsCont")
            protected List<TNFe.InfNFe.InfAdic.ObsCont> obsCont;
            @XmlElement(name = "obsFisco")
            protected List<TNFe.InfNFe.InfAdic.ObsFisco> obsFisco;
            @XmlElement(name = "procRef")
            protected List<TNFe.InfNFe.InfAdic.ProcRef> procRef;

            public String getInfAdFisco() { return infAdFisco; }
            public String getInfCpl() { return infCpl; }
            // Lazy getter; returns an empty list when none was read.
            public List<TNFe.InfNFe.InfAdic.ObsCont> getObsCont() {
                if (obsCont == null) {
                    obsCont = new ArrayList<TNFe.InfNFe.InfAdic.ObsCont>();
                }
                return this.obsCont;
            }
            // Same lazy pattern for obsFisco.
            public List<TNFe.InfNFe.InfAdic.ObsFisco> getObsFisco() {
                if (obsFisco == null) {
                    obsFisco = new ArrayList<TNFe.InfNFe.InfAdic.ObsFisco>();
                }
                return this.obsFisco;
            }
            // Same lazy pattern for procRef.
            public List<TNFe.InfNFe.InfAdic.ProcRef> getProcRef() {
                if (procRef == null) {
                    procRef = new ArrayList<TNFe.InfNFe.InfAdic.ProcRef>();
                }
                return this.procRef;
            }

            // Same shape as Det.ObsItem.ObsCont, with xCampo as an attribute, but a separate
            // class.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"xTexto"})
            public static class ObsCont {

                @XmlElement(name = "xTexto")
                protected String xTexto;
                @XmlAttribute(name = "xCampo")
                protected String xCampo;

                public String getXTexto() { return xTexto; }
                public String getXCampo() { return xCampo; }
            }

            // xTexto is an element and xCampo an attribute, as in ObsCont.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"xTexto"})
            public static class ObsFisco {

                @XmlElement(name = "xTexto")
                protected String xTexto;
                @XmlAttribute(name = "xCampo")
                protected String xCampo;

                public String getXTexto() { return xTexto; }
                public String getXCampo() { return xCampo; }
            }

            // Three text fields.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"indProc", "nProc", "tpAto"})
            public static class ProcRef {

                @XmlElement(name = "indProc")
                protected String indProc;
                @XmlElement(name = "nProc")
                protected String nProc;
                @XmlElement(name = "tpAto")
                protected String tpAto;

                public String getIndProc() { return indProc; }
                public String getNProc() { return nProc; }
                public String getTpAto() { return tpAto; }
            }
        }

        // Two text fields; element CNPJ maps to field cnpj.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"cnpj", "idCadIntTran"})
        public static class InfIntermed {

            @XmlElement(name = "CNPJ")
            protected String cnpj;
            @XmlElement(name = "idCadIntTran")
            protected String idCadIntTran;

            public String getCNPJ() { return cnpj; }
            public String getIdCadIntTran() { return idCadIntTran; }
        }

        // Holds the detPag list and the vTroco text value.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"detPag", "vTroco"})
        public static class Pag {

            // One DetPag per detPag element, in document order.
            @XmlElement(name = "detPag")
            protected List<TNFe.InfNFe.Pag.DetPag> detPag;
            @XmlElement(name = "vTroco")
            protected String vTroco;

            // Lazy getter: never returns null; adding to the returned list changes this object.
            public List<TNFe.InfNFe.Pag.DetPag> getDetPag() {
                if (detPag == null) {
                    detPag = new ArrayList<TNFe.InfNFe.Pag.DetPag>();
                }
                return this.detPag;
            }
            public String getVTroco() { return vTroco; }

            // Eight fields; uFPag is kept as String, not TUf, so no enum mapping happens and any
            // text is accepted. dPag sits last in propOrder.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"card", "cNPJPag", "indPag", "tPag", "uFPag", "vPag", "xPag", "dPag"})
            public static class DetPag {

                @XmlElement(name = "card")
                protected TNFe.InfNFe.Pag.DetPag.Card card;
                // Element CNPJPag maps to field cNPJPag.
                @XmlElement(name = "CNPJPag")
                protected String cNPJPag;
                @XmlElement(name = "indPag")
                protected String indPag;
                @XmlElement(name = "tPag")
                protected String tPag;
                // Stored as raw text, so "SP" stays the String "SP" instead of becoming TUf.SP.
                @XmlElement(name = "UFPag")
                protected String uFPag;
                @XmlElement(name = "vPag")
                protected String vPag;
                @XmlElement(name = "xPag")
                protected String xPag;
                @XmlElement(name = "dPag")
                protected String dPag;

                public TNFe.InfNFe.Pag.DetPag.Card getCard() { return card; }
                // The getter spelling getCnpjPag differs from the element name; binding goes
                // through the field.
                public String getCnpjPag() { return cNPJPag; }
                public String getIndPag() { return indPag; }
                public String getTPag() { return tPag; }
                // Returns the raw uFPag text.
                public String getUfPag() { return uFPag; }
                public String getVPag() { return vPag; }
                public String getXPag() { return xPag; }
                // The getter is named getdPag; JAXB reads the field, so the name does not affect
                // binding.
                public String getdPag() { return dPag; }

                // Six text fields; null when the detPag has no card child.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"cAut", "cnpj", "cNPJReceb", "idTermPag", "tBand", "tpIntegra"})
                public static class Card {

                    @XmlElement(name = "cAut")
                    protected String cAut;
                    @XmlElement(name = "CNPJ")
                    protected String cnpj;
                    // Element CNPJReceb maps to field cNPJReceb; its getter is getCnpjReceb.
                    @XmlElement(name = "CNPJReceb")
                    protected String cNPJReceb;
                    @XmlElement(name = "idTermPag")
                    protected String idTermPag;
                    @XmlElement(name = "tBand")
                    protected String tBand;
                    @XmlElement(name = "tpIntegra")
                    protected String tpIntegra;

                    public String getCAut() { return cAut; }
                    public String getCNPJ() { return cnpj; }
                    public String getCnpjReceb() { return cNPJReceb; }
                    public String getIdTermPag() { return idTermPag; }
                    public String getTBand() { return tBand; }
                    public String getTpIntegra() { return tpIntegra; }
                }
            }
        }

        // Same sixteen-field layout as Entrega, but a separate class.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"cep", "cMun", "cnpj", "cpf", "cPais", "email", "fone", "ie", "nro", "uf", "xBairro", "xCpl", "xLgr", "xMun", "xNome", "xPais"})
        public static class Retirada {

            @XmlElement(name = "CEP")
            protected String cep;
            @XmlElement(name = "cMun")
            protected String cMun;
            @XmlElement(name = "CNPJ")
            protected String cnpj;
            @XmlElement(name = "CPF")
            protected String cpf;
            @XmlElement(name = "cPais")
            protected String cPais;
            @XmlElement(name = "email")
            protected String email;
            @XmlElement(name = "fone")
            protected String fone;
            @XmlElement(name = "IE")
            protected String ie;
            @XmlElement(name = "nro")
            protected String nro;
            // Element UF becomes the matching TUf constant.
            @XmlElement(name = "UF")
            protected TUf uf;
            @XmlElement(name = "xBairro")
            protected String xBairro;
            @XmlElement(name = "xCpl")
            protected String xCpl;
            @XmlElement(name = "xLgr")
            protected String xLgr;
            @XmlElement(name = "xMun")
            protected String xMun;
            @XmlElement(name = "xNome")
            protected String xNome;
            @XmlElement(name = "xPais")
            protected String xPais;

            public String getCEP() { return cep; }
            public String getCMun() { return cMun; }
            public String getCNPJ() { return cnpj; }
            public String getCPF() { return cpf; }
            public String getCPais() { return cPais; }
            public String getEmail() { return email; }
            public String getFone() { return fone; }
            public String getIE() { return ie; }
            public String getNro() { return nro; }
            public TUf getUF() { return uf; }
            public String getXBairro() { return xBairro; }
            public String getXCpl() { return xCpl; }
            public String getXLgr() { return xLgr; }
            public String getXMun() { return xMun; }
            public String getXNome() { return xNome; }
            public String getXPais() { return xPais; }
        }

        // Five nested total groups plus vNFTot as text.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"iBSCBSTot", "iCMSTot", "iSSQNtot", "iSTot", "retTrib", "vNFTot"})
        public static class Total {

            // Element IBSCBSTot lands in field iBSCBSTot, which is the spelling propOrder must
            // use.
            @XmlElement(name = "IBSCBSTot")
            protected TNFe.InfNFe.Total.IBSCBSTot iBSCBSTot;
            @XmlElement(name = "ICMSTot")
            protected TNFe.InfNFe.Total.ICMSTot iCMSTot;
            // Element ISSQNtot maps to field iSSQNtot.
            @XmlElement(name = "ISSQNtot")
            protected TNFe.InfNFe.Total.ISSQNtot iSSQNtot;
            @XmlElement(name = "ISTot")
            protected TNFe.InfNFe.Total.ISTot iSTot;
            @XmlElement(name = "retTrib")
            protected TNFe.InfNFe.Total.RetTrib retTrib;
            @XmlElement(name = "vNFTot")
            protected String vNFTot;

            public TNFe.InfNFe.Total.IBSCBSTot getIBSCBSTot() { return iBSCBSTot; }
            public TNFe.InfNFe.Total.ICMSTot getICMSTot() { return iCMSTot; }
            public TNFe.InfNFe.Total.ISSQNtot getISSQNtot() { return iSSQNtot; }
            public TNFe.InfNFe.Total.ISTot getISTot() { return iSTot; }
            public TNFe.InfNFe.Total.RetTrib getRetTrib() { return retTrib; }
            public String getVNFTot() { return vNFTot; }

            // Four nested groups plus vBCIBSCBS as text.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"gCBS", "gEstornoCred", "gIBS", "gMono", "vBCIBSCBS"})
            public static class IBSCBSTot {

                @XmlElement(name = "gCBS")
                protected TNFe.InfNFe.Total.IBSCBSTot.GCBS gCBS;
                @XmlElement(name = "gEstornoCred")
                protected TNFe.InfNFe.Total.IBSCBSTot.GEstornoCred gEstornoCred;
                @XmlElement(name = "gIBS")
                protected TNFe.InfNFe.Total.IBSCBSTot.GIBS gIBS;
                @XmlElement(name = "gMono")
                protected TNFe.InfNFe.Total.IBSCBSTot.GMono gMono;
                @XmlElement(name = "vBCIBSCBS")
                protected String vBCIBSCBS;

                public TNFe.InfNFe.Total.IBSCBSTot.GCBS getGCBS() { return gCBS; }
                public TNFe.InfNFe.Total.IBSCBSTot.GEstornoCred getGEstornoCred() { return gEstornoCred; }
                public TNFe.InfNFe.Total.IBSCBSTot.GIBS getGIBS() { return gIBS; }
                public TNFe.InfNFe.Total.IBSCBSTot.GMono getGMono() { return gMono; }
                public String getVBCIBSCBS() { return vBCIBSCBS; }

                // Five text fields; distinct from TCIBS.GCBS despite the same simple name.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"vCBS", "vCredPres", "vCredPresCondSus", "vDevTrib", "vDif"})
                public static class GCBS {

                    @XmlElement(name = "vCBS")
                    protected String vCBS;
                    @XmlElement(name = "vCredPres")
                    protected String vCredPres;
                    @XmlElement(name = "vCredPresCondSus")
                    protected String vCredPresCondSus;
                    @XmlElement(name = "vDevTrib")
                    protected String vDevTrib;
                    @XmlElement(name = "vDif")
                    protected String vDif;

                    public String getVCBS() { return vCBS; }
                    public String getVCredPres() { return vCredPres; }
                    public String getVCredPresCondSus() { return vCredPresCondSus; }
                    public String getVDevTrib() { return vDevTrib; }
                    public String getVDif() { return vDif; }
                }

                // Same two fields as TEstornoCred, but a separate nested class.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"vCBSEstCred", "vIBSEstCred"})
                public static class GEstornoCred {

                    @XmlElement(name = "vCBSEstCred")
                    protected String vCBSEstCred;
                    @XmlElement(name = "vIBSEstCred")
                    protected String vIBSEstCred;

                    public String getVCBSEstCred() { return vCBSEstCred; }
                    public String getVIBSEstCred() { return vIBSEstCred; }
                }

                // Two nested groups and three text fields.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"gIBSMun", "gIBSUF", "vCredPres", "vCredPresCondSus", "vIBS"})
                public static class GIBS {

                    @XmlElement(name = "gIBSMun")
                    protected TNFe.InfNFe.Total.IBSCBSTot.GIBS.GIBSMun gIBSMun;
                    @XmlElement(name = "gIBSUF")
                    protected TNFe.InfNFe.Total.IBSCBSTot.GIBS.GIBSUF gIBSUF;
                    @XmlElement(name = "vCredPres")
                    protected String vCredPres;
                    @XmlElement(name = "vCredPresCondSus")
                    protected String vCredPresCondSus;
                    @XmlElement(name = "vIBS")
                    protected String vIBS;

                    public TNFe.InfNFe.Total.IBSCBSTot.GIBS.GIBSMun getGIBSMun() { return gIBSMun; }
                    public TNFe.InfNFe.Total.IBSCBSTot.GIBS.GIBSUF getGIBSUF() { return gIBSUF; }
                    public String getVCredPres() { return vCredPres; }
                    public String getVCredPresCondSus() { return vCredPresCondSus; }
                    public String getVIBS() { return vIBS; }

                    // Three text fields; a distinct class from TCIBS.GIBSMun.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"vDevTrib", "vDif", "vIBSMun"})
                    public static class GIBSMun {

                        @XmlElement(name = "vDevTrib")
                        protected String vDevTrib;
                        @XmlElement(name = "vDif")
                        protected String vDif;
                        @XmlElement(name = "vIBSMun")
                        protected String vIBSMun;

                        public String getVDevTrib() { return vDevTrib; }
                        public String getVDif() { return vDif; }
                        public String getVIBSMun() { return vIBSMun; }
                    }

                    // Three text fields; a distinct class from TCIBS.GIBSUF.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"vDevTrib", "vDif", "vIBSUF"})
                    public static class GIBSUF {

                        @XmlElement(name = "vDevTrib")
                        protected String vDevTrib;
                        @XmlElement(name = "vDif")
                        protected String vDif;
                        @XmlElement(name = "vIBSUF")
                        protected String vIBSUF;

                        public String getVDevTrib() { return vDevTrib; }
                        public String getVDif() { return vDif; }
                        public String getVIBSUF() { return vIBSUF; }
                    }
                }

                // Six text fields.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"vCBSMono", "vCBSMonoRet", "vCBSMonoReten", "vIBSMono", "vIBSMonoRet", "vIBSMonoReten"})
                public static class GMono {

                    @XmlElement(name = "vCBSMono")
                    protected String vCBSMono;
                    @XmlElement(name = "vCBSMonoRet")
                    protected String vCBSMonoRet;
                    @XmlElement(name = "vCBSMonoReten")
                    protected String vCBSMonoReten;
                    @XmlElement(name = "vIBSMono")
                    protected String vIBSMono;
                    @XmlElement(name = "vIBSMonoRet")
                    protected String vIBSMonoRet;
                    @XmlElement(name = "vIBSMonoReten")
                    protected String vIBSMonoReten;

                    public String getVCBSMono() { return vCBSMono; }
                    public String getVCBSMonoRet() { return vCBSMonoRet; }
                    public String getVCBSMonoReten() { return vCBSMonoReten; }
                    public String getVIBSMono() { return vIBSMono; }
                    public String getVIBSMonoRet() { return vIBSMonoRet; }
                    public String getVIBSMonoReten() { return vIBSMonoReten; }
                }
            }

            // Twenty-three text fields; nothing here checks vNF against any sum of the others.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"vBC", "vBCST", "vCOFINS", "vDesc", "vFCP", "vFCPST", "vFCPSTRet", "vFCPUFDest", "vFrete", "vICMS", "vICMSDeson", "vICMSUFDest", "vICMSUFRemet", "vII", "vIPI", "vIPIDevol", "vNF", "vOutro", "vPIS", "vProd", "vST", "vSeg", "vTotTrib"})
            public static class ICMSTot {

                @XmlElement(name = "vBC")
                protected String vBC;
                @XmlElement(name = "vBCST")
                protected String vBCST;
                @XmlElement(name = "vCOFINS")
                protected String vCOFINS;
                @XmlElement(name = "vDesc")
                protected String vDesc;
                @XmlElement(name = "vFCP")
                protected String vFCP;
                @XmlElement(name = "vFCPST")
                protected String vFCPST;
                @XmlElement(name = "vFCPSTRet")
                protected String vFCPSTRet;
                @XmlElement(name = "vFCPUFDest")
                protected String vFCPUFDest;
                @XmlElement(name = "vFrete")
                protected String vFrete;
                @XmlElement(name = "vICMS")
                protected String vICMS;
                @XmlElement(name = "vICMSDeson")
                protected String vICMSDeson;
                @XmlElement(name = "vICMSUFDest")
                protected String vICMSUFDest;
                @XmlElement(name = "vICMSUFRemet")
                protected String vICMSUFRemet;
                @XmlElement(name = "vII")
                protected String vII;
                @XmlElement(name = "vIPI")
                protected String vIPI;
                @XmlElement(name = "vIPIDevol")
                protected String vIPIDevol;
                @XmlElement(name = "vNF")
                protected String vNF;
                @XmlElement(name = "vOutro")
                protected String vOutro;
                @XmlElement(name = "vPIS")
                protected String vPIS;
                @XmlElement(name = "vProd")
                protected String vProd;
                @XmlElement(name = "vST")
                protected String vST;
                @XmlElement(name = "vSeg")
                protected String vSeg;
                @XmlElement(name = "vTotTrib")
                protected String vTotTrib;

                public String getVBC() { return vBC; }
                public String getVBCST() { return vBCST; }
                public String getVCOFINS() { return vCOFINS; }
                public String getVDesc() { return vDesc; }
                public String getVFCP() { return vFCP; }
                public String getVFCPST() { return vFCPST; }
                public String getVFCPSTRet() { return vFCPSTRet; }
                public String getVFCPUFDest() { return vFCPUFDest; }
                public String getVFrete() { return vFrete; }
                public String getVICMS() { return vICMS; }
                public String getVICMSDeson() { return vICMSDeson; }
                public String getVICMSUFDest() { return vICMSUFDest; }
                public String getVICMSUFRemet() { return vICMSUFRemet; }
                public String getVII() { return vII; }
                public String getVIPI() { return vIPI; }
                public String getVIPIDevol() { return vIPIDevol; }
                public String getVNF() { return vNF; }
                public String getVOutro() { return vOutro; }
                public String getVPIS() { return vPIS; }
                public String getVProd() { return vProd; }
                public String getVST() { return vST; }
                public String getVSeg() { return vSeg; }
                public String getVTotTrib() { return vTotTrib; }
            }

            // Twelve text fields; dCompet stays raw text rather than being parsed as a date.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"cRegTrib", "dCompet", "vBC", "vCOFINS", "vDeducao", "vDescCond", "vDescIncond", "vISS", "vISSRet", "vOutro", "vPIS", "vServ"})
            public static class ISSQNtot {

                @XmlElement(name = "cRegTrib")
                protected String cRegTrib;
                @XmlElement(name = "dCompet")
                protected String dCompet;
                @XmlElement(name = "vBC")
                protected String vBC;
                @XmlElement(name = "vCOFINS")
                protected String vCOFINS;
                @XmlElement(name = "vDeducao")
                protected String vDeducao;
                @XmlElement(name = "vDescCond")
                protected String vDescCond;
                @XmlElement(name = "vDescIncond")
                protected String vDescIncond;
                @XmlElement(name = "vISS")
                protected String vISS;
                @XmlElement(name = "vISSRet")
                protected String vISSRet;
                @XmlElement(name = "vOutro")
                protected String vOutro;
                @XmlElement(name = "vPIS")
                protected String vPIS;
                @XmlElement(name = "vServ")
                protected String vServ;

                public String getCRegTrib() { return cRegTrib; }
                public String getDCompet() { return dCompet; }
                public String getVBC() { return vBC; }
                public String getVCOFINS() { return vCOFINS; }
                public String getVDeducao() { return vDeducao; }
                public String getVDescCond() { return vDescCond; }
                public String getVDescIncond() { return vDescIncond; }
                public String getVISS() { return vISS; }
                public String getVISSRet() { return vISSRet; }
                public String getVOutro() { return vOutro; }
                public String getVPIS() { return vPIS; }
                public String getVServ() { return vServ; }
            }

            // Holds vIS only.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"vIS"})
            public static class ISTot {

                @XmlElement(name = "vIS")
                protected String vIS;

                public String getVIS() { return vIS; }
            }

            // Seven text fields.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"vBCIRRF", "vBCRetPrev", "vIRRF", "vRetCOFINS", "vRetCSLL", "vRetPIS", "vRetPrev"})
            public static class RetTrib {

                @XmlElement(name = "vBCIRRF")
                protected String vBCIRRF;
                @XmlElement(name = "vBCRetPrev")
                protected String vBCRetPrev;
                @XmlElement(name = "vIRRF")
                protected String vIRRF;
                @XmlElement(name = "vRetCOFINS")
                protected String vRetCOFINS;
                @XmlElement(name = "vRetCSLL")
                protected String vRetCSLL;
                @XmlElement(name = "vRetPIS")
                protected String vRetPIS;
                @XmlElement(name = "vRetPrev")
                protected String vRetPrev;

                public String getVBCIRRF() { return vBCIRRF; }
                public String getVBCRetPrev() { return vBCRetPrev; }
                public String getVIRRF() { return vIRRF; }
                public String getVRetCOFINS() { return vRetCOFINS; }
                public String getVRetCSLL() { return vRetCSLL; }
                public String getVRetPIS() { return vRetPIS; }
                public String getVRetPrev() { return vRetPrev; }
            }
        }

        // Eight fields: two repeated lists (reboque, vol), three nested groups and text for balsa,
        // modFrete and vagao.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"balsa", "modFrete", "reboque", "retTransp", "transporta", "vagao", "veicTransp", "vol"})
        public static class Transp {

            @XmlElement(name = "balsa")
            protected String balsa;
            @XmlElement(name = "modFrete")
            protected String modFrete;
            // Each reboque element becomes one TVeiculo, in document order.
            @XmlElement(name = "reboque")
            protected List<TVeiculo> reboque;
            @XmlElement(name = "retTransp")
            protected TNFe.InfNFe.Transp.RetTransp retTransp;
            @XmlElement(name = "transporta")
            protected TNFe.InfNFe.Transp.Transporta transporta;
            @XmlElement(name = "vagao")
            protected String vagao;
            @XmlElement(name = "veicTransp")
            protected TNFe.InfNFe.Transp.VeicTransp veicTransp;
            // One Vol per vol element, in document order.
            @XmlElement(name = "vol")
            protected List<TNFe.InfNFe.Transp.Vol> vol;

            public String getBalsa() { return balsa; }
            public String getModFrete() { return modFrete; }
            // Lazy getter: stores an empty list when no reboque was read.
            public List<TVeiculo> getReboque() {
                if (reboque == null) {
                    reboque = new ArrayList<TVeiculo>();
                }
                return this.reboque;
            }
            public TNFe.InfNFe.Transp.RetTransp getRetTransp() { return retTransp; }
            public TNFe.InfNFe.Transp.Transporta getTransporta() { return transporta; }
            public String getVagao() { return vagao; }
            public TNFe.InfNFe.Transp.VeicTransp getVeicTransp() { return veicTransp; }
            // Same lazy pattern for vol.
            public List<TNFe.InfNFe.Transp.Vol> getVol() {
                if (vol == null) {
                    vol = new ArrayList<TNFe.InfNFe.Transp.Vol>();
                }
                return this.vol;
            }

            // Six text fields; element CFOP maps to field cfop.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"cfop", "cMunFG", "pICMSRet", "vBCRet", "vICMSRet", "vServ"})
            public static class RetTransp {

                @XmlElement(name = "CFOP")
                protected String cfop;
                @XmlElement(name = "cMunFG")
                protected String cMunFG;
                @XmlElement(name = "pICMSRet")
                protected String pICMSRet;
                @XmlElement(name = "vBCRet")
                protected String vBCRet;
                @XmlElement(name = "vICMSRet")
                protected String vICMSRet;
                @XmlElement(name = "vServ")
                protected String vServ;

                public String getCFOP() { return cfop; }
                public String getCMunFG() { return cMunFG; }
                public String getPICMSRet() { return pICMSRet; }
                public String getVBCRet() { return vBCRet; }
                public String getVICMSRet() { return vICMSRet; }
                public String getVServ() { return vServ; }
            }

            // Seven fields; uf is a TUf and the rest stay text.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"cnpj", "cpf", "ie", "uf", "xEnder", "xMun", "xNome"})
            public static class Transporta {

                @XmlElement(name = "CNPJ")
                protected String cnpj;
                @XmlElement(name = "CPF")
                protected String cpf;
                @XmlElement(name = "IE")
                protected String ie;
                @XmlElement(name = "UF")
                protected TUf uf;
                @XmlElement(name = "xEnder")
                protected String xEnder;
                @XmlElement(name = "xMun")
                protected String xMun;
                @XmlElement(name = "xNome")
                protected String xNome;

                public String getCNPJ() { return cnpj; }
                public String getCPF() { return cpf; }
                public String getIE() { return ie; }
                public TUf getUF() { return uf; }
                public String getXEnder() { return xEnder; }
                public String getXMun() { return xMun; }
                public String getXNome() { return xNome; }
            }

            // Same three elements as TVeiculo, but a separate nested class, so one method cannot
            // take both types without an adapter.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"placa", "rntc", "uf"})
            public static class VeicTransp {

                @XmlElement(name = "placa")
                protected String placa;
                @XmlElement(name = "RNTC")
                protected String rntc;
                @XmlElement(name = "UF")
                protected TUf uf;

                public String getPlaca() { return placa; }
                public String getRNTC() { return rntc; }
                public TUf getUF() { return uf; }
            }

            // Seven fields; lacres is a list and the rest stay text.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"esp", "lacres", "marca", "nVol", "pesoB", "pesoL", "qVol"})
            public static class Vol {

                @XmlElement(name = "esp")
                protected String esp;
                // One Lacres per lacres element, in document order.
                @XmlElement(name = "lacres")
                protected List<TNFe.InfNFe.Transp.Vol.Lacres> lacres;
                @XmlElement(name = "marca")
                protected String marca;
                @XmlElement(name = "nVol")
                protected String nVol;
                @XmlElement(name = "pesoB")
                protected String pesoB;
                @XmlElement(name = "pesoL")
                protected String pesoL;
                @XmlElement(name = "qVol")
                protected String qVol;

                public String getEsp() { return esp; }
                // Lazy getter: creates and stores an empty list when no lacres was read.
                public List<TNFe.InfNFe.Transp.Vol.Lacres> getLacres() {
                    if (lacres == null) {
                        lacres = new ArrayList<TNFe.InfNFe.Transp.Vol.Lacres>();
                    }
                    return this.lacres;
                }
                public String getMarca() { return marca; }
                public String getNVol() { return nVol; }
                public String getPesoB() { return pesoB; }
                public String getPesoL() { return pesoL; }
                public String getQVol() { return qVol; }

                // Holds nLacre only.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"nLacre"})
                public static class Lacres {

                    @XmlElement(name = "nLacre")
                    protected String nLacre;

                    public String getNLacre() { return nLacre; }
                }
            }
        }
    }
}
