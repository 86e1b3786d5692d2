/*
 * Shows web pages in a read-only JEditorPane, with an address field and a toolbar whose buttons
 * send commands to setComandoBarra. Sizes, the start URL, icons and messages come from the shared
 * bundles InterClass.rbR and InterClass.rbM. Pages load through setInicio for the start URL,
 * setURL for any address, and the hyperlink handler. setWeb adds a default scheme to typed text
 * before calling setURL. Visited pages go into the shared InterClass.vecPaginasVisitadas, and
 * intAN is the cursor for moving back and forward through it. Each successful load retitles
 * InterClass.jifPublico through setTitulo.
 */
package com.taltatia.navegador;

import com.taltatia.util.InterClass;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.Document;

// -----------------------------------------------------------------// 
// Navegador		
// -----------------------------------------------------------------// 
public class Navegador extends JPanel {
	

	/**
	 * rbR supplies texts, the start URL and icon paths. rbM supplies layout numbers, read as four
	 * keys per component (c, f, an, al plus a shared suffix) for x, y, width and height.
	 */
	private ResourceBundle rbR;
   	
	private ResourceBundle rbM;
   	
	//instanciando JEditorPane.setPage(URL) JTextField(String)
	private JEditorPane jepBrowser;
	
	private JScrollPane jspBrowser;
	
	/**
	 * Address of the page last loaded by setURL or by a clicked link.
	 */
	private String  strURL;

	/**
	 * The address bar is not added to this panel. It is handed out through getBarra, so the caller
	 * places it.
	 */
	private final JTextField	jtfURL = new JTextField();
	
	/**
	 * Read from rbR key pi0000 in the constructor. setInicio and the "inicio" command load it.
	 */
	private String URLInicio = "";
	
	/**
	 * URL of the page shown. It stays null until a load assigns it, and getStrURL, getURL and
	 * getURLInfo read it.
	 */
	private URL urlBrowser;
	
	//botones herramientas
	private JButton btnAnterior;
	
	private JButton btnSiguiente;
	
	private JButton btnActualizar;
	
	private JButton	btnInicio;
	
	private JButton	btnSeleccionarTodo;
	
	private JButton btnCopiar;
	
	private JPanel jpnHerramientas;
	
	// recibe el comando de la barra
	private String strComadosBarra;
	
	/**
	 * Index in the shared history of the page shown. Each append moves it to the last entry, and
	 * back and forward move it by one.
	 */
	private int intAN;

	// -----------------------------------------------------------------// 
	// Constructor		
	// -----------------------------------------------------------------// 
	public Navegador(){
		// Null layout: this panel and its children are positioned only by the setBounds values
		// parsed from rbM.
		super(null);
		
		try{
			rbR = InterClass.rbR;
			rbM = InterClass.rbM;
		}catch(MissingResourceException e){
		}
		//establece tamaño
		setBounds(Integer.parseInt(rbM.getString("c0035")),Integer.parseInt(rbM.getString("f0035")),Integer.parseInt(rbM.getString("an0035")),Integer.parseInt(rbM.getString("al0035")));

		URLInicio = rbR.getString("pi0000");
		//instanciando JEditorPane
		jepBrowser = new JEditorPane();
		
		// A JEditorPane fires hyperlink events for HTML links only while it is not editable, so
		// the listener below depends on this line.
		jepBrowser.setEditable(false);
		//Blanco cuando agrega seleccion de texto
		jepBrowser.setSelectedTextColor(Color.white);
		//Azul cuando agrega seleccion de texto
		jepBrowser.setSelectionColor(Color.blue);
		//accion del mouse sobre una etiqueta html de un documento

		jepBrowser.addHyperlinkListener(new HyperlinkListener(){
				public void hyperlinkUpdate(HyperlinkEvent e){
					// Only clicks (ACTIVATED) are handled. Entering or leaving a link does
					// nothing.
					if(e.getEventType() == HyperlinkEvent.EventType.ACTIVATED){
						// The load is deferred to a later turn of the event thread, so it runs
						// after the listener callback has returned.
						SwingUtilities.invokeLater(new Runnable(){
							public void run(){
								// The current document is kept so it can be put back if the link
								// fails to load.
								Document d = jepBrowser.getDocument();
								try{
									// urlBrowser is assigned before setPage, so after a failed
									// load it holds the failed link, while the address field and
									// the history keep their old state.
									urlBrowser = e.getURL();
									jepBrowser.setPage(urlBrowser);
									jtfURL.setText(urlBrowser.toString());
									strURL = urlBrowser.toString();
									//se guardan en un vector para paginas visitadas
									paginasVisitadas(urlBrowser.toString());
									setTitulo();
								}catch(IOException i){
									JOptionPane.showMessageDialog(Navegador.this,rbR.getString("err001n"), rbR.getString("errT001n"),
										      JOptionPane.ERROR_MESSAGE);
									// Restores the page that was shown before the click.
									jepBrowser.setDocument(d);
								}
							}
						});
					}
				}
						
			});
		
		jspBrowser = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		// Each value must be integer text. A key that is not an integer makes parseInt throw
		// NumberFormatException and aborts the constructor.
		jspBrowser.setBounds(Integer.parseInt(rbM.getString("c0036")),Integer.parseInt(rbM.getString("f0036")),Integer.parseInt(rbM.getString("an0036")),Integer.parseInt(rbM.getString("al0036")));
		// Adding to the viewport makes the editor the scrolled view.
		jspBrowser.getViewport().add(jepBrowser);
		
		//escucha de jTextField	
		jtfURL.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					// Pressing Enter in the address field loads what is typed there.
					setWeb();
				}
			});
		add(jspBrowser);
		
		// Loads the start page before the toolbar exists. It needs jepBrowser, jtfURL and
		// InterClass.jifPublico already created, because setTitulo retitles that frame.
		setInicio();
		
		// panel de herramientas
		jpnHerramientas = new JPanel(null);
		// Like the address bar, the toolbar is not added to this panel. getHerramientas returns it
		// for the caller to place.
		jpnHerramientas.setBounds(Integer.parseInt(rbM.getString("c0037")),Integer.parseInt(rbM.getString("f0037")),Integer.parseInt(rbM.getString("an0037")),Integer.parseInt(rbM.getString("al0037")));
		
		// Icon images are loaded from file paths read from rbR.
		btnAnterior = new JButton(new ImageIcon(rbR.getString("icon0000n")));
		btnAnterior.setBounds(Integer.parseInt(rbM.getString("c0038")),Integer.parseInt(rbM.getString("f0038")),Integer.parseInt(rbM.getString("an0038")),Integer.parseInt(rbM.getString("al0038")));
		btnAnterior.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// The command strings match the branches of setComandoBarra, which compares them
				// ignoring case.
				strComadosBarra = "anterior";
				setComandoBarra(strComadosBarra);
			}
		});

		btnSiguiente = new JButton(new ImageIcon(rbR.getString("icon0001n")));
		btnSiguiente.setBounds(Integer.parseInt(rbM.getString("c0039")),Integer.parseInt(rbM.getString("f0039")),Integer.parseInt(rbM.getString("an0039")),Integer.parseInt(rbM.getString("al0039")));
		btnSiguiente.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				strComadosBarra = "siguiente";
				setComandoBarra(strComadosBarra);
			}
		});

		btnActualizar = new JButton(new ImageIcon(rbR.getString("icon0002n")));
		btnActualizar.setBounds(Integer.parseInt(rbM.getString("c0040")),Integer.parseInt(rbM.getString("f0040")),Integer.parseInt(rbM.getString("an0040")),Integer.parseInt(rbM.getString("al0040")));
		btnActualizar.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				strComadosBarra = "actualizar";
				setComandoBarra(strComadosBarra);
			}
		});
		
		btnInicio = new JButton(new ImageIcon(rbR.getString("icon0003n")));
		btnInicio.setBounds(Integer.parseInt(rbM.getString("c0041")),Integer.parseInt(rbM.getString("f0041")),Integer.parseInt(rbM.getString("an0041")),Integer.parseInt(rbM.getString("al0041")));
		btnInicio.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				strComadosBarra = "inicio";
				setComandoBarra(strComadosBarra);
			}
		});

		btnSeleccionarTodo = new JButton(new ImageIcon(rbR.getString("icon0004n")));
		btnSeleccionarTodo.setBounds(Integer.parseInt(rbM.getString("c0042")),Integer.parseInt(rbM.getString("f0042")),Integer.parseInt(rbM.getString("an0042")),Integer.parseInt(rbM.getString("al0042")));
		btnSeleccionarTodo.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				strComadosBarra = "seleccionar_todo";
				setComandoBarra(strComadosBarra);
			}
		});

		btnCopiar = new JButton(new ImageIcon(rbR.getString("icon0005n")));
		btnCopiar.setBounds(Integer.parseInt(rbM.getString("c0043")),Integer.parseInt(rbM.getString("f0043")),Integer.parseInt(rbM.getString("an0043")),Integer.parseInt(rbM.getString("al0043")));
		btnCopiar.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				strComadosBarra = "copiar";
				setComandoBarra(strComadosBarra);
			}
		});

		// The six buttons keep their rbM bounds inside the toolbar's null layout.
		jpnHerramientas.add(btnAnterior);
		jpnHerramientas.add(btnSiguiente);
		jpnHerramientas.add(btnActualizar);
		jpnHerramientas.add(btnInicio);
		jpnHerramientas.add(btnSeleccionarTodo);
		jpnHerramientas.add(btnCopiar);
	}
	
	// -----------------------------------------------------------------// 
	// setWeb
	// -----------------------------------------------------------------// 
	public void setWeb(){
		String prefijo = "http://";
		String strText = jtfURL.getText().toLowerCase().trim();
		if (strText.startsWith("http://") || strText.startsWith("https://"))
			prefijo = "";
		else
			if (strText.startsWith("ftp://"))
				prefijo = "";
			else
				if (strText.startsWith("gopher://"))
					prefijo = "";
				else 
					if (strText.startsWith("telnet://"))
						prefijo = "";
					else 
						if (strText.startsWith("file:"))
							prefijo = "";
		
		// The prefix is joined to the text exactly as typed, not to the lowercased copy used for
		// the checks.
		setURL(prefijo + jtfURL.getText());
		// Selecting the whole address lets the next typing replace it.
		jtfURL.selectAll();
	}
	
	// -----------------------------------------------------------------// 
	// setInicio
	// -----------------------------------------------------------------// 
	public void setInicio(){
		try{
			// The start URL goes into the history even if a later step in this block throws.
			urlBrowser = new URL(URLInicio);
			jepBrowser.setPage(urlBrowser);
			jtfURL.setText(urlBrowser.toString());
			//se guardan en un vector para paginas visitadas
			paginasVisitadas(urlBrowser.toString());
			setTitulo();
		}catch(MalformedURLException e){
			// This catch must stay before the IOException one, because MalformedURLException is a
			// subclass of IOException and would otherwise be caught there.
			JOptionPane.showMessageDialog(Navegador.this, 
			    rbR.getString("err001n"), rbR.getString("errT001n"), 
			    JOptionPane.ERROR_MESSAGE);
		}catch(IOException i){
			JOptionPane.showMessageDialog(Navegador.this, 
			    rbR.getString("err002n"), rbR.getString("errT002n"), 
			    JOptionPane.ERROR_MESSAGE);
		}catch(Exception e){
			// Any other failure, including one thrown by setTitulo, shows the generic err003n
			// message.
			JOptionPane.showMessageDialog(Navegador.this, 
			    rbR.getString("err003n"), rbR.getString("errT003n"), 
			    JOptionPane.ERROR_MESSAGE);
		}
	}
	
	// -----------------------------------------------------------------// 
	// setURL
	// -----------------------------------------------------------------// 
	public void setURL(String strURL){
		try{
			// setPage runs first, so on failure strURL, urlBrowser and the address field still
			// show the previous page. The page is opened here first, because setPage loads an
			// HTML page in the background and does not report one that can't load.
			new URL(strURL).openStream().close();
			jepBrowser.setPage(new URL(strURL));
			this.strURL = strURL;
			urlBrowser = new URL(strURL);
			jtfURL.setText(urlBrowser.toString());
			setTitulo();
		}catch(MalformedURLException e){
			// The message starts with the address that failed, followed by the bundle text.
			JOptionPane.showMessageDialog(this, 
			    strURL + "\n" + rbR.getString("err001n"), 
			    rbR.getString("errT001n"), JOptionPane.ERROR_MESSAGE);
		}catch(IOException i){
			JOptionPane.showMessageDialog(this, 
			    strURL + "\n" + rbR.getString("err002n"), 
			    rbR.getString("errT002n"), JOptionPane.ERROR_MESSAGE);
		}
	}
	
	
	// -----------------------------------------------------------------// 
	// getStrURL		
	// -----------------------------------------------------------------// 
	public String getStrURL(){
		// Requires a page to have been set. urlBrowser stays null when the start URL is malformed
		// and no other load has succeeded.
		return (urlBrowser.toString());
	}
	
	public URL getURL(){
		return (urlBrowser);
	}
	
	public JTextField getBarra(){
		return (jtfURL);
	}
	
	// -----------------------------------------------------------------// 
	// paginasVisitadas
	// -----------------------------------------------------------------// 
	private void paginasVisitadas(String strURL){
		// The history is a static vector in InterClass, shared by all Navegador instances, and
		// entries are only ever appended. Only setInicio and clicked links add to it. setURL does
		// not, so moving back or forward leaves the list unchanged.
		InterClass.vecPaginasVisitadas.addElement(strURL);
		// With three pages recorded, size is 3 and intAN becomes 2, the last index.
		intAN = InterClass.vecPaginasVisitadas.size() - 1;
	}
	
	// -----------------------------------------------------------------// 
	// getHerramientas		
	// -----------------------------------------------------------------// 
	public JPanel getHerramientas(){
		return (jpnHerramientas);
	}
	
	// -----------------------------------------------------------------// 
	// setComandoBarra (guarda el comando recibido en strComadosBarra)
	// -----------------------------------------------------------------// 
	public void setComandoBarra(String strComando){
		strComadosBarra = strComando;
		if ("anterior".equalsIgnoreCase(strComadosBarra)){
			// Back needs at least two entries and a cursor above 0. With intAN 2, it drops to 1
			// and setURL loads the second entry.
			if (InterClass.vecPaginasVisitadas.size() > 1){
				if(intAN > 0){
					intAN--;
					setURL((String)InterClass.vecPaginasVisitadas.elementAt(intAN));
				}
			}
				
		}else if("siguiente".equalsIgnoreCase(strComadosBarra)){
			if (InterClass.vecPaginasVisitadas.size() > 1){
				// Forward stops at the last index. With size 3 and intAN 1, intAN becomes 2. With
				// intAN already 2, nothing happens.
				if(intAN < InterClass.vecPaginasVisitadas.size() - 1){
					intAN++;
					setURL((String)InterClass.vecPaginasVisitadas.elementAt(intAN));
				}
			}
		}else if("actualizar".equalsIgnoreCase(strComadosBarra)){
			// Reloads whatever text is in the address field, without the scheme completion that
			// setWeb applies.
			setURL(jtfURL.getText());
		}else if("inicio".equalsIgnoreCase(strComadosBarra)){
			// Returning home appends the start page to the history again and moves intAN to the
			// end.
			setInicio();
		}else if("seleccionar_todo".equalsIgnoreCase(strComadosBarra)){
			// Selection and copy work on the shown page. Any command not listed here is ignored.
			jepBrowser.selectAll();
		}else if("copiar".equalsIgnoreCase(strComadosBarra)){
			jepBrowser.copy();
		}else if("pegar".equalsIgnoreCase(strComadosBarra)){
			// The page is read-only, so nothing is pasted, and the clipboard is left as it is.
			jepBrowser.paste();
		}
	}
	
	// -----------------------------------------------------------------// 
	// getURLInfo
	// -----------------------------------------------------------------// 
	public String getURLInfo(){
		// For an http URL whose host is h, this returns "http.h(WC)".
		return ("" + urlBrowser.getProtocol() + "." + urlBrowser.getHost()+ "(WC)");	
	}
	
	// -----------------------------------------------------------------// 
	// setTitulo		
	// -----------------------------------------------------------------// 
	public void setTitulo(){
		// Writes the public chat frame's title, for example "(WC)--http.h(WC)".
		InterClass.jifPublico.setTitle("(WC)--"+getURLInfo());
	}

}
