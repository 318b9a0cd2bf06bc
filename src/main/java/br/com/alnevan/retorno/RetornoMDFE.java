/*
 * Turns MDF-e send, query and event results into small text files in a directory. Each public
 * method opens caminho/nomeArquivo, writes the header, chooses the line layout by the result's
 * runtime type and closes the writer in finally; the private helpers turn each value into a field.
 */
package br.com.alnevan.retorno;

import br.com.alnevan.util.Util;
import br.com.alnevan.xml.mdfe.consulta.RetConsultaMDFE;
import br.com.alnevan.xml.mdfe.evento.retorno.RetEnvioEventoMDFE;
import br.com.alnevan.xml.mdfe.retorno.RetEnvioMdfe;

import java.io.IOException;
import java.io.PrintWriter;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Writes MDF-e results as pipe-delimited text lines. The first line is always the "{1.00}" header,
 * and nulls are written as empty fields.
 */
public class RetornoMDFE {

    /**
     * Result of a send (RetEnvioMdfe): 000|status|mensagem|numero. Result of a query
     * (RetConsultaMDFE): 000|status|mensagem|cnpj|numero|serie|chaveAcesso|protocolo|dataAutorizacao|ambiente.
     */
    public static void gerarRetornoEnvio(String caminho, String nomeArquivo, Object resultadoObj) throws IOException {
        PrintWriter writer = null;
        try {
            // PrintWriter on a file name creates the file or truncates an existing one, uses the
            // default charset, and throws FileNotFoundException, an IOException, when the file
            // cannot be opened.
            writer = new PrintWriter(caminho + "/" + nomeArquivo);
            writer.println("{1.00}");
            // When the object matches neither type, the file holds only the header line.
            if (resultadoObj instanceof RetEnvioMdfe) {
                RetEnvioMdfe retornoMdfe = (RetEnvioMdfe) resultadoObj;
                writer.println("000|" + campo(retornoMdfe.getStatus()) + "|"
                        + campo(retornoMdfe.getMensagem()) + "|"
                        + retornoMdfe.getNumero());
            }
            if (resultadoObj instanceof RetConsultaMDFE) {
                RetConsultaMDFE retornoConsulta = (RetConsultaMDFE) resultadoObj;
                // The authorization date goes through data, so it appears in the Util format
                // rather than its XML form, and an absent date becomes an empty field.
                writer.println("000|" + campo(retornoConsulta.getStatus()) + "|"
                        + campo(retornoConsulta.getMensagem()) + "|"
                        + campo(retornoConsulta.getCnpj()) + "|"
                        + campo(retornoConsulta.getNumero()) + "|"
                        + campo(retornoConsulta.getSerie()) + "|"
                        + campo(retornoConsulta.getChaveAcesso()) + "|"
                        + campo(retornoConsulta.getProtocolo()) + "|"
                        + data(retornoConsulta.getDataAutorizacao()) + "|"
                        + campo(retornoConsulta.getAmbiente()));
            }
        } finally {
            // The null check covers a constructor that failed before assignment, so finally does
            // not hide the original exception behind a NullPointerException.
            if (writer != null) {
                writer.close();
            }
        }
    }

    /**
     * Result of an event (cancelamento, encerramento, pagamento):
     * 000|status|mensagem|chaveAcesso|protocolo|dataEvento.
     */
    public static void gerarRetornoEvento(String caminho, String nomeArquivo, Object resultadoObj) throws IOException {
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(caminho + "/" + nomeArquivo);
            writer.println("{1.00}");
            if (resultadoObj instanceof RetEnvioEventoMDFE) {
                RetEnvioEventoMDFE retornoEvento = (RetEnvioEventoMDFE) resultadoObj;
                writer.println("000|" + campo(retornoEvento.getStatus()) + "|"
                        + campo(retornoEvento.getMensagem()) + "|"
                        + campo(retornoEvento.getChaveAcesso()) + "|"
                        + campo(retornoEvento.getProtocolo()) + "|"
                        + data(retornoEvento.getDataEvento()));
            }
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }

    /**
     * Uses toString, so a status of 100 is written as 100, and a null becomes an empty field
     * between two pipes, keeping the later columns in place.
     */
    private static String campo(Object valor) {
        return valor == null ? "" : valor.toString();
    }

    private static String data(XMLGregorianCalendar data) {
        // Converts the XML calendar to a Date through GregorianCalendar and formats it with
        // Util.FMTYYYYMMDDHHMMSS_SF.
        return data == null ? "" : Util.formataData(data.toGregorianCalendar().getTime(), Util.FMTYYYYMMDDHHMMSS_SF);
    }
}
