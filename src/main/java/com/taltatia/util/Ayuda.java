/*
 * Provides a non-modal help browser: a read-only JEditorPane in a scroll pane loads HTML pages by
 * URL. Five top buttons each pass the text of a title key and a URL key from rbR to setAyuda,
 * which retitles the dialog and loads the page, and links clicked inside a page load through the
 * hyperlink listener. The start page is requested once, during construction, via setInicio.
 */
package com.taltatia.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.Document;

public class Ayuda extends JDialog
{
	private JEditorPane jepBrowser;
	private JScrollPane jspBrowser;
	
	private String strComandoURL;
	private URL urlBrowser;
	
	private JButton jbtAceptar;
	private JButton jbtInicio;
	private JButton jbtTemas;
	private JButton jbtEnLaWeb;
	private JButton jbtNotas;
	private JButton jbtAcercaDe;
	
	private JPanel jpnAyuda;
		
	private ResourceBundle rbR;
    private ResourceBundle rbM;    
    	    	    
	public Ayuda ()
	{
		// The false flag makes the dialog non-modal, so the user can keep working in the owner
		// frame while help stays open.
		super(InterClass.pGUI.getJFrame()," ",false);

		try
		{                                                                                               
	   		this.rbR=InterClass.rbR;
	   		this.rbM=InterClass.rbM;
    	}
	    catch (MissingResourceException mre) { }
		
	    this.setTitle(this.rbR.getString("tit-ayuda001"));
	    this.setSize(700,400);
	    this.setResizable(false);
	    this.setLocationRelativeTo(InterClass.pGUI.getJFrame());
	    
	    this.jpnAyuda= new JPanel(null);
	    this.jpnAyuda.setBounds(0,0,700,400);
	    	    
	    this.jbtInicio= new JButton(this.rbR.getString("btn-ayuda002"));
	    // The five buttons are 100 pixels wide and placed 102 pixels apart (2, 104, 206, 308,
	    // 410), leaving a 2-pixel gap between neighbours.
	    this.jbtInicio.setBounds(2,5,100,30);
		this.jbtInicio.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				// The title and URL keys are looked up at click time, so a missing key throws
				// MissingResourceException here rather than when the dialog is built.
				Ayuda.this.setAyuda(Ayuda.this.rbR.getString("tit-ayuda002"),Ayuda.this.rbR.getString("url-0001ay"));
			}
		});
					    		    
	    this.jbtTemas=new JButton(this.rbR.getString("btn-ayuda003"));	    
	    this.jbtTemas.setBounds(104,5,100,30);
		this.jbtTemas.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				Ayuda.this.setAyuda(Ayuda.this.rbR.getString("tit-ayuda003"),Ayuda.this.rbR.getString("url-0002ay"));
			}
		});
	    
	    this.jbtEnLaWeb=new JButton(this.rbR.getString("btn-ayuda004"));	    
	    this.jbtEnLaWeb.setBounds(206,5,100,30);
	    this.jbtEnLaWeb.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				Ayuda.this.setAyuda(Ayuda.this.rbR.getString("tit-ayuda004"),Ayuda.this.rbR.getString("url-0003ay"));
			}
		});
	    
	    this.jbtNotas=new JButton(this.rbR.getString("btn-ayuda005"));	    
	    this.jbtNotas.setBounds(308,5,100,30);
	    this.jbtNotas.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				Ayuda.this.setAyuda(Ayuda.this.rbR.getString("tit-ayuda005"),Ayuda.this.rbR.getString("url-0004ay"));
			}
		});
	        
	    this.jbtAcercaDe= new JButton(this.rbR.getString("btn-ayuda006"));
	    this.jbtAcercaDe.setBounds(410,5,100,30);
	    this.jbtAcercaDe.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				Ayuda.this.setAyuda(Ayuda.this.rbR.getString("tit-ayuda006"),Ayuda.this.rbR.getString("url-0005ay"));
			}
		});
	    
	    this.jepBrowser = new JEditorPane();
	    
	         // Editing must stay off because JEditorPane only fires hyperlink events for HTML
	         // links while it is not editable.
	         this.jepBrowser.setEditable(false);
          
        //Pone un listener al JEditorPane para saber cuando se selecciona
        //un enlace.
         this.jepBrowser.addHyperlinkListener(new HyperlinkListener()
         {
         	public void hyperlinkUpdate(HyperlinkEvent e)
         	{
            	// Only ACTIVATED, a click, loads a page; ENTERED and EXITED events from hovering
            	// over a link are ignored.
            	if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
            	{
	            	// The load is deferred with invokeLater so it runs on the event dispatch
	            	// thread after the current event finishes, instead of replacing the document
	            	// while the listener is still handling it.
	            	SwingUtilities.invokeLater(new Runnable()
    	        	{
            			public void run()
            			{
	                  		Document doc = Ayuda.this.jepBrowser.getDocument();
    	              		try 
        	          		{
                        		// urlBrowser is updated before the load is tried, so after a
                        		// failed link it names the page that failed, not the one still
                        		// shown.
                        		Ayuda.this.urlBrowser = e.getURL();
//Carga la pagina del enlace seleccionado.
                        		Ayuda.this.jepBrowser.setPage(Ayuda.this.urlBrowser);
                    		}
                    		catch(IOException ioe)
                    		{
//Vuelve al texto anterior si no se puede encontrar la dirección del URL.
                         		Ayuda.this.jepBrowser.setDocument(doc);
                    		}
                	}
            	});
        	}
	    }});
					    	        
	    this.jspBrowser=new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	    // The pane starts at y 40, just below the 30-pixel button row at y 5, and its 290-pixel
	    // height ends at 330, above the OK button at 344.
	    this.jspBrowser.setBounds(0,40,700,290);
	    // Adding the editor pane to the viewport makes it the scrolled view, so scroll bars appear
	    // only when a page is larger than the visible area.
	    this.jspBrowser.getViewport().add(this.jepBrowser);
	    
	    this.jbtAceptar= new JButton(this.rbR.getString("btn-ayuda007"));
	    this.jbtAceptar.setBounds(300,344,100,30);
		this.jbtAceptar.addActionListener(new ActionListener()
		{
		  	public void actionPerformed(ActionEvent ae)
		  	{
				// Hide then dispose frees the window's native resources; the components stay
				// built, so the same instance can be shown again.
				Ayuda.this.hide();
				Ayuda.this.dispose();				
		  	}
		});
	            
		this.jpnAyuda.add(this.jbtInicio);
	    this.jpnAyuda.add(this.jbtTemas);
	    this.jpnAyuda.add(this.jbtEnLaWeb);
	    this.jpnAyuda.add(this.jbtNotas);
	    this.jpnAyuda.add(this.jbtAcercaDe);
		this.jpnAyuda.add(this.jspBrowser);
	    this.jpnAyuda.add(this.jbtAceptar);
	    
		// Because the load happens in the constructor, each instance requests the start page once;
		// reopening the same instance keeps whatever page was last shown.
		this.setInicio();
		
		this.setContentPane(this.jpnAyuda);	    
	}
	    		
	/**
	 * Loads the page named by the url-inicioay key. Every failure, including a missing key, a bad
	 * URL or an unreachable page, is swallowed, leaving the pane as it was. Unlike setAyuda it
	 * leaves the title untouched.
	 */
	public void setInicio()
	{   		
		try
		{
			this.urlBrowser = new URL(this.rbR.getString("url-inicioay"));
	    	this.jepBrowser.setPage(this.urlBrowser);
		}
    	catch (MalformedURLException mue) { }
  		catch (IOException ioe) { }
  		catch (Exception e) { }
  	}
  	
  	/**
  	 * strT is the dialog title and strH the page URL text. The title is set only after new URL
  	 * succeeds, so a malformed strH such as 'nota.html' with no scheme changes nothing, while a
  	 * URL that parses but cannot be read still retitles the dialog even though the load fails.
  	 */
  	public void setAyuda(String strT, String strH)
  	{
  		try
  		{  			
  			this.urlBrowser = new URL(strH);
  			this.setTitle(strT);
	    	this.jepBrowser.setPage(this.urlBrowser);	    			    	
  		}
  		catch (MalformedURLException mue) { }
  		catch (IOException ioe) { }
  		catch (Exception e) { }
	}
}
