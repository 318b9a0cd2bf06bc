package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for motivoDesoneracao.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="motivoDesoneracao">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="TAXI"/>
 *     &lt;enumeration value="DEFICIENTE_FISICO"/>
 *     &lt;enumeration value="PRODUTOR"/>
 *     &lt;enumeration value="FROTISTA"/>
 *     &lt;enumeration value="DIPLOMATICO"/>
 *     &lt;enumeration value="UTILITARIOS"/>
 *     &lt;enumeration value="SUFRAMA"/>
 *     &lt;enumeration value="ORGAO_PUBLICO"/>
 *     &lt;enumeration value="OUTROS"/>
 *     &lt;enumeration value="ORGAO_FOMENTO_DESENVOLVIMETO_AGROPECURARIO"/>
 *     &lt;enumeration value="RIO_2016"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "motivoDesoneracao")
@XmlEnum
public enum MotivoDesoneracao {

    TAXI,
    DEFICIENTE_FISICO,
    PRODUTOR,
    FROTISTA,
    DIPLOMATICO,
    UTILITARIOS,
    SUFRAMA,
    ORGAO_PUBLICO,
    OUTROS,
    /**
     * The name is kept exactly as written because it is also the XML value; correcting its
     * spelling would change the serialized text.
     */
    ORGAO_FOMENTO_DESENVOLVIMETO_AGROPECURARIO,
    RIO_2016;

    public String value() {
        return name();
    }

    /**
     * Unknown or null input throws rather than returning null.
     */
    public static MotivoDesoneracao fromValue(String v) {
        return valueOf(v);
    }

}
