package com.taltatia.webchat.red.util;

/**
 * <p> Esta clase clasifica la informacion suministrada por los mensajes. </p>
 * <p> Archivo      : ClasificadorDeMensajes.java</p>
 * <p> Paquete      : com.taltatia.webchat.red.util</p>
 */
public class ClasificadorDeMensajes
{
	//---------------------------------------------------------------------
	//  Variables globales
	//---------------------------------------------------------------------
	/**
	 * Arreglo de String que almacena la informacion del mensaje.
	 */
	private String[] arrStrInfo;
	
	/**
	 * Almacena el contenido del mensaje para posteriormente ser clasificado.
	 */
	String strBuffer              = "";
	
	/**
	 * Almacena temporalmente la informacion del mensaje.
	 */
	String strAuxiliar            = "";
	            	
	//---------------------------------------------------------------------
	//  Constructor
	//---------------------------------------------------------------------
	/**
	 * Constructor de la clase, se definen los atributos por defecto.
	 */
	public ClasificadorDeMensajes()
	{	
		// Sixteen slots, but getInfo only fills positions 0 to 12 and HiloClasificador positions 0
		// to 11, so the rest stay null.
		arrStrInfo = new String[16];
	}
    
	//---------------------------------------------------------------------
	//  Metodos de la clase
	//---------------------------------------------------------------------
	/**
	 * Este metodo separa los campos "cN=valor;" del mensaje y guarda cada valor en la
	 * posicion N del arreglo de String. Solo se procesan los mensajes que comienzan con '_'.
	 * 
	 * @param String strBuffer Informacion del mensje entrante por el socket.
	 * @return arrStrInfo El arreglo con la informacion clasificada.
	 */
	public String[] getInfo(String strBuffer)
	{
		// A null buffer throws NullPointerException here, and it is not caught. Any other message
		// that does not start with '_' returns the array unchanged, including values left by
		// earlier calls on this instance.
		if ( strBuffer.indexOf('_') == 0 )
		{
			this.strBuffer   = strBuffer;
			this.strAuxiliar = strBuffer;

			// Field N is kept only when it is the Nth field of the message. For example,
			// "_c0=Ana;c1=x;" gives [0]="Ana" and [1]="x", but a field out of order is skipped.
			for (int h=0; h < 13; h++)
			{
				try
				{
					Thread.yield();
					// Drops the leading '_' on the first pass and the leading ';' after that. Once
					// no field is left, substring or indexOf(';') = -1 throws and the pass is
					// ignored.
					this.strBuffer = strAuxiliar.substring(1, (strAuxiliar.lastIndexOf(';') +1));
					strAuxiliar = this.strBuffer;
					String strTemp = this.strBuffer.substring(0,this.strBuffer.indexOf(';'));
					String strCodigo =  strTemp.substring(0,strTemp.indexOf('='));
					// Splits at the first '=', so a value may contain '=' but never ';'.
					String strNombre =  strTemp.substring(strTemp.indexOf('=') +1 , strTemp.length());
					if (strCodigo.equalsIgnoreCase("c"+h))
					{
						arrStrInfo[h] = strNombre;
					}
					this.strBuffer = strAuxiliar.substring(strAuxiliar.indexOf(';'), (strAuxiliar.lastIndexOf(';') +1));
                    strAuxiliar = this.strBuffer;
				}
				catch(StringIndexOutOfBoundsException e)
				{
					//--> ignorado
				}
			}
		}

		return arrStrInfo;
	} // fin metodo getInfo

	//---------------------------------------------------------------------------
	// Getter & Setter
	//---------------------------------------------------------------------------
	/**
	 * @return Returns the arrStrInfo.
	 */
	String[] getArrStrInfo()
	{
		return arrStrInfo;
	}
} // fin de la clase ClasificadorDeMensajes
