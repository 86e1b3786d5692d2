/*
 * Shows a rotating HTML banner in a read-only editor pane, plus a button that opens the public
 * room of the banner on show. Banner entries are three strings each: a room URL, an image URL and
 * a text. They live in the bp array, which setBP fills from rbR and setRPB lets other code
 * overwrite. A Swing timer, started only by inicio, fires every UN_MINUTO milliseconds. Each tick
 * either shows the resource default banner and calls conectar, or lets cambiaBP advance intC and
 * render that entry through CombertidorHTML. Both a clicked banner link and the button hand a URL
 * to InterClass.wcc.creaSalonPublico.
 */
package com.taltatia.util;

import com.taltatia.webchat.red.util.CombertidorHTML;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.EtchedBorder;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class MultiPB
{
	private String         strURLP;            // URL de destino
	private String         strURLI;            // URL de la imagen del banner
	private String         strI;               // texto del banner
	private CombertidorHTML multiC_H;          // clase para obtener información de banner
	private JEditorPane    jepB;               // panel del banner
	/**
	 * Has fifty slots, but setBP fills only 0 to 25 and setRPB writes only 0 to 22. Because
	 * intAuxB is never above 20, the rotation reads only slots 0 to 19, and all of those are
	 * filled.
	 */
	private BP             bp[]=new BP[50];    // contener información de los banners
	/**
	 * This is the timer period in milliseconds, so 60000 gives one tick per minute.
	 */
	public  static final int     UN_MINUTO=60000;    // nivel de actualización de banner
	private Timer          timBP;              // escucha de actualización de información de banner
	/**
	 * Starts at 7, outside the initial 0..4 rotation, so the button opens bp[7] until cambiaBP
	 * first runs. That first call finds 7 not below 4 and wraps intC to 0.
	 */
	private int            intC=7;             // banner actual
	/**
	 * This is the number of entries the rotation cycles through. Only setRPB changes it, from 5 to
	 * 20.
	 */
	private int            intAuxB=5;          // límite de banners a recorrer
	private JButton        jbtPB;              // botón para entrar al salón del banner
	private ResourceBundle rbR;
	private ResourceBundle rbM;
	
	/**
	* El constructor de esta clase crea y se determina los componentes necesarios para mostrar los banner.
	*/
	
		public MultiPB()
			{
				try
				{
					// rbR and rbM must be assigned before setBP and the setBounds calls below read
					// from them.
					rbR=InterClass.rbR;
					rbM=InterClass.rbM;
					
				}
				catch(MissingResourceException mre)
				{
				}
				
			 multiC_H=new CombertidorHTML();
			 setBP(); 
			 jepB=new JEditorPane();
			 jepB.setEditable(false);
			 jepB.setBorder(new EtchedBorder());
			 jepB.setContentType("text/html");
			 // On an activated link, the event thread opens the link's URL string as the public
			 // room, queued through invokeLater.
			 jepB.addHyperlinkListener(new HyperlinkListener() 
					 {
			 	public void hyperlinkUpdate(HyperlinkEvent e) 
			 			{
			 				if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) 
			 				{
			 					SwingUtilities.invokeLater(new Runnable()
			 					{
			 						public void run()
			 								{
	        							String strSalon=e.getURL().toString();
	        							InterClass.wcc.creaSalonPublico(strSalon);
	        						}
	        					});
	        				}
	        			}
	         });
		// The x, y, width and height are read as four integers from rbM keys ending in 0022. A
		// non-numeric value throws NumberFormatException and aborts construction.
		jepB.setBounds(Integer.parseInt(rbM.getString("c0022")),
	        	  		       Integer.parseInt(rbM.getString("f0022")),
	        	  		       Integer.parseInt(rbM.getString("an0022")),
	        	  		       Integer.parseInt(rbM.getString("al0022")));
		jbtPB =new JButton(rbR.getString("btn0014cf"));
	 jbtPB.setToolTipText(rbR.getString("sttt0013cf"));	 
	 jbtPB.setBounds(Integer.parseInt(rbM.getString("c0023")),
	        	  		    Integer.parseInt(rbM.getString("f0023")),
	        	  		    Integer.parseInt(rbM.getString("an0023")),
	        	  		    Integer.parseInt(rbM.getString("al0023")));
	 jbtPB.addActionListener(new ActionListener() 
	 	{
	 		public void actionPerformed(ActionEvent ae)
	    	{
	        	// Connects first unless InterClass.mRecibe.isParar() already returns true, then
	        	// opens the room of entry intC, which is normally the banner cambiaBP last showed.
	        	if(!InterClass.mRecibe.isParar())
	        	{
	        		InterClass.wcc.conectar();
	        	}
	        	InterClass.wcc.creaSalonPublico(bp[intC].strURLP);
	        	}	        });

	 // The timer is only created here; it does not tick until inicio starts it.
	 timBP=new Timer(UN_MINUTO,new ActionListener()
	 	{
	 		public void actionPerformed(ActionEvent eve)
	 			{
	 				// While isParar() is false, a tick shows the default banner and calls conectar
	 				// instead of rotating, so intC stays where it was.
	 				if(!InterClass.mRecibe.isParar())
	 				{
	 					getInfoB(rbR.getString("url-inicio001mpb"),
	 							 rbR.getString("url-imagen001mpb"),
	 							 rbR.getString("txt001mpb"));
	 					InterClass.wcc.conectar();
	 				}
		 			else
		 			{
		 				cambiaBP();
		 			}	 
		 		}
		 		});
	}
	
	/**
	 * Does the same as the button's action, for callers that have no click event.
	 */
	public void getPB()
		{
				if(!InterClass.mRecibe.isParar())
				{
					InterClass.wcc.conectar();
				}
				InterClass.wcc.creaSalonPublico(bp[intC].strURLP);
		}
	
	public void inicio()
		{
			timBP.start();
		}
	
	public JButton getjbtPB()
		{
			return jbtPB;
		}

	public JEditorPane getEP()
		{
			return jepB;
		}
		//cambia banner cada vez que se ejecuta; intC queda en el banner mostrado, el que abre el botón
	private void cambiaBP()
		{
			// Wraps after index intAuxB-1. With intAuxB at 5, intC steps 0,1,2,3,4 and then back
			// to 0.
			if(intC<intAuxB-1)
			intC++;
			else
		        intC=0;
			// The pane shows the entry that intC now points to, so the button and the display
			// agree.
			getInfoB(bp[intC].strURLP,
					     bp[intC].strURLI,
					     bp[intC].strI);
		}
	
	/**
	 * Fills slots 0 to 25 with the same default entry from keys url-inicio001mpb, url-imagen001mpb
	 * and txt001mpb. Every slot the rotation can reach therefore holds an entry before any setRPB
	 * call.
	 */
	private void setBP()
		{
			
			bp[0]=new BP(rbR.getString("url-inicio001mpb"),
						 rbR.getString("url-imagen001mpb"),
						 rbR.getString("txt001mpb"));
			
			bp[1]=new BP(rbR.getString("url-inicio001mpb"),
						 rbR.getString("url-imagen001mpb"),
						 rbR.getString("txt001mpb"));
			
			bp[2]=new BP(rbR.getString("url-inicio001mpb"),
		     			 rbR.getString("url-imagen001mpb"),
		     			 rbR.getString("txt001mpb"));
			
			bp[3]=new BP(rbR.getString("url-inicio001mpb"),
		     			 rbR.getString("url-imagen001mpb"),
		     			 rbR.getString("txt001mpb"));
			
			bp[4]=new BP(rbR.getString("url-inicio001mpb"),
		     			 rbR.getString("url-imagen001mpb"),
		     			 rbR.getString("txt001mpb"));
			
			bp[5]=new BP(rbR.getString("url-inicio001mpb"),
		     			 rbR.getString("url-imagen001mpb"),
		     			 rbR.getString("txt001mpb"));
			
			bp[6]=new BP(rbR.getString("url-inicio001mpb"),
		     			 rbR.getString("url-imagen001mpb"),
		     			 rbR.getString("txt001mpb"));
			
			bp[7]=new BP(rbR.getString("url-inicio001mpb"),
		     			 rbR.getString("url-imagen001mpb"),
		     			 rbR.getString("txt001mpb"));
			
			bp[8]=new BP(rbR.getString("url-inicio001mpb"),
		     			 rbR.getString("url-imagen001mpb"),
		     			 rbR.getString("txt001mpb"));
			
			bp[9]=new BP(rbR.getString("url-inicio001mpb"),
		     			 rbR.getString("url-imagen001mpb"),
		     			 rbR.getString("txt001mpb"));
			
			bp[10]=new BP(rbR.getString("url-inicio001mpb"),
		     			  rbR.getString("url-imagen001mpb"),
		     			  rbR.getString("txt001mpb"));
			 
			bp[11]=new BP(rbR.getString("url-inicio001mpb"),
		     			  rbR.getString("url-imagen001mpb"),
		     			  rbR.getString("txt001mpb"));
			
			bp[12]=new BP(rbR.getString("url-inicio001mpb"),
		     			  rbR.getString("url-imagen001mpb"),
		     			  rbR.getString("txt001mpb"));
			
			bp[13]=new BP(rbR.getString("url-inicio001mpb"),
		     			  rbR.getString("url-imagen001mpb"),
		     			  rbR.getString("txt001mpb"));
			
			bp[14]=new BP(rbR.getString("url-inicio001mpb"),
		     			  rbR.getString("url-imagen001mpb"),
		     			  rbR.getString("txt001mpb"));
			
			bp[15]=new BP(rbR.getString("url-inicio001mpb"),
		     			  rbR.getString("url-imagen001mpb"),
		     			  rbR.getString("txt001mpb"));
			
			bp[16]=new BP(rbR.getString("url-inicio001mpb"),
		     			  rbR.getString("url-imagen001mpb"),
		     			  rbR.getString("txt001mpb"));
			
			bp[17]=new BP(rbR.getString("url-inicio001mpb"),
		     			  rbR.getString("url-imagen001mpb"),
		     			  rbR.getString("txt001mpb"));
			
			bp[18]=new BP(rbR.getString("url-inicio001mpb"),
		     			  rbR.getString("url-imagen001mpb"),
		     			  rbR.getString("txt001mpb"));
			
			bp[19]=new BP(rbR.getString("url-inicio001mpb"),
		     			  rbR.getString("url-imagen001mpb"),
		     			  rbR.getString("txt001mpb"));
			
			bp[20]=new BP(rbR.getString("url-inicio001mpb"),
		     			  rbR.getString("url-imagen001mpb"),
		     			  rbR.getString("txt001mpb"));
			
			bp[21]=new BP(rbR.getString("url-inicio001mpb"),
		     			  rbR.getString("url-imagen001mpb"),
		     			  rbR.getString("txt001mpb"));
			
			bp[22]=new BP(rbR.getString("url-inicio001mpb"),
		     			  rbR.getString("url-imagen001mpb"),
		     			  rbR.getString("txt001mpb"));
			
			bp[23]=new BP(rbR.getString("url-inicio001mpb"),
		     			  rbR.getString("url-imagen001mpb"),
		     			  rbR.getString("txt001mpb"));
			
			bp[24]=new BP(rbR.getString("url-inicio001mpb"),
		     			  rbR.getString("url-imagen001mpb"),
		     			  rbR.getString("txt001mpb"));
			
			bp[25]=new BP(rbR.getString("url-inicio001mpb"),
		     			  rbR.getString("url-imagen001mpb"),
		     			  rbR.getString("txt001mpb"));
		}
	/**
	 * An index from 0 to 22 replaces that slot, and a negative index is ignored. An index of 23 or
	 * more stores nothing and instead restarts the rotation over 20 entries. For example,
	 * setRPB(30, ...) sets intC to 0 and intAuxB to 20, so the next cambiaBP shows bp[1].
	 */
	public void setRPB(int intNumero, String strUrl, String strUr, String strTxt)
		{
			if (intNumero<23)
			{
				if(intNumero>=0)
					bp[intNumero]=new BP(strUrl,strUr,strTxt);
			}
			else
				{
					intC=0;
					intAuxB=20;
				}
		}
	
	
	public void getInfoB(String strUrl, String strU, String strT)
		{
			// CombertidorHTML builds the markup from the three strings, and setText replaces
			// everything the pane showed before.
			jepB.setText(multiC_H.getInfoB(strUrl,strU,strT));	
		}
	/**
	 * Holds one banner entry: the room URL the button opens, the image URL and the text, passed in
	 * that order to getInfoB.
	 */
	class BP
		{
				public String strURLP;
				public String strURLI;
				public String strI;

				public BP(String strURLP, String strURLI, String strI)
					{
						this.strURLP=strURLP;
						this.strURLI=strURLI;
						this.strI=strI;
					}
		}
}
