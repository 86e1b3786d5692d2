package com.taltatia.webchat.red.util;

import java.net.InetAddress;
import java.util.Hashtable;
import java.util.Vector;

/**
* <p> Esta interface define las propiedades de registro del servidor. </p>
* <p> Archivo      : IWebChatComunicator.java</p>
* <p> Paquete      : com.taltatia.webchat.red.util</p>
*
*/
public interface IWebChatComunicator
{
	/**
	 * Todos los usuarios que se utilizan en el programa.
	 */
	public static final Hashtable hstTodosLosUsuarios = new Hashtable();
	
	/**
	 * Clase de todos los salones que se utilizan en el programa.
	 */
	public static final Hashtable hstTodosLosSalones = new Hashtable();
	
	/**
	 * Las ventanas de los salones publicos donde esta el DUS.
	 */
	public static final Vector vecSalonesDondeEstoy = new Vector(1, 1);
	
	
	//---------------------------------------------------------------
	//  Saloenes utilizados.
	//---------------------------------------------------------------
    /**
     * <pre>
     * Este metodo crea un cuarto de chat publico para el DUS.
     * </pre>
     */
    public void creaSalonPublico();
	
	/**
	 * <pre>
	 * Este metodo crea un cuarto de chat publico para el DUS.
	 * </pre>
	 * 
	 * @param direccion
	 */
	public void creaSalonPublico(String direccion);
	
    /**
     * <pre>
     * Este metodo remueve UN salon de chat publico del cual el dus pertenece.
     * </pre>
     */
    public void remSalonPublico();
	
    /**
     * <pre>
     * Este metodo envia un mensaje a todos los miembros activos que esten escuchando en el servidor.
     * </pre>
     * @param inaDireccion --> Direccion Inet de referencia.
     * @param intPuerto --> Puerto de la conecion.
     * @param strMensaje --> El mensaje a enviar
     */
    public void setMensajePublico(InetAddress inaDireccion, int intPuerto, String strMensaje);
	
    /**
     * <pre>
     * Este metodo envia un mensaje a un usuario en particular.
     * </pre>
     * @param inaDireccion --> Direccion Inet de referencia.
     * @param intPuerto --> Puerto de la conecion.
     * @param strMensaje --> El mensaje a enviar
     */
    public void setMensajePrivado(InetAddress inaDireccion, int intPuerto, String strMensaje);
		
    /**
     * <pre>
     * Ir al primero.
     * </pre>
     */
    public void irAPrimero();
		
    /**
     * <pre>
     * Ir al ultimo.
     * </pre>
     */
    public void irAUltimo();
		
    /**
     * <pre>
     * Ir al siguiente.
     * </pre>
     */
    public void irASiguiente();
			
    /**
     * <pre>
     * Ir al anterior.
     * </pre>
     */
    public void irAAnterior();
	
    /**
     * <pre>
     * Este metodo remueve todos los salones de chat publicos del cual el dus pertenece.
     * </pre>
     */
    public void remTodosLosSalonesPublicos();
	
	
		
}
