/*
 * Drives the settings window Config on the Swing event thread. Each test writes or removes a
 * properties file under config/ of the working folder, builds the window, reads its private
 * controls by reflection, and checks what they show or what the save button writes back. The first
 * test reloads the saved file through ParametrosBuilder, so the stored value and the parsed value
 * are checked against each other. All tests share one config/ folder, so each one writes or
 * deletes its own file before it builds the window.
 */
package br.com.alnevan.integracao.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.alnevan.util.Parametros;
import br.com.alnevan.util.ParametrosBuilder;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.Properties;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;

/**
 * The settings window under a display (Xvfb in CI), on config/ of the test working folder.
 */
class ConfigTest {

    /**
     * Reads a private field of the window by reflection. If the field is renamed, the test fails
     * with NoSuchFieldException.
     */
    private static Object campo(Config config, String nome) throws Exception {
        Field f = Config.class.getDeclaredField(nome);
        f.setAccessible(true);
        return f.get(config);
    }

    /** Presses a button whose action ends in a modal message, and closes that message. */
    private static void pressionar(JButton botao) throws Exception {
        // The message is closed from a second thread. doClick on the event thread stays inside the
        // modal dialog's loop until that dialog closes, so without this thread invokeAndWait below
        // would never return. The thread polls every 50 ms, at most 200 times, which is about 10
        // s.
        Thread fechar = new Thread(() -> {
            for (int i = 0; i < 200; i++) {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing()) {
                        // Disposed through the event thread, which the modal loop keeps serving
                        // while the dialog is open.
                        SwingUtilities.invokeLater(w::dispose);
                        return;
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        fechar.start();
        SwingUtilities.invokeAndWait(botao::doClick);
        // The closer ends once it has disposed a dialog, so the file is read only after the save
        // action has finished.
        fechar.join();
    }

    @Test
    void opensEditsAndSavesTheSettingsOfAType() throws Exception {
        // A relative path, resolved against the working folder of the process running the tests.
        File dir = new File("config");
        dir.mkdirs();
        File arquivo = new File(dir, "integracaoCTE.properties");
        try (FileWriter w = new FileWriter(arquivo)) {
            w.write("cte.datain=/srv/in\ncte.tempo.envio=7\n");
        }
        Config[] janela = new Config[1];
        // The window is built on the event thread, and a one-slot array carries it out of the
        // lambda.
        SwingUtilities.invokeAndWait(() -> janela[0] = new Config("cte"));
        Config config = janela[0];

        JTextField entrada = (JTextField) campo(config, "txtPastaEntrada");
        JSpinner tempoEnvio = (JSpinner) campo(config, "spTempoEnvio");
        assertEquals("/srv/in", entrada.getText());
        // shown as it is stored, in seconds
        assertEquals(7, tempoEnvio.getValue());

        SwingUtilities.invokeAndWait(() -> {
            entrada.setText("/srv/entrada");
            // Fires the field's action listeners, as Enter would, before the save is pressed.
            entrada.postActionEvent();
            tempoEnvio.setValue(9);
        });
        pressionar((JButton) campo(config, "jButton1"));

        Properties salvo = new Properties();
        try (FileInputStream in = new FileInputStream(arquivo)) {
            salvo.load(in);
        }
        // The file stores 9 and Parametros returns 9000, so the file keeps seconds and the parsed
        // value is in milliseconds.
        Parametros p = ParametrosBuilder.newInstance("cte").load(salvo);
        assertEquals("/srv/entrada", p.getDataIn());
        assertEquals("9", salvo.getProperty("cte.tempo.envio"));
        assertEquals(9000, p.getTempoEnvio());
    }

    @Test
    void aMissingFileIsCreatedAndTheDefaultsShown() throws Exception {
        File arquivo = new File("config/integracaoMDFE.properties");
        new File("config").mkdirs();
        // Deleted first, so the constructor finds no file.
        arquivo.delete();
        Config[] janela = new Config[1];
        SwingUtilities.invokeAndWait(() -> janela[0] = new Config("mdfe"));
        assertTrue(arquivo.exists());
        // The value shown for the file the constructor has just created.
        assertEquals(5, ((JSpinner) campo(janela[0], "spTempoEnvio")).getValue());
        SwingUtilities.invokeAndWait(janela[0]::dispose);
    }

    @Test
    void theTempoBufferAndSapListenerControlsShowAtTheOpeningSize() throws Exception {
        Config[] janela = new Config[1];
        SwingUtilities.invokeAndWait(() -> {
            janela[0] = new Config("mdfe");
            // Made visible so the window is laid out at its opening size.
            janela[0].setVisible(true);
        });
        JTabbedPane abas = (JTabbedPane) campo(janela[0], "tabPanelGeral");
        for (String[] aba : new String[][]{{"Avançado", "pnlThreads1"}, {"Avançado", "pnlBuffer"}, {"SAP", "pnlListenerSAP"}}) {
            // Selecting the tab makes its panel showing, which the check below needs.
            SwingUtilities.invokeAndWait(() -> abas.setSelectedIndex(abas.indexOfTab(aba[0])));
            for (Component c : ((JPanel) campo(janela[0], aba[1])).getComponents()) {
                Rectangle visivel = ((JComponent) c).getVisibleRect();
                // Each child must be showing and keep a visible area wider than 20 and taller than
                // 10 pixels. A control clipped or squeezed at the opening size fails with its
                // panel, class and rectangle in the message. A child that is not a JComponent
                // would fail the cast.
                assertTrue(c.isShowing() && visivel.width > 20 && visivel.height > 10, aba[1] + ": " + c.getClass().getSimpleName() + " " + visivel);
            }
        }
        SwingUtilities.invokeAndWait(janela[0]::dispose);
    }
}
