package br.com.alnevan.sap;

import com.sap.mw.jco.JCO;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logs the exceptions and errors that escape the handling of an RFC call by a SAP listener.
 */
public class ServerExceptionListener implements JCO.ServerExceptionListener, JCO.ServerErrorListener
{
    /**
     * Exceptions and errors are both logged at SEVERE, prefixed with the program ID so entries
     * from several listeners can be told apart.
     */
    public void serverExceptionOccurred(JCO.Server server, Exception ex)
    {
        Logger.getLogger(this.getClass().getName()).log(Level.SEVERE, server.getProgID() + " - " + ex, ex);
    }

    public void serverErrorOccurred(JCO.Server server, Error err)
    {
        Logger.getLogger(this.getClass().getName()).log(Level.SEVERE, server.getProgID() + " - " + err, err);
    }
}
