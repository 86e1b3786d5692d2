package com.taltatia.util;

import com.taltatia.webchat.red.util.CombertidorHTML;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.EtchedBorder;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Banner pane plus a button that opens the public room. Holds up to 50 banner entries; setBP fills
 * slots 0 to 25, all with the same three rbR strings.
 */
public class MultiPB
{	private String strURLP, strURLI, strI;
	private CombertidorHTML multiC_H;
	private JEditorPane jepB;
	private BP[] bp = new BP[50];
	public static final int UN_MINUTO = 60*1000;
	private Timer timBP;
	private int intC = 7, intAuxB = 5;
	private JButton jbtPB;
	private ResourceBundle rbR, rbM;

	/**
	 * rbR and rbM are read first because setBP and every setBounds call below need them.
	 */
	public MultiPB()
	{	try
		{	rbR = InterClass.rbR;
			rbM = InterClass.rbM;
		}
		catch (MissingResourceException mre){}

		multiC_H = new CombertidorHTML();
		setBP();
		jepB = new JEditorPane();
		jepB.setEditable(false);
		jepB.setBorder(new EtchedBorder());
		jepB.setContentType("text/html");
		// An activated link's target is opened as a public room. The call is queued with
		// invokeLater so it runs after the hyperlink event has been handled.
		jepB.addHyperlinkListener
		(	new HyperlinkListener()
			{	public void hyperlinkUpdate(HyperlinkEvent e)
				{	if (e.getEventType() ==
							HyperlinkEvent.EventType.ACTIVATED)
					{	SwingUtilities.invokeLater
						(	new Runnable()
							{	public void run()
								{	String s1 =
											e.getURL().toString();
									InterClass.wcc.
											creaSalonPublico(s1);
								}
							}
						);
					}
				}
			}
		);

		// Positions and sizes come from rbM as text. Each must parse as an int, or the constructor
		// throws NumberFormatException.
		jepB.setBounds(	Integer.parseInt(rbM.getString("c0022")),
						Integer.parseInt(rbM.getString("f0022")),
						Integer.parseInt(rbM.getString("an0022")),
						Integer.parseInt(rbM.getString("al0022")));
		jbtPB = new JButton(rbR.getString("btn0014cf"));
		jbtPB.setToolTipText(rbR.getString("sttt0013cf"));
		jbtPB.setBounds(Integer.parseInt(rbM.getString("c0023")),
						Integer.parseInt(rbM.getString("f0023")),
						Integer.parseInt(rbM.getString("an0023")),
						Integer.parseInt(rbM.getString("al0023")));
		// Same steps as getPB(); keep the two in step.
		jbtPB.addActionListener
		(	new ActionListener()
			{	public void actionPerformed( ActionEvent evt )
				{	if(!InterClass.mRecibe.isParar())
					{	InterClass.wcc.conectar();}
					InterClass.wcc.creaSalonPublico(
						"http://www.chatsite.example/index.html");
				}
			}
		);

		// Fires every 60000 ms and repeats until stopped, but only after inicio() starts it. While
		// isParar() is false, it loads the local banner file and then calls conectar(); otherwise
		// it loads the remote banner. A failed load is ignored, and the pane keeps its previous
		// page.
		timBP = new Timer(UN_MINUTO, new ActionListener()
		{	public void actionPerformed(ActionEvent evt)
			{	if(!InterClass.mRecibe.isParar())
				{	try
					{	jepB.setPage
						(	new java.net.URL
							(	"file:recursos/banner.html"));
					}
					catch (MalformedURLException mure){}
					catch (IOException ioe){}
					InterClass.wcc.conectar();
				}
				else
				{	try
					{	jepB.setPage
						(	new java.net.URL
							(	"http://www.chatsite.example/banner/banner.html"));
					}
					catch (MalformedURLException mure){}
					catch (IOException ioe){}
				}
			}
		});
	}

	public void getPB()
	{	if (!InterClass.mRecibe.isParar())
		{	InterClass.wcc.conectar();}

		InterClass.wcc.creaSalonPublico(
			"http://www.chatsite.example/index.html");
	}

	public void inicio()
	{	timBP.start();
	}

	public JButton getjbtPB()
	{	return jbtPB;}

	public JEditorPane getEP()
	{	return jepB;}

//Utilidades

	private void cambiaBP()
	{	if (intC < intAuxB)
		{	getInfoB(bp[intC].strURLP,bp[intC].strURLI,bp[intC].strI);
			// intC advances after each shown entry. Once it reaches intAuxB, the next call only
			// resets it to 0 and shows nothing, so entries 0 to intAuxB-1 cycle with one empty
			// step. intC starts at 7, above intAuxB 5, so the first call only resets.
			intC++;
		}
		else
		{	intC = 0;}
	}

	/**
	 * Slots 26 to 49 stay null. This class only ever sets intAuxB to 5 or 20, so cambiaBP reads
	 * only filled slots.
	 */
	private void setBP()
	{	bp[0] = new BP(rbR.getString("url-inicio001mpb"),
			rbR.getString("url-imagen001mpb"),
			rbR.getString("txt001mpb"));
		bp[1] = new BP(rbR.getString("url-inicio001mpb"),
			rbR.getString("url-imagen001mpb"),
			rbR.getString("txt001mpb"));
		bp[2] = new BP(rbR.getString("url-inicio001mpb"),
			rbR.getString("url-imagen001mpb"),
			rbR.getString("txt001mpb"));
		bp[3] = new BP(rbR.getString("url-inicio001mpb"),
			rbR.getString("url-imagen001mpb"),
			rbR.getString("txt001mpb"));
		bp[4] = new BP(rbR.getString("url-inicio001mpb"),
			rbR.getString("url-imagen001mpb"),
			rbR.getString("txt001mpb"));
		bp[5] = new BP(rbR.getString("url-inicio001mpb"),
			rbR.getString("url-imagen001mpb"),
			rbR.getString("txt001mpb"));
		bp[6] = new BP(rbR.getString("url-inicio001mpb"),
			rbR.getString("url-imagen001mpb"),
			rbR.getString("txt001mpb"));
		bp[7] = new BP(rbR.getString("url-inicio001mpb"),
			rbR.getString("url-imagen001mpb"),
			rbR.getString("txt001mpb"));
		bp[8] = new BP(rbR.getString("url-inicio001mpb"),
			rbR.getString("url-imagen001mpb"),
			rbR.getString("txt001mpb"));
		bp[9] = new BP(rbR.getString("url-inicio001mpb"),
			rbR.getString("url-imagen001mpb"),
			rbR.getString("txt001mpb"));
		bp[10] = new BP(rbR.getString("url-inicio001mpb"),
			rbR.getString("url-imagen001mpb"),
			rbR.getString("txt001mpb"));
		bp[11] = new BP(rbR.getString("url-inicio001mpb"),
			rbR.getString("url-imagen001mpb"),
			rbR.getString("txt001mpb"));
		bp[12] = new BP(rbR.getString("url-inicio001mpb"),
			rbR.getString("url-imagen001mpb"),
			rbR.getString("txt001mpb"));
		bp[13] = new BP(rbR.getString("url-inicio001mpb"),
			rbR.getString("url-imagen001mpb"),
			rbR.getString("txt001mpb"));
		bp[14] = new BP(rbR.getString("url-inicio001mpb"),
			rbR.getString("url-imagen001mpb"),
			rbR.getString("txt001mpb"));
		bp[15] = new BP(rbR.getString("url-inicio001mpb"),
			rbR.getString("url-imagen001mpb"),
			rbR.getString("txt001mpb"));
		bp[16] = new BP(rbR.getString("url-inicio001mpb"),
			rbR.getString("url-imagen001mpb"),
			rbR.getString("txt001mpb"));
		bp[17] = new BP(rbR.getString("url-inicio001mpb"),
			rbR.getString("url-imagen001mpb"),
			rbR.getString("txt001mpb"));
		bp[18] = new BP(rbR.getString("url-inicio001mpb"),
			rbR.getString("url-imagen001mpb"),
			rbR.getString("txt001mpb"));
		bp[19] = new BP(rbR.getString("url-inicio001mpb"),
			rbR.getString("url-imagen001mpb"),
			rbR.getString("txt001mpb"));
		bp[20] = new BP(rbR.getString("url-inicio001mpb"),
			rbR.getString("url-imagen001mpb"),
			rbR.getString("txt001mpb"));
		bp[21] = new BP(rbR.getString("url-inicio001mpb"),
			rbR.getString("url-imagen001mpb"),
			rbR.getString("txt001mpb"));
		bp[22] = new BP(rbR.getString("url-inicio001mpb"),
			rbR.getString("url-imagen001mpb"),
			rbR.getString("txt001mpb"));
		bp[23] = new BP(rbR.getString("url-inicio001mpb"),
			rbR.getString("url-imagen001mpb"),
			rbR.getString("txt001mpb"));
		bp[24] = new BP(rbR.getString("url-inicio001mpb"),
			rbR.getString("url-imagen001mpb"),
			rbR.getString("txt001mpb"));
		bp[25] = new BP(rbR.getString("url-inicio001mpb"),
			rbR.getString("url-imagen001mpb"),
			rbR.getString("txt001mpb"));
	}

	/**
	 * An index from 0 to 22 replaces that entry, and a negative index is ignored. An index of 23
	 * or more stores nothing; instead it restarts the rotation and widens it to 20 entries. For
	 * example, setRPB(23, ...) makes the next cambiaBP calls show bp[0] through bp[19].
	 */
	public void setRPB(int indice, String strURLP, String strURLI, String strI)
	{	if (indice < 23)
		{	if (indice >= 0)
			{	bp[indice] = new BP(strURLP,strURLI,strI);}
		}
		else
		{	intC = 0;
			intAuxB = 20;
		}
	}

	/**
	 * The HTML built by multiC_H replaces the whole pane content.
	 */
	public void getInfoB(String strURLP, String strURLI, String strI)
	{	jepB.setText(multiC_H.getInfoB(strURLP,strURLI,strI));}

	/**
	 * Plain holder for one banner entry's three strings.
	 */
	class BP
	{	public String strURLP;
		public String strURLI;
		public String strI;
		public BP(String strURLP, String strURLI, String strI)
{this.strURLP = strURLP;this.strURLI = strURLI;this.strI = strI;}
	}
}
