/*
 * Tests ProdutorOverBuffer by running it on a daemon thread over a fresh temporary directory and
 * watching its effects. A ReciboEnvio serialized into a file that matches the mask must come out
 * of BufferDB.Get with its fields intact, and the file must disappear while a non-matching file
 * stays. A matching file whose bytes do not deserialize must be reported at SEVERE with its name
 * and left on disk. Since the producer works on its own thread, both tests poll in 50 ms steps, up
 * to 50 times.
 */
package br.com.alnevan.monitor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import br.com.alnevan.enumerations.TipoOBJ;
import br.com.alnevan.retorno.ReciboEnvio;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.junit.jupiter.api.Test;

class ProdutorOverBufferTest {

    @Test
    void requeuesTheReceiptOfALockFile() throws Exception {
        // A new temporary directory per test keeps files from other runs away from the mask.
        File dir = Files.createTempDirectory("lck").toFile();
        ReciboEnvio recibo = new ReciboEnvio(42, "NFE_ENVI_0001.txt");
        recibo.setTpOBJ(TipoOBJ.NFE);
        File lck = new File(dir, "NFE_ENVI_0001.LCK");
        // The receipt is written with standard Java serialization, the form the producer reads
        // back as an object.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(lck))) {
            out.writeObject(recibo);
        }
        // another file that the mask doesn't take stays where it is
        File outro = new File(dir, "NFE_ENVI_0002.REC");
        outro.createNewFile();

        BufferDB buffer = new BufferDB(10);
        Thread produtor = new Thread(new ProdutorOverBuffer(buffer, "NFE_ENVI_\\w*.LCK", dir.getPath(), 100));
        // Daemon, because the test never stops the producer and the thread must not keep the JVM
        // alive.
        produtor.setDaemon(true);
        produtor.start();

        // The object read from the buffer is checked field by field against the receipt serialized
        // above.
        ReciboEnvio lido = (ReciboEnvio) buffer.Get();
        assertEquals(42, lido.getId());
        assertEquals("NFE_ENVI_0001.txt", lido.getNomeArquivo());
        assertEquals(TipoOBJ.NFE, lido.getTpOBJ());
        // The file may still exist when Get returns, so wait up to 50 × 50 ms = 2.5 s for it to
        // go.
        for (int i = 0; i < 50 && lck.exists(); i++) {
            Thread.sleep(50);
        }
        assertFalse(lck.exists());
        assertEquals(true, outro.exists());
    }

    @Test
    void reportsALockFileThatDoesNotDeserializeAndKeepsIt() throws Exception {
        File dir = Files.createTempDirectory("lck").toFile();
        File lck = new File(dir, "NFE_ENVI_0003.LCK");
        Files.write(lck.toPath(), "not a serialized receipt".getBytes());
        List<String> erros = new CopyOnWriteArrayList<>();
        // The handler goes on the logger named after the producer class and keeps only SEVERE
        // messages.
        Logger logger = Logger.getLogger(ProdutorOverBuffer.class.getName());
        Handler handler = new Handler() {
            @Override public void publish(LogRecord r) { if (r.getLevel() == Level.SEVERE) erros.add(r.getMessage()); }
            @Override public void flush() {}
            @Override public void close() {}
        };
        logger.addHandler(handler);
        try {
            // Nothing reads this buffer; the test only watches the log.
            Thread produtor = new Thread(new ProdutorOverBuffer(new BufferDB(10), "NFE_ENVI_\\w*.LCK", dir.getPath(), 100));
            produtor.setDaemon(true);
            produtor.start();
            // Stops at the first SEVERE message or after about 2.5 s.
            for (int i = 0; i < 50 && erros.isEmpty(); i++) {
                Thread.sleep(50);
            }
        } finally {
            // Removed in finally so the handler does not outlive the test on a logger other tests
            // share.
            logger.removeHandler(handler);
        }
        // The collected messages are the failure text, so a wrong or missing report shows what was
        // logged.
        assertEquals(true, !erros.isEmpty() && erros.get(0).contains("NFE_ENVI_0003.LCK"), erros.toString());
        assertEquals(true, lck.exists());
    }
}
