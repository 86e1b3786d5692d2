package com.taltatia.webchat.red.util;

import com.taltatia.util.InterClass;
import com.taltatia.webchat.gui.IntegradorCNI;

import java.io.IOException;
import java.net.InetAddress;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JEditorPane;
import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;

/**
 * <p> Esta clase define las propiedades iniciales de una habitacion virtual. </p>
 * <p> Archivo      : WebChatComunicator.java</p>
 * <p> Paquete      : com.taltatia.webchat.red.util</p>
 */
public final class WebChatComunicator implements IWebChatComunicator
{
	//-->> Datos de la clase. <<--//
    /**
     * Espera la informacion de los recursos locales de la aplicacion.
     */
    private ResourceBundle rbR;
    
    /**
     * Espera la informacion de los mensajes de la aplicacion.
     */
    private ResourceBundle rbM;

	/**
	 * Constructor de la clase.
	 */
	public WebChatComunicator()
	{
		// A MissingResourceException leaves any bundle not yet assigned as null.
		try
		{
			rbR = InterClass.rbR;
			rbM = InterClass.rbM;
		}
		catch(MissingResourceException mre)
		{
			
		}

	} //fin constructor.
	
	/**
	 * <pre>
	 * Arma los paneles comunes del chat publico, el navegador, la barra y el chat privado.
	 * </pre>
	 */
	public void CSP()
	{
		// Old children are removed first so that repeated calls do not stack copies.
		InterClass.jpnChatPublico.removeAll();
		InterClass.jpnNavegador.removeAll();
		InterClass.jpnBarra.removeAll();
		
		
		InterClass.jpnChatPublico.add(InterClass.cni.chat());
		InterClass.jpnNavegador.add(InterClass.cni.navegador());
		InterClass.jpnBarra.add(InterClass.cni.barraN());
		
		// After children change, revalidate and repaint are needed, or Swing keeps the old layout
		// and image.
		InterClass.jpnChatPublico.revalidate();
      	InterClass.jpnChatPublico.repaint();
		InterClass.jpnNavegador.revalidate();
		InterClass.jpnNavegador.repaint();
		InterClass.jpnBarra.revalidate();
		InterClass.jpnBarra.repaint();
		
		InterClass.jpnChatPrivado.removeAll();
		InterClass.jpnChatPrivado.add(InterClass.cpi.chat());
		InterClass.jpnChatPrivado.add(InterClass.cpi.enPrivadoCon());
		
		InterClass.jpnChatPrivado.revalidate();
		InterClass.jpnChatPrivado.repaint();
	
	}
	
	
	/**
	 * <pre>
	 * Crea un cuarto de chat por local.
	 * </pre>
	 */
	public void creaSalonPublico()
	{
		// Also sends the browser back to its start page, unlike the overload that takes an
		// address.
		remTodosLosSalonesPublicos();
			
		CSP();
	}

	/**
	 * <pre>
	 * Crea un cuarto de chat para el visitante y navega a la direccion indicada.
	 * </pre>
	 * @param direccion
	 */
	public void creaSalonPublico(String direccion)
	{
		// Clears the list without setInicio, so after the panels are rebuilt the browser goes
		// straight to direccion.
		remSalonesPublicos();
	
		CSP();
		
		InterClass.navegador.setURL(direccion);
	}

	/**
	 * <pre>
	 * Crea la ventana de un salon publico que muestra la pagina de la direccion indicada.
	 * </pre>
	 * @param direccion
	 */
	public JInternalFrame crearSalonPublico(String direccion)
	{
		JInternalFrame jifSalon = new JInternalFrame(direccion,false,true,true,true);
		JEditorPane jepSalon = new JEditorPane();
		jepSalon.setEditable(false);
		try
		{
			jepSalon.setPage(direccion);
		}
		catch(IOException ioe)
		{
		}
		jifSalon.setContentPane(new JScrollPane(jepSalon));
		return jifSalon;
	}

	public void remSalonPublico()
	{
		
	}

	/**
	 * <pre>
	 * Quita del escritorio la ventana del salon publico.
	 * </pre>
	 * @param salon --> La ventana del salon.
	 * @param indice --> Su lugar en IWebChatComunicator.vecSalonesDondeEstoy.
	 */
	public void remSalonPublico(Object salon, int indice)
	{
		InterClass.pGUI.getJDPP().remove((JInternalFrame)salon);
		InterClass.pGUI.getJDPP().repaint();
	}
		
	/**
	* Sin implementacion.
	* @param inaDireccion --> Direccion Inet de referencia.
	* @param intPuerto --> Puerto de la conecion.
	* @param strMensaje --> El mensaje a enviar
	*/
	public void setMensajePublico(InetAddress inaDireccion, int intPuerto, String strMensaje)
	{
	}
		
	/**
	* @see com.taltatia.webchat.red.util.IWebChatComunicator#setMensajePrivado(java.net.InetAddress, int, java.lang.String)
	* 
	* Sin implementacion.
	*/
	public void setMensajePrivado(InetAddress inaDireccion, int intPuerto, String strMensaje)
	{
	}
	
	/**
	 * <pre>
	 * Este metodo navega a la primera pagina.
	 * </pre>
	 */
	public void irAPrimero()
	{
		// Throws NoSuchElementException when no page has been visited yet. lastElement in
		// irAUltimo behaves the same way.
		InterClass.navegador.setURL((String)InterClass.vecPaginasVisitadas.firstElement());
	}
	
	/**
	 * <pre>
	 * Este metodo navega a la ultima pagina, es decir, la actual.
	 * </pre>
	 */
	public void irAUltimo()
	{
		InterClass.navegador.setURL((String)InterClass.vecPaginasVisitadas.lastElement());
	}

	/**
	 * <pre>
	 * Este metodo navega hace la siguiente pagina.
	 * </pre>
	 */
	public void irASiguiente()
	{
		InterClass.navegador.setComandoBarra("siguiente");
	}
	
	/**
	 * <pre>
	 * Este metodo navega hacia la pagina anterior.
	 * </pre>
	 */
	public void irAAnterior()
	{
		InterClass.navegador.setComandoBarra("anterior");
	}

	/**
	 * <pre>
	 * Remueve todos los salones publicos y vuelve al inicio del navegador.
	 * </pre>
	 */
	public void remTodosLosSalonesPublicos()
	{
		// Clears the data vector and the panel together so the list and the display agree.
		InterClass.vecPPublico.removeAllElements();
		InterClass.jpnMPublico.removeAll();
		InterClass.jpnChatPublico.repaint();
		
		InterClass.navegador.setInicio();	
	}

	/**
	 * <pre>
	 * Remueve todos los salones publicos.
	 * </pre>
	 */
	public void remSalonesPublicos()
	{
		InterClass.vecPPublico.removeAllElements();
		InterClass.jpnMPublico.removeAll();
	}
	
	/**
	* Este metodo devuelve el apodo.
	*/
	public String getApodo()
	{
		// Removes surrounding spaces from the nickname.
		return InterClass.idEstado.getApodo().trim();
	}
	
	/**
	 * <pre>
	 * Este metodo hace la conexion de los sockets con el servidor para su posterior utilizacion.
	 * </pre>
	 */
	public void conectar()
	{
		// desconectar closes these same five.
		InterClass.mEnvia.conectar();
		InterClass.mRecibe.conectar();
		
		InterClass.uEnvia.conectar();
		InterClass.uRecibe.conectar();
		
		InterClass.mrue.conectar();
	}
	/**
	 * <pre>
	 * Este metodo desconecta los sockets del servidor.
	 * </pre>
	 */
	public void desconectar()
	{
		// The receiver leaves first, so that its thread does not take the farewell just sent.
		InterClass.mRecibe.desconectar();
		InterClass.mEnvia.desconectar();
		
		InterClass.uEnvia.desconectar();
		InterClass.uRecibe.desconectar();
		
		InterClass.mrue.desconectar();
	}
	
	/**
	 * <pre>
	 * Buffer del mensaje recibido.
	 * </pre>
	 */
	static String getBuffer(WebChatComunicator c)
	{
		return null;
	}
	
	/**
	 * <pre>
	 * Receptor de los mensajes.
	 * </pre>
	 */
	static IntegradorCNI getReceptor(WebChatComunicator c)
	{
		return null;
	}
	
	/**
	 * <pre>
	 * Propiedad de la instancia. Direccion actual.
	 * </pre>
	 */
	static InetAddress getDireccion(WebChatComunicator c)
	{
		return null;
	}

	/**
	 * <pre>
	 * Propiedad de la instancia. Puerto de escucha actual.
	 * </pre>
	 */
	static int getPuerto(WebChatComunicator c)
	{
		return 0;

	}
	
	static DUS getDusActual(WebChatComunicator c)
	{
		return null;
	} 
	
} // fin de la clase WebChatComunicator.
