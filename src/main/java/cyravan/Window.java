/*
 * Swing applet that solves the relation Vout = 1.25 × (1 + R2 / R1) for whichever of Vout, R1 or
 * R2 the selected radio button names, taking the other two text fields as inputs. The applet host
 * calls init, which builds every widget on the event thread through initComponents. It then
 * switches the panel to absolute positioning and places the fields and buttons over a painted
 * picture. Clicking the button reads the fields, computes the chosen quantity and writes it back
 * rounded through df, or clears all three fields if parsing fails. The radio handlers keep a
 * single target selected.
 */
package cyravan;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

/**
 * The applet lifecycle drives this class: the host calls init, and Main.main does not create or
 * show it.
 */
public class Window extends JApplet {

    /**
     * Results always show two decimals, rounded, for example 6.4583 becomes "6.46", with the
     * point that Double.parseDouble reads back in any locale.
     */
    DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ROOT));

    /**
     * Background panel that paints a classpath image stretched to its own size.
     */
    public class Imagen extends JPanel {

        public Imagen() {    //constructor de la clase, le pone el tamaño

            // With the null layout that init sets on the parent panel, this size is kept, so the
            // picture covers the whole 600 by 350 area.
            setSize(600, 350);

        }

        /**
         * Reloads the image on every paint and draws it at the current size. It then marks the
         * panel non-opaque before calling super.paintComponent, so the inherited painting does not
         * fill the background over the picture.
         */
        @Override
        public void paint(Graphics grafico) {
            Dimension size = getSize();
            ImageIcon Img = new ImageIcon(getClass().getResource("/Imagenes/LM317.png"));//carga la imagen del archivo imagenes
            grafico.drawImage(Img.getImage(), 0, 0, size.width, size.height, null);//la dibuja al tamaño del panel
            setOpaque(false);
            super.paintComponent(grafico);
        }
    }

    /**
     * Called by the applet host. invokeAndWait runs the setup on the event dispatch thread and
     * blocks until it finishes, since Swing widgets are meant to be built there. Checked
     * exceptions from the wait, such as an interruption or an exception thrown inside run, are
     * only printed.
     */
    public void init() {
        try {
            EventQueue.invokeAndWait(
                    new Runnable() {
                        public void run() {

                            initComponents();
                            // Drops the GroupLayout built in initComponents so the setBounds calls
                            // below decide every position and size; the 600 by 350 bounds replace
                            // the 500 by 220 set there.
                            jPanel1.setLayout(null);
                            jPanel1.setBounds(0, 0, 600, 350);
                            Imagen img = new Imagen();
                            // Added after the fields and buttons, the picture gets the highest
                            // child index, and Swing paints higher indexes first, so it lies
                            // beneath them.
                            jPanel1.add(img);   // agregar componentes img al panel de componentes
                            jPanel1.repaint();

                            jTextFieldV.setBounds(520, 180, 60, 26);
                            jTextFieldR1.setBounds(348, 110, 65, 26);
                            jTextFieldR2.setBounds(244, 237, 65, 26);
                            jButton1.setBounds(435, 315, 100, 26);
                            
                            // Vout starts as the quantity to solve, matching the default fields:
                            // R1 240 and R2 1000 give 6.46.
                            jRadioButtonV.setSelected(true);
                            jRadioButtonV.setBounds(400, 290, 60, 25);
                            jRadioButtonR1.setBounds(465, 290, 50, 25);
                            jRadioButtonR2.setBounds(520, 290, 50, 25);
                            jButton1.requestFocus();
            
                        }
                    }
            );

        } catch (Exception ex) {

            ex.printStackTrace();
        }
    }

    /**
     * Creates the widgets, fonts, default values and listeners, and describes a GroupLayout for
     * the panel. The content pane uses no layout manager, so the panel is placed only by
     * setBounds.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {
        buttonGroup1 = new ButtonGroup();
        jPanel1 = new JPanel();
        jTextFieldV = new JTextField();
        jTextFieldR1 = new JTextField();
        jTextFieldR2 = new JTextField();
        jButton1 = new JButton();
        jRadioButtonV = new JRadioButton();
        jRadioButtonR1 = new JRadioButton();
        jRadioButtonR2 = new JRadioButton();

        setPreferredSize(new Dimension(500, 220));
        getContentPane().setLayout(null);

        jPanel1.setBorder(BorderFactory.createEtchedBorder());
        jPanel1.setPreferredSize(new Dimension(500, 220));

        jTextFieldV.setFont(new Font("Century Gothic", Font.PLAIN, 14)); // NOI18N
        // The trailing space is harmless, because Double.parseDouble trims surrounding whitespace
        // before parsing.
        jTextFieldV.setText("6.46 ");

        jTextFieldR1.setFont(new Font("Century Gothic", Font.PLAIN, 14)); // NOI18N
        jTextFieldR1.setText("240");

        jTextFieldR2.setFont(new Font("Century Gothic", Font.PLAIN, 14)); // NOI18N
        jTextFieldR2.setText("1000");

        jButton1.setFont(new Font("Century Gothic", Font.BOLD, 14)); // NOI18N
        jButton1.setText("Calcular");
        // Each listener forwards to a private handler method further down.
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jRadioButtonV.setBackground(new Color(255, 255, 255));
        jRadioButtonV.setFont(new Font("Century Gothic", Font.PLAIN, 14)); // NOI18N
        jRadioButtonV.setText("Vout");
        jRadioButtonV.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButtonVActionPerformed(evt);
            }
        });

        jRadioButtonR1.setBackground(new Color(255, 255, 255));
        jRadioButtonR1.setFont(new Font("Century Gothic", Font.PLAIN, 14)); // NOI18N
        jRadioButtonR1.setText("R1");
        jRadioButtonR1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButtonR1ActionPerformed(evt);
            }
        });

        jRadioButtonR2.setBackground(new Color(255, 255, 255));
        jRadioButtonR2.setFont(new Font("Century Gothic", Font.PLAIN, 14)); // NOI18N
        jRadioButtonR2.setText("R2");
        jRadioButtonR2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButtonR2ActionPerformed(evt);
            }
        });

        // This layout applies only until init sets a null layout on jPanel1.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(196, 196, 196)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jRadioButtonV)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jRadioButtonR1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jRadioButtonR2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 56, Short.MAX_VALUE)
                        .addComponent(jButton1))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jTextFieldR2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jTextFieldR1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jTextFieldV, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(66, 66, 66)
                .addComponent(jTextFieldV, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTextFieldR1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTextFieldR2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton1)
                    .addComponent(jRadioButtonV)
                    .addComponent(jRadioButtonR1)
                    .addComponent(jRadioButtonR2))
                .addContainerGap(18, Short.MAX_VALUE))
        );

        getContentPane().add(jPanel1);
        // With no layout manager on the content pane, the panel would stay at zero size and not
        // show unless its bounds are set here.
        jPanel1.setBounds(0, 0, 500, 220);
    }

    /**
     * Solves for the selected quantity. The three checks are separate ifs, but the radio handlers
     * leave one button selected, so a click runs one branch. Any exception, in practice a
     * NumberFormatException from an empty or non-numeric field, clears all three fields and shows
     * a message.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        try {
            if (jRadioButtonV.isSelected()) { //encontrar Vout
                double R1 = Double.parseDouble(jTextFieldR1.getText());
                double R2 = Double.parseDouble(jTextFieldR2.getText());
                // Example: R1 = 240 and R2 = 1000 give 1.25 × (1 + 4.1667) = 6.4583, shown as
                // 6.46. R1 = 0 raises nothing with doubles; it yields Infinity, or NaN when R2 is
                // also 0.
                double V = 1.25 * (1 + (R2 / R1));
                jTextFieldV.setText(df.format(V));
            }
            if (jRadioButtonR1.isSelected()) { //encontrar R1
                double V = Double.parseDouble(jTextFieldV.getText());
                double R2 = Double.parseDouble(jTextFieldR2.getText());
                // Rearranged from the same relation. Example: V = 6.46 and R2 = 1000 give 1250 /
                // 5.21 = 239.92. V equal to 1.25 divides by zero and gives an infinite or NaN
                // value rather than an exception, and V below 1.25 gives a negative R1.
                double R1 = (1.25 * R2) / (V - 1.25);
                jTextFieldR1.setText(df.format(R1));
            }
            if (jRadioButtonR2.isSelected()) { //encontrar R2
                double R1 = Double.parseDouble(jTextFieldR1.getText());
                double V = Double.parseDouble(jTextFieldV.getText());
                // Equals R1 × (V / 1.25 − 1), since 0.8 is 1 / 1.25. Example: R1 = 240 and V =
                // 6.46 give 192 × 6.46 − 240 = 1000.32.
                double R2 = (0.8 * R1) * V - R1;
                jTextFieldR2.setText(df.format(R2));
            }
        } catch (Exception e) {
            jTextFieldR1.setText("");
            jTextFieldR2.setText("");
            jTextFieldV.setText("");
            // A null parent centres the dialog on the screen rather than on the applet.
            JOptionPane.showMessageDialog(null, "Solo se permiten caracteres numéricos");
        }
    }

    /**
     * Each radio handler selects its own button and clears the other two, which keeps one target
     * selected for the calculation.
     */
    private void jRadioButtonR1ActionPerformed(ActionEvent evt) {
        jRadioButtonR1.setSelected(true);
        jRadioButtonR2.setSelected(false);
        jRadioButtonV.setSelected(false);
    }

    /**
     * Same pattern for Vout, which is also the initial selection set in init.
     */
    private void jRadioButtonVActionPerformed(ActionEvent evt) {
        jRadioButtonV.setSelected(true);
        jRadioButtonR2.setSelected(false);
        jRadioButtonR1.setSelected(false);
    }

    private void jRadioButtonR2ActionPerformed(ActionEvent evt) {
        jRadioButtonR2.setSelected(true);
        jRadioButtonR1.setSelected(false);
        jRadioButtonV.setSelected(false);
    }
    /**
     * Widgets created in initComponents; the button handler reads and writes the three text fields
     * directly.
     */
    private ButtonGroup buttonGroup1;
    private JButton jButton1;
    private JPanel jPanel1;
    private JRadioButton jRadioButtonR1;
    private JRadioButton jRadioButtonR2;
    private JRadioButton jRadioButtonV;
    private JTextField jTextFieldR1;
    private JTextField jTextFieldR2;
    private JTextField jTextFieldV;
}
