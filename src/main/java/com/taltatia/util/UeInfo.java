package com.taltatia.util;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * 
 *La clase, UeInfo, procesa un mensaje con información de un banner,
 *la entrega a MultiPB y responde con el código del banner.
*/

class UeInfo extends Thread
{
	private InetAddress    inaRemota;
	private int            intPuertoR;
	private String         strMsg;
	private int            intArr=0;
	private String         strPagina="";
	private String         strImagen="";
	private String         strTxtImagen="";
	private String         strCodigoPB="";
	private DatagramSocket ds=null;
	private DatagramPacket dtpEnviar=null;
	
	
	/*
	 * El constructor recibe la dirección y el puerto destino y el mensaje a procesar.
	**/
	public UeInfo(InetAddress inaR, int intPR, String strM)
	{
		inaRemota=inaR;
		intPuertoR=intPR;
		strMsg=strM;
		try
		{
			ds=new DatagramSocket();
		}
		catch(SocketException se)
		{
		}
	}
	/*
	 * El método run obtiene la información estructurada en un array
	 * a partir del mensaje. Si el número de página es menor a 70 se
	 * asignan strPagina, strImagen, strTxtImagen y strCodigoPB y se
	 * actualiza el banner correspondiente. Luego envía strCodigoPB
	 * al destino empleando un DatagramPacket.
	*/
	public void run()
	{
		String[] strA=new CDM().getInfo(strMsg);
		try 
			{
			  sleep(50);
			  yield();
			}
	    catch(InterruptedException ie){}
	    try
		{ 
	    		intArr=Integer.parseInt(strA[0]);  //se asigna el numero de pagina
	    		if(intArr<70)
	    		{
	    			strPagina=strA[1];             //se asigna el nombre de la pagina
	    			strImagen=strA[2];             //url de la imagen del banner
	    			strTxtImagen=strA[3];          //se asigna el texto del banner
	    			strCodigoPB=strA[4];           //se asigna el codigo del banner
	    			InterClass.mPB.setRPB(intArr,strPagina,strImagen,strTxtImagen);
	    		}
	    		dtpEnviar=new DatagramPacket(strCodigoPB.getBytes(),
	        		(strCodigoPB.length()),inaRemota,intPuertoR);
	    		ds.send(dtpEnviar);
		}
	    catch(NumberFormatException nfE)
	    {
	    }
	    catch(UnknownHostException uhE)
		{	
		 ;
		}	
	    
	    catch(IOException ei)
	    {	
	    	;
	    }
	    finally
	    {
	    	ds.close();                        //el socket de cada mensaje se libera al responder
	    }
	}
	}
