/*
 * Holds one tax group read by JAXB, split into three sibling subgroups (gCBS, gIBSMun and gIBSUF),
 * two groups of named types and two text values. Each subgroup nests its own gDevTrib, gDif and
 * gRed classes with the same shape. They are separate Java types, so code written against
 * TCIBS.GCBS.GRed cannot take a TCIBS.GIBSUF.GRed. Fields typed Double are converted from the XML
 * text, the String fields keep the text as written, and any missing element reads back as null.
 */
package br.com.alnevan.parse.xml.nfe.v4.sefaz;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * NF-e 4.00 (SEFAZ schema, with the IBS/CBS groups of the tax reform): only the members the XML parser reads.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TCIBS", propOrder = {"gCBS", "gIBSMun", "gIBSUF", "gTribCompraGov", "gTribRegular", "vBC", "vIBS"})
public class TCIBS {

    // Every element-mapped field must appear in propOrder under its Java name; adding or renaming
    // a field here without editing that list makes JAXBContext creation fail.
    @XmlElement(name = "gCBS")
    protected TCIBS.GCBS gCBS;
    @XmlElement(name = "gIBSMun")
    protected TCIBS.GIBSMun gIBSMun;
    @XmlElement(name = "gIBSUF")
    protected TCIBS.GIBSUF gIBSUF;
    // Uses the named type TTribCompraGov rather than an anonymous nested class, so the same Java
    // type can be shared with other groups that declare it.
    @XmlElement(name = "gTribCompraGov")
    protected TTribCompraGov gTribCompraGov;
    @XmlElement(name = "gTribRegular")
    protected TTribRegular gTribRegular;
    // Kept as the XML text; a caller adding it to other amounts must parse it and handle null when
    // the element is absent.
    @XmlElement(name = "vBC")
    protected String vBC;
    @XmlElement(name = "vIBS")
    protected String vIBS;

    public TCIBS.GCBS getGCBS() { return gCBS; }
    public TCIBS.GIBSMun getGIBSMun() { return gIBSMun; }
    public TCIBS.GIBSUF getGIBSUF() { return gIBSUF; }
    public TTribCompraGov getGTribCompraGov() { return gTribCompraGov; }
    public TTribRegular getGTribRegular() { return gTribRegular; }
    public String getVBC() { return vBC; }
    public String getVIBS() { return vIBS; }

    // Anonymous type (empty name), so JAXB binds it only as the gCBS child of TCIBS; its layout
    // matches GIBSMun and GIBSUF except for the last two element names.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"gDevTrib", "gDif", "gRed", "pCBS", "vCBS"})
    public static class GCBS {

        @XmlElement(name = "gDevTrib")
        protected TCIBS.GCBS.GDevTrib gDevTrib;
        @XmlElement(name = "gDif")
        protected TCIBS.GCBS.GDif gDif;
        @XmlElement(name = "gRed")
        protected TCIBS.GCBS.GRed gRed;
        // JAXB turns the text into a Double, so "9.00" reads back as 9.0 and the written decimal
        // places are lost; when the element is missing the field is null, and unboxing it to
        // double throws NullPointerException.
        @XmlElement(name = "pCBS")
        protected Double pCBS;
        @XmlElement(name = "vCBS")
        protected String vCBS;

        public TCIBS.GCBS.GDevTrib getGDevTrib() { return gDevTrib; }
        public TCIBS.GCBS.GDif getGDif() { return gDif; }
        public TCIBS.GCBS.GRed getGRed() { return gRed; }
        public Double getPCBS() { return pCBS; }
        public String getVCBS() { return vCBS; }

        // Nested under GCBS; another class named GDevTrib exists under GIBSMun and under GIBSUF,
        // so a bare GDevTrib import can pick the wrong one.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"vDevTrib"})
        public static class GDevTrib {

            @XmlElement(name = "vDevTrib")
            protected String vDevTrib;

            public String getVDevTrib() { return vDevTrib; }
        }

        // Both values stay text here, although the sibling gRed group uses Double; callers must
        // parse pDif themselves.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"pDif", "vDif"})
        public static class GDif {

            @XmlElement(name = "pDif")
            protected String pDif;
            @XmlElement(name = "vDif")
            protected String vDif;

            public String getPDif() { return pDif; }
            public String getVDif() { return vDif; }
        }

        // Both fields are Double; nothing in this class derives one from the other or checks their
        // range.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"pAliqEfet", "pRedAliq"})
        public static class GRed {

            @XmlElement(name = "pAliqEfet")
            protected Double pAliqEfet;
            @XmlElement(name = "pRedAliq")
            protected Double pRedAliq;

            public Double getPAliqEfet() { return pAliqEfet; }
            public Double getPRedAliq() { return pRedAliq; }
        }
    }

    // Same shape as GCBS; only pIBSMun and vIBSMun differ in name, and its nested classes are
    // distinct types from those under GCBS.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"gDevTrib", "gDif", "gRed", "pIBSMun", "vIBSMun"})
    public static class GIBSMun {

        @XmlElement(name = "gDevTrib")
        protected TCIBS.GIBSMun.GDevTrib gDevTrib;
        @XmlElement(name = "gDif")
        protected TCIBS.GIBSMun.GDif gDif;
        @XmlElement(name = "gRed")
        protected TCIBS.GIBSMun.GRed gRed;
        // Converted to Double like pCBS; an absent element gives null, not 0.0.
        @XmlElement(name = "pIBSMun")
        protected Double pIBSMun;
        @XmlElement(name = "vIBSMun")
        protected String vIBSMun;

        public TCIBS.GIBSMun.GDevTrib getGDevTrib() { return gDevTrib; }
        public TCIBS.GIBSMun.GDif getGDif() { return gDif; }
        public TCIBS.GIBSMun.GRed getGRed() { return gRed; }
        public Double getPIBSMun() { return pIBSMun; }
        public String getVIBSMun() { return vIBSMun; }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"vDevTrib"})
        public static class GDevTrib {

            @XmlElement(name = "vDevTrib")
            protected String vDevTrib;

            public String getVDevTrib() { return vDevTrib; }
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"pDif", "vDif"})
        public static class GDif {

            @XmlElement(name = "pDif")
            protected String pDif;
            @XmlElement(name = "vDif")
            protected String vDif;

            public String getPDif() { return pDif; }
            public String getVDif() { return vDif; }
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"pAliqEfet", "pRedAliq"})
        public static class GRed {

            @XmlElement(name = "pAliqEfet")
            protected Double pAliqEfet;
            @XmlElement(name = "pRedAliq")
            protected Double pRedAliq;

            public Double getPAliqEfet() { return pAliqEfet; }
            public Double getPRedAliq() { return pRedAliq; }
        }
    }

    // Same shape as GIBSMun, with pIBSUF and vIBSUF as the two values; reading it needs code of
    // its own because its nested types differ from the other two subgroups'.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"gDevTrib", "gDif", "gRed", "pIBSUF", "vIBSUF"})
    public static class GIBSUF {

        @XmlElement(name = "gDevTrib")
        protected TCIBS.GIBSUF.GDevTrib gDevTrib;
        @XmlElement(name = "gDif")
        protected TCIBS.GIBSUF.GDif gDif;
        @XmlElement(name = "gRed")
        protected TCIBS.GIBSUF.GRed gRed;
        // Converted to Double; "17.50" reads back as 17.5.
        @XmlElement(name = "pIBSUF")
        protected Double pIBSUF;
        @XmlElement(name = "vIBSUF")
        protected String vIBSUF;

        public TCIBS.GIBSUF.GDevTrib getGDevTrib() { return gDevTrib; }
        public TCIBS.GIBSUF.GDif getGDif() { return gDif; }
        public TCIBS.GIBSUF.GRed getGRed() { return gRed; }
        public Double getPIBSUF() { return pIBSUF; }
        public String getVIBSUF() { return vIBSUF; }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"vDevTrib"})
        public static class GDevTrib {

            @XmlElement(name = "vDevTrib")
            protected String vDevTrib;

            public String getVDevTrib() { return vDevTrib; }
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"pDif", "vDif"})
        public static class GDif {

            @XmlElement(name = "pDif")
            protected String pDif;
            @XmlElement(name = "vDif")
            protected String vDif;

            public String getPDif() { return pDif; }
            public String getVDif() { return vDif; }
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"pAliqEfet", "pRedAliq"})
        public static class GRed {

            @XmlElement(name = "pAliqEfet")
            protected Double pAliqEfet;
            @XmlElement(name = "pRedAliq")
            protected Double pRedAliq;

            public Double getPAliqEfet() { return pAliqEfet; }
            public Double getPRedAliq() { return pRedAliq; }
        }
    }
}
