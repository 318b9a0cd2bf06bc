/*
 * Binds the CTe root element to a tree of nested static types that hangs off one InfCte, which
 * carries the Id attribute and a fixed sequence of child groups. Each group is an anonymous nested
 * type, and the infCTeNorm branch reuses the top-level Rodo, Aereo, Aquav and Multimodal types
 * plus TUnidCarga and TUnidadeTransp for its repeated parts. Unmarshalling writes straight into
 * the protected fields through field access, and the getters only read them, with list getters
 * creating an empty list on first use. Without setters, code outside the package or subclasses can
 * change content only through those live lists.
 */
package br.com.alnevan.xml.cte.v300;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TCTe", propOrder = {
    "infCte"
})
@XmlRootElement(name = "CTe")
public class TCTe {

    // The whole document hangs off this single field; when the input has no infCte element it
    // stays null, so a getter chain such as getInfCte().getIde().getNCT() needs a null check at
    // each step.
    protected InfCte infCte;

    public InfCte getInfCte() {
        return infCte;
    }

    // propOrder fixes the order children are marshalled in and must name every element field
    // exactly, with Id left out as an attribute; adding, removing or renaming a field without
    // updating this list makes JAXBContext creation fail with an annotation error.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "ide",
        "compl",
        "emit",
        "rem",
        "exped",
        "receb",
        "dest",
        "vPrest",
        "imp",
        "infCTeNorm",
        "infCteComp",
        "infCteAnu",
        "autXML"
    })
    public static class InfCte {

        @XmlAttribute(name = "Id")
        protected String Id;
        // ide is first in propOrder and is written first; if the element is absent, every Ide
        // getter chain starts from null.
        protected Ide ide;
        protected Compl compl;
        protected Emit emit;
        protected Rem rem;
        protected Exped exped;
        protected Receb receb;
        protected Dest dest;
        // The field name vPrest, not the type name VPrest, decides the element name, since field
        // access takes names from fields.
        protected VPrest vPrest;
        protected Imp imp;
        // infCTeNorm, infCteComp and infCteAnu are separate nullable fields; unmarshalling sets
        // only those whose element appears, so code must test which is non-null rather than assume
        // one, and nothing here stops more than one being set.
        protected InfCTeNorm infCTeNorm;
        protected InfCteComp infCteComp;
        protected InfCteAnu infCteAnu;
        protected List<AutXML> autXML;

        public String getId() {
            return Id;
        }

        public Ide getIde() {
            return ide;
        }

        public Compl getCompl() {
            return compl;
        }

        public Emit getEmit() {
            return emit;
        }

        public Rem getRem() {
            return rem;
        }

        public Exped getExped() {
            return exped;
        }

        public Receb getReceb() {
            return receb;
        }

        public Dest getDest() {
            return dest;
        }

        public VPrest getVPrest() {
            return vPrest;
        }

        public Imp getImp() {
            return imp;
        }

        public InfCTeNorm getInfCTeNorm() {
            return infCTeNorm;
        }

        public InfCteComp getInfCteComp() {
            return infCteComp;
        }

        public InfCteAnu getInfCteAnu() {
            return infCteAnu;
        }

        // autXML repeats; the list returned is the stored one, so adding an AutXML here adds an
        // autXML element on the next marshal, and with no setter, clear() on this list is the way
        // to empty it.
        public List<AutXML> getAutXML() {
            if (autXML == null) {
                autXML = new ArrayList<AutXML>();
            }
            return autXML;
        }

        // Ide holds 27 elements in a fixed order; 22 of them are raw Strings kept exactly as read,
        // the three UF fields are typed TUf, and toma3 and toma4 are nested groups.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "cUF",
            "cCT",
            "CFOP",
            "natOp",
            "serie",
            "nCT",
            "dhEmi",
            "cDV",
            "tpCTe",
            "indGlobalizado",
            "cMunEnv",
            "xMunEnv",
            "UFEnv",
            "modal",
            "tpServ",
            "cMunIni",
            "xMunIni",
            "UFIni",
            "cMunFim",
            "xMunFim",
            "UFFim",
            "retira",
            "xDetRetira",
            "indIEToma",
            "toma3",
            "toma4",
            "nrRefSis"
        })
        public static class Ide {

            // cUF is a String, unlike the UF-prefixed fields below, so JAXB neither converts nor
            // checks its text.
            protected String cUF;
            protected String cCT;
            protected String CFOP;
            protected String natOp;
            protected String serie;
            protected String nCT;
            // dhEmi stays a String, so JAXB does no date or time-zone handling; sorting by it
            // compares characters, not instants, and any parsing belongs to the caller.
            protected String dhEmi;
            protected String cDV;
            // tpCTe, modal, tpServ and the ind-prefixed fields are plain text, so compare them
            // with equals; == compares object identity and is not reliable for Strings read from
            // XML.
            protected String tpCTe;
            protected String indGlobalizado;
            protected String cMunEnv;
            protected String xMunEnv;
            // UFEnv, UFIni and UFFim are typed TUf, so JAXB converts their element text to that
            // type during unmarshalling instead of storing it verbatim.
            protected TUf UFEnv;
            protected String modal;
            protected String tpServ;
            protected String cMunIni;
            protected String xMunIni;
            protected TUf UFIni;
            protected String cMunFim;
            protected String xMunFim;
            protected TUf UFFim;
            // retira and xDetRetira are independent text fields; nothing here ties the presence of
            // xDetRetira to the value of retira.
            protected String retira;
            protected String xDetRetira;
            protected String indIEToma;
            // toma3 and toma4 are independent fields; whichever element is missing leaves its
            // field null, so a reader has to check both, and if both are set both are marshalled.
            protected Toma3 toma3;
            protected Toma4 toma4;
            protected String nrRefSis;

            public String getCUF() {
                return cUF;
            }

            public String getCCT() {
                return cCT;
            }

            public String getCFOP() {
                return CFOP;
            }

            public String getNatOp() {
                return natOp;
            }

            public String getSerie() {
                return serie;
            }

            public String getNCT() {
                return nCT;
            }

            public String getDhEmi() {
                return dhEmi;
            }

            public String getCDV() {
                return cDV;
            }

            public String getTpCTe() {
                return tpCTe;
            }

            public String getIndGlobalizado() {
                return indGlobalizado;
            }

            public String getCMunEnv() {
                return cMunEnv;
            }

            public String getXMunEnv() {
                return xMunEnv;
            }

            public TUf getUFEnv() {
                return UFEnv;
            }

            public String getModal() {
                return modal;
            }

            public String getTpServ() {
                return tpServ;
            }

            public String getCMunIni() {
                return cMunIni;
            }

            public String getXMunIni() {
                return xMunIni;
            }

            public TUf getUFIni() {
                return UFIni;
            }

            public String getCMunFim() {
                return cMunFim;
            }

            public String getXMunFim() {
                return xMunFim;
            }

            public TUf getUFFim() {
                return UFFim;
            }

            public String getRetira() {
                return retira;
            }

            public String getXDetRetira() {
                return xDetRetira;
            }

            public String getIndIEToma() {
                return indIEToma;
            }

            public Toma3 getToma3() {
                return toma3;
            }

            public Toma4 getToma4() {
                return toma4;
            }

            // The getter's spelling differs from the field's, which has no effect on the XML: with
            // field access JAXB reads and writes nrRefSis directly and ignores getter names.
            public String getNrrefsis() {
                return nrRefSis;
            }

            // Toma3 wraps a single toma text element and carries no identifiers, unlike Toma4.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "toma"
            })
            public static class Toma3 {

                protected String toma;

                public String getToma() {
                    return toma;
                }
            }

            // Toma4 keeps CNPJ and CPF as two separate fields, so a caller must check which one is
            // non-null; enderToma is a nested TEndereco read as its own object.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "CNPJ",
                "CPF",
                "IE",
                "xNome",
                "xFant",
                "fone",
                "enderToma",
                "email"
            })
            public static class Toma4 {

                protected String CNPJ;
                protected String CPF;
                protected String IE;
                protected String xNome;
                protected String xFant;
                protected String fone;
                // enderToma is a nested address object rather than text fields, so its absence
                // shows up as a null reference.
                protected TEndereco enderToma;
                protected String email;

                public String getCNPJ() {
                    return CNPJ;
                }

                public String getCPF() {
                    return CPF;
                }

                public String getIE() {
                    return IE;
                }

                public String getXNome() {
                    return xNome;
                }

                public String getXFant() {
                    return xFant;
                }

                public String getFone() {
                    return fone;
                }

                public TEndereco getEnderToma() {
                    return enderToma;
                }

                public String getEmail() {
                    return email;
                }
            }
        }

        // Compl has ten children: six text fields, the nested Fluxo and Entrega groups, and the
        // ObsCont and ObsFisco lists.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "xCaracAd",
            "xCaracSer",
            "xEmi",
            "fluxo",
            "Entrega",
            "origCalc",
            "destCalc",
            "xObs",
            "ObsCont",
            "ObsFisco"
        })
        public static class Compl {

            protected String xCaracAd;
            protected String xCaracSer;
            protected String xEmi;
            // fluxo is a single nested group; when absent, getFluxo returns null and there is no
            // Pass list to read.
            protected Fluxo fluxo;
            // The explicit name pins the element to Entrega even if this field is renamed, but
            // propOrder refers to the field name and would need the same change; the field shares
            // its name with its type, which Java allows.
            @XmlElement(name = "Entrega")
            protected Entrega Entrega;
            // origCalc and destCalc sit between Entrega and xObs in propOrder and are kept as
            // text.
            protected String origCalc;
            protected String destCalc;
            protected String xObs;
            // Each ObsCont element becomes one list item in document order; the upper-case field
            // name is what propOrder refers to.
            @XmlElement(name = "ObsCont")
            protected List<ObsCont> ObsCont;
            @XmlElement(name = "ObsFisco")
            protected List<ObsFisco> ObsFisco;

            public String getXCaracAd() {
                return xCaracAd;
            }

            public String getXCaracSer() {
                return xCaracSer;
            }

            public String getXEmi() {
                return xEmi;
            }

            public Fluxo getFluxo() {
                return fluxo;
            }

            public Entrega getEntrega() {
                return Entrega;
            }

            public String getOrigCalc() {
                return origCalc;
            }

            public String getDestCalc() {
                return destCalc;
            }

            public String getXObs() {
                return xObs;
            }

            // Field and type share the name ObsCont; in the generic argument Java reads it as the
            // type, so this builds an ArrayList of ObsCont objects once and returns that same list
            // afterwards.
            public List<ObsCont> getObsCont() {
                if (ObsCont == null) {
                    ObsCont = new ArrayList<ObsCont>();
                }
                return ObsCont;
            }

            // getObsFisco works like getObsCont: the list is created once and shared, so edits
            // made through it reach the marshalled output.
            public List<ObsFisco> getObsFisco() {
                if (ObsFisco == null) {
                    ObsFisco = new ArrayList<ObsFisco>();
                }
                return ObsFisco;
            }

            // Fluxo places a repeatable Pass list between xOrig and xDest, so on output the pass
            // elements come after xOrig and before xDest and xRota.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "xOrig",
                "pass",
                "xDest",
                "xRota"
            })
            public static class Fluxo {

                protected String xOrig;
                protected List<Pass> pass;
                protected String xDest;
                protected String xRota;

                public String getXOrig() {
                    return xOrig;
                }

                // Lazily builds the pass list; a fluxo with no pass elements gives an empty list
                // rather than null, and three pass elements give three Pass items in the order
                // read.
                public List<Pass> getPass() {
                    if (pass == null) {
                        pass = new ArrayList<Pass>();
                    }
                    return pass;
                }

                public String getXDest() {
                    return xDest;
                }

                public String getXRota() {
                    return xRota;
                }

                // Each Pass wraps exactly one xPass text, so N pass elements give N Pass objects.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "xPass"
                })
                public static class Pass {

                    protected String xPass;

                    public String getXPass() {
                        return xPass;
                    }
                }
            }

            // Entrega has six group fields, each of its own type; unmarshalling sets only the
            // groups whose elements appear and leaves the rest null, so a reader has to probe them
            // one by one.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "semData",
                "comData",
                "noPeriodo",
                "semHora",
                "comHora",
                "noInter"
            })
            public static class Entrega {

                protected SemData semData;
                protected ComData comData;
                protected NoPeriodo noPeriodo;
                protected SemHora semHora;
                protected ComHora comHora;
                protected NoInter noInter;

                public SemData getSemData() {
                    return semData;
                }

                public ComData getComData() {
                    return comData;
                }

                public NoPeriodo getNoPeriodo() {
                    return noPeriodo;
                }

                public SemHora getSemHora() {
                    return semHora;
                }

                public ComHora getComHora() {
                    return comHora;
                }

                public NoInter getNoInter() {
                    return noInter;
                }

                // SemData carries only tpPer; ComData and NoPeriodo repeat tpPer and add dProg or
                // a dIni and dFim pair, so tpPer has to be read from whichever of the three is
                // set.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "tpPer"
                })
                public static class SemData {

                    protected String tpPer;

                    public String getTpPer() {
                        return tpPer;
                    }
                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "tpPer",
                    "dProg"
                })
                public static class ComData {

                    protected String tpPer;
                    // dProg is kept as text; no date type or format check applies to it.
                    protected String dProg;

                    public String getTpPer() {
                        return tpPer;
                    }

                    public String getDProg() {
                        return dProg;
                    }
                }

                // NoPeriodo holds dIni and dFim as Strings; nothing here checks that dIni comes
                // before dFim, so a caller that needs the order must parse and compare them.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "tpPer",
                    "dIni",
                    "dFim"
                })
                public static class NoPeriodo {

                    protected String tpPer;
                    protected String dIni;
                    protected String dFim;

                    public String getTpPer() {
                        return tpPer;
                    }

                    public String getDIni() {
                        return dIni;
                    }

                    public String getDFim() {
                        return dFim;
                    }
                }

                // The hour groups follow the same layout as the groups above: SemHora has only
                // tpHor, ComHora adds hProg, and NoInter adds an hIni and hFim pair, all as text.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "tpHor"
                })
                public static class SemHora {

                    protected String tpHor;

                    public String getTpHor() {
                        return tpHor;
                    }
                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "tpHor",
                    "hProg"
                })
                public static class ComHora {

                    protected String tpHor;
                    protected String hProg;

                    public String getTpHor() {
                        return tpHor;
                    }

                    public String getHProg() {
                        return hProg;
                    }
                }

                // NoInter keeps hIni and hFim as independent text fields; nothing checks that both
                // are present or that hIni precedes hFim.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "tpHor",
                    "hIni",
                    "hFim"
                })
                public static class NoInter {

                    protected String tpHor;
                    protected String hIni;
                    protected String hFim;

                    public String getTpHor() {
                        return tpHor;
                    }

                    public String getHIni() {
                        return hIni;
                    }

                    public String getHFim() {
                        return hFim;
                    }
                }
            }

            // ObsCont and ObsFisco share one shape: xCampo is an attribute and xTexto the only
            // child element, so only xTexto appears in propOrder.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "xTexto"
            })
            public static class ObsCont {

                // With no name given, the attribute takes the field's name, so renaming xCampo
                // changes which attribute is read and written.
                @XmlAttribute
                protected String xCampo;
                protected String xTexto;

                public String getXCampo() {
                    return xCampo;
                }

                public String getXTexto() {
                    return xTexto;
                }
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "xTexto"
            })
            public static class ObsFisco {

                @XmlAttribute
                protected String xCampo;
                protected String xTexto;

                public String getXCampo() {
                    return xCampo;
                }

                public String getXTexto() {
                    return xTexto;
                }
            }
        }

        // Emit is the only group in this file bound to TEndeEmi and the only one with IEST; it has
        // CNPJ but no CPF field, unlike the other groups that describe a party.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "CNPJ",
            "IE",
            "IEST",
            "xNome",
            "xFant",
            "enderEmit"
        })
        public static class Emit {

            protected String CNPJ;
            protected String IE;
            protected String IEST;
            protected String xNome;
            protected String xFant;
            protected TEndeEmi enderEmit;

            public String getCNPJ() {
                return CNPJ;
            }

            public String getIE() {
                return IE;
            }

            public String getIEST() {
                return IEST;
            }

            public String getXNome() {
                return xNome;
            }

            public String getXFant() {
                return xFant;
            }

            public TEndeEmi getEnderEmit() {
                return enderEmit;
            }
        }

        // Rem, Exped, Receb and Dest follow one pattern: CNPJ and CPF as separate fields, IE,
        // xNome, fone, a TEndereco address and email; Rem adds xFant and Dest adds ISUF.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "CNPJ",
            "CPF",
            "IE",
            "xNome",
            "xFant",
            "fone",
            "enderReme",
            "email"
        })
        public static class Rem {

            protected String CNPJ;
            protected String CPF;
            protected String IE;
            protected String xNome;
            protected String xFant;
            protected String fone;
            // enderReme is a nested TEndereco, so a rem without that element returns null here
            // rather than an empty address object.
            protected TEndereco enderReme;
            protected String email;

            public String getCNPJ() {
                return CNPJ;
            }

            public String getCPF() {
                return CPF;
            }

            public String getIE() {
                return IE;
            }

            public String getXNome() {
                return xNome;
            }

            public String getXFant() {
                return xFant;
            }

            public String getFone() {
                return fone;
            }

            public TEndereco getEnderReme() {
                return enderReme;
            }

            public String getEmail() {
                return email;
            }
        }

        // Exped and Receb have the same fields in the same order; only the address field is named
        // differently, enderExped here and enderReceb there.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "CNPJ",
            "CPF",
            "IE",
            "xNome",
            "fone",
            "enderExped",
            "email"
        })
        public static class Exped {

            protected String CNPJ;
            protected String CPF;
            protected String IE;
            protected String xNome;
            protected String fone;
            protected TEndereco enderExped;
            protected String email;

            public String getCNPJ() {
                return CNPJ;
            }

            public String getCPF() {
                return CPF;
            }

            public String getIE() {
                return IE;
            }

            public String getXNome() {
                return xNome;
            }

            public String getFone() {
                return fone;
            }

            public TEndereco getEnderExped() {
                return enderExped;
            }

            public String getEmail() {
                return email;
            }
        }

        // Because the address fields have different names, code treating Exped and Receb alike
        // must call getEnderExped or getEnderReceb; the two classes share no common type.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "CNPJ",
            "CPF",
            "IE",
            "xNome",
            "fone",
            "enderReceb",
            "email"
        })
        public static class Receb {

            protected String CNPJ;
            protected String CPF;
            protected String IE;
            protected String xNome;
            protected String fone;
            protected TEndereco enderReceb;
            protected String email;

            public String getCNPJ() {
                return CNPJ;
            }

            public String getCPF() {
                return CPF;
            }

            public String getIE() {
                return IE;
            }

            public String getXNome() {
                return xNome;
            }

            public String getFone() {
                return fone;
            }

            public TEndereco getEnderReceb() {
                return enderReceb;
            }

            public String getEmail() {
                return email;
            }
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "CNPJ",
            "CPF",
            "IE",
            "xNome",
            "fone",
            "ISUF",
            "enderDest",
            "email"
        })
        public static class Dest {

            protected String CNPJ;
            protected String CPF;
            protected String IE;
            protected String xNome;
            protected String fone;
            // ISUF sits between fone and enderDest in propOrder, so it is marshalled in that
            // position and is null when the element is missing.
            protected String ISUF;
            protected TEndereco enderDest;
            protected String email;

            public String getCNPJ() {
                return CNPJ;
            }

            public String getCPF() {
                return CPF;
            }

            public String getIE() {
                return IE;
            }

            public String getXNome() {
                return xNome;
            }

            public String getFone() {
                return fone;
            }

            public String getISUF() {
                return ISUF;
            }

            public TEndereco getEnderDest() {
                return enderDest;
            }

            public String getEmail() {
                return email;
            }
        }

        // VPrest keeps vTPrest and vRec as text beside a repeatable Comp list; no total is
        // computed from the items, so each value is exactly what the XML held.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "vTPrest",
            "vRec",
            "Comp"
        })
        public static class VPrest {

            // vTPrest and vRec are text; parse them with BigDecimal rather than double when
            // decimal places must be kept exactly.
            protected String vTPrest;
            protected String vRec;
            // @XmlElement names the element Comp outright, so it stays Comp even if the field is
            // renamed; propOrder still lists the field name.
            @XmlElement(name = "Comp")
            protected List<Comp> Comp;

            public String getVTPrest() {
                return vTPrest;
            }

            public String getVRec() {
                return vRec;
            }

            public List<Comp> getComp() {
                if (Comp == null) {
                    Comp = new ArrayList<Comp>();
                }
                return Comp;
            }

            // Each comp element becomes one Comp holding xNome and vComp as text; to sum vComp
            // values, parse each first, e.g. new BigDecimal("10.50").add(new BigDecimal("4.50"))
            // gives 15.00, whereas joining the Strings would give "10.504.50".
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "xNome",
                "vComp"
            })
            public static class Comp {

                protected String xNome;
                protected String vComp;

                public String getXNome() {
                    return xNome;
                }

                public String getVComp() {
                    return vComp;
                }
            }
        }

        // Imp combines the ICMS group, vTotTrib and infAdFisco as text, and the ICMSUFFim group;
        // ICMS and ICMSUFFim are nullable objects, null when their elements are absent.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "ICMS",
            "vTotTrib",
            "infAdFisco",
            "ICMSUFFim"
        })
        public static class Imp {

            // The field and its type are both named ICMS; in expressions such as return ICMS the
            // name means the field.
            protected ICMS ICMS;
            protected String vTotTrib;
            // infAdFisco is free text placed between vTotTrib and ICMSUFFim on output.
            protected String infAdFisco;
            protected ICMSUFFim ICMSUFFim;

            public ICMS getICMS() {
                return ICMS;
            }

            public String getVTotTrib() {
                return vTotTrib;
            }

            public String getInfAdFisco() {
                return infAdFisco;
            }

            public ICMSUFFim getICMSUFFim() {
                return ICMSUFFim;
            }

            // ICMS holds seven groups as independent fields; unmarshalling fills only those
            // present, so an ICMS element containing just ICMS00 leaves the other six null, and
            // code must check each getter in turn.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "ICMS00",
                "ICMS20",
                "ICMS45",
                "ICMS60",
                "ICMS90",
                "ICMSOutraUF",
                "ICMSSN"
            })
            public static class ICMS {

                protected ICMS00 ICMS00;
                protected ICMS20 ICMS20;
                protected ICMS45 ICMS45;
                protected ICMS60 ICMS60;
                protected ICMS90 ICMS90;
                protected ICMSOutraUF ICMSOutraUF;
                protected ICMSSN ICMSSN;

                public ICMS00 getICMS00() {
                    return ICMS00;
                }

                public ICMS20 getICMS20() {
                    return ICMS20;
                }

                public ICMS45 getICMS45() {
                    return ICMS45;
                }

                public ICMS60 getICMS60() {
                    return ICMS60;
                }

                public ICMS90 getICMS90() {
                    return ICMS90;
                }

                public ICMSOutraUF getICMSOutraUF() {
                    return ICMSOutraUF;
                }

                public ICMSSN getICMSSN() {
                    return ICMSSN;
                }

                // ICMS00 keeps its three values as Strings, exactly as in the XML, so "12.00"
                // keeps its trailing zeros until parsed; none of the values is computed from the
                // others here.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "vBC",
                    "pICMS",
                    "vICMS"
                })
                public static class ICMS00 {

                    protected String vBC;
                    protected String pICMS;
                    protected String vICMS;

                    public String getVBC() {
                        return vBC;
                    }

                    public String getPICMS() {
                        return pICMS;
                    }

                    public String getVICMS() {
                        return vICMS;
                    }
                }

                // ICMS20 adds pRedBC in front of the three ICMS00 fields, and propOrder writes it
                // first.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "pRedBC",
                    "vBC",
                    "pICMS",
                    "vICMS"
                })
                public static class ICMS20 {

                    protected String pRedBC;
                    protected String vBC;
                    protected String pICMS;
                    protected String vICMS;

                    public String getPRedBC() {
                        return pRedBC;
                    }

                    public String getVBC() {
                        return vBC;
                    }

                    public String getPICMS() {
                        return pICMS;
                    }

                    public String getVICMS() {
                        return vICMS;
                    }
                }

                // ICMS45 carries only a CST text and no value fields.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "CST"
                })
                public static class ICMS45 {

                    protected String CST;

                    public String getCST() {
                        return CST;
                    }
                }

                // ICMS60's four fields are all Strings; vCred appears here and again in ICMS90, so
                // reading it means knowing which group was set.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "vBCSTRet",
                    "vICMSSTRet",
                    "pICMSSTRet",
                    "vCred"
                })
                public static class ICMS60 {

                    protected String vBCSTRet;
                    protected String vICMSSTRet;
                    protected String pICMSSTRet;
                    protected String vCred;

                    public String getVBCSTRet() {
                        return vBCSTRet;
                    }

                    public String getVICMSSTRet() {
                        return vICMSSTRet;
                    }

                    public String getPICMSSTRet() {
                        return pICMSSTRet;
                    }

                    public String getVCred() {
                        return vCred;
                    }
                }

                // ICMS90 has the widest set of these groups: the four ICMS20 fields plus vCred,
                // written in that order.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "pRedBC",
                    "vBC",
                    "pICMS",
                    "vICMS",
                    "vCred"
                })
                public static class ICMS90 {

                    protected String pRedBC;
                    protected String vBC;
                    protected String pICMS;
                    protected String vICMS;
                    protected String vCred;

                    public String getPRedBC() {
                        return pRedBC;
                    }

                    public String getVBC() {
                        return vBC;
                    }

                    public String getPICMS() {
                        return pICMS;
                    }

                    public String getVICMS() {
                        return vICMS;
                    }

                    public String getVCred() {
                        return vCred;
                    }
                }

                // ICMSOutraUF repeats the ICMS20 layout under OutraUF-suffixed element names, so a
                // helper written against ICMS20's getters cannot be reused here.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "pRedBCOutraUF",
                    "vBCOutraUF",
                    "pICMSOutraUF",
                    "vICMSOutraUF"
                })
                public static class ICMSOutraUF {

                    protected String pRedBCOutraUF;
                    protected String vBCOutraUF;
                    protected String pICMSOutraUF;
                    protected String vICMSOutraUF;

                    public String getPRedBCOutraUF() {
                        return pRedBCOutraUF;
                    }

                    public String getVBCOutraUF() {
                        return vBCOutraUF;
                    }

                    public String getPICMSOutraUF() {
                        return pICMSOutraUF;
                    }

                    public String getVICMSOutraUF() {
                        return vICMSOutraUF;
                    }
                }

                // ICMSSN wraps only indSN, kept as text rather than converted to a boolean or
                // number.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "indSN"
                })
                public static class ICMSSN {

                    protected String indSN;

                    public String getIndSN() {
                        return indSN;
                    }
                }
            }

            // ICMSUFFim holds eight text fields in a fixed order; none is derived from another
            // here, so any consistency among them depends on the input.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "vBCUFFim",
                "pFCPUFFim",
                "pICMSUFFim",
                "pICMSInter",
                "pICMSInterPart",
                "vFCPUFFim",
                "vICMSUFFim",
                "vICMSUFIni"
            })
            public static class ICMSUFFim {

                protected String vBCUFFim;
                protected String pFCPUFFim;
                protected String pICMSUFFim;
                protected String pICMSInter;
                protected String pICMSInterPart;
                protected String vFCPUFFim;
                protected String vICMSUFFim;
                protected String vICMSUFIni;

                public String getVBCUFFim() {
                    return vBCUFFim;
                }

                public String getPFCPUFFim() {
                    return pFCPUFFim;
                }

                public String getPICMSUFFim() {
                    return pICMSUFFim;
                }

                public String getPICMSInter() {
                    return pICMSInter;
                }

                public String getPICMSInterPart() {
                    return pICMSInterPart;
                }

                public String getVFCPUFFim() {
                    return vFCPUFFim;
                }

                public String getVICMSUFFim() {
                    return vICMSUFFim;
                }

                public String getVICMSUFIni() {
                    return vICMSUFIni;
                }
            }
        }

        // InfCTeNorm has nine children: eight single groups that are null when absent, and the
        // repeatable veicNovos list, written in propOrder order.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "infCarga",
            "infDoc",
            "docAnt",
            "infModal",
            "veicNovos",
            "cobr",
            "infCteSub",
            "infGlobalizado",
            "infServVinc"
        })
        public static class InfCTeNorm {

            // infCarga leads InfCTeNorm's propOrder and is null when its element is missing.
            protected InfCarga infCarga;
            protected InfDoc infDoc;
            protected DocAnt docAnt;
            protected InfModal infModal;
            protected List<VeicNovos> veicNovos;
            protected Cobr cobr;
            protected InfCteSub infCteSub;
            protected InfGlobalizado infGlobalizado;
            protected InfServVinc infServVinc;

            public InfCarga getInfCarga() {
                return infCarga;
            }

            public InfDoc getInfDoc() {
                return infDoc;
            }

            public DocAnt getDocAnt() {
                return docAnt;
            }

            public InfModal getInfModal() {
                return infModal;
            }

            // veicNovos items come back in document order; the list is created on the first call
            // and reused afterwards, so later calls see earlier additions.
            public List<VeicNovos> getVeicNovos() {
                if (veicNovos == null) {
                    veicNovos = new ArrayList<VeicNovos>();
                }
                return veicNovos;
            }

            public Cobr getCobr() {
                return cobr;
            }

            public InfCteSub getInfCteSub() {
                return infCteSub;
            }

            public InfGlobalizado getInfGlobalizado() {
                return infGlobalizado;
            }

            public InfServVinc getInfServVinc() {
                return infServVinc;
            }

            // InfCarga keeps vCarga and vCargaAverb as text around a repeatable infQ list; on
            // output the infQ elements sit between xOutCat and vCargaAverb.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "vCarga",
                "proPred",
                "xOutCat",
                "infQ",
                "vCargaAverb"
            })
            public static class InfCarga {

                // vCarga and vCargaAverb are both text; no arithmetic ties them together in this
                // class.
                protected String vCarga;
                protected String proPred;
                protected String xOutCat;
                protected List<InfQ> infQ;
                protected String vCargaAverb;

                public String getVCarga() {
                    return vCarga;
                }

                public String getProPred() {
                    return proPred;
                }

                public String getXOutCat() {
                    return xOutCat;
                }

                // Each infQ element becomes one InfQ, so three infQ elements give a list of size 3
                // and none gives an empty list after this call.
                public List<InfQ> getInfQ() {
                    if (infQ == null) {
                        infQ = new ArrayList<InfQ>();
                    }
                    return infQ;
                }

                public String getVCargaAverb() {
                    return vCargaAverb;
                }

                // InfQ keeps cUnid, tpMed and qCarga as text; qCarga must be parsed before
                // arithmetic, e.g. new BigDecimal("1250.0000").
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "cUnid",
                    "tpMed",
                    "qCarga"
                })
                public static class InfQ {

                    protected String cUnid;
                    protected String tpMed;
                    protected String qCarga;

                    public String getCUnid() {
                        return cUnid;
                    }

                    public String getTpMed() {
                        return tpMed;
                    }

                    public String getQCarga() {
                        return qCarga;
                    }
                }
            }

            // InfDoc holds three independent lists, each created on demand by its own getter, so
            // reading one never creates the others.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "infNF",
                "infNFe",
                "infOutros"
            })
            public static class InfDoc {

                protected List<InfNF> infNF;
                protected List<InfNFe> infNFe;
                protected List<InfOutros> infOutros;

                // getInfNF creates its list on the first call; an InfDoc read from XML without
                // infNF elements returns an empty list here.
                public List<InfNF> getInfNF() {
                    if (infNF == null) {
                        infNF = new ArrayList<InfNF>();
                    }
                    return infNF;
                }

                public List<InfNFe> getInfNFe() {
                    if (infNFe == null) {
                        infNFe = new ArrayList<InfNFe>();
                    }
                    return infNFe;
                }

                public List<InfOutros> getInfOutros() {
                    if (infOutros == null) {
                        infOutros = new ArrayList<InfOutros>();
                    }
                    return infOutros;
                }

                // InfNF has eighteen elements: sixteen text fields followed by the infUnidCarga
                // and infUnidTransp lists.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "nRoma",
                    "nPed",
                    "mod",
                    "serie",
                    "nDoc",
                    "dEmi",
                    "vBC",
                    "vICMS",
                    "vBCST",
                    "vST",
                    "vProd",
                    "vNF",
                    "nCFOP",
                    "nPeso",
                    "PIN",
                    "dPrev",
                    "infUnidCarga",
                    "infUnidTransp"
                })
                public static class InfNF {

                    protected String nRoma;
                    protected String nPed;
                    protected String mod;
                    protected String serie;
                    protected String nDoc;
                    protected String dEmi;
                    // vBC, vICMS, vBCST, vST, vProd and vNF are text, so adding them needs
                    // parsing; JAXB does not check that they hold numbers.
                    protected String vBC;
                    protected String vICMS;
                    protected String vBCST;
                    protected String vST;
                    protected String vProd;
                    protected String vNF;
                    protected String nCFOP;
                    protected String nPeso;
                    protected String PIN;
                    protected String dPrev;
                    // The two unit lists reuse the top-level TUnidCarga and TUnidadeTransp types,
                    // so the same classes appear under InfNF, InfNFe and InfOutros.
                    protected List<TUnidCarga> infUnidCarga;
                    protected List<TUnidadeTransp> infUnidTransp;

                    public String getNRoma() {
                        return nRoma;
                    }

                    public String getNPed() {
                        return nPed;
                    }

                    public String getMod() {
                        return mod;
                    }

                    public String getSerie() {
                        return serie;
                    }

                    public String getNDoc() {
                        return nDoc;
                    }

                    public String getDEmi() {
                        return dEmi;
                    }

                    public String getVBC() {
                        return vBC;
                    }

                    public String getVICMS() {
                        return vICMS;
                    }

                    public String getVBCST() {
                        return vBCST;
                    }

                    public String getVST() {
                        return vST;
                    }

                    public String getVProd() {
                        return vProd;
                    }

                    public String getVNF() {
                        return vNF;
                    }

                    public String getNCFOP() {
                        return nCFOP;
                    }

                    public String getNPeso() {
                        return nPeso;
                    }

                    public String getPIN() {
                        return PIN;
                    }

                    public String getDPrev() {
                        return dPrev;
                    }

                    // Lazily creates the infUnidCarga list holding only the units read directly
                    // under this infNF element.
                    public List<TUnidCarga> getInfUnidCarga() {
                        if (infUnidCarga == null) {
                            infUnidCarga = new ArrayList<TUnidCarga>();
                        }
                        return infUnidCarga;
                    }

                    public List<TUnidadeTransp> getInfUnidTransp() {
                        if (infUnidTransp == null) {
                            infUnidTransp = new ArrayList<TUnidadeTransp>();
                        }
                        return infUnidTransp;
                    }
                }

                // InfNFe identifies its document by the single chave text plus PIN and dPrev, then
                // carries the same two unit lists as InfNF.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "chave",
                    "PIN",
                    "dPrev",
                    "infUnidCarga",
                    "infUnidTransp"
                })
                public static class InfNFe {

                    // chave is stored verbatim; no length or format test runs here, so a malformed
                    // value passes through unmarshalling unchanged.
                    protected String chave;
                    protected String PIN;
                    protected String dPrev;
                    protected List<TUnidCarga> infUnidCarga;
                    protected List<TUnidadeTransp> infUnidTransp;

                    public String getChave() {
                        return chave;
                    }

                    public String getPIN() {
                        return PIN;
                    }

                    public String getDPrev() {
                        return dPrev;
                    }

                    // Same lazy pattern as in InfNF: the stored list is created once and returned
                    // on every call.
                    public List<TUnidCarga> getInfUnidCarga() {
                        if (infUnidCarga == null) {
                            infUnidCarga = new ArrayList<TUnidCarga>();
                        }
                        return infUnidCarga;
                    }

                    public List<TUnidadeTransp> getInfUnidTransp() {
                        if (infUnidTransp == null) {
                            infUnidTransp = new ArrayList<TUnidadeTransp>();
                        }
                        return infUnidTransp;
                    }
                }

                // InfOutros describes its document by tpDoc and descOutros text instead of a key,
                // then ends with the same two unit lists.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "tpDoc",
                    "descOutros",
                    "nDoc",
                    "dEmi",
                    "vDocFisc",
                    "dPrev",
                    "infUnidCarga",
                    "infUnidTransp"
                })
                public static class InfOutros {

                    protected String tpDoc;
                    protected String descOutros;
                    protected String nDoc;
                    protected String dEmi;
                    // vDocFisc is text; parse it before adding it to other documents' values.
                    protected String vDocFisc;
                    protected String dPrev;
                    protected List<TUnidCarga> infUnidCarga;
                    protected List<TUnidadeTransp> infUnidTransp;

                    public String getTpDoc() {
                        return tpDoc;
                    }

                    public String getDescOutros() {
                        return descOutros;
                    }

                    public String getNDoc() {
                        return nDoc;
                    }

                    public String getDEmi() {
                        return dEmi;
                    }

                    public String getVDocFisc() {
                        return vDocFisc;
                    }

                    public String getDPrev() {
                        return dPrev;
                    }

                    public List<TUnidCarga> getInfUnidCarga() {
                        if (infUnidCarga == null) {
                            infUnidCarga = new ArrayList<TUnidCarga>();
                        }
                        return infUnidCarga;
                    }

                    // As in InfNF and InfNFe, this list is the stored one; adding a TUnidadeTransp
                    // here adds an infUnidTransp element on the next marshal.
                    public List<TUnidadeTransp> getInfUnidTransp() {
                        if (infUnidTransp == null) {
                            infUnidTransp = new ArrayList<TUnidadeTransp>();
                        }
                        return infUnidTransp;
                    }
                }
            }

            // DocAnt is a list of EmiDocAnt, each of which holds its own IdDocAnt list, which in
            // turn holds the idDocAntPap and idDocAntEle lists, so reaching one chCTe means
            // walking three nested lists.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "emiDocAnt"
            })
            public static class DocAnt {

                protected List<EmiDocAnt> emiDocAnt;

                // Created on demand; an empty result means no emiDocAnt element was read and none
                // has been added since.
                public List<EmiDocAnt> getEmiDocAnt() {
                    if (emiDocAnt == null) {
                        emiDocAnt = new ArrayList<EmiDocAnt>();
                    }
                    return emiDocAnt;
                }

                // EmiDocAnt keeps CNPJ and CPF as separate nullable fields, UF as TUf and xNome as
                // text, with the idDocAnt list last in propOrder.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "CNPJ",
                    "CPF",
                    "IE",
                    "UF",
                    "xNome",
                    "idDocAnt"
                })
                public static class EmiDocAnt {

                    protected String CNPJ;
                    protected String CPF;
                    protected String IE;
                    protected TUf UF;
                    protected String xNome;
                    // idDocAnt repeats, so one EmiDocAnt may carry several IdDocAnt groups.
                    protected List<IdDocAnt> idDocAnt;

                    public String getCNPJ() {
                        return CNPJ;
                    }

                    public String getCPF() {
                        return CPF;
                    }

                    public String getIE() {
                        return IE;
                    }

                    public TUf getUF() {
                        return UF;
                    }

                    public String getXNome() {
                        return xNome;
                    }

                    // Lazily creates the idDocAnt list; its items keep the order of the idDocAnt
                    // elements in the input.
                    public List<IdDocAnt> getIdDocAnt() {
                        if (idDocAnt == null) {
                            idDocAnt = new ArrayList<IdDocAnt>();
                        }
                        return idDocAnt;
                    }

                    // Because the two kinds go into separate lists, any interleaving in the input
                    // is lost: marshalling writes every idDocAntPap before any idDocAntEle.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {
                        "idDocAntPap",
                        "idDocAntEle"
                    })
                    public static class IdDocAnt {

                        protected List<IdDocAntPap> idDocAntPap;
                        protected List<IdDocAntEle> idDocAntEle;

                        // getIdDocAntPap and getIdDocAntEle each create only their own list, so
                        // reading one leaves the other field null.
                        public List<IdDocAntPap> getIdDocAntPap() {
                            if (idDocAntPap == null) {
                                idDocAntPap = new ArrayList<IdDocAntPap>();
                            }
                            return idDocAntPap;
                        }

                        public List<IdDocAntEle> getIdDocAntEle() {
                            if (idDocAntEle == null) {
                                idDocAntEle = new ArrayList<IdDocAntEle>();
                            }
                            return idDocAntEle;
                        }

                        // IdDocAntPap keeps tpDoc, serie, subser, nDoc and dEmi as raw Strings;
                        // dEmi is not parsed as a date.
                        @XmlAccessorType(XmlAccessType.FIELD)
                        @XmlType(name = "", propOrder = {
                            "tpDoc",
                            "serie",
                            "subser",
                            "nDoc",
                            "dEmi"
                        })
                        public static class IdDocAntPap {

                            protected String tpDoc;
                            protected String serie;
                            protected String subser;
                            protected String nDoc;
                            protected String dEmi;

                            public String getTpDoc() {
                                return tpDoc;
                            }

                            public String getSerie() {
                                return serie;
                            }

                            public String getSubser() {
                                return subser;
                            }

                            public String getNDoc() {
                                return nDoc;
                            }

                            public String getDEmi() {
                                return dEmi;
                            }
                        }

                        // IdDocAntEle holds only a chCTe text.
                        @XmlAccessorType(XmlAccessType.FIELD)
                        @XmlType(name = "", propOrder = {
                            "chCTe"
                        })
                        public static class IdDocAntEle {

                            protected String chCTe;

                            public String getChCTe() {
                                return chCTe;
                            }
                        }
                    }
                }
            }

            // InfModal has one field per modal type; unmarshalling sets only those present, e.g.
            // an input with just rodo leaves aereo, aquav and multimodal null.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "rodo",
                "aereo",
                "aquav",
                "multimodal"
            })
            public static class InfModal {

                protected Rodo rodo;
                protected Aereo aereo;
                protected Aquav aquav;
                protected Multimodal multimodal;

                public Rodo getRodo() {
                    return rodo;
                }

                public Aereo getAereo() {
                    return aereo;
                }

                public Aquav getAquav() {
                    return aquav;
                }

                // getMulti returns the multimodal field; JAXB binds the field, not this getter, so
                // the shorter method name has no effect on the XML.
                public Multimodal getMulti() {
                    return multimodal;
                }
            }

            // VeicNovos is one item of the veicNovos list: six text fields, vUnit and vFrete
            // included, none parsed or checked.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "chassi",
                "cCor",
                "xCor",
                "cMod",
                "vUnit",
                "vFrete"
            })
            public static class VeicNovos {

                protected String chassi;
                protected String cCor;
                protected String xCor;
                protected String cMod;
                protected String vUnit;
                protected String vFrete;

                public String getChassi() {
                    return chassi;
                }

                public String getCCor() {
                    return cCor;
                }

                public String getXCor() {
                    return xCor;
                }

                public String getCMod() {
                    return cMod;
                }

                public String getVUnit() {
                    return vUnit;
                }

                public String getVFrete() {
                    return vFrete;
                }
            }

            // Cobr pairs a single Fat with a repeatable Dup list; fat is null when absent while
            // getDup returns a list in every case.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "fat",
                "dup"
            })
            public static class Cobr {

                protected Fat fat;
                // dup repeats under a single cobr, so the list holds every dup element in the
                // order read.
                protected List<Dup> dup;

                public Fat getFat() {
                    return fat;
                }

                public List<Dup> getDup() {
                    if (dup == null) {
                        dup = new ArrayList<Dup>();
                    }
                    return dup;
                }

                // Fat keeps vOrig, vDesc and vLiq as separate texts; no relation among them is
                // computed here.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "nFat",
                    "vOrig",
                    "vDesc",
                    "vLiq"
                })
                public static class Fat {

                    protected String nFat;
                    protected String vOrig;
                    protected String vDesc;
                    protected String vLiq;

                    public String getNFat() {
                        return nFat;
                    }

                    public String getVOrig() {
                        return vOrig;
                    }

                    public String getVDesc() {
                        return vDesc;
                    }

                    public String getVLiq() {
                        return vLiq;
                    }
                }

                // Each Dup is one dup element with nDup, dVenc and vDup as text; dVenc is not
                // parsed, so sorting by it compares strings.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "nDup",
                    "dVenc",
                    "vDup"
                })
                public static class Dup {

                    protected String nDup;
                    protected String dVenc;
                    protected String vDup;

                    public String getNDup() {
                        return nDup;
                    }

                    public String getDVenc() {
                        return dVenc;
                    }

                    public String getVDup() {
                        return vDup;
                    }
                }
            }

            // InfCteSub holds chCte and refCteAnu as text, a nested TomaICMS group, and
            // indAlteraToma as text rather than a boolean.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "chCte",
                "refCteAnu",
                "tomaICMS",
                "indAlteraToma"
            })
            public static class InfCteSub {

                // This field is spelled chCte with a lower-case e, as in InfCteAnu, while
                // InfCteComp and IdDocAntEle use chCTe; element names follow the field spelling
                // exactly.
                protected String chCte;
                protected String refCteAnu;
                // tomaICMS is a single nested group, null when its element is absent.
                protected TomaICMS tomaICMS;
                protected String indAlteraToma;

                public String getChCte() {
                    return chCte;
                }

                public String getRefCteAnu() {
                    return refCteAnu;
                }

                public TomaICMS getTomaICMS() {
                    return tomaICMS;
                }

                public String getIndAlteraToma() {
                    return indAlteraToma;
                }

                // TomaICMS has three reference fields: refNFe and refCte are plain text while
                // refNF is a nested RefNF group, and unmarshalling fills only those present.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "refNFe",
                    "refNF",
                    "refCte"
                })
                public static class TomaICMS {

                    protected String refNFe;
                    protected RefNF refNF;
                    protected String refCte;

                    public String getRefNFe() {
                        return refNFe;
                    }

                    // refNF is null unless the refNF element was read, even when refNFe or refCte
                    // is set.
                    public RefNF getRefNF() {
                        return refNF;
                    }

                    public String getRefCte() {
                        return refCte;
                    }

                    // RefNF carries eight text fields, CNPJ and CPF among them; valor stays a
                    // String, so parse it before arithmetic.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {
                        "CNPJ",
                        "CPF",
                        "mod",
                        "serie",
                        "subserie",
                        "nro",
                        "valor",
                        "dEmi"
                    })
                    public static class RefNF {

                        protected String CNPJ;
                        protected String CPF;
                        protected String mod;
                        protected String serie;
                        protected String subserie;
                        protected String nro;
                        protected String valor;
                        protected String dEmi;

                        public String getCNPJ() {
                            return CNPJ;
                        }

                        public String getCPF() {
                            return CPF;
                        }

                        public String getMod() {
                            return mod;
                        }

                        public String getSerie() {
                            return serie;
                        }

                        public String getSubserie() {
                            return subserie;
                        }

                        public String getNro() {
                            return nro;
                        }

                        public String getValor() {
                            return valor;
                        }

                        public String getDEmi() {
                            return dEmi;
                        }
                    }
                }
            }

            // InfGlobalizado wraps a single xObs text.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "xObs"
            })
            public static class InfGlobalizado {

                protected String xObs;

                public String getXObs() {
                    return xObs;
                }
            }

            // InfServVinc holds a repeatable infCTeMultimodal list, each item wrapping one
            // chCTeMultimodal text.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "infCTeMultimodal"
            })
            public static class InfServVinc {

                protected List<InfCTeMultimodal> infCTeMultimodal;

                // Builds the list on the first call; two infCTeMultimodal elements give two items
                // in document order.
                public List<InfCTeMultimodal> getInfCTeMultimodal() {
                    if (infCTeMultimodal == null) {
                        infCTeMultimodal = new ArrayList<InfCTeMultimodal>();
                    }
                    return infCTeMultimodal;
                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "chCTeMultimodal"
                })
                public static class InfCTeMultimodal {

                    protected String chCTeMultimodal;

                    public String getChCTeMultimodal() {
                        return chCTeMultimodal;
                    }
                }
            }
        }

        // InfCteComp holds a single chCTe text.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "chCTe"
        })
        public static class InfCteComp {

            protected String chCTe;

            public String getChCTe() {
                return chCTe;
            }
        }

        // InfCteAnu keeps chCte and dEmi as text; dEmi is not parsed as a date.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "chCte",
            "dEmi"
        })
        public static class InfCteAnu {

            protected String chCte;
            protected String dEmi;

            public String getChCte() {
                return chCte;
            }

            public String getDEmi() {
                return dEmi;
            }
        }

        // Each AutXML carries CNPJ and CPF as separate fields; nothing in this class requires
        // exactly one of them, so both may be null or both set.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "CNPJ",
            "CPF"
        })
        public static class AutXML {

            protected String CNPJ;
            protected String CPF;

            public String getCNPJ() {
                return CNPJ;
            }

            public String getCPF() {
                return CPF;
            }
        }
    }
}
