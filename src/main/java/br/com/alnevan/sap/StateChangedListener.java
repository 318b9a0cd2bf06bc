/*
 * Logs each state change of a JCo server, decoding the old and new state bit masks into words.
 */
package br.com.alnevan.sap;

import com.sap.mw.jco.JCO;

import java.util.logging.Logger;

/**
 * Logs each state change of a SAP listener.
 */
public class StateChangedListener implements JCO.ServerStateChangedListener
{
    public void serverStateChangeOccurred(JCO.Server server, int oldState, int newState)
    {
        Logger.getLogger(this.getClass().getName()).info("Servidor SAP " + server.getProgID() + " mudou de estado de ["
                + estado(oldState) + "] para [" + estado(newState) + "]");
    }

    /**
     * Checks every flag on its own, so started plus listening yields "INICIADO ESCUTANDO"; trim
     * drops the leading space, and a mask with no known bit yields an empty string.
     */
    private static String estado(int state)
    {
        StringBuilder sb = new StringBuilder();
        if ((state & JCO.STATE_STOPPED) != 0) sb.append(" PARADO");
        if ((state & JCO.STATE_STARTED) != 0) sb.append(" INICIADO");
        if ((state & JCO.STATE_LISTENING) != 0) sb.append(" ESCUTANDO");
        return sb.toString().trim();
    }
}
