/*
 * Builds the Swing panels for a public chat room and an embedded browser, and turns what the user
 * types into outgoing chat messages. The constructor reads shared objects (resource bundles,
 * sender, browser, message panel, people list) from static fields of InterClass, then builds the
 * message area, people list, image cursor and address bar. Each part is placed with absolute
 * bounds read from the rbM bundle. Sending runs enviaMSG, then getMensaje (which also sets
 * strComando through getComando), then imprimeMSG, then mEnvia.setInfo. Incoming messages arrive
 * through recibeMSG or setMensaje and are appended as HTML labels to the shared message panel.
 */
package com.taltatia.webchat.gui;

import com.taltatia.navegador.Navegador;
import com.taltatia.webchat.red.publica.MEnvia;
import com.taltatia.webchat.red.util.CombertidorHTML;
import com.taltatia.webchat.red.util.DUS;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;

public class IntegradorCNI extends JPanel {
  private JTextField jtfURL;
  private JPanel jpnBN;
  private JButton jbtnIrA;
  private String strURL;
  private String strProtocolos = "http://";
  // Panel Mensajes Public
  private JScrollPane jspMsg;
  private JPanel jpnM;
  // Panel Personas Publico
  JList jlsPer;

  private JScrollPane jspPer;
  public Hashtable hstPer;
  /**
   * Refers to the shared InterClass.vecPPublico vector, so the clearing done in setCEP and
   * imprimeMSG also empties it.
   */
  public Vector vctPer;

  private JPanel jpnPer;
  // Cursor Imagen
  private JPanel jpnCI;
  private JPanel jpnBotones;
  private JPanel jpnCaras;
  private Icon icoIzq;
  private Icon icoDer;
  private Icon icoArr;
  private Icon icoAba;
  private JButton jbtnIzq;
  private JButton jbtnDer;
  private JButton jbtnArr;
  private JButton jbtnAba;
  private JLabel jlbNombres;
  private JLabel jlbCaras;
  // Cursor Imagen
  private int intAImagen[] = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13,
      14, 15, 16, 17, 18, 19, 20 };
  /**
   * Character folder names; the trailing comma adds no element, so there are five entries and
   * intCP wraps within 0..4.
   */
  private String strPersonajes[] = { "color", "basic", "beto", "ms1", "ms2", };
  /**
   * Rebuilt by CI and setPE as strDir + character + "/_" + number + ".gif"; for example intCP=2
   * and intCE=0 give strDir + "beto/_1.gif". It is sent as field c11 with a "file:" prefix.
   */
  private String strImagen = "";
  /**
   * Filled from bundle key per0000 in the constructor before CI runs, because CI builds the first
   * image path from it.
   */
  private String strDir = "";
  // Cursor Personaje
  private int intCP = 0;
  // Cursor Imagen
  private int intCE = 0;
  // Panel Mensaje
  private JPanel jpnEM;
  private JTextField jtfMsg;
  private JButton jbtEstilo;
  private JButton jbtColor;
  private JButton jbtTamano;
  private JComboBox jcbAccion;
  private JComboBox jcbAP;
  private JButton jbtEnviar;
  private Icon icoEnviar;

  private JPanel jpnMensajes;
  private JPanel jpnConfi;

  private JPanel jpnAccion;

  private JPanel jpnC_A;
  private JPanel jpnEnviar;
  private JPanel jpnMultiEG;

  /**
   * Static, so every constructor call writes into the same six slots; jcbAccion is built from it
   * only after it has been filled.
   */
  public final static String[] strAccion = new String[6];
  /**
   * getComando acts on the selected index: 0 sends publicly, 1 marks the message private, 2 puts
   * the chosen user's code into hstIgnorados, and 3 removes it.
   */
  public final static String[] strAP = new String[4];

  // ActionComando
  private String strApodo = "Sin Nombre";
  /**
   * Set by getComando while getMensaje runs; enviaMSG reads it afterwards to decide whether the
   * text goes to the sender.
   */
  private String strComando = "normal";
  private String strClaseDeUsuario = "normal";
  
  public String strNombreDeLaPagina = "http://www.sitio-chat.example/";
  private URL urlURL = null;
  /**
   * Counts labels added by setMensaje and recibeMSG; imprimeMSG resets it and clears the shared
   * tables once it passes 80.
   */
  private int intCuentaMensajes = 0;
  private Navegador navegador;
  private MEnvia mEnvia;
  private CombertidorHTML multiC_H;
  private JButton jbtCEP;
  /**
   * True while the image cursor is shown, and false while the people list and routing combo are
   * shown; setCEP flips it.
   */
  private boolean booCEP = true;
  private FlowLayout fl1;
  private JPanel jpnP_I;
  private JPanel jpnM_P_I;
  private JPanel jpnChat;
  
  private JPanel jpnNavegador;
  
  private JPanel jpnInformacion;
  private JLabel jlbMsg;
  private ResourceBundle rbR;                  // Gestor de Recursos
  private ResourceBundle rbM;                  // Param. Informacion
  /**
   * Code of the user last picked with a right click in enPrivado, or "_" before any pick. It is
   * sent as c3 and used as the key in hstIgnorados.
   */
  private String strAccionC  = "_";
  
  public IntegradorCNI() {
    // Each later getString and parseInt in the constructor depends on these two bundles having
    // been read from InterClass.
    try {
      rbR = com.taltatia.util.InterClass.rbR;
      rbM = com.taltatia.util.InterClass.rbM;
    } catch (MissingResourceException e) {
    }
    // Arrow keys drive the image cursor through teclasDelCursor; Swing delivers them only while
    // this panel has keyboard focus.
    addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        teclasDelCursor(e);
      }
    });
    /*
     * Accion que el usuario puede realizar:
     */
    strAccion[0] = rbR.getString("dice");
    strAccion[1] = rbR.getString("piensa");
    strAccion[2] = rbR.getString("grita");
    strAccion[3] = rbR.getString("susurra");
    strAccion[4] = rbR.getString("opina");
    strAccion[5] = rbR.getString("deduce");
    /*
     * Forma(quien) en que  el usuario puede dirigir su mensaje:
     */
    strAP[0] = rbR.getString("enpublico");
    strAP[1] = rbR.getString("enprivado");
    strAP[2] = rbR.getString("noomitir");
    strAP[3] = rbR.getString("omitir");
    mEnvia = com.taltatia.util.InterClass.mEnvia;
    multiC_H = new CombertidorHTML();
    navegador = com.taltatia.util.InterClass.navegador;
    // Shared by the name panel and the face panel in CI, so it must exist before CI runs.
    fl1 = new FlowLayout(FlowLayout.CENTER);
    fl1.setHgap(5);
    fl1.setVgap(1);
    jpnP_I = new JPanel(new GridLayout(2, 1));
    jpnM_P_I = new JPanel(new GridLayout(1, 2));
    // These panels use a null layout, so every child added to them needs explicit bounds.
    jpnChat = new JPanel(null);
    jpnNavegador = new JPanel(null);
    jpnInformacion = new JPanel(null);
    RM();
    RP();
    strDir = rbR.getString("per0000");
    CI();
    BN();
    jbtCEP = new JButton(rbR.getString("btn0001EP"));
    // Bounds come from four rbM keys with a common suffix: c is x, f is y, an is width and al is
    // height (here c0005, f0005, an0005, al0005). A value that is not an integer makes parseInt
    // throw NumberFormatException.
    jbtCEP.setBounds(Integer.parseInt(rbM.getString("c0005")),
        Integer.parseInt(rbM.getString("f0005")), Integer
        .parseInt(rbM.getString("an0005")), Integer
        .parseInt(rbM.getString("al0005")));
    jbtCEP.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setCEP();
      }
    });
    // Message entry row with a null layout; its children are placed by keys 0007 to 0010 relative
    // to this panel.
    jpnEM = new JPanel(null);
    jpnEM.setBounds(Integer.parseInt(rbM.getString("c0006")), Integer
        .parseInt(rbM.getString("f0006")), Integer.parseInt(rbM
        .getString("an0006")), Integer.parseInt(rbM.getString("al0006")));
    jtfMsg = new JTextField();
    jtfMsg.setBounds(Integer.parseInt(rbM.getString("c0007")), Integer
        .parseInt(rbM.getString("f0007")), Integer.parseInt(rbM
        .getString("an0007")), Integer.parseInt(rbM.getString("al0007")));
    jtfMsg.setToolTipText(rbR.getString("sttt001cni"));
    jtfMsg.setEditable(true);
    // Pressing Enter in the field and clicking the send button both go through enviaMSG.
    jtfMsg.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        enviaMSG();
      }
    });
    jpnEM.add(jtfMsg);
    jbtEstilo = new JButton(rbR.getString("btn0001cni"));
    jbtEstilo.setToolTipText(rbR.getString("sttt002cni"));
    jbtEstilo.setBounds(Integer.parseInt(rbM.getString("c0008")), Integer
        .parseInt(rbM.getString("f0008")), Integer.parseInt(rbM
        .getString("an0008")), Integer.parseInt(rbM.getString("al0008")));
    jbtEstilo.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // The shared idEstado object shown here also supplies the nickname, colors, font and size
        // read by getMensaje and imprimeMSG.
        com.taltatia.util.InterClass.idEstado.show();
      }
    });
    jpnEM.add(jbtEstilo);
    jcbAccion = new JComboBox(strAccion);
    jcbAccion.setBounds(Integer.parseInt(rbM.getString("c0009")),
        Integer.parseInt(rbM.getString("f0009")), Integer.parseInt(rbM
        .getString("an0009")), Integer.parseInt(rbM.getString("al0009")));
    // The selected action is sent as field c6 and shown beside the user's own printed messages.
    jcbAccion.setSelectedIndex(0);
    jcbAccion.setEditable(false);
    jcbAccion.setMaximumRowCount(4);
    jpnEM.add(jcbAccion);
    jbtEnviar = new JButton(rbR.getString("btn0002cni"));
    jbtEnviar.setToolTipText(rbR.getString("sttt003cni"));
    jbtEnviar.setBounds(Integer.parseInt(rbM.getString("c0010")), Integer
        .parseInt(rbM.getString("f0010")), Integer.parseInt(rbM
        .getString("an0010")), Integer.parseInt(rbM.getString("al0010")));
    jbtEnviar.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        enviaMSG();
      }
    });
    jpnEM.add(jbtEnviar);
  }

   /**
    * Left and right change the character, and up and down change the image number; each step wraps
    * at the array ends.
    */
   public void teclasDelCursor(KeyEvent key) {
    switch (key.getKeyCode()) {
    case KeyEvent.VK_LEFT:
      PMenos();
      break;
    case KeyEvent.VK_RIGHT:
      PMas();
      break;
    case KeyEvent.VK_UP:
      EMas();
      break;
    case KeyEvent.VK_DOWN:
      EMenos();
      break;
    default:
      break;
    }
  }

  /**
   * Stacks each message label vertically inside the shared jpnMPublico, inside a scroll pane that
   * always shows a vertical bar and never a horizontal one.
   */
  private void RM() {
    jpnM = com.taltatia.util.InterClass.jpnMPublico;
    jpnM.setBackground(Color.white);
    jpnM.setLayout(new BoxLayout(jpnM, BoxLayout.Y_AXIS));
    jpnM.setAutoscrolls(true);
    jspMsg = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
        ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    jspMsg.setBounds(Integer.parseInt(rbM.getString("c0011")), Integer
        .parseInt(rbM.getString("f0011")), Integer.parseInt(rbM
        .getString("an0011")), Integer.parseInt(rbM.getString("al0011")));
    jspMsg.setAutoscrolls(true);
    jspMsg.getViewport().add(jpnM);
  }
  
  /**
   * Uses the shared public list; a right click on a name calls enPrivado with that list entry.
   */
  private void RP() {
    hstPer = new Hashtable();
    vctPer = com.taltatia.util.InterClass.vecPPublico;
    jlsPer = com.taltatia.util.InterClass.jlsPublico;
    jlsPer.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    MouseAdapter mouseMenu = new MouseAdapter() {
      public void mouseClicked(MouseEvent mouseE) {
        // The whole modifier mask is compared, so only a plain right click matches; a right click
        // with Shift or Ctrl held gives a different value and is ignored.
        switch (mouseE.getModifiers()) {
        case InputEvent.BUTTON3_MASK:
          // locationToIndex returns the nearest cell, so a click below the last name resolves to
          // that last name.
          int lugar = jlsPer.locationToIndex(mouseE.getPoint());
          String info = (String) jlsPer.getModel().getElementAt(lugar);
          enPrivado(info);
          break;
        default:
          break;
        }
      }
    };
    jlsPer.addMouseListener(mouseMenu);
    jspPer = new JScrollPane(jlsPer);
    jspPer.setBounds(Integer.parseInt(rbM.getString("c0012")), Integer
        .parseInt(rbM.getString("f0012")), Integer.parseInt(rbM
        .getString("an0012")), Integer.parseInt(rbM.getString("al0012")));
    // Stays hidden until setCEP switches to the people view.
    jcbAP = new JComboBox(strAP);
    jcbAP.setBounds(Integer.parseInt(rbM.getString("c0013")), Integer.parseInt(rbM
        .getString("f0013")), Integer.parseInt(rbM
        .getString("an0013")), Integer.parseInt(rbM
        .getString("al0013")));
    jcbAP.setSelectedIndex(0);
    jcbAP.setEditable(false);
    jcbAP.setMaximumRowCount(2);
  }
  
  /**
   * Builds the image cursor: a character name label, the face image, and a grid of four arrow
   * buttons.
   */
  private void CI() {
    /*
     * Cursor de Imagen:
     */
    jpnCI = new JPanel(null);
    jpnCI.setBounds(Integer.parseInt(rbM.getString("c0014")), Integer
        .parseInt(rbM.getString("f0014")), Integer.parseInt(rbM
        .getString("an0014")), Integer.parseInt(rbM.getString("al0014")));
    /*
     * Nombre del cursor-imagen:
     */
    strImagen = strDir + strPersonajes[intCP] + "/_" + intAImagen[intCE] + ".gif";
    /*
     * Panel para poner el nombre del cursor imagen
     */
    jlbNombres = new JLabel(strPersonajes[intCP]);
    JPanel jpnC_I = new JPanel(fl1);
    jpnC_I.add(jlbNombres);
    jpnC_I.setBounds(Integer.parseInt(rbM.getString("c0015")), Integer.parseInt(rbM
        .getString("f0015")), Integer.parseInt(rbM
        .getString("an0015")), Integer.parseInt(rbM
        .getString("al0015")));
    /*
     * Panel que contiene la imagen del Cursor Imagen:
     */
    jpnCaras = new JPanel(fl1);
    jpnCaras.setBounds(Integer.parseInt(rbM.getString("c0016")), Integer.parseInt(rbM
        .getString("f0016")), Integer.parseInt(rbM
        .getString("an0016")), Integer.parseInt(rbM
        .getString("al0016")));
    /*
     * Imagen del Cursor Imagen:
     */
    jlbCaras = new JLabel();
    // ImageIcon(String) loads from a file path, which is why c11 later carries a "file:" prefix.
    jlbCaras.setIcon(new ImageIcon(strImagen));
    jpnCaras.add(jlbCaras);
    /*
     * Iconos para los botones del Cursor Imagen:
     */
    jbtnIzq = new JButton(new ImageIcon(rbR.getString("icon0009")));
    jbtnIzq.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        PMenos();
      }
    });
    jbtnDer = new JButton(new ImageIcon(rbR.getString("icon0010")));
    jbtnDer.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        PMas();
      }
    });
    jbtnArr = new JButton(new ImageIcon(rbR.getString("icon0011")));
    jbtnArr.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        EMenos();
      }
    });
    jbtnAba = new JButton(new ImageIcon(rbR.getString("icon0012")));
    jbtnAba.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        EMas();
      }
    });
    /**
     * Caracteristicas del Cursor
     */
    jpnBotones = new JPanel(new GridLayout(3, 3));
    jpnBotones.setBounds(Integer.parseInt(rbM.getString("c0017")), Integer.parseInt(rbM
        .getString("f0017")), Integer.parseInt(rbM
        .getString("an0017")), Integer.parseInt(rbM
        .getString("al0017")));
    jpnBotones.add(new JLabel());
    jpnBotones.add(jbtnArr);
    jpnBotones.add(new JLabel());
    jpnBotones.add(jbtnIzq);
    jpnBotones.add(new JLabel());
    jpnBotones.add(jbtnDer);
    jpnBotones.add(new JLabel());
    jpnBotones.add(jbtnAba);
    jpnBotones.add(new JLabel());
    /*
     * Creación del Cursor Imagen:
     */
    jpnCI.add(jpnC_I);
    jpnCI.add(jpnCaras);
    jpnCI.add(jpnBotones);
  }

  /**
   * Reuses the browser's own address field from getBarra; a Swing component has only one parent,
   * so adding it here removes it from any earlier container.
   */
  private void BN() {
    jpnBN = new JPanel(null);
    jpnBN.setBounds(Integer.parseInt(rbM.getString("c0018")), Integer.parseInt(rbM
        .getString("f0018")), Integer.parseInt(rbM
        .getString("an0018")), Integer.parseInt(rbM
        .getString("al0018")));
    JPanel jpnDM = new JPanel(new FlowLayout(FlowLayout.CENTER));
    /*
     * Barra de direccion del navegador:
     */
    jtfURL = navegador.getBarra();
    jtfURL.setBounds(Integer.parseInt(rbM.getString("c0019")), Integer.parseInt(rbM
        .getString("f0019")), Integer.parseInt(rbM
        .getString("an0019")), Integer.parseInt(rbM
        .getString("al0019")));
    jbtnIrA = new JButton(rbR.getString("btn0003cni"));
    jbtnIrA.setBounds(Integer.parseInt(rbM.getString("c0020")), Integer.parseInt(rbM
        .getString("f0020")), Integer.parseInt(rbM
        .getString("an0020")), Integer.parseInt(rbM
        .getString("al0020")));
    jbtnIrA.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setURL_accion(e);
      }
    });
    /*
     * Creación de la barra de direccion y el boton de :
     */
    jpnBN.add(jtfURL);
    jpnBN.add(jbtnIrA);
  }

  /**
   * Starts in cursor mode to match booCEP=true: the image cursor is visible, while the people list
   * and routing combo are hidden until setCEP.
   */
  public JPanel chat() {
    jpnChat.setLocation(0, 0);
    jpnChat.setSize(com.taltatia.util.InterClass.jtpPublico.getSize());
    jpnChat.add(jspMsg);
    jpnChat.add(jbtCEP);
    jpnCI.setVisible(true);
    jpnCI.setEnabled(true);
    jspPer.setVisible(false);
    jspPer.setEnabled(false);
    jcbAP.setVisible(false);
    jcbAP.setEnabled(false);
    jpnChat.add(jcbAP);
    jpnChat.add(jspPer);
    jpnChat.add(jpnCI);
    jpnChat.add(jpnEM);
    return jpnChat;
  }
  
  /**
   * Same single-parent rule: the toolbar and browser are moved into this panel, sized like the
   * public tabbed pane.
   */
  public JPanel navegador() {
    jpnNavegador.setLocation(0, 0);
    jpnNavegador.setSize(com.taltatia.util.InterClass.jtpPublico
        .getSize());
    jpnNavegador.add(navegador.getHerramientas());
    jpnNavegador.add(navegador);
    return jpnNavegador;
  }
  
  public JPanel getHerramientas() {
    return navegador.getHerramientas();
  }
  
  public JPanel informacion() {
      return jpnInformacion;
  }
  
  public JPanel barraN() {
    return jpnBN;
  }
  
  public void setURLNavegador(String strUG) {
    navegador.setURL(strUG);
  }
  
  public String getURLNavegador() {
    return navegador.getURLInfo();
  }
  
  // Métodos:
  private void PMas() {
    if (intCP < strPersonajes.length - 1) {
      intCP++;
    } else {
      intCP = 0;
    }
    setPE();
  }
  
  /**
   * Wraps backward: at intCP=0 the next value is 4.
   */
  private void PMenos() {
    if (intCP != 0) {
      intCP--;
    } else {
      intCP = strPersonajes.length - 1;
    }
    setPE();
  }
  
  /**
   * Wraps forward: at intCE=19 (image _20) it returns to 0 (image _1).
   */
  private void EMas() {
    if (intCE < intAImagen.length - 1) {
      intCE++;
    } else {
      intCE = 0;
    }
    setPE();
  }
  
  private void EMenos() {
    if (intCE != 0) {
      intCE--;
    } else {
      intCE = intAImagen.length - 1;
    }
    setPE();
  }
  
  /**
   * Cada vez que presiones un boton Personaje o Estado el cursor imagen llamara este
   * método para actualizar.
   */
  private void setPE() {
    strImagen = strDir + strPersonajes[intCP] + "/_" + intAImagen[intCE] + ".gif";
    jlbCaras.setIcon(new ImageIcon(strImagen));
    jlbNombres.setText(strPersonajes[intCP]);
  }
  
  /**
   * Imprime el mensaje propio y, si no es privado, lo envía.
   */
  private void enviaMSG() {
    String strMensaje = getMensaje();
    if (!jtfMsg.getText().startsWith(" ")) {
      imprimeMSG();
      // A private message is printed locally but not passed to the sender here.
      if (!strComando.equalsIgnoreCase("EnPrivado")) {
        com.taltatia.util.InterClass.mEnvia.setInfo(strMensaje);
      }
    }
    jtfMsg.setText("");
  }

  public synchronized void setMensaje(String msg) {
    intCuentaMensajes++;
    // Uses the shared multiC_H converter; the "<html>" prefix makes JLabel render the converted
    // text as HTML.
    JLabel itemLabel = new JLabel("<html>" + multiC_H.getInfoM(msg));
    jpnM.add(itemLabel);
    /*
     * Desplaza la ventana (jpnM) hasta el último mensaje.
     */
    Rectangle rect = jpnM.getBounds();
    // A rectangle starting at y equal to the panel height targets the bottom, which scrolls to the
    // newest label.
    jpnM.scrollRectToVisible(new Rectangle(rect.x, rect.height, rect.width,
        rect.height));
    jpnM.revalidate();
    jpnM.repaint();
  }

  /**
   * Arma el mensaje a enviar con los campos c0 a c12.
   */
  public String getMensaje() {
    String c0 = "_c0=" + com.taltatia.util.InterClass.idEstado.getApodo().trim() + ";";
    String c1 = "c1=" + getCDU() + ";";
    String c2 = "c2=" + getComando() + ";";
    String c3 = "c3=" + getAccionC() + ";";
    String c4 = "c4=" + com.taltatia.util.InterClass.navegador.getURLInfo() + ";";
    String c5 = "c5=" + jtfMsg.getText() + ";";
    String c6 = "c6=" + jcbAccion.getSelectedItem() + ";";
    String c7 = "c7=" + com.taltatia.util.InterClass.idEstado.getColorFuente() + ";";
    String c8 = "c8=" + com.taltatia.util.InterClass.idEstado.getColorFondo() + ";";
    String c9 = "c9=" + com.taltatia.util.InterClass.idEstado.getTipoFuente() + ";";
    String c10 = "c10=" + com.taltatia.util.InterClass.idEstado.getTamanoFuente() + ";";
    String c11 = "c11=" + "file:" + strImagen + ";";
    String c12 = "c12=" + com.taltatia.util.InterClass.navegador.getStrURL() + ";";
    return c0 + c1 + c2 + c3 + c4 + c5 + c6 + c7 + c8 + c9 + c10 + c11 + c12;
  }
  
  /**
   * Imprime el mensaje propio con los datos de c5, c6, c7, c8, c9, c10 y c11.
   */
  public synchronized void imprimeMSG() {
    // Limpieza de mensajes:
    if (intCuentaMensajes > 80) {
      intCuentaMensajes = 0;
      com.taltatia.util.InterClass.hstApodosPub.clear();
      com.taltatia.util.InterClass.vecPPublico.removeAllElements();
      com.taltatia.util.InterClass.hstCodigosPub.clear();
      com.taltatia.util.InterClass.jpnMPublico.removeAll();
    }
    // Imprime:
    if (!com.taltatia.util.InterClass.mRecibe.isParar()) {
      CombertidorHTML multiPI = new CombertidorHTML();
      // A fresh converter carries the user's own nickname, selected action and image, so the
      // shared multiC_H used by setMensaje is not changed.
      multiPI.setPersonaje(com.taltatia.util.InterClass.idEstado.getApodo(),(String)jcbAccion.getSelectedItem(),"file:" + strImagen);
      multiPI.setMensaje(com.taltatia.util.InterClass.idEstado.getColorFondo(),
          com.taltatia.util.InterClass.idEstado.getTipoFuente(),
          com.taltatia.util.InterClass.idEstado.getTamanoFuente(),
          com.taltatia.util.InterClass.idEstado.getColorFuente());
      JLabel itemLabel = new JLabel("<html>" + multiPI.getInfoM(jtfMsg.getText()));
      jpnM.add(itemLabel);
      Rectangle rect = jpnM.getBounds();
      jpnM.scrollRectToVisible(new Rectangle(rect.x, rect.height, rect.width,
          rect.height));
      jpnM.revalidate();
      jpnM.repaint();
    }
  }

  /**
   * Field positions match getMensaje's c numbers: 0 nickname, 5 text, 6 action, 7 font color, 8
   * background, 9 font type, 10 size, 11 image. The array therefore needs at least 12 elements.
   */
  public synchronized void recibeMSG(String msg[]) {
    intCuentaMensajes++;
    CombertidorHTML multiPM = new CombertidorHTML();
    multiPM.setPersonaje(msg[0],msg[6],msg[11]);
    // Arguments are passed in the same order imprimeMSG uses: background, font type, size, then
    // font color.
    multiPM.setMensaje(msg[8], msg[9],
        msg[10], msg[7]);
    JLabel itemLabel = new JLabel("<html>" + multiPM.getInfoM(msg[5]));
    jpnM.add(itemLabel);
    Rectangle rect = jpnM.getBounds();
    jpnM.scrollRectToVisible(new Rectangle(rect.x, rect.height, rect.width,
        rect.height));
    jpnM.revalidate();
    jpnM.repaint();
  }

  public void setApodo(String str) {
    strApodo = str;
  }
  
  public String getApodo() {
    return strApodo;
  }
  
  /**
   * Indica el tipo de comando que tiene el mensaje. En public (normal) o en
   * private (EnPrivado).
   */
  public void setComando(String strComando) {
    this.strComando = strComando;
  }

  /**
   * Llamado por getMensaje
   */
  public String getComando() {
    String str = "normal";
    setComando("normal");
    if (jcbAP.getSelectedIndex() == 0) {
      str = "normal";
    }
    if (jcbAP.getSelectedIndex() == 1) {
      str = "EnPrivado";
      this.setComando("EnPrivado");
    }
    if (jcbAP.getSelectedIndex() == 2) {
      // Uses strAccionC as both key and value; each getAccionC call also clears the list
      // selection.
      com.taltatia.util.InterClass.hstIgnorados.put(getAccionC(), getAccionC());
      str = "normal";
    }
    if (jcbAP.getSelectedIndex() == 3) {
      com.taltatia.util.InterClass.hstIgnorados.remove(getAccionC());
      str = "normal";
    }
    jcbAP.setSelectedIndex(0);
    return str;
  }

  /**
   * Reading the code clears the people list selection as a side effect.
   */
  public String getAccionC() {
    jlsPer.clearSelection();
    return strAccionC;
  }

  /**
   * Mensaje de privado.
   */
  final void enPrivado(String info) {
    if (com.taltatia.util.InterClass.hstApodosPub.containsKey(info.trim())) {
      DUS dus = (DUS) com.taltatia.util.InterClass.hstApodosPub.get(info
          .trim());
      strAccionC = dus.getCodigo();
      if (!com.taltatia.util.InterClass.hstCodigosPri.containsKey("" + dus.getCodigo())) {
        com.taltatia.util.InterClass.hstCodigosPri.put("" + dus.getCodigo(),
            dus);
        if (!com.taltatia.util.InterClass.hstApodosPri.containsKey("" + dus.getApodo())) {
          com.taltatia.util.InterClass.hstApodosPri.put("" + dus.getApodo(),
              dus);
          // The name is added untrimmed, as it appeared in the list.
          com.taltatia.util.InterClass.vecPPrivados.addElement("" + info);
          com.taltatia.util.InterClass.jlsPrivado
              .setListData(com.taltatia.util.InterClass.vecPPrivados);
        }
      }
    }
  }

  public void setCDU(String strCDU) {
    strClaseDeUsuario = strCDU;
  }
  
  public String getCDU() {
    return strClaseDeUsuario;
  }

  /**
   * Nombre de la página web
   */
  public void setNDP(String strNDP) {
    strNombreDeLaPagina = strNDP;
  }
  
  public String getNDP() {
    return strNombreDeLaPagina;
  }

  /**
   * Llamado por el botón jbtnIrA.
   */
  private void setURL_accion(ActionEvent e) {
    // The event is not used; loading the page is left to the browser's setWeb.
    navegador.setWeb();
  }

  // Lee la dirección escrita en la barra del navegador.
  private void getAccion() {
    strURL = jtfURL.getText();
  }

  /** 
   * cep que contiene el botón mostrar personas.
   */
  private void setCEP() {
    if (!booCEP) {
      jpnCI.setVisible(true);
      jpnCI.setEnabled(true);
      jspPer.setVisible(false);
      jspPer.setEnabled(false);
      jcbAP.setVisible(false);
      jcbAP.setEnabled(false);
      jbtCEP.setText(rbR.getString("btn0001EP"));
      jbtCEP.setToolTipText(rbR.getString("sttt004cni"));
      booCEP = true;
      com.taltatia.util.InterClass.hstApodosPub.clear();
      com.taltatia.util.InterClass.vecPPublico.removeAllElements();
      com.taltatia.util.InterClass.hstCodigosPub.clear();
      com.taltatia.util.InterClass.vecPPublico.addElement(com.taltatia.util.InterClass.idEstado.getApodo());
      com.taltatia.util.InterClass.jlsPublico
          .setListData(com.taltatia.util.InterClass.vecPPublico);
    } else {
      jpnCI.setVisible(false);
      jpnCI.setEnabled(false);
      jspPer.setVisible(true);
      jspPer.setEnabled(true);
      jcbAP.setVisible(true);
      jcbAP.setEnabled(true);
      jbtCEP.setText(rbR.getString("btn0002EP"));
      jbtCEP.setToolTipText(rbR.getString("sttt005cni"));
      booCEP = false;
      com.taltatia.util.InterClass.hstApodosPub.clear();
      com.taltatia.util.InterClass.vecPPublico.removeAllElements();
      com.taltatia.util.InterClass.hstCodigosPub.clear();
      com.taltatia.util.InterClass.vecPPublico.addElement(com.taltatia.util.InterClass.idEstado.getApodo());
      com.taltatia.util.InterClass.jlsPublico
          .setListData(com.taltatia.util.InterClass.vecPPublico);
    }
  }

}
