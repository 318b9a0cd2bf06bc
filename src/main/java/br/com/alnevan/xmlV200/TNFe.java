/*
 * Binds an NFe document root, through infNFe, to a tree of static nested classes that follow the
 * XML element nesting. It uses JAXB field access, so the annotations on the fields drive binding,
 * not the getters. Data flows one way: an Unmarshaller fills the protected fields and callers walk
 * the tree through getters, since there are no setters. A single child stays null when absent,
 * while repeating children are Lists whose getters create an empty ArrayList on first call, so
 * they never return null. Amounts and codes keep the raw element text, dates are
 * XMLGregorianCalendar, and state fields use TUf.
 */
package br.com.alnevan.xmlV200;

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
 * NF-e 2.00 (SEFAZ schema): only the members the XML parser reads.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TNFe", propOrder = {"infNFe"})
@XmlRootElement(name = "NFe")
public class TNFe {

    // Null when the NFe root had no infNFe child. A TNFe made with new also returns null here
    // until unmarshalling or same-package code assigns the field, so every walk down the tree
    // starts with a null check.
    @XmlElement(name = "infNFe")
    protected TNFe.InfNFe infNFe;

    public TNFe.InfNFe getInfNFe() { return infNFe; }

    // propOrder lists the children alphabetically, and JAXB uses that order when marshalling.
    // Unmarshalling without a schema set on the Unmarshaller matches children by element name, so
    // input in document order still binds. Each single child stays null when absent, so a reader
    // checks getIde(), getEmit() and the rest before going deeper.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"cobr", "compra", "dest", "det", "emit", "entrega", "exporta", "ide", "infAdic", "retirada", "total", "transp"})
    public static class InfNFe {

        @XmlElement(name = "cobr")
        protected TNFe.InfNFe.Cobr cobr;
        @XmlElement(name = "compra")
        protected TNFe.InfNFe.Compra compra;
        @XmlElement(name = "dest")
        protected TNFe.InfNFe.Dest dest;
        // Repeated det elements are collected here in document order. JAXB writes the field
        // directly, so the list stays null until unmarshalling fills it or getDet() creates it.
        @XmlElement(name = "det")
        protected List<TNFe.InfNFe.Det> det;
        @XmlElement(name = "emit")
        protected TNFe.InfNFe.Emit emit;
        @XmlElement(name = "entrega")
        protected TNFe.InfNFe.Entrega entrega;
        @XmlElement(name = "exporta")
        protected TNFe.InfNFe.Exporta exporta;
        @XmlElement(name = "ide")
        protected TNFe.InfNFe.Ide ide;
        @XmlElement(name = "infAdic")
        protected TNFe.InfNFe.InfAdic infAdic;
        @XmlElement(name = "retirada")
        protected TNFe.InfNFe.Retirada retirada;
        @XmlElement(name = "total")
        protected TNFe.InfNFe.Total total;
        @XmlElement(name = "transp")
        protected TNFe.InfNFe.Transp transp;
        // Taken from the versao attribute of infNFe itself, so it is outside propOrder. It is null
        // when the attribute is missing and an empty string when the attribute is empty.
        @XmlAttribute(name = "versao")
        protected String versao;

        public TNFe.InfNFe.Cobr getCobr() { return cobr; }
        public TNFe.InfNFe.Compra getCompra() { return compra; }
        public TNFe.InfNFe.Dest getDest() { return dest; }
        // On the first call with no det read, this creates an empty ArrayList, stores it in the
        // field, and then returns that same live list on every call. Items added or removed
        // through it change this object. A source with three det elements gives a list of size 3;
        // a source with none gives size 0, never null.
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
        public TNFe.InfNFe.Retirada getRetirada() { return retirada; }
        public TNFe.InfNFe.Total getTotal() { return total; }
        public TNFe.InfNFe.Transp getTransp() { return transp; }
        public String getVersao() { return versao; }

        // Groups one optional fat child with any number of dup children. getFat() may return null,
        // while getDup() never does because of its lazy creation.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"dup", "fat"})
        public static class Cobr {

            @XmlElement(name = "dup")
            protected List<TNFe.InfNFe.Cobr.Dup> dup;
            @XmlElement(name = "fat")
            protected TNFe.InfNFe.Cobr.Fat fat;

            // Uses the same lazy pattern as getDet(). When no dup is present, an empty list is
            // stored in the field, and later calls return that same list rather than a copy, so
            // additions through it persist.
            public List<TNFe.InfNFe.Cobr.Dup> getDup() {
                if (dup == null) {
                    dup = new ArrayList<TNFe.InfNFe.Cobr.Dup>();
                }
                return this.dup;
            }
            public TNFe.InfNFe.Cobr.Fat getFat() { return fat; }

            // dVenc is parsed into an XMLGregorianCalendar. A date-only text leaves getHour(),
            // getMinute() and getSecond() as DatatypeConstants.FIELD_UNDEFINED, so read it with
            // getYear(), getMonth() and getDay(). nDup and vDup keep the element text exactly, for
            // example "150.00" stays that string, so use new BigDecimal(getVDup()) before summing
            // and check for null first.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"dVenc", "nDup", "vDup"})
            public static class Dup {

                @XmlElement(name = "dVenc")
                protected XMLGregorianCalendar dVenc;
                @XmlElement(name = "nDup")
                protected String nDup;
                @XmlElement(name = "vDup")
                protected String vDup;

                public XMLGregorianCalendar getDVenc() { return dVenc; }
                public String getNDup() { return nDup; }
                public String getVDup() { return vDup; }
            }

            // All four values are raw strings. Nothing here derives one from another or checks
            // that they agree, so a caller who compares vOrig, vDesc and vLiq must parse each one
            // and treat null as a missing element.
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

        // Three strings, each null when its element is missing. An empty element such as an empty
        // xPed gives an empty string instead, so test for both null and isEmpty() when presence
        // matters.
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

        // CNPJ and CPF are bound as independent fields, so a reader must test both for null rather
        // than rely on one being set. Identifiers stay strings, which keeps leading zeros: the
        // text "0123" would become 123 if parsed as a number. The nested address sits in
        // enderDest.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"cnpj", "cpf", "email", "enderDest", "ie", "isuf", "xNome"})
        public static class Dest {

            @XmlElement(name = "CNPJ")
            protected String cnpj;
            @XmlElement(name = "CPF")
            protected String cpf;
            @XmlElement(name = "email")
            protected String email;
            // The nested address object. It is null when that element is absent, even if the other
            // Dest fields are filled.
            @XmlElement(name = "enderDest")
            protected TNFe.InfNFe.Dest.EnderDest enderDest;
            @XmlElement(name = "IE")
            protected String ie;
            @XmlElement(name = "ISUF")
            protected String isuf;
            @XmlElement(name = "xNome")
            protected String xNome;

            public String getCNPJ() { return cnpj; }
            public String getCPF() { return cpf; }
            public String getEmail() { return email; }
            public TNFe.InfNFe.Dest.EnderDest getEnderDest() { return enderDest; }
            public String getIE() { return ie; }
            public String getISUF() { return isuf; }
            public String getXNome() { return xNome; }

            // Matches EnderEmit field for field and in the same propOrder. Only UF is typed, as a
            // TUf, so its text must equal a TUf constant name. cMun, cPais, CEP and fone stay
            // strings and keep any leading zeros.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"cep", "cMun", "cPais", "fone", "nro", "uf", "xBairro", "xCpl", "xLgr", "xMun", "xPais"})
            public static class EnderDest {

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

        // One item entry. nItem comes from an attribute on det, imposto and prod come from child
        // elements, and infAdProd is a text child. nItem is a string, so sorting items by it as
        // text puts "10" before "2"; parse it with Integer.parseInt to order items numerically.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"imposto", "infAdProd", "prod"})
        public static class Det {

            @XmlElement(name = "imposto")
            protected TNFe.InfNFe.Det.Imposto imposto;
            @XmlElement(name = "infAdProd")
            protected String infAdProd;
            @XmlElement(name = "prod")
            protected TNFe.InfNFe.Det.Prod prod;
            // An attribute, not an element, which is why propOrder leaves it out. It is null when
            // the attribute is missing.
            @XmlAttribute(name = "nItem")
            protected String nItem;

            public TNFe.InfNFe.Det.Imposto getImposto() { return imposto; }
            public String getInfAdProd() { return infAdProd; }
            public TNFe.InfNFe.Det.Prod getProd() { return prod; }
            public String getNItem() { return nItem; }

            // Holds one optional field per child element, each null when that element is absent,
            // so test every getter before use. COFINS, PIS, ICMS and IPI hold further alternatives
            // one level down, while COFINSST, PISST, II and ISSQN carry their values directly.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"cofins", "cofinsst", "icms", "ii", "ipi", "issqn", "pis", "pisst"})
            public static class Imposto {

                @XmlElement(name = "COFINS")
                protected TNFe.InfNFe.Det.Imposto.COFINS cofins;
                @XmlElement(name = "COFINSST")
                protected TNFe.InfNFe.Det.Imposto.COFINSST cofinsst;
                @XmlElement(name = "ICMS")
                protected TNFe.InfNFe.Det.Imposto.ICMS icms;
                @XmlElement(name = "II")
                protected TNFe.InfNFe.Det.Imposto.II ii;
                @XmlElement(name = "IPI")
                protected TNFe.InfNFe.Det.Imposto.IPI ipi;
                @XmlElement(name = "ISSQN")
                protected TNFe.InfNFe.Det.Imposto.ISSQN issqn;
                @XmlElement(name = "PIS")
                protected TNFe.InfNFe.Det.Imposto.PIS pis;
                @XmlElement(name = "PISST")
                protected TNFe.InfNFe.Det.Imposto.PISST pisst;

                public TNFe.InfNFe.Det.Imposto.COFINS getCOFINS() { return cofins; }
                public TNFe.InfNFe.Det.Imposto.COFINSST getCOFINSST() { return cofinsst; }
                public TNFe.InfNFe.Det.Imposto.ICMS getICMS() { return icms; }
                public TNFe.InfNFe.Det.Imposto.II getII() { return ii; }
                public TNFe.InfNFe.Det.Imposto.IPI getIPI() { return ipi; }
                public TNFe.InfNFe.Det.Imposto.ISSQN getISSQN() { return issqn; }
                public TNFe.InfNFe.Det.Imposto.PIS getPIS() { return pis; }
                public TNFe.InfNFe.Det.Imposto.PISST getPISST() { return pisst; }

                // Four alternative children, each bound to its own field by element name. A COFINS
                // element that carries only COFINSNT leaves the other three getters returning
                // null. CST sits inside each alternative rather than here, so it is read from
                // whichever child is non-null.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"cOFINSAliq", "cofinsnt", "cOFINSOutr", "cOFINSQtde"})
                public static class COFINS {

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

                    // All four values are raw strings, and nothing here relates them to each
                    // other. A caller that recomputes one from the others should parse with
                    // BigDecimal, because doubles round in binary: 0.1 + 0.2 gives
                    // 0.30000000000000004.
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

                    // Binds only the CST child. Keeping it as a string preserves a value such as
                    // "07" exactly, where Integer.parseInt would drop it to 7.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"cst"})
                    public static class COFINSNT {

                        @XmlElement(name = "CST")
                        protected String cst;

                        public String getCST() { return cst; }
                    }

                    // Carries every child that COFINSAliq and COFINSQtde bind, plus CST. Any
                    // subset may appear, and absent ones read as null, so check each getter for
                    // null before parsing.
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

                    // The same shape as COFINSAliq, with qBCProd and vAliqProd in place of vBC and
                    // pCOFINS. As strings they keep their scale exactly, so "1.5000" still has
                    // four decimal places when parsed with new BigDecimal.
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

                // Sits beside COFINS under Imposto rather than inside it, and has no CST child.
                // Its five values are raw strings with the same names as in COFINSOutr.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"pCOFINS", "qBCProd", "vAliqProd", "vBC", "vCOFINS"})
                public static class COFINSST {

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

                    public String getPCOFINS() { return pCOFINS; }
                    public String getQBCProd() { return qBCProd; }
                    public String getVAliqProd() { return vAliqProd; }
                    public String getVBC() { return vBC; }
                    public String getVCOFINS() { return vCOFINS; }
                }

                // Seventeen alternative children, each mapped to its own field by element name.
                // When the source holds one of them, that getter returns an object and the other
                // sixteen return null, so a reader has to try the getters one by one. The nested
                // classes share no base type, so each needs its own handling even where the fields
                // match.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"icms00", "icms10", "icms20", "icms30", "icms40", "icms51", "icms60", "icms70", "icms90", "iCMSPart", "icmssn101", "icmssn102", "icmssn201", "icmssn202", "icmssn500", "icmssn900", "icmsst"})
                public static class ICMS {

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

                    // Five strings and no nested objects. orig and modBC keep the element text
                    // exactly, so "0" and "00" compare unequal with equals() even though both
                    // parse to 0.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"modBC", "orig", "pICMS", "vBC", "vICMS"})
                    public static class ICMS00 {

                        @XmlElement(name = "modBC")
                        protected String modBC;
                        @XmlElement(name = "orig")
                        protected String orig;
                        @XmlElement(name = "pICMS")
                        protected String pICMS;
                        @XmlElement(name = "vBC")
                        protected String vBC;
                        @XmlElement(name = "vICMS")
                        protected String vICMS;

                        public String getModBC() { return modBC; }
                        public String getOrig() { return orig; }
                        public String getPICMS() { return pICMS; }
                        public String getVBC() { return vBC; }
                        public String getVICMS() { return vICMS; }
                    }

                    // The ICMS00 children plus the ST-suffixed set: modBCST, pMVAST, pRedBCST,
                    // vBCST, pICMSST and vICMSST, eleven fields in all. Any of them reads as null
                    // when its element is missing, and nothing here checks that the two sets
                    // agree.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"modBC", "modBCST", "orig", "pICMS", "pICMSST", "pMVAST", "pRedBCST", "vBC", "vBCST", "vICMS", "vICMSST"})
                    public static class ICMS10 {

                        @XmlElement(name = "modBC")
                        protected String modBC;
                        @XmlElement(name = "modBCST")
                        protected String modBCST;
                        @XmlElement(name = "orig")
                        protected String orig;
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
                        @XmlElement(name = "vBCST")
                        protected String vBCST;
                        @XmlElement(name = "vICMS")
                        protected String vICMS;
                        @XmlElement(name = "vICMSST")
                        protected String vICMSST;

                        public String getModBC() { return modBC; }
                        public String getModBCST() { return modBCST; }
                        public String getOrig() { return orig; }
                        public String getPICMS() { return pICMS; }
                        public String getPICMSST() { return pICMSST; }
                        public String getPMVAST() { return pMVAST; }
                        public String getPRedBCST() { return pRedBCST; }
                        public String getVBC() { return vBC; }
                        public String getVBCST() { return vBCST; }
                        public String getVICMS() { return vICMS; }
                        public String getVICMSST() { return vICMSST; }
                    }

                    // The ICMS00 children plus pRedBC. Values stay text, so "33.3300" parses with
                    // new BigDecimal to scale 4, and stripTrailingZeros() turns it into 33.33 when
                    // the scale must be normalised.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"modBC", "orig", "pICMS", "pRedBC", "vBC", "vICMS"})
                    public static class ICMS20 {

                        @XmlElement(name = "modBC")
                        protected String modBC;
                        @XmlElement(name = "orig")
                        protected String orig;
                        @XmlElement(name = "pICMS")
                        protected String pICMS;
                        @XmlElement(name = "pRedBC")
                        protected String pRedBC;
                        @XmlElement(name = "vBC")
                        protected String vBC;
                        @XmlElement(name = "vICMS")
                        protected String vICMS;

                        public String getModBC() { return modBC; }
                        public String getOrig() { return orig; }
                        public String getPICMS() { return pICMS; }
                        public String getPRedBC() { return pRedBC; }
                        public String getVBC() { return vBC; }
                        public String getVICMS() { return vICMS; }
                    }

                    // Only orig and the ST-suffixed children. This group has no modBC, pICMS, vBC
                    // or vICMS, so code that handles ICMS10 and ICMS30 together cannot expect
                    // those getters here.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"modBCST", "orig", "pICMSST", "pMVAST", "pRedBCST", "vBCST", "vICMSST"})
                    public static class ICMS30 {

                        @XmlElement(name = "modBCST")
                        protected String modBCST;
                        @XmlElement(name = "orig")
                        protected String orig;
                        @XmlElement(name = "pICMSST")
                        protected String pICMSST;
                        @XmlElement(name = "pMVAST")
                        protected String pMVAST;
                        @XmlElement(name = "pRedBCST")
                        protected String pRedBCST;
                        @XmlElement(name = "vBCST")
                        protected String vBCST;
                        @XmlElement(name = "vICMSST")
                        protected String vICMSST;

                        public String getModBCST() { return modBCST; }
                        public String getOrig() { return orig; }
                        public String getPICMSST() { return pICMSST; }
                        public String getPMVAST() { return pMVAST; }
                        public String getPRedBCST() { return pRedBCST; }
                        public String getVBCST() { return vBCST; }
                        public String getVICMSST() { return vICMSST; }
                    }

                    // Among ICMS00 through ICMS90, only this class binds a CST child, along with
                    // motDesICMS, orig and vICMS. All four are strings and are null when their
                    // elements are missing.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"cst", "motDesICMS", "orig", "vICMS"})
                    public static class ICMS40 {

                        @XmlElement(name = "CST")
                        protected String cst;
                        @XmlElement(name = "motDesICMS")
                        protected String motDesICMS;
                        @XmlElement(name = "orig")
                        protected String orig;
                        @XmlElement(name = "vICMS")
                        protected String vICMS;

                        public String getCST() { return cst; }
                        public String getMotDesICMS() { return motDesICMS; }
                        public String getOrig() { return orig; }
                        public String getVICMS() { return vICMS; }
                    }

                    // Declares the same six children as ICMS20, in the same propOrder, yet it is a
                    // separate class. The two cannot be passed to one method without an overload
                    // or copying the values across.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"modBC", "orig", "pICMS", "pRedBC", "vBC", "vICMS"})
                    public static class ICMS51 {

                        @XmlElement(name = "modBC")
                        protected String modBC;
                        @XmlElement(name = "orig")
                        protected String orig;
                        @XmlElement(name = "pICMS")
                        protected String pICMS;
                        @XmlElement(name = "pRedBC")
                        protected String pRedBC;
                        @XmlElement(name = "vBC")
                        protected String vBC;
                        @XmlElement(name = "vICMS")
                        protected String vICMS;

                        public String getModBC() { return modBC; }
                        public String getOrig() { return orig; }
                        public String getPICMS() { return pICMS; }
                        public String getPRedBC() { return pRedBC; }
                        public String getVBC() { return vBC; }
                        public String getVICMS() { return vICMS; }
                    }

                    // Three strings: orig and the two Ret-suffixed values. ICMSSN500 has exactly
                    // this shape and order, but the two share no type.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"orig", "vBCSTRet", "vICMSSTRet"})
                    public static class ICMS60 {

                        @XmlElement(name = "orig")
                        protected String orig;
                        @XmlElement(name = "vBCSTRet")
                        protected String vBCSTRet;
                        @XmlElement(name = "vICMSSTRet")
                        protected String vICMSSTRet;

                        public String getOrig() { return orig; }
                        public String getVBCSTRet() { return vBCSTRet; }
                        public String getVICMSSTRet() { return vICMSSTRet; }
                    }

                    // Twelve children that cover both the plain and the ST-suffixed sets,
                    // including both pRedBC and pRedBCST. Each is an independent nullable string.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"modBC", "modBCST", "orig", "pICMS", "pICMSST", "pMVAST", "pRedBC", "pRedBCST", "vBC", "vBCST", "vICMS", "vICMSST"})
                    public static class ICMS70 {

                        @XmlElement(name = "modBC")
                        protected String modBC;
                        @XmlElement(name = "modBCST")
                        protected String modBCST;
                        @XmlElement(name = "orig")
                        protected String orig;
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
                        @XmlElement(name = "vBCST")
                        protected String vBCST;
                        @XmlElement(name = "vICMS")
                        protected String vICMS;
                        @XmlElement(name = "vICMSST")
                        protected String vICMSST;

                        public String getModBC() { return modBC; }
                        public String getModBCST() { return modBCST; }
                        public String getOrig() { return orig; }
                        public String getPICMS() { return pICMS; }
                        public String getPICMSST() { return pICMSST; }
                        public String getPMVAST() { return pMVAST; }
                        public String getPRedBC() { return pRedBC; }
                        public String getPRedBCST() { return pRedBCST; }
                        public String getVBC() { return vBC; }
                        public String getVBCST() { return vBCST; }
                        public String getVICMS() { return vICMS; }
                        public String getVICMSST() { return vICMSST; }
                    }

                    // Declares the same twelve children as ICMS70, in the same order. A caller
                    // tells the two apart only by which ICMS getter returned non-null, not by the
                    // object's content.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"modBC", "modBCST", "orig", "pICMS", "pICMSST", "pMVAST", "pRedBC", "pRedBCST", "vBC", "vBCST", "vICMS", "vICMSST"})
                    public static class ICMS90 {

                        @XmlElement(name = "modBC")
                        protected String modBC;
                        @XmlElement(name = "modBCST")
                        protected String modBCST;
                        @XmlElement(name = "orig")
                        protected String orig;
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
                        @XmlElement(name = "vBCST")
                        protected String vBCST;
                        @XmlElement(name = "vICMS")
                        protected String vICMS;
                        @XmlElement(name = "vICMSST")
                        protected String vICMSST;

                        public String getModBC() { return modBC; }
                        public String getModBCST() { return modBCST; }
                        public String getOrig() { return orig; }
                        public String getPICMS() { return pICMS; }
                        public String getPICMSST() { return pICMSST; }
                        public String getPMVAST() { return pMVAST; }
                        public String getPRedBC() { return pRedBC; }
                        public String getPRedBCST() { return pRedBCST; }
                        public String getVBC() { return vBC; }
                        public String getVBCST() { return vBCST; }
                        public String getVICMS() { return vICMS; }
                        public String getVICMSST() { return vICMSST; }
                    }

                    // Binds CST and pBCOp on top of the ICMS70 children, fifteen fields in all. It
                    // is the only ICMS alternative with a TUf-typed field.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"cst", "modBC", "modBCST", "orig", "pBCOp", "pICMS", "pICMSST", "pMVAST", "pRedBC", "pRedBCST", "ufst", "vBC", "vBCST", "vICMS", "vICMSST"})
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
                        // The UFST text must equal a TUf constant name, such as SP.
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
                        public TUf getUFST() { return ufst; }
                        public String getVBC() { return vBC; }
                        public String getVBCST() { return vBCST; }
                        public String getVICMS() { return vICMS; }
                        public String getVICMSST() { return vICMSST; }
                    }

                    // Three strings: orig, pCredSN and vCredICMSSN. Nothing here ties vCredICMSSN
                    // to pCredSN, so any recomputation falls to the caller and should use
                    // BigDecimal.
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

                    // Binds only CSOSN and orig. CSOSN is kept as given, so compare it as text
                    // with equals() rather than parsing it, which would erase any leading zero.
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

                    // Nine children: the seven ICMS30 children plus pCredSN and vCredICMSSN. It
                    // has no CSOSN field, while ICMSSN202 does.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"modBCST", "orig", "pCredSN", "pICMSST", "pMVAST", "pRedBCST", "vBCST", "vCredICMSSN", "vICMSST"})
                    public static class ICMSSN201 {

                        @XmlElement(name = "modBCST")
                        protected String modBCST;
                        @XmlElement(name = "orig")
                        protected String orig;
                        @XmlElement(name = "pCredSN")
                        protected String pCredSN;
                        @XmlElement(name = "pICMSST")
                        protected String pICMSST;
                        @XmlElement(name = "pMVAST")
                        protected String pMVAST;
                        @XmlElement(name = "pRedBCST")
                        protected String pRedBCST;
                        @XmlElement(name = "vBCST")
                        protected String vBCST;
                        @XmlElement(name = "vCredICMSSN")
                        protected String vCredICMSSN;
                        @XmlElement(name = "vICMSST")
                        protected String vICMSST;

                        public String getModBCST() { return modBCST; }
                        public String getOrig() { return orig; }
                        public String getPCredSN() { return pCredSN; }
                        public String getPICMSST() { return pICMSST; }
                        public String getPMVAST() { return pMVAST; }
                        public String getPRedBCST() { return pRedBCST; }
                        public String getVBCST() { return vBCST; }
                        public String getVCredICMSSN() { return vCredICMSSN; }
                        public String getVICMSST() { return vICMSST; }
                    }

                    // The seven ICMS30 children plus CSOSN, eight fields in all, without pCredSN
                    // or vCredICMSSN.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"csosn", "modBCST", "orig", "pICMSST", "pMVAST", "pRedBCST", "vBCST", "vICMSST"})
                    public static class ICMSSN202 {

                        @XmlElement(name = "CSOSN")
                        protected String csosn;
                        @XmlElement(name = "modBCST")
                        protected String modBCST;
                        @XmlElement(name = "orig")
                        protected String orig;
                        @XmlElement(name = "pICMSST")
                        protected String pICMSST;
                        @XmlElement(name = "pMVAST")
                        protected String pMVAST;
                        @XmlElement(name = "pRedBCST")
                        protected String pRedBCST;
                        @XmlElement(name = "vBCST")
                        protected String vBCST;
                        @XmlElement(name = "vICMSST")
                        protected String vICMSST;

                        public String getCSOSN() { return csosn; }
                        public String getModBCST() { return modBCST; }
                        public String getOrig() { return orig; }
                        public String getPICMSST() { return pICMSST; }
                        public String getPMVAST() { return pMVAST; }
                        public String getPRedBCST() { return pRedBCST; }
                        public String getVBCST() { return vBCST; }
                        public String getVICMSST() { return vICMSST; }
                    }

                    // Has the same children as ICMS60 (orig, vBCSTRet, vICMSSTRet) in the same
                    // order. Each is null when its element is missing.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"orig", "vBCSTRet", "vICMSSTRet"})
                    public static class ICMSSN500 {

                        @XmlElement(name = "orig")
                        protected String orig;
                        @XmlElement(name = "vBCSTRet")
                        protected String vBCSTRet;
                        @XmlElement(name = "vICMSSTRet")
                        protected String vICMSSTRet;

                        public String getOrig() { return orig; }
                        public String getVBCSTRet() { return vBCSTRet; }
                        public String getVICMSSTRet() { return vICMSSTRet; }
                    }

                    // Fourteen children: the twelve of ICMS70 plus pCredSN and vCredICMSSN, all of
                    // them nullable strings.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"modBC", "modBCST", "orig", "pCredSN", "pICMS", "pICMSST", "pMVAST", "pRedBC", "pRedBCST", "vBC", "vBCST", "vCredICMSSN", "vICMS", "vICMSST"})
                    public static class ICMSSN900 {

                        @XmlElement(name = "modBC")
                        protected String modBC;
                        @XmlElement(name = "modBCST")
                        protected String modBCST;
                        @XmlElement(name = "orig")
                        protected String orig;
                        @XmlElement(name = "pCredSN")
                        protected String pCredSN;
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
                        @XmlElement(name = "vBCST")
                        protected String vBCST;
                        @XmlElement(name = "vCredICMSSN")
                        protected String vCredICMSSN;
                        @XmlElement(name = "vICMS")
                        protected String vICMS;
                        @XmlElement(name = "vICMSST")
                        protected String vICMSST;

                        public String getModBC() { return modBC; }
                        public String getModBCST() { return modBCST; }
                        public String getOrig() { return orig; }
                        public String getPCredSN() { return pCredSN; }
                        public String getPICMS() { return pICMS; }
                        public String getPICMSST() { return pICMSST; }
                        public String getPMVAST() { return pMVAST; }
                        public String getPRedBC() { return pRedBC; }
                        public String getPRedBCST() { return pRedBCST; }
                        public String getVBC() { return vBC; }
                        public String getVBCST() { return vBCST; }
                        public String getVCredICMSSN() { return vCredICMSSN; }
                        public String getVICMS() { return vICMS; }
                        public String getVICMSST() { return vICMSST; }
                    }

                    // Five strings: orig plus Ret- and Dest-suffixed pairs of vBCST and vICMSST.
                    // There is no CST or modBC in this group.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"orig", "vBCSTDest", "vBCSTRet", "vICMSSTDest", "vICMSSTRet"})
                    public static class ICMSST {

                        @XmlElement(name = "orig")
                        protected String orig;
                        @XmlElement(name = "vBCSTDest")
                        protected String vBCSTDest;
                        @XmlElement(name = "vBCSTRet")
                        protected String vBCSTRet;
                        @XmlElement(name = "vICMSSTDest")
                        protected String vICMSSTDest;
                        @XmlElement(name = "vICMSSTRet")
                        protected String vICMSSTRet;

                        public String getOrig() { return orig; }
                        public String getVBCSTDest() { return vBCSTDest; }
                        public String getVBCSTRet() { return vBCSTRet; }
                        public String getVICMSSTDest() { return vICMSSTDest; }
                        public String getVICMSSTRet() { return vICMSSTRet; }
                    }
                }

                // Four values kept as text. An element written as "0.00" gives the non-null string
                // "0.00", which is different from the null that an absent vII gives.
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

                // Mixes plain string children (cEnq, CNPJProd, cSelo, clEnq, qSelo) with two
                // nested alternatives, IPINT and IPITrib. Each alternative is null when absent,
                // while the strings sit directly on IPI.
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

                    // Only CST. It has the same shape as COFINSNT and PISNT but is a separate
                    // class.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"cst"})
                    public static class IPINT {

                        @XmlElement(name = "CST")
                        protected String cst;

                        public String getCST() { return cst; }
                    }

                    // Six strings that include pIPI with vBC and qUnid with vUnid. Absent ones
                    // read as null, so test each before parsing. new
                    // BigDecimal("2.0000").multiply(new BigDecimal("3.5000")) gives 7.00000000
                    // with scale 8, so round explicitly when a product must match a two-decimal
                    // string.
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

                // Six strings. cMunFG and cListServ stay text, so a value such as "01.01" keeps
                // its dot and leading zero, which parsing as a number would lose.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"cListServ", "cMunFG", "cSitTrib", "vAliq", "vBC", "vISSQN"})
                public static class ISSQN {

                    @XmlElement(name = "cListServ")
                    protected String cListServ;
                    @XmlElement(name = "cMunFG")
                    protected String cMunFG;
                    @XmlElement(name = "cSitTrib")
                    protected String cSitTrib;
                    @XmlElement(name = "vAliq")
                    protected String vAliq;
                    @XmlElement(name = "vBC")
                    protected String vBC;
                    @XmlElement(name = "vISSQN")
                    protected String vISSQN;

                    public String getCListServ() { return cListServ; }
                    public String getCMunFG() { return cMunFG; }
                    public String getCSitTrib() { return cSitTrib; }
                    public String getVAliq() { return vAliq; }
                    public String getVBC() { return vBC; }
                    public String getVISSQN() { return vISSQN; }
                }

                // Four alternatives mapped by element name, matching COFINS one for one. An
                // element carrying PISAliq leaves getPISNT(), getPISOutr() and getPISQtde()
                // returning null.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"pISAliq", "pisnt", "pISOutr", "pISQtde"})
                public static class PIS {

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

                    // The same four-child shape as COFINSAliq with PIS in place of COFINS. CST,
                    // pPIS, vBC and vPIS are raw strings.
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

                    // Binds only CST, kept as text so a leading zero survives.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"cst"})
                    public static class PISNT {

                        @XmlElement(name = "CST")
                        protected String cst;

                        public String getCST() { return cst; }
                    }

                    // Every child of PISAliq and PISQtde in one class. Any of them may be missing,
                    // and missing ones are null.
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

                    // CST, qBCProd, vAliqProd and vPIS as strings, with no vBC or pPIS.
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

                // A sibling of PIS under Imposto, with no CST. It holds the same five strings as
                // COFINSST, named for PIS.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"pPIS", "qBCProd", "vAliqProd", "vBC", "vPIS"})
                public static class PISST {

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

                    public String getPPIS() { return pPIS; }
                    public String getQBCProd() { return qBCProd; }
                    public String getVAliqProd() { return vAliqProd; }
                    public String getVBC() { return vBC; }
                    public String getVPIS() { return vPIS; }
                }
            }

            // Twenty-seven children: three repeating groups (arma, DI, med) exposed as lazily
            // created lists, two optional nested objects (comb, veicProd) that are null when
            // absent, and the rest as raw strings. Compare numeric strings after parsing with
            // BigDecimal.compareTo, because new BigDecimal("21.00000000").equals(new
            // BigDecimal("21.00")) is false while compareTo returns 0.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"arma", "cEAN", "cEANTrib", "cfop", "cProd", "comb", "di", "extipi", "indTot", "med", "ncm", "nFCI", "nItemPed", "qCom", "qTrib", "uCom", "uTrib", "vDesc", "vFrete", "vOutro", "vProd", "vSeg", "vUnCom", "vUnTrib", "veicProd", "xPed", "xProd"})
            public static class Prod {

                @XmlElement(name = "arma")
                protected List<TNFe.InfNFe.Det.Prod.Arma> arma;
                @XmlElement(name = "cEAN")
                protected String cEAN;
                @XmlElement(name = "cEANTrib")
                protected String cEANTrib;
                // The field cfop binds the CFOP element. JAXB goes by the annotation name, so
                // renaming the field leaves the XML unchanged, while changing the name attribute
                // breaks binding.
                @XmlElement(name = "CFOP")
                protected String cfop;
                @XmlElement(name = "cProd")
                protected String cProd;
                @XmlElement(name = "comb")
                protected TNFe.InfNFe.Det.Prod.Comb comb;
                @XmlElement(name = "DI")
                protected List<TNFe.InfNFe.Det.Prod.DI> di;
                @XmlElement(name = "EXTIPI")
                protected String extipi;
                @XmlElement(name = "indTot")
                protected String indTot;
                @XmlElement(name = "med")
                protected List<TNFe.InfNFe.Det.Prod.Med> med;
                @XmlElement(name = "NCM")
                protected String ncm;
                @XmlElement(name = "nFCI")
                protected String nFCI;
                @XmlElement(name = "nItemPed")
                protected String nItemPed;
                @XmlElement(name = "qCom")
                protected String qCom;
                @XmlElement(name = "qTrib")
                protected String qTrib;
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
                @XmlElement(name = "vProd")
                protected String vProd;
                @XmlElement(name = "vSeg")
                protected String vSeg;
                @XmlElement(name = "vUnCom")
                protected String vUnCom;
                @XmlElement(name = "vUnTrib")
                protected String vUnTrib;
                @XmlElement(name = "veicProd")
                protected TNFe.InfNFe.Det.Prod.VeicProd veicProd;
                @XmlElement(name = "xPed")
                protected String xPed;
                @XmlElement(name = "xProd")
                protected String xProd;

                // Creates the list on the first call and returns the stored instance after that. A
                // prod with no arma element gives an empty list, not null.
                public List<TNFe.InfNFe.Det.Prod.Arma> getArma() {
                    if (arma == null) {
                        arma = new ArrayList<TNFe.InfNFe.Det.Prod.Arma>();
                    }
                    return this.arma;
                }
                public String getCEAN() { return cEAN; }
                public String getCEANTrib() { return cEANTrib; }
                public String getCFOP() { return cfop; }
                public String getCProd() { return cProd; }
                public TNFe.InfNFe.Det.Prod.Comb getComb() { return comb; }
                // Uses the same lazy creation. Each DI in the list owns its own adi list, which
                // getAdi() also never returns as null.
                public List<TNFe.InfNFe.Det.Prod.DI> getDI() {
                    if (di == null) {
                        di = new ArrayList<TNFe.InfNFe.Det.Prod.DI>();
                    }
                    return this.di;
                }
                public String getEXTIPI() { return extipi; }
                public String getIndTot() { return indTot; }
                // Returns the live list, so removing an entry through it removes it from this Prod
                // as well. It is empty, not null, when no med element was read.
                public List<TNFe.InfNFe.Det.Prod.Med> getMed() {
                    if (med == null) {
                        med = new ArrayList<TNFe.InfNFe.Det.Prod.Med>();
                    }
                    return this.med;
                }
                public String getNCM() { return ncm; }
                public String getNFCI() { return nFCI; }
                public String getNItemPed() { return nItemPed; }
                public String getQCom() { return qCom; }
                public String getQTrib() { return qTrib; }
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

                // Four strings per entry. tpArma stays text, so compare it with equals() against
                // the exact element text.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"descr", "nCano", "nSerie", "tpArma"})
                public static class Arma {

                    @XmlElement(name = "descr")
                    protected String descr;
                    @XmlElement(name = "nCano")
                    protected String nCano;
                    @XmlElement(name = "nSerie")
                    protected String nSerie;
                    @XmlElement(name = "tpArma")
                    protected String tpArma;

                    public String getDescr() { return descr; }
                    public String getNCano() { return nCano; }
                    public String getNSerie() { return nSerie; }
                    public String getTpArma() { return tpArma; }
                }

                // An optional nested CIDE object plus three strings. CIDE is null when its element
                // is missing, whatever the other children hold.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"cide", "codif", "cProdANP", "qTemp"})
                public static class Comb {

                    @XmlElement(name = "CIDE")
                    protected TNFe.InfNFe.Det.Prod.Comb.CIDE cide;
                    @XmlElement(name = "CODIF")
                    protected String codif;
                    @XmlElement(name = "cProdANP")
                    protected String cProdANP;
                    @XmlElement(name = "qTemp")
                    protected String qTemp;

                    public TNFe.InfNFe.Det.Prod.Comb.CIDE getCIDE() { return cide; }
                    public String getCODIF() { return codif; }
                    public String getCProdANP() { return cProdANP; }
                    public String getQTemp() { return qTemp; }

                    // Three strings with no computed members. Each is null when its element is
                    // absent.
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
                }

                // Two calendar fields, a TUf and the adi list. A date-only text leaves getHour()
                // as DatatypeConstants.FIELD_UNDEFINED, so decide how to fill the missing time
                // before calling toGregorianCalendar(). The UFDesemb text must equal a TUf
                // constant name.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"adi", "cExportador", "dDI", "dDesemb", "nDI", "uFDesemb", "xLocDesemb"})
                public static class DI {

                    @XmlElement(name = "adi")
                    protected List<TNFe.InfNFe.Det.Prod.DI.Adi> adi;
                    @XmlElement(name = "cExportador")
                    protected String cExportador;
                    @XmlElement(name = "dDI")
                    protected XMLGregorianCalendar dDI;
                    @XmlElement(name = "dDesemb")
                    protected XMLGregorianCalendar dDesemb;
                    @XmlElement(name = "nDI")
                    protected String nDI;
                    @XmlElement(name = "UFDesemb")
                    protected TUf uFDesemb;
                    @XmlElement(name = "xLocDesemb")
                    protected String xLocDesemb;

                    public List<TNFe.InfNFe.Det.Prod.DI.Adi> getAdi() {
                        if (adi == null) {
                            adi = new ArrayList<TNFe.InfNFe.Det.Prod.DI.Adi>();
                        }
                        return this.adi;
                    }
                    public String getCExportador() { return cExportador; }
                    public XMLGregorianCalendar getDDI() { return dDI; }
                    public XMLGregorianCalendar getDDesemb() { return dDesemb; }
                    public String getNDI() { return nDI; }
                    public TUf getUFDesemb() { return uFDesemb; }
                    public String getXLocDesemb() { return xLocDesemb; }

                    // Four strings. nAdicao and nSeqAdic stay text, so sorting entries numerically
                    // needs Integer.parseInt, since "10" sorts before "9" as strings.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"cFabricante", "nAdicao", "nSeqAdic", "vDescDI"})
                    public static class Adi {

                        @XmlElement(name = "cFabricante")
                        protected String cFabricante;
                        @XmlElement(name = "nAdicao")
                        protected String nAdicao;
                        @XmlElement(name = "nSeqAdic")
                        protected String nSeqAdic;
                        @XmlElement(name = "vDescDI")
                        protected String vDescDI;

                        public String getCFabricante() { return cFabricante; }
                        public String getNAdicao() { return nAdicao; }
                        public String getNSeqAdic() { return nSeqAdic; }
                        public String getVDescDI() { return vDescDI; }
                    }
                }

                // dFab and dVal are calendars. compare() between two of them returns
                // DatatypeConstants.LESSER, EQUAL, GREATER or INDETERMINATE. The last comes back
                // when one value has a time zone and the other does not and they are too close to
                // order. The other three fields are strings.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"dFab", "dVal", "nLote", "qLote", "vPMC"})
                public static class Med {

                    @XmlElement(name = "dFab")
                    protected XMLGregorianCalendar dFab;
                    @XmlElement(name = "dVal")
                    protected XMLGregorianCalendar dVal;
                    @XmlElement(name = "nLote")
                    protected String nLote;
                    @XmlElement(name = "qLote")
                    protected String qLote;
                    @XmlElement(name = "vPMC")
                    protected String vPMC;

                    public XMLGregorianCalendar getDFab() { return dFab; }
                    public XMLGregorianCalendar getDVal() { return dVal; }
                    public String getNLote() { return nLote; }
                    public String getQLote() { return qLote; }
                    public String getVPMC() { return vPMC; }
                }

                // Twenty-four strings and nothing else. anoFab and anoMod stay text, so
                // "1000".compareTo("999") is negative even though 1000 is the larger number; parse
                // them before comparing.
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

        // Eight strings plus the nested EnderEmit, which is null when absent. CRT and CNAE stay
        // text, so compare them with equals() on the exact element value.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"cnae", "cnpj", "crt", "enderEmit", "ie", "iest", "im", "xFant", "xNome"})
        public static class Emit {

            @XmlElement(name = "CNAE")
            protected String cnae;
            @XmlElement(name = "CNPJ")
            protected String cnpj;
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

            // The same fields as EnderDest, including the TUf-typed UF, but a separate class.
            // Shared address handling therefore needs an adapter or duplicated code.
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

        // A flat address with no nested address object, unlike Dest. Like Dest, it binds both CNPJ
        // and CPF, and either may be null. UF must match a TUf constant name.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"cMun", "cnpj", "cpf", "nro", "uf", "xBairro", "xCpl", "xLgr", "xMun"})
        public static class Entrega {

            @XmlElement(name = "cMun")
            protected String cMun;
            @XmlElement(name = "CNPJ")
            protected String cnpj;
            @XmlElement(name = "CPF")
            protected String cpf;
            @XmlElement(name = "nro")
            protected String nro;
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

            public String getCMun() { return cMun; }
            public String getCNPJ() { return cnpj; }
            public String getCPF() { return cpf; }
            public String getNro() { return nro; }
            public TUf getUF() { return uf; }
            public String getXBairro() { return xBairro; }
            public String getXCpl() { return xCpl; }
            public String getXLgr() { return xLgr; }
            public String getXMun() { return xMun; }
        }

        // Two children. UFEmbarq is a TUf, so its text must equal a constant name such as SP or
        // EX, while xLocEmbarq is free text.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"uFEmbarq", "xLocEmbarq"})
        public static class Exporta {

            @XmlElement(name = "UFEmbarq")
            protected TUf uFEmbarq;
            @XmlElement(name = "xLocEmbarq")
            protected String xLocEmbarq;

            public TUf getUFEmbarq() { return uFEmbarq; }
            public String getXLocEmbarq() { return xLocEmbarq; }
        }

        // Unlike its siblings, its propOrder is not alphabetical: it starts with the three
        // calendar fields and ends with usuario, finNFe, nrrefsis and NFref, and marshalling
        // writes the children in that order. hSaiEnt is also an XMLGregorianCalendar, so a
        // time-only text such as 14:30:00 leaves getYear() as DatatypeConstants.FIELD_UNDEFINED.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"dEmi", "dSaiEnt", "hSaiEnt", "cNF", "cDV", "cUF", "natOp", "indPag", "serie", "nNF", "tpNF", "cMunFG", "usuario", "finNFe", "nrrefsis", "nFref"})
        public static class Ide {

            @XmlElement(name = "dEmi")
            protected XMLGregorianCalendar dEmi;
            @XmlElement(name = "dSaiEnt")
            protected XMLGregorianCalendar dSaiEnt;
            @XmlElement(name = "hSaiEnt")
            protected XMLGregorianCalendar hSaiEnt;
            @XmlElement(name = "cNF")
            protected String cNF;
            @XmlElement(name = "cDV")
            protected String cDV;
            // A plain string, unlike the TUf-typed UF fields, so its text is never checked against
            // the enum constants.
            @XmlElement(name = "cUF")
            protected String cUF;
            @XmlElement(name = "natOp")
            protected String natOp;
            @XmlElement(name = "indPag")
            protected String indPag;
            @XmlElement(name = "serie")
            protected String serie;
            @XmlElement(name = "nNF")
            protected String nNF;
            @XmlElement(name = "tpNF")
            protected String tpNF;
            @XmlElement(name = "cMunFG")
            protected String cMunFG;
            @XmlElement(name = "usuario")
            protected String usuario;
            @XmlElement(name = "finNFe")
            protected String finNFe;
            @XmlElement(name = "nrrefsis")
            protected String nrrefsis;
            // The field is named nFref but binds the NFref element, and repeated NFref elements
            // fill it in document order.
            @XmlElement(name = "NFref")
            protected List<TNFe.InfNFe.Ide.NFref> nFref;

            public XMLGregorianCalendar getDEmi() { return dEmi; }
            public XMLGregorianCalendar getDSaiEnt() { return dSaiEnt; }
            public XMLGregorianCalendar getHSaiEnt() { return hSaiEnt; }
            public String getCNF() { return cNF; }
            public String getCDV() { return cDV; }
            public String getCUF() { return cUF; }
            public String getNatOp() { return natOp; }
            public String getIndPag() { return indPag; }
            public String getSerie() { return serie; }
            public String getNNF() { return nNF; }
            public String getTpNF() { return tpNF; }
            public String getCMunFG() { return cMunFG; }
            public String getUsuario() { return usuario; }
            public String getFinNFe() { return finNFe; }
            public String getNrrefsis() { return nrrefsis; }
            // Lazily creates and stores an empty list, so it returns an empty list, never null,
            // when the ide element has no NFref. Later calls return the same live list.
            public List<TNFe.InfNFe.Ide.NFref> getNFref() {
                if (nFref == null) {
                    nFref = new ArrayList<TNFe.InfNFe.Ide.NFref>();
                }
                return this.nFref;
            }

            // Five alternative children: refNFe and refCTe are strings, and the other three are
            // nested objects. A reader tries each getter for non-null to find out which one a
            // given entry carries.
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
                @XmlElement(name = "refNFe")
                protected String refNFe;

                public String getRefCTe() { return refCTe; }
                public TNFe.InfNFe.Ide.NFref.RefECF getRefECF() { return refECF; }
                public TNFe.InfNFe.Ide.NFref.RefNF getRefNF() { return refNF; }
                public TNFe.InfNFe.Ide.NFref.RefNFP getRefNFP() { return refNFP; }
                public String getRefNFe() { return refNFe; }

                // Three strings. mod keeps its text as written, so compare it as a string rather
                // than parsing it.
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

                // Six strings, including AAMM, CNPJ, cUF and serie. None is validated or parsed
                // here.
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

                // The RefNF children plus CPF and IE. CNPJ and CPF are bound separately, so both
                // may be null or both present.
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

        // Two strings and two lists, obsCont and obsFisco. The list getters create and store empty
        // lists when those elements are absent.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"infAdFisco", "infCpl", "obsCont", "obsFisco"})
        public static class InfAdic {

            @XmlElement(name = "infAdFisco")
            protected String infAdFisco;
            @XmlElement(name = "infCpl")
            protected String infCpl;
            @XmlElement(name = "obsCont")
            protected List<TNFe.InfNFe.InfAdic.ObsCont> obsCont;
            @XmlElement(name = "obsFisco")
            protected List<TNFe.InfNFe.InfAdic.ObsFisco> obsFisco;

            public String getInfAdFisco() { return infAdFisco; }
            public String getInfCpl() { return infCpl; }
            // Creates an empty list on first use when no obsCont was read, and returns that same
            // list afterwards.
            public List<TNFe.InfNFe.InfAdic.ObsCont> getObsCont() {
                if (obsCont == null) {
                    obsCont = new ArrayList<TNFe.InfNFe.InfAdic.ObsCont>();
                }
                return this.obsCont;
            }
            // Uses the same lazy creation as getObsCont(), for the obsFisco elements.
            public List<TNFe.InfNFe.InfAdic.ObsFisco> getObsFisco() {
                if (obsFisco == null) {
                    obsFisco = new ArrayList<TNFe.InfNFe.InfAdic.ObsFisco>();
                }
                return this.obsFisco;
            }

            // xCampo is an attribute of obsCont and xTexto is its child element. So a source with
            // an obsCont carrying xCampo="A" and an xTexto child holding B gives getXCampo() the
            // value "A" and getXTexto() the value "B".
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

            // The same attribute-plus-child layout as ObsCont, in a separate class. Either value
            // is null when it is missing.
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

        // Declares the same nine children as Entrega, in the same order. Only the element it is
        // bound under differs.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"cMun", "cnpj", "cpf", "nro", "uf", "xBairro", "xCpl", "xLgr", "xMun"})
        public static class Retirada {

            @XmlElement(name = "cMun")
            protected String cMun;
            @XmlElement(name = "CNPJ")
            protected String cnpj;
            @XmlElement(name = "CPF")
            protected String cpf;
            @XmlElement(name = "nro")
            protected String nro;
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

            public String getCMun() { return cMun; }
            public String getCNPJ() { return cnpj; }
            public String getCPF() { return cpf; }
            public String getNro() { return nro; }
            public TUf getUF() { return uf; }
            public String getXBairro() { return xBairro; }
            public String getXCpl() { return xCpl; }
            public String getXLgr() { return xLgr; }
            public String getXMun() { return xMun; }
        }

        // Three optional groups, each null when absent. getICMSTot() may return null, so check it
        // before reading its values.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"iCMSTot", "iSSQNtot", "retTrib"})
        public static class Total {

            @XmlElement(name = "ICMSTot")
            protected TNFe.InfNFe.Total.ICMSTot iCMSTot;
            // The element name is ISSQNtot with a lower-case t. JAXB element names are
            // case-sensitive, so the annotation must match the XML exactly.
            @XmlElement(name = "ISSQNtot")
            protected TNFe.InfNFe.Total.ISSQNtot iSSQNtot;
            @XmlElement(name = "retTrib")
            protected TNFe.InfNFe.Total.RetTrib retTrib;

            public TNFe.InfNFe.Total.ICMSTot getICMSTot() { return iCMSTot; }
            public TNFe.InfNFe.Total.ISSQNtot getISSQNtot() { return iSSQNtot; }
            public TNFe.InfNFe.Total.RetTrib getRetTrib() { return retTrib; }

            // Fourteen values, all kept as text. Nothing here derives one from another or from
            // det. A caller who reconciles them should parse with BigDecimal and compare with
            // compareTo, since "10.0" and "10.00" are not equal under BigDecimal.equals.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"vBC", "vBCST", "vCOFINS", "vDesc", "vFrete", "vICMS", "vII", "vIPI", "vNF", "vOutro", "vPIS", "vProd", "vST", "vSeg"})
            public static class ICMSTot {

                @XmlElement(name = "vBC")
                protected String vBC;
                @XmlElement(name = "vBCST")
                protected String vBCST;
                @XmlElement(name = "vCOFINS")
                protected String vCOFINS;
                @XmlElement(name = "vDesc")
                protected String vDesc;
                @XmlElement(name = "vFrete")
                protected String vFrete;
                @XmlElement(name = "vICMS")
                protected String vICMS;
                @XmlElement(name = "vII")
                protected String vII;
                @XmlElement(name = "vIPI")
                protected String vIPI;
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

                public String getVBC() { return vBC; }
                public String getVBCST() { return vBCST; }
                public String getVCOFINS() { return vCOFINS; }
                public String getVDesc() { return vDesc; }
                public String getVFrete() { return vFrete; }
                public String getVICMS() { return vICMS; }
                public String getVII() { return vII; }
                public String getVIPI() { return vIPI; }
                public String getVNF() { return vNF; }
                public String getVOutro() { return vOutro; }
                public String getVPIS() { return vPIS; }
                public String getVProd() { return vProd; }
                public String getVST() { return vST; }
                public String getVSeg() { return vSeg; }
            }

            // Five strings. A null one means the element was absent, and an empty string means it
            // was present but empty.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"vBC", "vCOFINS", "vISS", "vPIS", "vServ"})
            public static class ISSQNtot {

                @XmlElement(name = "vBC")
                protected String vBC;
                @XmlElement(name = "vCOFINS")
                protected String vCOFINS;
                @XmlElement(name = "vISS")
                protected String vISS;
                @XmlElement(name = "vPIS")
                protected String vPIS;
                @XmlElement(name = "vServ")
                protected String vServ;

                public String getVBC() { return vBC; }
                public String getVCOFINS() { return vCOFINS; }
                public String getVISS() { return vISS; }
                public String getVPIS() { return vPIS; }
                public String getVServ() { return vServ; }
            }

            // Seven strings, each optional on its own and null when its element is missing.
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

        // Mixes strings, two lazily created lists (reboque and vol), and nested RetTransp,
        // Transporta and VeicTransp objects that are null when absent. reboque uses the shared
        // TVeiculo type, while veicTransp uses the nested VeicTransp with the same three children,
        // so the two are not interchangeable in Java.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"balsa", "modFrete", "reboque", "retTransp", "transporta", "vagao", "veicTransp", "vol"})
        public static class Transp {

            @XmlElement(name = "balsa")
            protected String balsa;
            @XmlElement(name = "modFrete")
            protected String modFrete;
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
            @XmlElement(name = "vol")
            protected List<TNFe.InfNFe.Transp.Vol> vol;

            public String getBalsa() { return balsa; }
            public String getModFrete() { return modFrete; }
            // Creates and stores an empty list of TVeiculo when no reboque was read. Every call
            // returns that same list.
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
            // Uses the same lazy creation for vol entries, and returns an empty list rather than
            // null.
            public List<TNFe.InfNFe.Transp.Vol> getVol() {
                if (vol == null) {
                    vol = new ArrayList<TNFe.InfNFe.Transp.Vol>();
                }
                return this.vol;
            }

            // Six strings. CFOP and cMunFG keep their digits as text, leading zeros included.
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

            // Binds CNPJ and CPF separately and holds xEnder as one string rather than a nested
            // address. UF is a TUf.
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

            // Has the same placa, RNTC and UF children and the same propOrder as TVeiculo, but is
            // declared here as its own class.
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

            // Six strings plus the lacres list. qVol, pesoB and pesoL stay text, so parse them
            // before doing any arithmetic.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"esp", "lacres", "marca", "nVol", "pesoB", "pesoL", "qVol"})
            public static class Vol {

                @XmlElement(name = "esp")
                protected String esp;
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
                // Lazily creates the list, so a vol without lacres returns an empty list.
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

                // Wraps one nLacre string. Each lacres element becomes one Lacres in the parent
                // list, in document order.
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
