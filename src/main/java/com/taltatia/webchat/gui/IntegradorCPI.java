/*
 * Builds the private-chat Swing panel: a scrolling message area, a list of private nicknames with
 * an option combo, a character picker and an input row, each placed with absolute bounds read from
 * InterClass.rbM and labelled from InterClass.rbR. Much of its state lives in static fields of
 * InterClass: the message panel, the private list and tables, the style dialog idEstado, the
 * sender uEnvia and the browser. To send, enviaMSG has getMensaje build a "key=value;" string, has
 * imprimeMSG render the message locally, and passes the string to uEnvia.setInfo when a nickname
 * is selected; incoming messages arrive as a field array in recibeMSG. The constructor must run
 * before chat() and enPrivadoCon(), which return panels it built, and setCEP switches between
 * picker mode and nickname-list mode.
 */
package com.taltatia.webchat.gui;

import com.taltatia.navegador.Navegador;
import com.taltatia.util.InterClass;
import com.taltatia.webchat.red.personal.UEnvia;
import com.taltatia.webchat.red.util.CombertidorHTML;
import com.taltatia.webchat.red.util.DUS;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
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

/**
 * Integra Caracteristicas de Personaje e Inforamcion.
 * Constructor Predeterminado.
 * Agregar un Panel con las caracteristicas por defecto.
 *
 */
public class IntegradorCPI extends JPanel  {
private JTextField jtfURL;
private JPanel jpnBN;
private JButton jbtnIrA;
private String strURL;
private String strProtocolos  =  "http://";
	/** panel desplazable con los mensajes */
	private	JScrollPane	jspMsg;
	/** Panel con los mensajes */
	private JPanel jpnM;
	/** Lista con los apodos privados */
	JList jlsPer;
	/** panel desplazable con la lista de apodos */
	private	JScrollPane	jspPer;
	public	Hashtable	hstPer;
	/** vector con los apodos privados */
	public	Vector		vctPer;
private JPanel jpnPer;
	/** panel de Configuracion de los personajes */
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
/** Numero asignados a la imagen, y estos numeros son leidos
 * haci, para representar a un persona. */
private int[] intAImagen =	{
								1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20
							};
/**
 * Character folder names. intCP indexes this array, and the image path is strDir + name + "/_" +
 * intAImagen[intCE] + ".gif"; with intCP 1 and intCE 2 that gives strDir + "basic/_3.gif".
 */
private String[] strPersonajes =	{
										"color","basic","beto","ms1","ms2"
									};
/** Representa la ruta de la imagen del personaje. */
private String strImagen  =  "";
/**
 * Base directory for character images, read from rbR key "per0000" in the constructor before CI
 * builds the first path from it.
 */
private String strDir  =  "";
/** contador de Personaje */
private int intCP  =  0;
/**
 * Index into intAImagen; EMas and EMenos keep it within 0..19 by wrapping.
 */
private int intCE  =  0;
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
/** internalizacion de texto */
public static final String[] strAccion =  new String[6];
/**
 * Static and shared by all instances, so each construction overwrites the entries; getComando
 * reads the combo index 0..3 built from this array, so the order of entries fixes the meaning of
 * each option.
 */
public static final String[] strAP		  =  new String[4];
/** Apodo del usuario */
	    private String strApodo = "Sin Nombre";
	    	    private String strComando = "normal";
	    	    private String strClaseDeUsuario = "normal";
	    	    public String  strNombreDeLaPagina  =  "http://www.cnet.com/";

	    	    private URL urlURL = null;
	    /**
	     * Used only inside the constructor to find a local address and port, then closed.
	     */
	    private DatagramSocket dsf;
	    /** Direccion IP Remota de un Cliente WebChat */
	    private InetAddress inaRemota = null;
	    /** Puerto Remoto */
	    private int intPuertoR = 0;

	    /**
	     * Counts messages added through setMensaje and recibeMSG; imprimeMSG clears the panel once
	     * it passes 80.
	     */
	    private int intCuentaMensajes	=  0;

		private Navegador navegador;
		private UEnvia uEnvia;

		/** combierte Mensajes a HTML */
		private CombertidorHTML multiC_H;

		/** Panel con el apodo de la conversacion privada */
		private JPanel jpnCon;
		JLabel jlbCon;
		String strCon  =  "";
		/** conmuta Conexion Privada */
		private JButton jbtCEP;
		/**
		 * True while the character picker is shown and false while the nickname list is shown;
		 * setCEP flips it.
		 */
		private boolean booCEP  =  true;
		private FlowLayout fl1;

	private JPanel jpnP_I;
	private JPanel jpnM_P_I;
	/** panel del chat privado */
	private JPanel jpnChat;
	private JPanel jpnNavegador;
	/** Panel de informacion */
	private JPanel jpnInformacion;
	private JLabel jlbMsg;
	private ResourceBundle rbR ;
	/** medidas de los componentes */
	private ResourceBundle rbM;
	/** codigo del apodo privado seleccionado */
	private String strAccionC = "_";
	/**
	 * Instanciando un objeto IntegradorCPI,creamos el objeto con los listener
	 * de tipo inner de cada componente.
	 */
	public IntegradorCPI()	{
		try			{
					rbR			=  InterClass.rbR;
					rbM			=  InterClass.rbM;

				}
				catch(MissingResourceException mre)	{
				}
				try			{
					// Binds UDP port 4567 only long enough to read its local address and port, so
					// intPuertoR becomes 4567. These two values are the default destination for
					// uEnvia.setInfo until enPrivado replaces inaRemota. If the bind fails, the
					// exception is swallowed and they stay null and 0.
					dsf = new DatagramSocket(4567);
					inaRemota  =  dsf.getLocalAddress();
					intPuertoR = dsf.getLocalPort();
					dsf.close();
				}
				catch (SocketException e)		{
				}
				//items para la accion
				strAccion[0] = rbR.getString("dice");
				strAccion[1] = rbR.getString("piensa");
				strAccion[2] = rbR.getString("grita");
				strAccion[3] = rbR.getString("susurra");
				strAccion[4] = rbR.getString("opina");
				strAccion[5] = rbR.getString("deduce");
				//items para los apodos privados
				strAP[0]	=  rbR.getString("enprivado");
				strAP[1]	=  rbR.getString("invitar");
				strAP[2]	=  rbR.getString("noomitir");
				strAP[3]	=  rbR.getString("omitir");
				//mensaje personal
				strCon	=  rbR.getString("txt0001cpi");
				//rellenando el panel...
				jpnCon	=  new JPanel();
				// The click handler in RP later replaces this text with strCon followed by the
				// chosen nickname.
				jlbCon	=  new JLabel(strCon);
				//inicializando el UEnvia...
				uEnvia	=  InterClass.uEnvia;
				multiC_H	=  new CombertidorHTML();
				navegador	=  InterClass.navegador;
		//crear el flowlayout
		fl1	=  new FlowLayout(FlowLayout.CENTER);
		// This single layout instance is shared by the name panel and the face panel built in CI.
		fl1.setHgap(5);fl1.setVgap(1);

		jpnP_I	=  new JPanel(new GridLayout(2,1));
		jpnM_P_I	=  new JPanel(new GridLayout(1,2));
		// Null layouts here mean every child must be placed with setBounds.
		jpnChat	=  new JPanel(null);
		jpnNavegador	=  new JPanel(null);
		jpnInformacion	=  new JPanel(null);

		// agregando componentes...
		RM();
		RP();
		/** panel de Configuracion de los personajes */
		strDir  =  rbR.getString("per0000");
		// strDir must be assigned before CI, which reads it to build the initial image path.
		CI();
		//conmuta Conexion Privada
		jbtCEP	=  new JButton(rbR.getString("btn0001EP"));
		// Each component takes four rbM values with a shared suffix, prefixed c, f, an and al,
		// passed as x, y, width and height; a non-integer value makes parseInt throw
		// NumberFormatException.
		jbtCEP.setBounds(Integer.parseInt(rbM.getString("c0005")),
						 Integer.parseInt(rbM.getString("f0005")),
						 Integer.parseInt(rbM.getString("an0005")),
						 Integer.parseInt(rbM.getString("al0005")));
		// Each click toggles between picker mode and list mode and empties the shared private
		// tables.
		jbtCEP.addActionListener(new ActionListener()		{
											public void actionPerformed(ActionEvent ae)		{
												setCEP();
											}
										});
		jpnEM	=  new JPanel(null);
		jpnEM.setBounds(Integer.parseInt(rbM.getString("c0006")),
						Integer.parseInt(rbM.getString("f0006")),
						Integer.parseInt(rbM.getString("an0006")),
						Integer.parseInt(rbM.getString("al0006")));

		jtfMsg	=  new JTextField();
		jtfMsg.setBounds(Integer.parseInt(rbM.getString("c0007")),
						 Integer.parseInt(rbM.getString("f0007")),
						 Integer.parseInt(rbM.getString("an0007")),
						 Integer.parseInt(rbM.getString("al0007")));
		jtfMsg.setToolTipText(rbR.getString("sttt001cni"));
		jtfMsg.setEditable(true);
		// Pressing Enter in the field and clicking the send button both go through enviaMSG.
		jtfMsg.addActionListener(new ActionListener()		{
										public void actionPerformed(ActionEvent ae)		{
											enviaMSG();
										}
									});
		jpnEM.add(jtfMsg);
		//BT estilo
		jbtEstilo	=  new JButton(rbR.getString("btn0001cni"));
		jbtEstilo.setToolTipText(rbR.getString("sttt002cni"));
		jbtEstilo.setBounds(Integer.parseInt(rbM.getString("c0008")),
							Integer.parseInt(rbM.getString("f0008")),
							Integer.parseInt(rbM.getString("an0008")),
							Integer.parseInt(rbM.getString("al0008")));
		jbtEstilo.addActionListener(new ActionListener()		{
										public void actionPerformed(ActionEvent ae)		{
											// Opens the shared style dialog; getMensaje and
											// imprimeMSG read its nickname, colours and font when
											// the message is sent, not when the dialog closes.
											InterClass.idEstado.show();

										}
									});
		jpnEM.add(jbtEstilo);
		//CB accion del apodo
		jcbAccion	=  new JComboBox(strAccion);
		jcbAccion.setBounds(Integer.parseInt(rbM.getString("c0009")),
							Integer.parseInt(rbM.getString("f0009")),
							Integer.parseInt(rbM.getString("an0009")),
							Integer.parseInt(rbM.getString("al0009")));
		jcbAccion.setSelectedIndex(0);
		jcbAccion.setEditable(false);
		// Four of the six actions are visible at once; the rest scroll.
		jcbAccion.setMaximumRowCount(4);
		jpnEM.add(jcbAccion);
		jbtEnviar	=  new JButton(rbR.getString("btn0002cni"));
		jbtEnviar.setToolTipText(rbR.getString("sttt003cni"));
		jbtEnviar.setBounds(Integer.parseInt(rbM.getString("c0010")),
							Integer.parseInt(rbM.getString("f0010")),
							Integer.parseInt(rbM.getString("an0010")),
							Integer.parseInt(rbM.getString("al0010")));
		jbtEnviar.addActionListener(new ActionListener()		{
										public void actionPerformed(ActionEvent ae)		{
											enviaMSG();
										}
									});
		jpnEM.add(jbtEnviar);
  	}

  	/**
  	 * Crea el Panel con el UI de los mensajes recibidos
  	 * */
  	private void RM()	{
  		// jpnM is the shared panel from InterClass, so every message added here appears wherever
  		// that panel is shown. The vertical BoxLayout stacks each message label under the previous
  		// one.
  		jpnM	=  InterClass.jpnMPrivado;
  		jpnM.setBackground(Color.white);
  		jpnM.setLayout(new BoxLayout(jpnM, BoxLayout.Y_AXIS));
  		jpnM.setAutoscrolls(true);
		//JScrollPane
		jspMsg	=  new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
											 JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		jspMsg.setBounds(Integer.parseInt(rbM.getString("c0011")),
						 Integer.parseInt(rbM.getString("f0011")),
						 Integer.parseInt(rbM.getString("an0011")),
						 Integer.parseInt(rbM.getString("al0011")));
		jspMsg.setAutoscrolls(true);
		// jpnM becomes the viewport's view, so its growing height drives the vertical scrollbar.
		jspMsg.getViewport().add(jpnM);
  	}

  	/*
  	 * Crea el Panel con la lista de los Personajes en privado.
  	 * */
  	private void RP()	{
  		hstPer	=  new  Hashtable();
  		// vctPer and jlsPer are aliases of InterClass objects; setCEP clears the same objects
  		// through InterClass.
  		vctPer  =  InterClass.vecPPrivados;
  		jlsPer	=  InterClass.jlsPrivado;
  		//Mouse listener
  		jlsPer.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
  		jlsPer.addMouseListener(new MouseAdapter()	{
									public void mouseClicked(MouseEvent mE)		{
										// getModifiers must equal BUTTON1_MASK exactly, so a left
										// click with Shift or Ctrl held, or any other button,
										// falls to default and is ignored.
										switch (mE.getModifiers())	{
											case	MouseEvent.BUTTON1_MASK:
													int indice  =  jlsPer.locationToIndex(mE.getPoint());
													// locationToIndex returns -1 when the list is empty,
													// so no element is read in that case.
													if   (indice >= 0)	{
														String  strChildSeleccionado  =  (String)jlsPer.getModel().getElementAt(indice);
														jlbCon.setText(strCon + "  " + strChildSeleccionado);
														// Updates the heading label and, through enPrivado,
														// switches the code and destination address used by
														// the next send.
														enPrivado(strChildSeleccionado);
													}
													break;
											default  :
													break;

									}

		 							}
								});
		//JScrollPane
		jspPer	=  new JScrollPane(InterClass.jlsPrivado);
		jspPer.setBounds(Integer.parseInt(rbM.getString("c0012")),
						 Integer.parseInt(rbM.getString("f0012")),
						 Integer.parseInt(rbM.getString("an0012")),
						 Integer.parseInt(rbM.getString("al0012")));
		//jcbAp
		jcbAP	=  new JComboBox(strAP);
		jcbAP.setBounds(Integer.parseInt(rbM.getString("c0013")),
						Integer.parseInt(rbM.getString("f0013")),
						Integer.parseInt(rbM.getString("an0013")),
						Integer.parseInt(rbM.getString("al0013")));
		jcbAP.setSelectedIndex(0);
		jcbAP.setEditable(false);
		// Two of the four options are visible at once.
		jcbAP.setMaximumRowCount(2);
	}

	/*
	 * Crea el Panel con los ajustes de los Personajes:
	 * nombre, imagen y botones para cambiarlos.
	 * */
	private void CI()	{
		jpnCI	=  new JPanel(null);
		jpnCI.setBounds(Integer.parseInt(rbM.getString("c0014")),
						Integer.parseInt(rbM.getString("f0014")),
						Integer.parseInt(rbM.getString("an0014")),
						Integer.parseInt(rbM.getString("al0014")));
		// With intCP and intCE both starting at 0, this gives strDir + "color/_1.gif".
		strImagen  =  strDir + strPersonajes[intCP] + "/_" + intAImagen[intCE] + ".gif";
		jlbNombres	=  new JLabel(strPersonajes[intCP]);
		JPanel jpn;
		jpn	=  new JPanel(fl1);
		jpn.add(jlbNombres);
		jpn.setBounds(Integer.parseInt(rbM.getString("c0015")),
					  Integer.parseInt(rbM.getString("f0015")),
					  Integer.parseInt(rbM.getString("an0015")),
					  Integer.parseInt(rbM.getString("al0015")));
		//cara
		jpnCaras	=  new JPanel(fl1);
		jpnCaras.setBounds(Integer.parseInt(rbM.getString("c0016")),
						   Integer.parseInt(rbM.getString("f0016")),
						   Integer.parseInt(rbM.getString("an0016")),
						   Integer.parseInt(rbM.getString("al0016")));
		jlbCaras	=  new JLabel();
		jlbCaras.setIcon(new ImageIcon(strImagen));
		jpnCaras.add(jlbCaras);
		//botones
		jbtnIzq	=  new JButton(new ImageIcon(rbR.getString("icon0009")));
		jbtnIzq.addActionListener(new ActionListener()		{
									public void actionPerformed(ActionEvent ae)		{
										PMenos();
									}
								});
		jbtnDer	=  new JButton(new ImageIcon(rbR.getString("icon0010")));
		jbtnDer.addActionListener(new ActionListener()		{
									public void actionPerformed(ActionEvent ae)		{
										PMas();
									}
								});
		jbtnArr	=  new JButton(new ImageIcon(rbR.getString("icon0011")));
		jbtnArr.addActionListener(new ActionListener()		{
									public void actionPerformed(ActionEvent ae)		{
										EMenos();
									}
								});
		jbtnAba	=  new JButton(new ImageIcon(rbR.getString("icon0012")));
		jbtnAba.addActionListener(new ActionListener()		{
									public void actionPerformed(ActionEvent ae)		{
										EMas();
									}
		 						});
		//panel
		jpnBotones	=  new JPanel(new GridLayout(3,3));
		jpnBotones.setBounds(Integer.parseInt(rbM.getString("c0017")),
							 Integer.parseInt(rbM.getString("f0017")),
							 Integer.parseInt(rbM.getString("an0017")),
							 Integer.parseInt(rbM.getString("al0017")));
		jpnBotones.add(new JLabel());
		jpnBotones.add(jbtnArr);
		jpnBotones.add(new JLabel());
		jpnBotones.add(jbtnIzq);
		jpnBotones.add(new JLabel());
		jpnBotones.add(jbtnDer);
		jpnBotones.add(new JLabel());
		jpnBotones.add(jbtnAba);
		jpnBotones.add(new JLabel());
		//colocar al panel creado los componentes...
		jpnCI.add(jpn);
		jpnCI.add(jpnCaras);
		jpnCI.add(jpnBotones);
	}

	/**
	 * Crea el panel para los mensajes simples y visuales.
	 * El botonde Parar Conexion Privada.
	 * */
	public JPanel chat()		{
		// Sized to match the public tab pane at the time of the call; it opens in picker mode with
		// the list and combo hidden, matching booCEP's initial true.
		jpnChat.setLocation(3,30);
		jpnChat.setSize(InterClass.jtpPublico.getSize());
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
		return	jpnChat;
	}

	/**
	 * Panel con el apodo de la conversacion privada
	 * */
	public JPanel enPrivadoCon()		{
		// Places the heading panel from rbM key suffix 0034 and shows the nickname heading in a
		// bold 20-point serif font.
		jpnCon.setBounds(Integer.parseInt(rbM.getString("c0034")),
						 Integer.parseInt(rbM.getString("f0034")),
						 Integer.parseInt(rbM.getString("an0034")),
						 Integer.parseInt(rbM.getString("al0034")));
		jlbCon.setFont(new Font("Serif", Font.BOLD, 20));
		jpnCon.add(jlbCon);
		return	jpnCon;
	}


	/** Panel de informacion */
	public JPanel informacion()		{
		// Returned as created, an empty panel with a null layout.
		return	jpnInformacion;
	}

	private void PMas()		{
		// Wraps forward: from the last index, 4, it returns to 0.
		if   (intCP <  strPersonajes.length - 1)		{
				intCP++;
			}
			else		{
				intCP = 0;
			}
		setPE();
	}

	private void PMenos()		{
		// Wraps backward: from 0 it goes to the last index, 4.
		if   (intCP !=  0)		{
				intCP--;
			}
			else		{
				intCP = strPersonajes.length - 1;
			}
		setPE();
	}

	private void EMas()		{
		// Wraps from 19 back to 0.
		if   (intCE <  intAImagen.length - 1)		{
				intCE++;
			}
			else		{
				intCE = 0;
			}
		setPE();
	}

		private void EMenos()		{
			// Wraps from 0 to 19.
			if   (intCE !=  0)			{
					intCE--;
				}
				else			{
					intCE = intAImagen.length - 1;
				}
			setPE();
		}

		/**
		 * Actualiza la imagen y el nombre del personaje
		 * **/
		private void setPE(){
			// For example, intCP 3 and intCE 9 give strDir + "ms1/_10.gif"; the same path is sent
			// as c11 by getMensaje.
			strImagen  =  strDir + strPersonajes[intCP] + "/_" + intAImagen[intCE] + ".gif";
			jlbCaras.setIcon(new ImageIcon(strImagen));
			jlbNombres.setText(strPersonajes[intCP]);
		}

		private void enviaMSG()		{
			// getMensaje runs before the check, and through getComando it resets jcbAP and may
			// change InterClass.hstIgnorados even when nothing ends up sent.
			String strMensaje  =  getMensaje();
			// Text starting with a space is neither shown nor sent, but the field is still cleared
			// below.
			if   (jtfMsg.getText().startsWith(" "))			{
				
					}
				else			{
					imprimeMSG();
					// The local echo happens whether or not a nickname is selected; only the
					// network send needs a selection.
					if   (!jlsPer.isSelectionEmpty())				{
							InterClass.uEnvia.setInfo(inaRemota,intPuertoR,strMensaje);
						}
				}
			jtfMsg.setText("");
		}

		/**
		 * Imprimir Mensaje HTML...
		 * */
		public synchronized void setMensaje(String strTxt){
			intCuentaMensajes++;
			// The "<html>" prefix makes the JLabel render the converter's output as HTML.
			JLabel jeht1  =  new JLabel("<html>" + multiC_H.getInfoM(strTxt));
			
			jpnM.add(jeht1);
			
			Rectangle r  =  jpnM.getBounds();
			// Asks to scroll to a rectangle that starts one panel-height down, which moves the
			// view to the bottom.
			Rectangle rect  =  new Rectangle(r.x,r.height,r.width,r.height);
			jpnM.scrollRectToVisible(rect);
		
			// revalidate is needed after adding a child so BoxLayout recomputes the size, and
			// repaint redraws it.
			jpnM.revalidate();
			jpnM.repaint();
		}


		public String getMensaje(){
			String dInfo = "";
			
		
			// Fields c0 to c12 each end in ";", and only c0 carries a leading "_"; for nickname
			// "ana" with defaults the string starts "_c0=ana;c1=normal;c2=normal;c3=_;". The
			// numbers match the array indices recibeMSG reads: 0 nickname, 5 text, 6 action, 7 to
			// 10 font colour, background, font type and size, 11 image.
			dInfo = "_c0=" + InterClass.idEstado.getApodo().trim() + ";";
			dInfo	=  dInfo + "c1=" + getCDU() + ";";
			// getComando resets jcbAP to index 0 as a side effect, so each chosen option applies
			// to one message.
			dInfo = dInfo + "c2=" + getComando() + ";";
			dInfo = dInfo + "c3=" + getAccionC() +";";
			dInfo = dInfo + "c4=" + navegador.getURLInfo() + ";";
			dInfo = dInfo + "c5=" + jtfMsg.getText() + ";";
			dInfo = dInfo + "c6=" + (jcbAccion.getSelectedItem()) + ";";
			dInfo = dInfo + "c7=" + (InterClass.idEstado.getColorFuente()) + ";";
			dInfo = dInfo + "c8=" + (InterClass.idEstado.getColorFondo()) + ";";
			dInfo = dInfo + "c9=" + (InterClass.idEstado.getTipoFuente()) + ";";
			dInfo = dInfo + "c10=" + (InterClass.idEstado.getTamanoFuente()) + ";";
			dInfo = dInfo + "c11=" + "file:" + strImagen + ";";
			dInfo = dInfo + "c12=" + navegador.getStrURL() + ";";

			return dInfo;
		}

	public synchronized void imprimeMSG(){
			// The counter is raised only by setMensaje and recibeMSG, so messages echoed here do
			// not count towards the 80 limit.
			if   (intCuentaMensajes	>  80)	{
				intCuentaMensajes	=  0;
				jpnM.removeAll();
			}
			// A new converter for each message keeps one message's character and style from
			// carrying over to the next.
			CombertidorHTML multiC_H2	=  new CombertidorHTML();
					multiC_H2.setPersonaje(InterClass.idEstado.getApodo(),(String)jcbAccion.getSelectedItem(),"file:" + strImagen);
			// The arguments go in the order background, font type, size, font colour, the same
			// order recibeMSG passes as indices 8, 9, 10 and 7.
			multiC_H2.setMensaje(InterClass.idEstado.getColorFondo(),InterClass.idEstado.getTipoFuente(),InterClass.idEstado.getTamanoFuente(),InterClass.idEstado.getColorFuente());
			JLabel jeh  =  new JLabel("<html>" + multiC_H2.getInfoM(jtfMsg.getText()));
			jpnM.add(jeh);

			Rectangle r  =  jpnM.getBounds();
			Rectangle rect  =  new Rectangle(r.x,r.height,r.width,r.height);
			jpnM.scrollRectToVisible(rect);

			jpnM.revalidate();
			jpnM.repaint();
	}


	/**
	 * Needs at least 12 entries (indices 0 to 11); a shorter array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public synchronized void recibeMSG(String []	strMensaje){
		intCuentaMensajes++;
			CombertidorHTML	multiC_H2	=  new CombertidorHTML();
					multiC_H2.setPersonaje(strMensaje[0],strMensaje[6],strMensaje[11]);
					multiC_H2.setMensaje(strMensaje[8],strMensaje[9],strMensaje[10],strMensaje[7]);
					JLabel jeh  =  new JLabel("<html>" + multiC_H2.getInfoM(strMensaje[5]));
			jpnM.add(jeh);
			Rectangle r  =  jpnM.getBounds();
			Rectangle rect  =  new Rectangle(r.x,r.height,r.width,r.height);
			jpnM.scrollRectToVisible(rect);
			jpnM.revalidate();
			jpnM.repaint();
	}

	public void	setApodo(String strApodo)	{
			this.strApodo	=  strApodo;
	}

	public  String	getApodo()	{
			return	strApodo;
	}

		//manejo del comandos
	public	void	setComando(String strComando)	{
			this.strComando	=  strComando;
	}

	public  String	getComando()	{
			String		strComando	=  "normal";

			// Reads the index anew for each case; indices 2 and 3 only add or remove the current
			// strAccionC in the ignored table and still return "normal".
			if   (jcbAP.getSelectedIndex()	== 0)			{
					strComando	=  "normal";
				}
			if   (jcbAP.getSelectedIndex()	==  1)			{
					strComando	=  "InvitarA";
				}
			//ocultar al Personaje
			if   (jcbAP.getSelectedIndex()	==  2)			{
				InterClass.hstIgnorados.put(getAccionC(),getAccionC());
				strComando	=  "normal";
				}
			//visibilizar al Personaje
			if   (jcbAP.getSelectedIndex()	==  3)			{
				InterClass.hstIgnorados.remove(getAccionC());
				strComando	=  "normal";
				}
			// Resetting here makes invite or ignore a one-shot choice.
			jcbAP.setSelectedIndex(0);
			return	strComando;
	}


		public  String	getAccionC()	{
			return	strAccionC;
	}

	final void	enPrivado(String strApodo)	{
			// Nicknames are looked up trimmed; if one is not in the table, strAccionC and
			// inaRemota keep their previous values.
			if   (InterClass.hstApodosPri.containsKey(strApodo.trim()))			{
					final  DUS  dusd  =  (DUS)InterClass.hstApodosPri.get(strApodo.trim());
					strAccionC	=  dusd.getCodigo();
					// If getDireccion throws, strAccionC is already updated but inaRemota keeps
					// the old address.
					try				{
							inaRemota	=  dusd.getDireccion();
					}
						catch(Exception e){
						
					}
				}
	}

	public  void	setCDU(String strClaseDeUsuario)	{
			this.strClaseDeUsuario	=  strClaseDeUsuario;
	}

	public  String	getCDU()	{
			return	strClaseDeUsuario;
	}


	public  void	setNDP(String strNombreDeLaPagina)	{
			this.strNombreDeLaPagina	=  strNombreDeLaPagina;
	}
	
	public  String	getNDP()	{
			return	strNombreDeLaPagina;
	}

	private	void	setURL_accion(ActionEvent ae)	{
		getAccion();
	}

	private  void	getAccion()	{
		// Copies the text field into strURL; setURL_accion is the only caller.
		strURL  =  jtfURL.getText();
	}

	private void setCEP(){
		// Both branches clear hstApodosPri, vecPPrivados and hstCodigosPri and reset the list to
		// the now-empty vector, so switching modes in either direction drops every private
		// contact.
		if   (!booCEP)
		{
			jpnCI.setVisible(true);
		jpnCI.setEnabled(true);
		jspPer.setVisible(false);
		jspPer.setEnabled(false);
		jcbAP.setVisible(false);
		jcbAP.setEnabled(false);
			jbtCEP.setText(rbR.getString("btn0001EP"));
			jbtCEP.setToolTipText(rbR.getString("sttt004cni"));
			booCEP	=  true;
			InterClass.hstApodosPri.clear();
		InterClass.vecPPrivados.removeAllElements();
			InterClass.hstCodigosPri.clear();
			InterClass.jlsPrivado.setListData(InterClass.vecPPrivados);
		}
		else
		{
			// Entering list mode hides the character picker and shows the nickname list and the
			// option combo used by getComando.
			jpnCI.setVisible(false);
		jpnCI.setEnabled(false);
		jspPer.setVisible(true);
		jspPer.setEnabled(true);
		jcbAP.setVisible(true);
		jcbAP.setEnabled(true);
			jbtCEP.setText(rbR.getString("btn0002EP"));
			jbtCEP.setToolTipText(rbR.getString("sttt005cni"));
			booCEP	=  false;
			InterClass.hstApodosPri.clear();
		InterClass.vecPPrivados.removeAllElements();
			InterClass.hstCodigosPri.clear();
			InterClass.jlsPrivado.setListData(InterClass.vecPPrivados);
		}
	}
}
