package com.taltatia.webchat.red.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.InetAddress;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
* <p> Esta clase representa al Usuario. </p>
* <p> Archivo      : DUS.java</p>
* <p> Paquete      : com.taltatia.webchat.red.util</p>
*
* <pre>
* Lista de salones : Contiene las instancias de los salones en donde esta ubicado el DUS.
* </pre>
*
*/
public class DUS extends JPanel
{
	//-->> Datos de la clase. <<--//
	/** 
	* Propiedad de la instancia. Codigo del DUS 
	*/
	private String strCodigo;
	
	/** 
	* Propiedad de la instancia. Apodo del DUS
	*/
	private String strApodo;
	
	/** 
	* Propiedad de la instancia. Puerto donde escucha el DUS
	*/
	private int intPuerto;
		
	/**
	* Propiedad de la instancia. Direccion del DUS 
	*/
	private InetAddress inaDireccion;
	
	/**
	* Propiedad de la instancia. Clase de la imagen del DUS 
	*/
	private String strClase;
	
	/** 
	* Propiedad de la instancia. Contiene los salones en donde se encuentra
	* el DUS en forma de codigo del salon. 
	*/
	private Hashtable hstSalones;
	
	/** 
	* Propiedad de la instancia. Contiene los salones en donde se encuentra
	* el DUS en forma de vector. 
	*/
	private Vector vctSalones;
	
	/**
	 * Boton que representa al Usuario.
	 */
	private JButton jbtApodo;
	
	/**
	 * Estado de ignorado del DUS.
	 */
	private boolean esIgnorado = false;
	
	/**
	 * El salon en el cual se habla con el usuario.
	 */
	private String strElSalon;
	
	/**
	* Propiedad de la instancia. La etiqueta que representa al DUS en el chat. 
	*/
	private JLabel jlbApodo;
	
	/**
	 * <pre>
	 * Constructor de la clase sin parametros.
	 * </pre>
	 */
	public DUS()
	{
		// With a null layout, children are placed only by setBounds. This constructor leaves every
		// field null, so getSalones returns null and addSalon throws NullPointerException.
		super(null);
	} //fin constructor
	
	/**
	 * <pre>
	 * Constructor de la clase. Recibe los parametros.
	 * </pre>
	 * @param String strCodigo --> Codigo deL DUS 
	 * @param String strApodo --> Apodo del usuario 
	 * @param int intPuerto --> Puerto del emisor del mensaje.
	 * @param InetAddress inaDireccion --> Direccion del emisor
	 * @param String strClase --> Clase de la imagen del DUS
	 */
	public DUS(String strCodigo, String strApodo, int intPuerto, InetAddress inaDireccion, String strClase)
	{
		super(null);
		
		// Every user starts in the room "www" until setElSalon changes it.
		strElSalon = "www";
		this.strCodigo = strCodigo;
		this.strApodo = strApodo;
		this.intPuerto = intPuerto;
		this.inaDireccion = inaDireccion;
		this.strClase = strClase;
		
		jbtApodo = new JButton();
		// Keeps Swing from rendering a nickname that starts with "<html>" as markup; it must be
		// set before the text, since the button decides how to draw its text when the text is set.
		jbtApodo.putClientProperty("html.disable", Boolean.TRUE);
		jbtApodo.setText(strApodo);
		// Absolute position (1,1) with size 100 by 22, as the null layout requires.
		jbtApodo.setBounds(1, 1, 100, 22);
		jbtApodo.addActionListener(new ActionListener()
		{
			/**
			 * <pre>
			 * Accion al momento de hacer click en el apodo; no hace nada.
			 * </pre>
			 */
			public void actionPerformed(ActionEvent aevt)
			{	
			}
		});
		
		add(jbtApodo);
		
		hstSalones = new Hashtable();
		vctSalones = new Vector(1, 1);
	} //fin constructor
		
	//---------------------------------------------------------------
	// Getter & Setter
	//---------------------------------------------------------------	
	/**
	 * @return Returns the elSalon.
	 */
	public String getElSalon()
	{
		return strElSalon;
	}
	
	/**
	 * @param elSalon The elSalon to set.
	 */
	public void setElSalon(String elSalon)
	{
		this.strElSalon = elSalon;
	}
	/**
	 * @return Returns the botonSalon.
	 */
	public JButton getBoton()
	{
		return jbtApodo;
	}
	
	/**
	 * <pre>
	 * Este metodo asiga el salon al cual pertenece el DUS.
	 * </pre>
	 */
	public void addSalon(String nombreSalon)
	{
		// Repeated names are ignored, which keeps the table and the vector in step. The vector
		// holds rooms in the order they were added.
		if (!hstSalones.containsKey(nombreSalon))
		{
			// The room must already be in hstTodosLosSalones. Hashtable rejects a null value, so
			// an unknown name throws NullPointerException here before the vector is touched.
			hstSalones.put(nombreSalon, IWebChatComunicator.hstTodosLosSalones.get(nombreSalon));
			vctSalones.addElement(IWebChatComunicator.hstTodosLosSalones.get(nombreSalon));	
		}
		return;
	} // fin de addSalon
    
	/**
	 * <pre>
	 * Este metodo devuelve el VECTOR con los salones a los cuales pertenece el DUS.
	 * </pre>
	 */
	public Vector getSalones()
	{
		// Returns the live vector, not a copy.
		return vctSalones;
	} // fin de getSalones
    
	/**
	 * @param esIgnorado El estado de ignorado del DUS.
	 */
	public void setIgnorado(boolean esIgnorado)
	{
		this.esIgnorado = esIgnorado;
	    
	}
	
	/**
	 * @return Returns the esIgnorado.
	 */
	public boolean isIgnorado()
	{
		return this.esIgnorado;		
	}
	/**
	 * @return strCodigo --> el codigo del DUS.
	 */
	public String getCodigo()
	{
		return strCodigo;
	} //fin del metodo getCodigo.
	    
	/**
	 * @return strApodo --> el apodo del DUS.
	 */
	public String getApodo()
	{
		return strApodo;
	} //fin del metodo getApodo.
        
	/**
	 * @param strApodo El apodo del DUS.
	 */
	public void setApodo(String strApodo)
	{
		this.strApodo = strApodo;
	} //fin del metodo setApodo.
        
	/**
	 * @return intPuerto --> el puerto del DUS.
	 */
	public int getPuerto()
	{
		return intPuerto;
	} //fin del metodo getPuerto.
	    
	/**
	 * @return inaDireccion --> La direccion IP del DUS.
	 */
	public InetAddress getDireccion()
	{
		return inaDireccion;
	} //fin del metodo getDireccion.
		
}
