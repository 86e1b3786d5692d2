/*
 * Declares the main window's shared Swing parts (a desktop pane, a null-layout panel, a menu bar
 * and eight menus) and the methods that set them up. Fields declared in an interface are
 * implicitly public static final, so every implementation and caller works on these same component
 * instances.
 */
package com.taltatia.gui;

import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

public interface IPrincipalGUI {

	JDesktopPane jdpPrincipal = new JDesktopPane();
	
	/**
	 * Null layout: each child must be placed with setBounds, since the panel does no layout of its
	 * own.
	 */
	JPanel jpnPrincipal = new JPanel(null);
	
	// barra menu
	JMenuBar jmbPrincipal = new JMenuBar();
	
	JMenu jmDocumento = new JMenu();
	
	JMenu jmArchivo = new JMenu();
	
	JMenu jmEdicion = new JMenu();
	
	JMenu jmVer = new JMenu();
	
	JMenu jmConfiguracion = new JMenu();
	
	JMenu jmHerramientas = new JMenu();
	
	JMenu jmVentanas = new JMenu();
	
	JMenu jmAyuda = new JMenu();

	public void setJDPPAtributos();
	
	public void setJPNPAtributos();
	
	public JDesktopPane getJDPP();
	
	public JPanel getJPNP();
	
	public JMenuBar getMenuBar();
	
	public void addMenu();
	
	public void remMenu();
	
	//metodos para items de menues
	public void addItem(JMenu mnMenuSuperior, JMenuItem mniItem);
	
	public void remItem(JMenu mnMenuSuperior, JMenuItem mniItem);
	
	public void itemOn(JMenuItem mniItem);
	
	public void itemOff(JMenuItem mniItem);
}
