/*
 * Starts a configured number of SAP JCo server listeners that all share one repository, the same
 * three buffers and the same three web service ports. The constructor only stores references. The
 * work happens in run, which does these steps in order: it fills the repository's cache with
 * structure definitions and one function interface, registers global server error and state
 * listeners, and then builds, configures and starts each listener.
 */
package br.com.alnevan.monitor;

import br.com.alnevan.cte.emissao.WSEmissao;
import br.com.alnevan.nfe.WSSaidaNF;
import br.com.alnevan.sap.SapListener;
import br.com.alnevan.sap.ServerExceptionListener;
import br.com.alnevan.sap.StateChangedListener;
import br.com.alnevan.sap.model.FunctionFactory;
import br.com.alnevan.sap.model.StructureXML_BATCH;
import br.com.alnevan.sap.model.StructureXML_DUP;
import br.com.alnevan.sap.model.StructureXML_EXT2;
import br.com.alnevan.sap.model.StructureXML_IN;
import br.com.alnevan.sap.model.StructureXML_ITEM_TAB;
import br.com.alnevan.sap.model.StructureXML_REF;
import br.com.alnevan.sap.model.StructureXML_VOL;
import br.com.alnevan.util.Parametros;

import com.sap.mw.jco.IRepository;
import com.sap.mw.jco.JCO;

import java.util.logging.Logger;

public class ProdutorEnvioSAP implements Runnable {
    private BufferDB sharedEnvio;
    private BufferDB sharedCancel;
    private BufferDB sharedInut;
    private Parametros param;
    private WSSaidaNF portNFE;
    private WSEmissao portCTE;
    private br.com.alnevan.nfe.admin.WSAdmin portAdmin;
    
    public ProdutorEnvioSAP(BufferDB bEnvio,BufferDB bCancel,BufferDB bInut,Parametros paramProperties,
                            WSSaidaNF portWSnfe,WSEmissao portWScte,br.com.alnevan.nfe.admin.WSAdmin portWSadmin) 
    {
        sharedEnvio = bEnvio;
        sharedCancel = bCancel;
        sharedInut = bInut;
        param = paramProperties;
        portNFE = portWSnfe;
        portCTE = portWScte;
        portAdmin = portWSadmin;
    }
    
    public void run() {
        Logger logger = Logger.getLogger(this.getClass().getName());
        // The array length comes from configuration. If it is zero, the loop below creates no
        // listener, but the repository and the global listeners are still set up.
        SapListener[] conn = new SapListener[param.getSapQtdListener()];        
	logger.info("Monitor de Envio Iniciado - SAP ");
        logger.info("Client: "+param.getSapClient());
        logger.info("User: "+param.getSapUser());
        logger.info("Host: "+param.getSapHost()); 
        logger.info("Language: "+param.getSapLanguage());
        // Every structure and the function interface are cached before the loop, so the repository
        // is complete when any listener receives it.
        IRepository repository = JCO.createRepository("REP", "POOL");
        repository.addStructureDefinitionToCache(new StructureXML_IN().createStructure());
        repository.addStructureDefinitionToCache(new StructureXML_ITEM_TAB().createStructure());
        repository.addStructureDefinitionToCache(new StructureXML_REF().createStructure());
        repository.addStructureDefinitionToCache(new StructureXML_VOL().createStructure());
        repository.addStructureDefinitionToCache(new StructureXML_DUP().createStructure());
        repository.addStructureDefinitionToCache(new StructureXML_BATCH().createStructure());
        repository.addStructureDefinitionToCache(new StructureXML_EXT2().createStructure());
        repository.addFunctionInterfaceToCache(FunctionFactory.createFunctionEnvioNFE());
        // One instance handles both server errors and server exceptions. These registrations are
        // static on JCO, so they apply to every server in this JVM, not only to the listeners
        // created here.
        ServerExceptionListener sle = new ServerExceptionListener();
        JCO.addServerErrorListener(sle);
        JCO.addServerExceptionListener(sle);
        JCO.addServerStateChangedListener(new StateChangedListener());
        for (int i = 0; i < conn.length; i++) {
            // Each listener gets identical host, service, program id and repository. All setters
            // run before start, so no listener starts half configured.
            conn[i] = new SapListener(param.getSapHost(),param.getSapServiceName(),param.getSapProgID(),repository);
            conn[i].setParam(param);
            conn[i].setBufferEnvio(sharedEnvio);
            conn[i].setBufferCancel(sharedCancel);
            conn[i].setBufferInut(sharedInut);
            conn[i].setPortWsNFE(portNFE);
            conn[i].setPortWsCTE(portCTE);
            conn[i].setPortWsAdmin(portAdmin);
            conn[i].start();
        }
    }
    
}
