/*
 * Polls a directory endlessly, deserializes each file matching the filter into one object, passes
 * it to the shared BufferDB and deletes the file, pausing tempoSleep milliseconds between passes.
 */
package br.com.alnevan.monitor;

import br.com.alnevan.util.nfe.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.logging.Logger;

public class ProdutorOverBuffer implements Runnable{
    private BufferDB bRetorno;
    private String filtroFiles;
    private String dirMonitora;
    private Integer tempoSleep;
    
    public ProdutorOverBuffer(BufferDB bufferRetorno,String filtro,
                                String dirMonitoramento, Integer tempo)
    {
        bRetorno = bufferRetorno;
        filtroFiles = filtro;
        dirMonitora = dirMonitoramento;
        tempoSleep = tempo;
    }
    
    public void run() {        
        Logger logger = Logger.getLogger(this.getClass().getName());
        File[] arquivos;
	
        while (true)
        {
            try
            {
                // The directory is listed again on each pass, so files that failed earlier and
                // stayed on disk are retried.
                arquivos = Util.listaArquivos(dirMonitora, filtroFiles);	
		
                for (int idx = 0;idx < arquivos.length;idx++)
                {
                    FileInputStream fi = null;
                    try
                    {
                        fi = new FileInputStream(arquivos[idx].getPath());
                        ObjectInputStream oi = new ObjectInputStream(fi);
                        bRetorno.Set(oi.readObject());
                        oi.close();
                        // Deletion runs only after Set returns, so a read or Set failure leaves
                        // the file in place.
                        arquivos[idx].delete();
                    } catch (Exception ex) {
                        logger.severe("Erro ao ler o arquivo: " + arquivos[idx].getName() + " - " + ex.getMessage());
                    } finally {
                        if (fi != null) {
                            // This closes the underlying stream even when the ObjectInputStream
                            // threw before oi.close ran.
                            try { fi.close(); } catch (Exception e) {}
                        }
                    }	
                }
            } catch (Exception ex) {
            } 
			
            try
            {  
                // The pause is in milliseconds; any exception here is ignored and polling resumes.
                Thread.sleep(tempoSleep);
            } catch (Exception ex) {}	
        }
    }
            
}
