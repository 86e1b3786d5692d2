package com.taltatia.webchat.acciones;

import com.taltatia.util.InterClass;
import com.taltatia.webchat.red.util.IWebChatComunicator;

import java.beans.PropertyVetoException;

import javax.swing.JInternalFrame;

public final class ManejadorDeAccionesUno
{
	private int intContadorDeSalones=0;
	private boolean booConeccionPublica=false;
	private boolean booConeccionPrivada=false;
	
	public void CreaSalonPublico()
	{
		InterClass.wcc.creaSalonPublico();
	}
	/**
	* Crea el salón público indicado, lo agrega al escritorio, lo selecciona
	* y lo registra en IWebChatComunicator.vecSalonesDondeEstoy.
	*/
	public void CrearSalonPublico(final String strSalon)
			{
				JInternalFrame jifHilo=InterClass.wcc.crearSalonPublico(strSalon);
				jifHilo.setSize(InterClass.pGUI.getJDPP().getSize());
				jifHilo.setVisible(true);
				InterClass.pGUI.getJDPP().add(jifHilo);
	try
	{
				jifHilo.setSelected(true);
			}
	catch(PropertyVetoException pve){}
	IWebChatComunicator.vecSalonesDondeEstoy.addElement(jifHilo);			    		
		}
		
	/**
		* <p>Método remSalonPublico: elimina los salones públicos registrados en
		* IWebChatComunicator.vecSalonesDondeEstoy.</p>
		*/
		public synchronized void remSalonPublico()
		{
			if(IWebChatComunicator.vecSalonesDondeEstoy.size()>0)
					for(int intK=0;intK<IWebChatComunicator.vecSalonesDondeEstoy.size();intK++)
					{
						InterClass.wcc.remSalonPublico(IWebChatComunicator.vecSalonesDondeEstoy.elementAt(intK),intK);
					}
		}
		
		/**
		* <p>Método creaSalonPrivado: no implementado.</p>
		*/
		public synchronized void creaSalonPrivado()
		{	
		}
	
		/**
		* <p>Método remSalonPrivado: no implementado.</p>
		*/
		public synchronized void remSalonPrivado()
		{
		}
		
		/**
		* El método remTodosLosSalonesPublicos retira todos los salones públicos
		* abiertos.
		*/
		public synchronized void remTodosLosSalonesPublicos()
		{
			InterClass.wcc.remTodosLosSalonesPublicos();
		}
		
		/**
		* El método primeraVentana coloca el salón que esta a la izquierda de todos
		* los demás.
		*/
		public synchronized void primeraVentana()
		{
			InterClass.wcc.irAPrimero();	
		}

		/**
		* El metodo ultimaVentana() va al último salón que contenga el vector
		* IWebChatComunicator.vecSalonesDondeEstoy.
		*/
		public synchronized void ultimaVentana()
		{
			InterClass.wcc.irAUltimo();
		}

		/**
		* El método ventanaAnterior brinda el hacer un itteracion hacia atras entre los
		* salones que estan contenidos en el vector IWebChatComunicator.vecSalonesDondeEstoy.
		*/
		public synchronized void ventanaAnterior()
		{
			InterClass.wcc.irAAnterior();
		}

		/**
		* El método ventanaSiguiente brinda el hacer un itteracion hacia adelante entre los
		* salones que estan contenidos en el vector IWebChatComunicator.vecSalonesDondeEstoy.
		*/
		public synchronized void ventanaSiguiente()
		{
			InterClass.wcc.irASiguiente();
		}
	
	/**
	* <p> Método conectar: Este conectar verifica el estado de booConeccionPublica y booConeccionPrivado. Si
	* booConeccionPublica esta en false solicita la información a InterClass.mRecibe y
	* cambia el valor de booConeccionPublica a true. La conexión privada no esta implementada.</p>
	*/
		public synchronized void conectar()
		{
			if(!booConeccionPublica)
			{
				InterClass.mRecibe.getInfo();
				booConeccionPublica=true;
			}
			if(!booConeccionPrivada)
				;
			}
			
		/**
		* <p> Método desConectar: Si booConeccionPublica esta en true se cambia a false.</p>
		*/
		public synchronized void desConectar()
		{
			if(booConeccionPublica==true)
				booConeccionPublica=false;
			if(booConeccionPrivada==true)
				;
  		}
	}
