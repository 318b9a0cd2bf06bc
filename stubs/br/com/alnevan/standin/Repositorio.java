package br.com.alnevan.standin;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * STAND-IN, NOT THE VENDOR'S SERVER: the in-memory state of the stand-in services (see StandIn).
 * Documents by model, emitter, series and number; receipt ids; access keys; voided ranges; events.
 */
public class Repositorio {

    public static final String AUTORIZADO = "AUTORIZADO";
    public static final String CANCELADO = "CANCELADO";
    public static final String ENCERRADO = "ENCERRADO";

    /** Polls of a receipt answered "in process" before the document is authorised. */
    public static final int CONSULTAS_EM_PROCESSAMENTO = 1;

    /** One stored document (NF-e 55, CT-e 57, MDF-e 58, CT-e OS 67, NFS-e "SE"). */
    public static class Documento {
        public final String modelo;
        public final String cnpj;
        public final int serie;
        public final long numero;
        public final int id;
        public final String chave;
        public final String referencia;
        public final Object obj;
        public String estado;
        public int consultas;
        public String protocolo;
        public XMLGregorianCalendar dataAutorizacao;
        public String protocoloCancelamento;
        public XMLGregorianCalendar dataCancelamento;
        public String justificativaCancelamento;
        public String protocoloAverbacao;
        public XMLGregorianCalendar dataAverbacao;
        /** Last sequence number per kind of event. */
        public final Map<String, Integer> eventos = new HashMap<String, Integer>();

        Documento(String modelo, String cnpj, int serie, long numero, int id, String chave, String referencia, Object obj) {
            this.modelo = modelo;
            this.cnpj = cnpj;
            this.serie = serie;
            this.numero = numero;
            this.id = id;
            this.chave = chave;
            this.referencia = referencia;
            this.obj = obj;
        }

        public boolean isAutorizado() {
            return AUTORIZADO.equals(estado);
        }
    }

    private static final String[][] UFS = {
        {"RO", "11"}, {"AC", "12"}, {"AM", "13"}, {"RR", "14"}, {"PA", "15"}, {"AP", "16"}, {"TO", "17"},
        {"MA", "21"}, {"PI", "22"}, {"CE", "23"}, {"RN", "24"}, {"PB", "25"}, {"PE", "26"}, {"AL", "27"},
        {"SE", "28"}, {"BA", "29"}, {"MG", "31"}, {"ES", "32"}, {"RJ", "33"}, {"SP", "35"}, {"PR", "41"},
        {"SC", "42"}, {"RS", "43"}, {"MS", "50"}, {"MT", "51"}, {"GO", "52"}, {"DF", "53"}};

    private final Map<String, Documento> porNumero = new HashMap<String, Documento>();
    private final Map<Integer, Documento> porId = new HashMap<Integer, Documento>();
    private final Map<String, Documento> porChave = new HashMap<String, Documento>();
    private final Map<String, List<long[]>> faixas = new HashMap<String, List<long[]>>();
    private final List<String> log = new ArrayList<String>();
    private int ultimoId = 0;
    private long ultimoProtocolo = 0;

    private static String chaveNumero(String modelo, String cnpj, int serie, long numero) {
        return modelo + "|" + cnpj + "|" + serie + "|" + numero;
    }

    public synchronized Documento buscar(String modelo, String cnpj, int serie, long numero) {
        return porNumero.get(chaveNumero(modelo, cnpj, serie, numero));
    }

    public synchronized Documento buscar(String modelo, String cnpj, int serie, String numero) {
        try {
            return buscar(modelo, cnpj, serie, Long.parseLong(numero.trim()));
        } catch (RuntimeException ex) {
            return null;
        }
    }

    public synchronized Documento buscarId(String id) {
        try {
            return porId.get(Integer.valueOf(id.trim()));
        } catch (RuntimeException ex) {
            return null;
        }
    }

    public synchronized Documento buscarChave(String chave) {
        return chave == null ? null : porChave.get(chave.trim());
    }

    /**
     * Stores a received document under a new receipt id and its access key
     * (cUF + AAMM + CNPJ + model + series(3) + number(9) + tpEmis 1 + code(8) + DV).
     */
    public synchronized Documento registrar(String modelo, String cnpj, int serie, long numero, String cUF,
            XMLGregorianCalendar dataEmissao, String codigo, String referencia, Object obj) {
        XMLGregorianCalendar data = dataEmissao != null ? dataEmissao : agora();
        String aamm = String.format("%02d%02d", data.getYear() % 100, data.getMonth());
        String cod = codigo != null && codigo.trim().matches("\\d{1,8}") ? codigo.trim()
                : String.valueOf(ThreadLocalRandom.current().nextInt(1, 100000000));
        // The emission type is always 1 here, so a note issued in contingency still gets the key
        // of a normal emission, unlike a real access key, which carries the emission type.
        String semDV = String.format("%2s", cUF).replace(' ', '0') + aamm + cnpj + modelo
                + String.format("%03d%09d", serie, numero) + "1" + String.format("%8s", cod).replace(' ', '0');
        Documento doc = new Documento(modelo, cnpj, serie, numero, ++ultimoId, semDV + digito(semDV), referencia, obj);
        porNumero.put(chaveNumero(modelo, cnpj, serie, numero), doc);
        porId.put(doc.id, doc);
        porChave.put(doc.chave, doc);
        return doc;
    }

    /** Authorises a stored document once it has been polled past the "in process" answers. */
    public synchronized boolean consultarRecibo(Documento doc) {
        if (doc.estado == null && ++doc.consultas > CONSULTAS_EM_PROCESSAMENTO) {
            autorizar(doc);
        }
        return doc.estado != null;
    }

    public synchronized void autorizar(Documento doc) {
        doc.estado = AUTORIZADO;
        doc.protocolo = protocolo(doc.chave);
        doc.dataAutorizacao = agora();
    }

    public synchronized void cancelar(Documento doc, String justificativa) {
        doc.estado = CANCELADO;
        doc.protocoloCancelamento = protocolo(doc.chave);
        doc.dataCancelamento = agora();
        doc.justificativaCancelamento = justificativa;
    }

    /** Next sequence number of an event of the given kind on the document. */
    public synchronized short proximoEvento(Documento doc, String tipo) {
        Integer seq = doc.eventos.get(tipo);
        seq = seq == null ? 1 : seq + 1;
        doc.eventos.put(tipo, seq);
        return seq.shortValue();
    }

    private static String chaveFaixa(String modelo, String cnpj, int serie) {
        return modelo + "|" + cnpj + "|" + serie;
    }

    public synchronized boolean inutilizado(String modelo, String cnpj, int serie, long numero) {
        List<long[]> lista = faixas.get(chaveFaixa(modelo, cnpj, serie));
        if (lista != null) {
            for (long[] f : lista) {
                if (numero >= f[0] && numero <= f[1]) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first voided range overlapping ini..fim, or null. */
    public synchronized long[] faixaSobreposta(String modelo, String cnpj, int serie, long ini, long fim) {
        List<long[]> lista = faixas.get(chaveFaixa(modelo, cnpj, serie));
        if (lista != null) {
            for (long[] f : lista) {
                if (ini <= f[1] && fim >= f[0]) {
                    return f;
                }
            }
        }
        return null;
    }

    /** A document of the emitter and series numbered within ini..fim (authorised or in process), or null. */
    public synchronized Documento documentoNaFaixa(String modelo, String cnpj, int serie, long ini, long fim) {
        for (Documento doc : porNumero.values()) {
            if (doc.modelo.equals(modelo) && doc.cnpj.equals(cnpj) && doc.serie == serie && doc.numero >= ini && doc.numero <= fim) {
                return doc;
            }
        }
        return null;
    }

    /** Records a voided range and returns its protocol number. */
    public synchronized String inutilizar(String modelo, String cnpj, int serie, long ini, long fim) {
        List<long[]> lista = faixas.get(chaveFaixa(modelo, cnpj, serie));
        if (lista == null) {
            lista = new ArrayList<long[]>();
            faixas.put(chaveFaixa(modelo, cnpj, serie), lista);
        }
        lista.add(new long[]{ini, fim});
        // the state of a range is that of a document of the emitter the stand-in holds, 00 when it holds none
        String chave = "00";
        for (Documento doc : porNumero.values()) {
            if (doc.cnpj.equals(cnpj)) {
                chave = doc.chave;
            }
        }
        return protocolo(chave);
    }

    /** A new 15-digit protocol number: 1 + cUF (2, from the access key given) + year (2) + sequence (10). */
    public synchronized String protocolo(String chave) {
        return String.format("1%s%02d%010d", chave.substring(0, 2), new GregorianCalendar().get(GregorianCalendar.YEAR) % 100, ++ultimoProtocolo);
    }

    public synchronized void registrarLog(String linha) {
        log.add(linha);
        System.out.println("[stand-in] " + linha);
    }

    public synchronized List<String> getLog() {
        return new ArrayList<String>(log);
    }

    /** IBGE code of the state, from the code given or else from the state's letters. */
    public static String codigoUF(Number codigo, String sigla) {
        if (codigo != null && codigo.intValue() > 0) {
            return String.valueOf(codigo.intValue());
        }
        for (String[] uf : UFS) {
            if (uf[0].equalsIgnoreCase(sigla)) {
                return uf[1];
            }
        }
        return null;
    }

    /** Check digit of the access key: modulus 11 with weights 2..9 from the right; 0 when the rest is 0 or 1. */
    public static int digito(String digitos) {
        int soma = 0;
        int peso = 2;
        for (int i = digitos.length() - 1; i >= 0; i--) {
            soma += (digitos.charAt(i) - '0') * peso;
            peso = peso == 9 ? 2 : peso + 1;
        }
        int resto = soma % 11;
        return resto < 2 ? 0 : 11 - resto;
    }

    public static boolean cnpjValido(String cnpj) {
        return cnpj != null && cnpj.matches("\\d{14}");
    }

    public static XMLGregorianCalendar agora() {
        try {
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar());
        } catch (DatatypeConfigurationException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
