package com.taltatia.webchat.red.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
* <p> Esta clase representa al salon. </p>
* <p> Archivo      : Sitios.java</p>
* <p> Paquete      : com.taltatia.webchat.red.util</p>
*/
public final class Sitios
{
	//-->> Datos de la clase. <<--//
	/** 
	* Propiedad de la instancia. El codigo del salon.
	*/
	private String strCodigoDelSalon;
		
	/** 
	* Propiedad de la instancia. Nombre del salon.
	*/
	private String strNombreDelSalon;
		
	/** 
	* Representacion del salon como tal
	*/
	private JButton jbtSalon;
	
	/**
	 * Los usuarios que asisten a este salon, indexados por su clave.
	 */
	private Hashtable hstDUS;
		
	/** 
	* Los usuarios que asisten a este salon en particular.
	*/
	private Vector vctDUS;
    
	/** 
	* El numero total de usuarios en este salon publico.
	*/
	private int intTodosLosUsuarios = 0;
	
	/**
	 * <pre>
	 * Constructor de la clase. Recibe los parametros.
	 * </pre>
	 * @param strCodigoDelSalon --> El codigo del salon.
	 * @param strNombreDelSalon --> El nombre del salon.
	 */
	public Sitios(String strCodigoDelSalon, String strNombreDelSalon)
	{
		this.strCodigoDelSalon = strCodigoDelSalon;
		this.strNombreDelSalon = strNombreDelSalon;
		
		// The button is not placed in any container until getBotonSalon is called.
		jbtSalon = new JButton(this.strNombreDelSalon);
		jbtSalon.setBounds(1, 1, 100, 22);
		jbtSalon.addActionListener(new ActionListener()
		{
			/**
			 * <pre>
			 * Accion al momento de hacer click en el salon; no hace nada.
			 * </pre>
			 */
			public void actionPerformed(ActionEvent aevt)
			{	
			}
		});
		hstDUS = new Hashtable();
		this.vctDUS = new Vector(1, 1);
	} //fin constructor
	
	
    //---------------------------------------------------------------
	// Getter & Setter
	//---------------------------------------------------------------
	/**
     * @return Returns the todosLosUsuarios.
     */
    public int getTodosLosUsuarios()
    {
        return intTodosLosUsuarios;
    }
    
	/**
	 * @return Returns the todosLosUsuarios.
	 */
	public String getStrTodosLosUsuarios()
	{
	    // Adds a leading space for display, so 3 gives " 3".
	    return " " + intTodosLosUsuarios;
	}
	
    /**
     * Incrementa en uno el numero total de usuarios.
     */
    public void setTodosLosUsuarios()
    {
        // Only counts up. It is not tied to addPersonajes and is never decreased here.
        intTodosLosUsuarios++;
    }
    
	/**
	 * <pre>
	 * Este metodo asiga el DUS al cual pertenece el salon.
	 * </pre>
	 */
	public void addPersonajes(String strDUS)
	{
		// Same rule as DUS.addSalon: the user must already be in hstTodosLosUsuarios, or put
		// throws NullPointerException. Repeated codes are ignored.
		if (!hstDUS.containsKey(strDUS))
		{
			hstDUS.put(strDUS, IWebChatComunicator.hstTodosLosUsuarios.get(strDUS));
			vctDUS.addElement(IWebChatComunicator.hstTodosLosUsuarios.get(strDUS));	
		}
		return;
	} // fin del metodo addPersonajes
    
	/**
	 * <pre>
	 * Este metodo devuelve el VECTOR con los DUS que se encuentran en el salon.
	 * </pre>
	 */
	public Vector getPersonajes()
	{
		return vctDUS;
	} // fin del metodo getPersonajes
    
	/**
	 * @return Returns the strCodigoDelSalon.
	 */
	public String getCodigoDelSalon()
	{
		return strCodigoDelSalon;
	} //fin del metodo getCodigoDelSalon.
	
	/**
	 * @return Returns the strNombreDelSalon.
	 */
	public String getNombreDelSalon()
	{
		return strNombreDelSalon;
	} //fin del metodo getNombreDelSalon.
		
	/**
	 * @return Returns a panel with the botonSalon.
	 */
	public JPanel getBotonSalon()
	{
		// Each call makes a new panel holding the same button. Swing moves a component to its new
		// parent, so panels returned earlier lose it.
		JPanel jpnTemp = new JPanel(null);
		jpnTemp.add(jbtSalon);
		
		return jpnTemp;
	}
		
} // fin de la clase.
