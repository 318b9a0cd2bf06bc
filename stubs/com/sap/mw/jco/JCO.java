/*
 * Imitates the JCo 2 calls this program makes by trading the RFC link for UTF-8 text files in one
 * folder. Client.execute writes the fields a Function has set to out/. A started Server polls in/,
 * claims each file by an atomic rename into work/, parses it with Function.read against its
 * repository's cached metadata, hands it to handleRequest and then moves it to done/ or error/.
 * MetaData lists the parameters that Function turns into Structure and Table records, whose fields
 * are held as strings and converted only when read. The listener lists are static, so each
 * listener hears from every server.
 */
package com.sap.mw.jco;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * STAND-IN for SAP's JCo 2 library (com.sap.mw.jco), NOT the real one. SAP is a host system that
 * can't be had here, so this file holds only the members this program calls, with the shapes of
 * JCo 2.1, and swaps the RFC link for text files in one folder:
 *
 * <pre>
 * -Djco.standin.dir=DIR   the folder (default: "sap" under the working folder); it holds
 *   in/       one *.txt file per inbound RFC call (SAP calling this program); drop files here
 *             (write them under another name and rename them to *.txt, so no half file is read)
 *   work/     the call being handled (a server claims a file by renaming it, so several servers are safe)
 *   done/     calls whose handleRequest returned
 *   error/    calls whose handleRequest threw, or that could not be read (unknown function,
 *             parameter or field), each with NAME.err beside it holding "KEY: message"
 *   out/      one file per JCO.Client.execute (this program calling SAP), named
 *             yyyyMMddHHmmssSSS-SEQ-FUNCTION.txt, with only the fields that were set
 *   offline   if this file exists, JCO.Client.connect fails
 * -Djco.standin.poll=MS   how often a started server looks into in/ (default 1000)
 * </pre>
 *
 * File format, UTF-8, the same in both directions:
 *
 * <pre>
 * FUNCTION=J_1B_NFE_XML_OUT     first line but comments, optional (J_1B_NFE_XML_OUT when absent)
 * [XML_IN]                      selects a structure parameter, or appends a row to a table parameter
 * DOCNUM=0000012345             FIELD=value: the value is everything after the first '=', untrimmed
 * # comment
 * </pre>
 *
 * Parameter and field names must be those of the repository's metadata (the program caches them, as
 * with the real library); the repository also knows J_1B_NFE_XML_IN_TAB (table CH_XMLTAB), the
 * function this program calls on SAP.
 */
public class JCO {

    public static final int TYPE_CHAR = 0;
    public static final int TYPE_NUM = 6;
    public static final int TYPE_STRUCTURE = 17;
    public static final int TYPE_STRING = 29;
    public static final int TYPE_TABLE = 99;

    public static final int IMPORT_PARAMETER = 1;

    public static final int STATE_STOPPED = 1;
    public static final int STATE_STARTED = 2;
    public static final int STATE_LISTENING = 4;

    private static final List<ServerErrorListener> errorListeners = new CopyOnWriteArrayList<>();
    private static final List<ServerExceptionListener> exceptionListeners = new CopyOnWriteArrayList<>();
    private static final List<ServerStateChangedListener> stateListeners = new CopyOnWriteArrayList<>();
    private static final AtomicInteger outSeq = new AtomicInteger();

    static File root() {
        return new File(System.getProperty("jco.standin.dir", new File(System.getProperty("user.dir"), "sap").getPath()));
    }

    /**
     * The password is dropped, and client, user, language, host and system number are only written
     * into the header line of each out/ file, whereas the real JCo uses them to log on to an SAP
     * system over RFC.
     */
    public static Client createClient(String client, String user, String passwd, String lang, String host, String sysnr) {
        return new Client(client, user, lang, host, sysnr);
    }

    /**
     * The pool name is ignored; this repository knows only the metadata the caller caches plus
     * J_1B_NFE_XML_IN_TAB, while the real one can fetch unknown function and structure metadata
     * from SAP through the pool.
     */
    public static IRepository createRepository(String name, String poolName) {
        return new Repository(name);
    }

    /**
     * The client is ignored here for the same reason; no metadata is ever fetched from a live
     * system.
     */
    public static IRepository createRepository(String name, Client client) {
        return new Repository(name);
    }

    public static void addServerErrorListener(ServerErrorListener listener) {
        errorListeners.add(listener);
    }

    public static void addServerExceptionListener(ServerExceptionListener listener) {
        exceptionListeners.add(listener);
    }

    public static void addServerStateChangedListener(ServerStateChangedListener listener) {
        stateListeners.add(listener);
    }

    public interface ServerErrorListener {
        void serverErrorOccurred(Server server, Error error);
    }

    public interface ServerExceptionListener {
        void serverExceptionOccurred(Server server, java.lang.Exception ex);
    }

    public interface ServerStateChangedListener {
        void serverStateChangeOccurred(Server server, int oldState, int newState);
    }

    public static class Exception extends RuntimeException {
        private final String key;

        public Exception(String key, String message) {
            super(message);
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    public static class AbapException extends Exception {
        public AbapException(String key, String message) {
            super(key, message);
        }
    }

    /** Fields of a structure, or parameters of a function (type, length, flags, structure name). */
    public static class MetaData {
        private final String name;
        private final List<String> fields = new ArrayList<>();
        private final List<int[]> info = new ArrayList<>();
        private final List<Object> extended = new ArrayList<>();

        public MetaData(String name) {
            this.name = name;
        }

        public void addInfo(String name, int type, int length, int offset, int decimals) {
            addInfo(name, type, length, offset, decimals, 0, null);
        }

        public void addInfo(String name, int type, int length, int offset, int decimals, int flags, Object extendedMetaData) {
            fields.add(name);
            info.add(new int[] {type, length, flags});
            extended.add(extendedMetaData);
        }

        public String getName() {
            return name;
        }

        int indexOf(String field) {
            int i = fields.indexOf(field);
            if (i < 0) {
                throw new Exception("JCO_ERROR_FIELD_NOT_FOUND", "Field " + field + " not a member of " + name);
            }
            return i;
        }
    }

    static class Repository implements IRepository {
        private final Map<String, MetaData> structures = new ConcurrentHashMap<>();
        private final Map<String, MetaData> functions = new ConcurrentHashMap<>();

        Repository(String name) {
            // What SAP's side holds for the function this program calls there.
            MetaData inbound = new MetaData("J_1BNFE_INBOUND");
            String[] fields = {"I_DOCNUM", "I_AUTHCODE", "I_AUTHDATE", "I_AUTHTIME", "I_CODE", "I_MSGTYP", "I_REGIO",
                "I_NFYEAR", "I_NFMONTH", "I_STCD1", "I_MODEL", "I_SERIE", "I_NFNUM9", "I_DOCNUM9", "I_CDV", "E_ERROR"};
            int[] lengths = {10, 15, 8, 6, 3, 1, 2, 2, 2, 14, 2, 3, 9, 9, 1, 1};
            for (int i = 0; i < fields.length; i++) {
                inbound.addInfo(fields[i], TYPE_CHAR, lengths[i], 0, 0);
            }
            addStructureDefinitionToCache(inbound);
            MetaData xmlInTab = new MetaData("J_1B_NFE_XML_IN_TAB");
            xmlInTab.addInfo("CH_XMLTAB", TYPE_TABLE, 0, 0, 0, 0, "J_1BNFE_INBOUND");
            addFunctionInterfaceToCache(xmlInTab);
        }

        public void addStructureDefinitionToCache(MetaData structure) {
            structures.put(structure.getName(), structure);
        }

        public void addFunctionInterfaceToCache(MetaData function) {
            functions.put(function.getName(), function);
        }

        public IFunctionTemplate getFunctionTemplate(String name) {
            MetaData function = functions.get(name);
            if (function == null) {
                return null;
            }
            return () -> new Function(function, structures);
        }
    }

    public static class Function {
        private final String name;
        private final ParameterList importList = new ParameterList();
        private final ParameterList tableList = new ParameterList();

        Function(MetaData meta, Map<String, MetaData> structures) {
            name = meta.getName();
            for (int i = 0; i < meta.fields.size(); i++) {
                String param = meta.fields.get(i);
                int[] info = meta.info.get(i);
                MetaData structure = structures.get(String.valueOf(meta.extended.get(i)));
                if (structure == null) {
                    throw new Exception("JCO_ERROR_STRUCTURE_NOT_FOUND", "No structure " + meta.extended.get(i) + " for " + param);
                }
                Record record = info[0] == TYPE_TABLE ? new Table(param, structure) : new Structure(param, structure);
                ((info[2] & IMPORT_PARAMETER) != 0 ? importList : tableList).params.put(param, record);
            }
        }

        public String getName() {
            return name;
        }

        public ParameterList getImportParameterList() {
            return importList;
        }

        public ParameterList getTableParameterList() {
            return tableList;
        }

        public void writeXML(String file) {
            StringBuilder sb = new StringBuilder("<" + name + ">");
            for (Record r : records()) {
                sb.append(r.toXML());
            }
            sb.append("</").append(name).append(">");
            write(new File(file), sb.toString());
        }

        private List<Record> records() {
            List<Record> all = new ArrayList<>(importList.params.values());
            all.addAll(tableList.params.values());
            return all;
        }

        /** The text format of the class comment, with the fields that were set. */
        String toText() {
            StringBuilder sb = new StringBuilder("FUNCTION=" + name + "\n");
            for (Record r : records()) {
                for (Map<String, String> row : r.rows()) {
                    sb.append('[').append(r.name).append("]\n");
                    for (String f : r.meta.fields) {
                        if (row.containsKey(f)) {
                            sb.append(f).append('=').append(row.get(f)).append('\n');
                        }
                    }
                }
            }
            return sb.toString();
        }

        /** Reads one call of the text format; tables come positioned on their first row. */
        static Function read(File file, IRepository repository) throws IOException {
            List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
            String name = "J_1B_NFE_XML_OUT";
            int start = 0;
            while (start < lines.size() && (lines.get(start).trim().isEmpty() || lines.get(start).startsWith("#"))) {
                start++;
            }
            if (start < lines.size() && lines.get(start).startsWith("FUNCTION=")) {
                name = lines.get(start).substring("FUNCTION=".length()).trim();
                start++;
            }
            IFunctionTemplate template = repository.getFunctionTemplate(name);
            if (template == null) {
                throw new Exception("JCO_ERROR_FUNCTION_NOT_FOUND", "Function " + name + " not found");
            }
            Function function = template.getFunction();
            Record current = null;
            for (String line : lines.subList(start, lines.size())) {
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                if (line.startsWith("[") && line.trim().endsWith("]")) {
                    String param = line.trim().substring(1, line.trim().length() - 1);
                    current = function.importList.params.containsKey(param) ? function.importList.params.get(param)
                            : function.tableList.params.get(param);
                    if (current == null) {
                        throw new Exception("JCO_ERROR_FIELD_NOT_FOUND", "Parameter " + param + " not a member of " + name);
                    }
                    if (current instanceof Table) {
                        ((Table) current).appendRow();
                    }
                } else if (current == null || line.indexOf('=') < 0) {
                    throw new Exception("JCO_ERROR_SYNTAX", "Line outside [PARAMETER] or without '=': " + line);
                } else {
                    current.setValue(line.substring(line.indexOf('=') + 1), line.substring(0, line.indexOf('=')).trim());
                }
            }
            for (Record r : function.records()) {
                if (r instanceof Table) {
                    ((Table) r).firstRow();
                }
            }
            return function;
        }
    }

    public static class ParameterList {
        private final Map<String, Record> params = new LinkedHashMap<>();

        public Structure getStructure(String name) {
            if (!(params.get(name) instanceof Structure)) {
                throw new Exception("JCO_ERROR_FIELD_NOT_FOUND", "Structure " + name + " not a member of the list");
            }
            return (Structure) params.get(name);
        }

        public Table getTable(String name) {
            if (!(params.get(name) instanceof Table)) {
                throw new Exception("JCO_ERROR_FIELD_NOT_FOUND", "Table " + name + " not a member of the list");
            }
            return (Table) params.get(name);
        }
    }

    /**
     * Field values as text. CHAR reads without trailing blanks and "" when unset; NUM is left-padded
     * with zeros to its length; STRING reads as stored. getDouble reads a blank field as 0;
     * getDate reads yyyyMMdd, yyyy-MM-dd, dd.MM.yyyy or dd/MM/yyyy, and a blank or zero date as null.
     */
    public abstract static class Record {
        final String name;
        final MetaData meta;

        Record(String name, MetaData meta) {
            this.name = name;
            this.meta = meta;
        }

        abstract Map<String, String> row();

        abstract List<Map<String, String>> rows();

        public String getString(String field) {
            int[] info = meta.info.get(meta.indexOf(field));
            String value = row().getOrDefault(field, "");
            if (info[0] == TYPE_NUM) {
                StringBuilder sb = new StringBuilder(value.trim());
                while (sb.length() < info[1]) {
                    sb.insert(0, '0');
                }
                return sb.toString();
            }
            return info[0] == TYPE_STRING ? value : value.replaceAll("\\s+$", "");
        }

        public double getDouble(String field) {
            String value = getString(field).trim();
            if (value.isEmpty()) {
                return 0;
            }
            try {
                return Double.parseDouble(value.indexOf('.') < 0 ? value.replace(',', '.') : value);
            } catch (NumberFormatException ex) {
                throw new Exception("JCO_ERROR_CONVERSION", "Field " + field + " is not a number: " + value);
            }
        }

        public Date getDate(String field) {
            String value = getString(field).trim();
            if (value.replaceAll("[0.\\-/]", "").isEmpty()) {
                return null;
            }
            for (String pattern : new String[] {"yyyyMMdd", "yyyy-MM-dd", "dd.MM.yyyy", "dd/MM/yyyy"}) {
                SimpleDateFormat format = new SimpleDateFormat(pattern);
                format.setLenient(false);
                ParsePosition pos = new ParsePosition(0);
                Date date = format.parse(value, pos);
                if (date != null && pos.getIndex() == value.length()) {
                    return date;
                }
            }
            throw new Exception("JCO_ERROR_CONVERSION", "Field " + field + " is not a date: " + value);
        }

        public void setValue(String value, String field) {
            meta.indexOf(field);
            if (value == null) {
                row().remove(field);
            } else {
                row().put(field, value);
            }
        }

        public String toXML() {
            StringBuilder sb = new StringBuilder("<" + name + ">");
            for (Map<String, String> row : rows()) {
                if (this instanceof Table) {
                    sb.append("<item>");
                }
                for (String f : meta.fields) {
                    if (row.containsKey(f)) {
                        sb.append('<').append(f).append('>').append(escape(row.get(f))).append("</").append(f).append('>');
                    }
                }
                if (this instanceof Table) {
                    sb.append("</item>");
                }
            }
            return sb.append("</").append(name).append(">").toString();
        }
    }

    public static class Structure extends Record {
        private final Map<String, String> values = new HashMap<>();

        Structure(String name, MetaData meta) {
            super(name, meta);
        }

        Map<String, String> row() {
            return values;
        }

        List<Map<String, String>> rows() {
            return Arrays.asList(values);
        }
    }

    /** Rows with a cursor: appendRow moves to the new row; reading with no current row throws. */
    public static class Table extends Record {
        private final List<Map<String, String>> rows = new ArrayList<>();
        private int current = -1;

        Table(String name, MetaData meta) {
            super(name, meta);
        }

        Map<String, String> row() {
            if (current < 0 || current >= rows.size()) {
                throw new Exception("JCO_ERROR_FIELD_NOT_FOUND", "Table " + name + " has no current row");
            }
            return rows.get(current);
        }

        List<Map<String, String>> rows() {
            return rows;
        }

        public void appendRow() {
            rows.add(new HashMap<>());
            current = rows.size() - 1;
        }

        public void firstRow() {
            current = 0;
        }

        public boolean nextRow() {
            if (current + 1 < rows.size()) {
                current++;
                return true;
            }
            return false;
        }

        public boolean isEmpty() {
            return rows.isEmpty();
        }
    }

    /** Records every execute as a file in out/; the password is not kept. */
    public static class Client {
        private final String client;
        private final String user;
        private final String lang;
        private final String host;
        private final String sysnr;
        private boolean connected;

        Client(String client, String user, String lang, String host, String sysnr) {
            this.client = client;
            this.user = user;
            this.lang = lang;
            this.host = host;
            this.sysnr = sysnr;
        }

        /**
         * Only checks for the offline file and creates out/; the real connect opens an RFC
         * connection and logs on, failing on a wrong host or wrong credentials.
         */
        public void connect() {
            if (new File(root(), "offline").exists()) {
                throw new Exception("JCO_ERROR_COMMUNICATION", "SAP stand-in is offline: " + new File(root(), "offline"));
            }
            new File(root(), "out").mkdirs();
            connected = true;
        }

        public void disconnect() {
            connected = false;
        }

        /**
         * Writes the call to a file and returns without filling any parameter, so export or table
         * results never come back to the caller; the real execute runs the remote function and
         * copies its results into the Function. The .part name followed by an atomic rename keeps
         * readers of out/ from seeing a half-written file.
         */
        public void execute(Function function) {
            if (!connected) {
                throw new Exception("JCO_ERROR_NOT_CONNECTED", "Client is not connected");
            }
            String name = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date())
                    + String.format("-%04d-", outSeq.incrementAndGet()) + function.getName() + ".txt";
            File tmp = new File(new File(root(), "out"), name + ".part");
            write(tmp, "# client=" + client + " user=" + user + " lang=" + lang + " host=" + host + " sysnr=" + sysnr
                    + "\n" + function.toText());
            try {
                Files.move(tmp.toPath(), new File(tmp.getParentFile(), name).toPath(), StandardCopyOption.ATOMIC_MOVE);
            } catch (IOException ex) {
                throw new Exception("JCO_ERROR_COMMUNICATION", ex.toString());
            }
        }
    }

    /** Takes each file of in/ as one inbound call (see the class comment). */
    public static class Server {
        private final String progid;
        private final IRepository repository;
        private final Properties properties = new Properties();
        private final File root = root();
        private volatile int state = STATE_STOPPED;

        /**
         * gwhost and gwserv are ignored; the real server registers at the SAP gateway under progid
         * and receives calls from there, while this one reads them from the in/ folder.
         */
        public Server(String gwhost, String gwserv, String progid, IRepository repository) {
            this.progid = progid;
            this.repository = repository;
        }

        /**
         * Properties are stored but nothing in this class reads them, so settings such as trace or
         * connection options have no effect here.
         */
        public void setProperty(String key, String value) {
            properties.setProperty(key, value);
        }

        public String getProgID() {
            return progid;
        }

        public int getState() {
            return state;
        }

        /**
         * Starts a polling thread over in/ instead of registering with a gateway; the state goes
         * straight to STARTED|LISTENING without any connection attempt.
         */
        public void start() {
            for (String dir : new String[] {"in", "work", "done", "error", "out"}) {
                new File(root, dir).mkdirs();
            }
            changeState(STATE_STARTED | STATE_LISTENING);
            new Thread(this::listen, "JCO.Server-" + progid).start();
        }

        /**
         * Only changes the state; the polling thread leaves its loop after its current sleep, so a
         * file may still be handled just after stop returns.
         */
        public void stop() {
            changeState(STATE_STOPPED);
        }

        protected void handleRequest(Function function) throws java.lang.Exception {
        }

        private void changeState(int newState) {
            int oldState = state;
            state = newState;
            for (ServerStateChangedListener l : stateListeners) {
                l.serverStateChangeOccurred(this, oldState, newState);
            }
        }

        private void listen() {
            long poll = Long.getLong("jco.standin.poll", 1000L);
            while ((state & STATE_STARTED) != 0) {
                File[] calls = new File(root, "in").listFiles((dir, n) -> n.endsWith(".txt"));
                if (calls != null) {
                    Arrays.sort(calls);
                    for (File call : calls) {
                        dispatch(call);
                    }
                }
                try {
                    Thread.sleep(poll);
                } catch (InterruptedException ex) {
                    return;
                }
            }
        }

        /**
         * A file that fails to parse lands in error/ with a .err note instead of reaching
         * handleRequest, because read runs inside the same try.
         */
        private void dispatch(File call) {
            File work = new File(new File(root, "work"), call.getName());
            try {
                Files.move(call.toPath(), work.toPath(), StandardCopyOption.ATOMIC_MOVE);
            } catch (IOException ex) {
                return; // another server took it
            }
            String error = null;
            try {
                handleRequest(Function.read(work, repository));
            } catch (AbapException ex) {
                error = ex.getKey() + ": " + ex.getMessage();
            } catch (java.lang.Exception ex) {
                error = (ex instanceof Exception ? ((Exception) ex).getKey() : ex.getClass().getName()) + ": " + ex.getMessage();
                for (ServerExceptionListener l : exceptionListeners) {
                    l.serverExceptionOccurred(this, ex);
                }
            } catch (Error err) {
                error = err.getClass().getName() + ": " + err.getMessage();
                for (ServerErrorListener l : errorListeners) {
                    l.serverErrorOccurred(this, err);
                }
            }
            File target = new File(new File(root, error == null ? "done" : "error"), call.getName());
            if (error != null) {
                write(new File(target.getPath() + ".err"), error + "\n");
            }
            try {
                Files.move(work.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException ex) {
                throw new Exception("JCO_ERROR_SERVER", ex.toString());
            }
        }
    }

    private static void write(File file, String text) {
        try {
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ex) {
            throw new Exception("JCO_ERROR_IO", ex.toString());
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
