/*
 * Implements the main-window setup over the interface's shared components. The constructor loads
 * the "recursos.rwebc" bundle for the default locale. setJDPPAtributos and setJPNPAtributos fix
 * the geometry and borders of the desktop pane and the panel. addMenu labels the menus from that
 * bundle and puts them on the menu bar, and addIF places an internal frame on the desktop. Calls
 * depend on order: addMenu needs the bundle loaded, addIF needs the desktop already sized, and
 * setJFrame gives dialogs a parent window.
 */
package com.taltatia.gui;

import java.awt.Color;
import java.beans.PropertyVetoException;
import java.util.Locale;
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

public class PrincipalGUI implements IPrincipalGUI  {

	private ResourceBundle rbR;
	
	private JFrame frame;
	
	public PrincipalGUI() {
		
		try{
			// If the bundle is missing, rbR stays null and the dialog has no parent, because frame
			// is only set later through setJFrame.
			rbR = ResourceBundle.getBundle("recursos.rwebc",Locale.getDefault());
		}catch(MissingResourceException e){
			JOptionPane.showMessageDialog(frame,"Imposible encontrar  recursos/rwebc","Recursos no localizados",JOptionPane.ERROR_MESSAGE);
		}
	}
	
	public void setJFrame(JFrame frame){
		this.frame = frame;
	}
	
	public void setJDPPAtributos(){
		// Places the desktop at x 0, y 80, 620 wide and 312 high inside the null-layout panel.
		jdpPrincipal.setBounds(0,80,620,312);
		jdpPrincipal.setBorder(new EtchedBorder(Color.red,Color.green));
		// The "outline" drag mode makes internal frames drag as an outline instead of repainting
		// their contents on every move.
		jdpPrincipal.putClientProperty("JDesktopPane.dragMode","outline");
	}
	
	public void addIF(JInternalFrame jif){
		// The frame takes the desktop's current size, so setJDPPAtributos must run first, or the
		// frame ends up 0 by 0.
		jif.setSize(jdpPrincipal.getSize());
		jif.setVisible(true);
		jdpPrincipal.add(jif);
		try{
			// Selection is requested after the frame is added. A veto is reported in a dialog, and
			// the frame stays on the desktop.
			jif.setSelected(true);
		}catch(PropertyVetoException e){
		  JOptionPane.showMessageDialog(frame,"Imposible seleccionar ventana","Ventana",JOptionPane.ERROR_MESSAGE);
		}
	}
	
	public void setJPNPAtributos(){
		jpnPrincipal.setBounds(0,0,20,20);
		// getSize returns the 20 by 20 set just above, so preferred, maximum and minimum sizes all
		// match the bounds. setBounds must stay first.
		jpnPrincipal.setPreferredSize(jpnPrincipal.getSize());
		jpnPrincipal.setMaximumSize(jpnPrincipal.getSize());
		jpnPrincipal.setMinimumSize(jpnPrincipal.getSize());
		jpnPrincipal.setBorder(new EtchedBorder());
	}

	public JDesktopPane getJDPP(){
		return jdpPrincipal;
	}
	
	public JPanel getJPNP(){
		return jpnPrincipal;
	}
	
	public JMenuBar getMenuBar(){
		return jmbPrincipal;
	}
	
	public void addMenu(){
		// Texts come from rbR keys. rbR is null if the bundle failed to load in the constructor.
		// jmArchivo gets no text and is not added, so the bar holds seven menus in the order of
		// the add calls below.
		jmDocumento.setText(rbR.getString("menu0021"));
		
		jmEdicion.setText(rbR.getString("menu0001"));
		
		jmVer.setText(rbR.getString("menu0002"));
		
		jmConfiguracion.setText(rbR.getString("menu0023"));
		
		jmHerramientas.setText(rbR.getString("menu0005"));
		
		jmVentanas.setText(rbR.getString("menu0017"));
		
		jmAyuda.setText(rbR.getString("menu0018"));
		
		
		jmbPrincipal.add(jmDocumento);
		
		jmbPrincipal.add(jmEdicion);
		
		jmbPrincipal.add(jmVer);
		
		jmbPrincipal.add(jmConfiguracion);
		
		jmbPrincipal.add(jmHerramientas);
		
		jmbPrincipal.add(jmVentanas);
		
		jmbPrincipal.add(jmAyuda);

	}
	
	public void remMenu(){}
	
	public void addItem(JMenu mnMenuSuperior, JMenuItem mniItem){}
	
	public void remItem(JMenu mnMenuSuperior, JMenuItem mniItem){}
	
	public void itemOn(JMenuItem mniItem){}
	
	public void itemOff(JMenuItem mniItem){}
}
