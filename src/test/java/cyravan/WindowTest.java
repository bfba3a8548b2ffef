/*
 * Tests the calculator panel by building and initialising a fresh Window before each test and
 * reading its private fields by reflection, so each test drives the same text fields, radio
 * buttons and calculate button the user sees. Changes to components run on the event dispatch
 * thread through invokeAndWait, and assertions run afterwards on the test thread. The expected
 * values fit Vout = 1.25 × (1 + R2/R1) with R1 = 240 and R2 = 1000: 1.25 × 5.1667 ≈ 6.458, shown
 * as 6.46, and solving back from 6.46 gives 239.92 and 1000.32.
 */
package cyravan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

/**
 * Drives the applet as a host does: init from this thread, then its own buttons pressed on the
 * event dispatch thread.
 */
public class WindowTest {

    private Window applet;
    private JTextField jTextFieldV;
    private JTextField jTextFieldR1;
    private JTextField jTextFieldR2;
    private JButton jButton1;
    private JRadioButton jRadioButtonV;
    private JRadioButton jRadioButtonR1;
    private JRadioButton jRadioButtonR2;

    @Before
    public void setUp() throws Exception {
        applet = new Window();
        applet.init();
        jTextFieldV = component("jTextFieldV");
        jTextFieldR1 = component("jTextFieldR1");
        jTextFieldR2 = component("jTextFieldR2");
        jButton1 = component("jButton1");
        jRadioButtonV = component("jRadioButtonV");
        jRadioButtonR1 = component("jRadioButtonR1");
        jRadioButtonR2 = component("jRadioButtonR2");
    }

    /**
     * Reads a private field of the current applet by its declared name, and the unchecked cast
     * takes the type of the variable it is assigned to, so a renamed field fails with
     * NoSuchFieldException and a retyped one with ClassCastException in setUp.
     */
    @SuppressWarnings("unchecked")
    private <T> T component(String name) throws Exception {
        Field field = Window.class.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(applet);
    }

    @Test
    public void startsInVoutModeWithSampleValuesOverTheImage() throws Exception {
        assertTrue(jRadioButtonV.isSelected());
        assertFalse(jRadioButtonR1.isSelected());
        assertFalse(jRadioButtonR2.isSelected());
        // Only the initial Vout is trimmed; values written by a calculation are compared exactly.
        assertEquals("6.46", jTextFieldV.getText().trim());
        assertEquals("240", jTextFieldR1.getText());
        assertEquals("1000", jTextFieldR2.getText());

        // Same 600 × 350 size that the example viewer gives the frame's content pane.
        BufferedImage image = new BufferedImage(600, 350, BufferedImage.TYPE_INT_RGB);
        EventQueue.invokeAndWait(() -> {
            // With no host peer the applet cannot validate itself, so its root pane is laid out.
            applet.getRootPane().setSize(600, 350);
            applet.getRootPane().doLayout();
            applet.getRootPane().paint(image.getGraphics());
        });
        // Without the circuit image the panel shows its grey background instead of white.
        assertEquals(0xFFFFFF, image.getRGB(100, 50) & 0xFFFFFF);
    }

    @Test
    public void calculatesVoutFromR1AndR2() throws Exception {
        EventQueue.invokeAndWait(() -> {
            // Clearing Vout first shows the value is computed, not left over from the sample text.
            jTextFieldV.setText("");
            jButton1.doClick();
        });
        assertEquals("6.46", jTextFieldV.getText());
    }

    @Test
    public void readsBackAResultUnderACommaLocale() throws Exception {
        Locale locale = Locale.getDefault();
        // The applet is rebuilt while the German default is in force, replacing the instance
        // @Before made, and the previous default is restored in finally so later tests do not run
        // under it.
        Locale.setDefault(Locale.GERMANY);
        try {
            setUp();
        } finally {
            Locale.setDefault(locale);
        }
        EventQueue.invokeAndWait(() -> {
            jTextFieldV.setText("");
            jButton1.doClick();
        });
        // Even under a comma locale the field is expected to use a dot as decimal separator.
        assertEquals("6.46", jTextFieldV.getText());

        EventQueue.invokeAndWait(() -> {
            // R1 is then computed from the 6.46 just written, so the result can only match if that
            // text is parsed back; the 240 in the field is overwritten.
            jRadioButtonR1.doClick();
            jButton1.doClick();
        });
        assertEquals("239.92", jTextFieldR1.getText());
    }

    @Test
    public void calculatesR1FromVoutAndR2() throws Exception {
        EventQueue.invokeAndWait(() -> {
            jRadioButtonR1.doClick();
            jTextFieldR1.setText("");
            jButton1.doClick();
        });
        assertEquals("239.92", jTextFieldR1.getText());
        assertEquals("1000", jTextFieldR2.getText());
    }

    @Test
    public void calculatesR2FromR1AndVout() throws Exception {
        EventQueue.invokeAndWait(() -> {
            jRadioButtonR2.doClick();
            jTextFieldR2.setText("");
            jButton1.doClick();
        });
        assertEquals("1000.32", jTextFieldR2.getText());
        assertEquals("240", jTextFieldR1.getText());
    }

    @Test
    public void keepsOneModeSelectedEvenWhenClickedTwice() throws Exception {
        // A second click on the already selected button must leave it selected rather than toggle
        // it off.
        EventQueue.invokeAndWait(() -> jRadioButtonR1.doClick());
        assertTrue(jRadioButtonR1.isSelected());
        assertFalse(jRadioButtonV.isSelected());
        assertFalse(jRadioButtonR2.isSelected());

        EventQueue.invokeAndWait(() -> jRadioButtonR1.doClick());
        assertTrue(jRadioButtonR1.isSelected());
    }

    @Test
    public void refusesNonNumericFieldAndEmptiesAll() throws Exception {
        EventQueue.invokeAndWait(() -> jTextFieldR2.setText("abc"));
        // The message dialog is modal, so the click is queued and the dialog found and closed here.
        EventQueue.invokeLater(() -> jButton1.doClick());
        JDialog dialog = null;
        // Polls every 100 ms for up to 100 tries, roughly ten seconds, for a showing dialog.
        for (int tries = 0; dialog == null && tries < 100; tries++) {
            Thread.sleep(100);
            for (java.awt.Window window : java.awt.Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    dialog = (JDialog) window;
                }
            }
        }
        assertNotNull("no message dialog", dialog);
        // The option pane is expected as the dialog's first content component.
        JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
        assertEquals("Solo se permiten caracteres numéricos", pane.getMessage());
        EventQueue.invokeAndWait(dialog::dispose);

        // Lets the click that showed the dialog run to its end.
        EventQueue.invokeAndWait(() -> { });
        // A refused entry clears every field, including the valid R1 and the Vout field.
        assertEquals("", jTextFieldV.getText());
        assertEquals("", jTextFieldR1.getText());
        assertEquals("", jTextFieldR2.getText());
    }
}
