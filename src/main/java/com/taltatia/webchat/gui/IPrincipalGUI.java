/*
 * Declares the main window's shared parts: a desktop pane, a panel, a menu bar and eight menus. As
 * interface fields they are public static final and created once, when the interface is first
 * used, so every implementer works on the same objects. The methods declared with them set
 * attributes, return these objects, and take menus and items for adding, removing or switching
 * single items on and off.
 */
package com.taltatia.webchat.gui;

import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

public interface IPrincipalGUI {

	/** Escritorio principal.
	*/
	public static JDesktopPane jdpPrincipal = new JDesktopPane();
	
	/** Panel del WebChat
	*/
	public static JPanel jpnPrincipal = new JPanel(null);
	
	/** Barra de menu para la ventana
	*/
	public static JMenuBar jmbPrincipal = new JMenuBar();
	
	/** Menu
	*/
	public static JMenu jmDocumento = new JMenu();
	public static JMenu jmArchivo = new JMenu();
	public static JMenu jmEdicion = new JMenu();
	public static JMenu jmVer = new JMenu();
	public static JMenu jmConfiguracion = new JMenu();
	public static JMenu jmHerramientas = new JMenu();
	public static JMenu jmVentanas = new JMenu();
	public static JMenu jmAyuda = new JMenu();
	
	public void setJDPPAtributos();
	
	public void setJPNPAtributos();

	public JDesktopPane getJDPP();
	
	public JPanel getJPNP();
	
	public JMenuBar getMenuBar();
	
	public void addMenu();
	
	public void remMenu();
	
	public void addItem(JMenu jm,JMenuItem jmi);
	
	public void remItem(JMenu jm,JMenuItem jmi);
	
	public void itemOn(JMenuItem jmi);

	public void itemOff(JMenuItem jmi);

}
