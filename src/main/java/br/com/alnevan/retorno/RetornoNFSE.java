/*
 * Writes response files in a line-based, pipe-separated layout that always starts with a "{1.00}"
 * header line. It then writes a "000" record with status, message, provider, number, series, hash
 * and environment. A null optional field becomes an empty string, while status and message are
 * concatenated as is, so a null there prints as "null". The send writer knows two result types and
 * adds a "001" record for a query that carries an NFS-e. The event writer knows only the
 * cancellation result and appends an eighth field with the formatted event date. Any other object
 * type produces a file that holds only the header.
 */
package br.com.alnevan.retorno;

import br.com.alnevan.util.Util;
import br.com.alnevan.xml.nfse.consulta.v100.RetConsultaNfse;
import br.com.alnevan.xml.nfse.evento.retorno.v100.RetEnvioCancelamentoNfse;
import br.com.alnevan.xml.nfse.retorno.v100.RetEnvioRps;

import java.io.IOException;
import java.io.PrintWriter;

public class RetornoNFSE {

    /**
     * The file is created or truncated at caminho + "/" + nomeArquivo. A path that cannot be
     * opened surfaces as FileNotFoundException, which is an IOException.
     */
    public static void gerarRetornoEnvio(String caminho, String nomeArquivo, Object resultadoObj) throws IOException {
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(caminho + "/" + nomeArquivo);
            writer.println("{1.00}");
            // The two instanceof checks are independent, so at most one matches. An unknown type
            // writes nothing after the header.
            if (resultadoObj instanceof RetEnvioRps) {
                RetEnvioRps retornoRps = (RetEnvioRps) resultadoObj;
                // Example with a null series and hash: "000|100|OK|123|45||||2" keeps all seven
                // fields by leaving empty slots between pipes.
                writer.println("000|" + retornoRps.getStatus() + "|"
                        + retornoRps.getMensagem() + "|"
                        + (retornoRps.getPrestador() == null ? "" : retornoRps.getPrestador()) + "|"
                        + (retornoRps.getNumero() == null ? "" : retornoRps.getNumero()) + "|"
                        + (retornoRps.getSerie() == null ? "" : retornoRps.getSerie()) + "|"
                        + (retornoRps.getHash() == null ? "" : retornoRps.getHash()) + "|"
                        + (retornoRps.getAmbiente() == null ? "" : retornoRps.getAmbiente()));
            }
            if (resultadoObj instanceof RetConsultaNfse) {
                RetConsultaNfse retornoConsultaNfse = (RetConsultaNfse) resultadoObj;
                writer.println("000|" + retornoConsultaNfse.getStatus() + "|"
                        + retornoConsultaNfse.getMensagem() + "|"
                        + (retornoConsultaNfse.getPrestador() == null ? "" : retornoConsultaNfse.getPrestador()) + "|"
                        + (retornoConsultaNfse.getNumero() == null ? "" : retornoConsultaNfse.getNumero()) + "|"
                        + (retornoConsultaNfse.getSerie() == null ? "" : retornoConsultaNfse.getSerie()) + "|"
                        + (retornoConsultaNfse.getHash() == null ? "" : retornoConsultaNfse.getHash()) + "|"
                        + (retornoConsultaNfse.getAmbiente() == null ? "" : retornoConsultaNfse.getAmbiente()));
                // The record then has four fields, or five with the cancellation date, e.g.
                // "001|45|ABC|<issued>|<cancelled>". Each date is an XMLGregorianCalendar turned
                // into a Date and formatted with Util.FMTYYYYMMDDHHMMSS_SF.
                if (retornoConsultaNfse.getNfse() != null) {
                    // Record 001 is only written when an NFS-e is present; the cancellation date
                    // follows the issue date as its own field.
                    writer.println("001|"
                            + retornoConsultaNfse.getNfse().getNumero() + "|"
                            + retornoConsultaNfse.getNfse().getCodigoVerificacao() + "|"
                            + Util.formataData(retornoConsultaNfse.getNfse().getData().toGregorianCalendar().getTime(), Util.FMTYYYYMMDDHHMMSS_SF)
                            + (retornoConsultaNfse.getCancelamento() != null
                            ? "|" + Util.formataData(retornoConsultaNfse.getCancelamento().getData().toGregorianCalendar().getTime(), Util.FMTYYYYMMDDHHMMSS_SF) : ""));
                }
            }
        } finally {
            // Closing in finally flushes the buffered lines even when a getter or the date
            // formatting throws partway through.
            if (writer != null) {
                writer.close();
            }
        }
    }

    /**
     * Uses the same header and "000" layout as gerarRetornoEnvio plus a trailing date field, so a
     * cancellation record has eight fields.
     */
    public static void gerarRetornoEvento(String caminho, String nomeArquivo, Object resultadoObj) throws IOException {
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(caminho + "/" + nomeArquivo);
            writer.println("{1.00}");
            if (resultadoObj instanceof RetEnvioCancelamentoNfse) {
                RetEnvioCancelamentoNfse retornoEvento = (RetEnvioCancelamentoNfse) resultadoObj;
                writer.println("000|" + retornoEvento.getStatus() + "|"
                        + retornoEvento.getMensagem() + "|"
                        + (retornoEvento.getPrestador() == null ? "" : retornoEvento.getPrestador()) + "|"
                        + (retornoEvento.getNumero() == null ? "" : retornoEvento.getNumero()) + "|"
                        + (retornoEvento.getSerie() == null ? "" : retornoEvento.getSerie()) + "|"
                        + (retornoEvento.getHash() == null ? "" : retornoEvento.getHash()) + "|"
                        + (retornoEvento.getAmbiente() == null ? "" : retornoEvento.getAmbiente()) + "|"
                        + (retornoEvento.getData() == null ? "" : Util.formataData(retornoEvento.getData().toGregorianCalendar().getTime(), Util.FMTYYYYMMDDHHMMSS_SF)));
            }
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }
}
