import java.awt.Dimension;

import javax.swing.JFrame;

import cyravan.Window;

/**
 * Does the applet viewer's part: creates the applet at its panel's size, calls init from this
 * thread (init waits on the event dispatch thread itself), starts it and shows it in a frame.
 */
public class AppletViewer {

    public static void main(String[] args) {
        JFrame frame = new JFrame("LM317");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        Window applet = new Window();
        applet.init();
        applet.start();
        frame.getContentPane().add(applet);
        frame.getContentPane().setPreferredSize(new Dimension(600, 350));
        frame.pack();
        frame.setVisible(true);
    }
}
