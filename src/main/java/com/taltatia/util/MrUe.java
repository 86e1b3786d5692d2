package com.taltatia.util;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Thread that joins the multicast group named in rbM and hands each received datagram to a new
 * UeInfo thread.
 */
public class MrUe extends Thread
{
	InetAddress mcastIP=null;
	MulticastSocket mcastSocket=null;
	DatagramPacket dp=null;
			
	private byte[] mcastBuffer;
	/**
	 * Datagrams longer than this are truncated to this many bytes on receive.
	 */
	private int DATAGRAM_BYTES=1000;
		
	/**
	 * True while connected. The receive loop runs only while it holds; volatile, since
	 * desconectar clears it from another thread.
	 */
	private volatile boolean booParar;
	
	private InetAddress inaRemota;
	private int intPuertoR;
		
	private String strMsg;
	
	private DatagramSocket socket;
	
	private String strDireccionLocal;
//Direccion y puerto del grupo multicast
	private String strMulti;	
	private int intMulti;
		
	private String strLengua;
	
	private ResourceBundle rbR;
    private ResourceBundle rbM;   
    
	public MrUe ()
	{
		this.booParar=false;
		
		try
		{                                                                                               
	   		this.rbR=InterClass.rbR;
	   		this.rbM=InterClass.rbM;
    	}
	    catch (MissingResourceException mre) { }
	    
	    // Any lengua other than ESP or ENG falls back to the ESP address and port. A non-numeric
	    // port makes parseInt throw, and nothing here catches it.
	    this.strLengua=this.rbR.getString("lengua");
	    
	    if (this.strLengua.equalsIgnoreCase("ESP"))
	    {
		    this.strMulti=this.rbM.getString("myipESP");
		    this.intMulti=Integer.parseInt(this.rbM.getString("mypESP"));	    	
	    }
	    else if (this.strLengua.equalsIgnoreCase("ENG"))
	    {
	    	this.strMulti=this.rbM.getString("myipENG");
		    this.intMulti=Integer.parseInt(this.rbM.getString("mypENG"));
	    }
	    else
	    {
	    	this.strMulti=this.rbM.getString("myipESP");
		    this.intMulti=Integer.parseInt(this.rbM.getString("mypESP"));	    	
	    }
	}
	
	public void conectar()
	{
		// Each connect runs the receive loop in a new Thread, since start() may run only once per
		// Thread object. With the fixed local port 5995, a second copy on the same host gets a
		// swallowed SocketException and stays disconnected.
		if (!booParar)
		{
			try 
			{
			    this.mcastIP = InetAddress.getByName(this.strMulti);
          		this.mcastSocket = new MulticastSocket(this.intMulti);
      			this.mcastSocket.joinGroup(this.mcastIP);
//Creamos un puerto propio para el multicast...
          		this.socket=new DatagramSocket(5995);          		
          		// Stays null until a connect succeeds, and getCodigoLocal returns it unchanged.
          		this.strDireccionLocal= this.socket.getLocalAddress()+"/"+this.socket.getLocalPort();
          		this.booParar=true;
          		new Thread(this).start();
  			}
  			catch (UnknownHostException uhe) { }
      		catch (SocketException se) { }
      		catch (IOException ioe) { }	
		}
	}
	
	/**
	 * Clears the flag and frees port 5995 and the group socket; closing it ends a pending receive,
	 * so the loop ends.
	 */
	public void desconectar()
	{
		if (this.booParar)
		{
			try 
			{ 
				this.mcastSocket.leaveGroup(mcastIP);
				this.mcastSocket.close();
				this.socket.close();
				this.mcastIP=null;
				this.mcastSocket=null;
				this.booParar=false;
			}
  			catch (UnknownHostException uhe) { }
      		catch (SocketException se) { }
      		catch (IOException ioe) { }	
		}
	}
	
	public boolean isParar()
	{
		return this.booParar;
	}
	
    public void setInfo(String strMensaje)
    {
    	
    }
    
    public void run()
	{		
		getInfo();
	}    
	
	public void getInfo()
	{
		while (this.booParar)
		{
			try 
			{
		    	Thread.sleep(50);
				Thread.yield(); 
			}
			catch (InterruptedException ie) { }

			try
			{   	
      			// Only the bytes received are decoded, with the default charset.
      			mcastBuffer = new byte[DATAGRAM_BYTES];
				dp = new DatagramPacket(mcastBuffer,mcastBuffer.length);      			
      			this.mcastSocket.receive(dp);
      			this.inaRemota=dp.getAddress();
      			this.intPuertoR=dp.getPort();
      			this.strMsg= new String (dp.getData(), 0, dp.getLength());      						 		
							 		
				UeInfo uei = new UeInfo(this.inaRemota,this.intPuertoR,this.strMsg);
				uei.start();
	      	}
		    catch (IOException ioe) { }
			catch (Exception exception) { }
  		}  			     	   		
	}
	
	public String getCodigoLocal()
	{
		return this.strDireccionLocal;
	}
	
	/**
	 * Closing the socket unblocks a pending receive, and the cleared flag then ends the loop.
	 * Called before a successful connect, mcastSocket is null and the resulting
	 * NullPointerException is not caught here.
	 */
	public void setParar()
	{
		if (this.booParar) this.booParar=false;
		try 
		{
			this.mcastSocket.leaveGroup(this.mcastIP);
			this.mcastSocket.close();
			this.socket.close();
  		}
  		catch (SocketException se) { }
  		catch (IOException ioe) { }	
		
	}
}
