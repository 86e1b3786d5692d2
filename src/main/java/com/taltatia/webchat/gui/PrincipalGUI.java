package com.taltatia.webchat.gui;

import com.taltatia.util.InterClass;

import java.awt.Color;
import java.awt.Frame;
import java.beans.PropertyVetoException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

/**
* Esta 'clase' se encarga de mostrar toda la interfaz gráfica: la ventana padre,sus respectivos paneles y los items del menú
* también.
*/
public class PrincipalGUI implements IPrincipalGUI,InterClass
{
    /**
     * rbR supplies texts and messages; rbM supplies layout numbers.
     */
    private ResourceBundle rbR;
    private ResourceBundle rbM;
    /**
    * <I>jframe</I> es la ventana GUI.
    */
    private JFrame jframe = new JFrame("");
    /**
     * Serves as the parent of the error dialog in addIF.
     */
    private Frame frame = new Frame("");
    /**
    * Constructor.
    */
    public PrincipalGUI()
    {
        try
        {
            rbR = InterClass.rbR;
            rbM = InterClass.rbM;
        }
        catch(MissingResourceException mre)
        {}
    }
    /**
    * Setea la ventanaGUI JFrame .
    * @param jframe
    * JFrame
    */
    public void setJFrame(JFrame jframe)
    {
        this.jframe = jframe;
    }
    /**
    * Obtiene la ventana frame.
    * @return jframe
    * JFrame
    */
    public JFrame getJFrame()
    {
        return this.jframe;
    }
    /**
    * Setea la ventanaGUI Frame .
    * @param frame
    * Frame
    */
    public void setFrame(Frame frame)
    {
        this.frame= frame;
    }
    /**
    * Obtiene la ventana frame.
    * @return frame
    * Frame
    */
    public Frame getFrame()
    {
        return this.frame;
    }
    /**
    * Setea al JDesktopPane.
    */
    public void setJDPPAtributos()
    {
        // The four rbM keys fill setBounds as x, y, width and height. For example, 0, 0, 800, 600
        // gives an 800 by 600 pane at the origin. A non-integer value throws
        // NumberFormatException.
        IPrincipalGUI.jdpPrincipal.setBounds(Integer.parseInt(rbM.getString("c0003")),Integer.parseInt(rbM.getString("f0003")),Integer.parseInt(rbM.getString("an0003")),Integer.parseInt(rbM.getString("al0003")));
        // le agregamos el borde:
        IPrincipalGUI.jdpPrincipal.setBorder(new EtchedBorder(Color.red,Color.green));

        // "outline" makes Swing draw only a frame outline while dragging and repaint the frame
        // when it is dropped.
        IPrincipalGUI.jdpPrincipal.putClientProperty("JDesktopPane.dragMode", "outline");
    }
    
    /**
	 * Agrega un InternalFrame al JDesktopPane Principal.
	 * @param jife
	 * JInternalFrame
	 */
	public void addIF(JInternalFrame jife)
	{
		// Every internal frame takes the desktop's size at the moment it is added, so
		// setJDPPAtributos must run first or the frame gets a zero size.
		jife.setSize(IPrincipalGUI.jdpPrincipal.getSize());
        jife.setVisible(true);
		IPrincipalGUI.jdpPrincipal.add(jife);
		try
		{
			// Selection is attempted only once the frame is on the desktop.
			jife.setSelected(true);
		}
		catch(PropertyVetoException pve)
		{
			// On a veto the frame stays added and visible, only unselected; the error is shown
			// over frame.
			JOptionPane.showMessageDialog(frame,rbR.getString("err001pgui"),rbR.getString("errT001pgui"),JOptionPane.ERROR_MESSAGE);
		} 
	}
    
    /**
    * Setea al JPanel de borde principal.
    */
    public void setJPNPAtributos()
    {
	    IPrincipalGUI.jpnPrincipal.setBounds(Integer.parseInt(rbM.getString("c0004")),Integer.parseInt(rbM.getString("f0004")),Integer.parseInt(rbM.getString("an0004")),Integer.parseInt(rbM.getString("al0004")));
	    // The preferred, maximum and minimum sizes are set from the size just applied, so a layout
	    // manager keeps the panel at exactly those bounds. setBounds must come first.
	    IPrincipalGUI.jpnPrincipal.setPreferredSize(IPrincipalGUI.jpnPrincipal.getSize ());
	    IPrincipalGUI.jpnPrincipal.setMaximumSize (IPrincipalGUI.jpnPrincipal.getSize ());
	    IPrincipalGUI.jpnPrincipal.setMinimumSize (IPrincipalGUI.jpnPrincipal.getSize ());
	    IPrincipalGUI.jpnPrincipal.setBorder(new EtchedBorder());
    }
    /**
    * Obtiene al JDesktopPane.
    * @return jdpPrincipal
    * JDesktopPane
    */
    public JDesktopPane getJDPP()
    {
        return IPrincipalGUI.jdpPrincipal;
    }
    /**
	 * Obtiene al JPanel de borde.
	 * @return jpnPrincipal
	 * JPanel
	 */
	public JPanel getJPNP()
	{
		return IPrincipalGUI.jpnPrincipal;
	}
    /**
     * Obtiene el menu principal.
     * @return jmbPrincipal
     * JMenuBar
     */
    public JMenuBar getMenuBar()
    {
        return IPrincipalGUI.jmbPrincipal;
    }

    /**
    * Agrega los menus al MenuBar.
    */
    public void addMenu()
    {

        IPrincipalGUI.jmArchivo.setText(rbR.getString("menu0000"));
        IPrincipalGUI.jmEdicion.setText(rbR.getString("menu0001"));
        IPrincipalGUI.jmVer.setText(rbR.getString("menu0002"));

        IPrincipalGUI.jmVentanas.setText(rbR.getString("menu0017"));
        IPrincipalGUI.jmAyuda.setText(rbR.getString("menu0018"));

        // The menus appear in the bar in the order they are added.
        IPrincipalGUI.jmbPrincipal.add(IPrincipalGUI.jmArchivo);
        IPrincipalGUI.jmbPrincipal.add(IPrincipalGUI.jmEdicion);
        IPrincipalGUI.jmbPrincipal.add(IPrincipalGUI.jmVer);
        IPrincipalGUI.jmbPrincipal.add(IPrincipalGUI.jmVentanas);
        IPrincipalGUI.jmbPrincipal.add(IPrincipalGUI.jmAyuda);
    }

    public void remMenu(){}
    public void addItem(JMenu jmIndicado, JMenuItem jmiAItem){}
    public void remItem(JMenu jmIndicado, JMenuItem jmiAItem){}
    public void itemOn(JMenuItem jmiAItem){}
    public void itemOff(JMenuItem jmiAItem){}
}
