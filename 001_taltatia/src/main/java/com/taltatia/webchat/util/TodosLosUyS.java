package com.taltatia.webchat.util;

import com.taltatia.util.InterClass;
import com.taltatia.webchat.red.util.DUS;
import com.taltatia.webchat.red.util.Sitios;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.Document;

/**
 * Non-modal dialog that lists either every room or every user from the InterClass tables as plain
 * text.
 */
public class TodosLosUyS extends JDialog{
 /**Declaración de Objetos***/
 private JEditorPane jepBrowser;
 private JScrollPane jspBrowser;
 private String strComandoURL;
 private URL urlBrowser;
 private JButton jbtAceptar, jbtUsuarios, jbtSalones;
 private JPanel jpnAyuda;
 private ResourceBundle rbR, rbM;
 private String strSalones="", strUsuarios="";
 
 
 /**
  * Shared HTML fragments for table markup, public so other classes can use them.
  */
 public static final String strAHTML=new String("<!doctype html public \"-//w3c//dtd html 3.2//en\"><html><body>");
 public static final String strCHTML=new String("</body></html>");
 public static final String strATABLE=new String("<table  width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"2\">");
 public static final String strCTABLE=new String("</table>");
 public static final String strATR1=new String("<tr bgcolor=\"#ffff80\">");
 public static final String strATR2=new String("<tr bgcolor=\"#ffffff\">");
 public static final String strCTR=new String("</tr>");
 public static final String strATD=new String("<td  align=\"left\">");
 public static final String strCTD=new String("</td>");
 
 //Método contructor
 public TodosLosUyS(){
  // The blank title is replaced by setTitle below, and false keeps the main frame usable while
  // this stays open.
  super(InterClass.pGUI.getJFrame(), " " , false);
  //Capturo el recurso
  try{
   rbR=InterClass.rbR;
   rbM=InterClass.rbM;
  }catch(MissingResourceException mre){}
  setTitle("Page Rooms /  USERs");
  setSize(700, 400);
  setResizable(false);
  setLocationRelativeTo(InterClass.pGUI.getJFrame());
  jpnAyuda=new JPanel(null);
  jpnAyuda.setBounds(0, 0, 700, 400);
  //Botones
  jbtSalones=new JButton("Page Room");
  jbtSalones.setBounds(2, 5, 100, 30);
  jbtSalones.addActionListener(new ActionListener(){
   public void actionPerformed(ActionEvent ae){//Captura Acción
    setUoS("salones");
   }});
  jbtUsuarios=new JButton("USERs");
  jbtUsuarios.setBounds(104, 5, 100, 30);
  jbtUsuarios.addActionListener(new ActionListener(){
   public void actionPerformed(ActionEvent ae){//Captura Acción
    setUoS("usuarios");
   }});
  //Panel
  jepBrowser=new JEditorPane();
  jepBrowser.setEditable(false);
  jepBrowser.addHyperlinkListener(new HyperlinkListener(){
   public void hyperlinkUpdate(HyperlinkEvent e){
    if(e.getEventType()==HyperlinkEvent.EventType.ACTIVATED){
     // The room is created later on the event thread, and only then is the dialog closed.
     SwingUtilities.invokeLater(new Runnable(){
      public void run(){
       Document doc = jepBrowser.getDocument();
       urlBrowser=e.getURL();
       // The activated link's full URL text becomes the address of a new public room.
       InterClass.wcc.creaSalonPublico(urlBrowser.toString());
        TodosLosUyS.this.hide();
        TodosLosUyS.this.dispose();
      }
     });
    }
   }
  });
  jspBrowser=new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, 
                       JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
  jspBrowser.setBounds(0,  40, 680, 290);
  // Adding to the viewport makes the editor the scrolled view.
  jspBrowser.getViewport().add(jepBrowser);
  jbtAceptar=new JButton(rbR.getString("btn-ayuda007"));
  jbtAceptar.setBounds(300, 344, 100, 30);
  jbtAceptar.addActionListener(new ActionListener(){
   public void actionPerformed(ActionEvent ae){
    TodosLosUyS.this.hide();
    TodosLosUyS.this.dispose();
   }
  });
  jpnAyuda.add(jbtSalones);
  jpnAyuda.add(jbtUsuarios);
  jpnAyuda.add(jspBrowser);
  jpnAyuda.add(jbtAceptar);
  setContentPane(jpnAyuda);
 }
 
 /**
  * Case-insensitive. Any value other than "usuarios" shows rooms, and a null value throws
  * NullPointerException.
  */
 public void setUoS(String strOpcion){
  if (strOpcion.equalsIgnoreCase("salones"))
   getSalones();
  else if (strOpcion.equalsIgnoreCase("usuarios"))
    getUsuarios();
   else getSalones();
 }

 /**
  * Rebuilds the listing on every call, so earlier text never accumulates. The output is a leading
  * space, a header row, one line per room numbered from 0, then "THE END". An empty table gives
  * only the header and "THE END". Hashtable enumeration order is unspecified, so the numbers
  * follow no stable order.
  */
 private void getSalones(){
  strSalones=" ";
  Enumeration enumSalones=InterClass.hstTodosLosSalones.keys();
  int intSalon=0;
  String strBgColor=new String(TodosLosUyS.strATR1);
   strSalones=new StringBuffer().append(strSalones).append("**<--------           Count        ----------->*****<--------            URLs       ------------>*****<--------          #MSGs         ----------->***").toString();
  while(enumSalones.hasMoreElements()){
   String strKInit=(String)enumSalones.nextElement();
   // Every value in hstTodosLosSalones must be a Sitios, or the cast throws ClassCastException.
   Sitios infoSitios=(Sitios)InterClass.hstTodosLosSalones.get(strKInit);  
   infoSitios.getCodigoDelSalon();
   String strNombreSalon=infoSitios.getNombreDelSalon();
   String strNomUsuarios=infoSitios.getStrTodosLosUsuarios();
    // For example, two rooms produce lines numbered 0 and 1.
    strSalones=new StringBuffer().append(strSalones).append(" \n **<<--//").append(intSalon).append("//-->> ").append("**<<--//URL: ").append(strNombreSalon).append("//-->> ").append("**<<--//USERs:  ").append(strNomUsuarios).append("//-->> ").toString();
   intSalon++;
   if(strBgColor.equals(TodosLosUyS.strATR2))
    strBgColor=new String(TodosLosUyS.strATR1);
   else strBgColor=new String(TodosLosUyS.strATR2);
  }
  strSalones=new StringBuffer().append(strSalones).append(" \n THE END").toString();
  // The text goes through a JTextArea document so the editor shows it as plain text, and
  // setDocument replaces the previous listing.
  JTextArea jtaAyuda=new JTextArea();
  jtaAyuda.setText(new StringBuffer().append(strSalones).append(" ").toString());
  Document docAyuda=jtaAyuda.getDocument();
  jepBrowser.setDocument(docAyuda);
 }

 /**
  * Same shape as getSalones: header, lines numbered from 0 in the table's enumeration order, and a
  * closing line.
  */
 private void getUsuarios(){
  strUsuarios=" ";
  Enumeration enumUsuarios=InterClass.hstTodosLosUsuarios.keys();
  int intUsuario=0;
  String strBgColor=new String(TodosLosUyS.strATR1);
  strUsuarios=new StringBuffer().append(strUsuarios).append("**<--------          Count        ----------->*****<--------        Nick / USERs       -------->*****<------------      URL      ----------------->***").toString();
  while(enumUsuarios.hasMoreElements()){
   String strKInit=(String)enumUsuarios.nextElement();
   // Every value in hstTodosLosUsuarios must be a DUS, or the cast throws ClassCastException.
   DUS DUSUsuarios=(DUS)InterClass.hstTodosLosUsuarios.get(strKInit);
   String strNick=DUSUsuarios.getApodo();
   String strUrl=DUSUsuarios.getElSalon();
   strUsuarios=new StringBuffer().append(strUsuarios).append(" \n **<<--//").append(intUsuario).append("//-->> ").append("**<<--//URL: ").append(strNick).append("//-->> ").append("**<<--//USERs:  ").append(strUrl).append("//-->> ").toString();
   intUsuario++;
   if(strBgColor.equals(TodosLosUyS.strATR2))
    strBgColor=new String(TodosLosUyS.strATR1);
   else strBgColor=new String(TodosLosUyS.strATR2);
  }
  strUsuarios=new StringBuffer().append(strUsuarios).append(" \nTHE  END").toString();
  JTextArea jtaAyuda=new JTextArea();
  jtaAyuda.setText(new StringBuffer().append(strUsuarios).append(" ").toString());
  Document docAyuda=jtaAyuda.getDocument();
  jepBrowser.setDocument(docAyuda);
 }
 

}
