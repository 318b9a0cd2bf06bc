/*
 * Binds the TCIBS group: a vBC value, three nested groups gIBSUF, gIBSMun and gCBS with the same
 * layout, and a vIBS value between the second and third. Each nested group holds a rate string,
 * optional TDevTrib and TRed groups and a value string, all filled by JAXB through field access.
 */
package br.com.alnevan.xml.cte.v400;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder places vIBS after gIBSMun and before gCBS, so elements are written in that interleaved
 * order rather than grouped by type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TCIBS", propOrder = {
    "vBC",
    "gIBSUF",
    "gIBSMun",
    "vIBS",
    "gCBS"
})
public class TCIBS {

    // Amounts and rates are Strings, so "0.10" keeps its trailing zero on a round trip, and any
    // arithmetic needs an explicit parse such as new BigDecimal(getVBC()).
    protected String vBC;
    protected GIBSUF gIBSUF;
    protected GIBSMun gIBSMun;
    protected String vIBS;
    protected GCBS gCBS;

    public String getVBC() {
        return vBC;
    }

    public GIBSUF getGIBSUF() {
        return gIBSUF;
    }

    public GIBSMun getGIBSMun() {
        return gIBSMun;
    }

    public String getVIBS() {
        return vIBS;
    }

    public GCBS getGCBS() {
        return gCBS;
    }

    // gDevTrib and gRed stay null when their elements are absent, so check them before reading
    // further. The three nested classes are separate types despite matching layouts, so a change
    // to one leaves the others as they are.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "pIBSUF",
        "gDevTrib",
        "gRed",
        "vIBSUF"
    })
    public static class GIBSUF {

        protected String pIBSUF;
        protected TDevTrib gDevTrib;
        protected TRed gRed;
        protected String vIBSUF;

        public String getPIBSUF() {
            return pIBSUF;
        }

        public TDevTrib getGDevTrib() {
            return gDevTrib;
        }

        public TRed getGRed() {
            return gRed;
        }

        public String getVIBSUF() {
            return vIBSUF;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "pIBSMun",
        "gDevTrib",
        "gRed",
        "vIBSMun"
    })
    public static class GIBSMun {

        protected String pIBSMun;
        protected TDevTrib gDevTrib;
        protected TRed gRed;
        protected String vIBSMun;

        public String getPIBSMun() {
            return pIBSMun;
        }

        public TDevTrib getGDevTrib() {
            return gDevTrib;
        }

        public TRed getGRed() {
            return gRed;
        }

        public String getVIBSMun() {
            return vIBSMun;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "pCBS",
        "gDevTrib",
        "gRed",
        "vCBS"
    })
    public static class GCBS {

        protected String pCBS;
        protected TDevTrib gDevTrib;
        protected TRed gRed;
        protected String vCBS;

        public String getPCBS() {
            return pCBS;
        }

        public TDevTrib getGDevTrib() {
            return gDevTrib;
        }

        public TRed getGRed() {
            return gRed;
        }

        public String getVCBS() {
            return vCBS;
        }
    }
}
