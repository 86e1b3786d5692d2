/*
 * Holds the application's shared state as interface constants: two resource bundles for the
 * default locale, the main Swing containers, shared lists and keyed tables, and one instance of
 * each GUI and network component. Other classes read these fields directly, so the first access to
 * any field initializes all of them in declaration order.
 */
package com.taltatia.util;

import com.taltatia.navegador.Navegador;
import com.taltatia.webchat.gui.IDEstado;
import com.taltatia.webchat.gui.IntegradorCNI;
import com.taltatia.webchat.gui.IntegradorCPI;
import com.taltatia.webchat.gui.MIWebChat;
import com.taltatia.webchat.gui.PrincipalGUI;
import com.taltatia.webchat.red.personal.UEnvia;
import com.taltatia.webchat.red.personal.URecibe;
import com.taltatia.webchat.red.publica.MEnvia;
import com.taltatia.webchat.red.publica.MRecibe;
import com.taltatia.webchat.red.util.WebChatComunicator;
import com.taltatia.webchat.util.TodosLosUyS;

import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

public interface InterClass
{	    
    /**
     * The bundles are declared first because constructors further down, such as those of MrUe,
     * Ayuda and ACercaDe, read rbR and rbM during this same initialization and would see null if
     * the bundles came after them.
     */
    ResourceBundle rbR = ResourceBundle.getBundle ("recursos.rwebc", Locale.getDefault());
    ResourceBundle rbM = ResourceBundle.getBundle ("recursos.myp", Locale.getDefault());
	    
    JTabbedPane jtpPublico = new JTabbedPane(SwingConstants.TOP);
    /**
     * The constructor flags make each frame not resizable, but closable, maximizable and
     * iconifiable.
     */
    JInternalFrame jifPublico = new JInternalFrame("WebChat - Comunicator",false,true,true,true);
    JInternalFrame jifPrivado = new JInternalFrame("WebChat - Comunicator",false,true,true,true);
    JInternalFrame jifInfo = new JInternalFrame("WebChat - Comunicator",false,true,true,true);
    
    JPanel jpnChatPublico=new JPanel(null);
	JPanel jpnChatPrivado=new JPanel(null);
	JPanel jpnNavegador=new JPanel(null);
	JPanel jpnInformacion=new JPanel(null);
	JPanel jpnBase = new JPanel(null);
	JPanel jpnBarra = new JPanel(null);
    JPanel jpnMensajePublico = new JPanel(null);
    JPanel jpnMensajePrivado = new JPanel(null);
    JPanel jpnMPublico = new JPanel(null);
    JPanel jpnMPrivado = new JPanel(null);
	
	/**
	 * Vector(1,1) starts with room for one element and grows by one slot each time it fills.
	 */
	Vector vecPaginasVisitadas=new Vector (1,1);
	
	JList jlsPublico=new JList();
	JList jlsPrivado=new JList();
	Vector vecPPublico= new Vector (1,1);
	Vector vecPPrivados= new Vector (1,1);
	/**
	 * Hashtable and Vector synchronize each individual call, but not sequences of calls such as a
	 * lookup followed by a put.
	 */
	Hashtable hstCodigosPub= new Hashtable();
	Hashtable hstCodigosPri= new Hashtable();
	Hashtable hstApodosPub=new Hashtable();
	Hashtable hstApodosPri=new Hashtable ();
	Hashtable hstIgnorados=new Hashtable();
	Hashtable hstTodosLosUsuarios=new Hashtable();
	Hashtable hstTodosLosSalones=new Hashtable ();
	
	Navegador navegador = new Navegador();
	IntegradorCNI cni= new IntegradorCNI();
	
	MEnvia mEnvia =new MEnvia();
	MRecibe mRecibe =new MRecibe();
	UEnvia uEnvia = new UEnvia();
	URecibe uRecibe = new URecibe();
	IntegradorCPI cpi = new IntegradorCPI();
	/**
	 * pGUI is created before ayuda and acercade, whose constructors call pGUI.getJFrame() while
	 * this interface is still initializing; moving it below them would throw NullPointerException.
	 */
	PrincipalGUI pGUI = new PrincipalGUI();
	MultiPB mPB=new MultiPB();
	MrUe mrue= new MrUe();
	TodosLosUyS tUS = new TodosLosUyS();
	MIWebChat mwc=new MIWebChat();
	WebChatComunicator wcc = new WebChatComunicator();
	IDEstado idEstado= new IDEstado();
	Ayuda ayuda = new Ayuda();
	ACercaDe acercade= new ACercaDe();
}
