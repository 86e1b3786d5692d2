/*
 * Shows a modal dialog, owned by the main frame from InterClass, where the user picks a nickname,
 * a background colour and a font colour from one shared list of names, and a font size and
 * typeface. The constructor reads every label from the rbR bundle, builds the widgets and wires
 * two buttons. Both buttons check the nickname text, copy the chosen values into the str fields
 * and close the dialog; only Guardar also takes the nickname and counts changes. Callers read the
 * result through the getters once the modal dialog closes, and until a button succeeds the getters
 * return the field defaults.
 */
package com.taltatia.webchat.gui;

import com.taltatia.util.InterClass;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class IDEstado extends JDialog
{
    private JTextField jtfApodo;
    private JList jltColorFondo;
    private JList jltColorFuente;
    private JComboBox jcbTamanoFuente;
    private JComboBox jcbTipoFuente;
    private JButton jbtGuardar;
    private JButton jbtAceptar;
    
    /**
     * Colour values returned by the getters; position i matches the name at strColorNombres[i], so
     * a list index picks its value directly.
     */
    public static final String[] strColores = {"#000000","#FFFFFF","blue","#FFFF00","#00FF00","#FF99CC","#FFCC99","#993300","#FF6600","#33CCCC","#993366","#CC99FF"};
    /**
     * Static and shared by every instance: each constructor overwrites its twelve slots from rbR,
     * and both colour lists are built on this same array, so their indexes line up with
     * strColores.
     */
    public static final String[] strColorNombres = new String[12];
    public static final String[] strTamanoFuente = {"3","4","5","6","7","8","9","10"};
    public static final String[] strTipoFuente = {"Helvetica","Book Antiqua","Century","Lucida Console","Arial","Times New Roman","Verdana","Courier New"};
    
    private JScrollPane jspColorFondo;
    private JScrollPane  jspColorFuente;
    private JScrollPane  jspIDEstado;
    private String strApodo = "desconocido";
    private String strColorFondo = "#F5F4EB";
    private String strColorFuente = "#000000";
    private String strTamano = "3";
    /**
     * "Arial Black" is not among strTipoFuente, and the combo box always has an item selected, so
     * this default is returned only if no button has succeeded.
     */
    private String strTipo = "Arial Black";
    
    /**
     * Counts Guardar clicks that passed the text check on this instance; the constructor starts it
     * at 0.
     */
    private int intCuentaApodo;
    
    private JPanel jpnColores = new JPanel(new FlowLayout(FlowLayout.LEFT));
    private JPanel jpnTT = new JPanel(new FlowLayout(FlowLayout.LEFT));
    private JPanel jpnBotones = new JPanel(new FlowLayout(FlowLayout.CENTER));
    private JPanel jpnApodo = new JPanel(new FlowLayout(FlowLayout.LEFT));
    private JPanel jpnIDEstado;
    
    private JLabel jlbApodo;
    
    private ResourceBundle rbR;
    private ResourceBundle rbM;
    
    public IDEstado() 
    {
        // Passing true makes the dialog modal, so showing it blocks the caller until hide() runs
        // in a button handler.
        super(InterClass.pGUI.getJFrame()," ",true);
        this.setResizable(false);
        try
         {
          rbR = InterClass.rbR;
          rbM = InterClass.rbM;
        }
        catch(MissingResourceException e) { }
        
        strColorNombres[0] = rbR.getString("color-negro");
        strColorNombres[1] = rbR.getString("color-blanco");
        strColorNombres[2] = rbR.getString("color-azul");
        strColorNombres[3] = rbR.getString("color-amarillo");
        strColorNombres[4] = rbR.getString("color-verde");
        strColorNombres[5] = rbR.getString("color-rosa");
        strColorNombres[6] = rbR.getString("color-canela");
        strColorNombres[7] = rbR.getString("color-marron");
        strColorNombres[8] = rbR.getString("color-anaranjado");
        strColorNombres[9] = rbR.getString("color-aguamarina");
        strColorNombres[10] = rbR.getString("color-ciruela");
        strColorNombres[11] = rbR.getString("color-lavanda");
        
        this.setTitle(rbR.getString("tit-idestado001"));
        
        this.jpnIDEstado = new JPanel(null);
        this.intCuentaApodo = 0;
        this.jbtGuardar = new JButton(rbR.getString("btn-idestado001"));
        this.jbtAceptar = new JButton(rbR.getString("btn-idestado002"));
        this.jtfApodo = new JTextField(rbR.getString("txt-idestado001"));
        this.jtfApodo.setEditable(true);
        this.jltColorFondo = new JList(strColorNombres);
        jltColorFondo.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jltColorFondo.setVisibleRowCount(5);
        // Index 1 preselects a white background and index 0 a black font. A list left with no
        // selection keeps the colour it had.
        jltColorFondo.setSelectedIndex(1);
        this.jltColorFuente = new JList(strColorNombres);
        jltColorFuente.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jltColorFuente.setVisibleRowCount(5);
        jltColorFuente.setSelectedIndex(0);
        this.jcbTamanoFuente = new JComboBox(strTamanoFuente);
        this.jcbTipoFuente = new JComboBox(strTipoFuente);
        
        this.jpnTT.add(jcbTipoFuente);
        this.jpnTT.add(jcbTamanoFuente);
        
        // El apodo solo puede cambiarse dos veces; despues queda bloqueado
        jbtGuardar.addActionListener(new ActionListener()
           {public void actionPerformed(ActionEvent e)
              {if(jtfApodo.getText().startsWith(rbR.getString("txt-idestado002")))
                  JOptionPane.showMessageDialog(InterClass.pGUI.getJFrame(),rbR.getString("err-idestado001"),rbR.getString("errT-idestado001"),JOptionPane.ERROR_MESSAGE);
                  else
                  {intCuentaApodo++;
                                // Clicks 1 and 2 store the typed text; from click 3 on, the field
                                // is locked and strApodo keeps its last stored value.
                                if(intCuentaApodo < 3)
                                  strApodo = jtfApodo.getText();
                                else
                                   jtfApodo.setEditable(false);
                                   // This check runs after either branch, so a long nickname is
                                   // cut even on a locked save: a 20-character name on the first
                                   // save becomes its first 9 characters plus "[1]", 12 characters
                                   // in all.
                                   if(strApodo.length() > 15)
                                   {strApodo = strApodo.substring(0,9) + "[" + intCuentaApodo + "]";
                                   }
                                // Writes back the stored nickname, so after a refused third change
                                // the field shows the old one again.
                                jtfApodo.setText(strApodo);
                                if(jltColorFondo.getSelectedIndex() >= 0) strColorFondo = strColores[jltColorFondo.getSelectedIndex()];
                                if(jltColorFuente.getSelectedIndex() >= 0) strColorFuente = strColores[jltColorFuente.getSelectedIndex()];
                                // The combo boxes start on their first item, so an untouched
                                // dialog yields size "3" and type "Helvetica".
                                strTamano = (String)jcbTamanoFuente.getSelectedItem();
                                strTipo = (String)jcbTipoFuente.getSelectedItem();
                                // Hiding ends the caller's modal wait; dispose then frees the
                                // window while the fields keep their values for the getters.
                                hide();
                                dispose();
                   }
              }
           }
        );
        
        // Same check and value copy as Guardar, but the nickname and the change counter stay
        // untouched.
        jbtAceptar.addActionListener(new ActionListener()
           {public void actionPerformed(ActionEvent e)
              {if(jtfApodo.getText().startsWith(rbR.getString("txt-idestado002")))
                  JOptionPane.showMessageDialog(InterClass.pGUI.getJFrame(),rbR.getString("err-idestado001"),rbR.getString("errT-idestado001"),JOptionPane.ERROR_MESSAGE);
                  else 
                  {if(jltColorFondo.getSelectedIndex() >= 0) strColorFondo = strColores[jltColorFondo.getSelectedIndex()];
                   if(jltColorFuente.getSelectedIndex() >= 0) strColorFuente = strColores[jltColorFuente.getSelectedIndex()];
                   strTamano = (String)jcbTamanoFuente.getSelectedItem();
                   strTipo = (String)jcbTipoFuente.getSelectedItem();
                   hide();
                   dispose();
                  }  
              }
           }
        );
        
        jlbApodo = new JLabel(this.rbR.getString("jlb-idestado001"));
        jpnApodo.add(jlbApodo);
        jpnApodo.add(jtfApodo);
        
        jspColorFondo = new JScrollPane(jltColorFondo);
        jspColorFondo.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(),rbR.getString("txt-idestado003")));
        jspColorFuente = new JScrollPane(jltColorFuente);
        jspColorFuente.setBorder(new TitledBorder(LineBorder.createGrayLineBorder(),rbR.getString("txt-idestado004")));
        
        jpnColores.add(jspColorFuente);
        jpnColores.add(jspColorFondo);
        jpnBotones.add(jbtGuardar);
        jpnBotones.add(jbtAceptar);
        
        // Replaces the null layout and stacks the four rows from top to bottom: nickname, colours,
        // font type and size, buttons.
        jpnIDEstado.setLayout(new BoxLayout(jpnIDEstado,BoxLayout.Y_AXIS));
        jpnIDEstado.add(jpnApodo);
        jpnIDEstado.add(jpnColores);
        jpnIDEstado.add(jpnTT);
        jpnIDEstado.add(jpnBotones);
        this.setContentPane(jpnIDEstado);
        // The size follows the lists and texts as the running fonts draw them.
        this.pack();
        // Runs after pack so the dialog is centred on the main frame at its final size.
        this.setLocationRelativeTo(InterClass.pGUI.getJFrame());
    }
    
    /** Devuelve el apodo utilizado.
     */
    public String getApodo()
    {return strApodo;
    }

    /** Devuelve el color de fondo.
     */
    public String getColorFondo()
    {return strColorFondo;
    }
    
    /** Devuelve el color de la fuente.
     */
    public String getColorFuente()
    {return strColorFuente;
    }

    /** Devuelve el tipo que se uso en la fuente.
     */
    public String getTipoFuente()
    {return strTipo;
    }

    /** Devuelve el tamano de la fuente que usaran los caracteres.
     */
    public String getTamanoFuente()
    {return strTamano;
    }
}
