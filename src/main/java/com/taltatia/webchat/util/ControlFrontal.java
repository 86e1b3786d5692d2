/*
 * Builds a null-layout panel of navigation buttons whose text, tooltips and icon paths come from
 * the rbR bundle and whose pixel bounds come from the rbM bundle, both read from InterClass
 * statics. Two buttons bring the internal frames held in InterClass.jifPublico and
 * InterClass.jifPrivado to the front, maximize them and select them. Four icon buttons pass their
 * clicks straight to InterClass.wcc, so this panel keeps no navigation state of its own.
 * InterClass's bundles, frames, wcc and mPB must all be set before the constructor runs.
 */
package com.taltatia.webchat.util;

import com.taltatia.util.InterClass;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Each bounded component reads four rbM keys sharing one numeric suffix; c, f, an and al feed x,
 * y, width and height in that order, so a missing key or a non-integer value makes construction
 * fail.
 */
public class ControlFrontal extends JPanel{
 /**
  * rbR supplies labels, tooltips and icon paths, while rbM supplies only layout numbers.
  */
 private ResourceBundle rbR, rbM;
 private JButton jbtPublico, jbtPrivado, jbtAnterior, jbtSiguiente, jbtPrimero, jbtUltimo, jbtClickAqui;

 public ControlFrontal(){
  // A null layout manager is needed for the setBounds calls below to decide where each child goes.
  super(null);
  //Capturo el recurso
  try{
   // If InterClass.rbR or InterClass.rbM is still null here, the first getString below throws
   // NullPointerException.
   rbR=InterClass.rbR;
   rbM=InterClass.rbM;
  }catch(MissingResourceException mre){}
  setBounds(Integer.parseInt(rbM.getString("c0024")),
            Integer.parseInt(rbM.getString("f0024")),
            Integer.parseInt(rbM.getString("an0024")),
            Integer.parseInt(rbM.getString("al0024")));
  //Componentes
  jbtPublico=new JButton(rbR.getString("btn0012cf"));
  jbtPublico.setToolTipText(rbR.getString("sttt0007cf"));
  jbtPublico.setBounds(Integer.parseInt(rbM.getString("c0025")),
                       Integer.parseInt(rbM.getString("f0025")),
                       Integer.parseInt(rbM.getString("an0025")),
                       Integer.parseInt(rbM.getString("al0025")));
  // moveToFront comes first, so the frame is raised even if a later call is vetoed.
  jbtPublico.addActionListener(new ActionListener(){
   public void actionPerformed(ActionEvent ae){
    //Captura Acción
    InterClass.jifPublico.moveToFront();
    try{
     // A veto of setMaximum throws before setSelected runs, because both calls share one try
     // block.
     InterClass.jifPublico.setMaximum(true);
     InterClass.jifPublico.setSelected(true);
    }catch(PropertyVetoException ex){}
    }});
  
  jbtPrivado=new JButton(rbR.getString("btn0013cf"));
  jbtPrivado.setToolTipText(rbR.getString("sttt0008cf"));
  jbtPrivado.setBounds(Integer.parseInt(rbM.getString("c0026")),
                       Integer.parseInt(rbM.getString("f0026")),
                       Integer.parseInt(rbM.getString("an0026")),
                       Integer.parseInt(rbM.getString("al0026")));
  // Does the same as the public button, but for InterClass.jifPrivado.
  jbtPrivado.addActionListener(new ActionListener(){
   public void actionPerformed(ActionEvent ae){
    //Captura Acción
    InterClass.jifPrivado.moveToFront();
    try{
     InterClass.jifPrivado.setMaximum(true);
     InterClass.jifPrivado.setSelected(true);
    }catch(PropertyVetoException ex){}
    }});
  // ImageIcon(String) treats the rbR value as a file name to load the image from.
  jbtPrimero=new JButton(new ImageIcon(rbR.getString("icon0005cf")));
  jbtPrimero.setToolTipText(rbR.getString("sttt0009cf"));
  jbtPrimero.setBounds(Integer.parseInt(rbM.getString("c0027")),
                       Integer.parseInt(rbM.getString("f0027")),
                       Integer.parseInt(rbM.getString("an0027")),
                       Integer.parseInt(rbM.getString("al0027")));
  jbtPrimero.addActionListener(new ActionListener(){
   public void actionPerformed(ActionEvent ae){
    //Captura Acción
    InterClass.wcc.irAPrimero();
   }});
  jbtAnterior=new JButton(new ImageIcon(rbR.getString("icon0007cf")));
  jbtAnterior.setToolTipText(rbR.getString("sttt0010cf"));
  jbtAnterior.setBounds(Integer.parseInt(rbM.getString("c0028")),
                        Integer.parseInt(rbM.getString("f0028")),
                        Integer.parseInt(rbM.getString("an0028")),
                        Integer.parseInt(rbM.getString("al0028")));
  jbtAnterior.addActionListener(new ActionListener(){
   public void actionPerformed(ActionEvent ae){
    //Captura Acción
    InterClass.wcc.irAAnterior();
    }});
  jbtSiguiente=new JButton(new ImageIcon(rbR.getString("icon0006cf")));
  jbtSiguiente.setToolTipText(rbR.getString("sttt0011cf"));
  jbtSiguiente.setBounds(Integer.parseInt(rbM.getString("c0029")),
                         Integer.parseInt(rbM.getString("f0029")),
                         Integer.parseInt(rbM.getString("an0029")),
                         Integer.parseInt(rbM.getString("al0029")));
  jbtSiguiente.addActionListener(new ActionListener(){
   public void actionPerformed(ActionEvent ae){
    //Captura Acción
    InterClass.wcc.irASiguiente();
   }});
  jbtUltimo=new JButton(new ImageIcon(rbR.getString("icon0008cf")));
  jbtUltimo.setToolTipText(rbR.getString("sttt0012cf"));
  jbtUltimo.setBounds(Integer.parseInt(rbM.getString("c0030")),
                      Integer.parseInt(rbM.getString("f0030")),
                      Integer.parseInt(rbM.getString("an0030")),
                      Integer.parseInt(rbM.getString("al0030")));
  jbtUltimo.addActionListener(new ActionListener(){
   public void actionPerformed(ActionEvent ae){
    //Captura Acción
    InterClass.wcc.irAUltimo();
   }});
  jbtClickAqui=new JButton(new ImageIcon(rbR.getString("icon0002cf")));
  jbtClickAqui.setToolTipText(rbR.getString("sttt0013cf"));
  // Unlike the other buttons, this one uses fixed coordinates instead of rbM keys.
  jbtClickAqui.setBounds(0,48,132,22);
  jbtClickAqui.addActionListener(new ActionListener(){
    public void actionPerformed(ActionEvent ae){
    }});

    
    
  //Agregar los componentes al panel
  add(jbtPublico);
  add(jbtPrivado);
  add(jbtPrimero);
  add(jbtAnterior);
  add(jbtSiguiente);
  add(jbtUltimo);
  // This button comes from InterClass.mPB, so its bounds and action are set there; the panel only
  // adds it.
  add(InterClass.mPB.getjbtPB());
 }
}
