/*
 * Shows a non-modal dialog that lists either every known room or every known user as an HTML table
 * inside a read-only JEditorPane. The two top buttons call setUoS, which rebuilds the whole page
 * from InterClass.hstTodosLosSalones or InterClass.hstTodosLosUsuarios. Every remote-supplied
 * value goes through escapeHtml before it is put into the markup. Clicking a link in either table
 * passes that link's URL to InterClass.wcc.creaSalonPublico and closes the dialog. The pane stays
 * empty until setUoS has been called at least once.
 */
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
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class TodosLosUyS extends JDialog
{	private JEditorPane jepBrowser;
	private JScrollPane jspBrowser;
	private String strComandoURL;
	private URL urlBrowser;

	private JButton jbtAceptar, jbtUsuarios, jbtSalones;
	private JPanel jpnAyuda;
	private ResourceBundle rbR;
	private ResourceBundle rbM;
	/**
	 * These fields hold the last page built for each list and are rebuilt from scratch on every
	 * call.
	 */
	private String strSalones = "", strUsuarios = "";
	public static final String strAHTML = "<html><body>";
	public static final String strCHTML = "</body></html>";
	public static final String strATABLE =
			"<table  width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"2\">";
	public static final String strCTABLE = "</table>";
	/**
	 * Rows switch between these two openings to produce alternating background colors.
	 */
	public static final String strATR1 = 
			"<tr bgcolor=\"#ffff80\">";
	public static final String strATR2 = 
			"<tr bgcolor=\"#ffffff\">";
	public static final String strCTR = "</tr>";
	public static final String strATD = "<td  align=\"left\">";
	public static final String strCTD = "</td>";

	/**
	 * The owner is InterClass.pGUI's frame and the modal flag is false, so the main window stays
	 * usable while this dialog is open; everything is placed with fixed pixel bounds.
	 */
	public TodosLosUyS()
	{	super(InterClass.pGUI.getJFrame()," ",false);
		try
		{	rbR = InterClass.rbR;
			rbM = InterClass.rbM;
		}
		catch (MissingResourceException mre){}
		this.setTitle("Page Rooms /  USERs");
		this.setSize(700,400);
		this.setResizable(false);
		this.setLocationRelativeTo(InterClass.pGUI.getJFrame());
		jpnAyuda = new JPanel(null);
		jpnAyuda.setBounds(0,0,700,400);

		jbtSalones = new JButton("Page Room");
		jbtSalones.setBounds(2,5,100,30);
		jbtSalones.addActionListener
		(	new ActionListener()
			{	public void actionPerformed( ActionEvent evt )
				{	setUoS("salones");}
			}
		);

		jbtUsuarios = new JButton("USERs");
		jbtUsuarios.setBounds(104,5,100,30);
		jbtUsuarios.addActionListener
		(	new ActionListener()
			{	public void actionPerformed( ActionEvent evt )
				{	setUoS("usuarios");}
			}
		);

//		TODOS LOS SALONES, Y USUARIOS
		jepBrowser = new JEditorPane();
		jepBrowser.setEditable(false);
		jepBrowser.setBorder(new EtchedBorder());
		jepBrowser.setContentType("text/html");
		// Only ACTIVATED events (clicks) are handled; hover events fall through. The follow-up
		// work is posted with invokeLater.
		jepBrowser.addHyperlinkListener
		(	new HyperlinkListener()
			{	public void hyperlinkUpdate(HyperlinkEvent e)
				{	if (e.getEventType() ==
							HyperlinkEvent.EventType.ACTIVATED)
					{	SwingUtilities.invokeLater
						(	new Runnable()
							{	public void run()
								{	urlBrowser = e.getURL();
									// In the rooms table the link target is the room name, and in
									// the users table it is that user's room, so a click in either
									// list opens a room.
									InterClass.wcc.
											creaSalonPublico(
											urlBrowser.toString());
									hide();
									dispose();
								}
							}
						);
					}
				}
			}
		);

		jspBrowser = new JScrollPane(
				JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		// Starting at y 40 leaves room for the two list buttons above, and the height ends before
		// the close button at y 344.
		jspBrowser.setBounds(0,40,680,290);
		jspBrowser.getViewport().add(jepBrowser);

		jbtAceptar = new JButton(rbR.getString("btn-ayuda007"));
		jbtAceptar.setBounds(300,344,100,30);
		jbtAceptar.addActionListener
		(	new ActionListener()
			{	public void actionPerformed( ActionEvent evt )
				{	hide();dispose();}
			}
		);

		jpnAyuda.add(jbtSalones);
		jpnAyuda.add(jbtUsuarios);
		jpnAyuda.add(jspBrowser);
		jpnAyuda.add(jbtAceptar);
		this.setContentPane(jpnAyuda);
	}

//SALONES Y USUARIOS
	public void setUoS(String strCriterio)
	{	if (strCriterio.equalsIgnoreCase("salones"))
		{	getSalones();}
		else if (strCriterio.equalsIgnoreCase("usuarios"))
		{	getUsuarios();}
		else
		{	getSalones();}
	}

	private void getSalones()
	{	strSalones = strAHTML + strATABLE + "";

		// Rows come out in the order keys() yields them, not sorted; every value must be a Sitios
		// or the cast below throws ClassCastException.
		Enumeration enuSalones = InterClass.hstTodosLosSalones.keys();
		// This zero-based index fills the first column; for example, the third room listed shows
		// 2.
		int intContador = 0;
		// The header row and the first data row both use strATR1, because the color only toggles
		// after each data row; data rows 0, 2 and 4 get strATR1, and rows 1 and 3 get strATR2.
		String strColor = strATR1;
		strSalones += " \n" + strColor + strATD
				+ "<font size=\"5\" color=\"#000000\" face=\"Verdana\">Count "
				+ "</font>" + strCTD
				+ strATD
				+ "<font size=\"5\" color=\"#000000\" face=\"Verdana\"> URLs "
				+ "</font>" + strCTD
				+ strATD
				+ "<font size=\"5\" color=\"#000000\" face=\"Verdana\">#MSGs "
				+ "</font>" + strCTD
				+ strCTR;
		while (enuSalones.hasMoreElements())
		{	String strK = (String)enuSalones.nextElement();
			Sitios sit = (Sitios)InterClass.hstTodosLosSalones.get(strK);
			// The escaped room name serves as both the href and the visible link text.
			String strSalon = escapeHtml(sit.getNombreDelSalon());
			String strCuenta = escapeHtml(sit.getStrTodosLosUsuarios());
			strSalones += " \n"+strColor
					+ strATD + " " + intContador + " " + strCTD
					+ strATD + "URL: " + "<a href=\"" 
					+ strSalon + "\">" + strSalon + "</a>" + strCTD
					+ strATD + "Users: " + strCuenta + strCTD
					+ strCTR;
			intContador++;
			if (strColor.equals(strATR2))
			{	strColor = strATR1;}
			else
			{	strColor = strATR2;}

		}
		strSalones += " \n"
				+ strCTABLE
				+ strCHTML;

		// setText replaces the whole document, so switching lists never mixes rows from both.
		jepBrowser.setText(strSalones + " ");
	}

	private void getUsuarios()
	{	strUsuarios = strAHTML + strATABLE + "";

		Enumeration enuUsuarios = InterClass.hstTodosLosUsuarios.keys();
		int intContador = 0;
		String strColor = strATR1;
		strUsuarios += " \n" + strColor + strATD
				+ "<font size=\"5\" color=\"#000000\" face=\"Verdana\">Count "
				+ "</font>" + strCTD
				+ strATD
				+ "<font size=\"5\" color=\"#000000\" face=\"Verdana\"> "
				+ "Nick / USERs "
				+ "</font>" + strCTD
				+ strATD
				+ "<font size=\"5\" color=\"#000000\" face=\"Verdana\">"
				+ "URL "
				+ "</font>" + strCTD
				+ strCTR;
		while (enuUsuarios.hasMoreElements())
		{	String strK = (String)enuUsuarios.nextElement();
			// Every value must be a DUS, or the cast throws ClassCastException.
			DUS dus = (DUS)InterClass.hstTodosLosUsuarios.get(strK);
			String strApodo = escapeHtml(dus.getApodo());
			String strSalon = escapeHtml(dus.getElSalon());
			// Here the visible link text is the nick, but the href is the user's room.
			strUsuarios += " \n"+strColor
					+ strATD + "  " + intContador+"  " + strCTD
					+ strATD + "Nick: " + "<a href=\"" 
					+ strSalon + "\">" + strApodo + "</a>" + strCTD
					+ strATD + "URL: " + strSalon + " " + strCTD
					+ strCTR;
			intContador++;
			if (strColor.equals(strATR2))
			{	strColor = strATR1;}
			else
			{	strColor = strATR2;}

		}
		strUsuarios += " \n"
				+ strCTABLE
				+ strCHTML;

		jepBrowser.setText(strUsuarios + " ");
	}

	// Escapes data received from other users before it is put into the HTML
	private static String escapeHtml(String str)
	{	if (str == null)
		{	return "null";}
		// Null gives the text "null", as string concatenation would. Apostrophes pass through
		// unchanged; this holds only because every attribute built here uses double quotes. For
		// example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
		StringBuffer sb = new StringBuffer();
		// Each character is examined once, so an ampersand produced by an earlier replacement is
		// never escaped a second time.
		for (int i = 0; i < str.length(); i++)
		{	char c = str.charAt(i);
			if (c == '&')
			{	sb.append("&amp;");}
			else if (c == '<')
			{	sb.append("&lt;");}
			else if (c == '>')
			{	sb.append("&gt;");}
			else if (c == '"')
			{	sb.append("&quot;");}
			else
			{	sb.append(c);}
		}
		return sb.toString();
	}
}
