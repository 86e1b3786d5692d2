/*
 * Configures the shared menu items of the chat window and attaches them to five menus held on
 * IPrincipalGUI. The constructor copies the resource bundles from InterClass, then calls one setA
 * method per menu. Each of these sets mnemonics, and for some items Ctrl accelerators, adds an
 * action listener and appends the items with separators. The items are constants of IMIWebChat, so
 * every instance shares them, and each construction adds one more listener to each item, making
 * every action run once per instance created. The listeners only forward to objects held in
 * InterClass, such as the chat controller, the browser and the help and about windows.
 */
package com.taltatia.webchat.gui;

import com.taltatia.util.InterClass;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyVetoException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

/**
 * Es ésta quien define a los items del Menú.
 */

public class MIWebChat implements IMIWebChat
{
    /**
     * Read at click time by the help listeners to look up window titles and URLs by key.
     */
    private ResourceBundle rbR;
    private ResourceBundle rbM;
    /**
     * Constructor.
     */
    public MIWebChat()
    {
        // A MissingResourceException here is swallowed and the menu setup below still runs, so the
        // fields keep whatever value they had before the failing assignment.
        try
        {
            rbR = InterClass.rbR;
            rbM = InterClass.rbM;
        }
        catch(MissingResourceException mre)
        {}
        // The call order does not decide where the menus appear on the bar; that follows from the
        // order of adds to jmbPrincipal, as in PrincipalGUI.addMenu. Each call only fills the one
        // menu it is given.
        setAAyuda(IPrincipalGUI.jmAyuda);
        setADocumento(IPrincipalGUI.jmArchivo);
        setAEdicion(IPrincipalGUI.jmEdicion);
        setAVentana(IPrincipalGUI.jmVentanas);
        setAVer(IPrincipalGUI.jmVer);
    }

    public void setJMenuItem(JMenu jmMenudePadre, JMenuItem jmiItemnuevo)
    {

    }

    /**
     * Agrega los items de Menú del Menú 'Documento'.
     * @param jmArchivo
     *            JMenu
     */
    public void setADocumento(JMenu jmArchivo)
    {
        // Item-Nuevo:
        IMIWebChat.jmiNuevo.setMnemonic(KeyEvent.VK_N);
        IMIWebChat.jmiNuevo.setHorizontalTextPosition(SwingConstants.RIGHT);
        // Ctrl+N fires the same listener as choosing the item, and N is its mnemonic while the
        // menu is open.
        IMIWebChat.jmiNuevo.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, ActionEvent.CTRL_MASK));
        IMIWebChat.jmiNuevo.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                InterClass.mPB.getPB();
            }
        });
        // Item-Conectar:
        IMIWebChat.jmiConectar.setMnemonic(KeyEvent.VK_C);
        IMIWebChat.jmiConectar.setHorizontalTextPosition(SwingConstants.RIGHT);
        // Conectar uses C as its mnemonic but Ctrl+O as its accelerator, so the two keys differ
        // for this item.
        IMIWebChat.jmiConectar.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, ActionEvent.CTRL_MASK));
        IMIWebChat.jmiConectar.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                InterClass.wcc.conectar();
            }
        });
        // Item-Desconectar:
        IMIWebChat.jmiDesconectar.setMnemonic(KeyEvent.VK_D);
        IMIWebChat.jmiDesconectar.setHorizontalTextPosition(SwingConstants.RIGHT);
        IMIWebChat.jmiDesconectar.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, ActionEvent.CTRL_MASK));
        IMIWebChat.jmiDesconectar.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                InterClass.wcc.desconectar();
            }
        });
        // Item-Cerrar
        IMIWebChat.jmiCerrar.setMnemonic(KeyEvent.VK_C);
        // Cerrar gets a mnemonic only, with no accelerator or text position set, so it has no
        // shortcut that works while the menu is closed.
        IMIWebChat.jmiCerrar.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                InterClass.wcc.creaSalonPublico();
            }
        });
        // Item-Salir:
        IMIWebChat.jmiSalir.setMnemonic(KeyEvent.VK_X);
        IMIWebChat.jmiSalir.setHorizontalTextPosition(SwingConstants.RIGHT);
        IMIWebChat.jmiSalir.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, ActionEvent.CTRL_MASK));
        IMIWebChat.jmiSalir.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            { // para matar con el Menú salir:
                // Ends the JVM at once with status 0; no disconnect step runs from this listener
                // first.
                System.exit(0);
            }
        });

        // The unqualified names refer to the same IMIWebChat constants configured above, because
        // the class implements that interface. Resulting order: Nuevo, separator, Conectar,
        // Desconectar, separator, Cerrar, Salir.
        jmArchivo.add(jmiNuevo);
        jmArchivo.addSeparator();
        jmArchivo.add(jmiConectar);
        jmArchivo.add(jmiDesconectar);
        jmArchivo.addSeparator();
        jmArchivo.add(jmiCerrar);
        jmArchivo.add(jmiSalir);
    }

    /**
     * Agrega los items de Menú del Menú 'Edición'.
     * @param jmEdicion
     *            JMenu
     */
    public void setAEdicion(JMenu jmEdicion)
    {
        IMIWebChat.jmiCopiar.setMnemonic(KeyEvent.VK_C);
        IMIWebChat.jmiCopiar.setHorizontalTextPosition(SwingConstants.RIGHT);
        // Ctrl+C triggers the copy command, which reaches the browser as the plain string key
        // "copiar".
        IMIWebChat.jmiCopiar.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK));
        IMIWebChat.jmiCopiar.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                InterClass.navegador.setComandoBarra("copiar");
            }
        });
        IMIWebChat.jmiCortar.setMnemonic(KeyEvent.VK_T);
        IMIWebChat.jmiCortar.setHorizontalTextPosition(SwingConstants.RIGHT);
        // Cortar uses T for both its mnemonic and its Ctrl accelerator rather than X, because
        // Ctrl+X is already bound to Salir in the Documento menu.
        IMIWebChat.jmiCortar.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, ActionEvent.CTRL_MASK));
        IMIWebChat.jmiCortar.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                InterClass.navegador.setComandoBarra("copiar");
            }
        });
        IMIWebChat.jmiPegar.setHorizontalTextPosition(SwingConstants.RIGHT);
        IMIWebChat.jmiPegar.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, ActionEvent.CTRL_MASK));
        IMIWebChat.jmiPegar.setMnemonic(KeyEvent.VK_V);
        IMIWebChat.jmiPegar.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                InterClass.navegador.setComandoBarra("pegar");
            }
        });
        IMIWebChat.jmiBorrar.setMnemonic(KeyEvent.VK_B);
        IMIWebChat.jmiBorrar.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Clears the stored public messages first, then removes every component from the
                // public message panel, then repaints the public chat panel so the emptied area is
                // redrawn; Swing's removeAll does not repaint by itself.
                InterClass.vecPPublico.removeAllElements();
                InterClass.jpnMPublico.removeAll();
                InterClass.jpnChatPublico.repaint();
            }
        });
        IMIWebChat.jmiSeleccionarTodo.setMnemonic(KeyEvent.VK_E);
        IMIWebChat.jmiSeleccionarTodo.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                InterClass.navegador.setComandoBarra("seleccionar_todo");
            }
        });

        jmEdicion.add(jmiCopiar);
        jmEdicion.add(jmiCortar);
        jmEdicion.add(jmiPegar);
        jmEdicion.addSeparator();
        jmEdicion.add(jmiBorrar);
        jmEdicion.addSeparator();
        jmEdicion.add(jmiSeleccionarTodo);
    }

    /**
     * Agrega los items de Menú del Menú 'Ver'.
     * @param jmVer
     *            JMenu
     */
    public void setAVer(JMenu jmVer)
    {
        // These items are named without the IMIWebChat prefix but are the same shared constants.
        jmiParticipantes.setMnemonic(KeyEvent.VK_P);
        jmiParticipantes.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // One window serves both lists: the mode string "usuarios" or "salones" is set
                // before show, so the window opens in the mode of the item that was chosen.
                InterClass.tUS.setUoS("usuarios");
                InterClass.tUS.show();
            }
        });
        jmiSalones.setMnemonic(KeyEvent.VK_S);
        jmiSalones.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                InterClass.tUS.setUoS("salones");
                InterClass.tUS.show();
            }
        });
        jmiOpciones.setMnemonic(KeyEvent.VK_O);
        jmiOpciones.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                InterClass.idEstado.show();
            }
        });
        jmiEnPublico.setMnemonic(KeyEvent.VK_I);
        jmiEnPublico.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Brings the public internal frame to the front, then maximizes and selects it.
                // Both calls share one try, so a veto on setMaximum skips setSelected and is
                // ignored, leaving the frame in front but possibly neither maximized nor selected.
                InterClass.jifPublico.moveToFront();
                try
                {
                    InterClass.jifPublico.setMaximum(true);
                    InterClass.jifPublico.setSelected(true);
                }
                catch(PropertyVetoException pve)
                {}
            }
        });
        jmiEnPrivado.setMnemonic(KeyEvent.VK_I);
        jmiEnPrivado.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Same sequence as the public item, applied to the private chat frame.
                InterClass.jifPrivado.moveToFront();
                try
                {
                    InterClass.jifPrivado.setMaximum(true);
                    InterClass.jifPrivado.setSelected(true);
                }
                catch(PropertyVetoException pve)
                {}
            }
        });

        // Order: Participantes, Salones, separator, Opciones, separator, En público, En privado.
        jmVer.add(jmiParticipantes);
        jmVer.add(jmiSalones);
        jmVer.addSeparator();
        jmVer.add(jmiOpciones);
        jmVer.addSeparator();
        jmVer.add(jmiEnPublico);
        jmVer.add(jmiEnPrivado);
    }

    /**
     * Agrega los items de Menú del Menú 'Ventana'.
     * @param jmVentana
     *            JMenu
     */
    public void setAVentana(JMenu jmVentana)
    {
        jmiAnterior.setMnemonic(KeyEvent.VK_A);
        jmiAnterior.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Window navigation and closing are handled by the chat controller; these items
                // only forward to it and have no accelerators.
                InterClass.wcc.irAAnterior();

            }
        });
        jmiSiguiente.setMnemonic(KeyEvent.VK_S);
        jmiSiguiente.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                InterClass.wcc.irASiguiente();
            }
        });
        jmiPrimera.setMnemonic(KeyEvent.VK_P);
        jmiPrimera.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
			    InterClass.wcc.irAPrimero();
            }
        });
        jmiUltima.setMnemonic(KeyEvent.VK_U);
        jmiUltima.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
			    InterClass.wcc.irAUltimo();
            }
        });
        jmiCerrarTodas.setMnemonic(KeyEvent.VK_T);
        jmiCerrarTodas.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Closes every public room through the controller in one call.
                InterClass.wcc.remTodosLosSalonesPublicos();
            }
        });

        jmVentana.add(jmiAnterior);
        jmVentana.add(jmiSiguiente);
        jmVentana.add(jmiPrimera);
        jmVentana.add(jmiUltima);
        jmVentana.addSeparator();
        jmVentana.add(jmiCerrarTodas);
    }

    /**
     * Agrega los items de Menú del Menú 'Ayuda'.
     * @param jmAyuda
     *            JMenu
     */
    public void setAAyuda(JMenu jmAyuda)
    {
        jmiTemasDeAyuda.setMnemonic(KeyEvent.VK_H);
        jmiTemasDeAyuda.setHorizontalTextPosition(SwingConstants.RIGHT);
        jmiTemasDeAyuda.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H, ActionEvent.CTRL_MASK));
        jmiTemasDeAyuda.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Title and URL are looked up by key at click time, so a key missing from the
                // bundle throws MissingResourceException from getString inside this listener
                // rather than at startup. The help window is filled first and then shown.
                InterClass.ayuda.setAyuda(rbR.getString("tit0002ay"),rbR.getString("url-0001ay"));
                InterClass.ayuda.show();
            }
        });
        jmiEnLaWeb.setMnemonic(KeyEvent.VK_W);
        jmiEnLaWeb.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Same pattern as above, with the title and URL keys of the web help page.
                InterClass.ayuda.setAyuda(rbR.getString("tit0003ay"),rbR.getString("url-0002ay"));
                InterClass.ayuda.show();
            }
        });
        jmiNotasDeLaVersion.setMnemonic(KeyEvent.VK_N);
        jmiNotasDeLaVersion.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                InterClass.ayuda.setAyuda(rbR.getString("tit0004ay"),rbR.getString("url-0003ay"));
                InterClass.ayuda.show();
            }
        });
        jmiAcercaDe.setHorizontalTextPosition(SwingConstants.RIGHT);
        jmiAcercaDe.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, ActionEvent.CTRL_MASK));
        jmiAcercaDe.setMnemonic(KeyEvent.VK_E);
        jmiAcercaDe.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                InterClass.acercade.show();
            }
        });

        // Order: Temas de ayuda, En la web, Notas de la versión, separator, Acerca de.
        jmAyuda.add(jmiTemasDeAyuda);
        jmAyuda.add(jmiEnLaWeb);
        jmAyuda.add(jmiNotasDeLaVersion);
        jmAyuda.addSeparator();
        jmAyuda.add(jmiAcercaDe);
    }
}
