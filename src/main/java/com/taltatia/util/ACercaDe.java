/*
 * Builds a modal about dialog owned by the main window's frame, fixed at 450 by 310 pixels and
 * centred over it. The title, photo path and button text come from the rbR bundle, while the
 * heading, body and freeware notes are inline HTML labels placed at absolute positions on a
 * layout-less panel.
 */
package com.taltatia.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ACercaDe extends JDialog
{
	private JButton jbtAceptar;
	
	private JPanel jpnAcercaDe;
	
	private JLabel jlbTexto;
	private JLabel jlbFoto;
	private JLabel jlbTitulo;
	private JLabel jlbCR;
	private JLabel jlbGratis;
	
	private ResourceBundle rbR;
	private ResourceBundle rbM;
		
	public ACercaDe ()
	{
		// The true flag makes the dialog modal, so showing it blocks input to the owner frame
		// until the OK button closes it; InterClass.pGUI must already exist when this runs.
		super(InterClass.pGUI.getJFrame()," ",true);
		
		try
		{
	   		this.rbR=InterClass.rbR;
	   		this.rbM=InterClass.rbM;
    	}
	    catch (MissingResourceException mre) { }
		
		this.setTitle(this.rbR.getString("tit-acercade001"));
		this.setSize(450,310);
		this.setResizable(false);
		this.setLocationRelativeTo(InterClass.pGUI.getJFrame());
				
		// With a null layout each label and the button is positioned only by its own setBounds
		// call; a child left without bounds would have zero size and not appear.
		this.jpnAcercaDe= new JPanel(null);
		this.jpnAcercaDe.setBounds(0,0,450,310);
		
		this.jlbTitulo=new JLabel("<html><body><center><font face=Verdana size=5 color=blue>WebChat Comunicator v0.45</font></center></body>");
		this.jlbTitulo.setBounds(100,0,250,40);
		
		this.jlbFoto=new JLabel();
		// ImageIcon with a String loads the image from that file path, so the bundle value must be
		// a path that resolves from the working directory.
		this.jlbFoto.setIcon(new ImageIcon(this.rbR.getString("ico-acercade001")));
		this.jlbFoto.setBounds(25,42,103,147);
		
		this.jlbTexto=new JLabel("<html><body><font face=Verdana size=3 color=black>" +
		"La forma diferente de comunicarse en la red.<p>" +
		"<b>Creado en     :</b> Java<sup>TM</sup> ver. 1.4.0<p> " +
		"<b>Idea Original :</b> Pedro Ramos Vidal<p>  " +
		"<b>Creación      :</b> desde 15 de diciembre de 2000.<p>" +
		"<center><b>Copyright (c)2000 - 2002</b><p>All rights Reserved</center>" +
		"</font></body>");
		this.jlbTexto.setBounds(143,42,320,150);
		
		this.jlbGratis=new JLabel("<html><body><center><font face=Verdana size=4 color=white>Este programa es gratis ( Freeware )</font></center></body>");
		this.jlbGratis.setBounds(20,200,350,40);
		
		this.jbtAceptar= new JButton (this.rbR.getString("btn-acercade001"));
		this.jbtAceptar.setBounds(200,250,100,30);
		this.jbtAceptar.addActionListener(new ActionListener()
		{
		  	public void actionPerformed(ActionEvent ae)
		  	{
		  		// Hiding and then disposing releases the dialog's window resources, while its
		  		// components stay in place for a later show.
		  		ACercaDe.this.hide();
				ACercaDe.this.dispose();
		  	}
		});
		
		this.jpnAcercaDe.add(this.jlbTitulo);
		this.jpnAcercaDe.add(this.jlbFoto);
		this.jpnAcercaDe.add(this.jlbTexto);
		this.jpnAcercaDe.add(this.jlbGratis);
		this.jpnAcercaDe.add(this.jbtAceptar);
		
		this.setContentPane(this.jpnAcercaDe);		
	}
}
