package br.com.alnevan.monitor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import br.com.alnevan.enumerations.TipoOBJ;
import br.com.alnevan.retorno.ReciboEnvio;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import org.junit.jupiter.api.Test;

class ProdutorOverBufferTest {

    @Test
    void requeuesTheReceiptOfALockFile() throws Exception {
        File dir = Files.createTempDirectory("lck").toFile();
        ReciboEnvio recibo = new ReciboEnvio(42, "NFE_ENVI_0001.txt");
        recibo.setTpOBJ(TipoOBJ.NFE);
        File lck = new File(dir, "NFE_ENVI_0001.LCK");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(lck))) {
            out.writeObject(recibo);
        }
        // another file that the mask doesn't take stays where it is
        File outro = new File(dir, "NFE_ENVI_0002.REC");
        outro.createNewFile();

        BufferDB buffer = new BufferDB(10);
        Thread produtor = new Thread(new ProdutorOverBuffer(buffer, "NFE_ENVI_\\w*.LCK", dir.getPath(), 100));
        // Daemon, so a producer thread still running after the test cannot keep the test JVM from
        // exiting.
        produtor.setDaemon(true);
        produtor.start();

        // The producer reads the .LCK file back into a receipt and puts it in the buffer; id, file
        // name and type must all survive that round trip.
        ReciboEnvio lido = (ReciboEnvio) buffer.Get();
        assertEquals(42, lido.getId());
        assertEquals("NFE_ENVI_0001.txt", lido.getNomeArquivo());
        assertEquals(TipoOBJ.NFE, lido.getTpOBJ());
        // The lock file may still exist when Get returns, so poll up to 50 × 50 ms = 2.5 s before
        // asserting that it is gone.
        for (int i = 0; i < 50 && lck.exists(); i++) {
            Thread.sleep(50);
        }
        assertFalse(lck.exists());
        assertEquals(true, outro.exists());
    }
}
